/*
 * Defines the UIDL enumerations as groups of 1-based int constants, each paired with a name array
 * whose entry at index value-1 spells that value, so the two generic converters can turn names
 * into values and back for any group. Small switch lookups turn shadow strengths, icon and text
 * effects and gradient types into definition ids; the four shadow lookups hand out ids from 0 to
 * 50 that never overlap, bounded by SHADOW_TYPE_COUNT. createResourceObject maps numeric object
 * type codes to new resource objects or shared empty instances. The closing helpers decode pixel
 * values whose bits 26 to 30 carry flags.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceObjectCreator;

/* N4 generated UIDL type constants and resource object creator */
public final class N4UIDLTypes
	implements N4ResourceObjectCreator
{
	// Enumeration: assetFidelity
	public static final int ENUM_assetFidelity_VERY_LOW = 1;
	/**
	 * Each enumeration starts at 1, not 0, and counts up by one in declaration order. The matching
	 * name array below relies on that order, because its index is always the value minus one.
	 */
	public static final int ENUM_assetFidelity_LOW = 2;
	public static final int ENUM_assetFidelity_MEDIUM = 3;
	public static final int ENUM_assetFidelity_HIGH = 4;
	/**
	 * Entry i holds the name of value i+1, so "VERY_LOW" at index 0 belongs to value 1 and "HIGH"
	 * at index 3 to value 4. Inserting, removing or reordering an entry without renumbering the
	 * constants above breaks both converters for this enumeration.
	 */
	public final static String[] enumValueNames_assetFidelity = { "VERY_LOW", "LOW", "MEDIUM", "HIGH" };

	// Enumeration: iconSize
	public static final int ENUM_iconSize_ICN12 = 1;
	/**
	 * The int value is the position in the list, not the number inside the name:
	 * ENUM_iconSize_ICN16 is 2 and ENUM_iconSize_ICN120 is 32. Code that needs a pixel count can't
	 * read it from the constant.
	 */
	public static final int ENUM_iconSize_ICN16 = 2;
	public static final int ENUM_iconSize_ICN18 = 3;
	public static final int ENUM_iconSize_ICN20 = 4;
	public static final int ENUM_iconSize_ICN22 = 5;
	public static final int ENUM_iconSize_ICN24 = 6;
	public static final int ENUM_iconSize_ICN26 = 7;
	public static final int ENUM_iconSize_ICN28 = 8;
	public static final int ENUM_iconSize_ICN30 = 9;
	public static final int ENUM_iconSize_ICN32 = 10;
	public static final int ENUM_iconSize_ICN36 = 11;
	public static final int ENUM_iconSize_ICN40 = 12;
	public static final int ENUM_iconSize_ICN44 = 13;
	public static final int ENUM_iconSize_ICN48 = 14;
	public static final int ENUM_iconSize_ICN52 = 15;
	public static final int ENUM_iconSize_ICN56 = 16;
	public static final int ENUM_iconSize_ICN60 = 17;
	public static final int ENUM_iconSize_ICN64 = 18;
	public static final int ENUM_iconSize_ICN68 = 19;
	public static final int ENUM_iconSize_ICN72 = 20;
	public static final int ENUM_iconSize_ICN76 = 21;
	public static final int ENUM_iconSize_ICN80 = 22;
	public static final int ENUM_iconSize_ICN84 = 23;
	public static final int ENUM_iconSize_ICN88 = 24;
	public static final int ENUM_iconSize_ICN92 = 25;
	public static final int ENUM_iconSize_ICN96 = 26;
	public static final int ENUM_iconSize_ICN100 = 27;
	public static final int ENUM_iconSize_ICN104 = 28;
	public static final int ENUM_iconSize_ICN108 = 29;
	public static final int ENUM_iconSize_ICN112 = 30;
	public static final int ENUM_iconSize_ICN116 = 31;
	public static final int ENUM_iconSize_ICN120 = 32;
	/**
	 * 32 names for the 32 values above, in the same order, so
	 * getEnumValueNameFromValue(enumValueNames_iconSize, 10) returns "ICN32".
	 */
	public final static String[] enumValueNames_iconSize = { "ICN12", "ICN16", "ICN18", "ICN20", "ICN22", "ICN24", "ICN26", "ICN28", "ICN30", "ICN32", "ICN36", "ICN40", "ICN44", "ICN48", "ICN52", "ICN56", "ICN60", "ICN64", "ICN68", "ICN72", "ICN76", "ICN80", "ICN84", "ICN88", "ICN92", "ICN96", "ICN100", "ICN104", "ICN108", "ICN112", "ICN116", "ICN120" };

	// Enumeration: thumbnailSize
	public static final int ENUM_thumbnailSize_THB12 = 1;
	/**
	 * Same layout as iconSize: 32 values, and the number in each name is not the stored value, so
	 * ENUM_thumbnailSize_THB48 is 14.
	 */
	public static final int ENUM_thumbnailSize_THB16 = 2;
	public static final int ENUM_thumbnailSize_THB18 = 3;
	public static final int ENUM_thumbnailSize_THB20 = 4;
	public static final int ENUM_thumbnailSize_THB22 = 5;
	public static final int ENUM_thumbnailSize_THB24 = 6;
	public static final int ENUM_thumbnailSize_THB26 = 7;
	public static final int ENUM_thumbnailSize_THB28 = 8;
	public static final int ENUM_thumbnailSize_THB30 = 9;
	public static final int ENUM_thumbnailSize_THB32 = 10;
	public static final int ENUM_thumbnailSize_THB36 = 11;
	public static final int ENUM_thumbnailSize_THB40 = 12;
	public static final int ENUM_thumbnailSize_THB44 = 13;
	public static final int ENUM_thumbnailSize_THB48 = 14;
	public static final int ENUM_thumbnailSize_THB52 = 15;
	public static final int ENUM_thumbnailSize_THB56 = 16;
	public static final int ENUM_thumbnailSize_THB60 = 17;
	public static final int ENUM_thumbnailSize_THB64 = 18;
	public static final int ENUM_thumbnailSize_THB68 = 19;
	public static final int ENUM_thumbnailSize_THB72 = 20;
	public static final int ENUM_thumbnailSize_THB76 = 21;
	public static final int ENUM_thumbnailSize_THB80 = 22;
	public static final int ENUM_thumbnailSize_THB84 = 23;
	public static final int ENUM_thumbnailSize_THB88 = 24;
	public static final int ENUM_thumbnailSize_THB92 = 25;
	public static final int ENUM_thumbnailSize_THB96 = 26;
	public static final int ENUM_thumbnailSize_THB100 = 27;
	public static final int ENUM_thumbnailSize_THB104 = 28;
	public static final int ENUM_thumbnailSize_THB108 = 29;
	public static final int ENUM_thumbnailSize_THB112 = 30;
	public static final int ENUM_thumbnailSize_THB116 = 31;
	public static final int ENUM_thumbnailSize_THB120 = 32;
	/**
	 * Kept index-aligned with the thumbnailSize constants; the name for value 27 sits at index 26
	 * and is "THB100".
	 */
	public final static String[] enumValueNames_thumbnailSize = { "THB12", "THB16", "THB18", "THB20", "THB22", "THB24", "THB26", "THB28", "THB30", "THB32", "THB36", "THB40", "THB44", "THB48", "THB52", "THB56", "THB60", "THB64", "THB68", "THB72", "THB76", "THB80", "THB84", "THB88", "THB92", "THB96", "THB100", "THB104", "THB108", "THB112", "THB116", "THB120" };

	// Enumeration: previewSize
	public static final int ENUM_previewSize_XXS = 1;
	/**
	 * Values rise with the size names from XXS at 1 to XXL at 7, so comparisons such as value >=
	 * ENUM_previewSize_M hold as long as this order is kept.
	 */
	public static final int ENUM_previewSize_XS = 2;
	public static final int ENUM_previewSize_S = 3;
	public static final int ENUM_previewSize_M = 4;
	public static final int ENUM_previewSize_L = 5;
	public static final int ENUM_previewSize_XL = 6;
	public static final int ENUM_previewSize_XXL = 7;
	/**
	 * Seven names for values 1 to 7.
	 */
	public final static String[] enumValueNames_previewSize = { "XXS", "XS", "S", "M", "L", "XL", "XXL" };

	// Enumeration: scrollAxis
	public static final int ENUM_scrollAxis_HORIZONTAL = 1;
	/**
	 * BOTH is a value of its own (3), not the bitwise OR of HORIZONTAL and VERTICAL, which would
	 * also be 3 only by chance of numbering; treat it as a plain ordinal.
	 */
	public static final int ENUM_scrollAxis_VERTICAL = 2;
	public static final int ENUM_scrollAxis_BOTH = 3;
	/**
	 * Index-aligned with the scrollAxis values: "HORIZONTAL" is value 1 and "BOTH" value 3.
	 */
	public final static String[] enumValueNames_scrollAxis = { "HORIZONTAL", "VERTICAL", "BOTH" };

	// Enumeration: windowState
	public static final int ENUM_windowState_NORMAL = 1;
	/**
	 * Four ordinals from NORMAL at 1 to FULLSCREEN at 4; no value is 0, so 0 never names a window
	 * state.
	 */
	public static final int ENUM_windowState_MINIMIZED = 2;
	public static final int ENUM_windowState_MAXIMIZED = 3;
	public static final int ENUM_windowState_FULLSCREEN = 4;
	/**
	 * Four names, index value-1.
	 */
	public final static String[] enumValueNames_windowState = { "NORMAL", "MINIMIZED", "MAXIMIZED", "FULLSCREEN" };

	// Enumeration: relativeScreenSize
	public static final int ENUM_relativeScreenSize_SMALL = 1;
	/**
	 * Three ordinals from SMALL at 1 to LARGE at 3.
	 */
	public static final int ENUM_relativeScreenSize_MEDIUM = 2;
	public static final int ENUM_relativeScreenSize_LARGE = 3;
	/**
	 * Three names for values 1 to 3.
	 */
	public final static String[] enumValueNames_relativeScreenSize = { "SMALL", "MEDIUM", "LARGE" };

	// Enumeration: outerShadowType
	public static final int ENUM_outerShadowType_NONE = 1;
	/**
	 * These ordinals are the first argument of getOuterShadowDefinitionId. NONE maps to no shadow
	 * id, and each of the other nine types owns a block of five ids, one per outerShadowStrength
	 * value.
	 */
	public static final int ENUM_outerShadowType_Z1 = 2;
	public static final int ENUM_outerShadowType_Z2 = 3;
	public static final int ENUM_outerShadowType_Z3 = 4;
	public static final int ENUM_outerShadowType_Z4 = 5;
	public static final int ENUM_outerShadowType_Z5 = 6;
	public static final int ENUM_outerShadowType_ACTIVE = 7;
	public static final int ENUM_outerShadowType_REORDER_MARKER = 8;
	public static final int ENUM_outerShadowType_DROP_VALID = 9;
	public static final int ENUM_outerShadowType_DROP_VALID_WITH_CONFLICT = 10;
	/**
	 * Ten names for values 1 to 10, in the same order as the constants.
	 */
	public final static String[] enumValueNames_outerShadowType = { "NONE", "Z1", "Z2", "Z3", "Z4", "Z5", "ACTIVE", "REORDER_MARKER", "DROP_VALID", "DROP_VALID_WITH_CONFLICT" };

	// Enumeration: outerShadowStrength
	public static final int ENUM_outerShadowStrength_SUBTLE = 1;
	/**
	 * Five ordinals from SUBTLE at 1 to STRONG at 5; getOuterShadowDefinitionId uses value-1 as
	 * the offset inside a type's block of five ids. These numbers differ from innerShadowStrength,
	 * where REGULAR is 2 instead of 3.
	 */
	public static final int ENUM_outerShadowStrength_SEMISUBTLE = 2;
	public static final int ENUM_outerShadowStrength_REGULAR = 3;
	public static final int ENUM_outerShadowStrength_SEMISTRONG = 4;
	public static final int ENUM_outerShadowStrength_STRONG = 5;
	/**
	 * Five names for values 1 to 5.
	 */
	public final static String[] enumValueNames_outerShadowStrength = { "SUBTLE", "SEMISUBTLE", "REGULAR", "SEMISTRONG", "STRONG" };

	// enum values for N4 support: outerShadowType x outerShadowStrength
	public static final int SHADOW_TYPE_COUNT = 51;
	/**
	 * Returns the shadow definition id for a type and strength pair, or -1. The results follow 6 +
	 * (type - 2) * 5 + (strength - 1); for example Z3 (4) with SEMISTRONG (4) gives 6 + 10 + 3 =
	 * 19, and DROP_VALID_WITH_CONFLICT (10) with STRONG (5) gives 50. A change to either
	 * enumeration's numbering means renumbering every case here and possibly SHADOW_TYPE_COUNT.
	 */
	public static final int getOuterShadowDefinitionId(int type, int strength)
	{
		// The type is checked first; the strength only matters once a type block has been picked.
		switch ( type )
		{
		// The default label shares the NONE case, so any type outside 1 to 10, including 0 and
		// negatives, returns -1 just as NONE does.
		default:
		case ENUM_outerShadowType_NONE:
			return -1;
		case ENUM_outerShadowType_Z1:
			// This inner switch has no default, so a strength outside 1 to 5 leaves it without
			// returning and reaches the break below.
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					// Ids start at 6 because 0 to 5 are handed out by the inner shadow and
					// engraved effect lookups further down.
					return 6;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 7;
				case ENUM_outerShadowStrength_REGULAR:
					return 8;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 9;
				case ENUM_outerShadowStrength_STRONG:
					return 10;
			}
			// Breaking here instead of returning sends an unknown strength to the shared return -1
			// at the end of the method.
			break;
		case ENUM_outerShadowType_Z2:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 11;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 12;
				case ENUM_outerShadowStrength_REGULAR:
					return 13;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 14;
				case ENUM_outerShadowStrength_STRONG:
					return 15;
			}
			break;
		// Each type block starts five ids above the previous one: Z1 is 6 to 10, Z2 11 to 15, Z3
		// 16 to 20.
		case ENUM_outerShadowType_Z3:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 16;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 17;
				case ENUM_outerShadowStrength_REGULAR:
					return 18;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 19;
				case ENUM_outerShadowStrength_STRONG:
					return 20;
			}
			break;
		// Z4 covers 21 to 25.
		case ENUM_outerShadowType_Z4:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 21;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 22;
				case ENUM_outerShadowStrength_REGULAR:
					return 23;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 24;
				case ENUM_outerShadowStrength_STRONG:
					return 25;
			}
			break;
		// Z5 covers 26 to 30.
		case ENUM_outerShadowType_Z5:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 26;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 27;
				case ENUM_outerShadowStrength_REGULAR:
					return 28;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 29;
				case ENUM_outerShadowStrength_STRONG:
					return 30;
			}
			break;
		// ACTIVE continues the same sequence at 31 to 35, directly after Z5.
		case ENUM_outerShadowType_ACTIVE:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 31;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 32;
				case ENUM_outerShadowStrength_REGULAR:
					return 33;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 34;
				case ENUM_outerShadowStrength_STRONG:
					return 35;
			}
			break;
		// REORDER_MARKER covers 36 to 40.
		case ENUM_outerShadowType_REORDER_MARKER:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 36;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 37;
				case ENUM_outerShadowStrength_REGULAR:
					return 38;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 39;
				case ENUM_outerShadowStrength_STRONG:
					return 40;
			}
			break;
		// DROP_VALID covers 41 to 45.
		case ENUM_outerShadowType_DROP_VALID:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 41;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 42;
				case ENUM_outerShadowStrength_REGULAR:
					return 43;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 44;
				case ENUM_outerShadowStrength_STRONG:
					return 45;
			}
			break;
		// The last block covers 46 to 50; its STRONG id 50 is SHADOW_TYPE_COUNT minus one.
		case ENUM_outerShadowType_DROP_VALID_WITH_CONFLICT:
			switch ( strength)
			{
				case ENUM_outerShadowStrength_SUBTLE:
					return 46;
				case ENUM_outerShadowStrength_SEMISUBTLE:
					return 47;
				case ENUM_outerShadowStrength_REGULAR:
					return 48;
				case ENUM_outerShadowStrength_SEMISTRONG:
					return 49;
				case ENUM_outerShadowStrength_STRONG:
					return 50;
			}
			break;
		}
		// Reached only when the type matched one of the nine shadow types but the strength matched
		// none of the five strengths.
		return -1;
	}

	// Enumeration: innerShadowType
	public static final int ENUM_innerShadowType_NONE = 1;
	/**
	 * Only two ordinals. No lookup in this class takes an inner shadow type;
	 * getInnerShadowDefinitionId uses only the strength.
	 */
	public static final int ENUM_innerShadowType_INNER = 2;
	public final static String[] enumValueNames_innerShadowType = { "NONE", "INNER" };

	// Enumeration: innerShadowStrength
	public static final int ENUM_innerShadowStrength_SUBTLE = 1;
	/**
	 * Three ordinals, unlike the five of outerShadowStrength; REGULAR is 2 here but 3 there, so
	 * constants from the two strength groups can't be swapped.
	 */
	public static final int ENUM_innerShadowStrength_REGULAR = 2;
	public static final int ENUM_innerShadowStrength_STRONG = 3;
	public final static String[] enumValueNames_innerShadowStrength = { "SUBTLE", "REGULAR", "STRONG" };

	// enum values for N4 support: innerShadowStrength
	public static final int getInnerShadowDefinitionId(int strength)
	{
		// Returns strength - 1, so SUBTLE (1) gives 0 and STRONG (3) gives 2; these three ids are
		// the lowest slots of the shared 0 to 50 shadow id range. Any other input, including 0,
		// goes to the default and returns -1.
		switch ( strength )
		{
			// The default sits first in the source, but Java switch matching does not depend on
			// label order, so the named cases still win for 1 to 3.
			default:
				return -1;
			case ENUM_innerShadowStrength_SUBTLE:
				return 0;
			case ENUM_innerShadowStrength_REGULAR:
				return 1;
			case ENUM_innerShadowStrength_STRONG:
				return 2;
		}
	}

	// Enumeration: imageFillMode
	public static final int ENUM_imageFillMode_NONE = 1;
	/**
	 * Four ordinals from NONE at 1 to PAR_CROP at 4.
	 */
	public static final int ENUM_imageFillMode_STRETCH = 2;
	public static final int ENUM_imageFillMode_PAR_FIT = 3;
	public static final int ENUM_imageFillMode_PAR_CROP = 4;
	/**
	 * Four names for values 1 to 4.
	 */
	public final static String[] enumValueNames_imageFillMode = { "NONE", "STRETCH", "PAR_FIT", "PAR_CROP" };

	// Enumeration: textureType
	public static final int ENUM_textureType_NONE = 1;
	/**
	 * Ordinals 1 to 4, with NONE as 1.
	 */
	public static final int ENUM_textureType_WINDOW_BACKGROUND = 2;
	public static final int ENUM_textureType_WINDOW_BACKGROUND_FADE_TO_LEFT = 3;
	public static final int ENUM_textureType_WINDOW_BACKGROUND_FADE_TO_RIGHT = 4;
	/**
	 * Four names, index value-1.
	 */
	public final static String[] enumValueNames_textureType = { "NONE", "WINDOW_BACKGROUND", "WINDOW_BACKGROUND_FADE_TO_LEFT", "WINDOW_BACKGROUND_FADE_TO_RIGHT" };

	// Enumeration: gradientType
	public static final int ENUM_gradientType_NONE = 1;
	/**
	 * Two ordinals; getGradientDefinitionId takes these.
	 */
	public static final int ENUM_gradientType_SCROLL_GLOW = 2;
	public final static String[] enumValueNames_gradientType = { "NONE", "SCROLL_GLOW" };

	// enum values for N4 support: gradientType
	public static final int GRADIENT_TYPE_COUNT = 2;
	/**
	 * Returns type - 1, so NONE (1) gives 0 and SCROLL_GLOW (2) gives 1, both below
	 * GRADIENT_TYPE_COUNT (2). Unlike the shadow lookups, NONE gets a real id here rather than -1;
	 * only values outside 1 and 2 return -1.
	 */
	public static final int getGradientDefinitionId(int type)
	{
		switch ( type )
		{
			default:
				return -1;
			case ENUM_gradientType_NONE:
				return 0;
			case ENUM_gradientType_SCROLL_GLOW:
				return 1;
		}
	}

	// Enumeration: flowDirection
	public static final int ENUM_flowDirection_TOP_DOWN = 1;
	/**
	 * Four ordinals; TOP_DOWN is 1 and RIGHT_LEFT 4.
	 */
	public static final int ENUM_flowDirection_BOTTOM_UP = 2;
	public static final int ENUM_flowDirection_LEFT_RIGHT = 3;
	public static final int ENUM_flowDirection_RIGHT_LEFT = 4;
	public final static String[] enumValueNames_flowDirection = { "TOP_DOWN", "BOTTOM_UP", "LEFT_RIGHT", "RIGHT_LEFT" };

	// Enumeration: contentJustification
	public static final int ENUM_contentJustification_START = 1;
	/**
	 * START, CENTER, END and SPACE_BETWEEN as 1 to 4.
	 */
	public static final int ENUM_contentJustification_CENTER = 2;
	public static final int ENUM_contentJustification_END = 3;
	public static final int ENUM_contentJustification_SPACE_BETWEEN = 4;
	public final static String[] enumValueNames_contentJustification = { "START", "CENTER", "END", "SPACE_BETWEEN" };

	// Enumeration: columnBoxFlowDirection
	public static final int ENUM_columnBoxFlowDirection_FILL_COLUMN = 1;
	/**
	 * Two ordinals, FILL_COLUMN 1 and FILL_ROW 2.
	 */
	public static final int ENUM_columnBoxFlowDirection_FILL_ROW = 2;
	public final static String[] enumValueNames_columnBoxFlowDirection = { "FILL_COLUMN", "FILL_ROW" };

	// Enumeration: lineSpacing
	public static final int ENUM_lineSpacing_S = 1;
	/**
	 * S, M and L as 1 to 3; the same letters in other size enumerations are separate constants
	 * that only happen to share numbers.
	 */
	public static final int ENUM_lineSpacing_M = 2;
	public static final int ENUM_lineSpacing_L = 3;
	public final static String[] enumValueNames_lineSpacing = { "S", "M", "L" };

	// Enumeration: capitalization
	public static final int ENUM_capitalization_NONE = 1;
	/**
	 * Ordinals 1 to 4 with NONE as 1.
	 */
	public static final int ENUM_capitalization_ALL_CAPS = 2;
	public static final int ENUM_capitalization_SMALL_CAPS = 3;
	public static final int ENUM_capitalization_TITLE_CASE = 4;
	public final static String[] enumValueNames_capitalization = { "NONE", "ALL_CAPS", "SMALL_CAPS", "TITLE_CASE" };

	// Enumeration: verticalTextAlignment
	public static final int ENUM_verticalTextAlignment_TOP = 1;
	/**
	 * TOP is 1, BOTTOM 2 and CENTERED 3, so CENTERED is not the middle number.
	 */
	public static final int ENUM_verticalTextAlignment_BOTTOM = 2;
	public static final int ENUM_verticalTextAlignment_CENTERED = 3;
	public final static String[] enumValueNames_verticalTextAlignment = { "TOP", "BOTTOM", "CENTERED"};

	// Enumeration: horizontalTextAlignment
	public static final int ENUM_horizontalTextAlignment_LEFT = 1;
	/**
	 * LEFT, RIGHT, CENTERED and JUSTIFIED as 1 to 4.
	 */
	public static final int ENUM_horizontalTextAlignment_RIGHT = 2;
	public static final int ENUM_horizontalTextAlignment_CENTERED = 3;
	public static final int ENUM_horizontalTextAlignment_JUSTIFIED = 4;
	public final static String[] enumValueNames_horizontalTextAlignment = { "LEFT", "RIGHT", "CENTERED", "JUSTIFIED" };

	// Enumeration: verticalAlignment
	public static final int ENUM_verticalAlignment_TOP = 1;
	/**
	 * Ordinals 1 to 3 in the order TOP, BOTTOM, CENTERED. They are not the VERTICAL_ flag values
	 * below, so converting needs an explicit mapping, for example CENTERED (3) to VERTICAL_CENTER
	 * (32).
	 */
	public static final int ENUM_verticalAlignment_BOTTOM = 2;
	public static final int ENUM_verticalAlignment_CENTERED = 3;
	public final static String[] enumValueNames_verticalAlignment = { "TOP", "BOTTOM", "CENTERED"};

	// enum values for N4 support: verticalAlignment
	public static final int VERTICAL_TOP = 16;
	/**
	 * The three vertical flags are single bits 16, 32 and 64 (bits 4 to 6), ordered top, center,
	 * bottom, unlike the enumeration above.
	 */
	public static final int VERTICAL_CENTER = 32;
	public static final int VERTICAL_BOTTOM = 64;

	// Enumeration: horizontalAlignment
	public static final int ENUM_horizontalAlignment_LEFT = 1;
	/**
	 * Ordinals 1 to 3: LEFT, RIGHT, CENTERED.
	 */
	public static final int ENUM_horizontalAlignment_RIGHT = 2;
	public static final int ENUM_horizontalAlignment_CENTERED = 3;
	public final static String[] enumValueNames_horizontalAlignment = { "LEFT", "RIGHT", "CENTERED" };

	// enum values for N4 support: horizontalAlignment
	public static final int HORIZONTAL_LEFT = 1;
	/**
	 * The horizontal flags use bits 0 to 2 (1, 2, 4) and never overlap the vertical ones, so one
	 * horizontal and one vertical flag fit in a single int: HORIZONTAL_CENTER | VERTICAL_TOP is
	 * 18, and masking 18 with 7 or with 112 gives each part back.
	 */
	public static final int HORIZONTAL_CENTER = 2;
	public static final int HORIZONTAL_RIGHT = 4;

	// Enumeration: contentSizeName
	public static final int ENUM_contentSizeName_XXXS = 1;
	/**
	 * Ten ordinals from XXXS at 1 to XXXL at 10; SW sits at 5, between S (4) and M (6), and shifts
	 * every larger size up by one.
	 */
	public static final int ENUM_contentSizeName_XXS = 2;
	public static final int ENUM_contentSizeName_XS = 3;
	public static final int ENUM_contentSizeName_S = 4;
	public static final int ENUM_contentSizeName_SW = 5;
	public static final int ENUM_contentSizeName_M = 6;
	public static final int ENUM_contentSizeName_L = 7;
	public static final int ENUM_contentSizeName_XL = 8;
	public static final int ENUM_contentSizeName_XXL = 9;
	public static final int ENUM_contentSizeName_XXXL = 10;
	/**
	 * Ten names; "SW" at index 4 keeps the array aligned with the constants.
	 */
	public final static String[] enumValueNames_contentSizeName = { "XXXS", "XXS", "XS", "S", "SW", "M", "L", "XL", "XXL", "XXXL" };

	// Enumeration: screenOrientation
	public static final int ENUM_screenOrientation_PORTRAIT = 1;
	/**
	 * UNSPECIFIED is 3, after the two concrete orientations, so no value is 0.
	 */
	public static final int ENUM_screenOrientation_LANDSCAPE = 2;
	public static final int ENUM_screenOrientation_UNSPECIFIED = 3;
	public final static String[] enumValueNames_screenOrientation = { "PORTRAIT", "LANDSCAPE", "UNSPECIFIED" };

	// Enumeration: orientation
	public static final int ENUM_orientation_VERTICAL = 1;
	/**
	 * VERTICAL is 1 and HORIZONTAL 2 here, the reverse of scrollAxis, where HORIZONTAL is 1; the
	 * two groups can't share constants.
	 */
	public static final int ENUM_orientation_HORIZONTAL = 2;
	public final static String[] enumValueNames_orientation = { "VERTICAL", "HORIZONTAL" };

	// Enumeration: iconEffect
	public static final int ENUM_iconEffect_NONE = 1;
	/**
	 * Four ordinals with NONE as 1; getIconEffectShadowDefinitionId takes these.
	 */
	public static final int ENUM_iconEffect_ENGRAVED_SUBTLE = 2;
	public static final int ENUM_iconEffect_ENGRAVED_REGULAR = 3;
	public static final int ENUM_iconEffect_ENGRAVED_STRONG = 4;
	public final static String[] enumValueNames_iconEffect = { "NONE", "ENGRAVED_SUBTLE", "ENGRAVED_REGULAR", "ENGRAVED_STRONG" };

	// enum values for N4 support: iconEffect x innerShadowDefinition
	public static final int getIconEffectShadowDefinitionId(int iconEffect)
	{
		// Maps the three engraved levels to shadow ids 3, 4 and 5, just after the inner shadow ids
		// 0 to 2; ENGRAVED_REGULAR (3) gives 4, that is value + 1 for these three cases.
		switch ( iconEffect )
		{
			// NONE and every unknown value, including 0, share this branch and return -1.
			default:
			case ENUM_iconEffect_NONE:
				return -1;
			case ENUM_iconEffect_ENGRAVED_SUBTLE:
				return 3;
			case ENUM_iconEffect_ENGRAVED_REGULAR:
				return 4;
			case ENUM_iconEffect_ENGRAVED_STRONG:
				return 5;
		}
	}

	// Enumeration: textEffect
	public static final int ENUM_textEffect_NONE = 1;
	/**
	 * Same numbering as iconEffect, NONE 1 through ENGRAVED_STRONG 4.
	 */
	public static final int ENUM_textEffect_ENGRAVED_SUBTLE = 2;
	public static final int ENUM_textEffect_ENGRAVED_REGULAR = 3;
	public static final int ENUM_textEffect_ENGRAVED_STRONG = 4;
	public final static String[] enumValueNames_textEffect = {  "NONE", "ENGRAVED_SUBTLE", "ENGRAVED_REGULAR", "ENGRAVED_STRONG" };

	// enum values for N4 support: textEffect x innerShadowDefinition
	public static final int getTextEffectShadowDefinitionId(int textEffect)
	{
		// Returns the same ids 3 to 5 as the icon effect lookup, so an engraved text and an
		// engraved icon of the same level share one shadow definition id.
		switch ( textEffect )
		{
			// As with icon effects, the default shares the NONE branch and any unlisted value
			// returns -1.
			default:
			case ENUM_textEffect_NONE:
				return -1;
			case ENUM_textEffect_ENGRAVED_SUBTLE:
				return 3;
			case ENUM_textEffect_ENGRAVED_REGULAR:
				return 4;
			case ENUM_textEffect_ENGRAVED_STRONG:
				return 5;
		}
	}

	// Enumeration: pixelDensity
	public static final int ENUM_pixelDensity_SINGLE = 1;
	/**
	 * Six ordinals from SINGLE at 1 to QUADRUPLE at 6; the value is a position in this list, not a
	 * scale factor.
	 */
	public static final int ENUM_pixelDensity_ONE_AND_A_HALF = 2;
	public static final int ENUM_pixelDensity_DOUBLE = 3;
	public static final int ENUM_pixelDensity_DOUBLE_AND_A_HALF = 4;
	public static final int ENUM_pixelDensity_TRIPLE = 5;
	public static final int ENUM_pixelDensity_QUADRUPLE = 6;
	public final static String[] enumValueNames_pixelDensity =  { "SINGLE", "ONE_AND_A_HALF", "DOUBLE", "DOUBLE_AND_A_HALF", "TRIPLE", "QUADRUPLE" };

	// Enumeration: templateContextType
	public static final int ENUM_templateContextType_OUTPUT_ACTIVITY_OBJECT = 1;
	/**
	 * 26 ordinals: the OUTPUT_ contexts take 1 to 21 and the PLACARD_ contexts 22 to 26.
	 */
	public static final int ENUM_templateContextType_OUTPUT_ACTIVITY_VALUE = 2;
	public static final int ENUM_templateContextType_OUTPUT_ANCHOR = 3;
	public static final int ENUM_templateContextType_OUTPUT_BUTTON = 4;
	public static final int ENUM_templateContextType_OUTPUT_FOOTER = 5;
	public static final int ENUM_templateContextType_OUTPUT_LABEL = 6;
	public static final int ENUM_templateContextType_OUTPUT_LIST = 7;
	public static final int ENUM_templateContextType_OUTPUT_LIST_ADDITEM = 8;
	public static final int ENUM_templateContextType_OUTPUT_LIST_MULTI_COLUMN = 9;
	public static final int ENUM_templateContextType_OUTPUT_MENUITEM_SINGLE_LINE = 10;
	public static final int ENUM_templateContextType_OUTPUT_MENUITEM_DOUBLE_LINE = 11;
	public static final int ENUM_templateContextType_OUTPUT_MENUITEM_TRIPLE_LINE = 12;
	public static final int ENUM_templateContextType_OUTPUT_NOTIFICATION = 13;
	public static final int ENUM_templateContextType_OUTPUT_PIXELGRID_ITEM = 14;
	public static final int ENUM_templateContextType_OUTPUT_SELECTION = 15;
	public static final int ENUM_templateContextType_OUTPUT_SELECTION_CUSTOMIZABLE = 16;
	public static final int ENUM_templateContextType_OUTPUT_SUMMARY = 17;
	public static final int ENUM_templateContextType_OUTPUT_TABLEOUTPUTFIELD = 18;
	public static final int ENUM_templateContextType_OUTPUT_TEMPLATE_ACTIONLIST = 19;
	public static final int ENUM_templateContextType_OUTPUT_CONVERSATION_HEADER = 20;
	public static final int ENUM_templateContextType_OUTPUT_CONVERSATION_HEADER_COLLAPSED = 21;
	public static final int ENUM_templateContextType_PLACARD_CARD = 22;
	public static final int ENUM_templateContextType_PLACARD_FOOTER = 23;
	public static final int ENUM_templateContextType_PLACARD_HEADER = 24;
	public static final int ENUM_templateContextType_PLACARD_HEADER_FALLBACK = 25;
	public static final int ENUM_templateContextType_PLACARD_LIST = 26;
	/**
	 * 26 names in the same order as the constants; "PLACARD_CARD" sits at index 21 for value 22.
	 */
	public final static String[] enumValueNames_templateContextType = { "OUTPUT_ACTIVITY_OBJECT", "OUTPUT_ACTIVITY_VALUE", "OUTPUT_ANCHOR", "OUTPUT_BUTTON", "OUTPUT_FOOTER", "OUTPUT_LABEL", "OUTPUT_LIST", "OUTPUT_LIST_ADDITEM", "OUTPUT_LIST_MULTI_COLUMN", "OUTPUT_MENUITEM_SINGLE_LINE", "OUTPUT_MENUITEM_DOUBLE_LINE", "OUTPUT_MENUITEM_TRIPLE_LINE", "OUTPUT_NOTIFICATION", "OUTPUT_PIXELGRID_ITEM", "OUTPUT_SELECTION", "OUTPUT_SELECTION_CUSTOMIZABLE", "OUTPUT_SUMMARY", "OUTPUT_TABLEOUTPUTFIELD", "OUTPUT_TEMPLATE_ACTIONLIST", "OUTPUT_CONVERSATION_HEADER", "OUTPUT_CONVERSATION_HEADER_COLLAPSED", "PLACARD_CARD", "PLACARD_FOOTER", "PLACARD_HEADER", "PLACARD_HEADER_FALLBACK", "PLACARD_LIST" };

	// Enumeration: templateSize
	public static final int ENUM_templateSize_S = 1;
	/**
	 * S, M and L as 1 to 3.
	 */
	public static final int ENUM_templateSize_M = 2;
	public static final int ENUM_templateSize_L = 3;
	public final static String[] enumValueNames_templateSize = { "S", "M", "L" };

	// Enumeration: aspectRatio
	public static final int ENUM_aspectRatio_FLEXIBLE = 1;
	/**
	 * FLEXIBLE is 1 and the fixed ratios follow at 2 to 26; the stored int is only the position,
	 * so the ratio itself has to come from the name.
	 */
	public static final int ENUM_aspectRatio_FIXED_1_TO_1 = 2;
	public static final int ENUM_aspectRatio_FIXED_2_TO_9 = 3;
	public static final int ENUM_aspectRatio_FIXED_1_TO_3 = 4;
	public static final int ENUM_aspectRatio_FIXED_2_TO_5 = 5;
	public static final int ENUM_aspectRatio_FIXED_9_TO_16 = 6;
	public static final int ENUM_aspectRatio_FIXED_10_TO_16 = 7;
	public static final int ENUM_aspectRatio_FIXED_3_TO_5 = 8;
	public static final int ENUM_aspectRatio_FIXED_2_TO_3 = 9;
	public static final int ENUM_aspectRatio_FIXED_3_TO_4 = 10;
	public static final int ENUM_aspectRatio_FIXED_4_TO_5 = 11;
	public static final int ENUM_aspectRatio_FIXED_5_TO_6 = 12;
	public static final int ENUM_aspectRatio_FIXED_19_TO_20 = 13;
	public static final int ENUM_aspectRatio_FIXED_20_TO_21 = 14;
	public static final int ENUM_aspectRatio_FIXED_9_TO_2 = 15;
	public static final int ENUM_aspectRatio_FIXED_3_TO_1 = 16;
	public static final int ENUM_aspectRatio_FIXED_5_TO_2 = 17;
	public static final int ENUM_aspectRatio_FIXED_5_TO_3 = 18;
	public static final int ENUM_aspectRatio_FIXED_16_TO_9 = 19;
	public static final int ENUM_aspectRatio_FIXED_16_TO_10 = 20;
	public static final int ENUM_aspectRatio_FIXED_3_TO_2 = 21;
	public static final int ENUM_aspectRatio_FIXED_4_TO_3 = 22;
	public static final int ENUM_aspectRatio_FIXED_5_TO_4 = 23;
	public static final int ENUM_aspectRatio_FIXED_6_TO_5 = 24;
	public static final int ENUM_aspectRatio_FIXED_20_TO_19 = 25;
	public static final int ENUM_aspectRatio_FIXED_21_TO_20 = 26;
	/**
	 * 26 names for values 1 to 26.
	 */
	public final static String[] enumValueNames_aspectRatio = { "FLEXIBLE", "FIXED_1_TO_1", "FIXED_2_TO_9", "FIXED_1_TO_3", "FIXED_2_TO_5", "FIXED_9_TO_16", "FIXED_10_TO_16", "FIXED_3_TO_5", "FIXED_2_TO_3", "FIXED_3_TO_4", "FIXED_4_TO_5", "FIXED_5_TO_6", "FIXED_19_TO_20", "FIXED_20_TO_21", "FIXED_9_TO_2", "FIXED_3_TO_1", "FIXED_5_TO_2", "FIXED_5_TO_3", "FIXED_16_TO_9", "FIXED_16_TO_10", "FIXED_3_TO_2", "FIXED_4_TO_3", "FIXED_5_TO_4", "FIXED_6_TO_5", "FIXED_20_TO_19", "FIXED_21_TO_20" };

	// Enumeration: popupFieldEditorComplexFieldMode
	public static final int ENUM_popupFieldEditorComplexFieldMode_OVERLAY = 1;
	/**
	 * OVERLAY 1, EMBEDDED 2.
	 */
	public static final int ENUM_popupFieldEditorComplexFieldMode_EMBEDDED = 2;
	public final static String[] enumValueNames_popupFieldEditorComplexFieldMode = { "OVERLAY", "EMBEDDED" };

	// Enumeration: popupCompoundEditorComplexFieldMode
	public static final int ENUM_popupCompoundEditorComplexFieldMode_OVERLAY = 1;
	/**
	 * Same two names and numbers as the field editor mode, but kept as separate constants and a
	 * separate name array.
	 */
	public static final int ENUM_popupCompoundEditorComplexFieldMode_EMBEDDED = 2;
	public final static String[] enumValueNames_popupCompoundEditorComplexFieldMode = { "OVERLAY", "EMBEDDED" };

	// Enumeration: systemPopoverSize
	public static final int ENUM_systemPopoverSize_XS = 1;
	/**
	 * Five sizes from XS at 1 to XL at 5.
	 */
	public static final int ENUM_systemPopoverSize_S = 2;
	public static final int ENUM_systemPopoverSize_M = 3;
	public static final int ENUM_systemPopoverSize_L = 4;
	public static final int ENUM_systemPopoverSize_XL = 5;
	public final static String[] enumValueNames_systemPopoverSize = { "XS", "S", "M", "L", "XL" };

	// Enumeration: systemOverlayContentType
	public static final int ENUM_systemOverlayContentType_LIST = 1;
	/**
	 * LIST 1, GRID 2.
	 */
	public static final int ENUM_systemOverlayContentType_GRID = 2;
	public final static String[] enumValueNames_systemOverlayContentType = { "LIST", "GRID" };

	// Enumeration: systemOverlayInteractionType
	public static final int ENUM_systemOverlayInteractionType_ACTION = 1;
	/**
	 * Five ordinals from ACTION at 1 to SPECIAL at 5.
	 */
	public static final int ENUM_systemOverlayInteractionType_ACTION_WITH_SELECTION_INDICATION = 2;
	public static final int ENUM_systemOverlayInteractionType_SINGLE_SELECTION = 3;
	public static final int ENUM_systemOverlayInteractionType_MULTI_SELECTION = 4;
	public static final int ENUM_systemOverlayInteractionType_SPECIAL = 5;
	public final static String[] enumValueNames_systemOverlayInteractionType = { "ACTION", "ACTION_WITH_SELECTION_INDICATION", "SINGLE_SELECTION", "MULTI_SELECTION", "SPECIAL" };

	// Enumeration: systemOverlayContentMode
	public static final int ENUM_systemOverlayContentMode_REGULAR = 1;
	/**
	 * REGULAR 1, REDUCED_HEIGHT 2.
	 */
	public static final int ENUM_systemOverlayContentMode_REDUCED_HEIGHT = 2;
	public final static String[] enumValueNames_systemOverlayContentMode = { "REGULAR", "REDUCED_HEIGHT"};

	// Enumeration: inputMethodActionMode
	public static final int ENUM_inputMethodActionMode_SPLIT = 1;
	/**
	 * SPLIT 1, EMBEDDED 2.
	 */
	public static final int ENUM_inputMethodActionMode_EMBEDDED = 2;
	public final static String[] enumValueNames_inputMethodActionMode = { "SPLIT", "EMBEDDED" };

	// Enumeration: toolbarInputMode
	public static final int ENUM_toolbarInputMode_INLINE = 1;
	/**
	 * INLINE 1, POPUP 2.
	 */
	public static final int ENUM_toolbarInputMode_POPUP = 2;
	public final static String[] enumValueNames_toolbarInputMode = { "INLINE", "POPUP" };

	// Enumeration: dockingDirection
	public static final int ENUM_dockingDirection_START = 1;
	/**
	 * START 1, END 2, BOTH 3; BOTH is a value of its own, not a combination of the other two.
	 */
	public static final int ENUM_dockingDirection_END = 2;
	public static final int ENUM_dockingDirection_BOTH = 3;
	public final static String[] enumValueNames_dockingDirection = { "START", "END", "BOTH"};

	// Enumeration: collectionSectionActivationMode
	public static final int ENUM_collectionSectionActivationMode_DEFAULT = 1;
	/**
	 * DEFAULT 1, FULL_CONTENT 2.
	 */
	public static final int ENUM_collectionSectionActivationMode_FULL_CONTENT = 2;
	public final static String[] enumValueNames_collectionSectionActivationMode = { "DEFAULT", "FULL_CONTENT" };

	// Enumeration: gridSectionActivationMode
	public static final int ENUM_gridSectionActivationMode_DEFAULT = 1;
	/**
	 * Same names and numbers as the collection section mode, in a separate group.
	 */
	public static final int ENUM_gridSectionActivationMode_FULL_CONTENT = 2;
	public final static String[] enumValueNames_gridSectionActivationMode = { "DEFAULT", "FULL_CONTENT" };

	// Enumeration: lineCapStyle
	public static final int ENUM_lineCapStyle_BUTT_CAP = 1;
	/**
	 * BUTT_CAP 1, ROUND_CAP 2.
	 */
	public static final int ENUM_lineCapStyle_ROUND_CAP = 2;
	public final static String[] enumValueNames_lineCapStyle = { "BUTT_CAP" , "ROUND_CAP" };

	// Enumeration: augmentationRowContext
	public static final int ENUM_augmentationRowContext_HEADER = 1;
	/**
	 * Five ordinals from HEADER at 1 to CONVERSATIONITEM at 5.
	 */
	public static final int ENUM_augmentationRowContext_ACTIVITY_VALUE = 2;
	public static final int ENUM_augmentationRowContext_ACTIVITY_OBJECT = 3;
	public static final int ENUM_augmentationRowContext_COLLECTION = 4;
	public static final int ENUM_augmentationRowContext_CONVERSATIONITEM = 5;
	public final static String[] enumValueNames_augmentationRowContext = { "HEADER", "ACTIVITY_VALUE", "ACTIVITY_OBJECT", "COLLECTION", "CONVERSATIONITEM"};

	// Enumeration: funnelDirection
	public static final int ENUM_funnelDirection_TOP_DOWN = 1;
	/**
	 * TOP_DOWN 1, LEFT_RIGHT 2; these numbers differ from flowDirection, where LEFT_RIGHT is 3.
	 */
	public static final int ENUM_funnelDirection_LEFT_RIGHT = 2;
	public final static String[] enumValueNames_funnelDirection = { "TOP_DOWN", "LEFT_RIGHT" };

	// Enumeration: dataGridItemValueSize
	public static final int ENUM_dataGridItemValueSize_S = 1;
	/**
	 * S, M and L as 1 to 3.
	 */
	public static final int ENUM_dataGridItemValueSize_M = 2;
	public static final int ENUM_dataGridItemValueSize_L = 3;
	public final static String[] enumValueNames_dataGridItemValueSize = { "S", "M", "L"};

	// Enumeration: inputFieldComponentContext
	public static final int ENUM_inputFieldComponentContext_APPLING = 1;
	/**
	 * 16 ordinals from APPLING at 1 to TOOLBAR_PASSIVE at 16, listed in alphabetical order.
	 */
	public static final int ENUM_inputFieldComponentContext_APPLING_QUICKADD = 2;
	public static final int ENUM_inputFieldComponentContext_COLLECTIONCONTENT = 3;
	public static final int ENUM_inputFieldComponentContext_DETAILCONTENT = 4;
	public static final int ENUM_inputFieldComponentContext_FOOTERCONTAINER = 5;
	public static final int ENUM_inputFieldComponentContext_FORMCONTENT = 6;
	public static final int ENUM_inputFieldComponentContext_HEADER_QUICKADD = 7;
	public static final int ENUM_inputFieldComponentContext_POPUPFIELDEDITOR = 8;
	public static final int ENUM_inputFieldComponentContext_SETTINGSBAR_ACTIVE = 9;
	public static final int ENUM_inputFieldComponentContext_SETTINGSBAR_NEUTRAL = 10;
	public static final int ENUM_inputFieldComponentContext_SETTINGSBAR_PASSIVE = 11;
	public static final int ENUM_inputFieldComponentContext_SLIDEOUTEDITOR = 12;
	public static final int ENUM_inputFieldComponentContext_TEXTCONTENT = 13;
	public static final int ENUM_inputFieldComponentContext_TOOLBAR_ACTIVE = 14;
	public static final int ENUM_inputFieldComponentContext_TOOLBAR_NEUTRAL = 15;
	public static final int ENUM_inputFieldComponentContext_TOOLBAR_PASSIVE = 16;
	public final static String[] enumValueNames_inputFieldComponentContext = { "APPLING", "APPLING_QUICKADD", "COLLECTIONCONTENT", "DETAILCONTENT", "FOOTERCONTAINER", "FORMCONTENT", "HEADER_QUICKADD", "POPUPFIELDEDITOR", "SETTINGSBAR_ACTIVE", "SETTINGSBAR_NEUTRAL", "SETTINGSBAR_PASSIVE", "SLIDEOUTEDITOR", "TEXTCONTENT", "TOOLBAR_ACTIVE", "TOOLBAR_NEUTRAL", "TOOLBAR_PASSIVE" };

	// Enumeration: inputFieldComponentWeight
	public static final int ENUM_inputFieldComponentWeight_EMPHASISED = 1;
	/**
	 * EMPHASISED 1, NORMAL 2.
	 */
	public static final int ENUM_inputFieldComponentWeight_NORMAL = 2;
	public final static String[] enumValueNames_inputFieldComponentWeight = { "EMPHASISED", "NORMAL" };

	// Enumeration: inputFieldComponentSize
	public static final int ENUM_inputFieldComponentSize_S48_D44 = 1;
	/**
	 * Nine ordinals; the value is the position in this list, so S40_D36 is 3 and S26_D22 is 9.
	 */
	public static final int ENUM_inputFieldComponentSize_S44_D40 = 2;
	public static final int ENUM_inputFieldComponentSize_S40_D36 = 3;
	public static final int ENUM_inputFieldComponentSize_S40_D28 = 4;
	public static final int ENUM_inputFieldComponentSize_S36_D34 = 5;
	public static final int ENUM_inputFieldComponentSize_S32_D30 = 6;
	public static final int ENUM_inputFieldComponentSize_S32_D26 = 7;
	public static final int ENUM_inputFieldComponentSize_S30_D26 = 8;
	public static final int ENUM_inputFieldComponentSize_S26_D22 = 9;
	/**
	 * Nine names for values 1 to 9.
	 */
	public final static String[] enumValueNames_inputFieldComponentSize = { "S48_D44", "S44_D40", "S40_D36", "S40_D28", "S36_D34", "S32_D30", "S32_D26", "S30_D26", "S26_D22" };

	// Enumeration: outputFieldComponentContext
	public static final int ENUM_outputFieldComponentContext_APPLING = 1;
	/**
	 * APPLING 1, DETAILCONTENT 2, TEXTCONTENT 3; the same names carry other numbers in
	 * inputFieldComponentContext.
	 */
	public static final int ENUM_outputFieldComponentContext_DETAILCONTENT = 2;
	public static final int ENUM_outputFieldComponentContext_TEXTCONTENT = 3;
	public final static String[] enumValueNames_outputFieldComponentContext = { "APPLING", "DETAILCONTENT", "TEXTCONTENT" };

	// Enumeration: outputFieldComponentSize
	public static final int ENUM_outputFieldComponentSize_S30_DP26_DS24 = 1;
	/**
	 * Six ordinals from S30_DP26_DS24 at 1 to S48_DP44_DS40 at 6.
	 */
	public static final int ENUM_outputFieldComponentSize_S32_DP30_DS26 = 2;
	public static final int ENUM_outputFieldComponentSize_S36_DP34_DS30 = 3;
	public static final int ENUM_outputFieldComponentSize_S40_DP36_DS32 = 4;
	public static final int ENUM_outputFieldComponentSize_S44_DP40_DS34 = 5;
	public static final int ENUM_outputFieldComponentSize_S48_DP44_DS40 = 6;
	/**
	 * Six names for values 1 to 6.
	 */
	public final static String[] enumValueNames_outputFieldComponentSize = { "S30_DP26_DS24", "S32_DP30_DS26", "S36_DP34_DS30", "S40_DP36_DS32", "S44_DP40_DS34", "S48_DP44_DS40" };

	// enum name as enum value (1-based), -1 if unknown
	public final static int getEnumValueFromValueName( String[] enumValueNames, String valueName )
	{
		// The counter starts at 1 so the returned number matches the 1-based constants directly,
		// for example "MEDIUM" in enumValueNames_assetFidelity returns 3, equal to
		// ENUM_assetFidelity_MEDIUM.
		int index = 1;
		// A linear scan, so the cost grows with the array length; the arrays here hold at most 32
		// entries.
		for( String enumValueName : enumValueNames )
		{
			// The comparison is exact and case sensitive, so "medium" finds nothing; a null
			// valueName matches no entry, and if a name appeared twice the first position would be
			// returned.
			if( enumValueName.equals( valueName ) )
				return index;
			// Advanced only after a mismatch, so index always equals the current array position
			// plus one.
			index++;
		}
		// Returned when no entry matched, which includes an empty array; callers must test for -1
		// before using the value.
		return -1;
	}

	// enum value as name
	public final static String getEnumValueNameFromValue( String[] enumValueNames, int enumValue )
	{
		// Valid input is 1 to the array length; 0, a negative value or one past the end throws
		// ArrayIndexOutOfBoundsException rather than returning null. Example: value 3 with
		// enumValueNames_scrollAxis reads index 2 and returns "BOTH".
		return enumValueNames[enumValue - 1];
	}

	// N4ResourceObjectCreator Interface
	@Override
	public N4ResourceObjectBase createResourceObject(int objectType)
	{
		// Codes 14 to 659 are handled, except 26 and 27; anything else, including 0 to 13, falls
		// through to the default and yields null, so callers must check the result.
		switch ( objectType )
		{
		// For 14 to 25 the codes come in pairs: the even code builds a new object and the odd code
		// that follows returns the class's empty instance.
		case 14: return new N4Margin();
		// Returns the object held in N4Margin.MARGIN_EMPTY instead of a new one, so repeated calls
		// with 15 hand out that same reference; the same holds for 17, 19, 21, 23 and 25.
		case 15: return N4Margin.MARGIN_EMPTY;
		case 16: return new N4Padding();
		case 17: return N4Padding.PADDING_EMPTY;
		case 18: return new N4Offset();
		case 19: return N4Offset.OFFSET_EMPTY;
		case 20: return new N4CornerRadius();
		case 21: return N4CornerRadius.CORNER_RADIUS_EMPTY;
		case 22: return new N4Line();
		case 23: return N4Line.LINE_EMPTY;
		case 24: return new N4Background();
		case 25: return N4Background.BACKGROUND_EMPTY;
		// Codes 28 and 29 build the same class and differ only in the boolean passed to its
		// constructor, false for 28 and true for 29.
		case 28: return new N4Font( false );
		case 29: return new N4Font( true );
		// Codes 30 and 31 follow the same false and true pattern for N4FontSize.
		case 30: return new N4FontSize( false );
		case 31: return new N4FontSize( true );
		case 32: return new N4CharacterStyle();
		// From 33 on, each code maps to exactly one class and always builds a new instance, with
		// no code skipped up to 659.
		case 33: return new N4OuterShadow();
		case 34: return new N4assetSizeDefinition();
		case 35: return new N4iconSizeForPixelSizeMapping();
		case 36: return new N4iconCellSizes();
		case 37: return new N4previewImageSizes();
		case 38: return new N4imageFallbackStyle();
		case 39: return new N4singleRowAutoPreviewImageSizeOffset();
		case 40: return new N4imageCellLabelSizeConfig();
		case 41: return new N4allowedRootViewsInPopup();
		case 42: return new N4allowedRootViewsInPopover();
		case 43: return new N4safetyDistance();
		case 44: return new N4border();
		case 45: return new N4innerShadow();
		case 46: return new N4cellSizes();
		case 47: return new N4contentCellSizes();
		case 48: return new N4fontSizes();
		case 49: return new N4statusAndHighlightColors();
		case 50: return new N4textAlignment();
		case 51: return new N4pinoekel();
		case 52: return new N4draggable();
		case 53: return new N4droptarget();
		case 54: return new N4mask();
		case 55: return new N4anchoredSystemPopover();
		case 56: return new N4dockable();
		case 57: return new N4clearDockables();
		case 58: return new N4collectionSectionLayout();
		case 59: return new N4gridSectionLayout();
		case 60: return new N4dashboardLayout();
		case 61: return new N4statusLevelColor();
		case 62: return new N4chartColorSet();
		case 63: return new N4dataGridItemConfig();
		case 64: return new N4inputFieldComponentConfig();
		case 65: return new N4outputFieldComponentConfig();
		case 66: return new N4framesetColumnWidth();
		case 67: return new N4fieldLabelLayout();
		// From 68 the codes map to the ...Type classes, each created fresh on every call.
		case 68: return new N4TextType();
		case 69: return new N4TouchAreaType();
		case 70: return new N4ContentSizeRangeType();
		case 71: return new N4BoxType();
		case 72: return new N4StyledBoxType();
		case 73: return new N4FlowBoxType();
		case 74: return new N4ColumnFlowBoxType();
		case 75: return new N4WrappingFlowBoxType();
		case 76: return new N4UniformGridBoxType();
		case 77: return new N4IconBoxType();
		case 78: return new N4LabelBoxType();
		case 79: return new N4ImageBoxType();
		case 80: return new N4ThumbnailImageBoxType();
		case 81: return new N4PreviewImageBoxType();
		case 82: return new N4TemplateBoxType();
		case 83: return new N4PlatformTemplateBoxType();
		case 84: return new N4ObjectValueTemplateBoxType();
		case 85: return new N4CustomTemplateBoxType();
		case 86: return new N4ActionTemplateBoxType();
		case 87: return new N4DimmedActionTemplateBoxType();
		case 88: return new N4BadgeType();
		case 89: return new N4SpinnerBoxType();
		case 90: return new N4DocumentDisplayBoxType();
		case 91: return new N4VideoPlayerType();
		case 92: return new N4TextBoxType();
		case 93: return new N4TextEditorType();
		case 94: return new N4StructuredTextBoxType();
		case 95: return new N4StructuredTextEditorType();
		case 96: return new N4RichTextBoxType();
		case 97: return new N4RichTextEditorType();
		case 98: return new N4DividerType();
		case 99: return new N4SpacerType();
		case 100: return new N4ScrollContainerType();
		case 101: return new N4HeaderAreaType();
		case 102: return new N4FooterAreaType();
		case 103: return new N4PinoekelType();
		case 104: return new N4DesktopType();
		case 105: return new N4DesktopPageContainerType();
		case 106: return new N4DesktopPageSwitcherType();
		case 107: return new N4DesktopWindowPageType();
		case 108: return new N4DesktopDashboardPageType();
		case 109: return new N4DesktopLockScreenType();
		case 110: return new N4DesktopIdleScreenType();
		case 111: return new N4StartupUIType();
		case 112: return new N4TemplateIndicatorBlockType();
		case 113: return new N4BasicTemplateStyleSetType();
		case 114: return new N4TemplateStyleSetType();
		case 115: return new N4TemplateContentStyleType();
		case 116: return new N4TemplateDefaultContentStyleType();
		case 117: return new N4TemplateClassBasedContentStyleType();
		case 118: return new N4TemplateActionableClassBasedContentStyleType();
		case 119: return new N4TemplateValueClassBasedContentStyleType();
		case 120: return new N4TemplateLabeledValueClassBasedContentStyleType();
		case 121: return new N4TemplateActionCellStyleType();
		case 122: return new N4TemplateDecorationType();
		case 123: return new N4TemplateRibbonCellType();
		case 124: return new N4TemplateBadgeCellType();
		case 125: return new N4TemplateObjectEnumerationCellType();
		case 126: return new N4TemplateImageListCellType();
		case 127: return new N4TemplateComplexValueCellType();
		case 128: return new N4TemplateChartCellType();
		case 129: return new N4TemplateRatingCellType();
		case 130: return new N4TemplateImageCellType();
		case 131: return new N4PagingContainerType();
		case 132: return new N4PageContainerType();
		case 133: return new N4DirectionalPagingIndicatorType();
		case 134: return new N4PositionalPagingIndicatorType();
		case 135: return new N4TemplateBasedListType();
		case 136: return new N4TemplateBasedListItemType();
		case 137: return new N4ResultListType();
		case 138: return new N4RelevantItemsListType();
		case 139: return new N4SubEntitySelectionListType();
		case 140: return new N4CreateActionTypeSelectionListType();
		case 141: return new N4CurrentItemsListType();
		case 142: return new N4SelectionOptionsListType();
		case 143: return new N4TemplateBasedActionListType();
		case 144: return new N4TemplateBasedActionListWithSelectionIndicationType();
		case 145: return new N4TemplateBasedSelectionListType();
		case 146: return new N4LabelBasedListType();
		case 147: return new N4LabelBasedListItemType();
		case 148: return new N4LabelBasedActionListType();
		case 149: return new N4LabelBasedActionListWithSelectionIndicationType();
		case 150: return new N4LabelBasedSelectionListType();
		case 151: return new N4CreateItemActionType();
		case 152: return new N4ItemListGroupHeaderType();
		case 153: return new N4FilterBarType();
		case 154: return new N4ListOverlayBodyType();
		case 155: return new N4MoreActionType();
		case 156: return new N4ListStateIndicatorType();
		case 157: return new N4ActivationActionType();
		case 158: return new N4SidebarType();
		case 159: return new N4SidebarHeaderType();
		case 160: return new N4AppIdentityType();
		case 161: return new N4UserIdentityType();
		case 162: return new N4MenuSectionContainerCCType();
		case 163: return new N4MenuSectionContainerType();
		case 164: return new N4MenuSectionType();
		case 165: return new N4InputMethodsType();
		case 166: return new N4InputMethodType();
		case 167: return new N4InputMethodHeaderType();
		case 168: return new N4InputMethodMinorHorizontalDividerType();
		case 169: return new N4InputMethodMajorHorizontalDividerType();
		case 170: return new N4InputMethodMajorVerticalDividerType();
		case 171: return new N4InputMethodHorizontalSelectionBandType();
		case 172: return new N4InputMethodHorizontalSelectionBandItemType();
		case 173: return new N4InputMethodVerticalSelectionBandType();
		case 174: return new N4InputMethodVerticalSelectionBandItemType();
		case 175: return new N4InputMethodAdditionalInfoType();
		case 176: return new N4InputMethodVerticalSelectionColumnType();
		case 177: return new N4InputMethodPreselectionIndicatorType();
		case 178: return new N4InputMethodLeftActionAreaType();
		case 179: return new N4InputMethodRightActionAreaType();
		case 180: return new N4InputMethodActionType();
		case 181: return new N4SelectionBandType();
		case 182: return new N4SelectionBandItemType();
		case 183: return new N4RootViewContainerType();
		case 184: return new N4WindowType();
		case 185: return new N4PopupRVContainerType();
		case 186: return new N4PopoverRVContainerType();
		case 187: return new N4SheetRVContainerType();
		case 188: return new N4RootViewType();
		case 189: return new N4RootViewInWindowType();
		case 190: return new N4RootViewInPopupType();
		case 191: return new N4RootViewInPopoverType();
		case 192: return new N4RootViewInSheetType();
		case 193: return new N4ComponentContainerType();
		case 194: return new N4StaticComponentContainerType();
		case 195: return new N4DynamicComponentContainerType();
		case 196: return new N4ViewSwitcherCCType();
		case 197: return new N4ToolbarCCType();
		case 198: return new N4ApplingColumnCCType();
		case 199: return new N4SimpleFramesetSlotContentCCType();
		case 200: return new N4FieldEditorBodyContentCCType();
		case 201: return new N4SystemOverlayContentCCType();
		case 202: return new N4DynamicHeaderContainerCCType();
		case 203: return new N4DynamicFooterContainerCCType();
		case 204: return new N4DynamicDetailContentCCType();
		case 205: return new N4DynamicCollectionContentCCType();
		case 206: return new N4DynamicGridContentCCType();
		case 207: return new N4DynamicFormContentCCType();
		case 208: return new N4DynamicFormContextCCType();
		case 209: return new N4DynamicTextContentCCType();
		case 210: return new N4DynamicPageContentCCType();
		case 211: return new N4DynamicPreviewContentCCType();
		case 212: return new N4DynamicEmptyContentWithPromptCCType();
		case 213: return new N4DynamicActivityFeedContentCCType();
		case 214: return new N4DynamicChatContentCCType();
		case 215: return new N4DynamicConversationContentCCType();
		case 216: return new N4DynamicDashboardContentCCType();
		case 217: return new N4StaticHeaderContainerCCType();
		case 218: return new N4StaticFooterContainerCCType();
		case 219: return new N4StaticDetailContentCCType();
		case 220: return new N4StaticCollectionContentCCType();
		case 221: return new N4StaticGridContentCCType();
		case 222: return new N4StaticFormContentCCType();
		case 223: return new N4StaticFormContextCCType();
		case 224: return new N4StaticTextContentCCType();
		case 225: return new N4StaticPageContentCCType();
		case 226: return new N4StaticPreviewContentCCType();
		case 227: return new N4StaticEmptyContentWithPromptCCType();
		case 228: return new N4StaticActivityFeedContentCCType();
		case 229: return new N4StaticChatContentCCType();
		case 230: return new N4StaticConversationContentCCType();
		case 231: return new N4StaticDashboardContentCCType();
		case 232: return new N4DynamicWidgetCCType();
		case 233: return new N4StaticWidgetCCType();
		case 234: return new N4SelectionCCType();
		case 235: return new N4ContentContainerType();
		case 236: return new N4ContentSpacerType();
		case 237: return new N4ContentType();
		case 238: return new N4ActiveBackgroundType();
		case 239: return new N4ActiveBorderType();
		case 240: return new N4ApplingSpacerType();
		case 241: return new N4FormContainerType();
		case 242: return new N4SplitContentContainerType();
		case 243: return new N4SourceType();
		case 244: return new N4TargetType();
		case 245: return new N4SwitchableContentType();
		case 246: return new N4SystemPopoverType();
		case 247: return new N4PopoverType();
		case 248: return new N4PopupType();
		case 249: return new N4TopBarType();
		case 250: return new N4TopBarViewType();
		case 251: return new N4TopBarSplitViewType();
		case 252: return new N4TopBarDashboardType();
		case 253: return new N4NavBarViewType();
		case 254: return new N4NavBarDashboardType();
		case 255: return new N4LeftActionAreaType();
		case 256: return new N4RightActionAreaType();
		case 257: return new N4SidebarItemType();
		case 258: return new N4InfoElementType();
		case 259: return new N4ApplingColumnType();
		case 260: return new N4ApplingType();
		case 261: return new N4HeaderContainerType();
		case 262: return new N4HeightLimitedTemplateType();
		case 263: return new N4DockedFilterBuilderType();
		case 264: return new N4AlertBarType();
		case 265: return new N4HeaderInformationBarType();
		case 266: return new N4ViewHeaderType();
		case 267: return new N4ApplingHeaderType();
		case 268: return new N4CollectionEditModeBarType();
		case 269: return new N4ProgressIndicatorBarType();
		case 270: return new N4ExpressionBuilderBarType();
		case 271: return new N4HeaderAugmentationRowType();
		case 272: return new N4ViewAndApplingHeaderBaseType();
		case 273: return new N4FooterContainerType();
		case 274: return new N4SettingsBarType();
		case 275: return new N4SettingsActionType();
		case 276: return new N4ToolBoxType();
		case 277: return new N4SelectionComponentType();
		case 278: return new N4CollectionComponentType();
		case 279: return new N4ToolbarType();
		case 280: return new N4OverflowAnchorType();
		case 281: return new N4ToolbarSearchComponentType();
		case 282: return new N4ToolbarInputComponentType();
		case 283: return new N4ToolbarActionComponentType();
		case 284: return new N4CollapsedToolbarIconActionComponentType();
		case 285: return new N4ToolbarSelectionComponentType();
		case 286: return new N4FormContentType();
		case 287: return new N4DetailContentType();
		case 288: return new N4FormContextType();
		case 289: return new N4FieldContextElementType();
		case 290: return new N4FieldContextIndicatorType();
		case 291: return new N4LockType();
		case 292: return new N4ReturnType();
		case 293: return new N4NavigationIndicatorType();
		case 294: return new N4LinkTypeIndicatorType();
		case 295: return new N4SectionType();
		case 296: return new N4TitleSectionType();
		case 297: return new N4MessageSectionType();
		case 298: return new N4ImageGridSectionType();
		case 299: return new N4IdentitySectionType();
		case 300: return new N4InputSectionType();
		case 301: return new N4OutputSectionType();
		case 302: return new N4SelectionSectionType();
		case 303: return new N4CollectionSectionType();
		case 304: return new N4GridSectionType();
		case 305: return new N4ActionSectionType();
		case 306: return new N4TextSectionType();
		case 307: return new N4TopActivitiesSectionType();
		case 308: return new N4PollSectionType();
		case 309: return new N4WidgetSectionType();
		case 310: return new N4SectionHeaderType();
		case 311: return new N4SectionDescriptionType();
		case 312: return new N4ActionAreaType();
		case 313: return new N4FieldSetAndSectionFooterType();
		case 314: return new N4FooterTextType();
		case 315: return new N4FooterTemplateType();
		case 316: return new N4FooterListType();
		case 317: return new N4FieldSetAndSelectionHeaderType();
		case 318: return new N4FieldSetIntroType();
		case 319: return new N4FieldSetDescriptionType();
		case 320: return new N4IdentitySectionContentType();
		case 321: return new N4IdentitySectionAnchorType();
		case 322: return new N4IdentitySectionEditorType();
		case 323: return new N4SimpleIdentitySectionContentType();
		case 324: return new N4FieldSetType();
		case 325: return new N4InputFieldSetType();
		case 326: return new N4OptionalInputFieldSetType();
		case 327: return new N4CollapsedInputFieldSetType();
		case 328: return new N4AnchorFieldSetType();
		case 329: return new N4ValueAnchorFieldSetType();
		case 330: return new N4CompoundInputFieldSetType();
		case 331: return new N4OutputFieldSetType();
		case 332: return new N4CompoundOutputFieldSetType();
		case 333: return new N4TableOutputFieldSetType();
		case 334: return new N4FieldSetContentType();
		case 335: return new N4FieldLikeAnchorType();
		case 336: return new N4TableOutputFieldType();
		case 337: return new N4InputFieldsType();
		case 338: return new N4InputFieldType();
		case 339: return new N4AmountInputFieldType();
		case 340: return new N4BooleanInputFieldType();
		case 341: return new N4DateInputFieldType();
		case 342: return new N4DateTimeInputFieldType();
		case 343: return new N4DiscountInputFieldType();
		case 344: return new N4DurationInputFieldType();
		case 345: return new N4ElementInputFieldType();
		case 346: return new N4ElementSplitInputFieldType();
		case 347: return new N4ElementTreeInputFieldType();
		case 348: return new N4CollectionInputFieldType();
		case 349: return new N4MaskInputFieldType();
		case 350: return new N4NumericInputFieldType();
		case 351: return new N4ObjectInputFieldType();
		case 352: return new N4PasswordInputFieldType();
		case 353: return new N4PinInputFieldType();
		case 354: return new N4PlaceInputFieldType();
		case 355: return new N4PriceInputFieldType();
		case 356: return new N4TextInputFieldType();
		case 357: return new N4StructuredTextInputFieldType();
		case 358: return new N4TimeInputFieldType();
		case 359: return new N4SelectionInputFieldType();
		case 360: return new N4UnitInputFieldType();
		case 361: return new N4ButtonInputFieldType();
		case 362: return new N4RatingInputFieldType();
		case 363: return new N4CompoundInputFieldType();
		case 364: return new N4InputFieldComponentConfigurationType();
		// 364 and 365 build the field component configuration types, separate from the component
		// configs created for codes 64 and 65.
		case 365: return new N4OutputFieldComponentConfigurationType();
		case 366: return new N4ValueTextBoxType();
		case 367: return new N4SingleLineValueType();
		case 368: return new N4SingleLineValueWithIconType();
		case 369: return new N4DoubleLineValueType();
		case 370: return new N4FirstValueLineType();
		case 371: return new N4SecondValueLineType();
		case 372: return new N4TextDerivedValueType();
		case 373: return new N4IconDerivedValueType();
		case 374: return new N4TextWithIconDerivedValueType();
		case 375: return new N4CallToActionType();
		case 376: return new N4StatusBadgeType();
		case 377: return new N4StatusValueType();
		case 378: return new N4NoValueType();
		case 379: return new N4ImageListValueType();
		case 380: return new N4ComplexValueType();
		case 381: return new N4SingleLineValueWithInfoType();
		case 382: return new N4ObjectEnumerationValueType();
		case 383: return new N4BooleanValueType();
		case 384: return new N4CheckmarkToggleType();
		case 385: return new N4BooleanSwitcherType();
		case 386: return new N4TextToggleType();
		case 387: return new N4ActionBasedValueModifierType();
		case 388: return new N4CompoundValueBoxType();
		case 389: return new N4CompoundValueSeparatorType();
		case 390: return new N4SingleLineCompoundValueType();
		case 391: return new N4DoubleLineCompoundValueType();
		case 392: return new N4DoubleLineHierarchyCompoundValueType();
		case 393: return new N4ButtonFlowType();
		case 394: return new N4RatingValueType();
		case 395: return new N4UnipolarRatingValueType();
		case 396: return new N4BipolarRatingValueType();
		case 397: return new N4RatingValueElementType();
		case 398: return new N4ValueBoxType();
		case 399: return new N4ClearOverlayType();
		case 400: return new N4FieldLabelType();
		case 401: return new N4OutputFieldsType();
		case 402: return new N4OutputFieldType();
		case 403: return new N4AmountOutputFieldType();
		case 404: return new N4BooleanOutputFieldType();
		case 405: return new N4DateOutputFieldType();
		case 406: return new N4DateTimeOutputFieldType();
		case 407: return new N4DiscountOutputFieldType();
		case 408: return new N4DurationOutputFieldType();
		case 409: return new N4ElementOutputFieldType();
		case 410: return new N4ElementSplitOutputFieldType();
		case 411: return new N4ElementTreeOutputFieldType();
		case 412: return new N4CollectionOutputFieldType();
		case 413: return new N4NumericOutputFieldType();
		case 414: return new N4ObjectOutputFieldType();
		case 415: return new N4PriceOutputFieldType();
		case 416: return new N4TextOutputFieldType();
		case 417: return new N4StructuredTextOutputFieldType();
		case 418: return new N4TimeOutputFieldType();
		case 419: return new N4SelectionOutputFieldType();
		case 420: return new N4UnitOutputFieldType();
		case 421: return new N4ButtonOutputFieldType();
		case 422: return new N4RatingOutputFieldType();
		case 423: return new N4CompoundOutputFieldType();
		case 424: return new N4AnchorFieldType();
		case 425: return new N4ValueAnchorFieldType();
		case 426: return new N4EditorsType();
		case 427: return new N4PickersType();
		case 428: return new N4SequencedCompoundEditorType();
		case 429: return new N4InlineFieldEditorType();
		case 430: return new N4SlideoutEditorType();
		case 431: return new N4ObjectPickerType();
		case 432: return new N4PlacePickerType();
		case 433: return new N4EditorOrPickerBaseType();
		case 434: return new N4FieldBasedEditorType();
		case 435: return new N4PickerBaseType();
		case 436: return new N4EditorOrPickerHeaderType();
		case 437: return new N4PopupFieldEditorType();
		case 438: return new N4PopupCompoundEditorType();
		case 439: return new N4PopupSelectionEditorType();
		case 440: return new N4PopupActionContainerType();
		case 441: return new N4FieldEditorBodyContentType();
		case 442: return new N4EditorOverlayHeaderType();
		case 443: return new N4ActionBaseType();
		case 444: return new N4ButtonActionType();
		case 445: return new N4IconActionType();
		case 446: return new N4SelectionOptionBaseType();
		case 447: return new N4TextSelectionOptionType();
		case 448: return new N4IconSelectionOptionType();
		case 449: return new N4SelectionType();
		case 450: return new N4OptionGroupContentType();
		case 451: return new N4SelectionBodyBaseType();
		case 452: return new N4OptionGroupContainerType();
		case 453: return new N4SelectionListBodyType();
		case 454: return new N4SelectionCardsBodyType();
		case 455: return new N4SelectionTilesBodyType();
		case 456: return new N4SelectionIconsBodyType();
		case 457: return new N4SelectionButtonsBodyType();
		case 458: return new N4CollapsedSelectionBlockContainerType();
		case 459: return new N4CollapsedSelectionBlockType();
		case 460: return new N4SelectionItemType();
		case 461: return new N4SelectionPlaceholderType();
		case 462: return new N4SelectionMoreType();
		case 463: return new N4SelectionHandleType();
		case 464: return new N4SelectionPopupType();
		case 465: return new N4AddItemActionType();
		case 466: return new N4ActionableAddItemActionType();
		case 467: return new N4FocusableAddItemActionType();
		case 468: return new N4NoneOptionType();
		case 469: return new N4ActionableNoneOptionType();
		case 470: return new N4FocusableNoneOptionType();
		case 471: return new N4PollElementType();
		case 472: return new N4PollElementBodyType();
		case 473: return new N4VotePrivacyToggleType();
		case 474: return new N4PollOptionBaseType();
		case 475: return new N4PollOptionDisplayType();
		case 476: return new N4PollOptionType();
		case 477: return new N4PollOptionLabelType();
		case 478: return new N4OptionVoteStateIndicatorType();
		case 479: return new N4PollSectionBodyFooterType();
		case 480: return new N4PollOrVoteDisplayType();
		case 481: return new N4TextContentType();
		case 482: return new N4ReferencedObjectsListType();
		case 483: return new N4QuickAddType();
		case 484: return new N4QuickAddBarType();
		case 485: return new N4QuickAddContentType();
		case 486: return new N4CollectionItemType();
		case 487: return new N4CollectionItemActionAreaType();
		case 488: return new N4MultiselectCheckmarkType();
		case 489: return new N4AugmentationIndicatorType();
		case 490: return new N4AugmentationRowCloseButtonType();
		case 491: return new N4AugmentationRowTouchAreaType();
		case 492: return new N4CollectionContentType();
		case 493: return new N4CollectionViewType();
		case 494: return new N4CollectionViewBodyBaseType();
		case 495: return new N4CollectionViewListBodyType();
		case 496: return new N4CollectionViewCardsBodyType();
		case 497: return new N4CollectionViewTilesBodyType();
		case 498: return new N4CollectionViewPreviewBodyType();
		case 499: return new N4CollectionViewButtonsBodyType();
		case 500: return new N4SwipeInContextMenuType();
		case 501: return new N4PullOutContainerType();
		case 502: return new N4ComplexLabelType();
		case 503: return new N4DropTargetPlaceholderType();
		case 504: return new N4StatusIndicatorType();
		case 505: return new N4ElementPreviewItemType();
		case 506: return new N4GridContentType();
		case 507: return new N4AxisSummaryHeaderType();
		case 508: return new N4GridItemBaseType();
		case 509: return new N4GridContentAreaType();
		case 510: return new N4GridSummaryAreaType();
		case 511: return new N4GridHeaderAreaType();
		case 512: return new N4GridHeaderElementType();
		case 513: return new N4GridLinesType();
		case 514: return new N4StyledBoxGridItemValueType();
		case 515: return new N4PercentageBasedSplitGridItemValueType();
		case 516: return new N4DataGridType();
		case 517: return new N4DataGridDataItemType();
		case 518: return new N4DataGridSummaryItemType();
		case 519: return new N4DurationGridType();
		case 520: return new N4DurationItemType();
		case 521: return new N4DurationItemDropTargetType();
		case 522: return new N4DurationGridSummaryItemType();
		case 523: return new N4ConflictBlockType();
		case 524: return new N4TrackAxisAreaType();
		case 525: return new N4DurationAxisAreaType();
		case 526: return new N4AssemblyGridType();
		case 527: return new N4AssemblyGridItemActionBarType();
		case 528: return new N4AssemblyGridItemActionBarIconButtonType();
		case 529: return new N4AssemblyGridItemActionBarTextButtonType();
		case 530: return new N4PixelGridType();
		case 531: return new N4PixelGridCanvasType();
		case 532: return new N4PixelGridShapeType();
		case 533: return new N4GridHeaderType();
		case 534: return new N4MaximizeButtonType();
		case 535: return new N4StashType();
		case 536: return new N4MapType();
		case 537: return new N4ChartType();
		case 538: return new N4FramesetContentType();
		case 539: return new N4FramesetSlotType();
		case 540: return new N4FramesetSlotHeaderType();
		case 541: return new N4SlotHeaderActionAreaType();
		case 542: return new N4FramesetSlotSwitcherType();
		case 543: return new N4KanbanContentType();
		case 544: return new N4KanbanSlotType();
		case 545: return new N4KanbanSlotPlaceholderType();
		case 546: return new N4KanbanSidebarType();
		case 547: return new N4KanbanSlotHeaderType();
		case 548: return new N4KanbanSourceHeaderType();
		case 549: return new N4KanbanNavigatorHeaderType();
		case 550: return new N4KanbanSlotAndSourceFooterType();
		case 551: return new N4ObjectExplorerContentType();
		case 552: return new N4ObjectExplorerSlotType();
		case 553: return new N4ObjectExplorerSlotHeaderType();
		case 554: return new N4PreviewContentType();
		case 555: return new N4ActivityFeedContentType();
		case 556: return new N4ActivityFeedElementType();
		case 557: return new N4TimeIndicatorElementType();
		case 558: return new N4BookmarkElementType();
		case 559: return new N4ActivityBlockElementType();
		case 560: return new N4InlineFooterElementType();
		case 561: return new N4StateIndicatorElementType();
		case 562: return new N4ActivityAnchorType();
		case 563: return new N4ActivityBlockType();
		case 564: return new N4ActivityElementType();
		case 565: return new N4ChangeVisualizationType();
		case 566: return new N4ValueDisplayType();
		case 567: return new N4ObjectElementType();
		case 568: return new N4AugmentationRowType();
		case 569: return new N4ActivityContentPreviewType();
		case 570: return new N4ActivityRelatedObjectsType();
		case 571: return new N4AugmentationRowElementType();
		case 572: return new N4TopActivitiesContainerType();
		case 573: return new N4TopActivitiesHeaderType();
		case 574: return new N4ActivityFeedNavigatorType();
		case 575: return new N4ActivityFeedNavigatorElementType();
		case 576: return new N4ChatContentType();
		case 577: return new N4ChatDateBlockType();
		case 578: return new N4ChatMessageHeaderBlockType();
		case 579: return new N4ChatMessageBlockType();
		case 580: return new N4ChatMessageType();
		case 581: return new N4ChatMessageBubbleBaseType();
		case 582: return new N4ChatTextMessageBubbleType();
		case 583: return new N4ChatTemplateMessageBubbleType();
		case 584: return new N4ChatImageMessageBubbleType();
		case 585: return new N4ChatPollOrVoteMessageBubbleType();
		case 586: return new N4ChatMessageBubbleHeaderType();
		case 587: return new N4ChatMessageBubbleActionBarType();
		case 588: return new N4ChatMessageSpacerType();
		case 589: return new N4ChatTimeAreaType();
		case 590: return new N4AttachmentInfoBoxType();
		case 591: return new N4ReferenceHeaderType();
		case 592: return new N4FoldingMarkerType();
		case 593: return new N4ConversationContentType();
		case 594: return new N4ConversationItemType();
		case 595: return new N4ConversationItemHeaderType();
		case 596: return new N4ConversationItemBodyType();
		case 597: return new N4ConversationItemValuesContainerType();
		case 598: return new N4ConversationItemBodyMoreAndPopOutActionType();
		case 599: return new N4ConversationItemFooterType();
		case 600: return new N4EmptyContentWithPromptType();
		case 601: return new N4DashboardContentType();
		case 602: return new N4DashboardPageType();
		case 603: return new N4DashboardWidgetType();
		case 604: return new N4DashboardWidgetHeaderType();
		case 605: return new N4DashboardWidgetBodyType();
		case 606: return new N4DashboardWidgetFooterType();
		case 607: return new N4DashboardComponentBaseType();
		case 608: return new N4DashboardActionComponentType();
		case 609: return new N4DashboardChartComponentType();
		case 610: return new N4DashboardCircleGaugeComponentType();
		case 611: return new N4DashboardProgressBarComponentType();
		case 612: return new N4DashboardObjectListComponentType();
		case 613: return new N4DashboardSummaryComponentType();
		case 614: return new N4DashboardTemplateComponentType();
		case 615: return new N4DashboardValueComponentType();
		case 616: return new N4DashboardSummaryTableType();
		case 617: return new N4DashboardSummaryTableEntryType();
		case 618: return new N4DashboardChartPlotAreaType();
		case 619: return new N4ChartBaseType();
		case 620: return new N4SimpleBarChartType();
		case 621: return new N4SimpleDoughnutChartType();
		case 622: return new N4SimpleLineChartType();
		case 623: return new N4SimpleFunnelChartType();
		case 624: return new N4HalfCircleGaugeType();
		case 625: return new N4FullCircleGaugeType();
		case 626: return new N4CircleGaugeType();
		case 627: return new N4ProgressBarType();
		case 628: return new N4ProgressBarWithLegendType();
		case 629: return new N4ProgressBarValueType();
		case 630: return new N4NotificationOverlayType();
		case 631: return new N4AsyncProgressNotificationPopupType();
		case 632: return new N4PageContentType();
		case 633: return new N4HeroImageType();
		case 634: return new N4MessageType();
		case 635: return new N4ImageGridType();
		case 636: return new N4FloatingViewMenuType();
		case 637: return new N4CancelDragOperationTargetType();
		case 638: return new N4SwitcherBaseType();
		case 639: return new N4ComponentSwitcherType();
		case 640: return new N4ViewSwitcherType();
		case 641: return new N4ContentSwitcherType();
		case 642: return new N4NumpadWidgetType();
		case 643: return new N4WebViewWidgetType();
		case 644: return new N4ScannerWidgetType();
		case 645: return new N4SystemOverlayContentType();
		case 646: return new N4SystemOverlayListContentType();
		case 647: return new N4SystemOverlayGridContentType();
		case 648: return new N4SystemOverlayHeaderType();
		case 649: return new N4SystemPopupNotificationType();
		// Codes 650 to 659 build the configuration objects and are the last codes handled.
		case 650: return new N4RootConfig();
		case 651: return new N4PlatformConfig();
		case 652: return new N4DeviceConfig();
		case 653: return new N4DeviceContextConfig();
		case 654: return new N4ContentSizeConfig();
		case 655: return new N4RootViewsConfig();
		case 656: return new N4OverlaysConfig();
		case 657: return new N4NotificationsAndAlertsConfig();
		case 658: return new N4InputFieldComponentsConfig();
		case 659: return new N4OutputFieldComponentsConfig();
		// Any other code returns null rather than throwing.
		default: return null;
		}
	}

	// N4 support: helpers for enumerated integer values
	public static final int PIXEL_FILL = -1;
	/**
	 * Both sentinels are negative and have all five flag bits set, so the exact-match flag checks
	 * below reject them and calcUniveralGridValue returns them unchanged, while
	 * hasAnyGridMarginFlags reports true for them.
	 */
	public static final int PIXEL_CONTENT = -2;
	/**
	 * Bits 26 to 30 hold flags, bit 31 is the sign and the low 26 bits hold a count or magnitude.
	 * 0x10000000 is bit 28.
	 */
	public static final int PIXEL_FLAG_UNIT_WIDTH = 0x10000000;
	/**
	 * Bit 29.
	 */
	public static final int PIXEL_FLAG_GUTTER_WIDTH = 0x20000000;
	/**
	 * Bit 30.
	 */
	public static final int PIXEL_FLAG_FRACTIONAL = 0x40000000;
	/**
	 * Bit 26. The two grid margin bits are tested on their own by hasAnyGridMarginFlags, while the
	 * other three are tested as the whole masked value.
	 */
	public static final int PIXEL_FLAG_GRID_MARGIN_LEFT = 0x04000000;
	/**
	 * Bit 27.
	 */
	public static final int PIXEL_FLAG_GRID_MARGIN_RIGHT = 0x08000000;
	/**
	 * Covers bits 26 to 30 (0x04 + 0x08 + 0x10 + 0x20 + 0x40 shifted into place), that is all five
	 * flags, and leaves out the sign bit.
	 */
	public static final int PIXEL_FLAG_MASK = 0x7c000000;

	/**
	 * True only when the masked flag bits equal exactly the unit or exactly the gutter flag.
	 * Example: 0x10000003 masks to 0x10000000 and gives true, but 0x14000003 also has the left
	 * margin bit and masks to 0x14000000, which matches neither case and gives false.
	 */
	public static final boolean hasAnyUniversalGridFlags( int pixelValue )
	{
		// Switching on the whole masked value makes this an exact match rather than a bit test.
		switch( pixelValue & PIXEL_FLAG_MASK )
		{
		case PIXEL_FLAG_UNIT_WIDTH:
		case PIXEL_FLAG_GUTTER_WIDTH:
			// Both flags fall through to the same result.
			return true;
		}
		// Reached for plain pixel values, the sentinels and any flag combination.
		return false;
	}

	/**
	 * Like the grid check above, this is an exact match: 0x40000005 gives true, while 0x44000005,
	 * which also carries a margin bit, gives false.
	 */
	public static final boolean hasFractionalFlag( int pixelValue )
	{
		return PIXEL_FLAG_FRACTIONAL == ( pixelValue & PIXEL_FLAG_MASK );
	}

	/**
	 * A plain bit test: true when either margin bit is set, whatever the other flags are, so
	 * 0x14000003 gives true here even though hasAnyUniversalGridFlags rejects it.
	 */
	public static final boolean hasAnyGridMarginFlags( int pixelValue )
	{
		// Both margin bits are ORed into one mask, so a value with both set also gives true.
		return ( pixelValue & ( PIXEL_FLAG_GRID_MARGIN_LEFT | PIXEL_FLAG_GRID_MARGIN_RIGHT ) ) != 0;
	}

	/**
	 * Turns a unit or gutter count into pixels from the given widths; any other value, including
	 * plain pixels, sentinels and combined flags, is returned unchanged. The products are plain
	 * int arithmetic and wrap on overflow instead of throwing.
	 */
	public static final int calcUniveralGridValue( int pixelValue, int gutterWidth, int unitWidth )
	{
		// Uses the same exact match on the masked bits as hasAnyUniversalGridFlags, so only values
		// that check accepts are converted.
		switch( pixelValue & PIXEL_FLAG_MASK )
		{
			// A gutter value is simply count times gutterWidth.
			case PIXEL_FLAG_GUTTER_WIDTH:
			{
				// A positive input clears the flag bits to leave the count; a negative input sets
				// them all, which restores a negative count from the low bits. Example: 0xA3FFFFFD
				// ORed with the mask gives 0xFFFFFFFD, a count of -3.
				int gutterCount = ( pixelValue > 0 ) ? ( pixelValue & ~PIXEL_FLAG_MASK ) : ( pixelValue | PIXEL_FLAG_MASK );
				// With gutterWidth 10, a count of 2 (input 0x20000002) gives 20, and the count of
				// -3 above gives -30.
				pixelValue = gutterCount * gutterWidth;
			}
			break;
			// A unit value counts units with a gutter between each neighbouring pair.
			case PIXEL_FLAG_UNIT_WIDTH:
			{
				// Recovers the count with the same sign rule as the gutter branch.
				int unitCount = ( pixelValue > 0 ) ? ( pixelValue & ~PIXEL_FLAG_MASK ) : ( pixelValue | PIXEL_FLAG_MASK );
				// Three units of width 40 with gutter 10 give 3 * 40 + 2 * 10 = 140; one unit
				// gives exactly unitWidth. A count of 0 is tested first so it yields 0 rather than
				// 0 * 40 - 1 * 10 = -10.
				pixelValue = ( 0 == unitCount ) ? 0 : ( unitCount * unitWidth ) + ( unitCount - 1 ) * gutterWidth;
			}
			break;
		}
		// Holds the converted pixels when a flag matched, otherwise the input as it came in.
		return pixelValue;
	}

	/**
	 * Removes the flag bits and scales the remaining magnitude by leftFactor when the left margin
	 * bit is set, else by rightFactor when the right bit is set. Example: 0x04000002 with
	 * leftFactor 16 gives 32; 0x08000003 with rightFactor 12 gives 36.
	 */
	public static final int calcGridMarginValue( int pixelValue, int leftFactor, int rightFactor )
	{
		// Unlike calcUniveralGridValue, the flags never make this method return its input
		// unchanged; a value with no margin bit still comes back with its flags stripped.
		int value;
		// Same sign rule as the grid conversion: positive values clear the flag bits, negative
		// ones set them to keep the sign.
		if( pixelValue > 0 )
			value = pixelValue & ~PIXEL_FLAG_MASK;
		else
			value = pixelValue | PIXEL_FLAG_MASK;

		// flags are taken from the unmasked input value
		if( ( pixelValue & PIXEL_FLAG_GRID_MARGIN_LEFT ) != 0 )
			value *= leftFactor;
		else if( ( pixelValue & PIXEL_FLAG_GRID_MARGIN_RIGHT ) != 0 )
			value *= rightFactor;

		// When both margin bits are set only leftFactor is applied, because the left test runs
		// first and the right one sits in its else branch.
		return value;
	}

	/**
	 * Returns the low bits of a value carrying exactly the fractional flag, and 0 for anything
	 * else. Example: 0x40000019 gives 25; 0x44000019 gives 0 because the extra margin bit breaks
	 * the exact match.
	 */
	public static final int getFractionalValue( int pixelValue )
	{
		// This is the same exact test as hasFractionalFlag, so both accept the same values.
		if( PIXEL_FLAG_FRACTIONAL == ( pixelValue & PIXEL_FLAG_MASK ) )
			return pixelValue & ~PIXEL_FLAG_MASK;
		// A flagged value whose low bits are zero also returns 0, so callers that must tell it
		// apart from an unflagged value have to call hasFractionalFlag first.
		return 0;
	}
}

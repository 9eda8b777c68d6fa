/*
 * Describes the TemplateStyleSet resource: ten typed child accessors at keys 11 to 20, three
 * nested config types, and a required templateColorContext state. Reads go by integer key through
 * the inherited resource-object store, and getKeyName turns those keys back into names.
 * createResourceObject maps three tokens to new nested config instances, and createNewInstance
 * makes blank copies through reflection. checkStates tests this class's own state requirement
 * before the parent's, and readStateMapData, applyStates and hasStates mark the type as carrying a
 * state map.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateStyleSetType extends
		com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType implements
		N4HasTemplateColorContextTrait {

	/**
	 * Reads slot 11 with a literal that must stay equal to KEY_Divider below; the cast throws
	 * ClassCastException if the slot holds any other type.
	 */
	public N4DividerConfig get_Divider() {
		return (N4DividerConfig) getResourceObject(11);
	}

	public final static int KEY_Divider = 11;

	public N4ActionConfig get_Action() {
		return (N4ActionConfig) getResourceObject(12);
	}

	public final static int KEY_Action = 12;

	public N4SubTemplateConfig get_SubTemplate() {
		return (N4SubTemplateConfig) getResourceObject(13);
	}

	public final static int KEY_SubTemplate = 13;

	/**
	 * Slots 14 to 20 have no token case in this class's createResourceObject, so building their
	 * objects is left to the parent's factory.
	 */
	public N4TemplateObjectEnumerationCellType get_ObjectEnumerationCell() {
		return (N4TemplateObjectEnumerationCellType) getResourceObject(14);
	}

	public final static int KEY_ObjectEnumerationCell = 14;

	public N4TemplateImageListCellType get_ImageListCell() {
		return (N4TemplateImageListCellType) getResourceObject(15);
	}

	public final static int KEY_ImageListCell = 15;

	public N4TemplateComplexValueCellType get_ComplexValueCell() {
		return (N4TemplateComplexValueCellType) getResourceObject(16);
	}

	public final static int KEY_ComplexValueCell = 16;

	public N4TemplateRatingCellType get_RatingCell() {
		return (N4TemplateRatingCellType) getResourceObject(17);
	}

	public final static int KEY_RatingCell = 17;

	public N4TemplateChartCellType get_ChartCell() {
		return (N4TemplateChartCellType) getResourceObject(18);
	}

	public final static int KEY_ChartCell = 18;

	public N4TemplateRibbonCellType get_RibbonCell() {
		return (N4TemplateRibbonCellType) getResourceObject(19);
	}

	public final static int KEY_RibbonCell = 19;

	public N4TemplateBadgeCellType get_BadgeCell() {
		return (N4TemplateBadgeCellType) getResourceObject(20);
	}

	public final static int KEY_BadgeCell = 20;

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// The mask literal is checked for this class before super.checkStates runs, so a missing
		// templateColorContext is reported ahead of any parent requirement.
		checkRequiredState("templateColorContext", states, 4160749568L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		readStateMap(in);
	}

	@Override
	public N4TemplateStyleSetType applyStates(N4States states) throws N4ResourceStateException {
		// Narrows the return type for callers; the cast holds only if super.applyStates returns an
		// instance of this class or a subclass.
		return (N4TemplateStyleSetType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Uses the runtime class's public no-arg constructor, so a subclass gets a copy of its
			// own type. Any reflection failure is wrapped in N4ResourceException, which must be
			// unchecked because this method declares no throws.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public java.lang.String getKeyName(int key) {
		switch (key) {
		case KEY_Divider:
			return "Divider";
		case KEY_Action:
			return "Action";
		case KEY_SubTemplate:
			return "SubTemplate";
		case KEY_ObjectEnumerationCell:
			return "ObjectEnumerationCell";
		case KEY_ImageListCell:
			return "ImageListCell";
		case KEY_ComplexValueCell:
			return "ComplexValueCell";
		case KEY_RatingCell:
			return "RatingCell";
		case KEY_ChartCell:
			return "ChartCell";
		case KEY_RibbonCell:
			return "RibbonCell";
		case KEY_BadgeCell:
			return "BadgeCell";
		}
		// Keys not listed here, including any below 11, are named by the parent.
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int token) {
		switch (token) {
		// Only these three tokens create the nested config types; every other token falls through
		// to the parent.
		case 0x2ad:
			return new N4DividerConfig();
		case 0x2ae:
			return new N4ActionConfig();
		case 0x2af:
			return new N4SubTemplateConfig();
		}
		return super.createResourceObject(token);
	}

	@Override
	public java.lang.String getUIDLName() {
		return "TemplateStyleSet";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * Holds a line style at key 0 and an int at key 1, and declares two required two-value state
	 * groups, orientation and strength.
	 */
	public static final class N4DividerConfig extends com.n4.framework.uidl.N4UIDLResourceElement {

		public N4Line get_lineStyle() {
			return (N4Line) get(0);
		}

		public final static int KEY_lineStyle = 0;

		public int get_overflowIntoPaddingOrSpacing() {
			return getInt(1);
		}

		public final static int KEY_overflowIntoPaddingOrSpacing = 1;

		/**
		 * Equals horizontal | vertical (2^40 + 2^41), so masking a state word with it isolates the
		 * orientation bits.
		 */
		public final static long STATE_orientation_MASK = 3298534883328L;

		public final static long STATE_orientation_horizontal = 1099511627776L;

		public final static long STATE_orientation_vertical = 2199023255552L;

		/**
		 * Equals normal | strong (2^42 + 2^43); it shares no bits with the orientation mask, so
		 * both groups fit in one long.
		 */
		public final static long STATE_strength_MASK = 13194139533312L;

		public final static long STATE_strength_normal = 4398046511104L;

		public final static long STATE_strength_strong = 8796093022208L;

		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			// These literals repeat STATE_orientation_MASK and STATE_strength_MASK, so a change to
			// either constant must be made here too.
			checkRequiredState("orientation", states, 3298534883328L);
			checkRequiredState("strength", states, 13194139533312L);
			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		@Override
		public N4DividerConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4DividerConfig) super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getKeyName(int key) {
			switch (key) {
			case KEY_lineStyle:
				return "lineStyle";
			case KEY_overflowIntoPaddingOrSpacing:
				return "overflowIntoPaddingOrSpacing";
			}
			return super.getKeyName(key);
		}

		@Override
		public java.lang.String getUIDLName() {
			return "Divider";
		}

		@Override
		public boolean hasStates() {
			return true;
		}
	}

	/**
	 * Adds only its own UIDL name and factory to the parent type; all keys come from
	 * N4TemplateActionCellStyleType.
	 */
	public static final class N4ActionConfig extends
			com.n4.framework.uidl.generated.N4TemplateActionCellStyleType {
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getUIDLName() {
			return "Action";
		}
	}

	public static final class N4SubTemplateConfig extends
			com.n4.framework.uidl.generated.N4TemplateDecorationType {
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getUIDLName() {
			return "SubTemplate";
		}
	}
}

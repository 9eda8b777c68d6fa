package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

// THIS FILE IS GENERATED - DO NOT MODIFY.

/*
 * an N4 resource language element
 */
public class N4DeviceContextConfig extends N4UIDLResourceElement
{
	/**
	 * Keys are dense indices 0 to 23 in declaration order. Each one needs its own getter and a
	 * case in getKeyName. Giving two keys the same number would make two getters read the same
	 * slot, and getKeyName would stop compiling with a duplicate case label.
	 */
	public static final int KEY_allowedRootViewsInWindow = 0;		// allowed views in a window

	public static final int KEY_allowedRootViewsInPopup = 1;		// allowed views in a popup

	public static final int KEY_allowedRootViewsInPopover = 2;		// allowed views in a popover

	public static final int KEY_allowedRootViewsInSheet = 3;		// allowed views in a sheet without height support

	public static final int KEY_screenWidth = 4;		// default screen width

	public static final int KEY_screenHeight = 5;		// default screen height

	public static final int KEY_screenOrientation = 6;		// default screen orientation

	public static final int KEY_screenPixelDensity = 7;		// screen pixel density in DPI (dots per inch)

	public static final int KEY_relativeScreenSize = 8;		// device class

	public static final int KEY_desktopAlwaysExpanded = 9;		// True if desktop shall be always expanded

	public static final int KEY_minTouchAreaWidth = 10;		// minimum touch area width, if exceeding the widget size all events shall be intercepted

	public static final int KEY_minTouchAreaHeight = 11;		// minimum touch area height, if exceeding the widget size all events shall be intercepted

	public static final int KEY_windowPaddingThreshold = 12;		// padding for windows is only applied when exceeding this threshold, otherwise they open full screen.

	public static final int KEY_maxFooterContainerHeight = 13;		// maximum height of container footer, in device pixels

	public static final int KEY_maxFooterContainerHeightWithToolBox = 14;		// maximum footer height in devicepixels when using the script tool box

	public static final int KEY_maxHeaderContainerHeight = 15;		// maximum height of container header

	public static final int KEY_overlaySafetyDistance = 16;		// if a overlay is larger than the device size minus its positioned coordinates and minus the safety distance then it should go full screen and set the according scrolling behavior

	public static final int KEY_fieldLabels = 17;		// Layout and positioning of fieldLabels

	public static final int KEY_IconSizes = 18;		// Generates the value for the size parameter of the icon attribute.

	public static final int KEY_IconSizeForFontSizeMapping = 19;		// Maps font size and icon size, used when size="relative".

	public static final int KEY_ThumbnailSizes = 20;		// Generates the value for the size parameter of the thumbnail attribute.

	public static final int KEY_FallbackSizeForImageSize = 21;		// Fallback size value when no asset sizes are defined (e.g. when using an built-in image icon).

	public static final int KEY_Scrolling = 22;		// Defines the color and size scroll glow and line animation.

	public static final int KEY_ContentSizes = 23;		// Maps the logical content size categories to a size range.

	/**
	 * The window and sheet lists are read as string arrays, while popup and popover are read as
	 * resource objects. Changing the kind of one key leaves the other three as they are.
	 */
	public String[] get_allowedRootViewsInWindow()
	{
		return(getStringArray(KEY_allowedRootViewsInWindow));		// allowed views in a window
	}

	/**
	 * The cast throws ClassCastException if the object stored under this key has another type.
	 * This type is not built in createResourceObject here.
	 */
	public N4allowedRootViewsInPopup get_allowedRootViewsInPopup()
	{
		return((N4allowedRootViewsInPopup) getResourceObject(KEY_allowedRootViewsInPopup));		// allowed views in a popup
	}

	public N4allowedRootViewsInPopover get_allowedRootViewsInPopover()
	{
		return((N4allowedRootViewsInPopover) getResourceObject(KEY_allowedRootViewsInPopover));		// allowed views in a popover
	}

	public String[] get_allowedRootViewsInSheet()
	{
		return(getStringArray(KEY_allowedRootViewsInSheet));		// allowed views in a sheet without height support
	}

	/**
	 * This is read as a primitive int, so callers get a number and never null. The same holds for
	 * the other int getters in this class.
	 */
	public int get_screenWidth()
	{
		return(getInt(KEY_screenWidth));		// default screen width
	}

	public int get_screenHeight()
	{
		return(getInt(KEY_screenHeight));		// default screen height
	}

	public int get_screenOrientation()
	{
		return(getInt(KEY_screenOrientation));		// default screen orientation
	}

	public int get_screenPixelDensity()
	{
		return(getInt(KEY_screenPixelDensity));		// screen pixel density in DPI (dots per inch)
	}

	public int get_relativeScreenSize()
	{
		return(getInt(KEY_relativeScreenSize));		// device class
	}

	public boolean get_desktopAlwaysExpanded()
	{
		// This is read as a primitive boolean, so callers get true or false and never null.
		return(getBoolean(KEY_desktopAlwaysExpanded));		// True if desktop shall be always expanded
	}

	public int get_minTouchAreaWidth()
	{
		return(getInt(KEY_minTouchAreaWidth));		// minimum touch area width, if exceeding the widget size all events shall be intercepted
	}

	public int get_minTouchAreaHeight()
	{
		return(getInt(KEY_minTouchAreaHeight));		// minimum touch area height, if exceeding the widget size all events shall be intercepted
	}

	public int get_windowPaddingThreshold()
	{
		return(getInt(KEY_windowPaddingThreshold));		// padding for windows is only applied when exceeding this threshold, otherwise they open full screen.
	}

	public int get_maxFooterContainerHeight()
	{
		return(getInt(KEY_maxFooterContainerHeight));		// maximum height of container footer, in device pixels
	}

	public int get_maxFooterContainerHeightWithToolBox()
	{
		return(getInt(KEY_maxFooterContainerHeightWithToolBox));		// maximum footer height in devicepixels when using the script tool box
	}

	public int get_maxHeaderContainerHeight()
	{
		return(getInt(KEY_maxHeaderContainerHeight));		// maximum height of container header
	}

	/**
	 * As with the popup and popover lists, this type is not built in createResourceObject here.
	 * The cast throws ClassCastException if another type sits under key 16.
	 */
	public N4safetyDistance get_overlaySafetyDistance()
	{
		return((N4safetyDistance) getResourceObject(KEY_overlaySafetyDistance));		// if a overlay is larger than the device size minus its positioned coordinates and minus the safety distance then it should go full screen and set the according scrolling behavior
	}

	/**
	 * This type is not among the tags handled in createResourceObject. It comes from the base
	 * class or from elsewhere.
	 */
	public N4fieldLabelLayout get_fieldLabels()
	{
		return((N4fieldLabelLayout) getResourceObject(KEY_fieldLabels));		// Layout and positioning of fieldLabels
	}

	/**
	 * The names of the entries inside come from N4IconSizesConfig.getKeyName, and its element name
	 * equals this key's name, "IconSizes".
	 */
	public N4IconSizesConfig get_IconSizes()
	{
		return((N4IconSizesConfig) getResourceObject(KEY_IconSizes));		// Generates the value for the size parameter of the icon attribute.
	}

	public N4IconSizeForFontSizeMappingConfig get_IconSizeForFontSizeMapping()
	{
		return((N4IconSizeForFontSizeMappingConfig) getResourceObject(KEY_IconSizeForFontSizeMapping));		// Maps font size and icon size, used when size="relative".
	}

	public N4ThumbnailSizesConfig get_ThumbnailSizes()
	{
		return((N4ThumbnailSizesConfig) getResourceObject(KEY_ThumbnailSizes));		// Generates the value for the size parameter of the thumbnail attribute.
	}

	public N4FallbackSizeForImageSizeConfig get_FallbackSizeForImageSize()
	{
		return((N4FallbackSizeForImageSizeConfig) getResourceObject(KEY_FallbackSizeForImageSize));		// Fallback size value when no asset sizes are defined (e.g. when using an built-in image icon).
	}

	public N4ScrollingConfig get_Scrolling()
	{
		return((N4ScrollingConfig) getResourceObject(KEY_Scrolling));		// Defines the color and size scroll glow and line animation.
	}

	public N4ContentSizesConfig get_ContentSizes()
	{
		return((N4ContentSizesConfig) getResourceObject(KEY_ContentSizes));		// Maps the logical content size categories to a size range.
	}

	/**
	 * Builds an empty object of the runtime class through its public no-argument constructor, so a
	 * subclass copies as its own type rather than as this class. A subclass without such a
	 * constructor makes getConstructor() fail, and the failure surfaces as N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// This cast always succeeds. createResourceObject returns the nested
			// N4UIDLResourceElement subclasses as N4ResourceObjectBase without a cast, so every
			// N4UIDLResourceElement is an N4ResourceObjectBase.
			return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
		}
		catch(Exception ex)
		{
			// This catches every Exception from the lookup and the call, including one thrown
			// inside the constructor, which reflection wraps in InvocationTargetException. Errors
			// are not caught. The method declares no checked exceptions, so N4ResourceException
			// must be unchecked.
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		// Every case uses the constant rather than the literal number, so a renumbered key keeps
		// its name. Any index outside 0 to 23 is not named here.
		switch(key)
		{
			case KEY_allowedRootViewsInWindow:
				return("allowedRootViewsInWindow");
			case KEY_allowedRootViewsInPopup:
				return("allowedRootViewsInPopup");
			case KEY_allowedRootViewsInPopover:
				return("allowedRootViewsInPopover");
			case KEY_allowedRootViewsInSheet:
				return("allowedRootViewsInSheet");
			case KEY_screenWidth:
				return("screenWidth");
			case KEY_screenHeight:
				return("screenHeight");
			case KEY_screenOrientation:
				return("screenOrientation");
			case KEY_screenPixelDensity:
				return("screenPixelDensity");
			case KEY_relativeScreenSize:
				return("relativeScreenSize");
			case KEY_desktopAlwaysExpanded:
				return("desktopAlwaysExpanded");
			case KEY_minTouchAreaWidth:
				return("minTouchAreaWidth");
			case KEY_minTouchAreaHeight:
				return("minTouchAreaHeight");
			case KEY_windowPaddingThreshold:
				return("windowPaddingThreshold");
			case KEY_maxFooterContainerHeight:
				return("maxFooterContainerHeight");
			case KEY_maxFooterContainerHeightWithToolBox:
				return("maxFooterContainerHeightWithToolBox");
			case KEY_maxHeaderContainerHeight:
				return("maxHeaderContainerHeight");
			case KEY_overlaySafetyDistance:
				return("overlaySafetyDistance");
			case KEY_fieldLabels:
				return("fieldLabels");
			case KEY_IconSizes:
				return("IconSizes");
			case KEY_IconSizeForFontSizeMapping:
				return("IconSizeForFontSizeMapping");
			case KEY_ThumbnailSizes:
				return("ThumbnailSizes");
			case KEY_FallbackSizeForImageSize:
				return("FallbackSizeForImageSize");
			case KEY_Scrolling:
				return("Scrolling");
			case KEY_ContentSizes:
				return("ContentSizes");
		}

		// This is reached for negative indices and for 24 and up. What comes back for them is
		// decided by the base class.
		return(super.getKeyName(key));
	}

	/*
	 * creates the nested config elements by their resource tag
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int tag)
	{
		switch(tag)
		{
			// Only the six nested classes declared in this file are built here. Their order
			// follows keys 18 to 23, so tag 1271 builds the type returned by get_IconSizes and
			// 1276 the one returned by get_ContentSizes. A new nested class needs a case here as
			// well as its key, getter and name.
			case 1271:
				return(new N4IconSizesConfig());
			case 1272:
				return(new N4IconSizeForFontSizeMappingConfig());
			case 1273:
				return(new N4ThumbnailSizesConfig());
			case 1274:
				return(new N4FallbackSizeForImageSizeConfig());
			case 1275:
				return(new N4ScrollingConfig());
			case 1276:
				return(new N4ContentSizesConfig());
		}

		// Every tag other than 1271 to 1276 is handed to the base class unchanged, including zero
		// and negative values. That covers the types read through the popup, popover,
		// safety-distance and field-label getters, which are not built in this switch.
		return(super.createResourceObject(tag));
	}

	@Override
	public String getUIDLName()
	{
		// The element name is "DeviceContext", not the class name. Renaming the class does not
		// change what this reports.
		return("DeviceContext");
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4ContentSizesConfig extends N4UIDLResourceElement
	{
		/**
		 * Indices run from the smallest category to the largest: XXXS is 0, M is 4 and XXXL is 8.
		 * All nine getters return the same range type.
		 */
		public static final int KEY_XXXS = 0;		// Extra, Extra, Extra Small

		public static final int KEY_XXS = 1;		// Extra Extra Small

		public static final int KEY_XS = 2;		// Extra Small

		public static final int KEY_S = 3;		// Small

		public static final int KEY_M = 4;		// Medium

		public static final int KEY_L = 5;		// Large

		public static final int KEY_XL = 6;		// Extra Large

		public static final int KEY_XXL = 7;		// Extra, Extra Large

		public static final int KEY_XXXL = 8;		// Extra, Extra, Extra, Large

		public N4ContentSizeRangeType get_XXXS()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XXXS));		// Extra, Extra, Extra Small
		}

		public N4ContentSizeRangeType get_XXS()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XXS));		// Extra Extra Small
		}

		public N4ContentSizeRangeType get_XS()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XS));		// Extra Small
		}

		public N4ContentSizeRangeType get_S()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_S));		// Small
		}

		public N4ContentSizeRangeType get_M()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_M));		// Medium
		}

		public N4ContentSizeRangeType get_L()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_L));		// Large
		}

		public N4ContentSizeRangeType get_XL()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XL));		// Extra Large
		}

		public N4ContentSizeRangeType get_XXL()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XXL));		// Extra, Extra Large
		}

		public N4ContentSizeRangeType get_XXXL()
		{
			return((N4ContentSizeRangeType) getResourceObject(KEY_XXXL));		// Extra, Extra, Extra, Large
		}

		/**
		 * This works only because the nested classes are static. Their implicit constructors are
		 * then public, like the class, and take no enclosing instance, so getConstructor() finds
		 * them. Made non-static, the constructor would need the outer object, the lookup would
		 * fail and this would throw N4ResourceException.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// Indices 0 to 8 are named here. Any other index goes to the base class.
			switch(key)
			{
				case KEY_XXXS:
					return("XXXS");
				case KEY_XXS:
					return("XXS");
				case KEY_XS:
					return("XS");
				case KEY_S:
					return("S");
				case KEY_M:
					return("M");
				case KEY_L:
					return("L");
				case KEY_XL:
					return("XL");
				case KEY_XXL:
					return("XXL");
				case KEY_XXXL:
					return("XXXL");
			}

			return(super.getKeyName(key));
		}

		/**
		 * This equals the outer key name for KEY_ContentSizes. The same holds for every nested
		 * class here, so renaming one of them means changing both strings.
		 */
		@Override
		public String getUIDLName()
		{
			return("ContentSizes");
		}
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4ScrollingConfig extends N4UIDLResourceElement
	{
		/**
		 * Indices 0 to 3. scrollLineStyle is the only entry in this file read with get rather than
		 * getResourceObject or a typed getter.
		 */
		public static final int KEY_scrollGlowSize = 0;		// The desired size of the scroll glow, in device pixels.

		public static final int KEY_scrollLineStyle = 1;		// A LineStyle with type used for the size of the line and the color

		public static final int KEY_thresholdDistance = 2;		// Scrolling after this offset is threshold_distance triggers glow animation if absent or zero.

		public static final int KEY_headerFooterTransparency = 3;		// Defines how the header and footer transparency behaves while scrolling. If absent, header and footer are always opaque.

		public int get_scrollGlowSize()
		{
			return(getInt(KEY_scrollGlowSize));		// The desired size of the scroll glow, in device pixels.
		}

		public N4Line get_scrollLineStyle()
		{
			// Unlike the nested objects elsewhere in this file, this is read with the plain get.
			// The cast throws ClassCastException if anything other than an N4Line is stored under
			// this key.
			return((N4Line) get(KEY_scrollLineStyle));		// A LineStyle with type used for the size of the line and the color
		}

		public int get_thresholdDistance()
		{
			return(getInt(KEY_thresholdDistance));		// Scrolling after this offset is threshold_distance triggers glow animation if absent or zero.
		}

		public int get_headerFooterTransparency()
		{
			return(getInt(KEY_headerFooterTransparency));		// Defines how the header and footer transparency behaves while scrolling. If absent, header and footer are always opaque.
		}

		/**
		 * This makes the same reflective copy as the outer class. It depends on this class staying
		 * static and keeping a public no-argument constructor.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// Only indices 0 to 3 are named here. Everything else goes to the base class.
			switch(key)
			{
				case KEY_scrollGlowSize:
					return("scrollGlowSize");
				case KEY_scrollLineStyle:
					return("scrollLineStyle");
				case KEY_thresholdDistance:
					return("thresholdDistance");
				case KEY_headerFooterTransparency:
					return("headerFooterTransparency");
			}

			return(super.getKeyName(key));
		}

		@Override
		public String getUIDLName()
		{
			return("Scrolling");
		}
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4FallbackSizeForImageSizeConfig extends N4UIDLResourceElement
	{
		/**
		 * This is the only key of this element, index 0. It shares its type with the regular and
		 * large font mappings.
		 */
		public static final int KEY_generic = 0;		// Generic / default

		public N4iconSizeForPixelSizeMapping get_generic()
		{
			return((N4iconSizeForPixelSizeMapping) getResourceObject(KEY_generic));		// Generic / default
		}

		/**
		 * This makes the same reflective copy as the outer class. It depends on this class staying
		 * static and keeping a public no-argument constructor.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// Only index 0 is named here. Any other index goes to the base class.
			switch(key)
			{
				case KEY_generic:
					return("generic");
			}

			return(super.getKeyName(key));
		}

		@Override
		public String getUIDLName()
		{
			return("FallbackSizeForImageSize");
		}
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4ThumbnailSizesConfig extends N4UIDLResourceElement
	{
		/**
		 * A key cannot be computed from the size. thb12 is 0 and thb16 is 1, then sizes step by 2
		 * up to thb32 at 9, then by 4 from thb36 at 10 to thb120 at 31. A size such as thb14 or
		 * thb34 has no key.
		 */
		public static final int KEY_thb12 = 0;		// asset size definition for size="thb12"

		public static final int KEY_thb16 = 1;		// asset size definition for size="thb16"

		public static final int KEY_thb18 = 2;		// asset size definition for size="thb18"

		public static final int KEY_thb20 = 3;		// asset size definition for size="thb20"

		public static final int KEY_thb22 = 4;		// asset size definition for size="thb22"

		public static final int KEY_thb24 = 5;		// asset size definition for size="thb24"

		public static final int KEY_thb26 = 6;		// asset size definition for size="thb26"

		public static final int KEY_thb28 = 7;		// asset size definition for size="thb28"

		public static final int KEY_thb30 = 8;		// asset size definition for size="thb30"

		public static final int KEY_thb32 = 9;		// asset size definition for size="thb32"

		public static final int KEY_thb36 = 10;		// asset size definition for size="thb36"

		public static final int KEY_thb40 = 11;		// asset size definition for size="thb40"

		public static final int KEY_thb44 = 12;		// asset size definition for size="thb44"

		public static final int KEY_thb48 = 13;		// asset size definition for size="thb48"

		public static final int KEY_thb52 = 14;		// asset size definition for size="thb52"

		public static final int KEY_thb56 = 15;		// asset size definition for size="thb56"

		public static final int KEY_thb60 = 16;		// asset size definition for size="thb60"

		public static final int KEY_thb64 = 17;		// asset size definition for size="thb64"

		public static final int KEY_thb68 = 18;		// asset size definition for size="thb68"

		public static final int KEY_thb72 = 19;		// asset size definition for size="thb72"

		public static final int KEY_thb76 = 20;		// asset size definition for size="thb76"

		public static final int KEY_thb80 = 21;		// asset size definition for size="thb80"

		public static final int KEY_thb84 = 22;		// asset size definition for size="thb84"

		public static final int KEY_thb88 = 23;		// asset size definition for size="thb88"

		public static final int KEY_thb92 = 24;		// asset size definition for size="thb92"

		public static final int KEY_thb96 = 25;		// asset size definition for size="thb96"

		public static final int KEY_thb100 = 26;		// asset size definition for size="thb100"

		public static final int KEY_thb104 = 27;		// asset size definition for size="thb104"

		public static final int KEY_thb108 = 28;		// asset size definition for size="thb108"

		public static final int KEY_thb112 = 29;		// asset size definition for size="thb112"

		public static final int KEY_thb116 = 30;		// asset size definition for size="thb116"

		public static final int KEY_thb120 = 31;		// asset size definition for size="thb120"

		public N4assetSizeDefinition get_thb12()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb12));		// asset size definition for size="thb12"
		}

		public N4assetSizeDefinition get_thb16()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb16));		// asset size definition for size="thb16"
		}

		public N4assetSizeDefinition get_thb18()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb18));		// asset size definition for size="thb18"
		}

		public N4assetSizeDefinition get_thb20()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb20));		// asset size definition for size="thb20"
		}

		public N4assetSizeDefinition get_thb22()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb22));		// asset size definition for size="thb22"
		}

		public N4assetSizeDefinition get_thb24()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb24));		// asset size definition for size="thb24"
		}

		public N4assetSizeDefinition get_thb26()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb26));		// asset size definition for size="thb26"
		}

		public N4assetSizeDefinition get_thb28()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb28));		// asset size definition for size="thb28"
		}

		public N4assetSizeDefinition get_thb30()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb30));		// asset size definition for size="thb30"
		}

		public N4assetSizeDefinition get_thb32()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb32));		// asset size definition for size="thb32"
		}

		public N4assetSizeDefinition get_thb36()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb36));		// asset size definition for size="thb36"
		}

		public N4assetSizeDefinition get_thb40()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb40));		// asset size definition for size="thb40"
		}

		public N4assetSizeDefinition get_thb44()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb44));		// asset size definition for size="thb44"
		}

		public N4assetSizeDefinition get_thb48()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb48));		// asset size definition for size="thb48"
		}

		public N4assetSizeDefinition get_thb52()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb52));		// asset size definition for size="thb52"
		}

		public N4assetSizeDefinition get_thb56()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb56));		// asset size definition for size="thb56"
		}

		public N4assetSizeDefinition get_thb60()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb60));		// asset size definition for size="thb60"
		}

		public N4assetSizeDefinition get_thb64()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb64));		// asset size definition for size="thb64"
		}

		public N4assetSizeDefinition get_thb68()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb68));		// asset size definition for size="thb68"
		}

		public N4assetSizeDefinition get_thb72()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb72));		// asset size definition for size="thb72"
		}

		public N4assetSizeDefinition get_thb76()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb76));		// asset size definition for size="thb76"
		}

		public N4assetSizeDefinition get_thb80()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb80));		// asset size definition for size="thb80"
		}

		public N4assetSizeDefinition get_thb84()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb84));		// asset size definition for size="thb84"
		}

		public N4assetSizeDefinition get_thb88()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb88));		// asset size definition for size="thb88"
		}

		public N4assetSizeDefinition get_thb92()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb92));		// asset size definition for size="thb92"
		}

		public N4assetSizeDefinition get_thb96()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb96));		// asset size definition for size="thb96"
		}

		public N4assetSizeDefinition get_thb100()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb100));		// asset size definition for size="thb100"
		}

		public N4assetSizeDefinition get_thb104()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb104));		// asset size definition for size="thb104"
		}

		public N4assetSizeDefinition get_thb108()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb108));		// asset size definition for size="thb108"
		}

		public N4assetSizeDefinition get_thb112()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb112));		// asset size definition for size="thb112"
		}

		public N4assetSizeDefinition get_thb116()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb116));		// asset size definition for size="thb116"
		}

		public N4assetSizeDefinition get_thb120()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_thb120));		// asset size definition for size="thb120"
		}

		/**
		 * This makes the same reflective copy as the outer class. It depends on this class staying
		 * static and keeping a public no-argument constructor.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// This covers indices 0 to 31, matching the 32 thumbnail keys. Any other index goes to
			// the base class.
			switch(key)
			{
				case KEY_thb12:
					return("thb12");
				case KEY_thb16:
					return("thb16");
				case KEY_thb18:
					return("thb18");
				case KEY_thb20:
					return("thb20");
				case KEY_thb22:
					return("thb22");
				case KEY_thb24:
					return("thb24");
				case KEY_thb26:
					return("thb26");
				case KEY_thb28:
					return("thb28");
				case KEY_thb30:
					return("thb30");
				case KEY_thb32:
					return("thb32");
				case KEY_thb36:
					return("thb36");
				case KEY_thb40:
					return("thb40");
				case KEY_thb44:
					return("thb44");
				case KEY_thb48:
					return("thb48");
				case KEY_thb52:
					return("thb52");
				case KEY_thb56:
					return("thb56");
				case KEY_thb60:
					return("thb60");
				case KEY_thb64:
					return("thb64");
				case KEY_thb68:
					return("thb68");
				case KEY_thb72:
					return("thb72");
				case KEY_thb76:
					return("thb76");
				case KEY_thb80:
					return("thb80");
				case KEY_thb84:
					return("thb84");
				case KEY_thb88:
					return("thb88");
				case KEY_thb92:
					return("thb92");
				case KEY_thb96:
					return("thb96");
				case KEY_thb100:
					return("thb100");
				case KEY_thb104:
					return("thb104");
				case KEY_thb108:
					return("thb108");
				case KEY_thb112:
					return("thb112");
				case KEY_thb116:
					return("thb116");
				case KEY_thb120:
					return("thb120");
			}

			return(super.getKeyName(key));
		}

		@Override
		public String getUIDLName()
		{
			return("ThumbnailSizes");
		}
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4IconSizeForFontSizeMappingConfig extends N4UIDLResourceElement
	{
		/**
		 * Both keys use the same mapping type as the generic fallback size. Only the key tells
		 * regular and large fonts apart.
		 */
		public static final int KEY_regular = 0;		// defines the mapping of fontsize to size for the regular fonts

		public static final int KEY_large = 1;		// defines the mapping of fontsize to size for the large mid size fonts

		public N4iconSizeForPixelSizeMapping get_regular()
		{
			return((N4iconSizeForPixelSizeMapping) getResourceObject(KEY_regular));		// defines the mapping of fontsize to size for the regular fonts
		}

		public N4iconSizeForPixelSizeMapping get_large()
		{
			return((N4iconSizeForPixelSizeMapping) getResourceObject(KEY_large));		// defines the mapping of fontsize to size for the large mid size fonts
		}

		/**
		 * This makes the same reflective copy as the outer class. It depends on this class staying
		 * static and keeping a public no-argument constructor.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// Only indices 0 and 1 are named here. Any other index goes to the base class.
			switch(key)
			{
				case KEY_regular:
					return("regular");
				case KEY_large:
					return("large");
			}

			return(super.getKeyName(key));
		}

		@Override
		public String getUIDLName()
		{
			return("IconSizeForFontSizeMapping");
		}
	}

	/*
	 * an N4 resource language element
	 */
	public static final class N4IconSizesConfig extends N4UIDLResourceElement
	{
		/**
		 * The numbering matches ThumbnailSizes entry for entry, so icn36 and thb36 are both 10 and
		 * icn120 and thb120 are both 31. A size added to one list and not the other breaks that
		 * match.
		 */
		public static final int KEY_icn12 = 0;		// asset size definition for size="icn12"

		public static final int KEY_icn16 = 1;		// asset size definition for size="icn16"

		public static final int KEY_icn18 = 2;		// asset size definition for size="icn18"

		public static final int KEY_icn20 = 3;		// asset size definition for size="icn20"

		public static final int KEY_icn22 = 4;		// asset size definition for size="icn22"

		public static final int KEY_icn24 = 5;		// asset size definition for size="icn24"

		public static final int KEY_icn26 = 6;		// asset size definition for size="icn26"

		public static final int KEY_icn28 = 7;		// asset size definition for size="icn28"

		public static final int KEY_icn30 = 8;		// asset size definition for size="icn30"

		public static final int KEY_icn32 = 9;		// asset size definition for size="icn32"

		public static final int KEY_icn36 = 10;		// asset size definition for size="icn36"

		public static final int KEY_icn40 = 11;		// asset size definition for size="icn40"

		public static final int KEY_icn44 = 12;		// asset size definition for size="icn44"

		public static final int KEY_icn48 = 13;		// asset size definition for size="icn48"

		public static final int KEY_icn52 = 14;		// asset size definition for size="icn52"

		public static final int KEY_icn56 = 15;		// asset size definition for size="icn56"

		public static final int KEY_icn60 = 16;		// asset size definition for size="icn60"

		public static final int KEY_icn64 = 17;		// asset size definition for size="icn64"

		public static final int KEY_icn68 = 18;		// asset size definition for size="icn68"

		public static final int KEY_icn72 = 19;		// asset size definition for size="icn72"

		public static final int KEY_icn76 = 20;		// asset size definition for size="icn76"

		public static final int KEY_icn80 = 21;		// asset size definition for size="icn80"

		public static final int KEY_icn84 = 22;		// asset size definition for size="icn84"

		public static final int KEY_icn88 = 23;		// asset size definition for size="icn88"

		public static final int KEY_icn92 = 24;		// asset size definition for size="icn92"

		public static final int KEY_icn96 = 25;		// asset size definition for size="icn96"

		public static final int KEY_icn100 = 26;		// asset size definition for size="icn100"

		public static final int KEY_icn104 = 27;		// asset size definition for size="icn104"

		public static final int KEY_icn108 = 28;		// asset size definition for size="icn108"

		public static final int KEY_icn112 = 29;		// asset size definition for size="icn112"

		public static final int KEY_icn116 = 30;		// asset size definition for size="icn116"

		public static final int KEY_icn120 = 31;		// asset size definition for size="icn120"

		public N4assetSizeDefinition get_icn12()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn12));		// asset size definition for size="icn12"
		}

		public N4assetSizeDefinition get_icn16()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn16));		// asset size definition for size="icn16"
		}

		public N4assetSizeDefinition get_icn18()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn18));		// asset size definition for size="icn18"
		}

		public N4assetSizeDefinition get_icn20()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn20));		// asset size definition for size="icn20"
		}

		public N4assetSizeDefinition get_icn22()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn22));		// asset size definition for size="icn22"
		}

		public N4assetSizeDefinition get_icn24()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn24));		// asset size definition for size="icn24"
		}

		public N4assetSizeDefinition get_icn26()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn26));		// asset size definition for size="icn26"
		}

		public N4assetSizeDefinition get_icn28()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn28));		// asset size definition for size="icn28"
		}

		public N4assetSizeDefinition get_icn30()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn30));		// asset size definition for size="icn30"
		}

		public N4assetSizeDefinition get_icn32()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn32));		// asset size definition for size="icn32"
		}

		public N4assetSizeDefinition get_icn36()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn36));		// asset size definition for size="icn36"
		}

		public N4assetSizeDefinition get_icn40()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn40));		// asset size definition for size="icn40"
		}

		public N4assetSizeDefinition get_icn44()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn44));		// asset size definition for size="icn44"
		}

		public N4assetSizeDefinition get_icn48()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn48));		// asset size definition for size="icn48"
		}

		public N4assetSizeDefinition get_icn52()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn52));		// asset size definition for size="icn52"
		}

		public N4assetSizeDefinition get_icn56()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn56));		// asset size definition for size="icn56"
		}

		public N4assetSizeDefinition get_icn60()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn60));		// asset size definition for size="icn60"
		}

		public N4assetSizeDefinition get_icn64()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn64));		// asset size definition for size="icn64"
		}

		public N4assetSizeDefinition get_icn68()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn68));		// asset size definition for size="icn68"
		}

		public N4assetSizeDefinition get_icn72()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn72));		// asset size definition for size="icn72"
		}

		public N4assetSizeDefinition get_icn76()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn76));		// asset size definition for size="icn76"
		}

		public N4assetSizeDefinition get_icn80()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn80));		// asset size definition for size="icn80"
		}

		public N4assetSizeDefinition get_icn84()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn84));		// asset size definition for size="icn84"
		}

		public N4assetSizeDefinition get_icn88()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn88));		// asset size definition for size="icn88"
		}

		public N4assetSizeDefinition get_icn92()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn92));		// asset size definition for size="icn92"
		}

		public N4assetSizeDefinition get_icn96()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn96));		// asset size definition for size="icn96"
		}

		public N4assetSizeDefinition get_icn100()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn100));		// asset size definition for size="icn100"
		}

		public N4assetSizeDefinition get_icn104()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn104));		// asset size definition for size="icn104"
		}

		public N4assetSizeDefinition get_icn108()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn108));		// asset size definition for size="icn108"
		}

		public N4assetSizeDefinition get_icn112()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn112));		// asset size definition for size="icn112"
		}

		public N4assetSizeDefinition get_icn116()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn116));		// asset size definition for size="icn116"
		}

		public N4assetSizeDefinition get_icn120()
		{
			return((N4assetSizeDefinition) getResourceObject(KEY_icn120));		// asset size definition for size="icn120"
		}

		/**
		 * This makes the same reflective copy as the outer class. It depends on this class staying
		 * static and keeping a public no-argument constructor.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return((N4ResourceObjectBase) getClass().getConstructor().newInstance());
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			// This covers indices 0 to 31, matching the 32 icon keys. Any other index goes to the
			// base class.
			switch(key)
			{
				case KEY_icn12:
					return("icn12");
				case KEY_icn16:
					return("icn16");
				case KEY_icn18:
					return("icn18");
				case KEY_icn20:
					return("icn20");
				case KEY_icn22:
					return("icn22");
				case KEY_icn24:
					return("icn24");
				case KEY_icn26:
					return("icn26");
				case KEY_icn28:
					return("icn28");
				case KEY_icn30:
					return("icn30");
				case KEY_icn32:
					return("icn32");
				case KEY_icn36:
					return("icn36");
				case KEY_icn40:
					return("icn40");
				case KEY_icn44:
					return("icn44");
				case KEY_icn48:
					return("icn48");
				case KEY_icn52:
					return("icn52");
				case KEY_icn56:
					return("icn56");
				case KEY_icn60:
					return("icn60");
				case KEY_icn64:
					return("icn64");
				case KEY_icn68:
					return("icn68");
				case KEY_icn72:
					return("icn72");
				case KEY_icn76:
					return("icn76");
				case KEY_icn80:
					return("icn80");
				case KEY_icn84:
					return("icn84");
				case KEY_icn88:
					return("icn88");
				case KEY_icn92:
					return("icn92");
				case KEY_icn96:
					return("icn96");
				case KEY_icn100:
					return("icn100");
				case KEY_icn104:
					return("icn104");
				case KEY_icn108:
					return("icn108");
				case KEY_icn112:
					return("icn112");
				case KEY_icn116:
					return("icn116");
				case KEY_icn120:
					return("icn120");
			}

			return(super.getKeyName(key));
		}

		@Override
		public String getUIDLName()
		{
			return("IconSizes");
		}
	}
}

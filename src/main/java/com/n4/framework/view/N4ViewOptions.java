/*
 * Holds the view-wide settings that are derived from a root configuration: the density-based
 * resolution factor, the screen scale factors, debug and input flags, and configs that are loaded
 * lazily on first request (content sizes, field components, colours, gradients, shadows). init
 * must run first, because content-size lookups, setScreenScale and the device-context getters all
 * read what it stores. A width and height are turned into a content size in three steps: a range
 * table gives an enum, the enum gives a name, and the name gives a resource that is loaded once
 * and cached. The template separator getters need at least one content size to have been loaded
 * first.
 */
package com.n4.framework.view;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.N4ColorList;
import com.n4.framework.uidl.N4GradientConfig;
import com.n4.framework.uidl.N4ResourceManager;
import com.n4.framework.uidl.N4ShadowConfig;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4ContentSizeRangeType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4DynamicComponentContainerType;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType;
import com.n4.framework.uidl.generated.N4InputFieldComponentsConfig;
import com.n4.framework.uidl.generated.N4OutputFieldComponentConfigurationType;
import com.n4.framework.uidl.generated.N4OutputFieldComponentsConfig;
import com.n4.framework.uidl.generated.N4OverlaysConfig;
import com.n4.framework.uidl.generated.N4PlatformConfig;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.BinaryReaderWriter;
import com.n4.framework.view.root.container.N4WindowView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class N4ViewOptions  {

  public static int SEARCH_DELEGATE_MIN_CHAR_COUNT = 3;
  public static final boolean SUPPORT_DEBUG_OUTPUT = true;

	private boolean m_debugPaint = false;
	private boolean m_debugVerbose = false;
	private boolean m_debugLog = true;
	private boolean m_handleUserEvents = true;
	/**
	 * Default density 3 matches the 1.0 resolution factor that init's table gives for density 3.
	 */
	private int m_screenDensity = 3;
	private float m_resolutionFactor = 1.0f;
	/**
	 * m_scale is applied by scale and unscale only while m_needScale is set; the per-axis factors
	 * are changed from 1 only by setScreenScaleExtended.
	 */
	private float m_scale = 1.0f, m_screenScaleX = 1.0f, m_screenScaleY = 1.0f; 
	private boolean m_needScale = false;
	/**
	 * Maps each supported content-size name to its loaded root. The value m_defaultRootConfig
	 * means supported but not yet read, and null means the read returned nothing. Keys that are
	 * not supported are absent.
	 */
	private HashMap<String, N4RootConfig> m_contentSizes = null;
	private N4InputFieldComponentsConfig m_inputFieldComponents = null;
	private N4OutputFieldComponentsConfig m_outputFieldComponents = null;
	/**
	 * Used only as an identity sentinel in m_contentSizes and never read as a configuration.
	 */
	private N4RootConfig m_defaultRootConfig = new N4RootConfig(); 
	/**
	 * The first content-size root that loads successfully; initTemplateSeparators reads its
	 * separator characters.
	 */
	private N4RootConfig m_defaultContentSize = null; 
	/**
	 * Appended to every per-platform resource name; stays -1 until init.
	 */
	private int m_platformSizeRef = -1;

	private boolean m_inputMethodHandlingEnabled = true;
        private N4DeviceContextConfig m_deviceContextConfig = null;
        private N4OverlaysConfig m_overlaysConfig = null;
	private N4DeviceContextConfig.N4ContentSizesConfig m_contentSizesConfig = null;

	private N4ColorList m_colorList = null;
	private N4GradientConfig m_gradientConfig = null;
	private N4ShadowConfig m_shadowConfig = null;
	
    private boolean m_overruleUnspecifiedWidthAsContent = false;
    private boolean m_overruleUnspecifiedHeightAsContent = false;
    
    /**
     * The separator characters stay spaces until initTemplateSeparators succeeds once.
     */
    private boolean m_templateSeparatorInitialized = false;
    private int m_templateSeparatorDotCharacter = ' ';
    private int m_templateSeparatorCrossCharacter = ' ';
    private int m_templateSeparatorRightArrowCharacter = ' ';

	public N4ViewOptions() {
	}

	/**
	 * Expects the root to carry Platform and DeviceContext sections. The map is sized at twice the
	 * number of names (5 names give capacity 10) so that filling it does not trigger a rehash.
	 */
	public void init(N4RootConfig p_rootConfig) throws IOException {
		N4PlatformConfig platform = p_rootConfig.get_Platform();
		String [] ss = platform.get_supportedContentSizes();
		int length = ss.length;
		m_deviceContextConfig = p_rootConfig.get_DeviceContext();
		m_overlaysConfig = p_rootConfig.get_Overlays();
		m_contentSizesConfig = m_deviceContextConfig.get_ContentSizes();
		m_contentSizes = new HashMap<String, N4RootConfig>(length << 1);
		m_platformSizeRef = platform.get_platformSizeRef();
		for (int i = 0; i < length; i++) {
			String s = ss[i];
			// Storing the sentinel for each name lets getContentSizeConfigRoot tell an unread
			// supported size apart from an unknown key, for which get returns null.
			m_contentSizes.put(s, m_defaultRootConfig);
		}

		// Densities 1 to 6 give factors from 0.5 to 2.0. Any other value is still stored as the
		// density, but the previous resolution factor is kept.
		int density = m_deviceContextConfig.get_screenPixelDensity();
		m_screenDensity = density;
		if (density == 1) {
			m_resolutionFactor = 0.5f;
		} else if (density == 2) {
			m_resolutionFactor = 0.75f;
		} else if (density == 3) {
			m_resolutionFactor = 1.0f;
		} else if (density == 4) {
			m_resolutionFactor = 1.25f;
		} else if (density == 5) {
			m_resolutionFactor = 1.50f;
		} else if (density == 6) {
			m_resolutionFactor = 2.0f;
		}

		// The optional values replace the field defaults (-1 and 60) only when the config reports
		// that they are present.
		if (m_deviceContextConfig.has(12)) {
			m_windowPaddingThreshold = m_deviceContextConfig.get_windowPaddingThreshold();
		}
		if (m_deviceContextConfig.has(10)) {
	        m_minTouchAreaWidth = m_deviceContextConfig.get_minTouchAreaWidth();
		}
		if (m_deviceContextConfig.has(11)) {
		    m_minTouchAreaHeight = m_deviceContextConfig.get_minTouchAreaHeight();
		}
	}

	public float getResolutionFactor() {
		return m_resolutionFactor;
	}

	/**
	 * Multiplies by the resolution factor and the current scale, then takes the ceiling in
	 * sixteenths. For example, 10 at factor 1.25 and scale 1 gives 12.5; 12.5 * 16 = 200, 200 + 15
	 * = 215, and 215 >> 4 = 13. A fraction below 1/16 is dropped, so 12.01 gives 12.
	 */
	public int scaleStandardPixelValue(int p_value) {
		float result = p_value * getResolutionFactor();
		result *= getScale();
		// round up to whole pixels in 1/16 steps
		return ((int) (float) ((int) (result * 16.0f) + 15)) >> 4;
	}

	/**
	 * Loads on demand. Key M with size reference 2 reads resource contentSizeM_2 and stores it in
	 * place of the sentinel. A read that returns null is stored as well, so it is not retried; an
	 * IOException propagates and leaves the sentinel in place.
	 */
	public N4RootConfig getContentSizeConfigRoot(String p_key) throws IOException {
		N4RootConfig result = null;
		if (m_contentSizes != null) {
			// first check if already read
			result = m_contentSizes.get(p_key);
			if (result == m_defaultRootConfig) {
				// read it
				N4ResourceManager rm = N4ResourceManager.getInstance();
				result = (N4RootConfig) rm.readResource("contentSize" + p_key + "_" + Integer.toString(m_platformSizeRef), m_resolutionFactor);
				m_contentSizes.put(p_key, result);
				// The first non-null root becomes the source for the template separator
				// characters.
				if ((m_defaultContentSize == null) && (result != null)) {
					m_defaultContentSize = result;
				}
			}
			if (result == null) {
				System.out.println("ContentSizeConfig not found: " + p_key);
			}
		} else {
			// m_contentSizes is still null when init has not run.
			N4Factory.getInstance().errorOccured("ContentSize configurations are not read with N4ViewOptions.readContentSizes()");
		}
		return result;
	}

	/**
	 * Turns an IOException into an errorOccured report and returns null instead of throwing.
	 */
	public N4ContentSizeConfig getContentSizeConfig(String p_key) {
		N4ContentSizeConfig result = null;
		try {
			N4RootConfig root = getContentSizeConfigRoot(p_key);
			if (root != null) {
				result = root.get_ContentSize();
			}
		} catch (IOException e) {
			N4Factory.getInstance().errorOccured("Can't fetch contentSize: " + p_key + ", reason: " + e.getMessage());
		}
		return result;
	}

	/**
	 * Finds the name at the same position in the parallel arrays, so enum 6 gives M, and then
	 * loads it. An unknown enum is reported and returns null.
	 */
	public N4ContentSizeConfig getContentSizeConfig(int p_contentSizeNameEnum) {
		N4ContentSizeConfig result = null;
		String name = null;
		int i, length = contentSizeNameEnums.length;
		for (i = 0; i < length; i++) {
			if (contentSizeNameEnums[i] == p_contentSizeNameEnum) {
				name = contentSizeNames[i];
				break;
			}
		}
		if (name == null) {
			N4Factory.getInstance().errorOccured("Unknown ContentSize enum used to fetch any ContentSizes configuration");
		} else {
			try {
				N4RootConfig root = getContentSizeConfigRoot(name);
				if (root != null) {
					result = root.get_ContentSize();
				}
			} catch (IOException e) {
				N4Factory.getInstance().errorOccured("Can't fetch contentSize: " + name + ", reason: " + e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Only the primary enum column of the triples is searched. Enum 4 gives range index 3, while
	 * enum 5, which appears only as an alternate, gives null.
	 */
	public N4ContentSizeRangeType getContentSizesRangeType(int p_contentSizeNameEnum) {
		N4ContentSizeRangeType result = null;
		int index = -1;
		int i, length = contentSizesKeyAndEnums.length;
		for (i = 0; i < length; i += 3) {
			if (contentSizesKeyAndEnums[i + 1] == p_contentSizeNameEnum) {
				index = contentSizesKeyAndEnums[i];
				break;
			}
		}

		if (index != -1) {
			result = (N4ContentSizeRangeType) m_contentSizesConfig.get(index);
		}
		return result;
	}

	public N4ContentSizeConfig getContentSizeByContentWidth(int p_contentWidth, int contentSizeInitialName, N4ViewGroup screenView, boolean p_isTemplate) {

		// Without a window, a height of 0 is passed, so only ranges whose scaled thresholds are 0
		// or below pass the height tests.
		N4WindowView window = screenView.getWindowView();
		int windowHeight = window != null ? window.getExpectedWindowHeight() : 0;
		return getContentSizeByContentWidth(p_contentWidth, windowHeight , contentSizeInitialName, p_isTemplate);
	}

	/**
	 * Logs the config path of an element that lacks a content size and returns the fallback content size.
	 */
	@Deprecated
	public static int getInitialContentSizeName(N4BoxType p_element, String p_variableName) {
		N4UIDLResourceElement element = p_element;
		StringBuilder sb = new StringBuilder();
		// Builds the dotted path from the root down by prepending each ancestor. Box elements
		// contribute their UIDL name and other elements their class name.
		while (element != null) {
			if(sb.length() != 0){
				sb.insert(0, '.');
			}
			String piece;
			if(element instanceof N4BoxType){
				piece = ((N4BoxType)element).getUIDLName();
			} else {
				piece = element.getClass().getSimpleName();
			}
			sb.insert(0, piece);
			element = element.getParent();
        }
		System.err.println("WARN: need to default " + p_variableName + "; class: " + sb.toString());
		// 6 is the enum that contentSizeNameEnums pairs with the name M.
		return 6;
	}

	/**
	 * Returns the element's content size, or the fallback content size if none is set.
	 */
	@Deprecated
	public static int ensureGetInitialContentSizeName(N4DynamicComponentContainerType p_element){
		int contentSizeName;
		// A content size carried by the element itself is used without logging a warning.
		if(p_element.has(10)){
			contentSizeName = p_element.get_contentSize();
		} else {
			contentSizeName = getInitialContentSizeName(p_element, "InitialContentSize");
		}
		return contentSizeName;
	}

	/**
	 * The first pass walks the triples from smallest to largest. For each enabled range whose
	 * scaled width bounds contain the width, the primary enum is chosen if the height reaches
	 * wideThreshold; otherwise, if the triple has an alternate, that alternate is chosen if the
	 * height reaches minHeight. Suppose only triple 3 matches the width and the height lies
	 * between minHeight and wideThreshold: this gives 5 (SW). A second match stops the loop and
	 * makes the method use the given default instead.
	 */
	public N4ContentSizeConfig getContentSizeByContentWidth(int p_contentWidth, int p_contentHeight, int p_defaultContentSizeNameEnum, boolean p_isTemplate) {
		N4ContentSizeConfig result = null;
		int index;
		int cn = -1;
		int length = contentSizesKeyAndEnums.length;
		boolean done = false;

		for (index = 0; index < length; index += 3) {
			// Every range index in the table must resolve to a range object, or get_enabled
			// throws.
			N4ContentSizeRangeType range = (N4ContentSizeRangeType) m_contentSizesConfig.get(contentSizesKeyAndEnums[index]);
			if (range.get_enabled()) {
				if (scale(range.get_minWidth()) <= p_contentWidth) {
					if (p_contentWidth <= scale(range.get_maxWidth())) {
						if (p_contentHeight - scale(range.get_wideThreshold()) >= 0) {
							if (-1 != cn) {
								done = true;
								break;
							}
							cn = contentSizesKeyAndEnums[index + 1];
						} else if (contentSizesKeyAndEnums[index + 2] != 0) {
							if (p_contentHeight - scale(range.get_minHeight()) >= 0) {
								if (-1 != cn) {
									done = true;
									break;
								}
								cn = contentSizesKeyAndEnums[index + 2];
							}
						}
					}
                } else if (index == 0 && p_isTemplate) {
	                if (-1 != cn) {
	                  done = true;
	                  break;
	                }
		  	  	  cn = contentSizesKeyAndEnums[1];
		  	    }
              }
			} // for

		if (!done) {
			// The loop runs only when no second match occurred. index then equals length, so the
			// walk starts at the last triple and ignores width. It takes the largest enabled range
			// whose height test passes, for example when the width exceeds every maxWidth.
			for (index -= 3; (cn == -1) && (index >= 0); index -= 3) {
				N4ContentSizeRangeType range = (N4ContentSizeRangeType) m_contentSizesConfig.get(contentSizesKeyAndEnums[index]);
				if (range.get_enabled()) {
					if (p_contentHeight - scale(range.get_wideThreshold()) >= 0) {
						cn = contentSizesKeyAndEnums[index + 1];
					} else if (contentSizesKeyAndEnums[index + 2] != 0) {
						if (p_contentHeight - scale(range.get_minHeight()) >= 0) {
							cn = contentSizesKeyAndEnums[index + 2];
						}
					}
				}
			}
		}

		// a second matching range falls back to the given default
		int nameEnum = done ? p_defaultContentSizeNameEnum : cn;
		// -1 means that neither pass found a range.
		if (-1 != nameEnum) {
			result = getContentSizeConfig(nameEnum);
		} else {
			N4Factory.getInstance().errorOccured("can't fetch any ContentSize configuration; values: (" + p_contentWidth + "/" + p_contentHeight + "/" + (p_isTemplate ? "byTemplate" : "normal") + ")");
		}

		return result;
	}

	/**
	 * Reverse lookup: climbs to the nearest N4RootConfig ancestor, finds its key by identity in
	 * m_contentSizes, and maps that name back to its enum. Throws IllegalArgumentException if
	 * there is no root ancestor, if the root was not loaded through this instance, or if the key
	 * is not a known name.
	 */
	public int getContentSizeNameEnum(N4ContentSizeConfig config) {
		N4UIDLResourceElement current = config.getParent();
		while (current != null) {
			if (current instanceof N4RootConfig) {
				Set<Map.Entry<String, N4RootConfig>> entries = m_contentSizes.entrySet();
				Iterator<Map.Entry<String, N4RootConfig>> i = entries.iterator();
				while (i.hasNext()) {
					Map.Entry<String, N4RootConfig> entry = i.next();
					if (entry.getValue() == current) {
						int j, length = contentSizeNames.length;
						for (j = 0; j < length; j++) {
							if (contentSizeNames[j].equals(entry.getKey())) {
								return contentSizeNameEnums[j];
							}
						}
						break;
					}
				}
				break;
			}
			current = current.getParent();
		}
		throw new IllegalArgumentException("Invalid contentSizeConfig provided");
	}

	public N4InputFieldComponentConfigurationType getInputFieldComponents(int p_resolution) {
		// Read once and cached. If the read throws, the field stays null, null is returned, and
		// the next call tries again.
		if (m_inputFieldComponents == null) {
			N4ResourceManager rm = N4ResourceManager.getInstance();
			try {
				m_inputFieldComponents = (N4InputFieldComponentsConfig) rm.readResource("inputFieldComponents_" + Integer.toString(m_platformSizeRef), m_resolutionFactor);
			} catch (Exception e) {
				N4Factory.getInstance().errorOccured("Can't fetch inputFieldComponents, reason: " + e.getMessage());
			}
		}
		int index = -1;
		// Maps resolutions 1 to 9 onto list indices 0 to 8, that is p_resolution - 1 within that
		// range.
		switch (p_resolution) {
			case 1:
				index = 0;
				break;
			case 2:
				index = 1;
				break;
			case 3:
				index = 2;
				break;
			case 4:
				index = 3;
				break;
			case 5:
				index = 4;
				break;
			case 6:
				index = 5;
				break;
			case 7:
				index = 6;
				break;
			case 8:
				index = 7;
				break;
			case 9:
				index = 8;
				break;
		}
		return m_inputFieldComponents != null ? (N4InputFieldComponentConfigurationType) m_inputFieldComponents.get(index) : null;
	}

	public N4OutputFieldComponentConfigurationType getOutputFieldComponents(int p_resolution) {
		// Same lazy read and retry behaviour as the input field components, but only resolutions 1
		// to 6 are mapped, onto indices 0 to 5.
		if (m_outputFieldComponents == null) {
			N4ResourceManager rm = N4ResourceManager.getInstance();
			try {
				m_outputFieldComponents = (N4OutputFieldComponentsConfig) rm.readResource("outputFieldComponents_" + Integer.toString(m_platformSizeRef), m_resolutionFactor);
			} catch (Exception e) {
				N4Factory
				.getInstance()
				.errorOccured("Can't fetch outputFieldComponents, reason: " + e.getMessage());
			}
		}
		int index = -1;
		switch (p_resolution) {
			case 1:
				index = 0;
				break;
			case 2:
				index = 1;
				break;
			case 3:
				index = 2;
				break;
			case 4:
				index = 3;
				break;
			case 5:
				index = 4;
				break;
			case 6:
				index = 5;
				break;
		}
		return m_outputFieldComponents != null ? (N4OutputFieldComponentConfigurationType) m_outputFieldComponents.get(index) : null;
	}

	public int getScreenDensitiy() {
		return m_screenDensity;
	}

	public N4ShadowConfig getShadowConfig() {
		// The object is kept even when reading it throws, so a failed read is not retried.
		if (m_shadowConfig == null) {
			try {
				float factor = 1.0f;
				String resourceName = "shadows";
				// Densities 1 to 6 select the _dd resource with the same factor as init's
				// resolution table. Other densities read the plain resource at factor 1.0.
				if (m_screenDensity == 1) {
					resourceName += "_dd";
					factor = 0.5f;
				} else if (m_screenDensity == 2) {
					resourceName += "_dd";
					factor = 0.75f;
				} else if (m_screenDensity == 3) {
					resourceName += "_dd";
				} else if (m_screenDensity == 4) {
					resourceName += "_dd";
					factor = 1.25f;
				} else if (m_screenDensity == 5) {
					resourceName += "_dd";
					factor = 1.50f;
				} else if (m_screenDensity == 6) {
					resourceName += "_dd";
					factor = 2.0f;
				}
				m_shadowConfig = new N4ShadowConfig();
				BinaryReaderWriter rw = N4ResourceManager.getInstance().getResourceBinaryReader(resourceName);
				// The colour list is loaded first, since the shadow reader takes it as an
				// argument.
				m_shadowConfig.readConfig(rw, factor, getColorList());
			} catch (Exception e) {
				N4Factory.getInstance().errorOccured("ShadowConfig not found or loaded", e);
			}
		}
		return m_shadowConfig;
	}

	public N4ColorList getColorList() {
		// The list object is assigned before read() runs, so a failing read is reported once and
		// not retried.
		if (m_colorList == null) { // read it
			try {
				m_colorList = new N4ColorList();
				m_colorList.read();
			} catch (Exception e) {
				N4Factory.getInstance().errorOccured("ColorList not found or loaded", e);
			}
		}
		return m_colorList;
	}

	public N4GradientConfig getGradientConfig() {
		if (m_gradientConfig == null) { // read it
			m_gradientConfig = new N4GradientConfig();

			try {
				BinaryReaderWriter rw = N4ResourceManager.getInstance().getResourceBinaryReader("gradients");
				// Gradients resolve against the colour list, which is loaded first if needed.
				m_gradientConfig.readConfig(rw, getColorList());
			} catch (Exception e) {
				N4Factory.getInstance().errorOccured("GradientConfig not found or loaded", e);
			}
		}
		return m_gradientConfig;
	}

	/**
	 * Uses the smaller of the two axis ratios so that the design fits both dimensions. With a
	 * 320x480 design on a 640x800 screen, factorX is 2.0 and factorY is 1.667, so the scale is
	 * 1.667. Returns false when the scale is unchanged.
	 */
	public boolean setScreenScale(int p_screenWidth, int p_screenHeight) {
		boolean result;
		int designedScreenWidth = m_deviceContextConfig.get_screenWidth();
		int designedScreenHeight = m_deviceContextConfig.get_screenHeight();
		float factorX = (float) p_screenWidth / designedScreenWidth;
		float factorY = (float) p_screenHeight / designedScreenHeight;
		float scale = factorY < factorX ? factorY : factorX;
		result = setScale(scale);
		return result;
	}

	/**
	 * The width ratio becomes the uniform scale, and Y gets an extra factor so that heights fill
	 * the screen. With a 320x480 design on 640x1200, the scale is 2.0 and m_screenScaleY is 2.5 /
	 * 2.0 = 1.25. Unlike setScale, this always applies and returns nothing.
	 */
	public void setScreenScaleExtended(int p_screenWidth, int p_screenHeight) {

		int designedScreenWidth = m_deviceContextConfig.get_screenWidth();
		int designedScreenHeight = m_deviceContextConfig.get_screenHeight();

		float factorX = (float) p_screenWidth / designedScreenWidth;
		float factorY = (float) p_screenHeight / designedScreenHeight;

		m_screenScaleX = 1.0f;

		m_scale = factorX;
		m_screenScaleY = factorY / factorX;
		m_needScale = m_scale != 1.0;
	}

	/**
	 * A changed scale resets both per-axis factors to 1, which cancels any stretch set by
	 * setScreenScaleExtended.
	 */
	public boolean setScale(float p_newScale) {
		boolean result = true;
		if (m_scale != p_newScale) {
			m_scale = p_newScale;
			m_screenScaleX = 1.0f;
			m_screenScaleY = 1.0f;
			m_needScale = p_newScale != 1.0f;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Rounds to the nearest pixel but never collapses a positive value to 0. For example, 1 at
	 * scale 0.4 rounds to 0 and is raised to 1. Zero and negative values are not clamped.
	 */
	public int scale(int p_value) {
		int result = p_value;
		if (m_needScale) {
			result = Math.round(p_value * m_scale);
			if ((result == 0) && (p_value >= 1)) {
				result = 1;
			}
		}
		return result;
	}

	/**
	 * Truncates toward zero and has no minimum, so scale followed by unscale need not give the
	 * input back. At scale 0.4, 1 scales to 1, and 1 / 0.4 = 2.5 unscales to 2.
	 */
	public int unscale(int p_value) {
		int result = p_value;
		if (m_needScale) {
			result = (int) (result / m_scale);
		}
		return result;
	}

	/**
	 * Applies m_scale without checking m_needScale; at scale 1 the result is the same.
	 */
	public float scaleFloat(float p_value) {
		return p_value * m_scale;
	}

	public float unscaleFloat(float p_value) {
		return p_value / m_scale;
	}

	/**
	 * Uses the same rounding and minimum-of-1 rule as scale, here with the horizontal factor.
	 */
	public int screenScaleX(int p_value) {
		int result = p_value;
		if (m_screenScaleX != 1.0f) {
			result = Math.round(p_value * m_screenScaleX);
			if ((result == 0) && (p_value >= 1)) {
				result = 1;
			}
		}
		return result;
	}

	public int screenScaleY(int p_value) {
		int result = p_value;
		if (m_screenScaleY != 1.0f) {
			result = Math.round(p_value * m_screenScaleY);
			if ((result == 0) && (p_value >= 1)) {
				result = 1;
			}
		}
		return result;
	}

	public float getScale() {
		return this.m_scale;
	}

	public float getScreenScaleX() {
		return m_screenScaleX;
	}

	public float getScreenScaleY() {
		return m_screenScaleY;
	}

	public void setUserEventHandling(boolean p_handle) {
		m_handleUserEvents = p_handle;
	}

	public boolean isUserEventHandlingEnabled() {
		return m_handleUserEvents;
	}

	public void setDebugPaint(boolean p_enabled) {
		m_debugPaint = p_enabled;
	}

	public boolean isDebugPaint() {
		return m_debugPaint;
	}

	public void setDebugLog(boolean p_enabled) {
		m_debugLog = p_enabled;
	}

	public boolean isDebugLog() {
		return m_debugLog;
	}

	/**
	 * Verbose output counts as enabled only while logging is enabled too.
	 */
	public boolean isDebugVerbose() {
		return m_debugLog && m_debugVerbose;
	}

	public boolean isInputMethodHandlingEnabled() {
		return m_inputMethodHandlingEnabled;
	}

	public void setInputMethodHandlingEnabled(boolean p_enable) {
		m_inputMethodHandlingEnabled = p_enable;
	}

	public N4DeviceContextConfig getDeviceContextConfig(){
		return m_deviceContextConfig;
	}

	public N4OverlaysConfig getOverlaysConfig(){
		return m_overlaysConfig;
	}

	/**
	 * Reads through the device context that init stores, so it requires init to have run.
	 */
	public N4DeviceContextConfig.N4ScrollingConfig getScrollingConfig(){
		return m_deviceContextConfig.get_Scrolling();
	}

	/**
	 * The 60-pixel defaults apply unless init finds configured values. The getters always return
	 * these values scaled.
	 */
	private int m_minTouchAreaWidth = 60;
	private int m_minTouchAreaHeight = 60;

	public int getMinimumTouchAreaWidth(){
		return scale(m_minTouchAreaWidth);
	}

	public int getMinimumTouchAreaHeight(){
		return scale(m_minTouchAreaHeight);
	}

	private int m_windowPaddingThreshold = -1;

	/**
	 * Values of 0 or below, including the default -1, are returned unscaled; only positive
	 * thresholds are scaled.
	 */
	public int getWindowPaddingThreshold(){
		int v = m_windowPaddingThreshold;
		if(v > 0){
			v = scale(v);
		}
		return v;
	}

	/**
	 * The setting is a final copy of the flag, so the check below always returns true.
	 */
	private final int FLAG_DEFAULT_MISSING_TEMPLATE_CONFIG_SETTINGS =  0x01;
	private final int defaultConfigSettings = FLAG_DEFAULT_MISSING_TEMPLATE_CONFIG_SETTINGS;

	public boolean defaultTemplateBoxConfigSttings(){
	  return (defaultConfigSettings & FLAG_DEFAULT_MISSING_TEMPLATE_CONFIG_SETTINGS) != 0;
	}

	/**
	 * Like the path built in getInitialContentSizeName, but it always uses class simple names,
	 * joined root first with dots.
	 */
	public static String getConfigPath(N4UIDLResourceElement p_element) {
		StringBuilder sb = new StringBuilder();
		N4UIDLResourceElement element = p_element;
		while (element != null) {
			if(sb.length() > 0){
				sb.insert(0, '.');
			}
			String piece = element.getClass().getSimpleName();
			sb.insert(0, piece);
			element = element.getParent();
		}
		return sb.toString();
	}

    public boolean isOverruleUnspecifiedWidthAsContent(){
    	return m_overruleUnspecifiedWidthAsContent;
	}

    /**
     * Returns the previous value so that a caller can restore it afterwards.
     */
    public boolean setOverruleUnspecifiedWidthAsContent(boolean p_value){
        boolean result = m_overruleUnspecifiedWidthAsContent;
        m_overruleUnspecifiedWidthAsContent = p_value;
    	return result;
	}

    public boolean isOverruleUnspecifiedHeightAsContent(){
    	return m_overruleUnspecifiedHeightAsContent;
	}

    public boolean setOverruleUnspecifiedHeightAsContent(boolean p_value){
        boolean result = m_overruleUnspecifiedHeightAsContent;
        m_overruleUnspecifiedHeightAsContent = p_value;
    	return result;
	}

    /**
     * Needs a content size loaded through getContentSizeConfigRoot. On failure, or before any
     * load, the error is reported, the space defaults remain, and the flag stays false, so the
     * next getter call tries again.
     */
    private final void initTemplateSeparators(){
    	if(!m_templateSeparatorInitialized){
        	if(m_defaultContentSize != null){
				try {
					N4ContentSizeConfig.N4TemplatesConfig.N4SeparatorCharactersConfig tsc = m_defaultContentSize.get_ContentSize().get_Templates().get_SeparatorCharacters();
					m_templateSeparatorDotCharacter = tsc.get_dot();
					m_templateSeparatorCrossCharacter = tsc.get_cross();
					m_templateSeparatorRightArrowCharacter = tsc.get_rightArrow();
                    m_templateSeparatorInitialized = true;
				} catch (Exception e) {
					N4Factory.getInstance().errorOccured("Can't fetch contentSize: " + m_defaultContentSize + ", reason: " + e.getMessage());
				}
        	} else {
				N4Factory.getInstance().errorOccured("ContentSize access before ContentSize loaded");
        	}
    	}
    }

    public int getTemplateSeparatorDotCharacter(){
    	initTemplateSeparators();
    	return m_templateSeparatorDotCharacter;
    }

    public int getTemplateSeparatorCrossCharacter(){
    	initTemplateSeparators();
    	return m_templateSeparatorCrossCharacter;
    }

    public int getTemplateSeparatorRightArrowCharacter(){
    	initTemplateSeparators();
    	return m_templateSeparatorRightArrowCharacter;
    }

	public final static int getDensityStartIndex(int p_device_resolution) {
		int cbi = s_densitySearch.length - 1; //fall back to the last index
	
		if (p_device_resolution >= 0) {
			for (int i = 0; i < s_densitySearch.length; i++) {
				if (s_densitySearch[i] == p_device_resolution) {
					cbi = i;
					break;
				}
			}
		}
	
		return cbi;
	}

	public final static String getDensityNameFromIndex(int i) {
		// Index 0 yields null, and indices outside 0 to 5 throw ArrayIndexOutOfBoundsException.
		return s_densityName[i];
	}

	/**
	 * Parallel to contentSizeNames: the enum and the name at the same position belong together, so
	 * 6 pairs with M.
	 */
	private static final int[] contentSizeNameEnums = new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10
	};

	private static final String[] contentSizeNames = new String[] {
		"XXXS", "XXS", "XS", "S", "SW", "M", "L", "XL", "XXL", "XXXL"
	};

	/**
	 * Each triple holds an index into the content-sizes config, a primary enum, and an alternate
	 * enum (0 for none). Only the range with primary 4 (S) has an alternate, 5 (SW), which is
	 * chosen for lower heights.
	 */
	private static final int[] contentSizesKeyAndEnums = new int[] {
		0, 1, 0,
		1, 2, 0,
		2, 3, 0,
		3, 4, 5,
		4, 6, 0,
		5, 7, 0,
		6, 8, 0,
		7, 9, 0,
		8, 10, 0
	};

	/**
	 * Parallel to s_densityName; the position found for a density indexes its name.
	 */
	private static final int[] s_densitySearch = new int[] {
		1, 2, 3, 4, 5, 6
	};

	private static final String[] s_densityName =  new String [] {
		null, "@1.5x", "@2x", "@2.5x", "@3x", "@4x"
	};

}

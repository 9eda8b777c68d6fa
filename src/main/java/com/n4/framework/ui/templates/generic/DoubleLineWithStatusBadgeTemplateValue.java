package com.n4.framework.ui.templates.generic;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Carries eight optional string properties, plus a display mode and a status level for the value.
 * The strings start as null; only the two enum properties get defaults, NORMAL and NONE.
 */
public class DoubleLineWithStatusBadgeTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
	protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";
	protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYINFOLEADINGICON = "secondaryInfoLeadingIcon";
	protected static final String PROPERTY_SECONDARYINFOTRAILINGICON = "secondaryInfoTrailingIcon";
	protected static final String PROPERTY_VALUE = "value";
	protected static final String PROPERTY_VALUEDISPLAYMODE = "valueDisplayMode";
	protected static final String PROPERTY_VALUESTATUSLEVEL = "valueStatusLevel";
    /**
     * Changing this value stops Java deserialization of instances that were serialized with the
     * current one.
     */
    private static final long serialVersionUID = 20200317095827385L;

    @com.n4.framework.NFON_READ
	private String m_primaryInfo;

    @com.n4.framework.NFON_READ
	private String m_primaryInfoDeemphasised;

    @com.n4.framework.NFON_READ
	private String m_primaryInfoLeadingIcon;

    @com.n4.framework.NFON_READ
	private String m_primaryInfoTrailingIcon;

    @com.n4.framework.NFON_READ
	private String m_secondaryInfo;

    @com.n4.framework.NFON_READ
	private String m_secondaryInfoLeadingIcon;

    @com.n4.framework.NFON_READ
	private String m_secondaryInfoTrailingIcon;

    @com.n4.framework.NFON_READ
	private String m_value;

    @com.n4.framework.NFON_READ
	private RibbonAndBadgeCellDisplayMode m_valueDisplayMode;

    @com.n4.framework.NFON_READ
	private StatusLevel m_valueStatusLevel;

	/**
	 * Sets up all mandatory properties to their compile time defined default
	 * values
	 */
	private final void _setupPropertyDefaults()
	{
		// initialize optional property with default value or create as default
		// instance of property type where neccessary
		m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		m_valueStatusLevel = StatusLevel.NONE;
	}

	/**
	 * Created a new instance of this class.
	 */
	public DoubleLineWithStatusBadgeTemplateValue()
	{
		super();

		// Without this call the display mode and status level would stay null, and serializeToNFON
		// would leave them out.
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new instance of this class with the given initial property
	 * values.
	 * 
	 * @param map
	 *        Map with the desired initial property values.
	 */
	public DoubleLineWithStatusBadgeTemplateValue(Map<String, Object> map)
	{
		// The map must not be null, because isEmpty is called on it once super(map) has run.
		super(map);

		// An empty map and a map lacking every key end in the same state: strings null, enums at
		// NORMAL and NONE. The else branch must set the enum defaults itself, since
		// _setupPropertyDefaults runs only for an empty map.
		if (map.isEmpty())
		{
			//create with defaults
			_setupPropertyDefaults();
		}
		else
		{
			Object obj = null;

			// remove consumes each recognised key, so the caller's map keeps only the entries this
			// class did not read. A null entry counts as absent, and a value of the wrong type
			// throws ClassCastException at the cast.
			obj = map.remove(PROPERTY_PRIMARYINFO);
			if(obj != null)
			{
				m_primaryInfo = ( (String) obj);
			}

			obj = map.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
			if(obj != null)
			{
				m_primaryInfoDeemphasised = ( (String) obj);
			}

			obj = map.remove(PROPERTY_PRIMARYINFOLEADINGICON);
			if(obj != null)
			{
				m_primaryInfoLeadingIcon = ( (String) obj);
			}

			obj = map.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
			if(obj != null)
			{
				m_primaryInfoTrailingIcon = ( (String) obj);
			}

			obj = map.remove(PROPERTY_SECONDARYINFO);
			if(obj != null)
			{
				m_secondaryInfo = ( (String) obj);
			}

			obj = map.remove(PROPERTY_SECONDARYINFOLEADINGICON);
			if(obj != null)
			{
				m_secondaryInfoLeadingIcon = ( (String) obj);
			}

			obj = map.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
			if(obj != null)
			{
				m_secondaryInfoTrailingIcon = ( (String) obj);
			}

			obj = map.remove(PROPERTY_VALUE);
			if(obj != null)
			{
				m_value = ( (String) obj);
			}

			obj = map.remove(PROPERTY_VALUEDISPLAYMODE);
			if(obj != null)
			{
				// No check is applied here; any RibbonAndBadgeCellDisplayMode in the map is taken
				// as is.
				m_valueDisplayMode = ( (RibbonAndBadgeCellDisplayMode) obj);
			}
			else
			{
				// Repeats the default from _setupPropertyDefaults; change both together or
				// map-built and default-built instances will differ.
				m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
			}

			obj = map.remove(PROPERTY_VALUESTATUSLEVEL);
			if(obj != null)
			{
				m_valueStatusLevel = ( (StatusLevel) obj);
			}
			else
			{
				// Repeats the NONE default from _setupPropertyDefaults; keep the two in step.
				m_valueStatusLevel = StatusLevel.NONE;
			}
		}
	}

	/**
	 * Sets the property 'primaryInfo' value.
	 * @param primaryInfo value of the property primaryInfo.
	 */
	public void setPrimaryInfo(String primaryInfo)
	{
		// The field is replaced only when CompareHelper judges the old and new values different.
		// Null is accepted and stored.
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
		{
			m_primaryInfo = primaryInfo;
		}
	}

	/**
	 * Gets the property 'primaryInfo' value.
	 * @return value of the property primaryInfo.
	 */
	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	/**
	 * Sets the property 'primaryInfoDeemphasised' value.
	 * @param primaryInfoDeemphasised value of the property primaryInfoDeemphasised.
	 */
	public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised)
	{
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised, primaryInfoDeemphasised, true))
		{
			m_primaryInfoDeemphasised = primaryInfoDeemphasised;
		}
	}

	/**
	 * Gets the property 'primaryInfoDeemphasised' value.
	 * @return value of the property primaryInfoDeemphasised.
	 */
	public String getPrimaryInfoDeemphasised()
	{
		return m_primaryInfoDeemphasised;
	}

	/**
	 * Sets the property 'primaryInfoLeadingIcon' value.
	 * @param primaryInfoLeadingIcon value of the property primaryInfoLeadingIcon.
	 */
	public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon)
	{
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon, primaryInfoLeadingIcon, true))
		{
			m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
		}
	}

	/**
	 * Gets the property 'primaryInfoLeadingIcon' value.
	 * @return value of the property primaryInfoLeadingIcon.
	 */
	public String getPrimaryInfoLeadingIcon()
	{
		return m_primaryInfoLeadingIcon;
	}

	/**
	 * Sets the property 'primaryInfoTrailingIcon' value.
	 * @param primaryInfoTrailingIcon value of the property primaryInfoTrailingIcon.
	 */
	public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon)
	{
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon, primaryInfoTrailingIcon, true))
		{
			m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
		}
	}

	/**
	 * Gets the property 'primaryInfoTrailingIcon' value.
	 * @return value of the property primaryInfoTrailingIcon.
	 */
	public String getPrimaryInfoTrailingIcon()
	{
		return m_primaryInfoTrailingIcon;
	}

	/**
	 * Sets the property 'secondaryInfo' value.
	 * @param secondaryInfo value of the property secondaryInfo.
	 */
	public void setSecondaryInfo(String secondaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
		{
			m_secondaryInfo = secondaryInfo;
		}
	}

	/**
	 * Gets the property 'secondaryInfo' value.
	 * @return value of the property secondaryInfo.
	 */
	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	/**
	 * Sets the property 'secondaryInfoLeadingIcon' value.
	 * @param secondaryInfoLeadingIcon value of the property secondaryInfoLeadingIcon.
	 */
	public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon, secondaryInfoLeadingIcon, true))
		{
			m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
		}
	}

	/**
	 * Gets the property 'secondaryInfoLeadingIcon' value.
	 * @return value of the property secondaryInfoLeadingIcon.
	 */
	public String getSecondaryInfoLeadingIcon()
	{
		return m_secondaryInfoLeadingIcon;
	}

	/**
	 * Sets the property 'secondaryInfoTrailingIcon' value.
	 * @param secondaryInfoTrailingIcon value of the property secondaryInfoTrailingIcon.
	 */
	public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon, secondaryInfoTrailingIcon, true))
		{
			m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
		}
	}

	/**
	 * Gets the property 'secondaryInfoTrailingIcon' value.
	 * @return value of the property secondaryInfoTrailingIcon.
	 */
	public String getSecondaryInfoTrailingIcon()
	{
		return m_secondaryInfoTrailingIcon;
	}

	/**
	 * Sets the property 'value' value.
	 * @param value value of the property value.
	 */
	public void setValue(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_value, value, true))
		{
			m_value = value;
		}
	}

	/**
	 * Gets the property 'value' value.
	 * @return value of the property value.
	 */
	public String getValue()
	{
		return m_value;
	}

	/**
	 * Sets the property 'valueDisplayMode' value.
	 * @param valueDisplayMode value of the property valueDisplayMode.
	 */
	public void setValueDisplayMode(RibbonAndBadgeCellDisplayMode valueDisplayMode)
	{
		// Null is accepted here, although every constructor path leaves a non-null mode. A null
		// mode is then omitted from NFON, and an instance built from a map without this key gets
		// NORMAL instead.
		if (!CompareHelper.strictOrLooseEquals(m_valueDisplayMode, valueDisplayMode, true))
		{
			m_valueDisplayMode = valueDisplayMode;
		}
	}

	/**
	 * Gets the property 'valueDisplayMode' value.
	 * @return value of the property valueDisplayMode.
	 */
	public RibbonAndBadgeCellDisplayMode getValueDisplayMode()
	{
		return m_valueDisplayMode;
	}

	/**
	 * Sets the property 'valueStatusLevel' value.
	 * @param valueStatusLevel value of the property valueStatusLevel.
	 */
	public void setValueStatusLevel(StatusLevel valueStatusLevel)
	{
		// As with the display mode, null is stored here and omitted on serialization; a map
		// without this key yields NONE.
		if (!CompareHelper.strictOrLooseEquals(m_valueStatusLevel, valueStatusLevel, true))
		{
			m_valueStatusLevel = valueStatusLevel;
		}
	}

	/**
	 * Gets the property 'valueStatusLevel' value.
	 * @return value of the property valueStatusLevel.
	 */
	public StatusLevel getValueStatusLevel()
	{
		return m_valueStatusLevel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int mode)
	{
		return new DoubleLineWithStatusBadgeTemplateValue(this, mode);
	}

	/**
	 * Creates a copy of a given DoubleLineWithStatusBadgeTemplateValue.
	 * @param src the object to clone.
	 * @param mode describes what is to be cloned.
	 */
	protected DoubleLineWithStatusBadgeTemplateValue(DoubleLineWithStatusBadgeTemplateValue src, int mode)
	{
		// Strings and enums are immutable, so copying the references is enough whatever the mode;
		// mode is only passed on to the base class.
		super(src, mode);

		m_primaryInfo = src.m_primaryInfo;
		m_primaryInfoDeemphasised = src.m_primaryInfoDeemphasised;
		m_primaryInfoLeadingIcon = src.m_primaryInfoLeadingIcon;
		m_primaryInfoTrailingIcon = src.m_primaryInfoTrailingIcon;
		m_secondaryInfo = src.m_secondaryInfo;
		m_secondaryInfoLeadingIcon = src.m_secondaryInfoLeadingIcon;
		m_secondaryInfoTrailingIcon = src.m_secondaryInfoTrailingIcon;
		m_value = src.m_value;
		m_valueDisplayMode = src.m_valueDisplayMode;
		m_valueStatusLevel = src.m_valueStatusLevel;
	}

	/**
	 * Allows derivations of this class to write its own properties to a NFON
	 * stream.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null properties are skipped rather than written as null. This class's properties are
		// written before the base class's.
		Object obj;
		obj = this.m_primaryInfo;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYINFO, (String) obj);
		}
		obj = this.m_primaryInfoDeemphasised;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYINFODEEMPHASISED, (String) obj);
		}
		obj = this.m_primaryInfoLeadingIcon;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYINFOLEADINGICON, (String) obj);
		}
		obj = this.m_primaryInfoTrailingIcon;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYINFOTRAILINGICON, (String) obj);
		}
		obj = this.m_secondaryInfo;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_SECONDARYINFO, (String) obj);
		}
		obj = this.m_secondaryInfoLeadingIcon;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_SECONDARYINFOLEADINGICON, (String) obj);
		}
		obj = this.m_secondaryInfoTrailingIcon;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_SECONDARYINFOTRAILINGICON, (String) obj);
		}
		obj = this.m_value;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_VALUE, (String) obj);
		}
		obj = this.m_valueDisplayMode;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_VALUEDISPLAYMODE, (RibbonAndBadgeCellDisplayMode) obj);
		}
		obj = this.m_valueStatusLevel;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_VALUESTATUSLEVEL, (StatusLevel) obj);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * serialize this into NFON.
	 * @param serializer NFON serializer API.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag goes out ahead of every property; serializeToNFON writes no tag of its own.
		serializer.serializeValue("@type", "n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue");
		serializeToNFON(serializer);
	}
}

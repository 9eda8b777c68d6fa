/*
 * Holds eleven display properties for a cell: nine strings plus a display mode and a status level.
 * They can be filled from a property map, copied into a clone, changed through setters and written
 * out through an NFON serializer. The map constructor consumes the keys it recognises, the clone
 * constructor copies every field from its source, and serializeToNFON writes each non-null field
 * under the same key constants the map constructor reads, then hands over to the superclass. The
 * display mode and status level start as NORMAL and NONE. The string fields start null.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class DoubleLineWithIconAndStatusBadgeTemplateValue
	extends
		TemplateValue
	implements
		SupportsNFON,
		Serializable
	{
	/**
	 * Each key is shared by the map constructor, which reads it, and serializeToNFON, which writes
	 * it. Renaming one means a map still holding the old key is no longer picked up.
	 */
	protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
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
	 * Java serialization compares this value when reading an instance back. Changing it makes
	 * previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200317095827378L;

	@NFON_READ
    private String m_iconIdentifier;

	@NFON_READ
    private String m_primaryInfo;

	@NFON_READ
    private String m_primaryInfoDeemphasised;

	@NFON_READ
    private String m_primaryInfoLeadingIcon;

	@NFON_READ
    private String m_primaryInfoTrailingIcon;

	@NFON_READ
    private String m_secondaryInfo;

	@NFON_READ
    private String m_secondaryInfoLeadingIcon;

	@NFON_READ
    private String m_secondaryInfoTrailingIcon;

	@NFON_READ
    private String m_value;

	/**
	 * Defaults to NORMAL in every constructor path except cloning, which copies the source's
	 * value. It can still become null through the setter.
	 */
	@NFON_READ
    private RibbonAndBadgeCellDisplayMode m_valueDisplayMode;

	/**
	 * Defaults to NONE in every constructor path except cloning, which copies the source's value.
	 * It can still become null through the setter.
	 */
	@NFON_READ
    private StatusLevel m_valueStatusLevel;


	/**
	 * Sets only the two enum fields. The nine string fields keep their Java default of null.
	 * Called by the no-argument constructor and by the map constructor when the map is empty.
	 */
	private final void _setupPropertyDefaults()
		{
		m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		m_valueStatusLevel = StatusLevel.NONE;
		}

	public DoubleLineWithIconAndStatusBadgeTemplateValue()
		{
		_setupPropertyDefaults();
		}

	/**
	 * Used by _createClone. Copying references is a full copy here because String and enum values
	 * cannot be changed. A new field must be added here too, or clones lose its value.
	 */
	protected DoubleLineWithIconAndStatusBadgeTemplateValue(final DoubleLineWithIconAndStatusBadgeTemplateValue value, int cloneId)
		{
		super(value, cloneId);
		m_iconIdentifier = value.m_iconIdentifier;
		m_primaryInfo = value.m_primaryInfo;
		m_primaryInfoDeemphasised = value.m_primaryInfoDeemphasised;
		m_primaryInfoLeadingIcon = value.m_primaryInfoLeadingIcon;
		m_primaryInfoTrailingIcon = value.m_primaryInfoTrailingIcon;
		m_secondaryInfo = value.m_secondaryInfo;
		m_secondaryInfoLeadingIcon = value.m_secondaryInfoLeadingIcon;
		m_secondaryInfoTrailingIcon = value.m_secondaryInfoTrailingIcon;
		m_value = value.m_value;
		m_valueDisplayMode = value.m_valueDisplayMode;
		m_valueStatusLevel = value.m_valueStatusLevel;
		}

	/**
	 * super(propertyValues) runs first, so the superclass sees the whole map before this
	 * constructor removes its own keys. The caller's map is modified: every recognised key is
	 * taken out, and only unrecognised keys remain afterwards. A value of the wrong type throws
	 * ClassCastException at its cast.
	 */
	public DoubleLineWithIconAndStatusBadgeTemplateValue(final Map<String, Object> propertyValues)
		{
		super(propertyValues);

		// An empty map holds nothing to read, so the defaults are applied and the key-by-key
		// extraction is skipped.
		if (propertyValues.isEmpty())
			{
			_setupPropertyDefaults();
			return;
			}

		{
		// remove rather than get consumes the key, so what is left in the map shows which entries
		// this class did not recognise. An absent or null value leaves the field null.
		final Object tempIconIdentifier = propertyValues.remove(PROPERTY_ICONIDENTIFIER);
		if (tempIconIdentifier != null)
			m_iconIdentifier = (String) tempIconIdentifier;
		}

		{
		final Object tempPrimaryInfo = propertyValues.remove(PROPERTY_PRIMARYINFO);
		if (tempPrimaryInfo != null)
			m_primaryInfo = (String) tempPrimaryInfo;
		}

		{
		final Object tempPrimaryInfoDeemphasised = propertyValues.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
		if (tempPrimaryInfoDeemphasised != null)
			m_primaryInfoDeemphasised = (String) tempPrimaryInfoDeemphasised;
		}

		{
		final Object tempPrimaryInfoLeadingIcon = propertyValues.remove(PROPERTY_PRIMARYINFOLEADINGICON);
		if (tempPrimaryInfoLeadingIcon != null)
			m_primaryInfoLeadingIcon = (String) tempPrimaryInfoLeadingIcon;
		}

		{
		final Object tempPrimaryInfoTrailingIcon = propertyValues.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
		if (tempPrimaryInfoTrailingIcon != null)
			m_primaryInfoTrailingIcon = (String) tempPrimaryInfoTrailingIcon;
		}

		{
		final Object tempSecondaryInfo = propertyValues.remove(PROPERTY_SECONDARYINFO);
		if (tempSecondaryInfo != null)
			m_secondaryInfo = (String) tempSecondaryInfo;
		}

		{
		final Object tempSecondaryInfoLeadingIcon = propertyValues.remove(PROPERTY_SECONDARYINFOLEADINGICON);
		if (tempSecondaryInfoLeadingIcon != null)
			m_secondaryInfoLeadingIcon = (String) tempSecondaryInfoLeadingIcon;
		}

		{
		final Object tempSecondaryInfoTrailingIcon = propertyValues.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
		if (tempSecondaryInfoTrailingIcon != null)
			m_secondaryInfoTrailingIcon = (String) tempSecondaryInfoTrailingIcon;
		}

		{
		final Object tempValue = propertyValues.remove(PROPERTY_VALUE);
		if (tempValue != null)
			m_value = (String) tempValue;
		}

		{
		// Unlike the string fields, a missing or null value falls back to a default here. For
		// example, a map holding only "value" -> "3" yields m_value "3", display mode NORMAL and
		// status level NONE.
		final Object tempValueDisplayMode = propertyValues.remove(PROPERTY_VALUEDISPLAYMODE);
		if (tempValueDisplayMode != null)
			m_valueDisplayMode = (RibbonAndBadgeCellDisplayMode) tempValueDisplayMode;
		else
			m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		}

		{
		// Same fallback as the display mode: missing or null gives NONE.
		final Object tempValueStatusLevel = propertyValues.remove(PROPERTY_VALUESTATUSLEVEL);
		if (tempValueStatusLevel != null)
			m_valueStatusLevel = (StatusLevel) tempValueStatusLevel;
		else
			m_valueStatusLevel = StatusLevel.NONE;
		}
		}


	/**
	 * Skips the assignment when CompareHelper.strictOrLooseEquals, called with true as its third
	 * argument, reports the old and new values equal. Otherwise it stores the new value, null
	 * included. Every setter below follows this pattern.
	 */
	public void setIconIdentifier(String iconIdentifier)
		{
		if (CompareHelper.strictOrLooseEquals(m_iconIdentifier, iconIdentifier, true) == true)
			return;
		m_iconIdentifier = iconIdentifier;
		}

	public String getIconIdentifier()
		{
		return m_iconIdentifier;
		}

	public void setPrimaryInfo(String primaryInfo)
		{
		if (CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true) == true)
			return;
		m_primaryInfo = primaryInfo;
		}

	public String getPrimaryInfo()
		{
		return m_primaryInfo;
		}

	public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised)
		{
		if (CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised, primaryInfoDeemphasised, true) == true)
			return;
		m_primaryInfoDeemphasised = primaryInfoDeemphasised;
		}

	public String getPrimaryInfoDeemphasised()
		{
		return m_primaryInfoDeemphasised;
		}

	public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon)
		{
		if (CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon, primaryInfoLeadingIcon, true) == true)
			return;
		m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
		}

	public String getPrimaryInfoLeadingIcon()
		{
		return m_primaryInfoLeadingIcon;
		}

	public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon)
		{
		if (CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon, primaryInfoTrailingIcon, true) == true)
			return;
		m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
		}

	public String getPrimaryInfoTrailingIcon()
		{
		return m_primaryInfoTrailingIcon;
		}

	public void setSecondaryInfo(String secondaryInfo)
		{
		if (CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true) == true)
			return;
		m_secondaryInfo = secondaryInfo;
		}

	public String getSecondaryInfo()
		{
		return m_secondaryInfo;
		}

	public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon)
		{
		if (CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon, secondaryInfoLeadingIcon, true) == true)
			return;
		m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
		}

	public String getSecondaryInfoLeadingIcon()
		{
		return m_secondaryInfoLeadingIcon;
		}

	public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon)
		{
		if (CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon, secondaryInfoTrailingIcon, true) == true)
			return;
		m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
		}

	public String getSecondaryInfoTrailingIcon()
		{
		return m_secondaryInfoTrailingIcon;
		}

	public void setValue(String value)
		{
		if (CompareHelper.strictOrLooseEquals(m_value, value, true) == true)
			return;
		m_value = value;
		}

	public String getValue()
		{
		return m_value;
		}

	/**
	 * Accepts null, which replaces the NORMAL default. serializeToNFON then omits the key
	 * altogether.
	 */
	public void setValueDisplayMode(RibbonAndBadgeCellDisplayMode valueDisplayMode)
		{
		if (CompareHelper.strictOrLooseEquals(m_valueDisplayMode, valueDisplayMode, true) == true)
			return;
		m_valueDisplayMode = valueDisplayMode;
		}

	public RibbonAndBadgeCellDisplayMode getValueDisplayMode()
		{
		return m_valueDisplayMode;
		}

	public void setValueStatusLevel(StatusLevel valueStatusLevel)
		{
		if (CompareHelper.strictOrLooseEquals(m_valueStatusLevel, valueStatusLevel, true) == true)
			return;
		m_valueStatusLevel = valueStatusLevel;
		}

	public StatusLevel getValueStatusLevel()
		{
		return m_valueStatusLevel;
		}



	/**
	 * Passes cloneId through the copy constructor to the superclass's copy constructor.
	 */
	@Override
	protected N4Object _createClone(int cloneId)
		{
		return(new DoubleLineWithIconAndStatusBadgeTemplateValue(this, cloneId));
		}

	/**
	 * Writes this class's properties first and then the superclass's. A field that is null is not
	 * written at all. A map built from this output lacks that key, so the map constructor gives
	 * null for a string field or the default for an enum field.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializerApi) throws IOException
		{
		if (m_iconIdentifier != null)
			nfonSerializerApi.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);

		if (m_primaryInfo != null)
			nfonSerializerApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

		if (m_primaryInfoDeemphasised != null)
			nfonSerializerApi.serializeValue(PROPERTY_PRIMARYINFODEEMPHASISED, m_primaryInfoDeemphasised);

		if (m_primaryInfoLeadingIcon != null)
			nfonSerializerApi.serializeValue(PROPERTY_PRIMARYINFOLEADINGICON, m_primaryInfoLeadingIcon);

		if (m_primaryInfoTrailingIcon != null)
			nfonSerializerApi.serializeValue(PROPERTY_PRIMARYINFOTRAILINGICON, m_primaryInfoTrailingIcon);

		if (m_secondaryInfo != null)
			nfonSerializerApi.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);

		if (m_secondaryInfoLeadingIcon != null)
			nfonSerializerApi.serializeValue(PROPERTY_SECONDARYINFOLEADINGICON, m_secondaryInfoLeadingIcon);

		if (m_secondaryInfoTrailingIcon != null)
			nfonSerializerApi.serializeValue(PROPERTY_SECONDARYINFOTRAILINGICON, m_secondaryInfoTrailingIcon);

		if (m_value != null)
			nfonSerializerApi.serializeValue(PROPERTY_VALUE, m_value);

		// An enum that was set to null through its setter is dropped here, like a null string.
		if (m_valueDisplayMode != null)
			nfonSerializerApi.serializeValue(PROPERTY_VALUEDISPLAYMODE, m_valueDisplayMode);

		if (m_valueStatusLevel != null)
			nfonSerializerApi.serializeValue(PROPERTY_VALUESTATUSLEVEL, m_valueStatusLevel);

		super.serializeToNFON(nfonSerializerApi);
		}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializerApi) throws IOException
		{
		nfonSerializerApi.serializeValue("@type", "n4.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue");
		serializeToNFON(nfonSerializerApi);
		}
	}

/*
 * Carries the display data for one option group in a sales search result and reads and writes it
 * as NFON. The data is an icon identifier, a group name, a settings string and a list of
 * text-and-image options. Unlike the text fields, the options list is created up front by
 * _setupPropertyDefaults in the no-argument and both argument constructors. The copy constructor
 * instead takes a cloneCopy of the source list, and the map constructor sets the list itself. The
 * map constructor consumes the keys named by the PROPERTY_ constants, serializeToNFON writes the
 * same keys, and toNFON prefixes the type tag.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultOptionGroupUsageTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20190117144734806L;

	protected final static String PROPERTY_IDENTITYIMAGEICONIDENTIFIER = "identityImageIconIdentifier";
	protected final static String PROPERTY_OPTIONGROUPNAME = "optionGroupName";
	protected final static String PROPERTY_OPTIONGROUPSETTINGS = "optionGroupSettings";
	protected final static String PROPERTY_OPTIONS = "options";
	
	@NFON_READ private String m_identityImageIconIdentifier;
	@NFON_READ private String m_optionGroupName;
	@NFON_READ private String m_optionGroupSettings;
	@NFON_READ private DataList<TextPairWithImage> m_options;	

	/**
	 * Gives m_options an empty list so that getOptions returns a list rather than null after
	 * construction; it must run before anything pushes into m_options.
	 */
	private void _setupPropertyDefaults()
	{
		m_options=new DataList<TextPairWithImage>();
	}

	public SearchResultOptionGroupUsageTemplateValue()
	{
		super();
		_setupPropertyDefaults();
	}
	
	public SearchResultOptionGroupUsageTemplateValue(final String identityImageIconIdentifier, final String optionGroupName, final DataList<TextPairWithImage> options)
	{
		super();
		_setupPropertyDefaults();
		if (identityImageIconIdentifier != null)
		{
			m_identityImageIconIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEICONIDENTIFIER, m_identityImageIconIdentifier, identityImageIconIdentifier);
		}
		if (optionGroupName != null)
		{
			m_optionGroupName = checkProperty(PROPERTY_OPTIONGROUPNAME, m_optionGroupName, optionGroupName);
		}
		// The caller's entries are appended to the fresh list instead of storing the argument
		// itself; a null argument leaves the list empty.
		if (options != null)
		{
			m_options.pushAll(options);
		}
	}

	/**
	 * Same as the three-argument form without options: the list stays empty, and
	 * optionGroupSettings, which no constructor argument sets, stays null.
	 */
	public SearchResultOptionGroupUsageTemplateValue(final String identityImageIconIdentifier, final String optionGroupName)
	{
		super();
		_setupPropertyDefaults();
		if (identityImageIconIdentifier != null)
		{
			m_identityImageIconIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEICONIDENTIFIER, m_identityImageIconIdentifier, identityImageIconIdentifier);
		}
		if (optionGroupName != null)
		{
			m_optionGroupName = checkProperty(PROPERTY_OPTIONGROUPNAME, m_optionGroupName, optionGroupName);
		}
	}
	
	protected SearchResultOptionGroupUsageTemplateValue(final SearchResultOptionGroupUsageTemplateValue src, final int cloneMode)
	{
		super(src, cloneMode);
		m_identityImageIconIdentifier = src.m_identityImageIconIdentifier;
		m_optionGroupName = src.m_optionGroupName;
		m_optionGroupSettings = src.m_optionGroupSettings;
		// The list goes through cloneCopy with the same cloneMode instead of having its reference
		// assigned directly; the immutable strings above are shared as they are.
		m_options = cloneCopy(src.m_options, cloneMode);
	}

	public SearchResultOptionGroupUsageTemplateValue(final Map<String, Object> value)
	{
		super(value);
		// The defaults must be set here because the early return skips the ternary below, which
		// otherwise assigns m_options.
		if (value.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		// Each key is removed from the caller's map as it is read; a non-String value fails its
		// cast with ClassCastException.
		Object propValueIdentityImageIconIdentifier = value.remove(PROPERTY_IDENTITYIMAGEICONIDENTIFIER);
		if (propValueIdentityImageIconIdentifier != null)
		{
			m_identityImageIconIdentifier = (String) propValueIdentityImageIconIdentifier;
		}
		Object propValueOptionGroupName = value.remove(PROPERTY_OPTIONGROUPNAME);
		if (propValueOptionGroupName != null)
		{
			m_optionGroupName = (String) propValueOptionGroupName;
		}
		Object propValueOptionGroupSettings = value.remove(PROPERTY_OPTIONGROUPSETTINGS);
		if (propValueOptionGroupSettings != null)
		{
			m_optionGroupSettings = (String) propValueOptionGroupSettings;
		}
		Object propValueOptions = value.remove(PROPERTY_OPTIONS);
		// A missing or null options entry yields a new empty list, while a present one goes
		// through checkProperty with null as the old value. The cast checks only DataList at
		// runtime, not the element type.
		m_options = (propValueOptions != null?checkProperty(PROPERTY_OPTIONS,null,(DataList<TextPairWithImage>) propValueOptions):new DataList<TextPairWithImage>());
	}

	public void setIdentityImageIconIdentifier(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImageIconIdentifier, value, true)) {
			m_identityImageIconIdentifier = value;
		}
	}

	public String getIdentityImageIconIdentifier() {
		return m_identityImageIconIdentifier;
	}
	
	public void setOptionGroupName(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_optionGroupName, value, true)) {
			m_optionGroupName = value;
		}
	}

	public String getOptionGroupName() {
		return m_optionGroupName;
	}
	
	public void setOptionGroupSettings(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_optionGroupSettings, value, true)) {
			m_optionGroupSettings = value;
		}
	}

	public String getOptionGroupSettings() {
		return m_optionGroupSettings;
	}
	
	public void setOptions(final DataList<TextPairWithImage> value) {
		// Unlike the constructor, this stores the passed list itself rather than copying entries
		// into it. Passing null can leave m_options null, and serializeToNFON handles that case by
		// omitting the key.
		if (!CompareHelper.strictOrLooseEquals(m_options, value, true)) {
			m_options = value;
		}
	}

	/**
	 * Returns the live list, so changes made through it alter this object's state and its
	 * serialized options.
	 */
	public DataList<TextPairWithImage> getOptions() {
		return m_options;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new SearchResultOptionGroupUsageTemplateValue(this, cloneMode);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Fields are written in declaration order with nulls omitted, and the superclass
		// properties follow.
		String propValueIdentityImageIconIdentifier = m_identityImageIconIdentifier;
		if (propValueIdentityImageIconIdentifier != null)
		{
			api.serializeValue(PROPERTY_IDENTITYIMAGEICONIDENTIFIER, propValueIdentityImageIconIdentifier);
		}
		String propValueOptionGroupName = m_optionGroupName;
		if (propValueOptionGroupName != null)
		{
			api.serializeValue(PROPERTY_OPTIONGROUPNAME, propValueOptionGroupName);
		}
		String propValueOptionGroupSettings = m_optionGroupSettings;
		if (propValueOptionGroupSettings != null)
		{
			api.serializeValue(PROPERTY_OPTIONGROUPSETTINGS, propValueOptionGroupSettings);
		}
		DataList<TextPairWithImage> propValueOptions = m_options;
		if (propValueOptions != null)
		{
			api.serializeValue(PROPERTY_OPTIONS, propValueOptions);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type tag comes before the properties written by serializeToNFON.
		api.serializeValue("@type", "n4.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValue");
		serializeToNFON(api);
	}

}

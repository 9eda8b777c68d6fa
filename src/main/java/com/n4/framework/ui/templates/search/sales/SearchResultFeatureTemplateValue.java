/*
 * Holds three optional text properties for one feature entry of a search result and converts them
 * to and from the framework's NFON form. Values come in through the argument constructor, the
 * setters, or the map constructor, which reads the keys named by the PROPERTY_ constants.
 * serializeToNFON writes those same keys back, so each constant is the stored name on both the
 * read and the write path. toNFON emits the type tag before the properties, and cloning goes
 * through _createClone to the copy constructor.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultFeatureTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20190117141630264L;

	/**
	 * Each key is used both when reading a map and when writing NFON, so changing one changes the
	 * stored format.
	 */
	protected final static String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
	protected final static String PROPERTY_NAME = "name";
	protected final static String PROPERTY_VALUES = "values";

	@NFON_READ private String m_iconIdentifier;
	@NFON_READ private String m_name;
	@NFON_READ private String m_values;

	
	public SearchResultFeatureTemplateValue()
	{
		super();
	}
	
	public SearchResultFeatureTemplateValue(final String iconIdentifier, final String name, final String values)
	{
		super();
		// Null arguments are skipped, so the field stays null and serializeToNFON later leaves its
		// key out.
		if (iconIdentifier != null)
		{
			m_iconIdentifier = checkProperty(PROPERTY_ICONIDENTIFIER, m_iconIdentifier, iconIdentifier);
		}
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (values != null)
		{
			m_values = checkProperty(PROPERTY_VALUES, m_values, values);
		}
	}
	
	protected SearchResultFeatureTemplateValue(final SearchResultFeatureTemplateValue src, final int cloneMode)
	{
		super(src, cloneMode);
		// Strings are immutable, so sharing the references with src needs no per-mode copying.
		m_iconIdentifier = src.m_iconIdentifier;
		m_name = src.m_name;
		m_values = src.m_values;
	}

	public SearchResultFeatureTemplateValue(final Map<String, Object> value)
	{
		super(value);
		// super(value) runs first; if the map is empty after that, none of the keys below can be
		// present and every field stays null.
		if (value.isEmpty()) {
			return;
		}

		// remove rather than get takes each consumed key out of the caller's map, so only keys
		// this class does not read remain; a non-String value fails the cast with
		// ClassCastException.
		Object propValueIconIdentifier = value.remove(PROPERTY_ICONIDENTIFIER);
		if (propValueIconIdentifier != null)
		{
			m_iconIdentifier = (String) propValueIconIdentifier;
		}
		Object propValueName = value.remove(PROPERTY_NAME);
		if (propValueName != null)
		{
			m_name = (String) propValueName;
		}
		Object propValueValues = value.remove(PROPERTY_VALUES);
		if (propValueValues != null)
		{
			m_values = (String) propValueValues;
		}
		
	}

	public void setIconIdentifier(final String value) {
		// The field is replaced only when strictOrLooseEquals reports that the old and new values
		// differ.
		if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, value, true)) {
			m_iconIdentifier = value;
		}
	}

	public String getIconIdentifier() {
		return m_iconIdentifier;
	}
	
	public void setName(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_name, value, true)) {
			m_name = value;
		}
	}

	public String getName() {
		return m_name;
	}
	
	public void setValues(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_values, value, true)) {
			m_values = value;
		}
	}

	public String getValues() {
		return m_values;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new SearchResultFeatureTemplateValue(this, cloneMode);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Null fields are skipped, and the superclass writes its own properties after these three.
		String propValueIconIdentifier = m_iconIdentifier;
		if (propValueIconIdentifier != null)
		{
			api.serializeValue(PROPERTY_ICONIDENTIFIER, propValueIconIdentifier);
		}
		String propValueName = m_name;
		if (propValueName != null)
		{
			api.serializeValue(PROPERTY_NAME, propValueName);
		}
		String propValueValues = m_values;
		if (propValueValues != null)
		{
			api.serializeValue(PROPERTY_VALUES, propValueValues);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type tag is written ahead of every property that serializeToNFON emits.
		api.serializeValue("@type", "n4.ui.templates.search.sales.SearchResultFeatureTemplateValue");
		serializeToNFON(api);
	}

}

package com.n4.framework.ui.templates.sales.register;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value for a centered label consisting of a text and a subline.
 */
@SuppressWarnings("all")
public class CenteredLabelWithSublineTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Changing this value makes Java deserialization of instances written with the old value fail.
	 */
	private static final long serialVersionUID = 20190208135523576L;

	protected static final String PROPERTY_SUBLINE = "subline";
	protected static final String PROPERTY_TEXT = "text";
	protected static final String PROPERTY_VARIANTID = "variantID";

	@NFON_READ
	private String m_subline;
	@NFON_READ
	private String m_text;
	@NFON_READ
	private String m_variantID;

	public void setSubline(String m_subline) {
		// The field is assigned only when CompareHelper.strictOrLooseEquals(old, new, true)
		// returns false.
		if (!CompareHelper.strictOrLooseEquals(this.m_subline, m_subline, true)) this.m_subline = m_subline;
	}
	public String getSubline() {
		return m_subline;
	}
	public void setText(String m_text) {
		if (!CompareHelper.strictOrLooseEquals(this.m_text, m_text, true)) this.m_text = m_text;
	}
	public String getText() {
		return m_text;
	}
	public void setVariantID(String m_variantID) {
		if (!CompareHelper.strictOrLooseEquals(this.m_variantID, m_variantID, true)) this.m_variantID = m_variantID;
	}
	public String getVariantID() {
		return m_variantID;
	}

	/**
	 * Only variantID has a default; subline and text start as null until set.
	 */
	private final void _setupPropertyDefaults()
	{
		m_variantID = "Regular";
	}

	/**
	 * Creates a new CenteredLabelWithSublineTemplateValue object.
	 */
	public CenteredLabelWithSublineTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new CenteredLabelWithSublineTemplateValue with the given subline and text.
	 *
	 * @param subline the subline
	 * @param text the text
	 */
	public CenteredLabelWithSublineTemplateValue(String subline, String text)
	{
		_setupPropertyDefaults();
		// A null argument skips checkProperty and leaves the field null.
		if(subline != null) {
			m_subline = checkProperty(PROPERTY_SUBLINE, m_subline, subline);
		}
		if(text != null) {
			m_text = checkProperty(PROPERTY_TEXT, m_text, text);
		}
	}

	/**
	 * Creates a copy of the given CenteredLabelWithSublineTemplateValue.
	 *
	 * @param value the object to copy
	 * @param copyDepth the copy depth
	 */
	protected CenteredLabelWithSublineTemplateValue(CenteredLabelWithSublineTemplateValue value, int copyDepth)
	{
		super(value, copyDepth);

		// Strings are immutable, so sharing the references holds for any copy depth.
		m_subline = value.m_subline;
		m_text = value.m_text;
		m_variantID = value.m_variantID;
	}

	/**
	 * Creates a CenteredLabelWithSublineTemplateValue from a map of property values.
	 * If an empty map is provided the property defaults will be set.
	 *
	 * @param map map containing the attributes and their corresponding values for the CenteredLabelWithSublineTemplateValue
	 */
	public CenteredLabelWithSublineTemplateValue(Map<String, Object> map)
	{
		super(map);

		// This test runs after super(map) and sees whatever entries remain at that point. An empty
		// map gets the same defaults as the no-argument constructor.
		if(map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Each read removes its key from the caller's map, so afterwards the map no longer holds
		// the keys this class consumed. A value of another type fails the cast with
		// ClassCastException.
		Object sublineObj = map.remove(PROPERTY_SUBLINE);
		if(sublineObj != null) {
			m_subline = (String)sublineObj;
		}
		Object textObj = map.remove(PROPERTY_TEXT);
		if(textObj != null) {
			m_text = (String)textObj;
		}
		Object variantIDObj = map.remove(PROPERTY_VARIANTID);
		if(variantIDObj != null) {
			m_variantID = (String)variantIDObj;
		} else {
			m_variantID = "Regular";
		}
	}

	/**
	 * Creates a copy of the CenteredLabelWithSublineTemplateValue object.
	 *
	 * @param copyDepth the copy depth
	 * @return the copy of the CenteredLabelWithSublineTemplateValue object
	 */
	@Override
	protected N4Object _createClone(int copyDepth)
	{
		return new CenteredLabelWithSublineTemplateValue(this, copyDepth);
	}

	/**
	 * Serializes the set properties of this object, followed by those of the super class.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @exception IOException IOException
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// Null properties are left out, not written as null. This class's properties come before
		// the super class's.
		String subline = m_subline;
		if(subline != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_SUBLINE, subline);
		}
		String text = m_text;
		if(text != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_TEXT, text);
		}
		String variantID = m_variantID;
		if(variantID != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_VARIANTID, variantID);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

	/**
	 * Serializes the type name followed by the properties.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @throws IOException IOException
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// The type name is written before any property. Changing this string changes the type name
		// in every serialized value.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue");
		serializeToNFON(nfonSerializerAPI);
	}
}

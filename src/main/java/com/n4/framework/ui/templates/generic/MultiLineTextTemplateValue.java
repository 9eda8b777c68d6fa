package com.n4.framework.ui.templates.generic;

import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds a text and a variant ID with no defaults: every constructor leaves a property null unless
 * the map supplies it.
 */
public class MultiLineTextTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	protected static final String PROPERTY_TEXT = "text";
	protected static final String PROPERTY_VARIANTID = "variantID";
    private static final long serialVersionUID = 20200618195829947L;

    @com.n4.framework.NFON_READ
	private String m_text;

	/**
	 * The ID of the variant.
	 * 
	 */
    @com.n4.framework.NFON_READ
	private String m_variantID;

	/**
	 * Created a new instance of this class.
	 */
	public MultiLineTextTemplateValue()
	{
		super();

	}

	/**
	 * Creates a new instance of this class with the given initial property
	 * values.
	 * 
	 * @param map
	 *        Map with the desired initial property values.
	 */
	public MultiLineTextTemplateValue(Map<String, Object> map)
	{
		super(map);

		// Nothing is set for an empty map, since neither property has a default.
		if (map.isEmpty())
		{
		}
		else
		{
			Object obj = null;

			// Keys are removed from the caller's map as they are read. A null entry counts as
			// absent, and a non-String value throws ClassCastException.
			obj = map.remove(PROPERTY_TEXT);
			if(obj != null)
			{
				m_text = ( (String) obj);
			}

			obj = map.remove(PROPERTY_VARIANTID);
			if(obj != null)
			{
				m_variantID = ( (String) obj);
			}
		}
	}

	/**
	 * Sets the property 'text' value. 
	 * @param text value of the property text.
	 */
	public void setText(String text)
	{
		if (!CompareHelper.strictOrLooseEquals(m_text, text, true))
		{
			m_text = text;
		}
	}

	/**
	 * Gets the property 'text' value. 
	 * @return value of the property text.
	 */
	public String getText()
	{
		return m_text;
	}

	/**
	 * Sets the property 'variantID' value. 
	 * @param variantID The ID of the variant.
	 
	 value of the property variantID.
	 */
	public void setVariantID(String variantID)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
		{
			m_variantID = variantID;
		}
	}

	/**
	 * Gets the property 'variantID' value. 
	 * @return The ID of the variant.
	 
	 value of the property variantID.
	 */
	public String getVariantID()
	{
		return m_variantID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int mode)
	{
		return new MultiLineTextTemplateValue(this, mode);
	}

	/**
	 * Creates a copy of a given MultiLineTextTemplateValue.
	 * @param src the object to clone.
	 * @param mode describes what is to be cloned.
	 */
	protected MultiLineTextTemplateValue(MultiLineTextTemplateValue src, int mode)
	{
		super(src, mode);

		m_text = src.m_text;
		m_variantID = src.m_variantID;
	}

	/**
	 * Allows derivations of this class to write its own properties to a NFON
	 * stream.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null properties are skipped, so a new instance adds nothing beyond the base class's
		// output and the type tag from toNFON.
		Object obj;
		obj = this.m_text;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_TEXT, (String) obj);
		}
		obj = this.m_variantID;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_VARIANTID, (String) obj);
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
		serializer.serializeValue("@type", "n4.ui.templates.generic.MultiLineTextTemplateValue");
		serializeToNFON(serializer);
	}
}

package com.n4.framework.ui.templates.generic;

import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * An option with description, name and value, plus a variant ID that defaults to "Regular". The
 * other three properties start null.
 */
public class SelectionOptionWithDescriptionTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_VALUE = "value";
	protected static final String PROPERTY_VARIANTID = "variantID";
    private static final long serialVersionUID = 20190315101023222L;

    /**
	 * The description of the selectable option. 
	 */
    @com.n4.framework.NFON_READ
	private String m_description;

	/**
	 * The name of the option.
	 */
    @com.n4.framework.NFON_READ
	private String m_name;

	/**
	 * The value of the option.
	 */
    @com.n4.framework.NFON_READ
	private String m_value;

	/**
	 * The ID of the variant.
	 * 
	 */
    @com.n4.framework.NFON_READ
	private String m_variantID;

	/**
	 * Sets up all mandatory properties to their compile time defined default
	 * values
	 */
	private final void _setupPropertyDefaults()
	{
		// initialize optional property with default value or create as default
		// instance of property type where neccessary
		m_variantID = "Regular";
	}

	/**
	 * Created a new instance of this class.
	 */
	public SelectionOptionWithDescriptionTemplateValue()
	{
		super();

		_setupPropertyDefaults();
	}

	/**
	 * Creates a new instance of this class with the given initial mandatory
	 * properties.
	 * @param description the description of the selectable option.
	 * @param name the name of the option.
	 */
	public SelectionOptionWithDescriptionTemplateValue(String description, String name)
	{
		// The implicit super() runs first. Defaults are applied before the checks, so variantID is
		// "Regular" here too.
		_setupPropertyDefaults();

		//make sure the given values are allowed in this new object
		if(description != null)
		{
			// checkProperty receives the current field, still null, as the old value. A null
			// argument skips the check and leaves the field null. This constructor never sets
			// value.
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}
		if(name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Creates a new instance of this class with the given initial property
	 * values.
	 * 
	 * @param map
	 *        Map with the desired initial property values.
	 */
	public SelectionOptionWithDescriptionTemplateValue(Map<String, Object> map)
	{
		super(map);

		// An empty map and a map with no variantID both end with variantID "Regular".
		if (map.isEmpty())
		{
			//create with defaults
			_setupPropertyDefaults();
		}
		else
		{
			Object obj = null;

			// Keys are removed from the caller's map as they are read. A null entry counts as
			// absent, and a non-String value throws ClassCastException.
			obj = map.remove(PROPERTY_DESCRIPTION);
			if(obj != null)
			{
				m_description = ( (String) obj);
			}

			obj = map.remove(PROPERTY_NAME);
			if(obj != null)
			{
				m_name = ( (String) obj);
			}

			obj = map.remove(PROPERTY_VALUE);
			if(obj != null)
			{
				m_value = ( (String) obj);
			}

			obj = map.remove(PROPERTY_VARIANTID);
			if(obj != null)
			{
				m_variantID = ( (String) obj);
			}
			else
			{
				// Same literal as in _setupPropertyDefaults; change both together or map-built and
				// default-built options will differ.
				m_variantID = "Regular";
			}
		}
	}

	/**
	 * Sets the property 'description' value. 
	 * @param description The description of the selectable option. 
	 
	 value of the property description.
	 */
	public void setDescription(String description)
	{
		if (!CompareHelper.strictOrLooseEquals(m_description, description, true))
		{
			m_description = description;
		}
	}

	/**
	 * Gets the property 'description' value. 
	 * @return The description of the selectable option. 
	 
	 value of the property description.
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Sets the property 'name' value.
	 * @param name The name of the option.
	 value of the property name.
	 */
	public void setName(String name)
	{
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true))
		{
			m_name = name;
		}
	}

	/**
	 * Gets the property 'name' value.
	 * @return The name of the option.
	 value of the property name.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Sets the property 'value' value.
	 * @param value The value of the option.
	 value of the property value.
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
	 * @return The value of the option.
	 value of the property value.
	 */
	public String getValue()
	{
		return m_value;
	}

	/**
	 * Sets the property 'variantID' value. 
	 * @param variantID The ID of the variant.
	 
	 value of the property variantID.
	 */
	public void setVariantID(String variantID)
	{
		// Null is accepted and then omitted from NFON, although every constructor path leaves a
		// non-null variant. Rebuilding from a map without this key restores "Regular".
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
		return new SelectionOptionWithDescriptionTemplateValue(this, mode);
	}

	/**
	 * Creates a copy of a given SelectionOptionWithDescriptionTemplateValue.
	 * @param src the object to clone.
	 * @param mode describes what is to be cloned.
	 */
	protected SelectionOptionWithDescriptionTemplateValue(SelectionOptionWithDescriptionTemplateValue src, int mode)
	{
		super(src, mode);

		// All four fields are immutable strings, so sharing them does not depend on mode.
		m_description = src.m_description;
		m_name = src.m_name;
		m_value = src.m_value;
		m_variantID = src.m_variantID;
	}

	/**
	 * Allows derivations of this class to write its own properties to a NFON
	 * stream.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null properties are skipped; variantID is always written unless it was set to null.
		Object obj;
		obj = this.m_description;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_DESCRIPTION, (String) obj);
		}
		obj = this.m_name;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_NAME, (String) obj);
		}
		obj = this.m_value;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_VALUE, (String) obj);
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
		// The type tag goes out ahead of every property; serializeToNFON writes no tag of its own.
		serializer.serializeValue("@type", "n4.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue");
		serializeToNFON(serializer);
	}
}

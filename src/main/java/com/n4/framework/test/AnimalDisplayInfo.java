package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for an Animal with two optional fields, species and value; a null field is
 * not serialized.
 */
public class AnimalDisplayInfo extends DisplayInfo
{
	/** Serial Version UID */
	private static final long serialVersionUID = 20170223154954505L;

	@NFON_READ
	private String m_species;

	@NFON_READ
	private Long m_value;

	/**
	* Default constructor for deserialization
	**/
	public AnimalDisplayInfo()
	{
	}

	/**
	* Build the instance from a map, typically used for deserialization.
	* The map keys are used to map the value from the map onto the corresponding property.
	* If the value are not objects from the corresponding property type, the perform the needed
	* conversion.
	* If some value in map are not assigned to a property, then this map is used as extra data.
	*
	* @param map map of a set of field values
	**/
	public AnimalDisplayInfo(final Map<String, Object> map)
	{
		super(map);

		// An empty map leaves both fields null.
		if (map.isEmpty())
		{
			return;
		}

		// -- Field: species
		{
			final Object fieldValue = map.remove("species");
			if (fieldValue != null)
			{
				m_species = (String)fieldValue;
			}
		}

		// -- Field: value
		{
			final Object fieldValue = map.remove("value");
			if (fieldValue != null)
			{
				// The value must already be a Long; any other Number type, such as Integer, throws
				// ClassCastException.
				m_value = (Long)fieldValue;
			}
		}
	}

	// -- Getter / Setter
	public void setSpecies(final String species)
	{
		m_species = species;
	}

	public String getSpecies()
	{
		return m_species;
	}

	public void setValue(final Long value)
	{
		m_value = value;
	}

	/**
	 * @return the value
	 **/
	public Long getValue()
	{
		return m_value;
	}

	/**
	* Customizable method for Serialization of this DataObject.
	* Needs to fit to {@link #AnimalDisplayInfo(Map map}).
	*
	* @param api The API to serialize the object.
	*
	* @throws IOException to break up in case of io error.
	**/
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Null fields are left out so that the map constructor, which leaves absent keys null,
		// rebuilds the same state.
		if (m_species != null)
		{
			api.serializeValue("species", m_species);
		}
		if (m_value != null)
		{
			api.serializeValue("value", m_value);
		}

		super.serializeToNFON(api);
	}

	/**
	 * Main serialization entry point. Serialize this DataObject into the given api.
	 *
	 * @param api The serialization api to use.
	 *
	 * @throws IOException In case of serialization problems.
	 **/
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag comes before the fields of this class and of DisplayInfo.
		api.serializeValue("@type", "n4.test.AnimalDisplayInfo");

		serializeToNFON(api);
	}
}

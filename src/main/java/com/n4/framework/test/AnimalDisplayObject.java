package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object for an Animal with a species and a list of colloquial names; both are optional.
 */
public class AnimalDisplayObject extends DisplayObject
{
	/** Serial Version UID */
	private static final long serialVersionUID = 201702231549545053L;

	@NFON_READ
	private String m_species;
	@NFON_READ
	private DataList<String> m_colloquialLanguageNames;

	/**
	* Default constructor for deserialization
	**/
	public AnimalDisplayObject()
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
	public AnimalDisplayObject(final Map<String, Object> map)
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

		// -- Field: colloquialLanguageNames
		{
			final Object fieldValue = map.remove("colloquialLanguageNames");
			if (fieldValue != null)
			{
				// Only the list itself is cast; a list holding non-String elements fails only when
				// an element is later read as a String.
				@SuppressWarnings("unchecked")
				final DataList<String> wrappedList = (DataList<String>)fieldValue;
				// The list from the map is kept as is, without a copy.
				m_colloquialLanguageNames = wrappedList;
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

	public void setColloquialLanguageNames(final DataList<String> colloquialLanguageNames)
	{
		// The list is stored by reference, so later changes by the caller show up here.
		m_colloquialLanguageNames = colloquialLanguageNames;
	}

	/**
	 * @return the colloquialLanguageNames
	 **/
	public DataList<String> getColloquialLanguageNames()
	{
		// The stored list is returned itself, so changes by the caller change this object.
		return m_colloquialLanguageNames;
	}

	/**
	* Customizable method for Serialization of this DataObject.
	* Needs to fit to {@link #AnimalDisplayObject(Map map).
	*
	* @param api The API to serialize the object.
	*
	* @throws IOException to break up in case of io error.
	**/
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		if (m_species != null)
		{
			api.serializeValue("species", m_species);
		}
		// A null list is left out, while an empty list is still written.
		if (m_colloquialLanguageNames != null)
		{
			api.serializeValue("colloquialLanguageNames", m_colloquialLanguageNames);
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
		// The type tag comes before the fields of this class and of DisplayObject.
		api.serializeValue("@type", "n4.test.AnimalDisplayObject");

		serializeToNFON(api);
	}
}

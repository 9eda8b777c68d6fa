package com.n4.framework.metacompany.events;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *	Provides additional special information for an event alarm.
 */
public class EventAlarmDisplayObject extends DisplayObject
{
	/** The class version for enabling Java serialization. */
	private static final long serialVersionUID = 20170223154953248L;


	/**
	 *	No arguments constructor for initialization from framework.
	 */
	public EventAlarmDisplayObject()
	{
	}


	/**
	 *	Creates an instance of type <code>EventAlarmDisplayObject</code>.
	 *	@param _values The property values with the name as key and the Java value.
	 */
	public EventAlarmDisplayObject(Map<String, Object> _values)
	{
		// There are no properties of its own, so every value in the map is left to DisplayObject.
		super(_values);
	}


	/**
	 *	Serializes this data object to the NFON representation.
	 *	@param _serializerAPI The API object to write the nfon attributes to the stream. The API main interface contains several methods with primitive and complex data types to write the
	 *	information via the stream.
	 *	@throws IOException When the stream fails to process.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI _serializerAPI) throws IOException
	{
		// Adds no properties, so the output equals that of DisplayObject apart from the type tag.
		super.serializeToNFON(_serializerAPI);
	}


	/**
	 *	Serializes this data object to the NFON representation.
	 *	@param _serializerAPI The API object to write the nfon attributes to the stream. The API main interface contains several methods with primitive and complex data types to write the
	 *	information via the stream.
	 *	@throws IOException When the stream fails to process.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI _serializerAPI) throws IOException
	{
		// The type tag is written first so a reader can pick this subclass before reading the
		// inherited properties.
		_serializerAPI.serializeValue("@type", "n4.metacompany.events.EventAlarmDisplayObject");

		serializeToNFON(_serializerAPI);
	}
}

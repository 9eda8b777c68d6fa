/*
 * Display-object type for devices that adds no fields of its own. All data is read and written by
 * DisplayObject, and toNFON only puts its own type tag first.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class DeviceDisplayObject extends DisplayObject
{

	private static final long serialVersionUID = 201702231549527623L;

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public DeviceDisplayObject()
	{
	}

	/**
	 * Constructor for DeviceDisplayObject based on Map-instance
	 */
	@SuppressWarnings("unchecked")
	public DeviceDisplayObject(Map<String, Object> jsonMap)
	{
		super(jsonMap);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		// With no device-specific fields, serialization is just the superclass's.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.devices.DeviceDisplayObject");

        serializeToNFON(api);
	}

}

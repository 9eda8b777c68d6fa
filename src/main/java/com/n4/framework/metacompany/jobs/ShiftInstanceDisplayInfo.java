package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Adds no fields of its own; it differs from DisplayInfo only in the type tag it writes.
 */
public class ShiftInstanceDisplayInfo extends DisplayInfo {
	/**
	 * Initialize serialVersionUID for serialization.
	 */
	private static final long serialVersionUID = 201702231549533993L;

	/**
	 * This constructor can be used to create a new object with default
	 * property values.
	 */
	public ShiftInstanceDisplayInfo()
	{
		super();
	}

	/**
	 * This is the constructor used for deserialization.
	 *
	 * @param p_values Values read from deserialization
	 */
	public ShiftInstanceDisplayInfo(final Map<String, Object> p_values)
	{
		super(p_values);
	}

	/**
	 * Called by the serializer to serialize specific content.
	 *
	 * @param p_api NFONSerializerAPI where to call the serialization methods
	 * @throws IOException in case of transfer errors
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_api) throws IOException
	{
		// No properties of its own, so serialization is left entirely to the superclass.
		super.serializeToNFON(p_api);
	}

	/**
	 * Called by the serializer to serialize the content of the instance.
	 *
	 * @param p_api NFONSerializerAPI where to call the serialization methods
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI p_api) throws IOException
	{
		// Add type value and delegate to serializeToNFON() method.
		p_api.serializeValue("@type", "n4.metacompany.jobs.ShiftInstanceDisplayInfo");
		// The type tag is written first so the serialized form names this subclass.
		this.serializeToNFON(p_api);
	}
}

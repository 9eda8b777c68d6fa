package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * Carries only the shift time from ShiftInstance and reuses that class's property name, so both
 * classes serialize it under the same key.
 */
public class ShiftInstanceDisplayObject extends DisplayObject {
	/**
	 * Initialize serialVersionUID for serialization.
	 */
	private static final long serialVersionUID = 20170223154953399L;

	/**
	 * m_shiftTime for the shiftTime property.
	 */
	@NFON_READ
	private TimeSpan m_shiftTime;

	/**
	 * This constructor can be used to create a new object with default
	 * property values.
	 */
	public ShiftInstanceDisplayObject()
	{
		super();
	}

	/**
	 * This is the constructor used for deserialization.
	 *
	 * @param p_values Values read from deserialization
	 */
	public ShiftInstanceDisplayObject(final Map<String, Object> p_values)
	{
		super(p_values);

		// An empty map leaves shiftTime null.
		if (p_values.isEmpty()) {
			// OK, deserialization from empty fields: Means we are done here
			return;
		}

		// The key is removed once read. A value that is not a TimeSpan throws a
		// ClassCastException.
		Object value = p_values.remove(ShiftInstance.PROPERTY_SHIFTTIME);
		if (value != null) {
			this.m_shiftTime = (TimeSpan) value;
		}
	}

	/**
	 * Sets the shiftTime property.
	 *
	 * @param p_shiftTime TimeSpan containing the shiftTime property value.
	 */
	public void setShiftTime(final TimeSpan p_shiftTime)
	{
		// Plain assignment: no immutability check or change tracking, unlike
		// ShiftInstance.setShiftTime.
		this.m_shiftTime = p_shiftTime;
	}

	/**
	 * Gets the shiftTime property.
	 *
	 * @return TimeSpan containing the shiftTime property value.
	 */
	public TimeSpan getShiftTime()
	{
		return this.m_shiftTime;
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
		final TimeSpan shiftTime = this.m_shiftTime;
		// A null shiftTime is omitted, and deserialization then leaves the field null, so a round
		// trip keeps it null.
		if (shiftTime != null) {
			p_api.serializeValue(ShiftInstance.PROPERTY_SHIFTTIME, shiftTime);
		}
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
		p_api.serializeValue("@type", "n4.metacompany.jobs.ShiftInstanceDisplayObject");
		this.serializeToNFON(p_api);
	}
}

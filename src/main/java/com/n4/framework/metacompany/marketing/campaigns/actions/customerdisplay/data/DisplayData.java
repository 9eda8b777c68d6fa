/*
 * Abstract data type with no properties of its own: constructors, strict and loose equality and
 * NFON serialization all forward to SimpleDataObject, so a subclass such as ImageDisplayData
 * inherits this chain and adds its own steps.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class DisplayData extends SimpleDataObject implements SupportsNFON
{
	/*
	 * No properties.
	 */

	private static final long serialVersionUID = 20200717112825257L;

	public DisplayData()
	{
		// Nothing to do.
	}

	protected DisplayData(DisplayData copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		// No properties.
	}

	public DisplayData(Map<String, Object> map)
	{
		super(map);
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// Any subclass instance passes this test, and null fails it before the cast below.
		if (other == null || !(other instanceof DisplayData))
		{
			return false;
		}
		return attributesEquals((DisplayData)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof DisplayData))
		{
			return false;
		}
		return attributesEquals((DisplayData)other, false);
	}

	/**
	 * Reached through super from subclass overloads; it contributes no fields and leaves the
	 * verdict to the superclass.
	 */
	protected boolean attributesEquals(DisplayData other, boolean strict)
	{
		/*
		 * No properties.
		 */

		return super.attributesEquals(other, strict);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		/*
		 * No properties.
		 */

		super.serializeToNFON(serializer);
	}
}

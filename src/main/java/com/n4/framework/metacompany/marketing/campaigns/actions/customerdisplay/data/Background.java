/*
 * Abstract data type with no properties of its own: every constructor, both equality checks and
 * NFON serialization forward to SimpleDataObject, giving subclasses a shared type and a point to
 * chain their own fields onto.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class Background extends SimpleDataObject implements SupportsNFON
{
	/*
	 * No properties.
	 */

	private static final long serialVersionUID = 20200717112825255L;

	public Background()
	{
		// Nothing to do.
	}

	protected Background(Background copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		// No properties.
	}

	public Background(Map<String, Object> map)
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
		// Subclass instances pass this test too, and null fails it; the identity check above has
		// already returned true for the same object.
		if (other == null || !(other instanceof Background))
		{
			return false;
		}
		return attributesEquals((Background)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof Background))
		{
			return false;
		}
		return attributesEquals((Background)other, false);
	}

	/**
	 * Overload taking Background, reached through super from subclass overloads; it adds no fields
	 * and leaves the result to the superclass comparison.
	 */
	protected boolean attributesEquals(Background other, boolean strict)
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

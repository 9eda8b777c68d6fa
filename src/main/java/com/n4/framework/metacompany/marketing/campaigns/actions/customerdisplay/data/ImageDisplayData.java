/*
 * Concrete DisplayData with no properties of its own: it can be created empty, from a property map
 * or by cloning, compares only against other ImageDisplayData instances using the superclass
 * attributes, and writes a type tag followed by whatever the superclass serializes.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ImageDisplayData extends DisplayData implements SupportsNFON
{
	/*
	 * No properties.
	 */

	private static final long serialVersionUID = 20200717112825262L;

	public ImageDisplayData()
	{
		// Nothing to do.
	}

	protected ImageDisplayData(ImageDisplayData copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		// No properties.
	}

	/**
	 * Clone hook that builds the copy through the copy constructor, so the copy has this concrete
	 * type rather than DisplayData.
	 */
	@Override
	protected N4Object _createClone(int cloneType)
	{
		return new ImageDisplayData(this, cloneType);
	}

	public ImageDisplayData(Map<String, Object> map)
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
		if (other == null || !(other instanceof ImageDisplayData))
		{
			return false;
		}
		return attributesEquals((ImageDisplayData)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof ImageDisplayData))
		{
			return false;
		}
		return attributesEquals((ImageDisplayData)other, false);
	}

	protected boolean attributesEquals(ImageDisplayData other, boolean strict)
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

	/**
	 * The type tag is the only output this class adds; it comes first, and serializeToNFON then
	 * hands off to the superclass.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		/*
		 * Serialize type reference for consumers.
		 */
		serializer.serializeValue("@type",
			"n4.metacompany.marketing.campaigns.actions.customerdisplay.data.ImageDisplayData");

		serializeToNFON(serializer);
	}
}

/*
 * Background with one optional color string and no platform default, created empty, from a string,
 * from a property map or by cloning. Equality compares the color and then the superclass
 * attributes, and toNFON writes a type tag, then the color when it is non-null.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SingleColorBackground extends Background implements SupportsNFON
{
	protected static final String PROPERTY_COLOR = "color";

	private static final long serialVersionUID = 20200717112825266L;

	@NFON_READ
	private String m_color;

	public SingleColorBackground()
	{
		// Nothing to do.
	}

	/**
	 * A null color is skipped, leaving the field null exactly as the no-argument constructor does.
	 */
	public SingleColorBackground(String color)
	{
		if (color != null)
		{
			m_color = checkProperty(PROPERTY_COLOR, m_color, color);
		}
	}

	protected SingleColorBackground(SingleColorBackground copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		m_color = copyFrom.m_color;
	}

	@Override
	protected N4Object _createClone(int cloneType)
	{
		return new SingleColorBackground(this, cloneType);
	}

	/**
	 * The color key is removed from the caller's map when read; an empty map, tested after
	 * super(map), leaves the color null, and a non-String value fails the cast with
	 * ClassCastException.
	 */
	public SingleColorBackground(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			return;
		}

		Object val;

		val = map.remove(PROPERTY_COLOR);
		if (val != null)
		{
			m_color = checkProperty(PROPERTY_COLOR, null, (String)val);
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof SingleColorBackground))
		{
			return false;
		}
		return attributesEquals((SingleColorBackground)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof SingleColorBackground))
		{
			return false;
		}
		return attributesEquals((SingleColorBackground)other, false);
	}

	protected boolean attributesEquals(SingleColorBackground other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_color, other.m_color, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * checkImmutable runs first; the field changes only through the lambda passed to
	 * checkAndSetChangedValue.
	 */
	public void setColor(String color)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_COLOR, m_color, color, newValue -> m_color = newValue);
	}

	public String getColor()
	{
		return m_color;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_color != null)
		{
			serializer.serializeValue(PROPERTY_COLOR, m_color);
		}

		super.serializeToNFON(serializer);
	}

	/**
	 * Type tag first, then serializeToNFON adds the color if set, followed by the superclass
	 * properties.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		/*
		 * Serialize type reference for consumers.
		 */
		serializer.serializeValue("@type",
			"n4.metacompany.marketing.campaigns.actions.customerdisplay.data.SingleColorBackground");

		serializeToNFON(serializer);
	}
}

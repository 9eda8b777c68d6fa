/*
 * Background holding a start color and an end color, both optional strings with no platform
 * default, so either may be null. Instances come from arguments, a property map or a clone.
 * Equality compares both colors and then the superclass attributes. toNFON writes a type tag
 * followed by any non-null colors.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LinearGradientBackground extends Background implements SupportsNFON
{
	protected static final String PROPERTY_ENDCOLOR = "endColor";

	protected static final String PROPERTY_STARTCOLOR = "startColor";

	private static final long serialVersionUID = 20200717112825264L;

	@NFON_READ
	private String m_endColor;

	@NFON_READ
	private String m_startColor;

	public LinearGradientBackground()
	{
		// None.
	}

	/**
	 * The end color comes first, then the start color; a null argument leaves that color null, so
	 * new LinearGradientBackground(null, "red") has only a start color.
	 */
	public LinearGradientBackground(String endColor, String startColor)
	{
		if (endColor != null)
		{
			m_endColor = checkProperty(PROPERTY_ENDCOLOR, m_endColor, endColor);
		}
		if (startColor != null)
		{
			m_startColor = checkProperty(PROPERTY_STARTCOLOR, m_startColor, startColor);
		}
	}

	/**
	 * Copies both references after the superclass copy; String values are immutable, so sharing
	 * them is enough.
	 */
	protected LinearGradientBackground(LinearGradientBackground copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		m_endColor = copyFrom.m_endColor;
		m_startColor = copyFrom.m_startColor;
	}

	@Override
	protected N4Object _createClone(int cloneType)
	{
		return new LinearGradientBackground(this, cloneType);
	}

	/**
	 * Each key read here is removed from the caller's map; an empty map, tested after super(map),
	 * returns with both colors null, and a non-String value throws ClassCastException at the cast.
	 */
	public LinearGradientBackground(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			return;
		}

		Object val;

		val = map.remove(PROPERTY_ENDCOLOR);
		if (val != null)
		{
			m_endColor = checkProperty(PROPERTY_ENDCOLOR, null, (String)val);
		}

		val = map.remove(PROPERTY_STARTCOLOR);
		if (val != null)
		{
			m_startColor = checkProperty(PROPERTY_STARTCOLOR, null, (String)val);
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof LinearGradientBackground))
		{
			return false;
		}
		return attributesEquals((LinearGradientBackground)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof LinearGradientBackground))
		{
			return false;
		}
		return attributesEquals((LinearGradientBackground)other, false);
	}

	/**
	 * End color is compared before start color, and the superclass is consulted only if both match
	 * under the chosen strict or loose mode.
	 */
	protected boolean attributesEquals(LinearGradientBackground other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_endColor, other.m_endColor, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_startColor, other.m_startColor, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * Both setters check immutability first, then leave the write to the lambda given to
	 * checkAndSetChangedValue.
	 */
	public void setEndColor(String endColor)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ENDCOLOR, m_endColor, endColor, newValue -> m_endColor = newValue);
	}

	public String getEndColor()
	{
		return m_endColor;
	}

	public void setStartColor(String startColor)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_STARTCOLOR, m_startColor, startColor, newValue -> m_startColor = newValue);
	}

	public String getStartColor()
	{
		return m_startColor;
	}

	/**
	 * Null colors are omitted; endColor is written before startColor, and both go out before the
	 * superclass output.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_endColor != null)
		{
			serializer.serializeValue(PROPERTY_ENDCOLOR, m_endColor);
		}
		if (m_startColor != null)
		{
			serializer.serializeValue(PROPERTY_STARTCOLOR, m_startColor);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		/*
		 * Serialize type reference for consumers.
		 */
		serializer.serializeValue("@type",
			"n4.metacompany.marketing.campaigns.actions.customerdisplay.data.LinearGradientBackground");

		serializeToNFON(serializer);
	}
}

/*
 * Holds an icon, its color, a position and a stage color, built from arguments, a property map or
 * a copy, compared strictly or loosely, and written out as NFON. Position is the only property
 * given a platform default, fetched at construction before any argument or map value can replace
 * it; icon and both colors stay null until set. Setters call checkImmutable first and store
 * through checkAndSetChangedValue. toNFON writes a type tag, then the non-null fields, then the
 * superclass properties.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageDecoration extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_ICON = "icon";

	protected static final String PROPERTY_ICONCOLOR = "iconColor";

	protected static final String PROPERTY_POSITION = "position";

	protected static final String PROPERTY_STAGECOLOR = "stageColor";

	private static final long serialVersionUID = 20200717112825259L;

	/**
	 * Platform defaults keyed by property name; position is the only entry, so icon, iconColor and
	 * stageColor get no default.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static
	{
		s_platformDefaultValues.put(PROPERTY_POSITION, ImageDecorationPosition.SOUTHEAST);
	}

	@NFON_READ
	private String m_icon;

	@NFON_READ
	private String m_iconColor;

	@NFON_READ
	private ImageDecorationPosition m_position;

	@NFON_READ
	private String m_stageColor;

	/**
	 * Called first by the argument constructors, and by the map constructor on an empty map, so
	 * position holds its platform default before anything else is applied.
	 */
	private final void _setupPropertyDefaults()
	{
		// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
		m_position = (ImageDecorationPosition)_getPlatformDefaultAndUpdateState(PROPERTY_POSITION);
	}

	public ImageDecoration()
	{
		// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
		_setupPropertyDefaults();
	}

	/**
	 * A null argument is skipped and the field keeps its current value: new ImageDecoration("a",
	 * null, null, "b") keeps position at its default and leaves iconColor null.
	 */
	public ImageDecoration(String icon, String iconColor, ImageDecorationPosition position, String stageColor)
	{
		// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
		_setupPropertyDefaults();

		if (icon != null)
		{
			m_icon = checkProperty(PROPERTY_ICON, m_icon, icon);
		}
		if (iconColor != null)
		{
			m_iconColor = checkProperty(PROPERTY_ICONCOLOR, m_iconColor, iconColor);
		}
		if (position != null)
		{
			m_position = checkProperty(PROPERTY_POSITION, m_position, position);
		}
		if (stageColor != null)
		{
			m_stageColor = checkProperty(PROPERTY_STAGECOLOR, m_stageColor, stageColor);
		}
	}

	/**
	 * Same as the four-argument form without a position, so here position keeps the platform
	 * default set at the top.
	 */
	public ImageDecoration(String icon, String iconColor, String stageColor)
	{
		// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
		_setupPropertyDefaults();

		if (icon != null)
		{
			m_icon = checkProperty(PROPERTY_ICON, m_icon, icon);
		}
		if (iconColor != null)
		{
			m_iconColor = checkProperty(PROPERTY_ICONCOLOR, m_iconColor, iconColor);
		}
		if (stageColor != null)
		{
			m_stageColor = checkProperty(PROPERTY_STAGECOLOR, m_stageColor, stageColor);
		}
	}

	/**
	 * Field-by-field copy after the superclass copy; the copy shares the same String and enum
	 * instances, which cannot change.
	 */
	protected ImageDecoration(ImageDecoration copyFrom, int cloneType)
	{
		super(copyFrom, cloneType);

		m_icon = copyFrom.m_icon;
		m_iconColor = copyFrom.m_iconColor;
		m_position = copyFrom.m_position;
		m_stageColor = copyFrom.m_stageColor;
	}

	/**
	 * Clone hook: builds the copy through the copy constructor and passes cloneType along
	 * unchanged, so the copy keeps this concrete type.
	 */
	@Override
	protected N4Object _createClone(int cloneType)
	{
		return new ImageDecoration(this, cloneType);
	}

	/**
	 * Each key read here is removed from the caller's map, so the map is changed by the call. The
	 * emptiness test runs after super(map), so it sees the map as the superclass left it.
	 */
	public ImageDecoration(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
			_setupPropertyDefaults();

			return;
		}

		Object val;

		// Values are cast directly, so a value of the wrong type, such as a String under position,
		// throws ClassCastException.
		val = map.remove(PROPERTY_ICON);
		if (val != null)
		{
			m_icon = checkProperty(PROPERTY_ICON, null, (String)val);
		}

		val = map.remove(PROPERTY_ICONCOLOR);
		if (val != null)
		{
			m_iconColor = checkProperty(PROPERTY_ICONCOLOR, null, (String)val);
		}

		// A missing or null position falls back to the platform default, as in the empty-map
		// branch, so an object built from a map without this key gets the same position as one
		// built with no arguments.
		val = map.remove(PROPERTY_POSITION);
		if (val != null)
		{
			m_position = checkProperty(PROPERTY_POSITION, null, (ImageDecorationPosition)val);
		}
		else
		{
			// --- Set up 'setPropertyNameFromDefaults()' variables with platform defaults values. ---
			m_position = (ImageDecorationPosition)_getPlatformDefaultAndUpdateState(PROPERTY_POSITION);
		}

		val = map.remove(PROPERTY_STAGECOLOR);
		if (val != null)
		{
			m_stageColor = checkProperty(PROPERTY_STAGECOLOR, null, (String)val);
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof ImageDecoration))
		{
			return false;
		}
		return attributesEquals((ImageDecoration)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}

		if (other == null || !(other instanceof ImageDecoration))
		{
			return false;
		}

		return attributesEquals((ImageDecoration)other, false);
	}

	/**
	 * Compares the four fields in order and stops at the first mismatch, then defers to the
	 * superclass; strict selects CompareHelper's strict or loose comparison for each field.
	 */
	protected boolean attributesEquals(ImageDecoration other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_icon, other.m_icon, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_iconColor, other.m_iconColor, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_position, other.m_position, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_stageColor, other.m_stageColor, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * checkImmutable runs before anything changes; the field itself is written only by the lambda
	 * handed to checkAndSetChangedValue, along with the property name and the old value.
	 */
	public void setIcon(String icon)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ICON, m_icon, icon, newValue -> m_icon = newValue);
	}

	public String getIcon()
	{
		return m_icon;
	}

	public void setIconColor(String iconColor)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ICONCOLOR, m_iconColor, iconColor, newValue -> m_iconColor = newValue);
	}

	public String getIconColor()
	{
		return m_iconColor;
	}

	public void setPosition(ImageDecorationPosition position)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_POSITION, m_position, position, newValue -> m_position = newValue);
	}

	public ImageDecorationPosition getPosition()
	{
		return m_position;
	}

	public void setStageColor(String stageColor)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_STAGECOLOR, m_stageColor, stageColor, newValue -> m_stageColor = newValue);
	}

	public String getStageColor()
	{
		return m_stageColor;
	}

	/**
	 * Null fields are left out of the output rather than written as null, and this class's
	 * properties go out before those of the superclass.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_icon != null)
		{
			serializer.serializeValue(PROPERTY_ICON, m_icon);
		}
		if (m_iconColor != null)
		{
			serializer.serializeValue(PROPERTY_ICONCOLOR, m_iconColor);
		}
		if (m_position != null)
		{
			serializer.serializeValue(PROPERTY_POSITION, m_position);
		}
		if (m_stageColor != null)
		{
			serializer.serializeValue(PROPERTY_STAGECOLOR, m_stageColor);
		}

		super.serializeToNFON(serializer);
	}

	/**
	 * The tag has to go out before the properties, which serializeToNFON appends afterwards.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		/*
		 * Serialize type reference for consumers.
		 */
		serializer.serializeValue("@type",
			"n4.metacompany.marketing.campaigns.actions.customerdisplay.data.ImageDecoration");

		serializeToNFON(serializer);
	}
}

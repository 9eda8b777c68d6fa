/*
 * Holds the height, width, x and y of a pixel grid item as nullable Long values, shared by the
 * ellipse and rectangle geometries. Values arrive through the value constructor, the NFON map
 * constructor or the setters, each passing through inherited check methods, while the copy
 * constructor copies them directly. Equality compares the four fields with CompareHelper in strict
 * or loose mode before deferring to SimpleDataObject. Saving writes each non-null field under the
 * key the map constructor reads, so a saved geometry loads back with the same fields set.
 */
package com.n4.framework.ui.data.pixelgrid;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class PixelGridItemGeometry extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These keys name the properties both in NFON maps and in the check calls. Renaming one means
	 * data saved under the old key loads with that field left null.
	 */
	protected static final String PROPERTY_HEIGHT = "height";
	protected static final String PROPERTY_WIDTH = "width";
	protected static final String PROPERTY_X = "x";
	protected static final String PROPERTY_Y = "y";

	// --------------------------------------------------------------------------------
	//
	// Constructor
	//
	// --------------------------------------------------------------------------------

	public PixelGridItemGeometry()
	{}

	public PixelGridItemGeometry(Long height, Long width, Long x, Long y)
	{
		// Each null argument is skipped and its field stays null. For example, (10L, null, 0L, 5L)
		// sets height, x and y and leaves width unset. The field's current value is passed to
		// checkProperty as the old value.
		if(height != null)
			m_height = checkProperty(PROPERTY_HEIGHT, m_height, height);
		if(width != null)
			m_width = checkProperty(PROPERTY_WIDTH, m_width, width);
		if(x != null)
			m_x = checkProperty(PROPERTY_X, m_x, x);
		if(y != null)
			m_y = checkProperty(PROPERTY_Y, m_y, y);
	}

	// --------------------------------------------------------------------------------
	//
	// Cloning
	//
	// --------------------------------------------------------------------------------

	protected PixelGridItemGeometry(PixelGridItemGeometry source, int cloneMode)
	{
		// The Long fields are copied by reference. Long is immutable, so source and copy cannot
		// change each other through them.
		super(source, cloneMode);

		m_height = source.m_height;
		m_width = source.m_width;
		m_x = source.m_x;
		m_y = source.m_y;
	}

	// --------------------------------------------------------------------------------
	//
	// Loading from NFON
	//
	// --------------------------------------------------------------------------------

	public PixelGridItemGeometry(Map<String, Object> map)
	{
		super(map);

		// This check runs after super(map), so it sees only what the superclass constructor left
		// in the map.
		if(map.isEmpty())
			return;

		// map.remove consumes each key, so the caller's map keeps only entries no constructor in
		// the chain claimed. A value that is not a Long, such as an Integer, throws
		// ClassCastException at the cast.
		Object heightValue = map.remove(PROPERTY_HEIGHT);
		if(heightValue != null)
			m_height = checkProperty(PROPERTY_HEIGHT, null, ((Long)heightValue));

		Object widthValue = map.remove(PROPERTY_WIDTH);
		if(widthValue != null)
			m_width = checkProperty(PROPERTY_WIDTH, null, ((Long)widthValue));

		Object xValue = map.remove(PROPERTY_X);
		if(xValue != null)
			m_x = checkProperty(PROPERTY_X, null, ((Long)xValue));

		Object yValue = map.remove(PROPERTY_Y);
		if(yValue != null)
			m_y = checkProperty(PROPERTY_Y, null, ((Long)yValue));
	}

	// --------------------------------------------------------------------------------
	//
	// Equality Methods
	//
	// --------------------------------------------------------------------------------

	@Override
	public boolean strictEquals(Object other)
	{
		if(this == other)
			return true;

		if(other != null && other instanceof PixelGridItemGeometry)
			return attributesEquals((PixelGridItemGeometry)other, true);

		return false;
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if(this == other)
			return true;

		if(other != null && other instanceof PixelGridItemGeometry)
			return attributesEquals((PixelGridItemGeometry)other, false);

		return false;
	}

	protected boolean attributesEquals(PixelGridItemGeometry other, boolean strict)
	{
		// check own fields
		if(!CompareHelper.strictOrLooseEquals(m_height, other.m_height, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_width, other.m_width, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_x, other.m_x, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_y, other.m_y, strict))
			return false;

		// check super classes
		if(!super.attributesEquals(other, strict))
			return false;

		return true;
	}

	// --------------------------------------------------------------------------------
	//
	// Properties
	//
	// --------------------------------------------------------------------------------

	public void setHeight(Long height)
	{
		// checkImmutable is called before checkAndSetChangedValue, so whatever it enforces happens
		// before the field can be written. The lambda is how checkAndSetChangedValue stores into
		// the private field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HEIGHT, m_height, height, v -> m_height = v);
	}

	public Long getHeight()
	{
		return m_height;
	}

	/**
	 * Null means the height was never set, and such a field is left out when saving.
	 */
	@NFON_READ
	private Long m_height;

	public void setWidth(Long width)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WIDTH, m_width, width, v -> m_width = v);
	}

	public Long getWidth()
	{
		return m_width;
	}

	@NFON_READ
	private Long m_width;

	public void setX(Long x)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_X, m_x, x, v -> m_x = v);
	}

	public Long getX()
	{
		return m_x;
	}

	@NFON_READ
	private Long m_x;

	public void setY(Long y)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_Y, m_y, y, v -> m_y = v);
	}

	public Long getY()
	{
		return m_y;
	}

	@NFON_READ
	private Long m_y;

	// --------------------------------------------------------------------------------
	//
	// Saving into NFON
	//
	// --------------------------------------------------------------------------------

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped rather than written as null, so loading finds no key and leaves
		// the field null. For example, height 10 with width null writes only "height".
		if(m_height != null)
			serializer.serializeValue(PROPERTY_HEIGHT, m_height);
		if(m_width != null)
			serializer.serializeValue(PROPERTY_WIDTH, m_width);
		if(m_x != null)
			serializer.serializeValue(PROPERTY_X, m_x);
		if(m_y != null)
			serializer.serializeValue(PROPERTY_Y, m_y);

		// Superclass fields are written after this class's own, the reverse of the map
		// constructor, which lets super(map) read first.
		super.serializeToNFON(serializer);
	}

	// --------------------------------------------------------------------------------
	//
	// Serialization
	//
	// --------------------------------------------------------------------------------

	private static final long serialVersionUID = 20180327151027116L;
}

/*
 * Describes a rectangle-shaped item on a pixel grid, adding no fields to the height, width, x and
 * y held by PixelGridItemGeometry. Constructors, cloning, loading and saving all pass through to
 * the base class. The only differences are the "@type" tag written at save time and equality
 * methods that match only this class, so a rectangle and an ellipse with the same numbers compare
 * unequal.
 */
package com.n4.framework.ui.data.pixelgrid;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PixelGridRectangleItemGeometry extends PixelGridItemGeometry implements SupportsNFON
{
	// --------------------------------------------------------------------------------
	//
	// Constructor
	//
	// --------------------------------------------------------------------------------

	public PixelGridRectangleItemGeometry()
	{}

	/**
	 * Any null argument leaves its field unset. For example, (4L, 6L, null, null) gives a 4 by 6
	 * rectangle with no position.
	 */
	public PixelGridRectangleItemGeometry(Long height, Long width, Long x, Long y)
	{
		super(height, width, x, y);
	}

	// --------------------------------------------------------------------------------
	//
	// Cloning & Copy Constructor
	//
	// --------------------------------------------------------------------------------

	protected PixelGridRectangleItemGeometry(PixelGridRectangleItemGeometry source, int cloneMode)
	{
		super(source, cloneMode);
	}

	/**
	 * Creates the copy with this class's copy constructor so the clone stays a rectangle and
	 * carries the inherited fields copied by the base constructor.
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new PixelGridRectangleItemGeometry(this, cloneMode);
	}

	// --------------------------------------------------------------------------------
	//
	// Loading from NFON
	//
	// --------------------------------------------------------------------------------

	public PixelGridRectangleItemGeometry(Map<String, Object> map)
	{
		super(map);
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

		// A PixelGridEllipseItemGeometry fails this test even with equal fields, so only
		// rectangles can compare equal here.
		if(other != null && other instanceof PixelGridRectangleItemGeometry)
			return attributesEquals((PixelGridRectangleItemGeometry)other, true);

		return false;
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if(this == other)
			return true;

		if(other != null && other instanceof PixelGridRectangleItemGeometry)
			return attributesEquals((PixelGridRectangleItemGeometry)other, false);

		return false;
	}

	/**
	 * Overloads rather than overrides the base method because the parameter type is narrower. It
	 * adds no checks and returns whatever the base comparison returns.
	 */
	protected boolean attributesEquals(PixelGridRectangleItemGeometry other, boolean strict)
	{
		// check super classes
		if(!super.attributesEquals(other, strict))
			return false;

		return true;
	}

	// --------------------------------------------------------------------------------
	//
	// Saving into NFON
	//
	// --------------------------------------------------------------------------------

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Writing the tag before the fields puts it first in the output, followed by height,
		// width, x and y where set.
		serializer.serializeValue("@type", "n4.ui.data.pixelgrid.PixelGridRectangleItemGeometry");
		serializeToNFON(serializer);
	}

	// --------------------------------------------------------------------------------
	//
	// Serialization
	//
	// --------------------------------------------------------------------------------

	private static final long serialVersionUID = 20180327151027119L;
}

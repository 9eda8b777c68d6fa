/*
 * Describes the canvas of a pixel grid, with integer sizing and alignment settings, a line style
 * for grid lines and a required Shape child of type N4PixelGridShapeType. It carries a state map
 * and one required state dimension, pixelSize, which checkStates verifies before the inherited
 * checks. applyStates returns the canvas type, so callers avoid a cast.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PixelGridCanvasType extends N4StyledBoxType
{
	/**
	 * pixelSize is a two-bit field at bits 40 and 41. s is 1 times 2^40, m is 2 times 2^40 and l
	 * is 3 times 2^40, which equals the mask, so states_ & mask yields one of the three values or
	 * 0.
	 */
	public static final long STATE_pixelSize_MASK = 3298534883328L;
	public static final long STATE_pixelSize_s = 1099511627776L;
	public static final long STATE_pixelSize_m = 2199023255552L;
	public static final long STATE_pixelSize_l = 3298534883328L;
	
	public static final int KEY_minPixelSize = 10;

	public int get_minPixelSize()
	{
		return getInt( KEY_minPixelSize );
	}

	public static final int KEY_minShapeSize = 11;

	public int get_minShapeSize()
	{
		return getInt( KEY_minShapeSize );
	}

	public static final int KEY_gridLines = 12;

	public N4Line get_gridLines()
	{
		// Read with the generic get and then cast, unlike the int settings, which use getInt, and
		// the Shape child, which uses getResourceObject.
		return (N4Line)get( KEY_gridLines );
	}

	public static final int KEY_gridAlignment = 13;

	public int get_gridAlignment()
	{
		return getInt( KEY_gridAlignment );
	}

	public static final int KEY_Shape = 14;

	public N4PixelGridShapeType get_Shape()
	{
		return (N4PixelGridShapeType)getResourceObject( KEY_Shape );
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void checkStates( long states_ ) throws N4ResourceStateException
	{
		// pixelSize is the only dimension this class adds, and it is checked before the dimensions
		// inherited from N4StyledBoxType.
		checkRequiredState( "pixelSize", states_, STATE_pixelSize_MASK );

		super.checkStates( states_ );
	}

	@Override
	public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
	{
		readStateMap( rw_ );
	}

	@Override
	public N4PixelGridCanvasType applyStates( N4States states_ ) throws N4ResourceStateException
	{
		return (N4PixelGridCanvasType)super.applyStates( states_ );
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch( Exception exc )
		{
			throw new N4ResourceException( exc );
		}
	}

	@Override
	public String getKeyName( int key_ )
	{
		switch( key_ )
		{
		case KEY_minPixelSize:
			return "minPixelSize";

		case KEY_minShapeSize:
			return "minShapeSize";

		case KEY_gridLines:
			return "gridLines";

		case KEY_gridAlignment:
			return "gridAlignment";

		case KEY_Shape:
			return "Shape";
		}

		return super.getKeyName( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "PixelGridCanvas";
	}
}

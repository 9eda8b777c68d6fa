/*
 * Holds four line styles of a grid (normal, sub item, group boundary and scroll edge) as plain
 * values read with get under keys 0 to 3, and names them for UIDL through getKeyName. It reports
 * states and reads a state map, with an orientation field on bits 40 and 41. Because it does not
 * override checkStates, this class itself marks no state as required.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridLinesType extends N4UIDLResourceElement
{
	public boolean hasStates()
	{
		return true;
	}

	public static final int KEY_normal = 0;
	public N4Line get_normal()
	{
		// Lines are read with get, not getResourceObject as child resources in other types are; a
		// value that is not an N4Line throws ClassCastException.
		return (N4Line)get( KEY_normal );
	}

	public static final int KEY_subItem = 1;
	public N4Line get_subItem()
	{
		return (N4Line)get( KEY_subItem );
	}

	public static final int KEY_groupBoundary = 2;
	public N4Line get_groupBoundary()
	{
		return (N4Line)get( KEY_groupBoundary );
	}

	public static final int KEY_scrollEdgeLine = 3;
	public N4Line get_scrollEdgeLine()
	{
		return (N4Line)get( KEY_scrollEdgeLine );
	}

	@Override
	public String getUIDLName()
	{
		return "GridLines";
	}

	@Override
	public String getKeyName( int key )
	{
		switch ( key )
		{
			case KEY_normal:
				return "normal";

			case KEY_subItem:
				return "subItem";

			case KEY_groupBoundary:
				return "groupBoundary";

			case KEY_scrollEdgeLine:
				return "scrollEdgeLine";

			default:
				return super.getKeyName( key );
		}
	}

	protected N4ResourceObjectBase createNewInstance()
	{
		try {
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception ex) {
			throw new N4ResourceException( ex );
		}
	}

	/**
	 * horizontal is 2^40 and vertical is 2^41, so masking stateBits with STATE_orientation_MASK
	 * yields at most one of them or zero.
	 */
	public static final long STATE_orientation_MASK = 3298534883328L;
	public static final long STATE_orientation_horizontal = 1099511627776L;
	public static final long STATE_orientation_vertical = 2199023255552L;


	@Override
	public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
	{
		readStateMap( stm );
	}

	public N4GridLinesType applyStates( N4States states ) throws N4ResourceStateException
	{
		return (N4GridLinesType)super.applyStates( states );
	}



}

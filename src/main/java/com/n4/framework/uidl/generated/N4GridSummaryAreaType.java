/*
 * Describes a grid summary area whose only property is a background value, read with get under key
 * 0. It implements the status level and highlight color trait, and checkStates requires that field
 * before the parent's checks run. A pinned flag on bit 40 is declared but not required.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridSummaryAreaType extends N4UIDLResourceElement implements N4HasStatusLevelAndHighlightColorTrait
{
	public boolean hasStates()
	{
		return true;
	}

	public static final int KEY_background = 0;
	public N4Background get_background()
	{
		return (N4Background)get( KEY_background );
	}

	@Override
	public String getUIDLName()
	{
		return "GridSummaryArea";
	}

	@Override
	public String getKeyName( int key )
	{
		switch ( key )
		{
			case KEY_background:
				return "background";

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
	 * pinned is a single bit, 2^40, so the mask and the value are the same constant.
	 */
	public static final long STATE_pinned_MASK = 1099511627776L;
	public static final long STATE_pinned = 1099511627776L;


	@Override
	public void checkStates( long stateBits ) throws N4ResourceStateException
	{
		// Check if we have all required states
		checkRequiredState("statusLevelAndHighlightColor", stateBits, STATE_statusLevelAndHighlightColor_MASK);
		// pinned is not checked, so it may be absent without failing this class's check.
		super.checkStates( stateBits );
	}

	@Override
	public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
	{
		readStateMap( stm );
	}

	public N4GridSummaryAreaType applyStates( N4States states ) throws N4ResourceStateException
	{
		return (N4GridSummaryAreaType)super.applyStates( states );
	}



}

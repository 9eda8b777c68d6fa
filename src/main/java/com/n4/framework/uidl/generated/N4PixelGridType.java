/*
 * Describes a pixel grid as a styled box with a single ScrollContainer child whose Canvas is an
 * N4PixelGridCanvasType, giving the chain grid, scroll container, canvas and then shapes. The grid
 * carries a state map with one flag, edit. It does not override checkStates, so edit is not added
 * to the inherited required-state checks. createResourceObject builds the nested scroll container
 * config, and other ids go to N4StyledBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PixelGridType extends N4StyledBoxType
{
	/**
	 * edit is a single-bit flag at 2^40. The value and its mask are equal, so states_ &
	 * STATE_edit_MASK is either 0 or 2^40.
	 */
	public static final long STATE_edit = 1099511627776L;
	public static final long STATE_edit_MASK = 1099511627776L;
	
	public static final int KEY_ScrollContainer = 10;

	public N4ScrollContainerConfig get_ScrollContainer()
	{
		return (N4ScrollContainerConfig)getResourceObject( KEY_ScrollContainer );
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
	{
		readStateMap( rw_ );
	}

	@Override
	public N4PixelGridType applyStates( N4States states_ ) throws N4ResourceStateException
	{
		return (N4PixelGridType)super.applyStates( states_ );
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
		case KEY_ScrollContainer:
			return "ScrollContainer";
		}

		return super.getKeyName( key_ );
	}

	@Override
	protected N4ResourceObjectBase createResourceObject( int key_ )
	{
		switch( key_ )
		{
		case 1140:
			return new N4ScrollContainerConfig();
		}

		return super.createResourceObject( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "PixelGrid";
	}

	/**
	 * Scroll container that adds a Canvas child keyed 11. It has no createResourceObject override,
	 * so building its children is left to N4ScrollContainerType.
	 */
	public static final class N4ScrollContainerConfig extends N4ScrollContainerType
	{
		public static final int KEY_Canvas = 11;

		public N4PixelGridCanvasType get_Canvas()
		{
			return (N4PixelGridCanvasType)getResourceObject( KEY_Canvas );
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
			case KEY_Canvas:
				return "Canvas";
			}

			return super.getKeyName( key_ );
		}

		@Override
		public String getUIDLName()
		{
			return "ScrollContainer";
		}
	}
}

/*
 * Describes a shape placed on a pixel grid canvas, with styling values, a required Label and a
 * nested, state-mapped ResizeHandle icon box. The class implements five trait interfaces. Its
 * getters get_draggable and get_outerShadow are marked @Override, so a supertype declares them.
 * checkStates requires three state dimensions, statusLevelAndHighlightColor, type and labelLayout,
 * in that order, before the superclass check. createResourceObject builds ResizeHandle as the only
 * nested class and defers all other ids.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PixelGridShapeType extends N4UIDLResourceElement implements N4HasStatusLevelAndHighlightColorTrait, N4ActionableTrait, N4SelectableTrait, N4DraggableTrait, N4HasOuterShadowTrait
{
	/**
	 * type uses bits 40 and 41: rectangle is 2^40, ellipse is 2^41, and the mask is 3 times 2^40.
	 */
	public static final long STATE_type_MASK = 3298534883328L;
	public static final long STATE_type_rectangle = 1099511627776L;
	public static final long STATE_type_ellipse = 2199023255552L;
	/**
	 * labelLayout uses the next two bits, 42 and 43. horizontalLabel is 2^42 and verticalLabel is
	 * 2^43, and the mask 13194139533312 is their sum, so it does not overlap the type field.
	 */
	public static final long STATE_labelLayout_MASK = 13194139533312L;
	public static final long STATE_labelLayout_horizontalLabel = 4398046511104L;
	public static final long STATE_labelLayout_verticalLabel = 8796093022208L;
	
	public static final int KEY_draggable = 0;

	@Override
	public N4draggable get_draggable()
	{
		return (N4draggable)getResourceObject( KEY_draggable );
	}

	public static final int KEY_outerShadow = 1;

	@Override
	public N4OuterShadow get_outerShadow()
	{
		// outerShadow is read with get and then cast, like the styling values keyed 2 to 4. By
		// contrast, draggable, Label and ResizeHandle are child resource objects read through
		// getResourceObject.
		return (N4OuterShadow)get( KEY_outerShadow );
	}

	public static final int KEY_background = 2;

	public N4Background get_background()
	{
		return (N4Background)get( KEY_background );
	}

	public static final int KEY_lineStyle = 3;

	public N4Line get_lineStyle()
	{
		return (N4Line)get( KEY_lineStyle );
	}

	public static final int KEY_cornerRadius = 4;

	public N4CornerRadius get_cornerRadius()
	{
		return (N4CornerRadius)get( KEY_cornerRadius );
	}

	public static final int KEY_Label = 5;

	public N4ComplexLabelType get_Label()
	{
		return (N4ComplexLabelType)getResourceObject( KEY_Label );
	}

	public static final int KEY_ResizeHandle = 6;

	public N4ResizeHandleConfig get_ResizeHandle()
	{
		return (N4ResizeHandleConfig)getResourceObject( KEY_ResizeHandle );
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void checkStates( long states_ ) throws N4ResourceStateException
	{
		// This dimension has no named STATE_ constants in this class, so its mask is passed as a
		// literal.
		checkRequiredState( "statusLevelAndHighlightColor", states_, 7864320L );

		// type and labelLayout follow, each using the masks declared above, so a states_ value is
		// checked against three independent fields.
		checkRequiredState( "type", states_, STATE_type_MASK );

		checkRequiredState( "labelLayout", states_, STATE_labelLayout_MASK );

		super.checkStates( states_ );
	}

	@Override
	public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
	{
		readStateMap( rw_ );
	}

	@Override
	public N4PixelGridShapeType applyStates( N4States states_ ) throws N4ResourceStateException
	{
		return (N4PixelGridShapeType)super.applyStates( states_ );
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
		case KEY_draggable:
			return "draggable";

		case KEY_outerShadow:
			return "outerShadow";

		case KEY_background:
			return "background";

		case KEY_lineStyle:
			return "lineStyle";

		case KEY_cornerRadius:
			return "cornerRadius";

		case KEY_Label:
			return "Label";

		case KEY_ResizeHandle:
			return "ResizeHandle";
		}

		return super.getKeyName( key_ );
	}

	@Override
	protected N4ResourceObjectBase createResourceObject( int key_ )
	{
		switch( key_ )
		{
		// The only id handled at this level; every other id is passed to N4UIDLResourceElement.
		case 1141:
			return new N4ResizeHandleConfig();
		}

		return super.createResourceObject( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "PixelGridShape";
	}

	/**
	 * Icon box for the shape's ResizeHandle child. Its own state map is read by readStateMap, and
	 * a covariant applyStates returns N4ResizeHandleConfig.
	 */
	public static final class N4ResizeHandleConfig extends N4IconBoxType implements N4ActionableTrait
	{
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
		public N4ResizeHandleConfig applyStates( N4States states_ ) throws N4ResourceStateException
		{
			return (N4ResizeHandleConfig)super.applyStates( states_ );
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
		public String getUIDLName()
		{
			return "ResizeHandle";
		}
	}
}

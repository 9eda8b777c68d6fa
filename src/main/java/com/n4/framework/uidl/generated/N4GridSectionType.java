/*
 * Describes a grid section: a section with header, body and footer children under keys 14 to 16.
 * Its body is a nested styled box built for type id 822, which in turn builds its content box for
 * type id 823; the content box offers a duration grid and a data grid. The body adds an outer
 * shadow, an active border child given its own layer, and an isHeader state flag. Each class
 * creates copies of itself reflectively through createNewInstance.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridSectionType extends N4SectionType
{
	public static final int KEY_Header = 14;
	public N4SectionHeaderType get_Header()
	{
		return (N4SectionHeaderType)getResourceObject( KEY_Header );
	}

	public static final int KEY_Body = 15;
	public N4BodyConfig get_Body()
	{
		return (N4BodyConfig)getResourceObject( KEY_Body );
	}

	public static final int KEY_Footer = 16;
	public N4FieldSetAndSectionFooterType opt_Footer()
	{
		// Footer is looked up with optResourceObject, unlike Header and Body, which use
		// getResourceObject.
		return (N4FieldSetAndSectionFooterType)optResourceObject( KEY_Footer );
	}

	@Override
	public String getUIDLName()
	{
		return "GridSection";
	}

	@Override
	public String getKeyName( int key )
	{
		switch ( key )
		{
			case KEY_Header:
				return "Header";

			case KEY_Body:
				return "Body";

			case KEY_Footer:
				return "Footer";

			default:
				return super.getKeyName( key );
		}
	}

	// id of the nested body config type
	@Override
	protected N4ResourceObjectBase createResourceObject( int key )
	{
		// 822 is a type id, not a key: it builds N4BodyConfig, which get_Body reads under key 15.
		// Any other id leaves the switch and goes to super.
		switch ( key )
		{
			case 822:
				return new N4BodyConfig();

		}

		return super.createResourceObject( key );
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
	 * Body of the grid section: a styled box with an outer shadow value, a content child and an
	 * active border child, plus an isHeader flag. No checkStates override marks that flag as
	 * required.
	 */
	public static final class N4BodyConfig extends N4StyledBoxType implements N4HasOuterShadowTrait
	{
		public boolean hasStates()
		{
			return true;
		}

		public static final int KEY_outerShadow = 10;
		public N4OuterShadow get_outerShadow()
		{
			// outerShadow is a plain value read with get; this getter is what
			// N4HasOuterShadowTrait requires of this class.
			return (N4OuterShadow)get( KEY_outerShadow );
		}

		public static final int KEY_Content = 11;
		public N4ContentConfig get_Content()
		{
			return (N4ContentConfig)getResourceObject( KEY_Content );
		}

		public static final int KEY_activeBorder_Border = 12;
		public N4StyledBoxType get_activeBorder_Border()
		{
			return (N4StyledBoxType)getResourceObject( KEY_activeBorder_Border );
		}

		@Override
		public String getUIDLName()
		{
			return "Body";
		}

		@Override
		public String getKeyName( int key )
		{
			switch ( key )
			{
				case KEY_outerShadow:
					return "outerShadow";

				case KEY_Content:
					return "Content";

				case KEY_activeBorder_Border:
					return "activeBorder_Border";

				default:
					return super.getKeyName( key );
			}
		}

		// id of the nested content config type
		@Override
		protected N4ResourceObjectBase createResourceObject( int key )
		{
			// 823 builds N4ContentConfig, which get_Content reads back under key 11.
			switch ( key )
			{
				case 823:
					return new N4ContentConfig();

			}

			return super.createResourceObject( key );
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
		 * isHeader is a single-bit flag at 2^40. Mask and value are equal, so a nonzero result of
		 * stateBits & STATE_isHeader_MASK means the flag is set.
		 */
		public static final long STATE_isHeader_MASK = 1099511627776L;
		public static final long STATE_isHeader = 1099511627776L;


		@Override
		public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
		{
			readStateMap( stm );
		}

		public N4BodyConfig applyStates( N4States states ) throws N4ResourceStateException
		{
			return (N4BodyConfig)super.applyStates( states );
		}

		public N4Layer[] getLayers()
		{
		    // Combines the parent's layers with m_layers, so the active border child gets a layer
		    // in addition to those super supplies.
		    return N4Layer.combine( super.getLayers(), m_layers );
		}

		/**
		 * This array is static and shared by every N4BodyConfig; a child key gets a layer from
		 * this class only if it is listed here.
		 */
		private static final N4Layer[] m_layers =
		   new N4Layer[] {
		       new N4Layer( 1, 1, new int[] {
		           N4BodyConfig.KEY_activeBorder_Border,
		       } )
		   };

		/**
		 * Content of the body: a styled box with duration grid and data grid children under keys
		 * 10 and 11. It overrides neither hasStates nor any state method.
		 */
		public static final class N4ContentConfig extends N4StyledBoxType
		{
			public static final int KEY_DurationGrid = 10;
			public N4DurationGridType get_DurationGrid()
			{
				return (N4DurationGridType)getResourceObject( KEY_DurationGrid );
			}

			public static final int KEY_DataGrid = 11;
			public N4DataGridType get_DataGrid()
			{
				return (N4DataGridType)getResourceObject( KEY_DataGrid );
			}

			@Override
			public String getUIDLName()
			{
				return "Content";
			}

			@Override
			public String getKeyName( int key )
			{
				switch ( key )
				{
					case KEY_DurationGrid:
						return "DurationGrid";

					case KEY_DataGrid:
						return "DataGrid";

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

		}


	}


}

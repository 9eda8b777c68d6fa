/*
 * Describes a grid item: a styled box whose child resources (values, charts, gauges, progress bar,
 * placeholder, template and split value) are each fetched by an integer key and cast to their
 * declared type. getKeyName turns those keys into UIDL names. createResourceObject builds the four
 * nested config classes for type ids 1115 to 1118 and leaves every other id to the parent. State
 * bits are validated by checkStates, which requires the status level and content state fields, and
 * applyStates returns the same type it was called on.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridItemBaseType extends N4StyledBoxType implements N4HasStatusLevelAndHighlightColorTrait
{
	/**
	 * Reports that this type has state variants; checkStates, readStateMapData and applyStates
	 * below handle them.
	 */
	public boolean hasStates()
	{
		return true;
	}

	/**
	 * Keys 10 to 22 are this type's child slots. Each getter casts the looked-up object, so a
	 * stored object of any other type throws ClassCastException.
	 */
	public static final int KEY_SingleLineValue = 10;
	public N4SingleLineValueConfig get_SingleLineValue()
	{
		return (N4SingleLineValueConfig)getResourceObject( KEY_SingleLineValue );
	}

	public static final int KEY_DoubleLineValue = 11;
	public N4DoubleLineValueConfig get_DoubleLineValue()
	{
		return (N4DoubleLineValueConfig)getResourceObject( KEY_DoubleLineValue );
	}

	public static final int KEY_ComplexValue = 12;
	public N4ComplexValueType get_ComplexValue()
	{
		return (N4ComplexValueType)getResourceObject( KEY_ComplexValue );
	}

	public static final int KEY_BarChartValue = 13;
	public N4SimpleBarChartType get_BarChartValue()
	{
		return (N4SimpleBarChartType)getResourceObject( KEY_BarChartValue );
	}

	public static final int KEY_DoughnutChartValue = 14;
	public N4DoughnutChartValueConfig get_DoughnutChartValue()
	{
		return (N4DoughnutChartValueConfig)getResourceObject( KEY_DoughnutChartValue );
	}

	public static final int KEY_FunnelChartValue = 15;
	public N4SimpleFunnelChartType get_FunnelChartValue()
	{
		return (N4SimpleFunnelChartType)getResourceObject( KEY_FunnelChartValue );
	}

	public static final int KEY_LineChartValue = 16;
	public N4SimpleLineChartType get_LineChartValue()
	{
		return (N4SimpleLineChartType)getResourceObject( KEY_LineChartValue );
	}

	public static final int KEY_CircleGaugeValue = 17;
	public N4CircleGaugeValueConfig get_CircleGaugeValue()
	{
		return (N4CircleGaugeValueConfig)getResourceObject( KEY_CircleGaugeValue );
	}

	public static final int KEY_ProgressBarValue = 18;
	public N4ProgressBarValueType get_ProgressBarValue()
	{
		return (N4ProgressBarValueType)getResourceObject( KEY_ProgressBarValue );
	}

	public static final int KEY_Placeholder = 19;
	public N4IconBoxType get_Placeholder()
	{
		return (N4IconBoxType)getResourceObject( KEY_Placeholder );
	}

	public static final int KEY_Template = 20;
	public N4PlatformTemplateBoxType get_Template()
	{
		return (N4PlatformTemplateBoxType)getResourceObject( KEY_Template );
	}

	public static final int KEY_StyledBoxValue = 21;
	public N4StyledBoxGridItemValueType get_StyledBoxValue()
	{
		return (N4StyledBoxGridItemValueType)getResourceObject( KEY_StyledBoxValue );
	}

	public static final int KEY_PercentageBasedSplitValue = 22;
	public N4PercentageBasedSplitGridItemValueType get_PercentageBasedSplitValue()
	{
		return (N4PercentageBasedSplitGridItemValueType)getResourceObject( KEY_PercentageBasedSplitValue );
	}

	@Override
	public String getUIDLName()
	{
		// The UIDL name is fixed per class; each nested class below returns its own name, such as
		// SingleLineValue.
		return "GridItemBase";
	}

	@Override
	public String getKeyName( int key )
	{
		// Only keys declared in this class are named here; any other key, including the parent's,
		// falls to super. A new key therefore needs a case here as well as its constant.
		switch ( key )
		{
			case KEY_SingleLineValue:
				return "SingleLineValue";

			case KEY_DoubleLineValue:
				return "DoubleLineValue";

			case KEY_ComplexValue:
				return "ComplexValue";

			case KEY_BarChartValue:
				return "BarChartValue";

			case KEY_DoughnutChartValue:
				return "DoughnutChartValue";

			case KEY_FunnelChartValue:
				return "FunnelChartValue";

			case KEY_LineChartValue:
				return "LineChartValue";

			case KEY_CircleGaugeValue:
				return "CircleGaugeValue";

			case KEY_ProgressBarValue:
				return "ProgressBarValue";

			case KEY_Placeholder:
				return "Placeholder";

			case KEY_Template:
				return "Template";

			case KEY_StyledBoxValue:
				return "StyledBoxValue";

			case KEY_PercentageBasedSplitValue:
				return "PercentageBasedSplitValue";

			default:
				return super.getKeyName( key );
		}
	}

	// ids of the nested config types
	@Override
	protected N4ResourceObjectBase createResourceObject( int key )
	{
		// These ids are type ids, not KEY_ slot numbers: id 1115 builds N4SingleLineValueConfig,
		// which get_SingleLineValue later reads back under slot key 10. Only four of the thirteen
		// child types are built here; ids without a case go to super.
		switch ( key )
		{
			case 1115:
				return new N4SingleLineValueConfig();

			case 1116:
				return new N4DoubleLineValueConfig();

			case 1117:
				return new N4DoughnutChartValueConfig();

			case 1118:
				return new N4CircleGaugeValueConfig();

			default:
				return super.createResourceObject( key );
		}
	}

	protected N4ResourceObjectBase createNewInstance()
	{
		try {
			// Reflecting on getClass() gives a subclass a fresh instance of its own runtime type,
			// but only if it has a public no-argument constructor. Any reflection failure is
			// rethrown as N4ResourceException, which must be unchecked because this method
			// declares no throws.
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception ex) {
			throw new N4ResourceException( ex );
		}
	}

	/**
	 * size spans bits 42 and 43 (12 × 2^40). inMultilineContext is 2^42 and
	 * chartInMultilineContext is 2^43, each one bit of the mask; checkStates does not require this
	 * field.
	 */
	public static final long STATE_size_MASK = 13194139533312L;
	public static final long STATE_size_inMultilineContext = 4398046511104L;
	public static final long STATE_size_chartInMultilineContext = 8796093022208L;

	/**
	 * contentState spans bits 40 and 41 (3 × 2^40), with empty at 2^40 and filled at 2^41. Other
	 * classes reuse these same bits for different fields, such as mode in
	 * N4CircleGaugeValueConfig, so a bit's meaning depends on the class that reads it.
	 */
	public static final long STATE_contentState_MASK = 3298534883328L;
	public static final long STATE_contentState_empty = 1099511627776L;
	public static final long STATE_contentState_filled = 2199023255552L;

	@Override
	public void checkStates( long stateBits ) throws N4ResourceStateException
	{
		// Check if we have all required states
		checkRequiredState("statusLevelAndHighlightColor", stateBits, STATE_statusLevelAndHighlightColor_MASK);
		// super.checkStates runs only after both of this type's required fields have been checked;
		// size is not checked here.
		checkRequiredState("contentState", stateBits, STATE_contentState_MASK);
		super.checkStates( stateBits );
	}

	@Override
	public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
	{
		readStateMap( stm );
	}

	public N4GridItemBaseType applyStates( N4States states ) throws N4ResourceStateException
	{
		// Narrows the inherited result to this type; if super returns any other type, the cast
		// throws ClassCastException.
		return (N4GridItemBaseType)super.applyStates( states );
	}



	/**
	 * Single line value for slot key 10, built for type id 1115; on top of its parent's checks it
	 * adds a required horizontal alignment state.
	 */
	public static final class N4SingleLineValueConfig extends N4SingleLineValueType implements N4HorizontalAlignmentTrait
	{
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public String getUIDLName()
		{
			return "SingleLineValue";
		}

		protected N4ResourceObjectBase createNewInstance()
		{
			try {
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception ex) {
				throw new N4ResourceException( ex );
			}
		}

		@Override
		public void checkStates( long stateBits ) throws N4ResourceStateException
		{
			// Check if we have all required states
			checkRequiredState("horizontalAlignment", stateBits, 824633720832L);
			// The horizontalAlignment mask above is a literal, 3 × 2^38, covering bits 38 and 39.
			super.checkStates( stateBits );
		}

		@Override
		public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
		{
			readStateMap( stm );
		}

		public N4SingleLineValueConfig applyStates( N4States states ) throws N4ResourceStateException
		{
			// The cast throws ClassCastException if super returns an object not of this class.
			return (N4SingleLineValueConfig)super.applyStates( states );
		}

	}


	/**
	 * Same shape as N4SingleLineValueConfig, but over the double line base type, for slot key 11
	 * and type id 1116.
	 */
	public static final class N4DoubleLineValueConfig extends N4DoubleLineValueType implements N4HorizontalAlignmentTrait
	{
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public String getUIDLName()
		{
			return "DoubleLineValue";
		}

		protected N4ResourceObjectBase createNewInstance()
		{
			try {
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception ex) {
				throw new N4ResourceException( ex );
			}
		}

		@Override
		public void checkStates( long stateBits ) throws N4ResourceStateException
		{
			// Check if we have all required states
			checkRequiredState("horizontalAlignment", stateBits, 824633720832L);
			// This uses the same literal horizontalAlignment mask, bits 38 and 39, as
			// N4SingleLineValueConfig.
			super.checkStates( stateBits );
		}

		@Override
		public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
		{
			readStateMap( stm );
		}

		public N4DoubleLineValueConfig applyStates( N4States states ) throws N4ResourceStateException
		{
			return (N4DoubleLineValueConfig)super.applyStates( states );
		}

	}


	/**
	 * Flow box for slot key 14, built for type id 1117, pairing a doughnut plot with a single line
	 * value. It overrides neither hasStates nor checkStates.
	 */
	public static final class N4DoughnutChartValueConfig extends N4FlowBoxType
	{
		/**
		 * Key numbers belong to each class: 13 here is unrelated to the outer KEY_BarChartValue,
		 * which is also 13.
		 */
		public static final int KEY_Plot = 13;
		public N4SimpleDoughnutChartType get_Plot()
		{
			return (N4SimpleDoughnutChartType)getResourceObject( KEY_Plot );
		}

		public static final int KEY_Value = 14;
		public N4SingleLineValueType get_Value()
		{
			return (N4SingleLineValueType)getResourceObject( KEY_Value );
		}

		@Override
		public String getUIDLName()
		{
			return "DoughnutChartValue";
		}

		@Override
		public String getKeyName( int key )
		{
			switch ( key )
			{
				case KEY_Plot:
					return "Plot";

				case KEY_Value:
					return "Value";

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


	/**
	 * Flow box for slot key 17, built for type id 1118, holding a half circle gauge, a full circle
	 * gauge and a value; its mode state is required by checkStates.
	 */
	public static final class N4CircleGaugeValueConfig extends N4FlowBoxType
	{
		public boolean hasStates()
		{
			return true;
		}

		public static final int KEY_HalfCircle = 13;
		public N4HalfCircleGaugeType get_HalfCircle()
		{
			return (N4HalfCircleGaugeType)getResourceObject( KEY_HalfCircle );
		}

		public static final int KEY_FullCircle = 14;
		public N4FullCircleGaugeType get_FullCircle()
		{
			return (N4FullCircleGaugeType)getResourceObject( KEY_FullCircle );
		}

		public static final int KEY_Value = 15;
		public N4SingleLineValueType get_Value()
		{
			return (N4SingleLineValueType)getResourceObject( KEY_Value );
		}

		@Override
		public String getUIDLName()
		{
			return "CircleGaugeValue";
		}

		@Override
		public String getKeyName( int key )
		{
			switch ( key )
			{
				case KEY_HalfCircle:
					return "HalfCircle";

				case KEY_FullCircle:
					return "FullCircle";

				case KEY_Value:
					return "Value";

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
		 * mode spans bits 40 and 41: fullCircle is 2^40 and halfCircle is 2^41, the reverse of the
		 * order in which they are declared.
		 */
		public static final long STATE_mode_MASK = 3298534883328L;
		public static final long STATE_mode_halfCircle = 2199023255552L;
		public static final long STATE_mode_fullCircle = 1099511627776L;

		@Override
		public void checkStates( long stateBits ) throws N4ResourceStateException
		{
			// Check if we have all required states
			checkRequiredState("mode", stateBits, STATE_mode_MASK);
			super.checkStates( stateBits );
		}

		@Override
		public void readStateMapData( BinaryReaderWriter stm ) throws N4ResourceException
		{
			readStateMap( stm );
		}

		public N4CircleGaugeValueConfig applyStates( N4States states ) throws N4ResourceStateException
		{
			// The cast throws ClassCastException if super returns any other type.
			return (N4CircleGaugeValueConfig)super.applyStates( states );
		}

	}


}

/*
 * Describes a data grid as a styled box with two int settings (keys 10 and 11), an item
 * configuration (key 12) and seven further children (keys 13 to 19). Two nested types, a header
 * area and an axis summary header, each add a required orientation state field.
 * createResourceObject builds them from trait ids 0x0462 and 0x0461, so the getters for keys 18
 * and 16 can cast to them. Each checkStates first requires its own fields and then defers to the
 * superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DataGridType extends N4StyledBoxType
{




	/**
	 * exportedVar config.itemSize
	 */
	public static final long STATE_itemSize_MASK = 0xf0000000000L;
	/**
	 * itemSize is a four-bit field at bits 40–43 that holds 1 (xxxs) to 9 (xxxl) in order, not one
	 * bit per size. For example, l is 6 and m is 5, which share the bit worth 4, so mask with
	 * STATE_itemSize_MASK and compare the result with a single constant.
	 */
	public static final long STATE_itemSize_l = 0x60000000000L;
	public static final long STATE_itemSize_m = 0x50000000000L;
	public static final long STATE_itemSize_s = 0x40000000000L;
	public static final long STATE_itemSize_xl = 0x70000000000L;
	public static final long STATE_itemSize_xs = 0x30000000000L;
	public static final long STATE_itemSize_xxl = 0x80000000000L;
	public static final long STATE_itemSize_xxs = 0x20000000000L;
	public static final long STATE_itemSize_xxxl = 0x90000000000L;
	public static final long STATE_itemSize_xxxs = 0x10000000000L;

	/**
	 * exportedVar config.itemContentSize
	 */
	public static final long STATE_itemContentSize_MASK = 0x300000000000L;
	/**
	 * itemContentSize sits in bits 44–45, clear of itemSize. large is 3, the union of medium's 2
	 * and small's 1, so it too must be compared after masking.
	 */
	public static final long STATE_itemContentSize_large = 0x300000000000L;
	public static final long STATE_itemContentSize_medium = 0x200000000000L;
	public static final long STATE_itemContentSize_small = 0x100000000000L;

	/**
	 * key for {@link #get_AxisSummaryHeader()}
	 */
	public static final int KEY_AxisSummaryHeader = 16;

	/**
	 * key for {@link #get_ContentArea()}
	 */
	public static final int KEY_ContentArea = 17;

	/**
	 * key for {@link #get_GridHeader()}
	 */
	public static final int KEY_GridHeader = 14;

	/**
	 * key for {@link #get_GridLines()}
	 */
	public static final int KEY_GridLines = 13;

	/**
	 * key for {@link #get_HeaderArea()}
	 */
	public static final int KEY_HeaderArea = 18;

	/**
	 * key for {@link #get_MaximizeButton()}
	 */
	public static final int KEY_MaximizeButton = 15;

	/**
	 * key for {@link #get_SummaryArea()}
	 */
	public static final int KEY_SummaryArea = 19;

	/**
	 * key for {@link #get_gridItemConfig()}
	 */
	public static final int KEY_gridItemConfig = 12;

	/**
	 * key for {@link #get_minColumnWidth()}
	 */
	public static final int KEY_minColumnWidth = 10;

	/**
	 * key for {@link #get_rowHeightForSingleLineElements()}
	 */
	public static final int KEY_rowHeightForSingleLineElements = 11;





	/**
	 * exportedVar minColumnWidth<br>
	 * raw = int
	 */
	public int get_minColumnWidth() {
		// Returns the raw int under key 10 with no unit or range applied. Each getter here uses a
		// literal key equal to its KEY_ constant; changing one without the other makes getKeyName
		// name a different slot.
		return getInt(10);
	}

	/**
	 * exportedVar rowHeightForSingleLineElements<br>
	 * raw = int
	 */
	public int get_rowHeightForSingleLineElements() {
		return getInt(11);
	}

	/**
	 * exportedVar gridItemConfig<br>
	 * {@link N4dataGridItemConfig}
	 */
	public N4dataGridItemConfig get_gridItemConfig() {
		return (N4dataGridItemConfig)getResourceObject(12);
	}

	/**
	 * resourceObject GridLines<br>
	 * {@link N4GridLinesType}
	 */
	public N4GridLinesType get_GridLines() {
		return (N4GridLinesType)getResourceObject(13);
	}

	/**
	 * resourceObject GridHeader<br>
	 * {@link N4GridHeaderType}
	 */
	public N4GridHeaderType get_GridHeader() {
		return (N4GridHeaderType)getResourceObject(14);
	}

	/**
	 * resourceObject MaximizeButton<br>
	 * {@link N4MaximizeButtonType}
	 */
	public N4MaximizeButtonType get_MaximizeButton() {
		return (N4MaximizeButtonType)getResourceObject(15);
	}

	/**
	 * exportedVar AxisSummaryHeader<br>
	 * {@link N4AxisSummaryHeaderConfig}
	 */
	public N4AxisSummaryHeaderConfig get_AxisSummaryHeader() {
		// The cast to the nested N4AxisSummaryHeaderConfig throws ClassCastException unless
		// createResourceObject built that class for this slot.
		return (N4AxisSummaryHeaderConfig)getResourceObject(16);
	}

	/**
	 * resourceObject ContentArea<br>
	 * {@link N4GridContentAreaType}
	 */
	public N4GridContentAreaType get_ContentArea() {
		return (N4GridContentAreaType)getResourceObject(17);
	}

	/**
	 * exportedVar HeaderArea<br>
	 * {@link N4HeaderAreaConfig}
	 */
	public N4HeaderAreaConfig get_HeaderArea() {
		return (N4HeaderAreaConfig)getResourceObject(18);
	}

	/**
	 * resourceObject SummaryArea<br>
	 * {@link N4GridSummaryAreaType}
	 */
	public N4GridSummaryAreaType get_SummaryArea() {
		return (N4GridSummaryAreaType)getResourceObject(19);
	}













	/**
	 * generated sharedResourceObject with 1 children (kind: exportedVars)
	 * <pre>
	 * Header:              Header  required
	 * </pre>
	 */
	public static final class N4HeaderAreaConfig extends N4GridHeaderAreaType
	{



		/**
		 * exportedVar config.orientation
		 */
		public static final long STATE_orientation_MASK = 0x30000000000L;
		/**
		 * orientation in this nested type is a two-bit field at bits 40–41: horizontal is 2 and
		 * vertical is 1. The mask literal is repeated in checkStates and must change with it.
		 */
		public static final long STATE_orientation_horizontal = 0x20000000000L;
		public static final long STATE_orientation_vertical = 0x10000000000L;

		/**
		 * key for {@link #get_Header()}
		 */
		public static final int KEY_Header = 2;



		/**
		 * exportedVar Header<br>
		 * {@link N4GridHeaderElementType}
		 */
		public N4GridHeaderElementType get_Header() {
			return (N4GridHeaderElementType)getResourceObject(2);
		}





		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			// Requires the orientation field, under the name "orientation" with mask 0x30000000000
			// (equal to STATE_orientation_MASK), before the superclass runs its own checks.
			this.checkRequiredState("orientation", states, 0x30000000000L);
			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}

		@Override
		public N4HeaderAreaConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4HeaderAreaConfig)super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e); // should never occur
			}
		}



		@Override
		public String getKeyName(int key) {
			switch (key) {
			case N4HeaderAreaConfig.KEY_Header: return "Header";
				default:
					return super.getKeyName(key);
			}
		}


		@Override
		public String getUIDLName() { return "HeaderArea"; }


		@Override
		public boolean hasStates() { return true; }

	}


	/**
	 * generated sharedResourceObject with 0 children (kind: exportedVars)
	 */
	public static final class N4AxisSummaryHeaderConfig extends N4AxisSummaryHeaderType
	{



		/**
		 * exportedVar config.orientation
		 */
		public static final long STATE_orientation_MASK = 0x60000000000L;
		/**
		 * This orientation field sits one bit higher, at bits 41–42, so its constants don't carry
		 * over to N4HeaderAreaConfig. 0x20000000000 is vertical here but horizontal there.
		 */
		public static final long STATE_orientation_horizontal = 0x40000000000L;
		public static final long STATE_orientation_vertical = 0x20000000000L;





		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			// The literal 0x60000000000 must stay equal to this class's STATE_orientation_MASK.
			this.checkRequiredState("orientation", states, 0x60000000000L);
			super.checkStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e); // should never occur
			}
		}


		@Override
		public String getUIDLName() { return "AxisSummaryHeader"; }
	}


	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Both grid fields are required: itemSize with mask 0xf0000000000, then itemContentSize
		// with mask 0x300000000000. Each literal equals its STATE_..._MASK constant, and both are
		// checked before super.checkStates.
		this.checkRequiredState("itemSize", states, 0xf0000000000L);
		this.checkRequiredState("itemContentSize", states, 0x300000000000L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4DataGridType applyStates(N4States states) throws N4ResourceStateException {
		// Narrows the superclass result to N4DataGridType; a result of another class raises
		// ClassCastException.
		return (N4DataGridType)super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Relies on the runtime class's public no-argument constructor, so subclasses must
			// keep one; reflective failures surface as N4ResourceException.
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e); // should never occur
		}
	}



	@Override
	public String getKeyName(int key) {
		switch (key) {
		// Only keys 10 to 19 are named here; any other key, for example 9, goes to
		// super.getKeyName.
		case N4DataGridType.KEY_AxisSummaryHeader: return "AxisSummaryHeader";
		case N4DataGridType.KEY_ContentArea: return "ContentArea";
		case N4DataGridType.KEY_GridHeader: return "GridHeader";
		case N4DataGridType.KEY_GridLines: return "GridLines";
		case N4DataGridType.KEY_HeaderArea: return "HeaderArea";
		case N4DataGridType.KEY_MaximizeButton: return "MaximizeButton";
		case N4DataGridType.KEY_SummaryArea: return "SummaryArea";
		case N4DataGridType.KEY_gridItemConfig: return "gridItemConfig";
		case N4DataGridType.KEY_minColumnWidth: return "minColumnWidth";
		case N4DataGridType.KEY_rowHeightForSingleLineElements: return "rowHeightForSingleLineElements";
			default:
				return super.getKeyName(key);
		}
	}



	@Override
	protected N4ResourceObjectBase createResourceObject(int traitId) {
		switch (traitId) {
		// Trait id 0x0461 builds the axis summary header config and 0x0462 the header area config.
		// Any other id is handed to the superclass factory unchanged.
		case 0x0461: return new N4AxisSummaryHeaderConfig();
		case 0x0462: return new N4HeaderAreaConfig();
			default:
				return super.createResourceObject(traitId);
		}

	}



	@Override
	public String getUIDLName() { return "DataGrid"; }


	@Override
	public boolean hasStates() { return true; }

}

/*
 * Models the DurationGrid resource: four integer sizing limits, typed child resources for its
 * header, axes, content, summary, items and conflict blocks, and two highlight configs on an extra
 * layer. Its state bits form three groups, focus, trackSize and timeUnitSize, which checkStates
 * checks before the parent's groups. When a child is built from a type id, the three nested config
 * classes are created here and every other id goes to the parent. The nested classes follow the
 * same pattern of keys, names and a reflective factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DurationGridType extends N4StyledBoxType {
	/**
	 * Keys 10 to 27 are this class's slots, and each needs a matching case in getKeyName to be
	 * named.
	 */
	public static final int KEY_minTrackSize = 10;
	public static final int KEY_maxTrackResolution = 11;
	public static final int KEY_minTimeUnitSize = 12;
	public static final int KEY_maxTimeUnitResolution = 13;
	public static final int KEY_GridLines = 14;
	public static final int KEY_GridHeader = 15;
	public static final int KEY_MaximizeButton = 16;
	public static final int KEY_AxisSummaryHeader = 17;
	public static final int KEY_DurationAxisArea = 18;
	public static final int KEY_TrackAxisArea = 19;
	public static final int KEY_ContentArea = 20;
	public static final int KEY_SummaryArea = 21;
	public static final int KEY_DurationItem = 22;
	public static final int KEY_DropTarget = 23;
	public static final int KEY_SummaryItem = 24;
	public static final int KEY_ConflictBlock = 25;
	public static final int KEY_highlight_AxisHighlight = 26;
	public static final int KEY_highlight_ContentHighlight = 27;

	/**
	 * Each size is a 3-bit number starting at bit 45: XS is 1 << 45, S 2 << 45, up to XL 5 << 45.
	 * The mask 7 << 45 covers the whole field, so compare (states & MASK) to a value instead of
	 * testing single bits.
	 */
	public static final long STATE_timeUnitSize_timeUnitXS = 35184372088832L;
	public static final long STATE_timeUnitSize_timeUnitS = 70368744177664L;
	public static final long STATE_timeUnitSize_timeUnitM = 105553116266496L;
	public static final long STATE_timeUnitSize_timeUnitL = 140737488355328L;
	public static final long STATE_timeUnitSize_timeUnitXL = 175921860444160L;
	public static final long STATE_timeUnitSize_MASK = 246290604621824L;

	/**
	 * Same layout as timeUnitSize but at bit 42: XS to XL are 1 to 5 times 2^42 and the mask is 7
	 * times 2^42. The field spans bits 42 to 44, just below the time unit field.
	 */
	public static final long STATE_trackSize_trackXS = 4398046511104L;
	public static final long STATE_trackSize_trackS = 8796093022208L;
	public static final long STATE_trackSize_trackM = 13194139533312L;
	public static final long STATE_trackSize_trackL = 17592186044416L;
	public static final long STATE_trackSize_trackXL = 21990232555520L;
	public static final long STATE_trackSize_MASK = 30786325577728L;

	/**
	 * Focus uses bits 40 and 41 as separate flags; the mask 3298534883328 equals 3 << 40 and
	 * covers both.
	 */
	public static final long STATE_focus_trackFocussed = 1L << 40;
	public static final long STATE_focus_durationFocussed = 1L << 41;
	public static final long STATE_focus_MASK = 3298534883328L;

	/**
	 * The four sizing limits are read as ints through getInt, not as child resources.
	 */
	public int get_minTrackSize() {
		return getInt(KEY_minTrackSize);
	}

	public int get_maxTrackResolution() {
		return getInt(KEY_maxTrackResolution);
	}

	public int get_minTimeUnitSize() {
		return getInt(KEY_minTimeUnitSize);
	}

	public int get_maxTimeUnitResolution() {
		return getInt(KEY_maxTimeUnitResolution);
	}

	/**
	 * Each child getter fetches the object stored under its key and casts it to the declared type.
	 * A stored object of another type raises ClassCastException, and a null result stays null.
	 */
	public N4GridLinesType get_GridLines() {
		return (N4GridLinesType) getResourceObject(KEY_GridLines);
	}

	public N4GridHeaderType get_GridHeader() {
		return (N4GridHeaderType) getResourceObject(KEY_GridHeader);
	}

	public N4MaximizeButtonConfig get_MaximizeButton() {
		return (N4MaximizeButtonConfig) getResourceObject(KEY_MaximizeButton);
	}

	public N4AxisSummaryHeaderType get_AxisSummaryHeader() {
		return (N4AxisSummaryHeaderType) getResourceObject(KEY_AxisSummaryHeader);
	}

	public N4DurationAxisAreaType get_DurationAxisArea() {
		return (N4DurationAxisAreaType) getResourceObject(KEY_DurationAxisArea);
	}

	public N4TrackAxisAreaType get_TrackAxisArea() {
		return (N4TrackAxisAreaType) getResourceObject(KEY_TrackAxisArea);
	}

	public N4GridContentAreaType get_ContentArea() {
		return (N4GridContentAreaType) getResourceObject(KEY_ContentArea);
	}

	public N4GridSummaryAreaType get_SummaryArea() {
		return (N4GridSummaryAreaType) getResourceObject(KEY_SummaryArea);
	}

	public N4DurationItemType get_DurationItem() {
		return (N4DurationItemType) getResourceObject(KEY_DurationItem);
	}

	public N4DurationItemDropTargetType get_DropTarget() {
		return (N4DurationItemDropTargetType) getResourceObject(KEY_DropTarget);
	}

	public N4DurationGridSummaryItemType get_SummaryItem() {
		return (N4DurationGridSummaryItemType) getResourceObject(KEY_SummaryItem);
	}

	public N4ConflictBlockType get_ConflictBlock() {
		return (N4ConflictBlockType) getResourceObject(KEY_ConflictBlock);
	}

	public N4AxisHighlightConfig get_highlight_AxisHighlight() {
		return (N4AxisHighlightConfig) getResourceObject(KEY_highlight_AxisHighlight);
	}

	public N4ContentHighlightConfig get_highlight_ContentHighlight() {
		return (N4ContentHighlightConfig) getResourceObject(KEY_highlight_ContentHighlight);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		checkRequiredState("focus", states, STATE_focus_MASK);
		checkRequiredState("trackSize", states, STATE_trackSize_MASK);
		checkRequiredState("timeUnitSize", states, STATE_timeUnitSize_MASK);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4DurationGridType applyStates(N4States states) throws N4ResourceStateException {
		return (N4DurationGridType) super.applyStates(states);
	}

	/**
	 * Layers added by this class; built once in the static block and shared by all instances.
	 */
	private static final N4Layer[] m_layers;

	static {
		// A single layer listing both highlight keys, axis highlight first.
		m_layers = new N4Layer[] { new N4Layer(1, 1, new int[] { KEY_highlight_AxisHighlight, KEY_highlight_ContentHighlight }), };
	}

	/**
	 * Hands N4Layer.combine the parent's layers first and this class's highlight layer second.
	 */
	public N4Layer[] getLayers() {
		return N4Layer.combine(super.getLayers(), m_layers);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	/**
	 * Names each key of this class and passes any other key to super.getKeyName.
	 */
	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_minTrackSize:
			return "minTrackSize";
		case KEY_maxTrackResolution:
			return "maxTrackResolution";
		case KEY_minTimeUnitSize:
			return "minTimeUnitSize";
		case KEY_maxTimeUnitResolution:
			return "maxTimeUnitResolution";
		case KEY_GridLines:
			return "GridLines";
		case KEY_GridHeader:
			return "GridHeader";
		case KEY_MaximizeButton:
			return "MaximizeButton";
		case KEY_AxisSummaryHeader:
			return "AxisSummaryHeader";
		case KEY_DurationAxisArea:
			return "DurationAxisArea";
		case KEY_TrackAxisArea:
			return "TrackAxisArea";
		case KEY_ContentArea:
			return "ContentArea";
		case KEY_SummaryArea:
			return "SummaryArea";
		case KEY_DurationItem:
			return "DurationItem";
		case KEY_DropTarget:
			return "DropTarget";
		case KEY_SummaryItem:
			return "SummaryItem";
		case KEY_ConflictBlock:
			return "ConflictBlock";
		case KEY_highlight_AxisHighlight:
			return "highlight_AxisHighlight";
		case KEY_highlight_ContentHighlight:
			return "highlight_ContentHighlight";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		switch (typeId) {
		case 1123:
			return new N4MaximizeButtonConfig();
		case 1124:
			return new N4AxisHighlightConfig();
		case 1126:
			return new N4ContentHighlightConfig();
		default:
			return super.createResourceObject(typeId);
		}
	}

	@Override
	public String getUIDLName() {
		return "DurationGrid";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * @see N4MaximizeButtonType
	 */
	public static final class N4MaximizeButtonConfig extends N4MaximizeButtonType {
		/**
		 * poppedOut is bit 41 and its mask 2199023255552 is that same single bit, so the flag is
		 * either set or clear.
		 */
		public static final long STATE_poppedOut = 1L << 41;
		public static final long STATE_poppedOut_MASK = 2199023255552L;

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			}
			catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getUIDLName() {
			return "MaximizeButton";
		}
	}

	/**
	 * Axis highlight config: a flow box with a text box under key 13 and a nested range config
	 * under key 14.
	 */
	public static final class N4AxisHighlightConfig extends N4FlowBoxType {
		public static final int KEY_Time = 13;
		public static final int KEY_Range = 14;

		public N4TextBoxType get_Time() {
			return (N4TextBoxType) getResourceObject(KEY_Time);
		}

		public N4RangeConfig get_Range() {
			return (N4RangeConfig) getResourceObject(KEY_Range);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			}
			catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
			case KEY_Time:
				return "Time";
			case KEY_Range:
				return "Range";
			default:
				return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			switch (typeId) {
			case 1125:
				return new N4RangeConfig();
			default:
				return super.createResourceObject(typeId);
			}
		}

		@Override
		public String getUIDLName() {
			return "AxisHighlight";
		}

		/**
		 * Range config: a styled box with a single text-box label under key 10.
		 */
		public static final class N4RangeConfig extends N4StyledBoxType {
			public static final int KEY_Label = 10;

			public N4TextBoxType get_Label() {
				return (N4TextBoxType) getResourceObject(KEY_Label);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
				}
				catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key) {
				switch (key) {
				case KEY_Label:
					return "Label";
				default:
					return super.getKeyName(key);
				}
			}

			@Override
			public String getUIDLName() {
				return "Range";
			}
		}
	}

	/**
	 * Content highlight config: a plain resource element whose four keys start at 0 and are read
	 * with get and getInt instead of getResourceObject.
	 */
	public static final class N4ContentHighlightConfig extends N4UIDLResourceElement {
		public static final int KEY_background = 0;
		public static final int KEY_lineStyle = 1;
		public static final int KEY_timeDotColor = 2;
		public static final int KEY_timeDotRadius = 3;

		/**
		 * get returns an untyped value that is cast here, so a stored value of another type raises
		 * ClassCastException.
		 */
		public N4Background get_background() {
			return (N4Background) get(KEY_background);
		}

		public N4Line get_lineStyle() {
			return (N4Line) get(KEY_lineStyle);
		}

		public N4Color get_timeDotColor() {
			return (N4Color) get(KEY_timeDotColor);
		}

		public int get_timeDotRadius() {
			return getInt(KEY_timeDotRadius);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			}
			catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
			case KEY_background:
				return "background";
			case KEY_lineStyle:
				return "lineStyle";
			case KEY_timeDotColor:
				return "timeDotColor";
			case KEY_timeDotRadius:
				return "timeDotRadius";
			default:
				return super.getKeyName(key);
			}
		}

		@Override
		public String getUIDLName() {
			return "ContentHighlight";
		}
	}
}

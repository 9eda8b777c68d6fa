/*
 * Lays out image grid items in a grid whose column count is limited to a fixed set of supported
 * values, each paired with a state key. setColumnCount normalizes the request through the shared
 * N4ColStateHelper and asks for a state update. onUpdateStates then narrows the supported columns
 * to those the body config allows, maps the requested count to a state key, gives that key's
 * column count to the underlying grid and records the key as a state. When no explicit cell height
 * is given, the height is derived from the configured cell aspect ratio and the calculated cell
 * width.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageGridType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4ColStateHelper;
import com.n4.framework.view.content.N4ColStateHelperAPI;

public class N4ImageGridBodyView<T> extends N4GridLayout implements N4ColStateHelperAPI {

	/**
	 * Requested column count, kept apart from the count the grid layout actually uses; it reaches
	 * the layout only through setInternalColumnCount during onUpdateStates.
	 */
	private int m_columnCount = 4;
	/**
	 * Column/state mapping helper, built with this view so it can read the supported columns and
	 * keys exposed by the getters below.
	 */
	private N4ColStateHelper m_colStateHelper = new N4ColStateHelper(this);

	public N4ImageGridBodyView(Context context) {
		super(context);
	}
	
	public N4ImageGridItemView<T> createItem() {
		return new N4ImageGridItemView<T>(getContext());
	}
	
	public N4ImageGridItemView<T> createAndAddItem() {
		N4ImageGridItemView<T> item = createItem();
		addItem(item);
		return item;
	}

	@Override
	public void setColumnCount(int columnCount) {
		// The request is normalized to a supported count first, so two requests that normalize to
		// the same value trigger no further state update.
		columnCount = getCheckedSupportedColumns(columnCount);
		if (columnCount != m_columnCount) {
			m_columnCount = columnCount;
			requestUpdateStates();
		}
	}

	@Override
	public int getColumnCount() {
		return m_columnCount;
	}

	/**
	 * Bypasses the override above and sets the layout's column count directly, with no
	 * normalization and no state update.
	 */
	public void setInternalColumnCount(int columnCount) {
		super.setColumnCount(columnCount);
	}

	/**
	 * Parallel to the key array below: the entry at index i pairs with the key at the same index,
	 * so both arrays must keep the same length and order.
	 */
	private static final int[] s_possibleSortedColumns = {1, 3, 4, 5, 6, 7, 8, 9};
	private static final long[] s_possibleSortedColumnsStateKeys = {
		1099511627776L,
		2199023255552L,
		3298534883328L,
		4398046511104L,
		5497558138880L,
		6597069766656L,
		7696581394432L,
		8796093022208L
	};

	@Override
	public int[] getPossibleSortedColumns() {
		return s_possibleSortedColumns;
	}

	@Override
	public long[] getPossibleSortedColumnsStateKeys() {
		return s_possibleSortedColumnsStateKeys;
	}

	protected long columns2StateKey(int columns) {
		return m_colStateHelper.columns2StateKey(columns);
	}

	protected int stateKey2columns(long stateKey) {
		return m_colStateHelper.stateKey2columns(stateKey);
	}

	protected int getCheckedSupportedColumns(int columns) {
		return m_colStateHelper.getCheckedSupportedColumns(columns);
	}

	protected void updateSupportedColumnStates(long[] colStateKeys) {
		m_colStateHelper.updateSupportedColumnStates(colStateKeys);
	}

	@Override
	protected void calculateVerticalValues(
			int columns,
			int count,
			int verticalSpacing,
			int cellHeight,
			int effectiveCellHeight,
			boolean spacingDecided,
			int parentCellHeight,
			int autoSpaceCaseSpacing) {
		int originalCellHeight = cellHeight;
		// A negative height counts as not set; zero or a positive value passes through unchanged.
		if (originalCellHeight < 0) {
			// no explicit height: derive it from the configured aspect ratio
			N4ImageGridType.N4BodyConfig config = (N4ImageGridType.N4BodyConfig) getBoxConfig();
			if (config != null && config.has(25)) {
				int cellWidth = getCalculatedCellWidth();
				int aspectHeight = N4ViewHelper.calcAspectRatio(config.get_cellAspectRatio(), cellWidth);
				// A non-positive aspect result keeps the original negative height and leaves the
				// decision to the superclass.
				if (aspectHeight > 0)
					originalCellHeight = aspectHeight;
			}
		}

		super.calculateVerticalValues(columns, count, verticalSpacing, originalCellHeight, effectiveCellHeight, spacingDecided,
				parentCellHeight, autoSpaceCaseSpacing);
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		N4ImageGridType.N4BodyConfig bc = (N4ImageGridType.N4BodyConfig)boxType;
		// Order matters: the supported states are updated before the requested count is mapped to
		// a key, and the layout receives the count that key stands for rather than the raw
		// request.
		updateSupportedColumnStates(bc.getSupportedStatesForStateGroupCols());
		long columnStateKey = columns2StateKey(getColumnCount());
		setInternalColumnCount(stateKey2columns(columnStateKey));
		states.addState(columnStateKey);
		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler itemView) {
		N4ImageGridType.N4BodyConfig c = (N4ImageGridType.N4BodyConfig)boxType;
		// Image grid items receive the item sub-config; any other child falls back to the
		// superclass handling with the body config.
		if (itemView instanceof N4ImageGridItemView) {
			itemView.updateConfig(c.get_Item());
		} else
			super.onUpdateItemConfig(c, itemView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ImageGridType.N4BodyConfig bc = (N4ImageGridType.N4BodyConfig)boxType;
		super.onUpdateConfig(bc);
	}

}

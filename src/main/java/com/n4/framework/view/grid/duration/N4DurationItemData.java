/*
 * Mutable holder of one item's track, display, time and layout values. The conflict block reads
 * index to place a stripe and the first entry's count to size its slots.
 */
package com.n4.framework.view.grid.duration;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.grids.duration.DurationItemDisplayConfig;

public class N4DurationItemData<TrackIdentifierT, ItemT> {

	public N4DurationGridView.N4TrackData<TrackIdentifierT> track;
	public int blockIndex;
	public int trackOffset;
	public int trackSize;
	public ItemT item;
	public DurationItemDisplayConfig displayConfig;
	public ComplexLabel complexLabel;
	public long startTimeMillies;
	public long endTimeMillies;
	public long size;
	public long offset;
	public int index;
	public int count;
	public TimeSpan timeSpan;
}

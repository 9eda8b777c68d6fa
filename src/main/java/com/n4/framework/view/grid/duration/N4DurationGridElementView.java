package com.n4.framework.view.grid.duration;

import android.view.View;

public interface N4DurationGridElementView<TrackIdentifierT, ItemT> {

	long getStartTimeMillies();
	long getEndTimeMillies();
	void setOffset(long offset);
	long getOffset();
	void setSize(long size);
	long getSize();
	/**
	 * Sets the offset index of the actual track this element is part of.
	 * 
	 * @param realTrackOffset
	 */
	void setRealTrackOffset(int realTrackOffset);

	/**
	 * Returns the offset index of the actual track this element is part of.
	 */
	int getRealTrackOffset();
	void setTrackOffset(int trackOffset);
	int getTrackOffset();
	void setTrackSize(int trackSize);
	int getTrackSize();

	void setOnlySingleTimeUnitShard(boolean onlySingleTimeUnitShard);

	void setOnlyPartialTrack(boolean onlyPartialTrack);

	/**
	 * The number of elements sharing a slot and this element's position among them; a conflict
	 * block reports 1 and 0.
	 */
	int getCount();

	int getIndex();

	View getView();
}

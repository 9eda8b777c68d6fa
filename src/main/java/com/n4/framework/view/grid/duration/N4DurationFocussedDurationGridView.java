/*
 * Duration grid variant that passes false to its base constructor and, when given its API, also
 * applies the API's track header size as the row header size.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.duration.content.DurationFocussedDurationGrid;

public class N4DurationFocussedDurationGridView<TrackIdentifierT, ItemT> extends N4DurationGridView<TrackIdentifierT, ItemT> {

	public N4DurationFocussedDurationGridView(final Context context) {
		super(context, false);
	}

	public void setAPI(final DurationFocussedDurationGrid<TrackIdentifierT, ItemT> api) {
		super.setAPI(api);
		setRowHeaderSize(api.trackHeaderSize);
	}
}

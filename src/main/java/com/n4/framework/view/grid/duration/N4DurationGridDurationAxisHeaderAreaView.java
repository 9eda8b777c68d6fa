/*
 * Duration-axis header area that adds nothing to N4DurationGridHeaderAreaView and forwards the
 * context, owning grid view and horizontal flag unchanged.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

public class N4DurationGridDurationAxisHeaderAreaView<TrackIdentifierT, ItemT> extends N4DurationGridHeaderAreaView<TrackIdentifierT, ItemT> {

	public N4DurationGridDurationAxisHeaderAreaView(final Context context, final N4DurationGridView<TrackIdentifierT, ItemT> view, final boolean horizontal) {
		super(context, view, horizontal);
	}
}

/*
 * Header area bound to N4DurationGridView, which passes the context, the owning grid view and the
 * orientation flag straight to N4GridHeaderAreaBaseView.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.view.grid.N4GridHeaderAreaBaseView;

public class N4DurationGridHeaderAreaView<TrackIdentifierT, ItemT> extends N4GridHeaderAreaBaseView<N4DurationGridView<TrackIdentifierT, ItemT>> {

	public N4DurationGridHeaderAreaView(final Context context, final N4DurationGridView<TrackIdentifierT, ItemT> view, final boolean horizontal) {
		super(context, view, horizontal);
	}

}

/*
 * Grid item view that adds nothing beyond the base class's Context constructor.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.view.grid.N4GridItemBaseView;

public class N4DurationGridSummaryItemView extends N4GridItemBaseView {

	public N4DurationGridSummaryItemView(final Context context) {
		super(context);
	}

}

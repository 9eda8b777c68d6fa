/*
 * A duration grid view built with the base constructor's flag set to true. After the base grid
 * setup, its setAPI also applies the grid's durationHeaderSize as the row header size.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.duration.content.TrackFocussedDurationGrid;

public class N4TrackFocussedDurationGridView<TrackIdentifierT,ItemT> extends N4DurationGridView<TrackIdentifierT,ItemT> {
	public N4TrackFocussedDurationGridView(Context context) {
		super(context,true);		
	}
	
	//--------------------------------------------------------------------------
	// Grid APIs.
	//--------------------------------------------------------------------------
		
	public void setAPI(TrackFocussedDurationGrid<TrackIdentifierT,ItemT> grid) 
	{
		super.setAPI(grid);
		
		setRowHeaderSize(grid.durationHeaderSize);
	}
}

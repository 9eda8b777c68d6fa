package com.n4.framework.ui_api.ui.grids.duration.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.view.grid.duration.N4DurationFocussedDurationGridView;
import com.n4.framework.view.grid.duration.N4DurationGridView;

import java.lang.ref.WeakReference;

/**
 * Grid variant that builds a duration-focussed view. trackHeaderSize and
 * useMultilineDurationHeaders apply only to this variant.
 */
public class DurationFocussedDurationGrid<TrackIdentifierT, ItemT> extends DurationGrid<TrackIdentifierT, ItemT>
{
	/**
	 * The track header size is a device independent
	 * size for the header.
	 */
	public GridRowHeaderSize trackHeaderSize = GridRowHeaderSize.MEDIUM;
	
	/**
	 * Setting this value to 'true' allows text beyond a single
	 * line to be displayed in the duration headers.
	 */
	public boolean useMultilineDurationHeaders = false;
	
	@Override
	public N4DurationFocussedDurationGridView<TrackIdentifierT,ItemT> impl_createView(Context context)
	{
		N4DurationFocussedDurationGridView<TrackIdentifierT, ItemT> view =
				new N4DurationFocussedDurationGridView<TrackIdentifierT, ItemT>(context);
		// Only a weak reference is kept, so the grid never keeps the view alive. Each call
		// replaces the previous view, and later reloads reach only the newest one.
		this.m_impl_view = new WeakReference<N4DurationGridView<TrackIdentifierT,ItemT>>(view);
		view.setAPI(this);
		return view;
	}
}

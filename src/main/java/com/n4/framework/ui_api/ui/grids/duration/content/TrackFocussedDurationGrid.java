package com.n4.framework.ui_api.ui.grids.duration.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.view.grid.duration.N4DurationGridView;
import com.n4.framework.view.grid.duration.N4TrackFocussedDurationGridView;

import java.lang.ref.WeakReference;

/**
 * Grid variant that builds a track-focussed view. durationHeaderSize and useMultilineTrackHeaders
 * apply only to this variant.
 */
public class TrackFocussedDurationGrid<TrackIdentifierT, ItemT> extends DurationGrid<TrackIdentifierT, ItemT>
{
	/**
	 * The duration header size is a device independent
	 * size for the header.
	 */
	public GridRowHeaderSize durationHeaderSize = GridRowHeaderSize.MEDIUM;
	
	/**
	 * Setting this value to 'true' allows text beyond a single
	 * line to be displayed in the track headers.
	 */
	public boolean useMultilineTrackHeaders = false;
	
	@Override
	public N4TrackFocussedDurationGridView<TrackIdentifierT, ItemT> impl_createView(Context context)
	{
		N4TrackFocussedDurationGridView<TrackIdentifierT, ItemT> view =
				new N4TrackFocussedDurationGridView<TrackIdentifierT, ItemT>(context);
		// The field is typed to the base view class, so the concrete view is stored through it.
		// Only a weak reference is kept, and a new call replaces the previous view.
		this.m_impl_view = new WeakReference<N4DurationGridView<TrackIdentifierT,ItemT>>(view);
		view.setAPI(this);
		return view;
	}
}

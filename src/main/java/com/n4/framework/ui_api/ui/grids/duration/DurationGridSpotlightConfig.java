/*
 * Describes a highlighted moment on a duration grid's time axis, optionally tied to one track, and
 * owns the axis highlight view that shows it. Through a private constructor, the factory methods
 * choose between following the current time and showing a fixed point in time. impl_createViews
 * must run before impl_updateData. impl_updateData refreshes the time from the clock in
 * current-time mode, writes it as text into the highlight view and returns it.
 */
package com.n4.framework.ui_api.ui.grids.duration;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.grid.duration.N4DurationAxisHighlightView;

public class DurationGridSpotlightConfig<TrackIdentifierT>
{
	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createForCurrentTime()
	{
		// Delegates with a null track.
		return createForCurrentTime((TrackIdentifierT) null);
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createForCurrentTime(TrackIdentifierT trackID)
	{
		return new DurationGridSpotlightConfig<TrackIdentifierT>(true, trackID);
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createForCurrentTimeAndLength(Quantity<UnitOfTime> uot)
	{
		return createForCurrentTimeAndLength(uot, null);
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createForCurrentTimeAndLength(Quantity<UnitOfTime> uot, TrackIdentifierT trackID)
	{
		return null;
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createWithFixedPointInTime(DateTime pointInTime)
	{
		return createWithFixedPointInTime(pointInTime, null);
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createWithFixedPointInTime(DateTime pointInTime, TrackIdentifierT trackID)
	{
		// Fixed mode: m_impl_currentTime is false, so impl_updateData never overwrites the stored
		// point.
		DurationGridSpotlightConfig<TrackIdentifierT> toReturn = new DurationGridSpotlightConfig<TrackIdentifierT>(false, trackID);
		toReturn.m_impl_dateTime = pointInTime;
		return toReturn;
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createWithFixedTimeSpan(TimeSpan timeSpan)
	{
		return createWithFixedTimeSpan(timeSpan, null);
	}

	public static <TrackIdentifierT> DurationGridSpotlightConfig<TrackIdentifierT> createWithFixedTimeSpan(TimeSpan timeSpan, TrackIdentifierT trackID)
	{
		return null;
	}

	// ---------------------------------------------------------------------
	private boolean m_impl_currentTime;
	/**
	 * Set once by the fixed-point factory; in current-time mode it is replaced on every
	 * impl_updateData call.
	 */
	private DateTime m_impl_dateTime;
	private TrackIdentifierT m_impl_limitedToTrack;

	private N4DurationAxisHighlightView m_axisHighlightView;

	private DurationGridSpotlightConfig(boolean useCurrentTime, TrackIdentifierT trackID)
	{
		m_impl_currentTime = useCurrentTime;
		m_impl_limitedToTrack = trackID;
	}

	public boolean impl_isCurrentTime()
	{
		return m_impl_currentTime;
	}

	public TrackIdentifierT impl_limitedToTrack()
	{
		return m_impl_limitedToTrack;
	}

	public void impl_createViews(Context context, boolean rtl)
	{
		// Must precede impl_updateData, which dereferences this view; calling it again replaces
		// the view.
		m_axisHighlightView = new N4DurationAxisHighlightView(context);
	}

	public N4DurationAxisHighlightView impl_getAxisHighlightView()
	{
		return m_axisHighlightView;
	}

	public DateTime impl_updateData()
	{
		if (m_impl_currentTime)
		{
			// In current-time mode each call stamps a new DateTime, so the shown time advances
			// with every update; in fixed mode the same value is shown each time.
			m_impl_dateTime = new DateTime();
		}
		// In fixed mode a null pointInTime reaches the formatter unchanged.
		m_axisHighlightView.getTimeView().setText(FormatHelper.formatShortDateTimeNoDate(m_impl_dateTime));

		return m_impl_dateTime;
	}
}

/*
 * Lays out a grid with one axis of tracks and one axis of equal time units, and draws an optional
 * "spotlight" marker at a point in time. setAPI stores the API and its data provider, and the view
 * loads through the provider's impl_setup promise. Each result leads to updateGrid, and
 * doUpdateGrid rebuilds the two header lists (m_trackAxisData, m_durationAxisData) before
 * refreshing the header and content areas. m_trackFocussed decides which list, header area, config
 * and size serves as columns and which as rows; tracks are columns when it is true. The spotlight
 * is measured and placed in onLayoutChildren, drawn over the children in dispatchDraw, and
 * re-posted every 5 seconds while it follows the current time.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridSpotlightConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationAxisConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ConflictBlockType;
import com.n4.framework.uidl.generated.N4DurationAxisAreaType;
import com.n4.framework.uidl.generated.N4DurationGridType;
import com.n4.framework.uidl.generated.N4DurationItemType;
import com.n4.framework.uidl.generated.N4GridHeaderAreaType;
import com.n4.framework.uidl.generated.N4GridHeaderElementType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4TrackAxisAreaType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.grid.N4AxisSummaryHeaderView;
import com.n4.framework.view.grid.N4GridBaseView;
import com.n4.framework.view.grid.N4GridHeaderAreaBaseView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * N4DurationGridView - The basis for the duration gird related classes.
 *
 * @param <TrackIdentifierT>
 *            The type of identifier used for a track
 * @param <ItemT>
 *            The type of item displayed within the grid
 */
public abstract class N4DurationGridView<TrackIdentifierT, ItemT> extends N4GridBaseView
{
	/**
	 * Creates a new {@link N4DurationGridView} instance.
	 *
	 * @param context
	 *            the associated context
	 * @param trackFocussed
	 *            Whether or not this grid has track focus or not
	 */
	public N4DurationGridView (Context context, boolean trackFocussed)
	{
		super(context);
		m_trackFocussed = trackFocussed;
		// The track header area gets m_trackFocussed as its flag and the duration header area gets
		// the opposite value, so exactly one of the two receives true. The three children are
		// added in this order: track header, duration header, content. The spotlight view is added
		// later, in showSpotLights.
		m_trackAxisHeaderAreaView = new N4DurationGridTrackAxisHeaderAreaView<>(context, this, trackFocussed);
		addView(m_trackAxisHeaderAreaView);
		m_durationAxisHeaderAreaView = new N4DurationGridDurationAxisHeaderAreaView<>(context, this, !trackFocussed);
		addView(m_durationAxisHeaderAreaView);
		m_contentAreaView = new N4DurationGridContentView<>(context, this);
		addView(m_contentAreaView);
		// One Runnable instance is kept so that updateSpotlight can cancel a pending post with
		// removeCallbacks before posting again; a new lambda on each call would not match the
		// pending one.
		m_spotlightUpdateHandler = () -> updateSpotlight();
	}

	// ----------------------------------------------------------------------
	// PUBLIC STATIC INNER CLASSES
	// ----------------------------------------------------------------------
	public static final class N4TrackData<TrackIdentifierT> extends N4HeaderData
	{
		/**
		 * Data the provider returned for this track's index; onHeaderClick reads its
		 * trackIdentifier.
		 */
		public DurationGridDataProvider.ImplTrackData<TrackIdentifierT, ?> trackDataForAxis;
	}

	/**
	 * Header entry for one time unit on the duration axis; updateDurationHeaderViews creates one
	 * per unit in the range.
	 */
	public static final class N4DurationData extends N4HeaderData
	{
		/**
		 * Start of this unit, stepped from the cropped lower bound of the axis range by one unit
		 * length per entry.
		 */
		public DateTime timeUnitStart;
	}

	// ----------------------------------------------------------------------
	// PUBLIC METHODS
	// ----------------------------------------------------------------------
	public boolean isTrackFocussed ()
	{
		return m_trackFocussed;
	}

	public void setAPI (DurationGrid<TrackIdentifierT, ItemT> api)
	{
		// Assigned first because the setters below and most later methods read m_api without a
		// null check. The provider is set before notifyAPIAttachment, and onAttachToAPI starts
		// loading from m_dataProvider.
		m_api = api;
		setGridHeader(api.header);
		setTrackSize(api.trackSize);
		setTimeUnitSize(api.timeUnitSize);
		setDurationGridProvider(api.dataProvider);
		showSpotLights(api.spotlightConfig);
		notifyAPIAttachment();
	}

	public DurationGrid<TrackIdentifierT, ItemT> getAPI ()
	{
		return m_api;
	}

	public void setTrackSize (ItemSize5 trackSize)
	{
		// ItemSize5 values are compared by identity, so setting the same size again causes no
		// state update and no invalidation.
		if (m_trackSize != trackSize)
		{
			// Possible influence positions on child views
			m_trackSize = trackSize;
			// onUpdateStates turns m_trackSize into a box state, so the states must be recomputed
			// after it changes.
			requestUpdateStates();
			// Always invalidates
			invalidateAllAreas();
		}
	}

	public ItemSize5 getTrackSize ()
	{
		return m_trackSize;
	}

	public void setTimeUnitSize (ItemSize5 timeUnitSize)
	{
		if (m_timeUnitSize != timeUnitSize)
		{
			// Possible influence positions on child views
			m_timeUnitSize = timeUnitSize;
			// onUpdateStates also adds a state for m_timeUnitSize, so the states are recomputed
			// here too.
			requestUpdateStates();
			// Always invalidates
			invalidateAllAreas();
		}
	}

	public ItemSize5 getTimeUnitSize ()
	{
		return m_timeUnitSize;
	}

	public void setDurationGridProvider (DurationGridDataProvider<TrackIdentifierT, ItemT> dataProvider)
	{
		// A new provider starts without an error. It is not loaded here; loading happens through
		// startLoading, which onAttachToAPI and reloadGrid call.
		m_dataProvider = dataProvider;
		m_loadingError = false;
	}

	public DurationGridDataProvider<TrackIdentifierT, ItemT> getDurationGridProvider ()
	{
		return m_dataProvider;
	}

	// ----------------------------------------------------------------------
	// INTERNAL EVENTS INTERFACE AND CLASSES
	// ----------------------------------------------------------------------
	@Override
	protected void onAttachToAPI ()
	{
		super.onAttachToAPI();
		// Loading begins once the API is attached, which needs m_dataProvider to be set by then.
		startLoading();
	}

	private void startLoading ()
	{
		// Both outcomes clear the initial-loading flag and rebuild all header data. A failure also
		// sets the loading error, which a later success or setDurationGridProvider resets.
		m_dataProvider.impl_setup().then(
				// Success handler
				new N4UIPromiseSuccessHandler<>(N4DurationGridView.this, result ->
				{
					m_initialLoading = false;
					m_loadingError = false;
					updateGrid(true);
					return null;
				}),
				// Error handler
				new N4UIPromiseFailureHandler<>(N4DurationGridView.this, error ->
				{
					m_initialLoading = false;
					m_loadingError = true;
					updateGrid(true);
					return null;
				}));
	}

	/**
	 * Performs the internal actions for updating the content of the grid.
	 */
	@Override
	protected void doUpdateGrid (boolean invalidate)
	{
		// Both axis lists are rebuilt before the header areas' updateData is called, so anything
		// reading getTrackData or getDurationData during that call sees the new entries. Without
		// invalidate, the lists stay as they are and the header areas only get a new layout.
		long startTime1 = System.nanoTime();
		if (invalidate)
		{
			updateTrackHeaderViews();
			updateDurationHeaderViews();
			m_trackAxisHeaderAreaView.updateData();
			m_durationAxisHeaderAreaView.updateData();
		}
		else
		{
			m_trackAxisHeaderAreaView.requestLayout();
			m_durationAxisHeaderAreaView.requestLayout();
		}
		// The content area is always updated, and the invalidate flag is passed on. The spotlight
		// is refreshed afterwards so that its time and position match the new data.
		m_contentAreaView.updateData(invalidate);
		updateSpotlight();
		long endTime1 = System.nanoTime();
		// Prints the elapsed time of the whole update, in milliseconds, to standard output.
		System.out.println("updateGrid All: " + String.valueOf((endTime1 - startTime1) / 1000000));
		requestLayout();
	}

	/**
	 * Reloads the grid by restarting the loading of the data provider.
	 */
	public void reloadGrid ()
	{
		// Runs impl_setup again. Its handlers then clear the loading flags and rebuild all header
		// data through updateGrid(true).
		startLoading();
	}

	/**
	 * Refreshes the grid after the tracks with the given identifiers have changed.
	 */
	@SuppressWarnings("unused")
	public void reloadTracks (Iterable<TrackIdentifierT> trackIdentifiers)
	{
		// The identifiers are not read: the whole grid is refreshed without rebuilding the header
		// lists, the same as refreshItems.
		updateGrid(false);
	}

	/**
	 * Refreshes the items of the grid without rebuilding the header data.
	 */
	public void refreshItems ()
	{
		updateGrid(false);
	}

	// ----------------------------------------------------------------------
	// INTERNAL METHODS
	// ----------------------------------------------------------------------
	private void updateDurationGridItemConfig (N4DurationItemType config)
	{
		// Configs are compared by reference, so only a different config object invalidates the
		// areas.
		if (m_gridItemConfig != config)
		{
			m_gridItemConfig = config;
			// May change sizes of content view
			invalidateAllAreas();
		}
	}

	public N4DurationItemType getDurationItemConfig ()
	{
		return m_gridItemConfig;
	}

	private void updateDurationConflictBlockConfig (N4ConflictBlockType config)
	{
		if (m_conflictBlockConfig != config)
		{
			m_conflictBlockConfig = config;
			// May change sizes of content view
			invalidateAllAreas();
		}
	}

	public N4ConflictBlockType getConflictBlockConfig ()
	{
		return m_conflictBlockConfig;
	}

	private void updateDurationAxisAreaConfig (N4DurationAxisAreaType config)
	{
		if (m_durationAxisAreaConfig != config)
		{
			m_durationAxisAreaConfig = config;
			// May change sizes of content view
			invalidateAllAreas();
		}
	}
	

	private void updateTrackAxisAreaConfig (N4TrackAxisAreaType config)
	{
		if (m_trackAxisAreaConfig != config)
		{
			m_trackAxisAreaConfig = config;
			// May change sizes of content view
			invalidateAllAreas();
		}
	}

	
	/**
	 * Returns true iff the headers of the horizontal axis are grouped.
	 */
	@Override
	protected boolean hasColumnGroupHeader ()
	{
		// Reads m_api directly, so it needs setAPI to have run first, unlike hasRowGroupHeader,
		// which returns false while m_api is null.
		if (m_trackFocussed)
		{
			return m_api.useGroupedTrackHeaders;
		}
		else
		{
			return m_api.useGroupedDurationHeaders;
		}
	}

	@Override
	protected boolean hasRowGroupHeader ()
	{
		if (m_api == null)
		{
			return false;
		}
		if (m_trackFocussed)
		{
			return m_api.useGroupedDurationHeaders;
		}
		else
		{
			return m_api.useGroupedTrackHeaders;
		}
	}

	@Override
	protected int getMinColumnWidth ()
	{
		if (m_trackFocussed)
		{ // tracks are columns
			// Tracks are columns, so the scaled minimum track size from onUpdateConfig serves as
			// the minimum column width.
			return m_minTrackSize;
		}
		else
		{ // time is column
			return m_minTimeUnitSize;
		}
	}

	/**
	 * Upper limit for the time resolution. It defaults to 3 and onUpdateConfig replaces it with
	 * the configured value.
	 */
	private int m_maxTimeUnitResolution = 3;

	public void setMaxTimeUnitResolution (int maxTimeUnitResolution)
	{
		if (maxTimeUnitResolution != m_maxTimeUnitResolution)
		{
			m_maxTimeUnitResolution = maxTimeUnitResolution;
			requestLayout();
		}
	}

	public int getTimeResolution ()
	{
		// Values above 1 are capped at the configured maximum: 5 becomes 3 when the maximum is 3.
		// Values of 1 or less are returned unchanged.
		int resolution = m_api.timeResolution;
		if (resolution > 1)
		{
			if (resolution > m_maxTimeUnitResolution)
			{
				resolution = m_maxTimeUnitResolution;
			}
		}
		return resolution;
	}

	private int m_maxTrackResolution = 3;

	public void setMaxTrackResolution (int maxTrackResolution)
	{
		if (maxTrackResolution != m_maxTrackResolution)
		{
			m_maxTrackResolution = maxTrackResolution;
			requestLayout();
		}
	}

	public int getTrackResolution ()
	{
		// Same capping as getTimeResolution, using the track limit: a trackResolution of 4 with a
		// maximum of 3 gives 3.
		int resolution = m_api.trackResolution;
		if (resolution > 1)
		{
			if (resolution > m_maxTrackResolution)
			{
				resolution = m_maxTrackResolution;
			}
		}
		return resolution;
	}

	private int getTimeSubLines ()
	{
		// A time unit split into n parts needs n − 1 dividing lines: resolution 3 gives 2 lines,
		// and resolution 1 or less gives none.
		int resolution = getTimeResolution();
		if (resolution > 1)
		{
			return resolution - 1;
		}
		return 0;
	}

	/**
	 * Shrinks size so that each of the resolution parts gets the same whole number of pixels, with
	 * a line of lineThickness between parts. For size 100, thickness 1 and resolution 3: the lines
	 * take 2, partSize = 98 / 3 = 32, plus 1 gives 33, and size = 33 × 3 − 1 = 98 (three 32-pixel
	 * parts and two 1-pixel lines). With resolution 1 or less, size is returned unchanged.
	 */
	private int adjustTimeUnitShared (int size, int lineThickness)
	{
		int resolution = getTimeResolution();
		if (resolution > 1)
		{ // part sizes need to be identical!
			int subLinesTotal = (resolution - 1) * lineThickness;
			int partSize = (size - subLinesTotal) / resolution;
			partSize += lineThickness;
			size = partSize * resolution - lineThickness;
		}
		return size;
	}

	@Override
	protected int adjustColumnWidth (int value)
	{
		if (m_api != null)
		{
			if (!m_trackFocussed)
			{ // time area is horizontal
				// Time units are columns here, and the lines splitting a column run vertically, so
				// the vertical sub-line thickness is used. When tracks are columns, the width is
				// left as is.
				return adjustTimeUnitShared(value, m_verticalSubLineThickness);
			}
		}
		return value;
	}

	private int m_rowHeight;

	@Override
	protected void calculateSizes (int headerSivesRelativeWidth)
	{
		super.calculateSizes(headerSivesRelativeWidth);
		if (m_trackFocussed)
		{ // time area is vertical = row height
			// Time units are rows, so the row height is the minimum time unit size, shrunk by
			// adjustTimeUnitShared so the sub-rows split evenly around the horizontal sub-lines.
			m_rowHeight = adjustTimeUnitShared(m_minTimeUnitSize, m_horizontalSubLineThickness);
		}
		else
		{ // tracks area is vertical = row height
			m_rowHeight = m_minTrackSize;
		}
	}

	protected int getRowHeight ()
	{
		return m_rowHeight;
	}

	/**
	 * Horizontal sub-lines exist only when time runs vertically (track focus). Otherwise the time
	 * sub-lines are vertical and counted by getVerticalSubItemLines.
	 */
	public int getHorizontalSubItemLines ()
	{
		if (m_trackFocussed)
		{
			return getTimeSubLines();
		}
		else
		{
			return 0;
		}
	}

	public int getVerticalSubItemLines ()
	{
		if (m_trackFocussed)
		{
			return 0;
		}
		else
		{
			return getTimeSubLines();
		}
	}

	@Override
	public N4GridHeaderAreaType getHorizontalGridHeaderAreaConfig ()
	{
		if (m_trackFocussed)
		{
			return m_trackAxisAreaConfig;
		}
		else
		{
			return m_durationAxisAreaConfig;
		}
	}

	@Override
	public N4GridHeaderAreaType getVerticalGridHeaderAreaConfig ()
	{
		if (m_trackFocussed)
		{
			return m_durationAxisAreaConfig;
		}
		else
		{
			return m_trackAxisAreaConfig;
		}

	}

	@Override
	public N4GridHeaderElementType getHorizontalGridHeaderElement ()
	{
		if (m_trackFocussed)
		{
			// Dereferences the area config, so onUpdateConfig must have supplied it before this is
			// called.
			return m_trackAxisAreaConfig.get_TrackAxisHeader();
		}
		else
		{
			return m_durationAxisAreaConfig.get_DurationAxisHeader();
		}
	}

	@Override
	public N4GridHeaderElementType getVerticalGridHeaderElement ()
	{
		if (m_trackFocussed)
		{
			return m_durationAxisAreaConfig.get_DurationAxisHeader();
		}
		else
		{
			return m_trackAxisAreaConfig.get_TrackAxisHeader();
		}
	}

	@Override
	public N4DurationGridHeaderAreaView<TrackIdentifierT, ItemT> getHorizontalGridHeaderAreaView ()
	{
		if (m_trackFocussed)
		{
			return m_trackAxisHeaderAreaView;
		}
		else
		{
			return m_durationAxisHeaderAreaView;
		}
	}

	@Override
	public N4DurationGridHeaderAreaView<TrackIdentifierT, ItemT> getVerticalGridHeaderAreaView ()
	{
		if (m_trackFocussed)
		{
			return m_durationAxisHeaderAreaView;
		}
		else
		{
			return m_trackAxisHeaderAreaView;
		}
	}

	@Override
	public N4DurationGridContentView<TrackIdentifierT, ItemT> getContentAreaView ()
	{
		return m_contentAreaView;
	}

	/**
	 * These lists are cleared and refilled in place and never replaced, so the lists returned by
	 * the header and data getters always reflect the latest rebuild.
	 */
	private ArrayList<N4TrackData<TrackIdentifierT>> m_trackAxisData = new ArrayList<>();
	private ArrayList<N4DurationData> m_durationAxisData = new ArrayList<>();

	@Override
	public List<? extends N4HeaderData> getColumnHeaders ()
	{
		if (m_trackFocussed)
		{
			return m_trackAxisData;
		}
		else
		{
			return m_durationAxisData;
		}
	}

	@Override
	public List<? extends N4HeaderData> getRowHeaders ()
	{
		if (m_trackFocussed)
		{
			return m_durationAxisData;
		}
		else
		{
			return m_trackAxisData;
		}
	}

	/**
	 * Called when a track header is clicked. May trigger further actions.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onHeaderClick (N4HeaderData headerData, N4GridHeaderAreaBaseView<?> areaView)
	{
		// Only track headers react to clicks. Duration headers, and track headers whose info says
		// they cannot be activated, are ignored.
		if (headerData instanceof N4TrackData<?>)
		{
			N4TrackData<TrackIdentifierT> extHeaderData = (N4TrackData<TrackIdentifierT>) headerData;
			if (extHeaderData.gridHeaderInfo.canBeActivated)
			{
				// The delegate receives the API and the identifier of the clicked track.
				m_api.delegate.handleTrackHeaderActivation(m_api, extHeaderData.trackDataForAxis.trackIdentifier);
			}
		}
	}

	@Override
	public void onGroupHeaderClick (N4GroupHeaderData groupHeaderData, N4GridHeaderAreaBaseView<?> areaView)
	{
		// no implementation needed here
	}

	@Override
	public View getAxisIntersectionSummaryView ()
	{
		// None of the five summary view getters in this class supply a view; each returns null.
		return null;
	}

	@Override
	public View getHorizontalAxisSummaryHeaderView ()
	{
		return null;
	}

	@Override
	public View getVerticalAxisSummaryHeaderView ()
	{
		return null;
	}

	@Override
	public View getHorizontalSummaryAreaView ()
	{
		return null;
	}

	@Override
	public View getVerticalSummaryAreaView ()
	{
		return null;
	}

	@Override
	protected boolean hasMultilineColumnHeader ()
	{
		return false;
	}

	public void updateSelectedItems ()
	{
		return;
	}

	/**
	 * Performs the internal actions for updating the list of tracks in this grid.
	 */
	protected void updateTrackHeaderViews ()
	{
		// The list is emptied before the header area's updateContent is called, and entries are
		// added afterwards.
		m_trackAxisData.clear();
		m_trackAxisHeaderAreaView.updateContent();
		N4GroupHeaderData lastHeader = null;
		int trackIndex = 0;
		N4TrackData<TrackIdentifierT> prevData = null;
		while (true)
		{
			// Tracks are fetched by increasing index until the provider returns null, so the track
			// count is whatever the provider yields before its first null.
			DurationGridDataProvider.ImplTrackData<TrackIdentifierT, ?> trackData = m_dataProvider.impl_getTrack(trackIndex);
			if (trackData == null)
			{
				break;
			}
			GridHeaderInfo headerInfo = m_api.delegate.getHeaderInfoForTrack(m_api, trackData.trackIdentifier);
			if (m_api.useGroupedTrackHeaders)
			{
				// Consecutive tracks with the same non-null group ID share one group header
				// object. When the ID changes, a new header is created and the previous track is
				// marked as the end of its group. For example, groups A, A, B give two tracks on
				// header A (the second flagged isEndGroup) and one on a new header B. A track with
				// a null ID keeps the previous header.
				String group = headerInfo.headerGroupID;
				if (group != null)
				{
					if (lastHeader == null || !StringHelper.equals(lastHeader.groupdID, group))
					{
						lastHeader = new N4GroupHeaderData();
						lastHeader.groupdID = group;
						lastHeader.groupHeaderInfo = m_api.delegate.getInfoForHeaderGroup(m_api, group);
						if (prevData != null)
						{ // finish previous item
							prevData.isEndGroup = true;
						}
					}
				}
			}
			N4TrackData<TrackIdentifierT> data = new N4TrackData<>();
			data.trackDataForAxis = trackData;
			data.groupHeader = lastHeader;
			data.gridHeaderInfo = headerInfo;
			m_trackAxisData.add(data);
			trackIndex++;
			prevData = data;
		}
	}

	static private Quantity<UnitOfTime> getTimeQuantityFromUnitSize (TimeAxisGroupSize unitSize)
	{
		// Turns the axis unit into a calendar quantity: QUARTER is 3 months and HALF_YEAR is 6
		// months. Any value not listed gives null.
		switch (unitSize)
		{
		case MINUTE:
			return new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(1));
		case QUARTER_HOUR:
			return new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(15));
		case HALF_HOUR:
			return new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30));
		case HOUR:
			return new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(1));
		case DAY:
			return new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(1));
		case WEEK:
			return new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(1));
		case MONTH:
			return new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(1));
		case QUARTER:
			return new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(3));
		case HALF_YEAR:
			return new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(6));
		case YEAR:
			return new Quantity<>(UnitOfTime.YEARS, FixedPoint6.fromInt(1));
		default:
			break;
		}
		return null;
	}

	public long getTimeUnitSizeInPixel()
	{
		// Pixel length of one time unit, taken from the row height when time runs vertically and
		// from the column width otherwise.
		return m_trackFocussed ? getRowHeight() : getColumnWidth();
	}

	public long getTimeUnitInSeconds()
	{
		Quantity<UnitOfTime> timeUnit = getTimeQuantityFromUnitSize(m_dataProvider.impl_getDurationAxisConfig().unitSize);
		// The unit's quantity is converted to seconds: QUARTER_HOUR is 15 minutes, which is 900
		// seconds.
		return timeUnit.convertTo(UnitOfTime.SECONDS).getValue().toLong();
	}

	public DateTime getStartTime ()
	{
		DurationAxisConfig durationAxis = m_dataProvider.impl_getDurationAxisConfig();
		TimeAxisGroupSize unit = durationAxis.unitSize;
		// Uses the same cropped lower bound that updateDurationHeaderViews starts from, so it
		// equals the first duration entry's timeUnitStart.
		return durationAxis.range.getLower().cropToDate(unit);
	}

	public Quantity<UnitOfTime> getDurationQuantity()
	{
		DurationAxisConfig config = m_dataProvider.impl_getDurationAxisConfig();
		// Unit length times the number of duration entries built so far. Before any rebuild, or
		// for an empty axis, this is zero units.
		return getTimeQuantityFromUnitSize(config.unitSize).multiply(BigDecimal.valueOf(getDurationData().size()));
	}

	public DateTime getEndTime ()
	{
		DurationAxisConfig durationAxis = m_dataProvider.impl_getDurationAxisConfig();
		TimeAxisGroupSize unit = durationAxis.unitSize;
		DateTime lower = durationAxis.range.getLower().cropToDate(unit);
		Quantity<UnitOfTime> duration = getDurationQuantity();
		// Cropped start plus the total duration. Four hourly entries starting at 08:00 end at
		// 12:00.
		return lower.addDuration(duration);
	}

	protected void updateDurationHeaderViews ()
	{
		// The time range is walked in steps of one unit, from the cropped lower bound to the
		// cropped upper bound.
		m_durationAxisData.clear();
		m_durationAxisHeaderAreaView.updateContent();
		DurationAxisConfig durationAxis = m_dataProvider.impl_getDurationAxisConfig();
		TimeAxisGroupSize unit = durationAxis.unitSize;
		Quantity<UnitOfTime> duration = getTimeQuantityFromUnitSize(unit);
		DateTime unitLower = durationAxis.range.getLower().cropToDate(unit);
		DateTime upper = durationAxis.range.getUpper().cropToDate(unit);
		N4GroupHeaderData lastHeader = null;
		N4DurationData prevData = null;
		while (true)
		{
			// A unit is added only if its end does not pass the cropped upper bound. With HOUR
			// units over 08:00–12:00, the units starting at 08, 09, 10 and 11 are added; the unit
			// at 12:00 is not, since its end of 13:00 exceeds the bound. A range shorter than one
			// unit gives no entries.
			DateTime unitUpper = unitLower.addDuration(duration);
			if (unitUpper.compareTo(upper) > 0)
			{
				break;
			}
			GridHeaderInfo headerInfo = m_api.delegate.getHeaderInfoForTimeUnit(m_api, unitLower);
			if (m_api.useGroupedDurationHeaders)
			{
				// Grouping follows the same rules as for tracks: a change of non-null group ID
				// starts a new header and marks the previous entry as isEndGroup.
				String group = headerInfo.headerGroupID;
				if (group != null)
				{
					if (lastHeader == null || !StringHelper.equals(lastHeader.groupdID, group))
					{
						lastHeader = new N4GroupHeaderData();
						lastHeader.groupdID = group;
						lastHeader.groupHeaderInfo = m_api.delegate.getInfoForHeaderGroup(m_api, group);
						if (prevData != null)
						{ // finish previous item
							prevData.isEndGroup = true;
						}
					}
				}
			}
			N4DurationData data = new N4DurationData();
			data.timeUnitStart = unitLower;
			data.groupHeader = lastHeader;
			data.gridHeaderInfo = headerInfo;
			m_durationAxisData.add(data);
			unitLower = unitUpper;
			prevData = data;
		}
	}

	public ArrayList<N4TrackData<TrackIdentifierT>> getTrackData ()
	{
		return m_trackAxisData;
	}

	public ArrayList<N4DurationData> getDurationData ()
	{
		return m_durationAxisData;
	}

	public int getAvailableColumnCount ()
	{
		// Tracks are columns, so the column count equals the number of track entries from the last
		// rebuild.
		if (m_trackFocussed)
		{ // tracks are columns
			return m_trackAxisData.size();
		}
		else
		{ // time is column
			return m_durationAxisData.size();
		}
	}

	public int getAvailableRowCount ()
	{
		if (m_trackFocussed)
		{ // time units are rows
			return m_durationAxisData.size();
		}
		else
		{ // track are rows
			return m_trackAxisData.size();
		}
	}

	// ----------------------------------------------------------------------
	// MEMBER VARIABLES
	// ----------------------------------------------------------------------
	protected DurationGrid<TrackIdentifierT, ItemT> m_api;
	/**
	 * Supplies the tracks, the axis configuration and the loading promise. It must be set before
	 * loading or before any rebuild of the header lists.
	 */
	private DurationGridDataProvider<TrackIdentifierT, ItemT> m_dataProvider;
	private N4DurationItemType m_gridItemConfig;
	private N4ConflictBlockType m_conflictBlockConfig;
	private N4DurationAxisAreaType m_durationAxisAreaConfig;
	private N4TrackAxisAreaType m_trackAxisAreaConfig;
	private ItemSize5 m_trackSize = ItemSize5.M;
	private ItemSize5 m_timeUnitSize = ItemSize5.M;
	/**
	 * Minimum sizes in pixels, scaled by the view options in onUpdateConfig. They serve as the
	 * column or row size depending on track focus.
	 */
	private int m_minTrackSize;
	private int m_minTimeUnitSize;

	private N4DurationGridTrackAxisHeaderAreaView<TrackIdentifierT, ItemT> m_trackAxisHeaderAreaView;
	private N4DurationGridDurationAxisHeaderAreaView<TrackIdentifierT, ItemT> m_durationAxisHeaderAreaView;
	private N4DurationGridContentView<TrackIdentifierT, ItemT> m_contentAreaView;

	private N4AxisSummaryHeaderView m_axisSummaryHeaderView;

	private boolean m_trackFocussed;
	private DurationGridSpotlightConfig<TrackIdentifierT> m_spotlightConfig;
	private N4DurationGridType.N4ContentHighlightConfig m_spotlightContentHighlightConfig;
	/**
	 * Area in this view's coordinates that holds the spotlight line and dot. It is null when there
	 * is no visible position, and drawing and invalidation are skipped then.
	 */
	private Rect m_spotlightRect;
	/**
	 * Time returned by the last impl_updateData call. Layout and the initial scroll turn it into a
	 * pixel position.
	 */
	private DateTime m_spootlightDateTime;
	/**
	 * Scaled line thickness modulo 2, added to the dot size so that the dot's width has the same
	 * parity as the line's thickness.
	 */
	private int m_spotlightAdditionalDotRadiusSize = 0;
	private int m_spotlightDotRadius;
	private Runnable m_spotlightUpdateHandler;

	/**
	 * Makes handleInitialScrollPosition run only on the first onLayoutChildren.
	 */
	private boolean m_initialLayout = true;


	private void showSpotLights (DurationGridSpotlightConfig<TrackIdentifierT> spotlightConfig)
	{
		m_spotlightConfig = spotlightConfig;
		if (spotlightConfig != null)
		{
			// The config builds its views for the current orientation. The axis view starts as
			// GONE until layoutSpotlight decides whether it is shown.
			spotlightConfig.impl_createViews(getContext(), m_trackFocussed);
			N4DurationAxisHighlightView spotlightView = spotlightConfig.impl_getAxisHighlightView();
			addView(spotlightView);
			spotlightView.setViewVisibility(View.GONE); // initial state is unknown
			// Applies the current box config straight away. When no box config exists yet,
			// updateSpotlightConfig does nothing, and onUpdateConfig applies it later.
			updateSpotlightConfig((N4DurationGridType) getBoxConfig());
		}
	}

	private void updateSpotlightConfig (N4DurationGridType config)
	{
		if (config != null)
		{
			DurationGridSpotlightConfig<TrackIdentifierT> spotLightConfig = m_spotlightConfig;
			if (spotLightConfig != null)
			{
				spotLightConfig.impl_getAxisHighlightView().updateConfig(config.get_highlight_AxisHighlight());
				// Invalidates the old spotlight area before the radius values change, so the
				// previously drawn dot and line get repainted.
				invalidateSpotlight();
				N4ViewOptions viewOptions = getViewOptions();
				m_spotlightContentHighlightConfig = config.get_highlight_ContentHighlight();
				m_spotlightDotRadius = viewOptions.scale(m_spotlightContentHighlightConfig.get_timeDotRadius());
				// For example, a radius of 4 and a scaled thickness of 3 give m_spotlightDotRadius
				// 4 and an extra size of 1.
				m_spotlightAdditionalDotRadiusSize = viewOptions
						.scale(m_spotlightContentHighlightConfig.get_lineStyle().getThickness()) % 2;
			}
		}
	}

	private void updateSpotlight ()
	{
		DurationGridSpotlightConfig<TrackIdentifierT> spotlightConfig = m_spotlightConfig;
		if (spotlightConfig != null)
		{
			// Times are compared in 5-second buckets, so the spotlight moves at most once per
			// bucket. For example, 12,340 ms against an earlier 9,999 ms gives bucket 2 against 1,
			// which leads to a relayout. No earlier time counts as 0.
			DateTime dt = spotlightConfig.impl_updateData();
			long newDt = dt.toTimeInMillis();
			DateTime oldDateTime = m_spootlightDateTime;
			long oldDt = oldDateTime != null ? oldDateTime.toTimeInMillis() : 0;
			m_spootlightDateTime = dt;
			if (newDt / 5000 != oldDt / 5000)
			{
				relayoutSpotlights();
			}
			if (spotlightConfig.impl_isCurrentTime())
			{
				long t = dt.toTimeInMillis();
				if (isAttachedToWindow())
				{
					removeCallbacks(m_spotlightUpdateHandler);
					// The next run is scheduled at the next 5-second boundary: at 12,340 ms the
					// delay is 5000 − 2340 = 2660 ms. Cancelling first keeps only one run pending,
					// and nothing is posted while the view is detached.
					postDelayed(m_spotlightUpdateHandler, 5000 - (t % 5000));
				}
			}
		}
	}

	private void relayoutSpotlights ()
	{
		DurationGridSpotlightConfig<TrackIdentifierT> spotlightConfig = m_spotlightConfig;
		if (spotlightConfig != null)
		{
			N4DurationAxisHighlightView axisHighlightView = spotlightConfig.impl_getAxisHighlightView();
			// Asks for a new layout so the axis view gets placed again, and invalidates the
			// current spotlight area so its old drawing gets cleared.
			axisHighlightView.requestLayout();
			invalidateSpotlight();
		}
	}

	private void invalidateSpotlight ()
	{
		Rect r = m_spotlightRect;
		if (r != null)
		{
			invalidate(r.left, r.top, r.right, r.bottom);
		}
	}

	private void handleInitialScrollPosition ()
	{
		if (m_spotlightConfig != null)
		{
			// A negative position means the time has no place in the content, and then no scroll
			// is made. Otherwise the content is scrolled along the time axis: vertically when
			// tracks are columns, horizontally otherwise.
			int pos = m_contentAreaView.calculateTimePosition(m_spootlightDateTime, m_trackFocussed, true);
			if (pos >= 0)
			{
				if (m_trackFocussed)
				{
					m_contentAreaView.internalScrollBy(0, pos);
				}
				else
				{
					m_contentAreaView.internalScrollBy(pos, 0);
				}
			}
		}
	}

	@Override
	public boolean isChildMeasurementOrLayoutNecessary (View child, boolean vertical)
	{
		if (m_spotlightConfig != null)
		{
			// The axis highlight view is kept out of the base measurement and layout because
			// layoutSpotlight measures and places it itself.
			if (m_spotlightConfig.impl_getAxisHighlightView() == child)
			{
				// we'll position the spotlight manually during layout
				return false;
			}
		}
		return super.isChildMeasurementOrLayoutNecessary(child, vertical);
	}

	private void layoutSpotlight ()
	{
		DurationGridSpotlightConfig<TrackIdentifierT> spotlightConfig = m_spotlightConfig;
		if (spotlightConfig != null)
		{
			N4DurationAxisHighlightView view = spotlightConfig.impl_getAxisHighlightView();
			boolean spotLightActive;
			// A hidden axis view is not measured and not placed. The content spotlight area is
			// still computed below, so the line and dot can be drawn without it.
			if (N4ViewHelper.isHidden(view, view, view.getBoxConfig()))
			{
				view.setViewVisibility(View.GONE);
				spotLightActive = false;
			}
			else
			{
				// The view stays INVISIBLE while it is measured, and only the in-view check below
				// makes it VISIBLE. Across the time axis it takes the width of the vertical header
				// area exactly, or the column header height; along the time axis it is
				// unconstrained.
				view.setViewVisibility(View.INVISIBLE);
				spotLightActive = true;
				int lenghtSpec;
				int widthSpec;
				if (m_trackFocussed)
				{ // tracks are columns
					widthSpec = MeasureSpec.makeMeasureSpec(getVerticalGridHeaderAreaView().getWidth(), MeasureSpec.EXACTLY);
					lenghtSpec = MeasureSpec.makeMeasureSpec(m_contentAreaView.getHeight(), MeasureSpec.UNSPECIFIED);
				}
				else
				{ // time is column
					widthSpec = MeasureSpec.makeMeasureSpec(m_contentAreaView.getWidth(), MeasureSpec.UNSPECIFIED);
					lenghtSpec = MeasureSpec.makeMeasureSpec(m_columnHeaderHeight, MeasureSpec.UNSPECIFIED);
				}
				view.measure(widthSpec, lenghtSpec);
			}
			int pos = m_contentAreaView.calculateTimePosition(m_spootlightDateTime, m_trackFocussed, false);
			if (pos >= 0)
			{
				int width = view.getMeasuredWidth();
				int height = view.getMeasuredHeight();
				// The dot area is the diameter plus one pixel of margin on each side, plus the
				// parity pixel: radius 4 with extra 1 gives (5 << 1) + 1 = 11.
				int dotSize = ((m_spotlightDotRadius + 1) << 1) + m_spotlightAdditionalDotRadiusSize;
				int cLeft, cTop, cWidth, cHeight;
				final boolean isInView;
				if (m_trackFocussed)
				{ // tracks are columns
					// The axis view is centred across the row header area and placed along the
					// time axis at pos, shifted by the view's own Y offset.
					cLeft = getVerticalGridHeaderAreaView().getLeft() + ((getVerticalGridHeaderAreaView().getWidth() - width) >> 1);
					cTop = m_contentAreaView.getTop() + pos - view.getOffsetY();
					cWidth = m_contentAreaView.getWidth() + m_spotlightDotRadius + 1;
					cHeight = dotSize;
					// The spotlight area starts radius + 1 pixels left of the content, so the dot
					// sits in the header gap, and it ends at the content's right edge. It is
					// dotSize tall and centred on pos.
					int spotLightPositionX = m_contentAreaView.getLeft() - m_spotlightDotRadius - 1;
					int spotLightPositionY = m_contentAreaView.getTop() + pos;
					isInView = spotLightPositionY >= m_contentAreaView.getTop()
							&& spotLightPositionY < m_contentAreaView.getBottom();
					m_spotlightRect = new Rect();
					m_spotlightRect.left = spotLightPositionX;
					m_spotlightRect.top = spotLightPositionY - (dotSize >> 1);
					m_spotlightRect.right = cWidth + spotLightPositionX;
					m_spotlightRect.bottom = cHeight + m_spotlightRect.top;
				}
				else
				{ // time is column
					// The axis view is centred on pos horizontally and centred vertically within
					// the column header height.
					cLeft = m_contentAreaView.getLeft() + pos - (width >> 1);
					cTop = getHorizontalGridHeaderAreaView().getTop()
							+ ((m_columnHeaderHeight - height) >> 1);
					cWidth = dotSize;
					cHeight = m_contentAreaView.getHeight() + m_spotlightDotRadius + 1;
					int spotLightPositionX = m_contentAreaView.getLeft() + pos;
					// The area starts radius + 1 pixels above the content, so the dot sits above
					// the first row, and it reaches the content's bottom edge. It is dotSize wide
					// and centred on pos.
					int spotLightPositionY = m_contentAreaView.getTop() - m_spotlightDotRadius - 1;
					isInView = spotLightPositionX >= m_contentAreaView.getLeft()
							&& spotLightPositionX < m_contentAreaView.getRight();
					m_spotlightRect = new Rect();
					m_spotlightRect.left = spotLightPositionX - (dotSize >> 1);
					m_spotlightRect.top = spotLightPositionY;
					m_spotlightRect.right = cWidth + m_spotlightRect.left;
					m_spotlightRect.bottom = cHeight + m_spotlightRect.top;
				}
				// A position outside the content bounds clears the area, so drawSpotlight draws
				// nothing and the axis view is set to GONE.
				if (isInView)
				{
					invalidateSpotlight();
				}
				else
				{
					m_spotlightRect = null;
				}
				// setLayout is only called on a view that was measured above; a hidden view keeps
				// the GONE set earlier.
				if (spotLightActive)
				{ // measured
					view.setViewVisibility(isInView ? View.VISIBLE : View.GONE);
					view.setLayout(cLeft, cTop, cLeft + width, cTop + height);
				}
			}
			else
			{
				view.setViewVisibility(View.GONE);
				m_spotlightRect = null;
			}
		}
	}

	private void drawSpotlight (Canvas canvas)
	{
		if (m_spotlightConfig != null)
		{
			if (m_spotlightRect != null)
			{ // a valid position exists!
				N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
				N4ViewOptions viewOptions = getViewOptions();
				N4Line lineStyle = m_spotlightContentHighlightConfig.get_lineStyle();
				N4Color lineColor = lineStyle.getColor();
				int lineThickness = viewOptions.scale(lineStyle.getThickness());
				// The area's width and height come from layoutSpotlight, which made the short side
				// dotSize including the pixel margin.
				int cx = m_spotlightRect.width();
				int cy = m_spotlightRect.height();
				int dotRadius = m_spotlightDotRadius;
				int dotSize = (dotRadius << 1) + m_spotlightAdditionalDotRadiusSize;
				int lineLeft, lineTop, lineWidth, lineHeight;
				int dotLeft, dotTop;
				if (m_trackFocussed)
				{ // horizontal line, dot at the left edge
					// The dot starts one pixel inside the area and the line begins at dotSize.
					// With radius 4, extra 1 and a rect height of 11: the dot covers x 1–8 and y
					// 1–8, and the line starts at x 9 and covers y 4–6, centred on y 5.
					int centerY = cy >> 1;
					lineLeft = dotSize;
					lineTop = centerY - (lineThickness >> 1);
					lineWidth = cx - dotSize;
					lineHeight = lineThickness;
					dotLeft = 1;
					dotTop = centerY - dotRadius;
				}
				else
				{ // vertical line, dot at the top edge
					int centerX = cx >> 1;
					lineLeft = centerX - (lineThickness >> 1);
					lineTop = dotSize;
					lineWidth = lineThickness;
					lineHeight = cy - dotSize;
					dotLeft = centerX - dotRadius;
					dotTop = 1;
				}
				graphics.fillRect(m_spotlightRect.left + lineLeft, m_spotlightRect.top + lineTop, lineWidth, lineHeight,
						lineColor.getARGBColor(viewOptions.getColorList()));
				N4Color dotColor = m_spotlightContentHighlightConfig.get_timeDotColor();
				graphics.fillEllipse(m_spotlightRect.left + dotLeft, m_spotlightRect.top + dotTop, dotRadius << 1,
						dotRadius << 1, dotColor.getARGBColor(viewOptions.getColorList()));
				// The graphics wrapper created for this canvas is released once both shapes are
				// drawn.
				graphics.release();
			}
		}
	}

	// ----------------------------------------------------------------------
	// VIEW OVERRIDE(S)
	// ----------------------------------------------------------------------
	@Override
	public void scrollViewsBy (int deltaX, int deltaY)
	{
		super.scrollViewsBy(deltaX, deltaY);
		// Scrolling changes where the spotlight time falls in the content, so the spotlight is
		// laid out and invalidated again.
		relayoutSpotlights();
	}

	@Override
	public void onLayoutChildren (int width, int height)
	{
		// The base lays out the children first, so layoutSpotlight reads the current bounds of the
		// header and content areas.
		super.onLayoutChildren(width, height);
		if (m_initialLayout)
		{
			m_initialLayout = false;
			handleInitialScrollPosition();
		}
		layoutSpotlight();
	}

	@Override
	public void dispatchDraw (Canvas canvas)
	{
		// The spotlight is painted after the children, so it appears over the grid content.
		super.dispatchDraw(canvas);
		drawSpotlight(canvas);
	}

	// ----------------------------------------------------------------------
	// LAYOUT METHODS OVERRIDE(S)
	// ----------------------------------------------------------------------
	@Override
	protected void onUpdateStates (N4BoxType boxConfig, N4States boxStates)
	{
		N4DurationGridType gridBoxConfig = (N4DurationGridType) boxConfig;
		if (m_trackFocussed)
		{ // tracks are columns
			// One state for the orientation, then one each for the track size and the time unit
			// size. Any size outside the five listed cases adds no size state.
			boxStates.addState(1099511627776L);
		}
		else
		{ // time is column
			boxStates.addState(2199023255552L);
		}
		// track size states
		switch (m_trackSize)
		{
		case XS:
			boxStates.addState(4398046511104L);
			break;
		case S:
			boxStates.addState(8796093022208L);
			break;
		case M:
			boxStates.addState(13194139533312L);
			break;
		case L:
			boxStates.addState(17592186044416L);
			break;
		case XL:
			boxStates.addState(21990232555520L);
			break;
		default:
			break;
		}
		// time unit size states
		switch (m_timeUnitSize)
		{
		case XS:
			boxStates.addState(35184372088832L);
			break;
		case S:
			boxStates.addState(70368744177664L);
			break;
		case M:
			boxStates.addState(105553116266496L);
			break;
		case L:
			boxStates.addState(140737488355328L);
			break;
		case XL:
			boxStates.addState(175921860444160L);
			break;
		default:
			break;
		}
		// The base states are added last, using the config cast to the duration grid type.
		super.onUpdateStates(gridBoxConfig, boxStates);
	}

	@Override
	protected void onUpdateConfig (N4BoxType boxConfig)
	{
		N4DurationGridType gridBoxConfig = (N4DurationGridType) boxConfig;
		N4ViewOptions viewOptions = getViewOptions();
		// Minimum sizes are scaled to pixels before the sub-configs are applied, because the area
		// invalidations they trigger can lead to size calculations that read them.
		m_minTrackSize = viewOptions.scale(gridBoxConfig.get_minTrackSize());
		setMaxTrackResolution(gridBoxConfig.get_maxTrackResolution());
		m_minTimeUnitSize = viewOptions.scale(gridBoxConfig.get_minTimeUnitSize());
		setMaxTimeUnitResolution(gridBoxConfig.get_maxTimeUnitResolution());
		updateDurationGridItemConfig(gridBoxConfig.get_DurationItem());
		updateDurationConflictBlockConfig(gridBoxConfig.get_ConflictBlock());
		updateDurationAxisAreaConfig(gridBoxConfig.get_DurationAxisArea());
		updateTrackAxisAreaConfig(gridBoxConfig.get_TrackAxisArea());
		updateGridContentArea(gridBoxConfig.get_ContentArea());
		updateGridLines(gridBoxConfig.get_GridLines());
		// Spotlight radius and colours are taken from the same box config. Without a spotlight
		// config this call does nothing.
		updateSpotlightConfig(gridBoxConfig);
		// The header, maximize button and axis summary views are optional, so each is updated only
		// if present.
		if (m_gridHeaderView != null)
		{
			m_gridHeaderView.updateConfig(gridBoxConfig.get_GridHeader());
		}
		if (m_maximizeButtonView != null)
		{
			m_maximizeButtonView.updateConfig(gridBoxConfig.get_MaximizeButton());
		}
		if (m_axisSummaryHeaderView != null)
		{
			m_axisSummaryHeaderView.updateConfig(gridBoxConfig.get_AxisSummaryHeader());
		}
		super.onUpdateConfig(gridBoxConfig);
	}
}

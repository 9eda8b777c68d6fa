/*
 * Shows a test duration grid in one of two layouts, chosen in the constructor and applied in
 * getContent, filled with random items on 24 tracks for one day at a time. getContent configures
 * the grid and attaches an anonymous delegate that labels tracks, time units and items and answers
 * activations with pop-up alerts. It then hands the grid to a header delegate. The header delegate
 * owns the shown day, steps it one day forward or back, reloads the grid, and caches one generated
 * data provider per day, so revisiting a day shows the same random items.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridDelegate;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridSpotlightConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationFocussedDurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.TrackFocussedDurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationAxisConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.ui_api.ui.grids.duration.providers.TrackBasedDurationGridDataProvider;
import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.ui_api.ui.grids.header.GridHeaderDelegate;
import com.n4.framework.util.FormatHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class N4TestDurationGridController extends ContentViewController {

	private static final long serialVersionUID = 3388233960499277887L;

	public N4TestDurationGridController(boolean trackFocussed) {
		// The flag is read only in getContent, so a controller keeps its layout for its whole
		// life.
		m_trackFocussed = trackFocussed;
		if (trackFocussed) {
			title = "Test Track Focussed Duration Grid";
		} else {
			title = "Test Duration Focussed Duration Grid";
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities flavor, ContentSwitcherTab tab) {
		DurationGrid<String, N4DurationGridTestData> grid;
		if (m_trackFocussed) {
			grid = new TrackFocussedDurationGrid<>();
		} else {
			grid = new DurationFocussedDurationGrid<>();
		}
		grid.timeResolution = 4;
		grid.trackResolution = 2;
		grid.itemLabelConfig.numberOfLinesForPrimaryInfo = 1;
		grid.itemLabelConfig.numberOfLinesForAdditionalInfo = 1;
		grid.itemLabelConfig.showContext = true;
		grid.emptyTimeUnitShardsCanBeActivated = true;
		grid.spotlightConfig = DurationGridSpotlightConfig.createForCurrentTime();

		// This inline delegate calls the enclosing controller's getAction() to present its alerts.
		DurationGridDelegate<String, N4DurationGridTestData> delegate = new DurationGridDelegate<String, N4DurationGridTestData>() {

			@Override
			public GridHeaderInfo getHeaderInfoForTrack(DurationGrid<String, N4DurationGridTestData> grid, String track) {
				GridHeaderInfo header = new GridHeaderInfo();
				header.icon = "table";
				header.label = new StructuredText(track);
				return header;
			}

			@Override
			public GridHeaderInfo getHeaderInfoForTimeUnit(DurationGrid<String, N4DurationGridTestData> grid, DateTime time) {
				GridHeaderInfo header = new GridHeaderInfo();
				header.label = new StructuredText(FormatHelper.formatShortDateTimeNoDate(time));
				return header;
			}

			@Override
			public ComplexLabel getLabelForItem(DurationGrid<String, N4DurationGridTestData> grid, N4DurationGridTestData data) {
				ComplexLabel label = new ComplexLabel();
				label.primaryInfo = data.description;

				TimeSpan timeSpan = data.timeSpan;
				// The context line joins the item's start and end times, formatted without a date,
				// with a hyphen.
				label.context = FormatHelper.formatShortDateTimeNoDate(timeSpan.getStart()) + "-" + FormatHelper.formatShortDateTimeNoDate(timeSpan.getEnd());
				// Every item is labelled "Confirmed"; the test data carries no status of its own.
				label.additionalInfo = "Confirmed";
				return label;
			}

			@Override
			public void handleItemActivation(DurationGrid<String, N4DurationGridTestData> grid, N4DurationGridTestData data) {
				// The alert title is the item's formatted time span and the message is its
				// description.
				PopupAlert alert = PopupAlert.createWithTitleAndMessage(FormatHelper.formatTimeSpan(data.timeSpan), data.description, PopupAlertActions.getActionsConfirm());
				alert.present(getAction());
			}

			@Override
			public void handleEmptyAreaActivation(DurationGrid<String, N4DurationGridTestData> grid, String track, TimeSpan timeSpan) {
				// For an empty area, the track name becomes the title and the span the user
				// activated becomes the message.
				PopupAlert alert = PopupAlert.createWithTitleAndMessage(track, FormatHelper.formatTimeSpan(timeSpan), PopupAlertActions.getActionsConfirm());
				alert.present(getAction());
			}

			@Override
			public boolean canActivateItem(DurationGrid<String, N4DurationGridTestData> grid, N4DurationGridTestData data) {
				// Every item counts as activatable, whatever its data.
				return true;
			}
		};
		grid.delegate = delegate;

		GridHeader header = new GridHeader();
		// The header delegate receives the grid so that its day stepping can reload it.
		TestGridHeaderDelegate headerDelegate = new TestGridHeaderDelegate(grid);

		header.delegate = headerDelegate;

		grid.header = header;

		// The first provider comes from the header delegate's per-day cache, so the opening day is
		// built once and reused when the user steps back to it.
		grid.dataProvider = headerDelegate.getDataProvider();

		GridContent content = new GridContent();
		content.grid = grid;
		return content;
	}

	private static final class TestGridHeaderDelegate implements GridHeaderDelegate {

		/**
		 * This is the step size of the header arrows, one whole day.
		 */
		private static final Quantity<UnitOfTime> s_oneDay = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(1));
		/**
		 * Today cropped to the start of the day is the earliest day the header lets the user go
		 * back to; the shown day begins equal to it.
		 */
		private DateTime m_startTime = new DateTime().cropToDate(TimeAxisGroupSize.DAY);
		private DateTime m_currentTime = m_startTime;
		/**
		 * Generated providers are cached under the ISO string of their day, so each day's random
		 * data is created once. Entries are never removed while this delegate lives.
		 */
		private HashMap<String, DurationGridDataProvider<String, N4DurationGridTestData>> m_dataProvider = new HashMap<>();
		
		/**
		 * Item descriptions are picked at random from this pool.
		 */
		private String[] testStrings = new String[] { "Anton", "Berta", "Ceaser", "Dora", "Ervin", "Frieda", "Gerda", "Herbert", "Ida", "Joachim", "Kerstin", "Ludwig",
				"Martha", "Norbert", "Otto", "Paula", "Robert", "Stefan", "Thomas", "Udo", "Walter", };
		private DurationGrid<String, N4DurationGridTestData> m_durationGrid;
		
		public TestGridHeaderDelegate(DurationGrid<String, N4DurationGridTestData> durationGrid) {
			m_durationGrid = durationGrid;
		}

		@Override
		public String getCurrentTitle(GridHeader header) {
			return String.valueOf(FormatHelper.formatLongDateTimeNoTime(m_currentTime));
		}

		@Override
		public boolean hasPrevious(GridHeader header) {

			// Stepping back is allowed only while the shown day is later than the start day, so
			// days before today cannot be reached; stepping forward has no limit.
			return m_currentTime.compareTo(m_startTime) > 0;
		}

		@Override
		public boolean hasNext(GridHeader header) {
			return true;
		}

		@Override
		public void handlePrevious(GridHeader header) {
			// The day changes before the reload, so updateDurationGrid picks up the provider for
			// the new day.
			m_currentTime = m_currentTime.subtracDuration(s_oneDay);
			updateDurationGrid();
		}
		@Override
		public void handleNext(GridHeader header) {
			m_currentTime = m_currentTime.addDuration(s_oneDay);
			updateDurationGrid();
		}
		
		private void updateDurationGrid() {
			m_durationGrid.reloadGrid(getDataProvider());
		}
		
		private DurationGridDataProvider<String, N4DurationGridTestData> getDataProvider() {
			// On a cache miss the provider is built and stored; a day visited a second time
			// returns the same provider object.
			String key = m_currentTime.toISOString();
			DurationGridDataProvider<String, N4DurationGridTestData> dataProvider = m_dataProvider.get(key);
			if (dataProvider == null) {
				dataProvider = createDataProvider();
				m_dataProvider.put(key, dataProvider);
			}
			return dataProvider;
		}

		private DurationGridDataProvider<String, N4DurationGridTestData> createDataProvider() {

			// Wall-clock start for the timing line printed at the end of this method.
			long startTime = System.nanoTime();
			DateTime startingAt = m_currentTime;

			// Calendar.getInstance uses the default time zone, so the hours below are set in local
			// time on the shown day.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(startingAt.toTimeInMillis());
			// The axis origin is 10:00 on the shown day, and the axis unit is one hour.
			calendar.set(Calendar.HOUR_OF_DAY, 10);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

			DurationAxisConfig config = new DurationAxisConfig();
			config.unitSize = TimeAxisGroupSize.HOUR;
			config.origin = DateTime.fromCalendar(calendar);

			// The range runs from 01:00 to 23:00 on the same day. The calendar is reused, so
			// minutes, seconds and milliseconds stay zero from the steps above.
			calendar.set(Calendar.HOUR_OF_DAY, 1);
			DateTime start = DateTime.fromCalendar(calendar);
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			DateTime end = DateTime.fromCalendar(calendar);

			config.range = new ObjectRange<>(start, end);
			ArrayList<Group<N4DurationGridTestData>> data = new ArrayList<>();
			// 24 tracks are built, named Test 1 to Test 24, and every one is anchored at the 01:00
			// range start rather than the 10:00 origin.
			for (int i = 0; i < 24; i++) {
				Group<N4DurationGridTestData> track = createTrack(i, start);
				data.add(track);
			}

			TrackBasedDurationGridDataProvider<String, N4DurationGridTestData> provider = TrackBasedDurationGridDataProvider.createFromIterable(data, config,
					item -> item.timeSpan);
			long endTime = System.nanoTime();
			// Elapsed nanoseconds divided by one million gives whole milliseconds, which are
			// printed to standard output.
			System.out.println("createDataProvider: " + String.valueOf(((endTime - startTime) / 1000000L)));
			return provider;
		}

		private Group<N4DurationGridTestData> createTrack(int index, DateTime startingAt) {
			// A new unseeded Random per track makes each generated day differ from run to run.
			Random random = new Random();

			Group<N4DurationGridTestData> result = new Group<>();
			result.setGroupValue("Test " + String.valueOf(index + 1));

			DataList<N4DurationGridTestData> items = result.getItems();
			// nextInt(12) yields 0 to 11 items, so a track can be empty.
			int numItems = random.nextInt(12);
			for (int i = 0; i < numItems; i++) {
				N4DurationGridTestData data = new N4DurationGridTestData();
				data.description = testStrings[random.nextInt(testStrings.length)];

				// Starts are 0 to 61 quarters after startingAt. With the 01:00 anchor, the latest
				// start is 61 × 15 = 915 minutes later, at 16:15.
				int dtStartShard = random.nextInt(62); // start offset in 15-minute steps
				DateTime dtStart = startingAt.addDuration(new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(dtStartShard * 15)));
				// Lengths are 1 to 10 quarters, or 15 to 150 minutes, so the latest item ends at
				// 18:45, inside the 23:00 range end. Starts and lengths are drawn independently,
				// so items on one track can overlap.
				int dtSpanShard = random.nextInt(10) + 1;
				data.timeSpan = new TimeSpan(dtStart, new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(dtSpanShard * 15)));
				items.push(data);
			}
			return result;
		}
	}

	/**
	 * In this item payload, description feeds the label's primary text, and timeSpan places the
	 * item through the extractor given to the provider.
	 */
	private static final class N4DurationGridTestData {

		public String description;
		public TimeSpan timeSpan;
	}

	private boolean m_trackFocussed;
}

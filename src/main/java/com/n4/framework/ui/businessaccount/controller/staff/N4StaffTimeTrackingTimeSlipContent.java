/*
 * Shows one time slip as a stack of summary widgets: work and break totals, then lists of
 * individual work and break log entries. setupData queries the log entries recorded at the slip,
 * requesting the range 0 to 99, newest first, and splits them by tracking type. If the slip has an
 * entry still running, setupData also puts a made-up tentative entry at the head of the matching
 * list. setupContent then turns the two lists and the running-entry fields into sections; it must
 * run only after setupData has finished, because it reads what setupData fills. updateContent
 * swaps in a new slip, reloads the data and rebuilds every section.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.StaticSummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class N4StaffTimeTrackingTimeSlipContent extends LightDetailContent {
	private TimeSlip m_timeSlip;
	private ActionBase m_action;

	/**
	 * Filled by setupData and null until then, so the section builders must not run earlier.
	 */
	private List<TimeLogEntry> m_workEntries;
	private List<TimeLogEntry> m_breakEntries;

	/**
	 * Start and type of the slip's running entry, copied in setupData; when either is null, the
	 * totals and lists get nothing extra.
	 */
	private DateTime m_currentEntryStart;
	private TimeTrackingType m_currentEntryType;

	public N4StaffTimeTrackingTimeSlipContent(TimeSlip timeSlip, ActionBase action) {
		m_timeSlip = timeSlip;
		m_action = action;
	}

	private WidgetSection createSummarySection() {
		// The running entry's time so far is added on top of these totals, for its own type; e.g.
		// 3.5 h of work plus a work entry started 45 minutes ago shows 4.25 h.
		Quantity<UnitOfTime> workingHours = TimeTrackingHelper.getTimeTrackedHours(m_timeSlip, TimeTrackingType.WORKING_TIME);
		Quantity<UnitOfTime> breakHours = TimeTrackingHelper.getTimeTrackedHours(m_timeSlip, TimeTrackingType.BREAK_TIME);

		// At most one total is extended; a null or other type leaves both as they are.
		if (m_currentEntryType == TimeTrackingType.WORKING_TIME) {
			DateTime currentEntryStart = m_currentEntryStart;
			if (currentEntryStart != null) {
				workingHours = workingHours.add(TimeTrackingHelper.computeDurationToNow(currentEntryStart));
			}
		} else if (m_currentEntryType == TimeTrackingType.BREAK_TIME) {
			DateTime currentEntryStart = m_currentEntryStart;
			if (currentEntryStart != null) {
				breakHours = breakHours.add(TimeTrackingHelper.computeDurationToNow(currentEntryStart));
			}
		}

		SummaryComponentEntry workHoursEntry = new SummaryComponentEntry();
		workHoursEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.overview.workTime");
		workHoursEntry.value = FormatHelper.formatQuantity(workingHours);
		// Work time is emphasised; break time keeps the default strength.
		workHoursEntry.strength = SummaryEntryStrength.EMPHASISED;

		SummaryComponentEntry breakHoursEntry = new SummaryComponentEntry();
		breakHoursEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.overview.breakTime");
		breakHoursEntry.value = FormatHelper.formatQuantity(breakHours);

		List<SummaryComponentEntry> entries = new ArrayList<>();
		entries.add(workHoursEntry);
		entries.add(breakHoursEntry);

		SummaryComponent component = new SummaryComponent();
		component.delegate = new StaticSummaryComponentDelegate(entries);

		SingleComponentWidget widget = new SingleComponentWidget();
		// The title holds the slip's start date, formatted without a time of day.
		widget.title = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.overview.title", I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(m_timeSlip.getStartDate())));
		widget.component = component;

		WidgetSection widgetSection = new WidgetSection();
		widgetSection.widget = widget;

		return widgetSection;
	}

	private WidgetSection createWorkTimesSection() {
		// Rows keep list order: the tentative running entry first, then stored entries newest
		// first, as the query sorted them.
		List<SummaryComponentEntry> entries = m_workEntries.stream().map(entry -> createSummaryEntry(entry)).collect(Collectors.toList());

		SummaryComponent component = new SummaryComponent();
		component.delegate = new StaticSummaryComponentDelegate(entries);

		SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.workTimes.title");
		widget.component = component;

		WidgetSection widgetSection = new WidgetSection();
		widgetSection.widget = widget;

		return widgetSection;
	}

	private WidgetSection createBreaksSection() {
		List<SummaryComponentEntry> entries = m_breakEntries.stream().map(entry -> createSummaryEntry(entry)).collect(Collectors.toList());

		SummaryComponent component = new SummaryComponent();
		component.delegate = new StaticSummaryComponentDelegate(entries);

		SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.breakTimes.title");
		widget.component = component;

		WidgetSection widgetSection = new WidgetSection();
		widgetSection.widget = widget;

		return widgetSection;
	}

	/**
	 * One row per log entry: the label is the entry's time span and the value its duration in
	 * hours. The status checks are ordered, so only the first match applies. Tentative gives green
	 * with a "current" label; cancelled shows as missing; a modified time gives orange; an entry
	 * not made by live recording gives blue; otherwise no status is set.
	 */
	private SummaryComponentEntry createSummaryEntry(TimeLogEntry timeLogEntry) {
		LogEntryStatus status = timeLogEntry.getStatus();
		TimeSpan duration = timeLogEntry.getDuration();

		Quantity<UnitOfTime> quantity = duration.getDuration().convertTo(UnitOfTime.HOURS);

		SummaryComponentEntry entry = new SummaryComponentEntry();
		entry.label = FormatHelper.formatTimeSpanNoDateWhenToday(duration);
		entry.value = FormatHelper.formatQuantity(quantity);

		if (status == LogEntryStatus.TENTATIVE) {
			// The running entry's label shows only the start time if it began today, otherwise the
			// full date and time.
			entry.label = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSlipController.currentEntryLabel", I18N.asParameterMap("start", TimeTrackingHelper.isCurrentDay(duration.getStart()) ? FormatHelper.formatShortDateTimeNoDate(duration.getStart()) : FormatHelper.formatShortDateTime(duration.getStart())));
			entry.statusLevel = StatusLevel.GREEN;
		} else {
			if (status == LogEntryStatus.CANCELLED) {
				entry.showAsMissing = true;
			} else if (Boolean.TRUE.equals(timeLogEntry.getTimeModified())) {
				entry.statusLevel = StatusLevel.ORANGE;
			} else if (!Boolean.TRUE.equals(timeLogEntry.getCreatedByLiveRecording())) {
				entry.statusLevel = StatusLevel.BLUE;
			}
		}

		return entry;
	}

	/**
	 * Sections are added only when the data promise succeeds; on failure the success callback
	 * never runs, so no sections are added.
	 */
	public Promise<Void, ?> setup() {
		return setupData().then(v -> {
			setupContent();
			return null;
		}, Promise.emptyFailureHandler());
	}

	public Promise<Void, ?> setupData() {
		TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();

		scope.targetsRecordedAt = Collections.singletonList(m_timeSlip.getDOReference(false));
		// Sorting by start, descending, puts the newest entry first in both lists.
		scope.addSort("duration.start", SortOrder.DESCENDING);

		DataSource dataSource = scope.createDataSource();

		return dataSource.fetchRange(0L, 99L).then(new N4UIActionPromiseSuccessHandler<>(m_action, data -> {
			// The lists are recreated on every load, so a reload through updateContent does not
			// add to the entries already shown.
			m_workEntries = new ArrayList<>();
			m_breakEntries = new ArrayList<>();

			// Walks the data source's reported item count; null items are skipped, as are entries
			// whose type is neither working time nor break time.
			long length = dataSource.getNumberOfItems();
			for (long i = 0; i < length; i++) {
				TimeLogEntry timeLogEntry = (TimeLogEntry)dataSource.get(i);

				if (timeLogEntry != null) {
					if (timeLogEntry.getTrackingType() == TimeTrackingType.WORKING_TIME) {
						m_workEntries.add(timeLogEntry);
					} else if (timeLogEntry.getTrackingType() == TimeTrackingType.BREAK_TIME) {
						m_breakEntries.add(timeLogEntry);
					}
				}
			}

			m_currentEntryStart = m_timeSlip.getCurrentLogEntryStartTime();
			m_currentEntryType = m_timeSlip.getCurrentLogEntryTrackingType();

			// A running entry is shown as a tentative entry at the top of its list
			if (m_currentEntryType != null && m_currentEntryStart != null) {
				Quantity<UnitOfTime> currentDuration = TimeTrackingHelper.computeDurationToNow(m_currentEntryStart);

				// The span runs from the running start for the time elapsed so far; e.g. started
				// at 14:00 and viewed at 14:30 gives a 30-minute span.
				TimeSpan tentativeTimeSpan = new TimeSpan(m_currentEntryStart, currentDuration);

				TimeLogEntry timeLogEntry = new TimeLogEntry();
				timeLogEntry.setStatus(LogEntryStatus.TENTATIVE);
				timeLogEntry.setDuration(tentativeTimeSpan);
				timeLogEntry.setQuantity(currentDuration);

				if (m_currentEntryType == TimeTrackingType.WORKING_TIME) {
					// Index 0 puts it ahead of the stored entries, in line with the newest-first
					// order.
					m_workEntries.add(0, timeLogEntry);
				} else if (m_currentEntryType == TimeTrackingType.BREAK_TIME) {
					m_breakEntries.add(0, timeLogEntry);
				}
			}

			return Promise.success(null);
		}), Promise.emptyFailureHandler());
	}

	/**
	 * The summary section is always added; the two list sections are added only when their list is
	 * not empty.
	 */
	private void setupContent() {
		addSection(createSummarySection());
		if (!m_workEntries.isEmpty()) {
			addSection(createWorkTimesSection());
		}
		if (!m_breakEntries.isEmpty()) {
			addSection(createBreaksSection());
		}
	}

	/**
	 * The slip is replaced first, because setupData reads m_timeSlip. The action given here is
	 * used only for the outer success handler; setupData's own handler still uses m_action.
	 */
	public Promise<Void, ?> updateContent(TimeSlip value, ActionBase action) {
		m_timeSlip = value;
		return setupData().then(new N4UIActionPromiseSuccessHandler<>(action, v -> {
			// Removes index 0 again and again until no sections remain, then builds them anew from
			// the reloaded data.
			while (getSections().size() > 0) {
				removeSection(0);
			}

			setupContent();
			return null;
		}), Promise.emptyFailureHandler());
	}
}

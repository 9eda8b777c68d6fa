/*
 * Builds filtered queries over time-tracking records for a list of staff and hands each one to a
 * shared export editor, which asks for a date range before exporting. Each of the three static
 * methods fills a fresh scope object its own way. It then passes that scope on with the record
 * type's URI, a translated title and subject, and a short export identifier. Nothing is shared
 * between calls.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.metacompany.jobs.query.TimeSheetAllTimeSheetsScope;
import com.n4.framework.metacompany.jobs.query.TimeSlipAllTimeSlipsScope;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.businesscomponents.editors.N4TemporalRangeRecipientsExportEditor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4StaffMembersTimesReportHelper {
	/**
	 * Keeps only log entries that belong to the given resources and are of type TIME_TRACKED;
	 * entries of any other type are left out of the export.
	 */
	static void exportTimesForStaff(List<PDORef<? extends Resource>> resources, ActionBase action) {
		TimeLogEntryAllTimeLogEntriesScope s = new TimeLogEntryAllTimeLogEntriesScope();

		s.targetsBelongsTo = resources;
		s.type = Arrays.asList(TimeLogEntryType.TIME_TRACKED);

		// The scope has no date filter at this point; going by the editor method's name, the date
		// range is added inside the export editor.
		N4TemporalRangeRecipientsExportEditor.exportAfterAddingDateRange(
				s,
				action,
				TimeLogEntry.getN4URI(),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.times.title"),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.times.subject"),
				"timeTracking");
	}

	/**
	 * Slips are filtered by where they were recorded rather than by who they belong to, so this
	 * list takes any persistable object reference, not only resources.
	 */
	static void exportSlipsForStaff(List<PDORef<? extends PersistableDataObject>> resources, ActionBase action) {
		TimeSlipAllTimeSlipsScope s = new TimeSlipAllTimeSlipsScope();

		s.targetsRecordedAt = resources;

		N4TemporalRangeRecipientsExportEditor.exportAfterAddingDateRange(
				s,
				action,
				TimeSlip.getN4URI(),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.slips.title"),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.slips.subject"),
				"timeSlip");
	}

	/**
	 * Same shape as the slip export but over time sheets; only the scope type, URI, translation
	 * keys and identifier differ.
	 */
	static void exportSheetsForStaff(List<PDORef<? extends PersistableDataObject>> resources, ActionBase action) {
		TimeSheetAllTimeSheetsScope s = new TimeSheetAllTimeSheetsScope();

		s.targetsRecordedAt = resources;

		N4TemporalRangeRecipientsExportEditor.exportAfterAddingDateRange(
				s,
				action,
				TimeSheet.getN4URI(),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.sheets.title"),
				I18N.translate("n4.applications.enforePOS.timeTracking.export.sheets.subject"),
				"timeSheet");
	}
}

/*
 * Creates sample time tracking data for one staff member: five monthly time sheets starting 1
 * January 2019, each filled with daily time slips and then marked completed. Every step runs as a
 * command through the executor. The promises are chained so that a sheet exists before its slips
 * are added, and it is completed only after all its slips are created. createTimesheets returns
 * one promise that joins the five sheet chains.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeTrackingMockData
{

	/**
	 * Length of each slip: a slip is completed five days after it starts.
	 */
	private static final Quantity<UnitOfTime> FIVE_DAYS = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(5));

	private IndividualContact m_staff;


	public TimeTrackingMockData(final IndividualContact p_staff)
	{
		m_staff = p_staff;
	}


	/**
	 * The calendar is cleared before 1 January 2019 is set, so its time fields are zero. It then
	 * advances one month per pass, so each sheet's completion date is the next sheet's start date.
	 */
	public Promise<List<Object>, List<Object>> createTimesheets()
	{
		final Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2019, 0, 1);

		List<Promise<Object, Object>> timesheets = new ArrayList<>();
		for (int i = 0; i < 5; ++i)
		{
			final DateTime startDate = DateTime.fromCalendar(calendar);
			calendar.add(Calendar.MONTH, 1);
			final DateTime completionDate = DateTime.fromCalendar(calendar);

			final Promise<Object, Object> timesheetCreated = createTimesheet(startDate, completionDate);
			timesheets.add(timesheetCreated);
		}

		return Promise.all(timesheets);
	}


	/**
	 * The sheet is recorded at the staff member. Slips are added to the created sheet taken from
	 * the command result, and the completion command is sent only after all slip promises are
	 * joined.
	 */
	private Promise<Object, Object> createTimesheet(final DateTime p_startDate, final DateTime p_completionDate)
	{
		TimeSheet timeSheet = new TimeSheet();
		timeSheet.setRecordedAt(m_staff.getDOReference(false));
		timeSheet.setStartDate(p_startDate);
		timeSheet.setStatus(new Status<>(JobStatusType.PENDING));

		return CommandExecutor.executeCommand(timeSheet.getCreateCommand())
		                      .then(commandResultTimeSheet -> addSlips(commandResultTimeSheet),
		                            Promise.emptyFailureHandler())
		                      .then(o -> CommandExecutor.executeCommand(timeSheet.getSetCompletedCommand(p_completionDate,
		                                                                                                 null)),
		                            Promise.emptyFailureHandler());
	}

	private Promise<?, ?> addSlips(final CommandResult<TimeSheet, Void> p_commandResultTimeSheet)
	{
		final TimeSheet timeSheet = p_commandResultTimeSheet.primaryResult;
		final Calendar calendar = timeSheet.getStartDate().toCalendar();

		List<Promise<?, ?>> timeSlips = new ArrayList<>();

		// The bound is the month index plus five, and it is read again from the advancing calendar
		// on every pass. A start that reads as January gives month 0, so five slips are made on
		// consecutive days.
		for (int i = 0; i < calendar.get(Calendar.MONTH) + 5; ++i)
		{
			final DateTime startDate = DateTime.fromCalendar(calendar);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			final Promise<?, ?> timeSlipCreated = createTimeSlip(timeSheet, startDate);
			timeSlips.add(timeSlipCreated);
		}

		return Promise.all(timeSlips);
	}


	private static Promise<?, ?> createTimeSlip(final TimeSheet p_timeSheet, final DateTime p_startDate)
	{
		TimeSlip timeSlip = new TimeSlip();
		timeSlip.setStartDate(p_startDate);
		timeSlip.setStatus(new Status<>(JobStatusType.PENDING));

		// The slip's completion command runs only after the add command has resolved.
		return CommandExecutor.executeCommand(p_timeSheet.getAddTimeSlipCommand(timeSlip))
		                      .then(commandResultTimeSlip -> CommandExecutor.executeCommand(
			                      timeSlip.getSetCompletedCommand(p_startDate.addDuration(FIVE_DAYS),
			                                                      null)),
		                            Promise.emptyFailureHandler());
	}
}

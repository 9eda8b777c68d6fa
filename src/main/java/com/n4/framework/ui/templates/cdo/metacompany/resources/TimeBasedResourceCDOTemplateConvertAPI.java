/*
 * Builds sales template values for table cards from a TimeBasedResourceCDO: a reservation card, an
 * assignment card and a placeholder for no assignment. Other template names defer to the parent
 * dispatch, which handles only the details header. The reservation card follows the same slot
 * logic as the people card but adds an out-of-service state shown grey. Both table cards take
 * their primary info from the title, identifier or name and their count from the CDO's number.
 * Each builder is static and returns its value with a fixed sales template ID.
 */
package com.n4.framework.ui.templates.cdo.metacompany.resources;

import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class TimeBasedResourceCDOTemplateConvertAPI extends AbstractTimeBasedResourceCDOTemplateConvertAPI
{
	public TimeBasedResourceCDOTemplateConvertAPI()
	{
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object cdo)
	{
		// Each branch casts to TimeBasedResourceCDO; unlisted names fall through to the parent,
		// which returns null for anything but "DetailsHeader".
		if ("TableReservationCard".equals(templateName))
			return convertInstanceForTemplateTableReservationCard((TimeBasedResourceCDO) cdo);
		else if ("NoTableAssignmentCard".equals(templateName))
			return convertInstanceForTemplateNoTableAssignmentCard((TimeBasedResourceCDO) cdo);
		else if ("TableAssignmentCard".equals(templateName))
			return convertInstanceForTemplateTableAssignmentCard((TimeBasedResourceCDO) cdo);
		else
			return super.convertInstanceForTemplate(templateName, cdo);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTableReservationCard(TimeBasedResourceCDO cdo)
	{
		SalesTemplateValue tv = new SalesTemplateValue();

		TimeBasedResource res = cdo.getPdo();

		// The fallback checks only for null, so an empty title still wins over the identifier and
		// the name.
		tv.setPrimaryInfo(res.getTitle() != null ? res.getTitle() : res.getIdentifier() != null ? res.getIdentifier() : res.getName());

		// The count is set only when a number exists, using the number's own string form.
		if (cdo.getNumber() != null)
			tv.setCount(cdo.getNumber().toString());

		TimeSpan first = cdo.getFirstSlot();
		TimeSpan second = cdo.getSecondSlot();
		// With no service time, each "end" parameter that depends on it becomes an empty string.
		boolean fulllReservation = (cdo.getServiceTime()) != null;

		// Out of service is checked first and overrides any slots: the card shows grey, from now
		// until the end of service time. A null flag counts as in service.
		if (Boolean.TRUE.equals(cdo.getOutOfService())) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.outOfService"));
			tv.setContext(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.nowToEnd", I18N.asParameterMap("end",
					fulllReservation ? FormatHelper.formatShortDateTimeNoDate(cdo.getServiceTime().getEnd()) : "")));
			tv.setStatusLevel(StatusLevel.GREY);
		}
		else if ((first == null) && (second == null))
		{
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.available"));
			tv.setContext(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.nowToEnd", I18N.asParameterMap("end",
					fulllReservation ? FormatHelper.formatShortDateTimeNoDate(cdo.getServiceTime().getEnd()) : "")));
			tv.setStatusLevel(StatusLevel.BLUE);
		}
		else if (first == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.available"));
			tv.setContext(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.nowToEnd", I18N.asParameterMap("end",
					FormatHelper.formatShortDateTimeNoDate(second.getStart()))));
			tv.setStatusLevel(StatusLevel.BLUE);
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.booked"));
			tv.setDerivedValue(TimeSpanHelper.fromToString(second, false));
		}
		else if (second == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.booked"));
			tv.setContext(TimeSpanHelper.fromToString(first, false));
			tv.setStatusLevel(StatusLevel.RED);
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.available"));
			tv.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.startToEnd",
					I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoDate(first.getEnd()), "end",
							fulllReservation ? FormatHelper.formatShortDateTimeNoDate(cdo.getServiceTime().getEnd()) : "")));
		}
		else
		{
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.booked"));
			tv.setContext(TimeSpanHelper.fromToString(first, false));
			// Example: first 18:00–19:00 and second 19:30–21:00 differ, so the card is blue and
			// shows 19:00–19:30 as available; a second slot starting at 19:00 would be
			// back-to-back and shown red.
			if (second.getStart().compareTo(first.getEnd()) != 0)
			{
				tv.setStatusLevel(StatusLevel.BLUE);
				tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.available"));
				tv.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.startToEnd",
						I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoDate(first.getEnd()), "end",
								FormatHelper.formatShortDateTimeNoDate(second.getStart()))));
			}
			else
			{
				tv.setStatusLevel(StatusLevel.RED);
				tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.seatingChart.booked"));
				tv.setDerivedValue(TimeSpanHelper.fromToString(second, false));
			}
		}
		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableReservationCard");
	}

	/**
	 * The CDO is not read, so every call gives the same translated text.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateNoTableAssignmentCard(TimeBasedResourceCDO cdo) {
		SalesTemplateValue tv = new SalesTemplateValue();

		tv.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.noTableAssignment.primaryInfo"));

		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableNoAssignmentCard");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTableAssignmentCard(TimeBasedResourceCDO cdo)
	{
		SalesTemplateValue tv = new SalesTemplateValue();

		TimeBasedResource res = cdo.getPdo();

		tv.setPrimaryInfo(res.getTitle() != null ? res.getTitle() : res.getIdentifier() != null ? res.getIdentifier() : res.getName());

		if (cdo.getNumber() != null)
			tv.setCount(cdo.getNumber().toString());

		// The context shows the unassign label when an assigned reservation time exists, otherwise
		// the assign label.
		tv.setContext(I18N.translate(cdo.getAssignedReservationTime() != null ? "n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.tableAssignment.unassign" : "n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.tableAssignment.assign"));

		// A missing current or next reservation leaves its duration null, and those nulls select
		// the branch below.
		TimeSpan current = null;
		TimeSpan next = null;
		if (cdo.getCurrentReservation() != null)
			current = cdo.getCurrentReservation().getDuration();
		if (cdo.getNextReservation() != null)
			next = cdo.getNextReservation().getDuration();

		if ((current == null) && (next == null))
		{
			String noDuration = I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.tableAssignment.noDuration");
			tv.setSecondaryInfo(noDuration);
			tv.setAdditionalInfo(noDuration);
		}
		else if (current == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.tableAssignment.noDuration"));
			tv.setAdditionalInfo(TimeSpanHelper.fromToString(next, false));

			if (Boolean.TRUE.equals(cdo.getHasConflicts()))
				tv.setThirdStatusLevel(StatusLevel.ORANGE);
		}
		else if (next == null)
		{
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.timebasedresourcecdo.tableAssignment.noDuration"));
			tv.setSecondaryInfo(TimeSpanHelper.fromToString(current, false));

			if (Boolean.TRUE.equals(cdo.getHasConflicts()))
				tv.setSecondStatusLevel(StatusLevel.ORANGE);
		}
		else {
			tv.setAdditionalInfo(TimeSpanHelper.fromToString(next, false));
			tv.setSecondaryInfo(TimeSpanHelper.fromToString(current, false));
		}

		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableAssignmentCard");
	}
}

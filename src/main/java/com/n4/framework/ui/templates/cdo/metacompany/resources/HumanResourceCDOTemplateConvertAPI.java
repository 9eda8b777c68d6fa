/*
 * Builds sales template values for people cards from a HumanResourceCDO: a reservation card, an
 * assignment card and a placeholder card for no assignment. Other template names go to the parent
 * dispatch, which handles only the details header. The reservation card reads the CDO's first and
 * second slots and its service time to choose available or booked texts with a blue or red status.
 * The assignment card reads the current and next reservations and marks conflicts orange. Each
 * builder is static and keeps no state, and it returns its value paired with a fixed sales
 * template ID.
 */
package com.n4.framework.ui.templates.cdo.metacompany.resources;

import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class HumanResourceCDOTemplateConvertAPI extends AbstractTimeBasedResourceCDOTemplateConvertAPI implements
N4TemplateConvertAPIConvertInstanceForTemplate
{
	public HumanResourceCDOTemplateConvertAPI()
	{
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object cdo)
	{
		// Each branch casts to HumanResourceCDO; names not listed here fall through to the parent,
		// which returns null for anything but "DetailsHeader".
		if ("TableReservationCardPeople".equals(templateName))
			return convertInstanceForTemplateTableReservationCardPeople((HumanResourceCDO) cdo);
		else if ("NoTableAssignmentCard".equals(templateName))
			return convertInstanceForTemplateNoTableAssignmentCard((HumanResourceCDO) cdo);
		else if ("TableAssignmentCardPeople".equals(templateName))
			return convertInstanceForTemplateTableAssignmentCardPeople((HumanResourceCDO) cdo);
		else
			return super.convertInstanceForTemplate(templateName, cdo);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTableReservationCardPeople(HumanResourceCDO cdo)
	{
		SalesTemplateValue tv = new SalesTemplateValue();

		HumanResource res = cdo.getPdo();

		// Contact name and job title are optional, and when either is null its field stays unset.
		if (res.getContactName() != null)
			tv.setName(res.getContactName().getFullName());

		tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(res.getStaffContact()));
		if (res.getJobTitle() != null)
			tv.setTitle(res.getJobTitle().getDescription());
		// The four branches below are chosen by which slots are null. Example: first 12:00–13:00
		// and second 13:00–14:00 gives red with both halves booked; if second started at 13:30
		// instead, the card is blue and shows 13:00–13:30 as available.
		TimeSpan first = cdo.getFirstSlot();
		TimeSpan second = cdo.getSecondSlot();
		// With no service time, the "end" parameter below becomes an empty string instead of a
		// formatted end time.
		boolean fulllReservation = (cdo.getServiceTime()) != null;
		// No slots at all: the person is available from now until the end of service time.
		if ((first == null) && (second == null)) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.available"));
			tv.setContext(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.nowToEnd", I18N.asParameterMap("end",
					fulllReservation ? FormatHelper.formatShortDateTimeNoDate(cdo.getServiceTime().getEnd()) : "")));
			tv.setStatusLevel(StatusLevel.BLUE);
		}
		else if (first == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.available"));
			tv.setContext(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.nowToEnd", I18N.asParameterMap("end",
					FormatHelper.formatShortDateTimeNoDate(second.getStart()))));
			tv.setStatusLevel(StatusLevel.BLUE);
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.booked"));
			tv.setDerivedValue(TimeSpanHelper.fromToString(second, false));
		}
		else if (second == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.booked"));
			tv.setContext(TimeSpanHelper.fromToString(first, false));
			tv.setStatusLevel(StatusLevel.RED);
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.available"));
			tv.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.startToEnd",
					I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoDate(first.getEnd()), "end",
							fulllReservation ? FormatHelper.formatShortDateTimeNoDate(cdo.getServiceTime().getEnd()) : "")));
		}
		else
		{
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.booked"));
			tv.setContext(TimeSpanHelper.fromToString(first, false));
			// Any difference between the second start and the first end counts as a gap, shown
			// blue with that span as available; equal times mean back-to-back bookings, shown red.
			if (second.getStart().compareTo(first.getEnd()) != 0)
			{
				tv.setStatusLevel(StatusLevel.BLUE);
				tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.available"));
				tv.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.startToEnd",
						I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoDate(first.getEnd()), "end",
								FormatHelper.formatShortDateTimeNoDate(second.getStart()))));
			}
			else
			{
				tv.setStatusLevel(StatusLevel.RED);
				tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableReservationCardPeople.booked"));
				tv.setDerivedValue(TimeSpanHelper.fromToString(second, false));
			}
		}
		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableReservationCardPeople");
	}

	/**
	 * The CDO is not read, so every call gives the same translated text.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateNoTableAssignmentCard(HumanResourceCDO cdo) {
		SalesTemplateValue tv = new SalesTemplateValue();

		tv.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.noTableAssignmentCard.noAssignment"));

		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableNoAssignmentCard");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTableAssignmentCardPeople(HumanResourceCDO cdo)
	{
		SalesTemplateValue tv = new SalesTemplateValue();

		HumanResource res = cdo.getPdo();

		if (res.getContactName() != null)
			tv.setName(res.getContactName().getFullName());

		tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(res.getStaffContact()));
		if (res.getJobTitle() != null)
			tv.setTitle(res.getJobTitle().getDescription());

		// The context shows the unassign label when an assigned reservation time exists, otherwise
		// the assign label.
		tv.setContext(I18N.translate(cdo.getAssignedReservationTime() != null ? "n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.unassign" : "n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.assign"));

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
			String noDuration = I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.noDuration");
			tv.setSecondaryInfo(noDuration);
			tv.setAdditionalInfo(noDuration);
		}
		else if (current == null) {
			tv.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.noDuration"));
			tv.setAdditionalInfo(TimeSpanHelper.fromToString(next, false));

			if (Boolean.TRUE.equals(cdo.getHasConflicts()))
				tv.setThirdStatusLevel(StatusLevel.ORANGE);
		}
		else if (next == null)
		{
			tv.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.noDuration"));
			tv.setSecondaryInfo(TimeSpanHelper.fromToString(current, false));

			if (Boolean.TRUE.equals(cdo.getHasConflicts()))
				tv.setSecondStatusLevel(StatusLevel.ORANGE);
		}
		else {
			tv.setAdditionalInfo(TimeSpanHelper.fromToString(next, false));
			tv.setSecondaryInfo(TimeSpanHelper.fromToString(current, false));
		}

		return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.tableAssignmentCardPeople");
	}
}

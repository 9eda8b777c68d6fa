/*
 * Renders TimeConstraints for three named templates and one default value. The default groups
 * rules by weekday, in DayOfWeek declaration order, with each day listing localized rule
 * descriptions sorted by start minute; "RedeemTimes" wraps that same default.
 * "AvailabilityTimesSpecialHours" lists every rule by start time under the date the timespan
 * starts, and "AvailabilityTimesBlockOutTime" puts the start and end dates into one translated
 * timespan line. Unknown template names yield null.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValue;
import com.n4.framework.ui.templates.TimeConstraintsRuleTimeOneWeekDayValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class TimeConstraintsTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * Rules are listed by start minute under the date of the timespan start. A missing start
	 * minute counts as 0, as in N4CoreHelper.localizedDescription.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateAvailabilityTimesSpecialHours(TimeConstraints tc) {
		// Stream sorting is stable, so rules with equal start keep their order from getRules, and
		// the weekday is ignored, so rules for different days are interleaved by time alone. For
		// rules starting at 600, null and 540, the order is null (as 0), 540, 600.
		List<String> rulesDescription = tc.getRules().stream().sorted(new Comparator<TimeConstraintsRule>() {
			@Override
			public int compare(TimeConstraintsRule o1, TimeConstraintsRule o2) {
				return Long.compare(o1.getStartMinuteOfDay() == null ? 0 : o1.getStartMinuteOfDay(),
						o2.getStartMinuteOfDay() == null ? 0 : o2.getStartMinuteOfDay());
			}
		}).map(rule -> N4CoreHelper.localizedDescription(rule)).collect(Collectors.toList());
		AvailabilityTimesSpecialHoursTemplateValue value = new AvailabilityTimesSpecialHoursTemplateValue();
		value.setName(tc.getName());
		// Only the timespan start gives the day label; the end is not used here.
		value.setDay(FormatHelper.formatShortDateTimeNoTime(tc.getTimespan().getStart()));
		value.getTimes().pushAll(rulesDescription);
		return new N4TemplateValueWithTemplateID(value, null);
	}
	
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateAvailabilityTimesBlockOutTime(TimeConstraints tc) {
		AvailabilityTimesBlockOutTimeTemplateValue value = new AvailabilityTimesBlockOutTimeTemplateValue();
		value.setName(tc.getName());
		// The translation receives "start" and "end" parameters, each formatted as a date without
		// time, so a block-out that starts and ends on the same day shows that date twice.
		value.setTimespan(I18N.translateWithParams(
				"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesBlockOutTimeTemplateValue.timespanFormat",
				I18N.asParameterMap(
					"start", FormatHelper.formatShortDateTimeNoTime(tc.getTimespan().getStart()),
					"end", FormatHelper.formatShortDateTimeNoTime(tc.getTimespan().getEnd())
				)
			)
		);
		return new N4TemplateValueWithTemplateID(value, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
		// "RedeemTimes" has no builder of its own and reuses the default weekday grouping with a
		// null template ID.
		if ("RedeemTimes".equals(templateName))
			return new N4TemplateValueWithTemplateID(getTemplateValue(obj), null);
		if ("AvailabilityTimesSpecialHours".equals(templateName))
			return convertInstanceForTemplateAvailabilityTimesSpecialHours((TimeConstraints)obj);
		if ("AvailabilityTimesBlockOutTime".equals(templateName))
			return convertInstanceForTemplateAvailabilityTimesBlockOutTime((TimeConstraints)obj);
		return null;
	}

	@Override
	public TemplateValue getTemplateValue(Object obj) {
		TimeConstraints ti = (TimeConstraints)obj;
		
		TimeConstraintsRuleTimeOfWeekTemplateValue results = new TimeConstraintsRuleTimeOfWeekTemplateValue();
		
		// This list is reused for every day: it is filled for one weekday, copied into the result,
		// then cleared before the next day.
		List<TimeConstraintsRule> rulesOneDay = new ArrayList<>();
		// Orders rules by start minute, a missing start counting as 0
		Comparator<TimeConstraintsRule> rulesComparator =  (o1, o2) -> {
			Long minuteOfDay1 = o1.getStartMinuteOfDay();
			Long minuteOfDay2 = o2.getStartMinuteOfDay();
			// The long difference is reduced to its sign, -1, 0 or 1, so the comparator returns an
			// int without narrowing the long.
			long diff = (minuteOfDay1 != null ? minuteOfDay1.longValue() : 0) - (minuteOfDay2 != null ? minuteOfDay2.longValue() : 0);
			if (0L > diff)
				return -1;
			if (0L == diff)
				return 0;
			return 1;
		};
		// Each weekday pass scans all rules, so the work is the number of days times the number of
		// rules.
		for (DayOfWeek day : DayOfWeek.values()) {
			ti.getRules().forEach(rule -> {
				if (rule.getDayOfWeek() == day) {
					// Sorted insertion: binarySearch returns -(insertionPoint + 1) when the rule
					// is absent, which is turned back into the insertion point. For starts [0,
					// 540, 600] and a new rule at 570 it returns -3, so the index is 2 and the
					// rule goes between 540 and 600. On an equal start it returns the index of
					// some match, so tied rules can come out in a different order than in
					// getRules.
					int idx = Collections.binarySearch(rulesOneDay, rule, rulesComparator);
					if (idx < 0) 
						idx = -(idx+1);
					rulesOneDay.add(idx, rule);						
				}
			});
			// Days with no rule add no entry, so the result lists only days that have times.
			if (!rulesOneDay.isEmpty()) {
				TimeConstraintsRuleTimeOneWeekDayValue dayValues = new TimeConstraintsRuleTimeOneWeekDayValue();
				dayValues.setWeekday(day);
				rulesOneDay.forEach(rule -> dayValues.getTimes().push(N4CoreHelper.localizedDescription(rule)));
				results.getDays().push(dayValues);
				rulesOneDay.clear();
			}
		}
		
		return results;
	}
}

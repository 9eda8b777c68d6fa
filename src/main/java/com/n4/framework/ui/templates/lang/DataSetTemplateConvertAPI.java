/*
 * Builds the weekly availability display for a set of time constraints. The dispatcher reads a
 * display mode from the template ID. A holder then splits the set into one default entry, upcoming
 * special entries and current or future block-out entries. The builder lists each weekday's rules
 * from the default entry, and only counts the other two groups in summary texts.
 */
package com.n4.framework.ui.templates.lang;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue;
import com.n4.framework.ui.templates.util.LabeledListOfText;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Converter for DataSet<TimeConstraints>
 */
public class DataSetTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateAvailabilityTimesOutput(
			DataSet<TimeConstraints> instance, String what) {
		// An empty set yields no display at all. This also keeps the holder's single-entry branch
		// from calling next() on an empty iterator.
		if (instance.size() == 0) {
			return null;
		}

		AvailabilityTimesOutputTemplateValue templateValue = new AvailabilityTimesOutputTemplateValue();

		TimeConstraintsHolder dataHolder = new TimeConstraintsHolder(instance);
		TimeConstraints times = dataHolder.defaultTimeConstraints;

		// Collectors.groupingBy throws on a null key, so every rule of the default entry needs a
		// day of week.
		Map<DayOfWeek, List<TimeConstraintsRule>> weekContent = times.getRules().stream()
				.collect(Collectors.groupingBy(TimeConstraintsRule::getDayOfWeek));
		// Days follow the order and set returned by I18N.getDaysOfWeek(). Rules for a day outside
		// that set are not shown.
		for (DayOfWeek dow : I18N.getDaysOfWeek()) {
			List<TimeConstraintsRule> rules = weekContent.get(dow);
			LabeledListOfText hours = new LabeledListOfText(dow.getLocalizedString());
			// The label is added before it is filled; the later pushes still reach it through the
			// same reference.
			templateValue.getRegularHours().push(hours);
			if (rules == null || rules.isEmpty()) {
				// Only the mode "OpeningHours" shows a day without rules as closed. "Generic" and
				// every other mode show not available.
				if ("OpeningHours".equals(what)) {
					hours.getList().push(
							I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.closed"));
				} else {
					hours.getList().push(
							I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.notAvailable"));
				}
			} else {
				rules.stream().sorted(new Comparator<TimeConstraintsRule>() {
					// sort by start time, ascending
					public int compare(TimeConstraintsRule o1, TimeConstraintsRule o2) {
						// A null start counts as minute 0, so such a rule sorts first. For
						// example, starts of 780, null and 540 are listed as null, 540, 780.
						return Long.compare(o1.getStartMinuteOfDay() == null ? 0 : o1.getStartMinuteOfDay(),
								o2.getStartMinuteOfDay() == null ? 0 : o2.getStartMinuteOfDay());
					}
				}).map(rule -> N4CoreHelper.localizedDescription(rule))
						.forEachOrdered(timeinfo -> hours.getList().push(timeinfo));
			}
		}

		// Only the count of special entries is shown, not their contents.
		if (!dataHolder.sepcialTimeConstraints.isEmpty()) {
			templateValue.setSpecialHoursInfo(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.specialHoursFormat",
					I18N.asParameterMap("count", dataHolder.sepcialTimeConstraints.size())));
		}

		if (!dataHolder.blockoutTimeConstraints.isEmpty()) {
			templateValue.setBlockOutTimesInfo(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.blockOutTimesFormat",
					I18N.asParameterMap("count", dataHolder.blockoutTimeConstraints.size())));
		}

		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID,
			Object instance) {
		// Example: "AvailabilityTimesOutput_OpeningHours" has its first '_' at index 23, so the
		// mode becomes "OpeningHours".
		if (templateID != null && templateID.startsWith("AvailabilityTimesOutput_")) {
			return convertInstanceForTemplateAvailabilityTimesOutput((DataSet<TimeConstraints>) instance,
					templateID.substring(templateID.indexOf('_') + 1));
		}
		if ("AvailabilityTimesOutput".equals(templateID)) {
			return convertInstanceForTemplateAvailabilityTimesOutput((DataSet<TimeConstraints>) instance, "Generic");
		}
		return null;
	}

	/**
	 * Holds the result of splitting a constraint set. The caller must not pass an empty set.
	 */
	private static class TimeConstraintsHolder {
		private List<TimeConstraints> sepcialTimeConstraints;
		private List<TimeConstraints> blockoutTimeConstraints;
		private TimeConstraints defaultTimeConstraints;

		/**
		 * The special and block-out lists are sized for the worst case, where every entry other
		 * than the default falls into one of them.
		 */
		TimeConstraintsHolder(IDataCollection<TimeConstraints> rawData) {
			int N = rawData.size();
			// split the data into default opening hours, separate lists of
			// special hours and block-out times
			if (1 < N) {
				this.sepcialTimeConstraints = new ArrayList<>(N - 1);
				this.blockoutTimeConstraints = new ArrayList<>(N - 1);
				// Taken once, so every entry is compared against the same instant.
				DateTime now = DateTime.fromCalendar(new Date().toCalendar());
				rawData.forEach(timeConstraints -> {
					if (timeConstraints.getName() == null) {
						// default rule, assume leading
						if (this.defaultTimeConstraints == null) {
							// Only the first unnamed entry in iteration order becomes the default;
							// later unnamed entries are ignored.
							this.defaultTimeConstraints = timeConstraints;
						}
					} else {
						// special rule
						TimeSpan ts = timeConstraints.getTimespan();
						// Named entries without a timespan are dropped. So are entries with a
						// non-zero duration that still have rules or whose end has passed.
						if (ts != null) {
							if (ts.getDuration() != null && !ts.getDuration().getValue().isZero()) {
								// non-zero duration without rules is a block-out time
								if (timeConstraints.getRules().size() == 0 && ts.getEnd() != null
										&& now.compareTo(ts.getEnd()) <= 0) {
									// not yet over, this might be of interest:
									this.blockoutTimeConstraints.add(timeConstraints);
								}
							} else if (now.compareTo(ts.getStart()) <= 0) {
								// from now on, this might be of interest:
								this.sepcialTimeConstraints.add(timeConstraints);
							}
						}
					}
				});
				// Without an unnamed entry there are no regular hours, so every day reads closed
				// or not available.
				if (this.defaultTimeConstraints == null) {
					this.defaultTimeConstraints = new TimeConstraints();
				}
			} else { // only one data set, do not bother with special cases
				this.sepcialTimeConstraints = Collections.emptyList();
				this.blockoutTimeConstraints = Collections.emptyList();
				// With a single entry that entry is the default, even if it has a name.
				this.defaultTimeConstraints = rawData.iterator().next();
			}
		}
	}
}

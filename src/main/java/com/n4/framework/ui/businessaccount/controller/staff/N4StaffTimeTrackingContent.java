/*
 * Builds a detail screen with a single-choice list for the staff member's time-tracking period,
 * including a "none" choice. The selection is bound both ways to
 * "staffResource.timeTrackingPeriod" on the staff member CDO. A private marker object stands in
 * for a null period, so the none row is a concrete value the selection can show and compare. The
 * delegate draws each period row with its localized name and an image chosen per period. The none
 * row gets its own label and the "clock" icon.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.TimeTrackingPeriod;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4StaffTimeTrackingContent extends DetailContent {
	private ActionBase m_action;
	private N4StaffMemberCDO m_staffMemberCDO;

	public N4StaffTimeTrackingContent(ActionBase action, N4StaffMemberCDO staffMemberCDO) {
		m_action = action;
		m_staffMemberCDO = staffMemberCDO;

		// Marker option standing for "no tracking period set"
		Object undefinedValue = new Object();

		SectionSingleSelection timeSheetConfigurationSelection = new SectionSingleSelection();
		timeSheetConfigurationSelection.displayMode = new SelectionDisplayModeList();
     // The getter turns a null period into the marker, so the none row shows as selected. The
     // setter always returns true, reporting every write as accepted.
     timeSheetConfigurationSelection.binding = Bindings.bidiBindComputed(staffMemberCDO, context -> {
			TimeTrackingPeriod timeSheetConfiguration = (TimeTrackingPeriod)context.get("staffResource.timeTrackingPeriod");

			return timeSheetConfiguration != null ? timeSheetConfiguration : undefinedValue;
		}, (context, value) -> {
			// Picking WEEKLY stores WEEKLY; picking the none row passes the marker, which stores
			// null, and so does any value that is not a TimeTrackingPeriod.
			context.set("staffResource.timeTrackingPeriod", value != undefinedValue && value instanceof TimeTrackingPeriod ? (TimeTrackingPeriod)value : null);

			return true;
		});
     // The options are all enum constants in declaration order; the none row is not in this list
     // but comes from noneOptionDelegate.
     timeSheetConfigurationSelection.options = Arrays.asList(TimeTrackingPeriod.values());
     timeSheetConfigurationSelection.delegate = new SectionSelectionDelegate<Object, Object>() {
			@Override
         public TemplateConfig<Object> getTemplateConfigForOption(SectionSelection<Object, Object> selection, Object o) {
				SingleLineWithIdentityImageTemplateValue templateValue = new SingleLineWithIdentityImageTemplateValue();

				// The cast relies on o being a TimeTrackingPeriod; the marker, which is not one,
				// is drawn through the none-option delegate instead.
				TimeTrackingPeriod timeSheetConfiguration = (TimeTrackingPeriod)o;

				templateValue.setPrimaryInfo(timeSheetConfiguration.getLocalizedString());

				// Stays null for any constant the switch does not name; then no image is set,
				// though the large-image flag below is still set.
				String imageIdentifier = null;
				switch (timeSheetConfiguration) {
					case BI_WEEKLY:
						imageIdentifier = "TimeSheetBiweekly";
						break;
					case DAILY:
						imageIdentifier = "TimeSheetDaily";
						break;
					case MONTHLY:
						imageIdentifier = "TimeSheetMonthly";
						break;
					case WEEKLY:
						imageIdentifier = "TimeSheetWeekly";
						break;
				}

				if (imageIdentifier != null) {
					templateValue.setIdentityImageIdentifier("res://cliparts/n4ui/TimeManagement/" + imageIdentifier + ".png");
				}
				templateValue.setUseLargeImage(true);

				TemplateConfig result = new TemplateConfig<>();
				result.templateValue = templateValue;

				return result;
			}

			@Override
         public Promise<Object, ?> convertToValue(SectionSelection<Object, Object> selection, Object o) {
				// Options are already the values stored through the binding, so conversion just
				// wraps the option unchanged in a promise.
				return Promise.when(o);
			}
		};
		timeSheetConfigurationSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<Object, Object>, Object>() {
			@Override
			public Object getNoneOption(SectionSelection<Object, Object> selection) {
				// Returns the same marker instance the binding getter produces, so the identity
				// check in the setter recognises it.
				return undefinedValue;
			}

			@Override
			public String getLabelForNoneOption(SectionSelection<Object, Object> selection, Object option) {
				return I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.timeTracking.noneOption");
			}

			@Override
			public String getIconForNoneOption(SectionSelection<Object, Object> selection, Object option) {
				return "clock";
			}
		};
		timeSheetConfigurationSelection.noneOptionDisplayMode = NoneOptionDisplayMode.ICON_AND_LABEL;

		SelectionSection selectionSection = new SelectionSection();
		selectionSection.addSelection(timeSheetConfigurationSelection);
		addSection(selectionSection);
	}

   public void dispose() {
	}
}

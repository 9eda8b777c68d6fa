/*
 * Shows an editable form for the table reservation module's settings. The form holds four duration
 * fields, each bound two-way by property name to the loaded settings object, and each offers
 * minutes as its default unit. setup fetches the settings through JobsHelper and stores them in
 * m_settings, and getContent builds the form from that field. getContent therefore depends on
 * setup having finished; otherwise the bindings are created against a null object.
 */
package n4.applications.enforePOS.service.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.TableReservationModule;
import com.n4.framework.metacompany.jobs.TableReservationModuleSettings;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

public class N4ReservationSettingsViewController extends ContentViewController
{
	private static final long serialVersionUID = -2010682205461244600L;

	/**
	 * This field stays null until setup's promise resolves, and edits made in the form are written
	 * back to it through the two-way bindings.
	 */
	private TableReservationModuleSettings m_settings;

	public N4ReservationSettingsViewController()
	{
		title = I18N.translate("n4.applications.enforePOS.service.controller.settings.tableReservation.title");
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		DetailContent content = new DetailContent();

		InputSection section = new InputSection();

		InputFieldSet fieldSet0 = new InputFieldSet();

		QuantityInputField<UnitOfTime> defaultSeatingTime = new QuantityInputField<>();
		defaultSeatingTime.label = I18N.translate("n4.applications.enforePOS.service.controller.settings.tableReservation.defaultSeatingTime.label");
		// The property name is a plain string, so it must match the settings property exactly; a
		// misspelling is not caught at compile time.
		defaultSeatingTime.binding = Bindings.bidiBind(m_settings, "defaultSeatingTime");
		// Minutes is only the unit preselected for entry, and the other three duration fields use
		// the same default.
		defaultSeatingTime.defaultUnit = UnitOfTime.MINUTES;
		fieldSet0.addField(defaultSeatingTime);

		QuantityInputField<UnitOfTime> bookingTimeSchedule = new QuantityInputField<>();
		bookingTimeSchedule.label = I18N.translate("n4.applications.enforePOS.service.controller.settings.tableReservation.bookingTimeSchedule.label");
		bookingTimeSchedule.binding = Bindings.bidiBind(m_settings, "bookingTimeSchedule");
		bookingTimeSchedule.defaultUnit = UnitOfTime.MINUTES;
		fieldSet0.addField(bookingTimeSchedule);

		QuantityInputField<UnitOfTime> defaultOverlapTime = new QuantityInputField<>();
		defaultOverlapTime.label = I18N.translate("n4.applications.enforePOS.service.controller.settings.tableReservation.defaultOverlapTime.label");
		defaultOverlapTime.binding = Bindings.bidiBind(m_settings, "defaultOverlapTime");
		defaultOverlapTime.defaultUnit = UnitOfTime.MINUTES;
		fieldSet0.addField(defaultOverlapTime);

		QuantityInputField<UnitOfTime> reservationTimeAhead = new QuantityInputField<>();
		reservationTimeAhead.label = I18N.translate("n4.applications.enforePOS.service.controller.settings.tableReservation.reservationTimeAhead.label");
		reservationTimeAhead.binding = Bindings.bidiBind(m_settings, "reservationTimeAhead");
		reservationTimeAhead.defaultUnit = UnitOfTime.MINUTES;
		fieldSet0.addField(reservationTimeAhead);

		// All four fields share one field set inside a single input section.
		section.addFieldSet(fieldSet0);

		content.addSection(section);

		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The call passes the settings and module classes, the value 1 and an empty DataMap. It
		// resolves with null, so callers learn only that setup has finished.
		return JobsHelper.getOrFetchPOSSettingsModuleSettings(
				TableReservationModuleSettings.class,
				TableReservationModule.class,
				1,
				new DataMap<>())
				.then(settings -> {
						// The settings are stored before the promise completes, so getContent sees
						// the loaded object. On failure the empty handler leaves m_settings
						// unchanged.
						m_settings = settings;
						return null;
					},
					Promise.emptyFailureHandler());
	}
}

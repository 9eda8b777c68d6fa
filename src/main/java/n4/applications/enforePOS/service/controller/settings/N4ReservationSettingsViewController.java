package n4.applications.enforePOS.service.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.ReservationCheckOutMode;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * View controller for editing the reservation settings.
 */
public class N4ReservationSettingsViewController extends ContentViewController {
	/**
	 * Changes are not persisted on each edit. A change event only marks the updater as needing an
	 * update, and the updater then calls onPersist.
	 */
	private static final long serialVersionUID = -3842942911749671031L;

	/** The order singleton for reservation settings. */
	private OrderSingleton m_orderSingleton;

	/** The reservation configuration. */
	private ReservationConfiguration m_reservationConfiguration;

	/** Batch updater to send the changes back to the server. */
	private N4BatchUpdater m_persistUpdater;

	/**
	 * Create a new reservation settings view controller.
	 */
	public N4ReservationSettingsViewController() {
		title = I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.title");
		// Every save goes through onPersist. That is the only place a command batch is built from
		// the edited configuration.
		m_persistUpdater = new N4BatchUpdater(this, () -> this.onPersist());
	}

	/**
	 * @return A promise that will be resolved as soon as all data has been persisted to the server.
	 */
	private Promise<?, ?> onPersist() {
		// A command is sent only when the edited configuration strictly differs from the
		// singleton's. When nothing changed, no command runs and a success promise is returned, so
		// the updater can finish anyway.
		if (!CompareHelper.strictOrLooseEquals(m_reservationConfiguration, m_orderSingleton.getReservationConfiguration(),
				true)) {
			CommandBatch batch = new CommandBatch(m_orderSingleton);
			batch.addCommand(m_orderSingleton.getSetReservationConfigurationCommand(m_reservationConfiguration));
			return CommandExecutor.executeCommand(batch);
		}
		return Promise.success(null);
	}

	/**
	 * Create a field set with a boolean input filed for the property in the reservation configuration with the given key and the given
	 * label.
	 *
	 * @param fieldName
	 *            Name of the boolean property in the reservationConfiguration.
	 * @param label
	 *            Label of the field.
	 * @param disabledDescription
	 *            A description which is displayed to the user when the value is <code>false</code>.
	 * @param enabledDescription
	 *            A description which is displayed to the user when the value is <code>true</code>.
	 * @param inverted
	 *            <code>true</code> if the value should be inverted, <code>false</code> otherwise.
	 * @return The field set for the boolean input field.
	 */
	private InputFieldSet getBooleanFieldSet(String fieldName, String label, final StructuredText disabledDescription,
			final StructuredText enabledDescription, boolean inverted) {
		// The set is final because the write lambda below updates its description each time the
		// value changes.
		final InputFieldSet set = new InputFieldSet();
		BooleanInputField field = new BooleanInputField();
		field.label = label;
		field.binding = Bindings.bidiBindComputed(
				m_reservationConfiguration, (context) -> {
					// With inverted, a missing value counts as false and shows as true. Without
					// inversion, null passes through and the description falls back to
					// disabledDescription.
					Boolean value = context.get(fieldName);
					if (inverted) {
						if (Boolean.TRUE.equals(value)) {
							value = false;
						} else {
							value = true;
						}
					}
					return value;
				}, (context, value) -> {
					// The description follows the shown value, not the stored one. Example: for an
					// inverted field shown as true, false is stored and enabledDescription
					// appears.
					set.setDescription(Boolean.TRUE.equals(value) ? enabledDescription : disabledDescription);
					return context.set(fieldName, inverted ? Boolean.TRUE.equals(value) ? false : true : value);
				});
		// The write lambda only runs on edits, so the description for the initial value has to be
		// set here.
		set.setDescription(Boolean.TRUE.equals(field.binding.getValue()) ? enabledDescription : disabledDescription);

		// Exactly one field is added. getContent depends on this when it reads get(0) from the
		// returned set.
		set.addField(field);

		return set;
	}

	/**
	 * Get the description for the reservation mode.
	 *
	 * @param mode
	 *            Reservation mode to get description of.
	 * @return Description for the reservation mode.
	 */
	private static StructuredText getModeDescrption(ReservationCheckOutMode mode) {
		// The result is null when mode is null or is a constant without a key, which leaves the
		// field set with no description.
		StructuredText description = null;
		String key = null;
		if (mode != null) {
			switch (mode) {
				case MANUAL:
					key = "n4.applications.enforePOS.service.controller.settings.reservationSettings.checkoutMode.manual.description";
					break;
				case ON_ORDER_SETTLEMENT:
					key = "n4.applications.enforePOS.service.controller.settings.reservationSettings.checkoutMode.settlement.description";
					break;
				case ON_RESERVATION_END:
					key = "n4.applications.enforePOS.service.controller.settings.reservationSettings.checkoutMode.reservationEnd.description";
					break;
			}
		}

		if (key != null) {
			description = new StructuredText(I18N.translate(key));
		}

		return description;
	}

	/** {@inheritDoc} */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		DetailContent content = new DetailContent();
		InputSection section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.general.title");

		// Allow Overlapping Reservation
		section.addFieldSet(getBooleanFieldSet("allowOverlappingReservations",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.allowOverlappingReservations.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.allowOverlappingReservations.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.allowOverlappingReservations.enabledDescription")),
				false));
		content.addSection(section);

		section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.sttEndReservation.title");

		section.addFieldSet(getBooleanFieldSet("autoCheckIn",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.autoCheckIn.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.autoCheckIn.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.autoCheckIn.enabledDescription")),
				false));
		section.addFieldSet(getBooleanFieldSet("requireReassignmentOfBlockedReservations",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.requireReassignmentOfBlockedReservations.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.requireReassignmentOfBlockedReservations.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.requireReassignmentOfBlockedReservations.enabledDescription")),
				true));

		// Adjust Reservation Time on Manual Check-Out
		InputFieldSet adjustTimeFieldSet = getBooleanFieldSet("adjustReservationTimeOnManualCheckout",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.adjustReservationTimeOnManualCheckout.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.adjustReservationTimeOnManualCheckout.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.adjustReservationTimeOnManualCheckout.enabledDescription")),
				false);

		// Kept so the check-out mode binding can lock or unlock it. The cast depends on
		// getBooleanFieldSet adding a BooleanInputField as the only field.
		final InputField adjustTimeField = adjustTimeFieldSet.getFields().get(0);

		// Reservation Check Out Mode
		final InputFieldSet modeFieldSet = new InputFieldSet();
		final SingleSelectionInputField<ReservationCheckOutMode, ReservationCheckOutMode> modeField = new SingleSelectionInputField<>();
		modeField.label = I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.checkoutMode.label");
		// This binds to the configuration prepared in setup, so setup must have finished before
		// getContent runs.
		modeField.binding = Bindings.bidiBindComputed(
				m_reservationConfiguration,
				(context) -> { return context.get("checkOutMode"); },
				(context, mode) -> {
					// Adjusting the time on manual check-out can only be edited in
					// ON_ORDER_SETTLEMENT mode. Any other mode, including null, locks it.
					adjustTimeField.setAccessLimitation(
							ReservationCheckOutMode.ON_ORDER_SETTLEMENT == mode ? AccessLimitation.NO : AccessLimitation.LOCKED);
					modeFieldSet.setDescription(getModeDescrption(mode));
					return context.set("checkOutMode", mode);
				});


		// These lines repeat the lock and description logic for the loaded mode, because the write
		// lambda only runs when the user picks a new mode.
		ReservationCheckOutMode currentMode = modeField.binding.getValue();
		adjustTimeField.setAccessLimitation(
				ReservationCheckOutMode.ON_ORDER_SETTLEMENT == currentMode ? AccessLimitation.NO : AccessLimitation.LOCKED);
		modeFieldSet.setDescription(getModeDescrption(currentMode));
		// Every enum constant is offered, in declaration order.
		modeField.options = Arrays.asList(ReservationCheckOutMode.values());
		modeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		modeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ReservationCheckOutMode, ReservationCheckOutMode>,
		ReservationCheckOutMode, ReservationCheckOutMode>() {
			@Override
			public Promise<ReservationCheckOutMode, ?> convertToValue(
					SelectionInputField<ReservationCheckOutMode, ReservationCheckOutMode> field, ReservationCheckOutMode attribute) {
				// The option type and the value type are the same enum, so the chosen option is
				// used as the value without conversion.
				return Promise.success(attribute);
			}

			@Override
			public String getOptionListLabel(SelectionInputField<ReservationCheckOutMode, ReservationCheckOutMode> field) {
				return modeField.label;
			}
		};

		modeFieldSet.addField(modeField);
		// The mode field set is added before the time-adjustment set, so the setting that controls
		// the lock appears above the field it locks.
		section.addFieldSet(modeFieldSet);
		section.addFieldSet(adjustTimeFieldSet);
		content.addSection(section);

		section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.settlement.title");

		// Bill Table Reservations
		section.addFieldSet(getBooleanFieldSet("billReservations",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.billReservations.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.billReservations.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.billReservations.enabledDescription")),
				false));

		// Assign Current User as Default Settlement User
		section.addFieldSet(getBooleanFieldSet("currentUserIsDefaultForSettlement",
				I18N.translate("n4.applications.enforePOS.service.controller.settings.reservationSettings.currentUserIsDefaultForSettlement.label"),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.currentUserIsDefaultForSettlement.disabledDescription")),
				new StructuredText(I18N.translate(
						"n4.applications.enforePOS.service.controller.settings.reservationSettings.currentUserIsDefaultForSettlement.enabledDescription")),
				false));
		content.addSection(section);

		return content;
	}

	/**
	 * Mark this model as dirty upon receiving a change event to update the database.
	 *
	 * @param event
	 *            A change event indicating that at least one of the objects that this controller listens on has changed.
	 */
	@Override
	public void onChanged(Event event) {
		// Other event types are ignored and do not schedule a save.
		if (event instanceof ChangeEvent) {
			m_persistUpdater.setNeedsUpdate();
		}
	}

	/**
	 * Fetch the order singleton and prepare an observed copy of its reservation configuration for editing.
	 *
	 * @return A promise that is resolved once the configuration is ready.
	 */
	@Override
	public Promise<Void, ?> setup() {
		return JobsHelper.getOrFetchOrderSingleton(5).then(orderSingleton -> {
			m_orderSingleton = orderSingleton;
			// A singleton without a configuration is edited through a new
			// ReservationConfiguration. onPersist then sends it as soon as it differs from the
			// missing one.
			if (m_orderSingleton.getReservationConfiguration() == null) {
				m_reservationConfiguration = new ReservationConfiguration();
			} else {
				// Edits go to the object returned by cloneObject. onPersist compares that object
				// with the singleton's configuration to decide whether to send a command.
				m_reservationConfiguration = (ReservationConfiguration) m_orderSingleton.getReservationConfiguration().cloneObject();
			}
			// Observation and the listener turn every edit into an onChanged call, and that call
			// schedules persistence.
			m_reservationConfiguration.observe(true);
			m_reservationConfiguration.addChangeListener(this);
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Persist the reservation configuration on exit.
	 *
	 * @return A void promise.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		// The promise from onPersist is not awaited. dispose resolves right away, whatever the
		// outcome of the save.
		onPersist();

		// The listener is removed after the final save is started, so later edits no longer mark
		// the updater.
		m_reservationConfiguration.removeChangeListener(this);

		return Promise.success(null);
	}
}

/*
 * Builds the general settings page of a sales register's detail view as a stack of UI sections
 * whose fields read and write paths on the register CDO, mostly under its "service". The
 * constructor first places the sales type selection at the top through addSalesTypeSelection. It
 * then appends the dining options, reservations, register and receipt sections, and inserts the
 * gastro and self-service sections only when the register type selects them. Several computed
 * bindings share state: the in-house and take-away checkboxes lock or unlock the other dining
 * fields whenever they are read or written. The section list is positional: m_gastroIndex records
 * where the type-specific sections go, and checkOnChangedSalesChannel rebuilds the sales type
 * sections at the top and shifts that index by however many sections were gained or lost.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Time;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;

class N4SalesRegisterDetailsViewGeneralContent extends DetailContent
{
	/**
	 * Initializes this instance with the passed parameters.
	 *
	 * @param cdo the register device CDO.
	 * @param data the N4 register data.
	 */
	public N4SalesRegisterDetailsViewGeneralContent(final N4SalesRegisterDetailsCDO cdo, final N4RegisterData data)
	{
		// Every binding below reads and writes through m_cdo; m_data is used in this class only
		// for the money field's default currency.
		m_cdo = cdo;
		m_data = data;

		// Called before any other section exists, so the sales type selection and its optional
		// subsection sit at positions 0 and 1 and are counted in m_gastroIndex further down.
		addSalesTypeSelection();

		final InputSection diningOptionsSection = new InputSection();
		diningOptionsSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.diningOptions.title");

		addSection(diningOptionsSection);

		final InputFieldSet diningOptionsSet = new InputFieldSet();

		diningOptionsSection.addFieldSet(diningOptionsSet);

		// Gastro registers get TRUE as the service default for hasInhouseConsumption, which the
		// binding below then reads when it decides which dining fields to lock.
		if (CashRegisterType.GASTRO == m_cdo.getCashRegisterType())
		{
			m_cdo.getService().setDefaultFor("hasInhouseConsumption", Boolean.TRUE);
		}

		// All three dining fields are created before any binding is set, because the binding
		// lambdas capture the take-away and dining default fields and change their access
		// limitation.
		final BooleanInputField inhouseConsumptionField = new BooleanInputField();
		final BooleanInputField takeAwayField = new BooleanInputField();
		final SingleSelectionInputField<N4EnumObject, N4EnumObject> diningOptionDefaultField = new SingleSelectionInputField<>();

		inhouseConsumptionField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.inhouseConsumption.label");
		// Getter and setter apply the same locking rule, so it holds both when a stored value is
		// shown and when the user toggles it. Take-away unlocks only with in-house consumption
		// TRUE, and the dining default unlocks only when both flags are TRUE. Example: in-house
		// TRUE with allowTakeAway FALSE leaves take-away editable but locks the default; in-house
		// FALSE or null locks both.
		inhouseConsumptionField.binding = Bindings.bidiBindComputed(
			m_cdo,
			c ->
			{
				final Boolean inhouseConsumption = (Boolean) c.get("service.hasInhouseConsumption");

				if (Boolean.TRUE.equals(inhouseConsumption))
				{
					takeAwayField.setAccessLimitation(AccessLimitation.NO);
					diningOptionDefaultField.setAccessLimitation(
						Boolean.TRUE.equals(c.get("service.allowTakeAway"))? AccessLimitation.NO : AccessLimitation.LOCKED
					);
				}
				else
				{
					takeAwayField.setAccessLimitation(AccessLimitation.LOCKED);
					diningOptionDefaultField.setAccessLimitation(AccessLimitation.LOCKED);
				}

				return inhouseConsumption;
			},
			(c, hasInhouseConsumption) ->
			{
				if (Boolean.TRUE.equals(hasInhouseConsumption))
				{
					takeAwayField.setAccessLimitation(AccessLimitation.NO);
					diningOptionDefaultField.setAccessLimitation(
						Boolean.TRUE.equals(c.get("service.allowTakeAway"))? AccessLimitation.NO : AccessLimitation.LOCKED
					);
				}
				else
				{
					takeAwayField.setAccessLimitation(AccessLimitation.LOCKED);
					diningOptionDefaultField.setAccessLimitation(AccessLimitation.LOCKED);
				}

				return c.set("service.hasInhouseConsumption", hasInhouseConsumption);
			}
		);

		diningOptionsSet.addField(inhouseConsumptionField);

		takeAwayField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.takeaway.label");
		// Mirrors the in-house binding from the other side, so the dining default is unlocked only
		// while both flags are TRUE, whichever of the two changed last; this binding never changes
		// the take-away field's own lock.
		takeAwayField.binding = Bindings.bidiBindComputed(
			m_cdo,
			c ->
			{
				final Boolean takeAway = (Boolean) c.get("service.allowTakeAway");

				if (Boolean.TRUE.equals(takeAway))
				{
					diningOptionDefaultField.setAccessLimitation(
						Boolean.TRUE.equals(c.get("service.hasInhouseConsumption"))? AccessLimitation.NO : AccessLimitation.LOCKED
					);
				}
				else
				{
					diningOptionDefaultField.setAccessLimitation(AccessLimitation.LOCKED);
				}

				return takeAway;
			},
			(c, allowTakeAway) ->
			{
				if (Boolean.TRUE.equals(allowTakeAway))
				{
					diningOptionDefaultField.setAccessLimitation(
						Boolean.TRUE.equals(c.get("service.hasInhouseConsumption"))? AccessLimitation.NO : AccessLimitation.LOCKED
					);
				}
				else
				{
					diningOptionDefaultField.setAccessLimitation(AccessLimitation.LOCKED);
				}

				return c.set("service.allowTakeAway", allowTakeAway);
			}
		);

		diningOptionsSet.addField(takeAwayField);

		// An AddressType constant serves as the "no default" marker; it is not among the
		// DiningOptionDefault options, and the setter recognises it by identity while the
		// none-option delegate hands it out.
		final AddressType noneOption = AddressType.NOT_QUALIFIED;

		diningOptionDefaultField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.diningOptionDefault.label");
		diningOptionDefaultField.binding = Bindings.bidiBindComputed(
			m_cdo,
			c ->
			{
				// A null diningOptionDefault is shown as TAKEAWAY_IS_DEFAULT when the separate
				// takeAwayIsDefault flag is TRUE, and otherwise as the none marker so the field
				// shows its none label.
				DiningOptionDefault option = (DiningOptionDefault) c.get("service.diningOptionDefault");

				if (null == option && Boolean.TRUE.equals(c.get("service.takeAwayIsDefault")))
				{
					option = DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
				}

				return null == option? noneOption : option;
			},
			(c, option) ->
			{
				// The none marker is stored as null. takeAwayIsDefault is cleared on every write
				// so the getter's fallback cannot override the new choice. Example: flag TRUE,
				// user picks none, so the flag becomes FALSE, null is stored, and the field then
				// reads back as none instead of TAKEAWAY_IS_DEFAULT.
				if (option == noneOption)
				{
					option = null;
				}

				if (Boolean.TRUE.equals(c.get("service.takeAwayIsDefault")))
				{
					c.set("service.takeAwayIsDefault", Boolean.FALSE);
				}

				c.set("service.diningOptionDefault", option);

				// Reports success whatever the set calls returned.
				return true;
			}
		);

		// The options are the DiningOptionDefault values only; the none entry is supplied
		// separately by noneOptionDelegate and shown by its label.
		diningOptionDefaultField.options = Arrays.asList(DiningOptionDefault.values());
		diningOptionDefaultField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		diningOptionDefaultField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<N4EnumObject, N4EnumObject>, N4EnumObject>()
		{
		};
		// Options are the stored values themselves, so convertToValue passes the chosen object
		// through unchanged.
		diningOptionDefaultField.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4EnumObject, N4EnumObject>, N4EnumObject, N4EnumObject>()
		{
			@Override
			public Promise<N4EnumObject, ?> convertToValue(final SelectionInputField<N4EnumObject, N4EnumObject> field, final N4EnumObject object)
			{
				return Promise.when(object);
			}

			@Override
			public String getOptionListLabel(final SelectionInputField<N4EnumObject, N4EnumObject> field)
			{
				return "";
			}
		};
		diningOptionDefaultField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<N4EnumObject, N4EnumObject>, N4EnumObject>()
		{
			@Override
			public N4EnumObject getNoneOption(final SelectionInputField<N4EnumObject, N4EnumObject> field)
			{
				return noneOption;
			}

			@Override
			public String getLabelForNoneOption(
				final SelectionInputField<N4EnumObject, N4EnumObject> field,
				final N4EnumObject noneOption
			)
			{
				return I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.diningOptionDefault.default");
			}

			@Override
			public String getIconForNoneOption(
				final SelectionInputField<N4EnumObject, N4EnumObject> field,
				final N4EnumObject noneOption
			)
			{
				return null;
			}
		};
		diningOptionDefaultField.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;

		diningOptionsSet.addField(diningOptionDefaultField);

		final InputSection reservationsSection = new InputSection();

		addSection(reservationsSection);

		final InputFieldSet reservationsSet = new InputFieldSet();

		reservationsSection.addFieldSet(reservationsSet);

		final BooleanInputField useReservationsField = new BooleanInputField();

		useReservationsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.useReservations.label");
		useReservationsField.binding = Bindings.bidiBind(m_cdo, "service.usesReservations");

		reservationsSet.addField(useReservationsField);

		final InputSection registerSection = new InputSection();

		registerSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.register.title");

		addSection(registerSection);

		final InputFieldSet registerSet = new InputFieldSet();

		final BooleanInputField customDiscountsField = new BooleanInputField();

		customDiscountsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.customDiscountsAvailable.label");
		customDiscountsField.binding = Bindings.bidiBind(m_cdo, "service.customDiscountsAvailable");

		registerSet.addField(customDiscountsField);

		final BooleanInputField lineItemEditorField = new BooleanInputField();

		lineItemEditorField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.showLineItemEditor.label");
		lineItemEditorField.binding = Bindings.bidiBind(m_cdo, "service.showLineItemEditor");

		registerSet.addField(lineItemEditorField);

		final BooleanInputField manageOrdersByTagsField = new BooleanInputField();

		manageOrdersByTagsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.manageOrdersByTags.label");
		manageOrdersByTagsField.binding = Bindings.bidiBind(m_cdo, "service.manageOrdersByTags");

		registerSet.addField(manageOrdersByTagsField);

		final BooleanInputField startWithActiveOrderField = new BooleanInputField();

		startWithActiveOrderField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.startWithActiveOrder.label");
		startWithActiveOrderField.binding = Bindings.bidiBindComputed(
			m_cdo,
			c ->
			{
				Boolean startWithActiveOrder = (Boolean) c.get("service.startWithActiveOrder");

				c.get("cashRegisterType"); // Just to bind this path for change detection ...

				// A stored null means nothing was chosen. The field then shows TRUE for GASTRO
				// registers and FALSE for every other type, and because cashRegisterType is read
				// above, that shown value follows type changes until a value is stored.
				if (null == startWithActiveOrder)
				{
					if (CashRegisterType.GASTRO == m_cdo.getCashRegisterType())
					{
						startWithActiveOrder = Boolean.TRUE;
					}
					else
					{
						startWithActiveOrder = Boolean.FALSE;
					}
				}

				return startWithActiveOrder;
			},
			(c, startWithActiveOrder) ->
			{
				// Stores the toggled value as is, so after any change the register-type fallback
				// no longer applies.
				return c.set("service.startWithActiveOrder", startWithActiveOrder);
			}
		);

		registerSet.addField(startWithActiveOrderField);

		registerSection.addFieldSet(registerSet);

		final InputSection receiptSection = new InputSection();

		receiptSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.receipt.title");
		addSection(receiptSection);

		final InputFieldSet receiptSet = new InputFieldSet();

		// Distinct instance, compared by identity to mark the "none" option
		final Boolean noneBooleanOption = new Boolean(false);
		// A three-way choice of required, not required or none, where none is stored as null on
		// the service.
		final SingleSelectionInputField<Boolean, Boolean> receiptRequiredIF  = new SingleSelectionInputField<Boolean, Boolean>();
		// Always false here; it only feeds the self-service decision at the end of the
		// constructor.
		final boolean enabledByDefault = (false);

		receiptRequiredIF.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.receiptIsRequired.label");
		receiptRequiredIF.binding = Bindings.bidiBindComputed(
			m_cdo,
			c ->
			{
				Boolean receiptIsRequired = (Boolean) c.get("service.receiptIsRequired");

				// A stored null is shown as the none marker, so the field can tell "unset" apart
				// from FALSE.
				if (null == receiptIsRequired)
				{
					receiptIsRequired = noneBooleanOption;
				}

				return receiptIsRequired;
			},
			(c, receiptIsRequired) ->
			{
				// Identity, not equals, separates the none marker from Boolean.FALSE, since the
				// two are equal as values; none writes null, and TRUE or FALSE is written as
				// chosen.
				if (receiptIsRequired == noneBooleanOption)
				{
					c.set("service.receiptIsRequired", null);
				}
				else
				{
					c.set("service.receiptIsRequired", receiptIsRequired);
				}

				return true;
			}
		);

		receiptRequiredIF.options = Arrays.asList(Boolean.TRUE, Boolean.FALSE);
		receiptRequiredIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// The shown value is drawn with the same template as the option list.
		receiptRequiredIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<Boolean, Boolean>, Boolean>()
		{
			@Override
			public TemplateConfig<Boolean> getTemplateConfigForObject(final SingleSelectionInputField<Boolean, Boolean> field, final Boolean bRequired)
				{
					// receiptRequiredIF.delegate is read when this is called, not when it is
					// created, so the delegate assigned further down must be in place before the
					// field is displayed.
					return receiptRequiredIF.delegate.getTemplateConfigForOption(receiptRequiredIF, bRequired);
				}
		};

		receiptRequiredIF.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
		receiptRequiredIF.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<Boolean, Boolean>, Boolean>()
		{
			@Override
			public Boolean getNoneOption(final SelectionInputField<Boolean, Boolean> field)
			{
				return noneBooleanOption;
			}

			@Override
			public String getLabelForNoneOption(final SelectionInputField<Boolean, Boolean> field, final Boolean value)
			{
				return I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.receiptIsRequired.option.none");
			}

			@Override
			public String getIconForNoneOption(final SelectionInputField<Boolean, Boolean> field, final Boolean value)
			{
				return null;
			}

		};

		receiptRequiredIF.delegate = new SelectionInputFieldDelegate<SelectionInputField<Boolean, Boolean>, Boolean, Boolean>()
		{
			@Override
			public boolean doesOptionMatchValue(final SelectionInputField<Boolean, Boolean> field, final Boolean option, final Boolean value)
			{
				// Matches an option against the stored value. Example: value is the none marker
				// and option is FALSE; identity fails, the none check returns false, so FALSE is
				// not shown as selected even though FALSE.equals on the marker would be true. Any
				// other value falls through to equals, so every FALSE instance matches the FALSE
				// option.
				if (option == value)
				{
					return true;
				}

				if (noneBooleanOption == value)
				{
					return false;
				}

				return option.equals(value);
			}

			@Override
			public Promise<Boolean, ?> convertToValue(final SelectionInputField<Boolean, Boolean> field, final Boolean object)
			{
				return Promise.when(object);
			}

			@Override
			public TemplateConfig<Boolean> getTemplateConfigForOption(
					final SelectionInputField<Boolean, Boolean> field,
					final Boolean option
					)
			{
				// Only TRUE gets the required label; every other value, FALSE included, gets the
				// not-required label.
				final String strLabel = Boolean.TRUE.equals(option)? I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.receiptIsRequired.option.required") : I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.receiptIsRequired.option.notRequired") ;

				final SingleLineTemplateValue titleLayout = new SingleLineTemplateValue();

				titleLayout.setPrimaryInfo(strLabel);

				TemplateConfig<Boolean> templateConfig = new TemplateConfig<Boolean>();
				templateConfig.templateValue = titleLayout;
				return templateConfig;
			}


			@Override
			public String getOptionListLabel(final SelectionInputField<Boolean, Boolean> field)
			{
				return "";
			}

		};

		receiptSet.addField(receiptRequiredIF);

		final BooleanInputField receiptPrintingOffField = new BooleanInputField();

		receiptPrintingOffField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.receiptPrintingOffByDefault.label");
		receiptPrintingOffField.binding = Bindings.bidiBind(m_cdo, "service.receiptPrintingOffByDefault");

		receiptSet.addField(receiptPrintingOffField);

		// The TRUE default is registered before the field is bound to the same path.
		m_cdo.getService().setDefaultFor("mergeBTOItemsOnAdd", Boolean.TRUE);

		final BooleanInputField mergeBtoItemsField = new BooleanInputField();

		mergeBtoItemsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.mergeBTOItemsOnAdd.label");
		mergeBtoItemsField.binding = Bindings.bidiBind(m_cdo, "service.mergeBTOItemsOnAdd");

		receiptSet.addField(mergeBtoItemsField);

		final BooleanInputField mergeItemsOnInvoiceField = new BooleanInputField();

		mergeItemsOnInvoiceField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.settings.mergeItemsOnInvoice.label");
		// This flag and hideFreeOptionsOnInvoice bind to paths on the CDO itself, not under
		// service.
		mergeItemsOnInvoiceField.binding = Bindings.bidiBind(m_cdo, "mergeItemsOnInvoice");

		receiptSet.addField(mergeItemsOnInvoiceField);

		final BooleanInputField hideFreeOptionsField = new BooleanInputField();

		hideFreeOptionsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.settings.hideFreeOptionsOnInvoice.label");
		hideFreeOptionsField.binding = Bindings.bidiBind(m_cdo, "hideFreeOptionsOnInvoice");

		receiptSet.addField(hideFreeOptionsField);

		receiptSection.addFieldSet(receiptSet);

		// The count of sections so far is where the gastro and self-service sections belong, just
		// after the receipt section. Example: one sales type section plus the four sections added
		// above gives 5, or 6 when the default sales type subsection exists.
		m_gastroIndex = getSections().size();
		m_gastroSection = new InputSection();
		m_gastroSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.gastro.title");

		final InputFieldSet gastroSet = new InputFieldSet();

		m_gastroSection.addFieldSet(gastroSet);

		final BooleanInputField useSeatsField = new BooleanInputField();

		useSeatsField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.useSeats.label");
		useSeatsField.binding = Bindings.bidiBind(m_cdo, "service.tracksOrderPerSeat");

		gastroSet.addField(useSeatsField);

		final BooleanInputField useCoursesField = new BooleanInputField();

		useCoursesField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.useCources.label");
		useCoursesField.binding = Bindings.bidiBind(m_cdo, "service.hasCourseManagement");

		gastroSet.addField(useCoursesField);

		final BooleanInputField trackOtcDeliveryField = new BooleanInputField();

		trackOtcDeliveryField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.trackOTCDelivery.label");
		trackOtcDeliveryField.binding = Bindings.bidiBind(m_cdo, "service.trackOTCDelivery");

		gastroSet.addField(trackOtcDeliveryField);

		final BooleanInputField explicitlyCloseField = new BooleanInputField();

		explicitlyCloseField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.explicitlyCloseOrdersInProcessingRegister.label");
		explicitlyCloseField.binding = Bindings.bidiBind(m_cdo, "service.explicitlyCloseOrdersInProcessingRegister");

		gastroSet.addField(explicitlyCloseField);

		m_gastroSection.addFieldSet(new InputFieldSet());

		// The gastro section is built for every register but enters the list at m_gastroIndex only
		// for GASTRO registers; otherwise it waits in m_gastroSection for a later
		// enableGastroSettings call.
		enableGastroSettings(CashRegisterType.GASTRO == m_cdo.getCashRegisterType());

		m_selfServiceSection = new InputSection();
		m_selfServiceSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.selfService.title");

		final InputFieldSet selfServiceSet = new InputFieldSet();

		m_selfServiceSection.addFieldSet(selfServiceSet);

		final MoneyInputField orderAmountLimitField = new MoneyInputField();

		orderAmountLimitField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.selfService.orderAmountLimit.label");
		orderAmountLimitField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.selfService.orderAmountLimit.callToAction");
		orderAmountLimitField.binding = Bindings.bidiBind(m_cdo, "service.selfServiceOrderAmountLimit");
		orderAmountLimitField.defaultCurrency = m_data.defaultCurrency;
		orderAmountLimitField.numericInputMode = NumericInputMode.ACCOUNTING;

		selfServiceSet.addField(orderAmountLimitField);

		final TimeInputField rebootTimeField = new TimeInputField();

		rebootTimeField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.selfService.deviceRebootTimestamp.label");
		rebootTimeField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.section.selfService.deviceRebootTimestamp.callToAction");
		rebootTimeField.binding = Bindings.bidiBind(m_cdo, "service.selfServiceDeviceRebootTime");

		selfServiceSet.addField(rebootTimeField);

		m_cdo.getService().setDefaultFor("selfServiceDeviceRebootTime", new Time(23, 30, 0));

		// Because enabledByDefault is false, this enables the self-service section only for
		// SELF_SERVICE registers.
		enableSelfServiceSettings(CashRegisterType.SELF_SERVICE == m_cdo.getCashRegisterType()? true : enabledByDefault);
	}

	/**
	 * Builds the sales type selection from the CDO's sales channel, prunes the service's sales
	 * type and pickup settings to what the channel offers, sets the default type, and inserts the
	 * selection at position 0 with an optional subsection at 1. It runs from the constructor and
	 * again from checkOnChangedSalesChannel after the old sections are removed.
	 */
	private void addSalesTypeSelection()
	{
		final DataEnumSet<SalesType> channelSalesTypes;

		// A missing channel or missing type set is treated as offering nothing: no options are
		// added, all three types are pruned from the service, and OTC becomes the default.
		if (null != m_cdo.getSalesChannel() && null != m_cdo.getSalesChannel().getSalesTypes())
		{
			channelSalesTypes = m_cdo.getSalesChannel().getSalesTypes();
		}
		else
		{
			channelSalesTypes = new DataEnumSet<SalesType>();
		}

		final DataEnumSet<PickupType> channelPickupTypes;

		if (null != m_cdo.getSalesChannel() && null != m_cdo.getSalesChannel().getPickupTypes())
		{
			channelPickupTypes = m_cdo.getSalesChannel().getPickupTypes();
		}
		else
		{
			channelPickupTypes = new DataEnumSet<PickupType>();
		}

		final DataList<N4SalesRegisterSalesTypeCDO> salesTypeOptions = new DataList<N4SalesRegisterSalesTypeCDO>();
		final N4SalesRegisterSalesTypeCDO pickupSalesTypeCDO;

		// The pickup option is built whether or not the channel offers PICKUP, because the binding
		// lambdas and the customization delegate below refer to it; its selectors point at the
		// service's pickup paths.
		pickupSalesTypeCDO = new N4SalesRegisterSalesTypeCDO(
			SalesType.PICKUP,
			channelPickupTypes,
			new PathSelector<DataEnumSet<PickupType>>(m_cdo, "service.pickupTypes"),
			new PathSelector<PickupType>(m_cdo, "service.defaultPickupType"),
			new PathSelector<Boolean>(m_cdo, "service.enforcePickupSalesType")
		);

		// Options are added in the order OTC, PICKUP, DELIVERY for each type the channel offers; a
		// type the channel lacks is removed from the service's selected set when that set exists.
		if (channelSalesTypes.has(SalesType.OTC))
		{
			salesTypeOptions.push(new N4SalesRegisterSalesTypeCDO(SalesType.OTC));
		}
		else
		if (null != m_cdo.getService().getSalesTypes())
		{
			m_cdo.getService().getSalesTypes().delete(SalesType.OTC);
		}

		if (channelSalesTypes.has(SalesType.PICKUP))
		{
			salesTypeOptions.push(pickupSalesTypeCDO);

			// With exactly one pickup type offered there is nothing to choose, so it is written as
			// both the only allowed pickup type and the default.
			if (1 == channelPickupTypes.size())
			{
				final PickupType pickupType = channelPickupTypes.iterator().next();

				m_cdo.getService().setPickupTypes(new DataEnumSet<PickupType>(pickupType));
				m_cdo.getService().setDefaultPickupType(pickupType);
			}
		}
		else
		if (null != m_cdo.getService().getSalesTypes())
		{
			m_cdo.getService().getSalesTypes().delete(SalesType.PICKUP);
			// Dropping PICKUP also sets the service's pickup types to null.
			m_cdo.getService().setPickupTypes(null);
		}

		if (channelSalesTypes.has(SalesType.DELIVERY))
		{
			salesTypeOptions.push(new N4SalesRegisterSalesTypeCDO(SalesType.DELIVERY));
		}
		else
		if (null != m_cdo.getService().getSalesTypes())
		{
			m_cdo.getService().getSalesTypes().delete(SalesType.DELIVERY);
		}

		final SalesType defaultSalesType;

		// The default is the first offered type in the order OTC, PICKUP, DELIVERY, falling back
		// to OTC. Example: a channel offering DELIVERY and PICKUP gives PICKUP.
		if (channelSalesTypes.has(SalesType.OTC))
		{
			defaultSalesType = SalesType.OTC;
		}
		else
		if (channelSalesTypes.has(SalesType.PICKUP))
		{
			defaultSalesType = SalesType.PICKUP;
		}
		else
		if (channelSalesTypes.has(SalesType.DELIVERY))
		{
			defaultSalesType = SalesType.DELIVERY;
		}
		else
		{
			defaultSalesType = SalesType.OTC;
		}

		m_cdo.getService().setDefaultFor("salesTypes", new DataEnumSet<SalesType>(defaultSalesType));

		// An existing but empty set receives the default type so one type stays selected; a null
		// set is covered only by the default registered just above.
		if (null != m_cdo.getService().getSalesTypes() && 0 == m_cdo.getService().getSalesTypes().size())
		{
			m_cdo.getService().getSalesTypes().add(defaultSalesType);
		}

		// A missing stored default, or one the channel no longer offers, is replaced. Example:
		// stored DELIVERY with a channel offering only OTC becomes OTC.
		if (null == m_cdo.getService().getDefaultSalesType() || !channelSalesTypes.has(m_cdo.getService().getDefaultSalesType()))
		{
			m_cdo.getService().setDefaultSalesType(defaultSalesType);
		}

		final SelectionSection section = new SelectionSection();

		section.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.general.section.field.salesType.label");

		final SectionMultiSelection<SalesType, N4SalesRegisterSalesTypeCDO> selection = new SectionMultiSelection<SalesType, N4SalesRegisterSalesTypeCDO>();

		section.addSelection(selection);

		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate = new SectionSelectionDelegate<SalesType, N4SalesRegisterSalesTypeCDO>()
		{
			@Override
			public Promise<SalesType, ?> convertToValue(
				final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> field,
				final N4SalesRegisterSalesTypeCDO object
			)
			{
				// Options are CDOs while the stored values are SalesType constants, so
				// convertToValue unwraps the type and doesOptionMatchValue compares it by
				// identity.
				return Promise.when(object.getSalesType());
			}

			@Override
			public TemplateConfig<N4SalesRegisterSalesTypeCDO> getTemplateConfigForOption(
				final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> field,
				final N4SalesRegisterSalesTypeCDO option
			)
			{
				final TemplateConfig<N4SalesRegisterSalesTypeCDO> templateConfig = new TemplateConfig<N4SalesRegisterSalesTypeCDO>();

				templateConfig.templateValue = option.getTemplateValue();

				return templateConfig;
			}

			@Override
			public boolean doesOptionMatchValue(
				final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> field,
				final N4SalesRegisterSalesTypeCDO option,
				final SalesType value
			)
			{
				return value == option.getSalesType();
			}

			@Override
			public boolean isOptionEnabled(
				final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> field,
				final N4SalesRegisterSalesTypeCDO option,
				final Object value
			)
			{
				// With one or no sales type in the channel every option is disabled, so the only
				// type cannot be toggled.
				return 1 < channelSalesTypes.size();
			}

		};
		selection.binding = Bindings.bindComputedDataList(
			m_cdo,
			c ->
			{
				// Each read copies the service set into a fresh DataList.
				final DataEnumSet<SalesType> salesTypes = (DataEnumSet<SalesType>) c.get("service.salesTypes");

				return new DataList<SalesType>(salesTypes);
			},
			(c, value, i) ->
			{
				// Adding PICKUP while the pickup CDO holds no pickup types removes it instead and
				// reports false, so pickup is only accepted once pickup types are configured; a
				// type already present also reports false.
				final DataEnumSet<SalesType> salesTypes = (DataEnumSet<SalesType>) c.get("service.salesTypes");

				if (SalesType.PICKUP == value && 0 == pickupSalesTypeCDO.getPickupTypes().size())
				{
					salesTypes.delete(value);

					return false;
				}

				if (salesTypes.has(value))
				{
					return false;
				}

				salesTypes.add(value);

				return true;
			},
			(c, i) ->
			{
				// Removal is by position: i counts entries in the set's iteration order, and false
				// is returned when i lies past the end.
				final DataEnumSet<SalesType> salesTypes = (DataEnumSet<SalesType>) c.get("service.salesTypes");
				int j = 0;

				for (final SalesType value : salesTypes)
				{
					if (j == i)
					{
						salesTypes.delete(value);

						// Deselecting PICKUP also discards its configuration: the CDO's options
						// are reset, the service's pickup types emptied and its default pickup
						// type cleared, so by the add rule above it cannot be reselected until
						// pickup types are configured again.
						if (SalesType.PICKUP == value)
						{
							pickupSalesTypeCDO.resetOptions();

							final CashRegisterService service = (CashRegisterService) c.get("service");

							if (null != service.getPickupTypes())
							{
								service.getPickupTypes().clear();
							}

							service.setDefaultPickupType(null);
						}

						return true;
					}

					++j;
				}

				return false;
			}
		);
		selection.options = salesTypeOptions;
		selection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO>, N4SalesRegisterSalesTypeCDO>()
		{
				@Override
				public OptionCustomizationState getCustomizationStateForOption(final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> selection, final N4SalesRegisterSalesTypeCDO salesTypeCDO)
				{
					// Only the pickup option is customizable, and only when the channel offers
					// more than one sales type; it shows as CUSTOMIZED once it holds at least one
					// pickup type.
					if (1 < channelSalesTypes.size() && salesTypeCDO == pickupSalesTypeCDO)
					{
						final DataEnumSet<PickupType> pickupTypes = salesTypeCDO.getPickupTypes();

						if (null == pickupTypes || 0 == pickupTypes.size())
						{
							return OptionCustomizationState.CUSTOMIZABLE;
						}

						return OptionCustomizationState.CUSTOMIZED;
					}

					return OptionCustomizationState.NOT_CUSTOMIZABLE;
				}

				@Override
				public ValueEditor<?, N4SalesRegisterSalesTypeCDO> getCustomizationEditorForOption(final SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> selection, final N4SalesRegisterSalesTypeCDO salesTypeCDO)
				{
					// Acts on the captured pickup CDO before the editor is created from its pickup
					// types and pickupDefault path.
					pickupSalesTypeCDO.refetchSelectors();

					return new N4PickupTypeSelectionEditor<>(
						salesTypeCDO.getPickupTypes(),
						channelPickupTypes,
						new PathSelector<PickupType>(salesTypeCDO, "pickupDefault"),
						null,
						v ->
						{
							// Copies the edited result into the service: with no pickup types the
							// default pickup type is cleared, otherwise it takes the CDO's
							// pickupDefault; the type set is written last.
							final DataEnumSet<PickupType> pickupTypes = pickupSalesTypeCDO.getPickupTypes();
							final CashRegisterService service = m_cdo.getService();

							if (0 == pickupTypes.size())
							{
								service.setDefaultPickupType(null);
							}
							else
							{
									service.setDefaultPickupType(pickupSalesTypeCDO.getPickupDefault());
							}

							service.setPickupTypes(pickupTypes);
						}
					);
				}
		};

		// Index 0 puts the selection first whatever sections already exist, which
		// checkOnChangedSalesChannel relies on when it tests position 0.
		addSection(section, 0);

		// The default-sales-type subsection is only built when the channel offers several types,
		// and goes at index 1 directly under the selection.
		if (1 < channelSalesTypes.size())
		{
			final InputSection subsection = new InputSection();

			subsection.isSubsection = true;

			final InputFieldSet defaultSalesTypeSet = new InputFieldSet();

			subsection.addFieldSet(defaultSalesTypeSet);

			final SingleSelectionInputField<SalesType, SalesType> defaultSalesTypeField = new SingleSelectionInputField<SalesType, SalesType>();

			defaultSalesTypeSet.addField(defaultSalesTypeField);
			// checkOnChangedSalesChannel finds the subsection by this identifier when rebuilding.
			defaultSalesTypeField.identifier = GENERALCONTENT_DEFAULT_SALESTYPE_IF;
			defaultSalesTypeField.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.general.section.field.defaultSalesType.label");
			defaultSalesTypeField.binding = Bindings.bidiBind(m_cdo, "service.defaultSalesType");
			// Options follow service.salesTypes, so only currently selected types can become the
			// default, and disabled deselection keeps a default set.
			defaultSalesTypeField.options = Bindings.bind(m_cdo, "service.salesTypes");
			defaultSalesTypeField.deselectionEnabled = (false);
			defaultSalesTypeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<SalesType, SalesType>, SalesType, SalesType>()
			{
				@Override
				public Promise<SalesType, ?> convertToValue(final SelectionInputField<SalesType, SalesType> field, final SalesType object)
				{
					return Promise.when(object);
				}

				@Override
				public String getOptionListLabel(final SelectionInputField<SalesType, SalesType> field)
				{
					return field.label;
				}
			};
			defaultSalesTypeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			defaultSalesTypeField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<SalesType, SalesType>, SalesType>() {};
			// The initial lock follows the stored set; the listener below keeps it in step as the
			// selection changes.
			defaultSalesTypeField.accessLimitation = null != m_cdo.getService().getSalesTypes() && 1 < m_cdo.getService().getSalesTypes().size()? AccessLimitation.NO : AccessLimitation.LOCKED;

			// The default sales type can only be chosen while more than one sales type is selected
			selection.onSelectionChanged.add((s, selection1, i) ->
			{
				// Looks at no more than two items: the first increments j and the second clears
				// the lock and stops. Example: OTC alone leaves the field locked, OTC with PICKUP
				// unlocks it, and an empty selection stays locked.
				boolean lockSalesTypeSelection = true;
				int j = 0;

				for (final Object item : selection1)
				{
					if (lockSalesTypeSelection)
					{
						if (0 == j)
						{
							++j;
						}
						else
						{
							lockSalesTypeSelection = false;

							break;
						}
					}
				}

				defaultSalesTypeField.setAccessLimitation(lockSalesTypeSelection? AccessLimitation.LOCKED : AccessLimitation.NO);
			});

			addSection(subsection, 1);
		}
	}

	/**
	 * Adds the section at index when enabling and it is absent, and removes it when disabling; a
	 * null section is ignored. Position 0, which holds the sales type selection, is never searched
	 * or removed.
	 */
	private void enableSection(final InputSection section, final int index, final boolean enabled)
	{
		if (null != section)
		{
			final IDataList<Object> sections = getSections();
			final int size = sections.size();

			if (enabled)
			{
				boolean bAdd = true;

				// bAdd is still true at this point, so the search starts at position 1.
				for (int j = bAdd? 1 : 0; j < size; ++j)
				{
					final Object obj = sections.get(j);

					if (obj == section)
					{
						bAdd = false;

						break;
					}
				}

				// Inserted only when not already present, so enabling twice does not duplicate the
				// section.
				if (bAdd)
				{
					addSection(section, index);
				}
			}
			else
			if (1 < size)
			{
				// Removes only the first identical match after position 0, and only when the list
				// holds more than one section.
				for (int j = 1; j < size; ++j)
				{
					final Object obj = sections.get(j);

					if (obj == section)
					{
						removeSection(j);

						break;
					}
				}
			}
		}
	}

	/**
	 * Shows or hides the gastro section at m_gastroIndex.
	 */
	void enableGastroSettings(final boolean enable)
	{
		enableSection(m_gastroSection, m_gastroIndex, enable);
	}

	void enableSelfServiceSettings(final boolean enable)
	{
		// Uses the same index as the gastro section, so both type-specific sections compete for
		// one position.
		enableSection(m_selfServiceSection, m_gastroIndex, enable);
	}

	/**
	 * Rebuilds the sales type sections at the top after the sales channel changes; it does nothing
	 * unless position 0 holds a SelectionSection.
	 */
	void checkOnChangedSalesChannel()
	{
		final boolean hasSalesChannelSelection = getSections().get(0) instanceof SelectionSection;

		if (hasSalesChannelSelection)
		{
			// Section count is taken before removal so the shift in m_gastroIndex can be computed
			// after the rebuild.
			final int sizeBefore = getSections().size();

			this.removeSection(0);

			final Object obj = getSections().get(0);

			if (obj instanceof InputSection)
			{
				final InputSection inputSection = (InputSection)obj;
				// The new first section is removed only if it matches the default-sales-type
				// subsection exactly: one field set that is an InputFieldSet holding one field
				// with the subsection's identifier. Any other section is left in place.
				boolean areOnlyDefaultSalesTypeFieldsVisible = (1 == inputSection.getFieldSets().size());

				if (areOnlyDefaultSalesTypeFieldsVisible)
				{
					final FieldSet obj2 = inputSection.getFieldSets().get(0);

					if (obj2 instanceof InputFieldSet)
					{
						final InputFieldSet inputFieldSet = (InputFieldSet) obj2;

						areOnlyDefaultSalesTypeFieldsVisible = (1 == inputFieldSet.getFields().size());

						if (areOnlyDefaultSalesTypeFieldsVisible)
						{
							areOnlyDefaultSalesTypeFieldsVisible = GENERALCONTENT_DEFAULT_SALESTYPE_IF.equals(inputFieldSet.getFields().get(0).identifier);
						}
					}
					else
					{
						areOnlyDefaultSalesTypeFieldsVisible = false;
					}
				}

				if (areOnlyDefaultSalesTypeFieldsVisible)
				{
					this.removeSection(0);
				}
			}

			// Adds a fresh selection at position 0 and, when the new channel offers several types,
			// a new subsection at position 1.
			addSalesTypeSelection();

			// Example: seven sections including selection and subsection, and a new channel
			// offering one type, gives six afterwards, so m_gastroIndex moves from 6 to 5.
			m_gastroIndex += getSections().size() - sizeBefore;
		}

	}

	/**
	 * The register CDO whose paths every binding in this class reads and writes.
	 */
	private N4SalesRegisterDetailsCDO m_cdo;
	private N4RegisterData m_data;
	/**
	 * Marks the default-sales-type field so its subsection can be recognised and removed on a
	 * channel change.
	 */
	private static final String GENERALCONTENT_DEFAULT_SALESTYPE_IF = "DefaultSalesTypeIF";
	/**
	 * Built once in the constructor and moved in and out of the section list by
	 * enableGastroSettings.
	 */
	private InputSection m_gastroSection;
	/**
	 * Built once in the constructor and moved in and out of the section list by
	 * enableSelfServiceSettings.
	 */
	private InputSection m_selfServiceSection;
	/**
	 * Insertion index for the gastro and self-service sections, recorded in the constructor and
	 * shifted when the sales type sections ahead of it change.
	 */
	private int m_gastroIndex;
}

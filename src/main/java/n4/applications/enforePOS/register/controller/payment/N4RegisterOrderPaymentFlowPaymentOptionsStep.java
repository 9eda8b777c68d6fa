/*
 * Builds the payment-options step of the register's guided payment flow and turns the cashier's
 * pick into the next flow action. updateOptions fills two lists from the register settings, the
 * payment device and the shared m_flowCDO. The first list holds quick cash amounts plus a custom
 * amount; the second holds cash guard or cash, card, account, pay later or bank transfer, and
 * voucher options. getContent binds both lists to selection sections. User picks go through
 * handleSelection, which runs an abort check and an order-lock check, then dispatches by payment
 * type. Each handler validates access rights, balances or limits, and then either advances the
 * flow, completes it, or adds a tip/charge/change input section. setup and resume show a
 * missing-cash-account warning and attach the barcode scanner for gift-card vouchers; suspend and
 * dispose undo both and stop the cash register polling.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherStatusType;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.metacompany.ledger.SalesVoucherTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.register.PaymentMethodTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.controller.N4RegisterHelper;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.payment.donner.N4DonnerTipController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowPaymentOptionsStep extends N4RegisterOrderPaymentBasePaymentFlowStepController
		implements N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{
	private static final long serialVersionUID = -1850130127766759871L;

	/**
	 * Local-storage key for the manual card type last picked in the card chooser. The value is a
	 * PaymentMethod constant name. updateOptions reads it to decide whether the manual debit or
	 * the manual credit option becomes the shown card option.
	 */
	private static final String LAST_MANUAL_CARD_PAYMENT_TYPE =
		N4RegisterOrderPaymentFlowPaymentOptionsStep.class.getName() + "_manualCardPayment";
	
	/**
	 * Ascending thresholds used by calculateNextCashValue; the first entry above the integer
	 * amount wins. For integer amounts of 500 or more, the middle entry (index 8 / 2 = 4, value
	 * 50) is used as the rounding step.
	 */
	private static final int[] amountSteps = new int[] { 2, 5, 10, 20, 50, 100, 200, 500 };
	
	/**
	 * Quick cash amounts followed by the custom-amount entry. updateOptions clears and refills
	 * this list on each call. It stays empty when cash is not offered, and getContent then builds
	 * no cash section.
	 */
	private DataList<N4PaymentOption> m_cashOptions;
	/**
	 * Non-cash options (and cash itself in flow type 7), in push order. This list is rebuilt by
	 * updateOptions and bound as the options of the second selection section.
	 */
	private DataList<N4PaymentOption> m_otherOptions;
	/**
	 * Every card option the cashier may switch between: the device option first, then manual
	 * credit and manual debit when allowed. The card option shown in m_otherOptions is a separate
	 * copy of one of these.
	 */
	private DataList<N4PaymentOption> m_possibleCardPayments;
	/**
	 * The option fields below are created lazily and then reused by later updateOptions calls.
	 * Because the objects are the same, a bound selection still finds its option after a rebuild.
	 * m_paymentOptionCardPayment is the exception: it is recreated on each call.
	 */
	private N4PaymentOption m_paymentOptionCash;
	private N4PaymentOption m_paymentOptionCashGuard;
	private N4PaymentOption m_paymentOptionAccount;
	private N4PaymentOption m_paymentOptionCardPayment;
	private N4PaymentOption m_paymentOptionPayLater;
	private N4PaymentOption m_paymentOptionVoucher;
	private N4PaymentOption m_paymentOptionBankTransfer;
	private N4PaymentOption m_paymentOptionCashCustom;
	/**
	 * Shared by both selection sections through the "selectedPaymentOption" binding. Cash and
	 * other options therefore exclude each other.
	 */
	private N4PaymentOption m_selectedPaymentOption;
	private SectionSingleSelection<N4PaymentOption,N4PaymentOption> m_cashSectionSelection;
	private SectionSingleSelection<N4PaymentOption,N4PaymentOption> m_otherSectionSelection;
	/**
	 * The tip/charge/change input section while it is part of the content, otherwise null. Many
	 * checks use its presence to tell whether the cashier is entering amounts.
	 */
	private InputSection m_tipRequestChangeSelection;
	/**
	 * Raised around initCashPaymentValues calls so the resulting flow-data change events do not
	 * reselect a quick cash button from the new given amount.
	 */
	private boolean m_ignoreUpdateSelection;
	/**
	 * Raised while handleFlowDataChanged copies the given amount into the custom option. Without
	 * it, setAmount would run onCustomAmountHandler, which writes the amount back and clears the
	 * tip.
	 */
	private boolean m_ignoreCustomHandler;
	/**
	 * The content built by the last getContent call. updateTipAndAmountSection adds and removes
	 * the input section here, so getContent must have run first.
	 */
	private DetailContent m_detailContent;
	/**
	 * True between activate and deactivate. It gates the cash register polling reschedule and the
	 * drawer-close auto-advance.
	 */
	private boolean m_active;
	/**
	 * Kept as one Runnable instance so the same reference can be posted and later removed with
	 * impl_removeCallbacks.
	 */
	private Runnable m_checkCashRegisterStatus;
	/**
	 * Becomes true once any drawer status other than FALSE arrives. A later FALSE then counts as
	 * the drawer being closed again.
	 */
	private boolean m_cashDrawerWasOpen;
	private final CashRegisterService m_cashRegisterService;
	/**
	 * Last cash option whose selection passed the abort check. It is restored as the selection
	 * when an abort is declined.
	 */
	private N4PaymentOption m_lastCashPaymentOption;
	/**
	 * Payment device and its service, both fetched in setup. They stay null when the register has
	 * no payment device or the fetch has not finished, and updateOptions then falls back to
	 * generic texts.
	 */
	private Device2 m_paymentDevice;
	private AbstractPaymentTransactionService m_paymentDeviceService;

	/*----------------------------------------------------------------------------*/
	/**
	 * Constructor
	 */
	public N4RegisterOrderPaymentFlowPaymentOptionsStep(
		N4RegisterData data,
		N4RegisterPaymentFlowCDO flowCDO
	)
	{
		super(5,data,flowCDO);
		
		// One lambda instance, created here, so that post and remove always refer to the same
		// callback.
		m_checkCashRegisterStatus = () -> onCheckCashRegisterStatus();
		m_cashRegisterService = data.cashRegisterService;
		m_possibleCardPayments = new DataList<>();
		m_otherOptions = new DataList<>();
		m_cashOptions = new DataList<>();

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions"));
	}
	
	

	/*----------------------------------------------------------------------------*/
	/**
	 * Set the selectedPaymentOption
	 * 
	 * @param selectedPaymentOption the selectedPaymentOption
	 */
	public void setSelectedPaymentOption(N4PaymentOption selectedPaymentOption)
	{
		// The property name must match the "selectedPaymentOption" binding used by both sections
		// in getContent, so that the sections follow programmatic changes.
		checkAndSetChangedValue("selectedPaymentOption",m_selectedPaymentOption,selectedPaymentOption,v ->
		{
			m_selectedPaymentOption = v;
		});
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Retrieve the selectedPaymentOption
	 * 
	 * @return the selectedPaymentOption
	 */
	public N4PaymentOption getSelectedPaymentOption()
	{
		return m_selectedPaymentOption;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#handleFlowDataChanged(com.n4.framework.event.ChangeEvent)
	 */
	@Override
	protected void handleFlowDataChanged(ChangeEvent event)
	{
		// The flag is read before the base handler runs, so the decision below reflects the state
		// at the moment the event arrived.
		boolean ignoreChanges = m_ignoreChanges;
		
		super.handleFlowDataChanged(event);
		
		if (ignoreChanges)
			return;
		
		// Reacts only while the input section is shown and a cash option is selected; card,
		// account and voucher entry need no button sync.
		if (m_tipRequestChangeSelection != null)
		{
			N4PaymentOption selectedOption = getSelectedPaymentOption();
			
			if (selectedOption == null || 
				selectedOption.type != N4PaymentMethodType.CASH ||
				m_cashOptions == null)
			{
				return;
			}
			
			// Example: the cashier types 20 into the section. The custom option then shows 20,
			// and, if a quick button with amount 20 exists, that button becomes selected.
			Money given = m_flowCDO.getGivenAmount();
			
			if (m_paymentOptionCashCustom != null)
			{
				// Sets the amount with the custom handler suppressed so that the value does not
				// travel back into the flow data.
				m_ignoreCustomHandler = true;
				m_paymentOptionCashCustom.setAmount(given);
				m_ignoreCustomHandler = false;
			}
			
			// Skipped while initCashPaymentValues is running, so that initialisation does not move
			// the selection.
			if (m_ignoreUpdateSelection == false)
			{
				// Picks the first quick amount equal to the given amount. When none matches, the
				// selection is left as it was.
				for (N4PaymentOption o : m_cashOptions)
				{
					if (CompareHelper.strictOrLooseEquals(o.getAmount(),given,true))
					{
						setSelectedPaymentOption(o);
						break;
					}
				}
			}
		}
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * Handle the custom amount
	 */
	public void onCustomAmountHandler()
	{
		// Runs as the custom option's Runnable on each setAmount call, including the ones from the
		// amount editor.
		if (m_ignoreCustomHandler)
		{
			return;
		}
		
		// Only when the custom option is the current pick and the input section exists. The tip is
		// cleared before the given amount is set.
		if (m_tipRequestChangeSelection != null && m_cashSectionSelection != null &&
			getSelectedPaymentOption() == m_paymentOptionCashCustom)
		{
			m_flowCDO.setTip(null);
			m_flowCDO.setGivenAmount(m_paymentOptionCashCustom.getAmount());
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#nextEnabled()
	 */
	@Override
	public boolean nextEnabled()
	{
		// If we have a selectedPaymentOption AND we have no tip/change step
		// we can enable the next action.
		//
		// OR if we have a tip/change step we enable the next action 
		// if the value allows it.
		
		if (m_selectedPaymentOption != null)
		{
			// With the input section shown, the flow controller decides from the entered amounts
			// whether Next is possible.
			if (m_tipRequestChangeSelection != null)
			{
				N4RegisterOrderPaymentFlow flow = (N4RegisterOrderPaymentFlow)getGuidedFlowController();
				return flow.isNextPossibleInPayment();
			}
			return true;
		}
		return false;
		
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Activate
	 */
	private void activate()
	{
		// In this case we only add a message for the cash key.. 
		if (m_flowCDO.cashAccountRef == null)
		{
			// We have a missing cashAccount

			HeaderArea header = getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep();
	
			// The alert identifier is the class name, so deactivate can dismiss exactly this
			// message.
			AlertMessage msg = new AlertMessage();
			msg.identifier = N4RegisterOrderPaymentFlowPaymentOptionsStep.class.getName();
			msg.isDismissableByUser = true;
			msg.body = new StructuredText(I18N.translate("n4.applications.enforePOS.register.payment.message.needManageCashAccount"));
			msg.severity = AlertSeverity.WARN;
	
			header.showAlert(msg);
		}
		// Set even when the warning is shown; a missing cash account only hides the cash options.
		m_active = true;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Deactivate
	 */
	private void deactivate()
	{
		// Dismissal by identifier is harmless when activate showed no warning.
		getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep().
			dismissMessage(N4RegisterOrderPaymentFlowPaymentOptionsStep.class.getName());
		m_active = false;
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#setup()
	 */
	@Override
	public Promise<Void,?> setup()
	{
		// activate runs first so the warning appears before any fetch completes.
		activate();

		// The device fetch and the application-data chain are collected here and run side by side;
		// super.setup waits for all of them.
		List<Promise<?,?>> tasks = new ArrayList<>();

		IDORef deviceRef = m_cashRegisterService.getPaymentDevice();
		if (deviceRef != null)
		{
			// Fetches the payment device service so updateOptions can show the device type or name
			// and read its tip setting.
			tasks.add(deviceRef.getOrFetchObject()
					.then((service) ->
			{
				// The cast assumes the referenced object is a payment transaction service; its
				// parent is taken as the Device2 used for texts.
				m_paymentDeviceService = (AbstractPaymentTransactionService)service;
				m_paymentDevice = (Device2)m_paymentDeviceService.getParentPDO();
				return null;

			},Promise.emptyFailureHandler()));
		}

		N4ApplicationData data = N4ApplicationData.getInstance();
		
		tasks.add(data.setup().then((v) ->
		{
			// Reads the register service of this device, not m_cashRegisterService, for the credit
			// limit per invoice.
			CashRegisterService service = DeviceHelper.getCashRegisterService(data.getDevice());
			
			m_flowCDO.setTransactionLimit(service.getCreditLimitPerInvoice());

			// The contact singleton supplies the default customer credit limit. Pay-later
			// eligibility is then reset to false on the CDO.
			return ContactsHelper.getOrFetchContactSingleton(5).then((singleton) ->
			{
				m_flowCDO.setDefaultCreditLimit(singleton.getDefaultCustomerCreditLimit());
				m_flowCDO.setCustomersAreEligibleForPayLater(false);
				
				// Attaches the scanner only when the register has one configured; otherwise the
				// chain ends with null.
				if (service.getBarcodeScanner() != null)
				{
					return service.getBarcodeScanner().getOrFetchObject().then((scanner) ->
					{
						handleBarcodeScanning(true,scanner);

						return null;

					},Promise.emptyFailureHandler());
				}
				return null;
				
			},Promise.emptyFailureHandler());
			
		},Promise.emptyFailureHandler()));

		// The success handler runs the base setup only after every collected task has resolved.
		return Promise.all(tasks).then(new N4UIControllerPromiseSuccessHandler<>(
			this,(done) ->
		{
			return super.setup();
			
		}),Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#resume()
	 */
	@Override
	public Promise<Void,?> resume()
	{
		// Same as setup, minus the payment device fetch and the limits, which are kept from setup.
		activate();

		N4ApplicationData data = N4ApplicationData.getInstance();
		
		return data.setup().then((v) ->
		{
			CashRegisterService service = data.getCashRegisterService();

			// getCashRegisterService may return null here, so both the service and its scanner are
			// checked.
			if (service != null && service.getBarcodeScanner() != null)
			{
				return service.getBarcodeScanner().getOrFetchObject().then((scanner) ->
				{
					handleBarcodeScanning(true,scanner);
					return null;
					
				},Promise.emptyFailureHandler());
			}
			return null;
			
		},Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(
			this,(done) ->
		{
			return super.resume();
			
		}),Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#suspend()
	 */
	@Override
	public Promise<Void,?> suspend()
	{
		// Reverses activate and setup: the warning is removed, scanning stops and any pending cash
		// register poll is cancelled before the base suspend.
		deactivate();
		handleBarcodeScanning(false,null);
		impl_removeCallbacks(m_checkCashRegisterStatus);
		return super.suspend();
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#dispose()
	 */
	@Override
	public Promise<Void,?> dispose()
	{
		deactivate();
		handleBarcodeScanning(false,null);
		impl_removeCallbacks(m_checkCashRegisterStatus);
		return super.dispose();
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The cash payment was aborted
	 */
	public void resetCashPayment()
	{
		// Clears the method first, then both section selections, so that neither section keeps a
		// highlighted option after an aborted cash payment.
		m_flowCDO.setSelectedPaymentMethod(null);

		SectionSingleSelection<N4PaymentOption, N4PaymentOption> cashSelection = m_cashSectionSelection;

		if (cashSelection != null)
		{
			cashSelection.setSelectedValue(null);
		}

		SectionSingleSelection<N4PaymentOption, N4PaymentOption> otherSelection = m_otherSectionSelection; 

		if (otherSelection != null)
		{
			otherSelection.setSelectedValue(null);
		}

		// Removes the input section and refreshes the UI; the Next action is then re-evaluated.
		updateTipAndAmountSection(false);

		getOrderPaymewntGuidedFlowController().invalidateActions();
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Return the amount editor
	 * 
	 * @param option The option
	 */
	public PopupFieldEditor<N4PaymentOption,N4PaymentOption> getAmountEditor(N4PaymentOption option)
	{
		// The editor edits the option object itself. Its field is bound to "value.amount", so a
		// confirmed entry calls setAmount and, for the custom option, onCustomAmountHandler.
		PopupFieldEditor<N4PaymentOption,N4PaymentOption> editor = new PopupFieldEditor<N4PaymentOption,N4PaymentOption>();
		// The due amount only supplies the currency for the field; it is not enforced as a
		// minimum.
		Money min = m_flowCDO.getDueAmount();

		if (min == null)
		{
			min = m_data.zeroMoney;
		}

		MoneyInputField field = new MoneyInputField();
		field.label = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.title");
		field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.prompt");
		field.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.enter");
		field.callToActionIcon = "incomes";

		field.binding = Bindings.bidiBind(editor,"value.amount");

		// Non-currency units leave the field on its own default currency.
		if (min.getUnit() instanceof Currency)
		{
			field.defaultCurrency = (Currency)min.getUnit();
		}

		field.numericInputMode = NumericInputMode.ACCOUNTING;

		editor.setValue(option);
		editor.field = field;
		editor.delegate = new EditorDelegate<PopupFieldEditor<N4PaymentOption,N4PaymentOption>,N4PaymentOption>()
		{

			/*----------------------------------------------------------------------------*/
			/**
			 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#confirm
			 */
			@Override
			public Promise<N4PaymentOption, ?> confirm(
					PopupFieldEditor<N4PaymentOption, N4PaymentOption> editor)
			{
				// Confirm fails when no amount was entered, and the popup then stays open with the
				// error text.
				N4PaymentOption option = editor.getValue();
				// Without an amount we don't want this entry
				// and return an error..
				
				if (option.getAmount() == null)
				{
					String msg = I18N.translate("n4.applications.enforePOS.register.payment.error.identifier.selectedPaymentValueToSmall");
					return Promise.failure(new AsyncFailureInfo(msg));
				}
				else
					return Promise.when(option);
			}

			/*----------------------------------------------------------------------------*/
			/**
			 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#cancel
			 */
			@Override
			public Promise<Void, ?> cancel(
					PopupFieldEditor<N4PaymentOption, N4PaymentOption> editor)
			{
				// Cancel resolves with no further action.
				return Promise.when(null);
			}

			/*----------------------------------------------------------------------------*/
			/**
			 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#canConfirm
			 */
			@Override
			public boolean canConfirm(
					PopupFieldEditor<N4PaymentOption, N4PaymentOption> editor)
			{
				return true;
			}
		};

		return editor;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Update all available options
	 */
	private void updateOptions()
	{
		// Create the available or visible payment options..
		// 1. For all given amounts, defined as ranges 
		// 2. cashGuard
		// 3. cash
		// 4. customer account
		// 5. other payment methods (card, pay later, bank transfer, voucher)

		Money dueAmount = m_flowCDO.getDueAmount();
		// A missing due amount counts as zero, so the quick amounts start from zero.
		if (dueAmount == null)
		{
			dueAmount = m_data.zeroMoney;
		}

		boolean validActiveRegister = m_data.isActiveRegister();
		N4PaymentOption cashOption = null;

		// Cleared on every call, so quick amounts always follow the current due amount.
		m_cashOptions.clear();
		
		
		// When we have no valid active Register
		// ==> Don´t show cash option 
		// or if we have a cash Guard service client we don´t need
		// any cash options... and skip here...
		if (validActiveRegister &&
			m_data.cashGuardServiceClient == null && 
			m_flowCDO.cashAccountRef != null &&
			m_flowCDO.paymentFlowType != 7
		)
		{	
			// Example for a due amount of 12.30: the buttons read 12.30, 13, 20 and, outside
			// mobile mode, 50, followed by the custom entry.
			cashOption = new N4PaymentOption(dueAmount,null);			
			m_cashOptions.push(cashOption);

			Money nextAmount = calculateRoundValue(dueAmount);
			m_cashOptions.push(new N4PaymentOption(nextAmount,null));
			
			nextAmount = calculateNextCashValue(nextAmount);
			m_cashOptions.push(new N4PaymentOption(nextAmount,null));
			
			// Mobile mode shows one quick amount fewer.
			if(N4GlobalConfig.USE_MOBILE_MODE==false)
			{	
				nextAmount = calculateNextCashValue(nextAmount);
				m_cashOptions.push(new N4PaymentOption(nextAmount,null));
			}
			// A new custom option is built on every call. It starts from the current given amount
			// and calls onCustomAmountHandler whenever its amount is set.
			m_paymentOptionCashCustom = new N4PaymentOption(() -> onCustomAmountHandler(),m_flowCDO.getGivenAmount(),m_data.paymentCashOptionCustom);
			m_cashOptions.push(m_paymentOptionCashCustom);
		}

		// In m_otherOptions we push the cash guard if available, otherwise
		// the cash option only in the tip flow.
		
		m_otherOptions.clear();

		// Other options are built only when something is due, or in flow type 7.
		if (Money.isNotZero(m_flowCDO.getDueAmount()) || 
		    m_flowCDO.paymentFlowType == 7)
		{
			// Only required if the validActiveRegister is true...
			if (validActiveRegister == true && 
				(m_flowCDO.paymentFlowType != 7 || 
				Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForCashPayments())) &&
				 m_flowCDO.cashAccountRef != null
				)
			{
				// Cash guard takes the place of cash in this list. Plain cash appears here only in
				// flow type 7, where the quick buttons are not built.
				if(m_data.cashGuardServiceClient != null)
				{
					if (m_paymentOptionCashGuard == null)
					{
						m_paymentOptionCashGuard = new N4PaymentOption(
							N4PaymentMethodType.CASH_GUARD,m_data.paymentCashGuardOption,null);
					}
					m_otherOptions.push(m_paymentOptionCashGuard);
				}
				else if (m_flowCDO.paymentFlowType == 7)
				{
					if (m_paymentOptionCash == null)
					{
						m_paymentOptionCash = new N4PaymentOption(
							N4PaymentMethodType.CASH,I18N.translate("n4.applications.enforePOS.register.addTip.options.cash"),null);
					}
					m_otherOptions.push(m_paymentOptionCash);
				}
			}
			
			// Update all Possible Card Payments and unset the m_paymentOptionCardPayment
			// this will become the current payment Option..
			
			m_paymentOptionCardPayment = null;
			m_possibleCardPayments.clear();
			
			IDORef deviceRef = m_cashRegisterService.getPaymentDevice();
			
			if (deviceRef != null && validActiveRegister == true)
			{
				// The device kind is decided from the reference's target class, so no fetch is
				// needed here.
				if (PaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()))
				{

					// Create the card payment option only if the checkout type match ...
					if (m_flowCDO.paymentFlowType != 7) 
					{ 
						String secondaryText = null;

						// Falls back to the generic card text when setup has not fetched the
						// device yet.
						if (m_paymentDevice != null)
						{
							DeviceType type = m_paymentDevice.getDeviceType();
							if (type == DeviceType.DONNER)
							{
								secondaryText = m_data.paymentCardTypeDonner;
							}
							else if (type == DeviceType.PAYPAD)		
							{
								secondaryText = m_data.paymentCardTypePayPad;
							}
							else
							{
								secondaryText = m_paymentDevice.getName();
							}
						}
						else
						{
							secondaryText = m_data.paymentCardTypeOther;
						}
						
						// The method type comes from the global system flag, not from the device
						// type.
						N4PaymentMethodType methodType = N4GlobalConfig.SYSTEM_IS_DONNER ? N4PaymentMethodType.DONNER : N4PaymentMethodType.PAYPAD;
						
						m_paymentOptionCardPayment = new N4PaymentOption(methodType,m_data.paymentCardOption,secondaryText);
					}
				}
				else if (ZVTPaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()))
				{
					// ZVT is offered only where the platform reports ZVT transaction support.
					if (N4ZVTDevicePaymentTransaction.isSupported())
					{
						boolean createZVTpayment = true;
						
						// In flow type 7 a ZVT device with the tip UI disabled gets no option.
						// This relies on m_paymentDeviceService, which setup fills together with
						// m_paymentDevice.
						if (m_paymentDevice != null && m_flowCDO.paymentFlowType == 7)
						{
							Boolean disableTipUI = ((ZVTPaymentTransactionService)m_paymentDeviceService).getDisableTipUI();
							if (Boolean.TRUE.equals(disableTipUI))
							{
								createZVTpayment = false;
							}
						}
						if (createZVTpayment)
						{
							m_paymentOptionCardPayment = new N4PaymentOption(
									N4PaymentMethodType.ZVT,m_data.paymentCardOption,m_data.paymentCardTypeZVT);
						}
					}
				}

				
				// Extra text comes from the bracketed part of the device reference's name. For
				// example, "Terminal [Counter 2]" becomes "Counter 2". When no ']' follows the
				// first '[', the whole name is kept; a missing name gives null.
				if (m_paymentOptionCardPayment != null)
				{
					// Extract the right info for the depicted info.. 
					DisplayInfo info = deviceRef.getBaseDisplayInfo();
					String additionalInfo = null;
					if (info != null)
					{
						// Extract the info in square brackets from the device name
						additionalInfo = info.getName();
						if (additionalInfo != null)
						{
							int startIndex = additionalInfo.indexOf('[');
							if (startIndex >= 0)
							{
								int stopIndex = additionalInfo.indexOf(']');
								if (stopIndex > startIndex)
								{
									additionalInfo = 
										additionalInfo.substring(startIndex+1,stopIndex);
								}
							}
						}
					}
					m_paymentOptionCardPayment.setAdditionalInfo(additionalInfo);
				}
			}
			
			// The device option, when present, is the first entry of the chooser list.
			if (m_paymentOptionCardPayment != null)
			{
				m_possibleCardPayments.push(m_paymentOptionCardPayment);
			}
			
			// Manual cards need the register switch and an active register; in flow type 7 they
			// also need tips to be enabled for cash payments.
			if(Boolean.TRUE.equals(m_cashRegisterService.getAllowManualCardPayments()) && validActiveRegister && 
					(m_flowCDO.paymentFlowType != 7 || 
						Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForCashPayments())))
			{
				// Create the manual credit and debit card options
				N4PaymentOption paymentOption = new N4PaymentOption(
					N4PaymentMethodType.MANUAL_CREDITCARD,m_data.paymentCardOption,m_data.paymentCardTypeManualCredit);
				N4PaymentOption paymentOption2 = new N4PaymentOption(
					N4PaymentMethodType.MANUAL_DEBITCARD,m_data.paymentCardOption,m_data.paymentCardTypeManualDebit);
				
				m_possibleCardPayments.push(paymentOption);
				m_possibleCardPayments.push(paymentOption2);
				
				// Without a device option, the stored manual type decides the shown option, and
				// credit card is the default. The stored text must be a PaymentMethod constant
				// name, or valueOf throws IllegalArgumentException.
				if (m_paymentOptionCardPayment == null)
				{
					LocalStorageAccess localStorage = N4Factory.getInstance().getLocalStorageAccess();
					
					if (PaymentMethod.valueOf(
						localStorage.getStringItem(LAST_MANUAL_CARD_PAYMENT_TYPE,PaymentMethod.CREDIT_CARD.name())) == PaymentMethod.DEBIT_CARD)
					{
						m_paymentOptionCardPayment = paymentOption2;	
					}
					else
					{
						m_paymentOptionCardPayment = paymentOption;
					}
				}
				
				// As we have now a real m_paymentOptionCardPayment option we have to create a copy of the
				// card pyament option BUT not pushing this in the associated possible card payment list..
			}
			
			// The shown option is a copy. The chooser's updatePaymentOption then changes only this
			// copy, and getContextMenu recognises it by identity.
			if (m_paymentOptionCardPayment != null)
			{
				// Create the new card payment option as a copy of possible card payment
				N4PaymentOption paymentOption = 
						new N4PaymentOption(m_paymentOptionCardPayment.type,m_paymentOptionCardPayment.m_name,
							m_paymentOptionCardPayment.m_secondaryInfo);
				paymentOption.updatePaymentOption(m_paymentOptionCardPayment);
				m_paymentOptionCardPayment = paymentOption;
				m_otherOptions.push(m_paymentOptionCardPayment);
			}

		}

		// The account option needs an active register, a flow type other than 4 and 7, and account
		// payments allowed on the register.
		if (validActiveRegister == true &&
			m_flowCDO.paymentFlowType != 4 &&
			m_flowCDO.paymentFlowType != 7
		)
		{
			
			if (Boolean.TRUE.equals(m_cashRegisterService.getAllowAccountPayments()) &&
				(m_flowCDO.paymentFlowType != 7 || 
				Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForAccountPayments())))
			{
				if(m_paymentOptionAccount == null)
				{
					m_paymentOptionAccount = new N4PaymentOption(
							N4PaymentMethodType.ACCOUNT,m_data.paymentAccountOption,null,m_flowCDO);
				}
				m_otherOptions.push(m_paymentOptionAccount);
			}
		}
		// Bank transfer and pay later are mutually exclusive: unpaid settlement invoices or flow
		// types 2, 4 and 7 get bank transfer.
		if (m_flowCDO.hasUnpaidInvoicesInSettlement() ||
			m_flowCDO.paymentFlowType == 2 ||
			m_flowCDO.paymentFlowType == 4 ||
			m_flowCDO.paymentFlowType == 7)
		{
				if (m_paymentOptionBankTransfer == null)
				{
					m_paymentOptionBankTransfer = new N4PaymentOption(
						N4PaymentMethodType.BANK_TRANSFER,
						I18N.translate("n4.applications.enforePOS.register.payment.options.bankaccount"),null);
				}
				m_otherOptions.push(m_paymentOptionBankTransfer);
		}
		else if (!Boolean.FALSE.equals(m_cashRegisterService.getAllowPayLater()) && 
			m_flowCDO.paymentFlowType == 1 && 
			CompareHelper.equalsValueTo(dueAmount,m_flowCDO.getTotalDueAmount()) &&
			m_flowCDO.isCheckoutPossible())
		{
			// Like the other options, pay later is created once and reused on later calls.
			if (m_paymentOptionPayLater == null)
			{
				m_paymentOptionPayLater = new N4PaymentOption(
					N4PaymentMethodType.PAY_LATER,m_data.paymentPayLaterOption,null,m_flowCDO);
			}
			m_otherOptions.push(m_paymentOptionPayLater);
		}

		// Gift cards need an active register, a flow type other than 4, gift card payments
		// allowed, and in flow type 7 also tips for gift cards enabled.
		if (validActiveRegister == true &&
			m_flowCDO.paymentFlowType != 4 &&
			(m_flowCDO.paymentFlowType != 7 || 
			(m_flowCDO.paymentFlowType == 7 && 
			Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForGiftCardPayments()))) &&
			Boolean.TRUE.equals(m_cashRegisterService.getAllowGiftCardPayments())
		)
		{
			if (m_paymentOptionVoucher == null)
			{
				m_paymentOptionVoucher = new N4PaymentOption(
					N4PaymentMethodType.VOUCHER,m_data.paymentVoucherOption,null);
			}
			
			// When a voucher is already on the CDO, its formatted balance becomes the card's
			// secondary line.
			SalesVoucher salesVoucher = m_flowCDO.getSalesVoucher();
			if (salesVoucher != null)
			{
				m_paymentOptionVoucher.setSecondaryInfo(FormatHelper.formatMoney(salesVoucher.getValueBalance()));
			}				
			m_otherOptions.push(m_paymentOptionVoucher);
		}

		// When no receipt is preselected or required and cash is offered, the exact-due cash
		// option is preselected. This happens unless the current pick is one of the other options.
		// An earlier cash pick is also replaced, since the cash options are new objects.
		if (!m_data.preselectPrintReceipt && 
			!m_flowCDO.receiptIsRequired && cashOption != null)
		{
			if (getSelectedPaymentOption() == null ||
				N4CoreHelper.findIndexByInstance(getSelectedPaymentOption(),m_otherOptions) < 0)
			{
				setSelectedPaymentOption(cashOption);
			}
		}
	}
	

	/*----------------------------------------------------------------------------*/
	/**
	 * Check the order lock
	 */
	private Promise<Boolean,?> checkOrderLock()
	{
		// Without an order CDO there is nothing to lock and the check resolves TRUE.
		Promise<Boolean,?> promise = null;

		if (m_flowCDO.orderCDO != null)
		{
			// Flow type 2 is passed on as a flag to the shared lock check.
			boolean isFlowType2 = m_flowCDO.paymentFlowType == 2;

			promise = N4RegisterOrderViewController.checkOrderLock(getAction(),
				m_flowCDO.registerData,m_flowCDO.orderCDO.getImmutablePdo(),null,isFlowType2,null);
		}
		else
			promise = Promise.when(Boolean.TRUE);

		return promise;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Adds the tip and amount section
	 * 
	 * @param add Add the tip and change selection if 'true'. otherwise 'false' to remove the section
	 */
	private void updateTipAndAmountSection(boolean add)
	{
		// Any existing section is removed first, so calling with true rebuilds it and calling with
		// false only removes it.
		if (m_tipRequestChangeSelection != null)
		{
			int index = m_detailContent.getSections().indexOf(m_tipRequestChangeSelection);

			if (index >= 0)
			{
				m_detailContent.removeSection(index);
			}
			m_tipRequestChangeSelection = null;
		}

		if (add == true)
		{
			// Recreate the tip / changeSelection every time... 
			// If the flowCDO.dueAmount changes.
			Money dueAmount = m_flowCDO.getDueAmount();
			Currency currency = null;

			if (dueAmount != null)
			{
				AccountingUnit unit = dueAmount.getUnit();

				if (unit instanceof Currency)
				{
					currency = (Currency)unit;
				}
			}

			if (currency == null)
			{
				currency = m_data.defaultCurrency;
			}

			List<InputField> fields = new ArrayList<>();
			InputField field = null;
			
			boolean tipEnabled = false;
			
			// Switching on an enum throws NullPointerException for null, so a payment method must
			// be selected before this is called with add true. Types not listed here, such as
			// PAYPAD, DONNER, ZVT, PAY_LATER and BANK_TRANSFER, always get the
			// tip field.
			switch (m_flowCDO.getSelectedPaymentMethod())
			{
				case CASH:
				case CASH_GUARD:
				{
					// Null settings count as disabled for these methods.
					tipEnabled = Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForCashPayments());
					break;
				}
				case MANUAL_CREDITCARD:
				case MANUAL_DEBITCARD:
				{
					tipEnabled = Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForManualCardPayments());
					break;
				}
				case ACCOUNT:
				{
					tipEnabled = Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForAccountPayments());
					break;
				}
				case VOUCHER:
				{
					tipEnabled = Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForGiftCardPayments());
					break;
				}
				default:
					tipEnabled = true;
					break;
			}
			
			if (tipEnabled)
			{
				MoneyInputField tipField = new MoneyInputField();
				tipField.label = I18N.translate("n4.applications.enforePOS.register.payment.tip.label");
				tipField.prompt = I18N.translate("n4.applications.enforePOS.register.payment.tip.prompt");
				tipField.binding = Bindings.bidiBind(m_flowCDO,"tip");
				tipField.defaultCurrency = currency;
				tipField.numericInputMode = NumericInputMode.ACCOUNTING;
				
				fields.add(tipField);
			}
			
			boolean isValid = true;
			
			switch (m_flowCDO.getSelectedPaymentMethod())
			{
				case CASH:
				{
					// Cash gets a charge field and a requested-change field, both bound to the
					// CDO.
					field = new MoneyInputField();
					field.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedTotal.label");
					((MoneyInputField) field).binding = Bindings.bidiBind(m_flowCDO,"chargeAmount");

					MoneyInputField moneyField = (MoneyInputField)field;

					moneyField.defaultCurrency = currency;
					moneyField.numericInputMode = NumericInputMode.ACCOUNTING;

					fields.add(field);

					field = new MoneyInputField();
					field.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedChange.label");
					((MoneyInputField) field).binding = Bindings.bidiBind(m_flowCDO,"requestedChange");

					moneyField = (MoneyInputField)field;

					moneyField.defaultCurrency = currency;
					moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
					
					// With tips allowed, the change field gets an action that sets the requested
					// change to zero.
					if (tipEnabled)
					{
						ActionItem clearChangeAction = new ActionItem();
						
						clearChangeAction.icon = "tip";
						clearChangeAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
						{
	
							/*----------------------------------------------------------------------------*/
							/**
							 * @see com.n4.framework.ui_api.ui.events.EventDelegateHandler#onEvent
							 */
							@Override
							public void onEvent(ActionItem obj)
							{
								m_flowCDO.setRequestedChange(m_data.zeroMoney);
							}
						});
						
						moneyField.setCustomAction(clearChangeAction);
					}
					fields.add(field);
					
					// Without tips, no tip field was added, so index 0 is the charge field; both
					// amounts are then read-only.
					if(tipEnabled == false)
					{
						// Disable the filed .. we don´t allow the entry..
						// deactivate the editing of the following fields...
						fields.get(0).accessLimitation = AccessLimitation.LOCKED;
						field.accessLimitation = AccessLimitation.LOCKED;
					}
					
					break;
				}
				// A voucher gets only a charge field with a prompt.
				case VOUCHER:
				{
					field = new MoneyInputField();
					field.label = I18N.translate("n4.applications.enforePOS.register.payment.charge.label");
					field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.enter.amount");
					((MoneyInputField) field).binding = Bindings.bidiBind(m_flowCDO,"chargeAmount");

					MoneyInputField moneyField = (MoneyInputField)field;

					moneyField.defaultCurrency = currency;
					moneyField.numericInputMode = NumericInputMode.ACCOUNTING;

					fields.add(field);
					break;
				}
				case MANUAL_CREDITCARD:
				case MANUAL_DEBITCARD:
				case PAYPAD:
				case DONNER:
				case ZVT:
				case ACCOUNT:
				case CASH_GUARD:
				{
					field = new MoneyInputField();
					field.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedTotal.label");
					((MoneyInputField) field).binding = Bindings.bidiBind(m_flowCDO,"chargeAmount");

					MoneyInputField moneyField = (MoneyInputField)field;

					moneyField.defaultCurrency = currency;
					moneyField.numericInputMode = NumericInputMode.ACCOUNTING;

					fields.add(field);
					break;
				}
				// Pay later, bank transfer and any other type get no section, so isValid stays
				// false.
				default:
				{
					isValid = false;
					break;
				}
			}

			if (isValid == true)
			{
				InputSection section = new InputSection();
				int count = fields.size();

				// Several fields share one row with one column per field. For example, cash with
				// tips gives tip, charge and change in three columns.
				if (count > 1)
				{
					CompoundInputField compoundField = new CompoundInputField();
					compoundField.fields = fields.toArray(new InputField[count]);

					CompoundInputFieldSet compoundFieldSet = new CompoundInputFieldSet(
						Collections.singletonList(compoundField));
					compoundFieldSet.numberOfColumns = count;

					section.addFieldSet(compoundFieldSet);
				}
				else if (count == 1)
				{
					InputFieldSet fieldSet = new InputFieldSet();
					fieldSet.addField(fields.get(0));

					section.addFieldSet(fieldSet);
				}

				m_tipRequestChangeSelection = section;
				m_detailContent.addSection(m_tipRequestChangeSelection);
			}
		}
		// The UI is refreshed after both removal and addition.
		getOrderPaymewntGuidedFlowController().refreshUI(true,true,true,false);
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#onFlowDataChanged(com.n4.framework.event.ChangeEvent)
	 */
	@Override
	public void onFlowDataChanged(ChangeEvent event)
	{
		// Without the input section the base handler is not called either, since only
		// handleFlowDataChanged forwards to it.
		if (m_tipRequestChangeSelection != null)
		{
			handleFlowDataChanged(event);
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle 'other' selection.
	 */
	private void handleOtherSelection()
	{
		// Each new pick first drops the previous input section.
		updateTipAndAmountSection(false);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle the card payment selection
	 */
	private void handleCardPaymentDeviceSelection(N4PaymentMethodType type)
	{
		// Resets non-cash payment values before the asynchronous device check starts.
		m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
		
		asyncUI.execute(() ->
		{
			return implHandleCardPaymentDeviceSelection(type);
		},null);
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * Check if the payment header is required
	 * 
	 * @return 'true' if the tip and amount section is shown
	 */
	public boolean isPaymentHeaderRequired()
	{
		return m_tipRequestChangeSelection != null;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle the card payment selection
	 */
	private Promise<Void,?> implHandleCardPaymentDeviceSelection(N4PaymentMethodType type)
	{
		// A null setting counts as allowed; only an explicit FALSE turns off cashier tip entry.
		boolean enableCashierCanInputTipForCardPayments = !Boolean.FALSE.equals(
				m_cashRegisterService.getEnableCashierCanInputTipForCardPayments());

		// Assumes a payment device is configured, which holds whenever a device card option was
		// built in updateOptions.
		IDORef deviceRef = m_data.cashRegisterService.getPaymentDevice();
		
		return deviceRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this,(service) ->
		{
			if (PaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()))
			{
				PaymentTransactionService deviceService = (PaymentTransactionService)service;
	
				// Without cashier tip entry, in flow type 7, or when the device disables its tip
				// UI, the card flow starts at once. Otherwise the tip/charge section is shown and
				// the cashier continues with Next.
				if (enableCashierCanInputTipForCardPayments == false || 
					m_flowCDO.paymentFlowType == 7 || 
					Boolean.TRUE.equals(deviceService.getDisableTipUI()))
				{
					return implStartCardPaymentFlow(type);
				}
				else
				{
					updateTipAndAmountSection(true);
				}
			}
			else if (ZVTPaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()))
			{
				// The method is forced to ZVT before choosing between advancing and showing the
				// section.
				m_flowCDO.setSelectedPaymentMethod(N4PaymentMethodType.ZVT);
				ZVTPaymentTransactionService deviceService = (ZVTPaymentTransactionService)service;
	
				if (enableCashierCanInputTipForCardPayments == false || 
					m_flowCDO.paymentFlowType == 7 || 
					Boolean.TRUE.equals(deviceService.getDisableTipUI()))
				{
					getGuidedFlowController().nextStep();
				}
				else
				{
					updateTipAndAmountSection(true);
				}
			}

			return null;
		
		}),Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Implementation start the card paymnet flow
	 */
	private Promise<Void,?> implStartCardPaymentFlow(N4PaymentMethodType type)
	{
		// Only the DONNER type checks the device; every other type advances directly at the end.
		if (type == N4PaymentMethodType.DONNER)
		{
			IDORef deviceRef = m_data.cashRegisterService.getPaymentDevice();
			if (deviceRef != null && PaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()))
			{
				return deviceRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this,(service) ->
				{
					PaymentTransactionService deviceService = (PaymentTransactionService)service;
					Device2 deviceRaw = (Device2)deviceService.getParentPDO();

					boolean isMyDevonner = false;
					// The payment device counts as this register's own when it is a DONNER and its
					// serial number matches the flow device's. It also counts as own when either
					// identifier is missing.
					if (deviceRaw.getDeviceType() == DeviceType.DONNER)
					{
						Device2Identifier paymentDeviceIdentifier = m_flowCDO.device.getDeviceIdentifier();
						Device2Identifier deviceRawIdentifier = deviceRaw.getDeviceIdentifier();

						if (paymentDeviceIdentifier != null && 
								deviceRawIdentifier != null &&		
								StringHelper.equals(paymentDeviceIdentifier.getSerialNumber(),
										deviceRawIdentifier.getSerialNumber()) == false)
						{
							isMyDevonner = false;
						}
						else
						{
							isMyDevonner = true;	
						}
					}
					
					// The result is stored on the CDO and tested in one expression.
					if (m_flowCDO.isMyDonner = isMyDevonner)
					{
						N4SystemIntegration integration = N4Factory.getInstance().getSystemIntegration();

						if (integration != null)
						{
							// Turns off the keep-screen-on setting before the DONNER handling
							// continues.
							integration.enableKeepScreenOn(false);
						}

						if (Boolean.TRUE.equals(deviceService.getDisableTipUI()) == false)
						{
							// The returned promise settles once the cashier answers the tip sheet,
							// whichever answer is given.
							PromiseHolder<Void,?> holder = new PromiseHolder<>();

							N4DonnerTipController donnerTipController = new N4DonnerTipController(
									m_flowCDO.getDueAmount(),
									m_flowCDO.getTip());

							// The confirm handler returns actionHolder's promise. On yes it is
							// handed to the CDO unresolved; only the no branch resolves it here.
							donnerTipController.setConfirmHandler((yes) ->
							{
								PromiseHolder<Void,Object> actionHolder = new PromiseHolder<>();

								if (Boolean.TRUE.equals(yes))
								{
									m_flowCDO.donnerTipController = donnerTipController;
									m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);

									Tip tip = donnerTipController.getTip();
									// A zero or missing tip leaves the CDO tip unchanged.
									if (tip != null && Money.isNotZero(tip.getAmount()))
									{
										m_flowCDO.setTip(tip.getAmount());
									}
									m_flowCDO.donnerTipControllerConfirm = actionHolder;
									
									getGuidedFlowController().nextStep();
								}
								else
								{
									donnerTipController.close();

									// On decline, the sheet closes and the screen may lock,
									// depending on the register check shared with the PayPad step.
									if (N4RegisterOrderPaymentFlowPayPadStep.checklockScreen(m_cashRegisterService))
									{
										N4ApplicationTask.impl_lock_screen(this);
									}
									
									actionHolder.resolve(null);
								}

								holder.resolve(null);

								return actionHolder.promise;
							});

							getAction().getNavigation().presentAsSheet(donnerTipController,true);

							return holder.promise;
						}
					}

					// Reached for a foreign device, or when the device's tip UI is disabled.
					getGuidedFlowController().nextStep();
			
					return null;

				}),Promise.emptyFailureHandler());
			}
		}

		getGuidedFlowController().nextStep();

		return Promise.when(null);
	}


	/*----------------------------------------------------------------------------*/
	/**
	 * Check if we need to abort a payment
	 * 
	 * @return 'true' if the payment can continue otherwise 'false'
	 */
	private Promise<Boolean,?> checkAbortPayment(N4PaymentOption option)
	{
		// Picking cash clears payCashDone. Only a non-cash pick made after a cash payment has
		// started therefore goes through the abort handling.
		if (option.type == N4PaymentMethodType.CASH)
		{
			m_flowCDO.payCashDone = false;
		}
		
		// The abort handler's Boolean decides whether the new pick may continue.
		if (m_flowCDO.payCashDone == true)
		{
			// it's the 'abort cash payment' action...
			return handleAbortCashPayment();
		}

		return Promise.when(Boolean.TRUE);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle section optoin selection
	 * 
	 * @param selection The target selection
	 * @param option    The target option
	 */
	private void handleSelection(
		SectionSingleSelection<N4PaymentOption,N4PaymentOption> selection,
		N4PaymentOption option)
	{
		if (option == null)
		{
			return;
		}

		// Stage one runs under the async UI: abort check, removal of the input section, then the
		// order lock check.
		asyncUI.execute(() ->
		{
			return checkAbortPayment(option).then((confirm) ->
			{
				if(Boolean.TRUE.equals(confirm))
				{
					if(option.type == N4PaymentMethodType.CASH)
					{
						m_lastCashPaymentOption = option;
					}
					
					handleOtherSelection();
					return checkOrderLock();
				}
				else
				{
					// A refused abort puts the selection back on the last cash option.
					if(m_lastCashPaymentOption != null && m_cashSectionSelection != null)
					{
						setSelectedPaymentOption(m_lastCashPaymentOption);
					}
				}
				return Promise.when(Boolean.FALSE);
				
			},Promise.emptyFailureHandler());
			
		},null).then(new N4UIControllerPromiseSuccessHandler<>(this,(confirmed) ->
		{
			// Stage two records the method on the CDO and dispatches by type.
			if(Boolean.TRUE.equals(confirmed))
			{
				m_flowCDO.setSelectedPaymentMethod(option.type);

				switch (option.type)
				{
					case CASH:
					{
						handleCashPayment(option);
						break;
					}
					case CASH_GUARD:
					{
						// Cash guard needs no further input and advances at once.
						m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
						
						getOrderPaymewntGuidedFlowController().invalidateActions();

						getGuidedFlowController().nextStep();
						break;
					}
					case ACCOUNT:
					{
						getOrderPaymewntGuidedFlowController().invalidateActions();
						handleAccountPayment();
						break;
					}
					case VOUCHER:
					{
						getOrderPaymewntGuidedFlowController().invalidateActions();
						
						handleSalesVoucher(true);
						
						break;
					}
					case PAYPAD:
					case DONNER:
					case ZVT:
					{
						getOrderPaymewntGuidedFlowController().invalidateActions();
						handleCardPaymentDeviceSelection(option.type);
						break;
					}
					case MANUAL_DEBITCARD:
					case MANUAL_CREDITCARD:
					{
						getOrderPaymewntGuidedFlowController().invalidateActions();
						handleManualCardPayment();
						break;
					}
					case PAY_LATER:
					{
						getOrderPaymewntGuidedFlowController().invalidateActions();
						handlePayLater();
						break;
					}
					case BANK_TRANSFER:
					{		
						getOrderPaymewntGuidedFlowController().invalidateActions();
						
						// No sheet for our Bank-Account data...
						getGuidedFlowController().nextStep();
						break;
	
					}
					default:
						break;
				}
			}
			// The chain always ends in a failure that carries NoDisplayAsyncFailureInfo, whatever
			// branch ran.
			return Promise.failure(new NoDisplayAsyncFailureInfo());
			
		}),Promise.emptyFailureHandler());

	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities)
	 */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		
		// Options are rebuilt before the sections bind to them.
		updateOptions();
		
		EventDelegateHandler2<
			SectionSingleSelection<N4PaymentOption,N4PaymentOption>,
			N4PaymentOption,
			UIEventCause> selectionChangedHandler = 
			new EventDelegateHandler2<
				SectionSingleSelection<N4PaymentOption,N4PaymentOption>,
				N4PaymentOption,
				UIEventCause>()
		{
			@Override
			public void onEvent(
				SectionSingleSelection<N4PaymentOption, N4PaymentOption> obj,
				N4PaymentOption arg0, UIEventCause cause)
			{
				// Only user picks are handled, so programmatic setSelectedValue calls do not start
				// a payment.
				if (cause == UIEventCause.USER_INTERACTION && arg0 != null)
				{
					handleSelection(obj, arg0);
				}
			}
		};

		EventDelegateHandler1<
			SectionSingleSelection<N4PaymentOption,N4PaymentOption>,
			N4PaymentOption> selectionConfirmedHandler =
			new EventDelegateHandler1<
				SectionSingleSelection<N4PaymentOption,N4PaymentOption>,
				N4PaymentOption>()
		{
			@Override
			public void onEvent(
				SectionSingleSelection<N4PaymentOption, N4PaymentOption> obj,
				N4PaymentOption arg0)
			{
				// A confirmed selection is handled whatever its cause, which lets the cashier
				// repeat a pick.
				handleSelection(obj,arg0);
			}
		};

		SelectionSection selection = new SelectionSection();

		if (m_cashOptions.size() > 0)
		{
			SectionSingleSelection<N4PaymentOption,N4PaymentOption> cash = new SectionSingleSelection<N4PaymentOption,N4PaymentOption>();
			m_cashSectionSelection = cash;
			cash.title = m_data.paymentCashTitle;

			SelectionDisplayModeButtons buttons = new SelectionDisplayModeButtons();
			buttons.itemSize = ItemSize3.S;
			buttons.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
			cash.displayMode = buttons;
			
			cash.onSelectionChanged.add(selectionChangedHandler);
			cash.onSelectionConfirmed.add(selectionConfirmedHandler);

			cash.delegate = new SectionSelectionDelegate<N4PaymentOption,N4PaymentOption>()
			{
			
				/*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getButtonLabelForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public String getButtonLabelForOption(SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
	                return option.getName();
	            }
	
			    /*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getIconForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public String getIconForOption(
	            		SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
					return null;
	            }

			    /*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public Promise<N4PaymentOption, ?> convertToValue(
	            		SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
	                return Promise.when(option);
	            }
			};

			// We only have a customization delegate for the cash options....
			cash.optionCustomizationDelegate = new OptionCustomizationDelegate<
				SectionSelection<N4PaymentOption,N4PaymentOption>,N4PaymentOption>()
			{
				/*----------------------------------------------------------------------------*/
				/**
				 * @see com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate#getCustomizationStateForOption
				 */
				@Override
				public OptionCustomizationState getCustomizationStateForOption(
					SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
				{
					// Only the custom entry is editable. It reads CUSTOMIZABLE until an amount is
					// set, then CUSTOMIZED; quick amounts are not customizable.
					OptionCustomizationState state = OptionCustomizationState.NOT_CUSTOMIZABLE;
					if (option.custom != null)
					{
						Money target = option.getAmount();
						if (target == null)
						{
							state = OptionCustomizationState.CUSTOMIZABLE;
						}
						else
						{
							state = OptionCustomizationState.CUSTOMIZED;
						}
					}
					return state;
				}
			
				/*----------------------------------------------------------------------------*/
				/**
				 * @see com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate#getCustomizationEditorForOption
				 */
				@Override
				public ValueEditor<N4PaymentOption,N4PaymentOption> getCustomizationEditorForOption(
					SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
				{
					// Editing the custom entry opens the amount popup for that same option object.
					return N4RegisterOrderPaymentFlowPaymentOptionsStep.this.getAmountEditor(option);
				}
			};
			
			cash.options = m_cashOptions;
			cash.binding = Bindings.bidiBind(this,"selectedPaymentOption");

			selection.addSelection(cash);
		}

		if (m_otherOptions.size() > 0)
		{
			SectionSingleSelection<N4PaymentOption,N4PaymentOption> other = new SectionSingleSelection<N4PaymentOption,N4PaymentOption>();
			m_otherSectionSelection = other;
			
			// With a cash guard client or in flow type 7, the section has no title.
			if(m_data.cashGuardServiceClient == null && m_flowCDO.paymentFlowType != 7)
			{
				// Set the title only if we have no local
				// cashGuard and are not in the tip flow.
				other.title = m_data.paymentOtherTitle;
			}
			
			SelectionDisplayModeCards card = new SelectionDisplayModeCards();

			// Both modes use the same item size; only the aspect ratio differs.
			if(N4GlobalConfig.USE_MOBILE_MODE==true)
			{
				card.itemSize = ItemSize5.S;
				card.aspectRatio =  AspectRatio.RATIO_3_1;
			}
			else
			{
				card.itemSize = ItemSize5.S;
				card.aspectRatio =  AspectRatio.RATIO_16_9;
			}
			other.displayMode = card;
			
			other.onSelectionChanged.add(selectionChangedHandler);
			other.onSelectionConfirmed.add(selectionConfirmedHandler);

			other.delegate = new SectionSelectionDelegate<N4PaymentOption,N4PaymentOption>()
			{			
				/*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getButtonLabelForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public String getButtonLabelForOption(SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
	                return option.getName();
	            }
	            
			    /*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getIconForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public String getIconForOption(
	            		SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
					return null;
	            }


			    /*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getTemplateConfigForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public TemplateConfig<N4PaymentOption> getTemplateConfigForOption(
	            			SectionSelection<N4PaymentOption,N4PaymentOption> selection, 
	            			N4PaymentOption option)
	            {
	                return option.getTemplateConfig();
	            }

	            @Override
	            public ActionItem[] getContextMenu(
		            	SectionSelection<N4PaymentOption,N4PaymentOption> selection1, N4PaymentOption option
	            	)
	            {
					// Account and pay-later cards offer a customer action only when the CDO has a
					// customer.
					if (option.type == N4PaymentMethodType.ACCOUNT)
					{
						if (m_flowCDO.getCustomer() != null)
						{
							ActionItem item;

							item = new ActionItem();
							item.icon = "customer";
							item.title = I18N.translate("n4.applications.enforePOS.register.payment.action.customer");
							item.onTriggered.add((me) ->
							{
								showCustomerAccount();
							});

							return new ActionItem[] { item };
						}
					}
					else if (option.type == N4PaymentMethodType.PAY_LATER)
					{
						if (m_flowCDO.getCustomer() != null)
						{
							ActionItem item;

							item = new ActionItem();
							item.icon = "customer";
							item.title = I18N.translate("n4.applications.enforePOS.register.payment.action.customer");
							item.onTriggered.add((me) ->
							{
								showCustomerAccount();
							});

							return new ActionItem[] { item };
						}
					}
					else if (option == m_paymentOptionCardPayment &&
						m_possibleCardPayments.size() > 1)
					{
						ActionItem item;

						item = new ActionItem();
						item.icon = "creditcard";
						item.title = I18N.translate("n4.applications.enforePOS.register.payment.action.cardpayment.selection");
						item.onTriggered.add((me) ->
						{
							getAction().getNavigation().presentValueEditor(
								new N4CardPaymentOptionsController(m_possibleCardPayments,m_paymentOptionCardPayment)
							).then((result) ->
							{
								if (result.wasCanceled == false)
								{
									N4PaymentOption newPaymentOption = result.value;
									LocalStorageAccess localStorage = N4Factory.getInstance().getLocalStorageAccess();
									// Only manual picks are remembered; choosing the device option
									// leaves the stored type unchanged.
									if(newPaymentOption.type == N4PaymentMethodType.MANUAL_DEBITCARD)
									{
										localStorage.setStringItem(LAST_MANUAL_CARD_PAYMENT_TYPE, PaymentMethod.DEBIT_CARD.name());
									}
									else if(newPaymentOption.type == N4PaymentMethodType.MANUAL_CREDITCARD)
									{
										localStorage.setStringItem(LAST_MANUAL_CARD_PAYMENT_TYPE,
											PaymentMethod.CREDIT_CARD.name());
									}
									
		
									// The shown copy takes the picked values in place, so the
									// section's option list keeps the same object.
									m_paymentOptionCardPayment.updatePaymentOption(newPaymentOption);
									m_otherSectionSelection.setSelectedValue(m_paymentOptionCardPayment);

									// The programmatic select does not pass the user-interaction
									// filter in getContent, so the pick is dispatched here
									// directly.
									if (m_paymentOptionCardPayment == 
										m_otherSectionSelection.getSelectedValue())
									{
										handleSelection(m_otherSectionSelection,m_paymentOptionCardPayment);
									}
								}
								return null;

							},Promise.emptyFailureHandler());
						});

						return new ActionItem[] { item };
					}
					return null;
	            };
	          
			    /*----------------------------------------------------------------------------*/
	            /**
	             * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection, com.n4.framework.model.N4Object)
	             */
	            @Override
	            public Promise<N4PaymentOption, ?> convertToValue(
	            		SectionSelection<N4PaymentOption,N4PaymentOption> selection, N4PaymentOption option)
	            {
	                return Promise.when(option);
	            }
			};
			other.options = m_otherOptions;
			other.binding = Bindings.bidiBind(this,"selectedPaymentOption");

			selection.addSelection(other);
		}
		else
		{
			// Cleared so handlers that deselect through this field skip a section that no longer
			// exists.
			m_otherSectionSelection = null;
		}

		DetailContent content = new DetailContent();
		// Kept for updateTipAndAmountSection, which adds and removes sections on this content.
		m_detailContent = content;
		content.addSection(selection);
		return content;
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Calculates the round value for the given amount
	 * 
	 * @param amount The target amount
	 */
	private Money calculateRoundValue(Money amount)
	{
		// Example: 12.30 gives an integer part of 12; 12 is less than 12.30, so the result is 13.
		// An amount already whole, such as 23, goes to calculateNextCashValue and gives 50.
		FixedPoint6 amountValue = amount.getAmount();
		FixedPoint6 newAmount = FixedPoint6.fromInt(amountValue.toInt());
		
		if (newAmount.lessThan(amountValue) == true)
		{
			newAmount = newAmount.add(FixedPoint6.fromInt(1));
			return new Money(newAmount,amount.getUnit());
		}
		else
		{
			return calculateNextCashValue(amount);
		}
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * Calculates the next money value for the given amount
	 * 
	 * @param amount The target amount
	 */
	private Money calculateNextCashValue(Money amount)
	{
		// A unit-less amount gets the register's default currency.
		AccountingUnit unit = amount.getUnit();
		
		if (unit == null)
		{
			unit = m_data.defaultCurrency;
		}
		
		int amountIntValue = amount.getAmount().toInt();
		
		// Example: 13 gives 20, the first step above 13. A value equal to a step moves past it, so
		// 20 gives 50.
		for (int i = 0; i < amountSteps.length; i++)
		{
			int value = amountSteps[i];
			
			if (amountIntValue < value)
			{
				FixedPoint6 newAmount = FixedPoint6.fromInt(value);
				return new Money(newAmount,unit);
			}
		}
		
		// For integer amounts of 500 or more, the value is rounded up to the next multiple of 50
		// above it. For example, 730 gives (14 + 1) * 50 = 750, and 750 gives 800.
		int step = amountSteps[amountSteps.length / 2];
		amountIntValue = ((amountIntValue / step) + 1) * step;
		FixedPoint6 newAmount = FixedPoint6.fromInt(amountIntValue);

		return new Money(newAmount,unit);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#onCustomAction(com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction)
	 */
	@Override
	public void onCustomAction(GuidedFlowNavigationAction action)
	{
		// Inside this onCustomAction we call automatically or for next action the onNextAction 
		// and the current context determines the next action
		onNextAction();
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle the next action
	 */
	public void onNextAction()
	{
		// We are in this case in a guided Flow and we distinguish here, if we have to leave 
		// the step
		// or if we have to update the data on the CDO.
		// If it is only to wait of something else... for example Donner Tipp.. We only
		// update the data and not leave the current step...
		if (nextEnabled() == true)
		{
			// In flow type 7 the pick is not re-dispatched; the flow just advances.
			N4PaymentOption option = null;

			if (m_flowCDO.paymentFlowType != 7)
			{
				option = getSelectedPaymentOption();
				
				if (option != null)
				{
					// DONNER restarts the card flow, and account and voucher repeat their checks
					// without re-adding the section. These branches return because the handlers
					// advance the flow themselves.
					if(m_selectedPaymentOption.type == N4PaymentMethodType.DONNER)
					{
						implStartCardPaymentFlow(m_selectedPaymentOption.type);
						return;
					}
					else if(m_selectedPaymentOption.type == N4PaymentMethodType.ACCOUNT)
					{
						handleAccountPayment();
						return;
					}
					else if(m_selectedPaymentOption.type == N4PaymentMethodType.VOUCHER)
					{
						handleSalesVoucher(false);
						return;
					}
					else if (option.type == N4PaymentMethodType.CASH && m_flowCDO.payCashDone == false)
					{
						m_flowCDO.setSelectedPaymentMethod(option.type);
						m_ignoreUpdateSelection = true;
						m_flowCDO.payCashDone = true;
						m_flowCDO.hasCashTipStep = false;
						
						m_flowCDO.initCashPaymentValues(option.getAmount(),m_data.zeroMoney);

						m_ignoreUpdateSelection = false;
						
						openCashRegister();
					}
				}
			}
			
			getGuidedFlowController().nextStep();
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#onUpdateCustomerDisplay()
	 */
	@Override
	public void onUpdateCustomerDisplay()
	{
		// Shows the intro payment screen on the customer display when the flow supports it and a
		// handler exists.
		if (hasFlowCustomerDisplaySupport() == true && m_data.customerDisplayHandler != null)
		{
			m_data.customerDisplayHandler.showPayment(
				CustomerDisplayPaymentMode.INTRO,m_flowCDO);
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#onHeaderClick()
	 */
	@Override
	public void onHeaderClick()
	{
		// After cash has been paid with cash tips enabled, a header click sets the requested
		// change to zero. Otherwise it opens the partial payment popup.
		if(Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForCashPayments()) && m_flowCDO.payCashDone == true)
		{
			// The Tip is only allowed for Cash!
			m_flowCDO.setRequestedChange(m_data.zeroMoney);
		}
		else
		{
			N4RegisterPartialPaymentController controller = new N4RegisterPartialPaymentController(
				m_data,
				m_flowCDO,
				(amount) ->
				{
					// The partial amount becomes the new due amount, and the options are rebuilt;
					// getContent is not called again here.
					m_flowCDO.setPartialAmount(amount);
					m_flowCDO.setDueAmount(m_flowCDO.getPartialAmount());

					updateOptions();
				}
			);
	
			getAction().getNavigation().presentAsContextPopup(
					controller,getAction().getNavigation().getTopLayer(),LayerSize.S,false);
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#canHeaderClick()
	 */
	@Override
	public boolean canHeaderClick()
	{
		// After cash payment the header is clickable only with cash tips enabled; before that, in
		// any flow type other than 4 and 7.
		if (m_flowCDO.payCashDone == true)
		{
			// The Tip is only allowed for Cash Payments...
			return Boolean.TRUE.equals(m_cashRegisterService.getEnableTipForCashPayments());
		}
		else
		{
			return 
				m_flowCDO.paymentFlowType != 4 &&
				m_flowCDO.paymentFlowType != 7;
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Update the sales voucher
	 * 
	 * @param value The sales voucher
	 * @return The confirming promise
	 */
	private Promise<Void,?> updateSalesVoucher(SalesVoucher value)
	{
		// Only gift cards without a tax are accepted.
		if (value.getType() != SalesVoucherType.GIFT_CARD || value.getTax() != null)
		{
			AsyncFailureInfo failureInfo = new AsyncFailureInfo();
			failureInfo.message = I18N.translate("n4.applications.enforePOS.register.payment.linkResolve.voucher.error.notGiftCard");
			return Promise.failure(failureInfo);
		}

		// check if this voucher was already added to the checkout payment	
		if (m_flowCDO.getSalesVouchers().getByID(value.getID()) != null)
		{
			AsyncFailureInfo failureInfo = new AsyncFailureInfo();
			failureInfo.message = I18N.translate("n4.applications.enforePOS.register.payment.linkResolve.voucher.error.usedAtOrder");
			return Promise.failure(failureInfo);
		}

		// A zero balance counts as fully redeemed.
		if (Money.isNotZero(value.getValueBalance()) == false)
		{
			AsyncFailureInfo failureInfo = new AsyncFailureInfo();
			failureInfo.message = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.fullyRedeemed");
			return Promise.failure(failureInfo);
		}

		return N4RegisterHelper.checkOnExpierdSalesVouchers(value,getAction()).then((done) ->
		{
			// After the expiry check, canceled and deactivated vouchers fail with their own
			// message; other statuses are accepted.
			SalesVoucherStatusType type = StatusHelper.toStatusType(value.getStatus());
			String errorMessageKey = null;

			if (type != null)
			{
				switch (type)
				{
					case CANCELED:
					{
						errorMessageKey = "n4.applications.enforePOS.register.controller.voucher.error.canceled";
						break;
					}
					case DEACTIVATED:
					{
						errorMessageKey = "n4.applications.enforePOS.register.controller.voucher.error.deactivated";
						break;
					}
					default:
					{
						break;
					}
				}
			}

			if (errorMessageKey == null)
			{
				// The voucher is stored on both the CDO and the voucher option, so the card shows
				// its number and balance, and then goes through doSalesVoucher with add set to
				// true.
				m_flowCDO.setSelectedPaymentMethod(N4PaymentMethodType.VOUCHER);
				m_flowCDO.setSalesVoucher(value);
				m_paymentOptionVoucher.setSalesVoucher(value);

				return doSalesVoucher(true);
			}

			return Promise.failure(new AsyncFailureInfo(I18N.translate(errorMessageKey)));

		},Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Resolve the link resolve result
	 * 
	 * @param result The link resolve result
	 */
	private Promise<Void,?> resolveLinkResult(ResolveLinkResult result)
	{
		LinkIntent intent = result.getIntent();

		// Only voucher intents are handled; other results resolve without effect.
		if (intent == LinkIntent.SALES_VOUCHER ||
			intent == LinkIntent.EXTERNAL_VOUCHER)
		{
			return updateSalesVoucher((SalesVoucher)result.getPrimaryObject());
		}

		return Promise.when(null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Check the code for a matching link
	 * 
	 * @param code The target code
	 */
	@SuppressWarnings("unchecked")
	private Promise<Boolean,?> resolveLink(String code,List<LinkIntent> intents)
	{
		Promise<? extends CommandResult,?> promise;

		if (intents == null)
		{
			// Without intents, any link type may match.
			promise = LinkResolver.resolveIdentifier(code);
		}
		else
		{
			DataList<LinkIntent> linkIntents = new DataList<>(); 
			linkIntents.pushAll(intents);

			promise = LinkResolver.resolveIdentifier(code,linkIntents);
		}

		// Only the first result is resolved, after which the promise yields TRUE. An empty result
		// list yields FALSE.
		return promise.then(new N4UIControllerPromiseSuccessHandler<>(this,(list) ->
		{
			DataList<ResolveLinkResult> criteriaResult = (DataList<ResolveLinkResult>)list.primaryResult;
			boolean done = false;

			if (criteriaResult.size() > 0)
			{
				for (ResolveLinkResult result : criteriaResult)
				{
					if (done == false)
					{
						return resolveLinkResult(result).then((x) ->
						{
							return Boolean.TRUE;

						},Promise.emptyFailureHandler());
					}

					break;
				}
			}

			return Promise.when(done);

		}),Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Resolve the sales voucher by identifier
	 * 
	 * @param identifier The target identifier
	 * @return The confirming promise
	 */
	private Promise<Void,?> resolveSalesVoucher(String identifier)
	{
		List<LinkIntent> intents = Arrays.asList(
			LinkIntent.SALES_VOUCHER,LinkIntent.EXTERNAL_VOUCHER);

		// A code that matches no voucher becomes a visible not-found failure.
		return resolveLink(identifier,intents).then((found) ->
		{
			if (Boolean.TRUE.equals(found))
				return null;

			AsyncFailureInfo failureInfo = new AsyncFailureInfo();
			failureInfo.message = I18N.translate("n4.applications.enforePOS.register.payment.linkResolve.voucher.error.notFound");

			return Promise.failure(failureInfo);

		},Promise.emptyFailureHandler());
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Resolve the sales voucher by identifier with async UI
	 * 
	 * @param identifier The target identifier
	 * @return The confirming promise
	 */
	private Promise<Void,?> resolveSalesVoucherWithAsyncUI(String identifier)
	{
		return asyncUI.execute(() ->
		{
			return resolveSalesVoucher(identifier);
		},null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler#barcodeDetected(com.n4.framework.model.common.BarcodeType, java.lang.String)
	 */
	@Override
	public void barcodeDetected(BarcodeType type, String code)
	{
		// Only resolve vouchers if the voucher payment option is available
		if (m_paymentOptionVoucher != null)
		{
			// Scans are ignored until updateOptions has created the voucher option at least once.
			resolveSalesVoucherWithAsyncUI(code);
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Handle barcode scanning
	 */
	private void handleBarcodeScanning(boolean isActive,BarcodeScanningService service)
	{
		Application application = getAction().getApplication();

		// Attaching and detaching work only inside the enforePOS application; elsewhere the call
		// does nothing.
		if (application instanceof N4EnforePOSApplication)
		{
			N4EnforePOSApplication n4Application = (N4EnforePOSApplication)application;

			if (isActive == true)
			{
				n4Application.attachToBarcodeScanner(
					getAction().getNavigation(),
					getGuidedFlowController(),
					this,
					service
				);
				return;
			}

			n4Application.detachFromBarcodeScanner(getGuidedFlowController(),this);

		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The manual card payment
	 */
	private void handleManualCardPayment()
	{
		asyncUI.execute(() ->
		{
			return doManualCardPayment();
		},null);
	}


	/*----------------------------------------------------------------------------*/
	/**
	 * The manual card payment
	 * 
	 * @return The confirming promise
	 */
	private Promise<Void,?> doManualCardPayment()
	{
		// Flow type 7 skips the access check and advances directly.
		if (m_flowCDO.paymentFlowType != 7)
		{
			return N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
				"functions_sales_manualCardPayment")
			.then(new N4UIControllerPromiseSuccessHandler<>(this,(allowed) ->
			{
				// With access, the card needs a charge entry, so the input section is added
				// instead of advancing.
				if(Boolean.TRUE.equals(allowed))
				{
					m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
					updateTipAndAmountSection(true);
				}
				else
				{
					// Denied access and a failed check both undo the pick: the selection and the
					// method are cleared and the actions re-evaluated.
					if(m_otherSectionSelection != null)
					{
						m_otherSectionSelection.setSelectedValue(null);
					}
					m_flowCDO.setSelectedPaymentMethod(null);
					getOrderPaymewntGuidedFlowController().invalidateActions();
				}
				return null;
				
			}),new N4UIControllerPromiseFailureHandler<>(this,(info) ->
			{
				if(m_otherSectionSelection != null)
				{
					m_otherSectionSelection.setSelectedValue(null);
				}
				m_flowCDO.setSelectedPaymentMethod(null);
				getOrderPaymewntGuidedFlowController().invalidateActions();
				
				return info;
			}));
		}
		else
		{
			m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
			getGuidedFlowController().nextStep();
		}
		return Promise.when(null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * @see n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentBasePaymentFlowStepController#onHandleCashDrawerStatus(java.lang.Boolean)
	 */
	@Override
	public void onHandleCashDrawerStatus(Boolean isOpened)
	{
		// A drawer that reports closed after having been open, while the step is active, triggers
		// Next automatically.
		if (Boolean.FALSE.equals(isOpened))
		{
			if (m_active == true && m_cashDrawerWasOpen == true)
			{
				onNextAction();
			}
		}
		else
		{
			m_cashDrawerWasOpen = true;
		}
		
		// The base handler always sees the status as well.
		super.onHandleCashDrawerStatus(isOpened);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The cash payment
	 */
	private void handleCashPayment(N4PaymentOption option)
	{
		asyncUI.execute(() ->
		{
			return doCashPayment(option);
		},null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The cash payment
	 * 
	 * @param option The cash payment option
	 */
	private Promise<Void,?> doCashPayment(N4PaymentOption option)
	{
		// Flow type 7 skips the amount comparison.
		if (m_flowCDO.paymentFlowType != 7)
		{
			Money dueAmount = m_flowCDO.getDueAmount();
			Money given = option.m_amount;
			
			// Example: 30 due and a 20 cash option. Outside flow type 4 the cashier confirms a
			// partial payment, and the due amount becomes 20; flow type 4 fails with a
			// value-too-small error.
			if (given.lessThan(dueAmount))
			{
				if (m_flowCDO.paymentFlowType != 4)
				{
					String key = I18N.translateWithParams(
							"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.partial.cash",
							I18N.asParameterMap("due",FormatHelper.formatMoney(dueAmount),
							"given",FormatHelper.formatMoney(given)));
					return PopupAlert.createWithMessage(
					I18N.translate(key),PopupAlertActions.getActionsConfirmCancel()).present(getAction()).then((action) ->
					{
						if ("confirm".equals(action))
						{
							// The order matters: the due amount is updated before the cash values
							// are initialised, and the drawer opens before the options are rebuilt
							// and the flow advances.
							m_ignoreUpdateSelection = true;
							m_flowCDO.setPartialAmount(given);
							m_flowCDO.setDueAmount(m_flowCDO.getPartialAmount());
							m_flowCDO.setTip(null);
							m_flowCDO.initCashPaymentValues(given,m_data.zeroMoney);
							m_flowCDO.payCashDone = true;
							m_flowCDO.hasCashTipStep = false;
							m_ignoreUpdateSelection = false;
							openCashRegister();
							updateOptions();
							updateTipAndAmountSection(false);
							
							getOrderPaymewntGuidedFlowController().invalidateActions();
							
							getGuidedFlowController().nextStep();
						}
						else
						{
							if(m_otherSectionSelection != null)
							{
								m_otherSectionSelection.setSelectedValue(null);
							}
							m_flowCDO.setSelectedPaymentMethod(null);
							getOrderPaymewntGuidedFlowController().invalidateActions();
						}
						return null;
						
					},Promise.emptyFailureHandler());
				}
				else
				{
					return Promise.failure(new AsyncFailureInfo(
						I18N.translate("n4.applications.enforePOS.register.payment.error.identifier.selectedPaymentValueToSmall")));
				}
			}
		}
		
		getOrderPaymewntGuidedFlowController().invalidateActions();
		
		doCashPaymentNextStep(option);
		return Promise.when(null);
	}
	
	/*----------------------------------------------------------------------------*/
	/**
	 * The cash payment next step
	 * 
	 * @param option The cash payment option
	 */
	private void doCashPaymentNextStep(N4PaymentOption option)
	{
		// payCashDone is set before initialisation, with reselection suppressed.
		m_ignoreUpdateSelection = true;
		m_flowCDO.payCashDone = true;
		m_flowCDO.hasCashTipStep = false;
		
		// Flow type 7 collects the tip amount instead of an option amount.
		if(m_flowCDO.paymentFlowType != 7)
		{
			m_flowCDO.initCashPaymentValues(option.getAmount(),m_data.zeroMoney);
		}
		else
		{
			m_flowCDO.initCashPaymentValues(m_flowCDO.getTip(),m_data.zeroMoney);
		}
		m_ignoreUpdateSelection = false;
		
		openCashRegister();
		
		boolean hasPaymentCashStep = getOrderPaymewntGuidedFlowController().
				hasPaymentCashReturnStep();


		// With a cash return step outside flow type 7, the change section is shown and drawer
		// polling starts. With only a receipt need, the flow advances. With neither, the flow
		// completes at once.
		if (hasPaymentCashStep || m_data.preselectPrintReceipt || m_flowCDO.receiptIsRequired)
		{
			if (hasPaymentCashStep && m_flowCDO.paymentFlowType != 7 )
			{
				// Rebuild the change sections ... as we have this step...
				updateTipAndAmountSection(true);
				startCheckCashRegisterStatus();
			}
			else
			{
				getGuidedFlowController().nextStep();
			}
		}
		else
		{
			getGuidedFlowController().completeFlow();
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The account payment
	 */
	private void handleAccountPayment()
	{
		asyncUI.execute(() ->
		{
			return doAccountPayment();
		},null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The account payment
	 * 
	 * @return The confirming promise
	 */
	private Promise<Void,?> doAccountPayment()
	{
		// Account payment requires a customer, and the failure also clears the pick.
		ContactBase customer = m_flowCDO.getCustomer();
		
		if (customer == null)
		{
			if (m_otherSectionSelection != null)
			{
				m_otherSectionSelection.setSelectedValue(null);
			}

			m_flowCDO.setSelectedPaymentMethod(null);

			getOrderPaymewntGuidedFlowController().invalidateActions();
			
			return Promise.failure(new AsyncFailureInfo(I18N.translate(
					"n4.applications.enforePOS.register.payment.flow.step.paymentOptions." + 
					"message.account.customerRequired")));
		}
		
		return N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
			"functions_sales_accountPayment")
		.then(new N4UIControllerPromiseSuccessHandler<>(this,(allowed) ->
		{
			if(Boolean.TRUE.equals(allowed))
			{
				Money accountBalance = m_flowCDO.getCustomerAccountBalance();

				Money dueAmount = m_flowCDO.getDueAmount();

				boolean isInvalid = false;

				String message = null;
				
				// A customer role that is not eligible blocks payment while the balance is
				// non-zero; a zero balance is reported as an empty account.
				CustomerRole role = customer.getCustomerRole();
				if (role != null)
				{
					Boolean eligibleForAccountPayments = role.getEligibleForAccountPayments();

					if (Boolean.FALSE.equals(eligibleForAccountPayments) && 
						Money.isNotZero(accountBalance))
					{
						isInvalid = true;
					}
				}
				
				if (isInvalid == true || Money.isNotZero(accountBalance) == false)
				{
					message = I18N.translate(
						isInvalid == true ? 
							"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.account.locked" :
							"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.account.empty");


					// The popup offers opening the customer profile; any other answer clears the
					// pick.
					PopupAlertActions actions = PopupAlertActions.impl_getActions(
							null,
							I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.action.profile"),
							"customerAccount",
							CancelActionLabel.CANCEL,
							null,
							null);

					return PopupAlert.createWithMessage(I18N.translate(message),actions).present(getAction()).then((action) ->
					{
						if ("customerAccount".equals(action) == true)
						{
							showCustomerAccount();
						}
						else
						{
							if (m_otherSectionSelection != null)
							{
								m_otherSectionSelection.setSelectedValue(null);
							}
						
							m_flowCDO.setSelectedPaymentMethod(null);

							getOrderPaymewntGuidedFlowController().invalidateActions();
						}
						return null;

					},Promise.emptyFailureHandler());
				}
				else if (dueAmount.greaterThan(accountBalance) == true)
				{
					String key = I18N.translateWithParams(
							"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.partial.account",
							I18N.asParameterMap("due",FormatHelper.formatMoney(dueAmount),
							"balance",FormatHelper.formatMoney(accountBalance)));
					
					return PopupAlert.createWithMessage(I18N.translate(key),PopupAlertActions.getActionsConfirmCancel()).
							present(getAction()).then((action) ->
					{
						if ("confirm".equals(action))
						{
							m_flowCDO.setPartialAmount(accountBalance);
							m_flowCDO.setDueAmount(m_flowCDO.getPartialAmount());
							m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
							getGuidedFlowController().nextStep();
							updateOptions();
						}
						else
						{
							if(m_otherSectionSelection != null)
							{
								m_otherSectionSelection.setSelectedValue(null);
							}
							m_flowCDO.setSelectedPaymentMethod(null);
							getOrderPaymewntGuidedFlowController().invalidateActions();
						}
						
						return null;
						
					},Promise.emptyFailureHandler());
				}
				else
				{
					m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
					getGuidedFlowController().nextStep();
				}

			}
			else
			{
				if(m_otherSectionSelection != null)
				{
					m_otherSectionSelection.setSelectedValue(null);
				}
				m_flowCDO.setSelectedPaymentMethod(null);
				getOrderPaymewntGuidedFlowController().invalidateActions();
			}
			return null;
			
		}),new N4UIControllerPromiseFailureHandler<>(this,(info) ->
		{
			if(m_otherSectionSelection != null)
			{
				m_otherSectionSelection.setSelectedValue(null);
			}
			m_flowCDO.setSelectedPaymentMethod(null);
			getOrderPaymewntGuidedFlowController().invalidateActions();
			
			return info;
		}));
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The pay later payment
	 */
	private void handlePayLater()
	{
		asyncUI.execute(() ->
		{
			return doPayLater();
		},null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * THe pay later payment
	 */
	private Promise<Void,?> doPayLater()
	{
		ContactBase customer = m_flowCDO.getCustomer();

		// A customer is needed unless the register allows pay later without a contact.
		if (customer == null && m_data.allowPayLaterWithoutContact == false)
		{
			if (m_otherSectionSelection != null)
			{
				m_otherSectionSelection.setSelectedValue(null);
			}
			
			m_flowCDO.setSelectedPaymentMethod(null);

			getOrderPaymewntGuidedFlowController().invalidateActions();
			
			return Promise.failure(new AsyncFailureInfo(I18N.translate(
					"n4.applications.enforePOS.register.payment.flow.step.paymentOptions." + 
					"message.payLater.customerRequired")));
		}

		
		return N4ApplicationTask.impl_checkUserAccessRightsFor(
			getAction(),"functions_sales_payLater")
		.then(new N4UIControllerPromiseSuccessHandler<>(this,(allowed) ->
		{
			if(Boolean.TRUE.equals(allowed))
			{
				Money dueAmount = m_flowCDO.getDueAmount();
	
				Money credit = null;
				boolean isTransactionLimit = false;

				EntityRef entityRef = m_flowCDO.getEntity();

				// A real, non-default customer supplies the available credit limit.
				if (entityRef != null && m_flowCDO.isDefaultCustomer(entityRef) == false && customer != null)
				{
					credit = m_flowCDO.getCustomerAvailableCreditLimit();
				}
				// Without customer credit, the per-invoice transaction limit applies when
				// contactless pay later is allowed.
				if (credit == null && m_data.allowPayLaterWithoutContact)
				{
					isTransactionLimit = true;
					credit = m_flowCDO.getTransactionLimit();
				}

				// Example: 80 due against 50 available credit. The transaction-limit case only
				// informs and leaves the pick as it is; the credit-limit case offers the customer
				// profile.
				if (credit == null || credit.lessThan(dueAmount))
				{
					String message = null;
					String key = null;

					// A missing limit is shown as zero in the message.
					if (credit == null)
					{
						credit = m_data.zeroMoney;
					}

					if (isTransactionLimit == true)
					{
						key = "n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.payLater.transactionLimitTooSmall";
						
						return PopupAlert.createWithMessage(I18N.translateWithParams(key,I18N.asParameterMap(
								"due",FormatHelper.formatMoney(dueAmount),"transactionLimit",FormatHelper.formatMoney(credit))),
								PopupAlertActions.getActionsConfirm()).present(getAction()).then(Promise.emptyVoidSuccessHandler(),
										Promise.emptyFailureHandler());
					}
					else
					{
						key = "n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.payLater.creditlimitTooSmall";
						message = I18N.translateWithParams(key,I18N.asParameterMap(
								"due",FormatHelper.formatMoney(dueAmount),"creditline",FormatHelper.formatMoney(credit)));
					}

					PopupAlertActions actions = PopupAlertActions.impl_getActions(
							null,
							I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.action.profile"),
							"customerAccount",
							CancelActionLabel.CANCEL,
							null,
							null);
					return PopupAlert.createWithMessage(I18N.translate(message),actions).present(getAction()).then((action) ->
					{
						if ("customerAccount".equals(action) == true)
						{
							showCustomerAccount();
						}
						else
						{
							if(m_otherSectionSelection != null)
							{
								m_otherSectionSelection.setSelectedValue(null);
							}
							m_flowCDO.setSelectedPaymentMethod(null);
							getOrderPaymewntGuidedFlowController().invalidateActions();
						}
						return null;
						
					},Promise.emptyFailureHandler());
				}
				else
				{
					m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
					getGuidedFlowController().nextStep();
				}
			}
			else
			{
				if(m_otherSectionSelection != null)
				{
					m_otherSectionSelection.setSelectedValue(null);
				}
				m_flowCDO.setSelectedPaymentMethod(null);
				getOrderPaymewntGuidedFlowController().invalidateActions();
			}
			return null;
			
		}),new N4UIControllerPromiseFailureHandler<>(this,(info) ->
		{
			if(m_otherSectionSelection != null)
			{
				m_otherSectionSelection.setSelectedValue(null);
			}
			m_flowCDO.setSelectedPaymentMethod(null);
			getOrderPaymewntGuidedFlowController().invalidateActions();
			return info;
		}));
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The sales voucher
	 */
	private void handleSalesVoucher(boolean add)
	{
		asyncUI.execute(() ->
		{
			return doSalesVoucher(add);
		},null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * The sales voucher
	 */
	private Promise<Void,?> doSalesVoucher(boolean add)
	{
		// With no voucher on the CDO, a barcode scan is requested instead.
		SalesVoucher voucher = m_flowCDO.getSalesVoucher();
		
		if (voucher != null)
		{
			if(m_flowCDO.paymentFlowType != 7)
			{
				Money due = m_flowCDO.getDueAmount();
				Money remaining = voucher.getValueBalance();
				
				// Example: 40 due against a 25 voucher balance. Confirming makes 25 the partial
				// and due amount; flow type 4 fails instead.
				if (remaining.lessThan(due))
				{
					if (m_flowCDO.paymentFlowType != 7 && 
						m_flowCDO.paymentFlowType != 4)
					{
						String key = I18N.translateWithParams(
								"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.partial.voucher",
								I18N.asParameterMap("due",FormatHelper.formatMoney(due),
								"remaining",FormatHelper.formatMoney(remaining)));
						
						return PopupAlert.createWithMessage(I18N.translate(key),PopupAlertActions.getActionsConfirmCancel()).
							present(getAction()).then((action) ->
							{
								if ("confirm".equals(action))
								{
									m_flowCDO.setPartialAmount(remaining);
									m_flowCDO.setDueAmount(m_flowCDO.getPartialAmount());
									m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
									getGuidedFlowController().nextStep();
									updateOptions();
								}
								else
								{
									if(m_otherSectionSelection != null)
									{
										m_otherSectionSelection.setSelectedValue(null);
									}
									m_flowCDO.setSelectedPaymentMethod(null);
									
									getOrderPaymewntGuidedFlowController().invalidateActions();
								}
								return null;
								
							},Promise.emptyFailureHandler());
					}
					else
					{
						return Promise.failure(new AsyncFailureInfo(
							I18N.translate("n4.applications.enforePOS.register.payment.error.identifier.voucherAmountToSmall")));
					}
				}
				else if(add)
				{
					m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
					updateTipAndAmountSection(true);
				}
				else
				{
					getGuidedFlowController().nextStep();
				}
			}
			else
			{
				// In flow type 7 the due amount plus the tip must fit the balance. For example, 10
				// due plus a 2 tip needs at least 12; otherwise only an information popup appears.
				Money chargeBackDueAmount = Money.addTo(m_flowCDO.getDueAmount(),m_flowCDO.getTip());
				Money remaining = voucher.getValueBalance();

				if(remaining.lessThan(chargeBackDueAmount))
				{
					String key = I18N.translateWithParams(
							"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.tipLargerThanRemaining.voucher",
							I18N.asParameterMap("due",FormatHelper.formatMoney(chargeBackDueAmount),
							"remaining",FormatHelper.formatMoney(remaining)));
						
					return PopupAlert.createWithMessage(I18N.translate(key),PopupAlertActions.getActionsConfirm()).
						present(getAction()).then((action) ->
					{
						return null;
						
					},Promise.emptyFailureHandler());
				}
				else
				{
					m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
					getGuidedFlowController().nextStep();
				}
			}
		}
		else
		{
			// Handle the link scenario
			N4BarcodeAction barCodeAction = new N4BarcodeAction(N4BarcodeMode.GIFTCARD_AND_CUSTOMER_CARD);

			return barCodeAction.present(getAction()).then((barCodeResult) ->
			{
				if (barCodeResult.wasCanceled == false)
				{
					// The scanned code is handled 100 ms later on the UI thread, through the same
					// path as a hardware scan.
					N4UISyncWithUIThread.syncDelayedWithUIThread(this,100l,() ->
					{
						String code = barCodeResult.value.getCode();

						barcodeDetected(barCodeResult.value.getBarcodeType(),code);
					});
				}
				return null;

			},Promise.emptyFailureHandler());
		}
		return Promise.when(null);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Checks the cash register status
	 */
	private void onCheckCashRegisterStatus()
	{
		// Checks the register status and then schedules itself again after 150 ms while the step
		// is active.
		super.checkCashRegisterStatus();
		restartCheckCashRegisterStatus(true);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Start the check cash register status
	 */
	private void startCheckCashRegisterStatus()
	{
		// Any pending poll is removed first, so only one chain runs; the first check follows after
		// 250 ms.
		impl_removeCallbacks(m_checkCashRegisterStatus);
		restartCheckCashRegisterStatus(false);
	}

	/*----------------------------------------------------------------------------*/
	/**
	 * Restart the check cash register status
	 * 
	 * @param hasHandle the flag indicating if a handle exists
	 */
	private void restartCheckCashRegisterStatus(boolean hasHandle)
	{
		// Once deactivate has run, no new poll is scheduled and the chain ends.
		if (m_active == true)
		{
			impl_postCallbackDelayed(m_checkCashRegisterStatus,hasHandle == true ? 150l : 250l);
		}
	}

	/*----------------------------------------------------------------------------*/
	/*----------------------------------------------------------------------------*/
	/**
	 * The payment option
	 */
	private static final class N4PaymentOption extends N4Object
	{
		// Class implements serializable...
		private static final long serialVersionUID = 7627827549298818226L;

		// Required variables for this payment type
		public N4PaymentMethodType type;

		// The amount or null
		private Money m_amount;

		// The name
		private String m_name;

		// The secondary info
		private String m_secondaryInfo;

		// The additional info
		private String m_additionalInfo;
		
		// The flow CDO
		private N4RegisterPaymentFlowCDO m_flowCDO;
		
		// The sales voucher
		private SalesVoucher m_salesVoucher;
		
		// The custom handler
		public Runnable custom;
		
		/*----------------------------------------------------------------------------*/
		/**
		 * Constructor
		 * 
		 * @param type          The paymentOption type
		 * @param name          The name of PaymentOption
		 * @param secondaryInfo The secondary Info;
		 */
		public N4PaymentOption(N4PaymentMethodType type,String name,String secondaryInfo)
		{
			// Non-cash option without a flow CDO.
			this(type,name,secondaryInfo,null);
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Constructor
		 * 
		 * @param type          The paymentOption type
		 * @param name          The name of PaymentOption
		 * @param secondaryInfo The secondary Info;
		 * @param flowCDO       The flow CDO (optional)
		 */
		public N4PaymentOption(N4PaymentMethodType type,String name,String secondaryInfo,N4RegisterPaymentFlowCDO flowCDO)
		{
			// Options given a flow CDO observe it; account and pay-later options get one because
			// their card text reads customer data from it.
			this.type = type;
			m_name = name;
			m_secondaryInfo = secondaryInfo;
			setFlowCDO(flowCDO);
			
			if(flowCDO != null)
			{
				observe(true);
			}
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Constructor
		 * 
		 * @param amount        The option amount
		 * @param secondaryInfo Not used
		 */
		public N4PaymentOption(Money amount,String secondaryInfo)
		{
			// Quick cash option: its label is the formatted amount, and the secondary text
			// argument is ignored.
			type = N4PaymentMethodType.CASH;
			m_amount = amount;
			m_name = FormatHelper.formatMoney(amount);
		}
		

		/*----------------------------------------------------------------------------*/
		/**
		 * Constructor
		 * 
		 * @param custom The custom amount handler
		 * @param amount The option amount
		 * @param name   The name of PaymentOption
		 */
		public N4PaymentOption(Runnable custom,Money amount,String name)
		{
			// Custom cash option: a fixed label, a possibly null amount, and the Runnable that
			// setAmount runs.
			type = N4PaymentMethodType.CASH;
			m_name = name;
			m_amount = amount;
			this.custom = custom;
		}
		
		/*----------------------------------------------------------------------------*/
		/**
		 * Update this payment option
		 * 
		 * @param target The target payment option
		 */
		public void updatePaymentOption(N4PaymentOption target)
		{
			// Copies type, name, amount, secondary and additional info; the flow CDO, the voucher
			// and the custom handler stay as they were.
			type = target.type;
			setName(target.getName());
			setAmount(target.getAmount());
			setSecondaryInfo(target.getSecondaryInfo());
			setAdditionalInfo(target.getAdditionalInfo());
		}
		
		/*----------------------------------------------------------------------------*/
		/**
		 * Set the name
		 * @param name the name
		 */
		public void setName(String name)
		{
			checkAndSetChangedValue("name",m_name,name,v ->
			{
				m_name = v;
			});
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the name
		 * @return the name
		 */
		public String getName()
		{
			return m_name;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Set the amount
		 * 
		 * @param amount the amount
		 */
		public void setAmount(Money amount)
		{
			checkAndSetChangedValue("amount",m_amount,amount,v ->
			{
				m_amount = v;
			});
			// The handler runs on every call, even when the amount did not change.
			if(custom != null)
			{
				custom.run();
			}
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the amount
		 * @return the amount
		 */
		public Money getAmount()
		{
			return m_amount;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Set the secondaryInfo
		 * 
		 * @param secondaryInfo the secondaryInfo
		 */
		public void setSecondaryInfo(String secondaryInfo)
		{
			checkAndSetChangedValue("secondaryInfo",m_secondaryInfo,secondaryInfo,v ->
			{
				m_secondaryInfo = secondaryInfo;
			});
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the secondary Info
		 * @return the secondaryInfo
		 */
		public String getSecondaryInfo()
		{
			return m_secondaryInfo;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Set the additionalInfo
		 * 
		 * @param additionalInfo the additionalInfo
		 */
		public void setAdditionalInfo(String additionalInfo)
		{
			checkAndSetChangedValue("additionalInfo",m_additionalInfo,additionalInfo,v ->
			{
				m_additionalInfo = additionalInfo;
			});
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the additionalInfo
		 * @return the additionalInfo
		 */
		public String getAdditionalInfo()
		{
			return m_additionalInfo;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Set the flow CDO
		 * 
		 * @param flowCDO the flow CDO
		 */
		public void setFlowCDO(N4RegisterPaymentFlowCDO flowCDO)
		{
			checkAndSetChangedValue("flowCDO",m_flowCDO,flowCDO,v ->
			{
				m_flowCDO = v;
			});
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the flow CDO
		 * @return the flow CDO
		 */
		public N4RegisterPaymentFlowCDO getFlowCDO()
		{
			return m_flowCDO;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Set the sales voucher
		 * 
		 * @param salesVoucher the sales voucher
		 */
		public void setSalesVoucher(SalesVoucher salesVoucher)
		{
			checkAndSetChangedValue("salesVoucher",m_salesVoucher,salesVoucher,v ->
			{
				m_salesVoucher = v;
			});
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Get the sales voucher
		 * @return the sales voucher
		 */
		public SalesVoucher getSalesVoucher()
		{
			return m_salesVoucher;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * Returns the TemplateConfig for the PaymentOption
		 */
		public TemplateConfig<N4PaymentOption> getTemplateConfig()
		{
			// We build on basis of the given state in the option the right display TemplateConfig()
			PaymentMethodTemplateValue paymentMethodTemplateValue = new PaymentMethodTemplateValue();
			// Base values come from the option's own texts, and the cases below may override them.
			paymentMethodTemplateValue.setPaymentMethod(m_name);
			paymentMethodTemplateValue.setCustomerOrGiftCardNumberOrDeviceName(m_secondaryInfo);
			paymentMethodTemplateValue.setBalanceOrRemainingCredit(m_additionalInfo);
			
			SalesVoucher salesVoucher = getSalesVoucher();
			
			if (salesVoucher != null)
			{
				Money valueBalance = salesVoucher.getValueBalance();
				String voucherID = salesVoucher.getExternalVoucherID();

				// The external voucher ID is preferred; the internal voucher ID is used when it is
				// empty.
				if (StringHelper.isEmpty(voucherID))
				{
					voucherID = salesVoucher.getVoucherID();
				}

				paymentMethodTemplateValue.setCustomerOrGiftCardNumberOrDeviceName(
						SalesVoucherTemplateConvertAPI.obfuscateVoucherID(voucherID));
				paymentMethodTemplateValue.setBalanceOrRemainingCredit(FormatHelper.formatMoney(valueBalance));
				// A non-zero balance is shown green and zero grey.
				paymentMethodTemplateValue.setBalanceOrRemainingCreditStatusLevel(
						Money.isNotZero(valueBalance) ? StatusLevel.GREEN : StatusLevel.GREY);
			}
			else
			{
				N4RegisterPaymentFlowCDO flowCDO = getFlowCDO(); 
				if (flowCDO != null)
				{
					EntityRef entityRef = flowCDO.getEntity();
					boolean setupPayLater = type == N4PaymentMethodType.PAY_LATER; 
	
					// Customer data is shown only for a real, non-default customer entity.
					if (entityRef != null && flowCDO.isDefaultCustomer(entityRef) == false)
					{
						// Here we have a contact.
						ContactBase customer = flowCDO.getCustomer();
	
						if (customer != null)
						{
							paymentMethodTemplateValue.setCustomerOrGiftCardNumberOrDeviceName(
									N4CoreHelper.nameFromDataObject(entityRef));
	
							if (type == N4PaymentMethodType.ACCOUNT)
							{
								Money accountBalance = flowCDO.getCustomerAccountBalance();
	
								Boolean isEligible = null;
	
								CustomerRole role = customer.getCustomerRole();
								if (role != null)
								{
									isEligible = role.getEligibleForAccountPayments();
								}							
	
								// Balance status: zero balance is grey; otherwise an ineligible
								// role is grey, a negative balance red, and anything else green.
								StatusLevel statusLevel = Money.isNotZero(accountBalance) ?
										Boolean.FALSE.equals(isEligible) ? StatusLevel.GREY : 
											accountBalance.isNegative() ? StatusLevel.RED :
												 StatusLevel.GREEN :
												StatusLevel.GREY;
	
								paymentMethodTemplateValue.setBalanceOrRemainingCredit(
									FormatHelper.formatMoney(accountBalance == null ? m_flowCDO.registerData.zeroMoney : accountBalance));
								paymentMethodTemplateValue.setBalanceOrRemainingCreditStatusLevel(statusLevel);
							}
							else if (type == N4PaymentMethodType.PAY_LATER)

							{
								Money availableCredit = flowCDO.getCustomerAvailableCreditLimit();
								
								// With no available credit and contactless pay later allowed, this
								// case is left to the transaction-limit display below.
								if (availableCredit == null && m_flowCDO.registerData.allowPayLaterWithoutContact == true)
								{
									// As we have entityRef but availableCredit limit is null we do not
									// do any further parameter set .. we can live with the empty balance.
								}
								else
								{
									Money creditLimit = flowCDO.getCustomerCreditLimit();
	
									// When both the limit and the available credit are zero, the
									// text reads not available; otherwise it shows available
									// versus limit.
									String balanceText = 
											Money.isNotZero(creditLimit) == false &&
											Money.isNotZero(availableCredit) == false ?
											I18N.translate("n4.applications.enforePOS.register.payment.payLater.status.not.available") :
												I18N.translateWithParams(
														"n4.applications.enforePOS.register.payment.payLater.status.available",
														I18N.asParameterMap("available",FormatHelper.formatMoney(availableCredit),
																"limit",FormatHelper.formatMoney(creditLimit)));

									StatusLevel statusLevel = flowCDO.getCustomerCreditLimitStatusLevel();
	
									paymentMethodTemplateValue.setBalanceOrRemainingCredit(balanceText);
									paymentMethodTemplateValue.setBalanceOrRemainingCreditStatusLevel(statusLevel);
	
									// Prevents the transaction-limit fallback from overwriting the
									// customer credit text.
									setupPayLater = false;
								}
							}
						}
					}
					
					// The fallback shows the transaction limit, treating a missing limit as zero;
					// a non-zero limit is shown green.
					if (setupPayLater == true && m_flowCDO.registerData.allowPayLaterWithoutContact == true)
					{
						// we have no dedicated contact we only want to display
						// the transactionLimit as alternative...
						Money availableTransactionLimit = m_flowCDO.getTransactionLimit();
	
						if (availableTransactionLimit == null)
						{
							// define this as zero Amount
							availableTransactionLimit = m_flowCDO.registerData.zeroMoney;
						}
						String balanceText = I18N.translateWithParams(
								"n4.applications.enforePOS.register.payment.payLater.status.availableTransactionLimit",
								I18N.asParameterMap("available",FormatHelper.formatMoney(availableTransactionLimit)));
						StatusLevel statusLevel = 
								Money.isNotZero(availableTransactionLimit) ? StatusLevel.GREEN : StatusLevel.GREY;
	
						paymentMethodTemplateValue.setBalanceOrRemainingCredit(balanceText);
						paymentMethodTemplateValue.setBalanceOrRemainingCreditStatusLevel(statusLevel);
					}
				}
			}
			
			TemplateConfig<N4PaymentOption> optionsTemplateConfig = 
					new TemplateConfig<N4PaymentOption>();
			optionsTemplateConfig.templateValue = paymentMethodTemplateValue;
			return optionsTemplateConfig;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object object)
		{
			// Equality uses the type, name, secondary info and voucher identity; the amount and
			// additional info are ignored. The card chooser matches its entries through this
			// method.
			if (this == object)
				return true;
			if (object == null)
				return false;
			if (!(object instanceof N4PaymentOption))
				return false;
			N4PaymentOption other = (N4PaymentOption)object;
			if (type != other.type)
				return false;
			if (!StringHelper.equals(m_name,other.m_name))
				return false;
			if (!StringHelper.equals(m_secondaryInfo,other.m_secondaryInfo))
				return false;
			if (!StringHelper.equals(m_secondaryInfo,other.m_secondaryInfo))
				return false;
			if (m_salesVoucher != other.m_salesVoucher)
				return false;
			return true;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.model.N4Object#_createClone(int)
		 */
		@Override
		protected N4Object _createClone(int context)
		{
			// Cloning is refused with an exception.
			throw new IllegalCloneCopyCallException(getClass(),context);
		}
	}
	/*----------------------------------------------------------------------------*/
	/*----------------------------------------------------------------------------*/
	/**
	 * The card payment selection controller
	 */
	private static final class N4CardPaymentOptionsController extends
			SelectionEditor<N4PaymentOption, N4PaymentOption> implements
			SectionSelectionDelegate<N4PaymentOption, N4PaymentOption>, EditorDelegate<SelectionEditor<N4PaymentOption, N4PaymentOption>,N4PaymentOption>
	{
		// Class implements serializable...
		private static final long serialVersionUID = -7626863536746287864L;

		/*----------------------------------------------------------------------------*/
		/**
		 * Constructor
		 */
		public N4CardPaymentOptionsController(DataList<N4PaymentOption> options, N4PaymentOption option)
		{
			// A small list editor over the possible card payments, whose value is bound to the
			// picked option.
			title = I18N.translate(
					"n4.applications.enforePOS.register.payment.flow.step.paymentOptions.cardOptions.title");
			size = EditorSize.SMALL;
			dynamicHeight = true;

			SectionSingleSelection<N4PaymentOption, N4PaymentOption> paymentListSelection =
					new SectionSingleSelection<N4PaymentOption, N4PaymentOption>();
			paymentListSelection.binding = Bindings.bidiBind(this, "value");
			paymentListSelection.displayMode = new SelectionDisplayModeList();
			paymentListSelection.options = options;
			paymentListSelection.delegate = this;
			// The initial value is the shown copy, which is not in the list, so the match relies
			// on equals.
			paymentListSelection.setSelectedValue(option);

			selection = paymentListSelection;
			delegate = this;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection,
		 *      com.n4.framework.model.N4Object)
		 */
		@Override
		public Promise<N4PaymentOption, ?> convertToValue(
				SectionSelection<N4PaymentOption, N4PaymentOption> selection,
				N4PaymentOption option)
		{
			return Promise.when(option);
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.editors.value.SelectionEditor#doesOptionMatchValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection,
		 *      com.n4.framework.model.N4Object, com.n4.framework.model.N4Object)
		 */
		@Override
		public boolean doesOptionMatchValue(
				SectionSelection<N4PaymentOption, N4PaymentOption> selection,
				N4PaymentOption option, N4PaymentOption value)
		{
			return option.equals(value);
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#getTemplateConfigForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection,
		 *      com.n4.framework.model.N4Object)
		 */
		@Override
		public TemplateConfig<N4PaymentOption> getTemplateConfigForOption(
			SectionSelection<N4PaymentOption,N4PaymentOption> selection,N4PaymentOption option)
		{
			// Each row shows the secondary and additional info joined by the helper's separator.
			SingleLineTemplateValue singleLineValue = new SingleLineTemplateValue();

			StringBuilder builder = new StringBuilder();

			N4TemplateConversionHelper.appendWithSeparator(builder,option.getSecondaryInfo());
			N4TemplateConversionHelper.appendWithSeparator(builder,option.getAdditionalInfo());

			singleLineValue.setPrimaryInfo(builder.toString());
			
			TemplateConfig<N4PaymentOption> templateConfig = new TemplateConfig<N4PaymentOption>();
			templateConfig.templateValue = singleLineValue;
			
			return templateConfig;
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#confirm
		 */
		@Override
		public Promise<N4PaymentOption, ?> confirm(
				SelectionEditor<N4PaymentOption, N4PaymentOption> editor)
		{
			// Confirm returns whichever option is selected, unchanged.
			return Promise.when(editor.getValue()); 
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#cancel
		 */
		@Override
		public Promise<Void, ?> cancel(
				SelectionEditor<N4PaymentOption, N4PaymentOption> editor)
		{
			return Promise.when(null); 
		}

		/*----------------------------------------------------------------------------*/
		/**
		 * @see com.n4.framework.ui_api.ui.editors.EditorDelegate#canConfirm
		 */
		@Override
		public boolean canConfirm(
				SelectionEditor<N4PaymentOption, N4PaymentOption> editor)
		{
			return true;
		}
	}
}

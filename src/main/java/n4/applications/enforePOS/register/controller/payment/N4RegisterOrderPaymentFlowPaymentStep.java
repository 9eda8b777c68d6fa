/*
 * Builds the payment step of the register's guided payment flow, where the cashier enters tip and
 * amount values for the selected payment method. getContent picks the currency, decides whether a
 * tip field is shown and adds amount fields for each payment method, all bound two-way to
 * properties of the flow data object m_flowCDO. It also records the tip decision in
 * m_showTipField, which canHeaderClick later reads, so header behaviour follows the most recently
 * built content. Moving forward is gated by the owning flow controller through nextEnabled, and
 * the customer display is refreshed with the flow data in payment mode.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowPaymentStep extends
		N4RegisterOrderPaymentFlowStepController {

	private static final long serialVersionUID = 7673194911200358726L;

	/**
	 * Set anew on every getContent call and read by canHeaderClick; before the first getContent it
	 * keeps the Java default false, so the header is not clickable.
	 */
	private boolean m_showTipField;

	public N4RegisterOrderPaymentFlowPaymentStep(N4RegisterData data, N4RegisterPaymentFlowCDO orderPaymentFlowCDO) {
		super(8, data, orderPaymentFlowCDO);
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.payment"));
	}

	@Override
	public boolean nextEnabled() {
		// Returns the owning controller's isNextPossibleInPayment result unchanged; the cast
		// requires the controller to be an N4RegisterOrderPaymentFlow, otherwise a
		// ClassCastException is thrown.
		if (((N4RegisterOrderPaymentFlow) getGuidedFlowController()).isNextPossibleInPayment()) {
			return true;
		} else {
			return false;
		}
	}
	
	
	@Override
	public void onCustomAction(GuidedFlowNavigationAction navigationAction) {
		// The "custom_next" action re-checks nextEnabled, so it cannot advance past a step the
		// controller still blocks; every other identifier goes to the superclass handler.
		if ("custom_next".equals(navigationAction.identifier)) {
			if (nextEnabled()) {
				getGuidedFlowController().nextStep();
			}
		} else {
			super.onCustomAction(navigationAction);
		}
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		// The currency is the due amount's unit when that unit is a Currency; a null due amount or
		// a non-currency unit falls back to the register's default currency.
		Money total = m_flowCDO.getDueAmount();
		Currency currency = null;
		if (total != null) {
			AccountingUnit unit = total.getUnit();
			if (unit instanceof Currency) {
				currency = (Currency) unit;
			}
		}
		if(currency == null) {
			currency = m_data.defaultCurrency;
		} 
		DetailContent content = new DetailContent();
		List<InputField> fields = new ArrayList<InputField>();
		m_showTipField = true;
		
		// Only with this feature flag on do cash and cash-guard payments hide the tip field; with
		// the flag off the tip field is always shown.
		if (N4Config.FEATUREPREVIEW_KLIER) {
			if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH
					|| m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH_GUARD) {
				m_showTipField = false;
			}
		}

		MoneyInputField tipField = null;
		if (m_showTipField) {
			tipField = new MoneyInputField();
			tipField.label = I18N.translate("n4.applications.enforePOS.register.payment.tip.label");
			tipField.prompt = I18N.translate("n4.applications.enforePOS.register.payment.tip.prompt");
			tipField.binding = Bindings.bidiBind(m_flowCDO, "tip");
			tipField.defaultCurrency = currency;
			tipField.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(tipField);
		}

		MoneyInputField moneyField = null;
		// section title used when the tip field is hidden
		String sectionTitle = null;
		N4PaymentMethodType method = m_flowCDO.getSelectedPaymentMethod();

		// Each branch adds the amount fields for one method; DONNER, ZVT and PAYPAD abort the flow
		// and add none, so the content then holds at most the tip field, and any unlisted method
		// throws.
		switch (method) {
		case DONNER:
		case ZVT:
		case PAYPAD:
			getGuidedFlowController().abortFlow();
			break;

		// These four methods share one field bound to chargeAmount with the requested-total label
		// and no prompt.
		case ACCOUNT:
		case MANUAL_DEBITCARD:
		case MANUAL_CREDITCARD:
		case CASH_GUARD:
			moneyField = new MoneyInputField();
			moneyField.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedTotal.label");
			moneyField.binding = Bindings.bidiBind(m_flowCDO, "chargeAmount");
			moneyField.defaultCurrency = currency;
			moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(moneyField);
			break;

		case VOUCHER:
			moneyField = new MoneyInputField();
			moneyField.label = I18N.translate("n4.applications.enforePOS.register.payment.charge.label");
			moneyField.prompt = I18N.translate("n4.applications.enforePOS.register.payment.enter.amount");
			moneyField.binding = Bindings.bidiBind(m_flowCDO, "chargeAmount");
			moneyField.defaultCurrency = currency;
			moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(moneyField);
			break;

		// Pay-later binds dueAmount instead of chargeAmount and locks both it and the tip, so the
		// step only displays values here.
		case PAY_LATER:
			moneyField = new MoneyInputField();
			moneyField.label = I18N.translate("n4.applications.enforePOS.register.payment.invoice.label");
			moneyField.prompt = I18N.translate("n4.applications.enforePOS.register.payment.enter.amount");
			moneyField.binding = Bindings.bidiBind(m_flowCDO, "dueAmount");
			moneyField.defaultCurrency = currency;
			moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(moneyField);
			// tipField is null when the tip is hidden, hence the guard.
			if (tipField != null) {
				tipField.accessLimitation = AccessLimitation.LOCKED;
			}
			moneyField.accessLimitation = AccessLimitation.LOCKED;
			break;

		// Cash shows the charged amount and the requested change side by side; when the tip is
		// hidden both are locked and the section is titled with the change label.
		case CASH:
			MoneyInputField moneyField1 = new MoneyInputField();
			moneyField1.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedTotal.label");
			moneyField1.binding = Bindings.bidiBind(m_flowCDO, "chargeAmount");
			moneyField1.defaultCurrency = currency;
			moneyField1.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(moneyField1);

			MoneyInputField moneyField2 = new MoneyInputField();
			moneyField2.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedChange.label");
			moneyField2.binding = Bindings.bidiBind(m_flowCDO, "requestedChange");
			moneyField2.defaultCurrency = currency;
			moneyField2.numericInputMode = NumericInputMode.ACCOUNTING;
			fields.add(moneyField2);
			if (!m_showTipField) {
				moneyField1.accessLimitation = AccessLimitation.LOCKED;
				moneyField2.accessLimitation = AccessLimitation.LOCKED;
				sectionTitle = moneyField2.label;
			}
			break;

		default:
			throw new IllegalArgumentException("Unhandled payment method!");
		}

		InputSection section = new InputSection();
		// The section title is the tipping text when the tip is shown, otherwise sectionTitle,
		// which stays null for every method except cash.
		if (m_showTipField) {
			section.title = I18N.translate("n4.applications.enforePOS.register.payment.tipping");
		} else {
			section.title = sectionTitle;
		}
		// Two or more fields become one compound field with one column per field, e.g. tip plus
		// the two cash fields gives 3 columns; one field goes into a plain set; with no fields the
		// section is added empty.
		int columns = fields.size();
		if (columns > 1) {
			CompoundInputField compoundField = new CompoundInputField();
			compoundField.fields = fields.toArray(new InputField[columns]);

			CompoundInputFieldSet fieldset = new CompoundInputFieldSet(Collections.singletonList(compoundField));
			fieldset.numberOfColumns = columns;
			section.addFieldSet(fieldset);
		} else if (columns == 1) {
			InputFieldSet fieldset = new InputFieldSet();
			fieldset.addField(fields.get(0));
			section.addFieldSet(fieldset);
		}
		content.addSection(section);

		// The flow UI is refreshed each time this content is built.
		getOrderPaymewntGuidedFlowController().refreshUI(true, true, true, false);
		return content;
	}

	@Override
	public void onUpdateCustomerDisplay() {
		// The display is only updated when the flow supports a customer display and a handler is
		// present.
		if (hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.PAYMENT, m_flowCDO);
		}
	}

	@Override
	public void onFlowDataChanged(ChangeEvent cevt) {
		handleFlowDataChanged(cevt);
	}

	@Override
	public boolean canHeaderClick() {
		N4PaymentMethodType method = m_flowCDO.getSelectedPaymentMethod();
		
		// True only for cash with the tip shown, which is the case in which the change field is
		// left unlocked.
		return  method == N4PaymentMethodType.CASH && m_showTipField;
	}

	@Override
	public void onHeaderClick() {
		// Clicking the header resets the requested change to the register's zero amount.
		m_flowCDO.setRequestedChange(m_data.zeroMoney);
	}

}

/*
 * Refund-in-cash step of the guided payment flow, showing a single read-only money amount: the
 * change-payment refund amount when the flow type is 6, and otherwise the flow's due amount. It
 * also shows the flow data on the customer display in payment mode when the flow supports one.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowRefundCashStep extends
		N4RegisterOrderPaymentBasePaymentFlowStepController {
	private static final long serialVersionUID = -2215816280801233762L;

	public N4RegisterOrderPaymentFlowRefundCashStep(N4RegisterData data, N4RegisterPaymentFlowCDO orderPaymentFlowCDO) {
		super(10, data, orderPaymentFlowCDO);
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.refund.cash"));
	}

	@Override
	public Promise<Void, ?> setup() {
		return super.setup();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		DetailContent content = new DetailContent();
		MoneyOutputField amount = new MoneyOutputField();
		amount.label = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.cash.refund.section.amout");
		// Flow type 6 shows refundAmountForChangePayment; every other type shows the due amount.
		if (m_flowCDO.paymentFlowType == 6) {
			amount.binding = Bindings.bindConstant(m_flowCDO.refundAmountForChangePayment);
		} else { // for refund
			amount.binding = Bindings.bindConstant(m_flowCDO.getDueAmount());
		}

		OutputFieldSet fields = new OutputFieldSet();
		// One column holding the single amount field.
		fields.numberOfColumns = 1;
		fields.addField(amount);

		OutputSection section = new OutputSection();
		section.addFieldSet(fields);
		content.addSection(section);
		return content;
	}

	@Override
	public void onUpdateCustomerDisplay() {
		// Skipped unless the flow supports a customer display and a handler is set.
		if (hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.PAYMENT, m_flowCDO);
		}
	}

}

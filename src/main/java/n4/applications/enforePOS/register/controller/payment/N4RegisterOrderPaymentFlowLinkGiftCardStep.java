/*
 * Links a scanned barcode to a refund gift card. The code is first looked up as an
 * external-voucher identifier. Only a code that resolves to nothing, and that passes the
 * unique-manufacturer-ID check when a refund gift card is set, is stored on the shared flow data
 * before the flow moves on. Every other outcome, including a lookup error, resets the link state
 * and yields a failure.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

class N4RegisterOrderPaymentFlowLinkGiftCardStep extends N4RegisterOrderPaymentFlowScanBarcodeStep {

	private static final long serialVersionUID = -1396459523324567099L;

	protected N4RegisterOrderPaymentFlowLinkGiftCardStep(N4RegisterData n4RegisterData,
			N4RegisterPaymentFlowCDO flowCDO) {
		super(18, n4RegisterData, flowCDO);
		info = new GuidedFlowStepInfo(
				I18N.translate("n4.applications.enforePOS.register.payment.flow.step.linkGiftCard.title"));
		// Clears any stored ID so the step starts unlinked; only handleBarcode sets it again,
		// after a code passes every check.
		m_flowCDO.setRefundGiftCardID(null);
	}

	@Override
	protected void handleBarcode(String code) {
		asyncUI.execute(() -> LinkResolver.resolveIdentifier(code, new DataList<LinkIntent>((LinkIntent.EXTERNAL_VOUCHER))).
				 then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
				// An empty resolution list means no existing link uses this code, which is the
				// only case that is accepted; any match means the code is already taken.
				if (((DataList) result.primaryResult).size() == 0) {
					String error = null;

					// The uniqueness check runs only when a refund gift card exists; with none,
					// any unresolved code is accepted as is.
					if (m_flowCDO.getRefundGiftCard()!= null && !ResourcesHelper.checkUniqueItemsManufacturerIDConstraints(m_flowCDO.getRefundGiftCard(), code)) {
                        error = I18N
                                .translate("n4.applications.enforePOS.register.payment.flow.step.scanGiftCardVoucherID.error");
                    }

					if (error != null) {
						resetLinked();
						return Promise.failure(new AsyncFailureInfo(error));
					}

					m_flowCDO.setRefundGiftCardID(code);
					this.getGuidedFlowController().nextStep();
				} else {
					String error = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.preprinted.alreadyInUse");
                    resetLinked();
					return Promise.failure(new AsyncFailureInfo(error));
				}
				// A null success value ends the chain normally once nextStep has been triggered.
				return null;
				
			}), new N4UIControllerPromiseFailureHandler<>(this, e -> {
				// Lookup errors also clear the link state, then the original failure is passed on
				// unchanged.
				resetLinked();
				return e;
			})), null);
	}
}

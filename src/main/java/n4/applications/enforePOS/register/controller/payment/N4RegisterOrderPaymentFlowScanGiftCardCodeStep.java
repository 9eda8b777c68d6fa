/*
 * Gift card code step that resolves a scanned or entered code as a sales voucher or an external
 * voucher. On a match it records the voucher resource and a payment account pointing at the
 * voucher in the flow data, then moves to the next step. A miss or a resolution failure calls
 * resetLinked, so the base step accepts the next code.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.SalesVoucherPaymentAccountInfo;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 *	Class to enter a gift card code.
 */
class N4RegisterOrderPaymentFlowScanGiftCardCodeStep  extends N4RegisterOrderPaymentFlowScanBarcodeStep {

	private static final long serialVersionUID = 5649355290594504708L;


	protected N4RegisterOrderPaymentFlowScanGiftCardCodeStep(N4RegisterData registerData, N4RegisterPaymentFlowCDO flowCDO) {
		super(19, registerData, flowCDO);

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.scanGiftCardVoucherID.title"));
	}


	/**
	 * Reading from barcode scanner and check external vouchers and sales vouchers.
	 * @param barcode the scanned or entered code
	 */
	@Override
	protected void handleBarcode(final String barcode) {
		N4RegisterOrderPaymentFlowScanGiftCardCodeStep that = this;
		asyncUI.execute(() -> {

			DataList<LinkIntent> linkIntents = new DataList<>();
			// Both intents are requested, so either kind of voucher code can resolve.
			linkIntents.push(LinkIntent.SALES_VOUCHER);
			linkIntents.push(LinkIntent.EXTERNAL_VOUCHER);
			return LinkResolver.resolveIdentifier(barcode, linkIntents).then(new N4UIControllerPromiseSuccessHandler<>(that, (resolveIdentifierResult) -> {

				DataList<ResolveLinkResult> results = resolveIdentifierResult.primaryResult;

				if (results.size() > 0) {
					// Only the first primary result is checked; further matches are ignored.
					ResolveLinkResult found = results.get(0);
					if (  LinkIntent.SALES_VOUCHER == found.getIntent()
					   || LinkIntent.EXTERNAL_VOUCHER == found.getIntent()) {
						// Both accepted intents are treated as SalesVoucher primary objects.
						SalesVoucher		salesVoucher = (SalesVoucher) found.getPrimaryObject();
						// A voucher without a resource falls through to the error below.
						if (salesVoucher.getVoucherResource() != null) {
							return salesVoucher.getVoucherResource().getOrFetchObject().then(new  N4UIControllerPromiseSuccessHandler<QuantityBasedResource, Void>(that, (voucher) -> {
								m_flowCDO.setRefundGiftCard(voucher);
								SalesVoucherPaymentAccountInfo info = new SalesVoucherPaymentAccountInfo();
								// The payment account holds a reference to the sales voucher
								// itself, while the refund gift card holds its fetched resource.
								info.setSalesVoucher(salesVoucher.getDOReference(false));
								m_flowCDO.setPaymentAccountInfo(info);

								getGuidedFlowController().nextStep();

								return null;
							}), Promise.emptyFailureHandler());
						}
					}
				}

				// Reached when there are no results, the result has another intent or the resource
				// is missing: the code is released and the step reports the translated error.
				resetLinked();
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.scanGiftCardVoucherID.error")));
			}), new N4UIControllerPromiseFailureHandler<>(that, (asyncFailureInfo) -> {
				// Resolution failures also release the code before the failure is passed on
				// unchanged.
				resetLinked();
				return asyncFailureInfo;
			}));

		}, null);
    }
}

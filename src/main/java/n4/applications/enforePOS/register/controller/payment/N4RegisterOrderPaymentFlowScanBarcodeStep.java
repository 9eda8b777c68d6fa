/*
 * Abstract payment-flow step that takes a pre-printed gift card barcode, either from the scanner
 * callback or from any change on the shared barcode result, and passes the code once to the
 * subclass's handleBarcode. setup creates the barcode content, so it must run before getContent
 * and the other lifecycle methods, which forward to that content. m_linked stops a second trigger
 * from handling the same code until a subclass calls resetLinked.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeManualContent;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Base Class for scanning barcodes during the payment flow.
 */
abstract class N4RegisterOrderPaymentFlowScanBarcodeStep extends N4RegisterOrderPaymentFlowStepController {

	private static final long serialVersionUID = 5703447847486833779L;
	private N4BarcodeManualContent m_content;
	/**
	 * While true, both entry points ignore further codes; only resetLinked clears it.
	 */
	private boolean                m_linked;


	protected N4RegisterOrderPaymentFlowScanBarcodeStep(int stepID, N4RegisterData registerData, N4RegisterPaymentFlowCDO flowCDO) {
		super(stepID, registerData, flowCDO);

		// Clearing the ID keeps nextEnabled false until a new refund gift card ID is stored in the
		// flow data.
		m_flowCDO.setRefundGiftCardID(null);
	}


	@Override
	public boolean nextEnabled() {
		return m_flowCDO.getRefundGiftCardID() != null;
	}


	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		return m_content;
	}


	@Override
	public void onChanged(Event event) {
		if (event instanceof PropertyChangeEvent) {
			N4UISyncWithUIThread.syncWithUIThread(this, () -> {
				// Whichever of onChanged or barcodeDetected reaches this check first handles the
				// code; the other finds m_linked set and does nothing.
				if (!m_linked) {
					m_linked = true;
					handleBarcode(m_content.getResult().getCode());
				}
			});
		}
	}


	private void barcodeDetected(N4BarcodeResult result) {
		String code = result.getCode();
		if (!StringHelper.isEmpty(code)) {
			N4UISyncWithUIThread.syncWithUIThread(this, () -> {
				if (!m_linked) {
					m_linked = true;
					result.setIsCustomerCardScanner(Boolean.FALSE);
					// Reads the code from the shared result, the same value onChanged uses, rather
					// than from the callback argument.
					String codeBar = m_content.getResult().getCode();
					handleBarcode(codeBar);
				}
			});
		}
	}


	protected void resetLinked() {
		// Clearing the code as well as the flag lets the next code start from an empty result.
		m_content.getResult().setCode(null);
		m_linked = false;
	}


	@Override
	public Promise<Void, ?> setup() {
		N4RegisterOrderPaymentFlowScanBarcodeStep that = this;
		m_content = new N4BarcodeManualContent(
			N4BarcodeMode.PRE_PRINTED_GIFTCARD,
			true,
			"n4.applications.enforePOS.configurePrePrintedGiftController.scanStep.barcodeContent.title",
			new N4BarcodeResult(),
			(barcodeResult)  -> { that.barcodeDetected(barcodeResult);
		});

		// Property changes on the result reach onChanged, the second route into handleBarcode.
		m_content.getResult().addChangeListener(this);

		if (N4BarcodeAction.useCameraScan()) {

			onShowContent.add((controller, barcodeContent) -> {
				m_content.startAutoDelayedCameraScan();
			});
		}

		return m_content.setupContent(getAction(),  this);
	}


	@Override
	public Promise<Void, ?> dispose() {
		m_content.disposeContent(getAction(), this);

		return super.dispose();
	}


	@Override
	public Promise<Void, ?> resume() {
		// super.resume runs only after the content has resumed successfully.
		return m_content.resumeContent(getAction(), this).then((success) -> {
			return super.resume();
		}, Promise.emptyFailureHandler());
	}


	@Override
	public Promise<Void, ?> suspend() {
		m_content.suspendContent(getAction(), this);

		return super.suspend();
	}


	protected abstract void handleBarcode(final String barcode);
}

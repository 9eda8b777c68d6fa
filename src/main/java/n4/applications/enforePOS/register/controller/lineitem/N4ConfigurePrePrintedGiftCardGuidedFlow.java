/*
 * Attaches a pre-printed gift card to a line item. The user scans the card's code and, when the
 * gift card resource has no unit price, then enters a price. The constructor always adds the scan
 * step and adds the price step only in that case. The scan step checks the code against the
 * resource's manufacturer-ID constraints, then against existing voucher links and the current
 * order, and on success stores it as the item's first manufacturer ID and moves on. The price step
 * writes the entered amount as the unit price. Completion and abort both report to the optional
 * handler and differ only in the flag they pass.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeManualContent;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.calculator.NumpadStyle;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigurePrePrintedGiftCardGuidedFlow extends StaticGuidedFlowController {
	private static final long serialVersionUID = 303722245496218098L;

    /**
     * ScanBarCodeStep.checkAlreadyInOrder reads the current order through this field by way of the
     * flow controller.
     */
    final N4RegisterData m_registerData;
	
	private final LineItemCDO m_lineItem;
	private final QuantityBasedResource m_giftCardResource;
	private final Consumer<ValueEditorResult<Void>> m_completeHandler;
	private List<GuidedFlowStepController> m_steps;
	
	public N4ConfigurePrePrintedGiftCardGuidedFlow(N4RegisterData data,LineItemCDO lineItem,QuantityBasedResource giftCardResource,Consumer<ValueEditorResult<Void>> completeHandler) {
		m_registerData = data;
		m_lineItem = lineItem;
		m_giftCardResource = giftCardResource;
		m_completeHandler = completeHandler;
		// The capacity is 2 because the flow holds at most the scan step and the price step.
		m_steps = new ArrayList<>(2);
		m_steps.add(new ScanBarCodeStep(m_lineItem, m_giftCardResource));
		// A resource that already yields a unit price gives a one-step flow that ends after the
		// scan.
		if (N4RegisterData.getPricePerUnitFromResource(m_giftCardResource,data) == null) {
			m_steps.add(new EditMissingPriceStep(data,  m_lineItem, m_giftCardResource));
		}
		
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		
		this.title = I18N.translate("n4.applications.enforePOS.configurePrePrintedGiftController.scanStep.title");
	}
	
	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		return m_steps;
	}
	
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		GuidedFlowNavigationActions actions = super.getActionsForStep(step);
		// The flow title follows the current step's label each time actions are computed.
		setTitle(step.info.label);
		if (step instanceof ScanBarCodeStep) {
			// On the scan step, the primary action stays disabled until a code has been inserted
			// as a manufacturer ID.
			if (m_lineItem.getPdo().getManufacturerIds().size() == 0) {
				actions.primary.isEnabled = false;
			}
		}
		if (step instanceof EditMissingPriceStep) {
			// On the price step, the primary action stays disabled until the calculator has set a
			// unit price.
			if (m_lineItem.getPricePerUnit() == null) {
				actions.primary.isEnabled = false;
			}
		}
		return actions;
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		if (m_completeHandler != null) {
			// Completion passes false and abort passes true as the first ValueEditorResult
			// argument. Neither carries a value.
			m_completeHandler.accept(new ValueEditorResult<Void>(false, null));
		}
		return Promise.success(true);
	}
	
	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		if (m_completeHandler != null) {
			m_completeHandler.accept(new ValueEditorResult<Void>(true, null));
		}
		return Promise.success(true);
	}
	
	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
	/**
	 * Codes reach this step two ways. Scanner or camera results arrive through barcodeDetected,
	 * and manual entry arrives as a property change on the content's result.
	 */
	private static class ScanBarCodeStep extends GuidedFlowStepController implements ChangeListener {
		private static final long serialVersionUID = -7522773314891676798L;

		private N4BarcodeManualContent m_content;
		/**
		 * Blocks a second code while a check or an error popup is pending. It is cleared when the
		 * popup closes or when the link lookup succeeds or fails.
		 */
		private boolean m_inHandleCode;
		
		private final LineItemCDO m_lineItem;
		private final QuantityBasedResource m_giftCardResource;
		
		/**
		 * Set once a code is accepted. After that, every further code is ignored.
		 */
		private boolean m_linked;
		
		private ScanBarCodeStep(LineItemCDO lineItem,QuantityBasedResource giftCardResource) {
			m_lineItem = lineItem;
			m_giftCardResource = giftCardResource;
			
			info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.configurePrePrintedGiftController.scanStep.title"));
		}
		
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			return m_content;
		}
		
		@Override
		public void onChanged(Event e) {
			if (e instanceof PropertyChangeEvent) {
				// A property change is treated as manual entry, so the code is read again from the
				// content's result.
				handleCode(m_content.getResult().getCode());
			}
		}
		
		private void barcodeDetected(N4BarcodeResult resolve) {
			String code = resolve.getCode();
			if (!StringHelper.isEmpty(code)) {
				if (!m_linked) {
					resolve.setIsCustomerCardScanner(false);
					handleCode(code);
				}
			}
		}
		
		private void handleCode(String code) {
			// Empty codes, codes after a successful link, and codes during a pending check are all
			// dropped.
			if (!m_linked && !m_inHandleCode && !StringHelper.isEmpty(code)) {
				m_inHandleCode = true;
				
				// On a constraint failure, an error popup is shown and the guard flag is cleared
				// only after it is dismissed. Scans made meanwhile are ignored.
				if (!ResourcesHelper.checkUniqueItemsManufacturerIDConstraints(m_giftCardResource, code)) {
					N4UISyncWithUIThread.syncWithUIThread(this, 
							() -> PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.preprinted.constraintsError"),PopupAlertActions.getActionsConfirm()).present(getAction()).then(u -> {
								m_inHandleCode = false; 
								return null;
							}, Promise.<Void>emptyFailureHandler()));
					
					return;
				}
				
				N4UISyncWithUIThread.syncWithUIThread(this, () -> {
					// The lookup uses both sales and external voucher intents, so a link of either
					// kind counts as in use.
					DataList<LinkIntent> intents = new DataList<>();
					intents.push(LinkIntent.SALES_VOUCHER);
					intents.push(LinkIntent.EXTERNAL_VOUCHER);
					
					// the code must not be linked to an existing voucher nor be used in the current order
					asyncUI.execute(() -> LinkResolver.resolveIdentifier(code, intents)
						.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
								m_inHandleCode = false;
								// A code is rejected if the resolver returns any primary result or
								// if another root line item already holds it. The guard flag has
								// already been reset, so the user can scan another code.
								if(result.primaryResult.size() > 0 || checkAlreadyInOrder(code)) {
									return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.preprinted.alreadyInUse")));
								}
								// Checked again because this runs later, asynchronously, after the
								// lookup.
								if (!m_linked) {
									m_linked = true;
									// Inserting at index 0 makes the scanned code the first
									// manufacturer ID. That non-empty list also enables the
									// primary action in getActionsForStep.
									m_lineItem.getPdo().getManufacturerIds().insertAt(0,code);
									getGuidedFlowController().nextStep();
								}
								return null;
							}), e -> {
								m_inHandleCode = false;
								return e;
							}), null);
				});
			}
		}

		/**
		 * Only root line items are scanned, and a null order means the code is not in use. The
		 * cast requires this step to run under this flow class.
		 */
		private boolean checkAlreadyInOrder(String code) {
			OrderCDO order = ((N4ConfigurePrePrintedGiftCardGuidedFlow) getGuidedFlowController()).m_registerData.data.getOrder();
			if (order != null) {
				for (LineItemCDO lii: order.getRootLineItems()) {
					for (String id: lii.getPdo().getManufacturerIds()) {
						if (StringHelper.equals(id, code)) {
							return true;
						}
					}
				}
			}
			return false;
		}

		@Override
		public Promise<Void, ?> setup() {
			// The content is created on each setup with barcodeDetected as its scan callback. The
			// step then listens for changes to the result for manual entry.
			m_content = new N4BarcodeManualContent(N4BarcodeMode.PRE_PRINTED_GIFTCARD, true, "n4.applications.enforePOS.configurePrePrintedGiftController.scanStep.barcodeContent.title", new N4BarcodeResult(), (result) -> barcodeDetected(result));
			m_content.getResult().addChangeListener(this);
		
			// Camera scanning starts automatically only when the step's content is shown and
			// camera scanning is in use.
			if (N4BarcodeAction.useCameraScan()) {
				onShowContent.add((controller,content) -> {
					m_content.startAutoDelayedCameraScan();
				});
			}
			
			return m_content.setupContent(getAction(), this);
		}

		@Override
		public Promise<Void, ?> dispose() {
			m_content.disposeContent(getAction(), this);
			return super.dispose();
		}
		
		@Override
		public Promise<Void, ?> resume() {
			// super.resume runs only after the content has resumed successfully.
			return m_content.resumeContent(getAction(), this).then(u -> super.resume(),Promise.<Void>emptyFailureHandler());
		}
		
		@Override
		public Promise<Void, ?> suspend() {
			m_content.suspendContent(getAction(), this);
			return super.suspend();
		}
	}
	
	private static class EditMissingPriceStep extends GuidedFlowStepController {
		private static final long serialVersionUID = -853063379077968904L;
		
		private CalculatorContent m_calculatorContent;
		
		private EditMissingPriceStep(N4RegisterData data, LineItemCDO lineItem,QuantityBasedResource giftCardResource) {
			m_calculatorContent = new CalculatorContent();
			
			m_calculatorContent.format = NumberFormat.getEnhancedNumberFormat(0, 6, true, null);
			m_calculatorContent.inputMode = NumericInputMode.DEFAULT;
			m_calculatorContent.numpadStyle = NumpadStyle.BASIC_NO_MATH;
			
			m_calculatorContent.onValueConfirmed.add((c,u) -> {
				// A null confirmation is ignored. Otherwise the value becomes a FixedPoint6 Money
				// amount in the register's default currency before the flow moves on.
				if (u != null) {
					
					lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(u),data.defaultCurrency));
					getGuidedFlowController().nextStep();
				}
			});
			
			this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.configurePrePrintedGiftController.editStep.title"));
			
		}
		
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			return m_calculatorContent;
		}
		
		@Override
		public Promise<Void, ?> setup() {
			// There is no asynchronous setup, because the calculator content is built in the
			// constructor.
			return Promise.success(null);
		}
	}	
}

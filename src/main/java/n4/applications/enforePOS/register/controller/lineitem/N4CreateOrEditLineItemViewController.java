/*
 * Runs a one-step guided flow that creates or edits a single order line item. The editing UI and
 * its setup, suspend, resume and dispose steps are handed to an N4RegisterLineItemContent built in
 * setup. Completing the flow needs the content's approval and two passing quantity constraints,
 * and then the confirm handler receives the content's line item. Disposing without confirmation
 * starts an order update if the content had requested an evaluation, and posts the cancelation
 * handler. The header template follows the line item's order type, and clicking the header edits
 * the total when the content allows it.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4CreateOrEditLineItemViewController extends StaticGuidedFlowController implements N4RegisterLineItemContent.EvaluateLineItemHandler {

    private static final long serialVersionUID = 6489274730250598831L;

    private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_SALES_ITEM = new TemplateConfig<>("SalesOrderLineItemSalesRegisterHeader");
    private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_PURCHASE_ORDER_LINE_ITEM = new TemplateConfig<>("PurchaseOrderLineItemHeader");
    private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_RFQ_LINE_ITEM = new TemplateConfig<>("RFQLineItemHeader");

    private boolean m_allowAbsoluteDiscounts;
    private Runnable m_cancelationHandler;
    private Consumer<LineItemCDO> m_confirmHandler;
    /**
     * Set only in didConfirm; dispose reads it to decide whether the cancel path runs.
     */
    private boolean m_confirmed;
    private N4RegisterLineItemContent m_content;
    /**
     * Set by evaluateLineItem, so that dispose can start a plain order update after an evaluation
     * that was never confirmed.
     */
    private boolean m_didEvaluateOrder;
    /**
     * Optional linked line item; while null the linked-quantity constraint always passes. The
     * constraint reads it lazily, so it can be set at any point before validation.
     */
    private LineItemCDO m_sourceLineItem;
    protected N4RegisterData m_data;

    /**
     * StepController shows the "new" title when this is null and the "edit" title otherwise.
     */
    private LineItemCDO m_lineItem;

    private Resource m_resource;

    public N4CreateOrEditLineItemViewController(N4RegisterData data, LineItemCDO line_item, Resource resource, boolean allow_absolute_discounts) {
        m_data = data;
        m_lineItem = line_item;
        m_resource = resource;
        m_allowAbsoluteDiscounts = allow_absolute_discounts;
        stepDisplayMode = (GuidedFlowStepDisplayMode.NONE);
        data.initStrings();
    }

    private void showNotesEditor() {
        N4LineItemNotesPopup.present(m_lineItem, getAction().getNavigation());
    }

    public LineItemCDO getLineItem() {
        return m_lineItem;
    }

    public void setConfirmHandler(Consumer<LineItemCDO> handler) {
        m_confirmHandler = handler;
    }

    public Consumer<LineItemCDO> getConfirmHandler() {
        return m_confirmHandler;
    }

    public void setCancelationHandler(Runnable handler) {
        m_cancelationHandler = handler;
    }

    public Runnable getCancelationHandler() {
        return m_cancelationHandler;
    }

    @Override
	public Promise<Void, ?> setup() {
        // The content is created here, not in the constructor, so suspend, resume, dispose,
        // handleCompleteFlow and the header all depend on setup having run first.
        m_content = new N4RegisterLineItemContent(m_data, this, getAction(), m_lineItem, m_resource,
				this, false, m_allowAbsoluteDiscounts);

		// Quantity may not drop below what is already invoiced: with no invoiced quantity it
		// passes; with invoiced 3, a quantity of null or 2 fails and 3 or more passes.
		addCustomConstraint(new CustomConstraint(
				"n4.applications.enforePOS.register.lineItem.quantityMustBeEqualOrGreaterInvoicedQuantityConstraint",
				new String[] { "lineItem.quantity", "lineItem.pdo.invoicedQuantity" }, (values) -> {
					Quantity quantity = (Quantity) values[0];
					Quantity invoiced_quantity = (Quantity) values[1];
					boolean is_valid = invoiced_quantity == null || (quantity != null && !quantity.lessThan(invoiced_quantity));
					return Promise.when(is_valid);
				}));

		addCustomConstraint(new CustomConstraint(
				"n4.applications.enforePOS.ordermanagement.editItemFlow.invalidLinkedQuantity.text", "lineItem.quantity",
				values -> {
					// No source line item means there is no linked maximum to enforce.
					if (m_sourceLineItem == null) {
						return Promise.when(true);
					}
					// The quantity is cast to its base unit and capped by what the source line
					// item can still reference for this order-type pair; null passes and equality
					// passes, so with a maximum of 5 a target of 5 passes and 6 fails.
					Quantity<UnitOfMeasure> target_qty = Quantity.castToBase((Quantity) values[0]);
					Quantity<UnitOfMeasure> max_target_qty = LineItemCDO.getReferenceableQuantity(m_sourceLineItem.getPdo(), m_sourceLineItem.getOrderType(), m_lineItem.getOrderType());
					boolean constraint_fulfilled = target_qty == null || target_qty.compareTo(max_target_qty) <= 0;
					return Promise.when(constraint_fulfilled);
				}));

		// Both constraints are registered before the content is set up, and the content's setup
		// promise becomes this flow's result.
		return m_content.setup();
    }

    @Override
	public Promise<Void, ?> suspend() {
        return m_content.suspend(true);
    }

    @Override
	public Promise<Void, ?> resume() {
        return m_content.resume();
    }

    @Override
	public Promise<Void, ?> dispose() {
        // Cleanup runs only when the flow ends without a successful completion.
        if (!m_confirmed) {
            if (m_didEvaluateOrder) {
                // The no-argument update follows an evaluation that started with
                // startOrderUpdate(90, line_item).
                m_data.startOrderUpdate();
            }
            if (m_cancelationHandler != null) {
                // The handler goes through impl_postCallback instead of being called inline inside
                // dispose.
                impl_postCallback(() ->  m_cancelationHandler.run());
            }
        }
        return m_content.dispose(true);
    }

    @Override
    public Iterable<GuidedFlowStepController> getSteps() {
        return Collections.singleton(new StepController());
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
        // A veto from the content returns false without running constraint validation.
        if (!m_content.canConfirm()) {
            return Promise.when(false);
        }
        // didConfirm runs only when validation succeeds; a failure goes to the empty failure
        // handler, so no confirm handler is called.
        return validateConstraints().then(v -> {
            didConfirm();
            return true;
        }, Promise.emptyFailureHandler());
    }

    private void didConfirm() {
        m_confirmed = true;
        // The handler is read into a local before the null check and the call.
        Consumer<LineItemCDO> handler = m_confirmHandler;
        if (handler != null) {
            handler.accept(m_content.getLineItem());
        }
    }

    private void updateHeader() {
        // A fresh header is built on each call; its value is a constant binding to the content's
        // line item at that moment.
        Header<LineItemCDO> header = new Header<>();
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bindConstant(m_content.getLineItem());

        header.delegate = new HeaderDelegate<Header<LineItemCDO>, LineItemCDO>() {
            @Override
            public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> header, LineItemCDO value) {
                // The template comes from m_lineItem's order type, not from the value argument:
                // PURCHASE_ESTIMATE uses the RFQ header, PURCHASE_ORDER uses the purchase order
                // header, and any other type falls back to the sales header.
                OrderType order_type = m_lineItem.getOrderType();
                if (order_type == OrderType.PURCHASE_ESTIMATE) {
                    return TEMPLATE_ID_RFQ_LINE_ITEM;
                }
                if (order_type == OrderType.PURCHASE_ORDER) {
                    return TEMPLATE_ID_PURCHASE_ORDER_LINE_ITEM;
                }
                return TEMPLATE_ID_SALES_ITEM;
            }
        };

        header.actionDelegate = new HeaderActionDelegate<Header<LineItemCDO>, LineItemCDO>() {
            @Override
            public boolean canActivateHeaderValue(Header<LineItemCDO> header, LineItemCDO value) {
                // The header can be activated only while the content allows editing the total.
                return N4CreateOrEditLineItemViewController.this.canHeaderClick();
            }

            @Override
            public void handleHeaderValueActivation(Header<LineItemCDO> header, LineItemCDO value) {
                N4CreateOrEditLineItemViewController.this.onHeaderClick();
            }
        };

        HeaderArea area = getHeaderArea();
        area.setStyle(HeaderStyle.ACTIVE);
        area.setHeader(header);
	}

    private final boolean canHeaderClick() {
        return m_content.canEditTotal();
    }

    private final void onHeaderClick() {
        m_content.editTotal();
    }

    public void setSourceLineItem(LineItemCDO referenced_po) {
        m_sourceLineItem = referenced_po;
    }

    @Override
    public void evaluateLineItem(LineItemCDO line_item) {
        // The flag is recorded before the update starts, so an unconfirmed dispose afterwards
        // knows to follow up.
        m_didEvaluateOrder = true;
        m_data.startOrderUpdate(90, line_item);
    }

    /**
     * The flow's only step; its own setup does nothing because the content is set up by the outer
     * controller.
     */
    private class StepController extends GuidedFlowStepController {

        private static final long serialVersionUID = 5396897394537801502L;

        StepController() {
            info = new GuidedFlowStepInfo();
            info.title = m_lineItem == null ? m_data.createOrEditLineItemTitleNew : m_data.createOrEditLineItemTitleEdit;
        }

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities ui_capabilities) {
            // The header is refreshed every time content is requested, so it shows the content's
            // current line item.
            updateHeader();
            return m_content.getContent();
        }

        @Override
        public Iterable<ActionItem> getAdditionalActions() {
            ActionItem action = new ActionItem();
            action.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes");
            action.icon = "editnote";
            // The notes popup edits m_lineItem, and its result promise is not used here.
            action.onTriggered.add(a -> showNotesEditor());

            return Collections.singleton(action);
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

    }

}

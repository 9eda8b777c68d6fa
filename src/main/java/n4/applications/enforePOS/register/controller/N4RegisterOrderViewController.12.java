package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesOrderConfiguration;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.List;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.lineitem.N4LineItemPriceEditorViewController;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
        implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {
    private enum ContentState {
        Empty, Order, OrderTypeSelection;
    }

    //
    //
    // UIController
    //
    //

    private PrimaryAction m_checkoutAction;

    //
    //
    // Section: N4Controller
    //
    //

    private boolean m_noInhouseConsumption; // true, if "direct sale" is selected.

    protected N4RegisterProcessingManager m_processingManager;

    private ResourceSingleton m_resourceSingleton;

    /**
     * Opens the {@link N4RegisterCalculatorController} to input any kind of calculated value.
     * The field {@link #m_multiplicator} will be set depending the defined mode in the {@link N4RegisterCalculatorController}.
     */
    public void onKeyPad() {
        final var controller = this;
        // The lambda parameter is named like the field and shadows it. Inside this callback the
        // bare name is the value just entered, and this.m_multiplicator is the controller field.
        final var calculatorController = new N4RegisterCalculatorController(1, null, true, (m_multiplicator, mode) -> {
            if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.ARTICLE) {
                // Only the integer part is used as the article number, e.g. 123.7 resolves "123".
                handleResolveResource(String.valueOf(m_multiplicator.longValue()));

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.PRICE) {
                final Promise miscResourceRef;

                final PDORef miscResource = m_resourceSingleton.getMiscResource();
                // Without a cached misc resource, it is loaded by command. If that fails, the
                // empty failure handler ends the chain and no line is added.
                if (miscResource == null) {
                    miscResourceRef = CommandExecutor.executeCommand(m_resourceSingleton.getGetMiscResourceCommand())
                            .then(result -> result.primaryResult, Promise.emptyFailureHandler());
                } else {
                    miscResourceRef = Promise.when(miscResource);
                }

                asyncUI.execute(() -> miscResourceRef.then((Promise.SuccessHandler<PDORef>) resourceRef1 -> m_data.resourceCache.getResource(resourceRef1)
                        .then(new N4UIControllerPromiseSuccessHandler<>(controller, (Resource resource) -> {
                            final Order order = m_data.data.getOrder().getPdo();
                            final LineItemCDO lineItem = LineItemCDO.orderLineItemFromResource(resource, order.getSalesChannel(), order.getInvoiceNetAmounts());

                            // The entered amount is a gross price for exactly one piece, so
                            // entering 12.50 adds one line of 12.50 gross.
                            lineItem.setPriceIsGross(true);
                            lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(m_multiplicator), m_data.defaultCurrency));
                            lineItem.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                            lineItem.getPdo().setSalesType(SalesType.OTC);

                            return addLineItem2(lineItem);
                        }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.CUSTOMER_ACCOUNT) {
                final Promise accountResourceRef;

                // Get account resource
                final PDORef customerAccountResource = m_resourceSingleton.getCustomerAccountResource();
                if (customerAccountResource == null) {
                    accountResourceRef = CommandExecutor.executeCommand(m_resourceSingleton.getGetCustomerAccountResourceCommand())
                            .then(result -> result.primaryResult, Promise.emptyFailureHandler());
                } else {
                    accountResourceRef = Promise.when(customerAccountResource);
                }

                asyncUI.execute(() -> accountResourceRef.then((Promise.SuccessHandler<PDORef>) resourceRef1 -> m_data.resourceCache.getResource(resourceRef1)
                        .then(new N4UIControllerPromiseSuccessHandler<>(controller, (Resource accountResource) -> {
                            // An account payment is never booked in refund mode, so refund mode is
                            // switched off before the line is created.
                            if (m_refundMode) {
                                m_refundMode = false;
                                updateInputModeMessage();
                            }

                            final Order order = m_data.data.getOrder().getPdo();

                            // Create and add line item to order
                            final LineItemCDO lineItem = LineItemCDO.orderLineItemFromResource(accountResource, order.getSalesChannel(), order.getInvoiceNetAmounts());

                            lineItem.setPriceIsGross(true);
                            lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(m_multiplicator), m_data.defaultCurrency));
                            lineItem.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                            // Marking the line ACCOUNT_INCOMING also makes the keypad editor treat
                            // it as not discountable.
                            lineItem.getPdo().setType(LineItemType.ACCOUNT_INCOMING);
                            lineItem.getPdo().setSalesType(SalesType.OTC);

                            return addLineItem2(lineItem).then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
                                // Select customer if none is selected
                                if (getCustomer() == null) {
                                    m_helper.onSelectCustomer();
                                }
                                return null;
                            }), Promise.emptyFailureHandler());
                        }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.BARCODE) {
                handleResolveBarcode(String.valueOf(m_multiplicator.longValue()));

            } else if (!N4UIUtilities.isZero(m_multiplicator)) {
                this.m_multiplicator = m_multiplicator;
                updateInputModeMessage();

            } else if (this.m_multiplicator != null) {
                this.m_multiplicator = null;
                updateInputModeMessage();
            }
        });

        getAction().getNavigation().presentAsPopup(calculatorController, LayerSize.S, false);
    }

    private void handleResolveResource(final String resourceNumber) {
        asyncUI.execute(() -> m_helper.resolveResource(resourceNumber), null);
    }

    private void handleResolveBarcode(final String barcode) {
        m_helper.barcodeDetected(BarcodeType.EAN13, barcode, m_appData, m_data);
    }

    /**
     * Switching refund mode on needs the negative booking right, but switching it off does not.
     * Only an explicit TRUE from the check enables it.
     */
    public void onRefundMode() {
        if (m_refundMode) {
            m_refundMode = false;
            updateInputModeMessage();

        } else {
            N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
                    "functions_sales_negativeBooking").then(b -> {
                if (Boolean.TRUE.equals(b)) {
                    m_refundMode = true;
                    updateInputModeMessage();
                }
                return null;
            }, Promise.emptyFailureHandler());
        }
    }

    public void onAddLineItem() {
        // Check if we can add items
        if (m_data.checkIfOrderInQuarantine()) {
            return;
        }
        if (m_data.data.getOrder() == null) {
            return;
        }
        if (m_refundMode) {
            return;
        }

        final var controller = this;
        N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
                "workflow_sales_salesItems").then(
                new N4UIControllerPromiseSuccessHandler<>(controller, (Boolean b) -> {
                    if (Boolean.TRUE.equals(b)) {
                        // The third argument is true only when a processing manager is present.
                        new N4SalesItemQuickAddAction(m_data, (String) null, m_processingManager != null,
                                (cdo, resource) -> controller.quickAddCompleteHandler(cdo, resource))
                                .invokeAsPopup(null, false);
                    }

                    return null;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Configures the line items one after another. The order is persisted once, in the success
     * handler, so it is saved only after the whole forEach has succeeded.
     */
    private Promise<Void, ?> handleCUWOLineItems(List<LineItemCDO> lineItems) {
        final var controller = this;
        return asyncUI.execute(() -> {
            return Promise.forEach(lineItems.size(), (i, x) -> {
                        final LineItemCDO lineItem = lineItems.get(i);
                        return new Promise<>(new N4LineItemAsyncConfigueWithDimensions(this, controller) {
                            protected Promise<Resource, Object> getResourcePromise() {
                                return Promise.when(lineItem.getPdo().getResourceAs(Resource.class));
                            }

                            @Override
                            protected Promise<LineItemCDO, Object> getLineItem() {
                                return Promise.when(lineItem);
                            }
                        });
                    }, lineItems)
                    .then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
                        return m_data.data.getOrder().cmdPersist().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                    }), Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * Returns true when this flow has taken over adding the resource, so the caller must not add
     * it again. Returns false when the resource needs no CUWO configuration. p may be null;
     * otherwise it is settled once the flow ends.
     */
    private boolean addResourceAsCUWOFlow(Resource resource, PromiseHolder<Void, Object> p) {
        // Check if resource has to be configured in case of cuwo
        if (resource instanceof QuantityBasedResource &&
                N4LineItemCUWOHelper.needConfigureFlow((QuantityBasedResource) resource)) {
            // A multiplicator other than 1, or refund mode, cannot carry over into the configure
            // flow. The user is asked to continue without them. Confirming clears both and
            // re-enters this method, which then takes the else branch. Cancelling resolves p with
            // null and adds nothing.
            if (m_refundMode || (m_multiplicator != null && BigDecimal.ONE.compareTo(m_multiplicator) != 0)) {
                // A delay of 0 runs the alert on the UI thread after this method has already
                // returned true to its caller.
                N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                    String title;
                    String message;
                    if (m_refundMode) {
                        title = I18N.translate("n4.applications.enforePOS.register.controller.mode.cuwo.refundMode.message.title");
                        // Holds a translation key, not text; it is translated when the alert is
                        // built.
                        message = "n4.applications.enforePOS.register.controller.mode.cuwo.refundMode.message.body";
                    } else {
                        // intValue drops any fraction, so a multiplicator of 2.5 is shown as 2.
                        title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.message.title", I18N.asParameterMap("count", m_multiplicator.intValue()));
                        message = "n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.message.body";
                    }

                    PopupAlertTextAction actionConfirm = new PopupAlertTextAction();
                    actionConfirm.identifier = "confirm";
                    actionConfirm.title = I18N.translate("n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.btn.continue");

                    PopupAlertTextAction actionCancel = new PopupAlertTextAction();
                    actionCancel.identifier = "cancel";
                    actionCancel.title = N4ValueEditorProxy.getCancelText(CancelActionLabel.CANCEL);

                    PopupAlertActions actions = new PopupAlertActions();
                    actions.primaryAction = actionConfirm;
                    actions.otherActions = new PopupAlertAction[]{actionCancel};

                    PopupAlert alert = PopupAlert.createWithTitleAndMessage(title, I18N.translate(message), actions);
                    alert.present(getAction()).then(actionIdentifier -> {
                        if ("confirm".equals(actionIdentifier)) {
                            m_multiplicator = null;
                            m_refundMode = false;
                            addResourceAsCUWOFlow(resource, p);
                        } else if (p != null) {
                            p.resolve(null);
                        }
                        return null;

                    }, r2 -> {
                        if (p != null) {
                            p.reject(r2);
                        }
                        return r2;
                    });
                });
                return true;
            } else {
                N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                    m_multiplicator = null;
                    m_refundMode = false;
                    updateInputModeMessage();

                    // If configureCUWOLineItem returns false, p is resolved right away. Otherwise
                    // p is settled only by the callbacks below. An empty result list resolves p
                    // without persisting the order.
                    if (!N4LineItemCUWOHelper.configureCUWOLineItem((QuantityBasedResource) resource, l -> {
                                if (!l.isEmpty()) {
                                    handleCUWOLineItems(l).then(r -> {
                                        if (p != null) {
                                            p.resolve(null);
                                        }
                                        return null;
                                    }, r1 -> {
                                        if (p != null) {
                                            p.reject(r1);
                                        }
                                        return r1;
                                    });
                                } else {
                                    if (p != null) {
                                        p.resolve(null);
                                    }
                                }
                            }, r -> {
                                if (p != null) {
                                    p.reject(r);
                                }
                            }, this.getAction()) &&
                            p != null) {
                        p.resolve(null);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * A resource from quick add is added through the resource path on the UI thread. Otherwise the
     * line item's own resource goes through the CUWO flow first, and is added directly only if
     * that flow did not take over.
     */
    private void quickAddCompleteHandler(final LineItemCDO lineItem, final Resource resource) {
        if (resource != null) {
            N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                addLineItemWithResource(resource, null, null);
            });
        } else if (isLineItemAddingAllowed(lineItem.getResource())) {
            if (addResourceAsCUWOFlow(lineItem.getResource(), null)) {
                return;
            }
            addLineItem(lineItem, null, null, null, null);
        }
    }

    /**
     * Gift cards that track unique items cannot be changed by keypad and return without opening
     * it.
     */
    public void onConfigureLineItemByKeyPad(LineItemCDO lineItem, boolean isWriteOff) {
        final LineItem lineItemPDO = lineItem.getPdo();

        if (lineItem.getResource() != null) {
            final Resource resource = lineItem.getResource();
            if (resource instanceof QuantityBasedResource && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) resource).getType()) {
                if (Boolean.TRUE.equals(((QuantityBasedResource) resource).getCanTrackUniqueItems())) {
                    return;
                }
            }
        } else {
            final PDORef resourceRef = lineItem.getPdo().getResource();
            if (resourceRef != null) {
                if (resourceRef.getObject() != null) {
                    final Resource resource = (Resource) resourceRef.getObject();
                    if (resource instanceof QuantityBasedResource && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) resource).getType()) {
                        if (Boolean.TRUE.equals(((QuantityBasedResource) resource).getCanTrackUniqueItems())) {
                            return;
                        }
                    }
                } else {
                    // When only display info is loaded, the gift card is fetched first. The method
                    // is re-entered only if the card does not track unique items.
                    final DisplayInfo displayInfo = resourceRef.getDisplayInfo();
                    if (displayInfo instanceof QuantityBasedResourceDisplayInfo && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResourceDisplayInfo) displayInfo).getType()) {
                        // Fetch the gift card first to know whether it tracks unique items
                        asyncUI.execute(() -> resourceRef.fetch()
                                .then(new N4UIControllerPromiseSuccessHandler<>(this, fetchedResource -> {
                                    if (!Boolean.TRUE.equals(((QuantityBasedResource) fetchedResource).getCanTrackUniqueItems())) {
                                        onConfigureLineItemByKeyPad(lineItem, isWriteOff);
                                    }
                                    return null;
                                }), Promise.emptyFailureHandler()), null);
                        return;
                    }
                }
            }
        }

        Quantity quantity = lineItem.getQuantity();
        UnitOfMeasure unit = null;
        if (quantity != null) {
            unit = quantity.getUnit();
        }
        final OrderCDO orderCDO = m_data.data.getOrder();
        // calculator key pad mode
        int mode = 4;
        // Credit memos and purchases never offer a discount, whatever the resource says.
        boolean noDiscount = orderCDO.getPdo().getType() == OrderType.SALES_CREDIT_MEMO || orderCDO.isPurchase();
        final Resource resource = lineItem.getResource();
        if (resource != null) {
            // Split lines and resources excluded from discounts skip the per-channel lookup.
            if (isSplitted() || Boolean.TRUE.equals(resource.getExcludeFromDiscounts())) {
                noDiscount = true;
            } else {
                final PDORef salesChannelRef = m_data.cashRegisterService.getSalesChannel();
                if (salesChannelRef != null) {
                    // The per-channel exclusion is read from any entry whose channel matches the
                    // register's sales channel. With no channel set, no such exclusion applies.
                    final ResourceSalesChannelInformation salesChannelInformation = resource.getSoldOnSalesChannels().stream()
                            .filter(info -> salesChannelRef.looseEquals(info.getSalesChannel())).findAny().orElse(null);
                    if (salesChannelInformation != null && Boolean.TRUE.equals(salesChannelInformation.getExcludeFromDiscounts())) {
                        noDiscount = true;
                    }
                }
            }
        }
        if (noDiscount || lineItemPDO.getResource() == null
                || CompareHelper.looseEqualsDOOrRef(lineItemPDO.getResource(), m_resourceSingleton.getMiscResource())
                || lineItemPDO.getType() == LineItemType.REFUND
                || lineItemPDO.getType() == LineItemType.ESCROW_OUTGOING
                || lineItemPDO.getType() == LineItemType.ACCOUNT_INCOMING
                || lineItemPDO.getType() == LineItemType.ACCOUNT_OUTGOING) {
            mode = 5;
            // Mode 6 is reached only when noDiscount is false, i.e. mode 5 came from the resource
            // or line type checks.
            if (isWriteOff && !noDiscount) {
                mode = 6;
            }
        }

        final var calculatorController = new N4RegisterCalculatorController(mode, unit, true, (multiplicator, valueMode) -> {
            if (valueMode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.PRICE) {
                // Keeps the currency of the existing price and falls back to the default currency
                // only when the line has no price yet.
                final Money amountPrice = lineItem.getPricePerUnit();
                if (amountPrice != null) {
                    lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(multiplicator), amountPrice.getUnit()));
                } else {
                    lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(multiplicator), m_data.defaultCurrency));
                }
            } else if (valueMode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.AMOUNT) {
                final Money amountPrice = lineItem.getPricePerUnit();
                if (amountPrice != null) {
                    lineItem.updateDiscountForNewAmount(new Money(FixedPoint6.fromBigDecimal(multiplicator), amountPrice.getUnit()));
                } else {
                    lineItem.updateDiscountForNewAmount(new Money(FixedPoint6.fromBigDecimal(multiplicator), m_data.defaultCurrency));
                }
            } else if (!N4UIUtilities.isZero(multiplicator)) {
                calcLineItemQuantity(lineItem, multiplicator, false);
            }

            // update order
            m_data.data.getOrder().anticipateUpdateLineItem(lineItem);
            m_data.startOrderUpdate();
            onLineItemConfigured(lineItem);
        });
        // The user-defined price/discount rights check runs only when discounts apply and custom
        // discounts are available, because of short-circuit evaluation.
        calculatorController.setHasUserDefinedPriceAmountAccessRights(!noDiscount && m_data.customDiscountsAvailable &&
                N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_userDefinedPriceDiscount"));
        calculatorController.showHeader(m_data.data.getOrder(), lineItem);
        getAction().getNavigation().presentAsPopup(calculatorController, LayerSize.M, false);
    }

    private void onConfigureProcessedItem(LineItemCDO lineItem) {
        N4LineItemPriceEditorViewController controller = new N4LineItemPriceEditorViewController(lineItem, m_data, true);
        controller.setCompleteHandler(isCanceled -> {
            // A null result counts as not cancelled, so the order is updated.
            if (!Boolean.TRUE.equals(isCanceled)) {
                m_data.startOrderUpdate();
                onLineItemConfigured(lineItem);
            }
        });

        Navigation navigation = this.getAction().getNavigation();
        navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, true);
    }

    public void onConfigureLineItem(LineItemCDO lineItem) {
        configureLineItem(lineItem);
    }

    public void onIssueCoupons() {
        if (m_data.data.getOrder() != null) {
            m_helper.onIssueCoupounForCustomer();
        }
    }

    /**
     * Checkout is blocked when the sales channel requires a customer and none is set, or when the
     * order or any of its lines reports a pricing problem.
     */
    protected boolean canCheckOut() {
        SalesChannel salesChannel = m_data.salesChannel;

        if (salesChannel != null) {
            SalesOrderConfiguration sOrderConfig = salesChannel.getSalesOrderConfiguration();
            final boolean selectCustomerBeforeProcessing = sOrderConfig != null && Boolean.TRUE.equals(sOrderConfig.getRequireCustomerForProcessing());

            if (selectCustomerBeforeProcessing && getCustomer() == null) {
                return false;
            }
        }

        final OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO != null) {
            if (N4RegisterHelper.isPricingProblem(orderCDO.getPdo().getLastExternalPricingInformation())) {
                return false;
            }

            for (LineItemCDO line : orderCDO.getLineItems()) {
                if (N4RegisterHelper.isPricingProblem(line.getPdo().getLastExternalPricingInformation())) {
                    return false;
                }
            }
        }

        return true;
    }

    protected void updateMenu() {
        boolean isPaymentPossible = isPaymentPossible();

        PrimaryAction checkoutAction = m_checkoutAction;
        if (checkoutAction != null) {
            // Checkout is enabled only when payment is possible and canCheckOut agrees.
            checkoutAction.setEnabled((isPaymentPossible && canCheckOut()));
        }
    }

    /**
     * Null is treated as false. The delivery type is written only when the state actually changes,
     * so repeated calls with the same value do nothing.
     */
    public void setNoInhouseConsumption(Boolean state) {
        boolean newState = Boolean.TRUE.equals(state);
        if (newState != m_noInhouseConsumption) {
            m_noInhouseConsumption = !m_noInhouseConsumption;
            m_data.setDeliveryType(m_noInhouseConsumption ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION);
        }
    }

    public Boolean getNoInhouseConsumption() {
        return m_noInhouseConsumption ? true : false;
    }

    protected boolean hasInhouseConsumption() {
        // In-house consumption is offered only when the channel supports it and takeaway is not
        // the default dining option.
        return m_data.hasInhouseConsumption && m_data.diningOptionDefault != DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
    }

    protected boolean allowTakeAway() {
        return m_data.hasInhouseConsumption && m_data.allowTakeAway;
    }

    protected boolean requiresDeliveryTypeSelection() {
        // Hide inhouse consumption / direct sale if this order is not a pos order.
        if (m_salesOrderType != SalesOrderType.POS) {
            return false;
        }

        return m_data.requiresDeliveryTypeSelection();
    }

    protected void handleEditIdentityImage(LineItemCDO lineItem) {
        onConfigureLineItemByKeyPad(lineItem, false);
    }

    @Override
    public Promise<Void, ?> addLineItemWithResource(Resource resource) {
        return addLineItemWithResource(resource, null, null);
    }

    protected String getLineItemTemplateIDBase(LineItemCDO lineItem) {
        return "SalesOrderLineItemSalesRegister";
    }

    protected String getLineItemTemplateIDSuffix(LineItemCDO lineItem) {
        return "";
    }

    /**
     * No source line item is returned here, for any split line item.
     */
    protected LineItemCDO getSourceLineItem(LineItemCDO splitLineItem) {
        return null;
    }
}

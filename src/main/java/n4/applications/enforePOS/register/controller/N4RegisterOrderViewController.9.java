package n4.applications.enforePOS.register.controller;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.factory.N4DefaultRuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

    protected N4RegisterProcessingManager m_processingManager;

    /**
     * Grouping / Sorting
     */
    protected int m_grouping;
    /**
     * Maps a line item's ID to the identifier of the group the line is shown in.
     */
    protected Map<String, String> m_groupIdentifierMap = new HashMap<>();
    /**
     * Maps a group identifier to the group's value, such as a GoodsDelivery or a GoodsPickup. The
     * label, icon and group action are derived from this value.
     */
    protected Map<String, Object> m_groupValueMap = new HashMap<>();

    /**
     * Order options
     */
    private ActionItem m_menuItemClear, m_menuItemPrintReceipt, m_menuItemSplitOrder, m_menuItemMergeOrder,
            m_menuItemHistory, m_menuItemAdd;

    protected ActionItem[] getItemContextMenu(final LineItemCDO item) {
        final OrderCDO order = this.m_data.data.getOrder();
        // No menu is offered without an order, while the order is in quarantine, or when the order
        // or the line is cancelled.
        if (order != null && !m_data.isOrderInQuarantine()) {
            if (order.isCancelled()) {
                return null;
            } else {
                final LineItem lineItemPDO = item.getPdo();
                final JobStatusType cancelled = StatusHelper.toStatusType(lineItemPDO.getStatus());
                if (cancelled == JobStatusType.CANCELLED) {
                    return null;
                } else {
                    final boolean hasDelivery;
                    // Refund lines are flagged here. They get neither a delivery-type change nor a
                    // sales-type change.
                    if (LineItemType.REFUND == lineItemPDO.getType()) {
                        hasDelivery = true;
                    } else {
                        hasDelivery = false;
                    }
                    final boolean deliveryChangable;
                    if (!hasDelivery && this.m_data.canChangeDeliveryTypeOnItem(item)) {
                        deliveryChangable = true;
                    } else {
                        deliveryChangable = false;
                    }
                    final boolean salesChangeable;
                    // The sales type can change only on POS orders and non-refund lines, and only
                    // where the configure helper allows it for the sales channel and register
                    // service.
                    if (!hasDelivery && order.getPdo().getSalesOrderType() == SalesOrderType.POS && N4RegisterSalesTypeConfigureHelper.canChangeSalesType(item, m_data.salesChannel, m_data.cashRegisterService)) {
                        salesChangeable = true;
                    } else {
                        salesChangeable = false;
                    }
                    final boolean responsibleSelectable;

                    // Services always allow choosing a responsible. Quantity-based resources allow
                    // it only when isQBROnResponsibleAllowed agrees, and other resources never do.
                    if (item.getResource() instanceof Service) {
                        responsibleSelectable = true;
                    } else if (item.getResource() instanceof QuantityBasedResource) {
                        responsibleSelectable = isQBROnResponsibleAllowed((QuantityBasedResource) item.getResource());
                    } else {
                        responsibleSelectable = false;
                    }

                    final boolean canBeVoided;
                    final Quantity rorderedQuantity = lineItemPDO.getQuantity();
                    final Quantity reconciledQuantity = lineItemPDO.getReconciledQuantity();
                    // Void is offered only while the ordered and reconciled quantities differ. Two
                    // null quantities count as equal, so such a line cannot be voided.
                    if (rorderedQuantity == reconciledQuantity || (rorderedQuantity != null && rorderedQuantity.equals(reconciledQuantity))) {
                        canBeVoided = false;
                    } else {
                        canBeVoided = true;
                    }
                    final PDORef<Category> processingSlot = lineItemPDO.getProcessingSlot();
                    boolean canEditNote;

                    final FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(lineItemPDO.getFulfillmentStatus());
                    // Note editing starts enabled only for lines without a fulfillment status. The
                    // expedite and release branches may enable it again.
                    if (fulfillmentStatus == null) {
                        canEditNote = true;
                    } else {
                        canEditNote = false;
                    }
                    final boolean canBeExpedited;
                    final PDORef<Category> expediteSlot;
                    final boolean canBeReleased;
                    // Without a processing manager nothing can be expedited or released. Only the
                    // void, note, delivery, sales and responsible options can remain.
                    if (this.m_processingManager != null) {
                        // Expedite path: the order has courses and isExpedite reports false for
                        // the line's current slot. Otherwise the release checks below apply.
                        if (order.getCourses().size() != 0 && !isExpedite(order, processingSlot)) {
                            // Open or confirmed lines are moved to the first course. In this
                            // branch note editing is enabled again, even for confirmed lines.
                            if (fulfillmentStatus == null || fulfillmentStatus == FulfillmentStatusType.CONFIRMED) {
                                final DataList<PDORef<Category>> destinationSlots = order.getCourses();
                                if (destinationSlots.size() > 0) {
                                    final PDORef<Category> slotRef = destinationSlots.get(0);
                                    expediteSlot = slotRef;
                                    canBeExpedited = true;
                                    canBeReleased = false;
                                    canEditNote = true;
                                } else {
                                    canBeReleased = false;
                                    canBeExpedited = false;
                                    expediteSlot = null;
                                    canEditNote = true;
                                }
                            } else {
                                canBeReleased = false;
                                canBeExpedited = false;
                                expediteSlot = null;
                            }
                        } else {
                            // Lines without a fulfillment status, and shipped, received or
                            // fulfilled lines, can never be released.
                            if (fulfillmentStatus == null || fulfillmentStatus == FulfillmentStatusType.SHIPPED || fulfillmentStatus == FulfillmentStatusType.RECEIVED || fulfillmentStatus == FulfillmentStatusType.FULFILLED) {
                                canBeReleased = false;
                                canBeExpedited = false;
                                expediteSlot = null;
                            } else {
                                expediteSlot = null;
                                canBeExpedited = false;
                                final Quantity orderedQuantity = lineItemPDO.getQuantity();
                                final Quantity handledQuantity = lineItemPDO.getHandledQuantity();
                                // Release needs the whole ordered quantity handled and an OTC
                                // sales type. A partly handled line instead keeps note editing.
                                // Null on both sides counts as fully handled.
                                if (orderedQuantity == handledQuantity || (orderedQuantity != null && orderedQuantity.equals(handledQuantity))) {
                                    if (lineItemPDO.getSalesType() == SalesType.OTC) {
                                        canBeReleased = true;
                                    } else {
                                        canBeReleased = false;
                                    }
                                } else {
                                    canBeReleased = false;
                                    canEditNote = true;
                                }
                            }

                        }
                    } else {
                        expediteSlot = null;
                        canBeExpedited = false;
                        canBeReleased = false;
                    }
                    int optionsCount = 0;
                    if (canBeVoided) {
                        ++optionsCount;
                    }
                    if (canBeExpedited) {
                        ++optionsCount;
                    }
                    if (canBeReleased) {
                        ++optionsCount;
                    }
                    if (canEditNote) {
                        ++optionsCount;
                    }
                    if (deliveryChangable) {
                        ++optionsCount;
                    }
                    if (salesChangeable) {
                        ++optionsCount;
                    }
                    if (responsibleSelectable) {
                        ++optionsCount;
                    }

                    // When no option applies, null is returned rather than an empty array.
                    if (optionsCount == 0) {
                        return null;
                    } else {
                        // The array is sized from the same flags that fill it below. A new option
                        // must be both counted above and added here, or the array gets an empty
                        // slot or the index runs past its end.
                        final ActionItem[] itemOptions = new ActionItem[optionsCount];
                        int itemOptionIdx = 0;
                        if (canBeVoided) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.destructive = true;
                            // Lines that can still be canceled, where explicit cancel is not
                            // enabled, are offered as delete and trashed. All other lines get
                            // void.
                            if (item.canBeCanceled() && !N4LineItemCUWOHelper.isExplicitCancelEnabled(item.getPdo())) {
                                itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.delete");
                                itemOption.icon = "delete";
                                itemOption.onTriggered.add(action -> this.onTrashLineItem(item));
                            } else {
                                itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.void");
                                itemOption.icon = "void";
                                itemOption.onTriggered.add(action -> this.voidLineItem(item));
                            }
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canBeReleased) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.finsih");
                            itemOption.icon = "checkmark";
                            itemOption.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                                @Override
                                public void onEvent(final ActionItem action) {
                                    // Goods-out tracking starts only after the pending order
                                    // calculation has finished. Afterwards an active order
                                    // refreshes its lines, and any other order goes on to finish
                                    // checkout.
                                    N4RegisterOrderViewController.this.asyncUI.execute(() -> m_data.
                                            waitForCalculateOrderUpdate()
                                            .then(v -> N4RegisterProcessingManager.trackGoodsOut(order, processingSlot, item, false)
                                                    .then(new N4UIControllerPromiseSuccessHandler<>((UIController) N4RegisterOrderViewController.this, o -> {
                                                        if (order.isActiveOrder()) {
                                                            N4RegisterOrderViewController.this.requestLineItemsUpdate(true);
                                                            return null;
                                                        } else {
                                                            return N4RegisterOrderViewController.this.onFinishCheckout(order, true);
                                                        }
                                                    }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);
                                }
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canBeExpedited) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.gastro.expedite");
                            itemOption.icon = "expedite";
                            final PDORef<Category> finalExpediteSlot = expediteSlot;
                            itemOption.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                                @Override
                                public void onEvent(final ActionItem action) {
                                    N4RegisterOrderViewController.this.onExpedite(item, finalExpediteSlot);
                                }
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (deliveryChangable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.title");
                            itemOption.icon = "diningoption";
                            itemOption.onTriggered.add((action) -> this.switchDinningTypeForLineItem(item));
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (salesChangeable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.salesType.label");
                            itemOption.icon = "salestype";
                            itemOption.onTriggered.add((action) -> this.switchSalesTypeForLineItem(item));
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (responsibleSelectable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.responsible.label");
                            itemOption.icon = "staff";
                            itemOption.onTriggered.add((action) -> {
                                final String unassignedOptionLabel;
                                // An unassigned label is passed only for quantity-based lines,
                                // when the service location enables unassigned revenue for product
                                // line items. Otherwise null is passed.
                                if (item.getResource() instanceof QuantityBasedResource
                                        && Boolean.TRUE.equals(m_data.serviceLocation.getEnableUnassignedRevenueForProductLineItems())) {
                                    unassignedOptionLabel = m_data.lineItemUnassignedRevenueNoneOption;
                                } else {
                                    unassignedOptionLabel = null;
                                }
                                this.selectResponsible(item.getPdo(), unassignedOptionLabel, true);
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canEditNote) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes");
                            itemOption.icon = "editnote";
                            itemOption.onTriggered.add(action -> this.onEditNote(item));
                            // The note option is always added last, so the index is not advanced
                            // here. Any option appended after it must advance the index first.
                            itemOptions[itemOptionIdx] = itemOption;
                        }

                        return itemOptions;
                    }
                }
            }
        } else {
            return null;
        }
    }

    private void onExpedite(LineItemCDO item, final PDORef<Category> expediteSlot) {

        final LineItem item_ = item.getPdo();
        final OrderCDO orderCDO = m_data.data.getOrder();

        //check line items status
        final Promise promise;
        final boolean lineItemTransient = item_.getObjectState() == ObjectState.TRANSIENT;

        // A transient line counts as transient as a whole. Otherwise a single transient option
        // sends the line and all its options down the in-memory path.
        final boolean optionTransient = lineItemTransient ? true :
                item.getOptions().stream().filter(option -> option.getPdo().getObjectState() == ObjectState.TRANSIENT).findAny().isPresent();
        //persist functional changes only when is a active changes..
        if (optionTransient) {
            // Unsaved lines get the slot set on both the CDO and the PDO in memory only, with no
            // command. This is skipped when the app knows no slots, but the promise still resolves
            // and the view refreshes.
            if (m_appData.allSlots.size() > 0) {
                item.setProcessingSlot(expediteSlot);
                item_.setProcessingSlot(expediteSlot);
                for (final LineItemCDO option : item.getOptions()) {
                    option.setProcessingSlot(expediteSlot);
                    option.getPdo().setProcessingSlot(expediteSlot);
                }
            }

            promise = Promise.when(null);
        } else {

            // Persisted lines get one set-slot command for the line and one for each option. Each
            // CDO takes the new slot only after its own command succeeds.
            final List setSlotPromises = new ArrayList<>();
            final Promise promise1 = CommandExecutor.executeCommand(item.getImmutablePdo().getSetProcessingSlotCommand(expediteSlot))
                    .then(r -> {
                        item.setProcessingSlot(expediteSlot);
                        return null;
                    }, Promise.emptyFailureHandler());

            setSlotPromises.add(promise1);

            if (item.getOptions().size() != 0) {
                for (final LineItemCDO option : item.getOptions()) {
                    final Promise promiseOption =
                            CommandExecutor.executeCommand(option.getImmutablePdo().getSetProcessingSlotCommand(expediteSlot))
                                    .then(r -> {
                                        option.setProcessingSlot(expediteSlot);
                                        return null;
                                    }, Promise.emptyFailureHandler());
                    setSlotPromises.add(promiseOption);
                }
            }

            // The slot commands are created before the wait on order calculation. Only the
            // process-order command is chained after both the calculation and all slot commands.
            promise = m_data.waitForCalculateOrderUpdate()
                    .then(result -> Promise.all(setSlotPromises)
                            .then(r -> CommandExecutor.executeCommand(orderCDO.getImmutablePdo().getProcessOrderCommand(null)), Promise.emptyAllAnyFailureHandler()), Promise.emptyFailureHandler());
        }

        final N4RegisterOrderViewController controller = this;
        // Same follow-up as release: an active order refreshes its lines, and any other order goes
        // on to finish checkout.
        asyncUI.execute(() -> promise.then(new N4UIControllerPromiseSuccessHandler<>(controller, o -> {

            if (orderCDO.isActiveOrder()) {
                this.requestLineItemsUpdate(true);
                return null;
            } else {
                return this.onFinishCheckout(orderCDO, true);
            }
        }), Promise.emptyFailureHandler()), null);
    }

    @Override
    public ActionItem getGroupAction(CollectionContent<LineItemCDO> collectionContent, Object trackedValue) {
        // Only delivery and pickup groups get a settings action. The tracked value is the String
        // group identifier that is passed on to the handler.
        Object value = this.m_groupValueMap.get(trackedValue);
        ActionItem option;
        if (value instanceof GoodsDelivery) {
            option = new ActionItem();
            option.icon = "settings";
            option.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem actionItem) {
                    N4RegisterOrderViewController.this.handleDeliverySettingsForGroup((String)trackedValue, (GoodsDelivery)value);
                }
            });
            return option;
        } else if (value instanceof GoodsPickup) {
            option = new ActionItem();
            option.icon = "settings";
            option.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem actionItem) {
                    N4RegisterOrderViewController.this.handlePickupSettingsForGroup((String)trackedValue, (GoodsPickup)value);
                }
            });
            return option;
        } else {
            return null;
        }
    }

    @Override
    public boolean shouldPerformCustomGrouping(final CollectionContent<LineItemCDO> collectionContent) {
        // Zero turns custom grouping off. Any other value is handed to the group helper for labels
        // and icons.
        boolean grouping = this.m_grouping != 0;
        return grouping;
    }

    @Override
    public String getGroupValueForItem(final CollectionContent<LineItemCDO> collectionContent, final LineItemCDO lineItem) {
        final String result = this.m_groupIdentifierMap.get(lineItem.getPdo().getID());
        return result;
    }

    @Override
    public String getGroupLabel(final CollectionContent<LineItemCDO> collectionContent, final Object trackedValue) {
        final Object value = this.m_groupValueMap.get(trackedValue);
        final String result = N4RegisterGroupHelper.getGroupLabel(value, this.m_grouping);
        return result;
    }

    @Override
    public String getGroupIcon(final CollectionContent<LineItemCDO> collectionContent, final Object trackedValue) {
        final Object value = this.m_groupValueMap.get(trackedValue);
        final String result = N4RegisterGroupHelper.getGroupIcon(value, this.m_grouping);
        return result;
    }

    final boolean isSplitted() {
        if (!this.hasOrder()) {
            return false;
        } else {
            final OrderCDO order = this.m_data.data.getOrder();
            boolean result = false;
            // Once a billing status exists, only its split flag counts. Income transactions are
            // checked only when the order has no billing status.
            final OrderBillingStatus billingStatus = order.getPdo().getBillingStatus();
            if (billingStatus != null) {
                if (Boolean.TRUE.equals(billingStatus.getSplit())) {
                    result = true;
                }
            } else if (N4RegisterInvoiceHelper.hasOrderIncomeTransactions(order, true)) {
                result = true;
            }
            return result;
        }
    }

    private boolean isPartOfCollective() {
        if (!this.hasOrder()) {
            return false;
        } else {
            final OrderCDO order = this.m_data.data.getOrder();
            boolean result = false;
            // Without a billing status an order never counts as part of a collective.
            final OrderBillingStatus billingStatus = order.getPdo().getBillingStatus();
            if (billingStatus != null) {
                if (Boolean.TRUE.equals(billingStatus.getMerged())) {
                    result = true;
                }
            }

            return result;
        }
    }

    protected ActionItem[] getHeaderContextMenu() {
        final OrderCDO order = this.m_data.data.getOrder();
        if (order == null) {
            return null;
        } else {
            // Split or merged orders count as partly paid and get no receipt, split or merge
            // options.
            final boolean isPartlyPaid = this.isSplitted() || this.isPartOfCollective();
            final boolean isOrderCancelled = (order.isCancelled());
            final boolean isOffline = N4Factory.getInstance().getRuntimeConfig().isInOfflineState();
            final List<ActionItem> options = new ArrayList<>();
            if (!isOrderCancelled) {
                final ActionItem itemOption = new ActionItem();
                // The controller handles these items itself. The m_menuItem fields hold the items
                // of the latest menu and are nulled when an option is not offered, so they never
                // point at an option missing from the current menu.
                itemOption.onTriggered.add(this);
                itemOption.destructive = true;
                // needDeleteOrderVoidFlow only picks the void wording over the delete wording. The
                // item stays destructive either way.
                if (needDeleteOrderVoidFlow()) {
                    itemOption.icon = "void";
                    itemOption.title = I18N.translate("n4.applications.enforePOS.register.gastro.voidActiveOrder.menu");
                } else {
                    itemOption.icon = "delete";
                    itemOption.title = I18N.translate("n4.applications.enforePOS.register.option.deleteOrder");
                }

                this.m_menuItemClear = itemOption;
                options.add(itemOption);
            } else {
                this.m_menuItemClear = null;
            }

            // The receipt, split and merge options all need payment to be possible, the order not
            // partly paid and not cancelled.
            if (this.isPaymentPossible() && !isPartlyPaid && !isOrderCancelled) {
                final ActionItem printReceiptOption = new ActionItem();
                printReceiptOption.onTriggered.add(this);
                printReceiptOption.icon = "printinvoice";
                printReceiptOption.title = I18N.translate("n4.applications.enforePOS.register.option.printReceipt");
                this.m_menuItemPrintReceipt = printReceiptOption;
                options.add(printReceiptOption);
                // Split and merge need the runtime to be online. Split is also hidden while
                // FEATUREPREVIEW_LANDGARD is set.
                if (!isOffline) {
                    ActionItem mergeOption;
                    if (N4Config.FEATUREPREVIEW_LANDGARD) {
                        this.m_menuItemSplitOrder = null;
                    } else {
                        mergeOption = new ActionItem();
                        mergeOption.onTriggered.add(this);
                        mergeOption.icon = "splitorder";
                        mergeOption.title = I18N.translate("n4.applications.enforePOS.register.option.splitOrder");
                        this.m_menuItemSplitOrder = mergeOption;
                        options.add(mergeOption);
                    }

                    mergeOption = new ActionItem();
                    mergeOption.onTriggered.add(this);
                    mergeOption.icon = "mergeorder";
                    mergeOption.title = I18N.translate("n4.applications.enforePOS.register.option.mergeOrder");
                    this.m_menuItemMergeOrder = mergeOption;
                    options.add(mergeOption);
                } else {
                    this.m_menuItemSplitOrder = null;
                    this.m_menuItemMergeOrder = null;
                }
            } else {
                this.m_menuItemSplitOrder = null;
                this.m_menuItemMergeOrder = null;
                this.m_menuItemPrintReceipt = null;
            }

            // History and add-order are offered in every state, cancelled orders included.
            final ActionItem historyOption = new ActionItem();
            historyOption.onTriggered.add(this);
            historyOption.icon = "saleshistory";
            historyOption.title = I18N.translate("n4.applications.enforePOS.register.option.orderHistory");
            this.m_menuItemHistory = historyOption;
            options.add(historyOption);
            final ActionItem addOrderOption = new ActionItem();
            addOrderOption.onTriggered.add(this);
            addOrderOption.icon = "plus";
            addOrderOption.title = I18N.translate("n4.applications.enforePOS.register.option.addOrder");
            this.m_menuItemAdd = addOrderOption;
            options.add(addOrderOption);

            // A developer-only offline switch. It relies on the runtime config being an
            // N4DefaultRuntimeConfig, or the cast throws.
            if (N4Config.FEATUREPREVIEW_OFFLINE_STATE && N4Config.DEVELOPER_OPTIONS_ENABLED) {
                final N4DefaultRuntimeConfig config = (N4DefaultRuntimeConfig) N4Factory.getInstance().getRuntimeConfig();
                final HeaderArea headerArea = this.getHeaderArea();

                final Consumer<Boolean> logState = (on) -> {
                    final InfoMessage infoMessage = new InfoMessage();
                    infoMessage.identifier = "offlineState";
                    infoMessage.body = new StructuredText("Offline state is switched " + (on ? "on" : "off"));
                    infoMessage.isDismissableByUser = true;
                    // Dismissing by the same identifier first keeps a single offline-state message
                    // in the header.
                    headerArea.dismissMessage(infoMessage.identifier);
                    headerArea.showInfo(infoMessage);
                };

                final ActionItem switchToOffline = new ActionItem();
                switchToOffline.onTriggered.add((action) -> {
                    // Each trigger flips the current state and reports the new one.
                    final boolean newState = !config.isInOfflineState();
                    config.setIsInOfflineState(newState);
                    logState.accept(newState);
                });
                switchToOffline.icon = "communications";
                switchToOffline.title = I18N.translate("n4.applications.enforePOS.register.option.addOrder");
                this.m_menuItemAdd = switchToOffline;
                options.add(switchToOffline);

                // Shows the current state each time the header menu is built.
                logState.accept(config.isInOfflineState());
            }

            final ActionItem[] items = new ActionItem[options.size()];
            options.toArray(items);
            return items;
        }
    }



}

package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceProcessingConfiguration;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.root.container.N4AsyncUI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
   implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {
    protected Promise<Void,?> persistOrder (boolean autoOnly, List<AbstractSecondaryResultHandler> arSecondaryResultHandlers, final Function<Order,Object> fctLoaded) {
        // A load callback forces the persist even when nothing changed, so the callback still
        // runs.
        if ( !isPersistingNecessary(autoOnly) && (fctLoaded == null) ) {
            return Promise.when(null);
        }
        return persistOrderDirect(autoOnly, arSecondaryResultHandlers, fctLoaded);
    }

    /**
     * Print jobs are collected during the persist and printed only after it succeeds, so a failed
     * save prints nothing.
     */
    protected Promise<Void,?> safePersistOrderWithErrorHandling () {
        // we do the print handling manually here
        DirectPrintJobSecondaryResultHandler printJobs = new DirectPrintJobSecondaryResultHandler();
        return persistOrder(false, Collections.singletonList(printJobs), null)
            .then((v) -> {
                if ( !printJobs.getDirectPrintJobs().isEmpty() ) {
                    N4PrintingHelper.printDirectPrintJobs(printJobs.getDirectPrintJobs());
                }
                return null;
            }, (error) -> {
                String key;
                // A null error or Boolean.FALSE carries no message of its own and falls back to
                // the generic failure text.
                if ( (error != null) && !Boolean.FALSE.equals(error) ) {
                    key = N4AsyncUI.getErrorMessage(error);
                } else {
                    key = I18N.translate("n4.applications.enforePOS.register.popupnotification.persistOrder.genericFailure");
                }

                AsyncFailureInfoWithRetry<N4RegisterOrderViewController, Void> afi = new AsyncFailureInfoWithRetry<N4RegisterOrderViewController,Void>();
                // Retry runs the whole method again, so each attempt gets a fresh print job
                // handler.
                afi.retryHandler = (controller) -> {
                    return controller.safePersistOrderWithErrorHandling();
                };
                afi.data = this;
                afi.message = key;
                return afi;
            });
    }

    /**
     * The current order is saved first; a new order is only started if that save succeeds.
     */
    protected Promise<Void,?> onNewOrder () {
        return this.asyncUI.execute(() -> {
            return safePersistOrder()
                .then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController,Void,Void>(this,(v) -> {
                    // When a delivery type must be chosen first, the current order is cleared
                    // instead of creating a new one.
                    if ( this.requiresDeliveryTypeSelection() ) {
                        return this.setOrderCDO(null);
                    } else {
                        return this.createNewOrder(null);
                    }
                }),Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * When an income is given, the flow opens at once without loading the order. Otherwise the
     * order is loaded and the income is looked up through the transaction's first INCOME
     * reference. With neither, nothing happens. The returned promise resolves once the popup is
     * shown, not when the payment finishes.
     */
    private static final Promise<Void,?> startResolvePayment (ActionBase action, N4RegisterData data, final PaymentTransaction ptran, final Order ord, IncomeTransaction income, Runnable doAfterPayment) {
        if ( income != null ) {
            action.getNavigation().presentAsPopup(new N4RegisterOrderPaymentFlow(data,ptran,null,income,(flowCmd) -> {
                if (doAfterPayment != null) {
                    doAfterPayment.run();
                }
                return Promise.success(Boolean.TRUE);
            }), LayerSize.L, false);
            return Promise.when(null);
        }
        if ( ord != null ) {
            OrderCDO orderCDO = new OrderCDO(ord);
            return (orderCDO.cmdLoadOrder()).then((x) -> {
                PDORef<?> incomeRef = null;
                for ( Reference ref : ptran.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.INCOME ) {
                        incomeRef = ref.getRef();
                        break;
                    }
                }
                Promise<?,?> p = null;
                if ( incomeRef != null ) {
                    p = incomeRef.getOrFetchObject();
                }
                // Without an INCOME reference the flow still opens, with a null income.
                if ( p == null ) {
                    p = Promise.when(null);
                }
                return p.then(new N4UIActionPromiseSuccessHandler<>(action,(prom) -> {
                    action.getNavigation().presentAsPopup(new N4RegisterOrderPaymentFlow(data,ptran,orderCDO,(IncomeTransaction)prom,(flowCmd) -> {
                        if ( doAfterPayment != null ) {
                            doAfterPayment.run();
                        }
                        return Promise.success(Boolean.TRUE);
                    }),LayerSize.L,false);
                    return null;
                }),Promise.emptyFailureHandler());
            },Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    /**
     * Resolves to TRUE when the caller may go ahead: there is no payment request, it was deleted
     * or cancelled, or the user unlocked it. Resolves to FALSE when the user cancels or chooses to
     * resolve the payment. The order's references win over the income's when both are given, and
     * only the first PAYMENT_REQUEST reference is used.
     */
    public static final Promise<Boolean,?> checkOrderLock (ActionBase action, N4RegisterData data, Order ord, IncomeTransaction income, boolean forInvoice, Runnable doAfterPayment) {
        PDORef<?> paymentRequestRef = null;
        if (ord != null) {
            loopOverRef:
            {
                for ( Reference ref : ord.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.PAYMENT_REQUEST ) {
                        paymentRequestRef = ref.getRef();
                        break loopOverRef;
                    }
                }
            }
        } else if (income != null) {
            loopOverRef:
            {
                for ( Reference ref : income.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.PAYMENT_REQUEST ) {
                        paymentRequestRef = ref.getRef();
                        break loopOverRef;
                    }
                }
            }
        }

        if (paymentRequestRef != null) {
            // A PAYMENT_REQUEST reference must point to a PaymentTransaction; any other target
            // fails this cast.
            final PaymentTransactionDORef ptranRef = (PaymentTransactionDORef)paymentRequestRef;
            return ptranRef.getOrFetchObject()
            .then(new N4UIActionPromiseSuccessHandler<>(action, (ptran) -> {

                if (ptran.getObjectState() == ObjectState.DELETED) {
                    // automatically ignore the lock
                    return Boolean.TRUE;
                }

                if (StatusHelper.toStatusType(ptran.getStatus()) == TransactionProcessingStatusType.CANCELLED) {
                    // automatically ignore the lock
                    return Boolean.TRUE;
                }

                // The payment counts as done (offer "pay") only when the device finished with
                // AUTHORIZED or REFERRAL, or is waiting for a receipt. Any other state, including
                // missing request data or a null result, is treated as a plain lock and offers
                // "unlock".
                boolean approvalTypeKnown = false;
                PaymentRequestData prdata = ptran.getPaymentRequestData();
                if (prdata != null){
                    PaymentRequestDeviceState dst = prdata.getDeviceState();
                    if (dst != null) {
                        if (dst == PaymentRequestDeviceState.FINAL) {
                            PaymentRequestResultType res = prdata.getResult();
                            if (res == null) {
                                approvalTypeKnown = false;
                            } else {
                                switch (res) {
                                    case REFERRAL:
                                    case AUTHORIZED:
                                        approvalTypeKnown = true;
                                        break;
                                    default:
                                        approvalTypeKnown = false;
                                        break;
                                }
                            }
                        } else if (dst == PaymentRequestDeviceState.WAITING_FOR_RECEIPT) {
                            approvalTypeKnown = true;
                        }
                    }
                }

                PopupAlert alert;
                String message;
                String messageParam;
                String cancelBtnTxt;
                String cancelBtnAction;

                if (approvalTypeKnown) {
                    String amountStr = FormatHelper.formatMoney(ptran.getAmount());
                    // For the text, the income's number wins over the order's number, the reverse
                    // of the reference lookup above. Tags are appended in parentheses only when
                    // there are any.
                    String incomeOrOrderStr = null;
                    if ( income != null ) {
                        incomeOrOrderStr = income.getNumber();
                        if ( income.getTags().size() > 0 ) {
                            incomeOrOrderStr = incomeOrOrderStr + " (" + N4TemplateConversionHelper.joinedStringFor(income.getTags().iterator()) + ")";
                        }
                    } else if ( ord != null ) {
                        incomeOrOrderStr = ord.getNumber();
                        if ( ord.getTags().size() > 0 ) {
                            incomeOrOrderStr = incomeOrOrderStr + " (" + N4TemplateConversionHelper.joinedStringFor(ord.getTags().iterator()) + ")";
                        }
                    }

                    if ( forInvoice || (income != null) ) {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.invoice.paid.title");
                        message = I18N.translateWithParams("n4.applications.enforePOS.payment.invoice.paid.message", I18N.asParameterMap("amount", amountStr, "info", incomeOrOrderStr));
                    } else {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.order.paid.title");
                        message = I18N.translateWithParams("n4.applications.enforePOS.payment.order.paid.message", I18N.asParameterMap("amount", amountStr, "info", incomeOrOrderStr));
                    }
                    cancelBtnTxt = I18N.translate("n4.applications.enforePOS.payment.paid.button.paid.label");
                    cancelBtnAction = "pay";

                } else {
                    if ( forInvoice || (income != null) ) {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.invoice.locked.title");
                        message = I18N.translate("n4.applications.enforePOS.payment.invoice.locked.message");
                    } else {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.order.locked.title");
                        message = I18N.translate("n4.applications.enforePOS.payment.order.locked.message");
                    }


                    cancelBtnTxt = I18N.translate("n4.applications.enforePOS.payment.locked.button.unlock.label");
                    cancelBtnAction = "unlock";
                }

                alert = PopupAlert.createWithTitleAndMessage(
                    messageParam,
                    message,
                    PopupAlertActions.impl_getActions(
                        null, // no primary button
                        cancelBtnTxt,
                        cancelBtnAction,
                        CancelActionLabel.CANCEL,
                        null,
                        null
                ));

                final PaymentTransaction f_ptran = ptran;

                return alert.present(action)
                .then((btnTxt) -> {
                    // These strings must match the action ids passed to the popup above ("unlock"
                    // and "pay"); any other result, such as the cancel action, resolves to FALSE.
                    if ("unlock".equals(btnTxt) == true) {
                        // Cancelling the payment request is what releases the lock, so the caller
                        // may continue with TRUE.
                        return CommandExecutor.executeCommand(f_ptran.getCancelPaymentCommand(null))
                        .then((cmdResult) -> {
                            return Boolean.TRUE;
                        }, Promise.emptyFailureHandler());
                    } else if ("pay".equals(btnTxt) == true) {
                        // Resolves to FALSE even after the flow is shown, because the payment
                        // flow, not the caller, completes the work; doAfterPayment runs from the
                        // flow's callback.
                        return startResolvePayment(action, data, f_ptran, ord, income, doAfterPayment).then((x) -> {
                            return Boolean.FALSE;
                        }, Promise.emptyFailureHandler());
                    }
                    return Boolean.FALSE;
                }, Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());
        }

        // not locked
        return Promise.when(Boolean.TRUE);
    }

    /**
     * With explicit reservation items, a new order is created and the items are added afterwards.
     * Otherwise the reservation order, its depending line items and its root resource are fetched
     * in one batch first.
     */
    private Promise<Void,?> loadReservation (N4CreateOrderSettingsReservationContext ctx) {
        if (ctx.getReservationItems() != null) {
            return this.createNewOrder(null).then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController, Void, Void>(this, (x) -> {
                // Deferred by 750 ms after the new order has been created, rather than run inside
                // this handler.
                this.impl_postCallbackDelayed(() -> {
                    addReservations(ctx.getReservationItems());
                }, 750);
                return null;
            }), Promise.emptyFailureHandler());
        } else {
            N4MultiFetchHelper h = new N4MultiFetchHelper();
            ctx.fetchReservationOrder(h);
            ctx.fetchDependingLineItems(h);
            ctx.fetchRootResource(h);
            return
            h.fetch()
            .then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController, N4MultiFetchHelper, Void>(this, (p) -> {
                return this.createNewOrder(null).then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController, Void, Void>(this, (p2) -> {
                    final LineItem rootLineItem = ctx.getReservationRootLineItem();
                    final Resource rootResource = ctx.getRootResource();

                    // A service that is a sales item goes through addReservations as a single line
                    // item. Any other root resource is assigned to the order directly.
                    if ((rootResource instanceof Service) && ((Service)rootResource).getIsSalesItem()) {
                        // sales items are added to the order as reservations
                        this.impl_postCallbackDelayed(() -> {
                            addReservations(Collections.singletonList(rootLineItem.getDOReference(false)));
                        }, 750);
                        return null;
                    }

                    OrderCDO orderCDO = m_data.data.getOrder();
                    Order ord = orderCDO.getPdo();
                    Order resOrder = ctx.getReservationOrder();
                    DataList<LineItem> depLineItems = ctx.getDependingLineItems();

                    orderCDO.assignReservation(resOrder, rootLineItem);

                    // addUnique keeps the recorded-for and tag lists free of duplicates when
                    // several depending line items share a resource.
                    depLineItems.forEach((li) -> {
                        PDORef<?> liResourceRef = li.getResource();
                        ord.getRecordedFor().addUnique(liResourceRef);
                        ord.getTags().addUnique(liResourceRef);
                    });

                    return null;
                }), Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());
        }
    }


    private Promise<Void,?> addReservations (final List<PDORef<LineItem>> reservationLineItems) {
        ServiceProcessingConfiguration spc = m_data.serviceLocation.getServiceProcessingConfiguration();
        // A missing processing configuration means staff is not required.
        final boolean staffResourceRequired = ((spc == null) ? false : Boolean.TRUE.equals(spc.getRequireServiceProvider()));

        N4MultiFetchHelper m1 = new N4MultiFetchHelper();
        N4MultiFetchHelper m2 = new N4MultiFetchHelper();
        N4MultiFetchHelper m3 = new N4MultiFetchHelper();
        N4MultiFetchHelper m4 = new N4MultiFetchHelper();
        final Map<String,IndividualContact> contactsById = new HashMap<>();

        final List<LineItem> lineItems = new ArrayList<LineItem>();

        reservationLineItems.forEach((lineItemRef) -> {
            m1.get(lineItemRef, (lineItem) -> {
                synchronized(lineItems) {
                    // Line items already referenced by an order line item or a sales order are
                    // skipped, so a reservation is never added to two orders.
                    if (lineItem.getReferences().stream().anyMatch((x) -> ReferenceKey.ORDER_LINEITEM == x.getKey() || ReferenceKey.SALES_ORDER == x.getKey()) == true) {
                        // this line item is already persisted into some order => we cannot add it here!
                    } else {
                        lineItems.add(lineItem);
                        lineItem.getDependingLineItems().forEach((deplity) -> {
                            // Staff resources and contacts are only fetched when the service
                            // location requires a service provider; otherwise no callback is
                            // registered.
                            m2.get(deplity, (!staffResourceRequired ? null : (depLineItem) -> N4RegisterOrderViewController.humanResourceStaffFetcher(depLineItem, m3, m4, contactsById)));
                        });
                        m2.get(lineItem.getResource(), null);
                    }
                }
                return Promise.success(null);
            });
        });

        final List<Command<?>> cmdList = new ArrayList<Command<?>>();

        final OrderCDO orderCDO = m_data.data.getOrder();

        // The four fetch helpers must run in this order, because each stage's requests are only
        // registered from callbacks of the previous stage: line items, then their depending line
        // items and resources, then human resources, then staff contacts.
        return m1.fetch()
        .then((o) -> {
            return m2.fetch();
        },Promise.emptyFailureHandler())
        .then((o) -> {
            return m3.fetch();
        },Promise.emptyFailureHandler())
        .then((o) -> {
            return m4.fetch();
        },Promise.emptyFailureHandler())
        .then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController,Map<PDORef<? extends Resource>,Resource>,Void>(this,(o) -> {
            final Order ord = orderCDO.getPdo();
            return Promise.forAll(lineItems.size(), (i, ifc) -> {
                return new Promise<Void,Void>(new N4RegisterOrderViewController$26(this, lineItems, i, reservationLineItems, ord, cmdList, staffResourceRequired, contactsById));
            }, null);
        }),Promise.emptyFailureHandler())
        .then(new N4UIControllerPromiseSuccessHandler<N4RegisterOrderViewController,Void,Void>(this,(o) -> {
            return m_data.waitForCalculateOrderUpdate()
            .then((x) -> {
                // With no collected commands there is nothing to store, so the order is not
                // persisted here.
                if ((cmdList.size() == 0)) {
                    return null;
                } else {
                    // The order is persisted before any collected command runs. The commands then
                    // run together, not one after another.
                    return orderCDO.cmdPersist()
                    .then((o2) -> {
                        return Promise.all(cmdList.stream().map((cmd) -> CommandExecutor.executeCommand(cmd)).collect(Collectors.toList()));
                    },Promise.emptyFailureHandler());
                }
            },Promise.emptyFailureHandler());
        }),Promise.emptyFailureHandler());
    }

    /**
     * A real customer already on the sales order is never replaced. The reservation's entity is
     * taken only if it is itself a real customer.
     */
    static void addReservationEntityToSalesOrder (final Order salesOrder, final EntityRef reservationEntityRef) {
        boolean isProperSalesOrder = ( (salesOrder.getEntity() != null) && UnknownCustomerSupplierSupport.isRealCustomer(salesOrder.getEntity()) );
        if (! isProperSalesOrder) {
            if (UnknownCustomerSupplierSupport.isRealCustomer(reservationEntityRef)) {
                salesOrder.setEntity(reservationEntityRef);
            }
        }
    }

    /**
     * Only registers fetches and always resolves immediately; the real work happens when m3 and m4
     * are fetched. Only human resources are followed, judged by the reference's target class
     * before anything is loaded.
     */
    private static Promise<Void,?> humanResourceStaffFetcher (LineItem lineItem, N4MultiFetchHelper m3, N4MultiFetchHelper m4, Map<String,IndividualContact> contactsById) {
        PDORef<? extends Resource> resRef = lineItem.getResource();
        if ( (resRef != null) && HumanResource.class.isAssignableFrom(resRef.getTargetURI().getPdoClass()) ) {
            synchronized(m3) {
                m3.get(lineItem.getResource(), (liResource_) -> {
                    HumanResource liResource = (HumanResource)liResource_;
                    PDORef<IndividualContact> staffContactRef = liResource.getStaffContact();
                    if ( staffContactRef != null ) {
                        synchronized(contactsById) {
                            // A null placeholder claims the contact ID, so a contact shared by
                            // several resources is fetched once. A key with a null value means
                            // that contact's fetch has not delivered yet.
                            if ( ! contactsById.containsKey(staffContactRef.getID()) ) {
                                contactsById.put(staffContactRef.getID(), null);
                                m4.get(staffContactRef, (contact) -> {
                                    synchronized(contactsById) {
                                        contactsById.put(contact.getID(), contact);
                                    }
                                    return Promise.success(null);
                                });
                            }
                        }
                    }
                    return Promise.success(null);
                });
            }
        }
        return Promise.success(null);
    }

    protected void onSwitchUser () {
        getAction().m_impl_task.impl_show_switchUser(false);
    }

    protected void onLockScreen () {
        N4ApplicationTask.impl_lock_screen(this);
    }

    @Override
    protected void updateInputModeMessage() {
        HeaderArea headerArea = this.getHeaderArea();
        // The previous mode message is dismissed first, so at most one "#input_mode" message is
        // shown.
        headerArea.dismissMessage("#input_mode");
        String msg = null;
        // Refund mode always shows a message. Normal mode shows one only while a multiplicator is
        // set.
        if (m_refundMode) {
            if (m_multiplicator != null) {
                msg = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.message.refundModeMultiply", I18N.asParameterMap("count", NumberFormat.getEnhancedNumberFormat(0, 6, false, null).format(m_multiplicator)));
            } else {
                msg = I18N.translate("n4.applications.enforePOS.register.controller.mode.message.refundMode");
            }
        } else {
            if (m_multiplicator != null) {
                msg = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.message.multiply", I18N.asParameterMap("count", NumberFormat.getEnhancedNumberFormat(0, 6, false, null).format(m_multiplicator)));
            }
        }
        if (msg != null) {
            InfoMessage mi = new InfoMessage();
            mi.identifier = "#input_mode";
            mi.body = new StructuredText(msg);
            // The message stays until the mode changes; the user cannot dismiss it.
            mi.isDismissableByUser = false;
            headerArea.showInfo(mi);
        }
    }
}

package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.N4ClientAssemblySlipEDIs;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.LocalPrintData;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {
    
    public N4RegisterData registerData;
    
    public ServiceLocation serviceLocation;
    
    public Device2 device;
    
    public IncomeTransaction incomeTransaction;
    
    public OrderCDO orderCDO;
    
    public IndividualContact staffMember;
    
    public PDORef<CashAccount> cashAccountRef;
    
    public Promise<OrderCDO, ?> persistPromise;
    
    private boolean m_useCommandQueue;
    
    private boolean m_isInOfflineState;
    
    private boolean m_isCheckoutPossible;
    
    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;
    
    private List<N4PrintingHelperPrinterEntries> m_independentlyPrintOuts;
    
    
    public Object onOrderPreparedForPayment(OrderCDO orderCDO, List<GoodsPickup> allPickups,
                                            Order pdo, PromiseHolder promiseHolder, Void param) {
        
        JobStatusType jobStatusType = StatusHelper.toStatusType(orderCDO.getPdo().getStatus());
        if (jobStatusType != JobStatusType.CANCELLED) {
            long nanoTime = System.nanoTime();
            Money unreconciledAmount = orderCDO.getUnreconciledAmount();
            
            List<LineItemCDO> voucherLineItems = new ArrayList<>();
            DataList<IdentifierType> identifierTypes = new DataList<>();
            List<List<GoodsPickup>> pickupSlipsPickups = new ArrayList<>();
            for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
                LineItem lineItem = lineItemCDO.getPdo();
                
                JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
                // Cancelled and refund lines need neither voucher IDs, pickup slips nor checkout
                // checks.
                if (JobStatusType.CANCELLED == status || LineItemType.REFUND == lineItem.getType()) {
                    continue;
                }
                
                PDORef resourceRef = lineItem.getResource();
                // The display info is cast to the quantity-based type only after the target class
                // has been confirmed as a QuantityBasedResource.
                if (QuantityBasedResource.class.isAssignableFrom(resourceRef.getTargetURI().getPdoClass())) {
                    QuantityBasedResourceDisplayInfo resourceDisplayInfo = (QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo();
                    QuantityBasedResourceType resourceType = resourceDisplayInfo.getType();
                    
                    if (resourceType != null) {
                        switch (resourceType) {
                            case PRODUCT_VOUCHER:
                            case CATEGORY_VOUCHER:
                            case GIFT_CARD:
                                DataList<String> manufacturerIds = lineItem.getManufacturerIds();
                                int quantity = lineItem.getQuantity().getValue().toInt();
                                // Drops surplus identifiers from the end until the list matches
                                // the quantity. For example, quantity 2 with ids [a, b, c, d]
                                // deletes index 2 twice and leaves [a, b].
                                while (manufacturerIds.size() > quantity) {
                                    manufacturerIds.delete(quantity);
                                }
                                
                                // Each missing identifier requests one SALES_VOUCHER ID, but the
                                // line item is listed only once. For example, quantity 3 with one
                                // id requests two IDs for this item.
                                if (manufacturerIds.size() < quantity) {
                                    voucherLineItems.add(lineItemCDO);
                                    for (int i = manufacturerIds.size(); i < quantity; i++) {
                                        identifierTypes.push(IdentifierType.SALES_VOUCHER);
                                    }
                                }
                        }
                    }
                }
                
                GoodsPickup pickup = lineItem.getPickup();
                if (pickup != null && pickup.getPickupCode() == null) {
                    // allPickups and pickupSlipsPickups stay index-aligned. Index i of
                    // pickupSlipsPickups holds further line-item pickups equal to allPickups[i],
                    // and the first pickup of each group lives only in allPickups.
                    int length = allPickups.size();
                    boolean found = false;
                    for (int i = 0; i < length; i++) {
                        GoodsPickup comparePickup = allPickups.get(i);
                        if (OrderCDO.equalsPickup(comparePickup, pickup)) {
                            pickupSlipsPickups.get(i).add(pickup);
                            found = true;
                            break;
                        }
                    }
                    
                    // A new pickup group gets exactly one PICKUP_SLIP request, in the order groups
                    // are created. This order is what lets the pickup codes be matched back by
                    // index later.
                    if (!found) {
                        allPickups.add(pickup);
                        pickupSlipsPickups.add(new ArrayList<>());
                        identifierTypes.push(IdentifierType.PICKUP_SLIP);
                    }
                }
                
                // Only gastro registers evaluate checkout. Once one line item fails, the check is
                // skipped for the rest, so the flag stays false.
                if (CashRegisterType.GASTRO == this.registerData.currentCashRegisterType) {
                    if (this.m_isCheckoutPossible) {
                        this.m_isCheckoutPossible = checkLineItemOnCheckoutPossible(lineItem);
                    }
                }
                
                // A line item needing the ASSEMBLE_PRODUCT workflow turns the command queue off
                // for this order, which also rules out offline state.
                if (m_useCommandQueue) {
                    if (N4LineItemCUWOHelper.needToHandle(
                            CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, lineItem, null)) {
                        m_useCommandQueue = false;
                    }
                }
            }
            
            // An order number is requested only for an order that has never been stored and has no
            // number yet.
            if (ObjectState.TRANSIENT == pdo.getObjectState() && pdo.getNumber() == null) {
                identifierTypes.push(IdentifierType.ORDER_NUMBER);
            }
            
            // Offline mode needs the command queue still enabled, which means no ASSEMBLE_PRODUCT
            // workflow item was seen. It also needs checkout to be possible and the preview,
            // developer and runtime offline flags all set.
            m_isInOfflineState = m_useCommandQueue && m_isCheckoutPossible
                    && N4Config.FEATUREPREVIEW_OFFLINE_STATE && N4Config.DEVELOPER_OPTIONS_ENABLED
                    && N4Factory.getInstance().getRuntimeConfig().isInOfflineState();
            
            // All IDs come from one IDGenerator call. Results are matched back by type and
            // sequence only: the n-th SALES_VOUCHER goes to the n-th missing voucher slot, and the
            // n-th PICKUP_SLIP goes to allPickups[n].
            final Promise promise = identifierTypes.size() > 0
                    ? IDGenerator.createIDs(identifierTypes)
                    .then(multiResult -> {
                        final DataList<TypedIdentifier> primaryResult = (DataList<TypedIdentifier>) multiResult.primaryResult;
                        List<String> salesVoucherIds = new ArrayList<>(primaryResult.size());
                        int salesVoucherIndex = 0;
                        int pickupSlipIndex = 0;
                        for (TypedIdentifier typedIdentifier : primaryResult) {
                            String identifier = typedIdentifier.getIdentifier();
                            switch (typedIdentifier.getType()) {
                                
                                case ORDER_NUMBER:
                                    // Set without a change event so assigning the generated number
                                    // does not raise a property change on the order.
                                    pdo.setPropertyValueWithoutChangeEvent("number", identifier);
                                    break;
                                case SALES_VOUCHER:
                                    salesVoucherIds.add(identifier);
                                    break;
                                case PICKUP_SLIP:
                                    // The same code is written to the group's first pickup and to
                                    // every equal pickup collected for it, so all line items of
                                    // one pickup share one slip code.
                                    allPickups.get(pickupSlipIndex).setPickupCode(identifier);
                                    pickupSlipsPickups.get(pickupSlipIndex)
                                            .forEach(pickup -> pickup.setPickupCode(identifier));
                                    pickupSlipIndex++;
                                    break;
                            }
                        }
                        
                        // Uses the same quantity and id lists trimmed above, so the number of
                        // SALES_VOUCHER IDs consumed here equals the number requested. For
                        // example, voucher items missing 2 and 1 ids take results 0–1 and 2 in
                        // list order.
                        for (LineItemCDO lineItem : voucherLineItems) {
                            LineItem pdo2 = lineItem.getPdo();
                            int voucherQuantity = pdo2.getQuantity().getValue().toInt();
                            DataList<String> ids = pdo2.getManufacturerIds();
                            int currentSize = ids.size();
                            
                            while (currentSize < voucherQuantity) {
                                ids.push(salesVoucherIds.get(salesVoucherIndex));
                                currentSize++;
                                salesVoucherIndex++;
                            }
                        }
                        
                        return null;
                    }, Promise.emptyFailureHandler())
                    : Promise.success(null);
            
            // From here on the command queue is used only if checkout is possible. A queue already
            // disabled by an assembly workflow stays disabled.
            if (m_useCommandQueue) {
                m_useCommandQueue = m_isCheckoutPossible;
            }
            this.persistPromise =
                    promise.then(result -> {
                                // The caller is released once identifiers are assigned, before
                                // persisting starts. Persist completion is observed only through
                                // persistPromise.
                                promiseHolder.resolve(null);
                                
                                // In offline state nothing is persisted here, and the promise
                                // yields the order itself.
                                if (m_isInOfflineState) {
                                    // Elapsed nanoseconds divided by 1,000,000 give milliseconds,
                                    // for example 250,000,000 ns logs 250.
                                    N4Log.t("PPR: (OFFLINE) persist: " + ((System.nanoTime() - nanoTime) / 1000000));
                                    return orderCDO;
                                } else {
                                    return orderCDO.cmdPersist()
                                            .then(pdo2 -> {
                                                        N4Log.t("PPR: persist: " + ((System.nanoTime() - nanoTime) / 1000000));
                                                        Money newUnreconciledAmount = orderCDO.getUnreconciledAmount();
                                                        // Persisting must not change what is still owed. A
                                                        // difference from the amount read before ID
                                                        // generation is only logged and does not fail the
                                                        // promise.
                                                        if (!CompareHelper.strictOrLooseEquals(unreconciledAmount, newUnreconciledAmount, true)) {
                                                            N4Log.wtf("ERROR", "Order amount changed in persist: orderNumer=%s; previousAmount=%s, newAmount=%s", orderCDO.getPdo().getNumber(), FormatHelper.formatMoney(unreconciledAmount), FormatHelper.formatMoney(newUnreconciledAmount));
                                                        }
                                                        return null;
                                                    }
                                                    , Promise.emptyFailureHandler());
                                }
                            }
                            , error -> {
                                promiseHolder.reject(error);
                                return error;
                            });
        } else {
            if (m_useCommandQueue) {
                m_useCommandQueue = m_isCheckoutPossible;
            }
            // A cancelled order gets no identifiers and is not persisted. persistPromise is
            // completed immediately with the order.
            this.persistPromise = Promise.when(orderCDO);
            promiseHolder.resolve(null);
        }
        
        return null;
    }
    
    /**
     * The returned promise covers generation of the print entries. The assembly slip data itself
     * is delivered separately through m_clientGeneratedAssemblySlipsPromise.
     */
    private Promise<Void, ?> prepareIndependentlyPrintOutsPromise(List<GoodsPickup> allPickups) {
        // With an income transaction its sales channel decides; otherwise orderCDO must be set,
        // because its channel is read.
        boolean channelAvailable = (this.incomeTransaction != null
                                    ? this.incomeTransaction.getSalesChannel() != null
                                    : this.orderCDO.getPdo().getSalesChannel() != null);
        // Without an order, client-side printing counts as enabled. With an order, only an
        // explicit TRUE enables it.
        boolean clientSidePrintingEnabled = (this.orderCDO != null
                                             ? Boolean.TRUE.equals(this.orderCDO.getPdo().getUseClientSidePrinting())
                                             : true);
        if (channelAvailable && clientSidePrintingEnabled) {
            PromiseHolder promiseHolder = new PromiseHolder<>();
            this.m_clientGeneratedAssemblySlipsPromise = promiseHolder.promise;
            this.m_independentlyPrintOuts = new ArrayList<>();
            
            // A paid invoice without an order takes its slips from the server's local print data
            // instead of building them from an order.
            if (this.incomeTransaction != null && this.orderCDO == null) {
                IncomeTransaction paidTransaction = getSelectedInvoice().getIncomeTransaction();
                final Promise relatedInvoicesPromise;
                
                // The related invoices are fetched alongside the print data. Their fetch result is
                // not read below; only the print data result is used.
                if (paidTransaction.getRelatedInvoices().size() > 0) {
                    N4MultiFetchHelper helper = new N4MultiFetchHelper();
                    paidTransaction.getRelatedInvoices().forEach(ref -> helper.getReference(ref, null));
                    relatedInvoicesPromise = helper.fetch();
                } else {
                    relatedInvoicesPromise = Promise.success(null);
                }
                return Promise.all(Arrays.asList(new Promise[]{
                        CommandExecutor.executeCommand(paidTransaction.getGetLocalPrintDataCommand()),
                        relatedInvoicesPromise})).then(multiResult -> {
                    LocalPrintData localPrintData = (LocalPrintData)((CommandResult)multiResult.get(0)).primaryResult;
                    List promises = new ArrayList<>();
                    
                    if (localPrintData.getAssemblySlips().size() > 0) {
                        // Waiters receive the slips sorted by order reference, while print entries
                        // are generated in the original list order.
                        promiseHolder.resolve(
                                localPrintData.getAssemblySlips()
                                        .stream()
                                        .sorted((o1, o2) -> 
                                                o1.getOrder().getRef().compareTo(o2.getOrder().getRef()))
                                        .collect(Collectors.toList()));
                        localPrintData.getAssemblySlips()
                                .forEach((Consumer<? super AssemblySlipData>)assemblySlipData ->
                                {
                                    promises.add(
                                            N4PrintingHelper.generateAssemblySlipPrintEntries(
                                                    new N4ClientAssemblySlipEDIs(
                                                            assemblySlipData.getOrder(),
                                                            assemblySlipData.getAssemblyLocation(),
                                                            Collections.singletonList(assemblySlipData.getEdiData()),
                                                            false))
                                                    .then(printerEntries -> {
                                                                if (printerEntries != null) {
                                                                    if (!printerEntries.isEmpty()) {
                                                                        // Several print-entry promises append to the same
                                                                        // list, so every append locks on it.
                                                                        synchronized (this.m_independentlyPrintOuts) {
                                                                            this.m_independentlyPrintOuts
                                                                                    .addAll(printerEntries);
                                                                        }
                                                                    }
                                                                }
                                                                return null;
                                                            }
                                                            , Promise.emptyFailureHandler()));
                                });
                    }
                    else {
                        // With no assembly slips, waiters receive null, not an empty list.
                        promiseHolder.resolve(null);
                    }
                    
                    if (localPrintData.getPickupSlips().size() > 0) {
                        // Pickup slip entries in this path are built only when the print data
                        // contains pickup slips.
                        promises.add(
                                generatePickupSlipPrintEntries(this.incomeTransaction.getSalesChannel()
                                        , localPrintData.getPickupSlips().stream().collect(Collectors.toList())
                                        , this.registerData.cashRegisterService.getPickupSlipPrinters())
                                        .then(printerEntries -> {
                                            if (printerEntries != null) {
                                                if (!printerEntries.isEmpty()) {
                                                    synchronized (this.m_independentlyPrintOuts) {
                                                        this.m_independentlyPrintOuts
                                                                .addAll(printerEntries);
                                                    }
                                                }
                                            }
                                            return null;
                                        }
                                        , Promise.emptyFailureHandler()));
                    }
                    
                    return Promise.all(promises)
                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                }, o -> {
                    // Rejecting the holder keeps anyone waiting on the assembly slip data from
                    // waiting forever when fetching fails.
                    promiseHolder.reject(o);
                    return o;
                });
            } else {
                final CashRegisterService cashRegisterService = this.registerData.cashRegisterService;
                
                return ReceiptEDIConverter.createConverter(this.orderCDO, cashRegisterService.getAssemblySlipConfiguration())
                        .then(converter -> {
                                    List promises = new ArrayList<>();
                                    
                                    List<N4ClientAssemblySlipEDIs> assemblySlips;
                                    
                                    final boolean hasInhouseConsumptionAndTakeaway = Boolean.TRUE.equals(cashRegisterService.getHasInhouseConsumption()) && Boolean.TRUE.equals(cashRegisterService.getAllowTakeAway());
                                    
                                    // Separate in-house and to-go labels are passed when the
                                    // register supports both modes or the order mixes both kinds
                                    // of items. Otherwise both labels are null.
                                    if (hasInhouseConsumptionAndTakeaway || converter.hasTakeAwayAndInhouseItems(this.orderCDO, null)) {
                                        assemblySlips = converter.assemblyEDIFromOrder(this.orderCDO,
                                                I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"), I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
                                    } else {
                                        assemblySlips = converter.assemblyEDIFromOrder(this.orderCDO, null, null);
                                    }
                                    
                                    if (!assemblySlips.isEmpty()) {
                                        
                                        List<AssemblySlipData> assemblySlipDatas = new ArrayList<>();
                                        
                                        PDORef orderRef = this.orderCDO.getPdo().getDOReference(false);
                                        assemblySlips.forEach(assemblySlip -> {
                                            assemblySlip.assemblySlipEDIs.forEach(assemblySlipFormat -> {
                                                // Each EDI of an assembly slip becomes its own
                                                // AssemblySlipData tied to the order reference, so
                                                // one slip can yield several entries.
                                                assemblySlipDatas.add(new AssemblySlipData(null, assemblySlipFormat, orderRef));
                                            });
                                        });
                                        promiseHolder.resolve(assemblySlipDatas);
                                        
                                        // Generating Print Entries on client Side
                                        assemblySlips.forEach((Consumer<? super N4ClientAssemblySlipEDIs>)assemblySlip ->
                                        {
                                            promises.add(
                                                    N4PrintingHelper.generateAssemblySlipPrintEntries(assemblySlip)
                                                            .then(printerEntries -> {
                                                                        if (printerEntries != null) {
                                                                            if (!printerEntries.isEmpty()) {
                                                                                synchronized (this.m_independentlyPrintOuts) {
                                                                                    this.m_independentlyPrintOuts
                                                                                            .addAll(printerEntries);
                                                                                }
                                                                            }
                                                                        }
                                                                        return null;
                                                                    }
                                                                    , Promise.emptyFailureHandler()));
                                        });
                                    }
                                    else {
                                        promiseHolder.resolve(null);
                                    }
                                    
                                    // In the order path, pickup slip entries are always requested,
                                    // even when there are no assembly slips.
                                    promises.add(generatePickupSlipPrintEntries(converter, this.orderCDO, allPickups, this.registerData.cashRegisterService.getPickupSlipPrinters())
                                            .then(printerEntries -> {
                                                        if (printerEntries != null) {
                                                            if (!printerEntries.isEmpty()) {
                                                                synchronized (this.m_independentlyPrintOuts) {
                                                                    this.m_independentlyPrintOuts
                                                                            .addAll(printerEntries);
                                                                }
                                                            }
                                                        }
                                                        return null;
                                                    }
                                                    , Promise.emptyFailureHandler()));
                                    
                                    return Promise.all(promises)
                                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                                }
                                , o -> {
                                    // Rejecting the holder keeps assembly slip waiters from
                                    // waiting forever when the converter cannot be created.
                                    promiseHolder.reject(o);
                                    return o;
                                });
            }
        }
        
        return Promise.success(null);
    }
    
    private static boolean checkLineItemOnCheckoutPossible(LineItem lineItem) {
        // Items for delivery or pickup never block checkout. Any other item must already be
        // received or fulfilled.
        if (lineItem.getDelivery() != null || lineItem.getPickup() != null) {
            return true;
        } else {
            FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
            return FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType;
        }
    }
    
    private void checkOnCheckoutPossible() {
        // A false result is final for this flow and is not re-evaluated.
        if (!this.m_isCheckoutPossible) {
            return;
        }
        
        if (this.orderCDO != null) {
            if (CashRegisterType.GASTRO == this.registerData.currentCashRegisterType) {
                this.m_isCheckoutPossible = isCheckoutPossible(this.orderCDO.getRootLineItems());
            }
        }
    }
    
    /**
     * Cancelled items are ignored, and an empty list counts as possible. Unlike the loop in
     * onOrderPreparedForPayment, refund items are checked here too.
     */
    public static boolean isCheckoutPossible(DataList<LineItemCDO> allLineItems) {
        for (LineItemCDO lineItemCDO : allLineItems) {
            LineItem lineItem = lineItemCDO.getPdo();
            JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
            if (JobStatusType.CANCELLED == status) {
                continue;
            }
            if (checkLineItemOnCheckoutPossible(lineItem)) {
                continue;
            }
            return false;
        }
        
        return true;
    }
    
    private Promise<Void, ?> checkCashAccount(final N4RegisterData registerData) {
        // The staff lookup and the application data setup run in parallel. Both assign their
        // fields before the combining step below reads them.
        List initPromises = new ArrayList<>(2);
        initPromises.add(N4Factory.getInstance()
                .getUserConfig()
                .getCurrentAccessInfoIndividualContact()
                .then(staffMember -> {
                    this.staffMember = staffMember;
                    return null;
                }
                , Promise.emptyFailureHandler()));
        initPromises.add(registerData.applicationData.setup()
                .then(v2 -> {
                    this.device = registerData.applicationData.getDevice();
                    this.serviceLocation = registerData.applicationData.getServiceLocation();
                    return null;
                }
                , Promise.emptyFailureHandler()));
        
        return Promise.all(initPromises)
                .then(multiResult -> {
                            // Requires the access-info lookup to have produced a staff contact,
                            // because its role is read directly.
                            StaffRole staffRole = this.staffMember.getStaffRole();
                            
                            // The cash account is chosen in order of precedence. The staff role's
                            // own account comes first when the role manages a cash container. Next
                            // is the register's account when the register manages one. Last is the
                            // location's default when the location does not manage a cash ledger.
                            if (staffRole != null && Boolean.TRUE.equals(staffRole.getHasManagedCashContainer())) {
                                this.cashAccountRef = staffRole.getOwnedCashAccount();
                            }
                            
                            // An account already set on this object is kept unless the staff role
                            // supplies one.
                            if (this.cashAccountRef == null) {
                                CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
                                
                                if (cashRegisterService != null && Boolean.TRUE.equals(cashRegisterService.getHasManagedCashContainer())) {
                                    this.cashAccountRef = cashRegisterService.getCashAccount();
                                }
                                
                                if (this.cashAccountRef == null && !Boolean.TRUE.equals(this.serviceLocation.getManageCashLedger())) {
                                    this.cashAccountRef = this.serviceLocation.getDefaultCashAccount();
                                }
                            }
                            
                            return N4RegisterAction.checkPaymentPossible(registerData);
                        }
                        , Promise.emptyAllAnyFailureHandler());
    }
    
    void dispose() {
        // Fields are cleared before cleanup, so later reads on this object see null. Each
        // collected printer entry is cleaned up once.
        this.m_clientGeneratedAssemblySlipsPromise = null;
        List<N4PrintingHelperPrinterEntries> independentlyPrintOuts = this.m_independentlyPrintOuts;
        this.m_independentlyPrintOuts = null;
        if (independentlyPrintOuts != null) {
            if (!independentlyPrintOuts.isEmpty()) {
                independentlyPrintOuts.forEach(printerEntries -> printerEntries.cleanUp());
            }
        }
    }

}

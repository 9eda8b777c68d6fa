/*
 * Runs the user interface and pricing logic for the current invoice of a register settlement. The
 * header and footer toolbars act on the invoice that the settlement builder CDO currently selects.
 * Pricing, coupon, reward and voucher calls from the register helper read or change that invoice's
 * pricing evaluation data. Income evaluation is debounced through one posted callback and reruns
 * itself when new requests arrive mid-run. Pay and print first persist the CDO, then branch on
 * whether the income transaction is still PLANNED. After a payment, linked invoices are refetched,
 * and the controller pops itself once none of them stays active.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.pricerules.TransientInvoiceEvaluationResult;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesOrderConfiguration;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.List;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.action.N4PrintProformaInvoiceAction;
import n4.applications.enforePOS.register.controller.N4RegisterDiscountAndVoucherController;
import n4.applications.enforePOS.register.controller.N4RegisterHelper;
import n4.applications.enforePOS.register.controller.N4RegisterHelperHandler;
import n4.applications.enforePOS.register.controller.invoicing.N4IncomeTransactionUIHelper;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Abstract base for settlement invoice screens. Subclasses must implement onClearInvoice and
 * updateHeader. They may override the hooks hasConfirmFooter, hasCustomerField, onConfirm,
 * checkPaymentPossible, onAfterPersist, updateCollection, doEvaluateIncome and onAfterEvaluate.
 * Barcodes, notifications and helper callbacks all act on m_cdo.getCurrentInvoice() at the moment
 * they arrive, so switching the current invoice redirects every later call.
 */
public abstract class N4RegisterBaseSettlementInvoiceController extends ContentViewController implements N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler, N4RegisterHelperHandler, NotificationCenterDelegate {
    private static final long serialVersionUID = -6325365429478897418L;

    /**
     * Template used to render the customer button when a customer is assigned. The provider lambda
     * in createHeaderToolbar returns this one instance whatever ref it is given.
     */
    private TemplateConfig<EntityRef> TEMPLATE_ID_CUSTOMER_BUTTON = new TemplateConfig<>("ContactCustomerButton");

    /* Member */
    protected boolean m_collective;
    protected N4RegisterHelper m_helper;
    /**
     * Registration ID returned by NotificationCenter for the current income transaction. Non-null
     * means a delegate is registered. registrationIdentifierChanged keeps it current, and dispose
     * checks it before unregistering.
     */
    private String m_incomeTransactionNotificationID;
    /**
     * Ref of the income transaction whose change has already scheduled a header refresh that has
     * not run yet. It suppresses duplicate refreshes during the 500 ms window in
     * handleNotification.
     */
    private String m_notifiedForRef;

    /* Actions */
    protected IconAction m_scanAction;
    /**
     * Typed as GenericActionBase because it holds an IconAction in mobile mode and a
     * TextButtonAction otherwise.
     */
    protected GenericActionBase m_printAction;
    protected TextButtonAction m_confirmAction;
    protected TextButtonAction m_payAction;
    protected IconAction m_promotionAction;
    protected TextButtonAction m_clearInvoiceAction;

    protected boolean m_isProcessingRegister;

    protected N4RegisterData m_data;
    protected N4SettlementBuilderCDO m_cdo;
    /**
     * Passed to the application when attaching to and detaching from the barcode scanner.
     */
    private N4RegisterBaseSettlementController m_mainController;

    /**
     * Promise of the evaluation started last. waitForEvaluation hands it out while
     * m_inEvaluateIncome is true, so callers join the run in progress instead of starting another.
     */
    private Promise<Void, ?> m_evaluationPromise;
    /**
     * One Runnable instance is both posted and removed, so impl_removeCallbacks can cancel a
     * pending scheduled evaluation before it fires.
     */
    private Runnable m_evaluateHandler;
    /**
     * True from the start of runEvaluateIncome until its promise settles. Requests that arrive
     * meanwhile only set m_repeatEvaluateIncome.
     */
    private boolean m_inEvaluateIncome;
    /**
     * True from scheduling until a run succeeds or fails. It therefore also covers the delay
     * before the posted callback fires, and isEvaluateIncomeRunning reports it.
     */
    private boolean m_waitForEvaluateIncome;
    /**
     * True while waitForEvaluation drives a run directly. A repeat request is then rerun inline
     * within the same promise chain, and a failure is not retried automatically.
     */
    private boolean m_inWaitForEvaluateIncome;
    /**
     * Set when evaluation is requested during a run. The finished run then discards its results as
     * stale and evaluates again instead of applying them.
     */
    private boolean m_repeatEvaluateIncome;
    /**
     * Set by dispose. It stops scheduling, running and applying evaluations and prevents the
     * delayed auto-close pop.
     */
    private boolean m_disposed;

    protected N4RegisterBaseSettlementInvoiceController(N4SettlementBuilderCDO cdo, N4RegisterData data, boolean processingRegister, N4RegisterBaseSettlementController mainController) {
        m_helper = new N4RegisterHelper(this);
        m_cdo = cdo;
        m_data = data;
        m_isProcessingRegister = processingRegister;
        m_mainController = mainController;
        // Posted handler for scheduled evaluations. The promise that runEvaluateIncome returns is
        // dropped here; outcomes are handled inside runEvaluateIncome itself.
        m_evaluateHandler = () -> runEvaluateIncome();
    }

    /**
     * Requires m_cdo to have a current invoice. Unlike hasContainingItems, this method does not
     * check for null.
     */
    protected boolean isActive() {
        N4SettlementCDO current = m_cdo.getCurrentInvoice();
        return current.isActive();
    }

    /**
     * An active collective invoice gets the ACTIVE style, an active non-collective invoice gets
     * NEUTRAL, and an inactive invoice gets PASSIVE.
     */
    protected void updateHeaderArea() {
        HeaderArea header = getHeaderArea();
        if (isActive()) {
            if (m_collective) {
                header.setStyle(HeaderStyle.ACTIVE);
            } else {
                header.setStyle(HeaderStyle.NEUTRAL);
            }
        } else {
            header.setStyle(HeaderStyle.PASSIVE);
        }
    }

    /**
     * All toolbars are removed first, so repeated calls, for example from assignCustomer, replace
     * the toolbar instead of stacking them. An inactive invoice gets no header toolbar at all.
     */
    protected void updateHeaderToolbar() {
        HeaderArea header = getHeaderArea();
        header.removeAllToolbars();

        if (isActive()) {
            Toolbar toolbar = createHeaderToolbar();
            header.addToolbar(toolbar);
        }
    }

    /**
     * Rebuilt on every updateHeaderToolbar call. It reassigns m_clearInvoiceAction each time so
     * that updateButtonState enables the button actually shown.
     */
    protected Toolbar createHeaderToolbar() {
        N4SettlementCDO current = m_cdo.getCurrentInvoice();

        Toolbar toolbar;

        TemplateButtonActionComponent customerButton = null;
        if (hasCustomerField()) {
            EntityRef customerRef = current.getCustomer();
            TemplateButtonAction customerAction;
            // With a customer assigned, the button renders the EntityRef through the customer
            // template. Without one, it shows a plus icon and a "select customer" label. Either
            // way, triggering it opens customer selection through the helper.
            if (customerRef != null) {
                customerAction = new TemplateButtonAction<>();
                customerAction.object = customerRef;
                customerAction.templateConfigProvider = ref -> TEMPLATE_ID_CUSTOMER_BUTTON;
            }
            else {
                customerAction = new TemplateButtonAction<>();
                customerAction.object = new SingleLineTemplateValueWithIcon(
                        "plus",
                        I18N.translate("n4.applications.enforePOS.register.toolbar.selectCustomer")
                );
            }

            customerAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase param) {
                    m_helper.onSelectCustomer();
                }
            });

            customerButton = new TemplateButtonActionComponent();
            customerButton.actionSize = ItemSize3.M;
            customerButton.size = ComponentSize.FILL;
            customerButton.actions = new TemplateButtonAction[] {
                    customerAction
            };
        }

        /* Clear Button */
        TextButtonAction clearAction = new TextButtonAction();
        m_clearInvoiceAction = clearAction;
        clearAction.label = I18N.translate("n4.applications.enforePOS.register.settlement.toolbar.clear");
        clearAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent(GenericActionBase param) {
                onClearInvoice();
            }
        });

        TextButtonActionComponent clearComponent = new TextButtonActionComponent();
        clearComponent.actionSize = ItemSize3.S;
        clearComponent.actions = new TextButtonAction[] {
                clearAction
        };

        // With a customer button, the layout is customer, spacer, clear, aligned left. Without
        // one, only the clear button appears, aligned right.
        if (customerButton != null) {
            toolbar = new Toolbar(
                    new ToolbarComponentGroup(customerButton),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(clearComponent)
            );
            toolbar.elementAlignment = LeftRightAlignment.LEFT;
        }
        else {
            toolbar = new Toolbar(new ToolbarComponentGroup(clearComponent));
            toolbar.elementAlignment = LeftRightAlignment.RIGHT;
        }

        return toolbar;
    }

    /**
     * Called when the header clear button is triggered. That button is enabled only while the
     * current invoice has unit items (see isClearPossible).
     */
    protected abstract void onClearInvoice();

    /**
     * Builds one of two footers. If hasConfirmFooter is true, only a confirm button is built and
     * this call assigns only m_confirmAction. Otherwise the footer holds scan, promotion, print
     * and pay actions.
     */
    protected Toolbar createFooterToolbar() {

        if (hasConfirmFooter()) {
            TextButtonAction confirmAction = new TextButtonAction();
            m_confirmAction = confirmAction;
            confirmAction.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
            confirmAction.type = ActionType.PRIMARY;
            confirmAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase param) {
                    onConfirm();
                }
            });

            TextButtonActionComponent confirmComponent = new TextButtonActionComponent();
            confirmComponent.actions = new TextButtonAction[] {
                    confirmAction
            };
            confirmComponent.size = ComponentSize.CONTENT;
            confirmComponent.actionSize = ItemSize3.L;

            Toolbar toolbar = new Toolbar(new ToolbarComponentGroup(confirmComponent));
            toolbar.elementAlignment = LeftRightAlignment.RIGHT;
            return toolbar;
        }

        /* Barcode Scan */
        IconAction scanAction = new IconAction();
        // Kept so updateButtonState can enable scanning only while the current invoice is active.
        // The promotion action below is not stored, so updateButtonState never changes its enabled
        // state.
        m_scanAction = scanAction;
        scanAction.icon = "barcode";
        scanAction.label = I18N.translate("n4.applications.enforePOS.register.option.scan");
        scanAction.onTriggered.add((e) -> onEnterBarcode());

        IconAction promotionAction = new IconAction();
        promotionAction.icon = "promotion";
        promotionAction.label = I18N.translate("n4.applications.enforePOS.register.option.issueCoupons");
        promotionAction.onTriggered.add((e) -> onIssueCoupon());

        IconActionComponent iconComponent = new IconActionComponent();
        iconComponent.actions = new IconAction[] {
                scanAction,
                promotionAction,
        };

        /* Print */
        IconActionComponent printIconComponent = null;
        TextButtonAction printAction = null;
        // In mobile mode, print is a separate icon component next to pay. Otherwise it is a text
        // button placed before pay in the same component. In both cases m_printAction refers to
        // it.
        if (N4GlobalConfig.USE_MOBILE_MODE) {
            IconAction ia = new IconAction();
            m_printAction = ia;
            ia.icon = "print";
            ia.label = I18N.translate("n4.applications.enforePOS.register.settlement.action.print");
            ia.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase param) {
                    onPrint();
                }
            });
            printIconComponent = new IconActionComponent();
            printIconComponent.actions = new IconAction[] {
                    ia
            };
        }
        else {
            printAction = new TextButtonAction();
            m_printAction = printAction;
            printAction.label = I18N.translate("n4.applications.enforePOS.register.settlement.action.print");
            printAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase param) {
                    onPrint();
                }
            });
        }

        /* Pay */
        TextButtonAction payAction = new TextButtonAction();
        m_payAction = payAction;
        payAction.type = ActionType.PRIMARY;
        payAction.label = I18N.translate("n4.applications.enforePOS.register.settlement.action.pay");
        payAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent(GenericActionBase param) {
                onPay();
            }
        });

        TextButtonActionComponent actionComponent = new TextButtonActionComponent();
        if (printAction != null) {
            actionComponent.actions = new TextButtonAction[] {
                    printAction,
                    payAction
            };
        }
        else {
            actionComponent.actions = new TextButtonAction[] {
                    payAction
            };
        }
        actionComponent.size = ComponentSize.CONTENT;
        actionComponent.actionSize = ItemSize3.L;

        Toolbar toolbar;
        // The scan and promotion icons sit on the left, and after a spacer come the print and pay
        // controls.
        if (printIconComponent != null) {
            toolbar = new Toolbar(
                    new ToolbarComponentGroup(iconComponent),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(
                            printIconComponent,
                            actionComponent
                        )
                    );
        } else {
            toolbar = new Toolbar(
                    new ToolbarComponentGroup(iconComponent),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(actionComponent)
                    );
        }
        toolbar.elementAlignment = LeftRightAlignment.LEFT;
        return toolbar;

    }

    /**
     * Default does nothing. Subclasses that return true from hasConfirmFooter are expected to
     * override it.
     */
    protected void onConfirm() {
    }

    /**
     * Replaces the whole footer toolbar, which also reassigns the footer action fields used by
     * updateButtonState.
     */
    protected void updateFooterToolbar() {
        FooterArea footer = getFooterArea();
        footer.removeAllToolbars();

        Toolbar toolbar = createFooterToolbar();
        footer.addToolbar(toolbar);
    }

    protected boolean hasConfirmFooter() {
        return false;
    }

    protected boolean hasCustomerField() {
        return true;
    }

    /**
     * Called about 500 ms after an income transaction change notification arrives (see
     * handleNotification).
     */
    protected abstract void updateHeader();

    /**
     * Works only when the running application is an N4EnforePOSApplication; otherwise nothing
     * happens. Detaching uses only the main controller and this controller, so dispose passes null
     * for the service.
     */
    private void handleBarcodeScanning(boolean attach, BarcodeScanningService barcodeScanningService) {
        Application app = getAction().getApplication();
        if (app instanceof N4EnforePOSApplication) {
            N4EnforePOSApplication ePOS = (N4EnforePOSApplication) app;
            if (attach) {
                ePOS.attachToBarcodeScanner(getAction().getNavigation(), m_mainController, this, barcodeScanningService);
            }
            else {
                ePOS.detachFromBarcodeScanner(m_mainController, this);
            }
        }
    }

    @Override
    public void barcodeDetected(BarcodeType type, String code) {
        // Scans are ignored while the current invoice is inactive.
        if (isActive()) {
            m_helper.barcodeDetected(type, code);
        }
    }

    protected void onEnterBarcode() {
        m_helper.onEnterBarcode();
    }

    protected void onIssueCoupon() {
        m_helper.onIssueCoupounForCustomer();
    }

    /**
     * The primary discount comes from the last evaluation result, not from the pricing input data.
     * The helper then combines it with the user-selected and deselected rules, filtered by the two
     * flags.
     */
    @Override
    public DataList<PriceAdjustmentApplication> getPriceAdjustments(boolean withSelected, boolean withDeselected) {

        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();

        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        Discount discount = evaluationResult.getPrimaryDiscount();
        return N4RegisterHelper.getPriceAdjustmentsFromDiscount(discount, pricingEvaluationData.getUserSelectedPriceRules(), pricingEvaluationData.getUserDeselectedPriceRules(), withSelected, withDeselected);

    }

    /**
     * Invoices built here have no markup adjustments, so a new empty list is returned on every
     * call.
     */
    @Override
    public DataList<PriceAdjustmentApplication> getMarkupPriceAdjustments(boolean withSelected, boolean withDeselected) {
        return new DataList<PriceAdjustmentApplication>();
    }

    /**
     * Edits the selected and deselected rule lists in place within the pricing data. This does not
     * start an evaluation; the caller has to trigger startEvaluation.
     */
    @Override
    public void updatePriceAdjustments(DataList<PriceAdjustmentApplication> addPriceAdjustments, DataList<PriceAdjustmentApplication> removePriceAdjustments) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();

        N4RegisterHelper.updatePriceAdjustments(pricingEvaluationData.getUserSelectedPriceRules(), pricingEvaluationData.getUserDeselectedPriceRules(), addPriceAdjustments,
                removePriceAdjustments);
    }

    /**
     * Pushes each offer's benefit onto the user-selected price rules, then schedules one debounced
     * evaluation for the whole batch. This uses push, whereas coupons, rewards and vouchers use
     * addUnique.
     */
    @Override
    public void activateOffers(Iterable<Offer> offers) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        offers.forEach(o -> {
            pricingEvaluationData.getUserSelectedPriceRules().push(o.getBenefit());
        });
        startEvaluation();
    }

    /**
     * A non-zero value becomes a tax-inclusive AMOUNT adjustment on the primary discount, which is
     * created if absent. For example, 5.00 yields a manual adjustment of 5.00 with taxes included.
     * Zero removes the manual value but keeps the Discount object. No evaluation is started here.
     */
    @Override
    public void setManualDiscount(Money value) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        Discount discount = pricingEvaluationData.getPrimaryDiscount();
        if (Money.isNotZero(value)) {

            if (discount == null) {
                discount = new Discount(DiscountType.PRIMARY);
                pricingEvaluationData.setPrimaryDiscount(discount);
            }

            ManualPriceAdjustment manualValue = new ManualPriceAdjustment(true, ManualPriceAdjustmentType.AMOUNT);
            manualValue.setAmount(value);
            manualValue.setAmountIncludesTax(true);
            discount.setManualValue(manualValue);
        } else {
            if (discount != null) {
                discount.setManualValue(null);
            }
        }
    }

    /**
     * Reads from the pricing input data, so it returns the value set by setManualDiscount before
     * any evaluation. It returns null, not zero, when no discount or manual value exists.
     */
    @Override
    public Money getManualDiscount() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        Discount discount = pricingEvaluationData.getPrimaryDiscount();
        if (discount != null) {
            ManualPriceAdjustment manualValue = discount.getManualValue();
            if (manualValue != null) {
                return manualValue.getAmount();
            }
        }
        return null;
    }

    /**
     * Rewards earned according to the last evaluation result of the current invoice.
     */
    @Override
    public DataList<PromotionReward> getEarnedRewards() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        return evaluationResult.getEarnedRewards();
    }

    /**
     * Uses addUnique on the selected coupon list. No evaluation is triggered.
     */
    @Override
    public void addCoupon(DORef<? extends ReferenceableDataObject> coupon) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        pricingEvaluationData.getUserSelectedCoupons().addUnique(coupon);
    }

    /**
     * The helper makes the invoice's selected coupon list follow the given list.
     */
    @Override
    public void updateCoupons(DataList<DORef<? extends ReferenceableDataObject>> coupons) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();

        N4RegisterHelper.updateDataList(coupons, pricingEvaluationData.getUserSelectedCoupons());
    }

    @Override
    public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        return pricingEvaluationData.getUserSelectedCoupons();
    }

    @Override
    public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        return evaluationResult.getAppliedCoupons();
    }

    @Override
    public void addReward(DORef<? extends ReferenceableDataObject> earnedReward) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        pricingEvaluationData.getUserSelectedRewards().addUnique(earnedReward);

    }

    @Override
    public void updateRewards(DataList<DORef<? extends ReferenceableDataObject>> rewards) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        N4RegisterHelper.updateDataList(rewards, pricingEvaluationData.getUserSelectedRewards());
    }

    @Override
    public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        return pricingEvaluationData.getUserSelectedRewards();
    }

    @Override
    public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        return evaluationResult.getAppliedRewards();
    }

    /**
     * Always fails, because product vouchers can only be added to an order, not to an invoice.
     */
    @Override
    public Promise<Void, ?> addProductSalesVoucher(SalesVoucher salesVoucher) {
        return Promise.failure("Product Voucher must be add to an order");
    }

    @Override
    public void addSalesVoucher(PDORef<SalesVoucher> salesVoucherRef) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();
        pricingEvaluationData.getUserSelectedSalesVouchers().addUnique(salesVoucherRef);
    }

    /**
     * Only the refs in salesVouchers are synced into the selected voucher list.
     */
    @Override
    public void updateSalesVouchers(DataList<PDORef<SalesVoucher>> salesVouchers, SalesVoucher[] salesVoucherObjects) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();

        N4RegisterHelper.updateDataList(salesVouchers, pricingEvaluationData.getUserSelectedSalesVouchers());
    }

    @Override
    public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        PricingEvaluationData pricingEvaluationData = settlement.getInitialisedPricingEvaluationData();

        return pricingEvaluationData.getUserSelectedSalesVouchers();
    }

    @Override
    public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        return evaluationResult.getApplicableSalesVouchers();
    }

    @Override
    public EntityRef getCustomer() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        return settlement.getCustomer();
    }

    /**
     * Refreshes the toolbar so the customer button shows the new customer. It also refreshes
     * button states because paying may require a customer. With clearSelections, coupons and
     * rewards are dropped, while sales vouchers and price rules stay. No evaluation is started.
     */
    @Override
    public void assignCustomer(EntityRef customerRef, boolean clearSelections) {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        settlement.setCustomer(customerRef);
        updateHeaderToolbar();
        updateButtonState();
        if (clearSelections) {
            PricingEvaluationData pricingData = settlement.getInitialisedPricingEvaluationData();
            pricingData.getUserSelectedCoupons().clear();
            pricingData.getUserSelectedRewards().clear();
        }
    }

    @Override
    public ExternalPricingInformation getExternalPricingInformation() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        TransientInvoiceEvaluationResult evaluationResult = settlement.getInitialisedEvaluationResultData();
        return null;
    }

    @Override
    public void updateCheckoutActions() {
        updateButtonState();
    }

    @Override
    public void startEvaluation() {
        startEvaluateIncome();
    }

    @Override
    public void setFooterTemplateValue(RegisterBonInlineFooterTemplateValue footerTemplateValue) {
        m_cdo.setFooterTemplateValue(footerTemplateValue);
    }

    @Override
    public boolean isRefundMode() {
        return false;
    }

    @Override
    public String checkCouponAndVoucherPossible() {
        return null;
    }

    @Override
    public Money getTotalDiscountedAmount() {
        N4SettlementCDO settlement = m_cdo.getCurrentInvoice();
        return settlement.getTotalAmount();
    }

    @Override
    public Money getTotalFooterPriceAdjustment() {
        return null;
    }

    @Override
    public ActionBase getControllerAction() {
        return getAction();
    }

    @Override
    public HeaderArea getControllerHeaderArea() {
        return getHeaderArea();
    }

    @Override
    public boolean areAppliedNotificationsVisible() {
        return isActive();
    }

    @Override
    public void handleQuickSalesItemsAdd(ModelInformation modelInformation, ProductIdentifier productIdentifier) {

    }

    @Override
    public Promise<Void, ?> addResource(Resource resource, Lot lot) {
        return Promise.failure("Items couldn't be added to an invoice");
    }

    /**
     * First waits in asyncUI for any pending order calculation in m_data. Then, on the UI thread,
     * it opens the discount and voucher popup with this controller as its handler. A failed wait
     * opens nothing.
     */
    protected void onHeaderClick() {

        @SuppressWarnings("serial")
        Promise<Void, ?> p = asyncUI.execute(() -> {
            return m_data.waitForCalculateOrderUpdate();
        }, null);
        p.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
            N4RegisterDiscountAndVoucherController controller = new N4RegisterDiscountAndVoucherController(m_data, this, false, false, null);
            Navigation nav = getAction().getNavigation();
            nav.presentAsPopup(controller, LayerSize.M, false);
            return null;
        }), Promise.emptyFailureHandler());
    }

    /**
     * Persists the whole builder CDO. onAfterPersist runs in a UI success handler, so it runs only
     * if saving succeeds. Both onPrint and onPay rely on this ordering.
     */
    public Promise<Void, ?> doPersist() {
        @SuppressWarnings("serial")
        Promise<Void, ?> p = m_cdo.persist();

        return p.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
            onAfterPersist();

            return null;
        }), Promise.emptyFailureHandler());
    }

    protected void onAfterPersist() {

    }

    protected void updateCollection() {
    }

    /**
     * Wraps doPersist in asyncUI.execute for onPrint. doPreparePay instead calls doPersist inside
     * its own asyncUI block.
     */
    private Promise<Void, ?> persist() {

        @SuppressWarnings("serial")
        Promise<Void, ?> p = asyncUI.execute(() -> {
            return doPersist();
        }, null);
        return p;

    }

    protected void onPrint() {

        // Captured before saving. The handler below reads the income transaction from this CDO
        // after persist has filled it.
        N4SettlementCDO current = m_cdo.getCurrentInvoice();
        N4RegisterBaseSettlementInvoiceController co = this;
        Promise<Void, ?> p = persist();
        // only print if save was executed successfully
        p.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (v) -> {

            IncomeTransaction incomeTransaction = current.getIncomeTransaction();
            TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
            // A PLANNED transaction prints a proforma invoice, passing the negation of
            // wasUpdated(). Any other status opens the payment flow in mode 3 as a context popup.
            if (status == TransactionProcessingStatusType.PLANNED) {

                @SuppressWarnings("serial")
                Promise<Void, ?> p2 = co.asyncUI.execute(() -> {

                    return (N4PrintProformaInvoiceAction.printProFormaInvoice(getAction(), m_data, incomeTransaction, !current.wasUpdated()));

                }, null);

            } else {

                Navigation nav = getAction().getNavigation();
                N4RegisterOrderPaymentFlow flow = new N4RegisterOrderPaymentFlow(m_data, 3, incomeTransaction);
                nav.presentAsContextPopup(flow, nav.getTopLayer(), LayerSize.M, false);
            }
            return null;
        }), Promise.emptyFailureHandler());

    }

    protected Promise<Void, ?> checkPaymentPossible() {
        return Promise.when(null);
    }

    /**
     * Runs three steps in order, each only after the previous succeeds. First
     * checkPaymentPossible, then persist, then re-registering the notification delegate for the
     * current income transaction. Registration follows persist so it uses the transaction as
     * saved.
     */
    protected Promise<Void, ?> doPreparePay() {

        @SuppressWarnings("serial")
        Promise<Void, ?> p1 = asyncUI.execute(() -> {
            Promise<Void, ?> p11 = checkPaymentPossible();
            return p11.then((v3) -> {

                // Save all changes so we can print and pay
                @SuppressWarnings("serial")
                Promise<Void, ?> p = doPersist().then((v2) -> {

                    N4SettlementCDO current = m_cdo.getCurrentInvoice();
                    // A null current invoice leads to unregistering only. The then(v1 -> v2) keeps
                    // persist's result as the chain value.
                    return registerNotificaitonHandler(current != null ? current.getIncomeTransaction() : null).then(v1 -> v2, Promise.emptyFailureHandler());

                }, Promise.emptyFailureHandler());

                return p;
            }, Promise.emptyFailureHandler());
        }, null);

        return p1;
    }

    /**
     * Pays only after doPreparePay succeeds. A PLANNED transaction opens the flow in mode 1 with
     * the voucher and reward data. Any other status opens mode 2 with none of that data.
     */
    protected void onPay() {

        N4SettlementCDO current = m_cdo.getCurrentInvoice();
        Promise<Void, ?> p = doPreparePay();
        // only pay if save was executed successfully
        p.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (v) -> {

            boolean openVouchers = false;
            DataList<SalesVoucherAdjustment> applicables = null;
            DataList<PromotionReward> earnedRewards = null;

            int flowMode;

            IncomeTransaction incomeTransaction = current.getIncomeTransaction();
            TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());

            if (status == TransactionProcessingStatusType.PLANNED) {
                flowMode = 1;

                TransientInvoiceEvaluationResult evaluationResult = current.getEvaluationResultData();
                if (evaluationResult != null) {
                    applicables = evaluationResult.getApplicableSalesVouchers();
                    earnedRewards = evaluationResult.getEarnedRewards();
                }
                // Example: an evaluation result with applicable vouchers and wasUpdated() true
                // gives false. A null evaluation result leaves applicables null and gives true, as
                // does wasUpdated() false.
                openVouchers = applicables == null || !current.wasUpdated();
            } else {
                flowMode = 2;
            }

            Navigation nav = getAction().getNavigation();
            // Passes every order of the builder CDO and the completion handler, which runs after
            // the flow finishes.
            N4RegisterOrderPaymentFlow flow = new N4RegisterOrderPaymentFlow(m_data, flowMode, incomeTransaction, null, openVouchers, applicables, earnedRewards, m_cdo.getAllOrders(),
                    getActionCompleteHandler());
            flow.setIsReservationCheckout(m_cdo.getIsReservationCheckout());
            nav.presentAsContextPopup(flow, nav.getTopLayer(), LayerSize.L, false);

            return null;
        }), Promise.emptyFailureHandler());

    }

    /**
     * Resolves true as soon as the remaining invoice has unit items, without any fetch. Otherwise
     * it refetches the income transactions of active invoices in one MultiFetch and updates each
     * CDO. It then resolves true only if some invoice is still active. Example: one active invoice
     * whose refetched transaction makes it inactive gives false.
     */
    protected Promise<Boolean, ?> checkOpenInvoicesAfterPayment() {

        // remaining order?
        N4SettlementCDO remaingOrder = m_cdo.getRemainingInvoice();
        if (remaingOrder != null && remaingOrder.getUnitItems().size() > 0) {
            return Promise.success(true);
        }

        // otherwise check the linked orders
        DataList<MultiFetchObjectInfo> requests = m_cdo.getInvoices().stream().map(o -> {
            IncomeTransaction invoice = o.getIncomeTransaction();
            if (invoice != null && o.isActive()) {
                MultiFetchObjectInfo i = new MultiFetchObjectInfo(invoice.getTargetURI().toString());
                return i;
            }
            return null;
        }).filter(x -> x != null).collect(DataList.toDataList());

        Promise<Void, ?> p;
        if (requests.size() > 0) {
            p = MultiFetch.fetchObjects(requests).then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {

                // Results are looked up by the same URI string. An invoice missing from the map
                // keeps its CDO state unchanged.
                DataMap ordersMap = (DataMap) result.primaryResult;
                m_cdo.getInvoices().forEach(o -> {

                    IncomeTransaction invoice = o.getIncomeTransaction();
                    if (invoice != null) {
                        invoice = (IncomeTransaction) ordersMap.get(o.getIncomeTransaction().getTargetURI().toString());
                        if (invoice != null) {
                            o.updateFromIncomeTransaction(invoice);
                        }
                    }
                });
                return null;

            }), Promise.emptyFailureHandler());
        } else {
            // With nothing to fetch, the decision rests on the local isActive flags alone.
            p = Promise.success(null);
        }

        return p.then(x -> {
            for (N4SettlementCDO invoice : m_cdo.getInvoices()) {
                if (invoice.isActive()) {
                    // found an active invoice
                    return true;
                }
            }
            return false;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Completion handler given to the payment flow. It drops deleted invoices and clears the
     * current invoice's evaluation data, then asks onAfterPayment. If the screen is closing, it
     * stops after refreshing the header and buttons. Otherwise it prepares the next invoice:
     * updateCollection, refreshInvoices, a helper refresh and an immediate evaluation. Every
     * success path resolves true.
     */
    private Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> getActionCompleteHandler() {
        N4RegisterBaseSettlementInvoiceController co = this;
        return (flowCDO) -> {
            m_cdo.removeDeletedInvoices();

            m_cdo.getCurrentInvoice().resetEvaluationData();
            return onAfterPayment().then(new N4UIControllerPromiseSuccessHandler<Boolean, Boolean>(co, (b) -> {
                updateHeaderArea();
                updateHeaderToolbar();
                updateButtonState();

                if (b) {
                    return true;
                }

                // Prepare the next order
                updateCollection();

                return m_cdo.refreshInvoices(null).then(new N4UIControllerPromiseSuccessHandler<>(co, (v) -> {
                    m_helper.updateEvaluationResults();
                    // A delay of 0 evaluates the refreshed invoice on the next callback instead of
                    // waiting out the 75 ms debounce.
                    startEvaluateIncome(0);
                    return true;

                }), Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());

        };
    }

    /**
     * Resolves true when the screen is being closed. Only a FALSE from
     * checkOpenInvoicesAfterPayment closes it; a null result is treated as "still open" and
     * returns false.
     */
    protected Promise<Boolean, ?> onAfterPayment() {
        // If every invoice is closed, the checkout is closed automatically
        return checkOpenInvoicesAfterPayment().then(b -> {
            if (Boolean.FALSE.equals(b)) {
                doAutoClose();
                return true;
            } else {
                return false;
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * The pop is posted as a delayed callback instead of running inside the payment promise chain.
     */
    protected void doAutoClose() {
        // close after a short delay
        impl_postCallbackDelayed(() -> onAutoClose(), 25L);
    }

    private void onAutoClose() {
        // dispose may run during the 25 ms delay. In that case the UI stack is left alone.
        if (!m_disposed) {
            getUIStack().pop();
        }
    }

    /**
     * Three cases. If an evaluation is running, its promise is returned. If one is only scheduled,
     * the posted callback is cancelled and the run starts now in wait mode, and the flag is
     * cleared on success and on failure. If nothing is pending, a resolved promise is returned.
     */
    public Promise<Void, ?> waitForEvaluation() {
        if (m_inEvaluateIncome) {
            return m_evaluationPromise;
        }
        if (m_waitForEvaluateIncome) {
            impl_removeCallbacks(m_evaluateHandler);
            m_inWaitForEvaluateIncome = true;
            @SuppressWarnings("serial")
            Promise<Void, ?> p = runEvaluateIncome().then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
                m_inWaitForEvaluateIncome = false;
                return null;
            }), new N4UIControllerPromiseFailureHandler<>(this, (fail) -> {
                m_inWaitForEvaluateIncome = false;
                return fail;
            }));
            return p;
        }
        return Promise.when(null);
    }

    /**
     * Reports the scheduled-or-running flag, so it is already true during the debounce delay
     * before any run starts.
     */
    public boolean isEvaluateIncomeRunning() {
        return m_waitForEvaluateIncome;
    }

    public void startEvaluateIncome() {
        startEvaluateIncome(75);
    }

    /**
     * While a run is in progress, this only marks a repeat, and that run's completion reschedules.
     * Otherwise it cancels any pending post and reposts, so calls within the delay collapse.
     * Example: calls at 0, 30 and 60 ms with 75 ms produce one run at about 135 ms.
     */
    private void startEvaluateIncome(int delay) {
        if (m_disposed) {
            return;
        }

        if (m_inEvaluateIncome) {
            m_repeatEvaluateIncome = true;
            return;
        }
        m_waitForEvaluateIncome = true;
        m_repeatEvaluateIncome = false;
        impl_removeCallbacks(m_evaluateHandler);
        impl_postCallbackDelayed(m_evaluateHandler, delay);
    }

    /**
     * On success, the flags are cleared first. If a repeat was requested, the results are
     * discarded. In wait mode the run repeats inline, so the waiter receives the fresh outcome;
     * otherwise it is rescheduled after 25 ms. On failure, a waiter gets the failure, and a
     * background run retries after 175 ms (75 * 2 + 25).
     */
    private Promise<Void, ?> runEvaluateIncome() {
        if (m_disposed) {
            return Promise.when(null);
        }

        m_inEvaluateIncome = true;

        @SuppressWarnings("serial")
        Promise<Void, ?> p = doEvaluateIncome().then(new N4UIControllerPromiseSuccessHandler<>(this, (results) -> {
            m_inEvaluateIncome = false;
            m_waitForEvaluateIncome = false;

            if (m_disposed) {
                return null;
            }

            if (m_repeatEvaluateIncome) {
                if (m_inWaitForEvaluateIncome) {
                    m_repeatEvaluateIncome = false;
                    return runEvaluateIncome();
                } else {
                    // reschedule
                    startEvaluateIncome(25);
                }
            } else {
                applyEvaluateIncome(results);
            }
            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, (failure) -> {
            m_inEvaluateIncome = false;
            m_waitForEvaluateIncome = false;
            m_repeatEvaluateIncome = false;

            if (m_inWaitForEvaluateIncome) {
                return failure;
            } else {
                // reschedule
                startEvaluateIncome(75 * 2 + 25);
            }
            return failure;
        }));

        // Stored after the chain is built, so waitForEvaluation can hand this run's full outcome,
        // including any inline rerun, to later callers.
        m_evaluationPromise = p;
        return p;
    }

    /**
     * Default evaluates all invoices through the builder CDO. Results are applied only if no newer
     * request arrived during the run.
     */
    protected Promise<List<N4SettlementEvaluateResult>, ?> doEvaluateIncome() {
        return m_cdo.evaluateIncome();
    }

    /**
     * The CDO is updated first, so the helper refresh and the onAfterEvaluate hook both see the
     * new results.
     */
    private void applyEvaluateIncome(List<N4SettlementEvaluateResult> results) {
        m_cdo.applyEvaluateIncome(results);

        m_helper.updateEvaluationResults();

        onAfterEvaluate();
    }

    protected void onAfterEvaluate() {

    }

    /**
     * Each field is null-checked because actions exist only once toolbars are built, and the
     * confirm footer leaves the scan, print and pay fields unassigned. The customer and promotion
     * actions are not managed here.
     */
    public void updateButtonState() {
        if (m_clearInvoiceAction != null) {
            m_clearInvoiceAction.setEnabled(isClearPossible());
        }
        if (m_confirmAction != null) {
            m_confirmAction.setEnabled(isConfirmPossible());

        }
        if (m_scanAction != null) {
            m_scanAction.setEnabled(isScanPossible());
        }
        if (m_printAction != null) {
            m_printAction.setEnabled(isPrintPossible());
        }
        if (m_payAction != null) {
            m_payAction.setEnabled(isPayPossible());
        }
    }

    /**
     * Null-safe, unlike most methods here. An invoice with zero unit items counts as empty.
     */
    protected boolean hasContainingItems() {
        N4SettlementCDO current = m_cdo.getCurrentInvoice();
        if (current == null) {
            return false;
        }
        return current.getUnitItems().size() != 0;
    }

    protected boolean isClearPossible() {
        if (!hasContainingItems()) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors barcodeDetected, which ignores scans for an inactive invoice.
     */
    protected boolean isScanPossible() {
        N4SettlementCDO currentInvoice = m_cdo.getCurrentInvoice();
        return (currentInvoice.isActive());
    }

    protected boolean isConfirmPossible() {
        return true;
    }

    /**
     * With no items, paying is impossible. For an inactive invoice with a transaction, CANCELLED
     * blocks it and the UI helper decides the rest, skipping the customer rule. Otherwise the
     * channel's "require customer" setting applies. Example: active invoice, setting true, no
     * customer gives false.
     */
    protected boolean isPayPossible() {

        if (!hasContainingItems()) {
            return false;
        }

        N4SettlementCDO current = m_cdo.getCurrentInvoice();

        if (!current.isActive()) {
            IncomeTransaction incomeTransaction = current.getIncomeTransaction();
            if (incomeTransaction != null) {
                TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
                if (status == TransactionProcessingStatusType.CANCELLED) {
                    // Cancel is gone.
                    return false;
                }
                return N4IncomeTransactionUIHelper.canPayIncomeTransaction(incomeTransaction);
            }
        }

        SalesChannel channel = m_data.salesChannel;
        if (channel != null) {
            SalesOrderConfiguration config = channel.getSalesOrderConfiguration();
            // A missing configuration or a null setting counts as "customer not required".
            boolean requireCustomerForProcessing = config != null && Boolean.TRUE.equals(config.getRequireCustomerForProcessing());
            if (requireCustomerForProcessing && getCustomer() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * An invoice with items but no income transaction yet may print, because onPrint persists
     * first. A PLANNED transaction always may print (proforma), CANCELLED never may, and the
     * helper decides for any other status.
     */
    protected boolean isPrintPossible() {
        if (!hasContainingItems()) {
            return false;
        }

        IncomeTransaction incomeTransaction = m_cdo.getCurrentInvoice().getIncomeTransaction();
        if (incomeTransaction != null) {
            TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
            if (status == TransactionProcessingStatusType.CANCELLED) {
                // Cancel is gone.
                return false;
            }
            if (status == TransactionProcessingStatusType.PLANNED) {
                return true;
            }
            return N4IncomeTransactionUIHelper.canPrintIncomeTransaction(incomeTransaction);
        }
        return true;
    }

    /**
     * Sets up the shared application data first. If the device has a cash register with a barcode
     * scanner, it then fetches the scanner and attaches this controller. Without a scanner, the
     * promise resolves with nothing attached.
     */
    @Override
    public Promise<Void, ?> setup() {

        /****************************************
         * setup devices
         ***************************************/
        N4ApplicationData appData = N4ApplicationData.getInstance();
        @SuppressWarnings("serial")
        Promise<Void, ?> p = appData.setup().then(v -> {

            CashRegisterService cashbox = DeviceHelper.getCashRegisterService(appData.getDevice());
            if (cashbox != null && cashbox.getBarcodeScanner() != null) {
                @SuppressWarnings("serial")
                Promise<Void, ?> p2 = cashbox.getBarcodeScanner().getOrFetchObject().then(bcs -> {
                    handleBarcodeScanning(true, bcs);
                    return null;
                }, Promise.emptyFailureHandler());

                return p2;
            }
            return null;
        }, Promise.emptyFailureHandler());

        return p;
    }

    /**
     * Cancels any pending evaluation and removes the notification delegate before setting
     * m_disposed. Promise handlers still in flight then see the flag and stop. The barcode scanner
     * is detached before the framework disposal runs.
     */
    @Override
    public Promise<Void, ?> dispose() {

        impl_removeCallbacks(m_evaluateHandler);
        if (m_incomeTransactionNotificationID != null) {
            NotificationCenter.getInstance().unregisterDelegate(this, null);
        }

        m_disposed = true;

        m_helper.dispose();
        handleBarcodeScanning(false, null);
        return super.dispose();
    }

    /**
     * Clears the stored ID and ref right away, before the old registration is removed. It then
     * registers for the new transaction's DO reference and stores the returned ID. A null
     * transaction only unregisters.
     */
    @SuppressWarnings("unchecked")
    private Promise<Void, ?> registerNotificaitonHandler(IncomeTransaction newInvoice) {

        @SuppressWarnings("serial")
        Promise<Void, ?> p;

        NotificationCenter nc = NotificationCenter.getInstance();

        Promise<?, ?> p1;
        if (m_incomeTransactionNotificationID != null) {
            p1 = nc.unregisterDelegate(this, m_incomeTransactionNotificationID);
        } else {
            p1 = Promise.success(null);
        }
        m_notifiedForRef = null;

        m_incomeTransactionNotificationID = null;

        p = p1.then(v -> {

            if (newInvoice == null) {
                return null;
            } else {
                // register
                @SuppressWarnings("serial")
                Promise<Void, ?> p3 = nc.registerDelegate(this, newInvoice.getDOReference(false), true, true).then((r) -> {
                    m_incomeTransactionNotificationID = r;
                    return null;
                }, Promise.emptyFailureHandler());
                return p3;
            }

        }, Promise.emptyFailureHandler());
        return p;

    }

    @Override
    public void registrationIdentifierChanged(String oldIdentifier, String newIdentifier) {
        if (StringHelper.equals(oldIdentifier, m_incomeTransactionNotificationID)) {
            m_incomeTransactionNotificationID = newIdentifier;
        }
    }

    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification n, NotificationCenterApplicationState applicationState) {
        DORef forObject = n.getNotifiedForObject();
        if (NotificationType.OBJECT_CHANGE == n.getType() && forObject != null) {
            if (IncomeTransaction.class.isAssignableFrom(forObject.getTargetURI().getPdoClass())) {
                if (!StringHelper.equals(forObject.getRef(), m_notifiedForRef)) {
                    m_notifiedForRef = forObject.getRef();

                    // update the header once for a burst of notifications on the same object
                    N4UISyncWithUIThread.syncDelayedWithUIThread(this, 500, () -> {
                        m_notifiedForRef = null;
                        updateHeader();
                    });

                }
                n.setNotified(true);
            }
        }

    }

}

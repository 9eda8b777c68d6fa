/*
 * Shows one income transaction (an invoice or a credit memo) in the register, with tabs for its
 * items, any coupons and rewards, and its payments, and offers pay, tip, print, void, retry and
 * dunning actions. setup fetches the transaction if only a reference was given, then builds the
 * header and loads either a merged income-item tree or the settlement line items. After that it
 * loads promotions, and only then builds the action menu, the tab bar and the discount footer that
 * getContent later reads. Nested controllers show one payment's details and drill into the line
 * items behind a merged income item, and a shared line-item collection class renders and voids
 * those line items. The line-item manager and the skip-detection set are passed by reference into
 * every nested view, so they share state with this controller.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.RefundLineItemWorkflowResult;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.ledger.AbstractBankAccount;
import com.n4.framework.metacompany.ledger.AccountPaymentProcessingData;
import com.n4.framework.metacompany.ledger.BalanceSheetTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.CashPaymentProcessingData;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.ELVCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.ReferencedTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherPaymentProcessingData;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.ZVTPaymentReceiptString;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleDisplayInfo;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DebitCardAccountInfo;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.N4OrganizationContactCustomerProfileViewController;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.metacompany.ledger.PaymentTransactionTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.output.ElementOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementGroup;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementGroupLineItemManager;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementLineItemCDO;
import n4.applications.enforePOS.register.controller.settlement.invoice.N4IncomeItemCDO;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as its own header delegate: the header template depends on whether the transaction is a
 * debit memo, and tapping the header opens the customer profile when the entity is a real
 * customer.
 */
public class N4InvoicingIncomeTransactionViewController extends ContentViewController implements HeaderDelegate<Header<IncomeTransaction>,IncomeTransaction>, HeaderActionDelegate<Header<IncomeTransaction>, IncomeTransaction> {

    private static final long serialVersionUID = 1257422322397729558L;
    /**
     * Tab identifiers that getContent compares against the selected tab; any other identifier,
     * including a null tab, falls through to one of the two item views.
     */
    private final static String CONTENT_TAB_ITEMS = "#items";
    private final static String CONTENT_TAB_COUPONS_REWARDS = "#coupons_rewards";
    private final static String CONTENT_TAB_PAYMENTS = "#payments";
    
    /**
     * Header templates chosen in getTemplateConfigForValue: the credit-memo template when
     * m_debitMemo is set, otherwise the invoice template.
     */
    private final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SALES_INVOICE = new TemplateConfig<IncomeTransaction> ("SalesInvoiceHeader");
    private final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SALES_CREDIT_MEMO = new TemplateConfig<IncomeTransaction> ("SalesCreditMemoHeader");
	/**
	 * Templates for the coupons-and-rewards list: objects that are Coupon instances use the coupon
	 * template, and every other object is shown with the reward template.
	 */
	private final TemplateConfig<IdentifiableDataObject> TEMPLATE_ID_COUPON = new TemplateConfig<IdentifiableDataObject> ("Coupon");
	private final TemplateConfig<IdentifiableDataObject> TEMPLATE_ID_REWARD = new TemplateConfig<IdentifiableDataObject> ("Reward");

    /**
     * Line-item collection built by the most recent getContent call that took the non-merged
     * branch; the multi-item void flow reads its selection, so it must exist before that flow
     * starts.
     */
    private N4LineItemContent m_content;
    /**
     * Shared with every drill-down and line-item content this controller creates, so orders and
     * groups fetched once are reused for grouping, labels and later loads.
     */
    private N4SettlementGroupLineItemManager m_groupLineItemManager = new N4SettlementGroupLineItemManager();
    private n4.applications.enforePOS.register.data.N4RegisterData m_data;
    /**
     * Exactly one of these two is set by a constructor; setup fetches m_transaction from the
     * reference when only the reference was given, and all later code reads m_transaction.
     */
    private IncomeTransactionDORef m_transactionRef;
    private IncomeTransaction m_transaction;
    /**
     * Created lazily by getCuwoSkipDetectionSet and then handed by reference to line-item contents
     * and drill-downs, so all of them add to and consult one set.
     */
    private Set<String> m_cuwoSkipDetectionSet;
    /**
     * Settlement line items for the non-merged view; for merged transactions it stays null until
     * loadLineItems runs for editing or voiding, and several checks treat null as not loaded yet.
     */
    private DataList<N4SettlementLineItemCDO> m_rootLineItems;
    /**
     * Set when the billing type is MERGED; it drives custom grouping and the group titles in the
     * line-item content.
     */
    private boolean m_isCollectiveIncomeTransaction;
    /**
     * True for INCOME_DEBIT transactions; it blocks payment changes and selects the credit-memo
     * templates.
     */
    private boolean m_debitMemo;
    /**
     * Footer built by calculateDiscounts; it stays null when no discount applies, and
     * setDiscountFooter then clears the footer.
     */
    private RegisterBonInlineFooterTemplateValue m_discountFooterTemplateValue;
    /**
     * Key of the warning shown in the header; it is set to null once the retry warning is
     * dismissed because nothing is left to retry.
     */
    private String m_alertMessageID;
    /**
     * Filtered and sorted copy of the transaction's payments from the last recompute; the delete
     * callback turns a list index back into a payment through this list.
     */
    private DataList<Payment> m_sortedPayments = new DataList<Payment>();
    /**
     * When false, the pay, tip, retry and void actions and the per-item context menus are
     * withheld; print and dunning stay available.
     */
    private boolean m_allowEditing;
    private ContentSwitcherTab m_tabItems;
    /**
     * Grouped redeemed and earned promotions; null when none were found, which keeps the coupons
     * tab out of the tab bar.
     */
    private InMemoryGroupScope<IdentifiableDataObject> m_couponsAndRewards = null;
    /**
     * Root income items of a transaction that uses merged items, sorted by sort key; null means
     * the transaction is shown through settlement line items instead.
     */
    private DataList<N4IncomeItemCDO> m_mergedRootItems;
    /**
     * True while a merged transaction is shown as individual line items for multi-selection
     * voiding; getContent then skips the merged branch.
     */
    private boolean m_multiChooseMode;
    /**
     * Merged-item collection built by the most recent getContent call.
     */
    private CollectionContent<N4IncomeItemCDO> m_mergedContent;
    
    
    /**
     * Used when the transaction is already loaded; setup then skips the fetch step.
     */
    public N4InvoicingIncomeTransactionViewController(IncomeTransaction transaction, n4.applications.enforePOS.register.data.N4RegisterData data, String alertMessageID, boolean allowEditing) {
        m_transaction = transaction;
        m_data = data;
        m_alertMessageID = alertMessageID;
        m_allowEditing = allowEditing;
       
    }

    /**
     * Used when only a reference is known; setup fetches the object before building anything, so
     * no other method that reads m_transaction may run before setup has resolved.
     */
    public N4InvoicingIncomeTransactionViewController(IncomeTransactionDORef transactionRef, n4.applications.enforePOS.register.data.N4RegisterData data, String alertMessageID, boolean allowEditing) {
    	m_transactionRef = transactionRef;
    	m_data = data;
    	m_alertMessageID = alertMessageID;
    	m_allowEditing = allowEditing;
    }
    
    /**
     * Creates the set on first use; callers pass this same instance to every nested content and
     * controller so they all see the same entries.
     */
    private Set<String> getCuwoSkipDetectionSet() {
        if (m_cuwoSkipDetectionSet == null) {
            m_cuwoSkipDetectionSet = new HashSet<String>();
        }
        return m_cuwoSkipDetectionSet;
    }
    
    /**
     * A payment can be printed only when it is neither an account nor a prepaid-account payment
     * and it points to a transaction whose target class is a PaymentTransaction; a payment without
     * a transaction reference cannot be printed.
     */
    private static boolean canPrintPayment(Payment payment) {
        if (payment.getPaymentMethod() == PaymentMethod.PREPAID_ACCOUNT || payment.getPaymentMethod() == PaymentMethod.ACCOUNT) {
            return false;
        }
        IDORef<Transaction, ReferencedTransaction> transaction = payment.getTransaction();
        if (transaction == null) {
            return false;
        }
        // The check uses the class of the reference's target, so it works without fetching the
        // transaction itself.
        if (PaymentTransaction.class.isAssignableFrom(transaction.getTargetURI().getPdoClass()) == false) {
            return false;
        }
        return true;
    }
    
    /**
     * Allows changing a payment only on an active register, for a transaction that is neither a
     * debit memo nor fully refunded, and for a positive non-zero payment with no reverted amount
     * whose method is not prepaid account or sales voucher. For example, a 20.00 payment with 5.00
     * reverted is refused, because any non-zero reverted amount counts as reverted.
     */
    private boolean canChangePayment(Payment payment) {
        if (m_data.isActiveRegister() == false) {
            return false;
        }
        if (m_debitMemo || N4IncomeTransactionUIHelper.isFullRefunded(m_transaction)) {
            return false;
        }

        Money paymentAmount = payment.getAmount();
        if (Money.isNotZero(paymentAmount) == false) {
            return false;
        }
        if (paymentAmount.isNegative()) {
            return false;
        }
        if (Money.isNotZero(payment.getRevertedAmount())) {
            //payment is reverted
            return false;
        }
        if (payment.getPaymentMethod() == PaymentMethod.PREPAID_ACCOUNT || payment.getPaymentMethod() == PaymentMethod.SALES_VOUCHER) {
            return false;
        }
        return true;
    }
    
    /**
     * Converts a settlement line item and, recursively, all of its options into LineItemCDO
     * objects for the void helpers. Each node takes its snapshot before options are added;
     * anticipateAmount runs only on nodes that received at least one option, so a plain item keeps
     * its amount as it is.
     */
    private static LineItemCDO createLineItemCDOFromSettlementLineItemCDO(N4SettlementLineItemCDO settlementCDO) {
        LineItem lineItem = settlementCDO.getLineItem();
        LineItemCDO cdo = new LineItemCDO(lineItem);
        cdo.createSnapShot();
        boolean anticipateAmount = false;
        for (N4SettlementLineItemCDO cdo2 : settlementCDO.getOptions()) {
            LineItemCDO cdo3 = createLineItemCDOFromSettlementLineItemCDO(cdo2);
            cdo.getOptions().push(cdo3);
            anticipateAmount = true;
        }
        if (anticipateAmount) {
            cdo.anticipateAmount();
        }
        return cdo;
    }
    
    /**
     * Loads the line items referenced by the given amounts and appends the resulting root CDOs to
     * rootLineItems, which the caller creates and keeps; the list is filled in place and stays
     * empty until the returned promise resolves. The transaction's orders and the line items are
     * requested together in one batched fetch, and orders for newly found line items follow in a
     * second fetch that depends on the first.
     */
    private static Promise<Void,?> loadLineItems(final N4SettlementGroupLineItemManager lineItemManager, IncomeTransaction transaction, final DataList<EarnedLineItemAmount> amounts, final DataList<N4SettlementLineItemCDO> rootLineItems) {
        N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
        final List<LineItem> newLineItems = new ArrayList<LineItem>();
        lineItemManager.requestOrdersFromIncomeTransaction(fetchHelper, transaction, null);
        lineItemManager.requestLineItems(fetchHelper, amounts, newLineItems);
        // newLineItems is filled by the first batched fetch, so the order fetch for those items
        // can only start inside this callback.
        return fetchHelper.fetch().then(v -> {
            return lineItemManager.fetchOrdersFromLineItems(newLineItems).then(x -> {
                // Only new line items are registered with the manager and trigger a re-sort of the
                // order groups; on a repeat load the manager already knows them and nothing
                // changes.
                if (newLineItems.size() > 0) {
                    lineItemManager.addNewLineItems(newLineItems);
                    lineItemManager.sortOrderGroups();
                }
                // Built last, after the manager knows every line item and order, so each CDO can
                // be matched to its group.
                rootLineItems.pushAll(lineItemManager.createLineItemsFromLineItemAmounts(amounts));
                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Replaces m_rootLineItems with a fresh list before loading, so a second call starts empty
     * instead of appending duplicates; the field is non-null but empty until the promise resolves.
     */
    private Promise<Void, ?> loadLineItems() {
        m_rootLineItems = new DataList<N4SettlementLineItemCDO>();
        return loadLineItems(m_groupLineItemManager, m_transaction, m_transaction.getLineItemReferences(), m_rootLineItems);
    }

    /**
     * Chooses between two data models: a merged transaction builds an income-item tree straight
     * from the transaction without any fetch and leaves m_rootLineItems null, while every other
     * transaction loads settlement line items.
     */
    private Promise<Void,?> load() {
    	if (Boolean.TRUE.equals(m_transaction.getUsesMergedItems())) {
    		// in this case, we don't actually have to fetch anything, we can build the merged data structure from the transaction itself
    		
    		DataList<IncomeItem> items = m_transaction.getItems();
    	
    		// Income items indexed by ID, so dependent items and line item amounts can find their
    		// CDO.
    		HashMap<String,N4IncomeItemCDO> cdoMap = new HashMap<String,N4IncomeItemCDO>();
    		DataList<N4IncomeItemCDO> roots = new DataList<N4IncomeItemCDO>();
    		List<N4IncomeItemCDO> dependent = new ArrayList<N4IncomeItemCDO>();
    		for (IncomeItem item : items) {
    			N4IncomeItemCDO cdo = new N4IncomeItemCDO(item);
    			cdoMap.put(item.getID(), cdo);

    			// An item naming a dependsOn ID becomes an option of that parent instead of a
    			// root; parents are attached in a second pass because a dependent item can come
    			// before its parent in the list.
    			if (item.getMergedItemData().getDependsOn() != null) {
    				dependent.add(cdo);
    			} else {
    				roots.push(cdo);
    			}
    		}
    		
    		//now nest the dependent items
    		for (N4IncomeItemCDO cdo : dependent) {
    			// The CDO whose ID is named in dependsOn receives the dependent item as an option.
    			N4IncomeItemCDO parent = cdoMap.get(cdo.getIncomeItem().getMergedItemData().getDependsOn());
    			parent.getOptions().push(cdo);
    		}
    		
    		// assign the line item amounts to all the CDOs
    		for (EarnedLineItemAmount ela : m_transaction.getLineItemReferences()) {
    			N4IncomeItemCDO cdo = cdoMap.get(ela.getIncomeItem().getID());
    			cdo.getEarnedLineItemAmounts().push(ela);
    		}
    		
    		 // sort the root
            roots.sort(new Comparator<N4IncomeItemCDO>() {
                @Override
                public int compare(N4IncomeItemCDO o1, N4IncomeItemCDO o2) {
                	// Null sort keys sort before any key, identical references (including two
                	// nulls) compare equal, and otherwise keys compare as strings, so a key "10"
                	// sorts before "9".
                	String b1 = o1.getIncomeItem().getSortKey();
                	String b2 = o2.getIncomeItem().getSortKey();
                	
                    if (b1 == b2) {
                        return 0;
                    }
                    if (b1 == null) {
                        return -1;
                    }
                    if (b2 == null) {
                        return 1;
                    }
                    return b1.compareTo(b2);
                }
            });
            
            m_mergedRootItems = roots;
            
            // Already resolved, since no remote data was needed on this path.
            return Promise.success(null);
            
    	} else {
    		return loadLineItems();
    	}
    	
    }

    /**
     * Indexes promotions by ID; an object with an ID already in the map replaces the earlier
     * entry.
     */
    private static void addAll(HashMap<String, IdentifiableDataObject> map, DataList<? extends IdentifiableDataObject> coupons) {
        for (IdentifiableDataObject coupon : coupons) {
            map.put(coupon.getID(), coupon);
        }
    }
    
    /**
     * Collects the transaction's applied coupons, applied rewards and earned rewards and groups
     * them into redeemed and earned groups for the coupons tab. References that do not target
     * pre-issued objects are replaced by their base reference, and the fetched object is read as a
     * contact whose customer role lists its granted promotions; pre-issued coupons and rewards are
     * fetched directly. All fetches are batched, and m_couponsAndRewards is set only when at least
     * one referenced promotion was found.
     */
    private Promise<Void,?> loadCouponsAndRewards() {
        N4MultiFetchHelper fetcher = new N4MultiFetchHelper();
        final HashMap<String, IdentifiableDataObject> map = new HashMap<String, IdentifiableDataObject>();
        PricingEvaluationData pricingEvaluationData = m_transaction.getPricingEvaluationData();
        if (pricingEvaluationData != null && (pricingEvaluationData.getAppliedCoupons().size() > 0 ||
                pricingEvaluationData.getAppliedRewards().size() > 0 || pricingEvaluationData.getEarnedRewards().size() > 0)) {
        // Keyed by ID, so a contact referenced by several coupons or rewards is fetched only once.
        HashMap<String, PDORef> refsById = new HashMap<String, PDORef>();
            for (DORef couponRef : pricingEvaluationData.getAppliedCoupons()) {
                // Non-pre-issued references are cast to IDORef and swapped for their base
                // reference, which is the object actually fetched below.
                if (PreIssuedCoupon.class.isAssignableFrom(couponRef.getTargetURI().getPdoClass()) == false) {
                    IDORef eCRef = (IDORef) couponRef;
                    couponRef = eCRef.getBaseReference();
                }
                refsById.put(couponRef.getID(), (PDORef) couponRef);
            }
            for (DORef rewardRef : pricingEvaluationData.getAppliedRewards()) {
                if (PreIssuedReward.class.isAssignableFrom(rewardRef.getTargetURI().getPdoClass()) == false) {
                    IDORef eRRef = (IDORef) rewardRef;
                    rewardRef = eRRef.getBaseReference();
                }
                refsById.put(rewardRef.getID(), (PDORef) rewardRef);
            }
            for (DORef rewardRef : pricingEvaluationData.getEarnedRewards()) {
                if (PreIssuedReward.class.isAssignableFrom(rewardRef.getTargetURI().getPdoClass()) == false) {
                    IDORef eRRef = (IDORef) rewardRef;
                    rewardRef = eRRef.getBaseReference();
                }
                refsById.put(rewardRef.getID(), (PDORef) rewardRef);
            }
            // Each callback fills the shared map; a contact contributes its issued, redeemed and
            // expired coupons and rewards, so the map can hold promotions this transaction never
            // used, and the lookup below ignores those.
            for (PDORef customerRef : refsById.values()) {
                fetcher.get(customerRef, (fetched) -> {
                    if (fetched instanceof ContactBase) {
                        CustomerRole customerRole = ((ContactBase) fetched).getCustomerRole();
                        if (customerRole != null) {
                            GrantedPromotions grantedPromotions = customerRole.getGrantedPromotions();
                            if (grantedPromotions != null) {
                                addAll(map, grantedPromotions.getIssuedCoupons());
                                addAll(map, grantedPromotions.getIssuedRewards());
                                addAll(map, grantedPromotions.getRedeemedCoupons());
                                addAll(map, grantedPromotions.getRedeemedRewards());
                                addAll(map, grantedPromotions.getExpiredCoupons());
                                addAll(map, grantedPromotions.getExpiredRewards());
                            }
                        }
                    } else if (fetched instanceof PreIssuedCoupon) {
                        PreIssuedCoupon preIssuedCoupon = (PreIssuedCoupon) fetched;
                        map.put(preIssuedCoupon.getCoupon().getID(), preIssuedCoupon.getCoupon());
                    } else if (fetched instanceof PreIssuedReward) {
                        PreIssuedReward preIssuedReward = (PreIssuedReward) fetched;
                        map.put(preIssuedReward.getReward().getID(), preIssuedReward.getReward());
                    }
                    return null;
                });
            }
        }
        
		// Runs after every batched fetch callback has filled the map; with no references nothing
		// was requested and the condition below is false.
		return fetcher.fetch().then(v ->  {
		      if (pricingEvaluationData != null && (pricingEvaluationData.getAppliedCoupons().size() > 0 ||
			           pricingEvaluationData.getAppliedRewards().size() > 0 ||
			           pricingEvaluationData.getEarnedRewards().size() > 0)) {
			    	  DataList<IdentifiableDataObject> groupRedeemed = new DataList<IdentifiableDataObject>();
			    	  DataList<IdentifiableDataObject> groupEarned = new DataList<IdentifiableDataObject>();
			    	  
			    	  // Looks up by the ID of the reference as it is listed in the pricing data,
			    	  // not of its base reference, and skips promotions that were not found.
			    	  for (DORef couponRef : pricingEvaluationData.getAppliedCoupons()) {
			    		  IdentifiableDataObject couponObj = map.get(couponRef.getID());
			    		  if (couponObj != null) {
			    			  groupRedeemed.push(couponObj);
			    		  }
			    	  }
			        
			    	for (DORef rewardRef : pricingEvaluationData.getAppliedRewards()) {
			    		IdentifiableDataObject rewardObj = map.get(rewardRef.getID());
			    		if (rewardObj != null) {
			    			groupRedeemed.push(rewardObj);
			    		}
			    	}
			        
			    	for (DORef rewardRef : pricingEvaluationData.getEarnedRewards()) {
			    		IdentifiableDataObject rewardObj = map.get(rewardRef.getID());
			    		if (rewardObj != null) {
			    			groupEarned.push(rewardObj);
			    		}
			    	}
			    	
			    	// Groups are added only when non-empty, so the scope holds one or two groups;
			    	// with both lists empty m_couponsAndRewards stays null.
			    	if (groupRedeemed.size() > 0 || groupEarned.size() > 0) {
			    		// instantiate a descriptor
			    		
			    	
			    		List<Group<IdentifiableDataObject>> groups = new ArrayList<Group<IdentifiableDataObject>>(2);
			    		
			    		if (groupRedeemed.size() > 0) {
			    			groups.add(new Group(I18N.translate("n4.applications.enforePOS.register.invoicing.coupons.group.redeemed"), new DataList(groupRedeemed), new Long(groupRedeemed.size())));
			    		}
			    		
			    		if (groupEarned.size() > 0) {
			    			groups.add(new Group(I18N.translate("n4.applications.enforePOS.register.invoicing.coupons.group.earned"), new DataList(groupEarned), new Long(groupEarned.size())));
			    		}
			    		
			    		m_couponsAndRewards = new InMemoryGroupScope<IdentifiableDataObject>(groups);
			    	}
			      }
			
			      return null;
			}, Promise.emptyFailureHandler());
	}

	
	/**
	 * Builds the tab bar from state set during setup: Items first and selected, Coupons & Rewards
	 * only when m_couponsAndRewards is non-null, and Payments last. It must run after
	 * loadCouponsAndRewards, or the middle tab never appears.
	 */
	private void initContentSwitcher() {
		List<ContentSwitcherTab> tabs = new ArrayList<ContentSwitcherTab>();
		
		// "Items" is always shown first (& is the default)
		ContentSwitcherTab tabItems = new ContentSwitcherTab();
		tabItems.identifier = CONTENT_TAB_ITEMS;
		tabItems.label = I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.items");
		tabs.add(tabItems);
		// Kept so that the void and retry flows can switch back to the items tab.
		m_tabItems = tabItems;
		
		// "Coupons & Rewards" is only shown if there are any such items
		if (m_couponsAndRewards != null) {
			ContentSwitcherTab tabCoupons = new ContentSwitcherTab();
			tabCoupons.identifier = CONTENT_TAB_COUPONS_REWARDS;
			tabCoupons.label = I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.coupons.rewards");
			tabs.add(tabCoupons);
		}
		
		// "Payments" is always shown last
		ContentSwitcherTab tabPayments = new ContentSwitcherTab();
		tabPayments.identifier = CONTENT_TAB_PAYMENTS;
		tabPayments.label = I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.payments");
		tabs.add(tabPayments);
		
		ContentSwitcherTab[] tabsArray = new ContentSwitcherTab[tabs.size()];
		tabs.toArray(tabsArray);
		
		contentSwitcher = new ContentSwitcher(tabsArray, tabItems);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
	}

    @Override
    public Promise<Void, ?> setup() {
    	// With a reference the transaction is fetched first; on either path the rest of the setup
    	// runs on a loaded transaction.
    	if (m_transactionRef != null) {
    		return m_transactionRef.getOrFetchObject().then(transaction -> {
    			m_transaction = transaction;
        		return setupWithIncomeTransaction();
    		}, Promise.emptyFailureHandler());
    	} else {
    		return setupWithIncomeTransaction();
    	}
    }

    @Override
    public Promise<Void, ?> resume() {
        // Rebuilds the action menu each time the view comes back, so it reflects changes made
        // while other views were on top, such as a changed payment.
        return super.resume().then(v -> {
	        refreshActionMenu();
	        return null;
   	 	}, Promise.emptyFailureHandler());
    }


    /**
     * Sets the title and flags from the transaction, installs the header and optional warning,
     * then chains load and loadCouponsAndRewards. The action menu needs m_rootLineItems from load,
     * the tab bar needs m_couponsAndRewards, and the discount footer must exist before getContent
     * runs, so these three steps wait for both loads.
     */
    private Promise<Void, ?> setupWithIncomeTransaction() {
        IncomeTransactionType type = m_transaction.getType();
        setTitle(type.getLocalizedString());
        m_debitMemo = type == IncomeTransactionType.INCOME_DEBIT;
        
        // Only the MERGED billing type turns the flag on; nothing here turns it off.
        if (m_transaction.getBillingType() == BillingType.MERGED) {
        	m_isCollectiveIncomeTransaction = true;
        }
        
        Header<IncomeTransaction> header = new Header<IncomeTransaction>();
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bindConstant(m_transaction);
        header.delegate = this;
        header.actionDelegate = this;
        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.PASSIVE);
        headerArea.setHeader(header);
        
        // The alert identifier doubles as its translation key, so dismissMessage can later find
        // the alert by the same string.
        if (m_alertMessageID != null) {
            AlertMessage message = new AlertMessage();
            message.severity = AlertSeverity.WARN;
            message.body = new StructuredText(I18N.translate(m_alertMessageID));
            message.iconSize = RelativeIconSize.LARGE;
            message.identifier = m_alertMessageID;
            getHeaderArea().showAlert(message);
        }

		return load().then(v ->  {
			return loadCouponsAndRewards().then(v2 ->  {
		    	
		        ActionMenu actionMenu = createActionMenuForIncomeTransaction();
		        setActionMenu(actionMenu);
		        
		        initContentSwitcher();
		        
		        calculateDiscounts();
		        
		        return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
    	String identifier = tab != null ? tab.identifier : null;
    	
    	if (CONTENT_TAB_COUPONS_REWARDS.equals(identifier)) { // coupons and rewards
			CollectionContent<IdentifiableDataObject> content = new CollectionContent<>();
			
			content.setCollection(m_couponsAndRewards);
			// Promotions are display-only: they cannot be activated, adding does nothing, and a
			// group label is the string form of the group value.
			content.delegate = new CollectionContentDelegate<IdentifiableDataObject>() {
				
				@Override
    			public Promise<Void,?> handleAddItem(CollectionContent<IdentifiableDataObject> collectionContent, IdentifiableDataObject item) {
           			return Promise.when(null);
    			}

				@Override
				public String getGroupLabel(CollectionContent<IdentifiableDataObject> collectionContent,
						Object value) {
					return value.toString();
				}
				
				@Override
				public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionContent<IdentifiableDataObject> collectionContent,
						IdentifiableDataObject item, CollectionTemplateUseCase useCase) {
					if (item instanceof Coupon) {
						return TEMPLATE_ID_COUPON;
					}
					return TEMPLATE_ID_REWARD;
				}
				
				@Override
				public boolean canActivateItem(CollectionContent<IdentifiableDataObject> collectionContent, IdentifiableDataObject item) {
					return false;
				}
			};
			
			CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
			CollectionDisplayModeList<IdentifiableDataObject> displayMode = new CollectionDisplayModeList<>();
			displayMode.itemSize = ItemSize3.M;
			displayModes[0] = displayMode;
			content.displayModes = displayModes;
			
			return content;
    	} else if (CONTENT_TAB_PAYMENTS.equals(identifier)) {
    		CollectionContent<Payment> content = new CollectionContent<>();
    		
    		// The list is computed from the transaction's payments binding, so adding or removing
    		// payments on the transaction recomputes the tab.
    		content.setCollection(Bindings.bindComputedDataList(
					m_transaction,
					context -> {
						// returning the list of payments. 
						// This is all items minus account payments (hidden)
						DataList<Payment> dataList = (DataList<Payment>) context.get("payments");
						// Account payments are hidden; a new list is built on every recompute, so
						// m_sortedPayments always matches what the list shows.
						m_sortedPayments = new DataList<Payment>();
						for (Payment payment : dataList) {
							if (payment.getPaymentMethod() != PaymentMethod.ACCOUNT) {
								m_sortedPayments.push(payment);
							}
						}
						// sort them by date (oldest first), on equal dates negative amounts first
						m_sortedPayments.sort(new Comparator<Payment>() {
							
							@Override
							public int compare(Payment x1, Payment x2) {
						        IDORef<Transaction, ReferencedTransaction> transactionRef1 = x1.getTransaction();
						        IDORef<Transaction, ReferencedTransaction> transactionRef2 = x2.getTransaction();
						        DateTime dateTime1 = null;
						        DateTime dateTime2 = null;
						        if (transactionRef1 != null) {
						            DisplayInfo displayInfo = transactionRef1.getBaseDisplayInfo();
						            if (displayInfo instanceof PaymentTransactionDisplayInfo) {
						                PaymentTransactionDisplayInfo info = (PaymentTransactionDisplayInfo)displayInfo;
						                dateTime1 = info != null ? info.getTransactionDate() : null;
						            }
						            else if (displayInfo instanceof BalanceSheetTransactionDisplayInfo) {
						                BalanceSheetTransactionDisplayInfo info = (BalanceSheetTransactionDisplayInfo)displayInfo;
						                dateTime1 = info != null ? info.getTransactionDate() : null;
						            }
						        }
						        if (transactionRef2 != null) {
						            DisplayInfo displayInfo = transactionRef2.getBaseDisplayInfo();
						            if (displayInfo instanceof PaymentTransactionDisplayInfo) {
						                PaymentTransactionDisplayInfo info = (PaymentTransactionDisplayInfo)displayInfo;
						                dateTime2 = info != null ? info.getTransactionDate() : null;
						            }
						            else if (displayInfo instanceof BalanceSheetTransactionDisplayInfo) {
						                BalanceSheetTransactionDisplayInfo info = BalanceSheetTransactionDisplayInfo.class.cast(displayInfo);
						                dateTime2 = info != null ? info.getTransactionDate() : null;
						            }
						        }
						        // Identical references, including two missing dates, compare
						        // equal.
						        if (dateTime1 == dateTime2) {
						            return 0;
						        }
						        if (dateTime1 == null) {
						            return -1;
						        }
						        if (dateTime2 == null) {
						            return 1;
						        }
						        int result = dateTime1.compareTo(dateTime2);
						        if (result == 0) {
						            Money a1 = x1.getAmount();
						            Money a2 = x2.getAmount();
						            // Only the sign matters: n is -1 for a negative amount and 1
						            // for a zero, positive or missing amount.
						            int n1 = a1 != null && a1.isNegative() ? -1 : 1;
						            int n2 = a2 != null && a2.isNegative() ? -1 : 1;
						            if (n1 < n2) {
						                return -1;
						            }
						            if (n1 != n2) {
						                return 1;
						            }
						            return 0;
						        } else {
						        	return result;
						        }
							}
						});
						return m_sortedPayments;
					},
					(context, item, index) -> {
						DataList<Payment> dataList = (DataList<Payment>) context.get("payments");
						dataList.push(item);
						// ALWAYS returning true here to insert the payment into the list.
						return true;
					},
					(context, index) -> {
						DataList<Payment> payments = (DataList<Payment>) context.get("payments");
						// removing the payment to be removed from the context payment list.
						// with performing this operation, there will be changes in the all payment list,
						// so a recalculation of the sorted list is triggered as well,
						// afterwards the getter will return it.
						payments.deleteByValue(m_sortedPayments.get(index));
						// ALWAYS returning true here to trigger the deletion
						return true;
					}
				));
    		// Captured for the anonymous delegate, where this would refer to the delegate itself.
    		N4InvoicingIncomeTransactionViewController self = this;
    		content.delegate = new CollectionContentDelegate<Payment>() {
    			@Override
    			public Promise<Void,?> handleAddItem(CollectionContent<Payment> collectionContent, Payment payment) {
           			return Promise.when(null);
    			}
                @Override
                public void handleItemActivation(CollectionContent<Payment> collectionContent, Payment payment) {
                    // Opens the payment's details as a small context popup on the top navigation
                    // layer.
                    N4PaymentViewController controller = new N4PaymentViewController(self, payment);
                    getAction().getNavigation().presentAsContextPopup((ContentViewController)controller, getAction().getNavigation().getTopLayer(), LayerSize.S, false);
                }
                
                @Override
                public TemplateConfig<Payment> getTemplateConfigForItem(CollectionContent<Payment> collectionContent, Payment item, CollectionTemplateUseCase useCase) {
                    return getTemplateConfigForPayment(item);
                }

                @Override
                public ActionItem[] getContextMenu(CollectionContent<Payment> collectionContent, final Payment payment) {
                    // Each option is offered only when its check passes; when neither passes, null
                    // means no context menu.
                    List<ActionItem> menuItems = new ArrayList<ActionItem>(2);
                    if (canPrintPayment(payment)) {
                        ActionItem printAction = new ActionItem();
                        printAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.payment.action.print.label");
                        printAction.icon = "print";
                        printAction.onTriggered.add(action -> {
                            printPayment(payment);
                        });
                        menuItems.add(printAction);
                    }
                    if (canChangePayment(payment)) {
                        ActionItem changePaymentAction = new ActionItem();
                        changePaymentAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.payment.action.changePayment.label");
                        changePaymentAction.icon = "changepayment";
                        changePaymentAction.onTriggered.add(action -> {
                            changePayment(payment);
                        });
                        menuItems.add(changePaymentAction);
                    }
                    if (menuItems.isEmpty()) {
                        return null;
                    }
                    ActionItem[] actionItems = new ActionItem[menuItems.size()];
                    menuItems.toArray(actionItems);
                    return actionItems;
                }
                
                @Override
				public boolean canActivateItem(CollectionContent<Payment> collectionContent, Payment item) {
					return true;
				}
            };

			CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
			CollectionDisplayModeList<Payment> displayMode = new CollectionDisplayModeList<>();
			displayMode.itemSize = ItemSize3.M;
			displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.invoicing.payments.empty");
			displayModes[0] = displayMode;
			content.displayModes = displayModes;
			
			return content;
    		
    		
    	} else if (m_mergedRootItems != null && m_multiChooseMode == false) {
    		m_mergedContent = new CollectionContent<>();
    		m_mergedContent.setCollection(m_mergedRootItems);
    		
    		m_mergedContent.delegate = new CollectionContentDelegate<N4IncomeItemCDO> () {
				
				@Override
				public void handleItemActivation(CollectionContent<N4IncomeItemCDO> collectionContent, N4IncomeItemCDO item) {

					// Activating a merged item drills into the line items behind it; with a null
					// selection handler the drill-down only displays them.
					N4InvoicingDrillDownIncomeTransactionViewController controller = new N4InvoicingDrillDownIncomeTransactionViewController(item, m_transaction, m_groupLineItemManager, getCuwoSkipDetectionSet(), m_data, m_debitMemo, m_isCollectiveIncomeTransaction, m_allowEditing, null);
		            getUIStack().push(controller);					
				}
				
    			@Override
    			public Promise<Void,?> handleAddItem(CollectionContent<N4IncomeItemCDO> collectionContent, N4IncomeItemCDO item) {
           			return Promise.when(null);
    			}
    			
		
				@Override
				public TemplateConfig<N4IncomeItemCDO> getTemplateConfigForItem(CollectionContent<N4IncomeItemCDO> collectionContent, N4IncomeItemCDO item, CollectionTemplateUseCase useCase) {
					return item.getTemplateConfig(false, m_debitMemo);
				}
				
				@Override
				public boolean canActivateItem(CollectionContent<N4IncomeItemCDO> collectionContent, N4IncomeItemCDO item) {
					return true;
				}

				public ActionItem[] getContextMenu(CollectionContent<N4IncomeItemCDO> collectionContent, N4IncomeItemCDO item) {
					// An income item gets a void option only when the whole transaction can be
					// voided, the item is a root, its gross amount is missing or not negative, and
					// either nothing has been refunded yet or the refunded quantity is below the
					// sold quantity. For example, quantity 3 with 1 refunded can be voided, and
					// with 3 refunded it cannot.
					if (N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data)) {
						MergedIncomeItemData data = item.getIncomeItem().getMergedItemData();
						Quantity qty = data.getQuantity();
						Quantity qtyR = data.getRefundedQuantity();
						// void is allowed if: the item itself can still be voided unless refunded completely
						
						boolean canVoid = (qtyR == null && qty != null) || // nothing refunded yet
								(qtyR.lessThan(qty)); // partially refunded
						
						// no dependent items
						canVoid = canVoid && data.getDependsOn() == null;
						
						canVoid = canVoid && (data.getGrossAmount() == null || !data.getGrossAmount().getAmount().isNegative());
						
						if (canVoid) {
							ActionItem voidAction = new ActionItem();
							voidAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.voidItemsAction.label");
							voidAction.icon = "void";
							voidAction.destructive = true;
							voidAction.onTriggered.add(action -> {
								voidMergedLineItem(item);
							});
							return new ActionItem[] {voidAction};
						}
					}
					return null;
				}

			};
			
    		// The list display modes must be installed first, because setDiscountFooter reads
    		// displayModes[0].
    		m_mergedContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			setDiscountFooter(m_mergedContent, m_discountFooterTemplateValue);

    		return m_mergedContent;
    	} else {
    		// Built again on every call and kept in m_content, which the multi-item void flow
    		// reads for its selection; in multi-choose mode this branch also serves merged
    		// transactions.
    		m_content = new N4LineItemContent(getAction(), this, m_data, m_groupLineItemManager, m_transaction, getCuwoSkipDetectionSet(), m_debitMemo, false, m_isCollectiveIncomeTransaction, m_allowEditing);
    		m_content.setCollection(m_rootLineItems);
    		setDiscountFooter(m_content, m_discountFooterTemplateValue);
    		return m_content;
    	}
    	
    }
    
    /**
     * Builds the two-line list entry for a payment: method icon and name, the amount in red when
     * negative, and a secondary line joining card type and number, transaction date, amount and
     * any tip. When part of the payment was reverted, the original amount moves to the past-value
     * slot and the rest is shown: 50.00 with 20.00 reverted shows 50.00 as past and 30.00 as
     * current, and with 50.00 reverted the current value is cleared.
     */
    public static final DoubleLineWithIdentityImageTemplateValue getTemplateValueForPayment(Payment payment) {
        DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
        
        PaymentMethod method = payment.getPaymentMethod();
        if (method != null) {
            value.setIdentityIcon(PaymentTransactionTemplateConvertAPI.getIconForPaymentMethod(method));
            value.setPrimaryInfo(method.getLocalizedString());
        }
        Money amount = payment.getAmount();
        if (amount != null) {
            value.setPrimaryValue(FormatHelper.formatMoney(amount));
            if (amount.isNegative()) {
                value.setPrimaryValueStatusLevel(StatusLevel.RED);
            }
            Money revertedAmount = payment.getRevertedAmount();
            if (Money.isNotZero(revertedAmount)) {
                Money refundAmount = amount.subtract(revertedAmount);
                value.setPrimaryValuePast(value.getPrimaryValue());
                if (Money.isNotZero(refundAmount)) {
                    value.setPrimaryValue(FormatHelper.formatMoney(refundAmount));
                } else {
                    value.setPrimaryValue(null);
                }
            }
        }
         
        StringBuilder sb = new StringBuilder();
        PaymentAccountInfo info = payment.getPaymentAccountInfo();
        if (info != null) {
            // Card type and number are joined with a space when both exist; a card without a
            // number adds nothing to the line.
            if (info instanceof CreditCardAccountInfo) {
                CreditCardAccountInfo ccInfo = (CreditCardAccountInfo)info;
                CreditCardType cardType = ccInfo.getCardType();
                
                String cardNumber;
                String cardTypeString = null;
                if (cardType != null) {
                    cardTypeString = cardType.getLocalizedString();
                }
                
                cardNumber = ccInfo.getCardNumber();
    
                if (!StringHelper.isEmpty(cardNumber)) {
                    N4TemplateConversionHelper.appendWithSeparator(sb, StringHelper.isEmpty(cardTypeString) ? cardNumber : cardTypeString + " " + cardNumber);
                }
            } else if (info instanceof DebitCardAccountInfo) {
                DebitCardAccountInfo dcInfo = (DebitCardAccountInfo) info; 
                DebitCardType cardType = dcInfo.getCardType();
                String debitCardTypeString = null;
                // For ELV payments with a debit-advice card type only the card number is shown.
                if (method == PaymentMethod.ELV && cardType == DebitCardType.DEBIT_ADVICE) {
                    // special handling for ELV: the card type is not shown
                } else if (cardType != null) {
                    debitCardTypeString = cardType.getLocalizedString();
                }
                String cardNumber = dcInfo.getCardNumber();
                if (!StringHelper.isEmpty(cardNumber)) {
                    N4TemplateConversionHelper.appendWithSeparator(sb, StringHelper.isEmpty(debitCardTypeString) ? cardNumber : debitCardTypeString + " " + cardNumber);
                }
            }
        }
        
        DisplayInfo displayInfo = payment.getTransaction() != null ? payment.getTransaction().getBaseDisplayInfo() : null;
        if (displayInfo instanceof PaymentTransactionDisplayInfo) {
            PaymentTransactionDisplayInfo paymentTransactionDisplayInfo = PaymentTransactionDisplayInfo.class.cast(displayInfo);
            if (paymentTransactionDisplayInfo != null) {
                DateTime transactionDate = paymentTransactionDisplayInfo.getTransactionDate();
                if (transactionDate != null) {
                    // Bank transfers show the date without a time; all other methods show date and
                    // time.
                    N4TemplateConversionHelper.appendWithSeparator(sb, PaymentMethod.BANK_TRANSFER == method ? 
                            FormatHelper.formatShortDateTimeNoTime(transactionDate) : FormatHelper.formatShortDateTime(transactionDate));
                }
                Money amounttoPay = paymentTransactionDisplayInfo.getAmount();
                // A zero or missing amount or tip adds nothing to the line.
                if (Money.isNotZero(amounttoPay)) {
                    N4TemplateConversionHelper.appendWithSeparator(sb, FormatHelper.formatMoney(amounttoPay));
                }
                Money tip = paymentTransactionDisplayInfo.getTip();
                if (Money.isNotZero(tip)) {
                    N4TemplateConversionHelper.appendWithSeparator(sb, I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.header.subtitle.tip", I18N.asParameterMap("tip", FormatHelper.formatMoney(tip))));
                }
            }
        } else {
            // Balance-sheet transactions contribute only their date.
            if (displayInfo instanceof BalanceSheetTransactionDisplayInfo) {
                BalanceSheetTransactionDisplayInfo balanceSheetTransactionDisplayInfo = BalanceSheetTransactionDisplayInfo.class.cast(displayInfo);
                if (balanceSheetTransactionDisplayInfo != null) {
                    DateTime transactionDate = balanceSheetTransactionDisplayInfo.getTransactionDate();
                    if (transactionDate != null) {
                        N4TemplateConversionHelper.appendWithSeparator(sb, FormatHelper.formatShortDateTime(transactionDate));
                    }
                }
            }
        }
        // The secondary line stays unset when nothing was collected.
        if (sb.length() > 0) {
            value.setSecondaryInfo(sb.toString());
        }
        return value;
    }
    
    /**
     * Wraps the payment's template value in a config without a template ID; the payment list and
     * the payment detail header both render through it.
     */
    public static final <T> TemplateConfig<T> getTemplateConfigForPayment(Payment payment) {
        DoubleLineWithIdentityImageTemplateValue templateValueForPayment = getTemplateValueForPayment(payment);
        TemplateConfig<T> config = new TemplateConfig<T> ();
        config.templateID = null;
        config.templateValue = templateValueForPayment;
        return config;
    }

    @Override
    public TemplateConfig<IncomeTransaction> getTemplateConfigForValue(Header<IncomeTransaction> header, IncomeTransaction transaction) {
		if (m_debitMemo) {
			return TEMPLATE_ID_SALES_CREDIT_MEMO;
		}
		return TEMPLATE_ID_SALES_INVOICE;
    }


    /**
     * Keeps only the line items that N4LineItemCUWOHelper says need handling for the given
     * workflow type and status; the input list itself is not changed.
     */
    public static List<N4SettlementLineItemCDO> filterLineItemsForAction(
			CustomWorkflowTypeForLineItem workFlowType,
			DataList<N4SettlementLineItemCDO> inLineItemList,
			CustomWorkflowStatus workFlowStatus) {
		return inLineItemList.stream()
				.filter(lineItemCDO -> N4LineItemCUWOHelper.needToHandle(workFlowType, lineItemCDO.getLineItem(), workFlowStatus))
				.collect(Collectors.toList());
	}

    /**
     * Builds the primary action menu from the transaction's current state, or returns null for a
     * cancelled transaction or when no option applies. Options are added in a fixed order (pay,
     * tip, retry, print, void, void items, dunning); one option becomes a plain button, several
     * become one multi-option action, and each is dispatched by its identifier in
     * handlePrimaryOption.
     */
    private ActionMenu createActionMenuForIncomeTransaction() {
        if (TransactionProcessingStatusType.CANCELLED == StatusHelper.toStatusType(m_transaction.getStatus())) {
            return null;
        }
        ActionMenu menu = null;
        List<PrimaryActionOption> menuItems = new ArrayList<PrimaryActionOption>(4);
        if (m_allowEditing) {
        	if (N4IncomeTransactionUIHelper.canPayIncomeTransaction(m_transaction)) {
        		PrimaryActionOption actionOption = new PrimaryActionOption();
        		// Debit memos get the credit-memo wording for the pay action.
        		actionOption.label = I18N.translate(IncomeTransactionType.INCOME_DEBIT == m_transaction.getType() ? "n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.payCreditMemoAction.label" : "n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.payAction.label");
        		actionOption.icon = "payitem";
        		actionOption.identifier = "payTransaction";
        		menuItems.add(actionOption);
        	}
        	if (m_data.isActiveRegister() && N4IncomeTransactionUIHelper.canAddTipIncomeTransaction(m_transaction)){
        		PrimaryActionOption actionOption = new PrimaryActionOption();
        		actionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.addTipAction.label");
        		actionOption.icon = "tip";
        		actionOption.identifier = "addTip";
        		menuItems.add(actionOption);
        	}
        	// Retry needs loaded line items, so a merged transaction, whose m_rootLineItems stays
        	// null until editing, does not offer it here.
        	if (m_rootLineItems != null) {
        		List<N4SettlementLineItemCDO> items = filterLineItemsForAction(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, m_rootLineItems, null);
        		if (!items.isEmpty()) {
        			PrimaryActionOption actionOption = new PrimaryActionOption();
        			actionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.actionMenu.retryAction.label");
        			actionOption.icon = "retry";
        			actionOption.identifier = "retryTransaction";
        			menuItems.add(actionOption);
        		} else if ("n4.applications.enforePOS.register.invoicing.incomeTransactionController.alertMessage".equals(m_alertMessageID)) {
    				// nothing left to retry, hide the alert
    				getHeaderArea().dismissMessage(m_alertMessageID);
    				m_alertMessageID = null;
    			}
        	}
        }
        if (N4IncomeTransactionUIHelper.canPrintIncomeTransaction(m_transaction)) {
           PrimaryActionOption actionOption = new PrimaryActionOption();
           actionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.printAction.label");
           actionOption.icon ="printinvoice";
           actionOption.identifier = "print";
           menuItems.add(actionOption);
        }
        if (m_allowEditing && N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data)) {
        	PrimaryActionOption actionOption = new PrimaryActionOption();
        	actionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.voidAction.label");
        	actionOption.icon = "void";
        	actionOption.identifier = "voidTransaction";
        	menuItems.add(actionOption);
        	// Item voiding is shown when line items are not loaded yet (null, as for merged
        	// transactions) or more than one is loaded; with zero or one loaded item only the
        	// whole-transaction void remains.
        	if (m_rootLineItems == null || m_rootLineItems.size() > 1) {
        		PrimaryActionOption actionOption2 = new PrimaryActionOption();
        		actionOption2.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.voidItemsAction.label");
        		actionOption2.icon = "void";
        		actionOption2.identifier = "multipleVoidItems";
        		menuItems.add(actionOption2);
        	}
        }
        if (N4IncomeTransactionUIHelper.canDunIncomeTransaction(m_transaction)) {
        	PrimaryActionOption actionOption = new PrimaryActionOption();
        	actionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.dunAction.label");
        	actionOption.icon = "dunning";
        	actionOption.identifier = "dunning";
        	menuItems.add(actionOption);
        }
        
        if (menuItems.isEmpty() == false) {
            menu = new ActionMenu();
            // A single option skips the ellipsis menu and keeps its own label and icon.
            if (1 == menuItems.size()) {
                PrimaryActionOption option = menuItems.get(0);
                PlainPrimaryAction plainPrimaryAction = new PlainPrimaryAction();
                plainPrimaryAction.label = option.label;
                plainPrimaryAction.icon = option.icon;
                plainPrimaryAction.onTriggered.add((action)-> { this.handlePrimaryOption(option); } );
                menu.primaryAction = plainPrimaryAction;
            } else {
                MultiOptionPrimaryAction multiOptionAction = new MultiOptionPrimaryAction();
                multiOptionAction.label = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action");
                multiOptionAction.icon = "ellipsis";
                multiOptionAction.options = menuItems.toArray(new PrimaryActionOption[menuItems.size()]);
                multiOptionAction.isAddAction = false;
                multiOptionAction.onTriggered.add((action, option) -> { this.handlePrimaryOption(option); });
                menu.primaryAction = multiOptionAction;
            }
        }
        return menu;
    }
    
    /**
     * Only merged transactions change modes; for any other transaction the line-item content is
     * already shown, so the call resolves at once. Entering edit mode loads the settlement line
     * items once if needed, then turns multi-choose mode on and invalidates the content so
     * getContent builds line-item content; leaving turns the mode off and invalidates again to
     * bring back the merged list.
     */
    private Promise<Void, ?> switchMode(boolean editing) {
    	if (m_mergedRootItems == null) {
    		return Promise.when(null);
    	}
    	
    	if (editing) {
    		// loadLineItems is called here, outside the asyncUI wrapper; the wrapper only waits
    		// for its result.
    		Promise<Void,?> itemsPromise = m_rootLineItems != null ? Promise.when(null) : loadLineItems();
    		return asyncUI.execute(() -> itemsPromise.then(new N4UIControllerPromiseSuccessHandler<Void,N4InvoicingIncomeTransactionViewController>(this, v -> {
				m_multiChooseMode = true;
				invalidateContent();
	    		return null;
    		}), Promise.emptyFailureHandler()) , null);
    	} 
    	m_multiChooseMode = false;
		invalidateContent();
    	return Promise.when(null);
    }

    /**
     * Dispatches a primary action by its identifier. Flows that change the transaction refresh the
     * action menu on success through handlers bound to this controller; tip and print leave the
     * menu as it is.
     */
    private void handlePrimaryOption(PrimaryActionOption option) {
    	if ("multipleVoidItems".equals(option.identifier)) {
    		ActionBase action = getAction();
    		N4InvoicingIncomeTransactionViewController controller = this;
    		// Item voiding first checks the void access right; when access is denied the flow ends
    		// without any change.
    		N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment").then(accessGranted -> {
    			if (Boolean.TRUE.equals(accessGranted)) {

    				// Multi-selection works on the items tab, so the view is switched there first.
    				if (contentSwitcher != null) {
    					contentSwitcher.switchToTab(m_tabItems);
    				}

    				// After switchMode, m_content is expected to hold the line-item content; only
    				// items accepted by canVoidItem can be selected.
    				return switchMode(true).then(v->m_content.startMultiSelectionEditMode(new CollectionEditModeDelegate<CollectionContent<N4SettlementLineItemCDO>, N4SettlementLineItemCDO>() {
    					@Override 
    					public boolean canSelectItem(CollectionContent<N4SettlementLineItemCDO> collectionContent, N4SettlementLineItemCDO arg) {
    						return N4LineItemContent.canVoidItem(arg);
    					}
    				}, null, false, false).then(result -> {
    					// On confirmation the selected items are converted to LineItemCDO trees
    					// and voided; the mode is restored only after the void succeeds, and the
    					// early return stops the switchMode call below from also running.
    					if (!result.wasCanceled) {
    						// retrieve selected items
    						Iterable<N4SettlementLineItemCDO > selectedItems = m_content.getSelectedItems();
    						if (selectedItems != null) {
    							List<LineItemCDO> items = new ArrayList<LineItemCDO>();
    							for (N4SettlementLineItemCDO item : selectedItems) {
    								items.add(createLineItemCDOFromSettlementLineItemCDO(item));
    							}

				                if (!items.isEmpty()) {
				                	asyncUI.execute(() -> N4IncomeTransactionUIHelper.voidSelectedItems(m_transaction, items, getCuwoSkipDetectionSet(), action, m_data), null).then(new N4UIControllerPromiseSuccessHandler<>(controller, voided -> {
				                		switchMode(false);
				                		refreshActionMenu();
										return null;
				                	}), Promise.emptyFailureHandler());
								
									return null;
								}
							} 
						} 
						// Reached on cancel or on an empty selection, and restores the merged view
						// immediately.
						switchMode(false);
						
						return null;
					}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    			}
    			return null;
    		}, Promise.emptyFailureHandler());
    	} else if ("voidTransaction".equals(option.identifier)) {
    		// The check is repeated at trigger time because the state may have changed since the
    		// menu was built.
    		if (N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data))  {
    			voidTransaction();
    		}
    	} else if ("payTransaction".equals(option.identifier)) {
    		if (N4IncomeTransactionUIHelper.canPayIncomeTransaction(m_transaction)) {
    			N4InvoicingIncomeTransactionViewController controller = this;
	    		asyncUI.execute(() -> N4IncomeTransactionUIHelper.payIncomeTransaction(m_transaction, getAction(), m_data).then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
					refreshActionMenu();
					return null;
				}), Promise.emptyFailureHandler()), null);
    		}
    	} else if ("addTip".equals(option.identifier)) {
    		asyncUI.execute(() -> N4IncomeTransactionUIHelper.addTipIncomeTransaction(m_transaction, getAction(), m_data), null); 
    	} else if ("print".equals(option.identifier)) {
            asyncUI.execute(() -> N4IncomeTransactionUIHelper.printIncomeTransaction(m_transaction, getAction(), m_data), null);
        } else if ("retryTransaction".equals(option.identifier)) {
			if (contentSwitcher != null) {
				contentSwitcher.switchToTab(m_tabItems);
			}
			// Recomputed with the same filter the menu used; only the line items themselves are
			// handed to the workflow.
			List<N4SettlementLineItemCDO> items = filterLineItemsForAction(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, m_rootLineItems, null);
			if (!items.isEmpty()) {
				asyncUI.execute(() -> N4LineItemContent.retryLineItems(getAction(), m_transaction, items.stream().map(cdo -> cdo.getLineItem()).collect(Collectors.toList())), null).then(new N4UIControllerPromiseSuccessHandler<Void, N4InvoicingIncomeTransactionViewController>(this, v -> {
			    	refreshActionMenu();
			    	return null;
				}
			    ), Promise.emptyFailureHandler());
			}
		} else if ("dunning".equals(option.identifier)) {
			N4InvoicingIncomeTransactionViewController controller = this;
			// The menu is rebuilt after a successful dunning run, so it reflects the transaction's
			// new state.
			asyncUI.execute(() -> N4IncomeTransactionUIHelper.sendDunningLetter(m_transaction, getAction(), m_data).then(new N4UIControllerPromiseSuccessHandler<Boolean,N4InvoicingIncomeTransactionViewController>(controller, b -> {
				refreshActionMenu();
				return null;
			}), Promise.emptyFailureHandler()), null);
		}

    }

    private void refreshActionMenu() {
        setActionMenu(createActionMenuForIncomeTransaction());
    }

    /**
     * Voids every voidable root line item of the transaction, loading the items first when the
     * merged view left m_rootLineItems null. Items that canVoidItem rejects, such as cancelled,
     * fully refunded or negative root items, are left out of the list handed to the helper.
     */
    private Promise<Void, ?> impl_voidTransaction() {
        Promise<Void,?> promise = m_rootLineItems == null ? loadLineItems() : Promise.when(null);
        return promise.then(v2 -> {
	     
	    	DataList<LineItemCDO> lineItemsToVoid  = new DataList<LineItemCDO>();
	       
       

         for (N4SettlementLineItemCDO settlementLineItemCDO : m_rootLineItems) {
             if (N4LineItemContent.canVoidItem(settlementLineItemCDO)) {
                 lineItemsToVoid.push(createLineItemCDOFromSettlementLineItemCDO(settlementLineItemCDO));
             }
         }
         return N4IncomeTransactionUIHelper.voidIncomeTransaction(m_transaction, lineItemsToVoid, getCuwoSkipDetectionSet(), getAction(), m_data);
	    }, Promise.emptyFailureHandler());
    }

    /**
     * Runs the void through asyncUI and rebuilds the menu only when it succeeds.
     */
    private void voidTransaction() {
        asyncUI.execute(() -> impl_voidTransaction(), null).then(new N4UIControllerPromiseSuccessHandler<Void, N4InvoicingIncomeTransactionViewController>(this, v -> {
	    	refreshActionMenu();
	    	return null;
		}), Promise.emptyFailureHandler());
    }

    /**
     * Voids the line items behind one merged income item. A drill-down is created with a selection
     * handler that voids whatever the user picks, and its line items are loaded first; with
     * exactly one line item, that item goes straight through the single-item void flow without
     * showing the drill-down, and otherwise the drill-down opens as a popup in selection mode.
     */
    private void voidMergedLineItem(N4IncomeItemCDO cdo) {
    	// Drilldown into the line items tied to this income item
		N4InvoicingIncomeTransactionViewController controller = this;
    	N4InvoicingDrillDownIncomeTransactionViewController drillDown = new N4InvoicingDrillDownIncomeTransactionViewController(cdo, m_transaction, m_groupLineItemManager, getCuwoSkipDetectionSet(), m_data, m_debitMemo, m_isCollectiveIncomeTransaction, m_allowEditing, items -> {
			N4IncomeTransactionUIHelper.voidSelectedItems(m_transaction, items, getCuwoSkipDetectionSet(), getAction(), m_data).then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
        		refreshActionMenu();
				return null;
        	}), Promise.emptyFailureHandler());
		});
		asyncUI.execute(() -> drillDown.loadRootLineItems(), null).then(new N4UIControllerPromiseSuccessHandler<Void, N4InvoicingIncomeTransactionViewController>(this, v -> {
			DataList<N4SettlementLineItemCDO> finalItems = drillDown.getRootLineItems();
		    if (finalItems.size() == 1) {
		    	// m_cuwoSkipDetectionSet is read directly here; the getCuwoSkipDetectionSet call
		    	// that built the drill-down has already created it.
		    	asyncUI.execute(() -> N4LineItemContent.voidLineItem(getAction(), finalItems.get(0), m_transaction, m_cuwoSkipDetectionSet, m_data), null)
				.then(new N4UIActionPromiseSuccessHandler<>(getAction(), v2 ->  {
					refreshActionMenu();
			    	return null;
				}), Promise.emptyFailureHandler());
		    } else {
		    	// The drill-down's setup finds its list already loaded and does not fetch again.
		    	getAction().getNavigation().presentAsContextPopup((ContentViewController)drillDown, getAction().getNavigation().getTopLayer(), LayerSize.M, false);
		    }
		    return null;
		}), Promise.emptyFailureHandler());
    }
    
    @Override
    public boolean canActivateHeaderValue(Header<IncomeTransaction> header, IncomeTransaction value) {
        PDORef customer = value.getEntity();
        return customer != null && N4TemplateConversionHelper.isRealCustomer(customer);
    }

    @Override
    public void handleHeaderValueActivation(Header<IncomeTransaction> header, IncomeTransaction value) {
        PDORef customer = value.getEntity();
        // Individual and organization contacts open different profile views; any other entity type
        // does nothing.
        if (IndividualContact.class.isAssignableFrom(customer.getTargetURI().getPdoClass())) {
            N4CustomerSelectionProfileViewController.presentForShowing(getAction().getNavigation(), customer, null);
        } else if (OrganizationContact.class.isAssignableFrom(customer.getTargetURI().getPdoClass())) {
            N4OrganizationContactCustomerProfileViewController.presentForShowing(getAction().getNavigation(), customer);
        }
    }

    /**
     * Running total of the order discounts for one price rule, keeping the rule reference for its
     * name and icon.
     */
    private static final class N4Discount {
        public Money amount;
        public PDORef<PriceRule> priceRuleRef;
    }

    /**
     * Sums item and order discounts over every earned line item and builds the inline footer: one
     * row per price rule with its order discounts, one row for order discounts without a rule, and
     * a total-savings row covering item and order discounts together. Item discounts only count
     * toward the total. For example, two items each with a 2.00 order discount under rule R plus
     * one 1.00 item discount give a row for R showing 4.00 negated and a total of 5.00.
     */
    private void calculateDiscounts() {
    	
    	IncomeTransaction transaction = m_transaction;
        // Reset first, so a recalculation that finds no discounts leaves no stale footer.
        m_discountFooterTemplateValue = null;
        Money itemDiscounts = null;
        Money orderDiscounts = null;
        Money unruledDiscounts = null;
        HashMap<String, N4Discount> priceRuleMap = new HashMap<String, N4Discount>();
        for (EarnedLineItemAmount lineItem : transaction.getLineItemReferences()) {
            for (DiscountApplicationSnapshot itemDiscount : lineItem.getItemDiscounts()) {
                itemDiscounts = Money.addTo(itemDiscount.getAmount().getGrossAmount(), itemDiscounts);
            }
            for (DiscountApplicationSnapshot orderDiscount : lineItem.getOrderDiscounts()) {
                Money amount = orderDiscount.getAmount().getGrossAmount();
                // Zero order discounts are skipped entirely, so they create no rule row and add
                // nothing to the total.
                if (Money.isNotZero(amount)) {
                    orderDiscounts = Money.addTo(amount, orderDiscounts);
                    
                    PDORef<PriceRule> rule = orderDiscount.getRule();
                    if (rule == null) {
                        unruledDiscounts = Money.addTo(amount, unruledDiscounts);
                        continue;
                    }
                    String priceRuleID = rule.getID();
                    N4Discount discount = priceRuleMap.get(priceRuleID);
                    if (discount == null) {
                        discount = new N4Discount();
                        discount.priceRuleRef = rule;
                        discount.amount = amount;
                        priceRuleMap.put(priceRuleID, discount);
                    } else {
                        discount.amount = Money.addTo(amount, discount.amount);
                    }
                }
            }
        }
        Money totalAmount = Money.addTo(itemDiscounts, orderDiscounts);
        
        // When there are no rule rows and the unruled and item sums are zero or missing, the
        // footer stays null and the list shows no footer.
        if (priceRuleMap.size() == 0 && !Money.isNotZero(unruledDiscounts) && !Money.isNotZero(itemDiscounts)) {
            // no discount is applied
            return;
        }
        RegisterBonInlineFooterTemplateValue template = new RegisterBonInlineFooterTemplateValue();
        for (Map.Entry<String, N4Discount> entry : priceRuleMap.entrySet()) {
            N4Discount n4Discount = entry.getValue();
            Money amount = n4Discount.amount;
            PDORef<PriceRule> priceRuleRef = n4Discount.priceRuleRef;
    
            // Falls back to the generic discount label when the rule has no name.
            String discountName = priceRuleRef != null ? N4CoreHelper.nameFromDataObject(priceRuleRef) : null;
            if (StringHelper.isEmpty(discountName)) {
                discountName = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text");
            }
            String amountText = FormatHelper.formatMoney(amount.negate());
            
            PriceRuleDisplayInfo displayInfo = PriceRuleDisplayInfo.class.cast(priceRuleRef.getDisplayInfo());
            String iconName = "discount";
            // With display info, the icon depends on the promotion the rule belongs to; otherwise
            // the generic discount icon stays.
            if (displayInfo != null) {
                iconName = N4TemplateConversionHelper.getIconForDiscountFromPromotion(displayInfo.getBelongsTo());
            }
            
            template.getDiscounts().push(new TextPairWithIcon(iconName, discountName, amountText));
        }
        
        if (Money.isNotZero(unruledDiscounts)) {
            String label = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text");
            String amountText = FormatHelper.formatMoney(unruledDiscounts.negate());
            template.getDiscounts().push(new TextPairWithIcon("discount", label, amountText));
        }
        
        // The total is formatted from the summed value as it is, while the rows above show negated
        // amounts.
        if (Money.isNotZero(totalAmount)) {
            String label = I18N.translate("n4.applications.enforePOS.register.invoicing.footer.totalSavings");
            String amountText = FormatHelper.formatMoney(totalAmount);
            template.setTotal(new TextPair(label, amountText));
        }
        
        m_discountFooterTemplateValue = template;
    }
    
    
    /**
     * Attaches or removes the discount footer on the first display mode, which is cast to a list
     * display mode; a null footer value clears any earlier footer. The footer's template config is
     * built on demand from the bound footer object.
     */
    public static final <T> void setDiscountFooter(CollectionContent<T> content, RegisterBonInlineFooterTemplateValue discountFooter) {
		CollectionDisplayModeList<T> displayMode = (CollectionDisplayModeList<T>) content.displayModes[0];
		if (discountFooter != null) {
			ObjectInlineFooter<RegisterBonInlineFooterTemplateValue, Object> inlineFooter = new ObjectInlineFooter<RegisterBonInlineFooterTemplateValue, Object>();
			inlineFooter.templateConfigProvider = (val, useCase) -> {
				TemplateConfig<RegisterBonInlineFooterTemplateValue> config = new TemplateConfig<RegisterBonInlineFooterTemplateValue>();
				config.templateID = "n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.RegisterBonInlineFooter";
				config.templateValue = (RegisterBonInlineFooterTemplateValue) val;
				return config;
			};
			inlineFooter.object = Bindings.bindConstant(discountFooter);
			displayMode.footer = inlineFooter;
		} else {
			displayMode.footer = null;
		}
	}
    
    /**
     * Printing is handed to the helper directly, without asyncUI and without a menu refresh.
     */
    private void printPayment(Payment payment) {
        N4IncomeTransactionUIHelper.printPaymentFromIncomeTransaction(m_transaction, payment, getAction(), m_data);
    }

    /**
     * Both the success and the failure handler rebuild the menu, and the failure is then passed
     * on, so the menu reflects the current state either way.
     */
    private void changePayment(Payment payment) {
        asyncUI.execute(() -> N4IncomeTransactionUIHelper.changePaymentAtIncomeTransaction(m_transaction, payment, getAction(), m_data), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            refreshActionMenu();
            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, failure -> {
            // refresh the menu even if the change failed
            refreshActionMenu();
            return failure;
        }));
    }
    
    /**
     * Popup that shows one payment: a header with the same two-line template as the payment list,
     * a details section with transaction number, register, cashier and amounts, and
     * method-specific fields; card and ELV payments also show the merchant receipt text. Its print
     * and change actions call back into the parent controller.
     */
    private static final class N4PaymentViewController extends ContentViewController implements HeaderDelegate<Header<N4IncomeItemCDO>,N4IncomeItemCDO> {
        
        private static final long serialVersionUID = 128112905069493545L;
        /**
         * Loads and exposes the payment's transaction, payment info, money account and voucher;
         * these are only available after setup resolves.
         */
        private N4PaymentInfo m_paymentInfo;
        /**
         * Name of the person who created the transaction; null until setup resolves, and shown
         * only when non-empty.
         */
        private String m_cashierName;
    
        public N4PaymentViewController(N4InvoicingIncomeTransactionViewController controller, Payment payment) {
            m_paymentInfo = new N4PaymentInfo(payment);
            setTitle(I18N.translate("n4.applications.enforePOS.register.invoicing.payment.title"));
            ActionMenu actionMenu = createActionMenu(controller, payment);
            setActionMenu(actionMenu);
        }
    
        /**
         * Uses the parent's print and change checks, so the popup offers the same options as the
         * list's context menu; one option becomes a plain button and two become a multi-option
         * action.
         */
        private ActionMenu createActionMenu(N4InvoicingIncomeTransactionViewController controller, Payment payment) {
            ActionMenu menu = null;
            List<PrimaryActionOption> menuItems = new ArrayList<PrimaryActionOption>(2);
            if (N4InvoicingIncomeTransactionViewController.canPrintPayment(payment)) {
                PrimaryActionOption printReceiptMenuOption = new PrimaryActionOption();
                printReceiptMenuOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.payment.action.print.label");
                printReceiptMenuOption.icon = "print";
                printReceiptMenuOption.identifier = "printReceipt";
                menuItems.add(printReceiptMenuOption);
            }
            if (controller.canChangePayment(payment)) {
                PrimaryActionOption changePaymentMenuOption = new PrimaryActionOption();
                changePaymentMenuOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.payment.action.changePayment.label");
                changePaymentMenuOption.icon = "changepayment";
                changePaymentMenuOption.identifier = "changePayment";
                menuItems.add(changePaymentMenuOption);
            }
    
            if (menuItems.isEmpty() == false) {
                menu = new ActionMenu();
                if (1 == menuItems.size()) {
                    PrimaryActionOption option = menuItems.get(0);
                    PlainPrimaryAction plainPrimaryAction = new PlainPrimaryAction();
                    plainPrimaryAction.label = option.label;
                    plainPrimaryAction.icon = option.icon;
                    plainPrimaryAction.onTriggered.add((action)-> { this.handlePrimaryOption(controller, payment, option); } );
                    menu.primaryAction = plainPrimaryAction;
                } else {
                    MultiOptionPrimaryAction multiOptionAction = new MultiOptionPrimaryAction();
                    multiOptionAction.label = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action");
                    multiOptionAction.icon = "ellipsis";
                    multiOptionAction.options = menuItems.toArray(new PrimaryActionOption[menuItems.size()]);
                    multiOptionAction.isAddAction = false;
                    multiOptionAction.onTriggered.add((action, option) -> { this.handlePrimaryOption(controller, payment, option); });
                    menu.primaryAction = multiOptionAction;
                }
            }
            return menu;
        }
    
        private void handlePrimaryOption(N4InvoicingIncomeTransactionViewController controller, Payment payment, PrimaryActionOption option) {
            if ("changePayment".equals(option.identifier)) {
                // The popup is popped first, and the change is posted to run on the parent 75 ms
                // later.
                getUIStack().pop();
                impl_postCallbackDelayed(() -> controller.changePayment(payment), 75L);
            } else if ("printReceipt".equals(option.identifier)) {
                controller.printPayment(payment);
            }
        }
    
        public N4PaymentInfo getPaymentInfo() { return m_paymentInfo; }
    
        @Override
        public Promise<Void, ?> setup() {
            initHeader();
            return m_paymentInfo.setup().then(v->{
                Transaction transaction = m_paymentInfo.getTransaction();
                
                // try to get a perfect match using the USER identity attached to the TRANSACTION
                DORef user = transaction.getCreatedByUserRep();
                if (user != null) {
                    String userID = user.getID();
                    String userName = N4CoreHelper.nameFromDataObject(user);
                    if (!StringHelper.isEmpty(userName)) {
                        m_cashierName = userName;
                        
                        // then try to get the CONTACT (person) who owns this USER
                        // and see if they have a PROFESSIONAL IDENTITY which matches
                        PDORef<CreditorAccount> staffAccount = transaction.getStaffAccount();
                        if (staffAccount != null) {
                            return staffAccount.fetch().then(staff -> {
                                PDORef<?> staffContact = staff.getCreditor();
                                if (staffContact != null) {
                                    return staffContact.fetch().then(contact -> {
                                        if (contact instanceof IndividualContact) {
                                            IndividualContact indiv = (IndividualContact)contact;
                                            for (ProfessionalIdentity profId : indiv.getProfessionalIdentitySet()) {
                                                PDORef<ProfessionalRepresentation> rep = profId.getRepresentation();
                                                if (rep != null && StringHelper.equals(userID, rep.getID())) {
                                                    m_cashierName = N4CoreHelper.nameFromDataObject(indiv);
                                                    // The first matching identity wins.
                                                    break;
                                                }
                                            }
                                        }
    
                                        
                                        return null;
                                     }, Promise.emptyFailureHandler());
    
                                }
    
                                return null;
                            }, Promise.emptyFailureHandler());
                        }
    
                    }
                }
                
                return null;
            }, Promise.emptyFailureHandler());
        }
        
        private void initHeader() {
            Header<N4PaymentViewController> header = new Header<N4PaymentViewController>();
            header.size = HeaderSize.FLEXIBLE;
            
            // The header value is this popup itself; the delegate ignores it and renders the
            // payment template instead.
            header.value = Bindings.bindConstant(this);
            header.delegate = new HeaderDelegate<Header<N4PaymentViewController>, N4PaymentViewController> () {
                @Override
                public TemplateConfig<N4PaymentViewController> getTemplateConfigForValue(Header<N4PaymentViewController> header, N4PaymentViewController value) {
                    return getTemplateConfig();
                }
                
            };
            HeaderArea headerArea = getHeaderArea();
            headerArea.setStyle(HeaderStyle.PASSIVE);
            headerArea.setHeader(header);
        }
    
        private TemplateConfig<N4PaymentViewController> getTemplateConfig() {
            return N4InvoicingIncomeTransactionViewController.getTemplateConfigForPayment(getPaymentInfo().getPayment());
        }
        
        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
            N4PaymentInfo paymentInfo = getPaymentInfo();
            PaymentInfo info = paymentInfo.getPaymentInfo();
            StructuredTextContent textContent = null;
            if (info != null) {
                PaymentProcessingData processingData = info.getPaymentProcessingData();
                if (processingData instanceof ZVTCardTransactionProcessingData || 
                        processingData instanceof ELVCardTransactionProcessingData) {
                    textContent = new StructuredTextContent();
                }
            }
            
            OutputSection section = new OutputSection();
            section.title = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.section.details.title");
            OutputFieldSet set = new OutputFieldSet();
            set.numberOfColumns = 1;
            Transaction transaction = paymentInfo.getTransaction();
            if (transaction != null) {
                TextOutputField field = new TextOutputField();
                field.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.number");
                Long trxNum = transaction.getNr();
                // A missing transaction number is shown as a null text.
                field.binding = Bindings.bindConstant(trxNum != null ? String.valueOf(trxNum.longValue()) : null);
                field.impl_copy_to_clipboard = true;
                set.addField(field);
                PDORef<DeviceAccount> deviceRef = transaction.getDeviceAccount();
                if (deviceRef != null) {
                    DisplayInfo displayInfo = deviceRef.getDisplayInfo();
                    if (displayInfo != null) {
                        String deviceName = displayInfo.getName();
                        if (!StringHelper.isEmpty(deviceName)) {
                            TextOutputField deviceNameField = new TextOutputField();
                            deviceNameField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.cashregister");
                            deviceNameField.binding = Bindings.bindConstant(deviceName);
                            set.addField(deviceNameField);
                        }
                    }
                }
                if (!StringHelper.isEmpty(m_cashierName)) {
                	TextOutputField cashierNameField = new TextOutputField();
                    cashierNameField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.cashier");
                    cashierNameField.binding = Bindings.bindConstant(m_cashierName);
                    set.addField(cashierNameField);
                }
                
                MoneyOutputField billTotalField = new MoneyOutputField();
                billTotalField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.totalAmount");
                // Bound to the transaction's amount property rather than copied as a constant.
                billTotalField.binding = Bindings.bind(transaction, "amount");
                set.addField(billTotalField);
                PaymentTransaction transaction2 = paymentInfo.getPaymentTransaction();
                // Refund and tip rows appear only for payment transactions, and only when their
                // values are non-zero.
                if (transaction2 != null) {
                    Money refundedAmount = transaction2.getRefundedAmount();
                    if (Money.isNotZero(refundedAmount)) {
                        MoneyOutputField refundedField = new MoneyOutputField();
                        refundedField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.refundAmount");
                        refundedField.binding = Bindings.bindConstant(refundedAmount);
                        set.addField(refundedField);
                    }
                    Money tipAmount = paymentInfo.getTipAmount();
                    if (Money.isNotZero(tipAmount)) {
                        MoneyOutputField tipField = new MoneyOutputField();
                        tipField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.tipAmount");
                        tipField.binding = Bindings.bindConstant(tipAmount);
                        set.addField(tipField);
                    }
                }
            }
            section.addFieldSet(set);
            OutputFieldSet infoFieldSet = new OutputFieldSet();
            infoFieldSet.numberOfColumns = 1;
            // Bank transfers show IBAN and bank name of the money account when it is a bank
            // account with info; every other method uses the processing data of the payment info.
            if (paymentInfo.getPayment().getPaymentMethod() == PaymentMethod.BANK_TRANSFER) {
                MoneyAccount account = paymentInfo.getMoneyAccount();
                if (account != null && account instanceof AbstractBankAccount) {
                    AbstractBankAccount bankAccount = (AbstractBankAccount) account;
                    if (bankAccount.getInfo() != null) {
                        TextOutputField accountNumberField = new TextOutputField();
                        accountNumberField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.banktransfer.account.number");
                        accountNumberField.binding = Bindings.bind(account, "info.iban");
                        infoFieldSet.addField(accountNumberField);
                        TextOutputField bankNameField = new TextOutputField();
                        bankNameField.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.banktransfer.account.bankname");
                        bankNameField.binding = Bindings.bind(account, "info.bankName");
                        infoFieldSet.addField(bankNameField);
                    }
                }
            } else if (info != null) {
                PaymentProcessingData processingData = info.getPaymentProcessingData();
                PaymentAccountInfo accountInfo = info.getPaymentAccountInfo();
                // Card transactions use two columns: card type and number from the account info,
                // then processing fields bound by property path.
                if (processingData instanceof CardTransactionProcessingData) {
                    infoFieldSet.numberOfColumns = 2;
                    //CARD INFO
                    if (accountInfo instanceof CreditCardAccountInfo) {
                        ElementOutputField cardType = new ElementOutputField<CreditCardType>();
                        cardType.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardType");
                        cardType.binding = Bindings.bind(info, "paymentAccountInfo.cardType");
                        infoFieldSet.addField(cardType);
                        TextOutputField cardNumber = new TextOutputField();
                        cardNumber.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardNumber");
                        cardNumber.binding = Bindings.bind(info, "paymentAccountInfo.cardNumber");
                        cardNumber.impl_copy_to_clipboard = true;
                        infoFieldSet.addField(cardNumber);
                    } else if (accountInfo instanceof DebitCardAccountInfo) {
                        ElementOutputField cardType = new ElementOutputField<DebitCardType>();
                        cardType.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardType");
                        cardType.binding = Bindings.bind(info, "paymentAccountInfo.cardType");
                        infoFieldSet.addField(cardType);
                        TextOutputField cardNumber = new TextOutputField();
                        cardNumber.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardNumber");
                        cardNumber.binding = Bindings.bind(info, "paymentAccountInfo.cardNumber");
                        cardNumber.impl_copy_to_clipboard = true;
                        infoFieldSet.addField(cardNumber);
                    }
                    
                    TextOutputField approvalCode = new TextOutputField();
                    approvalCode.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.approvalCode");
                    approvalCode.binding = Bindings.bind(info, "paymentProcessingData.approvalCode");
                    approvalCode.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(approvalCode);
                    
                    ElementOutputField action = new ElementOutputField<>();
                    action.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.action");
                    action.binding = Bindings.bind(info, "paymentProcessingData.action");
                    infoFieldSet.addField(action);
                    
                    ElementOutputField entryMode = new ElementOutputField<>();
                    entryMode.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.entryMode");
                    entryMode.binding = Bindings.bind(info, "paymentProcessingData.entryMode");
                    infoFieldSet.addField(entryMode);
                    
                    TextOutputField appName = new TextOutputField();
                    appName.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.applicationPreferredName");
                    appName.binding = Bindings.bind(info, "paymentProcessingData.applicationPreferredName");
                    appName.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(appName);
                    
                    TextOutputField appID = new TextOutputField();
                    appID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.applicationIdentifier");
                    appID.binding = Bindings.bind(info, "paymentProcessingData.applicationIdentifier");
                    appID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(appID);
   
                    TextOutputField receiptID = new TextOutputField();
                    receiptID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.retrievalID");
                    receiptID.binding = Bindings.bind(info, "paymentProcessingData.retrievalID");
                    receiptID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(receiptID);
                    
                    TextOutputField verificationResults = new TextOutputField();
                    verificationResults.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.terminalVerificationResults");
                    verificationResults.binding = Bindings.bind(info, "paymentProcessingData.terminalVerificationResults");
                    verificationResults.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(verificationResults);
                    
                    TextOutputField transactionStatusInfo = new TextOutputField();
                    transactionStatusInfo.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.transactionStatusInformation");
                    transactionStatusInfo.binding = Bindings.bind(info, "paymentProcessingData.transactionStatusInformation");
                    transactionStatusInfo.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(transactionStatusInfo);
                    
                    TextOutputField terminalID = new TextOutputField();
                    terminalID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.terminalID");
                    terminalID.binding = Bindings.bind(info, "paymentProcessingData.terminalID");
                    terminalID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(terminalID);
                    
                    TextOutputField deviceID = new TextOutputField();
                    deviceID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.deviceTransactionID");
                    deviceID.binding = Bindings.bind(info, "paymentProcessingData.deviceTransactionID");
                    deviceID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(deviceID);
                    
                    TextOutputField pspID = new TextOutputField();
                    pspID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.merchantIdentificationNumber");
                    pspID.binding = Bindings.bind(info, "paymentProcessingData.merchantIdentificationNumber");
                    pspID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(pspID);
                } else if (processingData instanceof ELVCardTransactionProcessingData) {
                    // ELV payments also use two columns, with debit card data, creditor and
                    // mandate identifiers, entry mode, retrieval ID and merchant number.
                    infoFieldSet.numberOfColumns = 2;
                    
                    if (accountInfo instanceof DebitCardAccountInfo) {
                        ElementOutputField cardType = new ElementOutputField<DebitCardType>();
                        cardType.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardType");
                        cardType.binding = Bindings.bind(info, "paymentAccountInfo.cardType");
                        infoFieldSet.addField(cardType);
                        TextOutputField cardNumber = new TextOutputField();
                        cardNumber.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentAccountInfo.cardNumber");
                        cardNumber.binding = Bindings.bind(info, "paymentAccountInfo.cardNumber");
                        cardNumber.impl_copy_to_clipboard = true;
                        infoFieldSet.addField(cardNumber);
                    }
    
                    TextOutputField direct_debit_creditor_identifier = new TextOutputField();
                    direct_debit_creditor_identifier.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.debitCreditorIdentifier");
                    direct_debit_creditor_identifier.binding = Bindings.bind(info, "paymentProcessingData.debitCreditorIdentifier");
                    infoFieldSet.addField(direct_debit_creditor_identifier);
                    
                    TextOutputField direct_debit_debit_mandate_identification = new TextOutputField();
                    direct_debit_debit_mandate_identification.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.debitMandateIdentifier");
                    direct_debit_debit_mandate_identification.binding = Bindings.bind(info, "paymentProcessingData.debitMandateIdentifier");
                    infoFieldSet.addField(direct_debit_debit_mandate_identification);
                    
                    ElementOutputField entryMode = new ElementOutputField<>();
                    entryMode.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.entryMode");
                    entryMode.binding = Bindings.bind(info, "paymentProcessingData.entryMode");
                    infoFieldSet.addField(entryMode);
                    
                    TextOutputField receiptID = new TextOutputField();
                    receiptID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.retrievalID");
                    receiptID.binding = Bindings.bind(info, "paymentProcessingData.retrievalID");
                    receiptID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(receiptID);
                    
                    TextOutputField pspID = new TextOutputField();
                    pspID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.card.paymentProcessingData.merchantIdentificationNumber");
                    pspID.binding = Bindings.bind(info, "paymentProcessingData.merchantIdentificationNumber");
                    pspID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(pspID);
                }
                // Merchant receipt lines are joined with newlines; the else-if chain means the
                // cash and voucher fields are added only when there is no receipt list.
                DataList<ZVTPaymentReceiptString> receiptStrings = null;
                if (processingData instanceof ZVTCardTransactionProcessingData) {
                    receiptStrings = ((ZVTCardTransactionProcessingData)processingData).getMerchantReceiptPrintData();
                } else if (processingData instanceof ELVCardTransactionProcessingData) {
                    receiptStrings = ((ELVCardTransactionProcessingData)processingData).getMerchantReceiptPrintData();
                }
                if (receiptStrings != null) {
                    StringBuilder sb = new StringBuilder();
                    for (ZVTPaymentReceiptString receiptString : receiptStrings) {
                        if (sb.length() > 0) {
                            sb.append('\n');
                        }
                        sb.append(receiptString.getText());
                    }
                    // textContent exists here, because receipt lists come only from the ZVT and
                    // ELV data that created it above.
                    textContent.binding = Bindings.bindConstant(new StructuredText(sb.toString()));
                } else if (processingData instanceof CashPaymentProcessingData) {
                    MoneyOutputField amountGiven = new MoneyOutputField();
                    amountGiven.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.cash.paymentProcessingData.given");
                    amountGiven.binding = Bindings.bind(info, "paymentProcessingData.amountGiven");
                    infoFieldSet.addField(amountGiven);
                    MoneyOutputField changeReturned = new MoneyOutputField();
                    changeReturned.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.cash.paymentProcessingData.changeReturned");
                    changeReturned.binding = Bindings.bind(info, "paymentProcessingData.changeReturned");
                    infoFieldSet.addField(changeReturned);
                } else if (processingData instanceof SalesVoucherPaymentProcessingData) {
                    TextOutputField voucherID = new TextOutputField();
                    voucherID.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.voucher.paymentProcessingData.voucherID");
                    voucherID.binding = Bindings.bind(info, "paymentProcessingData.obfuscatedVoucherID");
                    voucherID.impl_copy_to_clipboard = true;
                    infoFieldSet.addField(voucherID);
                    MoneyOutputField initialAmount = new MoneyOutputField();
                    initialAmount.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.voucher.paymentProcessingData.initialAmount");
                    initialAmount.binding = Bindings.bind(info, "paymentProcessingData.initialAmount");
                    infoFieldSet.addField(initialAmount);
                    MoneyOutputField remainingAmount = new MoneyOutputField();
                    remainingAmount.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.voucher.paymentProcessingData.remainingAmountAfterPayment");
                    remainingAmount.binding = Bindings.bind(info, "paymentProcessingData.remainingAmount");
                    infoFieldSet.addField(remainingAmount);
                } else if (processingData instanceof AccountPaymentProcessingData) {
                    
                }
                // With a sales voucher, the current info set is added to the section and a new set
                // with voucher type and name follows; the last set is added below in every case.
                SalesVoucher salesVoucher = paymentInfo.getSalesVoucher();
                if (salesVoucher != null) {
                    section.addFieldSet(infoFieldSet);
                    
                    infoFieldSet = new OutputFieldSet();
                    infoFieldSet.numberOfColumns = 1;
                    ElementOutputField voucherType = new ElementOutputField<>();
                    voucherType.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.voucher.type");
                    voucherType.binding = Bindings.bind(salesVoucher, "type");
                    infoFieldSet.addField(voucherType);
                    TextOutputField name = new TextOutputField();
                    name.label = I18N.translate("n4.applications.enforePOS.register.invoicing.payment.voucher.name");
                    name.binding = Bindings.bind(salesVoucher, "name");
                    infoFieldSet.addField(name);
                }
            }
            section.addFieldSet(infoFieldSet);
            
            if (textContent != null) {
                textContent.setOutputSection(section);
                return textContent;
            }
            
            DetailContent content = new DetailContent();
            content.addSection(section);
            return content;
        }
    
    }
    
    /**
     * Shows the settlement line items behind one merged income item, loaded through the parent's
     * line-item manager. Without a selection handler it only displays them; with one, it opens in
     * multi-selection mode with every voidable item preselected, shows cancel and confirm buttons,
     * and on confirm passes the chosen items, converted to LineItemCDO trees, to the handler.
     */
    private static final class N4InvoicingDrillDownIncomeTransactionViewController extends ContentViewController implements HeaderDelegate<Header<N4IncomeItemCDO>, N4IncomeItemCDO> {

		private static final long serialVersionUID = 5053601320813383100L;
		private N4IncomeItemCDO m_incomeItemCDO;
		private IncomeTransaction m_transaction;
		private N4LineItemContent m_content;
	    private DataList<N4SettlementLineItemCDO> m_rootLineItems = null;
	    private N4SettlementGroupLineItemManager m_groupLineItemManager;
	    private Set<String> m_cuwoSkipDetectionSet;
	    private N4RegisterData m_data;
	    private boolean m_debitMemo;
	    private boolean m_isCollectiveIncomeTransaction;
		private boolean m_allowEditing;
		/**
		 * Non-null puts the view into selection mode for voiding and picks the void title.
		 */
		private Consumer<List<LineItemCDO>> m_selectionHandler;

	    public N4InvoicingDrillDownIncomeTransactionViewController(N4IncomeItemCDO incomeItemCDO, IncomeTransaction transaction, N4SettlementGroupLineItemManager groupLineItemManager,
	            Set<String> cuwoSkipDetectionSet, N4RegisterData data, boolean debitMemo, boolean isCollectiveIncomeTransaction, boolean allowEditing, Consumer<List<LineItemCDO>> selectionHandler) {
	        m_incomeItemCDO = incomeItemCDO;
	        m_transaction = transaction;
	        m_groupLineItemManager = groupLineItemManager;
	        m_cuwoSkipDetectionSet = cuwoSkipDetectionSet;
	        m_data = data;
	        m_debitMemo = debitMemo;
	        m_isCollectiveIncomeTransaction = isCollectiveIncomeTransaction;
	        m_allowEditing = allowEditing;
	        m_selectionHandler = selectionHandler;
	        
	        if (selectionHandler != null) {
				setTitle(I18N.translate("n4.applications.enforePOS.register.invoicing.lineitem.void.title"));
			} else {
				setTitle(I18N.translate("n4.applications.enforePOS.register.invoicing.lineitem.title"));
			}
	    }
  
	    
	    private void updateHeader() {
	        Header<N4IncomeItemCDO> header = new Header<N4IncomeItemCDO>();
	        header.size = HeaderSize.FLEXIBLE;
	        header.value = Bindings.bindConstant(m_incomeItemCDO);
	        header.delegate = this;
	        
	        HeaderArea headerArea = getHeaderArea();
	        headerArea.setStyle(HeaderStyle.PASSIVE);
	        headerArea.setHeader(header);
	    }
	    
		/**
		 * Cancel ends edit mode as canceled and confirm ends it normally; both complete the
		 * promise returned by startMultiSelectionEditMode in getContent.
		 */
		private void addVoidItemToolbar() {
			TextButtonAction cancelAction = new TextButtonAction();
			cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
			cancelAction.onTriggered.add((action) -> {
				m_content.stopEditMode(true);
			});

			TextButtonActionComponent cancelActionsComponent = new TextButtonActionComponent();
			cancelActionsComponent.actions = new TextButtonAction[] { cancelAction };
			cancelActionsComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			// Confirm action
			TextButtonAction confirmAction = new TextButtonAction();
			confirmAction.type = ActionType.PRIMARY;
			confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
			confirmAction.onTriggered.add((action) -> {
				m_content.stopEditMode(false);
			});
			TextButtonActionComponent confirmActionsComponent = new TextButtonActionComponent();
			confirmActionsComponent.actions = new TextButtonAction[] { confirmAction };
			confirmActionsComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			// Install footer
			getFooterArea().addToolbar(new Toolbar(
					new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionsComponent), new ToolbarSpacer(),
							new ToolbarComponentGroup(confirmActionsComponent) }));

		}
	    
	    @Override 
	    public TemplateConfig<N4IncomeItemCDO> getTemplateConfigForValue(Header<N4IncomeItemCDO> header, N4IncomeItemCDO value) {
	        return m_incomeItemCDO.getTemplateConfig(true, m_debitMemo);
	    }

	    /**
	     * Gathers the earned amounts of the income item and of its direct options into one list
	     * and loads their line items into a fresh m_rootLineItems, which fills in place when the
	     * promise resolves. Only one level of options is read.
	     */
	    public Promise<Void, ?> loadRootLineItems() {
	        DataList<EarnedLineItemAmount> lineItemReferences = new DataList<EarnedLineItemAmount>();
	        lineItemReferences.pushAll(m_incomeItemCDO.getEarnedLineItemAmounts());
	        for (N4IncomeItemCDO option : m_incomeItemCDO.getOptions()) {
	        	lineItemReferences.pushAll(option.getEarnedLineItemAmounts());
	        }
	        m_rootLineItems = new DataList<N4SettlementLineItemCDO>();
	        return N4InvoicingIncomeTransactionViewController.loadLineItems(m_groupLineItemManager, m_transaction, lineItemReferences, m_rootLineItems);
	    }

	    public DataList<N4SettlementLineItemCDO> getRootLineItems() {
	    	return m_rootLineItems;
	    }
	    
	    @Override
	    public Promise<Void, ?> setup() {
	        updateHeader();
	        
	        if (m_selectionHandler != null) {
	        	addVoidItemToolbar();
	        }
	        
	        // Skips loading when the list was already loaded, as it is in the void flow.
	        return m_rootLineItems == null ? loadRootLineItems() : Promise.when(null);
	    }
	    
	    @Override 
	    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
	        // m_content is built again on every call; the selection flag turns off context menus
	        // and turns on the group select-all actions.
	        m_content = new N4LineItemContent(getAction(), null, m_data, m_groupLineItemManager, m_transaction, m_cuwoSkipDetectionSet, m_debitMemo, m_selectionHandler != null, m_isCollectiveIncomeTransaction, m_allowEditing);
			m_content.setCollection(m_rootLineItems);
			
			if (m_selectionHandler != null) {
				List<N4SettlementLineItemCDO> initial = new ArrayList<N4SettlementLineItemCDO>();
				for (N4SettlementLineItemCDO item : m_rootLineItems) {
					if (N4LineItemContent.canVoidItem(item)) {
						initial.add(item);
					}
				}
				
				// The selection starts with every voidable item, the user can narrow it, and the
				// view is popped whether the user confirms or cancels.
				m_content.startMultiSelectionEditMode(new CollectionEditModeDelegate<CollectionContent<N4SettlementLineItemCDO>, N4SettlementLineItemCDO>() {
					@Override
					public boolean canSelectItem(CollectionContent<N4SettlementLineItemCDO> collectionContent, N4SettlementLineItemCDO arg) {
						return N4LineItemContent.canVoidItem(arg);
					}
				}, initial, true, false).then(result -> {
					
					// pop the current view
					getUIStack().pop();
					
					if (!result.wasCanceled) {
						// retrieve selected items
						Iterable<N4SettlementLineItemCDO > selectedItems = m_content.getSelectedItems();
						if (selectedItems != null) {
							List<LineItemCDO> items = new ArrayList<LineItemCDO>();
							for (N4SettlementLineItemCDO item : selectedItems) {
								items.add(createLineItemCDOFromSettlementLineItemCDO(item));
							}

			                // An empty selection calls no handler, so nothing is voided.
			                if (!items.isEmpty()) {
			                	m_selectionHandler.accept(items);
							}
						}
					} 
					
					return null;
				}, Promise.emptyFailureHandler());
			}
			
			return m_content;
	    }
	}

    /**
     * Collection of settlement line items that is its own delegate: it supplies templates,
     * grouping through the line-item manager, per-item void and retry menus, and in selection mode
     * a select-all toggle per group. Its static helpers check and run single-item voids and
     * assembly retries and are also used by the controllers above.
     */
    static final class N4LineItemContent extends CollectionContent<N4SettlementLineItemCDO> implements CollectionContentDelegate<N4SettlementLineItemCDO> {
        
		private ActionBase m_action;
        /**
         * Null when used from a drill-down; the menu refresh after a void or retry is then
         * skipped.
         */
        private N4InvoicingIncomeTransactionViewController m_controller;
        private N4RegisterData m_data;
        private N4SettlementGroupLineItemManager m_groupLineItemManager;
        private IncomeTransaction m_transaction;
        private Set<String> m_cuwoSkipDetectionSet;
        private boolean m_debitMemo;
		private boolean m_selectionMode;
		private boolean m_isCollectiveIncomeTransaction;
		private boolean m_allowEditing;
    
        public N4LineItemContent(ActionBase actionUI, N4InvoicingIncomeTransactionViewController controller, N4RegisterData data, 
                N4SettlementGroupLineItemManager groupLineItemManager, IncomeTransaction transaction, Set<String> cuwoSkipDetectionSet, boolean debitMemo, boolean selectionMode, boolean isCollectiveIncomeTransaction, boolean allowEditing) {
            m_action = actionUI;
            m_controller = controller;
            m_data = data;
            m_groupLineItemManager = groupLineItemManager;
            m_transaction = transaction;
            m_cuwoSkipDetectionSet = cuwoSkipDetectionSet;
            m_debitMemo = debitMemo;
            m_selectionMode = selectionMode;
            m_isCollectiveIncomeTransaction = isCollectiveIncomeTransaction;
            m_allowEditing = allowEditing;
            this.delegate = this;
            this.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        }
    
        /**
         * An item is voidable when it is not cancelled, is not a root item with a negative gross
         * amount, and some quantity remains after the refunded quantity is subtracted. Quantity 3
         * with 1 refunded leaves 2, so it can be voided; with 3 refunded, 0 remains and it cannot.
         */
        static boolean canVoidItem(N4SettlementLineItemCDO cdo) {
            LineItem lineItem = cdo.getLineItem();
            if (JobsHelper.isCancelled(lineItem)) {
                // cancelled
                return false;
            }
            // Only root items are checked for a negative amount; dependent items such as options
            // skip this check.
            if (lineItem.getDependsOn() == null) {
        		if (lineItem.getGrossAmount() != null) {
        			if (lineItem.getGrossAmount().isNegative()) {
        				// we can't void credit items
        				return false;
        			}
        		}
            }
            
            EarnedLineItemAmount ela = cdo.getAmount();
    		Quantity qty = ela.getQuantity();
			Quantity qtyR = ela.getRefundedQuantity();
			
			if (qtyR != null) {
				qty = qty.subtract(qtyR);
			}
			
			return qty != null && !qty.getValue().isZero();
        }
        
        /**
         * Voids one line item after the void access check. If explicit refund is enabled, the
         * refund workflow runs in a popup and its reason is used to void the item; otherwise the
         * void guided flow opens, and canceling it rejects with a failure that is not displayed.
         * When access is denied the handler returns null and nothing is voided.
         */
        private static Promise<Void,?> voidLineItem(ActionBase actionUI, N4SettlementLineItemCDO cdo, IncomeTransaction transaction, Set<String> cuwoSkipDetectionSet, N4RegisterData data) {
        	
        	Navigation nav = actionUI.getNavigation();
        	
        	// Void the line item
			return N4ApplicationTask.impl_checkUserAccessRightsFor(actionUI,
					"functions_sales_voidPayment").then(accessGranted -> {
						if (Boolean.TRUE.equals(accessGranted)) {
							
							// determine whether we need to do a CUWO (explicit refund)
							LineItem item = cdo.getLineItem();
							if (N4LineItemCUWOHelper.isExplicitRefundEnabled(item)) {
								
								// launch the CUWO
								CUWOContainer container = new CUWOContainer(CustomWorkflowTypeForLineItem.REFUND_LINEITEM, item);
								container.setSkipDetectionSet(cuwoSkipDetectionSet);
								return container.invokeAsContextPopup(nav.getTopLayer(), LayerSize.L, false).then(data1 -> {
									return N4IncomeTransactionUIHelper.voidCUWOLineItemOnTransaction(transaction, Collections.singletonList(item), ((RefundLineItemWorkflowResult)data1).getReason(), actionUI, data);
								}, failure -> {
					        		// Failures marked not to be displayed pass through; any other
					        		// failure shows an error alert and, once that is confirmed,
					        		// resolves, so the caller sees success.
					        		if (failure instanceof NoDisplayAsyncFailureInfo) {
										return failure;
									}

										return new Promise<>((promise, resolve, reject) -> N4UISyncWithUIThread.syncWithUIThread(actionUI, () -> {

											PopupAlert alert = PopupAlert
													.createWithMessage(I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.refundCUWOError"), PopupAlertActions.getActionsConfirm());
											alert.present(actionUI).then(o -> {
												resolve.call(null);
												return null;
											}, alertFailure -> {
												reject.call(alertFailure);
												return alertFailure;
											});

										}));
								
								});
	
							}
							
							// The holder turns the guided flow's callback into the returned
							// promise.
							PromiseHolder holder = new PromiseHolder<>();
							LineItemCDO lineItemCDO = createLineItemCDOFromSettlementLineItemCDO(cdo);
							nav.presentAsContextPopup(new N4RegisterVoidOrderGuidedFlowController(data, nav, transaction,
									Collections.singletonList(lineItemCDO), wasCanceled -> {
								if (Boolean.TRUE.equals(wasCanceled)) {
									holder.reject(new NoDisplayAsyncFailureInfo());
								} else {
									holder.resolve(null);
								}
							}), nav.getTopLayer(), LayerSize.M, false);
							return holder.promise;
						}
						return null;
					}, Promise.emptyFailureHandler());
		}

        /**
         * Runs the product-assembly workflow again for the given line items, attached to the first
         * sales-order reference of the transaction; when there is none, the order stays null.
         * Failures are handled as in voidLineItem: those not to be displayed pass through, others
         * show an alert and then resolve.
         */
        public static Promise<Void,?> retryLineItems(ActionBase actionUI,
        		IncomeTransaction transaction,
    			List<LineItem> lineItems) {
			// find the sales ORDER referenced by the transaction
			OrderDORef order = null;
			for (Reference ref : transaction.getReferences()) {
				if (ref.getKey() == ReferenceKey.SALES_ORDER) {
					order = (OrderDORef) ref.getRef();
					break;
				}

			}
			Navigation nav = actionUI.getNavigation();

			CUWOContainer container = new CUWOContainer(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, lineItems);
			container.setOrder(order);

			return container.invokeAsContextPopup(nav.getTopLayer(), LayerSize.L, false).then(Promise.emptyVoidSuccessHandler(), failure -> {
	    		if (failure instanceof NoDisplayAsyncFailureInfo) {
					return failure;
				}

					return new Promise<>((promise, resolve, reject) -> N4UISyncWithUIThread.syncWithUIThread(actionUI, () -> {

						PopupAlert alert = PopupAlert
								.createWithMessage(I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.retryCUWOError"), PopupAlertActions.getActionsConfirm());
						alert.present(actionUI).then(o -> {
							resolve.call(null);
							return null;
						}, alertFailure -> {
							reject.call(alertFailure);
							return alertFailure;
						});

					}));
			
			});
        }
        
        
    
        @Override
        public TemplateConfig<N4SettlementLineItemCDO> getTemplateConfigForItem(CollectionContent<N4SettlementLineItemCDO> collectionContent, N4SettlementLineItemCDO item, CollectionTemplateUseCase useCase) {
            return item.getTemplateConfig(false, m_debitMemo);
        }

        @Override
        public ActionItem[] getContextMenu(CollectionContent<N4SettlementLineItemCDO> collectionContent, final N4SettlementLineItemCDO cdo) {
        	// No menu while editing is off or during multi-selection.
        	if (!m_allowEditing || m_selectionMode) {
        		return null;
        	}
        	
        	ActionItem[] menu = null;
        	List<ActionItem> items = new ArrayList<ActionItem>(2);
        	if (N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data) && canVoidItem(cdo)) {
        		ActionItem voidItemsAction = new ActionItem();
        		voidItemsAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.voidItemsAction.label");
        		voidItemsAction.icon = "void";
        		voidItemsAction.destructive = true;
        		voidItemsAction.onTriggered.add(action -> {
        			voidLineItem(cdo);
        		});
        		items.add(voidItemsAction);
        	}
        	LineItem lineItem = cdo.getLineItem();
			// Retry needs a workflow status and a pending assembly step for this line item.
			if (lineItem.getCustomWorkflowStatus() != null && N4LineItemCUWOHelper.needToHandle(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, lineItem, null)) {
				ActionItem retryAction = new ActionItem();
				retryAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.actionMenu.retryAction.label");
				retryAction.icon = "retry";
				retryAction.onTriggered.add(action -> {
					retryLineItem(lineItem);
				});
				items.add(retryAction);
			}

        	if (!items.isEmpty()) {
        		menu = new ActionItem[items.size()];
        		items.toArray(menu);
        	}

			return menu;
        }

        /**
         * After a successful void, the controller's menu is refreshed only when this content
         * belongs to the main controller.
         */
        private void voidLineItem(N4SettlementLineItemCDO cdo) {
        	m_action.asyncUI.execute(() -> voidLineItem(m_action, cdo, m_transaction, m_cuwoSkipDetectionSet, m_data), null).then(new N4UIActionPromiseSuccessHandler<Void,ActionBase>(m_action, v -> {
        		if (m_controller != null) {
        			m_controller.refreshActionMenu();
        		}
            	return null;
            }), Promise.emptyFailureHandler());
        }

		private void retryLineItem(LineItem lineItem) {
			m_action.asyncUI.execute(() -> retryLineItems(m_action,
					m_transaction,
					Collections.singletonList(lineItem)), null).then(new N4UIActionPromiseSuccessHandler<Void,ActionBase>(m_action, v -> {
		        		if (m_controller != null) {
		        			m_controller.refreshActionMenu();
		        		}
		            	return null;
		            }),
					Promise.emptyFailureHandler());

		}
    
        @Override
        public boolean shouldPerformCustomGrouping(CollectionContent<N4SettlementLineItemCDO> collectionContent) {
            return m_isCollectiveIncomeTransaction || m_groupLineItemManager.hasGrouping();
        }

        @Override
        public String getGroupValueForItem(CollectionContent<N4SettlementLineItemCDO> collectionContent, N4SettlementLineItemCDO item) {
            // Items the manager does not place in a group return null.
            N4SettlementGroup group = m_groupLineItemManager.getGroupForLineItem(item);
            if (group != null) {
                return group.groupValue;
            }
            return null;
        }
    
        @Override
        public String getGroupLabel(CollectionContent<N4SettlementLineItemCDO> collectionContent, Object value) {
            N4SettlementGroup group = m_groupLineItemManager.getGroupForGroupValue(value);
            if (group != null) {
                return group.getGroupTitle(m_isCollectiveIncomeTransaction);
            }
            return null;
        }
        
        @Override
		public String getGroupIcon(CollectionContent<N4SettlementLineItemCDO> collectionContent, Object value) {
            N4SettlementGroup group = m_groupLineItemManager.getGroupForGroupValue(value);
            if (group != null) {
                return group.groupIcon;
            }
            return null;
		}

		@Override
		public ActionItem getGroupAction(CollectionContent<N4SettlementLineItemCDO> collectionContent, Object value) {
			if (m_selectionMode) {
				N4SettlementGroup group = m_groupLineItemManager.getGroupForGroupValue(value);
				if (group != null) {
					ActionItem action = new ActionItem();
					action.icon = "checkmark2";
					action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
						@Override
						public void onEvent(ActionItem actionItem) {
							N4LineItemContent.this.onSelectAll(group);
						}
					});
					return action;
				}
			}
			return null;
		}

		/**
		 * Toggles selection for a group: if any group item present in the collection is
		 * unselected, all of them become selected; if all are already selected, all are
		 * deselected. Selections outside the group are kept. For example, group A, B, C with A and
		 * X selected gives X, A, B, C; with A, B, C and X selected it gives only X. Group IDs
		 * missing from the collection are ignored.
		 */
		private void onSelectAll(N4SettlementGroup group) {
			List<N4SettlementLineItemCDO> sel = new ArrayList<N4SettlementLineItemCDO>();
			List<N4SettlementLineItemCDO> groupSel = new ArrayList<N4SettlementLineItemCDO>();
			Iterable<N4SettlementLineItemCDO > selectedItems = getSelectedItems();
			Map<String,N4SettlementLineItemCDO> selMap = new HashMap<String,N4SettlementLineItemCDO>();
			
			if (selectedItems != null) {
				for (N4SettlementLineItemCDO item : selectedItems) {
					selMap.put(item.getLineItem().getID(), item);
				}
			}
			
			// get a collection of all items in the current collection, indexed by ID
	        Iterable<N4SettlementLineItemCDO> itemCol = (Iterable<N4SettlementLineItemCDO>) getCollection();
	        Map<String,N4SettlementLineItemCDO> allMap = new HashMap<String,N4SettlementLineItemCDO>();
	        for (N4SettlementLineItemCDO item : itemCol) {
	        	allMap.put(item.getLineItem().getID(), item);
	        }
			
			boolean foundUnselected = false;
			
			// traverse the group item IDs, to see if they are selected
			for (String itemID : group.itemIds) {                     
				N4SettlementLineItemCDO item = selMap.remove(itemID);
				if (item != null) {
					groupSel.add(item);
				} else {
					// either this item is not selected, or it isn't even in the collection.
					N4SettlementLineItemCDO foundInCollection = allMap.get(itemID);
					if (foundInCollection != null) {
						// we found something which *is* in the collection, but not yet selected.
						// hence, we just add it
						groupSel.add(foundInCollection);
						foundUnselected = true;
					}
				}
			}
			
			// add everything still remaining in the selection (i.e. out of the group)
			sel.addAll(selMap.values());
			
			// determine whether we need to *add* our group selection
			// or whether we *remove* it, because all group items are selected
			if (foundUnselected) {
				sel.addAll(groupSel);
			}
			
			setSelectedItems(sel);
		}

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<N4SettlementLineItemCDO> collectionContent, N4SettlementLineItemCDO item) {
            return null;
        }
    }
}

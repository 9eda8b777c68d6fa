/*
 * Builds the settlement invoices for one register order or income transaction: split invoices, a
 * remaining invoice and a collective invoice. It also writes their changes back as commands. A
 * builder starts from the source given to its constructor; setup loads cache data and the default
 * customer and caches related orders and income transactions. Then setupSplit,
 * setupCollectiveSettlement or setupSplitFromCollective fills m_invoices and the current invoice,
 * and the split paths also fill the remaining invoice. Items move between current and remaining
 * through invoiceItem and removeInvoicedItem, in the group manager's sort order. persist gathers
 * commands from each active invoice and the remaining one, chains them under one primary command
 * or batch, runs them and refreshes the invoices from the results.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.pricerules.InvoiceEvaluationResult;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SettlementBuilderCDO extends N4Object
{
	private static final long serialVersionUID = -2133121125170649903L;

	/**
	 * Set after the register cache setup has completed, so setupCacheData skips that setup on
	 * later calls.
	 */
	private boolean m_cacheDataInitialised;
	/**
	 * Controller through whose UI success handler fetch completions are routed in refreshInvoices
	 * and updateCollectiveSettlement; while null, completions are chained directly.
	 */
	private N4RegisterBaseSettlementController m_controller;
	/**
	 * Split or collective invoices shown to the user; their observation is tied to this object's
	 * observing state.
	 */
	private final DataList<N4SettlementCDO> m_invoices;
	/**
	 * Invoice holding what has not yet been assigned to a split invoice; items move between it and
	 * m_currentInvoice.
	 */
	private N4SettlementCDO m_remainingInvoice;
	private N4SettlementCDO m_currentInvoice;
	private boolean m_isCollectiveUI;
	private boolean m_isUsedAsCheckout;
	/**
	 * Income transactions picked before setup; when no merge income is found, each one becomes a
	 * line item of the collective invoice.
	 */
	private List<IncomeTransaction> m_preselectedRelatedInvoices;
	private boolean m_useAllSalesChannels;
	
	private RegisterBonInlineFooterTemplateValue m_footerTemplateValue;
	
	/**
	 * Register default customer, loaded in setup; an order whose entity is this contact is settled
	 * without a customer, so checkDefaultCustomer needs it set first.
	 */
	private ContactBase m_defaultCustomer;

	/**
	 * Raised by updateSavings when the remaining invoice or any listed invoice has savings.
	 */
	private boolean m_hasSavings;
	/**
	 * Zero amount in the working currency, first taken from register data and then from the
	 * initial order or income amount.
	 */
	private Money m_zeroMoney;

	/**
	 * Income transactions keyed by their ID; the lookup, cache and fetch paths use its own monitor
	 * because fetch callbacks write into it.
	 */
	private final Map<String, IncomeTransaction> m_allIncomeTransactions;
	/**
	 * Holds cached orders, line items and their grouping, and builds settlement line item CDOs
	 * from line item amounts.
	 */
	private final N4SettlementGroupLineItemManager m_groupLineItemManager;

	/**
	 * At most one of the three initial sources is set by a constructor; getInitialOrder prefers
	 * the CDO, then the order, then the income transaction's single order context.
	 */
	private OrderCDO m_initialOrderCDO;
	private Order m_initialOrder;
	private IncomeTransaction m_initialIncomeTransaction;

	/**
	 * With no initial source, setup only loads cache data and the default customer before resuming
	 * observation.
	 */
	public N4SettlementBuilderCDO()
	{
		this((OrderCDO)null);
	}

	/**
	 * The three source constructors create the same empty containers and differ only in the source
	 * field they set.
	 */
	public N4SettlementBuilderCDO(final OrderCDO initialOrderCDO)
	{
		m_invoices = new DataList<>();
		m_allIncomeTransactions = new HashMap<>();
		m_groupLineItemManager = new N4SettlementGroupLineItemManager();
		
		m_initialOrderCDO = initialOrderCDO;
	}

	public N4SettlementBuilderCDO(final Order initialOrder)
	{
		m_invoices = new DataList<>();
		m_allIncomeTransactions = new HashMap<>();
		m_groupLineItemManager = new N4SettlementGroupLineItemManager();
		
		m_initialOrder = initialOrder;
	}

	public N4SettlementBuilderCDO(final IncomeTransaction initialIncomeTransaction)
	{
		m_invoices = new DataList<>();
		m_allIncomeTransactions = new HashMap<>();
		m_groupLineItemManager = new N4SettlementGroupLineItemManager();
		
		m_initialIncomeTransaction = initialIncomeTransaction;
	}

	/**
	 * Keeps the first controller it is given; later calls are ignored.
	 */
	public void assignController(N4RegisterBaseSettlementController controller)
	{
		if(m_controller == null)
			m_controller = controller;
	}

	public void markAsCollectiveUI()
	{
		m_isCollectiveUI = true;
	}

	public boolean isCollectiveUI()
	{
		return m_isCollectiveUI;
	}

	public void markUseAsCheckout()
	{
		m_isUsedAsCheckout = true;
	}

	public boolean isUsedAsCheckout()
	{
		return m_isUsedAsCheckout;
	}

	/**
	 * Any non-null list, even an empty one, makes hasPreselectedRelatedInvoices true.
	 */
	public void setPreselectedRelatedInvoices(List<IncomeTransaction> related)
	{
		m_preselectedRelatedInvoices = related;
	}

	public boolean hasPreselectedRelatedInvoices()
	{
		return m_preselectedRelatedInvoices != null;
	}

	public void markUseAllSalesChannels()
	{
		m_useAllSalesChannels = true;
	}

	public boolean isUseAllSalesChannels()
	{
		return m_useAllSalesChannels;
	}

	public boolean hasSavings()
	{
		return m_hasSavings;
	}

	public Money getZeroMoney()
	{
		return m_zeroMoney;
	}

	public void setCurrentInvoice(final N4SettlementCDO invoice)
	{
		this.<N4SettlementCDO>checkAndSetChangedValue("currentInvoice", m_currentInvoice, invoice, v -> m_currentInvoice = v);
	}

	public N4SettlementCDO getCurrentInvoice()
	{
		return m_currentInvoice;
	}

	public void setRemainingInvoice(final N4SettlementCDO invoice)
	{
		this.<N4SettlementCDO>checkAndSetChangedValue("remainingInvoice", m_remainingInvoice, invoice, v -> m_remainingInvoice = v);
	}

	public N4SettlementCDO getRemainingInvoice()
	{
		return m_remainingInvoice;
	}

	public void setFooterTemplateValue(RegisterBonInlineFooterTemplateValue value)
	{
		this.<RegisterBonInlineFooterTemplateValue>checkAndSetChangedValue("footerTemplateValue", m_footerTemplateValue, value, v -> m_footerTemplateValue = v);
	}

	public RegisterBonInlineFooterTemplateValue getFooterTemplateValue()
	{
		return m_footerTemplateValue;
	}
	
	public DataList<N4SettlementCDO> getInvoices()
	{
		return m_invoices;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Passes the observing state on to the invoices list under the name "invoices" before the
		// base class handles it.
		checkForObserving(observing, "invoices", m_invoices);
		super.observingChanged(observing);
	}

	@Override
	protected N4Object _createClone(final int theCopyMode)
	{
		// Cloning is refused for every copy mode.
		throw new IllegalCloneCopyCallException(getClass(), theCopyMode);
	}

	/**
	 * Returns the CDO's immutable PDO, else the plain order, else findOrder's result for the
	 * income transaction's order context when that context has exactly one entry; otherwise null.
	 */
	public Order getInitialOrder()
	{
		if(m_initialOrderCDO != null)
			return m_initialOrderCDO.getImmutablePdo();
		else if (m_initialOrder != null)
			return m_initialOrder;
		else if (m_initialIncomeTransaction != null) {
			List<PDORef<Order>> orders = N4SettlementCDO.getOrderContextFromIncomeTransaction(m_initialIncomeTransaction);
			// Only a single order context identifies the initial order
			if (orders.size() == 1)
				return findOrder(orders.get(0));
		}

		return null;
	}

	public List<Order> getAllOrders()
	{
		return m_groupLineItemManager.getAllOrders();
	}

	public Order findOrder(PDORef<Order> ref)
	{
		return m_groupLineItemManager.findOrder(ref);
	}

	public void addOrderToCache(Order order)
	{
		m_groupLineItemManager.addOrderToCache(order);
	}

	/**
	 * Looks up by the reference's ID only, so only transactions already put into the cache are
	 * found.
	 */
	public IncomeTransaction findIncomeTransaction(PDORef<IncomeTransaction> ref)
	{
		synchronized(m_allIncomeTransactions)
		{
			return m_allIncomeTransactions.get(ref.getID());
		}
	}

	/**
	 * An entry with the same ID is replaced.
	 */
	public void addIncomeTramsactionToCache(IncomeTransaction incomeTransaction)
	{
		synchronized(m_allIncomeTransactions)
		{
			m_allIncomeTransactions.put(incomeTransaction.getID(), incomeTransaction);
		}
	}

	/**
	 * Collects the related invoices of incomeTransaction into dest. Cached ones are added at once;
	 * missing ones are queued on one multi-fetch helper and added to both cache and dest as their
	 * fetch completes. Cached entries therefore come before fetched ones, and a null dest only
	 * fills the cache.
	 */
	public Promise<Void, ?> fetchRelatedInvoices(IncomeTransaction incomeTransaction, final List<IncomeTransaction> dest)
	{
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		Iterable<PDORef<IncomeTransaction>> related = incomeTransaction.getRelatedInvoices();

		for(PDORef<IncomeTransaction> ref : related)
		{
			IncomeTransaction relatedIncomeTransaction = findIncomeTransaction(ref);

			// Only the fetch callback locks dest, because it runs apart from this loop.
			if(relatedIncomeTransaction == null)
				helper.get(ref, income -> {
					synchronized(m_allIncomeTransactions)
					{
						m_allIncomeTransactions.put(income.getID(), income);
					}

					if(dest != null)
						synchronized(dest)
						{
							dest.add(income);
						}

					return null;
				});
			else if(dest != null)
				dest.add(relatedIncomeTransaction);
		}

		return helper.fetch();
	}

	/**
	 * Same pattern as fetchRelatedInvoices, but it walks every INCOME reference of each order.
	 */
	private Promise<Void, ?> fetchIncomeTransactionsFromOrders(Iterable<Order> orders, final List<IncomeTransaction> dest)
	{
		N4MultiFetchHelper helper = new N4MultiFetchHelper();

		for(Order order : orders)
		{
			for(Reference ref : order.getReferences())
			{
				if(ref.getKey() == ReferenceKey.INCOME)
				{
					// The cast rests on the INCOME key marking the reference as one to an income
					// transaction.
					PDORef<IncomeTransaction> incomeRef = (PDORef<IncomeTransaction>)ref.getRef();
					IncomeTransaction incomeTransaction = findIncomeTransaction(incomeRef);

					if(incomeTransaction == null)
						helper.get(incomeRef, income -> {
							synchronized(m_allIncomeTransactions)
							{
								m_allIncomeTransactions.put(income.getID(), income);
							}

							if(dest != null)
								synchronized(dest)
								{
									dest.add(income);
								}
							return null;
						});
					else if(dest != null)
						dest.add(incomeTransaction);
				}
			}
		}

		return helper.fetch();
	}

	public Promise<Void, ?> fetchIncomeTransactionsFromOrder(Order order, final List<IncomeTransaction> dest)
	{
		return fetchIncomeTransactionsFromOrders(Collections.singletonList(order), dest);
	}

	/**
	 * The group manager queues the order fetches on this helper, and fetch runs them together.
	 */
	private Promise<Void, ?> fetchOrdersFromIncomeTransaction(IncomeTransaction incomeTransaction, final List<Order> dest)
	{
		N4MultiFetchHelper helper = new N4MultiFetchHelper();

		m_groupLineItemManager.requestOrdersFromIncomeTransaction(helper, incomeTransaction, dest);

		return helper.fetch();
	}

	/**
	 * A non-null amount sets the zero in its currency on every call; a null amount only fills a
	 * zero that is still unset.
	 */
	private void updateZeroMoney(final Money amount)
	{
		if((m_zeroMoney == null) || (amount != null))
			m_zeroMoney = Money.zero(amount);
	}

	/**
	 * Fetches the orders an income transaction references and adds each to the group manager's
	 * cache.
	 */
	private Promise<Void, ?> initOrdersFromIncomeTransactions(IncomeTransaction incomeTransaction)
	{
		final List<Order> foundOrders = new ArrayList<>();

		return fetchOrdersFromIncomeTransaction(incomeTransaction, foundOrders).then(v -> {
			for(Order order : /*@loopvar*/ foundOrders)
			{
				m_groupLineItemManager.addOrderToCache(order);
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * A MERGED billing type switches to the collective UI. The chain caches the transaction and
	 * fetches and caches its orders. It then fetches every income transaction those orders
	 * reference, only to fill the cache since dest is null, and resumes observation last.
	 */
	private Promise<Void, ?> setupFromIncomeTransaction(IncomeTransaction incomeTransaction)
	{
		if(incomeTransaction.getBillingType() == BillingType.MERGED)
			m_isCollectiveUI = true;

		updateZeroMoney(incomeTransaction.getTotalGrossAmount());

		m_allIncomeTransactions.put(incomeTransaction.getID(), incomeTransaction);

		final List<Order> foundOrders = new ArrayList<>();

		// Get all orders referenced by the income transaction
		return fetchOrdersFromIncomeTransaction(incomeTransaction, foundOrders).then(v -> {
			for(Order order : /*@loopvar*/ foundOrders)
			{
				m_groupLineItemManager.addOrderToCache(order);
			}

			return fetchIncomeTransactionsFromOrders(foundOrders, null).then(v1 -> {
				setupFinalStep();

				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * When the order has income transactions they are loaded through N4RegisterInvoiceHelper;
	 * otherwise the chain continues with null. The order and those transactions are cached, every
	 * non-cancelled line item goes to the group manager and the groups are sorted. Observation
	 * resumes before the orders of those line items are fetched, and the returned promise waits
	 * for that fetch.
	 */
	private Promise<Void, ?> setupFromOrderCDO(OrderCDO orderCdo)
	{
		updateZeroMoney(orderCdo.getAmount());

		Promise<List<IncomeTransaction>, ?> initInvoices;

		if(N4RegisterInvoiceHelper.hasOrderIncomeTransactions(orderCdo, false))
			initInvoices = N4RegisterInvoiceHelper.handleOrderWithIncomeTransactions(orderCdo, false,
							false);
		else
			initInvoices = Promise.<List<IncomeTransaction>, Void> when(null);

		return initInvoices.then(incomeTransactions -> {
			Order order = orderCdo.getImmutablePdo();

			m_groupLineItemManager.addOrderToCache(order);

			if(incomeTransactions != null)
				for(IncomeTransaction incomeTransaction : /*@loopvar*/ incomeTransactions)
				{
					m_allIncomeTransactions.put(incomeTransaction.getID(), incomeTransaction);
				}

			List<LineItem> addedLineItems = new ArrayList<>();

			for(LineItemCDO lineItemCDO : orderCdo.getLineItems())
			{
				LineItem lineItem = lineItemCDO.getPdo();

				if(JobsHelper.isCancelled(lineItem))
					continue;

				addedLineItems.add(lineItem);
			}

			m_groupLineItemManager.addNewLineItems(addedLineItems);
			m_groupLineItemManager.sortOrderGroups();

			setupFinalStep();

			return m_groupLineItemManager.fetchOrdersFromLineItems(addedLineItems);
		}, Promise.emptyFailureHandler());
	}

	/**
	 * With a default invoice, the order is loaded into an OrderCDO and set up that way unless its
	 * billing status is both merged and split. For example, merged true with split false takes the
	 * CDO path, and both true falls through. Otherwise only the order is cached and its income
	 * transactions are fetched into the cache.
	 */
	private Promise<Void, ?> setupFromOrder(Order order)
	{
		// Create OrderCDO only if needed
		if(order.getDefaultInvoice() != null)
		{
			OrderBillingStatus status = order.getBillingStatus();

			if((status == null) || (!Boolean.TRUE.equals(status.getMerged()))
							|| (!Boolean.TRUE.equals(status.getSplit())))
			{
				final OrderCDO orderCdo = new OrderCDO(order);

				return orderCdo.cmdLoadOrder().then(v -> {
					return setupFromOrderCDO(orderCdo);
				}, Promise.emptyFailureHandler());
			}
		}

		updateZeroMoney(order.getTotalAmount());
		
		m_groupLineItemManager.addOrderToCache(order);
		return fetchIncomeTransactionsFromOrder(order, null).then(v -> {
			setupFinalStep();
			
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Resumes the change observation switched off at the start of setup; each setup path calls it
	 * once its data is in place.
	 */
	private void setupFinalStep()
	{
		observe(true);
	}

	/**
	 * Observation is off during setup so intermediate state is not reported. The order is cache
	 * data, then the default customer, then zero money from register data, then the first set
	 * source among income transaction, order CDO and order. Each source path may replace the zero
	 * money with its own amount's zero.
	 */
	public Promise<Void, ?> setup(final N4RegisterData data)
	{
		observe(false);

		return setupCacheData(data).then(v -> {
			return data.applicationData.getDefaultCustomer().then(customer -> {
				m_defaultCustomer = customer;

				m_zeroMoney = data.zeroMoney;

				if(m_initialIncomeTransaction != null)
					return setupFromIncomeTransaction(m_initialIncomeTransaction);
				else if(m_initialOrderCDO != null)
					return setupFromOrderCDO(m_initialOrderCDO);
				else if(m_initialOrder != null)
					return setupFromOrder(m_initialOrder);

				setupFinalStep();

				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Resolves at once once setup has completed; the flag is set only on success, so a failed
	 * setup runs again on the next call.
	 */
	public Promise<Void, ?> setupCacheData(final N4RegisterData data)
	{
		if(m_cacheDataInitialised)
			return Promise.when(null);

		return data.cachedData.setup(65546).then(
						v -> {
							m_cacheDataInitialised = true;
							return null;
						}, Promise.emptyFailureHandler());
	}

	/**
	 * Resolves true when the current staff member may open the settlement. For an income
	 * transaction, matching its staff member passes at once; otherwise every order already cached
	 * in the group manager must be allowed without reassignment. For an order CDO or order, that
	 * one order must pass; a CDO without a PDO, or no source at all, passes.
	 */
	public Promise<Boolean, ?> checkInitialAccessRights(final N4RegisterData data)
	{
		return setupCacheData(data).then(v -> {
			if(m_initialIncomeTransaction != null)
			{
				PDORef<IndividualContact> incomeStaffMember = m_initialIncomeTransaction.getStaffMember();
				IndividualContact staffMember = data.cachedData.getStaffMember();

				if(CompareHelper.looseEqualsDOOrRef(incomeStaffMember, staffMember.getDOReference(true)))
					return true;

				for(Order order : /*@loopvar*/ m_groupLineItemManager.getAllOrders())
				{
					boolean assigned = N4RegisterOrderSwitcherController.allowedOpenWithoutReassignment(order,
									data.cachedData.getServiceLocation(),
									data.cachedData.getShiftTemplate(),
									data.cachedData.getStaffMember());

					if(!assigned)
						return false;
				}
			}
			else if(m_initialOrderCDO != null)
			{
				Order order = m_initialOrderCDO.getImmutablePdo();

				if(order != null)
				{
					boolean assigned = N4RegisterOrderSwitcherController.allowedOpenWithoutReassignment(order,
									data.cachedData.getServiceLocation(),
									data.cachedData.getShiftTemplate(),
									data.cachedData.getStaffMember());

					if(!assigned)
						return false;
				}
			}
			else if(m_initialOrder != null)
			{
				boolean assigned = N4RegisterOrderSwitcherController.allowedOpenWithoutReassignment(m_initialOrder,
								data.cachedData.getServiceLocation(),
								data.cachedData.getShiftTemplate(),
								data.cachedData.getStaffMember());

				if(!assigned)
					return false;
			}

			return true;
		}, Promise.emptyFailureHandler());
	}

	public boolean hasGrouping()
	{
		return m_groupLineItemManager.hasGrouping();
	}

	public N4SettlementGroup getGroupForLineItem(N4SettlementLineItemCDO lineItem)
	{
		return m_groupLineItemManager.getGroupForLineItem(lineItem);
	}

	/**
	 * Group values are matched by their string form.
	 */
	public N4SettlementGroup getGroupForGroupValue(Object groupValue)
	{
		return m_groupLineItemManager.getGroupForGroupValue(groupValue.toString());
	}

	/**
	 * Gives the invoice one more than the highest unique number in m_invoices. For example, 1 and
	 * 3 present give 4, and an empty list gives 1; the invoice itself need not be in the list yet.
	 */
	private void initUniqueNumber(N4SettlementCDO invoiceCDO)
	{
		int maxUniqueNumber = 0;

		for(N4SettlementCDO listInvoiceCDO : /*@loopvar*/ m_invoices)
		{
			int tmpUniqueNumber = listInvoiceCDO.getUniqueNumber();

			if(tmpUniqueNumber > maxUniqueNumber)
				maxUniqueNumber = tmpUniqueNumber;
		}

		maxUniqueNumber++;

		invoiceCDO.setUniqueNumber(maxUniqueNumber);
	}

	/**
	 * The new invoice gets the next unique number and a description but is not added to
	 * m_invoices; callers push it.
	 */
	public N4SettlementCDO createNewInvoice()
	{
		N4SettlementCDO invoiceCDO = new N4SettlementCDO();

		// Init before unique number handling
		invoiceCDO.getInitialisedPricingEvaluationData();

		initUniqueNumber(invoiceCDO);

		updateDescription(invoiceCDO, false);

		return invoiceCDO;
	}

	/**
	 * Adds mergeCDO to invoiceCDO, or adds its quantity to the unit item already there for the
	 * same line item ID. A new item goes where the group sort order places it relative to the
	 * invoice's existing items.
	 */
	private void modifyOrInsertItem(N4SettlementCDO invoiceCDO, N4SettlementLineItemCDO mergeCDO,
					Quantity<UnitOfMeasure> mergeQty)
	{
		DataList<N4SettlementLineItemCDO> unitItems = invoiceCDO.getUnitItems();

		Map<String, N4SettlementLineItemCDO> orderItemIdMap = new HashMap<>();

		for(N4SettlementLineItemCDO lineItem : /*@loopvar*/ unitItems)
			orderItemIdMap.put(lineItem.getLineItem().getID(), lineItem);

		String mergeId = mergeCDO.getLineItem().getID();
		N4SettlementLineItemCDO existingCDO = orderItemIdMap.get(mergeId);

		if(existingCDO == null)
		{
			// unitIndex counts how many existing items precede mergeId in the sorted ID list. For
			// example, sorted A,B,C,D with unit items B,D and merge C: A leaves 0, B matches item
			// 0 and gives 1, and C inserts at 1, giving B,C,D. An ID missing from the sorted list
			// inserts nothing.
			int unitIndex = 0;

			// Insert at the position given by the group sort order
			for(String lineItemId : /*@loopvar*/ m_groupLineItemManager.getLineItemIdsSortedByGroups())
			{
				if(StringHelper.equals(lineItemId, mergeId))
				{
					invoiceCDO.addLineItem(unitIndex, mergeCDO);
					break;
				}
				
				if((unitIndex < unitItems.size() && (StringHelper.equals(lineItemId, unitItems.get(unitIndex).getLineItem().getID()))))
					unitIndex++;
			}
		}
		else
		{
			// Quantities of the same line item are summed, e.g. 2 already present plus 1 merged
			// becomes 3.
			Quantity<UnitOfMeasure> existingQty = (Quantity<UnitOfMeasure>) existingCDO.getQuantity();
			Quantity<UnitOfMeasure> sumQty = existingQty.add(mergeQty);

			invoiceCDO.changeLineItemQuantity(existingCDO, sumQty);
		}
	}

	/**
	 * Moves quantity of cdo from the remaining invoice to the current one; null means the whole
	 * quantity. A partial amount is copied into a new CDO for the current invoice, and cdo stays
	 * in remaining with the difference: 3 on remaining with 1 moved leaves 2. An amount equal to
	 * cdo's own moves cdo itself and removes it from remaining. Both descriptions are rebuilt
	 * because group titles depend on the contents.
	 */
	public void invoiceItem(final N4SettlementLineItemCDO cdo, final Quantity<?> quantity)
	{
		N4SettlementCDO remainingInvoiceCDO = getRemainingInvoice();
		N4SettlementCDO currentInvoiceCDO = getCurrentInvoice();

		if((quantity != null) && !quantity.equals(cdo.getQuantity()))
		{
			N4SettlementLineItemCDO currentCDO = new N4SettlementLineItemCDO(cdo);

			currentCDO.changeQuantity(quantity);

			@SuppressWarnings("unchecked")
			Quantity<UnitOfMeasure> uomQuantity = (Quantity<UnitOfMeasure>) quantity;

			modifyOrInsertItem(currentInvoiceCDO, currentCDO, uomQuantity);

			cdo.changeQuantity(((Quantity) cdo.getQuantity()).subtract(quantity));
		}
		else
		{
			@SuppressWarnings("unchecked")
			Quantity<UnitOfMeasure> moveQuantity = quantity == null
							? (Quantity<UnitOfMeasure>) cdo.getQuantity()
							: (Quantity<UnitOfMeasure>) quantity;

			modifyOrInsertItem(currentInvoiceCDO, cdo, moveQuantity);

			remainingInvoiceCDO.removeLineItem(cdo);
		}

		updateDescription(currentInvoiceCDO, false);
		updateDescription(remainingInvoiceCDO, true);
	}

	/**
	 * Returns cdo's whole quantity to the remaining invoice, merging it with any item of the same
	 * line item there, and removes cdo from the current invoice.
	 */
	@SuppressWarnings("unchecked")
	public void removeInvoicedItem(final N4SettlementLineItemCDO cdo)
	{
		N4SettlementCDO remainingInvoiceCDO = getRemainingInvoice();

		modifyOrInsertItem(remainingInvoiceCDO, cdo, (Quantity<UnitOfMeasure>) cdo.getQuantity());

		N4SettlementCDO currentInvoiceCDO = getCurrentInvoice();

		currentInvoiceCDO.removeLineItem(cdo);

		updateDescription(currentInvoiceCDO, false);
		updateDescription(remainingInvoiceCDO, true);
	}

	/**
	 * Collective invoices keep their description. Others get the remaining label or '#' plus the
	 * unique number. With grouping, the distinct service titles and then the pickup and delivery
	 * labels are appended in parentheses. For example, number 3 with a service group titled T and
	 * a pickup item gives '#3 (' then T and the pickup text joined by appendJoin, then ')'.
	 */
	private void updateDescription(N4SettlementCDO invoiceCDO, boolean remaining)
	{
		if(!invoiceCDO.isCollective())
		{
			String description;

			if(remaining)
				description = I18N.translate("n4.applications.enforePOS.register.settlement.remining");
			else
				description = "#" + Integer.toString(invoiceCDO.getUniqueNumber());

			if(hasGrouping())
			{
				// Service titles are kept in first-seen order without repeats.
				List<String> serviceNameList = new ArrayList<>();

				boolean hasPickup = false;
				boolean hasDelivery = false;

				for(N4SettlementLineItemCDO lineItem : /*@loopvar*/ invoiceCDO.getUnitItems())
				{
					N4SettlementGroup group = getGroupForLineItem(lineItem);
					
					if(group != null)
					{
						// Group types: 1 = service, 2 = pickup, 3 = delivery
						if(group.groupType == 1)
						{
							final String title = group.groupTitle;

							if(!serviceNameList.contains(title))
								serviceNameList.add(title);
						}
						else if(group.groupType == 2)
							hasPickup = true;
						else if(group.groupType == 3)
							hasDelivery = true;
					}
				}

				StringBuilder titleBuilder = new StringBuilder();

				for(String name : /*@loopvar*/ serviceNameList)
					N4TemplateConversionHelper.appendJoin(titleBuilder, name);

				if(hasPickup)
					N4TemplateConversionHelper.appendJoin(titleBuilder,
									I18N.translate("n4.applications.enforePOS.register.settlement.pickup"));

				if(hasDelivery)
					N4TemplateConversionHelper.appendJoin(titleBuilder,
									I18N.translate("n4.applications.enforePOS.register.settlement.delivery"));

				if(titleBuilder.length() > 0)
				{
					titleBuilder.insert(0, " (");
					titleBuilder.insert(0, description);
					titleBuilder.append(')');

					description = titleBuilder.toString();
				}
			}

			invoiceCDO.setDescription(description);
		}
	}

	/**
	 * Sorts active invoices first, then by income transaction nr with a missing one counted as 0,
	 * then by invoice number string. An empty or missing number sorts before a set one, so two
	 * active invoices with nr 5 and 2 order as 2, then 5.
	 */
	private void sortInvoices()
	{
		getInvoices().sort(new Comparator<N4SettlementCDO>() {
			@Override
			public int compare(N4SettlementCDO left, N4SettlementCDO right)
			{
				// Active maps to 0 and inactive to 1, so active invoices come first.
				int diff = (left.isActive() ? 0 : 1) - (right.isActive() ? 0 : 1);

				if(diff != 0)
					return diff;

				IncomeTransaction leftIncome = left.getIncomeTransaction();
				IncomeTransaction rightIncome = right.getIncomeTransaction();

				long leftOrderNr = 0;
				long rightOrderNr = 0;
				Long nr;

				if((leftIncome != null) && ((nr = leftIncome.getNr()) != null))
					leftOrderNr = nr;
				if((rightIncome != null) && ((nr = rightIncome.getNr()) != null))
					rightOrderNr = nr;

				diff = (int) (leftOrderNr - rightOrderNr);

				if(diff != 0)
					return diff;

				String leftInvoiceId = leftIncome == null ? null : leftIncome.getNumber();
				String rightInvoiceId = rightIncome == null ? null : rightIncome.getNumber();

				boolean leftEmpty = StringHelper.isEmpty(leftInvoiceId);
				boolean rightEmpty = StringHelper.isEmpty(rightInvoiceId);

				if((leftEmpty == false) && (rightEmpty == false))
				{
					return leftInvoiceId.compareTo(rightInvoiceId);
				}
				else if(leftEmpty && rightEmpty)
					return 0;
				else if(leftEmpty)
					return -1;

				return 1;
			}
		});
	}

	public EntityRef getCustomerFromOrder(Order order)
	{
		EntityRef customer = checkDefaultCustomer(order.getEntity());

		return customer;
	}

	/**
	 * Returns the entity unless it is null, has no contact reference, or refers to the default
	 * customer by target URI string, in which case it returns null.
	 */
	private EntityRef checkDefaultCustomer(EntityRef customer)
	{
		if(customer != null)
		{
			PDORef<? extends ContactBase> contactRef = ContactsHelper.getContactRef(customer);

			if((contactRef != null)
							&& !StringHelper.equals(contactRef.getTargetURI().toString(),
											m_defaultCustomer.getTargetURI().toString()))
				return customer;
		}

		return null;
	}

	/**
	 * Updates each invoice and the remaining one from its income transaction and queues the line
	 * items those transactions reference. After that fetch and the fetch of those items' orders,
	 * new items are added and groups sorted. Line items are rebuilt for invoices in onlyList (null
	 * means all), savings are updated, and every active invoice plus the remaining one is
	 * refreshed. onlyList limits only the rebuild, not the final refresh.
	 */
	public Promise<Void, ?> refreshInvoices(final List<N4SettlementCDO> onlyList)
	{
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		final List<LineItem> foundItems = new ArrayList<>();

		N4SettlementCDO remainingInvoice = getRemainingInvoice();

		for(N4SettlementCDO cdo : getInvoices())
		{
			IncomeTransaction incomeTransaction = cdo.getIncomeTransaction();

			if(incomeTransaction != null)
			{
				cdo.updateFromIncomeTransaction(incomeTransaction);
				m_groupLineItemManager.requestLineItems(helper, incomeTransaction.getLineItemReferences(), foundItems);
			}
		}

		if(remainingInvoice != null)
		{
			IncomeTransaction incomeTransaction = remainingInvoice.getIncomeTransaction();

			if(incomeTransaction != null)
			{
				remainingInvoice.updateFromIncomeTransaction(incomeTransaction);
				m_groupLineItemManager.requestLineItems(helper, incomeTransaction.getLineItemReferences(), foundItems);
			}
		}

		return helper.fetch().then(v -> {
			Promise<Void, ?> promise = m_groupLineItemManager.fetchOrdersFromLineItems(foundItems);
			Promise<Void, ?> completePromise;

			// With a controller, completion passes through its UI success handler, which hands the
			// value on unchanged via p -> p.
			if(m_controller != null)
				completePromise = promise.then(new N4UIControllerPromiseSuccessHandler<>(m_controller,
								p -> p), Promise.emptyFailureHandler());
			else
				completePromise = promise;

			return completePromise.then(v1 -> {
				if(foundItems.size() > 0)
				{
					m_groupLineItemManager.addNewLineItems(foundItems);
					m_groupLineItemManager.sortOrderGroups();
				}

				for(N4SettlementCDO invoiceCDO : /*@loopvar*/ getInvoices())
				{
					if((onlyList != null) && !onlyList.contains(invoiceCDO))
						continue;

					createLineItemsForInvoice(invoiceCDO);
				}

				if((remainingInvoice != null) && ((onlyList == null) || onlyList.contains(remainingInvoice)))
					createLineItemsForInvoice(remainingInvoice);

				updateSavings();

				for(N4SettlementCDO cdo : /*@loopvar*/ m_invoices)
				{
					if(cdo.isActive())
						cdo.refreshInvoice(this);
				}

				if (remainingInvoice != null)
					remainingInvoice.refreshInvoice(this);

				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds the split view: one invoice per filtered income transaction, plus a remaining invoice
	 * taken from the active income or else built from the initial order. After all inits and
	 * fetches, line items are rebuilt and the remaining invoice may become a regular one. Invoices
	 * are then sorted and a current invoice chosen, with a fresh one created when needed. It reads
	 * the income cache and cached orders that setup fills.
	 */
	public Promise<Void, ?> setupSplit()
	{
		final List<IncomeTransaction> incomes = new ArrayList<>();
		// activeIncome is the planned income that is the default invoice of a cached order;
		// incomes receives the other active, non-cancelled ones.
		final IncomeTransaction activeIncome = getAllIncomeTransactions(incomes);

		for(IncomeTransaction income : /*@loopvar*/ incomes)
		{
			N4SettlementCDO cdo = new N4SettlementCDO();
			cdo.initFromIncomeTransaction(income);
			getInvoices().push(cdo);

			// Identity comparison, so only the very object held as the initial income makes its
			// invoice current.
			if((m_initialIncomeTransaction != null) && (income == m_initialIncomeTransaction))
				setCurrentInvoice(cdo);
		}

		Order initialOrder = getInitialOrder();
		final N4SettlementCDO remainingInvoiceCDO = new N4SettlementCDO();

		final DataList<EarnedLineItemAmount> remainingReferences;

		Promise<Void, ?> updateRemaining;

		// The active income's line item references become the remaining items directly; otherwise
		// they come from evaluateRemaining on the initial order.
		if(activeIncome != null)
		{
			remainingInvoiceCDO.initFromIncomeTransaction(activeIncome);
			remainingReferences = activeIncome.getLineItemReferences();

			updateRemaining = Promise.<Void, Void> when(null);
		}
		else
		{
			remainingReferences = new DataList<>();

			remainingInvoiceCDO.getInitialisedPricingEvaluationData();

			if(getInvoices().size() == 0)
			{
				// No invoice yet - all elements are remaining
				EntityRef customer = getCustomerFromOrder(initialOrder);
				remainingInvoiceCDO.addDataFromOrder(initialOrder, customer, false, true);
			}
			else if(initialOrder != null)
				remainingInvoiceCDO.addSalesVouchers(initialOrder.getUserSelectedSalesVouchers(), true, true);

			// Without an initial order, the remaining references stay empty.
			if(initialOrder != null)
			{
				updateRemaining = remainingInvoiceCDO.evaluateRemaining(initialOrder).then(remaining -> {
					remainingReferences.pushAll(remaining);

					return null;
				}, Promise.emptyFailureHandler());
			}
			else
				updateRemaining = Promise.<Void, Void> when(null);
		}

		setRemainingInvoice(remainingInvoiceCDO);

		return updateRemaining.then(v -> {

			final List<Promise<Void, ?>> promises = new ArrayList<>();
			N4MultiFetchHelper helper = new N4MultiFetchHelper();
			final List<LineItem> foundItems = new ArrayList<>();

			for(N4SettlementCDO invoiceCDO : getInvoices())
			{
				// Every invoice's init runs in parallel with the line item and order fetches
				// queued on one helper; the orders requested here only fill the group manager
				// cache because dest is null.
				promises.add(invoiceCDO.init(this));

				IncomeTransaction incomeTransaction = invoiceCDO.getIncomeTransaction();

				if(incomeTransaction != null)
				{
					m_groupLineItemManager.requestLineItems(helper, incomeTransaction.getLineItemReferences(),
									foundItems);

					m_groupLineItemManager.requestOrdersFromIncomeTransaction(helper, incomeTransaction,
									null);
				}
			}

			promises.add(remainingInvoiceCDO.init(this));

			m_groupLineItemManager.requestLineItems(helper, remainingReferences, foundItems);

			promises.add(helper.fetch());

			return Promise
							.all(promises)
							.then(v1 -> {
								// Orders of the found line items are fetched before those items
								// are added and grouped.
								return m_groupLineItemManager.fetchOrdersFromLineItems(foundItems).then(
												v2 -> {
													if(foundItems.size() > 0)
													{
														m_groupLineItemManager.addNewLineItems(foundItems);
														m_groupLineItemManager.sortOrderGroups();
													}

													for(N4SettlementCDO invoiceCDO : /*@loopvar*/ getInvoices())
														createLineItemsForInvoice(invoiceCDO);

													createLineItemsForInvoice(remainingInvoiceCDO,
																	remainingReferences);

													// Promotion happens when there is no invoice yet or
													// the remaining invoice has a non-zero paid amount,
													// e.g. 10 already paid.
													if((getInvoices().size() == 0)
																	|| Money.isNotZero(remainingInvoiceCDO
																					.getPaidAmount()))
													{
														// The remaining invoice becomes a regular invoice,
														// a new remaining invoice takes over its items
														initUniqueNumber(remainingInvoiceCDO);

														getInvoices().push(remainingInvoiceCDO);

														updateDescription(remainingInvoiceCDO, false);

														N4SettlementCDO newRemainingCDO = new N4SettlementCDO();

														newRemainingCDO.getInitialisedPricingEvaluationData();

														// In checkout use the items stay on the promoted
														// invoice and the new remaining invoice starts
														// empty. Otherwise items, total, savings and product
														// sales vouchers move to the new remaining invoice.
														if(!isUsedAsCheckout())
														{
															newRemainingCDO.getUnitItems().pushAll(
																			remainingInvoiceCDO.getUnitItems());
															remainingInvoiceCDO.getUnitItems().clear();
															newRemainingCDO.setTotalAmount(remainingInvoiceCDO.getTotalAmount());
															remainingInvoiceCDO.setTotalAmount(null);
															newRemainingCDO.setSavings(remainingInvoiceCDO.getSavings());
															remainingInvoiceCDO.setSavings(null);
															remainingInvoiceCDO.moveProductSalesVouchersToInvoice(newRemainingCDO);
														}

														setRemainingInvoice(newRemainingCDO);
													}

													// Labels the remaining invoice, possibly the newly
													// created one, as remaining.
													N4SettlementCDO currentInvoiceCDO = getRemainingInvoice();
													updateDescription(currentInvoiceCDO, true);

													sortInvoices();

													updateSavings();

													// The candidate is the first active invoice in
													// sorted order, else the first invoice; it only
													// fills an unset current invoice.
													currentInvoiceCDO = null;

													for(N4SettlementCDO cdo : getInvoices())
													{
														if(cdo.isActive())
														{
															currentInvoiceCDO = cdo;
															break;
														}
														else if(currentInvoiceCDO == null)
															currentInvoiceCDO = cdo;
													}

													if((getCurrentInvoice() == null)
																	&& (currentInvoiceCDO != null))
														setCurrentInvoice(currentInvoiceCDO);

													// A new empty invoice is created when there is no
													// current invoice. It is also created when remaining
													// items exist and the current invoice is inactive or
													// the active income is the initial income
													// transaction. An empty remaining invoice never
													// leads to one.
													boolean newInvoice = true;

													if(getCurrentInvoice() != null)
													{
														if(remainingInvoiceCDO.getUnitItems().size() > 0)
														{
															if((getCurrentInvoice().isActive())
																			&& ((m_initialIncomeTransaction == null)
																							|| (activeIncome != m_initialIncomeTransaction)))
																newInvoice = false;
														}
														else
															newInvoice = false;
													}

													if(newInvoice)
													{
														N4SettlementCDO cdo = createNewInvoice();
														getInvoices().push(cdo);
														setCurrentInvoice(cdo);
													}

													return null;
												}, Promise.emptyFailureHandler());

							}, Promise.emptyAllAnyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds one collective invoice, makes it current and appends it. Its content comes from a
	 * MERGED income when one is found, else from preselected related invoices. Failing both, the
	 * initial order becomes its single line item, added only if the invoice still has none after
	 * refresh.
	 */
	public Promise<Void, ?> setupCollectiveSettlement()
	{
		final N4CollectiveSettlementCDO collectiveCDO = new N4CollectiveSettlementCDO();

		IncomeTransaction mergeIncomeTransaction = m_initialIncomeTransaction;
		Order initialOrder = getInitialOrder();

		Promise<Void, ?> updateIncomesAsync;

		// Without an initial income transaction, the candidate is the active income if it is
		// MERGED, else the first planned MERGED income, else the active income or the first
		// planned one. That candidate's orders are then fetched into the cache.
		if((mergeIncomeTransaction == null) && (initialOrder != null))
		{
			final List<IncomeTransaction> incomes = new ArrayList<>();
			IncomeTransaction activeIncome = getAllIncomeTransactions(incomes);

			if((activeIncome != null) && (activeIncome.getBillingType() == BillingType.MERGED))
				mergeIncomeTransaction = activeIncome;

			if(mergeIncomeTransaction == null)
			{
				boolean foundMerged = false;

				for(IncomeTransaction incomeTransaction : /*@loopvar*/ incomes)
				{
					// This assignment survives the loop only when a planned MERGED income breaks
					// out of it.
					mergeIncomeTransaction = incomeTransaction;

					if(StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED)
					{
						if(incomeTransaction.getBillingType() == BillingType.MERGED)
						{
							foundMerged = true;
							break;
						}
						else if(activeIncome == null)
							activeIncome = incomeTransaction;
					}
				}

				if(!foundMerged)
					mergeIncomeTransaction = activeIncome;
			}

			if(mergeIncomeTransaction != null)
			{
				updateIncomesAsync = initOrdersFromIncomeTransactions(mergeIncomeTransaction);
			}
			else
				updateIncomesAsync = Promise.<Void, Void> when(null);
		}
		else
			updateIncomesAsync = Promise.<Void, Void> when(null);

		if(mergeIncomeTransaction != null)
		{
			// A MERGED income initialises the collective invoice and is cleared, so the initial
			// line item is built from the order alone; a non-merged one stays and is attached to
			// that line item.
			if(mergeIncomeTransaction.getBillingType() == BillingType.MERGED)
			{
				collectiveCDO.initFromIncomeTransaction(mergeIncomeTransaction);
				mergeIncomeTransaction = null;
			}
		}
		else if(m_preselectedRelatedInvoices != null)
		{
			// The customer comes from the first preselected invoice's entity and representative;
			// its creation replaces the placeholder promise, which in this branch is always
			// resolved.
			PDORef<? extends ContactBase> entityRef = null;
			IDORef<IndividualContact, ProfessionalIdentity> representativeRef = null;

			for(IncomeTransaction incomeTransaction : /*@loopvar*/ m_preselectedRelatedInvoices)
			{
				if(entityRef == null)
				{
					entityRef = incomeTransaction.getEntity();
					representativeRef = incomeTransaction.getRepresentative();
				}

				collectiveCDO.addLineItem(this, new N4CollectiveSettlementLineItemCDO(incomeTransaction));
			}

			if(entityRef != null)
			{
				updateIncomesAsync = ContactsHelper.createEntityRef(entityRef, representativeRef, false).
								then(customer -> {
									collectiveCDO.setCustomer(customer);
									return null;
								}, Promise.emptyFailureHandler());
			}
		}

		// Built now, but added in the chain below only when the collective invoice has no line
		// items after refresh.
		final N4CollectiveSettlementLineItemCDO initialLineItemCDO = initialOrder != null
						? (mergeIncomeTransaction != null
										? new N4CollectiveSettlementLineItemCDO(initialOrder,
														Collections.singletonList(mergeIncomeTransaction))
										: new N4CollectiveSettlementLineItemCDO(initialOrder))
						: null;

		setCurrentInvoice(collectiveCDO);
		getInvoices().push(collectiveCDO);

		// Chain: income or customer work, collective init, full refresh, then either the fallback
		// line item with income evaluation or amounts updated from related invoices.
		return updateIncomesAsync.then(v -> {
			return collectiveCDO.init(this).then(v1 -> {
				return refreshInvoices(null).then(v2 -> {
					if((collectiveCDO.getCollectiveLineItems().size() == 0)
									&& (initialLineItemCDO != null))
					{
						collectiveCDO.addLineItem(this, initialLineItemCDO);

						return collectiveCDO.evaluateIncome().then(evaluateResult -> {
							collectiveCDO.applyEvaluateIncome(evaluateResult);

							return null;
						}, Promise.emptyFailureHandler());
					}

					collectiveCDO.updateAmountsFromRelatedInvoices();

					return null;
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Rebuilds the collective invoice's line items from its income transaction's references and
	 * updates savings; without an income transaction nothing is fetched and its items stay as they
	 * are.
	 */
	public Promise<Void, ?> updateCollectiveSettlement(N4CollectiveSettlementCDO collectiveCDO)
	{
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		final List<LineItem> foundItems = new ArrayList<>();

		IncomeTransaction incomeTransaction = collectiveCDO.getIncomeTransaction();

		if(incomeTransaction != null)
		{
			m_groupLineItemManager.requestLineItems(helper, incomeTransaction.getLineItemReferences(), foundItems);
		}

		Promise<Void, ?> promise = helper.fetch();
		Promise<Void, ?> completePromise;

		if(m_controller != null)
			completePromise = promise.then(new N4UIControllerPromiseSuccessHandler<>(m_controller,
							p -> p), Promise.emptyFailureHandler());
		else
			completePromise = promise;

		return completePromise.then(v -> {
			if(foundItems.size() > 0)
			{
				m_groupLineItemManager.addNewLineItems(foundItems);
				m_groupLineItemManager.sortOrderGroups();
			}

			createLineItemsForInvoice(collectiveCDO);

			updateSavings();

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Switches to a split view of one order picked from a collective settlement; the order becomes
	 * the initial order and a new remaining invoice is built. That invoice comes from the order's
	 * default invoice when it differs from the collective income, read from cache or fetched. It
	 * stays empty when the two are the same. Without a default invoice it holds the order's
	 * evaluated remaining items.
	 */
	public Promise<Void, ?> setupSplitFromCollective(N4CollectiveSettlementCDO collectiveCDO, final Order selectedOrder)
	{
		m_groupLineItemManager.addOrderToCache(selectedOrder);

		// The CDO source is cleared so getInitialOrder returns selectedOrder.
		m_initialOrderCDO = null;
		m_initialOrder = selectedOrder;

		final N4SettlementCDO remainingInvoiceCDO = new N4SettlementCDO();

		final DataList<EarnedLineItemAmount> remainingReferences;

		Promise<Void, ?> updatePromise;

		IncomeTransaction activeIncome = collectiveCDO.getIncomeTransaction();
		PDORef<IncomeTransaction> incomeRef = selectedOrder.getDefaultInvoice();

		if(incomeRef != null)
		{
			if(!CompareHelper.looseEqualsDOOrRef(incomeRef, activeIncome))
			{
				IncomeTransaction selectedIncome = findIncomeTransaction(incomeRef);

				if(selectedIncome != null)
				{
					remainingInvoiceCDO.initFromIncomeTransaction(selectedIncome);
					remainingReferences = selectedIncome.getLineItemReferences();
					updatePromise = Promise.<Void, Void> when(null);
				}
				else
				{
					remainingReferences = new DataList<>();

					updatePromise = incomeRef.getOrFetchObject().then(incomeTransaction -> {
						remainingInvoiceCDO.initFromIncomeTransaction(incomeTransaction);
						remainingReferences.pushAll(incomeTransaction.getLineItemReferences());
						return null;
					}, Promise.emptyFailureHandler());
				}
			}
			else
			{
				remainingReferences = new DataList<>();
				updatePromise = Promise.<Void, Void> when(null);
			}
		}
		else
		{
			remainingReferences = new DataList<>();

			remainingInvoiceCDO.getInitialisedPricingEvaluationData();

			if (getInvoices().size() == 0)
			{
				// No invoice yet - all elements are remaining
				EntityRef customer = getCustomerFromOrder(selectedOrder);
				remainingInvoiceCDO.addDataFromOrder(selectedOrder, customer, false, true);
			}
			else
			{
				remainingInvoiceCDO.addSalesVouchers(selectedOrder.getUserSelectedSalesVouchers(), true, true);
			}

			updatePromise = remainingInvoiceCDO.evaluateRemaining(selectedOrder ).then(remaining -> {
				remainingReferences.pushAll(remaining);
				return null;
			}, Promise.emptyFailureHandler());
		}

		setRemainingInvoice(remainingInvoiceCDO);

		return updatePromise.then(v -> {
			final List<Promise<Void, ?>> promises = new ArrayList<>();
			N4MultiFetchHelper helper = new N4MultiFetchHelper();
			final List<LineItem> foundItems = new ArrayList<>();
			
			promises.add(remainingInvoiceCDO.init(this));

			m_groupLineItemManager.requestLineItems(helper, remainingReferences, foundItems);
			
			promises.add(helper.fetch());
			
			return Promise.all(promises).then(v1 -> {
				return m_groupLineItemManager.fetchOrdersFromLineItems(foundItems).then(v2-> {
					if (foundItems.size() > 0)
					{
						m_groupLineItemManager.addNewLineItems(foundItems);
						m_groupLineItemManager.sortOrderGroups();
					}
					
					createLineItemsForInvoice(remainingInvoiceCDO, remainingReferences);
					updateDescription(getRemainingInvoice(), true);
					updateSavings();
					
					return null;
				}, Promise.emptyFailureHandler());
			}, Promise.emptyAllAnyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Returns the first ACTIVE, non-cancelled PLANNED transaction that is the default invoice of a
	 * cached order from its own order context. Other ACTIVE non-cancelled transactions go into
	 * others: all of them, or only planned ones with allowUnassignedIncome. For example, planned
	 * P1 as an order's default plus non-planned T2, with the flag false, returns P1 and adds T2.
	 */
	public IncomeTransaction filterIncomeTransactions(Iterable<IncomeTransaction> incomeTransactions,
																final List<IncomeTransaction> others,
																boolean allowUnassignedIncome)
	{
		IncomeTransaction activeIncome = null;

		for(IncomeTransaction income : incomeTransactions)
		{
			if(income.getObjectState() == ObjectState.ACTIVE)
			{
				TransactionProcessingStatusType status = StatusHelper.toStatusType(income.getStatus());

				if(status != TransactionProcessingStatusType.CANCELLED)
				{
					boolean isPlanned = status == TransactionProcessingStatusType.PLANNED;

					if(isPlanned && (activeIncome == null))
					{
						List<PDORef<Order>> orders = N4SettlementCDO.getOrderContextFromIncomeTransaction(income);

						block: for(PDORef<Order> orderRef : /*@loopvar*/ orders)
						{
							Order order = m_groupLineItemManager.findOrder(orderRef);

							if((order != null) &&  CompareHelper.looseEqualsDOOrRef(order.getDefaultInvoice(), income))
							{
								activeIncome = income; // Not yet added to list
								break block;
							}
						}
					}

					// The active income is kept out of others; later planned incomes skip the
					// order test because activeIncome is already set.
					if(((allowUnassignedIncome == false) || isPlanned) && (activeIncome != income))
						others.add(income);
				}
			}
		}

		return activeIncome;
	}

	/**
	 * Filters every cached transaction while holding the map lock, which covers the filter's reads
	 * of the values view.
	 */
	public IncomeTransaction getAllIncomeTransactions(final List<IncomeTransaction> incomes)
	{
		synchronized(m_allIncomeTransactions)
		{
			return filterIncomeTransactions(m_allIncomeTransactions.values(), incomes, false);
		}
	}

	/**
	 * Savings exist when the remaining invoice or any listed invoice has them. The flag is only
	 * raised here; when savings are found, the result is true only if the flag was false before.
	 */
	public boolean updateSavings()
	{
		N4SettlementCDO remainingInvoice = getRemainingInvoice();

		boolean foundSavings = (remainingInvoice != null) && remainingInvoice.hasSavings();

		if(foundSavings == false)
		{
			for(N4SettlementCDO cdo : /*@loopvar*/ getInvoices())
				if(cdo.hasSavings())
				{
					foundSavings = true;
					break;
				}
		}

		boolean changed = m_hasSavings != foundSavings;

		if(foundSavings)
		{
			changed = !m_hasSavings;
			m_hasSavings = foundSavings;
		}

		return changed;
	}

	/**
	 * Edits orgItems in place to match items while keeping equal entries, so the observed list
	 * sees small insert and delete steps. counter walks orgItems. A new item that differs from
	 * orgItems[counter] is moved up from further on when that original still appears later in
	 * items. Otherwise the original is deleted and the comparison repeated, and past the end the
	 * item is appended. Leftover originals are cut at the end.
	 */
	public static final void updateDataList(DataList<N4SettlementLineItemCDO> orgItems,
													DataList<N4SettlementLineItemCDO> items,
													boolean modifyOnlyIfChanged)
	{
		if(orgItems != items)
		{
			int counter = 0;

			for(int i = 0; i < items.size(); i++)
			{
				N4SettlementLineItemCDO item = items.get(i);

				while(true)
				{
					N4SettlementLineItemCDO orgItem = counter < orgItems.size() ? orgItems.get(counter) : null;

					// For example, original A,B,C with new B,C: A is absent from the new list, so
					// it is deleted and B then matches. Original A,B with new B,A: A appears
					// later, so B is deleted at index 1 and inserted at 0.
					if(N4SettlementLineItemCDO.isTheSame(item, orgItem, modifyOnlyIfChanged) == false)
					{
						boolean modify = true;

						if(orgItem == null)
							modify = true;
						else
							for(int j = i; j < items.size(); j++)
							{
								N4SettlementLineItemCDO tmpItem = items.get(j);

								if(N4SettlementLineItemCDO.isTheSame(tmpItem, orgItem, modifyOnlyIfChanged))
								{
									modify = false;
									break;
								}
							}

						if(!modify)
						{
							// The original item follows later: move the new item to this position
							for(int j = counter; j < orgItems.size(); j++)
							{
								N4SettlementLineItemCDO tmpItem = orgItems.get(j);

								if(N4SettlementLineItemCDO.isTheSame(tmpItem, item, modifyOnlyIfChanged))
								{
									orgItems.delete(j);
									break;
								}
							}

							orgItems.insertAt(counter, item);
						}
						else
						{
							if(counter < orgItems.size())
							{
								orgItems.delete(counter);
								// continue repeats the comparison against the element that moved
								// into counter, without advancing.
								continue;
							}
							else
								orgItems.insertAt(counter, item);
						}
					}

					counter++;
					break;
				}
			}

			// delete rest
			while(counter < orgItems.size())
				orgItems.delete(counter);
		}
	}

	/**
	 * isTheSame is called with modifyOnlyIfChanged false for these rebuilds.
	 */
	private void createLineItemsForInvoice(N4SettlementCDO cdo, Iterable<EarnedLineItemAmount> references)
	{
		DataList<N4SettlementLineItemCDO> newItems = m_groupLineItemManager.createLineItemsFromLineItemAmounts(references);

		updateDataList(cdo.getUnitItems(), newItems, false);
	}

	private void createLineItemsForInvoice(N4SettlementCDO cdo)
	{
		IncomeTransaction incomeTransaction = cdo.getIncomeTransaction();

		if(incomeTransaction != null)
			createLineItemsForInvoice(cdo, incomeTransaction.getLineItemReferences());
	}

	/**
	 * Clears the income of each deleted invoice and drops it from the list unless it is the
	 * remaining or a collective invoice; removeDeletedInvoices then handles entries marked
	 * deleted.
	 */
	private void updateDeletedInvoices(List<N4SettlementCDO> deletedInvoices)
	{
		N4SettlementCDO remainingInvoice = getRemainingInvoice();

		for(N4SettlementCDO invoiceCDO : /*@loopvar*/ deletedInvoices)
		{
			invoiceCDO.setIncomeTransaction(null);

			if((remainingInvoice == invoiceCDO) || invoiceCDO.isCollective())
				continue;

			m_invoices.deleteByValue(invoiceCDO);
		}

		removeDeletedInvoices();
	}

	/**
	 * Turns pending changes into commands and runs them. Active invoices, then the remaining
	 * invoice, fill the command lists through persistCommands. relatedOrder is a one-element
	 * array, so the order used for batching is whatever element 0 holds after those calls.
	 * Afterwards results are copied back into the CDOs by position, deleted invoices are removed,
	 * changed CDOs refreshed, and order secondary commands run last.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Promise<Void, ?> persist()
	{
		final Order[] relatedOrder = new Order[1];

		final List<PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> updateCommands = new ArrayList<>();
		final List<N4SettlementCDO> updatedCDOs = new ArrayList<>();
		final List<PrimaryCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> createCommands = new ArrayList<>();
		final List<N4SettlementCDO> createdCDOs = new ArrayList<>();
		final List<IncomeTransaction> createdIncomes = new ArrayList<>();
		final List<SecondaryBatchQueueCommand<Void, Void>> slaveUpdateCommands = new ArrayList<>();
		final List<N4SettlementCDO> deletedIncomeInvoices = new ArrayList<>();
		final List<PrimarySecondaryBatchQueueCommand<Void, Void>> masterUpdateCommands = new ArrayList<>();
		final List<PrimarySecondaryBatchQueueCommand<Void, Void>> additionalUpdateCommands = new ArrayList<>();
		final List<N4SettlementCDO> refreshCDOs = new ArrayList<>();
		final List<SecondaryBatchQueueCommand<Void, Void>> orderSlaveCommands = new ArrayList<>();
		final List<N4SettlementCDO> evaluateCDOs = new ArrayList<>();
		final List<PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void>> evaluateUpdateCommands = new ArrayList<>();
		final List<BatchableQueueableCommand<Void, Void>> cancelPlannedCommands = new ArrayList<>();

		Order activeOrder = getInitialOrder();
		relatedOrder[0] = activeOrder;

		IncomeTransaction activeIncome = null;

		// activeIncome is the income of the first active invoice, else the remaining invoice's,
		// and keys the cancel batch.
		for(N4SettlementCDO invoiceCDO : /*@loopvar*/ m_invoices)
		{
			if(invoiceCDO.isActive())
			{
				if(activeIncome == null)
					activeIncome = invoiceCDO.getIncomeTransaction();

				invoiceCDO.persistCommands(this, activeOrder, m_defaultCustomer, false, relatedOrder, updateCommands,
								updatedCDOs, createCommands, createdCDOs, slaveUpdateCommands,
								deletedIncomeInvoices, masterUpdateCommands, additionalUpdateCommands, refreshCDOs,
								orderSlaveCommands, evaluateCDOs, evaluateUpdateCommands, cancelPlannedCommands);
			}
		}
		
		N4SettlementCDO remainingInvoiceCDO = getRemainingInvoice();

		if(remainingInvoiceCDO != null)
		{
			if(activeIncome == null)
				activeIncome = remainingInvoiceCDO.getIncomeTransaction();

			remainingInvoiceCDO.persistCommands(this, activeOrder, m_defaultCustomer, true, relatedOrder, updateCommands,
							updatedCDOs, createCommands, createdCDOs, slaveUpdateCommands, deletedIncomeInvoices,
							masterUpdateCommands, additionalUpdateCommands, refreshCDOs, orderSlaveCommands,
							evaluateCDOs, evaluateUpdateCommands, cancelPlannedCommands);
		}

		// Only the first create command is executed; it runs alongside the update path.
		PrimaryCommand activeCreateCommand = createCommands.size() > 0 ? createCommands.get(0) : null;
		CommandBatch batch = null;
		CommandBatch cancelPlannedBatch = null;
		PrimarySecondaryBatchQueueCommand activeUpdateCommand = null;

		// The primary is a batch of the order secondary commands plus all update commands, else a
		// batch of cancel-planned commands. Only when neither exists and there is no create
		// command does the first master, additional or evaluate command become the primary update.
		if(updateCommands.size() > 0)
		{
			// Income updates are batched on the related order
			batch = new CommandBatch(relatedOrder[0]);

			for(SecondaryBatchQueueCommand<Void, Void> slaveCommand : /*@loopvar*/ orderSlaveCommands)
				batch.addCommand(slaveCommand);

			for(PrimarySecondaryBatchQueueCommand<IncomeTransaction, ?> updateCommand : /*@loopvar*/ updateCommands)
			{
				if(activeUpdateCommand == null)
					activeUpdateCommand = updateCommand;

				batch.addCommand(updateCommand);
			}
		}
		else if(cancelPlannedCommands.size() > 0)
		{
			cancelPlannedBatch = new CommandBatch(activeIncome);

			for(BatchableQueueableCommand<Void, Void> command : /*@loopvar*/ cancelPlannedCommands)
				cancelPlannedBatch.addCommand(command);

			batch = cancelPlannedBatch;
		}

		if((cancelPlannedBatch == null) && (activeUpdateCommand == null) && (activeCreateCommand == null))
		{
			if(masterUpdateCommands.size() > 0)
				activeUpdateCommand = masterUpdateCommands.get(0);
			else if(additionalUpdateCommands.size() > 0)
				activeUpdateCommand = additionalUpdateCommands.get(0);
			else if(evaluateUpdateCommands.size() > 0)
				activeUpdateCommand = evaluateUpdateCommands.get(0);
		}

		// Master and additional commands join the cancel batch if present, else become secondaries
		// of the primary update (never of themselves), else of the create command. Slave commands
		// attach to the primary update or create command, and evaluate commands only to the cancel
		// batch or primary update.
		for(PrimarySecondaryBatchQueueCommand<Void, Void> command : /*@loopvar*/ masterUpdateCommands)
		{
			if(cancelPlannedBatch != null)
				cancelPlannedBatch.addCommand(command);
			else if(activeUpdateCommand != null)
			{
				if(activeUpdateCommand != command)
					activeUpdateCommand.addSecondaryCommand(command);
			}
			else if(activeCreateCommand != null)
				activeCreateCommand.addSecondaryCommand(command);
		}

		for(SecondaryBatchQueueCommand<Void, Void> command : /*@loopvar*/ slaveUpdateCommands)
		{
			if(activeUpdateCommand != null)
				activeUpdateCommand.addSecondaryCommand(command);
			else if(activeCreateCommand != null)
				activeCreateCommand.addSecondaryCommand(command);
		}
		
		for(PrimarySecondaryBatchQueueCommand< Void, Void> command : /*@loopvar*/ additionalUpdateCommands)
		{
			if(cancelPlannedBatch != null)
				cancelPlannedBatch.addCommand(command);
			else if(activeUpdateCommand != null)
			{
				if(activeUpdateCommand != command)
					activeUpdateCommand.addSecondaryCommand(command);
			}
			else if(activeCreateCommand != null)
				activeCreateCommand.addSecondaryCommand(command);
		}

		for(PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> command : /*@loopvar*/ evaluateUpdateCommands)
		{
			if(cancelPlannedBatch != null)
				cancelPlannedBatch.addCommand(command);
			else if((activeUpdateCommand != null) && (activeUpdateCommand != command))
				activeUpdateCommand.addSecondaryCommand(command);
		}
		
		Promise<Void, ?> promise;

		// A non-empty batch runs on its own. With no primary at all, slave commands run in
		// parallel and the method returns after removing deleted invoices, skipping the result
		// copy and refresh. Otherwise the primary update runs.
		if((batch != null) && !batch.isEmpty())
		{
			promise = CommandExecutor.executeCommand(batch).then(
							Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
		else if((activeUpdateCommand == null) && (activeCreateCommand == null))
		{
			if(slaveUpdateCommands.size() > 0)
			{
				List<Promise<?, ?>> promises = new ArrayList<>();

				for(SecondaryBatchQueueCommand<Void, Void> command : /*@loopvar*/ slaveUpdateCommands)
				{
					promises.add(CommandExecutor.executeCommand(command));
				}

				return Promise.all(promises).then(v -> {
					updateDeletedInvoices(deletedIncomeInvoices);
					return null;
				}, Promise.emptyAllAnyFailureHandler());
			}

			promise = Promise.<Void, Void> when(null);
		}
		else if(activeUpdateCommand != null)
		{
			promise = CommandExecutor.executeCommand(activeUpdateCommand).then(
							Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
		else
			promise = Promise.<Void, Void> when(null);

		// The create command runs alongside the chosen promise; its primary result is collected as
		// the created income.
		if(activeCreateCommand != null)
		{
			List<Promise<?, ?>> promises = new ArrayList<>(2);

			promises.add(promise);

			Promise createPromise = CommandExecutor.executeCommand(activeCreateCommand);

			promises.add(createPromise.then((Promise.SuccessHandler<CommandResult>) result -> {
				createdIncomes.add((IncomeTransaction) result.primaryResult);
				return null;
			}, Promise.emptyFailureHandler()));

			promise = Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
		}

		// CDOs are paired with results by index: created CDOs with created incomes, updated CDOs
		// with update command values, and evaluate CDOs with evaluate values, skipping null ones.
		// Each income is anticipated in the persistence coordinator before the CDO reads it.
		return promise.then(v -> {
			if(createdCDOs.size() > 0)
			{
				int createIndex = 0;

				for(N4SettlementCDO invoiceCDO : /*@loopvar*/ createdCDOs)
				{
					IncomeTransaction createdIncome = createdIncomes.get(createIndex);
					PersistenceCoordinator.anticipate(createdIncome, true);

					invoiceCDO.updateFromIncomeTransaction(createdIncome);
					createIndex++;
				}
			}

			if(updatedCDOs.size() > 0)
			{
				int updateIndex = 0;

				for(N4SettlementCDO invoiceCDO : /*@loopvar*/ updatedCDOs)
				{
					IncomeTransaction updatedIncome = updateCommands.get(updateIndex).getValue();
					PersistenceCoordinator.anticipate(updatedIncome, true);

					invoiceCDO.updateFromIncomeTransaction(updatedIncome);

					if(m_initialOrderCDO != null)
						m_initialOrderCDO.anticipateIncomeTransaction(updatedIncome);

					updateIndex++;
				}
			}
			else
			{
				// Without updated CDOs, update results are only anticipated and put into the
				// income cache.
				for(PrimarySecondaryBatchQueueCommand<IncomeTransaction, ?> updateCommand : /*@loopvar*/ updateCommands)
				{
					IncomeTransaction updatedIncome = updateCommand.getValue();
					PersistenceCoordinator.anticipate(updatedIncome, true);

					addIncomeTramsactionToCache(updatedIncome);
				}
			}

			int evaluateUpdateIndex = 0;

			for(N4SettlementCDO invoiceCDO : /*@loopvar*/ evaluateCDOs)
			{
				InvoiceEvaluationResult evaluationResult = evaluateUpdateCommands.get(evaluateUpdateIndex)
								.getValue();

				if(evaluationResult != null)
					invoiceCDO.updateFromInvoiceEvaluationResult(evaluationResult);

				evaluateUpdateIndex++;
			}

			updateDeletedInvoices(deletedIncomeInvoices);

			// refreshCDOs plus the updated and evaluated CDOs form the onlyList that limits which
			// invoices get their line items rebuilt.
			refreshCDOs.addAll(updatedCDOs);
			refreshCDOs.addAll(evaluateCDOs);

			return refreshInvoices(refreshCDOs).then(v2 -> {
				// Order secondary commands run in parallel, after the refresh.
				if(orderSlaveCommands.size() > 0)
				{
					List<Promise<?, ?>> promises = new ArrayList<>();

					for(SecondaryBatchQueueCommand<Void, Void> command : /*@loopvar*/ orderSlaveCommands)
					{
						promises.add(CommandExecutor.executeCommand(command));
					}

					return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
				}
	
				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Removes invoices marked deleted, except the current invoice, which stays and only loses its
	 * income transaction; a deleted remaining invoice is treated the same way. size shrinks with
	 * each delete and i only advances past kept entries, so every entry is checked once.
	 */
	public void removeDeletedInvoices()
	{
		DataList<N4SettlementCDO> invoices = getInvoices();
		N4SettlementCDO currentCDO = getCurrentInvoice();

		for(int i = 0, size = invoices.size(); i < size; )
		{
			N4SettlementCDO cdo = invoices.get(i);

			if(cdo.isDeleted())
			{
				if(currentCDO == cdo)
					currentCDO.setIncomeTransaction(null);
				else
				{
					invoices.delete(i);
					size--;
				}
			}
			else
				i++;
		}

		N4SettlementCDO remainingInvoiceCDO = getRemainingInvoice();

		if((remainingInvoiceCDO != null) && remainingInvoiceCDO.isDeleted())
			remainingInvoiceCDO.setIncomeTransaction(null);
	}

	/**
	 * Evaluates the current invoice and, when there is one, the remaining invoice in parallel;
	 * without a current invoice the promise resolves to null.
	 */
	public Promise<List<N4SettlementEvaluateResult>, ?> evaluateIncome()
	{
		N4SettlementCDO currentInvoiceCDO = getCurrentInvoice();

		if(currentInvoiceCDO == null)
			return Promise.when(null);

		N4SettlementCDO remainingInvoiceCDO = getRemainingInvoice();

		if(remainingInvoiceCDO != null)
		{
			Promise<N4SettlementEvaluateResult, ?> evaluateCurrentPromise = currentInvoiceCDO
							.evaluateIncome();
			Promise<N4SettlementEvaluateResult, ?> evaluateRemainingPromise = remainingInvoiceCDO
							.evaluateIncome();

			return Promise
							.all(Arrays.asList(evaluateCurrentPromise, evaluateRemainingPromise))
							.then(results -> {
								List<N4SettlementEvaluateResult> returnResults = new ArrayList<>();

								for(Object result : /*@loopvar*/ results)
									returnResults.add((N4SettlementEvaluateResult) result);

								return returnResults;
							}, Promise.emptyAllAnyFailureHandler());
		}

		return currentInvoiceCDO.evaluateIncome().then(p -> Collections.singletonList(p),
						Promise.emptyFailureHandler());
	}

	/**
	 * Each non-null result is applied to the invoice it names, so the list order does not matter.
	 */
	public void applyEvaluateIncome(final List<N4SettlementEvaluateResult> results)
	{
		if(results != null)
			for(N4SettlementEvaluateResult result : /*@loopvar*/ results)
			{
				if(result != null)
					result.invoice.applyEvaluateIncome(result);
			}
	}

	public void setIsReservationCheckout(boolean isReservationCheckout)
	{
		m_isReservationCheckout = isReservationCheckout;
	}

	public boolean getIsReservationCheckout()
	{
		return m_isReservationCheckout;
	}

	private boolean m_isReservationCheckout;

}

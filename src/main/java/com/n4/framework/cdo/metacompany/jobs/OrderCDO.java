/*
 * Wraps an Order PDO for editing, with a flat list and a root list of LineItemCDO wrappers, and
 * keeps the running amount, discount and markup in step as lines are added, merged, changed or
 * removed. Pricing edits bump a sequence number; a price-rule evaluation captures that number,
 * works on cloned PDOs, and applies its result on the UI thread only while the number is
 * unchanged. Persisting prepares the order, builds create commands for a transient order or change
 * batches from the edit set for a stored one, runs them, then clears the sent changes and syncs
 * the PDOs. Payment, refund, void, delivery and reservation calls build on that persist path or
 * run order commands directly.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.AccountRepresentative;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.PaymentMethodHelper;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.n4.framework.N4Environment;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.pricerules.OrderEvaluationContext;
import com.n4.framework.metacompany.pricerules.OrderEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.IDORef;
import com.n4.framework.util.CollectionHelper;
import com.n4.framework.util.N4Log;
import java.util.Arrays;
import com.n4.framework.N4Instance;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.ManualTax;
import com.n4.framework.metacompany.pricerules.EvaluatedObjectChanges;
import com.n4.framework.model.DORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import java.util.function.Consumer;
import com.n4.framework.async.DeferredCommand;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.TimeSpanHelper;
import java.util.Calendar;
import java.util.function.Function;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.ChangedOrder;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.OrderChangeIntent;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.Group;
import java.util.Map;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.util.DataListDelta;
import com.n4.framework.util.DataListDeltaEntry;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.InvoiceAmountItem;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.N4Config;
import java.io.IOException;
import java.util.Optional;


public class OrderCDO extends OrderCDO_gen {

	private static final long serialVersionUID = 2190182307087820029L;
	static final String LOG_TAG = OrderCDO.class.getSimpleName();
	public final static String GROUP_UNASSIGNED_OR_UNKNOWN_ID = "n4.internal.unassigned";

	/**
	 * Augmentation types left out when augmentation commands are attached as secondaries to the
	 * create command of a transient order in getCommandsForTransientOrder.
	 */
	private final static Set<Class<?>> s_ignoreTransientAugmentations = Collections.singleton( (Class<?>) HasMCLocations.class );

	/**
	 * Sequence number that identifies a pass through the evaluation chain of processing order logic.
	 */
	private transient volatile int m_evaluateOrderSeqNo = 0;

	/**
	 * While set, addLineItem(LineItemCDO) stamps this assembly location onto each new line's PDO
	 * before the line joins the lists.
	 */
	private AssemblyLocationDORef          m_defaultAssemblyLocation;
	/**
	 * Reservation order and its service line, linked by assignReservation. While either is set, a
	 * successful persist also writes a SALES_ORDER reference back to them through
	 * persistOrderReferenceAtAssignedReservation, and each field is cleared once its own reference
	 * command succeeds.
	 */
	private Order                          m_reservationOrder;
	private LineItem                       m_reservationServiceItem;
	/**
	 * Carried over by the copy constructor; changes go through checkAndSetChangedValue so they are
	 * reported like other CDO properties.
	 */
	private LineItemType                   m_defaultLineItemType;
	/**
	 * Income transactions keyed by URI string, filled by fetchIncomeTransactions and
	 * anticipateIncomeTransaction and read by canBeCanceled and persistPaymentWithCommands. Every
	 * access in this class synchronizes on the map itself.
	 */
	private HashMap<String, IncomeTransaction> m_cachedIncomeTransactions;
	/**
	 * Set from outside through setIsProcessing; isActiveOrder reads it to decide whether an order
	 * in a processing fulfillment state still counts as active.
	 */
	private boolean                        m_isProcessing;

	/**
	 * Number of persist and price-calculation runs in flight. Each run increments it at the start
	 * and decrements it on both success and failure; it only serves to log a warning when a new
	 * run starts before the previous one has ended.
	 */
	private int                            m_inPersistOrEvaluate;

	public OrderCDO() {
		m_cachedIncomeTransactions = new HashMap<>();
	}

	/**
	 * Copy constructor used by _createClone. The income transaction cache starts empty rather than
	 * shared, and the default line item type is the only field of this class copied from the
	 * original.
	 */
	protected OrderCDO( OrderCDO orig, int copyOptions ) {
		super( orig, copyOptions );
		m_cachedIncomeTransactions = new HashMap<>();
		m_defaultLineItemType = orig.getDefaultLineItemType();
	}

	public OrderCDO( Order pdo ) {
		super( pdo );
		m_cachedIncomeTransactions = new HashMap<>();
	}

	/**
	 * Rebuilds derived state whenever the PDO is set or replaced: flags go into the sales order
	 * settings CDO, the root list is emptied (cmdLoadOrder refills it), and the discount and
	 * markup lists are derived again from the PDO.
	 */
	@Override
	protected void fromPDO() {

		initSettings();

		getRootLineItems().clear();

		updateDiscountRules();
		updateMarkupRules();

		// The steps above change CDO properties; clearing the edit set afterwards keeps these
		// derived values from being persisted later as if the user had edited them.
		m_editSet.clearChanges();
	}

	/**
	 * Copies the processing flags of sales orders, purchase orders and both kinds of credit memo
	 * from the PDO into the sales order settings CDO. Other order types, and an order without a
	 * type, leave the settings untouched. getFromSettings copies the same flags the other way
	 * before a transient order is created.
	 */
	private void initSettings() {

		Order pdo = getPdo();
		OrderType orderType = pdo.getType();

		if ( orderType == null ) {
			return;
		}

		switch ( orderType ) {
			case SALES_ORDER:
			case SALES_CREDIT_MEMO:
			case PURCHASE_ORDER:
			case PURCHASE_CREDIT_MEMO: {
				SalesOrderSettingsCDO so = getSalesOrderSettings();
				so.setSendAcknowledgement( pdo.getSendAcknowledgement() );
				so.setSendConfirmation( pdo.getSendConfirmation() );
				so.setPrintNotifications( pdo.getPrintNotifications() );
				so.setEmailNotifications( pdo.getEmailNotifications() );
				so.setAllowPartialDelivery( pdo.getAllowPartialDelivery() );
				so.setTrackReceipt( pdo.getTrackReceipt() );
				so.setTrackDelivery( pdo.getTrackDelivery() );
				so.setTrackReturnReceipt( pdo.getTrackReturnReceipt() );
				so.setTrackReturnDelivery( pdo.getTrackReturnDelivery() );
				so.setWaitForReturn( pdo.getWaitForReturn() );
				so.setPutPaymentsOnHold( pdo.getPutPaymentsOnHold() );
				so.setPutTransactionsOnHold( pdo.getPutTransactionsOnHold() );
				so.setSendReturnConfirmation( pdo.getSendReturnConfirmation() );
				so.setAvailabilityTracking( pdo.getAvailabilityTracking() );
				so.setTrackDispatchReadiness( pdo.getTrackDispatchReadiness() );
				so.setCombineGoodsOut( pdo.getCombineGoodsOut() );
				so.setSeparateDeliveryNote( pdo.getSeparateDeliveryNote() );
				so.setInvoiceAfterReceipt( pdo.getInvoiceAfterReceipt() );
				so.setInvoiceAfterReturnReceipt( pdo.getInvoiceAfterReturnReceipt() );
				so.setTrackConfirmation( pdo.getTrackConfirmation() );
				so.setTrackClaimConfirmation( pdo.getTrackClaimConfirmation() );
				so.setExplicitGoodsOutCreation( pdo.getExplicitGoodsOutCreation() );
				so.setInvoiceOnDemand( pdo.getInvoiceOnDemand() );
				so.setInvoiceNetAmounts( pdo.getInvoiceNetAmounts() );
				so.setTrackCompletion( pdo.getTrackCompletion() );
				so.setTrackAssembly( pdo.getTrackAssembly() );
				so.setSendDeliveryAdvice(pdo.getSendDeliveryAdvice());
				so.setRevenueToAccountRep( pdo.getRevenueToAccountRep());
			}
			break;
			default:
				break;
		}
	}


	/**
	 * Loads the lines of every assembly location.
	 */
	@Override
	protected Promise<Void, CDOCommandError> cmdLoadOrderImpl() {
		return cmdLoadOrderImpl( null );
	}


	/**
	 * Loads only the lines whose assembly location matches al; a null al loads them all.
	 */
	public Promise<Void, CDOCommandError> cmdLoadOrder( PDORef<AssemblyLocation> al ) {
		return cmdLoadOrderImpl( al );
	}

	/**
	 * Fetches the order's stored lines sorted by pkey and rebuilds getLineItems and
	 * getRootLineItems from them, then fetches the account representative's contact. A transient
	 * order has nothing stored, so it resolves at once without touching the lists.
	 */
	private Promise<Void, CDOCommandError> cmdLoadOrderImpl( PDORef<AssemblyLocation> al ) {
		Order pdo = getPdo();
		if ( ObjectState.TRANSIENT == pdo.getObjectState() ) {
			return Promise.when( null );
		}

		PDORef orderRef = pdo.getOrderDOReference( false );
		LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
		scope.targetsOrder = Collections.singletonList( orderRef );
		if( al != null ) {
			scope.conditionsAssemblyLocation = Collections.singletonList( al );
		}
		scope.addSort( "pkey" );
		return scope.createDataSource().fetchAll().then(
			source -> {
				// The edit-set listener is detached while the lists are rebuilt so that loading is
				// not recorded as an edit; it is attached again once the amounts are computed.
				removeChangeListener( m_pdoChangeFilter4EditSet );

				OrderType orderType = pdo.getType();
				OrderClassType orderClassType = pdo.getClassType();

				// For sales and purchase estimates, purchase orders and purchase credit memos,
				// cancelled lines are loaded only when the order itself is cancelled; every other
				// order type loads all lines, cancelled ones included.
				boolean includeCancelledItems = true;
				switch ( orderType ) {
					case SALES_ESTIMATE:
					case PURCHASE_ESTIMATE:
					case PURCHASE_ORDER:
					case PURCHASE_CREDIT_MEMO: {
						JobStatusType type = StatusHelper.toStatusType( getPdo().getStatus() );
						boolean cancelledOrder = (type == JobStatusType.CANCELLED);
						includeCancelledItems = cancelledOrder;
					}
				}

				DataList<LineItemCDO> vgLineItems = getLineItems();
				vgLineItems.clear();

				getRootLineItems().clear();

				for ( long i = 0, s = source.getNumberOfItems(); i < s; ++i ) {
					LineItem item = source.get( i );
					// Null entries from the data source and filtered-out cancelled lines are
					// skipped before any wrapper is created.
					if ( null == item || (false == includeCancelledItems && StatusHelper.toStatusType( item.getStatus() ) == JobStatusType.CANCELLED) ) {
						continue;
					}
					LineItemCDO lineItem = new LineItemCDO( item );
					lineItem.setSalesChannel( this.getPdo().getSalesChannel() );
					lineItem.setOrderType( orderType );
					lineItem.setOrderClassType( orderClassType );
					// Every loaded line is pointed at this order, since evaluation and persisting
					// read belongsTo.
					lineItem.getPdo().setBelongsTo( orderRef );

					vgLineItems.push( lineItem );
					// The snapshot records the loaded amount, discount and markup that
					// anticipateUpdateLineItem later compares against.
					lineItem.createSnapShot();
					if ( lineItem.getPdo().getDependsOn() == null ) {
						// Lines without a parent are inserted at the front, so the root list ends
						// up in the reverse of the pkey order the fetch returned.
						getRootLineItems().insertAt( 0, lineItem );
					}
				}

				// Second pass, run after every line exists so parents can be found regardless of
				// order: each dependent line becomes an option of its parent, searched with
				// cancelled lines accepted. When the parent is not among the loaded lines the
				// dependent line is shown as a root line instead.
				Iterator<LineItemCDO> ii = vgLineItems.iterator();
				while ( ii.hasNext() ) {
					LineItemCDO currentItem = ii.next();
					LineItem itemPdo = currentItem.getPdo();
					if ( itemPdo.getDependsOn() != null ) {
						LineItemCDO item = findItem( itemPdo.getDependsOn(), true );
						if ( null != item ) {
							item.getOptions().push( currentItem );
						} else {
							getRootLineItems().insertAt( 0, currentItem );
						}
					}
				}

				//call anticipateAmount on line items to initialize their anticipated amounts:

				ii = vgLineItems.iterator();
				while ( ii.hasNext() ) {
					LineItemCDO elem = ii.next();
					elem.anticipateAmount();
					elem.calculateCombinedAmounts();
				}

				addChangeListener( m_pdoChangeFilter4EditSet );

				AccountRepresentative accountRepresentative = pdo.getAccountRepresentative();
				if ( null != accountRepresentative && accountRepresentative.getContact() != null ) {
					// Fetches the representative's contact so it is at hand later; its value and
					// any failure are discarded, so a failed fetch does not fail the load.
					return accountRepresentative.getContact().getOrFetchObject().then( contact -> null, Promise.emptyFailureHandler() );
				}

				return null;
			},
			Promise.emptyFailureHandler() ).then( Promise.emptySuccessHandler(), error -> new CDOCommandError( error ) );
	}

	public void setIsProcessing( boolean processing ) {
		m_isProcessing = processing;
	}

	public boolean isProcessing() {
		return m_isProcessing;
	}

	/**
	 * Purchase orders, purchase estimates and purchase credit memos. Decides between default
	 * creditor and debtor in entityChanged and setDefaultEntity, and between supplier and customer
	 * role.
	 */
	public boolean isPurchase() {
		Order pdo = getPdo();
		OrderType orderType = pdo.getType();
		return OrderType.PURCHASE_ORDER == orderType ||
			OrderType.PURCHASE_ESTIMATE == orderType ||
			OrderType.PURCHASE_CREDIT_MEMO == orderType;
	}

	/**
	 * Sales counterpart of isPurchase; reservations, goods-in, goods-out and other order types are
	 * neither purchase nor sales.
	 */
	public boolean isSales() {
		Order pdo = getPdo();
		OrderType orderType = pdo.getType();
		return OrderType.SALES_ORDER == orderType ||
			OrderType.SALES_ESTIMATE == orderType ||
			OrderType.SALES_CREDIT_MEMO == orderType;
	}

	/**
	 * Returns reference to the {@link ContactBase} which is the entity for the order.
	 *
	 * @return PDORef&lt;ContactBase&gt; or null if the order doesn't have entity
	 */
	public PDORef<? extends ContactBase> getEntityContact() {
		return ContactsHelper.getContactRef( getPdo().getEntity() );
	}

	/**
	 * Gets the {@link ContactBase entity} for the CDO. If the entity is already loaded returns it, otherwise try to fetch the objects
	 * by reference obtained through {@link #getEntityContact()}
	 *
	 * @return Promise&lt;? extends ContactBase,?&gt;
	 */
	public Promise<? extends ContactBase, ?> getOrFetchEntity() {
		PDORef<? extends ContactBase> eRef = getEntityContact();
		return eRef != null ? eRef.getOrFetchObject() : Promise.when( null );
	}

	/**
	 * Returns a list of the order's {@link IncomeTransaction}s if they have already been fetched or anticipated, but does not start any fetch operations
	 *
	 * @return List&lt;IncomeTransaction&gt;
	 * @see #fetchIncomeTransactions()
	 * @see #anticipateIncomeTransaction(IncomeTransaction)
	 */
	private List<IncomeTransaction> getCachedIncomeTransactions() {
		// Returns a copy taken under the map lock so callers can iterate it while a fetch callback
		// updates the cache.
		List<IncomeTransaction> r = new ArrayList<>();
		synchronized ( m_cachedIncomeTransactions ) {
			r.addAll( m_cachedIncomeTransactions.values() );
		}
		return r;
	}

	/**
	 * Fetch the {@link IncomeTransaction}s referenced by the order CDO.
	 * <p>
	 * Uses {@link MultiFetch#fetchObjects(DataList)}.
	 *
	 * @return Promise&lt;List&lt;IncomeTransaction&gt;, ?&gt;
	 * @see #anticipateIncomeTransaction(IncomeTransaction)
	 */
	public Promise<List<IncomeTransaction>, ?> fetchIncomeTransactions() {
		Order pdo = getPdo();
		DataList<MultiFetchObjectInfo> infos = new DataList<>();
		// Only INCOME references that have a target take part; each becomes one fetch entry keyed
		// by the target URI.
		for ( Reference ref : pdo.getReferences() ) {
			if ( ref.getKey() == ReferenceKey.INCOME && ref.getRef() != null ) {
				MultiFetchObjectInfo info = new MultiFetchObjectInfo();
				info.setUri( ref.getRef().getRef() );
				synchronized ( m_cachedIncomeTransactions ) {
					IncomeTransaction t = m_cachedIncomeTransactions.get( info.getUri() );
					if ( t != null ) {
						// The cached revision and minor revision are sent along with the URI; when
						// the result holds no object for a URI, the loop below falls back to the
						// cached copy.
						info.setHaveRevision( t.getRevision() );
						info.setHaveMinorRevision( t.getMinorRevision() );
					}
				}
				infos.push( info );
			}
		}

		// With no income references the promise resolves immediately with an empty list and no
		// fetch is made.
		if ( infos.size() == 0 ) {
			return Promise.when( Collections.<IncomeTransaction>emptyList() );
		}


		return MultiFetch.fetchObjects( infos ).then( result ->
		{
			List<IncomeTransaction> incomeTransactions = new ArrayList<>();
			DataMap map = (DataMap) result.primaryResult;
			synchronized ( m_cachedIncomeTransactions ) {
				for ( MultiFetchObjectInfo info : infos ) {
					String uri = info.getUri();
					IncomeTransaction t = (IncomeTransaction) map.get( uri );
					if ( t != null ) {
						// Each fetched transaction goes through
						// PersistenceCoordinator.refreshFromRead before it replaces the cached
						// copy under the same URI.
						PersistenceCoordinator.refreshFromRead( t );
						m_cachedIncomeTransactions.put( uri, t );
					} else {
						t = m_cachedIncomeTransactions.get( uri );
					}

					// Cancelled transactions and those not in ACTIVE state stay in the cache but
					// are left out of the returned list.
					if ( t != null && StatusHelper.toStatusType( t.getStatus() ) != TransactionProcessingStatusType.CANCELLED && t.getObjectState() == ObjectState.ACTIVE ) {
						incomeTransactions.add( t );
					}
				}
			}
			return incomeTransactions;
		}, Promise.emptyFailureHandler() );
	}

	/**
	 * Adds the income transaction to the cache of this order's income transactions.
	 *
	 * @param transaction the transaction to cache; ignored if null
	 */
	public void anticipateIncomeTransaction( IncomeTransaction transaction ) {
		if ( transaction != null ) {
			synchronized ( m_cachedIncomeTransactions ) {
				String uri = transaction.getTargetURI().toString();
				m_cachedIncomeTransactions.put( uri, transaction );
			}
		}
	}

	/**
	 * Update discount amount in order so that it results in the provided new order total.
	 *
	 * @param newAmount The order total to aim for
	 */
	public void updateDiscountForNewAmount( Money newAmount ) {
		Order pdo = getPdo();
		Discount discount = pdo.getPrimaryDiscount();
		Money amount = getAmount();
		// Money.subtractFrom(a, b) yields b minus a, the same convention getOpenAmount and
		// getUnpaidAmount rely on; so the difference is how far the current amount exceeds the
		// target. Amount 100.00 and target 90.00 give 10.00.
		Money differenceAmount = Money.subtractFrom( newAmount, amount );
		ManualPriceAdjustment manualValue = discount != null ? discount.getManualValue() : null;

		if ( manualValue != null && ManualPriceAdjustmentType.AMOUNT == manualValue.getType() ) {
			// An amount-type manual discount already in place is part of the current amount, so it
			// is added back: with 5.00 already given, the 100.00 to 90.00 example needs a manual
			// discount of 15.00 in all.
			differenceAmount = Money.addTo( manualValue.getAmount(), differenceAmount );
		}

		Boolean discountIncludesTax = pdo.getInvoiceNetAmounts();
		if ( discountIncludesTax != null ) {
			discountIncludesTax = !discountIncludesTax.booleanValue();
		}

		// The result replaces the manual primary discount and is stored as tax-inclusive; a
		// difference of zero clears the manual discount instead.
		setManualDiscount( differenceAmount, true, true );
	}

	/**
	 * Builds an amount-type adjustment that carries the isPrimary flag and the tax flag; a null or
	 * zero amount yields no adjustment, which clears the manual value. setManualPriceAdjustment
	 * places the result on the order's primary discount.
	 */
	public void setManualDiscount( Money amount, boolean amountHasVat, boolean isPrimary ) {
		ManualPriceAdjustment adjustment = null;
		if ( amount != null && !amount.isZero() ) {
			adjustment = new ManualPriceAdjustment( isPrimary, ManualPriceAdjustmentType.AMOUNT );
			adjustment.setAmount( amount );
			adjustment.setAmountIncludesTax( amountHasVat );
		}
		setManualPriceAdjustment( adjustment );
	}

	/**
	 * Replaces the manual value on the order's primary discount, creating a PRIMARY discount when
	 * the order has none. When the new adjustment equals the current one under loose comparison
	 * nothing changes, so the sequence number only moves on a real change, which makes any
	 * evaluation in flight discard its result.
	 */
	public void setManualPriceAdjustment( ManualPriceAdjustment adjustment ) {
		Order pdo = getPdo();
		Discount primaryDiscount = pdo.getPrimaryDiscount();
		ManualPriceAdjustment curAdjustment = primaryDiscount != null ? primaryDiscount.getManualValue() : null;

		if ( !CompareHelper.strictOrLooseEquals( curAdjustment, adjustment, true ) ) {
			++m_evaluateOrderSeqNo;

			if ( primaryDiscount == null ) {
				primaryDiscount = new Discount( DiscountType.PRIMARY );
				primaryDiscount.setManualValue( adjustment );
				pdo.setPrimaryDiscount( primaryDiscount );
			} else {
				primaryDiscount.setManualValue( adjustment );
			}
		}
	}

	/*
	 * Sets the delivery type, delivery terms and payment data of this Order CDO to default values.
	 * <p>Only has an effect for orders of type GOODS_OUT, SALES_ORDER or SALES_CREDIT_MEMO whose delivery terms are empty.
	 * The delivery type is set to SHIPMENT if it is currently null.
	 *
	 * @param deliveryToSelf whether in-house consumption delivery terms are added as well for direct sale or in-house consumption orders
	 */
	public void setDefaultPaymentAndDeliveryTerms( boolean deliveryToSelf ) {
		Order pdo = getPdo();

		OrderType type = pdo.getType();
		if ( OrderType.GOODS_OUT != type && OrderType.SALES_ORDER != type && OrderType.SALES_CREDIT_MEMO != type ) {
			return;
		}
		// Existing delivery terms are never replaced; defaults are added only to an order without
		// any terms.
		if ( pdo.getDeliveryTerms().size() != 0 ) {
			return;
		}

		DeliveryType deliveryType = pdo.getDeliveryType();
		if ( deliveryType == null ) {
			deliveryType = DeliveryType.SHIPMENT;
			pdo.setDeliveryType( deliveryType );
		}

		List<PaymentMethod> standardPaymentMethods = PaymentMethodHelper.standardPaymentMethods;
		// Direct sale and in-house orders get three DIRECT_SALE terms, pay on delivery, prepayment
		// and due after 30 days, each allowing the standard payment methods. With deliveryToSelf
		// the same three are added again as INHOUSE_CONSUMPTION terms, six in all.
		if ( DeliveryType.DIRECT_SALE == deliveryType || DeliveryType.INHOUSE_CONSUMPTION == deliveryType ) {
			DeliveryTerms deliveryTerms = new DeliveryTerms( DeliveryType.DIRECT_SALE );
			PaymentOption paymentOption = new PaymentOption( new PaymentTarget( PaymentTargetType.ON_DELIVERY ) );
			paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
			deliveryTerms.getPaymentOptions().push( paymentOption );
			pdo.getDeliveryTerms().push( deliveryTerms );

			deliveryTerms = new DeliveryTerms( DeliveryType.DIRECT_SALE );
			paymentOption = new PaymentOption( new PaymentTarget( PaymentTargetType.PREPAYMENT ) );
			paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
			deliveryTerms.getPaymentOptions().push( paymentOption );
			pdo.getDeliveryTerms().push( deliveryTerms );

			deliveryTerms = new DeliveryTerms( DeliveryType.DIRECT_SALE );
			PaymentTarget paymentTarget = new PaymentTarget( PaymentTargetType.ON_DUEDATE );
			paymentTarget.setDuration( new Quantity<>( UnitOfTime.DAYS, FixedPoint6.fromInt( 30 ) ) );
			paymentOption = new PaymentOption( paymentTarget );
			paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
			deliveryTerms.getPaymentOptions().push( paymentOption );
			pdo.getDeliveryTerms().push( deliveryTerms );

			if ( deliveryToSelf ) {
				deliveryTerms = new DeliveryTerms( DeliveryType.INHOUSE_CONSUMPTION );
				paymentOption = new PaymentOption( new PaymentTarget( PaymentTargetType.ON_DELIVERY ) );
				paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
				deliveryTerms.getPaymentOptions().push( paymentOption );
				pdo.getDeliveryTerms().push( deliveryTerms );

				deliveryTerms = new DeliveryTerms( DeliveryType.INHOUSE_CONSUMPTION );
				paymentOption = new PaymentOption( new PaymentTarget( PaymentTargetType.PREPAYMENT ) );
				paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
				deliveryTerms.getPaymentOptions().push( paymentOption );
				pdo.getDeliveryTerms().push( deliveryTerms );

				deliveryTerms = new DeliveryTerms( DeliveryType.INHOUSE_CONSUMPTION );
				paymentTarget = new PaymentTarget( PaymentTargetType.ON_DUEDATE );
				paymentTarget.setDuration( new Quantity<>( UnitOfTime.DAYS, FixedPoint6.fromInt( 30 ) ) );
				paymentOption = new PaymentOption( paymentTarget );
				paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
				deliveryTerms.getPaymentOptions().push( paymentOption );
				pdo.getDeliveryTerms().push( deliveryTerms );
			}
		} else {
			// Every other delivery type gets one term of that type due after 30 days, plus payment
			// data preset to cash with the same 30-day due target.
			DeliveryTerms deliveryTerms = new DeliveryTerms( deliveryType );
			PaymentTarget paymentTarget = new PaymentTarget( PaymentTargetType.ON_DUEDATE );
			paymentTarget.setDuration( new Quantity<>( UnitOfTime.DAYS, FixedPoint6.fromInt( 30 ) ) );
			PaymentOption paymentOption = new PaymentOption( paymentTarget );
			paymentOption.setMethods( new DataEnumSet<>( standardPaymentMethods ) );
			deliveryTerms.getPaymentOptions().push( paymentOption );
			pdo.getDeliveryTerms().push( deliveryTerms );

			PaymentTarget paymentDataTarget = new PaymentTarget( PaymentTargetType.ON_DUEDATE );
			paymentDataTarget.setDuration( new Quantity<>( UnitOfTime.DAYS, FixedPoint6.fromInt( 30 ) ) );
			PaymentData paymentData = new PaymentData( paymentDataTarget );
			paymentData.setPaymentInfo( new PaymentInfo( PaymentMethod.CASH ) );
			pdo.setPaymentData( paymentData );
		}
	}

	/**
	 * update selected discount rules in this order CDO
	 */
	private void updateDiscountRulesSelections() {
		updateDiscountOrMarkupRulesSelections( getAvailableDiscounts(), getSelectedDiscounts() );

		getLineItems().forEach( lineItem -> {
			if ( !lineItem.isCancelled() ) {
				lineItem.updateDiscountRulesSelections();
			}
		} );
	}

	/**
	 * update selected markup rules in this order CDO
	 */
	private void updateMarkupRulesSelections() {
		updateDiscountOrMarkupRulesSelections( getAvailableMarkups(), getSelectedMarkups() );

		getLineItems().forEach( lineItem -> {
			if ( !lineItem.isCancelled() ) {
				lineItem.updateMarkupRulesSelections();
			}
		} );
	}

    /**
     * Syncs each available discount's PriceAdjustmentApplication with whether the discount is in
     * the effective list, and records user choices on the order. A changed selection on an
     * application with a rule first cancels an opposite earlier user choice; only when there is
     * none is the rule added to the user-selected or user-deselected list. So reselecting a rule
     * the user had deselected just removes it from the deselected list.
     */
    public void updateDiscountOrMarkupRulesSelections(DataList<DiscountCDO> existingDiscounts, DataList<DiscountCDO> effectiveDiscounts)
    {
        Order pdo = getPdo();

        if (existingDiscounts.size() > 0) {
            // One-element array so the lambda can receive the index that getByID writes as an out
            // value.
            final int[] deletedIndex = new int[1];

            existingDiscounts.forEach(cdo -> {
                Boolean newSelected =
                        (-1 != LineItemCDO.findIndexOf(effectiveDiscounts, cdo))
                                ? Boolean.TRUE
                                : Boolean.FALSE;

                IDORef<?, PriceAdjustmentApplication> application = cdo.getApplication();
                // Applications are resolved against the order PDO; a discount whose application
                // cannot be resolved is skipped.
                PriceAdjustmentApplication app = application != null ? application.resolveReference(pdo) : null;
                if (app != null) {
                    Boolean oldSelected = app.getSelected();
                    // An unchanged selection, or an application without a rule, leaves both user
                    // lists as they are.
                    if ((!newSelected.equals(oldSelected)) && (app.getRule() != null)) {
                        app.setSelected(newSelected);
                        // Reset before each lookup so a delete never uses an index left over from
                        // an earlier discount.
                        deletedIndex[0] = -1;

                        //update reference lists
                        if (newSelected) {
                            //remove rule from userDeselectedPriceRules if it was in the list
                            DataList<PDORef<PriceRule>> priceRuleRefs =
                                    pdo.getUserDeselectedPriceRules();
                            if (priceRuleRefs.getByID(app.getRule().getID(), deletedIndex) != null) {
                                priceRuleRefs.delete(deletedIndex[0]);
                            } else {
                                pdo.getUserSelectedPriceRules().push(app.getRule());
                            }
                        } else {
                            //remove rule from userSelectedPriceRules if it was in the list
                            DataList<PDORef<PriceRule>> priceRuleRefs =
                                    pdo.getUserSelectedPriceRules();
                            if (priceRuleRefs.getByID(app.getRule().getID(), deletedIndex) != null) {
                                priceRuleRefs.delete(deletedIndex[0]);
                            } else {
                                pdo.getUserDeselectedPriceRules().push(app.getRule());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Moves the running totals at once when the primary discount or its manual value changes,
     * ahead of any evaluation. The event value may be the whole Discount or the
     * ManualPriceAdjustment; anything else counts as no manual amount. The change is old minus
     * new: raising a manual discount from 2.00 to 5.00 gives -3.00, which lowers the order amount
     * and total by 3.00.
     */
    private void anticipateManualDiscountChange(final PropertyChangeEvent ev)
    {
        Object oldValue = ev.oldValue;
        Object newValue = ev.value;
        ManualPriceAdjustment oldMan =
                (oldValue instanceof Discount)
                        ? ((Discount) oldValue).getManualValue()
                        : (
                        (oldValue instanceof ManualPriceAdjustment)
                         ? (ManualPriceAdjustment) oldValue
                         : null);
        ManualPriceAdjustment newMan =
                (newValue instanceof Discount)
                        ? ((Discount) newValue).getManualValue()
                        : (
                        (newValue instanceof ManualPriceAdjustment)
                         ? (ManualPriceAdjustment) newValue
                         : null);
        Money oldAmount = null;
        if (oldMan != null) {
            oldAmount = oldMan.getAmount();
        }
        Money newAmount = null;
        if (newMan != null) {
            newAmount = newMan.getAmount();
        }

        Money diff = Money.subtractFrom(newAmount, oldAmount);

        anticipateAmountChange(diff);
    }

    /**
     * Rebuilds the order's available and selected discount lists from the applications on the
     * primary discount, lets each non-cancelled line do the same, then resets amount and discount
     * from the PDO. Manual discount applications are skipped here. Whatever is still in
     * remainedDiscounts after the applications are handled matches no application and is deleted
     * from both lists.
     */
    public void updateDiscountRules()
    {
        Order pdo = getPdo();
        DataList<DiscountCDO> availDiscounts = getAvailableDiscounts();
        DataList<DiscountCDO> selectedDiscounts = getSelectedDiscounts();

        List<DiscountCDO> remainedDiscounts = CollectionHelper.dataList2ArrayList(availDiscounts);
        //remainedDiscounts are all discounts after handling

        //update discounts from order context
        if (pdo.getPrimaryDiscount() != null) {
            DataSet<PriceAdjustmentApplication> discountApplications =
                    pdo.getPrimaryDiscount().getApplications();
            discountApplications.forEach(application -> {
                // ignore manual discount
                if (LineItemCDO.isManualDiscountOrMarkup(application)) {
                    return;
                }

                //create or select prices
                boolean isMonetary = pdo.getInvoiceNetAmounts() == null || !pdo.getInvoiceNetAmounts();

                LineItemCDO.updateListsForDiscountOrMarkupApplication(application,
                        availDiscounts,
                        selectedDiscounts,
                        remainedDiscounts,
                        isMonetary);
            });
        }

        boolean updateLineItems = getLineItems().size() > 0;

        remainedDiscounts.forEach(lineItem -> {
            //clean up lists
            availDiscounts.deleteByValue(lineItem);
            if (selectedDiscounts.size() > 0) {
                // When no identical object is found, findIndexOf locates an equivalent entry in
                // the selected list to delete instead.
                if (!selectedDiscounts.deleteByValue(lineItem)) {
                    int indexToDelete =
                            LineItemCDO.findIndexOf(selectedDiscounts, lineItem);
                    if (-1 != indexToDelete) {
                        selectedDiscounts.delete(indexToDelete);
                    }
                }
            }
        });

        //update line items
        if (updateLineItems) {
            getLineItems().forEach(cdo -> {
                if (!cdo.isCancelled()) {
                    // Line updates run without change handling so they do not feed back into this
                    // order's onChanged and its amount anticipation.
                    cdo.executeWithoutOnChangeHandling(v -> cdo.updateDiscountRules());
                }
            });
        }

        updateAppliedPriceAdjustments();

        setAmount(pdo.getTotalAmount());
        // The gross discount is shown only while the order has lines; an order without lines shows
        // no discount.
        if (updateLineItems && (pdo.getGrossDiscount() != null)) {
            setDiscount(pdo.getGrossDiscount());
        } else {
            setDiscount(null);
        }
    }

    /**
     * Markup counterpart of updateDiscountRules. Applications come from the order's markup slots
     * through JobsHelper, and the last step sets markup to the sum of the gross amounts of the
     * four slots: primary and secondary, each discountable and not.
     */
    public void updateMarkupRules()
    {
        Order pdo = getPdo();
        DataList<DiscountCDO> availMarkups = getAvailableMarkups();
        DataList<DiscountCDO> selectedMarkups = getSelectedMarkups();

        List<DiscountCDO> remainedMarkups = CollectionHelper.dataList2ArrayList(availMarkups);

        //update markups from order context
        List<PriceAdjustmentApplication> priMarkupPriceAdjustments =
                JobsHelper.getMarkupPriceAdjustmentApplications(pdo);
        priMarkupPriceAdjustments.forEach(application -> {
            //ignore manual markup
            if (LineItemCDO.isManualDiscountOrMarkup(application)) {
                return;
            }
            //create or select prices
            boolean isMonetary = pdo.getInvoiceNetAmounts() == null || !pdo.getInvoiceNetAmounts();

            LineItemCDO.updateListsForDiscountOrMarkupApplication(application,
                    availMarkups,
                    selectedMarkups,
                    remainedMarkups,
                    isMonetary);
        });

        remainedMarkups.forEach(lineItem -> {
            //clean up lists
            availMarkups.deleteByValue(lineItem);
            if (selectedMarkups.size() > 0) {
                if (!selectedMarkups.deleteByValue(lineItem)) {
                    int indexToDelete =
                            LineItemCDO.findIndexOf(selectedMarkups, lineItem);
                    if (-1 != indexToDelete) {
                        selectedMarkups.delete(indexToDelete);
                    }
                }
            }
        });

        //update line items
        getLineItems().forEach(cdo -> {
            if (!cdo.isCancelled()) {
                cdo.executeWithoutOnChangeHandling(v -> cdo.updateMarkupRules());
            }
        });

        updateAppliedPriceAdjustments();

        setAmount(pdo.getTotalAmount());


        // Slots without a markup or without an amount add nothing; when no slot has an amount the
        // markup is set to null.
        Money totalMarkup = null;
        Markup primaryDiscountableMarkup = pdo.getPrimaryDiscountableMarkup();
        if ((primaryDiscountableMarkup != null) && (primaryDiscountableMarkup.getAmount() != null)) {
            totalMarkup = primaryDiscountableMarkup.getAmount().getGrossAmount();
        }

        Markup primaryNonDiscountableMarkup = pdo.getPrimaryNonDiscountableMarkup();
        if ((primaryNonDiscountableMarkup != null) && (primaryNonDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(primaryNonDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }

        Markup secondaryDiscountableMarkup = pdo.getSecondaryDiscountableMarkup();
        if ((secondaryDiscountableMarkup != null) && (secondaryDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(secondaryDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }

        Markup secondaryNonDiscountableMarkup = pdo.getSecondaryNonDiscountableMarkup();
        if ((secondaryNonDiscountableMarkup != null) && (secondaryNonDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(secondaryNonDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }
        setMarkup(totalMarkup);
    }

    /**
     * Refreshes getAppliedPriceAdjustments to the selected applications of the primary and loyalty
     * discounts, then of the four markup slots, in that order. With no lines nothing is collected,
     * so the list is just cleared.
     */
    private void updateAppliedPriceAdjustments()
    {
        Order pdo = getPdo();
        boolean updateLineItems = getLineItems().size() > 0;
        List<PriceAdjustmentApplication> newAppliedPriceAdjustments = new ArrayList<>();
        if (updateLineItems) {
            // Sized for the two discount slots read below; i counts how many are set and bounds
            // the loop.
            Discount[] discounts = new Discount[2];
            int i = 0;
            if (pdo.getPrimaryDiscount() != null)
                discounts[i++] = pdo.getPrimaryDiscount();
            if (pdo.getLoyaltyDiscount() != null)
                discounts[i++] = pdo.getLoyaltyDiscount();

            for (int discountIdx = 0; discountIdx < i; discountIdx++) {
                DataSet<PriceAdjustmentApplication> paa = discounts[discountIdx].getApplications();
                for (PriceAdjustmentApplication app : paa) {
                    if (Boolean.TRUE.equals(app.getSelected()))
                        newAppliedPriceAdjustments.add(app);
                }
            }

            int mkpCount = 0;
            // mkpCount plays the same role for the four markup slots.
            Markup[] markups = new Markup[4];//two primaries and two secondaries
            if (pdo.getPrimaryDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getPrimaryDiscountableMarkup();
            if (pdo.getPrimaryNonDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getPrimaryNonDiscountableMarkup();
            if (pdo.getSecondaryDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getSecondaryDiscountableMarkup();
            if (pdo.getSecondaryNonDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getSecondaryNonDiscountableMarkup();

            for (int markupIdx = 0; markupIdx < mkpCount; markupIdx++) {
                DataSet<PriceAdjustmentApplication> paa = markups[markupIdx].getApplications();
                for (PriceAdjustmentApplication app : paa) {
                    if (Boolean.TRUE.equals(app.getSelected()))
                        newAppliedPriceAdjustments.add(app);
                }
            }
        }
        DataList<PriceAdjustmentApplication>
                appliedPriceAdjustments = getAppliedPriceAdjustments();
        appliedPriceAdjustments.clear();
        appliedPriceAdjustments.pushAll(newAppliedPriceAdjustments);
    }

    /**
     * Order amount less the handled amount, by the subtractFrom convention noted in
     * updateDiscountForNewAmount: amount 50.00 with 20.00 handled leaves 30.00 open.
     */
    public Money getOpenAmount()
    {
        Order pdo = getPdo();
        return Money.subtractFrom(pdo.getHandledAmount(), getAmount());
    }

    /**
     * Total less paid, both read from the PDO rather than the CDO's running amount.
     */
    public Money getUnpaidAmount()
    {
        Order pdo = getPdo();
        return Money.subtractFrom(pdo.getPaidAmount(), pdo.getTotalAmount());
    }

    /**
     * Prefers the stored unreconciled amount; an order never invoiced is unreconciled in full, and
     * an invoiced order without a stored value counts as zero.
     */
    public Money getUnreconciledAmount()
    {
        Order pdo = getPdo();
        Money ret = pdo.getUnreconciledAmount();
        if (ret != null)
            return ret;
        if (pdo.getInvoicedAmount() == null)
            return getAmount();
        return zeroMoney();
    }

    /**
     * Zero in the currency of the order total when the total has a unit, otherwise in the
     * accounting currency, so later Money sums share one currency.
     */
    private Money zeroMoney()
    {
        Money ret = null;
        Money pdoAmount = getPdo().getTotalAmount();
        if (pdoAmount != null && pdoAmount.getUnit() != null)
            ret = Money.zero(pdoAmount);
        else
            ret = new Money(FixedPoint6.fromInt(0),
                    N4Environment.getAccountingCurrency());
        return ret;
    }

    /**
     * Earliest fulfillment stage among non-cancelled lines whose sales type is OTC, ranked by the
     * list below. The search starts at FULFILLED, so without such lines the result is FULFILLED;
     * lines at IN_PROCESS and SHIPPED give IN_PROCESS. A status not in the list yields index -1
     * and then null.
     */
    private FulfillmentStatusType getOTCFulfillmentStatus()
    {
        List<FulfillmentStatusType> order = Arrays.asList(new FulfillmentStatusType[]{
                FulfillmentStatusType.ACKNOWLEDGED,
                FulfillmentStatusType.CONFIRMED,
                FulfillmentStatusType.IN_PREPARATION,
                FulfillmentStatusType.IN_PROCESS,
                FulfillmentStatusType.SHIPPED,
                FulfillmentStatusType.RECEIVED,
                FulfillmentStatusType.FULFILLED,
                null
        });

        // FULFILLED sits at index 6; the null entry at index 7 is above it and so can never win
        // the minimum.
        int index = order.indexOf(FulfillmentStatusType.FULFILLED);

        for (LineItemCDO lineItem : getLineItems()) {
            if (lineItem.isCancelled()) {
                continue;
            }

            if (lineItem.getPdo().getSalesType() == null
                    || lineItem.getPdo().getSalesType() != SalesType.OTC) {
                continue;
            }

            FulfillmentStatusType fulfillmentSelected =
                    StatusHelper.toStatusType(lineItem.getPdo().getFulfillmentStatus());
            int idx = order.indexOf(fulfillmentSelected);
            if (idx < index) {
                index = idx;
            }
        }

        if (index >= 0 && index < order.size()) {
            return order.get(index);
        } else {
            return null;
        }
    }

    public boolean isActiveOrder()
    {
        // Checked-out, cancelled and completed orders are never active; planned orders and orders
        // with an unhandled amount always are. Past that, an order not marked as processing is
        // inactive.
        if ((getPdo().getCheckoutStatus() != null) && getPdo().getCheckoutStatus().equals(CheckoutStatus.CHECKED_OUT)) {
            return false;
        }
        JobStatusType status = StatusHelper.toStatusType(getPdo().getStatus());
        if (status == JobStatusType.CANCELLED ||
                status == JobStatusType.COMPLETED
        ) {
            return false;
        } else if (status == JobStatusType.PLANNED) {
            return true;
        } else if (hasUnhandledAmount()) {
            return true;
        } else if (!m_isProcessing) {
            return false;
        }
        // From here on m_isProcessing is true; no fulfillment status counts as active, FULFILLED
        // as inactive.
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(getPdo().getFulfillmentStatus());
        if (fulfillmentStatus == null) {
            return true;
        }

        switch (fulfillmentStatus) {
            case IN_PROCESS:
            case SHIPPED:
            case RECEIVED:
            case IN_PREPARATION:
                // The false case returned earlier, so this yields true.
                return m_isProcessing;
            case FULFILLED:
                return false;
            default:
                break;
        }
        return true;
    }

    public void invalidateCalculateOrder()
    {
        // Edits that affect pricing bump this counter (adding, merging, moving, updating or
        // removing lines, manual discounts); evaluation steps compare their captured value to it
        // and drop their work once it differs.
        ++m_evaluateOrderSeqNo;
    }

    /**
     * Wraps the calculation with the in-flight counter, decremented on both outcomes, and turns a
     * failure into a CDOCommandError.
     */
    @Override
    protected Promise<Void, CDOCommandError> cmdCalculateOrderImpl(LineItemCDO additionalLineItem)
    {
    	if (this.m_inPersistOrEvaluate > 0)
    	{
    		N4Log.w(LOG_TAG, "Concurrent running persist/evaluation calls");
    	}
    	++this.m_inPersistOrEvaluate;
        return cmdCalculateOrderImplInternal(additionalLineItem).then(
                v0 -> {
                	--this.m_inPersistOrEvaluate;
                	return v0;
                }, e -> {
                	--this.m_inPersistOrEvaluate;
                	return new CDOCommandError(e);
                });
    }

    private Promise<Void, ?> cmdCalculateOrderImplInternal(LineItemCDO additionalLineItem)
    {
        // The new number is stored before any asynchronous step; any edit that bumps the counter
        // afterwards marks this run's result as stale.
        final int seqNo = m_evaluateOrderSeqNo + 1;
        m_evaluateOrderSeqNo = seqNo;

        // Three steps: build a context from cloned PDOs, let PriceRuleEngine evaluate it, then
        // apply the result if it is still current.
        return prepareEvaluateOrderContext(additionalLineItem, seqNo).then(
                context -> PriceRuleEngine.evaluateOrder(context, false).then(
                        res -> applyOrderEvaluationResult((OrderEvaluationResult) res.primaryResult, additionalLineItem, seqNo)
                , Promise.emptyFailureHandler())
            , Promise.emptyFailureHandler());
    }

    /**
     * Under the CDO lock, refreshes rule selections, picks the lines to evaluate and clones the
     * order and those lines into an OrderEvaluationContext, so the engine never sees later edits.
     * It then waits for the entity refresh, fetches the entity contact as customer and resolves
     * with the context. A seqNo of -1 turns the staleness checks off; otherwise each later step
     * resolves with null once a newer edit has bumped the counter.
     */
    protected Promise<OrderEvaluationContext, ?> prepareEvaluateOrderContext(LineItemCDO additionalLineItem, final int seqNo)
    {
        N4Log.v(LOG_TAG, "prepareEvaluateOrderContext start");
        final List<Promise<?, ?>> pPromises = new ArrayList<>();
        final OrderEvaluationContext orderEvalContext = new OrderEvaluationContext();
        final Order pdo;
        synchronized (this) {
            pdo = getPdo();

            updateDiscountRulesSelections();
            updateMarkupRulesSelections();

            //prepare line items
            HashMap<String, LineItemCDO> additionalLineItemsMap = null;
            // The map from additionalLineItem, keyed by line ID, holds edited lines to be
            // evaluated in place of the order's own.
            if (null != additionalLineItem) {
                additionalLineItemsMap = additionalLineItem.getLineItemMap();
            }

            final List<LineItemCDO> lineItems = new ArrayList<>();
            for (LineItemCDO lineItemCDO: getLineItems()) {
                if (lineItemCDO.isCancelled()) {
                    continue;
                }
                if (null != additionalLineItemsMap) {
                    // Removing each match leaves only entries that replace no existing line; those
                    // are appended after the loop as new lines.
                    LineItemCDO replaceWith = additionalLineItemsMap.remove(lineItemCDO.getPdo().getID());
                    if (null != replaceWith) {
                        lineItems.add(replaceWith);
                    } else {
                        lineItems.add(lineItemCDO);
                    }
                } else {
                    //take the original line item of the order
                    lineItems.add(lineItemCDO);
                }
            }
            if (null != additionalLineItemsMap) {
                //append the additional line items that replaced none of the order's
                for (LineItemCDO lineItemCDO: additionalLineItemsMap.values()) {
                    lineItems.add(lineItemCDO);
                }
            }

            //calculate with cloned pdo
            synchronized (pdo) {
                // Cloned under the PDO's own lock so a concurrent change is not half copied.
                orderEvalContext.setOrder((Order) pdo.cloneObject());
            }

            for (LineItemCDO lineItemCDO: lineItems) {
            	LineItem pdoLn = lineItemCDO.getPdo();
                synchronized (pdoLn) {
                    if (pdoLn.getBelongsTo() == null) {
                        // A line without owner is pointed at this order on the original PDO before
                        // cloning, so the clone carries the reference as well.
                        pdoLn.setBelongsTo(pdo.getDOReference(false));
                    }
                    //add pdo to result
                    orderEvalContext.getLineItems().push((LineItem) pdoLn.cloneObject());
                }
            }

            //refresh the entity contact whenever an entity is set
            if (null != pdo.getEntity()) {
                // entityChanged may add contact details or roles and may set the individual
                // contact on the entity; the context is finished only after it resolves.
                pPromises.add(entityChanged());
            }
        }

        N4Log.v(LOG_TAG, "cmdCalculateOrderImpl end");

        return Promise.all(pPromises).then((value) -> {
            if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                return null;

            N4Log.v(LOG_TAG, "cmdCalculateOrderImpl handle category");

            //For now do nothing

            return Promise.all(new ArrayList<>());
        }, Promise.emptyAllAnyFailureHandler()).
                then((value) -> {
                    if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                        return null;
                    N4Log.v(LOG_TAG, "prepareEvaluateOrderContext handle categoryRef");


                    //handle entity
                    PDORef<? extends ContactBase> contact = getEntityContact();
                    // The fetched contact is the value handed to the next step, where it becomes
                    // the customer.
                    if (contact != null)
                        return contact.getOrFetchObject();
                    else
                        return null;
                }, Promise.emptyAllAnyFailureHandler()).
                then((value) -> {
                    if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                        return null;
                    N4Log.v(LOG_TAG, "prepareEvaluateOrderContext call evaluateOrder");

                    orderEvalContext.setCustomer((ContactBase) value);
                    // The entity is read again from the live PDO because entityChanged may have
                    // filled in its individual contact after the order was cloned.
                    orderEvalContext.getOrder().setEntity(pdo.getEntity());

                    return orderEvalContext;

                } , Promise.emptyFailureHandler())
                ;
    }

   /**
    * Applies an evaluation result on the UI thread unless it is stale. Order changes go straight
    * onto the PDO; changes for lines reach the trigger item's lines when they are there, else the
    * order's lines; new lines are added last. Staleness is checked before scheduling, inside the
    * UI task and again under the lock, since an edit can land between any two of these points.
    */
   protected Promise<Void,?> applyOrderEvaluationResult(
                                          OrderEvaluationResult result, 
                                          LineItemCDO triggerItem,
                                          int evaluateOrderSeqNo)
   {
      // results of an outdated evaluation are dropped
      if (evaluateOrderSeqNo != -1 &&
          evaluateOrderSeqNo != m_evaluateOrderSeqNo)
      {
         return Promise.when(null);
      }

      // Captured so the UI task and inner class can lock this CDO and add it to the ignore set.
      final OrderCDO self = this;

      return new Promise<>(new Promise.PromiseExecutor<Void,Void>()
      {
         public void execute(Promise<Void,Void> p, 
                             Promise.PromiseFunction<Void> success, 
                             Promise.PromiseFunction<Void> error)
         {
            N4Instance.getInstance().getRuntimeConfig().executeInUIThread(() ->
            {
               if (evaluateOrderSeqNo != -1 &&
                   evaluateOrderSeqNo != m_evaluateOrderSeqNo)
               {
                  success.call(null);
                  return;
               }

               final Order pdo = getPdo();
               final EvaluatedObjectChanges orderChanges = 
                  result.getChangesOnOrder();
   
               synchronized (self)
               {
                  if (evaluateOrderSeqNo != -1 &&
                      evaluateOrderSeqNo != m_evaluateOrderSeqNo)
                  {
                     success.call(null);
                     return;
                  }
   
                  final HashMap lineItemMap =
                     triggerItem != null ? triggerItem.getLineItemMap() : null;
   
                  // The update runs inside PersistenceCoordinator.runSynchronized with this CDO in
                  // the edit-set ignore set, so its property changes are not tracked as edits; it
                  // leaves that set in the finally below.
                  PersistenceCoordinator.runSynchronized(() ->
                  {
                     EditSetThreadLocal.addIgnoreForChangeTraking(self);
                     try
                     {
                        final boolean obsv = pdo.isObserving();
                        if (orderChanges != null &&
                            orderChanges.getChanges() != null)
                        {
                           // Observation is off while the changes are applied, then restored to
                           // its previous state, so single changes raise no events.
                           pdo.observe(false);
                           orderChanges.getChanges().getChanges().forEach(
                              chg -> chg.applyTo(pdo, null));
                           pdo.observe(obsv);
      
                           // One summary event flagged ignoreAsChangeTracking tells listeners the
                           // PDO changed without recording an edit.
                           PropertyChangeEvent pce = 
                              new PropertyChangeEvent(this,"pdo.ignore",pdo,pdo);
                           pce.ignoreAsChangeTracking = true;
                           callListeners(pce);
                        }
   
                        // First pass: every line named in the result, whether or not it has
                        // changes, revalidates its amount.
                        for (EvaluatedObjectChanges lineItemChanges : 
                                result.getChangesOnLineItems())
                        {
                           PDORef lineRef = lineItemChanges.getRef();
                           LineItemCDO lineItem = null;
                           if (lineItemMap != null)
                               lineItem = (LineItemCDO) lineItemMap.get(lineRef.getID());
                           if (lineItem == null)
                               lineItem = findItem(lineRef);
                           if (lineItem != null)
                              lineItem.validateAmount();
                        }
   
                        // Second pass: lines with changes take them. A line found in the trigger
                        // item's map also rebuilds its discount and markup lists without change
                        // handling; a line found only in the order takes the changes alone.
                        for (EvaluatedObjectChanges lineItemChanges : 
                                 result.getChangesOnLineItems())
                        {
                           if (lineItemChanges.getChanges() != null)
                           {
                              PDORef lineRef = lineItemChanges.getRef();
                              LineItemCDO lineItem = null;
                              if (lineItemMap != null)
                                  lineItem = (LineItemCDO) lineItemMap.get(lineRef.getID());
                              if (lineItem != null)
                              {
                                  final LineItemCDO mappedItem = lineItem;
                                  synchronized (lineItem)
                                  {
                                     LineItem lineItemPdo = lineItem.getPdo();
                                     // The line PDO stays in the ignore set while changes apply
                                     // and leaves it in finally even if applying throws.
                                     EditSetThreadLocal.addIgnoreForChangeTraking(lineItemPdo);
                                     try
                                     {
                                         lineItem.applyEvaluatedObjectChanges(lineItemChanges);
                                         lineItem.executeWithoutOnChangeHandling(v ->
                                             {
                                                 mappedItem.updateDiscountRules();
                                                 mappedItem.updateMarkupRules();
                                             });
                                     }
                                     finally
                                     {
                                         EditSetThreadLocal.removeIgnoreForChangeTraking(lineItemPdo);
                                     }
                                  }
                              }
                              else
                              {
                                 lineItem = findItem(lineRef);
                                 if (lineItem != null)
                                 {
                                     synchronized (lineItem)
                                     {
                                         LineItem lineItemPdo = lineItem.getPdo();
                                         EditSetThreadLocal.addIgnoreForChangeTraking(lineItemPdo);
                                         try { lineItem.applyEvaluatedObjectChanges(lineItemChanges); }
                                         finally
                                         {
                                             EditSetThreadLocal.removeIgnoreForChangeTraking(lineItemPdo);
                                         }
                                     }
                                 }
                              }
                           }
                        }
            
                     }
                     finally { EditSetThreadLocal.removeIgnoreForChangeTraking(self); }
   
                     // New lines are added after the order has left the ignore set, so these
                     // additions are subject to change tracking. Every new line goes into the flat
                     // line list. It also goes either under the line it depends on, as an option,
                     // or into the root list when that line is found neither under the trigger
                     // item nor in the order's list.
                     for (LineItem newLineItem : result.getNewLineItems())
                     {
                        LineItemCDO lineItem = new LineItemCDO(newLineItem);
                        getLineItems().push(lineItem);
                        LineItemCDO parent = null;
                        if (newLineItem.getDependsOn() != null && lineItemMap != null)
                           parent = (LineItemCDO) lineItemMap.get(newLineItem.getDependsOn().getID());
                        if (parent == null && newLineItem.getDependsOn() != null)
                           parent = findItem(newLineItem.getDependsOn());
                        if (parent != null)
                        {
                           parent.getOptions().push(lineItem);
                        }
                        else
                        {
                           getRootLineItems().push(lineItem);
                        }
                        lineItem.anticipateAmount();
                     }
   
                     // An evaluation for a trigger item leaves the order totals alone; only an
                     // evaluation of the order itself rebuilds rules and amount.
                     if (lineItemMap == null)
                     {
                        updateOrderAfterEvaluateOrPersist();
                     }
                  });
   
                  // The promise completes only after the runSynchronized block has returned.
                  success.call(null);
               }
            });
         }
      });
   }

   /**
    * Brings a pdo that was persisted as part of the order up to date with pending sync changes and
    * returns a clone of it, which stands as its persisted instance.
    */
   private static <T extends PersistableDataObject> T viewPath(T pdo)
   {
      // Locks the PDO so applying sync changes and cloning see one consistent state.
      synchronized (pdo) {
         if (pdo.isOutOfSync()) {
            pdo.tryApplySyncChanges();
         }
         return pdo.cloneObject();
      }
   }

   /**
    * Rebuilds discounts, markups and amount after an evaluation or persist. Edit tracking is off
    * and this CDO is removed from its own listeners, so onChanged does not react to these updates.
    * With lines the amount comes from the PDO total; without, the current amount is kept; a null
    * amount becomes zero in the order currency.
    */
   final void updateOrderAfterEvaluateOrPersist()
   {
      final Order pdo = getPdo();
      final OrderCDO cdo = this;

      m_editSet.executeWithoutChanges(v -> 
      {
         removeChangeListener(cdo);
         try
         {
             updateDiscountRules();
             updateMarkupRules();
             Money amount;
             if (getLineItems().size() != 0)
                 amount = pdo.getTotalAmount();
             else
                 amount = getAmount();
             setAmount(amount != null ? amount : zeroMoney());
         }
         finally { addChangeListener(cdo); }
      });
   }
   
   /**
    * Fills each receipt's tax amounts and net total by evaluating a throwaway order built only for
    * it: one line per unit item, one piece at the unit item's gross amount as manual price, with
    * the original line's tax IDs, taxes and resource and a zero amount discount. All receipts are
    * evaluated in parallel; the promise resolves with a list holding the same receipt objects, now
    * filled.
    */
   @Override
   protected Promise<DataList<IncomeTransactionReceiptCDO>,CDOCommandError>
   cmdEvaluateIncomeTransactionReceiptsImpl(
                            DataList<IncomeTransactionReceiptCDO> receipts)
   {
      final List promises = new ArrayList<>(receipts.size());

      final DataList<IncomeTransactionReceiptCDO> dlReceipts = 
         new DataList<>(receipts);

      dlReceipts.forEach((Consumer<IncomeTransactionReceiptCDO>) r ->
      {
         OrderEvaluationContext ctx = new OrderEvaluationContext();
         Order o = new Order();
         ctx.setOrder(o);
         OrderDORef orderRef = o.getOrderDOReference(true);
         r.getUnitItems().forEach(uia ->
         {
            LineItem li = new LineItem();
            li.setQuantity(new Quantity<>(UnitOfQuantity.PIECES,
               FixedPoint6.fromInt(1)));
            // The gross amount is set as a manual price marked as including tax, so the engine
            // prices the line at exactly that amount.
            li.getPriceInfo().setManualValue(new ManualPrice(true,
               uia.getGrossAmount()));
            ManualTax manualTax = new ManualTax();
            LineItem raLineItem = uia.getLineItemCDO().getPdo();
            if (raLineItem.getTaxIDs() != null)
            {
               // Tax IDs are copied so the throwaway line does not share the set with the original
               // line.
               manualTax.setTaxIDs((DataEnumSet)
                  raLineItem.getTaxIDs().copyObject());
            }
            manualTax.getTaxes().addAll(raLineItem.getTaxes());
            li.getTaxInfo().setManualValue(manualTax);
            ManualPriceAdjustment mpa = new ManualPriceAdjustment(false,
               ManualPriceAdjustmentType.AMOUNT);
            mpa.setAmount(Money.zero(uia.getGrossAmount()));
            mpa.setAmountIncludesTax(true);
            ItemDiscount discount = new ItemDiscount(DiscountType.PRIMARY);
            discount.setManualValue(mpa);
            li.setPrimaryDiscount(discount);
            li.setResource(raLineItem.getResource());
            li.setBelongsTo(orderRef);
            li.setType(LineItemType.RESOURCE);
            ctx.getLineItems().push(li);
         });
         promises.add(PriceRuleEngine.evaluateOrder(ctx,false).then(e ->
         {
            ((OrderEvaluationResult) e.primaryResult).getChangesOnOrder().getChanges().applyTo(o);
            r.getTaxAmounts().setAll(o.getTaxAmounts());
            r.setTotalNetAmount(o.getNetAmount());
            return r;
         },Promise.emptyFailureHandler()));
      });

      return Promise.all(promises).then(v -> dlReceipts,Promise.emptyAllAnyFailureHandler());
   }

   /**
    * PDOs of all lines, cancelled ones included, in flat-list order; used as the line list of the
    * create commands.
    */
   private DataList<LineItem> getLineItemPDOs()
   {
      DataList<LineItem> lineItems = new DataList<>();
      for (LineItemCDO lineItem : getLineItems())
         lineItems.push(lineItem.getPdo());
      return lineItems;
   }

   /**
    * Keeps the contact behind the order's entity in step with it. Without an entity the pending
    * "entity" edits are cleared. Otherwise the default debtor, or creditor for purchases, is
    * fetched first; when the entity names an individual other than that default, the individual is
    * fetched and the entity's email and phone are added to it while the customer or supplier role
    * is ensured; in every other case only the role is ensured.
    */
   private Promise<Void,?> entityChanged()
   {
      if (getEntityContact() == null)
      {
         m_editSet.clearChanges(this,"entity");
         return Promise.when(null);
      }

      final Order pdo = getPdo();
      return (isPurchase() ? UnknownCustomerSupplierSupport.getOrFetchDefaultCreditor() :
                             UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor()).
      then(ref ->
      {
         PDORef<OrganizationContact> organizationContactRef;
         PDORef<IndividualContact> individualContactRef;

         EntityRef er = pdo.getEntity();
         if (er instanceof OrganizationalEntityRef)
         {
            OrganizationalEntityRef oer = (OrganizationalEntityRef) er;
            // For an organization entity the individual is the first representative, when there is
            // one.
            organizationContactRef = oer.getOrganizationContact();
            DataList<OrganizationRepresentative> orgReps =
               oer.getOrganizationRepresentatives();
            IDORef<IndividualContact, ProfessionalIdentity> orgRepRef =
               orgReps.size() > 0 ? orgReps.get(0).getRepresentative() : null;
            individualContactRef = orgRepRef != null ?
               orgRepRef.getBaseReference() : null;
         }
         else if (er instanceof IndividualEntityRef)
         {
            IndividualEntityRef ier = (IndividualEntityRef) er;
            individualContactRef = ier.getIndividualContact();
            if (individualContactRef == null && 
                ref instanceof IndividualContactDORef)
            {
               // An individual entity without a contact takes the default individual contact; the
               // local reference stays null, so the roles-only path below is taken.
               ier.setIndividualContact((IndividualContactDORef)ref);
            }
            organizationContactRef = null;
         }
         else
         {
            organizationContactRef = null;
            individualContactRef = null;
         }

         // Nothing is written to the default contact or when no individual is named; only the role
         // is ensured, on the organization when there is one.
         if (individualContactRef == null || individualContactRef.looseEquals(ref))
         {
            return ensureRolesOnEntityRef(organizationContactRef != null ? organizationContactRef :
               individualContactRef);
         }
         final PDORef<OrganizationContact> orcontactRef = organizationContactRef;
         final PDORef<?> contentRef = individualContactRef;
         return individualContactRef.getOrFetchObject().then(contact ->
            Promise.all(Arrays.asList(updateEntityRef(er,contact,orcontactRef),
                           ensureRolesOnEntityRef(orcontactRef != null ? orcontactRef : contentRef))).
                then(v -> null,Promise.emptyAllAnyFailureHandler()),Promise.emptyFailureHandler());
      },Promise.emptyFailureHandler());
   }

   /**
    * Adds the entity ref's email and phone to the individual contact when no entry with the exact
    * same address or number exists. With an organization the values go to the contact's
    * professional identity for it, marked PROFESSIONAL; otherwise to the contact itself, marked
    * PERSONAL. The values are copied before their usage is set, so the entity ref is left
    * unchanged. An empty batch resolves at once without running a command.
    */
   private Promise<Void,?> updateEntityRef(EntityRef er, IndividualContact contact,
                                           PDORef<OrganizationContact> organizationReference)
   {
      CommandBatch commandBatch = new CommandBatch(contact);
      ProfessionalIdentity professionalIdentity = organizationReference != null ?
         ContactsHelper.getProfessionalIdentityForOrganizationContact(contact,
            organizationReference.getID(),false) :
            null;
      UsageContext usageCtx = (professionalIdentity != null) ?
         UsageContext.PROFESSIONAL :
         UsageContext.PERSONAL;
      Email e = er.getEmail();
      boolean exists;
      if (e != null)
      {
         exists = false;
         String add = e.getAddress();
         for (Email em : professionalIdentity != null ?
            professionalIdentity.getEmailSet() : contact.getEmailSet())
         {
            if (StringHelper.equals(add,em.getAddress()))
            {
               exists = true;
               break;
            }
         }
         if (!exists)
         {
            e = (Email)e.copyObject();
            e.setUsage(usageCtx);
            DataList<PositionedItems<Email>> emails = new DataList<>(
               new PositionedItems<Email>(new DataList<>(e),
                                          new NewPosition(PositionType.AT_END)));
            commandBatch.addCommand(contact.getAddEmailsToSetCommand(emails,null,
               professionalIdentity != null ? professionalIdentity.getID() : null));
         }
      }
      Phone ph = er.getPhone();
      if (ph != null)
      {
         exists = false;
         String num = ph.getPhoneNumber();
         for (Phone p : professionalIdentity != null ?
            professionalIdentity.getPhoneSet() : contact.getPhoneSet())
         {
            if (StringHelper.equals(num,p.getPhoneNumber()))
            {
               exists = true;
               break;
            }
         }
         if (!exists)
         {
            ph = (Phone)ph.copyObject();
            ph.setUsage(usageCtx);
            DataList<PositionedItems<Phone>> phones = new DataList<>(
               new PositionedItems<Phone>(new DataList<>(ph),
                                          new NewPosition(PositionType.AT_END)));
            commandBatch.addCommand(contact.getAddPhonesToSetCommand(phones,null,
               professionalIdentity != null ? professionalIdentity.getID() : null));
         }
      }
      return commandBatch.isEmpty() ? Promise.when(null) :
         CommandExecutor.executeCommand(commandBatch).then(v -> null,
            Promise.emptyFailureHandler());
   }

   /**
    * Purchases give the contact the supplier role, sales orders and reservations the customer
    * role; any other order type resolves without a command.
    */
   private Promise<Void,?> ensureRolesOnEntityRef(DORef<?> ref)
   {
      Promise<Void,?> promise = null;
      if (isPurchase())
         promise = ContactsHelper.ensureSupplierRole(ref).then(v -> null,Promise.emptyFailureHandler());
      else if (isSales() || OrderType.RESERVATION == getPdo().getType())
         promise = ContactsHelper.ensureCustomerRole(ref).then(v -> null,Promise.emptyFailureHandler());
      else 
         promise = Promise.when(null);
      return promise;
   }

   /**
    * Inverse of initSettings: copies the settings CDO's flags onto the PDO for the same four order
    * types before a transient order is created.
    */
   private void getFromSettings()
   {
      Order pdo = getPdo();
      OrderType type = pdo.getType();
      if (type == null)
         return;
      switch (type)
      {
         case SALES_ORDER :
         case SALES_CREDIT_MEMO :
         case PURCHASE_ORDER :
         case PURCHASE_CREDIT_MEMO :
            SalesOrderSettingsCDO settings = getSalesOrderSettings();
            pdo.setSendAcknowledgement(settings.getSendAcknowledgement());
            pdo.setSendConfirmation(settings.getSendConfirmation());
            pdo.setPrintNotifications(settings.getPrintNotifications());
            pdo.setEmailNotifications(settings.getEmailNotifications());
            pdo.setAllowPartialDelivery(settings.getAllowPartialDelivery());
            pdo.setTrackReceipt(settings.getTrackReceipt());
            pdo.setTrackDelivery(settings.getTrackDelivery());
            pdo.setTrackReturnReceipt(settings.getTrackReturnReceipt());
            pdo.setTrackReturnDelivery(settings.getTrackReturnDelivery());
            pdo.setWaitForReturn(settings.getWaitForReturn());
            pdo.setPutPaymentsOnHold(settings.getPutPaymentsOnHold());
            pdo.setPutTransactionsOnHold(settings.getPutTransactionsOnHold());
            pdo.setSendReturnConfirmation(settings.getSendReturnConfirmation());
            pdo.setAvailabilityTracking(settings.getAvailabilityTracking());
            pdo.setTrackDispatchReadiness(settings.getTrackDispatchReadiness());
            pdo.setCombineGoodsOut(settings.getCombineGoodsOut());
            pdo.setSeparateDeliveryNote(settings.getSeparateDeliveryNote());
            pdo.setInvoiceAfterReceipt(settings.getInvoiceAfterReceipt());
            pdo.setInvoiceAfterReturnReceipt(settings.getInvoiceAfterReturnReceipt());
            pdo.setTrackConfirmation(settings.getTrackConfirmation());
            pdo.setTrackClaimConfirmation(settings.getTrackClaimConfirmation());
            pdo.setExplicitGoodsOutCreation(settings.getExplicitGoodsOutCreation());
            pdo.setInvoiceOnDemand(settings.getInvoiceOnDemand());
            pdo.setInvoiceNetAmounts(settings.getInvoiceNetAmounts());
            pdo.setTrackCompletion(settings.getTrackCompletion());
            pdo.setTrackAssembly(settings.getTrackAssembly());
            pdo.setSendDeliveryAdvice(settings.getSendDeliveryAdvice());
            pdo.setRevenueToAccountRep(settings.getRevenueToAccountRep());
            break;
            
         default:
            break;
      }
   }

   /**
    * Fills what a transient order needs before creation: settings flags, the current professional
    * identity as account representative when none is set, default payment and delivery terms
    * (in-house orders also get in-house terms), and the current time as order date.
    */
   private void prepareTransientOrder()
   {
      getFromSettings();

      Order pdo = getPdo();
      if (pdo.getAccountRepresentative() == null ||
          pdo.getAccountRepresentative().getContact() == null)
      {
         AccountRepresentative accountRep = new AccountRepresentative();
         accountRep.setContact(N4Environment.getCurrentProfessionalIdentity());
         pdo.setAccountRepresentative(accountRep);
      }
      if (pdo.getDeliveryTerms() == null || pdo.getDeliveryTerms().size() == 0)
         setDefaultPaymentAndDeliveryTerms(DeliveryType.INHOUSE_CONSUMPTION == 
                                           pdo.getDeliveryType());
      
      if (pdo.getOrderDate() == null)
         pdo.setOrderDate(new DateTime());
   }

    /**
     * Persists edits of a stored order together with the commands that check a reservation in,
     * chosen by state: scheduled orders start reservation and service; unconfirmed ones (no
     * fulfillment status, or acknowledged) are confirmed first; shipped, received or fulfilled
     * orders get no extra command; any other state only starts the service. With an item, the
     * reservation lines depending on it, and the item itself when persistServiceLineItem, now
     * start at the current minute.
     */
    public Promise<OrderCDO,CDOCommandError> cmdPersistReservationAndCheckIn(
        LineItem item, boolean persistServiceLineItem) {

        Order orderPdo = getPdo();
        // Only stored orders can be checked in; a transient one makes the call throw before
        // anything runs.
        if (ObjectState.TRANSIENT == orderPdo.getObjectState()) {
            throw new IllegalArgumentException("Not allowed");
        }

        DataList itemRefs = null;
        int actionType;

        if (item != null) {
            itemRefs = new DataList<>(item.getDOReference(false));
        }

        JobStatusType jobStatus = StatusHelper.toStatusType(orderPdo.getStatus());
        FulfillmentStatusType fulfillmentStatus =
            StatusHelper.toStatusType(orderPdo.getFulfillmentStatus());

        if (JobStatusType.SCHEDULED == jobStatus) {
            actionType = 1;
        } else if (fulfillmentStatus == null ||
            FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus) {
            actionType = 2;
        } else if (FulfillmentStatusType.SHIPPED == fulfillmentStatus
            || FulfillmentStatusType.RECEIVED == fulfillmentStatus
            || FulfillmentStatusType.FULFILLED == fulfillmentStatus) {
            actionType = 0;
        } else {

            actionType = 3;
        }

        if (item != null && actionType != 0) {
            final String itemId = item.getID();
            Calendar start = Calendar.getInstance();
            // Seconds and milliseconds are cleared so the start is the whole current minute; each
            // line keeps its end.
            start.set(Calendar.MILLISECOND, 0);
            start.set(Calendar.SECOND, 0);
            final DateTime startTime = DateTime.fromCalendar(start);

            getLineItems().forEach(liCDO -> {
                if (!liCDO.isCancelled()) {
                    LineItem li = liCDO.getPdo();

                    PDORef<LineItem> dependsOn = li.getDependsOn();
                    // && binds tighter than ||, so a line matches when it is a time reservation
                    // depending on the item, or when it is the item itself and
                    // persistServiceLineItem is set.
                    if (dependsOn != null && LineItemType.TIME_RESERVATION == li.getType()
                        && itemId.equals(dependsOn.getID())
                        ||
                        (persistServiceLineItem && itemId.equals(li.getID()))) {
                        li.setDuration(TimeSpanHelper.createTimeSpan(startTime, li.getDuration().getEnd()));
                    }
                }
            });
        }

        final DataList itemRefsCenter = itemRefs;
        final int actionCenter = actionType;

        return _cmdPersistImpl((Order o) -> {
            List<Command<?,?>> finalCommands = null;
            switch(actionCenter) {
                case 1: {
                    Command<?,?> startReservationCommand =
                        o.getStartReservationCommand(null, itemRefsCenter, Boolean.FALSE);
                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    finalCommands = Arrays.asList(startReservationCommand, startServiceCommand);
                    break;
                }
                case 2: {
                    Command<?,?> confirmReservationCommand =
                        o.getConfirmReservationCommand(itemRefsCenter);
                    Command<?,?> startReservationCommand =
                        o.getStartReservationCommand(null, itemRefsCenter, Boolean.FALSE);
                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    finalCommands = Arrays.asList(confirmReservationCommand, startReservationCommand,
                        startServiceCommand);
                    break;
                }
                case 3: {

                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    finalCommands = Collections.singletonList(startServiceCommand);
                    break;
                }
            }
            // For action 0 the list stays null, so only the pending edits are persisted.
            return finalCommands;
        }, null).then(result -> this, t -> new CDOCommandError(
            Promise.emptyAllAnyFailureHandler().failure(t)));
    }

    /**
     * Persists pending edits with the commands commandCollector returns, handing each executed
     * command's promise to the handlers.
     */
    public Promise<OrderCDO,CDOCommandError> cmdPersistWithSeccondaryResultHandlers(
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers,
        final Function<Order, Object> commandCollector) {

        return _cmdPersistImpl(commandCollector, secondaryResultsHandlers)
            .then(r -> this, Promise.emptyFailureHandler());
    }

    /**
     * Persists and processes the order. For a stored order the process-order command goes first,
     * followed by the collector's single batchable command or its list; any other collector result
     * is dropped and only processing runs. For a transient order the collector is passed through
     * and processing comes from the create-and-process command. After success the immutable PDO
     * applies pending sync changes so it reflects the processed state.
     */
    public Promise<OrderCDO,CDOCommandError> cmdPersistAndProcess(
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers,
        final Function<Order, Object> commandCollector) {

        Function<Order, Object> commandCollectorCenter = null;

        if (ObjectState.TRANSIENT != getPdo().getObjectState()) {
            commandCollectorCenter = (Order e) -> {
                Object cmdObj = null;
                if (commandCollector != null) {
                    cmdObj = commandCollector.apply(e);
                }

                List finalCommands = null;
                PrimarySecondaryBatchQueueCommand processOrderCommand = e.getProcessOrderCommand(null);
                if (cmdObj != null) {
                    if (cmdObj instanceof IBatchableCommand)
                    {
                        finalCommands = new ArrayList<>();

                        finalCommands.add(processOrderCommand);
                        finalCommands.add((IBatchableCommand)cmdObj);
                    }
                    else if (cmdObj instanceof List)
                    {
                        List cmdList = (List)cmdObj;
                        finalCommands = new ArrayList<>(cmdList);
                        finalCommands.add(0, processOrderCommand);
                    }
                }

                if (finalCommands != null)
                {
                    return finalCommands;
                }

                return processOrderCommand;
            };
        } else {
            commandCollectorCenter = commandCollector;
        }

        return _cmdPersistImpl( commandCollectorCenter,
            secondaryResultsHandlers, true, null).then(r-> {
                getImmutablePdo().tryApplySyncChanges();
                return this;
            }, Promise.emptyFailureHandler());
    }

    /**
     * Persists pending edits plus one process-order command, then syncs the immutable PDO.
     */
    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistAndProcessImpl()
    {
        return _cmdPersistImpl((Order e) -> {
            PrimarySecondaryBatchQueueCommand processOrderCommand = e.getProcessOrderCommand(null);
            return processOrderCommand;
        }, null).then(r-> {
            getImmutablePdo().tryApplySyncChanges();
            return this;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistAndConfirmReservationImpl()
    {
        // An empty item list is passed to the confirm-reservation command.
        return _cmdPersistImpl((Order e) -> {
            return e.getConfirmReservationCommand(new DataList<>());
        }, null).then(r-> {
            getImmutablePdo().tryApplySyncChanges();
            return this;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistImpl()
    {
        return _cmdPersistImpl(null, null).then(r-> this, Promise.emptyFailureHandler());
    }

    public Promise<OrderCDO,CDOCommandError> cmdPersistWithAdditionalCommands(
        final Function<Order, Object> commandCollector,
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers) {

        return _cmdPersistImpl(commandCollector, secondaryResultsHandlers).then(r-> this, Promise.emptyFailureHandler());
    }

    /**
     * Fetches the default creditor for purchases, otherwise the default debtor, turns the contact
     * ref into an entity ref and sets it on the order.
     */
    private Promise<EntityRef,?> setDefaultEntity()
    {
        return(isPurchase() ? UnknownCustomerSupplierSupport.getOrFetchDefaultCreditor() :
            UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor())
            .then(c -> ContactsHelper.getEntityRefFromContactRef(c, null, null, false)
                .then(e -> {
                    getPdo().setEntity(e);
                    return e;
                }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }

    /**
     * Persists the transient resources, but only when "transientResources" edits exist. On failure
     * the resources that did get persisted are deleted from the list, leaving only the
     * still-transient ones for a later attempt, and the failure is passed on.
     */
    private Promise<Void, ?> handleTransientResources() {
        List<Promise<?,?>> toPromise = new ArrayList<>();

        synchronized (this) {
            if (m_editSet.hasChangesForPrefix(this, "transientResources")) {
                getTransientResources().forEach(qbrCDO -> toPromise.add(qbrCDO.cmdPersist()));
            }
        }

        return Promise.all(toPromise).then(res->null, err -> {

            DataList<QuantityBasedResourceCDO> resources = getTransientResources();
            // Walks backwards so deleting an entry does not shift entries still to be visited.
            for (int i = resources.size(); i > 0; ) {
                i--;
                QuantityBasedResourceCDO qbrCDO = resources.get(i);

                if (ObjectState.TRANSIENT != qbrCDO.getPdo().getObjectState()) {
                    resources.delete(i);
                }
            }

            return Promise.emptyAllAnyFailureHandler().failure(err);
        });
    }

    /**
     * Builds the commands that create a transient order with all its lines. The collector's result
     * decides where extra commands go: secondary commands ride on the create command, other
     * commands run before it, list elements are sorted the same way and anything else is ignored.
     * The create command is always last, which _cmdPersistImpl relies on when it takes the last
     * result as the created order.
     */
    private List<Command<?, ?>> getCommandsForTransientOrder(Function<Order, Object> commandCollector, boolean addProcessOrder) {

        Order order = getPdo();

        IPrimaryCommand baseCommand = null;
        if (addProcessOrder) {
            // The create-and-process variant is used when the caller wants processing in the same
            // step.
            baseCommand = order.getCreateAndProcessCommand(getLineItemPDOs());
        } else {
            baseCommand = order.getCreateCommand(getLineItemPDOs(), null);
        }

        order.addAugmentationCommandsAsSecondaryToCreateCommand(baseCommand, null, s_ignoreTransientAugmentations);

        List<Command<?, ?>> executionCommands = new ArrayList<>();

        if (commandCollector != null) {

            Object additionalCommandsCollectorResult = commandCollector.apply(order);

            // Checked before Command, so a command that is both is attached as a secondary rather
            // than run on its own.
            if (additionalCommandsCollectorResult instanceof ISecondaryCommand) {

                baseCommand.addSecondaryCommand((ISecondaryCommand) additionalCommandsCollectorResult);
            } else if (additionalCommandsCollectorResult instanceof Command) {

                executionCommands.add(((Command) additionalCommandsCollectorResult));
            } else if (additionalCommandsCollectorResult instanceof List) {

                List<?> list = (List<?>) additionalCommandsCollectorResult;
                IPrimaryCommand baseCommandLocal = baseCommand;
                list.forEach(o -> {
                    if (o instanceof ISecondaryCommand) {
                        baseCommandLocal.addSecondaryCommand((ISecondaryCommand) o);
                    } else if (o instanceof Command) {
                        executionCommands.add(((Command) o));
                    }
                });
            }
        }

        executionCommands.add((Command) baseCommand);

        return executionCommands;
    }

    /**
     * Gives voucher and gift card lines one manufacturer ID per unit. For each non-cancelled root
     * line whose resource is a quantity-based resource of type product voucher, category voucher
     * or gift card, IDs beyond the quantity are dropped and the missing ones requested from
     * IDGenerator in a single call. Quantity 3 with one ID queues two requests, and the fill step
     * appends two IDs to that line.
     */
    private Promise<?, ?> createManufacturerIDsForSalesVouchers() {
        final List<LineItemCDO> vouchersWithoutId = new ArrayList<>();
        final DataList<IdentifierType> types = new DataList<>();

        for (final LineItemCDO liCDO : getRootLineItems()) {
            final LineItem li = liCDO.getPdo();
            @SuppressWarnings("RedundantCast")
                JobStatusType status = (JobStatusType) StatusHelper.toStatusType(li.getStatus());
            if (JobStatusType.CANCELLED == status) {
                continue;
            }
            if (QuantityBasedResource.class.isAssignableFrom(li.getResource().getTargetURI().getPdoClass())) {

                QuantityBasedResourceType type = null;
                PDORef resourceRef = li.getResource();
                // The type comes only from the resource's display info; without it the line is
                // skipped.
                if (resourceRef.getDisplayInfo() != null) {
                    type = ((QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo()).getType();
                }

                if (null != type) {
                    switch (type) {
                        case PRODUCT_VOUCHER:
                        case CATEGORY_VOUCHER:
                        case GIFT_CARD:
                            DataList<String> ids = li.getManufacturerIds();
                            int quantity = li.getQuantity().getValue().toInt();

                            // Surplus IDs are deleted from the end until the count equals the
                            // quantity, so 5 IDs with quantity 3 keep the first three.
                            while (ids.size() > quantity) {
                                ids.delete(quantity);
                            }

                            if (ids.size() < quantity) {
                                vouchersWithoutId.add(liCDO);
                                for (int i = ids.size(); i < quantity; i++) {
                                    types.push(IdentifierType.SALES_VOUCHER);
                                }
                            }
                            break;
                    }
                }
            }
        }

        if (types.size() > 0) {
            return IDGenerator.createIDs(types).then(result -> {
                @SuppressWarnings("RedundantCast")
                    DataList<TypedIdentifier> ids = (DataList<TypedIdentifier>) result.primaryResult;
                List<String> finalIds = new ArrayList<>(ids.size());

                for (TypedIdentifier i : ids) {
                    final String val = i.getIdentifier();
                    switch (i.getType()) {
                        case SALES_VOUCHER:
                            finalIds.add(val);
                            break;
                    }
                }

                // pos walks the returned IDs in the order the requests were queued; lines are
                // visited in the same order, so each line gets its own IDs.
                int pos = 0;

                for (final LineItemCDO liCDO : vouchersWithoutId) {
                    final LineItem li = liCDO.getPdo();
                    int quantity = li.getQuantity().getValue().toInt();
                    DataList<String> manufacturerIds = li.getManufacturerIds();
                    int currentSize = manufacturerIds.size();
                    for (int i = currentSize; i < quantity; i++) {
                        manufacturerIds.push(finalIds.get(pos++));
                    }
                }
                return null;
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.success(null);
        }
    }

    /**
     * Readies the order for command building: persists transient resources and creates voucher IDs
     * in parallel, then under the CDO lock copies a changed tip to the PDO, lets every line
     * prepare itself, fills transient-order defaults and settles the entity. Without an entity the
     * default debtor or creditor is set; goods-in and goods-out orders keep their entity as it is;
     * other types go through entityChanged.
     */
    private Promise<Void, ?> prepareOrderForPersist() {

        final OrderCDO orderCDO = this;

        return Promise.all(Arrays.asList(new Promise[] {
            handleTransientResources(),
            createManufacturerIDsForSalesVouchers()
        })).then(results -> {
            synchronized (orderCDO) {
                Order order = getPdo();

                if (m_editSet.hasChangesForPrefix(this, "tip")) {

                    order.setTip(new Tip(getTip()));
                }

                getLineItems().forEach(li -> li.perpareForOrderPersist());

                if (ObjectState.TRANSIENT == order.getObjectState()) {
                    prepareTransientOrder();
                }

                OrderType type = order.getType();

                if (order.getEntity() == null) {

                    return setDefaultEntity().then(r -> null, Promise.emptyFailureHandler());
                } else if (OrderType.GOODS_IN != type && OrderType.GOODS_OUT != type) {

                    return entityChanged();
                } else {

                    return null;
                }
            }
        }, Promise.emptyFailureHandler());
    }

    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
            final Function<Order, Object> commandCollector,
            List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers) {

        return _cmdPersistImpl(commandCollector, secondaryTypeResultsHandlers, false, null);
    }

    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
        final Function<Order, Object> commandCollector,
        List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers,
        N4AbstractCommandsCollector commandCollectorObject) {

        return _cmdPersistImpl(commandCollector, secondaryTypeResultsHandlers, false, commandCollectorObject);
    }

    /**
     * Core persist. commandCollector supplies extra commands for the order, handlers see each
     * command's promise, processOrderCommand picks create-and-process for a transient order, and a
     * non-null collector gathers the commands instead of running them. A completed order without
     * collector resolves with null at once. Edit changes captured before execution are removed
     * only after success, so edits made meanwhile stay pending; then lines and order are marked
     * persisted or synced and reservation references written.
     */
    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
            final Function<Order, Object> commandCollector,
            final List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers,
            final boolean processOrderCommand,
            final N4AbstractCommandsCollector collector) {

        if (getPdo().getStatus().getType() == JobStatusType.COMPLETED &&
            commandCollector == null) {
            return Promise.when(null);
        }

        if (m_inPersistOrEvaluate > 0) {
            N4Log.w(LOG_TAG, "Concurrent running persist/evaluation calls");
        }
        m_inPersistOrEvaluate++;
        OrderCDO orderCDO = this;

        Promise<CommandResult<Void, Object>,CDOCommandError> cmdPersistAndEvalutePromise =

            prepareOrderForPersist().then(res -> {
                Order order = getPdo();
                DataList<LineItemCDO> lineItems = new DataList<>(getLineItems());
                // deleteByPredicate drops the lines already stored, keeping only transient ones,
                // the lines this persist creates.
                lineItems.deleteByPredicate((e,i) -> ObjectState.TRANSIENT != e.getPdo().getObjectState());

                boolean isTransient =
                    (ObjectState.TRANSIENT == order.getObjectState());

                Promise<CommandResult<Void, Object>, CommandError> promise;
                if (isTransient) {
                    List<Command<?, ?>> commands = getCommandsForTransientOrder(commandCollector, processOrderCommand);

                    if (collector != null) {
                        promise = (Promise)collector.addCommands(commands);
                    } else {
                        List<Promise<CommandResult<Order, Void>, CommandError>> promises = new ArrayList<>(commands.size());

                        commands.forEach(cmd -> {

                            Promise<CommandResult<Order, Void>, CommandError> p = (Promise) CommandExecutor.executeCommand(cmd);
                            promises.add(p);

                            if (secondaryTypeResultsHandlers != null) {
                                secondaryTypeResultsHandlers.forEach(sh -> sh.handleCommand(cmd, p, order));
                            }
                        });

                        // The create command is last in the list, so the last result is the
                        // created order.
                        @SuppressWarnings("unchecked") Promise<CommandResult<Void, Object>, CommandError> rp =
                            (Promise) Promise.all(promises)
                                .then(results -> results.get(results.size() - 1), Promise.emptyAllAnyFailureHandler());
                        promise = rp;

                    }
                } else {
                    List<CommandBatch> basecommandBatches = null;
                    // A completed order sends no edit batches; only the collector's commands can
                    // still run.
                    if(order.getStatus().getType() == JobStatusType.COMPLETED)
                    {

                        basecommandBatches = new ArrayList<>();
                    }
                    else
                    {
                        basecommandBatches = getCommands(lineItems);
                    }
                    List<CommandBatch> commandBatches = basecommandBatches;

                    if (commandCollector != null) {

                        // The collector gets the edit set's immutable order, the same receiver
                        // getCommands uses, so its commands can join the first batch.
                        Order immOrder = m_editSet.getImmutableObject(order);

                        Object e = commandCollector.apply(immOrder);

                        if (e != null) {
                            CommandBatch internalBatch = null;

                            // With no edit batch a new one is made for the collector's commands;
                            // otherwise they are appended to the first batch.
                            if (commandBatches.isEmpty()) {
                                internalBatch = new CommandBatch(immOrder);
                                commandBatches.add(internalBatch);
                            } else {
                                internalBatch = commandBatches.get(0);
                            }

                            if (e instanceof IBatchableCommand) {
                                internalBatch.addCommand((IBatchableCommand) e);
                            } else if (e instanceof List) {
                                List<?> list = (List<?>) e;
                                CommandBatch internalBatchLocal = internalBatch;
                                list.forEach((t) -> {
                                    if (t instanceof IBatchableCommand) {
                                        internalBatchLocal.addCommand(((IBatchableCommand) t));
                                    }
                                });
                            }
                        }
                    }

                    if (collector != null) {
                        promise = (Promise)collector.addBatchCommands(commandBatches);
                    } else {
                        List<Promise<CommandResult<Order, Void>, CommandError>> promises = new ArrayList<>(commandBatches.size());

                        for (CommandBatch batch : commandBatches) {
                            Promise<CommandResult<Order, Void>, CommandError> p = (Promise) CommandExecutor.executeCommand(batch);
                            promises.add(p);

                            if (secondaryTypeResultsHandlers != null) {
                                secondaryTypeResultsHandlers.forEach(sh -> sh.handleCommand(batch, p, order));
                            }
                        }

                        // The first batch's result is returned, or an empty result when no batch
                        // ran.
                        @SuppressWarnings("unchecked") Promise<CommandResult<Void, Object>, CommandError> rp =
                            (Promise) Promise.all(promises)
                                .then(results -> results.isEmpty() || results.get(0) == null ? new CommandResult<>(null, null, null) : results.get(0), Promise.emptyAllAnyFailureHandler());
                        promise = rp;
                    }
                }

                // Snapshot of the changes sent with this persist; only these are removed after
                // success.
                List appliedChanges = new ArrayList<>(m_editSet.getChanges());

                return promise.then(result -> {
                    return new Promise<CommandResult<Void, Object>,CDOCommandError>(new DeferredCommand<CommandResult<Void, Object>,CDOCommandError>(new DeferredCommand.IDeferredBody<CommandResult<Void, Object>,CDOCommandError>() {
                        @Override
                        public Promise<CommandResult<Void, Object>,CDOCommandError> evaluate() {
                            // Changes are cleared only when the PDO was not replaced while the
                            // commands ran.
                            if (order == getPdo()) {
                                synchronized (orderCDO) {
                                    m_editSet.removeChanges(appliedChanges);
                                }
                            }

                            lineItems.forEach(lcdo -> {
                                boolean lItransient = (ObjectState.TRANSIENT == lcdo.getPdo().getObjectState());

                                if (lItransient) {
                                    // Items still reporting transient are handed their view path,
                                    // now owned by the persisted order like the evaluated ones.
                                    // Any other item triggers a sync of the order.
                                    if (lcdo.getPdo().getBelongsTo() == null) {
                                        lcdo.getPdo().setBelongsTo(order.getDOReference(false));
                                    }
                                    // viewPath syncs the line PDO and hands its clone to the
                                    // wrapper as the persisted instance.
                                    lcdo.persisted(viewPath(lcdo.getPdo()));
                                } else {
                                    // For each line that is no longer transient the immutable
                                    // order is synced again.
                                    getImmutablePdo().tryApplySyncChanges();
                                }
                            });

                            // For a transient order the result is the created order: the mutable
                            // one is synced through viewPath and the CDO is switched to the
                            // created order by transientMutablePersisted.
                            if (isTransient && ((CommandResult) result).primaryResult instanceof Order) {
                                viewPath(order);

                                transientMutablePersisted(order, (Order) ((CommandResult) result).primaryResult);
                            } else if (!isTransient) {
                                getImmutablePdo().tryApplySyncChanges();
                            }

                            return Promise.success(new CommandResult(((CommandResult) result).primaryResult, null, null));
                        }

                    }));
                }, err -> new CDOCommandError(err));
            }, error -> new CDOCommandError(error));

        // Reservation references are written only after a successful persist; their failure is
        // swallowed and the persist result still returned.
        return ((m_reservationServiceItem != null || m_reservationOrder != null) ?

            cmdPersistAndEvalutePromise.then(res -> {
                return persistOrderReferenceAtAssignedReservation().then((e) -> {
                    return res;
                }, t -> {
                    return Promise.success(res);
                });
            }, Promise.emptyFailureHandler()) :

            cmdPersistAndEvalutePromise).then(res -> {
                // The in-flight counter is decremented on both outcomes.
                m_inPersistOrEvaluate--;
                return res;
            }, error -> {
                m_inPersistOrEvaluate--;
                return error;
            });
    }

    /**
     * Creates this transient reservation with a confirm-reservation command attached to the create
     * command as a secondary. Exactly one command must come out of getCommandsForTransientOrder;
     * any other count throws inside the callback. After success the captured changes and every
     * line's changes are cleared and the CDO is switched to the created order.
     */
    public Promise<OrderCDO,CDOCommandError> cmdPersistReservationWithOrder(OrderCDO order, LineItemCDO service, boolean checkIn) {

        Order orderPdo = getPdo();

        return prepareOrderForPersist().then(a -> {

            List<Command<?, ?>> commands = getCommandsForTransientOrder((o)-> {
                return (((Order) o).getConfirmReservationCommand(new DataList<>()));
            }, false);

            if (1 == commands.size()) {
                Promise<CommandResult<Void, Object>, CommandError> promise =
                    (Promise) CommandExecutor.executeCommand(commands.get(0));
                List appliedChanges = new ArrayList<>(m_editSet.getChanges());
                //noinspection unchecked
                return promise.then(r -> {
                    m_editSet.removeChanges(appliedChanges);
                    @SuppressWarnings("RedundantCast") Order order1 =
                        (Order) ((CommandResult) r).primaryResult;
                    getLineItems().forEach(li -> li.clearChanges());
                    transientMutablePersisted(orderPdo, order1);
                    return this;
                }, (err) -> {
                    CDOCommandError cdoCommandError = new CDOCommandError(err);
                    return cdoCommandError;
                });
            } else {
                throw new IllegalArgumentException("Not expected commands collected");
            }
        }, f -> new CDOCommandError(Promise.emptyAllAnyFailureHandler().failure(f)));
    }

    /**
     * A planned order is deleted outright; any other status runs the cancel command, which keeps
     * the order.
     */
    public Promise<CommandResult<Void, Void>, CommandError> cmdCancel() {
        Order o = getPdo();
        Order immOrder = m_editSet.getImmutableObject(getPdo());

        @SuppressWarnings("RedundantCast") JobStatusType status =
            (JobStatusType) StatusHelper.toStatusType(o.getStatus());
        if (JobStatusType.PLANNED == status) {

            return CommandExecutor.executeCommand(immOrder.getDeleteObjectCommand());
        } else {
            Promise<CommandResult<Void, Void>, CommandError> fn = CommandExecutor.executeCommand(
                immOrder.getCancelCommand(null));

            return fn;
        }
    }

    public Promise<CommandResult<Void, Void>, CommandError> cmdSendReceipt(String printerName, String formTypePath) {

        return CommandExecutor.executeCommand(m_editSet.getImmutableObject(getPdo()).getSendReceiptCommand(printerName, formTypePath));
    }

    public Promise<CommandResult<Order, Void>, CommandError> cmdStartAssembly(PDORef<Category> assemblyCategory) {
        return CommandExecutor.executeCommand(m_editSet.getImmutableObject(getPdo()).getStartAssemblyCommand(assemblyCategory, null));
    }

    /**
     * Compares two quantities after dividing each value by its own divider. The same instance,
     * including both null, is equal; one null is unequal; units must match exactly. 4 pieces over
     * 2 equals 2 pieces over 1.
     */
    public static boolean compareQuantityWithDivider(
        Quantity<?> q1, FixedPoint6 divider1, Quantity<?> q2, FixedPoint6 divider2) {

        if (q1 == q2) {
            return true;
        }

        if (q1 == null) {
            return false;
        }

        if (q2 == null) {
            return false;
        }

        if (q1.getUnit() != q2.getUnit()) {
            return false;
        }

        FixedPoint6 r1 = q1.getValue();
        FixedPoint6 r2 = q2.getValue();

        if (!r1.divide(divider1).equals(r2.divide(divider2))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decides whether model can be merged into consumer by adding its quantity, that is whether
     * the two would be the same line. Each check below is a necessary condition, and the first one
     * that fails returns false. Options are compared recursively through this same method.
     */
    public boolean isLineItemMergePossible(LineItemCDO model, LineItemCDO consumer) {
        LineItem consumerPDO = consumer.getPdo();

        // Only merge into an unhandled consumer without a responsible contact
        if (consumerPDO == null || consumerPDO.getHandledQuantity() != null || consumerPDO.getResponsibleContact() != null) {
            return false;
        }
        LineItem cdoPdo = model.getPdo();

        if (cdoPdo.getResponsibleContact() != null) {
            return false;
        }
        // Line item types must match
        if (consumerPDO.getType() != cdoPdo.getType()) {
            return false;
        }
        // Do not merge if there is a custom workflow status
        if (cdoPdo.getCustomWorkflowStatus() != null || consumerPDO.getCustomWorkflowStatus() != null) {
            return false;
        }
        // Do not merge if the take away flags differ
        if (!CompareHelper.strictOrLooseEquals(cdoPdo.getIsTakeAway(), consumerPDO.getIsTakeAway(), true)) {
            return false;
        }
        // Do not merge into line items which already have a fulfillment status
        if (StatusHelper.toStatusType(consumerPDO.getFulfillmentStatus()) != null) {
            return false;
        }
        // Do not merge line items having different specialInstructions or assemblyLocation
        if (!StringHelper.equals(consumerPDO.getSpecialInstructions(), cdoPdo.getSpecialInstructions())) {
            return false;
        }
        if (!CompareHelper.looseEqualsDOOrRef(cdoPdo.getAssemblyLocation(), consumerPDO.getAssemblyLocation())) {
            return false;
        }
        Resource cdoResource = model.getResource();
        if (cdoResource == null || consumerPDO.getResource() == null) {
            // Merging needs a resource on both items
            return false;
        }
        // Do not merge line items if cdo has a different lot.
        if (!CompareHelper.looseEqualsDOOrRef(cdoPdo.getLot(), consumerPDO.getLot())) {
            return false;
        }
        // Resources must match: by name for a transient resource, otherwise by ID
        if (!(ObjectState.TRANSIENT == cdoResource.getObjectState() && consumerPDO.getResource().getObject() != null && StringHelper.equals(cdoResource.getName(), consumerPDO.getName())) && !cdoResource.getID().equals(consumerPDO.getResource().getID())) {
            return false;
        }
        // Do not merge if pickup or delivery do not match
        GoodsPickup cdoPickup = cdoPdo.getPickup();
        GoodsPickup consumerPickup = consumerPDO.getPickup();
        // The same instance or both null pass; otherwise both must exist and compare equal.
        if (cdoPickup != consumerPickup) {
            if (cdoPickup == null || consumerPickup == null) {
                return false;
            }
            if (comparePickup(cdoPickup, consumerPickup) != 0) {
                return false;
            }
        }
        GoodsDelivery cdoDelivery = cdoPdo.getDelivery();
        GoodsDelivery consumerDelivery = consumerPDO.getDelivery();
        if (cdoDelivery != consumerDelivery) {
            if (cdoDelivery == null || consumerDelivery == null) {
                return false;
            }
            if (compareDelivery(cdoDelivery, consumerDelivery) != 0) {
                return false;
            }
        }
        // Do not merge if processingSlot or lineItemGroup do not match
        if ((consumer.getProcessingSlot() != null && (cdoPdo.getProcessingSlot() == null ||
                !StringHelper.equals(consumer.getProcessingSlot().getID(), model.getProcessingSlot().getID())))
                || (cdoPdo.getLineItemGroup() != null &&
                (consumerPDO.getLineItemGroup() == null ||
                        !StringHelper.equals(cdoPdo.getLineItemGroup().getID(), consumerPDO.getLineItemGroup().getID())))
                ) {
            return false;
        }
        // Do not merge if price per unit is different
        Money cdoPricePerUnit = model.getPricePerUnit();
        Money consumerPricePerUnit = consumerPDO.getSourcePricePerUnit();
        if (consumerPricePerUnit == null) {
            consumerPricePerUnit = consumer.getPricePerUnit();
        }
        if (cdoPricePerUnit != consumerPricePerUnit) {
            if ((cdoPricePerUnit == null) || !cdoPricePerUnit.strictEquals(consumerPricePerUnit)) {
                return false;
            }
        }
        // Do not merge if source price per unit gross flag is different
        Boolean consumerSourcePriceIsGross = consumerPDO.getSourcePriceIsGross();
        Boolean cdoPriceIsGross = model.getPriceIsGross();
        if (cdoPriceIsGross != null ? !cdoPriceIsGross.equals(consumerSourcePriceIsGross) : consumerSourcePriceIsGross != null) {
            return false;
        }
        // Potentially do not merge if options do not match
        int consumerOptions = consumer.getOptions().size();
        int cdoOptions = model.getOptions().size();
        // Every model option must pair with a distinct consumer option whose quantity per
        // multiplicator matches and which is itself mergeable, and no consumer option may be left
        // over. Model multiplicator 2 with an option of 4 pieces pairs with consumer multiplicator
        // 1 and an option of 2 pieces.
        if (consumerOptions > 0 || cdoOptions > 0) {
            if (consumerOptions != cdoOptions) {
                // if one items has options and the other hasn't they cannot be merged
                return false;
            }

            FixedPoint6 consumerMultiplicator = consumer.getOptionsMultiplicator();
            FixedPoint6 cdoMultiplicator = model.getOptionsMultiplicator();

            // make a list of consumer options to be able to check if all corresponding cdo options are merge-able
            List<LineItemCDO> consumerOptionsList = new ArrayList<LineItemCDO>(consumerOptions);
            for (LineItemCDO consumerOption : consumer.getOptions()) {
                consumerOptionsList.add(consumerOption);
            }
            List<LineItemCDO> cdoOptionsList = new ArrayList<LineItemCDO>(consumerOptions);
            for (LineItemCDO cdoOption : model.getOptions()) {
                cdoOptionsList.add(cdoOption);
            }

            for (LineItemCDO cdoOption : cdoOptionsList) {
                boolean found = false;
                for (int i = 0, n = consumerOptionsList.size(); i < n; i++) {
                    LineItemCDO consumerOption = consumerOptionsList.get(i);
                    // To merge two options, the quantity divided by the option multiplicator has to match
                    if (compareQuantityWithDivider(cdoOption.getQuantity(), cdoMultiplicator, consumerOption.getQuantity(), consumerMultiplicator) && isLineItemMergePossible(cdoOption, consumerOption)) {
                        // A matched consumer option is removed so it cannot pair with a second
                        // model option.
                        consumerOptionsList.remove(i);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            if (consumerOptionsList.size() > 0) {
                return false;
            }
        }

        // do not merge if line item has a manual amount discount set
        ItemDiscount primaryDiscount = cdoPdo.getPrimaryDiscount();
        if (primaryDiscount != null) {
            ManualPriceAdjustment priceAdjustment = primaryDiscount.getManualValue();
            if (priceAdjustment != null && priceAdjustment.getType() == ManualPriceAdjustmentType.AMOUNT && Money.isNotZero(priceAdjustment.getAmount())) {
                return false;
            }
        }

        // do not merge if consumer line item has a manual amount discount set
        primaryDiscount = consumerPDO.getPrimaryDiscount();
        if (primaryDiscount != null) {
            ManualPriceAdjustment priceAdjustment = primaryDiscount.getManualValue();
            if (priceAdjustment != null && priceAdjustment.getType() == ManualPriceAdjustmentType.AMOUNT && Money.isNotZero(priceAdjustment.getAmount())) {
                return false;
            }
        }
        // Do not merge line items that have price rules selected or de-selected
        if (cdoPdo.getUserSelectedPriceRules().size() > 0) {
            return false;
        }
        if (cdoPdo.getUserDeselectedPriceRules().size() > 0) {
            return false;
        }
        if (consumerPDO.getUserSelectedPriceRules().size() > 0) {
            return false;
        }
        if (consumerPDO.getUserDeselectedPriceRules().size() > 0) {
            return false;
        }
        for (Reference reference : consumerPDO.getReferences()) {
            // Do not merge if consumer is a sales voucher or reservation line item
            if (reference.getKey() == ReferenceKey.SALES_VOUCHER) {
                return false;
            }
            if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                return false;
            }
        }
        for (Reference reference : cdoPdo.getReferences()) {
            // Do not merge if cdo is a sales voucher or reservation line item
            if (reference.getKey() == ReferenceKey.SALES_VOUCHER) {
                return false;
            }
            if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                return false;
            }
        }
        if (cdoResource instanceof QuantityBasedResource) {
            // Do not merge gift cards that track unique items when both refer to the same resource
            if (QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) cdoResource).getType() && Boolean.TRUE.equals(((QuantityBasedResource) cdoResource).getCanTrackUniqueItems())) {
                if (consumerPDO.getResource().getObject() != null && cdoResource.getID().equals(consumerPDO.getResource().getID())) {
                    return false;
                }
            }
        }

        // additional invoice information must be equal
        int cdoAddInfoCount = cdoPdo.getAdditionalInvoiceInformation().size();
        // Only checked when the model carries additional invoice information; then the counts must
        // match and each consumer entry must strictly equal one of the model's entries.
        if (cdoAddInfoCount > 0) {
            int consumerAddInfoCount = consumerPDO.getAdditionalInvoiceInformation().size();
            if (consumerAddInfoCount != cdoAddInfoCount) {
                return false;
            }
            if (consumerAddInfoCount > 0) {
                for (int i = 0; i < consumerAddInfoCount; i++) {
                    AdditionalInvoiceInformation consumerAddInfo = consumerPDO.getAdditionalInvoiceInformation().get(i);

                    // search for consumerAddInfo in list of cdoPdo AddInfos
                    boolean found = false;
                    for (int j = 0; !found && j < consumerAddInfoCount; j++) {
                        AdditionalInvoiceInformation cdoAddInfo = cdoPdo.getAdditionalInvoiceInformation().get(j);
                        found = consumerAddInfo.strictEquals(cdoAddInfo);
                    }
                    if (!found) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * When model cdo can merge into the existing line pdo, the model's amount, discount and markup
     * are added to the order totals, its quantity is added to the existing line, the line's
     * snapshot is retaken and the line moves to the top. The model line itself is not added to any
     * list. Returns false and changes nothing when merging is not possible.
     */
    public boolean mergeCommpoundLineItem(LineItemCDO cdo, LineItemCDO pdo) {
        if (isLineItemMergePossible(cdo, pdo)) {
            m_evaluateOrderSeqNo++;
            synchronized (this) {
                anticipateAddedItem(cdo);

                if (pdo.getQuantity() != null) // quantity may be null here
                    pdo.setQuantity(((Quantity) pdo.getQuantity()).add(cdo.getQuantity()));
                else
                    pdo.setQuantity(cdo.getQuantity());

                // Retaking the snapshot makes the next anticipateUpdateLineItem compare against
                // the merged line.
                pdo.createSnapShot();
                // As the amount of the merged item has increased, move the selected item to top in order to view it
                moveLineItemToTop(pdo);
            }
            return true;
        }
        return false;
    }

    public void addLineItem(LineItemCDO cdo) {
        // Adds a new line and its options: the net-amount flag, order type and class, default
        // assembly location and sales channel are copied from the order. All options enter the
        // flat list after the line, depth first; only a line without parent is put at the front of
        // the root list. Order totals are moved by the line's amounts.
        Order pdo = getPdo();
        cdo.getPdo().setUseNetAmounts(pdo.getInvoiceNetAmounts() != null ? pdo.getInvoiceNetAmounts() : Boolean.FALSE);
        m_evaluateOrderSeqNo++;
        OrderType orderType = pdo.getType();
        OrderClassType orderClassType = pdo.getClassType();
        cdo.setOrderType(orderType);
        cdo.setOrderClassType(orderClassType);

        // Set default assembly location if one is set
        if (m_defaultAssemblyLocation != null) {
            cdo.getPdo().setAssemblyLocation(m_defaultAssemblyLocation);
        }

        // Set the sales channel from the order
        cdo.setSalesChannel(pdo.getSalesChannel());

        List<LineItemCDO> optionsCdos = null;
        // getFlatItemsFromLineItems yields the line followed by its options depth first, so each
        // of them gets type, class and a snapshot.
        if (cdo.getOptions().size() > 0) { // flatten the item together with its options
            optionsCdos = getFlatItemsFromLineItems(Collections.singletonList(cdo));
            optionsCdos.forEach((opt) -> {
                opt.setOrderType(orderType);
                opt.setOrderClassType(orderClassType);
                opt.createSnapShot();
            });
        } else {
            cdo.createSnapShot();
        }
        synchronized (this) {
            DataList<LineItemCDO> lineItemList = getLineItems();

            if (optionsCdos != null) {
                int len = optionsCdos.size();
                for (int i = 0; i < len; i++) {
                    lineItemList.push(optionsCdos.get(i));
                }
            } else {
                lineItemList.push(cdo);
            }

            anticipateAddedItem(cdo);
            if (cdo.getPdo().getDependsOn() == null) {
                getRootLineItems().insertAt(0, cdo);
            }
        }
        N4Log.v(LOG_TAG, "addLineItem end");
    }

    /**
     * Adds cdo as an option of parent: sets dependsOn, appends it to the parent's options and puts
     * it at the front of the flat list. The root list and the order totals are not touched here.
     */
    public void addLineItem(LineItemCDO cdo, LineItemCDO parent) {
        N4Log.v(LOG_TAG, "addLineItem+root start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            cdo.getPdo().setDependsOn(parent.getPdo().getDOReference(false));
            cdo.setOrderType(getPdo().getType());
            cdo.setOrderClassType(getPdo().getClassType());

            cdo.createSnapShot();
            parent.getOptions().push(cdo);
            getLineItems().insertAt(0, cdo);
        }
        N4Log.v(LOG_TAG, "addLineItem+root end");
    }

    /**
     * Moves a root line to the front; a line not in the root list, or already first, stays where
     * it is.
     */
    public void moveLineItemToTop(LineItemCDO cdo) {
        N4Log.v(LOG_TAG, "moveLineItemToTop start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            DataList<LineItemCDO> cdoRoots = getRootLineItems();
            int index = cdoRoots.indexOf(cdo);
            if (index > 0) {
                cdoRoots.delete(index);
                cdoRoots.insertAt(0, cdo);
            }
        }
        N4Log.v(LOG_TAG, "moveLineItemToTop end");
    }


    /**
     * @param cdoItem the LineItem to remove
     * @param cdoRoot the CompoundLineItem which contains the LineItem to remove
     */
    public void removeLineItem(LineItemCDO cdoItem, LineItemCDO cdoRoot) {
        N4Log.v(LOG_TAG, "removeLineItem+root start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            // Detached from its parent first, then removed like any other line.
            cdoRoot.getOptions().deleteByValue(cdoItem);
            removeLineItem(cdoItem);
        }
        N4Log.v(LOG_TAG, "removeLineItem+root end");
    }

    /**
     * @param cdo the LineItem to remove
     */
    public void removeLineItem(LineItemCDO cdo) {
        N4Log.v(LOG_TAG, "removeLineItem start");
        m_evaluateOrderSeqNo++;

        synchronized (this) {
            // The amount is refreshed first so the values subtracted below are current.
            cdo.anticipateAmount();

            if (cdo.getDiscount() != null && !cdo.getDiscount().isZero()) {
                // subtractFrom yields the order discount less the line's discount; the markup is
                // handled the same way.
                setDiscount(Money.subtractFrom(cdo.getDiscount(), getDiscount()));
            }
            if (cdo.getMarkup() != null && !cdo.getMarkup().isZero()) {
                setMarkup(Money.subtractFrom(cdo.getMarkup(), getMarkup()));
            }

            DataList<LineItemCDO> cdoList = getLineItems();
            cdoList.deleteByValue(cdo);
            cdoList = getRootLineItems();
            cdoList.deleteByValue(cdo);

            // Options are removed recursively, each subtracting its own amounts from the order.
            for (LineItemCDO optCdo : cdo.getOptions()) {
                removeLineItem(optCdo);
                optCdo.resetSnapShot();
            }
            cdo.resetSnapShot();

            // The gross amount is subtracted from the order amount, the total and, when set, the
            // unreconciled amount.
            Money oldAmount = cdo.getPdo().getGrossAmount();
            if (oldAmount != null)
                anticipateAmountChange(oldAmount.negate());
        }
        N4Log.v(LOG_TAG, "removeLineItem end");
    }

    /**
     * Marks the slot STARTED and processes the order in one batch; resolves with the first
     * GOODS_OUT order among the processing command's secondary results, or null.
     */
    public Promise<Order, ?> startProcessingSlot(ProcessingSlotStatusInformation processingSlotStatusInformation) {
        Order orderPdo = getImmutablePdo();
        CommandBatch commandBatch = new CommandBatch(orderPdo);
        commandBatch.addCommand(orderPdo.getSetProcessingSlotStatusCommand(processingSlotStatusInformation.getProcessingSlot(), ProcessingSlotStatus.STARTED));
        PrimarySecondaryBatchQueueCommand primarySecondaryProcessOrderCommand = orderPdo.getProcessOrderCommand(null);
        commandBatch.addCommand(primarySecondaryProcessOrderCommand);
        return CommandExecutor.executeCommand(commandBatch).then((result) -> {
            DataList<?> secondaryList = (DataList<?>) primarySecondaryProcessOrderCommand.getSecondaryValue();
            if (secondaryList != null) {
                return (Order) secondaryList.stream()
                        .filter((o) -> o instanceof Order && OrderType.GOODS_OUT == ((Order) o).getType())
                        .findFirst().orElse(null);
            }
            return null;
        },
                Promise.emptyFailureHandler());
    }

    /**
     * Marks the slot PREPARED and processes the order in one batch; the result is discarded.
     */
    public Promise<Void, ?> prepareProcessingSlot(ProcessingSlotStatusInformation processingSlotStatusInformation) {
        Order orderPdo = getImmutablePdo();
        CommandBatch commandBatch = new CommandBatch(orderPdo);
        commandBatch.addCommand(orderPdo.getSetProcessingSlotStatusCommand(processingSlotStatusInformation.getProcessingSlot(), ProcessingSlotStatus.PREPARED));
        PrimarySecondaryBatchQueueCommand primarySecondaryProcessOrderCommand = orderPdo.getProcessOrderCommand(null);
        commandBatch.addCommand(primarySecondaryProcessOrderCommand);
        return CommandExecutor.executeCommand(commandBatch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * A slot is expedite when none is given or when it is the first course; with no courses only a
     * null slot qualifies.
     */
    public boolean isExpedite(PDORef<? extends AbstractCategory> processingSlot) {
        return (processingSlot == null || (getCourses().size() > 0 &&
                processingSlot.getID().equals(getCourses().get(0).getID())));
    }

    /**
     * Shifts the CDO amount, the PDO total and, when set, the unreconciled amount by diffValue
     * through setPropertyValue. A null or zero CDO amount is replaced by diffValue instead of
     * summed. Amount 10.00 and diff -2.50 leave 7.50; a null diff changes nothing.
     */
    private void anticipateAmountChange(Money diffValue) {
        if (diffValue != null) {
            Order pdo = getPdo();
            Money currentAmount = getAmount();
            setPropertyValue("amount", (currentAmount == null || currentAmount.isZero()
                    ? diffValue
                    : Money.addTo(diffValue, currentAmount)));

            pdo.setPropertyValue("totalAmount", Money.addTo(diffValue, pdo.getTotalAmount()));

            // Only adjust the unreconciled amount when one is set
            if (pdo.getUnreconciledAmount() != null) {
                pdo.setPropertyValue("unreconciledAmount", Money.addTo(diffValue, pdo.getUnreconciledAmount()));
            }
        }
    }

    /**
     * Adds a newly added line's amount, discount and markup to the order's totals; a null or zero
     * discount or markup leaves the order's value as it is.
     */
    private void anticipateAddedItem(LineItemCDO cdo) {
        cdo.anticipateAmount();
        anticipateAmountChange(cdo.getAmount());

        if (cdo.getDiscount() != null && !cdo.getDiscount().isZero()) {
            setDiscount(Money.addTo(getDiscount(), cdo.getDiscount()));
        }
        if (cdo.getMarkup() != null && !cdo.getMarkup().isZero()) {
            setMarkup(Money.addTo(getMarkup(), cdo.getMarkup()));
        }
    }

    /**
     * After a line edit, moves the order totals by the difference between the line's old snapshot
     * and its recomputed values, then retakes the snapshot. A line without snapshot only
     * recomputes its own amount.
     */
    public void anticipateUpdateLineItem(LineItemCDO cdo) {
        m_evaluateOrderSeqNo++;
        // an edit committed from an edit set brings the quantity, price and discounts but not the pdo's amount: computed again
        cdo.invalidateAmount();
        cdo.anticipateAmount();
        if (cdo.getSnapShotAmount() != null) {
            Money originalAmount = cdo.getSnapShotAmount();
            Money originalDiscount = cdo.getSnapShotDiscount();
            Money originalMarkup = cdo.getSnapShotMarkup();
            cdo.createSnapShot();
            // New minus old by the subtractFrom convention: a snapshot amount of 12.00 and a new
            // amount of 15.00 give +3.00 for the order.
            Money amount = Money.subtractFrom(originalAmount, cdo.getSnapShotAmount());
            Money discount = Money.subtractFrom(originalDiscount, cdo.getSnapShotDiscount());
            Money markup = Money.subtractFrom(originalMarkup, cdo.getSnapShotMarkup());

            if (!amount.isZero())
                anticipateAmountChange(amount);
            if (discount != null && !discount.isZero()) {
                setDiscount(Money.addTo(getDiscount(), discount));
            }
            if (markup != null && !markup.isZero()) {
                setMarkup(Money.addTo(getMarkup(), markup));
            }
        }
    }

    public LineItemCDO findItem(PDORef<LineItem> itemRef) {
        return findItem(itemRef, false);
    }

    /**
     * Linear search by ID over the flat list; cancelled lines are skipped unless accepted. The
     * first match is returned, null when none.
     */
    public LineItemCDO findItem(PDORef<LineItem> itemRef, boolean acceptCancelledItems) {
        String id = itemRef.getID();

        for (LineItemCDO cdo : getLineItems()) {
            if (acceptCancelledItems || !cdo.isCancelled()) {
                if (id.equals(cdo.getPdo().getID())) {
                    return cdo;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, each parent before its options.
     */
    private List<LineItemCDO> getFlatItemsFromLineItems(Iterable<LineItemCDO> cdosList) {
        List<LineItemCDO> result = new ArrayList<LineItemCDO>();
        for (LineItemCDO cdo : cdosList) {
            result.add(cdo);
            if (cdo.getOptions().size() > 0) {
                result.addAll(getFlatItemsFromLineItems(cdo.getOptions()));
            }
        }
        return result;
    }

    /**
     * Status of the first slot status entry for the slot's ID, or null when none has one.
     */
    private ProcessingSlotStatus getProcessingSlotStatusFor(PDORef<Category> processingSlotRef) {
        String id = processingSlotRef.getID();
        for (ProcessingSlotStatusInformation information : getPdo().getProcessingSlotStatus()) {
            if (StringHelper.equals(information.getProcessingSlot().getID(), id)) {
                return information.getStatus();
            }
        }
        return null;
    }

	// **************************************************************************************
	// ** LineItem Management
	// **************************************************************************************
	/**
	 * Adds the processing slot status information, Assigned state and contained line items.
	 */
	public void addSlotStatusToLineItems()
	{
		// First pass: each line listed in a slot status entry gets that slot and status, and its
		// options follow.
		getPdo().getProcessingSlotStatus().forEach(information ->
		{
			information.getUnitItems().forEach(item ->
			{
				LineItemCDO cdo = findItem(item.getLineItem());
				if (cdo != null)
				{
					ProcessingSlotStatus status = information.getStatus();
					PDORef<Category> processingSlot = information.getProcessingSlot();
					cdo.setProcessingSlotStatus(status);
					cdo.setProcessingSlot(processingSlot);
					cdo.getOptions().forEach(optionCdo ->
					{
						optionCdo.setProcessingSlotStatus(status);
						optionCdo.setProcessingSlot(processingSlot);
					});
				}
			});
		});
		DataList<PDORef<Category>> courses = getCourses();
		String firstSlot = courses.size() > 0 ? courses.get(0).getID() : null;
		// Second pass over root lines works from the line's own slot; a line outside the first
		// course takes that slot's status from the order, null when none is recorded.
		getRootLineItems().forEach(cdo ->
		{
			LineItem pdo = cdo.getPdo();
			// A slot set on the wrapper but not on the PDO is kept as assigned earlier.
			if (cdo.getProcessingSlot() != null && pdo.getProcessingSlot() == null)
			{
				return;
			}

			PDORef<Category> processingSlot = pdo.getProcessingSlot();
			// Items without a slot or in the first course always count as requested
			if (processingSlot != null && !processingSlot.getID().equals(firstSlot))
			{
				cdo.setProcessingSlotStatus(getProcessingSlotStatusFor(processingSlot));
			}
			else
			{
				cdo.setProcessingSlotStatus(ProcessingSlotStatus.REQUESTED);
			}
			cdo.setProcessingSlot(processingSlot);

			cdo.getOptions().forEach(optionCdo ->
			{
				optionCdo.setProcessingSlotStatus(cdo.getProcessingSlotStatus());
				optionCdo.setProcessingSlot(processingSlot);
			});
		});
	}

	/**
	 * Position of the slot among the courses; a null or unknown slot gets the course count and so
	 * sorts after every known one. With 3 courses an unknown slot gets 3.
	 */
	public int getSlotIndex(PDORef<Category> ref)
	{
		DataList<PDORef<Category>> courses = getCourses();
		int count = courses.size();
		if (ref != null)
		{
			for (int i = 0; i < count; i++)
			{
				if (courses.get(i).getID().equals(ref.getID()))
				{
					return i;
				}
			}
		}
		return count;
	}

	/**
	 * Seat counterpart of getSlotIndex with the same unknown-sorts-last rule.
	 */
	private int getSeatIndex(PDORef<Category> ref)
	{
		DataList<PDORef<Category>> seats = getSeats();
		int count = seats.size();
		if (ref != null)
		{
			for (int i = 0; i < count; i++)
			{
				if (seats.get(i).getID().equals(ref.getID()))
				{
					return i;
				}
			}
		}
		return count;
	}

	/**
	 * Orders deliveries by time range (start, then end), then by contact, then by full address
	 * text; the first non-zero comparison decides.
	 */
	public static final int compareDelivery(GoodsDelivery gd1, GoodsDelivery gd2)
	{
		int result = CompareHelper.compareTo(gd1.getDeliveryTimeRange(), gd2.getDeliveryTimeRange(), (tr1, tr2) ->
		{
			int sd = tr1.getStart().compareTo(tr2.getStart());
			if (sd == 0)
			{
				sd = tr1.getEnd().compareTo(tr2.getEnd());
			}
			return sd;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(gd1.getDeliveryContact(), gd2.getDeliveryContact(), (ref1, ref2) ->
		{
			int current = 0;
			// Different contact refs fall back to comparing full names; equal refs or equal names
			// go on to display info names, where a side that has display info sorts after one that
			// has none.
			if (!CompareHelper.strictOrLooseEquals(ref1.getContactObjRef(), ref2.getContactObjRef(), false))
			{
				current = 1;
			}
			if (current != 0)
			{
				current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			}
			if (current == 0)
			{
				DisplayInfo di1 = ref1.getContactObjRef().getDisplayInfo();
				DisplayInfo di2 = ref2.getContactObjRef().getDisplayInfo();
				if (di1 != null && di2 != null)
				{
					current = CompareHelper.compareTo(di1.getName(), di2.getName(), null);
				}
				else if (di1 != null)
				{
					return 1;
				}
				else if (di2 != null)
				{
					return -1;
				}
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(gd1.getDeliveryAddress(), gd2.getDeliveryAddress(), (ref1, ref2) -> ref1.getSnapshot().getFullAddress().compareTo(ref2.getSnapshot().getFullAddress()));
		return result;
	}

	/**
	 * Puts the line into the group with an equal delivery; otherwise a new group is inserted
	 * before the first group for which compareDelivery returns 1, or appended when there is none.
	 * The group value is a clone of the line's delivery.
	 */
	private static final void addItemForDelivery(LineItemCDO cdo, List<Group<LineItemCDO>> groups)
	{
		LineItem li = cdo.getPdo();
		GoodsDelivery gd = li.getDelivery();
		int count = 0;
		for (Group<LineItemCDO> g : groups)
		{
			int c = compareDelivery(gd, (GoodsDelivery) g.getGroupValue());
			if (c == 0)
			{
				g.getItems().push(cdo);
				return;
			}
			else if (c == 1)
			{
				Group<LineItemCDO> ag = new Group<>((Object) gd.cloneObject());
				ag.getItems().push(cdo);
				groups.add(count, ag);
				return;
			}
			count++;
		}
		Group<LineItemCDO> ag = new Group<>((Object) gd.cloneObject());
		ag.getItems().push(cdo);
		groups.add(ag);
	}

	/**
	 * Lines of different assembly locations never compare equal: the line sorts after when it has
	 * a location and the group has none, before in every other mismatch; with the same location
	 * the pickups decide.
	 */
	public static final int comparePickup(LineItem li, GoodsPickup pickup, PDORef<AssemblyLocation> location)
	{
		if (!CompareHelper.strictOrLooseEquals(li.getAssemblyLocation(), location, false))
		{
			if (li.getAssemblyLocation() != null && location == null)
			{
				return 1;
			}
			return -1;
		}
		return comparePickup(li.getPickup(), pickup);
	}

	/**
	 * Pickups with IDs are equal only by ID; pickups without IDs are compared field by field; when
	 * only one has an ID they count as different.
	 */
	public static final boolean equalsPickup(GoodsPickup p1, GoodsPickup p2)
	{
		String id1 = p1.getPickupObjectID();
		String id2 = p2.getPickupObjectID();
		if (id1 != null && id2 != null)
		{
			return StringHelper.equals(id1, id2);
		}
		if (id1 == null && id2 == null)
		{
			int result = comparePickup(p1, p2);
			return result == 0;
		}
		// Cannot compare IDs, identity is not true
		return false;
	}

	/**
	 * Orders pickups by time range, contact, service location area refs, collector (name, pager,
	 * phone, email, address) and pickup location (name, address); the first non-zero criterion
	 * decides.
	 */
	public static final int comparePickup(GoodsPickup p1, GoodsPickup p2)
	{
		int result = CompareHelper.compareTo(p1.getPickupTimeRange(), p2.getPickupTimeRange(), (tr1, tr2) ->
		{
			int sd = tr1.getStart().compareTo(tr2.getStart());
			if (sd == 0)
			{
				sd = tr1.getEnd().compareTo(tr2.getEnd());
			}
			return sd;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getPickupContact(), p2.getPickupContact(), (ref1, ref2) ->
		{
			// This contact comparator handles nulls itself, a null contact sorting first.
			if (ref1 == ref2)
			{
				return 0;
			}
			if (ref1 == null)
			{
				return -1;
			}
			if (ref2 == null)
			{
				return 1;
			}
			int current = 0;
			if (!CompareHelper.strictOrLooseEquals(ref1.getContactObjRef(), ref2.getContactObjRef(), false))
			{
				current = 1;
			}
			if (current != 0)
			{
				current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			}
			if (current == 0)
			{
				DisplayInfo di1 = ref1.getContactObjRef().getDisplayInfo();
				DisplayInfo di2 = ref2.getContactObjRef().getDisplayInfo();
				if (di1 != null && di2 != null)
				{
					current = CompareHelper.compareTo(di1.getName(), di2.getName(), null);
				}
				else if (di1 != null)
				{
					return 1;
				}
				else if (di2 != null)
				{
					return -1;
				}
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getServiceLocation(), p2.getServiceLocation(), (loc1, loc2) -> CompareHelper.compareTo(loc1.getArea(), loc2.getArea(), (locRef1, locRef2) -> locRef1.getRef().compareTo(locRef2.getRef())));
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getCollector(), p2.getCollector(), (ref1, ref2) ->
		{
			int current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getPager(), ref2.getPager(), (n1, n2) -> n1.getPhoneNumber().compareTo(n2.getPhoneNumber()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getPhone(), ref2.getPhone(), (n1, n2) -> n1.getPhoneNumber().compareTo(n2.getPhoneNumber()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getEmail(), ref2.getEmail(), (n1, n2) -> n1.getAddress().compareTo(n2.getAddress()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getAddress(), ref2.getAddress(), (a1, a2) -> a1.getFullAddress().compareTo(a2.getFullAddress()));
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getPickupLocation(), p2.getPickupLocation(), (loc1, loc2) ->
		{
			int current = CompareHelper.compareTo(loc1.getName(), loc2.getName(), null);
			if (current == 0)
			{
				current = CompareHelper.compareTo(loc1.getAddress(), loc2.getAddress(), (a1, a2) -> a1.getFullAddress().compareTo(a2.getFullAddress()));
			}
			return current;
		});
		return result;
	}

	/**
	 * Pickup counterpart of addItemForDelivery; the group's assembly location is taken from its
	 * first line.
	 */
	private static final void addItemForPickup(LineItemCDO cdo, List<Group<LineItemCDO>> groups, DataSet<ProcessingSlotStatusInformation> information)
	{
		LineItem li = cdo.getPdo();
		GoodsPickup pickup = li.getPickup();
		int count = 0;
		for (Group<LineItemCDO> g : groups)
		{
			PDORef<AssemblyLocation> location = g.getItems().size() > 0 ? g.getItems().get(0).getPdo().getAssemblyLocation() : null;
			int c = comparePickup(cdo.getPdo(), (GoodsPickup) g.getGroupValue(), location);
			if (c == 0)
			{
				g.getItems().push(cdo);
				return;
			}
			else if (c == 1)
			{
				groups.add(count, createPickupGroup(pickup, cdo, information));
				return;
			}
			count++;
		}
		groups.add(createPickupGroup(pickup, cdo, information));
	}

	private static Group<LineItemCDO> createPickupGroup(GoodsPickup pickup, LineItemCDO cdo, DataSet<ProcessingSlotStatusInformation> information)
	{
		// Prefer an equal pickup from the processing slot status information as group value
		GoodsPickup ag = information.stream()
			.filter(x -> x.getGoodsDispatch() instanceof GoodsPickup && comparePickup((GoodsPickup) x.getGoodsDispatch(), pickup) == 0)
			.map(x -> (GoodsPickup) x.getGoodsDispatch())
			.findAny()
			.orElse(pickup);
		// The group value is a clone, independent of the line or slot information it came from.
		Group<LineItemCDO> group = new Group<>((Object) ag.cloneObject());
		group.getItems().push(cdo);
		return group;
	}

	public boolean isTakeAwayItem(LineItemCDO cdo)
	{
		// An explicit flag on the line wins; otherwise every line of an order not consumed
		// in-house is take-away.
		Boolean result = cdo.getPdo().getIsTakeAway();
		if (result != null)
		{
			return Boolean.TRUE.equals(result);
		}
		return getPdo().getDeliveryType() != DeliveryType.INHOUSE_CONSUMPTION;
	}

	/**
	 * Create a number of ItemGroups to display them in a grid using the group feature
	 */
	public DataList<Group<LineItemCDO>> createGroups(boolean bySeat)
	{
		// Groups root lines for display. The seat or course groups come first in list order, then
		// unassigned lines, then delivery groups, then pickup groups.
		DataList<Group<LineItemCDO>> groups = new DataList<>();
		Map<String, Group<LineItemCDO>> groupMap = new HashMap<>();
		synchronized (this)
		{
			DataSet<ProcessingSlotStatusInformation> information = getPdo().getProcessingSlotStatus();
			// One group per seat or course, found later by ID.
			for (PDORef<Category> course : bySeat ? getSeats() : getCourses())
			{
				Group<LineItemCDO> group = new Group<>(course);
				groups.push(group);
				groupMap.put(course.getID(), group);
			}
			Group<LineItemCDO> unassignedGroup = null;
			List<Group<LineItemCDO>> deliveryGroups = null;
			List<Group<LineItemCDO>> pickupGroups = null;
			for (LineItemCDO cdo : getRootLineItems())
			{
				LineItem li = cdo.getPdo();
				if (li == null)
				{
					continue;
				}
				// Delivery and pickup lines always get their own groups, whatever their slot.
				if (li.getDelivery() != null)
				{
					if (deliveryGroups == null)
					{
						deliveryGroups = new ArrayList<>();
					}
					addItemForDelivery(cdo, deliveryGroups);
					continue;
				}
				if (li.getPickup() != null)
				{
					if (pickupGroups == null)
					{
						pickupGroups = new ArrayList<>();
					}
					addItemForPickup(cdo, pickupGroups, information);
					continue;
				}
				// By seat, lines are grouped by line item group and ordered inside by course; by
				// course, grouped by processing slot and ordered inside by seat.
				PDORef<Category> slot = bySeat ? li.getLineItemGroup() : cdo.getProcessingSlot();
				Group<LineItemCDO> group = slot != null ? groupMap.get(slot.getID()) : null;
				if (group != null)
				{
					if (bySeat)
					{
						addItemToGroup(group.getItems(), cdo);
					}
					else
					{
						addItemToSlotGroup(group.getItems(), cdo);
					}
				}
				else
				{
					if (unassignedGroup == null)
					{
						// Same text as GROUP_UNASSIGNED_OR_UNKNOWN_ID.
						unassignedGroup = new Group<>("n4.internal.unassigned");
					}
					unassignedGroup.getItems().push(cdo);
				}
			}
			if (unassignedGroup != null)
			{
				groups.push(unassignedGroup);
			}
			if (deliveryGroups != null)
			{
				groups.pushAll(deliveryGroups);
			}
			if (pickupGroups != null)
			{
				groups.pushAll(pickupGroups);
			}
			return groups;
		}
	}

	/**
	 * Create a number of ItemGroups to display them in a grid
	 */
	public DataMap<String, DataList<LineItemCDO>> createGroupMap(boolean bySeat)
	{
		DataMap<String, DataList<LineItemCDO>> groupMap = new DataMap<>();
		// Unlike createGroups, delivery and pickup lines are grouped by seat or slot like all
		// others. Lines whose seat or slot matches no key go under the unassigned key, which is
		// added only when non-empty.
		for (PDORef<Category> course : bySeat ? getSeats() : getCourses())
		{
			groupMap.set(course.getID(), new DataList<>());
		}
		DataList<LineItemCDO> unassignedList = new DataList<>();
		getRootLineItems().forEach(cdo ->
		{
			LineItem li = cdo.getPdo();
			if (li != null)
			{
				PDORef<Category> ref = bySeat ? li.getLineItemGroup() : cdo.getProcessingSlot();
				DataList<LineItemCDO> list = null;
				if (ref != null)
				{
					list = groupMap.get(ref.getID());
				}
				if (list != null)
				{
					if (bySeat)
					{
						addItemToGroup(list, cdo);
					}
					else
					{
						addItemToSlotGroup(list, cdo);
					}
				}
				else
				{
					unassignedList.push(cdo);
				}
			}
		});
		if (unassignedList.size() > 0)
		{
			groupMap.set("n4.internal.unassigned", unassignedList);
		}
		return groupMap;
	}

	private void addItemToGroup(DataList<LineItemCDO> list, LineItemCDO cdo)
	{
		// Inserts before the first entry with a greater course index, so equal indexes keep
		// arrival order: indexes 0, 1, 1, 3 with a new 1 become 0, 1, 1, 1, 3.
		int slotIndex = getSlotIndex(cdo.getProcessingSlot());
		int count = list.size();
		boolean added = false;
		for (int i = 0; i < count; i++)
		{
			int cmp = slotIndex - getSlotIndex(list.get(i).getProcessingSlot());
			if (cmp < 0)
			{
				list.insertAt(i, cdo);
				added = true;
				break;
			}
		}
		if (!added)
		{
			list.push(cdo);
		}
	}

	private void addItemToSlotGroup(DataList<LineItemCDO> list, LineItemCDO cdo)
	{
		// Seat counterpart of addItemToGroup with the same stable insertion.
		int seatIndex = getSeatIndex(cdo.getPdo().getLineItemGroup());
		int count = list.size();
		boolean added = false;
		for (int i = 0; i < count; i++)
		{
			int cmp = seatIndex - getSeatIndex(list.get(i).getPdo().getLineItemGroup());
			if (cmp < 0)
			{
				list.insertAt(i, cdo);
				added = true;
				break;
			}
		}
		if (!added)
		{
			list.push(cdo);
		}
	}

	/**
	 * Only for a GOODS_OUT order with a sales order reference; every given line must belong to
	 * that referenced order, otherwise the call fails before any command runs. Adds delivery lines
	 * for the full quantities, tracks the goods delivery, then shows the created lines and marks
	 * the handed-over lines.
	 */
	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdPrepareItemsForDeliveryImpl(DataList<LineItemCDO> allLineItems)
	{
		Order order = m_editSet.getImmutableObject(getPdo());
		if (OrderType.GOODS_OUT != order.getType())
		{
			return Promise.failure(new CDOCommandError("Wrong type"));
		}
		PDORef<? extends PersistableDataObject> orderRef = getOrderReference();
		if (orderRef == null)
		{
			return Promise.failure(new CDOCommandError("Missing order reference"));
		}
		DataList<FulfillmentUnitItem> unitItems = new DataList<>();

		for (LineItemCDO cdo : allLineItems)
		{
			LineItem pdo = cdo.getPdo();
			PDORef ref = pdo.getBelongsTo();
			if (ref == null || !orderRef.getID().equals(ref.getID()))
			{
				return Promise.failure(new CDOCommandError("Wrong belongsTo"));
			}
			unitItems.push(new FulfillmentUnitItem(pdo.getQuantity(), pdo.getDOReference(false)));
		}
		DataList<LineItem> lineItemsToTransfer = new DataList<>();
		return CommandExecutor.executeCommand(order.getAddDeliveryLineItemsCommand(unitItems)).then(
			result ->
			{
				lineItemsToTransfer.pushAll((Iterable) result.primaryResult);
				return CommandExecutor.executeCommand(order.getTrackGoodsDeliveryCommand(unitItems, Boolean.FALSE));
			},
			Promise.emptyFailureHandler()).then(
			result ->
			{
				for (LineItem item : lineItemsToTransfer)
				{
					addLineItem(new LineItemCDO(item));
					// The created lines come from the command, so the list edit is cleared and not
					// persisted again.
					m_editSet.clearChanges(this, "lineItems");
				}
				for (LineItemCDO oldItem : allLineItems)
				{
					LineItem li = oldItem.getPdo();
					// Mark the handed over items as handled, pending and in process
					li.setPropertyValue("handledQuantity", li.getQuantity());
					li.setStatus(new Status<>(JobStatusType.PENDING));
					li.setPropertyValue("fulfillmentStatus", new Status<>(FulfillmentStatusType.IN_PROCESS));
				}
				return this;
			},
			Promise.emptyFailureHandler()).then(Promise.emptySuccessHandler(), error -> new CDOCommandError(error));
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemForItemImpl(LineItemCDO netLineItem)
	{
		return cmdRemoveGoodsLineItemsForItemsImpl(new DataList<>(netLineItem));
	}

	/**
	 * For each given line, finds the order lines with a part bound to it; the number of matches
	 * must equal the number of given lines or the call fails without running anything. The matches
	 * are removed by one change-order command and then locally.
	 */
	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemsForItemsImpl(DataList<LineItemCDO> items)
	{
		Order order = m_editSet.getImmutableObject(getPdo());
		if (OrderType.GOODS_OUT != order.getType())
		{
			return Promise.failure(new CDOCommandError("Wrong type"));
		}
		PDORef<? extends PersistableDataObject> orderRef = getOrderReference();
		if (orderRef == null)
		{
			return Promise.failure(new CDOCommandError("Missing order reference"));
		}
		List<LineItemCDO> cancelledNetLineItems = new ArrayList<>();
		for (LineItemCDO cdo : items)
		{
			LineItem pdo = cdo.getPdo();
			PDORef ref = pdo.getBelongsTo();
			if (ref == null || !orderRef.getID().equals(ref.getID()))
			{
				return Promise.failure(new CDOCommandError("Wrong belongsTo"));
			}
			String id = pdo.getID();
			getLineItems().forEach(li ->
			{
				if (!li.isCancelled())
				{
					li.getPdo().getParts().forEach(part ->
					{
						if (part.getBoundTo() != null && id.equals(part.getBoundTo().getID()))
						{
							cancelledNetLineItems.add(li);
						}
					});
				}
			});
		}
		// A line bound by several parts, or several lines bound to one item, changes the count and
		// fails the call.
		if (items.size() != cancelledNetLineItems.size())
		{
			return Promise.failure(new CDOCommandError("Unexpected size of remove items"));
		}
		return CommandExecutor.executeCommand(
			order.getChangeOrderCommand(
				new DataList<LineItem>(),
				(DataList) cancelledNetLineItems.stream().map(x -> x.getPdo().getDOReference(false)).collect(DataList.toDataList()),
				new ChangedOrder(),
				OrderChangeIntent.PROCESS_REQUIREMENT
			)
		).then(
			result ->
			{
				cancelledNetLineItems.forEach((Consumer<LineItemCDO>) li -> removeLineItem(li));
				m_editSet.clearChanges(this, "lineItems");
				return this;
			},
			e -> new CDOCommandError(e));
	}

    /**
     * Persists the order and executes the appropriate command to process the order.
     *
     * @param secondaryResultPromiseClosure The promise closure collecting secondary command results.
     * @return Returns a promise to the persisted order.
     */
    public Promise<OrderCDO, CDOCommandError> cmdPersistAndProcessWithSecondaryResults(final Consumer<Object> secondaryResultPromiseClosure)
    {
        // One-element array lets the collector lambda hand back the process-order command so its
        // secondary value can be read after the persist.
        final Command[] processOrderCommand = new Command[]{null};

        return _cmdPersistImpl(pdo -> {
                processOrderCommand[0] = pdo.getProcessOrderCommand(null);
                return processOrderCommand[0];
            }, null).then(result -> {
                    try
                    {
                        // A failure inside the consumer is logged and does not fail the persist.
                        Object secondaryResultPromise = processOrderCommand[0].getSecondaryValue();
                        secondaryResultPromiseClosure.accept(secondaryResultPromise);
                    }
                    catch (Throwable ex)
                    {
                        N4Log.e(LOG_TAG, ex);
                    }
                    return this;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Adds a return line item (or, for goods in and goods out orders, a delivery line item) for <code>lineItem</code>
     * to this order.
     * 
     * @return the newly created lineItem.
     */
    public LineItemCDO addReturnForItem(LineItemCDO lineItem, LineItemType type, Quantity<UnitOfMeasure> itemQuantity,
	    ItemCondition condition, ReturnReason returnReason, OrderCDO refundedOrder, ManualPrice markup,
	    ManualPrice discount, DataList<LineItemCDO> existingProblemItems, SalesType salesType)
    {
	// Goods-in and goods-out orders get a delivery line for the item; any other order type a
	// return line.
	LineItemCDO itemDelivery;
	switch (getPdo().getType())
	{
	case GOODS_IN:
	case GOODS_OUT:
	    itemDelivery = lineItem.createDeliveryItem(type, itemQuantity, condition, returnReason, refundedOrder, markup,
		    discount, existingProblemItems, salesType);
	    break;
	default:
	    itemDelivery = lineItem.createReturnLineItem(type, itemQuantity, condition, returnReason, refundedOrder,
		    markup, discount, existingProblemItems, salesType);
	    break;
	}
	addLineItem(itemDelivery);
	// The referenced quantity is replaced by itemQuantity, not added to.
	updateReferencedQuantity(lineItem, itemQuantity);
	return itemDelivery;
    }
    /**
     * 
     * Adds a copy of the provided original line item with the provided quantity to this order, bound to the original
     * line item. Nothing is added if the original line item is already bound or not enough quantity is left.
     * 
     * @param refundOrder The order the new line item part is bound to
     * @param orignalLineItem The lineItem to be handled
     * @param itemQuantity The desired quantity
     */
    public void handleItem(LineItemCDO orignalLineItem, OrderCDO refundOrder, Quantity<UnitOfMeasure> itemQuantity)
    {

	final LineItem lineItem = orignalLineItem.getPdo();
	String itemId = lineItem.getID();

	// check if item is not already bound to a part of a root line item
	for (LineItemCDO rootItem : getRootLineItems())
	{
	    // An item already bound to a part of any root line has been handled and nothing is added.
	    for (LineItemPart part : rootItem.getPdo().getParts())
	    {
		if (null != part.getBoundTo())
		{
		    if (itemId.equals(part.getBoundTo().getID())) { return; }
		}
	    }
	}

	// abort if not enough quantity is left to be referenced
	Quantity<UnitOfMeasure> leftOriginalQuantity = getReferencableQuantity(orignalLineItem);
	// A null leftover quantity means no limit is enforced.
	if (leftOriginalQuantity != null && leftOriginalQuantity.lessThan(itemQuantity)) 
	    return;

	// copy the original line item
	LineItem handledItem = (LineItem) lineItem.copyObject();

	// reset the fulfillment properties of the copy
	String[] resetQue = new String[]
	{ "shippedOn", "receivedOn", "invoicedOn", "fulfillmentStatus", "handledQuantity", "shippedQuantity", "receivedQuantity",
		"invoicedQuantity", "paidQuantity", "reconciledQuantity", "claimedQuantity", "failedQuantity", "invoicedAmount", "paidAmount",
		"reconciledAmount", "dependsOn", "dependingLineItems", "hasDependingLineItems", "boundTo", "status", };

	// Fulfillment, quantity tracking, dependency and status properties are cleared without change
	// events so the copy starts as a fresh line.
	for (String resetProp : resetQue)
	    handledItem.setPropertyValueWithoutChangeEvent(resetProp, null);

	handledItem.setQuantity(itemQuantity);

	// The part binds the copy to the original line and to refundOrder's PDO.
	LineItemPart part = new LineItemPart();
	part.setQuantity(itemQuantity);
	part.setBoundTo(lineItem.getDOReference(false));

	part.setBoundToOrder(refundOrder.getPdo().getDOReference(false));

	handledItem.getParts().push(part);

	LineItemCDO returnItemCdo = new LineItemCDO(handledItem);

	updateReferencedQuantity(orignalLineItem, itemQuantity);
	addLineItem(returnItemCdo);

    }

    public Promise<Void, ?> recordSalesReturn()
    {
	// Only credit memos record returns; other types fail with null. Persists with a process-order
	// command and, when there are non-cancelled RETURN lines, a return receipt command for their
	// full quantities.
	if (OrderType.SALES_CREDIT_MEMO != (getPdo().getType())) { return Promise.failure(null); }

	final DataList<FulfillmentUnitItem> unitItems = new DataList<FulfillmentUnitItem>();

	for (LineItemCDO lineItem : getLineItems())
	{
	    if (lineItem.isCancelled()) continue;
	    LineItem item = lineItem.getPdo();
	    if (LineItemType.RETURN == item.getType())
	    {
		unitItems.push(new FulfillmentUnitItem(item.getQuantity(), item.getDOReference(false)));
	    }
	}

	return _cmdPersistImpl(pdo -> {
		List<Command> cmds = new ArrayList<>(2);
		cmds.add(pdo.getProcessOrderCommand(null));
		if (unitItems.size() > 0)
		{
		    cmds.add(pdo.getRecordReturnReceiptCommand(unitItems));
		}
		return cmds;
	}, null).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    public PDORef<? extends PersistableDataObject> getOrderReference()
    {
	// Sales orders and inventory shipments point to their goods-out order, goods-out orders to
	// their sales order; the first reference of that key is returned, null for other types or when
	// none exists.
	Order pdo = getPdo();
	switch (pdo.getType())
	{
	    case SALES_ORDER:
	    case INVENTORY_SHIPMENT:
	    {
		for (Reference ref : pdo.getReferences())
		    if (ReferenceKey.GOODS_OUT == ref.getKey()) return ref.getRef();
	    }
	    break;
	    case GOODS_OUT:
	    {
		for (Reference ref : pdo.getReferences())
		    if (ReferenceKey.SALES_ORDER == ref.getKey()) return ref.getRef();
	    }
	    break;
	    default:
		return null;
	}
	return null;
    }

    /**
     * Checks if the {@link OrderCDO} has at least one root {@link LineItem} with a delivery or a pickup.
     */
    public boolean hasPickupOrDeliveryItems()
    {

	// Only root lines are checked.
	for (LineItemCDO cdo : getRootLineItems())
	{
	    LineItem pdo = cdo.getPdo();
	    if (pdo.getDelivery() != null) { return true; }
	    if (pdo.getPickup() != null) { return true; }
	}
	return false;
    }

    public boolean isFullyReconciled()
    {
	// Every line, cancelled ones included, must report fully reconciled; an order without lines is
	// reconciled.
	for (LineItemCDO cdo : getLineItems())
	{
	    if (!cdo.isFullyReconciled()) return false;
	}
	return true;
    }

    /**
     * The order is fully invoiced when all not cancelled order lines are fully invoiced.
     * 
     * @return When all not cancelled order lines are fully invoiced
     */
    public boolean isFullyInvoiced()
    {
	for (LineItemCDO cdo : getLineItems())
	{
	    if (cdo.isCancelled()) continue;
	    LineItem pdo = cdo.getPdo();
	    Quantity invQty = pdo.getQuantity();
	    // Lines without a quantity are ignored.
	    if (invQty != null)
	    {
		if (!invQty.equals(pdo.getInvoicedQuantity())) { return false; }
	    }
	}
	return true;
    }

    public boolean hasUnhandledAmount()
    {
	// Null and zero count as equal: amount 0.00 with no handled amount has nothing unhandled;
	// amount 10.00 with 8.00 handled does.
	Money orderAmount = getAmount();
	Money handledAmount = getPdo().getHandledAmount();

	// "is different?"
	return ((orderAmount != handledAmount) && !((orderAmount == null) && handledAmount.isZero()) && !((handledAmount == null) && orderAmount.isZero()) && ((orderAmount == null) || !orderAmount.equals(handledAmount)));
    }

    /**
     * Amount already paid or handled, used by canBeCanceled to block cancellation.
     */
    private static final Money getPaidOrHandledAmount(Order pdo)
    {
	Money result;

	if (StatusHelper.toStatusType(pdo.getFulfillmentStatus()) == FulfillmentStatusType.FULFILLED)
	{
	    // the order fully fulfilled to we cannot use the handled amount
	    result = pdo.getPaidAmount();
	}
	else
	{
	    result = pdo.getHandledAmount();
	    if (result == null)
	    {
		// if no handled amount is available we use the paid amount
		result = pdo.getPaidAmount();
	    }
	}
	return result;
    }

    public boolean canBeCanceled()
    {
	// Transient orders can always be cancelled. A paid or handled amount blocks cancellation; an
	// order without total allows it; a partly reconciled one does not. Then the cached income
	// transactions set onHold, and every line must allow cancellation given onHold. Only cached
	// transactions are consulted, so they must have been fetched or anticipated first.
	Order pdo = getPdo();

	if (pdo.getObjectState() == ObjectState.TRANSIENT) { return true; }

	if (Money.isNotZero(getPaidOrHandledAmount(pdo)))
	{
	    return false;
	}

	if (pdo.getTotalAmount() == null) { return true; }

	Money unreconciledAmount = pdo.getUnreconciledAmount();

	// a partly reconciled order cannot be canceled
	if (unreconciledAmount != null)
	{
	    boolean partlyReonciled = unreconciledAmount.lessThan(pdo.getTotalAmount());

	    if (partlyReonciled) { return false; }
	}

	boolean onHold = false;

	// the line items are on hold only if every referenced income transaction is known and planned
	List<IncomeTransaction> incomes = getCachedIncomeTransactions();
	// onHold stays true only while each INCOME reference is found in the cache and planned; an
	// unknown reference ends the check with onHold false, a known non-planned one refuses
	// cancellation.
	if ((incomes != null) && (incomes.size() != 0))
	{
	    onHold = true;
	    for (Reference reference : pdo.getReferences())
	    {
		if (reference.getKey() == ReferenceKey.INCOME)
		{
		    IncomeTransaction paymentTransRef = null;
		    for (IncomeTransaction paymentTrans : incomes)
		    {
			if (paymentTrans.getID().equals(reference.getRef().getID()))
			{
			    paymentTransRef = paymentTrans;
			    break;
			}
		    }

		    if (paymentTransRef == null)
		    {
			onHold = false;
			break;
		    }
		    onHold = StatusHelper.toStatusType(paymentTransRef.getStatus()) == TransactionProcessingStatusType.PLANNED;
		    if (!onHold) return false;
		}
	    }
	}

	for (LineItemCDO li : getLineItems())
	{
	    if (!li.canBeCanceled(onHold)) return false;
	}
	return true;
    }

    public boolean isCancelled()
    { return (StatusHelper.toStatusType(getPdo().getStatus()) == JobStatusType.CANCELLED); }

    public static OrderCDO createReservation()
    {
	// Creates a transient reservation order CDO of type and class RESERVATION.
	Order resv = new Order();
	resv.setType(OrderType.RESERVATION);
	resv.setClassType(OrderClassType.RESERVATION);
	return new OrderCDO(resv);
    }

    public static OrderCDO createTrackableReservation()
    {
	OrderCDO resv = createReservation();
	resv.getPdo().setSendConfirmation(true);
	resv.getPdo().setEmailNotifications(true);
	return resv;
    }

    public LineItemCDO addReservationFor(Resource resource, TimeSpan reserveFor)
    {
	// Adds a root TIME_RESERVATION line for the resource through addLineItem.
	LineItem li = new LineItem();
	li.setType(LineItemType.TIME_RESERVATION);
	Quantity unit = resource.getUnit();

	// A resource counted in pieces is reserved as its unit quantity; otherwise the quantity is the
	// reservation's length.
	if (unit != null && UnitOfQuantity.PIECES == unit.getUnit())
	    li.setQuantity(unit);

	else
	    li.setQuantity(reserveFor.getDuration());

	li.setResource(resource.getDOReference(false));
	li.setDuration(reserveFor);
	LineItemCDO liCDO = new LineItemCDO(li);
	addLineItem(liCDO);
	return liCDO;
    }

    public LineItemCDO addReservationFor(PDORef<? extends Resource> resource, TimeSpan reserveFor, LineItemCDO asideOf)
    {
	// Adds a TIME_RESERVATION line as an option beside asideOf, taking its service location and
	// area.
	LineItem pdo = asideOf.getPdo();

	LineItem li = new LineItem();
	li.setType(LineItemType.TIME_RESERVATION);

	li.setResource(resource);
	li.setServiceLocation(pdo.getServiceLocation());
	li.setServiceArea(pdo.getServiceArea());
	// Without a loaded resource object the reservation's length is used as quantity.
	if (resource.getObject() != null)
	{
	    Quantity unit = resource.getObject().getUnit();
	    if (unit != null && UnitOfQuantity.PIECES == unit.getUnit())
		li.setQuantity(unit);

	    else
		li.setQuantity(reserveFor.getDuration());
	}
	else
	    li.setQuantity(reserveFor.getDuration());

	li.setDuration(reserveFor);
	LineItemCDO cdo = new LineItemCDO(li);
	addLineItem(cdo, asideOf);
	return cdo;
    }

    public void reassignReservationLineItem(LineItemCDO lineItemCDO, PDORef<? extends Resource> resource)
    { lineItemCDO.getPdo().setResource(resource); }

    /**
     * Drops only the line-list changes, leaving other edits pending.
     */
    public void clearLineItemsChanges()
    { m_editSet.removeChanges(m_editSet.getChangesForPrefix(this, "lineItems")); }

    private List<CommandBatch> getCommands(DataList<LineItemCDO> lineItemsToPersist)
    {
	// Turns pending edits into command batches for a stored order. A main batch collects the
	// settings update, discount and markup selection commands, and one change-order command for
	// added, removed and changed lines. Edit-set batches come first; the main batch joins the
	// batch with the same receiver instance, or is appended.
	Order pdo = m_editSet.getImmutableObject(getPdo()); // get command receiver from editSet to keep the same object
							    // instance in every command batch

	List<CommandBatch> commandBatchList = new ArrayList<CommandBatch>();

	if (!m_editSet.getChanges().isEmpty() || lineItemsToPersist.size() > 0)
	{
	    List<String> fields = new ArrayList<String>();
	    CommandBatch mainBatch = new CommandBatch(pdo);

	    // A settings change sends every flag in one update command; the matching field names are
	    // handed to m_editSet.getCommands keyed by the order.
	    boolean hasSalesOrderSettingsChanges = m_editSet.hasChangesForPrefix(this, "salesOrderSettings");
	    if (hasSalesOrderSettingsChanges)
	    {
		SalesOrderSettingsCDO salesSettings = getSalesOrderSettings();

		mainBatch.addCommand(pdo.getUpdateProcessingSettingsCommand(salesSettings.getAllowPartialDelivery(),
			salesSettings.getTrackDelivery(), salesSettings.getTrackReceipt(),
			salesSettings.getTrackReturnDelivery(), salesSettings.getTrackReturnReceipt(),
			salesSettings.getWaitForReturn(), salesSettings.getEmailNotifications(),
			salesSettings.getPrintNotifications(), salesSettings.getPutTransactionsOnHold(),
			salesSettings.getPutPaymentsOnHold(), salesSettings.getSendAcknowledgement(),
			salesSettings.getSendConfirmation(), salesSettings.getSendReturnConfirmation(),
			salesSettings.getAvailabilityTracking(), salesSettings.getTrackDispatchReadiness(),

			salesSettings.getCombineGoodsOut(), salesSettings.getSeparateDeliveryNote(),

			salesSettings.getInvoiceAfterReceipt(), salesSettings.getInvoiceAfterReturnReceipt(),
			salesSettings.getTrackConfirmation(), salesSettings.getTrackClaimConfirmation(),
			salesSettings.getExplicitGoodsOutCreation(), salesSettings.getInvoiceOnDemand(),
			salesSettings.getInvoiceNetAmounts(), salesSettings.getTrackCompletion(),
			salesSettings.getTrackAssembly(), salesSettings.getSendDeliveryAdvice(),
			salesSettings.getRevenueToAccountRep()));

		fields.addAll(Arrays.asList("allowPartialDelivery", "trackDelivery", "trackReceipt", "trackReturnDelivery",
			"trackReturnReceipt", "waitForReturn", "emailNotifications", "printNotifications",
			"putTransactionsOnHold", "putPaymentsOnHold", "sendAcknowledgement", "sendConfirmation",
			"sendReturnConfirmation", "availabilityTracking", "trackDispatchReadiness", "combineGoodsOut",
			"separateDeliveryNote", "invoiceAfterReceipt", "invoiceAfterReturnReceipt", "trackConfirmation",
			"trackClaimConfirmation", "explicitGoodsOutCreation", "invoiceOnDemand", "invoiceNetAmounts",
			"trackCompletion", "trackAssembly", "sendDeliveryAdvice", "revenueToAccountRep"));
	    }

	    // regenerate the order discount commands if necessary
	    if (m_editSet.hasChangesForPrefix(this, "selectedDiscounts"))
	    {
		DataSet<IDORef> selectDiscounts = new DataSet<IDORef>();
		DataSet<IDORef> deselectDiscounts = new DataSet<IDORef>();
		DataSet<IDORef> collection = null;
		for (DiscountCDO discInfo : this.getAvailableDiscounts())
		{
		    collection = ((LineItemCDO.findIndexOf(getSelectedDiscounts(), discInfo) != -1) ? selectDiscounts
			    : deselectDiscounts);
		    // A custom discount becomes a manual discount command, set to its adjustment when
		    // selected and to null when deselected; rule-based discounts go into the select or
		    // deselect set of one selection command.
		    if (Boolean.TRUE.equals(discInfo.getCustom()))
		    {
			DiscountType discountableType = DiscountType.PRIMARY;
			ManualPriceAdjustment mdpPDO = (collection == selectDiscounts) ? DiscountCDOHelper.getManualPriceAdjustment(discInfo)
				: null;
			IBatchableCommand command = pdo.getSetManualDiscountCommand(discountableType, mdpPDO);
			mainBatch.addCommand(command);
		    }
		    else
		    {
			IDORef discountRef = discInfo.getApplication();
			if ((discountRef != null))
			{
			    collection.add(discountRef);
			}
		    }
		}
		IBatchableCommand command = pdo.getChangeSelectedPriceAdjustmentsCommand((DataSet) selectDiscounts, (DataSet) deselectDiscounts);
		mainBatch.addCommand(command);
	    }
	    // regenerate the order markup commands if necessary
	    if (m_editSet.hasChangesForPrefix(this, "selectedMarkups"))
	    {
		DataSet<IDORef> selectMarkups = new DataSet<IDORef>();
		DataSet<IDORef> deselectMarkups = new DataSet<IDORef>();
		DataSet<IDORef> collection = null;
		for (DiscountCDO discInfo : this.getAvailableMarkups())
		{
		    collection = ((LineItemCDO.findIndexOf(getSelectedMarkups(), discInfo) != -1) ? selectMarkups : deselectMarkups);
		    // Custom markups are always set on the primary discountable markup slot.
		    if (Boolean.TRUE.equals(discInfo.getCustom()))
		    {
			MarkupType discountableType = MarkupType.PRIMARY_DISCOUNTABLE;
			ManualPriceAdjustment mdpPDO = (collection == selectMarkups) ? DiscountCDOHelper.getManualPriceAdjustment(discInfo)
				: null;
			IBatchableCommand command = pdo.getSetManualMarkupCommand(discountableType, mdpPDO);
			mainBatch.addCommand(command);
		    }
		    else
		    {
			IDORef discountRef = discInfo.getApplication();
			if ((discountRef != null))
			{
			    collection.add(discountRef);
			}
		    }
		}
		IBatchableCommand command = pdo.getChangeSelectedPriceAdjustmentsCommand((DataSet) selectMarkups, (DataSet) deselectMarkups);
		mainBatch.addCommand(command);
	    }

	    List<EditSetChange> lineItemsChanges = m_editSet.getChangesForPrefix(this, "lineItems");
	    if (!lineItemsChanges.isEmpty() || lineItemsToPersist.size() > 0)
	    {
		DataList<LineItemCDO> liCDOs = getLineItems();
		// The delta compares the current line list with the recorded line changes; added entries
		// are resolved by ID to the current line.
		DataListDelta delta = DataListDelta.createDelta(liCDOs, EditSetChange.mapChangeAndRemovePrefix(lineItemsChanges, 9));

		DataList<LineItem> liEntries = new DataList<LineItem>();
		for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getAddEntries())
		{
		    final String id = ((LineItemCDO) entry.value).getPdo().getID();
		    liEntries.push(liCDOs.get(liCDOs.findIndex((IDataList.Predicate<LineItemCDO>) (lineItemCDO, idx) -> id.equals(lineItemCDO.getPdo().getID()))).getPdo());
		}

		if (lineItemsToPersist.size() > 0) // add new (transient) line items to persist later
		{
		    for (LineItemCDO cdo : lineItemsToPersist)
		    {
			final String id = cdo.getPdo().getID();

			// check that transient item isn't already to be added
			if (liEntries.findIndex((IDataList.Predicate<LineItem>) (li, idx) -> id.equals(li.getID())) == -1)
			{
			    // add line item to the added line items
			    liEntries.push(cdo.getPdo());
			    N4Log.d(LOG_TAG, "Persist", "Transient LineItem found!");
			}
		    }
		}

		DataList<PDORef<LineItem>> lineItemsToRemove = new DataList<PDORef<LineItem>>();
		for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getDelEntries())
		{
		    LineItem item = ((LineItemCDO) entry.value).getPdo();
		    lineItemsToRemove.push(item.getDOReference(false));
		}

		ChangedOrder changedOrderPDO = null;
		if (!delta.getChgEntries().isEmpty())
		{
		    DataList<LineItem> lineItemsToChange = new DataList<LineItem>();
		    for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getChgEntries())
		    {
			final String id = ((LineItemCDO) entry.value).getPdo().getID();
			LineItemCDO cdo = liCDOs.get(liCDOs.findIndex((IDataList.Predicate<LineItemCDO>) (lineItemCDO, idx) -> id.equals(lineItemCDO.getPdo().getID())));

			// Don't add amendments of cancelled line items for change, so they won't be re-persisted.
			if (cdo.isCancelled()) continue;

			lineItemsToChange.push(cdo.getPdo());
		    }
		    if (lineItemsToChange.size() > 0)
		    {
			changedOrderPDO = new ChangedOrder();
			changedOrderPDO.setLineItems(lineItemsToChange);
		    }
		}

		// add the change order command only if any line item is added, removed or changed
		if (liEntries.size() > 0 || lineItemsToRemove.size() > 0 || changedOrderPDO != null)
		{
		    // One change-order command covers all added, removed and changed lines.
		    IBatchableCommand command = pdo.getChangeOrderCommand(liEntries, lineItemsToRemove, changedOrderPDO, OrderChangeIntent.PROCESS_REQUIREMENT);
		    mainBatch.addCommand(command);
		}
	    }

	    try
	    {
		Map<Object, List<String>> changedFields = null;
		if (!fields.isEmpty())
		{
		    changedFields = new HashMap<Object, List<String>>();
		    changedFields.put(getPdo(), fields);
		}

		commandBatchList.addAll(m_editSet.getCommands(changedFields, null));

		if (!mainBatch.isEmpty())
		{
		    int index = 0;
		    boolean mainBatchMerged = false;
		    for (; index < commandBatchList.size(); ++index)
		    {
			CommandBatch commandBatch = commandBatchList.get(index);
			// Identity comparison works because every batch here uses the edit set's immutable
			// order as receiver.
			if (commandBatch.getCommandReceiver() == mainBatch.getCommandReceiver())
			{
			    commandBatch.addAllCommands(mainBatch);
			    mainBatchMerged = true;
			    break;
			}
		    }
		    if (!mainBatchMerged)
		    {
			commandBatchList.add(mainBatch);
		    }
		}
	    }
	    catch (EditSetMultipleMappingException e)
	    {
		// The failure is logged and the batches collected so far are returned.
		N4Log.e(LOG_TAG, e, "any error detected during calculate the commands");
	    }
	}
	return commandBatchList;
    }

	/**
	 * Carrega a ordem referenciada e cria o seu CDO.
	 *
	 * @return Promessa que sera resolvida com o CDO apos a ordem ser carregada.
	 */
	public static Promise<OrderCDO, ?> loadOrder(PDORef<Order> ref)
	{
		// A cached immutable object can be used directly; otherwise the order is fetched.
		return (ref.getObject() != null && !ref.getObject().isMutableClonedObject() ? Promise.when(ref.getObject()) : ref.fetch())
				.then(order ->
				{
					OrderCDO orderCDO = new OrderCDO((Order) order);
					// Resolves with the CDO only after its lines are loaded.
					return orderCDO.cmdLoadOrder().then(v -> orderCDO, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Persiste as referencias alteradas do {@link com.n4.framework.metacompany.jobs.Order}.
	 *
	 * @return Promessa que sera resolvida apos as referencias serem persistidas.
	 */
	public Promise<OrderCDO, ?> cmdPersistChangedReferences()
	{
		Order pdo = getPdo();
		List changedReferences = m_editSet.getChangesForPrefix(pdo, "references");
		if (changedReferences.size() == 0)
		{
			return Promise.when(this);
		}

		// The whole current reference list is sent; only the recorded reference changes are
		// removed afterwards.
		return CommandExecutor.executeCommand(getImmutablePdo().getAddReferencesCommand(pdo.getReferences())).then(result ->
		{
			m_editSet.removeChanges(changedReferences);
			return OrderCDO.this;
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdPayOrderImpl(PDORef<? extends MoneyAccount> account, PaymentInfo paymentInfo, PaymentTarget paymentTarget,
			DataList<Money> receivedAnswers)
	{
		// Records the CDO amount plus any tip as payment data on the order, then persists and
		// processes. A zero or missing amount resolves at once with nothing recorded.
		Money paymentAmount = getAmount();

		if (paymentAmount == null || paymentAmount.isZero())
		{
			return Promise.when(this);
		}

		Order order = getPdo();
		PaymentData paymentData = new PaymentData(paymentTarget);
		paymentData.setPaymentInfo(paymentInfo);
		paymentData.setMoneyAccount(account);

		Money tip = getTip();
		if (tip != null && !tip.isZero())
		{
			// 20.00 with a 2.00 tip records 22.00.
			paymentData.setRecordedAmount(paymentAmount.add(tip));
		}
		else
		{
			paymentData.setRecordedAmount(paymentAmount);
		}

		order.setPaymentData(paymentData);

		return cmdPersistAndProcessImpl();
	}

	public boolean isRemainingReconcileAmount(Money amount)
	{
		// True when amount equals the total less the handled amount, meaning the payment settles
		// what is left.
		Order order = getPdo();
		return CompareHelper.equalsValueTo(amount, Money.subtractFrom(order.getHandledAmount(), order.getTotalAmount()));
	}

	private Promise<OrderCDO, CDOCommandError> persistPaymentWithCommands(List<Command<?, ?>> secondaryCommands, boolean isFullyReconciled,
			List<AbstractSecondaryResultHandler> handlers, N4AbstractCommandsCollector persistCommandCollector)
	{
		// Adds follow-up commands to a payment persist. When isFullyReconciled is set, tracking
		// confirmation adds a confirm command for unconfirmed orders, and tracking completion adds
		// a record-completion command when lines are reconciled and goods received or fulfilled.
		// For an active order, planned cached income transactions without open due get a
		// process-invoice command in front.
		Order immutableOrder = getImmutablePdo();

		if (isFullyReconciled)
		{
			Order order = getPdo();
			boolean trackConfirmation = Boolean.TRUE.equals(order.getTrackConfirmation());
			boolean trackCompletion = Boolean.TRUE.equals(order.getTrackCompletion());

			if (trackConfirmation || trackCompletion)
			{
				if (secondaryCommands != null)
				{
					// Copied so the caller's list is not changed.
					List<Command<?, ?>> newSecondaryCommands = new ArrayList<Command<?, ?>>(secondaryCommands.size() + 2);
					newSecondaryCommands.addAll(secondaryCommands);

					secondaryCommands = newSecondaryCommands;
				}
				else
				{
					secondaryCommands = new ArrayList<Command<?, ?>>(2);
				}

				if (trackConfirmation)
				{
					FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(order.getFulfillmentStatus());
					if (fulfillmentStatusType == null || FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType)
					{
						secondaryCommands.add(immutableOrder.getConfirmSalesOrderCommand());
					}
				}

				// Completion also needs every line reconciled, checked through isFullyReconciled()
				// rather than the flag passed in.
				if (trackCompletion && isFullyReconciled())
				{
					FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(order.getFulfillmentStatus());

					if (FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType)
					{
						secondaryCommands.add(immutableOrder.getRecordCompletionCommand());
					}
				}
			}
		}

		if (isFullyReconciled && isActiveOrder())
		{
			// Only cached transactions are considered; checkout fetches them first so the cache is
			// current.
			List<IncomeTransaction> incomeTransactions = getCachedIncomeTransactions();

			for (IncomeTransaction incomeTransaction : incomeTransactions)
			{
				if (incomeTransaction.getObjectState() != ObjectState.DELETED)
				{
					TransactionProcessingStatusType transactionProcessingStatusType = StatusHelper.toStatusType(incomeTransaction.getStatus());
					if (transactionProcessingStatusType == TransactionProcessingStatusType.PLANNED)
					{
						DueTracking dueTracking = incomeTransaction.getDue();

						// Only planned invoices without an open due amount are processed.
						if (dueTracking == null || dueTracking.getAmount() == null || dueTracking.getAmount().isZero())
						{
							// Inserted at the front so invoices are processed before the other
							// secondary commands.
							secondaryCommands.add(0, immutableOrder.getProcessInvoiceCommand(incomeTransaction.getIncomeTransactionDOReference(false)));
						}
					}
				}
			}
		}

		final List<Command<?, ?>> finalSecondaryCommands = secondaryCommands;
		return _cmdPersistImpl(pdo -> finalSecondaryCommands, handlers, persistCommandCollector).then(result2 -> OrderCDO.this, Promise.emptyFailureHandler());
	}

	private void addSecondaryCommandsForIncomeTransactionChangesDuringPayment(IPrimaryCommand primaryCommand, IncomeTransaction incomeTransaction,
			EntityRef payee, OrderAddress invoiceAddress, Boolean entertainmentReceipt, Boolean requiresFormalInvoice)
	{
		// Adds one secondary command per income transaction field that differs from the payment
		// data: invoice address when its ref differs, description when the payee name differs,
		// entity when the payee contact differs; the entertainment receipt and formal invoice
		// flags are sent whenever given.
		if (invoiceAddress != null)
		{
			IDORef newAddress = invoiceAddress.getAddress();
			OrderAddress oldInvoiceAddress = incomeTransaction.getInvoiceAddress();
			IDORef oldAddress = oldInvoiceAddress != null ? oldInvoiceAddress.getAddress() : null;

			boolean sameAddress = newAddress == oldAddress;
			if (sameAddress == false &&
					newAddress != null &&
					(oldAddress == null || StringHelper.equals(newAddress.getRef(), oldAddress.getRef()) == false))
			{
				primaryCommand.addSecondaryCommand(incomeTransaction.getSetInvoiceAddressCommand(invoiceAddress));
			}
		}

		String newPayeeName = payee != null ? N4CoreHelper.nameFromDataObject(payee) : null;
		PDORef contactRef = payee != null ? ContactsHelper.getContactRef(payee) : null;

		if (newPayeeName != null && StringHelper.equals(newPayeeName, incomeTransaction.getDescription()) == false)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getUpdateCommand(newPayeeName, incomeTransaction.getBatchID()));
		}

		if (contactRef != null)
		{
			String currentPayeeRef = incomeTransaction.getEntity() != null ? incomeTransaction.getEntity().getRef() : null;
			if (StringHelper.equals(contactRef.getRef(), currentPayeeRef) == false)
			{
				primaryCommand.addSecondaryCommand(incomeTransaction.getSetEntityCommand(contactRef));
			}
		}

		if (entertainmentReceipt != null)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getSetEntertainmentExpenseReceiptCommand(entertainmentReceipt));
		}

		if (requiresFormalInvoice != null)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getSetFormalInvoiceCommand(requiresFormalInvoice));
		}
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidLineItems(List<LineItemCDO> lineItemCDOs, LineItemCancelationReason reason)
	{
		return cmdVoidLineItems(lineItemCDOs, false, reason);
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidLineItems(List<LineItemCDO> lineItemCDOs, boolean cancelOrderAfterVoidIfAllItemsVoided,
			LineItemCancelationReason reason)
	{
		// Voids whole lines in one batch. Shipped, received or fulfilled lines are returned
		// directly; other lines are rescinded by a change order, unless the order is to be
		// cancelled afterwards, in which case a cancel command runs instead of the rescind.
		List<LineItemCDO> linesToVoid = new ArrayList<>(lineItemCDOs);
		/*
		 * Since we'll only ever be voiding a full line, always add options as well
		 */
		lineItemCDOs.forEach(l -> l.getOptions().forEach(o -> linesToVoid.add(o)));

		DataList<FulfillmentUnitItem> receivedOrShippedFulfillmentUnitItems = new DataList<FulfillmentUnitItem>();
		DataList<PDORef<LineItem>> rescindedFulfillableLineReferences = new DataList<PDORef<LineItem>>();

		// Only lines that have left the house need a return; the rest can simply be removed.
		linesToVoid.forEach(lineCDO -> {
			LineItem lineItem = lineCDO.getPdo();
			FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
			if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType || FulfillmentStatusType.RECEIVED == fulfillmentStatusType
					|| FulfillmentStatusType.FULFILLED == fulfillmentStatusType)
			{
				FulfillmentUnitItem item = new FulfillmentUnitItem();
				item.setLineItem(lineItem.getDOReference(false));
				item.setFulfilledQuantity(lineCDO.getQuantity());
				receivedOrShippedFulfillmentUnitItems.push(item);
			}
			else
			{
				if (!cancelOrderAfterVoidIfAllItemsVoided)
				{
					rescindedFulfillableLineReferences.push(lineItem.getDOReference(false));
				}
			}
		});

		Order pdo = getImmutablePdo();

		final CommandBatch voidLinesCommand = new CommandBatch(pdo);
		if (receivedOrShippedFulfillmentUnitItems.size() > 0)
		{
			/*
			 * If a line is received or shipped, we must process its return only
			 */
			voidLinesCommand.addCommand(pdo.getReturnDirectlyCommand(receivedOrShippedFulfillmentUnitItems, Boolean.TRUE, reason));
		}

		if (cancelOrderAfterVoidIfAllItemsVoided)
		{
			/*
			 * If we want to cancel the order after we're done with the resolution of all the other FUs, we must do it only.
			 */
			voidLinesCommand.addCommand(pdo.getCancelCommand(null));
		}
		else if (rescindedFulfillableLineReferences.size() > 0)
		{
			/*
			 * Any other line should simply be rescinded.
			 */
			voidLinesCommand
					.addCommand(pdo.getChangeOrderCommand(new DataList<LineItem>(), rescindedFulfillableLineReferences, new ChangedOrder(),
							OrderChangeIntent.BUSINESS_REQUEST, reason, null));
		}

		return CommandExecutor.executeCommand(voidLinesCommand).then(result -> OrderCDO.this, e -> new CDOCommandError(e));
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidOrder()
	{
		// Voids each non-cancelled root line whose gross amount differs from its reconciled
		// amount, and asks for the order to be cancelled afterwards unless it is fulfilled.
		// Options are added by cmdVoidLineItems.
		Order pdo = getPdo();
		DataList<LineItemCDO> rootLineItems = getRootLineItems();

		List<LineItemCDO> notBalancedVoidedItems = new ArrayList<>(rootLineItems.size());

		rootLineItems.forEach(ro -> {
			LineItem rootItem = ro.getPdo();
			JobStatusType lineItemStatus = StatusHelper.toStatusType(rootItem.getStatus());
			if (lineItemStatus != JobStatusType.CANCELLED)
			{
				if (!CompareHelper.strictOrLooseEquals(rootItem.getGrossAmount(), rootItem.getReconciledAmount(), true))
				{
					notBalancedVoidedItems.add(ro);
				}
			}
		});
		return cmdVoidLineItems(notBalancedVoidedItems,
				StatusHelper.toStatusType(pdo.getFulfillmentStatus()) != FulfillmentStatusType.FULFILLED,
				null);
	}

	public Promise<OrderCDO, CDOCommandError> cmdRecordOrderRefundForIncomeTransactions(IncomeTransaction incomeTransaction, Money amount,
			PDORef<? extends MoneyAccount> account, PaymentInfo paymentInfo, Long activityID, PaymentDataEDIFormat paymentDataEDIFormat)
	{
		// Fully reconciled when the refund, negated, equals the total less handled.
		boolean isFullyReconciled = isRemainingReconcileAmount(amount.negate());

		// A planned transaction on an order not completed gets refund, invoice processing and
		// order processing through the persist path; otherwise only the refund command runs.
		if (StatusHelper.toStatusType(getPdo().getStatus()) != JobStatusType.COMPLETED
				&& StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED)
		{
			// Record the refund for a planned income transaction and process the income transaction.

			List<Command<?, ?>> secondaryCommands = new ArrayList<Command<?, ?>>();

			Command<?, ?> arCommand = getImmutablePdo().getRecordOrderRefundCommand(
					incomeTransaction.getDOReference(false), amount, paymentInfo, incomeTransaction.getDeviceAccount(), account, activityID,
					paymentDataEDIFormat);
			secondaryCommands.add(arCommand);

			Command<?, ?> tCommand = getImmutablePdo().getProcessInvoiceCommand(incomeTransaction.getDOReference(false));
			secondaryCommands.add(tCommand);

			// Process the order too.
			Command<?, ?> soCommand = getImmutablePdo().getProcessOrderCommand(null);
			secondaryCommands.add(soCommand);

			return persistPaymentWithCommands(secondaryCommands, isFullyReconciled, null, null);

		}
		else
		{
			return CommandExecutor
					.executeCommand(getImmutablePdo().getRecordOrderRefundCommand(incomeTransaction.getDOReference(false), amount, paymentInfo,
							incomeTransaction.getDeviceAccount(), account, activityID, paymentDataEDIFormat))
					.then(result -> this, e -> new CDOCommandError(e));
		}

	}

	/**
	 * Fecha a ordem e todas as transacoes que a compoem.
	 *
	 * @return Promessa que sera resolvida apos a ordem e suas transacoes serem fechadas.
	 */
	public Promise<?, ?> checkout()
	{
		// Checkout needs every line reconciled and nothing unhandled; otherwise it fails with null
		// and nothing runs.
		if (isFullyReconciled() && !hasUnhandledAmount())
		{
			// Transactions are fetched first so persistPaymentWithCommands sees the current
			// planned ones.
			return fetchIncomeTransactions().then(
					incomeTransactions -> persistPaymentWithCommands(
							new ArrayList<Command<?, ?>>(Collections.singletonList(getImmutablePdo().getProcessOrderCommand(null))), true, null, null),
					Promise.emptyFailureHandler());
		}
		else
		{
			return Promise.failure(null);
		}
	}

	@Override
	public Promise<Void, CDOCommandError> cmdVoidItemImpl(LineItemCDO lineItemCDO, Quantity<?> quantity, IncomeTransaction incomeTransaction,
			LineItemCancelationReason reason)
	{
		return cmdVoidItem(lineItemCDO, quantity, incomeTransaction, reason, null);
	}

	public Promise<Void, CDOCommandError> cmdVoidItem(final LineItemCDO lineItemCDO, Quantity<?> quantity, IncomeTransaction incomeTransaction,
			LineItemCancelationReason reason, final SplitLineItemsSecondaryResultHandler secondaryResultHandler)
	{
		// Voids a quantity of a line and matching quantities of its options in one command. When a
		// secondary result handler is given, secondary results are requested and passed to it
		// after success.
		final LineItem lineItem = lineItemCDO.getPdo();
		DataList<FulfillmentUnitItem> itemsToVoid = new DataList<>();
		FulfillmentUnitItem item = new FulfillmentUnitItem();
		item.setLineItem(lineItem.getDOReference(false));
		item.setFulfilledQuantity(quantity);
		itemsToVoid.push(item);

		DataList<LineItemCDO> options = lineItemCDO.getOptions();
		for (LineItemCDO option : options)
		{
			LineItem optionLineItem = option.getPdo();
			Quantity<?> optionQuantity = optionLineItem.getQuantity();
			Quantity<?> voidQuantity;
			// An option with the same quantity as its line voids the same quantity; otherwise it
			// is scaled: a line of 4 voiding 1 gives factor 0.25, so an option of 8 voids 2.
			if (CompareHelper.equalsValueTo(optionQuantity, lineItem.getQuantity()))
			{
				voidQuantity = quantity;
			}
			else
			{
				FixedPoint6 proportionFactor = quantity.getValue().divide(lineItem.getQuantity().getValue());
				voidQuantity = new Quantity<>(optionQuantity.getUnit(), optionQuantity.getValue().multiply(proportionFactor));
			}

			item = new FulfillmentUnitItem();
			item.setLineItem(optionLineItem.getDOReference(false));
			item.setFulfilledQuantity(voidQuantity);

			itemsToVoid.push(item);
		}

		final BatchableQueueableCommand voidItemsCommand = getImmutablePdo()
				.getVoidItemsCommand(itemsToVoid, incomeTransaction != null ? incomeTransaction.getDOReference(false) : null, reason,
						secondaryResultHandler != null ? Boolean.TRUE : null);

		return CommandExecutor.executeCommand(voidItemsCommand).then(result -> {
			if (secondaryResultHandler != null)
			{
				secondaryResultHandler.checkSecondaryResult(getPdo(), voidItemsCommand.getSecondaryValue());
			}
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			// A deleted line and its options leave the lists; a line that remains recomputes its
			// amounts.
			if (ObjectState.DELETED == lineItem.getObjectState())
			{
				getLineItems().deleteByValue(lineItemCDO);
				getRootLineItems().deleteByValue(lineItemCDO);

				lineItemCDO.getOptions().forEach(lc -> {
					getLineItems().deleteByValue(lc);
					lc.resetSnapShot();
				});

				lineItemCDO.resetSnapShot();
			}
			else
			{
				lineItemCDO.anticipateAmount();
				lineItemCDO.calculateCombinedAmounts();
			}

			return null;
		}, e -> new CDOCommandError(e));
	}

	public Promise<Void, CDOCommandError> cmdVoidItems(List<LineItemCDO> lineItems, LineItemCancelationReason reason,
			final SplitLineItemsSecondaryResultHandler splitLineItemsResultHandler)
	{
		// Voids the full quantities of the given lines and all their options in one command, then
		// updates local state as cmdVoidItem does.
		DataList<FulfillmentUnitItem> itemsToVoid = new DataList<FulfillmentUnitItem>();
		lineItems.forEach(lcdo -> {
			LineItem lineItem = lcdo.getPdo();
			itemsToVoid.push(new FulfillmentUnitItem(lineItem.getQuantity(), lineItem.getDOReference(false)));
			lcdo.getOptions().forEach(o -> {
				LineItem option = o.getPdo();
				itemsToVoid.push(new FulfillmentUnitItem(option.getQuantity(), option.getDOReference(false)));
			});
		});

		final BatchableQueueableCommand voidItemsCommand = getImmutablePdo()
				.getVoidItemsCommand(itemsToVoid, null, reason, splitLineItemsResultHandler != null ? Boolean.TRUE : null);

		return CommandExecutor.executeCommand(voidItemsCommand).then(result -> {
			if (splitLineItemsResultHandler != null)
			{
				splitLineItemsResultHandler.checkSecondaryResult(getPdo(), voidItemsCommand.getSecondaryValue());
			}
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			lineItems.forEach(lcdo -> {
				LineItem lineItem = lcdo.getPdo();

				if (ObjectState.DELETED == lineItem.getObjectState())
				{
					getLineItems().deleteByValue(lcdo);
					getRootLineItems().deleteByValue(lcdo);
					lcdo.getOptions().forEach(lc -> {
						getLineItems().deleteByValue(lc);
						lc.resetSnapShot();
					});

					lcdo.resetSnapShot();
				}
				else
				{
					lcdo.anticipateAmount();
					lcdo.calculateCombinedAmounts();
				}
			});
			return null;
		}, e -> new CDOCommandError(e));
	}

	@Override
	protected Promise<Void, CDOCommandError> cmdVoidOrderImpl(LineItemCancelationReason reason)
	{
		// Transient lines were never stored, so they are removed locally before the order is
		// voided. On success the amount is reset from the total and, when any were removed, the
		// order is recalculated. On failure they are pushed back at the end of the lists, roots
		// only for lines without parent.
		List<LineItemCDO> newItems = new ArrayList<>();
		DataList<LineItemCDO> rootLineItems = getRootLineItems();
		DataList<LineItemCDO> lineItems = getLineItems();
		boolean cancel = false;

		// Transient line items are removed locally; they are restored if the void fails.
		for (int i = 0; i < lineItems.size();)
		{
			LineItemCDO item = lineItems.get(i);
			if (ObjectState.TRANSIENT == item.getPdo().getObjectState())
			{
				lineItems.delete(i);
				rootLineItems.deleteByValue(item);
				newItems.add(item);
				cancel = true;
			}
			else
			{
				i++;
			}
		}
		boolean postVoidCalculateOrder = cancel;

		return CommandExecutor.executeCommand(getImmutablePdo().getVoidOrderCommand(reason)).then(result ->
		{
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			return postVoidCalculateOrder ? cmdCalculateOrder(null) : null;
		}, e -> {
			for (LineItemCDO cdo : newItems)
			{
				lineItems.push(cdo);
				if (cdo.getPdo().getDependsOn() == null)
				{
					rootLineItems.push(cdo);
				}
			}
			return new CDOCommandError(e);
		});
	}

	@Override
	public void onChanged(Event event)
	{
		// Splits a change event per selector and checks each child event with its key.
		if (event instanceof ChangeEvent)
		{
			ChangeEvent.forAllSelectors((ChangeEvent)event, (childEvent, key) -> checkEvent(childEvent, key));
		}
	}

	private void checkEvent(ChangeEvent event, String key)
	{
		// A change to selectedDiscounts raises the order discount and lowers the amount by the
		// same difference; a markup change raises both. A primaryDiscount property change goes
		// through anticipateManualDiscountChange; a replaced PDO that did not come from command
		// execution rebuilds derived state through fromPDO.
		if (key == null)
		{
			return;
		}

		if (event.source == this && key.startsWith("selectedDiscounts"))
		{
			synchronized (this)
			{
				Money difference = DiscountCDOHelper.differenceForChange(event);
				if (difference != null && !difference.isZero())
				{
					setDiscount(Money.addTo(difference, getDiscount()));
					anticipateAmountChange(difference.negate());
				}

				updateDiscountRulesSelections();
			}
		}
		else if (event.source == this && key.startsWith("selectedMarkups"))
		{
			synchronized (this)
			{
				Money difference = DiscountCDOHelper.differenceForChange(event);
				if (difference != null && !difference.isZero())
				{
					setMarkup(Money.addTo(difference, getMarkup()));
					anticipateAmountChange(difference);
				}

				updateMarkupRulesSelections();
			}
		}
		else if (event instanceof PropertyChangeEvent && key.startsWith("pdo.primaryDiscount"))
		{
			synchronized (this)
			{
				anticipateManualDiscountChange((PropertyChangeEvent)event);
			}
		}
		else if ("pdo".equals(key) && !(event instanceof CommandExecutionEvent))
		{
			fromPDO();
		}
	}

	public boolean hasChanges()
	{
		return !m_editSet.getChanges().isEmpty();
	}

	public void clearChanges()
	{
		m_editSet.clearChanges();
	}

	public void executeWithoutChanges(Consumer<Void> task)
	{
		m_editSet.executeWithoutChanges(task);
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		// The clone gets its own edit set, a mutable PDO from it and its own listeners.
		OrderCDO clone = new OrderCDO(this, cloneMode);

		/* Reproduce discounts and markups selections in this object clone */
		DataList<DiscountCDO> srcSelectedDiscounts = getSelectedDiscounts();
		// Selections are mapped by index: a selected entry's position in this available list picks
		// the entry at that position in the clone's list, so both available lists must be in the
		// same order.
		if (srcSelectedDiscounts.size() > 0)
		{
			DataList<DiscountCDO> availableDiscounts = getAvailableDiscounts();
			DataList<DiscountCDO> dstSelectedDiscounts = clone.getSelectedDiscounts();
			DataList<DiscountCDO> clonesDiscounts = clone.getAvailableDiscounts();
			dstSelectedDiscounts.clear();
			srcSelectedDiscounts.forEach(d -> {
				int idx = LineItemCDO.findIndexOf(availableDiscounts, d);
				dstSelectedDiscounts.push(clonesDiscounts.get(idx));
			});
		}
		DataList<DiscountCDO> srcSelectedMarkups = getSelectedMarkups();
		if (srcSelectedMarkups.size() > 0)
		{
			DataList<DiscountCDO> availableMarkups = getAvailableMarkups();
			DataList<DiscountCDO> dstSelectedMarkups = clone.getSelectedMarkups();
			DataList<DiscountCDO> clonesMarkups = clone.getAvailableMarkups();
			dstSelectedMarkups.clear();
			srcSelectedMarkups.forEach(m -> {
				int idx = LineItemCDO.findIndexOf(availableMarkups, m);
				dstSelectedMarkups.push(clonesMarkups.get(idx));
			});
		}

		Order pdo = clone.getPdo();
		if (pdo != null)
		{
			clone.m_editSet = new PersistingEditSet();
			clone.setPdo(clone.m_editSet.getMutableObject(pdo));
			clone.observe(true);
			clone.addChangeListener(clone.m_pdoChangeFilter4EditSet);
			clone.addChangeListener(clone);
		}
		else
		{
			clone.observe(true);
			clone.addChangeListener(clone);
		}

		return clone;
	}

	/**
	 * Calls <code>serializeToNFON()</code>. Subclasses which override this method are responsible
	 * to serialize the 'type'.
	 *
	 * @throws java.io.IOException
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		out.serializeValue("@type", "n4.cdo.metacompany.jobs.OrderCDO");
		serializeToNFON(out);
	}

	public Promise<RecordOrderPaymentResults,CDOCommandError> cmdRecordDueDatePaymentImpl2(
		N4AbstractCommandsCollector				collector,
		boolean									forceInvoiceWithReconciliation,
		EntityRef								payer,
		OrderAddress							invoiceTo,
		Quantity<UnitOfTime>					paymentTerm,
		DataList<PaymentOption>					deductions,
		DataList<FulfillmentUnitItem>	 		items,
		DataList<InvoiceAmountItem>	 			splitItems,
		String									invoiceName,
		String									invoiceDescription,
		Boolean									applyTax,
		Boolean									invoiceNetAmount,
		DataList<PDORef<SalesVoucher>>			salesVouchers,
		DataList<PDORef<IncomeTransaction>>		reconciliationInvoices,
		List<AbstractSecondaryResultHandler> 	resultHandlers,
		IDORef<Device2, PrintingService>		printer,
		String									number,
		String									batchID,
		DataList<RewardIdentifier>				loyaltyCouponRewards,
		DateTime								asOfDateTime,
		OrderEDIFormat							ediFormat,
		IndividualContact                       responsibleContact,
		PDORef<DeviceAccount>                   account,
        boolean                                 isProcessStart,
		List<ISecondaryCommand>					extraSecondaryCommands
	)
	{
		// Issues a due-date invoice inside a payment persist. The command list holds, in order:
		// process-order when isProcessStart, a settings update under the N4Config preview flag
		// when invoiceNetAmount is true, responsible contact and device account when they differ,
		// the issue-invoice command, then any extra commands. The result carries the command's
		// income transaction.
		Order pdo = getImmutablePdo();
		List<Command<?, ?>> cmdList = new ArrayList<Command<?, ?>>();
        if(isProcessStart) {
            cmdList.add(pdo.getProcessOrderCommand(null));
        }
		// Due date is today plus the payment term; with no term there is none.
		Date dueDate	= (paymentTerm!=null)?new DateTime().addDuration(paymentTerm).getDate():null;
		// The settings CDO is changed too, so later reads of the settings see net invoicing.
		if(N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(invoiceNetAmount)) {
			SalesOrderSettingsCDO settings = getSalesOrderSettings();
			settings.setInvoiceNetAmounts(Boolean.TRUE);
			cmdList.add(pdo.getUpdateProcessingSettingsCommand(settings.getAllowPartialDelivery(), settings.getTrackDelivery(), settings.getTrackReceipt(),
					settings.getTrackReturnDelivery(), settings.getTrackReturnReceipt(), settings.getWaitForReturn(), settings.getEmailNotifications(),
					settings.getPrintNotifications(), settings.getPutTransactionsOnHold(), settings.getPutPaymentsOnHold(), settings.getSendAcknowledgement(),
					settings.getSendConfirmation(), settings.getSendReturnConfirmation(), settings.getAvailabilityTracking(), settings.getTrackDispatchReadiness(),
					settings.getCombineGoodsOut(), settings.getSeparateDeliveryNote(), settings.getInvoiceAfterReceipt(), settings.getInvoiceAfterReturnReceipt(),
					settings.getTrackConfirmation(), settings.getTrackClaimConfirmation(), settings.getExplicitGoodsOutCreation(),
					settings.getInvoiceOnDemand(), settings.getInvoiceNetAmounts(), settings.getTrackCompletion(), settings.getTrackAssembly(),
					settings.getSendDeliveryAdvice(), settings.getRevenueToAccountRep()));
		}
		// responsibleContact and account are dereferenced here and must not be null.
		if (pdo.getResponsibleContact() == null || !ContactsHelper.isSameContactRefContact(pdo.getResponsibleContact(), responsibleContact.getDOReference(true))) {
			cmdList.add(pdo.getSetResponsibleContactCommand(ContactsHelper.getContactRefForCurrentOrganization(responsibleContact)));
		}
		if (pdo.getDeviceAccount() == null || !StringHelper.equals(pdo.getDeviceAccount().getID(), account.getID())) {
			cmdList.add(pdo.getSetDeviceAccountCommand(account));
		}
		PrimarySecondaryBatchQueueCommand issueInvoiceCommand = pdo.getIssueDueDateInvoiceCommand(
				items, payer,
				splitItems,
				N4CoreHelper.nameFromDataObject(payer),
				dueDate,
				invoiceTo,
				applyTax,
				invoiceNetAmount,
				invoiceName,
				invoiceDescription,
				salesVouchers,
				printer,
				containsSplitLineItemsSecondaryResultHandler(resultHandlers) ? Boolean.TRUE : null,
						null,
						reconciliationInvoices,
						null,
						deductions,
						number!=null?Long.parseLong(number):null,
								batchID,
								loyaltyCouponRewards,
								asOfDateTime,
								ediFormat
				);
		cmdList.add(issueInvoiceCommand);

		List<Command<?, ?>> allCommands = cmdList;
		if (extraSecondaryCommands != null && !extraSecondaryCommands.isEmpty()) {
			extraSecondaryCommands.forEach(c -> allCommands.add((Command<?, ?>) c));
		}

		return persistPaymentWithCommands(allCommands,
				forceInvoiceWithReconciliation,
				resultHandlers,
				collector).then(
					cdo -> {
						RecordOrderPaymentResults results = new RecordOrderPaymentResults();
						results.incomeTransaction = (IncomeTransaction) issueInvoiceCommand.getValue();
						return results;
					},
					Promise.emptyFailureHandler());
	}

	public Promise<RecordOrderPaymentResults,CDOCommandError> cmdRecordOrderPaymentImpl2(
		N4AbstractCommandsCollector				collector,
		Money									payment,
		Money									totalDue,
		EntityRef								payer,
		OrderAddress							invoiceTo,
		PDORef<? extends MoneyAccount>			moneyAccount,
		PaymentInfo								paymentInfo,
		DataList<FulfillmentUnitItem>			items, // replaced by an empty list when null
		DataList<InvoiceAmountItem>				splitItems,
		String									invoiceName,
		String									invoiceDescription,
		Boolean									withTax,
		Boolean									invoiceNetAmount,
		Boolean									payRemainingRequested,
		DataList<PDORef<SalesVoucher>>			salesVouchers,
		Money									paidAmount,
		PDORef<PaymentTransaction>				reconciliationPTRef,
		DataList<PDORef<IncomeTransaction>>		reconciliationInvoices,
		List<AbstractSecondaryResultHandler> 	secondaryCommandResultHandlers,
		IDORef<Device2, PrintingService>		printingService,
		String									number,
		String									batchID,
		String									comment,
		DataList<RewardIdentifier>				outstandingRewards,
		boolean									isTransactionReconcileAmount,
		DateTime								asOfDateTime,
		OrderEDIFormat							orderEDIFormat,
		IndividualContact                       responsibleContact,
		PDORef<DeviceAccount>                   account,
        boolean                                 isProcessStart,
		List<ISecondaryCommand>					extraSecondaryCommands)
	{
		// Issues and pays an invoice in one persist. remaining is totalDue less payment, and the
		// invoice is forced with reconciliation when remaining equals the total less handled.
		Order pdo = getPdo();
		Money remainingAmount = Money.subtractFrom(totalDue, payment);
		boolean forceInvoiceWithReconciliation = isRemainingReconcileAmount(remainingAmount);
		boolean principalInvoicePartialReconciliation = isTransactionReconcileAmount;
		if(!principalInvoicePartialReconciliation) {
			// einbaubeitrag is the total less the invoiced amount; the payment counts as partial
			// reconciliation when paid plus remaining is less than that. Total 100.00 and invoiced
			// 40.00 give 60.00; paid 10.00 with 30.00 remaining makes 40.00, so partial.
			Money einbaubeitrag = Money.subtractFrom(pdo.getInvoicedAmount(), pdo.getTotalAmount());
			principalInvoicePartialReconciliation = Money.addTo(paidAmount, remainingAmount).lessThan(einbaubeitrag);
		}
		// With partial reconciliation, sales vouchers are passed only for payment by sales
		// voucher; otherwise they always are. payRemaining is TRUE only for a partial
		// reconciliation that requested it with a non-zero payment; 0.00 paid keeps it FALSE.
		boolean useSalesVoucher = true;
		boolean updateProcessingSettings = false;

		// Sales vouchers of a partial reconciliation are only used when paying by sales voucher
		if(principalInvoicePartialReconciliation) {
			useSalesVoucher = paymentInfo!=null && paymentInfo.getMethod() == PaymentMethod.SALES_VOUCHER;
		} else if(N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(invoiceNetAmount)) {
			updateProcessingSettings = true;
		}
		// Pay the remaining amount only when requested for a partial reconciliation with a non-zero payment
		Boolean payRemaining	= (!principalInvoicePartialReconciliation || payRemainingRequested==null || !payRemainingRequested.booleanValue())?Boolean.FALSE:Boolean.valueOf( Money.isNotZero(payment));

		List<Command<?, ?>> cmdList = new ArrayList<Command<?, ?>>();
		Order immutablePdo = getImmutablePdo();
        if(isProcessStart) {
            cmdList.add(immutablePdo.getProcessOrderCommand(null));
        }
		// A reconciliation payment transaction first unlocks the payment request.
		if (reconciliationPTRef!=null ) {
			cmdList.add(immutablePdo.getUnlockPaymentRequestCommand());
		}
		if (immutablePdo.getResponsibleContact() == null || !ContactsHelper.isSameContactRefContact(immutablePdo.getResponsibleContact(), responsibleContact.getDOReference(true))) {
			cmdList.add(immutablePdo.getSetResponsibleContactCommand(ContactsHelper.getContactRefForCurrentOrganization(responsibleContact)));
		}
		if (immutablePdo.getDeviceAccount() == null || !StringHelper.equals(immutablePdo.getDeviceAccount().getID(), account.getID())) {
			cmdList.add(immutablePdo.getSetDeviceAccountCommand(account));
		}
		if(updateProcessingSettings) {
			SalesOrderSettingsCDO settings = getSalesOrderSettings();
			settings.setInvoiceNetAmounts(Boolean.TRUE);
			cmdList.add(immutablePdo.getUpdateProcessingSettingsCommand(settings.getAllowPartialDelivery(), settings.getTrackDelivery(), settings.getTrackReceipt(),
					settings.getTrackReturnDelivery(), settings.getTrackReturnReceipt(), settings.getWaitForReturn(), settings.getEmailNotifications(),
					settings.getPrintNotifications(), settings.getPutTransactionsOnHold(), settings.getPutPaymentsOnHold(), settings.getSendAcknowledgement(),
					settings.getSendConfirmation(), settings.getSendReturnConfirmation(), settings.getAvailabilityTracking(), settings.getTrackDispatchReadiness(),
					settings.getCombineGoodsOut(), settings.getSeparateDeliveryNote(), settings.getInvoiceAfterReceipt(), settings.getInvoiceAfterReturnReceipt(),
					settings.getTrackConfirmation(), settings.getTrackClaimConfirmation(), settings.getExplicitGoodsOutCreation(),
					settings.getInvoiceOnDemand(), settings.getInvoiceNetAmounts(), settings.getTrackCompletion(), settings.getTrackAssembly(),
					settings.getSendDeliveryAdvice(), settings.getRevenueToAccountRep()));
		}
		PrimaryBatchQueueCommand issuePayCommand = immutablePdo.getIssueAndPayInvoiceCommand(
				items!=null?items:new DataList<FulfillmentUnitItem>(),
				splitItems!=null?splitItems:new DataList<InvoiceAmountItem>(),
						moneyAccount,
						paymentInfo,
						payment,
						totalDue,
						null,
						null,
						invoiceName,
						invoiceDescription,
						invoiceTo,
						N4CoreHelper.nameFromDataObject(payer),
						Boolean.valueOf(principalInvoicePartialReconciliation),
						withTax,
						invoiceNetAmount,
						payRemaining,
						useSalesVoucher ? salesVouchers : null,
								reconciliationPTRef,
								printingService,
								containsSplitLineItemsSecondaryResultHandler(secondaryCommandResultHandlers) ? Boolean.TRUE : null,
										Boolean.valueOf(principalInvoicePartialReconciliation),
										reconciliationInvoices,
										null,
										null,
										number != null ? Long.parseLong(number) : null,
												batchID != null ? Long.parseLong(batchID) : null,
														comment,
														outstandingRewards,
														asOfDateTime,
														orderEDIFormat
				);
		cmdList.add(issuePayCommand);
		List<Command<?, ?>> allCommands = cmdList;
		if (extraSecondaryCommands != null && !extraSecondaryCommands.isEmpty()) {
			extraSecondaryCommands.forEach(c -> allCommands.add((Command<?, ?>) c));
		}
		return persistPaymentWithCommands(allCommands, forceInvoiceWithReconciliation, secondaryCommandResultHandlers, collector).then(cdo -> {
			RecordOrderPaymentResults results = new RecordOrderPaymentResults();
			// With a collector the commands have not run yet, so no results can be read.
			if (collector == null) {
				results.incomeTransaction = (IncomeTransaction) issuePayCommand.getValue();
				DataList<Payment> payments = results.incomeTransaction.getPayments();
				int payementsCount = payments.size();
				if (payementsCount > 0) {
					// The last payment on the income transaction is taken as the one just made.
					results.paymentTransaction = payments.get(payementsCount-1).getTransaction().getBaseReference();
				}
			}
			return results;
		},
		Promise.emptyFailureHandler());
	}

	/**
	 * Returns a line-item of this order if there is such a given line-item ID (can
	 * return <code>null</code>).
	 */
	public LineItemCDO lineItemByID(String lineItemID) {
		for (LineItemCDO lc : getLineItems()) {
			if (lc.getPdo()!=null && lineItemID.equals(lc.getPdo().getID())) {
				return lc;
			}
		}
		return null;
	}

	public static DataList<FulfillmentUnitItem> createFulfillmentUnitItemsForUnreconciledItems(Order order, DataList<LineItemCDO> unreconciledItems) {
		DataList<FulfillmentUnitItem> fuis = new DataList<FulfillmentUnitItem>();
		// One unit item per line for the quantity not yet invoiced: 5 ordered with 2 invoiced
		// gives 3; fully invoiced lines are skipped.
		for (LineItemCDO lc : unreconciledItems) {
			Quantity quantity = lc.getPdo().getQuantity();
			if (lc.getPdo().getInvoicedQuantity() != null) {
				quantity = quantity.subtract(lc.getPdo().getInvoicedQuantity());
			}
			if (quantity.getValue().isZero()) {
				continue;
			}
			FulfillmentUnitItem fui = new FulfillmentUnitItem();
			fui.setFulfilledQuantity(quantity);
			fui.setLineItem(lc.getPdo().getDOReference(false));
			fuis.push(fui);
		}
		return fuis;
	}

	public LineItemType getDefaultLineItemType() {
		return m_defaultLineItemType;
	}

	public void setDefaultLineItemType(LineItemType defaultLineItemType) {
		checkAndSetChangedValue("defaultLineItemType",
			m_defaultLineItemType, defaultLineItemType, v -> m_defaultLineItemType = v);
	}

	@Override
	public AssemblyLocationDORef getDefaultAssemblyLocation() {
		return m_defaultAssemblyLocation;
	}

	public void setDefaultAssemblyLocation(AssemblyLocationDORef defaultAssemblyLocation) {
		checkAndSetChangedValue("defaultAssemblyLocation",
			m_defaultAssemblyLocation, defaultAssemblyLocation, v -> m_defaultAssemblyLocation = v);
	}

	public Quantity<UnitOfMeasure> getReferencableQuantity(LineItemCDO lineitem) {
		// Referenceable quantity for the line's and this order's types, less the quantity already
		// referenced.
		LineItem pdo = lineitem.getPdo();
		OrderType otype = getPdo().getType();
		Quantity referenceableQuantity = LineItemCDO.getReferenceableQuantity(pdo, lineitem.getOrderType(), otype);
		return Quantity.subtractFrom(Quantity.castToBase(lineitem.getReferencedQuantity()), referenceableQuantity);
	}
	public void updateReferencedQuantity(LineItemCDO lineItem, Quantity<UnitOfMeasure> updatedReferencedQuantity) {
		lineItem.setReferencedQuantity(updatedReferencedQuantity);
	}

	public static final void checkCalledFromUIThread() {
		// Only logs a warning; the call still runs off the UI thread.
		boolean isInUIThread = N4Instance.getInstance().getRuntimeConfig().isInUIThread();
		if (!isInUIThread) {
			N4Log.w(LOG_TAG, "Called from none UI-Thread");
		}
	}

	private static boolean containsSplitLineItemsSecondaryResultHandler(List<AbstractSecondaryResultHandler > resultHandlers) {
		if (resultHandlers == null) {
			return false;
		}
		Optional<AbstractSecondaryResultHandler> handler = resultHandlers.stream().filter(a -> a instanceof SplitLineItemsSecondaryResultHandler).findAny();
		return handler.isPresent();
	}

	public DataList<LoyaltyReward> getLoyaltyRewards() {
		return getLoyaltyRewards(getPdo().getLoyaltyProgramsAdjustments());
	}

	public static DataList<LoyaltyReward> getLoyaltyRewards(DataList<LoyaltyProgramAdjustment> adjustments) {
		// A reward counts only when its adjustment has an intended-for entry, no certificate
		// exists yet and points achieved equal points needed.
		DataList<LoyaltyReward> rewards = new DataList<>();
		adjustments.forEach(adj -> {
			if (adj.getIntendedFor() != null) {
				adj.getLoyaltyRewards().getApplications().forEach(application -> {
					LoyaltyReward reward = application.getReward();
					if (reward != null && reward.getRewardCertificate() == null && reward.getPointsAchieved() == reward.getPointsNeeded()) {
						rewards.push(reward);
					}
				});
			}
		});
		return rewards;
	}

	public void assignReservation(Order reservationOrder, LineItem reservationServiceItem) {
		// Links a reservation: copies its entity and adds references to the service line and its
		// reservation. The ref is set on each new Reference without a change event; pushing onto
		// the order's references is still a normal edit.
		this.m_reservationOrder = reservationOrder;
		this.m_reservationServiceItem = reservationServiceItem;
		Order pdo = this.getPdo();
		pdo.setEntity(reservationOrder.getEntity());
		Reference lineItemRef = new Reference(ReferenceKey.RESERVATION_LINEITEM);
		lineItemRef.setPropertyValueWithoutChangeEvent("ref", reservationServiceItem.getDOReference(false));
		pdo.getReferences().push(lineItemRef);
		Reference reservationRef = new Reference(ReferenceKey.RESERVATION);
		reservationRef.setPropertyValueWithoutChangeEvent("ref", reservationServiceItem.getBelongsTo());
		pdo.getReferences().push(reservationRef);
	}

	private Promise<Void,?> persistOrderReferenceAtAssignedReservation() {
		// Writes a SALES_ORDER reference to this order into the linked reservation line and order
		// in parallel, each field cleared on its success; with neither set it resolves at once.
		Reference ref = new Reference(ReferenceKey.SALES_ORDER);
		ref.setPropertyValueWithoutChangeEvent("ref", getPdo().getDOReference(false));
		DataList<Reference> refList = new DataList<>();
		refList.push(ref);
		ArrayList<Promise<?,?>> promises = new ArrayList<>();

		if (m_reservationServiceItem != null) {
			promises.add(CommandExecutor.executeCommand(m_reservationServiceItem.getAddReferencesCommand(refList)).then(
				v -> { this.m_reservationServiceItem = null; return v; },
				Promise.emptyFailureHandler() ));
		}
		if (m_reservationOrder != null) {
			promises.add(CommandExecutor.executeCommand(m_reservationOrder.getAddReferencesCommand(refList)).then(
				v -> { this.m_reservationOrder = null; return v; },
				Promise.emptyFailureHandler() ));
		}
		if (promises.isEmpty()) {
			return Promise.when(null);
		} else {
			return Promise.all(promises).then(
					Promise.emptyVoidSuccessHandler(),
					Promise.emptyAllAnyFailureHandler());
		}
	}

	/**
	 * Result of the payment recording calls; paymentTransaction is only filled by
	 * cmdRecordOrderPaymentImpl2 when no collector is used.
	 */
	public static final class RecordOrderPaymentResults {
		public IncomeTransaction			incomeTransaction;
		public PDORef<Transaction>			paymentTransaction;
	}
}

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

public class OrderCDO extends OrderCDO_gen {

	private static final long serialVersionUID = 2190182307087820029L;
	static final String LOG_TAG = OrderCDO.class.getSimpleName();
	public final static String GROUP_UNASSIGNED_OR_UNKNOWN_ID = "n4.internal.unassigned";

	private final static Set<Class<?>> s_ignoreTransientAugmentations = Collections.singleton( (Class<?>) HasMCLocations.class );

	/**
	 * Sequence number that identifies a pass through the evaluation chain of processing order logic.
	 */
	private transient volatile int m_evaluateOrderSeqNo = 0;

	private AssemblyLocationDORef          m_defaultAssemblyLocation;
	private Order                          m_reservationOrder;
	private LineItem                       m_reservationServiceItem;
	private LineItemType                   m_defaultLineItemType;
	private HashMap<String, IncomeTransaction> m_cachedIncomeTransactions;
	private boolean                        m_isProcessing;

	private int                            m_inPersistOrEvaluate;

	public OrderCDO() {
		// The cache is created in every constructor because it is also used as the lock object.
		m_cachedIncomeTransactions = new HashMap<>();
	}

	protected OrderCDO( OrderCDO orig, int copyOptions ) {
		super( orig, copyOptions );
		// A copy starts with an empty income transaction cache and does not share the original's.
		m_cachedIncomeTransactions = new HashMap<>();
		m_defaultLineItemType = orig.getDefaultLineItemType();
	}

	public OrderCDO( Order pdo ) {
		super( pdo );
		m_cachedIncomeTransactions = new HashMap<>();
	}

	@Override
	protected void fromPDO() {

		initSettings();

		// Root line items are not rebuilt here. They are filled by cmdLoadOrder.
		getRootLineItems().clear();

		updateDiscountRules();
		updateMarkupRules();

		// Changes are cleared last, so copying settings and rebuilding rules from the PDO do not
		// count as user edits.
		m_editSet.clearChanges();
	}

	private void initSettings() {

		Order pdo = getPdo();
		OrderType orderType = pdo.getType();

		// With no order type, the sales order settings keep their current values.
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


	@Override
	protected Promise<Void, CDOCommandError> cmdLoadOrderImpl() {
		return cmdLoadOrderImpl( null );
	}


	public Promise<Void, CDOCommandError> cmdLoadOrder( PDORef<AssemblyLocation> al ) {
		return cmdLoadOrderImpl( al );
	}

	private Promise<Void, CDOCommandError> cmdLoadOrderImpl( PDORef<AssemblyLocation> al ) {
		Order pdo = getPdo();
		// A transient order has nothing stored, so this resolves at once and leaves the line item
		// lists untouched.
		if ( ObjectState.TRANSIENT == pdo.getObjectState() ) {
			return Promise.when( null );
		}

		PDORef orderRef = pdo.getOrderDOReference( false );
		LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
		scope.targetsOrder = Collections.singletonList( orderRef );
		// With a null location, line items are loaded regardless of assembly location.
		if( al != null ) {
			scope.conditionsAssemblyLocation = Collections.singletonList( al );
		}
		scope.addSort( "pkey" );
		return scope.createDataSource().fetchAll().then(
			source -> {
				// The PDO change listener is detached while line items are rebuilt, so that
				// filling the lists and setting belongsTo are not recorded as edits. It is
				// attached again only after amounts are initialized.
				removeChangeListener( m_pdoChangeFilter4EditSet );

				OrderType orderType = pdo.getType();
				OrderClassType orderClassType = pdo.getClassType();

				// Cancelled line items are kept by default. For estimates, purchase orders and
				// purchase credit memos they are kept only when the order itself is cancelled.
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
					if ( null == item || (false == includeCancelledItems && StatusHelper.toStatusType( item.getStatus() ) == JobStatusType.CANCELLED) ) {
						continue;
					}
					LineItemCDO lineItem = new LineItemCDO( item );
					// Every loaded item inherits the order's sales channel, type and class, and is
					// pointed at this order.
					lineItem.setSalesChannel( this.getPdo().getSalesChannel() );
					lineItem.setOrderType( orderType );
					lineItem.setOrderClassType( orderClassType );
					lineItem.getPdo().setBelongsTo( orderRef );

					vgLineItems.push( lineItem );
					lineItem.createSnapShot();
					if ( lineItem.getPdo().getDependsOn() == null ) {
						// Roots are inserted at index 0, so the root list ends up in reverse pkey
						// order, with later orphans placed ahead of them.
						getRootLineItems().insertAt( 0, lineItem );
					}
				}

				// This second pass runs after every item exists, because a parent can come later
				// in pkey order than its dependent. A dependent whose parent is not in the list,
				// for example because it was filtered out as cancelled or by assembly location,
				// becomes a root item.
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
				// Amounts are computed only after the tree is built, so each item's options are
				// already attached when anticipateAmount and calculateCombinedAmounts run.
				while ( ii.hasNext() ) {
					LineItemCDO elem = ii.next();
					elem.anticipateAmount();
					elem.calculateCombinedAmounts();
				}

				addChangeListener( m_pdoChangeFilter4EditSet );

				AccountRepresentative accountRepresentative = pdo.getAccountRepresentative();
				if ( null != accountRepresentative && accountRepresentative.getContact() != null ) {
					// The account representative's contact is only fetched here. Its value is
					// mapped to null and not used.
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
	 * A null order type makes both isPurchase and isSales return false.
	 */
	public boolean isPurchase() {
		Order pdo = getPdo();
		OrderType orderType = pdo.getType();
		return OrderType.PURCHASE_ORDER == orderType ||
			OrderType.PURCHASE_ESTIMATE == orderType ||
			OrderType.PURCHASE_CREDIT_MEMO == orderType;
	}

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
		// This resolves to null when the order has no entity.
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
		List<IncomeTransaction> r = new ArrayList<>();
		// The values are copied under the lock, so callers can iterate without holding it.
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
		for ( Reference ref : pdo.getReferences() ) {
			if ( ref.getKey() == ReferenceKey.INCOME && ref.getRef() != null ) {
				MultiFetchObjectInfo info = new MultiFetchObjectInfo();
				info.setUri( ref.getRef().getRef() );
				// The cached revision is passed along so the fetch knows which version is already
				// held.
				synchronized ( m_cachedIncomeTransactions ) {
					IncomeTransaction t = m_cachedIncomeTransactions.get( info.getUri() );
					if ( t != null ) {
						info.setHaveRevision( t.getRevision() );
						info.setHaveMinorRevision( t.getMinorRevision() );
					}
				}
				infos.push( info );
			}
		}

		// An order with no INCOME references resolves to an empty list without any fetch.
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
						PersistenceCoordinator.refreshFromRead( t );
						m_cachedIncomeTransactions.put( uri, t );
					} else {
						t = m_cachedIncomeTransactions.get( uri );
					}

					// Cancelled or non-active transactions stay in the cache but are left out of
					// the result.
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
				// The entry is keyed by target URI string, so a later put under the same key
				// replaces it.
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
		// The difference between the target and the current total is computed here. If the manual
		// value is already an amount, the difference is added to it, because that value is part of
		// the current total.
		Money differenceAmount = Money.subtractFrom( newAmount, amount );
		ManualPriceAdjustment manualValue = discount != null ? discount.getManualValue() : null;

		if ( manualValue != null && ManualPriceAdjustmentType.AMOUNT == manualValue.getType() ) {
			differenceAmount = Money.addTo( manualValue.getAmount(), differenceAmount );
		}

		Boolean discountIncludesTax = pdo.getInvoiceNetAmounts();
		if ( discountIncludesTax != null ) {
			discountIncludesTax = !discountIncludesTax.booleanValue();
		}

		// The result is always stored as a primary adjustment whose amount includes VAT.
		setManualDiscount( differenceAmount, true, true );
	}

	public void setManualDiscount( Money amount, boolean amountHasVat, boolean isPrimary ) {
		ManualPriceAdjustment adjustment = null;
		// A null or zero amount clears the manual adjustment.
		if ( amount != null && !amount.isZero() ) {
			adjustment = new ManualPriceAdjustment( isPrimary, ManualPriceAdjustmentType.AMOUNT );
			adjustment.setAmount( amount );
			adjustment.setAmountIncludesTax( amountHasVat );
		}
		setManualPriceAdjustment( adjustment );
	}

	public void setManualPriceAdjustment( ManualPriceAdjustment adjustment ) {
		Order pdo = getPdo();
		Discount primaryDiscount = pdo.getPrimaryDiscount();
		ManualPriceAdjustment curAdjustment = primaryDiscount != null ? primaryDiscount.getManualValue() : null;

		// Only a real change bumps the evaluation sequence number and touches the discount.
		// Setting an equal adjustment has no effect.
		if ( !CompareHelper.strictOrLooseEquals( curAdjustment, adjustment, true ) ) {
			++m_evaluateOrderSeqNo;

			// The primary discount is created when it is first needed.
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
		// Only goods-out, sales orders and sales credit memos get defaults, and existing delivery
		// terms are never overwritten.
		if ( OrderType.GOODS_OUT != type && OrderType.SALES_ORDER != type && OrderType.SALES_CREDIT_MEMO != type ) {
			return;
		}
		if ( pdo.getDeliveryTerms().size() != 0 ) {
			return;
		}

		DeliveryType deliveryType = pdo.getDeliveryType();
		if ( deliveryType == null ) {
			deliveryType = DeliveryType.SHIPMENT;
			pdo.setDeliveryType( deliveryType );
		}

		List<PaymentMethod> standardPaymentMethods = PaymentMethodHelper.standardPaymentMethods;
		// Direct sale and in-house consumption both get three DIRECT_SALE terms: on delivery,
		// prepayment, and due after 30 days. In-house consumption terms are added only when
		// deliveryToSelf is set, even if the delivery type is already INHOUSE_CONSUMPTION.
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
			// Every other delivery type gets a single term due after 30 days, plus default cash
			// payment data with the same 30-day target.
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
		// Cancelled line items keep their current rule selections.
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

}

/*
 * Defines a query scope over Order objects. It holds one optional condition for each of many order
 * properties, plus grouping settings, and describes those conditions to its Scope superclass
 * through three lookup maps that are built lazily. Callers fill the public conditions fields or
 * set one of two named filters through the setters, and the superclass reads the maps through the
 * protected _get methods. The copy constructor, reached through _createClone, carries every
 * non-final field over to a new instance. It copies the three maps and the objectState list into
 * new containers but shares the condition lists and ranges by reference.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.PendingOrderCause;
import com.n4.framework.metacompany.jobs.orders.BillingStatusType;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable, so every non-transient field is part of the serialized form, including the lazily
 * built maps once they exist.
 */
public class OrderAllOrdersScope
		extends Scope<Order>
		implements Serializable
{
	/**
	 * Fixed identifier for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20200706194623639L;

	/**
	 * Final and set by its initializer to Order.class, matching the Scope<Order> type argument, so
	 * the copy constructor never touches it.
	 */
	public final Class<?> appliesTo = Order.class;

	/**
	 * The scope-level flag set holds only SUPPORTS_MULTIPLE_TYPES, and none of the per-condition
	 * flag sets built in _getConditionAttributes contain that flag.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
	public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Order";
	/**
	 * Null until _getFilters first runs, and after that it holds exactly two entries,
	 * fulfillmentStatus and accountRepresentative. Apart from the copy constructor, code in this
	 * class reaches it only through _getFilters.
	 */
	private Map<String, Filter> _filters;
	/**
	 * Copied into a fresh ArrayList when cloned, so adding or removing states on a clone leaves
	 * the source list unchanged; a null list stays null.
	 */
	public List<ObjectState> objectState;
	/**
	 * Unlike objectState, this is assigned by reference in the copy constructor, so a clone and
	 * its source share one list object.
	 */
	public List<OrderType> type;
	/**
	 * Built lazily by _getConditionAttributes and keyed by the exact names of the conditions
	 * fields below. Renaming a field without renaming its key leaves the two out of step.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * Each conditions field has one entry with the same name in _getConditionAttributes, and the
	 * flags in that entry follow the field's type: List, Boolean, single reference or DateTime
	 * range.
	 */
	public List<JobStatusType> conditionsJobStatusType;
	public List<FulfillmentStatusType> conditionsFulfillmentStatusType;
	public List<OrderClassType> conditionsClassType;
	public List<SalesOrderType> conditionsSalesOrderType;
	public Boolean conditionsIsPOSOrder;
	public List<ProcessingSlotStatus> conditionsHasProcessingSlotStatus;
	public List<PendingOrderCause> conditionsPendingOrderCause;
	public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;
	public List<DORef<? extends ReferenceableDataObject>> conditionsOrdersNotFrom;
	public List<DORef<? extends ReferenceableDataObject>> conditionsOrdersFrom;
	public List<PDORef<? extends PersistableDataObject>> conditionsRecordedFor;
	public List<PDORef<? extends PersistableDataObject>> conditionsTagged;
	public List<PDORef<? extends ContactBase>> conditionsEntity;
	public List<PDORef<SalesChannel>> conditionsSalesChannel;
	public List<PDORef<StorageLocation>> conditionsStorageLocation;
	public List<PDORef<StorageLocation>> conditionsDestinationStorageLocation;
	public List<PDORef<StorageLocation>> conditionsAnyStorageLocation;
	public List<PaymentTargetType> conditionsPaymentTarget;
	public List<DeliveryType> conditionsDeliveryType;
	public List<OrderOriginType> conditionsOrderOrigin;
	public List<OriginatingSourceType> conditionsCommunicationSource;
	public List<PDORef<DeviceAccount>> conditionsDeviceAccount;
	public List<PDORef<? extends AbstractCategory>> conditionsEntityCategory;
	public List<PDORef<AssemblyLocation>> conditionsAssemblyLocation;
	public List<PDORef<ServiceLocation>> conditionsServiceLocation;
	public List<PDORef<ServiceLocation>> conditionsDeliveryLocation;
	public List<PDORef<ServiceLocation>> conditionsPickupLocation;
	public List<PDORef<? extends AbstractShippingService>> conditionsShippingService;
	public List<String> conditionsApplicationType;
	public List<BillingStatusType> conditionsBillingStatusType;
	/**
	 * One of four DateTime ranges, each flagged SUPPORTS_OPEN_RANGES in place of
	 * SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public ObjectScopeRange<DateTime> conditionsEstimatedArrivalDate;
	public List<SalesType> conditionsSalesType;
	public List<LineItemType> conditionsLineItemType;
	public Boolean conditionsIsActiveOrder;
	public Boolean conditionsIsActiveRegisterOrder;
	public Boolean conditionsIsReturnable;
	public Boolean conditionsHasCancelledItems;
	public List<PDORef<StorageLocation>> conditionsIncomingAt;
	public ObjectScopeRange<DateTime> conditionsDueDate;
	/**
	 * A single reference rather than a list, so its attribute entry carries only
	 * SUPPORTS_ZERO_CONDITIONS, the same as the Boolean conditions.
	 */
	public PDORef<IncomeTransaction> conditionsIsUsableForMergedInvoice;
	public List<String> conditionsNumber;
	public List<CheckoutStatus> conditionsCheckoutStatus;
	public ObjectScopeRange<DateTime> conditionsOrderDate;
	public List<String> conditionsPickupCode;
	public List<String> conditionsPagerNumber;
	public PDORef<Settlement> conditionsNoOrPartOfSettlement;
	public ObjectScopeRange<DateTime> conditionsReconfirmation;
	/**
	 * Grouping settings. The copy constructor passes this field and groupValue through
	 * N4Object.cloneCopy with the clone depth, rather than assigning them as it does the
	 * conditions.
	 */
	public GroupByConfiguration groupBy;
	/**
	 * A primitive int, so it is 0 on a new scope and is copied by value when cloned.
	 */
	public int itemLimitPerGroup;
	public Object groupValue;

	/**
	 * Built lazily by _getGroupByOptions with five keys. The copy constructor copies this map only
	 * when the source has already built it.
	 */
	private Map<String, GroupByOption<?>> groupByOptions;

	/**
	 * Leaves every conditions field and all three lazy maps null. It passes allOrders as both of
	 * the first two Scope arguments, then a qualified key string and four property paths on Order,
	 * two of which reach an amount inside a nested value.
	 */
	public OrderAllOrdersScope()
	{
		super("allOrders", "allOrders", "n4.metacompany.jobs.query.OrderAllOrdersScope", new String[] {
				"totalAmount.amount",
				"unpaidAmount.amount",
				"dueDate",
				"createdOn"
		});
	}

	/**
	 * Builds a copy at the given depth. The containers this class owns (_filters,
	 * conditionAttributes, groupByOptions and objectState) become new HashMap or ArrayList
	 * instances holding the same elements. Adding or removing entries on the clone therefore
	 * leaves the source alone, but the Filter, flag-set and option objects inside are shared. The
	 * type list and all condition values are shared by reference, so an in-place change to one of
	 * those lists shows in both scopes, while assigning a new list to a field does not.
	 */
	protected OrderAllOrdersScope(final OrderAllOrdersScope initialValue, final int depth)
	{
		// The Scope part is copied first, with the same depth, before any field of this class is
		// set.
		super(initialValue, depth);

		final Map<String, Filter> _filtersInitialValue = initialValue._filters;
		// A source that never built its filters leaves this null, and the clone then builds its
		// own two default filters on its first _getFilters call.
		if (_filtersInitialValue != null) this._filters = new HashMap<String, Filter>(_filtersInitialValue);

		final List<ObjectState> objectStateInitialValue = initialValue.objectState;
		if (objectStateInitialValue != null) this.objectState = new ArrayList<ObjectState>(objectStateInitialValue);

		this.type = initialValue.type;

		final Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributesInitialValue = initialValue.conditionAttributes;
		// The copied map keeps the same DataEnumSet instances as the source's map; the clone does
		// not rebuild them.
		if (conditionAttributesInitialValue != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(conditionAttributesInitialValue);

		// These are plain assignments, so the clone refers to the same lists, ranges, Booleans and
		// references as initialValue.
		this.conditionsJobStatusType = initialValue.conditionsJobStatusType;
		this.conditionsFulfillmentStatusType = initialValue.conditionsFulfillmentStatusType;
		this.conditionsClassType = initialValue.conditionsClassType;
		this.conditionsSalesOrderType = initialValue.conditionsSalesOrderType;
		this.conditionsIsPOSOrder = initialValue.conditionsIsPOSOrder;
		this.conditionsHasProcessingSlotStatus = initialValue.conditionsHasProcessingSlotStatus;
		this.conditionsPendingOrderCause = initialValue.conditionsPendingOrderCause;
		this.conditionsResponsible = initialValue.conditionsResponsible;
		this.conditionsOrdersNotFrom = initialValue.conditionsOrdersNotFrom;
		this.conditionsOrdersFrom = initialValue.conditionsOrdersFrom;
		this.conditionsRecordedFor = initialValue.conditionsRecordedFor;
		this.conditionsTagged = initialValue.conditionsTagged;
		this.conditionsEntity = initialValue.conditionsEntity;
		this.conditionsSalesChannel = initialValue.conditionsSalesChannel;
		this.conditionsStorageLocation = initialValue.conditionsStorageLocation;
		this.conditionsDestinationStorageLocation = initialValue.conditionsDestinationStorageLocation;
		this.conditionsAnyStorageLocation = initialValue.conditionsAnyStorageLocation;
		this.conditionsPaymentTarget = initialValue.conditionsPaymentTarget;
		this.conditionsDeliveryType = initialValue.conditionsDeliveryType;
		this.conditionsOrderOrigin = initialValue.conditionsOrderOrigin;
		this.conditionsCommunicationSource = initialValue.conditionsCommunicationSource;
		this.conditionsDeviceAccount = initialValue.conditionsDeviceAccount;
		this.conditionsEntityCategory = initialValue.conditionsEntityCategory;
		this.conditionsAssemblyLocation = initialValue.conditionsAssemblyLocation;
		this.conditionsServiceLocation = initialValue.conditionsServiceLocation;
		this.conditionsDeliveryLocation = initialValue.conditionsDeliveryLocation;
		this.conditionsPickupLocation = initialValue.conditionsPickupLocation;
		this.conditionsShippingService = initialValue.conditionsShippingService;
		this.conditionsApplicationType = initialValue.conditionsApplicationType;
		this.conditionsBillingStatusType = initialValue.conditionsBillingStatusType;
		this.conditionsEstimatedArrivalDate = initialValue.conditionsEstimatedArrivalDate;
		this.conditionsSalesType = initialValue.conditionsSalesType;
		this.conditionsLineItemType = initialValue.conditionsLineItemType;
		this.conditionsIsActiveOrder = initialValue.conditionsIsActiveOrder;
		this.conditionsIsActiveRegisterOrder = initialValue.conditionsIsActiveRegisterOrder;
		this.conditionsIsReturnable = initialValue.conditionsIsReturnable;
		this.conditionsHasCancelledItems = initialValue.conditionsHasCancelledItems;
		this.conditionsIncomingAt = initialValue.conditionsIncomingAt;
		this.conditionsDueDate = initialValue.conditionsDueDate;
		this.conditionsIsUsableForMergedInvoice = initialValue.conditionsIsUsableForMergedInvoice;
		this.conditionsNumber = initialValue.conditionsNumber;
		this.conditionsCheckoutStatus = initialValue.conditionsCheckoutStatus;
		this.conditionsOrderDate = initialValue.conditionsOrderDate;
		this.conditionsPickupCode = initialValue.conditionsPickupCode;
		this.conditionsPagerNumber = initialValue.conditionsPagerNumber;
		this.conditionsNoOrPartOfSettlement = initialValue.conditionsNoOrPartOfSettlement;
		this.conditionsReconfirmation = initialValue.conditionsReconfirmation;

		// cloneCopy receives the same depth given to this constructor, unlike the condition fields
		// above, none of which pass through it.
		this.groupBy = N4Object.cloneCopy(initialValue.groupBy, depth);
		this.itemLimitPerGroup = initialValue.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(initialValue.groupValue, depth);

		final Map<String, GroupByOption<?>> groupByOptionsInitialValue = initialValue.groupByOptions;
		if (groupByOptionsInitialValue != null) this.groupByOptions = new HashMap<String, GroupByOption<?>>(groupByOptionsInitialValue);
	}

	/**
	 * Returns a new scope built by the copy constructor at the requested depth. A field added to
	 * this class but not assigned in that constructor comes out null or zero on the clone, unless
	 * the field has an initializer.
	 */
	protected Scope<Order> _createClone(final int depth)
	{
		return new OrderAllOrdersScope(this, depth);
	}

	/**
	 * Builds the filter map on the first call and returns the same map object afterwards. Only
	 * fulfillmentStatus carries SUPPORTS_ZERO_CONDITIONS, and only it has a no-argument setter
	 * below; accountRepresentative has just the list setter and the clear method.
	 */
	protected Map<String, Filter> _getFilters()
	{
		if (_filters == null)
		{
			_filters = new HashMap<String, Filter>();
			// These keys must match the strings the setter and clear methods look up. A key
			// misspelled on either side makes get return null, and that null is what gets passed
			// to _setFilter or _clearFilter.
			_filters.put("fulfillmentStatus", new Filter("fulfillmentStatus", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			_filters.put("accountRepresentative", new Filter("accountRepresentative", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}

		return _filters;
	}

	/**
	 * Builds the attribute map on the first call, with one entry for each of the 47 conditions
	 * fields. Each List gets SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS, and each
	 * DateTime range gets SUPPORTS_ZERO_CONDITIONS and SUPPORTS_OPEN_RANGES. Each Boolean or
	 * single reference gets SUPPORTS_ZERO_CONDITIONS alone. To keep that pattern, a new conditions
	 * field gets an entry under its exact field name with the flags for its type.
	 */
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// A list condition such as conditionsJobStatusType is flagged to accept no values or
			// several values.
			conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsFulfillmentStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsClassType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsSalesOrderType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			// A Boolean holds one value, so it gets no SUPPORTS_MULTIPLE_CONDITIONS. The same
			// holds for the four Boolean conditions further down, from conditionsIsActiveOrder to
			// conditionsHasCancelledItems.
			conditionAttributes.put("conditionsIsPOSOrder", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsHasProcessingSlotStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsPendingOrderCause", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsOrdersNotFrom", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsOrdersFrom", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsRecordedFor", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsTagged", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsEntity", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsSalesChannel", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsStorageLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDestinationStorageLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsAnyStorageLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsPaymentTarget", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDeliveryType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsOrderOrigin", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsCommunicationSource", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDeviceAccount", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsEntityCategory", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsAssemblyLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDeliveryLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsPickupLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsShippingService", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsApplicationType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsBillingStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			// This is the first of the four ranges; the others are conditionsDueDate,
			// conditionsOrderDate and conditionsReconfirmation, and none of the four allows
			// multiple conditions.
			conditionAttributes.put("conditionsEstimatedArrivalDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsSalesType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsLineItemType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsIsActiveOrder", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsIsActiveRegisterOrder", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsIsReturnable", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsHasCancelledItems", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsIncomingAt", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDueDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			// The two single PDORef conditions, this one and conditionsNoOrPartOfSettlement, take
			// the same lone flag as the Booleans.
			conditionAttributes.put("conditionsIsUsableForMergedInvoice", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsNumber", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsCheckoutStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsOrderDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsPickupCode", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsPagerNumber", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsNoOrPartOfSettlement", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsReconfirmation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
		}

		return conditionAttributes;
	}

	/**
	 * Builds the five grouping options on the first call and caches them. Each option allows
	 * DISCRETE_AUTO and DISCRETE_EXPLICIT and names a property path on Order. The type argument of
	 * each matches a field in this class, for example OrderType for type and LineItemType for
	 * conditionsLineItemType.
	 */
	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		if (groupByOptions == null)
		{
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			// The key responsible differs from its path, which goes through responsibleContact to
			// contactObjRef. Each of the other four keys matches the start of its path.
			groupByOptions.put("responsible", new GroupByOption<DORef<? extends ReferenceableDataObject>>("responsible", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "responsibleContact.contactObjRef", null, null));
			groupByOptions.put("type", new GroupByOption<OrderType>("type", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "type", null, null));
			// Three paths end in [*], on lineItemTypes, tags and recordedFor, while the
			// responsible and type paths have no such suffix.
			groupByOptions.put("lineItemType", new GroupByOption<LineItemType>("lineItemType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "lineItemTypes[*]", null, null));
			groupByOptions.put("tag", new GroupByOption<PDORef<? extends PersistableDataObject>>("tag", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "tags[*]", null, null));
			groupByOptions.put("recordedFor", new GroupByOption<PDORef<? extends PersistableDataObject>>("recordedFor", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "recordedFor[*]", null, null));
		}

		return groupByOptions;
	}

	/**
	 * Looks up the fulfillmentStatus Filter, building the filter map if this is the first call,
	 * and hands that Filter and the given list to _setFilter.
	 */
	public void setFulfillmentStatusFilter(final List<FulfillmentStatusType> filterValue)
	{
		_setFilter(_getFilters().get("fulfillmentStatus"), filterValue);
	}

	/**
	 * The no-argument form passes only the Filter; fulfillmentStatus is the filter flagged
	 * SUPPORTS_ZERO_CONDITIONS.
	 */
	public void setFulfillmentStatusFilter()
	{
		_setFilter(_getFilters().get("fulfillmentStatus"));
	}

	/**
	 * Uses the same map lookup, so clearing also builds the filter map if none exists yet.
	 */
	public void clearFulfillmentStatusFilter()
	{
		_clearFilter(_getFilters().get("fulfillmentStatus"));
	}

	/**
	 * Takes DORef values of the same type as conditionsResponsible, but sets the
	 * accountRepresentative Filter and leaves that field unchanged.
	 */
	public void setAccountRepresentativeFilter(final List<DORef<? extends ReferenceableDataObject>> filterValue)
	{
		_setFilter(_getFilters().get("accountRepresentative"), filterValue);
	}

	/**
	 * Clearing is the only way shown here to drop this filter without giving a list, since it has
	 * no no-argument setter.
	 */
	public void clearAccountRepresentativeFilter()
	{
		_clearFilter(_getFilters().get("accountRepresentative"));
	}
}

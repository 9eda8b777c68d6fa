/*
 * Describes the allLineItems query scope over LineItem objects: public condition fields, one order
 * target, two filters and three group-by options, with the metadata for each reported by the
 * overridden _get methods. Each of those four methods builds its map or set on first call and
 * keeps it in a field, so later calls return the same instance. The copy constructor, used by
 * _createClone, gives the clone its own copies of those cached collections and of objectState,
 * clones groupBy and groupValue to the given depth, and shares every other list with the source.
 * The filter setters look up their Filter by key in _getFilters and pass it on to the base class
 * methods.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.model.query.TimeAxisGroupSize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LineItemAllLineItemsScope extends Scope<LineItem> implements Serializable {

	private static final long serialVersionUID = 20200615111026173L;
	
	/* there are only objects of the following types accepted for this scope. */
	public final Class<?> appliesTo = LineItem.class;
	
	/**
	 * Scope-level flag set, separate from the per-condition flag sets built in
	 * _getConditionAttributes.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
	
	public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.LineItem";
	
	/**
	 * Null until _getFilters builds it; a clone gets its own HashMap holding the same Filter
	 * objects.
	 */
	private Map<String, Filter> _filters; // property value keys for __filters property

	public List<ObjectState> objectState; // instance of: ObjectState

	/**
	 * Unlike objectState, this list is shared with a clone rather than copied, so editing it in
	 * place affects both scopes.
	 */
	public List<LineItemType> type; // instance of: LineItemType

	/**
	 * Null until _getTargetAttributes fills it with the single entry targetsOrder, the name of the
	 * public field below.
	 */
	private Set<String> targetAttributes; // property value keys for __targetAttributes property

	public List<PDORef<Order>> targetsOrder; // instance of: Order

	/**
	 * Keys are the exact names of the twenty conditions fields below, each mapped to the
	 * ScopeAndFilterFlags built for it.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // property value keys for
																				// __conditionAttributes property

	public List<JobStatusType> conditionsJobStatusType; // zero or some / instance of: JobStatusType

	public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible; // zero or some / instance of:
																					// ReferenceableDataObject

	public ObjectScopeRange<DateTime> conditionsOverlapDateRange; // zero or one / instance of: ObjectScopeRange<DateTime>

	public List<PDORef<? extends Resource>> conditionsResource; // zero or some / instance of: Resource

	public List<PDORef<? extends Resource>> conditionsDependingResource; // zero or some / instance of: Resource

	public List<PDORef<? extends AbstractCategory>> conditionsEntityCategory; // zero or some / instance of: AbstractCategory

	/**
	 * Boolean conditions hold a single value and get only SUPPORTS_ZERO_CONDITIONS in
	 * _getConditionAttributes.
	 */
	public Boolean conditionsIsRoot; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	public Boolean conditionsHasDependingLineItems; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	public List<DORef<? extends ReferenceableDataObject>> conditionsOtherResponsible; // zero or some / instance of:
																						// ReferenceableDataObject

	public List<FulfillmentStatusType> conditionsFulfillmentStatus; // zero or some / instance of: FulfillmentStatusType

	public List<PDORef<ServiceLocation>> conditionsServiceLocation; // zero or some / instance of: ServiceLocation

	public List<IDORef<ServiceLocation, ServiceArea>> conditionsServiceArea; // zero or some / instance of: ServiceArea

	public List<PDORef<AssemblyLocation>> conditionsAssemblyLocation; // zero or some / instance of: AssemblyLocation

	public Boolean conditionsHasSalesReference; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	public Boolean conditionsIsCheckedIn; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	public List<PDORef<IncomeTransaction>> conditionsSalesInvoice; // zero or some / instance of: IncomeTransaction

	public Boolean conditionsCustomRefundWorkflowRequired; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	public Boolean conditionsCustomCancelWorkflowRequired; // zero or one / instance of: JAVA_BASE_CLASS_Boolean

	/**
	 * The only condition whose flags add SUPPORTS_OPEN_RANGES; conditionsOverlapDateRange, of the
	 * same type, gets SUPPORTS_ZERO_CONDITIONS alone.
	 */
	public ObjectScopeRange<DateTime> conditionsOrderDate; // zero or one / instance of: ObjectScopeRange<DateTime>

	public List<PDORef<? extends ContactBase>> conditionsEntity; // zero or some / instance of: ContactBase

	public GroupByConfiguration groupBy; // instance of: GroupByConfiguration

	/**
	 * Primitive, so it defaults to 0 and is copied by value into clones.
	 */
	public int itemLimitPerGroup;

	/**
	 * Copied into clones through N4Object.cloneCopy with the clone depth, like groupBy, rather
	 * than shared.
	 */
	public Object groupValue;

	/**
	 * Null until _getGroupByOptions builds the three options timeline, start and grouping.
	 */
	private Map<String, GroupByOption<?>> groupByOptions; // property value keys for __groupByOptions property

	public LineItemAllLineItemsScope() {
		// Both name arguments are allLineItems, the third is a dotted name of this class in the
		// same form as the @type tag JobLikeTimelineConditions writes, and the array holds four
		// attribute paths of a LineItem, two of them nested.
		super("allLineItems", "allLineItems", "n4.metacompany.jobs.query.LineItemAllLineItemsScope", new String[] { "name", "duration.start", "pkey", "fulfillmentStatus.type" });
	}

	/**
	 * @throws NullPointerException
	 */
	protected LineItemAllLineItemsScope(LineItemAllLineItemsScope source, int cloneDepth) {
		super(source, cloneDepth);
		// Cached collections are copied into new HashMap and HashSet instances, so adding to the
		// clone's collections cannot change the source, while the Filter and flag objects inside
		// are shared. A null cache in the source stays null here and is rebuilt on first use.
		Map<String, Filter> originFilters = source._filters;
		if (originFilters != null) {
			_filters = new HashMap<String, Filter>(originFilters);
		}
		List<ObjectState> objectStateList = source.objectState;
		if (objectStateList != null) {
			objectState = new ArrayList<ObjectState>(objectStateList);
		}
		// type, targetsOrder and every conditions field below are assigned by reference, so clone
		// and source share those lists and the values in them.
		type = source.type;
		Set<String> targetAttributeProperties = source.targetAttributes;
		if (targetAttributeProperties != null) {
			targetAttributes = new HashSet<String>(targetAttributeProperties);
		}
		targetsOrder = source.targetsOrder;
		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributeProperties = source.conditionAttributes;
		if (conditionAttributeProperties != null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(conditionAttributeProperties);
		}
		conditionsJobStatusType = source.conditionsJobStatusType;
		conditionsResponsible = source.conditionsResponsible;
		conditionsOverlapDateRange = source.conditionsOverlapDateRange;
		conditionsResource = source.conditionsResource;
		conditionsDependingResource = source.conditionsDependingResource;
		conditionsEntityCategory = source.conditionsEntityCategory;
		conditionsIsRoot = source.conditionsIsRoot;
		conditionsHasDependingLineItems = source.conditionsHasDependingLineItems;
		conditionsOtherResponsible = source.conditionsOtherResponsible;
		conditionsFulfillmentStatus = source.conditionsFulfillmentStatus;
		conditionsServiceLocation = source.conditionsServiceLocation;
		conditionsServiceArea = source.conditionsServiceArea;
		conditionsAssemblyLocation = source.conditionsAssemblyLocation;
		conditionsHasSalesReference = source.conditionsHasSalesReference;
		conditionsIsCheckedIn = source.conditionsIsCheckedIn;
		conditionsSalesInvoice = source.conditionsSalesInvoice;
		conditionsCustomRefundWorkflowRequired = source.conditionsCustomRefundWorkflowRequired;
		conditionsCustomCancelWorkflowRequired = source.conditionsCustomCancelWorkflowRequired;
		conditionsOrderDate = source.conditionsOrderDate;
		conditionsEntity = source.conditionsEntity;
		// groupBy and groupValue are the only fields of this class whose copy depends on
		// cloneDepth.
		groupBy = N4Object.cloneCopy(source.groupBy, cloneDepth);
		itemLimitPerGroup = source.itemLimitPerGroup;
		groupValue = N4Object.cloneCopy(source.groupValue, cloneDepth);
		Map<String, GroupByOption<?>> groupByOptionProperties = source.groupByOptions;
		if (groupByOptionProperties != null) {
			groupByOptions = new HashMap<String, GroupByOption<?>>(groupByOptionProperties);
		}
	}

	@Override
	protected Scope<LineItem> _createClone(int cloneDepth) {
		return new LineItemAllLineItemsScope(this, cloneDepth);
	}

	@Override
	protected Map<String, Filter> _getFilters() {
		/* Prepare filters lazily. */
		if (_filters == null) {
			// Both filters use a condition type and allow zero conditions; only fulfillmentStatus
			// also has SUPPORTS_MULTIPLE_CONDITIONS. These keys are the ones the public filter
			// methods look up.
			_filters = new HashMap<String, Filter>();
			_filters.put("fulfillmentStatus", new Filter("fulfillmentStatus", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			_filters.put("entityName", new Filter("entityName", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return _filters;
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		/* Prepare targets lazily */
		if (targetAttributes == null) {
			targetAttributes = new HashSet<String>();
			// The single target is named after the public targetsOrder field.
			targetAttributes.add("targetsOrder");
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		/* Prepare condition attributes lazily */
		if (conditionAttributes == null) {
			// List-valued conditions get SUPPORTS_ZERO_CONDITIONS and
			// SUPPORTS_MULTIPLE_CONDITIONS, single-valued Boolean and range conditions get only
			// SUPPORTS_ZERO_CONDITIONS, and conditionsOrderDate also gets SUPPORTS_OPEN_RANGES.
			// That gives twelve list entries and eight single-valued ones; a new conditions field
			// appears in this map only if an entry under its exact name is added here.
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsOverlapDateRange", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsResource", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsDependingResource",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsEntityCategory",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsIsRoot", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsHasDependingLineItems", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsOtherResponsible",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsFulfillmentStatus",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsServiceLocation",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsServiceArea",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsAssemblyLocation",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsHasSalesReference", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsIsCheckedIn", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsSalesInvoice",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsCustomRefundWorkflowRequired",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsCustomCancelWorkflowRequired",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes.put("conditionsOrderDate",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
			conditionAttributes.put("conditionsEntity", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
		}
		return conditionAttributes;
	}

	@Override
	protected Map<String, GroupByOption<?>> _getGroupByOptions() {
		/* Prepare group by options lazily */
		if (groupByOptions == null) {
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			// timeline and start are both AXIS_TIME options with the same ten group sizes from
			// MINUTE to YEAR; timeline names duration in one argument position while start names
			// duration.start in two, and grouping is a discrete option naming lineItemGroup with
			// null group sizes.
			groupByOptions.put("timeline", new GroupByOption<>("timeline", new String[] { "AXIS_TIME" }, null, null, "duration", null, null, new TimeAxisGroupSize[] { TimeAxisGroupSize.MINUTE, TimeAxisGroupSize.QUARTER_HOUR, TimeAxisGroupSize.HALF_HOUR, TimeAxisGroupSize.HOUR, TimeAxisGroupSize.DAY, TimeAxisGroupSize.WEEK, TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER, TimeAxisGroupSize.HALF_YEAR, TimeAxisGroupSize.YEAR }));
			groupByOptions.put("start", new GroupByOption<>("start", new String[] { "AXIS_TIME" }, "duration.start", "duration.start", null, null, null, new TimeAxisGroupSize[] { TimeAxisGroupSize.MINUTE, TimeAxisGroupSize.QUARTER_HOUR, TimeAxisGroupSize.HALF_HOUR, TimeAxisGroupSize.HOUR, TimeAxisGroupSize.DAY, TimeAxisGroupSize.WEEK, TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER, TimeAxisGroupSize.HALF_YEAR, TimeAxisGroupSize.YEAR }));
			groupByOptions.put("grouping", new GroupByOption<>("grouping", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "lineItemGroup", null, null));
		}
		return groupByOptions;
	}

	/**
	 * Each filter method fetches its Filter by literal key, which builds the filter map on first
	 * use; get returns null for any key that _getFilters does not put.
	 */
	public void setFulfillmentStatusFilter(List<FulfillmentStatusType> fulfillmentStatusFilterConditionTypes) {
		_setFilter(_getFilters().get("fulfillmentStatus"), fulfillmentStatusFilterConditionTypes);
	}

	/**
	 * This overload passes the filter to the base _setFilter alone, with no condition values.
	 */
	public void setFulfillmentStatusFilter() {
		_setFilter(_getFilters().get("fulfillmentStatus"));
	}

	/**
	 * Goes through the same key lookup as the setters, so it also builds the filter map if it does
	 * not exist yet.
	 */
	public void clearFulfillmentStatusFilter() {
		_clearFilter(_getFilters().get("fulfillmentStatus"));
	}

	/**
	 * The entity name condition is a single String, while the fulfillment status setter takes a
	 * list, matching which of the two filters has SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public void setEntityNameFilter(String entityNameFilterConditionEntityClass) {
		_setFilter(_getFilters().get("entityName"), entityNameFilterConditionEntityClass);
	}

	public void setEntityNameFilter() {
		_setFilter(_getFilters().get("entityName"));
	}

	public void clearEntityNameFilter() {
		_clearFilter(_getFilters().get("entityName"));
	}
}

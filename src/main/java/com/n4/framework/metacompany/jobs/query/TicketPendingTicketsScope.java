/*
 * Defines the pending-tickets query scope over Ticket objects: public fields hold the conditions,
 * targets, types, object states and grouping settings a caller fills in, while four lazily built
 * collections describe the allowed filters, target attributes, condition attributes and group-by
 * options. Each lazy getter builds its collection on the first call and keeps it in the instance,
 * so until then the field is null. The copy constructor, reached through _createClone, copies the
 * cached collections shallowly and shares most list fields by reference, but passes groupBy and
 * groupValue through N4Object.cloneCopy. The filter setters look a Filter up by name in
 * _getFilters and hand it to the inherited _setFilter or _clearFilter.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.ProcessingResultStatusType;
import com.n4.framework.metacompany.jobs.ProgressIndicatorType;
import com.n4.framework.metacompany.jobs.ProgressPace;
import com.n4.framework.metacompany.jobs.RiskStatus;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.metacompany.jobs.TicketType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TicketPendingTicketsScope extends Scope<Ticket> implements Serializable {

	private static final long serialVersionUID = 20170321201556510L;
	public final Class<?> appliesTo = Ticket.class;
	/**
	 * Carries SUPPORTS_MULTIPLE_TYPES, set here at construction.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
	public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Ticket";
	/**
	 * Null until _getFilters runs; it then holds the hasPlannedExecution and starredBy filters.
	 */
	private Map<String, Filter> _filters;
	/**
	 * The only list field the copy constructor copies into a new list; the other condition and
	 * target lists are shared.
	 */
	public List<ObjectState> objectState;
	public List<TicketType> type;
	/**
	 * Null until _getTargetAttributes runs; its entries are the names of the two targets fields
	 * below.
	 */
	private Set<String> targetAttributes;
	public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;
	public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
	/**
	 * Null until _getConditionAttributes runs; keyed by the names of the conditions fields.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<Priority> conditionsPriority;
	public List<RiskStatus> conditionsRisk;
	public List<ProgressPace> conditionsPace;
	public List<ProgressIndicatorType> conditionsProgress;
	public List<JobStatusType> conditionsJobStatusType;
	public List<ProcessingResultStatusType> conditionsProcessingResultStatusType;
	/**
	 * Boxed, so it can be null as well as true or false; its condition entry has
	 * SUPPORTS_ZERO_CONDITIONS but not SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public Boolean conditionsFinished;
	public List<PDORef<? extends PersistableDataObject>> conditionsDependencyFor;
	public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;
	public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
	public List<DORef<? extends ReferenceableDataObject>> conditionsInvolved;
	public List<AssignmentStatus> conditionsAssignmentStatus;
	/**
	 * The two range fields get SUPPORTS_OPEN_RANGES in place of SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public ObjectScopeRange<DateTime> conditionsDueDate;
	public ObjectScopeRange<DateTime> conditionsPlannedExecutionDateOfAssignee;
	public GroupByConfiguration groupBy;
	/**
	 * A primitive, so it reads 0 when never set and is copied by value in the copy constructor.
	 */
	public int itemLimitPerGroup;
	public Object groupValue;
	/**
	 * Null until _getGroupByOptions runs; the keys are the names a caller groups by.
	 */
	private Map<String, GroupByOption<?>> groupByOptions;

	/**
	 * Leaves every condition, target and grouping field unset and all four lazy collections null.
	 */
	public TicketPendingTicketsScope() {
		super("pendingTickets", "pendingTickets", "n4.metacompany.jobs.query.TicketPendingTicketsScope", "reportedOn",
				"pendingDueDate");
	}

	protected TicketPendingTicketsScope(TicketPendingTicketsScope scope, int cloneFlags) {
		super(scope, cloneFlags);
		// Each cached collection is copied only when the source already built it; a null one stays
		// null and is built lazily on the clone.
		Map originalFilters = scope._filters;
		if (originalFilters != null) {
			this._filters = new HashMap<String, Filter>(originalFilters);
		}
		List derivedObjectState = scope.objectState;
		if (derivedObjectState != null) {
			this.objectState = new ArrayList<ObjectState>(derivedObjectState);
		}
		// From here the lists, the Boolean and the two ranges are assigned directly, so the clone
		// and the source share the same instances.
		this.type = scope.type;
		Set derivedTargetAttributes = scope.targetAttributes;
		if (derivedTargetAttributes != null) {
			this.targetAttributes = new HashSet<String>(derivedTargetAttributes);
		}
		this.targetsRecordedAt = scope.targetsRecordedAt;
		this.targetsMcLocation = scope.targetsMcLocation;
		Map derivedConditionAttributes = scope.conditionAttributes;
		if (derivedConditionAttributes != null) {
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(derivedConditionAttributes);
		}
		this.conditionsPriority = scope.conditionsPriority;
		this.conditionsRisk = scope.conditionsRisk;
		this.conditionsPace = scope.conditionsPace;
		this.conditionsProgress = scope.conditionsProgress;
		this.conditionsJobStatusType = scope.conditionsJobStatusType;
		this.conditionsProcessingResultStatusType = scope.conditionsProcessingResultStatusType;
		this.conditionsFinished = scope.conditionsFinished;
		this.conditionsDependencyFor = scope.conditionsDependencyFor;
		this.conditionsResponsible = scope.conditionsResponsible;
		this.conditionsAssignedTo = scope.conditionsAssignedTo;
		this.conditionsInvolved = scope.conditionsInvolved;
		this.conditionsAssignmentStatus = scope.conditionsAssignmentStatus;
		this.conditionsDueDate = scope.conditionsDueDate;
		this.conditionsPlannedExecutionDateOfAssignee = scope.conditionsPlannedExecutionDateOfAssignee;
		// groupBy and groupValue go through N4Object.cloneCopy with the caller's cloneFlags
		// instead of being assigned.
		this.groupBy = N4Object.cloneCopy(scope.groupBy, cloneFlags);
		this.itemLimitPerGroup = scope.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(scope.groupValue, cloneFlags);
		// A new HashMap, but the GroupByOption objects inside it are shared with the source.
		Map derivedGroupByOptions = scope.groupByOptions;
		if (derivedGroupByOptions != null) {
			this.groupByOptions = new HashMap<String, GroupByOption<?>>(derivedGroupByOptions);
		}
	}

	/**
	 * Goes through the copy constructor so the copy keeps this concrete type and its fields.
	 */
	protected Scope<Ticket> _createClone(int cloneFlags) {
		return new TicketPendingTicketsScope(this, cloneFlags);
	}

	protected Map<String, Filter> _getFilters() {
		if (this._filters == null) {
			this._filters = new HashMap<String, Filter>();
			// Both filters are built with USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS; the
			// names put here are the ones the setters below look up, so a mismatch would make get
			// return null.
			this._filters.put("hasPlannedExecution", new Filter("hasPlannedExecution",
					ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this._filters.put("starredBy", new Filter("starredBy", ScopeAndFilterFlags.USES_CONDITION_TYPE,
					ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return this._filters;
	}

	protected Set<String> _getTargetAttributes() {
		if (this.targetAttributes == null) {
			this.targetAttributes = new HashSet<String>();
			// Each name equals a PDORef list field declared above.
			this.targetAttributes.add("targetsRecordedAt");
			this.targetAttributes.add("targetsMcLocation");
		}
		return this.targetAttributes;
	}

	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if (this.conditionAttributes == null) {
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Every key equals a conditions field name; list conditions get
			// SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS.
			this.conditionAttributes.put("conditionsPriority",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsRisk",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsPace",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsProgress",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsJobStatusType",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsProcessingResultStatusType",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			// The Boolean condition takes SUPPORTS_ZERO_CONDITIONS alone.
			this.conditionAttributes.put("conditionsFinished",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this.conditionAttributes.put("conditionsDependencyFor",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsResponsible",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsAssignedTo",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsInvolved",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			this.conditionAttributes.put("conditionsAssignmentStatus",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			// The two DateTime ranges pair SUPPORTS_ZERO_CONDITIONS with SUPPORTS_OPEN_RANGES.
			this.conditionAttributes.put("conditionsDueDate",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
			this.conditionAttributes.put("conditionsPlannedExecutionDateOfAssignee",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
		}
		return this.conditionAttributes;
	}

	protected Map<String, GroupByOption<?>> _getGroupByOptions() {
		if (this.groupByOptions == null) {
			this.groupByOptions = new HashMap<String, GroupByOption<?>>();
			// Each of the four options gets the same pair of strings, DISCRETE_AUTO and
			// DISCRETE_EXPLICIT; only the name and the path string differ.
			this.groupByOptions.put("priority", new GroupByOption("priority",
					new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
					null, null, null, "priority", null, null));
			this.groupByOptions.put("type",
					new GroupByOption("type",
							new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
							null, null, null, "type", null, null));
			// The key assignedTo maps to the path pendingAssignedTo, not to a path of the same
			// name.
			this.groupByOptions.put("assignedTo",
					new GroupByOption("assignedTo",
							new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
							null, null, null, "pendingAssignedTo", null, null));
			// The organization option uses a dotted path through reportedBy rather than a single
			// name.
			this.groupByOptions.put("organization",
					new GroupByOption("organization",
							new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
							null, null, null, "reportedBy.organizationName.commonName", null, null));
		}
		return this.groupByOptions;
	}

	/**
	 * Passes the filter together with a Boolean value; the no-argument overload below passes the
	 * filter alone.
	 */
	public void setHasPlannedExecutionFilter(Boolean conditionAddition) {
		this._setFilter(this._getFilters().get("hasPlannedExecution"), conditionAddition);
	}

	public void setHasPlannedExecutionFilter() {
		this._setFilter(this._getFilters().get("hasPlannedExecution"));
	}

	/**
	 * Looks the filter up by the same name as both setters, so all three act on one Filter object.
	 */
	public void clearHasPlannedExecutionFilter() {
		this._clearFilter(this._getFilters().get("hasPlannedExecution"));
	}

	/**
	 * Takes a DORef to an IdentifiableDataObject as the value for the starredBy filter.
	 */
	public void setStarredByFilter(DORef<? extends IdentifiableDataObject> conditionAddition) {
		this._setFilter(this._getFilters().get("starredBy"), conditionAddition);
	}

	/**
	 * Same lookup as above, but calls _setFilter without a value.
	 */
	public void setStarredByFilter() {
		this._setFilter(this._getFilters().get("starredBy"));
	}

	/**
	 * Hands the starredBy filter to the inherited _clearFilter.
	 */
	public void clearStarredByFilter() {
		this._clearFilter(this._getFilters().get("starredBy"));
	}
}

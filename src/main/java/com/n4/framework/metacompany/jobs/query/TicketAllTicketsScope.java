/*
 * Describes a query scope over Ticket objects, with the same lazy-metadata pattern as the task
 * scope plus grouping. _getFilters, _getTargetAttributes, _getConditionAttributes and
 * _getGroupByOptions each build their collection on first call and then reuse it. Callers fill the
 * public target and condition fields, whose names match the keys in those collections, and set the
 * two filters through the typed setters. The groupBy, itemLimitPerGroup and groupValue fields hold
 * the grouping choice and are copied along with everything else when _createClone runs the
 * protected copy constructor.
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

public class TicketAllTicketsScope extends Scope<Ticket> implements Serializable {

    private static final long serialVersionUID = 20170321201556506L;
 
    public final Class<?> appliesTo = Ticket.class;
    
    /**
     * Only SUPPORTS_MULTIPLE_TYPES is set, matching the task scope.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Ticket";
    
    public TicketAllTicketsScope() {
        // The attribute array passes reportedOn and dueDate, where the task scope passes only
        // name.
        super("allTickets", "allTickets", "n4.metacompany.jobs.query.TicketAllTicketsScope", new String[]{"reportedOn", "dueDate"});
    }

    /**
     * As in the task scope, built metadata maps and sets are copied into new containers holding
     * the same value objects, and unbuilt ones stay null. objectState gets its own list. The type
     * list and every target and condition field are assigned directly, so those lists and ranges
     * are shared with the original.
     */
    protected TicketAllTicketsScope(TicketAllTicketsScope original, int copyFlags) {
        super(original, copyFlags);
            
        if (original._filters != null) {
            _filters = new HashMap<String,Filter>(original._filters);
        }
        
        if (original.objectState != null) {
            this.objectState = 
                new ArrayList<ObjectState>(original.objectState);
        }
        this.type = original.type;
        
        if (original.targetAttributes != null) {
            this.targetAttributes = 
                new HashSet<String>(original.targetAttributes);
        }
        this.targetsRecordedAt = original.targetsRecordedAt;
        this.targetsMcLocation = original.targetsMcLocation;
        
        if (original.conditionAttributes != null) {
            this.conditionAttributes = 
                new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        }
        this.conditionsPriority = original.conditionsPriority;
        this.conditionsRisk = original.conditionsRisk;
        this.conditionsPace = original.conditionsPace;
        this.conditionsProgress = original.conditionsProgress;
        this.conditionsJobStatusType = original.conditionsJobStatusType;
        this.conditionsProcessingResultStatusType = original.conditionsProcessingResultStatusType;
        this.conditionsFinished = original.conditionsFinished;
        this.conditionsDependencyFor = original.conditionsDependencyFor;
        this.conditionsResponsible = original.conditionsResponsible;
        this.conditionsAssignedTo = original.conditionsAssignedTo;
        this.conditionsInvolved = original.conditionsInvolved;
        this.conditionsAssignmentStatus = original.conditionsAssignmentStatus;
        this.conditionsDueDate = original.conditionsDueDate;
        this.conditionsPlannedExecutionDateOfAssignee = original.conditionsPlannedExecutionDateOfAssignee;
        
        // groupBy and groupValue go through N4Object.cloneCopy with the same copyFlags instead of
        // plain assignment; itemLimitPerGroup is a primitive int, so only its value is copied.
        this.groupBy = N4Object.cloneCopy(original.groupBy, copyFlags);
        this.itemLimitPerGroup = original.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(original.groupValue, copyFlags);
        // Copied into a new HashMap only if the original already built it; the GroupByOption
        // objects themselves are the same instances.
        if (original.groupByOptions != null) {
            this.groupByOptions =
                new HashMap<String,GroupByOption<?>>(original.groupByOptions);
        }
    }
    

    @Override
    protected Scope<Ticket> _createClone(int copyFlags) {
        return new TicketAllTicketsScope(this, copyFlags);
    }

    
    private Map<String,Filter> _filters;

    @Override
    protected Map<String,Filter> _getFilters() {
        if (_filters == null) {
            _filters = new HashMap<String,Filter>();
            // Both filters use USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS; the keys must
            // match the strings the setters look up, or get returns null.
            _filters.put("hasPlannedExecution", new Filter("hasPlannedExecution", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("starredBy", new Filter("starredBy", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }
    
    /**
     * Neither objectState nor type is listed in a metadata collection, and both may stay null.
     */
    public List<ObjectState> objectState;
    public List<TicketType> type;
    
    private Set<String> targetAttributes;
    @Override
    protected Set<String> _getTargetAttributes() {
        if (targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            // These names equal the names of the two target list fields declared below.
            targetAttributes.add("targetsRecordedAt");
            targetAttributes.add("targetsMcLocation");
        }
        return targetAttributes;
    }
    
    public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;
    public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
    
    private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    @Override
    protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
            // Every key equals the name of a condition field below. Most are list fields flagged
            // SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS; the exceptions follow.
            conditionAttributes.put("conditionsPriority", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsRisk", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsPace", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsProgress", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsProcessingResultStatusType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            // conditionsFinished lacks SUPPORTS_MULTIPLE_CONDITIONS, in line with its single
            // Boolean field.
            conditionAttributes.put("conditionsFinished", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsDependencyFor", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsAssignedTo", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsInvolved", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsAssignmentStatus", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            // The two date conditions take SUPPORTS_OPEN_RANGES instead of multiple conditions,
            // and their fields are ObjectScopeRange<DateTime> rather than lists.
            conditionAttributes.put("conditionsDueDate", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
            conditionAttributes.put("conditionsPlannedExecutionDateOfAssignee", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
        }
        return conditionAttributes;
    }
    public List<Priority> conditionsPriority;
    public List<RiskStatus> conditionsRisk;
    public List<ProgressPace> conditionsPace;
    public List<ProgressIndicatorType> conditionsProgress;
    public List<JobStatusType> conditionsJobStatusType;
    public List<ProcessingResultStatusType> conditionsProcessingResultStatusType;
    /**
     * A single Boolean rather than a list, so null, true and false are its only values.
     */
    public Boolean conditionsFinished;
    /**
     * Unlike the other reference conditions, this list holds PDORef values rather than DORef.
     */
    public List<PDORef<? extends PersistableDataObject>> conditionsDependencyFor;
    public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;
    public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
    public List<DORef<? extends ReferenceableDataObject>> conditionsInvolved;
    public List<AssignmentStatus> conditionsAssignmentStatus;
    /**
     * Range-typed fields that pair with the SUPPORTS_OPEN_RANGES flag set for them above.
     */
    public ObjectScopeRange<DateTime> conditionsDueDate;
    public ObjectScopeRange<DateTime> conditionsPlannedExecutionDateOfAssignee;
    /**
     * Grouping state, copied by the copy constructor; groupBy and groupValue are cloned through
     * N4Object.cloneCopy.
     */
    public GroupByConfiguration groupBy;
    /**
     * A primitive, so it reads 0 until set and cannot be null.
     */
    public int itemLimitPerGroup;
    public Object groupValue;
    
    /**
     * Null until _getGroupByOptions first runs, like the other lazy collections.
     */
    private Map<String,GroupByOption<?>> groupByOptions;
    
    @Override
    protected Map<String,GroupByOption<?>> _getGroupByOptions() {
        if (groupByOptions == null) {
            groupByOptions = new HashMap<String,GroupByOption<?>>();
            // Each option is keyed by the same string as its first constructor argument, and all
            // four offer the two modes DISCRETE_AUTO and DISCRETE_EXPLICIT. The sixth argument is
            // a property path: priority and type use their own names.
            groupByOptions.put("priority", new GroupByOption<>(
                "priority",
                new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
                null, null, null,
                "priority",
                null, null
            ));
            groupByOptions.put("type", new GroupByOption<>(
                "type",
                new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
                null, null, null,
                "type",
                null, null
            ));
            // Here the path reaches into the assigned party, as assignedTo.contactObjRef, though
            // the key stays plain assignedTo.
            groupByOptions.put("assignedTo", new GroupByOption<>(
                "assignedTo",
                new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
                null, null, null,
                "assignedTo.contactObjRef",
                null, null
            ));
            // The key organization differs from its path, which goes through
            // reportedBy.organizationName.commonName, so callers use the key, not the path.
            groupByOptions.put("organization", new GroupByOption<>(
                "organization",
                new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
                null, null, null,
                "reportedBy.organizationName.commonName",
                null, null
            ));
        }
        return groupByOptions;
    }
    
    ///////////////////////////////////////
    //Filter (hasPlannedExecution == hasPlannedExecution) Checks whether the ticket has a planned execution
    ///////////////////////////////////////
    public void setHasPlannedExecutionFilter(Boolean value) {
        // Fetches the "hasPlannedExecution" Filter, building the map if needed, and passes it with
        // the Boolean to _setFilter.
        _setFilter(_getFilters().get("hasPlannedExecution"), value);
    }
    
    public void setHasPlannedExecutionFilter() {
        // Value-less overload, using the single-argument _setFilter.
        _setFilter(_getFilters().get("hasPlannedExecution"));
    }
        
    public void clearHasPlannedExecutionFilter() {
        // Clears the same filter through _clearFilter.
        _clearFilter(_getFilters().get("hasPlannedExecution"));
    }
    
    ///////////////////////////////////////
    //Filter (starredBy == starredBy) 
    ///////////////////////////////////////
    public void setStarredByFilter(DORef<? extends IdentifiableDataObject> value) {
        // Same pattern for "starredBy", taking a DORef to an IdentifiableDataObject as the value.
        _setFilter(_getFilters().get("starredBy"), value);
    }
    
    public void setStarredByFilter() {
        // Value-less overload for the starredBy filter.
        _setFilter(_getFilters().get("starredBy"));
    }
        
    public void clearStarredByFilter() {
        // Clears the starredBy filter.
        _clearFilter(_getFilters().get("starredBy"));
    }
}

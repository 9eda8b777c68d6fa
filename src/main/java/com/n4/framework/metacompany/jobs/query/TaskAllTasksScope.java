/*
 * Describes a query scope over Task objects: the filters, target attributes and condition
 * attributes it offers, and the values a caller sets on them. Each of the three metadata
 * collections is built lazily by its _get method on first call and then reused. The public filter
 * setters fetch their Filter from that map by key on every call. Target and condition values sit
 * in public list fields whose names match the keys in those collections. Copies go through
 * _createClone, which calls the protected copy constructor with the caller's copy flags.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.jobs.TaskType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskAllTasksScope extends Scope<Task> implements Serializable {

    private static final long serialVersionUID = 20170321201556469L;
 
    public final Class<?> appliesTo = Task.class;
    
    /**
     * Scope-wide flags: only SUPPORTS_MULTIPLE_TYPES is set here, while TicketExternalIDScope
     * leaves its set empty.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Task";
    
    public TaskAllTasksScope() {
        // The attribute array names only "name", where TicketAllTicketsScope passes reportedOn and
        // dueDate.
        super("allTasks", "allTasks", "n4.metacompany.jobs.query.TaskAllTasksScope", new String[]{"name"});
    }

    /**
     * Collections already built by the lazy getters are copied into new maps and sets, so adding a
     * key to the clone leaves the original unchanged, though the Filter and DataEnumSet values
     * inside are the same objects. A collection the original never built stays null here and is
     * built on demand. objectState gets its own ArrayList, but type and every target and condition
     * list are assigned directly, so the clone and the original hold the same list instances and a
     * change to their contents shows in both.
     */
    protected TaskAllTasksScope(TaskAllTasksScope original, int copyFlags) {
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
        this.targetsMilestone = original.targetsMilestone;
        this.targetsProject = original.targetsProject;
        
        if (original.conditionAttributes != null) {
            this.conditionAttributes = 
                new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        }
        this.conditionsJobStatusType = original.conditionsJobStatusType;
        this.conditionsResponsible = original.conditionsResponsible;
        this.conditionsAssignedTo = original.conditionsAssignedTo;
        this.conditionsInvolved = original.conditionsInvolved;
        
    }
    

    @Override
    protected Scope<Task> _createClone(int copyFlags) {
        return new TaskAllTasksScope(this, copyFlags);
    }

    
    /**
     * Null until _getFilters first runs; since the copy constructor reads the field directly, a
     * clone of a scope whose filters were never touched builds its own fresh map.
     */
    private Map<String,Filter> _filters;

    @Override
    protected Map<String,Filter> _getFilters() {
        if (_filters == null) {
            _filters = new HashMap<String,Filter>();
            // Both filters carry USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS; these keys must
            // match the strings the setters below look up, because HashMap.get returns null for a
            // key that is absent.
            _filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("hasPlannedExecution", new Filter("hasPlannedExecution", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }
    
    /**
     * objectState and type have no entry in any metadata collection and may stay null.
     */
    public List<ObjectState> objectState;
    public List<TaskType> type;
    
    private Set<String> targetAttributes;
    @Override
    protected Set<String> _getTargetAttributes() {
        // The two names added here are exactly the names of the target list fields below.
        if (targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsMilestone");
            targetAttributes.add("targetsProject");
        }
        return targetAttributes;
    }
    
    public List<PDORef<? extends PersistableDataObject>> targetsMilestone;
    public List<PDORef<? extends PersistableDataObject>> targetsProject;
    
    private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    @Override
    protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Each of the four condition fields below has a key here with the same name, and every one
        // is flagged to accept zero or multiple conditions, matching their List types.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsAssignedTo", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsInvolved", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return conditionAttributes;
    }
    public List<JobStatusType> conditionsJobStatusType;
    public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;
    public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
    public List<DORef<? extends ReferenceableDataObject>> conditionsInvolved;
    
    ///////////////////////////////////////
    //Filter (name == name) 
    ///////////////////////////////////////
    public void setNameFilter(String value) {
        // Builds the filter map first if needed, then passes the "name" Filter and the value to
        // _setFilter.
        _setFilter(_getFilters().get("name"), value);
    }
    
    public void setNameFilter() {
        // Overload without a value, calling the single-argument form of _setFilter.
        _setFilter(_getFilters().get("name"));
    }
        
    public void clearNameFilter() {
        // Same lookup, passed to _clearFilter instead.
        _clearFilter(_getFilters().get("name"));
    }
    
    ///////////////////////////////////////
    //Filter (hasPlannedExecution == hasPlannedExecution) Checks whether the task has a planned execution
    ///////////////////////////////////////
    public void setHasPlannedExecutionFilter(Boolean value) {
        // Same pattern as the name filter, keyed on "hasPlannedExecution" and taking a Boolean.
        _setFilter(_getFilters().get("hasPlannedExecution"), value);
    }
    
    public void setHasPlannedExecutionFilter() {
        // Value-less overload, as for the name filter.
        _setFilter(_getFilters().get("hasPlannedExecution"));
    }
        
    public void clearHasPlannedExecutionFilter() {
        // Clears the "hasPlannedExecution" filter through _clearFilter.
        _clearFilter(_getFilters().get("hasPlannedExecution"));
    }
}

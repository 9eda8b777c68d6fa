package com.n4.framework.metacompany.resources.log.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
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

public class TimeLogEntryAllTimeLogEntriesScope extends Scope<TimeLogEntry> implements Serializable
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 20190805122224567L;
   
    public final Class<?> appliesTo = TimeLogEntry.class; 
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);

    /**
     * Holds the fully qualified name of TimeLogEntry, the same class as appliesTo.
     */
    public final String _jtlModuleName = "com.n4.framework.metacompany.resources.log.TimeLogEntry";

    public TimeLogEntryAllTimeLogEntriesScope()
    {
        super("allTimeLogEntries", "allTimeLogEntries", "n4.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope", new String[] {"duration.start"} );
    }

    /**
     * Copy constructor behind _createClone. Map, list and set fields get new containers, so adding
     * or removing entries in the clone leaves the source untouched. The elements, such as Filter
     * and GroupByOption instances, are still shared.
     */
    protected TimeLogEntryAllTimeLogEntriesScope(TimeLogEntryAllTimeLogEntriesScope scopeClone, int deepCloneCount)
    {
        super(scopeClone, deepCloneCount);

        // A null cache is left null, so the clone rebuilds it lazily on first access.
        if (scopeClone._filters != null) 
            this._filters = new HashMap<String, Filter>(scopeClone._filters);

        if (scopeClone.objectState != null) 
            this.objectState = new ArrayList<ObjectState>(scopeClone.objectState);

        this.type = scopeClone.type;

        if (scopeClone.targetAttributes != null) 
            this.targetAttributes = new HashSet<String>(scopeClone.targetAttributes);


        // The target and condition lists are assigned by reference, not copied. Changing the
        // contents of one of these lists through the clone also changes it in the source scope,
        // and the reverse.
        this.targetsBelongsTo = scopeClone.targetsBelongsTo;

        this.targetsRecordedFor = scopeClone.targetsRecordedFor;

        this.targetsRecordedAt = scopeClone.targetsRecordedAt;

        if (scopeClone.conditionAttributes != null) 
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(scopeClone.conditionAttributes);


        this.conditionsMinimumLength = scopeClone.conditionsMinimumLength;

        this.conditionsOverlapDateRange = scopeClone.conditionsOverlapDateRange;

        this.conditionsTrackingType = scopeClone.conditionsTrackingType;

        this.conditionsServiceLocation = scopeClone.conditionsServiceLocation;


        // groupBy and groupValue go through N4Object.cloneCopy with the same deepCloneCount as the
        // superclass, unlike the plain reference copies above.
        this.groupBy = N4Object.cloneCopy(scopeClone.groupBy, deepCloneCount);

        // A primitive copied by value. It is 0 when never set.
        this.itemLimitPerGroup = scopeClone.itemLimitPerGroup;

        this.groupValue = N4Object.cloneCopy(scopeClone.groupValue, deepCloneCount);

        if (scopeClone.groupByOptions != null) 
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(scopeClone.groupByOptions);
    }

    /**
     * Overridden so a clone keeps this concrete type and all of its fields rather than only the
     * base Scope state.
     */
    @Override
    protected Scope<TimeLogEntry> _createClone(int deepCloneCount)
    {
        return new TimeLogEntryAllTimeLogEntriesScope(this, deepCloneCount);
    }

    /** The {@link Filter}s for this Class */
    private Map<String, Filter> _filters;

    /**
     * Built on the first call and cached afterwards. Later calls return the same map instance, so
     * callers that modify it change this scope's filters.
     */
    @Override
    protected Map<String, Filter> _getFilters()
    {
        if (_filters == null)
        {
            _filters = new HashMap<String, Filter>();

            // The key "status" must match the lookups in setStatusFilter and clearStatusFilter.
            // Otherwise those methods pass null to the base class.
            _filters.put("status", new Filter("status", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));

        }
        return _filters;
    }

    /** A list of 0 to many {@link ObjectState} JTL Data Enumeration values defining the states of objects that should be included in the scope. */
    public List<ObjectState> objectState;

    /**
     * A list of 0 to many {@link TimeLogEntryType} JTL Data Enumeration values defining the types of objects that
     * should be included in the scope. 
     */
    public List<TimeLogEntryType> type;

    private Set<String> targetAttributes;

    /**
     * Each string equals the name of a public target field declared below. Renaming a field
     * without renaming its string here makes the two disagree.
     */
    @Override
    protected Set<String> _getTargetAttributes()
    {
        if (targetAttributes == null)
        {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsBelongsTo");
            targetAttributes.add("targetsRecordedFor");
            targetAttributes.add("targetsRecordedAt");
        }
        return targetAttributes;
    }

    /**
     * A list of 0 to many {@link PDORef} objects that reference {@link Resource} objects to which this {@link TimeLogEntry} objects has been booked.
     *
     * @see TimeLogEntry#ref_getBelongsTo()
     */
    public List<PDORef<? extends Resource>> targetsBelongsTo;

    /**
     * A list of 0 to many {@link PDORef} objects that reference {@link PersistableDataObject} objects to which this {@link TimeLogEntry} objects has been recorded for.
     *
     * @see TimeLogEntry#ref_getRecordedFor()
     */
    public List<PDORef<? extends PersistableDataObject>> targetsRecordedFor;

    /**
     * A list of 0 to many {@link PDORef} objects that reference {@link PersistableDataObject} objects to which this {@link TimeLogEntry} objects has been recorded at.
     *
     * @see TimeLogEntry#ref_getRecordedAt()
     */
    public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Keys equal the names of the public condition fields below. Every condition accepts zero
     * values. Only tracking type and service location also accept several values.
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // conditionsMinimumLength and conditionsOverlapDateRange each hold a single value, so
            // they are not flagged SUPPORTS_MULTIPLE_CONDITIONS.
            conditionAttributes.put("conditionsMinimumLength", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsOverlapDateRange", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsTrackingType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));

        }
        return conditionAttributes;
    }

    /**
     *  The minimum length or duration (in number of minutes) for any {@link TimeLogEntry} returned by the scope.
     *  Any {@link TimeLogEntry} objects in the scope of your query that have a shorter length are excluded.
     * 
     * <p><i>Available operators:</i> ==, !=, &lt;, &lt;=, &gt;, &gt;=</p>
     */
    public Long conditionsMinimumLength;

    /**
     *  A date range; only {@link TimeLogEntry} objects overlapping this range are returned by the scope.
     */
    public ObjectScopeRange<DateTime> conditionsOverlapDateRange;

    /**
     *  A list of {@link TimeTrackingType} values defining the tracking type of the {@link TimeLogEntry} objects that should be returned by the scope.  
     *  If no {@link TimeTrackingType} values are specified, {@link TimeLogEntry} objects of all {@link TimeTrackingType}s are included in the scope.
     * 
     *  <p><i>Available operators:</i> ==</p>
     */
    public List<TimeTrackingType> conditionsTrackingType;

    /**
     *  A list of {@link ServiceLocation} references. Only {@link TimeLogEntry} objects referencing the {@link ServiceLocation} objects listed here are returned by the scope. 
     *  If no {@link ServiceLocation} is specified, {@link TimeLogEntry} objects are included independent of the {@link ServiceLocation} to which they refer, (if any).
     * 
     * <p><i>Available operators:</i> ==</p>
     */
    public List<PDORef<ServiceLocation>> conditionsServiceLocation;

   /**
     * @see  GroupByConfiguration
     */
    public GroupByConfiguration groupBy;

    /**
     * @see  GroupByConfiguration#itemLimitPerGroup
     */
    public int itemLimitPerGroup;

    /**
     * @see  GroupByConfiguration#groupValue
     */
    public Object groupValue;

    /**
     * The GroupBy options of this {@link Scope} that are selectable by the user.
     */
    private Map<String, GroupByOption<?>> groupByOptions;

    /**
     * The only selectable grouping is "timeline", which groups on the duration attribute along a
     * time axis.
     */
    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions()
    {
        if (groupByOptions == null)
        {
            groupByOptions = new HashMap<String, GroupByOption<?>>();
            // Group sizes are listed from smallest, one minute, to largest, one year.
            groupByOptions.put("timeline", new GroupByOption<>("timeline", new String[] {"AXIS_TIME"}, null, null, "duration", null, null, TimeAxisGroupSize.MINUTE,TimeAxisGroupSize.QUARTER_HOUR,TimeAxisGroupSize.HALF_HOUR,TimeAxisGroupSize.HOUR,TimeAxisGroupSize.DAY,TimeAxisGroupSize.WEEK,TimeAxisGroupSize.MONTH,TimeAxisGroupSize.QUARTER,TimeAxisGroupSize.HALF_YEAR,TimeAxisGroupSize.YEAR ));
        }
        return groupByOptions;
    }

/*
 * Strongly-typed method to set this Scopes status condition filter
 */
    public void setStatusFilter(List<LogEntryStatus> filterValues)
    {        
        // Going through _getFilters() rather than the field ensures the map exists even when no
        // filter was accessed before.
        _setFilter(_getFilters().get("status"), filterValues);

    }

    /*
     * Strongly-typed method to set this Scopes status condition filter to an "empty" or non-editable state
     */
    public void setStatusFilter()
    {        
        // The no-argument overload puts the status filter into an empty, non-editable state,
        // unlike clearing it.
        _setFilter(_getFilters().get("status"));
    }

    /*
     * Strongly-typed method to clear the status condition filter
     */
    public void clearStatusFilter()
    {
        _clearFilter(_getFilters().get("status"));
    }

    }

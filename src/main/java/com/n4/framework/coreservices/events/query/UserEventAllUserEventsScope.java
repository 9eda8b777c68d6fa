/*
 * Defines a query scope over UserEvent objects under the name allUserEvents. It carries filter
 * lists for object state, event type, participation status and the all-day flag, a default sort on
 * duration start, and grouping settings. Two overrides supply, on request, the per-condition flag
 * map and a single timeline grouping option. Each of those maps is built on the first call and
 * then cached in a field. _createClone goes through the copy constructor, which gives the clone
 * its own containers for some lists and maps and shares others with the source.
 */
package com.n4.framework.coreservices.events.query;

import com.n4.framework.coreservices.events.UserEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.events.EventType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.model.query.TimeAxisGroupSize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEventAllUserEventsScope extends Scope<UserEvent> implements Serializable {

    private static final long serialVersionUID = 20170321201551809L;

    public final Class<?> appliesTo = UserEvent.class;
    public final String _jtlModuleName = "com.n4.framework.coreservices.events.UserEvent";
    /**
     * Flags for the scope as a whole, marking that it accepts more than one type. These are
     * separate from the flags per attribute that _getConditionAttributes builds.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
            new DataEnumSet<>(new ScopeAndFilterFlags[]{ ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

    /**
     * A leading plus sign followed by an attribute path. The same path, duration.start, is the
     * first entry in the path array that the constructor passes to the base Scope.
     */
    public String defaultSort = "+duration.start";

    public List<ObjectState> objectState;

    public List<EventType> type;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<ParticipationStatusType> conditions;

    public List<Boolean> conditionsIsAllDayEvent;

    public GroupByConfiguration groupBy;

    public int itemLimitPerGroup;

    public Object groupValue;

    public UserEventAllUserEventsScope() {
        // The scope name is passed twice, followed by the type identifier and three attribute
        // paths.
        super("allUserEvents", "allUserEvents", "n4.coreservices.events.query.UserEventAllUserEventsScope",
                new String[]{ "duration.start", "companionDO.title", "companionDO.where.name" });
    }

    /**
     * objectState, conditionAttributes and groupByOptions get new ArrayList or HashMap containers,
     * so adding to or removing from the clone's copy leaves the source untouched, although the
     * elements are still shared. type, conditions and conditionsIsAllDayEvent keep the same list
     * references, so changes made through either scope show in both. groupBy and groupValue go
     * through N4Object.cloneCopy with the same cloneMode.
     */
    protected UserEventAllUserEventsScope(UserEventAllUserEventsScope src, int cloneMode) {
        super(src, cloneMode);
        defaultSort = src.defaultSort;
        List<ObjectState> objectState = src.objectState;
        if (objectState != null) {
            this.objectState = new ArrayList<>(objectState);
        }
        this.type = src.type;
        Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = src.conditionAttributes;
        if (conditionAttributes != null) {
            this.conditionAttributes = new HashMap<>(conditionAttributes);
        }
        this.conditions = src.conditions;
        this.conditionsIsAllDayEvent = src.conditionsIsAllDayEvent;
        this.groupBy = N4Object.cloneCopy(src.groupBy, cloneMode);
        this.itemLimitPerGroup = src.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(src.groupValue, cloneMode);
        // If the source has already built its timeline option map, the clone gets a copy of it.
        // _getGroupByOptions then returns that copy rather than building the map again.
        Map<String, GroupByOption<?>> groupByOptions = src.groupByOptions;
        if (groupByOptions != null) {
            this.groupByOptions = new HashMap<>(groupByOptions);
        }
    }

    @Override
    protected Scope<UserEvent> _createClone(int cloneMode) {
        return new UserEventAllUserEventsScope(this, cloneMode);
    }

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // The map is built on the first call and not in the constructor. A clone of an instance
        // that already built it starts with a copy, so this branch is skipped. Both keys match the
        // names of the filter-list fields, and both allow zero or several conditions.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put("conditions",
                    new DataEnumSet<>(
                            new ScopeAndFilterFlags[]{ ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                    ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            conditionAttributes.put("conditionsIsAllDayEvent",
                    new DataEnumSet<>(
                            new ScopeAndFilterFlags[]{ ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                    ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

    private Map<String, GroupByOption<?>> groupByOptions;

    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (groupByOptions == null) {
            groupByOptions = new HashMap<>();
            // Adds one option, named and keyed timeline, tied to the attributes duration.start and
            // duration.end. It offers ten bucket sizes, ordered from MINUTE up to YEAR.
            groupByOptions.put("timeline", new GroupByOption<>("timeline",
                    new String[]{ "AXIS_TIME" }, "duration.start", "duration.end", null, null, null,
                    new TimeAxisGroupSize[]{ TimeAxisGroupSize.MINUTE, TimeAxisGroupSize.QUARTER_HOUR,
                            TimeAxisGroupSize.HALF_HOUR, TimeAxisGroupSize.HOUR, TimeAxisGroupSize.DAY,
                            TimeAxisGroupSize.WEEK, TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER,
                            TimeAxisGroupSize.HALF_YEAR, TimeAxisGroupSize.YEAR }));
        }
        return groupByOptions;
    }
}

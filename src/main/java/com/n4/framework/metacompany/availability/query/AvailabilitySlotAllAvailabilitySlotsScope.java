/*
 * Describes one named query over AvailabilitySlot objects: its filter lists, its date-range and
 * minimum-length conditions, its grouping settings and the default sort order. The framework reads
 * the target attributes, condition attributes and group-by options through lazily built maps. A
 * clone copies the collection-typed fields into new containers, clones groupBy and groupValue to
 * the given depth, and shares the remaining field values with the sample.
 */
package com.n4.framework.metacompany.availability.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.availability.AvailabilitySlot;
import com.n4.framework.metacompany.availability.AvailabilitySlotType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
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

/**
 * The scope which describes the queryable properties of all availability slots.
 *
 */
public class AvailabilitySlotAllAvailabilitySlotsScope extends Scope<AvailabilitySlot> implements Serializable {

    private static final long serialVersionUID = 20171102202625217L;

    /**
     * Public final metadata fields name the queried class, the scope-level flags and the module
     * that holds the display templates.
     */
    public final Class<?> appliesTo = AvailabilitySlot.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>(
            new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

    /**
     * Sorts by the start of each slot's duration unless a query overrides it. Because the field is
     * not final, the copy constructor carries it over by hand.
     */
    public String defaultSort = "+duration.start";
    public final String _jtlModuleName = "com.n4.framework.metacompany.availability.AvailabilitySlot";

    /**
     * Constructor for the scope.
     */
    public AvailabilitySlotAllAvailabilitySlotsScope() {
        // Passes the scope name twice, the NFON type name, and the two attribute paths
        // duration.start and reference.#d:name.
        super("allAvailabilitySlots", "allAvailabilitySlots",
                "n4.metacompany.availability.query.AvailabilitySlotAllAvailabilitySlotsScope",
                new String[] { "duration.start", "reference.#d:name" });
    }

    /**
     * Copies objectState, targetAttributes, conditionAttributes and groupByOptions into new
     * containers, so changes to those collections do not affect the sample. The type and
     * targetsResource lists are assigned directly and remain shared.
     */
    protected AvailabilitySlotAllAvailabilitySlotsScope(AvailabilitySlotAllAvailabilitySlotsScope samplescope,
            int depth) {
        super(samplescope, depth);
        defaultSort = samplescope.defaultSort;

        // set array attributes
        if (samplescope.objectState != null) {
            objectState = new ArrayList<>(samplescope.objectState);
        }
        type = samplescope.type;
        if (samplescope.targetAttributes != null) {
            targetAttributes = new HashSet<>(samplescope.targetAttributes);
        }
        targetsResource = samplescope.targetsResource;
        if (samplescope.conditionAttributes != null) {
            conditionAttributes = new HashMap<>(samplescope.conditionAttributes);
        }
        conditionsMinimumLength = samplescope.conditionsMinimumLength;
        // The three date ranges are shared with the sample, not cloned.
        conditionsStartDateRange = samplescope.conditionsStartDateRange;
        conditionsEndDateRange = samplescope.conditionsEndDateRange;
        conditionsOverlapDateRange = samplescope.conditionsOverlapDateRange;
        // Only groupBy and groupValue are deep-copied with the given depth.
        groupBy = N4Object.cloneCopy(samplescope.groupBy, depth);
        itemLimitPerGroup = samplescope.itemLimitPerGroup;
        groupValue = N4Object.cloneCopy(samplescope.groupValue, depth);
        if (samplescope.groupByOptions != null) {
            groupByOptions = new HashMap<>(samplescope.groupByOptions);
        }
    }

    @Override
    protected Scope<AvailabilitySlot> _createClone(int depth) {
        return new AvailabilitySlotAllAvailabilitySlotsScope(this, depth);
    }

    /**
     * Specifies the list of attributes that have values of target URI or references.
     */
    private Set<String> targetAttributes;

    /**
     * Built on first use and cached. After that, the returned set is the live field, so anything
     * the caller adds stays in the scope.
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        if (this.targetAttributes == null) {
            this.targetAttributes = new HashSet<>();
            this.targetAttributes.add("targetsResource");
        }
        return targetAttributes;
    }

    /**
     * Specifies the list of attributes that will have the SUPPORTS_ZERO_CONDITIONS override.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Specifies the list of attributes that will have the SUPPORTS_ZERO_CONDITIONS override.
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Each of the four condition fields is given its own flag set holding only
        // SUPPORTS_ZERO_CONDITIONS. The map is built once and then reused.
        if (this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<>();
            this.conditionAttributes.put("conditionsMinimumLength", new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            this.conditionAttributes.put("conditionsStartDateRange", new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            this.conditionAttributes.put("conditionsEndDateRange", new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            this.conditionAttributes.put("conditionsOverlapDateRange", new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
        }
        return this.conditionAttributes;
    }

    /**
     * Specifies the group by options defined for this scope.
     */
    private Map<String, GroupByOption<?>> groupByOptions;

    /**
     * Specifies the group by options defined for this scope.
     */
    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (this.groupByOptions == null) {
            this.groupByOptions = new HashMap<>();

            // Registers a single option named timeline on AXIS_TIME. It places each slot between
            // duration.start and duration.end and allows ten bucket sizes, from MINUTE up to YEAR.
            this.groupByOptions.put(
                    "timeline",
                    new GroupByOption<>("timeline", new String[] {"AXIS_TIME"}, "duration.start", "duration.end",
                            null, null, null, new TimeAxisGroupSize[] {TimeAxisGroupSize.MINUTE,
                                    TimeAxisGroupSize.QUARTER_HOUR, TimeAxisGroupSize.HALF_HOUR,
                                    TimeAxisGroupSize.HOUR, TimeAxisGroupSize.DAY, TimeAxisGroupSize.WEEK,
                                    TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER, TimeAxisGroupSize.HALF_YEAR,
                                    TimeAxisGroupSize.YEAR }));
        }
        return groupByOptions;
    }

    /**
     * Filter list: objectState::ObjectState.
     */
    public List<ObjectState> objectState;

    /**
     * Filter list: type::AvailabilitySlotType.
     */
    public List<AvailabilitySlotType> type;

    /**
     * Filter list: targetsResource::DORef<ReferenceableDataObject>.
     */
    public List<DORef<? extends ReferenceableDataObject>> targetsResource;

    /**
     * Condition attribute: conditionsMinimumLength.
     */
    public Long conditionsMinimumLength;

    /**
     * Condition attribute: conditionsStartDateRange::DateTime.
     */
    public ObjectScopeRange<DateTime> conditionsStartDateRange;

    /**
     * Condition attribute: conditionsEndDateRange::DateTime.
     */
    public ObjectScopeRange<DateTime> conditionsEndDateRange;

    /**
     * Condition attribute: conditionsOverlapDateRange::DateTime.
     */
    public ObjectScopeRange<DateTime> conditionsOverlapDateRange;

    /**
     * GroupBy details.
     */
    public GroupByConfiguration groupBy;
    /**
     * Item limit per instance group.
     */
    public int itemLimitPerGroup;
    /**
     * Value to restrict the group the query is executed for.
     */
    public Object groupValue;
}

/*
 * Defines a serializable Animal query scope that combines filters, a String condition and grouping
 * options. Its constructor passes the names "int64" and "species" to Scope, the same two keys that
 * _getFilters creates, and each typed set and clear method reaches its filter through _getFilters.
 * The three lazy builders, _getFilters, _getConditionAttributes and _getGroupByOptions, each
 * create their map on the first call, store it before filling it, and return that cached map from
 * then on. The copy constructor, reached through _createClone, copies each map that exists and
 * passes groupBy and groupValue through N4Object.cloneCopy with the clone depth.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalGroupingQueryScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601375L;


    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, Filter> _filters;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public String conditions;

    public GroupByConfiguration groupBy;
    /**
     * Starts at 0 in a new scope, because Java zeroes int fields, and is copied as a plain value.
     */
    public int itemLimitPerGroup;
    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    public AnimalGroupingQueryScope() {
        // The extra array names the two filter keys built in _getFilters; adding a filter there
        // without adding its name here, or the reverse, leaves the two lists out of step.
        super("groupingQuery", "groupingQuery", "n4.test.query.AnimalGroupingQueryScope", new String[] {"int64", "species"});
    }


    protected AnimalGroupingQueryScope(
        AnimalGroupingQueryScope source, int depth
    ) {
        super(source, depth);

        // One Map<String, ?> variable is reused for the three maps, so each copy needs an
        // unchecked cast back to its exact type; each cast matches the declared type of the field
        // it was read from.
        Map<String, ?> xSource;

        xSource = source._filters;
        if (xSource != null) {
            this._filters = new HashMap<>((Map<String, Filter>) xSource);
        }

        xSource = source.conditionAttributes;
        if (xSource != null) {
            this.conditionAttributes = new HashMap<>((Map<String, DataEnumSet<ScopeAndFilterFlags>>) xSource);
        }

        this.conditions = source.conditions;

        // Unlike the maps, which share their values with the source, these two values go through
        // N4Object.cloneCopy together with depth.
        this.groupBy = N4Object.cloneCopy(source.groupBy, depth);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(source.groupValue, depth);

        xSource = source.groupByOptions;
        if (xSource != null) {
            this.groupByOptions = new HashMap<>((Map<String, GroupByOption<?>>) xSource);
        }
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalGroupingQueryScope(this, depth);
    }


    @Override
    protected Map<String, Filter> _getFilters() {
        Map<String, Filter> filterMap = this._filters;

        // Both filters carry USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS, and each Filter has
        // the same name as its map key, so get("int64") and get("species") in the setters find
        // them.
        if (filterMap == null) {
            Filter tempF;

            filterMap = new HashMap<>();
            this._filters = filterMap;

            tempF = new Filter("int64", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS);
            filterMap.put("int64", tempF);

            tempF = new Filter("species", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS);
            filterMap.put("species", tempF);
        }

        return filterMap;
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        if (caMap == null) {
            final DataEnumSet<ScopeAndFilterFlags> emptyFlagSet = new DataEnumSet<>(new ScopeAndFilterFlags[0]);
            caMap = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            this.conditionAttributes = caMap;

            caMap.put("conditions", emptyFlagSet);
        }

        return caMap;
    }


    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        Map<String, GroupByOption<?>> gByMap = this.groupByOptions;

        // Eight options are registered, each under the same key as its first constructor argument.
        // Four of them use DISCRETE_AUTO and DISCRETE_EXPLICIT with a path string as the sixth
        // argument; dateTime, duration and timeSpan use AXIS_TIME with the same ten
        // TimeAxisGroupSize values, from MINUTE to YEAR; range alone uses AXIS_VALUE.
        if (gByMap == null) {
            GroupByOption<?> tempG;

            gByMap = new HashMap<String, GroupByOption<?>>();
            this.groupByOptions = gByMap;

            tempG = new GroupByOption<>(
                "species",
                new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},
                null,
                null,
                null,
                "species",
                null,
                null
            );
            gByMap.put("species", tempG);

            // The key "legs" differs from its path string "legs[*].number", so lookups in this map
            // must use the key, not the path.
            tempG = new GroupByOption<>(
                "legs",
                new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},
                null,
                null,
                null,
                "legs[*].number",
                null,
                null
            );
            gByMap.put("legs", tempG);

            // In the same way, the key "enum" goes with the path "aEnum".
            tempG = new GroupByOption<>(
                "enum",
                new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},
                null,
                null,
                null,
                "aEnum",
                null,
                null
            );
            gByMap.put("enum", tempG);

            tempG = new GroupByOption<>(
                "dataObjectRef",
                new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},
                null,
                null,
                null,
                "dataObjectRef",
                null,
                null
            );
            gByMap.put("dataObjectRef", tempG);

            // The name "dateTime" fills both the third and fourth arguments, while range below
            // sets them to "int64" and "int64End".
            tempG = new GroupByOption<>(
                "dateTime",
                new String[] {"AXIS_TIME"},
                "dateTime",
                "dateTime",
                null,
                null,
                null,
                new TimeAxisGroupSize[] {
                    TimeAxisGroupSize.MINUTE,
                    TimeAxisGroupSize.QUARTER_HOUR,
                    TimeAxisGroupSize.HALF_HOUR,
                    TimeAxisGroupSize.HOUR,
                    TimeAxisGroupSize.DAY,
                    TimeAxisGroupSize.WEEK,
                    TimeAxisGroupSize.MONTH,
                    TimeAxisGroupSize.QUARTER,
                    TimeAxisGroupSize.HALF_YEAR,
                    TimeAxisGroupSize.YEAR
                }
            );
            gByMap.put("dateTime", tempG);

            tempG = new GroupByOption<>(
                "range",
                new String[] {"AXIS_VALUE"},
                "int64",
                "int64End",
                null,
                null,
                null,
                null
            );
            gByMap.put("range", tempG);

            // duration and timeSpan leave the third and fourth arguments null and set the fifth
            // instead.
            tempG = new GroupByOption<>(
                "duration",
                new String[] {"AXIS_TIME"},
                null,
                null,
                "duration",
                null,
                null,
                new TimeAxisGroupSize[] {
                    TimeAxisGroupSize.MINUTE,
                    TimeAxisGroupSize.QUARTER_HOUR,
                    TimeAxisGroupSize.HALF_HOUR,
                    TimeAxisGroupSize.HOUR,
                    TimeAxisGroupSize.DAY,
                    TimeAxisGroupSize.WEEK,
                    TimeAxisGroupSize.MONTH,
                    TimeAxisGroupSize.QUARTER,
                    TimeAxisGroupSize.HALF_YEAR,
                    TimeAxisGroupSize.YEAR
                }
            );
            gByMap.put("duration", tempG);

            tempG = new GroupByOption<>(
                "timeSpan",
                new String[] {"AXIS_TIME"},
                null,
                null,
                "timeSpan",
                null,
                null,
                new TimeAxisGroupSize[] {
                    TimeAxisGroupSize.MINUTE,
                    TimeAxisGroupSize.QUARTER_HOUR,
                    TimeAxisGroupSize.HALF_HOUR,
                    TimeAxisGroupSize.HOUR,
                    TimeAxisGroupSize.DAY,
                    TimeAxisGroupSize.WEEK,
                    TimeAxisGroupSize.MONTH,
                    TimeAxisGroupSize.QUARTER,
                    TimeAxisGroupSize.HALF_YEAR,
                    TimeAxisGroupSize.YEAR
                }
            );
            gByMap.put("timeSpan", tempG);
        }

        return gByMap;
    }


    /**
     * Long is a boxed type, so a null can be passed on; the filter is looked up on each call,
     * which builds the filter map if this is its first use.
     */
    public void setInt64Filter(Long condition1) {
        this._setFilter(this._getFilters().get("int64"), condition1);
    }


    /**
     * This no-argument overload passes only the filter to _setFilter, with no condition value.
     */
    public void setInt64Filter() {
        this._setFilter(this._getFilters().get("int64"));
    }


    public void clearInt64Filter() {
        this._clearFilter(this._getFilters().get("int64"));
    }


    public void setSpeciesFilter(String condition1) {
        this._setFilter(this._getFilters().get("species"), condition1);
    }


    public void setSpeciesFilter() {
        this._setFilter(this._getFilters().get("species"));
    }


    /**
     * Clearing leaves the species entry in the filter map; _clearFilter is the only thing applied
     * to it.
     */
    public void clearSpeciesFilter() {
        this._clearFilter(this._getFilters().get("species"));
    }


}

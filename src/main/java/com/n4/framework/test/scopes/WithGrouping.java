/*
 * Defines a ResultItem query scope at scopes/with_grouping that offers four named group-by options
 * and holds the chosen configuration, a per-group item limit and a group value. The options are
 * built on first request into a cached map keyed by option name. Two options refer to the name and
 * count properties, and the two time options both refer to date and differ only in the
 * TimeAxisGroupSize list they pass. Cloning runs the configuration and the group value through
 * cloneCopy at the requested depth.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.Map;

public class WithGrouping extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 201811271349266223L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/with_grouping";
    /**
     * Options cache keyed by name, filled on the first _getGroupByOptions call.
     */
    private Map<String, com.n4.framework.model.query.GroupByOption< ? >> groupByOptions;
    public com.n4.framework.model.query.GroupByConfiguration groupBy;
    /**
     * Primitive, so it holds 0 rather than null when never set.
     */
    public int itemLimitPerGroup;
    public java.lang.Object groupValue;

    public WithGrouping() {
        super("WithGrouping", "n4.test.scopes.WithGrouping", "n4.test.scopes.WithGrouping");
    }

    @Override
    protected Map<String, com.n4.framework.model.query.GroupByOption< ? >> _getGroupByOptions() {
        if (groupByOptions == null) {
            groupByOptions = new HashMap<>();
            // Each key repeats the option's first constructor argument; name allows only
            // DISCRETE_AUTO and gives its property in the sixth argument, leaving the other
            // positions null.
            groupByOptions.put(
                "name",
                new com.n4.framework.model.query.GroupByOption< >(
                    "name",
                    new String[] {
                        "DISCRETE_AUTO"
                    },
                    null,
                    null,
                    null,
                    "name",
                    null,
                    null));
            // count allows AXIS_VALUE and DISCRETE_EXPLICIT and, like name, passes its property in
            // the sixth argument.
            groupByOptions.put(
                "count",
                new com.n4.framework.model.query.GroupByOption< >(
                    "count",
                    new String[] {
                        "AXIS_VALUE",
                        "DISCRETE_EXPLICIT"
                    },
                    null,
                    null,
                    null,
                    "count",
                    null,
                    null));
            // time passes date in the third and fourth positions instead and ends with an empty
            // TimeAxisGroupSize array.
            groupByOptions.put(
                "time",
                new com.n4.framework.model.query.GroupByOption< >(
                    "time",
                    new String[] {
                        "AXIS_TIME",
                        "DISCRETE_EXPLICIT"
                    },
                    "date",
                    "date",
                    null,
                    null,
                    null,
                    new com.n4.framework.model.query.TimeAxisGroupSize[] {
                    }));
            // Identical to time except that its last argument lists MONTH, QUARTER and YEAR.
            groupByOptions.put(
                "timeLimited",
                new com.n4.framework.model.query.GroupByOption< >(
                    "timeLimited",
                    new String[] {
                        "AXIS_TIME",
                        "DISCRETE_EXPLICIT"
                    },
                    "date",
                    "date",
                    null,
                    null,
                    null,
                    new com.n4.framework.model.query.TimeAxisGroupSize[] {
                        com.n4.framework.model.query.TimeAxisGroupSize.MONTH,
                        com.n4.framework.model.query.TimeAxisGroupSize.QUARTER,
                        com.n4.framework.model.query.TimeAxisGroupSize.YEAR }));
        }
        return groupByOptions;
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithgrouping");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new WithGrouping(this, cloneDepth);
    }

    protected WithGrouping(WithGrouping source, int cloneDepth) {
        super(source, cloneDepth);
        // groupBy and groupValue go through cloneCopy with the clone depth, while
        // itemLimitPerGroup is a plain value copy.
        this.groupBy = com.n4.framework.model.N4Object.cloneCopy(source.groupBy, cloneDepth);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        this.groupValue = com.n4.framework.model.N4Object.cloneCopy(source.groupValue, cloneDepth);
        Map<String, com.n4.framework.model.query.GroupByOption< ? >> sourceGroupByOptions = source.groupByOptions;
        if (sourceGroupByOptions != null) {
            // The options map is copied shallowly, so GroupByOption instances are shared; a null
            // source map leaves the clone to build its own.
            this.groupByOptions = new HashMap<>(sourceGroupByOptions);
        }
    }
}

/*
 * Describes the 'allGlobalFeatures' query scope over GlobalFeature objects, adding a name filter,
 * two grouping options, a default sort and per-group fields to the target-condition setup.
 * Filters, target attributes and group-by options each sit in a private collection that its _get
 * method builds on the first call and caches. setNameFilter and clearNameFilter go through
 * _getFilters, so they work before anything else has touched the filters. The copying constructor
 * carries all of this state over for _createClone.
 */
package com.n4.framework.graph.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.GlobalFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;

import java.io.Serializable;

/**
 * Scope 'allGlobalFeatures' for {@link com.n4.framework.graph.features.GlobalFeature}.
 *
 */
public class GlobalFeatureAllGlobalFeaturesScope extends com.n4.framework.model.query.Scope<GlobalFeature>
    implements Serializable
{

    private static final long serialVersionUID = 201808291343245303L;
    public final Class<?> appliesTo = GlobalFeature.class;
    public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
    public final String _jtlModuleName = "com.n4.framework.graph.features.GlobalFeature";
    public java.util.List<com.n4.framework.graph.features.FeatureGroup> type;

    /**
     * Names of the target attributes.
     */
    private java.util.Set<String> targetAttributes;
    /**
     * targetsScale conditional.
     */
    public java.util.List<PDORef<? extends AbstractCategory>> targetsScale;

    private java.util.Map<String, Filter> _filters;
    public GroupByConfiguration groupBy;
    public String defaultSort = "+name";
    public int itemLimitPerGroup;
    public Object groupValue;
    private java.util.Map<String, GroupByOption<?>> groupByOptions;

    public GlobalFeatureAllGlobalFeaturesScope()
    {
        // Unlike a scope built from names alone, this call also passes the base class an array of
        // two attribute paths, "name" and "subGroup.#d:name".
        super("allGlobalFeatures", "allGlobalFeatures", "n4.graph.features.query.GlobalFeatureAllGlobalFeaturesScope", new String[]{"name", "subGroup.#d:name"});
    }

    @Override
    protected Scope<GlobalFeature> _createClone(int type)
    {
        return new GlobalFeatureAllGlobalFeaturesScope(this, type);
    }

    @SuppressWarnings("unchecked")
    protected GlobalFeatureAllGlobalFeaturesScope(GlobalFeatureAllGlobalFeaturesScope original, int cloneType)
    {
        super(original, cloneType);
        // Each map or set is copied into a new HashMap or HashSet so the clone's entries can
        // change on their own. The Filter and GroupByOption objects inside them stay shared with
        // the original, as do the type and targetsScale lists.
        java.util.Map<String, Filter> temp0 = original._filters;
        if(temp0 != null) {
            _filters = new java.util.HashMap<String, Filter>(temp0);
        }
        defaultSort = original.defaultSort;
        type = original.type;
        java.util.Set<String> temp1 = original.targetAttributes;
        if(temp1 != null) {
            targetAttributes = new java.util.HashSet<String>(temp1);
        }
        targetsScale = original.targetsScale;
        // groupBy and groupValue go through N4Object.cloneCopy with the same cloneType instead of
        // plain assignment, unlike the lists above.
        groupBy = N4Object.cloneCopy(original.groupBy, cloneType);
        itemLimitPerGroup = original.itemLimitPerGroup;
        groupValue = N4Object.cloneCopy(original.groupValue, cloneType);
        java.util.Map<String, GroupByOption<?>> temp2 = original.groupByOptions;
        if(temp2 != null) {
            groupByOptions = new java.util.HashMap<String, GroupByOption<?>>(temp2);
        }
    }

    @Override
    protected java.util.Map<String, Filter> _getFilters()
    {
        // The one filter is keyed and named 'name' and carries USES_CONDITION_TYPE; setNameFilter
        // and clearNameFilter look it up by that key.
        if (_filters == null) {
            _filters = new java.util.HashMap<String, Filter>();
            _filters.put("name", new Filter("name", com.n4.framework.model.query.ScopeAndFilterFlags.USES_CONDITION_TYPE));
        }
        return _filters;
    }

    @Override
    protected java.util.Set<String> _getTargetAttributes()
    {
        if (targetAttributes == null) {
            targetAttributes = new java.util.HashSet<String>();
            targetAttributes.add("targetsScale");
        }
        return targetAttributes;
    }

    @Override
    protected java.util.Map<String, GroupByOption<?>> _getGroupByOptions()
    {
        if (groupByOptions == null) {
            groupByOptions = new java.util.HashMap<String, GroupByOption<?>>();
            // Both options get the same two mode strings, and each option's name also appears
            // again later in its argument list, for example 'scaleType' twice.
            groupByOptions.put("scaleType", new GroupByOption<>("scaleType", new String[]{"DISCRETE_AUTO","DISCRETE_EXPLICIT"}, null, null, null, "scaleType", null, null));
            groupByOptions.put("group", new GroupByOption<>("group", new String[]{"DISCRETE_AUTO","DISCRETE_EXPLICIT"}, null, null, null, "group", null, null));
        }
        return groupByOptions;
    }

    public void setNameFilter(String value)
    {
        // _getFilters is used instead of the field so a null map is built first, which means the
        // 'name' filter exists even on the first call.
        _setFilter(_getFilters().get("name"), value);
    }

    public void clearNameFilter()
    {
        _clearFilter(_getFilters().get("name"));
    }
}

/*
 * Defines a serializable Animal query scope whose only filter, "test", takes a list of strings.
 * _getFilters builds the filter map on first use and keeps it in _filters, and the copy
 * constructor duplicates that map for clones. setTestFilter and clearTestFilter look up the "test"
 * filter through _getFilters, so they work even before the map exists.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalFilterListQueryScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601372L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, Filter> _filters;


    public AnimalFilterListQueryScope() {
        super("filterListQuery", "filterListQuery", "n4.test.query.AnimalFilterListQueryScope");
    }


    protected AnimalFilterListQueryScope(
        AnimalFilterListQueryScope source, int depth
    ) {
        super(source, depth);

        // The new HashMap holds the same Filter objects as the source, so only adding or removing
        // entries stays separate between the two scopes.
        final Map<String, Filter> fSrc = source._filters;

        if (fSrc != null) {
            this._filters = new HashMap<>(fSrc);
        }
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalFilterListQueryScope(this, depth);
    }


    @Override
    protected Map<String, Filter> _getFilters() {
        Map<String, Filter> filterMap = this._filters;

        if (filterMap == null) {
            Filter tempF;

            filterMap = new HashMap<>();
            this._filters = filterMap;

            // Unlike the "test" filter of AnimalFilterQueryScope, this one also carries
            // SUPPORTS_MULTIPLE_CONDITIONS, which matches the List parameter of setTestFilter.
            tempF = new Filter("test", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS);
            filterMap.put("test", tempF);
        }

        return filterMap;
    }


    public void setTestFilter(List<String> condition) {
        this._setFilter(this._getFilters().get("test"), condition);
    }


    public void clearTestFilter() {
        this._clearFilter(this._getFilters().get("test"));
    }
}

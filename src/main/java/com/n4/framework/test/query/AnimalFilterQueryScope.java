/*
 * Defines a serializable Animal query scope with a single filter named "test" that takes a Boolean
 * condition. _getFilters creates the filter map lazily and caches it in _filters. Clones made
 * through _createClone get their own HashMap of the same Filter objects, and the set and clear
 * methods always reach the filter through _getFilters.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalFilterQueryScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601372L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, Filter> _filters;


    public AnimalFilterQueryScope() {
        super("filterQuery", "filterQuery", "n4.test.query.AnimalFilterQueryScope");
    }


    protected AnimalFilterQueryScope(
        AnimalFilterQueryScope source, int depth
    ) {
        super(source, depth);

        final Map<String, Filter> fSrc = source._filters;

        // A null map in the source stays null here, so the clone builds a fresh default map on its
        // first _getFilters call.
        if (fSrc != null) {
            this._filters = new HashMap<>(fSrc);
        }
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalFilterQueryScope(this, depth);
    }


    @Override
    protected Map<String, Filter> _getFilters() {
        Map<String, Filter> filterMap = this._filters;

        if (filterMap == null) {
            Filter tempF;

            filterMap = new HashMap<>();
            this._filters = filterMap;

            tempF = new Filter("test", ScopeAndFilterFlags.USES_CONDITION_TYPE);
            filterMap.put("test", tempF);
        }

        return filterMap;
    }


    public void setTestFilter(Boolean condition) {
        this._setFilter(this._getFilters().get("test"), condition);
    }


    /**
     * Clearing leaves the filter in the map; _clearFilter is the only thing applied to it.
     */
    public void clearTestFilter() {
        this._clearFilter(this._getFilters().get("test"));
    }
}

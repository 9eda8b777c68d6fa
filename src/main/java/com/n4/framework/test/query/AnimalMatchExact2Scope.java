/*
 * Describes a query scope over Animal built from two named filters, quantity and money, rather
 * than condition fields. _getFilters lazily builds a map from filter name to Filter. Each public
 * setter or clearer fetches its Filter by that name and hands it to the inherited _setFilter or
 * _clearFilter, with or without a value. A clone gets a new map over the same Filter objects, or
 * builds its own later if the source never built one.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalMatchExact2Scope extends Scope<Animal>  implements Serializable  {

    private static final long serialVersionUID = 20170321201601368L;
    public final Class<?> appliesTo = Animal.class;
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    /**
     * Null until _getFilters first runs; only the copy constructor reads it directly, and every
     * accessor goes through _getFilters.
     */
    private Map<String, Filter> _filters;
    protected Map<String, Filter> _getFilters()
    {
        if (_filters == null)
        {
            _filters = new HashMap<String, Filter>();
        
            // Both filters get USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS. The map key, the
            // name given to Filter and the string the accessors look up are all the same literal,
            // so they must change together.
            _filters.put("quantity", new Filter("quantity", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("money", new Filter("money", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));


        }
        
        return _filters;
    }
    public AnimalMatchExact2Scope() {
        super("matchExact2", "matchExact2", "n4.test.query.AnimalMatchExact2Scope");
    }

    protected AnimalMatchExact2Scope(final AnimalMatchExact2Scope scope, final int cloneMode)
    {
        super(scope, cloneMode);

        Map<String, Filter> filters = scope._filters;
        if (filters != null)
        {
            // The clone's map is separate, but its Filter values are the source's own instances.
            _filters = new HashMap<String, Filter>(filters);
        }

    }

        
    protected Scope<Animal> _createClone(int cloneMode) {
        return new AnimalMatchExact2Scope(this, cloneMode);
    }
            public void setQuantityFilter(Quantity<UnitOfLength> value)
    {
        // The parameter is Quantity<UnitOfLength> while the cast is to Filter<Quantity>; such
        // generic casts are unchecked and only fix the compile-time type.
        _setFilter((Filter<Quantity>)_getFilters().get("quantity"), value);
    }

    public void setQuantityFilter()
    {
        // Calls the one-argument _setFilter overload with no value; what that records is decided
        // in Scope.
        _setFilter((Filter<Quantity>)_getFilters().get("quantity"));
    }

    public void clearQuantityFilter()
    {
        _clearFilter((Filter<Quantity>)_getFilters().get("quantity"));
    }

            public void setMoneyFilter(Money value)
    {
        // Same pattern as the quantity setter, looking up the money entry.
        _setFilter((Filter<Money>)_getFilters().get("money"), value);
    }

    public void setMoneyFilter()
    {
        _setFilter((Filter<Money>)_getFilters().get("money"));
    }

    public void clearMoneyFilter()
    {
        _clearFilter((Filter<Money>)_getFilters().get("money"));
    }

}

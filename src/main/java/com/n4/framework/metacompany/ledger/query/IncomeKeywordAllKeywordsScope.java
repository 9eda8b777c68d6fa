/*
 * Describes a query scope over IncomeKeyword records, named allKeywords, that declares support for
 * multiple types and offers a single filter on name. _getFilters builds the filter table on first
 * use and caches it. The set, valueless set and clear methods each fetch the name filter through
 * that getter before handing it to the Scope base methods. Clones are made through _createClone
 * and the copy constructor.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.model.query.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeKeywordAllKeywordsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeKeyword> implements java.io.Serializable {

    private static final long serialVersionUID = 20170321201557306L;


    public final Class<?> appliesTo = com.n4.framework.metacompany.ledger.IncomeKeyword.class;

    /**
     * Unlike the expense scope, this scope declares SUPPORTS_MULTIPLE_TYPES as a scope-wide flag.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});

    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.IncomeKeyword";

    private Map<String, Filter> _filters;

    public List<com.n4.framework.metacompany.ledger.IncomeKeywordType> type;


    public IncomeKeywordAllKeywordsScope() {
        super("allKeywords", "allKeywords", "n4.metacompany.ledger.query.IncomeKeywordAllKeywordsScope", new String[]{"name"});

    }


    /**
     * _filters gets a new map holding the same Filter objects, while the type list is shared by
     * reference. A null field stays null and is rebuilt on demand.
     */
    protected IncomeKeywordAllKeywordsScope(com.n4.framework.metacompany.ledger.query.IncomeKeywordAllKeywordsScope source, int depth) {
        super(source, depth);
        if (source._filters != null) {
            this._filters = new HashMap<>(source._filters);
        }
        if (source.type != null) {
            this.type = source.type;
        }
    }


    @Override
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeKeyword> _createClone(int cloneMode) {
        return new com.n4.framework.metacompany.ledger.query.IncomeKeywordAllKeywordsScope(this, cloneMode);
    }

    @Override
    protected Map<String, com.n4.framework.model.query.Filter> _getFilters() {
        // On the first call, builds a map with one "name" filter flagged USES_CONDITION_TYPE and
        // SUPPORTS_ZERO_CONDITIONS.
        if (this._filters == null) {
            this._filters = new HashMap<>();
            this._filters.put("name", new com.n4.framework.model.query.Filter("name", com.n4.framework.model.query.ScopeAndFilterFlags.USES_CONDITION_TYPE, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return this._filters;
    }


    public void setNameFilter(String value) {
        // Goes through _getFilters rather than the field, so the map exists even if nothing has
        // requested it yet. Reading _filters directly could give null here.
        this._setFilter(this._getFilters().get("name"), value);
    }

    /**
     * Uses the same lookup but calls the one-argument _setFilter, which passes no value.
     */
    public void setNameFilter() {
        this._setFilter(this._getFilters().get("name"));
    }

    public void clearNameFilter() {
        // Also fetches the filter through _getFilters, so clearing before any set still finds the
        // "name" entry.
        this._clearFilter(this._getFilters().get("name"));
    }


}

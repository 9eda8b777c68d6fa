/*
 * Defines a ResultItem query scope at scopes/with_filters that offers three named filters instead
 * of condition fields. The filters are created on first request and held in one cached map. Each
 * public set or clear method fetches its filter from that map by key and hands it to the base
 * class's _setFilter or _clearFilter. The set methods differ in the value they pass: none, one
 * Long, or a list of Longs.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithFilters extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 20181127134926621L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/with_filters";
    /**
     * Cache keyed by filter name; it is null until _getFilters first runs or a clone copies a
     * source map.
     */
    private Map<String, com.n4.framework.model.query.Filter> _filters;

    public WithFilters() {
        super("WithFilters", "n4.test.scopes.WithFilters", "n4.test.scopes.WithFilters");
    }

    @Override
    protected Map<String, com.n4.framework.model.query.Filter> _getFilters() {
        if (_filters == null) {
            _filters = new HashMap<>();
            // none has no flags, single has USES_CONDITION_TYPE, and multi adds
            // SUPPORTS_MULTIPLE_CONDITIONS to that, matching the value each setter passes.
            _filters.put(
                "none",
                new com.n4.framework.model.query.Filter("none", new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                }));
            _filters.put(
                "single",
                new com.n4.framework.model.query.Filter("single", new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                    com.n4.framework.model.query.ScopeAndFilterFlags.USES_CONDITION_TYPE }));
            _filters.put(
                "multi",
                new com.n4.framework.model.query.Filter("multi", new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                    com.n4.framework.model.query.ScopeAndFilterFlags.USES_CONDITION_TYPE,
                    com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return _filters;
    }

    public void setNoneFilter() {
        // Going through _getFilters rather than the field means the map is built when needed, so
        // these methods work on a new instance; the key must match one put above or get returns
        // null.
        _setFilter(_getFilters().get("none"));
    }

    public void clearNoneFilter() {
        _clearFilter(_getFilters().get("none"));
    }

    public void setSingleFilter(Long condition) {
        // Passes one Long; for example, setSingleFilter(5L) hands the single filter and 5 to
        // _setFilter.
        _setFilter(_getFilters().get("single"), condition);
    }

    public void clearSingleFilter() {
        _clearFilter(_getFilters().get("single"));
    }

    public void setMultiFilter(List< Long > condition) {
        // Passes the whole list as the value for the multi filter.
        _setFilter(_getFilters().get("multi"), condition);
    }

    public void clearMultiFilter() {
        _clearFilter(_getFilters().get("multi"));
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithfilters");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new WithFilters(this, cloneDepth);
    }

    protected WithFilters(WithFilters source, int cloneDepth) {
        super(source, cloneDepth);
        Map<String, com.n4.framework.model.query.Filter> source_filters = source._filters;
        if (source_filters != null) {
            // Shallow copy: the clone gets its own map but shares the Filter objects with the
            // source.
            this._filters = new HashMap<>(source_filters);
        }
    }
}

package com.n4.framework.search;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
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
 * AutocompleteScope2 is used to define which data is searched and how it is displayed/grouped.
 * It also defines the range of data that should be considered (via filters).
 *
 * <p>As with any other search scope, the target attributes, search conditions, filters, grouping,
 * and paging parameters can be defined.</p>
 *
 * <p>The assignment of the returned objects to the configured groups is done on the basis of
 * groupByValue related to the group. The grouping works solely on attributes, which are
 * defined as supported group-by parameters in the corresponding scope.</p>
 *
 * @ingroup scopegroup
 *
 * @see com.n4.framework.search.SearchResultObject
 *
 */
public class AutocompleteScope2 extends Scope<SearchResultObject> implements Serializable {

    private static final long serialVersionUID = 20181129162021214L;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final Class<?> _staticAppliesTo = SearchResultObject.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "autocomplete4";

    private Map<String, Filter> _filters;

    public List<ObjectState> objectState;

    private Set<String> targetAttributes;

    /**
     * targets - List(SearchTarget)
     * - Defines the fields that should be searched.
     *
     * @property
     */
    public List<SearchTarget> targets;

    public GroupByConfiguration groupBy;

    public int itemLimitPerGroup;

    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    public AutocompleteScope2() {
        // BrowseScope2 passes the same array of attribute names.
        super("AutocompleteScope2", "n4.search.AutocompleteScope2", "n4.search.AutocompleteScope2", new String[]{"name", "sortName", "geolocation", "status", "dueDate", "otherDate", "otherDateTime", "amountValue"});
    }

    protected AutocompleteScope2(AutocompleteScope2 other, int depth) {
        super(other, depth);

        // Filters, objectState, targetAttributes and groupByOptions get new containers holding the
        // same entries. Adding to a copy's map leaves the original unchanged, but the Filter and
        // option objects themselves are shared.
        if (other._filters != null)
            this._filters = new HashMap<String, Filter>(other._filters);
        if (other.objectState != null) {
            this.objectState = new ArrayList<ObjectState>(other.objectState);
        }

        if (other.targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(other.targetAttributes);
        }

        // targets gets a new list holding the same SearchTarget entries.
        if (other.targets != null) {
            this.targets = new ArrayList<SearchTarget>(other.targets);
        }

        // groupBy and groupValue are cloned to the given depth, unlike the shallow container
        // copies above.
        this.groupBy = N4Object.cloneCopy(other.groupBy, depth);

        this.itemLimitPerGroup = other.itemLimitPerGroup;

        this.groupValue = N4Object.cloneCopy(other.groupValue, depth);

        if (other.groupByOptions != null)
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(other.groupByOptions);
    }

    @Override
    protected Scope<SearchResultObject> _createClone(int depth) {
        return new AutocompleteScope2(this, depth);
    }

    @Override
    protected Map<String, Filter> _getFilters() {
        // Built lazily on first access and then kept. searchTerm is the only filter this scope
        // defines.
        if (_filters == null) {
            _filters = new HashMap<>();
            _filters.put("searchTerm", new Filter("searchTerm", ScopeAndFilterFlags.USES_CONDITION_TYPE));
        }
        return _filters;
    }

    @Override
    protected Set<String> _getTargetAttributes() {
        // Defaults to the single attribute "targets" the first time it is read.
        if (targetAttributes == null) {
            targetAttributes = new HashSet<>();
            targetAttributes.add("targets");
        }
        return targetAttributes;
    }

    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        // Built once and cached. The table is identical to BrowseScope2's. dueDate is the only
        // time axis, offering sizes from DAY to YEAR, and amountValue is the only value axis.
        if (groupByOptions == null) {
            groupByOptions = new HashMap<>();
            groupByOptions.put("BaseReferenceGroups", new GroupByOption("BaseReferenceGroups", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, null, null, null));
            groupByOptions.put("BusinessObjectGroups", new GroupByOption("BusinessObjectGroups", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, null, null, null));
            groupByOptions.put("config", new GroupByOption("config", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "n4searchtypes", null, null));
            groupByOptions.put("status", new GroupByOption("status", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "status", null, null));
            groupByOptions.put("dueDate", new GroupByOption("dueDate", new String[]{"AXIS_TIME"}, null, null, null, "dueDate", null, new TimeAxisGroupSize[]{TimeAxisGroupSize.DAY, TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER, TimeAxisGroupSize.HALF_YEAR, TimeAxisGroupSize.YEAR}));
            groupByOptions.put("amountValue", new GroupByOption("amountValue", new String[]{"AXIS_VALUE"}, null, null, null, "amountValue", null, null));
            groupByOptions.put("relatedReference", new GroupByOption("relatedReference", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "relatedReference", null, null));
        }
        return groupByOptions;
    }

    /**
     * Defines the searchTerm of this scope.
     *
     * <p>Filters the scope based on the given search phrases.</p>
     *
     * @see com.n4.framework.model.query.Scope
     */
    public void setSearchTermFilter(String filter) {
        // Going through _getFilters ensures the map and its searchTerm entry exist even on the
        // first call.
        _setFilter(_getFilters().get("searchTerm"), filter);
    }

    /**
     * Clears the associated filter of the Scope.
     *
     * @see com.n4.framework.model.query.Scope
     */
    public void clearSearchTermFilter() {
        _clearFilter(_getFilters().get("searchTerm"));
    }

    /**
     * @return the N4URI for this AutocompleteScope2
     */
    @Override
    protected N4URI getN4URI() {
        // The organization is read on every call, so the same scope yields a different URI under a
        // different organization context.
        return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/autocompletescope2");
    }

}

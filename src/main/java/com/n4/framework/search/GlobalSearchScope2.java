package com.n4.framework.search;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.model.query.TimeAxisGroupSize;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * GlobalSearchScope2 searches the global search index. Unlike AutocompleteScope2 and BrowseScope2
 * it has no targets: what matches is given by one search condition, the content filter, which is
 * sent as "filterContent".
 *
 * <p>Grouping and the item limit per group work as in the other search scopes.</p>
 *
 * @ingroup scopegroup
 *
 * @see com.n4.framework.search.SearchResultObject
 *
 */
public class GlobalSearchScope2 extends Scope<SearchResultObject> implements Serializable {

    private static final long serialVersionUID = 20181129162021215L;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final Class<?> _staticAppliesTo = SearchResultObject.class;
    public final String _jtlModuleName = "global";

    private Map<String, Filter> _filters;

    public GroupByConfiguration groupBy;

    public int itemLimitPerGroup;

    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    public GlobalSearchScope2() {
        // The same sort attributes as AutocompleteScope2 and BrowseScope2.
        super("GlobalSearchScope2", "n4.search.GlobalSearchScope2", "n4.search.GlobalSearchScope2", new String[]{"name", "sortName", "geolocation", "status", "dueDate", "otherDate", "otherDateTime", "amountValue"});
    }

    protected GlobalSearchScope2(GlobalSearchScope2 other, int depth) {
        super(other, depth);

        if (other._filters != null)
            this._filters = new HashMap<String, Filter>(other._filters);

        this.groupBy = N4Object.cloneCopy(other.groupBy, depth);

        this.itemLimitPerGroup = other.itemLimitPerGroup;

        this.groupValue = N4Object.cloneCopy(other.groupValue, depth);

        if (other.groupByOptions != null)
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(other.groupByOptions);
    }

    @Override
    protected Scope<SearchResultObject> _createClone(int depth) {
        return new GlobalSearchScope2(this, depth);
    }

    @Override
    protected Map<String, Filter> _getFilters() {
        // content is the only filter; it carries one SearchCondition.
        if (_filters == null) {
            _filters = new HashMap<>();
            _filters.put("content", new Filter("content", ScopeAndFilterFlags.USES_CONDITION_TYPE));
        }
        return _filters;
    }

    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        // The same table as AutocompleteScope2 and BrowseScope2, which return the same
        // SearchResultObjects.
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
     * Defines the condition that the found objects must match, for example an OrCondition of
     * free-text ValueConditions on "name" and "otherContent".
     *
     * @see com.n4.framework.model.query.Scope
     */
    public void setContentFilter(SearchCondition condition) {
        _setFilter(_getFilters().get("content"), condition);
    }

    /**
     * @return the N4URI for this GlobalSearchScope2
     */
    @Override
    protected N4URI getN4URI() {
        return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/globalsearchscope2");
    }

}

package com.n4.framework.search;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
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
 * BrowseScope2 is used to search for data.
 * This scope type does not make use of a search term.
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
public class BrowseScope2 extends Scope<SearchResultObject> implements Serializable {

    private static final long serialVersionUID = 201811291620212133L;

    /**
     * Unlike AutocompleteScope2, this class has no filters map and defines no searchTerm filter.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final Class<?> _staticAppliesTo = SearchResultObject.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "browse4";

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

    public BrowseScope2() {
        // Uses the same attribute name array as AutocompleteScope2.
        super("BrowseScope2", "n4.search.BrowseScope2", "n4.search.BrowseScope2", new String[]{"name", "sortName", "geolocation", "status", "dueDate", "otherDate", "otherDateTime", "amountValue"});
    }

    protected BrowseScope2(BrowseScope2 other, int depth) {
        super(other, depth);

        // objectState, targetAttributes and groupByOptions get new containers with the same
        // entries, so the copy's containers can change without touching the original.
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

        // groupBy and groupValue are cloned to the given depth.
        this.groupBy = N4Object.cloneCopy(other.groupBy, depth);

        this.itemLimitPerGroup = other.itemLimitPerGroup;

        this.groupValue = N4Object.cloneCopy(other.groupValue, depth);

        if (other.groupByOptions != null)
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(other.groupByOptions);
    }

    @Override
    protected Scope<SearchResultObject> _createClone(int depth) {
        return new BrowseScope2(this, depth);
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
        // Built once and cached. It must stay in step with AutocompleteScope2's table, which holds
        // the same entries.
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
     * @return the N4URI for this BrowseScope2
     */
    @Override
    protected N4URI getN4URI() {
        // The organization is read on every call, so the URI follows the current organization
        // context.
        return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/browsescope2");
    }

}

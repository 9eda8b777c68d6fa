/*
 * Describes the allStockTakings query over StockTaking objects. It has a location target list, a
 * status-type condition list, two numeric range conditions on unreconciled counted resources, and
 * grouping settings. The protected getters build the target-name set, the condition-flag map and
 * the group-by option map lazily on the first call and return the same instances on later calls.
 * The copy constructor behind _createClone copies any of those collections that already exist into
 * new ones, shares the list and range fields by reference, and passes groupBy and groupValue
 * through N4Object.cloneCopy.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.NumberScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query scope "allStockTakings" in package
 * "n4.metacompany.resources.query".
 */
public class StockTakingAllStockTakingsScope extends Scope<StockTaking> implements Serializable {
    private static final long serialVersionUID = 20190430093122913L;

    public final Class<?> appliesTo = StockTaking.class;

    public final String _jtlModuleName = "com.n4.framework.metacompany.resources.StockTaking";

    /**
     * Initialized empty and never copied in the copy constructor, so a clone always starts with
     * its own empty set.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public StockTakingAllStockTakingsScope() {
        super("allStockTakings", "allStockTakings",
                "n4.metacompany.resources.query.StockTakingAllStockTakingsScope",
                new String[] { "startTimeStockTaking", "description" });

    }

    /**
     * Only _createClone calls this constructor; base Scope state is copied first by super, then
     * the fields declared here.
     */
    protected StockTakingAllStockTakingsScope(StockTakingAllStockTakingsScope source,
            int cloneFlags) {
        super(source, cloneFlags);
        // If the source never built its metadata, the field stays null here too and the lazy
        // getter fills in defaults on first use.
        if (source.targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(source.targetAttributes);
        }
        this.targetsLocation = source.targetsLocation;
        if (source.conditionAttributes != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(
                    source.conditionAttributes);
        }
        // The status list and both range objects are shared with the source rather than
        // duplicated, so changing one of them in place affects both scopes.
        this.conditionsStockTakingStatusType = source.conditionsStockTakingStatusType;
        this.conditionsUnreconciledCountedResources = source.conditionsUnreconciledCountedResources;
        this.conditionsCurrentUnreconciledCountedResources = source.conditionsCurrentUnreconciledCountedResources;
        // groupBy and groupValue get N4Object.cloneCopy with the caller's flags, while
        // itemLimitPerGroup is a primitive and copies by value.
        this.groupBy = N4Object.cloneCopy(source.groupBy, cloneFlags);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(source.groupValue, cloneFlags);
        if (source.groupByOptions != null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(source.groupByOptions);
        }
    }

    protected Scope<StockTaking> _createClone(int cloneFlags) {
        return new StockTakingAllStockTakingsScope(this, cloneFlags);
    }

    private Set<String> targetAttributes;

    /**
     * Holds just one entry, matching the single public target field targetsLocation.
     */
    protected Set<String> _getTargetAttributes() {
        if (this.targetAttributes == null) {
            this.targetAttributes = new HashSet<String>();
            this.targetAttributes.add("targetsLocation");
        }
        return this.targetAttributes;
    }

    public List<PDORef<StorageLocation>> targetsLocation;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Each key matches a public condition field exactly. The list-typed status condition
            // gets SUPPORTS_MULTIPLE_CONDITIONS.
            conditionAttributes.put(
                    "conditionsStockTakingStatusType",
                    new DataEnumSet<ScopeAndFilterFlags>(
                            new ScopeAndFilterFlags[] {
                                    ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                    ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            // The two NumberScopeRange<Long> conditions get SUPPORTS_OPEN_RANGES instead of the
            // multiple-conditions flag.
            conditionAttributes
                    .put("conditionsUnreconciledCountedResources",
                            new DataEnumSet<ScopeAndFilterFlags>(
                                    new ScopeAndFilterFlags[] {
                                            ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                            ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
            conditionAttributes
                    .put("conditionsCurrentUnreconciledCountedResources",
                            new DataEnumSet<ScopeAndFilterFlags>(
                                    new ScopeAndFilterFlags[] {
                                            ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                            ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));

        }
        return this.conditionAttributes;
    }

    public List<StockTakingStatusType> conditionsStockTakingStatusType;

    /**
     * A range of Long values, declared with the SUPPORTS_OPEN_RANGES flag in the condition map
     * above.
     */
    public NumberScopeRange<Long> conditionsUnreconciledCountedResources;

    public NumberScopeRange<Long> conditionsCurrentUnreconciledCountedResources;

    public GroupByConfiguration groupBy;

    public int itemLimitPerGroup;

    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (this.groupByOptions == null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>();
            // The option key stockTakingStatusType differs from its sixth argument
            // stockTakingStatus.type, a dotted path, so key and path string need not be equal.
            groupByOptions.put("stockTakingStatusType", new GroupByOption<>(
                    "stockTakingStatusType",
                    new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null,
                    "stockTakingStatus.type", null, null));
        }
        return this.groupByOptions;
    }

}

/*
 * Describes the allCountingCompanions query over StockCountingCompanion objects. Public fields
 * hold three target reference lists (resource, period, location), a count-status condition list
 * and grouping settings. Three protected getters lazily build the metadata that names those fields
 * and the allowed group-by keys. Each getter creates its collection on the first call and returns
 * that same instance afterwards, so entries a caller adds stay in this scope. Cloning runs through
 * _createClone and the copy constructor, which puts the metadata into new collections but shares
 * the target and condition lists by reference.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query scope "allCountingCompanions" in package
 * "n4.metacompany.resources.query".
 */
public class StockCountingCompanionAllCountingCompanionsScope extends
        Scope<StockCountingCompanion> implements Serializable {
    private static final long serialVersionUID = 20190831135522413L;

    /**
     * Final instance fields are set by their own initializers, so the copy constructor never
     * assigns them and a clone gets the same values independently.
     */
    public final Class<?> appliesTo = StockCountingCompanion.class;

    public final String _jtlModuleName = "com.n4.framework.metacompany.resources.StockCountingCompanion";

    /**
     * Starts as an empty set and is not copied from the source, so every clone begins with a fresh
     * empty flag set.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public StockCountingCompanionAllCountingCompanionsScope() {
        super(
                "allCountingCompanions",
                "allCountingCompanions",
                "n4.metacompany.resources.query.StockCountingCompanionAllCountingCompanionsScope",
                new String[] { "name", "startTimeCount", "updatedOn" });

    }

    /**
     * Reached only through _createClone, which passes this instance as source along with the
     * caller's clone flags.
     */
    protected StockCountingCompanionAllCountingCompanionsScope(
            StockCountingCompanionAllCountingCompanionsScope source, int cloneFlags) {
        super(source, cloneFlags);
        // A null source collection means its getter was never called, so the clone keeps null and
        // builds the default entries when its own getter first runs.
        if (source.targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(source.targetAttributes);
        }
        // The target lists are assigned by reference, so adding to or removing from a list through
        // the clone is visible in the source and the other way round.
        this.targetsResource = source.targetsResource;
        this.targetsPeriod = source.targetsPeriod;
        this.targetsLocation = source.targetsLocation;
        if (source.conditionAttributes != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(
                    source.conditionAttributes);
        }
        this.conditionsCountStatus = source.conditionsCountStatus;
        // Unlike the lists, groupBy and groupValue go through N4Object.cloneCopy with the same
        // clone flags the base constructor received.
        this.groupBy = N4Object.cloneCopy(source.groupBy, cloneFlags);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(source.groupValue, cloneFlags);
        if (source.groupByOptions != null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(source.groupByOptions);
        }
    }

    /**
     * Overrides the base hook so a clone keeps this concrete type and its query fields rather than
     * only the base Scope state.
     */
    protected Scope<StockCountingCompanion> _createClone(int cloneFlags) {
        return new StockCountingCompanionAllCountingCompanionsScope(this, cloneFlags);
    }

    private Set<String> targetAttributes;

    /**
     * Returns the names of the three public target fields below, so the set entries and the field
     * names must change together.
     */
    protected Set<String> _getTargetAttributes() {
        if (this.targetAttributes == null) {
            this.targetAttributes = new HashSet<String>();
            this.targetAttributes.add("targetsResource");
            this.targetAttributes.add("targetsPeriod");
            this.targetAttributes.add("targetsLocation");
        }
        return this.targetAttributes;
    }

    public List<PDORef<QuantityBasedResource>> targetsResource;

    public List<PDORef<StockTaking>> targetsPeriod;

    public List<PDORef<StorageLocation>> targetsLocation;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // The key must equal the field name conditionsCountStatus; its flag set allows an
            // empty condition list as well as several statuses at once.
            conditionAttributes.put(
                    "conditionsCountStatus",
                    new DataEnumSet<ScopeAndFilterFlags>(
                            new ScopeAndFilterFlags[] {
                                    ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                    ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

        }
        return this.conditionAttributes;
    }

    public List<StockTakingCountStatus> conditionsCountStatus;

    public GroupByConfiguration groupBy;

    /**
     * Defaults to 0 when unset, and the copy constructor copies it as a plain value.
     */
    public int itemLimitPerGroup;

    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (this.groupByOptions == null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>();
            // Registers two keys, countStatus and location; in each the first and sixth arguments
            // repeat the key, and both accept the same two discrete mode strings.
            groupByOptions.put("countStatus", new GroupByOption<>("countStatus",
                    new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null,
                    "countStatus", null, null));
            groupByOptions.put("location", new GroupByOption<>("location",
                    new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null,
                    "location", null, null));
        }
        return this.groupByOptions;
    }

}

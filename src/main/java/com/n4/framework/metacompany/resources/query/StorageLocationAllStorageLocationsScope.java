/*
 * Describes the allStorageLocations query over StorageLocation objects. It has a service-location
 * target list, two string conditions on name and identifier, grouping settings and a mutable
 * default sort string. The protected getters create the target-name set, the condition-flag map
 * and the group-by option map on the first call and hand back the same instances on later calls.
 * The copy constructor behind _createClone carries over defaultSort and every query field, and
 * copies any metadata collection that already exists into a new one.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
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
 * Query scope "allStorageLocations" in package
 * "n4.metacompany.resources.query".
 */
public class StorageLocationAllStorageLocationsScope extends Scope<StorageLocation> implements
        Serializable {
    private static final long serialVersionUID = 20200615111027608L;

    public final Class<?> appliesTo = StorageLocation.class;

    public final String _jtlModuleName = "com.n4.framework.metacompany.resources.StorageLocation";

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    /**
     * Unlike the final fields, this one can be reassigned, which is why the copy constructor
     * copies it explicitly. The same place.name path is passed to the superclass constructor.
     */
    public String defaultSort = "+place.name";

    public StorageLocationAllStorageLocationsScope() {
        super("allStorageLocations", "allStorageLocations",
                "n4.metacompany.resources.query.StorageLocationAllStorageLocationsScope",
                new String[] { "place.name" });

    }

    /**
     * Invoked only from _createClone; super copies the base Scope state before the fields below
     * are filled in.
     */
    protected StorageLocationAllStorageLocationsScope(StorageLocationAllStorageLocationsScope source,
            int cloneFlags) {
        super(source, cloneFlags);
        this.defaultSort = source.defaultSort;
        // When the source still holds null, the clone keeps null and rebuilds the single default
        // entry lazily through its own getter.
        if (source.targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(source.targetAttributes);
        }
        // The target list is shared by reference, so changing its elements through either scope
        // shows up in both.
        this.targetsServiceLocation = source.targetsServiceLocation;
        if (source.conditionAttributes != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(
                    source.conditionAttributes);
        }
        // Java strings are immutable, so copying these references gives the clone values that
        // cannot change underneath it.
        this.conditionsName = source.conditionsName;
        this.conditionsIdentifier = source.conditionsIdentifier;
        this.groupBy = N4Object.cloneCopy(source.groupBy, cloneFlags);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(source.groupValue, cloneFlags);
        if (source.groupByOptions != null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>(source.groupByOptions);
        }
    }

    protected Scope<StorageLocation> _createClone(int cloneFlags) {
        return new StorageLocationAllStorageLocationsScope(this, cloneFlags);
    }

    private Set<String> targetAttributes;

    /**
     * The only entry names the public field targetsServiceLocation, so renaming that field means
     * updating this string.
     */
    protected Set<String> _getTargetAttributes() {
        if (this.targetAttributes == null) {
            this.targetAttributes = new HashSet<String>();
            this.targetAttributes.add("targetsServiceLocation");
        }
        return this.targetAttributes;
    }

    public List<PDORef<ServiceLocation>> targetsServiceLocation;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Each string condition carries only SUPPORTS_ZERO_CONDITIONS. No multiple-conditions
            // flag is set, which fits single String fields rather than lists.
            conditionAttributes.put(
                    "conditionsName",
                    new DataEnumSet<ScopeAndFilterFlags>(
                            new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            conditionAttributes
                    .put("conditionsIdentifier", new DataEnumSet<ScopeAndFilterFlags>(
                            new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

        }
        return this.conditionAttributes;
    }

    public String conditionsName;

    public String conditionsIdentifier;

    public GroupByConfiguration groupBy;

    /**
     * Zero until assigned, and copied as a plain int when the scope is cloned.
     */
    public int itemLimitPerGroup;

    public Object groupValue;

    private Map<String, GroupByOption<?>> groupByOptions;

    /**
     * Offers one group-by key, serviceLocation, whose first and sixth arguments both equal the
     * key. It accepts the DISCRETE_AUTO and DISCRETE_EXPLICIT modes.
     */
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (this.groupByOptions == null) {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>();
            groupByOptions.put("serviceLocation", new GroupByOption<>(
                    "serviceLocation", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" },
                    null, null, null, "serviceLocation", null, null));
        }
        return this.groupByOptions;
    }

}

/*
 * Describes the 'allServiceLocations' search over ServiceLocation objects, with two single-valued
 * condition fields and a condition-attribute map built on first use. It defines no filters or
 * group-by options of its own. The copy constructor, reached through _createClone, copies
 * defaultSort, the two conditions and a fresh copy of the attribute map.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationFunction;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Search scope 'allServiceLocations' for ServiceLocation.
 */

@SuppressWarnings("unused")
public class ServiceLocationAllServiceLocationsScope extends Scope<ServiceLocation> implements Serializable {
    private static final long serialVersionUID = 20170907194923985L;
    public final Class<?> appliesTo = ServiceLocation.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    /**
     * Not final, unlike the fields around it, so it can differ per instance, and the clone copies
     * its current value; after the leading + it names the same place.name path passed to the Scope
     * constructor.
     */
    public String defaultSort = "+place.name";
    public final String _jtlModuleName = ServiceLocation.class.getName();


    /* Conditions --------------------------------------------------------------------------------------------------------------
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public String conditionsName;
    /**
     * A single ServiceLocationFunction, not a list, so the attribute map gives it only
     * SUPPORTS_ZERO_CONDITIONS.
     */
    public ServiceLocationFunction conditionsFunction;




    public ServiceLocationAllServiceLocationsScope() {
        super("allServiceLocations", "allServiceLocations", "n4.metacompany.resources.query.ServiceLocationAllServiceLocationsScope", new String[]{ "place.name" });
    }

    /**
     * Constructor for cloning
     */
    protected ServiceLocationAllServiceLocationsScope(ServiceLocationAllServiceLocationsScope proto, int renderDepth) {
        super(proto, renderDepth);
        this.defaultSort = proto.defaultSort;
        // The attribute map goes into a new HashMap so the clone's key set is independent; the two
        // condition values are plain reference assignments.
        if (proto.conditionAttributes != null) this.conditionAttributes = new HashMap<>(proto.conditionAttributes);
        this.conditionsName = proto.conditionsName;
        this.conditionsFunction = proto.conditionsFunction;
    }

    /** 
     * Clones this instance
     */
    @Override
    protected Scope<ServiceLocation> _createClone(int renderDepth) {
        return new ServiceLocationAllServiceLocationsScope(this, renderDepth);
    }

    /** 
     * Returns a map of condition attribute names to enumsets of flags for that particular attribute
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            // Built on first access
            conditionAttributes = new HashMap<>();
            // Keys must match the condition field names exactly; both entries allow zero
            // conditions and neither allows multiple.
            conditionAttributes.put("conditionsName", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsFunction", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
        }
        return conditionAttributes;
    }


}

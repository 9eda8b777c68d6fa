/*
 * Describes the 'variantsNew' search over Service objects, with a Service reference condition, a
 * Boolean disabled condition and an objectState list. The condition-attribute map is built on
 * first use. The copy constructor, reached through _createClone, copies objectState and the map
 * into new containers and assigns the two condition values directly.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search scope 'variantsNew' for Service.
 */

@SuppressWarnings("unused")
public class ServiceVariantsNewScope extends Scope<Service> implements Serializable {
    private static final long serialVersionUID = 201712212058229483L;
    public final Class<?> appliesTo = Service.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    public final String _jtlModuleName = Service.class.getName();


    /* Conditions --------------------------------------------------------------------------------------------------------------
     */
    public List<ObjectState> objectState;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    /**
     * A single Service reference; its attribute entry is built from an empty flag array, unlike
     * conditionsIsDisabled.
     */
    public PDORef<Service> conditions;
    public Boolean conditionsIsDisabled;


    public ServiceVariantsNewScope() {
        // Like the allServices scope, passes a one-element array holding "name" to the Scope
        // constructor.
        super("variantsNew", "variantsNew", "n4.metacompany.resources.query.ServiceVariantsNewScope", new String[]{ "name" });
    }

    /**
     * Constructor for cloning
     */
    protected ServiceVariantsNewScope(ServiceVariantsNewScope proto, int renderDepth) {
        super(proto, renderDepth);
        // objectState goes into a new ArrayList, so adding or removing entries on the clone leaves
        // the prototype's list unchanged; a null list stays null.
        if (proto.objectState != null) this.objectState = new ArrayList<>(proto.objectState);
        if (proto.conditionAttributes != null) this.conditionAttributes = new HashMap<>(proto.conditionAttributes);
        this.conditions = proto.conditions;
        this.conditionsIsDisabled = proto.conditionsIsDisabled;
    }

    /** 
     * Clones this instance
     */
    @Override
    protected Scope<Service> _createClone(int renderDepth) {
        // Builds the copy through the protected copy constructor, so a new field must also be
        // copied there to reach clones.
        return new ServiceVariantsNewScope(this, renderDepth);
    }

    /** 
     * Returns a map of condition attribute names to enumsets of flags for that particular attribute
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            // Built on first access
            conditionAttributes = new HashMap<>();
            // Built from an empty flag array, so this entry gets neither SUPPORTS_ZERO_CONDITIONS
            // nor SUPPORTS_MULTIPLE_CONDITIONS.
            conditionAttributes.put("conditions", new DataEnumSet<>(new ScopeAndFilterFlags[0]));
            conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
        }
        return conditionAttributes;
    }


}

/*
 * Describes a query scope over Animal that has one free-form condition, held in the public String
 * field conditions. The class passes fixed names to Scope at construction and supplies
 * _getConditionAttributes and _createClone. _getConditionAttributes builds, on first request, a
 * map from condition field name to its flag set. Clones receive a fresh HashMap holding the same
 * flag-set objects.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalMatchAnyQueryScope extends Scope<Animal>  implements Serializable  {

    private static final long serialVersionUID = 201703212016013203L;
    public final Class<?> appliesTo = Animal.class;
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    /**
     * Null until the first _getConditionAttributes call; a clone copies it only if the source had
     * already built it.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public String conditions;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // The key spells the field name conditions exactly, and the empty array means this
            // condition is given no ScopeAndFilterFlags at all.
            conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
        }

        return conditionAttributes;
    }

    public AnimalMatchAnyQueryScope() {
        super("matchAnyQuery", "matchAnyQuery", "n4.test.query.AnimalMatchAnyQueryScope");
    }

    protected AnimalMatchAnyQueryScope(final AnimalMatchAnyQueryScope scope, final int cloneMode)
    {
        super(scope, cloneMode);

        Map<String, DataEnumSet<ScopeAndFilterFlags>> attributes = scope.conditionAttributes;
        if (attributes != null)
        {
            // A new HashMap lets either scope change its own keys without touching the other,
            // though the DataEnumSet values stay shared.
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(attributes);
        }
        this.conditions = scope.conditions;
    }

        
    protected Scope<Animal> _createClone(int cloneMode) {
        return new AnimalMatchAnyQueryScope(this, cloneMode);
    }
}

/*
 * Defines a serializable Animal query scope with a single String condition and an attribute map
 * with one entry, "conditions", which maps to a flag set built from an empty array.
 * _getConditionAttributes builds the map on its first call and caches it in conditionAttributes,
 * and clones from _createClone take a HashMap copy of it if it was already built.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalGenTestScopeScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601320L;

    /**
     * These public final fields are instance fields, not static ones, so each object carries and
     * serializes its own values.
     */
    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public String conditions;


    public AnimalGenTestScopeScope() {
        super("genTestScope", "genTestScope", "n4.test.query.AnimalGenTestScopeScope");
    }


    protected AnimalGenTestScopeScope(
        AnimalGenTestScopeScope source, int depth
    ) {
        super(source, depth);

        final Map<String, DataEnumSet<ScopeAndFilterFlags>> caSrc = source.conditionAttributes;

        if (caSrc != null) {
            this.conditionAttributes = new HashMap<>(caSrc);
        }

        // The String reference is shared; Strings cannot be changed, so the clone's value stays
        // the same unless the field is reassigned.
        this.conditions = source.conditions;
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalGenTestScopeScope(this, depth);
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        if (caMap == null) {
            final DataEnumSet<ScopeAndFilterFlags> emptyFlagSet = new DataEnumSet<>(new ScopeAndFilterFlags[0]);

            caMap = new HashMap<>();
            this.conditionAttributes = caMap;

            caMap.put("conditions", emptyFlagSet);
        }

        return caMap;
    }
}

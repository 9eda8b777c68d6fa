/*
 * Defines a serializable query scope over Animal that keeps one String condition and describes it
 * through a lazily built attribute map. The copy constructor and _createClone work together to
 * produce copies at a given depth, and _getConditionAttributes fills the map on its first call and
 * returns that same instance afterwards.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalExistsWildcardQueryScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601370L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public String conditions;


    public AnimalExistsWildcardQueryScope() {
        super("existsWildcardQuery", "existsWildcardQuery", "n4.test.query.AnimalExistsWildcardQueryScope");
    }


    /**
     * Copies the source's state; the attribute map is copied into a new HashMap only if the source
     * has already built one, so a copy of an unused scope builds its own default map later.
     */
    protected AnimalExistsWildcardQueryScope(
        AnimalExistsWildcardQueryScope source, int depth
    ) {
        super(source, depth);

        final Map<String, DataEnumSet<ScopeAndFilterFlags>> caSrc = source.conditionAttributes;

        if (caSrc != null) {
            this.conditionAttributes = new HashMap<>(caSrc);
        }

        // Strings cannot be changed, so sharing the reference here is enough.
        this.conditions = source.conditions;
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalExistsWildcardQueryScope(this, depth);
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        if (caMap == null) {
            final DataEnumSet<ScopeAndFilterFlags> emptyFlagSet = new DataEnumSet<>(new ScopeAndFilterFlags[0]);

            caMap = new HashMap<>();
            // The map is stored before it is filled, so this caller and every later call use one
            // map object.
            this.conditionAttributes = caMap;

            caMap.put("conditions", emptyFlagSet);
        }

        return caMap;
    }
}

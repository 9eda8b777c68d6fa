/*
 * Defines a serializable Animal query scope whose only state beyond Scope is an
 * AnimalScopeTargetType value, copied by reference when _createClone builds a clone through the
 * copy constructor. Unlike the other Animal scopes here, it keeps no condition, filter or grouping
 * map.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;
import com.n4.framework.test.AnimalScopeTargetType;

import java.io.Serializable;

public class AnimalIsInstaneOfTypeQueryScope extends Scope<Animal> implements Serializable {
    private static final long serialVersionUID = 20170321201601371L;


    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    public AnimalScopeTargetType type;

    public AnimalIsInstaneOfTypeQueryScope() {
        super("isInstaneOfTypeQuery", "isInstaneOfTypeQuery", "n4.test.query.AnimalIsInstaneOfTypeQueryScope");
    }


    protected AnimalIsInstaneOfTypeQueryScope(
        AnimalIsInstaneOfTypeQueryScope source, int depth
    ) {
        super(source, depth);
        // The clone and its source hold the same type object, with no deeper copy at any depth.
        this.type = source.type;
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalIsInstaneOfTypeQueryScope(this, depth);
    }
}

/*
 * Defines a serializable Animal query scope with two list fields, conditions and
 * conditionsParticipants. Each is described by an entry in a lazily built attribute map, keyed by
 * the field's name. The copy constructor, used by _createClone, duplicates the map when it exists
 * and shares both lists with the source.
 */
package com.n4.framework.test.query;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalForAllQueryOrScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601369L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<String> conditions;
    public List<PDORef<? extends Representation>> conditionsParticipants;


    public AnimalForAllQueryOrScope() {
        super("forAllQueryOr", "forAllQueryOr", "n4.test.query.AnimalForAllQueryOrScope");
    }


    protected AnimalForAllQueryOrScope(
        AnimalForAllQueryOrScope source, int depth
    ) {
        super(source, depth);

        final Map<String, DataEnumSet<ScopeAndFilterFlags>> caSrc = source.conditionAttributes;

        if (caSrc != null) {
            this.conditionAttributes = new HashMap<>(caSrc);
        }

        this.conditions = source.conditions;
        // Both lists are shared by reference, so the clone and its source see each other's list
        // changes.
        this.conditionsParticipants = source.conditionsParticipants;
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalForAllQueryOrScope(this, depth);
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        // On the first call both keys are put in; after that the cached map is returned as it is,
        // including any changes a caller made to it.
        if (caMap == null) {
            DataEnumSet<ScopeAndFilterFlags> flagSet;

            caMap = new HashMap<>();
            this.conditionAttributes = caMap;

            flagSet = new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS});
            caMap.put("conditions", flagSet);

            // conditionsParticipants gets SUPPORTS_ZERO_CONDITIONS in addition to
            // SUPPORTS_MULTIPLE_CONDITIONS, while conditions gets only the latter; a new flag set
            // is built for each key, so the two entries never share a set object.
            flagSet = new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS});
            caMap.put("conditionsParticipants", flagSet);
        }

        return caMap;
    }
}

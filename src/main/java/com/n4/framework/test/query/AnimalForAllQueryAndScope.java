/*
 * Defines a serializable Animal query scope that holds a list of string conditions, and its
 * attribute map marks the "conditions" entry with SUPPORTS_MULTIPLE_CONDITIONS.
 * _getConditionAttributes builds that map once and caches it. The copy constructor, reached
 * through _createClone, gives the copy its own HashMap when the source has one.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalForAllQueryAndScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601368L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<String> conditions;


    public AnimalForAllQueryAndScope() {
        super("forAllQueryAnd", "forAllQueryAnd", "n4.test.query.AnimalForAllQueryAndScope");
    }


    protected AnimalForAllQueryAndScope(
        AnimalForAllQueryAndScope source, int depth
    ) {
        super(source, depth);

        final Map<String, DataEnumSet<ScopeAndFilterFlags>> caSrc = source.conditionAttributes;

        if (caSrc != null) {
            this.conditionAttributes = new HashMap<>(caSrc);
        }

        // Unlike in AnimalMatchAllPrefixScope, the list is not copied: both scopes hold the same
        // List, so adding or removing through one is visible in the other.
        this.conditions = source.conditions;
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalForAllQueryAndScope(this, depth);
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        if (caMap == null) {
            DataEnumSet<ScopeAndFilterFlags> flagSet;

            caMap = new HashMap<>();
            // The field is set before the put, and this block runs only while the field is null,
            // so the default entry is written once per instance.
            this.conditionAttributes = caMap;

            flagSet = new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS});
            caMap.put("conditions", flagSet);
        }

        return caMap;
    }
}

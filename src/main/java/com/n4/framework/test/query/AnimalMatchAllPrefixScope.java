/*
 * Defines a serializable Animal query scope with a list of string conditions, and its attribute
 * map flags "conditions" with SUPPORTS_MULTIPLE_CONDITIONS. _getConditionAttributes creates and
 * caches that map on its first call. _createClone calls the copy constructor, which copies both
 * the map and the list into new collections.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalMatchAllPrefixScope extends Scope<Animal> implements Serializable {

    private static final long serialVersionUID = 20170321201601369L;

    public final Class<?> appliesTo = Animal.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.test.Animal";


    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * A null list stays null in clones, because the copy constructor checks for null before
     * copying.
     */
    public List<String> conditions;


    public AnimalMatchAllPrefixScope() {
        super("matchAllPrefix", "matchAllPrefix", "n4.test.query.AnimalMatchAllPrefixScope");
    }


    protected AnimalMatchAllPrefixScope(
        AnimalMatchAllPrefixScope source, int depth
    ) {
        super(source, depth);

        // The two maps share their DataEnumSet values, while putting or removing keys in one map
        // does not affect the other.
        final Map<String, DataEnumSet<ScopeAndFilterFlags>> caSrc = source.conditionAttributes;

        if (caSrc != null) {
            this.conditionAttributes = new HashMap<>(caSrc);
        }

        // The list is copied, so list changes made through either scope do not show in the
        // other.
        this.conditions = source.conditions == null ? null : new ArrayList<>(source.conditions);
    }


    @Override
    protected Scope<Animal> _createClone(int depth) {
        return new AnimalMatchAllPrefixScope(this, depth);
    }


    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        Map<String, DataEnumSet<ScopeAndFilterFlags>> caMap = this.conditionAttributes;

        // This block runs only when no map is set; a map copied from a source, even one a caller
        // has altered, is returned unchanged.
        if (caMap == null) {
            DataEnumSet<ScopeAndFilterFlags> flagSet;

            caMap = new HashMap<>();
            this.conditionAttributes = caMap;

            // A new flag set is built for each instance's map, so scopes that build their defaults
            // independently do not share this set.
            flagSet = new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS});
            caMap.put("conditions", flagSet);
        }

        return caMap;
    }
}

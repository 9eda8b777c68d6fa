/*
 * Describes a query scope over Animal with three DateTime range conditions, held in public
 * ObjectScopeRange fields. _getConditionAttributes lazily maps each range field's name to a flag
 * set with SUPPORTS_OPEN_RANGES and SUPPORTS_ZERO_CONDITIONS. _createClone goes through the copy
 * constructor, which passes cloneMode to Scope, copies the attribute map when it has been built
 * and copies the three range references.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalMatchOverlapRangeQueryScope extends Scope<Animal>  implements Serializable  {

    private static final long serialVersionUID = 201703212016013743L;
    public final Class<?> appliesTo = Animal.class;
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    /**
     * Null until first requested. A clone of a scope that never built it starts null too and
     * builds its own map on demand.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public ObjectScopeRange<DateTime> conditionsDuration;
    public ObjectScopeRange<DateTime> conditionsLegsDuration;
    public ObjectScopeRange<DateTime> conditionsTimeSpan;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Each key spells a range field name exactly and gets two flags: SUPPORTS_OPEN_RANGES,
            // which the comparison scope's entries lack, plus SUPPORTS_ZERO_CONDITIONS.
            conditionAttributes.put("conditionsDuration", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsLegsDuration", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsTimeSpan", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }

        return conditionAttributes;
    }

    public AnimalMatchOverlapRangeQueryScope() {
        super("matchOverlapRangeQuery", "matchOverlapRangeQuery", "n4.test.query.AnimalMatchOverlapRangeQueryScope");
    }

    protected AnimalMatchOverlapRangeQueryScope(final AnimalMatchOverlapRangeQueryScope scope, final int cloneMode)
    {
        super(scope, cloneMode);

        Map<String, DataEnumSet<ScopeAndFilterFlags>> attributes = scope.conditionAttributes;
        if (attributes != null)
        {
            // The new HashMap separates the two maps, but the flag-set values stay the same
            // objects.
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(attributes);
        }
        // The clone refers to the same ObjectScopeRange objects. Reassigning a field in either
        // scope leaves the other alone, but the range objects themselves are not duplicated.
        this.conditionsDuration = scope.conditionsDuration;
        this.conditionsLegsDuration = scope.conditionsLegsDuration;
        this.conditionsTimeSpan = scope.conditionsTimeSpan;
    }

        
    protected Scope<Animal> _createClone(int cloneMode) {
        return new AnimalMatchOverlapRangeQueryScope(this, cloneMode);
    }
}

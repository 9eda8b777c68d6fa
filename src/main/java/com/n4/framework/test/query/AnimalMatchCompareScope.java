/*
 * Describes a query scope over Animal with four DateTime bounds, one each for less-than,
 * less-or-equal, greater-than and greater-or-equal comparisons, held in public fields.
 * _getConditionAttributes lazily builds a map from each bound's field name to a flag set
 * containing SUPPORTS_ZERO_CONDITIONS. _createClone goes through the copy constructor, which
 * passes cloneMode to Scope, duplicates the attribute map if it exists and copies all four bounds.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalMatchCompareScope extends Scope<Animal>  implements Serializable  {

    private static final long serialVersionUID = 201703212016013683L;
    public final Class<?> appliesTo = Animal.class;
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    /**
     * Stays null until first requested; in a clone of a scope that never built it, it stays null
     * and is built on that clone's first request.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public DateTime conditionsLessThan;
    public DateTime conditionsLessThanOrEqual;
    public DateTime conditionsGreaterThan;
    public DateTime conditionsGreaterThanOrEqual;

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Keys spell the four bound field names exactly, and every entry carries the same
            // single flag.
            conditionAttributes.put("conditionsLessThan", new DataEnumSet<ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsLessThanOrEqual", new DataEnumSet<ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsGreaterThan", new DataEnumSet<ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            conditionAttributes.put("conditionsGreaterThanOrEqual", new DataEnumSet<ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }

        return conditionAttributes;
    }

    public AnimalMatchCompareScope() {
        super("matchCompare", "matchCompare", "n4.test.query.AnimalMatchCompareScope");
    }

    protected AnimalMatchCompareScope(final AnimalMatchCompareScope scope, final int cloneMode)
    {
        super(scope, cloneMode);

        Map<String, DataEnumSet<ScopeAndFilterFlags>> attributes = scope.conditionAttributes;
        if (attributes != null)
        {
            // Only the map is new; its DataEnumSet values are the same objects the source holds.
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(attributes);
        }
        // Bounds are copied by reference, so the clone points at the same DateTime objects;
        // reassigning a field in one scope leaves the other unchanged.
        this.conditionsLessThan = scope.conditionsLessThan;
        this.conditionsLessThanOrEqual = scope.conditionsLessThanOrEqual;
        this.conditionsGreaterThan = scope.conditionsGreaterThan;
        this.conditionsGreaterThanOrEqual = scope.conditionsGreaterThanOrEqual;
    }

        
    protected Scope<Animal> _createClone(int cloneMode) {
        return new AnimalMatchCompareScope(this, cloneMode);
    }
}

/*
 * Describes the 'allScales' query scope over AbstractScale objects. The no-arg constructor
 * registers the scope's names with the base Scope. _createClone sends each copy through the
 * protected copying constructor. _getTargetAttributes reports which field holds the target
 * conditions. Callers set the public type and targetsResourceCategory lists directly, while the
 * target-attribute set is built on the first request and then cached.
 */
package com.n4.framework.graph.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;

import java.io.Serializable;

/**
 * Scope 'allScales' for {@link com.n4.framework.graph.features.AbstractScale}.
 *
 */
public class AbstractScaleAllScalesScope extends com.n4.framework.model.query.Scope<AbstractScale>
    implements Serializable
{

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 20170321201553536L;
    public final Class<?> appliesTo = AbstractScale.class;
    public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
    public final String _jtlModuleName = "com.n4.framework.graph.features.AbstractScale";
    public java.util.List<com.n4.framework.graph.features.ScaleType> type;

    /**
     * Names of the target attributes.
     */
    private java.util.Set<String> targetAttributes;
    /**
     * targetsResourceCategory conditional.
     */
    public java.util.List<PDORef<? extends AbstractCategory>> targetsResourceCategory;

    public AbstractScaleAllScalesScope()
    {
        super("allScales", "allScales", "n4.graph.features.query.AbstractScaleAllScalesScope");
    }

    @Override
    protected Scope<AbstractScale> _createClone(int type)
    {
        // The int parameter is the clone type, passed on to the copying constructor; it hides the
        // list field named type, which is not touched here.
        return new AbstractScaleAllScalesScope(this, type);
    }

    @SuppressWarnings("unchecked")
    protected AbstractScaleAllScalesScope(AbstractScaleAllScalesScope original, int cloneType)
    {
        super(original, cloneType);
        // The type and targetsResourceCategory lists are shared by reference with the original,
        // but targetAttributes gets its own HashSet copy, so adding to the clone's set leaves the
        // original's unchanged.
        type = original.type;
        java.util.Set<String> temp0 = original.targetAttributes;
        if(temp0 != null) {
            targetAttributes = new java.util.HashSet<String>(temp0);
        }
        targetsResourceCategory = original.targetsResourceCategory;
    }

    @Override
    protected java.util.Set<String> _getTargetAttributes()
    {
        // Null means the set was never requested, or it was null in the original when this scope
        // was cloned; it is then filled with the single name, which matches the
        // targetsResourceCategory field.
        if (targetAttributes == null) {
            targetAttributes = new java.util.HashSet<String>();
            targetAttributes.add("targetsResourceCategory");
        }
        return targetAttributes;
    }
}

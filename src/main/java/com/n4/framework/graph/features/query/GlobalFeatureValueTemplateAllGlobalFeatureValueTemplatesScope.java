/*
 * Describes the 'allGlobalFeatureValueTemplates' query scope over GlobalFeatureValueTemplate
 * objects. Besides two target condition lists, targetsScale and targetsResourceCategory, it
 * declares one condition attribute, conditionsScaleType, whose flags are set in
 * _getConditionAttributes. The target-attribute set and the condition map are both built on the
 * first call and cached. The copying constructor used by _createClone copies those two collections
 * and shares the public lists with the original.
 */
package com.n4.framework.graph.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.GlobalFeatureValueTemplate;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;

import java.io.Serializable;

/**
 * Scope 'allGlobalFeatureValueTemplates' for {@link com.n4.framework.graph.features.GlobalFeatureValueTemplate}.
 *
 */
public class GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope extends com.n4.framework.model.query.Scope<GlobalFeatureValueTemplate>
    implements Serializable
{

    private static final long serialVersionUID = 20170321201553591L;
    public final Class<?> appliesTo = GlobalFeatureValueTemplate.class;
    public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.graph.features.GlobalFeatureValueTemplate";

    /**
     * Names of the target attributes.
     */
    private java.util.Set<String> targetAttributes;
    /**
     * targetsScale conditional.
     */
    public java.util.List<PDORef<? extends AbstractScale>> targetsScale;
    /**
     * targetsResourceCategory conditional.
     */
    public java.util.List<PDORef<? extends AbstractCategory>> targetsResourceCategory;

    /**
     * Keyed by the name of a condition field; each value is the set of flags that applies to that
     * condition.
     */
    private java.util.Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
    /**
     * Holds the values for the condition named in conditionAttributes, whose entry carries
     * SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS.
     */
    public java.util.List<com.n4.framework.graph.features.ScaleType> conditionsScaleType;

    public GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope()
    {
        super("allGlobalFeatureValueTemplates", "allGlobalFeatureValueTemplates", "n4.graph.features.query.GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope");
    }

    @Override
    protected Scope<GlobalFeatureValueTemplate> _createClone(int type)
    {
        return new GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope(this, type);
    }

    @SuppressWarnings("unchecked")
    protected GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope(GlobalFeatureValueTemplateAllGlobalFeatureValueTemplatesScope original, int cloneType)
    {
        super(original, cloneType);
        // The collections are copied into new HashSet and HashMap instances. The DataEnumSet
        // values inside conditionAttributes and all three lists remain the same objects as in the
        // original, so changing one of them affects both scopes.
        java.util.Set<String> temp0 = original.targetAttributes;
        if(temp0 != null) {
            targetAttributes = new java.util.HashSet<String>(temp0);
        }
        targetsScale = original.targetsScale;
        targetsResourceCategory = original.targetsResourceCategory;
        java.util.Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> temp1 = original.conditionAttributes;
        if(temp1 != null) {
            conditionAttributes = new java.util.HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(temp1);
        }
        conditionsScaleType = original.conditionsScaleType;
    }

    @Override
    protected java.util.Set<String> _getTargetAttributes()
    {
        // Two names are added, one for each target list declared above. A clone of a scope whose
        // set was already built starts with a copy of that set instead.
        if (targetAttributes == null) {
            targetAttributes = new java.util.HashSet<String>();
            targetAttributes.add("targetsScale");
            targetAttributes.add("targetsResourceCategory");
        }
        return targetAttributes;
    }

    @Override
    protected java.util.Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // Only one entry is added, and its key matches the conditionsScaleType field.
        if (conditionAttributes == null) {
            conditionAttributes = new java.util.HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsScaleType", new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return conditionAttributes;
    }
}

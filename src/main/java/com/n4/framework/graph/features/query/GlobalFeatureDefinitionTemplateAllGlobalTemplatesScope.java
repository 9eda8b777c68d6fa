/*
 * Describes the 'allGlobalTemplates' query scope over GlobalFeatureDefinitionTemplate objects,
 * with one target condition list, targetsFeature, and no condition flags. The no-arg constructor
 * registers the scope with the base Scope together with a one-element attribute array.
 * _createClone passes itself to the copying constructor. _getTargetAttributes builds the set
 * naming the target field on first use and caches it.
 */
package com.n4.framework.graph.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;

import java.io.Serializable;

/**
 * Scope 'allGlobalTemplates' for {@link com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate}.
 *
 */
public class GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope extends com.n4.framework.model.query.Scope<GlobalFeatureDefinitionTemplate>
    implements Serializable
{

    private static final long serialVersionUID = 20170321201553569L;
    public final Class<?> appliesTo = GlobalFeatureDefinitionTemplate.class;
    /**
     * Created with no flags, unlike the scopes that set SUPPORTS_MULTIPLE_TYPES; this scope has no
     * type list either.
     */
    public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate";

    /**
     * Names of the target attributes.
     */
    private java.util.Set<String> targetAttributes;
    /**
     * targetsFeature conditional.
     */
    public java.util.List<PDORef<? extends AbstractCategory>> targetsFeature;


    public GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope()
    {
        super("allGlobalTemplates", "allGlobalTemplates", "n4.graph.features.query.GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope", new String[]{"name"});
    }

    @Override
    protected Scope<GlobalFeatureDefinitionTemplate> _createClone(int type)
    {
        // The int argument is the clone type and is passed through to the base copying
        // constructor.
        return new GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope(this, type);
    }

    @SuppressWarnings("unchecked")
    protected GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope(GlobalFeatureDefinitionTemplateAllGlobalTemplatesScope original, int cloneType)
    {
        super(original, cloneType);
        // The set is copied, so the clone can extend it without affecting the original;
        // targetsFeature stays the same list object in both scopes.
        java.util.Set<String> temp0 = original.targetAttributes;
        if(temp0 != null) {
            targetAttributes = new java.util.HashSet<String>(temp0);
        }
        targetsFeature = original.targetsFeature;
    }

    @Override
    protected java.util.Set<String> _getTargetAttributes()
    {
        if (targetAttributes == null) {
            targetAttributes = new java.util.HashSet<String>();
            targetAttributes.add("targetsFeature");
        }
        return targetAttributes;
    }
}

/*
 * A "parentQuery" scope over MountpointSubtypeCategory objects with one target attribute,
 * "targetsParent", and no filters. Its condition-flag set starts empty. The target-attribute set
 * is created on the first _getTargetAttributes call and then reused. _createClone uses the copy
 * constructor, which copies that set into a new HashSet and shares the targetsParent list by
 * reference.
 */
package com.n4.framework.metacompany.categories.query;

import com.n4.framework.model.query.Scope;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"restriction"})
public class MountpointSubtypeCategoryParentQueryScope extends Scope<com.n4.framework.metacompany.categories.MountpointSubtypeCategory> implements java.io.Serializable
{
    private static final long serialVersionUID = 20170321201553877L;

    /**
     * The DO class this Scope applies to.
     */
    public final Class<?> appliesTo
        = com.n4.framework.metacompany.categories.MountpointSubtypeCategory.class;

    /**
     * The flags pertaining to the scope conditions. This can be used to introspect which flags were set on the condition for each filter provided by this scope.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags
        = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();

    public final String _jtlModuleName
        = "com.n4.framework.metacompany.categories.MountpointSubtypeCategory";

    public MountpointSubtypeCategoryParentQueryScope()
    {
        // Unlike the AllCategories scope, this passes only the name, the display name and the
        // qualified identifier, with no array of keys.
        super("parentQuery", "parentQuery", "n4.metacompany.categories.query.MountpointSubtypeCategoryParentQueryScope");
    }

    protected MountpointSubtypeCategoryParentQueryScope(MountpointSubtypeCategoryParentQueryScope src, int mode)
    {
        super(src, mode);
        // A source whose set was never built leaves the clone's field null, and the clone then
        // builds its own set lazily.
        final Set<String> srcTargetAttributes = src.targetAttributes;
        if(srcTargetAttributes != null)
        {
            this.targetAttributes = new HashSet<String>(srcTargetAttributes);
        }
        this.targetsParent = src.targetsParent;
    }

    @Override
    protected Scope<com.n4.framework.metacompany.categories.MountpointSubtypeCategory> _createClone(final int mode)
    {
        return new MountpointSubtypeCategoryParentQueryScope(this, mode);
    }

    @Override
    protected Set<String> _getTargetAttributes()
    {
        if(this.targetAttributes == null)
        {
            // The single entry equals the name of the public targetsParent field.
            this.targetAttributes = new HashSet<String>();
            this.targetAttributes.add("targetsParent");
        }
        return this.targetAttributes;
    }

    // Holds references to any ReferenceableDataObject subtype, not only categories. The list is
    // shared between a scope and its clones.
    public List<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>> targetsParent;

    private Set<String> targetAttributes;
}

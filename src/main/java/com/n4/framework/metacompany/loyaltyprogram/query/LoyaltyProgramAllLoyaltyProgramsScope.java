/*
 * Query scope named allLoyaltyPrograms over LoyaltyProgram objects, with a single condition on
 * program status and no target attributes. conditionsStatusType holds the chosen status values,
 * and _getConditionAttributes lazily describes that condition. _createClone and the copy
 * constructor produce copies.
 */
package com.n4.framework.metacompany.loyaltyprogram.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramStatusType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base code for the strongly typed Scope metamodel element
 */
public class LoyaltyProgramAllLoyaltyProgramsScope extends Scope<LoyaltyProgram> implements Serializable
{
    // constructors ///

    public LoyaltyProgramAllLoyaltyProgramsScope()
    {
        // The scope name appears twice, followed by the qualified type name and a one-element
        // array holding name.
        super("allLoyaltyPrograms", "allLoyaltyPrograms", "n4.metacompany.loyaltyprogram.query.LoyaltyProgramAllLoyaltyProgramsScope", new String[]{"name"});
    }

    protected LoyaltyProgramAllLoyaltyProgramsScope(LoyaltyProgramAllLoyaltyProgramsScope sourceScope, int cloneHint)
    {
        super(sourceScope, cloneHint);
        // objectState and conditionAttributes are copied into fresh containers, while
        // conditionsStatusType is assigned and so is shared between the clone and the source.
        final java.util.List<ObjectState> sourceObjectState = sourceScope.objectState;
        if (sourceObjectState != null)
            objectState = new ArrayList<ObjectState>(sourceObjectState);
        final java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceConditionAttributes = sourceScope.conditionAttributes;
        if (sourceConditionAttributes != null)
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(sourceConditionAttributes);
        conditionsStatusType = sourceScope.conditionsStatusType;
    }

    @Override
    protected Scope<LoyaltyProgram> _createClone(int cloneHints)
    {
        return new LoyaltyProgramAllLoyaltyProgramsScope(this, cloneHints);
    }

    @Override
    protected java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // Created on the first call and then returned as the same map. Its one key matches the
        // field conditionsStatusType and carries both the zero and the multiple condition flags.
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return conditionAttributes;
    }

    /**
     * Domain class queried by this scope.
     */
    public final Class<?> appliesTo = LoyaltyProgram.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    // static scope criteria ///

    public java.util.List<ObjectState> objectState;

    public final String _jtlModuleName = "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram";

    // static conditions ///
    private static final long serialVersionUID = 20170321201557800L;

    private java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public java.util.List<LoyaltyProgramStatusType> conditionsStatusType;

}

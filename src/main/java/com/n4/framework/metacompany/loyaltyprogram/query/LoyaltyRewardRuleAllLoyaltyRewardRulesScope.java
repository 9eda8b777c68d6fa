/*
 * Query scope named allLoyaltyRewardRules over LoyaltyRewardRule objects, targeting loyalty
 * programs and filtering on rule status. targetsLoyaltyProgram and conditionsStatusType carry the
 * query values. _getTargetAttributes and _getConditionAttributes build the metadata naming those
 * fields on first use. The protected copy constructor, reached through _createClone, duplicates
 * the scope.
 */
package com.n4.framework.metacompany.loyaltyprogram.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Base code for the strongly typed Scope metamodel element
 */
public class LoyaltyRewardRuleAllLoyaltyRewardRulesScope extends Scope<LoyaltyRewardRule> implements Serializable
{
    // constructors ///

    public LoyaltyRewardRuleAllLoyaltyRewardRulesScope()
    {
        // Passes the scope name twice, together with the qualified type name and a one-element
        // array holding name.
        super("allLoyaltyRewardRules", "allLoyaltyRewardRules", "n4.metacompany.loyaltyprogram.query.LoyaltyRewardRuleAllLoyaltyRewardRulesScope", new String[]{"name"});
    }

    protected LoyaltyRewardRuleAllLoyaltyRewardRulesScope(LoyaltyRewardRuleAllLoyaltyRewardRulesScope sourceScope, int cloneHint)
    {
        super(sourceScope, cloneHint);
        // The collections describing the scope are copied, so the clone can be extended on its
        // own. The target and condition value lists are assigned and stay shared with the source.
        final java.util.List<ObjectState> sourceObjectState = sourceScope.objectState;
        if (sourceObjectState != null)
            objectState = new ArrayList<ObjectState>(sourceObjectState);
        final Set<String> sourceTargetAttributes = sourceScope.targetAttributes;
        if (sourceTargetAttributes != null)
            targetAttributes = new HashSet<String>(sourceTargetAttributes);
        targetsLoyaltyProgram = sourceScope.targetsLoyaltyProgram;
        final java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceConditionAttributes = sourceScope.conditionAttributes;
        if (sourceConditionAttributes != null)
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(sourceConditionAttributes);
        conditionsStatusType = sourceScope.conditionsStatusType;
    }

    @Override
    protected Scope<LoyaltyRewardRule> _createClone(int cloneHints)
    {
        return new LoyaltyRewardRuleAllLoyaltyRewardRulesScope(this, cloneHints);
    }

    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Filled on the first call with the one target field name; the same set is returned on
        // every later call.
        if (targetAttributes == null)
        {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsLoyaltyProgram");
        }
        return targetAttributes;
    }

    @Override
    protected java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // Filled on the first call with one condition entry, keyed by the field name
        // conditionsStatusType and flagged for zero and multiple conditions.
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return conditionAttributes;
    }

    public final Class<?> appliesTo = LoyaltyRewardRule.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    // static scope criteria ///

    public java.util.List<ObjectState> objectState;

    public final String _jtlModuleName = "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule";

    // static targets ///

    private Set<String> targetAttributes; // "targetsLoyaltyProgram"

    /**
     * Target value list; its field name is the entry that _getTargetAttributes adds.
     */
    public java.util.List<PDORef<LoyaltyProgram>> targetsLoyaltyProgram;

    // static conditions ///
    private static final long serialVersionUID = 20170803172239752L;

    private java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Condition value list, keyed in conditionAttributes under this field's name.
     */
    public java.util.List<com.n4.framework.rules.RuleStatusType> conditionsStatusType;

}

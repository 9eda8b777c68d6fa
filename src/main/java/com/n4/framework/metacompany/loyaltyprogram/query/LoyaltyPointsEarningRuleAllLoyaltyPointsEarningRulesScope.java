/*
 * Query scope named allLoyaltyPointsEarningRules over LoyaltyPointsEarningRule objects, with one
 * target (loyalty programs) and four conditions: rule status, target type, earning strategy and
 * expression reference. The public list fields hold the values a query sets. _getTargetAttributes
 * and _getConditionAttributes lazily build the metadata that names those fields and their flags.
 * Copies are made through _createClone and the protected copy constructor.
 */
package com.n4.framework.metacompany.loyaltyprogram.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTargetType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramEarningStrategy;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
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
public class LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope extends Scope<LoyaltyPointsEarningRule> implements Serializable
{
    // constructors ///

    public LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope()
    {
        // Passes the scope name twice, together with the qualified type name and a one-element
        // array holding name.
        super("allLoyaltyPointsEarningRules", "allLoyaltyPointsEarningRules", "n4.metacompany.loyaltyprogram.query.LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope", new String[]{"name"});
    }

    protected LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope(LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope sourceScope, int cloneHint)
    {
        super(sourceScope, cloneHint);
        // The object-state list and both metadata collections are copied into new containers, so
        // adding entries on the clone leaves the source alone; the DataEnumSet values inside the
        // map copy stay shared.
        final java.util.List<ObjectState> sourceObjectState = sourceScope.objectState;
        if (sourceObjectState != null)
            objectState = new ArrayList<ObjectState>(sourceObjectState);
        final Set<String> sourceTargetAttributes = sourceScope.targetAttributes;
        if (sourceTargetAttributes != null)
            targetAttributes = new HashSet<String>(sourceTargetAttributes);
        // Target and condition lists are assigned, not copied, so the clone and its source share
        // them and a change to one list shows in both.
        targetsLoyaltyProgram = sourceScope.targetsLoyaltyProgram;
        final java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceConditionAttributes = sourceScope.conditionAttributes;
        if (sourceConditionAttributes != null)
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(sourceConditionAttributes);
        conditionsStatusType = sourceScope.conditionsStatusType;
        conditionsTargetType = sourceScope.conditionsTargetType;
        conditionsEarningStrategy = sourceScope.conditionsEarningStrategy;
        conditionsExpressionRef = sourceScope.conditionsExpressionRef;
    }

    @Override
    protected Scope<LoyaltyPointsEarningRule> _createClone(int cloneHints)
    {
        return new LoyaltyPointsEarningRuleAllLoyaltyPointsEarningRulesScope(this, cloneHints);
    }

    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Built on the first call and kept, so later calls return the same set; a copied scope
        // starts from its own copy of the source's set.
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
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Each key equals the name of a condition field. All four entries carry the same two
            // flags, SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS.
            conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsTargetType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsEarningStrategy", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsExpressionRef", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return conditionAttributes;
    }

    /**
     * Records the domain class this scope queries.
     */
    public final Class<?> appliesTo = LoyaltyPointsEarningRule.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    // static scope criteria ///

    public java.util.List<ObjectState> objectState;

    public final String _jtlModuleName = "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule";

    // static targets ///

    private Set<String> targetAttributes; // "targetsLoyaltyProgram"

    /**
     * Its field name is the single entry that _getTargetAttributes puts into targetAttributes.
     */
    public java.util.List<PDORef<LoyaltyProgram>> targetsLoyaltyProgram;

    // static conditions ///
    private static final long serialVersionUID = 20170816135822271L;

    private java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Condition value lists follow; each field name matches a key that _getConditionAttributes
     * puts into conditionAttributes.
     */
    public java.util.List<com.n4.framework.rules.RuleStatusType> conditionsStatusType;

    public java.util.List<LoyaltyPointsEarningRuleTargetType> conditionsTargetType;

    public java.util.List<LoyaltyProgramEarningStrategy> conditionsEarningStrategy;

    public java.util.List<PDORef<? extends PersistableDataObject>> conditionsExpressionRef;

}

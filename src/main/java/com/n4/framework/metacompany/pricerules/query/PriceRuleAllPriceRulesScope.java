/*
 * Describes the "allPriceRules" query over PriceRule objects. Callers set the public fields as
 * filter values. The Scope base class reads them along with two lookup maps built here on demand:
 * one gives the flags allowed for each condition field, the other gives the named group-by
 * options. The protected copy constructor, reached through _createClone, duplicates a scope for a
 * given copy depth. Either lazy map that already exists is carried over, so a clone does not
 * rebuild it.
 */
package com.n4.framework.metacompany.pricerules.query;

public class PriceRuleAllPriceRulesScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.pricerules.PriceRule> implements java.io.Serializable
{
    // attributes
    public final Class<?> appliesTo = com.n4.framework.metacompany.pricerules.PriceRule.class;
    /**
     * Flag set for the scope as a whole; it holds only SUPPORTS_MULTIPLE_TYPES.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
    private static final long serialVersionUID = 20170929172820683L;
    /**
     * Fully qualified PriceRule class name, matching the class held in appliesTo.
     */
    public final String _jtlModuleName = "com.n4.framework.metacompany.pricerules.PriceRule";

    /**
     * Filter values. The list fields can hold several values each, while the Boolean ones hold one
     * value or null. itemLimitPerGroup is a primitive int, so it starts at 0 rather than null.
     */
    public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
    public java.util.List<com.n4.framework.metacompany.pricerules.PriceRuleType> type;
    public java.lang.Boolean mode;
    /**
     * Built lazily by _getConditionAttributes. Its keys are the names of the five conditions*
     * fields below.
     */
    private java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
    public java.util.List<com.n4.framework.rules.RuleStatusType> conditionsStatusType;
    public java.util.List<com.n4.framework.metacompany.pricerules.PriceRuleTargetType> conditionsTargetType;
    public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> conditionsExpressionRef;
    public java.lang.Boolean conditionsRequiresRedemption;
    public java.lang.Boolean conditionsHasPromotion;
    public com.n4.framework.model.query.GroupByConfiguration groupBy;
    public int itemLimitPerGroup;
    public java.lang.Object groupValue;

    private java.util.Map<java.lang.String,com.n4.framework.model.query.GroupByOption<?>> groupByOptions;

    public PriceRuleAllPriceRulesScope()
    {
        // Passes the scope name "allPriceRules" twice, then the dotted type identifier, then a
        // one-element array holding "name". All filter fields stay null and itemLimitPerGroup
        // stays 0.
        super("allPriceRules", "allPriceRules", "n4.metacompany.pricerules.query.PriceRuleAllPriceRulesScope", new String[] {"name"});
    }

    protected PriceRuleAllPriceRulesScope(final PriceRuleAllPriceRulesScope originalFilter, final int maxDepth)
    {
        super(originalFilter, maxDepth);
        // objectState gets its own ArrayList, so adding to the clone's list leaves the original's
        // untouched. A null list stays null.
        java.util.List<com.n4.framework.model.persistence.ObjectState> previousObjectState = originalFilter.objectState;
        if (previousObjectState != null)
            this.objectState = new java.util.ArrayList<com.n4.framework.model.persistence.ObjectState>(previousObjectState);
        // type, mode and the conditions* fields are assigned by reference, so the clone and the
        // original share the same list objects.
        this.type = originalFilter.type;
        this.mode = originalFilter.mode;
        java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> previousConditionAttributes = originalFilter.conditionAttributes;
        // The map is copied into a new HashMap, but its DataEnumSet values are the same instances
        // as in the original. A null map stays null and is built on first use.
        if (previousConditionAttributes != null)
            this.conditionAttributes = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(previousConditionAttributes);
        this.conditionsStatusType = originalFilter.conditionsStatusType;
        this.conditionsTargetType = originalFilter.conditionsTargetType;
        this.conditionsExpressionRef = originalFilter.conditionsExpressionRef;
        this.conditionsRequiresRedemption = originalFilter.conditionsRequiresRedemption;
        this.conditionsHasPromotion = originalFilter.conditionsHasPromotion;
        // groupBy and groupValue go through N4Object.cloneCopy with the same maxDepth the caller
        // passed to _createClone.
        this.groupBy = com.n4.framework.model.N4Object.cloneCopy(originalFilter.groupBy, maxDepth);
        this.itemLimitPerGroup = originalFilter.itemLimitPerGroup;
        this.groupValue = com.n4.framework.model.N4Object.cloneCopy(originalFilter.groupValue, maxDepth);

        // Same shallow map copy as for conditionAttributes. If the original never built its
        // options, the clone builds its own on first call.
        java.util.Map<java.lang.String,com.n4.framework.model.query.GroupByOption<?>> previousGroupByOptions = originalFilter.groupByOptions;
        if (previousGroupByOptions != null)
            this.groupByOptions = new java.util.HashMap<java.lang.String,com.n4.framework.model.query.GroupByOption<?>>(previousGroupByOptions);
    }

    @Override
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.pricerules.PriceRule> _createClone(final int maxDepth)
    {
        // Delegates to the copy constructor with this scope as the original.
        return new PriceRuleAllPriceRulesScope(this, maxDepth);
    }

    @Override
    protected java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // The map is built once and cached, so later calls return the same instance, including any
        // entries a caller has put into it since. The three list-valued conditions carry
        // SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS. The two Boolean conditions
        // carry only SUPPORTS_ZERO_CONDITIONS, matching their single-valued fields.
        if (this.conditionAttributes == null)
        {
            this.conditionAttributes = new java.util.HashMap<java.lang.String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
            this.conditionAttributes.put("conditionsStatusType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsTargetType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsExpressionRef", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsRequiresRedemption", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            this.conditionAttributes.put("conditionsHasPromotion", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
        }
        return this.conditionAttributes;
    }

    @Override
    protected java.util.Map<java.lang.String, com.n4.framework.model.query.GroupByOption<?>> _getGroupByOptions()
    {
        // Built once and cached like the condition map. Both options pass the same two strings,
        // DISCRETE_AUTO and DISCRETE_EXPLICIT. They differ only in name and in the path string,
        // "status" versus the nested "status.type".
        if (this.groupByOptions == null)
        {
            this.groupByOptions = new java.util.HashMap<java.lang.String, com.n4.framework.model.query.GroupByOption<?>>();
            this.groupByOptions.put("status", new com.n4.framework.model.query.GroupByOption<Object>("status", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "status", null, null));
            this.groupByOptions.put("statusType", new com.n4.framework.model.query.GroupByOption<Object>("statusType", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "status.type", null, null));
        }
        return this.groupByOptions;
    }
}

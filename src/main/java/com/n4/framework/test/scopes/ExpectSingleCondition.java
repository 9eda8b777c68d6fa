/*
 * Describes a query scope over ResultItem that takes one Long condition and is served at the
 * endpoint scopes/expect_single_condition. Its condition-attribute map is built on the first
 * request and then cached. The clone constructor carries the cached map and the condition value
 * over to the copy. Its command URI is rebuilt from the current organization context on every
 * call.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.Map;

public class ExpectSingleCondition extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 20181127134926622L;
    /**
     * Scope-level flags, empty here; TestScope is the one scope that sets SUPPORTS_MULTIPLE_TYPES.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/expect_single_condition";
    /**
     * Cache for _getConditionAttributes; it stays null until the first call or a clone from a
     * source that already built it.
     */
    private Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>
        conditionAttributes;
    /**
     * The single condition value; its name is the one key in the attribute map.
     */
    public Long conditions;

    public ExpectSingleCondition() {
        super("ExpectSingleCondition", "n4.test.scopes.ExpectSingleCondition", "n4.test.scopes.ExpectSingleCondition");
    }

    @Override
    protected Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes(
        ) {
        // Filled only once; later calls return the same map instance.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            // The conditions entry gets an empty flag set, so neither SUPPORTS_ZERO_CONDITIONS nor
            // SUPPORTS_MULTIPLE_CONDITIONS applies to it, in contrast to MultipleConditions.
            conditionAttributes.put(
                "conditions",
                new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                }));
        }
        return conditionAttributes;
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithconditions");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new ExpectSingleCondition(this, cloneDepth);
    }

    protected ExpectSingleCondition(ExpectSingleCondition source, int cloneDepth) {
        super(source, cloneDepth);
        Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> sourceConditionAttributes = source.conditionAttributes;
        if (sourceConditionAttributes != null) {
            // The entries go into a new HashMap, so a key added to either map later stays
            // separate, while the DataEnumSet values are shared; a null source cache stays null
            // and the clone builds its own on demand.
            this.conditionAttributes = new HashMap<>(sourceConditionAttributes);
        }
        this.conditions = source.conditions;
    }
}

/*
 * Defines a ResultItem query scope at scopes/multiple_conditions with two condition fields that
 * carry different flags. A cached map, built on first request, links each field name to its flags.
 * The Long field is marked SUPPORTS_ZERO_CONDITIONS, and the list field is marked
 * SUPPORTS_MULTIPLE_CONDITIONS together with SUPPORTS_ZERO_CONDITIONS. Cloning copies the map and
 * both condition values.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleConditions extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 201811271349266223L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/multiple_conditions";
    private Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>
        conditionAttributes;
    /**
     * Single-valued condition; its map entry carries SUPPORTS_ZERO_CONDITIONS only.
     */
    public Long conditionsAllowZero;
    /**
     * List-valued condition, paired in the map with both the multiple and zero flags.
     */
    public List< Long > conditionsAllowMultiple;

    public MultipleConditions() {
        super("MultipleConditions", "n4.test.scopes.MultipleConditions", "n4.test.scopes.MultipleConditions");
    }

    @Override
    protected Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes(
        ) {
        // Filled once on the first call, so later calls return the same two-entry map.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put(
                "conditionsAllowZero",
                new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                        com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            conditionAttributes.put(
                "conditionsAllowMultiple",
                new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                        com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS,
                        com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
        }
        return conditionAttributes;
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        // Uses the same testscopewithconditions path as ExpectSingleCondition and NoConditions;
        // only the organization context varies.
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithconditions");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new MultipleConditions(this, cloneDepth);
    }

    protected MultipleConditions(MultipleConditions source, int cloneDepth) {
        super(source, cloneDepth);
        Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> sourceConditionAttributes = source.conditionAttributes;
        if (sourceConditionAttributes != null) {
            // Shallow copy: the clone gets its own map, but the DataEnumSet values are shared with
            // the source.
            this.conditionAttributes = new HashMap<>(sourceConditionAttributes);
        }
        this.conditionsAllowZero = source.conditionsAllowZero;
        // The list is assigned by reference, so changes to its elements through the clone also
        // show in the source.
        this.conditionsAllowMultiple = source.conditionsAllowMultiple;
    }
}

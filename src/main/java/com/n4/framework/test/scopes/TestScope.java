/*
 * Defines the main ResultItem test scope at scopes/test, marked with SUPPORTS_MULTIPLE_TYPES. It
 * holds an active flag, a list of TestEnum types with a logical operator, and a list of Boolean
 * conditions. Its condition map is built on first request and cached, and it flags the conditions
 * list with SUPPORTS_MULTIPLE_CONDITIONS. Cloning copies every field, sharing the lists and
 * copying the map shallowly.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestScope extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 20181127134926622L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>(
        new com.n4.framework.model.query.ScopeAndFilterFlags[] {
            com
                    .n4
                    .framework
                    .model
                    .query
                    .ScopeAndFilterFlags
                    .SUPPORTS_MULTIPLE_TYPES }
    );
    /**
     * Starts true for new instances; the clone constructor takes the source's value instead.
     */
    public boolean active = true;
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/test";
    public List< TestEnum > type;
    /**
     * Operator paired with the type list; it is null until assigned.
     */
    public com.n4.framework.model.query.LogicalOperator typeMode;
    private Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>
        conditionAttributes;
    public List< Boolean > conditions;

    public TestScope() {
        // Unlike the other scopes, this one passes a fourth argument naming name and count, the
        // same strings as ResultItem's PROPERTY_NAME and PROPERTY_COUNT.
        super("TestScope", "n4.test.scopes.TestScope", "n4.test.scopes.TestScope", new String[] {
            "name",
            "count"
        });
    }

    @Override
    protected Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes(
        ) {
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put(
                "conditions",
                new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[] {
                        com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscope");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new TestScope(this, cloneDepth);
    }

    protected TestScope(TestScope source, int cloneDepth) {
        super(source, cloneDepth);
        this.active = source.active;
        // type and conditions keep the source's list references, so the clone and the source share
        // those lists.
        this.type = source.type;
        this.typeMode = source.typeMode;
        Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> sourceConditionAttributes = source.conditionAttributes;
        if (sourceConditionAttributes != null) {
            // New map, shared DataEnumSet values; a null source cache leaves the clone to build
            // its own.
            this.conditionAttributes = new HashMap<>(sourceConditionAttributes);
        }
        this.conditions = source.conditions;
    }
}

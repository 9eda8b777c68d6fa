/*
 * Defines a ResultItem query scope at scopes/no_condition that declares no condition fields and
 * overrides no condition-attribute method. It only supplies its names, its command URI and clone
 * support.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

public class NoConditions extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 20181127134926621L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/no_condition";

    public NoConditions() {
        super("NoConditions", "n4.test.scopes.NoConditions", "n4.test.scopes.NoConditions");
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        // Same testscopewithconditions path as the other condition scopes, built from the
        // organization context on each call.
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithconditions");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new NoConditions(this, cloneDepth);
    }

    protected NoConditions(NoConditions source, int cloneDepth) {
        // Only base-class state is copied, because this class has no non-final fields of its own.
        super(source, cloneDepth);
    }
}

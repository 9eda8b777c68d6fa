/*
 * Defines a ResultItem query scope at scopes/with_targets whose targets are a list of numbers and
 * a list of object references. The names of those two fields are returned as a set of target
 * attributes, built on first request and cached. Cloning copies that set and shares both lists.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.query.Scope;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WithTargets extends Scope<ResultItem> implements java.io.Serializable
{
    private static final long serialVersionUID = 201811271349266213L;
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
    public final Class< ? > _staticAppliesTo = ResultItem.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "scopes/with_targets";
    /**
     * Cached set; the two names it holds repeat the field names targetsNumber and targetsRef.
     */
    private Set<String> targetAttributes;
    public List< Long > targetsNumber;
    public List< com.n4.framework.model.PDORef< ? extends
        com.n4.framework.model.PersistableDataObject> > targetsRef;

    public WithTargets() {
        super("WithTargets", "n4.test.scopes.WithTargets", "n4.test.scopes.WithTargets");
    }

    @Override
    protected Set<String> _getTargetAttributes() {
        // Filled once on the first call; later calls return the same set.
        if (targetAttributes == null) {
            targetAttributes = new HashSet<>();
            targetAttributes.add("targetsNumber");
            targetAttributes.add("targetsRef");
        }
        return targetAttributes;
    }

    @Override
    protected com.n4.framework.model.common.uri.N4URI getN4URI() {
        return com.n4.framework.model.common.uri.N4URI.fromCommandURI("n4://organization:"
            + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/testscopewithtargets");
    }
    @Override
    protected Scope<ResultItem> _createClone(int cloneDepth) {
        return new WithTargets(this, cloneDepth);
    }

    protected WithTargets(WithTargets source, int cloneDepth) {
        super(source, cloneDepth);
        Set<String> sourceTargetAttributes = source.targetAttributes;
        if (sourceTargetAttributes != null) {
            // A new HashSet, so adding a name to either set later leaves the other unchanged.
            this.targetAttributes = new HashSet<>(sourceTargetAttributes);
        }
        this.targetsNumber = source.targetsNumber;
        // Both lists are assigned by reference, so the clone and the source see the same list
        // objects.
        this.targetsRef = source.targetsRef;
    }
}

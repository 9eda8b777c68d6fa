package com.n4.framework.graph.taxrules.query;

import com.n4.framework.graph.taxrules.TaxRule;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.rules.RuleStatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scope for all tax rules.
 */
public class TaxRuleAllTaxRulesScope extends Scope<TaxRule> implements Serializable {

    private static final long serialVersionUID = 20170321201553682L;

    /**
     * Constructor
     */
    public TaxRuleAllTaxRulesScope() {

        super("allTaxRules", "allTaxRules", "n4.graph.taxrules.query.TaxRuleAllTaxRulesScope", new String[] {"name" });
    }

    /**
     * Constructor
     *
     * @param template - the template used for cloning values
     * @param flags -
     *            initialization flags for the object
     */
    protected TaxRuleAllTaxRulesScope(TaxRuleAllTaxRulesScope template, int flags) {

        super(template, flags);

        // Copied so the clone and the template don't share one list; a null list stays null.
        if (template.objectState != null) {
            this.objectState = new ArrayList<>(template.objectState);
        }

        // A null map stays null here and is rebuilt on first use by _getConditionAttributes.
        if (template.conditionAttributes != null) {
            this.conditionAttributes = new HashMap<>(template.conditionAttributes);
        }

        // Copied so the clone and the template don't share one status list; a null list stays null.
        if (template.conditionsStatusType != null) {
            this.conditionsStatusType = new ArrayList<>(template.conditionsStatusType);
        }
    }

    /**
     * See {@link Scope#_createClone(int)}.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    protected Scope<TaxRule> _createClone(final int flags) {

        return new TaxRuleAllTaxRulesScope(this, flags);
    }

    /** See {@link Scope#_getConditionAttributes()}. */
    protected @Override
    Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {

        // Built on the first call. The only attribute, conditionsStatusType, allows zero or
        // several conditions.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(
                    new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

    /**
     * Object states used to restrict the scope.
     */
    public List<ObjectState> objectState;

    /**
     * The applicable class of this scope.
     */
    public final Class<?> appliesTo = TaxRule.class;

    /** Property containing the fully qualified name of the JTL module. */
    public final String _jtlModuleName = "com.n4.framework.graph.taxrules.TaxRule";

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    /** Lazily built flags per condition attribute name. */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Restricts the scope to tax rules with one of the selected statuses.
     */
    public List<RuleStatusType> conditionsStatusType;
}

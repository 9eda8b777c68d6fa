/*
 * Models one rule expression string as an identifiable data object that can be built directly,
 * cloned, rebuilt from a property map, compared and written out as NFON. The deserialization
 * constructor first hands the whole map to the superclass, then removes the "expression" key from
 * it. toNFON writes the type tag and then calls serializeToNFON, which writes the expression when
 * present and then hands on to the superclass. References to this object are typed as
 * RuleExpressionDORef.
 */
package com.n4.framework.rules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the expression of a rule.
 */
public class RuleExpression extends IdentifiableDataObject implements SupportsNFON {

    protected static final String PROPERTY_EXPRESSION = "expression";

    private static final long serialVersionUID = 201706221755244323L;

    /**
     * expression - String
     * - expression for a particular rule
     */
    @NFON_READ
    private String m_expression;

    /**
     * Create a new, empty object
     */
    public RuleExpression() {
    }

    /**
     * Create a new object having the given expression
     * @param expression the value for expression
     */
    public RuleExpression(String expression) {
        // A null argument leaves m_expression null, just like the empty constructor; only a
        // non-null value goes through checkProperty.
        if (expression != null) {
            m_expression = checkProperty(PROPERTY_EXPRESSION, m_expression, expression);
        }
    }

    /**
     * Internal constructor - do not use!
     */
    protected RuleExpression(RuleExpression other, int depth) {
        super(other, depth);
        // The string is shared as is; depth is used only by the superclass copy constructor.
        m_expression = other.m_expression;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new RuleExpression(this, depth);
    }

    /**
     * Internal deserialization constructor - do not use!
     */
    public RuleExpression(Map<String, Object> props) {
        super(props);
        // An empty map holds no expression, so the field stays null.
        if (props.isEmpty()) {
            return;
        }
        // remove, not get, so the key is gone from the caller's map once it has been read here.
        Object o_ = props.remove(PROPERTY_EXPRESSION);
        if (o_ != null) {
            m_expression = checkProperty(PROPERTY_EXPRESSION, null, (String)o_);
        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        // Any subclass instance passes this test; the strict attribute comparison then decides.
        if ((o == null) || !(o instanceof RuleExpression)) {
            return false;
        }
        return attributesEquals((RuleExpression)o, true);
    }

    protected boolean attributesEquals(RuleExpression other, boolean isStrict) {
        // The expression is compared first, and a mismatch returns false before any superclass
        // attribute is checked; isStrict reaches both comparisons unchanged.
        if (!CompareHelper.strictOrLooseEquals(m_expression, other.m_expression, isStrict)) {
            return false;
        }
        return super.attributesEquals(other, isStrict);
    }

    /**
     * Set expression of this rule expression.
     * @param expression the expression
     */
    public void setExpression(String expression) {
        // Runs before the setter lambda, so the field can change only if this check returns
        // normally.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EXPRESSION, m_expression, expression,
                (String o) -> {
                    m_expression = o;
                });
    }

    /**
     * Expression for this rule.
     * @return the expression
     */
    public String getExpression() {
        return m_expression;
    }

    @Override
    public IDORef<? extends PersistableDataObject, ? extends RuleExpression> getDOReference(boolean reduced) {
        return _getDOReference(RuleExpressionDORef.class, reduced);
    }

    /**
     * see {@link PersistableDataObject#getDOReference(boolean)}
     */
    public RuleExpressionDORef getRuleExpressionDOReference(boolean reduced) {
        // The cast relies on _getDOReference returning an instance of the class it is given.
        return (RuleExpressionDORef)_getDOReference(RuleExpressionDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // A null expression is left out of the output rather than written as null.
        if (m_expression != null) {
            api.serializeValue("expression", m_expression);
        }
        super.serializeToNFON(api);
    }

    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag goes out before every field that serializeToNFON writes.
        api.serializeValue("@type", "n4.rules.RuleExpression");
        serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName() {
        return "rules_expression";
    }

}

/*
 * Rule expression for service surcharges whose one extra property is its type, a
 * ServiceSurchargeRuleExpressionType. A static map of platform defaults gives ANY_ORDER as the
 * default type. Every constructor except the clone constructor sets m_type from that default
 * unless the source map supplies a value. Setters check that the object is not immutable and
 * record the change by property name. Equality, cloning and NFON output each include m_type before
 * handing off to RuleExpression.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ServiceSurchargeRuleExpression extends RuleExpression implements SupportsNFON {

    private static final long serialVersionUID = 201706221755241653L;
    /**
     * Property name used as the default-map key, as the checkProperty and change-tracking name,
     * and as the NFON key.
     */
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private ServiceSurchargeRuleExpressionType m_type;

    /**
     * Platform default values by property name, filled once in the static block below.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        s_platformDefaultValues.put(PROPERTY_TYPE, ServiceSurchargeRuleExpressionType.ANY_ORDER);
    }

    /**
     * Reads the type default through _getPlatformDefaultAndUpdateState, so a new expression starts
     * with ANY_ORDER.
     */
    private final void _setupPropertyDefaults() {
        m_type = (ServiceSurchargeRuleExpressionType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
    }

    /**
     * Default constructor ...
     */
    public ServiceSurchargeRuleExpression() {
        super();
        _setupPropertyDefaults();

    }

    /**
     * Same defaults as the no-argument constructor; only the name is passed on to RuleExpression.
     */
    public ServiceSurchargeRuleExpression(final String name) {
        super(name);
        _setupPropertyDefaults();
    }

    /**
     * constructor used by cloneCopy ...
     */
    protected ServiceSurchargeRuleExpression(final ServiceSurchargeRuleExpression src, final int cloneMode) {
        super(src, cloneMode);
        // The enum value is copied directly instead of being re-checked or defaulted.
        this.m_type = src.m_type;
    }

    @Override
    protected N4Object _createClone(final int cloneMode) {
        return new ServiceSurchargeRuleExpression(this, cloneMode);
    }

    /**
     * used from NFON deserialize
     */
    @SuppressWarnings("unchecked")
    public ServiceSurchargeRuleExpression(final Map<String, Object> srcValues) {
        super(srcValues);
        if (srcValues.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value = srcValues.remove(PROPERTY_TYPE);
        if (value != null) {
            this.m_type = this.checkProperty(PROPERTY_TYPE, null, (ServiceSurchargeRuleExpressionType) value);
        } else {
            this.m_type = (ServiceSurchargeRuleExpressionType) this._getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
        }
    }

    /**
     * Only strictEquals is overridden in this class. It is true for the same instance, and
     * otherwise only for another ServiceSurchargeRuleExpression whose attributes match strictly.
     */
    @Override public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj != null) && (obj instanceof ServiceSurchargeRuleExpression)) {
            return this.attributesEquals((ServiceSurchargeRuleExpression) obj, true);
        }
        return false;
    }

    /**
     * Compares the type first and returns false early, so the superclass attributes are compared
     * only when the types agree.
     */
    protected boolean attributesEquals(final ServiceSurchargeRuleExpression other, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }


    /**
     * checkImmutable runs before any change. checkAndSetChangedValue gets both the old and the new
     * value, and the lambda writes the field.
     */
    public void setType(ServiceSurchargeRuleExpressionType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (value) -> this.m_type = value);
    }

    public ServiceSurchargeRuleExpressionType getType() {
        return m_type;
    }

    @Override
    public IDORef<? extends PersistableDataObject, ServiceSurchargeRuleExpression> getDOReference(boolean reduced) {
        return _getDOReference(ServiceSurchargeRuleExpressionDORef.class, reduced);
    }

    /**
     * The cast is safe only because _getDOReference is asked for
     * ServiceSurchargeRuleExpressionDORef.class.
     */
    public ServiceSurchargeRuleExpressionDORef getServiceSurchargeRuleExpressionDOReference(boolean reduced) {
        return (ServiceSurchargeRuleExpressionDORef) _getDOReference(ServiceSurchargeRuleExpressionDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        if (m_type != null) {
            gen.serializeValue("type", m_type);
        }
        super.serializeToNFON(gen);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        gen.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleExpression");
        serializeToNFON(gen);
    }

    @Override
    protected String getTypeShortName() {
        return "servicesurcharges_expression";
    }

}

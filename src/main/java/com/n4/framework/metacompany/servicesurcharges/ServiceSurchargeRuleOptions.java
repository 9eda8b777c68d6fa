/*
 * Option values for a service surcharge rule: a payment term reference, a priority flag and a
 * validity. Priority defaults to FALSE. Validity has a default that comes from a Supplier creating
 * a new Validity. Payment term has no default and stays null until it is set. Values arrive
 * through the no-argument constructor, the NFON map constructor or the setters, and setters refuse
 * changes while the object is immutable. Clones, equality checks, observer tracking and NFON
 * output each handle the three properties, with validity treated as a nested object.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Validity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ServiceSurchargeRuleOptions extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175524167L;
    /**
     * Property names, shared by default lookup, checkProperty, change tracking and the NFON keys.
     */
    protected static final String PROPERTY_PAYMENTTERM = "paymentTerm";
    protected static final String PROPERTY_PRIORITY = "priority";
    protected static final String PROPERTY_VALIDITY = "validity";

    @NFON_READ
    private PDORef<PaymentTerm> m_paymentTerm;

    @NFON_READ
    private Boolean m_priority;

    @NFON_READ
    private Validity m_validity;

    /**
     * Defaults for priority and validity only; PROPERTY_PAYMENTTERM has no entry.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        s_platformDefaultValues.put(PROPERTY_PRIORITY, Boolean.FALSE);
        // Validity's default is stored as a Supplier that creates a new Validity, not as one
        // shared Validity instance.
        s_platformDefaultValues.put(PROPERTY_VALIDITY, new Supplier<Validity>() {
            @Override
            public Validity get() {
                return new Validity();
            }
        });
    }

    /**
     * Sets only priority and validity; m_paymentTerm is left at null.
     */
    private final void _setupPropertyDefaults() {
        m_priority = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
        m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
    }

    /**
     * Default constructor ...
     */
    public ServiceSurchargeRuleOptions() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * constructor used by cloneCopy ...
     */
    protected ServiceSurchargeRuleOptions( final ServiceSurchargeRuleOptions src, final int cloneMode ) {
        super(src, cloneMode);
        this.m_paymentTerm = src.m_paymentTerm;
        this.m_priority = src.m_priority;
        this.m_validity = this.checkProperty(PROPERTY_VALIDITY, null, N4Object.cloneCopy(src.m_validity, cloneMode));
    }

    @Override
    protected N4Object _createClone(final int cloneMode) {
        return new ServiceSurchargeRuleOptions(this, cloneMode);
    }

    /**
     * For NFON deserializer
     */
    @SuppressWarnings("unchecked")
    public ServiceSurchargeRuleOptions(final Map<String, Object> srcValues) {
        super(srcValues);
        if (srcValues.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value = srcValues.remove(PROPERTY_PAYMENTTERM);
        if (value != null) {
            // The cast to PDORef<PaymentTerm> is unchecked, so only the raw PDORef class is
            // checked here.
            this.m_paymentTerm = this.checkProperty(PROPERTY_PAYMENTTERM, null, (PDORef<PaymentTerm>) value); // property doesn't need default support
        }
        value = srcValues.remove(PROPERTY_PRIORITY);
        if (value != null) {
            this.m_priority = this.checkProperty(PROPERTY_PRIORITY, null, (Boolean) value);
        } else {
            this.m_priority = (Boolean) this._getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
        }
        value = srcValues.remove(PROPERTY_VALIDITY);
        if (value != null) {
            this.m_validity = this.checkProperty(PROPERTY_VALIDITY, null, (Validity) value);
        } else {
            this.m_validity = (Validity) this._getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
        }
    }

    /**
     * Both equality methods accept the same instance. For another instance they accept only a
     * ServiceSurchargeRuleOptions, and they differ only in the strict flag passed to
     * attributesEquals.
     */
    @Override public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj != null) && (obj instanceof ServiceSurchargeRuleOptions)) {
            return this.attributesEquals((ServiceSurchargeRuleOptions) obj, true);
        }
        return false;
    }

    @Override public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj != null) && (obj instanceof ServiceSurchargeRuleOptions)) {
            return this.attributesEquals((ServiceSurchargeRuleOptions) obj, false);
        }
        return false;
    }

    /**
     * Checks the payment term, then priority, then validity, returning false at the first
     * mismatch. Superclass attributes are compared only when all three match.
     */
    protected boolean attributesEquals(final ServiceSurchargeRuleOptions other, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_paymentTerm, other.m_paymentTerm, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_priority, other.m_priority, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_validity, other.m_validity, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Each setter calls checkImmutable first, then lets checkAndSetChangedValue decide whether to
     * record and apply the new value.
     */
    public void setPaymentTerm(PDORef<PaymentTerm> paymentTerm) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAYMENTTERM, m_paymentTerm, paymentTerm, (value) -> this.m_paymentTerm = value);
    }

    public PDORef<PaymentTerm> getPaymentTerm() {
        return m_paymentTerm;
    }

    public void setPriority(Boolean priority) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, (value) -> this.m_priority = value);
    }

    public Boolean getPriority() {
        return m_priority;
    }

    public void setValidity(Validity validity) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALIDITY, m_validity, validity, (value) -> this.m_validity = value);
    }

    public Validity getValidity() {
        return m_validity;
    }

    /**
     * Validity is the only property passed to checkForObserving, so it is the only nested value
     * whose observing follows this object's observers.
     */
    @Override
    protected void observingChanged(boolean hasObservers) {
        checkForObserving(hasObservers, PROPERTY_VALIDITY, m_validity);
        super.observingChanged(hasObservers);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        if (m_paymentTerm != null) {
            gen.serializeValue("paymentTerm", m_paymentTerm);
        }
        if (m_priority != null) {
            gen.serializeValue("priority", m_priority);
        }
        if (m_validity != null) {
            gen.serializeValue("validity", m_validity);
        }
        super.serializeToNFON(gen);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        gen.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleOptions");
        serializeToNFON(gen);
    }

}

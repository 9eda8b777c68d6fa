/*
 * Describes one application of a service surcharge rule: applied and priority flags, an applied
 * date, a gross amount, references to a payment term and a rule, and a selected flag. It is an
 * identifiable object, so beyond the NFON round trip and equality it hands out typed references to
 * itself and a short type name. A static table maps 'selected' to Boolean.TRUE, and
 * _setupPropertyDefaults fills that field through _getPlatformDefaultAndUpdateState; the map
 * constructor uses the same call when the key is absent. applied and selected have setters guarded
 * by checkImmutable, and the applied date is the one field deep-copied and observed.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ServiceSurchargeApplication extends IdentifiableDataObject implements SupportsNFON {
    protected static final String PROPERTY_APPLIED = "applied";
    protected static final String PROPERTY_APPLIEDDATE = "appliedDate";
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_PAYMENTTERM = "paymentTerm";
    protected static final String PROPERTY_PRIORITY = "priority";
    protected static final String PROPERTY_RULE = "rule";
    protected static final String PROPERTY_SELECTED = "selected";

    /**
     * Filled once in the static block with a single entry, for 'selected'; no other property here
     * has a platform default.
     */
    private static final Map<String, Object> s_platformDefaultValues;

    private final void _setupPropertyDefaults() {
        // Unlike the other fields, selected is given a value on construction instead of starting
        // null; the result is cast to Boolean, so a non-Boolean default fails with
        // ClassCastException.
        m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED);
    }
    
    /*
     * static initializations 
     */

    static {
        s_platformDefaultValues = new HashMap<String, Object>();
        s_platformDefaultValues.put(PROPERTY_SELECTED, Boolean.TRUE);
    }

    /*
     * private data members
     */

    @NFON_READ
    private Boolean m_applied;

    @NFON_READ
    private DateTime m_appliedDate;

    @NFON_READ
    private Money m_grossAmount;

    @NFON_READ
    private PDORef<PaymentTerm> m_paymentTerm;

    @NFON_READ
    private Boolean m_priority;

    @NFON_READ
    private PDORef<ServiceSurchargeRule> m_rule;

    @NFON_READ
    private Boolean m_selected;

    private static final long serialVersionUID = 201810251108491203L;


    /*
     * constructors
     */

    public ServiceSurchargeApplication() {
        _setupPropertyDefaults();
    }

    /**
     * selected is defaulted before the arguments are read; each null argument leaves its field
     * null, so (null, amount, Boolean.FALSE) gives a null applied flag, the given amount, priority
     * false and selected from the default.
     */
    public ServiceSurchargeApplication(final Boolean applied, final Money grossAmount, final Boolean priority) {
        _setupPropertyDefaults();

        if (applied != null) {
            m_applied = checkProperty(PROPERTY_APPLIED, m_applied, applied);
        }

        if (grossAmount != null) {
            m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, m_grossAmount, grossAmount);
        }

        if (priority != null) {
            m_priority = checkProperty(PROPERTY_PRIORITY, m_priority, priority);
        }
    }

    /**
     * Copy constructor.
     */
    protected ServiceSurchargeApplication(final ServiceSurchargeApplication source, final int copyLevel) {
        super(source, copyLevel);

        m_applied = source.m_applied;
        // Only the applied date goes through cloneCopy with copyLevel; the other six fields are
        // assigned and shared with the source.
        m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, N4Object.cloneCopy(source.m_appliedDate, copyLevel));
        m_grossAmount = source.m_grossAmount;
        m_paymentTerm = source.m_paymentTerm;
        m_priority = source.m_priority;
        m_rule = source.m_rule;
        m_selected = source.m_selected;
    }

    @Override
    protected N4Object _createClone(final int copyLevel) {
        return new ServiceSurchargeApplication(this, copyLevel);
    }

    /*
     * NFON constructor
     * @param map - contains the serialized data structure for a given ServiceSurchargeApplication.
     * Data members with a corresponding entry in the nfon map are initialized from that entry;
     * 'selected' falls back to its platform default when it is missing.
     */
    @SuppressWarnings("unchecked")
    public ServiceSurchargeApplication(final Map<String, Object> map) {
        super(map);

        // Empty map: only selected gets its default and the rest stay null.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object obj;

        obj = map.remove(PROPERTY_APPLIED);
        if (obj != null) {
            m_applied = checkProperty(PROPERTY_APPLIED, null, (Boolean) obj);
        }

        obj = map.remove(PROPERTY_APPLIEDDATE);
        if (obj != null) {
            m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, (DateTime) obj);
        }

        obj = map.remove(PROPERTY_GROSSAMOUNT);
        if (obj != null) {
            m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money) obj);
        }

        obj = map.remove(PROPERTY_PAYMENTTERM);
        if (obj != null) {
            m_paymentTerm = checkProperty(PROPERTY_PAYMENTTERM, null, (PDORef<PaymentTerm>) obj);
        }

        obj = map.remove(PROPERTY_PRIORITY);
        if (obj != null) {
            m_priority = checkProperty(PROPERTY_PRIORITY, null, (Boolean) obj);
        }

        obj = map.remove(PROPERTY_RULE);
        if (obj != null) {
            m_rule = checkProperty(PROPERTY_RULE, null, (PDORef<ServiceSurchargeRule>) obj);
        }

        // On this path selected is set either from the map or from the default, so a map holding
        // only 'applied' yields that flag plus the default for selected.
        obj = map.remove(PROPERTY_SELECTED);
        if (obj != null) {
            m_selected = checkProperty(PROPERTY_SELECTED, null, (Boolean) obj);
        }
        else {
            m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED);
        }

    }

    /*
     * business methods
     */

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(final Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        else if (otherValue != null && otherValue instanceof ServiceSurchargeApplication) {
            // Compares strictly through attributesEquals; identity short-cuts first, and null or
            // other types give false.
            return attributesEquals((ServiceSurchargeApplication) otherValue, true);
        }
        else {
            return false;
        }
    }

    /**
     * Fields are checked in declaration order and the first mismatch returns false; only when all
     * seven match is the superclass consulted, so two applications differing only in selected fail
     * at the last field check.
     */
    protected boolean attributesEquals(final ServiceSurchargeApplication otherValue, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_applied, otherValue.m_applied, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_appliedDate, otherValue.m_appliedDate, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_grossAmount, otherValue.m_grossAmount, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_paymentTerm, otherValue.m_paymentTerm, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_priority, otherValue.m_priority, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_rule, otherValue.m_rule, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_selected, otherValue.m_selected, strict)) {
            return false;
        }

        return super.attributesEquals(otherValue, strict);
    }


    public void setApplied(final Boolean value) {
        checkImmutable();

        // checkImmutable guards the change; the lambda parameter shadows the field, hence this. on
        // the left side.
        checkAndSetChangedValue(PROPERTY_APPLIED, m_applied, value, m_applied -> this.m_applied = m_applied);
    }

    public Boolean getApplied() {
        return m_applied;
    }

    public DateTime getAppliedDate() {
        return m_appliedDate;
    }

    public Money getGrossAmount() {
        return m_grossAmount;
    }

    public PDORef<PaymentTerm> getPaymentTerm() {
        return m_paymentTerm;
    }

    public Boolean getPriority() {
        return m_priority;
    }

    public PDORef<ServiceSurchargeRule> getRule() {
        return m_rule;
    }

    /**
     * null is accepted; serializeToNFON then omits selected, and reading that output back through
     * the map constructor restores the default, not null.
     */
    public void setSelected(final Boolean value) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_SELECTED, m_selected, value, m_selected -> this.m_selected = m_selected);
    }

    public Boolean getSelected() {
        return m_selected;
    }

    @Override
    protected void observingChanged(final boolean beingObserved) {
        // Only appliedDate is passed to checkForObserving, ahead of the superclass.
        checkForObserving(beingObserved, PROPERTY_APPLIEDDATE, m_appliedDate);

        super.observingChanged(beingObserved);
    }

    public ServiceSurchargeApplicationDORef getServiceSurchargeApplicationDOReference(final boolean reduced) {
        // Same lookup as getDOReference with the result cast to ServiceSurchargeApplicationDORef;
        // reduced is passed through unchanged.
        return (ServiceSurchargeApplicationDORef) _getDOReference(ServiceSurchargeApplicationDORef.class, reduced);
    }

    @SuppressWarnings("unchecked")
    @Override
    public IDORef<? extends PersistableDataObject, ServiceSurchargeApplication> getDOReference(final boolean reduced) {
        // The raw result is returned as the generic IDORef type, which is why the method
        // suppresses unchecked warnings.
        return _getDOReference(ServiceSurchargeApplicationDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        // Each of the seven fields is omitted when null, so an object from the no-arg constructor
        // writes only selected among its own fields.
        if (m_applied != null) {
            serializer.serializeValue(PROPERTY_APPLIED, m_applied);
        }

        if (m_appliedDate != null) {
            serializer.serializeValue(PROPERTY_APPLIEDDATE, m_appliedDate);
        }

        if (m_grossAmount != null) {
            serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
        }

        if (m_paymentTerm != null) {
            serializer.serializeValue(PROPERTY_PAYMENTTERM, m_paymentTerm);
        }

        if (m_priority != null) {
            serializer.serializeValue(PROPERTY_PRIORITY, m_priority);
        }

        if (m_rule != null) {
            serializer.serializeValue(PROPERTY_RULE, m_rule);
        }

        if (m_selected != null) {
            serializer.serializeValue(PROPERTY_SELECTED, m_selected);
        }

        super.serializeToNFON(serializer);
    }


    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // Type tag first, then this class's properties and the superclass's.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ServiceSurchargeApplication");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName() {
        // Fixed short name for this type, separate from the '@type' tag written by toNFON.
        return "servicesurcharge_application";
    }

}

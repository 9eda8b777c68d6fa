/*
 * Represents a service surcharge: a set of surcharge applications, a gross amount, an optional
 * manual value and an income keyword type. The applications set is built as a ContentDataSet
 * handed this surcharge, except when the map supplies one; the manual value is the only field with
 * a setter, which calls checkImmutable before changing it. The map constructor, serializeToNFON
 * and toNFON form the NFON round trip, with absent or null fields left out, and the applications
 * set and manual value are the two fields deep-copied by copyLevel and passed to
 * checkForObserving.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ServiceSurcharge extends SimpleDataObject implements SupportsNFON {
    protected static final String PROPERTY_APPLICATIONS = "applications";
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_MANUALVALUE = "manualValue";
    protected static final String PROPERTY_SURCHARGETYPE = "surchargeType";

    /**
     * Empty body; this type sets no property defaults, unlike ServiceSurchargeApplication.
     */
    private final void _setupPropertyDefaults() {
    }

    /*
     * private data members
     */

    @NFON_READ
    private final ContentDataSet<ServiceSurchargeApplication> m_applications;

    @NFON_READ
    private Money m_grossAmount;

    @NFON_READ
    private ManualServiceSurcharge m_manualValue;

    @NFON_READ
    private IncomeKeywordType m_surchargeType;

    private static final long serialVersionUID = 20170622175523520L;


    /*
     * constructors
     */

    public ServiceSurcharge() {
        _setupPropertyDefaults();

        // The set is constructed with this surcharge as its argument, in the no-arg and both value
        // constructors alike.
        m_applications = new ContentDataSet<ServiceSurchargeApplication>(this);
    }

    public ServiceSurcharge(final DataSet<ServiceSurchargeApplication> applications, final IncomeKeywordType surchargeType) {
        _setupPropertyDefaults();

        m_applications = new ContentDataSet<ServiceSurchargeApplication>(this);
        if (applications != null) {
            // Elements are added to the new set and the caller's set object is not stored, so
            // adding to it later does not reach this surcharge.
            m_applications.addAll(applications);
        }

        if (surchargeType != null) {
            // A null type leaves surchargeType null; with both arguments null the result matches
            // the no-arg constructor.
            m_surchargeType = checkProperty(PROPERTY_SURCHARGETYPE, m_surchargeType, surchargeType);
        }
    }

    public ServiceSurcharge(final IncomeKeywordType surchargeType) {
        _setupPropertyDefaults();

        m_applications = new ContentDataSet<ServiceSurchargeApplication>(this);
        if (surchargeType != null) {
            m_surchargeType = checkProperty(PROPERTY_SURCHARGETYPE, m_surchargeType, surchargeType);
        }
    }

    /**
     * Copy constructor.
     */
    protected ServiceSurcharge(final ServiceSurcharge source, final int copyLevel) {
        super(source, copyLevel);

        // The applications set and manual value go through cloneCopy with copyLevel, while
        // grossAmount and surchargeType are assigned and so shared with the source.
        m_applications = checkProperty(PROPERTY_APPLICATIONS, null, N4Object.cloneCopy(source.m_applications, copyLevel));
        m_grossAmount = source.m_grossAmount;
        m_manualValue = checkProperty(PROPERTY_MANUALVALUE, null, N4Object.cloneCopy(source.m_manualValue, copyLevel));
        m_surchargeType = source.m_surchargeType;
    }

    @Override
    protected N4Object _createClone(final int copyLevel) {
        return new ServiceSurcharge(this, copyLevel);
    }

    /*
     * NFON constructor
     * @param map - contains the serialized data structure for a given ServiceSurcharge.
     * Data members with a corresponding entry in the nfon map are initialized from that entry;
     * the applications set starts empty when it is missing.
     */
    @SuppressWarnings("unchecked")
    public ServiceSurcharge(final Map<String, Object> map) {
        super(map);

        // An empty map gives the no-arg state: no defaults and an empty applications set.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            m_applications = new ContentDataSet<ServiceSurchargeApplication>(this);
            return;
        }

        Object obj;

        obj = map.remove(PROPERTY_APPLICATIONS);
        if (obj != null) {
            // The map value is checked as a DataSet and then cast, so it must actually be a
            // ContentDataSet; any other DataSet implementation throws ClassCastException here.
            m_applications = (ContentDataSet<ServiceSurchargeApplication>) checkProperty(PROPERTY_APPLICATIONS, null, (DataSet<ServiceSurchargeApplication>) obj);
        }
        else {
            // Missing key: a fresh empty set handed this surcharge, matching serializeToNFON,
            // which always writes the set.
            m_applications = new ContentDataSet<ServiceSurchargeApplication>(this);
        }

        obj = map.remove(PROPERTY_GROSSAMOUNT);
        if (obj != null) {
            m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money) obj);
        }

        obj = map.remove(PROPERTY_MANUALVALUE);
        if (obj != null) {
            m_manualValue = checkProperty(PROPERTY_MANUALVALUE, null, (ManualServiceSurcharge) obj);
        }

        obj = map.remove(PROPERTY_SURCHARGETYPE);
        if (obj != null) {
            m_surchargeType = checkProperty(PROPERTY_SURCHARGETYPE, null, (IncomeKeywordType) obj);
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
        else if (otherValue != null && otherValue instanceof ServiceSurcharge) {
            return attributesEquals((ServiceSurcharge) otherValue, true);
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(final Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        else if (otherValue != null && otherValue instanceof ServiceSurcharge) {
            return attributesEquals((ServiceSurcharge) otherValue, false);
        }
        else {
            return false;
        }
    }

    /**
     * Checks applications, grossAmount, manualValue and surchargeType in that order, stopping at
     * the first difference before the superclass comparison; two surcharges with equal sets but
     * different types fail at the fourth check.
     */
    protected boolean attributesEquals(final ServiceSurcharge otherValue, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_applications, otherValue.m_applications, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_grossAmount, otherValue.m_grossAmount, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_manualValue, otherValue.m_manualValue, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_surchargeType, otherValue.m_surchargeType, strict)) {
            return false;
        }

        return super.attributesEquals(otherValue, strict);
    }

    /**
     * Returns the stored set typed as DataSet, so callers change this surcharge's applications
     * directly.
     */
    public DataSet<ServiceSurchargeApplication> getApplications() {
        return m_applications;
    }

    public Money getGrossAmount() {
        return m_grossAmount;
    }

    /**
     * checkImmutable runs before anything is stored; checkAndSetChangedValue receives the old
     * value, the new value and a writer whose lambda parameter shadows the field, so this. is
     * needed to reach the field.
     */
    public void setManualValue(final ManualServiceSurcharge value) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_MANUALVALUE, m_manualValue, value, m_manualValue -> this.m_manualValue = m_manualValue);
    }

    public ManualServiceSurcharge getManualValue() {
        return m_manualValue;
    }

    public IncomeKeywordType getSurchargeType() {
        return m_surchargeType;
    }

    @Override
    protected void observingChanged(final boolean beingObserved) {
        checkForObserving(beingObserved, PROPERTY_APPLICATIONS, m_applications);
        // manualValue may be null here, since no constructor apart from the copy and map
        // constructors sets it.
        checkForObserving(beingObserved, PROPERTY_MANUALVALUE, m_manualValue);

        super.observingChanged(beingObserved);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        // The set is written unconditionally, even when empty; the other three are omitted when
        // null.
        serializer.serializeValue(PROPERTY_APPLICATIONS, m_applications);

        if (m_grossAmount != null) {
            serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
        }

        if (m_manualValue != null) {
            serializer.serializeValue(PROPERTY_MANUALVALUE, m_manualValue);
        }

        if (m_surchargeType != null) {
            serializer.serializeValue(PROPERTY_SURCHARGETYPE, m_surchargeType);
        }

        super.serializeToNFON(serializer);
    }


    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // Type tag first, then the properties from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ServiceSurcharge");
        serializeToNFON(serializer);
    }

}

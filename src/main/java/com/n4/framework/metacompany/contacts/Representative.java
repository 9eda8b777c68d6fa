/*
 * Records a representative's link to a professional identity together with an activation date, a
 * deactivation date and an active flag that defaults to true. Construction runs through the same
 * paths as ProfessionalRelationship: empty, from an identity reference, by cloning, or from a
 * builder map keyed by the PROPERTY_ constants. Every property has a setter guarded by
 * checkImmutable and routed through change tracking. Both equality methods share attributesEquals
 * and differ only in the strict flag, and the two DateTime fields are the ones cloned on copy and
 * registered for observing.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Representative extends SimpleDataObject implements SupportsNFON {
    protected static final String PROPERTY_ACTIVATIONDATE = "activationDate";
    protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
    protected static final String PROPERTY_ISACTIVE = "isActive";
    protected static final String PROPERTY_PROFESSIONALIDENTITY = "professionalIdentity";

    private static final long serialVersionUID = 20181025110848467L;

    @NFON_READ
    private DateTime m_activationDate;
    @NFON_READ
    private DateTime m_deactivationDate;
    @NFON_READ
    private Boolean m_isActive;
    @NFON_READ
    private IDORef< IndividualContact, ProfessionalIdentity > m_professionalIdentity;

    //// Property Default Values

    private static final Map< String, Object > s_platformDefaultValues = new HashMap< String, Object >();

    static {
        // TRUE is the only registered default, so a new Representative counts as active until set
        // otherwise; nothing in this class compares isActive with the two dates.
        s_platformDefaultValues.put(PROPERTY_ISACTIVE, Boolean.TRUE);
    }

    /**
     * Called by the no-argument, identity and empty-builder constructors; it touches only
     * m_isActive.
     */
    private final void _setupPropertyDefaults()
    {
        m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
    }

    public Representative() {
        _setupPropertyDefaults();
    }

    public Representative(IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity) {
        _setupPropertyDefaults();
        // A null identity is skipped, leaving that field null while isActive is already TRUE.
        if(null != professionalIdentity)
            m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity, professionalIdentity);
    }

    protected Representative(Representative source, int options)
    {
        super(source, options);
        // Both DateTime values pass through cloneCopy with the given options, while the flag and
        // the identity reference below are assigned directly and so shared with the source.
        m_activationDate = checkProperty(PROPERTY_ACTIVATIONDATE, null, N4Object.cloneCopy(source.m_activationDate, options));
        m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, N4Object.cloneCopy(source.m_deactivationDate, options));
        m_isActive = source.m_isActive;
        m_professionalIdentity = source.m_professionalIdentity;
    }

    protected N4Object _createClone(int options)
    {
        // Routes cloning through the copy constructor so the copy keeps the Representative type.
        return new Representative(this, options);
    }

    public Representative(Map< String, Object > builder)
    {
        super(builder);
        // The map is tested after super(builder) has worked on it; an empty map gives the same
        // field values as the no-argument constructor.
        if(builder.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object val = null;

        // Each key is removed as it is read, and an absent or null value leaves the field null.
        val = builder.remove(PROPERTY_ACTIVATIONDATE);
        if (null != val)
            m_activationDate = checkProperty(PROPERTY_ACTIVATIONDATE, null, (DateTime) val);

        val = builder.remove(PROPERTY_DEACTIVATIONDATE);
        if (null != val)
            m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (DateTime) val);

        // An absent or null isActive falls back to the default, so a map holding only
        // activationDate ends with isActive TRUE, not null.
        val = builder.remove(PROPERTY_ISACTIVE);
        if (null != val)
            m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) val);
        else
            m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);

        val = builder.remove(PROPERTY_PROFESSIONALIDENTITY);
        if (null != val)
            m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, null, (IDORef< IndividualContact, ProfessionalIdentity >) val);
    }

    public boolean strictEquals(Object other)
    {
        if(this == other) return true;
        return other != null && (other instanceof Representative) && attributesEquals((Representative) other, true);
    }

    /**
     * The same checks as strictEquals but with strict false; what a loose comparison accepts is
     * decided inside CompareHelper.
     */
    public boolean looseEquals(Object other)
    {
        if(this == other) return true;
        return other != null && (other instanceof Representative) && attributesEquals((Representative) other, false);
    }

    protected boolean attributesEquals(Representative other, boolean strict)
    {
        // Returns false at the first differing field, in declaration order, and consults the
        // superclass only when all four match.
        if (!CompareHelper.strictOrLooseEquals(m_activationDate, other.m_activationDate, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_deactivationDate, other.m_deactivationDate, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_professionalIdentity, other.m_professionalIdentity, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    public void setActivationDate(DateTime activationDate) {
        // checkImmutable is called before comparison and storage; no check ties this date to the
        // deactivation date or to isActive.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIVATIONDATE, m_activationDate, activationDate, v -> m_activationDate = v);
    }

    public DateTime getActivationDate() {
        return m_activationDate;
    }

    public void setDeactivationDate(DateTime deactivationDate) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEACTIVATIONDATE, m_deactivationDate, deactivationDate, v -> m_deactivationDate = v);
    }

    public DateTime getDeactivationDate() {
        return m_deactivationDate;
    }

    public void setIsActive(Boolean isActive) {
        checkImmutable();
        // Null is accepted here; the TRUE default applies only during construction.
        checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, isActive, v -> m_isActive = v);
    }

    public Boolean getIsActive() {
        return m_isActive;
    }

    public void setProfessionalIdentity(IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity, professionalIdentity, v -> m_professionalIdentity = v);
    }

    public IDORef< IndividualContact, ProfessionalIdentity > getProfessionalIdentity() {
        return m_professionalIdentity;
    }

    protected void observingChanged(boolean observing)
    {
        // The two DateTime fields are registered or unregistered for observing before the
        // superclass runs; the flag and the reference are not passed.
        checkForObserving(observing, PROPERTY_ACTIVATIONDATE, m_activationDate);
        checkForObserving(observing, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
        super.observingChanged(observing);
    }

    /**
     * Writes non-null fields under the PROPERTY_ keys in declaration order, then the superclass
     * entries; isActive false is still written because only null is skipped.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        DateTime activationDate = m_activationDate;
        if (null != activationDate)
            serializer.serializeValue(PROPERTY_ACTIVATIONDATE, activationDate);

        DateTime deactivationDate = m_deactivationDate;
        if (null != deactivationDate)
            serializer.serializeValue(PROPERTY_DEACTIVATIONDATE, deactivationDate);

        Boolean isActive = m_isActive;
        if (null != isActive)
            serializer.serializeValue(PROPERTY_ISACTIVE, isActive);

        IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity = m_professionalIdentity;
        if (null != professionalIdentity)
            serializer.serializeValue(PROPERTY_PROFESSIONALIDENTITY, professionalIdentity);
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer)
            throws IOException
    {

        // The "@type" entry precedes every property written by serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.contacts.Representative");
        serializeToNFON(serializer);
    }
}

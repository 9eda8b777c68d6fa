/*
 * Base data object for a reference to a contact, plus department, email, job title, phone,
 * individual and organization contact references, and a last-updated time. Instances are built
 * empty, from a contact reference, as a copy with options, or from a property map whose keys are
 * removed as they are read. Setters refuse changes on immutable objects and send new values
 * through the superclass's change handling. Equality, observing and NFON serialization each go
 * over this class's fields and then hand off to the superclass.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 An abstraction of a reference to a contact, carrying contact information
 such as department, email, job title and phone.
 */
public abstract class AbstractContactRef
        extends SimpleDataObject
        implements SupportsNFON
        {
    private static final long serialVersionUID = 20181025110850277L;

    /**
     * These property keys are shared by the map constructor, checkProperty, change tracking,
     * observing and serialization. Renaming one changes both the map key that is read and the
     * serialized name.
     */
    protected final static String PROPERTY_DEPARTMENT = "department";
    protected final static String PROPERTY_EMAIL = "email";
    protected final static String PROPERTY_JOBTITLE = "jobTitle";
    protected final static String PROPERTY_PHONE = "phone";
    protected final static String PROPERTY_CONTACTOBJREF = "contactObjRef";
    protected final static String PROPERTY_INDIVIDUALCONTACT = "individualContact";
    protected final static String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";
    protected final static String PROPERTY_LASTUPDATED = "lastUpdated";

    @NFON_READ
    private Department m_department;
    @NFON_READ
    private Email m_email;
    @NFON_READ
    private JobTitle m_jobTitle;
    @NFON_READ
    private Phone m_phone;
    @NFON_READ
    private PDORef<IndividualContact> m_individualContact;
    @NFON_READ
    private PDORef<OrganizationContact> m_organizationContact;
    /**
     * Typed with a wildcard so that any referenceable data object can be the contact target.
     */
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_contactObjRef;
    /**
     * The only property with a platform default. It is filled from that default when built empty,
     * from a reference, or from a map that lacks this key.
     */
    @NFON_READ
    private DateTime m_lastUpdated;

/**
 * Assigns lastUpdated through the superclass default helper. It runs in the constructors that
 * receive no lastUpdated value, not in the copy constructor.
 */
private final void _setupPropertyDefaults()
{
    m_lastUpdated = (DateTime)_getPlatformDefaultAndUpdateState (PROPERTY_LASTUPDATED);
}

public AbstractContactRef()
{
    super();
    _setupPropertyDefaults();
}

public AbstractContactRef(
        final DORef<? extends ReferenceableDataObject> ref)
{
    super();

    _setupPropertyDefaults();

    // A null reference leaves contactObjRef unset. Otherwise the value passes through
    // checkProperty with the current field, which is still null at this point.
    if (ref != null) {
        m_contactObjRef = checkProperty(PROPERTY_CONTACTOBJREF, m_contactObjRef, ref);
    }
}

/**
 * Copy constructor. The value fields (department, email, job title, last updated, phone) are
 * cloned with the given options and passed through checkProperty. The three references are
 * assigned directly, so source and copy point to the same reference objects.
 */
protected AbstractContactRef(final AbstractContactRef ref, int options)
{
    super(ref, options);

    m_contactObjRef = ref.m_contactObjRef;
    m_department = checkProperty(PROPERTY_DEPARTMENT, null, N4Object.cloneCopy(ref.m_department, options));
    m_email = checkProperty(PROPERTY_EMAIL, null, N4Object.cloneCopy(ref.m_email, options));
    m_individualContact = ref.m_individualContact;
    m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, N4Object.cloneCopy(ref.m_jobTitle, options));
    // lastUpdated comes from the source rather than from the platform default, so the copy keeps
    // the source's timestamp.
    m_lastUpdated = checkProperty(PROPERTY_LASTUPDATED, null, N4Object.cloneCopy(ref.m_lastUpdated, options));
    m_organizationContact = ref.m_organizationContact;
    m_phone = checkProperty(PROPERTY_PHONE, null, N4Object.cloneCopy(ref.m_phone, options));
}

/**
 * The superclass constructor receives the map first. Each recognized key is then removed as it is
 * read, so after construction only keys this class does not handle remain in the caller's map.
 */
@SuppressWarnings(value = "unchecked")
public AbstractContactRef(final Map<String, Object> map)
{
    super(map);

    // Checked after the superclass has seen the map. An empty map skips every lookup but still
    // applies the lastUpdated default, giving the same state as the no-argument constructor.
    if (map.isEmpty()) {
        _setupPropertyDefaults();
        return;
    }

    Object value = null;

    // A key mapped to null counts as absent. Each value is cast to the field type, so a wrongly
    // typed entry throws ClassCastException. The generic casts to DORef and PDORef check only the
    // raw class.
    if ((value = map.remove(PROPERTY_CONTACTOBJREF)) != null) {
        m_contactObjRef = checkProperty(PROPERTY_CONTACTOBJREF, null, (DORef<? extends ReferenceableDataObject>) value);
    }
    if ((value = map.remove(PROPERTY_DEPARTMENT)) != null) {
        m_department = checkProperty(PROPERTY_DEPARTMENT, null, (Department) value);
    }
    if ((value = map.remove(PROPERTY_EMAIL)) != null) {
        m_email = checkProperty(PROPERTY_EMAIL, null, (Email) value);
    }
    if ((value = map.remove(PROPERTY_INDIVIDUALCONTACT)) != null) {
        m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, null, (PDORef<IndividualContact>) value);
    }
    if ((value = map.remove(PROPERTY_JOBTITLE)) != null) {
        m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (JobTitle) value);
    }
    // A missing or null lastUpdated falls back to the platform default, the only property handled
    // this way. Other missing keys leave their fields null.
    if ((value = map.remove(PROPERTY_LASTUPDATED)) != null) {
        m_lastUpdated = checkProperty(PROPERTY_LASTUPDATED, null, (DateTime) value);
    }
    else {
        m_lastUpdated = (DateTime) _getPlatformDefaultAndUpdateState (PROPERTY_LASTUPDATED);
    }
    if ((value = map.remove(PROPERTY_ORGANIZATIONCONTACT)) != null) {
        m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (PDORef<OrganizationContact>) value);
    }
    if ((value = map.remove(PROPERTY_PHONE)) != null) {
        m_phone = checkProperty(PROPERTY_PHONE, null, (Phone) value);
    }
}

/////////////////////////////////////////////////////////////////////////////
// Standard methods
/////////////////////////////////////////////////////////////////////////////

@Override
public boolean strictEquals(Object otherObj)
{
    // Identity returns true at once, and null or any non-AbstractContactRef returns false.
    // Otherwise every field is compared strictly, followed by the superclass attributes.
    if (this == otherObj)
    {
        return true;
    }
    if ((otherObj == null) || !(otherObj instanceof AbstractContactRef))
    {
        return false;
    }
    return attributesEquals((AbstractContactRef)otherObj, true);
}

@Override
public boolean looseEquals(Object otherObj)
{
    // Same steps as strictEquals, but it passes strict false so CompareHelper uses its loose
    // comparison for each field.
    if (this == otherObj)
    {
        return true;
    }
    if ((otherObj == null) || !(otherObj instanceof AbstractContactRef))
    {
        return false;
    }
    return attributesEquals((AbstractContactRef)otherObj, false);
}

/**
 * Compares the eight fields in turn and returns false at the first mismatch. The superclass
 * attributes are checked only when all eight match. Field order changes which mismatch stops the
 * check, not the result.
 */
protected boolean attributesEquals(AbstractContactRef other, boolean strict)
{
    if (!CompareHelper.strictOrLooseEquals(m_contactObjRef, other.m_contactObjRef, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_department, other.m_department, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_email, other.m_email, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_individualContact, other.m_individualContact, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_jobTitle, other.m_jobTitle, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_lastUpdated, other.m_lastUpdated, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_organizationContact, other.m_organizationContact, strict)) {
        return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phone, other.m_phone, strict)) {
        return false;
    }

    return super.attributesEquals(other, strict);
}

/////////////////////////////////////////////////////////////////////////////
// Property accessors
/////////////////////////////////////////////////////////////////////////////

/**
 Sets the reference to a contact object.
 */
public void setContactObjRef(final DORef<? extends ReferenceableDataObject> ref) {
    // An immutable object is rejected before anything changes. Otherwise checkAndSetChangedValue
    // receives the key, the old value, the new value and a lambda that writes the field, so the
    // write goes through the superclass's change handling.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CONTACTOBJREF, m_contactObjRef, ref, (newValue) -> { m_contactObjRef = newValue; } );
}

/**
 Returns the reference to a contact object.
 */
public DORef<? extends ReferenceableDataObject> getContactObjRef() {
    return m_contactObjRef;
}

/**
 Sets the department for the contact.
 */
public void setDepartment(final Department department) {
    // Same immutable check and change-tracked write as setContactObjRef. The remaining setters
    // follow this pattern too.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department, (newValue) -> { m_department = newValue; } );
}

/**
 Returns the department for the contact.
 */
public Department getDepartment() {
    return m_department;
}

/**
 Sets the email address for the contact.
 */
public void setEmail(final Email email) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EMAIL, m_email, email, (newValue) -> { m_email = newValue; } );
}

/**
 Returns the email address for the contact.
 */
public Email getEmail() {
    return m_email;
}

/**
 Returns a reference to the individual contact.
 */
public PDORef<IndividualContact> getIndividualContact() {
    // This class offers no setter for this reference. It is assigned only by the map and copy
    // constructors.
    return m_individualContact;
}

/**
 Sets the job title for the contact.
 */
public void setJobTitle(final JobTitle title) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, title, (newValue) -> { m_jobTitle = newValue; } );
}

/**
 Returns the job title for the contact.
 */
public JobTitle getJobTitle() {
    return m_jobTitle;
}

/**
 Sets when this contact was updated.
 */
public void setLastUpdated(final DateTime lastUpdated) {
    // An explicit value here replaces the platform default set at construction.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTUPDATED, m_lastUpdated, lastUpdated, (newValue) -> { m_lastUpdated = newValue; } );
}

/**
 Returns when this contact was updated.
 */
public DateTime getLastUpdated() {
    return m_lastUpdated;
}

/**
 Returns a reference to the organization contact.
 */
public PDORef<OrganizationContact> getOrganizationContact() {
    // Like the individual contact, this reference is read-only in this class and assigned only by
    // the map and copy constructors.
    return m_organizationContact;
}

/**
 Sets the phone number for the contact.
 */
public void setPhone(final Phone phone) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PHONE, m_phone, phone, (newValue) -> { m_phone = newValue; } );
}

/**
 Returns the phone number for the contact.
 */
public Phone getPhone() {
    return m_phone;
}

/////////////////////////////////////////////////////////////////////////////
// Custom methods
/////////////////////////////////////////////////////////////////////////////

@Override
protected void observingChanged(final boolean turningOn)
{
    // Passes the observing switch to the five value properties: department, email, job title, last
    // updated and phone. The three references are not included. The superclass is notified last.
    checkForObserving(turningOn, PROPERTY_DEPARTMENT, m_department);
    checkForObserving(turningOn, PROPERTY_EMAIL, m_email);
    checkForObserving(turningOn, PROPERTY_JOBTITLE, m_jobTitle);
    checkForObserving(turningOn, PROPERTY_LASTUPDATED, m_lastUpdated);
    checkForObserving(turningOn, PROPERTY_PHONE, m_phone);

    super.observingChanged(turningOn);
}

@Override
protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
{
    // Each field is read once into a local, so the null check and the write use the same value.
    // Null fields are omitted, so a reader finds no key rather than a null value. Keys are written
    // in alphabetical order.
    DORef<? extends ReferenceableDataObject> l_contactObjRef = m_contactObjRef;

    if (l_contactObjRef != null) {
        api.serializeValue(PROPERTY_CONTACTOBJREF, l_contactObjRef);
    }

    Department l_department = m_department;

    if (l_department != null) {
        api.serializeValue(PROPERTY_DEPARTMENT, l_department);
    }

    Email l_email = m_email;

    if (l_email != null) {
        api.serializeValue(PROPERTY_EMAIL, l_email);
    }

    PDORef<IndividualContact> l_individualContact = m_individualContact;

    if (l_individualContact != null) {
        api.serializeValue(PROPERTY_INDIVIDUALCONTACT, l_individualContact);
    }

    JobTitle l_jobTitle = m_jobTitle;

    if (l_jobTitle != null) {
        api.serializeValue(PROPERTY_JOBTITLE, l_jobTitle);
    }

    DateTime l_lastUpdated = m_lastUpdated;

    if (l_lastUpdated != null) {
        api.serializeValue(PROPERTY_LASTUPDATED, l_lastUpdated);
    }

    PDORef<OrganizationContact> l_organizationContact = m_organizationContact;

    if (l_organizationContact != null) {
        api.serializeValue(PROPERTY_ORGANIZATIONCONTACT, l_organizationContact);
    }

    Phone l_phone = m_phone;

    if (l_phone != null) {
        api.serializeValue(PROPERTY_PHONE, l_phone);
    }

    // The superclass properties are written after all of this class's own.
    super.serializeToNFON(api);
}

}

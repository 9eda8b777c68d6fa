/*
 * Holds a professional identity's contact details for display: an address, a list of other
 * organizations, and scalar fields such as email, phone lines, job title, active flag and
 * relationship count. An instance can be built empty, from a property map, or as a copy through
 * _createClone, and each path assigns the final organization list. Setters call checkImmutable and
 * then record the change through checkAndSetChangedValue, while getters return the stored
 * references. strictEquals and looseEquals share one field-by-field comparison, and toNFON writes
 * a type tag before serializeToNFON writes the fields and then defers to the superclass.
 */
package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/* Professional identity data prepared for display. */
public class ProfessionalIdentityForDisplayObject extends SimpleDataObject implements SupportsNFON {

    /**
     * These keys serve three purposes: the map constructor looks fields up by them, checkProperty
     * and checkAndSetChangedValue receive them as property names, and serializeToNFON uses them as
     * NFON field names. Renaming one changes both what is read and what is written.
     */
    protected static final String PROPERTY_ADDRESS = "address";
    protected static final String PROPERTY_DEPARTMENT = "department";
    protected static final String PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS = "differentRepresentingOrganizations";
    protected static final String PROPERTY_EMAIL = "email";
    protected static final String PROPERTY_FAXLINE = "faxLine";
    protected static final String PROPERTY_FIXEDLINE = "fixedLine";
    protected static final String PROPERTY_ISACTIVE = "isActive";
    protected static final String PROPERTY_JOBTITLE = "jobTitle";
    protected static final String PROPERTY_MOBILE = "mobile";
    protected static final String PROPERTY_NUMBEROFPROFESSIONALRELATIONSHIPS = "numberOfProfessionalRelationships";
    protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
    protected static final String PROPERTY_WEBADDRESS = "webAddress";

    /**
     * Standard Java serialization version; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 20170622175523052L;

    /* Address of organization */
    @NFON_READ
    private Address m_address;
    /* Department name */
    @NFON_READ
    private String m_department;
    /* List of organizations, the identity converses but is not related to. */
    @NFON_READ
    private final DataList<String> m_differentRepresentingOrganizations;
    /* Email of that identity*/
    @NFON_READ
    private String m_email;
    /* Fax line */
    @NFON_READ
    private String m_faxLine;
    /* Fixed Line*/
    @NFON_READ
    private String m_fixedLine;
    /* Is ProfessionalIdentity Active in organization*/
    @NFON_READ
    private Boolean m_isActive;
    /* JobTitle of that identity */
    @NFON_READ
    private String m_jobTitle;
    /* Mobile number */
    @NFON_READ
    private String m_mobile;
    /* number of professional relationships of that identity*/
    @NFON_READ
    private Long m_numberOfProfessionalRelationships;
    /* Name of organization*/
    @NFON_READ
    private String m_organizationName;
    /* Web address / URL */
    @NFON_READ
    private String m_webAddress;


    /* Constructs new ProfessionalIdentityForDisplayObject initialized to the default values. */
    public ProfessionalIdentityForDisplayObject() {
        // _setupPropertyDefaults has an empty body, so every scalar field stays null here. The
        // organization list is created explicitly because a final field must be assigned in each
        // constructor.
        _setupPropertyDefaults();
        //collection-properties
        m_differentRepresentingOrganizations = new DataList<>();
    }

    /**
     * Copy constructor used only by _createClone. The address and the organization list are the
     * two mutable object fields, so they go through cloneCopy with the caller's options. The other
     * fields hold String, Boolean or Long values, which are immutable and can be shared.
     */
    protected ProfessionalIdentityForDisplayObject(ProfessionalIdentityForDisplayObject source, int options) {
        super(source, options);

        // The copy is passed to checkProperty under its key with a null second argument, the same
        // call shape the map constructor uses.
        m_address = checkProperty(PROPERTY_ADDRESS, null, cloneCopy(source.m_address, options));
        // Source and copy share this String; that causes no problem because a String cannot
        // change.
        m_department = source.m_department;
        //collection property
        m_differentRepresentingOrganizations = checkProperty(PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS, null, cloneCopy(source.m_differentRepresentingOrganizations, options));

        m_email = source.m_email;

        m_faxLine = source.m_faxLine;

        m_fixedLine = source.m_fixedLine;

        m_isActive = source.m_isActive;

        m_jobTitle = source.m_jobTitle;

        m_mobile = source.m_mobile;

        m_numberOfProfessionalRelationships = source.m_numberOfProfessionalRelationships;

        m_organizationName = source.m_organizationName;

        m_webAddress = source.m_webAddress;
    }

    /**
     * Returns a new instance built by the copy constructor, so the clone options reach cloneCopy
     * for the address and the list.
     */
    @Override
    protected N4Object _createClone(int options) {
        return new ProfessionalIdentityForDisplayObject(this, options);
    }


    /* Constructs new ProfessionalIdentityForDisplayObject with the given properties (not cloned). */
    public ProfessionalIdentityForDisplayObject(Map<String, Object> properties) {
        // The map is used as given and is consumed: each key this class reads is removed with
        // Map.remove. After construction the caller's map no longer holds those keys.
        super(properties);

        // nothing to read from an empty map: defaults only
        if(properties.isEmpty()) {
            // An empty map yields the same state as the no-argument constructor.
            _setupPropertyDefaults();
            //collection-properties
            m_differentRepresentingOrganizations = new DataList<>();
            // The early return is allowed only because the list was assigned just above; skipping
            // that assignment would leave the final field unset and fail to compile.
            return;
        }

        //normal properties
        Object propertyValue;
        // Each field follows the same pattern. remove returns the value and deletes the key. A
        // missing key and a key mapped to null both leave the field null, and a value of the wrong
        // type throws ClassCastException at the cast.
        propertyValue = properties.remove(PROPERTY_ADDRESS);
        if(propertyValue != null) {
            m_address = checkProperty(PROPERTY_ADDRESS, null, (Address) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_DEPARTMENT);
        if(propertyValue != null) {
            m_department = checkProperty(PROPERTY_DEPARTMENT, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS);
        if(propertyValue != null) {
            // The cast is to a raw DataList, so the element types are not checked to be String at
            // this point.
            m_differentRepresentingOrganizations = checkProperty(PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS, null, (DataList) propertyValue);
        }
        else  {
            // When the key is absent, the list becomes a fresh empty list, as in the no-argument
            // constructor, and the final field is still assigned.
            m_differentRepresentingOrganizations = new DataList<>();
        }

        propertyValue = properties.remove(PROPERTY_EMAIL);
        if(propertyValue != null) {
            m_email = checkProperty(PROPERTY_EMAIL, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_FAXLINE);
        if(propertyValue != null) {
            m_faxLine = checkProperty(PROPERTY_FAXLINE, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_FIXEDLINE);
        if(propertyValue != null) {
            m_fixedLine = checkProperty(PROPERTY_FIXEDLINE, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_ISACTIVE);
        if(propertyValue != null) {
            m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_JOBTITLE);
        if(propertyValue != null) {
            m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_MOBILE);
        if(propertyValue != null) {
            m_mobile = checkProperty(PROPERTY_MOBILE, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_NUMBEROFPROFESSIONALRELATIONSHIPS);
        if(propertyValue != null) {
            // The value must be boxed as Long. A map holding the count 3 as an Integer fails this
            // cast with ClassCastException instead of being widened.
            m_numberOfProfessionalRelationships = checkProperty(PROPERTY_NUMBEROFPROFESSIONALRELATIONSHIPS, null, (Long) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_ORGANIZATIONNAME);
        if(propertyValue != null) {
            m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_WEBADDRESS);
        if(propertyValue != null) {
            m_webAddress = checkProperty(PROPERTY_WEBADDRESS, null, (String) propertyValue);
        }
    }

    /* Returns true if the given object is equal to ProfessionalIdentityForDisplayObject and all data-properties have the same value. The strict comparison type is used here. */
    @Override
    public boolean strictEquals(Object obj) {
        // Same reference: equal without comparing any fields.
        if(this == obj) {
            return true;
        }
        // The instanceof check lets subclass instances through, and they are compared on this
        // class's fields plus the superclass's.
        if(obj == null || !(obj instanceof ProfessionalIdentityForDisplayObject)) {
            return false;
        }
        // true selects the strict mode of CompareHelper.strictOrLooseEquals for every field.
        return attributesEquals((ProfessionalIdentityForDisplayObject) obj, true);
    }

    /* Returns true if the given object is equal to ProfessionalIdentityForDisplayObject and all data-properties have the same value. The loose comparison type is used here. */
    @Override
    public boolean looseEquals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || !(obj instanceof ProfessionalIdentityForDisplayObject)) {
            return false;
        }
        // false selects the loose mode for every field; otherwise this matches strictEquals.
        return attributesEquals((ProfessionalIdentityForDisplayObject) obj, false);
    }

    /**
     * Compares the twelve fields in declaration order and returns false at the first mismatch. For
     * example, two objects that differ only in email return false at the email check, and the
     * fields after it are never compared. Only when all fields match does the superclass compare
     * its own attributes.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    protected boolean attributesEquals(ProfessionalIdentityForDisplayObject other, boolean strict) {
        if(!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_department, other.m_department, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_differentRepresentingOrganizations, other.m_differentRepresentingOrganizations, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_email, other.m_email, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_faxLine, other.m_faxLine, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_fixedLine, other.m_fixedLine, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_jobTitle, other.m_jobTitle, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_mobile, other.m_mobile, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_numberOfProfessionalRelationships, other.m_numberOfProfessionalRelationships, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_organizationName, other.m_organizationName, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_webAddress, other.m_webAddress, strict)) {
            return false;
        }
        // The superclass's attributes decide the result once every field of this class has
        // matched.
        return super.attributesEquals(other, strict);
    }

    /**
     * Every setter follows this order: checkImmutable runs before any change, then
     * checkAndSetChangedValue receives the key, the old value, the new value and a lambda that
     * writes the field. The field is written only through that lambda.
     */
    public void setAddress(Address address) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, address, v -> m_address = v);
    }

    public Address getAddress() {
        return m_address;
    }

    /* Department name */
    public void setDepartment(String department) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department, v -> m_department = v);
    }

    /* Department name */
    public String getDepartment() {
        return m_department;
    }

    /* List of organizations, the identity converses but is not related to. */
    public DataList<String> getDifferentRepresentingOrganizations() {
        // The live list is returned, not a copy. There is no setter because the field is final, so
        // callers change organizations by editing this list's contents.
        return m_differentRepresentingOrganizations;
    }

    /* Email of that identity */
    public void setEmail(String email) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_EMAIL, m_email, email, v -> m_email = v);
    }

    /* Email of that identity */
    public String getEmail() {
        return m_email;
    }

    /* Fax line */
    public void setFaxLine(String faxLine) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_FAXLINE, m_faxLine, faxLine, v -> m_faxLine = v);
    }

    /* Fax line */
    public String getFaxLine() {
        return m_faxLine;
    }

    /* Fixed Line */
    public void setFixedLine(String fixedLine) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_FIXEDLINE, m_fixedLine, fixedLine, v -> m_fixedLine = v);
    }

    /* Fixed Line */
    public String getFixedLine() {
        return m_fixedLine;
    }

    /* Is ProfessionalIdentity Active in organization */
    public void setIsActive(Boolean isActive) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, isActive, v -> m_isActive = v);
    }

    /* Is ProfessionalIdentity Active in organization */
    public Boolean getIsActive() {
        return m_isActive;
    }

    /* JobTitle of that identity */
    public void setJobTitle(String jobTitle) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, jobTitle, v -> m_jobTitle = v);
    }

    /* JobTitle of that identity */
    public String getJobTitle() {
        return m_jobTitle;
    }

    /* Mobile number */
    public void setMobile(String mobile) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_MOBILE, m_mobile, mobile, v -> m_mobile = v);
    }

    /* Mobile number */
    public String getMobile() {
        return m_mobile;
    }

    /* number of professional relationships of that identity */
    public void setNumberOfProfessionalRelationships(Long numberOfProfessionalRelationships) {
        checkImmutable();

        // Takes a boxed Long, so null is accepted and stands for an unset count, as it does after
        // construction.
        checkAndSetChangedValue(PROPERTY_NUMBEROFPROFESSIONALRELATIONSHIPS, m_numberOfProfessionalRelationships, numberOfProfessionalRelationships, v -> m_numberOfProfessionalRelationships = v);
    }

    /* number of professional relationships of that identity */
    public Long getNumberOfProfessionalRelationships() {
        return m_numberOfProfessionalRelationships;
    }

    /* Name of organization */
    public void setOrganizationName(String organizationName) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName, v -> m_organizationName = v);
    }

    /* Name of organization */
    public String getOrganizationName() {
        return m_organizationName;
    }

    /* Web address / URL */
    public void setWebAddress(String webAddress) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_WEBADDRESS, m_webAddress, webAddress, v -> m_webAddress = v);
    }

    /* Web address / URL */
    public String getWebAddress() {
        return m_webAddress;
    }

    /**
     * Only the address and the organization list are passed to checkForObserving, since they are
     * the two fields holding mutable objects. The scalar fields are then left to the superclass
     * call.
     */
    @Override
    protected void observingChanged(boolean allowed) {
        checkForObserving(allowed, PROPERTY_ADDRESS, m_address);
        checkForObserving(allowed, PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS, m_differentRepresentingOrganizations);

        super.observingChanged(allowed);
    }

    /**
     * Writes each non-null scalar and the address under its property key, so unset fields are
     * omitted from the output rather than written as null.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if(m_address != null) {
            serializer.serializeValue(PROPERTY_ADDRESS, m_address);
        }
        if(m_department != null) {
            serializer.serializeValue(PROPERTY_DEPARTMENT, m_department);
        }
        // The list is written unconditionally, so an empty list still appears in the output.
        serializer.serializeValue(PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONS, m_differentRepresentingOrganizations);
        if(m_email != null) {
            serializer.serializeValue(PROPERTY_EMAIL, m_email);
        }
        if(m_faxLine != null) {
            serializer.serializeValue(PROPERTY_FAXLINE, m_faxLine);
        }
        if(m_fixedLine != null) {
            serializer.serializeValue(PROPERTY_FIXEDLINE, m_fixedLine);
        }
        if(m_isActive != null) {
            serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
        }
        if(m_jobTitle != null) {
            serializer.serializeValue(PROPERTY_JOBTITLE, m_jobTitle);
        }
        if(m_mobile != null) {
            serializer.serializeValue(PROPERTY_MOBILE, m_mobile);
        }
        if(m_numberOfProfessionalRelationships != null) {
            serializer.serializeValue(PROPERTY_NUMBEROFPROFESSIONALRELATIONSHIPS, m_numberOfProfessionalRelationships);
        }
        if(m_organizationName != null) {
            serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, m_organizationName);
        }
        if(m_webAddress != null) {
            serializer.serializeValue(PROPERTY_WEBADDRESS, m_webAddress);
        }

        // The superclass's fields are written after this class's fields.
        super.serializeToNFON(serializer);
    }

    /**
     * Writes the type tag before any field, then the fields through serializeToNFON.
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The tag string is fixed here; the NFON output carries it regardless of the runtime
        // subclass unless a subclass overrides toNFON.
        serializer.serializeValue("@type", "n4.metacompany.contacts.display.ProfessionalIdentityForDisplayObject");

        serializeToNFON(serializer);
    }

    /**
     * Has an empty body; it is called from the no-argument constructor and from the empty-map
     * branch of the map constructor.
     */
    private final void _setupPropertyDefaults() {

    }

}

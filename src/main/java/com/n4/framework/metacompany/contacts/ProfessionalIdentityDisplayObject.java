/*
 * Carries a professional identity's contact data for display: organization, job title, department,
 * phone and fax lines, email, address, web address, an active flag and a list of other represented
 * organizations. Values arrive either through the setters or through the map constructor, which
 * takes its keys out of the builder map after the superclass constructor has worked on the same
 * map. serializeToNFON writes each non-null field under the same key the map constructor reads and
 * then hands on to the superclass, and toNFON puts the "@type" entry ahead of all of them.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

public class ProfessionalIdentityDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 201702231549530333L;

    /**
     * Every field is optional and starts as null; no default is applied anywhere in this class, so
     * m_isActive stays null rather than false until something sets it.
     */
    @NFON_READ
    private String m_organizationName;
    @NFON_READ
    private String m_jobTitle;
    @NFON_READ
    private String m_department;
    @NFON_READ
    private String m_mobile;
    @NFON_READ
    private String m_fixedLine;
    @NFON_READ
    private String m_faxLine;
    @NFON_READ
    private String m_email;
    @NFON_READ
    private Address m_address;
    @NFON_READ
    private String m_webAddress;
    @NFON_READ
    private Boolean m_isActive;
    /**
     * The map constructor assigns this by an unchecked cast, so only the outer DataList type is
     * verified at that point and the element types are not.
     */
    @NFON_READ
    private DataList< String > m_differentRepresentingOrganizations;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public ProfessionalIdentityDisplayObject() {
    }

    public ProfessionalIdentityDisplayObject(Map< String, Object > builder)
    {
        // The superclass constructor runs first on the same map, and the emptiness test below sees
        // the map as it is left afterwards.
        super(builder);
        // An empty map leaves every field of this class null.
        if(builder.isEmpty())
            return;

        Object val = null;

        // remove rather than get consumes the key, so whatever stays in the map after construction
        // is a key that no constructor in this chain read; a key mapped to null is removed too but
        // leaves the field null.
        val = builder.remove("organizationName");
        if (null != val)
            m_organizationName = (String) val;

        val = builder.remove("jobTitle");
        if (null != val)
            m_jobTitle = (String) val;

        val = builder.remove("department");
        if (null != val)
            m_department = (String) val;

        val = builder.remove("mobile");
        if (null != val)
            m_mobile = (String) val;

        val = builder.remove("fixedLine");
        if (null != val)
            m_fixedLine = (String) val;

        val = builder.remove("faxLine");
        if (null != val)
            m_faxLine = (String) val;

        val = builder.remove("email");
        if (null != val)
            m_email = (String) val;

        val = builder.remove("address");
        // A value of another type throws ClassCastException here, after the earlier fields are
        // already assigned; the same holds for each cast in this constructor.
        if (null != val)
            m_address = (Address) val;

        val = builder.remove("webAddress");
        if (null != val)
            m_webAddress = (String) val;

        val = builder.remove("isActive");
        // Only a Boolean object passes this cast; a string such as "true" throws
        // ClassCastException.
        if (null != val)
            m_isActive = (Boolean) val;

        val = builder.remove("differentRepresentingOrganizations");
        if (null != val)
            m_differentRepresentingOrganizations = (DataList< String >) val;
    }

    /**
     * Plain assignment with no change tracking or immutability check; passing null clears the
     * field and drops it from serialized output.
     */
    public void setOrganizationName(String organizationName) {
        m_organizationName = organizationName;
    }

    public String getOrganizationName() {
        return m_organizationName;
    }

    public void setJobTitle(String jobTitle) {
        m_jobTitle = jobTitle;
    }

    public String getJobTitle() {
        return m_jobTitle;
    }

    public void setDepartment(String department) {
        m_department = department;
    }

    public String getDepartment() {
        return m_department;
    }

    public void setMobile(String mobile) {
        m_mobile = mobile;
    }

    public String getMobile() {
        return m_mobile;
    }

    public void setFixedLine(String fixedLine) {
        m_fixedLine = fixedLine;
    }

    public String getFixedLine() {
        return m_fixedLine;
    }

    public void setFaxLine(String faxLine) {
        m_faxLine = faxLine;
    }

    public String getFaxLine() {
        return m_faxLine;
    }

    public void setEmail(String email) {
        m_email = email;
    }

    public String getEmail() {
        return m_email;
    }

    /**
     * Stores the caller's Address reference itself, so later changes made through that reference
     * are seen here and in serialization.
     */
    public void setAddress(Address address) {
        m_address = address;
    }

    public Address getAddress() {
        return m_address;
    }

    public void setWebAddress(String webAddress) {
        m_webAddress = webAddress;
    }

    public String getWebAddress() {
        return m_webAddress;
    }

    public void setIsActive(Boolean isActive) {
        m_isActive = isActive;
    }

    public Boolean getIsActive() {
        return m_isActive;
    }

    /**
     * Stores the caller's list reference, so the list is shared with the caller rather than copied
     * here.
     */
    public void setDifferentRepresentingOrganizations(DataList< String > differentRepresentingOrganizations) {
        m_differentRepresentingOrganizations = differentRepresentingOrganizations;
    }

    public DataList< String > getDifferentRepresentingOrganizations() {
        return m_differentRepresentingOrganizations;
    }

    /**
     * Writes fields in declaration order, skipping only nulls, then lets the superclass add its
     * entries after them. For example, with only jobTitle "Lead" and isActive false set, this
     * class emits jobTitle then isActive, and false is written because only null is skipped.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Each field is read once into a local so the value tested for null is the same value that
        // gets written.
        String organizationName = m_organizationName;
        if (null != organizationName)
            serializer.serializeValue("organizationName", organizationName);

        String jobTitle = m_jobTitle;
        if (null != jobTitle)
            serializer.serializeValue("jobTitle", jobTitle);

        String department = m_department;
        if (null != department)
            serializer.serializeValue("department", department);

        String mobile = m_mobile;
        if (null != mobile)
            serializer.serializeValue("mobile", mobile);

        String fixedLine = m_fixedLine;
        if (null != fixedLine)
            serializer.serializeValue("fixedLine", fixedLine);

        String faxLine = m_faxLine;
        if (null != faxLine)
            serializer.serializeValue("faxLine", faxLine);

        String email = m_email;
        if (null != email)
            serializer.serializeValue("email", email);

        Address address = m_address;
        if (null != address)
            serializer.serializeValue("address", address);

        String webAddress = m_webAddress;
        if (null != webAddress)
            serializer.serializeValue("webAddress", webAddress);

        Boolean isActive = m_isActive;
        if (null != isActive)
            serializer.serializeValue("isActive", isActive);

        DataList< String > differentRepresentingOrganizations = m_differentRepresentingOrganizations;
        if (null != differentRepresentingOrganizations)
            serializer.serializeValue("differentRepresentingOrganizations", differentRepresentingOrganizations);
        // The superclass entries come after this class's properties in the output.
        super.serializeToNFON(serializer);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
            throws IOException
    {

        // The "@type" entry is written before any property; changing this string changes the
        // serialized form of every instance.
        serializer.serializeValue("@type", "n4.metacompany.contacts.ProfessionalIdentityDisplayObject");
        serializeToNFON(serializer);
    }
}

/*
 * Holds optional references to an address, email, fax, phone and website, each null until set. The
 * fields are filled either by the setters, which call checkImmutable and then pass an assigning
 * lambda to checkAndSetChangedValue, or by the map constructor, which removes its keys from the
 * supplied map. Equality compares the five references in a fixed order and then the inherited
 * attributes. Serialization writes each non-null reference under its key, then the inherited
 * properties.
 */
package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ContactInformation extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20200707175527226L;

    //The properties

    @NFON_READ
    private IDORef<?,Address> m_address;

    @NFON_READ
    private IDORef<?,Email> m_email;

    /**
     * The fax and phone fields share the Phone type, so only the property key tells them apart.
     * Swapping the keys or fields would still compile.
     */
    @NFON_READ
    private IDORef<?,Phone> m_fax;

    @NFON_READ
    private IDORef<?,Phone> m_phone;

    @NFON_READ
    private IDORef<?,WebAddress> m_website;

    //Property names
    protected static final String PROPERTY_ADDRESS = "address";
    protected static final String PROPERTY_EMAIL = "email";
    protected static final String PROPERTY_FAX = "fax";
    protected static final String PROPERTY_PHONE = "phone";
    /**
     * These keys are used by both the map constructor and serializeToNFON, so a rename affects
     * reading and writing alike.
     */
    protected static final String PROPERTY_WEBSITE = "website";

    public ContactInformation() {
    }

    /**
     * Only references are copied, so a clone and its source point to the same IDORef instances for
     * all five properties.
     */
    protected ContactInformation(ContactInformation toClone, int clonedID) {
        super(toClone, clonedID);
        m_address = toClone.m_address;
        m_email = toClone.m_email;
        m_fax = toClone.m_fax;
        m_phone = toClone.m_phone;
        m_website = toClone.m_website;
    }

    @Override
    protected N4Object _createClone(int clonedID) {
        return new ContactInformation(this, clonedID);
    }

    /**
     * The superclass constructor receives the map before any of these keys are removed. Afterwards
     * each recognised key is taken out of the caller's map. An empty map returns at once with
     * every field null.
     */
    public ContactInformation(Map<String,Object> properties) {
        super(properties);
        if (properties.isEmpty()){
            return;
        }
        // Each lookup uses remove, not get, so the key is gone from the caller's map afterwards
        // whether or not its value was null.
        Object address = properties.remove(PROPERTY_ADDRESS);
        if (address != null) {
            // This cast is unchecked: a non-IDORef value throws ClassCastException here, but
            // because of erasure the type arguments are not checked.
            m_address = checkProperty(PROPERTY_ADDRESS, null, (IDORef<?, Address>)address);
        }
        Object email = properties.remove(PROPERTY_EMAIL);
        if (email != null) {
            m_email = checkProperty(PROPERTY_EMAIL, null, (IDORef<?, Email>)email);
        }
        Object fax = properties.remove(PROPERTY_FAX);
        if (fax != null) {
            m_fax = checkProperty(PROPERTY_FAX, null, (IDORef<?, Phone>)fax);
        }
        Object phone = properties.remove(PROPERTY_PHONE);
        if (phone != null) {
            m_phone = checkProperty(PROPERTY_PHONE, null, (IDORef<?, Phone>)phone);
        }
        Object website = properties.remove(PROPERTY_WEBSITE);
        if (website != null) {
            m_website = checkProperty(PROPERTY_WEBSITE, null, (IDORef<?, WebAddress>)website);
        }
    }

    /**
     * The identity check short-circuits, and instanceof accepts subclasses; the field comparison
     * then runs in strict mode.
     */
    @Override
    public boolean strictEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContactInformation)) {
            return false;
        }

        return attributesEquals((ContactInformation)other, true);
    }

    @Override
    public boolean looseEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContactInformation)) {
            return false;
        }

        return attributesEquals((ContactInformation)other, false);
    }

    /**
     * Compares all data object attributes
     *
     * @param other the other data object to compare properties with
     * @param useStrictEquals if true then {@link #strictEquals(Object)} will be used for property comparison,
     *            otherwise {@link #looseEquals(Object)} will be used.
     *
     * @return true only if all object properties are considered equal
     *
     * @see #strictEquals(Object)
     * @see #looseEquals(Object)
     *
     */
    protected boolean attributesEquals(ContactInformation other, boolean useStrictEquals) {

        // Comparison stops at the first differing reference. For example, two objects with equal
        // address and email but different fax return false at the third check, and phone, website
        // and inherited attributes are never examined.
        if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_email, other.m_email, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_fax, other.m_fax, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_phone, other.m_phone, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_website, other.m_website, useStrictEquals)) {
            return false;
        }

        // This is reached only when all five local references match, so the inherited attributes
        // settle the result.
        return super.attributesEquals(other, useStrictEquals);
    }

    /**
     * Sets the address property
     *
     * @param address the address
     */
    public void setAddress(IDORef<?, Address> address) {

        // If checkImmutable throws, the old value stays in place because checkAndSetChangedValue
        // is never called.
        checkImmutable();
        // The property name, the old and new values, and a lambda that assigns the field all go to
        // checkAndSetChangedValue; the lambda is the only place this field is written after
        // construction.
        checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, address,
            alias -> m_address = alias);
    }

    /**
     * Returns the address
     *
     * @return the address
     */
    public IDORef<?, Address> getAddress() {
        return m_address;
    }

    /**
     * Sets the email property
     *
     * @param email the email
     */
    public void setEmail(IDORef<?, Email> email) {

        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EMAIL, m_email, email,
            alias -> m_email = alias);
    }

    /**
     * Returns the email
     *
     * @return the email
     */
    public IDORef<?, Email> getEmail() {
        return m_email;
    }

    /**
     * Sets the fax property
     *
     * @param fax the fax
     */
    public void setFax(IDORef<?, Phone> fax) {

        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FAX, m_fax, fax,
            alias -> m_fax = alias);
    }

    /**
     * Returns the fax
     *
     * @return the fax
     */
    public IDORef<?, Phone> getFax() {
        return m_fax;
    }

    /**
     * Sets the phone property
     *
     * @param phone the phone
     */
    public void setPhone(IDORef<?, Phone> phone) {

        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PHONE, m_phone, phone,
            alias -> m_phone = alias);
    }

    /**
     * Returns the phone
     *
     * @return the phone
     */
    public IDORef<?, Phone> getPhone() {
        return m_phone;
    }

    /**
     * Sets the website property
     *
     * @param website the website
     */
    public void setWebsite(IDORef<?, WebAddress> website) {

        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WEBSITE, m_website, website,
            alias -> m_website = alias);
    }

    /**
     * Returns the website
     *
     * @return the website
     */
    public IDORef<?, WebAddress> getWebsite() {
        return m_website;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

        // Only non-null references are written, in the same order as the fields are declared, so
        // an unset property does not appear in the output.
        if (m_address != null) {
            api.serializeValue(PROPERTY_ADDRESS, m_address);
        }
        if (m_email != null) {
            api.serializeValue(PROPERTY_EMAIL, m_email);
        }
        if (m_fax != null) {
            api.serializeValue(PROPERTY_FAX, m_fax);
        }
        if (m_phone != null) {
            api.serializeValue(PROPERTY_PHONE, m_phone);
        }
        if (m_website != null) {
            api.serializeValue(PROPERTY_WEBSITE, m_website);
        }
        // Inherited properties are written after this class's own, following the type tag that
        // toNFON emits first.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {

        // The type tag is emitted before serializeToNFON, so it comes ahead of both local and
        // inherited properties.
        api.serializeValue("@type", "n4.metacompany.marketing.brands.ContactInformation");
        serializeToNFON(api);
    }
}

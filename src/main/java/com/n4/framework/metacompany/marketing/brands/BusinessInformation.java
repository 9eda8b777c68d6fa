/*
 * Holds a business name, a global location number and a logo reference, each optional and null
 * until set. Values arrive either through the setters, which call checkImmutable and then hand an
 * assigning lambda to checkAndSetChangedValue, or through the map constructor. Equality checks
 * these three fields before deferring to inherited attributes. Serialization writes the non-null
 * fields under the same key constants the map constructor reads.
 */
package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BusinessInformation extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20200707175527224L;

    //The properties

    @NFON_READ
    private String m_businessName;

    @NFON_READ
    private String m_globalLocationNumber;

    /**
     * Only a reference to the logo document is stored here, and clones and comparisons work on
     * that reference.
     */
    @NFON_READ
    private PDORef<Document> m_logo;

    //Property names
    protected static final String PROPERTY_BUSINESSNAME = "businessName";
    /**
     * These keys are shared by the map constructor and serializeToNFON, so renaming one changes
     * both what is read and what is written.
     */
    protected static final String PROPERTY_GLOBALLOCATIONNUMBER = "globalLocationNumber";
    protected static final String PROPERTY_LOGO = "logo";

    public BusinessInformation() {
    }

    /**
     * Fields are copied by reference, so a clone and its source share the same logo PDORef
     * instance.
     */
    protected BusinessInformation(BusinessInformation toClone, int clonedID) {
        super(toClone, clonedID);
        m_businessName = toClone.m_businessName;
        m_globalLocationNumber = toClone.m_globalLocationNumber;
        m_logo = toClone.m_logo;
    }

    @Override
    protected N4Object _createClone(int clonedID) {
        return new BusinessInformation(this, clonedID);
    }

    /**
     * The superclass constructor sees the full map before these keys are removed. Each recognised
     * key is then taken out of the caller's map, so the caller's map is changed. An empty map
     * returns early and leaves all fields null.
     */
    public BusinessInformation(Map<String,Object> properties) {
        super(properties);
        if (properties.isEmpty()){
            return;
        }
        // A missing key and a key mapped to null both leave the field null; checkProperty is
        // called only for non-null values, with null as the prior value.
        Object businessName = properties.remove(PROPERTY_BUSINESSNAME);
        if (businessName != null) {
            m_businessName = checkProperty(PROPERTY_BUSINESSNAME, null, (String)businessName);
        }
        Object globalLocationNumber = properties.remove(PROPERTY_GLOBALLOCATIONNUMBER);
        if (globalLocationNumber != null) {
            m_globalLocationNumber = checkProperty(PROPERTY_GLOBALLOCATIONNUMBER, null, (String)globalLocationNumber);
        }
        Object logo = properties.remove(PROPERTY_LOGO);
        if (logo != null) {
            // This cast is unchecked: a non-PDORef throws ClassCastException here, but because of
            // erasure a PDORef to something other than a Document passes.
            m_logo = checkProperty(PROPERTY_LOGO, null, (PDORef<Document>)logo);
        }
    }

    @Override
    public boolean strictEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof BusinessInformation)) {
            return false;
        }

        return attributesEquals((BusinessInformation)other, true);
    }

    @Override
    public boolean looseEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof BusinessInformation)) {
            return false;
        }

        return attributesEquals((BusinessInformation)other, false);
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
    protected boolean attributesEquals(BusinessInformation other, boolean useStrictEquals) {

        // Fields are checked in order and the first mismatch returns false. For example, equal
        // names with different location numbers return at the second check, and the logo and
        // inherited attributes are never compared.
        if (!CompareHelper.strictOrLooseEquals(m_businessName, other.m_businessName, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_globalLocationNumber, other.m_globalLocationNumber, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_logo, other.m_logo, useStrictEquals)) {
            return false;
        }

        return super.attributesEquals(other, useStrictEquals);
    }

    /**
     * Sets the businessName property
     *
     * @param businessName the businessName
     */
    public void setBusinessName(String businessName) {

        // If checkImmutable throws, checkAndSetChangedValue is never reached and the field keeps
        // its old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BUSINESSNAME, m_businessName, businessName,
            alias -> m_businessName = alias);
    }

    /**
     * Returns the businessName
     *
     * @return the businessName
     */
    public String getBusinessName() {
        return m_businessName;
    }

    /**
     * Sets the globalLocationNumber property
     *
     * @param globalLocationNumber the globalLocationNumber
     */
    public void setGlobalLocationNumber(String globalLocationNumber) {

        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GLOBALLOCATIONNUMBER, m_globalLocationNumber, globalLocationNumber,
            alias -> m_globalLocationNumber = alias);
    }

    /**
     * Returns the globalLocationNumber
     *
     * @return the globalLocationNumber
     */
    public String getGlobalLocationNumber() {
        return m_globalLocationNumber;
    }

    /**
     * Sets the logo property
     *
     * @param m_logo the logo
     */
    public void setLogo(PDORef<Document> m_logo) {

        checkImmutable();
        // The parameter shadows the field, so this.m_logo is needed both for the old value and
        // inside the lambda. Without it, the parameter would be compared and assigned to itself.
        checkAndSetChangedValue(PROPERTY_LOGO, this.m_logo, m_logo,
            alias -> this.m_logo = alias);
    }

    /**
     * Returns the logo
     *
     * @return the logo
     */
    public PDORef<Document> getLogo() {
        return m_logo;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

        // Null fields are left out rather than written, so an unset property is simply absent from
        // the output.
        if (m_businessName != null) {
            api.serializeValue(PROPERTY_BUSINESSNAME, m_businessName);
        }
        if (m_globalLocationNumber != null) {
            api.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER, m_globalLocationNumber);
        }
        if (m_logo != null) {
            api.serializeValue(PROPERTY_LOGO, m_logo);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {

        api.serializeValue("@type", "n4.metacompany.marketing.brands.BusinessInformation");
        serializeToNFON(api);
    }
}

package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Data object holding three optional brand color strings. Any of them may be null, and null colors
 * are left out of NFON output.
 */
public class BrandColors extends SimpleDataObject implements SupportsNFON {

    /**
     * Changing this value makes previously serialized instances unreadable by Java serialization.
     */
    private static final long serialVersionUID = 20200707175527222L;

    //The properties
    @NFON_READ
    private String m_backgroundColor;

    @NFON_READ
    private String m_primaryColor;

    @NFON_READ
    private String m_secondaryColor;

    //Property names
    protected static final String PROPERTY_BACKGROUNDCOLOR = "backgroundColor";
    protected static final String PROPERTY_PRIMARYCOLOR = "primaryColor";
    protected static final String PROPERTY_SECONDARYCOLOR = "secondaryColor";

    public BrandColors() {
    }

    /**
     * The brand colors data object constructor
     *
     * @param primaryColor the primary color
     */
    public BrandColors(String primaryColor) {
        // A null argument leaves the primary color unset instead of being passed to checkProperty.
        // The field is still null at this point, so null is the old value handed over.
        if (primaryColor != null) {
            m_primaryColor = checkProperty(PROPERTY_PRIMARYCOLOR, m_primaryColor, primaryColor);
        }
    }

    /**
     * Copies the field references. Strings are immutable, so the clone and the original share no
     * mutable state through these fields.
     */
    protected BrandColors(BrandColors toClone, int clonedID) {
        super(toClone, clonedID);
        m_backgroundColor = toClone.m_backgroundColor;
        m_primaryColor = toClone.m_primaryColor;
        m_secondaryColor = toClone.m_secondaryColor;
    }

    @Override
    protected N4Object _createClone(int clonedID) {
        return new BrandColors(this, clonedID);
    }

    /**
     * The parent constructor runs first, and an empty map then leaves every color null. Each key
     * read here is removed from the caller's map. A value that is not a String throws
     * ClassCastException.
     */
    public BrandColors(Map<String,Object> properties) {
        super(properties);
        if (properties.isEmpty()){
            return;
        }
        Object backgroundColor = properties.remove(PROPERTY_BACKGROUNDCOLOR);
        if (backgroundColor != null) {
            m_backgroundColor = checkProperty(PROPERTY_BACKGROUNDCOLOR, null, (String)backgroundColor);
        }
        Object primaryColor = properties.remove(PROPERTY_PRIMARYCOLOR);
        if (primaryColor != null) {
            m_primaryColor = checkProperty(PROPERTY_PRIMARYCOLOR, null, (String)primaryColor);
        }
        Object secondaryColor = properties.remove(PROPERTY_SECONDARYCOLOR);
        if (secondaryColor != null) {
            m_secondaryColor = checkProperty(PROPERTY_SECONDARYCOLOR, null, (String)secondaryColor);
        }
    }

    @Override
    public boolean strictEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof BrandColors)) {
            return false;
        }

        return attributesEquals((BrandColors)other, true);
    }

    @Override
    public boolean looseEquals(Object other) {

        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof BrandColors)) {
            return false;
        }

        return attributesEquals((BrandColors)other, false);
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
    protected boolean attributesEquals(BrandColors other, boolean useStrictEquals) {

        // Comparison stops at the first differing color. The parent's attributes are compared only
        // when all three colors match.
        if (!CompareHelper.strictOrLooseEquals(m_backgroundColor, other.m_backgroundColor, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_primaryColor, other.m_primaryColor, useStrictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_secondaryColor, other.m_secondaryColor, useStrictEquals)) {
            return false;
        }

        return super.attributesEquals(other, useStrictEquals);
    }

    /**
     * Sets the brand background color
     *
     * @param backgroundColor the brand background color
     */
    public void setBackgroundColor(String backgroundColor) {
        // The immutability check comes before any change, so a frozen object is left untouched.
        // The field is written only through the callback.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BACKGROUNDCOLOR, m_backgroundColor, backgroundColor,
            alias -> m_backgroundColor = alias);
    }

    /**
     * Returns the brand backgroundColor
     *
     * @return the brand backgroundColor
     */
    public String getBackgroundColor() {
        return m_backgroundColor;
    }

    /**
     * Sets the brand primary color
     *
     * @param primaryColor the brand primary color
     */
    public void setPrimaryColor(String primaryColor) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIMARYCOLOR, m_primaryColor, primaryColor,
            alias -> m_primaryColor = alias);
    }

    /**
     * Returns the brand primary color
     *
     * @return the brand primary color
     */
    public String getPrimaryColor() {
        return m_primaryColor;
    }

    /**
     * Sets the brand secondary color
     *
     * @param secondaryColor the brand secondary color
     */
    public void setSecondaryColor(String secondaryColor) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SECONDARYCOLOR, m_secondaryColor, secondaryColor,
            alias -> m_secondaryColor = alias);
    }

    /**
     * Returns the brand secondary color
     *
     * @return the brand secondary color
     */
    public String getSecondaryColor() {
        return m_secondaryColor;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

        // Null colors are skipped, which matches the map constructor leaving absent keys null.
        if (m_backgroundColor != null) {
            api.serializeValue(PROPERTY_BACKGROUNDCOLOR, m_backgroundColor);
        }
        if (m_primaryColor != null) {
            api.serializeValue(PROPERTY_PRIMARYCOLOR, m_primaryColor);
        }
        if (m_secondaryColor != null) {
            api.serializeValue(PROPERTY_SECONDARYCOLOR, m_secondaryColor);
        }
        // This class's properties are written before the parent's.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {

        // The type name is written before any property.
        api.serializeValue("@type", "n4.metacompany.marketing.brands.BrandColors");
        serializeToNFON(api);
    }
}

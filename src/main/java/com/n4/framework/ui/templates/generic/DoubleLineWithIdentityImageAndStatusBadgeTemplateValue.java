/*
 * Holds the display data for a two-line template cell: an identity icon, image identifier and
 * image reference; primary and secondary text, each with leading and trailing icons; and a value
 * with a display mode and a status level. An instance is built empty with defaults, filled from a
 * property map, or copied by `_createClone`. The same PROPERTY_ keys link the map constructor and
 * `serializeToNFON`, so data written out under a key is read back under that key. Setters assign a
 * new value only when `CompareHelper` reports it differs from the current one. `toNFON` writes a
 * type tag and then delegates to `serializeToNFON`, which writes this class's fields before the
 * base class's.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class DoubleLineWithIdentityImageAndStatusBadgeTemplateValue extends TemplateValue
        implements SupportsNFON, Serializable {
    /**
     * Map keys used both when reading a property map in the constructor and when writing NFON.
     * Renaming one changes what is written and what is read back, so both sides stay in step only
     * if the key is changed here.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER =
        "identityImageIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGEREFERENCE =
        "identityImageReference";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED =
        "primaryInfoDeemphasised";
    protected static final String PROPERTY_PRIMARYINFOLEADINGICON =
        "primaryInfoLeadingIcon";
    protected static final String PROPERTY_PRIMARYINFOTRAILINGICON =
        "primaryInfoTrailingIcon";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_SECONDARYINFOLEADINGICON =
        "secondaryInfoLeadingIcon";
    protected static final String PROPERTY_SECONDARYINFOTRAILINGICON =
        "secondaryInfoTrailingIcon";
    protected static final String PROPERTY_VALUE = "value";
    protected static final String PROPERTY_VALUEDISPLAYMODE = "valueDisplayMode";
    protected static final String PROPERTY_VALUESTATUSLEVEL = "valueStatusLevel";
    /**
     * Java serialization compares this value when reading a stored instance. Changing it makes
     * instances serialized earlier unreadable by this class.
     */
    private static final long serialVersionUID = 20200317095827380L;
    @NFON_READ
    private String m_identityIcon;
    @NFON_READ
    private String m_identityImageIdentifier;
    @NFON_READ
    private PDORef<Document> m_identityImageReference;
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryInfoDeemphasised;
    @NFON_READ
    private String m_primaryInfoLeadingIcon;
    @NFON_READ
    private String m_primaryInfoTrailingIcon;
    @NFON_READ
    private String m_secondaryInfo;
    @NFON_READ
    private String m_secondaryInfoLeadingIcon;
    @NFON_READ
    private String m_secondaryInfoTrailingIcon;
    @NFON_READ
    private String m_value;
    @NFON_READ
    private RibbonAndBadgeCellDisplayMode m_valueDisplayMode;
    @NFON_READ
    private StatusLevel m_valueStatusLevel;

    /**
     * Only the display mode and status level get non-null defaults. Every other field is left
     * null, meaning "not set", and is skipped when serializing.
     */
    private final void _setupPropertyDefaults() {
        m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_valueStatusLevel = StatusLevel.NONE;
    }

    /**
     * Creates an empty value whose display mode is NORMAL and status level NONE.
     */
    public DoubleLineWithIdentityImageAndStatusBadgeTemplateValue() {
        _setupPropertyDefaults();
    }

    /**
     * Copy constructor used by `_createClone`. `cloneMode` is only passed to the base class. Every
     * field here is copied by reference whatever the mode, so a clone and its source share the
     * same `PDORef` and enum instances.
     */
    protected DoubleLineWithIdentityImageAndStatusBadgeTemplateValue(DoubleLineWithIdentityImageAndStatusBadgeTemplateValue other,
                                                                     int cloneMode) {
        super(other, cloneMode);
        m_identityIcon = other.m_identityIcon;
        m_identityImageIdentifier = other.m_identityImageIdentifier;
        m_identityImageReference = other.m_identityImageReference;
        m_primaryInfo = other.m_primaryInfo;
        m_primaryInfoDeemphasised = other.m_primaryInfoDeemphasised;
        m_primaryInfoLeadingIcon = other.m_primaryInfoLeadingIcon;
        m_primaryInfoTrailingIcon = other.m_primaryInfoTrailingIcon;
        m_secondaryInfo = other.m_secondaryInfo;
        m_secondaryInfoLeadingIcon = other.m_secondaryInfoLeadingIcon;
        m_secondaryInfoTrailingIcon = other.m_secondaryInfoTrailingIcon;
        m_value = other.m_value;
        m_valueDisplayMode = other.m_valueDisplayMode;
        m_valueStatusLevel = other.m_valueStatusLevel;
    }

    /**
     * Builds an instance from a property map, for example one read back from NFON. Each known key
     * is removed from the caller's map as it is read, so on return the map holds only keys that
     * neither this class nor, possibly, the base constructor consumed.
     */
    public DoubleLineWithIdentityImageAndStatusBadgeTemplateValue(Map<String, Object> map) {
        super(map);
        // This test runs after `super(map)`. If the map is empty at that point, the defaults are
        // applied and nothing else is read.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // A missing key and a key mapped to null are handled the same way: the field keeps its
        // Java default of null. A value of the wrong type fails the cast with a
        // ClassCastException.
        Object identityIconValue = map.remove(PROPERTY_IDENTITYICON);
        if (identityIconValue != null) {
            m_identityIcon = (String)identityIconValue;
        }
        Object identityImageIdentifierValue =
            map.remove(PROPERTY_IDENTITYIMAGEIDENTIFIER);
        if (identityImageIdentifierValue != null) {
            m_identityImageIdentifier = (String)identityImageIdentifierValue;
        }
        Object identityImageReferenceValue =
            map.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
        if (identityImageReferenceValue != null) {
            // This generic cast cannot check the type argument at runtime. It only checks that the
            // value is a `PDORef`, so a reference to some other document type passes here.
            m_identityImageReference =
                    (PDORef<Document>)identityImageReferenceValue;
        }
        Object primaryInfoValue = map.remove(PROPERTY_PRIMARYINFO);
        if (primaryInfoValue != null) {
            m_primaryInfo = (String)primaryInfoValue;
        }
        Object primaryInfoDeemphasisedValue =
            map.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
        if (primaryInfoDeemphasisedValue != null) {
            m_primaryInfoDeemphasised = (String)primaryInfoDeemphasisedValue;
        }
        Object primaryInfoLeadingIconValue =
            map.remove(PROPERTY_PRIMARYINFOLEADINGICON);
        if (primaryInfoLeadingIconValue != null) {
            m_primaryInfoLeadingIcon = (String)primaryInfoLeadingIconValue;
        }
        Object primaryInfoTrailingIconValue =
            map.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
        if (primaryInfoTrailingIconValue != null) {
            m_primaryInfoTrailingIcon = (String)primaryInfoTrailingIconValue;
        }
        Object secondaryInfoValue = map.remove(PROPERTY_SECONDARYINFO);
        if (secondaryInfoValue != null) {
            m_secondaryInfo = (String)secondaryInfoValue;
        }
        Object secondaryInfoLeadingIconValue =
            map.remove(PROPERTY_SECONDARYINFOLEADINGICON);
        if (secondaryInfoLeadingIconValue != null) {
            m_secondaryInfoLeadingIcon = (String)secondaryInfoLeadingIconValue;
        }
        Object secondaryInfoTrailingIconValue =
            map.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
        if (secondaryInfoTrailingIconValue != null) {
            m_secondaryInfoTrailingIcon =
                    (String)secondaryInfoTrailingIconValue;
        }
        Object valueValue = map.remove(PROPERTY_VALUE);
        if (valueValue != null) {
            m_value = (String)valueValue;
        }
        // The else branches are needed because a non-empty map skips `_setupPropertyDefaults`.
        // Without them, a map lacking these keys would leave the display mode and status level
        // null, unlike the no-argument constructor.
        Object valueDisplayModeValue = map.remove(PROPERTY_VALUEDISPLAYMODE);
        if (valueDisplayModeValue != null) {
            m_valueDisplayMode =
                    (RibbonAndBadgeCellDisplayMode)valueDisplayModeValue;
        } else {
            // Example: a map holding only "primaryInfo" sets `m_primaryInfo`, leaves the other
            // strings null, and falls back to NORMAL here and NONE below.
            m_valueDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }
        Object valueStatusLevelValue = map.remove(PROPERTY_VALUESTATUSLEVEL);
        if (valueStatusLevelValue != null) {
            m_valueStatusLevel = (StatusLevel)valueStatusLevelValue;
        } else {
            m_valueStatusLevel = StatusLevel.NONE;
        }
    }

    /**
     * Assigns only when `CompareHelper.strictOrLooseEquals` returns false. When the helper counts
     * the two as equal, the current value is kept. The same pattern is used by every setter below.
     */
    public void setIdentityIcon(String identityIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon,
                                               true)) {
            m_identityIcon = identityIcon;
        }
    }

    public String getIdentityIcon() {
        return m_identityIcon;
    }

    public void setIdentityImageIdentifier(String identityImageIdentifier) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImageIdentifier,
                                               identityImageIdentifier,
                                               true)) {
            m_identityImageIdentifier = identityImageIdentifier;
        }
    }

    public String getIdentityImageIdentifier() {
        return m_identityImageIdentifier;
    }

    /**
     * The reference is stored as given, so later changes made through the caller's `PDORef` object
     * are visible here too.
     */
    public void setIdentityImageReference(PDORef<Document> identityImageReference) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImageReference,
                                               identityImageReference,
                                               true)) {
            m_identityImageReference = identityImageReference;
        }
    }

    public PDORef<Document> getIdentityImageReference() {
        return m_identityImageReference;
    }

    public void setPrimaryInfo(String primaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true)) {
            m_primaryInfo = primaryInfo;
        }
    }

    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised,
                                               primaryInfoDeemphasised,
                                               true)) {
            m_primaryInfoDeemphasised = primaryInfoDeemphasised;
        }
    }

    public String getPrimaryInfoDeemphasised() {
        return m_primaryInfoDeemphasised;
    }

    public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon,
                                               primaryInfoLeadingIcon,
                                               true)) {
            m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
        }
    }

    public String getPrimaryInfoLeadingIcon() {
        return m_primaryInfoLeadingIcon;
    }

    public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon,
                                               primaryInfoTrailingIcon,
                                               true)) {
            m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
        }
    }

    public String getPrimaryInfoTrailingIcon() {
        return m_primaryInfoTrailingIcon;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo,
                                               true)) {
            m_secondaryInfo = secondaryInfo;
        }
    }

    public String getSecondaryInfo() {
        return m_secondaryInfo;
    }

    public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon,
                                               secondaryInfoLeadingIcon,
                                               true)) {
            m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
        }
    }

    public String getSecondaryInfoLeadingIcon() {
        return m_secondaryInfoLeadingIcon;
    }

    public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon,
                                               secondaryInfoTrailingIcon,
                                               true)) {
            m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
        }
    }

    public String getSecondaryInfoTrailingIcon() {
        return m_secondaryInfoTrailingIcon;
    }

    public void setValue(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_value, value, true)) {
            m_value = value;
        }
    }

    public String getValue() {
        return m_value;
    }

    /**
     * Null is accepted and stored. A null mode is then left out by `serializeToNFON`, and a map
     * built from that output comes back as NORMAL through the map constructor.
     */
    public void setValueDisplayMode(RibbonAndBadgeCellDisplayMode valueDisplayMode) {
        if (!CompareHelper.strictOrLooseEquals(m_valueDisplayMode,
                                               valueDisplayMode, true)) {
            m_valueDisplayMode = valueDisplayMode;
        }
    }

    public RibbonAndBadgeCellDisplayMode getValueDisplayMode() {
        return m_valueDisplayMode;
    }

    /**
     * Null behaves as in `setValueDisplayMode`: it is stored, left out when serializing, and read
     * back as NONE by the map constructor.
     */
    public void setValueStatusLevel(StatusLevel valueStatusLevel) {
        if (!CompareHelper.strictOrLooseEquals(m_valueStatusLevel,
                                               valueStatusLevel, true)) {
            m_valueStatusLevel = valueStatusLevel;
        }
    }

    public StatusLevel getValueStatusLevel() {
        return m_valueStatusLevel;
    }

    /**
     * Creates the copy through the copy constructor. A subclass that does not override this gets a
     * clone of this class rather than of its own type.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new DoubleLineWithIdentityImageAndStatusBadgeTemplateValue(this,
                                                                          cloneMode);
    }

    /**
     * Writes each non-null field under its PROPERTY_ key, in declaration order. Null fields are
     * left out, so the map constructor sees a missing key and keeps null or applies the enum
     * default.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Each field is read into a local first, so the null check and the write use the same
        // value.
        String identityIcon = this.m_identityIcon;
        if (identityIcon != null) {
            serializer.serializeValue(PROPERTY_IDENTITYICON, identityIcon);
        }
        String identityImageIdentifier = this.m_identityImageIdentifier;
        if (identityImageIdentifier != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGEIDENTIFIER,
                                      identityImageIdentifier);
        }
        PDORef<Document> identityImageReference = this.m_identityImageReference;
        if (identityImageReference != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE,
                                      identityImageReference);
        }
        String primaryInfo = this.m_primaryInfo;
        if (primaryInfo != null) {
            serializer.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
        }
        String primaryInfoDeemphasised = this.m_primaryInfoDeemphasised;
        if (primaryInfoDeemphasised != null) {
            serializer.serializeValue(PROPERTY_PRIMARYINFODEEMPHASISED,
                                      primaryInfoDeemphasised);
        }
        String primaryInfoLeadingIcon = this.m_primaryInfoLeadingIcon;
        if (primaryInfoLeadingIcon != null) {
            serializer.serializeValue(PROPERTY_PRIMARYINFOLEADINGICON,
                                      primaryInfoLeadingIcon);
        }
        String primaryInfoTrailingIcon = this.m_primaryInfoTrailingIcon;
        if (primaryInfoTrailingIcon != null) {
            serializer.serializeValue(PROPERTY_PRIMARYINFOTRAILINGICON,
                                      primaryInfoTrailingIcon);
        }
        String secondaryInfo = this.m_secondaryInfo;
        if (secondaryInfo != null) {
            serializer.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
        }
        String secondaryInfoLeadingIcon = this.m_secondaryInfoLeadingIcon;
        if (secondaryInfoLeadingIcon != null) {
            serializer.serializeValue(PROPERTY_SECONDARYINFOLEADINGICON,
                                      secondaryInfoLeadingIcon);
        }
        String secondaryInfoTrailingIcon = this.m_secondaryInfoTrailingIcon;
        if (secondaryInfoTrailingIcon != null) {
            serializer.serializeValue(PROPERTY_SECONDARYINFOTRAILINGICON,
                                      secondaryInfoTrailingIcon);
        }
        String value = this.m_value;
        if (value != null) {
            serializer.serializeValue(PROPERTY_VALUE, value);
        }
        RibbonAndBadgeCellDisplayMode valueDisplayMode =
            this.m_valueDisplayMode;
        if (valueDisplayMode != null) {
            serializer.serializeValue(PROPERTY_VALUEDISPLAYMODE,
                                      valueDisplayMode);
        }
        StatusLevel valueStatusLevel = this.m_valueStatusLevel;
        if (valueStatusLevel != null) {
            serializer.serializeValue(PROPERTY_VALUESTATUSLEVEL,
                                      valueStatusLevel);
        }
        // Base-class properties are written after this class's, so they follow these keys in the
        // output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type",
                                  "n4.ui.templates.generic.DoubleLineWithIdentityImageAndStatusBadgeTemplateValue");
        serializeToNFON(serializer);
    }
}

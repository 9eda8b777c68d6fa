/*
 * Holds the display values for a single-line template entry that also carries an identity icon and
 * image: twelve properties, of which the status level defaults to NONE and the large-image flag to
 * FALSE, while every other one starts null. An instance is built empty, from a property map whose
 * recognised keys are removed as they are read, or by _createClone through the protected copy
 * constructor; there is no single-value constructor. Each setter stores a value only when
 * CompareHelper.strictOrLooseEquals reports it differs from the current one. toNFON writes an
 * @type entry, then serializeToNFON emits each non-null property under the key the map constructor
 * reads, followed by the inherited TemplateValue properties.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SingleLineWithIdentityImageTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Each constant holds the same text as the literal key used by the map constructor and
     * serializeToNFON, so renaming a key means changing the constant and both literals together.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
    protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";
    protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
    protected static final String PROPERTY_PRIMARYVALUEPAST = "primaryValuePast";
    protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
    protected static final String PROPERTY_USELARGEIMAGE = "useLargeImage";
    
    /**
     * Java serialization checks this value on read; changing it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 20191014182224779L;
    
    @NFON_READ
    private String m_identityIcon;
    @NFON_READ
    private String m_identityImageIdentifier;
    /**
     * The map constructor takes this value through an unchecked cast, so its element type is not
     * verified when it is read.
     */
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
    private String m_primaryValue;
    @NFON_READ
    private String m_primaryValueLabel;
    @NFON_READ
    private String m_primaryValuePast;
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel;
    /**
     * Boxed Boolean, so it can hold null after setUseLargeImage(null) even though every
     * constructor path starts it at FALSE or copies it.
     */
    @NFON_READ
    private Boolean m_useLargeImage;

    /**
     * Sets the two properties that have defaults; the identity and text fields are left null.
     */
    private final void _setupPropertyDefaults() {
        m_primaryValueStatusLevel = StatusLevel.NONE;
        m_useLargeImage = Boolean.FALSE;
    }

    public SingleLineWithIdentityImageTemplateValue() {
        _setupPropertyDefaults();
    }

    /**
     * The base class copies its state with the same flags first; each field then takes the
     * source's reference, so the clone and the source share the same PDORef instance rather than
     * separate ones.
     */
    protected SingleLineWithIdentityImageTemplateValue(SingleLineWithIdentityImageTemplateValue value, int flags) {
        super(value, flags);
        m_identityIcon = value.m_identityIcon;
        m_identityImageIdentifier = value.m_identityImageIdentifier;
        m_identityImageReference = value.m_identityImageReference;
        m_primaryInfo = value.m_primaryInfo;
        m_primaryInfoDeemphasised = value.m_primaryInfoDeemphasised;
        m_primaryInfoLeadingIcon = value.m_primaryInfoLeadingIcon;
        m_primaryInfoTrailingIcon = value.m_primaryInfoTrailingIcon;
        m_primaryValue = value.m_primaryValue;
        m_primaryValueLabel = value.m_primaryValueLabel;
        m_primaryValuePast = value.m_primaryValuePast;
        m_primaryValueStatusLevel = value.m_primaryValueStatusLevel;
        m_useLargeImage = value.m_useLargeImage;
    }

    /**
     * Unchecked warnings are suppressed for the PDORef<Document> cast; because of erasure a PDORef
     * of another element type passes that cast and can fail only later, where a Document is
     * expected.
     */
    @SuppressWarnings("unchecked")
    public SingleLineWithIdentityImageTemplateValue(Map<String, Object> map) {
        super(map);

        // An empty map gets the no-argument defaults; a non-empty map reads every key, and the two
        // defaulted properties fall back to NONE and FALSE when absent, so both paths agree on
        // defaults.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            // A missing key and an explicit null both leave the field null, since remove returns
            // null in either case; any other value must have the field's type or its cast throws
            // ClassCastException.
            Object identityIconValue = map.remove("identityIcon");
            if (identityIconValue != null) {
                m_identityIcon = (String)identityIconValue;
            }

            // Each key read is removed from the caller's map, so afterwards that map holds only
            // the entries this class did not consume.
            Object identityImageIdentifierValue = map.remove("identityImageIdentifier");
            if (identityImageIdentifierValue != null) {
                m_identityImageIdentifier = (String)identityImageIdentifierValue;
            }

            Object identityImageReferenceValue = map.remove("identityImageReference");
            if (identityImageReferenceValue != null) {
                m_identityImageReference = (PDORef<Document>)identityImageReferenceValue;
            }

            Object primaryInfoValue = map.remove("primaryInfo");
            if (primaryInfoValue != null) {
                m_primaryInfo = (String)primaryInfoValue;
            }

            Object primaryInfoDeemphasisedValue = map.remove("primaryInfoDeemphasised");
            if (primaryInfoDeemphasisedValue != null) {
                m_primaryInfoDeemphasised = (String)primaryInfoDeemphasisedValue;
            }

            Object primaryInfoLeadingIconValue = map.remove("primaryInfoLeadingIcon");
            if (primaryInfoLeadingIconValue != null) {
                m_primaryInfoLeadingIcon = (String)primaryInfoLeadingIconValue;
            }

            Object primaryInfoTrailingIconValue = map.remove("primaryInfoTrailingIcon");
            if (primaryInfoTrailingIconValue != null) {
                m_primaryInfoTrailingIcon = (String)primaryInfoTrailingIconValue;
            }

            Object primaryValueValue = map.remove("primaryValue");
            if (primaryValueValue != null) {
                m_primaryValue = (String)primaryValueValue;
            }

            Object primaryValueLabelValue = map.remove("primaryValueLabel");
            if (primaryValueLabelValue != null) {
                m_primaryValueLabel = (String)primaryValueLabelValue;
            }

            Object primaryValuePastValue = map.remove("primaryValuePast");
            if (primaryValuePastValue != null) {
                m_primaryValuePast = (String)primaryValuePastValue;
            }

            // Example: a map holding only identityIcon yields that icon, nine null fields, status
            // NONE and useLargeImage FALSE.
            Object primaryValueStatusLevelValue = map.remove("primaryValueStatusLevel");
            if (primaryValueStatusLevelValue != null) {
                m_primaryValueStatusLevel = (StatusLevel)primaryValueStatusLevelValue;
            } else {
                m_primaryValueStatusLevel = StatusLevel.NONE;
            }

            // Only a Boolean is accepted; a string such as "true" fails this cast rather than
            // being parsed.
            Object useLargeImageValue = map.remove("useLargeImage");
            if (useLargeImageValue != null) {
                m_useLargeImage = (Boolean)useLargeImageValue;
            } else {
                m_useLargeImage = Boolean.FALSE;
            }

        }
    }

    /**
     * The parameter shadows the field, hence the this. prefix. The assignment runs only when
     * strictOrLooseEquals, called with true, reports the values unequal; every setter below
     * follows this pattern and accepts null.
     */
    public void setIdentityIcon(String m_identityIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, m_identityIcon, true)) {
            this.m_identityIcon = m_identityIcon;
        }
    }

    public String getIdentityIcon() {
        return m_identityIcon;
    }

    public void setIdentityImageIdentifier(String m_identityImageIdentifier) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImageIdentifier, m_identityImageIdentifier, true)) {
            this.m_identityImageIdentifier = m_identityImageIdentifier;
        }
    }

    public String getIdentityImageIdentifier() {
        return m_identityImageIdentifier;
    }

    /**
     * The comparison is made on the PDORef objects as passed; whether two distinct references
     * count as equal is decided by strictOrLooseEquals.
     */
    public void setIdentityImageReference(PDORef<Document> m_identityImageReference) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImageReference, m_identityImageReference, true)) {
            this.m_identityImageReference = m_identityImageReference;
        }
    }

    public PDORef<Document> getIdentityImageReference() {
        return m_identityImageReference;
    }

    public void setPrimaryInfo(String m_primaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, m_primaryInfo, true)) {
            this.m_primaryInfo = m_primaryInfo;
        }
    }

    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    public void setPrimaryInfoDeemphasised(String m_primaryInfoDeemphasised) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoDeemphasised, m_primaryInfoDeemphasised, true)) {
            this.m_primaryInfoDeemphasised = m_primaryInfoDeemphasised;
        }
    }

    public String getPrimaryInfoDeemphasised() {
        return m_primaryInfoDeemphasised;
    }

    public void setPrimaryInfoLeadingIcon(String m_primaryInfoLeadingIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoLeadingIcon, m_primaryInfoLeadingIcon, true)) {
            this.m_primaryInfoLeadingIcon = m_primaryInfoLeadingIcon;
        }
    }

    public String getPrimaryInfoLeadingIcon() {
        return m_primaryInfoLeadingIcon;
    }

    public void setPrimaryInfoTrailingIcon(String m_primaryInfoTrailingIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoTrailingIcon, m_primaryInfoTrailingIcon, true)) {
            this.m_primaryInfoTrailingIcon = m_primaryInfoTrailingIcon;
        }
    }

    public String getPrimaryInfoTrailingIcon() {
        return m_primaryInfoTrailingIcon;
    }

    public void setPrimaryValue(String m_primaryValue) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValue, m_primaryValue, true)) {
            this.m_primaryValue = m_primaryValue;
        }
    }

    public String getPrimaryValue() {
        return m_primaryValue;
    }

    public void setPrimaryValueLabel(String m_primaryValueLabel) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValueLabel, m_primaryValueLabel, true)) {
            this.m_primaryValueLabel = m_primaryValueLabel;
        }
    }

    public String getPrimaryValueLabel() {
        return m_primaryValueLabel;
    }

    public void setPrimaryValuePast(String m_primaryValuePast) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValuePast, m_primaryValuePast, true)) {
            this.m_primaryValuePast = m_primaryValuePast;
        }
    }

    public String getPrimaryValuePast() {
        return m_primaryValuePast;
    }

    /**
     * Null can be stored here; serializeToNFON then omits the key, and reading that output back
     * through the map constructor gives NONE rather than null.
     */
    public void setPrimaryValueStatusLevel(StatusLevel m_primaryValueStatusLevel) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValueStatusLevel, m_primaryValueStatusLevel, true)) {
            this.m_primaryValueStatusLevel = m_primaryValueStatusLevel;
        }
    }

    public StatusLevel getPrimaryValueStatusLevel() {
        return m_primaryValueStatusLevel;
    }

    /**
     * Passing null stores null; serializeToNFON then skips the key, and a map-built instance read
     * from that output gets FALSE back.
     */
    public void setUseLargeImage(Boolean m_useLargeImage) {
        if (!CompareHelper.strictOrLooseEquals(this.m_useLargeImage, m_useLargeImage, true)) {
            this.m_useLargeImage = m_useLargeImage;
        }
    }

    public Boolean getUseLargeImage() {
        return m_useLargeImage;
    }

    /**
     * Builds the clone through the copy constructor, passing flags on unchanged to the base class.
     */
    @Override
    protected N4Object _createClone(int flags) {
        return new SingleLineWithIdentityImageTemplateValue(this, flags);
    }

    /**
     * Writes each property only when non-null, in declaration order, under the keys the map
     * constructor removes; each local copy reads its field once for both the check and the write.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        String m_identityIcon = this.m_identityIcon;
        if (m_identityIcon != null) {
            api.serializeValue("identityIcon", m_identityIcon);
        }

        String m_identityImageIdentifier = this.m_identityImageIdentifier;
        if (m_identityImageIdentifier != null) {
            api.serializeValue("identityImageIdentifier", m_identityImageIdentifier);
        }

        // The reference object itself is handed to the serializer, which decides how it is
        // encoded.
        PDORef<Document> m_identityImageReference = this.m_identityImageReference;
        if (m_identityImageReference != null) {
            api.serializeValue("identityImageReference", m_identityImageReference);
        }

        String m_primaryInfo = this.m_primaryInfo;
        if (m_primaryInfo != null) {
            api.serializeValue("primaryInfo", m_primaryInfo);
        }

        String m_primaryInfoDeemphasised = this.m_primaryInfoDeemphasised;
        if (m_primaryInfoDeemphasised != null) {
            api.serializeValue("primaryInfoDeemphasised", m_primaryInfoDeemphasised);
        }

        String m_primaryInfoLeadingIcon = this.m_primaryInfoLeadingIcon;
        if (m_primaryInfoLeadingIcon != null) {
            api.serializeValue("primaryInfoLeadingIcon", m_primaryInfoLeadingIcon);
        }

        String m_primaryInfoTrailingIcon = this.m_primaryInfoTrailingIcon;
        if (m_primaryInfoTrailingIcon != null) {
            api.serializeValue("primaryInfoTrailingIcon", m_primaryInfoTrailingIcon);
        }

        String m_primaryValue = this.m_primaryValue;
        if (m_primaryValue != null) {
            api.serializeValue("primaryValue", m_primaryValue);
        }

        String m_primaryValueLabel = this.m_primaryValueLabel;
        if (m_primaryValueLabel != null) {
            api.serializeValue("primaryValueLabel", m_primaryValueLabel);
        }

        String m_primaryValuePast = this.m_primaryValuePast;
        if (m_primaryValuePast != null) {
            api.serializeValue("primaryValuePast", m_primaryValuePast);
        }

        StatusLevel m_primaryValueStatusLevel = this.m_primaryValueStatusLevel;
        if (m_primaryValueStatusLevel != null) {
            api.serializeValue("primaryValueStatusLevel", m_primaryValueStatusLevel);
        }

        // FALSE is non-null, so a default-built instance still writes useLargeImage false and
        // primaryValueStatusLevel NONE even when nothing was set.
        Boolean m_useLargeImage = this.m_useLargeImage;
        if (m_useLargeImage != null) {
            api.serializeValue("useLargeImage", m_useLargeImage);
        }

        // Base-class properties are written after this class's own.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue");
        serializeToNFON(api);
    }

}

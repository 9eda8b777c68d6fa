/*
 * Holds the display values of one contact or customer search result (name, badge and additional
 * info, an identity image reference, primary and secondary values with labels and status levels,
 * and a variant ID) as a TemplateValue that can be built, cloned and written to NFON. Instances
 * come from the no-arg or variant-ID constructor followed by setters, from a clone of another
 * instance, or from an NFON property map whose entries are removed as they are read.
 * serializeToNFON writes the same keys that the map constructor reads and skips null fields, and
 * toNFON puts a type tag in front. When no value is given, both status levels start as
 * StatusLevel.NONE; cloning instead copies them from the source.
 */
package com.n4.framework.ui.templates.search.contacts;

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

public class SearchResultContactCustomerTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Java serialization checks this value, so changing it stops previously serialized instances
     * from deserializing into this class.
     */
    private static final long serialVersionUID = 20190305111935446L;
    
    /**
     * These keys are shared by the map constructor and serializeToNFON, so renaming one changes
     * the NFON format and breaks reading of data written under the old key.
     */
    protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
    protected static final String PROPERTY_BADGEINFO = "badgeInfo";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
    protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
    protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
    protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel";
    protected static final String PROPERTY_VARIANTID = "variantID";
    
    @NFON_READ
    private String m_additionalInfo;
    @NFON_READ
    private String m_badgeInfo;
    /**
     * Holds a reference to a Document rather than the document itself; the clone constructor
     * shares this same reference object between the source and the clone.
     */
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private String m_primaryValue;
    @NFON_READ
    private String m_primaryValueLabel;
    /**
     * Starts as StatusLevel.NONE on the no-arg, variant-ID and map paths, but a setter call can
     * later replace it with null.
     */
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel;
    @NFON_READ
    private String m_secondaryInfo;
    @NFON_READ
    private String m_secondaryValue;
    @NFON_READ
    private String m_secondaryValueLabel;
    @NFON_READ
    private StatusLevel m_secondaryValueStatusLevel;
    @NFON_READ
    private String m_variantID;
    
    /**
     * Internal helper method to initialize this instance's property defaults. This may be called from the constructor
     * context only.
     */
    private final void _setupPropertyDefaults() {
        // Only the two status levels get defaults, and every other field stays null until it is
        // set.
        m_primaryValueStatusLevel = StatusLevel.NONE;
        m_secondaryValueStatusLevel = StatusLevel.NONE;
    }
    
    /**
     * Constructs a new <code>SearchResultContactCustomerTemplateValue</code> instance.
     */
    public SearchResultContactCustomerTemplateValue() {
        super();
        // Defaults are applied after super() so that the status levels are NONE before any setter
        // can run.
        _setupPropertyDefaults();
    }
    
    /**
     * Constructs a new <code>SearchResultContactCustomerTemplateValue</code> instance.
     * 
     * @param variantID - the variant ID
     */
    public SearchResultContactCustomerTemplateValue(final String variantID)
    {
        super();
        _setupPropertyDefaults();
        // A null variant ID leaves the field null and skips checkProperty; otherwise the field
        // takes whatever checkProperty returns for the key, the current value (still null here)
        // and the new value.
        if (variantID != null) m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }
    
    /**
     * This constructor enables cloning of this instance.
     * 
     * @param source - the instance to be cloned
     * @param mode - the clone mode
     */
    protected SearchResultContactCustomerTemplateValue(final SearchResultContactCustomerTemplateValue source,
        final int mode)
    {
        // The superclass copies its own state for the given mode first, then every field here is
        // copied by reference, so mutable referenced objects such as the PDORef are shared with
        // the source.
        super(source, mode);
        m_additionalInfo = source.m_additionalInfo;
        m_badgeInfo = source.m_badgeInfo;
        m_identityImage = source.m_identityImage;
        m_name = source.m_name;
        m_primaryValue = source.m_primaryValue;
        m_primaryValueLabel = source.m_primaryValueLabel;
        m_primaryValueStatusLevel = source.m_primaryValueStatusLevel;
        m_secondaryInfo = source.m_secondaryInfo;
        m_secondaryValue = source.m_secondaryValue;
        m_secondaryValueLabel = source.m_secondaryValueLabel;
        m_secondaryValueStatusLevel = source.m_secondaryValueStatusLevel;
        m_variantID = source.m_variantID;
    }

    /**
     * Constructs a new <code>SearchResultContactCustomerTemplateValue</code> instance from NFON properties.
     * Consumed properties are removed from the given map.
     * 
     * @param nfonProperties - the NFON properties
     */
    public SearchResultContactCustomerTemplateValue(final Map<String, Object> nfonProperties)
    {
        super(nfonProperties);
        // The emptiness test runs after the superclass constructor has received the map, so an
        // empty map means there is nothing for this class to read and only the defaults are
        // applied.
        if (nfonProperties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // Each remove both reads and consumes the key, so callers can see which entries went
        // unused; an absent key leaves the field null, and a value of the wrong type makes the
        // cast throw ClassCastException.
        Object value = nfonProperties.remove(PROPERTY_ADDITIONALINFO);
        if (value != null) {
            m_additionalInfo = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_BADGEINFO);
        if (value != null) {
            m_badgeInfo = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_IDENTITYIMAGE);
        if (value != null) {
            // An unchecked cast: a PDORef with a different type argument passes here and only
            // fails later, where a Document is expected.
            m_identityImage = (PDORef<Document>) value;
        }
        value = nfonProperties.remove(PROPERTY_NAME);
        if (value != null) {
            m_name = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_PRIMARYVALUE);
        if (value != null) {
            m_primaryValue = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_PRIMARYVALUELABEL);
        if (value != null) {
            m_primaryValueLabel = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
        if (value != null) {
            m_primaryValueStatusLevel = (StatusLevel) value;
        } else {
            // An absent status level becomes NONE. For example, a status level that was null when
            // serialized is omitted by serializeToNFON and comes back as NONE here, not as null.
            m_primaryValueStatusLevel = StatusLevel.NONE;
        }
        value = nfonProperties.remove(PROPERTY_SECONDARYINFO);
        if (value != null) {
            m_secondaryInfo = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_SECONDARYVALUE);
        if (value != null) {
            m_secondaryValue = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_SECONDARYVALUELABEL);
        if (value != null) {
            m_secondaryValueLabel = (String) value;
        }
        value = nfonProperties.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
        if (value != null) {
            m_secondaryValueStatusLevel = (StatusLevel) value;
        } else {
            m_secondaryValueStatusLevel = StatusLevel.NONE;
        }
        value = nfonProperties.remove(PROPERTY_VARIANTID);
        if (value != null) {
            m_variantID = (String) value;
        }
    }
    
    /**
     * Sets the additionalInfo.
     * 
     * @param additionalInfo - the additionalInfo
     */
    public void setAdditionalInfo(final String additionalInfo) {
        // The field is assigned only when CompareHelper reports a difference; passing true selects
        // its comparison mode. Every setter below follows this same pattern for its own field.
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true)) {
            m_additionalInfo = additionalInfo;
        }
    }
    
    /**
     * Returns the additionalInfo.
     * 
     * @return the additionalInfo
    */
    public String getAdditionalInfo() {
        return m_additionalInfo;
    }
    
    /**
     * Sets the badgeInfo.
     * 
     * @param badgeInfo - the badgeInfo
     */
    public void setBadgeInfo(final String badgeInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_badgeInfo, badgeInfo, true)) {
            m_badgeInfo = badgeInfo;
        }
    }
    
    /**
     * Returns the badgeInfo.
     * 
     * @return the badgeInfo
    */
    public String getBadgeInfo() {
        return m_badgeInfo;
    }
    
    /**
     * Sets the identityImage.
     * 
     * @param identityImage - the identityImage
     */
    public void setIdentityImage(final PDORef<Document> identityImage) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
            m_identityImage = identityImage;
        }
    }
    
    /**
     * Returns the identityImage.
     * 
     * @return the identityImage
    */
    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }
    
    /**
     * Sets the name.
     * 
     * @param name - the name
     */
    public void setName(final String name) {
        if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
            m_name = name;
        }
    }
    
    /**
     * Returns the name.
     * 
     * @return the name
    */
    public String getName() {
        return m_name;
    }
    
    /**
     * Sets the primaryValue.
     * 
     * @param primaryValue - the primaryValue
     */
    public void setPrimaryValue(final String primaryValue) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true)) {
            m_primaryValue = primaryValue;
        }
    }
    
    /**
     * Returns the primaryValue.
     * 
     * @return the primaryValue
    */
    public String getPrimaryValue() {
        return m_primaryValue;
    }
    
    /**
     * Sets the primaryValueLabel.
     * 
     * @param primaryValueLabel - the primaryValueLabel
     */
    public void setPrimaryValueLabel(final String primaryValueLabel) {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true)) {
            m_primaryValueLabel = primaryValueLabel;
        }
    }
    
    /**
     * Returns the primaryValueLabel.
     * 
     * @return the primaryValueLabel
    */
    public String getPrimaryValueLabel() {
        return m_primaryValueLabel;
    }
    
    /**
     * Sets the primaryValueStatusLevel.
     * 
     * @param primaryValueStatusLevel - the primaryValueStatusLevel
     */
    public void setPrimaryValueStatusLevel(final StatusLevel primaryValueStatusLevel) {
        // A null argument is accepted whenever the helper reports a difference, and a null level
        // is then left out of the NFON output.
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, primaryValueStatusLevel, true)) {
            m_primaryValueStatusLevel = primaryValueStatusLevel;
        }
    }
    
    /**
     * Returns the primaryValueStatusLevel.
     * 
     * @return the primaryValueStatusLevel
    */
    public StatusLevel getPrimaryValueStatusLevel() {
        return m_primaryValueStatusLevel;
    }
    
    /**
     * Sets the secondaryInfo.
     * 
     * @param secondaryInfo - the secondaryInfo
     */
    public void setSecondaryInfo(final String secondaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true)) {
            m_secondaryInfo = secondaryInfo;
        }
    }
    
    /**
     * Returns the secondaryInfo.
     * 
     * @return the secondaryInfo
    */
    public String getSecondaryInfo() {
        return m_secondaryInfo;
    }
    
    /**
     * Sets the secondaryValue.
     * 
     * @param secondaryValue - the secondaryValue
     */
    public void setSecondaryValue(final String secondaryValue) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true)) {
            m_secondaryValue = secondaryValue;
        }
    }
    
    /**
     * Returns the secondaryValue.
     * 
     * @return the secondaryValue
    */
    public String getSecondaryValue() {
        return m_secondaryValue;
    }
    
    /**
     * Sets the secondaryValueLabel.
     * 
     * @param secondaryValueLabel - the secondaryValueLabel
     */
    public void setSecondaryValueLabel(final String secondaryValueLabel) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true)) {
            m_secondaryValueLabel = secondaryValueLabel;
        }
    }
    
    /**
     * Returns the secondaryValueLabel.
     * 
     * @return the secondaryValueLabel
    */
    public String getSecondaryValueLabel() {
        return m_secondaryValueLabel;
    }
    
    /**
     * Sets the secondaryValueStatusLevel.
     * 
     * @param secondaryValueStatusLevel - the secondaryValueStatusLevel
     */
    public void setSecondaryValueStatusLevel(final StatusLevel secondaryValueStatusLevel) {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel, secondaryValueStatusLevel, true)) {
            m_secondaryValueStatusLevel = secondaryValueStatusLevel;
        }
    }
    
    /**
     * Returns the secondaryValueStatusLevel.
     * 
     * @return the secondaryValueStatusLevel
    */
    public StatusLevel getSecondaryValueStatusLevel() {
        return m_secondaryValueStatusLevel;
    }
    
    /**
     * Sets the variantID.
     * 
     * @param variantID - the variantID
     */
    public void setVariantID(final String variantID) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
            m_variantID = variantID;
        }
    }
    
    /**
     * Returns the variantID.
     * 
     * @return the variantID
    */
    public String getVariantID() {
        return m_variantID;
    }
    
    /**
     * Creates a clone of this instance using the given clone mode.
     * 
     * @see TemplateValue#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int cloneMode) {
        // The clone constructor does the copying, and the mode is passed through unchanged to
        // TemplateValue's copy logic.
        return new SearchResultContactCustomerTemplateValue(this, cloneMode);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // Each field is read once into a local and null-checked, so null properties produce no key
        // at all rather than an explicit null.
        String additionalInfo = m_additionalInfo;
        if (additionalInfo != null) {
            serializer.serializeValue(PROPERTY_ADDITIONALINFO, additionalInfo);
        }
        String badgeInfo = m_badgeInfo;
        if (badgeInfo != null) {
            serializer.serializeValue(PROPERTY_BADGEINFO, badgeInfo);
        }
        PDORef<Document> identityImage = m_identityImage;
        if (identityImage != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
        }
        String name = m_name;
        if (name != null) {
            serializer.serializeValue(PROPERTY_NAME, name);
        }
        String primaryValue = m_primaryValue;
        if (primaryValue != null) {
            serializer.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);
        }
        String primaryValueLabel = m_primaryValueLabel;
        if (primaryValueLabel != null) {
            serializer.serializeValue(PROPERTY_PRIMARYVALUELABEL, primaryValueLabel);
        }
        StatusLevel primaryValueStatusLevel = m_primaryValueStatusLevel;
        if (primaryValueStatusLevel != null) {
            // Written only when not null; the map constructor turns a missing entry back into
            // NONE.
            serializer.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, primaryValueStatusLevel);
        }
        String secondaryInfo = m_secondaryInfo;
        if (secondaryInfo != null) {
            serializer.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
        }
        String secondaryValue = m_secondaryValue;
        if (secondaryValue != null) {
            serializer.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);
        }
        String secondaryValueLabel = m_secondaryValueLabel;
        if (secondaryValueLabel != null) {
            serializer.serializeValue(PROPERTY_SECONDARYVALUELABEL, secondaryValueLabel);
        }
        StatusLevel secondaryValueStatusLevel = m_secondaryValueStatusLevel;
        if (secondaryValueStatusLevel != null) {
            serializer.serializeValue(PROPERTY_SECONDARYVALUESTATUSLEVEL, secondaryValueStatusLevel);
        }
        String variantID = m_variantID;
        if (variantID != null) {
            serializer.serializeValue(PROPERTY_VARIANTID, variantID);
        }
        // This class's properties are written first and the superclass's properties after them, in
        // the same serializer stream.
        super.serializeToNFON(serializer);
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see SupportsNFON#toNFON(SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, so a reader can pick the class before it
        // reads the properties.
        serializer.serializeValue("@type", "n4.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue");
        serializeToNFON(serializer);
    }
}

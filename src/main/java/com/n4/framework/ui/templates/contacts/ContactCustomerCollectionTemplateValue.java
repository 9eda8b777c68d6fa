/*
 * Holds the display values of a contact customer collection entry as a TemplateValue that can be
 * built, cloned and written to NFON. These are name, identity image reference, badge, additional
 * and secondary info, a primary and a secondary value each with a label and a StatusLevel, and a
 * variant ID. Construction runs through the no-arg, variant-ID, map or cloning constructor, and
 * setters change single fields afterwards. toNFON writes the type tag and delegates to
 * serializeToNFON, which writes each non-null field under the key the map constructor reads and
 * then lets the base class append its part. The two status levels differ from the other fields by
 * defaulting to StatusLevel.NONE instead of null.
 */
package com.n4.framework.ui.templates.contacts;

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

/**
 * A named collection of instance variables sent as a block.
 */
public class ContactCustomerCollectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Fixes the Java serialization version of this class; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 20190305111935260L;
    /**
     * These keys are shared by the map constructor and serializeToNFON, so a property is read back
     * under the name it was written with; renaming a constant changes the wire format.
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

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private String m_primaryValue;

    @NFON_READ
    private String m_primaryValueLabel;

    /**
     * Starts at NONE, so an instance from the no-arg or variant-ID constructor writes this level
     * to NFON even when nothing was set.
     */
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel = StatusLevel.NONE;

    @NFON_READ
    private String m_secondaryInfo;

    @NFON_READ
    private String m_secondaryValue;

    @NFON_READ
    private String m_secondaryValueLabel;

    /**
     * Has the same NONE default and the same effect on serialization as the primary status level.
     */
    @NFON_READ
    private StatusLevel m_secondaryValueStatusLevel = StatusLevel.NONE;

    @NFON_READ
    private String m_variantID;

    public ContactCustomerCollectionTemplateValue(){}

    public ContactCustomerCollectionTemplateValue(String variantID) {
        if (variantID!=null) {
            // Passes the value through the inherited checkProperty with the field's current value,
            // which is still null at this point, and stores the result; a null variantID skips
            // this and leaves the field null.
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Cloning constructor
     */
    protected ContactCustomerCollectionTemplateValue(ContactCustomerCollectionTemplateValue source, int depth) {
        // Only the depth reaches the base class. All twelve fields are copied by reference, so the
        // clone shares the source's PDORef and keeps whatever status level the source holds,
        // including a null set through a setter.
        super(source, depth);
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
     * Construct an instance from a map of attribute values.
     * All map values are cast to the correct type and its values are copied.
     * @param values - the map of instance variable values
     */
    public ContactCustomerCollectionTemplateValue(Map<String, Object> values) {
        // The base constructor runs first. Each key read below is removed from the caller's map,
        // so the map shrinks as a side effect. An empty map returns at once, leaving every string
        // and the image null and both status levels at their NONE initializers.
        super( values);
        if (values.isEmpty()){
            return;
        }
        Object argvadditionalInfo = values.remove(PROPERTY_ADDITIONALINFO);
        if (argvadditionalInfo != null) {
            m_additionalInfo = (String)argvadditionalInfo;
        }

        Object argvbadgeInfo = values.remove(PROPERTY_BADGEINFO);
        if (argvbadgeInfo != null) {
            m_badgeInfo = (String)argvbadgeInfo;
        }

        Object argvidentityImage = values.remove(PROPERTY_IDENTITYIMAGE);
        if (argvidentityImage != null) {
            // Only the raw PDORef class is checked by this cast, not its Document type argument;
            // any other class throws ClassCastException.
            m_identityImage = (PDORef<Document>)argvidentityImage;
        }

        Object argvname = values.remove(PROPERTY_NAME);
        if (argvname != null) {
            m_name = (String)argvname;
        }

        Object argvprimaryValue = values.remove(PROPERTY_PRIMARYVALUE);
        if (argvprimaryValue != null) {
            m_primaryValue = (String)argvprimaryValue;
        }

        Object argvprimaryValueLabel = values.remove(PROPERTY_PRIMARYVALUELABEL);
        if (argvprimaryValueLabel != null) {
            m_primaryValueLabel = (String)argvprimaryValueLabel;
        }

        // A missing key or a null value resets the level to NONE, so the map constructor never
        // leaves a null status level. For example, a map holding only name gives NONE for both the
        // primary and the secondary level. A non-StatusLevel value throws ClassCastException.
        Object argvprimaryValueStatusLevel = values.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
        if (argvprimaryValueStatusLevel != null) {
            m_primaryValueStatusLevel = (StatusLevel)argvprimaryValueStatusLevel;
        } else {m_primaryValueStatusLevel = StatusLevel.NONE;}
        Object argvsecondaryInfo = values.remove(PROPERTY_SECONDARYINFO);
        if (argvsecondaryInfo != null) {
            m_secondaryInfo = (String)argvsecondaryInfo;
        }

        Object argvsecondaryValue = values.remove(PROPERTY_SECONDARYVALUE);
        if (argvsecondaryValue != null) {
            m_secondaryValue = (String)argvsecondaryValue;
        }

        Object argvsecondaryValueLabel = values.remove(PROPERTY_SECONDARYVALUELABEL);
        if (argvsecondaryValueLabel != null) {
            m_secondaryValueLabel = (String)argvsecondaryValueLabel;
        }

        // This is handled like the primary level: a missing or null entry becomes NONE.
        Object argvsecondaryValueStatusLevel = values.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
        if (argvsecondaryValueStatusLevel != null) {
            m_secondaryValueStatusLevel = (StatusLevel)argvsecondaryValueStatusLevel;
        } else {m_secondaryValueStatusLevel = StatusLevel.NONE;}
        Object argvvariantID = values.remove(PROPERTY_VARIANTID);
        if (argvvariantID != null) {
            m_variantID = (String)argvvariantID;
        }
    }

    public void setAdditionalInfo(String additionalInfo){
        // Assigns only when CompareHelper.strictOrLooseEquals reports a difference; every setter
        // in the class follows this pattern.
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo,additionalInfo,true)) {
            this.m_additionalInfo = additionalInfo;
        }
    }

    public String getAdditionalInfo(){
        return m_additionalInfo;
    }

    public void setBadgeInfo(String badgeInfo){
        if (!CompareHelper.strictOrLooseEquals(m_badgeInfo,badgeInfo,true)) {
            this.m_badgeInfo = badgeInfo;
        }
    }

    public String getBadgeInfo(){
        return m_badgeInfo;
    }

    public void setIdentityImage(PDORef<Document> identityImage){
        // Stores the reference as given, so a caller still holding the same PDORef shares it with
        // this object.
        if (!CompareHelper.strictOrLooseEquals(m_identityImage,identityImage,true)) {
            this.m_identityImage = identityImage;
        }
    }

    public PDORef<Document> getIdentityImage(){
        return m_identityImage;
    }

    public void setName(String name){
        if (!CompareHelper.strictOrLooseEquals(m_name,name,true)) {
            this.m_name = name;
        }
    }

    public String getName(){
        return m_name;
    }

    public void setPrimaryValue(String primaryValue){
        if (!CompareHelper.strictOrLooseEquals(m_primaryValue,primaryValue,true)) {
            this.m_primaryValue = primaryValue;
        }
    }

    public String getPrimaryValue(){
        return m_primaryValue;
    }

    public void setPrimaryValueLabel(String primaryValueLabel){
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueLabel,primaryValueLabel,true)) {
            this.m_primaryValueLabel = primaryValueLabel;
        }
    }

    public String getPrimaryValueLabel(){
        return m_primaryValueLabel;
    }

    /**
     * Unlike the map constructor, this setter does not substitute NONE for null. Whether null is
     * stored depends on strictOrLooseEquals, and once null is stored serializeToNFON leaves the
     * property out.
     */
    public void setPrimaryValueStatusLevel(StatusLevel primaryValueStatusLevel){
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel,primaryValueStatusLevel,true)) {
            this.m_primaryValueStatusLevel = primaryValueStatusLevel;
        }
    }

    public StatusLevel getPrimaryValueStatusLevel(){
        return m_primaryValueStatusLevel;
    }

    public void setSecondaryInfo(String secondaryInfo){
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo,secondaryInfo,true)) {
            this.m_secondaryInfo = secondaryInfo;
        }
    }

    public String getSecondaryInfo(){
        return m_secondaryInfo;
    }

    public void setSecondaryValue(String secondaryValue){
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValue,secondaryValue,true)) {
            this.m_secondaryValue = secondaryValue;
        }
    }

    public String getSecondaryValue(){
        return m_secondaryValue;
    }

    public void setSecondaryValueLabel(String secondaryValueLabel){
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel,secondaryValueLabel,true)) {
            this.m_secondaryValueLabel = secondaryValueLabel;
        }
    }

    public String getSecondaryValueLabel(){
        return m_secondaryValueLabel;
    }

    /**
     * Has the same null behaviour as the primary level setter.
     */
    public void setSecondaryValueStatusLevel(StatusLevel secondaryValueStatusLevel){
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel,secondaryValueStatusLevel,true)) {
            this.m_secondaryValueStatusLevel = secondaryValueStatusLevel;
        }
    }

    public StatusLevel getSecondaryValueStatusLevel(){
        return m_secondaryValueStatusLevel;
    }

    public void setVariantID(String variantID){
        if (!CompareHelper.strictOrLooseEquals(m_variantID,variantID,true)) {
            this.m_variantID = variantID;
        }
    }

    public String getVariantID(){
        return m_variantID;
    }

    @Override
    protected N4Object _createClone(int copyDepth) {
        // Passes the requested copy depth to the cloning constructor, so a clone keeps this
        // concrete type.
        return new ContactCustomerCollectionTemplateValue(this, copyDepth);
    }

    /**
     * Serialize object to NFON stream skipping type attribute
     * @param api NFON serialization interface
     * @throws IOException when the underlying {@code api} throws
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are omitted rather than written, so reading the output back through a map
        // gives no key for them and the map constructor leaves them at their defaults.
        if (m_additionalInfo != null) {
            api.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
        }
        if (m_badgeInfo != null) {
            api.serializeValue(PROPERTY_BADGEINFO, m_badgeInfo);
        }
        if (m_identityImage != null) {
            api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        }
        if (m_name != null) {
            api.serializeValue(PROPERTY_NAME, m_name);
        }
        if (m_primaryValue != null) {
            api.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);
        }
        if (m_primaryValueLabel != null) {
            api.serializeValue(PROPERTY_PRIMARYVALUELABEL, m_primaryValueLabel);
        }
        // Because of the NONE default, this check normally passes and the level is written even
        // when nothing was set.
        if (m_primaryValueStatusLevel != null) {
            api.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, m_primaryValueStatusLevel);
        }
        if (m_secondaryInfo != null) {
            api.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
        }
        if (m_secondaryValue != null) {
            api.serializeValue(PROPERTY_SECONDARYVALUE, m_secondaryValue);
        }
        if (m_secondaryValueLabel != null) {
            api.serializeValue(PROPERTY_SECONDARYVALUELABEL, m_secondaryValueLabel);
        }
        // Has the same default-driven behaviour as the primary level: NONE is written unless null
        // was stored through the setter.
        if (m_secondaryValueStatusLevel != null) {
            api.serializeValue(PROPERTY_SECONDARYVALUESTATUSLEVEL, m_secondaryValueStatusLevel);
        }
        if (m_variantID != null) {
            api.serializeValue(PROPERTY_VARIANTID, m_variantID);
        }
        // The base class writes after all of this class's properties.
        super.serializeToNFON(api);
    }

    /**
     * Serialize object to NFON stream
     * @param api NFON serialization interface
     * @throws IOException when the underlying {@code api} throws
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written first; serializeToNFON never writes it, so it appears only when
        // serialization starts here.
        api.serializeValue("@type", "n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue");
        serializeToNFON(api);
    }
}

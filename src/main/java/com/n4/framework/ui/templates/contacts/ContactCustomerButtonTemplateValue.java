/*
 * Holds the five optional display values of a contact customer button template (company name,
 * customer number, identity image reference, individual name and variant ID) as a TemplateValue
 * that can be built, cloned and written to NFON. An instance comes from the no-arg constructor,
 * the variant-ID constructor, a property map, or the cloning constructor that _createClone calls,
 * and setters then change single fields. toNFON writes the type tag and hands off to
 * serializeToNFON. That method writes each non-null field under the same key the map constructor
 * reads, then lets the base class add its own part.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * A named collection of instance variables sent as a block.
 */
public class ContactCustomerButtonTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    private static final long serialVersionUID = 20200319085526761L;
    /**
     * These keys are shared by the map constructor and serializeToNFON, so a value written to NFON
     * is read back under the same name; renaming one changes the wire format.
     */
    protected static final String PROPERTY_COMPANYNAME = "companyName";
    protected static final String PROPERTY_CUSTOMERNUMBER = "customerNumber";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
    protected static final String PROPERTY_VARIANTID = "variantID";

    @NFON_READ
    private String m_companyName;

    @NFON_READ
    private String m_customerNumber;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private String m_individualName;

    @NFON_READ
    private String m_variantID;

    public ContactCustomerButtonTemplateValue(){}

    /**
     * A null variantID leaves the field null; otherwise the value goes through the inherited
     * checkProperty together with the field's current value, which is still null here, and the
     * result is stored.
     */
    public ContactCustomerButtonTemplateValue(String variantID) {
        if (variantID!=null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Cloning constructor
     */
    protected ContactCustomerButtonTemplateValue(ContactCustomerButtonTemplateValue source, int depth) {
        // The depth goes only to the base class; the fields are copied by reference, so the clone
        // and the source share the same PDORef for the identity image.
        super(source, depth);
            m_companyName = source.m_companyName;
            m_customerNumber = source.m_customerNumber;
            m_identityImage = source.m_identityImage;
            m_individualName = source.m_individualName;
            m_variantID = source.m_variantID;
    }

    /**
     * Construct an instance from a map of attribute values.
     * All map values are cast to the correct type and its values are copied.
     * @param values - the map of instance variable values
     */
    public ContactCustomerButtonTemplateValue(Map<String, Object> values) {
        // The base constructor sees the map first. Each key handled below is removed from the
        // caller's map, so afterwards the map keeps only keys this class did not consume. An empty
        // map skips every read and leaves all fields null.
        super( values);
        if (values.isEmpty()){
            return;
        }
        Object argvcompanyName = values.remove(PROPERTY_COMPANYNAME);
        if (argvcompanyName != null) {
            m_companyName = (String)argvcompanyName;
        }

        Object argvcustomerNumber = values.remove(PROPERTY_CUSTOMERNUMBER);
        if (argvcustomerNumber != null) {
            m_customerNumber = (String)argvcustomerNumber;
        }

        Object argvidentityImage = values.remove(PROPERTY_IDENTITYIMAGE);
        if (argvidentityImage != null) {
            // The cast checks only that the value is a PDORef, because its Document type argument
            // is not checked at runtime; a value of any other class throws ClassCastException.
            m_identityImage = (PDORef<Document>)argvidentityImage;
        }

        Object argvindividualName = values.remove(PROPERTY_INDIVIDUALNAME);
        if (argvindividualName != null) {
            m_individualName = (String)argvindividualName;
        }

        Object argvvariantID = values.remove(PROPERTY_VARIANTID);
        if (argvvariantID != null) {
            m_variantID = (String)argvvariantID;
        }
    }

    public void setCompanyName(String companyName){
        // Assigns only when CompareHelper.strictOrLooseEquals reports a difference, and every
        // setter below follows the same pattern.
        if (!CompareHelper.strictOrLooseEquals(m_companyName,companyName,true)) {
            this.m_companyName = companyName;
        }
    }

    public String getCompanyName(){
        return m_companyName;
    }

    public void setCustomerNumber(String customerNumber){
        if (!CompareHelper.strictOrLooseEquals(m_customerNumber,customerNumber,true)) {
            this.m_customerNumber = customerNumber;
        }
    }

    public String getCustomerNumber(){
        return m_customerNumber;
    }

    public void setIdentityImage(PDORef<Document> identityImage){
        if (!CompareHelper.strictOrLooseEquals(m_identityImage,identityImage,true)) {
            this.m_identityImage = identityImage;
        }
    }

    public PDORef<Document> getIdentityImage(){
        return m_identityImage;
    }

    public void setIndividualName(String individualName){
        if (!CompareHelper.strictOrLooseEquals(m_individualName,individualName,true)) {
            this.m_individualName = individualName;
        }
    }

    public String getIndividualName(){
        return m_individualName;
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
        return new ContactCustomerButtonTemplateValue(this, copyDepth);
    }

    /**
     * Serialize object to NFON stream skipping type attribute
     * @param api NFON serialization interface
     * @throws IOException when the underlying {@code api} throws
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are omitted rather than written, so reading the output back through a map
        // yields no key for them and the map constructor leaves them null.
        if (m_companyName != null) {
            api.serializeValue(PROPERTY_COMPANYNAME, m_companyName);
        }
        if (m_customerNumber != null) {
            api.serializeValue(PROPERTY_CUSTOMERNUMBER, m_customerNumber);
        }
        if (m_identityImage != null) {
            api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        }
        if (m_individualName != null) {
            api.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
        }
        if (m_variantID != null) {
            api.serializeValue(PROPERTY_VARIANTID, m_variantID);
        }
        // The base class writes its properties after this class's own.
        super.serializeToNFON(api);
    }

    /**
     * Serialize object to NFON stream
     * @param api NFON serialization interface
     * @throws IOException when the underlying {@code api} throws
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property; serializeToNFON itself never writes it.
        api.serializeValue("@type", "n4.ui.templates.contacts.ContactCustomerButtonTemplateValue");
        serializeToNFON(api);
    }
}

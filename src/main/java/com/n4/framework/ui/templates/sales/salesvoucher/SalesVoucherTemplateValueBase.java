/*
 * Holds the thirteen voucher properties shared by SalesVoucherActiveOrderTemplateValue and
 * SalesVoucherHistoryTemplateValue, and moves them through four paths: positional constructor
 * arguments, a property map, a copy made for cloning, and NFON output. Each property has a key
 * constant, a private field and a getter and setter. The map constructor and serializeToNFON use
 * the same key constants, so a value written under a key is read back from that key.
 * serializeToNFON writes this class's properties first and then hands the API to TemplateValue.
 */
package com.n4.framework.ui.templates.sales.salesvoucher;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;

/**
 * Base properties for voucher templates
 */
public abstract class SalesVoucherTemplateValueBase extends TemplateValue implements SupportsNFON,Serializable  {

	/**
	 * Part of the Java serialization contract for this class; changing it breaks reading of
	 * earlier streams.
	 */
	private static final long serialVersionUID = 20181207104337202L;

     /**
      * These key constants are the names used both when reading a property map and when writing
      * NFON output. Renaming one changes the output and stops older maps that use the old key from
      * being read.
      */
     protected final static String PROPERTY_CONTENT = "content";
 
     protected final static String PROPERTY_EXPIRATIONDATE = "expirationDate";
 
     protected final static String PROPERTY_FALLBACKICONID = "fallbackIconID";
 
     /**
      * identityImage has no positional constructor parameter, unlike most keys.
      */
     protected final static String PROPERTY_IDENTITYIMAGE = "identityImage";
 
     protected final static String PROPERTY_INVOICEINFO = "invoiceInfo";
 
     protected final static String PROPERTY_ISSUEDATE = "issueDate";
 
     /**
      * lastUsedDate and usableValue, like identityImage, are only filled by the map, a copy or a
      * setter.
      */
     protected final static String PROPERTY_LASTUSEDDATE = "lastUsedDate";
 
     protected final static String PROPERTY_ORIGINALVALUE = "originalValue";
 
     protected final static String PROPERTY_USABLEVALUE = "usableValue";
 
     protected final static String PROPERTY_VARIANTID = "variantID";
 
     protected final static String PROPERTY_VOUCHERID = "voucherID";
 
     protected final static String PROPERTY_VOUCHERNAME = "voucherName";
 
     protected final static String PROPERTY_VOUCHERTYPE = "voucherType";


	/**
	 * Leaves every property null.
	 */
	public SalesVoucherTemplateValueBase() {
	}
    
	/**
	 * The parameter order must match the subclasses' forwarding order, because all ten are Strings
	 * and a mismatch would still compile. A null argument skips the assignment, so that property
	 * stays null. Otherwise the field takes whatever checkProperty returns for the key, the
	 * current value and the new one.
	 */
	public SalesVoucherTemplateValueBase(String n4UIContent, 
			String voucherExpirationDate, 
			String fallbackIconID,
			String invoiceInfo,
			String issueDate, 
			String originalValue, 			
			String voucherVariantId, 
			String voucherId, 
			String voucherName, 
			String voucherType)  {
		if (n4UIContent != null)
			this.m_content = checkProperty(PROPERTY_CONTENT, this.m_content, n4UIContent);
		if (voucherExpirationDate != null)
			this.m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, this.m_expirationDate, voucherExpirationDate);
		if (fallbackIconID != null)
			this.m_fallbackIconID = checkProperty(PROPERTY_FALLBACKICONID, this.m_fallbackIconID, fallbackIconID);
		if (invoiceInfo != null)
			this.m_invoiceInfo = checkProperty(PROPERTY_INVOICEINFO, this.m_invoiceInfo, invoiceInfo);
		if (issueDate != null)
			this.m_issueDate = checkProperty(PROPERTY_ISSUEDATE, this.m_issueDate, issueDate);
		if (originalValue != null)
			this.m_originalValue = checkProperty(PROPERTY_ORIGINALVALUE, this.m_originalValue, originalValue);
		if (voucherVariantId != null)
			this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, voucherVariantId);
		if (voucherId != null)
			this.m_voucherID = checkProperty(PROPERTY_VOUCHERID, this.m_voucherID, voucherId);
		if (voucherName != null)
			this.m_voucherName = checkProperty(PROPERTY_VOUCHERNAME, this.m_voucherName, voucherName);
		if (voucherType != null)
			this.m_voucherType = checkProperty(PROPERTY_VOUCHERTYPE, this.m_voucherType, voucherType);
	}

     /**
      * Copies field references one by one. Strings are immutable, and the PDORef in identityImage
      * becomes shared by both objects. cloneFlags reach only the parent constructor. A property
      * added to this class must also be copied here, or clones lose it.
      */
     protected SalesVoucherTemplateValueBase(com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherTemplateValueBase other, int cloneFlags) {
         super(other, cloneFlags);
         
         this.m_content = other.m_content;
         this.m_expirationDate = other.m_expirationDate;
         this.m_fallbackIconID = other.m_fallbackIconID;
         this.m_identityImage = other.m_identityImage;
         this.m_invoiceInfo = other.m_invoiceInfo;
         this.m_issueDate = other.m_issueDate;
         this.m_lastUsedDate = other.m_lastUsedDate;
         this.m_originalValue = other.m_originalValue;
         this.m_usableValue = other.m_usableValue;
         this.m_variantID = other.m_variantID;
         this.m_voucherID = other.m_voucherID;
         this.m_voucherName = other.m_voucherName;
         this.m_voucherType = other.m_voucherType;
     }

    /**
     * The parent constructor sees the full map first; this constructor then takes out the voucher
     * keys. Removing them mutates the caller's map and leaves only keys this class does not
     * handle.
     */
    public SalesVoucherTemplateValueBase(java.util.Map<java.lang.String, java.lang.Object> props) {
    	super(props);
         // An empty map leaves every property null, the same as the no-argument constructor.
         if (props.isEmpty()) return;
    
         Object tmp;
         
         // A missing key and a key mapped to null both leave the field null. A value of any other
         // type under a String key throws ClassCastException.
         tmp = props.remove(PROPERTY_CONTENT);
         if(tmp != null) {
             this.m_content = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_EXPIRATIONDATE);
         if(tmp != null) {
             this.m_expirationDate = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_FALLBACKICONID);
         if(tmp != null) {
             this.m_fallbackIconID = (String) tmp;
         }
 
         // The cast is unchecked: generic erasure means a PDORef of some other element type is not
         // caught here.
         tmp = props.remove(PROPERTY_IDENTITYIMAGE);
         if(tmp != null) {
             this.m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>) tmp;
         }
 
         tmp = props.remove(PROPERTY_INVOICEINFO);
         if(tmp != null) {
             this.m_invoiceInfo = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_ISSUEDATE);
         if(tmp != null) {
             this.m_issueDate = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_LASTUSEDDATE);
         if(tmp != null) {
             this.m_lastUsedDate = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_ORIGINALVALUE);
         if(tmp != null) {
             this.m_originalValue = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_USABLEVALUE);
         if(tmp != null) {
             this.m_usableValue = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_VARIANTID);
         if(tmp != null) {
             this.m_variantID = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_VOUCHERID);
         if(tmp != null) {
             this.m_voucherID = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_VOUCHERNAME);
         if(tmp != null) {
             this.m_voucherName = (String) tmp;
         }
 
         tmp = props.remove(PROPERTY_VOUCHERTYPE);
         if(tmp != null) {
             this.m_voucherType = (String) tmp;
         }
     }
 
     /**
      * 
      * @param m_content STRING
     */
    public void setContent(java.lang.String  m_content) {
         // The field changes only when the helper reports the values as different, so a value it
         // counts as equal leaves the stored one in place. Passing null clears the property, and
         // serializeToNFON then omits it.
         if(!CompareHelper.strictOrLooseEquals(this.m_content, m_content, true) ) {
             // set the backing field
             this.m_content = m_content;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getContent(){
         return this.m_content;
     }
 
     /**
      * 
      * @param m_expirationDate STRING
     */
    public void setExpirationDate(java.lang.String  m_expirationDate) {
         if(!CompareHelper.strictOrLooseEquals(this.m_expirationDate, m_expirationDate, true) ) {
             // set the backing field
             this.m_expirationDate = m_expirationDate;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getExpirationDate(){
         return this.m_expirationDate;
     }
 
     /**
      * 
      * @param m_fallbackIconID STRING
     */
    public void setFallbackIconID(java.lang.String  m_fallbackIconID) {
         if(!CompareHelper.strictOrLooseEquals(this.m_fallbackIconID, m_fallbackIconID, true) ) {
             // set the backing field
             this.m_fallbackIconID = m_fallbackIconID;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getFallbackIconID(){
         return this.m_fallbackIconID;
     }
 
    /**
     * Uses the same comparison rule as the String setters; the PDORef is stored by reference, not
     * copied.
     */
    public void setIdentityImage(PDORef<Document>  m_identityImage) {
         if(!CompareHelper.strictOrLooseEquals(this.m_identityImage, m_identityImage, true) ) {
             // set the backing field
             this.m_identityImage = m_identityImage;
         }
     }
 
    public PDORef<Document> getIdentityImage(){
         return this.m_identityImage;
     }
 
     /**
      * 
      * @param m_invoiceInfo STRING
     */
    public void setInvoiceInfo(java.lang.String  m_invoiceInfo) {
         if(!CompareHelper.strictOrLooseEquals(this.m_invoiceInfo, m_invoiceInfo, true) ) {
             // set the backing field
             this.m_invoiceInfo = m_invoiceInfo;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getInvoiceInfo(){
         return this.m_invoiceInfo;
     }
 
     /**
      * 
      * @param m_issueDate STRING
     */
    public void setIssueDate(java.lang.String  m_issueDate) {
         if(!CompareHelper.strictOrLooseEquals(this.m_issueDate, m_issueDate, true) ) {
             // set the backing field
             this.m_issueDate = m_issueDate;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getIssueDate(){
         return this.m_issueDate;
     }
 
     /**
      * 
      * @param m_lastUsedDate STRING
     */
    public void setLastUsedDate(java.lang.String  m_lastUsedDate) {
         if(!CompareHelper.strictOrLooseEquals(this.m_lastUsedDate, m_lastUsedDate, true) ) {
             // set the backing field
             this.m_lastUsedDate = m_lastUsedDate;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getLastUsedDate(){
         return this.m_lastUsedDate;
     }
 
     /**
      * 
      * @param m_originalValue STRING
     */
    public void setOriginalValue(java.lang.String  m_originalValue) {
         if(!CompareHelper.strictOrLooseEquals(this.m_originalValue, m_originalValue, true) ) {
             // set the backing field
             this.m_originalValue = m_originalValue;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getOriginalValue(){
         return this.m_originalValue;
     }
 
     /**
      * 
      * @param m_usableValue STRING
     */
    public void setUsableValue(java.lang.String  m_usableValue) {
         // usableValue can be set here even though no positional constructor parameter exists for
         // it.
         if(!CompareHelper.strictOrLooseEquals(this.m_usableValue, m_usableValue, true) ) {
             // set the backing field
             this.m_usableValue = m_usableValue;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getUsableValue(){
         return this.m_usableValue;
     }
 
     /**
      * 
      * @param m_variantID STRING
     */
    public void setVariantID(java.lang.String  m_variantID) {
         if(!CompareHelper.strictOrLooseEquals(this.m_variantID, m_variantID, true) ) {
             // set the backing field
             this.m_variantID = m_variantID;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getVariantID(){
         return this.m_variantID;
     }
 
     /**
      * 
      * @param m_voucherID STRING
     */
    public void setVoucherID(java.lang.String  m_voucherID) {
         if(!CompareHelper.strictOrLooseEquals(this.m_voucherID, m_voucherID, true) ) {
             // set the backing field
             this.m_voucherID = m_voucherID;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getVoucherID(){
         return this.m_voucherID;
     }
 
     /**
      * 
      * @param m_voucherName STRING
     */
    public void setVoucherName(java.lang.String  m_voucherName) {
         if(!CompareHelper.strictOrLooseEquals(this.m_voucherName, m_voucherName, true) ) {
             // set the backing field
             this.m_voucherName = m_voucherName;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getVoucherName(){
         return this.m_voucherName;
     }
 
     /**
      * 
      * @param m_voucherType STRING
     */
    public void setVoucherType(java.lang.String  m_voucherType) {
         if(!CompareHelper.strictOrLooseEquals(this.m_voucherType, m_voucherType, true) ) {
             // set the backing field
             this.m_voucherType = m_voucherType;
         }
     }
 
     /**
      *  Returns :  STRING
     */
    public java.lang.String getVoucherType(){
         return this.m_voucherType;
     }

    /**
     * Each property is written only when non-null, so output never carries null entries, and
     * reading it back through the map constructor leaves absent ones null. Properties go out in
     * key order, and the parent's fields come last, after all voucher properties.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
         if (this.m_content != null) {
         api.serializeValue(PROPERTY_CONTENT, this.m_content);
         }
         if (this.m_expirationDate != null) {
         api.serializeValue(PROPERTY_EXPIRATIONDATE, this.m_expirationDate);
         }
         if (this.m_fallbackIconID != null) {
         api.serializeValue(PROPERTY_FALLBACKICONID, this.m_fallbackIconID);
         }
         // The PDORef itself is handed to the serializer, not a String.
         if (this.m_identityImage != null) {
         api.serializeValue(PROPERTY_IDENTITYIMAGE, this.m_identityImage);
         }
         if (this.m_invoiceInfo != null) {
         api.serializeValue(PROPERTY_INVOICEINFO, this.m_invoiceInfo);
         }
         if (this.m_issueDate != null) {
         api.serializeValue(PROPERTY_ISSUEDATE, this.m_issueDate);
         }
         if (this.m_lastUsedDate != null) {
         api.serializeValue(PROPERTY_LASTUSEDDATE, this.m_lastUsedDate);
         }
         if (this.m_originalValue != null) {
         api.serializeValue(PROPERTY_ORIGINALVALUE, this.m_originalValue);
         }
         if (this.m_usableValue != null) {
         api.serializeValue(PROPERTY_USABLEVALUE, this.m_usableValue);
         }
         if (this.m_variantID != null) {
         api.serializeValue(PROPERTY_VARIANTID, this.m_variantID);
         }
         if (this.m_voucherID != null) {
         api.serializeValue(PROPERTY_VOUCHERID, this.m_voucherID);
         }
         if (this.m_voucherName != null) {
         api.serializeValue(PROPERTY_VOUCHERNAME, this.m_voucherName);
         }
         if (this.m_voucherType != null) {
         api.serializeValue(PROPERTY_VOUCHERTYPE, this.m_voucherType);
         }
         // Must run after the voucher properties so the parent's output follows them.
         super.serializeToNFON(api);
     }

     @NFON_READ
     private java.lang.String m_content;
     @NFON_READ
     private java.lang.String m_expirationDate;
     @NFON_READ
     private java.lang.String m_fallbackIconID;
     /**
      * The only property that is not a String; it references a Document through PDORef.
      */
     @NFON_READ
     private PDORef<Document> m_identityImage;
     @NFON_READ
     private java.lang.String m_invoiceInfo;
     @NFON_READ
     private java.lang.String m_issueDate;
     /**
      * lastUsedDate and usableValue sit beside the positional properties but are filled only by
      * the map, copy or setter paths.
      */
     @NFON_READ
     private java.lang.String m_lastUsedDate;
     @NFON_READ
     private java.lang.String m_originalValue;
     @NFON_READ
     private java.lang.String m_usableValue;
     @NFON_READ
     private java.lang.String m_variantID;
     @NFON_READ
     private java.lang.String m_voucherID;
     @NFON_READ
     private java.lang.String m_voucherName;
     @NFON_READ
     private java.lang.String m_voucherType;
}

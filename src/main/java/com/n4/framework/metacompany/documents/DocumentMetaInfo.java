/*
 * Holds ten optional pieces of document meta information: amount, business document type, three
 * dates, description, issuer, issuer contact, recipient, and a list of recipient contacts. Each is
 * stored under a property name constant. Instances are built empty, from a property map, or as
 * clones of another instance, and every path assigns the final recipient contact list exactly
 * once. Setters go through checkImmutable and checkAndSetChangedValue, and observingChanged passes
 * the observing status on to each property value. Equality and NFON output walk the same ten
 * fields and then defer to SimpleDataObject.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Simple holder of selected meta information of documents.
 */
public class DocumentMetaInfo extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * Property names are used as keys in the map constructor, as names passed to checkProperty,
     * checkAndSetChangedValue and checkForObserving, and as keys in NFON output. Changing one
     * changes the serialized form and the map keys this class accepts.
     */
    protected final static String PROPERTY_AMOUNT = "amount";
    protected final static String PROPERTY_BIZDOCUMENTTYPE = "bizDocumentType";
    protected final static String PROPERTY_DELIVERYDATE = "deliveryDate";
    protected final static String PROPERTY_DESCRIPTION = "description";
    protected final static String PROPERTY_DUEDATE = "dueDate";
    protected final static String PROPERTY_ISSUEDATE = "issueDate";
    protected final static String PROPERTY_ISSUER = "issuer";
    protected final static String PROPERTY_ISSUERCONTACT = "issuerContact";
    protected final static String PROPERTY_RECIPIENT = "recipient";
    protected final static String PROPERTY_RECIPIENTCONTACTS = "recipientContacts";
    private static final long serialVersionUID = 20171015194922588L;
    
    /**
     * Every field except m_recipientContacts starts null and stays null until set. Null fields are
     * left out of NFON output.
     */
    @NFON_READ private MetaInfoMoney m_amount;
    @NFON_READ private MetaInfoBusinessDocumentType m_bizDocumentType;
    @NFON_READ private MetaInfoDate m_deliveryDate;
    @NFON_READ private MetaInfoString m_description;
    @NFON_READ private MetaInfoDate m_dueDate;
    @NFON_READ private MetaInfoDate m_issueDate;
    @NFON_READ private MetaInfoEntityRef m_issuer;
    @NFON_READ private MetaInfoContactRef m_issuerContact;
    @NFON_READ private MetaInfoEntityRef m_recipient;
    /**
     * The contact list is final, so it is assigned once per constructor and never replaced.
     * Contacts are added or removed through the list that getRecipientContacts returns.
     */
    @NFON_READ private final ContentDataList<MetaInfoContactRef> m_recipientContacts;
    
    /**
     * Copy constructor used by _createClone. Each field, the contact list included, is passed
     * through N4Object.cloneCopy with the same clone mode. The result then goes to checkProperty
     * with null as the previous value.
     */
    protected DocumentMetaInfo(DocumentMetaInfo p_base, int p_cloneMode) {
        super(p_base, p_cloneMode);
        
        m_amount = checkProperty(PROPERTY_AMOUNT, null, N4Object.cloneCopy(p_base.m_amount, p_cloneMode));
        m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, N4Object.cloneCopy(p_base.m_bizDocumentType, p_cloneMode));
        m_deliveryDate = checkProperty(PROPERTY_DELIVERYDATE, null, N4Object.cloneCopy(p_base.m_deliveryDate, p_cloneMode));
        m_description = checkProperty(PROPERTY_DESCRIPTION, null, N4Object.cloneCopy(p_base.m_description, p_cloneMode));
        m_dueDate = checkProperty(PROPERTY_DUEDATE, null, N4Object.cloneCopy(p_base.m_dueDate, p_cloneMode));
        m_issueDate = checkProperty(PROPERTY_ISSUEDATE, null, N4Object.cloneCopy(p_base.m_issueDate, p_cloneMode));
        m_issuer = checkProperty(PROPERTY_ISSUER, null, N4Object.cloneCopy(p_base.m_issuer, p_cloneMode));
        m_issuerContact = checkProperty(PROPERTY_ISSUERCONTACT, null, N4Object.cloneCopy(p_base.m_issuerContact, p_cloneMode));
        m_recipient = checkProperty(PROPERTY_RECIPIENT, null, N4Object.cloneCopy(p_base.m_recipient, p_cloneMode));
        m_recipientContacts = checkProperty(PROPERTY_RECIPIENTCONTACTS, null, N4Object.cloneCopy(p_base.m_recipientContacts, p_cloneMode));
    }
    
    @Override
    protected N4Object _createClone(int p_cloneMode) {
        // The clone mode is handed on unchanged, so the copy constructor applies the same mode to
        // every field.
        return new DocumentMetaInfo(this, p_cloneMode);
    }
    
    /**
     * Called only when a constructor starts from no data. It sets nothing, so fields keep their
     * null starting values.
     */
    private final void _setupPropertyDefaults() {
        // currently no default values
    }

    public DocumentMetaInfo() {
        _setupPropertyDefaults();
        // The list is created with this instance passed to it. Both this constructor and the
        // empty-map path must create it, because the field is final.
        m_recipientContacts = new ContentDataList<MetaInfoContactRef>(this);
    }
    
    /**
     * Builds an instance from a property map and removes each key it reads, so the caller's map
     * loses those entries. Values are cast to the field types, and a value of another type throws
     * ClassCastException. Absent or null entries leave the field null.
     */
    public DocumentMetaInfo(Map<String, Object> p_constructorMap) {
        super(p_constructorMap);
        
        // An empty map gives the same state as the no-argument constructor: the list is created
        // and the constructor returns early.
        if (p_constructorMap.isEmpty()) {
            _setupPropertyDefaults();
            m_recipientContacts = new ContentDataList<MetaInfoContactRef>(this);
            return;
        }
        
        Object tmp = p_constructorMap.remove(PROPERTY_AMOUNT);
        if (tmp != null)       {
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (MetaInfoMoney)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_BIZDOCUMENTTYPE);
        if (tmp != null)       {
            m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, (MetaInfoBusinessDocumentType)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_DELIVERYDATE);
        if (tmp != null)       {
            m_deliveryDate = checkProperty(PROPERTY_DELIVERYDATE, null, (MetaInfoDate)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_DESCRIPTION);
        if (tmp != null)       {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (MetaInfoString)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_DUEDATE);
        if (tmp != null)       {
            m_dueDate = checkProperty(PROPERTY_DUEDATE, null, (MetaInfoDate)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_ISSUEDATE);
        if (tmp != null)       {
            m_issueDate = checkProperty(PROPERTY_ISSUEDATE, null, (MetaInfoDate)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_ISSUER);
        if (tmp != null)       {
            m_issuer = checkProperty(PROPERTY_ISSUER, null, (MetaInfoEntityRef)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_ISSUERCONTACT);
        if (tmp != null)       {
            m_issuerContact = checkProperty(PROPERTY_ISSUERCONTACT, null, (MetaInfoContactRef)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_RECIPIENT);
        if (tmp != null)       {
            m_recipient = checkProperty(PROPERTY_RECIPIENT, null, (MetaInfoEntityRef)tmp);
        }
        // The contact list comes from the map when present. The map value must cast to DataList,
        // and the checked result must cast to ContentDataList, or a ClassCastException is thrown.
        // Without an entry, an empty list is made so the final field is still assigned.
        tmp = p_constructorMap.remove(PROPERTY_RECIPIENTCONTACTS);
        
        if (tmp != null) {
            m_recipientContacts = (ContentDataList<MetaInfoContactRef>)checkProperty(PROPERTY_RECIPIENTCONTACTS, null,
                    (DataList<MetaInfoContactRef>) tmp);
        }
        else {
            m_recipientContacts = new ContentDataList<MetaInfoContactRef>(this);
        }
    }

    /**
     * Returns true for the same instance, or for any DocumentMetaInfo (subclasses included) whose
     * fields match under strict comparison. Null or another type gives false.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) return true;
        
        if (obj != null && obj instanceof DocumentMetaInfo) {
            DocumentMetaInfo other = (DocumentMetaInfo) obj;
            return attributesEquals(other, true);
        }
        else {
            return false;
        }
    }

    /**
     * Works like strictEquals but passes false as the strictness, so each field comparison is
     * loose.
     */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) return true;
        
        if (obj != null && obj instanceof DocumentMetaInfo) {
            DocumentMetaInfo other = (DocumentMetaInfo)obj;
            return attributesEquals(other, false);
        } else {
            return false;
        }
    }
    
    /**
     * Compares the ten fields in declaration order through CompareHelper with the given strictness
     * and returns false at the first mismatch. Only when all ten match are the inherited
     * attributes checked. For example, two instances differing only in dueDate fail at the fifth
     * check and never reach the superclass.
     */
    protected boolean attributesEquals(DocumentMetaInfo obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_amount, obj.m_amount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bizDocumentType, obj.m_bizDocumentType, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_deliveryDate, obj.m_deliveryDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, obj.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_dueDate, obj.m_dueDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_issueDate, obj.m_issueDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_issuer, obj.m_issuer, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_issuerContact, obj.m_issuerContact, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_recipient, obj.m_recipient, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_recipientContacts, obj.m_recipientContacts, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    
    /**
     * Each setter first calls checkImmutable. It then hands checkAndSetChangedValue the property
     * name, the old value, the new value and a lambda. The field is written only through that
     * lambda, and null is passed on like any other value.
     */
    public void setAmount(MetaInfoMoney p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, p_value, (v) -> m_amount = v);
    }
    
    public MetaInfoMoney getAmount() {
        return m_amount;
    }

    public void setBizDocumentType(MetaInfoBusinessDocumentType p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType, p_value, (v) -> m_bizDocumentType = v);
    }
    
    public MetaInfoBusinessDocumentType getBizDocumentType() {
        return m_bizDocumentType;
    }

    public void setDeliveryDate(MetaInfoDate p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYDATE, m_deliveryDate, p_value, (v) -> m_deliveryDate = v);
    }
    
    public MetaInfoDate getDeliveryDate() {
        return m_deliveryDate;
    }

    public void setDescription(MetaInfoString p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, p_value, (v) -> m_description = v);
    }
    
    public MetaInfoString getDescription() {
        return m_description;
    }

    public void setDueDate(MetaInfoDate p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DUEDATE, m_dueDate, p_value, (v) -> m_dueDate = v);
    }
    
    public MetaInfoDate getDueDate() {
        return m_dueDate;
    }

    public void setIssueDate(MetaInfoDate p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ISSUEDATE, m_issueDate, p_value, (v) -> m_issueDate = v);
    }
    
    public MetaInfoDate getIssueDate() {
        return m_issueDate;
    }

    public void setIssuer(MetaInfoEntityRef p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ISSUER, m_issuer, p_value, (v) -> m_issuer = v);
    }
    
    public MetaInfoEntityRef getIssuer() {
        return m_issuer;
    }

    public void setIssuerContact(MetaInfoContactRef p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ISSUERCONTACT, m_issuerContact, p_value, (v) -> m_issuerContact = v);
    }
    
    public MetaInfoContactRef getIssuerContact() {
        return m_issuerContact;
    }

    public void setRecipient(MetaInfoEntityRef p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECIPIENT, m_recipient, p_value, (v) -> m_recipient = v);
    }
    
    public MetaInfoEntityRef getRecipient() {
        return m_recipient;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list change this
     * object. This is the only way to alter the contacts, since no setter exists.
     */
    public DataList<MetaInfoContactRef> getRecipientContacts() {
        return m_recipientContacts;
    }

    /**
     * Passes the new observing status to checkForObserving for each of the ten property values,
     * null ones included, before the superclass handles its own state.
     */
    @Override
    protected void observingChanged(boolean p_newObservingStatus) {
        checkForObserving(p_newObservingStatus, PROPERTY_AMOUNT, m_amount);
        checkForObserving(p_newObservingStatus, PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType);
        checkForObserving(p_newObservingStatus, PROPERTY_DELIVERYDATE, m_deliveryDate);
        checkForObserving(p_newObservingStatus, PROPERTY_DESCRIPTION, m_description);
        checkForObserving(p_newObservingStatus, PROPERTY_DUEDATE, m_dueDate);
        checkForObserving(p_newObservingStatus, PROPERTY_ISSUEDATE, m_issueDate);
        checkForObserving(p_newObservingStatus, PROPERTY_ISSUER, m_issuer);
        checkForObserving(p_newObservingStatus, PROPERTY_ISSUERCONTACT, m_issuerContact);
        checkForObserving(p_newObservingStatus, PROPERTY_RECIPIENT, m_recipient);
        checkForObserving(p_newObservingStatus, PROPERTY_RECIPIENTCONTACTS, m_recipientContacts);
        super.observingChanged(p_newObservingStatus);
    }
    
    /**
     * Writes each non-null field under its property name in declaration order, then the contact
     * list without a null check, then the inherited fields. For example, an instance with only an
     * amount set emits amount and recipientContacts before the superclass output.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI p_copyInto) throws IOException {
        if (m_amount != null) {
            p_copyInto.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        if (m_bizDocumentType != null) {
            p_copyInto.serializeValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType);
        }
        if (m_deliveryDate != null) {
            p_copyInto.serializeValue(PROPERTY_DELIVERYDATE, m_deliveryDate);
        }
        if (m_description != null) {
            p_copyInto.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_dueDate != null) {
            p_copyInto.serializeValue(PROPERTY_DUEDATE, m_dueDate);
        }
        if (m_issueDate != null) {
            p_copyInto.serializeValue(PROPERTY_ISSUEDATE, m_issueDate);
        }
        if (m_issuer != null) {
            p_copyInto.serializeValue(PROPERTY_ISSUER, m_issuer);
        }
        if (m_issuerContact != null) {
            p_copyInto.serializeValue(PROPERTY_ISSUERCONTACT, m_issuerContact);
        }
        if (m_recipient != null) {
            p_copyInto.serializeValue(PROPERTY_RECIPIENT, m_recipient);
        }
        p_copyInto.serializeValue(PROPERTY_RECIPIENTCONTACTS, m_recipientContacts);
        super.serializeToNFON(p_copyInto);
    }

    /**
     * The type tag is written first so it precedes every property entry; the fields follow through
     * serializeToNFON.
     */
    @Override
    public void toNFON(NFONSerializerAPI p_copyInto) throws IOException {
        p_copyInto.serializeValue("@type", "n4.metacompany.documents.DocumentMetaInfo");
        serializeToNFON(p_copyInto);
    }

}

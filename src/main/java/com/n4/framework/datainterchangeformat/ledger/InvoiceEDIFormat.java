/*
 * Holds one invoice for data interchange: an amount, a description, dates, identifiers, source and
 * target accounts and entities, and three lists for error messages, links and positions. It is
 * built empty, from an amount and an internal ID, or from a property map whose entries are removed
 * as they are read. The same PROPERTY_ keys name the values that serializeToNFON writes, so
 * reading and writing use one set of names. Strict and loose comparison share attributesEquals,
 * which checks each own field and then defers to the superclass. Every constructor sets the three
 * final list fields exactly once, so they are never null and change only through the lists the
 * getters return.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.LinkEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InvoiceEDIFormat extends EDIFormat implements SupportsNFON {

    /**
     * A null argument is skipped and leaves its field null. The lists are created here because
     * they are final and have no setters.
     */
    public InvoiceEDIFormat(Money p_amount, String p_internalID) {
        super();

        _setupPropertyDefaults();

        m_errorMessage = new DataList<>();
        m_links = new DataList<>();
        m_positions = new DataList<>();

        if (p_amount != null) {
            m_amount = p_amount;
        }
        if (p_internalID != null) {
            m_internalID = p_internalID;
        }
    }

    /**
     * Reads the invoice from a property map and removes each key it reads, so the caller's map is
     * changed and no longer holds those keys afterwards. A value of the wrong type fails with
     * ClassCastException at its cast.
     */
    public InvoiceEDIFormat(Map<String, Object> p_data) {
        super(p_data);

        // An empty map has nothing to read, so only the lists are created. The early return comes
        // after the three final lists are assigned, because Java requires every final field to be
        // set on every path through a constructor.
        if (p_data.isEmpty()) {
            _setupPropertyDefaults();
            m_errorMessage = new DataList<>();
            m_links = new DataList<>();
            m_positions = new DataList<>();
            return;
        }

        // Each key is removed whether or not its value is null. An absent key or a null value
        // leaves the field null.
        Object tempAmount = p_data.remove(PROPERTY_AMOUNT);
        if (tempAmount != null) {
            m_amount = (Money) tempAmount;
        }

        Object tempDescription = p_data.remove(PROPERTY_DESCRIPTION);
        if (tempDescription != null) {
            m_description = (String) tempDescription;
        }

        Object tempDueDate = p_data.remove(PROPERTY_DUEDATE);
        if (tempDueDate != null) {
            m_dueDate = (DateTime) tempDueDate;
        }

        Object tempErrorMessage = p_data.remove(PROPERTY_ERRORMESSAGE);
        // A missing list becomes a new empty one, which keeps the field non-null. The cast checks
        // only that the value is a DataList, not its element type, so a list of other elements is
        // accepted here and fails with ClassCastException only when an element is later used as a
        // String.
        m_errorMessage = tempErrorMessage != null ? (DataList<String>) tempErrorMessage : new DataList<>();

        Object tempExternalID = p_data.remove(PROPERTY_EXTERNALID);
        if (tempExternalID != null) {
            m_externalID = (String) tempExternalID;
        }

        Object tempInternalID = p_data.remove(PROPERTY_INTERNALID);
        if (tempInternalID != null) {
            m_internalID = (String) tempInternalID;
        }

        Object tempInvoiceDate = p_data.remove(PROPERTY_INVOICEDATE);
        if (tempInvoiceDate != null) {
            m_invoiceDate = (DateTime) tempInvoiceDate;
        }

        Object tempLinks = p_data.remove(PROPERTY_LINKS);
        // As with error messages, an absent entry becomes an empty list, and the element type is
        // not checked at the cast.
        m_links = tempLinks != null ? (DataList<LinkEDIFormat>) tempLinks : new DataList<>();

        Object tempPaymentDate = p_data.remove(PROPERTY_PAYMENTDATE);
        if (tempPaymentDate != null) {
            m_paymentDate = (DateTime) tempPaymentDate;
        }

        Object tempPositions = p_data.remove(PROPERTY_POSITIONS);
        // As with error messages, an absent entry becomes an empty list, and the element type is
        // not checked at the cast.
        m_positions = tempPositions != null ? (DataList<InvoicePositionEDIFormat>) tempPositions : new DataList<>();

        Object tempSourceAccount = p_data.remove(PROPERTY_SOURCEACCOUNT);
        if (tempSourceAccount != null) {
            m_sourceAccount = (PaymentAccountInfo) tempSourceAccount;
        }

        Object tempSourceEntity = p_data.remove(PROPERTY_SOURCEENTITY);
        if (tempSourceEntity != null) {
            m_sourceEntity = (EntityEDIFormat) tempSourceEntity;
        }

        Object tempTargetAccount = p_data.remove(PROPERTY_TARGETACCOUNT);
        if (tempTargetAccount != null) {
            m_targetAccount = (PaymentAccountInfo) tempTargetAccount;
        }

        Object tempTargetEntity = p_data.remove(PROPERTY_TARGETENTITY);
        if (tempTargetEntity != null) {
            m_targetEntity = (EntityEDIFormat) tempTargetEntity;
        }

    }


    /**
     * Matches the two-argument constructor called with nulls: only the lists are created and every
     * other field stays null.
     */
    public InvoiceEDIFormat() {
        _setupPropertyDefaults();

        m_errorMessage = new DataList<>();
        m_links = new DataList<>();
        m_positions = new DataList<>();
    }



    /**
     * Returns true at once for the same instance. Otherwise the argument must be an
     * InvoiceEDIFormat, which a subclass instance also satisfies, and every attribute must match
     * under strict comparison.
     */
    public boolean strictEquals(Object p_object) {
        return (this == p_object) || (p_object != null && p_object instanceof InvoiceEDIFormat && attributesEquals((InvoiceEDIFormat) p_object, true));//compares the attributes of InvoiceEDIFormat using strict equals
    }

    /**
     * Takes the same path as strictEquals but passes loose comparison to every field check.
     */
    public boolean looseEquals(Object p_object) {
        return (this == p_object) || (p_object != null && p_object instanceof InvoiceEDIFormat && attributesEquals((InvoiceEDIFormat) p_object, false));//compares the attributes of InvoiceEDIFormat using loose equals
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch, so superclass
     * attributes are compared only when all fourteen own fields match. A new field must be added
     * here as well as to the map constructor and serializeToNFON; otherwise comparison ignores it.
     */
    protected boolean attributesEquals(InvoiceEDIFormat p_otherObject, boolean p_useStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_amount, p_otherObject.m_amount, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, p_otherObject.m_description, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_dueDate, p_otherObject.m_dueDate, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_errorMessage, p_otherObject.m_errorMessage, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalID, p_otherObject.m_externalID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_internalID, p_otherObject.m_internalID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_invoiceDate, p_otherObject.m_invoiceDate, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_links, p_otherObject.m_links, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_paymentDate, p_otherObject.m_paymentDate, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_positions, p_otherObject.m_positions, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sourceAccount, p_otherObject.m_sourceAccount, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sourceEntity, p_otherObject.m_sourceEntity, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_targetAccount, p_otherObject.m_targetAccount, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_targetEntity, p_otherObject.m_targetEntity, p_useStrict)) {
            return false;
        }
        return super.attributesEquals(p_otherObject, p_useStrict);
    }


    /**
     * The body is an empty statement, so the constructors' calls to it leave every field as it
     * was.
     */
    private final void _setupPropertyDefaults() {
        ;
    }

    public void setAmount(Money p_amount) {
        m_amount = p_amount;
    }


    public Money getAmount() {
        return m_amount;
    }

    public void setDescription(String p_description) {
        m_description = p_description;
    }


    public String getDescription() {
        return m_description;
    }

    public void setDueDate(DateTime p_dueDate) {
        m_dueDate = p_dueDate;
    }


    public DateTime getDueDate() {
        return m_dueDate;
    }


    /**
     * There is no setter for this final list. Callers add or remove messages on the returned list,
     * which is the invoice's own instance.
     */
    public DataList<String> getErrorMessage() {
        return m_errorMessage;
    }

    public void setExternalID(String p_externalID) {
        m_externalID = p_externalID;
    }


    public String getExternalID() {
        return m_externalID;
    }

    public void setInternalID(String p_internalID) {
        m_internalID = p_internalID;
    }


    public String getInternalID() {
        return m_internalID;
    }

    public void setInvoiceDate(DateTime p_invoiceDate) {
        m_invoiceDate = p_invoiceDate;
    }


    public DateTime getInvoiceDate() {
        return m_invoiceDate;
    }


    /**
     * Returns the invoice's own list instance, so changes made by a caller are part of this
     * invoice.
     */
    public DataList<LinkEDIFormat> getLinks() {
        return m_links;
    }

    public void setPaymentDate(DateTime p_paymentDate) {
        m_paymentDate = p_paymentDate;
    }


    public DateTime getPaymentDate() {
        return m_paymentDate;
    }


    /**
     * Returns the invoice's own list instance, so positions added by a caller are compared and
     * serialized with this invoice.
     */
    public DataList<InvoicePositionEDIFormat> getPositions() {
        return m_positions;
    }

    public void setSourceAccount(PaymentAccountInfo p_sourceAccount) {
        m_sourceAccount = p_sourceAccount;
    }


    public PaymentAccountInfo getSourceAccount() {
        return m_sourceAccount;
    }

    public void setSourceEntity(EntityEDIFormat p_sourceEntity) {
        m_sourceEntity = p_sourceEntity;
    }


    public EntityEDIFormat getSourceEntity() {
        return m_sourceEntity;
    }

    public void setTargetAccount(PaymentAccountInfo p_targetAccount) {
        m_targetAccount = p_targetAccount;
    }


    public PaymentAccountInfo getTargetAccount() {
        return m_targetAccount;
    }

    public void setTargetEntity(EntityEDIFormat p_targetEntity) {
        m_targetEntity = p_targetEntity;
    }


    public EntityEDIFormat getTargetEntity() {
        return m_targetEntity;
    }


    /**
     * These keys are shared by the map constructor and serializeToNFON. Renaming one changes both
     * the name read and the name written.
     */
    protected static final String PROPERTY_AMOUNT = "amount";

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_DUEDATE = "dueDate";

    protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";

    protected static final String PROPERTY_EXTERNALID = "externalID";

    protected static final String PROPERTY_INTERNALID = "internalID";

    protected static final String PROPERTY_INVOICEDATE = "invoiceDate";

    protected static final String PROPERTY_LINKS = "links";

    protected static final String PROPERTY_PAYMENTDATE = "paymentDate";

    protected static final String PROPERTY_POSITIONS = "positions";

    protected static final String PROPERTY_SOURCEACCOUNT = "sourceAccount";

    protected static final String PROPERTY_SOURCEENTITY = "sourceEntity";

    protected static final String PROPERTY_TARGETACCOUNT = "targetAccount";

    protected static final String PROPERTY_TARGETENTITY = "targetEntity";

    @NFON_READ
    private Money m_amount;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private DateTime m_dueDate;

    /**
     * Final field: assigned once on every constructor path and never null afterwards.
     */
    @NFON_READ
    private final DataList<String> m_errorMessage;

    @NFON_READ
    private String m_externalID;

    @NFON_READ
    private String m_internalID;

    @NFON_READ
    private DateTime m_invoiceDate;

    @NFON_READ
    private final DataList<LinkEDIFormat> m_links;

    @NFON_READ
    private DateTime m_paymentDate;

    @NFON_READ
    private final DataList<InvoicePositionEDIFormat> m_positions;

    @NFON_READ
    private PaymentAccountInfo m_sourceAccount;

    @NFON_READ
    private EntityEDIFormat m_sourceEntity;

    @NFON_READ
    private PaymentAccountInfo m_targetAccount;

    @NFON_READ
    private EntityEDIFormat m_targetEntity;

    /**
     * Writes the own fields under their PROPERTY_ keys. A null scalar produces no entry, but the
     * three lists are always written, even when empty, because they are never null. Superclass
     * fields are written last, after all own fields.
     */
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        if (m_amount != null) {
            nfonSerializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }

        if (m_description != null) {
            nfonSerializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }

        if (m_dueDate != null) {
            nfonSerializer.serializeValue(PROPERTY_DUEDATE, m_dueDate);
        }

        nfonSerializer.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);

        if (m_externalID != null) {
            nfonSerializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);
        }

        if (m_internalID != null) {
            nfonSerializer.serializeValue(PROPERTY_INTERNALID, m_internalID);
        }

        if (m_invoiceDate != null) {
            nfonSerializer.serializeValue(PROPERTY_INVOICEDATE, m_invoiceDate);
        }

        nfonSerializer.serializeValue(PROPERTY_LINKS, m_links);

        if (m_paymentDate != null) {
            nfonSerializer.serializeValue(PROPERTY_PAYMENTDATE, m_paymentDate);
        }

        nfonSerializer.serializeValue(PROPERTY_POSITIONS, m_positions);

        if (m_sourceAccount != null) {
            nfonSerializer.serializeValue(PROPERTY_SOURCEACCOUNT, m_sourceAccount);
        }

        if (m_sourceEntity != null) {
            nfonSerializer.serializeValue(PROPERTY_SOURCEENTITY, m_sourceEntity);
        }

        if (m_targetAccount != null) {
            nfonSerializer.serializeValue(PROPERTY_TARGETACCOUNT, m_targetAccount);
        }

        if (m_targetEntity != null) {
            nfonSerializer.serializeValue(PROPERTY_TARGETENTITY, m_targetEntity);
        }

        super.serializeToNFON(nfonSerializer);
    }

    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // The type tag is written before serializeToNFON, so it comes ahead of every field.
        nfonSerializer.serializeValue("@type", "n4.datainterchangeformat.ledger.InvoiceEDIFormat");
        this.serializeToNFON(nfonSerializer);
    }

    /**
     * Changing this value makes Java serialization reject instances that were serialized with the
     * old value.
     */
    private static final long serialVersionUID = 20190611184920591L;

}

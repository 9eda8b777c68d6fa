/*
 * Holds one invoice line for data interchange: an amount, a description, a payment date, a type
 * and six identifier strings. It is built empty, from an amount and a type, or from a property map
 * whose entries are removed as they are read. serializeToNFON writes the same values under the
 * same PROPERTY_ keys and leaves out nulls. Strict and loose comparison share attributesEquals,
 * which checks each own field before deferring to the superclass. It has no list fields, so any
 * field may be null.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InvoicePositionEDIFormat extends ValueObject implements SupportsNFON {

    /**
     * The superclass no-argument constructor is called implicitly. A null argument leaves its
     * field null, as are all other fields.
     */
    public InvoicePositionEDIFormat(Money p_amount, String p_type) {


        if (p_amount != null) {
            m_amount = p_amount;
        }
        if (p_type != null) {
            m_type = p_type;
        }
    }

    /**
     * Reads each known key from the caller's map and removes it, so the map is changed and no
     * longer holds those keys afterwards. A value of the wrong type fails with ClassCastException
     * at its cast.
     */
    public InvoicePositionEDIFormat(Map<String, Object> p_data) {
        super(p_data);

        // With no final fields to set, an empty map needs no work, so the constructor returns at
        // once with every field null.
        if (p_data.isEmpty()) {

            return;
        }

        // An absent key or a null value leaves the field null; a present key is removed whatever
        // its value.
        Object tempAmount = p_data.remove(PROPERTY_AMOUNT);
        if (tempAmount != null) {
            m_amount = (Money) tempAmount;
        }

        Object tempDescription = p_data.remove(PROPERTY_DESCRIPTION);
        if (tempDescription != null) {
            m_description = (String) tempDescription;
        }

        Object tempExternalID = p_data.remove(PROPERTY_EXTERNALID);
        if (tempExternalID != null) {
            m_externalID = (String) tempExternalID;
        }

        Object tempExternalOrderID = p_data.remove(PROPERTY_EXTERNALORDERID);
        if (tempExternalOrderID != null) {
            m_externalOrderID = (String) tempExternalOrderID;
        }

        Object tempExternalTransactionID = p_data.remove(PROPERTY_EXTERNALTRANSACTIONID);
        if (tempExternalTransactionID != null) {
            m_externalTransactionID = (String) tempExternalTransactionID;
        }

        Object tempInternalID = p_data.remove(PROPERTY_INTERNALID);
        if (tempInternalID != null) {
            m_internalID = (String) tempInternalID;
        }

        Object tempOrderID = p_data.remove(PROPERTY_ORDERID);
        if (tempOrderID != null) {
            m_orderID = (String) tempOrderID;
        }

        Object tempPaymentDate = p_data.remove(PROPERTY_PAYMENTDATE);
        if (tempPaymentDate != null) {
            m_paymentDate = (DateTime) tempPaymentDate;
        }

        Object tempTransactionID = p_data.remove(PROPERTY_TRANSACTIONID);
        if (tempTransactionID != null) {
            m_transactionID = (String) tempTransactionID;
        }

        Object tempType = p_data.remove(PROPERTY_TYPE);
        if (tempType != null) {
            m_type = (String) tempType;
        }

    }


    /**
     * Every field stays null until a setter is called.
     */
    public InvoicePositionEDIFormat() {

    }

    /**
     * Returns true at once for the same instance. Otherwise the argument must be an
     * InvoicePositionEDIFormat or a subclass instance, and every attribute must match under strict
     * comparison.
     */
    public boolean strictEquals(Object p_object) {
        return (this == p_object) || (p_object != null && p_object instanceof InvoicePositionEDIFormat && attributesEquals((InvoicePositionEDIFormat) p_object, true));//compares the attributes of InvoicePositionEDIFormat using strict equals
    }

    /**
     * Takes the same path as strictEquals but passes loose comparison to every field check.
     */
    public boolean looseEquals(Object p_object) {
        return (this == p_object) || (p_object != null && p_object instanceof InvoicePositionEDIFormat && attributesEquals((InvoicePositionEDIFormat) p_object, false));//compares the attributes of InvoicePositionEDIFormat using loose equals
    }

    /**
     * Checks the ten own fields in declaration order and returns false at the first mismatch;
     * superclass attributes are compared only after all ten match. A field left out here is
     * ignored by both strictEquals and looseEquals.
     */
    protected boolean attributesEquals(InvoicePositionEDIFormat p_otherObject, boolean p_useStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_amount, p_otherObject.m_amount, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, p_otherObject.m_description, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalID, p_otherObject.m_externalID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalOrderID, p_otherObject.m_externalOrderID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalTransactionID, p_otherObject.m_externalTransactionID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_internalID, p_otherObject.m_internalID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_orderID, p_otherObject.m_orderID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_paymentDate, p_otherObject.m_paymentDate, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_transactionID, p_otherObject.m_transactionID, p_useStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, p_otherObject.m_type, p_useStrict)) {
            return false;
        }
        return super.attributesEquals(p_otherObject, p_useStrict);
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

    public void setExternalID(String p_externalID) {
        m_externalID = p_externalID;
    }


    public String getExternalID() {
        return m_externalID;
    }

    public void setExternalOrderID(String p_externalOrderID) {
        m_externalOrderID = p_externalOrderID;
    }


    public String getExternalOrderID() {
        return m_externalOrderID;
    }

    public void setExternalTransactionID(String p_externalTransactionID) {
        m_externalTransactionID = p_externalTransactionID;
    }


    public String getExternalTransactionID() {
        return m_externalTransactionID;
    }

    public void setInternalID(String p_internalID) {
        m_internalID = p_internalID;
    }


    public String getInternalID() {
        return m_internalID;
    }

    public void setOrderID(String p_orderID) {
        m_orderID = p_orderID;
    }


    public String getOrderID() {
        return m_orderID;
    }

    public void setPaymentDate(DateTime p_paymentDate) {
        m_paymentDate = p_paymentDate;
    }


    public DateTime getPaymentDate() {
        return m_paymentDate;
    }

    public void setTransactionID(String p_transactionID) {
        m_transactionID = p_transactionID;
    }


    public String getTransactionID() {
        return m_transactionID;
    }

    public void setType(String p_type) {
        m_type = p_type;
    }


    public String getType() {
        return m_type;
    }


    /**
     * These keys are used both by the map constructor to read values and by serializeToNFON to
     * write them, so renaming one changes both sides.
     */
    protected static final String PROPERTY_AMOUNT = "amount";

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_EXTERNALID = "externalID";

    protected static final String PROPERTY_EXTERNALORDERID = "externalOrderID";

    protected static final String PROPERTY_EXTERNALTRANSACTIONID = "externalTransactionID";

    protected static final String PROPERTY_INTERNALID = "internalID";

    protected static final String PROPERTY_ORDERID = "orderID";

    protected static final String PROPERTY_PAYMENTDATE = "paymentDate";

    protected static final String PROPERTY_TRANSACTIONID = "transactionID";

    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private Money m_amount;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private String m_externalID;

    @NFON_READ
    private String m_externalOrderID;

    @NFON_READ
    private String m_externalTransactionID;

    @NFON_READ
    private String m_internalID;

    @NFON_READ
    private String m_orderID;

    @NFON_READ
    private DateTime m_paymentDate;

    @NFON_READ
    private String m_transactionID;

    @NFON_READ
    private String m_type;

    /**
     * Each null field is skipped, so a position with no fields set writes only what the superclass
     * writes. Superclass fields come after all own fields.
     */
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        if (m_amount != null) {
            nfonSerializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }

        if (m_description != null) {
            nfonSerializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }

        if (m_externalID != null) {
            nfonSerializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);
        }

        if (m_externalOrderID != null) {
            nfonSerializer.serializeValue(PROPERTY_EXTERNALORDERID, m_externalOrderID);
        }

        if (m_externalTransactionID != null) {
            nfonSerializer.serializeValue(PROPERTY_EXTERNALTRANSACTIONID, m_externalTransactionID);
        }

        if (m_internalID != null) {
            nfonSerializer.serializeValue(PROPERTY_INTERNALID, m_internalID);
        }

        if (m_orderID != null) {
            nfonSerializer.serializeValue(PROPERTY_ORDERID, m_orderID);
        }

        if (m_paymentDate != null) {
            nfonSerializer.serializeValue(PROPERTY_PAYMENTDATE, m_paymentDate);
        }

        if (m_transactionID != null) {
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONID, m_transactionID);
        }

        if (m_type != null) {
            nfonSerializer.serializeValue(PROPERTY_TYPE, m_type);
        }

        super.serializeToNFON(nfonSerializer);
    }

    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // The type tag is written before serializeToNFON, so it comes ahead of every field.
        nfonSerializer.serializeValue("@type", "n4.datainterchangeformat.ledger.InvoicePositionEDIFormat");
        this.serializeToNFON(nfonSerializer);
    }

    /**
     * Changing this value makes Java serialization reject instances that were serialized with the
     * old value.
     */
    private static final long serialVersionUID = 20190611184920594L;

}

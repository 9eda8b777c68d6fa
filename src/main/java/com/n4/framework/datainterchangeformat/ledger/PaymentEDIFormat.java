/*
 * Holds one payment record as a data-interchange object: monetary amounts, dates, identifiers, a
 * source entity, and three lists of error messages, links and transactions. An instance is built
 * empty, from an amount and internal ID, or from a property map whose entries the map constructor
 * removes by key. It is then filled through setters, or by adding to the lists that the list
 * getters return. toNFON writes a type tag and then each set property, handing on to the base
 * class last. strictEquals and looseEquals share one field-by-field comparison that differs only
 * in the exact flag.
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
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Scalar properties start as null and stay null until set. The three list properties are final, so
 * every constructor path must assign them, and they are never null afterwards.
 */
public class PaymentEDIFormat extends EDIFormat implements SupportsNFON
{
    /**
     * These are the keys the map constructor reads. serializeToNFON writes the same names as
     * string literals, so a rename must be made in both places to keep the names in step.
     */
    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_CREATIONDATE = "creationDate";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_DUEDATE = "dueDate";
    protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_INTERNALID = "internalID";
    protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
    protected static final String PROPERTY_LINKS = "links";
    protected static final String PROPERTY_PAYMENTDATE = "paymentDate";
    protected static final String PROPERTY_PENDINGAMOUNT = "pendingAmount";
    protected static final String PROPERTY_REFUND = "refund";
    protected static final String PROPERTY_SOURCEENTITY = "sourceEntity";
    protected static final String PROPERTY_TRANSACTIONS = "transactions";

    /**
     * Java serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 20190611184920602L;

    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private DateTime m_creationDate;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private DateTime m_dueDate;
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
    private Money m_pendingAmount;
    @NFON_READ
    private Money m_refund;
    @NFON_READ
    private EntityEDIFormat m_sourceEntity;
    @NFON_READ
    private final DataList<PaymentTransactionEDIFormat> m_transactions;

    /**
     * Starts with every scalar property null and the three lists empty.
     */
    public PaymentEDIFormat()
    {
        this._setupPropertyDefaults();
        this.m_errorMessage = new DataList<String>();
        this.m_links = new DataList<LinkEDIFormat>();
        this.m_transactions = new DataList<PaymentTransactionEDIFormat>();
    }

    /**
     * A null argument is skipped, which leaves that property null, the same as with the
     * no-argument constructor.
     */
    public PaymentEDIFormat(Money amount, String internalID)
    {
        this._setupPropertyDefaults();
        this.m_errorMessage = new DataList<String>();
        this.m_links = new DataList<LinkEDIFormat>();
        this.m_transactions = new DataList<PaymentTransactionEDIFormat>();
        if(amount != null)
        {
            this.m_amount = amount;
        }
        if(internalID != null)
        {
            this.m_internalID = internalID;
        }
    }

    /**
     * Builds the object from a property map by removing each known key in turn, so this
     * constructor takes out of the map every key it reads. A present value of the wrong type
     * throws ClassCastException. An absent or null entry leaves the property null, or an empty
     * list for the three list properties. For example, a map holding only amount set to a Money
     * gives that amount, empty errorMessage, links and transactions, and null for everything else.
     */
    public PaymentEDIFormat(Map<String, Object> map)
    {
        super(map);
        // Checked after super(map) has run, so it sees whatever the base constructor left. An
        // empty map gets the same state as the no-argument constructor. The final lists must be
        // assigned here because the early return skips the assignments below.
        if(map.isEmpty())
        {
            this._setupPropertyDefaults();
            this.m_errorMessage = new DataList<String>();
            this.m_links = new DataList<LinkEDIFormat>();
            this.m_transactions = new DataList<PaymentTransactionEDIFormat>();
            return;
        }
        @SuppressWarnings("unused")
        Object value;
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_AMOUNT);
        if(value != null)
        {
            this.m_amount = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_CREATIONDATE);
        if(value != null)
        {
            this.m_creationDate = (DateTime)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_DESCRIPTION);
        if(value != null)
        {
            this.m_description = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_DUEDATE);
        if(value != null)
        {
            this.m_dueDate = (DateTime)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_ERRORMESSAGE);
        // At runtime this cast checks only that the value is a DataList, not its element type. A
        // missing or null entry yields a new empty list, so the field is never null.
        this.m_errorMessage = value != null? (DataList<String>)value : new DataList<String>();
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_EXTERNALID);
        if(value != null)
        {
            this.m_externalID = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_INTERNALID);
        if(value != null)
        {
            this.m_internalID = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_INVOICEDATE);
        if(value != null)
        {
            this.m_invoiceDate = (DateTime)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_LINKS);
        // Same fallback as errorMessage: an absent or null entry gives a new empty list.
        this.m_links = value != null? (DataList<LinkEDIFormat>)value : new DataList<LinkEDIFormat>();
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_PAYMENTDATE);
        if(value != null)
        {
            this.m_paymentDate = (DateTime)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_PENDINGAMOUNT);
        if(value != null)
        {
            this.m_pendingAmount = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_REFUND);
        if(value != null)
        {
            this.m_refund = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_SOURCEENTITY);
        if(value != null)
        {
            this.m_sourceEntity = (EntityEDIFormat)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat.PROPERTY_TRANSACTIONS);
        // Last key read; the transactions list gets the same empty-list fallback as the other two
        // lists.
        this.m_transactions = value != null? (DataList<PaymentTransactionEDIFormat>)value : new DataList<PaymentTransactionEDIFormat>();
    }

    private final void _setupPropertyDefaults()
    {
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean strictEquals(Object object)
    {
        //noinspection SimplifiableIfStatement
        if(this == object) return true;
        // Accepts any PaymentEDIFormat, subclasses included, and compares with exact set to true;
        // looseEquals below differs only in passing false.
        if(null == object || !(object instanceof PaymentEDIFormat)) return false;
        return this.attributesEquals((PaymentEDIFormat)object, true);
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean looseEquals(Object object)
    {
        //noinspection SimplifiableIfStatement
        if(this == object) return true;
        if(null == object || !(object instanceof PaymentEDIFormat)) return false;
        return this.attributesEquals((PaymentEDIFormat)object, false);
    }

    /**
     * Compares the fields in declaration order through CompareHelper with the given exact flag and
     * returns false at the first mismatch. Only when every field declared here matches does it ask
     * the base class. For example, two payments that differ only in description fail at the third
     * check, and the base comparison is never reached.
     */
    protected boolean attributesEquals(PaymentEDIFormat object, boolean exact)
    {
        if(!CompareHelper.strictOrLooseEquals(this.m_amount, object.m_amount, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_creationDate, object.m_creationDate, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_description, object.m_description, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_dueDate, object.m_dueDate, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_errorMessage, object.m_errorMessage, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_externalID, object.m_externalID, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_internalID, object.m_internalID, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_invoiceDate, object.m_invoiceDate, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_links, object.m_links, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_paymentDate, object.m_paymentDate, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_pendingAmount, object.m_pendingAmount, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_refund, object.m_refund, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_sourceEntity, object.m_sourceEntity, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_transactions, object.m_transactions, exact)) return false;
        return super.attributesEquals(object, exact);
    }

    public void setAmount(Money amount)
    {
        this.m_amount = amount;
    }

    public Money getAmount()
    {
        return this.m_amount;
    }

    public void setCreationDate(DateTime creationDate)
    {
        this.m_creationDate = creationDate;
    }

    public DateTime getCreationDate()
    {
        return this.m_creationDate;
    }

    public void setDescription(String description)
    {
        this.m_description = description;
    }

    public String getDescription()
    {
        return this.m_description;
    }

    public void setDueDate(DateTime dueDate)
    {
        this.m_dueDate = dueDate;
    }

    public DateTime getDueDate()
    {
        return this.m_dueDate;
    }

    /**
     * Returns the list held by this object, not a copy. There is no setter, so error messages are
     * added or removed through the returned list.
     */
    public DataList<String> getErrorMessage()
    {
        return this.m_errorMessage;
    }

    public void setExternalID(String externalID)
    {
        this.m_externalID = externalID;
    }

    public String getExternalID()
    {
        return this.m_externalID;
    }

    public void setInternalID(String internalID)
    {
        this.m_internalID = internalID;
    }

    public String getInternalID()
    {
        return this.m_internalID;
    }

    public void setInvoiceDate(DateTime invoiceDate)
    {
        this.m_invoiceDate = invoiceDate;
    }

    public DateTime getInvoiceDate()
    {
        return this.m_invoiceDate;
    }

    /**
     * Like getErrorMessage, this returns the live list, which is changed in place.
     */
    public DataList<LinkEDIFormat> getLinks()
    {
        return this.m_links;
    }

    public void setPaymentDate(DateTime paymentDate)
    {
        this.m_paymentDate = paymentDate;
    }

    public DateTime getPaymentDate()
    {
        return this.m_paymentDate;
    }

    public void setPendingAmount(Money pendingAmount)
    {
        this.m_pendingAmount = pendingAmount;
    }

    public Money getPendingAmount()
    {
        return this.m_pendingAmount;
    }

    public void setRefund(Money refund)
    {
        this.m_refund = refund;
    }

    public Money getRefund()
    {
        return this.m_refund;
    }

    public void setSourceEntity(EntityEDIFormat sourceEntity)
    {
        this.m_sourceEntity = sourceEntity;
    }

    public EntityEDIFormat getSourceEntity()
    {
        return this.m_sourceEntity;
    }

    /**
     * The live transactions list; changes made to it show up in later serialization and
     * comparison.
     */
    public DataList<PaymentTransactionEDIFormat> getTransactions()
    {
        return this.m_transactions;
    }

    /**
     * Writes each scalar property only when it is non-null, but always writes the three lists,
     * even when empty, then lets the base class write its own properties after these. For example,
     * a payment with only amount set writes amount, errorMessage, links and transactions, followed
     * by whatever the base class adds.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        if(null != this.m_amount)
        {
            serializer.serializeValue("amount", this.m_amount);
        }
        if(null != this.m_creationDate)
        {
            serializer.serializeValue("creationDate", this.m_creationDate);
        }
        if(null != this.m_description)
        {
            serializer.serializeValue("description", this.m_description);
        }
        if(null != this.m_dueDate)
        {
            serializer.serializeValue("dueDate", this.m_dueDate);
        }
        serializer.serializeValue("errorMessage", this.m_errorMessage);
        if(null != this.m_externalID)
        {
            serializer.serializeValue("externalID", this.m_externalID);
        }
        if(null != this.m_internalID)
        {
            serializer.serializeValue("internalID", this.m_internalID);
        }
        if(null != this.m_invoiceDate)
        {
            serializer.serializeValue("invoiceDate", this.m_invoiceDate);
        }
        serializer.serializeValue("links", this.m_links);
        if(null != this.m_paymentDate)
        {
            serializer.serializeValue("paymentDate", this.m_paymentDate);
        }
        if(null != this.m_pendingAmount)
        {
            serializer.serializeValue("pendingAmount", this.m_pendingAmount);
        }
        if(null != this.m_refund)
        {
            serializer.serializeValue("refund", this.m_refund);
        }
        if(null != this.m_sourceEntity)
        {
            serializer.serializeValue("sourceEntity", this.m_sourceEntity);
        }
        serializer.serializeValue("transactions", this.m_transactions);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any property; serializeToNFON then writes this class's
        // properties and after them the base class's.
        serializer.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentEDIFormat");
        this.serializeToNFON(serializer);
    }
}

/*
 * Holds a payment transaction in data-interchange form: nullable scalar properties such as amount,
 * dates, IDs, invoice data and URLs, plus five lists (additional entries, categories, entries,
 * instruments and line items). Each constructor assigns all five final lists, either as new empty
 * lists or, in the map constructor, as the list objects found in the map. Lists are never replaced
 * afterwards, so they are exposed only through getters and callers change them in place. The map
 * constructor and serializeToNFON share the PROPERTY_ keys. Equality checks every property, lists
 * included, before deferring to the base ValueObject. Serialization always writes the lists but
 * writes scalars only when they are non-null.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentTransactionEDIFormat extends ValueObject implements SupportsNFON
{
    // ---------- instance properties ----------
    
    protected static final String PROPERTY_ADDITIONALENTRIES = "additionalEntries";
    /**
     * The five list fields are final, so they cannot be reassigned after construction and have no
     * setters; to change their contents, edit the list returned by the getter.
     */
    @NFON_READ
    private final DataList<PaymentTransactionAdditionalEntryEDIFormat> m_additionalEntries;
    protected static final String PROPERTY_AMOUNT = "amount";
    /**
     * Scalar fields may be null, meaning absent: serializeToNFON omits their keys and the map
     * constructor leaves them unset when the key is missing.
     */
    @NFON_READ
    private Money m_amount;
    protected static final String PROPERTY_CATEGORIES = "categories";
    @NFON_READ
    private final DataList<String> m_categories;
    protected static final String PROPERTY_DESCRIPTION = "description";
    @NFON_READ
    private String m_description;
    protected static final String PROPERTY_DUEDATE = "dueDate";
    @NFON_READ
    private DateTime m_dueDate;
    protected static final String PROPERTY_ENTRIES = "entries";
    @NFON_READ
    private final DataList<PaymentTransactionEntryEDIFormat> m_entries;
    protected static final String PROPERTY_EXTERNALID = "externalID";
    @NFON_READ
    private String m_externalID;
    protected static final String PROPERTY_INSTRUMENTS = "instruments";
    @NFON_READ
    private final DataList<PaymentInstrumentEDIFormat> m_instruments;
    protected static final String PROPERTY_INTERNALID = "internalID";
    @NFON_READ
    private String m_internalID;
    protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
    @NFON_READ
    private DateTime m_invoiceDate;
    protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
    @NFON_READ
    private String m_invoiceNumber;
    protected static final String PROPERTY_ISPENDING = "isPending";
    /**
     * A Boolean rather than a boolean, so it has three states; null means the flag is absent and
     * it is not serialized.
     */
    @NFON_READ
    private Boolean m_isPending;
    protected static final String PROPERTY_ITEMS = "items";
    @NFON_READ
    private final DataList<LineItemEDIFormat> m_items;
    protected static final String PROPERTY_NOTIFYURL = "notifyUrl";
    @NFON_READ
    private String m_notifyUrl;
    protected static final String PROPERTY_ORDERURL = "orderUrl";
    @NFON_READ
    private String m_orderUrl;
    protected static final String PROPERTY_PAYMENTDATE = "paymentDate";
    @NFON_READ
    private DateTime m_paymentDate;
    protected static final String PROPERTY_SOFTDESCRIPTOR = "softDescriptor";
    @NFON_READ
    private String m_softDescriptor;
    protected static final String PROPERTY_TARGETENTITY = "targetEntity";
    @NFON_READ
    private EntityEDIFormat m_targetEntity;
    protected static final String PROPERTY_TRANSACTIONID = "transactionID";
    @NFON_READ
    private String m_transactionID;

    // ---------- main impl ----------

    public PaymentTransactionEDIFormat()
    {
        super();
        _setupPropertyDefaults();
        // Java requires each final list to be assigned exactly once on every constructor path,
        // which is why each constructor repeats these five assignments.
        m_additionalEntries =  new DataList<PaymentTransactionAdditionalEntryEDIFormat>();
        m_categories =  new DataList<String>();
        m_entries =  new DataList<PaymentTransactionEntryEDIFormat>();
        m_instruments =  new DataList<PaymentInstrumentEDIFormat>();
        m_items =  new DataList<LineItemEDIFormat>();
    }

    /**
     * @param amount amount
     */
    public PaymentTransactionEDIFormat(Money amount)
    {
        super();
        _setupPropertyDefaults();
        m_additionalEntries =  new DataList<PaymentTransactionAdditionalEntryEDIFormat>();
        m_categories =  new DataList<String>();
        m_entries =  new DataList<PaymentTransactionEntryEDIFormat>();
        m_instruments =  new DataList<PaymentInstrumentEDIFormat>();
        m_items =  new DataList<LineItemEDIFormat>();

        // A null amount leaves the field null, so this constructor then behaves like the
        // no-argument one.
        if (amount != null)
            m_amount = amount;
    }

    public PaymentTransactionEDIFormat(Map<String, Object> source)
    {
        // The base constructor gets the map first, and the emptiness check runs only after it
        // returns.
        super(source);
        if (source.isEmpty())
        {
            // nothing left to read: start with empty lists
            _setupPropertyDefaults();
            // This early return still has to assign all five final lists, so each starts out empty
            // instead of null.
            m_additionalEntries =  new DataList<PaymentTransactionAdditionalEntryEDIFormat>();
            m_categories =  new DataList<String>();
            m_entries =  new DataList<PaymentTransactionEntryEDIFormat>();
            m_instruments =  new DataList<PaymentInstrumentEDIFormat>();
            m_items =  new DataList<LineItemEDIFormat>();
            return;
        }
        
        // An absent or null key yields a new empty list; otherwise the list object from the map is
        // stored as it is. The generic cast is unchecked, so the elements' types are not verified
        // here, and a wrong element fails only when it is later read as the declared type.
        Object additionalEntries = source.remove(PROPERTY_ADDITIONALENTRIES);
        m_additionalEntries = (additionalEntries != null) ?  (DataList<PaymentTransactionAdditionalEntryEDIFormat>)additionalEntries : new DataList<PaymentTransactionAdditionalEntryEDIFormat>();
        
        // Each remove takes its key out of the caller's map; a value of the wrong class fails the
        // cast with ClassCastException.
        Object amount = source.remove(PROPERTY_AMOUNT);
        if (amount != null) m_amount = (Money)amount;
        
        Object categories = source.remove(PROPERTY_CATEGORIES);
        m_categories = (categories != null) ?  (DataList<String>)categories : new DataList<String>();
        
        Object description = source.remove(PROPERTY_DESCRIPTION);
        if (description != null) m_description = (String)description;
        
        Object dueDate = source.remove(PROPERTY_DUEDATE);
        if (dueDate != null) m_dueDate = (DateTime)dueDate;
        
        Object entries = source.remove(PROPERTY_ENTRIES);
        m_entries = (entries != null) ?  (DataList<PaymentTransactionEntryEDIFormat>)entries : new DataList<PaymentTransactionEntryEDIFormat>();
        
        Object externalID = source.remove(PROPERTY_EXTERNALID);
        if (externalID != null) m_externalID = (String)externalID;
        
        Object instruments = source.remove(PROPERTY_INSTRUMENTS);
        m_instruments = (instruments != null) ?  (DataList<PaymentInstrumentEDIFormat>)instruments : new DataList<PaymentInstrumentEDIFormat>();
        
        Object internalID = source.remove(PROPERTY_INTERNALID);
        if (internalID != null) m_internalID = (String)internalID;
        
        Object invoiceDate = source.remove(PROPERTY_INVOICEDATE);
        if (invoiceDate != null) m_invoiceDate = (DateTime)invoiceDate;
        
        Object invoiceNumber = source.remove(PROPERTY_INVOICENUMBER);
        if (invoiceNumber != null) m_invoiceNumber = (String)invoiceNumber;
        
        // A Boolean.FALSE in the map is kept as false; only a missing key or null value leaves the
        // flag null.
        Object isPending = source.remove(PROPERTY_ISPENDING);
        if (isPending != null) m_isPending = (Boolean)isPending;
        
        Object items = source.remove(PROPERTY_ITEMS);
        m_items = (items != null) ?  (DataList<LineItemEDIFormat>)items : new DataList<LineItemEDIFormat>();
        
        Object notifyUrl = source.remove(PROPERTY_NOTIFYURL);
        if (notifyUrl != null) m_notifyUrl = (String)notifyUrl;
        
        Object orderUrl = source.remove(PROPERTY_ORDERURL);
        if (orderUrl != null) m_orderUrl = (String)orderUrl;
        
        Object paymentDate = source.remove(PROPERTY_PAYMENTDATE);
        if (paymentDate != null) m_paymentDate = (DateTime)paymentDate;
        
        Object softDescriptor = source.remove(PROPERTY_SOFTDESCRIPTOR);
        if (softDescriptor != null) m_softDescriptor = (String)softDescriptor;
        
        Object targetEntity = source.remove(PROPERTY_TARGETENTITY);
        // The target entity is stored by reference, so later changes to that object through
        // another holder show up here too.
        if (targetEntity != null) m_targetEntity = (EntityEDIFormat)targetEntity;
        
        Object transactionID = source.remove(PROPERTY_TRANSACTIONID);
        if (transactionID != null) m_transactionID = (String)transactionID;
    }

    /**
     * Strict and loose equality share the same identity shortcut and type guard and differ only in
     * the flag passed to attributesEquals; instanceof also accepts subclasses.
     */
    @Override
    public boolean strictEquals(Object otherObj)
    {
        if (this == otherObj)
            return true;
        if (otherObj == null || !(otherObj instanceof PaymentTransactionEDIFormat))
        {
            return false;
        }
        return this.attributesEquals((PaymentTransactionEDIFormat) otherObj, true);

    }

    @Override
    public boolean looseEquals(Object otherObj)
    {
        if (this == otherObj)
            return true;
        if (otherObj == null || !(otherObj instanceof PaymentTransactionEDIFormat))
        {
            return false;
        }
        return this.attributesEquals((PaymentTransactionEDIFormat) otherObj, false);

    }

    /**
     * Compares every property in declaration order, the five lists included, and returns false at
     * the first mismatch; the base class attributes are checked only when all of them match, with
     * the same strict flag.
     */
    protected boolean attributesEquals(PaymentTransactionEDIFormat other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_additionalEntries, other.m_additionalEntries, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_amount, other.m_amount, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_categories, other.m_categories, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_dueDate, other.m_dueDate, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_entries, other.m_entries, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_externalID, other.m_externalID, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_instruments, other.m_instruments, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_internalID, other.m_internalID, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_invoiceDate, other.m_invoiceDate, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_invoiceNumber, other.m_invoiceNumber, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_isPending, other.m_isPending, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_items, other.m_items, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_notifyUrl, other.m_notifyUrl, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_orderUrl, other.m_orderUrl, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_paymentDate, other.m_paymentDate, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_softDescriptor, other.m_softDescriptor, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_targetEntity, other.m_targetEntity, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_transactionID, other.m_transactionID, strict))
            return false;

        return super.attributesEquals(other, strict);
    }


    /**
     * Returns the stored list itself, so adding to or removing from it changes this transaction
     * and what it later serializes and compares.
     */
    public DataList<PaymentTransactionAdditionalEntryEDIFormat> getAdditionalEntries()
    {
        return m_additionalEntries;
    }

    public void setAmount(Money param)
    {
        m_amount = param;
    }

    public Money getAmount()
    {
        return m_amount;
    }

    public DataList<String> getCategories()
    {
        return m_categories;
    }

    public void setDescription(String param)
    {
        m_description = param;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDueDate(DateTime param)
    {
        m_dueDate = param;
    }

    public DateTime getDueDate()
    {
        return m_dueDate;
    }

    public DataList<PaymentTransactionEntryEDIFormat> getEntries()
    {
        return m_entries;
    }

    public void setExternalID(String param)
    {
        m_externalID = param;
    }

    public String getExternalID()
    {
        return m_externalID;
    }

    public DataList<PaymentInstrumentEDIFormat> getInstruments()
    {
        return m_instruments;
    }

    public void setInternalID(String param)
    {
        m_internalID = param;
    }

    public String getInternalID()
    {
        return m_internalID;
    }

    public void setInvoiceDate(DateTime param)
    {
        m_invoiceDate = param;
    }

    public DateTime getInvoiceDate()
    {
        return m_invoiceDate;
    }

    public void setInvoiceNumber(String param)
    {
        m_invoiceNumber = param;
    }

    public String getInvoiceNumber()
    {
        return m_invoiceNumber;
    }

    /**
     * Passing null puts the flag back into the absent state, so serializeToNFON omits it.
     */
    public void setIsPending(Boolean param)
    {
        m_isPending = param;
    }

    public Boolean getIsPending()
    {
        return m_isPending;
    }

    public DataList<LineItemEDIFormat> getItems()
    {
        return m_items;
    }

    public void setNotifyUrl(String param)
    {
        m_notifyUrl = param;
    }

    public String getNotifyUrl()
    {
        return m_notifyUrl;
    }

    public void setOrderUrl(String param)
    {
        m_orderUrl = param;
    }

    public String getOrderUrl()
    {
        return m_orderUrl;
    }

    public void setPaymentDate(DateTime param)
    {
        m_paymentDate = param;
    }

    public DateTime getPaymentDate()
    {
        return m_paymentDate;
    }

    public void setSoftDescriptor(String param)
    {
        m_softDescriptor = param;
    }

    public String getSoftDescriptor()
    {
        return m_softDescriptor;
    }

    public void setTargetEntity(EntityEDIFormat param)
    {
        m_targetEntity = param;
    }

    public EntityEDIFormat getTargetEntity()
    {
        return m_targetEntity;
    }

    public void setTransactionID(String param)
    {
        m_transactionID = param;
    }

    public String getTransactionID()
    {
        return m_transactionID;
    }

    // NFON serializer support

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Lists are written even when empty, while scalars are written only when non-null. For
        // example, an object made with the Money-only constructor writes additionalEntries,
        // amount, categories, entries, instruments and items, then the base class properties.
        serializer.serializeValue(PROPERTY_ADDITIONALENTRIES, m_additionalEntries);
        if (m_amount != null)
        {
            serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        serializer.serializeValue(PROPERTY_CATEGORIES, m_categories);
        if (m_description != null)
        {
            serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_dueDate != null)
        {
            serializer.serializeValue(PROPERTY_DUEDATE, m_dueDate);
        }
        serializer.serializeValue(PROPERTY_ENTRIES, m_entries);
        if (m_externalID != null)
        {
            serializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);
        }
        serializer.serializeValue(PROPERTY_INSTRUMENTS, m_instruments);
        if (m_internalID != null)
        {
            serializer.serializeValue(PROPERTY_INTERNALID, m_internalID);
        }
        if (m_invoiceDate != null)
        {
            serializer.serializeValue(PROPERTY_INVOICEDATE, m_invoiceDate);
        }
        if (m_invoiceNumber != null)
        {
            serializer.serializeValue(PROPERTY_INVOICENUMBER, m_invoiceNumber);
        }
        if (m_isPending != null)
        {
            serializer.serializeValue(PROPERTY_ISPENDING, m_isPending);
        }
        serializer.serializeValue(PROPERTY_ITEMS, m_items);
        if (m_notifyUrl != null)
        {
            serializer.serializeValue(PROPERTY_NOTIFYURL, m_notifyUrl);
        }
        if (m_orderUrl != null)
        {
            serializer.serializeValue(PROPERTY_ORDERURL, m_orderUrl);
        }
        if (m_paymentDate != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTDATE, m_paymentDate);
        }
        if (m_softDescriptor != null)
        {
            serializer.serializeValue(PROPERTY_SOFTDESCRIPTOR, m_softDescriptor);
        }
        if (m_targetEntity != null)
        {
            serializer.serializeValue(PROPERTY_TARGETENTITY, m_targetEntity);
        }
        if (m_transactionID != null)
        {
            serializer.serializeValue(PROPERTY_TRANSACTIONID, m_transactionID);
        }

        // The base class properties are always written after all of this class's properties.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any property, so it comes first in the output for this
        // object.
        serializer.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentTransactionEDIFormat");
        this.serializeToNFON(serializer);
    }

    private final void _setupPropertyDefaults()
    {
    }

    /**
     * Changing this value makes earlier Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20190611184920609L;
}

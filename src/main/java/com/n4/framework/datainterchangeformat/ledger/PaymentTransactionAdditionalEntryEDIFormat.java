/*
 * Holds one additional entry of a payment transaction (an amount, a creation time, a description,
 * external and internal IDs and a type) as a value object that can be built from a property map,
 * compared and written out through an NFON serializer. The map constructor and serializeToNFON use
 * the same PROPERTY_ keys, so a value read from a map under a key is written back under that key.
 * Equality and serialization both handle the six properties first and the base ValueObject last.
 * toNFON is the public entry point: it writes the type tag and then calls serializeToNFON.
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

public class PaymentTransactionAdditionalEntryEDIFormat extends ValueObject implements SupportsNFON
{
    // ---------- instance properties ----------
    
    protected static final String PROPERTY_AMOUNT = "amount";
    /**
     * Every property field here may be null, and null means absent: the map constructor leaves it
     * unset, serializeToNFON skips its key, and equality compares it through CompareHelper like
     * any other value.
     */
    @NFON_READ
    private Money m_amount;
    protected static final String PROPERTY_CREATIONTIME = "creationTime";
    @NFON_READ
    private DateTime m_creationTime;
    protected static final String PROPERTY_DESCRIPTION = "description";
    @NFON_READ
    private String m_description;
    protected static final String PROPERTY_EXTERNALID = "externalID";
    @NFON_READ
    private String m_externalID;
    protected static final String PROPERTY_INTERNALID = "internalID";
    @NFON_READ
    private String m_internalID;
    protected static final String PROPERTY_TYPE = "type";
    @NFON_READ
    private String m_type;

    // ---------- main impl ----------

    public PaymentTransactionAdditionalEntryEDIFormat()
    {
        super();
    }

    /**
     * @param amount amount
     * @param creationTime creationTime
     * @param type type
     */
    public PaymentTransactionAdditionalEntryEDIFormat(
        Money amount, 
        DateTime creationTime, 
        String type)
    {
        super();

        // The fields start out null, so a null argument just leaves that property absent;
        // description and the two IDs can only be set through setters or the map constructor.
        if (amount != null)
            m_amount = amount;
        if (creationTime != null)
            m_creationTime = creationTime;
        if (type != null)
            m_type = type;
    }

    public PaymentTransactionAdditionalEntryEDIFormat(Map<String, Object> source)
    {
        // The base constructor receives the map before any key here is removed, and the emptiness
        // check runs only after the base constructor returns.
        super(source);
        if (source.isEmpty()) return; // nothing left to read
        
        // remove takes each key out of the caller's map, so the caller sees the map shrink by
        // every key read here; a value of the wrong class fails the cast with ClassCastException,
        // and a null or missing value leaves the field null.
        Object amount = source.remove(PROPERTY_AMOUNT);
        if (amount != null) m_amount = (Money)amount;
        
        Object creationTime = source.remove(PROPERTY_CREATIONTIME);
        if (creationTime != null) m_creationTime = (DateTime)creationTime;
        
        Object description = source.remove(PROPERTY_DESCRIPTION);
        if (description != null) m_description = (String)description;
        
        Object externalID = source.remove(PROPERTY_EXTERNALID);
        if (externalID != null) m_externalID = (String)externalID;
        
        Object internalID = source.remove(PROPERTY_INTERNALID);
        if (internalID != null) m_internalID = (String)internalID;
        
        Object type = source.remove(PROPERTY_TYPE);
        if (type != null) m_type = (String)type;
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
        if (otherObj == null || !(otherObj instanceof PaymentTransactionAdditionalEntryEDIFormat))
        {
            return false;
        }
        return this.attributesEquals((PaymentTransactionAdditionalEntryEDIFormat) otherObj, true);

    }

    @Override
    public boolean looseEquals(Object otherObj)
    {
        if (this == otherObj)
            return true;
        if (otherObj == null || !(otherObj instanceof PaymentTransactionAdditionalEntryEDIFormat))
        {
            return false;
        }
        return this.attributesEquals((PaymentTransactionAdditionalEntryEDIFormat) otherObj, false);

    }

    /**
     * Compares the six properties in declaration order and returns false at the first mismatch;
     * the base class attributes are checked only when all six match, with the same strict flag.
     */
    protected boolean attributesEquals(PaymentTransactionAdditionalEntryEDIFormat other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_amount, other.m_amount, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_creationTime, other.m_creationTime, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_externalID, other.m_externalID, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_internalID, other.m_internalID, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict))
            return false;

        return super.attributesEquals(other, strict);
    }


    /**
     * Setters accept null, which drops that property from the serialized output.
     */
    public void setAmount(Money param)
    {
        m_amount = param;
    }

    public Money getAmount()
    {
        return m_amount;
    }

    public void setCreationTime(DateTime param)
    {
        m_creationTime = param;
    }

    public DateTime getCreationTime()
    {
        return m_creationTime;
    }

    public void setDescription(String param)
    {
        m_description = param;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setExternalID(String param)
    {
        m_externalID = param;
    }

    public String getExternalID()
    {
        return m_externalID;
    }

    public void setInternalID(String param)
    {
        m_internalID = param;
    }

    public String getInternalID()
    {
        return m_internalID;
    }

    public void setType(String param)
    {
        m_type = param;
    }

    public String getType()
    {
        return m_type;
    }

    // NFON serializer support

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Only non-null properties are written, in declaration order, and the base class
        // properties are always written after them.
        if (m_amount != null)
        {
            serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        if (m_creationTime != null)
        {
            serializer.serializeValue(PROPERTY_CREATIONTIME, m_creationTime);
        }
        if (m_description != null)
        {
            serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_externalID != null)
        {
            serializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);
        }
        if (m_internalID != null)
        {
            serializer.serializeValue(PROPERTY_INTERNALID, m_internalID);
        }
        if (m_type != null)
        {
            serializer.serializeValue(PROPERTY_TYPE, m_type);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any property, so it comes first in the output for this
        // object.
        serializer.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentTransactionAdditionalEntryEDIFormat");
        this.serializeToNFON(serializer);
    }

    /**
     * Changing this value makes earlier Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20190611184920607L;
}

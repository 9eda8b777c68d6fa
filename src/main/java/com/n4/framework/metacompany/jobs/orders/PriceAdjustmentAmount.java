package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents an amount of a price adjustment.
 */
public class PriceAdjustmentAmount extends ValueObject implements SupportsNFON {
    
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_NETAMOUNT   = "netAmount";
    
    private static final long     serialVersionUID     = 20170223154953512L;
    
    /**
     * There are no setters; the two amounts are set only by the constructors.
     */
    @NFON_READ()
    private Money                 m_grossAmount;
    
    @NFON_READ()
    private Money                 m_netAmount;
    
    
    /**
     * Creates an empty instance.
     */
    public PriceAdjustmentAmount() {
    }
    
    
    /**
     * Creates an instance with the specified values.
     * 
     * @param grossAmount the gross amount of the price adjustment.
     * @param netAmount the net amount of the price adjustment.
     */
    public PriceAdjustmentAmount(Money grossAmount, Money netAmount) {
        // A null argument leaves the field null; the Money instances are stored as given.
        if (grossAmount != null) {
            m_grossAmount = grossAmount;
        }
        
        if (netAmount != null) {
            m_netAmount = netAmount;
        }
    }
    
    
    /**
     * Constructor used for NFONDeserialization.
     * 
     * @param properties the deserialized properties container
     */
    public PriceAdjustmentAmount(Map<String, Object> properties) {
        super(properties);
        
        // An empty map leaves both amounts null.
        if (properties.isEmpty()) {
            return;
        }
        
        Object grossAmountValue = properties.remove(PROPERTY_GROSSAMOUNT);
        if (grossAmountValue != null) {
            // Unlike the SimpleDataObject classes, values are assigned without checkProperty. A
            // non-Money value fails the cast with ClassCastException, and each key is removed from
            // the caller's map.
            m_grossAmount = (Money) grossAmountValue;
        }
        
        Object netAmountValue = properties.remove(PROPERTY_NETAMOUNT);
        if (netAmountValue != null) {
            m_netAmount = (Money) netAmountValue;
        }
    }
    
    
    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (object == null || !(object instanceof PriceAdjustmentAmount)) {
            return false;
        }
        
        return attributesEquals((PriceAdjustmentAmount) object, true);
    }
    
    
    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (object == null || !(object instanceof PriceAdjustmentAmount)) {
            return false;
        }
        
        return attributesEquals((PriceAdjustmentAmount) object, false);
    }
    
    
    /**
     * Compares the attributes of this object and the specified object.
     * 
     * @param object the object to which this object should be compared.
     * @param isStrictEqual flag to compare the objects using the 'strict mode' (or 'loose mode' if
     *            'false').
     * 
     * @return true if the objects are equal.
     */
    protected boolean attributesEquals(PriceAdjustmentAmount object, boolean isStrictEqual) {
        
        // check the attributes differently depending on the comparison mode
        
        if (!CompareHelper.strictOrLooseEquals(m_grossAmount, object.m_grossAmount, isStrictEqual))
            return false;
        
        // Gross is compared before net; the first mismatch returns false before the parent is
        // consulted.
        if (!CompareHelper.strictOrLooseEquals(m_netAmount, object.m_netAmount, isStrictEqual))
            return false;
        
        // allow our parent to check it's attributes
        return super.attributesEquals(object, isStrictEqual);
    }
    
    
    /**
     * Returns the gross amount of this price adjustment.
     * 
     * @return A 'Money'.
     */
    public Money getGrossAmount() {
        return m_grossAmount;
    }
    
    
    /**
     * Returns the net amount of this price adjustment.
     *
     * @return A 'Money'.
     */
    public Money getNetAmount() {
        return m_netAmount;
    }
    
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Null amounts are omitted, and the Map constructor leaves absent keys null, so a round
        // trip keeps them null.
        if (m_grossAmount != null) {
            serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
        }
        
        if (m_netAmount != null) {
            serializer.serializeValue(PROPERTY_NETAMOUNT, m_netAmount);
        }
        
        super.serializeToNFON(serializer);
    }
    
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // @type is written before any property; the name is a fixed literal, independent of the
        // Java package.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.PriceAdjustmentAmount");
        serializeToNFON(serializer);
    }
    
}

package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Defines an order split status.
 */
public class OrderSplitStatus extends SimpleDataObject implements SupportsNFON {
    
    /**
     * These keys are written by serializeToNFON and read back by the Map constructor; renaming one
     * makes data written under the old key load as null.
     */
    protected static final String PROPERTY_REMAININGAMOUNT    = "remainingAmount";
    protected static final String PROPERTY_REMAININGITEMS     = "remainingItems";
    protected static final String PROPERTY_SETTLEDORDERSPLITS = "settledOrderSplits";
    protected static final String PROPERTY_TOTALORDERSPLITS   = "totalOrderSplits";
    
    private static final long serialVersionUID = 20200626205526654L;
    
    
    @NFON_READ()
    private Money m_remainingAmount;
    
    @NFON_READ()
    private Long m_remainingItems;
    
    @NFON_READ()
    private Long m_settledOrderSplits;
    
    @NFON_READ()
    private Long m_totalOrderSplits;
    
    
    
    
    
    public OrderSplitStatus() {
    }
    
    
    /**
     * There is no remaining amount parameter; it stays null until setRemainingAmount is called. A
     * null argument leaves its field null.
     */
    public OrderSplitStatus(Long remainingItems, Long settledOrderSplits, Long totalOrderSplits) {
        if (remainingItems != null) {
            m_remainingItems = checkProperty(PROPERTY_REMAININGITEMS, m_remainingItems, remainingItems);
        }
        if (settledOrderSplits != null) {
            m_settledOrderSplits = checkProperty(PROPERTY_SETTLEDORDERSPLITS, m_settledOrderSplits, settledOrderSplits);
        }
        if (totalOrderSplits != null) {
            m_totalOrderSplits = checkProperty(PROPERTY_TOTALORDERSPLITS, m_totalOrderSplits, totalOrderSplits);
        }
    }  
    
    
    /**
     * Constructor used to copy the object.
     * 
     * @param original the instance to be copied.
     * @param cloneMode the clone mode (deep, shallow or immutable clone)
     */
    protected OrderSplitStatus(OrderSplitStatus original, int cloneMode) {
        super(original, cloneMode);
        
        // Fields are assigned directly rather than through cloneCopy, so every clone mode shares
        // the same Money instance with the original.
        m_remainingAmount = original.m_remainingAmount;
        m_remainingItems = original.m_remainingItems;
        m_settledOrderSplits = original.m_settledOrderSplits;
        m_totalOrderSplits = original.m_totalOrderSplits;
    }
    
    
    
    /*
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new OrderSplitStatus(this, cloneMode);
    }
    
    
    /**
     * Constructor used for NFONDeserialization.
     * 
     * @param properties the deserialized properties container
     * 
     */
    public OrderSplitStatus(Map<String, Object> properties) {
        super(properties);
        
        // An empty map leaves all four fields null; super(properties) has already run by this
        // point.
        if (properties.isEmpty()) {
            return;
        }
        
        // Each known key is removed from the caller's map as it is read, so the map is changed by
        // this constructor. A value of the wrong type fails the cast with ClassCastException.
        Object remainingAmountValue = properties.remove(PROPERTY_REMAININGAMOUNT);
        if (remainingAmountValue != null) {
            m_remainingAmount = checkProperty(PROPERTY_REMAININGAMOUNT, m_remainingAmount, (Money) remainingAmountValue);
        }
        
        Object remainingItemsValue = properties.remove(PROPERTY_REMAININGITEMS);
        if (remainingItemsValue != null) {
            m_remainingItems = checkProperty(PROPERTY_REMAININGITEMS, m_remainingItems, (Long) remainingItemsValue);
        }
        
        Object settledOrderSplitsValue = properties.remove(PROPERTY_SETTLEDORDERSPLITS);
        if (settledOrderSplitsValue != null) {
            m_settledOrderSplits = checkProperty(PROPERTY_SETTLEDORDERSPLITS, m_settledOrderSplits, (Long) settledOrderSplitsValue);
        }
        
        Object totalOrderSplitsValue = properties.remove(PROPERTY_TOTALORDERSPLITS);
        if (totalOrderSplitsValue != null) {
            m_totalOrderSplits = checkProperty(PROPERTY_TOTALORDERSPLITS, m_totalOrderSplits, (Long) totalOrderSplitsValue);
        }
    }
    
    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        // instanceof also accepts subclass instances and is already false for null.
        if (object == null || !(object instanceof OrderSplitStatus)) {
            return false;
        }
        
        return attributesEquals((OrderSplitStatus) object, true);
    }
    
    
    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (object == null || !(object instanceof OrderSplitStatus)) {
            return false;
        }
        
        return attributesEquals((OrderSplitStatus) object, false);
    }
    
    
    /**
     * Fields are compared in declaration order and the first mismatch returns false; the parent's
     * attributes are compared last. isStrictEqual selects strict or loose comparison for every
     * field.
     */
    protected boolean attributesEquals(OrderSplitStatus object, boolean isStrictEqual) {
        // check the attributes differently depending on the comparison mode
        if (!CompareHelper.strictOrLooseEquals(m_remainingAmount, object.m_remainingAmount, isStrictEqual))
            return false;
        
        
        if (!CompareHelper.strictOrLooseEquals(m_remainingItems, object.m_remainingItems, isStrictEqual))
            return false;
        
        
        if (!CompareHelper.strictOrLooseEquals(m_settledOrderSplits, object.m_settledOrderSplits, isStrictEqual))
            return false;
        
        
        if (!CompareHelper.strictOrLooseEquals(m_totalOrderSplits, object.m_totalOrderSplits, isStrictEqual))
            return false;
        
        
        
        // allow our parent to check it's attributes
        if (!super.attributesEquals(object, isStrictEqual))
            return false;
        
        // everything matched
        return true;
    }
    
    
    /**
     * Sets the remaining amount of the order split status.
     *
     * @param remainingAmount A 'Money' object.
     */
    public void setRemainingAmount(Money remainingAmount) {
        // Every setter calls checkImmutable before touching the field; the field itself is written
        // only through the lambda given to checkAndSetChangedValue.
        checkImmutable();
        
        checkAndSetChangedValue(PROPERTY_REMAININGAMOUNT, m_remainingAmount, remainingAmount, (v) -> m_remainingAmount = v);
    }
    
    
    /**
     * Returns the remaining amount of the order split status.
     *
     * @return A 'Money' object.
     */
    public Money getRemainingAmount() {
        return m_remainingAmount;
    }
    
    
    /**
     * Sets the remaining items of the order split status.
     *
     * @param remainingItems An 'Long' object.
     */
    public void setRemainingItems(Long remainingItems) {
        checkImmutable();
        
        checkAndSetChangedValue(PROPERTY_REMAININGITEMS, m_remainingItems, remainingItems, (v) -> m_remainingItems = v);
    }
    
    
    /**
     * Returns the remaining items of the order split status.
     *
     * @return A 'Long' object.
     */
    public Long getRemainingItems() {
        return m_remainingItems;
    }
    
    
    /**
     * Sets the settled order split count of the order split status.
     *
     * @param settledOrderSplits An 'Long' object.
     */
    public void setSettledOrderSplits(Long settledOrderSplits) {
        checkImmutable();
        
        checkAndSetChangedValue(PROPERTY_SETTLEDORDERSPLITS, m_settledOrderSplits, settledOrderSplits, (v) -> m_settledOrderSplits = v);
    }
    
    
    /**
     * Returns the settled order split count of the order split status.
     *
     * @return A 'Long' object.
     */
    public Long getSettledOrderSplits() {
        return m_settledOrderSplits;
    }
    
    
    /**
     * Sets the total order split count of the order split status.
     *
     * @param totalOrderSplits An 'Long' object.
     */
    public void setTotalOrderSplits(Long totalOrderSplits) {
        checkImmutable();
        
        checkAndSetChangedValue(PROPERTY_TOTALORDERSPLITS, m_totalOrderSplits, totalOrderSplits, (v) -> m_totalOrderSplits = v);
    }
    
    
    /**
     * Returns the total order split count of the order split status.
     *
     * @return A 'Long' object.
     */
    public Long getTotalOrderSplits() {
        return m_totalOrderSplits;
    }
    
    
    /**
     * Null fields are omitted, and the Map constructor skips absent keys, so a round trip keeps
     * them null. Own properties are written before the parent's.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_remainingAmount != null) {
            serializer.serializeValue(PROPERTY_REMAININGAMOUNT, m_remainingAmount);
        }
        
        if (m_remainingItems != null) {
            serializer.serializeValue(PROPERTY_REMAININGITEMS, m_remainingItems);
        }
        
        if (m_settledOrderSplits != null) {
            serializer.serializeValue(PROPERTY_SETTLEDORDERSPLITS, m_settledOrderSplits);
        }
        
        if (m_totalOrderSplits != null) {
            serializer.serializeValue(PROPERTY_TOTALORDERSPLITS, m_totalOrderSplits);
        }
        
        super.serializeToNFON(serializer);
    }
    
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The @type name differs from the Java package name, so renaming or moving the class does
        // not change it. It is written before any property.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.OrderSplitStatus");
        serializeToNFON(serializer);
    }
    
}

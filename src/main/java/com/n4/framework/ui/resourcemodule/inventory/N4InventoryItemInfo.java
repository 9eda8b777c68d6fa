/*
 * Holds an inventory count as a BigDecimal together with the count it had at the last reset, so
 * the two can be compared. Changes to the value go through the base class's change-tracked setter,
 * and cloning is refused.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;

import java.math.BigDecimal;

final class N4InventoryItemInfo extends N4Object {
    private static final long serialVersionUID = -6424211275262479858L;
    private BigDecimal m_value;
    private BigDecimal m_previousValue;

    public N4InventoryItemInfo(long count) {
        m_previousValue = BigDecimal.valueOf(count);
        m_value = m_previousValue;
    }

    public N4InventoryItemInfo(BigDecimal count) {
        m_value = m_previousValue = count;
    }

    /**
     * Makes the current value the new baseline. For example, building with 5 and calling
     * addValue(3) gives value 8 and previous 5, and reset then sets previous to 8. The field is
     * assigned directly rather than through setPreviousValue.
     */
    void reset() {
        m_previousValue = m_value;

    }

    public void addValue(long value) {
        BigDecimal newvalue = getValue().add(BigDecimal.valueOf(value));
        this.setValue(newvalue);
    }
    
    public void subtractValue(long value) {
    	BigDecimal newvalue = getValue().subtract(BigDecimal.valueOf(value));
        this.setValue(newvalue);	
    }
    
    public void subtractValue(BigDecimal value) {
        BigDecimal newvalue = getValue().subtract(value);
        this.setValue(newvalue);
    }

    public void setValue(BigDecimal value) {
        checkAndSetChangedValue("value", m_value, value, newValue -> m_value = newValue);
    }

    public BigDecimal getValue() {
        return m_value;
    }

    public long getLongValue() {
        // A null count reads as 0, and longValue drops any fraction, so 2.7 gives 2.
        return (this.m_value != null) ? this.m_value.longValue() : 0;
    }

    public void setPreviousValue(BigDecimal previousValue) {
        checkAndSetChangedValue("previousValue", m_previousValue, previousValue,
                newValue -> m_previousValue = newValue);
    }

    public BigDecimal getPreviousValue() {
        return m_previousValue;
    }

    @Override
    protected N4Object _createClone(int mode) {
        // Cloning is not supported for this type, so this always throws.
        throw new IllegalCloneCopyCallException(getClass(), mode);
    }
}

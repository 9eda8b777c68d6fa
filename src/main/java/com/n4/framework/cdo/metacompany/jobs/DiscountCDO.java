/*
 * Holds one discount: its amount, how it applies, its promotion and name, and three flags
 * (compoundable, custom, includesTax), as a change-tracked, comparable and NFON-serializable data
 * object. The no-argument and flag constructors start the three flags from platform defaults
 * (TRUE, FALSE, TRUE), and the map constructor does the same for any flag it finds absent; the
 * other fields stay null until set. Setters report changes through checkAndSetChangedValue,
 * equality compares every field and then defers to the superclass, and serialization writes only
 * non-null fields before the inherited ones.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*
 * A custom data object to hold discount information
 */
public class DiscountCDO extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20180207162222972L;
    
    /**
     * Platform defaults for the three Boolean flags, filled once in the static block below; only
     * these three properties have entries, so amount, application, name and promotion start as
     * null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private IDORef<? extends PersistableDataObject, PriceAdjustmentApplication> m_application;
    @NFON_READ
    private Boolean m_compoundable;
    @NFON_READ
    private Boolean m_custom;
    @NFON_READ
    private Boolean m_includesTax;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private PDORef<?> m_promotion;

    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_APPLICATION = "application";
    protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
    protected static final String PROPERTY_CUSTOM = "custom";
    protected static final String PROPERTY_INCLUDESTAX = "includesTax";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PROMOTION = "promotion";

    /**
     * Loads each flag's default through _getPlatformDefaultAndUpdateState; constructors call this
     * first so that explicit values applied afterwards override it.
     */
    private final void _setupPropertyDefaults() {
        m_compoundable = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
        m_custom = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOM);
        m_includesTax = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDESTAX);
    }

    static {
        s_platformDefaultValues.put(PROPERTY_COMPOUNDABLE, Boolean.TRUE);
        s_platformDefaultValues.put(PROPERTY_CUSTOM, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_INCLUDESTAX, Boolean.TRUE);
    }

    /**
     * Create a new discount.
     */
    public  DiscountCDO() {
        _setupPropertyDefaults();
    }

    /**
     * A null argument keeps that flag's default, and each non-null argument is checked against the
     * default already stored; for example, DiscountCDO(null, TRUE, null) yields compoundable TRUE,
     * custom TRUE and includesTax TRUE.
     */
    public DiscountCDO(final Boolean m_compoundableParam, final Boolean m_customParam, final Boolean m_includesTaxParam) {
        _setupPropertyDefaults();
        if (m_compoundableParam != null) {
            m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, this.m_compoundable, m_compoundableParam);
        }
        if (m_customParam != null) {
            m_custom = checkProperty(PROPERTY_CUSTOM, this.m_custom, m_customParam);
        }
        if (m_includesTaxParam != null) {
            m_includesTax = checkProperty(PROPERTY_INCLUDESTAX, this.m_includesTax, m_includesTaxParam);
        }
    }

    /**
     * Used by _createClone: after the superclass handles its own state for the given action, each
     * field reference is copied as-is, with no per-field N4Object.cloneCopy as EventAlarmCDO uses.
     */
    protected DiscountCDO(DiscountCDO inObject, int action) {
        super(inObject, action);
        m_amount = inObject.m_amount;
        m_application = inObject.m_application;
        m_compoundable = inObject.m_compoundable;
        m_custom = inObject.m_custom;
        m_includesTax = inObject.m_includesTax;
        m_name = inObject.m_name;
        m_promotion = inObject.m_promotion;
    }

    @Override
    protected N4Object _createClone(int action) {
        return new DiscountCDO(this, action);
    }

    /**
     * The superclass sees the full map before this constructor removes the keys it consumes, so
     * only unrecognised keys remain in the caller's map afterwards. An empty map behaves like the
     * no-argument constructor.
     */
    public DiscountCDO(Map<String, Object> inputProperties) {
        super(inputProperties);
        if (inputProperties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object object;
        // checkProperty receives null as the old value because nothing is set yet; a key whose
        // value is null is treated the same as an absent key, since remove returns null for both.
        if ((object = inputProperties.remove(PROPERTY_AMOUNT)) != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) object);
        }
        if ((object = inputProperties.remove(PROPERTY_APPLICATION)) != null) {
            m_application = checkProperty(PROPERTY_APPLICATION, null, (IDORef<? extends PersistableDataObject, PriceAdjustmentApplication>) object);
        }
        // Unlike the other properties, a missing flag falls back to its platform default instead
        // of staying null; for example, a map holding only an amount yields compoundable TRUE,
        // custom FALSE and includesTax TRUE.
        if ((object = inputProperties.remove(PROPERTY_COMPOUNDABLE)) != null) {
            m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean) object);
        } else {
            m_compoundable = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
        }
        if ((object = inputProperties.remove(PROPERTY_CUSTOM)) != null) {
            m_custom = checkProperty(PROPERTY_CUSTOM, null, (Boolean) object);
        } else {
            m_custom = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOM);
        }
        if ((object = inputProperties.remove(PROPERTY_INCLUDESTAX)) != null) {
            m_includesTax = checkProperty(PROPERTY_INCLUDESTAX, null, (Boolean) object);
        } else {
            m_includesTax = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDESTAX);
        }
        if ((object = inputProperties.remove(PROPERTY_NAME)) != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) object);
        }
        if ((object = inputProperties.remove(PROPERTY_PROMOTION)) != null) {
            m_promotion = checkProperty(PROPERTY_PROMOTION, null, (PDORef<?>) object);
        }
    }

    @Override
    public boolean strictEquals(Object inObject) {
        if(this == inObject) {
            return true;
        }
        if(inObject == null || !(inObject instanceof DiscountCDO)) {
            return false;
        }
        // Strict and loose comparison share attributesEquals and differ only in the flag that is
        // passed on to CompareHelper.
        return attributesEquals((DiscountCDO)inObject, true);
    }

    @Override
    public boolean looseEquals(Object inObject) {
        if(this == inObject) {
            return true;
        }
        if(inObject == null || !(inObject instanceof DiscountCDO)) {
            return false;
        }
        return attributesEquals((DiscountCDO)inObject, false);
    }

    /**
     * Returns false at the first field that differs, then lets the superclass compare its own
     * attributes; a new field must be added here to take part in equality.
     */
    protected boolean attributesEquals(DiscountCDO inOther, boolean strict) {
        if(!CompareHelper.strictOrLooseEquals(m_amount, inOther.m_amount, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_application, inOther.m_application, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_compoundable, inOther.m_compoundable, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_custom, inOther.m_custom, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_includesTax, inOther.m_includesTax, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_name, inOther.m_name, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_promotion, inOther.m_promotion, strict)) {
            return false;
        }
        return super.attributesEquals(inOther, strict);
    }

    /**
     * Every setter routes through checkAndSetChangedValue, passing the current value as the old
     * value and a lambda that performs the actual assignment.
     */
    public void setAmount(Money inValue) {
        checkAndSetChangedValue(PROPERTY_AMOUNT, this.m_amount, inValue, newValue -> this.m_amount = newValue); 
    }

    public Money getAmount() {
        return m_amount;
    }

    public void setApplication(IDORef<? extends PersistableDataObject, PriceAdjustmentApplication> inValue) {
        checkAndSetChangedValue(PROPERTY_APPLICATION, this.m_application, inValue, newValue -> this.m_application = newValue); 
    }

    public IDORef<? extends PersistableDataObject, PriceAdjustmentApplication> getApplication() {
        return m_application;
    }

    /**
     * Setting a flag to null goes through like any other value, and a null flag is then left out
     * of serialization.
     */
    public void setCompoundable(Boolean inValue) {
        checkAndSetChangedValue(PROPERTY_COMPOUNDABLE, this.m_compoundable, inValue, newValue -> this.m_compoundable = newValue); 
    }

    public Boolean getCompoundable() {
        return m_compoundable;
    }

    public void setCustom(Boolean inValue) {
        checkAndSetChangedValue(PROPERTY_CUSTOM, this.m_custom, inValue, newValue -> this.m_custom = newValue); 
    }

    public Boolean getCustom() {
        return m_custom;
    }

    public void setIncludesTax(Boolean inValue) {
        checkAndSetChangedValue(PROPERTY_INCLUDESTAX, this.m_includesTax, inValue, newValue -> this.m_includesTax = newValue); 
    }

    public Boolean getIncludesTax() {
        return m_includesTax;
    }

    public void setName(String inValue) {
        checkAndSetChangedValue(PROPERTY_NAME, this.m_name, inValue, newValue -> this.m_name = newValue); 
    }

    public String getName() {
        return m_name;
    }

    public void setPromotion(PDORef<?> inValue) {
        checkAndSetChangedValue(PROPERTY_PROMOTION, this.m_promotion, inValue, newValue -> this.m_promotion = newValue); 
    }

    public PDORef<?> getPromotion() {
        return m_promotion;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI inSerializer) throws IOException {
        // Null fields are skipped, so a reader sees an absent key rather than a null value; the
        // superclass's properties are written after this class's own.
        if(this.m_amount != null) {
            inSerializer.serializeValue(PROPERTY_AMOUNT, this.m_amount);
        }
        if(this.m_application != null) {
            inSerializer.serializeValue(PROPERTY_APPLICATION, this.m_application);
        }
        if(this.m_compoundable != null) {
            inSerializer.serializeValue(PROPERTY_COMPOUNDABLE, this.m_compoundable);
        }
        if(this.m_custom != null) {
            inSerializer.serializeValue(PROPERTY_CUSTOM, this.m_custom);
        }
        if(this.m_includesTax != null) {
            inSerializer.serializeValue(PROPERTY_INCLUDESTAX, this.m_includesTax);
        }
        if(this.m_name != null) {
            inSerializer.serializeValue(PROPERTY_NAME, this.m_name);
        }
        if(this.m_promotion != null) {
            inSerializer.serializeValue(PROPERTY_PROMOTION, this.m_promotion);
        }
        super.serializeToNFON(inSerializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, then serializeToNFON adds the fields.
        serializer.serializeValue("@type", "n4.cdo.metacompany.jobs.DiscountCDO");

        serializeToNFON(serializer);
    }
}

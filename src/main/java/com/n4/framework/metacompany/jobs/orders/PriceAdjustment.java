package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Defines the abstract base class of a price adjustment.
 */
public abstract class PriceAdjustment extends SimpleDataObject implements SupportsNFON {
    
    protected static final String PROPERTY_AMOUNT       = "amount";
    protected static final String PROPERTY_APPLICATIONS = "applications";
    protected static final String PROPERTY_MANUALVALUE  = "manualValue";
    
    private static final long     serialVersionUID      = 20170622175523509L;
    
    @NFON_READ()
    private PriceAdjustmentAmount m_amount;
    
    /**
     * Final, so every constructor must assign it; the plain and Map constructors fall back to an
     * empty set when no applications are supplied.
     */
    @NFON_READ()
    private final ContentDataSet<PriceAdjustmentApplication> m_applications;
    
    @NFON_READ()
    private ManualPriceAdjustment m_manualValue;
    
    
    /**
     * Creates an empty instance.
     */
    public PriceAdjustment() {
        _setupPropertyDefaults();
        m_applications = new ContentDataSet<>(this);
    }
    
    
    /**
     * Creates an instance with the specified values.
     * 
     * @param applications the price adjustment applications.
     */
    public PriceAdjustment(DataSet<PriceAdjustmentApplication> applications) {
        _setupPropertyDefaults();
        
        // The passed set is not kept; its elements are added to a set created for this instance,
        // so later changes to the argument do not reach it.
        m_applications = new ContentDataSet<>(this);
        if (applications != null) {
            m_applications.addAll(applications);
        }
    }
    
    
    /**
     * Constructor used to copy the object.
     * 
     * @param original the instance to be copied.
     * @param cloneMode the clone mode (deep, shallow or immutable clone)
     */
    protected PriceAdjustment(PriceAdjustment original, int cloneMode) {
        super(original, cloneMode);
        
        // Unlike OrderSplitStatus, each property goes through cloneCopy, so how deep the copy goes
        // follows cloneMode.
        m_amount = checkProperty(PROPERTY_AMOUNT, null, N4Object.cloneCopy(original.m_amount, cloneMode));
        m_applications = checkProperty(PROPERTY_APPLICATIONS, null, N4Object.cloneCopy(original.m_applications, cloneMode));
        m_manualValue = checkProperty(PROPERTY_MANUALVALUE, null, N4Object.cloneCopy(original.m_manualValue, cloneMode));
    }
    
    
    /**
     * Constructor used for NFONDeserialization.
     * 
     * @param properties the deserialized properties container
     */
    public PriceAdjustment(Map<String, Object> properties) {
        super(properties);
        
        // The final field must still be assigned on this early-return path; amount and manual
        // value stay null.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_applications = new ContentDataSet<>(this);
            return;
        }
        
        // m_amount has no setter, so besides the copy constructor this is the only place it is
        // set.
        Object amountValue = properties.remove(PROPERTY_AMOUNT);
        if (amountValue != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, (PriceAdjustmentAmount) amountValue);
        }
        
        Object applicationValue = properties.remove(PROPERTY_APPLICATIONS);
        // Absent applications give an empty set. A present value, after checkProperty, is cast to
        // ContentDataSet, so any other DataSet implementation fails with ClassCastException.
        m_applications = applicationValue != null ? (ContentDataSet<PriceAdjustmentApplication>) checkProperty(PROPERTY_APPLICATIONS, null, (DataSet<PriceAdjustmentApplication>) applicationValue) : new ContentDataSet<>(this);
        
        Object manualValueValue = properties.remove(PROPERTY_MANUALVALUE);
        if (manualValueValue != null) {
            m_manualValue = checkProperty(PROPERTY_MANUALVALUE, m_manualValue, (ManualPriceAdjustment) manualValueValue);
        }
    }
    
    
    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        // Any concrete subclass passes this check; instanceof is already false for null.
        if (object == null || !(object instanceof PriceAdjustment)) {
            return false;
        }
        
        return attributesEquals((PriceAdjustment) object, true);
    }
    
    
    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (object == null || !(object instanceof PriceAdjustment)) {
            return false;
        }
        
        return attributesEquals((PriceAdjustment) object, false);
    }
    
    
    /**
     * Compares the attributes of this object and the specified object.
     * 
     * @param object the object which attributes should be compared with the attributes of this
     *            object.
     * @param isStrictEqual flag to compare the objects using the 'strict mode' (or 'loose mode' if
     *            'false').
     * 
     * @return true if the objects are equal.
     */
    protected boolean attributesEquals(PriceAdjustment object, boolean isStrictEqual) {
        
        // check the attributes differently depending on the comparison mode
        if (!CompareHelper.strictOrLooseEquals(m_amount, object.m_amount, isStrictEqual))
            return false;
        
        if (!CompareHelper.strictOrLooseEquals(m_applications, object.m_applications, isStrictEqual))
            return false;
        
        if (!CompareHelper.strictOrLooseEquals(m_manualValue, object.m_manualValue, isStrictEqual))
            return false;
        return super.attributesEquals(object, isStrictEqual);
    }
    
    
    /**
     * Return the overall amount of this price adjustment.
     * 
     * @return A 'PriceAdjustmentAmount'.
     */
    public PriceAdjustmentAmount getAmount() {
        return m_amount;
    }
    
    
    /**
     * Returns the single applications of this price adjustment.
     * 
     * @return A data set of 'PriceAdjustmentApplication' objects.
     */
    public DataSet<PriceAdjustmentApplication> getApplications() {
        return m_applications;
    }
    
    
    /**
     * Sets the manual value of this price adjustment.
     * 
     * @param manualValue a 'ManualPriceAdjustment'.
     */
    public void setManualValue(ManualPriceAdjustment manualValue) {
        checkImmutable();
        
        checkAndSetChangedValue(PROPERTY_MANUALVALUE, m_manualValue, manualValue, (value) -> m_manualValue = value);
    }
    
    
    /**
     * Returns the manual value of this price adjustment.
     * 
     * @return A 'ManualPriceAdjustment'.
     */
    public ManualPriceAdjustment getManualValue() {
        return m_manualValue;
    }
    
    
    /*
    * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
    */
    @Override
    protected void observingChanged(boolean isObserving) {
        // Observation is toggled on each nested object property; a new nested property needs its
        // own line here.
        checkForObserving(isObserving, PROPERTY_AMOUNT, m_amount);
        checkForObserving(isObserving, PROPERTY_APPLICATIONS, m_applications);
        checkForObserving(isObserving, PROPERTY_MANUALVALUE, m_manualValue);
        super.observingChanged(isObserving);
    }
    
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_amount != null) {
            serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        
        // Written even when empty, unlike the optional properties around it.
        serializer.serializeValue(PROPERTY_APPLICATIONS, m_applications);
        
        if (m_manualValue != null) {
            serializer.serializeValue(PROPERTY_MANUALVALUE, m_manualValue);
        }
        
        super.serializeToNFON(serializer);
    }
    
    
    private final void _setupPropertyDefaults() {
        
    }
    
}

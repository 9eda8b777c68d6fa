/*
 * Holds customer-role values for display as mutable properties: three money amounts, two strings,
 * four Boolean flags and a list of category references. Instances come from the no-argument
 * constructor, from a map of deserialized values, or from the copy constructor that _createClone
 * uses; the first two give the four flags their platform defaults and start an empty category
 * list. Every setter calls checkImmutable and then hands the old value, the new value and a
 * field-writing lambda to checkAndSetChangedValue. strictEquals and looseEquals share
 * attributesEquals, and toNFON writes a type tag before serializeToNFON writes the non-null
 * properties and then defers to the superclass.
 */
package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CustomerRoleForDisplayObject extends SimpleDataObject implements SupportsNFON {
    /**
     * Name of the property {@code amountDue} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_AMOUNTDUE = "amountDue";
    /**
     * Name of the property {@code creditLimit} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_CREDITLIMIT = "creditLimit";
    /**
     * Name of the property {@code customerCategories} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_CUSTOMERCATEGORIES = "customerCategories";
    /**
     * Name of the property {@code customerDepositBalance} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_CUSTOMERDEPOSITBALANCE = "customerDepositBalance";
    /**
     * Name of the property {@code customerID} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_CUSTOMERID = "customerID";
    /**
     * Name of the property {@code isActiveCustomer} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ISACTIVECUSTOMER = "isActiveCustomer";
    /**
     * Name of the property {@code isDeliveryStopped} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ISDELIVERYSTOPPED = "isDeliveryStopped";
    /**
     * Name of the property {@code isPlaceholderCustomer} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ISPLACEHOLDERCUSTOMER = "isPlaceholderCustomer";
    /**
     * Name of the property {@code managedBy} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_MANAGEDBY = "managedBy";
    /**
     * Name of the property {@code totalRevenue} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_TOTALREVENUE = "totalRevenue";
    /**
     * Name of the property {@code trackRevenue} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_TRACKREVENUE = "trackRevenue";
    
    /**
     * Pairs property names with Boolean values filled in at class load: isActiveCustomer gets TRUE
     * and the other three flags get FALSE. Its keys are the same names that _setupPropertyDefaults
     * and the map constructor pass to _getPlatformDefaultAndUpdateState. The Money, String and
     * list properties have no entry here.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    
    static {
        
        s_platformDefaultValues.put(PROPERTY_ISACTIVECUSTOMER, Boolean.TRUE);
        s_platformDefaultValues.put(PROPERTY_ISDELIVERYSTOPPED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_ISPLACEHOLDERCUSTOMER, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_TRACKREVENUE, Boolean.FALSE);
        
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Serialisation
    //--------------------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = 20200319085523812L;
    
    //--------------------------------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------------------------------
    
    @NFON_READ
    private Money m_amountDue;
    @NFON_READ
    private Money m_creditLimit;
    /**
     * Final, so every constructor path must assign it. The default and map constructors always
     * give a list, an empty one when no value arrives. With no setter, the categories change only
     * by editing the list that getCustomerCategories returns.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_customerCategories;
    @NFON_READ
    private Money m_customerDepositBalance;
    @NFON_READ
    private String m_customerID;
    /**
     * The four flags are wrapper Booleans and can hold null, for example after a setter call with
     * null; serializeToNFON then leaves them out.
     */
    @NFON_READ
    private Boolean m_isActiveCustomer;
    @NFON_READ
    private Boolean m_isDeliveryStopped;
    @NFON_READ
    private Boolean m_isPlaceholderCustomer;
    @NFON_READ
    private String m_managedBy;
    @NFON_READ
    private Money m_totalRevenue;
    @NFON_READ
    private Boolean m_trackRevenue;
    
    //--------------------------------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------------------------------
    
    /** Sets all property defaults. This method is called from the default and the map constructor. */
    private final void _setupPropertyDefaults() {
        
        // The literal names equal the values of the matching PROPERTY_ constants. Each flag is
        // assigned from _getPlatformDefaultAndUpdateState rather than left at the Java default of
        // null.
        m_isActiveCustomer = (Boolean)_getPlatformDefaultAndUpdateState("isActiveCustomer");
        m_isDeliveryStopped = (Boolean)_getPlatformDefaultAndUpdateState("isDeliveryStopped");
        m_isPlaceholderCustomer = (Boolean)_getPlatformDefaultAndUpdateState("isPlaceholderCustomer");
        m_trackRevenue = (Boolean)_getPlatformDefaultAndUpdateState("trackRevenue");
        
    }
    
    /**
     * Creates an instance.
     */
    public CustomerRoleForDisplayObject() {
        _setupPropertyDefaults();
        // The final list must be assigned on this path; starting it empty means
        // getCustomerCategories never returns null for an instance built this way.
        m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
    }
    
    /**
     * Copy constructor used by {@link #_createClone(int)}.
     */
    protected CustomerRoleForDisplayObject(CustomerRoleForDisplayObject source, int option) {
        super(source, option);
        
        // The Money, String and Boolean fields take the source's references directly. Only the
        // category list goes through N4Object.cloneCopy with the option and then checkProperty,
        // and it is the one composed value this class registers in observingChanged.
        m_amountDue = source.m_amountDue;
        m_creditLimit = source.m_creditLimit;
        m_customerCategories =
            checkProperty(
                PROPERTY_CUSTOMERCATEGORIES, 
                null, 
                N4Object.cloneCopy(source.m_customerCategories, option));
        m_customerDepositBalance = source.m_customerDepositBalance;
        m_customerID = source.m_customerID;
        m_isActiveCustomer = source.m_isActiveCustomer;
        m_isDeliveryStopped = source.m_isDeliveryStopped;
        m_isPlaceholderCustomer = source.m_isPlaceholderCustomer;
        m_managedBy = source.m_managedBy;
        m_totalRevenue = source.m_totalRevenue;
        m_trackRevenue = source.m_trackRevenue;
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int option) {
        // The copy constructor is named directly, so a subclass that does not override this method
        // gets clones of this exact class.
        return new CustomerRoleForDisplayObject(this, option);
    }
    
    /**
     * Creates an instance from deserialized property values; consumed entries are removed from the map.
     */
    public CustomerRoleForDisplayObject(Map<String, Object> map) {
        // super(map) runs first and may take entries of its own, so the emptiness test below sees
        // the map as the superclass left it.
        super(map);
        
        // An empty map yields the same state as the no-argument constructor: the flags get their
        // defaults, the category list starts empty, and every Money and String field is null.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
        } else {
            
            // Each known key is removed whether or not it has a value, so it is consumed either
            // way. A missing or null entry leaves a Money or String field null, gives a flag its
            // platform default, and gives the categories a new empty list. Example: a map holding
            // only customerID C-17 produces customerID C-17, three null Money fields, a null
            // managedBy, default flags, an empty category list, and a map without that key.
            Object object;
            
            object = map.remove(PROPERTY_AMOUNTDUE);
            if (null != object) {
                // A value of another runtime type makes the cast throw ClassCastException, which
                // propagates out of the constructor.
                m_amountDue = checkProperty(PROPERTY_AMOUNTDUE, null, (Money)object);
            }
            
            object = map.remove(PROPERTY_CREDITLIMIT);
            if (null != object) {
                m_creditLimit = checkProperty(PROPERTY_CREDITLIMIT, null, (Money)object);
            }
            
            object = map.remove(PROPERTY_CUSTOMERCATEGORIES);
            if (null != object) {
                // The generic element type is not checked at runtime: only the DataList type
                // itself is verified here, so wrongly typed elements would surface later, when
                // they are read.
                m_customerCategories =
                    checkProperty(
                        PROPERTY_CUSTOMERCATEGORIES,
                        null, 
                        (DataList<PDORef<? extends AbstractCategory>>)object);
            } else {
                // Keeps the final list non-null when the entry is absent, matching the no-argument
                // constructor.
                m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
            }
            
            object = map.remove(PROPERTY_CUSTOMERDEPOSITBALANCE);
            if (null != object) {
                m_customerDepositBalance =
                    checkProperty(PROPERTY_CUSTOMERDEPOSITBALANCE, null, (Money)object);
            }
            
            object = map.remove(PROPERTY_CUSTOMERID);
            if (null != object) {
                m_customerID = checkProperty(PROPERTY_CUSTOMERID, null, (String)object);
            }
            
            object = map.remove(PROPERTY_ISACTIVECUSTOMER);
            if (null != object) {
                m_isActiveCustomer = checkProperty(PROPERTY_ISACTIVECUSTOMER, null, (Boolean)object);
            } else {
                // Unlike the Money and String fields, a missing flag is not left null; it is
                // filled from the platform default for its name.
                m_isActiveCustomer = (Boolean)_getPlatformDefaultAndUpdateState("isActiveCustomer");
            }
            
            object = map.remove(PROPERTY_ISDELIVERYSTOPPED);
            if (null != object) {
                m_isDeliveryStopped = checkProperty(PROPERTY_ISDELIVERYSTOPPED, null, (Boolean)object);
            } else {
                m_isDeliveryStopped = (Boolean)_getPlatformDefaultAndUpdateState("isDeliveryStopped");
            }
            
            object = map.remove(PROPERTY_ISPLACEHOLDERCUSTOMER);
            if (null != object) {
                m_isPlaceholderCustomer =
                    checkProperty(PROPERTY_ISPLACEHOLDERCUSTOMER, null, (Boolean)object);
            } else {
                m_isPlaceholderCustomer = (Boolean)_getPlatformDefaultAndUpdateState("isPlaceholderCustomer");
            }
            
            object = map.remove(PROPERTY_MANAGEDBY);
            if (null != object) {
                m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String)object);
            }
            
            object = map.remove(PROPERTY_TOTALREVENUE);
            if (null != object) {
                m_totalRevenue = checkProperty(PROPERTY_TOTALREVENUE, null, (Money)object);
            }
            
            object = map.remove(PROPERTY_TRACKREVENUE);
            if (null != object) {
                m_trackRevenue = checkProperty(PROPERTY_TRACKREVENUE, null, (Boolean)object);
            } else {
                // trackRevenue follows the same rule as the other flags: the stored value when
                // present, the platform default when missing.
                m_trackRevenue = (Boolean)_getPlatformDefaultAndUpdateState("trackRevenue");
            }
        }
    }
    
    //--------------------------------------------------------------------------------------------------------
    // CompareHelper
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object obj) {
        
        // Identity short-cut first; otherwise instances of this class, including subclasses, are
        // compared field by field in strict mode.
        if (this == obj) return true;
        if (null != obj && obj instanceof CustomerRoleForDisplayObject) {
            return attributesEquals((CustomerRoleForDisplayObject)obj, true);
        } else {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(Object obj) {
        
        // Same as strictEquals except that attributesEquals receives false, so each field is
        // compared through CompareHelper's loose mode.
        if (this == obj) return true;
        if (null != obj && obj instanceof CustomerRoleForDisplayObject) {
            return attributesEquals((CustomerRoleForDisplayObject)obj, false);
        } else {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#attributesEquals
     */
    protected boolean attributesEquals(CustomerRoleForDisplayObject obj, boolean strict) {
        
        // Fields are checked in declaration order, and the first mismatch returns false without
        // looking further. Only when all eleven match does the superclass compare its own
        // attributes, with the same strictness.
        if (!CompareHelper.strictOrLooseEquals(m_amountDue, obj.m_amountDue, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_creditLimit, obj.m_creditLimit, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_customerCategories, obj.m_customerCategories, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_customerDepositBalance, obj.m_customerDepositBalance, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_customerID, obj.m_customerID, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isActiveCustomer, obj.m_isActiveCustomer, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isDeliveryStopped, obj.m_isDeliveryStopped, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isPlaceholderCustomer, obj.m_isPlaceholderCustomer, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_managedBy, obj.m_managedBy, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_totalRevenue, obj.m_totalRevenue, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackRevenue, obj.m_trackRevenue, strict)) return false;
        return super.attributesEquals(obj, strict);
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Property getters/setters
    //--------------------------------------------------------------------------------------------------------
    
    /**
     * Sets (or clears) the value of the property {@code amountDue}.
     */
    public void setAmountDue(Money amountDue) {
        
        // checkImmutable runs before checkAndSetChangedValue, so that check comes ahead of any
        // write through the lambda. The lambda parameter shadows the field name, which is why it
        // assigns through this. Passing null clears the property.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AMOUNTDUE, m_amountDue, amountDue, m_amountDue -> this.m_amountDue = m_amountDue);
    }
    
    /**
     * Gets the value of the property {@code amountDue}.
     */
    public Money getAmountDue() {
        return m_amountDue;
    }
    
    /**
     * Sets (or clears) the value of the property {@code creditLimit}.
     */
    public void setCreditLimit(Money creditLimit) {
        
        // Same pattern as setAmountDue. Null clears the limit, and serializeToNFON then omits it.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CREDITLIMIT, 
            m_creditLimit, 
            creditLimit, 
            m_creditLimit -> this.m_creditLimit = m_creditLimit);
    }
    
    /**
     * Gets the value of the property {@code creditLimit}.
     */
    public Money getCreditLimit() {
        return m_creditLimit;
    }
    
    /**
     * The list of customer categories.
     */
    public DataList<PDORef<? extends AbstractCategory>> getCustomerCategories() {
        // Returns the field itself, not a copy, so callers change the categories by editing this
        // list. This is the only way to change them, since the field is final and has no setter.
        return m_customerCategories;
    }
    
    /**
     * Sets (or clears) the value of the property {@code customerDepositBalance}.
     */
    public void setCustomerDepositBalance(Money customerDepositBalance) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CUSTOMERDEPOSITBALANCE, 
            m_customerDepositBalance, 
            customerDepositBalance, 
            m_customerDepositBalance -> this.m_customerDepositBalance = m_customerDepositBalance);
    }
    
    /**
     * Gets the value of the property {@code customerDepositBalance}.
     */
    public Money getCustomerDepositBalance() {
        return m_customerDepositBalance;
    }
    
    /**
     * Sets (or clears) the value of the property {@code customerID}.
     */
    public void setCustomerID(String customerID) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CUSTOMERID, 
            m_customerID, 
            customerID, 
            m_customerID -> this.m_customerID = m_customerID);
    }
    
    /**
     * Gets the value of the property {@code customerID}.
     */
    public String getCustomerID() {
        return m_customerID;
    }
    
    /**
     * Sets (or clears) the value of the property {@code isActiveCustomer}.
     */
    public void setIsActiveCustomer(Boolean isActiveCustomer) {
        
        // Null is passed on like any other value and can replace the default set at construction;
        // serializeToNFON then leaves the flag out.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISACTIVECUSTOMER, 
            m_isActiveCustomer, 
            isActiveCustomer, 
            m_isActiveCustomer -> this.m_isActiveCustomer = m_isActiveCustomer);
    }
    
    /**
     * Gets the value of the property {@code isActiveCustomer}.
     */
    public Boolean getIsActiveCustomer() {
        return m_isActiveCustomer;
    }
    
    /**
     * Sets (or clears) the value of the property {@code isDeliveryStopped}.
     */
    public void setIsDeliveryStopped(Boolean isDeliveryStopped) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISDELIVERYSTOPPED, 
            m_isDeliveryStopped, 
            isDeliveryStopped, 
            m_isDeliveryStopped -> this.m_isDeliveryStopped = m_isDeliveryStopped);
    }
    
    /**
     * Gets the value of the property {@code isDeliveryStopped}.
     */
    public Boolean getIsDeliveryStopped() {
        return m_isDeliveryStopped;
    }
    
    /**
     * Sets (or clears) the value of the property {@code isPlaceholderCustomer}.
     */
    public void setIsPlaceholderCustomer(Boolean isPlaceholderCustomer) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISPLACEHOLDERCUSTOMER, 
            m_isPlaceholderCustomer, 
            isPlaceholderCustomer, 
            m_isPlaceholderCustomer -> this.m_isPlaceholderCustomer = m_isPlaceholderCustomer);
    }
    
    /**
     * Gets the value of the property {@code isPlaceholderCustomer}.
     */
    public Boolean getIsPlaceholderCustomer() {
        return m_isPlaceholderCustomer;
    }
    
    /**
     * Sets (or clears) the value of the property {@code managedBy}.
     */
    public void setManagedBy(String managedBy) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_MANAGEDBY, 
            m_managedBy, 
            managedBy, 
            m_managedBy -> this.m_managedBy = m_managedBy);
    }
    
    /**
     * Gets the value of the property {@code managedBy}.
     */
    public String getManagedBy() {
        return m_managedBy;
    }
    
    /**
     * Sets (or clears) the value of the property {@code totalRevenue}.
     */
    public void setTotalRevenue(Money totalRevenue) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TOTALREVENUE, 
            m_totalRevenue, 
            totalRevenue, 
            m_totalRevenue -> this.m_totalRevenue = m_totalRevenue);
    }
    
    /**
     * Gets the value of the property {@code totalRevenue}.
     */
    public Money getTotalRevenue() {
        return m_totalRevenue;
    }
    
    /**
     * Sets (or clears) the value of the property {@code trackRevenue}.
     */
    public void setTrackRevenue(Boolean trackRevenue) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TRACKREVENUE, 
            m_trackRevenue, 
            trackRevenue, 
            m_trackRevenue -> this.m_trackRevenue = m_trackRevenue);
    }
    
    /**
     * Gets the value of the property {@code trackRevenue}.
     */
    public Boolean getTrackRevenue() {
        return m_trackRevenue;
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Compositions
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean value) {
        
        // The category list is the one value registered with checkForObserving, under its property
        // name. This happens before the superclass handles its own observation state for the same
        // value.
        checkForObserving(value, PROPERTY_CUSTOMERCATEGORIES, m_customerCategories);
        super.observingChanged(value);
    }
    
    //--------------------------------------------------------------------------------------------------------
    // NFON Serialisation
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // Each field is read once into a local and written under its property name only when
        // non-null, so absent values produce no entry. On reading back, the map constructor fills
        // missing flags with defaults and leaves missing Money or String fields null.
        Money amountDue = m_amountDue;
        if (amountDue != null) {
            writer.serializeValue(PROPERTY_AMOUNTDUE, amountDue);
        }
        Money creditLimit = m_creditLimit;
        if (creditLimit != null) {
            writer.serializeValue(PROPERTY_CREDITLIMIT, creditLimit);
        }
        // The category list is written with no null check, including when empty; the default and
        // map constructors always give it a list.
        writer.serializeValue(PROPERTY_CUSTOMERCATEGORIES, m_customerCategories);
        Money customerDepositBalance = m_customerDepositBalance;
        if (customerDepositBalance != null) {
            writer.serializeValue(PROPERTY_CUSTOMERDEPOSITBALANCE, customerDepositBalance);
        }
        String customerID = m_customerID;
        if (customerID != null) {
            writer.serializeValue(PROPERTY_CUSTOMERID, customerID);
        }
        Boolean isActiveCustomer = m_isActiveCustomer;
        if (isActiveCustomer != null) {
            writer.serializeValue(PROPERTY_ISACTIVECUSTOMER, isActiveCustomer);
        }
        Boolean isDeliveryStopped = m_isDeliveryStopped;
        if (isDeliveryStopped != null) {
            writer.serializeValue(PROPERTY_ISDELIVERYSTOPPED, isDeliveryStopped);
        }
        Boolean isPlaceholderCustomer = m_isPlaceholderCustomer;
        if (isPlaceholderCustomer != null) {
            writer.serializeValue(PROPERTY_ISPLACEHOLDERCUSTOMER, isPlaceholderCustomer);
        }
        String managedBy = m_managedBy;
        if (managedBy != null) {
            writer.serializeValue(PROPERTY_MANAGEDBY, managedBy);
        }
        Money totalRevenue = m_totalRevenue;
        if (totalRevenue != null) {
            writer.serializeValue(PROPERTY_TOTALREVENUE, totalRevenue);
        }
        Boolean trackRevenue = m_trackRevenue;
        if (trackRevenue != null) {
            writer.serializeValue(PROPERTY_TRACKREVENUE, trackRevenue);
        }
        // The superclass properties are written after this class's own.
        super.serializeToNFON(writer);
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // The @type entry with the full class name is written before every property, and
        // serializeToNFON then supplies the values.
        writer.serializeValue("@type", "n4.metacompany.contacts.display.CustomerRoleForDisplayObject");
        this.serializeToNFON(writer);
    }
    
}

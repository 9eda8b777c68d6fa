package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the role of a Customer for display of role details.
 */
public class CustomerRoleForDisplayInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * These names serve as the map keys read by the map constructor and as the attribute names
     * written by serializeToNFON, so renaming one changes both.
     */
    protected static final String PROPERTY_CUSTOMERID = "customerID";
    protected static final String PROPERTY_ISACTIVECUSTOMER = "isActiveCustomer";
    protected static final String PROPERTY_ISDELIVERYSTOPPED = "isDeliveryStopped";
    protected static final String PROPERTY_ISPLACEHOLDERCUSTOMER = "isPlaceholderCustomer";
    protected static final String PROPERTY_MANAGEDBY = "managedBy";

    /**
     * Changing this value makes instances serialized earlier with Java serialization fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20200319085523809L;

    /**
     * Only isPlaceholderCustomer is put in this map, set to FALSE. isActiveCustomer and
     * isDeliveryStopped have no default, so each can be TRUE, FALSE or null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    /**
     * The customer code
     */
    @NFON_READ
    private String m_customerID;

    /**
     * Whether this customer is marked as 'active' or not.
     */
    @NFON_READ
    private Boolean m_isActiveCustomer;

    /**
     * Flag for the delivery status
     */
    @NFON_READ
    private Boolean m_isDeliveryStopped;

    /**
     * Whether this Customer is a placeholder. Defaults to {@code false}.
     */
    @NFON_READ
    private Boolean m_isPlaceholderCustomer;

    /**
     * Defines which application manages the role.
     */
    @NFON_READ
    private String m_managedBy;

    static { // static initializer for platform defaults
        s_platformDefaultValues.put(PROPERTY_ISPLACEHOLDERCUSTOMER, Boolean.FALSE);
    }

    /**
     * Private and final, so no subclass can override it during construction. Only
     * isPlaceholderCustomer gets a default here.
     */
    private final void _setupPropertyDefaults() {
        m_isPlaceholderCustomer = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISPLACEHOLDERCUSTOMER);
    }

    /**
     * Default constructor.
     */
    public CustomerRoleForDisplayInfo() {
        super();
        // Runs after super(), so a new instance reports isPlaceholderCustomer as FALSE rather than
        // null.
        _setupPropertyDefaults();
    }

    /**
     * Replication constructor.
     * 
     * @param obj
     *            An existing instance of the class.
     * @param cloneId
     *            The clone mode passed on to the superclass.
     */
    protected CustomerRoleForDisplayInfo(CustomerRoleForDisplayInfo obj, int cloneId) {
        super(obj, cloneId);
        // Values are copied as they are, including a null isPlaceholderCustomer. The default is
        // not applied again.
        m_customerID = obj.m_customerID;
        m_isActiveCustomer = obj.m_isActiveCustomer;
        m_isDeliveryStopped = obj.m_isDeliveryStopped;
        m_isPlaceholderCustomer = obj.m_isPlaceholderCustomer;
        m_managedBy = obj.m_managedBy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int cloneId) {
        return new CustomerRoleForDisplayInfo(this, cloneId);
    }

    /**
     * Map constructor.
     *
     * @param mapAttributes
     *            A map of attributes to be set on this instance. All valid attributes will be
     *            consumed by this class (i.e. removed from the map).
     */
    public CustomerRoleForDisplayInfo(Map<String, Object> mapAttributes) {
        super(mapAttributes);
        // An empty map, including one the superclass emptied, still gets the placeholder default.
        // customerID, the other two flags and managedBy stay null.
        if (mapAttributes.isEmpty()) {
            _setupPropertyDefaults();
            return;
        } // end if
        Object o;
        // Each key is removed so the caller can see leftovers. A key mapped to null counts as
        // absent. A value of the wrong type throws ClassCastException at the cast.
        o = mapAttributes.remove(PROPERTY_CUSTOMERID);
        if (o != null) m_customerID = checkProperty(PROPERTY_CUSTOMERID, null, (String)o);
        // There is no default for this flag, so a map without isActiveCustomer leaves it null, not
        // FALSE.
        o = mapAttributes.remove(PROPERTY_ISACTIVECUSTOMER);
        if (o != null) m_isActiveCustomer = checkProperty(PROPERTY_ISACTIVECUSTOMER,
                null,
                (Boolean)o);
        o = mapAttributes.remove(PROPERTY_ISDELIVERYSTOPPED);
        if (o != null) m_isDeliveryStopped = checkProperty(PROPERTY_ISDELIVERYSTOPPED,
                null,
                (Boolean)o);
        // The else branch gives a non-empty map without this key the same FALSE as the empty-map
        // path. For example, a map holding only customerID still yields FALSE.
        o = mapAttributes.remove(PROPERTY_ISPLACEHOLDERCUSTOMER);
        if (o != null) m_isPlaceholderCustomer = checkProperty(PROPERTY_ISPLACEHOLDERCUSTOMER,
                null,
                (Boolean)o);
        else m_isPlaceholderCustomer = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISPLACEHOLDERCUSTOMER);
        o = mapAttributes.remove(PROPERTY_MANAGEDBY);
        if (o != null) m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String)o);
    } // end constructor

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) return true;
        // Any subclass instance passes this check and is compared only on the attributes known
        // here.
        if (other == null || !(other instanceof CustomerRoleForDisplayInfo)) return false;
        return attributesEquals((CustomerRoleForDisplayInfo)other, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof CustomerRoleForDisplayInfo)) return false;
        return attributesEquals((CustomerRoleForDisplayInfo)other, false);
    }

    /**
     * Compares the attributes of this instance with those of another, strictly or loosely.
     */
    protected boolean attributesEquals(CustomerRoleForDisplayInfo other, boolean strict) {
        // Own attributes are compared in field order, then the superclass ones. The first mismatch
        // returns false without checking the rest.
        if (!CompareHelper.strictOrLooseEquals(m_customerID, other.m_customerID, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isActiveCustomer, other.m_isActiveCustomer, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isDeliveryStopped, other.m_isDeliveryStopped, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isPlaceholderCustomer,
                other.m_isPlaceholderCustomer,
                strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * Set the value of customerID.
     * The customer code
     * 
     * @param customerID
     */
    public void setCustomerID(String customerID) {
        checkImmutable();
        String p = PROPERTY_CUSTOMERID;

        // The lambda parameter shadows the field, so the assignment needs this. to reach the
        // field.
        checkAndSetChangedValue(p, m_customerID, customerID, m_customerID -> {
            this.m_customerID = m_customerID;
        });
    }

    /**
     * Get the value of customerID.
     * The customer code
     * 
     * @return {@code String}
     */
    public String getCustomerID() {
        return m_customerID;
    }

    /**
     * Set the value of isActiveCustomer.
     * Whether this customer is marked as 'active' or not.
     * 
     * @param isActiveCustomer
     */
    public void setIsActiveCustomer(Boolean isActiveCustomer) {
        checkImmutable();
        String p = PROPERTY_ISACTIVECUSTOMER;

        checkAndSetChangedValue(p,
                m_isActiveCustomer,
                isActiveCustomer,
                m_isActiveCustomer -> {
                    this.m_isActiveCustomer = m_isActiveCustomer;
                });
    }

    /**
     * Get the value of isActiveCustomer.
     * Whether this customer is marked as 'active' or not.
     * 
     * @return {@code Boolean}
     */
    public Boolean getIsActiveCustomer() {
        return m_isActiveCustomer;
    }

    /**
     * Set the value of isDeliveryStopped.
     * Flag for the delivery status
     * 
     * @param isDeliveryStopped
     */
    public void setIsDeliveryStopped(Boolean isDeliveryStopped) {
        checkImmutable();
        String p = PROPERTY_ISDELIVERYSTOPPED;

        checkAndSetChangedValue(p,
                m_isDeliveryStopped,
                isDeliveryStopped,
                m_isDeliveryStopped -> {
                    this.m_isDeliveryStopped = m_isDeliveryStopped;
                });
    }

    /**
     * Get the value of isDeliveryStopped.
     * Flag for the delivery status
     * 
     * @return {@code Boolean}
     */
    public Boolean getIsDeliveryStopped() {
        return m_isDeliveryStopped;
    }

    /**
     * Set the value of isPlaceholderCustomer.
     * Whether this Customer is a placeholder.
     * 
     * @param isPlaceholderCustomer
     */
    public void setIsPlaceholderCustomer(Boolean isPlaceholderCustomer) {
        checkImmutable();
        String p = PROPERTY_ISPLACEHOLDERCUSTOMER;

        // Null is accepted, even though construction through the default or map constructor always
        // sets a value.
        checkAndSetChangedValue(p,
                m_isPlaceholderCustomer,
                isPlaceholderCustomer,
                m_isPlaceholderCustomer -> {
                    this.m_isPlaceholderCustomer = m_isPlaceholderCustomer;
                });
    }

    /**
     * Get the value of isPlaceholderCustomer.
     * Whether this Customer is a placeholder.
     * 
     * @return {@code Boolean}
     */
    public Boolean getIsPlaceholderCustomer() {
        return m_isPlaceholderCustomer;
    }

    /**
     * Set the value of managedBy.
     * Defines which application manages the role.
     * 
     * @param managedBy
     */
    public void setManagedBy(String managedBy) {
        checkImmutable();
        String p = PROPERTY_MANAGEDBY;

        checkAndSetChangedValue(p, m_managedBy, managedBy, m_managedBy -> {
            this.m_managedBy = m_managedBy;
        });
    }

    /**
     * Get the value of managedBy.
     * Defines which application manages the role.
     * 
     * @return {@code String}
     */
    public String getManagedBy() {
        return m_managedBy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null attributes are left out rather than written as null. This class's attributes come
        // before the superclass ones.
        if (m_customerID != null) api.serializeValue(PROPERTY_CUSTOMERID, m_customerID);
        if (m_isActiveCustomer != null) api.serializeValue(PROPERTY_ISACTIVECUSTOMER,
                m_isActiveCustomer);
        if (m_isDeliveryStopped != null) api.serializeValue(PROPERTY_ISDELIVERYSTOPPED,
                m_isDeliveryStopped);
        // A null placeholder flag is left out. Reading the output back through the map constructor
        // then gives FALSE, so null does not survive that round trip.
        if (m_isPlaceholderCustomer != null) api.serializeValue(PROPERTY_ISPLACEHOLDERCUSTOMER,
                m_isPlaceholderCustomer);
        if (m_managedBy != null) api.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
        super.serializeToNFON(api);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any attribute.
        api.serializeValue("@type",
                "n4.metacompany.contacts.display.CustomerRoleForDisplayInfo");
        serializeToNFON(api);
    }
}

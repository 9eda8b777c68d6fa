package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Records an external customer identifier together with the third party that provided it.
 */
public class ThirdPartyCustomerId extends SimpleDataObject implements SupportsNFON {

    /**
     * These names serve as the map keys read by the map constructor and as the attribute names
     * written by serializeToNFON, so renaming one changes both what is read and what is written.
     */
    protected static final String PROPERTY_CUSTOMERID = "customerID";
    protected static final String PROPERTY_PARTY = "party";

    /**
     * Changing this value makes instances serialized earlier with Java serialization fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20170622175523046L;

    /**
     * The identifier of the customer as allocated by the third party.
     */
    @NFON_READ
    private String m_customerID;

    /**
     * The third party providing the customer number.
     */
    @NFON_READ
    private String m_party;

    /**
     * Default constructor.
     */
    public ThirdPartyCustomerId() {
        super();
    }

    /**
     * Constructor setting the given attributes.
     * 
     * @param customerID
     *            May be {@code null}, in which case it is left unset.
     * @param party
     *            May be {@code null}, in which case it is left unset.
     */
    public ThirdPartyCustomerId(String customerID, String party) {
        super();
        // A null argument skips the check, and the field stays null. The previous value passed in
        // is the field itself, which is still unset at this point.
        if (customerID != null) m_customerID = checkProperty(PROPERTY_CUSTOMERID, m_customerID, customerID);
        if (party != null) m_party = checkProperty(PROPERTY_PARTY, m_party, party);
    }

    /**
     * Replication constructor.
     * 
     * @param obj
     *            An existing instance of the class.
     * @param cloneId
     *            The clone mode passed on to the superclass.
     */
    protected ThirdPartyCustomerId(ThirdPartyCustomerId obj, int cloneId) {
        super(obj, cloneId);
        // The superclass copies its own state first. These fields are then copied by reference.
        m_customerID = obj.m_customerID;
        m_party = obj.m_party;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int cloneId) {
        return new ThirdPartyCustomerId(this, cloneId);
    }

    /**
     * Map constructor.
     *
     * @param mapAttributes
     *            A map of attributes to be set on this instance. All valid attributes will be
     *            consumed by this class (i.e. removed from the map).
     */
    public ThirdPartyCustomerId(Map<String, Object> mapAttributes) {
        super(mapAttributes);
        // The superclass constructor runs first and may already have removed its own keys. If
        // nothing is left, both fields stay null.
        if (mapAttributes.isEmpty()) return;
        Object o;
        // Keys are removed so the caller can see which entries no class consumed. A key mapped to
        // null is treated as absent. A value of another type fails the cast with a
        // ClassCastException.
        o = mapAttributes.remove(PROPERTY_CUSTOMERID);
        if (o != null) m_customerID = checkProperty(PROPERTY_CUSTOMERID, null, (String)o);
        o = mapAttributes.remove(PROPERTY_PARTY);
        if (o != null) m_party = checkProperty(PROPERTY_PARTY, null, (String)o);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) return true;
        // Any subclass instance passes this check and is then compared only on the attributes
        // known here.
        if (other == null || !(other instanceof ThirdPartyCustomerId)) return false;
        return attributesEquals((ThirdPartyCustomerId)other, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ThirdPartyCustomerId)) return false;
        return attributesEquals((ThirdPartyCustomerId)other, false);
    }

    /**
     * Compares the attributes of this instance with those of another, strictly or loosely.
     */
    protected boolean attributesEquals(ThirdPartyCustomerId other, boolean strict) {
        // Own attributes are compared first. The first mismatch returns false without asking the
        // superclass.
        if (!CompareHelper.strictOrLooseEquals(m_customerID, other.m_customerID, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_party, other.m_party, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * Set the value of customerID.
     * The identifier of the customer as allocated by the third party.
     * 
     * @param customerID
     */
    public void setCustomerID(String customerID) {
        checkImmutable();
        String p = PROPERTY_CUSTOMERID;

        // The lambda parameter shadows the field, so the assignment needs this. to reach the field
        // rather than the parameter.
        checkAndSetChangedValue(p, m_customerID, customerID, m_customerID -> {
            this.m_customerID = m_customerID;
        });
    }

    /**
     * Get the value of customerID.
     * The identifier of the customer as allocated by the third party.
     * 
     * @return {@code String}
     */
    public String getCustomerID() {
        return m_customerID;
    }

    /**
     * Set the value of party.
     * The third party providing the customer number.
     * 
     * @param party
     */
    public void setParty(String party) {
        checkImmutable();
        String p = PROPERTY_PARTY;

        checkAndSetChangedValue(p, m_party, party, m_party -> {
            this.m_party = m_party;
        });
    }

    /**
     * Get the value of party.
     * The third party providing the customer number.
     * 
     * @return {@code String}
     */
    public String getParty() {
        return m_party;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null attributes are left out rather than written as null. This class's attributes are
        // written before the superclass ones.
        if (m_customerID != null) api.serializeValue(PROPERTY_CUSTOMERID, m_customerID);
        if (m_party != null) api.serializeValue(PROPERTY_PARTY, m_party);
        super.serializeToNFON(api);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any attribute.
        api.serializeValue("@type", "n4.metacompany.contacts.ThirdPartyCustomerId");
        serializeToNFON(api);
    }
}

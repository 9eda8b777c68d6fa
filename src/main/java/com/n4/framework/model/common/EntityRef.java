/*
 * Holds the contact details shared by entity reference types: an address, an email, fax, pager and
 * phone numbers, and a global location number string. Values arrive through the no-argument
 * constructor and setters, through a property map keyed by the PROPERTY_ constants, or by copying
 * another instance to a given depth. Setters run through checkImmutable and
 * checkAndSetChangedValue. Equality compares every field here before deferring to the superclass,
 * and serializeToNFON writes only non-null fields ahead of the superclass's output. The class is
 * abstract, so only subclasses are instantiated.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class EntityRef
extends SimpleDataObject
implements SupportsNFON
{
    private static final long serialVersionUID = 20191105181925658L;

    @NFON_READ
    private Address m_address;
    @NFON_READ
    private Email m_email;
    @NFON_READ
    private Phone m_fax;
    @NFON_READ
    private String m_globalLocationNumber;
    @NFON_READ
    private Phone m_pager;
    @NFON_READ
    private Phone m_phone;

    public EntityRef()
    {
    }

    /**
     * Copies a source instance at the given depth. The five object-valued fields go through
     * cloneCopy with that depth and then through checkProperty with null as the old value, the
     * same pattern the map constructor uses.
     */
    protected EntityRef(EntityRef pSource, int pDepth)
    {
        super(pSource, pDepth);

        m_address = checkProperty(PROPERTY_ADDRESS, null,
                                      this.<Address>cloneCopy(pSource.m_address, pDepth));
        m_email = checkProperty(PROPERTY_EMAIL, null,
                                      this.<Email>cloneCopy(pSource.m_email, pDepth));
        m_fax = checkProperty(PROPERTY_FAX, null,
                                      this.<Phone>cloneCopy(pSource.m_fax, pDepth));
        // A String is immutable, so sharing the source's reference is enough and needs neither
        // cloneCopy nor checkProperty.
        m_globalLocationNumber = pSource.m_globalLocationNumber;
        m_pager = checkProperty(PROPERTY_PAGER, null,
                                      this.<Phone>cloneCopy(pSource.m_pager, pDepth));
        m_phone = checkProperty(PROPERTY_PHONE, null,
                                      this.<Phone>cloneCopy(pSource.m_phone, pDepth));
    }

	/**
	 * Builds the instance from a property map and takes each known key out with remove, so the
	 * caller's map no longer holds these six keys afterwards. A missing key or a null value leaves
	 * the field null. A value of the wrong type throws ClassCastException at its cast, for example
	 * a String stored under "phone".
	 */
	public EntityRef(Map<String, Object> pProperties)
	{
		super(pProperties);

        // An empty map has nothing to read, so every field keeps its default of null.
        if(pProperties.isEmpty())
            return;

        Object dVal;
        dVal = pProperties.remove(PROPERTY_ADDRESS);
        if(dVal != null)
            m_address = this.<Address>checkProperty(PROPERTY_ADDRESS, null, (Address)dVal);
        dVal = pProperties.remove(PROPERTY_EMAIL);
        if(dVal != null)
            m_email = this.<Email>checkProperty(PROPERTY_EMAIL, null, (Email)dVal);
        dVal = pProperties.remove(PROPERTY_FAX);
        if(dVal != null)
            m_fax = this.<Phone>checkProperty(PROPERTY_FAX, null, (Phone)dVal);
        dVal = pProperties.remove(PROPERTY_GLOBALLOCATIONNUMBER);
        if(dVal != null)
            m_globalLocationNumber = this.<String>checkProperty(PROPERTY_GLOBALLOCATIONNUMBER, null, (String)dVal);
        dVal = pProperties.remove(PROPERTY_PAGER);
        if(dVal != null)
            m_pager = this.<Phone>checkProperty(PROPERTY_PAGER, null, (Phone)dVal);
        dVal = pProperties.remove(PROPERTY_PHONE);
        if(dVal != null)
            m_phone = this.<Phone>checkProperty(PROPERTY_PHONE, null, (Phone)dVal);
	}

    @Override
    public boolean strictEquals(Object pOther)
    {
        // Identity and null are settled first. Any EntityRef or subclass instance then counts as
        // comparable, and only the fields declared here plus the superclass's are compared.
        if(this == pOther)
            return true;
        if(pOther == null)
            return false;
        if(!(pOther instanceof EntityRef))
            return false;
        return attributesEquals((EntityRef)pOther, true);
    }

    /**
     * Same guards as strictEquals, but passes false so every field is compared in loose mode.
     */
    @Override
	public boolean looseEquals(Object pOther)
	{
		if(this == pOther)
			return true;
		if(pOther == null)
			return false;
		if(!(pOther instanceof EntityRef))
			return false;
        return attributesEquals((EntityRef)pOther, false);
	}

    /**
     * Compares the six fields in declaration order and returns false at the first mismatch. The
     * superclass comparison runs only when all six match, and pStrict selects strict or loose
     * comparison for each of them.
     */
    protected boolean attributesEquals(EntityRef pOther, boolean pStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_address, pOther.m_address, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_email, pOther.m_email, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_fax, pOther.m_fax, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_globalLocationNumber, pOther.m_globalLocationNumber, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_pager, pOther.m_pager, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_phone, pOther.m_phone, pStrict))
            return false;
        return super.attributesEquals(pOther, pStrict);
    }

    /**
     * Each property name serves as the map key in the map constructor and as the NFON key in
     * serializeToNFON.
     */
    protected final static String PROPERTY_ADDRESS = "address";

    /**
     * Every setter calls checkImmutable first, then hands checkAndSetChangedValue the property
     * name, the current and new values, and a lambda that stores the value. The lambda's parameter
     * shadows the field, so the this. prefix is what makes it assign the field. Without the
     * prefix, only the parameter would change.
     */
    public void setAddress(Address pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, pNewValue,
                                m_address->
        this.m_address = m_address
        );
    }

    public Address getAddress()
    {
        return m_address;
    }

    protected final static String PROPERTY_EMAIL = "email";

    public void setEmail(Email pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_EMAIL, m_email, pNewValue,
                                m_email->
        this.m_email = m_email
        );
    }

    public Email getEmail()
    {
        return m_email;
    }

    protected final static String PROPERTY_FAX = "fax";

    public void setFax(Phone pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_FAX, m_fax, pNewValue,
                                m_fax->
        this.m_fax = m_fax
        );
    }

    public Phone getFax()
    {
        return m_fax;
    }

    protected final static String PROPERTY_GLOBALLOCATIONNUMBER = "globalLocationNumber";

    public void setGlobalLocationNumber(String pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_GLOBALLOCATIONNUMBER, m_globalLocationNumber, pNewValue,
                                m_globalLocationNumber->
        this.m_globalLocationNumber = m_globalLocationNumber
        );
    }

    public String getGlobalLocationNumber()
    {
        return m_globalLocationNumber;
    }

    protected final static String PROPERTY_PAGER = "pager";

    public void setPager(Phone pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_PAGER, m_pager, pNewValue,
                                m_pager->
        this.m_pager = m_pager
        );
    }

    public Phone getPager()
    {
        return m_pager;
    }

    protected final static String PROPERTY_PHONE = "phone";

    public void setPhone(Phone pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_PHONE, m_phone, pNewValue,
                                m_phone->
        this.m_phone = m_phone
        );
    }

    public Phone getPhone()
    {
        return m_phone;
    }

	/**
	 * Passes each object-valued field and the new observing state to checkForObserving before the
	 * superclass handles its own fields. The String global location number is not passed.
	 */
	protected void observingChanged(boolean pObserving)
	{
        checkForObserving(pObserving, PROPERTY_ADDRESS, m_address);
        checkForObserving(pObserving, PROPERTY_EMAIL, m_email);
        checkForObserving(pObserving, PROPERTY_FAX, m_fax);
        checkForObserving(pObserving, PROPERTY_PAGER, m_pager);
        checkForObserving(pObserving, PROPERTY_PHONE, m_phone);
        super.observingChanged(pObserving);
	}

    /**
     * Writes properties in declaration order and skips any that are null, so an instance with only
     * a phone emits just the phone key before the superclass's output. Each field is read once
     * into a local, and that local is what gets tested and written.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI pAPI) throws IOException
    {
        Address prop_address = m_address;
        if(prop_address != null)
            pAPI.serializeValue(PROPERTY_ADDRESS, prop_address);
        Email prop_email = m_email;
        if(prop_email != null)
            pAPI.serializeValue(PROPERTY_EMAIL, prop_email);
        Phone prop_fax = m_fax;
        if(prop_fax != null)
            pAPI.serializeValue(PROPERTY_FAX, prop_fax);
        String prop_globalLocationNumber = m_globalLocationNumber;
        if(prop_globalLocationNumber != null)
            pAPI.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER, prop_globalLocationNumber);
        Phone prop_pager = m_pager;
        if(prop_pager != null)
            pAPI.serializeValue(PROPERTY_PAGER, prop_pager);
        Phone prop_phone = m_phone;
        if(prop_phone != null)
            pAPI.serializeValue(PROPERTY_PHONE, prop_phone);
        super.serializeToNFON(pAPI);
    }
}

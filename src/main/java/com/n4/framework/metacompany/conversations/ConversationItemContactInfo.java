/*
 * Describes one contact on a conversation item with an individual reference, an organization
 * reference and a sender flag, on top of the state inherited from SimpleDataObject. Values enter
 * through checkProperty in the constructors and through checkAndSetChangedValue in the setters,
 * and the setters call checkImmutable first. strictEquals and looseEquals share attributesEquals,
 * which compares the three fields and then the inherited ones. Serialization writes this class's
 * properties before the inherited ones, under the same keys the map constructor reads.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ConversationItemContactInfo extends SimpleDataObject implements SupportsNFON
{
    
    
    /**
     * Property ConversationItemContactInfo.individualContact
     */
    protected static final String PROPERTY_INDIVIDUALCONTACT =              "individualContact";
    /**
     * Property ConversationItemContactInfo.organizationContact
     */
    protected static final String PROPERTY_ORGANIZATIONCONTACT =            "organizationContact";
    /**
     * Property ConversationItemContactInfo.sender
     */
    protected static final String PROPERTY_SENDER =                         "sender";
    
    private static final long serialVersionUID = 20170622175523100L;
    
    @NFON_READ
    private PDORef<IndividualContact> m_individualContact;
    
    @NFON_READ
    private PDORef<OrganizationContact> m_organizationContact;
    
    /**
     * A Boolean rather than a boolean, so an unset flag (null) is kept apart from false and is
     * left out of serialization.
     */
    @NFON_READ
    private Boolean m_sender;
    
    public ConversationItemContactInfo()
    {
    }
    
    
    /**
     * Only the individual reference and the sender flag can be set here; the organization
     * reference stays null. checkProperty receives the field's current value, which is still null
     * at this point.
     */
    public ConversationItemContactInfo(PDORef<IndividualContact> p_individualContact, Boolean p_sender)
    {
        if(p_individualContact != null)
            m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, m_individualContact, p_individualContact);
        if(p_sender != null)
            m_sender = checkProperty(PROPERTY_SENDER, m_sender, p_sender);
    }
    
    
    
    /**
     * super copies the inherited state first; the two references and the flag are then shared with
     * p_that and not cloned, whatever the mode.
     */
    protected ConversationItemContactInfo(ConversationItemContactInfo p_that, int p_cloneMode)
    {
        super(p_that, p_cloneMode);
        m_individualContact = p_that.m_individualContact;
        m_organizationContact = p_that.m_organizationContact;
        m_sender = p_that.m_sender;
    
    }
    
    protected N4Object _createClone(int p_mode)
    {
        return new ConversationItemContactInfo(this, p_mode);
    }
    
    
    /**
     * super(p_params) runs before the empty check, so the base class reads the map first and the
     * early return happens only when nothing is left for this class. Each key read is removed from
     * the caller's map, and each value is cast and passed to checkProperty with null as the
     * previous value; a value of the wrong type, such as a String under "sender", throws
     * ClassCastException.
     */
    public ConversationItemContactInfo(Map<String, Object> p_params)
    {
        super(p_params);
        if(p_params.isEmpty())
        {
            return;
        }
        Object _individualContact = p_params.remove(PROPERTY_INDIVIDUALCONTACT);
        if(_individualContact != null)
            m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, null, (PDORef<IndividualContact>)_individualContact);
            
        Object _organizationContact = p_params.remove(PROPERTY_ORGANIZATIONCONTACT);
        if(_organizationContact != null)
            m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (PDORef<OrganizationContact>)_organizationContact);
            
        Object _sender = p_params.remove(PROPERTY_SENDER);
        if(_sender != null)
            m_sender = checkProperty(PROPERTY_SENDER, null, (Boolean)_sender);
            
    }
    
    /**
     * Returns true for the same instance. Any other ConversationItemContactInfo, including a
     * subclass instance, is compared field by field in strict mode, and anything else, null
     * included, gives false.
     */
    public boolean strictEquals(Object p_other)
    {
        if(this == p_other)
        {
            return true;
        }
        if(p_other != null && p_other instanceof ConversationItemContactInfo)
        {
            return attributesEquals((ConversationItemContactInfo)p_other, true);
        }
        return false;
    }
    
    
    /**
     * Follows the same path as strictEquals, but loose comparison is passed down to every field
     * and to the superclass.
     */
    public boolean looseEquals(Object p_other)
    {
        if(this == p_other)
        {
            return true;
        }
        if(p_other != null && p_other instanceof ConversationItemContactInfo)
        {
            return attributesEquals((ConversationItemContactInfo)p_other, false);
        }
        return false;
    
    }
    
    /**
     * Checks the individual reference, then the organization reference, then the sender flag,
     * returning false at the first mismatch; the superclass is asked about inherited attributes
     * only when all three match.
     */
    protected boolean attributesEquals(ConversationItemContactInfo p_that, boolean p_strict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_individualContact, p_that.m_individualContact, p_strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_organizationContact, p_that.m_organizationContact, p_strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_sender, p_that.m_sender, p_strict))
        {
            return false;
        }
        return super.attributesEquals(p_that, p_strict);
    }
    
    /**
     * checkImmutable runs before any change. The field itself is written only by the lambda handed
     * to checkAndSetChangedValue, which also receives the old value next to the new one.
     */
    public void setIndividualContact(PDORef<IndividualContact> p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INDIVIDUALCONTACT, m_individualContact, p_value, (v) ->
                                m_individualContact = v);
    }
    public PDORef<IndividualContact> getIndividualContact()
    {
        return m_individualContact;
    }
    /**
     * Uses the same immutability check and change path as setIndividualContact.
     */
    public void setOrganizationContact(PDORef<OrganizationContact> p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, p_value, (v) ->
                                m_organizationContact = v);
    }
    public PDORef<OrganizationContact> getOrganizationContact()
    {
        return m_organizationContact;
    }
    /**
     * Uses the same immutability check and change path as setIndividualContact.
     */
    public void setSender(Boolean p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SENDER, m_sender, p_value, (v) ->
                                m_sender = v);
    }
    public Boolean getSender()
    {
        return m_sender;
    }
    
    /**
     * Writes the individual reference, the organization reference and the sender flag when each is
     * non-null, then lets the superclass append its own properties.
     */
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        PDORef<IndividualContact> _individualContact = m_individualContact;
        if(_individualContact != null)
        {
            p_serializer.serializeValue(PROPERTY_INDIVIDUALCONTACT, _individualContact);
        }
        
        PDORef<OrganizationContact> _organizationContact = m_organizationContact;
        if(_organizationContact != null)
        {
            p_serializer.serializeValue(PROPERTY_ORGANIZATIONCONTACT, _organizationContact);
        }
        
        Boolean _sender = m_sender;
        if(_sender != null)
        {
            p_serializer.serializeValue(PROPERTY_SENDER, _sender);
        }
        
        super.serializeToNFON(p_serializer);
        
    }
    
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.conversations.ConversationItemContactInfo");
        serializeToNFON(p_serializer);
    }
    
}

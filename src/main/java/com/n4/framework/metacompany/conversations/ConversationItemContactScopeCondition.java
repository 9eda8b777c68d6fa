/*
 * Pairs an individual contact reference with an organization contact reference on top of
 * ValueObject. Both can be set through a constructor, through a key/value map, or through setters
 * that assign directly with no immutability or change check. Strict and loose equality compare the
 * two references and then defer to the superclass, and serialization writes them before the
 * inherited properties.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ConversationItemContactScopeCondition extends ValueObject implements SupportsNFON
{
    
    
    /**
     * Property ConversationItemContactScopeCondition.individualContact
     */
    protected static final String PROPERTY_INDIVIDUALCONTACT =              "individualContact";
    /**
     * Property ConversationItemContactScopeCondition.organizationContact
     */
    protected static final String PROPERTY_ORGANIZATIONCONTACT =            "organizationContact";
    
    private static final long serialVersionUID = 20170223154953097L;
    
    @NFON_READ
    private PDORef<IndividualContact> m_individualContact;
    
    @NFON_READ
    private PDORef<OrganizationContact> m_organizationContact;
    
    public ConversationItemContactScopeCondition()
    {
    }
    
    
    
    /**
     * Either argument may be null and then leaves its field null, so this can also build an object
     * with only one side set.
     */
    public ConversationItemContactScopeCondition(PDORef<IndividualContact> p_individualContact, PDORef<OrganizationContact> p_organizationContact)
    {
        if(p_individualContact != null)
        {
            m_individualContact = p_individualContact;
        }
        if(p_organizationContact != null)
        {
            m_organizationContact = p_organizationContact;
        }
    }
    
    
    
    /**
     * The superclass reads the map first, and a map that is empty afterwards ends construction.
     * Keys that are read are removed from the caller's map, and values are cast without checks, so
     * for instance a String under "individualContact" throws ClassCastException.
     */
    public ConversationItemContactScopeCondition(Map<String, Object> p_params)
    {
        super(p_params);
        if(p_params.isEmpty())
        {
            return;
        }
        Object _individualContact = p_params.remove(PROPERTY_INDIVIDUALCONTACT);
        if(_individualContact != null)
        {
            m_individualContact = (PDORef<IndividualContact>)_individualContact;
        }
        Object _organizationContact = p_params.remove(PROPERTY_ORGANIZATIONCONTACT);
        if(_organizationContact != null)
        {
            m_organizationContact = (PDORef<OrganizationContact>)_organizationContact;
        }
    }
    
    /**
     * Returns true for the same instance; otherwise only another
     * ConversationItemContactScopeCondition, or a subclass instance, can match, through strict
     * attribute comparison.
     */
    public boolean strictEquals(Object p_other)
    {
        if(this == p_other)
        {
            return true;
        }
        if(p_other != null && p_other instanceof ConversationItemContactScopeCondition)
        {
            return attributesEquals((ConversationItemContactScopeCondition)p_other, true);
        }
        return false;
    }
    
    
    /**
     * Identical to strictEquals except that the comparison is loose.
     */
    public boolean looseEquals(Object p_other)
    {
        if(this == p_other)
        {
            return true;
        }
        if(p_other != null && p_other instanceof ConversationItemContactScopeCondition)
        {
            return attributesEquals((ConversationItemContactScopeCondition)p_other, false);
        }
        return false;
    
    }
    
    /**
     * Checks the individual reference first, then the organization reference, and consults the
     * superclass only if both match.
     */
    protected boolean attributesEquals(ConversationItemContactScopeCondition p_that, boolean p_strict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_individualContact, p_that.m_individualContact, p_strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_organizationContact, p_that.m_organizationContact, p_strict))
        {
            return false;
        }
        return super.attributesEquals(p_that, p_strict);
    }
    
    /**
     * Assigns directly, unlike the setters of ConversationItemContactInfo, so no immutability
     * check or change tracking runs.
     */
    public void setIndividualContact(PDORef<IndividualContact> p_value)
    {
        m_individualContact = p_value;
    }
    public PDORef<IndividualContact> getIndividualContact()
    {
        return m_individualContact;
    }
    public void setOrganizationContact(PDORef<OrganizationContact> p_value)
    {
        m_organizationContact = p_value;
    }
    public PDORef<OrganizationContact> getOrganizationContact()
    {
        return m_organizationContact;
    }
    
    /**
     * Null references are left out, and the inherited properties follow this class's two.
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
        
        super.serializeToNFON(p_serializer);
        
    }
    
    /**
     * The type tag is written first, then the properties.
     */
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.conversations.ConversationItemContactScopeCondition");
        serializeToNFON(p_serializer);
    }
    
}

/*
 * Carries the settings for a contact conversation: a channel reference, a list of contact entries,
 * a due date and a response time. Every constructor except the copy constructor leaves the contact
 * list non-null, either through _setupPropertyDefaults or through an explicit empty list. The
 * three public clone methods go through _createClone into the protected copy constructor, each
 * passing a different mode flag. For output, toNFON writes a type tag and then serializeToNFON
 * writes each non-null property under the same keys that the map constructor reads.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ContactConversationParameters implements N4Cloneable, SupportsNFON, Serializable
{
    
    /**
     * Property ContactConversationParameters.channel
     */
    protected static final String PROPERTY_CHANNEL =                        "channel";
            
    /**
     * Property ContactConversationParameters.contacts
     */
    protected static final String PROPERTY_CONTACTS =                       "contacts";
            
    /**
     * Property ContactConversationParameters.dueDate
     */
    protected static final String PROPERTY_DUEDATE =                        "dueDate";
            
    /**
     * Property ContactConversationParameters.responseTime
     */
    protected static final String PROPERTY_RESPONSETIME =                   "responseTime";
            
    /**
     * Stream version for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20181025110848510L;
    
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_channel;
    
    @NFON_READ
    private DataList<ConversationItemContactInfo> m_contacts;
    
    @NFON_READ
    private DateTime m_dueDate;
    
    @NFON_READ
    private Quantity<UnitOfTime> m_responseTime;
    
    /**
     * Gives m_contacts an empty list so getContacts does not return null on a freshly built
     * object; the copy constructor skips this because it takes the list from the source.
     */
    private final void _setupPropertyDefaults()
    {
        m_contacts = new DataList<ConversationItemContactInfo>();
    }
    
    public ContactConversationParameters()
    {
        _setupPropertyDefaults();
    }
    
    /**
     * Each argument is applied only when non-null, so a null argument keeps the default: a null
     * channel or response time, or the empty contact list. The contacts are added into the list
     * built by _setupPropertyDefaults rather than keeping p_contacts itself, so later adds or
     * removes on the caller's list object do not reach this one. The due date is never set here.
     */
    public ContactConversationParameters(PDORef<? extends PersistableDataObject> p_channel, DataList<ConversationItemContactInfo> p_contacts, Quantity<UnitOfTime> p_responseTime)
    {
        _setupPropertyDefaults();
        if(p_channel != null)
        {
            m_channel = p_channel;
        }
        if(p_contacts != null)
        {
            m_contacts.pushAll(p_contacts);
        }
        if(p_responseTime != null)
        {
            m_responseTime = p_responseTime;
        }
    }
    
    /**
     * Same as the three-argument form but with no contacts, so the list stays empty.
     */
    public ContactConversationParameters(PDORef<? extends PersistableDataObject> p_channel, Quantity<UnitOfTime> p_responseTime)
    {
        _setupPropertyDefaults();
        if(p_channel != null)
        {
            m_channel = p_channel;
        }
        if(p_responseTime != null)
        {
            m_responseTime = p_responseTime;
        }
    }
    
    /**
     * Used by _createClone. Channel and response time are shared by reference, while the contact
     * list and due date pass through N4Object.cloneCopy with the given mode, so only those two are
     * affected by the clone, copy or mutable flag.
     */
    protected ContactConversationParameters(ContactConversationParameters p_that, int p_cloneMode)
    {
        m_channel = p_that.m_channel;
        m_contacts = N4Object.cloneCopy(p_that.m_contacts, p_cloneMode);
        m_dueDate = N4Object.cloneCopy(p_that.m_dueDate, p_cloneMode);
        m_responseTime = p_that.m_responseTime;
    }
    
    /**
     * Builds the object from key/value pairs and removes every key it reads, so the caller's map
     * is changed and keeps only entries this class does not use. An empty map gives the no-arg
     * state. Values are cast without checks: {"dueDate": "x"} throws ClassCastException, while
     * {"channel": ref} yields that channel, an empty contact list and a null due date and response
     * time.
     */
    public ContactConversationParameters(Map<String, Object> p_params)
    {
        if(p_params.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object _channel = p_params.remove(PROPERTY_CHANNEL);
        if(_channel != null)
        {
            m_channel = (PDORef<? extends PersistableDataObject>)_channel;
        }
        Object _contacts = p_params.remove(PROPERTY_CONTACTS);
        if(_contacts != null)
        {
            m_contacts = (DataList<ConversationItemContactInfo>)_contacts;
        }
        else
        {
            m_contacts = new DataList<ConversationItemContactInfo>();
        }
        Object _dueDate = p_params.remove(PROPERTY_DUEDATE);
        if(_dueDate != null)
        {
            m_dueDate = (DateTime)_dueDate;
        }
        Object _responseTime = p_params.remove(PROPERTY_RESPONSETIME);
        if(_responseTime != null)
        {
            m_responseTime = (Quantity<UnitOfTime>)_responseTime;
        }
    }
    
    public void setChannel(PDORef<? extends PersistableDataObject> p_value)
    {
        m_channel = p_value;
    }
    public PDORef<? extends PersistableDataObject> getChannel()
    {
        return m_channel;
    }
    /**
     * Stores the list as given, including null; serializeToNFON then leaves out the contacts key.
     */
    public void setContacts(DataList<ConversationItemContactInfo> p_value)
    {
        m_contacts = p_value;
    }
    public DataList<ConversationItemContactInfo> getContacts()
    {
        return m_contacts;
    }
    public void setDueDate(DateTime p_value)
    {
        m_dueDate = p_value;
    }
    public DateTime getDueDate()
    {
        return m_dueDate;
    }
    public void setResponseTime(Quantity<UnitOfTime> p_value)
    {
        m_responseTime = p_value;
    }
    public Quantity<UnitOfTime> getResponseTime()
    {
        return m_responseTime;
    }
    
    /**
     * The three clone methods differ only in the flag passed to _createClone; the result is cast
     * to whatever type the caller assigns it to, so a wrong target type fails with
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }
    
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }
    
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }
    
    protected Object _createClone(int p_mode)
    {
        return new ContactConversationParameters(this, p_mode);
    }
    
    
    /**
     * Writes the properties in the order channel, contacts, due date, response time, skipping any
     * that are null, so the map constructor leaves those at its defaults when it reads them back.
     * Each field is read into a local once, and that local is both checked and written.
     */
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        PDORef<? extends PersistableDataObject> _channel = m_channel;
        if(_channel != null)
        {
            p_serializer.serializeValue(PROPERTY_CHANNEL, _channel);
        }
        
        DataList<ConversationItemContactInfo> _contacts = m_contacts;
        if(_contacts != null)
        {
            p_serializer.serializeValue(PROPERTY_CONTACTS, _contacts);
        }
        
        
        DateTime _dueDate = m_dueDate;
        if(_dueDate != null)
        {
            p_serializer.serializeValue(PROPERTY_DUEDATE, _dueDate);
        }
        
        Quantity<UnitOfTime> _responseTime = m_responseTime;
        if(_responseTime != null)
        {
            p_serializer.serializeValue(PROPERTY_RESPONSETIME, _responseTime);
        }
        
    }
    
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.conversations.ContactConversationParameters");
        serializeToNFON(p_serializer);
    }
    
}

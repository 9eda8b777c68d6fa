/*
 * Holds the data a display object carries for one message: references to a companion conversation
 * item, a target object and an RSVP execution, plus the last message's sender, date, subject and
 * summary, reply-to details, participants, priority, recent and unread flags, and two type codes.
 * Values arrive either through the plain setters or through the map constructor, which takes each
 * known key out of the deserialized map. toNFON writes a type tag and then calls serializeToNFON,
 * which writes every non-null field before the parent's fields. A null field is skipped on write
 * and left null on read, so null and absent mean the same thing across a round trip.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.rsvp.PendingRSVPExecution;
import com.n4.framework.metacompany.rsvp.RSVP;
import com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Priority;

import java.io.IOException;
import java.util.Map;

public class MessageDisplayObject 
    extends DisplayObject
{

    /**
     * Fixed Java serialization version; changing it makes instances serialized under the old value
     * incompatible with this class.
     */
    private static final long serialVersionUID = 201702231549524543L;

    @NFON_READ
    private PDORef<ConversationItem> m_companionRef;   // optional

    /**
     * The wildcard lets the target be a reference to any ReferenceableDataObject subtype, so
     * readers only get ReferenceableDataObject as the bound.
     */
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_targetObject;

    /**
     * This reference is typed by both RSVP and PendingRSVPExecution; nothing in this class reads
     * it beyond storing, returning and serializing it.
     */
    @NFON_READ
    private IDORef<RSVP,PendingRSVPExecution> m_rsvpExecution; 

    @NFON_READ
    private ContactRef m_lastMessageSender;    // optional

    @NFON_READ
    private DateTime m_lastMessageDate; 

    @NFON_READ
    private String m_lastMessageSubject; 

    @NFON_READ
    private String m_lastMessageSummary;    

    @NFON_READ
    private Participant m_replyToParticipant; // optional

    @NFON_READ
    private String m_replyToSubject; // optional

    @NFON_READ
    private DataList<Participant> m_participants;  //optional

    @NFON_READ
    private Priority m_priority;

    /**
     * Boolean wrappers rather than primitives so that null can mean unset; serializeToNFON omits
     * the recent and unread keys when they are null.
     */
    @NFON_READ
    private Boolean m_recent;

    @NFON_READ
    private Boolean m_unread;

    /**
     * Nothing here enforces a value: a map without messageType leaves it null, and serialization
     * then omits it.
     */
    @NFON_READ
    private MessageType m_messageType;

    @NFON_READ
    private RSVPNotificationMessageType m_rsvpMessageType; //optional
    
    

    /**
     * Leaves every field of this class null; the object is filled in through the setters
     * afterwards.
     */
    public MessageDisplayObject()
    {
        super();
    }
    
    /**
     * Builds the object from deserialized values keyed by the same names serializeToNFON writes;
     * every key this class reads is removed from the caller's map, so afterwards the map no longer
     * holds them.
     */
    public MessageDisplayObject( Map<String,Object> m )
    {
        // The parent constructor sees the map before any of this class's keys are removed.
        super( m );

        // An empty map returns early with every field of this class null, the same state the
        // no-arg constructor leaves.
        if( m.isEmpty() ) return;
       
        Object x = null;

        // remove both reads and consumes the key, and a missing key or null value leaves the field
        // null. The generic casts are unchecked, so a value with the wrong type parameter passes
        // here and fails only where it is used, while a wrong raw type throws ClassCastException
        // on the cast.
        x = m.remove( "companionRef" );
        if( x != null )
            m_companionRef = (PDORef<ConversationItem>) x;

        x = m.remove( "targetObject" );
        if( x != null )
            m_targetObject = (DORef<? extends ReferenceableDataObject>) x;

        x = m.remove( "rsvpExecution" );
        if( x != null )
            m_rsvpExecution = (IDORef<RSVP,PendingRSVPExecution>) x;

        x = m.remove( "lastMessageSender" );
        if( x != null )
            m_lastMessageSender = (ContactRef) x;

        x = m.remove( "lastMessageDate" );
        if( x != null )
            m_lastMessageDate = (DateTime) x;

        x = m.remove( "lastMessageSubject" );
        if( x != null )
            m_lastMessageSubject = (String) x;

        x = m.remove( "lastMessageSummary" );
        if( x != null )
            m_lastMessageSummary = (String) x;

        x = m.remove( "replyToParticipant" );
        if( x != null )
            m_replyToParticipant = (Participant) x;

        x = m.remove( "replyToSubject" );
        if( x != null )
            m_replyToSubject = (String) x;

        x = m.remove( "participants" );
        if( x != null )
            m_participants= (DataList<Participant>) x;

        x = m.remove( "priority" );
        if( x != null )
            m_priority = (Priority) x;

        x = m.remove( "recent" );
        if( x != null )
            m_recent = (Boolean) x;

        x = m.remove( "unread" );
        if( x != null )
            m_unread = (Boolean) x;

        x = m.remove( "messageType" );
        if( x != null )
            m_messageType = (MessageType) x;

        x = m.remove( "rsvpMessageType" );
        if( x != null )
            m_rsvpMessageType = (RSVPNotificationMessageType) x;

    }
    
    
    
    /**
     * Setters and getters assign and return the fields directly, with no validation, immutability
     * check or copy; for example the DataList returned by getParticipants is the same list this
     * object holds.
     */
    public void setCompanionRef( PDORef<ConversationItem>   companionRef )
    {
        m_companionRef                  = companionRef;   
    }    
    
    public PDORef<ConversationItem> getCompanionRef()
    {
        return m_companionRef;
    }
    
    public void setTargetObject( DORef<? extends ReferenceableDataObject>   targetObject )
    {
        m_targetObject                  = targetObject;   
    }    
    
    public DORef<? extends ReferenceableDataObject> getTargetObject()
    {
        return m_targetObject;
    }
    
    public void setRsvpExecution( IDORef<RSVP,PendingRSVPExecution>   rsvpExecution )
    {
        m_rsvpExecution                 = rsvpExecution;   
    }    
    
    public IDORef<RSVP,PendingRSVPExecution> getRsvpExecution()
    {
        return m_rsvpExecution;
    }
    
    public void setLastMessageSender( ContactRef   lastMessageSender )
    {
        m_lastMessageSender             = lastMessageSender;   
    }    
    
    public ContactRef getLastMessageSender()
    {
        return m_lastMessageSender;
    }
    
    public void setLastMessageDate( DateTime   lastMessageDate )
    {
        m_lastMessageDate               = lastMessageDate;   
    }    
    
    public DateTime getLastMessageDate()
    {
        return m_lastMessageDate;
    }
    
    public void setLastMessageSubject( String   lastMessageSubject )
    {
        m_lastMessageSubject            = lastMessageSubject;   
    }    
    
    public String getLastMessageSubject()
    {
        return m_lastMessageSubject;
    }
    
    public void setLastMessageSummary( String   lastMessageSummary )
    {
        m_lastMessageSummary            = lastMessageSummary;   
    }    
    
    public String getLastMessageSummary()
    {
        return m_lastMessageSummary;
    }
    
    public void setReplyToParticipant( Participant   replyToParticipant )
    {
        m_replyToParticipant            = replyToParticipant;   
    }    
    
    public Participant getReplyToParticipant()
    {
        return m_replyToParticipant;
    }
    
    public void setReplyToSubject( String   replyToSubject )
    {
        m_replyToSubject                = replyToSubject;   
    }    
    
    public String getReplyToSubject()
    {
        return m_replyToSubject;
    }
    
    public void setParticipants( DataList<Participant>   participants )
    {
        m_participants                  = participants;   
    }    
    
    public DataList<Participant> getParticipants()
    {
        return m_participants;
    }
    
    public void setPriority( Priority   priority )
    {
        m_priority                      = priority;   
    }    
    
    public Priority getPriority()
    {
        return m_priority;
    }
    
    public void setRecent( Boolean   recent )
    {
        m_recent                        = recent;   
    }    
    
    public Boolean getRecent()
    {
        return m_recent;
    }
    
    public void setUnread( Boolean   unread )
    {
        m_unread                        = unread;   
    }    
    
    public Boolean getUnread()
    {
        return m_unread;
    }
    
    public void setMessageType( MessageType   messageType )
    {
        m_messageType                   = messageType;   
    }    
    
    public MessageType getMessageType()
    {
        return m_messageType;
    }
    
    public void setRsvpMessageType( RSVPNotificationMessageType   rsvpMessageType )
    {
        m_rsvpMessageType               = rsvpMessageType;   
    }    
    
    public RSVPNotificationMessageType getRsvpMessageType()
    {
        return m_rsvpMessageType;
    }
    

    /**
     * Writes each non-null field under the same key the map constructor reads, in declaration
     * order; renaming a key here without the same change there loses that value on read.
     */
    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        if( m_companionRef != null )
        {
            s.serializeValue( "companionRef", m_companionRef );
        }
        
        if( m_targetObject != null )
        {
            s.serializeValue( "targetObject", m_targetObject );
        }
        
        if( m_rsvpExecution != null )
        {
            s.serializeValue( "rsvpExecution", m_rsvpExecution );
        }
        
        if( m_lastMessageSender != null )
        {
            s.serializeValue( "lastMessageSender", m_lastMessageSender );
        }
        
        if( m_lastMessageDate != null )
        {
            s.serializeValue( "lastMessageDate", m_lastMessageDate );
        }
        
        if( m_lastMessageSubject != null )
        {
            s.serializeValue( "lastMessageSubject", m_lastMessageSubject );
        }
        
        if( m_lastMessageSummary != null )
        {
            s.serializeValue( "lastMessageSummary", m_lastMessageSummary );
        }
        
        if( m_replyToParticipant != null )
        {
            s.serializeValue( "replyToParticipant", m_replyToParticipant );
        }
        
        if( m_replyToSubject != null )
        {
            s.serializeValue( "replyToSubject", m_replyToSubject );
        }
        
        if( m_participants != null )
        {
            s.serializeValue( "participants", m_participants );
        }
        
        if( m_priority != null )
        {
            s.serializeValue( "priority", m_priority );
        }
        
        if( m_recent != null )
        {
            s.serializeValue( "recent", m_recent );
        }
        
        if( m_unread != null )
        {
            s.serializeValue( "unread", m_unread );
        }
        
        if( m_messageType != null )
        {
            s.serializeValue( "messageType", m_messageType );
        }
        
        if( m_rsvpMessageType != null )
        {
            s.serializeValue( "rsvpMessageType", m_rsvpMessageType );
        }
        
        // The parent's fields are written after this class's fields.
        super.serializeToNFON( s );
    }
    
    /**
     * Entry point for writing a whole object: the type tag goes out first, then serializeToNFON
     * adds the fields.
     */
    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI s ) throws IOException
    {
        // Written before any field, so the type name precedes the values that follow it.
        s.serializeValue( "@type", "n4.coreservices.inbox.MessageDisplayObject" );
        
        // self
        serializeToNFON( s );
    }
    
    
    
}

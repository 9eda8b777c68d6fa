package com.n4.framework.coreservices.inbox;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for a message.
 * 
 */
public class MessageDisplayInfo extends com.n4.framework.model.DisplayInfo
{

	private static final long serialVersionUID = 20170223154952454L;

	@com.n4.framework.NFON_READ
	private PDORef<ConversationItem> m_companionRef;

	@com.n4.framework.NFON_READ
	private DORef<? extends ReferenceableDataObject> m_targetObject;

	@com.n4.framework.NFON_READ
	private ContactRef m_lastMessageSender;

	@com.n4.framework.NFON_READ
	private DateTime m_lastMessageDate;

	@com.n4.framework.NFON_READ
	private String m_lastMessageSubject;

	@com.n4.framework.NFON_READ
	private Participant m_replyToParticipant;

	@com.n4.framework.NFON_READ
	private String m_replyToSubject;

	@com.n4.framework.NFON_READ
	private MessageType m_messageType;

	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType m_rsvpMessageType;

	public MessageDisplayInfo()
	{
		super();
	}

	/**
	 * The map must be non-null and mutable. Each known key is removed from the caller's map, so
	 * afterwards it holds only keys this class does not read. An empty map returns at once, after
	 * the super constructor has run.
	 */
	public MessageDisplayInfo(Map<String,Object> oldProperties)
	{
		super(oldProperties);

	if (oldProperties.isEmpty()) return;
	Object propertyValue;

	propertyValue = oldProperties.remove("companionRef");
	// These casts are unchecked. A value of the wrong type throws ClassCastException here only for
	// non-generic types. For the generic references, only the raw PDORef or DORef type is checked,
	// and a mismatch shows up later at use. A null value removes the key and leaves the field
	// null.
	if (propertyValue != null) m_companionRef = (PDORef<ConversationItem>)propertyValue;

	propertyValue = oldProperties.remove("targetObject");
	if (propertyValue != null) m_targetObject = (DORef<? extends ReferenceableDataObject>)propertyValue;

	propertyValue = oldProperties.remove("lastMessageSender");
	if (propertyValue != null) m_lastMessageSender = (ContactRef)propertyValue;

	propertyValue = oldProperties.remove("lastMessageDate");
	if (propertyValue != null) m_lastMessageDate = (DateTime)propertyValue;

	propertyValue = oldProperties.remove("lastMessageSubject");
	if (propertyValue != null) m_lastMessageSubject = (String)propertyValue;

	propertyValue = oldProperties.remove("replyToParticipant");
	if (propertyValue != null) m_replyToParticipant = (Participant)propertyValue;

	propertyValue = oldProperties.remove("replyToSubject");
	if (propertyValue != null) m_replyToSubject = (String)propertyValue;

	propertyValue = oldProperties.remove("messageType");
	if (propertyValue != null) m_messageType = (MessageType)propertyValue;

	propertyValue = oldProperties.remove("rsvpMessageType");
	if (propertyValue != null) m_rsvpMessageType = (com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType)propertyValue;
	}

	/**
	 * Set a reference to a companion conversation item.
	 * 
	 * @param aLateralMessage
	 */
	public void setCompanionRef(final PDORef<ConversationItem> aLateralMessage)
			{
		m_companionRef = aLateralMessage;
			}

	/**
	 * Get a reference to a companion conversation item.
	 * 
	 * @return the companion reference
	 */
	public PDORef<ConversationItem> getCompanionRef()
	{
		return m_companionRef;
	}

	/**
	 * Sets a ref to the object associated with this message.
	 * 
	 * @param aTargetObject
	 */
	public void setTargetObject(final DORef<? extends ReferenceableDataObject> aTargetObject)
			{
		m_targetObject = aTargetObject;
			}

	/**
	 * Get a ref to the object associated with this message.
	 * 
	 * @return the target object reference
	 */
	public DORef<? extends ReferenceableDataObject> getTargetObject()
	{
		return m_targetObject;
	}

	/**
	 * sender of the last message
	 * 
	 * @param sender
	 */
	public void setLastMessageSender(final ContactRef sender)
			{
		m_lastMessageSender = sender;
			}

	/**
	 * sender of the last message
	 * 
	 * @return the sender
	 */
	public ContactRef getLastMessageSender()
	{
		return m_lastMessageSender;
	}

	/**
	 * date of the last message
	 * 
	 * @param date
	 */
	public void setLastMessageDate(final DateTime date)
			{
		m_lastMessageDate = date;
			}

	/**
	 * date of the last message
	 * 
	 * @return the date
	 */
	public DateTime getLastMessageDate()
	{
		return m_lastMessageDate;
	}

	/**
	 * subject of the last message
	 * 
	 * @param subject
	 */
	public void setLastMessageSubject(final String subject)
			{
		m_lastMessageSubject = subject;
			}

	/**
	 * subject of the last message
	 * 
	 * @return the subject
	 */
	public String getLastMessageSubject()
	{
		return m_lastMessageSubject;
	}

	/**
	 * participant to reply to
	 * 
	 * @param replyToParticipant
	 */
	public void setReplyToParticipant(final Participant replyToParticipant)
			{
		m_replyToParticipant = replyToParticipant;
			}

	/**
	 * participant to reply to
	 * 
	 * @return the participant
	 */
	public Participant getReplyToParticipant()
	{
		return m_replyToParticipant;
	}

	/**
	 * subject of the reply
	 * 
	 * @param subject
	 */
	public void setReplyToSubject(final String subject)
			{
		m_replyToSubject = subject;
			}

	/**
	 * subject of the reply
	 * 
	 * @return the subject
	 */
	public String getReplyToSubject()
	{
		return m_replyToSubject;
	}

	/**
	 * Type for the message
	 * 
	 * @param aMessageType
	 */
	public void setMessageType(MessageType aMessageType)
	{
		m_messageType = aMessageType;
	}

	/**
	 * Type for the message
	 * 
	 * @return the message type
	 */
	public MessageType getMessageType()
	{
		return m_messageType;
	}

	/**
	 * Get rsvpMessageType
	 * 
	 * @return the RSVP message type
	 */
	public com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType getRsvpMessageType()
	{
		return m_rsvpMessageType;
	}

	/**
	 * Set rsvpMessageType
	 * 
	 * @param rsvpMessageType
	 */
	public void setRsvpMessageType(final com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType rsvpMessageType)
			{
		m_rsvpMessageType = rsvpMessageType;
			}



	/**
	 * Null fields are left out rather than written as null, so a reader sees them as absent keys.
	 * This class's fields are written before those of the super class.
	 */
	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI aSerializer ) throws IOException
	{
		
		if ( m_companionRef != null )
			aSerializer.serializeValue( "companionRef" , m_companionRef );
		if ( m_targetObject != null )
			aSerializer.serializeValue( "targetObject" , m_targetObject );
		if ( m_lastMessageSender != null )
			aSerializer.serializeValue( "lastMessageSender" , m_lastMessageSender );
		if ( m_lastMessageDate != null )
			aSerializer.serializeValue( "lastMessageDate" , m_lastMessageDate );
		if ( m_lastMessageSubject != null )
			aSerializer.serializeValue( "lastMessageSubject" , m_lastMessageSubject );
		if ( m_replyToParticipant != null )
			aSerializer.serializeValue( "replyToParticipant" , m_replyToParticipant );
		if ( m_replyToSubject != null )
			aSerializer.serializeValue( "replyToSubject" , m_replyToSubject );
		if ( m_messageType != null )
			aSerializer.serializeValue( "messageType" , m_messageType );
		if ( m_rsvpMessageType != null )
			aSerializer.serializeValue( "rsvpMessageType" , m_rsvpMessageType );
		super.serializeToNFON( aSerializer );
	}

	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI aSerializer ) throws IOException 
	{
		// The type tag is written before any field from serializeToNFON.
		aSerializer.serializeValue("@type","n4.coreservices.inbox.MessageDisplayInfo");
		serializeToNFON( aSerializer );
	}


}

/*
 * Holds a conversation item's thirteen optional attributes, such as type, originator, subject,
 * body and counts, each in a nullable field. The map constructor fills the fields by taking keys
 * out of a parsed map. Setters and getters read and replace the fields directly, and toNFON writes
 * them back out under the same key names. Serialising writes a type tag, then each non-null field
 * of this class, then whatever the superclass writes. A field left null is absent from the output,
 * and the map constructor leaves the field of a missing key null.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Priority;

import java.io.IOException;
import java.util.Map;

public class ConversationItemDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 201702231549530863L;

	/**
	 * Every field uses a wrapper or object type, so null means "not set". Both the map constructor
	 * and serialisation skip nulls rather than storing defaults.
	 */
	@NFON_READ private ConversationType m_type;
	@NFON_READ private Boolean 			m_isRoot;
	@NFON_READ private ContactRef 		m_originator;
	@NFON_READ private DateTime 		m_sendDate;
	@NFON_READ private String 			m_subject;
	@NFON_READ private Long 			m_participantCount;
	@NFON_READ private Participant 		m_replyToParticipant;
	@NFON_READ private String 			m_replyToSubject;
	@NFON_READ private String 			m_body;
	@NFON_READ private Priority	 		m_priority;
	@NFON_READ private Long 			m_attachmentCount;
	@NFON_READ private Boolean 			m_retracted;
	@NFON_READ private String 			m_bodySnippet;

	public ConversationItemDisplayObject()
	{
	}

	/**
	 * Builds the object from a parsed key-value map after the superclass constructor has received
	 * it. Each key this class reads is removed from the caller's map, so the map is changed in
	 * place. For example, {subject="Hi", extra=1} sets m_subject to "Hi", and this constructor
	 * does not touch extra.
	 */
	public ConversationItemDisplayObject(Map<String, Object> nfon)
	{
		super(nfon);

		// An empty map leaves every field of this class null.
		if (nfon.isEmpty())
		{
			return;
		}
		Object attr;
		// A key that is missing or maps to null leaves its field null. A value of another type
		// makes the cast throw ClassCastException, so construction fails.
		attr = nfon.remove("type");
		if (attr != null)
		{
			m_type = (ConversationType)attr;
		}
		attr = nfon.remove("isRoot");
		if (attr != null)
		{
			m_isRoot = (Boolean)attr;
		}
		attr = nfon.remove("originator");
		if (attr != null)
		{
			m_originator = (ContactRef)attr;
		}
		attr = nfon.remove("sendDate");
		if (attr != null)
		{
			m_sendDate = (DateTime)attr;
		}
		attr = nfon.remove("subject");
		if (attr != null)
		{
			m_subject = (String)attr;
		}
		attr = nfon.remove("participantCount");
		if (attr != null)
		{
			m_participantCount = (Long)attr;
		}
		attr = nfon.remove("replyToParticipant");
		if (attr != null)
		{
			m_replyToParticipant = (Participant)attr;
		}
		attr = nfon.remove("replyToSubject");
		if (attr != null)
		{
			m_replyToSubject = (String)attr;
		}
		attr = nfon.remove("body");
		if (attr != null)
		{
			m_body = (String)attr;
		}
		attr = nfon.remove("priority");
		if (attr != null)
		{
			m_priority = (Priority)attr;
		}
		attr = nfon.remove("attachmentCount");
		if (attr != null)
		{
			m_attachmentCount = (Long)attr;
		}
		attr = nfon.remove("retracted");
		if (attr != null)
		{
			m_retracted = (Boolean)attr;
		}
		attr = nfon.remove("bodySnippet");
		if (attr != null)
		{
			m_bodySnippet = (String)attr;
		}
	}

	/**
	 * Setters here assign the field directly, without the checkImmutable and
	 * checkAndSetChangedValue calls that ConversationThread's setters make. Passing null clears
	 * the value.
	 */
	public void setType(ConversationType val)
	{
		m_type = val;
	}

	public ConversationType getType()
	{
		return m_type;
	}

	public void setIsRoot(Boolean val)
	{
		m_isRoot = val;
	}

	public Boolean getIsRoot()
	{
		return m_isRoot;
	}

	public void setOriginator(ContactRef val)
	{
		m_originator = val;
	}

	public ContactRef getOriginator()
	{
		return m_originator;
	}

	public void setSendDate(DateTime val)
	{
		m_sendDate = val;
	}

	public DateTime getSendDate()
	{
		return m_sendDate;
	}

	public void setSubject(String val)
	{
		m_subject = val;
	}

	public String getSubject()
	{
		return m_subject;
	}

	public void setParticipantCount(Long val)
	{
		m_participantCount = val;
	}

	public Long getParticipantCount()
	{
		return m_participantCount;
	}

	public void setReplyToParticipant(Participant val)
	{
		m_replyToParticipant = val;
	}

	public Participant getReplyToParticipant()
	{
		return m_replyToParticipant;
	}

	public void setReplyToSubject(String val)
	{
		m_replyToSubject = val;
	}

	public String getReplyToSubject()
	{
		return m_replyToSubject;
	}

	public void setBody(String val)
	{
		m_body = val;
	}

	public String getBody()
	{
		return m_body;
	}

	public void setPriority(Priority val)
	{
		m_priority = val;
	}

	public Priority getPriority()
	{
		return m_priority;
	}

	public void setAttachmentCount(Long val)
	{
		m_attachmentCount = val;
	}

	public Long getAttachmentCount()
	{
		return m_attachmentCount;
	}

	public void setRetracted(Boolean val)
	{
		m_retracted = val;
	}

	public Boolean getRetracted()
	{
		return m_retracted;
	}

	public void setBodySnippet(String val)
	{
		m_bodySnippet = val;
	}

	public String getBodySnippet()
	{
		return m_bodySnippet;
	}

	/**
	 * Writes this class's fields first and the superclass's last. A null field writes nothing
	 * rather than a null entry.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		if (m_type != null)
		{
			serializer.serializeValue("type", m_type);
		}
		if (m_isRoot != null)
		{
			serializer.serializeValue("isRoot", m_isRoot);
		}
		if (m_originator != null)
		{
			serializer.serializeValue("originator", m_originator);
		}
		if (m_sendDate != null)
		{
			serializer.serializeValue("sendDate", m_sendDate);
		}
		if (m_subject != null)
		{
			serializer.serializeValue("subject", m_subject);
		}
		if (m_participantCount != null)
		{
			serializer.serializeValue("participantCount", m_participantCount);
		}
		if (m_replyToParticipant != null)
		{
			serializer.serializeValue("replyToParticipant", m_replyToParticipant);
		}
		if (m_replyToSubject != null)
		{
			serializer.serializeValue("replyToSubject", m_replyToSubject);
		}
		if (m_body != null)
		{
			serializer.serializeValue("body", m_body);
		}
		if (m_priority != null)
		{
			serializer.serializeValue("priority", m_priority);
		}
		if (m_attachmentCount != null)
		{
			serializer.serializeValue("attachmentCount", m_attachmentCount);
		}
		if (m_retracted != null)
		{
			serializer.serializeValue("retracted", m_retracted);
		}
		if (m_bodySnippet != null)
		{
			serializer.serializeValue("bodySnippet", m_bodySnippet);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The type tag goes out before any field, so it is the first entry this object writes.
		serializer.serializeValue("@type", "n4.metacompany.conversations.ConversationItemDisplayObject");
		serializeToNFON(serializer);
	}
}

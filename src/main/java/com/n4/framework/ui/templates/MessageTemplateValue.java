package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * TemplateValue for the "message" template type.
 */
public class MessageTemplateValue
	extends TemplateValue
	implements SupportsNFON, Serializable
{
	// Constants used only in code
	protected static final String PROPERTY_DATAOBJECT = "dataObject";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_LASTMESSAGEDATE = "lastMessageDate";
	protected static final String PROPERTY_LASTMESSAGESENDER = "lastMessageSender";
	protected static final String PROPERTY_PARTICIPANTS = "participants";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_READSTATUSICONIDENTIFIER = "readStatusIconIdentifier";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	/**
	 * A class unique id to allow serialization.
	 */
	private static final long serialVersionUID = 20181025110850657L;

	/**
	 * Every field below is NFON_READ and is written in serializeToNFON under the PROPERTY_ key
	 * that matches its name.
	 */
	@NFON_READ private Object m_dataObject;
	@NFON_READ private PDORef<Document> m_identityImage;
	@NFON_READ private DateTime m_lastMessageDate;
	@NFON_READ private ContactRef m_lastMessageSender;
	@NFON_READ private DataList<Participant> m_participants;
	@NFON_READ private String m_primaryInfo;
	@NFON_READ private String m_readStatusIconIdentifier;
	@NFON_READ private String m_secondaryInfo;

	/**
	 * Creates the property values with default.
	 */
	private final void _setupPropertyDefaults()
	{
		// This is the only default; every other field starts as null.
		m_participants = new DataList<>();
	}

	/**
	 * Constructs a new MessageTemplateValue.
	 */
	public MessageTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Constructs a new MessageTemplateValue.
	 *
	 * @param In_participants
	 * The value for the {@link #getParticipants() participants} property.
	 */
	public MessageTemplateValue(DataList<Participant> In_participants)
	{
		_setupPropertyDefaults();

		if(In_participants != null)
		{
			// The list built in _setupPropertyDefaults is kept, and the caller's elements are
			// added to it. The caller's list object is never stored. A null argument leaves the
			// list empty.
			m_participants.pushAll(In_participants);
		}
	}

	/**
	 * Clone constructor.
	 *
	 * @param In_instance
	 * The instance to clone.
	 *
	 * @param In_cloneKind
	 * The kind of cloning to perform.
	 */
	protected MessageTemplateValue(MessageTemplateValue In_instance, int In_cloneKind)
	{
		super(In_instance, In_cloneKind);

		// Object-valued fields go through cloneCopy with the same clone kind. identityImage and
		// the three strings are shared with the source by reference.
		m_dataObject = N4Object.cloneCopy(In_instance.m_dataObject, In_cloneKind);
		m_identityImage = In_instance.m_identityImage;
		m_lastMessageDate = N4Object.cloneCopy(In_instance.m_lastMessageDate, In_cloneKind);
		m_lastMessageSender = N4Object.cloneCopy(In_instance.m_lastMessageSender, In_cloneKind);
		m_participants = N4Object.cloneCopy(In_instance.m_participants, In_cloneKind);
		m_primaryInfo = In_instance.m_primaryInfo;
		m_readStatusIconIdentifier = In_instance.m_readStatusIconIdentifier;
		m_secondaryInfo = In_instance.m_secondaryInfo;
	}

	/**
	 * Constructs a new MessageTemplateValue.
	 *
	 * @param In_attributes
	 * The attributes to set in the constructed object.
	 */
	public MessageTemplateValue(Map<String, Object> In_attributes)
	{
		// The super constructor sees the map before this class takes its own keys out of it.
		super(In_attributes);

		Object obj;

		// An empty map takes the same defaults as the no-argument constructor: participants is an
		// empty list and everything else is null.
		if(In_attributes.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		// remove() takes each known key out of the caller's map, so afterwards the map holds only
		// keys this class did not consume. A key mapped to null counts as absent and leaves the
		// field null.
		if((obj = In_attributes.remove(PROPERTY_DATAOBJECT)) != null)
		{
			m_dataObject = obj;
		}
		if((obj = In_attributes.remove(PROPERTY_IDENTITYIMAGE)) != null)
		{
			// The casts throw ClassCastException when a value has another type. This one is raw,
			// so the Document type argument is not checked.
			m_identityImage = (PDORef) obj;
		}
		if((obj = In_attributes.remove(PROPERTY_LASTMESSAGEDATE)) != null)
		{
			m_lastMessageDate = (DateTime) obj;
		}
		if((obj = In_attributes.remove(PROPERTY_LASTMESSAGESENDER)) != null)
		{
			m_lastMessageSender = (ContactRef) obj;
		}
		// participants falls back to an empty list when missing or null, as in the other
		// constructors. The cast does not check element types.
		m_participants = ((obj = In_attributes.remove(PROPERTY_PARTICIPANTS)) != null)
			? checkProperty(PROPERTY_PARTICIPANTS, null, (DataList<Participant>)obj)
			: new DataList<>();
		if((obj = In_attributes.remove(PROPERTY_PRIMARYINFO)) != null)
		{
			m_primaryInfo = (String) obj;
		}
		if((obj = In_attributes.remove(PROPERTY_READSTATUSICONIDENTIFIER)) != null)
		{
			m_readStatusIconIdentifier = (String) obj;
		}
		if((obj = In_attributes.remove(PROPERTY_SECONDARYINFO)) != null)
		{
			m_secondaryInfo = (String) obj;
		}
	}

	/**
	 * Sets the value of the {@code dataObject} property of this instance.
	 *
	 * @param In_dataObject the value to set
	 */
	public void setDataObject(final Object In_dataObject)
	{
		// The field is replaced only when the stored value and the argument are not strictly
		// equal. An equal but distinct argument is not stored, and the old reference stays.
		if (!CompareHelper.strictOrLooseEquals(this.m_dataObject, In_dataObject, true))
		{
			m_dataObject = In_dataObject;
		}
	}

	/**
	 * Gets the value of the {@code dataObject} property of this instance.
	 *
	 * @return The current value of the {@code dataObject} property
	 */
	public Object getDataObject()
	{
		return m_dataObject;
	}

	/**
	 * Sets the value of the {@code identityImage} property of this instance.
	 *
	 * @param In_identityImage the value to set
	 */
	public void setIdentityImage(final PDORef<Document> In_identityImage)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_identityImage, In_identityImage, true))
		{
			m_identityImage = In_identityImage;
		}
	}

	/**
	 * Gets the value of the {@code identityImage} property of this instance.
	 *
	 * @return The current value of the {@code identityImage} property
	 */
	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
	}

	/**
	 * Sets the value of the {@code lastMessageDate} property of this instance.
	 *
	 * @param In_lastMessageDate the value to set
	 */
	public void setLastMessageDate(final DateTime In_lastMessageDate)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_lastMessageDate, In_lastMessageDate, true))
		{
			m_lastMessageDate = In_lastMessageDate;
		}
	}

	/**
	 * Gets the value of the {@code lastMessageDate} property of this instance.
	 *
	 * @return The current value of the {@code lastMessageDate} property
	 */
	public DateTime getLastMessageDate()
	{
		return m_lastMessageDate;
	}

	/**
	 * Sets the value of the {@code lastMessageSender} property of this instance.
	 *
	 * @param In_lastMessageSender the value to set
	 */
	public void setLastMessageSender(final ContactRef In_lastMessageSender)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_lastMessageSender, In_lastMessageSender, true))
		{
			m_lastMessageSender = In_lastMessageSender;
		}
	}

	/**
	 * Gets the value of the {@code lastMessageSender} property of this instance.
	 *
	 * @return The current value of the {@code lastMessageSender} property
	 */
	public ContactRef getLastMessageSender()
	{
		return m_lastMessageSender;
	}

	/**
	 * Sets the value of the {@code participants} property of this instance.
	 *
	 * <p>the message participants</p>
	 *
	 * @param In_participants the value to set
	 */
	public void setParticipants(final DataList<Participant> In_participants)
	{
		// Unlike the list constructor, this stores the caller's list itself and accepts null, so
		// getParticipants may return null afterwards.
		if (!CompareHelper.strictOrLooseEquals(this.m_participants, In_participants, true))
		{
			m_participants = In_participants;
		}
	}

	/**
	 * Gets the value of the {@code participants} property of this instance.
	 *
	 * <p>the message participants</p>
	 *
	 * @return The current value of the {@code participants} property
	 */
	public DataList<Participant> getParticipants()
	{
		// The internal list is returned, not a copy. Changes made through it change this instance.
		return m_participants;
	}

	/**
	 * Sets the value of the {@code primaryInfo} property of this instance.
	 *
	 * @param In_primaryInfo the value to set
	 */
	public void setPrimaryInfo(final String In_primaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, In_primaryInfo, true))
		{
			m_primaryInfo = In_primaryInfo;
		}
	}

	/**
	 * Gets the value of the {@code primaryInfo} property of this instance.
	 *
	 * @return The current value of the {@code primaryInfo} property
	 */
	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	/**
	 * Sets the value of the {@code readStatusIconIdentifier} property of this instance.
	 *
	 * @param In_readStatusIconIdentifier the value to set
	 */
	public void setReadStatusIconIdentifier(final String In_readStatusIconIdentifier)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_readStatusIconIdentifier, In_readStatusIconIdentifier, true))
		{
			m_readStatusIconIdentifier = In_readStatusIconIdentifier;
		}
	}

	/**
	 * Gets the value of the {@code readStatusIconIdentifier} property of this instance.
	 *
	 * @return The current value of the {@code readStatusIconIdentifier} property
	 */
	public String getReadStatusIconIdentifier()
	{
		return m_readStatusIconIdentifier;
	}

	/**
	 * Sets the value of the {@code secondaryInfo} property of this instance.
	 *
	 * @param In_secondaryInfo the value to set
	 */
	public void setSecondaryInfo(final String In_secondaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, In_secondaryInfo, true))
		{
			m_secondaryInfo = In_secondaryInfo;
		}
	}

	/**
	 * Gets the value of the {@code secondaryInfo} property of this instance.
	 *
	 * @return The current value of the {@code secondaryInfo} property
	 */
	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	/**
	 * Creates a clone of the current instance.
	 *
	 * @param In_cloneKind The kind of clone to create.
	 *
	 * @return The created clone.
	 */
	@Override
	protected N4Object _createClone(int In_cloneKind)
	{
		return new MessageTemplateValue(this, In_cloneKind);
	}

	/**
	 * Serializer Hook for the attributes of this type.
	 * <p>
	 * Overrides parent serializeToNFON of com.n4.framework.model.TemplateValue
	 * </p>
	 *
	 * @param In_serializerApi {@linkplain SupportsNFON.NFONSerializerAPI NFONSerializerAPI}
	 * 	to use for the serialization.
	 *
	 * @throws IOException If an I/O error occurred.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI In_serializerApi)
		throws IOException
	{
		//
		// Serialize all non-null properties of this type, then the
		// properties of the parent.
		//
		if(m_dataObject != null)
		{
			// Null properties are left out of the output. participants is written even when empty,
			// because only null is skipped.
			In_serializerApi.serializeValue(PROPERTY_DATAOBJECT, m_dataObject);
		}
		if(m_identityImage != null)
		{
			In_serializerApi.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		}
		if(m_lastMessageDate != null)
		{
			In_serializerApi.serializeValue(PROPERTY_LASTMESSAGEDATE, m_lastMessageDate);
		}
		if(m_lastMessageSender != null)
		{
			In_serializerApi.serializeValue(PROPERTY_LASTMESSAGESENDER, m_lastMessageSender);
		}
		if(m_participants != null)
		{
			In_serializerApi.serializeValue(PROPERTY_PARTICIPANTS, m_participants);
		}
		if(m_primaryInfo != null)
		{
			In_serializerApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
		}
		if(m_readStatusIconIdentifier != null)
		{
			In_serializerApi.serializeValue(PROPERTY_READSTATUSICONIDENTIFIER, m_readStatusIconIdentifier);
		}
		if(m_secondaryInfo != null)
		{
			In_serializerApi.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		}

		//call super class
		super.serializeToNFON(In_serializerApi);
	}

	/**
	 * Serializes the type key of this type followed by its attributes.
	 *
	 * @param In_serializerApi {@linkplain SupportsNFON.NFONSerializerAPI NFONSerializerAPI}
	 * 	to use for the serialization.
	 *
	 * @throws IOException If an I/O error occurred.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI In_serializerApi)
		throws IOException
	{
		// The type key is written before any attribute. serializeToNFON writes no type key itself.
		In_serializerApi.serializeValue("@type", "n4.ui.templates.MessageTemplateValue");
		serializeToNFON(In_serializerApi);
	}
}

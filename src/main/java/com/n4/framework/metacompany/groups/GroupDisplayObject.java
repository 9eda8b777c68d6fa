package com.n4.framework.metacompany.groups;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.OrganizationName;

import java.io.IOException;
import java.util.Map;

/**
 * Display values of a {@link Group}, with NFON serialization support.
 */
public class GroupDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 201702231549532563L;
	/**
	 * Serialized keys drop the m_ prefix: for example, m_host is written as "host" and read back
	 * from "host".
	 */
	@NFON_READ private OrganizationName m_host;
	@NFON_READ private ContactRef m_creator;
	@NFON_READ private String m_title;
	@NFON_READ private GroupType m_type;
	@NFON_READ private String m_description;
	@NFON_READ private PDORef<Document> m_defaultImage;
	@NFON_READ private Long m_previewHint;
	@NFON_READ private Long m_participantCount;
	@NFON_READ private GroupPrivacyLevelType m_privacyLevel;
	@NFON_READ private Long m_pendingCount;
	@NFON_READ private Long m_acceptedCount;
	@NFON_READ private Long m_tentativeCount;
	@NFON_READ private Long m_declinedCount;

	/** Create an empty display structure */
	public GroupDisplayObject() {}

	/** Create a populated display structure */
	public GroupDisplayObject(Map<String,Object> initialValues)
	{
		// The parent sees the full map first. Only afterwards are the keys below removed, so the
		// caller's map is changed in place.
		super(initialValues);
		// An empty map leaves every field null.
		if(initialValues.isEmpty())
				return;
		// An absent key and a null value both leave the field null. A value of the wrong type
		// throws ClassCastException at the cast.
		Object host = initialValues.remove("host");
		if(host!=null)
		{
			this.m_host = (OrganizationName)host;
		}
		Object creator = initialValues.remove("creator");
		if(creator!=null)
		{
			this.m_creator = (ContactRef)creator;
		}
		Object title = initialValues.remove("title");
		if(title!=null)
		{
			this.m_title = (String)title;
		}
		Object type = initialValues.remove("type");
		if(type!=null)
		{
			this.m_type = (GroupType)type;
		}
		Object description = initialValues.remove("description");
		if(description!=null)
		{
			this.m_description = (String)description;
		}
		Object defaultImage = initialValues.remove("defaultImage");
		if(defaultImage!=null)
		{
			// Unchecked cast: only the PDORef class is checked at run time, not its Document type
			// argument.
			this.m_defaultImage = (PDORef<Document>)defaultImage;
		}
		Object previewHint = initialValues.remove("previewHint");
		if(previewHint!=null)
		{
			// Hint and count values must be Long objects. An Integer in the map throws
			// ClassCastException here.
			this.m_previewHint = (Long)previewHint;
		}
		Object participantCount = initialValues.remove("participantCount");
		if(participantCount!=null)
		{
			this.m_participantCount = (Long)participantCount;
		}
		Object privacyLevel = initialValues.remove("privacyLevel");
		if(privacyLevel!=null)
		{
			this.m_privacyLevel = (GroupPrivacyLevelType)privacyLevel;
		}
		Object pendingCount = initialValues.remove("pendingCount");
		if(pendingCount!=null)
		{
			this.m_pendingCount = (Long)pendingCount;
		}
		Object acceptedCount = initialValues.remove("acceptedCount");
		if(acceptedCount!=null)
		{
			this.m_acceptedCount = (Long)acceptedCount;
		}
		Object tentativeCount = initialValues.remove("tentativeCount");
		if(tentativeCount!=null)
		{
			this.m_tentativeCount = (Long)tentativeCount;
		}
		Object declinedCount = initialValues.remove("declinedCount");
		if(declinedCount!=null)
		{
			this.m_declinedCount = (Long)declinedCount;
		}
	}


	/** 
	 * Group host (OrganizationName).
	 * @param host the new value
	 */
	public void setHost(OrganizationName host)
	{
			this.m_host = host;
	}

	/**
	 * @return the group host, or null if not set
	 */
	public OrganizationName getHost()
	{
		return this.m_host;
	}
	/** 
	 * GroupCreator (ContactRef).
	 * @param creator the new value
	 */
	public void setCreator(ContactRef creator)
	{
			this.m_creator = creator;
	}

	/**
	 * @return the group creator, or null if not set
	 */
	public ContactRef getCreator()
	{
		return this.m_creator;
	}
	/** 
	 * Group title (String).
	 * @param title the new value
	 */
	public void setTitle(String title)
	{
			this.m_title = title;
	}

	/**
	 * @return the group title, or null if not set
	 */
	public String getTitle()
	{
		return this.m_title;
	}
	/** 
	 * Group type (GroupType).
	 * @param type the new value
	 */
	public void setType(GroupType type)
	{
			this.m_type = type;
	}

	/**
	 * @return the group type, or null if not set
	 */
	public GroupType getType()
	{
		return this.m_type;
	}
	/** 
	 * Group description (String).
	 * @param description the new value
	 */
	public void setDescription(String description)
	{
			this.m_description = description;
	}

	/**
	 * @return the group description, or null if not set
	 */
	public String getDescription()
	{
		return this.m_description;
	}
	/** 
	 * Default image of the Group (Document).
	 * @param defaultImage the new value
	 */
	public void setDefaultImage(PDORef<Document> defaultImage)
	{
			this.m_defaultImage = defaultImage;
	}

	/**
	 * @return the default image, or null if not set
	 */
	public PDORef<Document> getDefaultImage()
	{
		return this.m_defaultImage;
	}
	/** 
	 * Preview hint (Long).
	 * @param previewHint the new value
	 */
	public void setPreviewHint(Long previewHint)
	{
			this.m_previewHint = previewHint;
	}

	/**
	 * @return the preview hint, or null if not set
	 */
	public Long getPreviewHint()
	{
		return this.m_previewHint;
	}
	/** 
	 * How many participants this group has.  (Long).
	 * @param participantCount the new value
	 */
	public void setParticipantCount(Long participantCount)
	{
			this.m_participantCount = participantCount;
	}

	/**
	 * @return the participant count, or null if not set
	 */
	public Long getParticipantCount()
	{
		return this.m_participantCount;
	}
	/** 
	 * Privacy level of the group (GroupPrivacyLevelType).
	 * @param privacyLevel the new value
	 */
	public void setPrivacyLevel(GroupPrivacyLevelType privacyLevel)
	{
			this.m_privacyLevel = privacyLevel;
	}

	/**
	 * @return the privacy level, or null if not set
	 */
	public GroupPrivacyLevelType getPrivacyLevel()
	{
		return this.m_privacyLevel;
	}
	/** 
	 * Participants Status is Pending (Long).
	 * @param pendingCount the new value
	 */
	public void setPendingCount(Long pendingCount)
	{
			this.m_pendingCount = pendingCount;
	}

	/**
	 * @return the pending count, or null if not set
	 */
	public Long getPendingCount()
	{
		return this.m_pendingCount;
	}
	/** 
	 * Participants status is Accepted (Long).
	 * @param acceptedCount the new value
	 */
	public void setAcceptedCount(Long acceptedCount)
	{
			this.m_acceptedCount = acceptedCount;
	}

	/**
	 * @return the accepted count, or null if not set
	 */
	public Long getAcceptedCount()
	{
		return this.m_acceptedCount;
	}
	/** 
	 * Participants status is Tentative (Long).
	 * @param tentativeCount the new value
	 */
	public void setTentativeCount(Long tentativeCount)
	{
			this.m_tentativeCount = tentativeCount;
	}

	/**
	 * @return the tentative count, or null if not set
	 */
	public Long getTentativeCount()
	{
		return this.m_tentativeCount;
	}
	/** 
	 * Participants status is Declined (Long).
	 * @param declinedCount the new value
	 */
	public void setDeclinedCount(Long declinedCount)
	{
			this.m_declinedCount = declinedCount;
	}

	/**
	 * @return the declined count, or null if not set
	 */
	public Long getDeclinedCount()
	{
		return this.m_declinedCount;
	}
	/**
	 * Null fields are skipped, so an unset value and one set to null serialize the same. This
	 * class's fields are written before the parent's.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		if(m_host != null )
		{
			serializer.serializeValue("host",m_host);
		}
		if(m_creator != null )
		{
			serializer.serializeValue("creator",m_creator);
		}
		if(m_title != null )
		{
			serializer.serializeValue("title",m_title);
		}
		if(m_type != null )
		{
			serializer.serializeValue("type",m_type);
		}
		if(m_description != null )
		{
			serializer.serializeValue("description",m_description);
		}
		if(m_defaultImage != null )
		{
			serializer.serializeValue("defaultImage",m_defaultImage);
		}
		if(m_previewHint != null )
		{
			serializer.serializeValue("previewHint",m_previewHint);
		}
		if(m_participantCount != null )
		{
			serializer.serializeValue("participantCount",m_participantCount);
		}
		if(m_privacyLevel != null )
		{
			serializer.serializeValue("privacyLevel",m_privacyLevel);
		}
		if(m_pendingCount != null )
		{
			serializer.serializeValue("pendingCount",m_pendingCount);
		}
		if(m_acceptedCount != null )
		{
			serializer.serializeValue("acceptedCount",m_acceptedCount);
		}
		if(m_tentativeCount != null )
		{
			serializer.serializeValue("tentativeCount",m_tentativeCount);
		}
		if(m_declinedCount != null )
		{
			serializer.serializeValue("declinedCount",m_declinedCount);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		 // 1. This is enough information to reconstruct the class
		serializer.serializeValue("@type", "n4.metacompany.groups.GroupDisplayObject");

		// 2. Serialize the class data
		serializeToNFON(serializer);
	}
}

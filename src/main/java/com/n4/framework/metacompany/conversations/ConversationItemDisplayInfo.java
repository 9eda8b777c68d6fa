/*
 * Adds eleven nullable summary fields for a conversation item to DisplayInfo, with getters and
 * setters that assign directly. Unlike the other classes here, it writes its keys as string
 * literals, so the map constructor and serializeToNFON each repeat every key and must be kept in
 * step by hand. The map constructor removes each key it reads, and toNFON writes the type tag
 * before serializeToNFON outputs the non-null fields and then hands over to the superclass.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;

import java.io.IOException;
import java.util.Map;

public class ConversationItemDisplayInfo extends DisplayInfo
{
    
    private static final long serialVersionUID = 20170223154953086L;
    
    @NFON_READ
    private ConversationType m_type;
    
    /**
     * Boxed so that an unknown value (null) is kept apart from false and is left out of the
     * output.
     */
    @NFON_READ
    private Boolean m_isRoot;
    
    @NFON_READ
    private OriginatingSourceType m_originatingSource;
    
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_originatingChannel;
    
    @NFON_READ
    private ContactRef m_originator;
    
    @NFON_READ
    private DateTime m_sendDate;
    
    @NFON_READ
    private String m_subject;
    
    /**
     * A Long, not an Integer: the map constructor casts straight to Long, so a map carrying an
     * Integer here throws ClassCastException.
     */
    @NFON_READ
    private Long m_participantCount;
    
    @NFON_READ
    private Participant m_replyToParticipant;
    
    @NFON_READ
    private String m_replyToSubject;
    
    /**
     * Also cast straight to Long when read from a map, with the same ClassCastException for other
     * number types.
     */
    @NFON_READ
    private Long m_rating;
    
    public ConversationItemDisplayInfo()
    {
    }
    
    /**
     * super(p_params) takes its keys first, and a map that is empty afterwards ends construction
     * with every field null. Each key present is removed from the caller's map and cast to its
     * field's type without checks. Example: {"subject": "Hi", "rating": 5L} sets the subject and
     * rating, leaves the other nine fields null and removes both keys from the map; a rating of 5
     * held as an Integer would throw ClassCastException.
     */
    public ConversationItemDisplayInfo(Map<String, Object> p_params)
    {
        super(p_params);
        if(p_params.isEmpty())
        {
            return;
        }
        Object _type = p_params.remove("type");
        if(_type != null)
        {
            m_type = (ConversationType)_type;
        }
        Object _isRoot = p_params.remove("isRoot");
        if(_isRoot != null)
        {
            m_isRoot = (Boolean)_isRoot;
        }
        Object _originatingSource = p_params.remove("originatingSource");
        if(_originatingSource != null)
        {
            m_originatingSource = (OriginatingSourceType)_originatingSource;
        }
        Object _originatingChannel = p_params.remove("originatingChannel");
        if(_originatingChannel != null)
        {
            m_originatingChannel = (PDORef<? extends PersistableDataObject>)_originatingChannel;
        }
        Object _originator = p_params.remove("originator");
        if(_originator != null)
        {
            m_originator = (ContactRef)_originator;
        }
        Object _sendDate = p_params.remove("sendDate");
        if(_sendDate != null)
        {
            m_sendDate = (DateTime)_sendDate;
        }
        Object _subject = p_params.remove("subject");
        if(_subject != null)
        {
            m_subject = (String)_subject;
        }
        Object _participantCount = p_params.remove("participantCount");
        if(_participantCount != null)
        {
            m_participantCount = (Long)_participantCount;
        }
        Object _replyToParticipant = p_params.remove("replyToParticipant");
        if(_replyToParticipant != null)
        {
            m_replyToParticipant = (Participant)_replyToParticipant;
        }
        Object _replyToSubject = p_params.remove("replyToSubject");
        if(_replyToSubject != null)
        {
            m_replyToSubject = (String)_replyToSubject;
        }
        Object _rating = p_params.remove("rating");
        if(_rating != null)
        {
            m_rating = (Long)_rating;
        }
    }
    
    /**
     * All setters here assign directly, with no immutability check or change tracking.
     */
    public void setType(ConversationType p_value)
    {
        m_type = p_value;
    }
    public ConversationType getType()
    {
        return m_type;
    }
    public void setIsRoot(Boolean p_value)
    {
        m_isRoot = p_value;
    }
    public Boolean getIsRoot()
    {
        return m_isRoot;
    }
    public void setOriginatingSource(OriginatingSourceType p_value)
    {
        m_originatingSource = p_value;
    }
    public OriginatingSourceType getOriginatingSource()
    {
        return m_originatingSource;
    }
    public void setOriginatingChannel(PDORef<? extends PersistableDataObject> p_value)
    {
        m_originatingChannel = p_value;
    }
    public PDORef<? extends PersistableDataObject> getOriginatingChannel()
    {
        return m_originatingChannel;
    }
    public void setOriginator(ContactRef p_value)
    {
        m_originator = p_value;
    }
    public ContactRef getOriginator()
    {
        return m_originator;
    }
    public void setSendDate(DateTime p_value)
    {
        m_sendDate = p_value;
    }
    public DateTime getSendDate()
    {
        return m_sendDate;
    }
    public void setSubject(String p_value)
    {
        m_subject = p_value;
    }
    public String getSubject()
    {
        return m_subject;
    }
    public void setParticipantCount(Long p_value)
    {
        m_participantCount = p_value;
    }
    public Long getParticipantCount()
    {
        return m_participantCount;
    }
    public void setReplyToParticipant(Participant p_value)
    {
        m_replyToParticipant = p_value;
    }
    public Participant getReplyToParticipant()
    {
        return m_replyToParticipant;
    }
    public void setReplyToSubject(String p_value)
    {
        m_replyToSubject = p_value;
    }
    public String getReplyToSubject()
    {
        return m_replyToSubject;
    }
    public void setRating(Long p_value)
    {
        m_rating = p_value;
    }
    public Long getRating()
    {
        return m_rating;
    }
    
    /**
     * Writes the fields in declaration order, leaving out nulls, then appends the inherited
     * properties. The keys must match the literals in the map constructor, or values written here
     * will not be read back into their fields.
     */
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        ConversationType _type = m_type;
        if(_type != null)
        {
            p_serializer.serializeValue("type", _type);
        }
        
        Boolean _isRoot = m_isRoot;
        if(_isRoot != null)
        {
            p_serializer.serializeValue("isRoot", _isRoot);
        }
        
        OriginatingSourceType _originatingSource = m_originatingSource;
        if(_originatingSource != null)
        {
            p_serializer.serializeValue("originatingSource", _originatingSource);
        }
        
        PDORef<? extends PersistableDataObject> _originatingChannel = m_originatingChannel;
        if(_originatingChannel != null)
        {
            p_serializer.serializeValue("originatingChannel", _originatingChannel);
        }
        
        ContactRef _originator = m_originator;
        if(_originator != null)
        {
            p_serializer.serializeValue("originator", _originator);
        }
        
        DateTime _sendDate = m_sendDate;
        if(_sendDate != null)
        {
            p_serializer.serializeValue("sendDate", _sendDate);
        }
        
        String _subject = m_subject;
        if(_subject != null)
        {
            p_serializer.serializeValue("subject", _subject);
        }
        
        Long _participantCount = m_participantCount;
        if(_participantCount != null)
        {
            p_serializer.serializeValue("participantCount", _participantCount);
        }
        
        Participant _replyToParticipant = m_replyToParticipant;
        if(_replyToParticipant != null)
        {
            p_serializer.serializeValue("replyToParticipant", _replyToParticipant);
        }
        
        String _replyToSubject = m_replyToSubject;
        if(_replyToSubject != null)
        {
            p_serializer.serializeValue("replyToSubject", _replyToSubject);
        }
        
        Long _rating = m_rating;
        if(_rating != null)
        {
            p_serializer.serializeValue("rating", _rating);
        }
        
        super.serializeToNFON(p_serializer);
        
    }
    
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.conversations.ConversationItemDisplayInfo");
        serializeToNFON(p_serializer);
    }
    
}

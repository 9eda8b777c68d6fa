/*
 * Holds a flat summary of an event: title, kind, timing, place, creator, image, description and
 * response counts. No setter validates or tracks changes. Fields are filled one by one through
 * plain setters, or in bulk by the map constructor, which removes each key it reads from the
 * caller's map. toNFON writes a "@type" tag. serializeToNFON then writes each non-null field under
 * the same key the map constructor removes, followed by the superclass's fields.
 */
package com.n4.framework.metacompany.events;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class EventDisplayObject extends com.n4.framework.model.DisplayObject {
    private static final long serialVersionUID = 20170223154953241L;
    /**
     * All sixteen fields are nullable wrapper or object types. Null means "not set", and a null
     * field is skipped when serializing.
     */
    @NFON_READ private String m_title;
    @NFON_READ private EventType m_type;
    @NFON_READ private java.lang.Boolean m_isAllDayEvent;
    @NFON_READ private com.n4.framework.model.common.TimeSpan m_duration;
    @NFON_READ private com.n4.framework.model.common.TimezoneRegion m_timezone;
    @NFON_READ private com.n4.framework.model.common.NamedLocation m_where;
    @NFON_READ private com.n4.framework.model.common.ContactRef m_creator;
    @NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_defaultImage;
    @NFON_READ private java.lang.Long m_previewHint;
    @NFON_READ private java.lang.Long m_topicCount;
    /**
     * No relation between the response counts is computed or checked here. Each count is set, read
     * and written on its own.
     */
    @NFON_READ private java.lang.Long m_pendingCount;
    @NFON_READ private java.lang.Long m_acceptedCount;
    @NFON_READ private java.lang.Long m_tentativeCount;
    @NFON_READ private java.lang.Long m_declinedCount;
    @NFON_READ private java.lang.Long m_invitedCount;
    @NFON_READ private java.lang.String m_description;

    /**
     * Leaves every field null, so a caller must fill them through the setters.
     */
    public EventDisplayObject() {

    }

    /**
     * super(attributes) runs first with the same map, and each key this class knows is then
     * removed from it, so the caller's map is changed. An empty map returns at once with every
     * field null. A key that is missing or maps to null leaves its field null. A value of the
     * wrong class throws ClassCastException at its cast. By then the earlier keys have already
     * been removed and assigned.
     */
    public EventDisplayObject(final Map<String, Object> attributes) {
        super(attributes);
        // isEmpty is checked after super(attributes) has run, so it sees the map as the superclass
        // constructor left it.
        if (attributes.isEmpty()) {
            return;
        }
        // remove both reads and deletes the entry. The null check before each cast treats a null
        // value the same as a missing key.
        Object value = attributes.remove("title");
        if (value != null) {
            m_title = (java.lang.String) value;
        }
        value = attributes.remove("type");
        if (value != null) {
            m_type = (EventType) value;
        }
        value = attributes.remove("isAllDayEvent");
        if (value != null) {
            m_isAllDayEvent = (java.lang.Boolean) value;
        }
        value = attributes.remove("duration");
        if (value != null) {
            m_duration = (com.n4.framework.model.common.TimeSpan) value;
        }
        value = attributes.remove("timezone");
        if (value != null) {
            m_timezone = (com.n4.framework.model.common.TimezoneRegion) value;
        }
        value = attributes.remove("where");
        if (value != null) {
            m_where = (com.n4.framework.model.common.NamedLocation) value;
        }
        value = attributes.remove("creator");
        if (value != null) {
            m_creator = (com.n4.framework.model.common.ContactRef) value;
        }
        value = attributes.remove("defaultImage");
        if (value != null) {
            // At runtime this cast checks only the raw PDORef class. The Document type argument is
            // erased, so it is not verified here.
            m_defaultImage = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>) value;
        }
        value = attributes.remove("previewHint");
        if (value != null) {
            m_previewHint = (java.lang.Long) value;
        }
        value = attributes.remove("topicCount");
        if (value != null) {
            m_topicCount = (java.lang.Long) value;
        }
        value = attributes.remove("pendingCount");
        if (value != null) {
            m_pendingCount = (java.lang.Long) value;
        }
        value = attributes.remove("acceptedCount");
        if (value != null) {
            m_acceptedCount = (java.lang.Long) value;
        }
        value = attributes.remove("tentativeCount");
        if (value != null) {
            m_tentativeCount = (java.lang.Long) value;
        }
        value = attributes.remove("declinedCount");
        if (value != null) {
            m_declinedCount = (java.lang.Long) value;
        }
        value = attributes.remove("invitedCount");
        if (value != null) {
            m_invitedCount = (java.lang.Long) value;
        }
        value = attributes.remove("description");
        if (value != null) {
            m_description = (java.lang.String) value;
        }
    }

    /**
     * These setters and getters assign and return the field directly, with no copying, checks or
     * notification. Passing null clears a field, and it is then left out of serialization.
     */
    public void setTitle(final java.lang.String title) {
        m_title = title;
    }

    public java.lang.String getTitle() {
        return m_title;
    }

    public void setType(final EventType type) {
        m_type = type;
    }

    public EventType getType() {
        return m_type;
    }

    public void setIsAllDayEvent(final java.lang.Boolean isAllDayEvent) {
        m_isAllDayEvent = isAllDayEvent;
    }

    public java.lang.Boolean getIsAllDayEvent() {
        return m_isAllDayEvent;
    }

    public void setDuration(final com.n4.framework.model.common.TimeSpan duration) {
        m_duration = duration;
    }

    public com.n4.framework.model.common.TimeSpan getDuration() {
        return m_duration;
    }

    public void setTimezone(final com.n4.framework.model.common.TimezoneRegion timezone) {
        m_timezone = timezone;
    }

    public com.n4.framework.model.common.TimezoneRegion getTimezone() {
        return m_timezone;
    }

    public void setWhere(final com.n4.framework.model.common.NamedLocation where) {
        m_where = where;
    }

    public com.n4.framework.model.common.NamedLocation getWhere() {
        return m_where;
    }

    public void setCreator(final com.n4.framework.model.common.ContactRef creator) {
        m_creator = creator;
    }

    public com.n4.framework.model.common.ContactRef getCreator() {
        return m_creator;
    }

    public void setDefaultImage(final com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> defaultImage) {
        m_defaultImage = defaultImage;
    }

    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getDefaultImage() {
        return m_defaultImage;
    }

    public void setPreviewHint(final java.lang.Long previewHint) {
        m_previewHint = previewHint;
    }

    public java.lang.Long getPreviewHint() {
        return m_previewHint;
    }

    public void setTopicCount(final java.lang.Long topicCount) {
        m_topicCount = topicCount;
    }

    public java.lang.Long getTopicCount() {
        return m_topicCount;
    }

    public void setPendingCount(final java.lang.Long pendingCount) {
        m_pendingCount = pendingCount;
    }

    public java.lang.Long getPendingCount() {
        return m_pendingCount;
    }

    public void setAcceptedCount(final java.lang.Long acceptedCount) {
        m_acceptedCount = acceptedCount;
    }

    public java.lang.Long getAcceptedCount() {
        return m_acceptedCount;
    }

    public void setTentativeCount(final java.lang.Long tentativeCount) {
        m_tentativeCount = tentativeCount;
    }

    public java.lang.Long getTentativeCount() {
        return m_tentativeCount;
    }

    public void setDeclinedCount(final java.lang.Long declinedCount) {
        m_declinedCount = declinedCount;
    }

    public java.lang.Long getDeclinedCount() {
        return m_declinedCount;
    }

    public void setInvitedCount(final java.lang.Long invitedCount) {
        m_invitedCount = invitedCount;
    }

    public java.lang.Long getInvitedCount() {
        return m_invitedCount;
    }

    public void setDescription(final java.lang.String description) {
        m_description = description;
    }

    public java.lang.String getDescription() {
        return m_description;
    }

    /**
     * Writes each non-null field in declaration order, using the same key the map constructor
     * removes. A null field produces no entry at all rather than an explicit null.
     */
    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api)
            throws IOException {
        if (m_title != null) {
            api.serializeValue("title", m_title);
        }
        if (m_type != null) {
            api.serializeValue("type", m_type);
        }
        if (m_isAllDayEvent != null) {
            api.serializeValue("isAllDayEvent", m_isAllDayEvent);
        }
        if (m_duration != null) {
            api.serializeValue("duration", m_duration);
        }
        if (m_timezone != null) {
            api.serializeValue("timezone", m_timezone);
        }
        if (m_where != null) {
            api.serializeValue("where", m_where);
        }
        if (m_creator != null) {
            api.serializeValue("creator", m_creator);
        }
        if (m_defaultImage != null) {
            api.serializeValue("defaultImage", m_defaultImage);
        }
        if (m_previewHint != null) {
            api.serializeValue("previewHint", m_previewHint);
        }
        if (m_topicCount != null) {
            api.serializeValue("topicCount", m_topicCount);
        }
        if (m_pendingCount != null) {
            api.serializeValue("pendingCount", m_pendingCount);
        }
        if (m_acceptedCount != null) {
            api.serializeValue("acceptedCount", m_acceptedCount);
        }
        if (m_tentativeCount != null) {
            api.serializeValue("tentativeCount", m_tentativeCount);
        }
        if (m_declinedCount != null) {
            api.serializeValue("declinedCount", m_declinedCount);
        }
        if (m_invitedCount != null) {
            api.serializeValue("invitedCount", m_invitedCount);
        }
        if (m_description != null) {
            api.serializeValue("description", m_description);
        }
        // The superclass writes its fields after this class's, so its entries follow these in the
        // output.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.events.EventDisplayObject");
        serializeToNFON(api);
    }
    
}

/*
 * A mutable display summary of an event: title, type, timing, location, creator, the viewer's role
 * and status, transparency and participation counters. It carries the four keys of
 * UserEventDisplayInfo plus eleven more. Values come from a property map or from plain setters
 * without change tracking, and serializeToNFON writes back each non-null field under the key the
 * map constructor reads.
 */
package com.n4.framework.coreservices.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.events.EventTransparencyType;
import com.n4.framework.metacompany.events.EventType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimezoneRegion;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration", "StringBufferReplaceableByString"})
public class UserEventDisplayObject extends DisplayObject
{

  private static final long serialVersionUID = 20170223154952332L;

  // Each field is a nullable wrapper or reference. Null means unset: such a field is skipped when
  // read from the map and left out of NFON output.
  @NFON_READ
      private String m_title;

  @NFON_READ
      private EventType m_type;

  @NFON_READ
      private Boolean m_isAllDayEvent;

  @NFON_READ
      private TimeSpan m_duration;

  @NFON_READ
      private TimezoneRegion m_timezone;

  @NFON_READ
      private NamedLocation m_where;

  @NFON_READ
      private ContactRef m_creator;

  @NFON_READ
      private Long m_previewHint;

  @NFON_READ
      private Long m_topicCount;

  @NFON_READ
      private ParticipantRole m_role;

  @NFON_READ
      private Status<ParticipationStatusType> m_status;

  // No default is applied here, unlike UserEvent's BUSY platform default, so this stays null until
  // it is set.
  @NFON_READ
      private EventTransparencyType m_showMeAs;

  // The four counters are independent Longs; nothing here keeps them consistent with each other or
  // with m_status.
  @NFON_READ
      private Long m_pendingCount;

  @NFON_READ
      private Long m_acceptedCount;

  @NFON_READ
      private Long m_tentativeCount;

  @NFON_READ
      private Long m_declinedCount;

  public UserEventDisplayObject()
  {
  } /* end of default constructor */

  // Each known key is taken out of props, so the caller's map keeps only unclaimed entries.
  // Numeric entries must already be Long: if a parser returns Integer 3 for "topicCount", the
  // (Long) cast throws ClassCastException. An empty map returns with every field null.
  public UserEventDisplayObject(Map<String, Object> props)
  {
    super(props);
  
    if (props.isEmpty()) {
      
      return;}
      
    Object title = props.remove("title");

    if (title != null)
      m_title = (String)title;

    Object type = props.remove("type");

    if (type != null)
      m_type = (EventType)type;

    Object isAllDayEvent = props.remove("isAllDayEvent");

    if (isAllDayEvent != null)
      m_isAllDayEvent = (Boolean)isAllDayEvent;

    Object duration = props.remove("duration");

    if (duration != null)
      m_duration = (TimeSpan)duration;

    Object timezone = props.remove("timezone");

    if (timezone != null)
      m_timezone = (TimezoneRegion)timezone;

    Object where = props.remove("where");

    if (where != null)
      m_where = (NamedLocation)where;

    Object creator = props.remove("creator");

    if (creator != null)
      m_creator = (ContactRef)creator;

    Object previewHint = props.remove("previewHint");

    if (previewHint != null)
      m_previewHint = (Long)previewHint;

    Object topicCount = props.remove("topicCount");

    if (topicCount != null)
      m_topicCount = (Long)topicCount;

    Object role = props.remove("role");

    if (role != null)
      m_role = (ParticipantRole)role;

    Object status = props.remove("status");

    // This cast checks only Status at runtime, not its ParticipationStatusType argument.
    if (status != null)
      m_status = (Status<ParticipationStatusType>)status;

    Object showMeAs = props.remove("showMeAs");

    if (showMeAs != null)
      m_showMeAs = (EventTransparencyType)showMeAs;

    Object pendingCount = props.remove("pendingCount");

    if (pendingCount != null)
      m_pendingCount = (Long)pendingCount;

    Object acceptedCount = props.remove("acceptedCount");

    if (acceptedCount != null)
      m_acceptedCount = (Long)acceptedCount;

    Object tentativeCount = props.remove("tentativeCount");

    if (tentativeCount != null)
      m_tentativeCount = (Long)tentativeCount;

    Object declinedCount = props.remove("declinedCount");

    if (declinedCount != null)
      m_declinedCount = (Long)declinedCount;
  } /* end of JSON constructor */

  // Every setter here assigns directly, with no immutability check or change notification, and
  // accepts null to clear the field.
  public void setTitle(String title)
  {
    m_title = title;
  } /* end of setTitle() */

  public String getTitle()
  {
    return m_title;
  } /* end of getTitle() */

  public void setType(EventType type)
  {
    m_type = type;
  } /* end of setType() */

  public EventType getType()
  {
    return m_type;
  } /* end of getType() */

  public void setIsAllDayEvent(Boolean isAllDayEvent)
  {
    m_isAllDayEvent = isAllDayEvent;
  } /* end of setIsAllDayEvent() */

  public Boolean getIsAllDayEvent()
  {
    return m_isAllDayEvent;
  } /* end of getIsAllDayEvent() */

  public void setDuration(TimeSpan duration)
  {
    m_duration = duration;
  } /* end of setDuration() */

  public TimeSpan getDuration()
  {
    return m_duration;
  } /* end of getDuration() */

  public void setTimezone(TimezoneRegion timezone)
  {
    m_timezone = timezone;
  } /* end of setTimezone() */

  public TimezoneRegion getTimezone()
  {
    return m_timezone;
  } /* end of getTimezone() */

  public void setWhere(NamedLocation where)
  {
    m_where = where;
  } /* end of setWhere() */

  public NamedLocation getWhere()
  {
    return m_where;
  } /* end of getWhere() */

  public void setCreator(ContactRef creator)
  {
    m_creator = creator;
  } /* end of setCreator() */

  public ContactRef getCreator()
  {
    return m_creator;
  } /* end of getCreator() */

  public void setPreviewHint(Long previewHint)
  {
    m_previewHint = previewHint;
  } /* end of setPreviewHint() */

  public Long getPreviewHint()
  {
    return m_previewHint;
  } /* end of getPreviewHint() */

  public void setTopicCount(Long topicCount)
  {
    m_topicCount = topicCount;
  } /* end of setTopicCount() */

  public Long getTopicCount()
  {
    return m_topicCount;
  } /* end of getTopicCount() */

  public void setRole(ParticipantRole role)
  {
    m_role = role;
  } /* end of setRole() */

  public ParticipantRole getRole()
  {
    return m_role;
  } /* end of getRole() */

  public void setStatus(Status<ParticipationStatusType> status)
  {
    m_status = status;
  } /* end of setStatus() */

  public Status<ParticipationStatusType> getStatus()
  {
    return m_status;
  } /* end of getStatus() */

  public void setShowMeAs(EventTransparencyType showMeAs)
  {
    m_showMeAs = showMeAs;
  } /* end of setShowMeAs() */

  public EventTransparencyType getShowMeAs()
  {
    return m_showMeAs;
  } /* end of getShowMeAs() */

  public void setPendingCount(Long pendingCount)
  {
    m_pendingCount = pendingCount;
  } /* end of setPendingCount() */

  public Long getPendingCount()
  {
    return m_pendingCount;
  } /* end of getPendingCount() */

  public void setAcceptedCount(Long acceptedCount)
  {
    m_acceptedCount = acceptedCount;
  } /* end of setAcceptedCount() */

  public Long getAcceptedCount()
  {
    return m_acceptedCount;
  } /* end of getAcceptedCount() */

  public void setTentativeCount(Long tentativeCount)
  {
    m_tentativeCount = tentativeCount;
  } /* end of setTentativeCount() */

  public Long getTentativeCount()
  {
    return m_tentativeCount;
  } /* end of getTentativeCount() */

  public void setDeclinedCount(Long declinedCount)
  {
    m_declinedCount = declinedCount;
  } /* end of setDeclinedCount() */

  public Long getDeclinedCount()
  {
    return m_declinedCount;
  } /* end of getDeclinedCount() */

  // Fields are written in declaration order, each under the key the map constructor reads, so a
  // round trip restores every non-null field. The superclass attributes come last.
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {

    String title = m_title;

    if (title != null)
      s.serializeValue("title", title);

    EventType type = m_type;

    if (type != null)
      s.serializeValue("type", type);

    Boolean isAllDayEvent = m_isAllDayEvent;

    if (isAllDayEvent != null)
      s.serializeValue("isAllDayEvent", isAllDayEvent);

    TimeSpan duration = m_duration;

    if (duration != null)
      s.serializeValue("duration", duration);

    TimezoneRegion timezone = m_timezone;

    if (timezone != null)
      s.serializeValue("timezone", timezone);

    NamedLocation where = m_where;

    if (where != null)
      s.serializeValue("where", where);

    ContactRef creator = m_creator;

    if (creator != null)
      s.serializeValue("creator", creator);

    Long previewHint = m_previewHint;

    if (previewHint != null)
      s.serializeValue("previewHint", previewHint);

    Long topicCount = m_topicCount;

    if (topicCount != null)
      s.serializeValue("topicCount", topicCount);

    ParticipantRole role = m_role;

    if (role != null)
      s.serializeValue("role", role);

    Status<ParticipationStatusType> status = m_status;

    if (status != null)
      s.serializeValue("status", status);

    EventTransparencyType showMeAs = m_showMeAs;

    if (showMeAs != null)
      s.serializeValue("showMeAs", showMeAs);

    Long pendingCount = m_pendingCount;

    if (pendingCount != null)
      s.serializeValue("pendingCount", pendingCount);

    Long acceptedCount = m_acceptedCount;

    if (acceptedCount != null)
      s.serializeValue("acceptedCount", acceptedCount);

    Long tentativeCount = m_tentativeCount;

    if (tentativeCount != null)
      s.serializeValue("tentativeCount", tentativeCount);

    Long declinedCount = m_declinedCount;

    if (declinedCount != null)
      s.serializeValue("declinedCount", declinedCount);

    super.serializeToNFON(s);
  }

  /**
   * Serializes the object to NFON, preceded by its type tag.
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    // The type tag is written before the attributes from serializeToNFON.
    s.serializeValue("@type","n4.coreservices.events.UserEventDisplayObject");
    serializeToNFON(s);
  }
}

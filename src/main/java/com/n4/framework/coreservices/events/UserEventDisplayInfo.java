/*
 * A mutable summary of an event's type, all-day flag, duration and timezone, filled from a
 * property map or by plain setters and written to NFON. The setters assign directly, with none of
 * the change tracking or immutability calls that UserEvent uses. The map constructor and
 * serializeToNFON use the same four literal keys, so a key renamed on one side only is lost on a
 * round trip.
 */
package com.n4.framework.coreservices.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.events.EventType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimezoneRegion;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration", "StringBufferReplaceableByString"})
public class UserEventDisplayInfo extends DisplayInfo
{

  private static final long serialVersionUID = 20170223154952331L;

  // Each field is a nullable wrapper. Null means unset: the field is not written to NFON and reads
  // back as null.
  @NFON_READ
      private EventType m_type;

  @NFON_READ
      private Boolean m_isAllDayEvent;

  @NFON_READ
      private TimeSpan m_duration;

  @NFON_READ
      private TimezoneRegion m_timezone;

  public UserEventDisplayInfo()
  {
  } /* end of default constructor */

  // Each known key is taken out of props, and unclaimed entries stay for the caller. Values are
  // cast without conversion, so a String under "isAllDayEvent" throws ClassCastException. An empty
  // map returns with every field null.
  public UserEventDisplayInfo(Map<String, Object> props)
  {
    super(props);
  
    if (props.isEmpty()) {
      
      return;}
      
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
  } /* end of JSON constructor */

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

  // Fields are written in declaration order, followed by the superclass attributes, and null
  // fields are left out.
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {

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

    super.serializeToNFON(s);
  }

  /**
   * Serializes the object to NFON, preceded by its type tag.
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    s.serializeValue("@type","n4.coreservices.events.UserEventDisplayInfo");
    serializeToNFON(s);
  }
}

/*
 * Adds a ticket's priority, severity and type to the base display info. The map constructor fills
 * these fields from named keys, and the NFON methods write them back under the same keys.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Severity;

import java.io.IOException;
import java.util.Map;

public class TicketDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20170223154953427L;
  @NFON_READ
  private Priority m_priority;
  @NFON_READ
  private Severity m_severity;
  @NFON_READ
  private TicketType m_type;

  public TicketDisplayInfo()
  {
  }

  /**
   * Runs the base constructor on the whole map first, then removes each key it reads, so the
   * caller's map loses those entries. A missing key leaves its field null, and a value of the
   * wrong class throws ClassCastException.
   */
  public TicketDisplayInfo(Map<String, Object> p_map)
  {
    super(p_map);
    if (p_map.isEmpty()) {
      return;
    }
    Object priority = p_map.remove("priority");
    if (priority != null) {
      m_priority = ((Priority)priority);
    }
    Object severity = p_map.remove("severity");
    if (severity != null) {
      m_severity = ((Severity)severity);
    }
    Object type = p_map.remove("type");
    if (type != null)
      m_type = ((TicketType)type);
  }

  public void setPriority(Priority p_priority)
  {
    m_priority = p_priority;
  }

  public Priority getPriority() {
    return m_priority;
  }

  public void setSeverity(Severity p_severity) {
    m_severity = p_severity;
  }

  public Severity getSeverity() {
    return m_severity;
  }

  public void setType(TicketType p_type) {
    m_type = p_type;
  }

  public TicketType getType() {
    return m_type;
  }

  /**
   * Writes only non-null fields, before the base fields, so an unset field is absent from the
   * output and comes back null through the map constructor.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_serializerAPI)
    throws IOException
  {
    if (m_priority != null) {
      p_serializerAPI.serializeValue("priority", m_priority);
    }
    if (m_severity != null) {
      p_serializerAPI.serializeValue("severity", m_severity);
    }
    if (m_type != null) {
      p_serializerAPI.serializeValue("type", m_type);
    }
    super.serializeToNFON(p_serializerAPI);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI p_serializerAPI)
    throws IOException
  {
    // The type tag is written before any field.
    p_serializerAPI.serializeValue("@type", "n4.metacompany.jobs.TicketDisplayInfo");
    serializeToNFON(p_serializerAPI);
  }
}

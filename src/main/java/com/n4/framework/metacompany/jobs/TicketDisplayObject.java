/*
 * Adds a ticket's description, status, priority, severity and type to the base display object.
 * They are read from a map and written to NFON under keys of the same names, and toNFON writes the
 * type tag before them.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Severity;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class TicketDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20170223154953428L;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private Status<JobStatusType> m_status;
  @NFON_READ
  private Priority m_priority;
  @NFON_READ
  private Severity m_severity;
  @NFON_READ
  private TicketType m_type;

  public TicketDisplayObject()
  {
  }

  /**
   * Calls the base constructor on the whole map first, then removes each key it reads, so the
   * caller's map loses those entries. A missing key leaves its field null, and a wrong value class
   * throws ClassCastException. The status cast is raw, so any Status is accepted whatever its
   * value type.
   */
  public TicketDisplayObject(Map<String, Object> p_map)
  {
    super(p_map);
    if (p_map.isEmpty()) {
      return;
    }
    Object description = p_map.remove("description");
    if (description != null) {
      m_description = ((String)description);
    }
    Object status = p_map.remove("status");
    if (status != null) {
      m_status = ((Status)status);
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

  public void setDescription(String p_description)
  {
    m_description = p_description;
  }

  public String getDescription() {
    return m_description;
  }

  public void setStatus(Status<JobStatusType> p_status) {
    m_status = p_status;
  }

  public Status<JobStatusType> getStatus() {
    return m_status;
  }

  public void setPriority(Priority p_priority) {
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
   * Only non-null fields are written, and they come before the base fields, so an unset
   * description or status is simply absent and reads back as null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_serializerAPI)
    throws IOException
  {
    if (m_description != null) {
      p_serializerAPI.serializeValue("description", m_description);
    }
    if (m_status != null) {
      p_serializerAPI.serializeValue("status", m_status);
    }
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
    // The tag comes first, then the ticket fields, then the base fields.
    p_serializerAPI.serializeValue("@type", "n4.metacompany.jobs.TicketDisplayObject");
    serializeToNFON(p_serializerAPI);
  }
}

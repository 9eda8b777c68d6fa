/*
 * Display info for a professional identity, holding organization name, job title, department,
 * address and an active flag, all optional. Values come from a property map or plain setters and
 * leave through NFON serialization, which writes only the non-null ones. Unlike the data objects
 * in this package, the setters do no immutability check and record no change.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

public class ProfessionalIdentityDisplayInfo
  extends DisplayInfo
{
  private static final long serialVersionUID = 20170223154953033L;
  @NFON_READ
  private String m_organizationName;

  @NFON_READ
  private String m_jobTitle;

  @NFON_READ
  private String m_department;

  @NFON_READ
  private Address m_address;

  @NFON_READ
  private Boolean m_isActive;

  public ProfessionalIdentityDisplayInfo()
  {
  }

  public ProfessionalIdentityDisplayInfo(Map<String, Object> map)
  {
    super(map);
    // An empty map returns here; otherwise each of the five keys is removed and, if its value is
    // non-null, cast to the field's type, and a value of another type throws ClassCastException.
    if (map.isEmpty()) {
      return;
    }
    // A key missing from the map leaves its field null; it is not set to a default.
    Object value = map.remove("organizationName");
    if (value != null)
      m_organizationName = ((String)value);
    value = map.remove("jobTitle");
    if (value != null)
      m_jobTitle = ((String)value);
    value = map.remove("department");
    if (value != null)
      m_department = ((String)value);
    value = map.remove("address");
    if (value != null)
      m_address = ((Address)value);
    value = map.remove("isActive");
    if (value != null)
      m_isActive = ((Boolean)value);
  }

  public void setOrganizationName(String v)
  {
    m_organizationName = v;
  }

  public String getOrganizationName()
  {
    return m_organizationName;
  }

  public void setJobTitle(String v)
  {
    m_jobTitle = v;
  }

  public String getJobTitle()
  {
    return m_jobTitle;
  }

  public void setDepartment(String v)
  {
    m_department = v;
  }

  public String getDepartment()
  {
    return m_department;
  }

  public void setAddress(Address v)
  {
    // The Address is stored by reference and not copied here.
    m_address = v;
  }

  public Address getAddress()
  {
    return m_address;
  }

  public void setIsActive(Boolean v)
  {
    // Null, true and false are kept apart; null keeps isActive out of the serialized output.
    m_isActive = v;
  }

  public Boolean getIsActive()
  {
    return m_isActive;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
    throws IOException
  {
    // Fields are written in declaration order, each only when non-null, before the superclass
    // fields.
    if (m_organizationName != null)
      serializer.serializeValue("organizationName", m_organizationName);
    if (m_jobTitle != null)
      serializer.serializeValue("jobTitle", m_jobTitle);
    if (m_department != null)
      serializer.serializeValue("department", m_department);
    if (m_address != null)
      serializer.serializeValue("address", m_address);
    if (m_isActive != null)
      serializer.serializeValue("isActive", m_isActive);
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
    throws IOException
  {
    // The type tag is written before any field.
    serializer.serializeValue("@type", "n4.metacompany.contacts.ProfessionalIdentityDisplayInfo");
    serializeToNFON(serializer);
  }
}

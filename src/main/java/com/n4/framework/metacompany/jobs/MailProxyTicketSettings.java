/*
 * Extends the mail proxy settings with three ticket properties: an assignee contact, a recording
 * contact and a ticket type. Values come in through the constructors and leave through
 * serializeToNFON, which writes the non-null fields before the superclass fields. Each setter
 * calls checkImmutable first and then hands the property name, old value, new value and a
 * write-back lambda to checkAndSetChangedValue. Equality checks the three fields and then defers
 * to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettings;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MailProxyTicketSettings
  extends MailProxySettings
  implements SupportsNFON
{
  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
  protected static final String PROPERTY_RECORDEDBY = "recordedBy";
  protected static final String PROPERTY_TYPE = "type";
  private static final long serialVersionUID = 201706221755233283L;
  
  public MailProxyTicketSettings() {}
  
  /**
   * A null type is skipped and m_type stays null; otherwise the type goes through checkProperty
   * with the still-null field as the old value.
   */
  public MailProxyTicketSettings(TicketType type)
  {
    if (type != null) {
      m_type = checkProperty("type", m_type, type);
    }
  }
  
  /**
   * The two contact refs go through N4Object.cloneCopy with the same clone mode. The enum type is
   * shared directly, since each constant is a single instance.
   */
  protected MailProxyTicketSettings(MailProxyTicketSettings p_source, int p_cloneMode)
  {
    super(p_source, p_cloneMode);
    m_assignedTo = checkProperty("assignedTo", null, N4Object.cloneCopy(p_source.m_assignedTo, p_cloneMode));
    m_recordedBy = checkProperty("recordedBy", null, N4Object.cloneCopy(p_source.m_recordedBy, p_cloneMode));
    
    m_type = p_source.m_type;
  }
  
  protected N4Object _createClone(int p_cloneMode)
  {
    return new MailProxyTicketSettings(this, p_cloneMode);
  }
  
  /**
   * The superclass sees the map first, and an empty map returns right after that. Each known key
   * is then removed as it is read, so the caller's map changes. A missing key leaves its field
   * null. A value of the wrong class fails at the cast with ClassCastException.
   */
  public MailProxyTicketSettings(Map<String, Object> p_createInfo)
  {
    super(p_createInfo);
    if (p_createInfo.isEmpty()) {
      return;
    }
    Object _tempValue = p_createInfo.remove("assignedTo");
    if (_tempValue != null) {
      m_assignedTo = checkProperty("assignedTo", null, (ContactRef)_tempValue);
    }
    _tempValue = p_createInfo.remove("recordedBy");
    if (_tempValue != null) {
      m_recordedBy = checkProperty("recordedBy", null, (ContactRef)_tempValue);
    }
    _tempValue = p_createInfo.remove("type");
    if (_tempValue != null) {
      m_type = checkProperty("type", null, (TicketType)_tempValue);
    }
  }
  
  @NFON_READ
  private ContactRef m_assignedTo;
  
  @NFON_READ
  private ContactRef m_recordedBy;
  
  @NFON_READ
  private TicketType m_type;
  
  /**
   * Only strict comparison is offered here. Any subclass instance passes the instanceof test and
   * is compared on these fields.
   */
  public boolean strictEquals(Object p_other)
  {
    if (this == p_other) {
      return true;
    }
    if ((p_other == null) || (!(p_other instanceof MailProxyTicketSettings))) {
      return false;
    }
    return attributesEquals((MailProxyTicketSettings)p_other, true);
  }
  
  /**
   * Checks assignee, recorder and type in that order and returns false at the first mismatch. Only
   * when all three match does the superclass compare its own attributes, with the same strictness.
   */
  protected boolean attributesEquals(MailProxyTicketSettings that, boolean strictCompare)
  {
    if (!CompareHelper.strictOrLooseEquals(m_assignedTo, that.m_assignedTo, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_recordedBy, that.m_recordedBy, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, that.m_type, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }
  
  public void setAssignedTo(ContactRef p_value)
  {
    // checkImmutable runs before the change is attempted; the lambda is the write-back that
    // checkAndSetChangedValue is given.
    checkImmutable();
    checkAndSetChangedValue("assignedTo", m_assignedTo, p_value, p_newValue -> m_assignedTo = p_newValue);
  }
  
  public ContactRef getAssignedTo()
  {
    return m_assignedTo;
  }
  
  public void setRecordedBy(ContactRef p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("recordedBy", m_recordedBy, p_value, p_newValue -> m_recordedBy = p_newValue);
  }
  
  public ContactRef getRecordedBy()
  {
    return m_recordedBy;
  }
  
  public void setType(TicketType p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("type", m_type, p_value, p_newValue -> m_type = p_newValue);
  }
  
  public TicketType getType()
  {
    return m_type;
  }
  
  /**
   * Only the two contact refs are registered for observation, not the enum type; the superclass
   * then handles its own properties.
   */
  protected void observingChanged(boolean p_observing)
  {
    checkForObserving(p_observing, "assignedTo", m_assignedTo);
    checkForObserving(p_observing, "recordedBy", m_recordedBy);
    super.observingChanged(p_observing);
  }
  
  public IDORef<? extends PersistableDataObject, MailProxyTicketSettings> getDOReference(boolean p_reduced)
  {
    return _getDOReference(MailProxyTicketSettingsDORef.class, p_reduced);
  }
  
  /**
   * Same lookup as getDOReference, cast to the concrete reference class.
   */
  public MailProxyTicketSettingsDORef getMailProxyTicketSettingsDOReference(boolean p_reduced)
  {
    return (MailProxyTicketSettingsDORef)_getDOReference(MailProxyTicketSettingsDORef.class, p_reduced);
  }
  
  /**
   * Null fields are left out instead of being written as null, so a reader must treat a missing
   * key as null. These three keys come before the superclass's.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_out)
    throws IOException
  {
    ContactRef _tempValue = m_assignedTo;
    if (_tempValue != null) {
      p_out.serializeValue("assignedTo", _tempValue);
    }
    _tempValue = m_recordedBy;
    if (_tempValue != null) {
      p_out.serializeValue("recordedBy", _tempValue);
    }
    TicketType _tempValue2 = m_type;
    if (_tempValue2 != null) {
      p_out.serializeValue("type", _tempValue2);
    }
    super.serializeToNFON(p_out);
  }
  
  public void toNFON(SupportsNFON.NFONSerializerAPI p_out)
    throws IOException
  {
    // The @type tag is written before any property.
    p_out.serializeValue("@type", "n4.metacompany.jobs.MailProxyTicketSettings");
    
    serializeToNFON(p_out);
  }
  
  protected String getTypeShortName()
  {
    return "jobs_mailproxyticketsettings";
  }
}

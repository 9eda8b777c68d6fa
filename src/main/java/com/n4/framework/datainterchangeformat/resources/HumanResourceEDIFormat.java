package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * This class adds contact, organisational and e-mail attributes to TimeBasedResourceEDIFormat.
 * Equality and NFON output handle these attributes first and then defer to the superclass.
 */
public class HumanResourceEDIFormat extends TimeBasedResourceEDIFormat
    implements com.n4.framework.model.SupportsNFON
{

public HumanResourceEDIFormat()
{
}

/**
 * Only the superclass receives the type and identifier; the attributes of this class stay null.
 */
public HumanResourceEDIFormat(ResourceClassType type, String p_id)
{
  super(type, p_id);
}

/**
 * The attributes of this class stay null; only the type reaches the superclass.
 */
public HumanResourceEDIFormat(ResourceClassType type)
{
  super(type);
}

/**
 * Builds the object from an NFON property map; consumed entries are removed from the map.
 */
public HumanResourceEDIFormat(Map<String, Object> map)
{
  // TimeBasedResourceEDIFormat and its ancestors remove their keys before this class looks at the
  // map. If nothing is left, all own attributes stay null.
  super(map);
  if (map.isEmpty()) {
    return;
  }
  // Keys are removed even when they hold null. Each value must already have the field's type, or
  // the cast throws ClassCastException.
  Object o = map.remove("contactName");
  if (o != null) {
    this.m_contactName = ((com.n4.framework.model.common.Name) o);
  }
  o = map.remove("department");
  if (o != null) {
    this.m_department = ((com.n4.framework.model.common.Department) o);
  }
  o = map.remove("gender");
  if (o != null) {
    this.m_gender = ((com.n4.framework.model.common.Gender) o);
  }
  o = map.remove("jobTitle");
  if (o != null) {
    this.m_jobTitle = ((com.n4.framework.model.common.JobTitle) o);
  }
  // The personal and professional addresses come from separate keys. One is never filled in from
  // the other when it is missing.
  o = map.remove("personalEMail");
  if (o != null) {
    this.m_personalEMail = ((com.n4.framework.model.common.Email) o);
  }
  o = map.remove("professionalEMail");
  if (o != null) {
    this.m_professionalEMail = ((com.n4.framework.model.common.Email) o);
  }
  o = map.remove("staffContactId");
  if (o != null) {
    this.m_staffContactId = ((String) o);
  }
}

@Override
public boolean strictEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof HumanResourceEDIFormat))) {
    return false;
  }

  HumanResourceEDIFormat obj = (HumanResourceEDIFormat)o;
  return attributesEquals(obj, true);
}

@Override
public boolean looseEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof HumanResourceEDIFormat))) {
    return false;
  }

  HumanResourceEDIFormat obj = (HumanResourceEDIFormat)o;
  return attributesEquals(obj, false);
}

/**
 * Compares the attributes of this object with those of another one, strictly or loosely.
 */
protected boolean attributesEquals(HumanResourceEDIFormat otherObj, boolean strict)
{
  // Own attributes are compared before inherited ones, and the first difference returns false.
  // Keep this list in step with the map constructor and serializeToNFON when adding an attribute.
  if (!CompareHelper.strictOrLooseEquals(this.m_contactName, otherObj.m_contactName, strict)) {
    return false;
  }
  if (!CompareHelper.strictOrLooseEquals(this.m_department, otherObj.m_department, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_gender, otherObj.m_gender, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_jobTitle, otherObj.m_jobTitle, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_personalEMail, otherObj.m_personalEMail, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_professionalEMail, otherObj.m_professionalEMail, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_staffContactId, otherObj.m_staffContactId, strict)) {
    return false;
  }
  // The strict flag is passed on, so both levels compare in the same mode.
  return super.attributesEquals(otherObj, strict);
}

/**
 * Setter for {@link #m_contactName}
 */
public void setContactName(com.n4.framework.model.common.Name p_contactName)
{
    m_contactName = p_contactName;
}

/**
 * Getter for {@link #m_contactName}
 */
public com.n4.framework.model.common.Name getContactName()
{
    return m_contactName;
}

/**
 * Setter for {@link #m_department}
 */
public void setDepartment(com.n4.framework.model.common.Department p_department)
{
    m_department = p_department;
}

/**
 * Getter for {@link #m_department}
 */
public com.n4.framework.model.common.Department getDepartment()
{
    return m_department;
}

/**
 * Setter for {@link #m_gender}
 */
public void setGender(com.n4.framework.model.common.Gender p_gender) {
    m_gender = p_gender;
}

/**
 * Getter for {@link #m_gender}
 */
public com.n4.framework.model.common.Gender getGender() {
    return m_gender;
}

/**
 * Setter for {@link #m_jobTitle}
 */
public void setJobTitle(com.n4.framework.model.common.JobTitle p_jobTitle)
{
    m_jobTitle = p_jobTitle;
}

/**
 * Getter for {@link #m_jobTitle}
 */
public com.n4.framework.model.common.JobTitle getJobTitle()
{
    return m_jobTitle;
}

/**
 * Setter for {@link #m_personalEMail}
 */
public void setPersonalEMail(com.n4.framework.model.common.Email p_personalEMail)
{
    m_personalEMail = p_personalEMail;
}

/**
 * Getter for {@link #m_personalEMail}
 */
public com.n4.framework.model.common.Email getPersonalEMail()
{
    return m_personalEMail;
}

/**
 * Setter for {@link #m_professionalEMail}
 */
public void setProfessionalEMail(com.n4.framework.model.common.Email p_professionalEMail)
{
    m_professionalEMail = p_professionalEMail;
}

/**
 * Getter for {@link #m_professionalEMail}
 */
public com.n4.framework.model.common.Email getProfessionalEMail()
{
    return m_professionalEMail;
}

/**
 * Setter for {@link #m_staffContactId}
 */
public void setStaffContactId(String p_staffContactId) {
    m_staffContactId = p_staffContactId;
}

/**
 * Getter for {@link #m_staffContactId}
 */
public String getStaffContactId() {
    return m_staffContactId;
}

/**
 * Serialize this object's attributes into the NFON document.
 */
@Override
protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvWriter)
    throws java.io.IOException
{
  // Unset attributes are omitted, not written as null. These keys must stay identical to those the
  // map constructor removes.
  com.n4.framework.model.common.Name contactName = this.m_contactName;
  if (contactName != null) {
    pvWriter.serializeValue("contactName", contactName);
  }
  com.n4.framework.model.common.Department department = this.m_department;
  if (department != null) {
    pvWriter.serializeValue("department", department);
  }
  com.n4.framework.model.common.Gender gender = this.m_gender;
  if (gender != null) {
    pvWriter.serializeValue("gender", gender);
  }
  com.n4.framework.model.common.JobTitle jobTitle = this.m_jobTitle;
  if (jobTitle != null) {
    pvWriter.serializeValue("jobTitle", jobTitle);
  }
  com.n4.framework.model.common.Email personalEMail = this.m_personalEMail;
  if (personalEMail != null) {
    pvWriter.serializeValue("personalEMail", personalEMail);
  }
  com.n4.framework.model.common.Email professionalEMail = this.m_professionalEMail;
  if (professionalEMail != null) {
    pvWriter.serializeValue("professionalEMail", professionalEMail);
  }
  String staffContactId = this.m_staffContactId;
  if (staffContactId != null) {
    pvWriter.serializeValue("staffContactId", staffContactId);
  }

  // Superclass attributes are written after this class's own attributes.
  super.serializeToNFON(pvWriter);
}

@Override
public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvSerializer)
    throws java.io.IOException
{
  // The tag is a literal naming this class, so a subclass needs its own toNFON override to be
  // tagged differently.
  pvSerializer.serializeValue("@type", "n4.datainterchangeformat.resources.HumanResourceEDIFormat");
  serializeToNFON(pvSerializer);
}

/**
 * The simple name of this property.
 */
protected static final String PROPERTY_CONTACTNAME = "contactName";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_DEPARTMENT = "department";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_GENDER = "gender";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_JOBTITLE = "jobTitle";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_PERSONALEMAIL = "personalEMail";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_PROFESSIONALEMAIL = "professionalEMail";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_STAFFCONTACTID = "staffContactId";
/**
 * Generated serial UID.
 */
private static final long serialVersionUID = 20190611184920620L;
/**
 * The contact name of the human resource.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Name m_contactName;
/**
 * The department.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Department m_department;
/**
 * The gender of the human resource
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Gender m_gender;
/**
 * The job title of the human resource
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.JobTitle m_jobTitle;
/**
 * The employee's personal email.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Email m_personalEMail;
/**
 * The employee's business email.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Email m_professionalEMail;
/**
 * The staff contact identifier of this human resource.
 */
@com.n4.framework.NFON_READ
private String m_staffContactId;
}

/*
 * Holds the organization-specific fields of an entity record (an attention-to name, a department
 * area, a department code and description, an organization name and a list of representatives) on
 * top of the fields kept by EntityEDIFormat. An object can be built empty, from an organization
 * name, or from a property map whose matching keys are taken out of the map as they are read.
 * Every constructor sets the department area to OTHER unless a value is supplied, and none leaves
 * the representatives list null. strictEquals and looseEquals share one field-by-field comparison
 * that ends with the superclass fields, and toNFON writes a type tag, then this class's non-null
 * fields, then the superclass fields.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrganizationalEntityEDIFormat extends EntityEDIFormat implements SupportsNFON {
  protected static final String PROPERTY_ATTENTIONTO = "attentionTo";
  protected static final String PROPERTY_DEPARTMENTAREA = "departmentArea";
  protected static final String PROPERTY_DEPARTMENTCODE = "departmentCode";
  protected static final String PROPERTY_DEPARTMENTDESCRIPTION = "departmentDescription";
  protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
  protected static final String PROPERTY_ORGANIZATIONREPRESENTATIVES = "organizationRepresentatives";

  @NFON_READ
  private Name m_attentionTo;
  @NFON_READ
  private DepartmentArea m_departmentArea;
  @NFON_READ
  private String m_departmentCode;
  @NFON_READ
  private String m_departmentDescription;
  @NFON_READ
  private OrganizationName m_organizationName;
  @NFON_READ
  private final DataList<OrganizationRepresentative> m_organizationRepresentatives;

  private static final long serialVersionUID = 20190611184920513L;

  /**
   * The no-arg, name and empty-map constructors all call this; the non-empty map path sets the
   * same OTHER default inline instead.
   */
  private final void _setupPropertyDefaults() {
    m_departmentArea = DepartmentArea.OTHER;
  }

  public OrganizationalEntityEDIFormat() {
    _setupPropertyDefaults();
    m_organizationRepresentatives = new DataList<>();
  }

  public OrganizationalEntityEDIFormat(final OrganizationName organizationName) {
    _setupPropertyDefaults();
    m_organizationRepresentatives = new DataList<>();

    // A null name leaves the field null, which is the same state the no-arg constructor gives.
    if (organizationName != null) {
      m_organizationName = organizationName;
    }
  }

  public OrganizationalEntityEDIFormat(final Map<String, Object> properties) {
    // The superclass constructor gets the same map first; this class then reads only its own six
    // keys.
    super(properties);

    // This is checked after the superclass has had the map; an empty map here gives the same state
    // as the no-arg constructor.
    if(properties.isEmpty()) {
      // Initialization of only the default values of the object
      // skipping all checks done in the property-based constructor
      _setupPropertyDefaults();
      m_organizationRepresentatives = new DataList<>();
      return;
    }

    Object propertyObject = null;

    // Map.remove both reads and deletes the key, so the caller's map must allow removal and loses
    // these entries; a key mapped to null counts the same as a missing key, and a value of the
    // wrong type fails with ClassCastException.
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_ATTENTIONTO);
    if(propertyObject != null) {
      m_attentionTo = (Name) propertyObject;
    }
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_DEPARTMENTAREA);
    if(propertyObject != null) {
      m_departmentArea = (DepartmentArea) propertyObject;
    } else {
      // For example, both {departmentArea=null} and a map without that key end here with OTHER,
      // matching the other constructors.
      m_departmentArea = DepartmentArea.OTHER;
    }
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_DEPARTMENTCODE);
    if(propertyObject != null) {
      m_departmentCode = (String) propertyObject;
    }
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_DEPARTMENTDESCRIPTION);
    if(propertyObject != null) {
      m_departmentDescription = (String) propertyObject;
    }
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_ORGANIZATIONNAME);
    if(propertyObject != null) {
      m_organizationName = (OrganizationName) propertyObject;
    }
    propertyObject = properties.remove(OrganizationalEntityEDIFormat.PROPERTY_ORGANIZATIONREPRESENTATIVES);
    if(propertyObject != null) {
      // The supplied list object itself becomes the field, so changes made through the caller's
      // reference show up in this object.
      m_organizationRepresentatives = (DataList<OrganizationRepresentative>) propertyObject;
    } else {
      m_organizationRepresentatives = new DataList<OrganizationRepresentative>();
    }
  }

  @Override
  public boolean strictEquals(final Object that) {
    if(this == that) {
      return true;
    }
    // Instances of subclasses also pass this check and are compared only on the fields declared
    // here and above.
    if(that == null || !(that instanceof OrganizationalEntityEDIFormat)) {
      return false;
    }
    return attributesEquals((OrganizationalEntityEDIFormat) that, true);
  }

  @Override
  public boolean looseEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof OrganizationalEntityEDIFormat)) {
      return false;
    }
    return attributesEquals((OrganizationalEntityEDIFormat) that, false);
  }

  /**
   * Each field is compared in declaration order through CompareHelper, with the strict flag passed
   * through, and the first mismatch returns false; the superclass fields are checked only after
   * all six here match.
   */
  protected boolean attributesEquals(final OrganizationalEntityEDIFormat that, final boolean strictCompare) {
    if(!CompareHelper.strictOrLooseEquals(m_attentionTo, that.m_attentionTo, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_departmentArea, that.m_departmentArea, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_departmentCode, that.m_departmentCode, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_departmentDescription, that.m_departmentDescription, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_organizationName, that.m_organizationName, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_organizationRepresentatives, that.m_organizationRepresentatives, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }

  public void setAttentionTo(final Name attentionTo) {
    m_attentionTo = attentionTo;
  }

  public Name getAttentionTo() {
    return m_attentionTo;
  }

  /**
   * Null is accepted and replaces the OTHER default; a null area is then left out of serialized
   * output.
   */
  public void setDepartmentArea(final DepartmentArea departmentArea) {
    m_departmentArea = departmentArea;
  }

  public DepartmentArea getDepartmentArea() {
    return m_departmentArea;
  }

  public void setDepartmentCode(final String departmentCode) {
    m_departmentCode = departmentCode;
  }

  public String getDepartmentCode() {
    return m_departmentCode;
  }

  public void setDepartmentDescription(final String departmentDescription) {
    m_departmentDescription = departmentDescription;
  }

  public String getDepartmentDescription() {
    return m_departmentDescription;
  }

  public void setOrganizationName(final OrganizationName organizationName) {
    m_organizationName = organizationName;
  }

  public OrganizationName getOrganizationName() {
    return m_organizationName;
  }

  /**
   * The list has no setter because the field is final; callers add or remove representatives
   * through the list returned here, which is the field itself.
   */
  public DataList<OrganizationRepresentative> getOrganizationRepresentatives() {
    return m_organizationRepresentatives;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {
    {
      // Each nullable field is written only when set, so an unset field produces no key at all in
      // the output.
      final Name value = m_attentionTo;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ATTENTIONTO, value);
      }
    }
    {
      final DepartmentArea value = m_departmentArea;
      if(value != null) {
        nfon.serializeValue(PROPERTY_DEPARTMENTAREA, value);
      }
    }
    {
      final String value = m_departmentCode;
      if(value != null) {
        nfon.serializeValue(PROPERTY_DEPARTMENTCODE, value);
      }
    }
    {
      final String value = m_departmentDescription;
      if(value != null) {
        nfon.serializeValue(PROPERTY_DEPARTMENTDESCRIPTION, value);
      }
    }
    {
      final OrganizationName value = m_organizationName;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ORGANIZATIONNAME, value);
      }
    }
    {
      // The list is written without a null check, even when empty, because every constructor
      // leaves it non-null.
      final DataList<OrganizationRepresentative> value = m_organizationRepresentatives;
      nfon.serializeValue(PROPERTY_ORGANIZATIONREPRESENTATIVES, value);
    }
    // Superclass fields follow this class's fields in the output.
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfon) throws IOException {
    // The type tag goes out before any field, followed by everything serializeToNFON writes.
    nfon.serializeValue("@type", "n4.datainterchangeformat.common.OrganizationalEntityEDIFormat");
    serializeToNFON(nfon);
  }
}

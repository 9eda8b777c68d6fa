/*
 * Describes a point-of-sale location for data interchange: a linked entity record, a list of error
 * messages, internal and external identifiers, open and mobile flags, and two URLs. An object can
 * be built empty, from an internal ID, or from a property map whose matching keys are removed as
 * they are read. Every constructor sets the error-message list to a non-null value and leaves the
 * other fields null unless it is given them. strictEquals and looseEquals share one comparison
 * over all eight fields followed by the ValueObject fields, and toNFON emits a type tag, then the
 * fields that are set, then the ValueObject output.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class POSLocationEDIFormat extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_ENTITY = "entity";
  protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
  protected static final String PROPERTY_EXTERNALID = "externalID";
  protected static final String PROPERTY_INTERNALID = "internalID";
  protected static final String PROPERTY_ISMOBILE = "isMobile";
  protected static final String PROPERTY_ISOPEN = "isOpen";
  protected static final String PROPERTY_LOGOURL = "logoUrl";
  protected static final String PROPERTY_URL = "url";

  @NFON_READ
  private EntityEDIFormat m_entity;
  @NFON_READ
  private final DataList<String> m_errorMessage;
  @NFON_READ
  private String m_externalID;
  @NFON_READ
  private String m_internalID;
  /**
   * Boolean objects rather than boolean, so null stands for "not given" and differs from false;
   * null flags are omitted when serializing.
   */
  @NFON_READ
  private Boolean m_isMobile;
  @NFON_READ
  private Boolean m_isOpen;
  @NFON_READ
  private String m_logoUrl;
  @NFON_READ
  private String m_url;

  private static final long serialVersionUID = 20190611184920515L;

  /**
   * Sets nothing; the one default, an empty error list, is assigned by each constructor itself
   * because that field is final.
   */
  private final void _setupPropertyDefaults() {
  }

  public POSLocationEDIFormat() {
    _setupPropertyDefaults();
    m_errorMessage = new DataList<>();
  }

  public POSLocationEDIFormat(final String internalID) {
    _setupPropertyDefaults();
    m_errorMessage = new DataList<>();

    // A null ID leaves the field null, as with the no-arg constructor.
    if (internalID != null) {
      m_internalID = internalID;
    }
  }

  public POSLocationEDIFormat(final Map<String, Object> properties) {
    // The superclass constructor reads the same map before the keys below are taken from it.
    super(properties);

    // An empty map at this point gives the same state as the no-arg constructor.
    if(properties.isEmpty()) {
      // Initialization of only the default values of the object
      // skipping all checks done in the property-based constructor
      _setupPropertyDefaults();
      m_errorMessage = new DataList<>();
      return;
    }

    Object propertyObject = null;

    // Map.remove reads and deletes each key, so the map must allow removal; absent keys and null
    // values both leave the field null, and a wrong-typed value throws ClassCastException.
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_ENTITY);
    if(propertyObject != null) {
      m_entity = (EntityEDIFormat) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_ERRORMESSAGE);
    if(propertyObject != null) {
      // The supplied list instance itself becomes the field; an absent or null entry gets a fresh
      // empty list, so the field is never null.
      m_errorMessage = (DataList<String>) propertyObject;
    } else {
      m_errorMessage = new DataList<String>();
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_EXTERNALID);
    if(propertyObject != null) {
      m_externalID = (String) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_INTERNALID);
    if(propertyObject != null) {
      m_internalID = (String) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_ISMOBILE);
    if(propertyObject != null) {
      m_isMobile = (Boolean) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_ISOPEN);
    if(propertyObject != null) {
      m_isOpen = (Boolean) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_LOGOURL);
    if(propertyObject != null) {
      m_logoUrl = (String) propertyObject;
    }
    propertyObject = properties.remove(POSLocationEDIFormat.PROPERTY_URL);
    if(propertyObject != null) {
      m_url = (String) propertyObject;
    }
  }

  @Override
  public boolean strictEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof POSLocationEDIFormat)) {
      return false;
    }
    return attributesEquals((POSLocationEDIFormat) that, true);
  }

  @Override
  public boolean looseEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof POSLocationEDIFormat)) {
      return false;
    }
    return attributesEquals((POSLocationEDIFormat) that, false);
  }

  /**
   * All eight fields are compared in declaration order with the strict flag passed to
   * CompareHelper, returning false at the first mismatch before the ValueObject fields are
   * compared.
   */
  protected boolean attributesEquals(final POSLocationEDIFormat that, final boolean strictCompare) {
    if(!CompareHelper.strictOrLooseEquals(m_entity, that.m_entity, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_errorMessage, that.m_errorMessage, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_externalID, that.m_externalID, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_internalID, that.m_internalID, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_isMobile, that.m_isMobile, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_isOpen, that.m_isOpen, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_logoUrl, that.m_logoUrl, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_url, that.m_url, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }

  public void setEntity(final EntityEDIFormat entity) {
    m_entity = entity;
  }

  public EntityEDIFormat getEntity() {
    return m_entity;
  }

  /**
   * No setter exists; messages are added or removed through the returned list, which is the field
   * itself.
   */
  public DataList<String> getErrorMessage() {
    return m_errorMessage;
  }

  public void setExternalID(final String externalID) {
    m_externalID = externalID;
  }

  public String getExternalID() {
    return m_externalID;
  }

  public void setInternalID(final String internalID) {
    m_internalID = internalID;
  }

  public String getInternalID() {
    return m_internalID;
  }

  public void setIsMobile(final Boolean isMobile) {
    m_isMobile = isMobile;
  }

  public Boolean getIsMobile() {
    return m_isMobile;
  }

  public void setIsOpen(final Boolean isOpen) {
    m_isOpen = isOpen;
  }

  public Boolean getIsOpen() {
    return m_isOpen;
  }

  public void setLogoUrl(final String logoUrl) {
    m_logoUrl = logoUrl;
  }

  public String getLogoUrl() {
    return m_logoUrl;
  }

  public void setUrl(final String url) {
    m_url = url;
  }

  public String getUrl() {
    return m_url;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {
    {
      final EntityEDIFormat value = m_entity;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ENTITY, value);
      }
    }
    {
      // The list is always written, even when empty, because no constructor leaves it null.
      final DataList<String> value = m_errorMessage;
      nfon.serializeValue(PROPERTY_ERRORMESSAGE, value);
    }
    {
      // Null strings and flags are skipped, so for example isOpen=false is written while an unset
      // isOpen produces no key.
      final String value = m_externalID;
      if(value != null) {
        nfon.serializeValue(PROPERTY_EXTERNALID, value);
      }
    }
    {
      final String value = m_internalID;
      if(value != null) {
        nfon.serializeValue(PROPERTY_INTERNALID, value);
      }
    }
    {
      final Boolean value = m_isMobile;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ISMOBILE, value);
      }
    }
    {
      final Boolean value = m_isOpen;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ISOPEN, value);
      }
    }
    {
      final String value = m_logoUrl;
      if(value != null) {
        nfon.serializeValue(PROPERTY_LOGOURL, value);
      }
    }
    {
      final String value = m_url;
      if(value != null) {
        nfon.serializeValue(PROPERTY_URL, value);
      }
    }
    // ValueObject output comes after all of this class's fields.
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfon) throws IOException {
    // The type tag is written before any field.
    nfon.serializeValue("@type", "n4.datainterchangeformat.common.POSLocationEDIFormat");
    serializeToNFON(nfon);
  }
}

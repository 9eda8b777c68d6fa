/*
 * Holds a named place for data interchange: an identifier, a name and an AddressEDIFormat, all
 * optional and null until set. An object is built empty or from a property map whose three keys
 * are removed as they are read. It is compared field by field in strict or loose mode before the
 * ValueObject fields are compared, and it is serialized as a type tag followed by its non-null
 * fields and then the ValueObject output.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PlaceEDIFormat extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_ADDRESS = "address";
  protected static final String PROPERTY_IDENTIFIER = "identifier";
  protected static final String PROPERTY_NAME = "name";

  @NFON_READ
  private AddressEDIFormat m_address;
  @NFON_READ
  private String m_identifier;
  @NFON_READ
  private String m_name;

  private static final long serialVersionUID = 20190611184920517L;


  /**
   * All three fields start null; this class has no defaults or lists to set up.
   */
  public PlaceEDIFormat() {
  }

  public PlaceEDIFormat(final Map<String, Object> properties) {
    // The superclass constructor sees the same map before this class removes its keys.
    super(properties);

    // If the map is empty here, every field stays null.
    if(properties.isEmpty()) {
      // Initialization of only the default values of the object
      // skipping all checks done in the property-based constructor
      return;
    }

    Object propertyObject = null;

    // Map.remove reads and deletes the key, so the map must allow removal; absent keys and null
    // values both leave the field null, and a value of the wrong type throws ClassCastException.
    propertyObject = properties.remove(PlaceEDIFormat.PROPERTY_ADDRESS);
    if(propertyObject != null) {
      m_address = (AddressEDIFormat) propertyObject;
    }
    propertyObject = properties.remove(PlaceEDIFormat.PROPERTY_IDENTIFIER);
    if(propertyObject != null) {
      m_identifier = (String) propertyObject;
    }
    propertyObject = properties.remove(PlaceEDIFormat.PROPERTY_NAME);
    if(propertyObject != null) {
      m_name = (String) propertyObject;
    }
  }

  @Override
  public boolean strictEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof PlaceEDIFormat)) {
      return false;
    }
    return attributesEquals((PlaceEDIFormat) that, true);
  }

  @Override
  public boolean looseEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof PlaceEDIFormat)) {
      return false;
    }
    return attributesEquals((PlaceEDIFormat) that, false);
  }

  /**
   * The address, identifier and name are compared in that order through CompareHelper, and the
   * first mismatch returns false before the ValueObject fields are compared.
   */
  protected boolean attributesEquals(final PlaceEDIFormat that, final boolean strictCompare) {
    if(!CompareHelper.strictOrLooseEquals(m_address, that.m_address, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_identifier, that.m_identifier, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_name, that.m_name, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }

  public void setAddress(final AddressEDIFormat address) {
    m_address = address;
  }

  public AddressEDIFormat getAddress() {
    return m_address;
  }

  public void setIdentifier(final String identifier) {
    m_identifier = identifier;
  }

  public String getIdentifier() {
    return m_identifier;
  }

  public void setName(final String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {
    {
      // Each field is skipped when null, so an object with nothing set writes only the type tag
      // and the ValueObject output.
      final AddressEDIFormat value = m_address;
      if(value != null) {
        nfon.serializeValue(PROPERTY_ADDRESS, value);
      }
    }
    {
      final String value = m_identifier;
      if(value != null) {
        nfon.serializeValue(PROPERTY_IDENTIFIER, value);
      }
    }
    {
      final String value = m_name;
      if(value != null) {
        nfon.serializeValue(PROPERTY_NAME, value);
      }
    }
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfon) throws IOException {
    // The type tag is written first, ahead of all fields.
    nfon.serializeValue("@type", "n4.datainterchangeformat.common.PlaceEDIFormat");
    serializeToNFON(nfon);
  }
}

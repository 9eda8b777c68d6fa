/*
 * Holds one cash register grid entry as three optional strings: identifier, image URI and name.
 * None of them has a default. An entry can be built empty, from a property map or by cloning.
 * Entries are compared strictly or loosely field by field and written as NFON under their own
 * @type name.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * CashRegisterGridItem
 * <p>
 * SimpleDataObject to represent an item of a cash register grid
 */
@SuppressWarnings("unchecked")
public class CashRegisterGridItem extends SimpleDataObject implements SupportsNFON {

  // ==================================================================================================
  // CONSTANTS

  private static final long serialVersionUID = 20170622175523141L;
  /**
   * Keys used for map loading, checkAndSetChangedValue, checkProperty and NFON field names.
   */
  protected static final String PROPERTY_IDENTIFIER = "identifier";
  protected static final String PROPERTY_IMAGEURI = "imageURI";
  protected static final String PROPERTY_NAME = "name";

  // ==================================================================================================
  // MEMBER Properties
  @NFON_READ
  private String m_identifier;
  @NFON_READ
  private String m_imageURI;
  @NFON_READ
  private String m_name;

  // ==================================================================================================
  // CONSTRUCTOR

  public CashRegisterGridItem() {}

  // ==================================================================================================
  protected CashRegisterGridItem(CashRegisterGridItem source, int cloneMode) {
    // After the superclass copy, all three string fields are taken from the source as they are.
    super(source, cloneMode);
    m_identifier = source.m_identifier;
    m_imageURI = source.m_imageURI;
    m_name = source.m_name;
  }

  @Override
  protected N4Object _createClone(int cloneMode) {
    return new CashRegisterGridItem(this, cloneMode);
  }

  // ==================================================================================================
  public CashRegisterGridItem(Map<String, Object> map) {
    super(map);
    // The empty branch does nothing because this class has no defaults, so an empty map leaves all
    // three fields null.
    if (map.isEmpty()) {

    }
    else {
      Object val;
      // Each key is removed from the caller's map and, if present, cast to String before
      // checkProperty. A non-String value throws a ClassCastException, and a missing key leaves
      // its field null.
      val = map.remove(PROPERTY_IDENTIFIER);
      if (val != null) {
        m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String) val);
      }
      val = map.remove(PROPERTY_IMAGEURI);
      if (val != null) {
        m_imageURI = checkProperty(PROPERTY_IMAGEURI, null, (String) val);
      }
      val = map.remove(PROPERTY_NAME);
      if (val != null) {
        m_name = checkProperty(PROPERTY_NAME, null, (String) val);
      }
    }
  }

  // ==================================================================================================
  // EQUALS
  // ==================================================================================================

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof CashRegisterGridItem)) {
      return false;
    }
    return attributesEquals((CashRegisterGridItem) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj) {
    // Makes the same identity and type checks as strictEquals but compares fields with strict set
    // to false. How loose a match is depends on CompareHelper and the superclass.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof CashRegisterGridItem)) {
      return false;
    }
    return attributesEquals((CashRegisterGridItem) obj, false);
  }

  /**
   * Fields are compared as identifier, image URI, then name, and the first mismatch returns false.
   * The superclass attributes are compared only when all three match.
   */
  protected boolean attributesEquals(CashRegisterGridItem obj, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_identifier, obj.m_identifier, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_imageURI, obj.m_imageURI, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict)) {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  // ==================================================================================================
  // PROPERTY ACCESSORS

  // IDENTIFIER
  public void setIdentifier(String identifier) {
    // Each setter calls checkImmutable, then checkAndSetChangedValue with the key, the old and new
    // values, and a lambda that writes the field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, value -> m_identifier = value);
  }

  public String getIdentifier() {
    return m_identifier;
  }

  // IMAGEURI
  public void setImageURI(String imageURI) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IMAGEURI, m_imageURI, imageURI, value -> m_imageURI = value);
  }

  public String getImageURI() {
    return m_imageURI;
  }

  // NAME
  public void setName(String name) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
  }

  public String getName() {
    return m_name;
  }

  // ==================================================================================================
  // FROM NFONSerializable

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // A null string is left out of the output rather than written as an empty entry. The
    // superclass fields follow this class's fields.
    if (m_identifier != null) {
      serializer.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
    }
    if (m_imageURI != null) {
      serializer.serializeValue(PROPERTY_IMAGEURI, m_imageURI);
    }
    if (m_name != null) {
      serializer.serializeValue(PROPERTY_NAME, m_name);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // @type is written before any field.
    serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterGridItem");
    serializeToNFON(serializer);
  }
}

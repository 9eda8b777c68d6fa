package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Class {@link MetaInfoMoney} is a {@link SimpleDataObject data object} holding a {@link Money money} value
 * together with its {@link MetaInfoOrigin origin}.
 * 
 * @n4classgroup Meta Company
 * @n4classgroup Meta Company - NFON
 * @n4ancestors {@link SimpleDataObject}
 */
public class MetaInfoMoney extends SimpleDataObject implements SupportsNFON
{
 // ///////////////////////////////////////////////////////////////
 // definitions

 protected static final String PROPERTY_ORIGIN = "origin";
 /**
  * These keys name the properties in the property map, in change checks and in NFON output, so
  * renaming one changes all three.
  */
 protected static final String PROPERTY_VALUE  = "value";

 /**
  * Changing this breaks Java deserialization of instances serialized with the current value.
  */
 private static final long serialVersionUID = 20170622175523209L;

 // ///////////////////////////////////////////////////////////////
 // members

 /**
  * @n4group MetaInfoMoney
   */
 @NFON_READ private MetaInfoOrigin m_origin;

 /**
  * @n4group MetaInfoMoney
   */
 @NFON_READ private Money          m_value;

 // ///////////////////////////////////////////////////////////////
 // methods

 /**
  * Default constructor.
  */
 public MetaInfoMoney() {
 }

 /**
  * Convenience constructor.
  * 
  * @n4signature constructor(MetaInfoOrigin origin, Money value)
  */
 public MetaInfoMoney(MetaInfoOrigin origin, Money value) {
  // Null arguments are skipped and leave the property null.
  if (origin != null) {
   m_origin = checkProperty(PROPERTY_ORIGIN, m_origin, origin);
  }
  if (value != null) {
   m_value = checkProperty(PROPERTY_VALUE, m_value, value);
  }
 }
 
 /*
  * Copy constructor used for cloning.
  * 
  * @see com.n4.framework.model.N4Object#_createClone(int)
  */
 protected MetaInfoMoney(MetaInfoMoney entityRef, int cloneMode) {
  super(entityRef, cloneMode);

  m_origin = entityRef.m_origin;
  // The money value is copied by reference, so the clone and its source hold the same Money
  // object.
  m_value = entityRef.m_value;
 }

 /*
  * (non-Javadoc)
  * 
  * @see com.n4.framework.model.N4Object#_createClone(int)
  */
 protected N4Object _createClone(int cloneMode) {
  return new MetaInfoMoney(this, cloneMode);
 }

 /**
  * Constructor creating the object from a property map.
  * 
  * @param propMap
  *           Map containing the property values for the new {@link MetaInfoMoney} to be created. Must <b>NOT</b> be
  *           <b>null</b>.
  */
 public MetaInfoMoney(Map<String, Object> propMap) {
  super(propMap);
  // An empty map leaves both properties null. Otherwise each key is removed from the map here, and
  // a value of the wrong type fails the cast with a ClassCastException.
  if (propMap.isEmpty()) {
   return;
  }
  Object val;
  val = propMap.remove(PROPERTY_ORIGIN);
  if (val != null) {
   m_origin = checkProperty(PROPERTY_ORIGIN, null, (MetaInfoOrigin) val);
  }
  val = propMap.remove(PROPERTY_VALUE);
  if (val != null) {
   m_value = checkProperty(PROPERTY_VALUE, null, (Money) val);
  }
 }
 
 /*
  * (non-Javadoc)
  * 
  * @see java.lang.Object#equals(java.lang.Object)
  */
 public boolean strictEquals(Object other) {
  if (this == other) {
   return true;
  }
  // Subclass instances pass this check and are compared on this class's attributes only.
  if (other == null || !(other instanceof MetaInfoMoney)) {
   return false;
  }
  return attributesEquals((MetaInfoMoney) other, true);
 }

 /*
  * (non-Javadoc)
  * 
  * @see java.lang.Object#equals(java.lang.Object)
  * 
  * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
  */
 public boolean looseEquals(Object other) {
  if (this == other) {
   return true;
  }
  if (other == null || !(other instanceof MetaInfoMoney)) {
   return false;
  }
  return attributesEquals((MetaInfoMoney) other, false);
 }
 
 /*
  * (non-Javadoc)
  * 
  * @see com.n4.framework.model.N4Object#attributesEquals(com.n4.framework.model.N4Object, boolean)
  */
 protected boolean attributesEquals(MetaInfoMoney other, boolean mustBeStrict) {
  // The origin is compared first, then the value, then the superclass attributes; the first
  // mismatch ends the check.
  if (!CompareHelper.strictOrLooseEquals(m_origin, other.m_origin, mustBeStrict)) {
   return false;
  }
  if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, mustBeStrict)) {
   return false;
  }
  return super.attributesEquals(other, mustBeStrict);
 }

 /**
  * Set method for property 'origin'.
  * 
  * @param origin
  *           the value to set.
  */
 public void setOrigin(MetaInfoOrigin origin) {
  // Called first so an immutable object fails before any change is attempted. The lambda does the
  // assignment for checkAndSetChangedValue.
  checkImmutable();
  checkAndSetChangedValue(PROPERTY_ORIGIN, m_origin, origin, (o) -> {
   m_origin = o;
  });
 }

 /**
  * Get method for property 'origin'.
  * 
  * @return the stored value for property 'origin'.
  */
 public MetaInfoOrigin getOrigin() {
  return m_origin;
 }

 /**
  * Set method for property 'value'.
  * 
  * @param value
  *           the value to set.
  */
 public void setValue(Money value) {
  checkImmutable();
  checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (o) -> {
   m_value = o;
  });
 }

 /**
  * Get method for property 'value'.
  * 
  * @return the stored value for property 'value'.
  */
 public Money getValue() {
  return m_value;
 }

 /* (non-Javadoc)
  * @see com.n4.framework.model.SupportsNFON#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
  */
 @Override
 protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
  // Null properties are omitted, and the property-map constructor reads them back as null. This
  // class's properties are written before the superclass's.
  if (null != m_origin) {
   api.serializeValue(PROPERTY_ORIGIN, m_origin);
  }
  if (null != m_value) {
   api.serializeValue(PROPERTY_VALUE, m_value);
  }

  super.serializeToNFON(api);
 }

 /* (non-Javadoc)
  * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
  */
 @Override
 public void toNFON(NFONSerializerAPI api) throws IOException {
  // The type tag is written before any property.
  api.serializeValue("@type", "n4.metacompany.documents.MetaInfoMoney");
  this.serializeToNFON(api);
 }
 
}

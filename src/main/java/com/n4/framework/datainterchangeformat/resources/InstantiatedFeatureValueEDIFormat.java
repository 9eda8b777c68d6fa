package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * An external representation of a named instance of AbstractFeatureValue.
 */
public class InstantiatedFeatureValueEDIFormat extends com.n4.framework.datainterchangeformat.common.EDIFormat
    implements com.n4.framework.model.SupportsNFON
{

public InstantiatedFeatureValueEDIFormat()
{
}

/**
 * A null argument leaves its field null, so both attributes are optional.
 */
public InstantiatedFeatureValueEDIFormat(com.n4.framework.graph.features.AbstractFeatureValue p_featureValue, String p_name)
{
  if (p_featureValue != null) {
    this.m_featureValue = p_featureValue;
  }
  if (p_name != null) {
    this.m_name = p_name;
  }
}

/**
 * Builds the object from an NFON property map; consumed entries are removed from the map.
 */
public InstantiatedFeatureValueEDIFormat(Map<String, Object> map)
{
  // The superclass consumes its keys first. An empty map after that leaves both attributes null.
  super(map);
  if (map.isEmpty()) {
    return;
  }
  Object o = map.remove("featureValue");
  if (o != null) {
    // Any subclass of AbstractFeatureValue is accepted. A value of another type throws
    // ClassCastException.
    this.m_featureValue = ((com.n4.framework.graph.features.AbstractFeatureValue) o);
  }
  o = map.remove("name");
  if (o != null) {
    this.m_name = ((String) o);
  }
}

@Override
public boolean strictEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof InstantiatedFeatureValueEDIFormat))) {
    return false;
  }

  InstantiatedFeatureValueEDIFormat obj = (InstantiatedFeatureValueEDIFormat)o;
  return attributesEquals(obj, true);
}

@Override
public boolean looseEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof InstantiatedFeatureValueEDIFormat))) {
    return false;
  }

  InstantiatedFeatureValueEDIFormat obj = (InstantiatedFeatureValueEDIFormat)o;
  return attributesEquals(obj, false);
}

/**
 * Compares the attributes of this object with those of another one, strictly or loosely.
 */
protected boolean attributesEquals(InstantiatedFeatureValueEDIFormat otherObj, boolean strict)
{
  // CompareHelper decides how feature values match in strict or loose mode. The name is checked
  // next, and inherited attributes last.
  if (!CompareHelper.strictOrLooseEquals(this.m_featureValue, otherObj.m_featureValue, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_name, otherObj.m_name, strict)) {
    return false;
  }
  return super.attributesEquals(otherObj, strict);
}

/**
 * Setter for {@link #m_featureValue}
 */
public void setFeatureValue(com.n4.framework.graph.features.AbstractFeatureValue p_featureValue)
{
    m_featureValue = p_featureValue;
}

/**
 * Getter for {@link #m_featureValue}
 */
public com.n4.framework.graph.features.AbstractFeatureValue getFeatureValue()
{
    return m_featureValue;
}

/**
 * Setter for {@link #m_name}
 */
public void setName(String p_name) {
    m_name = p_name;
}

/**
 * Getter for {@link #m_name}
 */
public String getName() {
    return m_name;
}

/**
 * Serialize this object's attributes into the NFON document.
 */
@Override
protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvWriter)
    throws java.io.IOException
{
  // Null attributes are omitted, and the keys match those the map constructor removes, so the
  // output can be read back by that constructor.
  com.n4.framework.graph.features.AbstractFeatureValue featureValue = this.m_featureValue;
  if (featureValue != null) {
    pvWriter.serializeValue("featureValue", featureValue);
  }
  String name = this.m_name;
  if (name != null) {
    pvWriter.serializeValue("name", name);
  }

  super.serializeToNFON(pvWriter);
}

@Override
public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvSerializer)
    throws java.io.IOException
{
  // The type tag comes before every attribute and names this class as a literal.
  pvSerializer.serializeValue("@type", "n4.datainterchangeformat.resources.InstantiatedFeatureValueEDIFormat");
  serializeToNFON(pvSerializer);
}

/**
 * The simple name of this property.
 */
protected static final String PROPERTY_FEATUREVALUE = "featureValue";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_NAME = "name";
/**
 * Generated serial UID.
 */
private static final long serialVersionUID = 20200422080721653L;
/**
 * The associated value.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.graph.features.AbstractFeatureValue m_featureValue;
/**
 * The name of this feature value instance.
 */
@com.n4.framework.NFON_READ
private String m_name;
}

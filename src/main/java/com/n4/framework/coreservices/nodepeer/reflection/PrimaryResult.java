package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A data class that specifies the Type of the PrimaryResult of a Command request, 
 * and also specifies the documentation string of the PrimaryResult.
 */
public class PrimaryResult extends SimpleDataObject implements SupportsNFON {
  /**
   * Changing this value stops previously Java-serialized PrimaryResult instances from
   * deserializing.
   */
  private static final long serialVersionUID = 20170622175522560L;


  /**
   * The name of the 'documentation' property (the value is <code>"documentation"</code>).
   * The 'documentation' property, if present, contains information that describes and documents the result to a developer.
   */
  protected static final String PROPERTY_DOCUMENTATION = "documentation";
  /**
   * The name of the 'type' property (the value is <code>"type"</code>).
   * The 'type' property contains the Type of the result.
   */
  protected static final String PROPERTY_TYPE = "type";

  /**
   * The 'documentation' property.
   */
  @NFON_READ
  private String m_documentation;
  /**
   * The 'type' property.
   */
  @NFON_READ
  private Type m_type;

  /**
   * Constructor sets all properties to default values.
   */
  public PrimaryResult() {
  }

  /**
   * Constructor sets all properties to default values or uses provided property values.
   */
  public PrimaryResult(Type type) {
    // This class has no defaults, so a null type leaves the property null.
    if (type != null) {
      m_type = checkProperty(PROPERTY_TYPE, m_type, type );
    }
  }

  /**
   * Only the Type is passed through cloneCopy, down to recursionDepth. The documentation string is
   * shared.
   */
  protected PrimaryResult(PrimaryResult other, int cloneMode) {
    super(other, cloneMode);
    m_documentation = other.m_documentation;  // property on this object - no need to clone
    m_type = checkProperty(PROPERTY_TYPE, null, N4Object.cloneCopy(other.m_type, cloneMode));
  }
  
  @Override
  protected N4Object _createClone(int recursionDepth) {
    return new PrimaryResult(this, recursionDepth);
  }

  /**
   * Convenience constructor allows construction of the object from a map of attributes.
   * Recognized keys are removed from the map.
   */
  public PrimaryResult(Map<String,Object> attributes) {
    super(attributes);
    // There are no defaults and no final fields in this class, so an empty map leaves both
    // properties null.
    if (attributes.isEmpty() ) {
      return;
    }
    // Each recognized key is removed from the map, and a missing key leaves its property null. A
    // value of the wrong Java type fails its cast with a ClassCastException.
    Object value = attributes.remove(PROPERTY_DOCUMENTATION);
    if (value != null) {
      m_documentation = checkProperty(PROPERTY_DOCUMENTATION, null, (String)value );
    } 
    value = attributes.remove(PROPERTY_TYPE);
    if (value != null) {
      m_type = checkProperty(PROPERTY_TYPE, null, (Type)value );
    } 
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || !(other instanceof PrimaryResult)) {
      return false;
    }
    return attributesEquals((PrimaryResult)other, true);
  }
	    
  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || !(other instanceof PrimaryResult)) {
      return false;
    }
    return attributesEquals((PrimaryResult)other, false);
  }

  /**
   * Documentation is compared before type, both in the same strict or loose mode, and inherited
   * state is compared last.
   */
  protected boolean attributesEquals(PrimaryResult other, boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(m_documentation, other.m_documentation, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquals)) {
      return false;
    }
    return super.attributesEquals(other, strictEquals);
  }

  /**
   * Sets the value of the 'documentation' property.
   * @param documentation   the value, <code>null</code> indicates the property has no value
   */
  public void setDocumentation(String documentation) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DOCUMENTATION, m_documentation, documentation,
      fieldValue -> { this.m_documentation = fieldValue; } );
  }

  /**
   * Returns the value of the 'documentation' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public String getDocumentation() {
    return m_documentation;
  }

  /**
   * Sets the value of the 'type' property.
   * @param type   the value, <code>null</code> indicates the property has no value
   */
  public void setType(Type type) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
      fieldValue -> { this.m_type = fieldValue; } );
  }

  /**
   * Returns the value of the 'type' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public Type getType() {
    return m_type;
  }
  
  @Override
  protected void observingChanged(boolean observing) {
    // The Type is the only nested data object here.
    checkForObserving(observing, PROPERTY_TYPE, m_type);
    super.observingChanged(observing);
  }

  /**
   * Null properties are left out, so an empty PrimaryResult writes none of its own properties.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serNfon) throws IOException {
    // 'documentation' property.
    String documentationLocal = m_documentation;
    if (documentationLocal != null)
    serNfon.serializeValue(PROPERTY_DOCUMENTATION, documentationLocal);
    // 'type' property.
    Type typeLocal = m_type;
    if (typeLocal != null)
    serNfon.serializeValue(PROPERTY_TYPE, typeLocal);

    super.serializeToNFON(serNfon);
  }

  @Override
  public void toNFON(NFONSerializerAPI serNfon) throws IOException {
    // The "@type" entry is written ahead of every property.
    serNfon.serializeValue("@type", "n4.coreservices.nodepeer.reflection.PrimaryResult" );
    serializeToNFON(serNfon);
  }

}

package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A data class that specifies the name and type of a Payload for a Command.
 * Payloads also have a default value, documentation and can be specified as being optional or not.
 * By default Payloads are not optional.
 */
public class Payload extends SimpleDataObject implements SupportsNFON {
  /**
   * Changing this value stops previously Java-serialized Payload instances from deserializing.
   */
  private static final long serialVersionUID = 20170622175522558L;


  /**
   * The name of the 'defaultValue' property (the value is <code>"defaultValue"</code>).
   * The 'defaultValue' property contains the default value for the payload of the Command.
   * If there is no default value, then the property value is <code>null</code>
   */
  protected static final String PROPERTY_DEFAULTVALUE = "defaultValue";
  /**
   * The name of the 'documentation' property (the value is <code>"documentation"</code>).
   * The 'documentation' property, if present, contains information that describes and documents the Payload to a developer.
   */
  protected static final String PROPERTY_DOCUMENTATION = "documentation";
  /**
   * The name of the 'name' property (the value is <code>"name"</code>).
   * The 'name' property contains the name of the Payload.
   */
  protected static final String PROPERTY_NAME = "name";
  /**
   * The name of the 'optional' property (the value is <code>"optional"</code>).
   * The 'optional' property contains a flag whether the Payload is optional.
   * The default value is <code>false</code>.
   */
  protected static final String PROPERTY_OPTIONAL = "optional";
  /**
   * The name of the 'type' property (the value is <code>"type"</code>).
   * The 'type' property contains the Type of the Payload.
   */
  protected static final String PROPERTY_TYPE = "type";
  /**
   * Only 'optional' has a default, which is false. Every other property starts as null.
   */
  private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
  static {
    s_platformDefaultValues.put(PROPERTY_OPTIONAL, Boolean.FALSE);
  }

  /**
   * The 'defaultValue' property.
   */
  @NFON_READ
  private String m_defaultValue;
  /**
   * The 'documentation' property.
   */
  @NFON_READ
  private String m_documentation;
  /**
   * The 'name' property.
   */
  @NFON_READ
  private String m_name;
  /**
   * The 'optional' property.
   */
  @NFON_READ
  private Boolean m_optional;
  /**
   * The 'type' property.
   */
  @NFON_READ
  private Type m_type;

  /**
   * Called only by the constructors that do not copy another instance.
   */
  private final void _setupPropertyDefaults() {
    // Apply the platform default value of the 'optional' property.
    m_optional = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONAL);
  }

  /**
   * Constructor sets all properties to default values.
   */
  public Payload() {
    _setupPropertyDefaults();
  }

  /**
   * Constructor sets all properties to default values or uses provided property values.
   */
  public Payload(String name, Type type) {
    // The defaults are applied first, so a null name or type leaves that property null while
    // 'optional' stays false.
    _setupPropertyDefaults();
    if (name != null) {
      m_name = checkProperty(PROPERTY_NAME, m_name, name );
    }
    if (type != null) {
      m_type = checkProperty(PROPERTY_TYPE, m_type, type );
    }
  }

  /**
   * Copies another Payload down to recursionDepth. Only the Type is passed through cloneCopy; the
   * strings and the flag are shared by reference.
   */
  protected Payload(Payload other, int cloneMode) {
    super(other, cloneMode);
    m_defaultValue = other.m_defaultValue;  // immutable value - no need to clone
    m_documentation = other.m_documentation;  // immutable value - no need to clone
    m_name = other.m_name;  // immutable value - no need to clone
    m_optional = other.m_optional; // immutable value - no need to clone
    m_type = checkProperty(PROPERTY_TYPE, null, N4Object.cloneCopy(other.m_type, cloneMode));
  }
  
  @Override
  protected N4Object _createClone(int recursionDepth) {
    return new Payload(this, recursionDepth);
  }

  /**
   * Convenience constructor allows construction of the object from a map of attributes.
   * Recognized keys are removed from the map; properties without a key take their default value.
   */
  public Payload(Map<String,Object> attributes) {
    super(attributes);
    // An empty map needs only the default for 'optional'. No field here is final, so nothing else
    // has to be assigned before returning.
    if (attributes.isEmpty() ) {
      _setupPropertyDefaults();
      return;
    }
    // Each recognized key is removed, so afterwards the map holds only keys this class did not
    // consume. A value of the wrong Java type fails its cast with a ClassCastException.
    Object value = attributes.remove(PROPERTY_DEFAULTVALUE);
    if (value != null) {
      m_defaultValue = checkProperty(PROPERTY_DEFAULTVALUE, null, (String)value );
    } 
    value = attributes.remove(PROPERTY_DOCUMENTATION);
    if (value != null) {
      m_documentation = checkProperty(PROPERTY_DOCUMENTATION, null, (String)value );
    } 
    value = attributes.remove(PROPERTY_NAME);
    if (value != null) {
      m_name = checkProperty(PROPERTY_NAME, null, (String)value );
    } 
    // A missing or null 'optional' takes the default of false. The other missing keys leave their
    // properties null.
    value = attributes.remove(PROPERTY_OPTIONAL);
    if (value != null) {
      m_optional = checkProperty(PROPERTY_OPTIONAL, null, (Boolean)value );
    } else {
      m_optional = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONAL);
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
    if ((other == null) || !(other instanceof Payload)) {
      return false;
    }
    return attributesEquals((Payload)other, true);
  }
	    
  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || !(other instanceof Payload)) {
      return false;
    }
    return attributesEquals((Payload)other, false);
  }

  /**
   * Each own property is compared in the same strict or loose mode, stopping at the first
   * difference, before the superclass compares inherited state. A new property needs a check here
   * too.
   */
  protected boolean attributesEquals(Payload other, boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(m_defaultValue, other.m_defaultValue, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_documentation, other.m_documentation, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_optional, other.m_optional, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquals)) {
      return false;
    }
    return super.attributesEquals(other, strictEquals);
  }

  /**
   * Sets the value of the 'defaultValue' property.
   * @param defaultValue   the value, <code>null</code> indicates the property has no value
   */
  public void setDefaultValue(String defaultValue) {
    // checkImmutable runs before anything changes. The field is assigned only inside the lambda
    // given to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEFAULTVALUE, m_defaultValue, defaultValue,
      fieldValue -> { this.m_defaultValue = fieldValue; } );
  }

  /**
   * Returns the value of the 'defaultValue' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public String getDefaultValue() {
    return m_defaultValue;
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
   * Sets the value of the 'name' property.
   * @param name   the value, <code>null</code> indicates the property has no value
   */
  public void setName(String name) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name,
      fieldValue -> { this.m_name = fieldValue; } );
  }

  /**
   * Returns the value of the 'name' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public String getName() {
    return m_name;
  }

  /**
   * Sets the value of the 'optional' property.
   * @param optional   the value, <code>null</code> indicates the property has no value
   */
  public void setOptional(Boolean optional) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OPTIONAL, m_optional, optional,
      fieldValue -> { this.m_optional = fieldValue; } );
  }

  /**
   * Returns the value of the 'optional' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public Boolean getOptional() {
    return m_optional;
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
   * Specifies the Type of the Payload.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public Type getType() {
    return m_type;
  }
  
  @Override
  protected void observingChanged(boolean observing) {
    // The Type is the only nested data object, so only it receives the observing state.
    checkForObserving(observing, PROPERTY_TYPE, m_type);
    super.observingChanged(observing);
  }

  /**
   * Null properties are left out of the output. If 'optional' was set to null, it comes back as
   * false when rebuilt through the map constructor, because a missing key takes the platform
   * default.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serNfon) throws IOException {
    // 'defaultValue' property.
    String defaultValueLocal = m_defaultValue;
    if (defaultValueLocal != null)
    serNfon.serializeValue(PROPERTY_DEFAULTVALUE, defaultValueLocal);
    // 'documentation' property.
    String documentationLocal = m_documentation;
    if (documentationLocal != null)
    serNfon.serializeValue(PROPERTY_DOCUMENTATION, documentationLocal);
    // 'name' property.
    String nameLocal = m_name;
    if (nameLocal != null)
    serNfon.serializeValue(PROPERTY_NAME, nameLocal);
    // 'optional' property.
    Boolean optionalLocal = m_optional;
    if (optionalLocal != null)
    serNfon.serializeValue(PROPERTY_OPTIONAL, optionalLocal);
    // 'type' property.
    Type typeLocal = m_type;
    if (typeLocal != null)
    serNfon.serializeValue(PROPERTY_TYPE, typeLocal);

    super.serializeToNFON(serNfon);
  }

  @Override
  public void toNFON(NFONSerializerAPI serNfon) throws IOException {
    // The "@type" entry is written ahead of every property and holds the schema name, not the Java
    // class name.
    serNfon.serializeValue("@type", "n4.coreservices.nodepeer.reflection.Payload" );
    serializeToNFON(serNfon);
  }

}

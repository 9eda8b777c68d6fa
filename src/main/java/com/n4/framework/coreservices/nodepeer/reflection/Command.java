package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A class that provides a description of a Command in a Schema.  The description includes the name of the Command's end-point,
 * whether the Command has callback functionality, whether the Command is expected to send multiple 'continual
 * responses' to the request, the name of the payload type included with the Command, the payload descriptions,
 * the PrimaryResult of the Command and the permission required to invoke it.
 * Note that the <code>hasCallbackInterface</code> and <code>hasContinualResults</code> properties of this object default to <code>false</code>.
 */
public class Command extends SimpleDataObject implements SupportsNFON {
  /**
   * Changing this value stops previously Java-serialized Command instances from deserializing.
   */
  private static final long serialVersionUID = 20170622175522555L;


  /**
   * The name of the 'documentation' property (the value is <code>"documentation"</code>).
   * The 'documentation' property, if present, contains information that describes and documents the Command to a developer.
   */
  protected static final String PROPERTY_DOCUMENTATION = "documentation";
  /**
   * The name of the 'endpoint' property (the value is <code>"endpoint"</code>).
   * The 'endpoint' property contains the name of the end-point of the Command.
   */
  protected static final String PROPERTY_ENDPOINT = "endpoint";
  /**
   * The name of the 'hasCallbackInterface' property (the value is <code>"hasCallbackInterface"</code>).
   * The 'hasCallbackInterface' property contains a flag whether the Command is expected to provide a callback interface.
   * The default value is <code>false</code>.
   */
  protected static final String PROPERTY_HASCALLBACKINTERFACE = "hasCallbackInterface";
  /**
   * The name of the 'hasContinualResults' property (the value is <code>"hasContinualResults"</code>).
   * The 'hasContinualResults' property contains a flag whether the Command might generate one or more continual CommandResult responses
   * to a request in addition to a PrimaryResult.
   * The default value is <code>false</code>.
   */
  protected static final String PROPERTY_HASCONTINUALRESULTS = "hasContinualResults";
  /**
   * The name of the 'payload' property (the value is <code>"payload"</code>).
   * The 'payload' property contains the list of Payload objects that describe the payload of the Command,
   * including the default value, documentation string, if the Payload is optional or required,
   * and the Type of the payload.  The list is always present and may be empty.
   */
  protected static final String PROPERTY_PAYLOAD = "payload";
  /**
   * The name of the 'payloadTypeName' property (the value is <code>"payloadTypeName"</code>).
   * The 'payloadTypeName' property contains the string value that is the Type of the payload.
   * The default value is the empty string.
   */
  protected static final String PROPERTY_PAYLOADTYPENAME = "payloadTypeName";
  /**
   * The name of the 'primaryResult' property (the value is <code>"primaryResult"</code>).
   * The 'primaryResult' property contains the PrimaryResult that describes the Command's result.
   * If there is no PrimaryResult, then this property value is <code>null</code>.
   */
  protected static final String PROPERTY_PRIMARYRESULT = "primaryResult";
  /**
   * The name of the 'requiredPermission' property (the value is <code>"requiredPermission"</code>).
   * The 'requiredPermission' property contains an AuthPermission that defines the permission required in order to invoke the command.
   */
  protected static final String PROPERTY_REQUIREDPERMISSION = "requiredPermission";
  /**
   * Defaults exist only for these three properties: both flags are false and payloadTypeName is
   * empty. Documentation, endpoint, primaryResult and requiredPermission have no entry and start
   * as null.
   */
  private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
  static {
    s_platformDefaultValues.put(PROPERTY_HASCALLBACKINTERFACE, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_HASCONTINUALRESULTS, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_PAYLOADTYPENAME, "");
  }

  /**
   * The 'documentation' property.
   */
  @NFON_READ
  private String m_documentation;
  /**
   * The 'endpoint' property.
   */
  @NFON_READ
  private String m_endpoint;
  /**
   * The 'hasCallbackInterface' property.
   */
  @NFON_READ
  private Boolean m_hasCallbackInterface;
  /**
   * The 'hasContinualResults' property.
   */
  @NFON_READ
  private Boolean m_hasContinualResults;
  /**
   * The 'payload' property.
   */
  @NFON_READ
  private final ContentDataList<Payload> m_payload;
  /**
   * The 'payloadTypeName' property.
   */
  @NFON_READ
  private String m_payloadTypeName;
  /**
   * The 'primaryResult' property.
   */
  @NFON_READ
  private PrimaryResult m_primaryResult;
  /**
   * The 'requiredPermission' property.
   */
  @NFON_READ
  private AuthPermission m_requiredPermission;

  /**
   * Shared by the constructors that do not copy another instance, so every such path starts from
   * the same defaults. It leaves m_payload alone; each caller assigns that final field itself.
   */
  private final void _setupPropertyDefaults() {
    // Apply the platform default values of the properties that have one.
    m_hasCallbackInterface = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_HASCALLBACKINTERFACE);
    m_hasContinualResults = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_HASCONTINUALRESULTS);
    m_payloadTypeName = (String)_getPlatformDefaultAndUpdateState(PROPERTY_PAYLOADTYPENAME);
  }

  /**
   * Constructor sets all properties to default values.
   */
  public Command() {
    _setupPropertyDefaults();
    // The list starts empty and is never replaced afterwards, since the field is final.
    m_payload = new ContentDataList<Payload>(this);
  }

  /**
   * Constructor sets all properties to default values or uses supplied values.
   * If the supplied 'payloadTypeName' is <code>null</code> then the property keeps its default value.
   */
  public Command(String endpoint, String payloadTypeName) {
    _setupPropertyDefaults();
    m_payload = new ContentDataList<Payload>(this);
    if (endpoint != null) {
      // The defaults are applied first, so checkProperty receives the current value as the old
      // one.
      m_endpoint = checkProperty(PROPERTY_ENDPOINT, m_endpoint, endpoint );
    }
    // A null argument keeps the empty-string default instead of clearing the property.
    if (payloadTypeName != null) {
      m_payloadTypeName = checkProperty(PROPERTY_PAYLOADTYPENAME, m_payloadTypeName, payloadTypeName );
    }
  }

  /**
   * Constructor sets the 'endpoint' property; all other properties take their default values.
   */
  public Command(String endpoint) {
    _setupPropertyDefaults();
    m_payload = new ContentDataList<Payload>(this);
    if (endpoint != null) {
      m_endpoint = checkProperty(PROPERTY_ENDPOINT, m_endpoint, endpoint );
    }
  }

  /**
   * Copies another Command down to recursionDepth. The strings, flags and permission are shared by
   * reference. Only the payload list and the primary result are passed through cloneCopy.
   */
  protected Command(Command other, int cloneMode) {
    super(other, cloneMode);
    m_documentation = other.m_documentation;  // property on this object - no need to clone
    m_endpoint = other.m_endpoint;  // property on this object - no need to clone
    m_hasCallbackInterface = other.m_hasCallbackInterface; // property on this object - no need to clone
    m_hasContinualResults = other.m_hasContinualResults; // property on this object - no need to clone
    // Null is passed as the old value because the field holds nothing yet during construction.
    m_payload = checkProperty(PROPERTY_PAYLOAD, null, N4Object.cloneCopy(other.m_payload, cloneMode));
    m_payloadTypeName = other.m_payloadTypeName;  // property on this object - no need to clone
    m_primaryResult = checkProperty(PROPERTY_PRIMARYRESULT, null, N4Object.cloneCopy(other.m_primaryResult, cloneMode));
    m_requiredPermission = other.m_requiredPermission; // property on this object - no need to clone
  }
  
  @Override
  protected N4Object _createClone(int recursionDepth) {
    return new Command(this, recursionDepth);
  }

  /**
   * Convenience constructor allows construction of the object from a map of attributes.
   * Recognized keys are removed from the map; properties without a key take their default value.
   */
  public Command(Map<String,Object> attributes) {
    super(attributes);
    // An empty map means no property values. The defaults are applied and the empty payload list
    // is created before returning, because the final m_payload must be assigned on every path out
    // of a constructor.
    if (attributes.isEmpty() ) {
      _setupPropertyDefaults();
      m_payload = new ContentDataList<Payload>(this);
      return;
    }
    // Each recognized key is removed, so afterwards the map holds only keys this class did not
    // consume. A value of the wrong Java type fails its cast with a ClassCastException.
    Object value = attributes.remove(PROPERTY_DOCUMENTATION);
    if (value != null) {
      m_documentation = checkProperty(PROPERTY_DOCUMENTATION, null, (String)value );
    } 
    value = attributes.remove(PROPERTY_ENDPOINT);
    if (value != null) {
      m_endpoint = checkProperty(PROPERTY_ENDPOINT, null, (String)value );
    } 
    // A missing or null flag takes the platform default of false. Documentation and endpoint have
    // no default and stay null instead.
    value = attributes.remove(PROPERTY_HASCALLBACKINTERFACE);
    if (value != null) {
      m_hasCallbackInterface = checkProperty(PROPERTY_HASCALLBACKINTERFACE, null, (Boolean)value );
    } else {
      m_hasCallbackInterface = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_HASCALLBACKINTERFACE);
    }
    value = attributes.remove(PROPERTY_HASCONTINUALRESULTS);
    if (value != null) {
      m_hasContinualResults = checkProperty(PROPERTY_HASCONTINUALRESULTS, null, (Boolean)value );
    } else {
      m_hasContinualResults = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_HASCONTINUALRESULTS);
    }
    value = attributes.remove(PROPERTY_PAYLOAD);
    // The supplied list must be a ContentDataList or the cast fails. Without the key the list
    // starts empty, so the final field is assigned on this path as well.
    m_payload = value != null ? 
        (ContentDataList<Payload>)checkProperty(PROPERTY_PAYLOAD, null, (DataList<Payload>)value )
        : new ContentDataList<Payload>(this);
    // A missing payloadTypeName falls back to the empty string, not null.
    value = attributes.remove(PROPERTY_PAYLOADTYPENAME);
    if (value != null) {
      m_payloadTypeName = checkProperty(PROPERTY_PAYLOADTYPENAME, null, (String)value );
    } else {
      m_payloadTypeName = (String)_getPlatformDefaultAndUpdateState(PROPERTY_PAYLOADTYPENAME);
    }
    // These two have no default, so a missing key leaves primaryResult and requiredPermission
    // null.
    value = attributes.remove(PROPERTY_PRIMARYRESULT);
    if (value != null) {
      m_primaryResult = checkProperty(PROPERTY_PRIMARYRESULT, null, (PrimaryResult)value );
    } 
    value = attributes.remove(PROPERTY_REQUIREDPERMISSION);
    if (value != null) {
      m_requiredPermission = checkProperty(PROPERTY_REQUIREDPERMISSION, null, (AuthPermission)value );
    } 
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || !(other instanceof Command)) {
      return false;
    }
    return attributesEquals((Command)other, true);
  }
	    
  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || !(other instanceof Command)) {
      return false;
    }
    return attributesEquals((Command)other, false);
  }

  /**
   * Compares each own property in the same strict or loose mode and stops at the first difference.
   * Inherited state is compared last by the superclass. A new property needs a check here, or two
   * objects that differ only in it will compare equal.
   */
  protected boolean attributesEquals(Command other, boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(m_documentation, other.m_documentation, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_endpoint, other.m_endpoint, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasCallbackInterface, other.m_hasCallbackInterface, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasContinualResults, other.m_hasContinualResults, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_payload, other.m_payload, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_payloadTypeName, other.m_payloadTypeName, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_primaryResult, other.m_primaryResult, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_requiredPermission, other.m_requiredPermission, strictEquals)) {
      return false;
    }
    return super.attributesEquals(other, strictEquals);
  }

  /**
   * Sets the value of the 'documentation' property.
   * @param documentation   the value, <code>null</code> indicates the property has no value
   */
  public void setDocumentation(String documentation) {
    // checkImmutable runs before anything changes. The field is assigned only inside the lambda
    // handed to checkAndSetChangedValue together with the old and new value.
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
   * Sets the value of the 'endpoint' property.
   * @param endpoint   the value
   */
  public void setEndpoint(String endpoint) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ENDPOINT, m_endpoint, endpoint,
      fieldValue -> { this.m_endpoint = fieldValue; } );
  }

  /**
   * Returns the value of the 'endpoint' property.
   * @return the value
   */
  public String getEndpoint() {
    return m_endpoint;
  }

  /**
   * Sets the value of the 'hasCallbackInterface' property.
   * @param hasCallbackInterface   the value, <code>null</code> indicates the property has no value
   */
  public void setHasCallbackInterface(Boolean hasCallbackInterface) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HASCALLBACKINTERFACE, m_hasCallbackInterface, hasCallbackInterface,
      fieldValue -> { this.m_hasCallbackInterface = fieldValue; } );
  }

  /**
   * Returns the value of the 'hasCallbackInterface' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public Boolean getHasCallbackInterface() {
    return m_hasCallbackInterface;
  }

  /**
   * Sets the value of the 'hasContinualResults' property.
   * @param hasContinualResults   the value, <code>null</code> indicates the property has no value
   */
  public void setHasContinualResults(Boolean hasContinualResults) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HASCONTINUALRESULTS, m_hasContinualResults, hasContinualResults,
      fieldValue -> { this.m_hasContinualResults = fieldValue; } );
  }

  /**
   * Returns the value of the 'hasContinualResults' property.
   * When 'true', the underlying Command is expected to generate one or more continual CommandResult responses to a request.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public Boolean getHasContinualResults() {
    return m_hasContinualResults;
  }

  /**
   * Returns the value of the 'payload' property.
   * The payload list is always set.
   * @return the value
   */
  public DataList<Payload> getPayload() {
    // There is no setter because the list is final. Callers change it in place through the
    // returned DataList.
    return m_payload;
  }

  /**
   * Sets the value of the 'payloadTypeName' property.
   * @param payloadTypeName   the value, <code>null</code> indicates the property has no value
   */
  public void setPayloadTypeName(String payloadTypeName) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYLOADTYPENAME, m_payloadTypeName, payloadTypeName,
      fieldValue -> { this.m_payloadTypeName = fieldValue; } );
  }

  /**
   * Returns the value of the 'payloadTypeName' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public String getPayloadTypeName() {
    return m_payloadTypeName;
  }

  /**
   * Sets the value of the 'primaryResult' property.
   * @param primaryResult   the value, <code>null</code> indicates the property has no value
   */
  public void setPrimaryResult(PrimaryResult primaryResult) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRIMARYRESULT, m_primaryResult, primaryResult,
      fieldValue -> { this.m_primaryResult = fieldValue; } );
  }

  /**
   * Returns the value of the 'primaryResult' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public PrimaryResult getPrimaryResult() {
    return m_primaryResult;
  }

  /**
   * Sets the value of the 'requiredPermission' property.
   * @param requiredPermission   the value, <code>null</code> indicates the property has no value
   */
  public void setRequiredPermission(AuthPermission requiredPermission) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REQUIREDPERMISSION, m_requiredPermission, requiredPermission,
      fieldValue -> { this.m_requiredPermission = fieldValue; } );
  }

  /**
   * Returns the value of the 'requiredPermission' property.
   * @return the value, <code>null</code> indicates the property has no value
   */
  public AuthPermission getRequiredPermission() {
    return m_requiredPermission;
  }
  
  @Override
  protected void observingChanged(boolean observing) {
    // Observing state is passed on only to the nested data objects, payload and primaryResult.
    // Strings, flags and the permission are not passed. A new nested property needs its own line
    // here.
    checkForObserving(observing, PROPERTY_PAYLOAD, m_payload);
    checkForObserving(observing, PROPERTY_PRIMARYRESULT, m_primaryResult);
    super.observingChanged(observing);
  }

  /**
   * Properties that are null are left out of the output, but the payload list is always written,
   * even when empty, because every constructor path assigns it. When read back through the map
   * constructor, a flag left out comes back as the default rather than null. For example, after
   * setHasCallbackInterface(null), serializing and rebuilding from the map yields false.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serNfon) throws IOException {
    // 'documentation' property.
    String documentationLocal = m_documentation;
    if (documentationLocal != null)
    serNfon.serializeValue(PROPERTY_DOCUMENTATION, documentationLocal);
    // 'endpoint' property.
    String endpointLocal = m_endpoint;
    if (endpointLocal != null)
    serNfon.serializeValue(PROPERTY_ENDPOINT, endpointLocal);
    // 'hasCallbackInterface' property.
    Boolean hasCallbackInterfaceLocal = m_hasCallbackInterface;
    if (hasCallbackInterfaceLocal != null)
    serNfon.serializeValue(PROPERTY_HASCALLBACKINTERFACE, hasCallbackInterfaceLocal);
    // 'hasContinualResults' property.
    Boolean hasContinualResultsLocal = m_hasContinualResults;
    if (hasContinualResultsLocal != null)
    serNfon.serializeValue(PROPERTY_HASCONTINUALRESULTS, hasContinualResultsLocal);
    // 'payload' property.
    serNfon.serializeValue(PROPERTY_PAYLOAD, m_payload);
    // 'payloadTypeName' property.
    String payloadTypeNameLocal = m_payloadTypeName;
    if (payloadTypeNameLocal != null)
    serNfon.serializeValue(PROPERTY_PAYLOADTYPENAME, payloadTypeNameLocal);
    // 'primaryResult' property.
    PrimaryResult primaryResultLocal = m_primaryResult;
    if (primaryResultLocal != null)
    serNfon.serializeValue(PROPERTY_PRIMARYRESULT, primaryResultLocal);
    // 'requiredPermission' property.
    AuthPermission requiredPermissionLocal = m_requiredPermission;
    if (requiredPermissionLocal != null)
    serNfon.serializeValue(PROPERTY_REQUIREDPERMISSION, requiredPermissionLocal);

    // Own properties are written before the inherited ones.
    super.serializeToNFON(serNfon);
  }

  @Override
  public void toNFON(NFONSerializerAPI serNfon) throws IOException {
    // The "@type" entry is written ahead of every property. Its value is the schema name, which
    // differs from the Java class name.
    serNfon.serializeValue("@type", "n4.coreservices.nodepeer.reflection.Command" );
    serializeToNFON(serNfon);
  }

}

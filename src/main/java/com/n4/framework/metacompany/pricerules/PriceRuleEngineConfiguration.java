package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * PriceRuleEngineConfiguration configuration
 */
public class PriceRuleEngineConfiguration extends SimpleDataObject implements SupportsNFON {

  // ##### PRIVATE STATIC VARIABLES #####

  private static final long serialVersionUID = 20191020192823052L;

  /**
   * Defaults are keyed by property name. "useExternalEngine" must match
   * PROPERTY_USEEXTERNALENGINE, because the map constructor looks the default up through that
   * constant.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static {
    s_platformDefaultValues.put("useExternalEngine", Boolean.FALSE);
  }

  private final void _setupPropertyDefaults() {
    // The literal key here is the same one used in the static block. A new object therefore starts
    // with Boolean.FALSE rather than null.
    m_useExternalEngine = (Boolean)_getPlatformDefaultAndUpdateState("useExternalEngine");
  }

  // ##### PRIVATE VARIABLES #####

  @NFON_READ
  private ExternalPriceRuleEngineAccess m_externalEngineAccess;

  /**
   * This is a Boolean object, not a primitive, so it can hold null through
   * setUseExternalEngine(null). Callers of getUseExternalEngine must handle null, and
   * serialization leaves the property out when it is null.
   */
  @NFON_READ
  private Boolean m_useExternalEngine;

  // ##### CONSTRUCTORS #####

  /** Constructor. */
  public PriceRuleEngineConfiguration() {
    super();

    // Setup basic defaults for this object (based on the platform default values).
    _setupPropertyDefaults();
  }

  /**
   * Protected constructor used by _createClone(). Initialize object with values copied from the
   * provided object.
   * @param objToCopy Object to copy values from
   * @param copyDepth depth up to which children are copied
   */
  protected PriceRuleEngineConfiguration(PriceRuleEngineConfiguration objToCopy, int copyDepth) {
    // The access object goes through cloneCopy, limited by copyDepth. The flag is an immutable
    // Boolean, so the clone shares it directly.
    super(objToCopy, copyDepth);
    // Process the external engine access
    this.m_externalEngineAccess = checkProperty(PROPERTY_EXTERNALENGINEACCESS, null, N4Object.cloneCopy(objToCopy.m_externalEngineAccess, copyDepth));
    // Process the use external engine flag
    this.m_useExternalEngine = objToCopy.m_useExternalEngine;
  }

  /** {@inheritDoc} */
  @Override protected N4Object _createClone(int copyDepth) {
    return new PriceRuleEngineConfiguration(this, copyDepth);
  }

  /** Constructor initializing the object from a property map. */
  public PriceRuleEngineConfiguration(Map<String,Object> map)
  {
    super(map);

    // If the map is empty, initialize property defaults with the platform
    // default value.
    //
    if (map.isEmpty())
    {
      // An empty map gives the same state as the no-argument constructor: the flag takes the
      // platform default and the engine access stays null. The early return skips every lookup
      // below.
      _setupPropertyDefaults();

      return;
    }

    // Otherwise, proceed as usual, but initialize default values, if needed

    // Process ExternalEngineAccess.
    //
    Object value = map.remove(PROPERTY_EXTERNALENGINEACCESS);

    // map.remove takes the entry out of the caller's map. An absent or null value leaves the
    // access null, because no platform default exists for it.
    if (value != null)
    {
      // A value of another type fails here with a ClassCastException.
      m_externalEngineAccess = checkProperty(PROPERTY_EXTERNALENGINEACCESS, null, (ExternalPriceRuleEngineAccess)value);
    }

    // Process the use external engine flag.
    //
    value = map.remove(PROPERTY_USEEXTERNALENGINE);

    // If the value was not provided, the platform default is used.
    //
    if (value != null)
    {
      // An explicit null and a missing key are treated the same, so both fall back to the default.
      m_useExternalEngine = checkProperty(PROPERTY_USEEXTERNALENGINE, null, (Boolean)value);
    }
    else
    {
      m_useExternalEngine = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_USEEXTERNALENGINE);
    }
  }

  // ##### PUBLIC METHODS #####

  /**
   * Determine equality by comparing values of all attributes, where strictly-equal is used: {@inheritDoc}
   */
  @Override public boolean strictEquals(Object obj) {

    if (this == obj) return true;

    // Because of the instanceof check, subclass instances can compare equal here. Only the
    // attributes decide the result.
    if (obj == null || !(obj instanceof PriceRuleEngineConfiguration))
      return false;

    return attributesEquals((PriceRuleEngineConfiguration)obj, true);
  }

  /**
   * Determine equality by comparing values of all attributes, where loosely-equal is used: {@inheritDoc}
   */
  @Override public boolean looseEquals(Object obj) {

    if (this == obj) return true;

    if (obj == null || !(obj instanceof PriceRuleEngineConfiguration))
      return false;

    return attributesEquals((PriceRuleEngineConfiguration)obj, false);
  }

  /**
   * Test attributes for equality
   * @param otherObj the PriceRuleEngineConfiguration being compared against
   * @param beStrict if true, strict equality testing is used; otherwise use loose equality testing
   * @return true if all attributes are equal, false otherwise
   */
  protected boolean attributesEquals(PriceRuleEngineConfiguration otherObj, boolean beStrict) {

    // Compare ExternalEngineAccess.
    //
    if (!CompareHelper.strictOrLooseEquals(m_externalEngineAccess, otherObj.m_externalEngineAccess, beStrict))
      return false;
    // Compare UseExternalEngine.
    //
    if (!CompareHelper.strictOrLooseEquals(m_useExternalEngine, otherObj.m_useExternalEngine, beStrict))
        return false;

    // Call up the inheritance chain.
    //
    return super.attributesEquals(otherObj, beStrict);
  }

  /**
   * Set the external price rule engine access.
   * @param externalEngineAccess the value to set
   */
  public void setExternalEngineAccess(ExternalPriceRuleEngineAccess externalEngineAccess) {
    checkImmutable();
    // The field is written only through the callback, so the helper controls whether and when the
    // assignment happens.
    checkAndSetChangedValue(PROPERTY_EXTERNALENGINEACCESS, m_externalEngineAccess, externalEngineAccess, value -> { m_externalEngineAccess = value; });
  }

  /**
   * Get the external engine access.
   * @return the external engine access
   */
  public ExternalPriceRuleEngineAccess getExternalEngineAccess() {
    return m_externalEngineAccess;
  }

  /**
   * Set the useExternalEngine flag.
   * @param useExternalEngine the value to set
   */
  public void setUseExternalEngine(Boolean useExternalEngine) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_USEEXTERNALENGINE, m_useExternalEngine, useExternalEngine,
        value -> m_useExternalEngine = value );
  }

  /**
   * Get the useExternalEngine flag.
   * @return true if external PriceRuleEngine should be used
   */
  public Boolean getUseExternalEngine() {
    return m_useExternalEngine;
  }

  // ##### PROTECTED METHODS #####

  /**
   * Initialize states of child objects when changing observed states
   * @param observing observing state
   */
  @Override protected void observingChanged(boolean observing) {
    // Only the access object is a child to observe. The flag is a plain value and needs no
    // observing.
    checkForObserving(observing, PROPERTY_EXTERNALENGINEACCESS, m_externalEngineAccess);
    super.observingChanged(observing);
  }

  // ##### SERIALIZATION METHODS #####

  /** {@inheritDoc} */
  @Override protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
    // Handle external engine access.
    if (m_externalEngineAccess != null)
      serializerAPI.serializeValue(PROPERTY_EXTERNALENGINEACCESS, m_externalEngineAccess);

    // Handle useExternalEngine.
    if (m_useExternalEngine != null)
      serializerAPI.serializeValue(PROPERTY_USEEXTERNALENGINE, m_useExternalEngine);
    
    // Call up inheritance chain.
    super.serializeToNFON(serializerAPI);
  }

  /** {@inheritDoc} */
  @Override public void toNFON(NFONSerializerAPI s) throws IOException {
    // The type tag is written before any property value.
    s.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleEngineConfiguration");
    serializeToNFON(s);
  }

  /**
   * These names serve as both the map keys read by the constructor and the NFON property names
   * written by serializeToNFON.
   */
  protected static final String PROPERTY_EXTERNALENGINEACCESS = "externalEngineAccess";
  protected static final String PROPERTY_USEEXTERNALENGINE = "useExternalEngine";
}

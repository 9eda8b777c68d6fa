package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * PriceRuleExpression object
 */
public class PriceRuleExpression extends RuleExpression implements SupportsNFON {

  // ##### PRIVATE STATIC VARIABLES #####

  private static final long serialVersionUID = 201709111052325353L;

  /**
   * The key "type" must equal PROPERTY_TYPE, because the map constructor looks up the default
   * through that constant.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static {
    // When no type is given, an expression defaults to ANY_ORDER.
    s_platformDefaultValues.put("type", PriceRuleExpressionType.ANY_ORDER);
  }

  private final void _setupPropertyDefaults() {
    // The literal key must stay in step with the entry in the static block.
    m_type = (PriceRuleExpressionType)_getPlatformDefaultAndUpdateState("type");
  }

  // ##### PRIVATE VARIABLES #####

  /** The single referenced object. */
  @NFON_READ private PDORef<? extends PersistableDataObject> m_ref;

  /** The referenced objects. */
  @NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_references;

  /** The time constraints. */
  @NFON_READ private TimeConstraints m_timeConstraints;

  /** The expression type. */
  @NFON_READ private PriceRuleExpressionType m_type;

  // ##### CONSTRUCTORS #####

  /**
   * Constructor.
   */
  public PriceRuleExpression() {
    super();

    // Setup basic defaults for this object (based on the platform default values).
    _setupPropertyDefaults();

    // m_references is final and has no setter. Every constructor must assign it exactly once, and
    // no constructor leaves it null. The list is always serialized, even when it is empty.
    m_references = new DataList<PDORef<? extends PersistableDataObject>>();
  }

  /**
   * Constructor with an arbitrary expression string.
   *
   * @param expression Initial expression
   */
  public PriceRuleExpression(String expression) {
    super(expression);

    // Setup basic defaults for this object (based on the platform default values).
    _setupPropertyDefaults();

    m_references = new DataList<PDORef<? extends PersistableDataObject>>();
  }

  /**
   * Protected constructor used by _createClone(). Initialize object with values copied from the
   * provided object.
   *
   * @param objToCopy Object to copy values from
   * @param copyDepth depth up to which children are copied
   */
  protected PriceRuleExpression(PriceRuleExpression objToCopy, int copyDepth) {
    super(objToCopy, copyDepth);

    // The single ref is shared with the source object, while references and time constraints go
    // through cloneCopy up to copyDepth.
    m_ref = objToCopy.m_ref;
    m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(objToCopy.m_references, copyDepth));
    m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, N4Object.cloneCopy(objToCopy.m_timeConstraints, copyDepth));
    // Enum constants are singletons, so sharing the type is enough.
    m_type = objToCopy.m_type;
  }

  /** {@inheritDoc} */
  @Override protected N4Object _createClone(int copyDepth) {
    return new PriceRuleExpression(this, copyDepth);
  }

  /**
   * Constructor initializing the object from a property map.
   *
   * @param map property values by name
   */
  public PriceRuleExpression(Map<String,Object> map) {

    super(map);

    // If the map is empty, initialize property defaults with the platform
    // default value.
    //
    if (map.isEmpty()) {

      _setupPropertyDefaults();

      // The empty-map path also needs its own list, because the field is final and the early
      // return skips the assignment below.
      m_references = new DataList<>();

      return;
    }

    // Otherwise, proceed as usual, but initialize default values, if needed

    // Process Ref.
    Object value = map.remove(PROPERTY_REF);
    if (value != null) {
      // This cast is unchecked, so a PDORef of the wrong target type is not detected here.
      m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>)value);
    }
    // Process References.
    value = map.remove(PROPERTY_REFERENCES);
    // When references are missing, a fresh empty list is used. A given list is passed through
    // checkProperty instead of being copied.
    m_references = value != null ?
                  checkProperty(PROPERTY_REFERENCES, null,
                      (DataList<PDORef<? extends PersistableDataObject>>)value) :
                  new DataList<PDORef<? extends PersistableDataObject>> ();
    // Process TimeConstraints.
    value = map.remove(PROPERTY_TIMECONSTRAINTS);
    if (value != null) {
      m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, (TimeConstraints)value);
    }
    // Process Type.
    value = map.remove(PROPERTY_TYPE);
    // If the value was not provided, the platform default is used.
    if (value != null) {
      m_type = checkProperty(PROPERTY_TYPE, null, (PriceRuleExpressionType)value);
    } else {
      // A missing or null type falls back to the platform default, ANY_ORDER.
      m_type = (PriceRuleExpressionType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
    }
  }

  // ##### METHODS #####

  /**
   * Determine equality by comparing values of all attributes, where strictly-equal is used:{@inheritDoc}
   */
  @Override public boolean strictEquals(Object obj) {

    if (this == obj) return true;

    // Because of the instanceof check, subclasses of PriceRuleExpression are accepted. Only the
    // attributes decide equality.
    if (obj == null || !(obj instanceof PriceRuleExpression))
      return false;

    return attributesEquals((PriceRuleExpression)obj, true);
  }

  /**
   * Test attributes for equality
   *
   * @param expressionObj PriceRuleExpression to compare to this object
   * @param beStrict if true, strict equality testing is used; otherwise use loose equality testing
   *
   * @return true if all attributes are equal, false otherwise
   */
  protected boolean attributesEquals(PriceRuleExpression expressionObj, boolean beStrict) {

    // Compare Ref.
    if (!CompareHelper.strictOrLooseEquals(m_ref, expressionObj.m_ref, beStrict))
      return false;
    // Compare References.
    if (!CompareHelper.strictOrLooseEquals(m_references, expressionObj.m_references, beStrict))
      return false;
    // Compare TimeConstraints.
    if (!CompareHelper.strictOrLooseEquals(m_timeConstraints, expressionObj.m_timeConstraints, beStrict))
      return false;
    // Compare Type.
    if (!CompareHelper.strictOrLooseEquals(m_type, expressionObj.m_type, beStrict))
      return false;
    // Call up the inheritance chain.
    return super.attributesEquals(expressionObj, beStrict);
  }

  /**
   * Sets the ref.
   *
   * @param ref the ref to set
   */
  public void setRef(PDORef<? extends PersistableDataObject> ref) {

    checkImmutable();

    // The field is written only through the callback handed to checkAndSetChangedValue.
    checkAndSetChangedValue(PROPERTY_REF, m_ref, ref,
                            value -> m_ref = value );
  }

  /**
   * Gets the ref.
   *
   * @return the ref
   */
  public PDORef<? extends PersistableDataObject> getRef() {
    return m_ref;
  }

  /**
   * Gets the references.
   *
   * @return the references
   */
  public DataList<PDORef<? extends PersistableDataObject>> getReferences() {

    // This returns the live list itself. Since there is no setter, all changes to the references
    // go through this list.
    return m_references;
  }

  /**
   * Sets the time constraints.
   *
   * @param timeConstraints the time constraints to set
   */
  public void setTimeConstraints(TimeConstraints timeConstraints) {

    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints, timeConstraints,
                            value -> m_timeConstraints = value );
  }

  /**
   * Gets the time constraints.
   *
   * @return the time constraints
   */
  public TimeConstraints getTimeConstraints() {
    return m_timeConstraints;
  }

  /**
   * Sets the type.
   *
   * @param type the type to set
   */
  public void setType(PriceRuleExpressionType type) {

    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
                            value -> m_type = value );
  }

  /**
   * Gets the type.
   *
   * @return the type
   */
  public PriceRuleExpressionType getType() {
    return m_type;
  }

  // ##### PROTECTED METHODS #####

  /**
   * Initialize states of child objects when changing observed states.
   *
   * @param observing observing state
   */
  @Override protected void observingChanged(boolean observing) {

    // References and time constraints are observed as children. The single ref and the type are
    // not.
    checkForObserving(observing, PROPERTY_REFERENCES, m_references);

    checkForObserving(observing, PROPERTY_TIMECONSTRAINTS, m_timeConstraints);

    super.observingChanged(observing);
  }

  // ##### PUBLIC METHODS #####

  /**
   * Gets a DO reference to this expression.
   *
   * @param reduced true to create the reference without display infos
   *
   * @return the DO reference
   */
  @Override public IDORef<? extends PersistableDataObject, PriceRuleExpression> getDOReference(boolean reduced) {
    // The reference class passed here decides the runtime type that
    // getPriceRuleExpressionDOReference casts to.
    return _getDOReference(PriceRuleExpressionDORef.class, reduced);
  }

  /**
   * Gets the price rule expression DO reference.
   *
   * @param reduced true to create the reference without display infos
   *
   * @return the price rule expression DO reference
   */
  public PriceRuleExpressionDORef getPriceRuleExpressionDOReference(boolean reduced) {
    // This cast holds only while _getDOReference builds an instance of the class it is given.
    return (PriceRuleExpressionDORef)_getDOReference(PriceRuleExpressionDORef.class, reduced);
  }

  // ##### SERIALIZATION METHODS #####

  /** {@inheritDoc} */
  @Override protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {

    // Handle Ref.
    if (m_ref != null)
      serializerAPI.serializeValue(PROPERTY_REF, m_ref);

    // Handle References.
    serializerAPI.serializeValue(PROPERTY_REFERENCES, m_references);
    // Handle TimeConstraints.
    if (m_timeConstraints != null)
      serializerAPI.serializeValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints);

    // Handle Type.
    if (m_type != null)
      serializerAPI.serializeValue(PROPERTY_TYPE, m_type);

    // Call up inheritance chain.
    super.serializeToNFON(serializerAPI);
  }

  /** {@inheritDoc} */
  @Override public void toNFON(NFONSerializerAPI s) throws IOException {
    s.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleExpression");
    serializeToNFON(s);
  }

  /**
   * Get short type name for this object.
   * @return PriceRuleExpression short type name
   */
  @Override protected String getTypeShortName() {
    // The short type name differs from the "@type" value written by toNFON.
    return "pricerules_expression";
  }

  /** Property name of the ref. */
  protected static final String PROPERTY_REF = "ref";

  /** Property name of the references. */
  protected static final String PROPERTY_REFERENCES = "references";

  /** Property name of the time constraints. */
  protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";

  /** Property name of the type. */
  protected static final String PROPERTY_TYPE = "type";
}

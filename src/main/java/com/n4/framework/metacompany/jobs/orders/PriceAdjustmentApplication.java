package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.Reward;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores {@link #getPaymentTerms() payment terms} associated to the adjustment.
 * Stores discount details from a {@link #getRule() pricing rule}.<br>
 * Stores references to {@link #getReward() rewards} or {@link #getQuantityAmount() quantity amounts} obtained
 * from the application of a {@link #getPromotion() promotion}.<br>
 * <table border="1">
 * <tr><td><b>Type</b></td><td><b>n4.metacompany.jobs.orders.PriceAdjustmentApplication</b></td></tr>
 * <tr><td colspan="2"><h3>Properties</h3></td></tr>
 * <tr><td><b>Property Name</b></td><td><b>Property Type</b></td><td><b>Description</b></td></tr>
 * <tr><td>amount</td><td>{@link PriceAdjustmentAmount}</td><td>{@link PriceAdjustmentAmount Adjustment Amount} associated to this application.</td></tr>
 * <tr><td>applied</td><td>Boolean</td><td>Whether this adjustment is currently applied (true) or unapplied (false).</td></tr>
 * <tr><td>appliedDate</td><td>{@link DateTime}</td><td>Timestamp of when this adjustment was applied. Read-only.</td></tr>
 * <tr><td>calculatedExternally</td><td>Boolean</td><td>Whether this adjustment is calculated by another party. Defaults to false.</td></tr>
 * <tr><td>compoundable</td><td>Boolean</td><td>Whether this adjustment may be applied along with other adjustments (true) or as an exclusive adjustment (false).</td></tr>
 * <tr><td>description</td><td>String</td><td>Free flowing text verbal explanation of the adjustment.</td></tr>
 * <tr><td>externalData</td><td>String</td><td>Client-specified data.</td></tr>
 * <tr><td>externalReference</td><td>String</td><td>External reference to transaction, credit, etc.</td></tr>
 * <tr><td>paymentTerms</td><td>List &lt; {@link PDORef}&lt;{@link PaymentTerm}&gt;&gt;</td><td>Terms of payment associated to this application.</td></tr>
 * <tr><td>promotion</td><td>{@link PDORef}&lt;?&gt;</td><td>Promotion associated to this application.</td></tr>
 * <tr><td>quantityAmount</td><td>{@link Quantity}&lt;?&gt;</td><td>Quantity reported for the reward or discount.</td></tr>
 * <tr><td>reward</td><td>{@link Reward}</td><td>Reward associated to a promotion.</td></tr>
 * <tr><td>rule</td><td>{@link PDORef}&lt;{@link PriceRule}&gt;</td><td>Rule which determined the adjustment.</td></tr>
 * <tr><td>selected</td><td>Boolean</td><td>Whether this adjustment has been selected. Defaults to true.</td></tr>
 * </table>
 */
public class PriceAdjustmentApplication extends IdentifiableDataObject implements SupportsNFON
{
  protected static final String PROPERTY_AMOUNT = "amount";
  protected static final String PROPERTY_APPLIED = "applied";
  protected static final String PROPERTY_APPLIEDDATE = "appliedDate";
  protected static final String PROPERTY_CALCULATEDEXTERNALLY = "calculatedExternally";
  protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_EXTERNALDATA = "externalData";
  protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";
  protected static final String PROPERTY_PAYMENTTERMS = "paymentTerms";
  protected static final String PROPERTY_PROMOTION = "promotion";
  protected static final String PROPERTY_QUANTITYAMOUNT = "quantityAmount";
  protected static final String PROPERTY_REWARD = "reward";
  protected static final String PROPERTY_RULE = "rule";
  protected static final String PROPERTY_SELECTED = "selected";
  /**
   * Changing this value makes previously serialized instances fail to deserialize under Java
   * serialization.
   */
  private static final long serialVersionUID = 201910201928223993L;
  /**
   * Platform defaults keyed by property name. Only calculatedExternally (false) and selected
   * (true) have one, so every other property starts as null unless a constructor assigns it.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    // The casts in _setupPropertyDefaults and the map constructor expect Boolean values here.
    s_platformDefaultValues.put(PROPERTY_CALCULATEDEXTERNALLY, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_SELECTED, Boolean.TRUE);
  }

  /**
   * Fills the two defaulted properties from the map above for the no-argument, field and empty-map
   * constructors. The non-empty map constructor applies the same defaults key by key, so a new
   * default must be added in both places.
   */
  private final void _setupPropertyDefaults()
  {
    m_calculatedExternally = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY);
    m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED);
  }

  /**
   * Construct with platform defaults.
   */
  public PriceAdjustmentApplication()
  {
    _setupPropertyDefaults();
    m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
  }

  /**
   * Construct with initial fields; null arguments are left unassigned.
   *
   * @param argAmount {@link PriceAdjustmentAmount} under consideration.
   * @param argApplied Whether this adjustment should be applied.
   * @param argCompoundable Whether this adjustment may be applied along with other adjustments (true) or as an exclusive adjustment (false).
   */
  public PriceAdjustmentApplication(
      PriceAdjustmentAmount argAmount,
      Boolean argApplied,
      Boolean argCompoundable)
  {
    // Defaults are set first, so a null argument leaves calculatedExternally false and selected
    // true, while amount, applied and compoundable stay null.
    _setupPropertyDefaults();
    m_paymentTerms = new DataList<PDORef<PaymentTerm>>();

    // checkProperty receives the current value, which is still null here because only defaults
    // have been set so far.
    if (null != argAmount)
    { m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, argAmount); }

    if (null != argApplied)
    { m_applied = checkProperty(PROPERTY_APPLIED, m_applied, argApplied); }

    if (null != argCompoundable)
    { m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, argCompoundable); }
  }

  /**
   * Copy constructor with depth parameter (for _createClone).
   *
   * @param argPriceAdjustmentApplication Source object to copy.
   * @param depth Clone depth.
   */
  protected PriceAdjustmentApplication(
      PriceAdjustmentApplication argPriceAdjustmentApplication,
      int depth)
  {
    // The base constructor copies the inherited state. The lines below cover only this class's
    // properties, so a new property needs its own line here or clones will drop it.
    super(argPriceAdjustmentApplication, depth);

    // amount, appliedDate, paymentTerms and reward pass through cloneCopy with the given depth.
    // Promotion, rule and quantityAmount are assigned as-is, so a clone and its source hold the
    // same instances of those three.
    m_amount = checkProperty(PROPERTY_AMOUNT, null, cloneCopy(argPriceAdjustmentApplication.m_amount, depth));
    // Boolean and String values are immutable, so assigning them directly shares no mutable state
    // between clone and source.
    m_applied = argPriceAdjustmentApplication.m_applied;
    m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, cloneCopy(argPriceAdjustmentApplication.m_appliedDate, depth));
    m_calculatedExternally = argPriceAdjustmentApplication.m_calculatedExternally;
    m_compoundable = argPriceAdjustmentApplication.m_compoundable;
    m_description = argPriceAdjustmentApplication.m_description;
    m_externalData = argPriceAdjustmentApplication.m_externalData;
    m_externalReference = argPriceAdjustmentApplication.m_externalReference;
    m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, cloneCopy(argPriceAdjustmentApplication.m_paymentTerms, depth));
    m_promotion = (PDORef<? extends Promotion>) argPriceAdjustmentApplication.m_promotion;
    m_quantityAmount = argPriceAdjustmentApplication.m_quantityAmount;
    m_reward = checkProperty(PROPERTY_REWARD, null, cloneCopy(argPriceAdjustmentApplication.m_reward, depth));
    m_rule = argPriceAdjustmentApplication.m_rule;
    m_selected = argPriceAdjustmentApplication.m_selected;
  }

  @Override
  protected N4Object _createClone(int depth)
  {
    return new PriceAdjustmentApplication(this, depth);
  }

  public PriceAdjustmentApplication(
      Map<String, Object> argAttributes)
  {
    super(argAttributes);

    // An empty map yields the same state as the no-argument constructor. The superclass
    // constructor has already received the map at this point.
    if (argAttributes.isEmpty())
    {
      _setupPropertyDefaults();
      m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
      return;
    }

    // Construct out of Properties attribute Map.

    Object obj;

    // Each recognised key is removed from argAttributes, so the caller's map is changed and ends
    // up holding only the entries this class did not consume. A value of the wrong type raises
    // ClassCastException at its cast.
    obj = argAttributes.remove(PROPERTY_AMOUNT);
    if (null != obj)
    { m_amount = checkProperty(PROPERTY_AMOUNT, null, (PriceAdjustmentAmount) obj); }

    obj = argAttributes.remove(PROPERTY_APPLIED);
    if (null != obj)
    { m_applied = checkProperty(PROPERTY_APPLIED, null, (Boolean) obj); }

    obj = argAttributes.remove(PROPERTY_APPLIEDDATE);
    if (null != obj)
    { m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, (DateTime) obj); }

    // An absent or null value falls back to the platform default (false). applied and compoundable
    // get no such fallback and stay null.
    obj = argAttributes.remove(PROPERTY_CALCULATEDEXTERNALLY);
    if (null != obj)
    { m_calculatedExternally = checkProperty(PROPERTY_CALCULATEDEXTERNALLY, null, (Boolean) obj); }
    else
    { m_calculatedExternally = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY); }

    obj = argAttributes.remove(PROPERTY_COMPOUNDABLE);
    if (null != obj)
    { m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean) obj); }

    obj = argAttributes.remove(PROPERTY_DESCRIPTION);
    if (null != obj)
    { m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) obj); }

    obj = argAttributes.remove(PROPERTY_EXTERNALDATA);
    if (null != obj)
    { m_externalData = checkProperty(PROPERTY_EXTERNALDATA, null, (String) obj); }

    obj = argAttributes.remove(PROPERTY_EXTERNALREFERENCE);
    if (null != obj)
    { m_externalReference = checkProperty(PROPERTY_EXTERNALREFERENCE, null, (String) obj); }

    // paymentTerms is final and must be assigned on every path, so a missing or null entry gets an
    // empty list rather than null.
    obj = argAttributes.remove(PROPERTY_PAYMENTTERMS);
    if (null != obj)
    { m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, (DataList<PDORef<PaymentTerm>>) obj); }
    else
    { m_paymentTerms = new DataList<PDORef<PaymentTerm>>(); }

    obj = argAttributes.remove(PROPERTY_PROMOTION);
    if (null != obj)
    { m_promotion = (PDORef<? extends Promotion>) checkProperty(PROPERTY_PROMOTION, null, (PDORef<? extends Promotion>) obj); }

    obj = argAttributes.remove(PROPERTY_QUANTITYAMOUNT);
    if (null != obj)
    { m_quantityAmount = (Quantity<?>) checkProperty(PROPERTY_QUANTITYAMOUNT, null, (Quantity<?>) obj); }

    obj = argAttributes.remove(PROPERTY_REWARD);
    if (null != obj)
    { m_reward = checkProperty(PROPERTY_REWARD, null, (Reward) obj); }

    obj = argAttributes.remove(PROPERTY_RULE);
    if (null != obj)
    { m_rule = checkProperty(PROPERTY_RULE, null, (PDORef<PriceRule>) obj); }

    // An absent or null value falls back to the platform default (true).
    obj = argAttributes.remove(PROPERTY_SELECTED);
    if (null != obj)
    { m_selected = checkProperty(PROPERTY_SELECTED, null, (Boolean) obj); }
    else
    { m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED); }
  }

  /**
   * Always strict: every property of this class is compared, then the inherited ones.
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    { return true; }

    if ((null == obj) || !(obj instanceof PriceAdjustmentApplication))
    { return false; }

    return attributesEquals((PriceAdjustmentApplication) obj, true);
  }

  /**
   * Compares this class's properties in turn, returns false on the first mismatch, then defers to
   * the superclass. A new property must be added here, or two objects differing only in it will
   * compare equal.
   */
  protected boolean attributesEquals(PriceAdjustmentApplication obj, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_amount, obj.m_amount, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_applied, obj.m_applied, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_appliedDate, obj.m_appliedDate, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_calculatedExternally, obj.m_calculatedExternally, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_compoundable, obj.m_compoundable, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_description, obj.m_description, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_externalData, obj.m_externalData, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_externalReference, obj.m_externalReference, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_paymentTerms, obj.m_paymentTerms, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_promotion, obj.m_promotion, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_quantityAmount, obj.m_quantityAmount, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_reward, obj.m_reward, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_rule, obj.m_rule, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_selected, obj.m_selected, strict))
    { return false; }

    return super.attributesEquals(obj, strict);
  }

  /**
   * Get {@link PriceAdjustmentAmount Adjustment Amount} associated to this application.
   *
   * @return Inner {@link PriceAdjustmentAmount}, or null if not assigned.
   */
  public PriceAdjustmentAmount getAmount()
  { return m_amount; }

  /**
   * Set whether this adjustment is currently applied (true) or unapplied (false).
   *
   * @param argApplied New value (or null) for property.
   */
  public void setApplied(Boolean argApplied)
  {
    // Every setter checks immutability before any change. A null argument is passed through as the
    // new value.
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_APPLIED, m_applied, argApplied, newValue -> m_applied = newValue);
  }

  /**
   * Get whether this adjustment is currently applied (true) or unapplied (false).
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public Boolean getApplied()
  { return m_applied; }

  /**
   * Get timestamp of when this adjustment was applied. Read-only.
   *
   * @return Inner {@link DateTime}, or null if not assigned.
   */
  public DateTime getAppliedDate()
  { return m_appliedDate; }

  /**
   * Set whether this adjustment is calculated by another party.
   *
   * @param argCalculatedExternally New value (or null) for property.
   */
  public void setCalculatedExternally(Boolean argCalculatedExternally)
  {
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_CALCULATEDEXTERNALLY, m_calculatedExternally, argCalculatedExternally,
        newValue -> m_calculatedExternally = newValue);
  }

  /**
   * Get whether this adjustment is calculated by another party.
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public Boolean getCalculatedExternally()
  { return m_calculatedExternally; }

  /**
   * Get whether this adjustment may be applied along with other adjustments (true) or as an exclusive adjustment (false).
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public Boolean getCompoundable()
  { return m_compoundable; }

  /**
   * Set Description (free flowing text verbal explanation).
   *
   * @param argDescription New value (or null) for property.
   */
  public void setDescription(String argDescription)
  {
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, argDescription, newValue -> m_description = newValue);
  }

  /**
   * Get Description (free flowing text verbal explanation).
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public String getDescription()
  { return m_description; }

  /**
   * Set Client-specified data.
   *
   * @param argExternalData New value (or null) for property.
   */
  public void setExternalData(String argExternalData)
  {
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_EXTERNALDATA, m_externalData, argExternalData, newValue -> m_externalData = newValue);
  }

  /**
   * Get Client-specified data.
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public String getExternalData()
  { return m_externalData; }

  /**
   * Set external reference to transaction, credit, etc.
   *
   * @param argExternalReference New value (or null) for property.
   */
  public void setExternalReference(String argExternalReference)
  {
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_EXTERNALREFERENCE, m_externalReference, argExternalReference,
        newValue -> m_externalReference = newValue);
  }

  /**
   * Get external reference to transaction, credit, etc.
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public String getExternalReference()
  { return m_externalReference; }

  /**
   * Get Terms of payment associated to this application.
   *
   * @return List (directly modifiable) of {@link PDORef} for {@link PaymentTerm}.
   */
  public DataList<PDORef<PaymentTerm>> getPaymentTerms()
  { return m_paymentTerms; }

  /**
   * Get the promotion associated to this application.
   *
   * @return {@link PDORef} or {@code null}.
   */
  public PDORef<? extends Promotion> getPromotion()
  { return m_promotion; }

  /**
   * Get Quantity reported for the reward or discount.
   *
   * @return Inner {@link Quantity}, or null if not assigned.
   */
  public Quantity<?> getQuantityAmount()
  { return m_quantityAmount; }

  /**
   * Get Reward associated to a promotion.
   *
   * @return Inner {@link Reward}, or null if not assigned.
   */
  public Reward getReward()
  { return m_reward; }

  /**
   * Get Rule which determined the adjustment.
   *
   * @return {@link PDORef} or {@code null}.
   */
  public PDORef<PriceRule> getRule()
  { return m_rule; }

  /**
   * Set whether this adjustment has been selected. Defaults to true.
   *
   * @param argSelected New value (or null) for property.
   */
  public void setSelected(Boolean argSelected)
  {
    checkImmutable();

    this.checkAndSetChangedValue(PROPERTY_SELECTED, m_selected, argSelected, newValue -> m_selected = newValue);
  }

  /**
   * Get whether this adjustment has been selected. Defaults to true.
   *
   * @return Simple type with property value, or null if not assigned.
   */
  public Boolean getSelected()
  { return m_selected; }

  /**
   * Only amount, appliedDate, paymentTerms and reward are passed to checkForObserving. Promotion,
   * rule and quantityAmount are not, so a new object-valued property needs a line here if it
   * should be observed like the others.
   */
  @Override
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, PROPERTY_AMOUNT, m_amount);
    checkForObserving(observing, PROPERTY_APPLIEDDATE, m_appliedDate);
    checkForObserving(observing, PROPERTY_PAYMENTTERMS, m_paymentTerms);
    checkForObserving(observing, PROPERTY_REWARD, m_reward);
    super.observingChanged(observing);
  }

  /**
   * Both reference getters build through PriceAdjustmentApplicationDORef.class, so this cast and
   * the one below hold only while that class argument stays the same.
   */
  @SuppressWarnings("unchecked")
  @Override
  public IDORef<? extends PersistableDataObject, PriceAdjustmentApplication> getDOReference(boolean reduced)
  { return (IDORef<? extends PersistableDataObject, PriceAdjustmentApplication>) _getDOReference(PriceAdjustmentApplicationDORef.class, reduced); }

  public PriceAdjustmentApplicationDORef getPriceAdjustmentApplicationDOReference(boolean reduced)
  { return (PriceAdjustmentApplicationDORef) _getDOReference(PriceAdjustmentApplicationDORef.class, reduced); }

  /**
   * Null properties are omitted from the output. When read back through the map constructor, an
   * omitted selected or calculatedExternally gets its default rather than null. paymentTerms is
   * always written, even with no entries, and superclass properties follow last.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI argSerializer) throws IOException
  {
    if (null != m_amount)
    { argSerializer.serializeValue(PROPERTY_AMOUNT, m_amount); }

    if (null != m_applied)
    { argSerializer.serializeValue(PROPERTY_APPLIED, m_applied); }

    if (null != m_appliedDate)
    { argSerializer.serializeValue(PROPERTY_APPLIEDDATE, m_appliedDate); }

    if (null != m_calculatedExternally)
    { argSerializer.serializeValue(PROPERTY_CALCULATEDEXTERNALLY, m_calculatedExternally); }

    if (null != m_compoundable)
    { argSerializer.serializeValue(PROPERTY_COMPOUNDABLE, m_compoundable); }

    if (null != m_description)
    { argSerializer.serializeValue(PROPERTY_DESCRIPTION, m_description); }

    if (null != m_externalData)
    { argSerializer.serializeValue(PROPERTY_EXTERNALDATA, m_externalData); }

    if (null != m_externalReference)
    { argSerializer.serializeValue(PROPERTY_EXTERNALREFERENCE, m_externalReference); }

    argSerializer.serializeValue(PROPERTY_PAYMENTTERMS, m_paymentTerms);

    if (null != m_promotion)
    { argSerializer.serializeValue(PROPERTY_PROMOTION, m_promotion); }

    if (null != m_quantityAmount)
    { argSerializer.serializeValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount); }

    if (null != m_reward)
    { argSerializer.serializeValue(PROPERTY_REWARD, m_reward); }

    if (null != m_rule)
    { argSerializer.serializeValue(PROPERTY_RULE, m_rule); }

    if (null != m_selected)
    { argSerializer.serializeValue(PROPERTY_SELECTED, m_selected); }

    super.serializeToNFON(argSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI argSerializer) throws IOException
  {
    // The @type entry names this type as in the class documentation table and is written ahead of
    // the properties.
    argSerializer.serializeValue("@type", "n4.metacompany.jobs.orders.PriceAdjustmentApplication");
    serializeToNFON(argSerializer);
  }

  @Override
  protected String getTypeShortName()
  { return "priceadjustment_application"; }

  /**
   * Final: created in every constructor path. Callers change its contents through getPaymentTerms
   * but cannot replace the list.
   */
  @NFON_READ
  private final DataList<PDORef<PaymentTerm>> m_paymentTerms;

  /**
   * amount, appliedDate, compoundable, promotion, quantityAmount, reward and rule have no setters
   * and are assigned only in constructors.
   */
  @NFON_READ
  private PriceAdjustmentAmount m_amount;

  @NFON_READ
  private Boolean m_applied;

  @NFON_READ
  private Boolean m_compoundable;

  @NFON_READ
  private DateTime m_appliedDate;

  @NFON_READ
  private Boolean m_calculatedExternally;

  @NFON_READ
  private String m_description;

  @NFON_READ
  private String m_externalData;

  @NFON_READ
  private String m_externalReference;

  @NFON_READ
  private PDORef<? extends Promotion> m_promotion;

  @NFON_READ
  private Quantity<?> m_quantityAmount;

  @NFON_READ
  private Reward m_reward;

  @NFON_READ
  private PDORef<PriceRule> m_rule;

  @NFON_READ
  private Boolean m_selected;

}

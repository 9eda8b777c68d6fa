/*
 * Holds the pricing choices and outcomes for one evaluation: coupons, rewards, sales vouchers and
 * price rules the user picked or dropped, the coupons, rewards and vouchers that were applied or
 * earned, plus an optional loyalty discount, primary discount and non-discountable markup. The ten
 * list properties are final and every constructor path assigns them, with a new empty list
 * whenever no value is supplied; the three single-valued properties stay null until set.
 * Construction from a map, cloning, equality, observation and NFON output all walk the same
 * thirteen properties and then hand over to the superclass, so a new property must be added to
 * each of them.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PricingEvaluationData extends SimpleDataObject
  implements SupportsNFON
{
  /**
   * These names match the literal strings used as map keys in the map constructor, as NFON keys in
   * serializeToNFON and as names passed to checkProperty and checkForObserving; those calls repeat
   * the text rather than use the constants, so a rename must be made in every place by hand.
   */
  protected static final String PROPERTY_APPLIEDCOUPONS = "appliedCoupons";
  protected static final String PROPERTY_APPLIEDREWARDS = "appliedRewards";
  protected static final String PROPERTY_APPLIEDSALESVOUCHERS = "appliedSalesVouchers";
  protected static final String PROPERTY_EARNEDREWARDS = "earnedRewards";
  protected static final String PROPERTY_LOYALTYDISCOUNT = "loyaltyDiscount";
  protected static final String PROPERTY_LOYALTYPROGRAMADJUSTMENTS = "loyaltyProgramAdjustments";
  protected static final String PROPERTY_PRIMARYDISCOUNT = "primaryDiscount";
  protected static final String PROPERTY_PRIMARYNONDISCOUNTABLEMARKUP = "primaryNonDiscountableMarkup";
  protected static final String PROPERTY_USERDESELECTEDPRICERULES = "userDeselectedPriceRules";
  protected static final String PROPERTY_USERSELECTEDCOUPONS = "userSelectedCoupons";
  protected static final String PROPERTY_USERSELECTEDPRICERULES = "userSelectedPriceRules";
  protected static final String PROPERTY_USERSELECTEDREWARDS = "userSelectedRewards";
  protected static final String PROPERTY_USERSELECTEDSALESVOUCHERS = "userSelectedSalesVouchers";
  /**
   * Changing this value makes instances written by Java serialization under the old value fail to
   * read back.
   */
  private static final long serialVersionUID = 20200617151625905L;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;

  /**
   * Applied sales vouchers are held as SalesVoucherAdjustment content, while the user's chosen
   * vouchers further down are only references to SalesVoucher.
   */
  @NFON_READ
  private final ContentDataList<SalesVoucherAdjustment> m_appliedSalesVouchers;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_earnedRewards;

  /**
   * Not final, unlike the lists, so it may stay null; serializeToNFON then leaves the key out of
   * the output.
   */
  @NFON_READ
  private Discount m_loyaltyDiscount;

  @NFON_READ
  private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramAdjustments;

  @NFON_READ
  private Discount m_primaryDiscount;

  @NFON_READ
  private Markup m_primaryNonDiscountableMarkup;

  @NFON_READ
  private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;

  @NFON_READ
  private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;

  @NFON_READ
  private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;

  /**
   * Gives the same state as the map constructor does for an empty map: all lists empty, both
   * discounts and the markup null. The two ContentDataLists receive this object as their
   * constructor argument, the plain DataLists receive nothing.
   */
  public PricingEvaluationData()
  {
    // _setupPropertyDefaults has an empty body below, so this call has no effect yet; it runs
    // before any list is assigned.
    _setupPropertyDefaults();
    m_appliedCoupons = new DataList();
    m_appliedRewards = new DataList();
    m_appliedSalesVouchers = new ContentDataList(this);
    m_earnedRewards = new DataList();
    m_loyaltyProgramAdjustments = new ContentDataList(this);
    m_userDeselectedPriceRules = new DataList();
    m_userSelectedCoupons = new DataList();
    m_userSelectedPriceRules = new DataList();
    m_userSelectedRewards = new DataList();
    m_userSelectedSalesVouchers = new DataList();
  }

  /**
   * Clone constructor. Every property, including the lists and discounts, goes through cloneCopy
   * with the same cloneMode, so the copy gets its own lists rather than the original's.
   * checkProperty is given null as the previous value because the field is still unset.
   */
  protected PricingEvaluationData(PricingEvaluationData original, int cloneMode)
  {
    super(original, cloneMode);
    m_appliedCoupons = checkProperty("appliedCoupons", null, (DataList)N4Object.cloneCopy(original.m_appliedCoupons, cloneMode));

    m_appliedRewards = checkProperty("appliedRewards", null, (DataList)N4Object.cloneCopy(original.m_appliedRewards, cloneMode));

    // The cloned list is cast back to ContentDataList, so if cloneCopy handed back a different
    // list class this line would throw ClassCastException.
    m_appliedSalesVouchers = ((ContentDataList)checkProperty("appliedSalesVouchers", null, (DataList)N4Object.cloneCopy(original.m_appliedSalesVouchers, cloneMode)));

    m_earnedRewards = checkProperty("earnedRewards", null, (DataList)N4Object.cloneCopy(original.m_earnedRewards, cloneMode));

    m_loyaltyDiscount = checkProperty("loyaltyDiscount", null, N4Object.cloneCopy(original.m_loyaltyDiscount, cloneMode));

    m_loyaltyProgramAdjustments = ((ContentDataList)checkProperty("loyaltyProgramAdjustments", null, (DataList)N4Object.cloneCopy(original.m_loyaltyProgramAdjustments, cloneMode)));

    m_primaryDiscount = checkProperty("primaryDiscount", null, N4Object.cloneCopy(original.m_primaryDiscount, cloneMode));

    m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup", null, N4Object.cloneCopy(original.m_primaryNonDiscountableMarkup, cloneMode));

    m_userDeselectedPriceRules = checkProperty("userDeselectedPriceRules", null, (DataList)N4Object.cloneCopy(original.m_userDeselectedPriceRules, cloneMode));

    m_userSelectedCoupons = checkProperty("userSelectedCoupons", null, (DataList)N4Object.cloneCopy(original.m_userSelectedCoupons, cloneMode));

    m_userSelectedPriceRules = checkProperty("userSelectedPriceRules", null, (DataList)N4Object.cloneCopy(original.m_userSelectedPriceRules, cloneMode));

    m_userSelectedRewards = checkProperty("userSelectedRewards", null, (DataList)N4Object.cloneCopy(original.m_userSelectedRewards, cloneMode));

    m_userSelectedSalesVouchers = checkProperty("userSelectedSalesVouchers", null, (DataList)N4Object.cloneCopy(original.m_userSelectedSalesVouchers, cloneMode));
  }

  /**
   * Routes the framework's cloning through the clone constructor, passing the same cloneMode on to
   * every property.
   */
  protected N4Object _createClone(int cloneMode)
  {
    return new PricingEvaluationData(this, cloneMode);
  }

  /**
   * super(m) runs before any key here is taken, and each known key is then removed from the
   * caller's map, so the map ends up without these entries. For example {"primaryDiscount": d}
   * yields primaryDiscount d, loyalty discount and markup null, and ten new empty lists.
   */
  public PricingEvaluationData(Map<String, Object> m)
  {
    super(m);
    // An empty map takes the same path as the default constructor and returns early;
    // _setupPropertyDefaults runs only on this path, not when the map is non-empty.
    if (m.isEmpty()) {
      _setupPropertyDefaults();
      m_appliedCoupons = new DataList();
      m_appliedRewards = new DataList();
      m_appliedSalesVouchers = new ContentDataList(this);
      m_earnedRewards = new DataList();
      m_loyaltyProgramAdjustments = new ContentDataList(this);
      m_userDeselectedPriceRules = new DataList();
      m_userSelectedCoupons = new DataList();
      m_userSelectedPriceRules = new DataList();
      m_userSelectedRewards = new DataList();
      m_userSelectedSalesVouchers = new DataList();
      return;
    }
    Object value = m.remove("appliedCoupons");
    // Final fields must be assigned on every path, hence the new DataList when the key is absent;
    // a value that is not a DataList throws ClassCastException at the cast.
    m_appliedCoupons = ((value != null) ? checkProperty("appliedCoupons", null, (DataList)value) : new DataList());

    value = m.remove("appliedRewards");
    m_appliedRewards = ((value != null) ? checkProperty("appliedRewards", null, (DataList)value) : new DataList());

    value = m.remove("appliedSalesVouchers");
    // A plain DataList under this key passes the first cast but fails the cast to ContentDataList.
    m_appliedSalesVouchers = ((value != null) ? (ContentDataList)checkProperty("appliedSalesVouchers", null, (DataList)value) : new ContentDataList(this));

    value = m.remove("earnedRewards");
    m_earnedRewards = ((value != null) ? checkProperty("earnedRewards", null, (DataList)value) : new DataList());

    value = m.remove("loyaltyDiscount");
    // No else branch is needed because this field is not final and may remain null.
    if (value != null) m_loyaltyDiscount = checkProperty("loyaltyDiscount", null, (Discount)value);

    value = m.remove("loyaltyProgramAdjustments");
    m_loyaltyProgramAdjustments = ((value != null) ? (ContentDataList)checkProperty("loyaltyProgramAdjustments", null, (DataList)value) : new ContentDataList(this));

    value = m.remove("primaryDiscount");
    if (value != null) m_primaryDiscount = checkProperty("primaryDiscount", null, (Discount)value);

    value = m.remove("primaryNonDiscountableMarkup");
    if (value != null) m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup", null, (Markup)value);

    value = m.remove("userDeselectedPriceRules");
    m_userDeselectedPriceRules = ((value != null) ? checkProperty("userDeselectedPriceRules", null, (DataList)value) : new DataList());

    value = m.remove("userSelectedCoupons");
    m_userSelectedCoupons = ((value != null) ? checkProperty("userSelectedCoupons", null, (DataList)value) : new DataList());

    value = m.remove("userSelectedPriceRules");
    m_userSelectedPriceRules = ((value != null) ? checkProperty("userSelectedPriceRules", null, (DataList)value) : new DataList());

    value = m.remove("userSelectedRewards");
    m_userSelectedRewards = ((value != null) ? checkProperty("userSelectedRewards", null, (DataList)value) : new DataList());

    value = m.remove("userSelectedSalesVouchers");
    m_userSelectedSalesVouchers = ((value != null) ? checkProperty("userSelectedSalesVouchers", null, (DataList)value) : new DataList());
  }

  /**
   * The instanceof test also admits subclasses; the field-by-field work is in attributesEquals
   * with strict set to true.
   */
  public boolean strictEquals(Object object)
  {
    if (this == object) return true;
    if ((object == null) || (!(object instanceof PricingEvaluationData))) return false;
    return attributesEquals((PricingEvaluationData)object, true);
  }

  /**
   * Same checks as strictEquals, but passes false so CompareHelper applies its loose comparison to
   * each property.
   */
  public boolean looseEquals(Object object) {
    if (this == object) return true;
    if ((object == null) || (!(object instanceof PricingEvaluationData))) return false;
    return attributesEquals((PricingEvaluationData)object, false);
  }

  /**
   * Compares the thirteen properties in declaration order and returns false at the first mismatch,
   * so superclass attributes are compared only when all of these match.
   */
  protected boolean attributesEquals(PricingEvaluationData other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_appliedCoupons, other.m_appliedCoupons, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_appliedRewards, other.m_appliedRewards, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_appliedSalesVouchers, other.m_appliedSalesVouchers, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_earnedRewards, other.m_earnedRewards, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_loyaltyDiscount, other.m_loyaltyDiscount, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_loyaltyProgramAdjustments, other.m_loyaltyProgramAdjustments, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_primaryDiscount, other.m_primaryDiscount, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_primaryNonDiscountableMarkup, other.m_primaryNonDiscountableMarkup, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_userDeselectedPriceRules, other.m_userDeselectedPriceRules, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_userSelectedCoupons, other.m_userSelectedCoupons, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_userSelectedPriceRules, other.m_userSelectedPriceRules, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_userSelectedRewards, other.m_userSelectedRewards, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_userSelectedSalesVouchers, other.m_userSelectedSalesVouchers, strict))
      return false;
    return super.attributesEquals(other, strict);
  }

  /**
   * Returns the held list itself, not a copy, so changes made through it change this object.
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons()
  {
    return m_appliedCoupons;
  }

  public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards()
  {
    return m_appliedRewards;
  }

  /**
   * The field is a ContentDataList, but callers see it only through the DataList type.
   */
  public DataList<SalesVoucherAdjustment> getAppliedSalesVouchers()
  {
    return m_appliedSalesVouchers;
  }

  public DataList<DORef<? extends ReferenceableDataObject>> getEarnedRewards()
  {
    return m_earnedRewards;
  }

  /**
   * checkImmutable runs before any change; checkAndSetChangedValue gets the old and new values
   * plus a lambda that writes the field, so the assignment is done inside that call. Null is
   * accepted and is then left out of NFON output.
   */
  public void setLoyaltyDiscount(Discount loyaltyDiscount)
  {
    checkImmutable();
    checkAndSetChangedValue("loyaltyDiscount", m_loyaltyDiscount, loyaltyDiscount, v -> m_loyaltyDiscount = v); 
  }

  public Discount getLoyaltyDiscount()
  {
    return m_loyaltyDiscount;
  }

  public DataList<LoyaltyProgramAdjustment> getLoyaltyProgramAdjustments()
  {
    return m_loyaltyProgramAdjustments;
  }

  public void setPrimaryDiscount(Discount primaryDiscount)
  {
    checkImmutable();
    checkAndSetChangedValue("primaryDiscount", m_primaryDiscount, primaryDiscount, v -> m_primaryDiscount = v); 
  }

  public Discount getPrimaryDiscount()
  {
    return m_primaryDiscount;
  }

  public void setPrimaryNonDiscountableMarkup(Markup primaryNonDiscountableMarkup)
  {
    checkImmutable();
    checkAndSetChangedValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup, primaryNonDiscountableMarkup, v -> m_primaryNonDiscountableMarkup = v); 
  }

  public Markup getPrimaryNonDiscountableMarkup()
  {
    return m_primaryNonDiscountableMarkup;
  }

  public DataList<PDORef<PriceRule>> getUserDeselectedPriceRules()
  {
    return m_userDeselectedPriceRules;
  }

  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons()
  {
    return m_userSelectedCoupons;
  }

  public DataList<PDORef<PriceRule>> getUserSelectedPriceRules()
  {
    return m_userSelectedPriceRules;
  }

  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards()
  {
    return m_userSelectedRewards;
  }

  public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers()
  {
    return m_userSelectedSalesVouchers;
  }

  /**
   * Passes each property to checkForObserving on every switch of observing, including
   * single-valued properties that may be null, then lets the superclass handle its own.
   */
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, "appliedCoupons", m_appliedCoupons);
    checkForObserving(observing, "appliedRewards", m_appliedRewards);
    checkForObserving(observing, "appliedSalesVouchers", m_appliedSalesVouchers);
    checkForObserving(observing, "earnedRewards", m_earnedRewards);
    checkForObserving(observing, "loyaltyDiscount", m_loyaltyDiscount);
    checkForObserving(observing, "loyaltyProgramAdjustments", m_loyaltyProgramAdjustments);
    checkForObserving(observing, "primaryDiscount", m_primaryDiscount);
    checkForObserving(observing, "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
    checkForObserving(observing, "userDeselectedPriceRules", m_userDeselectedPriceRules);
    checkForObserving(observing, "userSelectedCoupons", m_userSelectedCoupons);
    checkForObserving(observing, "userSelectedPriceRules", m_userSelectedPriceRules);
    checkForObserving(observing, "userSelectedRewards", m_userSelectedRewards);
    checkForObserving(observing, "userSelectedSalesVouchers", m_userSelectedSalesVouchers);
    super.observingChanged(observing);
  }

  /**
   * The lists are always written, even when empty, while the three single-valued properties are
   * written only when non-null; the map constructor mirrors this by leaving them null when their
   * keys are absent. Superclass properties follow after these.
   */
  protected void serializeToNFON(NFONSerializerAPI out)
    throws IOException
  {
    out.serializeValue("appliedCoupons", m_appliedCoupons);

    out.serializeValue("appliedRewards", m_appliedRewards);

    out.serializeValue("appliedSalesVouchers", m_appliedSalesVouchers);

    out.serializeValue("earnedRewards", m_earnedRewards);
    if (m_loyaltyDiscount != null) {
      out.serializeValue("loyaltyDiscount", m_loyaltyDiscount);
    }
    out.serializeValue("loyaltyProgramAdjustments", m_loyaltyProgramAdjustments);
    if (m_primaryDiscount != null) {
      out.serializeValue("primaryDiscount", m_primaryDiscount);
    }
    if (m_primaryNonDiscountableMarkup != null) {
      out.serializeValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
    }
    out.serializeValue("userDeselectedPriceRules", m_userDeselectedPriceRules);

    out.serializeValue("userSelectedCoupons", m_userSelectedCoupons);

    out.serializeValue("userSelectedPriceRules", m_userSelectedPriceRules);

    out.serializeValue("userSelectedRewards", m_userSelectedRewards);

    out.serializeValue("userSelectedSalesVouchers", m_userSelectedSalesVouchers);

    super.serializeToNFON(out);
  }

  public void toNFON(NFONSerializerAPI out)
    throws IOException
  {
    out.serializeValue("@type", "n4.metacompany.ledger.PricingEvaluationData");
    serializeToNFON(out);
  }

  /**
   * Anything added here runs only from the default constructor and the empty-map path, not for a
   * non-empty map or a clone.
   */
  private final void _setupPropertyDefaults()
  {
  }
}

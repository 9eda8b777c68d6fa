/*
 * Holds one ledger payment option: an optional cash discount rate, a set of payment methods and a
 * payment target, on top of what SimpleDataObject keeps. Instances come from the no-argument or
 * target constructor, from a property map, or from _createClone through the copy constructor. Each
 * setter calls checkImmutable and then checkAndSetChangedValue. The two nested values, methods and
 * target, are passed to checkForObserving when observation is switched. strictEquals and
 * looseEquals share attributesEquals, and toNFON writes a type tag, then the non-null fields, then
 * the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentOption extends SimpleDataObject implements SupportsNFON {

  private static final long serialVersionUID = 20171128164636320L;
  protected static final String PROPERTY_CASHDISCOUNTRATE = "cashDiscountRate";
  protected static final String PROPERTY_METHODS = "methods";
  protected static final String PROPERTY_TARGET = "target";

  @NFON_READ private FixedPoint6 m_cashDiscountRate;
  @NFON_READ private DataEnumSet<PaymentMethod> m_methods;
  @NFON_READ private PaymentTarget m_target;

  public PaymentOption() {
  }

  /**
   * A null target leaves m_target null; otherwise the still-null field goes to checkProperty as
   * the old value, and its result is stored.
   */
  public PaymentOption(PaymentTarget target) {
    if(target != null) {
      m_target = checkProperty(PROPERTY_TARGET, m_target, target);
    }
  }

  /**
   * The discount rate is shared with the source by reference, while methods and target are passed
   * through N4Object.cloneCopy with the same flags and then through checkProperty with no old
   * value.
   */
  protected PaymentOption(final PaymentOption source, final int flags) {
    super(source, flags);
    m_cashDiscountRate = source.m_cashDiscountRate;
    m_methods = checkProperty(PROPERTY_METHODS, null, N4Object.cloneCopy(source.m_methods, flags));
    m_target = checkProperty(PROPERTY_TARGET, null, N4Object.cloneCopy(source.m_target, flags));
  }

  @Override
  protected N4Object _createClone(final int flags) {
    return new PaymentOption(this, flags);
  }

  /**
   * Each recognised key is removed from the caller's map, so the keys left afterwards are those
   * that neither this constructor nor the superclass consumed. Values are cast without a type
   * check, so a wrong type fails with ClassCastException, and an absent or null key leaves its
   * field null.
   */
  public PaymentOption(Map<String, Object> properties) {
    super(properties);
    // If the map is already empty after the superclass constructor, the three lookups below could
    // find nothing.
    if (properties.isEmpty())  {
      return;
    }
    Object cashDiscountRateValue = properties.remove(PROPERTY_CASHDISCOUNTRATE);
    if (cashDiscountRateValue != null) {
      m_cashDiscountRate = checkProperty(PROPERTY_CASHDISCOUNTRATE, null, (FixedPoint6) cashDiscountRateValue);
    }
    Object methodsValue = properties.remove(PROPERTY_METHODS);
    if (methodsValue != null) {
      m_methods = checkProperty(PROPERTY_METHODS, null, (DataEnumSet<PaymentMethod>) methodsValue);
    }
    Object targetValue = properties.remove(PROPERTY_TARGET);
    if (targetValue != null) {
      m_target = checkProperty(PROPERTY_TARGET, null, (PaymentTarget) targetValue);
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }
    if(!(other instanceof PaymentOption)) {
      return false;
    }
    return attributesEquals((PaymentOption) other, true);
  }

  @Override
  public boolean looseEquals(Object other) {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }
    if(!(other instanceof PaymentOption)) {
      return false;
    }
    return attributesEquals((PaymentOption) other, false);
  }

  /**
   * Compares rate, then methods, then target with CompareHelper in the requested mode. The first
   * mismatch returns false before the superclass attributes are checked.
   */
  protected boolean attributesEquals(final PaymentOption other, final boolean isStrict) {
    if(!CompareHelper.strictOrLooseEquals(m_cashDiscountRate, other.m_cashDiscountRate, isStrict)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_methods, other.m_methods, isStrict)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_target, other.m_target, isStrict)) {
      return false;
    }
    return super.attributesEquals(other, isStrict);
  }

  public void setCashDiscountRate(FixedPoint6 value) {
    checkImmutable();
    // The lambda is the only write to the field here; it is handed to checkAndSetChangedValue with
    // the property name and the old value.
    checkAndSetChangedValue(PROPERTY_CASHDISCOUNTRATE, m_cashDiscountRate, value, cv -> m_cashDiscountRate = cv);
  }

  public FixedPoint6 getCashDiscountRate() {
    return m_cashDiscountRate;
  }

  public void setMethods(DataEnumSet<PaymentMethod> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_METHODS, m_methods, value, cv -> m_methods = cv);
  }

  public DataEnumSet<PaymentMethod> getMethods() {
    return m_methods;
  }

  public void setTarget(PaymentTarget value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TARGET, m_target, value, cv -> m_target = cv);
  }

  public PaymentTarget getTarget() {
    return m_target;
  }

  @Override
  protected void observingChanged(boolean isObserving) {
    // Only the methods set and the target are passed on with their property names; the cash
    // discount rate is not.
    checkForObserving(isObserving, PROPERTY_METHODS, m_methods);
    checkForObserving(isObserving, PROPERTY_TARGET, m_target);
    super.observingChanged(isObserving);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI $_serializer$) throws IOException {
    // Null fields are skipped rather than written, so a reader sees a missing key, which the map
    // constructor also turns into null.
    FixedPoint6 cashDiscountRate = m_cashDiscountRate;
    if(cashDiscountRate != null) {
      $_serializer$.serializeValue(PROPERTY_CASHDISCOUNTRATE, cashDiscountRate);
    }
    DataEnumSet<PaymentMethod> methods = m_methods;
    if(methods != null) {
      $_serializer$.serializeValue(PROPERTY_METHODS, methods);
    }
    PaymentTarget target = m_target;
    if(target != null) {
      $_serializer$.serializeValue(PROPERTY_TARGET, target);
    }
    super.serializeToNFON($_serializer$);
  }

  @Override
  public void toNFON(NFONSerializerAPI $_serializer$) throws IOException {
    // The type tag is written before any field; serializeToNFON then adds this class's fields
    // followed by the superclass fields.
    $_serializer$.serializeValue("@type", "n4.metacompany.ledger.PaymentOption");
    serializeToNFON($_serializer$);
  }


}

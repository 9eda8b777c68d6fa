/*
 * Holds a set of nullable Boolean sales-order settings on top of CustomDataObject and moves them
 * between a property map, clones, comparisons and NFON output. The map constructor takes each
 * known key out of the incoming map and fills the matching field through checkProperty. Every
 * setter hands its change to checkAndSetChangedValue together with a lambda that writes the field.
 * Cloning runs from _createClone into the copy constructor, and strictEquals and looseEquals share
 * attributesEquals, differing only in the strict flag passed down. toNFON writes a type tag and
 * then calls serializeToNFON, which emits each non-null field before deferring to the superclass.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Each of the 28 settings is declared here and sits beside the state of CustomDataObject. In
 * comparison and in serialization, these fields are handled first and the superclass is asked
 * last. In the copy and map constructors the superclass runs first, as Java requires.
 */
public class SalesOrderSettingsCDO extends com.n4.framework.model.CustomDataObject implements SupportsNFON {

  /**
   * Property names used as keys by the map constructor and as names for checkProperty and
   * checkAndSetChangedValue. serializeToNFON writes the same names as separate string literals, so
   * renaming a constant without changing its literal there would make the written key differ from
   * the key the map constructor reads.
   */
  protected static final String PROPERTY_ALLOWPARTIALDELIVERY = "allowPartialDelivery";
  protected static final String PROPERTY_AVAILABILITYTRACKING = "availabilityTracking";
  protected static final String PROPERTY_COMBINEGOODSOUT = "combineGoodsOut";
  protected static final String PROPERTY_EMAILNOTIFICATIONS = "emailNotifications";
  protected static final String PROPERTY_EXPLICITGOODSOUTCREATION = "explicitGoodsOutCreation";
  protected static final String PROPERTY_INVOICEAFTERRECEIPT = "invoiceAfterReceipt";
  protected static final String PROPERTY_INVOICEAFTERRETURNRECEIPT = "invoiceAfterReturnReceipt";
  protected static final String PROPERTY_INVOICENETAMOUNTS = "invoiceNetAmounts";
  protected static final String PROPERTY_INVOICEONDEMAND = "invoiceOnDemand";
  protected static final String PROPERTY_PRINTNOTIFICATIONS = "printNotifications";
  protected static final String PROPERTY_PUTPAYMENTSONHOLD = "putPaymentsOnHold";
  protected static final String PROPERTY_PUTTRANSACTIONSONHOLD = "putTransactionsOnHold";
  protected static final String PROPERTY_REVENUETOACCOUNTREP = "revenueToAccountRep";
  protected static final String PROPERTY_SENDACKNOWLEDGEMENT = "sendAcknowledgement";
  protected static final String PROPERTY_SENDCONFIRMATION = "sendConfirmation";
  protected static final String PROPERTY_SENDDELIVERYADVICE = "sendDeliveryAdvice";
  protected static final String PROPERTY_SENDRETURNCONFIRMATION = "sendReturnConfirmation";
  protected static final String PROPERTY_SEPARATEDELIVERYNOTE = "separateDeliveryNote";
  protected static final String PROPERTY_TRACKASSEMBLY = "trackAssembly";
  protected static final String PROPERTY_TRACKCLAIMCONFIRMATION = "trackClaimConfirmation";
  protected static final String PROPERTY_TRACKCOMPLETION = "trackCompletion";
  protected static final String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
  protected static final String PROPERTY_TRACKDELIVERY = "trackDelivery";
  protected static final String PROPERTY_TRACKDISPATCHREADINESS = "trackDispatchReadiness";
  protected static final String PROPERTY_TRACKRECEIPT = "trackReceipt";
  protected static final String PROPERTY_TRACKRETURNDELIVERY = "trackReturnDelivery";
  protected static final String PROPERTY_TRACKRETURNRECEIPT = "trackReturnReceipt";
  protected static final String PROPERTY_WAITFORRETURN = "waitForReturn";

  /**
   * Version stamp for Java serialization of this class. Changing it makes previously serialized
   * instances fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 20180808183423917L;

  /**
   * Every setting is a nullable Boolean rather than a primitive, so null can mean not set. A null
   * field is skipped by serializeToNFON. The map constructor leaves a field null when its key is
   * absent or maps to null.
   */
  @com.n4.framework.NFON_READ private java.lang.Boolean m_allowPartialDelivery;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_availabilityTracking;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_combineGoodsOut;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_emailNotifications;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_explicitGoodsOutCreation;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_invoiceAfterReceipt;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_invoiceAfterReturnReceipt;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_invoiceNetAmounts;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_invoiceOnDemand;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_printNotifications;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_putPaymentsOnHold;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_putTransactionsOnHold;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_revenueToAccountRep;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_sendAcknowledgement;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_sendConfirmation;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_sendDeliveryAdvice;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_sendReturnConfirmation;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_separateDeliveryNote;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackAssembly;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackClaimConfirmation;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackCompletion;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackConfirmation;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackDelivery;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackDispatchReadiness;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackReceipt;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackReturnDelivery;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_trackReturnReceipt;
  @com.n4.framework.NFON_READ private java.lang.Boolean m_waitForReturn;

  /**
   * Leaves all 28 fields null, so a fresh instance serializes none of them until a setter or the
   * map constructor gives them values.
   */
  public SalesOrderSettingsCDO() {
  }

  /**
   * Copy constructor used by _createClone. The mode is handed only to the superclass; this class
   * never reads it. The fields are copied by reference. Because Boolean is immutable and the
   * setters replace the reference rather than change it, a later set on the clone does not show up
   * in the original.
   */
  protected SalesOrderSettingsCDO(SalesOrderSettingsCDO cdo, int mode) {
    super(cdo, mode);
    // The field order follows the declaration order. A field added to the class must also be
    // copied here, or clones made through _createClone will carry it as null.
    m_allowPartialDelivery = cdo.m_allowPartialDelivery;
    m_availabilityTracking = cdo.m_availabilityTracking;
    m_combineGoodsOut = cdo.m_combineGoodsOut;
    m_emailNotifications = cdo.m_emailNotifications;
    m_explicitGoodsOutCreation = cdo.m_explicitGoodsOutCreation;
    m_invoiceAfterReceipt = cdo.m_invoiceAfterReceipt;
    m_invoiceAfterReturnReceipt = cdo.m_invoiceAfterReturnReceipt;
    m_invoiceNetAmounts = cdo.m_invoiceNetAmounts;
    m_invoiceOnDemand = cdo.m_invoiceOnDemand;
    m_printNotifications = cdo.m_printNotifications;
    m_putPaymentsOnHold = cdo.m_putPaymentsOnHold;
    m_putTransactionsOnHold = cdo.m_putTransactionsOnHold;
    m_revenueToAccountRep = cdo.m_revenueToAccountRep;
    m_sendAcknowledgement = cdo.m_sendAcknowledgement;
    m_sendConfirmation = cdo.m_sendConfirmation;
    m_sendDeliveryAdvice = cdo.m_sendDeliveryAdvice;
    m_sendReturnConfirmation = cdo.m_sendReturnConfirmation;
    m_separateDeliveryNote = cdo.m_separateDeliveryNote;
    m_trackAssembly = cdo.m_trackAssembly;
    m_trackClaimConfirmation = cdo.m_trackClaimConfirmation;
    m_trackCompletion = cdo.m_trackCompletion;
    m_trackConfirmation = cdo.m_trackConfirmation;
    m_trackDelivery = cdo.m_trackDelivery;
    m_trackDispatchReadiness = cdo.m_trackDispatchReadiness;
    m_trackReceipt = cdo.m_trackReceipt;
    m_trackReturnDelivery = cdo.m_trackReturnDelivery;
    m_trackReturnReceipt = cdo.m_trackReturnReceipt;
    m_waitForReturn = cdo.m_waitForReturn;
  }

  /**
   * Cloning always builds a SalesOrderSettingsCDO through the copy constructor. A subclass needs
   * its own override to be cloned as its own type and to keep fields it adds.
   */
  @Override
  protected com.n4.framework.model.N4Object _createClone(int mode) {
    return new SalesOrderSettingsCDO(this, mode);
  }

  /**
   * Builds an instance from a property map and consumes the keys it recognises. The superclass
   * sees the whole map first; the keys here are read only after super(map) returns.
   */
  public SalesOrderSettingsCDO(Map<String, Object> map) {
    super(map);
    // An empty map skips all 28 lookups and leaves every field null.
    if (!map.isEmpty()) {
      // remove both reads the value and takes the key out of the caller's map. After this
      // constructor, the map holds no entries for these 28 names, and keys it does not know stay
      // in place for the caller. For example, given {"trackDelivery": true, "foo": 1}, this
      // constructor sets m_trackDelivery and leaves "foo" in the map.
      Object value = map.remove(PROPERTY_ALLOWPARTIALDELIVERY);
      if (value != null) {
        // The field is still unassigned at this point, so null is passed as the old value. The
        // cast requires a Boolean: a value such as the String "true" throws ClassCastException
        // here before checkProperty runs, and the remaining keys are not read.
        m_allowPartialDelivery = checkProperty(PROPERTY_ALLOWPARTIALDELIVERY, (Boolean)null, (Boolean)value);
      }
      // Each following block repeats the same pattern of remove, null check, cast and
      // checkProperty, one per constant, in declaration order.
      value = map.remove(PROPERTY_AVAILABILITYTRACKING);
      if (value != null) {
        m_availabilityTracking = checkProperty(PROPERTY_AVAILABILITYTRACKING, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_COMBINEGOODSOUT);
      if (value != null) {
        m_combineGoodsOut = checkProperty(PROPERTY_COMBINEGOODSOUT, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_EMAILNOTIFICATIONS);
      if (value != null) {
        m_emailNotifications = checkProperty(PROPERTY_EMAILNOTIFICATIONS, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_EXPLICITGOODSOUTCREATION);
      if (value != null) {
        m_explicitGoodsOutCreation = checkProperty(PROPERTY_EXPLICITGOODSOUTCREATION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_INVOICEAFTERRECEIPT);
      if (value != null) {
        m_invoiceAfterReceipt = checkProperty(PROPERTY_INVOICEAFTERRECEIPT, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_INVOICEAFTERRETURNRECEIPT);
      if (value != null) {
        m_invoiceAfterReturnReceipt = checkProperty(PROPERTY_INVOICEAFTERRETURNRECEIPT, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_INVOICENETAMOUNTS);
      if (value != null) {
        m_invoiceNetAmounts = checkProperty(PROPERTY_INVOICENETAMOUNTS, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_INVOICEONDEMAND);
      if (value != null) {
        m_invoiceOnDemand = checkProperty(PROPERTY_INVOICEONDEMAND, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_PRINTNOTIFICATIONS);
      if (value != null) {
        m_printNotifications = checkProperty(PROPERTY_PRINTNOTIFICATIONS, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_PUTPAYMENTSONHOLD);
      if (value != null) {
        m_putPaymentsOnHold = checkProperty(PROPERTY_PUTPAYMENTSONHOLD, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_PUTTRANSACTIONSONHOLD);
      if (value != null) {
        m_putTransactionsOnHold = checkProperty(PROPERTY_PUTTRANSACTIONSONHOLD, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_REVENUETOACCOUNTREP);
      if (value != null) {
        m_revenueToAccountRep = checkProperty(PROPERTY_REVENUETOACCOUNTREP, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_SENDACKNOWLEDGEMENT);
      if (value != null) {
        m_sendAcknowledgement = checkProperty(PROPERTY_SENDACKNOWLEDGEMENT, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_SENDCONFIRMATION);
      if (value != null) {
        m_sendConfirmation = checkProperty(PROPERTY_SENDCONFIRMATION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_SENDDELIVERYADVICE);
      if (value != null) {
        m_sendDeliveryAdvice = checkProperty(PROPERTY_SENDDELIVERYADVICE, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_SENDRETURNCONFIRMATION);
      if (value != null) {
        m_sendReturnConfirmation = checkProperty(PROPERTY_SENDRETURNCONFIRMATION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_SEPARATEDELIVERYNOTE);
      if (value != null) {
        m_separateDeliveryNote = checkProperty(PROPERTY_SEPARATEDELIVERYNOTE, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKASSEMBLY);
      if (value != null) {
        m_trackAssembly = checkProperty(PROPERTY_TRACKASSEMBLY, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKCLAIMCONFIRMATION);
      if (value != null) {
        m_trackClaimConfirmation = checkProperty(PROPERTY_TRACKCLAIMCONFIRMATION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKCOMPLETION);
      if (value != null) {
        m_trackCompletion = checkProperty(PROPERTY_TRACKCOMPLETION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKCONFIRMATION);
      if (value != null) {
        m_trackConfirmation = checkProperty(PROPERTY_TRACKCONFIRMATION, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKDELIVERY);
      if (value != null) {
        m_trackDelivery = checkProperty(PROPERTY_TRACKDELIVERY, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKDISPATCHREADINESS);
      if (value != null) {
        m_trackDispatchReadiness = checkProperty(PROPERTY_TRACKDISPATCHREADINESS, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKRECEIPT);
      if (value != null) {
        m_trackReceipt = checkProperty(PROPERTY_TRACKRECEIPT, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKRETURNDELIVERY);
      if (value != null) {
        m_trackReturnDelivery = checkProperty(PROPERTY_TRACKRETURNDELIVERY, (Boolean)null, (Boolean)value);
      }
      value = map.remove(PROPERTY_TRACKRETURNRECEIPT);
      if (value != null) {
        m_trackReturnReceipt = checkProperty(PROPERTY_TRACKRETURNRECEIPT, (Boolean)null, (Boolean)value);
      }
      // Last of the 28 lookups. A key spelled differently from these constants, even only in
      // letter case, is not matched and stays in the map.
      value = map.remove(PROPERTY_WAITFORRETURN);
      if (value != null) {
        m_waitForReturn = checkProperty(PROPERTY_WAITFORRETURN, (Boolean)null, (Boolean)value);
      }
    }
  }

  /**
   * Identity shortcut first, then a type check, then a field-by-field comparison with strict set
   * to true.
   */
  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj)
      return true;
    // instanceof also accepts subclasses, so a subclass instance can compare equal on the fields
    // checked here and in the superclass.
    if (obj == null || !(obj instanceof SalesOrderSettingsCDO))
      return false;
    return attributesEquals((SalesOrderSettingsCDO)obj, true);
  }

  /**
   * Same path as strictEquals except that attributesEquals receives false. How loose comparison
   * differs from strict is decided in CompareHelper.strictOrLooseEquals.
   */
  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof SalesOrderSettingsCDO))
      return false;
    return attributesEquals((SalesOrderSettingsCDO)obj, false);
  }

  /**
   * Compares the 28 fields in declaration order and returns false at the first mismatch. Only when
   * all of them pass does it go on to the superclass. For example, if only m_trackDelivery
   * differs, the check on it returns false, and the five comparisons after it and the superclass
   * check never run.
   */
  protected boolean attributesEquals(SalesOrderSettingsCDO obj, boolean strict) {
    // Null fields take part in the comparison like any other value; how two nulls, or a null and a
    // Boolean, compare is left to CompareHelper with the given strict flag.
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_allowPartialDelivery, obj.m_allowPartialDelivery, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_availabilityTracking, obj.m_availabilityTracking, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_combineGoodsOut, obj.m_combineGoodsOut, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_emailNotifications, obj.m_emailNotifications, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_explicitGoodsOutCreation, obj.m_explicitGoodsOutCreation, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceAfterReceipt, obj.m_invoiceAfterReceipt, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceAfterReturnReceipt, obj.m_invoiceAfterReturnReceipt, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceNetAmounts, obj.m_invoiceNetAmounts, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceOnDemand, obj.m_invoiceOnDemand, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_printNotifications, obj.m_printNotifications, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_putPaymentsOnHold, obj.m_putPaymentsOnHold, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_putTransactionsOnHold, obj.m_putTransactionsOnHold, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_revenueToAccountRep, obj.m_revenueToAccountRep, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_sendAcknowledgement, obj.m_sendAcknowledgement, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_sendConfirmation, obj.m_sendConfirmation, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_sendDeliveryAdvice, obj.m_sendDeliveryAdvice, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_sendReturnConfirmation, obj.m_sendReturnConfirmation, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_separateDeliveryNote, obj.m_separateDeliveryNote, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackAssembly, obj.m_trackAssembly, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackClaimConfirmation, obj.m_trackClaimConfirmation, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackCompletion, obj.m_trackCompletion, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackConfirmation, obj.m_trackConfirmation, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackDelivery, obj.m_trackDelivery, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackDispatchReadiness, obj.m_trackDispatchReadiness, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackReceipt, obj.m_trackReceipt, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackReturnDelivery, obj.m_trackReturnDelivery, strict))
      return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackReturnReceipt, obj.m_trackReturnReceipt, strict))
      return false;
    // A field added to the class needs its own comparison here, or two objects differing only in
    // that field will compare equal.
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_waitForReturn, obj.m_waitForReturn, strict))
      return false;
    // The inherited attributes are compared with the same strict flag, so strict and loose mode
    // apply to the whole object.
    return super.attributesEquals(obj, strict);
  }

  /**
   * The setter does not assign the field itself. It passes the property name, the current value,
   * the new value and a lambda that writes the field, and the field changes only if
   * checkAndSetChangedValue invokes that lambda. Null is accepted by the type and, once stored,
   * makes the setting count as unset for serialization.
   */
  public void setAllowPartialDelivery(java.lang.Boolean allowPartialDelivery) {
    checkAndSetChangedValue(PROPERTY_ALLOWPARTIALDELIVERY, m_allowPartialDelivery, allowPartialDelivery, p_value_allowpartialdelivery -> m_allowPartialDelivery = p_value_allowpartialdelivery);
  }

  /**
   * Returns null when the setting was never given a value.
   */
  public java.lang.Boolean getAllowPartialDelivery() {
    return m_allowPartialDelivery;
  }

  public void setAvailabilityTracking(java.lang.Boolean availabilityTracking) {
    checkAndSetChangedValue(PROPERTY_AVAILABILITYTRACKING, m_availabilityTracking, availabilityTracking, p_value_availabilitytracking -> m_availabilityTracking = p_value_availabilitytracking);
  }

  public java.lang.Boolean getAvailabilityTracking() {
    return m_availabilityTracking;
  }

  public void setCombineGoodsOut(java.lang.Boolean combineGoodsOut) {
    checkAndSetChangedValue(PROPERTY_COMBINEGOODSOUT, m_combineGoodsOut, combineGoodsOut, p_value_combinegoodsout -> m_combineGoodsOut = p_value_combinegoodsout);
  }

  public java.lang.Boolean getCombineGoodsOut() {
    return m_combineGoodsOut;
  }

  public void setEmailNotifications(java.lang.Boolean emailNotifications) {
    checkAndSetChangedValue(PROPERTY_EMAILNOTIFICATIONS, m_emailNotifications, emailNotifications, p_value_emailnotifications -> m_emailNotifications = p_value_emailnotifications);
  }

  public java.lang.Boolean getEmailNotifications() {
    return m_emailNotifications;
  }

  public void setExplicitGoodsOutCreation(java.lang.Boolean explicitGoodsOutCreation) {
    checkAndSetChangedValue(PROPERTY_EXPLICITGOODSOUTCREATION, m_explicitGoodsOutCreation, explicitGoodsOutCreation, p_value_explicitgoodsoutcreation -> m_explicitGoodsOutCreation = p_value_explicitgoodsoutcreation);
  }

  public java.lang.Boolean getExplicitGoodsOutCreation() {
    return m_explicitGoodsOutCreation;
  }

  /**
   * Like every setter in this class, the value reaches the field only through the lambda, so code
   * that writes the field directly bypasses checkAndSetChangedValue.
   */
  public void setInvoiceAfterReceipt(java.lang.Boolean invoiceAfterReceipt) {
    checkAndSetChangedValue(PROPERTY_INVOICEAFTERRECEIPT, m_invoiceAfterReceipt, invoiceAfterReceipt, p_value_invoiceafterreceipt -> m_invoiceAfterReceipt = p_value_invoiceafterreceipt);
  }

  public java.lang.Boolean getInvoiceAfterReceipt() {
    return m_invoiceAfterReceipt;
  }

  public void setInvoiceAfterReturnReceipt(java.lang.Boolean invoiceAfterReturnReceipt) {
    checkAndSetChangedValue(PROPERTY_INVOICEAFTERRETURNRECEIPT, m_invoiceAfterReturnReceipt, invoiceAfterReturnReceipt, p_value_invoiceafterreturnreceipt -> m_invoiceAfterReturnReceipt = p_value_invoiceafterreturnreceipt);
  }

  public java.lang.Boolean getInvoiceAfterReturnReceipt() {
    return m_invoiceAfterReturnReceipt;
  }

  public void setInvoiceNetAmounts(java.lang.Boolean invoiceNetAmounts) {
    checkAndSetChangedValue(PROPERTY_INVOICENETAMOUNTS, m_invoiceNetAmounts, invoiceNetAmounts, p_value_invoicenetamounts -> m_invoiceNetAmounts = p_value_invoicenetamounts);
  }

  public java.lang.Boolean getInvoiceNetAmounts() {
    return m_invoiceNetAmounts;
  }

  public void setInvoiceOnDemand(java.lang.Boolean invoiceOnDemand) {
    checkAndSetChangedValue(PROPERTY_INVOICEONDEMAND, m_invoiceOnDemand, invoiceOnDemand, p_value_invoiceondemand -> m_invoiceOnDemand = p_value_invoiceondemand);
  }

  public java.lang.Boolean getInvoiceOnDemand() {
    return m_invoiceOnDemand;
  }

  public void setPrintNotifications(java.lang.Boolean printNotifications) {
    checkAndSetChangedValue(PROPERTY_PRINTNOTIFICATIONS, m_printNotifications, printNotifications, p_value_printnotifications -> m_printNotifications = p_value_printnotifications);
  }

  public java.lang.Boolean getPrintNotifications() {
    return m_printNotifications;
  }

  public void setPutPaymentsOnHold(java.lang.Boolean putPaymentsOnHold) {
    checkAndSetChangedValue(PROPERTY_PUTPAYMENTSONHOLD, m_putPaymentsOnHold, putPaymentsOnHold, p_value_putpaymentsonhold -> m_putPaymentsOnHold = p_value_putpaymentsonhold);
  }

  public java.lang.Boolean getPutPaymentsOnHold() {
    return m_putPaymentsOnHold;
  }

  public void setPutTransactionsOnHold(java.lang.Boolean putTransactionsOnHold) {
    checkAndSetChangedValue(PROPERTY_PUTTRANSACTIONSONHOLD, m_putTransactionsOnHold, putTransactionsOnHold, p_value_puttransactionsonhold -> m_putTransactionsOnHold = p_value_puttransactionsonhold);
  }

  public java.lang.Boolean getPutTransactionsOnHold() {
    return m_putTransactionsOnHold;
  }

  public void setRevenueToAccountRep(java.lang.Boolean revenueToAccountRep) {
    checkAndSetChangedValue(PROPERTY_REVENUETOACCOUNTREP, m_revenueToAccountRep, revenueToAccountRep, p_value_revenuetoaccountrep -> m_revenueToAccountRep = p_value_revenuetoaccountrep);
  }

  public java.lang.Boolean getRevenueToAccountRep() {
    return m_revenueToAccountRep;
  }

  /**
   * The current value is read before the call, so checkAndSetChangedValue gets the old and new
   * values side by side for the property named by the constant.
   */
  public void setSendAcknowledgement(java.lang.Boolean sendAcknowledgement) {
    checkAndSetChangedValue(PROPERTY_SENDACKNOWLEDGEMENT, m_sendAcknowledgement, sendAcknowledgement, p_value_sendacknowledgement -> m_sendAcknowledgement = p_value_sendacknowledgement);
  }

  public java.lang.Boolean getSendAcknowledgement() {
    return m_sendAcknowledgement;
  }

  public void setSendConfirmation(java.lang.Boolean sendConfirmation) {
    checkAndSetChangedValue(PROPERTY_SENDCONFIRMATION, m_sendConfirmation, sendConfirmation, p_value_sendconfirmation -> m_sendConfirmation = p_value_sendconfirmation);
  }

  public java.lang.Boolean getSendConfirmation() {
    return m_sendConfirmation;
  }

  public void setSendDeliveryAdvice(java.lang.Boolean sendDeliveryAdvice) {
    checkAndSetChangedValue(PROPERTY_SENDDELIVERYADVICE, m_sendDeliveryAdvice, sendDeliveryAdvice, p_value_senddeliveryadvice -> m_sendDeliveryAdvice = p_value_senddeliveryadvice);
  }

  public java.lang.Boolean getSendDeliveryAdvice() {
    return m_sendDeliveryAdvice;
  }

  public void setSendReturnConfirmation(java.lang.Boolean sendReturnConfirmation) {
    checkAndSetChangedValue(PROPERTY_SENDRETURNCONFIRMATION, m_sendReturnConfirmation, sendReturnConfirmation, p_value_sendreturnconfirmation -> m_sendReturnConfirmation = p_value_sendreturnconfirmation);
  }

  public java.lang.Boolean getSendReturnConfirmation() {
    return m_sendReturnConfirmation;
  }

  public void setSeparateDeliveryNote(java.lang.Boolean separateDeliveryNote) {
    checkAndSetChangedValue(PROPERTY_SEPARATEDELIVERYNOTE, m_separateDeliveryNote, separateDeliveryNote, p_value_separatedeliverynote -> m_separateDeliveryNote = p_value_separatedeliverynote);
  }

  public java.lang.Boolean getSeparateDeliveryNote() {
    return m_separateDeliveryNote;
  }

  public void setTrackAssembly(java.lang.Boolean trackAssembly) {
    checkAndSetChangedValue(PROPERTY_TRACKASSEMBLY, m_trackAssembly, trackAssembly, p_value_trackassembly -> m_trackAssembly = p_value_trackassembly);
  }

  public java.lang.Boolean getTrackAssembly() {
    return m_trackAssembly;
  }

  public void setTrackClaimConfirmation(java.lang.Boolean trackClaimConfirmation) {
    checkAndSetChangedValue(PROPERTY_TRACKCLAIMCONFIRMATION, m_trackClaimConfirmation, trackClaimConfirmation, p_value_trackclaimconfirmation -> m_trackClaimConfirmation = p_value_trackclaimconfirmation);
  }

  public java.lang.Boolean getTrackClaimConfirmation() {
    return m_trackClaimConfirmation;
  }

  public void setTrackCompletion(java.lang.Boolean trackCompletion) {
    checkAndSetChangedValue(PROPERTY_TRACKCOMPLETION, m_trackCompletion, trackCompletion, p_value_trackcompletion -> m_trackCompletion = p_value_trackcompletion);
  }

  public java.lang.Boolean getTrackCompletion() {
    return m_trackCompletion;
  }

  public void setTrackConfirmation(java.lang.Boolean trackConfirmation) {
    checkAndSetChangedValue(PROPERTY_TRACKCONFIRMATION, m_trackConfirmation, trackConfirmation, p_value_trackconfirmation -> m_trackConfirmation = p_value_trackconfirmation);
  }

  public java.lang.Boolean getTrackConfirmation() {
    return m_trackConfirmation;
  }

  public void setTrackDelivery(java.lang.Boolean trackDelivery) {
    checkAndSetChangedValue(PROPERTY_TRACKDELIVERY, m_trackDelivery, trackDelivery, p_value_trackdelivery -> m_trackDelivery = p_value_trackdelivery);
  }

  public java.lang.Boolean getTrackDelivery() {
    return m_trackDelivery;
  }

  public void setTrackDispatchReadiness(java.lang.Boolean trackDispatchReadiness) {
    checkAndSetChangedValue(PROPERTY_TRACKDISPATCHREADINESS, m_trackDispatchReadiness, trackDispatchReadiness, p_value_trackdispatchreadiness -> m_trackDispatchReadiness = p_value_trackdispatchreadiness);
  }

  public java.lang.Boolean getTrackDispatchReadiness() {
    return m_trackDispatchReadiness;
  }

  public void setTrackReceipt(java.lang.Boolean trackReceipt) {
    checkAndSetChangedValue(PROPERTY_TRACKRECEIPT, m_trackReceipt, trackReceipt, p_value_trackreceipt -> m_trackReceipt = p_value_trackreceipt);
  }

  public java.lang.Boolean getTrackReceipt() {
    return m_trackReceipt;
  }

  public void setTrackReturnDelivery(java.lang.Boolean trackReturnDelivery) {
    checkAndSetChangedValue(PROPERTY_TRACKRETURNDELIVERY, m_trackReturnDelivery, trackReturnDelivery, p_value_trackreturndelivery -> m_trackReturnDelivery = p_value_trackreturndelivery);
  }

  public java.lang.Boolean getTrackReturnDelivery() {
    return m_trackReturnDelivery;
  }

  public void setTrackReturnReceipt(java.lang.Boolean trackReturnReceipt) {
    checkAndSetChangedValue(PROPERTY_TRACKRETURNRECEIPT, m_trackReturnReceipt, trackReturnReceipt, p_value_trackreturnreceipt -> m_trackReturnReceipt = p_value_trackreturnreceipt);
  }

  public java.lang.Boolean getTrackReturnReceipt() {
    return m_trackReturnReceipt;
  }

  /**
   * Last setter, same pattern. The lambda parameter has its own name so it does not shadow the
   * method argument of the enclosing setter, which Java would reject.
   */
  public void setWaitForReturn(java.lang.Boolean waitForReturn) {
    checkAndSetChangedValue(PROPERTY_WAITFORRETURN, m_waitForReturn, waitForReturn, p_value_waitforreturn -> m_waitForReturn = p_value_waitforreturn);
  }

  /**
   * Null here, as with every getter, means the setting is absent, not false.
   */
  public java.lang.Boolean getWaitForReturn() {
    return m_waitForReturn;
  }

  /**
   * Writes the settings under their property names, then defers to the superclass. Each field is
   * guarded by a null check, so only settings that hold a value appear in the output. For example,
   * with only trackDelivery true and waitForReturn false, exactly two entries are written here, in
   * that order, before the superclass adds its own.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    // False is written like true; only null is left out, so an explicit false stays
    // distinguishable from unset.
    if (m_allowPartialDelivery != null)
      api.serializeValue("allowPartialDelivery", m_allowPartialDelivery);
    if (m_availabilityTracking != null)
      api.serializeValue("availabilityTracking", m_availabilityTracking);
    if (m_combineGoodsOut != null)
      api.serializeValue("combineGoodsOut", m_combineGoodsOut);
    if (m_emailNotifications != null)
      api.serializeValue("emailNotifications", m_emailNotifications);
    if (m_explicitGoodsOutCreation != null)
      api.serializeValue("explicitGoodsOutCreation", m_explicitGoodsOutCreation);
    if (m_invoiceAfterReceipt != null)
      api.serializeValue("invoiceAfterReceipt", m_invoiceAfterReceipt);
    if (m_invoiceAfterReturnReceipt != null)
      api.serializeValue("invoiceAfterReturnReceipt", m_invoiceAfterReturnReceipt);
    if (m_invoiceNetAmounts != null)
      api.serializeValue("invoiceNetAmounts", m_invoiceNetAmounts);
    if (m_invoiceOnDemand != null)
      api.serializeValue("invoiceOnDemand", m_invoiceOnDemand);
    if (m_printNotifications != null)
      api.serializeValue("printNotifications", m_printNotifications);
    if (m_putPaymentsOnHold != null)
      api.serializeValue("putPaymentsOnHold", m_putPaymentsOnHold);
    if (m_putTransactionsOnHold != null)
      api.serializeValue("putTransactionsOnHold", m_putTransactionsOnHold);
    if (m_revenueToAccountRep != null)
      api.serializeValue("revenueToAccountRep", m_revenueToAccountRep);
    if (m_sendAcknowledgement != null)
      api.serializeValue("sendAcknowledgement", m_sendAcknowledgement);
    if (m_sendConfirmation != null)
      api.serializeValue("sendConfirmation", m_sendConfirmation);
    if (m_sendDeliveryAdvice != null)
      api.serializeValue("sendDeliveryAdvice", m_sendDeliveryAdvice);
    if (m_sendReturnConfirmation != null)
      api.serializeValue("sendReturnConfirmation", m_sendReturnConfirmation);
    if (m_separateDeliveryNote != null)
      api.serializeValue("separateDeliveryNote", m_separateDeliveryNote);
    if (m_trackAssembly != null)
      api.serializeValue("trackAssembly", m_trackAssembly);
    if (m_trackClaimConfirmation != null)
      api.serializeValue("trackClaimConfirmation", m_trackClaimConfirmation);
    if (m_trackCompletion != null)
      api.serializeValue("trackCompletion", m_trackCompletion);
    if (m_trackConfirmation != null)
      api.serializeValue("trackConfirmation", m_trackConfirmation);
    if (m_trackDelivery != null)
      api.serializeValue("trackDelivery", m_trackDelivery);
    if (m_trackDispatchReadiness != null)
      api.serializeValue("trackDispatchReadiness", m_trackDispatchReadiness);
    if (m_trackReceipt != null)
      api.serializeValue("trackReceipt", m_trackReceipt);
    if (m_trackReturnDelivery != null)
      api.serializeValue("trackReturnDelivery", m_trackReturnDelivery);
    if (m_trackReturnReceipt != null)
      api.serializeValue("trackReturnReceipt", m_trackReturnReceipt);
    // A field added to the class needs its own guarded write here, with a literal matching its
    // PROPERTY constant, or it will be missing from the output.
    if (m_waitForReturn != null)
      api.serializeValue("waitForReturn", m_waitForReturn);
    // The superclass is called last, so inherited values follow every setting written by this
    // class.
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    api.serializeValue("@type", "n4.cdo.metacompany.jobs.SalesOrderSettingsCDO");
    serializeToNFON(api);
  }
}

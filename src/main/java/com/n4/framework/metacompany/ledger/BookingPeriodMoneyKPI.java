/*
 * Holds twenty-one money tallies for one booking period, each a DataMap from String to Money; six
 * of them (the expense, payment and sales voucher in/out pairs) are nested one level deeper as
 * DataMap<String,DataMap<String,Money>>. An instance can be built empty, copied from another
 * instance for a given clone type, or filled from a value map keyed by the PROPERTY_ constants.
 * Every later operation walks the same twenty-one fields in the same declaration order before
 * handing off to BookingPeriodKPI: strict or loose equality, observation switching, and NFON
 * serialization. The property name constants tie all of these paths together, so one key names a
 * field in construction, change tracking and output alike.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Extends BookingPeriodKPI, and each overridden hook handles its own twenty-one fields first, then
 * calls the superclass version so inherited properties are handled too.
 */
public class BookingPeriodMoneyKPI extends BookingPeriodKPI implements SupportsNFON
{
  /**
   * These keys are used in four places: the value-map constructor looks fields up by them,
   * checkProperty and checkForObserving receive them, and serializeToNFON writes values under
   * them. Renaming one changes the serialized name and which value-map entry a field is read from,
   * so every use must stay in step.
   */
  protected static final String PROPERTY_CUSTOMERACCOUNTIN = "customerAccountIn";
  protected static final String PROPERTY_CUSTOMERACCOUNTOUT = "customerAccountOut";
  protected static final String PROPERTY_ESCROWIN = "escrowIn";
  protected static final String PROPERTY_ESCROWOUT = "escrowOut";
  protected static final String PROPERTY_EXPENSEIN = "expenseIn";
  protected static final String PROPERTY_EXPENSEOUT = "expenseOut";
  protected static final String PROPERTY_ONACCOUNTIN = "onAccountIn";
  protected static final String PROPERTY_ONACCOUNTOUT = "onAccountOut";
  protected static final String PROPERTY_PAIDLATER = "paidLater";
  protected static final String PROPERTY_PAIDUNPAID = "paidUnpaid";
  protected static final String PROPERTY_PAYMENTIN = "paymentIn";
  protected static final String PROPERTY_PAYMENTOUT = "paymentOut";
  protected static final String PROPERTY_REFUNDEDLATER = "refundedLater";
  protected static final String PROPERTY_REFUNDEDUNPAID = "refundedUnpaid";
  protected static final String PROPERTY_SALESVOUCHERCONVERSIONIN = "salesVoucherConversionIn";
  protected static final String PROPERTY_SALESVOUCHERCONVERSIONOUT = "salesVoucherConversionOut";
  protected static final String PROPERTY_SALESVOUCHERIN = "salesVoucherIn";
  protected static final String PROPERTY_SALESVOUCHEROUT = "salesVoucherOut";
  protected static final String PROPERTY_TIPIN = "tipIn";
  protected static final String PROPERTY_TRANSFERIN = "transferIn";
  protected static final String PROPERTY_TRANSFEROUT = "transferOut";
  /**
   * Fixed so that Java serialization keeps recognising stored instances as long as the field
   * layout stays compatible.
   */
  private static final long serialVersionUID = 20200205182221879L;
  /**
   * The fields below are final, so every constructor path must assign all twenty-one exactly once,
   * or the class will not compile. No path leaves a field null: a missing input always becomes a
   * new empty DataMap.
   */
  @NFON_READ
  private final DataMap<String,Money> m_customerAccountIn;
  @NFON_READ
  private final DataMap<String,Money> m_customerAccountOut;
  @NFON_READ
  private final DataMap<String,Money> m_escrowIn;
  @NFON_READ
  private final DataMap<String,Money> m_escrowOut;
  /**
   * Unlike the flat maps, expenseIn and expenseOut add a second string key, so each outer key
   * leads to its own inner map of Money values.
   */
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_expenseIn;
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_expenseOut;
  @NFON_READ
  private final DataMap<String,Money> m_onAccountIn;
  @NFON_READ
  private final DataMap<String,Money> m_onAccountOut;
  @NFON_READ
  private final DataMap<String,Money> m_paidLater;
  @NFON_READ
  private final DataMap<String,Money> m_paidUnpaid;
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_paymentIn;
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_paymentOut;
  @NFON_READ
  private final DataMap<String,Money> m_refundedLater;
  @NFON_READ
  private final DataMap<String,Money> m_refundedUnpaid;
  @NFON_READ
  private final DataMap<String,Money> m_salesVoucherConversionIn;
  @NFON_READ
  private final DataMap<String,Money> m_salesVoucherConversionOut;
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_salesVoucherIn;
  @NFON_READ
  private final DataMap<String,DataMap<String,Money>> m_salesVoucherOut;
  @NFON_READ
  private final DataMap<String,Money> m_tipIn;
  @NFON_READ
  private final DataMap<String,Money> m_transferIn;
  @NFON_READ
  private final DataMap<String,Money> m_transferOut;

  /**
   * Builds an instance whose twenty-one maps are all present but empty. It uses the implicit
   * no-argument superclass constructor and never calls checkProperty, unlike the copy and
   * non-empty value-map paths.
   */
  public BookingPeriodMoneyKPI()
  {
    // Runs before any field is assigned. The method body is currently empty, so this call has no
    // effect yet, but anything added to it must not read the maps, because they are still null at
    // this point.
    _setupPropertyDefaults();
    // Each field gets its own map instance. Sharing one DataMap between two fields would make a
    // change to one tally show up in the other.
    m_customerAccountIn = new DataMap<>();
    m_customerAccountOut = new DataMap<>();
    m_escrowIn = new DataMap<>();
    m_escrowOut = new DataMap<>();
    m_expenseIn = new DataMap<>();
    m_expenseOut = new DataMap<>();
    m_onAccountIn = new DataMap<>();
    m_onAccountOut = new DataMap<>();
    m_paidLater = new DataMap<>();
    m_paidUnpaid = new DataMap<>();
    m_paymentIn = new DataMap<>();
    m_paymentOut = new DataMap<>();
    m_refundedLater = new DataMap<>();
    m_refundedUnpaid = new DataMap<>();
    m_salesVoucherConversionIn = new DataMap<>();
    m_salesVoucherConversionOut = new DataMap<>();
    m_salesVoucherIn = new DataMap<>();
    m_salesVoucherOut = new DataMap<>();
    m_tipIn = new DataMap<>();
    m_transferIn = new DataMap<>();
    m_transferOut = new DataMap<>();
  }

  /**
   * Copy constructor used by _createClone. The superclass copies its own state first, and then
   * each map is cloned from the source using the same cloneType, so the depth of the copy is
   * controlled in one place by that value.
   */
  protected BookingPeriodMoneyKPI(final BookingPeriodMoneyKPI source, int cloneType)
  {
    // Must stay first, as Java requires. It also lets the superclass finish setting up before
    // checkProperty is called on this instance's fields.
    super(source,
          cloneType);
    // The stored value is whatever checkProperty returns for the cloned map, with the property key
    // and null as its other arguments, not the clone object directly. Every field in this
    // constructor follows the same pattern and uses the same cloneType.
    m_customerAccountIn = checkProperty(PROPERTY_CUSTOMERACCOUNTIN,
                                        null,
                                        N4Object.<DataMap<String,Money>> cloneCopy(source.m_customerAccountIn,
                                                                                   cloneType));
    m_customerAccountOut = checkProperty(PROPERTY_CUSTOMERACCOUNTOUT,
                                         null,
                                         N4Object.<DataMap<String,Money>> cloneCopy(source.m_customerAccountOut,
                                                                                    cloneType));
    m_escrowIn = checkProperty(PROPERTY_ESCROWIN,
                               null,
                               N4Object.<DataMap<String,Money>> cloneCopy(source.m_escrowIn,
                                                                          cloneType));
    m_escrowOut = checkProperty(PROPERTY_ESCROWOUT,
                                null,
                                N4Object.<DataMap<String,Money>> cloneCopy(source.m_escrowOut,
                                                                           cloneType));
    // The nested maps go through the same cloneCopy call, typed as
    // DataMap<String,DataMap<String,Money>>, so the inner maps are copied under the same cloneType
    // rules as the outer map.
    m_expenseIn = checkProperty(PROPERTY_EXPENSEIN,
                                null,
                                N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_expenseIn,
                                                                                           cloneType));
    m_expenseOut = checkProperty(PROPERTY_EXPENSEOUT,
                                 null,
                                 N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_expenseOut,
                                                                                            cloneType));
    m_onAccountIn = checkProperty(PROPERTY_ONACCOUNTIN,
                                  null,
                                  N4Object.<DataMap<String,Money>> cloneCopy(source.m_onAccountIn,
                                                                             cloneType));
    m_onAccountOut = checkProperty(PROPERTY_ONACCOUNTOUT,
                                   null,
                                   N4Object.<DataMap<String,Money>> cloneCopy(source.m_onAccountOut,
                                                                              cloneType));
    m_paidLater = checkProperty(PROPERTY_PAIDLATER,
                                null,
                                N4Object.<DataMap<String,Money>> cloneCopy(source.m_paidLater,
                                                                           cloneType));
    m_paidUnpaid = checkProperty(PROPERTY_PAIDUNPAID,
                                 null,
                                 N4Object.<DataMap<String,Money>> cloneCopy(source.m_paidUnpaid,
                                                                            cloneType));
    m_paymentIn = checkProperty(PROPERTY_PAYMENTIN,
                                null,
                                N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_paymentIn,
                                                                                           cloneType));
    m_paymentOut = checkProperty(PROPERTY_PAYMENTOUT,
                                 null,
                                 N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_paymentOut,
                                                                                            cloneType));
    m_refundedLater = checkProperty(PROPERTY_REFUNDEDLATER,
                                    null,
                                    N4Object.<DataMap<String,Money>> cloneCopy(source.m_refundedLater,
                                                                               cloneType));
    m_refundedUnpaid = checkProperty(PROPERTY_REFUNDEDUNPAID,
                                     null,
                                     N4Object.<DataMap<String,Money>> cloneCopy(source.m_refundedUnpaid,
                                                                                cloneType));
    m_salesVoucherConversionIn = checkProperty(PROPERTY_SALESVOUCHERCONVERSIONIN,
                                               null,
                                               N4Object.<DataMap<String,Money>> cloneCopy(source.m_salesVoucherConversionIn,
                                                                                          cloneType));
    m_salesVoucherConversionOut = checkProperty(PROPERTY_SALESVOUCHERCONVERSIONOUT,
                                                null,
                                                N4Object.<DataMap<String,Money>> cloneCopy(source.m_salesVoucherConversionOut,
                                                                                           cloneType));
    m_salesVoucherIn = checkProperty(PROPERTY_SALESVOUCHERIN,
                                     null,
                                     N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_salesVoucherIn,
                                                                                                cloneType));
    m_salesVoucherOut = checkProperty(PROPERTY_SALESVOUCHEROUT,
                                      null,
                                      N4Object.<DataMap<String,DataMap<String,Money>>> cloneCopy(source.m_salesVoucherOut,
                                                                                                 cloneType));
    m_tipIn = checkProperty(PROPERTY_TIPIN,
                            null,
                            N4Object.<DataMap<String,Money>> cloneCopy(source.m_tipIn,
                                                                       cloneType));
    m_transferIn = checkProperty(PROPERTY_TRANSFERIN,
                                 null,
                                 N4Object.<DataMap<String,Money>> cloneCopy(source.m_transferIn,
                                                                            cloneType));
    m_transferOut = checkProperty(PROPERTY_TRANSFEROUT,
                                  null,
                                  N4Object.<DataMap<String,Money>> cloneCopy(source.m_transferOut,
                                                                             cloneType));
  }

  /**
   * Always creates a BookingPeriodMoneyKPI through the copy constructor. A subclass that does not
   * override this gets a plain BookingPeriodMoneyKPI back, without its own fields.
   */
  @Override
  protected N4Object _createClone(int cloneType)
  {
    return new BookingPeriodMoneyKPI(this,
                                     cloneType);
  }

  /**
   * The value map holds plain Objects, so each entry is cast to the field's generic DataMap type.
   * Only the DataMap class is checked at runtime; the key and value types inside are not checked.
   * A non-DataMap value throws ClassCastException here, while a DataMap with the wrong element
   * types passes and fails only later, when its entries are used.
   */
  @SuppressWarnings("unchecked")
  public BookingPeriodMoneyKPI(Map<String,Object> valueHolder)
  {
    // The superclass sees the value map before this class does. The isEmpty test below therefore
    // looks at whatever is left in the map after the superclass constructor returns.
    super(valueHolder);
    // An empty map is handled exactly like the no-argument constructor: defaults are set up, every
    // field gets an empty map, and checkProperty is not called.
    if (valueHolder.isEmpty())
    {
      // Called only in this empty-map branch. The non-empty branch below does not call it.
      _setupPropertyDefaults();
      m_customerAccountIn = new DataMap<>();
      m_customerAccountOut = new DataMap<>();
      m_escrowIn = new DataMap<>();
      m_escrowOut = new DataMap<>();
      m_expenseIn = new DataMap<>();
      m_expenseOut = new DataMap<>();
      m_onAccountIn = new DataMap<>();
      m_onAccountOut = new DataMap<>();
      m_paidLater = new DataMap<>();
      m_paidUnpaid = new DataMap<>();
      m_paymentIn = new DataMap<>();
      m_paymentOut = new DataMap<>();
      m_refundedLater = new DataMap<>();
      m_refundedUnpaid = new DataMap<>();
      m_salesVoucherConversionIn = new DataMap<>();
      m_salesVoucherConversionOut = new DataMap<>();
      m_salesVoucherIn = new DataMap<>();
      m_salesVoucherOut = new DataMap<>();
      m_tipIn = new DataMap<>();
      m_transferIn = new DataMap<>();
      m_transferOut = new DataMap<>();
    }
    else
    {
      // remove, not get, is used, so the caller's map is changed. After the else branch runs, none
      // of the twenty-one keys remain in valueHolder, and only entries that no constructor in the
      // chain consumed are left behind.
      final Object customerAccountInValue = valueHolder.remove(PROPERTY_CUSTOMERACCOUNTIN);
      // An absent key and a key mapped to null are treated the same way: both give a new empty
      // map. Example: with "tipIn" mapped to a DataMap d and "transferIn" mapped to null, m_tipIn
      // becomes checkProperty("tipIn", null, d) and m_transferIn becomes new DataMap<>(), and both
      // keys are removed from valueHolder.
      m_customerAccountIn = customerAccountInValue != null
                                                          ? checkProperty(PROPERTY_CUSTOMERACCOUNTIN,
                                                                          null,
                                                                          (DataMap<String,Money>) customerAccountInValue)
                                                          : new DataMap<>();
      final Object customerAccountOutValue = valueHolder.remove(PROPERTY_CUSTOMERACCOUNTOUT);
      m_customerAccountOut = customerAccountOutValue != null
                                                             ? checkProperty(PROPERTY_CUSTOMERACCOUNTOUT,
                                                                             null,
                                                                             (DataMap<String,Money>) customerAccountOutValue)
                                                             : new DataMap<>();
      final Object escrowInValue = valueHolder.remove(PROPERTY_ESCROWIN);
      m_escrowIn = escrowInValue != null
                                         ? checkProperty(PROPERTY_ESCROWIN,
                                                         null,
                                                         (DataMap<String,Money>) escrowInValue)
                                         : new DataMap<>();
      final Object escrowOutValue = valueHolder.remove(PROPERTY_ESCROWOUT);
      m_escrowOut = escrowOutValue != null
                                          ? checkProperty(PROPERTY_ESCROWOUT,
                                                          null,
                                                          (DataMap<String,Money>) escrowOutValue)
                                          : new DataMap<>();
      // The six nested fields are cast to DataMap<String,DataMap<String,Money>>. Only the outer
      // DataMap class is checked at runtime, so the inner maps are not verified here.
      final Object expenseInValue = valueHolder.remove(PROPERTY_EXPENSEIN);
      m_expenseIn = expenseInValue != null
                                           ? checkProperty(PROPERTY_EXPENSEIN,
                                                           null,
                                                           (DataMap<String,DataMap<String,Money>>) expenseInValue)
                                           : new DataMap<>();
      final Object expenseOutValue = valueHolder.remove(PROPERTY_EXPENSEOUT);
      m_expenseOut = expenseOutValue != null
                                            ? checkProperty(PROPERTY_EXPENSEOUT,
                                                            null,
                                                            (DataMap<String,DataMap<String,Money>>) expenseOutValue)
                                            : new DataMap<>();
      final Object onAccountInValue = valueHolder.remove(PROPERTY_ONACCOUNTIN);
      m_onAccountIn = onAccountInValue != null
                                               ? checkProperty(PROPERTY_ONACCOUNTIN,
                                                               null,
                                                               (DataMap<String,Money>) onAccountInValue)
                                               : new DataMap<>();
      final Object onAccountOutValue = valueHolder.remove(PROPERTY_ONACCOUNTOUT);
      m_onAccountOut = onAccountOutValue != null
                                                ? checkProperty(PROPERTY_ONACCOUNTOUT,
                                                                null,
                                                                (DataMap<String,Money>) onAccountOutValue)
                                                : new DataMap<>();
      final Object paidLaterValue = valueHolder.remove(PROPERTY_PAIDLATER);
      m_paidLater = paidLaterValue != null
                                           ? checkProperty(PROPERTY_PAIDLATER,
                                                           null,
                                                           (DataMap<String,Money>) paidLaterValue)
                                           : new DataMap<>();
      final Object paidUnpaidValue = valueHolder.remove(PROPERTY_PAIDUNPAID);
      m_paidUnpaid = paidUnpaidValue != null
                                             ? checkProperty(PROPERTY_PAIDUNPAID,
                                                             null,
                                                             (DataMap<String,Money>) paidUnpaidValue)
                                             : new DataMap<>();
      final Object paymentInValue = valueHolder.remove(PROPERTY_PAYMENTIN);
      m_paymentIn = paymentInValue != null
                                           ? checkProperty(PROPERTY_PAYMENTIN,
                                                           null,
                                                           (DataMap<String,DataMap<String,Money>>) paymentInValue)
                                           : new DataMap<>();
      final Object paymentOutValue = valueHolder.remove(PROPERTY_PAYMENTOUT);
      m_paymentOut = paymentOutValue != null
                                            ? checkProperty(PROPERTY_PAYMENTOUT,
                                                            null,
                                                            (DataMap<String,DataMap<String,Money>>) paymentOutValue)
                                            : new DataMap<>();
      final Object refundedLaterValue = valueHolder.remove(PROPERTY_REFUNDEDLATER);
      m_refundedLater = refundedLaterValue != null
                                                  ? checkProperty(PROPERTY_REFUNDEDLATER,
                                                                  null,
                                                                  (DataMap<String,Money>) refundedLaterValue)
                                                  : new DataMap<>();
      final Object refundedUnpaidValue = valueHolder.remove(PROPERTY_REFUNDEDUNPAID);
      m_refundedUnpaid = refundedUnpaidValue != null
                                                    ? checkProperty(PROPERTY_REFUNDEDUNPAID,
                                                                    null,
                                                                    (DataMap<String,Money>) refundedUnpaidValue)
                                                    : new DataMap<>();
      final Object salesVoucherConversionInValue = valueHolder.remove(PROPERTY_SALESVOUCHERCONVERSIONIN);
      m_salesVoucherConversionIn = salesVoucherConversionInValue != null
                                                                         ? checkProperty(PROPERTY_SALESVOUCHERCONVERSIONIN,
                                                                                         null,
                                                                                         (DataMap<String,Money>) salesVoucherConversionInValue)
                                                                         : new DataMap<>();
      final Object salesVoucherConversionOutValue = valueHolder.remove(PROPERTY_SALESVOUCHERCONVERSIONOUT);
      m_salesVoucherConversionOut = salesVoucherConversionOutValue != null
                                                                          ? checkProperty(PROPERTY_SALESVOUCHERCONVERSIONOUT,
                                                                                          null,
                                                                                          (DataMap<String,Money>) salesVoucherConversionOutValue)
                                                                          : new DataMap<>();
      final Object salesVoucherInValue = valueHolder.remove(PROPERTY_SALESVOUCHERIN);
      m_salesVoucherIn = salesVoucherInValue != null
                                                     ? checkProperty(PROPERTY_SALESVOUCHERIN,
                                                                     null,
                                                                     (DataMap<String,DataMap<String,Money>>) salesVoucherInValue)
                                                     : new DataMap<>();
      final Object salesVoucherOutValue = valueHolder.remove(PROPERTY_SALESVOUCHEROUT);
      m_salesVoucherOut = salesVoucherOutValue != null
                                                      ? checkProperty(PROPERTY_SALESVOUCHEROUT,
                                                                      null,
                                                                      (DataMap<String,DataMap<String,Money>>) salesVoucherOutValue)
                                                      : new DataMap<>();
      final Object tipInValue = valueHolder.remove(PROPERTY_TIPIN);
      m_tipIn = tipInValue != null
                                   ? checkProperty(PROPERTY_TIPIN,
                                                   null,
                                                   (DataMap<String,Money>) tipInValue)
                                   : new DataMap<>();
      final Object transferInValue = valueHolder.remove(PROPERTY_TRANSFERIN);
      m_transferIn = transferInValue != null
                                             ? checkProperty(PROPERTY_TRANSFERIN,
                                                             null,
                                                             (DataMap<String,Money>) transferInValue)
                                             : new DataMap<>();
      // Last of the twenty-one lookups. Every field has now been assigned in this branch, which
      // the final declarations require.
      final Object transferOutValue = valueHolder.remove(PROPERTY_TRANSFEROUT);
      m_transferOut = transferOutValue != null
                                               ? checkProperty(PROPERTY_TRANSFEROUT,
                                                               null,
                                                               (DataMap<String,Money>) transferOutValue)
                                               : new DataMap<>();
    }
  }

  /**
   * Returns true at once for the same reference. Otherwise the object must be a
   * BookingPeriodMoneyKPI, and all fields here and in the superclass are then compared in strict
   * mode.
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
      return true;
    // The null test is redundant, since instanceof is already false for null. Because instanceof
    // also accepts subclasses, a subclass instance reaches attributesEquals and is compared only
    // on the fields this class and its superclasses know about.
    if (obj == null || !(obj instanceof BookingPeriodMoneyKPI))
      return false;
    return attributesEquals((BookingPeriodMoneyKPI) obj,
                            true);
  }

  /**
   * Same checks as strictEquals, but with strict set to false, so CompareHelper decides the looser
   * match for each field.
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || !(obj instanceof BookingPeriodMoneyKPI))
      return false;
    return attributesEquals((BookingPeriodMoneyKPI) obj,
                            false);
  }

  /**
   * Compares the twenty-one maps in declaration order, passing the strict flag unchanged to
   * CompareHelper, and returns false at the first field that differs. Example: two objects that
   * differ only in escrowOut stop at the fourth comparison and return false without checking the
   * remaining fields or calling the superclass.
   */
  protected boolean attributesEquals(BookingPeriodMoneyKPI other,
                                     boolean strict)
  {
    // Each comparison is typed to the field's exact DataMap shape, so the flat and nested maps are
    // each compared with their own generic type.
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_customerAccountIn,
                                                                   other.m_customerAccountIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_customerAccountOut,
                                                                   other.m_customerAccountOut,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_escrowIn,
                                                                   other.m_escrowIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_escrowOut,
                                                                   other.m_escrowOut,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_expenseIn,
                                                                                   other.m_expenseIn,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_expenseOut,
                                                                                   other.m_expenseOut,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_onAccountIn,
                                                                   other.m_onAccountIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_onAccountOut,
                                                                   other.m_onAccountOut,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_paidLater,
                                                                   other.m_paidLater,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_paidUnpaid,
                                                                   other.m_paidUnpaid,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_paymentIn,
                                                                                   other.m_paymentIn,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_paymentOut,
                                                                                   other.m_paymentOut,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_refundedLater,
                                                                   other.m_refundedLater,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_refundedUnpaid,
                                                                   other.m_refundedUnpaid,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_salesVoucherConversionIn,
                                                                   other.m_salesVoucherConversionIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_salesVoucherConversionOut,
                                                                   other.m_salesVoucherConversionOut,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_salesVoucherIn,
                                                                                   other.m_salesVoucherIn,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,DataMap<String,Money>>> strictOrLooseEquals(m_salesVoucherOut,
                                                                                   other.m_salesVoucherOut,
                                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_tipIn,
                                                                   other.m_tipIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_transferIn,
                                                                   other.m_transferIn,
                                                                   strict))
      return false;
    if (!CompareHelper.<DataMap<String,Money>> strictOrLooseEquals(m_transferOut,
                                                                   other.m_transferOut,
                                                                   strict))
      return false;
    // Reached only when all twenty-one local fields match. The result then depends only on the
    // superclass fields.
    return super.attributesEquals(other,
                                  strict);
  }

  /**
   * Returns the live field map, not a copy, so changing the returned DataMap changes this object's
   * tally directly. The field is final, so the reference never changes; only its contents can.
   */
  public DataMap<String,Money> getCustomerAccountIn()
  {
    return m_customerAccountIn;
  }

  public DataMap<String,Money> getCustomerAccountOut()
  {
    return m_customerAccountOut;
  }

  public DataMap<String,Money> getEscrowIn()
  {
    return m_escrowIn;
  }

  public DataMap<String,Money> getEscrowOut()
  {
    return m_escrowOut;
  }

  /**
   * Gives direct access to the outer map. Inner maps reached through it are shared with this
   * object in the same way.
   */
  public DataMap<String,DataMap<String,Money>> getExpenseIn()
  {
    return m_expenseIn;
  }

  public DataMap<String,DataMap<String,Money>> getExpenseOut()
  {
    return m_expenseOut;
  }

  public DataMap<String,Money> getOnAccountIn()
  {
    return m_onAccountIn;
  }

  public DataMap<String,Money> getOnAccountOut()
  {
    return m_onAccountOut;
  }

  public DataMap<String,Money> getPaidLater()
  {
    return m_paidLater;
  }

  public DataMap<String,Money> getPaidUnpaid()
  {
    return m_paidUnpaid;
  }

  public DataMap<String,DataMap<String,Money>> getPaymentIn()
  {
    return m_paymentIn;
  }

  public DataMap<String,DataMap<String,Money>> getPaymentOut()
  {
    return m_paymentOut;
  }

  public DataMap<String,Money> getRefundedLater()
  {
    return m_refundedLater;
  }

  public DataMap<String,Money> getRefundedUnpaid()
  {
    return m_refundedUnpaid;
  }

  public DataMap<String,Money> getSalesVoucherConversionIn()
  {
    return m_salesVoucherConversionIn;
  }

  public DataMap<String,Money> getSalesVoucherConversionOut()
  {
    return m_salesVoucherConversionOut;
  }

  public DataMap<String,DataMap<String,Money>> getSalesVoucherIn()
  {
    return m_salesVoucherIn;
  }

  public DataMap<String,DataMap<String,Money>> getSalesVoucherOut()
  {
    return m_salesVoucherOut;
  }

  public DataMap<String,Money> getTipIn()
  {
    return m_tipIn;
  }

  public DataMap<String,Money> getTransferIn()
  {
    return m_transferIn;
  }

  public DataMap<String,Money> getTransferOut()
  {
    return m_transferOut;
  }

  /**
   * Passes the observing flag, together with each property key and its map, to checkForObserving
   * for all twenty-one fields, so each map's change tracking switches on or off as one with this
   * object.
   */
  @Override
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing,
                      PROPERTY_CUSTOMERACCOUNTIN,
                      m_customerAccountIn);
    checkForObserving(observing,
                      PROPERTY_CUSTOMERACCOUNTOUT,
                      m_customerAccountOut);
    checkForObserving(observing,
                      PROPERTY_ESCROWIN,
                      m_escrowIn);
    checkForObserving(observing,
                      PROPERTY_ESCROWOUT,
                      m_escrowOut);
    checkForObserving(observing,
                      PROPERTY_EXPENSEIN,
                      m_expenseIn);
    checkForObserving(observing,
                      PROPERTY_EXPENSEOUT,
                      m_expenseOut);
    checkForObserving(observing,
                      PROPERTY_ONACCOUNTIN,
                      m_onAccountIn);
    checkForObserving(observing,
                      PROPERTY_ONACCOUNTOUT,
                      m_onAccountOut);
    checkForObserving(observing,
                      PROPERTY_PAIDLATER,
                      m_paidLater);
    checkForObserving(observing,
                      PROPERTY_PAIDUNPAID,
                      m_paidUnpaid);
    checkForObserving(observing,
                      PROPERTY_PAYMENTIN,
                      m_paymentIn);
    checkForObserving(observing,
                      PROPERTY_PAYMENTOUT,
                      m_paymentOut);
    checkForObserving(observing,
                      PROPERTY_REFUNDEDLATER,
                      m_refundedLater);
    checkForObserving(observing,
                      PROPERTY_REFUNDEDUNPAID,
                      m_refundedUnpaid);
    checkForObserving(observing,
                      PROPERTY_SALESVOUCHERCONVERSIONIN,
                      m_salesVoucherConversionIn);
    checkForObserving(observing,
                      PROPERTY_SALESVOUCHERCONVERSIONOUT,
                      m_salesVoucherConversionOut);
    checkForObserving(observing,
                      PROPERTY_SALESVOUCHERIN,
                      m_salesVoucherIn);
    checkForObserving(observing,
                      PROPERTY_SALESVOUCHEROUT,
                      m_salesVoucherOut);
    checkForObserving(observing,
                      PROPERTY_TIPIN,
                      m_tipIn);
    checkForObserving(observing,
                      PROPERTY_TRANSFERIN,
                      m_transferIn);
    checkForObserving(observing,
                      PROPERTY_TRANSFEROUT,
                      m_transferOut);
    // Called after the local fields so that inherited properties follow the same switch.
    super.observingChanged(observing);
  }

  /**
   * Writes each field under its PROPERTY_ key in declaration order, empty maps included, and then
   * lets the superclass write its own properties after them.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue(PROPERTY_CUSTOMERACCOUNTIN,
                              m_customerAccountIn);
    serializer.serializeValue(PROPERTY_CUSTOMERACCOUNTOUT,
                              m_customerAccountOut);
    serializer.serializeValue(PROPERTY_ESCROWIN,
                              m_escrowIn);
    serializer.serializeValue(PROPERTY_ESCROWOUT,
                              m_escrowOut);
    serializer.serializeValue(PROPERTY_EXPENSEIN,
                              m_expenseIn);
    serializer.serializeValue(PROPERTY_EXPENSEOUT,
                              m_expenseOut);
    serializer.serializeValue(PROPERTY_ONACCOUNTIN,
                              m_onAccountIn);
    serializer.serializeValue(PROPERTY_ONACCOUNTOUT,
                              m_onAccountOut);
    serializer.serializeValue(PROPERTY_PAIDLATER,
                              m_paidLater);
    serializer.serializeValue(PROPERTY_PAIDUNPAID,
                              m_paidUnpaid);
    serializer.serializeValue(PROPERTY_PAYMENTIN,
                              m_paymentIn);
    serializer.serializeValue(PROPERTY_PAYMENTOUT,
                              m_paymentOut);
    serializer.serializeValue(PROPERTY_REFUNDEDLATER,
                              m_refundedLater);
    serializer.serializeValue(PROPERTY_REFUNDEDUNPAID,
                              m_refundedUnpaid);
    serializer.serializeValue(PROPERTY_SALESVOUCHERCONVERSIONIN,
                              m_salesVoucherConversionIn);
    serializer.serializeValue(PROPERTY_SALESVOUCHERCONVERSIONOUT,
                              m_salesVoucherConversionOut);
    serializer.serializeValue(PROPERTY_SALESVOUCHERIN,
                              m_salesVoucherIn);
    serializer.serializeValue(PROPERTY_SALESVOUCHEROUT,
                              m_salesVoucherOut);
    serializer.serializeValue(PROPERTY_TIPIN,
                              m_tipIn);
    serializer.serializeValue(PROPERTY_TRANSFERIN,
                              m_transferIn);
    serializer.serializeValue(PROPERTY_TRANSFEROUT,
                              m_transferOut);
    // Inherited properties always follow the twenty-one local values in the output.
    super.serializeToNFON(serializer);
  }

  /**
   * Entry point for serialization. It writes a type tag and then all properties through
   * serializeToNFON.
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property value. If this string is changed, output will no
    // longer carry the same type tag.
    serializer.serializeValue("@type",
                              "n4.metacompany.ledger.BookingPeriodMoneyKPI");
    serializeToNFON(serializer);
  }

  /**
   * Runs only from the no-argument constructor and from the empty-map branch, before any field is
   * assigned, and currently does nothing. Because it is private, subclasses cannot override it, so
   * anything added here only affects these two paths.
   */
  private final void _setupPropertyDefaults()
  {
  }
}

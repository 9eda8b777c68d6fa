/*
 * Holds the sales figures of one report context: eight Money amounts splitting revenue and
 * discount into build-to-order, inventory, service and total, plus three lists of per-channel
 * revenue, top items and per-staff revenue. Instances come from an empty constructor, argument
 * constructors, a property map or a clone source. Money values always pass through checkProperty
 * or checkAndSetChangedValue under their property key. Equality, observing and NFON serialization
 * each handle this class's fields first and then hand over to the superclass.
 */
package com.n4.framework.metacompany.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportDataForContext extends SalesReportData implements SupportsNFON {

  /**
   * Each key below names one property everywhere it is used: checkProperty, setters, property-map
   * lookup, observing and NFON output. Renaming one changes the serialized name and the map key
   * together.
   */
  protected static final String PROPERTY_SALESCHANNELS = "salesChannels";

  protected static final String PROPERTY_SALESDISCOUNTBUILDTOORDER = "salesDiscountBuildToOrder";

  protected static final String PROPERTY_SALESDISCOUNTINVENTORY = "salesDiscountInventory";

  protected static final String PROPERTY_SALESDISCOUNTSERVICE = "salesDiscountService";

  protected static final String PROPERTY_SALESDISCOUNTTOTAL = "salesDiscountTotal";

  protected static final String PROPERTY_SALESITEMTOPN = "salesItemTopN";

  protected static final String PROPERTY_SALESREVENUEBUILDTOORDER = "salesRevenueBuildToOrder";

  protected static final String PROPERTY_SALESREVENUEINVENTORY = "salesRevenueInventory";

  protected static final String PROPERTY_SALESREVENUESERVICE = "salesRevenueService";

  protected static final String PROPERTY_SALESREVENUETOTAL = "salesRevenueTotal";

  protected static final String PROPERTY_STAFFMEMBERS = "staffMembers";

  /**
   * Fixed stream version for Java serialization; changing the field layout without reviewing this
   * value can break reading of previously serialized instances.
   */
  private static final long serialVersionUID = 20171213135223712L;

  /**
   * The three list fields are final and have no setters, so callers change them only through the
   * live list their getter returns.
   */
  @NFON_READ
  private final ContentDataList<SalesReportRevenueData<SalesChannel>> m_salesChannels;

  /**
   * Money fields may stay null: every constructor except the clone constructor skips a null
   * argument or a missing map entry, and serializeToNFON omits null ones.
   */
  @NFON_READ
  private Money m_salesDiscountBuildToOrder;

  @NFON_READ
  private Money m_salesDiscountInventory;

  @NFON_READ
  private Money m_salesDiscountService;

  @NFON_READ
  private Money m_salesDiscountTotal;

  @NFON_READ
  private final ContentDataList<SalesReportTopItemData> m_salesItemTopN;

  @NFON_READ
  private Money m_salesRevenueBuildToOrder;

  @NFON_READ
  private Money m_salesRevenueInventory;

  @NFON_READ
  private Money m_salesRevenueService;

  @NFON_READ
  private Money m_salesRevenueTotal;

  @NFON_READ
  private final ContentDataList<SalesReportRevenueData<IndividualContact>> m_staffMembers;


  /**
   * Empty instance: all Money fields null and all three lists new and empty, each list created
   * with this object as its argument.
   */
  public SalesReportDataForContext() {
    super();
    _setupPropertyDefaults();
    m_salesChannels = new ContentDataList(this);
    m_salesItemTopN = new ContentDataList(this);
    m_staffMembers = new ContentDataList(this);
  }

  /**
   * Copies the given lists' elements into freshly created lists rather than keeping the caller's
   * DataList. Null lists leave the list empty and null Money leaves the field null.
   */
  public SalesReportDataForContext(DataList<SalesReportRevenueData<SalesChannel>> salesChannels,
                                   Money salesDiscountBuildToOrder,
                                   Money salesDiscountInventory,
                                   Money salesDiscountService,
                                   Money salesDiscountTotal,
                                   DataList<SalesReportTopItemData> salesItemTopN,
                                   Money salesRevenueBuildToOrder,
                                   Money salesRevenueInventory,
                                   Money salesRevenueService,
                                   Money salesRevenueTotal,
                                   DataList<SalesReportRevenueData<IndividualContact>> staffMembers) {
    super();
    _setupPropertyDefaults();
    m_salesChannels = new ContentDataList(this);
    m_salesItemTopN = new ContentDataList(this);
    m_staffMembers = new ContentDataList(this);
    // pushAll runs only after the lists exist, so the lists must be created before any argument is
    // applied.
    if (salesChannels != null) {
      m_salesChannels.pushAll(salesChannels);
    }
    if (salesDiscountBuildToOrder != null) {
      // The old value passed is always null here, since fields were only just initialised;
      // checkProperty's result, not the raw argument, is stored.
      m_salesDiscountBuildToOrder =
        checkProperty(PROPERTY_SALESDISCOUNTBUILDTOORDER, m_salesDiscountBuildToOrder,
                      salesDiscountBuildToOrder);
    }
    if (salesDiscountInventory != null) {
      m_salesDiscountInventory =
        checkProperty(PROPERTY_SALESDISCOUNTINVENTORY, m_salesDiscountInventory, salesDiscountInventory);
    }
    if (salesDiscountService != null) {
      m_salesDiscountService =
        checkProperty(PROPERTY_SALESDISCOUNTSERVICE, m_salesDiscountService, salesDiscountService);
    }
    if (salesDiscountTotal != null) {
      m_salesDiscountTotal =
        checkProperty(PROPERTY_SALESDISCOUNTTOTAL, m_salesDiscountTotal, salesDiscountTotal);
    }
    if (salesItemTopN != null) {
      m_salesItemTopN.pushAll(salesItemTopN);
    }
    if (salesRevenueBuildToOrder != null) {
      m_salesRevenueBuildToOrder =
        checkProperty(PROPERTY_SALESREVENUEBUILDTOORDER, m_salesRevenueBuildToOrder,
                      salesRevenueBuildToOrder);
    }
    if (salesRevenueInventory != null) {
      m_salesRevenueInventory =
        checkProperty(PROPERTY_SALESREVENUEINVENTORY, m_salesRevenueInventory, salesRevenueInventory);
    }
    if (salesRevenueService != null) {
      m_salesRevenueService =
        checkProperty(PROPERTY_SALESREVENUESERVICE, m_salesRevenueService, salesRevenueService);
    }
    if (salesRevenueTotal != null) {
      m_salesRevenueTotal =
        checkProperty(PROPERTY_SALESREVENUETOTAL, m_salesRevenueTotal, salesRevenueTotal);
    }
    if (staffMembers != null) {
      m_staffMembers.pushAll(staffMembers);
    }
  }

  /**
   * Same as the full argument constructor, but the three lists always start empty; fill them
   * afterwards through their getters.
   */
  public SalesReportDataForContext(Money salesDiscountBuildToOrder,
                                   Money salesDiscountInventory,
                                   Money salesDiscountService,
                                   Money salesDiscountTotal,
                                   Money salesRevenueBuildToOrder,
                                   Money salesRevenueInventory,
                                   Money salesRevenueService,
                                   Money salesRevenueTotal) {
    super();
    _setupPropertyDefaults();
    m_salesChannels = new ContentDataList(this);
    m_salesItemTopN = new ContentDataList(this);
    m_staffMembers = new ContentDataList(this);
    if (salesDiscountBuildToOrder != null) {
      m_salesDiscountBuildToOrder =
        checkProperty(PROPERTY_SALESDISCOUNTBUILDTOORDER, m_salesDiscountBuildToOrder,
                      salesDiscountBuildToOrder);
    }
    if (salesDiscountInventory != null) {
      m_salesDiscountInventory =
        checkProperty(PROPERTY_SALESDISCOUNTINVENTORY, m_salesDiscountInventory, salesDiscountInventory);
    }
    if (salesDiscountService != null) {
      m_salesDiscountService =
        checkProperty(PROPERTY_SALESDISCOUNTSERVICE, m_salesDiscountService, salesDiscountService);
    }
    if (salesDiscountTotal != null) {
      m_salesDiscountTotal =
        checkProperty(PROPERTY_SALESDISCOUNTTOTAL, m_salesDiscountTotal, salesDiscountTotal);
    }
    if (salesRevenueBuildToOrder != null) {
      m_salesRevenueBuildToOrder =
        checkProperty(PROPERTY_SALESREVENUEBUILDTOORDER, m_salesRevenueBuildToOrder,
                      salesRevenueBuildToOrder);
    }
    if (salesRevenueInventory != null) {
      m_salesRevenueInventory =
        checkProperty(PROPERTY_SALESREVENUEINVENTORY, m_salesRevenueInventory, salesRevenueInventory);
    }
    if (salesRevenueService != null) {
      m_salesRevenueService =
        checkProperty(PROPERTY_SALESREVENUESERVICE, m_salesRevenueService, salesRevenueService);
    }
    if (salesRevenueTotal != null) {
      m_salesRevenueTotal =
        checkProperty(PROPERTY_SALESREVENUETOTAL, m_salesRevenueTotal, salesRevenueTotal);
    }
  }

  /**
   * Clone constructor: the three lists are deep-copied via N4Object.cloneCopy to the requested
   * cloneDepth and then registered through checkProperty with no old value, while the eight Money
   * fields share the source's references.
   */
  protected SalesReportDataForContext(SalesReportDataForContext src, int cloneDepth) {
    super(src, cloneDepth);
    m_salesChannels =
      checkProperty(PROPERTY_SALESCHANNELS, null, N4Object.cloneCopy(src.m_salesChannels, cloneDepth));
    m_salesDiscountBuildToOrder = src.m_salesDiscountBuildToOrder;
    m_salesDiscountInventory = src.m_salesDiscountInventory;
    m_salesDiscountService = src.m_salesDiscountService;
    m_salesDiscountTotal = src.m_salesDiscountTotal;
    m_salesItemTopN =
      checkProperty(PROPERTY_SALESITEMTOPN, null, N4Object.cloneCopy(src.m_salesItemTopN, cloneDepth));
    m_salesRevenueBuildToOrder = src.m_salesRevenueBuildToOrder;
    m_salesRevenueInventory = src.m_salesRevenueInventory;
    m_salesRevenueService = src.m_salesRevenueService;
    m_salesRevenueTotal = src.m_salesRevenueTotal;
    m_staffMembers =
      checkProperty(PROPERTY_STAFFMEMBERS, null, N4Object.cloneCopy(src.m_staffMembers, cloneDepth));
  }

  /**
   * Hook for the framework's cloning; subclasses must override it, or clones of them would be
   * created as this exact class.
   */
  @Override
  protected N4Object _createClone(int cloneDepth) {
    return new SalesReportDataForContext(this, cloneDepth);
  }


  /**
   * Builds an instance from decoded properties. The superclass constructor receives the same map
   * first; the emptiness test below runs after it returns.
   */
  public SalesReportDataForContext(Map<String, Object> propertyMap) {
    super(propertyMap);
    // An empty map gives the same state as the no-argument constructor.
    if (propertyMap.isEmpty()) {
      _setupPropertyDefaults();
      m_salesChannels = new ContentDataList(this);
      m_salesItemTopN = new ContentDataList(this);
      m_staffMembers = new ContentDataList(this);
    } else {
      // Each known key is removed from the map as it is read, so after construction the map holds
      // only entries this class did not use.
      Object salesChannelsValue = propertyMap.remove(PROPERTY_SALESCHANNELS);
      // A present list value is cast to DataList, passed through checkProperty, and the result
      // cast to ContentDataList and kept as the field itself rather than copied; a value of
      // another type fails with ClassCastException. An absent or null value yields a new empty
      // list.
      m_salesChannels =
        (salesChannelsValue != null) ? (ContentDataList<SalesReportRevenueData<SalesChannel>>)checkProperty(PROPERTY_SALESCHANNELS,
                                                                                                            null,
                                                                                                            (DataList<SalesReportRevenueData<SalesChannel>>)salesChannelsValue) : new ContentDataList(this);
      Object salesDiscountBuildToOrderValue = propertyMap.remove(PROPERTY_SALESDISCOUNTBUILDTOORDER);
      // Missing or null Money entries leave the field null; a non-Money value throws
      // ClassCastException on the cast.
      if (salesDiscountBuildToOrderValue != null) {
        m_salesDiscountBuildToOrder =
          checkProperty(PROPERTY_SALESDISCOUNTBUILDTOORDER, null, (Money)salesDiscountBuildToOrderValue);
      }
      Object salesDiscountInventoryValue = propertyMap.remove(PROPERTY_SALESDISCOUNTINVENTORY);
      if (salesDiscountInventoryValue != null) {
        m_salesDiscountInventory =
          checkProperty(PROPERTY_SALESDISCOUNTINVENTORY, null, (Money)salesDiscountInventoryValue);
      }
      Object salesDiscountServiceValue = propertyMap.remove(PROPERTY_SALESDISCOUNTSERVICE);
      if (salesDiscountServiceValue != null) {
        m_salesDiscountService =
          checkProperty(PROPERTY_SALESDISCOUNTSERVICE, null, (Money)salesDiscountServiceValue);
      }
      Object salesDiscountTotalValue = propertyMap.remove(PROPERTY_SALESDISCOUNTTOTAL);
      if (salesDiscountTotalValue != null) {
        m_salesDiscountTotal =
          checkProperty(PROPERTY_SALESDISCOUNTTOTAL, null, (Money)salesDiscountTotalValue);
      }
      Object salesItemTopNValue = propertyMap.remove(PROPERTY_SALESITEMTOPN);
      m_salesItemTopN =
        (salesItemTopNValue != null) ? (ContentDataList<SalesReportTopItemData>)checkProperty(PROPERTY_SALESITEMTOPN,
                                                                                             null,
                                                                                             (DataList<SalesReportTopItemData>)salesItemTopNValue) : new ContentDataList(this);
      Object salesRevenueBuildToOrderValue = propertyMap.remove(PROPERTY_SALESREVENUEBUILDTOORDER);
      if (salesRevenueBuildToOrderValue != null) {
        m_salesRevenueBuildToOrder =
          checkProperty(PROPERTY_SALESREVENUEBUILDTOORDER, null, (Money)salesRevenueBuildToOrderValue);
      }
      Object salesRevenueInventoryValue = propertyMap.remove(PROPERTY_SALESREVENUEINVENTORY);
      if (salesRevenueInventoryValue != null) {
        m_salesRevenueInventory =
          checkProperty(PROPERTY_SALESREVENUEINVENTORY, null, (Money)salesRevenueInventoryValue);
      }
      Object salesRevenueServiceValue = propertyMap.remove(PROPERTY_SALESREVENUESERVICE);
      if (salesRevenueServiceValue != null) {
        m_salesRevenueService =
          checkProperty(PROPERTY_SALESREVENUESERVICE, null, (Money)salesRevenueServiceValue);
      }
      Object salesRevenueTotalValue = propertyMap.remove(PROPERTY_SALESREVENUETOTAL);
      if (salesRevenueTotalValue != null) {
        m_salesRevenueTotal =
          checkProperty(PROPERTY_SALESREVENUETOTAL, null, (Money)salesRevenueTotalValue);
      }
      Object staffMembersValue = propertyMap.remove(PROPERTY_STAFFMEMBERS);
      m_staffMembers =
        (staffMembersValue != null) ? (ContentDataList<SalesReportRevenueData<IndividualContact>>)checkProperty(PROPERTY_STAFFMEMBERS,
                                                                                                               null,
                                                                                                               (DataList<SalesReportRevenueData<IndividualContact>>)staffMembersValue) : new ContentDataList(this);
    }
  }

  /**
   * Compares every field with strict semantics. Because instanceof is used, a subclass instance
   * can compare equal to a plain instance when all compared fields match.
   */
  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null || !(other instanceof SalesReportDataForContext)) {
      return false;
    } else {
      return attributesEquals((SalesReportDataForContext)other, true);
    }
  }

  /**
   * Same as strictEquals but uses loose comparison for every field.
   */
  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null || !(other instanceof SalesReportDataForContext)) {
      return false;
    } else {
      return attributesEquals((SalesReportDataForContext)other, false);
    }
  }

  /**
   * Checks fields in a fixed order and stops at the first mismatch, so superclass attributes are
   * compared only when all eleven fields here match. Example: differing salesChannels returns
   * false without looking at any Money value.
   */
  protected boolean attributesEquals(SalesReportDataForContext other, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_salesChannels, other.m_salesChannels, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesDiscountBuildToOrder,
                                                  other.m_salesDiscountBuildToOrder,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesDiscountInventory,
                                                  other.m_salesDiscountInventory,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesDiscountService,
                                                  other.m_salesDiscountService,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesDiscountTotal,
                                                  other.m_salesDiscountTotal,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesItemTopN, other.m_salesItemTopN, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesRevenueBuildToOrder,
                                                  other.m_salesRevenueBuildToOrder,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesRevenueInventory,
                                                  other.m_salesRevenueInventory,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesRevenueService,
                                                  other.m_salesRevenueService,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_salesRevenueTotal,
                                                  other.m_salesRevenueTotal,
                                                  strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_staffMembers, other.m_staffMembers, strict)) {
      return false;
    } else {
      // Superclass fields count too; two instances with equal fields here but different inherited
      // data are not equal.
      return super.attributesEquals(other, strict);
    }
  }

  /**
   * Returns the live list, not a copy; additions and removals made by the caller change this
   * object directly.
   */
  public DataList<SalesReportRevenueData<SalesChannel>> getSalesChannels() {
    return m_salesChannels;
  }

  public void setSalesDiscountBuildToOrder(Money value) {
    // checkImmutable runs before any value is compared or written, so a frozen instance rejects
    // the call with the field untouched.
    checkImmutable();
    // Receives the old and new values plus a lambda that writes the field; the field is assigned
    // only through that lambda, which lets the helper decide whether the value changed.
    checkAndSetChangedValue(PROPERTY_SALESDISCOUNTBUILDTOORDER, m_salesDiscountBuildToOrder, value,
                            newValue -> m_salesDiscountBuildToOrder = newValue);
  }

  public Money getSalesDiscountBuildToOrder() {
    return m_salesDiscountBuildToOrder;
  }

  public void setSalesDiscountInventory(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESDISCOUNTINVENTORY, m_salesDiscountInventory, value,
                            newValue -> m_salesDiscountInventory = newValue);
  }

  public Money getSalesDiscountInventory() {
    return m_salesDiscountInventory;
  }

  public void setSalesDiscountService(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESDISCOUNTSERVICE, m_salesDiscountService, value,
                            newValue -> m_salesDiscountService = newValue);
  }

  public Money getSalesDiscountService() {
    return m_salesDiscountService;
  }

  public void setSalesDiscountTotal(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESDISCOUNTTOTAL, m_salesDiscountTotal, value,
                            newValue -> m_salesDiscountTotal = newValue);
  }

  public Money getSalesDiscountTotal() {
    return m_salesDiscountTotal;
  }

  /**
   * Live list as well; callers edit it in place since there is no setter.
   */
  public DataList<SalesReportTopItemData> getSalesItemTopN() {
    return m_salesItemTopN;
  }

  public void setSalesRevenueBuildToOrder(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESREVENUEBUILDTOORDER, m_salesRevenueBuildToOrder, value,
                            newValue -> m_salesRevenueBuildToOrder = newValue);
  }

  public Money getSalesRevenueBuildToOrder() {
    return m_salesRevenueBuildToOrder;
  }

  public void setSalesRevenueInventory(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESREVENUEINVENTORY, m_salesRevenueInventory, value,
                            newValue -> m_salesRevenueInventory = newValue);
  }

  public Money getSalesRevenueInventory() {
    return m_salesRevenueInventory;
  }

  public void setSalesRevenueService(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESREVENUESERVICE, m_salesRevenueService, value,
                            newValue -> m_salesRevenueService = newValue);
  }

  public Money getSalesRevenueService() {
    return m_salesRevenueService;
  }

  public void setSalesRevenueTotal(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESREVENUETOTAL, m_salesRevenueTotal, value,
                            newValue -> m_salesRevenueTotal = newValue);
  }

  public Money getSalesRevenueTotal() {
    return m_salesRevenueTotal;
  }

  /**
   * Live list of per-staff revenue entries; changes made through it change this object.
   */
  public DataList<SalesReportRevenueData<IndividualContact>> getStaffMembers() {
    return m_staffMembers;
  }

  /**
   * Only the three lists are registered or unregistered for observing; the Money fields are
   * reported through the setters instead. The superclass is called last so its own properties
   * follow.
   */
  @Override
  protected void observingChanged(boolean observing) {
    checkForObserving(observing, PROPERTY_SALESCHANNELS, m_salesChannels);
    checkForObserving(observing, PROPERTY_SALESITEMTOPN, m_salesItemTopN);
    checkForObserving(observing, PROPERTY_STAFFMEMBERS, m_staffMembers);
    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
    out.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
    if (m_salesDiscountBuildToOrder != null) {
      out.serializeValue(PROPERTY_SALESDISCOUNTBUILDTOORDER, m_salesDiscountBuildToOrder);
    }
    if (m_salesDiscountInventory != null) {
      out.serializeValue(PROPERTY_SALESDISCOUNTINVENTORY, m_salesDiscountInventory);
    }
    if (m_salesDiscountService != null) {
      out.serializeValue(PROPERTY_SALESDISCOUNTSERVICE, m_salesDiscountService);
    }
    if (m_salesDiscountTotal != null) {
      out.serializeValue(PROPERTY_SALESDISCOUNTTOTAL, m_salesDiscountTotal);
    }
    out.serializeValue(PROPERTY_SALESITEMTOPN, m_salesItemTopN);
    if (m_salesRevenueBuildToOrder != null) {
      out.serializeValue(PROPERTY_SALESREVENUEBUILDTOORDER, m_salesRevenueBuildToOrder);
    }
    if (m_salesRevenueInventory != null) {
      out.serializeValue(PROPERTY_SALESREVENUEINVENTORY, m_salesRevenueInventory);
    }
    if (m_salesRevenueService != null) {
      out.serializeValue(PROPERTY_SALESREVENUESERVICE, m_salesRevenueService);
    }
    if (m_salesRevenueTotal != null) {
      out.serializeValue(PROPERTY_SALESREVENUETOTAL, m_salesRevenueTotal);
    }
    out.serializeValue(PROPERTY_STAFFMEMBERS, m_staffMembers);
    // Superclass properties are appended after this class's own, so they follow them in the
    // output.
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(NFONSerializerAPI out) throws IOException {
    // The type tag is emitted before any property, so the reader learns the concrete class before
    // reading values; subclasses writing their own tag must override this method.
    out.serializeValue("@type", "n4.metacompany.reports.SalesReportDataForContext");
    serializeToNFON(out);
  }

  /**
   * Empty body, so Money fields keep their Java default of null; constructors call it before
   * creating the lists.
   */
  private final void _setupPropertyDefaults() {}
}

/*
 * Describes a checkout tab that shows products from a referenced SmartList in a chosen display
 * mode, on top of the CashRegisterAbstractTab state. A static table of platform defaults sets LIST
 * as the display mode. The no-arg constructor and the map constructor both fall back to that
 * default when no mode is given. The product list reference stays null until it is set. Tabs are
 * compared strictly field by field, written as NFON, and referenced through
 * CashRegisterProductListTabDORef.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * CashRegisterProductListTab
 * <p>
 * A CashRegisterProductListTab represents a Tab of a checkout (POS) to display products related to a {@link SmartList}
 */
@SuppressWarnings("unchecked")
public class CashRegisterProductListTab extends CashRegisterAbstractTab implements SupportsNFON {

  // ==================================================================================================
  // CONSTANTS

  private static final long serialVersionUID = 202006291701233223L;
  /**
   * Filled once by the static initializer below, before any constructor of this class runs.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  protected static final String PROPERTY_DISPLAYMODE = "displayMode";
  protected static final String PROPERTY_PRODUCTLIST = "productList";

  // ==================================================================================================
  // MEMBER Properties
  @NFON_READ
  private CashRegisterTabDisplayMode m_displayMode;
  @NFON_READ
  private PDORef<SmartList> m_productList;

  // ==================================================================================================
  // CONSTRUCTOR

  static {
    s_platformDefaultValues.put(PROPERTY_DISPLAYMODE, CashRegisterTabDisplayMode.LIST);
    // The table also holds TRUE under "active", a key this class never reads itself.
    s_platformDefaultValues.put("active", Boolean.TRUE);
  }

  private final void _setupPropertyDefaults() {
    // Fetches the display-mode default with _getPlatformDefaultAndUpdateState and casts it. With
    // the table above this gives LIST.
    m_displayMode = (CashRegisterTabDisplayMode) _getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
  }

  public CashRegisterProductListTab() {
    super();
    _setupPropertyDefaults();
  }

  // ==================================================================================================
  protected CashRegisterProductListTab(CashRegisterProductListTab source, int cloneMode) {
    // Both fields are assigned from the source as they are, so the clone holds the same PDORef
    // instance as its source.
    super(source, cloneMode);
    m_displayMode = source.m_displayMode;
    m_productList = source.m_productList;
  }

  @Override
  protected N4Object _createClone(int cloneMode) {
    return new CashRegisterProductListTab(this, cloneMode);
  }

  // ==================================================================================================
  public CashRegisterProductListTab(Map<String, Object> map) {
    super(map);
    if (map.isEmpty()) {
      // An empty map, checked after super(map) has run, gives the same defaults as the no-arg
      // constructor.
      _setupPropertyDefaults();
    }
    else {
      Object val;
      val = map.remove(PROPERTY_DISPLAYMODE);
      if (val != null) {
        m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, null, (CashRegisterTabDisplayMode) val);
      }
      else {
        // A non-empty map without a display mode still gets the platform default. For example, a
        // map holding only productList yields display mode LIST and that product list.
        m_displayMode = (CashRegisterTabDisplayMode) _getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
      }
      val = map.remove(PROPERTY_PRODUCTLIST);
      if (val != null) {
        // The cast to PDORef<SmartList> checks only the raw type at run time, so a PDORef with
        // another type argument is not rejected at this cast. A missing entry leaves the product
        // list null.
        m_productList = checkProperty(PROPERTY_PRODUCTLIST, null, (PDORef<SmartList>) val);
      }
    }
  }

  // ==================================================================================================
  // EQUALS
  // ==================================================================================================

  @Override
  public boolean strictEquals(Object obj) {
    // Identity gives true, any non-CashRegisterProductListTab gives false, and everything else is
    // compared in strict mode.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof CashRegisterProductListTab)) {
      return false;
    }
    return attributesEquals((CashRegisterProductListTab) obj, true);
  }

  /**
   * Display mode is compared before the product list, and the superclass attributes only after
   * both match.
   */
  protected boolean attributesEquals(CashRegisterProductListTab obj, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_displayMode, obj.m_displayMode, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_productList, obj.m_productList, strict)) {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  // ==================================================================================================
  // PROPERTY ACCESSORS

  // DISPLAYMODE
  public void setDisplayMode(CashRegisterTabDisplayMode displayMode) {
    // As in the other setters, checkImmutable runs before checkAndSetChangedValue writes the field
    // through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DISPLAYMODE, m_displayMode, displayMode, value -> m_displayMode = value);
  }

  public CashRegisterTabDisplayMode getDisplayMode() {
    return m_displayMode;
  }

  // PRODUCTLIST
  public void setProductList(PDORef<SmartList> productList) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRODUCTLIST, m_productList, productList, value -> m_productList = value);
  }

  public PDORef<SmartList> getProductList() {
    return m_productList;
  }

  // ==================================================================================================
  // DOREFERENCE GETTERS

  @SuppressWarnings("rawtypes")
  @Override
  public IDORef<? extends PersistableDataObject, CashRegisterProductListTab> getDOReference(boolean reduced) {
    // Both reference getters call _getDOReference with CashRegisterProductListTabDORef.class. The
    // typed variant casts the result.
    return _getDOReference(CashRegisterProductListTabDORef.class, reduced);
  }

  public CashRegisterProductListTabDORef getCashRegisterProductListTabDOReference(boolean reduced) {
    return (CashRegisterProductListTabDORef) _getDOReference(CashRegisterProductListTabDORef.class, reduced);
  }

  // ==================================================================================================
  // FROM NFONSerializable

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // The constructors set a display mode, but setDisplayMode(null) can clear it, and then it is
    // left out of the output. An unset product list is left out as well.
    if (m_displayMode != null) {
      serializer.serializeValue(PROPERTY_DISPLAYMODE, m_displayMode);
    }
    if (m_productList != null) {
      serializer.serializeValue(PROPERTY_PRODUCTLIST, m_productList);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The full type name is written as @type before the fields.
    serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterProductListTab");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName() {
    return "devices_cashregisterproductlisttab";
  }
}

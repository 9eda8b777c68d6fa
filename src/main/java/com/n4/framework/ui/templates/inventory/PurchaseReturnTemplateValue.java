/*
 * Holds the text values that fill a purchase-return template, as fourteen nullable String fields,
 * and moves them between three forms: a key/value map that the map constructor consumes, the NFON
 * stream written by toNFON, and clones produced through _createClone. Each field has a
 * property-name constant that is its key in both the map and the NFON output, so reading and
 * writing match only while those constants agree. Setters skip the assignment when CompareHelper
 * reports the new value equal to the current one. A null field is treated as unset: it is not
 * filled from a missing or null map entry and is not written to NFON.
 */
package com.n4.framework.ui.templates.inventory;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PurchaseReturnTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Fixed stream version for Java serialization; changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 20180115160424489L;

  /**
   * These keys are used by the map constructor, by the four-argument constructor's checkProperty
   * calls and by serializeToNFON; renaming one changes the NFON output and stops the map
   * constructor from finding data stored under the old key.
   */
  protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
  protected static final String PROPERTY_LINEITEMS = "lineItems";
  protected static final String PROPERTY_MERCHANTNAME = "merchantName";
  protected static final String PROPERTY_PRDATE = "prDate";
  protected static final String PROPERTY_PRLASTSAVEDDATE = "prLastSavedDate";
  protected static final String PROPERTY_PRNUMBER = "prNumber";
  protected static final String PROPERTY_PRSTATUS = "prStatus";
  protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
  protected static final String PROPERTY_PURCHASERNAME = "purchaserName";
  protected static final String PROPERTY_RETURNTYPES = "returnTypes";
  protected static final String PROPERTY_SUPPLIERCOMPANYNAME = "supplierCompanyName";
  protected static final String PROPERTY_SUPPLIERDELIVERYADDRESS = "supplierDeliveryAddress";
  protected static final String PROPERTY_SUPPLIERNAME = "supplierName";
  protected static final String PROPERTY_VARIANTID = "variantID";

  /**
   * Every field here is a plain String, including the date and line-item values; this class parses
   * and checks none of them, and null means the property is unset.
   */
  @NFON_READ
  private String m_deliveryAddress;

  @NFON_READ
  private String m_lineItems;

  @NFON_READ
  private String m_merchantName;

  @NFON_READ
  private String m_prDate;

  @NFON_READ
  private String m_prLastSavedDate;

  @NFON_READ
  private String m_prNumber;

  @NFON_READ
  private String m_prStatus;

  @NFON_READ
  private String m_primaryValue;

  @NFON_READ
  private String m_purchaserName;

  @NFON_READ
  private String m_returnTypes;

  @NFON_READ
  private String m_supplierCompanyName;

  @NFON_READ
  private String m_supplierDeliveryAddress;

  @NFON_READ
  private String m_supplierName;

  @NFON_READ
  private String m_variantID;

  public PurchaseReturnTemplateValue()
  {
  }

  /**
   * Only these four properties can be set here. A null argument is skipped, so checkProperty is
   * not called for it and the field stays null. Each non-null value is passed to checkProperty
   * with its key and the field's prior value, and the field stores whatever checkProperty returns.
   */
  public PurchaseReturnTemplateValue(String lineItems, String primaryValue, String returnTypes, String variantID)
  {
    if (lineItems != null)
    {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }
    if (primaryValue != null)
    {
      m_primaryValue = checkProperty(PROPERTY_PRIMARYVALUE, m_primaryValue, primaryValue);
    }
    if (returnTypes != null)
    {
      m_returnTypes = checkProperty(PROPERTY_RETURNTYPES, m_returnTypes, returnTypes);
    }
    if (variantID != null)
    {
      m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }
  }

  /**
   * Used by _createClone; depth is passed only to the superclass. The fields here are immutable
   * Strings, so copying their references gives the clone its own values, and a later setter call
   * on either object does not affect the other.
   */
  protected PurchaseReturnTemplateValue(PurchaseReturnTemplateValue value, int depth)
  {
    super(value, depth);

    m_deliveryAddress = value.m_deliveryAddress;
    m_lineItems = value.m_lineItems;
    m_merchantName = value.m_merchantName;
    m_prDate = value.m_prDate;
    m_prLastSavedDate = value.m_prLastSavedDate;
    m_prNumber = value.m_prNumber;
    m_prStatus = value.m_prStatus;
    m_primaryValue = value.m_primaryValue;
    m_purchaserName = value.m_purchaserName;
    m_returnTypes = value.m_returnTypes;
    m_supplierCompanyName = value.m_supplierCompanyName;
    m_supplierDeliveryAddress = value.m_supplierDeliveryAddress;
    m_supplierName = value.m_supplierName;
    m_variantID = value.m_variantID;
  }

  /**
   * Consumes entries from the caller's map: each key named below is removed whether or not its
   * value is null. For example {prNumber=PR-7, prStatus=null, extra=1} sets m_prNumber to PR-7 and
   * leaves m_prStatus null, and afterward the map still holds extra.
   */
  public PurchaseReturnTemplateValue(Map<String, Object> map)
  {
    super(map);
    // Checked after super(map) has run, so it sees the map as the superclass left it; an empty map
    // leaves every field here null.
    if (map.isEmpty()) return;

    Object rawDeliveryAddress = map.remove(PROPERTY_DELIVERYADDRESS);
    if (rawDeliveryAddress != null)
    {
      // The cast is checked only at runtime; a non-String value under this key throws
      // ClassCastException and aborts construction. Keys that come later are then never removed.
      m_deliveryAddress = (String) rawDeliveryAddress;
    }

    Object rawLineItems = map.remove(PROPERTY_LINEITEMS);
    if (rawLineItems != null)
    {
      m_lineItems = (String) rawLineItems;
    }

    Object rawMerchantName = map.remove(PROPERTY_MERCHANTNAME);
    if (rawMerchantName != null)
    {
      m_merchantName = (String) rawMerchantName;
    }

    Object rawPrDate = map.remove(PROPERTY_PRDATE);
    if (rawPrDate != null)
    {
      m_prDate = (String) rawPrDate;
    }

    Object rawPrLastSavedDate = map.remove(PROPERTY_PRLASTSAVEDDATE);
    if (rawPrLastSavedDate != null)
    {
      m_prLastSavedDate = (String) rawPrLastSavedDate;
    }

    Object rawPrNumber = map.remove(PROPERTY_PRNUMBER);
    if (rawPrNumber != null)
    {
      m_prNumber = (String) rawPrNumber;
    }

    Object rawPrStatus = map.remove(PROPERTY_PRSTATUS);
    if (rawPrStatus != null)
    {
      m_prStatus = (String) rawPrStatus;
    }

    Object rawPrimaryValue = map.remove(PROPERTY_PRIMARYVALUE);
    if (rawPrimaryValue != null)
    {
      m_primaryValue = (String) rawPrimaryValue;
    }

    Object rawPurchaserName = map.remove(PROPERTY_PURCHASERNAME);
    if (rawPurchaserName != null)
    {
      m_purchaserName = (String) rawPurchaserName;
    }

    Object rawReturnTypes = map.remove(PROPERTY_RETURNTYPES);
    if (rawReturnTypes != null)
    {
      m_returnTypes = (String) rawReturnTypes;
    }

    Object rawSupplierCompanyName = map.remove(PROPERTY_SUPPLIERCOMPANYNAME);
    if (rawSupplierCompanyName != null)
    {
      m_supplierCompanyName = (String) rawSupplierCompanyName;
    }

    Object rawSupplierDeliveryAddress = map.remove(PROPERTY_SUPPLIERDELIVERYADDRESS);
    if (rawSupplierDeliveryAddress != null)
    {
      m_supplierDeliveryAddress = (String) rawSupplierDeliveryAddress;
    }

    Object rawSupplierName = map.remove(PROPERTY_SUPPLIERNAME);
    if (rawSupplierName != null)
    {
      m_supplierName = (String) rawSupplierName;
    }

    Object rawVariantID = map.remove(PROPERTY_VARIANTID);
    if (rawVariantID != null)
    {
      m_variantID = (String) rawVariantID;
    }
  }

  /**
   * Returns without assigning when CompareHelper, called with true as its third argument, reports
   * the values equal. Otherwise it stores the argument, and null is stored too, which unsets the
   * property and removes it from later NFON output. Every setter below follows this pattern.
   */
  public void setDeliveryAddress(String deliveryAddress)
  {
    if (CompareHelper.strictOrLooseEquals(m_deliveryAddress, deliveryAddress, true)) return;

    m_deliveryAddress = deliveryAddress;
  }

  public String getDeliveryAddress()
  {
    return m_deliveryAddress;
  }

  public void setLineItems(String lineItems)
  {
    if (CompareHelper.strictOrLooseEquals(m_lineItems, lineItems, true)) return;

    m_lineItems = lineItems;
  }

  public String getLineItems()
  {
    return m_lineItems;
  }

  public void setMerchantName(String merchantName)
  {
    if (CompareHelper.strictOrLooseEquals(m_merchantName, merchantName, true)) return;

    m_merchantName = merchantName;
  }

  public String getMerchantName()
  {
    return m_merchantName;
  }

  public void setPrDate(String prDate)
  {
    if (CompareHelper.strictOrLooseEquals(m_prDate, prDate, true)) return;

    m_prDate = prDate;
  }

  public String getPrDate()
  {
    return m_prDate;
  }

  public void setPrLastSavedDate(String prLastSavedDate)
  {
    if (CompareHelper.strictOrLooseEquals(m_prLastSavedDate, prLastSavedDate, true)) return;

    m_prLastSavedDate = prLastSavedDate;
  }

  public String getPrLastSavedDate()
  {
    return m_prLastSavedDate;
  }

  public void setPrNumber(String prNumber)
  {
    if (CompareHelper.strictOrLooseEquals(m_prNumber, prNumber, true)) return;

    m_prNumber = prNumber;
  }

  public String getPrNumber()
  {
    return m_prNumber;
  }

  public void setPrStatus(String prStatus)
  {
    if (CompareHelper.strictOrLooseEquals(m_prStatus, prStatus, true)) return;

    m_prStatus = prStatus;
  }

  public String getPrStatus()
  {
    return m_prStatus;
  }

  public void setPrimaryValue(String primaryValue)
  {
    if (CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true)) return;

    m_primaryValue = primaryValue;
  }

  public String getPrimaryValue()
  {
    return m_primaryValue;
  }

  public void setPurchaserName(String purchaserName)
  {
    if (CompareHelper.strictOrLooseEquals(m_purchaserName, purchaserName, true)) return;

    m_purchaserName = purchaserName;
  }

  public String getPurchaserName()
  {
    return m_purchaserName;
  }

  public void setReturnTypes(String returnTypes)
  {
    if (CompareHelper.strictOrLooseEquals(m_returnTypes, returnTypes, true)) return;

    m_returnTypes = returnTypes;
  }

  public String getReturnTypes()
  {
    return m_returnTypes;
  }

  public void setSupplierCompanyName(String supplierCompanyName)
  {
    if (CompareHelper.strictOrLooseEquals(m_supplierCompanyName, supplierCompanyName, true)) return;

    m_supplierCompanyName = supplierCompanyName;
  }

  public String getSupplierCompanyName()
  {
    return m_supplierCompanyName;
  }

  public void setSupplierDeliveryAddress(String supplierDeliveryAddress)
  {
    if (CompareHelper.strictOrLooseEquals(m_supplierDeliveryAddress, supplierDeliveryAddress, true)) return;

    m_supplierDeliveryAddress = supplierDeliveryAddress;
  }

  public String getSupplierDeliveryAddress()
  {
    return m_supplierDeliveryAddress;
  }

  public void setSupplierName(String supplierName)
  {
    if (CompareHelper.strictOrLooseEquals(m_supplierName, supplierName, true)) return;

    m_supplierName = supplierName;
  }

  public String getSupplierName()
  {
    return m_supplierName;
  }

  public void setVariantID(String variantID)
  {
    if (CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) return;

    m_variantID = variantID;
  }

  public String getVariantID()
  {
    return m_variantID;
  }

  /**
   * Builds the copy through the copy constructor and hands depth through unchanged.
   */
  protected N4Object _createClone(int depth)
  {
    return new PurchaseReturnTemplateValue(this, depth);
  }

  /**
   * Writes each non-null field under its property key in this fixed order, then hands off to the
   * superclass, so its entries come after this class's. Null fields are left out rather than
   * written as null, which matches the map constructor leaving a field unset when its key is
   * missing. With only m_prNumber and m_variantID set, the output is prNumber, then variantID,
   * then the superclass entries.
   */
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    if (m_deliveryAddress != null)
    {
      s.serializeValue(PROPERTY_DELIVERYADDRESS, m_deliveryAddress);
    }

    if (m_lineItems != null)
    {
      s.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
    }

    if (m_merchantName != null)
    {
      s.serializeValue(PROPERTY_MERCHANTNAME, m_merchantName);
    }

    if (m_prDate != null)
    {
      s.serializeValue(PROPERTY_PRDATE, m_prDate);
    }

    if (m_prLastSavedDate != null)
    {
      s.serializeValue(PROPERTY_PRLASTSAVEDDATE, m_prLastSavedDate);
    }

    if (m_prNumber != null)
    {
      s.serializeValue(PROPERTY_PRNUMBER, m_prNumber);
    }

    if (m_prStatus != null)
    {
      s.serializeValue(PROPERTY_PRSTATUS, m_prStatus);
    }

    if (m_primaryValue != null)
    {
      s.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);
    }

    if (m_purchaserName != null)
    {
      s.serializeValue(PROPERTY_PURCHASERNAME, m_purchaserName);
    }

    if (m_returnTypes != null)
    {
      s.serializeValue(PROPERTY_RETURNTYPES, m_returnTypes);
    }

    if (m_supplierCompanyName != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERCOMPANYNAME, m_supplierCompanyName);
    }

    if (m_supplierDeliveryAddress != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERDELIVERYADDRESS, m_supplierDeliveryAddress);
    }

    if (m_supplierName != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERNAME, m_supplierName);
    }

    if (m_variantID != null)
    {
      s.serializeValue(PROPERTY_VARIANTID, m_variantID);
    }

    // Runs last, after this class's fields; moving this call changes the order of entries in the
    // output.
    super.serializeToNFON(s);
  }

  /**
   * Writes the type tag first, so it comes before every property entry, and then writes the
   * property body through serializeToNFON.
   */
  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // This literal is the type name written into every serialized instance; changing it changes
    // all output this class produces.
    s.serializeValue("@type", "n4.ui.templates.inventory.PurchaseReturnTemplateValue");

    serializeToNFON(s);
  }
}

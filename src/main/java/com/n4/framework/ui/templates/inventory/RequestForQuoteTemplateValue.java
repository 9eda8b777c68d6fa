/*
 * Holds the text values that fill a request-for-quote template, as twelve nullable String fields,
 * using the same structure as PurchaseReturnTemplateValue. Values arrive through the map
 * constructor, which removes the keys it recognizes from the caller's map, or through setters,
 * which skip the assignment when CompareHelper reports no change. toNFON writes a type tag and
 * then every non-null field under its property key, followed by the superclass's data. Clones come
 * from _createClone through the copy constructor.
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

public class RequestForQuoteTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Stream version for Java serialization; a different value on the reading side causes
   * InvalidClassException for previously serialized instances.
   */
  private static final long serialVersionUID = 20180115160424491L;

  /**
   * Shared keys for map input, checkProperty and NFON output; a key renamed here no longer matches
   * data that was written under the old name.
   */
  protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
  protected static final String PROPERTY_LINEITEMS = "lineItems";
  protected static final String PROPERTY_MERCHANTNAME = "merchantName";
  protected static final String PROPERTY_RFQDATE = "rfqDate";
  protected static final String PROPERTY_RFQLASTSAVEDDATE = "rfqLastSavedDate";
  protected static final String PROPERTY_RFQNUMBER = "rfqNumber";
  protected static final String PROPERTY_STAFFPERSONNAME = "staffPersonName";
  protected static final String PROPERTY_STATUS = "status";
  protected static final String PROPERTY_SUPPLIERADDRESS = "supplierAddress";
  protected static final String PROPERTY_SUPPLIERCOMPANYNAME = "supplierCompanyName";
  protected static final String PROPERTY_SUPPLIERNAME = "supplierName";
  protected static final String PROPERTY_VARIANTID = "variantID";

  /**
   * Dates, status and line items are all stored as raw Strings; nothing in this class validates
   * their format, and null stands for an unset property.
   */
  @NFON_READ
  private String m_expirationDate;

  @NFON_READ
  private String m_lineItems;

  @NFON_READ
  private String m_merchantName;

  @NFON_READ
  private String m_rfqDate;

  @NFON_READ
  private String m_rfqLastSavedDate;

  @NFON_READ
  private String m_rfqNumber;

  @NFON_READ
  private String m_staffPersonName;

  @NFON_READ
  private String m_status;

  @NFON_READ
  private String m_supplierAddress;

  @NFON_READ
  private String m_supplierCompanyName;

  @NFON_READ
  private String m_supplierName;

  @NFON_READ
  private String m_variantID;

  /**
   * Every field starts null; toNFON then writes only the type tag and the superclass's data.
   */
  public RequestForQuoteTemplateValue()
  {
  }

  /**
   * Only these four properties are accepted. Null arguments are skipped before checkProperty is
   * called, so those fields stay null. Each non-null argument is stored as checkProperty's return
   * value, computed from its key, the field's prior value and the argument.
   */
  public RequestForQuoteTemplateValue(String expirationDate, String lineItems, String status, String variantID)
  {
    if (expirationDate != null)
    {
      m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, m_expirationDate, expirationDate);
    }
    if (lineItems != null)
    {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }
    if (status != null)
    {
      m_status = checkProperty(PROPERTY_STATUS, m_status, status);
    }
    if (variantID != null)
    {
      m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }
  }

  /**
   * Clone constructor used by _createClone. Only the superclass receives depth; the String fields
   * are immutable, so shared references cannot be changed through either object.
   */
  protected RequestForQuoteTemplateValue(RequestForQuoteTemplateValue value, int depth)
  {
    super(value, depth);

    m_expirationDate = value.m_expirationDate;
    m_lineItems = value.m_lineItems;
    m_merchantName = value.m_merchantName;
    m_rfqDate = value.m_rfqDate;
    m_rfqLastSavedDate = value.m_rfqLastSavedDate;
    m_rfqNumber = value.m_rfqNumber;
    m_staffPersonName = value.m_staffPersonName;
    m_status = value.m_status;
    m_supplierAddress = value.m_supplierAddress;
    m_supplierCompanyName = value.m_supplierCompanyName;
    m_supplierName = value.m_supplierName;
    m_variantID = value.m_variantID;
  }

  /**
   * Removes each known key from the caller's map, even when its value is null, so a caller that
   * inspects the map afterward sees only what was not consumed. Given {rfqNumber=Q-3,
   * status=null}, m_rfqNumber becomes Q-3, m_status stays null, and both keys are gone.
   */
  public RequestForQuoteTemplateValue(Map<String, Object> map)
  {
    super(map);
    // Evaluated after super(map), so this tests the map as the superclass left it.
    if (map.isEmpty()) return;

    Object rawExpirationDate = map.remove(PROPERTY_EXPIRATIONDATE);
    if (rawExpirationDate != null)
    {
      // Runtime cast: a value of another type throws ClassCastException, and the keys after this
      // one stay in the map.
      m_expirationDate = (String) rawExpirationDate;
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

    Object rawRfqDate = map.remove(PROPERTY_RFQDATE);
    if (rawRfqDate != null)
    {
      m_rfqDate = (String) rawRfqDate;
    }

    Object rawRfqLastSavedDate = map.remove(PROPERTY_RFQLASTSAVEDDATE);
    if (rawRfqLastSavedDate != null)
    {
      m_rfqLastSavedDate = (String) rawRfqLastSavedDate;
    }

    Object rawRfqNumber = map.remove(PROPERTY_RFQNUMBER);
    if (rawRfqNumber != null)
    {
      m_rfqNumber = (String) rawRfqNumber;
    }

    Object rawStaffPersonName = map.remove(PROPERTY_STAFFPERSONNAME);
    if (rawStaffPersonName != null)
    {
      m_staffPersonName = (String) rawStaffPersonName;
    }

    Object rawStatus = map.remove(PROPERTY_STATUS);
    if (rawStatus != null)
    {
      m_status = (String) rawStatus;
    }

    Object rawSupplierAddress = map.remove(PROPERTY_SUPPLIERADDRESS);
    if (rawSupplierAddress != null)
    {
      m_supplierAddress = (String) rawSupplierAddress;
    }

    Object rawSupplierCompanyName = map.remove(PROPERTY_SUPPLIERCOMPANYNAME);
    if (rawSupplierCompanyName != null)
    {
      m_supplierCompanyName = (String) rawSupplierCompanyName;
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
   * Skips the assignment when CompareHelper, called with true, reports the values equal; otherwise
   * stores the argument, and a null here drops the property from later NFON output. The setters
   * that follow work the same way.
   */
  public void setExpirationDate(String expirationDate)
  {
    if (CompareHelper.strictOrLooseEquals(m_expirationDate, expirationDate, true)) return;

    m_expirationDate = expirationDate;
  }

  public String getExpirationDate()
  {
    return m_expirationDate;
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

  public void setRfqDate(String rfqDate)
  {
    if (CompareHelper.strictOrLooseEquals(m_rfqDate, rfqDate, true)) return;

    m_rfqDate = rfqDate;
  }

  public String getRfqDate()
  {
    return m_rfqDate;
  }

  public void setRfqLastSavedDate(String rfqLastSavedDate)
  {
    if (CompareHelper.strictOrLooseEquals(m_rfqLastSavedDate, rfqLastSavedDate, true)) return;

    m_rfqLastSavedDate = rfqLastSavedDate;
  }

  public String getRfqLastSavedDate()
  {
    return m_rfqLastSavedDate;
  }

  public void setRfqNumber(String rfqNumber)
  {
    if (CompareHelper.strictOrLooseEquals(m_rfqNumber, rfqNumber, true)) return;

    m_rfqNumber = rfqNumber;
  }

  public String getRfqNumber()
  {
    return m_rfqNumber;
  }

  public void setStaffPersonName(String staffPersonName)
  {
    if (CompareHelper.strictOrLooseEquals(m_staffPersonName, staffPersonName, true)) return;

    m_staffPersonName = staffPersonName;
  }

  public String getStaffPersonName()
  {
    return m_staffPersonName;
  }

  public void setStatus(String status)
  {
    if (CompareHelper.strictOrLooseEquals(m_status, status, true)) return;

    m_status = status;
  }

  public String getStatus()
  {
    return m_status;
  }

  public void setSupplierAddress(String supplierAddress)
  {
    if (CompareHelper.strictOrLooseEquals(m_supplierAddress, supplierAddress, true)) return;

    m_supplierAddress = supplierAddress;
  }

  public String getSupplierAddress()
  {
    return m_supplierAddress;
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
   * Returns a copy through the copy constructor; depth is forwarded unchanged.
   */
  protected N4Object _createClone(int depth)
  {
    return new RequestForQuoteTemplateValue(this, depth);
  }

  /**
   * Writes only non-null fields, each under its key, in this fixed order, then calls the
   * superclass. If only m_status and m_rfqDate are set, the output is rfqDate, then status, then
   * the superclass entries; the order follows the code, not the order in which the values were
   * set.
   */
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    if (m_expirationDate != null)
    {
      s.serializeValue(PROPERTY_EXPIRATIONDATE, m_expirationDate);
    }

    if (m_lineItems != null)
    {
      s.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
    }

    if (m_merchantName != null)
    {
      s.serializeValue(PROPERTY_MERCHANTNAME, m_merchantName);
    }

    if (m_rfqDate != null)
    {
      s.serializeValue(PROPERTY_RFQDATE, m_rfqDate);
    }

    if (m_rfqLastSavedDate != null)
    {
      s.serializeValue(PROPERTY_RFQLASTSAVEDDATE, m_rfqLastSavedDate);
    }

    if (m_rfqNumber != null)
    {
      s.serializeValue(PROPERTY_RFQNUMBER, m_rfqNumber);
    }

    if (m_staffPersonName != null)
    {
      s.serializeValue(PROPERTY_STAFFPERSONNAME, m_staffPersonName);
    }

    if (m_status != null)
    {
      s.serializeValue(PROPERTY_STATUS, m_status);
    }

    if (m_supplierAddress != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERADDRESS, m_supplierAddress);
    }

    if (m_supplierCompanyName != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERCOMPANYNAME, m_supplierCompanyName);
    }

    if (m_supplierName != null)
    {
      s.serializeValue(PROPERTY_SUPPLIERNAME, m_supplierName);
    }

    if (m_variantID != null)
    {
      s.serializeValue(PROPERTY_VARIANTID, m_variantID);
    }

    // Runs after all of this class's fields, which fixes where the superclass entries appear in
    // the output.
    super.serializeToNFON(s);
  }

  /**
   * The type tag is written before serializeToNFON runs, so it comes before every property entry.
   */
  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // Type name written into every serialized instance; editing it changes all output of this
    // class.
    s.serializeValue("@type", "n4.ui.templates.inventory.RequestForQuoteTemplateValue");

    serializeToNFON(s);
  }
}

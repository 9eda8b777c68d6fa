package com.n4.framework.datainterchangeformat.order;

import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * An external representation of a Tab.
 **/
public class TabEDIFormat extends com.n4.framework.model.ValueObject
    implements com.n4.framework.model.SupportsNFON
{

public TabEDIFormat()
{
}

/**
 * Only seven of the eleven attributes can be set here. Customer ID, external ID, gratuity amount
 * and gratuity percent stay null until their setters are called.
 */
public TabEDIFormat(com.n4.framework.model.common.DateTime p_creationDate, String p_customerName,
    com.n4.framework.model.common.DateTime p_expirationDate, String p_internalID,
    com.n4.framework.model.common.DateTime p_modificationDate, String p_photoUrl, String p_status)
{
  // A null argument leaves the field null, so each attribute is either given or absent and is
  // never replaced by a default.
  if (p_creationDate != null) {
    this.m_creationDate = p_creationDate;
  }
  if (p_customerName != null) {
    this.m_customerName = p_customerName;
  }
  if (p_expirationDate != null) {
    this.m_expirationDate = p_expirationDate;
  }
  if (p_internalID != null) {
    this.m_internalID = p_internalID;
  }
  if (p_modificationDate != null) {
    this.m_modificationDate = p_modificationDate;
  }
  if (p_photoUrl != null) {
    this.m_photoUrl = p_photoUrl;
  }
  if (p_status != null) {
    this.m_status = p_status;
  }
}

/**
 * Builds the object from an NFON property map; consumed entries are removed from the map.
 */
public TabEDIFormat(Map<String, Object> map)
{
  // The superclass reads the map first and removes its own keys. If nothing is left, all
  // attributes of this class stay null. A null map fails here at the latest.
  super(map);
  if (map.isEmpty()) {
    return;
  }
  // Each key is removed even when its value is null; such a key is consumed and the field stays
  // null. Keys this class does not know remain in the map for the caller.
  Object o = map.remove("creationDate");
  if (o != null) {
    // A value of any other type throws ClassCastException; no conversion is attempted.
    this.m_creationDate = ((com.n4.framework.model.common.DateTime) o);
  }
  o = map.remove("customerID");
  if (o != null) {
    this.m_customerID = ((String) o);
  }
  o = map.remove("customerName");
  if (o != null) {
    this.m_customerName = ((String) o);
  }
  o = map.remove("expirationDate");
  if (o != null) {
    this.m_expirationDate = ((com.n4.framework.model.common.DateTime) o);
  }
  o = map.remove("externalID");
  if (o != null) {
    this.m_externalID = ((String) o);
  }
  o = map.remove("gratuityAmount");
  if (o != null) {
    this.m_gratuityAmount = ((com.n4.framework.model.common.Money) o);
  }
  o = map.remove("gratuityPercent");
  if (o != null) {
    // The value must already be a Double. A percent of 15 stored as an Integer throws
    // ClassCastException, while 15.0 is accepted.
    this.m_gratuityPercent = ((Double) o);
  }
  o = map.remove("internalID");
  if (o != null) {
    this.m_internalID = ((String) o);
  }
  o = map.remove("modificationDate");
  if (o != null) {
    this.m_modificationDate = ((com.n4.framework.model.common.DateTime) o);
  }
  o = map.remove("photoUrl");
  if (o != null) {
    this.m_photoUrl = ((String) o);
  }
  o = map.remove("status");
  if (o != null) {
    this.m_status = ((String) o);
  }
}

/**
 * Because of the instanceof test, an instance of a subclass can pass this check and compare equal
 * when all shared attributes match.
 */
@Override
public boolean strictEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof TabEDIFormat))) {
    return false;
  }

  TabEDIFormat obj = (TabEDIFormat)o;
  return attributesEquals(obj, true);
}

@Override
public boolean looseEquals(Object o)
{
  if (this == o) {
    return true;
  }
  if ((o == null) || (!(o instanceof TabEDIFormat))) {
    return false;
  }

  TabEDIFormat obj = (TabEDIFormat)o;
  return attributesEquals(obj, false);
}

/**
 * Compares the attributes of this object with those of another one, strictly or loosely.
 */
protected boolean attributesEquals(TabEDIFormat otherObj, boolean strict)
{
  // Own attributes are compared first, in the same order in which they are read and written, and
  // the first mismatch returns false. A new attribute must be added here, in the map constructor
  // and in serializeToNFON. Otherwise copies that differ only in it compare equal, or it is lost
  // between writing and reading.
  if (!CompareHelper.strictOrLooseEquals(this.m_creationDate, otherObj.m_creationDate, strict)) {
    return false;
  }
  if (!CompareHelper.strictOrLooseEquals(this.m_customerID, otherObj.m_customerID, strict)) {
    return false;
  }
  if (!CompareHelper.strictOrLooseEquals(this.m_customerName, otherObj.m_customerName, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_expirationDate, otherObj.m_expirationDate, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_externalID, otherObj.m_externalID, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_gratuityAmount, otherObj.m_gratuityAmount, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_gratuityPercent, otherObj.m_gratuityPercent, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_internalID, otherObj.m_internalID, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_modificationDate, otherObj.m_modificationDate, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_photoUrl, otherObj.m_photoUrl, strict))
    return false;
  if (!CompareHelper.strictOrLooseEquals(this.m_status, otherObj.m_status, strict)) {
    return false;
  }
  // Inherited attributes are checked last, using the same strictness flag.
  return super.attributesEquals(otherObj, strict);
}

/**
 * Setter for {@link #m_creationDate}
 */
public void setCreationDate(com.n4.framework.model.common.DateTime p_creationDate)
{
    m_creationDate = p_creationDate;
}

/**
 * Getter for {@link #m_creationDate}
 */
public com.n4.framework.model.common.DateTime getCreationDate()
{
    return m_creationDate;
}

/**
 * Setter for {@link #m_customerID}
 */
public void setCustomerID(String p_customerID) {
    m_customerID = p_customerID;
}

/**
 * Getter for {@link #m_customerID}
 */
public String getCustomerID() {
    return m_customerID;
}

/**
 * Setter for {@link #m_customerName}
 */
public void setCustomerName(String p_customerName)
{
    m_customerName = p_customerName;
}

/**
 * Getter for {@link #m_customerName}
 */
public String getCustomerName()
{
    return m_customerName;
}

/**
 * Setter for {@link #m_expirationDate}
 */
public void setExpirationDate(com.n4.framework.model.common.DateTime p_expirationDate)
{
    m_expirationDate = p_expirationDate;
}

/**
 * Getter for {@link #m_expirationDate}
 */
public com.n4.framework.model.common.DateTime getExpirationDate()
{
    return m_expirationDate;
}

/**
 * Setter for {@link #m_externalID}
 */
public void setExternalID(String p_externalID) {
    m_externalID = p_externalID;
}

/**
 * Getter for {@link #m_externalID}
 */
public String getExternalID() {
    return m_externalID;
}

/**
 * Setter for {@link #m_gratuityAmount}
 */
public void setGratuityAmount(com.n4.framework.model.common.Money p_gratuityAmount)
{
    m_gratuityAmount = p_gratuityAmount;
}

/**
 * Getter for {@link #m_gratuityAmount}
 */
public com.n4.framework.model.common.Money getGratuityAmount()
{
    return m_gratuityAmount;
}

/**
 * Setter for {@link #m_gratuityPercent}
 */
public void setGratuityPercent(Double p_gratuityPercent)
{
    // Any Double is stored, including null and values outside 0 to 100. Nothing ties this value to
    // the gratuity amount.
    m_gratuityPercent = p_gratuityPercent;
}

/**
 * Getter for {@link #m_gratuityPercent}
 */
public Double getGratuityPercent()
{
    return m_gratuityPercent;
}

/**
 * Setter for {@link #m_internalID}
 */
public void setInternalID(String p_internalID)
{
    m_internalID = p_internalID;
}

/**
 * Getter for {@link #m_internalID}
 */
public String getInternalID()
{
    return m_internalID;
}

/**
 * Setter for {@link #m_modificationDate}
 */
public void setModificationDate(com.n4.framework.model.common.DateTime p_modificationDate)
{
    m_modificationDate = p_modificationDate;
}

/**
 * Getter for {@link #m_modificationDate}
 */
public com.n4.framework.model.common.DateTime getModificationDate()
{
    return m_modificationDate;
}

/**
 * Setter for {@link #m_photoUrl}
 */
public void setPhotoUrl(String p_photoUrl) {
    m_photoUrl = p_photoUrl;
}

/**
 * Getter for {@link #m_photoUrl}
 */
public String getPhotoUrl() {
    return m_photoUrl;
}

/**
 * Setter for {@link #m_status}
 */
public void setStatus(String p_status)
{
    m_status = p_status;
}

/**
 * Getter for {@link #m_status}
 */
public String getStatus()
{
    return m_status;
}

/**
 * Serialize this object's attributes into the NFON document.
 */
@Override
protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvWriter)
    throws java.io.IOException
{
  // Null attributes are left out of the document rather than written as null. The map constructor
  // reads a missing key back as null, so absent attributes stay absent. These keys must match the
  // ones the map constructor removes.
  com.n4.framework.model.common.DateTime creationDate = this.m_creationDate;
  if (creationDate != null) {
    pvWriter.serializeValue("creationDate", creationDate);
  }
  String customerID = this.m_customerID;
  if (customerID != null) {
    pvWriter.serializeValue("customerID", customerID);
  }
  String customerName = this.m_customerName;
  if (customerName != null) {
    pvWriter.serializeValue("customerName", customerName);
  }
  com.n4.framework.model.common.DateTime expirationDate = this.m_expirationDate;
  if (expirationDate != null) {
    pvWriter.serializeValue("expirationDate", expirationDate);
  }
  String externalID = this.m_externalID;
  if (externalID != null) {
    pvWriter.serializeValue("externalID", externalID);
  }
  com.n4.framework.model.common.Money gratuityAmount = this.m_gratuityAmount;
  if (gratuityAmount != null) {
    pvWriter.serializeValue("gratuityAmount", gratuityAmount);
  }
  Double gratuityPercent = this.m_gratuityPercent;
  if (gratuityPercent != null) {
    pvWriter.serializeValue("gratuityPercent", gratuityPercent);
  }
  String internalID = this.m_internalID;
  if (internalID != null) {
    pvWriter.serializeValue("internalID", internalID);
  }
  com.n4.framework.model.common.DateTime modificationDate = this.m_modificationDate;
  if (modificationDate != null) {
    pvWriter.serializeValue("modificationDate", modificationDate);
  }
  String photoUrl = this.m_photoUrl;
  if (photoUrl != null) {
    pvWriter.serializeValue("photoUrl", photoUrl);
  }
  String status = this.m_status;
  if (status != null) {
    pvWriter.serializeValue("status", status);
  }

  // Inherited attributes come after this class's own attributes in the output.
  super.serializeToNFON(pvWriter);
}

@Override
public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI pvSerializer)
    throws java.io.IOException
{
  // The type tag is written before any attribute. It is a literal naming this class, so a subclass
  // must override toNFON to write its own tag; otherwise its documents carry this one.
  pvSerializer.serializeValue("@type", "n4.datainterchangeformat.order.TabEDIFormat");
  serializeToNFON(pvSerializer);
}

/**
 * The simple name of this property.
 */
protected static final String PROPERTY_CREATIONDATE = "creationDate";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_CUSTOMERID = "customerID";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_CUSTOMERNAME = "customerName";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_EXTERNALID = "externalID";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_GRATUITYAMOUNT = "gratuityAmount";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_GRATUITYPERCENT = "gratuityPercent";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_INTERNALID = "internalID";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_MODIFICATIONDATE = "modificationDate";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_PHOTOURL = "photoUrl";
/**
 * The simple name of this property.
 */
protected static final String PROPERTY_STATUS = "status";
/**
 * Generated serial UID.
 */
private static final long serialVersionUID = 20190611184920617L;
/**
 * The date when the Tab was created.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.DateTime m_creationDate;
/**
 * The identifier of the customer of this Tab.
 */
@com.n4.framework.NFON_READ
private String m_customerID;
/**
 * The name of the customer of this Tab.
 */
@com.n4.framework.NFON_READ
private String m_customerName;
/**
 * The date when the Tab expires.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.DateTime m_expirationDate;
/**
 * An external identifier of this Tab.
 */
@com.n4.framework.NFON_READ
private String m_externalID;
/**
 * The amount of gratuity.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.Money m_gratuityAmount;
/**
 * The gratuity as a percentage.
 */
@com.n4.framework.NFON_READ
private Double m_gratuityPercent;
/**
 * An internal ID for the tab.
 */
@com.n4.framework.NFON_READ
private String m_internalID;
/**
 * The date when the Tab was last modified.
 */
@com.n4.framework.NFON_READ
private com.n4.framework.model.common.DateTime m_modificationDate;
/**
 * The URL of the photo for this tab.
 */
@com.n4.framework.NFON_READ
private String m_photoUrl;
/**
 * The status of the Tab.
 */
@com.n4.framework.NFON_READ
private String m_status;
}

package n4.metacompany.discovery;

import java.io.Serializable;

/**
* Identification data of a discovered device.
*/
@SuppressWarnings("all")
public class n4_metacompany_discovery_DeviceIdentifier
  implements Serializable
{
  /*
  * Attribute for serial.
  */
  private String serial;

  /*
  * Attribute for vendor.
  */
  private String vendor;
  /**
   * Vendor and product are optional, each with its own flag. Serial and both IDs are always
   * treated as present.
   */
  private boolean isSet_vendor;

  /*
  * Attribute for product.
  */
  private String product;
  private boolean isSet_product;

  /*
  * Attribute for vendorID.
  */
  private long vendorID;

  /*
  * Attribute for productID.
  */
  private long productID;

  /**
  * Constructor, fields are initialized with default values.
  */
  public n4_metacompany_discovery_DeviceIdentifier()
  {
  }

  /**
  * Full constructor for all fields.
  */
  public n4_metacompany_discovery_DeviceIdentifier(String serial, String vendor, boolean isSet_vendor, String product, boolean isSet_product, long vendorID, long productID)
  {
    // Each flag is taken independently of its value, so a non-null vendor or product can still be
    // marked unset.
    this();
    this.serial = serial;
    this.vendor = vendor;
    this.isSet_vendor = isSet_vendor;
    this.product = product;
    this.isSet_product = isSet_product;
    this.vendorID = vendorID;
    this.productID = productID;
  }

  /**
  * Clears the content of the class, resets the fields to their default values.
  */
  public void clear()
  {
    // Clear also drops both flags, so vendor and product become absent rather than null-but-set.
    this.serial = null;
    this.vendor = null;
    this.isSet_vendor = false;
    this.product = null;
    this.isSet_product = false;
    this.vendorID = 0;
    this.productID = 0;
  }

  /**
  * Gets serial.
  * @return serial
  */
  public String getSerial()
  {
    return this.serial;
  }

  /**
  * Sets serial.
  * @param serial
  */
  public void setSerial(String serial)
  {
    this.serial = serial;
  }

  /**
  * Gets vendor.
  * @return vendor
  */
  public String getVendor()
  {
    return this.vendor;
  }

  /**
  * Sets vendor.
  * @param vendor
  */
  public void setVendor(String vendor)
  {
    // Marks vendor as set even for null. Only clear() or the full constructor can unset it.
    this.vendor = vendor;
    this.isSet_vendor = true;
  }

  /**
  * Gets product.
  * @return product
  */
  public String getProduct()
  {
    return this.product;
  }

  /**
  * Sets product.
  * @param product
  */
  public void setProduct(String product)
  {
    this.product = product;
    this.isSet_product = true;
  }

  /**
  * Gets vendorID.
  * @return vendorID
  */
  public long getVendorID()
  {
    return this.vendorID;
  }

  /**
  * Sets vendorID.
  * @param vendorID
  */
  public void setVendorID(long vendorID)
  {
    this.vendorID = vendorID;
  }

  /**
  * Gets productID.
  * @return productID
  */
  public long getProductID()
  {
    return this.productID;
  }

  /**
  * Sets productID.
  * @param productID
  */
  public void setProductID(long productID)
  {
    this.productID = productID;
  }

  /**
  * Queries whether optional field vendor is set or not.
  * @return isSetvendor
  */
  public boolean isSetVendor()
  {
    return this.isSet_vendor;
  }

  /**
  * Queries whether optional field product is set or not.
  * @return isSetproduct
  */
  public boolean isSetProduct()
  {
    return this.isSet_product;
  }

  /**
  * Converts the class to a string.
  */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("n4_metacompany_discovery_DeviceIdentifier");
    sb.append("(");

    sb.append("serial");
    sb.append(":");
    if (this.serial == null) sb.append("null");
    else sb.append(this.serial);

    // Unset optional fields are skipped. For example, serial "A1" with only vendor "V" set and
    // both IDs 0 prints "n4_metacompany_discovery_DeviceIdentifier(serial:A1, vendor:V,
    // vendorID:0, productID:0)".
    if (this.isSet_vendor)
    {
      sb.append(", ");

      sb.append("vendor");
      sb.append(":");
      if (this.vendor == null) sb.append("null");
      else sb.append(this.vendor);

    }
    if (this.isSet_product)
    {
      sb.append(", ");

      sb.append("product");
      sb.append(":");
      if (this.product == null) sb.append("null");
      else sb.append(this.product);

    }
    sb.append(", ");

    sb.append("vendorID");
    sb.append(":");
    sb.append(this.vendorID);

    sb.append(", ");

    sb.append("productID");
    sb.append(":");
    sb.append(this.productID);

    sb.append(")");

    return sb.toString();
  }

}

/*
 * Adds four catalog texts (category, image, name, supplier product ID) to a purchasing list entry
 * on top of the base quantity, unit and price. Each way of filling an object handles these fields
 * first and then leaves the rest to the base class. For a map this runs the other way round: the
 * base constructor removes its keys, and then this class reads its own. Cloning goes through
 * _createClone into the copy constructor. Output starts with an "@type" entry, followed by the
 * catalog fields and then the base fields.
 */
package com.n4.framework.metacompany.jobs.purchasing;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents an entry in a PurchasingList that is described by a catalog entry.<br>
 * <br>
 * It captures
 * <ul>
 * <li>the name, supplier product ID, category and image of the catalog item,</li>
 * <li>the quantity which is required,</li>
 * <li>the quantity that represents a purchase unit, and</li> 
 * <li>the price of the purchase unit.</li>
 * </ul>
 */
public class CatalogEntryBasedPurchasingListElement extends AbstractPurchasingListElement implements SupportsNFON {

  private static final long serialVersionUID = 20190611181020989L;

  /**
   * These keys tie together the map constructor, the setters' change tracking and the NFON output
   * for the four catalog fields.
   */
  protected static final String PROPERTY_CATALOGITEMCATEGORY = "catalogItemCategory";
  protected static final String PROPERTY_CATALOGITEMIMAGE = "catalogItemImage";
  protected static final String PROPERTY_CATALOGITEMNAME = "catalogItemName";
  protected static final String PROPERTY_CATALOGITEMSUPPLIERPRODUCTID = "catalogItemSupplierProductId";

  @com.n4.framework.NFON_READ
  private String m_catalogItemCategory;
  @com.n4.framework.NFON_READ
  private String m_catalogItemImage;
  @com.n4.framework.NFON_READ
  private String m_catalogItemName;
  @com.n4.framework.NFON_READ
  private String m_catalogItemSupplierProductId;

  public CatalogEntryBasedPurchasingListElement() {
    super();
  }

  /**
   * Name and supplier product ID are stored only when non-null, each through checkProperty. The
   * quantity goes to the base constructor. Category and image can only be set later.
   */
  public CatalogEntryBasedPurchasingListElement(String catalogItemName, String catalogItemSupplierProductId, Quantity<?> quantity) {
    super(quantity);

    if (catalogItemName != null) {
      this.m_catalogItemName = checkProperty(PROPERTY_CATALOGITEMNAME, this.m_catalogItemName, catalogItemName);
    }

    if (catalogItemSupplierProductId != null) {
      this.m_catalogItemSupplierProductId = checkProperty(PROPERTY_CATALOGITEMSUPPLIERPRODUCTID, this.m_catalogItemSupplierProductId, catalogItemSupplierProductId);
    }
  }

  /**
   * This constructor is used for cloning.
   */
  @SuppressWarnings("unchecked")
  protected CatalogEntryBasedPurchasingListElement(CatalogEntryBasedPurchasingListElement copy, int mode) {
    // All four strings are copied by reference after the parent has copied the base fields and
    // handled the mode.
    super(copy, mode);

    this.m_catalogItemCategory = copy.m_catalogItemCategory;
    this.m_catalogItemImage = copy.m_catalogItemImage;
    this.m_catalogItemName = copy.m_catalogItemName;
    this.m_catalogItemSupplierProductId = copy.m_catalogItemSupplierProductId;
  }

  /**
   * Returns a new object built by the copy constructor, so the clone has this class's type and
   * carries both catalog and base fields.
   */
  @Override
  protected N4Object _createClone(int mode) {
    return new CatalogEntryBasedPurchasingListElement(this, mode);
  }

  /**
   * By this point the base constructor has already removed price, purchase unit and quantity from
   * the map. Each catalog key is then removed in turn. A null value leaves the field unset, and a
   * value that is not a String throws ClassCastException.
   */
  public CatalogEntryBasedPurchasingListElement(Map<String, Object> makeCopyOfThis) {
    super(makeCopyOfThis);

    // For example, a map holding only quantity and purchaseUnit is empty once the base constructor
    // has removed both, so this returns with all four catalog fields null.
    if (makeCopyOfThis.isEmpty())
      return;

    Object catalogItemCategory = makeCopyOfThis.remove(PROPERTY_CATALOGITEMCATEGORY);
    if (catalogItemCategory != null)
      this.m_catalogItemCategory = checkProperty(PROPERTY_CATALOGITEMCATEGORY, this.m_catalogItemCategory, (String)catalogItemCategory);

    Object catalogItemImage = makeCopyOfThis.remove(PROPERTY_CATALOGITEMIMAGE);
    if (catalogItemImage != null)
      this.m_catalogItemImage = checkProperty(PROPERTY_CATALOGITEMIMAGE, this.m_catalogItemImage, (String)catalogItemImage);

    Object catalogItemName = makeCopyOfThis.remove(PROPERTY_CATALOGITEMNAME);
    if (catalogItemName != null)
      this.m_catalogItemName = checkProperty(PROPERTY_CATALOGITEMNAME, this.m_catalogItemName, (String)catalogItemName);

    Object catalogItemSupplierProductId = makeCopyOfThis.remove(PROPERTY_CATALOGITEMSUPPLIERPRODUCTID);
    if (catalogItemSupplierProductId != null)
      this.m_catalogItemSupplierProductId = checkProperty(PROPERTY_CATALOGITEMSUPPLIERPRODUCTID, this.m_catalogItemSupplierProductId, (String)catalogItemSupplierProductId);

  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    // instanceof also accepts subclasses. The cast to this class picks the attributesEquals
    // overload below, so the catalog fields are compared as well as the base ones.
    if (obj != null && obj instanceof CatalogEntryBasedPurchasingListElement) {
      return attributesEquals((CatalogEntryBasedPurchasingListElement) obj, true);
    }

    return false;
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj != null && obj instanceof CatalogEntryBasedPurchasingListElement) {
      return attributesEquals((CatalogEntryBasedPurchasingListElement) obj, false);
    }

    return false;
  }

  /**
   * This overloads rather than overrides the base method, because the parameter type differs. The
   * fields are compared in declaration order and the first mismatch returns false. The super call
   * then resolves to the base overload for price, unit and quantity.
   */
  protected boolean attributesEquals(CatalogEntryBasedPurchasingListElement obj, boolean strictOrLoose) {
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_catalogItemCategory, obj.m_catalogItemCategory, strictOrLoose)) {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_catalogItemImage, obj.m_catalogItemImage, strictOrLoose)) {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_catalogItemName, obj.m_catalogItemName, strictOrLoose)) {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_catalogItemSupplierProductId, obj.m_catalogItemSupplierProductId, strictOrLoose)) {
      return false;
    }

    return super.attributesEquals(obj, strictOrLoose);
  }

  /**
   * Sets the item category.
   */
  public void setCatalogItemCategory(String catalogItemCategory) {
    // As in the base setters, the guard comes first, and the field changes only inside the
    // callback given to checkAndSetChangedValue along with the old and new value.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CATALOGITEMCATEGORY, this.m_catalogItemCategory, catalogItemCategory, (value) -> {
      this.m_catalogItemCategory = value;
    });
  }

  /**
   * Gets the item category.
   */
  public String getCatalogItemCategory() {
    return m_catalogItemCategory;
  }

  /**
   * Sets the catalog item image.
   */
  public void setCatalogItemImage(String catalogItemImage) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CATALOGITEMIMAGE, this.m_catalogItemImage, catalogItemImage, (value) -> {
      this.m_catalogItemImage = value;
    });
  }

  /**
   * Gets the catalog item image.
   */
  public String getCatalogItemImage() {
    return m_catalogItemImage;
  }
  
  /**
   * Sets the name of the item to purchase.
   */
  public void setCatalogItemName(String catalogItemName) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CATALOGITEMNAME, this.m_catalogItemName, catalogItemName, (value) -> {
      this.m_catalogItemName = value;
    });
  }

  /**
   * Gets the name of the item to purchase.
   */
  public String getCatalogItemName() {
    return m_catalogItemName;
  }

  /**
   * Sets the supplier's product ID.
   */
  public void setCatalogItemSupplierProductId(String catalogItemSupplierProductId) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CATALOGITEMSUPPLIERPRODUCTID, this.m_catalogItemSupplierProductId, catalogItemSupplierProductId, (value) -> {
      this.m_catalogItemSupplierProductId = value;
    });
  }

  /**
   * Gets the supplier's product ID.
   */
  public String getCatalogItemSupplierProductId() {
    return m_catalogItemSupplierProductId;
  }

  /**
   * Fields that are null are omitted. The catalog fields are written before the super call adds
   * price, purchase unit and quantity.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI nfb) throws IOException {

    String catalogItemCategory = m_catalogItemCategory;
    if (catalogItemCategory != null) {
      nfb.serializeValue(PROPERTY_CATALOGITEMCATEGORY, catalogItemCategory);
    }

    String catalogItemImage = m_catalogItemImage;
    if (catalogItemImage != null) {
      nfb.serializeValue(PROPERTY_CATALOGITEMIMAGE, catalogItemImage);
    }

    String catalogItemName = m_catalogItemName;
    if (catalogItemName != null) {
      nfb.serializeValue(PROPERTY_CATALOGITEMNAME, catalogItemName);
    }

    String catalogItemSupplierProductId = m_catalogItemSupplierProductId;
    if (catalogItemSupplierProductId != null) {
      nfb.serializeValue(PROPERTY_CATALOGITEMSUPPLIERPRODUCTID, catalogItemSupplierProductId);
    }

    super.serializeToNFON(nfb);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfb) throws IOException {
    nfb.serializeValue("@type", "n4.metacompany.jobs.purchasing.CatalogEntryBasedPurchasingListElement");
    serializeToNFON(nfb);
  }

}

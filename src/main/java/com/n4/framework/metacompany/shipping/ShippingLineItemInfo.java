/*
 * Holds one shipping line item as an optional id, a quantity and a reference to a resource, on top
 * of SimpleDataObject. Instances come from the default constructor, from a map of initial data, or
 * from the framework's clone path through _createClone and the copying constructor. Setters first
 * call checkImmutable and then route each change through checkAndSetChangedValue under the same
 * property keys that the map constructor and NFON output use. Equality compares the three fields,
 * then the superclass attributes, in a strict or loose mode.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ShippingLineItemInfo extends SimpleDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20190219103122568L;

  /**
   * Each key serves three places: the map key read in the constructor, the property name passed to
   * checkProperty and checkAndSetChangedValue, and the NFON field name. Renaming one changes all
   * three.
   */
  protected static final String PROPERTY_ID = "id";
  protected static final String PROPERTY_QUANTITY = "quantity";
  protected static final String PROPERTY_RESOURCE = "resource";

  @NFON_READ
  private String m_id;

  @NFON_READ
  private Quantity<?> m_quantity;

  @NFON_READ
  private PDORef<? extends Resource> m_resource;

  public ShippingLineItemInfo() {
    // Default
  }

  @Override
  protected N4Object _createClone(int level) {
    // The clone level is passed on unchanged to the copying constructor, which forwards it to the
    // superclass.
    return new ShippingLineItemInfo(this, level);
  }

  protected ShippingLineItemInfo(ShippingLineItemInfo original, int level) {
    super(original, level);
    // All three fields are assigned by reference, so the clone and the original share the same
    // Quantity and PDORef instances.
    m_id = original.m_id;
    m_quantity = original.m_quantity;
    m_resource = original.m_resource;
  }

  @SuppressWarnings("unchecked")
  public ShippingLineItemInfo(Map<String, Object> initialData) {
    super(initialData);
    // An empty map returns right after the superclass has run, leaving all three fields null. If
    // the superclass has removed every remaining key, this branch is taken too.
    if (initialData.isEmpty()) {
      return;
    }

    Object value = initialData.remove(PROPERTY_ID);
    if (value != null) {
      // Null is passed as the previous value because the field has not been set yet. A value of
      // the wrong type fails its cast with a ClassCastException before checkProperty is reached.
      m_id = checkProperty(PROPERTY_ID, null, (String) value);
    }

    value = initialData.remove(PROPERTY_QUANTITY);
    if (value != null) {
      m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity<?>) value);
    }

    value = initialData.remove(PROPERTY_RESOURCE);
    if (value != null) {
      m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<? extends Resource>) value);
    }
  }

  // ---------------------------------------------------------------------------
  // EQUALS
  // ---------------------------------------------------------------------------
  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }

    // The instanceof test also accepts subclasses, so from this side a subclass instance is
    // compared only on the attributes declared here and above.
    if ((other == null) || !(other instanceof ShippingLineItemInfo)) {
      return false;
    }

    return attributesEquals((ShippingLineItemInfo) other, true);
  }

  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }

    if ((other == null) || !(other instanceof ShippingLineItemInfo)) {
      return false;
    }

    return attributesEquals((ShippingLineItemInfo) other, false);
  }

  /**
   * Checks run id, then quantity, then resource, then the superclass attributes. The first
   * mismatch returns false, so later comparisons are skipped.
   */
  protected boolean attributesEquals(ShippingLineItemInfo other, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_id, other.m_id, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict)) {
      return false;
    }

    if (!super.attributesEquals(other, strict)) {
      return false;
    }

    return true;
  }

  // ---------------------------------------------------------------------------
  // Setter/Getter
  // ---------------------------------------------------------------------------

  /**
   * Sets the id
   *
   * @param id The id to set
   */
  public void setId(String id) {
    checkImmutable();
    // The current value and the new value are both handed over with a lambda that writes the
    // field. Any decision about whether to assign is left to checkAndSetChangedValue.
    checkAndSetChangedValue(PROPERTY_ID, m_id, id, p -> m_id = p);
  }

  /**
   * Gets the id
   *
   * @return id
   */
  public String getId() {
    return m_id;
  }

  /**
   * Sets the quantity
   *
   * @param quantity The quantity to set
   */
  public void setQuantity(Quantity<?> quantity) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, p -> m_quantity = p);
  }

  /**
   * Gets the quantity
   *
   * @return quantity
   */
  public Quantity<?> getQuantity() {
    return m_quantity;
  }

  /**
   * Sets the resource
   *
   * @param resource The resource to set
   */
  public void setResource(PDORef<? extends Resource> resource) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, resource, p -> m_resource = p);
  }

  /**
   * Gets the resource
   *
   * @return resource
   */
  public PDORef<? extends Resource> getResource() {
    return m_resource;
  }

  // ---------------------------------------------------------------------------
  // NFON serialization
  // ---------------------------------------------------------------------------
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // Fields that are null are left out of the output. After these fields, the superclass's own
    // fields are written.
    if (m_id != null) {
      serializer.serializeValue(PROPERTY_ID, m_id);
    }
    if (m_quantity != null) {
      serializer.serializeValue(PROPERTY_QUANTITY, m_quantity);
    }
    if (m_resource != null) {
      serializer.serializeValue(PROPERTY_RESOURCE, m_resource);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // Writes the type tag first, then delegates to serializeToNFON for the field values.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ShippingLineItemInfo");
    serializeToNFON(serializer);
  }
}

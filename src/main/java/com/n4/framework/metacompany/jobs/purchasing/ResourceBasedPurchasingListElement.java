/*
 * Purchasing list entry that names a quantity-based resource by reference, on top of the base
 * quantity, unit and price. The resource is filled, cloned, compared and serialized in the same
 * way as the catalog entry: this class handles its one field and the base class handles the rest.
 * Output starts with an "@type" entry naming this class.
 */
package com.n4.framework.metacompany.jobs.purchasing;

import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents an entry in a PurchasingList that refers to a resource.<br>
 * <br>
 * It captures
 * <ul>
 * <li>the resource that shall be purchased,</li>
 * <li>the quantity which is required,</li>
 * <li>the quantity that represents a purchase unit, and</li> 
 * <li>the price of the purchase unit.</li>
 * </ul>
 */
public class ResourceBasedPurchasingListElement extends AbstractPurchasingListElement implements SupportsNFON {

  private static final long serialVersionUID = 20190611181020990L;

  protected static final String PROPERTY_RESOURCE = "resource";

  @com.n4.framework.NFON_READ
  private PDORef<QuantityBasedResource> m_resource;

  public ResourceBasedPurchasingListElement() {
    super();
  }

  /**
   * A null resource is skipped. Otherwise checkProperty receives the current value (still null)
   * and the reference, and its result is stored.
   */
  public ResourceBasedPurchasingListElement(PDORef<QuantityBasedResource> resource, Quantity<?> quantity) {
    super(quantity);

    if (resource != null) {
      this.m_resource = checkProperty(PROPERTY_RESOURCE, this.m_resource, resource);
    }
  }

  /**
   * This constructor is used for cloning.
   */
  @SuppressWarnings("unchecked")
  protected ResourceBasedPurchasingListElement(ResourceBasedPurchasingListElement copy, int mode) {
    super(copy, mode);

    // The reference itself is shared with the source rather than rebuilt; mode reaches only the
    // parent constructors.
    this.m_resource = copy.m_resource;
  }

  @Override
  protected N4Object _createClone(int mode) {
    return new ResourceBasedPurchasingListElement(this, mode);
  }

  /**
   * The cast to PDORef of QuantityBasedResource is unchecked, because generics are erased. Any
   * PDORef passes here whatever it points to, and only a non-PDORef value throws
   * ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public ResourceBasedPurchasingListElement(Map<String, Object> makeCopyOfThis) {
    super(makeCopyOfThis);

    if (makeCopyOfThis.isEmpty())
      return;

    Object resource = makeCopyOfThis.remove(PROPERTY_RESOURCE);
    if (resource != null)
      this.m_resource = checkProperty(PROPERTY_RESOURCE, this.m_resource, (PDORef<QuantityBasedResource>)resource);

  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    // The cast to this class selects the overload below, which compares the resource and then the
    // base fields.
    if (obj != null && obj instanceof ResourceBasedPurchasingListElement) {
      return attributesEquals((ResourceBasedPurchasingListElement) obj, true);
    }

    return false;
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj != null && obj instanceof ResourceBasedPurchasingListElement) {
      return attributesEquals((ResourceBasedPurchasingListElement) obj, false);
    }

    return false;
  }

  /**
   * Returns false as soon as the resource references differ under the chosen strict or loose rule.
   * Otherwise the base overload decides, using price, purchase unit and quantity.
   */
  protected boolean attributesEquals(ResourceBasedPurchasingListElement obj, boolean strictOrLoose) {
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_resource, obj.m_resource, strictOrLoose)) {
      return false;
    }

    return super.attributesEquals(obj, strictOrLoose);
  }

  /**
   * Sets the resource to purchase.
   */
  public void setResource(PDORef<QuantityBasedResource> resource) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESOURCE, this.m_resource, resource, (value) -> {
      this.m_resource = value;
    });
  }

  /**
   * Gets the resource to purchase.
   */
  public PDORef<QuantityBasedResource> getResource() {
    return m_resource;
  }

  /**
   * A null resource is left out. The super call then writes the base fields after it.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI nfb) throws IOException {

    PDORef<QuantityBasedResource> resource = m_resource;
    if (resource != null) {
      nfb.serializeValue(PROPERTY_RESOURCE, resource);
    }

    super.serializeToNFON(nfb);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfb) throws IOException {
    nfb.serializeValue("@type", "n4.metacompany.jobs.purchasing.ResourceBasedPurchasingListElement");
    serializeToNFON(nfb);
  }

}

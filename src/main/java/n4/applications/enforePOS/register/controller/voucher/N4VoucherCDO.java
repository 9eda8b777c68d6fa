/*
 * Adds the product side of a voucher to a quantity-based resource data object: a product resource,
 * price per unit, unit, configured line item, quantity and a list of category references. Each
 * setter checks immutability and then hands the old and new values to checkAndSetChangedValue
 * under a property name. onChanged matches those names on change events. For product vouchers it
 * then rebuilds the underlying object's name and price from the current fields.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4VoucherCDO extends QuantityBasedResourceCDO {

   private static final long serialVersionUID = -428530239812311530L;

   private final DataList<PDORef<? extends AbstractCategory>> m_productCategory;

   private Resource m_productResource;
   private Money m_productPricePerUnit;
   private Quantity<?> m_productUnit;
   private LineItemCDO m_productLineItem;
   private BigDecimal m_productQuantity;

   public N4VoucherCDO(ResourceClassType type) {
      super(type);
      // The list is final, so every observing registration below refers to this same instance.
      m_productCategory = new DataList<PDORef<? extends AbstractCategory>>();
      // If observing is already on when the object is built, the list is registered here;
      // otherwise only a later observingChanged call would register it.
      if (isObserving()) {
         checkForObserving(true, "productCategory", m_productCategory);
      }
      // Only a default is declared for productQuantity; the field itself still starts as null.
      setDefaultFor("productQuantity", BigDecimal.ONE);
   }

   public DataList<PDORef<? extends AbstractCategory>> getProductCategory() {
      return m_productCategory;
   }

   public void setProductResource(Resource productResource) {
      checkImmutable();
      // The property name passed here is the selector that onChanged compares against, so renaming
      // it would stop the name and price recomputation.
      checkAndSetChangedValue("productResource", m_productResource, productResource, newValue -> m_productResource = newValue);
   }

   public Resource getProductResource() {
      return m_productResource;
   }

   public void setProductPricePerUnit(Money productPricePerUnit) {
      checkImmutable();
      checkAndSetChangedValue("productPricePerUnit", m_productPricePerUnit, productPricePerUnit, newValue -> m_productPricePerUnit = newValue);
   }

   public Money getProductPricePerUnit() {
      return m_productPricePerUnit;
   }

   public void setProductUnit(Quantity<?> productUnit) {
      checkImmutable();
      checkAndSetChangedValue("productUnit", m_productUnit, productUnit, newValue -> m_productUnit = newValue);
   }

   public Quantity<?> getProductUnit() {
      return m_productUnit;
   }

   public void setProductLineItem(LineItemCDO lineItem) {
      checkImmutable();
      checkAndSetChangedValue("productLineItem", m_productLineItem, lineItem, newValue -> m_productLineItem = newValue);
   }

   public LineItemCDO getProductLineItem() {
      return m_productLineItem;
   }

   public void setProductQuantity(BigDecimal productQuantity) {
      checkImmutable();
      checkAndSetChangedValue("productQuantity", m_productQuantity, productQuantity, newValue -> m_productQuantity = newValue);
   }

   public BigDecimal getProductQuantity() {
      return m_productQuantity;
   }

   @Override
   protected void observingChanged(boolean newIsObserving) {
      // The category list follows the new observing state before the superclass handles its own
      // fields.
      checkForObserving(newIsObserving, "productCategory", m_productCategory);
      super.observingChanged(newIsObserving);
   }

   @Override
   public void onChanged(Event event) {
      if (event instanceof ChangeEvent) {
         ChangeEvent change = (ChangeEvent) event;
         if (change.selector != null) {
            // Only PRODUCT_VOUCHER resources get a derived name and price; other types pass
            // straight to the superclass handling.
            if (getPdo().getType() == QuantityBasedResourceType.PRODUCT_VOUCHER) {
               // The name depends on quantity, unit, resource and line item. The price depends
               // only on quantity and price per unit, so a productQuantity change triggers both
               // updates.
               if ("productQuantity".equals(change.selector) || "productUnit".equals(change.selector) || "productResource".equals(change.selector)
                  || "productLineItem".equals(change.selector)) {
                  updateName();
               }
               if ("productQuantity".equals(change.selector) || "productPricePerUnit".equals(change.selector)) {
                  updateSalesPrice();
               }
            }
         }
      }
      // Reached for every event, including non-change events and events with no selector.
      super.onChanged(event);
   }

   /**
    * Builds the name from the line item's resource when the line item has one, otherwise from
    * productResource; with neither, the object's name is set to null.
    */
   private void updateName() {
      Resource product = m_productResource;
      LineItemCDO lineItem = m_productLineItem;
      if (lineItem != null) {
         if (lineItem.getResource() != null) {
            product = lineItem.getResource();
         }
      }
      String name = null;
      if (product != null) {
         String resourceName = product.getName();
         Quantity<?> unit = m_productUnit;
         if (unit != null) {
            // A unit of exactly one piece adds no prefix. Any other unit, such as 6 pieces or a
            // weight, is formatted and put in front of the product name.
            if ((unit != null) && ((unit.getUnit() != UnitOfQuantity.PIECES) || (m_productUnit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) != 0))) {
               resourceName = FormatHelper.formatQuantityWithXForPieces(m_productUnit) + " " + resourceName;
            }
         }
         BigDecimal quantity = m_productQuantity;
         if (quantity != null) {
            // intValue drops any fraction, so a quantity of 2.7 is shown as "2" in the translated
            // text.
            resourceName = I18N.translateWithParams("n4.applications.enforePOS.sales.voucher.product.nameWithQuantity",
               I18N.asParameterMap("quantity", String.valueOf(quantity.intValue()), "product", resourceName));
         }
         name = resourceName;
      }
      getPdo().setName(name);
   }

   /**
    * Sets the object's price to price per unit times quantity; for example 5.00 × 3 gives 15.00. A
    * null quantity keeps the unit price as is, and a null unit price clears the price.
    */
   private void updateSalesPrice() {
      Money pricePerUnit = m_productPricePerUnit;
      if (pricePerUnit != null) {
         BigDecimal quantity = m_productQuantity;
         if (quantity != null) {
            pricePerUnit = pricePerUnit.multiply(quantity);
         }
      } else {
         pricePerUnit = null;
      }
      getPdo().setPricePerUnit(pricePerUnit);
   }
}

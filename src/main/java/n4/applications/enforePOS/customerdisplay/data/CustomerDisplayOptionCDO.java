/*
 * Holds one option of a line item: a name, a quantity in any unit of measure, a unit price and an
 * amount. Each value is set through checkAndSetChangedValue under its own property key. The object
 * holds no nested model objects, so its copy constructor copies all four references directly.
 */
package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

public class CustomerDisplayOptionCDO extends N4Object {

   private static final long serialVersionUID = 6448953896588155232L;

   private String m_name;
   private Quantity<? extends UnitOfMeasure> m_quantity;
   private Money m_pricePerUnit;
   /**
    * Stored as given next to the unit price and quantity. Nothing here derives it from them, so
    * changing the quantity leaves the amount as it was.
    */
   private Money m_amount;

   public CustomerDisplayOptionCDO() {
   }

   /**
    * Reached through _createClone. The base constructor receives the same source and clone mode
    * before the four fields are copied.
    */
   protected CustomerDisplayOptionCDO(CustomerDisplayOptionCDO source, int cloneMode) {
      super(source, cloneMode);

      m_name = source.m_name;
      m_quantity = source.m_quantity;
      m_pricePerUnit = source.m_pricePerUnit;
      m_amount = source.m_amount;
   }

   public void setName(String name) {
      checkAndSetChangedValue("name", m_name, name, (x) -> {
         m_name = x;
      });
   }

   public String getName() {
      return m_name;
   }

   public void setPricePerUnit(Money pricePerUnit) {
      checkAndSetChangedValue("pricePerUnit", m_pricePerUnit, pricePerUnit, (x) -> {
         m_pricePerUnit = x;
      });
   }

   public Money getPricePerUnit() {
      return m_pricePerUnit;
   }

   public void setQuantity(Quantity<? extends UnitOfMeasure> quantity) {
      checkAndSetChangedValue("quantity", m_quantity, quantity, (x) -> {
         m_quantity = x;
      });
   }

   public Quantity<? extends UnitOfMeasure> getQuantity() {
      return m_quantity;
   }

   public void setAmount(Money amount) {
      checkAndSetChangedValue("amount", m_amount, amount, (x) -> {
         m_amount = x;
      });
   }

   public Money getAmount() {
      return m_amount;
   }

   @SuppressWarnings("synthetic-access")
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new CustomerDisplayOptionCDO(this, cloneMode);
   }
}

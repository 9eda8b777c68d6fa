/*
 * Holds the name and amount of one discount. Its setters report changes under the keys name and
 * amount, and a copy constructor is used when the object is cloned.
 */
package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;

public class CustomerDisplayDiscountCDO extends N4Object {

   private static final long serialVersionUID = 382788096778462578L;

   private String m_name;
   private Money m_amount;

   public CustomerDisplayDiscountCDO() {
   }

   /**
    * Both fields are assigned by reference, so the clone shares the source's String and Money
    * instances.
    */
   protected CustomerDisplayDiscountCDO(CustomerDisplayDiscountCDO source, int cloneMode) {
      super(source, cloneMode);

      m_name = source.m_name;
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
      return new CustomerDisplayDiscountCDO(this, cloneMode);
   }
}

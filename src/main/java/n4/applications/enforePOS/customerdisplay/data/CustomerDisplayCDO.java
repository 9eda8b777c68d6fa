/*
 * Holds what the customer display shows at one moment: the current order and line item, a variant
 * root, a list of display values, a from-price flag, the payment, and two message strings. Each
 * setter hands the property name and the old and new values to the inherited
 * checkAndSetChangedValue, along with a lambda that is the only place the field is written. The
 * copy constructor behind _createClone clones nested model objects and lists with the same clone
 * mode, and it shares the Boolean and String values.
 */
package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;

public class CustomerDisplayCDO extends N4Object {

   private static final long serialVersionUID = 1554648886376297681L;

   private CustomerDisplayOrderCDO m_currentOrder;
   private CustomerDisplayLineItemCDO m_currentLineItem;
   private CustomerVariantRootCDO m_variantRoot;
   /**
    * Read by the table info screen, which shows at most the first three entries.
    */
   private DataList<CustomerDisplayValueCDO> m_displayValues;
   private Boolean m_fromPrice;
   /**
    * Read by the payment screen on every render, which expects it to be non-null.
    */
   private CustomerDisplayPaymentCDO m_payment;
   private String m_message;
   private String m_popupMessage;

   public CustomerDisplayCDO() {
   }

   /**
    * Each nested object or list is cloned only when the source field is non-null, so a null field
    * stays null in the copy. The incoming cloneMode is passed unchanged to every nested copy.
    */
   protected CustomerDisplayCDO(CustomerDisplayCDO source, int cloneMode) {
      super(source, cloneMode);

      if (source.m_currentOrder != null) {
         m_currentOrder = N4Object.cloneCopy(source.m_currentOrder, cloneMode);
      }
      if (source.m_currentLineItem != null) {
         m_currentLineItem = N4Object.cloneCopy(source.m_currentLineItem, cloneMode);
      }
      if (source.m_variantRoot != null) {
         m_variantRoot = N4Object.cloneCopy(source.m_variantRoot, cloneMode);
      }
      if (source.m_displayValues != null) {
         m_displayValues = N4Object.cloneCopy(source.m_displayValues, cloneMode);
      }
      // Boolean and String are immutable, so assigning the reference gives the copy an independent
      // value.
      m_fromPrice = source.m_fromPrice;
      if (source.m_payment != null) {
         m_payment = N4Object.cloneCopy(source.m_payment, cloneMode);
      }
      m_message = source.m_message;
      m_popupMessage = source.m_popupMessage;
   }

   public void setCurrentOrder(CustomerDisplayOrderCDO currentOrder) {
      checkAndSetChangedValue("currentOrder", m_currentOrder, currentOrder, (x) -> {
         m_currentOrder = x;
      });
   }

   public CustomerDisplayOrderCDO getCurrentOrder() {
      return m_currentOrder;
   }

   public void setCurrentLineItem(CustomerDisplayLineItemCDO currentLineItem) {
      checkAndSetChangedValue("currentLineItem", m_currentLineItem, currentLineItem, (x) -> {
         m_currentLineItem = x;
      });
   }

   public CustomerDisplayLineItemCDO getCurrentLineItem() {
      return m_currentLineItem;
   }

   public void setVariantRoot(CustomerVariantRootCDO variantRoot) {
      checkAndSetChangedValue("variantRoot", m_variantRoot, variantRoot, (x) -> {
         m_variantRoot = x;
      });
   }

   public CustomerVariantRootCDO getVariantRoot() {
      return m_variantRoot;
   }

   public void setDisplayValues(DataList<CustomerDisplayValueCDO> displayValues) {
      checkAndSetChangedValue("displayValues", m_displayValues, displayValues, (x) -> {
         m_displayValues = x;
      });
   }

   public DataList<CustomerDisplayValueCDO> getDisplayValues() {
      return m_displayValues;
   }


   public void setMessage(String message) {
	      checkAndSetChangedValue("message", m_message, message, (x) -> {
	         m_message = x;
	      });
   }
   
   public String getMessage() {
	return m_message;
   }
   /**
    * Uses its own property key, popupMessage, separate from the key used by m_message.
    */
   public void setPopupMessage(String message) {
      checkAndSetChangedValue("popupMessage", m_popupMessage, message, (x) -> {
         m_popupMessage = x;
      });
   }

   public String getPopupMessage() {
   	return m_popupMessage;
    }


   public void setFromPrice(Boolean fromPrice) {
      checkAndSetChangedValue("fromPrice", m_fromPrice, fromPrice, (x) -> {
         m_fromPrice = x;
      });
   }

   public Boolean getFromPrice() {
      return m_fromPrice;
   }

   public void setPayment(CustomerDisplayPaymentCDO payment) {
      checkAndSetChangedValue("payment", m_payment, payment, (x) -> {
         m_payment = x;
      });
   }

   public CustomerDisplayPaymentCDO getPayment() {
      return m_payment;
   }

   @SuppressWarnings("synthetic-access")
   @Override
   protected N4Object _createClone(int cloneMode) {
      // Hands this object and the requested mode to the copy constructor above.
      return new CustomerDisplayCDO(this, cloneMode);
   }
}

/*
 * Represents the order shown on the customer display: a numeric sequence ID, an order ID string,
 * the list of line items and the order total. Setters report changes through
 * checkAndSetChangedValue under their property names. _createClone builds a copy whose line-item
 * list is cloned with the same mode, while the other fields are shared.
 */
package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;

public class CustomerDisplayOrderCDO extends N4Object {

   private static final long serialVersionUID = 6380553200044466103L;

   /**
    * A boxed Long, so an unset sequence stays null rather than zero.
    */
   private Long m_sequenceID;
   private String m_orderID;
   private DataList<CustomerDisplayLineItemCDO> m_lineItems;
   /**
    * Stored as given and not computed from the line items, so setLineItems leaves it unchanged.
    */
   private Money m_totalAmount;

   public CustomerDisplayOrderCDO() {
   }

   protected CustomerDisplayOrderCDO(CustomerDisplayOrderCDO source, int cloneMode) {
      super(source, cloneMode);

      m_sequenceID = source.m_sequenceID;
      m_orderID = source.m_orderID;
      // cloneCopy is reached only for a non-null list, so a null line-item list stays null in the
      // copy.
      if (source.m_lineItems != null) {
         m_lineItems = N4Object.cloneCopy(source.m_lineItems, cloneMode);
      }
      m_totalAmount = source.m_totalAmount;
   }

   public void setSequenceID(Long sequenceID) {
      checkAndSetChangedValue("sequenceID", m_sequenceID, sequenceID, (x) -> {
         m_sequenceID = x;
      });
   }

   public Long getSequenceID() {
      return m_sequenceID;
   }

   public void setOrderID(String orderID) {
      checkAndSetChangedValue("orderID", m_orderID, orderID, (x) -> {
         m_orderID = x;
      });
   }

   public String getOrderID() {
      return m_orderID;
   }

   public void setLineItems(DataList<CustomerDisplayLineItemCDO> lineItems) {
      checkAndSetChangedValue("lineItems", m_lineItems, lineItems, (x) -> {
         m_lineItems = x;
      });
   }

   public DataList<CustomerDisplayLineItemCDO> getLineItems() {
      return m_lineItems;
   }

   public void setTotalAmount(Money totalAmount) {
      checkAndSetChangedValue("totalAmount", m_totalAmount, totalAmount, (x) -> {
         m_totalAmount = x;
      });
   }

   public Money getTotalAmount() {
      return m_totalAmount;
   }

   @SuppressWarnings("synthetic-access")
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new CustomerDisplayOrderCDO(this, cloneMode);
   }
}

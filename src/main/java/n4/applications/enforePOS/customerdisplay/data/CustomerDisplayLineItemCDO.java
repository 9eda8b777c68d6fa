/*
 * Describes one order line for the customer display: an identifier, name, image URI, quantity,
 * unit price and total. It also carries two Boolean flags paired with the quantity and the total,
 * and three lists of options, bottom-up options and discounts. Each setter goes through
 * checkAndSetChangedValue with the field's property name and a lambda that writes the field.
 * Cloning goes through _createClone into the copy constructor, which clones the three lists with
 * the caller's clone mode and shares the other values by reference.
 */
package n4.applications.enforePOS.customerdisplay.data;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

public class CustomerDisplayLineItemCDO extends N4Object {

   private static final long serialVersionUID = 6318029906488071484L;

   private String m_lineItemID;
   private String m_name;
   private String m_imageURI;
   /**
    * The wildcard lets a Quantity for any UnitOfMeasure subtype be stored and returned unchanged.
    */
   private Quantity<? extends UnitOfMeasure> m_quantity;
   /**
    * setQuantity does not touch this flag; it changes only through setQuantityChanged.
    */
   private Boolean m_quantityChanged;
   private Money m_pricePerUnit;
   private Money m_totalAmount;
   /**
    * Like the quantity flag, this is written only by its own setter and never by setTotalAmount.
    */
   private Boolean m_totalAmountChanged;
   private DataList<CustomerDisplayOptionCDO> m_options;
   /**
    * Has the same element type as m_options but is a separate list, cloned on its own in the copy
    * constructor.
    */
   private DataList<CustomerDisplayOptionCDO> m_bottomUpOptions;
   private DataList<CustomerDisplayDiscountCDO> m_discounts;

   public CustomerDisplayLineItemCDO() {
   }

   /**
    * Quantity, Money, String and Boolean fields are assigned by reference. The three lists are
    * cloned only when non-null, so a null list stays null in the copy.
    */
   protected CustomerDisplayLineItemCDO(CustomerDisplayLineItemCDO source, int cloneMode) {
      super(source, cloneMode);

      m_lineItemID = source.m_lineItemID;
      m_name = source.m_name;
      m_imageURI = source.m_imageURI;
      m_quantity = source.m_quantity;
      m_quantityChanged = source.m_quantityChanged;
      m_pricePerUnit = source.m_pricePerUnit;
      m_totalAmount = source.m_totalAmount;
      m_totalAmountChanged = source.m_totalAmountChanged;
      if (source.m_options != null) {
         m_options = N4Object.cloneCopy(source.m_options, cloneMode);
      }
      if (source.m_bottomUpOptions != null) {
         m_bottomUpOptions = N4Object.cloneCopy(source.m_bottomUpOptions, cloneMode);
      }
      if (source.m_discounts != null) {
         m_discounts = N4Object.cloneCopy(source.m_discounts, cloneMode);
      }
   }

   public void setLineItemID(String lineItemID) {
      checkAndSetChangedValue("lineItemID", m_lineItemID, lineItemID, (x) -> {
         m_lineItemID = x;
      });
   }

   public String getLineItemID() {
      return m_lineItemID;
   }

   public void setName(String name) {
      checkAndSetChangedValue("name", m_name, name, (x) -> {
         m_name = x;
      });
   }

   public String getName() {
      return m_name;
   }

   public void setImageURI(String imageURI) {
      checkAndSetChangedValue("imageURI", m_imageURI, imageURI, (x) -> {
         m_imageURI = x;
      });
   }

   public String getImageURI() {
      return m_imageURI;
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

   public void setQuantityChanged(Boolean quantityChanged) {
      checkAndSetChangedValue("quantityChanged", m_quantityChanged, quantityChanged, (x) -> {
         m_quantityChanged = x;
      });
   }

   public Boolean getQuantityChanged() {
      return m_quantityChanged;
   }

   public void setTotalAmount(Money totalAmount) {
      checkAndSetChangedValue("totalAmount", m_totalAmount, totalAmount, (x) -> {
         m_totalAmount = x;
      });
   }

   public Money getTotalAmount() {
      return m_totalAmount;
   }

   public void setTotalAmountChanged(Boolean totalAmountChanged) {
      checkAndSetChangedValue("totalAmountChanged", m_totalAmountChanged, totalAmountChanged, (x) -> {
         m_totalAmountChanged = x;
      });
   }

   public Boolean getTotalAmountChanged() {
      return m_totalAmountChanged;
   }

   public void setOptions(DataList<CustomerDisplayOptionCDO> options) {
      checkAndSetChangedValue("options", m_options, options, (x) -> {
         m_options = x;
      });
   }

   public DataList<CustomerDisplayOptionCDO> getOptions() {
      return m_options;
   }

   public void setBottomUpOptions(DataList<CustomerDisplayOptionCDO> bottomUpOptions) {
      checkAndSetChangedValue("bottomUpOptions", m_bottomUpOptions, bottomUpOptions, (x) -> {
         m_bottomUpOptions = x;
      });
   }

   public DataList<CustomerDisplayOptionCDO> getBottomUpOptions() {
      return m_bottomUpOptions;
   }

   public void setDiscounts(DataList<CustomerDisplayDiscountCDO> discounts) {
      checkAndSetChangedValue("discounts", m_discounts, discounts, (x) -> {
         m_discounts = x;
      });
   }

   public DataList<CustomerDisplayDiscountCDO> getDiscounts() {
      return m_discounts;
   }

   @SuppressWarnings("synthetic-access")
   @Override
   protected N4Object _createClone(int cloneMode) {
      // Hands this object and the requested mode to the copy constructor, giving the clone its own
      // option and discount lists.
      return new CustomerDisplayLineItemCDO(this, cloneMode);
   }
}

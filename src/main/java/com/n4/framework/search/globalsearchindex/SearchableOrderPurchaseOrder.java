package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order purchase order object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderPurchaseOrder extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderPurchaseOrder() {
      // Fixed name for purchase order searches. It is passed up through SearchableOrder, which
      // supplies all match methods for this type.
      super("n4.search.globalsearchindex.SearchableOrderPurchaseOrder");
   }

   protected SearchableOrderPurchaseOrder(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderPurchaseOrder(final SearchableOrderPurchaseOrder p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone stays a purchase order instead of becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderPurchaseOrder(this, p_mode);
   }

}

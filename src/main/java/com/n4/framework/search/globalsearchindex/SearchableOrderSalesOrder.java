package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order sales order object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderSalesOrder extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469373L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderSalesOrder() {
      // Fixed name for sales order searches. It is passed up through SearchableOrder, which
      // provides all match methods for this type.
      super("n4.search.globalsearchindex.SearchableOrderSalesOrder");
   }

   protected SearchableOrderSalesOrder(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderSalesOrder(final SearchableOrderSalesOrder p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone remains a sales order rather than a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderSalesOrder(this, p_mode);
   }
}

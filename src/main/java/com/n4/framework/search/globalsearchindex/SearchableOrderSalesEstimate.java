package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order sales estimate object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderSalesEstimate extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderSalesEstimate() {
      // Fixed name for sales estimate searches. It is handed up through SearchableOrder, which
      // supplies every match method for this type.
      super("n4.search.globalsearchindex.SearchableOrderSalesEstimate");
   }
   
   protected SearchableOrderSalesEstimate(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderSalesEstimate(final SearchableOrderSalesEstimate p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone stays a sales estimate rather than becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderSalesEstimate(this, p_mode);
   }
}

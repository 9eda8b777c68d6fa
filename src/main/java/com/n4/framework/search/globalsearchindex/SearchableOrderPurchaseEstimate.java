package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order purchase estimate object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderPurchaseEstimate extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469373L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderPurchaseEstimate() {
      // Fixed name for purchase estimate searches. It is handed up through SearchableOrder, which
      // supplies every match method usable on this type.
      super("n4.search.globalsearchindex.SearchableOrderPurchaseEstimate");
   }

   protected SearchableOrderPurchaseEstimate(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderPurchaseEstimate(final SearchableOrderPurchaseEstimate p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone remains a purchase estimate rather than becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderPurchaseEstimate(this, p_mode);
   }
}

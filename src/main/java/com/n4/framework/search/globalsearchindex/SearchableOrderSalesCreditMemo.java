package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order sales credit memo object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderSalesCreditMemo extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderSalesCreditMemo() {
      // Fixed name for sales credit memo searches. It is passed up through SearchableOrder, which
      // provides all match methods for this type.
      super("n4.search.globalsearchindex.SearchableOrderSalesCreditMemo");
   }

   protected SearchableOrderSalesCreditMemo(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderSalesCreditMemo(final SearchableOrderSalesCreditMemo p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone remains a sales credit memo rather than a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderSalesCreditMemo(this, p_mode);
   }
}

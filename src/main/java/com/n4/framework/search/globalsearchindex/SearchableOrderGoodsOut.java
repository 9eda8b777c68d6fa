package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order goods out object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderGoodsOut extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469373L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderGoodsOut() {
      // Fixed name for goods-out order searches. It goes up through SearchableOrder, which
      // supplies every match method used here.
      super("n4.search.globalsearchindex.SearchableOrderGoodsOut");
   }
   
   protected SearchableOrderGoodsOut(final String p_class) {
      super(p_class);
   }
   
   protected SearchableOrderGoodsOut(final SearchableOrderGoodsOut p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so the clone stays goods-out rather than a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderGoodsOut(this, p_mode);
   }
}

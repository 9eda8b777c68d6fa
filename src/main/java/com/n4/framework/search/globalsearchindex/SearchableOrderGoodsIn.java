package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order goods in object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderGoodsIn extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderGoodsIn() {
      // Fixed name for goods-in order searches. It is passed up through SearchableOrder, whose
      // match methods apply unchanged.
      super("n4.search.globalsearchindex.SearchableOrderGoodsIn");
   }
   
   protected SearchableOrderGoodsIn(final String p_class) {
      super(p_class);
   }
   
   protected SearchableOrderGoodsIn(final SearchableOrderGoodsIn p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so the clone stays goods-in rather than falling back to a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderGoodsIn(this, p_mode);
   }
}

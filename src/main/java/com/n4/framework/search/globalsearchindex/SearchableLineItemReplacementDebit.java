/*
 * Search entity for one line item kind that only names itself to SearchableLineItem and clones
 * itself through its own copy constructor.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReplacementDebit extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemReplacementDebit()
   {
      super("n4.search.globalsearchindex.SearchableLineItemReplacementDebit");
   }

   protected SearchableLineItemReplacementDebit(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemReplacementDebit(SearchableLineItemReplacementDebit original, int depth)
   {
      super(original, depth);
   }

   /**
    * Without this override a clone would not be made through this class's copy constructor.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemReplacementDebit(this, depth);
   }
}

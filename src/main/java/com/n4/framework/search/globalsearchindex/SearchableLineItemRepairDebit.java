/*
 * Search entity for one line item kind, giving SearchableLineItem only a fixed entity name and a
 * clone step that keeps this subclass type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemRepairDebit extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemRepairDebit()
   {
      super("n4.search.globalsearchindex.SearchableLineItemRepairDebit");
   }

   protected SearchableLineItemRepairDebit(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemRepairDebit(SearchableLineItemRepairDebit original, int depth)
   {
      super(original, depth);
   }

   /**
    * Returns a SearchableLineItemRepairDebit built by the copy constructor.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemRepairDebit(this, depth);
   }
}

/*
 * Search-entity type for one kind of line item that adds no match methods of its own, handing its
 * entity name and copy constructor up to SearchableLineItem.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemCreditRequest extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemCreditRequest()
   {
      super("n4.search.globalsearchindex.SearchableLineItemCreditRequest");
   }

   protected SearchableLineItemCreditRequest(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemCreditRequest(SearchableLineItemCreditRequest original, int depth)
   {
      super(original, depth);
   }

   /**
    * Builds the copy through this class's own constructor so the clone keeps this subclass type
    * and the same depth.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemCreditRequest(this, depth);
   }
}

/*
 * Line item search entity adding no fields or conditions; it sets the entity name for
 * SearchableLineItem and clones itself as the same type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReservation extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemReservation()
   {
      super("n4.search.globalsearchindex.SearchableLineItemReservation");
   }

   protected SearchableLineItemReservation(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemReservation(SearchableLineItemReservation original, int depth)
   {
      super(original, depth);
   }

   /**
    * Builds the clone through the copy constructor, passing depth on unchanged.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemReservation(this, depth);
   }
}

/*
 * Search entity for one line item kind: it names the entity for SearchableLineItem and clones
 * itself as the same type, with no match methods of its own.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemQuantityReservation extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469353L;

   public SearchableLineItemQuantityReservation()
   {
      super("n4.search.globalsearchindex.SearchableLineItemQuantityReservation");
   }

   protected SearchableLineItemQuantityReservation(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemQuantityReservation(SearchableLineItemQuantityReservation original, int depth)
   {
      super(original, depth);
   }

   /**
    * Copy constructor keeps the SearchableLineItemQuantityReservation type; depth is passed on
    * unchanged.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemQuantityReservation(this, depth);
   }
}

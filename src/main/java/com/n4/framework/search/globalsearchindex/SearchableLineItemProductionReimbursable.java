/*
 * Search entity for one line item kind, adding no fields or conditions to SearchableLineItem, only
 * a fixed entity name and a clone step that keeps its type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionReimbursable extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146936L;
   public SearchableLineItemProductionReimbursable()
   {
      super("n4.search.globalsearchindex.SearchableLineItemProductionReimbursable");
   }

   protected SearchableLineItemProductionReimbursable(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemProductionReimbursable(SearchableLineItemProductionReimbursable original, int depth)
   {
      super(original, depth);
   }

   /**
    * Passes depth straight to the copy constructor so the clone stays this subclass.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemProductionReimbursable(this, depth);
   }
}

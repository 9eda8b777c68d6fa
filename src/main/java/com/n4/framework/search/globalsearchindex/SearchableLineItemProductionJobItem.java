/*
 * Search entity for one line item kind whose match methods all come from SearchableLineItem; this
 * class only names the entity and clones itself as the same type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionJobItem extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemProductionJobItem()
   {
      super("n4.search.globalsearchindex.SearchableLineItemProductionJobItem");
   }

   protected SearchableLineItemProductionJobItem(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemProductionJobItem(SearchableLineItemProductionJobItem original, int depth)
   {
      super(original, depth);
   }

   /**
    * Copy constructor route, so the clone is a SearchableLineItemProductionJobItem with the given
    * depth passed to the parent.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemProductionJobItem(this, depth);
   }
}

/*
 * Line item search entity that adds nothing to SearchableLineItem but its entity name and a clone
 * step that keeps this type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReturnCredit extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469353L;

   public SearchableLineItemReturnCredit()
   {
      super("n4.search.globalsearchindex.SearchableLineItemReturnCredit");
   }

   protected SearchableLineItemReturnCredit(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemReturnCredit(SearchableLineItemReturnCredit original, int depth)
   {
      super(original, depth);
   }

   /**
    * Copy constructor route keeps the clone's type and passes depth to the parent.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemReturnCredit(this, depth);
   }
}

/*
 * Line item search entity that adds no conditions of its own and only passes its fixed entity name
 * and copy constructor up to SearchableLineItem.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemRepairCredit extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469353L;

   public SearchableLineItemRepairCredit()
   {
      super("n4.search.globalsearchindex.SearchableLineItemRepairCredit");
   }

   protected SearchableLineItemRepairCredit(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemRepairCredit(SearchableLineItemRepairCredit original, int depth)
   {
      super(original, depth);
   }

   /**
    * Type-preserving clone through the copy constructor, with the same depth.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemRepairCredit(this, depth);
   }
}

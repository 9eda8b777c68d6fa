/*
 * Line item search entity whose match methods come from SearchableLineItem; this class supplies
 * the entity name and makes clones of the same type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReplacementCredit extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469353L;

   public SearchableLineItemReplacementCredit()
   {
      super("n4.search.globalsearchindex.SearchableLineItemReplacementCredit");
   }

   protected SearchableLineItemReplacementCredit(String entityName)
   {
      super(entityName);
   }

   /**
    * Used by the clone step below; hands the source and depth to the parent copy constructor.
    */
   protected SearchableLineItemReplacementCredit(SearchableLineItemReplacementCredit original, int depth)
   {
      super(original, depth);
   }

   /**
    * The clone stays this subclass type.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemReplacementCredit(this, depth);
   }
}

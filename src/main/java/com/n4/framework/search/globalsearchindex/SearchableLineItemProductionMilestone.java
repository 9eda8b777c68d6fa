/*
 * Line item search entity that only supplies its entity name and a type-preserving clone; its
 * query conditions are built with the methods of SearchableLineItem.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionMilestone extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469363L;

   public SearchableLineItemProductionMilestone()
   {
      super("n4.search.globalsearchindex.SearchableLineItemProductionMilestone");
   }

   protected SearchableLineItemProductionMilestone(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemProductionMilestone(SearchableLineItemProductionMilestone original, int depth)
   {
      super(original, depth);
   }

   /**
    * Without this override the clone would not be created through this class's copy constructor.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemProductionMilestone(this, depth);
   }
}

/*
 * Search entity for one line item kind, giving SearchableLineItem its fixed entity name and a
 * clone step that returns this subclass.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemResource extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146934L;
   public SearchableLineItemResource()
   {
      super("n4.search.globalsearchindex.SearchableLineItemResource");
   }

   /**
    * Lets a subclass pass its own entity name in place of the fixed one.
    */
   protected SearchableLineItemResource(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemResource(SearchableLineItemResource original, int depth)
   {
      super(original, depth);
   }

   /**
    * Clone is a SearchableLineItemResource made by the copy constructor.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemResource(this, depth);
   }
}

/*
 * Line item search entity that adds nothing to SearchableLineItem beyond its own entity name and a
 * clone step that keeps this type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemLabel extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146935L;
   public SearchableLineItemLabel()
   {
      super("n4.search.globalsearchindex.SearchableLineItemLabel");
   }

   /**
    * Lets a subclass pass its own entity name instead of the fixed one above.
    */
   protected SearchableLineItemLabel(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemLabel(SearchableLineItemLabel original, int depth)
   {
      super(original, depth);
   }

   /**
    * A clone made here stays a SearchableLineItemLabel.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemLabel(this, depth);
   }
}

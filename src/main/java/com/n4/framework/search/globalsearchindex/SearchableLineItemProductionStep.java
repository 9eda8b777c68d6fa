/*
 * Line item search entity whose only additions to SearchableLineItem are its entity name and a
 * clone step that returns this same type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionStep extends SearchableLineItem
{
   private static final long serialVersionUID = 20181130130146936L;
   public SearchableLineItemProductionStep()
   {
      super("n4.search.globalsearchindex.SearchableLineItemProductionStep");
   }

   /**
    * Subclasses can supply a different entity name through this constructor.
    */
   protected SearchableLineItemProductionStep(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemProductionStep(SearchableLineItemProductionStep original, int depth)
   {
      super(original, depth);
   }

   /**
    * Clone is built from this instance via the copy constructor.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemProductionStep(this, depth);
   }
}

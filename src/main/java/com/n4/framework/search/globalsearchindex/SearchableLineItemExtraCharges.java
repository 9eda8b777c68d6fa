/*
 * Search entity for one line item kind: the public constructor fixes its entity name, and cloning
 * goes through the copy constructor into SearchableLineItem.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemExtraCharges extends SearchableLineItem
{
   private static final long serialVersionUID = 201811301301469343L;

   public SearchableLineItemExtraCharges()
   {
      super("n4.search.globalsearchindex.SearchableLineItemExtraCharges");
   }

   protected SearchableLineItemExtraCharges(String entityName)
   {
      super(entityName);
   }

   protected SearchableLineItemExtraCharges(SearchableLineItemExtraCharges original, int depth)
   {
      super(original, depth);
   }

   /**
    * Returns a SearchableLineItemExtraCharges rather than the parent type, passing depth through
    * unchanged.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLineItemExtraCharges(this, depth);
   }
}

/*
 * Reuses every line item and job item matcher unchanged under its own type name and adds no
 * criteria of its own.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemCancel extends SearchableLineItem {

   private static final long serialVersionUID = 201811301301469593L;

   public SearchableLineItemCancel() {
      super("n4.search.mainindexwithkeywords.SearchableLineItemCancel");
   }

   protected SearchableLineItemCancel(String typeName) {
      super(typeName);
   }

   protected SearchableLineItemCancel(SearchableLineItemCancel searchableLineItemCancel, int depth) {
      super(searchableLineItemCancel, depth);
   }

   /**
    * Overridden so that a clone stays a SearchableLineItemCancel rather than a plain
    * SearchableLineItem.
    */
   @Override
   protected SearchableObject _createClone(int depth) {
      return new SearchableLineItemCancel(this, depth);
   }

}

/*
 * Gives the line item search a separate type name while keeping all inherited line item and job
 * item matchers and adding none.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemCreditRequest extends SearchableLineItem {

   private static final long serialVersionUID = 20181130130146959L;

   public SearchableLineItemCreditRequest() {
      super("n4.search.mainindexwithkeywords.SearchableLineItemCreditRequest");
   }

   protected SearchableLineItemCreditRequest(String typeName) {
      super(typeName);
   }

   protected SearchableLineItemCreditRequest(SearchableLineItemCreditRequest searchableLineItemCreditRequest, int depth) {
      super(searchableLineItemCreditRequest, depth);
   }

   /**
    * Needed so that clones keep this type; the inherited override would create a
    * SearchableLineItem instead.
    */
   @Override
   protected SearchableObject _createClone(int depth) {
      return new SearchableLineItemCreditRequest(this, depth);
   }

}

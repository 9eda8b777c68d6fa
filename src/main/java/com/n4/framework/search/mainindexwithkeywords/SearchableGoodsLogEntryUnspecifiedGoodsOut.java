/*
 * Adds no match criteria of its own: it gives the inherited goods log entry search its own type
 * name and overrides _createClone so that copies keep this subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableGoodsLogEntryUnspecifiedGoodsOut extends SearchableGoodsLogEntry {

   private static final long serialVersionUID = 201811301301469573L;

   public SearchableGoodsLogEntryUnspecifiedGoodsOut() {
      super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryUnspecifiedGoodsOut");
   }

   /**
    * Lets a further subclass pass its own type name in place of the default one.
    */
   protected SearchableGoodsLogEntryUnspecifiedGoodsOut(String typeName) {
      super(typeName);
   }

   protected SearchableGoodsLogEntryUnspecifiedGoodsOut(SearchableGoodsLogEntryUnspecifiedGoodsOut searchableGoodsLogEntryUnspecifiedGoodsOut, int depth) {
      super(searchableGoodsLogEntryUnspecifiedGoodsOut, depth);
   }

   @Override
   protected SearchableObject _createClone(int depth) {
      return new SearchableGoodsLogEntryUnspecifiedGoodsOut(this, depth);
   }

}

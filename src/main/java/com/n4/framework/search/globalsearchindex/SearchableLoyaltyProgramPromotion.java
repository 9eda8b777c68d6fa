/*
 * Search entity for loyalty program promotions that adds nothing to SearchablePromotion except its
 * own entity name and a clone step that keeps this type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLoyaltyProgramPromotion extends SearchablePromotion
{
   private static final long serialVersionUID = 20181130130146936L;
   public SearchableLoyaltyProgramPromotion()
   {
      super("n4.search.globalsearchindex.SearchableLoyaltyProgramPromotion");
   }

   protected SearchableLoyaltyProgramPromotion(String entityName)
   {
      super(entityName);
   }

   protected SearchableLoyaltyProgramPromotion(SearchableLoyaltyProgramPromotion original, int depth)
   {
      super(original, depth);
   }

   /**
    * The copy constructor keeps the clone a SearchableLoyaltyProgramPromotion, passing depth to
    * the parent.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLoyaltyProgramPromotion(this, depth);
   }
}

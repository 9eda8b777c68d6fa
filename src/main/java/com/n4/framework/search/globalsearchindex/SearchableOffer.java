package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an offer object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOffer extends SearchablePromotion
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146936L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOffer() {
      // Fixed name for offer searches. It travels up through SearchablePromotion, which keeps the
      // inherited match methods.
      super("n4.search.globalsearchindex.SearchableOffer");
   }
   
   protected SearchableOffer(final String p_class) {
      super(p_class);
   }

   protected SearchableOffer(final SearchableOffer p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone is built as an offer rather than as the parent type.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOffer(this, p_mode);
   }

}

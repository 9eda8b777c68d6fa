package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrder extends SearchableJob
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469363L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrder() {
      // Fixed name for order searches, passed up through SearchableJob.
      super("n4.search.globalsearchindex.SearchableOrder");
   }

   /**
    * Order subclasses call this with their own name instead.
    */
   protected SearchableOrder(final String p_class) {
      super(p_class);
   }

   protected SearchableOrder(final SearchableOrder p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Keeps the clone an order rather than a job.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrder(this, p_mode);
   }
}

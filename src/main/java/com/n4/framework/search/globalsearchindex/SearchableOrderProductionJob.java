package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order production job object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderProductionJob extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderProductionJob() {
      // Fixed name for production job order searches. It is handed up through SearchableOrder,
      // which supplies all match methods for this type.
      super("n4.search.globalsearchindex.SearchableOrderProductionJob");
   }
   
   protected SearchableOrderProductionJob(final String p_class) {
      super(p_class);
   }
   
   protected SearchableOrderProductionJob(final SearchableOrderProductionJob p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone stays a production job rather than becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderProductionJob(this, p_mode);
   }
}

package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order reservation object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderReservation extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderReservation() {
      // Fixed name for reservation searches. It is handed up through SearchableOrder, which
      // provides every match method used with this type.
      super("n4.search.globalsearchindex.SearchableOrderReservation");
   }
   
   protected SearchableOrderReservation(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderReservation(final SearchableOrderReservation p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone remains a reservation rather than becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderReservation(this, p_mode);
   }
}

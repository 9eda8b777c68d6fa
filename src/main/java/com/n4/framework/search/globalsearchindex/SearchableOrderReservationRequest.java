package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order reservation request object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderReservationRequest extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469373L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderReservationRequest() {
      // Fixed name for reservation request searches. It goes up through SearchableOrder, which
      // supplies all match methods for this type.
      super("n4.search.globalsearchindex.SearchableOrderReservationRequest");
   }
   
   protected SearchableOrderReservationRequest(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderReservationRequest(final SearchableOrderReservationRequest p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone stays a reservation request rather than becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderReservationRequest(this, p_mode);
   }
}

package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an order inventory shipment request object that can be
 * searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrderInventoryShipmentRequest extends SearchableOrder
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 20181130130146937L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrderInventoryShipmentRequest() {
      // Fixed name for inventory shipment request searches. It goes up through SearchableOrder,
      // which supplies every match method available on this type.
      super("n4.search.globalsearchindex.SearchableOrderInventoryShipmentRequest");
   }

   protected SearchableOrderInventoryShipmentRequest(final String p_class) {
      super(p_class);
   }

   protected SearchableOrderInventoryShipmentRequest(final SearchableOrderInventoryShipmentRequest p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone remains a shipment request instead of becoming a plain order.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrderInventoryShipmentRequest(this, p_mode);
   }

}

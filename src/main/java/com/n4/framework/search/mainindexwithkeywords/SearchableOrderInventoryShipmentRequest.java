package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for inventory shipment requests. It adds no fields or match methods beyond those
 * inherited from SearchableOrder.
 */
public class SearchableOrderInventoryShipmentRequest extends SearchableOrder
{
    /**
     * Changing this value breaks deserialization of instances that were written with the old one.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable order inventory shipment request. */
    public SearchableOrderInventoryShipmentRequest()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderInventoryShipmentRequest");
    }

    /**
     * <p>Constructs a new SearchableOrderInventoryShipmentRequest in which the 
     * {@link SearchableOrderInventoryShipmentRequest} will be a specific sub-type of the {@link SearchableOrderInventoryShipmentRequest}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderInventoryShipmentRequest object
     */
    protected SearchableOrderInventoryShipmentRequest(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderInventoryShipmentRequest in which the 
     * {@link SearchableOrderInventoryShipmentRequest} will be a clone of
     * the SearchableOrderInventoryShipmentRequest object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderInventoryShipmentRequest object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderInventoryShipmentRequest(SearchableOrderInventoryShipmentRequest from, int depth)
    {
        super(from, depth);
    }

    /**
     * Overridden so a clone stays a SearchableOrderInventoryShipmentRequest. Without it, the
     * inherited _createClone would decide the clone's class.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderInventoryShipmentRequest(this, depth);
    }
}

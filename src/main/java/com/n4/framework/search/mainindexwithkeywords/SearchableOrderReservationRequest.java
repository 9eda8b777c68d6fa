package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for reservation requests. It has no extra fields, so nothing beyond the parent needs
 * copying.
 */
public class SearchableOrderReservationRequest extends SearchableOrder
{
    /**
     * Keep this stable, or instances serialized before a change no longer deserialize.
     */
    private static final long serialVersionUID = 20181130130146961L;

    /** Instantiates a new searchable order reservation request. */
    public SearchableOrderReservationRequest()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderReservationRequest");
    }

    /**
     * <p>Constructs a new SearchableOrderReservationRequest in which the 
     * {@link SearchableOrderReservationRequest} will be a specific sub-type of the {@link SearchableOrderReservationRequest}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderReservationRequest object
     */
    protected SearchableOrderReservationRequest(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderReservationRequest in which the 
     * {@link SearchableOrderReservationRequest} will be a clone of
     * the SearchableOrderReservationRequest object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderReservationRequest object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderReservationRequest(SearchableOrderReservationRequest from, int depth)
    {
        // Depth is passed through unchanged. A field added to this class would also need copying
        // here.
        super(from, depth);
    }

    /**
     * Keeps the clone's class equal to this one.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderReservationRequest(this, depth);
    }
}

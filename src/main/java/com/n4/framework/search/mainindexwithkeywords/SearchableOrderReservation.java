package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for reservations. It holds no state of its own beyond what SearchableOrder keeps.
 */
public class SearchableOrderReservation extends SearchableOrder
{
    /**
     * Altering this makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable order reservation. */
    public SearchableOrderReservation()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderReservation");
    }

    /**
     * <p>Constructs a new SearchableOrderReservation in which the 
     * {@link SearchableOrderReservation} will be a specific sub-type of the {@link SearchableOrderReservation}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderReservation object
     */
    protected SearchableOrderReservation(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderReservation in which the 
     * {@link SearchableOrderReservation} will be a clone of
     * the SearchableOrderReservation object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderReservation object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderReservation(SearchableOrderReservation from, int depth)
    {
        super(from, depth);
    }

    /**
     * Overridden so a clone is a SearchableOrderReservation, not whatever the inherited method
     * builds.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderReservation(this, depth);
    }
}

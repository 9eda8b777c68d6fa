/*
 * Holds one reservation as an interchange record (customer, invitees, references, reservation
 * items, confirmation state, flags, date, number and sales channel) and moves it to and from the
 * NFON format. Instances are built empty, from a few given values, or rebuilt from a decoded NFON
 * map. toNFON writes a type tag and then serializeToNFON writes this class's properties before
 * handing the stream to the superclass. strictEquals and looseEquals both go through
 * attributesEquals, which checks the twelve fields here and then the superclass's attributes. The
 * three list properties are final, never null after any constructor, and have getters but no
 * setters, so callers change them in place.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.ReferenceEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 *  EDI format for reservations
 */
public class ReservationEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON
{
    //
    // Constants
    //
    /**
     * Property name for contactPresent
     */
    protected static final String PROPERTY_CONTACTPRESENT = "contactPresent";
    /**
     * Property name for customer
     */
    protected static final String PROPERTY_CUSTOMER = "customer";
    /**
     * Property name for invitees
     */
    protected static final String PROPERTY_INVITEES = "invitees";
    /**
     * Property name for orderOrigin
     */
    protected static final String PROPERTY_ORDERORIGIN = "orderOrigin";
    /**
     * Property name for reconfirmationRequired
     */
    protected static final String PROPERTY_RECONFIRMATIONREQUIRED = "reconfirmationRequired";
    /**
     * Property name for references
     */
    protected static final String PROPERTY_REFERENCES = "references";
    /**
     * Property name for registrationRequired
     */
    protected static final String PROPERTY_REGISTRATIONREQUIRED = "registrationRequired";
    /**
     * Property name for reservationConfirmationState
     */
    protected static final String PROPERTY_RESERVATIONCONFIRMATIONSTATE = "reservationConfirmationState";
    /**
     * Property name for reservationDate
     */
    protected static final String PROPERTY_RESERVATIONDATE = "reservationDate";
    /**
     * Property name for reservationItems
     */
    protected static final String PROPERTY_RESERVATIONITEMS = "reservationItems";
    /**
     * Property name for reservationNumber
     */
    protected static final String PROPERTY_RESERVATIONNUMBER = "reservationNumber";
    /**
     * Property name for salesChannel
     */
    protected static final String PROPERTY_SALESCHANNEL = "salesChannel";

    /**
     * Version stamp for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 20200716104924380L;

    //
    // Attributes
    //
    /**
     * Property value for contactPresent
     */
    @NFON_READ
    private Boolean m_contactPresent;
    /**
     * Property value for customer
     */
    @NFON_READ
    private EntityEDIFormat m_customer;
    /**
     * Property value for invitees
     */
    @NFON_READ
    private final DataList<? extends EntityEDIFormat> m_invitees;
    /**
     * Property value for orderOrigin
     */
    @NFON_READ
    private OrderOriginType m_orderOrigin;
    /**
     * Property value for reconfirmationRequired
     *
     * <p>true means reservation requires reconfirmation</p>
     */
    @NFON_READ
    private Boolean m_reconfirmationRequired;
    /**
     * Property value for references
     *
     * <p>Reference data.</p>
     */
    @NFON_READ
    private final DataList<ReferenceEDIFormat> m_references;
    /**
     * Property value for registrationRequired
     *
     * <p>true means reservation requires registration</p>
     */
    @NFON_READ
    private Boolean m_registrationRequired;
    /**
     * Property value for reservationConfirmationState
     *
     * <p>confirmationState of the whole reservation</p>
     */
    @NFON_READ
    private ReservationConfirmationState m_reservationConfirmationState;
    /**
     * Property value for reservationDate
     *
     * <p>date the reservation was made</p>
     */
    @NFON_READ
    private DateTime m_reservationDate;
    /**
     * Property value for reservationItems
     */
    @NFON_READ
    private final DataList<ReservationItemEDIFormat> m_reservationItems;
    /**
     * Property value for reservationNumber
     */
    @NFON_READ
    private String m_reservationNumber;
    /**
     * Property value for salesChannel
     */
    @NFON_READ
    private String m_salesChannel;

    /**
     * Constructor that sets all defaults
     */
    public ReservationEDIFormat()
    {
        super();
        // The body of _setupPropertyDefaults is empty, so every scalar property starts as null,
        // which serializeToNFON reads as unset and leaves out.
        _setupPropertyDefaults();
        // The three lists are final and must be assigned in every constructor path; each instance
        // gets its own empty lists here.
        m_invitees = new DataList<>();
        m_references = new DataList<>();
        m_reservationItems = new DataList<>();
    }

    /**
     * Constructor that sets the given properties
     *
     * @param customer customer of the reservation
     * @param reservationDate date the reservation was made
     * @param reservationItems items of the reservation
     * @param reservationNumber number of the reservation
     */
    public ReservationEDIFormat(final EntityEDIFormat customer,
                                final DateTime reservationDate,
                                final DataList<ReservationItemEDIFormat> reservationItems,
                                final String reservationNumber)
    {
        super();
        _setupPropertyDefaults();
        m_invitees = new DataList<>();
        m_references = new DataList<>();
        m_reservationItems = new DataList<>();

        // Each null argument is skipped, which leaves the field null, the same as using the
        // no-argument constructor and never setting it.
        if (customer != null) {
            m_customer = customer;
        }

        if (reservationDate != null) {
            m_reservationDate = reservationDate;
        }

        if (reservationItems != null) {
            // The given items are added into the list created above rather than replacing it, so
            // the field keeps its own list object and a null argument just leaves it empty.
            m_reservationItems.pushAll(reservationItems);
        }

        if (reservationNumber != null) {
            m_reservationNumber = reservationNumber;
        }
    }

    /**
     * Constructor for the given properties without the reservation items
     *
     * @param customer customer of the reservation
     * @param reservationDate date the reservation was made
     * @param reservationNumber number of the reservation
     */
    public ReservationEDIFormat(final EntityEDIFormat customer,
                                final DateTime reservationDate,
                                final String reservationNumber)
    {
        // Same setup as the four-argument constructor, but the reservation items list always
        // starts empty; callers fill it through getReservationItems.
        super();
        _setupPropertyDefaults();
        m_invitees = new DataList<>();
        m_references = new DataList<>();
        m_reservationItems = new DataList<>();

        if (customer != null) {
            m_customer = customer;
        }

        if (reservationDate != null) {
            m_reservationDate = reservationDate;
        }

        if (reservationNumber != null) {
            m_reservationNumber = reservationNumber;
        }
    }

    /**
     * Constructor for the de-serialization of a ReservationEDIFormat instance from
     * a NFON stream.
     *
     * @note This constructor is meant only for de-serialization.
     */
    public ReservationEDIFormat(final Map<String, Object> NFONMap)
    {
        // The superclass reads the map first, so its own properties are taken before the keys of
        // this class are looked up below.
        super(NFONMap);

        // An empty map yields the same state as the no-argument constructor; returning early is
        // allowed only because all three final lists are assigned in this branch too.
        if (NFONMap.isEmpty() == true) {
            _setupPropertyDefaults();
            m_invitees = new DataList<>();
            m_references = new DataList<>();
            m_reservationItems = new DataList<>();
            return;
        }

        // Each known key is removed from the caller's map as it is read, so afterwards the map
        // holds only keys this class did not consume. A value of the wrong type makes its cast
        // throw ClassCastException and construction fails.
        Object fieldObject;
        fieldObject = NFONMap.remove(PROPERTY_CONTACTPRESENT);
        if (fieldObject != null) {
            m_contactPresent = (Boolean)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_CUSTOMER);
        if (fieldObject != null) {
            m_customer = (EntityEDIFormat)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_INVITEES);
        if (fieldObject != null) {
            // The raw DataList cast does not check element types, so a list holding the wrong kind
            // of element only fails later when its elements are read as EntityEDIFormat.
            m_invitees = (DataList)fieldObject;
        } else {
            // A missing key gives an empty list instead of null; for example, a map with only
            // reservationNumber produces empty invitees, references and items lists, and each
            // getter returns a list.
            m_invitees = new DataList<>();
        }
        fieldObject = NFONMap.remove(PROPERTY_ORDERORIGIN);
        if (fieldObject != null) {
            m_orderOrigin = (OrderOriginType)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_RECONFIRMATIONREQUIRED);
        if (fieldObject != null) {
            m_reconfirmationRequired = (Boolean)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_REFERENCES);
        if (fieldObject != null) {
            m_references = (DataList)fieldObject;
        } else {
            m_references = new DataList<>();
        }
        fieldObject = NFONMap.remove(PROPERTY_REGISTRATIONREQUIRED);
        if (fieldObject != null) {
            m_registrationRequired = (Boolean)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_RESERVATIONCONFIRMATIONSTATE);
        if (fieldObject != null) {
            m_reservationConfirmationState = (ReservationConfirmationState)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_RESERVATIONDATE);
        if (fieldObject != null) {
            m_reservationDate = (DateTime)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_RESERVATIONITEMS);
        if (fieldObject != null) {
            m_reservationItems = (DataList)fieldObject;
        } else {
            m_reservationItems = new DataList<>();
        }
        fieldObject = NFONMap.remove(PROPERTY_RESERVATIONNUMBER);
        if (fieldObject != null) {
            m_reservationNumber = (String)fieldObject;
        }
        fieldObject = NFONMap.remove(PROPERTY_SALESCHANNEL);
        if (fieldObject != null) {
            m_salesChannel = (String)fieldObject;
        }
    }

    //
    // Methods
    //

    @Override
    public boolean strictEquals(final Object other)
    {
        // Identity shortcut: an instance always equals itself under both strict and loose
        // comparison, so no field is compared.
        if (this == other) {
            return true;
        }

        // Subclass instances pass this check and are compared only on the fields declared in this
        // class and its superclasses.
        if (other != null && other instanceof ReservationEDIFormat) {
            return attributesEquals((ReservationEDIFormat)other, true);
        }
        
        return false;
    }

    /**
     * Same shape as strictEquals, but passes false so CompareHelper applies its loose comparison
     * to every field.
     */
    @Override
    public boolean looseEquals(final Object other)
    {
        if (this == other) {
            return true;
        }

        if (other != null && other instanceof ReservationEDIFormat) {
            return attributesEquals((ReservationEDIFormat)other, false);
        }
        
        return false;
    }

    /**
     * Checking attributes of current and other instance for equality
     *
     * @param other object to compare to
     * @param strict strictEquals if true, looseEquals else
     * @return True if the attributes are equal
     *         False otherwise
     */
    protected boolean attributesEquals(final ReservationEDIFormat other, final boolean strict)
    {
        // Fields are compared in declaration order and the first mismatch returns false; for
        // example, two reservations that differ only in salesChannel pass eleven checks and fail
        // at the last one.
        if (CompareHelper.strictOrLooseEquals(m_contactPresent, other.m_contactPresent, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_customer, other.m_customer, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_invitees, other.m_invitees, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_orderOrigin, other.m_orderOrigin, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_reconfirmationRequired, other.m_reconfirmationRequired, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_registrationRequired, other.m_registrationRequired, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_reservationConfirmationState, other.m_reservationConfirmationState, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_reservationDate, other.m_reservationDate, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_reservationItems, other.m_reservationItems, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_reservationNumber, other.m_reservationNumber, strict) == false) {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, strict) == false) {
            return false;
        }

        // The superclass attributes are compared only once every field of this class has matched,
        // with the same strict flag passed on.
        return super.attributesEquals(other, strict);
    }

    //
    // Path style access methods
    //

    /**
     * @see #m_contactPresent
     */
    public void setContactPresent(final Boolean contactPresent)
    {
        // Accepts null, which clears the flag and makes serializeToNFON skip contactPresent.
        m_contactPresent = contactPresent;
    }

    /**
     * @see #m_contactPresent
     */
    public Boolean getContactPresent()
    {
        return m_contactPresent;
    }

    /**
     * @see #m_customer
     */
    public void setCustomer(final EntityEDIFormat customer)
    {
        // Passing null removes the customer, and serializeToNFON then writes no customer entry.
        m_customer = customer;
    }

    /**
     * @see #m_customer
     */
    public EntityEDIFormat getCustomer()
    {
        return m_customer;
    }

    /**
     * @see #m_invitees
     */
    public DataList<? extends EntityEDIFormat> getInvitees()
    {
        // Returns the live list; there is no setter, so invitees are added or removed through this
        // list, and its wildcard type means callers can read elements as EntityEDIFormat but
        // cannot add through this reference.
        return m_invitees;
    }

    /**
     * @see #m_orderOrigin
     */
    public void setOrderOrigin(final OrderOriginType orderOrigin)
    {
        m_orderOrigin = orderOrigin;
    }

    /**
     * @see #m_orderOrigin
     */
    public OrderOriginType getOrderOrigin()
    {
        return m_orderOrigin;
    }

    /**
     * @see #m_reconfirmationRequired
     */
    public void setReconfirmationRequired(final Boolean reconfirmationRequired)
    {
        m_reconfirmationRequired = reconfirmationRequired;
    }

    /**
     * @see #m_reconfirmationRequired
     */
    public Boolean getReconfirmationRequired()
    {
        return m_reconfirmationRequired;
    }

    /**
     * @see #m_references
     */
    public DataList<ReferenceEDIFormat> getReferences()
    {
        // Returns the live list; references are changed in place through it because the field is
        // final and has no setter.
        return m_references;
    }

    /**
     * @see #m_registrationRequired
     */
    public void setRegistrationRequired(final Boolean registrationRequired)
    {
        m_registrationRequired = registrationRequired;
    }

    /**
     * @see #m_registrationRequired
     */
    public Boolean getRegistrationRequired()
    {
        return m_registrationRequired;
    }

    /**
     * @see #m_reservationConfirmationState
     */
    public void setReservationConfirmationState(final ReservationConfirmationState reservationConfirmationState)
    {
        m_reservationConfirmationState = reservationConfirmationState;
    }

    /**
     * @see #m_reservationConfirmationState
     */
    public ReservationConfirmationState getReservationConfirmationState()
    {
        return m_reservationConfirmationState;
    }

    /**
     * @see #m_reservationDate
     */
    public void setReservationDate(final DateTime reservationDate)
    {
        m_reservationDate = reservationDate;
    }

    /**
     * @see #m_reservationDate
     */
    public DateTime getReservationDate()
    {
        return m_reservationDate;
    }

    /**
     * @see #m_reservationItems
     */
    public DataList<ReservationItemEDIFormat> getReservationItems()
    {
        // Returns the live list that the constructors filled and serializeToNFON writes, so
        // changes made through it appear in the next serialization and in equality checks.
        return m_reservationItems;
    }

    /**
     * @see #m_reservationNumber
     */
    public void setReservationNumber(final String reservationNumber)
    {
        // Null is accepted and means the number is left out of the serialized stream.
        m_reservationNumber = reservationNumber;
    }

    /**
     * @see #m_reservationNumber
     */
    public String getReservationNumber()
    {
        return m_reservationNumber;
    }

    /**
     * @see #m_salesChannel
     */
    public void setSalesChannel(final String salesChannel)
    {
        // Null is accepted and leaves salesChannel out of the stream.
        m_salesChannel = salesChannel;
    }

    /**
     * @see #m_salesChannel
     */
    public String getSalesChannel()
    {
        return m_salesChannel;
    }

    /**
     * Serialize attributes to NFON stream.
     *
     * @param stream The NFON stream to serialize to.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI stream)
        throws IOException
    {
        // Null scalar properties are left out of the stream; the map constructor then sees no key
        // and leaves the field null, so an unset value stays unset after a round trip.
        if (m_contactPresent != null) {
            stream.serializeValue(PROPERTY_CONTACTPRESENT, m_contactPresent);
        }

        if (m_customer != null) {
            stream.serializeValue(PROPERTY_CUSTOMER, m_customer);
        }

        // The lists are written without a null check because every constructor leaves them
        // non-null; empty lists are still written.
        stream.serializeValue(PROPERTY_INVITEES, m_invitees);

        if (m_orderOrigin != null) {
            stream.serializeValue(PROPERTY_ORDERORIGIN, m_orderOrigin);
        }

        if (m_reconfirmationRequired != null) {
            stream.serializeValue(PROPERTY_RECONFIRMATIONREQUIRED, m_reconfirmationRequired);
        }

        stream.serializeValue(PROPERTY_REFERENCES, m_references);

        if (m_registrationRequired != null) {
            stream.serializeValue(PROPERTY_REGISTRATIONREQUIRED, m_registrationRequired);
        }

        if (m_reservationConfirmationState != null) {
            stream.serializeValue(PROPERTY_RESERVATIONCONFIRMATIONSTATE, m_reservationConfirmationState);
        }

        // The date is written only when set, matching the null check on read.
        if (m_reservationDate != null) {
            stream.serializeValue(PROPERTY_RESERVATIONDATE, m_reservationDate);
        }

        // Reservation items are written even when empty, just like invitees and references.
        stream.serializeValue(PROPERTY_RESERVATIONITEMS, m_reservationItems);

        if (m_reservationNumber != null) {
            stream.serializeValue(PROPERTY_RESERVATIONNUMBER, m_reservationNumber);
        }

        if (m_salesChannel != null) {
            stream.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
        }

        // The superclass writes its attributes after this class's properties, so all of this
        // class's keys come before the inherited ones in the stream.
        super.serializeToNFON(stream);
    }

    //
    //  SupportsNFON interface methods
    //

    /**
     * Serialize object to NFON stream.
     *
     * @param stream The NFON stream to serialize to.
     */
    @Override
    public void toNFON(final NFONSerializerAPI stream)
        throws IOException
    {
        // The type tag is written before any property and names this class, so a stream written
        // here carries its type name ahead of the data.
        stream.serializeValue("@type", "n4.datainterchangeformat.jobs.ReservationEDIFormat");

        // Delegates to serializeToNFON, which writes this class's properties and then the
        // superclass's.
        serializeToNFON(stream);
    }

    //
    //  Private methods
    //

    /**
     * Sets the property defaults.
     */
    private final void _setupPropertyDefaults()
    {
    }
}

/*
 * Records the pickup side of a goods dispatch: place, contact, code, text, selected area, time
 * window, bell use, and the times the bell was rung and the goods collected. It extends
 * GoodsDispatch with thirteen properties of its own. Both constructors call the superclass first,
 * while attributesEquals, observingChanged and serializeToNFON handle this class's fields first
 * and then delegate to the superclass. Every setter calls checkImmutable before
 * checkAndSetChangedValue. The map constructor passes every value through checkProperty, and the
 * copy constructor does so for the cloned ones, always keyed by the PROPERTY_ constants that also
 * name the NFON output.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Captures the pickup of goods: where they are to be collected and when they were collected.
 */
public class GoodsPickup extends GoodsDispatch implements SupportsNFON
{
    /**
     * Identifies the Java serialized form, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 20200603230725085L;

    /**
     * Like the other DateTime fields, this is cloned according to the clone mode when copied and
     * is registered in observingChanged.
     */
    @NFON_READ
    private DateTime m_bellRungAt;

    @NFON_READ
    private IndividualEntityRef m_collector;

    @NFON_READ
    private DateTime m_estimatedPickupTime;

    @NFON_READ
    private DateTime m_pickedUpAt;

    /**
     * Copied by reference in the copy constructor, which is sufficient because Java strings are
     * immutable. It is not passed to checkForObserving.
     */
    @NFON_READ
    private String m_pickupCode;

    /**
     * Cloned per clone mode when copied and registered for observing, as are the place and
     * time-span fields.
     */
    @NFON_READ
    private ContactRef m_pickupContact;

    @NFON_READ
    private Place m_pickupLocation;

    @NFON_READ
    private String m_pickupObjectID;

    @NFON_READ
    private String m_pickupText;

    @NFON_READ
    private TimeSpan m_pickupTimeRange;

    /**
     * Copied by reference in the copy constructor, unlike the cloned DateTime, entity, contact,
     * place and time-span fields, and left out of observingChanged.
     */
    @NFON_READ
    private PDORef<Category> m_selectedPickupArea;

    /**
     * The products of this delivery should start to assembly when the customer arrives at the shop to collect the item
     */
    @NFON_READ
    private Boolean m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;

    /**
     * A Boolean rather than a boolean, so null means unset. A null value is skipped by
     * serializeToNFON and never written by the map constructor.
     */
    @NFON_READ
    private Boolean m_usePickupBell;

    public GoodsPickup()
    {
    }

    /**
     * The GoodsDispatch part is copied first. DateTime, IndividualEntityRef, ContactRef, Place and
     * TimeSpan values then go through N4Object.cloneCopy with the given mode and through
     * checkProperty with a null old value. Strings, Booleans and the category reference are
     * assigned as they are, so they are shared with the source.
     */
    protected GoodsPickup(GoodsPickup p_source, int p_cloneMode)
    {
        super(p_source, p_cloneMode);
        m_bellRungAt = checkProperty(PROPERTY_BELLRUNGAT, null, N4Object.cloneCopy(p_source.m_bellRungAt, p_cloneMode));
        m_collector = checkProperty(PROPERTY_COLLECTOR, null, N4Object.cloneCopy(p_source.m_collector, p_cloneMode));
        m_estimatedPickupTime = checkProperty(PROPERTY_ESTIMATEDPICKUPTIME, null, N4Object.cloneCopy(p_source.m_estimatedPickupTime, p_cloneMode));
        m_pickedUpAt = checkProperty(PROPERTY_PICKEDUPAT, null, N4Object.cloneCopy(p_source.m_pickedUpAt, p_cloneMode));
        m_pickupCode = p_source.m_pickupCode;
        m_pickupContact = checkProperty(PROPERTY_PICKUPCONTACT, null, N4Object.cloneCopy(p_source.m_pickupContact, p_cloneMode));
        m_pickupLocation = checkProperty(PROPERTY_PICKUPLOCATION, null, N4Object.cloneCopy(p_source.m_pickupLocation, p_cloneMode));
        m_pickupObjectID = p_source.m_pickupObjectID;
        m_pickupText = p_source.m_pickupText;
        m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, null, N4Object.cloneCopy(p_source.m_pickupTimeRange, p_cloneMode));
        m_selectedPickupArea = p_source.m_selectedPickupArea;
        m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = p_source.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
        m_usePickupBell = p_source.m_usePickupBell;
    }

    /**
     * Builds the copy through the GoodsPickup copy constructor with the same mode, so both this
     * class's fields and the inherited ones are copied.
     */
    @Override
    protected N4Object _createClone(int p_cloneMode)
    {
        return(new GoodsPickup(this, p_cloneMode));
    }

    /* consumes the known properties from the given value map */
    @SuppressWarnings("unchecked")
    public GoodsPickup(Map<String, Object> p_values)
    {
        // The superclass reads from the same map first, so the emptiness check below sees the map
        // as the superclass left it.
        super(p_values);
        if (p_values.isEmpty()) return;
        // Each known key is removed whether or not its value is null. A null or absent value
        // leaves the field unset, and a value of the wrong class throws ClassCastException at the
        // cast.
        Object bellRungAt = p_values.remove(PROPERTY_BELLRUNGAT);
        if (bellRungAt != null) m_bellRungAt = checkProperty(PROPERTY_BELLRUNGAT, null, (DateTime)bellRungAt);

        Object collector = p_values.remove(PROPERTY_COLLECTOR);
        if (collector != null) m_collector = checkProperty(PROPERTY_COLLECTOR, null, (IndividualEntityRef)collector);

        Object estimatedPickupTime = p_values.remove(PROPERTY_ESTIMATEDPICKUPTIME);
        if (estimatedPickupTime != null) m_estimatedPickupTime = checkProperty(PROPERTY_ESTIMATEDPICKUPTIME, null, (DateTime)estimatedPickupTime);

        Object pickedUpAt = p_values.remove(PROPERTY_PICKEDUPAT);
        if (pickedUpAt != null) m_pickedUpAt = checkProperty(PROPERTY_PICKEDUPAT, null, (DateTime)pickedUpAt);

        Object pickupCode = p_values.remove(PROPERTY_PICKUPCODE);
        if (pickupCode != null) m_pickupCode = checkProperty(PROPERTY_PICKUPCODE, null, (String)pickupCode);

        Object pickupContact = p_values.remove(PROPERTY_PICKUPCONTACT);
        if (pickupContact != null) m_pickupContact = checkProperty(PROPERTY_PICKUPCONTACT, null, (ContactRef)pickupContact);

        Object pickupLocation = p_values.remove(PROPERTY_PICKUPLOCATION);
        if (pickupLocation != null) m_pickupLocation = checkProperty(PROPERTY_PICKUPLOCATION, null, (Place)pickupLocation);

        Object pickupObjectID = p_values.remove(PROPERTY_PICKUPOBJECTID);
        if (pickupObjectID != null) m_pickupObjectID = checkProperty(PROPERTY_PICKUPOBJECTID, null, (String)pickupObjectID);

        Object pickupText = p_values.remove(PROPERTY_PICKUPTEXT);
        if (pickupText != null) m_pickupText = checkProperty(PROPERTY_PICKUPTEXT, null, (String)pickupText);

        Object pickupTimeRange = p_values.remove(PROPERTY_PICKUPTIMERANGE);
        if (pickupTimeRange != null) m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, null, (TimeSpan)pickupTimeRange);

        Object selectedPickupArea = p_values.remove(PROPERTY_SELECTEDPICKUPAREA);
        // The cast checks only that the value is a PDORef; the Category type argument is erased
        // and not verified.
        if (selectedPickupArea != null) m_selectedPickupArea = checkProperty(PROPERTY_SELECTEDPICKUPAREA, null, (PDORef<Category>)selectedPickupArea);

        Object startAssemblyForPickedUpProductsWhenCustomerIsPresent = p_values.remove(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT);
        if (startAssemblyForPickedUpProductsWhenCustomerIsPresent != null) m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = checkProperty(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, null, (Boolean)startAssemblyForPickedUpProductsWhenCustomerIsPresent);

        Object usePickupBell = p_values.remove(PROPERTY_USEPICKUPBELL);
        if (usePickupBell != null) m_usePickupBell = checkProperty(PROPERTY_USEPICKUPBELL, null, (Boolean)usePickupBell);
    }

    /**
     * These names serve as the map keys read by the constructor, as the names given to
     * checkProperty, checkAndSetChangedValue and checkForObserving, and as the property names
     * written by serializeToNFON. Renaming one changes all of these at once.
     */
    protected final static String PROPERTY_BELLRUNGAT = "bellRungAt";
    protected final static String PROPERTY_COLLECTOR = "collector";
    protected final static String PROPERTY_ESTIMATEDPICKUPTIME = "estimatedPickupTime";
    protected final static String PROPERTY_PICKEDUPAT = "pickedUpAt";
    protected final static String PROPERTY_PICKUPCODE = "pickupCode";
    protected final static String PROPERTY_PICKUPCONTACT = "pickupContact";
    protected final static String PROPERTY_PICKUPLOCATION = "pickupLocation";
    protected final static String PROPERTY_PICKUPOBJECTID = "pickupObjectID";
    protected final static String PROPERTY_PICKUPTEXT = "pickupText";
    protected final static String PROPERTY_PICKUPTIMERANGE = "pickupTimeRange";
    protected final static String PROPERTY_SELECTEDPICKUPAREA = "selectedPickupArea";
    protected final static String PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT = "startAssemblyForPickedUpProductsWhenCustomerIsPresent";
    protected final static String PROPERTY_USEPICKUPBELL = "usePickupBell";

    @Override
    public boolean strictEquals(Object p_compareWith)
    {
        // Identity shortcut. After it, a null argument is rejected, and an instance of any
        // subclass of GoodsPickup passes the type check.
        if (this == p_compareWith) return(true);
        if (p_compareWith == null || !(p_compareWith instanceof GoodsPickup)) return(false);
        return(attributesEquals((GoodsPickup)p_compareWith, true));
    }

    @Override
    public boolean looseEquals(Object p_compareWith)
    {
        // Same steps as strictEquals, except that attributesEquals runs with p_strict false, so
        // CompareHelper uses its loose comparison for every field.
        if (this == p_compareWith) return(true);
        if (p_compareWith == null || !(p_compareWith instanceof GoodsPickup)) return(false);
        return(attributesEquals((GoodsPickup)p_compareWith, false));
    }

    /**
     * Compares this class's thirteen fields in declaration order and returns false at the first
     * difference. The inherited fields are compared only once all of these match, and p_strict is
     * passed unchanged to every comparison and to the superclass.
     */
    protected boolean attributesEquals(GoodsPickup p_compareWith, boolean p_strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_bellRungAt, p_compareWith.m_bellRungAt, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_collector, p_compareWith.m_collector, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_estimatedPickupTime, p_compareWith.m_estimatedPickupTime, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickedUpAt, p_compareWith.m_pickedUpAt, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupCode, p_compareWith.m_pickupCode, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupContact, p_compareWith.m_pickupContact, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupLocation, p_compareWith.m_pickupLocation, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupObjectID, p_compareWith.m_pickupObjectID, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupText, p_compareWith.m_pickupText, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_pickupTimeRange, p_compareWith.m_pickupTimeRange, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_selectedPickupArea, p_compareWith.m_selectedPickupArea, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, p_compareWith.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, p_strict)) return(false);
        if (!CompareHelper.strictOrLooseEquals(m_usePickupBell, p_compareWith.m_usePickupBell, p_strict)) return(false);
        return(super.attributesEquals(p_compareWith, p_strict));
    }

    /**
     * The time at which the pickup bell was rung.
     */
    public void setBellRungAt(DateTime p_bellRungAt)
    {
        // checkImmutable runs before anything is written, so if it throws, the field keeps its old
        // value. checkAndSetChangedValue receives the property name, the old value, the new value,
        // and a lambda that is the only path here for storing the new value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BELLRUNGAT, m_bellRungAt, p_bellRungAt, l_value -> m_bellRungAt = l_value);
    }
    public DateTime getBellRungAt()
    {
        return(m_bellRungAt);
    }

    /**
     * The collector is the actual person who comes to collect the goods.
     */
    public void setCollector(IndividualEntityRef p_collector)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COLLECTOR, m_collector, p_collector, l_value -> m_collector = l_value);
    }
    public IndividualEntityRef getCollector()
    {
        return(m_collector);
    }

    /**
     * The estimated time at which the goods will be picked up.
     */
    public void setEstimatedPickupTime(DateTime p_estimatedPickupTime)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ESTIMATEDPICKUPTIME, m_estimatedPickupTime, p_estimatedPickupTime, l_value -> m_estimatedPickupTime = l_value);
    }
    public DateTime getEstimatedPickupTime()
    {
        return(m_estimatedPickupTime);
    }

    /**
     * The time at which the products were picked up.
     */
    public void setPickedUpAt(DateTime p_pickedUpAt)
    {
        // Same pattern as setBellRungAt. A null argument is handed on like any other value, and a
        // field left null is omitted by serializeToNFON.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKEDUPAT, m_pickedUpAt, p_pickedUpAt, l_value -> m_pickedUpAt = l_value);
    }
    public DateTime getPickedUpAt()
    {
        return(m_pickedUpAt);
    }

    /**
     * A code identifying the pickup.
     */
    public void setPickupCode(String p_pickupCode)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPCODE, m_pickupCode, p_pickupCode, l_value -> m_pickupCode = l_value);
    }
    public String getPickupCode()
    {
        return(m_pickupCode);
    }

    /**
     * The contact for the pickup.
     */
    public void setPickupContact(ContactRef p_pickupContact)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPCONTACT, m_pickupContact, p_pickupContact, l_value -> m_pickupContact = l_value);
    }
    public ContactRef getPickupContact()
    {
        return(m_pickupContact);
    }

    /**
     * The location to where the customer should come to pick up the items
     */
    public void setPickupLocation(Place p_pickupLocation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPLOCATION, m_pickupLocation, p_pickupLocation, l_value -> m_pickupLocation = l_value);
    }
    public Place getPickupLocation()
    {
        return(m_pickupLocation);
    }

    /**
     * The objectID of the pickup location.
     */
    public void setPickupObjectID(String p_pickupObjectID)
    {
        checkImmutable();
        // Plain string property handled by the same change path. Unlike the place it relates to,
        // it is not registered in observingChanged.
        checkAndSetChangedValue(PROPERTY_PICKUPOBJECTID, m_pickupObjectID, p_pickupObjectID, l_value -> m_pickupObjectID = l_value);
    }
    public String getPickupObjectID()
    {
        return(m_pickupObjectID);
    }

    /**
     * Human-readable text for the pickup.
     */
    public void setPickupText(String p_pickupText)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPTEXT, m_pickupText, p_pickupText, l_value -> m_pickupText = l_value);
    }
    public String getPickupText()
    {
        return(m_pickupText);
    }

    /**
     * The time range for the pickup.
     */
    public void setPickupTimeRange(TimeSpan p_pickupTimeRange)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPTIMERANGE, m_pickupTimeRange, p_pickupTimeRange, l_value -> m_pickupTimeRange = l_value);
    }
    public TimeSpan getPickupTimeRange()
    {
        return(m_pickupTimeRange);
    }

    /**
     * The category selected as pickup area.
     */
    public void setSelectedPickupArea(PDORef<Category> p_selectedPickupArea)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SELECTEDPICKUPAREA, m_selectedPickupArea, p_selectedPickupArea, l_value -> m_selectedPickupArea = l_value);
    }
    public PDORef<Category> getSelectedPickupArea()
    {
        return(m_selectedPickupArea);
    }

    /**
     * The products of this delivery should start to assembly when the customer arrives at the shop to collect the item
     */
    public void setStartAssemblyForPickedUpProductsWhenCustomerIsPresent(Boolean p_startAssemblyForPickedUpProductsWhenCustomerIsPresent)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, p_startAssemblyForPickedUpProductsWhenCustomerIsPresent, l_value -> m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = l_value);
    }
    public Boolean getStartAssemblyForPickedUpProductsWhenCustomerIsPresent()
    {
        return(m_startAssemblyForPickedUpProductsWhenCustomerIsPresent);
    }

    /**
     * Whether a pickup bell is used.
     */
    public void setUsePickupBell(Boolean p_usePickupBell)
    {
        // Same immutability check and change path as the other setters. The Boolean parameter
        // accepts null as well as true and false.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USEPICKUPBELL, m_usePickupBell, p_usePickupBell, l_value -> m_usePickupBell = l_value);
    }
    public Boolean getUsePickupBell()
    {
        return(m_usePickupBell);
    }

    @Override
    protected void observingChanged(boolean p_isObserved)
    {
        // Only the fields holding DateTime, IndividualEntityRef, ContactRef, Place and TimeSpan
        // values are passed to checkForObserving with their property names. The String, Boolean
        // and category-reference fields are not. The superclass is told last.
        checkForObserving(p_isObserved, PROPERTY_BELLRUNGAT, m_bellRungAt);
        checkForObserving(p_isObserved, PROPERTY_COLLECTOR, m_collector);
        checkForObserving(p_isObserved, PROPERTY_ESTIMATEDPICKUPTIME, m_estimatedPickupTime);
        checkForObserving(p_isObserved, PROPERTY_PICKEDUPAT, m_pickedUpAt);
        checkForObserving(p_isObserved, PROPERTY_PICKUPCONTACT, m_pickupContact);
        checkForObserving(p_isObserved, PROPERTY_PICKUPLOCATION, m_pickupLocation);
        checkForObserving(p_isObserved, PROPERTY_PICKUPTIMERANGE, m_pickupTimeRange);
        super.observingChanged(p_isObserved);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException
    {
        // Each field is read into a local once and written only when non-null, so unset properties
        // are absent from the output. This class's properties all come before those written by the
        // superclass call at the end.
        DateTime l_bellRungAt = m_bellRungAt;
        if (l_bellRungAt != null) p_api.serializeValue(PROPERTY_BELLRUNGAT, l_bellRungAt);
        IndividualEntityRef l_collector = m_collector;
        if (l_collector != null) p_api.serializeValue(PROPERTY_COLLECTOR, l_collector);
        DateTime l_estimatedPickupTime = m_estimatedPickupTime;
        if (l_estimatedPickupTime != null) p_api.serializeValue(PROPERTY_ESTIMATEDPICKUPTIME, l_estimatedPickupTime);
        DateTime l_pickedUpAt = m_pickedUpAt;
        if (l_pickedUpAt != null) p_api.serializeValue(PROPERTY_PICKEDUPAT, l_pickedUpAt);
        String l_pickupCode = m_pickupCode;
        if (l_pickupCode != null) p_api.serializeValue(PROPERTY_PICKUPCODE, l_pickupCode);
        ContactRef l_pickupContact = m_pickupContact;
        if (l_pickupContact != null) p_api.serializeValue(PROPERTY_PICKUPCONTACT, l_pickupContact);
        Place l_pickupLocation = m_pickupLocation;
        if (l_pickupLocation != null) p_api.serializeValue(PROPERTY_PICKUPLOCATION, l_pickupLocation);
        String l_pickupObjectID = m_pickupObjectID;
        if (l_pickupObjectID != null) p_api.serializeValue(PROPERTY_PICKUPOBJECTID, l_pickupObjectID);
        String l_pickupText = m_pickupText;
        if (l_pickupText != null) p_api.serializeValue(PROPERTY_PICKUPTEXT, l_pickupText);
        TimeSpan l_pickupTimeRange = m_pickupTimeRange;
        if (l_pickupTimeRange != null) p_api.serializeValue(PROPERTY_PICKUPTIMERANGE, l_pickupTimeRange);
        PDORef<Category> l_selectedPickupArea = m_selectedPickupArea;
        if (l_selectedPickupArea != null) p_api.serializeValue(PROPERTY_SELECTEDPICKUPAREA, l_selectedPickupArea);
        Boolean l_startAssemblyForPickedUpProductsWhenCustomerIsPresent = m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
        if (l_startAssemblyForPickedUpProductsWhenCustomerIsPresent != null) p_api.serializeValue(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, l_startAssemblyForPickedUpProductsWhenCustomerIsPresent);
        Boolean l_usePickupBell = m_usePickupBell;
        if (l_usePickupBell != null) p_api.serializeValue(PROPERTY_USEPICKUPBELL, l_usePickupBell);
        super.serializeToNFON(p_api);
    }

    @Override
    public void toNFON(NFONSerializerAPI p_api) throws IOException
    {
        // The @type marker is written before any property. serializeToNFON then writes this
        // class's fields followed by the inherited ones.
        p_api.serializeValue("@type", "n4.metacompany.jobs.GoodsPickup");
        serializeToNFON(p_api);
    }
}

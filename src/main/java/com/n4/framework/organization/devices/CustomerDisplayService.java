package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a device service that usually runs on a Customer Display device.
 * 
 */
public class CustomerDisplayService extends DeviceService implements SupportsNFON
{
    private static final long serialVersionUID = 202002181846264213L;
    protected static final String PROPERTY_IDLESCREENLOGO = "idleScreenLogo";
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /** idleScreenLogo */
    @NFON_READ
    private PDORef<Document> m_idleScreenLogo;

    static
    {
        // This literal spells the same key as the inherited PROPERTY_DEVICESERVICETYPE; keep the
        // two in step.
        s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
    }

    /**
     * Default constructor for deserialization
     */
    public CustomerDisplayService()
    {
        super();
    }

    /**
     * Constructs a new CustomerDisplayService with the given values
     * 
     * @param deviceServiceType The type of service represented by the DeviceService
     */
    public CustomerDisplayService(DeviceServiceType deviceServiceType)
    {
        super(deviceServiceType);
    }

    /**
     * Constructor for clone operation
     * 
     * @param dataObject The instance to be cloned
     * @param cloningFlags defines what values will be copied
     */
    protected CustomerDisplayService(CustomerDisplayService dataObject, int cloningFlags)
    {
        super(dataObject, cloningFlags);
        // The logo reference is assigned, not passed through cloneCopy, so the clone and the
        // source share one PDORef instance whatever the cloningFlags.
        m_idleScreenLogo = dataObject.m_idleScreenLogo;
    }

    @Override
    protected N4Object _createClone(int cloningFlags)
    {
        return new CustomerDisplayService(this, cloningFlags);
    }

    /**
     * Constructor for NFON deserialization
     * 
     * @param attributes A map of attributes passed to the constructor from the NFON parser
     */
    public CustomerDisplayService(Map<String, Object> attributes)
    {
        super(attributes);
        // The parent constructor has already removed its own keys from the map. A map holding only
        // parent attributes is therefore empty here, and the logo stays null.
        if (attributes.isEmpty())
            return;
            
        // Process the attributes from the input map
        Object propertyValue;
        propertyValue = attributes.remove(PROPERTY_IDLESCREENLOGO);
        // Only the raw PDORef type is checked by the cast at runtime. Any other value type throws
        // ClassCastException.
        if (propertyValue != null)
            m_idleScreenLogo = checkProperty("idleScreenLogo", null, (PDORef<Document>)propertyValue);
    }

    /**
     * Compares this instance with another object.
     * 
     * @param other The object that should be compared to this object
     * @return Returns true if all attributes of both objects has the same state, false otherwise.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        // Subclass instances also pass this check. Null is already rejected by instanceof.
        if (other == null || !(other instanceof CustomerDisplayService))
            return false;
        return attributesEquals((CustomerDisplayService)other, true);
    }

    /**
     * Returns true if all attributes of both objects has the same state, false otherwise.
     * 
     * @param strict If true a strict check will be performed
     * @param other The object that should be compared to this object
     */
    protected boolean attributesEquals(CustomerDisplayService other, boolean strict)
    {
        // The logo is compared first; the parent's fields are checked only if it matches.
        if (!CompareHelper.strictOrLooseEquals(m_idleScreenLogo, other.m_idleScreenLogo, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Set the idle screen logo.
     * 
     * @param idleScreenLogo The idle screen logo to set
     */
    public void setIdleScreenLogo(final PDORef<Document> idleScreenLogo)
    {
        // Runs before the value is touched, so an immutable instance is never partly changed.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IDLESCREENLOGO, this.m_idleScreenLogo, idleScreenLogo, idle -> m_idleScreenLogo = idle);
    }

    /**
     * Returns the idle screen logo.
     * 
     * @return The idle screen logo
     * @see CustomerDisplayService#PROPERTY_IDLESCREENLOGO
     */
    public PDORef<Document> getIdleScreenLogo()
    {
        return m_idleScreenLogo;
    }

    @Override
    public IDORef<Device2, CustomerDisplayService> getDOReference(boolean reduced)
    {
        // Passing the specific reference class makes the result a CustomerDisplayServiceDORef. The
        // cast to the generic type is unchecked.
        return (IDORef<Device2, CustomerDisplayService>)_getDOReference(CustomerDisplayServiceDORef.class,
                reduced);
    }

    /**
     * @return Returns the reference to this objects <b>root</b> business object if there is one (or null if none, but !noThrow) - behaves exactly as
     *         {@link #getDOReference(boolean)} besides that the specific type is returned incl. its specific type specific additional methods
     */
    public CustomerDisplayServiceDORef getCustomerDisplayServiceDOReference(boolean reduced)
    {
        return (CustomerDisplayServiceDORef)_getDOReference(CustomerDisplayServiceDORef.class, reduced);
    }

    /**
     * Serializes this object to its NFON presentation.
     * 
     * @param serializer The NFON serializer to use
     * 
     * @throws IOException
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Write the instance attributes to the stream
        if (m_idleScreenLogo != null)
            serializer.serializeValue(PROPERTY_IDLESCREENLOGO, m_idleScreenLogo);
        // Own attributes are written before the parent's. A null logo is left out, and the map
        // constructor reads a missing key back as null.
        super.serializeToNFON(serializer);
    }

    /**
     * This method needs to be implemented in order to get a write API
     * 
     * @param api The serializer API
     * @throws IOException if something goes wrong
     * 
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Only the most derived toNFON runs, since serializeToNFON never calls toNFON. This writes
        // the single @type for the object.
        api.serializeValue("@type", "n4.organization.devices.CustomerDisplayService");
        serializeToNFON(api);
    }

    /*
     * @see com.n4.framework.model.N4Object#getTypeShortName()
     */
    @Override
    protected String getTypeShortName()
    {
        return "devices_customerdisplayservice";
    }
}

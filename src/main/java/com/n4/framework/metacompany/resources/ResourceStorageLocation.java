package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Class to&nbsp;link a StorageLocation with Resources specific attributes.
 */
public class ResourceStorageLocation
    extends IdentifiableDataObject
    implements SupportsNFON
{

    /**
     * Property name of 'companionReference'
     */
    protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";  //$NON-NLS-1$

    /**
     * Property name of 'countStatus'
     */
    protected static final String PROPERTY_COUNTSTATUS = "countStatus";  //$NON-NLS-1$

    /**
     * Property name of 'decommissioned'
     */
    protected static final String PROPERTY_DECOMMISSIONED = "decommissioned";  //$NON-NLS-1$

    /**
     * Property name of 'kpi'
     */
    protected static final String PROPERTY_KPI = "kpi";  //$NON-NLS-1$

    /**
     * Property name of 'lastCountedOn'
     */
    protected static final String PROPERTY_LASTCOUNTEDON = "lastCountedOn";  //$NON-NLS-1$

    /**
     * Property name of 'lastReconciledOn'
     */
    protected static final String PROPERTY_LASTRECONCILEDON = "lastReconciledOn";  //$NON-NLS-1$

    /**
     * Property name of 'location'
     */
    protected static final String PROPERTY_LOCATION = "location";  //$NON-NLS-1$


    private static final long serialVersionUID = 20190829155224224L;

    @NFON_READ
    private IDORef<? extends Resource, ResourceStorageLocation> m_companionReference;

    @NFON_READ
    private StockTakingCountStatus m_countStatus;

    @NFON_READ
    private Boolean m_decommissioned;

    @NFON_READ
    private InventoryKPI m_kpi;

    @NFON_READ
    private DateTime m_lastCountedOn;

    @NFON_READ
    private DateTime m_lastReconciledOn;

    @NFON_READ
    private PDORef<StorageLocation> m_location;

    // setup property defaults
    private final void _setupPropertyDefaults()
    {
        // The no-argument and location constructors both get a fresh InventoryKPI here, so
        // getKpi() is non-null after them; the map constructor sets kpi itself instead.
        m_kpi = new InventoryKPI();
    }

    /** Construction: for deserialization */
    public ResourceStorageLocation()
    {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Creates new instance
     * 
     * @param location
     *            the entry point for this resource storage location
     */
    public ResourceStorageLocation(PDORef<StorageLocation> location)
    {
        super();
        _setupPropertyDefaults();
        // A null location leaves the field unset rather than recording it as a property change.
        if (location != null)
            m_location = checkProperty(PROPERTY_LOCATION, m_location, location);
    }

    /** Cloning c'tor */
    protected ResourceStorageLocation(ResourceStorageLocation src, int cloneMode)
    {
        super(src, cloneMode);

        // References, the count status and the Boolean are shared with the source, not copied.
        m_companionReference = src.m_companionReference;
        m_countStatus = src.m_countStatus;
        m_decommissioned = src.m_decommissioned;
        // Only kpi and the two DateTime fields are copied per cloneMode and registered through
        // checkProperty; these are the same three that observingChanged watches.
        m_kpi = checkProperty(PROPERTY_KPI, null, cloneCopy(src.m_kpi, cloneMode));
        m_lastCountedOn = checkProperty(PROPERTY_LASTCOUNTEDON, null, cloneCopy(src.m_lastCountedOn, cloneMode));
        m_lastReconciledOn = checkProperty(PROPERTY_LASTRECONCILEDON, null,
                cloneCopy(src.m_lastReconciledOn, cloneMode));
        m_location = src.m_location;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new ResourceStorageLocation(this, cloneMode);
    }

    /**
     * Constructor is only relevant for internal structure:
     * 
     * @param props
     *            DataPersistence layer properties
     */
    public ResourceStorageLocation(Map<String, Object> props)
    {
        // Each property is taken out of props with remove(), so the caller's map loses these
        // entries.
        super(props);

        // empty map: only defaults
        if (props.isEmpty())
        {
            // Only an empty map reaches the defaults; a non-empty map skips
            // _setupPropertyDefaults, so kpi is handled explicitly below.
            _setupPropertyDefaults();
            return;
        }

        // Casts are unchecked; a value of the wrong type fails with ClassCastException here or at
        // first use.
        Object companionReference = props.remove(PROPERTY_COMPANIONREFERENCE);

        if (companionReference != null)
            m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE, null,
                    (IDORef<? extends Resource, ResourceStorageLocation>) companionReference);

        Object countStatus = props.remove(PROPERTY_COUNTSTATUS);

        if (countStatus != null)
            m_countStatus = checkProperty(PROPERTY_COUNTSTATUS, null, (StockTakingCountStatus) countStatus);

        Object decommissioned = props.remove(PROPERTY_DECOMMISSIONED);

        if (decommissioned != null)
            m_decommissioned = checkProperty(PROPERTY_DECOMMISSIONED, null, (Boolean) decommissioned);

        // A missing or null kpi entry gets a new InventoryKPI, matching the default constructors.
        Object kpi = props.remove(PROPERTY_KPI);

        if (kpi != null)
            m_kpi = checkProperty(PROPERTY_KPI, null, (InventoryKPI) kpi);
        else
            m_kpi = new InventoryKPI();

        Object lastCountedOn = props.remove(PROPERTY_LASTCOUNTEDON);

        if (lastCountedOn != null)
            m_lastCountedOn = checkProperty(PROPERTY_LASTCOUNTEDON, null, (DateTime) lastCountedOn);

        Object lastReconciledOn = props.remove(PROPERTY_LASTRECONCILEDON);

        if (lastReconciledOn != null)
            m_lastReconciledOn = checkProperty(PROPERTY_LASTRECONCILEDON, null, (DateTime) lastReconciledOn);

        Object location = props.remove(PROPERTY_LOCATION);

        if (location != null)
            m_location = checkProperty(PROPERTY_LOCATION, null, (PDORef<StorageLocation>) location);
    }

    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        // The instanceof test already rejects null, and subclass instances pass it.
        if ((other == null) || !(other instanceof ResourceStorageLocation))
            return false;
        return attributesEquals((ResourceStorageLocation) other, true);
    }

    /**
     * The strict flag is passed to every field comparison and to the superclass; the first
     * mismatch returns false.
     */
    protected boolean attributesEquals(ResourceStorageLocation other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_companionReference, other.m_companionReference, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_countStatus, other.m_countStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_decommissioned, other.m_decommissioned, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_kpi, other.m_kpi, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_lastCountedOn, other.m_lastCountedOn, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_lastReconciledOn, other.m_lastReconciledOn, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_location, other.m_location, strict))
            return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * Returns the value for the property 'companionReference'.
     * 
     * @return the property or <b>null</b> if not set.
     */
    public IDORef<? extends Resource, ResourceStorageLocation> getCompanionReference()
    {
        return m_companionReference;
    }

    /**
     * Returns the value for the property 'countStatus'.
     * 
     * @return the property or <b>null</b> if not set.
     */
    public StockTakingCountStatus getCountStatus()
    {
        return m_countStatus;
    }

    /**
     * Sets the property 'decommissioned'.
     * 
     * @see #getDecommissioned()
     * @param decommissioned
     *            the new property value
     */
    public void setDecommissioned(Boolean decommissioned)
    {
        // The immutability check runs before any value is compared or assigned.
        checkImmutable();
        // The lambda performs the assignment, so the field changes only through
        // checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_DECOMMISSIONED, m_decommissioned, decommissioned,
                (value) -> m_decommissioned = value);
    }

    /**
     * Returns the value for the property 'decommissioned'.
     * 
     * @see #setDecommissioned(Boolean)
     * @return the property or <b>null</b> if not set.
     */
    public Boolean getDecommissioned()
    {
        return m_decommissioned;
    }

    /**
     * Returns the value for the property 'kpi'.
     * 
     * @return the property or <b>null</b> if not set.
     */
    public InventoryKPI getKpi()
    {
        return m_kpi;
    }

    /**
     * Returns the value for the property 'lastCountedOn'.
     * 
     * @return the property or <b>null</b> if not set.
     */
    public DateTime getLastCountedOn()
    {
        return m_lastCountedOn;
    }

    /**
     * Returns the value for the property 'lastReconciledOn'.
     * 
     * @return the property or <b>null</b> if not set.
     */
    public DateTime getLastReconciledOn()
    {
        return m_lastReconciledOn;
    }

    /**
     * Sets the property 'location'.
     * 
     * @see #getLocation()
     * @param location
     *            the new property value
     */
    public void setLocation(PDORef<StorageLocation> location)
    {
        // Location and decommissioned are the only properties with setters in this class; the
        // others are set only by constructors.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location, (value) -> m_location = value);
    }

    /**
     * Returns the value for the property 'location'.
     * 
     * @see #setLocation(PDORef)
     * @return the property or <b>null</b> if not set.
     */
    public PDORef<StorageLocation> getLocation()
    {
        return m_location;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.n4.framework.model.N4Object#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Only these three fields are passed to checkForObserving; references, the count status
        // and the Boolean are not.
        checkForObserving(observing, PROPERTY_KPI, m_kpi);
        checkForObserving(observing, PROPERTY_LASTCOUNTEDON, m_lastCountedOn);
        checkForObserving(observing, PROPERTY_LASTRECONCILEDON, m_lastReconciledOn);
        super.observingChanged(observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The display info is built from the name given here; the result is cast to DisplayInfo.
        return (DisplayInfo) JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.resources.ResourceStorageLocation##DisplayInfo", //$NON-NLS-1$
                this, true, null);
    }

    /** {@inheritDoc} */
    @Override
    public IDORef<? extends PersistableDataObject, ResourceStorageLocation> getDOReference(boolean reduced)
    {
        // The reference is created as a ResourceStorageLocationDORef, which is why the typed
        // accessor below can cast it.
        return _getDOReference(ResourceStorageLocationDORef.class, reduced);
    }

    /**
     * Returns a strongly typed DO-Reference.
     * <p>
     * This is a convenience method that returns the object's DO-Reference without the need for a typecast.
     * 
     * @see #getDOReference(boolean)
     * @return the object's DORef...
     */
    public ResourceStorageLocationDORef getResourceStorageLocationDOReference(boolean reduced)
    {
        // The cast depends on _getDOReference returning an instance of the class passed in.
        return (ResourceStorageLocationDORef) _getDOReference(ResourceStorageLocationDORef.class, reduced);
    }

    // internal API
    /** Serialization access */
    @Override
    protected void serializeToNFON(NFONSerializerAPI out)
        throws IOException
    {
        // Null properties are left out; the map constructor treats a missing key as unset, except
        // kpi, which is replaced by a new InventoryKPI.
        if (m_companionReference != null)
            out.serializeValue(PROPERTY_COMPANIONREFERENCE, m_companionReference);
        if (m_countStatus != null)
            out.serializeValue(PROPERTY_COUNTSTATUS, m_countStatus);
        if (m_decommissioned != null)
            out.serializeValue(PROPERTY_DECOMMISSIONED, m_decommissioned);
        if (m_kpi != null)
            out.serializeValue(PROPERTY_KPI, m_kpi);
        if (m_lastCountedOn != null)
            out.serializeValue(PROPERTY_LASTCOUNTEDON, m_lastCountedOn);
        if (m_lastReconciledOn != null)
            out.serializeValue(PROPERTY_LASTRECONCILEDON, m_lastReconciledOn);
        if (m_location != null)
            out.serializeValue(PROPERTY_LOCATION, m_location);

        // The superclass properties are written after this class's own.
        super.serializeToNFON(out);
    }

    /** Serialization access */
    @Override
    public void toNFON(NFONSerializerAPI out)
        throws IOException
    {
        // "@type" is written before any property value.
        out.serializeValue("@type", "n4.metacompany.resources.ResourceStorageLocation"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(out);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.n4.framework.model.N4Object#getTypeShortName()
     */
    @Override
    protected String getTypeShortName()
    {
        return "resources_resourcestoragelocation"; //$NON-NLS-1$
    }
}

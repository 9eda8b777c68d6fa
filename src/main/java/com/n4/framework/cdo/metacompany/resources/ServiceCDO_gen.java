/*
 * Abstract base for the service client object. It holds four fields: the mutable pdo, reservable
 * features, the root service, and the service providers. Each constructor gets the mutable pdo
 * from the edit set and stores it with observing switched off. The class also provides strict and
 * loose equality, applies server-side change notifications to both the mutable and immutable
 * copies, registers its fields for observing, and writes them for NFON. Subclasses must implement
 * fromPDO, which two of the constructors call after the pdo is set.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class ServiceCDO_gen extends ResourceCDO implements SupportsNFON {

    private static final long serialVersionUID = 20190614114628976L;

    protected static final String PROPERTY_PDO = "pdo";

    protected static final String PROPERTY_RESERVABLEFEATURES = "reservableFeatures";

    protected static final String PROPERTY_ROOT = "root";

    protected static final String PROPERTY_SERVICEPROVIDER = "serviceProvider";

    /**
     * The mutable copy taken from m_editSet; the matching immutable copy is looked up on demand
     * through getImmutablePdo.
     */
    @NFON_READ
    private Service m_pdo;

    @NFON_READ
    private final DataList<ResourceFeature> m_reservableFeatures;

    @NFON_READ
    private Service m_root;

    @NFON_READ
    private final DataList<? extends AbstractTimeBasedResource> m_serviceProvider;

    /**
     * Starts from an empty Service. setPdo and fromPDO run while observing is off, and observing
     * is switched back on only after both have finished.
     */
    protected ServiceCDO_gen() {
        m_pdo = null;

        _setupPropertyDefaults();

        m_reservableFeatures = new DataList<>();

        m_serviceProvider = new DataList<>();

        final Service mutablePdo = m_editSet.getMutableObject(new Service());
        mutablePdo.setDelegate(getDefaultDelegate());

        observe(false);
        setPdo(mutablePdo);

        fromPDO();

        observe(true);
    }

    protected ServiceCDO_gen(com.n4.framework.metacompany.resources.Service pdo) {
        // Only an original object is accepted. Its mutable copy is made here, both copies get the
        // default delegate, and the original is linked to that copy through setCDOMutablePdo.
        if (pdo.isMutableClonedObject())
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        _setupPropertyDefaults();

        m_reservableFeatures = new DataList<>();

        m_serviceProvider = new DataList<>();

        final Service mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        pdo.setDelegate(getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);

        observe(false);
        setPdo(mutablePdo);

        fromPDO();

        observe(true);
    }

    /**
     * Each field is copied with the same mode as the base-class state.
     */
    protected ServiceCDO_gen(final ServiceCDO_gen o, final int mode) {
        super(o, mode);
        m_pdo = N4Object.cloneCopy(o.m_pdo, mode);

        m_reservableFeatures = N4Object.cloneCopy(o.m_reservableFeatures, mode);
        m_root = N4Object.cloneCopy(o.m_root, mode);

        m_serviceProvider = N4Object.cloneCopy(o.m_serviceProvider, mode);
    }

    @SuppressWarnings({"unchecked", "rawtypes" })
    public ServiceCDO_gen(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            m_pdo = null;

            _setupPropertyDefaults();

            m_reservableFeatures = new DataList<>();

            m_serviceProvider = new DataList<>();

        } else {
            Object value;
            value = properties.remove(PROPERTY_PDO);
            if (null != value)
                m_pdo = checkProperty(PROPERTY_PDO, null, (Service) value);

            value = properties.remove(PROPERTY_RESERVABLEFEATURES);
            if (null != value)
                m_reservableFeatures = checkProperty(PROPERTY_RESERVABLEFEATURES, null, (DataList<ResourceFeature>) value);
            else
                m_reservableFeatures = new DataList<>();

            value = properties.remove(PROPERTY_ROOT);
            if (null != value)
                m_root = checkProperty(PROPERTY_ROOT, null, (Service) value);

            value = properties.remove(PROPERTY_SERVICEPROVIDER);
            if (null != value)
                m_serviceProvider = checkProperty(PROPERTY_SERVICEPROVIDER, null, (DataList<? extends AbstractTimeBasedResource>) value);
            else
                m_serviceProvider = new DataList<>();

        }
        // Without a pdo property a new Service is used. Unlike the other two constructors, this
        // one does not call fromPDO.
        final Service mutablePdo = null != getPdo() ? getPdo() : new Service();

        final Service clonedMutablePdo = m_editSet.getMutableObject(mutablePdo);
        clonedMutablePdo.setDelegate(getDefaultDelegate());
        mutablePdo.setDelegate(getDefaultDelegate());
        mutablePdo.setCDOMutablePdo(clonedMutablePdo);

        observe(false);
        setPdo(clonedMutablePdo);
        observe(true);
    }

    /**
     * equals method using reference and strict comparison
     */
    @Override
    public boolean strictEquals(final Object rO) {
        if (this == rO)
            return true;
        // Matches only ServiceCDO instances, not other subclasses of this base class.
        return (null != rO && rO instanceof ServiceCDO && attributesEquals((ServiceCDO) rO, true));
    }

    /**
     * equals method using reference and loose comparison
     */
    @Override
    public boolean looseEquals(final Object rO) {
        if (this == rO)
            return true;
        return (null != rO && rO instanceof ServiceCDO && attributesEquals((ServiceCDO) rO, false));
    }

    /**
     * Helper method for equals.
     *
     * Compares all attributes (also inherited) for equality
     */
    protected boolean attributesEquals(final ServiceCDO_gen cdo, final boolean strict) {
        // Each field is checked in turn, and the first difference returns false; the inherited
        // attributes are compared last.
        if (!CompareHelper.strictOrLooseEquals(m_pdo, cdo.m_pdo, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(m_reservableFeatures, cdo.m_reservableFeatures, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(m_root, cdo.m_root, strict))
            return false;

        if (!CompareHelper.strictOrLooseEquals(m_serviceProvider, cdo.m_serviceProvider, strict))
            return false;

        return super.attributesEquals(cdo, strict);
    }

    /**
     * Returns the immutable version of the mutable pdo of this cdo
     *
     * @return immutable pdo
     */
    public Service getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    public void applyNotificationChanges(final DataList<Change> changes, final long newRevision, final long newMinorRevision) {
        final Service mutablePdo = getPdo();
        final Service immutablePdo = m_editSet.getImmutableObject(mutablePdo);
        // Changes are applied to both the immutable and the mutable copy without recording edits,
        // so the received changes do not show up as pending local changes. Both copies also get
        // the new revision and minor revision.
        m_editSet.executeWithoutChanges((ctx) -> {
            Change.applyToObjects(changes, immutablePdo, mutablePdo);
            mutablePdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
            mutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
            immutablePdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
            immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
        });
    }

    /**
     * Set the associated backend instance
     *
     * @param pdo associated backend instance
     */
    public void setPdo(final com.n4.framework.metacompany.resources.Service pdo) {
        // The callback stores the new value; checkAndSetChangedValue receives the old value, the
        // new value and the property name.
        checkAndSetChangedValue(PROPERTY_PDO, m_pdo, pdo, (value)->m_pdo = value);
    }

    public com.n4.framework.metacompany.resources.Service getPdo() {
        return m_pdo;
    }


    public com.n4.framework.lang.DataList<ResourceFeature> getReservableFeatures() {
        return m_reservableFeatures;
    }


    public void setRoot(final com.n4.framework.metacompany.resources.Service root) {
        checkAndSetChangedValue(PROPERTY_ROOT, m_root, root, (value)->m_root = value);
    }

    public com.n4.framework.metacompany.resources.Service getRoot() {
        return m_root;
    }

    public com.n4.framework.lang.DataList<? extends AbstractTimeBasedResource> getServiceProvider() {
        return m_serviceProvider;
    }

    /**
     * Sets or removes listeners to be notified of internal state changes.
     *
     * @param newObserving true to start observing, false to stop it
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void observingChanged(final boolean newObserving) {
        // Each field is registered under its property name, and the base class handles the
        // inherited fields afterwards.
        checkForObserving(newObserving, PROPERTY_PDO, m_pdo);

        checkForObserving(newObserving, PROPERTY_RESERVABLEFEATURES, m_reservableFeatures);

        checkForObserving(newObserving, PROPERTY_ROOT, m_root);

        checkForObserving(newObserving, PROPERTY_SERVICEPROVIDER, m_serviceProvider);

        super.observingChanged(newObserving);
    }

    /**
     * Serializes values for NFON
     *
     * @param serializer serializer nfon uses
     * @throws java.io.IOException On write error or Illegal Values
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {

        // A null pdo or root is left out of the output, while both lists are always written, even
        // when empty.
        if (null != m_pdo)
            serializer.serializeValue("pdo", m_pdo);
        serializer.serializeValue("reservableFeatures", m_reservableFeatures);
        if (null != m_root)
            serializer.serializeValue("root", m_root);
        serializer.serializeValue("serviceProvider", m_serviceProvider);

        super.serializeToNFON(serializer);
    }

    private void _setupPropertyDefaults() {


    }

    protected abstract void fromPDO();
}

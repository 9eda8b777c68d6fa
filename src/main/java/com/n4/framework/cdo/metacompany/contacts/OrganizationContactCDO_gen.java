/*
 * Abstract base for the organization-contact custom data object. It wraps an OrganizationContact
 * pdo through a PersistingEditSet and holds a list of RepresentativeCDO. The building constructors
 * create the edit set, wrap the pdo, store it with setPdo, then enable observing and attach the
 * pdo filter and the object itself as change listeners. Local property changes reach the edit set
 * through m_pdoChangeFilter4EditSet, and applyNotificationChanges merges outside changes into both
 * the mutable pdo and its immutable counterpart.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class OrganizationContactCDO_gen extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175522246L;

    /**
     * Transient, so it is not serialized. The building constructors create it before wrapping the
     * pdo, because getMutableObject and the listener filter read it.
     */
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * Used as change-event selector, observing key and NFON key. The map constructor repeats it as
     * a literal.
     */
    protected static final String PROPERTY_PDO = "pdo";

    @NFON_READ
    private com.n4.framework.metacompany.contacts.OrganizationContact m_pdo;

    protected static final String PROPERTY_REPRESENTATIVES = "representatives";

    /**
     * Final and assigned in every constructor. getRepresentatives returns this same list for
     * in-place editing.
     */
    @NFON_READ
    private final com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RepresentativeCDO> m_representatives;

    /**
     * Creates a new OrganizationContact, swaps it for the edit set's mutable counterpart, stores
     * that and calls fromPDO. Listeners are attached only after these steps.
     */
    protected OrganizationContactCDO_gen() {
        _setupPropertyDefaults();
        m_representatives = new com.n4.framework.lang.DataList<>();
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.OrganizationContact thisPdo = new com.n4.framework.metacompany.contacts.OrganizationContact();
        thisPdo = m_editSet.getMutableObject(thisPdo);
        thisPdo.setDelegate(getDefaultDelegate());
        setPdo(thisPdo);
        fromPDO();
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Copy constructor for cloning. Both properties pass through N4Object.cloneCopy with the same
     * context.
     */
    protected OrganizationContactCDO_gen(com.n4.framework.cdo.metacompany.contacts.OrganizationContactCDO_gen original, int context) {
        super(original, context);
        m_pdo = N4Object.cloneCopy(original.m_pdo, context);
        m_representatives = N4Object.cloneCopy(original.m_representatives, context);
    }

    /**
     * Rejects a pdo that is already a mutable clone. Otherwise it gives the original and its
     * mutable counterpart the default delegate and links the original to the counterpart held
     * here.
     */
    protected OrganizationContactCDO_gen(com.n4.framework.metacompany.contacts.OrganizationContact pdoObject) {
        if (pdoObject.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        _setupPropertyDefaults();
        m_representatives = new com.n4.framework.lang.DataList<>();
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.OrganizationContact thisPdo = m_editSet.getMutableObject(pdoObject);
        thisPdo.setDelegate(getDefaultDelegate());
        pdoObject.setDelegate(getDefaultDelegate());
        pdoObject.setCDOMutablePdo(thisPdo);
        setPdo(thisPdo);
        fromPDO();
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Removes the known keys from the caller's map. A missing pdo stays null, and missing
     * representatives become an empty list.
     */
    public OrganizationContactCDO_gen(Map<String, Object> data) {
        super(data);
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            m_representatives = new com.n4.framework.lang.DataList<>();
        } else {
            Object pdo = data.remove("pdo");
            if (null != pdo) {
                m_pdo = checkProperty("pdo", null, (com.n4.framework.metacompany.contacts.OrganizationContact) pdo);
            }
            Object representatives = data.remove("representatives");
            if (null != representatives) {
                m_representatives = checkProperty("representatives", null, (com.n4.framework.lang.DataList) representatives);
            } else {
                m_representatives = new com.n4.framework.lang.DataList<>();
            }
        }
        com.n4.framework.metacompany.contacts.OrganizationContact thisPdo;
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.OrganizationContact originalPdo = getPdo();
        // With no pdo in the map, nothing is wrapped and getPdo stays null. fromPDO is not called
        // on either branch.
        if (originalPdo != null) {
            thisPdo = m_editSet.getMutableObject(originalPdo);
            thisPdo.setDelegate(getDefaultDelegate());
            originalPdo.setDelegate(getDefaultDelegate());
            originalPdo.setCDOMutablePdo(thisPdo);
            setPdo(thisPdo);
        }
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Forwards only changes to this object's own properties. "representatives" is forwarded,
     * "pdo.name" is dropped for its "pdo." prefix, and a ChangeApplyToEvent with exactly "pdo" is
     * dropped. As a field initializer, it is set before any constructor body registers it.
     */
    protected final transient ChangeListener m_pdoChangeFilter4EditSet = event -> {
        if (event instanceof ChangeEvent) {
            ChangeEvent changeEvent = (ChangeEvent) event;
            if (changeEvent.selector != null && !changeEvent.selector.startsWith(PROPERTY_PDO + ".")) {
                // filter nested applyTo calls and ChangeEvents to pdo
                if (!((changeEvent instanceof ChangeApplyToEvent) && PROPERTY_PDO.equals(changeEvent.selector))) {
                    m_editSet.onChanged(event);
                }
            }
        }
    };

    /**
     * Subclass hook, called by the no-arg and pdo constructors right after setPdo.
     */
    protected abstract void fromPDO();

    /**
     * Reports a persisted transient pdo to the edit set, then links the persisted object to the
     * mutable one and gives it the default delegate.
     */
    protected void transientMutablePersisted(com.n4.framework.metacompany.contacts.OrganizationContact pdoObject, com.n4.framework.metacompany.contacts.OrganizationContact pdoPersisted) {
        m_editSet.transientMutablePersisted(pdoObject, pdoPersisted);
        pdoPersisted.setCDOMutablePdo(pdoObject);
        pdoPersisted.setDelegate(getDefaultDelegate());
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the concrete OrganizationContactCDO, then compares properties strictly.
        if (other == null || !(other instanceof OrganizationContactCDO)) {
            return false;
        }
        OrganizationContactCDO cdo = (OrganizationContactCDO) other;

        return attributesEquals(cdo, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        // Same checks as strictEquals, with loose comparison.
        if (other == null || !(other instanceof OrganizationContactCDO)) {
            return false;
        }
        OrganizationContactCDO cdo = (OrganizationContactCDO) other;

        return attributesEquals(cdo, false);
    }

    /**
     * Compares pdo, then representatives, stopping at the first mismatch, then defers to the
     * superclass.
     */
    protected boolean attributesEquals(OrganizationContactCDO_gen other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_representatives, other.m_representatives, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    /**
     * Immutable counterpart of the held mutable pdo, as kept by the edit set.
     */
    public com.n4.framework.metacompany.contacts.OrganizationContact getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * Applies notified changes to the mutable pdo and its immutable counterpart, then gives both
     * the same revision and minorRevision. Everything runs inside executeWithoutChanges, and the
     * revisions are set without change events.
     */
    public void applyNotificationChanges(final DataList<Change> changes, final long revision, final long minorRevision) {
        final OrganizationContact pdo = getPdo();
        final OrganizationContact immutablePdo = m_editSet.getImmutableObject(pdo);

        m_editSet.executeWithoutChanges(in -> {
            Change.applyToObjects(changes, immutablePdo, pdo);
            pdo.setPropertyValueWithoutChangeEvent("revision", revision);
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
            immutablePdo.setPropertyValueWithoutChangeEvent("revision", revision);
            immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    /**
     * Later replacements emit a "pdo" change, which the filter passes on, but the new object gets
     * no linking or delegate here.
     */
    public void setPdo(com.n4.framework.metacompany.contacts.OrganizationContact value) {
        checkAndSetChangedValue(PROPERTY_PDO, m_pdo, value, v -> m_pdo = v);
    }

    public com.n4.framework.metacompany.contacts.OrganizationContact getPdo() {
        return m_pdo;
    }

    public com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RepresentativeCDO> getRepresentatives() {
        return m_representatives;
    }

    /**
     * Switches observing for both properties, then the superclass. Constructors enable it only
     * after the fields are set.
     */
    @Override
    protected void observingChanged(boolean observe) {
        checkForObserving(observe, PROPERTY_PDO, m_pdo);
        checkForObserving(observe, PROPERTY_REPRESENTATIVES, m_representatives);

        super.observingChanged(observe);
    }

    protected com.n4.framework.async.Promise<com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RepresentativeCDO>, com.n4.framework.model.CDOCommandError> cmdFetchRepresentativesImpl() {
        return com.n4.framework.async.Promise.failure(new com.n4.framework.model.CDOCommandError("not implemented yet"));
    }

    protected com.n4.framework.async.Promise<OrganizationContactCDO, com.n4.framework.model.CDOCommandError> cmdPersistImpl() {
        return com.n4.framework.async.Promise.failure(new com.n4.framework.model.CDOCommandError("not implemented yet"));
    }

    /**
     * Public commands forward to the protected Impl hooks that subclasses override.
     */
    public com.n4.framework.async.Promise<com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RepresentativeCDO>, com.n4.framework.model.CDOCommandError> cmdFetchRepresentatives() {
        return cmdFetchRepresentativesImpl();
    }

    public com.n4.framework.async.Promise<OrganizationContactCDO, com.n4.framework.model.CDOCommandError> cmdPersist() {
        return cmdPersistImpl();
    }

    /**
     * The pdo is written only when set. Representatives is always written, then the superclass
     * properties follow.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        if (null != this.m_pdo)
            s.serializeValue(PROPERTY_PDO, this.m_pdo);
        s.serializeValue(PROPERTY_REPRESENTATIVES, this.m_representatives);
        super.serializeToNFON(s);
    }

    /**
     * Called first by the building constructors; it sets nothing.
     */
    private final void _setupPropertyDefaults() {
        // no-op
    }
}

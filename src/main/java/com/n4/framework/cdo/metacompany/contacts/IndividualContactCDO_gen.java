/*
 * Abstract base for the individual-contact custom data object. It keeps a mutable
 * IndividualContact (the pdo) obtained from a PersistingEditSet, together with the current
 * organization contact, the current professional identity and a list of RelationshipCDO. Each
 * building constructor sets defaults, creates the edit set, wraps the pdo, stores it with setPdo,
 * then turns on observing and attaches the pdo filter and the object itself as change listeners,
 * in that order. Local property changes reach the edit set through m_pdoChangeFilter4EditSet, and
 * applyNotificationChanges merges outside changes into both the mutable pdo and its immutable
 * counterpart.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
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

public abstract class IndividualContactCDO_gen extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175522240L;

    /**
     * Transient, so it is not serialized. The constructors that build from scratch, from a pdo or
     * from a map create a fresh one before the pdo is wrapped, because getMutableObject and the
     * listener filter both read it.
     */
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * These selector names serve as change-event selectors, observing keys and NFON keys. The map
     * constructor repeats them as string literals, so renaming one means changing both places.
     */
    protected static final String PROPERTY_CURRENTORGANIZATIONCONTACT = "currentOrganizationContact";

    @NFON_READ
    private com.n4.framework.metacompany.contacts.OrganizationContact m_currentOrganizationContact;

    protected static final String PROPERTY_CURRENTPROFESSIONALIDENTITY = "currentProfessionalIdentity";

    @NFON_READ
    private com.n4.framework.metacompany.contacts.ProfessionalIdentity m_currentProfessionalIdentity;

    protected static final String PROPERTY_PDO = "pdo";

    @NFON_READ
    private com.n4.framework.metacompany.contacts.IndividualContact m_pdo;

    protected static final String PROPERTY_RELATIONSHIPS = "relationships";

    @NFON_READ
    private final com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RelationshipCDO> m_relationships;

    /**
     * Builds a new IndividualContact, replaces it with the edit set's mutable counterpart and
     * stores that as the pdo, then lets the subclass read it in fromPDO. The two listeners are
     * attached last, so setPdo and fromPDO run before either listener is registered.
     */
    protected IndividualContactCDO_gen() {
        _setupPropertyDefaults();
        m_relationships = new com.n4.framework.lang.DataList<>();
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.IndividualContact thisPdo = new com.n4.framework.metacompany.contacts.IndividualContact();
        thisPdo = m_editSet.getMutableObject(thisPdo);
        thisPdo.setDelegate(getDefaultDelegate());
        setPdo(thisPdo);
        fromPDO();
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Copy constructor used for cloning. Every property goes through N4Object.cloneCopy with the
     * same context, so all four follow one cloning mode.
     */
    protected IndividualContactCDO_gen(com.n4.framework.cdo.metacompany.contacts.IndividualContactCDO_gen original, int context) {
        super(original, context);
        m_currentOrganizationContact = N4Object.cloneCopy(original.m_currentOrganizationContact, context);
        m_currentProfessionalIdentity = N4Object.cloneCopy(original.m_currentProfessionalIdentity, context);
        m_pdo = N4Object.cloneCopy(original.m_pdo, context);
        m_relationships = N4Object.cloneCopy(original.m_relationships, context);
    }

    /**
     * Wraps an existing pdo. A pdo that is itself a mutable clone is rejected with
     * IllegalArgumentException before anything is set up. Both the given object and its mutable
     * counterpart get the default delegate, and setCDOMutablePdo links the original to the
     * counterpart this object will hold.
     */
    protected IndividualContactCDO_gen(com.n4.framework.metacompany.contacts.IndividualContact pdoObject) {
        if (pdoObject.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        _setupPropertyDefaults();
        m_relationships = new com.n4.framework.lang.DataList<>();
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.IndividualContact thisPdo = m_editSet.getMutableObject(pdoObject);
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
     * Builds from a property map. Each known key is removed from the caller's map. A missing or
     * null value leaves that field null, except relationships, which falls back to an empty list.
     * An empty map skips straight to the defaults.
     */
    public IndividualContactCDO_gen(Map<String, Object> data) {
        super(data);
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            m_relationships = new com.n4.framework.lang.DataList<>();
        } else {
            Object currentOrganizationContact = data.remove("currentOrganizationContact");
            if (null != currentOrganizationContact) {
                m_currentOrganizationContact = checkProperty("currentOrganizationContact", null, (com.n4.framework.metacompany.contacts.OrganizationContact) currentOrganizationContact);
            }
            Object currentProfessionalIdentity = data.remove("currentProfessionalIdentity");
            if (null != currentProfessionalIdentity) {
                m_currentProfessionalIdentity = checkProperty("currentProfessionalIdentity", null, (com.n4.framework.metacompany.contacts.ProfessionalIdentity) currentProfessionalIdentity);
            }
            Object pdo = data.remove("pdo");
            if (null != pdo) {
                m_pdo = checkProperty("pdo", null, (com.n4.framework.metacompany.contacts.IndividualContact) pdo);
            }
            Object relationships = data.remove("relationships");
            if (null != relationships) {
                m_relationships = checkProperty("relationships", null, (com.n4.framework.lang.DataList) relationships);
            } else {
                m_relationships = new com.n4.framework.lang.DataList<>();
            }
        }
        com.n4.framework.metacompany.contacts.IndividualContact thisPdo;
        m_editSet = new PersistingEditSet();
        com.n4.framework.metacompany.contacts.IndividualContact originalPdo = getPdo();
        // When the map held no pdo, a new IndividualContact is created, so this constructor always
        // ends up holding a wrapped pdo. Unlike the other building constructors, it does not call
        // fromPDO.
        if (originalPdo == null) {
            originalPdo = new com.n4.framework.metacompany.contacts.IndividualContact();
        }
        thisPdo = m_editSet.getMutableObject(originalPdo);
        thisPdo.setDelegate(getDefaultDelegate());
        originalPdo.setDelegate(getDefaultDelegate());
        originalPdo.setCDOMutablePdo(thisPdo);
        setPdo(thisPdo);
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Forwards to the edit set only changes to this object's own properties. For example,
     * "currentOrganizationContact" is forwarded, while "pdo.name" is dropped because it starts
     * with "pdo.". A plain ChangeEvent with selector "pdo" (as raised by setPdo) passes, but a
     * ChangeApplyToEvent with exactly "pdo" is dropped. Non-ChangeEvents and null selectors are
     * ignored. Because it is a field initializer, it is already set when the constructor bodies
     * register it.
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
     * Hook for subclasses to read state from the pdo. The no-arg and pdo constructors call it
     * right after setPdo, when getPdo already returns the mutable object.
     */
    protected abstract void fromPDO();

    /**
     * After a transient mutable pdo is persisted, this reports the pair to the edit set, then
     * links the persisted object back to the mutable one and gives it the default delegate,
     * mirroring the linking in the pdo constructor.
     */
    protected void transientMutablePersisted(com.n4.framework.metacompany.contacts.IndividualContact pdoObject, com.n4.framework.metacompany.contacts.IndividualContact pdoPersisted) {
        m_editSet.transientMutablePersisted(pdoObject, pdoPersisted);
        pdoPersisted.setCDOMutablePdo(pdoObject);
        pdoPersisted.setDelegate(getDefaultDelegate());
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        // The other object must be an IndividualContactCDO, the concrete subclass, not just any
        // instance of this base.
        if (other == null || !(other instanceof IndividualContactCDO)) {
            return false;
        }
        IndividualContactCDO cdo = (IndividualContactCDO) other;

        return attributesEquals(cdo, true);
    }

    /**
     * Same identity and type checks as strictEquals, but properties are compared in loose mode.
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof IndividualContactCDO)) {
            return false;
        }
        IndividualContactCDO cdo = (IndividualContactCDO) other;

        return attributesEquals(cdo, false);
    }

    /**
     * Compares the four properties in declaration order, stops at the first mismatch, then defers
     * to the superclass. A property added to this class must also be added here, in
     * observingChanged, in serializeToNFON and in the map and copy constructors.
     */
    protected boolean attributesEquals(IndividualContactCDO_gen other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_currentOrganizationContact, other.m_currentOrganizationContact, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_currentProfessionalIdentity, other.m_currentProfessionalIdentity, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_relationships, other.m_relationships, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    /**
     * Asks the edit set for the immutable counterpart of the mutable pdo this object holds.
     */
    public com.n4.framework.metacompany.contacts.IndividualContact getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * Merges notified changes into the mutable pdo and its immutable counterpart, then stamps both
     * with the given revision and minorRevision so that the two agree. The work runs inside
     * m_editSet.executeWithoutChanges, and the revisions use setPropertyValueWithoutChangeEvent,
     * which keeps these writes off the normal change-event path.
     */
    public void applyNotificationChanges(final DataList<Change> changes, final long revision, final long minorRevision) {
        final IndividualContact pdo = getPdo();
        // The immutable counterpart is looked up from the current pdo before any change is
        // applied.
        final IndividualContact immutablePdo = m_editSet.getImmutableObject(pdo);

        m_editSet.executeWithoutChanges(in -> {
            Change.applyToObjects(changes, immutablePdo, pdo);
            pdo.setPropertyValueWithoutChangeEvent("revision", revision);
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
            immutablePdo.setPropertyValueWithoutChangeEvent("revision", revision);
            immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    /**
     * checkAndSetChangedValue receives the old value, the new value and a setter lambda, so the
     * field is written through the lambda under this selector.
     */
    public void setCurrentOrganizationContact(com.n4.framework.metacompany.contacts.OrganizationContact value) {
        checkAndSetChangedValue(PROPERTY_CURRENTORGANIZATIONCONTACT, m_currentOrganizationContact, value, v -> m_currentOrganizationContact = v);
    }

    public com.n4.framework.metacompany.contacts.OrganizationContact getCurrentOrganizationContact() {
        return m_currentOrganizationContact;
    }

    public void setCurrentProfessionalIdentity(com.n4.framework.metacompany.contacts.ProfessionalIdentity value) {
        checkAndSetChangedValue(PROPERTY_CURRENTPROFESSIONALIDENTITY, m_currentProfessionalIdentity, value, v -> m_currentProfessionalIdentity = v);
    }

    public com.n4.framework.metacompany.contacts.ProfessionalIdentity getCurrentProfessionalIdentity() {
        return m_currentProfessionalIdentity;
    }

    /**
     * Replacing the pdo after construction goes through the same change path under selector "pdo".
     * Unlike the constructors, it does not link the new object or give it a delegate.
     */
    public void setPdo(com.n4.framework.metacompany.contacts.IndividualContact value) {
        checkAndSetChangedValue(PROPERTY_PDO, m_pdo, value, v -> m_pdo = v);
    }

    public com.n4.framework.metacompany.contacts.IndividualContact getPdo() {
        return m_pdo;
    }

    public com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RelationshipCDO> getRelationships() {
        return m_relationships;
    }

    /**
     * Switches observing for each property under its selector, then for the superclass. The
     * constructors call observe(true) only after all fields are set.
     */
    @Override
    protected void observingChanged(boolean observe) {
        checkForObserving(observe, PROPERTY_CURRENTORGANIZATIONCONTACT, m_currentOrganizationContact);
        checkForObserving(observe, PROPERTY_CURRENTPROFESSIONALIDENTITY, m_currentProfessionalIdentity);
        checkForObserving(observe, PROPERTY_PDO, m_pdo);
        checkForObserving(observe, PROPERTY_RELATIONSHIPS, m_relationships);

        super.observingChanged(observe);
    }

    protected com.n4.framework.async.Promise<com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RelationshipCDO>, com.n4.framework.model.CDOCommandError> cmdFetchRelatedImpl() {
        return com.n4.framework.async.Promise.failure(new com.n4.framework.model.CDOCommandError("not implemented yet"));
    }

    protected com.n4.framework.async.Promise<IndividualContactCDO, com.n4.framework.model.CDOCommandError> cmdPersistImpl() {
        return com.n4.framework.async.Promise.failure(new com.n4.framework.model.CDOCommandError("not implemented yet"));
    }

    /**
     * The public commands only forward to the protected Impl hooks, which subclasses override.
     */
    public com.n4.framework.async.Promise<com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.contacts.RelationshipCDO>, com.n4.framework.model.CDOCommandError> cmdFetchRelated() {
        return cmdFetchRelatedImpl();
    }

    public com.n4.framework.async.Promise<IndividualContactCDO, com.n4.framework.model.CDOCommandError> cmdPersist() {
        return cmdPersistImpl();
    }

    /**
     * Nullable properties are written only when set. Relationships is written every time, even
     * when empty, and the superclass properties follow.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        if (null != this.m_currentOrganizationContact)
            s.serializeValue(PROPERTY_CURRENTORGANIZATIONCONTACT, this.m_currentOrganizationContact);
        if (null != this.m_currentProfessionalIdentity)
            s.serializeValue(PROPERTY_CURRENTPROFESSIONALIDENTITY, this.m_currentProfessionalIdentity);
        if (null != this.m_pdo)
            s.serializeValue(PROPERTY_PDO, this.m_pdo);
        s.serializeValue(PROPERTY_RELATIONSHIPS, this.m_relationships);
        super.serializeToNFON(s);
    }

    /**
     * Called first by the building constructors; it sets nothing.
     */
    private final void _setupPropertyDefaults() {
        // no-op
    }
}

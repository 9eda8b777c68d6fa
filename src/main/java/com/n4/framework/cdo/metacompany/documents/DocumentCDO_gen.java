package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.CDOCommandError;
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

/**
 * Custom data object (CDO) developer API. This is the generated parent class for custom data objects.
 */

public abstract class DocumentCDO_gen extends CustomDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20170622175522258L;
  protected static final String PROPERTY_PDO = "pdo";

  /**
   * Only events with a selector are forwarded to the edit set. Nested "pdo." events and the
   * ChangeApplyToEvent that replaces "pdo" itself are filtered out, so the mutable copy's own
   * edits are not recorded twice.
   */
  protected final transient ChangeListener m_pdoChangeFilter4EditSet = event -> {
    if (event instanceof ChangeEvent) {
      final ChangeEvent changeEvent = (ChangeEvent) event;
      boolean isPDOEvent = changeEvent.selector != null && changeEvent.selector.startsWith("pdo.");
      if (changeEvent.selector != null && !isPDOEvent && !(changeEvent instanceof ChangeApplyToEvent && PROPERTY_PDO.equals(changeEvent.selector))) {
        this.m_editSet.onChanged(event);
      }
    }
  };

  /**
   * The persisting editset for this object
   */
  @IgnoreFor(value = 1)
  protected transient PersistingEditSet m_editSet;

  @NFON_READ
  private Document m_pdo;

  /**
   * Constructor
   */
  protected DocumentCDO_gen() {
    m_editSet = new PersistingEditSet();
    // The default constructor wraps a fresh Document in a mutable copy owned by this edit set.
    final Document mutablePdo = m_editSet.getMutableObject(new Document());
    mutablePdo.setDelegate(getDefaultDelegate());
    setPdo(mutablePdo);
    fromPDO();
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * This is the proper constructor for cloning <br>
   * see N4Object#createCopy for details
   *
   * @param original The original object to clone. Don't clone any objects within this object, they have already been cloned (if necessary) before this constructor was called.
   * @param mode The persistence model
   */
  protected DocumentCDO_gen(DocumentCDO_gen original, int mode) {
    super(original, mode);
    m_pdo = N4Object.cloneCopy(original.m_pdo, mode);
  }

  protected DocumentCDO_gen(Document pdo) {
    // An already-cloned mutable object would end up owned by two edit sets. Only an original PDO
    // is accepted.
    if (pdo.isMutableClonedObject()) {
      throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
    }
    m_editSet = new PersistingEditSet();
    final Document mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    // Both the original and its mutable copy share this CDO's delegate. The original is linked to
    // the copy that the CDO edits.
    pdo.setDelegate(getDefaultDelegate());
    pdo.setCDOMutablePdo(mutablePdo);
    setPdo(mutablePdo);
    fromPDO();
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * Constructor for deserialisation of cdo
   *
   * @param deserData deserialized data of the cdo
   */
  public DocumentCDO_gen(Map<String, Object> deserData) {
    super(deserData);
    // The "pdo" entry is consumed from the map, so it is not handled again later.
    if (!deserData.isEmpty()) {
      Object pdoObject = deserData.remove(PROPERTY_PDO);
      if (pdoObject != null) {
        m_pdo = checkProperty(PROPERTY_PDO, null, (Document) pdoObject);
      }
    }
    m_editSet = new PersistingEditSet();
    final Document pdo = getPdo() != null ? getPdo() : new Document();
    final Document mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    pdo.setDelegate(getDefaultDelegate());
    pdo.setCDOMutablePdo(mutablePdo);
    setPdo(mutablePdo);
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * After the first persist, the server-side document is linked back to the mutable PDO, which
   * keeps the CDO's edits attached to the persisted object.
   */
  protected void transientMutablePersisted(Document orgPDO, Document currentPDO) {
    m_editSet.transientMutablePersisted(orgPDO, currentPDO);
    currentPDO.setCDOMutablePdo(orgPDO);
    currentPDO.setDelegate(getDefaultDelegate());
  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The check is against DocumentCDO, not this generated base, so other subclasses never compare
    // equal.
    if (obj == null || !(obj instanceof DocumentCDO)) {
      return false;
    }

    return attributesEquals((DocumentCDO) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof DocumentCDO)) {
      return false;
    }

    return attributesEquals((DocumentCDO) obj, false);
  }

  protected boolean attributesEquals(DocumentCDO_gen obj, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_pdo, obj.m_pdo, strict)) {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  /**
   * Returns the immutable version of the containing entity. If the cdo is a clone, then this is the original object.
   */
  public Document getImmutablePdo() {
    return m_editSet.getImmutableObject(getPdo());
  }

  /**
   * Set notified changes into the mutable/immutable objects without triggering change events. On the immutable version, directly the notified version is set.
   */
  public void applyNotificationChanges(DataList<Change> p_changes, long p_revision, long p_minorRevision) {
    // Notified changes go to both the immutable and the mutable version, inside
    // executeWithoutChanges, so they are not recorded as local edits. Revision numbers are set on
    // both so that they stay aligned.
    final Document pOrg = getPdo();
    final Document pCopy = m_editSet.getImmutableObject(pOrg);
    m_editSet.executeWithoutChanges(ignore -> {
      Change.applyToObjects(p_changes, pCopy, pOrg);
      pOrg.setPropertyValueWithoutChangeEvent("revision", p_revision);
      pOrg.setPropertyValueWithoutChangeEvent("minorRevision", p_minorRevision);
      pCopy.setPropertyValueWithoutChangeEvent("revision", p_revision);
      pCopy.setPropertyValueWithoutChangeEvent("minorRevision", p_minorRevision);
    });
  }

  // sets the value of property 'pdo'
  public void setPdo(Document property) {
    checkAndSetChangedValue(PROPERTY_PDO, m_pdo, property, property1 -> m_pdo = property1);
  }

  // gets the value of the property 'pdo'.
  public Document getPdo() {
    return m_pdo;
  }

  /**
   * Override this method if you have an additional pdo to handle the changes for the CustomDataObject. Alter the observing and modified property.
   *
   * @param observing boolean flag activate or deactive observing
   */
  @Override
  protected void observingChanged(boolean observing) {
    checkForObserving(observing, PROPERTY_PDO, m_pdo);
    super.observingChanged(observing);
  }

  // command section

  protected Promise<DocumentCDO, CDOCommandError> cmdPersistImpl() {
    // This is the default until a subclass overrides it: persisting always fails.
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  public Promise<DocumentCDO, CDOCommandError> cmdPersist() {
    return cmdPersistImpl();
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    if (m_pdo != null) {
      serializer.serializeValue(PROPERTY_PDO, m_pdo);
    }
    super.serializeToNFON(serializer);
  }

  protected abstract void fromPDO();

}

/*
 * Wraps a Settlement persistable object, the PDO, together with a list of persistable ordered
 * objects, and keeps as its PDO the mutable copy issued by a PersistingEditSet. Apart from the
 * clone constructor, each constructor creates the edit set, substitutes the mutable copy when a
 * PDO exists, starts observing and registers a filter that forwards locally raised change events
 * to the edit set. applyNotificationChanges instead pushes server changes into both the immutable
 * and the mutable copy without recording edits. Equality, observation and serialization cover the
 * same two fields. The three commands delegate to overridable Impl hooks.
 */
package com.n4.framework.cdo.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class SettlementCDO_gen extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20200618195825416L;
    
    /**
     * Forwards only locally raised events to the edit set. Events with a selector starting "pdo."
     * are skipped, as are ChangeApplyToEvents with the selector "pdo" itself, and events that are
     * not ChangeEvents or that have a null selector are ignored. For example, "orderedObjects" is
     * forwarded and "pdo.amount" is not.
     */
    protected final transient ChangeListener m_pdoChangeFilter4EditSet = (event) -> {
                if (event instanceof ChangeEvent) {
                    ChangeEvent changeEvent = (ChangeEvent) event;
                    
                    if (changeEvent.selector != null) {
                        boolean isEvent4EditSet = ! changeEvent.selector.startsWith("pdo.");
                        
                        if (isEvent4EditSet) {
                            // if ChangeApplyToEvent's apply-to-object is the PDO, the resulting change selectors start with "pdo."
                            // otherwise the event has been raised from the mutable object itself 
                            isEvent4EditSet = ! (changeEvent instanceof ChangeApplyToEvent) || ! "pdo".equals(changeEvent.selector); 
                        }
                        
                        if (isEvent4EditSet) {
                            this.m_editSet.onChanged(event);
                        }
                    }
                }
            };

    /**
     * Property names that match the literal keys read by the map constructor and written by
     * serialization.
     */
    protected final static String PROPERTY_ORDEREDOBJECTS = "orderedObjects";
    protected final static String PROPERTY_PDO = "pdo";

// ------------------ begin: pdo attributes
    @NFON_READ
    private final DataList<? extends com.n4.framework.model.PersistableDataObject> m_orderedObjects;
    
    @NFON_READ
    private Settlement m_pdo;
// ------------------ end: pdo attributes

    
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * Called by the default and the Settlement-based constructors once the mutable PDO is set and
     * before observe(true); not called by the map constructor.
     */
    protected abstract void fromPDO();
    
    /**
     * Creates a new Settlement, stores the edit set's mutable copy of it as the PDO, then runs
     * fromPDO, starts observing and adds the filter before the CDO's own listener.
     */
    protected SettlementCDO_gen() {
        super();
        this._setupPropertyDefaults();
        this.m_orderedObjects = new DataList<PersistableDataObject>();

        this.m_editSet = new PersistingEditSet();
        
        final Settlement pdo = new Settlement();
        final Settlement mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(this.getDefaultDelegate());
        
        setPdo(mutablePdo);

        fromPDO();
        this.observe(true);

          // if ChangeApplyToEvents are fired, then we are in edit set!
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }
    
    /**
     * Copies both data fields through N4Object.cloneCopy with the caller's cloneKind; this
     * constructor sets up no edit set and no listeners.
     */
    protected SettlementCDO_gen(final SettlementCDO_gen source, final int cloneKind) {
    	super(source, cloneKind);
		this.m_orderedObjects = N4Object.cloneCopy( source.m_orderedObjects, cloneKind);
		this.m_pdo = N4Object.cloneCopy( source.m_pdo, cloneKind);
    }
    
    /**
     * Rejects a PDO that is already a mutable clone, then links the original Settlement to the
     * mutable copy that becomes this CDO's PDO.
     */
    protected SettlementCDO_gen(final Settlement pdo) {
        super();
        
        if (pdo.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        
        this._setupPropertyDefaults();
        this.m_orderedObjects = new DataList<PersistableDataObject>();

        this.m_editSet = new PersistingEditSet();

        final Settlement mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(this.getDefaultDelegate());
        
        pdo.setDelegate(this.getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);
        
        setPdo(mutablePdo);

        fromPDO();
        this.observe(true);

          // if ChangeApplyToEvents are fired, then we are in edit set!
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }
    
    /**
     * Removes the keys it consumes from the caller's map. A missing orderedObjects becomes an
     * empty list, and a missing pdo leaves the PDO null, so no edit-set copy is made.
     */
    public SettlementCDO_gen(final Map<String, Object> map) {
        super(map);

        if (map.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_orderedObjects = new DataList<com.n4.framework.model.PersistableDataObject>();
        } else {
            final Object orderedObjectsValue = map.remove("orderedObjects");

            // The outer cast adds nothing to the type that checkProperty returns; a non-DataList
            // value fails at the inner cast with ClassCastException.
            m_orderedObjects = orderedObjectsValue != null ? (com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>) checkProperty("orderedObjects", null, (com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>) orderedObjectsValue) : new DataList<com.n4.framework.model.PersistableDataObject>();


            final Object pdoValue = map.remove("pdo");

            if (pdoValue != null) {
                m_pdo = checkProperty("pdo", null, (com.n4.framework.metacompany.jobs.orders.Settlement) pdoValue);
            }

        }

        this.m_editSet = new PersistingEditSet();
        
        final Settlement pdo = getPdo(); 
        if (pdo != null) {
            final Settlement mutablePdo = m_editSet.getMutableObject(pdo);
            mutablePdo.setDelegate(this.getDefaultDelegate());
        
            pdo.setDelegate(this.getDefaultDelegate());
            pdo.setCDOMutablePdo(mutablePdo);
        
            this.setPdo(mutablePdo);
        }

        this.observe(true);
          // if ChangeApplyToEvents are fired, then we are in edit set!
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
     }
    
    /**
     * The edit set learns of the persisted object first; the persisted Settlement then points at
     * the same transient mutable copy and receives this CDO's delegate.
     */
    protected void transientMutablePersisted(final Settlement transientMutable, final Settlement persisted) {
		this.m_editSet.transientMutablePersisted(transientMutable, persisted);
        
        persisted.setCDOMutablePdo(transientMutable);
        persisted.setDelegate(this.getDefaultDelegate());
	}
    

    /**
     * Identity gives true; null or a non-SettlementCDO gives false; any other object is compared
     * field by field, strictly.
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        } else if ((object != null) && object instanceof SettlementCDO) {
           return attributesEquals((SettlementCDO)object, true);
        } else {
            return false;
        }
    }
    
    /**
     * Same checks as strictEquals, with a loose comparison.
     */
    @Override
    public boolean looseEquals(final Object object) {
    	if (this == object) {
            return true;
        } else if ((object != null) && object instanceof SettlementCDO) {
           return attributesEquals((SettlementCDO)object, false);
        } else {
            return false;
        }
    }
    
    
    /**
     * Checks orderedObjects and then pdo, stopping at the first difference, and only then asks the
     * superclass.
     */
    protected boolean attributesEquals(final SettlementCDO_gen object, final boolean strict) {
        if (! CompareHelper.strictOrLooseEquals(m_orderedObjects, object.m_orderedObjects, strict)) {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_pdo, object.m_pdo, strict)) {
            return false;
        }

        return super.attributesEquals(object, strict);
    }
    
    
    /**
     * Returns the immutable object that the edit set pairs with the current mutable PDO.
     */
    public Settlement getImmutablePdo() {
        return m_editSet.getImmutableObject(this.getPdo());
    }
 
    /**
     * Pushes server changes into both copies without the edit set recording them, then writes
     * revision and minorRevision to each copy without change events, so the two stay in step.
     */
    public void applyNotificationChanges(final DataList<Change> changes, final long revision, final long minorRevision) {
        final Settlement pdo = this.getPdo();
        final Settlement immutablePdo = m_editSet.getImmutableObject(pdo);
        
        m_editSet.executeWithoutChanges((ignore) -> {
                // ensure we do not trigger changes in edit set, although this CDO is in edit set mode
                // Change.applyToObject() would raise the events directly (i.e. not as ChangeApplyToEvent s)
            Change.applyToObjects(changes, immutablePdo, pdo);
            
            pdo.setPropertyValueWithoutChangeEvent("revision", revision);
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);

            immutablePdo.setPropertyValueWithoutChangeEvent("revision", revision);
            immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    
    public com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject> getOrderedObjects() {
        return m_orderedObjects;
    }
    
    /**
     * Assignment goes through checkAndSetChangedValue, which receives the current and new PDO and
     * performs the write through the lambda.
     */
    public void setPdo(final Settlement value) {
        this.<Settlement>checkAndSetChangedValue("pdo", m_pdo, value, (newValue) -> { m_pdo = newValue; });
    }
    
    public Settlement getPdo() {
        return m_pdo;
    }
    
    /**
     * Enables or disables observation of orderedObjects and pdo together, then lets the superclass
     * update its own state.
     */
    @Override
    protected void observingChanged(final boolean observing) {
        this.checkForObserving(observing, "orderedObjects", m_orderedObjects);
        this.checkForObserving(observing, "pdo", m_pdo);

        super.observingChanged(observing);
    }

    
    /**
     * Default Impl hooks return a failed Promise with a CDOCommandError; subclasses replace them,
     * and the public cmd methods call them.
     */
    protected Promise<Boolean, CDOCommandError> cmdCalculateSettlementImpl()  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    
    protected Promise<Void, CDOCommandError> cmdLoadSettlementImpl()  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    
    protected Promise<SettlementCDO, CDOCommandError> cmdPersistImpl()  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    /**
     * Public command entry points, each a direct call to its Impl hook.
     */
    public Promise<Boolean, CDOCommandError> cmdCalculateSettlement()  {
        return cmdCalculateSettlementImpl();
    }

    public Promise<Void, CDOCommandError> cmdLoadSettlement()  {
        return cmdLoadSettlementImpl();
    }

    public Promise<SettlementCDO, CDOCommandError> cmdPersist()  {
        return cmdPersistImpl();
    }

    
    // *********************
    // serialization 
    // *********************

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Writes orderedObjects, then pdo only when it is set, then the superclass fields.
        serializer.serializeValue("orderedObjects", this.m_orderedObjects);
        if (m_pdo != null) {
            serializer.serializeValue("pdo", this.m_pdo);
        }

        super.serializeToNFON(serializer);
    }

    private void _setupPropertyDefaults() {
    }

}

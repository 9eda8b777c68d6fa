/*
 * Wraps an OrderSplit persistable object, the PDO, together with two lists of LineItemCDO, and
 * stores as its PDO the mutable copy handed out by a PersistingEditSet. Each constructor apart
 * from the clone constructor creates the edit set, swaps in the mutable copy when a PDO is
 * present, turns observation on and registers a filter listener that passes local change events on
 * to the edit set. Server notifications take a separate route through applyNotificationChanges,
 * which updates both the immutable and the mutable copy without recording edits. Equality,
 * observation and NFON serialization walk the same three fields. The four command methods forward
 * to overridable Impl hooks.
 */
package com.n4.framework.cdo.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.OrderSplit;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class OrderSplitCDO_gen extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20200416164020375L;
    
    /**
     * Passes an event to the edit set only when it arose locally. Events whose selector starts
     * with "pdo." are dropped, and so are ChangeApplyToEvents whose selector is exactly "pdo".
     * Non-ChangeEvent events and null selectors are ignored. For example, a plain ChangeEvent with
     * selector "lineItems" or "pdo" is forwarded, but one with "pdo.name" is not.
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
     * Property names that match the literal keys used by the map constructor, by observation and
     * by serialization.
     */
    protected final static String PROPERTY_LINEITEMS = "lineItems";
    protected final static String PROPERTY_PDO = "pdo";
    protected final static String PROPERTY_ROOTLINEITEMS = "rootLineItems";

// ------------------ begin: pdo attributes
    @NFON_READ
    private final DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO> m_lineItems;
    
    @NFON_READ
    private OrderSplit m_pdo;
    
    @NFON_READ
    private final DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO> m_rootLineItems;
// ------------------ end: pdo attributes

    
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * Hook that the two PDO-based constructors call after the mutable PDO is stored and before
     * observation starts; the map constructor does not call it.
     */
    protected abstract void fromPDO();
    
    /**
     * Creates a fresh OrderSplit and stores the edit set's mutable copy of it as the PDO, then
     * runs fromPDO and starts observing; the filter listener is registered ahead of the CDO
     * itself.
     */
    protected OrderSplitCDO_gen() {
        super();
        this._setupPropertyDefaults();
        this.m_lineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();
        this.m_rootLineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();

        // The edit set must exist before getMutableObject runs and before the filter listener,
        // which reads m_editSet, can fire.
        this.m_editSet = new PersistingEditSet();
        
        final OrderSplit pdo = new OrderSplit();
        final OrderSplit mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(this.getDefaultDelegate());
        
        setPdo(mutablePdo);

        fromPDO();
        this.observe(true);

          // if ChangeApplyToEvents are fired, then we are in edit set!
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }
    
    /**
     * Copies the three data fields with N4Object.cloneCopy using the same cloneKind; no edit set
     * or listeners are set up in this constructor.
     */
    protected OrderSplitCDO_gen(final OrderSplitCDO_gen source, final int cloneKind) {
    	super(source, cloneKind);
		this.m_lineItems = N4Object.cloneCopy( source.m_lineItems, cloneKind);
		this.m_pdo = N4Object.cloneCopy( source.m_pdo, cloneKind);
		this.m_rootLineItems = N4Object.cloneCopy( source.m_rootLineItems, cloneKind);
    }
    
    /**
     * A PDO that is itself a mutable clone is rejected with IllegalArgumentException, so the edit
     * set is built from the original object.
     */
    protected OrderSplitCDO_gen(final OrderSplit pdo) {
        super();
        
        if (pdo.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        
        this._setupPropertyDefaults();
        this.m_lineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();
        this.m_rootLineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();

        this.m_editSet = new PersistingEditSet();

        final OrderSplit mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(this.getDefaultDelegate());
        
        // The original PDO also gets the default delegate and a link to the mutable copy that this
        // CDO edits.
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
     * Each key it reads is removed from the caller's map. A missing list entry becomes an empty
     * list, and a missing pdo leaves m_pdo null. isEmpty is checked after super(map) has run.
     */
    public OrderSplitCDO_gen(final Map<String, Object> map) {
        super(map);

        if (map.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_lineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();
            this.m_rootLineItems = new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();
        } else {
            final Object lineItemsValue = map.remove("lineItems");

            // A value that is not a DataList throws ClassCastException at this cast; the cast does
            // not check element types.
            m_lineItems = lineItemsValue != null ? checkProperty("lineItems", null, (com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>) lineItemsValue) : new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();


            final Object pdoValue = map.remove("pdo");

            if (pdoValue != null) {
                m_pdo = checkProperty("pdo", null, (com.n4.framework.metacompany.jobs.orders.OrderSplit) pdoValue);
            }

            final Object rootLineItemsValue = map.remove("rootLineItems");

            m_rootLineItems = rootLineItemsValue != null ? checkProperty("rootLineItems", null, (com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>) rootLineItemsValue) : new DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO>();

        }

        this.m_editSet = new PersistingEditSet();
        
        // Only a PDO taken from the map is wrapped in the edit set; with an empty map or no pdo
        // entry the CDO keeps a null PDO.
        final OrderSplit pdo = getPdo(); 
        if (pdo != null) {
            final OrderSplit mutablePdo = m_editSet.getMutableObject(pdo);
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
     * The edit set is told first, and then the persisted object is linked to the same transient
     * mutable copy and given this CDO's delegate.
     */
    protected void transientMutablePersisted(final OrderSplit transientMutable, final OrderSplit persisted) {
		this.m_editSet.transientMutablePersisted(transientMutable, persisted);
        
        persisted.setCDOMutablePdo(transientMutable);
        persisted.setDelegate(this.getDefaultDelegate());
	}
    

    /**
     * Returns true for the same instance and false for null or for anything that is not an
     * OrderSplitCDO; otherwise it compares the fields strictly.
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        } else if ((object != null) && object instanceof OrderSplitCDO) {
           return attributesEquals((OrderSplitCDO)object, true);
        } else {
            return false;
        }
    }
    
    /**
     * Same checks as strictEquals, but compares the fields loosely.
     */
    @Override
    public boolean looseEquals(final Object object) {
    	if (this == object) {
            return true;
        } else if ((object != null) && object instanceof OrderSplitCDO) {
           return attributesEquals((OrderSplitCDO)object, false);
        } else {
            return false;
        }
    }
    
    
    /**
     * Compares lineItems, pdo and rootLineItems in that order and returns false at the first
     * mismatch before deferring to the superclass; strict chooses CompareHelper's strict or loose
     * comparison.
     */
    protected boolean attributesEquals(final OrderSplitCDO_gen object, final boolean strict) {
        if (! CompareHelper.strictOrLooseEquals(m_lineItems, object.m_lineItems, strict)) {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_pdo, object.m_pdo, strict)) {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_rootLineItems, object.m_rootLineItems, strict)) {
            return false;
        }

        return super.attributesEquals(object, strict);
    }
    
    
    /**
     * Looks up, in the edit set, the immutable counterpart of the stored mutable PDO.
     */
    public OrderSplit getImmutablePdo() {
        return m_editSet.getImmutableObject(this.getPdo());
    }
 
    /**
     * Applies server changes to the immutable and the mutable PDO and stamps both with the given
     * revision pair. It all runs inside executeWithoutChanges so the edit set records none of it
     * as a local edit, and the revision fields are written without change events.
     */
    public void applyNotificationChanges(final DataList<Change> changes, final long revision, final long minorRevision) {
        final OrderSplit pdo = this.getPdo();
        final OrderSplit immutablePdo = m_editSet.getImmutableObject(pdo);
        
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

    
    public com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO> getLineItems() {
        return m_lineItems;
    }
    
    /**
     * The write goes through checkAndSetChangedValue with the old and new value, and the lambda
     * assigns m_pdo.
     */
    public void setPdo(final OrderSplit value) {
        this.<OrderSplit>checkAndSetChangedValue("pdo", m_pdo, value, (newValue) -> { m_pdo = newValue; });
    }
    
    public OrderSplit getPdo() {
        return m_pdo;
    }
    
    public com.n4.framework.lang.DataList<com.n4.framework.cdo.metacompany.jobs.LineItemCDO> getRootLineItems() {
        return m_rootLineItems;
    }
    
    /**
     * Turns observation of all three child properties on or off before the superclass handles its
     * own state; a new property has to be added here to be observed.
     */
    @Override
    protected void observingChanged(final boolean observing) {
        this.checkForObserving(observing, "lineItems", m_lineItems);
        this.checkForObserving(observing, "pdo", m_pdo);
        this.checkForObserving(observing, "rootLineItems", m_rootLineItems);

        super.observingChanged(observing);
    }

    
    /**
     * Each default Impl returns an already failed Promise holding a CDOCommandError; subclasses
     * override these while callers use the public cmd methods.
     */
    protected Promise<Boolean, CDOCommandError> cmdCalculateOrderSplitImpl()  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    
    protected Promise<Void, CDOCommandError> cmdLoadLineItemsFromOrderImpl(final Order order)  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    
    protected Promise<Void, CDOCommandError> cmdLoadOrderSplitImpl(final OrderClassType orderClassType, final OrderType orderTypeWithChild, final PDORef<SalesChannel> salesChannelRef)  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    
    protected Promise<OrderSplitCDO, CDOCommandError> cmdPersistImpl()  {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    /**
     * Public entry points; each forwards its arguments to the matching Impl hook.
     */
    public Promise<Boolean, CDOCommandError> cmdCalculateOrderSplit()  {
        return cmdCalculateOrderSplitImpl();
    }

    public Promise<Void, CDOCommandError> cmdLoadLineItemsFromOrder(final Order order)  {
        return cmdLoadLineItemsFromOrderImpl(order);
    }

    public Promise<Void, CDOCommandError> cmdLoadOrderSplit(final OrderClassType orderClassType, final OrderType orderTypeWithChild, final PDORef<SalesChannel> salesChannelRef)  {
        return cmdLoadOrderSplitImpl(orderClassType, orderTypeWithChild, salesChannelRef);
    }

    public Promise<OrderSplitCDO, CDOCommandError> cmdPersist()  {
        return cmdPersistImpl();
    }

    
    // *********************
    // serialization 
    // *********************

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Writes lineItems, then pdo only when it is non-null, then rootLineItems, then the
        // superclass fields; an absent PDO is left out rather than written as null.
        serializer.serializeValue("lineItems", this.m_lineItems);
        if (m_pdo != null) {
            serializer.serializeValue("pdo", this.m_pdo);
        }
        serializer.serializeValue("rootLineItems", this.m_rootLineItems);

        super.serializeToNFON(serializer);
    }

    private void _setupPropertyDefaults() {
    }

}

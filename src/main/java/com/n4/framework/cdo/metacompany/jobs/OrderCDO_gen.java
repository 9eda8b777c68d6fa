/*
 * Holds the state of an order-level custom data object: its lists of line items, discounts,
 * markups and references, its money values, its settings objects, and a mutable Order obtained
 * from a PersistingEditSet. The no-arg, existing-Order and property-map constructors each register
 * an Order with m_editSet, install the mutable copy through setPdo, switch observation on and
 * attach two change listeners. A copy constructor instead clones or shares fields for a clone
 * mode. Equality, observation and NFON serialization each walk the same alphabetical property
 * list. Subclasses supply fromPDO and the real command bodies by overriding the protected Impl
 * methods.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.datainterchangeformat.order.TabEDIFormat;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.InvoiceAmountItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.OrderSplit;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class OrderCDO_gen
extends CustomDataObject
implements SupportsNFON {

    //------- START property name list
    protected static final String PROPERTY_AMOUNT = "amount";
    /**
     * Property keys in alphabetical order; PROPERTY_AMOUNT above opens the list, and there are 29
     * in all. The map constructor removes values by these keys and observingChanged registers
     * nested properties under them. The setters and serializeToNFON spell the same names as string
     * literals, so renaming a property means changing the constant and every literal together, or
     * written and read keys stop matching.
     */
    protected static final String PROPERTY_APPLIEDPRICEADJUSTMENTS = "appliedPriceAdjustments";
    protected static final String PROPERTY_AVAILABLEDISCOUNTS = "availableDiscounts";
    protected static final String PROPERTY_AVAILABLEMARKUPS = "availableMarkups";
    protected static final String PROPERTY_COUPONREFS = "couponRefs";
    protected static final String PROPERTY_COURSES = "courses";
    protected static final String PROPERTY_CURRENTITEMGROUP = "currentItemGroup";
    protected static final String PROPERTY_CURRENTPROCESSINGSLOT = "currentProcessingSlot";
    protected static final String PROPERTY_DEFAULTASSEMBLYLOCATION = "defaultAssemblyLocation";
    protected static final String PROPERTY_DISCOUNT = "discount";
    protected static final String PROPERTY_GROUPBYLINEITEMGROUP = "groupByLineItemGroup";
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_MARKUP = "markup";
    protected static final String PROPERTY_ORDERSPLITS = "orderSplits";
    protected static final String PROPERTY_PDO = "pdo";
    protected static final String PROPERTY_PREVIOUSSELECTION = "previousSelection";
    protected static final String PROPERTY_RECEIPTS = "receipts";
    protected static final String PROPERTY_RESERVATIONSETTINGS = "reservationSettings";
    protected static final String PROPERTY_REWARDREFS = "rewardRefs";
    protected static final String PROPERTY_ROOTLINEITEMS = "rootLineItems";
    protected static final String PROPERTY_SALESORDERSETTINGS = "salesOrderSettings";
    protected static final String PROPERTY_SEATS = "seats";
    protected static final String PROPERTY_SELECTEDDISCOUNTS = "selectedDiscounts";
    protected static final String PROPERTY_SELECTEDLINEITEMS = "selectedLineItems";
    protected static final String PROPERTY_SELECTEDMARKUPS = "selectedMarkups";
    protected static final String PROPERTY_TABEDI = "tabEDI";
    protected static final String PROPERTY_TABLE = "table";
    protected static final String PROPERTY_TIP = "tip";
    protected static final String PROPERTY_TRANSIENTRESOURCES = "transientResources";
    //------- END property name list

    private static final long serialVersionUID = 20200416164020352L;
    /**
     * Platform defaults shared by all instances, filled once by the static block and read through
     * _getPlatformDefaultAndUpdateState. Only groupByLineItemGroup, reservationSettings and
     * salesOrderSettings have entries, so every other scalar property of a new object starts as
     * null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        // A single Boolean.FALSE instance serves every order; Boolean is immutable, so sharing it
        // cannot carry a change from one object to another.
        s_platformDefaultValues.put("groupByLineItemGroup", Boolean.FALSE);
        // The settings defaults are stored as Supplier objects rather than ready instances. Each
        // get() call builds a new ReservationSettingsCDO, so the map itself holds no settings
        // object that orders would share.
        s_platformDefaultValues.put("reservationSettings", new Supplier<ReservationSettingsCDO>() {
            @Override
            public ReservationSettingsCDO get() {
                return new ReservationSettingsCDO();
            }
        });
        // Same pattern as reservationSettings: every get() returns a new SalesOrderSettingsCDO.
        s_platformDefaultValues.put("salesOrderSettings", new Supplier<SalesOrderSettingsCDO>() {
            @Override
            public SalesOrderSettingsCDO get() {
                return new SalesOrderSettingsCDO();
            }
        });
    }
    /**
     * Assigns the three defaulted properties using the same keys as the static block. It runs
     * first in the no-arg and existing-Order constructors and in the empty-map branch of the map
     * constructor, before any list or pdo exists. The non-empty map branch does not call it and
     * applies each default only when its key is missing from the read data.
     */
    private final void _setupPropertyDefaults() {
        //@formatter:off
        m_groupByLineItemGroup = (Boolean) _getPlatformDefaultAndUpdateState("groupByLineItemGroup");
        m_reservationSettings = (ReservationSettingsCDO) _getPlatformDefaultAndUpdateState("reservationSettings");
        m_salesOrderSettings = (SalesOrderSettingsCDO) _getPlatformDefaultAndUpdateState("salesOrderSettings");
        //@formatter:on
    }

    /**
     * Forwards change events to m_editSet only when they concern this object's own properties
     * rather than the inside of the pdo. It reads m_editSet when an event arrives, not when the
     * lambda is created. The non-copy constructors therefore attach it only after m_editSet has
     * been assigned.
     */
    protected final transient ChangeListener m_pdoChangeFilter4EditSet = (event) -> {
        // Events that are not ChangeEvent instances are dropped, and so are ChangeEvents with a
        // null selector; neither reaches m_editSet.
        if (event instanceof ChangeEvent) {
            final ChangeEvent ce = (ChangeEvent)event;
            // Selector traces: "lineItems" passes and is forwarded, and "pdo.revision" fails the
            // prefix test. "pdo" by itself passes unless the event is a ChangeApplyToEvent. The
            // prefix includes the dot, so a selector such as "pdoX" would also be forwarded.
            if (ce.selector != null
                    && !ce.selector.startsWith("pdo.")
                    && !(ce instanceof ChangeApplyToEvent && "pdo".equals(ce.selector) )) { // we also want cascaded changes to be excluded
                this.m_editSet.onChanged(event);
            }
        }
    };

    //@formatter:off
            
                @NFON_READ
                private final DataList<PriceAdjustmentApplication> m_appliedPriceAdjustments;
            
                /**
                 * Every list field is final, and each constructor assigns it exactly once: a new
                 * empty DataList, the list read from the property map, or a clone-mode copy. With
                 * no list setters, later code changes only the contents, through the instance the
                 * getter returns.
                 */
                @NFON_READ
                private final DataList<DiscountCDO> m_availableDiscounts;
            
                /**
                 * Both markup lists, available and selected, use the DiscountCDO element type, the
                 * same as the two discount lists.
                 */
                @NFON_READ
                private final DataList<DiscountCDO> m_availableMarkups;
            
                @NFON_READ
                private final DataList<DORef<? extends ReferenceableDataObject>> m_couponRefs;
            
                /**
                 * courses and seats are both lists of PDORef<Category>, while currentItemGroup and
                 * currentProcessingSlot hold a single PDORef<Category> each.
                 */
                @NFON_READ
                private final DataList<PDORef<Category>> m_courses;
            
                /**
                 * Four separate DataList fields hold LineItemCDO elements: lineItems,
                 * previousSelection, rootLineItems and selectedLineItems. Each constructor builds
                 * each of them as its own list, and nothing in this class copies entries from one
                 * into another.
                 */
                @NFON_READ
                private final DataList<LineItemCDO> m_lineItems;
            
                @NFON_READ
                private final DataList<OrderSplit> m_orderSplits;
            
                @NFON_READ
                private final DataList<LineItemCDO> m_previousSelection;
            
                /**
                 * Receipts are references typed by both a persistable and an identifiable data
                 * object class.
                 */
                @NFON_READ
                private final DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>> m_receipts;
            
                @NFON_READ
                private final DataList<DORef<? extends ReferenceableDataObject>> m_rewardRefs;
            
                @NFON_READ
                private final DataList<LineItemCDO> m_rootLineItems;
            
                @NFON_READ
                private final DataList<PDORef<Category>> m_seats;
            
                @NFON_READ
                private final DataList<DiscountCDO> m_selectedDiscounts;
            
                @NFON_READ
                private final DataList<LineItemCDO> m_selectedLineItems;
            
                @NFON_READ
                private final DataList<DiscountCDO> m_selectedMarkups;
            
                @NFON_READ
                private final DataList<QuantityBasedResourceCDO> m_transientResources;
            
            
                /**
                 * Scalar fields are not final and may be null. Outside the constructors they
                 * change only through the setters, which route every write through
                 * checkAndSetChangedValue. serializeToNFON omits any of them that is null.
                 */
                @NFON_READ
                private Money m_amount;
            
                /**
                 * The PDORef fields, like the Money fields, are shared by reference with a copy
                 * made by the copy constructor, not cloned.
                 */
                @NFON_READ
                private PDORef<Category> m_currentItemGroup;
            
                @NFON_READ
                private PDORef<Category> m_currentProcessingSlot;
            
                @NFON_READ
                private PDORef<AssemblyLocation> m_defaultAssemblyLocation;
            
                @NFON_READ
                private Money m_discount;
            
                /**
                 * The boxed Boolean allows null through setGroupByLineItemGroup(null).
                 * serializeToNFON skips a null, and the map constructor then assigns the platform
                 * default entry for the missing key, so a null value does not survive a
                 * write-and-read round trip.
                 */
                @NFON_READ
                private Boolean m_groupByLineItemGroup;
            
                @NFON_READ
                private Money m_markup;
            
                /**
                 * Holds the mutable Order handed out by m_editSet in the non-copy constructors,
                 * and getImmutablePdo maps it back to its immutable counterpart. It is observed
                 * like the list properties. m_pdoChangeFilter4EditSet keeps events with selectors
                 * under "pdo." away from m_editSet.
                 */
                @NFON_READ
                private Order m_pdo;
            
                /**
                 * Both settings objects get platform defaults. Unlike the Money and PDORef
                 * scalars, they are observed and are cloned according to the clone mode.
                 */
                @NFON_READ
                private ReservationSettingsCDO m_reservationSettings;
            
                @NFON_READ
                private SalesOrderSettingsCDO m_salesOrderSettings;
            
                /**
                 * tabEDI and table are nullable, written only when set, and cloned and observed
                 * like the settings objects.
                 */
                @NFON_READ
                private TabEDIFormat m_tabEDI;
            
                @NFON_READ
                private TimeBasedResource m_table;
            
                @NFON_READ
                private Money m_tip;
            
    //@formatter:on

    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    //@formatter:off
        protected OrderCDO_gen() {

            //set defaults for readonly properties
            _setupPropertyDefaults();

            //init lists
            
                m_appliedPriceAdjustments = new DataList<PriceAdjustmentApplication>();
            
                // Every list starts empty as its own DataList; the existing-Order constructor and
                // the empty-map branch create the same sixteen lists.
                m_availableDiscounts = new DataList<DiscountCDO>();
            
                m_availableMarkups = new DataList<DiscountCDO>();
            
                m_couponRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                m_courses = new DataList<PDORef<Category>>();
            
                m_lineItems = new DataList<LineItemCDO>();
            
                m_orderSplits = new DataList<OrderSplit>();
            
                m_previousSelection = new DataList<LineItemCDO>();
            
                m_receipts = new DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>();
            
                m_rewardRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                m_rootLineItems = new DataList<LineItemCDO>();
            
                m_seats = new DataList<PDORef<Category>>();
            
                m_selectedDiscounts = new DataList<DiscountCDO>();
            
                m_selectedLineItems = new DataList<LineItemCDO>();
            
                m_selectedMarkups = new DataList<DiscountCDO>();
            
                m_transientResources = new DataList<QuantityBasedResourceCDO>();
            
            //init pdo

            m_editSet = new PersistingEditSet();

            // A blank Order is registered with the new edit set, and the object it returns is the
            // one used from here on. That mutable Order, not the blank instance, receives the
            // default delegate and becomes the pdo. fromPDO then runs with the pdo already in
            // place.
            final Order typedPDO = m_editSet.getMutableObject(new Order());
            typedPDO.setDelegate(getDefaultDelegate());
            setPdo(typedPDO);

            //init PDO nested objects
            
            fromPDO();

            // observe the entities
            this.observe(true);


            // Both listeners are attached only after setPdo, fromPDO and observe(true) have run.
            // The filter is added before the object registers itself as a listener.
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            this.addChangeListener(this); // internal listener for sync of secondary properties
        }

        /**
         * Copy constructor for a given clone mode. Money, PDORef and Boolean fields are assigned
         * directly, so the copy shares those instances. Lists, the pdo, the settings objects,
         * tabEDI and table go through N4Object.cloneCopy with the clone mode.
         */
        protected OrderCDO_gen(OrderCDO_gen _copy, int _cloneMode) {

            // The superclass copies its own state first. This constructor creates no edit set and
            // adds no listeners, so m_editSet is null here and getImmutablePdo and
            // applyNotificationChanges need it assigned before use on a copy. The 21 fields copied
            // with cloneCopy are exactly the ones observingChanged handles.
            super(_copy, _cloneMode);
            
                m_amount = _copy.m_amount;
                m_appliedPriceAdjustments = N4Object.cloneCopy(_copy.m_appliedPriceAdjustments, _cloneMode);
                m_availableDiscounts = N4Object.cloneCopy(_copy.m_availableDiscounts, _cloneMode);
                m_availableMarkups = N4Object.cloneCopy(_copy.m_availableMarkups, _cloneMode);
                m_couponRefs = N4Object.cloneCopy(_copy.m_couponRefs, _cloneMode);
                m_courses = N4Object.cloneCopy(_copy.m_courses, _cloneMode);
                m_currentItemGroup = _copy.m_currentItemGroup;
                m_currentProcessingSlot = _copy.m_currentProcessingSlot;
                m_defaultAssemblyLocation = _copy.m_defaultAssemblyLocation;
                m_discount = _copy.m_discount;
                m_groupByLineItemGroup = _copy.m_groupByLineItemGroup;
                m_lineItems = N4Object.cloneCopy(_copy.m_lineItems, _cloneMode);
                m_markup = _copy.m_markup;
                m_orderSplits = N4Object.cloneCopy(_copy.m_orderSplits, _cloneMode);
                m_pdo = N4Object.cloneCopy(_copy.m_pdo, _cloneMode);
                m_previousSelection = N4Object.cloneCopy(_copy.m_previousSelection, _cloneMode);
                m_receipts = N4Object.cloneCopy(_copy.m_receipts, _cloneMode);
                m_reservationSettings = N4Object.cloneCopy(_copy.m_reservationSettings, _cloneMode);
                m_rewardRefs = N4Object.cloneCopy(_copy.m_rewardRefs, _cloneMode);
                m_rootLineItems = N4Object.cloneCopy(_copy.m_rootLineItems, _cloneMode);
                m_salesOrderSettings = N4Object.cloneCopy(_copy.m_salesOrderSettings, _cloneMode);
                m_seats = N4Object.cloneCopy(_copy.m_seats, _cloneMode);
                m_selectedDiscounts = N4Object.cloneCopy(_copy.m_selectedDiscounts, _cloneMode);
                m_selectedLineItems = N4Object.cloneCopy(_copy.m_selectedLineItems, _cloneMode);
                m_selectedMarkups = N4Object.cloneCopy(_copy.m_selectedMarkups, _cloneMode);
                m_tabEDI = N4Object.cloneCopy(_copy.m_tabEDI, _cloneMode);
                m_table = N4Object.cloneCopy(_copy.m_table, _cloneMode);
                m_tip = _copy.m_tip;
                m_transientResources = N4Object.cloneCopy(_copy.m_transientResources, _cloneMode);
            
        }

        /**
         * Adopts an existing Order. For an argument o, M = m_editSet.getMutableObject(o); M and o
         * both get the default delegate, o records M through setCDOMutablePdo, and M becomes the
         * pdo, so this object's edits go to M.
         */
        protected OrderCDO_gen(Order _existing) {

            // An Order whose isMutableClonedObject() returns true is rejected with
            // IllegalArgumentException before any field is assigned, so only an Order that is not
            // a mutable clone can seed the edit set.
            if (_existing.isMutableClonedObject()) {
                throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object"); //$NON-NLS-1$
            }

            _setupPropertyDefaults();

            //init lists
            
                m_appliedPriceAdjustments = new DataList<PriceAdjustmentApplication>();
            
                m_availableDiscounts = new DataList<DiscountCDO>();
            
                m_availableMarkups = new DataList<DiscountCDO>();
            
                m_couponRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                m_courses = new DataList<PDORef<Category>>();
            
                m_lineItems = new DataList<LineItemCDO>();
            
                m_orderSplits = new DataList<OrderSplit>();
            
                m_previousSelection = new DataList<LineItemCDO>();
            
                m_receipts = new DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>();
            
                m_rewardRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                m_rootLineItems = new DataList<LineItemCDO>();
            
                m_seats = new DataList<PDORef<Category>>();
            
                m_selectedDiscounts = new DataList<DiscountCDO>();
            
                m_selectedLineItems = new DataList<LineItemCDO>();
            
                m_selectedMarkups = new DataList<DiscountCDO>();
            
                m_transientResources = new DataList<QuantityBasedResourceCDO>();
            
            //init pdo

            m_editSet = new PersistingEditSet();
            final Order typedPDO = m_editSet.getMutableObject(_existing);
            typedPDO.setDelegate(getDefaultDelegate());
            // The delegate and the link from _existing to its mutable copy are both set before
            // setPdo, so they are in place when fromPDO and observation run.
            _existing.setDelegate(getDefaultDelegate());
            _existing.setCDOMutablePdo(typedPDO);
            setPdo(typedPDO);

            //init PDO nested objects
            
            fromPDO();

            // observe the entities
            this.observe(true);

            // Same listener order as the no-arg constructor: first the pdo filter, then the object
            // itself.
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            this.addChangeListener(this); // internal listener for sync of secondary properties
        }

        /**
         * The unchecked generic casts below need this suppression. super(_readData) runs first,
         * then each property of this class is removed from the map by key. The caller's map is
         * modified: afterwards it holds none of this class's 29 keys, and removing an absent key
         * changes nothing.
         */
        @SuppressWarnings("unchecked")
        public OrderCDO_gen(Map<String, Object> _readData) {

            super(_readData);

            Object tmpValue;
            // The emptiness check happens after super(_readData), so it sees the map as the
            // superclass leaves it. An empty map means a new object: three defaults are applied,
            // every list starts empty, and all other scalars, including m_pdo, stay null. The
            // shared tail below then supplies a new Order.
            if (_readData.isEmpty()) {
            
                //init required properties for new CDO
                
                    _setupPropertyDefaults();
            
                //create temporary reference data lists for nested cdos
                
                    m_appliedPriceAdjustments = new DataList<PriceAdjustmentApplication>();
            
                    m_availableDiscounts = new DataList<DiscountCDO>();
            
                    m_availableMarkups = new DataList<DiscountCDO>();
            
                    m_couponRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                    m_courses = new DataList<PDORef<Category>>();
            
                    m_lineItems = new DataList<LineItemCDO>();
            
                    m_orderSplits = new DataList<OrderSplit>();
            
                    m_previousSelection = new DataList<LineItemCDO>();
            
                    m_receipts = new DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>();
            
                    m_rewardRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
            
                    m_rootLineItems = new DataList<LineItemCDO>();
            
                    m_seats = new DataList<PDORef<Category>>();
            
                    m_selectedDiscounts = new DataList<DiscountCDO>();
            
                    m_selectedLineItems = new DataList<LineItemCDO>();
            
                    m_selectedMarkups = new DataList<DiscountCDO>();
            
                    m_transientResources = new DataList<QuantityBasedResourceCDO>();
            
            } else {
              //init from received data

                    //init simple properties
                    
                        tmpValue = _readData.remove(PROPERTY_AMOUNT);
                        // For scalar properties, a missing key or a null value leaves the field
                        // null. A present value is cast and passed through checkProperty together
                        // with the key and null. A value of another class fails the cast with
                        // ClassCastException.
                        if (tmpValue != null) {
                        this.m_amount = this.<Money>checkProperty(PROPERTY_AMOUNT, null, (Money)tmpValue);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_APPLIEDPRICEADJUSTMENTS);
                        // For lists, a missing or null value gives a new empty DataList, so no
                        // list field is null once this constructor ends. The cast checks only the
                        // raw DataList class, because element types are erased. A list holding
                        // elements of the wrong type therefore fails later, wherever an element is
                        // used.
                        this.m_appliedPriceAdjustments = tmpValue == null ? new DataList<PriceAdjustmentApplication>() : this.<DataList<PriceAdjustmentApplication>>checkProperty(PROPERTY_APPLIEDPRICEADJUSTMENTS, null, (DataList<PriceAdjustmentApplication>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_AVAILABLEDISCOUNTS);
                        this.m_availableDiscounts = tmpValue == null ? new DataList<DiscountCDO>() : this.<DataList<DiscountCDO>>checkProperty(PROPERTY_AVAILABLEDISCOUNTS, null, (DataList<DiscountCDO>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_AVAILABLEMARKUPS);
                        this.m_availableMarkups = tmpValue == null ? new DataList<DiscountCDO>() : this.<DataList<DiscountCDO>>checkProperty(PROPERTY_AVAILABLEMARKUPS, null, (DataList<DiscountCDO>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_COUPONREFS);
                        this.m_couponRefs = tmpValue == null ? new DataList<DORef<? extends ReferenceableDataObject>>() : this.<DataList<DORef<? extends ReferenceableDataObject>>>checkProperty(PROPERTY_COUPONREFS, null, (DataList<DORef<? extends ReferenceableDataObject>>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_COURSES);
                        this.m_courses = tmpValue == null ? new DataList<PDORef<Category>>() : this.<DataList<PDORef<Category>>>checkProperty(PROPERTY_COURSES, null, (DataList<PDORef<Category>>)tmpValue);
            
                        tmpValue = _readData.remove(PROPERTY_CURRENTITEMGROUP);
                        if (tmpValue != null) {
                        // As with the lists, the cast to PDORef<Category> checks only the raw
                        // PDORef class at run time.
                        this.m_currentItemGroup = this.<PDORef<Category>>checkProperty(PROPERTY_CURRENTITEMGROUP, null, (PDORef<Category>)tmpValue);
                        }
            
                        tmpValue = _readData.remove(PROPERTY_CURRENTPROCESSINGSLOT);
                        if (tmpValue != null) {
                        this.m_currentProcessingSlot = this.<PDORef<Category>>checkProperty(PROPERTY_CURRENTPROCESSINGSLOT, null, (PDORef<Category>)tmpValue);
                        }
            
                        tmpValue = _readData.remove(PROPERTY_DEFAULTASSEMBLYLOCATION);
                        if (tmpValue != null) {
                        this.m_defaultAssemblyLocation = this.<PDORef<AssemblyLocation>>checkProperty(PROPERTY_DEFAULTASSEMBLYLOCATION, null, (PDORef<AssemblyLocation>)tmpValue);
                        }
            
                    //init simple properties
                    
                        tmpValue = _readData.remove(PROPERTY_DISCOUNT);
                        if (tmpValue != null) {
                        this.m_discount = this.<Money>checkProperty(PROPERTY_DISCOUNT, null, (Money)tmpValue);
                        }
            
                    //init simple properties
                    
                        tmpValue = _readData.remove(PROPERTY_GROUPBYLINEITEMGROUP);
                        if (tmpValue != null) {
                        this.m_groupByLineItemGroup = this.<Boolean>checkProperty(PROPERTY_GROUPBYLINEITEMGROUP, null, (Boolean)tmpValue);
                        } else {
                        // A missing groupByLineItemGroup takes the platform default entry instead
                        // of null. A map without this key thus gets the same value a brand-new
                        // object gets from _setupPropertyDefaults.
                        this.m_groupByLineItemGroup = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_GROUPBYLINEITEMGROUP);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_LINEITEMS);
                        this.m_lineItems = tmpValue == null ? new DataList<LineItemCDO>() : this.<DataList<LineItemCDO>>checkProperty(PROPERTY_LINEITEMS, null, (DataList<LineItemCDO>)tmpValue);
            
                    //init simple properties
                    
                        tmpValue = _readData.remove(PROPERTY_MARKUP);
                        if (tmpValue != null) {
                        this.m_markup = this.<Money>checkProperty(PROPERTY_MARKUP, null, (Money)tmpValue);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_ORDERSPLITS);
                        this.m_orderSplits = tmpValue == null ? new DataList<OrderSplit>() : this.<DataList<OrderSplit>>checkProperty(PROPERTY_ORDERSPLITS, null, (DataList<OrderSplit>)tmpValue);
            
                        tmpValue = _readData.remove(PROPERTY_PDO);
                        if (tmpValue != null) {
                        // A pdo read from the map is only stored here. The shared tail below still
                        // swaps it for the mutable copy that m_editSet returns.
                        this.m_pdo = this.<Order>checkProperty(PROPERTY_PDO, null, (Order)tmpValue);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_PREVIOUSSELECTION);
                        this.m_previousSelection = tmpValue == null ? new DataList<LineItemCDO>() : this.<DataList<LineItemCDO>>checkProperty(PROPERTY_PREVIOUSSELECTION, null, (DataList<LineItemCDO>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_RECEIPTS);
                        this.m_receipts = tmpValue == null ? new DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>() : this.<DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>>checkProperty(PROPERTY_RECEIPTS, null, (DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>>)tmpValue);
            
                        tmpValue = _readData.remove(PROPERTY_RESERVATIONSETTINGS);
                        if (tmpValue != null) {
                        this.m_reservationSettings = this.<ReservationSettingsCDO>checkProperty(PROPERTY_RESERVATIONSETTINGS, null, (ReservationSettingsCDO)tmpValue);
                        } else {
                        // As with groupByLineItemGroup, a missing value falls back to the platform
                        // default entry rather than staying null.
                        this.m_reservationSettings = (ReservationSettingsCDO) _getPlatformDefaultAndUpdateState(PROPERTY_RESERVATIONSETTINGS);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_REWARDREFS);
                        this.m_rewardRefs = tmpValue == null ? new DataList<DORef<? extends ReferenceableDataObject>>() : this.<DataList<DORef<? extends ReferenceableDataObject>>>checkProperty(PROPERTY_REWARDREFS, null, (DataList<DORef<? extends ReferenceableDataObject>>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_ROOTLINEITEMS);
                        this.m_rootLineItems = tmpValue == null ? new DataList<LineItemCDO>() : this.<DataList<LineItemCDO>>checkProperty(PROPERTY_ROOTLINEITEMS, null, (DataList<LineItemCDO>)tmpValue);
            
                        tmpValue = _readData.remove(PROPERTY_SALESORDERSETTINGS);
                        if (tmpValue != null) {
                        this.m_salesOrderSettings = this.<SalesOrderSettingsCDO>checkProperty(PROPERTY_SALESORDERSETTINGS, null, (SalesOrderSettingsCDO)tmpValue);
                        } else {
                        // Same fallback as reservationSettings, using the salesOrderSettings
                        // default entry.
                        this.m_salesOrderSettings = (SalesOrderSettingsCDO) _getPlatformDefaultAndUpdateState(PROPERTY_SALESORDERSETTINGS);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_SEATS);
                        this.m_seats = tmpValue == null ? new DataList<PDORef<Category>>() : this.<DataList<PDORef<Category>>>checkProperty(PROPERTY_SEATS, null, (DataList<PDORef<Category>>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_SELECTEDDISCOUNTS);
                        this.m_selectedDiscounts = tmpValue == null ? new DataList<DiscountCDO>() : this.<DataList<DiscountCDO>>checkProperty(PROPERTY_SELECTEDDISCOUNTS, null, (DataList<DiscountCDO>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_SELECTEDLINEITEMS);
                        this.m_selectedLineItems = tmpValue == null ? new DataList<LineItemCDO>() : this.<DataList<LineItemCDO>>checkProperty(PROPERTY_SELECTEDLINEITEMS, null, (DataList<LineItemCDO>)tmpValue);
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_SELECTEDMARKUPS);
                        this.m_selectedMarkups = tmpValue == null ? new DataList<DiscountCDO>() : this.<DataList<DiscountCDO>>checkProperty(PROPERTY_SELECTEDMARKUPS, null, (DataList<DiscountCDO>)tmpValue);
            
                        tmpValue = _readData.remove(PROPERTY_TABEDI);
                        if (tmpValue != null) {
                        // tabEDI and table are plain object casts, so a wrong type fails here with
                        // ClassCastException; a missing value leaves the field null.
                        this.m_tabEDI = this.<TabEDIFormat>checkProperty(PROPERTY_TABEDI, null, (TabEDIFormat)tmpValue);
                        }
            
                        tmpValue = _readData.remove(PROPERTY_TABLE);
                        if (tmpValue != null) {
                        this.m_table = this.<TimeBasedResource>checkProperty(PROPERTY_TABLE, null, (TimeBasedResource)tmpValue);
                        }
            
                    //init simple properties
                    
                        tmpValue = _readData.remove(PROPERTY_TIP);
                        if (tmpValue != null) {
                        this.m_tip = this.<Money>checkProperty(PROPERTY_TIP, null, (Money)tmpValue);
                        }
            
                    //create or deserialize list
                    
                        tmpValue = _readData.remove(PROPERTY_TRANSIENTRESOURCES);
                        // transientResources follows the same empty-list rule as every other list
                        // property.
                        this.m_transientResources = tmpValue == null ? new DataList<QuantityBasedResourceCDO>() : this.<DataList<QuantityBasedResourceCDO>>checkProperty(PROPERTY_TRANSIENTRESOURCES, null, (DataList<QuantityBasedResourceCDO>)tmpValue);
            
            }

            //init edit set
            m_editSet = new PersistingEditSet();

            // Tail shared by both branches. With a read pdo P, typedPDO is P, mutableTypedPDO is
            // m_editSet.getMutableObject(P), P is linked to it, and setPdo replaces P with the
            // mutable one. With no pdo in the data, a new Order plays the role of P.
            final Order typedPDO = this.getPdo() != null ? this.getPdo() : new Order();
            final Order mutableTypedPDO = m_editSet.getMutableObject(typedPDO);
            mutableTypedPDO.setDelegate(getDefaultDelegate());

            // The original and the mutable Order both get the default delegate, the same setup the
            // existing-Order constructor applies.
            typedPDO.setDelegate(getDefaultDelegate());
            typedPDO.setCDOMutablePdo(mutableTypedPDO);

            // replace mutable TypedPdo with special mutable version
            this.setPdo(mutableTypedPDO);

            // observe the entities
            this.observe(true);

            // The listeners are attached after observation starts, in the same order as in the
            // other non-copy constructors.
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            this.addChangeListener(this); // internal listener for sync of secondary properties

        }

        /**
         * Called once a transient Order has a persisted counterpart. m_editSet is told first; then
         * the persisted Order is linked to the transient mutable Order and given the default
         * delegate, the same link and delegate the constructors set on an original Order. m_pdo is
         * not reassigned, so the transient mutable Order stays the pdo.
         */
        protected void transientMutablePersisted(Order _transient, Order _persisted) {
            m_editSet.transientMutablePersisted(_transient, _persisted);
            _persisted.setCDOMutablePdo(_transient);
            _persisted.setDelegate(getDefaultDelegate());
        }

        //@formatter:on

        @Override
        public boolean strictEquals(final Object o) {
            // Identity returns true at once. Anything that is not an OrderCDO, including null, is
            // unequal. Otherwise all 29 properties are compared strictly, and then the superclass
            // attributes.
            if (this == o) {
                return true;
            }
            if (o == null || !(o instanceof OrderCDO)) {
                return false;
            }
            return attributesEquals((OrderCDO) o, true);
        }

        /**
         * Same path as strictEquals, but with _strict false, which CompareHelper uses to pick the
         * loose comparison for each property.
         */
        @Override
        public boolean looseEquals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || !(o instanceof OrderCDO)) {
                return false;
            }
            return attributesEquals((OrderCDO) o, false);
        }

        //@formatter:off
        protected boolean attributesEquals(final OrderCDO_gen other, final boolean _strict) {

          // Properties are compared in alphabetical list order, and the first mismatch returns
          // false, so the superclass attributes are compared only when all of these match.
          // m_editSet and the listener field are not compared. For example, two orders that differ
          // only in tip pass every check up to m_tip and return false there.
          if (!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_appliedPriceAdjustments, other.m_appliedPriceAdjustments, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_availableDiscounts, other.m_availableDiscounts, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_availableMarkups, other.m_availableMarkups, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_couponRefs, other.m_couponRefs, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_courses, other.m_courses, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_currentItemGroup, other.m_currentItemGroup, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_currentProcessingSlot, other.m_currentProcessingSlot, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_defaultAssemblyLocation, other.m_defaultAssemblyLocation, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_discount, other.m_discount, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_groupByLineItemGroup, other.m_groupByLineItemGroup, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_lineItems, other.m_lineItems, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_markup, other.m_markup, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_orderSplits, other.m_orderSplits, _strict)) return false;
          // The pdo is compared in the same mode as the other properties. Two orders with equal
          // lists but different Order content are therefore unequal.
          if (!CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_previousSelection, other.m_previousSelection, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_receipts, other.m_receipts, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_reservationSettings, other.m_reservationSettings, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_rewardRefs, other.m_rewardRefs, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_rootLineItems, other.m_rootLineItems, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_salesOrderSettings, other.m_salesOrderSettings, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_seats, other.m_seats, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_selectedDiscounts, other.m_selectedDiscounts, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_selectedLineItems, other.m_selectedLineItems, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_selectedMarkups, other.m_selectedMarkups, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_tabEDI, other.m_tabEDI, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_table, other.m_table, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_tip, other.m_tip, _strict)) return false;
          if (!CompareHelper.strictOrLooseEquals(m_transientResources, other.m_transientResources, _strict)) return false;


            // The superclass comparison runs last and decides the result once every property of
            // this class matches.
            return super.attributesEquals(other, _strict);
        }
        //@formatter:on

        public Order getImmutablePdo() {
            // Maps the current pdo through m_editSet to its immutable counterpart. It needs
            // m_editSet, which the three non-copy constructors assign.
            return m_editSet.getImmutableObject(getPdo());
        }

        /**
         * Applies notified changes and a new revision pair. The immutable Order and the mutable
         * pdo are both updated inside m_editSet.executeWithoutChanges. Both then receive the same
         * revision and minorRevision: for revision 12 and minorRevision 3, each object ends with
         * 12 and 3.
         */
        public void applyNotificationChanges(final DataList<Change> _changes, final long _revision, final long _minorRevision) {
            final Order mutableTypedPDO = this.getPdo();
            final Order typedPDO = m_editSet.getImmutableObject(mutableTypedPDO);
            m_editSet.executeWithoutChanges((ic) -> {
                Change.applyToObjects(_changes, typedPDO, mutableTypedPDO);
                // The revision fields are set with setPropertyValueWithoutChangeEvent, first on
                // the mutable Order and then on the immutable one, still inside the same
                // executeWithoutChanges call.
                mutableTypedPDO.setPropertyValueWithoutChangeEvent("revision", _revision);
                mutableTypedPDO.setPropertyValueWithoutChangeEvent("minorRevision", _minorRevision);
                typedPDO.setPropertyValueWithoutChangeEvent("revision", _revision);
                typedPDO.setPropertyValueWithoutChangeEvent("minorRevision", _minorRevision);
            });
        }

        //@formatter:off
        
            public void setAmount(final Money _value) {
                // Each setter passes the property name, the current value, the new value and an
                // assigning lambda to checkAndSetChangedValue. The field is written only through
                // that lambda, so whether and when it changes is decided there. Getters return the
                // field as it is.
                checkAndSetChangedValue("amount", this.m_amount, _value, (v) -> this.m_amount = v);
            }

            public Money getAmount() {
                return m_amount;
            }
            
            /**
             * List getters return the field itself, not a copy, so callers change the order's
             * lists directly. These are the same instances that observingChanged registers and
             * serializeToNFON writes.
             */
            public DataList<PriceAdjustmentApplication> getAppliedPriceAdjustments() {
                return m_appliedPriceAdjustments;
            }
            
            public DataList<DiscountCDO> getAvailableDiscounts() {
                return m_availableDiscounts;
            }
            
            public DataList<DiscountCDO> getAvailableMarkups() {
                return m_availableMarkups;
            }
            
            public DataList<DORef<? extends ReferenceableDataObject>> getCouponRefs() {
                return m_couponRefs;
            }
            
            public DataList<PDORef<Category>> getCourses() {
                return m_courses;
            }
            
            public void setCurrentItemGroup(final PDORef<Category> _value) {
                checkAndSetChangedValue("currentItemGroup", this.m_currentItemGroup, _value, (v) -> this.m_currentItemGroup = v);
            }

            public PDORef<Category> getCurrentItemGroup() {
                return m_currentItemGroup;
            }
            
            public void setCurrentProcessingSlot(final PDORef<Category> _value) {
                checkAndSetChangedValue("currentProcessingSlot", this.m_currentProcessingSlot, _value, (v) -> this.m_currentProcessingSlot = v);
            }

            public PDORef<Category> getCurrentProcessingSlot() {
                return m_currentProcessingSlot;
            }
            
            public void setDefaultAssemblyLocation(final PDORef<AssemblyLocation> _value) {
                checkAndSetChangedValue("defaultAssemblyLocation", this.m_defaultAssemblyLocation, _value, (v) -> this.m_defaultAssemblyLocation = v);
            }

            public PDORef<AssemblyLocation> getDefaultAssemblyLocation() {
                return m_defaultAssemblyLocation;
            }
            
            public void setDiscount(final Money _value) {
                checkAndSetChangedValue("discount", this.m_discount, _value, (v) -> this.m_discount = v);
            }

            public Money getDiscount() {
                return m_discount;
            }
            
            public void setGroupByLineItemGroup(final Boolean _value) {
                // Accepts null, which serializeToNFON then skips; see the field for how reading
                // such data restores the default.
                checkAndSetChangedValue("groupByLineItemGroup", this.m_groupByLineItemGroup, _value, (v) -> this.m_groupByLineItemGroup = v);
            }

            public Boolean getGroupByLineItemGroup() {
                return m_groupByLineItemGroup;
            }
            
            public DataList<LineItemCDO> getLineItems() {
                return m_lineItems;
            }
            
            public void setMarkup(final Money _value) {
                checkAndSetChangedValue("markup", this.m_markup, _value, (v) -> this.m_markup = v);
            }

            public Money getMarkup() {
                return m_markup;
            }
            
            public DataList<OrderSplit> getOrderSplits() {
                return m_orderSplits;
            }
            
            public void setPdo(final Order _value) {
                // The non-copy constructors use this setter to install the mutable Order. setPdo
                // itself does not call m_editSet; the constructors obtain the mutable Order from
                // it beforehand.
                checkAndSetChangedValue("pdo", this.m_pdo, _value, (v) -> this.m_pdo = v);
            }

            public Order getPdo() {
                return m_pdo;
            }
            
            public DataList<LineItemCDO> getPreviousSelection() {
                return m_previousSelection;
            }
            
            public DataList<IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject>> getReceipts() {
                return m_receipts;
            }
            
            public void setReservationSettings(final ReservationSettingsCDO _value) {
                checkAndSetChangedValue("reservationSettings", this.m_reservationSettings, _value, (v) -> this.m_reservationSettings = v);
            }

            public ReservationSettingsCDO getReservationSettings() {
                return m_reservationSettings;
            }
            
            public DataList<DORef<? extends ReferenceableDataObject>> getRewardRefs() {
                return m_rewardRefs;
            }
            
            public DataList<LineItemCDO> getRootLineItems() {
                return m_rootLineItems;
            }
            
            public void setSalesOrderSettings(final SalesOrderSettingsCDO _value) {
                checkAndSetChangedValue("salesOrderSettings", this.m_salesOrderSettings, _value, (v) -> this.m_salesOrderSettings = v);
            }

            public SalesOrderSettingsCDO getSalesOrderSettings() {
                return m_salesOrderSettings;
            }
            
            public DataList<PDORef<Category>> getSeats() {
                return m_seats;
            }
            
            public DataList<DiscountCDO> getSelectedDiscounts() {
                return m_selectedDiscounts;
            }
            
            public DataList<LineItemCDO> getSelectedLineItems() {
                return m_selectedLineItems;
            }
            
            public DataList<DiscountCDO> getSelectedMarkups() {
                return m_selectedMarkups;
            }
            
            public void setTabEDI(final TabEDIFormat _value) {
                checkAndSetChangedValue("tabEDI", this.m_tabEDI, _value, (v) -> this.m_tabEDI = v);
            }

            public TabEDIFormat getTabEDI() {
                return m_tabEDI;
            }
            
            public void setTable(final TimeBasedResource _value) {
                checkAndSetChangedValue("table", this.m_table, _value, (v) -> this.m_table = v);
            }

            public TimeBasedResource getTable() {
                return m_table;
            }
            
            public void setTip(final Money _value) {
                checkAndSetChangedValue("tip", this.m_tip, _value, (v) -> this.m_tip = v);
            }

            public Money getTip() {
                return m_tip;
            }
            
            public DataList<QuantityBasedResourceCDO> getTransientResources() {
                return m_transientResources;
            }
            
        //@formatter:on

        @Override
        protected void observingChanged(final boolean observing) {

            //@formatter:off

                checkForObserving(observing, PROPERTY_APPLIEDPRICEADJUSTMENTS, this.m_appliedPriceAdjustments);
                // Observation is switched for all sixteen list properties and for pdo,
                // reservationSettings, salesOrderSettings, tabEDI and table, each under its
                // property key. PROPERTY_APPLIEDPRICEADJUSTMENTS comes first, just above. The
                // eight Money, PDORef and Boolean scalars are not passed, and the superclass call
                // follows after all of these.
                checkForObserving(observing, PROPERTY_AVAILABLEDISCOUNTS, this.m_availableDiscounts);
                checkForObserving(observing, PROPERTY_AVAILABLEMARKUPS, this.m_availableMarkups);
                checkForObserving(observing, PROPERTY_COUPONREFS, this.m_couponRefs);
                checkForObserving(observing, PROPERTY_COURSES, this.m_courses);
                checkForObserving(observing, PROPERTY_LINEITEMS, this.m_lineItems);
                checkForObserving(observing, PROPERTY_ORDERSPLITS, this.m_orderSplits);
                checkForObserving(observing, PROPERTY_PDO, this.m_pdo);
                checkForObserving(observing, PROPERTY_PREVIOUSSELECTION, this.m_previousSelection);
                checkForObserving(observing, PROPERTY_RECEIPTS, this.m_receipts);
                checkForObserving(observing, PROPERTY_RESERVATIONSETTINGS, this.m_reservationSettings);
                checkForObserving(observing, PROPERTY_REWARDREFS, this.m_rewardRefs);
                checkForObserving(observing, PROPERTY_ROOTLINEITEMS, this.m_rootLineItems);
                checkForObserving(observing, PROPERTY_SALESORDERSETTINGS, this.m_salesOrderSettings);
                checkForObserving(observing, PROPERTY_SEATS, this.m_seats);
                checkForObserving(observing, PROPERTY_SELECTEDDISCOUNTS, this.m_selectedDiscounts);
                checkForObserving(observing, PROPERTY_SELECTEDLINEITEMS, this.m_selectedLineItems);
                checkForObserving(observing, PROPERTY_SELECTEDMARKUPS, this.m_selectedMarkups);
                checkForObserving(observing, PROPERTY_TABEDI, this.m_tabEDI);
                checkForObserving(observing, PROPERTY_TABLE, this.m_table);
                checkForObserving(observing, PROPERTY_TRANSIENTRESOURCES, this.m_transientResources);
            //@formatter:on

            super.observingChanged(observing);
        }


        //@formatter:off
        
        //------- BEGIN bean style command method implementation, "internal" methods.

        //@formatter:on
        protected Promise<OrderCDO, CDOCommandError> cmdAddGoodsLineItemForItemImpl(final LineItemCDO lineItem, final Boolean isScanned) {
            // Default body shared by every command Impl method: it returns a Promise already
            // failed with a CDOCommandError. A subclass overriding the Impl replaces this, and the
            // public cmd method calls it without adding anything.
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdAddGoodsLineItemsForItemsImpl(final DataList<LineItemCDO> lineItems, final Boolean isScanned) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        /**
         * Commands typed Promise<Void, ...> carry no value on success; the others resolve to an
         * OrderCDO or, for receipt evaluation, a list of receipts.
         */
        protected Promise<Void, CDOCommandError> cmdCalculateOrderImpl(final LineItemCDO scannedItem) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<DataList<IncomeTransactionReceiptCDO>, CDOCommandError> cmdEvaluateIncomeTransactionReceiptsImpl(final DataList<IncomeTransactionReceiptCDO> receipts) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<Void, CDOCommandError> cmdLoadOrderImpl() {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdPayOrderImpl(final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<Money> receiptAmounts) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdPersistImpl() {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdPersistAndConfirmReservationImpl() {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdPersistAndProcessImpl() {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdPrepareItemsForDeliveryImpl(final DataList<LineItemCDO> lineItems) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementForIncomeTransactionsImpl(final Money toPay, final EntityRef counterparty, final OrderAddress address, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementPaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        /**
         * Each overload has its own Impl method. Overriding only the seven-argument
         * account-settlement Impl leaves this four-argument form with the default failure.
         */
        protected Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementPaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        /**
         * The same per-overload rule holds for due-date payments: the five-argument and
         * eight-argument forms are overridden separately.
         */
        protected Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePaymentForIncomeTransactionsImpl(final Money toPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordOrderPaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        /**
         * The seven-argument order-payment Impl is separate from the ten-argument one above, so
         * the two are overridden independently.
         */
        protected Promise<OrderCDO, CDOCommandError> cmdRecordOrderPaymentImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRecordOrderPaymentForIncomeTransactionsImpl(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<IncomeTransaction> incomeTransactions) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemForItemImpl(final LineItemCDO lineItem) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemsForItemsImpl(final DataList<LineItemCDO> lineItems) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<Void, CDOCommandError> cmdVoidItemImpl(final LineItemCDO item, final Quantity<?> qty, final IncomeTransaction payout, final LineItemCancelationReason reason) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        /**
         * The two-argument void-item form has its own Impl, distinct from the four-argument one
         * that takes a payout and a reason.
         */
        protected Promise<Void, CDOCommandError> cmdVoidItemImpl(final LineItemCDO item, final Quantity<?> qty) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }
        protected Promise<Void, CDOCommandError> cmdVoidOrderImpl(final LineItemCancelationReason reason) {
            return Promise.failure(new CDOCommandError("not implemented yet"));
        }

        //@formatter:off
        
            public Promise<OrderCDO, CDOCommandError> cmdAddGoodsLineItemForItem(final LineItemCDO lineItem, final Boolean isScanned) {
                // Public command entry point. Each one forwards its arguments unchanged to the
                // matching Impl and returns that Promise, so the result depends entirely on the
                // Impl in effect.
                return cmdAddGoodsLineItemForItemImpl(lineItem, isScanned);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdAddGoodsLineItemsForItems(final DataList<LineItemCDO> lineItems, final Boolean isScanned) {
                return cmdAddGoodsLineItemsForItemsImpl(lineItems, isScanned);
            }
        
            public Promise<Void, CDOCommandError> cmdCalculateOrder(final LineItemCDO scannedItem) {
                return cmdCalculateOrderImpl(scannedItem);
            }
        
            public Promise<DataList<IncomeTransactionReceiptCDO>, CDOCommandError> cmdEvaluateIncomeTransactionReceipts(final DataList<IncomeTransactionReceiptCDO> receipts) {
                return cmdEvaluateIncomeTransactionReceiptsImpl(receipts);
            }
        
            public Promise<Void, CDOCommandError> cmdLoadOrder() {
                return cmdLoadOrderImpl();
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdPayOrder(final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<Money> receiptAmounts) {
                return cmdPayOrderImpl(account, paymentInfo, paymentTarget, receiptAmounts);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdPersist() {
                return cmdPersistImpl();
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdPersistAndConfirmReservation() {
                return cmdPersistAndConfirmReservationImpl();
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdPersistAndProcess() {
                return cmdPersistAndProcessImpl();
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdPrepareItemsForDelivery(final DataList<LineItemCDO> lineItems) {
                return cmdPrepareItemsForDeliveryImpl(lineItems);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementForIncomeTransactions(final Money toPay, final EntityRef counterparty, final OrderAddress address, final DataList<IncomeTransaction> incomeTransactions) {
                return cmdRecordAccountSettlementForIncomeTransactionsImpl(toPay, counterparty, address, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementPayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
                // Arguments pass through in the same order as declared, so a subclass Impl
                // receives exactly what the caller supplied.
                return cmdRecordAccountSettlementPaymentImpl(toPay, totalToPay, counterparty, address, fulfillmentUnitItems, invoiceAmountItems, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordAccountSettlementPayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address) {
                return cmdRecordAccountSettlementPaymentImpl(toPay, totalToPay, counterparty, address);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
                return cmdRecordDueDatePaymentImpl(toPay, totalToPay, counterparty, address, days, fulfillmentUnitItems, invoiceAmountItems, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days) {
                return cmdRecordDueDatePaymentImpl(toPay, totalToPay, counterparty, address, days);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordDueDatePaymentForIncomeTransactions(final Money toPay, final EntityRef counterparty, final OrderAddress address, final Quantity<UnitOfTime> days, final DataList<IncomeTransaction> incomeTransactions) {
                return cmdRecordDueDatePaymentForIncomeTransactionsImpl(toPay, counterparty, address, days, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordOrderPayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<FulfillmentUnitItem> fulfillmentUnitItems, final DataList<InvoiceAmountItem> invoiceAmountItems, final DataList<IncomeTransaction> incomeTransactions) {
                // The longest overload forwards all ten arguments in order to the Impl that also
                // takes item and transaction lists.
                return cmdRecordOrderPaymentImpl(toPay, totalToPay, counterparty, address, account, paymentInfo, paymentTarget, fulfillmentUnitItems, invoiceAmountItems, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordOrderPayment(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget) {
                return cmdRecordOrderPaymentImpl(toPay, totalToPay, counterparty, address, account, paymentInfo, paymentTarget);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRecordOrderPaymentForIncomeTransactions(final Money toPay, final Money totalToPay, final EntityRef counterparty, final OrderAddress address, final PDORef<? extends MoneyAccount> account, final PaymentInfo paymentInfo, final PaymentTarget paymentTarget, final DataList<IncomeTransaction> incomeTransactions) {
                return cmdRecordOrderPaymentForIncomeTransactionsImpl(toPay, totalToPay, counterparty, address, account, paymentInfo, paymentTarget, incomeTransactions);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemForItem(final LineItemCDO lineItem) {
                return cmdRemoveGoodsLineItemForItemImpl(lineItem);
            }
        
            public Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemsForItems(final DataList<LineItemCDO> lineItems) {
                return cmdRemoveGoodsLineItemsForItemsImpl(lineItems);
            }
        
            public Promise<Void, CDOCommandError> cmdVoidItem(final LineItemCDO item, final Quantity<?> qty, final IncomeTransaction payout, final LineItemCancelationReason reason) {
                return cmdVoidItemImpl(item, qty, payout, reason);
            }
        
            public Promise<Void, CDOCommandError> cmdVoidItem(final LineItemCDO item, final Quantity<?> qty) {
                // Routes to the two-argument Impl, not to the four-argument one with null extras.
                return cmdVoidItemImpl(item, qty);
            }
        
            public Promise<Void, CDOCommandError> cmdVoidOrder(final LineItemCancelationReason reason) {
                // Voiding the whole order takes only a cancelation reason and resolves to Void.
                return cmdVoidOrderImpl(reason);
            }
        

        //@formatter:on
        @Override
        protected void serializeToNFON(NFONSerializerAPI _api) throws IOException {
            // Each nullable property is read once into a local of the same name, which shadows the
            // field, and written only when non-null; on reading, a missing key yields null or the
            // platform default. The sixteen lists are always written, even when empty. Keys follow
            // the alphabetical property order, and super.serializeToNFON runs after all of them.
            Money m_amount = this.m_amount;
            if (m_amount != null) {
                _api.serializeValue("amount", m_amount);
            }
            //@formatter:off
                    _api.serializeValue("appliedPriceAdjustments", m_appliedPriceAdjustments);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("availableDiscounts", m_availableDiscounts);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("availableMarkups", m_availableMarkups);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("couponRefs", m_couponRefs);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("courses", m_courses);
            //@formatter:on
            PDORef<Category> m_currentItemGroup = this.m_currentItemGroup;
            if (m_currentItemGroup != null) {
                _api.serializeValue("currentItemGroup", m_currentItemGroup);
            }
            PDORef<Category> m_currentProcessingSlot = this.m_currentProcessingSlot;
            if (m_currentProcessingSlot != null) {
                _api.serializeValue("currentProcessingSlot", m_currentProcessingSlot);
            }
            PDORef<AssemblyLocation> m_defaultAssemblyLocation = this.m_defaultAssemblyLocation;
            if (m_defaultAssemblyLocation != null) {
                _api.serializeValue("defaultAssemblyLocation", m_defaultAssemblyLocation);
            }
            Money m_discount = this.m_discount;
            if (m_discount != null) {
                _api.serializeValue("discount", m_discount);
            }
            Boolean m_groupByLineItemGroup = this.m_groupByLineItemGroup;
            if (m_groupByLineItemGroup != null) {
                // Because groupByLineItemGroup defaults to FALSE, it is normally written. It is
                // omitted only after an explicit null, which reading turns back into the default.
                _api.serializeValue("groupByLineItemGroup", m_groupByLineItemGroup);
            }
            //@formatter:off
                    _api.serializeValue("lineItems", m_lineItems);
            //@formatter:on
            Money m_markup = this.m_markup;
            if (m_markup != null) {
                _api.serializeValue("markup", m_markup);
            }
            //@formatter:off
                    _api.serializeValue("orderSplits", m_orderSplits);
            //@formatter:on
            Order m_pdo = this.m_pdo;
            if (m_pdo != null) {
                // The object written here is whatever m_pdo holds, normally the mutable Order. On
                // reading, the map constructor stores it and then replaces it with a fresh mutable
                // copy from its own edit set.
                _api.serializeValue("pdo", m_pdo);
            }
            //@formatter:off
                    _api.serializeValue("previousSelection", m_previousSelection);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("receipts", m_receipts);
            //@formatter:on
            ReservationSettingsCDO m_reservationSettings = this.m_reservationSettings;
            if (m_reservationSettings != null) {
                _api.serializeValue("reservationSettings", m_reservationSettings);
            }
            //@formatter:off
                    _api.serializeValue("rewardRefs", m_rewardRefs);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("rootLineItems", m_rootLineItems);
            //@formatter:on
            SalesOrderSettingsCDO m_salesOrderSettings = this.m_salesOrderSettings;
            if (m_salesOrderSettings != null) {
                _api.serializeValue("salesOrderSettings", m_salesOrderSettings);
            }
            //@formatter:off
                    _api.serializeValue("seats", m_seats);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("selectedDiscounts", m_selectedDiscounts);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("selectedLineItems", m_selectedLineItems);
            //@formatter:on
            //@formatter:off
                    _api.serializeValue("selectedMarkups", m_selectedMarkups);
            //@formatter:on
            TabEDIFormat m_tabEDI = this.m_tabEDI;
            if (m_tabEDI != null) {
                _api.serializeValue("tabEDI", m_tabEDI);
            }
            TimeBasedResource m_table = this.m_table;
            if (m_table != null) {
                _api.serializeValue("table", m_table);
            }
            Money m_tip = this.m_tip;
            if (m_tip != null) {
                _api.serializeValue("tip", m_tip);
            }
            //@formatter:off
                    _api.serializeValue("transientResources", m_transientResources);
            //@formatter:on

            super.serializeToNFON(_api);
        }

        /**
         * Subclass hook run from the no-arg and existing-Order constructors, after setPdo and
         * before observe(true) and the listeners. Because it runs inside the base constructor,
         * subclass field initializers and constructor bodies have not run yet. An override must
         * not rely on subclass fields assigned there.
         */
        protected abstract void fromPDO();

}

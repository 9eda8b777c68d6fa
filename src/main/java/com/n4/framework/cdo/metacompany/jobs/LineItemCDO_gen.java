/*
 * Wraps a persisted LineItem, the pdo, in an editable object that keeps its own copy of the line
 * item's properties: amounts, quantities, discounts, markups, taxes, processing slot and order
 * type. Each constructor that builds an edit set asks PersistingEditSet for a mutable copy of the
 * pdo and stores that copy as the pdo. It then turns observation on and registers a filter
 * listener that passes the object's own change events to the edit set. Scalar properties change
 * through setters built on checkAndSetChangedValue, and list and set properties are changed in
 * place through their getters. The same property-name constants key the map constructor, the
 * change events, observation and NFON serialization. Subclasses must supply fromPDO, which three
 * of the constructors call once the pdo is set.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract base for LineItemCDO. equals checks accept only LineItemCDO instances, and fromPDO must
 * be implemented by the subclass.
 */
public abstract class LineItemCDO_gen extends CustomDataObject implements SupportsNFON {

    /**
     * Property names used as map keys in the map constructor, as the first argument of
     * checkAndSetChangedValue and checkForObserving, and as field names in NFON output, so
     * renaming one changes every one of these at once.
     */
    protected final static String PROPERTY_AMOUNT = "amount";
    protected final static String PROPERTY_AVAILABLEDISCOUNTS = "availableDiscounts";
    protected final static String PROPERTY_AVAILABLEMARKUPS = "availableMarkups";
    protected final static String PROPERTY_CONDITION = "condition";
    protected final static String PROPERTY_CURRENTPROCESSINGSLOT = "currentProcessingSlot";
    protected final static String PROPERTY_CUSTOMDISCOUNT = "customDiscount";
    protected final static String PROPERTY_DEPENDINGITEMS = "dependingItems";
    protected final static String PROPERTY_DISCOUNT = "discount";
    protected final static String PROPERTY_FEEAMOUNT = "feeAmount";
    protected final static String PROPERTY_INVOICEDAMOUNT = "invoicedAmount";
    protected final static String PROPERTY_LOT = "lot";
    protected final static String PROPERTY_MARKUP = "markup";
    protected final static String PROPERTY_OPTIONS = "options";
    protected final static String PROPERTY_OPTIONSAMOUNT = "optionsAmount";
    protected final static String PROPERTY_ORDERCLASSTYPE = "orderClassType";
    protected final static String PROPERTY_ORDERTYPE = "orderType";
    protected final static String PROPERTY_PAIDAMOUNT = "paidAmount";
    protected final static String PROPERTY_PDO = "pdo";
    protected final static String PROPERTY_PRICEISGROSS = "priceIsGross";
    protected final static String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    protected final static String PROPERTY_PROCESSINGSLOT = "processingSlot";
    protected final static String PROPERTY_PROCESSINGSLOTSTATUS = "processingSlotStatus";
    protected final static String PROPERTY_QUANTITY = "quantity";
    protected final static String PROPERTY_RECONCILEDAMOUNT = "reconciledAmount";
    protected final static String PROPERTY_REFERENCEDQUANTITY = "referencedQuantity";
    protected final static String PROPERTY_RELATEDITEM = "relatedItem";
    protected final static String PROPERTY_RESOURCE = "resource";
    protected final static String PROPERTY_RETURNABLEQUANTITY = "returnableQuantity";
    protected final static String PROPERTY_SELECTABLEQUANTITY = "selectableQuantity";
    protected final static String PROPERTY_SELECTEDDISCOUNTS = "selectedDiscounts";
    protected final static String PROPERTY_SELECTEDMARKUPS = "selectedMarkups";
    /**
     * These keys spell "snapShot" with a capital S, unlike the constant names, and values read
     * from maps or written to NFON must use exactly this spelling.
     */
    protected final static String PROPERTY_SNAPSHOTAMOUNT = "snapShotAmount";
    protected final static String PROPERTY_SNAPSHOTDISCOUNT = "snapShotDiscount";
    protected final static String PROPERTY_SNAPSHOTMARKUP = "snapShotMarkup";
    protected final static String PROPERTY_TAXES = "taxes";


    /**
     * Fixed version id for Java serialization; the transient listener and edit set are not part of
     * the serialized form.
     */
    private static final long serialVersionUID = 20200506095221657L;
    // Forwards own changes to the edit set, except changes coming from the pdo itself
    protected final transient ChangeListener m_pdoChangeFilter4EditSet = new ChangeListener() {
        // Called for every event this object raises once the filter is registered; events that are
        // not ChangeEvents are ignored.
        @Override
        public void onChanged(Event event) {
            if (event instanceof ChangeEvent) {
                ChangeEvent ce = (ChangeEvent) event;
                // Forwarded examples: selector "amount", or a plain ChangeEvent with selector
                // exactly "pdo" such as one from setPdo. Dropped examples: a null selector,
                // "pdo.revision" or any other "pdo."-prefixed path, and a ChangeApplyToEvent whose
                // selector is exactly "pdo".
                if (ce.selector != null && !ce.selector.startsWith("pdo.") && !(ce instanceof ChangeApplyToEvent && "pdo".equals(ce.selector))) {
                    // The original event object is passed on unchanged, so the edit set sees the
                    // same selector and type the filter tested.
                    m_editSet.onChanged(event);
                }
            }
        }
    };

    // State : Property references
    @NFON_READ
    private final DataList<DiscountCDO> m_availableDiscounts;
    @NFON_READ
    private final DataList<DiscountCDO> m_availableMarkups;
    @NFON_READ
    private final DataList<LineItemCDO> m_dependingItems;
    /**
     * Deprecated list of option items. It is still created, cloned, compared, observed and
     * serialized like the other lists.
     */
    @Deprecated
    @NFON_READ
    private final DataList<LineItemCDO> m_options;
    @NFON_READ
    private final DataList<DiscountCDO> m_selectedDiscounts;
    @NFON_READ
    private final DataList<DiscountCDO> m_selectedMarkups;
    /**
     * A DataSet rather than a DataList, so taxes are held as a set of references instead of an
     * ordered list.
     */
    @NFON_READ
    private final DataSet<PDORef<Tax>> m_taxes;
    /**
     * Transient, so it is null after Java deserialization. The clone constructor and the false
     * branch of the boolean constructor also leave it unset, and getImmutablePdo,
     * applyNotificationChanges and transientMutablePersisted all dereference it.
     */
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;
    // State : Property values
    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private ItemCondition m_condition;
    @NFON_READ
    private PDORef<Category> m_currentProcessingSlot;
    @Deprecated
    @NFON_READ
    private DiscountCDO m_customDiscount;
    @NFON_READ
    private Money m_discount;
    @NFON_READ
    private Money m_feeAmount;
    @NFON_READ
    private Money m_invoicedAmount;
    @NFON_READ
    private Lot m_lot;
    @NFON_READ
    private Money m_markup;
    @NFON_READ
    private Money m_optionsAmount;
    @NFON_READ
    private OrderClassType m_orderClassType;
    @NFON_READ
    private OrderType m_orderType;
    @NFON_READ
    private Money m_paidAmount;
    /**
     * After the edit-set constructors finish, this holds the mutable copy returned by
     * m_editSet.getMutableObject, not the object passed in or read from the map.
     */
    @NFON_READ
    private LineItem m_pdo;
    @NFON_READ
    private Boolean m_priceIsGross;
    @NFON_READ
    private Money m_pricePerUnit;
    @NFON_READ
    private PDORef<Category> m_processingSlot;
    @NFON_READ
    private ProcessingSlotStatus m_processingSlotStatus;
    /**
     * Quantity with a wildcard type, so any unit type is accepted. The same holds for the
     * referenced, returnable and selectable quantities.
     */
    @NFON_READ
    private Quantity<?> m_quantity;
    @NFON_READ
    private Money m_reconciledAmount;
    @NFON_READ
    private Quantity<?> m_referencedQuantity;
    @NFON_READ
    private LineItemCDO m_relatedItem;
    @NFON_READ
    private Resource m_resource;
    @NFON_READ
    private Quantity<?> m_returnableQuantity;
    @NFON_READ
    private Quantity<?> m_selectableQuantity;
    @NFON_READ
    private Money m_snapShotAmount;
    @NFON_READ
    private Money m_snapShotDiscount;
    @NFON_READ
    private Money m_snapShotMarkup;

    /**
     * Builds a line item around a brand-new LineItem. The order is fixed: lists first, then the
     * edit set, then the pdo, then fromPDO, then observation, and listeners last.
     */
    protected LineItemCDO_gen() {
        super();
        // Runs before the final list fields are assigned, so defaults here cannot touch those
        // lists.
        _setupPropertyDefaults();
        // State : Initialize references
        m_availableDiscounts = new DataList<DiscountCDO>();
        m_availableMarkups = new DataList<DiscountCDO>();
        m_dependingItems = new DataList<LineItemCDO>();
        m_options = new DataList<LineItemCDO>();
        m_selectedDiscounts = new DataList<DiscountCDO>();
        m_selectedMarkups = new DataList<DiscountCDO>();
        m_taxes = new DataSet<PDORef<Tax>>();
        // State : Initialize values
        m_editSet = new PersistingEditSet();
        // State : Initialize with new Object
        LineItem mutable = m_editSet.getMutableObject(new LineItem());
        // The mutable copy gets the default delegate before it becomes the pdo, so it is already
        // wired when fromPDO reads it.
        mutable.setDelegate(getDefaultDelegate());
        // The pdo is assigned before either listener is registered, so this assignment is never
        // forwarded to the edit set by the filter.
        setPdo(mutable);
        // fromPDO is abstract and runs from this constructor, so a subclass implementation
        // executes before the subclass's own field initializers and constructor body.
        this.fromPDO();
        // Observation is switched on after the pdo and lists exist, so observingChanged finds
        // non-null lists and the mutable pdo to hook.
        this.observe(true);
        // The filter is added before this object listens to itself, and both are added last so
        // that setup steps above are not forwarded.
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }


    /**
     * Copy constructor. Unlike the other constructors it creates no edit set, does not call
     * fromPDO or observe, and registers no listeners.
     */
    protected LineItemCDO_gen(LineItemCDO_gen original, int cloneLevel) {
        super(original, cloneLevel);
        // State : Deep copy references
        this.m_amount = original.m_amount;
        // Lists, the set, lot, resource, related item, custom discount and pdo go through
        // N4Object.cloneCopy with the same cloneLevel, so how deep they are copied is up to that
        // level.
        this.m_availableDiscounts = N4Object.cloneCopy(original.m_availableDiscounts, cloneLevel);
        this.m_availableMarkups = N4Object.cloneCopy(original.m_availableMarkups, cloneLevel);
        this.m_condition = original.m_condition;
        this.m_currentProcessingSlot = original.m_currentProcessingSlot;
        this.m_customDiscount = N4Object.cloneCopy(original.m_customDiscount, cloneLevel);
        this.m_dependingItems = N4Object.cloneCopy(original.m_dependingItems, cloneLevel);
        this.m_discount = original.m_discount;
        this.m_feeAmount = original.m_feeAmount;
        this.m_invoicedAmount = original.m_invoicedAmount;
        this.m_lot = N4Object.cloneCopy(original.m_lot, cloneLevel);
        this.m_markup = original.m_markup;
        this.m_options = N4Object.cloneCopy(original.m_options, cloneLevel);
        this.m_optionsAmount = original.m_optionsAmount;
        this.m_orderClassType = original.m_orderClassType;
        this.m_orderType = original.m_orderType;
        this.m_paidAmount = original.m_paidAmount;
        // The pdo is copied with cloneCopy, not through an edit set, so the clone's pdo is not
        // registered as a mutable copy anywhere.
        this.m_pdo = N4Object.cloneCopy(original.m_pdo, cloneLevel);
        this.m_priceIsGross = original.m_priceIsGross;
        this.m_pricePerUnit = original.m_pricePerUnit;
        this.m_processingSlot = original.m_processingSlot;
        this.m_processingSlotStatus = original.m_processingSlotStatus;
        this.m_quantity = original.m_quantity;
        this.m_reconciledAmount = original.m_reconciledAmount;
        this.m_referencedQuantity = original.m_referencedQuantity;
        this.m_relatedItem = N4Object.cloneCopy(original.m_relatedItem, cloneLevel);
        this.m_resource = N4Object.cloneCopy(original.m_resource, cloneLevel);
        this.m_returnableQuantity = original.m_returnableQuantity;
        this.m_selectableQuantity = original.m_selectableQuantity;
        this.m_selectedDiscounts = N4Object.cloneCopy(original.m_selectedDiscounts, cloneLevel);
        this.m_selectedMarkups = N4Object.cloneCopy(original.m_selectedMarkups, cloneLevel);
        this.m_snapShotAmount = original.m_snapShotAmount;
        this.m_snapShotDiscount = original.m_snapShotDiscount;
        this.m_snapShotMarkup = original.m_snapShotMarkup;
        this.m_taxes = N4Object.cloneCopy(original.m_taxes, cloneLevel);
    }

    /**
     * Builds a line item around an existing LineItem. The argument must be an original object, not
     * one already produced as a mutable clone.
     */
    protected LineItemCDO_gen(LineItem clonedMutablePdo) {
        super();
        // Guard: passing a mutable clone, for example another CDO's pdo, throws
        // IllegalArgumentException before any field is set.
        if (clonedMutablePdo.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        _setupPropertyDefaults();
        // State : Initialize references
        m_availableDiscounts = new DataList<DiscountCDO>();
        m_availableMarkups = new DataList<DiscountCDO>();
        m_dependingItems = new DataList<LineItemCDO>();
        m_options = new DataList<LineItemCDO>();
        m_selectedDiscounts = new DataList<DiscountCDO>();
        m_selectedMarkups = new DataList<DiscountCDO>();
        m_taxes = new DataSet<PDORef<Tax>>();
        // State : Initialize values
        m_editSet = new PersistingEditSet();
        // State : Initialize with the given object
        LineItem mutable = m_editSet.getMutableObject(clonedMutablePdo);
        // Both the mutable copy and the given original get the default delegate. The original is
        // then linked to its mutable copy, so code holding the original can reach the copy this
        // object edits.
        mutable.setDelegate(getDefaultDelegate());
        clonedMutablePdo.setDelegate(getDefaultDelegate());
        clonedMutablePdo.setCDOMutablePdo(mutable);
        // From here on the object edits the mutable copy and the caller's original stays as the
        // edit set's base.
        setPdo(mutable);
        this.fromPDO();
        this.observe(true);
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }

    /**
     * Restores a line item from a name-to-value map. Each known key is removed, so afterwards the
     * map holds only keys this class does not own. Values are cast without checks, so a wrong type
     * under a known key throws ClassCastException.
     */
    public LineItemCDO_gen(Map<String, Object> unseenPropertyValues) {
        super(unseenPropertyValues);
        // An empty map takes the same default path as a new object: value fields stay null and
        // every list and the set start empty.
        if (unseenPropertyValues.isEmpty()) {
            _setupPropertyDefaults();
            // State : Initialize references
            this.m_availableDiscounts = new DataList<DiscountCDO>();
            this.m_availableMarkups = new DataList<DiscountCDO>();
            this.m_dependingItems = new DataList<LineItemCDO>();
            this.m_options = new DataList<LineItemCDO>();
            this.m_selectedDiscounts = new DataList<DiscountCDO>();
            this.m_selectedMarkups = new DataList<DiscountCDO>();
            this.m_taxes = new DataSet<PDORef<Tax>>();
        } else {
            // State : Initialize scalar values
            Object object;
            // Pattern for value fields: remove the key, and only when the value is non-null pass
            // it through checkProperty with a null previous value and store the result. A missing
            // or null entry leaves the field null.
            object = unseenPropertyValues.remove(PROPERTY_AMOUNT);
            if (object != null) {
                this.m_amount  = checkProperty(PROPERTY_AMOUNT, null, ((Money) object));
            }
            // State : Initialize object references
            object = unseenPropertyValues.remove(PROPERTY_AVAILABLEDISCOUNTS);
            // Pattern for list and set fields: a missing or null entry yields a fresh empty
            // collection, so these fields are never left null by this constructor.
            this.m_availableDiscounts = object != null ? checkProperty(PROPERTY_AVAILABLEDISCOUNTS, null, ((DataList<DiscountCDO>) object)) : new DataList<DiscountCDO>();
            object = unseenPropertyValues.remove(PROPERTY_AVAILABLEMARKUPS);
            this.m_availableMarkups = object != null ? checkProperty(PROPERTY_AVAILABLEMARKUPS, null, ((DataList<DiscountCDO>) object)) : new DataList<DiscountCDO>();
            // State : Initialize scalar values
            object = unseenPropertyValues.remove(PROPERTY_CONDITION);
            if (object != null) {
                this.m_condition  = checkProperty(PROPERTY_CONDITION, null, ((ItemCondition) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_CURRENTPROCESSINGSLOT);
            if (object != null) {
                this.m_currentProcessingSlot  = checkProperty(PROPERTY_CURRENTPROCESSINGSLOT, null, ((PDORef<Category>) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_CUSTOMDISCOUNT);
            if (object != null) {
                this.m_customDiscount  = checkProperty(PROPERTY_CUSTOMDISCOUNT, null, ((DiscountCDO) object));
            }
            // State : Initialize object references
            object = unseenPropertyValues.remove(PROPERTY_DEPENDINGITEMS);
            this.m_dependingItems = object != null ? checkProperty(PROPERTY_DEPENDINGITEMS, null, ((DataList<LineItemCDO>) object)) : new DataList<LineItemCDO>();
            object = unseenPropertyValues.remove(PROPERTY_DISCOUNT);
            if (object != null) {
                this.m_discount  = checkProperty(PROPERTY_DISCOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_FEEAMOUNT);
            if (object != null) {
                this.m_feeAmount  = checkProperty(PROPERTY_FEEAMOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_INVOICEDAMOUNT);
            if (object != null) {
                this.m_invoicedAmount  = checkProperty(PROPERTY_INVOICEDAMOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_LOT);
            if (object != null) {
                this.m_lot  = checkProperty(PROPERTY_LOT, null, ((Lot) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_MARKUP);
            if (object != null) {
                this.m_markup  = checkProperty(PROPERTY_MARKUP, null, ((Money) object));
            }
            // State : Initialize object references
            object = unseenPropertyValues.remove(PROPERTY_OPTIONS);
            this.m_options = object != null ? checkProperty(PROPERTY_OPTIONS, null, ((DataList<LineItemCDO>) object)) : new DataList<LineItemCDO>();
            object = unseenPropertyValues.remove(PROPERTY_OPTIONSAMOUNT);
            if (object != null) {
                this.m_optionsAmount  = checkProperty(PROPERTY_OPTIONSAMOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_ORDERCLASSTYPE);
            if (object != null) {
                this.m_orderClassType  = checkProperty(PROPERTY_ORDERCLASSTYPE, null, ((OrderClassType) object));
            }
            // State : Initialize scalar values
            object = unseenPropertyValues.remove(PROPERTY_ORDERTYPE);
            if (object != null) {
                this.m_orderType  = checkProperty(PROPERTY_ORDERTYPE, null, ((OrderType) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_PAIDAMOUNT);
            if (object != null) {
                this.m_paidAmount  = checkProperty(PROPERTY_PAIDAMOUNT, null, ((Money) object));
            }
            // The map's pdo is stored directly here. It is later replaced by the edit set's
            // mutable copy, for example map {pdo: L, amount: M} ends with m_amount = M and m_pdo =
            // the copy of L.
            object = unseenPropertyValues.remove(PROPERTY_PDO);
            if (object != null) {
                this.m_pdo  = checkProperty(PROPERTY_PDO, null, ((LineItem) object));
            }
            // State : Initialize scalar values
            object = unseenPropertyValues.remove(PROPERTY_PRICEISGROSS);
            if (object != null) {
                this.m_priceIsGross  = checkProperty(PROPERTY_PRICEISGROSS, null, ((Boolean) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_PRICEPERUNIT);
            if (object != null) {
                this.m_pricePerUnit  = checkProperty(PROPERTY_PRICEPERUNIT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_PROCESSINGSLOT);
            if (object != null) {
                this.m_processingSlot  = checkProperty(PROPERTY_PROCESSINGSLOT, null, ((PDORef<Category>) object));
            }
            // State : Initialize scalar values
            object = unseenPropertyValues.remove(PROPERTY_PROCESSINGSLOTSTATUS);
            if (object != null) {
                this.m_processingSlotStatus  = checkProperty(PROPERTY_PROCESSINGSLOTSTATUS, null, ((ProcessingSlotStatus) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_QUANTITY);
            if (object != null) {
                this.m_quantity  = checkProperty(PROPERTY_QUANTITY, null, ((Quantity<?>) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_RECONCILEDAMOUNT);
            if (object != null) {
                this.m_reconciledAmount  = checkProperty(PROPERTY_RECONCILEDAMOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_REFERENCEDQUANTITY);
            if (object != null) {
                this.m_referencedQuantity  = checkProperty(PROPERTY_REFERENCEDQUANTITY, null, ((Quantity<?>) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_RELATEDITEM);
            if (object != null) {
                this.m_relatedItem  = checkProperty(PROPERTY_RELATEDITEM, null, ((LineItemCDO) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_RESOURCE);
            if (object != null) {
                this.m_resource  = checkProperty(PROPERTY_RESOURCE, null, ((Resource) object));
            }
            // State : Initialize scalar values
            object = unseenPropertyValues.remove(PROPERTY_RETURNABLEQUANTITY);
            if (object != null) {
                this.m_returnableQuantity  = checkProperty(PROPERTY_RETURNABLEQUANTITY, null, ((Quantity<?>) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_SELECTABLEQUANTITY);
            if (object != null) {
                this.m_selectableQuantity  = checkProperty(PROPERTY_SELECTABLEQUANTITY, null, ((Quantity<?>) object));
            }
            // State : Initialize object references
            object = unseenPropertyValues.remove(PROPERTY_SELECTEDDISCOUNTS);
            this.m_selectedDiscounts = object != null ? checkProperty(PROPERTY_SELECTEDDISCOUNTS, null, ((DataList<DiscountCDO>) object)) : new DataList<DiscountCDO>();
            object = unseenPropertyValues.remove(PROPERTY_SELECTEDMARKUPS);
            this.m_selectedMarkups = object != null ? checkProperty(PROPERTY_SELECTEDMARKUPS, null, ((DataList<DiscountCDO>) object)) : new DataList<DiscountCDO>();
            object = unseenPropertyValues.remove(PROPERTY_SNAPSHOTAMOUNT);
            if (object != null) {
                this.m_snapShotAmount  = checkProperty(PROPERTY_SNAPSHOTAMOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_SNAPSHOTDISCOUNT);
            if (object != null) {
                this.m_snapShotDiscount  = checkProperty(PROPERTY_SNAPSHOTDISCOUNT, null, ((Money) object));
            }
            object = unseenPropertyValues.remove(PROPERTY_SNAPSHOTMARKUP);
            if (object != null) {
                this.m_snapShotMarkup  = checkProperty(PROPERTY_SNAPSHOTMARKUP, null, ((Money) object));
            }
            // State : Initialize object references
            object = unseenPropertyValues.remove(PROPERTY_TAXES);
            // Taxes are the last known key, and the unknown keys, if any, stay in the map.
            this.m_taxes = object != null ? checkProperty(PROPERTY_TAXES, null, ((DataSet<PDORef<Tax>>) object)) : new DataSet<PDORef<Tax>>();
        }
        // State : Initialize with existing pdo object
        m_editSet = new PersistingEditSet();
        // originalPDO is dereferenced below. When the map is empty or has no "pdo" entry, a new,
        // empty LineItem is used instead.
        LineItem originalPDO = getPdo() != null ? getPdo() : new LineItem();
        // The edit set is created only after the map fields are read, so nothing above records a
        // change in it.
        LineItem mutable = m_editSet.getMutableObject(originalPDO);
        mutable.setDelegate(getDefaultDelegate());
        originalPDO.setDelegate(getDefaultDelegate());
        // Links the original pdo to its mutable copy, as in the LineItem constructor.
        originalPDO.setCDOMutablePdo(mutable);
        // Replaces the pdo read from the map with the edit set's mutable copy.
        setPdo(mutable);
        // This constructor does not call fromPDO, so field values come from the map, not from the
        // pdo.
        this.observe(true);
        this.addChangeListener(m_pdoChangeFilter4EditSet);
        this.addChangeListener(this);
    }


    /**
     * With true this matches the no-argument constructor. With false, no edit set or pdo is
     * created, fromPDO is not called, and only self-listening is set up, so events are not
     * forwarded to any edit set.
     */
    protected LineItemCDO_gen(boolean withEditSet) {
        super();
        _setupPropertyDefaults();
        // State : Initialize references
        m_availableDiscounts = new DataList<DiscountCDO>();
        m_availableMarkups = new DataList<DiscountCDO>();
        m_dependingItems = new DataList<LineItemCDO>();
        m_options = new DataList<LineItemCDO>();
        m_selectedDiscounts = new DataList<DiscountCDO>();
        m_selectedMarkups = new DataList<DiscountCDO>();
        m_taxes = new DataSet<PDORef<Tax>>();
        // State : Initialize values
        if (withEditSet) {
            m_editSet = new PersistingEditSet();
            // State : Initialize with new Object
            LineItem mutable = m_editSet.getMutableObject(new LineItem());
            mutable.setDelegate(getDefaultDelegate());
            setPdo(mutable);
            this.fromPDO();
            this.observe(true);
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            this.addChangeListener(this);
        } else {
            // Observation still starts, but observingChanged passes a null m_pdo along with the
            // empty lists.
            this.observe(true);
            this.addChangeListener(this);
        }
    }

    /**
     * Tells the edit set that the mutable pdo was persisted as the cloned instance, then links
     * that instance back to the mutable copy this object keeps editing.
     */
    protected void transientMutablePersisted(LineItem mutablePdo, LineItem clonedPdo) {
        m_editSet.transientMutablePersisted(mutablePdo,clonedPdo);
        // CDO needs to continue with the transient cloned instance of the pdo.
        clonedPdo.setCDOMutablePdo(mutablePdo);
        // The cloned instance gets the default delegate after the link, matching how the
        // constructors wire an original pdo.
        clonedPdo.setDelegate(getDefaultDelegate());
    }

    /**
     * Strict comparison. The same reference is equal, null or a non-LineItemCDO is not, and
     * otherwise every property is compared with strict set to true.
     */
    @Override
    public boolean strictEquals(Object o){
        if (this == o){
            return true;
        } else if (o == null || !(o instanceof LineItemCDO)) {
            return false;
        } else {
            return attributesEquals((LineItemCDO) o, true);
        }
    }

    /**
     * Same checks as strictEquals, but properties are compared with strict set to false through
     * CompareHelper.strictOrLooseEquals.
     */
    @Override
    public boolean looseEquals(Object o){
        if (this == o){
            return true;
        } else if (o == null || !(o instanceof LineItemCDO)) {
            return false;
        } else {
            return attributesEquals((LineItemCDO) o, false);
        }
    }
    /**
     * Compares every property field in alphabetical order and returns false at the first mismatch,
     * then defers to the superclass. The edit set and the filter listener are not compared.
     */
    protected boolean attributesEquals(final LineItemCDO_gen that, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_amount, that.m_amount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_availableDiscounts, that.m_availableDiscounts, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_availableMarkups, that.m_availableMarkups, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_condition, that.m_condition, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_currentProcessingSlot, that.m_currentProcessingSlot, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_customDiscount, that.m_customDiscount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_dependingItems, that.m_dependingItems, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_discount, that.m_discount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_feeAmount, that.m_feeAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_invoicedAmount, that.m_invoicedAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_lot, that.m_lot, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_markup, that.m_markup, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_options, that.m_options, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_optionsAmount, that.m_optionsAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_orderClassType, that.m_orderClassType, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_orderType, that.m_orderType, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, that.m_paidAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_pdo, that.m_pdo, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_priceIsGross, that.m_priceIsGross, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_pricePerUnit, that.m_pricePerUnit, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_processingSlot, that.m_processingSlot, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_processingSlotStatus, that.m_processingSlotStatus, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_quantity, that.m_quantity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_reconciledAmount, that.m_reconciledAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_referencedQuantity, that.m_referencedQuantity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_relatedItem, that.m_relatedItem, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resource, that.m_resource, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_returnableQuantity, that.m_returnableQuantity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_selectableQuantity, that.m_selectableQuantity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_selectedDiscounts, that.m_selectedDiscounts, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_selectedMarkups, that.m_selectedMarkups, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_snapShotAmount, that.m_snapShotAmount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_snapShotDiscount, that.m_snapShotDiscount, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_snapShotMarkup, that.m_snapShotMarkup, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_taxes, that.m_taxes, strict)) return false;
        // The superclass attributes are compared only after all fields here match.
        return super.attributesEquals(that, strict);
    }

    /**
     * Returns the immutable counterpart that the edit set keeps for the current mutable pdo.
     */
    public LineItem getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * Applies externally received changes to both the immutable and the mutable pdo so that they
     * stay in step, then stamps both with the given revision and minor revision.
     */
    public void applyNotificationChanges(DataList<Change> changes, long revision, long minorRevision) {
        LineItem currentMutable = getPdo();
        // The immutable copy is looked up before the callback, so both copies refer to the pdo
        // current at the time of the call.
        LineItem currentImmutable = m_editSet.getImmutableObject(currentMutable);
        // All updates run inside the edit set's executeWithoutChanges callback. The lambda's
        // argument is not used.
        m_editSet.executeWithoutChanges(v -> {
            Change.applyToObjects(changes, currentImmutable, currentMutable);
            // Revision values are written through setPropertyValueWithoutChangeEvent, and the same
            // pair goes to both copies. For example, revision 12 and minor 3 leave both copies at
            // 12 and 3.
            currentMutable.setPropertyValueWithoutChangeEvent("revision", revision);
            currentMutable.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
            currentImmutable.setPropertyValueWithoutChangeEvent("revision", revision);
            currentImmutable.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    /**
     * Setter pattern: checkAndSetChangedValue gets the property name, the current value, the new
     * value and a lambda that assigns the field, and the field changes only through that lambda.
     */
    public void setAmount(final Money pAmount) {
        checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, pAmount, v -> m_amount = v);
    }

    public Money getAmount() {
        return m_amount;
    }

    /**
     * List and set properties have no setters. Getters return the live field, so callers add and
     * remove items in place.
     */
    public DataList<DiscountCDO> getAvailableDiscounts() {
        return m_availableDiscounts;
    }

    public DataList<DiscountCDO> getAvailableMarkups() {
        return m_availableMarkups;
    }

    public void setCondition(final ItemCondition pCondition) {
        checkAndSetChangedValue(PROPERTY_CONDITION, m_condition, pCondition, v -> m_condition = v);
    }

    public ItemCondition getCondition() {
        return m_condition;
    }

    public void setCurrentProcessingSlot(final PDORef<Category> pCurrentProcessingSlot) {
        checkAndSetChangedValue(PROPERTY_CURRENTPROCESSINGSLOT, m_currentProcessingSlot, pCurrentProcessingSlot, v -> m_currentProcessingSlot = v);
    }

    public PDORef<Category> getCurrentProcessingSlot() {
        return m_currentProcessingSlot;
    }

    /**
     * Deprecated custom discount. It is still observed and serialized like the other reference
     * properties.
     */
    @Deprecated
    public void setCustomDiscount(final DiscountCDO pCustomDiscount) {
        checkAndSetChangedValue(PROPERTY_CUSTOMDISCOUNT, m_customDiscount, pCustomDiscount, v -> m_customDiscount = v);
    }

    @Deprecated
    public DiscountCDO getCustomDiscount() {
        return m_customDiscount;
    }

    public DataList<LineItemCDO> getDependingItems() {
        return m_dependingItems;
    }

    public void setDiscount(final Money pDiscount) {
        checkAndSetChangedValue(PROPERTY_DISCOUNT, m_discount, pDiscount, v -> m_discount = v);
    }

    public Money getDiscount() {
        return m_discount;
    }

    public void setFeeAmount(final Money pFeeAmount) {
        checkAndSetChangedValue(PROPERTY_FEEAMOUNT, m_feeAmount, pFeeAmount, v -> m_feeAmount = v);
    }

    public Money getFeeAmount() {
        return m_feeAmount;
    }

    public void setInvoicedAmount(final Money pInvoicedAmount) {
        checkAndSetChangedValue(PROPERTY_INVOICEDAMOUNT, m_invoicedAmount, pInvoicedAmount, v -> m_invoicedAmount = v);
    }

    public Money getInvoicedAmount() {
        return m_invoicedAmount;
    }

    public void setLot(final Lot pLot) {
        checkAndSetChangedValue(PROPERTY_LOT, m_lot, pLot, v -> m_lot = v);
    }

    public Lot getLot() {
        return m_lot;
    }

    public void setMarkup(final Money pMarkup) {
        checkAndSetChangedValue(PROPERTY_MARKUP, m_markup, pMarkup, v -> m_markup = v);
    }

    public Money getMarkup() {
        return m_markup;
    }

    @Deprecated
    public DataList<LineItemCDO> getOptions() {
        return m_options;
    }

    public void setOptionsAmount(final Money pOptionsAmount) {
        checkAndSetChangedValue(PROPERTY_OPTIONSAMOUNT, m_optionsAmount, pOptionsAmount, v -> m_optionsAmount = v);
    }

    public Money getOptionsAmount() {
        return m_optionsAmount;
    }

    public void setOrderClassType(final OrderClassType pOrderClassType) {
        checkAndSetChangedValue(PROPERTY_ORDERCLASSTYPE, m_orderClassType, pOrderClassType, v -> m_orderClassType = v);
    }

    public OrderClassType getOrderClassType() {
        return m_orderClassType;
    }

    public void setOrderType(final OrderType pOrderType) {
        checkAndSetChangedValue(PROPERTY_ORDERTYPE, m_orderType, pOrderType, v -> m_orderType = v);
    }

    public OrderType getOrderType() {
        return m_orderType;
    }

    public void setPaidAmount(final Money pPaidAmount) {
        checkAndSetChangedValue(PROPERTY_PAIDAMOUNT, m_paidAmount, pPaidAmount, v -> m_paidAmount = v);
    }

    public Money getPaidAmount() {
        return m_paidAmount;
    }

    /**
     * Used by every edit-set constructor to install the mutable copy. It follows the same
     * checkAndSetChangedValue path as the other setters.
     */
    public void setPdo(final LineItem pPdo) {
        checkAndSetChangedValue(PROPERTY_PDO, m_pdo, pPdo, v -> m_pdo = v);
    }

    public LineItem getPdo() {
        return m_pdo;
    }

    public void setPriceIsGross(final Boolean pPriceIsGross) {
        checkAndSetChangedValue(PROPERTY_PRICEISGROSS, m_priceIsGross, pPriceIsGross, v -> m_priceIsGross = v);
    }

    public Boolean getPriceIsGross() {
        return m_priceIsGross;
    }

    public void setPricePerUnit(final Money pPricePerUnit) {
        checkAndSetChangedValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit, pPricePerUnit, v -> m_pricePerUnit = v);
    }

    public Money getPricePerUnit() {
        return m_pricePerUnit;
    }

    public void setProcessingSlot(final PDORef<Category> pProcessingSlot) {
        checkAndSetChangedValue(PROPERTY_PROCESSINGSLOT, m_processingSlot, pProcessingSlot, v -> m_processingSlot = v);
    }

    public PDORef<Category> getProcessingSlot() {
        return m_processingSlot;
    }

    public void setProcessingSlotStatus(final ProcessingSlotStatus pProcessingSlotStatus) {
        checkAndSetChangedValue(PROPERTY_PROCESSINGSLOTSTATUS, m_processingSlotStatus, pProcessingSlotStatus, v -> m_processingSlotStatus = v);
    }

    public ProcessingSlotStatus getProcessingSlotStatus() {
        return m_processingSlotStatus;
    }

    public void setQuantity(final Quantity<?> pQuantity) {
        checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, pQuantity, v -> m_quantity = v);
    }

    public Quantity<?> getQuantity() {
        return m_quantity;
    }

    public void setReconciledAmount(final Money pReconciledAmount) {
        checkAndSetChangedValue(PROPERTY_RECONCILEDAMOUNT, m_reconciledAmount, pReconciledAmount, v -> m_reconciledAmount = v);
    }

    public Money getReconciledAmount() {
        return m_reconciledAmount;
    }

    public void setReferencedQuantity(final Quantity<?> pReferencedQuantity) {
        checkAndSetChangedValue(PROPERTY_REFERENCEDQUANTITY, m_referencedQuantity, pReferencedQuantity, v -> m_referencedQuantity = v);
    }

    public Quantity<?> getReferencedQuantity() {
        return m_referencedQuantity;
    }

    public void setRelatedItem(final LineItemCDO pRelatedItem) {
        checkAndSetChangedValue(PROPERTY_RELATEDITEM, m_relatedItem, pRelatedItem, v -> m_relatedItem = v);
    }

    public LineItemCDO getRelatedItem() {
        return m_relatedItem;
    }

    public void setResource(final Resource pResource) {
        checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, pResource, v -> m_resource = v);
    }

    public Resource getResource() {
        return m_resource;
    }

    public void setReturnableQuantity(final Quantity<?> pReturnableQuantity) {
        checkAndSetChangedValue(PROPERTY_RETURNABLEQUANTITY, m_returnableQuantity, pReturnableQuantity, v -> m_returnableQuantity = v);
    }

    public Quantity<?> getReturnableQuantity() {
        return m_returnableQuantity;
    }

    public void setSelectableQuantity(final Quantity<?> pSelectableQuantity) {
        checkAndSetChangedValue(PROPERTY_SELECTABLEQUANTITY, m_selectableQuantity, pSelectableQuantity, v -> m_selectableQuantity = v);
    }

    public Quantity<?> getSelectableQuantity() {
        return m_selectableQuantity;
    }

    public DataList<DiscountCDO> getSelectedDiscounts() {
        return m_selectedDiscounts;
    }

    public DataList<DiscountCDO> getSelectedMarkups() {
        return m_selectedMarkups;
    }

    public void setSnapShotAmount(final Money pSnapShotAmount) {
        checkAndSetChangedValue(PROPERTY_SNAPSHOTAMOUNT, m_snapShotAmount, pSnapShotAmount, v -> m_snapShotAmount = v);
    }

    public Money getSnapShotAmount() {
        return m_snapShotAmount;
    }

    public void setSnapShotDiscount(final Money pSnapShotDiscount) {
        checkAndSetChangedValue(PROPERTY_SNAPSHOTDISCOUNT, m_snapShotDiscount, pSnapShotDiscount, v -> m_snapShotDiscount = v);
    }

    public Money getSnapShotDiscount() {
        return m_snapShotDiscount;
    }

    public void setSnapShotMarkup(final Money pSnapShotMarkup) {
        checkAndSetChangedValue(PROPERTY_SNAPSHOTMARKUP, m_snapShotMarkup, pSnapShotMarkup, v -> m_snapShotMarkup = v);
    }

    public Money getSnapShotMarkup() {
        return m_snapShotMarkup;
    }

    public DataSet<PDORef<Tax>> getTaxes() {
        return m_taxes;
    }

    /**
     * Calls checkForObserving for each list, the set, and every reference-typed property: the
     * custom discount, lot, pdo, related item and resource. Money, Quantity, PDORef, enum and
     * Boolean values are not passed.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_AVAILABLEDISCOUNTS, this.m_availableDiscounts);
        checkForObserving(observing, PROPERTY_AVAILABLEMARKUPS, this.m_availableMarkups);
        checkForObserving(observing, PROPERTY_CUSTOMDISCOUNT, this.m_customDiscount);
        checkForObserving(observing, PROPERTY_DEPENDINGITEMS, this.m_dependingItems);
        checkForObserving(observing, PROPERTY_LOT, this.m_lot);
        checkForObserving(observing, PROPERTY_OPTIONS, this.m_options);
        checkForObserving(observing, PROPERTY_PDO, this.m_pdo);
        checkForObserving(observing, PROPERTY_RELATEDITEM, this.m_relatedItem);
        checkForObserving(observing, PROPERTY_RESOURCE, this.m_resource);
        checkForObserving(observing, PROPERTY_SELECTEDDISCOUNTS, this.m_selectedDiscounts);
        checkForObserving(observing, PROPERTY_SELECTEDMARKUPS, this.m_selectedMarkups);
        checkForObserving(observing, PROPERTY_TAXES, this.m_taxes);
        // The superclass handles its own observation after this class's properties.
        super.observingChanged(observing);
    }

    protected Promise<LineItemCDO, CDOCommandError> cmdPersistImpl() {
        // TODO: implement cmdPersist()
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    /**
     * Public entry point that always routes through cmdPersistImpl, so subclasses change
     * persisting by overriding that protected method.
     */
    public Promise<LineItemCDO, CDOCommandError> cmdPersist() {
        return cmdPersistImpl();
    }

    /**
     * Writes properties in alphabetical key order. Null value fields are skipped so that their
     * keys are absent from the output.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
        if (m_amount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        // Lists and the tax set are written with no null check, so they appear in the output even
        // when empty.
        nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLEDISCOUNTS, m_availableDiscounts);
        nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLEMARKUPS, m_availableMarkups);
        if (m_condition != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_CONDITION, m_condition);
        }
        if (m_currentProcessingSlot != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_CURRENTPROCESSINGSLOT, m_currentProcessingSlot);
        }
        if (m_customDiscount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_CUSTOMDISCOUNT, m_customDiscount);
        }
        nfonSerializerAPI.serializeValue(PROPERTY_DEPENDINGITEMS, m_dependingItems);
        if (m_discount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_DISCOUNT, m_discount);
        }
        if (m_feeAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_FEEAMOUNT, m_feeAmount);
        }
        if (m_invoicedAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_INVOICEDAMOUNT, m_invoicedAmount);
        }
        if (m_lot != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_LOT, m_lot);
        }
        if (m_markup != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_MARKUP, m_markup);
        }
        nfonSerializerAPI.serializeValue(PROPERTY_OPTIONS, m_options);
        if (m_optionsAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_OPTIONSAMOUNT, m_optionsAmount);
        }
        if (m_orderClassType != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_ORDERCLASSTYPE, m_orderClassType);
        }
        if (m_orderType != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_ORDERTYPE, m_orderType);
        }
        if (m_paidAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PAIDAMOUNT, m_paidAmount);
        }
        // The pdo is written whenever present. After the edit-set constructors this is the mutable
        // copy.
        if (m_pdo != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PDO, m_pdo);
        }
        if (m_priceIsGross != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
        }
        if (m_pricePerUnit != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
        }
        if (m_processingSlot != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PROCESSINGSLOT, m_processingSlot);
        }
        if (m_processingSlotStatus != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PROCESSINGSLOTSTATUS, m_processingSlotStatus);
        }
        if (m_quantity != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_QUANTITY, m_quantity);
        }
        if (m_reconciledAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_RECONCILEDAMOUNT, m_reconciledAmount);
        }
        if (m_referencedQuantity != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_REFERENCEDQUANTITY, m_referencedQuantity);
        }
        if (m_relatedItem != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_RELATEDITEM, m_relatedItem);
        }
        if (m_resource != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_RESOURCE, m_resource);
        }
        if (m_returnableQuantity != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_RETURNABLEQUANTITY, m_returnableQuantity);
        }
        if (m_selectableQuantity != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SELECTABLEQUANTITY, m_selectableQuantity);
        }
        nfonSerializerAPI.serializeValue(PROPERTY_SELECTEDDISCOUNTS, m_selectedDiscounts);
        nfonSerializerAPI.serializeValue(PROPERTY_SELECTEDMARKUPS, m_selectedMarkups);
        if (m_snapShotAmount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SNAPSHOTAMOUNT, m_snapShotAmount);
        }
        if (m_snapShotDiscount != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SNAPSHOTDISCOUNT, m_snapShotDiscount);
        }
        if (m_snapShotMarkup != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SNAPSHOTMARKUP, m_snapShotMarkup);
        }
        nfonSerializerAPI.serializeValue(PROPERTY_TAXES, m_taxes);
        // Superclass properties are written after this class's properties.
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * The body is empty, so the constructor calls leave every value field at its Java default of
     * null.
     */
    private void _setupPropertyDefaults() {
    }

    /**
     * Abstract hook, called by the no-argument constructor, the LineItem constructor and the
     * boolean constructor with true, each time after the pdo is set and before observation starts.
     */
    protected abstract void fromPDO();
}

/*
 * Holds one configuration record made of nineteen properties: ten DocumentDistribution values, six
 * nullable Boolean flags, one set of AssemblyLocation references and two string lists. Instances
 * come from three places: the no-argument constructor, the map-based constructor that consumes
 * matching keys from an attribute map, and the copy constructor reached through _createClone.
 * Every setter routes its write through checkImmutable and checkAndSetChangedValue, while the
 * three collections have no setters and are reached only through their getters. attributesEquals
 * backs both strictEquals and looseEquals, and serializeToNFON writes each property under its
 * name, skipping null optional values, before handing over to the superclass.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Relies on SimpleDataObject for checkProperty, checkImmutable, checkAndSetChangedValue,
 * checkForObserving and the NFON hooks. attributesEquals, observingChanged and serializeToNFON
 * each handle this class's properties first and call the superclass version last. Every
 * constructor runs a superclass constructor before touching any field.
 */
public class SalesChannelConfiguration extends SimpleDataObject implements SupportsNFON {
    // === SERIALVERSIONUID =========================================

    private static final long serialVersionUID = 20200401181924097L;

    // === PROPERTY NAMES ===========================================

    /**
     * Property name for {@link #assemblyLocations}
     */
    protected static final String PROPERTY_ASSEMBLYLOCATIONS = "assemblyLocations";
    /**
     * Property name for {@link #callShippingCarrierReminder}
     */
    protected static final String PROPERTY_CALLSHIPPINGCARRIERREMINDER = "callShippingCarrierReminder";
    /**
     * Property name for {@link #deliveryAdvice}
     */
    protected static final String PROPERTY_DELIVERYADVICE = "deliveryAdvice";
    /**
     * Property name for {@link #deliveryLabels}
     */
    protected static final String PROPERTY_DELIVERYLABELS = "deliveryLabels";
    /**
     * Property name for {@link #deliveryNote}
     */
    protected static final String PROPERTY_DELIVERYNOTE = "deliveryNote";
    /**
     * Property name for {@link #incomingOrderInformation}
     */
    protected static final String PROPERTY_INCOMINGORDERINFORMATION = "incomingOrderInformation";
    /**
     * Property name for {@link #invoice}
     */
    protected static final String PROPERTY_INVOICE = "invoice";
    /**
     * Property name for {@link #orderAcknowledgement}
     */
    protected static final String PROPERTY_ORDERACKNOWLEDGEMENT = "orderAcknowledgement";
    /**
     * Property name for {@link #orderConfirmation}
     */
    protected static final String PROPERTY_ORDERCONFIRMATION = "orderConfirmation";
    /**
     * Property name for {@link #pickupSlip}
     */
    protected static final String PROPERTY_PICKUPSLIP = "pickupSlip";
    /**
     * Property name for {@link #prepareOrderReminder}
     */
    protected static final String PROPERTY_PREPAREORDERREMINDER = "prepareOrderReminder";
    /**
     * Property name for {@link #reminderEmailAddresses}
     */
    protected static final String PROPERTY_REMINDEREMAILADDRESSES = "reminderEmailAddresses";
    /**
     * Property name for {@link #reminderPhoneNumbers}
     */
    protected static final String PROPERTY_REMINDERPHONENUMBERS = "reminderPhoneNumbers";
    /**
     * Property name for {@link #separateDeliveryNote}
     */
    protected static final String PROPERTY_SEPARATEDELIVERYNOTE = "separateDeliveryNote";
    /**
     * Property name for {@link #trackAssembly}
     */
    protected static final String PROPERTY_TRACKASSEMBLY = "trackAssembly";
    /**
     * Property name for {@link #trackConfirmation}
     */
    protected static final String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
    /**
     * Property name for {@link #trackConfirmationForExternalSalesChannels}
     */
    protected static final String PROPERTY_TRACKCONFIRMATIONFOREXTERNALSALESCHANNELS = "trackConfirmationForExternalSalesChannels";
    /**
     * Property name for {@link #trackDelivery}
     */
    protected static final String PROPERTY_TRACKDELIVERY = "trackDelivery";
    /**
     * Property name for {@link #trackReceipt}
     */
    protected static final String PROPERTY_TRACKRECEIPT = "trackReceipt";

    // === PROPERTIES ===============================================

    /**
     * property 'assemblyLocations'
     * A set of assembly locations.
     */
    @NFON_READ
    private final DataSet<PDORef<AssemblyLocation>> m_assemblyLocations;

    /**
     * property 'callShippingCarrierReminder'
     *
     */
    @NFON_READ
    private DocumentDistribution m_callShippingCarrierReminder;

    /**
     * property 'deliveryAdvice'
     *
     */
    @NFON_READ
    private DocumentDistribution m_deliveryAdvice;

    /**
     * property 'deliveryLabels'
     *
     */
    @NFON_READ
    private DocumentDistribution m_deliveryLabels;

    /**
     * property 'deliveryNote'
     * Determines which kind of delivery note is sent.
     */
    @NFON_READ
    private DocumentDistribution m_deliveryNote;

    /**
     * property 'incomingOrderInformation'
     *
     */
    @NFON_READ
    private DocumentDistribution m_incomingOrderInformation;

    /**
     * property 'invoice'
     *
     */
    @NFON_READ
    private DocumentDistribution m_invoice;

    /**
     * property 'orderAcknowledgement'
     *
     */
    @NFON_READ
    private DocumentDistribution m_orderAcknowledgement;

    /**
     * property 'orderConfirmation'
     * Determines which kind of orderConfirmation is sent.
     */
    @NFON_READ
    private DocumentDistribution m_orderConfirmation;

    /**
     * property 'pickupSlip'
     *
     */
    @NFON_READ
    private DocumentDistribution m_pickupSlip;

    /**
     * property 'prepareOrderReminder'
     * Distribution information for reminding to prepare orders (e.g. pickup slip).
     */
    @NFON_READ
    private DocumentDistribution m_prepareOrderReminder;

    /**
     * property 'reminderEmailAddresses'
     * Email addresses to be used for order reminders via email (e.g. about pickup slips)
     */
    @NFON_READ
    private final DataList<String> m_reminderEmailAddresses;

    /**
     * property 'reminderPhoneNumbers'
     * Phone numbers to be used for order reminders (e.g. about pickup slips)
     */
    @NFON_READ
    private final DataList<String> m_reminderPhoneNumbers;

    /**
     * property 'separateDeliveryNote'
     * Determines, if a separate delivery note should be generated.
     */
    @NFON_READ
    private Boolean m_separateDeliveryNote;

    /**
     * property 'trackAssembly'
     * Boolean whether to post information about assemblies.
     */
    @NFON_READ
    private Boolean m_trackAssembly;

    /**
     * property 'trackConfirmation'
     * Boolean wether to post information about accepted order lines.
     */
    @NFON_READ
    private Boolean m_trackConfirmation;

    /**
     * property 'trackConfirmationForExternalSalesChannels'
     * Boolean whether to post order line confirmations for external sales channels.
     */
    @NFON_READ
    private Boolean m_trackConfirmationForExternalSalesChannels;

    /**
     * property 'trackDelivery'
     * Boolean whether to post information about goods being delivered.
     */
    @NFON_READ
    private Boolean m_trackDelivery;

    /**
     * property 'trackReceipt'
     * Boolean whether to post information about goods received at destination.
     */
    @NFON_READ
    private Boolean m_trackReceipt;

    // === CONSTRUCTORS =============================================

    /**
     * Creates a new default instance of this class.
     */
    public SalesChannelConfiguration() {
        // _setupPropertyDefaults has an empty body, so after this call every DocumentDistribution
        // and Boolean property is still null. A default for one of them would have to be assigned
        // inside that method, which the map constructor's empty fast path also calls.
        _setupPropertyDefaults();
        // The three collections are final and have no setter, so the constructors are the only
        // places that choose the instance. Here each one starts empty rather than null, which lets
        // serializeToNFON write them without a null check.
        this.m_assemblyLocations = new DataSet<>();
        this.m_reminderEmailAddresses = new DataList<>();
        this.m_reminderPhoneNumbers = new DataList<>();
    }

    /**
     * Internal copy constructor.
     * @param copyFrom copy source
     * @param copyMode indicates the way the attributes are handled
     *     (e.g. deep/shallow-copy/cloneCopy)
     */
    protected SalesChannelConfiguration(final SalesChannelConfiguration copyFrom, final int copyMode) {
       // The superclass copies its own state first. copyMode is passed unchanged both there and to
       // every cloneCopy call below, so all nested values are copied in the same mode.
       super(copyFrom, copyMode);
       // Each object-valued property is copied with N4Object.cloneCopy using the same copyMode.
       // The copy is then passed to checkProperty with its property name and a null previous
       // value, the same call shape the map constructor uses. The order of these calls follows the
       // field declarations.
       this.m_assemblyLocations = checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, N4Object.cloneCopy(copyFrom.m_assemblyLocations, copyMode));
       this.m_callShippingCarrierReminder = checkProperty(PROPERTY_CALLSHIPPINGCARRIERREMINDER, null, N4Object.cloneCopy(copyFrom.m_callShippingCarrierReminder, copyMode));
       this.m_deliveryAdvice = checkProperty(PROPERTY_DELIVERYADVICE, null, N4Object.cloneCopy(copyFrom.m_deliveryAdvice, copyMode));
       this.m_deliveryLabels = checkProperty(PROPERTY_DELIVERYLABELS, null, N4Object.cloneCopy(copyFrom.m_deliveryLabels, copyMode));
       this.m_deliveryNote = checkProperty(PROPERTY_DELIVERYNOTE, null, N4Object.cloneCopy(copyFrom.m_deliveryNote, copyMode));
       this.m_incomingOrderInformation = checkProperty(PROPERTY_INCOMINGORDERINFORMATION, null, N4Object.cloneCopy(copyFrom.m_incomingOrderInformation, copyMode));
       this.m_invoice = checkProperty(PROPERTY_INVOICE, null, N4Object.cloneCopy(copyFrom.m_invoice, copyMode));
       this.m_orderAcknowledgement = checkProperty(PROPERTY_ORDERACKNOWLEDGEMENT, null, N4Object.cloneCopy(copyFrom.m_orderAcknowledgement, copyMode));
       this.m_orderConfirmation = checkProperty(PROPERTY_ORDERCONFIRMATION, null, N4Object.cloneCopy(copyFrom.m_orderConfirmation, copyMode));
       this.m_pickupSlip = checkProperty(PROPERTY_PICKUPSLIP, null, N4Object.cloneCopy(copyFrom.m_pickupSlip, copyMode));
       this.m_prepareOrderReminder = checkProperty(PROPERTY_PREPAREORDERREMINDER, null, N4Object.cloneCopy(copyFrom.m_prepareOrderReminder, copyMode));
       this.m_reminderEmailAddresses = checkProperty(PROPERTY_REMINDEREMAILADDRESSES, null, N4Object.cloneCopy(copyFrom.m_reminderEmailAddresses, copyMode));
       this.m_reminderPhoneNumbers = checkProperty(PROPERTY_REMINDERPHONENUMBERS, null, N4Object.cloneCopy(copyFrom.m_reminderPhoneNumbers, copyMode));
       // Boolean is immutable, so the six flags are assigned directly from the source without
       // cloneCopy or checkProperty. A null flag in the source stays null in the copy.
       this.m_separateDeliveryNote = copyFrom.m_separateDeliveryNote;
       this.m_trackAssembly = copyFrom.m_trackAssembly;
       this.m_trackConfirmation = copyFrom.m_trackConfirmation;
       this.m_trackConfirmationForExternalSalesChannels = copyFrom.m_trackConfirmationForExternalSalesChannels;
       this.m_trackDelivery = copyFrom.m_trackDelivery;
       this.m_trackReceipt = copyFrom.m_trackReceipt;
    }

    /**
     * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int copyMode) {
        // Clone hook: the copy constructor does all the work, and copyMode reaches it unchanged.
        return new SalesChannelConfiguration(this, copyMode);
    }

    /**
     * Generic sink constructor.
     * @param attributes attributes
     */
    @SuppressWarnings("unchecked")
    public SalesChannelConfiguration(final Map<String, Object> attributes) {
        // The superclass constructor sees the full map before any property of this class is
        // removed from it.
        super(attributes);

        // fast track...
        if (attributes.isEmpty()) {
            _setupPropertyDefaults();
            this.m_assemblyLocations = new DataSet<>();
            this.m_reminderEmailAddresses = new DataList<>();
            this.m_reminderPhoneNumbers = new DataList<>();
            return;
        }

        // One scratch variable holds each looked-up value in turn. Every remove call overwrites
        // it, so each value must be consumed before the next lookup.
        Object o;
        // remove both reads the value and drops the key, so once this constructor finishes none of
        // the nineteen property names remain in the caller's map. A key that is present with a
        // null value is treated the same as an absent key.
        o = attributes.remove(PROPERTY_ASSEMBLYLOCATIONS);
        // An absent or null entry yields a new empty set, so this field is never null after this
        // constructor. The cast is unchecked: a value that is not a DataSet throws
        // ClassCastException here, but element types are not checked. For example, the map
        // {"invoice": d} leaves assemblyLocations as an empty set and invoice as d.
        this.m_assemblyLocations = (o != null) ? (checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, (DataSet<PDORef<AssemblyLocation>>) o)) : (new DataSet<PDORef<AssemblyLocation>>());
        o = attributes.remove(PROPERTY_CALLSHIPPINGCARRIERREMINDER);
        // Unlike the collections, an absent distribution leaves the field null. A value of another
        // type fails the cast with ClassCastException before checkProperty runs.
        if (o != null) {
            this.m_callShippingCarrierReminder = checkProperty(PROPERTY_CALLSHIPPINGCARRIERREMINDER, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_DELIVERYADVICE);
        if (o != null) {
            this.m_deliveryAdvice = checkProperty(PROPERTY_DELIVERYADVICE, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_DELIVERYLABELS);
        if (o != null) {
            this.m_deliveryLabels = checkProperty(PROPERTY_DELIVERYLABELS, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_DELIVERYNOTE);
        if (o != null) {
            this.m_deliveryNote = checkProperty(PROPERTY_DELIVERYNOTE, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_INCOMINGORDERINFORMATION);
        if (o != null) {
            this.m_incomingOrderInformation = checkProperty(PROPERTY_INCOMINGORDERINFORMATION, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_INVOICE);
        if (o != null) {
            this.m_invoice = checkProperty(PROPERTY_INVOICE, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_ORDERACKNOWLEDGEMENT);
        if (o != null) {
            this.m_orderAcknowledgement = checkProperty(PROPERTY_ORDERACKNOWLEDGEMENT, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_ORDERCONFIRMATION);
        if (o != null) {
            this.m_orderConfirmation = checkProperty(PROPERTY_ORDERCONFIRMATION, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_PICKUPSLIP);
        if (o != null) {
            this.m_pickupSlip = checkProperty(PROPERTY_PICKUPSLIP, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_PREPAREORDERREMINDER);
        if (o != null) {
            this.m_prepareOrderReminder = checkProperty(PROPERTY_PREPAREORDERREMINDER, null, (DocumentDistribution) o);
        }

        o = attributes.remove(PROPERTY_REMINDEREMAILADDRESSES);
        // Both string lists follow the assemblyLocations rule: a missing key produces an empty
        // list, never null.
        this.m_reminderEmailAddresses = (o != null) ? (checkProperty(PROPERTY_REMINDEREMAILADDRESSES, null, (DataList<String>) o)) : (new DataList<String>());
        o = attributes.remove(PROPERTY_REMINDERPHONENUMBERS);
        this.m_reminderPhoneNumbers = (o != null) ? (checkProperty(PROPERTY_REMINDERPHONENUMBERS, null, (DataList<String>) o)) : (new DataList<String>());
        o = attributes.remove(PROPERTY_SEPARATEDELIVERYNOTE);
        // Flags are cast, not converted. A Boolean is accepted, but the String "true" or a number
        // throws ClassCastException. An absent key leaves the flag null, which is distinct from
        // FALSE.
        if (o != null) {
            this.m_separateDeliveryNote = checkProperty(PROPERTY_SEPARATEDELIVERYNOTE, null, (java.lang.Boolean) o);
        }

        o = attributes.remove(PROPERTY_TRACKASSEMBLY);
        if (o != null) {
            this.m_trackAssembly = checkProperty(PROPERTY_TRACKASSEMBLY, null, (java.lang.Boolean) o);
        }

        o = attributes.remove(PROPERTY_TRACKCONFIRMATION);
        if (o != null) {
            this.m_trackConfirmation = checkProperty(PROPERTY_TRACKCONFIRMATION, null, (java.lang.Boolean) o);
        }

        o = attributes.remove(PROPERTY_TRACKCONFIRMATIONFOREXTERNALSALESCHANNELS);
        if (o != null) {
            this.m_trackConfirmationForExternalSalesChannels = checkProperty(PROPERTY_TRACKCONFIRMATIONFOREXTERNALSALESCHANNELS, null, (java.lang.Boolean) o);
        }

        o = attributes.remove(PROPERTY_TRACKDELIVERY);
        if (o != null) {
            this.m_trackDelivery = checkProperty(PROPERTY_TRACKDELIVERY, null, (java.lang.Boolean) o);
        }

        o = attributes.remove(PROPERTY_TRACKRECEIPT);
        if (o != null) {
            this.m_trackReceipt = checkProperty(PROPERTY_TRACKRECEIPT, null, (java.lang.Boolean) o);
        }
    }

    // === N4OBJECT INTERFACE =======================================

    /**
     * @see com.n4.framework.model.SimpleDataObject#strictEquals(Object)
     */
    @Override
    public boolean strictEquals (final Object obj) {
        // The identity check short-circuits before any attribute is compared, so comparing an
        // object with itself never walks the property list.
        if (this == obj) {
            return true;
        }
        else if ((obj == null) || !(obj instanceof SalesChannelConfiguration)) {
            // Any object that is not a SalesChannelConfiguration, including null, is unequal. An
            // instance of a subclass passes this test.
            return false;
        }
        else {
            // strict = true is handed on to CompareHelper for every property and to the superclass
            // comparison.
            return attributesEquals((SalesChannelConfiguration) obj, true);
        }
    }

    /**
     * @see com.n4.framework.model.SimpleDataObject#looseEquals(Object)
     */
    @Override
    public boolean looseEquals (final Object obj) {
        if (this == obj) {
            return true;
        }
        else if ((obj == null) || !(obj instanceof SalesChannelConfiguration)) {
            return false;
        }
        else {
            // Follows the same flow as strictEquals with strict = false; the two methods differ
            // only in this flag.
            return attributesEquals((SalesChannelConfiguration) obj, false);
        }
    }

    /**
     * Indicates, whether this object equals another one of the same type
     * regarding all its direct attributes, compared strictly or loosely
     * depending on the flag <code>strict</code>.
     * @param object the other object
     * @param strict <code>true</code> determines the behavior for
     *     <code>strict</code>, <code>false</code> for <code>loose</code>
     *     comparison
     * @return <code>true</code> if every combination of corresponding
     *     attributes of the given objects are considered to be strict/loose
     *     equal for all attributes, <code>false</code>otherwise
     * @see #looseEquals(Object)
     * @see #strictEquals(Object)
     */
    protected boolean attributesEquals(final SalesChannelConfiguration object, final boolean strict) {
        // Properties are compared in declaration order, and the method returns at the first pair
        // that CompareHelper reports unequal. Once a difference is found, later properties and the
        // superclass attributes are not examined. A property added to this class needs its own
        // check here, or both equality methods will ignore it.
        if (!CompareHelper.strictOrLooseEquals(this.m_assemblyLocations, object.m_assemblyLocations, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_callShippingCarrierReminder, object.m_callShippingCarrierReminder, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_deliveryAdvice, object.m_deliveryAdvice, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_deliveryLabels, object.m_deliveryLabels, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_deliveryNote, object.m_deliveryNote, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_incomingOrderInformation, object.m_incomingOrderInformation, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_invoice, object.m_invoice, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_orderAcknowledgement, object.m_orderAcknowledgement, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_orderConfirmation, object.m_orderConfirmation, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pickupSlip, object.m_pickupSlip, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_prepareOrderReminder, object.m_prepareOrderReminder, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_reminderEmailAddresses, object.m_reminderEmailAddresses, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_reminderPhoneNumbers, object.m_reminderPhoneNumbers, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_separateDeliveryNote, object.m_separateDeliveryNote, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_trackAssembly, object.m_trackAssembly, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_trackConfirmation, object.m_trackConfirmation, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_trackConfirmationForExternalSalesChannels, object.m_trackConfirmationForExternalSalesChannels, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_trackDelivery, object.m_trackDelivery, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_trackReceipt, object.m_trackReceipt, strict)) {
            return false;
        }

        // Inherited attributes are compared last and only when all nineteen properties above
        // matched, so the result is true only if both levels agree.
        return super.attributesEquals(object, strict);
    }

    // === PROPERTY: assemblyLocations ==============================

    public DataSet<PDORef<AssemblyLocation>> getAssemblyLocations () {
        // No setter exists; callers change the set through the returned instance, and this getter
        // does not call checkImmutable.
        return this.m_assemblyLocations;
    }

    // === PROPERTY: callShippingCarrierReminder ====================

    public void setCallShippingCarrierReminder (final DocumentDistribution value) {
        // The immutability check comes first, before checkAndSetChangedValue receives the field's
        // current value.
        checkImmutable();
        // checkAndSetChangedValue gets the property name, the current value, the new value and a
        // lambda. The lambda is the only code in this setter that writes the field, so whether the
        // assignment happens is decided inside that helper. Nothing here rejects null.
        checkAndSetChangedValue(PROPERTY_CALLSHIPPINGCARRIERREMINDER, this.m_callShippingCarrierReminder, value, (DocumentDistribution v) -> this.m_callShippingCarrierReminder = v);
    }

    /**
     * Returns null when the property was never set; the map constructor assigns it only when its
     * key is present, and the default constructor never does.
     */
    public DocumentDistribution getCallShippingCarrierReminder () {
        return this.m_callShippingCarrierReminder;
    }

    // === PROPERTY: deliveryAdvice =================================

    public void setDeliveryAdvice (final DocumentDistribution value) {
        checkImmutable();
        // Passing null clears the property. serializeToNFON then omits the key, and the map
        // constructor leaves the field null when that key is absent.
        checkAndSetChangedValue(PROPERTY_DELIVERYADVICE, this.m_deliveryAdvice, value, (DocumentDistribution v) -> this.m_deliveryAdvice = v);
    }

    public DocumentDistribution getDeliveryAdvice () {
        return this.m_deliveryAdvice;
    }

    // === PROPERTY: deliveryLabels =================================

    public void setDeliveryLabels (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYLABELS, this.m_deliveryLabels, value, (DocumentDistribution v) -> this.m_deliveryLabels = v);
    }

    public DocumentDistribution getDeliveryLabels () {
        return this.m_deliveryLabels;
    }

    // === PROPERTY: deliveryNote ===================================

    public void setDeliveryNote (final DocumentDistribution value) {
        checkImmutable();
        // Follows the same setter shape as setCallShippingCarrierReminder. The PROPERTY_ constant
        // passed first must belong to this field, because it is the name the helper receives for
        // this change.
        checkAndSetChangedValue(PROPERTY_DELIVERYNOTE, this.m_deliveryNote, value, (DocumentDistribution v) -> this.m_deliveryNote = v);
    }

    public DocumentDistribution getDeliveryNote () {
        return this.m_deliveryNote;
    }

    // === PROPERTY: incomingOrderInformation =======================

    public void setIncomingOrderInformation (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INCOMINGORDERINFORMATION, this.m_incomingOrderInformation, value, (DocumentDistribution v) -> this.m_incomingOrderInformation = v);
    }

    public DocumentDistribution getIncomingOrderInformation () {
        return this.m_incomingOrderInformation;
    }

    // === PROPERTY: invoice ========================================

    public void setInvoice (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INVOICE, this.m_invoice, value, (DocumentDistribution v) -> this.m_invoice = v);
    }

    public DocumentDistribution getInvoice () {
        return this.m_invoice;
    }

    // === PROPERTY: orderAcknowledgement ===========================

    public void setOrderAcknowledgement (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORDERACKNOWLEDGEMENT, this.m_orderAcknowledgement, value, (DocumentDistribution v) -> this.m_orderAcknowledgement = v);
    }

    public DocumentDistribution getOrderAcknowledgement () {
        return this.m_orderAcknowledgement;
    }

    // === PROPERTY: orderConfirmation ==============================

    public void setOrderConfirmation (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORDERCONFIRMATION, this.m_orderConfirmation, value, (DocumentDistribution v) -> this.m_orderConfirmation = v);
    }

    public DocumentDistribution getOrderConfirmation () {
        return this.m_orderConfirmation;
    }

    // === PROPERTY: pickupSlip =====================================

    public void setPickupSlip (final DocumentDistribution value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPSLIP, this.m_pickupSlip, value, (DocumentDistribution v) -> this.m_pickupSlip = v);
    }

    public DocumentDistribution getPickupSlip () {
        return this.m_pickupSlip;
    }

    // === PROPERTY: prepareOrderReminder ===========================

    public void setPrepareOrderReminder (final DocumentDistribution value) {
        checkImmutable();
        // Each setter pairs one PROPERTY_ constant with one field, in both the current-value
        // argument and the lambda. If they differ, the helper would be told about one property
        // while another field is written.
        checkAndSetChangedValue(PROPERTY_PREPAREORDERREMINDER, this.m_prepareOrderReminder, value, (DocumentDistribution v) -> this.m_prepareOrderReminder = v);
    }

    public DocumentDistribution getPrepareOrderReminder () {
        return this.m_prepareOrderReminder;
    }

    // === PROPERTY: reminderEmailAddresses =========================

    public DataList<String> getReminderEmailAddresses () {
        // Never null after the default or map constructor; as with assemblyLocations, entries are
        // changed through the returned list rather than a setter.
        return this.m_reminderEmailAddresses;
    }

    // === PROPERTY: reminderPhoneNumbers ===========================

    public DataList<String> getReminderPhoneNumbers () {
        return this.m_reminderPhoneNumbers;
    }

    // === PROPERTY: separateDeliveryNote ===========================

    public void setSeparateDeliveryNote (final java.lang.Boolean value) {
        checkImmutable();
        // Boolean setters accept null as a third state besides TRUE and FALSE; serializeToNFON
        // leaves out a null flag.
        checkAndSetChangedValue(PROPERTY_SEPARATEDELIVERYNOTE, this.m_separateDeliveryNote, value, (java.lang.Boolean v) -> this.m_separateDeliveryNote = v);
    }

    /**
     * May return null, so unboxing it directly, as in if (getSeparateDeliveryNote()), throws
     * NullPointerException when the flag was never set.
     * Boolean.TRUE.equals(getSeparateDeliveryNote()) treats null as false.
     */
    public java.lang.Boolean getSeparateDeliveryNote () {
        return this.m_separateDeliveryNote;
    }

    // === PROPERTY: trackAssembly ==================================

    public void setTrackAssembly (final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKASSEMBLY, this.m_trackAssembly, value, (java.lang.Boolean v) -> this.m_trackAssembly = v);
    }

    public java.lang.Boolean getTrackAssembly () {
        return this.m_trackAssembly;
    }

    // === PROPERTY: trackConfirmation ==============================

    public void setTrackConfirmation (final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKCONFIRMATION, this.m_trackConfirmation, value, (java.lang.Boolean v) -> this.m_trackConfirmation = v);
    }

    /**
     * No code in this class links this flag with trackConfirmationForExternalSalesChannels; each
     * one is set, copied, compared and serialized on its own.
     */
    public java.lang.Boolean getTrackConfirmation () {
        return this.m_trackConfirmation;
    }

    // === PROPERTY: trackConfirmationForExternalSalesChannels =====

    public void setTrackConfirmationForExternalSalesChannels (final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKCONFIRMATIONFOREXTERNALSALESCHANNELS, this.m_trackConfirmationForExternalSalesChannels, value, (java.lang.Boolean v) -> this.m_trackConfirmationForExternalSalesChannels = v);
    }

    public java.lang.Boolean getTrackConfirmationForExternalSalesChannels () {
        return this.m_trackConfirmationForExternalSalesChannels;
    }

    // === PROPERTY: trackDelivery ==================================

    public void setTrackDelivery (final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKDELIVERY, this.m_trackDelivery, value, (java.lang.Boolean v) -> this.m_trackDelivery = v);
    }

    public java.lang.Boolean getTrackDelivery () {
        return this.m_trackDelivery;
    }

    // === PROPERTY: trackReceipt ===================================

    public void setTrackReceipt (final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKRECEIPT, this.m_trackReceipt, value, (java.lang.Boolean v) -> this.m_trackReceipt = v);
    }

    public java.lang.Boolean getTrackReceipt () {
        return this.m_trackReceipt;
    }

    /**
     * Passes the observing flag to checkForObserving for the thirteen object-valued properties,
     * which are the three collections and ten distributions, each with its property name and in
     * declaration order. The six Boolean flags are not passed.
     */
    @Override
    protected void observingChanged(final boolean observing) {
       checkForObserving(observing, PROPERTY_ASSEMBLYLOCATIONS, m_assemblyLocations);
       checkForObserving(observing, PROPERTY_CALLSHIPPINGCARRIERREMINDER, m_callShippingCarrierReminder);
       checkForObserving(observing, PROPERTY_DELIVERYADVICE, m_deliveryAdvice);
       checkForObserving(observing, PROPERTY_DELIVERYLABELS, m_deliveryLabels);
       checkForObserving(observing, PROPERTY_DELIVERYNOTE, m_deliveryNote);
       checkForObserving(observing, PROPERTY_INCOMINGORDERINFORMATION, m_incomingOrderInformation);
       checkForObserving(observing, PROPERTY_INVOICE, m_invoice);
       checkForObserving(observing, PROPERTY_ORDERACKNOWLEDGEMENT, m_orderAcknowledgement);
       checkForObserving(observing, PROPERTY_ORDERCONFIRMATION, m_orderConfirmation);
       checkForObserving(observing, PROPERTY_PICKUPSLIP, m_pickupSlip);
       checkForObserving(observing, PROPERTY_PREPAREORDERREMINDER, m_prepareOrderReminder);
       checkForObserving(observing, PROPERTY_REMINDEREMAILADDRESSES, m_reminderEmailAddresses);
       checkForObserving(observing, PROPERTY_REMINDERPHONENUMBERS, m_reminderPhoneNumbers);
       // The superclass handles its own attributes only after all of this class's values.
       super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {
        // The collections are written without a null check, unlike the optional properties below.
        // The default and map constructors always create them, so their keys appear even when the
        // collections are empty.
        nfon.serializeValue(PROPERTY_ASSEMBLYLOCATIONS, this.m_assemblyLocations);
        // Null properties are skipped instead of written, so an unset distribution produces no
        // key. That matches the map constructor, which leaves a property null when its key is
        // absent.
        if (this.m_callShippingCarrierReminder != null) {
            nfon.serializeValue(PROPERTY_CALLSHIPPINGCARRIERREMINDER, this.m_callShippingCarrierReminder);
        }
        if (this.m_deliveryAdvice != null) {
            nfon.serializeValue(PROPERTY_DELIVERYADVICE, this.m_deliveryAdvice);
        }
        if (this.m_deliveryLabels != null) {
            nfon.serializeValue(PROPERTY_DELIVERYLABELS, this.m_deliveryLabels);
        }
        if (this.m_deliveryNote != null) {
            nfon.serializeValue(PROPERTY_DELIVERYNOTE, this.m_deliveryNote);
        }
        if (this.m_incomingOrderInformation != null) {
            nfon.serializeValue(PROPERTY_INCOMINGORDERINFORMATION, this.m_incomingOrderInformation);
        }
        if (this.m_invoice != null) {
            nfon.serializeValue(PROPERTY_INVOICE, this.m_invoice);
        }
        if (this.m_orderAcknowledgement != null) {
            nfon.serializeValue(PROPERTY_ORDERACKNOWLEDGEMENT, this.m_orderAcknowledgement);
        }
        if (this.m_orderConfirmation != null) {
            nfon.serializeValue(PROPERTY_ORDERCONFIRMATION, this.m_orderConfirmation);
        }
        if (this.m_pickupSlip != null) {
            nfon.serializeValue(PROPERTY_PICKUPSLIP, this.m_pickupSlip);
        }
        if (this.m_prepareOrderReminder != null) {
            nfon.serializeValue(PROPERTY_PREPAREORDERREMINDER, this.m_prepareOrderReminder);
        }
        // Like assemblyLocations, both lists are always written, even when empty.
        nfon.serializeValue(PROPERTY_REMINDEREMAILADDRESSES, this.m_reminderEmailAddresses);
        nfon.serializeValue(PROPERTY_REMINDERPHONENUMBERS, this.m_reminderPhoneNumbers);
        // Flags follow the same null rule: only TRUE or FALSE values are written, and a null flag
        // leaves no key.
        if (this.m_separateDeliveryNote != null) {
            nfon.serializeValue(PROPERTY_SEPARATEDELIVERYNOTE, this.m_separateDeliveryNote);
        }
        if (this.m_trackAssembly != null) {
            nfon.serializeValue(PROPERTY_TRACKASSEMBLY, this.m_trackAssembly);
        }
        if (this.m_trackConfirmation != null) {
            nfon.serializeValue(PROPERTY_TRACKCONFIRMATION, this.m_trackConfirmation);
        }
        if (this.m_trackConfirmationForExternalSalesChannels != null) {
            nfon.serializeValue(PROPERTY_TRACKCONFIRMATIONFOREXTERNALSALESCHANNELS, this.m_trackConfirmationForExternalSalesChannels);
        }
        if (this.m_trackDelivery != null) {
            nfon.serializeValue(PROPERTY_TRACKDELIVERY, this.m_trackDelivery);
        }
        if (this.m_trackReceipt != null) {
            nfon.serializeValue(PROPERTY_TRACKRECEIPT, this.m_trackReceipt);
        }
        // Superclass attributes are written after all of this class's keys.
        super.serializeToNFON(nfon);
    }

    @Override
    public void toNFON(final NFONSerializerAPI nfon) throws IOException {
        // toNFON writes the @type key before any property, then delegates to serializeToNFON.
        // serializeToNFON writes no type key itself, so calling it directly yields only the
        // property values.
        nfon.serializeValue("@type", "n4.metacompany.saleschannel.SalesChannelConfiguration");
        this.serializeToNFON(nfon);
    }


    // === PRIVATE METHODS ==========================================

    /**
     * Sets all property values to their default.
     */
    private final void _setupPropertyDefaults() {
       // NOP
    }
}

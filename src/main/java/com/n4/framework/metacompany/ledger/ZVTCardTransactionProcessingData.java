package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Data specific to the ZVT-Based card processing extension.
 */
public class ZVTCardTransactionProcessingData extends CardTransactionProcessingData implements SupportsNFON {
    /** internal name of the CardHolderReceiptPrintData property */
    protected static final String PROPERTY_CARDHOLDERRECEIPTPRINTDATA = "cardHolderReceiptPrintData";
    /** internal name of the MerchantReceiptPrintData property */
    protected static final String PROPERTY_MERCHANTRECEIPTPRINTDATA = "merchantReceiptPrintData";
    /** internal name of the OutcomeData property */
    protected static final String PROPERTY_OUTCOMEDATA = "outcomeData";
    /** Holds the serial version UID */
    private static final long serialVersionUID = 20191016191624935L;
    /** Print data to be printed for cardholder. */
    @NFON_READ
    private final ContentDataList<ZVTPaymentReceiptString> m_cardHolderReceiptPrintData;
    /** Print data to be printed for merchant. */
    @NFON_READ
    private final ContentDataList<ZVTPaymentReceiptString> m_merchantReceiptPrintData;
    /** The acknowledged result data of the terminal. */
    @NFON_READ
    private String m_outcomeData;

    /**
     * Constructor setting all properties to their default values.
     */
    public ZVTCardTransactionProcessingData() {
        // The receipt lists are final and built with this object, so every constructor path,
        // including the empty-map branch, must create both. After construction they are never
        // null.
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
        m_merchantReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
    }

    /**
     * Instantiates a new card transaction processing data.
     * 
     * @param cardHolderReceiptPrintData
     *        Print data to be printed for cardholder.
     * @param merchantReceiptPrintData
     *        Print data to be printed for merchant.
     * @param outcomeData
     *        The acknowledged result data of the terminal.
     * @param action
     *        the card transaction processing action
     * @param amount
     *        Amount being used for processing this transaction.
     * @param entryMode
     *        How the card data entered the reader.
     */
    public ZVTCardTransactionProcessingData(final DataList<ZVTPaymentReceiptString> cardHolderReceiptPrintData,
                                            final DataList<ZVTPaymentReceiptString> merchantReceiptPrintData, final String outcomeData,
                                            final CardTransactionProcessingAction action,
                                            final Money amount,
                                            final CardTransactionProcessingEntryMode entryMode) {
        // The superclass state is set first. Null list arguments leave the lists empty rather than
        // null.
        super(action, amount, entryMode);
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
        m_merchantReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
        if (cardHolderReceiptPrintData != null) {
            // Elements are pushed into this object's own list, so the caller's list is not kept as
            // the field.
            m_cardHolderReceiptPrintData.pushAll(cardHolderReceiptPrintData);
        }
        if (merchantReceiptPrintData != null) {
            m_merchantReceiptPrintData.pushAll(merchantReceiptPrintData);
        }
        if (outcomeData != null) {
            // At this point m_outcomeData is still null, so checkProperty sees a change from null
            // to the given value.
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData);
        }
    }

    /**
     * Instantiates a new card transaction processing data.
     * 
     * @param outcomeData
     *        The acknowledged result data of the terminal.
     * @param action
     *        the card transaction processing action
     * @param amount
     *        Amount being used for processing this transaction.
     * @param entryMode
     *        How the card data entered the reader.
     */
    public ZVTCardTransactionProcessingData(final String outcomeData, final CardTransactionProcessingAction action,
                                            final Money amount, final CardTransactionProcessingEntryMode entryMode) {
        super(action, amount, entryMode);
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
        m_merchantReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
        if (outcomeData != null) {
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData);
        }
    }

    /**
     * Constructor.
     * 
     * @param zvtcardtransactionprocessingdata
     *        the zvtcardtransactionprocessingdata
     * @param cloneMode
     *        the clone mode
     */
    protected ZVTCardTransactionProcessingData(final ZVTCardTransactionProcessingData zvtcardtransactionprocessingdata, final int cloneMode) {
        super(zvtcardtransactionprocessingdata, cloneMode);
        // Both lists go through N4Object.cloneCopy with the same flag the superclass received,
        // then through checkProperty. The outcome String is assigned directly because String is
        // immutable.
        m_cardHolderReceiptPrintData = checkProperty(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, null,
                                                     N4Object.cloneCopy(zvtcardtransactionprocessingdata.m_cardHolderReceiptPrintData, cloneMode));
        m_merchantReceiptPrintData = checkProperty(PROPERTY_MERCHANTRECEIPTPRINTDATA, null,
                                                   N4Object.cloneCopy(zvtcardtransactionprocessingdata.m_merchantReceiptPrintData, cloneMode));
        m_outcomeData = zvtcardtransactionprocessingdata.m_outcomeData;
    }

    /**
     * Internal class method: _createClone() {@inheritDoc}
     * 
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int flag) {
        return new ZVTCardTransactionProcessingData(this, flag);
    }

    /**
     * Constructor expecting properties being unmarshalled from a NFON encoded string. Ignores <b>Class</b> property.
     * 
     * @param properties
     *        the properties
     */
    public ZVTCardTransactionProcessingData(final Map<String, Object> properties) {
        // The emptiness check runs after the superclass constructor has read the map. This branch
        // must still create both final lists.
        super(properties);
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_cardHolderReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
            m_merchantReceiptPrintData = new ContentDataList<ZVTPaymentReceiptString>(this);
            return;
        }
        final Object ocardHolderReceiptPrintData = properties.remove(PROPERTY_CARDHOLDERRECEIPTPRINTDATA);
        // A missing key gives a fresh empty list. A present value is cast to DataList and the
        // checked result to ContentDataList; a value of another runtime type fails with
        // ClassCastException, and the element type is not verified at runtime.
        m_cardHolderReceiptPrintData = ocardHolderReceiptPrintData != null
            ? (ContentDataList<ZVTPaymentReceiptString>) checkProperty(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, null,
                                                                       (DataList<ZVTPaymentReceiptString>) ocardHolderReceiptPrintData)
            : new ContentDataList<ZVTPaymentReceiptString>(this);
        final Object omerchantReceiptPrintData = properties.remove(PROPERTY_MERCHANTRECEIPTPRINTDATA);
        m_merchantReceiptPrintData = omerchantReceiptPrintData != null
            ? (ContentDataList<ZVTPaymentReceiptString>) checkProperty(PROPERTY_MERCHANTRECEIPTPRINTDATA, null,
                                                                       (DataList<ZVTPaymentReceiptString>) omerchantReceiptPrintData)
            : new ContentDataList<ZVTPaymentReceiptString>(this);
        final Object ooutcomeData = properties.remove(PROPERTY_OUTCOMEDATA);
        if (ooutcomeData != null) {
            // An absent or null outcome leaves m_outcomeData null. A non-String value fails the
            // cast.
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, null, (String) ooutcomeData);
        }
    }

    /**
     * Method returning true if the current object is strict equal to the object.
     * 
     * @param object
     *        the object
     * @return true if the current object is equal to the object, false otherwise
     */
    @Override
    public boolean strictEquals(final Object object) {
        // Strict and loose equality differ only in the flag passed to attributesEquals.
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ZVTCardTransactionProcessingData)) {
            return false;
        }
        return attributesEquals((ZVTCardTransactionProcessingData) object, true);
    }

    /**
     * Method returning true if the current object is loosely equal to the object.
     * 
     * @param object
     *        the object
     * @return true if the current object is equal to the object, false otherwise
     */
    @Override
    public boolean looseEquals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ZVTCardTransactionProcessingData)) {
            return false;
        }
        return attributesEquals((ZVTCardTransactionProcessingData) object, false);
    }

    /**
     * Method returning true if the current object attributes are equal to the object attributes.
     * 
     * @param zvtcardtransactionprocessingdata
     *        the zvtcardtransactionprocessingdata
     * @param strict
     *        true for strict equal, false for loosely equal
     * @return true if the current object is equal to the attributes, false otherwise
     */
    protected boolean attributesEquals(final ZVTCardTransactionProcessingData zvtcardtransactionprocessingdata, final boolean strict) {
        // Fields are compared in order, stopping at the first mismatch. The superclass attributes
        // are compared last, so they decide only when all fields here match.
        if (!CompareHelper.strictOrLooseEquals(m_cardHolderReceiptPrintData, zvtcardtransactionprocessingdata.m_cardHolderReceiptPrintData,
                                               strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantReceiptPrintData, zvtcardtransactionprocessingdata.m_merchantReceiptPrintData,
                                               strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_outcomeData, zvtcardtransactionprocessingdata.m_outcomeData, strict)) {
            return false;
        }
        return super.attributesEquals(zvtcardtransactionprocessingdata, strict);
    }

    /**
     * Answers the value of the cardHolderReceiptPrintData property.
     * 
     * @return the cardHolderReceiptPrintData
     */
    public DataList<ZVTPaymentReceiptString> getCardHolderReceiptPrintData() {
        // The internal list itself is returned, so changes through it alter this object directly
        // and do not pass through a setter.
        return m_cardHolderReceiptPrintData;
    }

    /**
     * Answers the value of the merchantReceiptPrintData property.
     * 
     * @return the merchantReceiptPrintData
     */
    public DataList<ZVTPaymentReceiptString> getMerchantReceiptPrintData() {
        return m_merchantReceiptPrintData;
    }

    /**
     * Set the outcomeData property
     * 
     * @param outcomeData
     *        the outcomeData
     */
    public void setOutcomeData(final String outcomeData) {
        // checkImmutable runs before any comparison or write. The lambda is the only place the
        // field is assigned after construction.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData, _outcomeData -> m_outcomeData = _outcomeData);
    }

    /**
     * Answers the value of the outcomeData property.
     * 
     * @return the outcomeData
     */
    public String getOutcomeData() {
        return m_outcomeData;
    }

    /**
     * Internal class method: observingChanged() {@inheritDoc}.
     * 
     * @param observing
     *        the observing
     */
    @Override
    protected void observingChanged(final boolean observing) {
        // Both lists are registered or unregistered under their property names before the
        // superclass handles its own properties.
        checkForObserving(observing, PROPERTY_CARDHOLDERRECEIPTPRINTDATA, m_cardHolderReceiptPrintData);
        checkForObserving(observing, PROPERTY_MERCHANTRECEIPTPRINTDATA, m_merchantReceiptPrintData);
        super.observingChanged(observing);
    }

    /**
     * Internal class method: _setupPropertyDefaults() Sets up the default values for all properties in this class.
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * Helper to add properties to the nfon serialization.
     * 
     * @param nfonserializerapi
     *        the serialization API being used
     * @throws IOException
     *         Signals that an I/O exception has occurred.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfonserializerapi) throws IOException {
        // The lists are written even when empty, since they are never null. The outcome is written
        // only when set, and superclass properties always come after these.
        nfonserializerapi.serializeValue(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, m_cardHolderReceiptPrintData);
        nfonserializerapi.serializeValue(PROPERTY_MERCHANTRECEIPTPRINTDATA, m_merchantReceiptPrintData);
        final String outcomeData = m_outcomeData;
        if (outcomeData != null) {
            nfonserializerapi.serializeValue(PROPERTY_OUTCOMEDATA, outcomeData);
        }
        super.serializeToNFON(nfonserializerapi);
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {
        // The type entry precedes every property, including the superclass ones written at the end
        // of serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.ledger.ZVTCardTransactionProcessingData");
        serializeToNFON(api);
    }
}

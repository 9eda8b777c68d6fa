/*
 * Holds an amount, an entry mode, an outcome string, six identifier strings and two lists of
 * ZVTPaymentReceiptString, on top of what PaymentProcessingData carries. The two lists are final
 * and assigned on every constructor path, each new list receiving this object as its argument; the
 * scalar fields stay null unless set. Scalars change through setters that check immutability
 * first, while the lists change through the objects their getters return. observingChanged passes
 * the observing flag to both lists. NFON output writes a type tag, then this class's fields, then
 * the superclass's.
 */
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

public class ELVCardTransactionProcessingData
    extends PaymentProcessingData
    implements SupportsNFON
{
    /**
     * Each PROPERTY_ constant is both the key the map constructor removes and the key
     * serializeToNFON writes, so renaming one changes the output format and the accepted input
     * together.
     */
    protected static final String PROPERTY_AMOUNT = "amount";

    protected static final String PROPERTY_CARDHOLDERRECEIPTPRINTDATA = "cardHolderReceiptPrintData";

    protected static final String PROPERTY_DEBITCREDITORIDENTIFIER = "debitCreditorIdentifier";

    protected static final String PROPERTY_DEBITMANDATEIDENTIFIER = "debitMandateIdentifier";

    protected static final String PROPERTY_ENTRYMODE = "entryMode";

    protected static final String PROPERTY_MERCHANTIDENTIFICATIONNUMBER = "merchantIdentificationNumber";

    protected static final String PROPERTY_MERCHANTRECEIPTPRINTDATA = "merchantReceiptPrintData";

    protected static final String PROPERTY_OUTCOMEDATA = "outcomeData";

    protected static final String PROPERTY_PAYMENTID = "paymentID";

    protected static final String PROPERTY_RETRIEVALID = "retrievalID";

    protected static final String PROPERTY_TERMINALID = "terminalID";

    private static final long serialVersionUID = 20191007162524133L;

    @NFON_READ
    private Money m_amount;

    /**
     * Final, so each constructor must assign it and no setter can replace it; content changes go
     * through getCardHolderReceiptPrintData.
     */
    @NFON_READ
    private final ContentDataList<ZVTPaymentReceiptString> m_cardHolderReceiptPrintData;

    @NFON_READ
    private String m_debitCreditorIdentifier;

    @NFON_READ
    private String m_debitMandateIdentifier;

    @NFON_READ
    private CardTransactionProcessingEntryMode m_entryMode;

    @NFON_READ
    private String m_merchantIdentificationNumber;

    /**
     * Final like the card holder list and handled the same way in every constructor, in equality,
     * in observingChanged and in serialization.
     */
    @NFON_READ
    private final ContentDataList<ZVTPaymentReceiptString> m_merchantReceiptPrintData;

    @NFON_READ
    private String m_outcomeData;

    @NFON_READ
    private String m_paymentID;

    @NFON_READ
    private String m_retrievalID;

    @NFON_READ
    private String m_terminalID;

    /**
     * _setupPropertyDefaults has no body, so only the two new lists are set up here and every
     * scalar field stays null.
     */
    public ELVCardTransactionProcessingData()
    {
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<>(this);
        m_merchantReceiptPrintData = new ContentDataList<>(this);
    }

    /**
     * Null arguments are skipped. The stored lists are this object's own new lists, filled with
     * pushAll from the arguments, not the argument lists themselves. Scalars go through
     * checkProperty with their still-null current value.
     */
    public ELVCardTransactionProcessingData(Money amount, DataList<ZVTPaymentReceiptString> cardHolderReceiptPrintData, CardTransactionProcessingEntryMode entryMode, DataList<ZVTPaymentReceiptString> merchantReceiptPrintData, String outcomeData)
    {
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<>(this);
        m_merchantReceiptPrintData = new ContentDataList<>(this);
        if (amount != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
        }
        if (cardHolderReceiptPrintData != null) {
            m_cardHolderReceiptPrintData.pushAll(cardHolderReceiptPrintData);
        }
        if (entryMode != null) {
            m_entryMode = checkProperty(PROPERTY_ENTRYMODE, m_entryMode, entryMode);
        }
        if (merchantReceiptPrintData != null) {
            m_merchantReceiptPrintData.pushAll(merchantReceiptPrintData);
        }
        if (outcomeData != null) {
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData);
        }
    }

    /**
     * Same as the five-argument constructor without list arguments: both lists are created but
     * nothing is pushed into them.
     */
    public ELVCardTransactionProcessingData(Money amount, CardTransactionProcessingEntryMode entryMode, String outcomeData)
    {
        _setupPropertyDefaults();
        m_cardHolderReceiptPrintData = new ContentDataList<>(this);
        m_merchantReceiptPrintData = new ContentDataList<>(this);
        if (amount != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
        }
        if (entryMode != null) {
            m_entryMode = checkProperty(PROPERTY_ENTRYMODE, m_entryMode, entryMode);
        }
        if (outcomeData != null) {
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData);
        }
    }

    /**
     * Scalar fields are reference copies shared with src. Each list instead goes through
     * N4Object.cloneCopy with the same cloneMode and then checkProperty, so the list handling
     * follows the requested clone mode rather than sharing src's list object.
     */
    protected ELVCardTransactionProcessingData(ELVCardTransactionProcessingData src, int cloneMode)
    {
        super(src, cloneMode);
        m_amount = src.m_amount;
        m_cardHolderReceiptPrintData = checkProperty(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, null, N4Object.cloneCopy(src.m_cardHolderReceiptPrintData, cloneMode));
        m_debitCreditorIdentifier = src.m_debitCreditorIdentifier;
        m_debitMandateIdentifier = src.m_debitMandateIdentifier;
        m_entryMode = src.m_entryMode;
        m_merchantIdentificationNumber = src.m_merchantIdentificationNumber;
        m_merchantReceiptPrintData = checkProperty(PROPERTY_MERCHANTRECEIPTPRINTDATA, null, N4Object.cloneCopy(src.m_merchantReceiptPrintData, cloneMode));
        m_outcomeData = src.m_outcomeData;
        m_paymentID = src.m_paymentID;
        m_retrievalID = src.m_retrievalID;
        m_terminalID = src.m_terminalID;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new ELVCardTransactionProcessingData(this, cloneMode);
    }

    /**
     * super(props) runs first and gets the map before this class removes its keys. On an empty map
     * both lists are created before returning, because final fields must be assigned on every
     * path. Otherwise each known key is removed from the caller's map. For example, a map holding
     * only amount yields that amount, two new lists and null for the other eight scalar fields.
     */
    public ELVCardTransactionProcessingData(Map<String, Object> props)
    {
        super(props);
        if (props.isEmpty()) {
            _setupPropertyDefaults();
            m_cardHolderReceiptPrintData = new ContentDataList<>(this);
            m_merchantReceiptPrintData = new ContentDataList<>(this);
            return;
        }
        Object l_amount = props.remove(PROPERTY_AMOUNT);
        if (l_amount != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) l_amount);
        }
        // A present list value must be a DataList, and the result of checkProperty must be a
        // ContentDataList, or a cast throws ClassCastException. The generic element type is not
        // checked at run time. A missing or null value gets a new list instead, so the field is
        // never left unassigned.
        Object l_cardHolderReceiptPrintData = props.remove(PROPERTY_CARDHOLDERRECEIPTPRINTDATA);
        if (l_cardHolderReceiptPrintData != null) {
            m_cardHolderReceiptPrintData = (ContentDataList<ZVTPaymentReceiptString>) checkProperty(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, null, (DataList) l_cardHolderReceiptPrintData);
        }
        else {
            m_cardHolderReceiptPrintData = new ContentDataList<>(this);
        }
        Object l_debitCreditorIdentifier = props.remove(PROPERTY_DEBITCREDITORIDENTIFIER);
        if (l_debitCreditorIdentifier != null) {
            m_debitCreditorIdentifier = checkProperty(PROPERTY_DEBITCREDITORIDENTIFIER, null, (String) l_debitCreditorIdentifier);
        }
        Object l_debitMandateIdentifier = props.remove(PROPERTY_DEBITMANDATEIDENTIFIER);
        if (l_debitMandateIdentifier != null) {
            m_debitMandateIdentifier = checkProperty(PROPERTY_DEBITMANDATEIDENTIFIER, null, (String) l_debitMandateIdentifier);
        }
        // A value that is not a CardTransactionProcessingEntryMode fails the cast with
        // ClassCastException; the String casts below behave the same way.
        Object l_entryMode = props.remove(PROPERTY_ENTRYMODE);
        if (l_entryMode != null) {
            m_entryMode = checkProperty(PROPERTY_ENTRYMODE, null, (CardTransactionProcessingEntryMode) l_entryMode);
        }
        Object l_merchantIdentificationNumber = props.remove(PROPERTY_MERCHANTIDENTIFICATIONNUMBER);
        if (l_merchantIdentificationNumber != null) {
            m_merchantIdentificationNumber = checkProperty(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, null, (String) l_merchantIdentificationNumber);
        }
        Object l_merchantReceiptPrintData = props.remove(PROPERTY_MERCHANTRECEIPTPRINTDATA);
        if (l_merchantReceiptPrintData != null) {
            m_merchantReceiptPrintData = (ContentDataList<ZVTPaymentReceiptString>) checkProperty(PROPERTY_MERCHANTRECEIPTPRINTDATA, null, (DataList) l_merchantReceiptPrintData);
        }
        else {
            m_merchantReceiptPrintData = new ContentDataList<>(this);
        }
        Object l_outcomeData = props.remove(PROPERTY_OUTCOMEDATA);
        if (l_outcomeData != null) {
            m_outcomeData = checkProperty(PROPERTY_OUTCOMEDATA, null, (String) l_outcomeData);
        }
        Object l_paymentID = props.remove(PROPERTY_PAYMENTID);
        if (l_paymentID != null) {
            m_paymentID = checkProperty(PROPERTY_PAYMENTID, null, (String) l_paymentID);
        }
        Object l_retrievalID = props.remove(PROPERTY_RETRIEVALID);
        if (l_retrievalID != null) {
            m_retrievalID = checkProperty(PROPERTY_RETRIEVALID, null, (String) l_retrievalID);
        }
        Object l_terminalID = props.remove(PROPERTY_TERMINALID);
        if (l_terminalID != null) {
            m_terminalID = checkProperty(PROPERTY_TERMINALID, null, (String) l_terminalID);
        }
    }

    /**
     * Identity gives true and any non-ELVCardTransactionProcessingData, null included, gives false
     * before a field is read. Otherwise each field is compared strictly.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ELVCardTransactionProcessingData)) {
            return false;
        }
        return attributesEquals((ELVCardTransactionProcessingData) obj, true);
    }

    /**
     * Same shape as strictEquals but passes false, so CompareHelper applies its loose comparison
     * to each field.
     */
    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ELVCardTransactionProcessingData)) {
            return false;
        }
        return attributesEquals((ELVCardTransactionProcessingData) obj, false);
    }

    /**
     * The lists are compared like any other field, in declaration order, and the first mismatch
     * returns false. The superclass comparison runs last, only when all eleven fields here match.
     * For example, two objects that differ only in terminalID pass ten checks and fail at the
     * eleventh.
     */
    protected boolean attributesEquals(ELVCardTransactionProcessingData obj, boolean strictCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(m_amount, obj.m_amount, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_cardHolderReceiptPrintData, obj.m_cardHolderReceiptPrintData, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_debitCreditorIdentifier, obj.m_debitCreditorIdentifier, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_debitMandateIdentifier, obj.m_debitMandateIdentifier, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_entryMode, obj.m_entryMode, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantIdentificationNumber, obj.m_merchantIdentificationNumber, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantReceiptPrintData, obj.m_merchantReceiptPrintData, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_outcomeData, obj.m_outcomeData, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_paymentID, obj.m_paymentID, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_retrievalID, obj.m_retrievalID, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_terminalID, obj.m_terminalID, strictCompare)) {
            return false;
        }
        return super.attributesEquals(obj, strictCompare);
    }

    /**
     * checkImmutable comes before any write. The lambda parameter shadows the field, which is why
     * the assignment needs this. The other setters follow the same pattern.
     */
    public void setAmount(Money amount)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, amount, m_amount -> this.m_amount = m_amount);
    }

    public Money getAmount()
    {
        return m_amount;
    }

    /**
     * Returns the field itself, not a copy, so edits made through the returned list change this
     * object; no setter exists for this list.
     */
    public DataList<ZVTPaymentReceiptString> getCardHolderReceiptPrintData()
    {
        return m_cardHolderReceiptPrintData;
    }

    public void setDebitCreditorIdentifier(String debitCreditorIdentifier)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEBITCREDITORIDENTIFIER, m_debitCreditorIdentifier, debitCreditorIdentifier, m_debitCreditorIdentifier -> this.m_debitCreditorIdentifier = m_debitCreditorIdentifier);
    }

    public String getDebitCreditorIdentifier()
    {
        return m_debitCreditorIdentifier;
    }

    public void setDebitMandateIdentifier(String debitMandateIdentifier)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEBITMANDATEIDENTIFIER, m_debitMandateIdentifier, debitMandateIdentifier, m_debitMandateIdentifier -> this.m_debitMandateIdentifier = m_debitMandateIdentifier);
    }

    public String getDebitMandateIdentifier()
    {
        return m_debitMandateIdentifier;
    }

    public void setEntryMode(CardTransactionProcessingEntryMode entryMode)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENTRYMODE, m_entryMode, entryMode, m_entryMode -> this.m_entryMode = m_entryMode);
    }

    public CardTransactionProcessingEntryMode getEntryMode()
    {
        return m_entryMode;
    }

    public void setMerchantIdentificationNumber(String merchantIdentificationNumber)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, m_merchantIdentificationNumber, merchantIdentificationNumber, m_merchantIdentificationNumber -> this.m_merchantIdentificationNumber = m_merchantIdentificationNumber);
    }

    public String getMerchantIdentificationNumber()
    {
        return m_merchantIdentificationNumber;
    }

    /**
     * Returns the live merchant list, just as getCardHolderReceiptPrintData returns the card
     * holder list.
     */
    public DataList<ZVTPaymentReceiptString> getMerchantReceiptPrintData()
    {
        return m_merchantReceiptPrintData;
    }

    public void setOutcomeData(String outcomeData)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OUTCOMEDATA, m_outcomeData, outcomeData, m_outcomeData -> this.m_outcomeData = m_outcomeData);
    }

    public String getOutcomeData()
    {
        return m_outcomeData;
    }

    public void setPaymentID(String paymentID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAYMENTID, m_paymentID, paymentID, m_paymentID -> this.m_paymentID = m_paymentID);
    }

    public String getPaymentID()
    {
        return m_paymentID;
    }

    public void setRetrievalID(String retrievalID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RETRIEVALID, m_retrievalID, retrievalID, m_retrievalID -> this.m_retrievalID = m_retrievalID);
    }

    public String getRetrievalID()
    {
        return m_retrievalID;
    }

    public void setTerminalID(String terminalID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TERMINALID, m_terminalID, terminalID, m_terminalID -> this.m_terminalID = m_terminalID);
    }

    public String getTerminalID()
    {
        return m_terminalID;
    }

    /**
     * Both lists get the new observing flag before the superclass does. A new list property would
     * need its own checkForObserving call here to be switched along with this object.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_CARDHOLDERRECEIPTPRINTDATA, m_cardHolderReceiptPrintData);
        checkForObserving(observing, PROPERTY_MERCHANTRECEIPTPRINTDATA, m_merchantReceiptPrintData);
        super.observingChanged(observing);
    }

    /**
     * Null scalar fields are skipped, so they are absent from the output and come back as null
     * through the map constructor.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
    {
        {
            Money dataValue = m_amount;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_AMOUNT, dataValue);
            }
        }
        {
            // The lists are written with no null check, so the call for both list keys is made on
            // every serialization, even when a list has no elements.
            DataList<ZVTPaymentReceiptString> dataValue = m_cardHolderReceiptPrintData;
            api.serializeValue(PROPERTY_CARDHOLDERRECEIPTPRINTDATA, dataValue);
        }
        {
            String dataValue = m_debitCreditorIdentifier;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_DEBITCREDITORIDENTIFIER, dataValue);
            }
        }
        {
            String dataValue = m_debitMandateIdentifier;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_DEBITMANDATEIDENTIFIER, dataValue);
            }
        }
        {
            CardTransactionProcessingEntryMode dataValue = m_entryMode;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_ENTRYMODE, dataValue);
            }
        }
        {
            String dataValue = m_merchantIdentificationNumber;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, dataValue);
            }
        }
        {
            DataList<ZVTPaymentReceiptString> dataValue = m_merchantReceiptPrintData;
            api.serializeValue(PROPERTY_MERCHANTRECEIPTPRINTDATA, dataValue);
        }
        {
            String dataValue = m_outcomeData;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_OUTCOMEDATA, dataValue);
            }
        }
        {
            String dataValue = m_paymentID;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_PAYMENTID, dataValue);
            }
        }
        {
            String dataValue = m_retrievalID;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_RETRIEVALID, dataValue);
            }
        }
        {
            String dataValue = m_terminalID;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_TERMINALID, dataValue);
            }
        }
        // The superclass's data follows all of this class's keys.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api)
        throws IOException
    {
        // The type tag is written before any field data.
        api.serializeValue("@type", "n4.metacompany.ledger.ELVCardTransactionProcessingData");
        serializeToNFON(api);
    }

    /**
     * Called at the start of the no-argument and convenience constructors and on the empty-map
     * path; it has no body, so these calls change nothing.
     */
    private final void _setupPropertyDefaults()
    {
    }
}

/*
 * Holds one transaction report entry as a data object with fifteen single-value properties plus a
 * purpose list, and moves it between several forms: constructors, a property map, a clone and NFON
 * output. Each property has a PROPERTY_ key string that the map constructor reads and
 * serializeToNFON writes, so the two stay in step. Setters pass every change through
 * checkImmutable and checkAndSetChangedValue from the base class. Date, purpose and valueDate are
 * the only fields run through N4Object.cloneCopy on clone and the only ones passed to
 * checkForObserving. Equality compares each field strictly or loosely before deferring to the base
 * class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TransactionReportEntry extends SimpleDataObject implements SupportsNFON {
    /**
     * The map constructor looks values up under these keys and serializeToNFON writes them under
     * the same names, so renaming one changes both the input and the output format.
     */
    protected static final String PROPERTY_AMOUNT="amount";
    protected static final String PROPERTY_BANKACCOUNTNR="bankAccountNr";
    protected static final String PROPERTY_BANKCODE="bankCode";
    protected static final String PROPERTY_BANKNAME="bankName";
    protected static final String PROPERTY_BIC="bic";
    protected static final String PROPERTY_COSTELEMENTNR="costElementNr";
    protected static final String PROPERTY_COUNTRY="country";
    protected static final String PROPERTY_DATE="date";
    protected static final String PROPERTY_IBAN="iban";
    protected static final String PROPERTY_NAME="name";
    protected static final String PROPERTY_PRIMANOTA="primaNota";
    protected static final String PROPERTY_PURPOSE="purpose";
    protected static final String PROPERTY_RUNNINGBALANCE="runningBalance";
    protected static final String PROPERTY_TEXT="text";
    protected static final String PROPERTY_TEXTCODE="textCode";
    protected static final String PROPERTY_VALUEDATE="valueDate";

    /**
     * This is the Java serialization version; a stream written with a different value is rejected
     * when it is read back.
     */
    private static final long serialVersionUID = 20181025110849459L;

    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private String m_bankAccountNr;
    @NFON_READ
    private String m_bankCode;
    @NFON_READ
    private String m_bankName;
    @NFON_READ
    private String m_bic;
    @NFON_READ
    private Long m_costElementNr;
    @NFON_READ
    private Country m_country;
    @NFON_READ
    private Date m_date;
    @NFON_READ
    private String m_iban;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private String m_primaNota;
    /**
     * The field is final, so each constructor path must assign it exactly once. Only its contents
     * change afterwards, and there is no setPurpose.
     */
    @NFON_READ
    private final DataList<String> m_purpose;
    @NFON_READ
    private Money m_runningBalance;
    @NFON_READ
    private String m_text;
    @NFON_READ
    private String m_textCode;
    @NFON_READ
    private Date m_valueDate;

    /**
     * The result has every property null and an empty purpose list.
     */
    public TransactionReportEntry () {
        super();
        // _setupPropertyDefaults has an empty body, so no property gets a default here.
        _setupPropertyDefaults();

        m_purpose = new DataList<>();
    }

    /**
     * A null argument is skipped and its field stays null. For example, passing a null pDate
     * leaves getDate() null while the amount, purpose and value date are still set.
     */
    public TransactionReportEntry (final Money pAmount, final Date pDate, final DataList<String> pPurpose, final Date pValueDate) {
        super();
        _setupPropertyDefaults();

        m_purpose = new DataList<>();
        if (pAmount != null) {
            // m_amount is still null at this point, so checkProperty receives null as the old
            // value.
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, pAmount);
        }
        if (pDate != null) {
            m_date = checkProperty(PROPERTY_DATE, m_date, pDate);
        }
        if (pPurpose != null) {
            // pushAll is called on the entry's own new list, so pPurpose itself is never stored as
            // m_purpose.
            m_purpose.pushAll(pPurpose);
        }
        if (pValueDate != null) {
            m_valueDate = checkProperty(PROPERTY_VALUEDATE, m_valueDate, pValueDate);
        }
    }

    /**
     * This works like the four-argument constructor without a purpose argument, so the purpose
     * list starts empty.
     */
    public TransactionReportEntry (final Money pAmount, final Date pDate, final Date pValueDate) {
        super();
        _setupPropertyDefaults();

        m_purpose = new DataList<>();
        if (pAmount != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, pAmount);
        }
        if (pDate != null) {
            m_date = checkProperty(PROPERTY_DATE, m_date, pDate);
        }
        if (pValueDate != null) {
            m_valueDate = checkProperty(PROPERTY_VALUEDATE, m_valueDate, pValueDate);
        }
    }

    /**
     * Money, String, Long and Country fields are assigned by reference and are shared with pOther.
     * Date, purpose and valueDate go through N4Object.cloneCopy with pCloneMode and then
     * checkProperty with a null old value. _setupPropertyDefaults is not called, so every value
     * comes from pOther.
     */
    protected TransactionReportEntry (final TransactionReportEntry pOther, final int pCloneMode) {
        super(pOther, pCloneMode);
        m_amount = pOther.m_amount;
        m_bankAccountNr = pOther.m_bankAccountNr;
        m_bankCode = pOther.m_bankCode;
        m_bankName = pOther.m_bankName;
        m_bic = pOther.m_bic;
        m_costElementNr = pOther.m_costElementNr;
        m_country = pOther.m_country;
        m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(pOther.m_date, pCloneMode));
        m_iban = pOther.m_iban;
        m_name = pOther.m_name;
        m_primaNota = pOther.m_primaNota;
        m_purpose = checkProperty(PROPERTY_PURPOSE, null, N4Object.cloneCopy(pOther.m_purpose, pCloneMode));
        m_runningBalance = pOther.m_runningBalance;
        m_text = pOther.m_text;
        m_textCode = pOther.m_textCode;
        m_valueDate = checkProperty(PROPERTY_VALUEDATE, null, N4Object.cloneCopy(pOther.m_valueDate, pCloneMode));
    }

    @Override
    protected N4Object _createClone(final int pCloneMode) {
        // Cloning goes through the copy constructor, so a clone carries this class's fields as
        // well as the base class's.
        return new TransactionReportEntry(this, pCloneMode);
    }

    /**
     * Each key this constructor reads is removed from pMap, so the caller's map is changed. A
     * value of the wrong type throws ClassCastException at its cast. A missing or null value
     * leaves the field null, except purpose, which then gets a new empty list.
     */
    public TransactionReportEntry (final Map<String, Object> pMap) {
        super(pMap);
        // An empty map, checked after super(pMap) has run, takes the same path as the no-argument
        // constructor. m_purpose still has to be assigned before the return because it is final.
        if (pMap.isEmpty()) {
            _setupPropertyDefaults();
            m_purpose = new DataList<>();
            return;
        }

        // On a non-empty map _setupPropertyDefaults is not called, so any property absent from the
        // map stays null.
        Object obj;
        obj = pMap.remove(PROPERTY_AMOUNT);
        if (obj != null) {
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money)obj);
        }
        obj = pMap.remove(PROPERTY_BANKACCOUNTNR);
        if (obj != null) {
            m_bankAccountNr = checkProperty(PROPERTY_BANKACCOUNTNR, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_BANKCODE);
        if (obj != null) {
            m_bankCode = checkProperty(PROPERTY_BANKCODE, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_BANKNAME);
        if (obj != null) {
            m_bankName = checkProperty(PROPERTY_BANKNAME, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_BIC);
        if (obj != null) {
            m_bic = checkProperty(PROPERTY_BIC, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_COSTELEMENTNR);
        if (obj != null) {
            m_costElementNr = checkProperty(PROPERTY_COSTELEMENTNR, null, (Long)obj);
        }
        obj = pMap.remove(PROPERTY_COUNTRY);
        if (obj != null) {
            m_country = checkProperty(PROPERTY_COUNTRY, null, (Country)obj);
        }
        obj = pMap.remove(PROPERTY_DATE);
        if (obj != null) {
            m_date = checkProperty(PROPERTY_DATE, null, (Date)obj);
        }
        obj = pMap.remove(PROPERTY_IBAN);
        if (obj != null) {
            m_iban = checkProperty(PROPERTY_IBAN, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_NAME);
        if (obj != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_PRIMANOTA);
        if (obj != null) {
            m_primaNota = checkProperty(PROPERTY_PRIMANOTA, null, (String)obj);
        }
        // Both branches assign the final list, so a map without a purpose still gives an empty
        // list rather than null.
        obj = pMap.remove(PROPERTY_PURPOSE);
        if (obj != null) {
            // Only the DataList part of this cast is checked at runtime; the String element type
            // is not verified here.
            m_purpose = checkProperty(PROPERTY_PURPOSE, null, (DataList<String>)obj);
        } else {
            m_purpose = new DataList<>();
        }
        obj = pMap.remove(PROPERTY_RUNNINGBALANCE);
        if (obj != null) {
            m_runningBalance = checkProperty(PROPERTY_RUNNINGBALANCE, null, (Money)obj);
        }
        obj = pMap.remove(PROPERTY_TEXT);
        if (obj != null) {
            m_text = checkProperty(PROPERTY_TEXT, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_TEXTCODE);
        if (obj != null) {
            m_textCode = checkProperty(PROPERTY_TEXTCODE, null, (String)obj);
        }
        obj = pMap.remove(PROPERTY_VALUEDATE);
        if (obj != null) {
            m_valueDate = checkProperty(PROPERTY_VALUEDATE, null, (Date)obj);
        }
    }

    /**
     * Identity returns true at once, and null or any object that is not a TransactionReportEntry
     * returns false. Otherwise all fields are compared strictly.
     */
    @Override
    public boolean strictEquals(final Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (pOther == null || !(pOther instanceof TransactionReportEntry)) {
            return false;
        }
        return attributesEquals((TransactionReportEntry)pOther, true);
    }

    /**
     * The shape matches strictEquals, but fields are compared in loose mode, and
     * CompareHelper.strictOrLooseEquals decides what loose means.
     */
    @Override
    public boolean looseEquals(final Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (pOther == null || !(pOther instanceof TransactionReportEntry)) {
            return false;
        }
        return attributesEquals((TransactionReportEntry)pOther, false);
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The
     * base-class attributes are checked only when every field here agrees, and pStrict is passed
     * unchanged to each comparison.
     */
    protected boolean attributesEquals(final TransactionReportEntry pOther, final boolean pStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_amount, pOther.m_amount, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bankAccountNr, pOther.m_bankAccountNr, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bankCode, pOther.m_bankCode, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bankName, pOther.m_bankName, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bic, pOther.m_bic, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_costElementNr, pOther.m_costElementNr, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_country, pOther.m_country, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_date, pOther.m_date, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_iban, pOther.m_iban, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, pOther.m_name, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_primaNota, pOther.m_primaNota, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_purpose, pOther.m_purpose, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_runningBalance, pOther.m_runningBalance, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_text, pOther.m_text, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_textCode, pOther.m_textCode, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_valueDate, pOther.m_valueDate, pStrict)) {
            return false;
        }
        return super.attributesEquals(pOther, pStrict);
    }

    /**
     * Like every setter in this class, this one first calls checkImmutable. It then hands
     * checkAndSetChangedValue the property name, the current value, the new value and a lambda
     * that writes the field. The field is assigned only through that lambda.
     */
    public void setAmount (final Money pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, pValue, pNewValue -> m_amount = pNewValue);
    }

    public Money getAmount () {
        return m_amount;
    }

    public void setBankAccountNr (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BANKACCOUNTNR, m_bankAccountNr, pValue, pNewValue -> m_bankAccountNr = pNewValue);
    }

    public String getBankAccountNr () {
        return m_bankAccountNr;
    }

    public void setBankCode (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BANKCODE, m_bankCode, pValue, pNewValue -> m_bankCode = pNewValue);
    }

    public String getBankCode () {
        return m_bankCode;
    }

    public void setBankName (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BANKNAME, m_bankName, pValue, pNewValue -> m_bankName = pNewValue);
    }

    public String getBankName () {
        return m_bankName;
    }

    public void setBic (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BIC, m_bic, pValue, pNewValue -> m_bic = pNewValue);
    }

    public String getBic () {
        return m_bic;
    }

    public void setCostElementNr (final Long pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COSTELEMENTNR, m_costElementNr, pValue, pNewValue -> m_costElementNr = pNewValue);
    }

    public Long getCostElementNr () {
        return m_costElementNr;
    }

    public void setCountry (final Country pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, pValue, pNewValue -> m_country = pNewValue);
    }

    public Country getCountry () {
        return m_country;
    }

    public void setDate (final Date pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE, m_date, pValue, pNewValue -> m_date = pNewValue);
    }

    public Date getDate () {
        return m_date;
    }

    public void setIban (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IBAN, m_iban, pValue, pNewValue -> m_iban = pNewValue);
    }

    public String getIban () {
        return m_iban;
    }

    public void setName (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, pValue, pNewValue -> m_name = pNewValue);
    }

    public String getName () {
        return m_name;
    }

    public void setPrimaNota (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIMANOTA, m_primaNota, pValue, pNewValue -> m_primaNota = pNewValue);
    }

    public String getPrimaNota () {
        return m_primaNota;
    }

    /**
     * No setter exists for purpose. The live final list is returned, so callers add or remove
     * items on it directly, and those changes do not pass through checkImmutable or
     * checkAndSetChangedValue.
     */
    public DataList<String> getPurpose () {
        return m_purpose;
    }

    public void setRunningBalance (final Money pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RUNNINGBALANCE, m_runningBalance, pValue, pNewValue -> m_runningBalance = pNewValue);
    }

    public Money getRunningBalance () {
        return m_runningBalance;
    }

    public void setText (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TEXT, m_text, pValue, pNewValue -> m_text = pNewValue);
    }

    public String getText () {
        return m_text;
    }

    public void setTextCode (final String pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TEXTCODE, m_textCode, pValue, pNewValue -> m_textCode = pNewValue);
    }

    public String getTextCode () {
        return m_textCode;
    }

    public void setValueDate (final Date pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUEDATE, m_valueDate, pValue, pNewValue -> m_valueDate = pNewValue);
    }

    public Date getValueDate () {
        return m_valueDate;
    }

    /**
     * The base class is told last. Properties other than date, purpose and valueDate are not
     * registered for observation here.
     */
    @Override
    protected void observingChanged(final boolean pObserving) {
        checkForObserving(pObserving, PROPERTY_DATE, m_date);
        checkForObserving(pObserving, PROPERTY_PURPOSE, m_purpose);
        checkForObserving(pObserving, PROPERTY_VALUEDATE, m_valueDate);

        super.observingChanged(pObserving);
    }

    /**
     * Each non-null property is written under its PROPERTY_ key in a fixed order. A null field is
     * left out rather than written as null, and the map constructor treats an absent key the same
     * as null. Base-class properties follow last.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI pSerializer) throws IOException {
        if (m_amount != null) {
            pSerializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        if (m_bankAccountNr != null) {
            pSerializer.serializeValue(PROPERTY_BANKACCOUNTNR, m_bankAccountNr);
        }
        if (m_bankCode != null) {
            pSerializer.serializeValue(PROPERTY_BANKCODE, m_bankCode);
        }
        if (m_bankName != null) {
            pSerializer.serializeValue(PROPERTY_BANKNAME, m_bankName);
        }
        if (m_bic != null) {
            pSerializer.serializeValue(PROPERTY_BIC, m_bic);
        }
        if (m_costElementNr != null) {
            pSerializer.serializeValue(PROPERTY_COSTELEMENTNR, m_costElementNr);
        }
        if (m_country != null) {
            pSerializer.serializeValue(PROPERTY_COUNTRY, m_country);
        }
        if (m_date != null) {
            pSerializer.serializeValue(PROPERTY_DATE, m_date);
        }
        if (m_iban != null) {
            pSerializer.serializeValue(PROPERTY_IBAN, m_iban);
        }
        if (m_name != null) {
            pSerializer.serializeValue(PROPERTY_NAME, m_name);
        }
        if (m_primaNota != null) {
            pSerializer.serializeValue(PROPERTY_PRIMANOTA, m_primaNota);
        }
        // Purpose is written without a null check, so an empty list is still written.
        pSerializer.serializeValue(PROPERTY_PURPOSE, m_purpose);
        if (m_runningBalance != null) {
            pSerializer.serializeValue(PROPERTY_RUNNINGBALANCE, m_runningBalance);
        }
        if (m_text != null) {
            pSerializer.serializeValue(PROPERTY_TEXT, m_text);
        }
        if (m_textCode != null) {
            pSerializer.serializeValue(PROPERTY_TEXTCODE, m_textCode);
        }
        if (m_valueDate != null) {
            pSerializer.serializeValue(PROPERTY_VALUEDATE, m_valueDate);
        }
        super.serializeToNFON(pSerializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI pSerializer) throws IOException {
        // The @type marker is written before any property, and then serializeToNFON writes the
        // properties.
        pSerializer.serializeValue("@type", "n4.metacompany.ledger.TransactionReportEntry");
        serializeToNFON(pSerializer);
    }

    /**
     * This empty hook runs in the no-argument, value and empty-map constructors only. A default
     * placed here would not apply to a clone or to a non-empty map.
     */
    private final void _setupPropertyDefaults() {
    }

}

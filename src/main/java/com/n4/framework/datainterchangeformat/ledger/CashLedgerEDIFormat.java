/*
 * Holds a ledger made of its creator, creation time, starting and ending balances, money in and
 * out, month, year, title and a list of CashLedgerEntryEDIFormat records, and carries it through
 * the NFON format. An instance is built in one of three ways: empty, from constructor arguments,
 * or from an attribute map whose known keys are taken out as they are read. toNFON writes a type
 * tag, then this class's properties, then the superclass's. strictEquals and looseEquals both go
 * through attributesEquals, which checks every field here before it defers to
 * CompanyIdentEDIFormat.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CashLedgerEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON {
    /**
     * Each field is read in the map constructor and written in serializeToNFON under its matching
     * PROPERTY_ constant, so renaming a constant changes the key on both sides at once.
     */
    @NFON_READ
    private String m_createdBy;
    @NFON_READ
    private DateTime m_creationDate;
    @NFON_READ
    private Money m_endBalance;
    /**
     * Final and assigned exactly once on every constructor path, so it is never null; no setter
     * exists, so the list contents change only through the list that getEntries returns.
     */
    @NFON_READ
    private final DataList<CashLedgerEntryEDIFormat> m_entries;
    @NFON_READ
    private Money m_moneyIn;
    @NFON_READ
    private Money m_moneyOut;
    /**
     * Neither argument constructor takes a month, so this stays null unless setMonth or the map
     * constructor supplies it.
     */
    @NFON_READ
    private Long m_month;
    @NFON_READ
    private Money m_startingBalance;
    @NFON_READ
    private String m_title;
    @NFON_READ
    private Long m_year;
    
    /**
     * Java serialization compares this value when reading a stream, and a mismatch makes reading
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 20190611184920583L;
    /**
     * Typesafe string constant for <code>createdBy</code> property.
     */
    protected static final String PROPERTY_CREATEDBY = "createdBy";

    /**
     * Typesafe string constant for <code>creationDate</code> property.
     */
    protected static final String PROPERTY_CREATIONDATE = "creationDate";

    /**
     * Typesafe string constant for <code>endBalance</code> property.
     */
    protected static final String PROPERTY_ENDBALANCE = "endBalance";

    /**
     * Typesafe string constant for <code>entries</code> property.
     */
    protected static final String PROPERTY_ENTRIES = "entries";

    /**
     * Typesafe string constant for <code>moneyIn</code> property.
     */
    protected static final String PROPERTY_MONEYIN = "moneyIn";

    /**
     * Typesafe string constant for <code>moneyOut</code> property.
     */
    protected static final String PROPERTY_MONEYOUT = "moneyOut";

    /**
     * Typesafe string constant for <code>month</code> property.
     */
    protected static final String PROPERTY_MONTH = "month";

    /**
     * Typesafe string constant for <code>startingBalance</code> property.
     */
    protected static final String PROPERTY_STARTINGBALANCE = "startingBalance";

    /**
     * Typesafe string constant for <code>title</code> property.
     */
    protected static final String PROPERTY_TITLE = "title";

    /**
     * Typesafe string constant for <code>year</code> property.
     */
    protected static final String PROPERTY_YEAR = "year";

    /**
     * The constructors call this before they fill fields (the map constructor calls it only when
     * the map is empty); its body is empty, so no property gets a default and every unset property
     * stays null.
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * Default constructor.
     */
    public CashLedgerEDIFormat() {
        super();
        _setupPropertyDefaults();
        // The final field has to be assigned in each constructor, and both getEntries and
        // serializeToNFON depend on it being non-null.
        m_entries = new DataList<CashLedgerEntryEDIFormat>();
    }

    /**
     * Required constructor.
     *
     * @param createdBy
     * @param creationDate
     * @param endBalance
     * @param entries
     * @param moneyIn
     * @param moneyOut
     * @param startingBalance
     * @param title
     * @param year
     */
    public CashLedgerEDIFormat(String createdBy,
            DateTime creationDate,
            Money endBalance,
            DataList<CashLedgerEntryEDIFormat> entries,
            Money moneyIn,
            Money moneyOut,
            Money startingBalance,
            String title, Long year) {
        super();
        _setupPropertyDefaults();
        // A fresh list is created and the given entries are appended with pushAll, so the caller's
        // list object itself is not kept, and adding to or removing from it later does not change
        // this ledger.
        m_entries = new DataList<CashLedgerEntryEDIFormat>();
        if (createdBy != null) {
            m_createdBy = createdBy;
        }
        if (creationDate != null) {
            m_creationDate = creationDate;
        }
        if (endBalance != null) {
            m_endBalance = endBalance;
        }
        // A null entries argument leaves the list empty rather than null.
        if (entries != null) {
            m_entries.pushAll(entries);
        }
        if (moneyIn != null) {
            m_moneyIn = moneyIn;
        }
        if (moneyOut != null) {
            m_moneyOut = moneyOut;
        }
        if (startingBalance != null) {
            m_startingBalance = startingBalance;
        }
        if (title != null) {
            m_title = title;
        }
        if (year != null) {
            m_year = year;
        }
    }

    /**
     * Required constructor (minus collections).
     *
     * @param createdBy
     * @param creationDate
     * @param endBalance
     * @param moneyIn
     * @param moneyOut
     * @param startingBalance
     * @param title
     * @param year
     */
    public CashLedgerEDIFormat(String createdBy,
            DateTime creationDate,
            Money endBalance,
            Money moneyIn,
            Money moneyOut,
            Money startingBalance,
            String title, Long year) {
        // Same as the constructor above minus entries: the list starts empty and month stays null.
        super();
        _setupPropertyDefaults();
        m_entries = new DataList<CashLedgerEntryEDIFormat>();
        if (createdBy != null) {
            m_createdBy = createdBy;
        }
        if (creationDate != null) {
            m_creationDate = creationDate;
        }
        if (endBalance != null) {
            m_endBalance = endBalance;
        }
        if (moneyIn != null) {
            m_moneyIn = moneyIn;
        }
        if (moneyOut != null) {
            m_moneyOut = moneyOut;
        }
        if (startingBalance != null) {
            m_startingBalance = startingBalance;
        }
        if (title != null) {
            m_title = title;
        }
        if (year != null) {
            m_year = year;
        }
    }

    /**
     * NFON constructor.
     *
     * @param attributes
     */
    public CashLedgerEDIFormat(Map<String, Object> attributes) {
        // The superclass constructor receives the map before this class removes anything;
        // afterwards each key read here is gone from the map, while unrecognised keys remain.
        super(attributes);
        // An empty map gives the same state as the default constructor: an empty entries list and
        // every other field null.
        if (attributes.isEmpty()) {
            _setupPropertyDefaults();
            m_entries = new DataList<CashLedgerEntryEDIFormat>();
        } else {
            // Each value is cast to its field's type, so a wrong type under a known key throws
            // ClassCastException, and a missing or null value leaves the field null; for example
            // {"title": "Q1", "foo": 1} sets only m_title and leaves "foo" in the map.
            Object property = null;
            property = attributes.remove(PROPERTY_CREATEDBY);
            if (property != null) {
                m_createdBy = (String) property;
            }
            property = attributes.remove(PROPERTY_CREATIONDATE);
            if (property != null) {
                m_creationDate = (DateTime) property;
            }
            property = attributes.remove(PROPERTY_ENDBALANCE);
            if (property != null) {
                m_endBalance = (Money) property;
            }
            property = attributes.remove(PROPERTY_ENTRIES);
            if (property != null) {
                // Here the map's list object is stored as is, not copied, and the generic cast
                // only checks that it is a DataList, so the element type is not verified at this
                // point.
                m_entries = (DataList<CashLedgerEntryEDIFormat>) property;
            } else {
                // A missing entries key still yields a non-null empty list, which keeps the final
                // field assigned on this path.
                m_entries = new DataList<CashLedgerEntryEDIFormat>();
            }
            property = attributes.remove(PROPERTY_MONEYIN);
            if (property != null) {
                m_moneyIn = (Money) property;
            }
            property = attributes.remove(PROPERTY_MONEYOUT);
            if (property != null) {
                m_moneyOut = (Money) property;
            }
            property = attributes.remove(PROPERTY_MONTH);
            if (property != null) {
                m_month = (Long) property;
            }
            property = attributes.remove(PROPERTY_STARTINGBALANCE);
            if (property != null) {
                m_startingBalance = (Money) property;
            }
            property = attributes.remove(PROPERTY_TITLE);
            if (property != null) {
                m_title = (String) property;
            }
            property = attributes.remove(PROPERTY_YEAR);
            if (property != null) {
                m_year = (Long) property;
            }
        }
    }

    /**
     * Performs a structural equality comparison using the strictest criteria
     *
     * @param rhs the object to compare to
     */
    @Override
    public boolean strictEquals(Object rhs) {
        // The same reference gives true; null or an object that is not a CashLedgerEDIFormat gives
        // false; an instance of any subclass passes the instanceof test and is compared field by
        // field with strict criteria.
        if (this == rhs) {
            return true;
        } else if (rhs == null) {
            return false;
        } else if (rhs instanceof CashLedgerEDIFormat) {
            return (attributesEquals((CashLedgerEDIFormat) rhs, true));
        } else {
            return false;
        }
    }

    /**
     * Performs a structural equality comparison using the most relaxed criteria.
     *
     * @param rhs the object to compare to
     */
    @Override
    public boolean looseEquals(Object rhs) {
        // Differs from strictEquals only in passing strict=false, so CompareHelper applies its
        // relaxed comparison to each field.
        if (this == rhs) {
            return true;
        } else if (rhs == null) {
            return false;
        } else if (rhs instanceof CashLedgerEDIFormat) {
            return (attributesEquals((CashLedgerEDIFormat) rhs, false));
        } else {
            return false;
        }
    }

    /**
     * Compares the ten fields in declaration order and returns false at the first mismatch, so
     * later fields and the superclass are skipped; for example, two ledgers that differ only in
     * m_year pass nine checks, fail the year check and never reach super.attributesEquals, and
     * only when all ten match does the superclass comparison decide.
     */
    protected boolean attributesEquals(CashLedgerEDIFormat rhs, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_createdBy, rhs.m_createdBy, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_creationDate, rhs.m_creationDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endBalance, rhs.m_endBalance, strict)) {
            return false;
        }
        // The entries lists are compared as whole values through CompareHelper with the same
        // strict flag as the other fields.
        if (!CompareHelper.strictOrLooseEquals(m_entries, rhs.m_entries, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_moneyIn, rhs.m_moneyIn, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_moneyOut, rhs.m_moneyOut, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_month, rhs.m_month, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_startingBalance, rhs.m_startingBalance, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_title, rhs.m_title, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_year, rhs.m_year, strict)) {
            return false;
        }

        return super.attributesEquals(rhs, strict);
    }

    /**
     * Setter for property <code>createdBy</code>.
     *
     * @param createdBy
     */
    public void setCreatedBy(String createdBy) {
        m_createdBy = createdBy;
    }

    /**
     * Getter for property <code>createdBy</code>.
     *
     * @return
     */
    public String getCreatedBy() {
        return m_createdBy;
    }

    /**
     * Setter for property <code>creationDate</code>.
     *
     * @param creationDate
     */
    public void setCreationDate(DateTime creationDate) {
        m_creationDate = creationDate;
    }

    /**
     * Getter for property <code>creationDate</code>.
     *
     * @return
     */
    public DateTime getCreationDate() {
        return m_creationDate;
    }

    /**
     * Setter for property <code>endBalance</code>.
     *
     * @param endBalance
     */
    public void setEndBalance(Money endBalance) {
        m_endBalance = endBalance;
    }

    /**
     * Getter for property <code>endBalance</code>.
     *
     * @return
     */
    public Money getEndBalance() {
        return m_endBalance;
    }

    /**
     * Getter for collection <code>entries</code>.
     *
     * @return
     */
    public DataList<CashLedgerEntryEDIFormat> getEntries() {
        // Returns the live list, not a copy, so changes made through it show up in later equality
        // checks and serialization.
        return m_entries;
    }

    /**
     * Setter for property <code>moneyIn</code>.
     *
     * @param moneyIn
     */
    public void setMoneyIn(Money moneyIn) {
        m_moneyIn = moneyIn;
    }

    /**
     * Getter for property <code>moneyIn</code>.
     *
     * @return
     */
    public Money getMoneyIn() {
        return m_moneyIn;
    }

    /**
     * Setter for property <code>moneyOut</code>.
     *
     * @param moneyOut
     */
    public void setMoneyOut(Money moneyOut) {
        m_moneyOut = moneyOut;
    }

    /**
     * Getter for property <code>moneyOut</code>.
     *
     * @return
     */
    public Money getMoneyOut() {
        return m_moneyOut;
    }

    /** Setter for property <code>month</code>.
     * @param month
     */
    public void setMonth(Long month) {
        m_month = month;
    }

    /** Getter for property <code>month</code>.
     * @return
     */
    public Long getMonth() {
        return m_month;
    }

    /** Setter for property <code>startingBalance</code>.
     * @param startingBalance
     */
    public void setStartingBalance(Money startingBalance) {
        m_startingBalance = startingBalance;
    }

    /** Getter for property <code>startingBalance</code>.
     * @return
     */
    public Money getStartingBalance() {
        return m_startingBalance;
    }

    /** Setter for property <code>title</code>.
     * @param title
     */
    public void setTitle(String title) {
        m_title = title;
    }

    /** Getter for property <code>title</code>.
     * @return
     */
    public String getTitle() {
        return m_title;
    }

    /** Setter for property <code>year</code>.
     * @param year
     */
    public void setYear(Long year) {
        // Passing null removes year from the serialized output, since serializeToNFON skips null
        // fields.
        m_year = year;
    }

    /** Getter for property <code>year</code>.
     * @return
     */
    public Long getYear() {
        return m_year;
    }

    /**
     * Writes only non-null properties, in the same order as the fields, so a property never set is
     * absent from the output rather than written as null; the superclass's properties come last.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI aNfonSerializerAPI) throws IOException {
        if(m_createdBy != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_CREATEDBY, m_createdBy);
        }
        if(m_creationDate != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_CREATIONDATE, m_creationDate);
        }
        if(m_endBalance != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_ENDBALANCE, m_endBalance);
        }
        // No null check is needed because the list is never null, and an empty list is still
        // written.
        aNfonSerializerAPI.serializeValue(PROPERTY_ENTRIES, m_entries);
        if(m_moneyIn != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_MONEYIN, m_moneyIn);
        }
        if(m_moneyOut != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_MONEYOUT, m_moneyOut);
        }
        if(m_month != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_MONTH, m_month);
        }
        if(m_startingBalance != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_STARTINGBALANCE, m_startingBalance);
        }
        if(m_title != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_TITLE, m_title);
        }
        if(m_year != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_YEAR, m_year);
        }

        super.serializeToNFON(aNfonSerializerAPI);
    }

    @Override
    public void toNFON(NFONSerializerAPI aNfonSerializerAPI) throws IOException {
        aNfonSerializerAPI.serializeValue("@type", "n4.datainterchangeformat.ledger.CashLedgerEDIFormat");
        serializeToNFON(aNfonSerializerAPI);
    }
}

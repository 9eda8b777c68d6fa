/*
 * Holds one ledger entry record (account and assignee names, two descriptions, amount, date,
 * device name, external reference, number, period name, tax rate and entry type) and carries it
 * through the NFON format; CashLedgerEDIFormat keeps a list of these. An instance starts empty,
 * from six constructor arguments, or from an attribute map whose known keys are removed as they
 * are read. strictEquals and looseEquals delegate to attributesEquals, which checks all twelve
 * fields before the ValueObject superclass. There is no collection, so every field may be null.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.CashLedgerEntryType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CashLedgerEntryEDIFormat extends ValueObject implements SupportsNFON {
    /**
     * This field, along with additionalDescription, deviceName, externalReference, periodName and
     * taxRate, is not a parameter of the argument constructor and gets a value only through its
     * setter or the map constructor; every field's key in the map and in serialized output is its
     * PROPERTY_ constant.
     */
    @NFON_READ
    private String m_accountAssigneeName;
    @NFON_READ
    private String m_accountName;
    @NFON_READ
    private String m_additionalDescription;
    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private Date m_date;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_deviceName;
    @NFON_READ
    private String m_externalReference;
    @NFON_READ
    private Long m_number;
    @NFON_READ
    private String m_periodName;
    @NFON_READ
    private FixedPoint6 m_taxRate;
    @NFON_READ
    private CashLedgerEntryType m_type;

    /**
     * Must match between the writer and the reader of a Java-serialized instance, or reading fails
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 20190611184920586L;
    /**
     * Typesafe string constant for <code>accountAssigneeName</code> property.
     */
    protected static final String PROPERTY_ACCOUNTASSIGNEENAME = "accountAssigneeName";

    /**
     * Typesafe string constant for <code>accountName</code> property.
     */
    protected static final String PROPERTY_ACCOUNTNAME = "accountName";

    /**
     * Typesafe string constant for <code>additionalDescription</code> property.
     */
    protected static final String PROPERTY_ADDITIONALDESCRIPTION = "additionalDescription";

    /**
     * Typesafe string constant for <code>amount</code> property.
     */
    protected static final String PROPERTY_AMOUNT = "amount";

    /**
     * Typesafe string constant for <code>date</code> property.
     */
    protected static final String PROPERTY_DATE = "date";

    /**
     * Typesafe string constant for <code>description</code> property.
     */
    protected static final String PROPERTY_DESCRIPTION = "description";

    /**
     * Typesafe string constant for <code>deviceName</code> property.
     */
    protected static final String PROPERTY_DEVICENAME = "deviceName";

    /**
     * Typesafe string constant for <code>externalReference</code> property.
     */
    protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";

    /**
     * Typesafe string constant for <code>number</code> property.
     */
    protected static final String PROPERTY_NUMBER = "number";

    /**
     * Typesafe string constant for <code>periodName</code> property.
     */
    protected static final String PROPERTY_PERIODNAME = "periodName";

    /**
     * Typesafe string constant for <code>taxRate</code> property.
     */
    protected static final String PROPERTY_TAXRATE = "taxRate";

    /**
     * Typesafe string constant for <code>type</code> property.
     */
    protected static final String PROPERTY_TYPE = "type";

    /**
     * Default constructor.
     */
    public CashLedgerEntryEDIFormat() {
        // Leaves every field null; unlike CashLedgerEDIFormat there is no list to create, so
        // nothing else is needed.
        super();
    }

    /**
     * Required constructor.
     *
     * @param accountName
     * @param amount
     * @param date
     * @param description
     * @param number
     * @param type
     */
    public CashLedgerEntryEDIFormat(String accountName,
            Money amount,
            Date date,
            String description,
            Long number,
            CashLedgerEntryType type) {
        // Only the six given fields are set, and each null argument leaves its field null, exactly
        // as the default constructor would.
        super();
        if (accountName != null) {
            m_accountName = accountName;
        }
        if (amount != null) {
            m_amount = amount;
        }
        if (date != null) {
            m_date = date;
        }
        if (description != null) {
            m_description = description;
        }
        if (number != null) {
            m_number = number;
        }
        if (type != null) {
            m_type = type;
        }
    }

    /**
     * NFON constructor.
     *
     * @param attributes
     */
    public CashLedgerEntryEDIFormat(Map<String, Object> attributes) {
        // The ValueObject constructor gets the map first; then each known key is removed and its
        // value cast, unknown keys stay in the map, and a missing or null value leaves the field
        // null.
        super(attributes);
        // An empty map leaves every field null, matching the default constructor; with no list to
        // initialise, this branch does nothing.
        if (attributes.isEmpty()) {
        } else {
            // For example, {"amount": m, "number": 7L, "note": "x"} sets m_amount and m_number and
            // leaves "note" in the map.
            Object property = null;
            property = attributes.remove(PROPERTY_ACCOUNTASSIGNEENAME);
            if (property != null) {
                m_accountAssigneeName = (String) property;
            }
            property = attributes.remove(PROPERTY_ACCOUNTNAME);
            if (property != null) {
                m_accountName = (String) property;
            }
            property = attributes.remove(PROPERTY_ADDITIONALDESCRIPTION);
            if (property != null) {
                m_additionalDescription = (String) property;
            }
            property = attributes.remove(PROPERTY_AMOUNT);
            if (property != null) {
                m_amount = (Money) property;
            }
            property = attributes.remove(PROPERTY_DATE);
            if (property != null) {
                m_date = (Date) property;
            }
            property = attributes.remove(PROPERTY_DESCRIPTION);
            if (property != null) {
                m_description = (String) property;
            }
            property = attributes.remove(PROPERTY_DEVICENAME);
            if (property != null) {
                m_deviceName = (String) property;
            }
            property = attributes.remove(PROPERTY_EXTERNALREFERENCE);
            if (property != null) {
                m_externalReference = (String) property;
            }
            // The cast requires a Long, so a number stored as an Integer throws ClassCastException
            // here instead of being widened.
            property = attributes.remove(PROPERTY_NUMBER);
            if (property != null) {
                m_number = (Long) property;
            }
            property = attributes.remove(PROPERTY_PERIODNAME);
            if (property != null) {
                m_periodName = (String) property;
            }
            property = attributes.remove(PROPERTY_TAXRATE);
            if (property != null) {
                m_taxRate = (FixedPoint6) property;
            }
            // The cast requires a CashLedgerEntryType object already in the map; a String holding
            // the type's name would throw ClassCastException.
            property = attributes.remove(PROPERTY_TYPE);
            if (property != null) {
                m_type = (CashLedgerEntryType) property;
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
        // The same reference gives true; null or a non-CashLedgerEntryEDIFormat gives false; any
        // other instance, subclasses included, is compared field by field with strict criteria.
        if (this == rhs) {
            return true;
        } else if (rhs == null) {
            return false;
        } else if (rhs instanceof CashLedgerEntryEDIFormat) {
            return (attributesEquals((CashLedgerEntryEDIFormat) rhs, true));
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
        // Differs from strictEquals only in passing strict=false to attributesEquals.
        if (this == rhs) {
            return true;
        } else if (rhs == null) {
            return false;
        } else if (rhs instanceof CashLedgerEntryEDIFormat) {
            return (attributesEquals((CashLedgerEntryEDIFormat) rhs, false));
        } else {
            return false;
        }
    }

    /**
     * Checks the twelve fields in declaration order and stops at the first that differs; for
     * example, two entries equal except for m_taxRate pass the first ten checks, fail the eleventh
     * and return false before the ValueObject comparison runs, and if all twelve match, the result
     * is whatever super.attributesEquals returns.
     */
    protected boolean attributesEquals(CashLedgerEntryEDIFormat rhs, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_accountAssigneeName, rhs.m_accountAssigneeName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_accountName, rhs.m_accountName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_additionalDescription, rhs.m_additionalDescription, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_amount, rhs.m_amount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_date, rhs.m_date, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, rhs.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_deviceName, rhs.m_deviceName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalReference, rhs.m_externalReference, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_number, rhs.m_number, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_periodName, rhs.m_periodName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_taxRate, rhs.m_taxRate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, rhs.m_type, strict)) {
            return false;
        }

        return super.attributesEquals(rhs, strict);
    }

    /**
     * Setter for property <code>accountAssigneeName</code>.
     *
     * @param accountAssigneeName
     */
    public void setAccountAssigneeName(String accountAssigneeName) {
        m_accountAssigneeName = accountAssigneeName;
    }

    /**
     * Getter for property <code>accountAssigneeName</code>.
     *
     * @return
     */
    public String getAccountAssigneeName() {
        return m_accountAssigneeName;
    }

    /**
     * Setter for property <code>accountName</code>.
     *
     * @param accountName
     */
    public void setAccountName(String accountName) {
        m_accountName = accountName;
    }

    /**
     * Getter for property <code>accountName</code>.
     *
     * @return
     */
    public String getAccountName() {
        return m_accountName;
    }

    /**
     * Setter for property <code>additionalDescription</code>.
     *
     * @param additionalDescription
     */
    public void setAdditionalDescription(String additionalDescription) {
        m_additionalDescription = additionalDescription;
    }

    /**
     * Getter for property <code>additionalDescription</code>.
     *
     * @return
     */
    public String getAdditionalDescription() {
        return m_additionalDescription;
    }

    /**
     * Setter for property <code>amount</code>.
     *
     * @param amount
     */
    public void setAmount(Money amount) {
        m_amount = amount;
    }

    /**
     * Getter for property <code>amount</code>.
     *
     * @return
     */
    public Money getAmount() {
        return m_amount;
    }

    /**
     * Setter for property <code>date</code>.
     *
     * @param date
     */
    public void setDate(Date date) {
        m_date = date;
    }

    /**
     * Getter for property <code>date</code>.
     *
     * @return
     */
    public Date getDate() {
        return m_date;
    }

    /**
     * Setter for property <code>description</code>.
     *
     * @param description
     */
    public void setDescription(String description) {
        m_description = description;
    }

    /**
     * Getter for property <code>description</code>.
     *
     * @return
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Setter for property <code>deviceName</code>.
     *
     * @param deviceName
     */
    public void setDeviceName(String deviceName) {
        m_deviceName = deviceName;
    }

    /**
     * Getter for property <code>deviceName</code>.
     *
     * @return
     */
    public String getDeviceName() {
        return m_deviceName;
    }

    /**
     * Setter for property <code>externalReference</code>.
     *
     * @param externalReference
     */
    public void setExternalReference(String externalReference) {
        m_externalReference = externalReference;
    }

    /**
     * Getter for property <code>externalReference</code>.
     *
     * @return
     */
    public String getExternalReference() {
        return m_externalReference;
    }

    /**
     * Setter for property <code>number</code>.
     *
     * @param number
     */
    public void setNumber(Long number) {
        m_number = number;
    }

    /**
     * Getter for property <code>number</code>.
     *
     * @return
     */
    public Long getNumber() {
        return m_number;
    }

    /**
     * Setter for property <code>periodName</code>.
     *
     * @param periodName
     */
    public void setPeriodName(String periodName) {
        m_periodName = periodName;
    }

    /**
     * Getter for property <code>periodName</code>.
     *
     * @return
     */
    public String getPeriodName() {
        return m_periodName;
    }

    /**
     * Setter for property <code>taxRate</code>.
     *
     * @param taxRate
     */
    public void setTaxRate(FixedPoint6 taxRate) {
        m_taxRate = taxRate;
    }

    /**
     * Getter for property <code>taxRate</code>.
     *
     * @return
     */
    public FixedPoint6 getTaxRate() {
        return m_taxRate;
    }

    /**
     * Setter for property <code>type</code>.
     *
     * @param type
     */
    public void setType(CashLedgerEntryType type) {
        // Accepts null, which drops type from serialized output and makes it compare as null in
        // attributesEquals.
        m_type = type;
    }

    /**
     * Getter for property <code>type</code>.
     *
     * @return
     */
    public CashLedgerEntryType getType() {
        return m_type;
    }

    /**
     * Emits each non-null field under its PROPERTY_ key in declaration order and omits null ones,
     * so a field left null produces no key, which the map constructor in turn treats as absent;
     * the ValueObject properties are written last.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI aNfonSerializerAPI) throws IOException {
        if(m_accountAssigneeName != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_ACCOUNTASSIGNEENAME, m_accountAssigneeName);
        }
        if(m_accountName != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_ACCOUNTNAME, m_accountName);
        }
        if(m_additionalDescription != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_ADDITIONALDESCRIPTION, m_additionalDescription);
        }
        if(m_amount != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_AMOUNT, m_amount);
        }
        if(m_date != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_DATE, m_date);
        }
        if(m_description != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if(m_deviceName != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_DEVICENAME, m_deviceName);
        }
        if(m_externalReference != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_EXTERNALREFERENCE, m_externalReference);
        }
        if(m_number != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_NUMBER, m_number);
        }
        if(m_periodName != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_PERIODNAME, m_periodName);
        }
        if(m_taxRate != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_TAXRATE, m_taxRate);
        }
        if(m_type != null) {
            aNfonSerializerAPI.serializeValue(PROPERTY_TYPE, m_type);
        }

        super.serializeToNFON(aNfonSerializerAPI);
    }

    @Override
    public void toNFON(NFONSerializerAPI aNfonSerializerAPI) throws IOException {
        aNfonSerializerAPI.serializeValue("@type", "n4.datainterchangeformat.ledger.CashLedgerEntryEDIFormat");
        serializeToNFON(aNfonSerializerAPI);
    }
}

package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * Display object of a device account, holding its number, type, money account purpose,
 * balance and balance date.
 */
public class DeviceAccountDisplayObject extends DisplayObject
{

    /** uuid for serializable class. */
    private static final long serialVersionUID = 20170223154953617L;

    @NFON_READ
    private Long m_number;
    @NFON_READ
    private AccountType m_accountType;
    @NFON_READ
    private MoneyAccountPurpose m_moneyAccountPurpose;
    @NFON_READ
    private Money m_balance;
    @NFON_READ
    private DateTime m_balanceDate;
    

    /**
     * Create an empty DeviceAccountDisplayObject, usually to be populated with setters or
     * by a JSONSerializerAPI.
     */
    public DeviceAccountDisplayObject()
    {
        super();
    }

    /**
     * Create an DeviceAccountDisplayObject from the properties of the specified Map.
     * The properties will be initialized from their entries in the given map, usually created from a JSON string.
     * @param properties is a Map of properties to initialize the fields to, usually from a JSON file.
     */
    public DeviceAccountDisplayObject(Map<String, Object> properties)
    {
        super(properties);
        // Runs after super(properties), so an empty map, or one the superclass left empty, keeps
        // every field null.
        if (properties.isEmpty())
            return;
        Object value;

        // Each key is removed once read, so entries still in the map afterwards were not consumed
        // here.
        value = properties.remove("number");
        if (value != null)
            m_number = (Long) value;

        // The remaining casts likewise throw ClassCastException if the map holds a raw string or
        // any other type instead of the target object.
        value = properties.remove("accountType");
        if (value != null)
            m_accountType = (AccountType) value;

        value = properties.remove("moneyAccountPurpose");
        if (value != null)
            m_moneyAccountPurpose = (MoneyAccountPurpose) value;

        value = properties.remove("balance");
        if (value != null)
            m_balance = (Money) value;

        value = properties.remove("balanceDate");
        if (value != null)
            m_balanceDate = (DateTime) value;
    }

    /**
     * Set number.
     */
    public void setNumber(Long number)
    {
        m_number = number;
    }

    /**
     * The number.
     * @return the number.
     */
    public Long getNumber()
    {
        return m_number;
    }

    /**
     * Set accountType.
     */
    public void setAccountType(AccountType accountType)
    {
        m_accountType = accountType;
    }

    /**
     * The accountType.
     * @return the accountType.
     */
    public AccountType getAccountType()
    {
        return m_accountType;
    }

    /**
     * Set moneyAccountPurpose.
     */
    public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose)
    {
        m_moneyAccountPurpose = moneyAccountPurpose;
    }

    /**
     * The moneyAccountPurpose.
     * @return the moneyAccountPurpose.
     */
    public MoneyAccountPurpose getMoneyAccountPurpose()
    {
        return m_moneyAccountPurpose;
    }

    /**
     * Set balance.
     */
    public void setBalance(Money balance)
    {
        m_balance = balance;
    }

    /**
     * The balance.
     * @return the balance.
     */
    public Money getBalance()
    {
        return m_balance;
    }

    /**
     * Set balanceDate.
     */
    public void setBalanceDate(DateTime balanceDate)
    {
        m_balanceDate = balanceDate;
    }

    /**
     * The balanceDate.
     * @return the balanceDate.
     */
    public DateTime getBalanceDate()
    {
        return m_balanceDate;
    }

    /** {@inheritDoc}
     * @throws IOException 
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Fields are written in declaration order, and null ones are omitted rather than written
        // as null.
        if (m_number != null)
            serializer.serializeValue("number", m_number);
        if (m_accountType != null)
            serializer.serializeValue("accountType", m_accountType);
        if (m_moneyAccountPurpose != null)
            serializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
        if (m_balance != null)
            serializer.serializeValue("balance", m_balance);
        if (m_balanceDate != null)
            serializer.serializeValue("balanceDate", m_balanceDate);
        // This class's fields come before the superclass's in the output.
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The @type value is emitted first, ahead of serializeToNFON. It names the class in the n4
        // namespace, not by its Java package.
        serializer.serializeValue("@type", "n4.metacompany.ledger.DeviceAccountDisplayObject");
        serializeToNFON(serializer);
    }
    
}

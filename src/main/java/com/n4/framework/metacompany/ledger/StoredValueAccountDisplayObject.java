package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StoredValueAccountInfo;

import java.io.IOException;
import java.util.Map;

/**
 * Display object of a stored value account. It holds the number, account info, type, money
 * purpose, balance and balance date, and every one of them may be null.
 */
public class StoredValueAccountDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 20171207185520049L;

    @NFON_READ
    private Long m_number;

    @NFON_READ
    private StoredValueAccountInfo m_accountInfo;

    @NFON_READ
    private AccountType m_accountType;

    @NFON_READ
    private MoneyAccountPurpose m_moneyAccountPurpose;

    @NFON_READ
    private Money m_balance;

    @NFON_READ
    private DateTime m_balanceDate;

    /**
     * Constructor
     */
    public StoredValueAccountDisplayObject() {
        super();
    }

    
    /**
     * Constructor used to read an instance from its NFON properties. Do not use directly in other code.
     * 
     * @param nfonProperties_p the NFON properties; the ones read here are removed from the map.
     */
    public StoredValueAccountDisplayObject(Map<String, Object> nfonProperties_p)
    {
        super(nfonProperties_p);
        // After the superclass has consumed its keys, an empty map means none of the properties
        // below are present.
        if(nfonProperties_p.isEmpty()) {
            return;
        }

        // Each key is removed so that it is consumed. An absent or null value leaves its field
        // null, and a value of the wrong type fails its cast with a ClassCastException.
        Object __number = nfonProperties_p.remove("number");
        if(__number != null) {
            // The value must already be a Long; an Integer or other Number fails this cast.
            m_number = (Long)__number;
        }

        Object __accountInfo = nfonProperties_p.remove("accountInfo");
        if(__accountInfo != null) {
            m_accountInfo = (StoredValueAccountInfo)__accountInfo;
        }

        Object __accountType = nfonProperties_p.remove("accountType");
        if(__accountType != null) {
            m_accountType = (AccountType)__accountType;
        }

        Object __moneyAccountPurpose = nfonProperties_p.remove("moneyAccountPurpose");
        if(__moneyAccountPurpose != null) {
            m_moneyAccountPurpose = (MoneyAccountPurpose)__moneyAccountPurpose;
        }

        Object __balance = nfonProperties_p.remove("balance");
        if(__balance != null) {
            m_balance = (Money)__balance;
        }

        Object __balanceDate = nfonProperties_p.remove("balanceDate");
        if(__balanceDate != null) {
            m_balanceDate = (DateTime)__balanceDate;
        }

    }
    

    /**
     * Setter for the Stored Value Account number.
     * 
     * @param number_p the Long value to set as the Stored Value Account number.
     */
    public void setNumber(Long number_p) {
        m_number = number_p;
    }

    /**
     * Getter for the Stored Value Account number.
     * 
     * @return the Long value set as the Stored Value Account number.
     */
    public Long getNumber() {
        return m_number;
    }

    /**
     * Setter for the stored value account info.
     * 
     * @param accountInfo_p the StoredValueAccountInfo to set.
     */
    public void setAccountInfo(StoredValueAccountInfo accountInfo_p) {
        m_accountInfo = accountInfo_p;
    }

    /**
     * Getter for the stored value account info.
     * 
     * @return the StoredValueAccountInfo value.
     */
    public StoredValueAccountInfo getAccountInfo() {
        return m_accountInfo;
    }

    /**
     * Setter for the account type.
     * 
     * @param accountType_p the AccountType to set.
     */
    public void setAccountType(AccountType accountType_p) {
        m_accountType = accountType_p;
    }

    /**
     * Getter for the account type.
     * 
     * @return the AccountType value.
     */
    public AccountType getAccountType() {
        return m_accountType;
    }
    
    /**
     * Setter for the money account purpose.
     * 
     * @param moneyAccountPurpose_p the MoneyAccountPurpose to set.
     */
    public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose_p) {
        m_moneyAccountPurpose = moneyAccountPurpose_p;
    }
    
    /**
     * Getter for the money account purpose.
     * 
     * @return the MoneyAccountPurpose value.
     */
    public MoneyAccountPurpose getMoneyAccountPurpose() {
        return m_moneyAccountPurpose;
    }

    /**
     * Setter for the Balance.
     * 
     * @param balance_p the Money value to set as the Balance.
     */
    public void setBalance(Money balance_p) {
        m_balance = balance_p;
    }

    /**
     * Getter for the Balance.
     * 
     * @return the Money value set as the Balance.
     */
    public Money getBalance() {
        return m_balance;
    }

    /**
     * Setter for the Balance Date.
     * 
     * @param balanceDate_p the DateTime value to set as the Balance Date.
     */
    public void setBalanceDate(DateTime balanceDate_p) {
        m_balanceDate = balanceDate_p;
    }

    /**
     * Getter for the Balance Date.
     * 
     * @return the DateTime value set as the Balance Date.
     */
    public DateTime getBalanceDate() {
        return m_balanceDate;
    }

    // ------------------------------------------------ Serialization
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api_p) throws IOException {
        // Null fields are omitted rather than written as null. The reader leaves absent keys null,
        // so nulls survive a round trip.
        if (m_number != null) {
            api_p.serializeValue("number", m_number);
        }

        if (m_accountInfo != null) {
            api_p.serializeValue("accountInfo", m_accountInfo);
        }

        if (m_accountType != null) {
            api_p.serializeValue("accountType", m_accountType);
        }

        if (m_moneyAccountPurpose != null) {
            api_p.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
        }

        if (m_balance != null) {
            api_p.serializeValue("balance", m_balance);
        }

        if (m_balanceDate != null) {
            api_p.serializeValue("balanceDate", m_balanceDate);
        }

        // This class's properties are written before the inherited ones.
        super.serializeToNFON(api_p);

    }

    /**
     * Serializes this instance to NFON.<br>
     * <br>
     * This class has nfonTypeRef "n4.metacompany.ledger.StoredValueAccountDisplayObject"
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api_p) throws IOException {
        // The type tag is written first, then the properties. The string is this class's
        // nfonTypeRef.
        api_p.serializeValue("@type", "n4.metacompany.ledger.StoredValueAccountDisplayObject");

        serializeToNFON(api_p);
    }
}

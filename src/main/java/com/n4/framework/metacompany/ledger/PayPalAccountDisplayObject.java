/*
 * Holds the list-view data of a PayPal account: its number, account type, purpose, balance and
 * balance date, on top of DisplayObject. The map constructor fills the fields, the setters change
 * them, and toNFON writes them out. Serialization writes a type tag, then each non-null field
 * under the same key the constructor reads, then the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class PayPalAccountDisplayObject
    extends DisplayObject
{
    private static final long serialVersionUID = 201702231549537033L;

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


    public PayPalAccountDisplayObject( )
    {
        super();
    }

    public PayPalAccountDisplayObject( Map<String, Object> parameters )
    {
        super( parameters );
        // With an empty map all five fields stay null. A null map throws NullPointerException here
        // at the latest.
        if( parameters.isEmpty() )
        {
            return;
        }
        // Each remove takes the key out of the caller's map. Absent or null values leave the field
        // null.
        Object valueFor_m_number  =  parameters.remove( "number");
        if (valueFor_m_number != null)
        {
            // The cast needs a Long. For example, an Integer 5 stored under "number" throws
            // ClassCastException rather than being widened.
            this.m_number  =  ( (Long)( valueFor_m_number ) );
        }
        Object valueFor_m_accountType  =  parameters.remove( "accountType");
        if (valueFor_m_accountType != null)
        {
            this.m_accountType  =  ( (AccountType)( valueFor_m_accountType ) );
        }
        Object valueFor_m_moneyAccountPurpose  =  parameters.remove( "moneyAccountPurpose");
        if (valueFor_m_moneyAccountPurpose != null)
        {
            this.m_moneyAccountPurpose  =  ( (MoneyAccountPurpose)( valueFor_m_moneyAccountPurpose ) );
        }
        Object valueFor_m_balance  =  parameters.remove( "balance");
        if (valueFor_m_balance != null)
        {
            this.m_balance  =  ( (Money)( valueFor_m_balance ) );
        }
        Object valueFor_m_balanceDate  =  parameters.remove( "balanceDate");
        if (valueFor_m_balanceDate != null)
        {
            this.m_balanceDate  =  ( (DateTime)( valueFor_m_balanceDate ) );
        }
    }



    /**
     * The identifier of this money account.
     *
    **/
    public void setNumber(
        Long number )
    {
        m_number = number;
    }

    public Long getNumber()
    {
        return  m_number;
    }


    /**
     * The account type marks this money account as belonging of a particular category.
     *
    **/
    public void setAccountType(
        AccountType accountType )
    {
        m_accountType = accountType;
    }

    public AccountType getAccountType()
    {
        return  m_accountType;
    }


    /**
     * The money account purpose for this PayPal account.
     *
    **/
    public void setMoneyAccountPurpose(
        MoneyAccountPurpose moneyAccountPurpose )
    {
        m_moneyAccountPurpose = moneyAccountPurpose;
    }

    public MoneyAccountPurpose getMoneyAccountPurpose()
    {
        return  m_moneyAccountPurpose;
    }


    /**
     * The balance for this PayPal account.
     *
    **/
    public void setBalance(
        Money balance )
    {
        m_balance = balance;
    }

    public Money getBalance()
    {
        return  m_balance;
    }


    /**
     * The date on which {@link #getBalance the balance} was valid.
     *
    **/
    public void setBalanceDate(
        DateTime balanceDate )
    {
        m_balanceDate = balanceDate;
    }

    public DateTime getBalanceDate()
    {
        return  m_balanceDate;
    }


    @Override
    protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer )
      throws IOException
    {

         // Only non-null fields are written. For example, with only number 12 and balance set, the
         // output holds just "number" and "balance" before the superclass fields.
         if (m_number != null)
         {
             nfonSerializer.serializeValue( "number", m_number );
         }

         if (m_accountType != null)
         {
             nfonSerializer.serializeValue( "accountType", m_accountType );
         }

         if (m_moneyAccountPurpose != null)
         {
             nfonSerializer.serializeValue( "moneyAccountPurpose", m_moneyAccountPurpose );
         }

         if (m_balance != null)
         {
             nfonSerializer.serializeValue( "balance", m_balance );
         }

         if (m_balanceDate != null)
         {
             nfonSerializer.serializeValue( "balanceDate", m_balanceDate );
         }


        // The superclass fields are written after this class's fields.
        super.serializeToNFON( nfonSerializer );
    }

    @Override
    public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer )
      throws IOException
    {
        // The type tag names this class and is written before serializeToNFON, so it comes first.
        nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.PayPalAccountDisplayObject" );
        serializeToNFON( nfonSerializer );
    }
}

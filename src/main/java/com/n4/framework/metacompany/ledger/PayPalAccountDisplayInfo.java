/*
 * Holds the display data of a PayPal account, its purpose and balance, on top of the base
 * DisplayInfo. Values come in through the map constructor or the setters and go out through
 * toNFON. toNFON writes a type tag, then this class's non-null fields, then the superclass fields.
 * The string keys read from the map are the same ones written during serialization.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class PayPalAccountDisplayInfo
    extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953703L;

    @NFON_READ
    private MoneyAccountPurpose m_moneyAccountPurpose;

    @NFON_READ
    private Money m_balance;


    public PayPalAccountDisplayInfo( )
    {
        super();
    }

    public PayPalAccountDisplayInfo( Map<String, Object> parameters )
    {
        super( parameters );
        // An empty map leaves both fields null. A null map throws NullPointerException here at the
        // latest.
        if( parameters.isEmpty() )
        {
            return;
        }
        // remove consumes each key, so the caller's map loses it. A null or missing value leaves
        // the field null, and a value of the wrong type throws ClassCastException.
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


    @Override
    protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer )
      throws IOException
    {

         // Null fields are left out rather than written as null, so a reader finds the key absent.
         if (m_moneyAccountPurpose != null)
         {
             nfonSerializer.serializeValue( "moneyAccountPurpose", m_moneyAccountPurpose );
         }

         if (m_balance != null)
         {
             nfonSerializer.serializeValue( "balance", m_balance );
         }


        super.serializeToNFON( nfonSerializer );
    }

    @Override
    public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer )
      throws IOException
    {
        // The type tag is written before any field, so it comes first in the output.
        nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.PayPalAccountDisplayInfo" );
        serializeToNFON( nfonSerializer );
    }
}

/*
 * Holds display data for an expense transaction: a transaction DateTime, an amount and a
 * references string. Values arrive through the setters or the map constructor. They leave through
 * toNFON, which writes a type tag, then each non-null field, then the superclass's data.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class ExpenseTransactionDisplayInfo extends DisplayInfo
{

    private static final long serialVersionUID = 20170223154953643L;

    //--------------------------------------------------------------------------
    // Class Members
    //--------------------------------------------------------------------------

    @NFON_READ   private DateTime m_transactionDate;

    @NFON_READ   private Money m_amount;

    /**
     * This is a single String, not a list of Reference objects.
     */
    @NFON_READ   private String m_references;

    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------

    public ExpenseTransactionDisplayInfo()
    {
        super( );
    }

    public ExpenseTransactionDisplayInfo( Map< String, Object > map )
    {
        super( map );

        // The superclass sees the map first, and an empty map leaves all three fields null. Each
        // key is removed as it is read, so the caller's map loses every key this constructor
        // consumes. A missing or null value leaves its field null, and a value of the wrong type
        // throws ClassCastException.
        if ( map.isEmpty( ) ) return;

        Object i_transactionDate = map.remove( "transactionDate" );

        if ( i_transactionDate != null ) this.m_transactionDate = ( DateTime ) i_transactionDate;

        Object i_amount = map.remove( "amount" );

        if ( i_amount != null ) this.m_amount = ( Money ) i_amount;

        Object i_references = map.remove( "references" );

        if ( i_references != null ) this.m_references = ( String ) i_references;
    }

    //--------------------------------------------------------------------------
    // Public API
    //--------------------------------------------------------------------------

    public void setTransactionDate( DateTime transactionDate )
    {
        m_transactionDate = transactionDate;
    }

    public DateTime getTransactionDate( )
    {
        return m_transactionDate;
    }

    public void setAmount( Money amount )
    {
        m_amount = amount;
    }

    public Money getAmount( )
    {
        return m_amount;
    }

    public void setReferences( String references )
    {
        m_references = references;
    }

    public String getReferences( )
    {
        return m_references;
    }

    //--------------------------------------------------------------------------
    // Overridden Core Processor methods
    //--------------------------------------------------------------------------

    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // Null fields are skipped rather than written as null, and these fields are written before
        // the superclass's own.
        if ( m_transactionDate != null ) api.serializeValue( "transactionDate", m_transactionDate );
        if ( m_amount != null ) api.serializeValue( "amount", m_amount );
        if ( m_references != null ) api.serializeValue( "references", m_references );

        super.serializeToNFON( api );
    }

    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // The type tag comes first, then the fields through serializeToNFON.
        api.serializeValue( "@type", "n4.metacompany.ledger.ExpenseTransactionDisplayInfo" );
        serializeToNFON( api );
    }
}

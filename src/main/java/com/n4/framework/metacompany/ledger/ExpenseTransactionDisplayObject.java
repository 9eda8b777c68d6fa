/*
 * Carries the fuller display data for an expense transaction in twelve fields: dates, amounts, tax
 * data, due status, several free-text strings and a reconciled flag. As with
 * ExpenseTransactionDisplayInfo, fields are filled by the setters or by the map constructor, which
 * consumes one key per field. toNFON writes them out as a type tag, then each non-null field, then
 * the superclass's data. The setters do no checks, so no relation between the fields is enforced
 * here.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TaxID;

import java.io.IOException;
import java.util.Map;

public class ExpenseTransactionDisplayObject extends DisplayObject
{

    /**
     * Java serialization checks this value on read, so changing it breaks reading previously
     * serialized instances.
     */
    private static final long serialVersionUID = 201702231549536433L;

    //--------------------------------------------------------------------------
    // Class Members
    //--------------------------------------------------------------------------

    @NFON_READ   private DateTime m_transactionDate;

    /**
     * This is a Date, not a DateTime like m_transactionDate, so the map constructor needs a Date
     * under "dueDate".
     */
    @NFON_READ   private Date m_dueDate;

    @NFON_READ   private Money m_amount;

    /**
     * Kept separately from m_amount; nothing here derives one from the other or compares them.
     */
    @NFON_READ   private Money m_unreconciledAmount;

    @NFON_READ   private TaxID m_taxID;

    @NFON_READ   private Money m_taxAmount;

    @NFON_READ   private DueStatus m_dueStatus;

    /**
     * m_keywords, m_itemNames, m_costTypes and m_references are single Strings, and nothing here
     * parses any structure within them.
     */
    @NFON_READ   private String m_keywords;

    @NFON_READ   private String m_itemNames;

    @NFON_READ   private String m_costTypes;

    @NFON_READ   private String m_references;

    /**
     * A Boolean rather than a boolean, so null stays distinct from false and is left out on
     * serialization.
     */
    @NFON_READ   private Boolean m_reconciled;

    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------

    public ExpenseTransactionDisplayObject()
    {
        super( );
    }

    public ExpenseTransactionDisplayObject( Map< String, Object > map )
    {
        super( map );

        // The superclass reads the map first, and an empty map returns here with every field null.
        // Each later step removes its key, so the caller's map shrinks by every key consumed, and
        // a missing or null value leaves that field null.
        if ( map.isEmpty( ) ) return;

        Object i_transactionDate = map.remove( "transactionDate" );

        if ( i_transactionDate != null ) this.m_transactionDate = ( DateTime ) i_transactionDate;

        Object i_dueDate = map.remove( "dueDate" );

        if ( i_dueDate != null ) this.m_dueDate = ( Date ) i_dueDate;

        Object i_amount = map.remove( "amount" );

        if ( i_amount != null ) this.m_amount = ( Money ) i_amount;

        Object i_unreconciledAmount = map.remove( "unreconciledAmount" );

        if ( i_unreconciledAmount != null ) this.m_unreconciledAmount = ( Money ) i_unreconciledAmount;

        Object i_taxID = map.remove( "taxID" );

        if ( i_taxID != null ) this.m_taxID = ( TaxID ) i_taxID;

        Object i_taxAmount = map.remove( "taxAmount" );

        if ( i_taxAmount != null ) this.m_taxAmount = ( Money ) i_taxAmount;

        Object i_dueStatus = map.remove( "dueStatus" );

        // Each cast throws ClassCastException when the map holds the wrong type, for example a
        // String under "dueStatus".
        if ( i_dueStatus != null ) this.m_dueStatus = ( DueStatus ) i_dueStatus;

        Object i_keywords = map.remove( "keywords" );

        if ( i_keywords != null ) this.m_keywords = ( String ) i_keywords;

        Object i_itemNames = map.remove( "itemNames" );

        if ( i_itemNames != null ) this.m_itemNames = ( String ) i_itemNames;

        Object i_costTypes = map.remove( "costTypes" );

        if ( i_costTypes != null ) this.m_costTypes = ( String ) i_costTypes;

        Object i_references = map.remove( "references" );

        if ( i_references != null ) this.m_references = ( String ) i_references;

        Object i_reconciled = map.remove( "reconciled" );

        // A Boolean is required under "reconciled", so a String such as "true" fails the cast.
        if ( i_reconciled != null ) this.m_reconciled = ( Boolean ) i_reconciled;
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

    public void setDueDate( Date dueDate )
    {
        m_dueDate = dueDate;
    }

    public Date getDueDate( )
    {
        return m_dueDate;
    }

    public void setAmount( Money amount )
    {
        m_amount = amount;
    }

    public Money getAmount( )
    {
        return m_amount;
    }

    /**
     * No check is made against m_amount, so the two amounts can be set independently.
     */
    public void setUnreconciledAmount( Money unreconciledAmount )
    {
        m_unreconciledAmount = unreconciledAmount;
    }

    public Money getUnreconciledAmount( )
    {
        return m_unreconciledAmount;
    }

    public void setTaxID( TaxID taxID )
    {
        m_taxID = taxID;
    }

    public TaxID getTaxID( )
    {
        return m_taxID;
    }

    public void setTaxAmount( Money taxAmount )
    {
        m_taxAmount = taxAmount;
    }

    public Money getTaxAmount( )
    {
        return m_taxAmount;
    }

    public void setDueStatus( DueStatus dueStatus )
    {
        m_dueStatus = dueStatus;
    }

    public DueStatus getDueStatus( )
    {
        return m_dueStatus;
    }

    public void setKeywords( String keywords )
    {
        m_keywords = keywords;
    }

    public String getKeywords( )
    {
        return m_keywords;
    }

    public void setItemNames( String itemNames )
    {
        m_itemNames = itemNames;
    }

    public String getItemNames( )
    {
        return m_itemNames;
    }

    public void setCostTypes( String costTypes )
    {
        m_costTypes = costTypes;
    }

    public String getCostTypes( )
    {
        return m_costTypes;
    }

    public void setReferences( String references )
    {
        m_references = references;
    }

    public String getReferences( )
    {
        return m_references;
    }

    /**
     * Passing null returns the flag to unset, and serialization then omits it.
     */
    public void setReconciled( Boolean reconciled )
    {
        m_reconciled = reconciled;
    }

    public Boolean getReconciled( )
    {
        return m_reconciled;
    }

    //--------------------------------------------------------------------------
    // Overridden Core Processor methods
    //--------------------------------------------------------------------------

    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // Each field is written only when set, so a reader sees an absent key rather than a null
        // value; the keys match those the map constructor removes.
        if ( m_transactionDate != null ) api.serializeValue( "transactionDate", m_transactionDate );
        if ( m_dueDate != null ) api.serializeValue( "dueDate", m_dueDate );
        if ( m_amount != null ) api.serializeValue( "amount", m_amount );
        if ( m_unreconciledAmount != null ) api.serializeValue( "unreconciledAmount", m_unreconciledAmount );
        if ( m_taxID != null ) api.serializeValue( "taxID", m_taxID );
        if ( m_taxAmount != null ) api.serializeValue( "taxAmount", m_taxAmount );
        if ( m_dueStatus != null ) api.serializeValue( "dueStatus", m_dueStatus );
        if ( m_keywords != null ) api.serializeValue( "keywords", m_keywords );
        if ( m_itemNames != null ) api.serializeValue( "itemNames", m_itemNames );
        if ( m_costTypes != null ) api.serializeValue( "costTypes", m_costTypes );
        if ( m_references != null ) api.serializeValue( "references", m_references );
        if ( m_reconciled != null ) api.serializeValue( "reconciled", m_reconciled );

        // Superclass data follows the subclass fields.
        super.serializeToNFON( api );
    }

    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // The type tag comes first; toNFON is the entry point and serializeToNFON holds the shared
        // body.
        api.serializeValue( "@type", "n4.metacompany.ledger.ExpenseTransactionDisplayObject" );
        serializeToNFON( api );
    }
}

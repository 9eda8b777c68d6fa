/*
 * Carries a tax ID, a tax type and a TaxValue for display, on top of DisplayObject's own state.
 * Instances are filled either through setters or from an attribute map whose entries are consumed.
 * They are written to NFON as a type tag, then the non-null fields of this class, then the
 * superclass fields.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TaxType;

import java.io.IOException;
import java.util.Map;

public class TaxDisplayObject extends DisplayObject
{
	//#########################################################################
	//#### Constants
	//#########################################################################

    private static final long serialVersionUID = 20170223154952856L;

    @NFON_READ
    private TaxID m_taxID;

    @NFON_READ
    private TaxType m_type;

    @NFON_READ
    private TaxValue m_value;

	//#########################################################################
	//#### Constructors
	//#########################################################################

    public TaxDisplayObject()
    {
    }

    public TaxDisplayObject(Map<String, Object> attributes)
    {
        super( attributes );
        // An empty map has nothing for this class to pick up, and the superclass constructor has
        // already received it.
        if( attributes.isEmpty() ) return;
        
        // Each key is removed from the caller's map as it is read, so these entries are gone
        // afterwards; a value of the wrong class throws ClassCastException.
        Object taxIDObject = attributes.remove( "taxID" );
        if( taxIDObject != null ) { m_taxID = (TaxID)taxIDObject; }

        Object typeObject = attributes.remove( "type" );
        if( typeObject != null ) { m_type = (TaxType)typeObject; }

        Object valueObject = attributes.remove( "value" );
        if( valueObject != null ) { m_value = (TaxValue)valueObject; }
    }

    public void setTaxID( TaxID taxID )
    {
       m_taxID = taxID;
    }

    public TaxID getTaxID()
    {
      return m_taxID;
    }

    public void setType( TaxType type )
    {
       m_type = type;
    }

    public TaxType getType()
    {
      return m_type;
    }

    public void setValue( TaxValue value )
    {
       m_value = value;
    }

    public TaxValue getValue()
    {
      return m_value;
    }

    /**
     * Null fields are left out of the output rather than written as null, and the superclass
     * fields follow these.
     */
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        if( m_taxID != null )
        {
            api.serializeValue( "taxID", m_taxID );
        }
        if( m_type != null )
        {
            api.serializeValue( "type", m_type );
        }
        if( m_value != null )
        {
            api.serializeValue( "value", m_value );
        }
        super.serializeToNFON( api );
    }

    public void toNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // The type tag goes out before any field.
        api.serializeValue( "@type", "n4.graph.taxes.TaxDisplayObject" );
        serializeToNFON( api );
    }

}

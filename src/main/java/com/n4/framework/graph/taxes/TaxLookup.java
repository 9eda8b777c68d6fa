/*
 * Value object pairing a tax code, a country, a rate and a type. It is built empty, from four
 * arguments or from an attribute map. Equality compares these fields in strict or loose mode
 * before the superclass attributes. NFON output is a type tag, then the non-null fields, then the
 * superclass fields.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TaxLookup extends ValueObject implements SupportsNFON
{
	//#########################################################################
	//#### Constants
	//#########################################################################

    private static final long serialVersionUID = 20170223154952858L;

    /**
     * Property names; the map constructor and the serializer use literal keys with the same text.
     */
    protected static final String PROPERTY_CODE = "code";
    protected static final String PROPERTY_COUNTRY = "country";
    protected static final String PROPERTY_RATE = "rate";
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private String m_code;

    @NFON_READ
    private Country m_country;

    @NFON_READ
    private FixedPoint6 m_rate;

    @NFON_READ
    private TaxType m_type;

	//#########################################################################
	//#### Constructors
	//#########################################################################

    public TaxLookup()
    {
    }

    /**
     * A null argument leaves its field null, the same as the empty constructor does.
     */
    public TaxLookup(String code, Country country, FixedPoint6 rate, TaxType type)
    {
        if( code != null ) { m_code = code; }
        if( country != null ) { m_country = country; }
        if( rate != null ) { m_rate = rate; }
        if( type != null ) { m_type = type; }
    }

    public TaxLookup(Map<String, Object> attributes)
    {
        super( attributes );
        // An empty map leaves all four fields null.
        if( attributes.isEmpty() ) return;
        
        // Each recognised key is removed from the caller's map; a value of the wrong class throws
        // ClassCastException.
        Object codeObject = attributes.remove( "code" );
        if( codeObject != null ) { m_code = (String)codeObject; }

        Object countryObject = attributes.remove( "country" );
        if( countryObject != null ) { m_country = (Country)countryObject; }

        Object rateObject = attributes.remove( "rate" );
        if( rateObject != null ) { m_rate = (FixedPoint6)rateObject; }

        Object typeObject = attributes.remove( "type" );
        if( typeObject != null ) { m_type = (TaxType)typeObject; }
    }

	//#########################################################################
	//#### Protected Methods
	//#########################################################################

    protected boolean attributesEquals( TaxLookup typedOther, boolean strict )
    {
        // Fields are checked in the order code, country, rate, type, and the first mismatch
        // returns false before the superclass is asked.
        if( !CompareHelper.strictOrLooseEquals( m_code, typedOther.m_code, strict ) ) return false;
        if( !CompareHelper.strictOrLooseEquals( m_country, typedOther.m_country, strict ) ) return false;
        if( !CompareHelper.strictOrLooseEquals( m_rate, typedOther.m_rate, strict ) ) return false;
        if( !CompareHelper.strictOrLooseEquals( m_type, typedOther.m_type, strict ) ) return false;

        return super.attributesEquals( typedOther, strict );
    }

	//#########################################################################
	//#### Public Methods (overridden)
	//#########################################################################

    public boolean strictEquals( Object other )
    {
        // Identity short-circuits. Any TaxLookup subclass instance passes the type check and is
        // compared on these fields and the superclass attributes.
        if( this == other ) return true;
        if( ( other == null ) || !( other instanceof TaxLookup ) ) return false;
      
        return attributesEquals( (TaxLookup)other, true );
    }

    public boolean looseEquals( Object other )
    {
        // Works like strictEquals, but passes the strict flag as false.
        if( this == other ) return true;
        if( ( other == null ) || !( other instanceof TaxLookup ) ) return false;
      
        return attributesEquals( (TaxLookup)other, false );
    }

	//#########################################################################
	//#### Public Methods
	//#########################################################################

    public void setCode( String code )
    {
       m_code = code;
    }

    public String getCode()
    {
      return m_code;
    }

    public void setCountry( Country country )
    {
       m_country = country;
    }

    public Country getCountry()
    {
      return m_country;
    }

    public void setRate( FixedPoint6 rate )
    {
       m_rate = rate;
    }

    public FixedPoint6 getRate()
    {
      return m_rate;
    }

    public void setType( TaxType type )
    {
       m_type = type;
    }

    public TaxType getType()
    {
      return m_type;
    }

    /**
     * Null fields are omitted, and the superclass writes its fields after these.
     */
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
        if( m_code != null )
        {
            api.serializeValue( "code", m_code );
        }
        if( m_country != null )
        {
            api.serializeValue( "country", m_country );
        }
        if( m_rate != null )
        {
            api.serializeValue( "rate", m_rate );
        }
        if( m_type != null )
        {
            api.serializeValue( "type", m_type );
        }
        super.serializeToNFON( api );
    }

    public void toNFON( NFONSerializerAPI api ) throws IOException
    {
        // The type tag is written before any field.
        api.serializeValue( "@type", "n4.graph.taxes.TaxLookup" );
        serializeToNFON( api );
    }

}

/*
 * Holds a tax as a money amount, a rate and a TaxValueType, with the type defaulting to the
 * platform default of RATE. Setters first check immutability, then hand the old value, the new
 * value and a field-writing lambda to the superclass's change tracking. Cloning goes through a
 * copy constructor. Equality compares amount, rate and type before the superclass attributes, and
 * NFON output is a type tag followed by the non-null fields.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TaxValue extends SimpleDataObject implements SupportsNFON
{
	//#########################################################################
	//#### Constants
	//#########################################################################

    private static final long serialVersionUID = 20170622175522843L;

    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_RATE = "rate";
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private Money m_amount;

    @NFON_READ
    private FixedPoint6 m_rate;

    @NFON_READ
    private TaxValueType m_type;

	//#########################################################################
	//#### Properties
	//#########################################################################
   
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static { s_platformDefaultValues.put( PROPERTY_TYPE,
      com.n4.framework.graph.taxes.TaxValueType.RATE); }

    /**
     * Sets only the type, from the platform default the superclass returns for the type property;
     * the static map in this class registers RATE under that key. Amount and rate stay null.
     */
    private final void _setupPropertyDefaults()
    {
        m_type = (com.n4.framework.graph.taxes.TaxValueType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE); 
    }

	//#########################################################################
	//#### Constructors
	//#########################################################################

    public TaxValue()
    {
        _setupPropertyDefaults();
    }

    public TaxValue(TaxValueType type)
    {
        _setupPropertyDefaults();
        // A non-null type replaces the default through checkProperty, with the default as the old
        // value; a null type keeps the default.
        if( type != null ) { m_type = checkProperty( PROPERTY_TYPE, m_type, type ); }
    }

    /**
     * Copies the three field references as they are, so the clone and the original share the same
     * amount and rate objects; treeDepth goes to the superclass.
     */
    protected TaxValue( TaxValue other, int treeDepth )
    {
        super( other, treeDepth );
        m_amount = other.m_amount;
        m_rate = other.m_rate;
        m_type = other.m_type;
    }

    /**
     * This clone hook builds the copy through the copy constructor.
     */
    protected N4Object _createClone( int treeDepth )
    {
        return new TaxValue( this, treeDepth );
    }

    public TaxValue(Map<String, Object> attributes)
    {
        super( attributes );
        // An empty map gets the same defaults as the no-argument constructor.
        if( attributes.isEmpty() )
        {
            _setupPropertyDefaults();
            return;
        }

        Object amountObject = attributes.remove( PROPERTY_AMOUNT );
        // Each key is removed from the caller's map and checked with null as the previous value;
        // an absent amount or rate stays null.
        if( amountObject != null ) { m_amount = checkProperty( PROPERTY_AMOUNT, null, (Money)amountObject ); }

        Object rateObject = attributes.remove( PROPERTY_RATE );
        if( rateObject != null ) { m_rate = checkProperty( PROPERTY_RATE, null, (FixedPoint6)rateObject ); }

        Object typeObject = attributes.remove( PROPERTY_TYPE );
        // A missing type falls back to the platform default, as in the other constructors.
        if( typeObject != null ) { m_type = checkProperty( PROPERTY_TYPE, null, (TaxValueType)typeObject ); }
        else { m_type = (com.n4.framework.graph.taxes.TaxValueType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE); }
    }

	//#########################################################################
	//#### Protected Methods
	//#########################################################################

    protected boolean attributesEquals( TaxValue typedOther, boolean strict )
    {
        // The order is amount, rate, type, and the first mismatch returns false without asking the
        // superclass.
        if( !CompareHelper.strictOrLooseEquals( m_amount, typedOther.m_amount, strict ) ) return false;
        if( !CompareHelper.strictOrLooseEquals( m_rate, typedOther.m_rate, strict ) ) return false;
        if( !CompareHelper.strictOrLooseEquals( m_type, typedOther.m_type, strict ) ) return false;

        return super.attributesEquals( typedOther, strict );
    }

	//#########################################################################
	//#### Public Methods (overridden)
	//#########################################################################

    public boolean strictEquals( Object other )
    {
        // Identity short-circuits, and subclass instances pass the type check.
        if( this == other ) return true;
        if( ( other == null ) || !( other instanceof TaxValue ) ) return false;
      
        return attributesEquals( (TaxValue)other, true );
    }

    public boolean looseEquals( Object other )
    {
        if( this == other ) return true;
        if( ( other == null ) || !( other instanceof TaxValue ) ) return false;
      
        return attributesEquals( (TaxValue)other, false );
    }

	//#########################################################################
	//#### Public Methods
	//#########################################################################

    public void setAmount( Money amount )
    {
       // checkImmutable runs before the change is handed on, so the value can only be stored after
       // that check; the rate and type setters follow the same order.
       checkImmutable();
       checkAndSetChangedValue( PROPERTY_AMOUNT, m_amount, amount, value -> m_amount = value );
    }

    public Money getAmount()
    {
      return m_amount;
    }

    public void setRate( FixedPoint6 rate )
    {
       checkImmutable();
       checkAndSetChangedValue( PROPERTY_RATE, m_rate, rate, value -> m_rate = value );
    }

    public FixedPoint6 getRate()
    {
      return m_rate;
    }

    public void setType( TaxValueType type )
    {
       checkImmutable();
       checkAndSetChangedValue( PROPERTY_TYPE, m_type, type, value -> m_type = value );
    }

    public TaxValueType getType()
    {
      return m_type;
    }

    /**
     * Null fields are omitted, so a type set to null is not written.
     */
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
        if( m_amount != null )
        {
            api.serializeValue( "amount", m_amount );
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
        // The type tag comes first, then the fields.
        api.serializeValue( "@type", "n4.graph.taxes.TaxValue" );
        serializeToNFON( api );
    }

}

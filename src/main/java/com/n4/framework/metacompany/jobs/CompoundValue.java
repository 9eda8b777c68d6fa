/*
 * Holds one labelled numeric value whose kind is a CompoundValueType, either FRACTION or AMOUNT,
 * plus a Money result in computedValue. Every constructor except the copy constructor fills value
 * from the platform-default lookup for its key unless a value is supplied; the static block
 * registers 0.0 under that key. Changes go through checkImmutable and checkAndSetChangedValue.
 * Equality compares all four fields before the superclass's attributes.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompoundValue extends SimpleDataObject implements SupportsNFON
{
    public CompoundValue()
    {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Defaults are set up before the type is applied, and a null type leaves type null. Example:
     * new CompoundValue(CompoundValueType.FRACTION) gives type FRACTION, value from the default
     * lookup, and null label and computedValue.
     */
    public CompoundValue( CompoundValueType type )
    {
        super();
        _setupPropertyDefaults();
        if( type != null ) { m_type = checkProperty( "type", m_type, type ); }
    }

    /**
     * Assigns all four fields by reference after the superclass copy. Unlike the other
     * constructors it skips _setupPropertyDefaults, so a null value in the source stays null in
     * the copy.
     */
    protected CompoundValue( CompoundValue source, int mode )
    {
        super( source, mode );
        m_computedValue = source.m_computedValue;
        m_label = source.m_label;
        m_type = source.m_type;
        m_value = source.m_value;
    }

    protected N4Object _createClone( int mode )
    {
        return new CompoundValue( this, mode ); 
    }

    /**
     * If the map is empty after super(map), the defaults path is taken. Otherwise each known key
     * is removed from the map. An absent key leaves computedValue, label or type null, but a
     * missing value falls back to the same default lookup that the other constructors use.
     */
    public CompoundValue( Map<String,Object> map )
    {
        super( map );
        if( map.isEmpty() )
        {
            _setupPropertyDefaults();
            return;
        }
        Object rawvalue;
        rawvalue = map.remove(PROPERTY_COMPUTEDVALUE);
        if( rawvalue != null )
        {
            m_computedValue = checkProperty("computedValue", null, (Money) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_LABEL);
        if( rawvalue != null )
        {
            m_label = checkProperty("label", null, (String) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_TYPE);
        if( rawvalue != null )
        {
            m_type = checkProperty("type", null, (CompoundValueType) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_VALUE);
        if( rawvalue != null )
        {
            // The cast requires a Double; an Integer or other Number stored under this key fails
            // with ClassCastException.
            m_value = checkProperty("value", null, (Double) rawvalue);
        }
        else
        {
            m_value = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_VALUE );
        }
    }

    public boolean strictEquals(Object other)
    {
        if( this == other )
            return true;
        if ((other == null) || !(other instanceof CompoundValue) )
            return false;
        return attributesEquals( (CompoundValue) other, true );
    }

    public boolean looseEquals(Object other)
    {
        if( this == other )
            return true;
        if ((other == null) || !(other instanceof CompoundValue) )
            return false;
        return attributesEquals( (CompoundValue) other, false );
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch. The superclass
     * attributes are compared only when all four fields match.
     */
    protected boolean attributesEquals( CompoundValue other,  boolean strict )
    {
        if( !CompareHelper.strictOrLooseEquals( m_computedValue, other.m_computedValue, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_label, other.m_label, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_type, other.m_type, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_value, other.m_value, strict) )
            return false;
        return super.attributesEquals( other, strict );
    }

    public void setComputedValue( Money computedValue )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_COMPUTEDVALUE, m_computedValue, computedValue, (Money newvalue) -> { m_computedValue = newvalue; });
        return;
    }

    public Money getComputedValue()
    {
        return m_computedValue;
    }

    public void setLabel( String label )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_LABEL, m_label, label, (String newvalue) -> { m_label = newvalue; });
        return;
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setType( CompoundValueType type )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_TYPE, m_type, type, (CompoundValueType newvalue) -> { m_type = newvalue; });
        return;
    }

    public CompoundValueType getType()
    {
        return m_type;
    }

    /**
     * A null argument is passed on like any other value; the default lookup runs only during
     * construction, never here.
     */
    public void setValue( Double value )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, (Double newvalue) -> { m_value = newvalue; });
        return;
    }

    public Double getValue()
    {
        return m_value;
    }

    protected void serializeToNFON( NFONSerializerAPI api )
        throws IOException
    {
        if( m_computedValue != null )
        {
            api.serializeValue( PROPERTY_COMPUTEDVALUE, m_computedValue );
        }
        if( m_label != null )
        {
            api.serializeValue( PROPERTY_LABEL, m_label );
        }
        if( m_type != null )
        {
            api.serializeValue( PROPERTY_TYPE, m_type );
        }
        if( m_value != null )
        {
            api.serializeValue( PROPERTY_VALUE, m_value );
        }
        super.serializeToNFON( api );
    }

    public void toNFON( NFONSerializerAPI api )
        throws IOException
    {
        api.serializeValue( "@type", "n4.metacompany.jobs.CompoundValue" );
        serializeToNFON( api );
    }

    /**
     * Keyed by property name and filled once by the static block below; nothing in this class
     * writes to it afterwards.
     */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

    /**
     * Being private, this method cannot be overridden, so constructors calling it always run this
     * version.
     */
    private final void _setupPropertyDefaults()
    {
        m_value = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_VALUE );

    }
    static {
        // The map is declared above this block, so it already exists when static initializers run
        // in textual order. The block registers 0.0 for the value key.
        s_platformDefaultValues.put( CompoundValue.PROPERTY_VALUE, new Double( 0.0 ) );
    }

    @NFON_READ
    private Money m_computedValue;
    @NFON_READ
    private String m_label;
    @NFON_READ
    private CompoundValueType m_type;
    @NFON_READ
    private Double m_value;
    /**
     * These keys are used by the map constructor, serializeToNFON and the setters' change calls.
     * The type constructor also passes "type" as a literal.
     */
    protected static final String PROPERTY_COMPUTEDVALUE = "computedValue";
    protected static final String PROPERTY_LABEL = "label";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALUE = "value";
    private static final long serialVersionUID = 20170622175523266L;
}

package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Pairs a SizeType with a size given as text. It extends SimpleDataObject rather than
 * FeatureValue, but follows the same scheme for cloning, equality, observing and NFON.
 */
public class SizeValue extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524107L;
    
    /**
     * The size type. Use this property to get or set the size type. 
     */
    protected static final String PROPERTY_TYPE = "type";

    /**
     * The size value. Use this property to get or set the size value.
     * The size value is specified as {@link String}.  
     */
    protected static final String PROPERTY_VALUE = "value";
    
    @NFON_READ
    private SizeType m_type;
    @NFON_READ
    private String m_value;
    
    /**
     * Creates a new SizeValue with default values, i.e. empty collections and properties.
     */
    public SizeValue()
    {
        super();
    }

    /**
     * Creates a new SizeValue with the specified property values. 
     * All properties which are not mentioned (i.e. collection properties) are empty.
     * 
     * @param type
     *   (optional) The size type. See the property documentation.
     *   <br>For property type requirements, see {@link #setType(SizeType)}.
     * @param value
     *   (optional) The size value. See the property documentation.
     *   <br>For property type requirements, see {@link #setValue(String)}.
     */
    public SizeValue( SizeType type, String value )
    {
        super();
        
        if( type != null )
            {
            // Both fields are still null here, so each checkProperty call gets a null old value.
            m_type = checkProperty( PROPERTY_TYPE, m_type, type );
            }
        
        // A null argument leaves the field unset, so SizeValue(null, null) ends in the default
        // state.
        if( value != null )
            {
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
            }
    }

    protected SizeValue( SizeValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );
        
        // The type is cloned with copyMode, while the immutable String value is shared directly.
        m_type = checkProperty( PROPERTY_TYPE, null, N4Object.cloneCopy( objectToCopy.m_type, copyMode ) );
        m_value = objectToCopy.m_value;
    }
    
    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new SizeValue( this, copyMode );
    }
    
    /**
     * For internal use only - do NOT use this constructor!
     * The primary use case of this method was deserializing object values by reflection.
     * <br>If you invoke the contructor like <code>new SizeValue(new LinkedHashMap())</code> then <code>new SizeValue()</code>
     * will be returned.
     */
    public SizeValue( Map<String, Object> properties )
    {
        super( properties );
        
        // This is checked after super(properties). An empty map gives the default state.
        if( properties.isEmpty() )
            {
            // no properties to read
            return;
            }
        
        Object propertyValue;
        
        // Both keys are removed from the caller's map, so it must be mutable. The type is read
        // before the value.
        propertyValue = properties.remove( PROPERTY_TYPE );
        if( propertyValue != null )
            {
            // A value that is not a SizeType fails the cast with ClassCastException.
            m_type = checkProperty( PROPERTY_TYPE, null, (SizeType)propertyValue );
            }
        propertyValue = properties.remove( PROPERTY_VALUE );
        if( propertyValue != null )
            {
            // The value must already be a String. A number such as 42 fails with
            // ClassCastException rather than being converted.
            m_value = checkProperty( PROPERTY_VALUE, null, (String)propertyValue );
            }
    }
    
    /** 
     * <p>
     * Description copied from class: {@link N4Object}
     * </p>
     */
    @Override
    public boolean strictEquals( Object obj )
    {
        if( this == obj )
            {
            return true;
            }
        
        return obj != null && obj instanceof SizeValue && attributesEquals( (SizeValue)obj, true );
    }

    /** 
     * <p>
     * Description copied from class: {@link N4Object}
     * </p>
     */
    @Override
    public boolean looseEquals( Object obj )
    {
        if( this == obj )
            {
            return true;
            }
        
        return obj != null && obj instanceof SizeValue && attributesEquals( (SizeValue)obj, false );
    }

    /**
     * Compares the attributes of <code>this</code> instance with the given instance <code>obj</code>.
     * 
     * @param obj is the other instance this instance is compared to.
     * @param strict is a flag indicating if comparison should be strict.
     * @return <code>true</code> if all attribute of both instances are equal; <code>false</code> otherwise.
     *
     * @see {@link #strictEquals(Object)} and {@link #looseEquals(Object)}
     */
    protected boolean attributesEquals( SizeValue obj, boolean strict )
    {
        // The type is compared first, then the value, then the superclass fields. The first
        // mismatch returns false.
        if( !CompareHelper.strictOrLooseEquals( m_type, obj.m_type, strict ) )
            {
            return false;
            }
        if( !CompareHelper.strictOrLooseEquals( m_value, obj.m_value, strict ) )
            {
            return false;
            }
        
        if( !super.attributesEquals( obj, strict ) )
            {
            return false;
            }
        
        return true;
    }

    /**
     * <p>
     * Sets the size type. Use this property to get or set the size type.
     * </p>
     */
    public void setType( SizeType type )
    {
        // An immutable instance is rejected before the type changes.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_TYPE, m_type, type, newValue -> m_type = newValue );
    }
    
    /**
     * <p>
     * Returns the size type. Use this property to get or set the size type.
     * </p>
     */
    public SizeType getType()
    {
        return m_type;
    }
    
    /**
     * <p>
     * Sets the size value. Use this property to get or set the size value.
     * The size value is specified as {@link String}. 
     * </p>
     */
    public void setValue( String value )
    {
        // An immutable instance is rejected before the value changes.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }
    
    /**
     * <p>
     * Returns the size value. Use this property to get or set the size value.
     * The size value is specified as {@link String}. 
     * </p>
     */
    public String getValue()
    {
        return m_value;
    }
    
    @Override
    protected void observingChanged( boolean observing )
    {
        // Only the type is handed to checkForObserving. The String value is not.
        checkForObserving( observing, PROPERTY_TYPE, m_type );
        super.observingChanged( observing );
    }
    
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // Null fields are not written. The order is type, then value, then the superclass
        // properties.
        if( m_type != null )
            {
            serializer.serializeValue( PROPERTY_TYPE, m_type );
            }
        
        if( m_value != null )
            {
            serializer.serializeValue( PROPERTY_VALUE, m_value );
            }
        
        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written first, then the properties.
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.SizeValue" );
        serializeToNFON( serializer );
    }
    
}

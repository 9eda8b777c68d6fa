package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Feature value holding one Neckline. Equality, cloning, observing and NFON output each handle
 * this field first and then defer to FeatureValue.
 */
public class NecklineFeatureValue extends FeatureValue implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524098L;
    
    /**
     * The neckline. Use this property to get or set the neckline. 
     */
    protected static final String PROPERTY_VALUE = "value";
    
    @NFON_READ
    private Neckline m_value;
    
    /**
     * Creates a new NecklineFeatureValue with default values, i.e. empty collections and properties.
     */
    public NecklineFeatureValue()
    {
        super();
    }

    /**
     * Creates a new NecklineFeatureValue with the specified property values. 
     * All properties which are not mentioned (i.e. collection properties) are empty.
     * 
     * @param value
     *   (optional) The neckline. See the property documentation.
     *   <br>For property type requirements, see {@link #setValue(Neckline)}.
     */
    public NecklineFeatureValue( Neckline value )
    {
        super();
        
        if( value != null )
            {
            // m_value is still null here, so checkProperty gets a null old value. A null argument
            // skips the check and leaves the field null.
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
            }
    }

    protected NecklineFeatureValue( NecklineFeatureValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );
        
        // The neckline goes through cloneCopy with the same copyMode as the superclass part. It is
        // then checked as a fresh value against a null old value.
        m_value = checkProperty( PROPERTY_VALUE, null, N4Object.cloneCopy( objectToCopy.m_value, copyMode ) );
    }
    
    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new NecklineFeatureValue( this, copyMode );
    }
    
    /**
     * For internal use only - do NOT use this constructor!
     * The primary use case of this method was deserializing object values by reflection.
     * <br>If you invoke the contructor like <code>new NecklineFeatureValue(new LinkedHashMap())</code> then <code>new NecklineFeatureValue()</code>
     * will be returned.
     */
    public NecklineFeatureValue( Map<String, Object> properties )
    {
        super( properties );
        
        // This test runs after super(properties), on the map as the superclass left it. An empty
        // map leaves the object as the no-arg constructor would.
        if( properties.isEmpty() )
            {
            // no properties to read
            return;
            }
        
        Object propertyValue;
        
        // remove takes the entry out of the caller's map, so the map must be mutable. An
        // unmodifiable map throws UnsupportedOperationException here.
        propertyValue = properties.remove( PROPERTY_VALUE );
        if( propertyValue != null )
            {
            // A value of any other type fails the cast with ClassCastException. A key mapped to
            // null is treated like a missing key.
            m_value = checkProperty( PROPERTY_VALUE, null, (Neckline)propertyValue );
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
        
        return obj != null && obj instanceof NecklineFeatureValue && attributesEquals( (NecklineFeatureValue)obj, true );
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
        
        return obj != null && obj instanceof NecklineFeatureValue && attributesEquals( (NecklineFeatureValue)obj, false );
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
    protected boolean attributesEquals( NecklineFeatureValue obj, boolean strict )
    {
        // The own field is compared before the superclass fields, and the first mismatch ends the
        // comparison.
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
     * Sets the neckline. Use this property to get or set the neckline.
     * </p>
     */
    public void setValue( Neckline value )
    {
        // This runs before anything is changed, so an immutable instance is left untouched.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }
    
    /**
     * <p>
     * Returns the neckline. Use this property to get or set the neckline.
     * </p>
     */
    public Neckline getValue()
    {
        return m_value;
    }
    
    @Override
    protected void observingChanged( boolean observing )
    {
        // The neckline is handed to checkForObserving before the superclass handles its own
        // properties.
        checkForObserving( observing, PROPERTY_VALUE, m_value );
        super.observingChanged( observing );
    }
    
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // A null neckline is left out of the output. Reading that output back through the map
        // constructor leaves the field null again.
        if( m_value != null )
            {
            serializer.serializeValue( PROPERTY_VALUE, m_value );
            }
        
        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written before any property.
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.NecklineFeatureValue" );
        serializeToNFON( serializer );
    }
    
}

package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Feature value holding one Pattern, built the same way as the other single-value feature values.
 */
public class PatternFeatureValue extends FeatureValue implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524102L;
    
    /**
     * The pattern. Use this property to get or set the pattern. 
     */
    protected static final String PROPERTY_VALUE = "value";
    
    @NFON_READ
    private Pattern m_value;
    
    /**
     * Creates a new PatternFeatureValue with default values, i.e. empty collections and properties.
     */
    public PatternFeatureValue()
    {
        super();
    }

    /**
     * Creates a new PatternFeatureValue with the specified property values. 
     * All properties which are not mentioned (i.e. collection properties) are empty.
     * 
     * @param value
     *   (optional) The pattern. See the property documentation.
     *   <br>For property type requirements, see {@link #setValue(Pattern)}.
     */
    public PatternFeatureValue( Pattern value )
    {
        super();
        
        if( value != null )
            {
            // m_value is still null, so the old value passed to checkProperty is null. A null
            // argument leaves the field unset.
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
            }
    }

    protected PatternFeatureValue( PatternFeatureValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );
        
        // The pattern goes through cloneCopy with the same copyMode as the superclass part.
        m_value = checkProperty( PROPERTY_VALUE, null, N4Object.cloneCopy( objectToCopy.m_value, copyMode ) );
    }
    
    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new PatternFeatureValue( this, copyMode );
    }
    
    /**
     * For internal use only - do NOT use this constructor!
     * The primary use case of this method was deserializing object values by reflection.
     * <br>If you invoke the contructor like <code>new PatternFeatureValue(new LinkedHashMap())</code> then <code>new PatternFeatureValue()</code>
     * will be returned.
     */
    public PatternFeatureValue( Map<String, Object> properties )
    {
        super( properties );
        
        // This is checked on the map as left by super(properties). An empty map gives the default
        // state.
        if( properties.isEmpty() )
            {
            // no properties to read
            return;
            }
        
        Object propertyValue;
        
        // The entry is removed from the caller's map, so the map must be mutable.
        propertyValue = properties.remove( PROPERTY_VALUE );
        if( propertyValue != null )
            {
            // Any value that is not a Pattern fails the cast with ClassCastException.
            m_value = checkProperty( PROPERTY_VALUE, null, (Pattern)propertyValue );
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
        
        return obj != null && obj instanceof PatternFeatureValue && attributesEquals( (PatternFeatureValue)obj, true );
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
        
        return obj != null && obj instanceof PatternFeatureValue && attributesEquals( (PatternFeatureValue)obj, false );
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
    protected boolean attributesEquals( PatternFeatureValue obj, boolean strict )
    {
        // Pattern's own looseEquals and strictEquals are both identity checks. A separately built
        // Pattern with the same name is not the same instance as the constant.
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
     * Sets the pattern. Use this property to get or set the pattern.
     * </p>
     * <p>The value should be set to one of the defined constants, i.e. {@link Pattern#ANIMAL_PRINT}</p>
     */
    public void setValue( Pattern value )
    {
        // An immutable instance is rejected before the field changes.
        checkImmutable();
        // Pass one of the Pattern constants. Under Pattern's identity equality, another instance
        // with the same name is a different value.
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }
    
    /**
     * <p>
     * Returns the pattern. Use this property to get or set the pattern.
     * </p>
     * <p>The value should be set to one of the defined constants, i.e. {@link Pattern#ANIMAL_PRINT}</p>
     */
    public Pattern getValue()
    {
        return m_value;
    }
    
    @Override
    protected void observingChanged( boolean observing )
    {
        checkForObserving( observing, PROPERTY_VALUE, m_value );
        super.observingChanged( observing );
    }
    
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // A null pattern is left out of the output.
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
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.PatternFeatureValue" );
        serializeToNFON( serializer );
    }
    
}

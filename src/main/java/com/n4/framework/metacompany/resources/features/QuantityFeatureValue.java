package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Feature value holding one Quantity of any type argument.
 */
public class QuantityFeatureValue extends FeatureValue implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524103L;
    
    /**
     * The quantity. Use this property to get or set the quantity. 
     */
    protected static final String PROPERTY_VALUE = "value";
    
    @NFON_READ
    private Quantity<?> m_value;
    
    /**
     * Creates a new QuantityFeatureValue with default values, i.e. empty collections and properties.
     */
    public QuantityFeatureValue()
    {
        super();
    }

    /**
     * Creates a new QuantityFeatureValue with the specified property values. 
     * All properties which are not mentioned (i.e. collection properties) are empty.
     * 
     * @param value
     *   (optional) The quantity. See the property documentation.
     *   <br>For property type requirements, see {@link #setValue(Quantity)}.
     */
    public QuantityFeatureValue( Quantity<?> value )
    {
        super();
        
        if( value != null )
            {
            // m_value is null here, so the old value passed is null. A null argument leaves the
            // field unset.
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
            }
    }

    protected QuantityFeatureValue( QuantityFeatureValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );
        
        // Unlike the other feature values, the quantity does not go through cloneCopy. The copy
        // shares the same Quantity object whatever copyMode is.
        m_value = objectToCopy.m_value;
    }
    
    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new QuantityFeatureValue( this, copyMode );
    }
    
    /**
     * For internal use only - do NOT use this constructor!
     * The primary use case of this method was deserializing object values by reflection.
     * <br>If you invoke the contructor like <code>new QuantityFeatureValue(new LinkedHashMap())</code> then <code>new QuantityFeatureValue()</code>
     * will be returned.
     */
    public QuantityFeatureValue( Map<String, Object> properties )
    {
        super( properties );
        
        // This is checked after super(properties). An empty map gives the default state.
        if( properties.isEmpty() )
            {
            // no properties to read
            return;
            }
        
        Object propertyValue;
        
        // The entry is removed from the caller's map, which must therefore be mutable.
        propertyValue = properties.remove( PROPERTY_VALUE );
        if( propertyValue != null )
            {
            // Generics are erased, so this cast checks only that the value is a Quantity. Its type
            // argument is not verified.
            m_value = checkProperty( PROPERTY_VALUE, null, (Quantity<?>)propertyValue );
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
        
        return obj != null && obj instanceof QuantityFeatureValue && attributesEquals( (QuantityFeatureValue)obj, true );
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
        
        return obj != null && obj instanceof QuantityFeatureValue && attributesEquals( (QuantityFeatureValue)obj, false );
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
    protected boolean attributesEquals( QuantityFeatureValue obj, boolean strict )
    {
        // The own field is compared first, then the superclass fields.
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
     * Sets the quantity. Use this property to get or set the quantity.
     * </p>
     */
    public void setValue( Quantity<?> value )
    {
        // A change on an immutable instance is rejected before the field changes.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }
    
    /**
     * <p>
     * Returns the quantity. Use this property to get or set the quantity.
     * </p>
     */
    public Quantity<?> getValue()
    {
        return m_value;
    }
    
    /**
     * This class does not override observingChanged, so the quantity is never passed to
     * checkForObserving.
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // A null quantity is left out of the output.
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
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.QuantityFeatureValue" );
        serializeToNFON( serializer );
    }
    
}

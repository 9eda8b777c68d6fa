/*
 * Defines one grouping by an identifier together with a range, a list of values, or both; nothing
 * here requires one or forbids both. Constructors start with an empty value list and no identifier
 * or range. Copies keep the identifier and pass the range and values through N4Object.cloneCopy.
 * The map constructor consumes the three keys, and serialization writes a type tag and then each
 * non-null property.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.lang.Range;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 *
 * Specification of group creation by values or ranges
 */
@SuppressWarnings("unused")
public class GroupDefinition
	implements
		N4Cloneable, SupportsNFON, Serializable
{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	
	protected static final String PROPERTY_RANGE = "range";
	
	protected static final String PROPERTY_VALUES = "values";
	
	private static final long serialVersionUID = 20181129162020633L;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	@NFON_READ
	private String m_identifier;
	
	/**
	 * Null until it is set or read from a map, and left out of the NFON output while null.
	 */
	@NFON_READ
	private Range< Object> m_range;
	
	@NFON_READ
	private DataList< Object > m_values;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	private void _setupPropertyDefaults()
	{
		// Only the value list gets a default, so identifier and range start null.
		m_values = new DataList<>();
	}
	public GroupDefinition()
	{
		super();
		_setupPropertyDefaults();
	}
	public GroupDefinition( final String identifier)
	{
		super();
		_setupPropertyDefaults();
		if ( identifier != null)
		{
			m_identifier = identifier;
		}
	}

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
	protected GroupDefinition( final GroupDefinition original, final int cloneMode)
    {
        super();
        this.m_identifier = original.m_identifier;
        // Range and values are copied under the given mode, while the identifier string is shared.
        this.m_range = N4Object.cloneCopy( original.m_range, cloneMode);
        this.m_values = N4Object.cloneCopy( original.m_values, cloneMode);
    }
	
	 // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public GroupDefinition( final Map< String, Object> deserializedValues)
	{
		super();
		// An empty map yields the same state as new GroupDefinition().
		if (deserializedValues.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		final Object
			identifierObject = deserializedValues.remove(PROPERTY_IDENTIFIER);
		if ( identifierObject != null)
		{
			m_identifier = (String) identifierObject;
		}
		final Object
			rangeObject = deserializedValues.remove(PROPERTY_RANGE);
		if ( rangeObject != null)
		{
			// The cast is unchecked, so the range's element type is not verified here, and a value
			// that is not a Range throws ClassCastException.
			m_range = (Range< Object>) rangeObject;
		}
		final Object
			valuesObject = deserializedValues.remove(PROPERTY_VALUES);
		// A missing values entry becomes an empty list, so the value list is non-null after any
		// constructor until setValues(null) is called.
		m_values = ( valuesObject != null)
			? (DataList< Object>) valuesObject
			: new DataList<>();
	}

	// ========================================================================
	// Getters/Setters
	// ------------------------------------------------------------------------
	public void setIdentifier( final String identifier)
	{
		m_identifier = identifier;
	}
	public String getIdentifier()
	{
		return m_identifier;
	}
	public void setRange( final Range<Object> range)
	{
		m_range = range;
	}
	public Range<Object> getRange()
	{
		return m_range;
	}
	public void setValues( final DataList<Object> values)
	{
		// Null is accepted. serializeToNFON then omits the values key, and reading that output
		// back gives an empty list instead.
		m_values = values;
	}
	public DataList<Object> getValues()
	{
		return m_values;
	}

	// ========================================================================
	// Cloneable Methods
	// ------------------------------------------------------------------------
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone( 4);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone( 2);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone( 1);
	}

	/**
	 * The three public clone methods call this with modes 4, 2 and 1, and a subclass must override
	 * it to keep its own type in copies.
	 */
	protected Object _createClone(final int cloneMode) 
	{
		return new GroupDefinition( this, cloneMode);
    }

	// ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
        {
        	final String
        		identifier;
        	// Properties come out in the order identifier, range, values. For example, new
        	// GroupDefinition("g") writes the type tag, identifier "g" and an empty values list,
        	// with no range key.
        	if ( ( identifier = m_identifier) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_IDENTIFIER, identifier);
        	}
        }
        {
        	final Range<Object>
        		range;
        	if ( ( range = m_range) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_RANGE, range);
        	}
        }
        {
        	final DataList< Object >
        		values;
        	if ( ( values = m_values) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_VALUES, values);
        	}
        }
	}	
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI)
		throws IOException
	{
		serializerAPI.serializeValue( "@type", "n4.model.query.GroupDefinition");
		serializeToNFON( serializerAPI);
	}
}

/*
 * Holds a filter's identifier and a list of condition objects, and converts them between a live
 * object, a copy made under a numeric clone mode, and an NFON property map. The map constructor
 * consumes the "conditions" and "identifier" entries. toNFON writes a type tag and then the same
 * two keys back. The three public clone methods all go through _createClone, so a subclass
 * overrides only that one method to keep its own type in copies.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class ActiveFilter
	implements
		N4Cloneable, SupportsNFON, Serializable
{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	protected static final String PROPERTY_CONDITIONS = "conditions";
	
	protected static final String
		PROPERTY_IDENTIFIER = "identifier"
		;
	
	private static final long serialVersionUID = 20170405132224567L;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	@NFON_READ
	private DataList< Object > m_conditions;
	
	/**
	 * Stays null unless a non-null identifier comes from a constructor, the map or the setter, and
	 * serialization skips it while null.
	 */
	@NFON_READ
	private String m_identifier;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	private void _setupPropertyDefaults()
	{
		// Only the condition list gets a default and the identifier stays null, so every
		// constructor but the clone constructor starts with a non-null list.
		m_conditions = new DataList<>();
	}
	public ActiveFilter()
	{
		_setupPropertyDefaults();
	}
	public ActiveFilter( final String identifier)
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
	protected ActiveFilter( final ActiveFilter original, final int cloneMode)
    {
        super();
        // The condition list goes through N4Object.cloneCopy with the caller's mode, while the
        // identifier string is shared by reference because strings are immutable.
        this.m_conditions = N4Object.cloneCopy( original.m_conditions, cloneMode);
        this.m_identifier = original.m_identifier;
    }
	
	 // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public ActiveFilter( final Map< String, Object> deserializedValues)
	{
		super();
		// An empty map means no properties were read, so the object falls back to the same state
		// as new ActiveFilter().
		if (deserializedValues.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		// remove rather than get consumes each recognised key, so the caller's map loses it. A
		// missing or null conditions entry becomes a fresh empty list, which keeps the list
		// non-null after deserialization.
		final Object
			conditionsObject = deserializedValues.remove(PROPERTY_CONDITIONS);
		m_conditions = ( conditionsObject != null)
			? (DataList< Object>) conditionsObject
			: new DataList<>();
		final Object
			identifierObject = deserializedValues.remove(PROPERTY_IDENTIFIER);
		if ( identifierObject != null)
		{
			m_identifier = (String) identifierObject;
		}
	}

	// ========================================================================
	// Getters/Setters
	// ------------------------------------------------------------------------
	public void setConditions( final DataList<Object> conditions)
	{
		// Null is accepted here, and serializeToNFON then leaves the conditions key out.
		m_conditions = conditions;
	}
	public DataList<Object> getConditions()
	{
		return m_conditions;
	}
	public void setIdentifier( final String identifier)
	{
		m_identifier = identifier;
	}
	public String getIdentifier()
	{
		return m_identifier;
	}
	
	// ========================================================================
	// Cloneable Methods
	// ------------------------------------------------------------------------
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T createMutableClone() {
		// The three clone methods differ only in the mode number handed to _createClone: 4 here, 2
		// for copyObject and 1 for cloneObject.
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
	 * Unless a subclass overrides this, every clone method yields a plain ActiveFilter.
	 */
	protected Object _createClone(final int cloneMode) 
	{
		return new ActiveFilter( this, cloneMode);
    }

	// ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
        {
        	final DataList< Object >
        		conditions;
        	// Each property is written only when non-null, so a null condition list read back
        	// through the map constructor returns as an empty list.
        	if ( ( conditions = m_conditions) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_CONDITIONS, conditions);
        	}
        }
        {
        	final String
        		identifier;
        	if ( ( identifier = m_identifier) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_IDENTIFIER, identifier);
        	}
        }
	}	
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI)
		throws IOException
	{
		// serializeToNFON holds only the properties, so a subclass can write its own tag and still
		// reuse it.
		serializerAPI.serializeValue( "@type", "n4.model.query.ActiveFilter");
		serializeToNFON( serializerAPI);
	}
}

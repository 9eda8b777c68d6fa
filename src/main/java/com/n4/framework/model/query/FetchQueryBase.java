/*
 * Generic query holder for a single scope value of type T, with the same constructor, clone and
 * NFON map paths as the other query models. Cloning routes the scope through N4Object.cloneCopy.
 * The map constructor takes the "scope" entry with an unchecked cast, and serialization writes a
 * type tag followed by the scope when it is set. Unlike the classes with list properties, nothing
 * gets a default here, so the scope stays null until it is supplied.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class FetchQueryBase< T>
	implements
		N4Cloneable, SupportsNFON, Serializable
{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	protected static final String PROPERTY_SCOPE = "scope";
	
	private static final long serialVersionUID = 20170405132224570L;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	@NFON_READ
	private T m_scope;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	public FetchQueryBase()
	{
		super();
	}
	public FetchQueryBase( final T scope)
	{
		super();
		// A null scope leaves the field null, the same as the no-argument constructor.
		if ( scope != null)
		{
			m_scope = scope;
		}
	}

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
	protected FetchQueryBase( final FetchQueryBase< T> original, final int cloneMode)
    {
        super();
        this.m_scope =  N4Object.cloneCopy( original.m_scope, cloneMode);
    }
	
	 // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public FetchQueryBase( final Map< String, Object> deserializedValues)
	{
		super();
		// An empty map leaves the scope null, as there are no defaults to set up.
		if (deserializedValues.isEmpty() )
		{
			return;
		}
		final Object
			scopeObject = deserializedValues.remove(PROPERTY_SCOPE);
		if ( scopeObject != null)
		{
			// Because of erasure the cast is unchecked, so a value of the wrong type is not caught
			// here but only where a caller uses it as T.
			m_scope = (T) scopeObject;
		}
	}

	// ========================================================================
	// Getters/Setters
	// ------------------------------------------------------------------------
	public void setScope( final T scope)
	{
		m_scope = scope;
	}
	public T getScope()
	{
		return m_scope;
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

	protected Object _createClone(final int cloneMode) 
	{
		// A subclass that does not override this gets a FetchQueryBase, not its own type, from all
		// three clone methods.
		return new FetchQueryBase< T>( this, cloneMode);
    }

	// ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
        {
        	final T scope;
        	if ( ( scope = m_scope) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_SCOPE, scope);
        	}
        }
	}	
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI)
		throws IOException
	{
		// The tag is fixed to FetchQueryBase whatever T or the runtime class is, unless a subclass
		// overrides toNFON.
		serializerAPI.serializeValue( "@type", "n4.model.query.FetchQueryBase");
		serializeToNFON( serializerAPI);
	}
}

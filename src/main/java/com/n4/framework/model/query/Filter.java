/*
 * Immutable pairing of a filter identifier with an optional set of ScopeAndFilterFlags. Both
 * fields are public and final, so the values given to a constructor cannot be replaced later.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.DataEnumSet;

import java.io.Serializable;

public class Filter<T> implements Serializable
{
	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	private static final long serialVersionUID = 6953266453776301901L;

	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	public final String identifier;
	
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	public Filter( final String identifier)
	{
		this.identifier = identifier;
		// Without flags the set is null rather than empty, so readers of _conditionFlags must
		// check for null.
		this._conditionFlags = null;
	}
	
	public Filter( final String identifier, final ScopeAndFilterFlags... conditionFlags)
	{
		this.identifier = identifier;
		// With no flags given, the varargs array is empty but a set is still constructed from it,
		// unlike the one-argument constructor.
		this._conditionFlags = new DataEnumSet<>(conditionFlags);
	}

	// ========================================================================
	// Excluded Fields
	// ------------------------------------------------------------------------
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags;

}

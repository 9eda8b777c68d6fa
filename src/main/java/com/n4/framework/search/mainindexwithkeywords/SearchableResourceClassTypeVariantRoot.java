/*
 * Declares another subclass of SearchableResource with no members of its own: the public
 * constructor supplies this class's fixed type name, while the protected one lets further
 * subclasses pass their own.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable ResourceClassTypeVariantRoot objects.
 *
 */
public class SearchableResourceClassTypeVariantRoot extends SearchableResource
{
	private static final long serialVersionUID = 201811301301469643L;

	public SearchableResourceClassTypeVariantRoot()
	{
		super( "n4.search.mainindexwithkeywords.SearchableResourceClassTypeVariantRoot" );
	}

	protected SearchableResourceClassTypeVariantRoot( String type )
	{
		super( type );
	}

	protected SearchableResourceClassTypeVariantRoot( SearchableResourceClassTypeVariantRoot origin, int detachLevel )
	{
		super( origin, detachLevel );
	}

	@Override
	protected SearchableObject _createClone( int detachLevel )
	{
		// Returns a copy built by this class's copy constructor, which hands origin and
		// detachLevel on to the parent.
		return new SearchableResourceClassTypeVariantRoot( this, detachLevel );
	}

}

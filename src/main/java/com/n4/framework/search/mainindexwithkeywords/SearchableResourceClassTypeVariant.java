/*
 * Defines a searchable type that adds no match methods; it only fixes the type name handed to
 * SearchableResource and makes cloning return this class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable ResourceClassTypeVariant objects.
 *
 */
public class SearchableResourceClassTypeVariant extends SearchableResource
{
	private static final long serialVersionUID = 20181130130146964L;

	public SearchableResourceClassTypeVariant()
	{
		super( "n4.search.mainindexwithkeywords.SearchableResourceClassTypeVariant" );
	}

	protected SearchableResourceClassTypeVariant( String type )
	{
		super( type );
	}

	protected SearchableResourceClassTypeVariant( SearchableResourceClassTypeVariant origin, int detachLevel )
	{
		super( origin, detachLevel );
	}

	@Override
	protected SearchableObject _createClone( int detachLevel )
	{
		// Builds the clone through this class's copy constructor, passing detachLevel on
		// unchanged.
		return new SearchableResourceClassTypeVariant( this, detachLevel );
	}

}

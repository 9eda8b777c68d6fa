/*
 * Narrows SearchableGoodsLogEntry to its own type name by calling the parent's protected
 * constructor, and clones itself as this type. It adds no match conditions.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableGoodsLogEntryDecomissioned extends SearchableGoodsLogEntry {
	private static final long serialVersionUID = 201811301301469323L;

	
public SearchableGoodsLogEntryDecomissioned() {
		super("n4.search.globalsearchindex.SearchableGoodsLogEntryDecomissioned");
		
	}

	protected SearchableGoodsLogEntryDecomissioned(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	protected SearchableGoodsLogEntryDecomissioned(SearchableGoodsLogEntryDecomissioned copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Returns this subclass, so a copy does not fall back to SearchableGoodsLogEntry.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableGoodsLogEntryDecomissioned(this,level);
	}


}

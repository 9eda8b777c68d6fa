/*
 * Adds no match methods of its own: it inherits those of SearchableLogEntry, sets its own type
 * name and makes clones keep this runtime type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableGoodsLogEntry extends SearchableLogEntry {
	private static final long serialVersionUID = 201811301301469313L;

	
public SearchableGoodsLogEntry() {
		super("n4.search.globalsearchindex.SearchableGoodsLogEntry");
		
	}

	/**
	 * SearchableGoodsLogEntryDecomissioned calls this to pass its own type name.
	 */
	protected SearchableGoodsLogEntry(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	protected SearchableGoodsLogEntry(SearchableGoodsLogEntry copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	protected SearchableObject _createClone(int level) {
	    return new SearchableGoodsLogEntry(this,level);
	}


}

/*
 * Adds no match methods of its own; it inherits those of SearchableTransaction, fixes its own type
 * name and makes clones keep this runtime type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableExpenseTransaction extends SearchableTransaction {
	private static final long serialVersionUID = 201811301301469303L;

	
public SearchableExpenseTransaction() {
		super("n4.search.globalsearchindex.SearchableExpenseTransaction");
		
	}

	protected SearchableExpenseTransaction(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	protected SearchableExpenseTransaction(SearchableExpenseTransaction copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	protected SearchableObject _createClone(int level) {
	    return new SearchableExpenseTransaction(this,level);
	}


}

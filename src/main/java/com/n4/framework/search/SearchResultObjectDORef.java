package com.n4.framework.search;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference that points to an instance of the {@link SearchResultObject}
 */
public class SearchResultObjectDORef extends IDORef<PersistableDataObject, SearchResultObject> {

	private static final long serialVersionUID = 20170214175703658L;

	/**
	 * Default constructor that should be called by subclasses
	 */
	public SearchResultObjectDORef() {
		super();
	}

	/**
	 * Constructor for internal usage only!
	 * 
	 * @param dataObject the target of the new created reference
	 * @param displayInfo display information of the referenced {@link SearchResultObject}
	 * @param rootDisplayInfo display information of the root for {@link SearchResultObject}
	 * @param treeUri the tree URI that locates the element within the binary root. May be null.
	 */
	public SearchResultObjectDORef(SearchResultObject dataObject, DisplayInfo displayInfo, DisplayInfo rootDisplayInfo, N4URI treeUri) {
		// All four arguments go straight to the parent reference. treeUri may be null.
		super(dataObject, displayInfo, rootDisplayInfo, treeUri);
	}

	/**
	 * Special constructor for usage by the cloning implementation and subclass constructors
	 *
	 * @param source The source object which will be copied into the cloned target instance.
	 * @param cloneDepth The depth of the clone operation.
	 */
	protected SearchResultObjectDORef(SearchResultObjectDORef source, int cloneDepth) {
		// This class adds no fields, so the parent cloning constructor copies all state.
		super(source, cloneDepth);
	}

	/**
	 * Standard implementation for the cloning functionality
	 *
	 * @param cloneDepth The depth of the clone operation.
	 */
	@Override
	protected DORef<SearchResultObject> _createClone(int cloneDepth) {
		// Clones keep this reference type. A subclass must override this to keep its own type in
		// clones.
		return new SearchResultObjectDORef(this, cloneDepth);
	}
}

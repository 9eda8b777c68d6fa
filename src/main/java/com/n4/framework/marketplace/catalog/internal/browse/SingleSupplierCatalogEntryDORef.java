/*
 * Typed reference to a SingleSupplierCatalogEntry. It relies on IDORef for its state and adds only
 * constructors and the clone hook, so copies keep this concrete class.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DataObjectReference for SingleSupplierCatalogEntry
 *
 */
public class SingleSupplierCatalogEntryDORef extends IDORef<PersistableDataObject, SingleSupplierCatalogEntry> {
	private static final long serialVersionUID = 20190110153837726L;

	public SingleSupplierCatalogEntryDORef() {
	}

	public SingleSupplierCatalogEntryDORef(SingleSupplierCatalogEntry dataObject, DisplayInfo displayInfo,
			DisplayInfo pluralDisplayInfo, N4URI objectURI) {
		super(dataObject, displayInfo, pluralDisplayInfo, objectURI);
	}

	/**
	 * Used by _createClone; the base class copies the state according to cloneMode.
	 */
	protected SingleSupplierCatalogEntryDORef(SingleSupplierCatalogEntryDORef clonee, int cloneMode) {
		super(clonee, cloneMode);
	}

	/**
	 * Returning this subclass keeps clones typed as SingleSupplierCatalogEntryDORef.
	 */
	@Override
	protected DORef<SingleSupplierCatalogEntry> _createClone(int cloneMode) {
		return new SingleSupplierCatalogEntryDORef(this, cloneMode);
	}
}

/*
 * Typed reference to a SingleSupplierCatalogCategory, returned by that class's getDOReference
 * methods. Every constructor forwards straight to IDORef, and the class adds no state of its own.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SingleSupplierCatalogCategoryDORef extends IDORef<PersistableDataObject, SingleSupplierCatalogCategory> {

	private static final long serialVersionUID = 20190110153837724L;

	public SingleSupplierCatalogCategoryDORef() {
		super();

	}

	/**
	 * The category, both display infos and the URI go unchanged to the IDORef constructor.
	 */
	public SingleSupplierCatalogCategoryDORef(SingleSupplierCatalogCategory singlesuppliercatalogcategory,
			DisplayInfo primaryInfo, DisplayInfo secondaryInfo, N4URI n4uri) {
		super(singlesuppliercatalogcategory, primaryInfo, secondaryInfo, n4uri);
	}

	/** Special constructor for cloning instances only. */
	protected SingleSupplierCatalogCategoryDORef(SingleSupplierCatalogCategoryDORef prototype, int cloneMode) {
		super(prototype, cloneMode);
	}

	@Override
	protected DORef<SingleSupplierCatalogCategory> _createClone(int cloneMode) {
		// The clone is created as this concrete type, so it can still be cast to
		// SingleSupplierCatalogCategoryDORef.
		return new SingleSupplierCatalogCategoryDORef(this, cloneMode);
	}
}

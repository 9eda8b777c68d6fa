/*
 * Typed reference to a ProductFeatureInfo; ProductFeatureInfo passes this class to
 * _getDOReference. It adds only constructors and a clone hook over IDORef.
 */
package com.n4.framework.marketplace.catalog.internal.browse.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DataObjectReference for ProductFeatureInfo
 *
 */
public class ProductFeatureInfoDORef extends IDORef<PersistableDataObject, ProductFeatureInfo> {
	private static final long serialVersionUID = 20190121144052486L;

	public ProductFeatureInfoDORef() {
	}

	public ProductFeatureInfoDORef(ProductFeatureInfo dataObject, DisplayInfo displayInfo,
			DisplayInfo pluralDisplayInfo, N4URI objectURI) {
		super(dataObject, displayInfo, pluralDisplayInfo, objectURI);
	}

	protected ProductFeatureInfoDORef(ProductFeatureInfoDORef clonee, int cloneMode) {
		super(clonee, cloneMode);
	}

	/**
	 * Cloning goes through the protected copy constructor, so the copy keeps this concrete type.
	 */
	@Override
	protected DORef<ProductFeatureInfo> _createClone(int cloneMode) {
		return new ProductFeatureInfoDORef(this, cloneMode);
	}
}

/*
 * Typed DORef for CategoryResourceRef. It adds only constructors, a clone built from the copy
 * constructor, and a getDisplayInfo that returns the parent's display info cast to
 * CategoryResourceRefDisplayInfo.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CategoryResourceRefDORef extends IDORef<PersistableDataObject,CategoryResourceRef> {
	private static final long serialVersionUID = 20180113110423505L;

	public CategoryResourceRefDORef() {
		super();
	}

	public CategoryResourceRefDORef(CategoryResourceRef refObject, DisplayInfo metaDisplayInfo, DisplayInfo metaListDisplayInfo, N4URI n4URI) {
		super(refObject, metaDisplayInfo, metaListDisplayInfo, n4URI);
	}

	protected CategoryResourceRefDORef(CategoryResourceRefDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	@Override
	public CategoryResourceRefDisplayInfo getDisplayInfo() {
		// If the stored display info is of any other type, the cast fails with ClassCastException.
		return (CategoryResourceRefDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<CategoryResourceRef> _createClone(int cloneMode) {
		return new CategoryResourceRefDORef(this, cloneMode);
	}
}

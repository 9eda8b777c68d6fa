/*
 * A typed reference to a SourceMaterial, created through getDOReference with this class. Cloning
 * builds the same subtype so copies stay typed, and getDisplayInfo narrows the stored display info
 * to SourceMaterialDisplayInfo; the cast fails if another DisplayInfo type is held.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SourceMaterialDORef extends
		IDORef<PersistableDataObject, SourceMaterial> {

	private static final long serialVersionUID = 20170214175700256L;

	public SourceMaterialDORef() {
	}

	public SourceMaterialDORef(final SourceMaterial target,
			final DisplayInfo sourceDisplayInfo,
			final DisplayInfo targetDisplayInfo, final N4URI matchingHint) {

		super(target, sourceDisplayInfo, targetDisplayInfo, matchingHint);
	}

	protected SourceMaterialDORef(final SourceMaterialDORef other,
			final int cloneMode) {
		super(other, cloneMode);
	}

	@Override
	protected DORef<SourceMaterial> _createClone(final int cloneMode) {
		return new SourceMaterialDORef(this, cloneMode);
	}

	@Override
	public SourceMaterialDisplayInfo getDisplayInfo() {
		return (SourceMaterialDisplayInfo) super.getDisplayInfo();
	}
}

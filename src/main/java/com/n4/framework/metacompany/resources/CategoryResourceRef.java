/*
 * A reference to a category resource that adds no fields of its own to AbstractResourceRef. It
 * sets the NFON type tag, the short type name, and the DORef and display-info classes used for
 * this reference. Equality and serialization hand over entirely to the parent. Both reference
 * getters build a CategoryResourceRefDORef through the inherited _getDOReference.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class CategoryResourceRef extends AbstractResourceRef
		implements
			SupportsNFON {

	private static final long serialVersionUID = 20180113110423505L;

	public CategoryResourceRef() {
		super();
	}

	public CategoryResourceRef(PDORef<? extends PersistableDataObject> source) {
		super(source);
	}

	protected CategoryResourceRef(CategoryResourceRef source, int cloneMode) {
		super(source, cloneMode);
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new CategoryResourceRef(this, cloneMode);
	}

	public CategoryResourceRef(Map<String, Object> nfonData) {
		super(nfonData);
	}

	/**
	 * Only strict equality is overridden here; loose equality comes from the parent class.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof CategoryResourceRef))
			return false;
		CategoryResourceRef other = (CategoryResourceRef)obj;
		return attributesEquals(other, true);
	}

	protected boolean attributesEquals(CategoryResourceRef other, boolean strict) {
		return super.attributesEquals(other, strict);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
	  // The transformation is looked up by the class name plus "##DisplayInfo", that is
	  // "com.n4.framework.metacompany.resources.CategoryResourceRef##DisplayInfo", and applied to
	  // this object.
	  return JSONTransformator.<CategoryResourceRef, CategoryResourceRefDisplayInfo> transformWithName(CategoryResourceRef.class.getName() + "##DisplayInfo", this, true, null);
	}

	@Override
	public IDORef<? extends PersistableDataObject, CategoryResourceRef> getDOReference(boolean reduced) {
		return _getDOReference(CategoryResourceRefDORef.class, reduced);
	}

	public CategoryResourceRefDORef getCategoryResourceRefDOReference(boolean reduced) {
		// Same call as getDOReference, with the result cast to the concrete DORef class so callers
		// get the typed reference without casting.
		return (CategoryResourceRefDORef)_getDOReference(CategoryResourceRefDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the parent's properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.CategoryResourceRef");
		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_categoryref";
	}
}

package com.n4.framework.search;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Base of all search conditions. A condition is sent to the search as NFON: each subclass writes
 * its "@type" in toNFON and then its own properties, which end with this class's (none).
 */
public abstract class SearchCondition implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132224644L;

	public SearchCondition() {
	}

	/**
	 * Cloning constructor, called first by every subclass's cloning constructor.
	 */
	protected SearchCondition(SearchCondition original, int depth) {
	}

	/**
	 * Deserialization constructor, called first by every subclass's map constructor. This class
	 * reads no keys, so the map is left as it is.
	 */
	public SearchCondition(Map<String, Object> map) {
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Creates a copy of the concrete condition with the given clone depth.
	 */
	protected abstract Object _createClone(int depth);

	/**
	 * Called by the subclasses after their own properties have been written.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
	}
}

/*
 * Abstract base for set operations that routes all three N4Cloneable entry points through the
 * single _createClone hook, each passing its own copy flag. Subclasses build the copy in their
 * copy constructors. They add their own NFON fields in serializeToNFON and call this empty base
 * version afterwards.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class SetOperation<T>
	implements N4Cloneable, SupportsNFON, Serializable {
	/**
	 * @serial Default Serialized version ID
	 */
	private static final long serialVersionUID = 20170223154954408L;

	public SetOperation() {
		super();
	}

	/**
	 * Copies nothing, as this base holds no state; the map constructor likewise reads no keys.
	 */
	protected SetOperation(final SetOperation<T> orig, final int cloneType) { }

	public SetOperation(final Map<String, Object> aValues) { }

	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected abstract Object _createClone(int cloneType);

	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer)
						throws IOException { }
}

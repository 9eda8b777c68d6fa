/*
 * Models the return control, an actionable icon box that reports states of its own. It adds no
 * children and only overrides copying, state-map reading, applyStates and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4ReturnType extends N4IconBoxType implements N4ActionableTrait {

	public N4ReturnType() {
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public void readStateMapData(
			com.n4.framework.util.BinaryReaderWriter data)
			throws com.n4.framework.uidl.N4ResourceException {
		readStateMap(data);
	}
	
	/**
	 * Covariant override, so callers get an N4ReturnType back without casting; the cast assumes
	 * the superclass returns an instance of this class.
	 */
	@Override
	public N4ReturnType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ReturnType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "Return";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

}

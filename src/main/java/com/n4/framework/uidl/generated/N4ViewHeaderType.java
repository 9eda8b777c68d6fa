/*
 * Describes the UIDL element "ViewHeader", a stateful header whose state word must hold both a
 * strength group and a size group. Its state map is read from a binary reader, and applyStates
 * returns the narrowed type. Size is a three-bit field in bits 40–42, so each named size is a
 * small multiple of 2^40.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The header of a view, carrying a size state and the header strength trait.
 */
public class N4ViewHeaderType extends N4ViewAndApplingHeaderBaseType implements N4HasHeaderStrengthTrait {
	/**
	 * Equals 7 × 2^40. The values below are 1 to 5 times 2^40 (regular, for example, is 3 × 2^40),
	 * which leaves 0 for no size set.
	 */
	public static final long STATE_size_MASK = 7696581394432L;
	public static final long STATE_size_fallback = 1099511627776L;
	public static final long STATE_size_collapsed = 2199023255552L;
	public static final long STATE_size_regular = 3298534883328L;
	public static final long STATE_size_large = 4398046511104L;
	public static final long STATE_size_dynamic = 5497558138880L;
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// 60129542144 is 14 × 2^32, which covers bits 33–35, so it never overlaps the size bits.
		// Both groups are checked before super.checkStates runs.
		checkRequiredState("strength", states, 60129542144L);
		checkRequiredState("size", states, 7696581394432L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4ViewHeaderType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ViewHeaderType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ViewHeader";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}

/*
 * Models a rating value container whose type state is required: checkStates checks the type before
 * the inherited checks run. It has no children of its own, only a reflective copy factory, a
 * state-map reader and the six type constants with their mask.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4RatingValueType extends N4FlowBoxType {

	public N4RatingValueType() {
	}

	@Override
	public void checkStates(long stateMap)
			throws N4ResourceStateException {
		// If checkRequiredState throws for a missing type, super.checkStates is not reached.
		checkRequiredState("type", stateMap, STATE_type_MASK);
		super.checkStates(stateMap);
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
	
	@Override
	public N4RatingValueType applyStates(N4States states) throws N4ResourceStateException {
		return (N4RatingValueType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "RatingValue";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * Type is a three-bit field from bit 40. Generic through speed are 1 to 6 times 2 to the 40th
	 * and the mask is 7 times it, so each type is matched by equality after masking. For example,
	 * like (2) and mood (3) both contain bit 41.
	 */
	public static final long STATE_type_generic = 1099511627776L;
	public static final long STATE_type_like = 2199023255552L;
	public static final long STATE_type_mood = 3298534883328L;
	public static final long STATE_type_value = 4398046511104L;
	public static final long STATE_type_quality = 5497558138880L;
	public static final long STATE_type_speed = 6597069766656L;
	public static final long STATE_type_MASK = 7696581394432L;
}

/*
 * Describes a placement relative to zero, one or two referenced values of the generic type T,
 * together with a PositionType that says how the references are used. It can be built from a map
 * during NFON reading, cloned with a freezeMode, compared strictly or loosely, and written out
 * with null fields left out. Both references are treated as nested values: cloneCopy deep-copies
 * them on cloning, and they are registered with checkForObserving. The reference counts in the
 * class comment are left to callers, since the setters store each field on its own.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 *
 * POSITION DEFINITION / CONVENTION :
 *
 * - BEFORE/AFTER reference exactly one element (ref1). - BETWEEN references
 * exactly two elements (ref1 and ref2). - AT_START references no element. -
 * AT_END references no element.
 *
 */
public class Position<T> extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175524293L;
	protected static final String PROPERTY_REF1 = "ref1";
	protected static final String PROPERTY_REF2 = "ref2";
	protected static final String PROPERTY_TYPE = "type";

	public Position() {
		super();
	}

	/**
	 * Sets only the type. A null argument leaves it null, the same as the no-argument constructor.
	 * m_type is still null when it is passed as the old value to checkProperty.
	 */
	public Position(PositionType positionType) {
		if (positionType != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, positionType);
		}
	}

	/**
	 * Clone constructor (used from _createClone() to preserve the type).
	 *
	 * @param template
	 * @param freezeMode
	 */
	protected Position(Position<T> template, int freezeMode) {
		super(template, freezeMode);

		// Both references go through cloneCopy with the caller's freezeMode, so the clone gets its
		// own copies, while the enum type is shared.
		this.m_ref1 = checkProperty(PROPERTY_REF1, null, cloneCopy(template.m_ref1, freezeMode));
		this.m_ref2 = checkProperty(PROPERTY_REF2, null, cloneCopy(template.m_ref2, freezeMode));
		this.m_type = template.m_type;
	}

	@Override
	protected N4Object _createClone(int freezeMode) {
		return new Position<>(this, freezeMode);
	}

	/**
	 * Constructor based on Map content (used for NFON de-serialization).
	 *
	 * @param properties
	 */
	@SuppressWarnings("unchecked")
	public Position(Map<String, Object> properties) {
		super(properties);
		if (properties.isEmpty()) {
			return;
		}
		Object obj;
		obj = properties.remove(PROPERTY_REF1);
		if (obj != null) {
			// The cast to T is erased, so any non-null value is stored without a type check. A
			// wrong type shows up only later, when a caller uses getRef1 or getRef2 as a concrete
			// T.
			this.m_ref1 = (T) checkProperty(PROPERTY_REF1, null, obj);
		}
		obj = properties.remove(PROPERTY_REF2);
		if (obj != null) {
			this.m_ref2 = (T) checkProperty(PROPERTY_REF2, null, obj);
		}
		obj = properties.remove(PROPERTY_TYPE);
		if (obj != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, null, (PositionType) obj);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The check is against the raw type, so Positions with different type arguments can be
		// compared and can be equal.
		if (obj == null || !(obj instanceof Position)) {
			return false;
		}
		final Position<?> ao_ = (Position<?>) obj;
		return attributesEquals(ao_, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof Position)) {
			return false;
		}
		final Position<?> ao_ = (Position<?>) obj;
		return attributesEquals(ao_, false);
	}

	/**
	 * Compares ref1, ref2 and type in that order, returning false at the first difference, and
	 * then defers to the superclass.
	 */
	protected boolean attributesEquals(Position<?> ao_, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_ref1, ao_.m_ref1, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_ref2, ao_.m_ref2, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, ao_.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(ao_, strict);
	}

	public void setRef1(T value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REF1, m_ref1, value, (v) -> {
			m_ref1 = v;
		});
	}

	@NFON_READ
	private T m_ref1;

	public T getRef1() {
		return m_ref1;
	}

	public void setRef2(T value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REF2, m_ref2, value, (v) -> {
			m_ref2 = v;
		});
	}

	@NFON_READ
	private T m_ref2;

	public T getRef2() {
		return m_ref2;
	}

	public void setType(PositionType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, (v) -> {
			m_type = v;
		});
	}

	@NFON_READ
	private PositionType m_type;

	public PositionType getType() {
		return m_type;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Both references are handed to checkForObserving whatever T is; the enum type is not.
		checkForObserving(observing, PROPERTY_REF1, m_ref1);
		checkForObserving(observing, PROPERTY_REF2, m_ref2);
		super.observingChanged(observing);
	}

	/**
	 * Dto -> NFON serialization
	 *
	 * @param api
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Output order is ref1, ref2, type, then the superclass fields. A missing reference, for
		// example ref2 with BEFORE, is simply not written and reads back as null.
		T attref1 = m_ref1;
		if (attref1 != null) {
			api.serializeValue(PROPERTY_REF1, attref1);
		}
		T attref2 = m_ref2;
		if (attref2 != null) {
			api.serializeValue(PROPERTY_REF2, attref2);
		}
		PositionType atttype = m_type;
		if (atttype != null) {
			api.serializeValue(PROPERTY_TYPE, atttype);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The tag carries no type argument, so T is not recorded, and the map constructor stores
		// the refs as whatever objects the reader supplies.
		api.serializeValue("@type", "n4.model.common.Position");
		serializeToNFON(api);
	}

}

package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Matches the value at a member of the searched object against a range of T (a date, an amount, a
 * location, ...). Either bound may be left null for an open range; null fields are left out of NFON
 * output.
 */
public class RangeCondition<T> extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_FROM = "from";
	protected static final String PROPERTY_MEMBER = "member";
	protected static final String PROPERTY_TO = "to";

	private static final long serialVersionUID = 20170405132224658L;
	@NFON_READ
	private T m_from;
	@NFON_READ
	private String m_member;
	@NFON_READ
	private T m_to;

	public RangeCondition() {
	}

	/**
	 * A null member leaves the field unset, the same as the default constructor.
	 */
	public RangeCondition(String member) {
		if (member != null) {
			this.m_member = member;
		}
	}

	/**
	 * The bounds may be any value, so they are copied with cloneCopy at the given depth.
	 */
	protected RangeCondition(RangeCondition<T> original, int depth) {
		super(original, depth);
		m_from = N4Object.cloneCopy(original.m_from, depth);
		m_member = original.m_member;
		m_to = N4Object.cloneCopy(original.m_to, depth);
	}

	/**
	 * Each known key is removed from the caller's map.
	 */
	public RangeCondition(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}

		Object fromValue = map.remove(PROPERTY_FROM);
		if (fromValue != null) {
			m_from = (T) fromValue;
		}
		Object memberValue = map.remove(PROPERTY_MEMBER);
		if (memberValue != null) {
			m_member = (String) memberValue;
		}
		Object toValue = map.remove(PROPERTY_TO);
		if (toValue != null) {
			m_to = (T) toValue;
		}
	}

	/**
	 * The lower bound of the range; null leaves the range open below.
	 */
	public void setFrom(T from) {
		this.m_from = from;
	}

	/**
	 * The upper bound of the range; null leaves the range open above.
	 */
	public void setTo(T to) {
		this.m_to = to;
	}

	@Override
	protected Object _createClone(int depth) {
		return new RangeCondition<T>(this, depth);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_from != null) {
			serializer.serializeValue(PROPERTY_FROM, m_from);
		}
		if (m_member != null) {
			serializer.serializeValue(PROPERTY_MEMBER, m_member);
		}
		if (m_to != null) {
			serializer.serializeValue(PROPERTY_TO, m_to);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.search.RangeCondition");
		serializeToNFON(serializer);
	}
}

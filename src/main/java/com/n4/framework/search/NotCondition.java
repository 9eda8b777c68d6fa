package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Negates a single condition (!): an object matches when it does not match the inner condition.
 * A null condition is left out of NFON output.
 */
public class NotCondition extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_CONDITION = "condition";

	private static final long serialVersionUID = 20170405132224653L;
	@NFON_READ
	private SearchCondition m_condition;

	public NotCondition() {
	}

	public NotCondition(SearchCondition condition) {
		if (condition != null) {
			this.m_condition = condition;
		}
	}

	/**
	 * The inner condition is cloned to the given depth rather than shared.
	 */
	protected NotCondition(NotCondition original, int depth) {
		super(original, depth);
		m_condition = N4Object.cloneCopy(original.m_condition, depth);
	}

	/**
	 * Removes "condition" from the caller's map.
	 */
	public NotCondition(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}

		Object conditionValue = map.remove(PROPERTY_CONDITION);
		if (conditionValue != null) {
			m_condition = (SearchCondition) conditionValue;
		}
	}

	/**
	 * The condition that must not match.
	 */
	public void setCondition(SearchCondition condition) {
		this.m_condition = condition;
	}

	@Override
	protected Object _createClone(int depth) {
		return new NotCondition(this, depth);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_condition != null) {
			serializer.serializeValue(PROPERTY_CONDITION, m_condition);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.search.NotCondition");
		serializeToNFON(serializer);
	}
}

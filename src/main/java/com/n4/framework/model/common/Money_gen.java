/*
 * Holds the amount and accounting unit behind Money and supplies construction, comparison and
 * serialization. Values arrive either through the two-argument constructor or from a property map
 * whose entries are removed as they are read. strictEquals and looseEquals share attributesEquals,
 * which checks the amount, then the unit, then the superclass. Null fields are skipped when
 * serializing, so a missing map entry and a null field lead to the same state.
 */
package com.n4.framework.model.common;

import java.util.Map;

public abstract class Money_gen extends com.n4.framework.model.ValueObject implements com.n4.framework.lang.Orderable<Money>, com.n4.framework.model.SupportsNFON {
	/**
	 * These keys are shared by the map constructor and serializeToNFON, so renaming one side
	 * breaks reading what the other wrote.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_UNIT = "unit";
	private static final long serialVersionUID = 20170223154954323L;
	
	@com.n4.framework.NFON_READ
	private com.n4.framework.lang.FixedPoint6 m_amount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.AccountingUnit m_unit;
	
	public Money_gen () { 
		super();
	}
	
	public Money_gen (final com.n4.framework.lang.FixedPoint6 amount, final com.n4.framework.model.common.AccountingUnit unit) { 
		super();
		if (amount != null) {
			m_amount = amount;
		}
		if (unit != null) {
			m_unit = unit;
		}
	}
	
	@SuppressWarnings("unchecked")
	public Money_gen (final Map<String,Object> values) { 
		super(values);
		// An empty map returns only after the superclass constructor has already consumed it.
		if (values.isEmpty()) {
			return;
		}
		Object obj;
		// remove consumes each key from the caller's map, so the map passed in is changed by
		// construction.
		obj = values.remove(PROPERTY_AMOUNT);
		if (obj != null) {
			m_amount = (com.n4.framework.lang.FixedPoint6) obj;
		}
		obj = values.remove(PROPERTY_UNIT);
		if (obj != null) {
			m_unit = (com.n4.framework.model.common.AccountingUnit) obj;
		}
	}
	
	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			// Only Money instances pass, so any other Money_gen subclass is never equal, even with
			// identical fields.
			if (obj != null && obj instanceof Money) {
				return attributesEquals((Money_gen) obj, true);
			}
			else {
				return false;
			}
		}
	}
		
	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			if (obj != null && obj instanceof Money) {
				return attributesEquals((Money_gen) obj, false);
			}
			else {
				return false;
			}
		}
	}
	
	protected boolean attributesEquals(final Money_gen otherObj, final boolean strictEquals) {
	    // The amount is checked before the unit, and the first mismatch returns without consulting
	    // the superclass.
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_amount, otherObj.m_amount, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_unit, otherObj.m_unit, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * Set the value.
	 * 
	 * @param amount The value that will be stored in the internal
	 *               variable "m_amount".
	 */
	public void setAmount(com.n4.framework.lang.FixedPoint6 amount) {
		m_amount = amount;
	}

	/**
	 * Get the value.
	 * 
	 * @return The value of the internal variable "m_amount"
	 */
	public com.n4.framework.lang.FixedPoint6 getAmount() {
		return m_amount;
	}
	
	/**
	 * Set the value.
	 * 
	 * @param unit The value that will be stored in the internal
	 *               variable "m_unit".
	 */
	public void setUnit(com.n4.framework.model.common.AccountingUnit unit) {
		m_unit = unit;
	}

	/**
	 * Get the value.
	 * 
	 * @return The value of the internal variable "m_unit"
	 */
	public com.n4.framework.model.common.AccountingUnit getUnit() {
		return m_unit;
	}
	
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// An absent field writes no key at all, and the superclass properties are written after
		// these two.
		if (m_amount != null) {
			serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_unit != null) {
			serializer.serializeValue(PROPERTY_UNIT, m_unit);
		}
		super.serializeToNFON(serializer);
	}
}

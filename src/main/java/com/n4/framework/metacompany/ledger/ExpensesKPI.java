/*
 * Holds a pair of expense totals, gross and net, as a value object that is compared field by field
 * in strict or loose mode and written to NFON. It has no setters or value constructor, so the
 * totals are only filled from a serialized state map or copied from another instance.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class ExpensesKPI extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
	protected static final String PROPERTY_TOTALNETAMOUNT = "totalNetAmount";

	private static final long serialVersionUID = 20170223154953652L;

	@NFON_READ
	private Money m_totalGrossAmount;
	@NFON_READ
	private Money m_totalNetAmount;

	/**
	 * Default Constructor
	 */
	public ExpensesKPI() {
	}

	/**
	 * Copy Constructor
	 */
	protected ExpensesKPI(ExpensesKPI source, int cloneMode) {
		super(source, cloneMode);
		// Both totals are shared by reference with the source.
		m_totalGrossAmount = source.m_totalGrossAmount;
		m_totalNetAmount = source.m_totalNetAmount;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ExpensesKPI(this, cloneMode);
	}

	/**
	 * Serialization Constructor
	 */
	public ExpensesKPI(Map<String, Object> state) {
		super(state);
		// An empty state map leaves both totals null; otherwise each key is removed from the map
		// as it is read.
		if (state.isEmpty()) {
			return;
		}
		Object value = null;
		value = state.remove("totalGrossAmount");
		if (value != null) {
			m_totalGrossAmount = checkProperty("totalGrossAmount", null, (Money) value);
		}
		value = state.remove("totalNetAmount");
		if (value != null) {
			m_totalNetAmount = checkProperty("totalNetAmount", null, (Money) value);
		}
	}

	@Override
	public boolean strictEquals(Object o) {
		if (this == o) { // NOSONAR - intentional relation of "o" to "this"
			return true;
		}
		if (o == null || !(o instanceof ExpensesKPI)) {
			return false;
		}
		return this.attributesEquals((ExpensesKPI) o, true);
	}

	@Override
	public boolean looseEquals(Object o) {
		// Unlike strictEquals this passes false, so each total and the superclass fields use loose
		// comparison.
		if (this == o) { // NOSONAR - intentional relation of "o" to "this"
			return true;
		}
		if (o == null || !(o instanceof ExpensesKPI)) {
			return false;
		}
		return this.attributesEquals((ExpensesKPI) o, false);
	}

	/**
	 * Gross is compared before net, stopping at the first mismatch; the cast selects the
	 * SimpleDataObject overload for the superclass fields.
	 */
	protected boolean attributesEquals(ExpensesKPI o, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_totalGrossAmount, o.m_totalGrossAmount, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalNetAmount, o.m_totalNetAmount, strictEquals)) {
			return false;
		}
		return super.attributesEquals((SimpleDataObject)o, strictEquals);
	}

	public Money getTotalGrossAmount() {
		return m_totalGrossAmount;
	}

	public Money getTotalNetAmount() {
		return m_totalNetAmount;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		Money totalGrossAmount = m_totalGrossAmount;
		// Null totals are left out of the output, and both totals precede the superclass fields.
		if (totalGrossAmount != null) {
			s.serializeValue("totalGrossAmount", totalGrossAmount);
		}
		Money totalNetAmount = m_totalNetAmount;
		if (totalNetAmount != null) {
			s.serializeValue("totalNetAmount", totalNetAmount);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written before any field.
		s.serializeValue("@type", "n4.metacompany.ledger.ExpensesKPI");
		this.serializeToNFON(s);
	}
}

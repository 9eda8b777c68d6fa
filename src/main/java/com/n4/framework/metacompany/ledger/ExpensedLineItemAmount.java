/*
 * Records the gross amount expensed against one line item, plus a reference to the expense item
 * within an expense transaction. The main constructor sets only amount and line item; the expense
 * item is attached later through setExpenseItem. Fields are rebuilt from a state map with the same
 * keys serializeToNFON writes, and references come from getDOReference as
 * ExpensedLineItemAmountDORef instances.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This entity holds an expensed gross amount per LineItem, linked to an ExpenseItem.
 * 
 *
 */
@SuppressWarnings("unused")
public class ExpensedLineItemAmount extends IdentifiableDataObject implements SupportsNFON {

	protected static final String PROPERTY_EXPENSEITEM = "expenseItem";
	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
	protected static final String PROPERTY_LINEITEM = "lineItem";

	private static final long serialVersionUID = 201706221755236413L;

	@NFON_READ
	private IDORef<ExpenseTransaction, ExpenseItem> m_expenseItem;
	@NFON_READ
	private Money m_grossAmount;
	@NFON_READ
	private PDORef<LineItem> m_lineItem;

	/**
	 * Default Constructor
	 */
	public ExpensedLineItemAmount() {
	}

	/**
	 * Main Constructor
	 */
	public ExpensedLineItemAmount(Money grossAmount, PDORef<LineItem> lineItem) {
		// A null argument leaves its field unset, as the default constructor would.
		if (grossAmount != null) {
			m_grossAmount = checkProperty("grossAmount", m_grossAmount, grossAmount);
		}
		if (lineItem != null) {
			m_lineItem = checkProperty("lineItem", m_lineItem, lineItem);
		}
	}

	/**
	 * Copy Constructor
	 */
	protected ExpensedLineItemAmount(ExpensedLineItemAmount source, int cloneMode) {
		super(source, cloneMode);
		// All three values are shared by reference; cloneMode only reaches the superclass
		// constructor.
		m_expenseItem = source.m_expenseItem;
		m_grossAmount = source.m_grossAmount;
		m_lineItem = source.m_lineItem;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ExpensedLineItemAmount(this, cloneMode);
	}

	/**
	 * Serialization Constructor
	 */
	public ExpensedLineItemAmount(Map<String, Object> state) {
		super(state);
		if (state.isEmpty()) {
			return;
		}
		Object value = null;
		// Each key is removed from the map as it is read; the generic casts are unchecked, so only
		// the raw IDORef and PDORef types are verified and a wrong type argument goes unnoticed
		// here.
		value = state.remove("expenseItem");
		if (value != null) {
			m_expenseItem = checkProperty("expenseItem", null, (IDORef<ExpenseTransaction, ExpenseItem>) value);
		}
		value = state.remove("grossAmount");
		if (value != null) {
			m_grossAmount = checkProperty("grossAmount", null, (Money) value);
		}
		value = state.remove("lineItem");
		if (value != null) {
			m_lineItem = checkProperty("lineItem", null, (PDORef<LineItem>) value);
		}
	}

	@Override
	public boolean strictEquals(Object o) {
		if (this == o) { // NOSONAR - intentional relation of "o" to "this"
			return true;
		}
		if (o == null || !(o instanceof ExpensedLineItemAmount)) {
			return false;
		}
		return this.attributesEquals((ExpensedLineItemAmount) o, true);
	}

	/**
	 * Compares expense item, gross amount and line item in that order, then the superclass fields,
	 * stopping at the first mismatch; the cast selects the IdentifiableDataObject overload.
	 */
	protected boolean attributesEquals(ExpensedLineItemAmount o, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_expenseItem, o.m_expenseItem, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_grossAmount, o.m_grossAmount, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_lineItem, o.m_lineItem, strictEquals)) {
			return false;
		}
		return super.attributesEquals((IdentifiableDataObject)o, strictEquals);
	}

	public void setExpenseItem(IDORef<ExpenseTransaction, ExpenseItem> expenseItem) {
		// Each setter calls checkImmutable before recording the change through
		// checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue("expenseItem", m_expenseItem, expenseItem, m_expenseItem -> this.m_expenseItem = m_expenseItem);
	}

	public IDORef<ExpenseTransaction, ExpenseItem> getExpenseItem() {
		return m_expenseItem;
	}

	public void setGrossAmount(Money grossAmount) {
		checkImmutable();
		checkAndSetChangedValue("grossAmount", m_grossAmount, grossAmount, m_grossAmount -> this.m_grossAmount = m_grossAmount);
	}

	public Money getGrossAmount() {
		return m_grossAmount;
	}

	public void setLineItem(PDORef<LineItem> lineItem) {
		checkImmutable();
		checkAndSetChangedValue("lineItem", m_lineItem, lineItem, m_lineItem -> this.m_lineItem = m_lineItem);
	}

	public PDORef<LineItem> getLineItem() {
		return m_lineItem;
	}

	@Override
	public IDORef<? extends PersistableDataObject, ExpensedLineItemAmount> getDOReference(boolean reduced) {
		return _getDOReference(ExpensedLineItemAmountDORef.class, reduced);
	}

	/**
	 * Casts the same reference for callers that need the concrete type.
	 */
	public ExpensedLineItemAmountDORef getExpensedLineItemAmountDOReference(boolean reduced) {
		return (ExpensedLineItemAmountDORef) _getDOReference(ExpensedLineItemAmountDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// Fields are written only when non-null, in the order expense item, gross amount, line
		// item, then the superclass's.
		IDORef<ExpenseTransaction, ExpenseItem> expenseItem = m_expenseItem;
		if (expenseItem != null) {
			s.serializeValue("expenseItem", expenseItem);
		}
		Money grossAmount = m_grossAmount;
		if (grossAmount != null) {
			s.serializeValue("grossAmount", grossAmount);
		}
		PDORef<LineItem> lineItem = m_lineItem;
		if (lineItem != null) {
			s.serializeValue("lineItem", lineItem);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag precedes every field.
		s.serializeValue("@type", "n4.metacompany.ledger.ExpensedLineItemAmount");
		this.serializeToNFON(s);
	}

	@Override
	protected String getTypeShortName() {
		return "ledger_expensedlineitemamount";
	}
}

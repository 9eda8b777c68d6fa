/*
 * Holds the editable state for voiding one line item: the line item, its fulfilment unit item, the
 * cancelation reason, the quantity and amount limits, and the selected and available income
 * transactions. Each setter passes the property name, old value, new value and an assigning lambda
 * to checkAndSetChangedValue, so every change goes through one path. The step controller reads and
 * writes this object through bindings. checkDetailsStepInput then checks the unit item's fulfilled
 * quantity against the quantity limit.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

public class N4RegisterVoidLineItemCDO extends N4Object {
	private static final long serialVersionUID = -4371379530867555170L;
	private LineItemCDO m_lineItem;
	private FulfillmentUnitItem m_unitItem;
	private LineItemCancelationReason m_cancelationReason;
	
	/**
	 * Upper bound for the fulfilled quantity in checkDetailsStepInput; together with m_maxAmount
	 * the step controller uses it to prorate the price.
	 */
	private Quantity<?> m_maxQuantity; 
	private Money m_maxAmount;
	private IncomeTransaction m_selectedIncomeTransaction;
	/**
	 * Starts as an empty list and has no setter, so callers fill it through the getter.
	 */
	private DataList<IncomeTransaction> m_availableIncomeTransactions = new DataList<>();
	
	public void setLineItem(LineItemCDO lineItem) {
		checkAndSetChangedValue("lineItem", m_lineItem, lineItem, v -> m_lineItem = v);
	}
	
	public LineItemCDO getLineItem() {
		return m_lineItem;
	}
	
	public void setUnitItem(FulfillmentUnitItem unitItem) {
		checkAndSetChangedValue("unitItem", m_unitItem, unitItem, v -> m_unitItem = v);
	}
	
	public FulfillmentUnitItem getUnitItem() {
		return m_unitItem;
	}
	
	public void setCancelationReason(LineItemCancelationReason cancelationReason) {
		checkAndSetChangedValue("cancelationReason", m_cancelationReason, cancelationReason, v -> m_cancelationReason = v);
	}
	
	public LineItemCancelationReason getCancelationReason() {
		return m_cancelationReason;
	}
	
	public void setMaxQuantity(Quantity<?> maxQuantity) {
		checkAndSetChangedValue("maxQuantity", m_maxQuantity, maxQuantity, v -> m_maxQuantity = v);
	}
	
	public Quantity<?> getMaxQuantity() {
		return m_maxQuantity;
	}
	
	public void setMaxAmount(Money maxAmount) {
		checkAndSetChangedValue("maxAmount", m_maxAmount, maxAmount, v -> m_maxAmount = v);
	}
	
	public Money getMaxAmount() {
		return m_maxAmount;
	}
	
	public void setSelectedIncomeTransaction(IncomeTransaction selectedIncomeTransaction) {
		checkAndSetChangedValue("selectedIncomeTransaction", m_selectedIncomeTransaction, selectedIncomeTransaction, v -> m_selectedIncomeTransaction = v);
	}
	
	public IncomeTransaction getSelectedIncomeTransaction() {
		return m_selectedIncomeTransaction;
	}
	
	public DataList<IncomeTransaction> getAvailableIncomeTransactions() {
		return m_availableIncomeTransactions;
	}
	
	/**
	 * Needs a unit item with a non-null fulfilled quantity, or the value calls throw. True only
	 * for a positive quantity not above the limit; with a limit of 3 pieces, 0 gives false, 2
	 * gives true and 4 gives false.
	 */
	public boolean checkDetailsStepInput() {
		Quantity fulfilled = getUnitItem().getFulfilledQuantity();
		FixedPoint6 value = fulfilled.getValue();
		return !value.isZero() && !value.isNegative() && !fulfilled.greaterThan(getMaxQuantity());
	}
	
	@Override
	protected void observingChanged(boolean observing) {
		// Hands the current observing state to the available-transactions list under its property
		// name before the superclass handles the change.
		checkForObserving(observing, "availableIncomeTransactions", m_availableIncomeTransactions);
		super.observingChanged(observing);
	}
	
	@Override
	protected N4Object _createClone(int level) {
		// Cloning is refused at every level by throwing.
		throw new IllegalCloneCopyCallException(getClass(), level);
	}
}

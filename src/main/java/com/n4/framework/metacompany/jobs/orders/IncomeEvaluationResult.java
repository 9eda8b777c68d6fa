/*
 * Pairs a list of per-income changes with the order-level evaluation result. Unlike its neighbours
 * it has no superclass and is a plain N4Cloneable and Serializable holder: setters assign directly
 * with no immutability check or change tracking, and it defines no equality methods. Cloning goes
 * through _createClone with the clone flags, which deep-copies both fields through
 * N4Object.cloneCopy.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.pricerules.EvaluatedObjectChanges;
import com.n4.framework.metacompany.pricerules.OrderEvaluationResult;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Contains changes on affected incomes and the resulting order changes.
 */
public class IncomeEvaluationResult implements N4Cloneable, SupportsNFON, Serializable {

	/* derived constants */
	protected static final String PROPERTY_CHANGESONINCOMES = "changesOnIncomes";
	protected static final String PROPERTY_ORDERRESULT = "orderResult";

	private static final long serialVersionUID = 20171113155827045L;

	@NFON_READ
	private DataList<EvaluatedObjectChanges> m_changesOnIncomes;
	@NFON_READ
	private OrderEvaluationResult m_orderResult;

	/**
	 * The list default is an empty DataList, so a freshly constructed object never returns null
	 * from getChangesOnIncomes until a null is set or read from a map.
	 */
	private final void _setupPropertyDefaults() {
		m_changesOnIncomes = new DataList<EvaluatedObjectChanges>();
	}

	public IncomeEvaluationResult() {
		_setupPropertyDefaults();
	}

	/**
	 * A null order result leaves the field null; it is stored without checks or copying.
	 */
	public IncomeEvaluationResult(OrderEvaluationResult orderResult) {
		_setupPropertyDefaults();
		if (orderResult != null) {
			this.m_orderResult = orderResult;
		}
	}

	/**
	 * No defaults are set up here; both fields come from N4Object.cloneCopy with the caller's
	 * clone mode.
	 */
	protected IncomeEvaluationResult(IncomeEvaluationResult other, int cloneMode) {
		this.m_changesOnIncomes = N4Object.cloneCopy(other.m_changesOnIncomes, cloneMode);
		this.m_orderResult = N4Object.cloneCopy(other.m_orderResult, cloneMode);
	}

	/**
	 * An empty map only sets up the defaults. Otherwise a missing or null list falls back to a new
	 * empty list, and both casts are unchecked, so a wrong element type surfaces only when
	 * elements are used.
	 */
	@SuppressWarnings("unchecked")
	public IncomeEvaluationResult(Map<String, Object> fields) {
		if (fields.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object value;
		value = fields.remove(PROPERTY_CHANGESONINCOMES);
		this.m_changesOnIncomes = value != null ? (DataList<EvaluatedObjectChanges>) value
				: new DataList<EvaluatedObjectChanges>();
		value = fields.remove(PROPERTY_ORDERRESULT);
		if (value != null) {
			this.m_orderResult = (OrderEvaluationResult) value;
		}
	}

	/**
	 * A list of the changed incomes.
	 */
	public void setChangesOnIncomes(DataList<EvaluatedObjectChanges> changesOnIncomes) {
		// The reference is stored directly, and null is accepted, which is why serializeToNFON
		// checks for it.
		this.m_changesOnIncomes = changesOnIncomes;
	}

	public DataList<EvaluatedObjectChanges> getChangesOnIncomes() {
		return m_changesOnIncomes;
	}

	/**
	 * The changes applied to the order
	 */
	public void setOrderResult(OrderEvaluationResult orderResult) {
		this.m_orderResult = orderResult;
	}

	public OrderEvaluationResult getOrderResult() {
		return m_orderResult;
	}

	/**
	 * The result type is inferred from the caller's assignment target, so a target other than
	 * IncomeEvaluationResult compiles but fails with ClassCastException at the call site.
	 */
	public <CLONE_T> CLONE_T createMutableClone() {
		// clone mode 4: mutable clone
		@SuppressWarnings("unchecked")
		CLONE_T result = (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
		return result;
	}

	public <CLONE_T> CLONE_T copyObject() {
		// clone mode 2: copy
		@SuppressWarnings("unchecked")
		CLONE_T result = (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
		return result;
	}

	public <CLONE_T> CLONE_T cloneObject() {
		// clone mode 1: clone
		@SuppressWarnings("unchecked")
		CLONE_T result = (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
		return result;
	}

	protected Object _createClone(int cloneMode) {
		return new IncomeEvaluationResult(this, cloneMode);
	}

	/**
	 * Null fields are skipped, and there is no superclass call because this class has no
	 * serialized superclass state.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		DataList<EvaluatedObjectChanges> changesOnIncomes = this.m_changesOnIncomes;
		if (changesOnIncomes != null) {
			api.serializeValue(PROPERTY_CHANGESONINCOMES, changesOnIncomes);
		}
		OrderEvaluationResult orderResult = this.m_orderResult;
		if (orderResult != null) {
			api.serializeValue(PROPERTY_ORDERRESULT, orderResult);
		}

	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.jobs.orders.IncomeEvaluationResult");
		serializeToNFON(api);
	}

}

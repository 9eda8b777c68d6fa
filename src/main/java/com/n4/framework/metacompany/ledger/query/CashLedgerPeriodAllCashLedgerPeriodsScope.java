package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Specialized Scope class that contains the JTL metamodel data for
 * the scope <code>allCashLedgerPeriods</code> of type
 * <code>CashLedgerPeriod</code>.
 * <p>
 * For additional details regarding targets and conditions, see {@link Scope}.
 */
public class CashLedgerPeriodAllCashLedgerPeriodsScope extends
		Scope<CashLedgerPeriod> implements Serializable {
	/**
	 * Changing this value makes previously serialized instances of this scope fail to deserialize.
	 */
	private static final long serialVersionUID = 20180420180723280L;

	/**
	 * Type of objects (as Class) for which this scope applies.
	 */
	public final Class<?> appliesTo = CashLedgerPeriod.class;

	/**
	 * Flags indicating some aspects. See enum values.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/**
	 * The name of the Module where the managed type of this scope is declared.
	 */
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.CashLedgerPeriod";

	private Set<String> targetAttributes;
	/**
	 * Both maps stay null until their accessor or the copy constructor fills them, so read them
	 * through the accessors.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public List<PDORef<ServiceLocation>> targetsServiceLocation;
	public ObjectScopeRange<Date> conditionsDate;

	/**
	 * Constructs a scope without targets or conditions set.
	 */
	public CashLedgerPeriodAllCashLedgerPeriodsScope() {
		super("allCashLedgerPeriods", "allCashLedgerPeriods", "n4.metacompany.ledger.query.CashLedgerPeriodAllCashLedgerPeriodsScope", new String[] { "startDate" });
	}

	@SuppressWarnings("synthetic-access")
	protected CashLedgerPeriodAllCashLedgerPeriodsScope(CashLedgerPeriodAllCashLedgerPeriodsScope from, int cloneMode) {
		super(from, cloneMode);

		// Although copying deep, we share the string representation.
		if (from.targetAttributes != null) {
			// The clone gets its own set, so adding a name to it does not touch the source scope.
			targetAttributes = new HashSet<String>(from.targetAttributes);
		}

		// The target list is shared.
		this.targetsServiceLocation = from.targetsServiceLocation;

		// Although copying deep, we share the string representation.
		if (from.conditionAttributes != null) {
			// Only the map is new. The DataEnumSet values are shared, so changing a flag set in
			// place affects both scopes.
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from.conditionAttributes);
		}

		// The conditions object is shared.
		this.conditionsDate = from.conditionsDate;
	}

	@Override
	protected Scope<CashLedgerPeriod> _createClone(int cloneMode) {
		return new CashLedgerPeriodAllCashLedgerPeriodsScope(this, cloneMode);
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		// Lazily initialized on first access.
		if (targetAttributes == null) {
			Set<String> result = new HashSet<String>();
			// The key spells the field name targetsServiceLocation; keep the two in step when
			// renaming.
			result.add("targetsServiceLocation");
			targetAttributes = result;
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Lazily initialized on first access.
		if (conditionAttributes == null) {
			Map<String, DataEnumSet<ScopeAndFilterFlags>> result = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// The key spells the field name conditionsDate and must likewise be kept in step with
			// it.
			result.put("conditionsDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
			conditionAttributes = result;
		}
		return conditionAttributes;
	}
}

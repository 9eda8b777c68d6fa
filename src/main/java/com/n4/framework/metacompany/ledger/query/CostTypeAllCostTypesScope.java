package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.CostType;
import com.n4.framework.metacompany.ledger.CostTypeTypename;
import com.n4.framework.metacompany.ledger.UsageCondition;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Specialized Scope class that contains the JTL metamodel data for
 * the scope <code>allCostTypes</code> of type <code>CostType</code>.
 * <p>
 * For additional details regarding targets and conditions, see {@link Scope}.
 */
public class CostTypeAllCostTypesScope extends Scope<CostType> implements Serializable {
	/**
	 * Changing this value breaks deserialization of instances serialized under the old one.
	 */
	private static final long serialVersionUID = 20170321201556938L;

	/**
	 * Type of objects (as Class) for which this scope applies.
	 */
	public final Class<?> appliesTo = CostType.class;

	/**
	 * Flags indicating some aspects. See enum values.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

	/**
	 * The name of the Module where the managed type of this scope is declared.
	 */
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.CostType";

	/**
	 * Null until the accessor or the copy constructor sets it. This scope declares conditions
	 * only, with no target attributes.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	 * This is a list, in line with the class flag SUPPORTS_MULTIPLE_TYPES.
	 */
	public List<CostTypeTypename> type;
	public UsageCondition mode;
	public List<Long> conditionsNr;
	public String conditionsName;

	/**
	 * Constructs a scope without targets or conditions set.
	 */
	public CostTypeAllCostTypesScope() {
		super("allCostTypes", "allCostTypes", "n4.metacompany.ledger.query.CostTypeAllCostTypesScope", new String[] { "name" });
	}

	@SuppressWarnings("synthetic-access")
	protected CostTypeAllCostTypesScope(CostTypeAllCostTypesScope from, int cloneMode) {
		super(from, cloneMode);

		// The type list is shared.
		this.type = from.type;
		// mode is copied by reference, like the lists below.
		this.mode = from.mode;

		// Although copying deep, we share the string representation.
		if (from.conditionAttributes != null) {
			// The map is new but its DataEnumSet values are shared, so in-place flag changes reach
			// both scopes.
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from.conditionAttributes);
		}

		this.conditionsNr = from.conditionsNr;
		// Strings are immutable, so sharing this one cannot carry changes across.
		this.conditionsName = from.conditionsName;
	}

	@Override
	protected Scope<CostType> _createClone(int cloneMode) {
		return new CostTypeAllCostTypesScope(this, cloneMode);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Lazily initialized on first access.
		if (conditionAttributes == null) {
			Map<String, DataEnumSet<ScopeAndFilterFlags>> result = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Only conditionsNr is flagged for multiple conditions, matching its List type, while
			// conditionsName holds a single String. Both keys spell field names.
			result.put("conditionsNr", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			result.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			conditionAttributes = result;
		}
		return conditionAttributes;
	}
}

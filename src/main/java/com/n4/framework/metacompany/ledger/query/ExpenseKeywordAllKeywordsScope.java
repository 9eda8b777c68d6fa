package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.ExpenseKeyword;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Specialized Scope class that contains the JTL metamodel data for
 * the scope <code>allKeywords</code> of type <code>ExpenseKeyword</code>.
 * <p>
 * For additional details regarding targets and conditions, see {@link Scope}.
 */
public class ExpenseKeywordAllKeywordsScope extends Scope<ExpenseKeyword>
		implements Serializable {
	/**
	 * Changing this value breaks deserialization of instances serialized under the old one.
	 */
	private static final long serialVersionUID = 20170321201557175L;

	/**
	 * Type of objects (as Class) for which this scope applies.
	 */
	public final Class<?> appliesTo = ExpenseKeyword.class;

	/**
	 * Flags indicating some aspects. See enum values.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/**
	 * The name of the Module where the managed type of this scope is declared.
	 */
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.ExpenseKeyword";

	/**
	 * Null until _getFilters or the copy constructor fills it.
	 */
	private Map<String, Filter> _filters;

	/**
	 * Constructs a scope without targets or conditions set.
	 */
	public ExpenseKeywordAllKeywordsScope() {
		super("allKeywords", "allKeywords", "n4.metacompany.ledger.query.ExpenseKeywordAllKeywordsScope", new String[] { "name" });
	}

	@SuppressWarnings("synthetic-access")
	protected ExpenseKeywordAllKeywordsScope(
			ExpenseKeywordAllKeywordsScope from, int cloneMode) {
		super(from, cloneMode);

		// Although copying deep, we share the map content.
		if (from._filters != null) {
			// Only the map is new. The Filter objects are shared with the source scope.
			_filters = new HashMap<String, Filter>(from._filters);
		}
	}

	@Override
	protected Scope<ExpenseKeyword> _createClone(int cloneMode) {
		return new ExpenseKeywordAllKeywordsScope(this, cloneMode);
	}

	@Override
	protected Map<String, Filter> _getFilters() {
		// Lazily initialized on first access.
		if (_filters == null) {
			Map<String, Filter> result = new HashMap<String, Filter>();
			// The three name-filter methods look up this key, so renaming it here makes their get
			// return null.
			result.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this._filters = result;
		}
		return _filters;
	}

	/**
	 * Sets/overwrites the filter that is uniquely identified by <code>name</code>.
	 */
	public void setNameFilter(String conditions) {
		_setFilter(_getFilters().get("name"), conditions);
	}

	/**
	 * Sets/overwrites the filter that is uniquely identified by <code>name</code>.
	 */
	public void setNameFilter() {
		// Sets the same filter as above, but without a conditions string.
		_setFilter(_getFilters().get("name"));
	}

	/**
	 * Clears the filter that is uniquely identified by <code>name</code>.
	 */
	public void clearNameFilter() {
		// Goes through _getFilters, so the map is created even when only clearing.
		_clearFilter(_getFilters().get("name"));
	}
}

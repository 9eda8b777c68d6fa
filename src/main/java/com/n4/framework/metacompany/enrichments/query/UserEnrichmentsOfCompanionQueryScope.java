package com.n4.framework.metacompany.enrichments.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.enrichments.UserEnrichmentsOf;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *	Scope "companionQuery" for instances of {@link UserEnrichmentsOf}, targeting the companions of the passed objects.
 */
public class UserEnrichmentsOfCompanionQueryScope extends Scope<UserEnrichmentsOf> implements Serializable
{
	/** The class version for enabling Java serialization. */
	private static final long serialVersionUID = 20170321201555833L;

	/** The type of instance for which this filter object is created. */
	public final Class<?> appliesTo = UserEnrichmentsOf.class;

	public final String _jtlModuleName = "com.n4.framework.metacompany.enrichments.UserEnrichmentsOf";


	/** A value for checking whether all conditions of a certain type are supported by the filter. */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();


	/**
	 *	Creates a new instance of UserEnrichmentsOfCompanionQueryScope.
	 */
	public UserEnrichmentsOfCompanionQueryScope()
	{
		super("companionQuery", "companionQuery", "n4.metacompany.enrichments.query.UserEnrichmentsOfCompanionQueryScope");
	}


	/**
	 *	Creates a new instance of UserEnrichmentsOfCompanionQueryScope.
	 *	@param _cloneFrom The scope instance which properties should be cloned.
	 *	@param _depth The further depth for deep cloning.
	 */
	protected UserEnrichmentsOfCompanionQueryScope(UserEnrichmentsOfCompanionQueryScope _cloneFrom, int _depth)
	{
		super(_cloneFrom, _depth);
		// This is a shallow copy. The map is new, but the clone and its source share the same
		// Filter objects.
		if (_cloneFrom._filters != null)
			this._filters = new HashMap<>(_cloneFrom._filters);
		// The set is copied so it can be changed on its own. A null set stays null and is rebuilt
		// lazily.
		if (_cloneFrom.targetAttributes != null)
			this.targetAttributes = new HashSet<>(_cloneFrom.targetAttributes);
		// The list is shared by reference with the source scope, the same as the condition lists
		// in the other scope.
		this.targetsCompanionOf = _cloneFrom.targetsCompanionOf;
	}


	@Override
	protected Scope<UserEnrichmentsOf> _createClone(int _depth)
	{
		return new UserEnrichmentsOfCompanionQueryScope(this, _depth);
	}


	/** The map with all filters. May be <code>null</code> because of the lazy initialization. @see #_getFilters() */
	private Map<String, Filter> _filters;


	/**
	 *	Returns the map of filters. The key of the map is the filter name and the value is the filter.
	 *	@return The lazily created map with all filters supported by this scope.
	 */
	@Override
	protected Map<String, Filter> _getFilters()
	{
		if (_filters == null)
		{
			_filters = new HashMap<>();

			// The keys must match the names used by the set and clear methods below. A key that
			// does not match makes get() return null, and that null is passed on to _setFilter and
			// _clearFilter.
			_filters.put("hasPlannedExecution", new Filter("hasPlannedExecution", ScopeAndFilterFlags.USES_CONDITION_TYPE,
			                                               ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

			_filters.put("hasHighlightColor", new Filter("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE,
			                                             ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}

		return _filters;
	}


	/** The set with all target attributes. May be <code>null</code> because of the lazy initialization. @see #_getTargetAttributes() */
	private Set<String> targetAttributes;


	/**
	 *	Returns the set which contains all attributes which contain a reference to another object and the chain can be followed by the scope.
	 *	@return The lazily created set with all reference names supported by this scope.
	 */
	@Override
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<>();

			// "targetsCompanionOf" is the only reference chain this scope can follow.
			targetAttributes.add("targetsCompanionOf");
		}
		return targetAttributes;
	}


	/** The list for targetsCompanionOf. */
	public List<PDORef<? extends PersistableDataObject>> targetsCompanionOf;


	/**
	 *	Adds a filter restriction on planned executions.
	 *	@param _value The value for the "hasPlannedExecution" filter.
	 */
	public void setHasPlannedExecutionFilter(Boolean _value)
	{
		// A null _value is passed through unchanged. This differs from the overload without
		// arguments below.
		_setFilter(_getFilters().get("hasPlannedExecution"), _value);
	}


	/**
	 *	Adds the filter restriction on planned executions.
	 */
	public void setHasPlannedExecutionFilter()
	{
		// This form sets the filter without a value.
		_setFilter(_getFilters().get("hasPlannedExecution"));
	}


	/**
	 *	Clears the filter restriction on planned executions.
	 */
	public void clearHasPlannedExecutionFilter()
	{
		_clearFilter(_getFilters().get("hasPlannedExecution"));
	}


	/**
	 *	Adds a filter restriction on the highlight color.
	 *	@param _value The value for the "hasHighlightColor" filter.
	 */
	public void setHasHighlightColorFilter(Boolean _value)
	{
		_setFilter(_getFilters().get("hasHighlightColor"), _value);
	}


	/**
	 *	Adds the filter restriction on the highlight color.
	 */
	public void setHasHighlightColorFilter()
	{
		_setFilter(_getFilters().get("hasHighlightColor"));
	}


	/**
	 *	Clears the filter restriction on the highlight color.
	 */
	public void clearHasHighlightColorFilter()
	{
		_clearFilter(_getFilters().get("hasHighlightColor"));
	}
}

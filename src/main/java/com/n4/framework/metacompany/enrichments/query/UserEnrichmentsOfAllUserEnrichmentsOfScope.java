package com.n4.framework.metacompany.enrichments.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.enrichments.UserEnrichmentsOf;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *	Scope "allUserEnrichmentsOf" for instances of {@link UserEnrichmentsOf}.
 */
public class UserEnrichmentsOfAllUserEnrichmentsOfScope extends Scope<UserEnrichmentsOf> implements Serializable
{
	/** The class version for enabling Java serialization. */
	private static final long serialVersionUID = 201703212015558323L;

	/** The type of instance for which this filter object is created. */
	public final Class<?> appliesTo = UserEnrichmentsOf.class;

	public final String _jtlModuleName = "com.n4.framework.metacompany.enrichments.UserEnrichmentsOf";


	/** A value for checking whether all conditions of a certain type are supported by the filter. */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();


	/**
	 *	Creates a new instance of UserEnrichmentsOfAllUserEnrichmentsOfScope.
	 */
	public UserEnrichmentsOfAllUserEnrichmentsOfScope()
	{
		// The last argument follows the package of this class with the leading "com.n4.framework"
		// left off, the same naming that NFON type names use elsewhere in these files.
		super("allUserEnrichmentsOf", "allUserEnrichmentsOf", "n4.metacompany.enrichments.query.UserEnrichmentsOfAllUserEnrichmentsOfScope");
	}


	/**
	 *	Creates a new instance of UserEnrichmentsOfAllUserEnrichmentsOfScope.
	 *	@param _cloneFrom The scope instance which properties should be cloned.
	 *	@param _depth The further depth for deep cloning.
	 */
	protected UserEnrichmentsOfAllUserEnrichmentsOfScope(UserEnrichmentsOfAllUserEnrichmentsOfScope _cloneFrom, int _depth)
	{
		super(_cloneFrom, _depth);
		// A null map stays null so the clone builds its own map on first use. Otherwise the map is
		// copied, so adding to it in one scope does not change the other. The flag sets in it are
		// still shared.
		if (_cloneFrom.conditionAttributes != null)
			this.conditionAttributes = new HashMap<>(_cloneFrom.conditionAttributes);
		// Both condition lists are assigned by reference, not copied. The clone and its source
		// share the same list objects, so a change made through one shows in the other.
		this.conditionsObjectType = _cloneFrom.conditionsObjectType;
		this.conditionsInvolved = _cloneFrom.conditionsInvolved;
	}


	@Override
	protected Scope<UserEnrichmentsOf> _createClone(int _depth)
	{
		return new UserEnrichmentsOfAllUserEnrichmentsOfScope(this, _depth);
	}


	/** The map for condition attributes. May be <code>null</code> because of the lazy initialization. */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;


	/**
	 *	Returns the map of condition attributes. The key of the map is the attribute name and the value is a set of additional attributes of this condition.
	 *	@return The lazily created map with all condition attributes supported by this scope.
	 */
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// Built lazily and without synchronization. Two threads making the first call at once may
		// each create a map.
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<>();

			// Both attributes accept zero or several conditions, so an empty or absent list is a
			// valid condition value.
			conditionAttributes.put("conditionsObjectType", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsInvolved", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			                                                                ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}


	/** The list for conditionsObjectType. */
	public List<String> conditionsObjectType;


	/** The list for conditionsInvolved. */
	public List<DORef<? extends ReferenceableDataObject>> conditionsInvolved;
}

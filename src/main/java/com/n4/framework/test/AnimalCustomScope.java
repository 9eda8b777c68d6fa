/*
 * A query scope over Animal objects that passes its name and identifiers to the Scope base and
 * builds its condition map lazily. The copy constructor, reached through _createClone, gives each
 * clone its own copy of the condition map but shares the conditions string with the origin.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalCustomScope extends Scope<Animal> implements Serializable
{
	/** Serial Version UID */
	private static final long serialVersionUID = 201712131358595753L;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final Class<?> _staticAppliesTo = Animal.class;
	public final String _jtlModuleName = "global";
	public final String _endpoint = "test/animalcustomscope";

	/**
	 * Stays null until _getConditionAttributes is first called or a clone copies a non-null map
	 * from its origin.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	 * Constructor of the Scope.
	 */
	public AnimalCustomScope()
	{
		super(
			"AnimalCustomScope",
			"n4.test.AnimalCustomScope",
			"n4.test.AnimalCustomScope");
	}

	/**
	 * Copy Constructor.
 	 *
 	 * @param origin Source filter to copy.
 	 * @param cloneType the CloneType.
 	 */
	protected AnimalCustomScope(final AnimalCustomScope origin, final int cloneType)
	{
		super(origin, cloneType);

		final Map<String, DataEnumSet<ScopeAndFilterFlags>> originConditionAttributes =
			origin.conditionAttributes;
		if (originConditionAttributes != null)
		{
			// A new HashMap means that keys added to the clone's map leave the origin's map
			// untouched, but the DataEnumSet values are shared.
			conditionAttributes = new HashMap<>(originConditionAttributes);
		}
		// -- Field: conditions
		this.conditions = origin.conditions;
	}

	@Override
	protected Scope<Animal> _createClone(final int cloneType)
	{
		return new AnimalCustomScope(this, cloneType);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// On the first call this seeds a single "conditions" entry with an empty flag set.
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<>();
			conditionAttributes.put("conditions", new DataEnumSet<>(new ScopeAndFilterFlags[0]));
		}

		return conditionAttributes;
	}

	@Override
	protected N4URI getN4URI()
	{
		// The URI is rebuilt on each call, so it uses the organization context current at that
		// moment.
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext()
			+ "/globaltestscope");
	}

	// -- Fields and Properties
	public String conditions;
}

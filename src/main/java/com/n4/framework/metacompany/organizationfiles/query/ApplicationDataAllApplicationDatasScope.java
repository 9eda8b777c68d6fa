/*
 * Query scope named allApplicationDatas over ApplicationData objects, with a single condition: a
 * list of names held in conditionsName. The superclass receives the scope names and the array of
 * condition names at construction. _getConditionAttributes lazily builds a map that states, per
 * condition field, which flags apply. Cloning copies objectState, conditionAttributes and
 * conditionsName into new collections, so adding to or removing from a clone's lists leaves the
 * origin's untouched.
 */
package com.n4.framework.metacompany.organizationfiles.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationDataAllApplicationDatasScope extends Scope<ApplicationData> implements Serializable {

	/**
	* Serial Version UID
	*/
	private static final long serialVersionUID = 201801151652264813L;

	public final Class<?> appliesTo = ApplicationData.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/**
	 * Null until _getConditionAttributes first runs; a clone copies it only if the origin had
	 * already built it.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	* Module Name.
	*/
	public final String _jtlModuleName = "com.n4.framework.metacompany.organizationfiles.ApplicationData";

	/**
	* Defines the objectState property.
	*/
	public List<ObjectState> objectState;

	/**
	 * Defines the name condition.
	 */
	public List<String> conditionsName;

	/**
	 * Default Constructor.
	 */
	public ApplicationDataAllApplicationDatasScope() {

		// The string array holds the condition names, here only name, matching the single
		// conditionsName field.
		super("allApplicationDatas", "allApplicationDatas", "n4.metacompany.organizationfiles.query.ApplicationDataAllApplicationDatasScope",
			new String[] { "name" });

	}

	/**
	* Constructor for cloning.
	*/
	protected ApplicationDataAllApplicationDatasScope(ApplicationDataAllApplicationDatasScope origin, int depth) {
		super(origin, depth);

		List<ObjectState> objectState = origin.objectState;

		if (objectState != null)
			this.objectState = new ArrayList<ObjectState>(objectState);

		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = origin.conditionAttributes;

		// Shallow copy: the map is new, but its DataEnumSet values are the same instances the
		// origin holds.
		if (conditionAttributes != null)
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(conditionAttributes);

		// This list is copied as well, so the clone and the origin each hold their own name condition list.
		List<String> conditionsName = origin.conditionsName;

		if (conditionsName != null)
			this.conditionsName = new ArrayList<String>(conditionsName);

	}

	@Override
	protected Scope<ApplicationData> _createClone(int depth) {
		return new ApplicationDataAllApplicationDatasScope(this, depth);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// The map is built once and then reused on every later call.
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// conditionsName is flagged to allow zero conditions or several, so the name list may
			// be empty or hold multiple entries.
			conditionAttributes.put("conditionsName",
				new DataEnumSet<ScopeAndFilterFlags>(
					new ScopeAndFilterFlags[] {
						ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
						ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
					}));
		}
		return conditionAttributes;
	}

}

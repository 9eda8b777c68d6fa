/*
 * Defines the "allFeatures" query scope over Feature objects. The scope passes its name twice, a
 * type tag and the field list {"name", "subGroup.#d:name"} to the superclass, and it keeps its
 * default sort and the SUPPORTS_MULTIPLE_TYPES flag in public fields. The filter map, the
 * target-attribute set and the group-by options are each built lazily on the first call to their
 * getter. _createClone goes through the copy constructor, which gives the clone new containers for
 * those collections and for objectState, but shares the type and targetsScale lists with the
 * source.
 */
package com.n4.framework.metacompany.resources.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeatureAllFeaturesScope extends Scope<Feature> implements Serializable {

	public final Class<?> appliesTo = Feature.class;

	/**
	 * The one condition flag this scope declares; the other scopes in this package declare an
	 * empty set.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
	public String defaultSort = "+name";

	/**
	 * See {@link Scope} for details
	 */
	public FeatureAllFeaturesScope() {
		super("allFeatures", "allFeatures", "n4.metacompany.resources.features.query.FeatureAllFeaturesScope", new String[] {"name", "subGroup.#d:name"});

	}

	/**
	 * See {@link Scope} for details
	 */
	protected FeatureAllFeaturesScope(FeatureAllFeaturesScope source, int depth) {
		super(source, depth);

		// A collection the source never built stays null here, so the clone's own lazy getter
		// builds the defaults on first use.
		if (source._filters != null)
			_filters = new HashMap<String, Filter>(source._filters);

		defaultSort = source.defaultSort;

		// objectState has no lazy getter; null stays null.
		if (source.objectState != null)
			objectState = new ArrayList<ObjectState>(source.objectState);

		// type and targetsScale are assigned, not copied, so clone and source share the same
		// lists, and a change made through one shows in the other.
		type = source.type;

		if (source.targetAttributes != null)
			targetAttributes = new HashSet<String>(source.targetAttributes);

		targetsScale = source.targetsScale;

		// The clone depth is passed on for groupBy and groupValue, unlike the plain assignments
		// around them.
		groupBy = N4Object.cloneCopy(source.groupBy, depth);

		itemLimitPerGroup = source.itemLimitPerGroup;

		groupValue = N4Object.cloneCopy(source.groupValue, depth);

		if (source.groupByOptions != null)
			groupByOptions = new HashMap<String, GroupByOption<?>> (source.groupByOptions);

	}

	/**
	 * See {@link Scope} for details
	 */
	@Override
	protected Scope<Feature> _createClone(int depth) {
		return new FeatureAllFeaturesScope(this, depth);
	}

	/**
	 * See {@link Scope}
	 */
	protected Map<String, Filter> _getFilters()
	{
		// Built on first call with a single "name" filter, which setNameFilter and clearNameFilter
		// look up through this method.
		if (_filters == null)
		{
			_filters = new HashMap<String, Filter>();
			_filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE));
		}
		return _filters;
	}

	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.features.Feature";

	private Map<String, Filter> _filters;
	public List<ObjectState> objectState;
	private Set<String> targetAttributes;

	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			// The set holds field names, here only "targetsScale", the public list declared below.
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsScale");
		}
		return targetAttributes;
	}
	public List<FeatureGroup> type;
	public List<PDORef<? extends AbstractCategory>> targetsScale;

	public GroupByConfiguration groupBy;
	public int itemLimitPerGroup;
	public Object groupValue;
	private Map<String, GroupByOption<?>> groupByOptions;

	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		if (groupByOptions == null)
		{
			// Two options, "scaleType" and "group", each allowing DISCRETE_AUTO and
			// DISCRETE_EXPLICIT.
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			groupByOptions.put("scaleType", new GroupByOption<>
				("scaleType", new String[] {"DISCRETE_AUTO","DISCRETE_EXPLICIT"}, null, null, null, "scaleType", null, null));
			groupByOptions.put("group", new GroupByOption<>
				("group", new String[] {"DISCRETE_AUTO","DISCRETE_EXPLICIT"}, null, null, null, "group", null, null));
		}
		return groupByOptions;
	}

  public void setNameFilter(String value) {
    // Hands the lazily created "name" filter and the value to the superclass's _setFilter.
    _setFilter(_getFilters().get("name"), value);
  }
  public void clearNameFilter() {
    _clearFilter(_getFilters().get("name"));
  }

	private static final long serialVersionUID = 20190510201023347L;
}

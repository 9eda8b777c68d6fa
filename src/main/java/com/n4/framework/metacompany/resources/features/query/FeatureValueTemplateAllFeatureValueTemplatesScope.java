/*
 * Defines the "allFeatureValueTemplates" query scope over FeatureValueTemplate objects. It has a
 * "name" filter, three target lists (scales, features and resource categories), a scale-type
 * condition list and a "scaleType" group-by option. The filter map, the target-attribute set, the
 * condition-attribute map and the group-by options are each built lazily by their getter.
 * _createClone goes through the copy constructor, which makes new containers for those collections
 * and for objectState, shares the target and condition lists with the source, and passes groupBy
 * and groupValue through N4Object.cloneCopy with the given depth.
 */
package com.n4.framework.metacompany.resources.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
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

public class FeatureValueTemplateAllFeatureValueTemplatesScope extends Scope<FeatureValueTemplate> implements Serializable {

	public final Class<?> appliesTo = FeatureValueTemplate.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public String defaultSort = "+name";

	/**
	 * See {@link Scope} for details
	 */
	public FeatureValueTemplateAllFeatureValueTemplatesScope() {
		super("allFeatureValueTemplates", "allFeatureValueTemplates", "n4.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope", new String[] {"name"});

	}

	/**
	 * See {@link Scope} for details
	 */
	protected FeatureValueTemplateAllFeatureValueTemplatesScope(FeatureValueTemplateAllFeatureValueTemplatesScope source, int depth) {
		super(source, depth);

		// Each lazily built collection is copied only if the source has built it; otherwise the
		// clone builds its own defaults on first use.
		if (source._filters != null)
			_filters = new HashMap<String, Filter>(source._filters);

		defaultSort = source.defaultSort;

		if (source.objectState != null)
			objectState = new ArrayList<ObjectState>(source.objectState);

		if (source.targetAttributes != null)
			targetAttributes = new HashSet<String>(source.targetAttributes);

		// The target lists and conditionsScaleType are assigned, not copied, so clone and source
		// share them.
		targetsScale = source.targetsScale;
		targetsFeature = source.targetsFeature;
		targetsResourceCategory = source.targetsResourceCategory;

		// The map is new, but the DataEnumSet values inside it are the same objects as in the
		// source.
		if (source.conditionAttributes != null)
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(source.conditionAttributes);

		conditionsScaleType = source.conditionsScaleType;

		// The clone depth is passed on only for groupBy and groupValue.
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
	protected Scope<FeatureValueTemplate> _createClone(int depth) {
		return new FeatureValueTemplateAllFeatureValueTemplatesScope(this, depth);
	}

	/**
	 * See {@link Scope}
	 */
	protected Map<String, Filter> _getFilters()
	{
		// Built on first call; the "name" filter also carries SUPPORTS_ZERO_CONDITIONS, which the
		// FeatureAllFeaturesScope name filter does not.
		if (_filters == null)
		{
			_filters = new HashMap<String, Filter>();
			_filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return _filters;
	}

	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.features.FeatureValueTemplate";

	private Map<String, Filter> _filters;
	public List<ObjectState> objectState;
	private Set<String> targetAttributes;

	/**
	 * Built on first call with the names of the three public target lists declared below.
	 */
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsScale");
			targetAttributes.add("targetsFeature");
			targetAttributes.add("targetsResourceCategory");
		}
		return targetAttributes;
	}
	public List<PDORef<? extends AbstractScale>> targetsScale;
	public List<PDORef<? extends AbstractFeature>> targetsFeature;
	public List<PDORef<? extends AbstractCategory>> targetsResourceCategory;
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	 * Maps the field name "conditionsScaleType" to its flags: it may hold zero conditions or
	 * several.
	 */
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsScaleType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return conditionAttributes;
	}
	/**
	 * The scale types matched by the condition declared in _getConditionAttributes.
	 */
	public List<ScaleType> conditionsScaleType;

	public GroupByConfiguration groupBy;
	public int itemLimitPerGroup;
	public Object groupValue;
	private Map<String, GroupByOption<?>> groupByOptions;

	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		// Built on first call with a single "scaleType" option allowing DISCRETE_AUTO and
		// DISCRETE_EXPLICIT; this scope has no "group" option.
		if (groupByOptions == null)
		{
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			groupByOptions.put("scaleType", new GroupByOption<>
				("scaleType", new String[] {"DISCRETE_AUTO","DISCRETE_EXPLICIT"}, null, null, null, "scaleType", null, null));
		}
		return groupByOptions;
	}

  /**
   * The value is passed to the superclass's _setFilter together with the lazily created "name"
   * filter.
   */
  public void setNameFilter(String value) {
    _setFilter(_getFilters().get("name"), value);
  }
  /**
   * This overload calls the superclass's _setFilter with the "name" filter and no value.
   */
  public void setNameFilter() {
    _setFilter(_getFilters().get("name"));
  }
  /**
   * Goes through _getFilters, so it also works before any filter has been set.
   */
  public void clearNameFilter() {
    _clearFilter(_getFilters().get("name"));
  }

	private static final long serialVersionUID = 20190510201023360L;
}

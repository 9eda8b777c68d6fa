/*
 * Defines the "allTemplates" query scope over FeatureDefinitionTemplate objects, with "name" as
 * its field list. It has no filters and no condition flags, and its one target attribute is
 * targetsFeature, a list of category references. _createClone goes through the copy constructor,
 * which gives the clone a new target-attribute set but shares the targetsFeature list with the
 * source.
 */
package com.n4.framework.metacompany.resources.features.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureDefinitionTemplateAllTemplatesScope extends Scope<FeatureDefinitionTemplate> implements Serializable {

	public final Class<?> appliesTo = FeatureDefinitionTemplate.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/**
	 * See {@link Scope} for details
	 */
	public FeatureDefinitionTemplateAllTemplatesScope() {
		super("allTemplates", "allTemplates", "n4.metacompany.resources.features.query.FeatureDefinitionTemplateAllTemplatesScope", new String[] {"name"});

	}

	/**
	 * See {@link Scope} for details
	 */
	protected FeatureDefinitionTemplateAllTemplatesScope(FeatureDefinitionTemplateAllTemplatesScope source, int depth) {
		super(source, depth);

		// A null set is left null so the clone rebuilds it lazily.
		if (source.targetAttributes != null)
			targetAttributes = new HashSet<String>(source.targetAttributes);

		// The clone and the source refer to the same list.
		targetsFeature = source.targetsFeature;

	}

	/**
	 * See {@link Scope} for details
	 */
	@Override
	protected Scope<FeatureDefinitionTemplate> _createClone(int depth) {
		return new FeatureDefinitionTemplateAllTemplatesScope(this, depth);
	}


	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate";

	private Set<String> targetAttributes;

	/**
	 * Built on first call with the one field name "targetsFeature".
	 */
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsFeature");
		}
		return targetAttributes;
	}
	/**
	 * Despite its name, this list holds references to AbstractCategory objects, not features.
	 */
	public List<PDORef<? extends AbstractCategory>> targetsFeature;

	private static final long serialVersionUID = 20170321201559294L;
}

/*
 * Defines the "allFeatureCompanions" query scope over FeatureCompanion objects. It declares no
 * filters, no condition flags and no field list, and its one target attribute is
 * targetsCompanionOf, a list of references to persistable objects. _createClone goes through the
 * copy constructor, which gives the clone its own target-attribute set but shares the
 * targetsCompanionOf list with the source.
 */
package com.n4.framework.metacompany.resources.features.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.features.FeatureCompanion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureCompanionAllFeatureCompanionsScope extends Scope<FeatureCompanion> implements Serializable {

	public final Class<?> appliesTo = FeatureCompanion.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/**
	 * See {@link Scope} for details
	 */
	public FeatureCompanionAllFeatureCompanionsScope() {
		// Unlike the other scopes in this package, this one passes no field list to the
		// superclass.
		super("allFeatureCompanions", "allFeatureCompanions", "n4.metacompany.resources.features.query.FeatureCompanionAllFeatureCompanionsScope");

	}

	/**
	 * See {@link Scope} for details
	 */
	protected FeatureCompanionAllFeatureCompanionsScope(FeatureCompanionAllFeatureCompanionsScope source, int depth) {
		super(source, depth);

		// A null set stays null so the clone builds it lazily later.
		if (source.targetAttributes != null)
			targetAttributes = new HashSet<String>(source.targetAttributes);

		// The list is assigned, not copied, so clone and source share it.
		targetsCompanionOf = source.targetsCompanionOf;

	}

	/**
	 * See {@link Scope} for details
	 */
	@Override
	protected Scope<FeatureCompanion> _createClone(int depth) {
		return new FeatureCompanionAllFeatureCompanionsScope(this, depth);
	}


	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.features.FeatureCompanion";

	private Set<String> targetAttributes;

	/**
	 * Built on first call; it holds the field name "targetsCompanionOf".
	 */
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsCompanionOf");
		}
		return targetAttributes;
	}
	public List<PDORef<? extends PersistableDataObject>> targetsCompanionOf;

	private static final long serialVersionUID = 20170321201559287L;
}

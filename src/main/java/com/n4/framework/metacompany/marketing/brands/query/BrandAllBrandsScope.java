/*
 * Query scope that selects Brand objects under the name "allBrands", handing the Scope base the
 * single extra string "name". A clone gets fresh copies of the objectState list and the
 * target-attribute set, but shares the targetsBelongsTo list with its source. The target-attribute
 * set is built lazily on first request and holds the single entry "targetsBelongsTo".
 */
package com.n4.framework.metacompany.marketing.brands.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.marketing.brands.Brand;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandAllBrandsScope extends Scope<Brand> implements Serializable
{
	private static final long serialVersionUID = 20200707175527219L;

	/**
	 * The type of object that this query is for.
	 */
	public final Class<?> appliesTo = Brand.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

	/**
	 * Stays null until _getTargetAttributes first runs, so a clone taken before that call also
	 * starts null and later builds its own set.
	 */
	private Set<String> targetAttributes;

	public final String _jtlModuleName = "com.n4.framework.metacompany.marketing.brands.Brand";

	public BrandAllBrandsScope() 
	{
		super("allBrands", "allBrands", "n4.metacompany.marketing.brands.query.BrandAllBrandsScope", new String[] {"name"});
	}

	public List<ObjectState> objectState;

	public List<PDORef<?>> targetsBelongsTo;

	protected BrandAllBrandsScope(BrandAllBrandsScope scope, int cloneFlags) 
	{
		super(scope, cloneFlags);

		final List<ObjectState> l_objectState = scope.objectState;
		if (l_objectState != null) 
		{
			objectState = new ArrayList<>(l_objectState);
		}

		final Set<String> l_targetAttributes = scope.targetAttributes;
		if (l_targetAttributes != null) 
		{
			targetAttributes = new HashSet<>(l_targetAttributes);
		}

		// Assigned by reference, so the source and the clone share one targetsBelongsTo list:
		// changes made through either are seen by both, unlike objectState and targetAttributes.
		targetsBelongsTo = scope.targetsBelongsTo;
	}

	@Override
	protected Scope<Brand> _createClone(int cloneFlags) 
	{
		return new BrandAllBrandsScope(this, cloneFlags);
	}

	@Override 
	protected Set<String> _getTargetAttributes() 
	{
		// The set is created only once per instance; the caller gets the live set, so entries it
		// adds stay for later calls.
		if (targetAttributes == null) 
		{
			targetAttributes = new HashSet<>();
			targetAttributes.add("targetsBelongsTo");
		}
		return targetAttributes;
	}

}

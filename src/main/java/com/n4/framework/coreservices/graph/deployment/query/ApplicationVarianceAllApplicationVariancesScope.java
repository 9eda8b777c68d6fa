/*
 * Defines the allApplicationVariances query scope over ApplicationVariance objects, with one
 * condition field, conditionsProfiles, held as a single String. The no-argument constructor passes
 * fixed names to the Scope base class. _createClone makes copies through the protected copy
 * constructor. _getConditionAttributes builds, on first use, a map from each condition field name
 * to its flags.
 */
package com.n4.framework.coreservices.graph.deployment.query;

import com.n4.framework.coreservices.graph.deployment.ApplicationVariance;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Returns all ApplicationVariance objects.
 * 
 * @see com.n4.framework.coreservices.graph.deployment.ApplicationVariance
 */
public class ApplicationVarianceAllApplicationVariancesScope extends Scope<ApplicationVariance> implements Serializable
{
	private static final long serialVersionUID = 20170321201552066L;
	public final Class<?> appliesTo = com.n4.framework.coreservices.graph.deployment.ApplicationVariance.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	private java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public String conditionsProfiles;

	public final String _jtlModuleName = "com.n4.framework.coreservices.graph.deployment.ApplicationVariance";

	public ApplicationVarianceAllApplicationVariancesScope()
	{
		super("allApplicationVariances", "allApplicationVariances", "n4.coreservices.graph.deployment.query.ApplicationVarianceAllApplicationVariancesScope");
	}

	/**
	* Copy constructor used by {@link #_createClone(int)}.
	* @param objectToCopy the source object to copy
	* @param copyType the kind of copy, passed on to the super class
	*/ 
	protected ApplicationVarianceAllApplicationVariancesScope(ApplicationVarianceAllApplicationVariancesScope objectToCopy, int copyType)
	{
		super(objectToCopy,copyType);

		// The copy gets its own HashMap, so adding keys to it leaves the source's map unchanged,
		// but the DataEnumSet values are shared. A null map stays null and is built on the copy's
		// first call.
		if ( objectToCopy.conditionAttributes != null ) 
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(objectToCopy.conditionAttributes);

		// Strings are immutable, so sharing the reference is enough; later reassigning the field
		// in either object does not affect the other.
		this.conditionsProfiles = objectToCopy.conditionsProfiles;
	}

	@Override
	protected Scope<ApplicationVariance> _createClone(int cloneType) {
		return new ApplicationVarianceAllApplicationVariancesScope(this, cloneType);
	}

	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// The map is built once per instance on the first call. Later calls return that same map,
		// including any entries a caller has put into it.
		if ( this.conditionAttributes == null ) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// Only SUPPORTS_ZERO_CONDITIONS is set, without SUPPORTS_MULTIPLE_CONDITIONS; the
			// field holds one String rather than a list.
			this.conditionAttributes.put("conditionsProfiles", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
		}
		return this.conditionAttributes;
	}
}

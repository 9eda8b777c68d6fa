/*
 * Defines the allApplications query scope over Application objects, with one condition field,
 * conditionsName. The no-argument constructor passes fixed names to the Scope base class.
 * _createClone makes copies through the protected copy constructor. _getConditionAttributes
 * builds, on first use, a map from each condition field name to its flags; here those flags allow
 * zero or several conditions.
 */
package com.n4.framework.coreservices.graph.deployment.query;

import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Returns all Application objects.
 * 
 * @see com.n4.framework.coreservices.graph.deployment.Application
 */
public class ApplicationAllApplicationsScope extends Scope<Application> implements Serializable
{
	private static final long serialVersionUID = 20170321201552057L;
	public final Class<?> appliesTo = com.n4.framework.coreservices.graph.deployment.Application.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	private java.util.Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public java.util.List<String> conditionsName;

	public final String _jtlModuleName = "com.n4.framework.coreservices.graph.deployment.Application";

	public ApplicationAllApplicationsScope()
	{
		super("allApplications", "allApplications", "n4.coreservices.graph.deployment.query.ApplicationAllApplicationsScope", new String[] { "name" });
	}

	/**
	* Copy constructor used by {@link #_createClone(int)}.
	* @param objectToCopy the source object to copy
	* @param copyType the kind of copy, passed on to the super class
	*/ 
	protected ApplicationAllApplicationsScope(ApplicationAllApplicationsScope objectToCopy, int copyType)
	{
		super(objectToCopy,copyType);

		// The copy gets its own HashMap, so adding keys to it leaves the source's map unchanged,
		// but the DataEnumSet values are the same objects in both maps. A null map stays null and
		// is built on the copy's first call.
		if ( objectToCopy.conditionAttributes != null ) 
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(objectToCopy.conditionAttributes);

		// Only the reference is copied, so the copy and the source share one conditions list.
		this.conditionsName = objectToCopy.conditionsName;
	}

	@Override
	protected Scope<Application> _createClone(int cloneType) {
		return new ApplicationAllApplicationsScope(this, cloneType);
	}

	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// The map is built once per instance on the first call. Later calls return that same map,
		// including any entries a caller has put into it.
		if ( this.conditionAttributes == null ) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			this.conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
		}
		return this.conditionAttributes;
	}
}

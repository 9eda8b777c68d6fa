/*
 * Defines a query scope over License records named "allByLicensableBusinessFunctionID", with
 * startDate as its sort field and "-startDate" as its default sort. It has three condition values:
 * a String for the licensable function, and Booleans for suspended and canceled. A per-condition
 * flag map is built lazily on first use. The protected copy constructor, reached through
 * _createClone, copies the default sort, the condition values and the flag map into the clone.
 */
package com.n4.framework.businessfunctions.licenses.query;

import com.n4.framework.businessfunctions.licenses.License;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LicenseAllByLicensableBusinessFunctionIDScope extends Scope<License> implements Serializable
{

	private static final long serialVersionUID = 20200313171623766L;

public final Class<?> appliesTo = License.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	
	public String defaultSort = "-startDate";
	

	public LicenseAllByLicensableBusinessFunctionIDScope()
	{
		// Passes the scope name twice, a dotted qualified name and a one-element array holding
		// startDate to the base Scope constructor.
		super("allByLicensableBusinessFunctionID", "allByLicensableBusinessFunctionID", "n4.businessfunctions.licenses.query.LicenseAllByLicensableBusinessFunctionIDScope", new String[]{"startDate"});
	}

	public final String _jtlModuleName = "com.n4.framework.businessfunctions.licenses.License";

	protected LicenseAllByLicensableBusinessFunctionIDScope(final LicenseAllByLicensableBusinessFunctionIDScope scope, final int cloneIndex)
	{
		super(scope, cloneIndex);
		this.defaultSort = scope.defaultSort;
		// Copies the map into a new HashMap, so adding or removing keys in the clone leaves the
		// source untouched, but the DataEnumSet values stay shared. If the source never built its
		// map, the clone's map stays null and is built lazily on first use.
		final Map<String,DataEnumSet<ScopeAndFilterFlags>> __attrs = scope.conditionAttributes;
		if (__attrs != null)
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(__attrs);
		this.conditionsLicensableFunction = scope.conditionsLicensableFunction;
		this.conditionsIsSuspended = scope.conditionsIsSuspended;
		this.conditionsIsCanceled = scope.conditionsIsCanceled;
	}

	@Override
	protected Scope<License> _createClone(final int cloneIndex)
	{
		return new LicenseAllByLicensableBusinessFunctionIDScope(this, cloneIndex);
	}

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * Builds the map on first call and returns the same instance afterwards. Each key matches the
	 * name of a condition field below.
	 */
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (this.conditionAttributes == null)
		{
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			this.conditionAttributes.put("conditionsLicensableFunction", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { }));
			// Only the two Boolean conditions carry SUPPORTS_ZERO_CONDITIONS; the function
			// condition gets an empty flag set.
			this.conditionAttributes.put("conditionsIsSuspended", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsIsCanceled", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
		}
		return this.conditionAttributes;
	}

	// Condition fields:

	public String conditionsLicensableFunction;
	public Boolean conditionsIsSuspended;
	public Boolean conditionsIsCanceled;
	

}

/*
 * Defines a query scope over License records named "allByLicensedBusinessFunction", with startDate
 * as its sort field and "-startDate" as its default sort. Unlike the ID-based scope, the function
 * condition here is a PDORef to a LicensedBusinessFunction rather than a String. Suspended and
 * canceled remain Boolean conditions. Condition flags come from a map built lazily in
 * _getConditionAttributes. _createClone copies the sort, the conditions and the map through the
 * protected constructor.
 */
package com.n4.framework.businessfunctions.licenses.query;

import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.businessfunctions.licenses.License;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LicenseAllByLicensedBusinessFunctionScope extends Scope<License> implements Serializable
{

	private static final long serialVersionUID = 20200313171623763L;

public final Class<?> appliesTo = License.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	
	public String defaultSort = "-startDate";
	

	public LicenseAllByLicensedBusinessFunctionScope()
	{
		super("allByLicensedBusinessFunction", "allByLicensedBusinessFunction", "n4.businessfunctions.licenses.query.LicenseAllByLicensedBusinessFunctionScope", new String[]{"startDate"});
	}

	public final String _jtlModuleName = "com.n4.framework.businessfunctions.licenses.License";

	protected LicenseAllByLicensedBusinessFunctionScope(final LicenseAllByLicensedBusinessFunctionScope scope, final int cloneIndex)
	{
		super(scope, cloneIndex);
		this.defaultSort = scope.defaultSort;
		// The map gets a new HashMap, but its DataEnumSet values are shared with the source. A
		// null map in the source stays null here and is rebuilt lazily.
		final Map<String,DataEnumSet<ScopeAndFilterFlags>> __attrs = scope.conditionAttributes;
		if (__attrs != null)
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(__attrs);
		// Copies the PDORef reference itself, so the source and the clone point to the same
		// reference object.
		this.conditionsLicensedFunction = scope.conditionsLicensedFunction;
		this.conditionsIsSuspended = scope.conditionsIsSuspended;
		this.conditionsIsCanceled = scope.conditionsIsCanceled;
	}

	@Override
	protected Scope<License> _createClone(final int cloneIndex)
	{
		return new LicenseAllByLicensedBusinessFunctionScope(this, cloneIndex);
	}

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// Lazily builds the flag map once and keeps it, keyed by the condition field names below.
		if (this.conditionAttributes == null)
		{
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			this.conditionAttributes.put("conditionsLicensedFunction", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { }));
			// SUPPORTS_ZERO_CONDITIONS is set only for the Boolean conditions; the
			// licensed-function condition has no flags.
			this.conditionAttributes.put("conditionsIsSuspended", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsIsCanceled", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
		}
		return this.conditionAttributes;
	}

	// Condition fields:

	public PDORef<LicensedBusinessFunction> conditionsLicensedFunction;
	public Boolean conditionsIsSuspended;
	public Boolean conditionsIsCanceled;
	

}

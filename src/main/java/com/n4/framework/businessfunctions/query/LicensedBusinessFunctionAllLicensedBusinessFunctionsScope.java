/*
 * Defines a query scope over LicensedBusinessFunction records named
 * "allLicensedBusinessFunctions". It has no condition fields, no default sort and no flag map.
 * Unlike the License scopes, it calls the three-argument base constructor, which takes no sort
 * field array.
 */
package com.n4.framework.businessfunctions.query;

import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;

public class LicensedBusinessFunctionAllLicensedBusinessFunctionsScope extends Scope<LicensedBusinessFunction> implements Serializable
{

	private static final long serialVersionUID = 20200313171623742L;

public final Class<?> appliesTo = LicensedBusinessFunction.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	

	public LicensedBusinessFunctionAllLicensedBusinessFunctionsScope()
	{
		super("allLicensedBusinessFunctions", "allLicensedBusinessFunctions", "n4.businessfunctions.query.LicensedBusinessFunctionAllLicensedBusinessFunctionsScope");
	}

	public final String _jtlModuleName = "com.n4.framework.businessfunctions.LicensedBusinessFunction";

	/**
	 * Has no state of its own to copy, so it only hands the source and index to the base Scope
	 * copy constructor.
	 */
	protected LicensedBusinessFunctionAllLicensedBusinessFunctionsScope(final LicensedBusinessFunctionAllLicensedBusinessFunctionsScope scope, final int cloneIndex)
	{
		super(scope, cloneIndex);
	}

	@Override
	protected Scope<LicensedBusinessFunction> _createClone(final int cloneIndex)
	{
		return new LicensedBusinessFunctionAllLicensedBusinessFunctionsScope(this, cloneIndex);
	}

}

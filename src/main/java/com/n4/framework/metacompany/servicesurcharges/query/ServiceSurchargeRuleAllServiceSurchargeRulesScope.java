/*
 * Describes a query scope over ServiceSurchargeRule objects, named allServiceSurchargeRules, whose
 * optional conditions filter rules by rule status type and by target type. The public condition
 * lists are paired by name with flag sets returned from _getConditionAttributes, which builds its
 * map on the first call and then keeps it. Cloning goes through _createClone and the copy
 * constructor. The copy gets new collections for the object state list and the attribute map but
 * shares the two condition lists with the original.
 */
package com.n4.framework.metacompany.servicesurcharges.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule;
import com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleTargetType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.rules.RuleStatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scope of all service surcharge rules. Rules can be filtered by status type and target type.
 */
public class ServiceSurchargeRuleAllServiceSurchargeRulesScope extends Scope<ServiceSurchargeRule> implements Serializable
{
	private static final long serialVersionUID = 20170321201559642L;

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public final Class<?> appliesTo = ServiceSurchargeRule.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule";

	public List<ObjectState> objectState;

	public List<RuleStatusType> conditionsStatusType;

	public List<ServiceSurchargeRuleTargetType> conditionsTargetType;


	public ServiceSurchargeRuleAllServiceSurchargeRulesScope()
	{
		super("allServiceSurchargeRules", "allServiceSurchargeRules", "n4.metacompany.servicesurcharges.query.ServiceSurchargeRuleAllServiceSurchargeRulesScope",
				new String[] { "name" });
	}

	protected ServiceSurchargeRuleAllServiceSurchargeRulesScope(ServiceSurchargeRuleAllServiceSurchargeRulesScope original, int copyType)
	{
		super(original, copyType);

		List<ObjectState> originalObjectState = original.objectState;
		if (originalObjectState != null)
			objectState = new ArrayList<>(originalObjectState);

		Map<String, DataEnumSet<ScopeAndFilterFlags>> originalConditionAttributes = original.conditionAttributes;
		if (originalConditionAttributes != null)
		{
			conditionAttributes = new HashMap<>(originalConditionAttributes);
		}

		// Unlike objectState, the condition lists are assigned by reference, so adding to or
		// clearing one on the copy also changes the original's list.
		conditionsStatusType = original.conditionsStatusType;

		conditionsTargetType = original.conditionsTargetType;
	}

	@Override
	protected Scope<ServiceSurchargeRule> _createClone(int copyType)
	{
		return new ServiceSurchargeRuleAllServiceSurchargeRulesScope(this, copyType);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			// The map is built only on the first call and reused afterwards. A clone taken before
			// that call has a null map and builds its own here, while a later clone gets a shallow
			// HashMap copy that shares the flag sets.
			conditionAttributes = new HashMap<>();

			// The key strings must match the public condition field names; both conditions carry
			// the same two flags, allowing zero or several values.
			conditionAttributes.put("conditionsStatusType",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

			conditionAttributes.put("conditionsTargetType",
					new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
		}
		return conditionAttributes;
	}
}

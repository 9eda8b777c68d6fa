/*
 * A change-observed row that wraps one conversion rule with a fixed flag telling whether the rule
 * is incoming; the collection UI groups rows, picks templates and chooses activation and menu
 * behaviour from that flag.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.model.N4Object;

final class N4ConversionRuleItemCDO extends N4Object
{
	/* serial version id */
	private static final long serialVersionUID = 1189281585105345715L;

	/* members */
	private AbstractConversionRule m_conversionRule;

	private Boolean m_incoming;

	/**
	 * Create CDO object
	 */
	public N4ConversionRuleItemCDO(boolean incoming)
	{
		super();
		m_incoming = incoming;
		// Observation is switched on only after the flag is set, and the rule is set later through
		// the observed setter.
		observe(true);
	}

	/**
	 * This method is for cloning an object.
	 */
	private N4ConversionRuleItemCDO(N4ConversionRuleItemCDO sourceObject, int cloningContext)
	{
		super(sourceObject, cloningContext);
		observe(false);

		// copy members
		m_conversionRule = cloneCopy(sourceObject.m_conversionRule, cloningContext);
		// The rule is copied with cloneCopy under the same cloning context, while the flag is
		// copied as is.
		m_incoming = sourceObject.m_incoming;
	}

	public void setConversionRule(AbstractConversionRule conversionRule)
	{
		// Changes are reported under the property name "conversionRule", and the lambda performs
		// the actual store.
		checkAndSetChangedValue("conversionRule", this.m_conversionRule, conversionRule, value -> m_conversionRule = value);
	}

	public AbstractConversionRule getConversionRule()
	{
		return m_conversionRule;
	}
	
	/**
	 * The flag cannot change after construction because no setter exists.
	 */
	public boolean isIncomimg()
	{
		return m_incoming;
	}

	@Override
	protected N4Object _createClone(int cloningContext)
	{
		return new N4ConversionRuleItemCDO(this, cloningContext);
	}
}

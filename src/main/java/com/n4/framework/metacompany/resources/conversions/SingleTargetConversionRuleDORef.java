/*
 * Typed reference to a stored SingleTargetConversionRule, built by the rule's reference getters
 * from the object, its display info and its target URI. It overrides getDisplayInfo so callers get
 * the rule-specific display info type, and it overrides cloning so that clones keep this subclass.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOReference object for SingleTargetConversionRule objects
 */ 
public class SingleTargetConversionRuleDORef extends PDORef<SingleTargetConversionRule> {
	
	private static final long serialVersionUID = 20190516115223778L;
	
	public SingleTargetConversionRuleDORef() {
		// default constructor
	}

	public SingleTargetConversionRuleDORef(SingleTargetConversionRule p_object, DisplayInfo p_displayInfo, N4URI p_targetURI) {
		super(p_object, p_displayInfo, p_targetURI);
	}
	
	/* clone */
	protected SingleTargetConversionRuleDORef(SingleTargetConversionRuleDORef p_other, int p_cloneModeFlag) {
		super(p_other, p_cloneModeFlag);
	}
	
	@Override
	public SingleTargetConversionRuleDisplayInfo getDisplayInfo() {
		// The cast assumes the base class holds a SingleTargetConversionRuleDisplayInfo; any other
		// DisplayInfo subtype throws ClassCastException here.
		return (SingleTargetConversionRuleDisplayInfo)super.getDisplayInfo();
	}
	
	/**
	 * Creates a clone of this reference.
	 */
	@Override
	protected DORef<SingleTargetConversionRule> _createClone(int p_cloneModeFlag) {
		return new SingleTargetConversionRuleDORef(this, p_cloneModeFlag);
	}
}

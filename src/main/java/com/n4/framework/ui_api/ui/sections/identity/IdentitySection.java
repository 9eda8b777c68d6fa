package com.n4.framework.ui_api.ui.sections.identity;

/**
 * Interface that can be used by helpers without knowing the owning class' generic parameters
 *
 */
public interface IdentitySection {
	/**
	 * Typed to IdentitySection so one delegate can serve every section kind.
	 */
	TagDisplayDelegate<IdentitySection> get_tagDisplayDelegate();
	Object get_tags();
}

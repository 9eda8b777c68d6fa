/*
 * Abstract base for the point-of-sale modules; it passes resource prefix, module name and title
 * key unchanged to N4ApplicationModule.
 */
package n4.applications.enforePOS.module;

import n4.applications.shared.module.N4ApplicationModule;

public abstract class N4EnforePOSModule extends N4ApplicationModule {

	/**
	 * Shared prefix; each subclass builds its own MODULE_RESOURCE_PREFIX by appending its module
	 * name to the same text.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.modules.";

	public N4EnforePOSModule(String resourcePrefix, String moduleName, String moduleTitleResourceKey) {
		super(resourcePrefix, moduleName, moduleTitleResourceKey);
	}
}

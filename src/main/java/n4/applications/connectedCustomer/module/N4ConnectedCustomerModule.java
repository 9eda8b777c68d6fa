/*
 * Base for connected-customer modules that fixes their resource root and passes one shared key to
 * the application module.
 */
package n4.applications.connectedCustomer.module;

import n4.applications.shared.module.N4ApplicationModule;

public abstract class N4ConnectedCustomerModule extends N4ApplicationModule {

	/**
	 * Subclasses append their own module name to this root.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.ConnectedCustomer.modules.";

	public N4ConnectedCustomerModule(String aResourcePrefix, String aIcon) {
		super(aResourcePrefix, aIcon, "module.connectedCustomer");
	}

}

package n4.applications.connectedCustomer.app;

import com.n4.framework.ui_api.app.ApplicationModule;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.connectedCustomer.module.N4CommunicationModule;
import n4.applications.shared.app.N4Application;

/**
 * The Connected Customer application.
 *
 */
public class N4ConnectedCustomerApplication extends N4Application {

    /**
     * The application name (used for resource naming).
     */
    public static final String RESOURCE_APP_NAME = "ConnectedCustomer";

    /**
     * Application resource prefix:
     */
    public final static String RESOURCE_PREFIX = "n4.applications." + RESOURCE_APP_NAME + ".";

    /**
	 * Application resource prefix for controllers:
	 */
	public final static String CONTROLLER_PREFIX = RESOURCE_PREFIX + "controller.";

    /**
     * Constructor: Create an {@link N4ConnectedCustomerApplication}.
     */
    public N4ConnectedCustomerApplication() {
		// RESOURCE_APP_NAME also forms RESOURCE_PREFIX, so the name passed here and the resource
		// keys stay in step.
		super(RESOURCE_APP_NAME);
	}

	/**
     * List the application's modules.
     */
    @Override
    public Iterable<Iterable<ApplicationModule>> listModules() {
        // The outer list has one entry, a list holding one N4CommunicationModule; each call builds
        // a new module.
        return Collections.singletonList(Arrays.asList(
				new ApplicationModule[]{new N4CommunicationModule()}
        ));
    }

}

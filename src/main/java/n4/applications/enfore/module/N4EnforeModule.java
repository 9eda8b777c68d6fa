/*
 * Abstract base for the Enfore modules. It holds the resource key prefix the subclasses extend and
 * passes the fixed "module.enfore" value on to the shared module constructor.
 */
package n4.applications.enfore.module;

import n4.applications.shared.module.N4ApplicationModule;

public abstract class N4EnforeModule extends N4ApplicationModule
{
	public static final String RESOURCE_PREFIX = "n4.applications.Enfore.modules.";

	public N4EnforeModule(String moduleResourcePrefix, String iconName)
	{
		super(moduleResourcePrefix, iconName, "module.enfore");
	}
}

/*
 * Runtime configuration for the client application: the UI environment, its name, label and
 * version, the feature build, host and organization settings, idle-time platform setup, and the
 * device name.
 */
package com.n4.framework.factory;

import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;

public interface N4DMLRuntimeConfig extends N4RuntimeConfig {
	
	public UIEnvironment getUIEnvironment();
	
	public String getClientApplicationName();
	public String getClientApplicationLabel();
	public String getClientApplicationVersion();
	public String getFeatureBranchBuild();

	public void enableHighPriorityHttpRequests( boolean enabled);

	public void setEnforeHost( String host );	// setting a host, which should be enforced to be used
	public void setOrganizationID( String organizationID );
	
	public void initPlatformInIdle();
	
	public String getDeviceName();
	public void setDeviceName( String deviceName);
	public String getDefaultDeviceNamePrefix();
}

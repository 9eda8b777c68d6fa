package com.n4.framework;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.auth.AccessInfo;

/**
 * Per-user settings supplied by the app. N4Environment adds defaults for several null results.
 */
public interface N4UserConfig {

	/**
	 * @return the name of the application
	 */
	String getApplicationName();

	/**
	 * N4Environment turns null into an empty string.
	 */
	String getApplicationVersion();

	/**
	 * @return the reference of the user application if the framework is bound to one
	 */
	DORef<Application> getApplicationReference();

	/**
	 * @return The locale of the user
	 */
	String getLocale();

	/**
	 * May return null. N4Environment then returns an empty string.
	 */
	String getAccessToken(String profile);

	public Promise<Void, ?> refreshAccessToken(String profile);

	String getSecureAccessToken(String profile);

	public Promise<Void, ?> refreshSecureAccessToken(String profile);

	/**
	 * @return The AccessInfo for the current user
	 */
	AccessInfo getCurrentAccessInfo();

	/**
	 * use the given profile name to access individual AccessInfo for the current account
	 * default implementation returns the default AccessInfo
	 * @param profile name of the AccessInfo to retrieve using a SSO mechanism
	 * @return AccessInfo for the given profile
	 */
	default Promise<AccessInfo, ?> getSoftSwitchAccessInfo(String profile) {
		// The default resolves at once with the current AccessInfo and ignores profile.
		// Implementations that use SSO override it.
		return Promise.when(getCurrentAccessInfo());
	}

	/**
	 * @return The organization file of the current organization (the CRM) for the current user
	 */
	public Promise<OrganizationFile, ?> getCurrentOrganizationFile();


	/**
	 * caches an object as global data for the current organization
	 */
	public void setOrganizationCachedGlobalData(String key, Object value);

	/**
	 * The generic return is unchecked, so T must match what was stored under the key.
	 */
	public <T> T getOrganizationCachedGlobalData(String key);



	/**
	 * @return The User - Space - the framework operates on.
	 */
	String getCurrentUserSpaceID();

	/**
	 * @return The current user for the framework, i.e. the framework is instantiated for this user.
	 */
	PDORef<User> getCurrentUserReference();

	/**
	 * @return the name of the AppProfile
	 */
	String getCurrentUserAppProfile();

}

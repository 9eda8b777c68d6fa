/*
 * User configuration giving access to the user's file and to asynchronous sign-in and reset, whose
 * promises carry no value.
 */
package com.n4.framework.factory;

import com.n4.framework.N4UserConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userfiles.UserFile;

public interface N4DMLUserConfig extends N4UserConfig {
	
	public UserFile getUserFile();
	public Promise<Void, Object> signInUser( String signInURL, String credentialsURL);
	public Promise<Void, Object> resetUser();

}

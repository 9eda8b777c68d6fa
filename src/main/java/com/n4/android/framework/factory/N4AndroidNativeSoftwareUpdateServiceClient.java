/*
 * Checks a download server for a newer release of this app and, when one exists, passes its
 * version info to the caller's callback; a separate method opens a download URL in another app.
 * Both public check methods wrap the callback in a handler tied to the current global screen view,
 * run the same check and return true at once, so the outcome only reaches the handler. The check
 * first filters out versions and settings that skip updating, then picks and vets the update URL,
 * then fetches the release JSON and compares versions.
 */
package com.n4.android.framework.factory;

import android.content.Intent;
import android.net.Uri;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.factory.N4DMLRuntimeConfig;
import com.n4.framework.factory.N4DefaultSoftwareUpdateService;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SoftwareUpdateService;
import com.n4.framework.factory.N4SoftwareUpdateServiceCallback;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.desktop.N4ScreenView;

import java.io.InputStream;

public class N4AndroidNativeSoftwareUpdateServiceClient extends N4DefaultSoftwareUpdateService {

	/**
	 * Activity that startDownload uses to launch the view intent; the constructor sets it.
	 */
	private N4MainActivity m_mainActivity = null;

	public N4AndroidNativeSoftwareUpdateServiceClient(N4MainActivity mainActivity) {
		super();
		m_mainActivity = mainActivity;
	}

	public boolean checkSoftwareUpdate(final N4SoftwareUpdateServiceCallback callback) {
		N4ScreenView currentView = N4ScreenView.getGlobalScreenView();
		final boolean startDirectly = false;
		checkForUpdates(new N4DefaultSoftwareUpdateService.N4SoftwareUpdateCallbackHandler(currentView, callback),
				startDirectly);
		return true;
	}

	public boolean startSoftwareUpdate(final boolean explicitUserRequest, final N4SoftwareUpdateServiceCallback callback) {
		N4ScreenView currentView = N4ScreenView.getGlobalScreenView();
		final boolean startDirectly = true;
		checkForUpdates(new N4DefaultSoftwareUpdateService.N4SoftwareUpdateCallbackHandler(currentView, callback),
				startDirectly);
		return true;
	}

	/**
	 * Outcomes are reported with updateStatus: 12 with the parsed info when a newer version is
	 * found, and 10 in every other case here.
	 */
	private void checkForUpdates(final N4SoftwareUpdateCallbackHandler callbackHandler, final boolean startDirectly) {
		final String baseDownloadUrl = "https://download.up.example/android/";
		final String baseMobileDownloadUrl = "https://download.up.example/androidMobile/";
		final String downloadKey = "YOUR_DOWNLOAD_KEY";
		final String buildJSONPath = "/latest-release.json";

		final N4Factory factory = N4Factory.getInstance();
		final N4DMLRuntimeConfig dmlRuntimeConfig = factory.getRuntimeConfig();
		String thisVersionNumber = dmlRuntimeConfig.getClientApplicationVersion();
		String featureBranch = dmlRuntimeConfig.getFeatureBranchBuild();;

		System.out.println("THIS-VERSION: " + thisVersionNumber);
		// A missing version becomes the text "null" so the string checks below cannot throw.
		if (thisVersionNumber == null) {
			thisVersionNumber = "null";
		}
		// remove leading 0.
        if (thisVersionNumber.startsWith("0.")) {
            thisVersionNumber = thisVersionNumber.substring(2);
        }
		// Remove trailing .10000
        if (thisVersionNumber.endsWith(".10000")) {
            // Drops the six characters ".10000"; with both trims, "0.5.2.10000" becomes "5.2".
            thisVersionNumber = thisVersionNumber.substring(0, thisVersionNumber.length() - 6);
        }
		// Versions ending in ".null" or ".0", and any feature-branch build, skip the check without
		// contacting the server.
		if (thisVersionNumber.endsWith(".null") || thisVersionNumber.endsWith(".0") || featureBranch != null){
			callbackHandler.updateStatus(10);
			return;
		}

		final String thisApkVersionNumber = thisVersionNumber;
		// A stored "updateUrl" overrides the default address, and a stored "noUpdate" turns the
		// check off.
		String updateUrl = factory.getSystemLocalStorageAccess().getStringItem("updateUrl", null);
		if("noUpdate".equals(updateUrl)) {
			callbackHandler.updateStatus(10);
			return;
		}
		if(updateUrl == null) {
			// Without a stored URL, the global mobile-mode flag picks the mobile or the standard
			// base.
			if (N4GlobalConfig.USE_MOBILE_MODE) {
				updateUrl = baseMobileDownloadUrl + downloadKey + buildJSONPath;
			} else {
				updateUrl = baseDownloadUrl + downloadKey + buildJSONPath;
			}
		}

		// only update hosts from the allowed domains are accepted
		boolean allowAccess = false;
		if(updateUrl.startsWith("https://")) {
			int index = updateUrl.indexOf('/', 9);
			if(index >= 18) {
				if("up.example/".equals(updateUrl.substring(index - 10, index + 1))
						&& (updateUrl.charAt(index - 11) == '.' || updateUrl.charAt(index - 11) == '/')) {
					allowAccess = true;
				}else if(index + 12 <= updateUrl.length()) {
					allowAccess = "amazonaws.com/n4-pos-app/".equals(updateUrl.substring(index - 13, index + 12))
							&& (updateUrl.charAt(index - 14) == '.' || updateUrl.charAt(index - 14) == '/');
				}
			}
		}
		if(!allowAccess) {
			System.out.println("Not allowed URL: " + updateUrl);
			callbackHandler.updateStatus(10);
			return;
		}

        dmlRuntimeConfig.executeHTTPRequest(new HTTPRequest(updateUrl, HTTPMethod.GET))
				.then(response -> {
                        try{
					        // Any status other than 200, and any exception while reading or
					        // parsing, reports status 10.
					        if(response.getStatusCode() == 200) {
									InputStream responseInputStream = response.getInputStream();

            	                N4SoftwareUpdateService.SoftwareUpdateVersionInfo updateVersionInfo =
            	                                            new N4SoftwareUpdateService.SoftwareUpdateVersionInfo();
            	                parseLatestReleaseJSON(responseInputStream, updateVersionInfo);

            	                // The server version is compared with the trimmed form, such as
            	                // "5.2", not the raw "0.5.2.10000".
            	                boolean needUpdate = checkNeedUpdate(thisApkVersionNumber, updateVersionInfo.versionNumber);
            	                if (needUpdate) {
            	                    // Marks the found update as needing a manual download before
            	                    // passing it on with status 12.
            	                    updateVersionInfo.requiresManualDownload = true;
            	                    callbackHandler.updateStatus(12,
            	                                                 updateVersionInfo);
            	                } else {
            	                    callbackHandler.updateStatus(10);
            	                }
                            } else {
                                callbackHandler.updateStatus(
                                        10);
                            }
                        } catch (Exception e) {
                            callbackHandler.updateStatus(10);
                        }

                        return null;
                }, e -> {
					// request failed
					callbackHandler.updateStatus(10);
					// The request failure is reported as status 10, and the error is handed on as
					// the lambda's result.
					return e;
				});
	}

	/**
	 * Returns false instead of throwing when building or starting the intent fails, for example
	 * when no installed app handles the view intent; true only means the intent was started.
	 */
	public boolean startDownload(String downloadUrl) {
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
			m_mainActivity.startActivity(intent);
			return true;
		}catch(Exception ex){
			return false;
		}
	}
}

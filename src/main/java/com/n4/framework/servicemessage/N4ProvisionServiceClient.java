/*
 * Wraps a ProvisioningServiceClient for the local SMF daemon identifier and turns its
 * callback-based setProvisionData call into a Promise. The client is created lazily on the first
 * call. The promise resolves with no value, or it rejects with a TimeoutException, with the
 * exception the service reported, or with an UnsupportedOperationException when the request cannot
 * be started.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4ProvisionService;
import com.n4.framework.servicemessage.provisioning.ProvisioningServiceClient;
import com.n4.framework.util.N4Log;

import java.util.concurrent.TimeoutException;

public class N4ProvisionServiceClient implements N4ProvisionService {
	private static final String LOG_TAG = N4ProvisionServiceClient.class.getSimpleName();

	private NFDeviceIdentifier m_localSMFDaemonID;
	private ProvisioningServiceClient m_serviceClient;

	public N4ProvisionServiceClient(NFDeviceIdentifier localSMFDaemonID) {
		m_localSMFDaemonID = localSMFDaemonID;
	}

	/**
	 * Creates the client at most once, and only when an identifier was given; with a null
	 * identifier the client stays null and the method returns false.
	 */
	private boolean init() {
		if (m_localSMFDaemonID != null && m_serviceClient == null) {
			m_serviceClient = new ProvisioningServiceClient(m_localSMFDaemonID);
		}
		return m_serviceClient != null;
	}

	@Override
	public Promise<Void, Exception> setProvisionData(String updateChannel, String branding) {
		return new Promise<>(new Promise.PromiseExecutor<Void, Exception>() {
			@Override
			public void execute(Promise<Void, Exception> ph, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Exception> reject) {
				// The order of the short-circuit matters: m_serviceClient is only dereferenced
				// after init() returns true. A false return from the client means the request was
				// never sent, so the promise is rejected right here instead of waiting for a
				// callback.
				if (!init() || !m_serviceClient.setProvisionData(new ClientActionCallback<Void>() {
					@Override
					public boolean handleResult(ClientAction<Void> action, boolean timeout) {
						if (timeout) {
							N4Log.d(LOG_TAG, "setProvisionData() - timedout");
							reject.call(new TimeoutException());
						} else if (action.exception != null) {
							N4Log.d(LOG_TAG, "setProvisionData() - exception: %s", action.exception.getMessage());
							reject.call(action.exception);
						} else {
							resolve.call(null);
						}
						// Always returns false, whatever the result.
						return false;
					}
				}, updateChannel, branding)) {
					reject.call(new UnsupportedOperationException("Can't start setProvisionData"));
				}
			}
		});
	}
}

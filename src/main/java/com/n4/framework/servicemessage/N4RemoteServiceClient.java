/*
 * Turns the callback-based support calls of a RemoteSupportServiceClient into Promises: connect,
 * disconnect, connection check and VNC start. Each call has two forms. The no-argument form uses
 * the default client built by the subclass's createRemoteSupportServiceClient and fails with
 * Boolean.FALSE when none exists. The other form takes an explicit client, such as one from
 * createServiceClient. It fails with IllegalArgumentException when the client refuses to start the
 * request; otherwise it returns a promise that the callback settles.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4RemoteService;
import com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient;

import java.util.concurrent.TimeoutException;

public abstract class N4RemoteServiceClient implements N4RemoteService {

	private RemoteSupportServiceClient m_serviceClient;

	/**
	 * While the factory keeps returning null, creation is retried on every call. The first
	 * non-null client is kept for the object's lifetime.
	 */
	private void init() {
		if (m_serviceClient == null) {
			m_serviceClient = createRemoteSupportServiceClient();
		}
	}

	/**
	 * May return null, in which case isAvailable reports false.
	 */
	protected abstract RemoteSupportServiceClient createRemoteSupportServiceClient();

	/**
	 * A client of the remote support service on another device host (a MagicBox), for the
	 * methods that take a client; null without an identifier.
	 */
	@Override
	public RemoteSupportServiceClient createServiceClient(NFDeviceIdentifier deviceIdentifier) {
		return deviceIdentifier != null ? new RemoteSupportServiceClient(deviceIdentifier) : null;
	}

	@Override
	public boolean isAvailable() {
		init();
		return m_serviceClient != null;
	}

	@Override
	public Promise<String, ?> connectRemoteServiceAccess() {
		if (!isAvailable())
			return Promise.failure(Boolean.FALSE);

		return connectRemoteServiceAccess(m_serviceClient);
	}

	@Override
	public Promise<String, ?> connectRemoteServiceAccess(RemoteSupportServiceClient serviceClient) {
		// The callback settles the holder once. A timeout rejects with TimeoutException and a
		// reported exception is passed on. A valid result resolves with the returned string, and
		// any other case rejects with null.
		final PromiseHolder<String, Object> ph = new PromiseHolder<>();
		// The two false flags are passed to connectSupport unchanged. A false return means the
		// request was not started, so the holder is dropped and a promise that has already failed
		// is returned instead.
		if (serviceClient.connectSupport(new ClientActionCallback<String>() {
			@Override
			public boolean handleResult(ClientAction<String> action, boolean timeout) {
				if (timeout) {
					ph.reject(new TimeoutException());
				} else if (action.exception != null) {
					ph.reject(action.exception);
				} else if (action.resultValid) {
					ph.resolve(action.result);
				} else {
					ph.reject(null);
				}
				return false;
			}
		}, false, false)) {
			return ph.promise;
		} else {
			return Promise.failure(new IllegalArgumentException());
		}
	}

	@Override
	public Promise<Void, ?> disconnectRemoteServiceAccess() {
		if (!isAvailable())
			return Promise.failure(Boolean.FALSE);

		return disconnectRemoteServiceAccess(m_serviceClient);
	}

	@Override
	public Promise<Void, ?> disconnectRemoteServiceAccess(RemoteSupportServiceClient serviceClient) {
		// Unlike connect, success here does not check resultValid: any callback without a timeout
		// or an exception resolves with null.
		final PromiseHolder<Void, Object> ph = new PromiseHolder<>();
		if (serviceClient.disconnectSupport(new ClientActionCallback<Void>() {
			@Override
			public boolean handleResult(ClientAction<Void> action, boolean timeout) {
				if (timeout) {
					ph.reject(new TimeoutException());
				} else if (action.exception != null) {
					ph.reject(action.exception);
				} else {
					ph.resolve((Void)null);
				}
				return false;
			}
		})) {
			return ph.promise;
		} else {
			return Promise.failure(new IllegalArgumentException());
		}
	}

	@Override
	public Promise<Boolean, ?> isRemoteServiceConnected() {
		if (!isAvailable())
			return Promise.failure(Boolean.FALSE);

		return isRemoteServiceConnected(m_serviceClient);
	}

	@Override
	public Promise<Boolean, ?> isRemoteServiceConnected(RemoteSupportServiceClient serviceClient) {
		// Resolves with the Boolean only when resultValid is set. An invalid result rejects with
		// null; it does not resolve to false.
		final PromiseHolder<Boolean, Object> ph = new PromiseHolder<>();
		if (serviceClient.isconnectedSupport(new ClientActionCallback<Boolean>() {
			@Override
			public boolean handleResult(ClientAction<Boolean> action, boolean timeout) {
				if (timeout) {
					ph.reject(new TimeoutException());
				} else if (action.exception != null) {
					ph.reject(action.exception);
				} else if (action.resultValid) {
					ph.resolve(action.result);
				} else {
					ph.reject(null);
				}
				return false;
			}
		})) {
			return ph.promise;
		} else {
			return Promise.failure(new IllegalArgumentException());
		}
	}

	@Override
	public Promise<Void, ?> startRemoteServiceAccess() {
		if (!isAvailable()) {
			return Promise.failure(Boolean.FALSE);
		}

		return startRemoteServiceAccess(m_serviceClient);
	}

	@Override
	public Promise<Void, ?> startRemoteServiceAccess(RemoteSupportServiceClient serviceClient) {
		final PromiseHolder<Void, Object> ph = new PromiseHolder<>();
		// Passes true as the second argument of startVNCService. Results are handled the same way
		// as in disconnect, so no resultValid check is made.
		if (serviceClient.startVNCService(new ClientActionCallback<Void>() {
			@Override
			public boolean handleResult(ClientAction<Void> action, boolean timeout) {
				if (timeout) {
					ph.reject(new TimeoutException());
				} else if (action.exception != null) {
					ph.reject(action.exception);
				} else {
					ph.resolve((Void)null);
				}
				return false;
			}
		}, true)) {
			return ph.promise;
		} else {
			return Promise.failure(new IllegalArgumentException());
		}
	}

}

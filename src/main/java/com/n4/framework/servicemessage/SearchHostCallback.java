package com.n4.framework.servicemessage;

/**
 * Receives the result of SMFBase.searchForHostByIP: the host's identifier, or a timeout when
 * nothing answered.
 */
public interface SearchHostCallback {

	void hostFound(NFDeviceIdentifier deviceIdentifier);

	void timeout();
}

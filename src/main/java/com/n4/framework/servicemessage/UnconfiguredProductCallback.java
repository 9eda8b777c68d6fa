package com.n4.framework.servicemessage;

/**
 * Receives the results of a search for unconfigured hosts: each host found with the searched
 * products it offers, then the end of the search.
 */
public interface UnconfiguredProductCallback {

	void discoveryDidFindUnconfiguredHost(NFDeviceIdentifier device, String hostname, UnconfiguredProduct[] products);

	void unconfiguredHostSearchDone();
}

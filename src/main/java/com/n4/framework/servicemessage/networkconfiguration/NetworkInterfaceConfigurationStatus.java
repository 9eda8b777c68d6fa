/*
 * Pairs an interface's status with its configuration in one serializable value; the renewLease
 * callback in NetworkManagerServiceClient is typed with it. Neither field has a set flag, either
 * may be null, and clear() nulls both.
 */
package com.n4.framework.servicemessage.networkconfiguration;

import java.io.Serializable;

public class NetworkInterfaceConfigurationStatus implements Serializable {

	private NetworkInterfaceStatus status;
	private NetworkInterfaceConfiguration configuration;

	public NetworkInterfaceConfigurationStatus() {
	}

	public NetworkInterfaceConfigurationStatus(NetworkInterfaceStatus status, NetworkInterfaceConfiguration configuration) {
		this();
		this.status = status;
		this.configuration = configuration;
	}
	public void clear() {
		status = null;
		configuration = null;
	}
	public NetworkInterfaceStatus getStatus() {
		return status;
	}

	public void setStatus(NetworkInterfaceStatus status) {
		this.status = status;
	}

	public NetworkInterfaceConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(NetworkInterfaceConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public String toString() {
		// Always prints both fields, giving NetworkInterfaceConfigurationStatus(status:null,
		// configuration:null) after clear(); a present configuration expands through its own
		// toString.
		StringBuilder ret = new StringBuilder("NetworkInterfaceConfigurationStatus(");

		ret.append("status:");
		if (null == this.status) {
			ret.append("null");
		} else {
			ret.append(this.status);
		}
		ret.append(", ");
		ret.append("configuration:");
		if (null == this.configuration) {
			ret.append("null");
		} else {
			ret.append(this.configuration);
		}
		ret.append(")");
		return ret.toString();
	}
}

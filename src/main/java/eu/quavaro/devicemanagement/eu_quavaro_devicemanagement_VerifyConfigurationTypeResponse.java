/*
 * Holds one pair of long values, configType and statusCode, as a Serializable bean that the
 * configuration response keeps in its results list.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;

public class eu_quavaro_devicemanagement_VerifyConfigurationTypeResponse implements Serializable {

	private long configType;

	private long statusCode;

	
	public eu_quavaro_devicemanagement_VerifyConfigurationTypeResponse() {
		//Make default constructor explicit
	}

	public eu_quavaro_devicemanagement_VerifyConfigurationTypeResponse(
			long p_configType,
			long p_statusCode
			) {
		super();
		configType = p_configType;
		statusCode = p_statusCode;
	}

	/**
	 * Resets both values to 0, matching a freshly default-constructed instance, since Java zeroes
	 * long fields.
	 */
	public void clear() {
		configType = 0;
		statusCode = 0;
	}

	public long getConfigType() {
		return configType;
	}

	public void setConfigType(long value) {
		this.configType = value;
	}

	public long getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(long value) {
		this.statusCode = value;
	}

	/**
	 * Prints both numbers in full; configType 3 with statusCode 0 gives
	 * "eu_quavaro_devicemanagement_VerifyConfigurationTypeResponse(configType:3, statusCode:0)".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_VerifyConfigurationTypeResponse(");
		sb.append("configType:");
		sb.append(this.configType);
		sb.append(", ");
		sb.append("statusCode:");
		sb.append(this.statusCode);
		sb.append(")");
		return sb.toString();
	}

}

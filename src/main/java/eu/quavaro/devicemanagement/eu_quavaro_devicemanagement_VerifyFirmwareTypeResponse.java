/*
 * Holds one firmwareType and statusCode pair of longs as a Serializable bean that the firmware
 * response keeps in its results list.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;

public class eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse implements Serializable {

	private long firmwareType;

	private long statusCode;

	
	public eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse() {
		//Make default constructor explicit
	}

	public eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse(
			long p_firmwareType,
			long p_statusCode
			) {
		super();
		firmwareType = p_firmwareType;
		statusCode = p_statusCode;
	}

	/**
	 * Sets both longs back to 0, the same values a default-constructed instance holds, so a
	 * cleared entry cannot be told apart from a new one.
	 */
	public void clear() {
		firmwareType = 0;
		statusCode = 0;
	}

	public long getFirmwareType() {
		return firmwareType;
	}

	public void setFirmwareType(long value) {
		this.firmwareType = value;
	}

	public long getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(long value) {
		this.statusCode = value;
	}

	/**
	 * Writes both values in full; firmwareType 2 with statusCode 1 gives
	 * "eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse(firmwareType:2, statusCode:1)".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse(");
		sb.append("firmwareType:");
		sb.append(this.firmwareType);
		sb.append(", ");
		sb.append("statusCode:");
		sb.append(this.statusCode);
		sb.append(")");
		return sb.toString();
	}

}

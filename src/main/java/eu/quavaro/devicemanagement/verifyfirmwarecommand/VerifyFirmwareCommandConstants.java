/*
 * Holds the verify-firmware command's target URI as a string constant.
 */
package eu.quavaro.devicemanagement.verifyfirmwarecommand;

public class VerifyFirmwareCommandConstants {
	public static final String eu_quavaro_devicemanagement_VerifyFirmwareCommand_targetUri = "n4://graph/devicemanagement_utility";
}

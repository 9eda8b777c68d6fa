/*
 * Holds the verify-key command's target URI as a constant.
 */
package eu.quavaro.devicemanagement.verifykeycommand;

public class VerifyKeyCommandConstants {
	public static final String eu_quavaro_devicemanagement_VerifyKeyCommand_targetUri = "n4://graph/devicemanagement_utility";
}

/*
 * Holds the verify-configuration command's target URI, which contains an ${ORG_ID} placeholder.
 */
package eu.quavaro.devicemanagement.verifyconfigurationcommand;

public class VerifyConfigurationCommandConstants {
	public static final String eu_quavaro_devicemanagement_VerifyConfigurationCommand_targetUri = "n4://organization:${ORG_ID}/deviceconfigurationmanagement_utility";
}

package eu.quavaro.devicemanagement.requestprovisioningcommand;

/** Defines the constants for the 'RequestProvisioningCommand' service. */
public class RequestProvisioningCommandConstants {

    /**
     * The target URI which should be used for invoking the service.
     * 
     * Something like: n4://graph/${NODE_NAME}
     */
    public final static String eu_quavaro_devicemanagement_RequestProvisioningCommand_targetUri = "n4://graph/devicemanagement_utility";
}

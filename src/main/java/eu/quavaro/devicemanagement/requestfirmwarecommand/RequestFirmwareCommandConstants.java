package eu.quavaro.devicemanagement.requestfirmwarecommand;

/** Defines the constants for the 'RequestFirmwareCommand' service. */
public class RequestFirmwareCommandConstants {

    /**
     * The target URI which should be used for invoking the service.
     * 
     * Something like: n4://graph/${NODE_NAME}
     */
    public final static String eu_quavaro_devicemanagement_RequestFirmwareCommand_targetUri = "n4://graph/devicemanagement_utility";
}

package eu.quavaro.devicemanagement.requestkeycommand;

/** Defines the constants for the 'RequestKeyCommand' service. */
public class RequestKeyCommandConstants {

    /**
     * The target URI which should be used for invoking the service.
     * 
     * Something like: n4://graph/${NODE_NAME}
     */
    public final static String eu_quavaro_devicemanagement_RequestKeyCommand_targetUri = "n4://graph/devicemanagement_utility";
}

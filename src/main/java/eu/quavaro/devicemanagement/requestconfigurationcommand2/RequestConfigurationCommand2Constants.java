package eu.quavaro.devicemanagement.requestconfigurationcommand2;

/** Defines the constants for the 'RequestConfigurationCommand2' service. */
public class RequestConfigurationCommand2Constants {

    /**
     * The target URI which should be used for invoking the service.
     * 
     * Something like: n4://graph/${NODE_NAME}
     */
    public final static String eu_quavaro_devicemanagement_RequestConfigurationCommand2_targetUri = "n4://organization:${ORG_ID}/deviceconfigurationmanagement_utility";
}

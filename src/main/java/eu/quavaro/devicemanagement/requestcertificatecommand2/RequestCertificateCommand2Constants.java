package eu.quavaro.devicemanagement.requestcertificatecommand2;

/** Defines the constants for the 'RequestCertificateCommand2' service. */
public class RequestCertificateCommand2Constants {

    /**
     * The target URI which should be used for invoking the service.
     * 
     * Something like: n4://graph/${NODE_NAME}
     */
    public final static String eu_quavaro_devicemanagement_RequestCertificateCommand2_targetUri = "n4://graph/devicemanagement_utility";
}

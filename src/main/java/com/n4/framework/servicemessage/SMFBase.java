package com.n4.framework.servicemessage;

import com.n4.framework.servicemessage.pairing.NFPairingResult;
import com.n4.framework.servicemessage.pairing.NFPairingServiceClient;
import com.n4.framework.servicemessage.pairing.Status;
import com.n4.framework.servicemessage.provisioning.DeviceProvisioningServiceClient;
import com.n4.framework.servicemessage.provisioning.ResultCode;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

/**
 * This class provides a wrapper for the native SMF client and may have project-specific SMF implementation-related things, like uuid or identifiers of certain devices.
 */
public class SMFBase {

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";

    /**
     * volatile, so readers outside the class lock see the UUID set in initSMF.
     */
    protected static volatile UUID uuid;

    /**
     * Set by initSMF, and null until then. SMF.startSMF uses it as its already-initialised marker.
     */
    protected static NFDeviceIdentifier hostidentifier;

    /**
     * Set by startSMF or setOrganizationContext. It stays null when no cloud address is given.
     */
    protected static NFDeviceIdentifier cloudidentifier;

    public static NFDeviceIdentifier getHostidentifier() {
        return hostidentifier;
    }

    /**
     * Uppercases the first letter after the start or after any whitespace and keeps other
     * characters as they are. A digit does not use up the capital: "hello  wORLD 9x" becomes
     * "Hello  WORLD 9X". null and "" come back unchanged.
     */
    private static String capitalize(String str) {
        if(str == null || str.isEmpty()) {
            return str;
        }

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    public static native byte[] getSystemUUIDNative();

    public static native String createHardwareIdentifierNative(NFDeviceInstance device);

    public static native boolean setOrgID(String orgID);

    public static native boolean setHostnameNative(String name);

    /**
     * Same field as getHostidentifier.
     */
    public static NFDeviceIdentifier getHostIdentifier() {
        return hostidentifier;
    }

    public static NFDeviceIdentifier getCloudIdentifier() {
        return cloudidentifier;
    }

    public static native boolean initSMFNative(NFDeviceIdentifier identifier, String cloudAddr, String orgID, String name, boolean linkProxies, boolean proxyToCloud);

    public static native boolean startSMFNative(boolean isMessageRouter);

    private static native List<Integer> deviceServicesNative(NFDeviceDescriptor deviceDescriptor);

    public static native List<NFDeviceIdentifier> getIdentifiersForService(NFService serviceIdentifier);

    /**
     * Uploads the supplied data to the device identified by the supplied identifier. The data is uploaded in chunks and to the device upload service
     * associated with the supplied device identifier.
     *
     * @param deviceIdentifier
     *            The device identifier of the receiving device.
     * @param data
     *            The data to upload.
     * @param length
     *            The length of the data provided by the buffer.
     * @param chunkSize
     *            The maximum size of an upload chunk.
     * @param handler
     *            A values callback that will be notified when the operation is complete.
     */
    public static boolean uploadData(final NFDeviceIdentifier deviceIdentifier, final ByteBuffer data, final int length, final int chunkSize, final ClientActionCallback<Void> handler) {
        // Each call gets a fresh N4UploadClientAction. The return value only says the request was
        // issued; the outcome arrives in handler.
        return uploadDataNative(deviceIdentifier, data, length, chunkSize, new N4UploadClientAction(), handler);
    }

    /**
     * Upload data to a service on the target device.
     *
     * @param deviceIdentifier
     *            The device identifier.
     * @param data
     *            The data to upload.
     * @param length
     *            The length of the data.
     * @param chunksize
     *            The chunk size to use when fragmenting the data.
     * @param outstandingClient
     *            A blank {@link com.n4.framework.servicemessage.SMFBase.N4UploadClientAction} with fields to initialize.
     * @param handler
     *            A values callback that will be notified with the result.
     *
     * @return Returns true if the function executed without throwing an error. This says nothing about the whether the operation was executed successfully.
     * You must trust the return code handled inside the supplied handler to know whether the operation was successful.
     */
    protected static native boolean uploadDataNative(final NFDeviceIdentifier deviceIdentifier, final ByteBuffer data, final int length, final int chunksize, final N4UploadClientAction outstandingClient, final ClientActionCallback<Void> handler);

    public static native NFDeviceIdentifier createCloudBlockTransferDevice(String address, int port);

    /**
     * Creates a loopback block transfer device for the given port.
     *
     * @param port The port to connect to.
     * @return The identifier of the created device.
     */
    public static native NFDeviceIdentifier createLoopbackBlockTransferDevice(int port);

    public static void registerDeviceAttachedToLocalHost(NFDeviceIdentifier vdev, NFDeviceConnection connection) {
        registerDeviceAttachedToLocalHostNative(
                vdev, connection);
    }

    private static native void registerDeviceAttachedToLocalHostNative(
            NFDeviceIdentifier vdev, NFDeviceConnection connection);

    /**
     * Asks the host at the connection's address for its identifier. The callback receives
     * hostFound, or timeout when nothing answers.
     */
    public static native void searchForHostByIP(NFDeviceConnection connection, SearchHostCallback callback);

    /**
     * Searches the network for hosts that are not configured yet and offer one of the products.
     * The callback receives each such host with the products it offers, then
     * unconfiguredHostSearchDone once timeoutMs has passed.
     */
    public static native void searchUnconfiguredHosts(UnconfiguredProduct[] products, UnconfiguredProductCallback callback, int timeoutMs);

    public static native NFDeviceIdentifier hostForService(final NFService service);

    public static native NFDeviceIdentifier hostForDeviceService(final NFDeviceService deviceService);

    protected static native String getServicePairingToken(final NFApplication app, final NFDeviceService deviceService);

    protected static native void setServicePairingToken(final NFApplicationToken application_token, final NFDeviceInstance device);

    protected static native void unsetServicePairingToken(final NFApplication app, final NFDeviceService deviceService);

    /**
     * Fixed application ID that owns every pairing token handled in this class.
     */
    public static String getApplicationID() {
        return "00000000-0000-0000-0000-000000000001";
    }

    /**
     * Only checks for a stored token for this application and host. Nothing is sent to the device.
     */
    public static boolean isPaired(NFDeviceService service) {
        final NFApplication app = new NFApplication();
        app.setAppId(getApplicationID());
        app.setHost(getHostIdentifier());
        final String token = SMFBase.getServicePairingToken(app, service);
        return token != null;
    }

    /**
     * Each early exit calls the callback with a null action and timedOut false, so callbacks must
     * accept a null action.
     */
    public static void unpairService(NFDeviceService service, ClientActionCallback<Status> callback) {
        final NFDeviceIdentifier dev_id = SMFBase.hostForDeviceService(service);
        if (dev_id == null) {
            callback.handleResult(null, false);
            return;
        }

        final NFApplication app = new NFApplication();
        app.setAppId(getApplicationID());
        app.setHost(getHostIdentifier());
        final String svcPairingToken = SMFBase.getServicePairingToken(app, service);

        if (svcPairingToken == null) {
            callback.handleResult(null, false);
            return;
        }

        final NFPairingServiceClient client = new NFPairingServiceClient(dev_id);
        final NFApplicationToken application_token = new NFApplicationToken();
        application_token.setApp(app);
        application_token.setDeviceService(service.getDeviceService());
        application_token.setToken(svcPairingToken);
        client.unpair(callback, application_token, service.getDevice().getIdentifier(), service.getDevice().getConnection());
        // The local token is removed as soon as the unpair request is issued, without waiting for
        // its result.
        SMFBase.unsetServicePairingToken(app, service);
    }

    /**
     * Requires the exact vendor and product IDs below and a set serial. deviceHost and its
     * descriptor must not be null.
     */
    public static boolean mayChangeOrganizationContextOfDeviceHost(NFDeviceIdentifier deviceHost) {
        return 0x4E34 == deviceHost.getDescriptor().getVendorId() && 0x1001 == deviceHost.getDescriptor().getProductId()
                && deviceHost.isSetSerial();
    }

    public static void setOrganizationContextOfDeviceHost(NFDeviceIdentifier deviceHost, String deviceAddress, String organizationID, ClientActionCallback<ResultCode> callback) {
        // Convenience overload that builds an IP connection to deviceAddress on port "11111".
        final NFDeviceConnection deviceConnection = new NFDeviceConnection(NFDeviceConnectionType.IP, deviceAddress, "11111", null, false);
        setOrganizationContextOfDeviceHost(deviceHost, deviceConnection, organizationID, callback);
    }
    
    public static void setOrganizationContextOfDeviceHost(NFDeviceIdentifier deviceHost, NFDeviceConnection deviceConnection, String organizationID, ClientActionCallback<ResultCode> callback) {
        // A null host is reported as a null action with timedOut false.
        if (deviceHost == null) {
            callback.handleResult(null, false);
            return;
        }
        final DeviceProvisioningServiceClient provisioningService = new DeviceProvisioningServiceClient(deviceHost);
        provisioningService.setOrganizationContext(callback, deviceConnection, organizationID);
    }

    /**
     * Return result of clientAction contains a service access token if pairing was successfully or else some status value which lead to an error which you may want to look at.
     * @param deviceservice The device service instance to request pairing for
     * @param canRequestPrivileges Whether the pairing may request privileges
     * @param callback The result callback
     */
    public static void pairService(NFDeviceService deviceservice, boolean canRequestPrivileges, ClientActionCallback<NFPairingResult> callback) {
        // When no host provides the service, this reports a null action, as unpairService does.
        final NFDeviceIdentifier dev_id = SMFBase.hostForDeviceService(deviceservice);
        if (dev_id == null) {
            System.out.println("Pairing message not sent: no host found for device service (" + deviceservice.toString() + ") ");
            callback.handleResult(null, false);
            return;
        }
        final NFPairingServiceClient client = new NFPairingServiceClient(dev_id);
        // The same fixed pairing code is sent with every request.
        final String pairingCode = "1234";
        final NFApplication app = new NFApplication();
        app.setAppId(getApplicationID());
        app.setHost(getHostIdentifier());

        // The caller's callback always runs last, after any token update, including when
        // clientAction is null.
        client.pair(new ClientActionCallback<NFPairingResult>() {
            public boolean handleResult(ClientAction<NFPairingResult> clientAction, boolean timedout) {
                if (clientAction == null) {
                    System.out.println("Pairing message failed: action is null");
                }
                else {
                    // Only a valid result with a token changes storage. The previous token is
                    // unset before the new one is stored.
                    if (clientAction.resultValid && clientAction.result.isSetToken()) {
                        final String authToken = clientAction.result.getToken();
                        final NFApplication pairingApp = new NFApplication();
                        pairingApp.setAppId(getApplicationID());
                        pairingApp.setHost(getHostIdentifier());
                        SMFBase.unsetServicePairingToken(pairingApp, deviceservice);
                        final NFApplicationToken application_token = new NFApplicationToken();
                        application_token.setApp(pairingApp);
                        application_token.setDeviceService(deviceservice.getDeviceService());
                        application_token.setToken(authToken);
                        SMFBase.setServicePairingToken(application_token, deviceservice.getDevice());
                    }
                }
                //Result already in clientAction. Just dispatch it.
                callback.handleResult(clientAction, timedout);
                return false;
            }
        }, pairingCode, app, deviceservice, canRequestPrivileges);
    }

    
    /**
     * Retrieve the supported services that are implemented by this device type.
     *
     * @param deviceDescriptor The device descriptor which provides the device info to retrieve the supported services from.
     * @return The supported services of the device.
     */
    public static List<Integer> getDeviceServices(NFDeviceDescriptor deviceDescriptor) {
        return SMFBase.deviceServicesNative(deviceDescriptor);
    }

    /**
     * Empty subclass used as the outstanding action passed to uploadDataNative.
     */
    public static class N4UploadClientAction extends ClientAction<Void> {
    }
}

package com.n4.framework.servicemessage;

import android.content.Context;
import android.util.Log;

import com.n4.ServiceMessage.SelfServiceTerminalClient;
import com.n4.ServiceMessage.SelfServiceTerminalStartParameters;
import com.n4.ServiceMessage.SelfServiceTerminalStartResult;
import com.n4.ServiceMessage.SelfServiceTerminalStopResult;
import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;
import com.n4.framework.servicemessage.provisioning.DeviceProvisioningServiceClient;
import com.n4.framework.servicemessage.provisioning.ResultCode;
import com.n4.smf.SystemNotificationCode;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Static wrapper around the native library. All state is static, so there is one SMF state per
 * process.
 */
@SuppressWarnings("SameParameterValue")
public class SMF extends SMFBase {

    static {
        // Runs at class initialisation, so the native methods are bound before any static method
        // runs.
        loadLibrary();
    }

    /**
     * Loads the native SMF library.
     */
    public static void loadLibrary() {
        // System.loadLibrary ignores a second call for a library already loaded by the same class
        // loader, so calling this again is harmless.
        System.loadLibrary("N4ServiceMessageFramework");
    }

    private static NFDeviceIdentifier localSMFDaemonIdentifier;
    private static NotificationCallback notificationCallback;
    private static NotificationSocketReceiver notificationSocket;
    private static SelfServiceTerminalStartParameters selfServiceTerminalParameters;

    /**
     * Call this method right after loading the library. It initialized all the necessary parts to communicate with the daemon.
     *
     * @param applicationContext The application context of the host retrieved via getApplicationContext. Must not be null.
     * @param hostDescriptor The host descriptor. Must not be null.
     * @param hostSerialNo The serial number of the host device.
     * @param cloudAddress The destination address of your cloud tenant.
     * @param orgID The organization ID you want to connect to.
     * @param initialHostName The initial host name of the host device instance. Works like a display name and has no semantic meaning. Must not be null, but may be "".
     * @param linkProxies Boolean property indicating that the provisioning authority may forward requests from lower-level provisioning srvices which have pairings.
     *                    If the host device is using a pairing-based service which wishes to become the provisioning authority for its group, it should set this to on.
     * @param proxyToCloud Boolean property indicating that the provisioning authority may forward requests to and communcate with a cloud service on behalf of services that have pairings with it.
     *                     Note that there risks and responsibilities associated with turning this flag on as the provisioning authority unless it intends to pair them all and be responsible for authenticating them.
     * @param uuid is to be called once if getSystemUUIDNative returns null, and then persisted in a secure storage.
     * @return Whether starting the service was successful.
     */
    public static boolean startSMF(Context applicationContext, NFDeviceDescriptor hostDescriptor, String hostSerialNo, String cloudAddress, String orgID, String initialHostName, boolean linkProxies, boolean proxyToCloud, Supplier<UUID> uuid) {
        // A set hostidentifier marks that initSMF already ran. Later calls return true without
        // initialising or starting again.
        if (hostidentifier == null) {
            boolean ret = initSMF(applicationContext, hostDescriptor, hostSerialNo, cloudAddress, orgID, initialHostName, linkProxies, proxyToCloud, uuid);
            if (ret) {
                if (cloudAddress != null && cloudAddress.length() != 0) {
                    // Port 11111 matches the port string used for IP connections in
                    // setOrganizationContext.
                    cloudidentifier = createCloudBlockTransferDevice(cloudAddress, 11111);
                }
                // linkProxies is passed as the native isMessageRouter flag.
                startSMFNative(linkProxies);
            }
            return ret;
        }
        return true;
    }

    public static native String getDasherSerialno(boolean asAscii);

    public static native String getDefaultPrintingMediaFormat(NFDeviceDescriptor descriptor, String deviceCompatibilities);

    public static native String getDasherCpuidFromSerialno(String serial);

    public static native long getDeviceFeatures(NFDeviceDescriptor descriptor);

    public static native NFDeviceIdentifier getLocalSMFDaemonIdentifierNative(NFDeviceIdentifier identifier);

    /**
     * The argument is ignored. This returns the identifier cached by initSMF, which is null before
     * that.
     */
    public static NFDeviceIdentifier getLocalSMFDaemonIdentifier(NFDeviceIdentifier hostIdentifier) {
        return localSMFDaemonIdentifier;
    }

    public static native Object getNotificationObjectFromBuffer(ByteBuffer buffer);


    /**
     * Initializes the SMF without starting it.
     *
     * @param applicationContext The application context of the host retrieved via getApplicationContext. Must not be null.
     * @param hostDescriptor The host descriptor. Must not be null.
     * @param hostSerialNo The serial number of the host device.
     * @param cloudAddress The destination address of your cloud tenant.
     * @param orgID The organization ID you want to connect to.
     * @param initialHostName The initial host name of the host device instance. Works like a display name and has no semantic meaning. Must not be null, but may be "".
     * @param linkProxies Boolean property indicating that the provisioning authority may forward requests from lower-level provisioning srvices which have pairings.
     *                    If the host device is using a pairing-based service which wishes to become the provisioning authority for its group, it should set this to on.
     * @param proxyToCloud Boolean property indicating that the provisioning authority may forward requests to and communcate with a cloud service on behalf of services that have pairings with it.
     *                     Note that there risks and responsibilities associated with turning this flag on as the provisioning authority unless it intends to pair them all and be responsible for authenticating them.
     * @param uuid Is to be called once if getSystemUUIDNative returns null, and then persisted in a secure storage.
     * @return Whether the initialization was successful.
     */
    public static boolean initSMF(Context applicationContext, NFDeviceDescriptor hostDescriptor, String hostSerialNo, String cloudAddress, String orgID, String initialHostName, boolean linkProxies, boolean proxyToCloud, Supplier<UUID> uuid) {
        // The class lock makes concurrent callers derive the UUID once. The field is volatile, so
        // the value is visible after the block.
        synchronized (SMF.class) {
            if (SMF.uuid == null) {
                // Order of preference: a UUID already held, then the native system UUID, then the
                // supplier. The supplier is only asked when the native call returns null.
                final byte[] uuidBytes = getSystemUUIDNative();
                if (uuidBytes == null && uuid != null) {
                    SMF.uuid = uuid.get();
                }
                if (SMF.uuid == null) {
                    if (uuidBytes == null) {
                        // Reached when neither the native call nor the supplier yields a UUID.
                        throw new RuntimeException("Could not get system UUID.");
                    }
                    // Build proper UUID from the passed in bytes but leave the source array as-is.
                    final ByteBuffer bb = ByteBuffer.wrap(uuidBytes);
                    // The first 16 bytes are read big-endian as the high and low 64 bits. Fewer
                    // than 16 bytes throws BufferUnderflowException, and extra bytes are ignored.
                    final long first = bb.getLong();
                    final long second = bb.getLong();
                    SMF.uuid = new UUID(first, second);
                }
            }
        }

        final String uuidstring = SMF.uuid.toString();
        // The serial counts as set only when it is non-null and non-empty.
        hostidentifier = new NFDeviceIdentifier(hostDescriptor,
                uuidstring, true,
                hostSerialNo, hostSerialNo != null && hostSerialNo.length() > 0);

        // Cached before the native init, so it is set even if initSMFNative returns false.
        localSMFDaemonIdentifier = getLocalSMFDaemonIdentifierNative(hostidentifier);

        // hostDescriptor must not be null, or this throws NullPointerException.
        Log.d("LOG_TAG", String.format("thread: %s, vendorId: %d", Thread.currentThread().getName(), hostDescriptor.getVendorId()));
        return initSMFNative(hostidentifier, cloudAddress, orgID, initialHostName, linkProxies, proxyToCloud);
    }

    /**
     * The orgID reaches the native layer even when the checks below fail. true only means the
     * request was sent; its callback discards the result.
     */
    public static boolean setOrganizationContext(String cloudAddress, String orgID) {
        SMFBase.setOrgID(orgID);
        // The cloud context is only set when cloudAddress is non-empty and orgID has exactly 24
        // characters.
        if (cloudAddress != null && cloudAddress.length() != 0 && orgID != null && 24 == orgID.length()) {
            cloudidentifier = createCloudBlockTransferDevice(cloudAddress, 11111);
            if (cloudidentifier == null) {
                return false;
            }
            // Null before initSMF has run, and then false is returned.
            DeviceProvisioningServiceClient provisioningService = localSMFDaemonIdentifier == null ? null : new DeviceProvisioningServiceClient(localSMFDaemonIdentifier);
            if (provisioningService == null) {
                return false;
            }
            NFDeviceConnection cloudConnection = new NFDeviceConnection(NFDeviceConnectionType.IP, cloudAddress, "11111", null, false);
            provisioningService.setOrganizationContext(new ClientActionCallback<ResultCode>() {
                @Override
                public boolean handleResult(ClientAction<ResultCode> action, boolean b) {
                    return false;
                }
            }, cloudConnection, orgID);
        }
        else {
            return false;
        }

        return true;
    }

    /**
     * Registers a notification callback and opens the notification socket, if not opened already.
     *
     * @param notificationCallback The callback to be notified about system notifications.
     * @return Whether the operation was successful.
     */
    public static boolean setCurrentNotificationCallback(NotificationCallback notificationCallback) {
        // The lock is localSMFDaemonIdentifier, so initSMF must have run: synchronising on null
        // throws NullPointerException. The SST methods below share this lock.
        synchronized (localSMFDaemonIdentifier) {
            SMF.notificationCallback = notificationCallback;
            if (notificationSocket != null) {
                notificationSocket.replaceCallback(notificationCallback);
            } else {
                // The first call creates the receiver and starts its thread. Later calls only swap
                // the callback.
                notificationSocket = new NotificationSocketReceiver(notificationCallback);
            }
        }
        return true;
    }

    /**
     * Starts the Self-Service Terminal (SST) client. The parameters for the start operation must be provided in the startParams argument.
     *
     * @param callback The callback to be notified when the success or failure of the operation is known
     * @param startParams The start parameters
     * @return Whether the call of the function was successful (thereby the returned result does not mean that the function was executed and a response was received).
     */
    public static boolean startSelfServiceTerminalClient(ClientActionCallback<SelfServiceTerminalStartResult> callback, SelfServiceTerminalStartParameters startParams) {
        synchronized (localSMFDaemonIdentifier) {
            // Stored before start is attempted, so serviceFound can restart with these parameters
            // even if this start fails.
            selfServiceTerminalParameters = startParams;
            final SelfServiceTerminalClient client = new SelfServiceTerminalClient(localSMFDaemonIdentifier);
            return client.start(callback, startParams);
        }
    }

    /**
     * Stops the Self-Service Terminal (SST) client.
     *
     * @param callback The callback to be notified when the success or failure of the operation is known
     * @return Whether the call of the function was successful (thereby the returned result does not mean that the function was executed and a response was received).
     */
    public static boolean stopSelfServiceTerminalClient(ClientActionCallback<SelfServiceTerminalStopResult> callback) {
        synchronized (localSMFDaemonIdentifier) {
            final SelfServiceTerminalClient client = new SelfServiceTerminalClient(localSMFDaemonIdentifier);
            // Cleared parameters stop serviceFound from restarting the client.
            selfServiceTerminalParameters = null;
            return client.stop(callback);
        }
    }

    /**
     * A device service which has previously been found has been found again like after a connection loss. We use this as a trigger to restart an SST client that has been running before.
     *
     * @param hostid The device instance on which the New Contact was found
     * @param service The service instance that was found
     */
    public static void serviceFound(NFDeviceIdentifier hostid, NFService service) {
        // Only the "SelfServiceTerminal" service triggers a restart. service must not be null.
        if (!service.getName().equals("SelfServiceTerminal")) {
            return;
        }

        synchronized (localSMFDaemonIdentifier) {
            final SelfServiceTerminalClient client = new SelfServiceTerminalClient(localSMFDaemonIdentifier);

            final SelfServiceTerminalStartParameters restartParameters = selfServiceTerminalParameters;
            // If we have an active client (a client was started before with the same parameters, and it has been stopped by a connection loss again)
            if (selfServiceTerminalParameters != null) {
                Log.w("SMF Client", service.getName() + " Service rediscovered, will restart");
                // Restarts with the stored parameters. A timeout, an exception, or a non-success
                // status with a terminal connection is reported as an SMF_FAIL error.
                if (!client.start(new ClientActionCallback<SelfServiceTerminalStartResult>() {
                    public boolean handleResult(ClientAction<SelfServiceTerminalStartResult> clientAction, boolean timedOut) {
                        // Without a receiver there is no callback to report to.
                        if (notificationSocket == null) {
                            return false;
                        }

                        if (timedOut) {
                            // In this situation, we cannot guarantee the SST local service to be running anymore
                            notificationSocket.deliverNotification(new SystemNotification(true, SystemNotificationCode.SMF_FAIL));
                        } else if (clientAction.exception != null) {
                            notificationSocket.deliverNotification(new SystemNotification(true, SystemNotificationCode.SMF_FAIL));
                        } else if ((restartParameters.getTerminalConnection() != null)
                                && (ZVTDeviceStatusCode.Success != clientAction.result.getStatusCode())) {
                            // We had a parametrized connection and now we cannot connect anymore, these parameters are probably not valid anymore
                            notificationSocket.deliverNotification(new SystemNotification(true, SystemNotificationCode.SMF_FAIL));
                        }

                        return false;
                    }
                }, selfServiceTerminalParameters)) {
                    // start returning false means the request was not issued, which is reported as
                    // the same SMF_FAIL.
                    if (notificationSocket != null) {
                        notificationSocket.deliverNotification(new SystemNotification(true, SystemNotificationCode.SMF_FAIL));
                    }
                }
            }
        }
    }
}

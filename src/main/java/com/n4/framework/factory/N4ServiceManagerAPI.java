package com.n4.framework.factory;

import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Time;
import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceInstance;
import com.n4.framework.servicemessage.NotificationCallback;
import com.n4.framework.servicemessage.UnconfiguredProduct;
import com.n4.framework.servicemessage.UnconfiguredProductCallback;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

/**
 * Access to the service manager side. It holds the notification callback, identifies the local
 * daemon and the remote device host, sets the organization context, and controls pagers, printing
 * and the self-service terminal. Asynchronous operations return promises, while identifier, serial
 * number, hardware ID and capability queries answer directly.
 * maySetOrganizationContextOfDeviceHost is the check belonging to
 * setOrganizationContextOfDeviceHost.
 */
public interface N4ServiceManagerAPI {
    /**
     * This sets the callback for SMFNotifications.
     *
     * @param callback The callback for SMFNotifications.
     */
    void setSMFNotificationCallback(NotificationCallback callback);

    /**
     * This returns the callback for SMFNotifications.
     *
     * @return The callback for SMFNotifications.
     */
    NotificationCallback getSMFNotificationCallback();

    /**
     * This returns the local NFDs Identifier.
     *
     * @return The local NFDs Identifier.
     */
    NFDeviceIdentifier getLocalSMFDaemonIdentifier();

    /**
     * This returns the remote device hosts identifier.
     *
     * @return The remote device hosts identifier.
     */
    NFDeviceIdentifier getHostIdentifier();

    /**
     * This sets the organization context of the local host to the organization context of the identified device host.
     *
     * @param identifier A remote device hosts identifier or the current devices hosts identifier.
     * @return A promise that will be resolved when the context is set or rejected on failure.
     */

    Promise<Void, ?> setOrganizationContextOfDeviceHost(NFDeviceIdentifier identifier);

    /**
     * Requests to start discovering other devices, which are not running on this device.
     */
    void tellRemoteHostsToScanForDevices();

    /**
     * Asks a remote device host (a MagicBox) to scan for its devices. devicesHandler is then told
     * the devices found on the host and, on later calls, the devices found and lost since; the
     * search goes on while it returns true. errorHandler gets a TimeoutException when the host
     * does not answer, else the failure.
     *
     * @param host The remote device hosts identifier.
     */
    void searchForAvailableDevices(NFDeviceIdentifier host, BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>> devicesHandler, Consumer<Object> errorHandler);

    /**
     * Searches the network for device hosts that are not configured yet and offer one of the
     * products. The callback gets each host found, then the end of the search.
     *
     * @param timeoutMs How long the search runs.
     */
    void searchUnconfiguredHosts(UnconfiguredProduct[] products, UnconfiguredProductCallback callback, int timeoutMs);

    /**
     * This creates an identifier for hardware information.
     *
     * @param instance The device instance to create an identifier.
     * @return The identifier for hardware information.
     */
    String createHardwarIdentifier(NFDeviceInstance instance);

    /**
     * Returns a list of service that are running on the device which are communicating with this device.
     *
     * @param descriptor The device where this device wants to know, which service the device supports.
     * @return A list of the services, which are running on the device.
     */
    List<Integer> getDeviceServices(NFDeviceDescriptor descriptor);

    /**
     * Send printable data to the pager
     * @param deviceInstance the pager to send the data to
     * @param pagerNumber the number of the pager to send the data to
     * @param printableData  the data to be sent to the pager
     * @return a promise
     */
    Promise<Void, Exception> sendToPager(NFDeviceInstance deviceInstance, String pagerNumber, String printableData);

    /**
     * Answers directly with the default printing media format for a device, identified by its
     * descriptor together with a label. It needs no callback, unlike getDefaultMediaFormat in
     * N4PrintingService.
     */
    String getDefaultPrintingMediaFormat(NFDeviceDescriptor deviceDescriptor, String deviceLabel);

    /**
     * Returns the serial number of the device.
     *
     * @return The serial number of the device.
     */
    String getDeviceSerialNumber();


    /**
     * Whether PDF printing is supported for the passed printer
     *
     * @return Whether PDF printing is supported
     */
    boolean supportsPDFPrinting(NFDeviceInstance printer);


    /**
     * Gets the hardware ids of the Dasher device
     *
     * @return The requested hardware ids of the Dasher device
     */
    String[] getDasherDeviceHardwareID();

    /**
     * Starts the self service terminal.
     * @param terminal The terminal that is used for starting the self service terminal.
     * @return A promise that will be resolved if the self-service terminal was started and a failure if not.
     */
    Promise<Void, ?> startSelfServiceTerminal(ZVTDiscoveryData terminal, Time serviceTime);

    /**
     * Stops the self service terminal.
     * @return A promise that will be resolved if the self-service terminal was stopped and a failure if not.
     */
    Promise<Void, ?> stopSelfServiceTerminal();

    /**
     * Checks if the passed devices identifier is allowed to set the organization context for this device host.
     *
     * @param identifier The devices identifier that will be checked.
     *
     * @return True, if the passed devices identifier is allowed to set the organization context for this device host.
     */
    boolean maySetOrganizationContextOfDeviceHost(NFDeviceIdentifier identifier);
}

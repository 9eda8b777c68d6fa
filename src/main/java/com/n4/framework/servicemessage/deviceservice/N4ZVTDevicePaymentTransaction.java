/*
 * Runs card-payment terminal operations for one device. It connects through a ZVTDeviceClient to
 * obtain a device id and caches it, then sends sale, reversal, refund, cancel, confirm and
 * end-of-day requests, and finally maps the terminal's final data into ledger PaymentInfo objects.
 * Connection state is held in N4Environment cached global data keyed by the device PDO id, so
 * other instances for the same device see the cached id and the connection-requested flag.
 * Per-instance fields guarded by the instance lock allow one transaction at a time and let
 * cancelTransaction reach the running one. Sale, reversal, refund and end-of-day requests pass the
 * cached device id, which in this class only a successful connect stores, so
 * setupPaymentDeviceTransaction has to resolve before them.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.ServiceMessage.ZVT.ZVTCardType;
import com.n4.ServiceMessage.ZVT.ZVTConfigurationData;
import com.n4.ServiceMessage.ZVT.ZVTConnectionType;
import com.n4.ServiceMessage.ZVT.ZVTDeviceClient;
import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;
import com.n4.ServiceMessage.ZVT.ZVTDiscoveredData;
import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;
import com.n4.ServiceMessage.ZVT.ZVTEndOfDayRequestResult;
import com.n4.ServiceMessage.ZVT.ZVTEntryMode;
import com.n4.ServiceMessage.ZVT.ZVTPaymentProvider;
import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestData;
import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestFinalData;
import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestIntermediateData;
import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestResult;
import com.n4.ServiceMessage.ZVT.ZVTPrintLine;
import com.n4.ServiceMessage.ZVT.ZVTReversalRequestData;
import com.n4.ServiceMessage.ZVT.ZVTTerminalModel;
import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingAction;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode;
import com.n4.framework.metacompany.ledger.ELVCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.ZVTPaymentReceiptString;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DebitCardAccountInfo;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.ui.businesscomponents.editors.N4PinInputEditor;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.AESCryptionHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.metacompany.ledger.PaymentRequestTransactionType;

/**
 * Helper class of the {@link ZVTPaymentTransactionService} class to execute payment device
 * transactions
 */
public class N4ZVTDevicePaymentTransaction
{
    private static final String LOG_TAG = N4ZVTDevicePaymentTransaction.class.getSimpleName();

    /**
     * Each prefix is joined with the device PDO id to form a key in N4Environment cached global
     * data. The connection-requested flag marks that a connect attempt exists for the device. The
     * device-id key holds the id a successful discovery returned. Both keys are cleared together
     * when a transaction or cancel result reports that the terminal cannot be found.
     */
    private static final String ZVT_CONNECTION_REQUESTED_PREFIX = "ZVTConnectionRequested_";
    private static final String ZVT_DEVICEID_PREFIX = "ZVTDeviceID_";
    /**
     * This prefix is joined with the device PDO id without a separator. The same key serves both
     * the organization cached data holding the clear PIN and the system local storage holding the
     * encrypted one.
     */
    private static final String ZVTDEVICE_PIN_KEY_PREFIX = "ZVTDevice_PIN";

    /**
     * Failure value handed to reject functions and to PaymentCallback.paymentFinishedWithError.
     * The exception is null when only a status is known. For example, a DeviceNotFound discovery
     * result gives DEVICE_NOT_FOUND with no exception, while a timeout gives FAILED with a
     * TimeoutException. The constructors are private, so only this class creates instances.
     */
    public static final class Error
    {
        public final Exception exception;
        public final Status status;

        private Error(Status status, Exception exception)
        {
            this.status = status;
            this.exception = exception;
        }

        private Error(Status status)
        {
            this.status = status;
            this.exception = null;
        }
    }

    /**
     * Reasons carried by Error. FAILED covers timeouts and client exceptions, which also fill
     * Error.exception, as well as status codes that are out of place for the request. UNKNOWN is
     * used where a switch reaches its default branch. STILL_IN_EXECUTION is returned when a
     * reversal or refund is started while another transaction runs.
     */
    public static enum Status
    {
        CLIENT_NOT_AVAILABLE,
        DEVICE_NOT_FOUND,
        CANCELED,
        FAILED,
        STILL_IN_EXECUTION,
        REVERSAL_NOT_POSSIBLE,
        ALREADY_REVERSED,
        UNKNOWN,
    }

    /**
     * Receives progress and outcome of a transaction from handleExecuteResult and
     * confirmTransaction. Reversal and refund adapt it onto their promise's resolve and reject
     * functions. executeTransaction takes it from the caller.
     */
    public static interface PaymentCallback
    {
        /**
         * Gets the terminal's intermediate message lines, joined with newlines, each time an
         * InProgress result carries messages.
         */
        public abstract void showStatus(String message);

        /**
         * Called after the terminal accepted the confirmation sent by confirmTransaction. The run
         * continues afterwards, and the final result still arrives through paymentFinished or
         * paymentFinishedWithError.
         */
        public abstract void paymentConfirmed();

        public abstract void paymentFinished(ZVTPaymentRequestFinalData finalData);

        public abstract void paymentFinishedWithError(Error error);
    }

    private final ZVTPaymentTransactionService m_zvtService;
    /**
     * The service's parent PDO. Its id scopes every cache key and storage key this class reads or
     * writes.
     */
    private final Device2 m_zvtDevicePDO;
    /**
     * One client per instance, bound to the local daemon identifier from the service manager API.
     * Every device request of this instance goes through it.
     */
    private final ZVTDeviceClient m_client;

    /**
     * This is the pending connect promise shared by overlapping setup calls, stored next to the
     * reject function of its executor. cleanConnectPromise clears both only when handed that same
     * reject function, so a finished attempt cannot drop a newer one.
     */
    private Promise<String, Error> m_connectPromise;
    private Promise.PromiseFunction<Error> m_connectPromiseReject;

    /**
     * Transaction id the terminal last reported for the running transaction. A value of 0 means
     * none is known yet. cancelTransaction uses this to decide whether it can send a cancel
     * request or has to wait for the run to end.
     */
    private int m_transactionID;

    /**
     * The first flag is set while a sale, reversal or refund runs, so a second one is refused. The
     * second flag records a cancel request, so the next valid transaction result ends the run
     * instead of being processed.
     */
    private boolean m_inExecuteTransaction;
    private boolean m_canceled;

    /**
     * Resolve function of a promise returned by cancelTransaction while the transaction id was
     * still 0. It is called and cleared when the running transaction ends after the cancel
     * request.
     */
    private Promise.PromiseFunction<Void> m_cancelResolveHandler;

    /**
     * The service's parent PDO is cast to Device2, so the service must belong to such a device.
     * The client is built from the service manager API, which is dereferenced here; isSupported
     * checks that this API exists.
     */
    public N4ZVTDevicePaymentTransaction(ZVTPaymentTransactionService zvtService)
    {
        m_zvtService = zvtService;
        m_zvtDevicePDO = (Device2)m_zvtService.getParentPDO();
        m_client = new ZVTDeviceClient(N4Factory.getInstance().getServiceManagerAPI().getLocalSMFDaemonIdentifier());
    }

    /**
     * Checks whether card payments are supported on this system or not
     *
     * @return True if card payments are supported, false otherwise
     */
    public static boolean isSupported()
    {
        // All three conditions must hold. The last one guards the constructor, which dereferences
        // the service manager API.
        return N4GlobalConfig.SYSTEM_TYPE == 1 &&
                !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE &&
                N4Factory.getInstance().getServiceManagerAPI() != null;
    }

    /**
     * Get the payment device from this payment transaction wrapper
     *
     * @return the payment device
     */
    public Device2 getDevice()
    {
        return m_zvtDevicePDO;
    }

    /**
     * Get the payment service from the current payment device
     *
     * @return the payment transaction service
     */
    public ZVTPaymentTransactionService getZVTPaymentService()
    {
        return m_zvtService;
    }

    /**
     * Returns an asynchronous task to setup the transaction device
     * i.e make a connection to it
     *
     * @param transactionCurrency The currency to process transactions with
     * @param cancellationToken The action used to ask for the device PIN if needed
     * @return An Asynchronous task
     */
    public Promise<String, Error> setupPaymentDeviceTransaction(final Currency transactionCurrency, final ActionBase cancellationToken)
    {
        // The lock makes the cache lookup, the reuse decision and the storing of a new promise one
        // step. Concurrent callers therefore share a pending promise rather than each starting a
        // connect.
        synchronized(this)
        {
            // A device id cached by an earlier successful connect, possibly from another instance
            // for the same device, short-circuits to an already resolved promise without
            // contacting the terminal.
            String deviceId = (String)N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID());

            if(deviceId != null)
            {
                return Promise.when(deviceId);
            }
            else if(m_connectPromise != null)
            {
                // The pending promise is reused only while the connection-requested flag is still
                // set. Once the flag has been cleared, for example after a transaction result of
                // DeviceNotFound, the old attempt is rejected with null and a fresh connect starts
                // below.
                if(N4Environment.getCachedGlobalData(ZVT_CONNECTION_REQUESTED_PREFIX + m_zvtDevicePDO.getID()) != null)
                {
                    return m_connectPromise;
                }
                else
                {
                    m_connectPromiseReject.call(null);
                }
            }

            N4Log.d(LOG_TAG, "connect(%s)", m_zvtDevicePDO.getID());

            final Promise<String, Error> connectPromise = new Promise<>(new Promise.PromiseExecutor<String, Error>()
            {
                public void execute(Promise<String, Error> promise, Promise.PromiseFunction<String> resolve, Promise.PromiseFunction<Error> reject)
                {
                    // The reject function is recorded before connecting, so cleanConnectPromise,
                    // which compares by identity, can recognise this attempt when it finishes.
                    m_connectPromiseReject = reject;

                    // The flag is set before connect runs, so later setup calls treat the stored
                    // m_connectPromise as current. Clearing it elsewhere makes the next setup call
                    // discard that promise.
                    N4Environment.setCachedGlobalData(ZVT_CONNECTION_REQUESTED_PREFIX + m_zvtDevicePDO.getID(), Boolean.TRUE);
                    connect(m_client, transactionCurrency, cancellationToken, resolve, reject);
                }
            });

            // An attempt that already finished inside the executor has released its reject and is not kept.
            if(m_connectPromiseReject == null)
            {
                return connectPromise;
            }

            // Kept for later callers until cleanConnectPromise drops it. The value is returned
            // after the lock is released.
            m_connectPromise = connectPromise;
        }

        return m_connectPromise;
    }

    /**
     * Check if device has been configured.
     * Useful to callbacks passed to setupPaymentDeviceTransaction
     *
     * @return True if the device has been configured, false otherwise
     */
    public boolean isDeviceConfigured()
    {
        // Both keys must be set. A successful connect sets them, and a DiscoveryFailed,
        // ConfigurationFailed or DeviceNotFound result from a transaction or cancel clears them
        // together. Callbacks of the setup promise already see true, because the id is cached
        // before resolve runs.
        return N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID()) != null &&
                N4Environment.getCachedGlobalData(ZVT_CONNECTION_REQUESTED_PREFIX + m_zvtDevicePDO.getID()) != null;
    }

    /**
     * Create ZVT discovery data from a given payment device
     *
     * @param zvtService the payment service
     * @return A data instance to be used for the discovery process
     */
    public static ZVTDiscoveryData getZVTDiscoveryDataFrom(final ZVTPaymentTransactionService zvtService)
    {
        // The connection type is always TCP/IP. The port is copied only when an IP address is
        // present, so a stored port without an address is not passed on and the terminal is found
        // by discovery alone.
        final ZVTDiscoveryData data = new ZVTDiscoveryData();

        data.setConnectionType(ZVTConnectionType.TCPIP);

        if(!StringHelper.isEmpty(zvtService.getIpAddress()))
        {
            data.setIpAddress(zvtService.getIpAddress());

            if(zvtService.getPortNumber() != null)
            {
                data.setPortNumber(zvtService.getPortNumber().intValue());
            }
        }

        Device2 deviceId = (Device2)zvtService.getParentPDO();
        String macAddress;

        // The MAC address comes from the first entry of the device identifier's list when that
        // list is non-empty, otherwise from the device's own MAC field. An empty result leaves the
        // MAC unset in the discovery data.
        if(deviceId.getDeviceIdentifier() != null && deviceId.getDeviceIdentifier().getMacAddresses().size() > 0)
        {
            macAddress = deviceId.getDeviceIdentifier().getMacAddresses().get(0);
        }
        else
        {
            macAddress = deviceId.getMacAddress();
        }

        if(!StringHelper.isEmpty(macAddress))
        {
            data.setMacAddress(macAddress);
        }

        return data;
    }

    /**
     * Builds discovery and configuration data and starts the client's connect. The outcome arrives
     * in handleDiscoveryResult. When a PIN is needed but missing, the PIN editor is shown on the
     * UI thread first and this method is entered again.
     */
    private void connect(final ZVTDeviceClient client, final Currency transactionCurrency, final ActionBase cancellationToken, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Error> reject)
    {
        // getDevicePIN already returns null for the two PIN-less providers. The check below
        // therefore excludes them explicitly, instead of asking for a PIN they do not use.
        final String devicePIN = getDevicePIN();

        // if we don't have a PIN, we can't connect
        if(StringHelper.isEmpty(devicePIN) &&
                PaymentProvider.BSPAYONE != m_zvtService.getPaymentProvider() &&
                PaymentProvider.CONCARDIS != m_zvtService.getPaymentProvider())
        {
            // BSPayOne & Concardis does not make use of a PIN. We assume a missing PIN to be empty.
            N4UISyncWithUIThread.syncDelayedWithUIThread(cancellationToken, 0, () -> askForDevicePIN(cancellationToken, reject, (final String pin) -> {
                // On re-entry the PIN is read again through getDevicePIN, where askForDevicePIN
                // stored it just before calling this consumer.
                connect(client, transactionCurrency, cancellationToken, resolve, reject);
            }));

            // The promise stays pending while the editor is open. A cancelled or failed editor
            // rejects it with CANCELED inside askForDevicePIN.
            return;
        }

        final ZVTDiscoveryData discoveryData = N4ZVTDevicePaymentTransaction.getZVTDiscoveryDataFrom(m_zvtService);
        final ZVTConfigurationData config = new ZVTConfigurationData();

        // The transaction currency goes to the terminal as the integer value of its numeric code.
        config.setCurrency(transactionCurrency.numCode.intValue());

        // An empty PIN, as used by the PIN-less providers, leaves the password unset instead of
        // sending an empty value.
        if(!StringHelper.isEmpty(devicePIN))
        {
            config.setPassword(devicePIN);
        }

        config.setModel(toSMFTerminalModel(m_zvtService.getDeviceModel()));
        config.setProvider(toSMFPaymentProvider(m_zvtService.getPaymentProvider()));

        // The callback returns false. As with the continueListening result in executeEndOfDay,
        // this tells the client that no further result is awaited for the request.
        if(!client.connect(new ClientActionCallback<ZVTDiscoveredData>()
        {
            @Override
            public boolean handleResult(ClientAction<ZVTDiscoveredData> action, boolean isTimeout)
            {
                handleDiscoveryResult(action, isTimeout, client, transactionCurrency, cancellationToken, resolve, reject);

                return false;
            }
        }, discoveryData, config))
        {
            // The client did not start the request, so the attempt fails at once. Dropping the
            // promise lets the next setup call start over instead of reusing the failed one.
            reject.call(new Error(Status.CLIENT_NOT_AVAILABLE));

            cleanConnectPromise(reject);
        }
    }

    /**
     * Handle discover result callback.
     * Reject connect promise if no device is found. Ask for the PIN and reconnect if the configuration failed
     */
    private void handleDiscoveryResult(ClientAction<ZVTDiscoveredData> action, boolean isTimeout, final ZVTDeviceClient client, final Currency transactionCurrency, final ActionBase cancellationToken, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Error> reject)
    {
        // Set when discovery reports an address or port that differs from the stored service. The
        // persistent device is then updated after the promise has been resolved.
        boolean updateDevice = false;

        if(isTimeout)
        {
            N4Log.d(LOG_TAG, "connect(%s) - timedout", m_zvtDevicePDO.getID());

            reject.call(new Error(Status.FAILED, new TimeoutException()));
        }
        else if(action.exception != null)
        {
            N4Log.d(LOG_TAG, "connect(%s) - exception: %s", m_zvtDevicePDO.getID(), action.exception.getMessage());

            reject.call(new Error(Status.FAILED, action.exception));
        }
        else if(action.resultValid)
        {
            final ZVTDiscoveredData result = action.result;

            N4Log.d(LOG_TAG, "connect(%s) - result: %s", m_zvtDevicePDO.getID(), result.getStatusCode().name());

            switch(result.getStatusCode())
            {
                case Success:
                    final String deviceID = result.getDeviceId();

                    if(result.isSetDiscoveredData())
                    {
                        final ZVTDiscoveryData discoveryData = result.getDiscoveredData();

                        // A discovered IP address that differs from the stored one overwrites it
                        // on the service.
                        if(discoveryData.isSetIpAddress() && !StringHelper.equals(discoveryData.getIpAddress(), m_zvtService.getIpAddress()))
                        {
                            m_zvtService.setIpAddress(discoveryData.getIpAddress());

                            updateDevice = true;
                        }
                        if(discoveryData.isSetPortNumber())
                        {
                            final Long portNumber = m_zvtService.getPortNumber();

                            // A null stored port, or one differing from the discovered port, is
                            // replaced. For example, a stored 20007 and a discovered 22000 store
                            // 22000 and mark the device for update.
                            if(portNumber == null || portNumber.intValue() != discoveryData.getPortNumber())
                            {
                                m_zvtService.setPortNumber(new Long(discoveryData.getPortNumber()));

                                updateDevice = true;
                            }
                        }
                        // A transient device is not updated through a command. A discovered MAC is
                        // therefore pushed directly onto its identifier list, which
                        // getZVTDiscoveryDataFrom reads first on the next connect.
                        if(discoveryData.isSetMacAddress() && ObjectState.TRANSIENT == m_zvtDevicePDO.getObjectState())
                        {
                            // store MAC address in transient device
                            m_zvtDevicePDO.getDeviceIdentifier().getMacAddresses().push(discoveryData.getMacAddress());
                        }

                        // The id is cached before resolve, so code run by the promise already
                        // finds it and isDeviceConfigured returns true there.
                        N4Environment.setCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID(), deviceID);

                        resolve.call(deviceID);

                        // Persisting happens after resolve and only for stored devices. The
                        // changed service is sent inside a SetUpdateOperation through the device's
                        // update-services command.
                        if(updateDevice && ObjectState.TRANSIENT != m_zvtDevicePDO.getObjectState()) // only update device's PDO, not if it is transient
                        {
                            CommandExecutor.executeCommand(m_zvtDevicePDO.getUpdateServicesCommand(new DataList<>(new SetUpdateOperation(new DataList<>(m_zvtService)))));
                        }
                    }
                    else
                    {
                        // Without discovered data the stored address, port and MAC stay as they
                        // are. Only the id is cached and resolved.
                        N4Environment.setCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID(), deviceID);

                        resolve.call(deviceID);
                    }
                    break;

                case DiscoveryFailed:
                    reject.call(new Error(Status.FAILED));
                    break;

                case ConfigurationFailed:
                    // The stored PIN is wiped from both stores, so the retry has to use a newly
                    // entered one.
                    setDevicePIN(null);

                    // The user is asked for a new PIN and connect starts again. The return skips
                    // cleanConnectPromise, so the same promise and reject function stay pending
                    // across the retry.
                    N4UISyncWithUIThread.syncWithUIThread(cancellationToken, () -> askForDevicePIN(cancellationToken, reject, (String pin) -> {
                        connect(client, transactionCurrency, cancellationToken, resolve, reject);
                    }));
                    return;

                case DeviceNotFound:
                    reject.call(new Error(Status.DEVICE_NOT_FOUND));
                    break;

                case SignatureRequired:
                case TransactionConfirmationRequired:
                case InvalidTransacionId:
                case Canceled:
                case InProgress:
                    // these result values should not happen as an answer of a device discovery

                    reject.call(new Error(Status.FAILED));
                    break;

                default:
                    reject.call(new Error(Status.UNKNOWN));
                    break;
            }
        }

        // Every outcome except the PIN retry ends this attempt. Matching on the reject function
        // keeps a newer attempt's promise intact.
        cleanConnectPromise(reject);
    }

    /**
     * Shows a PIN editor of the mandatory length on the action's navigation. A cancelled or failed
     * editor rejects with CANCELED. When the reject belongs to a reversal or refund promise,
     * cleanConnectPromise finds no match and leaves the connect promise alone.
     */
    private void askForDevicePIN(final ActionBase cancellationToken, final Promise.PromiseFunction<Error> reject, final Consumer<String> onPINProvided)
    {
        cancellationToken.getNavigation().<String>presentValueEditor(new N4PinInputEditor(ZVT_MANDATORY_PIN_LENGTH)).then((result) -> {
            if(result.wasCanceled)
            {
                reject.call(new Error(Status.CANCELED));

                cleanConnectPromise(reject);
            }
            else
            {
                final String pin = result.value;

                // The PIN is stored before continuing, so a retried connect that reads it through
                // getDevicePIN sees the new value. It is also stored encrypted for later sessions.
                setDevicePIN(pin);

                onPINProvided.accept(pin);
            }

            return null;
        }, (e) -> {
            reject.call(new Error(Status.CANCELED));
            cleanConnectPromise(reject);
            return null;
        });
    }

    /**
     * Identity comparison on the reject function ties the cleanup to one attempt. When a different
     * function is passed, such as one from a newer attempt or a reversal or refund promise,
     * nothing changes.
     */
    private void cleanConnectPromise(Promise.PromiseFunction<Error> reject)
    {
        synchronized(this)
        {
            if(m_connectPromiseReject == reject)
            {
                m_connectPromise = null;
                m_connectPromiseReject = null;
            }
        }
    }

    /**
     * Convert terminal model from the framework model to SMF ZVT messages
     *
     * @param model the model in the framework
     * @return the model in ZVT messages
     */
    private static ZVTTerminalModel toSMFTerminalModel(com.n4.framework.metacompany.devices.ZVTTerminalModel model)
    {
        // Null maps to Unknown. The switch has no default, so any model not listed falls through
        // to the final return and also maps to Unknown.
        if(model == null)
        {
            return ZVTTerminalModel.Unknown;
        }

        switch(model)
        {
            case VERIFONE_H5000:
                return ZVTTerminalModel.VerifoneH5000;
            case INGENICO_MOVE5000:
                return ZVTTerminalModel.IngenicoMove5000;
            case CCV_MOBILE_PREMIUM:
                return ZVTTerminalModel.CCVMobilePremium;
            case CCV_OPP_C60C:
                return ZVTTerminalModel.CCV_OPP_C60C;
            case CCV_OPP_C60S:
                return ZVTTerminalModel.CCV_OPP_C60S;
            case WORLDLINE_YOMOVA:
                return ZVTTerminalModel.WorldlineYomova;
        }

        return ZVTTerminalModel.Unknown;
    }

    /**
     * Convert payment provider from the framework model to SMF ZVT messages
     *
     * @param provider the provider in the framework
     * @return the provider in ZVT messages
     */
    private static ZVTPaymentProvider toSMFPaymentProvider(PaymentProvider provider)
    {
        // Null and every provider not listed map to Unknown, through the check above or the return
        // after the switch.
        if(provider == null)
        {
            return ZVTPaymentProvider.Unknown;
        }

        switch(provider)
        {
            case BSPAYONE:
                return ZVTPaymentProvider.BSPayOne;

            case CONCARDIS:
                return ZVTPaymentProvider.Concardis;

            case PAYSQUARE:
                return ZVTPaymentProvider.PaySquare;

            case COMPUTOP:
                return ZVTPaymentProvider.Computop;

            case INTERCARD:
                return ZVTPaymentProvider.Intercard;
        }

        return ZVTPaymentProvider.Unknown;
    }

    /**
     * Send an execute payment request to the transaction device
     *
     * @param callback the callback to be passed after the transaction is done
     * @param baseAmount the amount to be payed
     * @param cashBackAmount The cash back amount that is needed, or null if none
     * @param isTipManualMandatory whether or not a tip must be set manually
     * @param pdoIdentifier the reference number of the transaction
     *
     * @return true if the transaction could be started on the device, false otherwise
     */
    public boolean executeTransaction(final PaymentCallback callback, final Money baseAmount, Money cashBackAmount, boolean isTipManualMandatory, final String pdoIdentifier)
    {
        // The busy check and setting both flags happen atomically. A second call while a run is
        // active returns false without contacting the terminal. A new run clears any earlier
        // cancel request.
        synchronized(this)
        {
            if(m_inExecuteTransaction)
            {
                return false;
            }

            m_canceled = false;
            m_inExecuteTransaction = true;
        }

        N4Log.d(LOG_TAG, "executeTransaction(%s, PDO:%s)", m_zvtDevicePDO.getID(), pdoIdentifier);

        // A non-empty PDO identifier is sent as the reference number, and the request flags it as
        // such.
        final boolean isReferenceNumberPDOIdentifier = !StringHelper.isEmpty(pdoIdentifier);
        // Tip entry is requested only when the caller demands it and the service does not disable
        // the tip UI. Cash back is enabled only when an amount is given and the service does not
        // disable cash back. Without an amount, 0 is sent.
        final ZVTPaymentRequestData data = new ZVTPaymentRequestData(
                PaymentRequestTransactionType.Sale,
                baseAmount.toBaseAmount(),
                ((Currency)baseAmount.getUnit()).numCode.intValue(),
                pdoIdentifier,
                isReferenceNumberPDOIdentifier,
                0,
                false,
                isTipManualMandatory && !Boolean.TRUE.equals(m_zvtService.getDisableTipUI()),
                true,
                cashBackAmount != null ? cashBackAmount.toBaseAmount() : 0,
                !Boolean.TRUE.equals(m_zvtService.getDisableCashback()) && cashBackAmount != null,
                null,
                false);

        // The request addresses the device id cached by setupPaymentDeviceTransaction. Results
        // keep arriving in handleExecuteResult for as long as it returns true.
        if(m_client.executeTransaction(new ClientActionCallback<ZVTPaymentRequestResult>()
        {
            @Override
            public boolean handleResult(ClientAction<ZVTPaymentRequestResult> action, boolean isTimeout)
            {
                return handleExecuteResult(action, isTimeout, callback, pdoIdentifier, "executeTransaction");
            }
        }, (String)N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID()), data))
        {
            return true;
        }
        else
        {
            // The client did not start the request, so the busy flag is released here. Otherwise
            // handleExecuteResult releases it when the run ends.
            synchronized(this)
            {
                m_inExecuteTransaction = false;
            }
            return false;
        }
    }

    /**
     * Handle a result coming back from a running transaction
     *
     * @param action the action result from the transaction
     * @param isTimeout tells whether the process failed because of a timeout exception
     * @param callback the call to pass the result of the transaction
     * @param pdoIdentifier the reference number
     * @param functionName the name of the function that started the transaction
     *
     * @return true
     *          if the transaction is still running and further results are expected.
     *          false otherwise
     */
    private boolean handleExecuteResult(ClientAction<ZVTPaymentRequestResult> action, boolean isTimeout, final PaymentCallback callback, final String pdoIdentifier, final String functionName)
    {
        // done stays true unless the terminal reports InProgress, SignatureRequired or
        // TransactionConfirmationRequired. doCancel marks timeout, exception and unexpected-code
        // outcomes, after which a waiting cancel promise is resolved.
        boolean done = true;
        boolean doCancel = false;

        if(isTimeout)
        {
            N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - timedout", functionName, m_zvtDevicePDO.getID(), pdoIdentifier);

            callback.paymentFinishedWithError(new Error(Status.FAILED, new TimeoutException()));

            doCancel = true;
        }
        else if(action.exception != null)
        {
            N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - exception: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, action.exception.getMessage());

            callback.paymentFinishedWithError(new Error(Status.FAILED, action.exception));

            doCancel = true;
        }
        else if(action.resultValid)
        {
            final ZVTPaymentRequestResult result = action.result;

            // The cancel check and the id update share the lock with cancelTransaction, which
            // reads m_transactionID to address its cancel request.
            synchronized(this)
            {
                // With a cancel pending, the result is not inspected and no PaymentCallback method
                // is called. The run ends here, and returning false stops further results.
                if(m_canceled)
                {
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - canceled (TransactionID: %d)", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getTransactionID());

                    // cancellation was requested. Consider the transaction to be canceled. Stop executing transaction.
                    m_inExecuteTransaction = false;
                    m_transactionID = 0;

                    // fire resolve handler if it is registered
                    if(m_cancelResolveHandler != null)
                    {
                        final Promise.PromiseFunction<Void> cancelResolveHandler = m_cancelResolveHandler;

                        m_cancelResolveHandler = null;

                        cancelResolveHandler.call(null);
                    }

                    return false;
                }

                // The id is logged only when it changes. For example, a first result moving the id
                // from 0 to 17 logs once, and later results still carrying 17 log nothing.
                final int tmpStartedTransactionID = m_transactionID;

                m_transactionID = result.getTransactionID();

                if(tmpStartedTransactionID != m_transactionID)
                {
                    N4Log.d(LOG_TAG, "TransactionID: %d", m_transactionID);
                }
            }

            switch(result.getStatusCode())
            {
                case Success:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinished(result.getFinalData());
                    break;

                // Intermediate messages, for example two lines, are joined with a newline into one
                // status text. The run keeps listening.
                case InProgress:
                {
                    final ZVTPaymentRequestIntermediateData messages = result.getIntermediate();

                    if (messages.isSetMessages())
                    {
                        callback.showStatus(messages.getMessages().stream().collect(Collectors.joining("\n")));
                    }

                    done = false;
                    break;
                }
                // A signature request triggers nothing here apart from the log line. The run
                // simply waits for further results.
                case SignatureRequired:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    done = false;
                    break;

                // The confirmation is sent asynchronously while the run keeps listening. The final
                // status comes back through this method on a later result.
                case TransactionConfirmationRequired:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    confirmTransaction(callback);
                    done = false;
                    break;

                case InvalidTransacionId:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinishedWithError(new Error(Status.FAILED));
                    break;

                case Canceled:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinishedWithError(new Error(Status.CANCELED));
                    break;

                case DiscoveryFailed:
                case ConfigurationFailed:
                case DeviceNotFound:
                    // reset ZVT connection. This will trigger a new device discovery later on
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());
                    // Clearing both keys makes the next setupPaymentDeviceTransaction find no
                    // cached id. With its flag gone, that call rejects any pending connect promise
                    // and starts a new discovery.
                    N4Environment.setCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID(), null);
                    N4Environment.setCachedGlobalData(ZVT_CONNECTION_REQUESTED_PREFIX + m_zvtDevicePDO.getID(), null);

                    callback.paymentFinishedWithError(new Error(Status.DEVICE_NOT_FOUND));
                    break;

                case ReversalNotPossible :
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinishedWithError(new Error(Status.REVERSAL_NOT_POSSIBLE));
                    break;

                case AlreadyReversed:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinishedWithError(new Error(Status.ALREADY_REVERSED));
                    break;

                // Codes not handled above end the run the same way as a timeout or exception, so a
                // waiting cancel promise is resolved as well.
                default:
                    N4Log.d(LOG_TAG, "%s(%s, PDO:%s) - result: %s", functionName, m_zvtDevicePDO.getID(), pdoIdentifier, result.getStatusCode().name());

                    callback.paymentFinishedWithError(new Error(Status.UNKNOWN));

                    doCancel = true;
                    break;
            }
        }

        // Every finishing outcome resets the id and the busy flag. When doCancel is set and a
        // cancel is waiting, its promise is resolved first, under the same lock.
        if(done)
        {
            if(doCancel)
            {
                synchronized(this)
                {
                    if(m_canceled && this.m_cancelResolveHandler != null)
                    {
                        // fire resolve handler if it is registered
                        final Promise.PromiseFunction<Void> cancelResolveHandler = m_cancelResolveHandler;

                        m_cancelResolveHandler = null;

                        cancelResolveHandler.call(null);
                    }
                }
            }

            synchronized(this)
            {
                m_transactionID = 0;
                m_inExecuteTransaction = false;
            }
        }

        // The value is inverted, so the client keeps delivering results while the run is not done.
        return !done;
    }

    /**
     * Reverse a transaction which has previously been payed.
     */
    public Promise<ZVTPaymentRequestFinalData, Error> reverseTransaction(final Consumer<String> statusMessageCallback, final String traceNumber, final Money refundAmount, final String pdoIdentifier, final ActionBase cancellationToken)
    {
        // This is the same single-transaction guard as in executeTransaction. A busy instance gets
        // an already failed promise with STILL_IN_EXECUTION instead of false.
        synchronized(this)
        {
            m_canceled = false;

            if (m_inExecuteTransaction)
            {
                // no second transaction allowed at the same time
                return Promise.failure(new Error(Status.STILL_IN_EXECUTION));
            }

            m_inExecuteTransaction = true;
        }

        N4Log.d(LOG_TAG, "reverseTransaction(%s, PDO:%s)", m_zvtDevicePDO.getID(), pdoIdentifier);

        // The PIN is checked inside the executor. If a PIN-requiring provider has none stored, the
        // editor is shown first and the reversal then uses the entered PIN.
        return new Promise<ZVTPaymentRequestFinalData, Error>(new Promise.PromiseExecutor<ZVTPaymentRequestFinalData, Error>()
        {
            @Override
            public void execute(Promise<ZVTPaymentRequestFinalData, Error> promise, Promise.PromiseFunction<ZVTPaymentRequestFinalData> resolve, Promise.PromiseFunction<Error> reject)
            {
                final String devicePIN = getDevicePIN();

                // if we don't have a PIN, we can't connect
                if(StringHelper.isEmpty(devicePIN) &&
                        PaymentProvider.BSPAYONE != m_zvtService.getPaymentProvider() &&
                        PaymentProvider.CONCARDIS != m_zvtService.getPaymentProvider())
                {
                    // BSPayOne & Concardis does not make use of a PIN. We assume a missing PIN to be empty.
                    N4UISyncWithUIThread.syncDelayedWithUIThread(cancellationToken, 0, () -> askForDevicePIN(cancellationToken, reject, (final String pin) -> {
                        reverseTransaction(statusMessageCallback, traceNumber, refundAmount, pin, pdoIdentifier, resolve, reject, cancellationToken);
                    }));
                }
                else
                {
                    reverseTransaction(statusMessageCallback, traceNumber, refundAmount, devicePIN, pdoIdentifier, resolve, reject, cancellationToken);
                }
            }
        }).then((data) -> {

            // Both outcomes release the busy flag set above, then pass the value or error through
            // unchanged.
            m_inExecuteTransaction = false;
            return data;

        }, (e) -> {

            m_inExecuteTransaction = false;
            return e;
        });
    }

    /**
     * Builds the reversal request from the original payment's trace number and the PIN passed
     * through StringHelper.ensureString. It then adapts resolve and reject into a PaymentCallback,
     * so handleExecuteResult drives the reversal the same way it drives a sale.
     */
    private void reverseTransaction(final Consumer<String> statusMessageCallback, final String traceNumber, final Money refundAmount, final String devicePIN, final String pdoIdentifier, final Promise.PromiseFunction<ZVTPaymentRequestFinalData> resolve, final Promise.PromiseFunction<Error> reject, final ActionBase cancellationToken)
    {
        final ZVTReversalRequestData data = new ZVTReversalRequestData(
                traceNumber,
                StringHelper.ensureString(devicePIN),
                PaymentRequestTransactionType.Sale,
                refundAmount.toBaseAmount(),
                true,
                ((Currency)refundAmount.getUnit()).numCode.intValue(),
                true);

        final PaymentCallback callback = new PaymentCallback()
                {
                    @Override
                    public void showStatus(String message)
                    {
                        statusMessageCallback.accept(message);
                    }

                    @Override
                    public void paymentConfirmed()
                    {
                        // not used. Do nothing.
                    }

                    @Override
                    public void paymentFinishedWithError(Error error)
                    {
                        reject.call(error);
                    }

                    @Override
                    public void paymentFinished(ZVTPaymentRequestFinalData finalData)
                    {
                        resolve.call(finalData);
                    }
                };

        // If the client refuses to send, reject runs and the handlers attached in the public
        // method release the busy flag.
        if(!m_client.reverseTransaction(new ClientActionCallback<ZVTPaymentRequestResult>()
        {
            @Override
            public boolean handleResult(ClientAction<ZVTPaymentRequestResult> action, boolean isTimeout)
            {
                return handleExecuteResult(action, isTimeout, callback, pdoIdentifier, "reverseTransaction");
            }
        }, (String)N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID()), data))
        {
            reject.call(new Error(Status.FAILED));
        }
    }

    /**
     * Refund a transaction which has previously been payed.
     */
    public Promise<ZVTPaymentRequestFinalData, Error> refundTransaction(final Consumer<String> statusMessageCallback, final Money payedAmount, final String pdoIdentifier, final Consumer<Void> paymentConfirmedHandler, final ActionBase cancellationToken)
    {
        // Same guard as for reversals. A busy instance gets an already failed promise with
        // STILL_IN_EXECUTION.
        synchronized(this)
        {
            m_canceled = false;

            if (m_inExecuteTransaction)
            {
                // no second transaction allowed at the same time
                return Promise.failure(new Error(Status.STILL_IN_EXECUTION));
            }

            m_inExecuteTransaction = true;
        }

        N4Log.d(LOG_TAG, "refundTransaction(%s, PDO:%s)", m_zvtDevicePDO.getID(), pdoIdentifier);

        // The PIN is checked before the request is built. If it is missing for a provider that
        // needs one, the request waits for the PIN editor and uses the entered PIN.
        return new Promise<ZVTPaymentRequestFinalData, Error>(new Promise.PromiseExecutor<ZVTPaymentRequestFinalData, Error>()
        {
            @Override
            public void execute(Promise<ZVTPaymentRequestFinalData, Error> promise, Promise.PromiseFunction<ZVTPaymentRequestFinalData> resolve, Promise.PromiseFunction<Error> reject)
            {
                final String devicePIN = getDevicePIN();

                // if we don't have a PIN, we can't connect
                if(StringHelper.isEmpty(devicePIN) &&
                        PaymentProvider.BSPAYONE != m_zvtService.getPaymentProvider() &&
                        PaymentProvider.CONCARDIS != m_zvtService.getPaymentProvider())
                {
                    // BSPayOne & Concardis does not make use of a PIN. We assume a missing PIN to be empty.
                    N4UISyncWithUIThread.syncDelayedWithUIThread(cancellationToken, 0, () -> askForDevicePIN(cancellationToken, reject, (final String pin) -> {
                        refundTransaction(statusMessageCallback, payedAmount, pin, pdoIdentifier, paymentConfirmedHandler, resolve, reject, cancellationToken);
                    }));
                }
                else
                {
                    refundTransaction(statusMessageCallback, payedAmount, devicePIN, pdoIdentifier, paymentConfirmedHandler, resolve, reject, cancellationToken);
                }
            }
        }).then((data) -> {

            // Both outcomes release the busy flag set above and pass their value through.
            m_inExecuteTransaction = false;
            return data;

        }, (e) -> {

            m_inExecuteTransaction = false;
            return e;
        });
    }

    private void refundTransaction(final Consumer<String> statusMessageCallback, final Money payedAmount, final String devicePIN, final String pdoIdentifier, final Consumer<Void> paymentConfirmedHandler, final Promise.PromiseFunction<ZVTPaymentRequestFinalData> resolve, final Promise.PromiseFunction<Error> reject, final ActionBase cancellationToken)
    {
        // Unlike a sale, tip entry here depends only on the service's disable flag. Cash back is
        // always off for refunds.
        final ZVTPaymentRequestData data = new ZVTPaymentRequestData (
                PaymentRequestTransactionType.Refund,
                payedAmount.toBaseAmount(),
                ((Currency)payedAmount.getUnit()).numCode.intValue(),
                pdoIdentifier,
                !StringHelper.isEmpty(pdoIdentifier),
                0,
                false,
                !Boolean.TRUE.equals(m_zvtService.getDisableTipUI()),
                true,
                0,          // no cash back for refunds
                false,      // no cash back for refunds
                null,
                false);

        final PaymentCallback callback = new PaymentCallback()
                {
                    @Override
                    public void showStatus(String message)
                    {
                        statusMessageCallback.accept(message);
                    }

                    // Only refunds forward the terminal's confirmation to a caller-supplied
                    // handler. A null handler is allowed and skipped.
                    @Override
                    public void paymentConfirmed()
                    {
                        if (paymentConfirmedHandler != null)
                            paymentConfirmedHandler.accept(null);
                    }

                    @Override
                    public void paymentFinishedWithError(Error error)
                    {
                        reject.call(error);
                    }

                    @Override
                    public void paymentFinished(ZVTPaymentRequestFinalData finalData)
                    {
                        resolve.call(finalData);
                    }
                };


        // Unlike the reversal, the PIN is passed as a separate argument of the client call rather
        // than inside the request data.
        if(!m_client.refundTransaction(new ClientActionCallback<ZVTPaymentRequestResult>()
        {
           @Override
           public boolean handleResult(ClientAction<ZVTPaymentRequestResult> action, boolean isTimeout)
           {
               return handleExecuteResult(action, isTimeout, callback, pdoIdentifier, "refundTransaction");
           }

        }, (String)N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID()), devicePIN, data)) {

            reject.call(new Error(Status.FAILED));
        }
    }

    /**
     * Cancel a running transaction on the device
     *
     * @return the result of the cancellation
     */
    @SuppressWarnings("unchecked")
    public Promise<Void, ?> cancelTransaction()
    {
        // m_canceled is set first. The next valid result of the running transaction then ends it
        // without further processing, even if the cancel request sent below fails.
        final int transactionID;

        synchronized(this)
        {
            m_canceled = true;

            // An id of 0 means the terminal has not yet reported one. A running transaction gets a
            // promise whose resolve is parked in m_cancelResolveHandler. An idle instance gets an
            // already resolved promise.
            if(m_transactionID == 0)
            {
                if(m_inExecuteTransaction)
                {
                    // register resolve handler to be fired once the running transaction ends
                    return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
                    {
                        public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
                        {
                            // This overwrites any handler stored by an earlier cancel call made in
                            // the same state.
                            m_cancelResolveHandler = resolve;
                        }
                    });
                }
                else
                {
                    // return resolved handle if transaction should already be fully processed
                    return Promise.when((Void)null);
                }
            }

            transactionID = m_transactionID;
        }

        // The ID is read under the lock. The request addresses the transaction the device last
        // reported.
        return cancelTransaction(transactionID);
    }

    /**
     * Cancel the transaction with the given ID on the device. Used by cancelTransaction().
     */
    private Promise<Void, ?> cancelTransaction(final int transactionID)
    {
        // Sends a cancel request for the given id. Only Success resolves. Connection-type failures
        // also clear both cached keys, as in handleExecuteResult. Other codes reject with FAILED
        // or UNKNOWN.
        return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
        {
            public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
            {
                N4Log.d(LOG_TAG, "cancelTransaction(%s)", m_zvtDevicePDO.getID());

                if(!m_client.cancelTransaction(new ClientActionCallback<ZVTDeviceStatusCode>()
                {
                    @Override
                    public boolean handleResult(ClientAction<ZVTDeviceStatusCode> action, boolean isTimeout)
                    {
                        if(isTimeout)
                        {
                            N4Log.d(LOG_TAG, "cancelTransaction(%s) - timedout", m_zvtDevicePDO.getID());

                            reject.call(new Error(Status.FAILED, new TimeoutException()));
                        }
                        else if(action.exception != null)
                        {
                            N4Log.d(LOG_TAG, "cancelTransaction(%s) - exception: %s", m_zvtDevicePDO.getID(), action.exception.getMessage());

                            reject.call(new Error(Status.FAILED, action.exception));
                        }
                        else if(action.resultValid)
                        {
                            N4Log.d(LOG_TAG, "cancelTransaction(%s) - result: %s", m_zvtDevicePDO.getID(), action.result.name());

                            switch(action.result)
                            {
                                case Success:
                                    resolve.call(null);
                                    break;

                                case DiscoveryFailed:
                                case ConfigurationFailed:
                                case DeviceNotFound:
                                    // Both keys are cleared so that the next setup call runs a new
                                    // discovery instead of reusing the cached id.
                                    N4Environment.setCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID(), null);
                                    N4Environment.setCachedGlobalData(ZVT_CONNECTION_REQUESTED_PREFIX + m_zvtDevicePDO.getID(), null);

                                    reject.call(new Error(Status.FAILED));
                                    break;

                                case SignatureRequired:
                                case TransactionConfirmationRequired:
                                case InvalidTransacionId:
                                case Canceled:
                                case InProgress:
                                    // these result values should not happen as an answer of a device cancellation

                                    reject.call(new Error(Status.FAILED));
                                    break;

                                default:
                                    reject.call(new Error(Status.UNKNOWN));
                                    break;
                            }
                        }

                        return false;
                    }
                }, transactionID))
                {
                    // The client refused to send the cancel request. m_canceled stays set, so the
                    // running transaction still ends on its next valid result.
                    reject.call(new Error(Status.CLIENT_NOT_AVAILABLE));
                }
            }
        });
    }

    /**
     * Send a confirmation to the device when the running transaction requires one.
     * Cancels the transaction if the confirmation fails.
     *
     * @param callback the callback to pass the result of the transaction
     */
    private void confirmTransaction(final PaymentCallback callback)
    {
        N4Log.d(LOG_TAG, "confirmTransaction(%s)", m_zvtDevicePDO.getID());

        // Confirms using the current m_transactionID. A timeout, an exception or any non-Success
        // reply reports FAILED on the same callback and calls cancelTransaction, whose m_canceled
        // flag ends the run on its next valid result.
        m_client.confirmTransaction(new ClientActionCallback<ZVTDeviceStatusCode>()
        {
            @Override
            public boolean handleResult(ClientAction<ZVTDeviceStatusCode> action, boolean isTimeout)
            {
                boolean doCancel = false;

                if(isTimeout)
                {
                    N4Log.d(LOG_TAG, "confirmTransaction(%s) - timedout", m_zvtDevicePDO.getID());

                    callback.paymentFinishedWithError(new Error(Status.FAILED, new TimeoutException()));

                    doCancel = true;
                }
                else if(action.exception != null)
                {
                    N4Log.d(LOG_TAG, "confirmTransaction(%s) - exception: %s", m_zvtDevicePDO.getID(), action.exception.getMessage());

                    callback.paymentFinishedWithError(new Error(Status.FAILED, action.exception));

                    doCancel = true;
                }
                else if(action.resultValid && ZVTDeviceStatusCode.Success == action.result)
                {
                    N4Log.d(LOG_TAG, "confirmTransaction(%s) - result: Success", m_zvtDevicePDO.getID());

                    callback.paymentConfirmed();
                }
                else
                {
                    N4Log.d(LOG_TAG, "confirmTransaction(%s) - result: %s", m_zvtDevicePDO.getID(), action.resultValid ? action.result.name() : "NOT VALID");

                    callback.paymentFinishedWithError(new Error(Status.FAILED));

                    doCancel = true;
                }

                if(doCancel)
                {
                    cancelTransaction();
                }

                return false;
            }
        }, m_transactionID, 0, false);
    }

    /**
     * Executes an end-of-day (EOD) command on the device
     *
     * @return the result of the EOD
     */
    public Promise<Void, ?> executeEndOfDay()
    {
        // This request is not guarded by m_inExecuteTransaction. Its rejections carry a
        // TimeoutException, the client exception, or a message string rather than an Error.
        return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
        {
            public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
            {
                if(!m_client.executeEndOfDay(new ClientActionCallback<ZVTEndOfDayRequestResult>()
                {
                    @SuppressWarnings("null")
                    @Override
                    public boolean handleResult(ClientAction<ZVTEndOfDayRequestResult> action, boolean isTimeout)
                    {
                        // Unlike the other handlers, this one keeps listening both on InProgress
                        // and when a result is not yet valid. Only Success resolves.
                        boolean continueListening = false;

                        if(isTimeout)
                        {
                            N4Log.d(LOG_TAG, "executeEndOfDay(%s) - timedout", m_zvtDevicePDO.getID());

                            reject.call(new TimeoutException());
                        }
                        else if(action.exception != null)
                        {
                            N4Log.d(LOG_TAG, "executeEndOfDay(%s) - exception: %s", m_zvtDevicePDO.getID(), action.exception.getMessage());

                            reject.call(action.exception);
                        }
                        else if(action.resultValid)
                        {
                            switch(action.result.getStatusCode())
                            {
                                case Success:
                                    N4Log.d(LOG_TAG, "executeEndOfDay(%s) - result: Success", m_zvtDevicePDO.getID());

                                    resolve.call(null);
                                    break;

                                case InProgress:
                                    continueListening = true;
                                    break;

                                default:
                                    final String status = action.result.getStatusCode().name();

                                    N4Log.d(LOG_TAG, "executeEndOfDay(%s) - result: %s", m_zvtDevicePDO.getID(), status);

                                    reject.call("Unexpected status: " + status);
                                    break;

                            }
                        }
                        else
                        {
                            // no valid result yet, keep waiting
                            continueListening = true;
                        }

                        return continueListening;
                    }
                }, (String)N4Environment.getCachedGlobalData(ZVT_DEVICEID_PREFIX + m_zvtDevicePDO.getID()), null))
                {
                    // The client did not start the end-of-day request, so the promise is rejected
                    // immediately with a message string.
                    reject.call("Can't start executeEndOfDay");
                }
            }
        });
    }

    /**
     * Maps final terminal data to a PaymentInfo. The method is derived from card name and type,
     * and card account info is attached only for recognised card types. ELV gets its own
     * processing data, and every other method falls back to ZVT card processing data.
     */
    public static PaymentInfo createPaymentInfo(final ZVTPaymentRequestFinalData paymentData)
    {
        // Cash back is converted only when the terminal set it, using the transaction currency
        // reported in the final data.
        final Money cashbackAmount = paymentData.isSetCashbackAmount() ? Money.fromBaseAmount(paymentData.getCashbackAmount(), paymentData.getCurrency()) : null;
        final PaymentInfo paymentInfo = new PaymentInfo();

        paymentInfo.setMethod(toPaymentMethod(paymentData.getCardType(), paymentData.getCardName()));

        N4Log.d(LOG_TAG,"ZVTCardType %s",paymentData.getCardType());
        N4Log.d(LOG_TAG,"PaymentMethod %s",paymentInfo.getMethod().toString());

        if(PaymentMethod.CREDIT_CARD == paymentInfo.getMethod())
        {
            final CreditCardType cardType = toCreditCardType(paymentData.getCardType());

            // A card type without a credit mapping leaves the account info unset. The processing
            // data is still filled below.
            if(cardType != null)
            {
                final CreditCardAccountInfo paymentAccountInfo = new CreditCardAccountInfo();

                paymentAccountInfo.setCardNumber(paymentData.isSetMaskedPAN() ? paymentData.getMaskedPAN() : "");
                paymentAccountInfo.setCardType(cardType);
                paymentAccountInfo.setExpiryDate(toExpiryDate(paymentData.getExpiryDate()));

                paymentInfo.setPaymentAccountInfo(paymentAccountInfo);
            }
        }
        else if(PaymentMethod.DEBIT_CARD == paymentInfo.getMethod())
        {
            final DebitCardType cardType = toDebitCardType(paymentData.getCardType());

            if(cardType != null)
            {
                final DebitCardAccountInfo paymentAccountInfo = new DebitCardAccountInfo();

                paymentAccountInfo.setCardNumber(paymentData.isSetMaskedPAN() ? paymentData.getMaskedPAN() : "");
                paymentAccountInfo.setCardType(cardType);
                paymentAccountInfo.setExpiryDate(toExpiryDate(paymentData.getExpiryDate()));

                paymentInfo.setPaymentAccountInfo(paymentAccountInfo);
            }
        }
        else if(PaymentMethod.ELV == paymentInfo.getMethod())
        {
            final DebitCardAccountInfo paymentAccountInfo = new DebitCardAccountInfo();

            paymentAccountInfo.setCardType(DebitCardType.DEBIT_ADVICE);
            paymentAccountInfo.setCardNumber(paymentData.isSetMaskedPAN() ? paymentData.getMaskedPAN() : "");
            paymentAccountInfo.setCardSequenceNumber(paymentData.getCardSequenceNumber());
            paymentAccountInfo.setExpiryDate(toExpiryDate(paymentData.getExpiryDate()));

            paymentInfo.setPaymentAccountInfo(paymentAccountInfo);

            final ELVCardTransactionProcessingData processingData = new ELVCardTransactionProcessingData(
                    Money.fromBaseAmount(paymentData.getAmount(), paymentData.getCurrency()),
                    toPrintData(paymentData.getReceiptCardholder()),
                    toEntryMode(paymentData.getEntryMode(), CardTransactionProcessingEntryMode.UNKNOWN),
                    toPrintData(paymentData.getReceiptMerchant()),
                    toOutcomeData(paymentData.getOutcomeData())
            );

            processingData.setTerminalID(paymentData.getTerminalID());
            processingData.setPaymentID(paymentData.getTraceNumber());
            processingData.setDebitCreditorIdentifier(paymentData.getDebitCreditorIdentifier());
            processingData.setDebitMandateIdentifier(paymentData.getDebitMandateIdentifier());
            // The receipt number becomes the retrieval id, falling back to the trace number when
            // it is absent.
            processingData.setRetrievalID(paymentData.getReceiptNumber() != null ? paymentData.getReceiptNumber() : paymentData.getTraceNumber());
            processingData.setMerchantIdentificationNumber(paymentData.getMerchantIdentification());

            paymentInfo.setPaymentProcessingData(processingData);
        }

        // Reached for credit and debit methods, and for any method without processing data. Here
        // the entry mode defaults to MANUAL, whereas the ELV branch defaults to UNKNOWN.
        if(paymentInfo.getPaymentProcessingData() == null)
        {
            ZVTCardTransactionProcessingData processingData = new ZVTCardTransactionProcessingData(
                    toPrintData(paymentData.getReceiptCardholder()),
                    toPrintData(paymentData.getReceiptMerchant()),
                    toOutcomeData(paymentData.getOutcomeData()),
                    toTransactionProcessingAction(paymentData.getTransactionType()),
                    Money.fromBaseAmount(paymentData.getAmount(), paymentData.getCurrency()),
                    toEntryMode(paymentData.getEntryMode(), CardTransactionProcessingEntryMode.MANUAL));

            processingData.setMerchantIdentificationNumber(paymentData.getMerchantIdentification());
            processingData.setTerminalID(paymentData.getTerminalID());
            processingData.setCashbackAmount(cashbackAmount);
            processingData.setRetrievalID(paymentData.getReceiptNumber() != null ? paymentData.getReceiptNumber() : paymentData.getTraceNumber());
            processingData.setApprovalCode(paymentData.getResultCode());
            paymentInfo.setPaymentProcessingData(processingData);
        }

        return paymentInfo;
    }

    private static PaymentMethod toPaymentMethod(ZVTCardType cardType, String cardName)
    {
        // Card name takes precedence over card type. A name containing "lastschrift" or "sepa-elv"
        // in any ASCII case, for example "SEPA-ELV Karte", gives ELV whatever the type.
        if(cardName != null)
        {
            final String lowerCardName = StringHelper.toLowerCaseAscii(cardName);

            if(-1 != lowerCardName.indexOf("lastschrift") || -1 != lowerCardName.indexOf("sepa-elv"))
            {
                return PaymentMethod.ELV;
            }
        }

        // A missing type, with no matching name, counts as credit card, and so does any type not
        // listed below.
        if(cardType == null)
        {
            return PaymentMethod.CREDIT_CARD;
        }

        switch(cardType)
        {
            case DebitAdvice:
                return PaymentMethod.ELV;

            case Maestro:
            case V_PAY:
            case VISAElectron:
            case ECCard:
            case Girocard:
                return PaymentMethod.DEBIT_CARD;

            default:
                return PaymentMethod.CREDIT_CARD;
        }
    }

    /**
     * Null and any type without a debit equivalent return null. createPaymentInfo then attaches no
     * account info.
     */
    private static DebitCardType toDebitCardType(ZVTCardType type)
    {
        if(type == null)
        {
            return null;
        }

        switch(type)
        {
            case V_PAY:
                return DebitCardType.V_PAY;

            case Maestro:
                return DebitCardType.MAESTRO;

            case VISAElectron:
                return DebitCardType.VISA_ELECTRON;

            case ECCard:
                return DebitCardType.ECCARD;

            case Girocard:
                return DebitCardType.GIROCARD;

            default:
                return null;
        }
    }

    /**
     * Null and any type without a credit equivalent return null. Such cards are still recorded as
     * CREDIT_CARD, but without account info.
     */
    private static CreditCardType toCreditCardType(ZVTCardType type)
    {
        if(type == null)
        {
            return null;
        }

        switch(type)
        {
            case Visa:
                return CreditCardType.VISA;

            case Mastercard:
                return CreditCardType.MASTERCARD;

            case AmericanExpress:
                return CreditCardType.AMERICAN_EXPRESS;

            case JCB:
                return CreditCardType.JCB;

            case Diners:
                return CreditCardType.DINERS_CLUB;

            case DiscoverCard:
                return CreditCardType.DISCOVER_NETWORK;

            case CUPCard:
                return CreditCardType.CUP;

            default:
                return null;
        }
    }

    private static Date toExpiryDate(String expiryDate)
    {

        // Empty input or input shorter than four characters gives null. Only the first four
        // characters are read, and non-digits there make Integer.parseInt throw
        // NumberFormatException.
        if(StringHelper.isEmpty(expiryDate) || 4 > expiryDate.length()) {

            return null;
        }

        // expiry date is given as YYMM
        final int curYear = Calendar.getInstance().get(Calendar.YEAR);
        // The two-digit year is added to the current century. For example, input "2712" gives
        // month 12 and a year ending in 27 within the current century.
        final int year = curYear - curYear % 100 + Integer.parseInt(expiryDate.substring(0, 2));
        final int month = Integer.parseInt(expiryDate.substring(2, 4));

        return new Date(year, month, 1);
    }

    private static CardTransactionProcessingAction toTransactionProcessingAction(PaymentRequestTransactionType type)
    {
        // Only Refund maps to REFUND. Null and every other type count as SALE.
        if(type == null)
        {
            return CardTransactionProcessingAction.SALE;
        }

        switch(type)
        {
            case Refund:
                return CardTransactionProcessingAction.REFUND;

            default:
                return CardTransactionProcessingAction.SALE;
        }
    }

    private static DataList<ZVTPaymentReceiptString> toPrintData(List<ZVTPrintLine> lines)
    {
        // Null yields an empty list. Each line's integer attributes become a Long stored next to
        // its text.
        if(lines == null)
        {
            return new DataList<>();
        }

        return lines.stream().map((line) -> {
            return new ZVTPaymentReceiptString(new Long(line.getAttributes()), line.getText());
        }).collect(DataList.toDataList());
    }

    private static String toOutcomeData(ByteBuffer data)
    {
        // The raw outcome bytes are kept as Base64 text produced by the platform mapping API. Null
        // stays null.
        return data != null ? N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(data, 0) : null;
    }

    private static CardTransactionProcessingEntryMode toEntryMode(ZVTEntryMode entryMode, CardTransactionProcessingEntryMode defaultEntryMode)
    {
        // Null and unlisted entry modes return the caller's default, which is UNKNOWN for ELV and
        // MANUAL for other cards.
        if(entryMode == null)
        {
            return defaultEntryMode;
        }

        switch(entryMode)
        {
            case ContactChip:
                return CardTransactionProcessingEntryMode.ICC;

            case Contactless:
                return CardTransactionProcessingEntryMode.CONTACTLESS;

            case MagnetStripe:
                return CardTransactionProcessingEntryMode.MAGNETIC_STRIPE;

            default:
                return defaultEntryMode;
        }
    }

    public static boolean checkOnCustomerReceiptReqired(ZVTPaymentRequestFinalData data, boolean onCustomerReceiptReqired)
    {
        // customer receipt is never required
        return false;
    }

    public static boolean checkOnMerchantReceiptReqired(ZVTPaymentRequestFinalData data, boolean onMerchantReceiptReqired)
    {
        // A merchant receipt is required only when the cardholder verification method involves a
        // signature, either alone or combined with a PIN. A null method means no receipt.
        if(data.getCvm() == null)
        {
            return false;
        }

        switch(data.getCvm())
        {
            case Signature:
            case OfflinePlaintextPINAndSignature:
            case OfflineEncryptePINAndSignature:
            case OnlinePINAndSignature:
                return true;
        }

        return false;
    }

    /**
     * Looks in organization cached data first, then falls back to decrypting the value in local
     * storage. A successfully decrypted PIN is cached, so later calls skip decryption. Null or
     * empty means no PIN is known.
     */
    public String getDevicePIN()
    {
        if (PaymentProvider.BSPAYONE == m_zvtService.getPaymentProvider() ||
            PaymentProvider.CONCARDIS == m_zvtService.getPaymentProvider())
        {
            // BSPayOne & Concardis does not make use of a PIN. We assume a missing PIN to be empty.
            return null;
        }

        final N4Factory n4Factory = N4Factory.getInstance();
        final String keyLocal = ZVTDEVICE_PIN_KEY_PREFIX.concat(m_zvtDevicePDO.getID());

        String pin = (String)n4Factory.getUserConfig().getOrganizationCachedGlobalData(keyLocal);

        if(StringHelper.isEmpty(pin))
        {
            // A failed decryption yields null, which leaves the cache untouched, so the caller
            // treats the PIN as missing.
            String encryptedPin = n4Factory.getSystemLocalStorageAccess().getStringItem(keyLocal, null);

            if (!StringHelper.isEmpty(encryptedPin))
            {
                pin = decryptDevicePIN(encryptedPin);
                if (!StringHelper.isEmpty(pin))
                {
                    n4Factory.getUserConfig().setOrganizationCachedGlobalData(keyLocal, pin);
                }
            }
        }

        return pin;
    }

    /**
     * Null removes the PIN from both stores. Otherwise the clear PIN goes into organization cached
     * data and its encrypted form into local storage. If encryption throws, null is written to
     * local storage.
     */
    public void setDevicePIN(String pin)
    {
        final N4Factory n4Factory = N4Factory.getInstance();
        final String keyLocal = ZVTDEVICE_PIN_KEY_PREFIX.concat(m_zvtDevicePDO.getID());

        if(pin != null)
        {
            n4Factory.getUserConfig().setOrganizationCachedGlobalData(keyLocal, pin);

            n4Factory.getSystemLocalStorageAccess().setStringItem(keyLocal, encryptDevicePIN(pin));
        }
        else
        {
            n4Factory.getUserConfig().setOrganizationCachedGlobalData(keyLocal, null);

            n4Factory.getSystemLocalStorageAccess().setStringItem(keyLocal, null);
        }
    }

    /**
     * The length is handed to the PIN editor. The iteration count is passed to both encrypt and
     * decrypt, so stored PINs decrypt only with the same count.
     */
    private static int ZVT_MANDATORY_PIN_LENGTH = 6;
    private static int PIN_ENCRYPTION_ITERATIONS = 1000;

    private static String encryptDevicePIN(String pin)
    {
        String encryptedPin = null;
        try
        {
            // The current organization context is passed along with the PIN. Any exception is
            // logged and results in null.
            encryptedPin = AESCryptionHelper.getInstance().encrypt(pin, N4Environment.getCurrentOrganizationContext(), PIN_ENCRYPTION_ITERATIONS);
        }
        catch(Exception e)
        {
            N4Log.e(LOG_TAG, e, "Unexptected exception");
        }

        return encryptedPin;
    }

    private static String decryptDevicePIN(String data)
    {
        String pin = null;
        try
        {
            // Decryption uses the same context source and iteration count as encryption. Any
            // exception is logged and results in null, which getDevicePIN treats as no PIN.
            pin = AESCryptionHelper.getInstance().decrypt(data, N4Environment.getCurrentOrganizationContext(), PIN_ENCRYPTION_ITERATIONS);
        }
        catch(Exception e)
        {
            N4Log.e(LOG_TAG, e, "Unexptected exception");
        }

        return pin;
    }
}

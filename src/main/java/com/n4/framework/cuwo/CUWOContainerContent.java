/*
 * Hosts a custom workflow web page in a WebView and acts as the native side of its protocol. The
 * page reads JSON descriptions of the product, line item, organization, register and sales channel
 * through getters exposed as a JavaScript interface, and it ends the workflow by calling
 * terminateSuccess or terminateFailure, which report to the complete handler. Operation messages
 * such as printing, barcode scanning and line item status updates arrive over a WebMessage
 * channel. Each one is parsed, acknowledged, run by an executor and answered with an
 * OperationFinished or Error message on the same port. cancel() starts a termination handshake
 * over that channel and returns a promise that settles when the page finishes or the user
 * declines. A notification center registration for the current line item clears its cached JSON
 * whenever that line item changes.
 */
package com.n4.framework.cuwo;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.cuwo.messages.AbstractMessage;
import com.n4.framework.cuwo.messages.AbstractOperationExecutor;
import com.n4.framework.cuwo.messages.BarcodeScanned;
import com.n4.framework.cuwo.messages.OperationAcknowledged;
import com.n4.framework.cuwo.messages.OperationFinished;
import com.n4.framework.cuwo.messages.OperationStatus;
import com.n4.framework.cuwo.messages.PrintDocumentOperation;
import com.n4.framework.cuwo.messages.PrintDocumentOperationExecutor;
import com.n4.framework.cuwo.messages.ScanBarcodesStartExecutor;
import com.n4.framework.cuwo.messages.ScanBarcodesStartOperation;
import com.n4.framework.cuwo.messages.ScanBarcodesStopExecutor;
import com.n4.framework.cuwo.messages.ScanBarcodesStopOperation;
import com.n4.framework.cuwo.messages.TerminationConfirmationMessage;
import com.n4.framework.cuwo.messages.TerminationNotification;
import com.n4.framework.cuwo.messages.TerminationRequested;
import com.n4.framework.cuwo.messages.UpdateLineItemExecutor;
import com.n4.framework.cuwo.messages.UpdateLineItemStatus;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.servicemessage.barcodescanning.BarcodeType;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.content.web.WebContent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;

public class CUWOContainerContent extends WebContent implements CUWOJavaScriptCallback, NotificationCenterDelegate
{
    private static final String LOG_TAG = CUWOContainerContent.class.getSimpleName();
    /**
     * Identity-only sentinel handed to each running executor by cancel(). When an executor fails
     * with exactly this object, sendFinishedOperationWithError reports CANCELED_BY_USER instead of
     * FAILED.
     */
    private static final Object OPERATION_CANCELED_BY_USER = new Object();

    /**
     * Kept as the raw string so getStartURL can return it unchanged and
     * hack_getOrganizationAccessToken can parse it again for its origin check.
     */
    private final String m_impl_startURL;
    private LineItem m_lineItem;
    /**
     * Cached JSON strings, where null means not yet built. Product and line item entries are
     * rebuilt lazily by their getters. Organization, register and sales channel entries come from
     * setInfoValues or, when still null, from the mock API.
     */
    private String m_lineItemInfo;
    private String m_productInfo;
    private String m_orgInfo;
    private String m_salesChannelInfo;
    private String m_registerInfo;

    private ActionBase m_actionBase;
    /**
     * Receives (TRUE, parsed workflow result) or (FALSE, message) from terminateSuccess or
     * terminateFailure.
     */
    private BiConsumer<Boolean, Object> m_completeHandler;
    private QuantityBasedResource m_product;
    private CustomWorkflowTypeForLineItem m_workflowType;
    /**
     * Executors that have been started and have not yet finished. Entries are added in
     * handleWebMessage, removed in the send-finished methods and notified by cancel(), so the list
     * is wrapped as synchronized.
     */
    private List<AbstractOperationExecutor> m_runningOperations;
    /**
     * Native end of the message channel: it receives page messages and posts every reply. A
     * non-null value marks the channel as already created.
     */
    private WebMessagePort m_jsPort;
    /**
     * Page end of the channel, which is transferred to the page by sendInitToPage.
     */
    private WebMessagePort m_webPort;
    private CUWOContainerTestMockAPI m_mockAPI;
    /**
     * Success function of the promise returned by cancel(). TRUE means the workflow terminated and
     * FALSE means the user declined. terminateSuccess and terminateFailure take and clear it, so
     * it is invoked at most once through those paths.
     */
    private Promise.PromiseFunction<Boolean> m_terminateFunction;
    private N4RegisterBarcodeScannerHandler m_barcodeScanningHandler;
    /**
     * ID of the TerminationRequested message still awaiting an answer. While it is non-null,
     * barcodeDetected drops scans. A confirmation message is accepted only if it carries this ID.
     */
    private String m_terminationRequestedID;
    /**
     * Set when the page asked for user confirmation, so the 200 ms timer started in cancel() does
     * not terminate on its own.
     */
    private boolean m_terminationRequestAskUser;
    /**
     * Registration handle from the notification center for m_lineItem. It is filled asynchronously
     * and may be replaced on re-registration.
     */
    private String m_lineItemRegistrationID;

    /**
     * Volatile because hack_provideOrganizationAccessTokenToCUWO writes it, while the page reads
     * it through hack_getOrganizationAccessToken on the JavaScript interface thread.
     */
    private volatile boolean m_hack_provideOrganizationAccessTokenToCUWO;



    /**
     * The start URL must parse as a java.net.URI. Otherwise construction fails with
     * IllegalArgumentException wrapping the syntax error.
     */
    CUWOContainerContent(String startURL, ActionBase actionBase, BiConsumer<Boolean, Object> completeHandler)
    {
        m_hack_provideOrganizationAccessTokenToCUWO = false;

        N4Log.d(LOG_TAG, "create container content for: %s", startURL);
        m_impl_startURL = startURL;
        m_actionBase = actionBase;
        m_completeHandler = completeHandler;

        // The list is synchronized because executors finish through promise handlers, possibly on
        // a different thread from the one that added them.
        m_runningOperations = Collections.synchronizedList(new ArrayList<>());
        try
        {
            setContentURL(new URI(startURL));
        }
        catch (URISyntaxException e)
        {
            throw new IllegalArgumentException("Invalid startURL provided", e);
        }
    }

    @Override
    protected void impl_setupWebView(WebView webView)
    {
        N4Log.d(LOG_TAG, "setup webview and add callback");

        super.impl_setupWebView(webView);

        // LOAD_DEFAULT lets the WebView use its cache according to the normal HTTP cache headers.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);



        // Every @JavascriptInterface method of this object becomes callable from page scripts as
        // CUWOCallback.
        webView.addJavascriptInterface(this, "CUWOCallback");

        // The channel is created only on the first showing of the content. The null check prevents
        // a second channel when the content is shown again or when setTestMockAPI has already
        // created one.
        onContentShown.add((content) ->
        {
            if (m_jsPort == null)
            {
                N4Log.d(LOG_TAG, "finish page loaded - setup message channels");

                // createWebMessageChannel returns two entangled ports. Port 0 stays native with a
                // callback into handleWebMessage, and port 1 is handed to the page.
                WebMessagePort[] chanel = webView.createWebMessageChannel();
                m_jsPort = chanel[0];
                m_jsPort.setWebMessageCallback(new WebMessagePort.WebMessageCallback()
                {
                    @Override
                    public void onMessage(WebMessagePort port, WebMessage message)
                    {
                        handleWebMessage(message);
                    }
                });
                m_webPort = chanel[1];

                // Posts port 1 to the page, after which the page can send operation messages and
                // receive replies.
                sendInitToPage();

                N4Log.d(LOG_TAG, "finish page loaded DONE (setup message channels)");
            }
        });

        N4Log.d(LOG_TAG, "setup DONE (webview and add callback)");
    }

    @Override
    public void impl_onReceivedSslError(WebView view, SslErrorHandler handler, SslError e)
    {
        // SSL error decisions are left entirely to CertificateHelper.
        CertificateHelper.onSSLError(view, handler, e);
    }

    @Override
    public Promise<AbstractMap.SimpleImmutableEntry<PrivateKey, X509Certificate[]>, ?> impl_getCertificateData()
    {
        // Supplies the client certificate and key used when the page's server asks for one.
        return CertificateHelper.getCertificateData(getWebView().getContext());
    }


    /**
     * Returns early when the WebView is gone or the payload is empty. Otherwise it parses the
     * payload with NFON and chooses an executor for the four operation types. Any other message is
     * answered directly with an Error, or starts the termination confirmation, and the method
     * returns. For an operation, it then acknowledges the ID, lets the mock API override the
     * outcome, and finally runs the executor and reports its result.
     */
    final void handleWebMessage(WebMessage message)
    {
        WebView webView = getWebView();
        if (webView == null || StringHelper.isEmpty(message.getData()))
        {
            return;
        }

        // Scan start and stop set this flag so that scan executors still running are marked to
        // ignore their results before the new one is added. Print operations never touch earlier
        // ones.
        Boolean ignorePrevious = Boolean.FALSE;
        Object msg = NFON.parse(message.getData());
        AbstractOperationExecutor executor;
        if (msg instanceof PrintDocumentOperation)
        {
            ignorePrevious = Boolean.FALSE;
            executor = new PrintDocumentOperationExecutor((PrintDocumentOperation) msg, m_actionBase);
        }
        else if (msg instanceof ScanBarcodesStartOperation)
        {
            ignorePrevious = Boolean.TRUE;
            executor = new ScanBarcodesStartExecutor((ScanBarcodesStartOperation) msg, m_actionBase);
        }
        else if (msg instanceof ScanBarcodesStopOperation)
        {
            ignorePrevious = Boolean.TRUE;
            executor = new ScanBarcodesStopExecutor((ScanBarcodesStopOperation) msg);
        }
        else if (msg instanceof UpdateLineItemStatus)
        {
            // Status updates are only valid while a line item workflow type is set. Without one,
            // the page gets an Error carrying the message's ID, and no acknowledgement is sent.
            if (m_workflowType != null)
            {
                // When the mock API is active and the line item is transient, the update is
                // applied in memory to the refund workflow info instead of going through
                // UpdateLineItemExecutor.
                if (m_mockAPI != null && m_lineItem != null && ObjectState.TRANSIENT == m_lineItem.getObjectState())
                {
                    UpdateLineItemStatus updateOP = (UpdateLineItemStatus) msg;
                    executor = new AbstractOperationExecutor()
                    {

                        @Override
                        public String getOperationID()
                        {
                            return updateOP.getId();
                        }

                        @Override
                        public AbstractMessage getOperation()
                        {
                            return updateOP;
                        }

                        @Override
                        public Promise<Void, ?> execute(CUWOContainerContent container)
                        {
                            // The workflow type is checked again at execution time because
                            // setCustomWorkflowType may have cleared it after this executor was
                            // created.
                            if (m_workflowType == null)
                            {
                                return Promise.failure("Invalid operation during configure");
                            }

                            // Missing status or refund workflow objects are created and attached
                            // to the line item first, so the flag is always stored somewhere.
                            CustomWorkflowStatusForLineItem status = m_lineItem.getCustomWorkflowStatus();
                            if (status == null)
                            {
                                status = new CustomWorkflowStatusForLineItem();
                                m_lineItem.setCustomWorkflowStatus(status);
                            }
                            CustomWorkflowInfo info = status.getRefundLineItemWorkflow();
                            if (info == null)
                            {
                                info = new CustomWorkflowInfo();
                                status.setRefundLineItemWorkflow(info);
                            }
                            info.setExplicitlyRequested(updateOP.getRequiresCustomRefundFlow());
                            // Resolves immediately, so the page receives COMPLETED right after the
                            // acknowledgement.
                            return Promise.when(null);
                        }
                    };
                }
                else
                {
                    executor = new UpdateLineItemExecutor((UpdateLineItemStatus) msg, m_lineItem);
                }
            }
            else
            {
                sendErrorOperation(((UpdateLineItemStatus) msg).getId(),
                        "Invalid called - not in any LineItem workflow", message.getData());
                return;
            }
        }
        else
        {
            // The mock API may fail any recognised message that is not an operation. The reply
            // reuses the message's "id" property only when it is a String.
            if (m_mockAPI != null && msg instanceof AbstractMessage &&
                    Boolean.TRUE.equals(m_mockAPI.messageShouldFail((AbstractMessage) msg)))
            {
                Object id = PathSelector.select(msg, "id");
                if (id instanceof String)
                {
                    sendErrorOperation((String) id, "Failed message by MOCK API", message.getData());
                }
                else
                {
                    sendErrorOperation(null, "Failed message by MOCK API", message.getData());
                }
            }
            else if (msg instanceof TerminationConfirmationMessage)
            {
                TerminationConfirmationMessage terminate = (TerminationConfirmationMessage) msg;
                // Stale or malformed confirmations are dropped without a reply. That covers no
                // pending request, a different ID, or an empty message text.
                if (m_terminationRequestedID == null ||
                        !m_terminationRequestedID.equals(terminate.getId()) ||
                        StringHelper.isEmpty(terminate.getMessage()))
                {
                    return;
                }
                // Setting the flag stops the cancel() timer from terminating without the user.
                // Clearing the request ID lets barcode events through to the page again while the
                // user decides.
                m_terminationRequestAskUser = true;
                m_terminationRequestedID = null;
                // On desktop the question goes through impl_confirmViaJxBrowser. A true answer
                // terminates, and anything else settles the cancel() promise with FALSE.
                if (CUWOContainer.SYSTEM_IS_DESKTOP)
                {
                    impl_confirmViaJxBrowser(terminate.getMessage()).then(result ->
                    {
                        if (result)
                        {
                            terminate();
                        }
                        else if (m_terminateFunction != null)
                        {
                            m_terminateFunction.call(Boolean.FALSE);
                        }
                        return null;
                    }, Promise.emptyFailureHandler());
                    return;
                }
                // Only the "confirm" action terminates. Cancel, or any other action, settles the
                // cancel() promise with FALSE, keeping the page open.
                PopupAlert.createWithMessage(terminate.getMessage(), PopupAlertActions.getActionsConfirmCancel())
                        .present(m_actionBase).then((action) ->
                {
                    if ("confirm".equals(action))
                    {
                        terminate();
                    }
                    else if (m_terminateFunction != null)
                    {
                        m_terminateFunction.call(Boolean.FALSE);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
                return;
            }
            else if (msg instanceof AbstractMessage)
            {
                // Parsed as a known message class that is not handled here. It is answered as an
                // unknown operation, with the ID when one exists.
                Object id = PathSelector.select(msg, "id");
                if (id instanceof String)
                {
                    sendErrorOperation((String) id, "Unknown operation message", message.getData());
                }
                else
                {
                    sendErrorOperation(null, "Unknown operation message", message.getData());
                }
            }
            else
            {
                // Payloads that parse to a plain map or another value get an "Unknown message"
                // Error. The map's "id" entry is used only when it is a String.
                String id = null;
                if (msg instanceof Map)
                {
                    Object tmp = ((Map) msg).get("id");
                    if (tmp instanceof String)
                    {
                        id = (String) tmp;
                    }
                }
                sendErrorOperation(id == null ? null : id, "Unknown message", message.getData());
            }
            return;
        }

        // The acknowledgement is sent before mock handling and execution, so the page sees every
        // accepted operation acknowledged even if it then fails immediately.
        String operationID = executor.getOperationID();
        acknowledgeOperation(operationID);

        // For operationShouldFail, null means run normally, TRUE means report FAILED and FALSE
        // means report COMPLETED without running. In the two overridden cases the executor never
        // enters m_runningOperations, so null is passed as the operation to remove.
        if (m_mockAPI != null)
        {
            Boolean shouldFail = m_mockAPI.operationShouldFail(executor.getOperation());
            if (shouldFail != null)
            {
                if (Boolean.TRUE.equals(shouldFail))
                {
                    sendFinishedOperationWithError(null, operationID, "Failed operation by MOCK API");
                }
                else
                {
                    sendFinishedOperation(null, operationID, OperationStatus.COMPLETED, null);
                }
                return;
            }
        }

        try
        {
            // Marks older scan start and stop executors as ignored, so only the newest scan
            // request drives the scanner's outcome.
            if (ignorePrevious.booleanValue())
            {
                m_runningOperations.forEach((e) ->
                {
                    if (e instanceof ScanBarcodesStartExecutor)
                    {
                        ((ScanBarcodesStartExecutor) e).setIgnore();
                    }
                    else if (e instanceof ScanBarcodesStopExecutor)
                    {
                        ((ScanBarcodesStopExecutor) e).setIgnore();
                    }
                });
            }
            // The executor is added before execute so cancel() can reach it while it runs.
            // Whichever send-finished method reports it also removes it.
            m_runningOperations.add(executor);

            final AbstractOperationExecutor ex = executor;
            // Success is reported as COMPLETED without a result payload. Failure values, including
            // the cancel sentinel, go to sendFinishedOperationWithError, which chooses between
            // CANCELED_BY_USER and FAILED.
            executor.execute(this).then(new N4UIPromiseSuccessHandler<>(webView, (result) ->
            {
                sendFinishedOperation(ex, operationID, OperationStatus.COMPLETED, null);
                return result;
            }), new N4UIPromiseFailureHandler<>(webView, (throwable) ->
            {
                sendFinishedOperationWithError(ex, operationID, throwable);
                return throwable;
            }));
        }
        catch (Throwable e)
        {
            // Covers executors that throw synchronously from execute. The exception message
            // becomes the FAILED reason, and the executor is removed again.
            sendFinishedOperationWithError(executor, operationID, e.getMessage());
        }
    }

    /**
     * Posts on m_jsPort, so it needs the channel to exist. Messages only arrive through that
     * channel's callback.
     */
    private void acknowledgeOperation(String id)
    {
        m_jsPort.postMessage(new WebMessage(NFON.serializeToJSONString(new OperationAcknowledged(id))));
    }

    /**
     * The Error always carries the raw payload. The ID and text are set only when non-null, so a
     * message without a usable ID yields an Error without one.
     */
    private void sendErrorOperation(String id, String msg, String data)
    {
        com.n4.framework.cuwo.messages.Error error = new com.n4.framework.cuwo.messages.Error(data);
        if (id != null)
        {
            error.setId(id);
        }
        if (msg != null)
        {
            error.setErrorMessage(msg);
        }
        m_jsPort.postMessage(new WebMessage(NFON.serializeToJSONString(error)));
    }

    /**
     * Passing a null executor sends the reply without touching m_runningOperations, which the mock
     * shortcut relies on.
     */
    private void sendFinishedOperation(AbstractOperationExecutor operation, String id, OperationStatus status, Object result)
    {
        OperationFinished finished = new OperationFinished(id, status);
        if (result != null)
        {
            finished.setResult(result);
        }
        m_jsPort.postMessage(new WebMessage(NFON.serializeToJSONString(finished)));
        if (operation != null)
        {
            m_runningOperations.remove(operation);
        }
    }

    /**
     * e may be the cancel sentinel, a Throwable or a plain String. Anything other than the
     * sentinel is turned into text by N4AsyncUI.getErrorMessage and marked FAILED.
     */
    private void sendFinishedOperationWithError(AbstractOperationExecutor operation, String id, Object e)
    {
        OperationFinished finished;
        if (OPERATION_CANCELED_BY_USER == e)
        {
            finished = new OperationFinished(id, OperationStatus.CANCELED_BY_USER);
        }
        else
        {
            finished = new OperationFinished(id, OperationStatus.FAILED);
            finished.setErrorMessage(N4AsyncUI.getErrorMessage(e));
        }
        m_jsPort.postMessage(new WebMessage(NFON.serializeToJSONString(finished)));
        if (operation != null)
        {
            m_runningOperations.remove(operation);
        }
    }

    /**
     * Does nothing until the WebView exists and the page port has been created. The channel built
     * by setTestMockAPI never sets m_webPort, so in that mode no init message is sent to the page.
     */
    synchronized void sendInitToPage()
    {
        WebView webView = getWebView();
        if (webView == null || m_webPort == null)
        {
            return;
        }
        N4Log.d(LOG_TAG, "sendInitToPage");
        webView.postWebMessage(new WebMessage("CUWOMessages__init", new WebMessagePort[] { m_webPort }), Uri.EMPTY);
    }

    /**
     * Clearing the cache makes the next getProductInfo call serialize the new product.
     */
    void setProduct(QuantityBasedResource product)
    {
        m_product = product;
        m_productInfo = null; // clear cached info
    }

    QuantityBasedResource getProduct()
    {
        return m_product;
    }

    /**
     * A null type means the page runs the configure workflow. terminateSuccess then expects a
     * ConfigureLineItemWorkflowResult, and handleWebMessage rejects status updates.
     */
    void setCustomWorkflowType(CustomWorkflowTypeForLineItem workflowType)
    {
        m_workflowType = workflowType;
    }

    CustomWorkflowTypeForLineItem getCustomWorkflowType()
    {
        return m_workflowType;
    }

    /**
     * Drops the old line item's notification registration before switching. It then clears the
     * cached JSON and registers for the new line item. The new registration ID is stored only when
     * the registration promise resolves, and registration failures are ignored.
     */
    void setLineItem(LineItem lineItem)
    {
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        if (m_lineItem != null && !StringHelper.isEmpty(m_lineItemRegistrationID))
        {
            notificationCenter.unregisterDelegate(this, m_lineItemRegistrationID);
            m_lineItemRegistrationID = null;
        }
        m_lineItem = lineItem;
        m_lineItemInfo = null; // clear cached info
        if (m_lineItem != null)
        {
            notificationCenter.registerDelegate(this, m_lineItem.getDOReference(false), true)
                .then((register) -> {
                    m_lineItemRegistrationID = register;
                    return null;
                }, Promise.emptyFailureHandler());
        }
    }

    LineItem getLineItem()
    {
        return m_lineItem;
    }

    /**
     * Organization info is built only from the given file. Register and sales channel info come
     * from the application's current device and channel. A null source leaves the previous string
     * in place, and when that string is still null the getters fall back to the mock API.
     */
    void setInfoValues(OrganizationFile org)
    {
        if (org != null)
        {
            OrganizationInfo info = new OrganizationInfo(org.getID(), N4CoreHelper.nameFromOrganizationName(org.getOrganizationName()));
            m_orgInfo = NFON.serializeToJSONString(info);
        }
        N4ApplicationData nad = N4ApplicationData.getInstance();
        Device2 device = nad.getDevice();
        if (device != null)
        {
            RegisterInfo info = new RegisterInfo(device.getID(), device.getName());
            m_registerInfo = NFON.serializeToJSONString(info);
        }
        SalesChannel channel = nad.getSalesChannel();
        if (channel != null)
        {
            SalesChannelInfo info = new SalesChannelInfo(channel.getID(), channel.getName());
            m_salesChannelInfo = NFON.serializeToJSONString(info);
        }
    }

    /**
     * Without a channel there is no page to ask, so this resolves TRUE at once. Otherwise it marks
     * every running executor as canceled and sends a TerminationRequested with a fresh UUID. The
     * returned promise stays pending until m_terminateFunction is called. If posting throws, the
     * cancel is treated as done and resolves TRUE.
     */
    Promise<Boolean, ?> cancel()
    {
        if (m_jsPort == null)
        {
            return Promise.when(Boolean.TRUE);
        }

        m_runningOperations.forEach((op) -> op.canceledByUser(OPERATION_CANCELED_BY_USER));

        m_terminationRequestAskUser = false;
        m_terminationRequestedID = UUID.randomUUID().toString();
        try
        {
            m_jsPort.postMessage(
                new WebMessage(NFON.serializeToJSONString(new TerminationRequested(m_terminationRequestedID))));
        }
        catch (Throwable e)
        {
            return Promise.when(Boolean.TRUE);
        }

        // The executor only stores the success function. The failure function is never kept, so
        // this promise settles solely through m_terminateFunction.
        Promise<Boolean, Object> promise = new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>()
        {
            @Override
            public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> successHandler,
                    Promise.PromiseFunction<Object> failureHandler)
            {
                m_terminateFunction = successHandler;
            }
        });
        // The page has 200 ms to answer with a matching confirmation. If it answers in time,
        // m_terminationRequestAskUser is true and the user is asked. Otherwise terminate() runs
        // and the promise resolves TRUE about one second later.
        N4UISyncWithUIThread.syncDelayedWithUIThread(getWebView(), 200, () ->
        {
            if (!m_terminationRequestAskUser)
            {
                terminate();
            }
        });
        return promise;
    }

    /**
     * With a mock API and a system type of 2 or 3, a channel is built here instead of in
     * onContentShown. Port 0 feeds handleWebMessage, port 1's callback forwards replies to the
     * mock, and the mock receives a delegate exposing this object's getters and termination
     * callbacks together with port 1. For other system types, the mock only switches on WebView
     * contents debugging.
     */
    void setTestMockAPI(CUWOContainerTestMockAPI mockAPI)
    {
        this.m_mockAPI = mockAPI;
        if (this.m_mockAPI != null)
        {
            if (2 == N4GlobalConfig.SYSTEM_TYPE ||
                    3 == N4GlobalConfig.SYSTEM_TYPE)
            {
                N4Log.d(LOG_TAG, "finish page loaded - setup message channels");

                // Setting m_jsPort here makes the onContentShown listener skip its own channel
                // setup later.
                WebMessagePort[] chanel = getWebView().createWebMessageChannel();
                m_jsPort = chanel[0];
                m_jsPort.setWebMessageCallback(new WebMessagePort.WebMessageCallback()
                {
                    @Override
                    public void onMessage(WebMessagePort port, WebMessage message)
                    {
                        handleWebMessage(message);
                    }
                });
                chanel[1].setWebMessageCallback(new WebMessagePort.WebMessageCallback()
                {
                    @Override
                    public void onMessage(WebMessagePort port, WebMessage message)
                    {
                        m_mockAPI.handleWebMessage(message);
                    }
                });

                // The anonymous delegate forwards every call to this content object through cc.
                CUWOContainerContent cc = this;
                m_mockAPI.webViewJSObjectInitialized(new CUWOContainerTestMockAPI.JSEnforeAPI()
                {
                    @Override
                    public String getStartURL()
                    {
                        return cc.getStartURL();
                    }

                    @Override
                    public String getProductInfo()
                    {
                        return cc.getProductInfo();
                    }

                    @Override
                    public String getLineItemInfo()
                    {
                        return cc.getLineItemInfo();
                    }

                    @Override
                    public String getOrganizationInfo()
                    {
                        return cc.getOrganizationInfo();
                    }

                    @Override
                    public String getRegisterInfo()
                    {
                        return cc.getRegisterInfo();
                    }

                    @Override
                    public String getSalesChannelInfo()
                    {
                        return cc.getSalesChannelInfo();
                    }

                    @Override
                    public void terminateSuccess(String result)
                    {
                        cc.terminateSuccess(result);
                    }

                    @Override
                    public void terminateFailure(String reason)
                    {
                        cc.terminateFailure(reason);
                    }

                }, chanel[1]);
                N4Log.d(LOG_TAG, "finish page loaded DONE (setup message channels)");
            }
            else
            {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    CUWOContainerTestMockAPI getTestMockAPI()
    {
        return m_mockAPI;
    }

    /**
     * Unregisters from the notification center if a registration ID has been received. It also
     * stops barcode scanning when a scanner handler exists.
     */
    void dispose()
    {
        if (!StringHelper.isEmpty(m_lineItemRegistrationID))
        {
            NotificationCenter notificationCenter = NotificationCenter.getInstance();
            notificationCenter.unregisterDelegate(this, m_lineItemRegistrationID);
        }
        if (m_barcodeScanningHandler != null)
        {
            disposeBarcodeScanningHandler();
        }
    }

    /**
     * Tells the page it is terminating, then waits 1000 ms before resolving the cancel() promise
     * with TRUE. If the page calls terminateSuccess or terminateFailure within that time, they
     * take and clear m_terminateFunction first, and the timer finds it null.
     */
    private void terminate()
    {
        m_jsPort.postMessage(
            new WebMessage(NFON.serializeToJSONString(new TerminationNotification(UUID.randomUUID().toString()))));
        N4UISyncWithUIThread.syncDelayedWithUIThread(getWebView(), 1000, () ->
        {
            if (m_terminateFunction != null)
            {
                m_terminateFunction.call(Boolean.TRUE);
            }
        });
    }

    /**
     * The GTIN is taken from any identifier of type GTIN, or is null when there is none. Tax
     * category is set only when the resource has one.
     */
    private static ProductInfo toProductInfo(QuantityBasedResource resource)
    {
        ProductInfo productInfo = new ProductInfo(resource.getID(), resource.getName());
        productInfo.setGtin(resource.getProductIdentifiers()
            .stream()
            .filter((pi) -> ProductIdentifierType.GTIN == pi.getType())
            .map((pi) -> pi.getValue())
            .findAny()
            .orElse(null));
        productInfo.setPriceIsGross(resource.getPriceIsGross());
        productInfo.setPricePerUnit(resource.getPricePerUnit());
        productInfo.setProductID(resource.getArticleID());
        productInfo.setQuantityUnit(resource.getUnit());
        if (resource.getTaxCategory() != null)
        {
            productInfo.setTaxCategory(resource.getTaxCategory().getID());
        }
        return productInfo;
    }

    /**
     * Caches the serialized string so repeated getProductInfo calls skip serialization until
     * setProduct clears it.
     */
    private String generateProductInfo()
    {
        m_productInfo = NFON.serializeToJSONString(toProductInfo(m_product));
        return m_productInfo;
    }

    /**
     * Serializes a snapshot of m_lineItem and caches it in m_lineItemInfo. Product details are
     * included only when the line item's resource is a QuantityBasedResource, and external data
     * only when a workflow status exists.
     */
    private String generateLineItemInfo()
    {
        LineItemInfo lineItem = new LineItemInfo(m_lineItem.getID(), null);
        if (m_lineItem.getResource() != null && m_lineItem.getResource().getObject() instanceof QuantityBasedResource)
        {
            lineItem.setProduct(toProductInfo((QuantityBasedResource)m_lineItem.getResource().getObject()));
        }
        CustomWorkflowStatusForLineItem customWorkflowStatus = m_lineItem.getCustomWorkflowStatus();
        if (customWorkflowStatus != null)
        {
            lineItem.setExternalData(customWorkflowStatus.getExternalData());
        }
        lineItem.setExternalID(m_lineItem.getExternalID());
        String name = m_lineItem.getName();
        // Without a stored name, the name is built from the formatted quantity plus a space,
        // followed by the resource's display name. When the formatter returns null, only the
        // resource name is used.
        if (StringHelper.isEmpty(name))
        {
            StringBuilder builder = new StringBuilder(40);
            String quantity = FormatHelper.formatQuantityWithXForPieces(m_lineItem.getQuantity());
            if (quantity != null)
            {
                builder.append(quantity);
                builder.append(' ');
            }
            name = builder.append(N4CoreHelper.nameFromDataObject(m_lineItem.getResource())).toString();
        }
        lineItem.setName(name);
        lineItem.setPriceIsGross(m_lineItem.getPriceIsGross());
        lineItem.setPricePerUnit(m_lineItem.getPricePerUnit());
        lineItem.setQuantityUnit(m_lineItem.getQuantity());
        lineItem.setTotalPriceGross(m_lineItem.getGrossAmount());
        lineItem.setTotalPriceNet(m_lineItem.getNetAmount());
        lineItem.setType(m_lineItem.getType());
        // The cancel and refund flags are computed by N4LineItemCUWOHelper from the current line
        // item each time the info is rebuilt.
        lineItem.setRequiresCustomCancelFlow(N4LineItemCUWOHelper.isExplicitCancelEnabled(m_lineItem));
        lineItem.setRequiresCustomRefundFlow(N4LineItemCUWOHelper.isExplicitRefundEnabled(m_lineItem));
        m_lineItemInfo = NFON.serializeToJSONString(lineItem);
        return m_lineItemInfo;
    }

    /**
     * Called by the scan start executor. If a handler already exists, it only replaces the barcode
     * types, even with an empty list. Otherwise a handler is created only when a scanning service
     * is given. It gets binary data mode, and the requested types are applied only when the list
     * is non-empty, before scanning is started.
     */
    public void setupBarcodeScanningHandler(ScanBarcodesStartOperation startOperation,
                                            BarcodeScanningService barcodeScanningService)
    {
        synchronized (this)
        {
            if (m_barcodeScanningHandler != null)
            {
                m_barcodeScanningHandler.setBarcodeTypes(BarcodeTypeMapper.toSMFBarcodeTypes(startOperation.getBarcodeTypes()));
                return;
            }

            if (barcodeScanningService != null)
            {
                // Detected codes are routed to barcodeDetected, which forwards them to the page.
                m_barcodeScanningHandler = new N4RegisterBarcodeScannerHandler(this::barcodeDetected,
                    barcodeScanningService, false);
                m_barcodeScanningHandler.setUseBinaryData(true);

                if (startOperation.getBarcodeTypes().size() > 0)
                {
                    m_barcodeScanningHandler.setBarcodeTypes(BarcodeTypeMapper.toSMFBarcodeTypes(startOperation.getBarcodeTypes()));
                }

                m_barcodeScanningHandler.checkForBarcodeScanning();
            }
        }
    }

    /**
     * Synchronized with setupBarcodeScanningHandler, so a start and a stop cannot interleave.
     * Stopping twice is harmless because the field is cleared.
     */
    public void disposeBarcodeScanningHandler()
    {
        synchronized (this)
        {
            if (m_barcodeScanningHandler != null)
            {
                m_barcodeScanningHandler.stopBarcodeScanning();
                m_barcodeScanningHandler = null;
            }
        }
    }

    /**
     * Scans are dropped when their type has no CUWO equivalent, when the data is empty, or while a
     * termination request is pending. Each forwarded scan gets its own UUID.
     */
    private void barcodeDetected(BarcodeType type, String data)
    {
        com.n4.framework.cuwo.messages.BarcodeType barcodeType = BarcodeTypeMapper.toCUWOBarcodeType(type);
        if (barcodeType != null && !StringHelper.isEmpty(data) && m_terminationRequestedID == null)
        {
            m_jsPort.postMessage(new WebMessage(
                NFON.serializeToJSONString(new BarcodeScanned(barcodeType, data, UUID.randomUUID().toString()))));
        }
    }

    @JavascriptInterface
    @Override
    public String getStartURL()
    {
        return m_impl_startURL;
    }

    @JavascriptInterface
    @Override
    public String getProductInfo()
    {
        // Returns the cached string, builds it when a product is set, or returns null when there
        // is no product.
        return m_productInfo != null ? m_productInfo : (m_product != null ? generateProductInfo() : null);
    }

    @JavascriptInterface
    @Override
    public String getLineItemInfo()
    {
        // Builds on first use and again after setLineItem or a line item notification clears the
        // cache. Returns null when no line item is set.
        return m_lineItemInfo != null ? m_lineItemInfo : (m_lineItem != null ? generateLineItemInfo() : null);
    }

    @JavascriptInterface
    @Override
    public String getOrganizationInfo()
    {
        // Falls back to the mock API only while no value has been set. A value obtained that way
        // is cached for later calls.
        if (m_orgInfo == null)
        {
            CUWOContainerTestMockAPI mock = m_mockAPI;
            if (mock != null)
            {
                OrganizationInfo info = mock.getOrganizationInfo();
                if (info != null)
                {
                    m_orgInfo = NFON.serializeToJSONString(info);
                }
            }
        }
        return m_orgInfo;
    }

    @JavascriptInterface
    @Override
    public String getSalesChannelInfo()
    {
        // Same fallback and caching as getOrganizationInfo, using the mock's sales channel info.
        if (m_salesChannelInfo == null)
        {
            CUWOContainerTestMockAPI mock = m_mockAPI;
            if (mock != null)
            {
                SalesChannelInfo info = mock.getSalesChannelInfo();
                if (info != null)
                {
                    m_salesChannelInfo = NFON.serializeToJSONString(info);
                }
            }
        }
        return m_salesChannelInfo;
    }

    @JavascriptInterface
    @Override
    public String getRegisterInfo()
    {
        // Same fallback and caching as getOrganizationInfo, using the mock's register info.
        if (m_registerInfo == null)
        {
            CUWOContainerTestMockAPI mock = m_mockAPI;
            if (mock != null)
            {
                RegisterInfo info = mock.getRegisterInfo();
                if (info != null)
                {
                    m_registerInfo = NFON.serializeToJSONString(info);
                }
            }
        }
        return m_registerInfo;
    }

    /**
     * Parses the page's result and checks that its class fits the workflow. It reports success or
     * failure to the complete handler, then settles any pending cancel() promise with TRUE.
     */
    @JavascriptInterface
    @Override
    public void terminateSuccess(String resultData)
    {
        Object temp = null;
        CUWOContainerTestMockAPI mock = m_mockAPI;
        if (mock != null)
        {
            JsonReader r = null;
            try
            {
                // In mock mode the JSON is read through JsonReader so parse errors can be shown by
                // the mock. temp then stays null and the result counts as invalid.
                r = new JsonReader(new StringReader(resultData));
                temp = NFON.parse(r, 0);
            }
            catch (IOException e)
            {
                mock.showParseErrorOfResult(e.getMessage());
            }
            finally
            {
                try
                {
                    if (r != null)
                    {
                        r.close();
                    }
                }
                catch (IOException e)
                {
                    // ignore
                }
            }
        }
        else
        {
            temp = NFON.parse(resultData);
        }

        // Taking and clearing the function first keeps the delayed callback in terminate() from
        // settling the same promise again.
        Promise.PromiseFunction<Boolean> terminateFunction = m_terminateFunction;
        m_terminateFunction = null;
        boolean validate;
        // The result must be a WorkflowResult matching the workflow type. No type expects the
        // configure result, ASSEMBLE_PRODUCT the assembly result, CANCEL_LINEITEM the cancel
        // result and REFUND_LINEITEM the refund result, and any other type fails. For example, a
        // CancelLineItemWorkflowResult under REFUND_LINEITEM is rejected with a message naming
        // that class.
        if (temp instanceof WorkflowResult)
        {
            if (m_workflowType == null)
            {
                validate = temp instanceof ConfigureLineItemWorkflowResult;
            }
            else
            {
                switch (m_workflowType)
                {
                    case ASSEMBLE_PRODUCT:
                        validate = temp instanceof AssemblyProductWorkflowResult;
                        break;
                    case CANCEL_LINEITEM:
                        validate = temp instanceof CancelLineItemWorkflowResult;
                        break;
                    case REFUND_LINEITEM:
                        validate = temp instanceof RefundLineItemWorkflowResult;
                        break;
                    default:
                        validate = false;
                        break;
                }
            }
        }
        else
        {
            validate = false;
        }
        if (validate)
        {
            m_completeHandler.accept(Boolean.TRUE, temp);
        }
        else
        {
            m_completeHandler.accept(Boolean.FALSE,
                "Invalid result data, tpye: " + (temp != null ? temp.getClass().getSimpleName() : "NULL"));
        }

        if (terminateFunction != null)
        {
            terminateFunction.call(Boolean.TRUE);
        }
    }

    /**
     * Passes the page's message to the complete handler as a failure. It still settles a pending
     * cancel() promise with TRUE, because the workflow has ended.
     */
    @JavascriptInterface
    @Override
    public void terminateFailure(String message)
    {
        Promise.PromiseFunction<Boolean> terminateFunction = m_terminateFunction;
        m_terminateFunction = null;
        m_completeHandler.accept(Boolean.FALSE, message);

        if (terminateFunction != null)
        {
            terminateFunction.call(Boolean.TRUE);
        }
    }

    // NotificationCenterDelegate

    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification,
                                   NotificationCenterApplicationState applicationState)
    {
        // Any notification about an object whose class is LineItem and which has display info
        // clears the cached line item JSON. The next getLineItemInfo call then rebuilds it.
        DORef ref = notification.getNotifiedForObject();
        if (ref != null && ref.getDisplayInfo() != null &&
            LineItem.class.isAssignableFrom(ref.getTargetURI().getPdoClass()))
        {
            m_lineItemInfo = null; // purge lineitem info so it will be loaded again with next usage
        }
    }

    /**
     * Stops when the registration has moved on since this call was scheduled. Otherwise it reloads
     * the line item by ID and, if the registration is still current, clears the cached JSON. Load
     * failures go to the notification center's re-registration handler, with this method as the
     * retry.
     */
    private void fetchLineItem(String registrationID)
    {
        if (!StringHelper.equals(m_lineItemRegistrationID, registrationID))
        {
            return;
        }
        LineItem.loadByID(m_lineItem.getID()).then(new N4UIPromiseSuccessHandler<LineItem>(getWebView(), (lineItem) ->
        {
            if (StringHelper.equals(m_lineItemRegistrationID, registrationID))
            {
                // purge lineitem info so it will be loaded again with next usage
                m_lineItemInfo = null;
            }
            return null;
        }), (error) -> NotificationCenter.reRegistrationFailureHandler(error, m_lineItemRegistrationID,
            registrationID, this::fetchLineItem));
    }

    @Override
    public void handleReRegistration(String oldRegistrationIdentifier, String newRegistrationIdentifier)
    {
        // Stores the new handle first, so fetchLineItem's check passes for it.
        m_lineItemRegistrationID = newRegistrationIdentifier;
        fetchLineItem(newRegistrationIdentifier);
    }

    @Override
    public void registrationIdentifierChanged(String oldRegistrationIdentifier, String newRegistrationIdentifier)
    {
        // Only a change to the registration this object currently holds is adopted. Other
        // registrations are ignored.
        if (StringHelper.equals(m_lineItemRegistrationID, oldRegistrationIdentifier))
        {
            m_lineItemRegistrationID = newRegistrationIdentifier;
        }
    }

    /**
     * Switches on token handing for hack_getOrganizationAccessToken. The flag is never switched
     * off again in this class.
     */
    public void hack_provideOrganizationAccessTokenToCUWO()
    {
        m_hack_provideOrganizationAccessTokenToCUWO = true;
    }

    @JavascriptInterface
    @Override
    public String hack_getOrganizationAccessToken()
    {
        // Returns a token only when all of these hold: the flag is set, the start URL uses https,
        // and the WebView currently shows the same scheme, host and port. The token belongs to the
        // current organization context, and null is returned when there is none. A URI that cannot
        // be parsed is logged and yields null.
        if (m_hack_provideOrganizationAccessTokenToCUWO)
        {
            try
            {
                URI startURI = new URI(m_impl_startURL);
                if ("https".equals(startURI.getScheme()) && isShowingOriginOf(startURI))
                {
                    String context = N4Environment.getCurrentOrganizationContext();
                    if (context != null)
                    {
                        return N4Environment.getAuthToken(context);
                    }
                }
            }
            catch (URISyntaxException e)
            {
                N4Log.e(LOG_TAG, e, "Failed to parse URI: %s", e.getMessage());
            }
        }
        return null;
    }

    /**
     * WebView.getUrl must be called on the main thread. Off that thread, the call is posted there
     * as a FutureTask and this thread blocks until it completes.
     */
    private boolean isShowingOriginOf(URI startURI) throws URISyntaxException
    {
        WebView webView = getWebView();
        if (webView == null)
        {
            return false;
        }
        String currentURL;
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            currentURL = webView.getUrl();
        }
        else
        {
            FutureTask<String> task = new FutureTask<>(webView::getUrl);
            new Handler(Looper.getMainLooper()).post(task);
            try
            {
                currentURL = task.get();
            }
            catch (InterruptedException e)
            {
                // Restores the interrupt flag so callers still see the interruption, then treats
                // the origin as not matching.
                Thread.currentThread().interrupt();
                return false;
            }
            catch (ExecutionException e)
            {
                return false;
            }
        }
        // A WebView with no loaded URL never matches.
        if (currentURL == null)
        {
            return false;
        }
        URI currentURI = new URI(currentURL);
        // Scheme and host are compared case-insensitively, and ports numerically. A start URL that
        // names port 443 explicitly and a current URL that omits it give 443 and -1, so they do
        // not match.
        return startURI.getScheme().equalsIgnoreCase(currentURI.getScheme()) &&
                startURI.getHost() != null && startURI.getHost().equalsIgnoreCase(currentURI.getHost()) &&
                startURI.getPort() == currentURI.getPort();
    }
}

/*
 * Bridges the framework printing interface to printing requests aimed at a device found through
 * NFDeviceManagerService. connectToPrinter must run first: it stores an
 * N4PrintingServiceClientAction holding the caller's callback, the device instance and the service
 * type in callback.printingService, and the other operations read that object back. Media-format
 * lookups and assembly slips go through a new PrintingServiceClient built for each call, while
 * file printing is delegated to the injected SMFPrintFileAPI with the stored action as its result
 * handler. Each response handler maps a timeout, an exception, a valid result or any other outcome
 * to the matching callback method and asks for no further results.
 */
package com.n4.framework.servicemessage;

import android.util.Log;

import com.n4.framework.N4Environment;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PrintingService;
import com.n4.framework.factory.N4PrintingServiceCallback;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.printing.ErrorCode;
import com.n4.framework.servicemessage.printing.MediaFormat;
import com.n4.framework.servicemessage.printing.OrderAssemblySlip;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.servicemessage.printing.PrintingServiceClient;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class N4PrintingServiceClient implements N4PrintingService
{
    /**
     * Sends a file to a device with string options and reports the resulting PrintJob through the
     * given callback; supplied through the constructor and used only by startPrintFile.
     */
    public interface SMFPrintFileAPI
    {
        void printFile(NFDeviceInstance deviceInstance, File file, Map<String, String> options, ClientActionCallback<PrintJob> callback);
    }

    private SMFPrintFileAPI m_smfPrintFileAPI;

    public N4PrintingServiceClient(SMFPrintFileAPI smfPrintFileAPI)
    {
        m_smfPrintFileAPI = smfPrintFileAPI;
    }

    @Override
    public boolean connectToPrinter(N4PrintingServiceCallback callback,
            PrintingService printingService)
    {
        // Returns false without touching the callback when there is no printing service or no
        // device instance for its parent. The parent is cast to Device2, so a parent of another
        // type throws ClassCastException.
        if (null == printingService)
            return false;
        NFDeviceManagerService.N4DeviceInstance deviceInstance =
                NFDeviceManagerService.getDeviceForPDO((Device2)printingService.getParentPDO());
        if (null == deviceInstance)
            return false;
        // The connection state is stored on the callback object itself, so later calls only need
        // the callback; calling this again replaces the previous action.
        callback.printingService = new N4PrintingServiceClientAction(callback,
                deviceInstance,
                printingService.getDeviceServiceType());
        return true;
    }

    /**
     * Looks up a media format by label size. Width and height are multiplied by 100 before
     * sending, so a 4 by 6 label is sent as 400 and 600, together with an empty format name and a
     * name flag of false.
     */
    @Override
    public boolean getPrinterMatchingMediaFormat(N4PrintingServiceCallback callback, int labelWidth, int labelHeight)
    {
        if (!(callback.printingService instanceof N4PrintingServiceClientAction))
            return false;
        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        // Bound to the application ID and to the device captured at connect time.
        PrintingServiceClient serviceClient = new PrintingServiceClient(N4Environment.getApplicationOrClientApplicationID(),
                clientAction.m_deviceInstance.device);

        return serviceClient.matchingMediaFormat(new ClientActionCallback<MediaFormat>()
        {
            public boolean handleResult(ClientAction<MediaFormat> request, boolean timedOut)
            {
                if (timedOut)
                {
                    clientAction.m_callback.handleShowException(new TimeoutException());
                }
                else if (null != request.exception)
                {
                    clientAction.m_callback.handleShowException(request.exception);
                }
                else if (request.resultValid)
                {
                    // Only the matched format's name is passed on, not the MediaFormat object.
                    clientAction.m_callback.handleMatchingMediaFormat(request.result.getName());
                }
                else
                {
                    clientAction.m_callback.handleFailed();
                }
                // Returning false tells the service no more results are wanted, so each lookup
                // produces a single callback.
                return false;
            }
        }, labelWidth * 100, labelHeight * 100, "", false);
    }

    /**
     * Looks up by name instead: both sizes are sent as 0, and the name flag is true only when
     * mediaFormat is non-empty, so a null or empty name is sent with the flag false.
     */
    @Override
    public boolean getPrinterMatchingMediaFormat(N4PrintingServiceCallback callback, String mediaFormat)
    {
        if (!(callback.printingService instanceof N4PrintingServiceClientAction))
            return false;
        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        PrintingServiceClient serviceClient = new PrintingServiceClient(N4Environment.getApplicationOrClientApplicationID(),
                clientAction.m_deviceInstance.device);

        return serviceClient.matchingMediaFormat(new ClientActionCallback<MediaFormat>()
        {
            public boolean handleResult(ClientAction<MediaFormat> request, boolean timedOut)
            {
                if (timedOut)
                {
                    clientAction.m_callback.handleShowException(new TimeoutException());
                }
                else if (null != request.exception)
                {
                    clientAction.m_callback.handleShowException(request.exception);
                }
                else if (request.resultValid)
                {
                    clientAction.m_callback.handleMatchingMediaFormat(request.result.getName());
                }
                else
                {
                    clientAction.m_callback.handleFailed();
                }
                return false;
            }
        }, 0, 0, mediaFormat, StringHelper.isEmpty(mediaFormat) == false);
    }

    @Override
    public boolean startPrintFile(N4PrintingServiceCallback callback, String mediaFormat, File file, String type, int copies)
    {
        // Rejects a missing connection or a copy count below 1 before building the options.
        // Returning true means only that the file was handed to SMFPrintFileAPI; its outcome
        // arrives later at the stored action.
        if (!(callback.printingService instanceof N4PrintingServiceClientAction) || copies < 1)
            return false;
        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        Map<String,String> opts = new HashMap<>();
        // Fixed option strings passed through to the device. media is added only when a format is
        // given, and copies is sent as a decimal string, so 2 becomes "2".
        opts.put("pdfAutoRotate", "off");
        opts.put("PageCutMode", "FullCutPage");
        opts.put("Document", "CutTiming");
        opts.put("TmtPaperReduction", "Both");
        if(mediaFormat != null)
            opts.put("media", mediaFormat);
        opts.put("zeMediaTracking", "Web");
        opts.put("copies", Integer.toString(copies));
        opts.put("CenterOfPixel", "true");

        m_smfPrintFileAPI.printFile(clientAction.m_deviceInstance.device, file, opts, clientAction);
        return true;
    }

    @Override
    public boolean stopPrintJob(N4PrintingServiceCallback callback)
    {
        if (!(callback.printingService instanceof N4PrintingServiceClientAction))
            return false;
        return false;
    }

    @Override
    public boolean startAssemblySlipPrinting(N4PrintingServiceCallback callback, OrderAssemblySlipEDIFormat orderAssemblySlip)
    {
        if (!(callback.printingService instanceof N4PrintingServiceClientAction))
            return false;
        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        PrintingServiceClient serviceClient = new PrintingServiceClient(N4Environment.getApplicationOrClientApplicationID(),
                clientAction.m_deviceInstance.device);

        // Chooses PDF or text output for the device; because isPDFPrintingSupported returns false
        // in this class, the text path is taken unless a subclass overrides it.
        if (isPDFPrintingSupported(clientAction.m_deviceInstance))
            return printAssemblySlipPDF(callback, serviceClient, orderAssemblySlip);
        else
            return printAssemblySlipText(callback, serviceClient, orderAssemblySlip);
    }

    /**
     * Prints a slip that is already in the service's format, using the order number and date
     * supplied by the caller.
     */
    @Override
    public boolean startAssemblySlipTextPrinting(N4PrintingServiceCallback callback, OrderAssemblySlip orderAssemblySlip, String orderNumber, DateTime orderDate)
    {
        if (!(callback.printingService instanceof N4PrintingServiceClientAction))
            return false;
        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        PrintingServiceClient serviceClient = new PrintingServiceClient(N4Environment.getApplicationOrClientApplicationID(),
                clientAction.m_deviceInstance.device);

        return printAssemblySlipText(callback, serviceClient, orderAssemblySlip, orderNumber, orderDate);
    }

    /**
     * Maps the connected service type to a category string and asks the service manager for that
     * device's default format. A missing callback, connection or service manager, an unmapped
     * type, or a thrown error each yield null. printingService is expected to be the action set by
     * connectToPrinter, since it is cast directly.
     */
    @Override
    public String getDefaultMediaFormat(N4PrintingServiceCallback callback) {
        if (null == callback || null == callback.printingService)
            return null;

        N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
        if(null == serviceManagerAPI)
            return null;

        final N4PrintingServiceClientAction clientAction = (N4PrintingServiceClientAction) callback.printingService;
        if(clientAction.m_serviceType == null)
            return null;
        String type = null;
        switch (clientAction.m_serviceType)
        {
            case LABEL_PRINTING:
                type = "LABEL";
                break;
            case PAGE_PRINTING:
                type = "DOCUMENT";
                break;
            case RECEIPT_PRINTING:
                type = "RECEIPT";
                break;
            default:
                return null;
        }
        try
        {
            return serviceManagerAPI.getDefaultPrintingMediaFormat(clientAction.m_deviceInstance.device.getIdentifier().getDescriptor(), type);
        } catch (Throwable ex)
        {
            N4Log.e(N4PrintingServiceClient.class.getSimpleName() ,ex);
            return null;
        }

    }

    /**
     * Subclass hook; this class reports no PDF support for any device.
     */
    protected boolean isPDFPrintingSupported(NFDeviceManagerService.N4DeviceInstance deviceInstance)
    {
        return false;
    }

    /**
     * Subclass hook for PDF slips; this class sends nothing and returns false.
     */
    protected boolean printAssemblySlipPDF(N4PrintingServiceCallback callback, PrintingServiceClient serviceClient, OrderAssemblySlipEDIFormat orderAssemblySlip)
    {
        return false;
    }

    /**
     * Converts the interchange-format slip into the service's slip type, then reuses the
     * five-argument overload with the order number and date taken from the original.
     */
    protected boolean printAssemblySlipText(N4PrintingServiceCallback callback, PrintingServiceClient serviceClient, OrderAssemblySlipEDIFormat orderAssemblySlip)
    {
        OrderAssemblySlip outgoingOrderAssemblySlip = N4PrintingHelper.createOrderAssemblySlip(orderAssemblySlip);

        return printAssemblySlipText(callback, serviceClient, outgoingOrderAssemblySlip, orderAssemblySlip.getOrderNumber(), orderAssemblySlip.getOrderDate());
    }

    /**
     * Sends a single slip with an empty locale list, so the locale flag is false, and formats the
     * date with FormatHelper's short date-time format. ERR_NONE completes with a null print job,
     * and any other code is reported as "Error: " followed by the enum name.
     */
    protected boolean printAssemblySlipText(N4PrintingServiceCallback callback, PrintingServiceClient serviceClient, OrderAssemblySlip orderAssemblySlip, String orderNumber, DateTime orderDate)
    {
        List<String> locales = Collections.emptyList();
        List<OrderAssemblySlip> orderAssemblySlipList = Collections.singletonList(orderAssemblySlip);

        return serviceClient.printOrderAssemblySlips(new ClientActionCallback<ErrorCode>()
        {
            public boolean handleResult(ClientAction<ErrorCode> request, boolean timedOut)
            {
                if (timedOut)
                {
                    callback.handleShowException(new TimeoutException());
                }
                else if (null != request.exception)
                {
                    callback.handleShowException(request.exception);
                }
                else if (request.resultValid)
                {
                    ErrorCode errorCode = request.result;
                    if (ErrorCode.ERR_NONE == errorCode)
                        callback.handlePrintFileDone(null);
                    else
                        callback.handleErrorMessage("Error: " + errorCode.name());
                }
                else
                {
                    callback.handleFailed();
                }
                return false;
            }
        }, orderNumber, FormatHelper.formatShortDateTime(orderDate), orderAssemblySlipList, locales, !locales.isEmpty());
    }

    /**
     * Holds the connection chosen in connectToPrinter and also serves as the result handler for
     * file print jobs. Its fields are final, so a new connection replaces the whole object.
     */
    private static class N4PrintingServiceClientAction implements ClientActionCallback<PrintJob>
    {
        private final N4PrintingServiceCallback m_callback;
        private final NFDeviceManagerService.N4DeviceInstance m_deviceInstance;
        private final DeviceServiceType m_serviceType;

        private N4PrintingServiceClientAction(N4PrintingServiceCallback callback,
                NFDeviceManagerService.N4DeviceInstance deviceInstance,
                DeviceServiceType serviceType)
        {
            m_callback = callback;
            m_deviceInstance = deviceInstance;
            m_serviceType = serviceType;
        }

        @Override
        public boolean handleResult(ClientAction<PrintJob> request, boolean timedOut)
        {
            Log.w("PrintingServiceCl", "handleResult");
            if (timedOut)
            {
                m_callback.handleShowException(new TimeoutException());
            }
            else if (null != request.exception)
            {
                m_callback.handleShowException(request.exception);
            }
            else if (request.resultValid)
            {
                // The PrintJob returned by the service is passed straight to handlePrintFileDone;
                // the assembly-slip path passes null here instead.
                m_callback.handlePrintFileDone(request.result);
            }
            else
            {
                m_callback.handleFailed();
            }
            Log.w("PrintingServiceCl", "handleResult finished");
            return false;
        }
    }
}

/*
 * Prints an order assembly slip on Android by rendering the order into an HTML template,
 * converting that HTML to a PDF file, and handing the file to the print pipeline inherited from
 * the base client. The flow runs as a chain of promises: the template is processed, the PDF
 * converter is called on the UI thread, and only when a file arrives is a print job started.
 * Results and errors reach the caller only through the N4PrintingServiceCallback, never through
 * return values. PDF printing is offered only when a converter exists and the device reports the
 * PDF feature bit.
 */
package com.n4.android.framework.print;

import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4HTML2PDFConverter;
import com.n4.framework.factory.N4PrintingServiceCallback;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.servicemessage.N4PrintingServiceClient;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.SMF;
import com.n4.framework.servicemessage.printing.PrintingServiceClient;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4AndroidPrintingServiceClient extends N4PrintingServiceClient
{

    public N4AndroidPrintingServiceClient(SMFPrintFileAPI smfPrintFileAPI)
    {
        super(smfPrintFileAPI);
    }

    @Override
    protected boolean isPDFPrintingSupported(NFDeviceManagerService.N4DeviceInstance n4DeviceInstance)
    {
        // Without a converter no PDF can be produced, so the device bit is never consulted in that
        // case.
        final N4HTML2PDFConverter html2PDFConverter = N4Factory.getInstance().getHTML2PDFConverter();
        if(html2PDFConverter == null)
        {
            return false;
        }

        // The mask is looked up by the device identifier's descriptor, and only the single bit
        // tested below matters here.
        long deviceFeaturesMask = SMF.getDeviceFeatures( n4DeviceInstance.device.getIdentifier().getDescriptor() );
        // 0x20 is the device feature flag for PDF printing
        return (deviceFeaturesMask & 0x20L) != 0;
    }

    @Override
    protected boolean printAssemblySlipPDF(N4PrintingServiceCallback n4PrintingServiceCallback, PrintingServiceClient printingServiceClient,
                                           OrderAssemblySlipEDIFormat assemblySlipEDIFormat)
    {
        // Building the PDF is asynchronous, so this method only wires up handlers and cannot know
        // whether printing will succeed.
        final Promise<File, ?> promisePDF = createOrderAssemblyPDFWithPageWidth(assemblySlipEDIFormat);
        promisePDF.then((file) -> {
                                            // The callback gets the file before the job starts, so
                                            // it already holds the document when an error is
                                            // reported below.
                                            n4PrintingServiceCallback.setDocument(file);
                                            // The paper name, job name and copy count of 1 are
                                            // passed unchanged to the inherited startPrintFile; a
                                            // false result means no job was queued.
                                            final boolean printStarted = startPrintFile(n4PrintingServiceCallback, "Custom.80x4000mm", file, "assemblySlip", 1);
                                            if (!printStarted)
                                            {
                                                n4PrintingServiceCallback.handleErrorMessage(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job"));
                                            }
                                            return null;
                                        },
                        (exceptionOrMessage) -> {
                                                    // Failures arrive as null, an Exception or any other
                                                    // object, and each is routed to a different callback
                                                    // method: null means failed with no detail, an
                                                    // Exception is shown as an exception, and anything
                                                    // else is shown as its string text.
                                                    if (exceptionOrMessage == null)
                                                    {
                                                        n4PrintingServiceCallback.handleFailed();
                                                    }
                                                    else if( exceptionOrMessage instanceof Exception )
                                                    {
                                                        n4PrintingServiceCallback.handleShowException( (Exception) exceptionOrMessage );
                                                    }
                                                    else
                                                    {
                                                        n4PrintingServiceCallback.handleErrorMessage(exceptionOrMessage.toString());
                                                    }

                                                    // Returning the value passes the failure on down the
                                                    // chain.
                                                    return exceptionOrMessage;
                                                });
        // True only means the asynchronous work was started; the real outcome is reported later
        // through the callback.
        return true;
    }

    /**
     * Builds the map for one line item: the name is always nested under "resource", while
     * quantity, dependsOn and specialInstructions are added only when they are not null, so absent
     * values leave no key at all.
     */
    private static HashMap<String, Object> createLineItemDictWithLineItemCDO(LineItemEDIFormat lineItemCDO)
    {
        final HashMap<String, Object> result = new HashMap<String, Object>();
        HashMap<String, Object> resource = new HashMap<>();
        resource.put("name", lineItemCDO.getName());
        result.put("resource", resource);

        if( lineItemCDO.getQuantity() != null)
        {
            result.put("quantity", lineItemCDO.getQuantity());
        }

        if( lineItemCDO.getDependsOnID() != null )
        {
            result.put("dependsOn", lineItemCDO.getDependsOnID());
        }

        if (lineItemCDO.getSpecialInstructions() != null)
        {
            result.put("specialInstructions", lineItemCDO.getSpecialInstructions());
        }

        return result;
    }
    /**
     * Converts each line item to its map and keeps the input order; the list is sized to the input
     * count up front.
     */
    private static List<HashMap<String, Object>> getLineItemDictionary(DataList<LineItemEDIFormat> lineItems)
    {
        final List<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>( lineItems.size() );
        lineItems.forEach(lineItem ->
                          {
                              final HashMap<String, Object> lineItemDict = createLineItemDictWithLineItemCDO(lineItem);

                              if( !lineItemDict.isEmpty())
                              {
                                  result.add(lineItemDict);
                              }
                          });

        return result;
    }

    /**
     * Returns a promise for the PDF file of the slip: the order is serialized under the key
     * "ediData", rendered through the assembly slip template, then converted by the HTML-to-PDF
     * converter.
     */
    private static Promise<File, ?> createOrderAssemblyPDFWithPageWidth(OrderAssemblySlipEDIFormat orderCDO)
    {
        final Map<String, Object> templateData = new HashMap<>();
        try
        {
            final HashMap<String, Object> stringObjectHashMap = N4OrderPrinting.serializeToHashMap(orderCDO);
            templateData.put("ediData", stringObjectHashMap);
        }
        catch (IOException e)
        {
            // If serialization fails, the stack trace is printed and the template is still
            // processed with an empty data map.
            e.printStackTrace();
        }
        // Failures from template processing go to the empty failure handler, while the success
        // step returns a new promise that the caller then follows.
        return N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP, false, templateData).then(
                        (processedHtmlDocument) ->
                        {
                            try
                            {
                                // The converter is fetched again at conversion time rather than
                                // taken from the earlier check.
                                final N4HTML2PDFConverter html2PDFConverter = N4Factory.getInstance().getHTML2PDFConverter();
                                if(html2PDFConverter != null)
                                {
                                    // The executor exposes success and failure functions, which
                                    // lets the converter's callback-style API settle this promise
                                    // once conversion completes.
                                    final Promise<File, Object> resultPromise = new Promise<>(
                                            new Promise.PromiseExecutor<File, Object>()
                                            {
                                                @Override
                                                public void execute(Promise<File, Object> promise,
                                                                    Promise.PromiseFunction<File> successFunction,
                                                                    Promise.PromiseFunction<Object> failureFunction)
                                                {
                                                    // The availability check and the conversion are
                                                    // started on the UI thread of the global screen
                                                    // view.
                                                    N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () ->
                                                    {
                                                        // isAvailable both returns a flag at once and takes
                                                        // a callback in which the conversion is started; the
                                                        // PDF file or the failure is then forwarded into
                                                        // this promise.
                                                        final boolean isAvailable = html2PDFConverter.isAvailable(
                                                                        (isAvail) ->
                                                                        {
                                                                            html2PDFConverter.convertHtml2Pdf(processedHtmlDocument, new int[]{0,0}).then(
                                                                                            (pdfFile) ->
                                                                                            {
                                                                                                successFunction.call(pdfFile);
                                                                                                return null;
                                                                                            },
                                                                                            (failure) ->
                                                                                            {
                                                                                                failureFunction.call(failure);
                                                                                                return null;
                                                                                            });
                                                                        });
                                                        // When the converter reports it is unavailable, the
                                                        // promise fails with a translated error message.
                                                        if( !isAvailable )
                                                        {
                                                            N4Log.d("OrderPrinting", "Service is not available");
                                                            failureFunction.call( I18N.translate("n4.applications.enforePOS.register.controller.payment.error.message.pdf.print") );
                                                        }
                                                    });
                                                }
                                            });
                                    return resultPromise;
                                }
                            }
                            catch (Exception e)
                            {
                                // Any exception thrown while setting up the conversion turns into
                                // a failed promise instead of escaping the chain.
                                return Promise.failure(e);
                            }
                            // Reached only when no converter is registered.
                            return Promise.failure(I18N.translate("n4.applications.enforePOS.register.print.error.message.no.printer.available"));
                        }, Promise.emptyFailureHandler());
    }

}

/*
 * Drives label, receipt, page-document and assembly-slip printing, and works through print jobs
 * taken from print queues. Most paths run the same steps. A printer reference is resolved through
 * N4PrintingHelperFetchPDORefQueue. The device is prepared with
 * NFDeviceManagerService.postInitDeviceForServiceType. The data is rendered to a file through
 * N4EDIPrintingQueue. The file then goes to the N4PrintingService: connectToPrinter, a
 * media-format request, and startPrintFile from inside an N4PrintingServiceCallback that holds the
 * Promise's resolve and reject functions. Handled print jobs are tracked per queue in maps cached
 * in N4Environment. Jobs end up flagged DONE, FAILED or QUEUED by commands, and status changes
 * rejected as not ready are retried later by a background handler that shutDownRuntime flushes.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.Promise.PromiseExecutor;
import com.n4.framework.async.Promise.PromiseFunction;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.documents.DocumentDownloader;
import com.n4.framework.cdo.metacompany.documents.GenericDocumentContentHandler;
import com.n4.framework.cdo.metacompany.jobs.N4ClientAssemblySlipEDIs;
import com.n4.framework.coreservices.files.DownloadURL;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.AssemblySlipLineItemSubGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.BaseAssemblySlipLineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.orderassemblyslip.LineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.resources.TimeBasedResourceEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PrintingService;
import com.n4.framework.factory.N4PrintingServiceCallback;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.devices.printing.PrintQueue;
import com.n4.framework.metacompany.devices.printing.PrintQueueDORef;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.documents.DocumentDisplayInfo;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.documents.DocumentFileEnforeURI;
import com.n4.framework.metacompany.documents.DocumentFileInfo;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.documents.Revision;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.PrintingServiceDORef;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.N4DeviceInstance;
import com.n4.framework.servicemessage.printing.OrderAssemblySlip;
import com.n4.framework.servicemessage.printing.OrderAssemblySlipGroup;
import com.n4.framework.servicemessage.printing.OrderAssemblySlipWithSubGroups;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CharWriter;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4PrintingHelper
{
	/**
	 * Prefix for the N4Environment cache key that holds one queue's handled-job map; queue ID "Q1"
	 * is stored under "PrintJob.UniqueID.Q1".
	 */
	private static final String KEY_PRINTJOB_PREFIX = "PrintJob.UniqueID.";
	private static final String LOG_TAG = N4PrintingHelper.class.getSimpleName();
	/**
	 * Used by printDocumentInternal only for PAGE_PRINTING printers, and only when the device
	 * reports no default format and the caller gave no preferred one.
	 */
	private static final String PAGE_PRINTER_MEDIA_FORMAT = "iso_a4_210x297mm";
	/**
	 * Receipt fallback format. It is used when a receipt printer reports no default, for PDF
	 * assembly slips, and as the preferred format when a receipt is printed from a document file.
	 */
	public static final String RECEIPT_PRINTER_MEDIA_FORMAT = "Custom.80x4000mm";

	/**
	 * Created lazily by addPrintJobNotReady and detached by shutDownRuntime; both read and write
	 * it only while holding s_syncObj.
	 */
	private static  N4PrintJobNotReadyHandler s_printJobNotReadyHandler;

	/**************************************************************************
	 * Internal Static Fields
	 **************************************************************************/

	private static final Object s_syncObject = new Object();
	/**
	 * Lock for s_printJobNotReadyHandler, kept apart from the job-cache lock above.
	 */
	private static Object s_syncObj = new Object();

	/**************************************************************************
	 * Labelprinting
	 **************************************************************************/

	/**
	 * Starts the printing of a label with a given width, height and number of
	 * copies with the currently connected label printer.
	 *
	 * @param actionBase
	 *            The current ActionBase.
	 * @param iDeviceRef
	 *            A LABEL_PRINTER device reference or null to print with local printer if available.
	 * @param documentName
	 *            The name of the to be printed document.
	 * @param rootvalueMap
	 *            The input data that should be used for printing.
	 * @param type
	 *            The type of document classification.
	 * @param width
	 *            The target width of the label. (physical width not DPI).
	 * @param height
	 *            The target height of the label. (physical height not DPI).
	 * @param copies
	 *            The number of copies to be printed.
	 *
	 */
	@SuppressWarnings("ReassignedVariable")
	public static final Promise<Void, ?> startLabelPrinting(ActionBase actionBase, IDORef<Device2, PrintingService> iDeviceRef, String documentName,
		HashMap<String, Object> rootvalueMap, N4BusinessDocumentClassType type, int width, int height, int copies)
	{
		// Read once and captured by the lambda below. A missing service fails the promise at once,
		// before any progress UI is shown.
		N4PrintingService printingService = N4Factory.getInstance().getPrintingService();
		if (null == printingService)
			return Promise.failure(null);

		// The whole chain is passed to actionBase.asyncUI.execute with a translated progress
		// message, and the promise it returns is handed back to the caller.
		return actionBase.asyncUI.execute(() ->
		{
			//call N4PrintingHelperFetchPDORefQueue to get real printer PDORef
			if (iDeviceRef != null)
			{
				// With a device reference, the reference is first resolved to the PrintingService
				// object. Next, the parent Device2's hardware ID is prepared for LABEL_PRINTING.
				// Only then does the label print on that printer.
				return N4PrintingHelperFetchPDORefQueue.enqueue(iDeviceRef).then((PrintingService printingService1) ->
				{
					// getParentPDO is cast to Device2 because the hardware ID, not the service,
					// identifies the device to initialise.
					return NFDeviceManagerService.postInitDeviceForServiceType(((Device2) printingService1.getParentPDO()).getHardwareID(),
						DeviceServiceType.LABEL_PRINTING).then((ignore) ->
					{
						// Calls the private overload, which receives the already-resolved printer
						// and the service captured above.
						return N4PrintingHelper.startLabelPrinting(printingService, printingService1, documentName, rootvalueMap,
							type, width, height, copies);
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}
			else
				return N4PrintingHelper.startLabelPrinting(printingService, null, documentName, rootvalueMap,	type, width, height, copies);
		}, I18N.translate("n4.applications.enforePOS.print.progress.message.label.print"));
	}

	/**
	 * Implementing method for startLabelPrinting(...). This can be called
	 * directly if the preceding Promise-callback has already been completed.
	 * Otherwise use startLabelPrinting instead.
	 *
	 * @param usedPrintingService
	 * @param printer
	 * @param documentName
	 * @param rootvalueMap
	 * @param businessDocumentClassType
	 * @param width
	 * @param height
	 * @param copies
	 */
	private static Promise<Void, ?> startLabelPrinting(final N4PrintingService usedPrintingService, final PrintingService printer,
		final String documentName, final HashMap<String, Object> rootvalueMap, final N4BusinessDocumentClassType businessDocumentClassType,
		final int width, final int height, final int copies)
	{
		// The returned promise settles only when the callback or one of the reject calls below
		// fires. The values returned from the inner then handlers do not settle it.
		return new Promise<>(new PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction, PromiseFunction<Object> promiseReject)
			{
				// The callback carries the promise's resolve and reject functions, so the printing
				// service can finish the promise once the job completes or fails.
				N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject)
				{
					/**
					 * Label printing: Get matching size of printer and document and call startPrintFile()
					 */
					@Override
					public void onMatchingMediaFormatReceived(String mediaFormat)
					{
						// The label format is always built from the requested size, and the
						// mediaFormat reported by the printer is not used. Width 62 and height 29
						// give "Custom.62x29mm".
						String mediaSize = "Custom." + width + "x" + height + "mm";
						N4Log.d(LOG_TAG, "Label Print Media Format: " + mediaSize);
						// The label count is passed as copies. If the job cannot start, the temp
						// file set through setDocument is deleted before rejecting.
						if (usedPrintingService.startPrintFile(this, mediaSize, m_document, documentName, copies) == false)
						{
							cleanUpDocument();
							m_reject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.controller.payment.text.print.failed")));
						}
					}
				};

				// If the connection fails, the promise rejects with the no-label-printer message
				// and no document is rendered.
				if (usedPrintingService.connectToPrinter(serviceCallback, printer))
				{
					N4Log.d(LOG_TAG, "Connected to the printer LABEL_PRINTER");

					// mediaSize goes to the renderer as six zero-filled slots. insets carries the
					// requested label width and height as the minimum size.
					int[] mediaSize = new int[6];
					int[] insets    = new int[]{width, height};

					// Rendering runs on N4EDIPrintingQueue. The format request is made only once
					// the file exists, because the callback prints m_document.
					createReceiptDocument(mediaSize, insets, rootvalueMap, businessDocumentClassType).then((file) ->
					{
						// save temp file so that we can clean it up in failure case.
						serviceCallback.setDocument(file);
						// On a true return, onMatchingMediaFormatReceived does the rest. On false,
						// the file is deleted and the promise rejects with the
						// cannot-start-print-job message.
						if (usedPrintingService.getPrinterMatchingMediaFormat(serviceCallback, width, height))
						{
							N4Log.d("getPrinterMatchingMediaFormat", " " + width + " " + height);
						}
						else
						{
							serviceCallback.cleanUpDocument();
							promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
						}
						// Returning the file only ends this then chain; the outer promise is
						// settled by the callback.
						return file;
					}, (error)->
					{
						// Rendering failed, so no file exists to clean up and only the reject is
						// needed.
						promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.print.error.message.create.labels")));
						return error;
					});
				}
				else
				{
					promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.print.error.message.no.label.printer")));
				}
			}
		});
	}

	/**************************************************************************
	 * Receiptprinting
	 **************************************************************************/
	/**
	 * Starts the printing of a receipt with the currently connected receipt printer.
	 *
	 *
	 * @param actionBase
	 *            The current ActionBase.
	 * @param iDeviceRef
	 *            The RECEIPT_PRINTER reference for receipt printing.
	 * @param documentName
	 *            The name of this document.
	 * @param rootvalueMap
	 *            The input data for creating the receipt document.
	 * @param type
	 *            The type of document classification.
	 *
	 */
	public static final Promise<Void, ?> startReceiptPrinting(final ActionBase actionBase, final IDORef<Device2, PrintingService> iDeviceRef, final String documentName,
		final HashMap<String, Object> rootvalueMap, final N4BusinessDocumentClassType type)
	{
		// The device reference may be null, so its ref is logged only when present.
		N4Log.d(LOG_TAG, "startReceiptPrinting for %s, type: %s", iDeviceRef != null ? iDeviceRef.getRef() : null, type);

		// The UI overload passes in a handler that runs the deferred supplier through asyncUI with
		// the receipt progress message.
		return N4PrintingHelper.startReceiptPrinting(iDeviceRef, documentName, rootvalueMap, type, (executor) ->
		{
			return actionBase.asyncUI.execute(() -> executor.get(), I18N.translate("n4.applications.enforePOS.register.print.progress.message.print"));
		});
	}

	/**
	 * The printer-resolution and printing chain is packaged as a Supplier and given to
	 * executorHandler, so the caller decides how it runs. printDocumentOfPrintJob passes executor
	 * -> executor.get(), which runs it directly without progress UI.
	 */
	public static final Promise<Void, ?> startReceiptPrinting(IDORef<Device2, PrintingService> iDeviceRef, String documentName,
		HashMap<String, Object> rootvalueMap, N4BusinessDocumentClassType bdt, Function<Supplier<Promise<Void, ?>>, Promise<Void, ?>> executorHandler)
	{

		// Checked before the supplier is built. With no service the promise fails immediately and
		// executorHandler is not called.
		N4PrintingService printingService = N4Factory.getInstance().getPrintingService();
		if (null == printingService)
			return Promise.failure(null);

		Supplier<Promise<Void, ?>> executor = () ->
		{
			if (iDeviceRef != null)
			{
				// Same steps as label printing, but the device is prepared for RECEIPT_PRINTING
				// before the private overload prints.
				return N4PrintingHelperFetchPDORefQueue.enqueue(iDeviceRef).then((PrintingService printingService1) ->
					{
						return NFDeviceManagerService.postInitDeviceForServiceType(((Device2) printingService1.getParentPDO()).getHardwareID(),
							DeviceServiceType.RECEIPT_PRINTING).then((ignore) ->
						{
							return N4PrintingHelper.startReceiptPrinting(printingService, printingService1, documentName, rootvalueMap, bdt);
						}, Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
			}
			else
				return N4PrintingHelper.startReceiptPrinting(printingService, null, documentName, rootvalueMap, bdt);
		};

		// Whatever promise executorHandler returns for the supplier becomes the result.
		return executorHandler.apply(executor);
	}

	/**
	 * Implementing method for startReceiptPrinting(...). Contrary to its
	 * overloaded function counterpart startReceiptPrinting(...), this function
	 * can be called directly if the preceding Promise-callback has already been
	 * completed.
	 *
	 * @param usedPrintingService
	 *            The currently activated N4PrintingService.
	 * @param printer
	 *            The printer reference.
	 * @param documentName
	 *            The name of the document.
	 * @param rootvalueMap
	 *            The to be printed document data as RootValue.
	 * @param businessDocumentClassType
	 * 	          The document classification type
	 *
	 * @see N4PrintingService
	 */

	private static Promise<Void, ?> startReceiptPrinting(final N4PrintingService usedPrintingService, final PrintingService printer,
		final String documentName, final HashMap<String, Object> rootvalueMap, final N4BusinessDocumentClassType businessDocumentClassType)
	{
		// Settles only through the callback or the explicit reject calls below, never through the
		// values returned by the inner then handlers.
		return new Promise<>(new PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction, PromiseFunction<Object> promiseReject)
			{
				// A one-slot array lets the callback, built before the default format is known,
				// read the value stored later after rendering.
				final String[] defaultMediaFormat =new String[1];
				N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject)
				{
					/**
					 * Receipt printing: Get matching size of printer and document and call startPrintFile()
					 */
					@Override
					public void onMatchingMediaFormatReceived(String mediaFormat)
					{

						N4Log.d(LOG_TAG, "onMatchingMediaFormatReceived: Media Format: " + mediaFormat);

						// A null reported format means the printer offered no match. The temp file
						// is deleted and the promise rejects with the no-media-format message.
						if (mediaFormat == null)
						{
							cleanUpDocument();
							promiseReject.call(new AsyncFailureInfo(I18N
								.translate("n4.applications.enforePOS.register.print.error.message.no.media.format")));
						}
						else
						{
							// Prints one copy, using the device default format when there was one
							// and RECEIPT_PRINTER_MEDIA_FORMAT otherwise. The reported mediaFormat
							// only gates this branch.
							String formatToUse = defaultMediaFormat[0] != null ? defaultMediaFormat[0]  : RECEIPT_PRINTER_MEDIA_FORMAT;
							if (!usedPrintingService.startPrintFile(this, formatToUse, m_document, documentName, 1))
							{
								cleanUpDocument();
								promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.controller.payment.text.print.failed")));
							}
						}
					}
				};

				if (usedPrintingService.connectToPrinter(serviceCallback, printer))
				{
					N4Log.d(LOG_TAG, "Connected to the printer RECEIPT_PRINTER");

					// Passed to the renderer as six zero-filled slots.
					int[] mediaSize = new int[6];
					int[] insets    = new int[]{mediaSize[0], mediaSize[1]};

					createReceiptDocument(mediaSize, insets, rootvalueMap, businessDocumentClassType).then((file) ->
					{
						// save temp file so that we can clean it up in failure case.
						serviceCallback.setDocument(file);
						// The default is stored before the match request, because the callback
						// reads this slot to choose its print format.
						defaultMediaFormat[0] = usedPrintingService.getDefaultMediaFormat(serviceCallback);
						// With a device default, the match is requested by that format's name;
						// otherwise it is requested by the first two mediaSize values. In either
						// case a false return deletes the file and rejects.
						if (defaultMediaFormat[0] != null)
						{
							//default device format exist use that
							if (!usedPrintingService.getPrinterMatchingMediaFormat(serviceCallback, defaultMediaFormat[0]))
							{
								serviceCallback.cleanUpDocument();
								promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
							}
						}
						else
						{
							//no default format found, use RECEIPT_PRINTER_MEDIA_FORMAT as default
							if (!usedPrintingService.getPrinterMatchingMediaFormat(serviceCallback, mediaSize[0], mediaSize[1]))
							{
								serviceCallback.cleanUpDocument();
								promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
							}
						}
						return file;
					}, (error)->
					{
						// No file was produced, so the promise rejects without cleanup.
						promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.error.message.create.receipt")));
						return error;
					});
				}
				else
				{
					// connectToPrinter returned false, so nothing was rendered and only the reject
					// is needed.
					promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.error.message.no.receipt.printer")));
				}
			}
		});
	}

	/**
	 * Internal helper method to create temp pdf file.
	 *
	 * @param mediaSize
	 *            Dimension of the received media format.
	 * @param receiptMinSize
	 *            Dimension of the minimum received media format.
	 * @param rootvalueMap
	 *            Input data container for printing, used with
	 *            N4PrintingService.
	 *
	 */
	private static Promise<File, ?> createReceiptDocument(int[] mediaSize, int[] receiptMinSize,  HashMap<String, Object> rootvalueMap,
		final N4BusinessDocumentClassType businessDocumentClassType)
	{
		// Only exceptions thrown while building or enqueuing the request are caught here.
		// Rendering failures arrive later as a failed promise from the queue.
		try
		{
			return N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(mediaSize, receiptMinSize, rootvalueMap, businessDocumentClassType));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			// Turns the synchronous exception into a failed promise so callers take their normal
			// failure path.
			return Promise.failure("Can't create PDF");
		}
	}

	/**
	 * Prints a list of printJobs.
	 *
	 * @param printJobs
	 * @return
	 */
	public static Promise<Void, ?> printDirectPrintJobs(final List<PrintJob> printJobs)
	{
		// A null or empty list resolves at once with null.
		if (printJobs != null && !printJobs.isEmpty())
		{
			// Drops jobs already recorded in their queue's handled map and records the rest with a
			// null value, so a concurrent call skips them. With A new in queue Q, B already in Q's
			// map and C without a queue, A and C are kept and A is recorded.
			final List<PrintJob> filtered = printJobs.stream().filter((printJob) ->
			{
				PDORef<PrintQueue> queueRef = printJob.getPrintQueue();
				// Jobs without a queue pass the filter so printDirectPrintJob can flag them as
				// failed.
				if (queueRef == null)
				{
					// we can only fail fast if we have no queueRef
					return true;
				}
				final Map<String, Long> handledJobs = getCachedHandledPrintJobsID(queueRef);
				final String jobID = printJob.getID();
				if (handledJobs.containsKey(jobID))
				{
					return false;
				}
				// just remember our attempt, it can change it it was an error that can be solved later!
				handledJobs.put(jobID, null);
				// Kept jobs now have a null entry, which cleanupCachedPrintJobsID does not remove;
				// only a timestamp written when the job finishes makes it expire.
				return true;
			}).collect(Collectors.toList());
			// The kept jobs are printed with guardForDuplicates false, since the filter has
			// already recorded them. The outer then reduces the result to Void.
			return Promise.forAll(filtered.size(), (i, ignore) ->
			{
				PrintJob printJob = filtered.get(i);
				return N4PrintingHelper.printDirectPrintJob(printJob, false, null, false);
			}, null).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
		}

		return Promise.when(null);
	}

	/**
	 * Starts the printing of a {@link PrintJob} received from a message. Also marks the {@link PrintJob} as done/failed.<br>
	 *	<br>
	 *
	 * @param printJob
	 * 		A {@link PrintJob} containing information about the document and the device ref.
	 *
	 * @return A promise for when the printing is finished/failed.
	 */
	public static Promise<Void, ?> printDirectPrintJob(PrintJob printJob, File downloadedFile, boolean rethrowTransientErrors)
	{
		// The public overload always guards against duplicates, checking the queue's handled map
		// before printing.
		return printDirectPrintJob(printJob, true, downloadedFile, rethrowTransientErrors);
	}

	/**
	 * The printer is found from the queue's cached printing service, and its own service type
	 * picks the branch in printDocumentOfPrintJob; the Boolean result is reduced to Void.
	 */
	private static Promise<Void, ?> printDirectPrintJob(PrintJob printJob, boolean guardForDuplicates, File downloadedFile, boolean rethrowTransientErrors)
	{
		PDORef<PrintQueue> queueRef = printJob.getPrintQueue();
		if (queueRef == null)
		{
			// With no queue there is no cache and no printer to report, so both are passed as
			// null.
			return flagPrintJobAsFailed(printJob, null, null, null, "printDirectPrintJobs()",
				"Can't print because PrintJob has missing queue reference", rethrowTransientErrors).then(Promise.emptyVoidSuccessHandler(),
				Promise.emptyFailureHandler());
		}
		// Uses only NFDeviceManagerService's cache keyed by queue ID. A printer not in that cache
		// takes the re-queue path below.
		PrintingService printingService = NFDeviceManagerService.getCachedPrintingServiceOfPrintQueueID(queueRef.getID());
		if (printingService == null)
		{
			// we have no printer ... so we just flag it as queued (to try ot again
			// later) and try to unregister the device if it is there
			N4Log.e(LOG_TAG, "Can't print because PrintJob referenced device can't be found");

			// Two steps run together. The job goes back to QUEUED, with a not-ready rejection
			// deferred via handlePrintJobStatusChangeError. The queue is also fetched so its
			// printing service can unregister the current client. Fetch and unregister errors are
			// turned into null, so only the status change can fail this.
			return Promise.all(Arrays
				.asList( //
					CommandExecutor
						.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.QUEUED))
						.then(Promise.emptySuccessHandler(),
							(error) -> handlePrintJobStatusChangeError(error, printJob, PrintJobStatus.QUEUED)), //
					queueRef.getOrFetchObject().then((printQueue) ->
					{
						// Cast through Object because the queue's printing-service reference is
						// declared with a type that does not convert directly to
						// PrintingServiceDORef.
						PrintingServiceDORef printingServiceDORef = (PrintingServiceDORef)(Object)printQueue.getPrintingService();
						if (printingServiceDORef == null)
						{
							return null;
						}
						return CommandExecutor.executeCommand(printingServiceDORef.getUnregisterCurrentClientCommand()).then(
							Promise.emptySuccessHandler(), (error) -> null);
					}, (error) ->
					{
						return null;
					}) //
				)).then((ignore) -> null, Promise.emptyAllAnyFailureHandler());
		}
		// The map is shared through N4Environment with every caller handling this queue, including
		// printFromPrintQueue.
		final Map<String, Long> handledJobs = getCachedHandledPrintJobsID(queueRef);
		// avoids to print a job if we already received that job
		if (guardForDuplicates)
		{
			// An ID already recorded resolves with null without printing. A new ID is recorded
			// with a null value before printing starts.
			final String jobID = printJob.getID();
			if (handledJobs.containsKey(jobID))
			{
				return Promise.when(null);
			}
			// just remember our attempt, it can change it it was an error that can be solved later!
			handledJobs.put(jobID, null);
		}

		// The service type comes from the cached printer, so the print branch matches the device.
		// The reference from getDOReference(false) is cast without a check.
		return N4PrintingHelper.printDocumentOfPrintJob(printJob, printingService.getDeviceServiceType(),
			(IDORef<Device2, PrintingService>)printingService.getDOReference(false),
			"printDirectPrintJobs()", handledJobs, downloadedFile, rethrowTransientErrors).then(Promise.emptyVoidSuccessHandler(),
			Promise.emptyFailureHandler());
	}

	/**
	 * Prints a single printJob. Marks the printJob as DONE or FAILED.
	 *
	 * @param printJob
	 * @param checkServiceType
	 * @param printerRef
	 * @return
	 */
	public static Promise<Void, ?> printPrintJob(PrintJob printJob, DeviceServiceType checkServiceType, IDORef<Device2, PrintingService> printerRef,
		Map<String, Long> handledJobs)
	{
		// Prints without a pre-downloaded file and without rethrowing transient errors. It relies
		// on the caller's handledJobs map and does not record the job in it before printing.
		return N4PrintingHelper
			.printDocumentOfPrintJob(printJob, checkServiceType, printerRef, "printPrintJob()", handledJobs, null, false)
			.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**************************************************************************
	 * Assemblyslip printing
	 **************************************************************************/
	/**
	 * Starts the printing of assembly slips to the specific printers of the
	 * assembly list. Builds list of OrderAssemblySlipEDIFormat instances and
	 * passes them to the N4PrintingService in order to create
	 * OrderAssemblySlip instances from the passed OrderAssemblySlipEDIFormat
	 * instances.
	 *
	 * @param assemblySlipEDIs
	 *            List of assemby slip EDI formats.
	 *
	 * @see N4PrintingService
	 */
	public static Promise<Void, ?> startAssemblySlipPrinting(final N4ClientAssemblySlipEDIs assemblySlipEDIs)
	{
		// Only the build-to-order configuration's assembly list is read. When its print flag is
		// TRUE and it has at least one printer, every slip EDI is printed on every listed printer;
		// otherwise the handler returns null.
		return N4PrintingHelperFetchPDORefQueue.enqueue(assemblySlipEDIs.assemblyLocation).then((assemblyLocation) ->
		{
			DocumentDistribution assemblyList = assemblyLocation.getBtoConfiguration() != null ? assemblyLocation.getBtoConfiguration()
				.getAssemblyList() : null;
			// Boolean.TRUE.equals treats a null print flag as false.
			if (assemblyList != null && Boolean.TRUE.equals(assemblyList.getPrint()) && assemblyList.getPrinters().size() > 0)
			{
				DataSet<IDORef<Device2, PrintingService>> printers = assemblyList.getPrinters();
				List<Promise<?, ?>> promises = printers.stream().map((printerRef) ->
				{
					// For each printer, Promise.forEach walks the slip list by index, and
					// Promise.all joins the per-printer promises.
					return Promise.forEach(assemblySlipEDIs.assemblySlipEDIs.size(), (i, ignore) ->
					{
						OrderAssemblySlipEDIFormat format = assemblySlipEDIs.assemblySlipEDIs.get(i);
						return N4PrintingHelper.printAssemblySlip(format, printerRef);
					}, null);
				}).collect(Collectors.toList());
				return Promise.all(promises);
			}
			// TODO give error back that we have no printer!
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Implementing method for printing an assembly slip at the given printer with the given EDIFormat
	 *
	 * @param assemblySlipEDI
	 *            Assemby slip EDI format.
	 * @param printerRef
	 *            Printer reference.
	 */
	private static Promise<Void, ?> printAssemblySlip(final OrderAssemblySlipEDIFormat assemblySlipEDI, final IDORef<Device2, PrintingService> printerRef)
	{
		// Resolves the printer reference before deciding whether this client can print locally.
		return N4PrintingHelperFetchPDORefQueue.enqueue(printerRef).then((PrintingService printer) ->
		{
			Device2 deviceToUse = (Device2) printer.getParentPDO();
			String deviceID = deviceToUse.getHardwareID();
			N4DeviceInstance deviceInstance = NFDeviceManagerService.getDeviceForPDO(deviceToUse);
			// Without a local device instance nothing is printed here. The slip is submitted as a
			// new PrintJob through a command addressed to this printer.
			if (deviceInstance == null)
			{
				return CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP, assemblySlipEDI,
					new DataList(printerRef))).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			}
			// With no printing service, a warning is logged and the promise resolves without
			// printing.
			final N4PrintingService usedPrintingService = N4Factory.getInstance().getPrintingService();
			if (null == usedPrintingService)
			{
				N4Log.w(LOG_TAG, "No printer service defined");
				return Promise.when(null);
			}
			// The device is prepared for ASSEMBLY_SLIP_PRINTING before connecting.
			return NFDeviceManagerService.postInitDeviceForServiceType(deviceID, DeviceServiceType.ASSEMBLY_SLIP_PRINTING).then((ignore) ->
			{
				return new Promise<>(new PromiseExecutor<Void, Object>()
				{
					@Override
					public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction,
						PromiseFunction<Object> promiseReject)
					{
						// No media format is requested on this path, so the format callback is
						// left empty.
						N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject)
						{
							@Override
							public void onMatchingMediaFormatReceived(String mediaFormat)
							{
								// not called - as not waiting for matching format
							}
						};
						if (usedPrintingService.connectToPrinter(serviceCallback, printer))
						{
							// The EDI goes straight to the service's assembly-slip printing; a
							// false return rejects with the cannot-start-print-job message.
							if (!usedPrintingService.startAssemblySlipPrinting(serviceCallback, assemblySlipEDI))
							{
								N4Log.e(LOG_TAG, "failed: any error detected");
								serviceCallback.cleanUpDocument();
								promiseReject.call(new AsyncFailureInfo(I18N
									.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
							}
						}
						else
						{
							// Logs a generic error before rejecting with the no-document-printer
							// message.
							N4Log.e(LOG_TAG, "failed: any error detected");
							serviceCallback.cleanUpDocument();
							promiseReject.call(new AsyncFailureInfo(I18N
								.translate("n4.applications.enforePOS.register.print.error.message.no.document.printer")));
						}
					}
				});
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Accepts assembly slips that are neither for pickup nor for delivery.
	 *
	 * @param assemblySlipEDI
	 *            assemby slip EDI format.
	 *
	 */
	private static boolean filterOnBuildToOrderEDIs(OrderAssemblySlipEDIFormat assemblySlipEDI)
	{
		SalesType salesType = assemblySlipEDI.getSalesType();
		// A null sales type passes, as does any type other than PICKUP and DELIVERY, such as
		// ON_PREMISE_DELIVERY.
		return !(SalesType.PICKUP == salesType || SalesType.DELIVERY == salesType);
	}

	/**
	 * Selects slips for the delivery pass in generateAssemblySlipPrintEntries; only DELIVERY
	 * matches.
	 */
	private static boolean filterOnDeliveryEDIs(OrderAssemblySlipEDIFormat assemblySlipEDI)
	{
		SalesType salesType = assemblySlipEDI.getSalesType();
		return SalesType.DELIVERY == salesType;
	}

	/**
	 * Selects slips for the pickup pass; only PICKUP matches.
	 */
	private static boolean filterOnPickupEDIs(OrderAssemblySlipEDIFormat assemblySlipEDI)
	{
		SalesType salesType = assemblySlipEDI.getSalesType();
		return SalesType.PICKUP == salesType;
	}

	/**
	 * Special utility method to build a list of PrintPreparedEntries from an assembly slip EDI data
	 *
	 * @param assemblySlipEDIs
	 *            assemby slip EDI format.
	 *
	 */
	public static Promise<List<N4PrintingHelperPrinterEntries>, ?> generateAssemblySlipPrintEntries(final N4ClientAssemblySlipEDIs assemblySlipEDIs)
	{
		// Runs three passes over the slips. Pass 0 uses the build-to-order configuration, pass 1
		// the delivery configuration and pass 2 the pickup configuration. Slips of types null,
		// DELIVERY and PICKUP therefore land in passes 0, 1 and 2, each on its own configuration's
		// printers.
		return N4PrintingHelperFetchPDORefQueue.enqueue(assemblySlipEDIs.assemblyLocation).then((assemblyLocation) ->
		{
			List<N4PrintingHelperPrinterEntries> printEntries = new ArrayList<>(4);
			List<Promise<?, ?>> printPromises = new ArrayList<>(3);
			for(int printRun = 0; printRun < 3; printRun++)
			{
				AssemblyLocationConfiguration config = printRun == 0  ? assemblyLocation.getBtoConfiguration() :
					(1 == printRun ? assemblyLocation.getDeliveryConfiguration() : assemblyLocation.getPickupConfiguration());
				DocumentDistribution assemblyList = config != null ? config.getAssemblyList() : null;
				// A pass is skipped when its configuration or assembly list is missing or the
				// print flag is not TRUE.
				if (assemblyList != null && Boolean.TRUE.equals(assemblyList.getPrint()))
				{
					DataSet<IDORef<Device2, PrintingService>> printers;
					// Take-away slips in pass 0 go to the location's take-away assembly printers,
					// falling back to the assembly list's printers when that set is empty.
					if(printRun == 0 && assemblySlipEDIs.isTakeAwaySlip)
					{
						printers = assemblyLocation.getTakeAwayAssemblyPrinters();
						if (printers.size() == 0)
							printers = assemblyList.getPrinters();
					}
					else
						printers = assemblyList.getPrinters();
					// With no printers, or with no slips passing the filter, the pass adds no
					// promise.
					if (printers.size() > 0)
					{
						//filter according printRun
						Predicate<OrderAssemblySlipEDIFormat> filterer = (printRun == 0) ? (format) -> filterOnBuildToOrderEDIs(format)
							: ((1 == printRun) ? (format) -> filterOnDeliveryEDIs(format) : (format) -> filterOnPickupEDIs(format));
						final List<OrderAssemblySlipEDIFormat> filteredAssemblySlipEDIs = assemblySlipEDIs.assemblySlipEDIs.stream().filter(
							filterer).collect(Collectors.toList());
						if (!filteredAssemblySlipEDIs.isEmpty())
						{
							final Promise<?, ?> listPromise = N4PrintingHelper
								.generateAssemblySlipPrintEntries(filteredAssemblySlipEDIs, printers).then((entries) ->
								{
									// The passes complete independently, so additions to the
									// shared result list are serialised on it.
									synchronized (printEntries)
									{
										printEntries.addAll(entries);
										return null;
									}
								}, Promise.emptyFailureHandler());
							printPromises.add(listPromise);
						}
					}
				}
			}
			// Resolves with the merged list once every pass has finished. Entry order follows
			// completion order, not pass order.
			return Promise.all(printPromises).then((ignoreIt) -> printEntries, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Helper method to build a list of PrintPreparedEntry instances from a list of assemblySlips and a data set of available printers
	 *
	 * @param assemblySlipEDIs
	 *            assemby slip EDI formats.
	 *
	 */
	private static Promise<List<N4PrintingHelperPrinterEntries>, ?> generateAssemblySlipPrintEntries(final List<OrderAssemblySlipEDIFormat> assemblySlipEDIs,
		DataSet<IDORef<Device2, PrintingService>> printers)
	{
		// Holds one N4PrintingHelperPrinterEntries per printer, each added when its reference
		// resolves and then filled by mapToPrintPromise.
		List<N4PrintingHelperPrinterEntries> printEntries = new ArrayList<>(printers.size());
		List<Promise<?, ?>> promises = printers.stream().map((entry) ->
		{
			return N4PrintingHelperFetchPDORefQueue.enqueue(entry).then(
				(printer) ->
				{
					N4PrintingHelperPrinterEntries preparedEntry = new N4PrintingHelperPrinterEntries(entry, printer);
					printEntries.add(preparedEntry);
					return mapToPrintPromise(entry, printer, assemblySlipEDIs, preparedEntry);
				}, Promise.emptyFailureHandler());
		}).collect(Collectors.toList());
		// Resolves with the printer lists only after every mapToPrintPromise step has completed.
		return Promise.all(promises).then((ignoreIt) -> printEntries, Promise.emptyFailureHandler());
	}

	/**
	 * Builds the text-only slip model that mapToPrintPromise uses for printers that cannot print
	 * PDFs, and that startAssemblySlipTextPrinting later prints.
	 */
	public static OrderAssemblySlip createOrderAssemblySlip(final OrderAssemblySlipEDIFormat assemblySlipEDI)
	{
		OrderAssemblySlip assemblySlip = new OrderAssemblySlip();
		PlaceEDIFormat place = assemblySlipEDI.getPlace();
		// A missing place gives an empty location name rather than null.
		assemblySlip.setAssemblyLocationName(place != null ? assemblySlipEDI.getPlace().getName() : "");

		String serviceArea = assemblySlipEDI.getServiceArea();
		if (serviceArea != null)
			assemblySlip.setServiceArea(serviceArea);

		List<OrderAssemblySlipWithSubGroups> withSubGroups = null;
		List<OrderAssemblySlipGroup> groups = null;
		// A sub-group container becomes an OrderAssemblySlipWithSubGroups holding its inner
		// groups. A plain line-item group becomes an OrderAssemblySlipGroup. Groups of any other
		// type are skipped.
		for (BaseAssemblySlipLineItemGroupEDIFormat group : assemblySlipEDI.getGroups())
		{
			if (group instanceof AssemblySlipLineItemSubGroupEDIFormat)
			{
				if (withSubGroups == null)
					withSubGroups = new ArrayList<>();
				AssemblySlipLineItemSubGroupEDIFormat subGroupEDI = (AssemblySlipLineItemSubGroupEDIFormat)group;

				OrderAssemblySlipWithSubGroups withSubGroup = new OrderAssemblySlipWithSubGroups();
				withSubGroup.setHeadline(subGroupEDI.getName());
				List<OrderAssemblySlipGroup> subGroups = new ArrayList<>();
				withSubGroups.add(withSubGroup);

				for (LineItemGroupEDIFormat subGroupEDI1 : subGroupEDI.getSubGroups())
				{
					OrderAssemblySlipGroup subGroup = new OrderAssemblySlipGroup();
					subGroup.setHeadline(subGroupEDI1.getName());
					subGroup.setLines(getTextLinesForLineItemGroup(subGroupEDI1));
					subGroups.add(subGroup);
				}
				withSubGroup.setGroups(subGroups);
			}
			else if (group instanceof LineItemGroupEDIFormat)
			{
				if (groups == null)
					groups = new ArrayList<>();
				LineItemGroupEDIFormat groupEDI = (LineItemGroupEDIFormat)group;
				OrderAssemblySlipGroup assemblySlipGroup = new OrderAssemblySlipGroup();
				assemblySlipGroup.setHeadline(group.getName());
				assemblySlipGroup.setLines(getTextLinesForLineItemGroup(groupEDI));
				groups.add(assemblySlipGroup);

			}
		}
		// If any sub-group container was found, only those are set and plain groups are not.
		// Otherwise the plain groups are set, which is null when the EDI had no groups.
		if (withSubGroups != null)
			assemblySlip.setWithSubGroups(withSubGroups);
		else
			assemblySlip.setGroups(groups);

		// A pager ID takes precedence over a pickup code.
		String pickupCode = null;
		if (assemblySlipEDI.getPagerID() != null)
		{
			pickupCode = assemblySlipEDI.getPagerID();
		}
		else if (assemblySlipEDI.getPickupCode() != null)
		{
			pickupCode = assemblySlipEDI.getPickupCode();
		}
		String name = "";
		TimeBasedResourceEDIFormat relatedResource = assemblySlipEDI.getRelatedResource();
		if (relatedResource != null)
			name = StringHelper.ensureString(relatedResource.getTitle(), relatedResource.getName());
		// Pager "12" with resource "Table 5" gives "#12 - Table 5". A code without a name gives
		// "#12", a name without a code gives "Table 5", and neither leaves the headline unset.
		if (pickupCode != null)
		{
			StringBuilder assemblySlipLine = new StringBuilder(80);
			assemblySlipLine.append('#');
			assemblySlipLine.append(pickupCode);
			if (name.length() > 0) {
				assemblySlipLine.append(" - ");
				assemblySlipLine.append(name);
			}
			assemblySlip.setHeadline(assemblySlipLine.toString());
		}
		else if (name.length() > 0)
			assemblySlip.setHeadline(name);

		String customerName = assemblySlipEDI.getCustomerName();
		String info = assemblySlipEDI.getAdditionalCustomerInfo();
		// Name "Smith" with info "VIP" gives "Smith : VIP". An empty name gives "VIP", and both
		// empty leave the customer name unset.
		StringBuilder customerNameToUse = new StringBuilder();
		customerNameToUse.append(StringHelper.ensureString(customerName));
		if (StringHelper.isEmpty(info) == false)
		{
			if (customerNameToUse.length() == 0)
				customerNameToUse.append(info);
			else
				customerNameToUse.append(" : "+info);
		}
		if (customerNameToUse.length() > 0)
			assemblySlip.setCustomerName(customerNameToUse.toString());

		if (assemblySlipEDI.getInfo() != null)
			assemblySlip.setStaff(assemblySlipEDI.getInfo());

		// PICKUP gets the pickup time header, and DELIVERY and ON_PREMISE_DELIVERY get the
		// delivery header; other types get none.
		SalesType salesType = assemblySlipEDI.getSalesType();
		String timeRangeName = null;
		if (salesType == SalesType.PICKUP)
			timeRangeName = I18N.translate("n4.applications.enforePOS.assemblySlipText.pickup.time.header");
		else if (salesType == SalesType.DELIVERY || salesType == SalesType.ON_PREMISE_DELIVERY)
			timeRangeName = I18N.translate("n4.applications.enforePOS.assemblySlipText.delivery.time.header");
		if (timeRangeName != null)
			assemblySlip.setTimeRangeHeader(timeRangeName);

		if (assemblySlipEDI.getTimeRange() != null)
		{
			assemblySlip.setTimeRange(FormatHelper.formatShortTimeSpanNoDateWhenToday(assemblySlipEDI.getTimeRange()));
		}

		// Set only when getAddressInfo produced at least one line.
		List<String> addressLines = getAddressInfo(assemblySlipEDI.getDeliveryAddress());
		if (addressLines != null)
			assemblySlip.setDeliveryAddress(addressLines);
		// Always set, as the order number, " - ", then the short-formatted order date.
		assemblySlip.setNumberAndDate(assemblySlipEDI.getOrderNumber() + " - " + FormatHelper.formatShortDateTime(assemblySlipEDI.getOrderDate()));
		return assemblySlip;
	}

	/**
	 * Returns printable address lines in a country-specific order, or null when the address is
	 * null or yields no lines. The organisation's country, if known, decides whether the country
	 * line is added.
	 */
	private static final List<String> getAddressInfo(final AddressEDIFormat addressFormat)
	{
		if (addressFormat == null)
			return null;

		Address address = addressFormat.getAddress();
		N4ApplicationData appData = N4ApplicationData.getInstance();
		Country organizationCountry = null;
		Address organizationAddress;
		// The organisation country stays null when the application data or the organisation
		// address is missing.
		if (appData != null && (organizationAddress = appData.getOrganizationAddress()) != null)
			organizationCountry = organizationAddress.getCountry();

		List<String> lines = new ArrayList<>();
		String name = address.getName();
		if (StringHelper.isEmpty(name) == false)
			lines.add(name);
		String careOf = address.getCareOfLine();
		if (StringHelper.isEmpty(careOf) == false)
			lines.add(careOf);

		Country country = address.getCountry();
		// The German layout puts additional information before the street. Street "Main St",
		// number "5", postal code "12345" and city "Town" give "Main St 5" then "12345 Town".
		if (Country.DE.equals(country))
		{
			String addressInfo = address.getAdditionalInformation();
			if (StringHelper.isEmpty(addressInfo) == false)
				lines.add(addressInfo);

			String addRes = address.getStreet();
			String houseNo = address.getStreetNumber();
			if (StringHelper.isEmpty(addRes))
				addRes = houseNo;
			else if (StringHelper.isEmpty(houseNo) == false)
				addRes = addRes + " " + houseNo;
			if (StringHelper.isEmpty(addRes) == false)
				lines.add(addRes);

			String cityName = address.getCity();
			String plz = address.getPostalCode();
			if (StringHelper.isEmpty(cityName))
				cityName = plz;
			else if (StringHelper.isEmpty(plz) == false)
				cityName = plz + " " + cityName;
			if (StringHelper.isEmpty(cityName) == false)
				lines.add(cityName);
		}
		else if (Country.US.equals(country))
		{
			String addRes = address.getStreet();
			String houseNo = address.getStreetNumber();
			if (StringHelper.isEmpty(addRes))
				addRes = houseNo;
			else if (StringHelper.isEmpty(houseNo) == false)
				addRes = addRes + " " + houseNo;
			if (StringHelper.isEmpty(addRes) == false)
				lines.add(addRes);

			String addressInfo = address.getAdditionalInformation();
			if (StringHelper.isEmpty(addressInfo) == false)
				lines.add(addressInfo);

			String cityName = address.getCity();
			String plz = address.getPostalCode();
			String state = address.getState();
			if (StringHelper.isEmpty(cityName))
				cityName = state;
			else if (StringHelper.isEmpty(state) == false)
				cityName = cityName + ", " + state;
			if (StringHelper.isEmpty(cityName) == false)
			{
				if(StringHelper.isEmpty(plz) == false)
					plz = plz + " " + cityName;
				else
					plz = cityName;
			}

			if (StringHelper.isEmpty(plz) == false)
				lines.add(plz);
		}
		else
		{
			String addressInfo = address.getAdditionalInformation();
			if (StringHelper.isEmpty(addressInfo) == false)
				lines.add(addressInfo);
			String addRes = address.getStreet();
			String houseNo = address.getStreetNumber();
			if (StringHelper.isEmpty(addRes))
				addRes = houseNo;
			else if (StringHelper.isEmpty(houseNo) == false)
				addRes = addRes + " " + houseNo;
			if (StringHelper.isEmpty(addRes) == false)
				lines.add(addRes);
			String cityName = address.getCity();
			String plz = address.getPostalCode();
			if (StringHelper.isEmpty(cityName))
				cityName = plz;
			else if (StringHelper.isEmpty(plz) == false)
				cityName = plz + " " + cityName;
			String state = address.getState();
			if (StringHelper.isEmpty(cityName))
				cityName = state;
			else if (StringHelper.isEmpty(state) == false)
				cityName = cityName + " " + state;
			if (StringHelper.isEmpty(cityName) == false)
				lines.add(cityName);
		}

		// The localized country is added when the organisation country is unknown or differs. A
		// German address printed by a German organisation shows no country line.
		if (country != null)
		{
			if (organizationCountry == null || !organizationCountry.equals(country))
				lines.add(country.getLocalizedString());
		}

		// Returns null rather than an empty list, so createOrderAssemblySlip skips
		// setDeliveryAddress.
		return lines.isEmpty() ? null : lines;
	}

	/**
	 * Lines keep the order of getLineItems. An item without a dependsOnID prints as "<quantity>
	 * <name>", followed by a "+ <instructions>" line when it has special instructions. A dependent
	 * item prints as "+ <quantity> <name>" and has no instruction line.
	 */
	private static List<String> getTextLinesForLineItemGroup(LineItemGroupEDIFormat group)
	{
		List<String> lines = new ArrayList<>(group.getLineItems().size());
		group.getLineItems().forEach((line) ->
		{
			StringBuilder lineBuilder = new StringBuilder(128);
			if (line.getDependsOnID() == null)
			{
				lineBuilder.append(FormatHelper.formatQuantityWithXForPieces(line.getQuantity()));
				lineBuilder.append(' ');
				lineBuilder.append(line.getName());
				lines.add(lineBuilder.toString());

				String specialInstructions = line.getSpecialInstructions();
				if (!StringHelper.isEmpty(specialInstructions))
				{
					lineBuilder = new StringBuilder(128);
					lineBuilder.append('+');
					lineBuilder.append(' ');
					lineBuilder.append(specialInstructions);
					lines.add(lineBuilder.toString());
				}
			}
			else
			{
				lineBuilder.append('+');
				lineBuilder.append(' ');
				lineBuilder.append(FormatHelper.formatQuantityWithXForPieces(line.getQuantity()));
				lineBuilder.append(' ');
				lineBuilder.append(line.getName());
				lines.add(lineBuilder.toString());
			}
		});
		return lines;
	}

	/**
	 * Fills printerEntries for one printer and returns a promise that only signals completion.
	 * Without a local device instance it adds one COMMAND entry per slip. With a PDF-capable
	 * device it renders each slip to a file. Otherwise it adds a text slip per EDI.
	 */
	private final static Promise<?, ?> mapToPrintPromise(final IDORef<Device2, PrintingService> entry, final PrintingService printer,
		final List<OrderAssemblySlipEDIFormat> slips, final N4PrintingHelperPrinterEntries printerEntries)
	{
		final Device2 deviceToUse = (Device2) printer.getParentPDO();
		String deviceID = deviceToUse.getHardwareID();
		final N4DeviceInstance deviceInstance = NFDeviceManagerService.getDeviceForPDO(deviceToUse);
		if (deviceInstance == null)
		{
			// no local device instance - we have to create a command
			for (OrderAssemblySlipEDIFormat assemblySlipEDI : slips)
			{
				// Each command would create a PrintJob for this printer; printPrinterEntries later
				// sends it instead of printing locally.
				printerEntries.addEntry(new N4PrintingHelperPrintEntry(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP,
					assemblySlipEDI, new DataList(entry))));
			}

			return Promise.success(null);
		}
		final N4PrintingService printingService = N4Factory.getInstance().getPrintingService();
		if (null == printingService)
		{
			N4Log.w(LOG_TAG, "No printer service defined");
			// Returns null instead of a promise; Promise.all in the caller receives that null as
			// this printer's element.
			return null;
		}
		// The device is prepared for ASSEMBLY_SLIP_PRINTING before its capabilities are read.
		return NFDeviceManagerService.postInitDeviceForServiceType(deviceID, DeviceServiceType.ASSEMBLY_SLIP_PRINTING).then((ignore) ->
		{
			N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
			if (serviceManagerAPI == null)
			{
				N4Log.w(LOG_TAG, "No service manager API defined");
				return null;
			}
			// PDF-capable devices get rendered files; other devices get OrderAssemblySlip text
			// models.
			if (serviceManagerAPI.supportsPDFPrinting(deviceInstance.device))
			{
				return Promise.all(slips.stream().map((assemblySlipEDI) ->
				{
					HashMap<String, Object> rootvalueMap;
					try
					{
						rootvalueMap = N4OrderPrinting.createRootValue(assemblySlipEDI);
					}
					catch (Exception exception)
					{
						// A root-value failure fails only this slip's promise, which still fails
						// the Promise.all.
						return Promise.failure("Can't create assemblySlip EDIData, " + exception.getMessage());
					}
					return N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(null, null, rootvalueMap,
						N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP)).then(file ->
					{
						// Added only once rendering completes, so the order of PDF entries follows
						// completion order rather than slip order.
						printerEntries.addEntry(new N4PrintingHelperPrintEntry(file, RECEIPT_PRINTER_MEDIA_FORMAT, "assemblySlip",
							N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP, assemblySlipEDI));
						return null;
					}, Promise.emptyFailureHandler());
				}).collect(Collectors.toList()));
			}
			else
			{
				slips.forEach((assemblySlipEDI) ->
				{
					// Text entries are added right away, in slip order, carrying the order number
					// and date for the service.
					printerEntries.addEntry(new N4PrintingHelperPrintEntry(N4PrintingHelper.createOrderAssemblySlip(assemblySlipEDI),
						assemblySlipEDI.getOrderNumber(), assemblySlipEDI.getOrderDate(), assemblySlipEDI));
				});
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**************************************************************************
	 * Printing of N4PrintingHelperPrinterEntries
	 **************************************************************************/
	/**
	 * Prints from a list of PrintPreparedEntry
	 *
	 * @param printerEntries
	 *            a list of PrintPreparedEntry
	 */
	public static Promise<Void, ?> printPrinterEntries(final List<N4PrintingHelperPrinterEntries> printerEntries)
	{
		// Regroups every input entry with content: printable entries by printer ID, and COMMAND
		// entries from all printers under one "COMMAND" key. consolidatedOrder keeps the
		// first-seen key order, and entries with null content, such as unfinished placeholders,
		// are dropped.
		Map<String, N4PrintingHelperPrinterEntries> consolidated = new HashMap<>();
		final List<String> consolidatedOrder = new ArrayList<>();
		printerEntries.forEach((entries) ->
		{
			IDORef<Device2, PrintingService> printerReference = entries.getPrinterRef();
			String printerUID = printerReference.getBaseReference().getID();
			entries.getEntries().forEach((entry) ->
			{
				switch (entry.getType())
				{
					case PDF_FILE:
					case ASSEMBLY_SLIP:
					case GENERATE_PDF:
						if (entry.getContent() != null)
						{
							N4PrintingHelperPrinterEntries consolidatedPrinterEntries = consolidated.get(printerUID);
							if (consolidatedPrinterEntries == null)
							{
								// The first input list seen for a printer supplies the
								// PrintingService used for all of that printer's consolidated
								// entries.
								consolidatedPrinterEntries = new N4PrintingHelperPrinterEntries(printerReference, entries.getPrintingService());
								consolidated.put(printerUID, consolidatedPrinterEntries);
								consolidatedOrder.add(printerUID);
							}
							consolidatedPrinterEntries.addEntry(entry);
						}
						break;
					case COMMAND:
						if (entry.getContent() != null)
						{
							String uid = N4PrintingHelperPrintEntry.ContentType.COMMAND.name();
							N4PrintingHelperPrinterEntries consolidatedPrinterEntries = consolidated.get(uid);
							if (consolidatedPrinterEntries == null)
							{
								// The COMMAND group takes the printer reference of the first
								// command it meets, but sending commands does not read it.
								consolidatedPrinterEntries = new N4PrintingHelperPrinterEntries(printerReference, null);
								consolidated.put(uid, consolidatedPrinterEntries);
								consolidatedOrder.add(uid);
							}
							consolidatedPrinterEntries.addEntry(entry);
						}
						break;
					default:
						break;
				}
			});
		});
		return Promise.all(consolidatedOrder.stream().map((uid) ->
		{
			N4PrintingHelperPrinterEntries entries = consolidated.get(uid);
			if (N4PrintingHelperPrintEntry.ContentType.COMMAND.name().equals(uid))
			{
				// send commands!
				return Promise.all(entries.getEntries().stream().map((entry) ->
				{
					Command cmd = (Command)entry.getContent();
					return CommandExecutor.executeCommand(cmd);
				}).collect(Collectors.toList()));
			}
			else
			{
				// Promise.forEach goes through one printer's entries by index; different printers'
				// groups are joined by the outer Promise.all.
				return Promise.forEach(entries.getEntries().size(), (i, ignore) ->
				{
					N4PrintingHelperPrintEntry entry = entries.getEntries().get(i);
					switch (entry.getType())
					{
						case PDF_FILE:
							// A failed PDF print is restored as a new PrintJob built from the
							// entry's EDI and addressed to this printer, so the document is not
							// lost.
							return N4PrintingHelper.printPDFDoc(entries.getPrintingService(), (File)entry.getContent(), entry.getMediaFormat(),
								entry.getSpoolerJobName()).then(Promise.emptySuccessHandler(), (error) ->
							{
								// restore our queue in case of failure with current data
								return CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(entry.getBusinessDocumentType(),
									entry.getEDIFormat(), new DataList(entries.getPrinterRef())));
							});
						case ASSEMBLY_SLIP:
							// The text slip prints with its order number and date; on failure it
							// is restored as a PrintJob in the same way.
							return N4PrintingHelper.printAssemblySlip(entries.getPrintingService(), (OrderAssemblySlip)entry.getContent(),
								entry.getOrderNumber(), entry.getOrderDate()).then(Promise.emptySuccessHandler(), (error) ->
							{
								// restore our queue in case of failure with current data
								return CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(entry.getBusinessDocumentType(),
									entry.getEDIFormat(), new DataList(entries.getPrinterRef())));
							});
						case GENERATE_PDF:
							// Consolidated-voucher entries hold a root value map. The PDF is
							// rendered only now, just before printing.
							Map<String, Object> rootvalueMap = (Map<String, Object>)entry.getContent();
							return N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(null, null, rootvalueMap, entry.getBusinessDocumentType()))
								.then(file ->
								{
									return N4PrintingHelper.printPDFDoc(entries.getPrintingService(), file, entry.getMediaFormat(),
										entry.getSpoolerJobName()).then(Promise.emptySuccessHandler(), (error) ->
									{
										// printing failed - remove the generated file
										if (file != null && !file.delete())
											file.deleteOnExit();
										// Passes the print error on to the outer failure handler,
										// which restores the job as a PrintJob.
										return error;
									});
								}, Promise.emptyFailureHandler()).then(Promise.emptySuccessHandler(), (error) ->
							{
								// restore our queue in case of failure with current data
								return CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(entry.getBusinessDocumentType(),
									entry.getEDIFormat(), new DataList(entries.getPrinterRef())));
							});
						default:
							break;
					}
					// Unknown entry types resolve without doing anything.
					return Promise.success(null);
				}, null);
			}
		}).collect(Collectors.toList())).then((ignore) ->
		{
			// cleanUp runs on every input list only when all groups succeeded; a failure skips it.
			printerEntries.forEach((entry) -> entry.cleanUp());
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Prints an existing file in the given format without asking the printer for a matching
	 * format. The callback is built without the file, so its cleanup does not delete it.
	 */
	private static Promise<Void, ?> printPDFDoc(PrintingService printingService, File file, String mediaFormat, String spoolerJobName)
	{
		return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction, PromiseFunction<Object> promiseReject)
			{
				N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject)
				{
					@Override
					public void onMatchingMediaFormatReceived(String mediaFormat)
					{
						// not called - as not waiting for matching format
					}
				};
				N4PrintingService usedPrintingService = N4Factory.getInstance().getPrintingService();
				if (null == usedPrintingService)
				{
					N4Log.w(LOG_TAG, "No printer service defined for print PDFDoc");
					// A missing printing service resolves rather than rejects, so the entry counts
					// as printed.
					promiseFunction.call(null);
					return;
				}
				N4Log.d(LOG_TAG, "startPrint, spooler: %s", spoolerJobName);
				if (usedPrintingService.connectToPrinter(serviceCallback, printingService))
				{
					// Prints a single copy; a false return rejects with the cannot-start-print-job
					// message.
					if (!usedPrintingService.startPrintFile(serviceCallback, mediaFormat, file, spoolerJobName, 1))
					{
						N4Log.e(LOG_TAG, "failed: any error detected");
						promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
					}
				}
				else
				{
					N4Log.e(LOG_TAG, "failed: any error detected");
					promiseReject.call(new AsyncFailureInfo(I18N
						.translate("n4.applications.enforePOS.register.print.error.message.no.document.printer")));
				}
			}
		});
	}

	/**
	 * Prints a text slip model through the service's text printing, using the same
	 * connect-then-start sequence as printPDFDoc; a missing service also resolves here.
	 */
	private static Promise<Void, ?> printAssemblySlip(PrintingService printingService, OrderAssemblySlip assemblySlip, String orderNumber,
		DateTime orderDate)
	{
		return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction, PromiseFunction<Object> promiseReject)
			{
				N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject)
				{
					@Override
					public void onMatchingMediaFormatReceived(String mediaFormat)
					{
						// not called - as not waiting for matching format
					}
				};
				N4PrintingService usedPrintingService = N4Factory.getInstance().getPrintingService();
				if (null == usedPrintingService)
				{
					N4Log.w(LOG_TAG, "No printer service defined for print AssemblySlip");
					promiseFunction.call(null);
					return;
				}
				if (usedPrintingService.connectToPrinter(serviceCallback, printingService))
				{
					if (!usedPrintingService.startAssemblySlipTextPrinting(serviceCallback, assemblySlip, orderNumber, orderDate))
					{
						N4Log.e(LOG_TAG, "failed: any error detected");
						promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
					}
				}
				else
				{
					N4Log.e(LOG_TAG, "failed: any error detected");
					promiseReject.call(new AsyncFailureInfo(I18N
						.translate("n4.applications.enforePOS.register.print.error.message.no.document.printer")));
				}
			}
		});
	}

	/**************************************************************************
	 * Printing of N4PrintingHelperPrinterEntryEntries
	 **************************************************************************/
	public static Promise<List<N4PrintingHelperPrinterEntries>, ?> generateEDIPrintEntries(final List<IDORef<Device2, PrintingService>> printers,
		final EDIFormat ediData, final N4BusinessDocumentClassType type, boolean isAConsolidatedVoucher)
	{
		// ediData is dereferenced for logging, so a null EDI throws before any promise is created.
		N4Log.d(LOG_TAG, "generateEDIPrintEntries(%s, %s)", ediData.getClass().getSimpleName(), type);

		HashMap<String, Object> rootvalueMap;
		try
		{
			// The root value is built once and shared by every printer's entries.
			rootvalueMap = N4OrderPrinting.createRootValue(ediData);
		}
		catch (Exception exception)
		{
			return Promise.failure("Can't generate printEntries from EDIData, " + exception.getMessage());
		}

		// One entries object per printer, added when its reference resolves; the list order
		// follows resolution order.
		List<N4PrintingHelperPrinterEntries> printEntries = new ArrayList<>(printers.size());
		List<Promise<?, ?>> promises = printers.stream().map((entry) ->
		{
			return N4PrintingHelperFetchPDORefQueue.enqueue(entry).then((printer) ->
			{
				N4PrintingHelperPrinterEntries preparedEntries = new N4PrintingHelperPrinterEntries(entry, printer);
				printEntries.add(preparedEntries);
				return mapToPrintPromise(entry, printer, rootvalueMap, ediData, type, preparedEntries, isAConsolidatedVoucher);
			}, Promise.emptyFailureHandler());
		}).collect(Collectors.toList());
		// Resolves with the per-printer lists after every mapToPrintPromise step has finished.
		return Promise.all(promises).then((ignoreIt) -> printEntries, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Fills one printer's entries for an EDI document. Without a local device instance it adds a
	 * command creating a PrintJob for this printer. With no printing service it resolves empty.
	 * Otherwise it prepares the device for RECEIPT_PRINTING and renders in the background.
	 */
	private final static Promise<?, ?> mapToPrintPromise(final IDORef<Device2, PrintingService> printerRef, final PrintingService printer,
		final Map<String, Object> rootvalueMap, final EDIFormat ediData, final N4BusinessDocumentClassType type,
		final N4PrintingHelperPrinterEntries printerEntries, boolean isAConsolidatedVoucher)
	{
		final Device2 deviceToUse = (Device2) printer.getParentPDO();
		String deviceID = deviceToUse.getHardwareID();
		final N4DeviceInstance deviceInstance = NFDeviceManagerService.getDeviceForPDO(deviceToUse);
		if (deviceInstance == null)
		{
			// no local device instance - we have to create a command
			printerEntries.addEntry(new N4PrintingHelperPrintEntry(PrintJob.getAddFromEDICommand(type,
				ediData, new DataList(printerRef))));

			return Promise.success(null);
		}
		final N4PrintingService printingService = N4Factory.getInstance().getPrintingService();
		if (null == printingService)
		{
			N4Log.w(LOG_TAG, "No printer service defined");
			return Promise.success(null);
		}
		return NFDeviceManagerService.postInitDeviceForServiceType(deviceID, DeviceServiceType.RECEIPT_PRINTING).then((ignore) ->
		{
			N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
			String mediaFormat = null;
			if (serviceManagerAPI != null)
			{
				try
				{
					// Asks for the device's default "RECEIPT" format by its descriptor. Any
					// Throwable is logged and the receipt fallback is used.
					mediaFormat = serviceManagerAPI.getDefaultPrintingMediaFormat(deviceInstance.device.getIdentifier().getDescriptor(), "RECEIPT");
				}
				catch (Throwable theException)
				{
					N4Log.e(LOG_TAG, theException);
				}
			}
			final String preferedMediaFormat =  mediaFormat != null ? mediaFormat : RECEIPT_PRINTER_MEDIA_FORMAT;
			// This null-content placeholder reserves the entry's position while rendering runs.
			// printPrinterEntries skips null content, so an unfinished placeholder is never
			// printed.
			N4PrintingHelperPrintEntry entry = new N4PrintingHelperPrintEntry(null);
			printerEntries.addEntry(entry);
			// A consolidated voucher or sales voucher stores its root value map for later
			// generation. The file produced by this type-only queue request is not kept.
			if (isAConsolidatedVoucher && (N4BusinessDocumentClassType.VOUCHER == type || N4BusinessDocumentClassType.SALES_VOUCHER == type))
			{
				return N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(type)).then(file ->
				{
					printerEntries.setEntry(entry, new N4PrintingHelperPrintEntry(preferedMediaFormat, "receipt",
						type, ediData, rootvalueMap));
					return null;
				}, (error) ->
				{
					// A failed render removes the placeholder so the printer's list holds no empty
					// entry.
					printerEntries.getEntries().remove(entry);
					return error;
				});
			}
			return N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(null, null, rootvalueMap, type)).then(file ->
			{
				// Replaces the placeholder in place with the rendered file and the chosen format.
				printerEntries.setEntry(entry,
					new N4PrintingHelperPrintEntry(file, preferedMediaFormat, "receipt", type, ediData));
				return null;
			}, (error) ->
			{
				printerEntries.getEntries().remove(entry);
				return error;
			});
		}, Promise.emptyFailureHandler());
	}

	/**************************************************************************
	 * Printing a Document
	 **************************************************************************/
	/**
	 * Prints the given Document. If the physical document is not on disk yet it will be loaded from server.
	 *
	 * @param iDocumentRef
	 * 			A reference to the document that should be printed.
	 * @param iPrinterRef
	 * 			A reference to the printer where to print the document to
	 * @return
	 */
	public static Promise<Void, ?> printPageDocument(final PDORef<Document> iDocumentRef, IDORef<Device2, PrintingService> iPrinterRef)
	{
		// Prints a stored document outside any print job; no file is supplied, so the document is
		// downloaded.
		return printPageDocument(null, iDocumentRef, iPrinterRef, null);
	}

	/**
	 * With a print job, a supplied file is printed as is; otherwise the job's download URL is
	 * fetched and the file downloaded first. Without a print job, the document is fetched and
	 * printed through the retrying overload starting at count 0.
	 */
	private static Promise<Void, ?> printPageDocument(final PrintJob printJob, final PDORef<Document> iDocumentRef, IDORef<Device2, PrintingService> iPrinterRef,
		final File file)
	{
		if (iDocumentRef == null)
			return Promise.failure("No DocumentRef provided.");

		if (iPrinterRef == null)
			return Promise.failure("No Printer provided.");
		if (printJob != null)
		{
			return N4PrintingHelperFetchPDORefQueue.enqueue(iPrinterRef).then((printingService) ->
			{
				if (file != null)
				{
					// No preferred format is passed, so printDocumentInternal falls back to the
					// device default or A4.
					return N4PrintingHelper.printDocumentInternal(file, printingService, N4CoreHelper.nameFromDataObject(iDocumentRef), null);
				}
				else
				{
					return CommandExecutor.executeCommand(printJob.getGetDownloadURLCommand()).then((dlURL) ->
					{
						return DocumentDownloader.startDownload(dlURL.primaryResult.getValue()).then((file1) ->
						{
							return N4PrintingHelper.printDocumentInternal(file1, printingService, N4CoreHelper.nameFromDataObject(iDocumentRef),
								null);
						}, Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
				}
			}, Promise.emptyFailureHandler());
		}
		else
		{
			return iDocumentRef.getOrFetchObject().then((document) ->
			{
				return N4PrintingHelperFetchPDORefQueue.enqueue(iPrinterRef)
					.then((printingService) -> printPageDocument(document, printingService, 0), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Prints the given Document with a given retry depth at a given printer.
	 * If the physical document is not on disk yet it will be loaded From Server.
	 *
	 * @param document
	 * 			The document that should be printed.
	 * @param printer
	 * 			The printer where the document shall be printed at.
	 * @param retryCnt
	 *			The current retry count; retries stop after 3.
	 */
	public static Promise<Void, ?> printPageDocument(final Document document, final PrintingService printer, final int retryCnt)
	{
		// Each failed download with retryCnt at most 3 and a current version tries again. When the
		// version has no URI yet, it first waits 1000 × (retryCnt + 1) ms. Starting from 0, the
		// waits are 1, 2, 3 and 4 seconds, and the call with count 4 returns the error: five
		// downloads and up to 10 s of waiting.
		if (document == null)
		{
			return Promise.failure("No Document provided.");
		}
		GenericDocumentContentHandler handler = new GenericDocumentContentHandler(document);
		return handler.download(null).then((result) ->
		{
			File cacheFile = handler.getCacheFile();
			// The handler may succeed without leaving a cache file; that case is a failure.
			if (cacheFile == null)
			{
				return Promise.failure("no document downloaded");
			}
			return printDocumentInternal(cacheFile, printer, document.getName(), null);
		}, (error) ->
		{
			if(retryCnt <= 3)
			{
				// we might still be downloading the document
				// and the enforeURI is not yet set
				DocumentVersionInfo versionInfo = DocumentsHelper.getCurrentVersion(document);
				if (versionInfo != null)
				{
					N4Log.d(LOG_TAG, "Need to wait on server to get the expected document to print, loop: %d", retryCnt);
					DocumentFileInfo docFileInfo = versionInfo.getFileURI();
					DocumentFileEnforeURI enforeURI = docFileInfo != null ? docFileInfo.getEnforeURI() : null;
					if (enforeURI == null || StringHelper.isEmpty(enforeURI.getUri()))
					{
						final int cnt = retryCnt + 1;
						try
						{
							// Thread.sleep blocks whichever thread runs this failure handler for
							// the whole wait.
							Thread.sleep(1000 * cnt);
						}
						catch (InterruptedException theException)
						{
							// An interrupt ends the retries and returns the original download
							// error.
							return error;
						}
						// The document is fetched again so the next attempt sees any version URI
						// the server has set meanwhile.
						return document.getDOReference(true).fetch().then(
							(d) -> N4PrintingHelper.printPageDocument(d, printer, cnt), Promise.emptyFailureHandler());
					}
					// Once the version has a URI, the download is tried again at once with the
					// count increased by one.
					return N4PrintingHelper.printPageDocument(document, printer, retryCnt + 1);
				}
			}
			// Reached after the fourth retry or when there is no current version; the download
			// error is passed on.
			return error;
		});
	}

	/**************************************************************************************
	 * Printing a Document from DocumentPrintInfo which contains a download URL
	 **************************************************************************************/
	/**
	 * Downloads the document of the given DocumentPrintInfo from its download URL and prints it at the given printer.
	 *
	 * @param printInfo
	 * 			The DocumentPrintInfo containing the download URL of the physical document.
	 * @param printerRef
	 * 			The printer where the document shall be printed at.
	 */
	public static Promise<Void, ?> printPageDocumentPrintInfo(DocumentPrintInfo printInfo, IDORef<Device2, PrintingService> printerRef)
	{
		if (printInfo == null)
		{
			return Promise.failure("No DocumentPrintInfo provided.");
		}
		// The reference's name is preferred; the localized business document type is used only
		// when that name is empty.
		String displayName = N4CoreHelper.nameFromDataObject(printInfo.getReference());
		if(StringHelper.isEmpty(displayName) && printInfo.getBizDocumentType() != null)
		{
			displayName = printInfo.getBizDocumentType().getLocalizedString();
		}

		return N4PrintingHelper.printPageDocumentDownloadURI(printInfo.getDownloadURL().getValue(), displayName, printerRef, null);
	}

	/**
	 * Starts the download of a document from a URI and prints it at the given printer reference. The name of the document is used as spooler job name.
	 *
	 * @param downloadUri
	 * 		The URI of the file to download.
	 * @param spoolerJobName
	 * 		The name of the job to be spooled to the printer.
	 * @param printerRef
	 * 		The printer reference of the printer to print at.
	 * @return
	 * 		A promise that resolves when the printJob was started or failed.
	 */
	public static Promise<Void, ?> printPageDocumentDownloadURI(final String downloadUri, final String spoolerJobName, IDORef<Device2, PrintingService> printerRef, final String preferedMediaFormat)
	{
		// An empty URI or a null printer fails before any download starts.
		if (StringHelper.isEmpty(downloadUri))
			return Promise.failure("No Document URI provided.");

		if (printerRef == null)
			return Promise.failure("No printer provided.");

		// The download and the printer resolution run together. The results keep the array order,
		// so index 0 is the File and index 1 the PrintingService.
		return Promise.all(Arrays.asList(new Promise[]{DocumentDownloader.startDownload(downloadUri), N4PrintingHelperFetchPDORefQueue.enqueue(printerRef)}))
			.then((results) ->
			{
				return N4PrintingHelper.printDocumentInternal((File)results.get(0), (PrintingService)results.get(1), spoolerJobName, preferedMediaFormat);
			}, Promise.emptyFailureHandler());
	}

	/**
	 * Prepares the device for PAGE_PRINTING, connects, and requests a matching format before
	 * printing one copy. The format is chosen in this order: device default, preferred format, A4
	 * for page printers, else null. The callback owns the file, so cleanUpDocument deletes it on
	 * failure.
	 */
	@SuppressWarnings("ReassignedVariable")
	private static Promise<Void, ?> printDocumentInternal(final File file, final PrintingService printer, final String spoolerJobName, final String preferedMediaFormat)
	{
		if (printer == null)
		{
			return Promise.failure("No printer provided");
		}

		return NFDeviceManagerService.postInitDeviceForServiceType(((Device2) printer.getParentPDO()).getHardwareID(), DeviceServiceType.PAGE_PRINTING)
			.then((ignore) ->
		{
			return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise, final PromiseFunction<Void> promiseFunction, PromiseFunction<Object> promiseReject)
				{
					// Filled after connecting; the callback reads it to let the device default
					// override the reported format.
					final String[] defaultMediaFormat = new String[1];
					N4PrintingService usedPrintingService = N4Factory.getInstance().getPrintingService();
					if (null == usedPrintingService)
					{
						N4Log.w(LOG_TAG, "No printer service defined");
						// The file is deleted and the promise resolves, so a missing service is
						// not reported as a failure.
						if(file != null)
							file.delete();
						promiseFunction.call(null);
						return;
					}
					N4PrintingServiceCallback serviceCallback = new N4PrintingServiceCallback(promiseFunction, promiseReject, file)
					{
						@Override
						public void onMatchingMediaFormatReceived(String mediaFormat)
						{
							// A null reported format rejects with the no-media-format message and
							// deletes the file.
							if (mediaFormat == null)
							{
								N4Log.e(LOG_TAG, "No media format received");
								cleanUpDocument();
								promiseReject.call(new AsyncFailureInfo(I18N
									.translate("n4.applications.enforePOS.register.print.error.message.no.media.format")));

							}
							else
							{
								// The reported format is used only when there is neither a device
								// default nor a preferred format. With no default and the
								// preferred "Custom.80x4000mm", the print uses that preferred
								// format.
								if (defaultMediaFormat[0] != null)
								{
									//default device format exist use that
									mediaFormat = defaultMediaFormat[0];
								}
								else if (!StringHelper.isEmpty(preferedMediaFormat))
								{
									//use the specific preferedMediaFormat
									mediaFormat = preferedMediaFormat;
								}
								if (usedPrintingService.startPrintFile(this, mediaFormat, file, spoolerJobName, 1))
								{
									// these system types resolve as soon as the print was started
									if (N4GlobalConfig.SYSTEM_TYPE == 3
										|| N4GlobalConfig.SYSTEM_TYPE == 2)
										promiseFunction.call(null);
								}
								else
								{
									N4Log.e(LOG_TAG, "Can't start the printFile");
									cleanUpDocument();
									promiseReject.call(new AsyncFailureInfo(
										I18N.translate("n4.applications.enforePOS.register.controller.payment.text.print.failed")));
								}
							}
						}
					};

					if (usedPrintingService.connectToPrinter(serviceCallback, printer))
					{
						// Stored before the match request so the callback can prefer it.
						defaultMediaFormat[0] = usedPrintingService.getDefaultMediaFormat(serviceCallback);
						// With no default, the request uses the preferred format, or A4 for a
						// PAGE_PRINTING printer, or null otherwise. An A4 request for a page
						// printer with no preferred format still prints with whatever format the
						// printer reports.
						String mediaFormatToUSe = defaultMediaFormat[0];
						if (mediaFormatToUSe == null)
						{
							if (!StringHelper.isEmpty(preferedMediaFormat))
							{
								mediaFormatToUSe = preferedMediaFormat;
							}
							else if (printer != null && DeviceServiceType.PAGE_PRINTING == printer.getDeviceServiceType())
							{
								// page printers fall back to A4
								mediaFormatToUSe = N4PrintingHelper.PAGE_PRINTER_MEDIA_FORMAT;
							}
						}
						// A false return deletes the file and rejects; true leaves printing to
						// onMatchingMediaFormatReceived.
						if (!usedPrintingService.getPrinterMatchingMediaFormat(serviceCallback, mediaFormatToUSe))
						{
							N4Log.e(LOG_TAG, "failed: any error detected");
							serviceCallback.cleanUpDocument();
							promiseReject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.cant.start.print.job")));
						}
					}
					else
					{
						N4Log.e(LOG_TAG, "failed: any error detected");
						serviceCallback.cleanUpDocument();
						promiseReject.call(new AsyncFailureInfo(I18N
							.translate("n4.applications.enforePOS.register.print.error.message.no.document.printer")));
					}
				}
			});
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Reads the top printJob of the given printQueue and tries to print the document from the printJob.
	 *
	 * @param printQueue
	 * @return
	 */
	public static Promise<Boolean, ?> printFromPrintQueue(PrintQueueDORef printQueue, DeviceServiceType checkServiceType,
		final IDORef<Device2, PrintingService> printerRef )
	{
		// Acquires the queue's next job by command and records its ID in the queue's handled map
		// before printing. It resolves FALSE when that job was already handled, and also when the
		// command fails with NOT_FOUND. Any other acquire error is passed on.
		return CommandExecutor.executeCommand(printQueue.getAcquireNextPrintJobCommand()).then((result) ->
		{
			String id = result.primaryResult.getID();
			Map<String, Long> jobCache = N4PrintingHelper.getCachedHandledPrintJobsID(printQueue);
			if (jobCache.containsKey(id))
			{
				// this job was already handled
				return Promise.when(Boolean.FALSE);
			}
			jobCache.put(id, null);
			return N4PrintingHelper
				.printDocumentOfPrintJob(result.primaryResult, checkServiceType, printerRef, "printFromPrintQueue()", jobCache, null, false);
		}, (error) ->
		{
			return ErrorCode.NOT_FOUND == error.getCode() ? Promise.when(Boolean.FALSE) : error;
		});
	}

	/*********************
	 * Validation methods
	 *********************/

	public static Map<String, Long> getCachedHandledPrintJobsID(final PDORef<?> printQueue)
	{
		// Maps are keyed by queue ID and live in N4Environment. A null value marks a recorded
		// attempt, and a millisecond timestamp marks a finished job that cleanupCachedPrintJobsID
		// can expire.
		String id = printQueue.getID();
		final String key = KEY_PRINTJOB_PREFIX + id;
		//noinspection SynchronizationOnLocalVariableOrMethodParameter
		synchronized (s_syncObject)
		{
			Object cachedMap = N4Environment.getCachedGlobalData(key);
			if (cachedMap == null)
			{
				// we cache the map in the environment
				Map<String, Long> newMap = Collections.synchronizedMap(new HashMap<>());
				N4Environment.setCachedGlobalData(key, newMap);
				return newMap;
			}
			return (Map<String, Long>)cachedMap;
		}
	}

	public static void cleanupCachedPrintJobsID(Map<String, Long> cachedPrintJobs)
	{
		// Removes finished entries older than five minutes. At now = 1,000,000 ms the cutoff is
		// 700,000, so a value of 650,000 is removed while 800,000 and null stay.
		final long past = System.currentTimeMillis() - (1000 * 60 * 5);
		HashSet<Map.Entry<String, Long>> tmp;
		//noinspection SynchronizationOnLocalVariableOrMethodParameter
		synchronized (cachedPrintJobs)
		{
			// Copies the entries while holding the map's own lock, which
			// Collections.synchronizedMap uses, so removal can loop over a stable snapshot.
			tmp = new HashSet<>(cachedPrintJobs.entrySet());
		}
		tmp.forEach((entry) ->
		{
			Long value = entry.getValue();
			if (value != null && value <= past)
			{
				cachedPrintJobs.remove(entry.getKey());
			}
		});
	}

	/*************************
	 * Internal Helper methods
	 *************************/

	private static Promise<Boolean, ?> printDocumentOfPrintJob(final PrintJob printJob, final DeviceServiceType checkServiceType,
		final IDORef<Device2, PrintingService> printerRef,
		final String who, final Map<String, Long> cachedPrintJobs, final File file, final boolean rethrowTransientErrors)
	{
		// The job's EDI data is used unless the caller's service type is PAGE_PRINTING. Otherwise
		// the document's display info supplies type and name. With neither, the job is
		// timestamped, flagged FAILED, and the promise resolves TRUE.
		EDIFormat edi = printJob.getEdiData();
		DocumentDORef docRef = (DocumentDORef)printJob.getDocument();
		String name;
		N4BusinessDocumentClassType type;
		if (edi != null && DeviceServiceType.PAGE_PRINTING != checkServiceType)
		{
			type = printJob.getBizDocumentType();
			name = type.getLocalizedString();
		}
		else if (docRef == null || docRef.getDisplayInfo() == null)
		{
			cachedPrintJobs.put(printJob.getID(), System.currentTimeMillis());
			return CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.FAILED)).then((result) ->
			{
				return Boolean.TRUE;
			}, (error) -> handlePrintJobStatusChangeError(error, printJob, PrintJobStatus.FAILED));
		}
		else
		{
			DocumentDisplayInfo displayInfo = docRef.getDisplayInfo();
			type = displayInfo.getBizDocumentType();
			name = displayInfo.getName();
		}
		// All branches below use the caller's printer reference as the target device.
		IDORef<Device2, PrintingService> deviceRef = printerRef;
		switch (checkServiceType)
		{
			// The receipt data is the job's EDI, or else the EDI of the document's latest
			// revision. A document with no revisions yields TRUE, and a latest revision without
			// EDI yields FALSE.
			case RECEIPT_PRINTING:
				@SuppressWarnings("ReassignedVariable")
				Promise<?, ?> edi1 = edi != null ? Promise.when(edi) : docRef.getOrFetchObject().then((document) ->
				{
					final DataList<Revision> documentRevisionLog = document.getDocumentRevisionLog();
					int size = documentRevisionLog.size();
					if (size == 0)
					{
						return Boolean.TRUE;
					}
					Revision revision = documentRevisionLog.get(size - 1);
					if (revision.getEdiData() == null)
					{
						// no EDI data in the latest revision
						return Boolean.FALSE;
					}
					return revision.getEdiData();
				}, Promise.emptyFailureHandler());
				final N4BusinessDocumentClassType typeToUse0 = type;
				final String name0 = name;
				return edi1.then((data) ->
				{
					// TRUE flags the job done without printing. FALSE flags it failed when the
					// document type is known. Otherwise the document file itself is printed as a
					// receipt.
					if (data instanceof Boolean)
					{
						// if it is true we ignore the printJob,
						// if not we fail when the document type is known, otherwise the document file itself is printed
						return Boolean.TRUE.equals(data) ? N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs) :
							typeToUse0 != null ?
							N4PrintingHelper
								.flagPrintJobAsFailed(printJob, null, cachedPrintJobs, printerRef, who,
									"can't fetch RECEIPT EDIData",
									rethrowTransientErrors) :
							N4PrintingHelper.printReceiptFromDoc(printJob, name0, printerRef, file, cachedPrintJobs, who,
								rethrowTransientErrors);
					}
					else
					{
						HashMap<String, Object> rootvalueMap;
						// BOOKING_PERIOD data is converted to a JSON tree and placed under
						// "ediData". Every other type goes through createRootValue.
						if (typeToUse0 == N4BusinessDocumentClassType.BOOKING_PERIOD)
						{
							N4CharWriter writer = new N4CharWriter();
							try
							{
								NFON.serializeToJSON(writer, data);
								Object jsonData = NFON.parse(writer.getReader(), 6);
								rootvalueMap = new HashMap<>();
								rootvalueMap.put("ediData", jsonData);
							}
							catch (IOException theException)
							{
								return N4PrintingHelper
									.flagPrintJobAsFailed(printJob, theException, cachedPrintJobs, printerRef, who,
										"can't create RECEIPT EDIData, " + theException.getMessage(),
										rethrowTransientErrors);
							}
							finally
							{
								// The writer is closed on both the success and the IOException
								// path.
								writer.close();
							}
						}
						else
						{
							try
							{
								rootvalueMap = N4OrderPrinting.createRootValue((EDIFormat)data);
							}
							catch (Exception exception)
							{
								return N4PrintingHelper
									.flagPrintJobAsFailed(printJob, exception, cachedPrintJobs, printerRef, who,
										"can't create RECEIPT EDIData, " + exception.getMessage(),
										rethrowTransientErrors);
							}
						}
						N4Log.d(LOG_TAG, "%s - serviceType: %s, Printer: %s, JobID: %s", who, checkServiceType, deviceRef.getRef(),
							printJob.getID());
						// SALES_INVOICE uses the RECEIPT document type. The executor runs
						// directly, without progress UI, and the result flags the job done or
						// failed.
						return N4PrintingHelper.startReceiptPrinting(deviceRef, name0, rootvalueMap,
							N4BusinessDocumentClassType.SALES_INVOICE == typeToUse0 ? N4BusinessDocumentClassType.RECEIPT : typeToUse0,
							(executor) -> executor.get()).then((ignore) ->
							{
								return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
							}, (error) ->
							{
								return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
									"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
							});
					}
				}, (error) ->
				{
					return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
						"documentFetchError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});

			// Page jobs print the document file; the job is flagged done on success or failed on
			// error.
			case PAGE_PRINTING:
				return N4PrintingHelper.printPageDocument(printJob, docRef, printerRef, file).then((ignore) ->
				{
					return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
				}, (error) ->
				{
					return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
						"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});
			// Label jobs take the same document-file path as page jobs.
			case LABEL_PRINTING:
				return N4PrintingHelper.printPageDocument(printJob, docRef, printerRef, file).then((ignore) ->
				{
					return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
				}, (error) ->
				{
					return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
						"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});
			case ASSEMBLY_SLIP_PRINTING:
				// A job whose document is not an assembly slip is timestamped and flagged FAILED,
				// and the promise resolves TRUE.
				if (N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP != type)
				{
					// the document of this job is no assembly slip,
					// it will never be printable at an ASSEMBLY printer - flag it as failed

					// mark as handled - no reason to do it again in this session
					cachedPrintJobs.put(printJob.getID(), System.currentTimeMillis());
					N4Log.d(LOG_TAG, "%s - jobID: %s - FAILED: wrong documentype, %s != %s", who, printJob.getID(),
						N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP, type);
					return CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.FAILED)).then((result) ->
					{
						return Boolean.TRUE;
					}, (error) -> handlePrintJobStatusChangeError(error, printJob, PrintJobStatus.FAILED));
				}
				// we have to fetch ediData of document first
				return (edi != null ? Promise.when(edi) : docRef.getOrFetchObject().then((document) ->
				{
					DataList<Revision> docRevisionLog = document.getDocumentRevisionLog();
					int size = docRevisionLog.size();
					if (size == 0)
					{
						return Boolean.TRUE;
					}
					Revision revision = docRevisionLog.get(size - 1);
					OrderAssemblySlipEDIFormat assemblySlipEDI;
					if (revision.getEdiData() instanceof OrderAssemblySlipEDIFormat)
						assemblySlipEDI = (OrderAssemblySlipEDIFormat)revision.getEdiData();
					else
					{
						// should not happen so we report it as not ignorable error!
						return false;
					}
					return assemblySlipEDI;
				}, Promise.emptyFailureHandler())).then((data) ->
				{
					if (data instanceof Boolean)
					{
						// if it is true we ignore the printJob,
						// if not we fail because it is missing right now in the document (will/should be added later)
						return Boolean.TRUE.equals(data) ? N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs) :
							N4PrintingHelper
								.flagPrintJobAsFailed(printJob, null, cachedPrintJobs, printerRef, who, "can't fetch ASSEMBLY EDIData",
									rethrowTransientErrors);
					}
					N4Log.d(LOG_TAG, "%s - serviceType: %s, Printer: %s, JobID: %s", who, checkServiceType, deviceRef.getRef(),
						printJob.getID());
					// Printed through the per-slip path, which may instead submit a new PrintJob
					// when this client has no local device instance.
					return N4PrintingHelper.printAssemblySlip((OrderAssemblySlipEDIFormat)data, deviceRef).then((r) ->
					{
						return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
					}, (error) ->
					{
						return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
							"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
					});
				}, (error) ->
				{
					return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
						"documentFetchError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});
			default:
				// The message names the class of checkServiceType, not the constant itself.
				return N4PrintingHelper
					.flagPrintJobAsFailed(printJob, null, cachedPrintJobs, printerRef, who,
						"unhandled serviceType: " + checkServiceType.getClass().getName(), rethrowTransientErrors);
		}
	}

	/**
	 * Prints a receipt job's document file with the receipt media format as preferred format. A
	 * supplied file is used directly; otherwise the job's download URL is fetched. Each outcome
	 * flags the job done or failed. A null printer fails without flagging the job.
	 */
	private static Promise<?, ?> printReceiptFromDoc(final PrintJob printJob, final String name, final IDORef<Device2, PrintingService> printerRef,
		final File file, final Map<String, Long> cachedPrintJobs, final String who, final boolean rethrowTransientErrors)
	{
		if (printerRef == null)
		{
			return Promise.failure("No printer provided");
		}
		if (file != null)
		{
			return N4PrintingHelperFetchPDORefQueue.enqueue(printerRef).then((printer) ->
			{
				return N4PrintingHelper.printDocumentInternal(file, printer, name, RECEIPT_PRINTER_MEDIA_FORMAT).then((ignore) ->
				{
					return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
				}, (error) ->
				{
					return N4PrintingHelper.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
						"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});
			}, (error) ->
			{
				// Failure to resolve the printer flags the job failed without its underlying
				// error.
				return N4PrintingHelper.flagPrintJobAsFailed(printJob, null, cachedPrintJobs, printerRef, who, "can't fetch PrintingService",
					rethrowTransientErrors);
			});
		}
		return CommandExecutor.executeCommand(printJob.getGetDownloadURLCommand()).then((dlURL) ->
		{
			return N4PrintingHelper.printPageDocumentDownloadURI(dlURL.primaryResult.getValue(), name, printerRef, RECEIPT_PRINTER_MEDIA_FORMAT).then(
				(ignored) ->
				{
					return N4PrintingHelper.flagPrintJobAsDone(printJob, cachedPrintJobs);
				}, (error) ->
				{
					return N4PrintingHelper
						.flagPrintJobAsFailed(printJob, error, cachedPrintJobs, printerRef, who,
							"printerError: " + ((error != null) ? error.toString() : "NULL"), rethrowTransientErrors);
				});
		}, (error) ->
		{
			return N4PrintingHelper
				.flagPrintJobAsFailed(printJob, null, cachedPrintJobs, printerRef, who, "can't fetch DocumemtDownloadURL", rethrowTransientErrors);
		});
	}

	/**
	 * The timestamp lets cleanupCachedPrintJobsID expire the entry after five minutes. A TRANSIENT
	 * job is not persisted, so no status command is sent and the promise resolves TRUE.
	 */
	private static Promise<Boolean, ?> flagPrintJobAsDone(final PrintJob printJob, Map<String, Long> cachedPrintJobs)
	{
		cachedPrintJobs.put(printJob.getID(), System.currentTimeMillis());
		// in case the printJob is a dummy!
		if (ObjectState.TRANSIENT == printJob.getObjectState())
		{
			return Promise.success(Boolean.TRUE);
		}

		return CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.DONE)).then((result) ->
		{
			return Boolean.TRUE;
		}, (error) -> handlePrintJobStatusChangeError(error, printJob, PrintJobStatus.DONE));
	}

	/**
	 * Timestamps the job, then reports the failure. A TRANSIENT job with rethrowTransientErrors
	 * fails with the original error. Self-service mode sets FAILED directly. Otherwise a popup
	 * lets the user requeue the job or confirm the failure.
	 */
	private static Promise<Boolean, ?> flagPrintJobAsFailed(final PrintJob printJob, final Object error, Map<String, Long> cachedPrintJobs,
		final IDORef<Device2, PrintingService> printerRef, final String who, final String message, boolean rethrowTransientErrors)
	{
		if (cachedPrintJobs != null)
		{
			// just remember our attempt, it can change it it was an error that can be solved later!
			cachedPrintJobs.put(printJob.getID(), System.currentTimeMillis());
		}
		N4Log.d(LOG_TAG, "%s - jobID: %s - FAILED: %s", who, printJob.getID(), message);

		// Lets direct-print callers see the real error for unpersisted jobs, with no status
		// command or popup.
		if (rethrowTransientErrors && ObjectState.TRANSIENT == printJob.getObjectState())
		{
			return Promise.failure(error);
		}
		// Only a non-null printer reference provides a display name for the popup title.
		final String printerName = (printerRef != null) ? N4CoreHelper.nameFromDataObject(printerRef.getBaseDisplayInfo()) : null;
		if (N4Factory.getInstance().getSystemLocalStorageAccess().getSelfServiceTerminalMode())
		{
			// for selfService we only give the failed message and let the rest run!
			if (cachedPrintJobs != null)
			{
				// Removing the ID lets a later acquire from the queue handle this job again.
				cachedPrintJobs.remove(printJob.getID());
			}
			String msg = I18N.translateWithParams("n4.applications.enforePOS.printqueue.failingPrintJob.message",
				I18N.asParameterMap("name", N4CoreHelper.nameFromPrintJob(printJob)));
			PrintJobStatus jobStatus = PrintJobStatus.FAILED;
			return CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(jobStatus)).then((result) ->
			{
				// With rethrowTransientErrors the promise resolves TRUE; otherwise it fails with
				// the translated message once FAILED is stored.
				if (rethrowTransientErrors)
				{
					return Boolean.TRUE;
				}
				return Promise.failure(msg);
			}, (bragError) ->
			{
				N4PrintingHelper.handlePrintJobStatusChangeError(bragError, printJob, jobStatus);
				return msg;
			});
		}
		else
		{
			// The holder bridges the popup, which runs on the UI thread, back to the returned
			// promise.
			final PromiseHolder<Boolean, Object> holder = new PromiseHolder<>();
			N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () ->
			{
				PopupAlertActions actions = PopupAlertActions.getActionsConfirmCancel();
				PopupAlertTextAction primary = (PopupAlertTextAction)actions.primaryAction;
				primary.title = I18N.translate("n4.applications.enforePOS.printqueue.failingPrintJob.action.retry");
				String msg;
				// Only an N4PrinterErrorMessage adds its text as the reason in the popup message.
				if (error instanceof N4PrinterErrorMessage)
				{
					msg = I18N.translateWithParams("n4.applications.enforePOS.printqueue.failingPrintJob.messageWithReason",
						I18N.asParameterMap("name", N4CoreHelper.nameFromPrintJob(printJob), //
							"error", error.toString()));
				}
				else
				{
					msg = I18N.translateWithParams("n4.applications.enforePOS.printqueue.failingPrintJob.message",
						I18N.asParameterMap("name", N4CoreHelper.nameFromPrintJob(printJob)));
				}
				String title = StringHelper.isEmpty(printerName) ?
					I18N.translate("n4.applications.enforePOS.printqueue.failingPrintJob.title") :
					I18N.translateWithParams("n4.applications.enforePOS.printqueue.failingPrintJob.titleWithPrinter",
						I18N.asParameterMap("name", printerName));
				// The popup is shown over the application's main top action, and its promise
				// yields the chosen action's name.
				Promise<String, ?> promise = PopupAlert.createWithTitleAndMessage(title, msg, actions).present(N4ApplicationTask.impl_getMainTopAction());

				promise.then((s) ->
				{
					PrintJobStatus status;
					// "confirm" is the primary action, retitled as retry, and requeues the job;
					// any other choice stores FAILED.
					if ("confirm".equals(s)) // retry
					{
						status = PrintJobStatus.QUEUED;
					}
					else
					{
						status = PrintJobStatus.FAILED;
					}
					if (cachedPrintJobs != null)
					{
						// The cache entry is removed so the requeued job can be picked up again in
						// this session.
						cachedPrintJobs.remove(printJob.getID());
					}
					PrintJobStatus printJobStatus = status;
					CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(status)).then((result) ->
					{
						holder.resolve(Boolean.TRUE);
						return null;
					}, (commandError) ->
					{
						Object retResult = N4PrintingHelper.handlePrintJobStatusChangeError(commandError, printJob, printJobStatus);
						// Rejects with the original print error when there is one, otherwise with
						// what the not-ready handling returned.
						holder.reject(error != null ? error : retResult);
						return null;
					});
					return s;
				}, (error1) ->
				{
					// some odd situation
					holder.resolve(Boolean.TRUE);
					return error1;
				});
			});
			return holder.promise;
		}
	}

	/*
	 * Helper class that retries status changes of print jobs which failed because the job was not ready yet.
	 * The update request is resent every 10 seconds until it works or the runtime is shut down.
	 */
	private static class N4PrintJobNotReadyHandler implements Runnable
	{
		/**
		 * Pending status changes; a synchronized list because addEntry and handleError run on
		 * different threads.
		 */
		private List<N4PrintJobNotReadyEntry> m_jobs;
		/**
		 * Set by clean; a run that starts after it is set does nothing.
		 */
		private boolean m_stopped;

		N4PrintJobNotReadyHandler()
		{
			m_jobs = Collections.synchronizedList(new ArrayList<>());
		}

		/**
		 * A run is scheduled only when the first entry arrives in an empty list; later entries
		 * join the pending run.
		 */
		private void addEntry(N4PrintJobNotReadyEntry entry)
		{
			if (m_jobs.isEmpty())
			{
				schedule();
			}
			m_jobs.add(entry);
		}

		/**
		 * Stops further runs, then sends the pending changes once more. Any failure is turned into
		 * a resolved promise so shutdown can continue.
		 */
		Promise<Void, ?> clean()
		{
			m_stopped = true;
			return triggerCommands().then(Promise.emptyVoidSuccessHandler(), (error) ->Promise.when(null));
		}

		/**
		 * Schedules whatever handler the static field holds at that moment, not necessarily this
		 * instance.
		 */
		private static void schedule()
		{
			N4Environment.getDelayExecutor().schedule(N4PrintingHelper.s_printJobNotReadyHandler, 10, TimeUnit.SECONDS);
		}

		/**
		 * Another run is scheduled only when the combined send fails. If every change succeeds,
		 * nothing is scheduled until addEntry next sees an empty list.
		 */
		@Override
		public void run()
		{
			if (m_stopped)
				return;
			triggerCommands().then(Promise.emptySuccessHandler(), (error) ->
			{
				schedule();
				return error;
			});
		}

		private Promise<List<Object>, List<Object>> triggerCommands()
		{
			// Takes a snapshot and clears the list, so entries re-added during this send belong to
			// the next run.
			List<N4PrintJobNotReadyEntry> list = new ArrayList<>(m_jobs);
			m_jobs.clear();
			return Promise.all(list.stream().map((entry) ->
			{
				return CommandExecutor.executeCommand(entry.printJob.getChangePrintJobStatusCommand(entry.status)).then(
					Promise.emptySuccessHandler(), (error) -> handleError(error, entry));
			}).collect(Collectors.toList()));
		}

		/**
		 * A change still rejected as not ready is queued again and its error returned, which fails
		 * the batch and leads run to reschedule. Any other error drops the entry.
		 */
		private Object handleError(CommandError error, N4PrintJobNotReadyEntry entry)
		{
			if (ErrorCode.OBJECT_NOT_READY == error.getCode())
			{
				m_jobs.add(entry);
				return error;
			}
			return Promise.when(null);
		}
	}

	/**
	 * Used as a command failure handler. A not-ready rejection defers the same status change and
	 * returns a promise resolved with TRUE; any other error is returned unchanged.
	 */
	private static Object handlePrintJobStatusChangeError(CommandError commandError,
		final PrintJob printJob, final PrintJobStatus status)
	{
		Object error1 = commandError;
		if (ErrorCode.OBJECT_NOT_READY == commandError.getCode())
		{
			N4PrintingHelper.addPrintJobNotReady(printJob, status);
			error1 = Promise.when(Boolean.TRUE);
		}
		return error1;
	}

	/**
	 * The pair of print job and target status that the background handler resends.
	 */
	private static class N4PrintJobNotReadyEntry
	{
		final PrintJob printJob;
		final PrintJobStatus status;

		private N4PrintJobNotReadyEntry(PrintJob printJob, PrintJobStatus status)
		{
			this.printJob = printJob;
			this.status = status;
		}
	}

	/**
	 * Detaches the handler under the lock, so a later not-ready job creates a fresh handler, and
	 * then flushes the detached one.
	 */
	public static Promise<Void, ?> shutDownRuntime()
	{
		final N4PrintJobNotReadyHandler handler;
		//noinspection SynchronizationOnLocalVariableOrMethodParameter
		synchronized (s_syncObj)
		{
			handler = N4PrintingHelper.s_printJobNotReadyHandler;
			N4PrintingHelper.s_printJobNotReadyHandler = null;
		}
		if (handler != null)
			return handler.clean();
		return Promise.when(null);
	}

	/**
	 * Creates the handler on first use and queues the change, under s_syncObj so a concurrent
	 * shutDownRuntime cannot clear the handler in between.
	 */
	private static void addPrintJobNotReady(PrintJob job, PrintJobStatus status)
	{
		//noinspection SynchronizationOnLocalVariableOrMethodParameter
		synchronized (s_syncObj)
		{
			if (s_printJobNotReadyHandler == null)
			{
				s_printJobNotReadyHandler = new N4PrintJobNotReadyHandler();
			}
			s_printJobNotReadyHandler.addEntry(new N4PrintJobNotReadyEntry(job, status));
		}
	}
}

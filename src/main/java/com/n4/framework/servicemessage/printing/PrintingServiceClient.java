package com.n4.framework.servicemessage.printing;

import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

import java.util.List;
import java.util.Map;

/**
 * A client interface for commanding and querying a remote device to provide
 * printing services.
 * 
 * <p>The Printing interface provides access to the printing
 * resources of the selected remote provider device. This feature enables
 * applications to provide image data for a printing job. The application
 * should ensure that an appropriate PDF document is available via the
 * {@link #prepareDocumentUpload} interface for suitably formatted printed
 * output.</p>
 */
public class PrintingServiceClient extends DeviceServiceClient {

	/**
	 * Service client instantiation.
	 * <p>This constructor is not meant to be used outside of
	 * generated code.</p>
	 * 
	 * @param applicationId Application identifier for this service client session
	 * @param instance Targeted device instance to receive messages
	 */
	public PrintingServiceClient(String applicationId, NFDeviceInstance instance) {
		// The application identifier and device instance held by the superclass are read back as
		// applicationId and targetDevice by every request below and handed to the native calls.
		super(applicationId, instance);
	}

	/**
	 * Retrieve device provided printer attributes.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printerAttributes(ClientActionCallback<Attributes> callback) {
		// Default overload: a 30000 ms (30 second) timeout and options 0, otherwise the same as
		// the overload that takes both. A new ClientAction is made for each request, so two
		// requests in flight never share one.
		return nativePrinterAttributes(30000, (byte)0, new ClientAction<Attributes>(), callback, applicationId, targetDevice);
	}

	/**
	 * Retrieve device provided printer attributes.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printerAttributes(ClientActionCallback<Attributes> callback, int timeoutMs, byte options) {
		// The timeout and options are forwarded unchanged. Nothing here checks their range, so any
		// int or byte reaches the native side as given.
		return nativePrinterAttributes(timeoutMs, options, new ClientAction<Attributes>(), callback, applicationId, targetDevice);
	}

	/**
	 * Static native entry point. It cannot read instance fields, so the session identifier and
	 * target device travel with every call. The boolean only reports whether the message was sent;
	 * the attributes arrive later through the callback.
	 */
	private native static boolean nativePrinterAttributes(int timeoutMs, byte options, ClientAction<Attributes> actionInstance, ClientActionCallback<Attributes> callback, String applicationId, NFDeviceInstance targetDevice);

	/**
	 * Retrieve matching media format for a specified PDF format, name and rotation.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param pdfFormat PDF file format to determine best matching device printer media
	 *                  format. For Letter pages, specify 2550 x 3300. For A4 pages,
	 *                  specify 2480 x 3508. Specify other formats as appropriate.
	 * @param pdfRotation Rotation value, which can be 0, 90, 180, or 270.
	 * @param mediaName Printer media name, which is obtained from a printer's 
	 *                  attributes.
	 * @param noMatch Controls how the result is returned; true: result should
	 *                contain empty strings when inputs do not contain matching
	 *                values, false: the result should fill in valid values when
	 *                available.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean matchingMediaFormat(ClientActionCallback<MediaFormat> callback, int pdfFormat, int pdfRotation, String mediaName, boolean noMatch) {
		// Same 30000 ms and zero-options defaults. pdfFormat, pdfRotation and mediaName are not
		// validated here, so a rotation other than 0, 90, 180 or 270 is passed on as given.
		return nativeMatchingMediaFormat(30000, (byte)0, new ClientAction<MediaFormat>(), callback, applicationId, targetDevice, pdfFormat, pdfRotation, mediaName, noMatch);
	}

	/**
	 * Retrieve matching media format for a specified PDF format, name and rotation.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param pdfFormat PDF file format to determine best matching device printer media
	 *                  format. For Letter pages, specify 2550 x 3300. For A4 pages,
	 *                  specify 2480 x 3508. Specify other formats as appropriate.
	 * @param pdfRotation Rotation value, which can be 0, 90, 180, or 270.
	 * @param mediaName Printer media name, which is obtained from a printer's 
	 *                  attributes.
	 * @param noMatch Controls how the result is returned; true: result should
	 *                contain empty strings when inputs do not contain matching
	 *                values, false: the result should fill in valid values when
	 *                available.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean matchingMediaFormat(ClientActionCallback<MediaFormat> callback, int timeoutMs, byte options, int pdfFormat, int pdfRotation, String mediaName, boolean noMatch) {
		// noMatch is forwarded as is; whether empty strings or filled-in values come back is
		// decided on the device side and seen only in the MediaFormat delivered to the callback.
		return nativeMatchingMediaFormat(timeoutMs, options, new ClientAction<MediaFormat>(), callback, applicationId, targetDevice, pdfFormat, pdfRotation, mediaName, noMatch);
	}

	/**
	 * Parameter order and types must match the native implementation. Reordering or adding a
	 * parameter here needs the matching change there, or the call fails to bind.
	 */
	private native static boolean nativeMatchingMediaFormat(int timeoutMs, byte options, ClientAction<MediaFormat> actionInstance, ClientActionCallback<MediaFormat> callback, String applicationId, NFDeviceInstance targetDevice, int pdfFormat, int pdfRotation, String mediaName, boolean noMatch);

	/**
	 * Prepare for the upload of a PDF document. The existence
	 * of this method ensures that the target device is capable of rendering a PDF
	 * document. Implementations utilizing this method may or may not use the file
	 * handle that is returned.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param fileName Name of the file to create.
	 * @param fileSize Size of the pre-allocated file.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean prepareDocumentUpload(ClientActionCallback<DocumentFileHandle> callback, String fileName, int fileSize) {
		// Defaults of 30000 ms and options 0. Because fileSize is an int, the largest size that
		// can be requested is Integer.MAX_VALUE bytes, just under 2 GiB.
		return nativePrepareDocumentUpload(30000, (byte)0, new ClientAction<DocumentFileHandle>(), callback, applicationId, targetDevice, fileName, fileSize);
	}

	/**
	 * Prepare for the upload of a PDF document. The existence
	 * of this method ensures that the target device is capable of rendering a PDF
	 * document. Implementations utilizing this method may or may not use the file
	 * handle that is returned.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param fileName Name of the file to create.
	 * @param fileSize Size of the pre-allocated file.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean prepareDocumentUpload(ClientActionCallback<DocumentFileHandle> callback, int timeoutMs, byte options, String fileName, int fileSize) {
		return nativePrepareDocumentUpload(timeoutMs, options, new ClientAction<DocumentFileHandle>(), callback, applicationId, targetDevice, fileName, fileSize);
	}

	/**
	 * A true result means the request was sent, not that the file was created. The handle, if any,
	 * comes only through the callback.
	 */
	private native static boolean nativePrepareDocumentUpload(int timeoutMs, byte options, ClientAction<DocumentFileHandle> actionInstance, ClientActionCallback<DocumentFileHandle> callback, String applicationId, NFDeviceInstance targetDevice, String fileName, int fileSize);

	/**
	 * Print the specified number of copies of the provided document to a printer
	 * with optional values.
	 * 
	 * <p>If the implementation supports the use of PDF, then the document provided
	 * should a well-formed PDF. Otherwise, the data is managed as an opaque set of
	 * bytes.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param copies Number of copies to print
	 * @param options Print job options. For details, see the standard IPP job
	 *                attributes.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printDocument(ClientActionCallback<PrintJob> callback, int copies, Map<String,String> options) {
		// Here the Map parameter is named options but holds the print job options. The byte
		// options are fixed at 0 and the timeout at 30000 ms.
		return nativePrintDocument(30000, (byte)0, new ClientAction<PrintJob>(), callback, applicationId, targetDevice, copies, options);
	}

	/**
	 * Print the specified number of copies of the provided document to a printer
	 * with optional values.
	 * 
	 * <p>If the implementation supports the use of PDF, then the document provided
	 * should a well-formed PDF. Otherwise, the data is managed as an opaque set of
	 * bytes.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param copies Number of copies to print
	 * @param jobOptions Print job options. For details, see the standard IPP job
	 *                   attributes.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printDocument(ClientActionCallback<PrintJob> callback, int timeoutMs, byte options, int copies, Map<String,String> jobOptions) {
		// options is the byte flag field and jobOptions the map of job attributes; the two are
		// separate and must not be swapped when editing this call.
		return nativePrintDocument(timeoutMs, options, new ClientAction<PrintJob>(), callback, applicationId, targetDevice, copies, jobOptions);
	}

	/**
	 * The PrintJob reaching the callback is what cancelPrintJob and getPrintJobStatus take later,
	 * so callers must keep it to act on the job.
	 */
	private native static boolean nativePrintDocument(int timeoutMs, byte options, ClientAction<PrintJob> actionInstance, ClientActionCallback<PrintJob> callback, String applicationId, NFDeviceInstance targetDevice, int copies, Map<String,String> jobOptions);

	/**
	 * Print the specified order assembly slips.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param orderId Order ID of the slips
	 * @param assemblyArea Assembly Area that is responsible for this shipment.
	 * @param slips List of OrderAssemblySlip objects that contain PDF slip data to be
	 *              printed.
	 * @param slipsNotPrinted List of slips that could not be printed.
	 * @param printAllSlips True if all slips must be printed for success; false, otherwise.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printOrderAssemblySlips(ClientActionCallback<ErrorCode> callback, String orderId, String assemblyArea, List<OrderAssemblySlip> slips, List<String> slipsNotPrinted, boolean printAllSlips) {
		// Defaults of 30000 ms and options 0. The caller's slips and slipsNotPrinted lists are
		// passed by reference, as Java passes all objects.
		return nativePrintOrderAssemblySlips(30000, (byte)0, new ClientAction<ErrorCode>(), callback, applicationId, targetDevice, orderId, assemblyArea, slips, slipsNotPrinted, printAllSlips);
	}

	/**
	 * Print the specified order assembly slips.
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param orderId Order ID of the slips
	 * @param assemblyArea Assembly Area that is responsible for this shipment.
	 * @param slips List of OrderAssemblySlip objects that contain PDF slip data to be
	 *              printed.
	 * @param slipsNotPrinted List of slips that could not be printed.
	 * @param printAllSlips True if all slips must be printed for success; false, otherwise.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean printOrderAssemblySlips(ClientActionCallback<ErrorCode> callback, int timeoutMs, byte options, String orderId, String assemblyArea, List<OrderAssemblySlip> slips, List<String> slipsNotPrinted, boolean printAllSlips) {
		// printAllSlips is forwarded unchanged; the ErrorCode delivered to the callback is the
		// only report of the outcome, since the return value covers delivery alone.
		return nativePrintOrderAssemblySlips(timeoutMs, options, new ClientAction<ErrorCode>(), callback, applicationId, targetDevice, orderId, assemblyArea, slips, slipsNotPrinted, printAllSlips);
	}

	private native static boolean nativePrintOrderAssemblySlips(int timeoutMs, byte options, ClientAction<ErrorCode> actionInstance, ClientActionCallback<ErrorCode> callback, String applicationId, NFDeviceInstance targetDevice, String orderId, String assemblyArea, List<OrderAssemblySlip> slips, List<String> slipsNotPrinted, boolean printAllSlips);

	/**
	 * Cancels a print job on a printer device.
	 * 
	 * <p>If the print job is already completed or canceled, then this method
	 * should fail with an appropriate error code.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param job A PrintJob instance returned from a prior print job submission.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean cancelPrintJob(ClientActionCallback<Void> callback, PrintJob job) {
		// The job must come from an earlier print submission. The Void callback carries only
		// success or failure, and a job already completed or canceled is expected to end in an
		// error code.
		return nativeCancelPrintJob(30000, (byte)0, new ClientAction<Void>(), callback, applicationId, targetDevice, job);
	}

	/**
	 * Cancels a print job on a printer device.
	 * 
	 * <p>If the print job is already completed or canceled, then this method
	 * should fail with an appropriate error code.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param job A PrintJob instance returned from a prior print job submission.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean cancelPrintJob(ClientActionCallback<Void> callback, int timeoutMs, byte options, PrintJob job) {
		return nativeCancelPrintJob(timeoutMs, options, new ClientAction<Void>(), callback, applicationId, targetDevice, job);
	}

	private native static boolean nativeCancelPrintJob(int timeoutMs, byte options, ClientAction<Void> actionInstance, ClientActionCallback<Void> callback, String applicationId, NFDeviceInstance targetDevice, PrintJob job);

	/**
	 * Gets the current status of a print job.
	 * 
	 * <p>If the print job has been already completed or canceled, then an 
	 * appropriate status result is obtained.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param job A PrintJob instance returned from a prior print job submission.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean getPrintJobStatus(ClientActionCallback<PrintJobStatus> callback, PrintJob job) {
		// Defaults of 30000 ms and options 0. Completed or canceled jobs still produce a status
		// through the callback rather than a failed send.
		return nativeGetPrintJobStatus(30000, (byte)0, new ClientAction<PrintJobStatus>(), callback, applicationId, targetDevice, job);
	}

	/**
	 * Gets the current status of a print job.
	 * 
	 * <p>If the print job has been already completed or canceled, then an 
	 * appropriate status result is obtained.</p>
	 * 
	 * @param callback Method to receive processed message receipt
	 * @param timeoutMs Maximum time to allow for sending the message to the provider
	 *                  device and for internal processing.
	 * @param options Supported options for use with the implementation. Zero invokes
	 *                no additional options.
	 * @param job A PrintJob instance returned from a prior print job submission.
	 * @return true: message was successfully sent; false: message delivery failed
	 */
	public boolean getPrintJobStatus(ClientActionCallback<PrintJobStatus> callback, int timeoutMs, byte options, PrintJob job) {
		return nativeGetPrintJobStatus(timeoutMs, options, new ClientAction<PrintJobStatus>(), callback, applicationId, targetDevice, job);
	}

	private native static boolean nativeGetPrintJobStatus(int timeoutMs, byte options, ClientAction<PrintJobStatus> actionInstance, ClientActionCallback<PrintJobStatus> callback, String applicationId, NFDeviceInstance targetDevice, PrintJob job);
}

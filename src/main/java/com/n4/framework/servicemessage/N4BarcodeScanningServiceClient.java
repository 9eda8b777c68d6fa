package com.n4.framework.servicemessage;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4BarcodeScanningService;
import com.n4.framework.factory.N4BarcodeScanningServiceCallback;
import com.n4.framework.servicemessage.barcodescanning.Barcode;
import com.n4.framework.servicemessage.barcodescanning.BarcodeScanningServiceClient;
import com.n4.framework.servicemessage.barcodescanning.BarcodeType;
import com.n4.framework.servicemessage.barcodescanning.Frame;
import com.n4.framework.servicemessage.barcodescanning.Result;
import com.n4.framework.util.N4Log;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Class that makes it easy to start a barcode scanning request and send a callback to be told of the updated barcode frames.
 *
 */
public class N4BarcodeScanningServiceClient implements N4BarcodeScanningService
{
	/**
	 * 20000 ms is 20 seconds, used whenever timeoutSeconds is 0 or less.
	 */
	private static final int DEFAULT_TIMEOUT = 20000;

	/////////////////////////////////////////////////////
	//
	//  P U B L I C   M E T H O D S
	//
	/////////////////////////////////////////////////////
	/**
	 * Invokes a barcode scanning service request (this is asynchronous).  Notifications arrive via callback in a handleSetBarcode implementation.
	 *
	 * The returned value in the Result object notification is  defined by the Result but in general the scanning is also streaming so it can receive
	 * a number of callbacks.  Do not hold onto the return value as it may  be updated.
	 *
	 * @param callback the object that implements the callback
	 * @param timeoutSeconds the number of seconds to wait for the request to succeed or fail, a value of 0 or less uses the default timeout
	 * @param hardwareID   hardwareID of the device to scan with
	 * @param desiredBarcodeTypes desired barcode types for the operation, or null if all known barcodes are desired
	 * @param stopAfterFirstBarcode after a barcode has been found, stop scanning.
	 **
	 * @return true if the request was attempted and a scanner initiated, false otherwise e.g. the specified hardwareID has no known device.
	 */
	@Override
	public boolean startBarcodeScanningService( final N4BarcodeScanningServiceCallback callback, final int timeoutSeconds, final String hardwareID,
			final List< BarcodeType> desiredBarcodeTypes, final boolean stopAfterFirstBarcode )
	{
		// if device not found, fail fast
		NFDeviceManagerService.N4DeviceInstance deviceInfo = NFDeviceManagerService.getDeviceForHardwareIDWrapper( hardwareID );
		// Returns before any client is built or the callback is modified.
		if ( deviceInfo == null )
		{
			return false;
		}

		BarcodeScanningServiceClient serviceClient = new BarcodeScanningServiceClient(N4Environment.getApplicationOrClientApplicationID(), deviceInfo.device );

		N4BarcodeScanningServiceClientAction callbackHandler = new N4BarcodeScanningServiceClientAction( callback, stopAfterFirstBarcode );
		// Stored on the callback so stopBarcodeScanningService can cast it back and set the stop
		// flag.
		callback.scanningService = callbackHandler;

		// For example, 5 seconds becomes 5000 ms and 0 becomes 20000. Inputs above 2,147,483
		// seconds overflow int in the multiplication.
		final int timeoutMS = timeoutSeconds > 0 ? timeoutSeconds * 1000 : DEFAULT_TIMEOUT;
		// Null and empty type lists both send the flag as false, meaning no type filter.
		serviceClient.scan(callbackHandler, timeoutMS, desiredBarcodeTypes, desiredBarcodeTypes!=null && !desiredBarcodeTypes.isEmpty() );

		return true;
	}

	/**
	 *
	 * @param callback The n4 scanning callback object received from a call to N4BarcodeScanningServiceCallback.startBarcodeScanningService.
	 */
	@Override
	public boolean stopBarcodeScanningService(final N4BarcodeScanningServiceCallback callback)
	{
		// Only sets a flag; scanning ends when handleResult next returns false, so a result
		// already in flight can still arrive.
		if ( callback.scanningService != null )
		{
			( (N4BarcodeScanningServiceClientAction)callback.scanningService ).m_stopScanning = true;
		}
		return true;
	}

	/////////////////////////////////////////////////////
	//
	//  S M F   C L I E N T   A C T I O N
	//
	/////////////////////////////////////////////////////
	/**
	 * Class for accessing the SMF Barcode Scanning Service Client functionality
	 *
	 */
	@SuppressWarnings( "StringConcatenationArgumentToLogCall" )
	private static class N4BarcodeScanningServiceClientAction implements ClientActionCallback< Result>
	{
		boolean m_stopScanning;
		boolean m_stopAutomaticallyAfterFirstBarcode;
		N4BarcodeScanningServiceCallback m_callback;

		private N4BarcodeScanningServiceClientAction(final N4BarcodeScanningServiceCallback callback, final boolean stopAutomaticallyAfterFirstBarcode)
		{
			m_callback = callback;
			m_stopAutomaticallyAfterFirstBarcode = stopAutomaticallyAfterFirstBarcode;
		}

		@Override
		public boolean handleResult(final ClientAction< Result> smfReturnValue, final boolean timedOut)
		{
			if ( timedOut )
			{
				m_callback.handleShowException(new TimeoutException() );
			}
			else if ( smfReturnValue.exception != null )
			{
				N4Log.e( N4BarcodeScanningServiceClient.class.getSimpleName(), "Action exception: " + smfReturnValue.exception.getMessage() );
				m_callback.handleShowException(smfReturnValue.exception);
			}
			else if ( smfReturnValue.resultValid )
			{
				// The result is delivered before the stop check, so the frame holding the first
				// barcode still reaches the callback.
				m_callback.handleSetBarcode(smfReturnValue.result);
				if ( m_stopAutomaticallyAfterFirstBarcode )
				{
					// Only the first frame is examined; barcodes found only in later frames do not
					// trigger the automatic stop.
					List< Frame> frames = smfReturnValue.result.getFrames();
					if ( frames != null && !frames.isEmpty() )
					{
						List< Barcode> barcodes = frames.get( 0 ).getBarcodes();
						if ( barcodes != null && !barcodes.isEmpty() )
						{
							m_stopScanning = true;
						}
					}
				}
			}
			// Equivalent to !m_stopScanning && canRequestMoreResults.
			boolean keepGoing = ! ( m_stopScanning || !  smfReturnValue.canRequestMoreResults );
			return keepGoing;
		}
	}

}

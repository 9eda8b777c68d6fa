package com.n4.framework.servicemessage;

import com.n4.framework.factory.N4BLEScanService;
import com.n4.framework.factory.N4BLEScanServiceCallback;
import com.n4.framework.servicemessage.blescan.BLEScanResult;
import com.n4.framework.servicemessage.blescan.BLEScanServiceClient;
import com.n4.framework.util.N4Log;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Implementation of N4BLEScanService. Uses SMF Service client communication to the local SMF Daemon service to run a
 * Bluetooth LE scan and deliver the scan results to the callback.
 *
 */
public class N4BLEScanServiceClient implements N4BLEScanService
{
	private static final String LOG_TAG = N4BLEScanServiceClient.class.getSimpleName();

	private NFDeviceIdentifier m_localSMFDaemonID;
/////////////////////////////////////////////////////
	//
	//  O B J E C T   L I F E C Y C L E
	//
	/////////////////////////////////////////////////////

	/**
	 * CTOR that uses the local SMF Daemon service as the service.
	 * @param localSMFDaemonID
	 */
	public N4BLEScanServiceClient(NFDeviceIdentifier localSMFDaemonID)
	{
		m_localSMFDaemonID = localSMFDaemonID;
	}
	/////////////////////////////////////////////////////
	//
	//  P U B L I C   M E T H O D S
	//
	/////////////////////////////////////////////////////
	/**
	 *
	 * @param callback                  callback handle on the calling side
	 * @param timeoutMSec              timeout parameter in milliseconds. If not specified, a device specific default value is used
	 * @param desiredNames             if empty, scans for all bluetooth devices. If not empty, scans for the first advertisement with the provided name
	 * @param desiredServiceUUIDs      if empty, scans for all bluetooth devices. If not empty, scans for the first advertisement with for which the first 16 bytes
	 *                                 match a provided UUID.
	 * @return true if scanning started.
	 */
	@Override
	public boolean startBLEScanService(final N4BLEScanServiceCallback callback, final int timeoutMSec, final List< String > desiredNames, final List< String > desiredServiceUUIDs)
	{
		// A new service client is made for every scan, always bound to the local daemon ID.
		BLEScanServiceClient service = new BLEScanServiceClient(m_localSMFDaemonID);

		N4BLEScanServiceClientAction serviceClient = new N4BLEScanServiceClientAction(callback);
		// Stored on the callback so stopBLEScanService can find this action later by casting it
		// back.
		callback.scanService = serviceClient;

		// A timeout of 0 is passed with its flag false. Null and empty lists are treated alike:
		// either disables that filter.
		service.doScan( serviceClient, timeoutMSec, timeoutMSec != 0, desiredNames, desiredNames != null && !desiredNames.isEmpty(), desiredServiceUUIDs, desiredServiceUUIDs != null && !desiredServiceUUIDs.isEmpty() );
		// Always true; this does not report whether doScan actually started.
		return true;
	}

	/**
	 * @param scanService The n4 scan service object received from a call to N4BLEScanServiceCallback.startBLEScanService.
	 */
	@Override
	public boolean stopBLEScanService(final N4BLEScanServiceCallback scanService)
	{
		// Only sets a flag, read when the next result arrives, so one more result may still be
		// delivered. Calling this before a scan was started does nothing.
		if ( scanService.scanService != null )
		{
			( (N4BLEScanServiceClientAction)scanService.scanService ).m_stopScan = true;
		}
		return true;
	}


	/////////////////////////////////////////////////////
	//
	//  S M F   C L I E N T   A C T I O N
	//
	/////////////////////////////////////////////////////
	/**
	 * Class for accessing the SMF BluetoothLE Scan Service Client functionality
	 *
	 */
	private static class N4BLEScanServiceClientAction implements ClientActionCallback< List< BLEScanResult > >
	{
		private final N4BLEScanServiceCallback m_callback;
		private boolean m_stopScan;

		private N4BLEScanServiceClientAction(final N4BLEScanServiceCallback callback)
		{
			m_callback = callback;
		}

		@Override
		public boolean handleResult(final ClientAction< List< BLEScanResult > > smfReturnValue, final boolean timedOut)
		{
			// Timeout is checked first, then exception. An invalid result without an exception
			// reaches the callback not at all.
			if ( timedOut )
			{
				m_callback.handleShowException(new TimeoutException());
			}
			else if ( smfReturnValue.exception != null )
			{
				N4Log.e(LOG_TAG, "Action exception: " + smfReturnValue.exception.getMessage());
				m_callback.handleShowException(smfReturnValue.exception);
			}
			else if ( smfReturnValue.resultValid )
			{
				m_callback.handleScanResult(smfReturnValue.result);
			}
            // A timeout or error does not end the scan by itself; requests continue while not
            // stopped and the remote still has results.
            boolean keepRoaming = ! m_stopScan && smfReturnValue.canRequestMoreResults;
			return keepRoaming;
		}
	}

}

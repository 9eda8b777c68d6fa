/*
 * Runs a Bluetooth LE scan and delivers batched device results to a callback on the main thread.
 * startBLEScanService stores the filter settings, starts a HandlerThread and posts the scan setup
 * to it. The ScanCallback collects accepted devices into m_scanResults, keyed by MAC address.
 * run() is posted on a main-looper handler every SCAN_RESULT_DELAY milliseconds; it drains that
 * map and passes the batch to the callback. m_scanResults is shared between the scan callback and
 * the main thread and is guarded by its own monitor. stopBLEScanService stops the scan, quits the
 * thread and cancels pending drains.
 */
package com.n4.android.framework.factory;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.n4.framework.factory.N4BLEScanService;
import com.n4.framework.factory.N4BLEScanServiceCallback;
import com.n4.framework.servicemessage.blescan.BLEScanResult;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4AndroidBluetoothBeaconScanner implements N4BLEScanService, Runnable {
	private static final String LOG_TAG = "BluetoothBeaconScanner";
	/**
	 * Milliseconds between result batches, and before the first one.
	 */
	private static final int SCAN_RESULT_DELAY = 1500;
	
	private Activity m_mainActivity;
	private int m_threshold;
	private ArrayList<String> m_manufacturers;
	
	private BluetoothLeScanner m_bluetoothScanner;
	
	private ArrayList<String> m_macAddresses;
	private Handler m_resultHandler;
	private N4BLEScanServiceCallback m_callback;
	private Handler m_handler;
	private HandlerThread m_handlerThread;
	/**
	 * Holds one entry per MAC address seen since the last drain.
	 */
	private Map<String, BLEScanResult> m_scanResults = new HashMap<>(32);
	

	private ScanCallback m_bluetoothScanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			super.onScanResult(callbackType, result);
			int rssi = result.getRssi();
			
			// A hard gate comes before the threshold check: only RSSI above -65 dBm, or a
			// lost-match event, gets through. For example, -70 is dropped even when the threshold
			// is -80.
			if(rssi > -65 || callbackType == ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
				BluetoothDevice device = result.getDevice();
				String manufacturer = device.getName();
				String macAddress = device.getAddress();
				System.out.println("BLE-Scan-Result: name=" +  manufacturer +"; address=" + macAddress	+ "; rssi=" + rssi	+ "; callbackType=" + callbackType);
								
				synchronized (m_scanResults) {
					if(StringHelper.isEmpty(macAddress))
						return;
					
					if(callbackType == ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
						m_scanResults.remove(macAddress);
						return;
						}
					
					// Because of the gate above, a threshold of -64 or lower adds no further
					// filtering. With a threshold of -60, a reading of -62 passes the gate but is
					// rejected here.
					if(rssi >= m_threshold) {
						// without a manufacturer list every device is accepted
						boolean include = false;
						// With a manufacturer list, the device name must equal one of its entries,
						// so unnamed devices are excluded.
						if(m_manufacturers != null) {
							if(!StringHelper.isEmpty(manufacturer))
								for(String man : m_manufacturers)
									if(StringHelper.equals(manufacturer, man)) {
										include = true;
										break;
										}
							}
						else
							include = true;
						
						if(include) {
							BLEScanResult existing = m_scanResults.get(macAddress);
							// Repeat sightings within one batch are merged: the latest non-empty
							// name wins and the strongest RSSI is kept. Readings of -60 then -55
							// give -55, and -55 then -60 also give -55.
							if(existing != null) {
								if(!StringHelper.isEmpty(manufacturer))
									existing.setManufacturer(manufacturer);
								if(rssi > existing.getRssi())
									existing.setRssi(rssi);
								}
							else {
								existing = new BLEScanResult();
								existing.setManufacturer(manufacturer);
								existing.setMACAddress(macAddress);	
								existing.setRssi(rssi);
								m_scanResults.put(macAddress, existing);
								} 
							}
						}
					}
				}
			}
		
		@Override
		public void onScanFailed(int errorCode) {
			Log.w(LOG_TAG, "Bluetooth scan failed: " + errorCode);
			}
		};


	public N4AndroidBluetoothBeaconScanner(Activity mainActivity) {
		m_mainActivity = mainActivity;
		// Bound to the main looper, so both run() and the exception callback are invoked on the
		// main thread.
		m_resultHandler = new Handler(m_mainActivity.getMainLooper());
		}
		
	
	@Override
	public boolean startBLEScanService(N4BLEScanServiceCallback callback, int threshold, List<String> manufacturers, List<String> macAddresses) {
		m_callback = callback;
		// Marks this scanner as the owner, which stopBLEScanService checks before stopping the
		// scan.
		callback.scanService = this;
		
		m_threshold = threshold;
		// Null or empty lists leave the field unchanged.
		if(manufacturers != null && manufacturers.size() > 0) {
			m_manufacturers = new ArrayList<>(manufacturers.size());
			m_manufacturers.addAll(manufacturers);
			}
		
		if(macAddresses != null && macAddresses.size() > 0) {
			m_macAddresses = new ArrayList<>(macAddresses.size());
			m_macAddresses.addAll(macAddresses);
			}
				
		// Scan setup runs on this dedicated thread, not on the caller's thread.
		m_handlerThread = new HandlerThread("BLEScannerThread");
		m_handlerThread.start();
		m_handler = new Handler(m_handlerThread.getLooper());
		
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				startBluetoothScanning();
				}
			});
		
		// Returns true before setup has run. Setup failures reach the callback later through
		// handleShowException.
		return true;
		}

	private void startBluetoothScanning() {
		try {
			BluetoothManager man = (BluetoothManager)m_mainActivity.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter adapter = man.getAdapter();
			// Both failures throw so that the catch below reports them to the callback on the main
			// thread.
			if(adapter == null) {
				Log.w(LOG_TAG, "Failed to construct a BluetoothAdapter");
				throw new RuntimeException("No BluetoothAdapter"); 
				}
			else if(!adapter.isEnabled()) {
				Log.w(LOG_TAG, "Bluetooth not enabled");
				throw new RuntimeException("Bluetooth not enabled");
				}

			BluetoothLeScanner bluetoothScanner = adapter.getBluetoothLeScanner();

			if(bluetoothScanner != null) {
				List<ScanFilter> filters = null;
				// One ScanFilter per MAC address. Null filters mean no address filtering.
				if(m_macAddresses != null && m_macAddresses.size() > 0) {
					filters = new ArrayList<>();
					for(String mac : m_macAddresses) {
						ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
						filterBuilder.setDeviceAddress(mac);
						filters.add(filterBuilder.build());
						}
					}
				
				ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
				// A zero delay delivers each advertisement immediately; batching is done by run().
				settingsBuilder.setReportDelay(0);
				settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
				settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
				settingsBuilder.setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT);
				settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
				bluetoothScanner.startScan(filters, settingsBuilder.build(), m_bluetoothScanCallback);
				}
			else
				Log.e(LOG_TAG, "Failed to start bluetooth scan");
			
			// The drain is scheduled even when no scanner was obtained, so the callback then
			// receives empty batches.
			this.m_bluetoothScanner = bluetoothScanner;
			m_resultHandler.postDelayed(this, SCAN_RESULT_DELAY);
			}
		catch(Exception ex) {
			
			Log.wtf(LOG_TAG, "Exception caught while setup bluetooth scans",ex);
			final Exception fex = ex;
			m_resultHandler.post(new Runnable() {					
				@Override
				public void run() {
					m_callback.handleShowException(fex);
					}
				});
			}
		}
	
	
	@Override
	public boolean stopBLEScanService(N4BLEScanServiceCallback callback) {
		// The scan is stopped only when this callback owns the scanner.
		if(callback.scanService == this) {
			if(m_bluetoothScanner != null) {
				m_bluetoothScanner.stopScan(this.m_bluetoothScanCallback);
				m_bluetoothScanner = null;
				}
			}
		
		if(m_handlerThread != null) {
			// Setup still queued on the scanner thread runs before this, so its scan and timer
			// are stopped as well.
			final boolean stopScan = callback.scanService == this;
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					if(stopScan && m_bluetoothScanner != null) {
						m_bluetoothScanner.stopScan(m_bluetoothScanCallback);
						m_bluetoothScanner = null;
						}
					// Setup queued ahead of this task may call postDelayed after the removal at
					// the end of stop. This pass on the main thread removes that drain again once
					// m_handlerThread has been cleared.
					m_resultHandler.post(new Runnable() {
						@Override
						public void run() {
							if(m_handlerThread == null)
								m_resultHandler.removeCallbacks(N4AndroidBluetoothBeaconScanner.this);
							}
						});
					}
				});
			// quitSafely still runs messages that are already due, so queued setup and the stop
			// task above both execute.
			m_handlerThread.quitSafely();
			m_handlerThread = null;
			m_handler = null;
			}
		
		if(m_resultHandler != null)
			m_resultHandler.removeCallbacks(this);
		return true;
		}
	
	
	/**
	 * Copies and clears the map under its lock, then reschedules itself. The callback runs outside
	 * the lock so that scan callbacks are not blocked, and it receives an empty list when nothing
	 * was seen.
	 */
	@Override
	public void run() {
		ArrayList<BLEScanResult> results = new ArrayList<>();
		synchronized (m_scanResults) {
			for(BLEScanResult r : m_scanResults.values())
				results.add(r);
			m_scanResults.clear();
			m_resultHandler.postDelayed(this, SCAN_RESULT_DELAY);
			}
		m_callback.handleScanResult(results);		
		}
	}

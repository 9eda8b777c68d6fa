package com.n4.framework.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.n4.framework.servicemessage.NFDeviceConnection;
import com.n4.framework.servicemessage.NFDeviceConnectionType;
import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceIdentifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One handler and reader thread per opened serial port; received bytes go to a native peer created
 * in the constructor and destroyed in delete(), or in create() when open() fails.
 */
public class UsbSerialDriverHandler extends Thread
{
	static
	{
		// Runs once when the class loads, before any native method below can be called.
		System.loadLibrary("N4ServiceMessageFramework"); // library needs to be loaded only once
	}
	private static final String TAG = UsbSerialDriverHandler.class.getSimpleName();
	private static UsbManager usbManager;

	// set in setContext()
	private static Context applicationContext;

	// static initialized
	private static Map<UsbSerialPort, UsbSerialDriverHandler> portsAndHandlers = new HashMap<UsbSerialPort, UsbSerialDriverHandler>();

	private final UsbSerialPort serialPort;

	// obtained in the constructor
	private UsbDevice usbDevice;

	private NFDeviceIdentifier deviceIdentifier;
	private NFDeviceConnection deviceConnection;

	// part of C++ side
	private final long cppThis; // pointer to C++ object

	protected native long createCxxObj();
	protected static native void destroyCxxObj(long cppThis);
	protected static native int  notifyDiscovery(long cppThis, NFDeviceIdentifier deviceIdentifier, NFDeviceConnection deviceConnection, boolean connected);
	protected static native void dataReceived(long cppThis, byte[] data, int len);
	protected static native void testCxxSide(long cppThis, byte[] data);

	/**
	 * Must run before startUsbFinderThread, findAndOpenUsbSerialPorts or open, which all return
	 * early while usbManager is null. Only the application context is kept for the Toast in
	 * open().
	 */
	public static void setContext(Context context)
	{
		applicationContext = context.getApplicationContext();
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	}

	private UsbSerialDriverHandler(UsbSerialPort serialPort)
	{
		// The port is part of the thread name so each reader can be told apart in logs.
		super("UsbSerialDriverHandler Thread for Port " + serialPort);

		this.serialPort = serialPort;
		usbDevice = this.serialPort.getDriver().getDevice();
		// A failure here is only logged; deviceIdentifier and deviceConnection then stay null and
		// are passed to notifyDiscovery as null.
		try
		{
			deviceIdentifier = createDeviceIdentifier(usbDevice);
			deviceConnection = createDeviceConnection(usbDevice);
		}
		catch (Exception e)
		{
			Log.e(TAG, "usb, createDeviceIdentifier or createDeviceConnection failed with", e);
		}
		// The native peer is created last; its handle must reach destroyCxxObj exactly once, which
		// happens in delete(), or in create() when open() fails.
		cppThis = createCxxObj();
	}

	/**
	 * The scan runs on the calling thread; only each opened port gets its own reader thread.
	 */
	public static void startUsbFinderThread()
	{
		if (usbManager == null) {
			Log.e(TAG, "usb, Context is not set yet (call UsbSerialDriverHandler.setContext() before findUsbSerialPorts())");
			return;
		}

		try {
			findAndOpenUsbSerialPorts();
		}
		catch (NullPointerException e) // on emulators without USB port
		{
			Log.e(TAG, "usb, Emulator without USB, UsbSerialDriver disabled", e);
			// With usbManager null every later call returns early, until setContext is called
			// again.
			usbManager = null;
			// this deactivates UsbSerialDriver handling
		}
	}

	/**
	 * Returns -11 without context, -10 when the port list is unavailable, otherwise 0, even when
	 * no port is found or every open fails.
	 */
	public static synchronized int findAndOpenUsbSerialPorts()
	{
		if (usbManager == null)
		{
			Log.e(TAG, "usb, Context is not set yet (call UsbSerialDriverHandler.setContext() before findUsbSerialPorts())");
			return -11;
		}

		List<UsbSerialPort> serialPorts = findUsbSerialPorts();
		if (serialPorts == null)
		{
			return -10;
		}

		if (serialPorts.isEmpty())
		{
			Log.e(TAG, "usb, No USB devices found!");
		}
		// When no ports remain, every existing handler is notified as disconnected, closed and
		// dropped.
		if (serialPorts.size() == 0)
		{
			// iterate over a copy, delete() removes entries from the map
			for (UsbSerialDriverHandler serialDriver : new ArrayList<UsbSerialDriverHandler>(portsAndHandlers.values()))
			{
				Log.d(TAG, "usb, Closing serial port " + serialDriver.serialPort);
				delete(serialDriver);
			}
			portsAndHandlers.clear();
		}

		// check if UsbSerialDriverHandler for port are already created
		if (portsAndHandlers.size() == 0)   // TODO check more that one
		{
			// Ports are opened only while the map is empty; once any handler exists, newly found
			// ports are not opened here.
			for (UsbSerialPort port : serialPorts)
			{
				Log.d(TAG, "usb, Opening serial port " + port);
				// The result is ignored; a port whose open fails is simply absent from the map.
				create(port);
				// TODO check if port is in list
				// TODO start again if port aready in list, keep list even when app exit?, continue for multiple serial devices
			}
		}
		return 0;
	}

	/**
	 * Order is open, register, start the reader, then notify the native side as connected. Returns
	 * null when open() fails; nothing is registered or started then.
	 */
	public static UsbSerialDriverHandler create(UsbSerialPort serialPort)
	{
		Log.i(TAG, "usb, create UsbSerialDriverHandler and start Thread");
		UsbSerialDriverHandler usbSerialDriver = new UsbSerialDriverHandler(serialPort);

		if (usbSerialDriver.open() < 0)
		{
			// open failed
			destroyCxxObj(usbSerialDriver.cppThis);
			return null;
		}

		portsAndHandlers.put(serialPort, usbSerialDriver);

		// TODO start terminal is blocking at the device
		// start terminal before notification
		usbSerialDriver.start();

		// A negative result is only logged; the handler stays registered and its thread keeps
		// running.
		int result = notifyDiscovery(usbSerialDriver.cppThis, usbSerialDriver.deviceIdentifier, usbSerialDriver.deviceConnection, true);
		if (result < 0)
			Log.e(TAG, "usb, notifyDiscovery(true) failed with code " + result);
		else
			Log.i(TAG, "usb, notifyDiscovery(true) succeded");

		return usbSerialDriver;
	}

	// TODO maybe static initialized instead synchronized create and delete
	protected static void delete(UsbSerialDriverHandler usbSerialDriver)
	{
		Log.i(TAG, "usb, port closed, exit UsbSerialDriverHandler Thread");

		// The native side hears about the disconnect while the port is still open and the peer
		// still exists.
		int result = notifyDiscovery(usbSerialDriver.cppThis, usbSerialDriver.deviceIdentifier, usbSerialDriver.deviceConnection, false);
		if (result < 0)
			Log.e(TAG, "usb, notifyDiscovery(false) failed with code " + result);
		else
			Log.i(TAG, "usb, notifyDiscovery(false) succeded");

		usbSerialDriver.close();

		// synchronized here ???
		synchronized (portsAndHandlers)
		{
			// Interrupting wakes the reader from sleep, so run() ends through
			// InterruptedException.
			usbSerialDriver.interrupt();

			// Wait for the reader to end so it no longer uses cppThis.
			if (usbSerialDriver != Thread.currentThread())
			{
				boolean interrupted = false;
				while (usbSerialDriver.isAlive())
				{
					try
					{
						usbSerialDriver.join();
					}
					catch (InterruptedException e)
					{
						interrupted = true;
					}
				}
				if (interrupted)
					Thread.currentThread().interrupt();
			}

			portsAndHandlers.remove(usbSerialDriver.serialPort);

			// Last step; cppThis must not be passed to native code after this.
			destroyCxxObj(usbSerialDriver.cppThis);
		}
	}

	// helper functions
	private static List<UsbSerialPort> findUsbSerialPorts()
	{
		Log.v(TAG, "usb, Refreshing device list ...");
		if (usbManager == null)
		{
			Log.e(TAG, "usb, Context is not set yet (call UsbSerialDriverHandler.setContext() before findUsbSerialPorts())");
			return null;
		}

		// Collects every port of every driver the default prober finds; null drivers are skipped.
		// Gives an empty list when no device is attached.
		UsbSerialProber serialProber = UsbSerialProber.getDefaultProber();// or with custom prober
		List<UsbSerialDriver> drivers = serialProber.findAllDrivers(usbManager);
		List<UsbSerialPort> result = new ArrayList<UsbSerialPort>();

		for (UsbSerialDriver driver : drivers)
		{
			if (driver == null)
				continue;
			List<UsbSerialPort> ports = driver.getPorts();
			Log.v(TAG, String.format("+ %s: %s port%s", driver, ports.size(), ports.size() == 1 ? "" : "s"));
			result.addAll(ports);
		}
		return result;
	}

	public int open()
	{
		if (usbManager == null)
		{
			Log.e(TAG, "usb, Context is not set yet (call UsbSerialDriverHandler.setContext() before open())");
			return -1; // TODO define
		}

		// A null connection means the device could not be opened, which is reported as missing
		// permission.
		UsbDeviceConnection usbConnection = usbManager.openDevice(usbDevice);

		if (usbConnection == null)
		{
			String errorText = "Missing permissions for USB device, power-cycle Payment and give permanent permission";

			Log.e(TAG, "usb, " + errorText);

			Context context = applicationContext;
			if (context != null)
			{
				// TODO any error's from async Java-side cannot be reported back to C++-side
				Toast.makeText(context, errorText, Toast.LENGTH_LONG).show();
			}

			// The same -11 that findAndOpenUsbSerialPorts uses for a missing context.
			return -11;
		}

		// Before API 21 the device offers no serial, so it is read from the open connection and
		// replaces the fallback serial.
		if (Build.VERSION.SDK_INT < 21)
		{
			String serial = usbConnection.getSerial();
			deviceIdentifier.setSerial(serial);
		}

		try
		{
			// always locked for multiple opens :-(
			serialPort.open(usbConnection);
			// 115200 baud, 8 data bits, 1 stop bit, no parity.
			serialPort.setParameters(115200, 8, 1, UsbSerialPort.PARITY_NONE); //setup here and/or in driver
			serialPort.setDTR(true); // present in cdcAcm driver, but fails with pl2303
			serialPort.setRTS(true); // present in cdcAcm driver, but fails with pl2303

			// Register for USB removal intent: process exit, enter secure mode?!
			// service thread?!
			return 0; // success
		}
		catch (IOException e)
		{
			// Deal with error.
			Log.e(TAG, "usb, Error setting up device: " + e.getMessage(), e);
			// Don't complain on close
			try
			{
				// On any setup error the port is closed again; a failing close is ignored so the
				// caller still gets -3.
				serialPort.close();
			}
			catch (IOException e2)
			{
				// Ignore.
			}
			return -3;
		}
	}

	/**
	 * Returns 0 or -4. Only the port is closed; the thread, the map entry and the native peer are
	 * left to delete().
	 */
	public int close() // can return long indicating success
	{
		int status = 0;

		try
		{
			serialPort.close();
		}
		catch (IOException e)
		{
			Log.e(TAG, "usb, Error closing device: " + e.getMessage(), e);
			status = -4;
		}
		return status;

	}

	/**
	 * Returns the library's write result, -12 when the port is closed, -5 on IOException.
	 */
	public int write(byte[] data, int timeout)
	{
		if (!serialPort.isOpen())
		{
			Log.e(TAG, "usb, write() called closed port, len " + data.length);
			return -12;		// error "device close"
		}
		try
		{
			Log.i(TAG, "usb, write() called with len " + data.length);
			return serialPort.write(data, timeout);
		}
		catch (IOException e)
		{
			Log.e(TAG, "usb, Error writing to device: " + e.getMessage(), e);
			return -5; // error "device write failed"
		}
	}

	@Override
	public void run()
	{
		// One buffer is reused for every read; only the first bytesRead bytes are valid in each
		// dataReceived call.
		byte[] readBuffer = new byte[1024]; // ??? move to member or pass all from C++

		try
		{
			while (true)
			{
				// Gives the loop a point where an interrupt is seen even when reads keep returning
				// nothing.
				sleep(1);
				if (!serialPort.isOpen()) // TODO: check, afterClose never happens - Thread gets interrupted before
				{
					Log.i(TAG, "usb, port closed");
					return;
				}
				try
				{
					// Waits up to 100 ms; a result of 0 or less means nothing arrived and the loop
					// simply goes on.
					int bytesRead = serialPort.read(readBuffer, 100); // ??? infinit timeout
					if (bytesRead > 0)
					{
						Log.i(TAG, "usb, dataReceived at java side, len " + bytesRead);
						dataReceived(cppThis, readBuffer, bytesRead);
					}
				}
				catch (IOException e)
				{
					// The 5 s pause after a read error keeps a removed device from spinning the
					// loop; it still ends on interrupt.
					Log.d(TAG, "usb, IOException while reading from device" + e.getMessage());
					// TODO: send USB removal intent to service thread
					// Nexus: stays here for every reconnect
					sleep(5000);
				}
			}
		}
		catch (InterruptedException e)
		{
			Log.d(TAG, "usb, UsbSerialReaderThread interrupted -> terminating");
			// ??? kill serial port for nexus
		}
	}

	// TODO: no primitive to C++ but NFDeviceConnectionPeer on C++ side .
	// TODO: supports also several USB devices

	// TODO: move to UsbMacInterface
	protected static NFDeviceIdentifier createDeviceIdentifier(UsbDevice usbDevice)
	{
		// Names and serial are read only on API 21 and later; below that they stay null.
		String productName = null;
		String manufacturerName = null;
		String serial = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			manufacturerName = usbDevice.getManufacturerName();
			productName = usbDevice.getProductName();
			serial = usbDevice.getSerialNumber();
		}

		// Every device without a serial gets the same fallback value, so such devices share an
		// identifier.
		String serialNumber;
		if (serial == null)
		{ // need to re-think serial number:
			// fallback serial when the device reports none
			serialNumber = "00000000-1111-2222-3333-000000000000";
		} else
		{
			serialNumber = serial;
		}


		// An empty string counts as unavailable, the same as null.
		boolean manufacturerNameAvailable = (manufacturerName != null && manufacturerName.length() > 0);
		boolean productNameAvailable = (productName != null && productName.length() > 0);

		// TODO: check availability of names on startup, send Error to N4Error journey if missing (may disable JSW handling as USB is used too fror other devices)
		NFDeviceDescriptor deviceDescriptor = new NFDeviceDescriptor(
				usbDevice.getVendorId(), usbDevice.getProductId(),
				manufacturerName, manufacturerNameAvailable,           // TODO, TBC: remove productString and manufacturerString from NFDeviceDescriptor, use at build of DeviceName
				productName, productNameAvailable);
		return new NFDeviceIdentifier(deviceDescriptor, serialNumber, true, null, false);
	}

	// TODO: move to UsbMacInterface
	// @optimize : get USB info and serial from JSW IO properties
	protected static NFDeviceConnection createDeviceConnection(UsbDevice usbDevice)
	{
		// A device path such as "/dev/bus/usb/001/002" gives "J:/dev/bus/usb/001/002"; the device
		// id is passed as a decimal string.
		String connectionName = "J:" + usbDevice.getDeviceName();
		return new NFDeviceConnection(NFDeviceConnectionType.USB, connectionName, Integer.toString(usbDevice.getDeviceId()), null, false);
	}
}

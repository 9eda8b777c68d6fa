/*
 * Collects status and version data from a Maxim device through a MaximStatusConnector, keeps it in
 * fields, and exposes it through getters and listener callbacks. activate creates the connector
 * and connects on a background thread. Each connection or boot callback starts a chain of requests
 * in which every response handler stores its data and then sends the next request: self-test,
 * firmware type, basic versions, serial and uid, then, for "aoflow" or "payment" firmware, the CT,
 * PW, MCL, AXP and DP version sets, ending in the MaximStatusUpdateListener. Separately,
 * startSecurityStatusUpdate runs a timer that polls the security monitor and reports through the
 * SecurityStatusUpdateListener, while fillView and fillSecurityView are hooks a subclass can
 * override to redraw.
 */
package eu.quavaro.viewhelper;

import eu.quavaro.maxim.MaximStatusConnector;
import eu.quavaro.util.Logger;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * StatusHelper
 *
 * Helper to interact with the Maxim.
 *
 * This does not directly modify any controls, but starts and
 * uses the MaximStatusConnector.
 *
 * The Helper collects all data from the Maxim, stores it internally, and
 * provides methods for other objects to retrieve data.
 * 
 */
public class StatusHelper {
	protected static Logger logger = new Logger(StatusHelper.class.getSimpleName());

	/**
	 * Null until activate runs, and null again once the background thread started by deactivate
	 * finishes; many request wrappers below dereference it without a check, so they need an active
	 * connector.
	 */
	private MaximStatusConnector statusConnector = null;

	/**
	 * Each string field holds "unknown" until the request chain fills it in; version fields are
	 * overwritten with whatever the version map returns for their key.
	 */
	private String firmwareType = "unknown";
	private String firmwareDate = "unknown";
	private String firmwareVersion = "unknown";
	private String terminalHardwareVersion = "unknown";
	private String contactVersion = "unknown";
	private String contactlessVersion = "unknown";
	private String serial = "unknown";
	private String uid = "unknown";
	private String selfTest = "unknown";
	private long selfTestNumeric = 0;
	private String date = "unknown";
	/**
	 * Created once by startSecurityStatusUpdate and reused, so repeated calls never start a second
	 * polling timer.
	 */
	private Timer secTimer = null;
	private String ifmSoftware = "unknown";
	private String ifmHardware = "unknown";
	private String pcdSoftware = "unknown";
	private String pcdHardware = "unknown";

	private String ctKernelName="unknown";
	private String ctKernelVersion ="unknown";
	private String ctKernelHash = "unknown";
	private String ctKernelConfigVersion = "unknown";
	private String axpKernelName="unknown";
	private String axpKernelVersion ="unknown";
	private String axpKernelHash = "unknown";
	private String pwKernelName="unknown";
	private String pwKernelVersion ="unknown";
	private String pwKernelHash = "unknown";
	private String pwKernelConfigVersion = "unknown";
	private String dpKernelName="unknown";
	private String dpKernelVersion ="unknown";
	private String dpKernelHash = "unknown";
	private String mclKernelName = "unknown";
	private String mclKernelVersion = "unknown";
	private String mclKernelHash = "unknown";

	private String freeRTOSVersion = "unknown";
	private String selectAppVersion = "unknown";

	/**
	 * Security monitor values stay zero until the first monitor response arrives and are zeroed
	 * again on each boot indication.
	 */
	private int secalm = 0;
	private int secdiag = 0;
	private long dlrtc = 0;
	private boolean warning = false;
	private boolean alert = false;
	/**
	 * Set to false only by updateSecurityMonitor and back to true by resetStatusInformation, so it
	 * tells whether any monitor response has arrived since the last boot.
	 */
	private boolean stateUnknown = true;
	/**
	 * Gates every security monitor request, both the timer polls and the extra request after each
	 * self-test.
	 */
	protected boolean collectSecurityStatus = false;

	private MaximStatusConnector.BootListener bootListener = null;
	private MaximStatusConnector.DeviceStatusListener paymentStatusUpdateListener = null;
	private MaximStatusUpdateListener maximStatusUpdateListener = null;
	private SecurityStatusUpdateListener securityStatusUpdateListener = null;
	/**
	 * Kept here as well as on the connector so activate can hand it to a connector created later.
	 */
	private MaximStatusConnector.BootloaderListener bootloaderListener = null;

	public int getSecalm() {
		return secalm;
	}

	public int getSecdiag() {
		return secdiag;
	}

	public long getDlrtc() {
		return dlrtc;
	}

	/**
	 * setBootListener
	 *
	 * Set a listener to be notified about a boot indication.
	 * @param listener the listener
	 *
	 */
	public void setBootListener(MaximStatusConnector.BootListener listener) {
		bootListener = listener;
	}

	/**
	 * setPaymentStatusUpdateListener
	 *
	 * Set a listener to receive updates to the payment status
	 * @param listener the listener
	 *
	 */
	public void setPaymentStatusUpdateListener(MaximStatusConnector.DeviceStatusListener listener) {
		paymentStatusUpdateListener = listener;
	}

	/**
	 * Runs on each boot indication so values from before the reboot are not reported;
	 * firmwareVersion and selfTestNumeric are not touched and keep their values until the chain
	 * overwrites them.
	 */
	private void resetStatusInformation() {
		firmwareType = "unknown";
		firmwareDate ="";
		terminalHardwareVersion = "unknown";
		serial = "unknown";
		uid = "unknown";
		selfTest = "unknown";
		date = "unknown";
		contactlessVersion = "unknown";
		contactVersion = "unknown";

		ifmSoftware = "unknown";
		ifmHardware = "unknown";
		pcdSoftware = "unknown";
		pcdHardware = "unknown";

		ctKernelName="unknown";
		ctKernelVersion ="unknown";
		ctKernelHash = "unknown";
		ctKernelConfigVersion = "unknown";
		axpKernelName="unknown";
		axpKernelVersion ="unknown";
		axpKernelHash = "unknown";
		pwKernelName="unknown";
		pwKernelVersion ="unknown";
		pwKernelHash = "unknown";
		pwKernelConfigVersion = "unknown";
		dpKernelName="unknown";
		dpKernelVersion ="unknown";
		dpKernelHash = "unknown";
		mclKernelName = "unknown";
		mclKernelVersion = "unknown";
		mclKernelHash = "unknown";

		freeRTOSVersion = "unknown";
		selectAppVersion = "unknown";

		secalm = 0;
		secdiag = 0;
		dlrtc = 0;
		warning = false;
		alert = false;
		stateUnknown = true;
	}

	public String getContactlessVersion() { return contactlessVersion;}
	public String getContactVersion() {return contactVersion;}
	public String getFirmwareType() {return firmwareType;}
	public String getFirmwareDate() {return firmwareDate;}
	public String getFirmwareVersion() {return firmwareVersion;}

	public String getSerial() {return serial;}
	public String getUid() {return uid;}

	public String getIfmSoftware() {
		return ifmSoftware;
	}
	public String getIfmHardware() {
		return ifmHardware;
	}
	public String getPcdSoftware() {
		return pcdSoftware;
	}
	public String getPcdHardware() {
		return  pcdHardware;
	}

	public String getCtKernelName() {return ctKernelName;}
	public String getCtKernelVersion() {return ctKernelVersion;}
	public String getCtKernelHash() {return ctKernelHash;}
	public String getCtKernelConfigVersion() {return ctKernelConfigVersion;}
	public String getAxpKernelName() {return axpKernelName;}
	public String getAxpKernelVersion() {return axpKernelVersion;}
	public String getAxpKernelHash() {return axpKernelHash;}
	public String getPwKernelName() {return pwKernelName;}
	public String getPwKernelVersion() {return pwKernelVersion;}
	public String getPwKernelHash() {return pwKernelHash;}
	public String getPwKernelConfigVersion() {return pwKernelConfigVersion;}
	public String getDpKernelName() {return dpKernelName;}
	public String getDpKernelVersion() {return dpKernelVersion;}
	public String getDpKernelHash() {return dpKernelHash;}
	public String getMclKernelName() {return mclKernelName;}
	public String getMclKernelVersion() {return mclKernelVersion;}
	public String getMclKernelHash() {return mclKernelHash;}

	public String getTerminalHardwareVersion() {return terminalHardwareVersion;}

	public String getFreeRTOSVersion() {return freeRTOSVersion;}

	public String getSelectAppVersion() {return selectAppVersion;}


	public String getSelfTest() {return selfTest;}
	public String getSelfTestDate() {return date;}
	public long getSelfTestNumeric() {return selfTestNumeric;}

	/**
	 * Fields are cleared before bootListener runs, so the listener sees the reset state;
	 * updateConnectionState then restarts the request chain if the connector is connected.
	 */
	private void handleBootIndication() {
		resetStatusInformation();
		if (null != bootListener) {
			bootListener.bootIndication();
		}
		updateConnectionState();
	}

	/**
	 * setMaximStatusUpdateListener
	 *
	 * set a listener to be notified when all status version requests have
	 * been completed / version data have arrived.
	 *
	 * @param listener the listener
	 *
	 */
	public void setMaximStatusUpdateListener(MaximStatusUpdateListener listener) {
		maximStatusUpdateListener = listener;
	}

	/**
	 * setSecurityStatusUpdateListener
	 *
	 * set a listener to be notified about the receiving of security status arrival.
	 *
	 * @param listener the listener
	 *
	 */
	public void setSecurityStatusUpdateListener(SecurityStatusUpdateListener listener) {
		securityStatusUpdateListener = listener;
	}

	/**
	 * sendTamperResetRequest
	 *
	 * @param listener - will be called when the response arrived.
	 *
	 */
	public boolean sendTamperResetRequest(MaximStatusConnector.TamperResetListener listener, boolean doltc) {
		// Unlike most wrappers below, this one checks for a connector and returns false instead of
		// throwing.
		if (null == statusConnector) {
			logger.severe("no statusConnector");
			return false;
		}
		return statusConnector.sendTamperResetRequest(listener, doltc);
	}

	/**
	 * activate
	 *
	 * start a statusconnector
	 *
	 */
	public void activate() {
		// The connector is built only once; all callbacks are wired before connect so none is
		// missed. Each connection callback runs updateConnectionState, which only starts the chain
		// when connected.
		if (null == statusConnector) {
			statusConnector = new MaximStatusConnector();
			statusConnector.setConnectionListener(() -> updateConnectionState());
			statusConnector.setBootListener(() -> handleBootIndication());
			statusConnector.setBootloaderListener(bootloaderListener);
			statusConnector.setDeviceStatusUpdateListener(status->updatePaymentStatus(status));
		}

		// connect runs on its own thread so activate returns at once; the connection callback
		// later drives the data collection.
		if (!statusConnector.isConnected()) {
			// start connecting in a new thread
			Runnable runnable = () -> {
				statusConnector.connect();
			};
			new Thread(runnable).start();
		}
	}

	/**
	 * deactivate
	 *
	 * stop a statusconnector. It can be restarted though.
	 *
	 */
	public void deactivate() {
		if (null != statusConnector) {
			// Clearing the connection listener first keeps close from triggering
			// updateConnectionState. close and the nulling run on a background thread, so
			// statusConnector may still be non-null right after deactivate returns.
			statusConnector.setConnectionListener(null);
			new Thread(() -> {
				statusConnector.close();
				statusConnector = null;
			}).start();
		}
	}

	/**
	 * isWarning
	 *
	 *
	 * @return true if there is a security warning
	 *
	 */
	public boolean isWarning() {
		return warning;
	}

	/**
	 * isAlert
	 *
	 *
	 * @return true if there is a security alert
	 *
	 */
	public boolean isAlert() {
		return alert;
	}

	/**
	 * isStateUnknown
	 *
	 * @return true if no security status has been received from the Maxim yet
	 *
	 */
	public boolean isStateUnknown() {
		return stateUnknown;
	}

	/**
	 * sendLogRequest
	 *
	 * @param listener - will be called when the response arrived.
	 *
	 */
	public boolean sendLogRequest(MaximStatusConnector.ErrorLogListener listener) {
		if (null != statusConnector) {
			return statusConnector.sendErrorLogRequest(listener);
		}
		return false;
	}

	/**
	 * Sends a monitor request only when a connector exists, polling is enabled and the connector
	 * is connected; otherwise the call is silently skipped, which is what the timer relies on
	 * before connect and after deactivate.
	 */
	private void requestSecurityStatus() {
		if (null != statusConnector) {
			if (collectSecurityStatus) {
				if (statusConnector.isConnected()) {
					statusConnector.sendSecurityMonitorRequest((w, a, sa, sd, dl) -> updateSecurityMonitor(w, a, sa, sd, dl));
				}
			}
		}
	}

	/**
	 * startSecurityStatusUpdate
	 *
	 * Start sending security status requests to the Maxim periodically.
	 *
	 */
	public void startSecurityStatusUpdate() {
		// The flag is set before fillSecurityView so the listener is told at once, with cached
		// values that may still be marked unknown.
		collectSecurityStatus = true;
		fillSecurityView();

		if(null == secTimer) {
			secTimer = new Timer("security monitor");
			// The first poll runs after 500 ms, then every 5000 ms, on the timer's own thread
			// rather than the caller's.
			secTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					requestSecurityStatus();
				}
			},500,5000);
		}
	}

	protected void fillSecurityView(){

		if (null != securityStatusUpdateListener) {
			securityStatusUpdateListener.securityStatusUpdate();
		}
	}

	/**
	 * First step of the chain, run from the self-test response.
	 */
	private void updateSelfTest(long numeric, long dateTime) {
		selfTestNumeric = numeric;
		selfTest = String.format("", selfTestNumeric);

		// The device time is in seconds and Date takes milliseconds; for example 1,000,000 seconds
		// becomes 1,000,000,000 ms, and the multiplication is done in long.
		Date d = new Date( dateTime * 1000);
		// Formatted with the default locale's medium date and time style.
		date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(d);

		fillView();

		// continue with the next status request...
		// get the firmware type
		statusConnector.sendFirmwareTypeRequest((v) -> updateType(v));

		// Besides the timer, each completed self-test also triggers one immediate monitor poll
		// when polling is enabled.
		if (collectSecurityStatus) {
			requestSecurityStatus();
		}
	}

	/**
	 * The stored type later decides in updateSerial whether the payment kernel versions are
	 * requested.
	 */
	private void updateType(String newFirmwareType) {
		firmwareType = newFirmwareType;

		fillView();

		// continue with the next status request...

		// get basic versions
		statusConnector.sendVersionRequest((v)->updateBasicVersions(v),new byte[]{});

	}

	/**
	 * Each field comes from a fixed key of the returned map; a key missing from the map yields
	 * null, which replaces "unknown".
	 */
	private void updateBasicVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("basic versions: %s", versions.toString()));

		// got the versions so we can update the GUI part
		firmwareDate = versions.get(Integer.valueOf(0));
		firmwareVersion = versions.get(Integer.valueOf(1));
		contactVersion = versions.get(Integer.valueOf(10));
		contactlessVersion = versions.get(Integer.valueOf(9));
		ifmSoftware = versions.get(Integer.valueOf(11));
		ifmHardware = versions.get(Integer.valueOf(12));
		pcdSoftware = versions.get(Integer.valueOf(13));
		pcdHardware = versions.get(Integer.valueOf(14));
		terminalHardwareVersion = versions.get(Integer.valueOf(25));
		freeRTOSVersion = versions.get(Integer.valueOf(26));

		// next update -> serial and uid
		fillView();	statusConnector.sendSerialNumberRequest((p1,p2)->updateSerial(p1,p2));

	}

	/**
	 * From here to updateDPVersions no step calls fillView; the view learns of the kernel versions
	 * only through updatesDone.
	 */
	private void updateCTVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("CT versions: %s", versions.toString()));

		// update CT
		ctKernelName = versions.get(Integer.valueOf(15));
		ctKernelVersion = versions.get(Integer.valueOf(2));
		ctKernelHash = versions.get(Integer.valueOf(20));
		ctKernelConfigVersion = versions.get(Integer.valueOf(3));

		// update PW
		statusConnector.sendVersionRequest((v)->updatePWVersions(v),new byte[]{});
	}

	private void updatePWVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("PW versions: %s", versions.toString()));

		// update PW
		pwKernelName = versions.get(Integer.valueOf(17));
		pwKernelVersion = versions.get(Integer.valueOf(5));
		pwKernelHash = versions.get(Integer.valueOf(22));
		pwKernelConfigVersion = versions.get(Integer.valueOf(6));

		statusConnector.sendVersionRequest((v)->updateMCLVersions(v),new byte[]{});
	}

	/**
	 * Only version, hash and select app version are read here; mclKernelName is never assigned and
	 * stays "unknown".
	 */
	private void updateMCLVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("MCL versions: %s", versions.toString()));

		// update MCL
		mclKernelVersion = versions.get(Integer.valueOf(4));
		mclKernelHash = versions.get(Integer.valueOf(24));
		selectAppVersion = versions.get(Integer.valueOf(27));

		// request the next version set
		statusConnector.sendVersionRequest((v)->updateAXPVersions(v),new byte[]{});
	}

	private void updateAXPVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("AXP versions: %s", versions.toString()));

		// update AXP
		axpKernelName = versions.get(Integer.valueOf(16));
		axpKernelVersion = versions.get(Integer.valueOf(7));
		axpKernelHash = versions.get(Integer.valueOf(21));

		// request the next version set
		statusConnector.sendVersionRequest((v)->updateDPVersions(v),new byte[]{});
	}

	/**
	 * Last step of the payment branch, so it ends the chain by notifying the status listener.
	 */
	private void updateDPVersions(Map<Integer, String> versions) {

		logger.verbose( String.format("DP versions: %s", versions.toString()));

		// update DP
		dpKernelName = versions.get(Integer.valueOf(18));
		dpKernelVersion = versions.get(Integer.valueOf(8));
		dpKernelHash = versions.get(Integer.valueOf(23));

		// updates done
		updatesDone();
	}

	/**
	 * Branches on the stored type: with "payment" or "aoflow" five more version requests follow
	 * (CT, PW, MCL, AXP, DP); with any other value, "unknown" included, the chain ends here.
	 */
	private void updateSerial(String s, String u) {

		serial = s;
		uid = u;

		// next update
		fillView();


		if (firmwareType.equals("aoflow") || firmwareType.equals("payment")) {

			// request the versions of the payment apps
			statusConnector.sendVersionRequest((v) -> updateCTVersions(v), new byte[]{});
		}
		else {
			updatesDone();
		}
	}

	/**
	 * Called exactly once at the end of either branch of the chain.
	 */
	private void updatesDone() {
		if (null != maximStatusUpdateListener) {
			maximStatusUpdateListener.maximStatusUpdate();
		}
	}

	/**
	 * Entry point of the chain; it does nothing while disconnected, and it needs a connector, so
	 * forceStatusUpdate may only be called after activate.
	 */
	private void updateConnectionState() {
		if (statusConnector.isConnected()) {
			// start with collecting new data -> get the selftest first
			statusConnector.sendSelftestRequest((numeric, dateTime)->updateSelfTest(numeric,dateTime));
		}
	}

	public void forceStatusUpdate() {
		updateConnectionState();
	}

	/**
	 * This and the following wrappers call the connector directly, so they need activate to have
	 * run and return the connector's result unchanged.
	 */
	public boolean resetMaxim(MaximStatusConnector.ResetMaximListener listener) {
		return statusConnector.sendMaximResetRequest(listener);
	}

	public boolean decommissionRequest(MaximStatusConnector.DecommissionListener listener) {
		return statusConnector.sendDecommissionRequest(listener);
	}

	public boolean reloadConfigRequest(MaximStatusConnector.DecommissionListener listener) {
		// Passes null as the first argument and the listener for the response.
		return statusConnector.sendConfigurationResetRequest(null, listener);
	}

	public boolean cleanupRequest(MaximStatusConnector.CleanupListener listener) {
		return statusConnector.sendCleanupRequest(listener);
	}

	public boolean deviceStatusRequest(MaximStatusConnector.DeviceStatusListener listener) {
		return statusConnector.sendDeviceStatusRequest(listener);
	}

	public boolean sendSleepModeAdvice(boolean enabled) {
		return statusConnector.sendSleepModeAdvice(enabled);
	}

	public boolean sendPaymentAdvice() {
		return statusConnector.sendPaymentAdvice();
	}

	/**
	 * Set on the current connector only and not stored here, so unlike the bootloader listener it
	 * is not carried over to a connector created by a later activate.
	 */
	public void setTransactionDispositionListener(MaximStatusConnector.TransactionDispositionListener listener) {
		statusConnector.setTransactionDispositionListener(listener);
	}

	/**
	 * Stored for future connectors and, if one exists, applied to it right away.
	 */
	public void setBootloaderListener(MaximStatusConnector.BootloaderListener listener) {
		bootloaderListener = listener;

		if (null != statusConnector) {
			statusConnector.setBootloaderListener(bootloaderListener);
		}
	}

	public boolean maximBootloaderCommand(byte[] data, int id, int interval) {
		return statusConnector.sendMaximBootloaderRequest(data, id, interval);
	}


	/**
	 * Logged in hex, so a status of 255 appears as "ff", then forwarded to the payment status
	 * listener if one is set.
	 */
	private void updatePaymentStatus(int status) {
		logger.verbose(String.format("new payment status %x", status));
		if (null != paymentStatusUpdateListener) {
			paymentStatusUpdateListener.deviceStatusArrived(status);
		}
	}

	/**
	 * Stores the monitor response, marks the security state as known and notifies the security
	 * listener.
	 */
	private void updateSecurityMonitor(boolean w, boolean a, int sa, int sd, long dl) {
		warning = w;
		alert = a;
		secalm = sa;
		secdiag = sd;
		dlrtc = dl;
		this.stateUnknown = false;
		fillSecurityView();
	}

	/**
	 * fillView
	 *
	 * no GUI here, so do nothing
	 *
	 */
	protected void fillView() {
	}

	/**
	 * Called once per completed request chain, after the last version set has been stored.
	 */
	public interface MaximStatusUpdateListener {
		/**
		 * maximStatusUpdate
		 *
		 * tell that we have received all the versions
		 */
		void maximStatusUpdate();
	}

	/**
	 * Called when polling starts and after each security monitor response.
	 */
	public interface SecurityStatusUpdateListener {
		/**
		 * securityStatusUpdate
		 *
		 * tell that we have received security status data
		 */
		void securityStatusUpdate();
	}
}

/*
 * Base for device services that keeps a state and two event delegates, and turns resume, suspend
 * and dispose into calls on the subclass start and stop hooks. resume looks up the device by the
 * context string and moves to ACTIVE only if the lookup finds it and startClientAction returns
 * true. suspend moves to SUSPENDED only when stopClientAction returns true. dispose stops only an
 * ACTIVE service, unregisters it from the device manager and resets the state to UNCONFIGURED.
 */
package com.n4.framework.servicemessage.deviceservice;

import android.view.View;

import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui_api.ui.device.DeviceService;
import com.n4.framework.ui_api.ui.device.DeviceServiceState;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.desktop.N4ScreenView;

public abstract class N4DeviceService implements DeviceService {

	/**
	 * Hardware ID handed to the device lookup on every resume; only the constructor sets it.
	 */
	private String m_context;
	/**
	 * Starts as UNCONFIGURED and returns there after dispose.
	 */
	private DeviceServiceState m_serviceState = DeviceServiceState.UNCONFIGURED;

	/**
	 * Only stored and returned here; this class never invokes either delegate.
	 */
	private EventDelegate1<DeviceService, DeviceServiceState> m_changedStateEventDelegate;
	private EventDelegate1<DeviceService, Object> m_detectedConfigurableDeviceEventDelegate;

	protected N4DeviceService(String context) {
		m_context = context;
	}

	/**
	 * Starts the client action on the device this service was requested for (the context is its
	 * hardware ID). The state becomes ACTIVE only when the device is here and the subclass reports
	 * the start succeeded; otherwise it is left unchanged.
	 */
	@Override
	public void resume() {
		final NFDeviceManagerService.N4DeviceInstance device = NFDeviceManagerService.getDeviceForHardwareIDWrapper(m_context);
		if (device != null && startClientAction(device)) {
			m_serviceState = DeviceServiceState.ACTIVE;
		}
	}

	/**
	 * Sets the state directly, without calling either hook.
	 */
	public void setCurrentState(DeviceServiceState state) {
		m_serviceState = state;
	}

	/**
	 * View that subclasses use to post work to the UI thread; the global screen view is fetched
	 * again on each call.
	 */
	protected View getSyncView() {
		return N4ScreenView.getGlobalScreenView();
	}

	@Override
	public DeviceServiceState getCurrentState() {
		return m_serviceState;
	}

	@Override
	public void suspend() {
		// If stop returns false, the state stays as it was, for example ACTIVE.
		if (stopClientAction()) {
			m_serviceState = DeviceServiceState.SUSPENDED;
		}
	}

	@Override
	public void dispose() {
		// Only an ACTIVE service is stopped; the result of stop is ignored because the state is
		// reset below anyway.
		if (m_serviceState == DeviceServiceState.ACTIVE) {
			stopClientAction();
		}
		NFDeviceManagerService.removeDeviceService(this);
		m_serviceState = DeviceServiceState.UNCONFIGURED;
	}

	/**
	 * True makes resume set ACTIVE.
	 */
	abstract boolean startClientAction(NFDeviceManagerService.N4DeviceInstance deviceID);

	/**
	 * True makes suspend set SUSPENDED.
	 */
	abstract boolean stopClientAction();

	@Override
	public void setChangedStateEventDelegate(EventDelegate1<DeviceService, DeviceServiceState> changedStateEventDelegate) {
		m_changedStateEventDelegate = changedStateEventDelegate;
	}

	@Override
	public EventDelegate1<DeviceService, DeviceServiceState> getChangedStateEventDelegate() {
		return m_changedStateEventDelegate;
	}

	@Override
	public void setDetectedConfigurableDeviceEventDelegate(EventDelegate1<DeviceService, Object> detectedDeviceEventDelegate) {
		m_detectedConfigurableDeviceEventDelegate = detectedDeviceEventDelegate;
	}

	@Override
	public EventDelegate1<DeviceService, Object> getDetectedConfigurableDeviceEventDelegate() {
		return m_detectedConfigurableDeviceEventDelegate;
	}
}

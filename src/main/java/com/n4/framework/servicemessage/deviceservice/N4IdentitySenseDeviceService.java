/*
 * Identity-sense device service that adds one stored event delegate carrying an Object array. Both
 * hooks return false, so the inherited resume and suspend never change its state, and dispose
 * calls stop only if setCurrentState made the state ACTIVE.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui_api.ui.device.IdentitySenseDeviceService;
import com.n4.framework.ui_api.ui.events.EventDelegate1;

public class N4IdentitySenseDeviceService extends N4DeviceService implements IdentitySenseDeviceService { 

	public N4IdentitySenseDeviceService(String context){
		super(context);
	}

	/**
	 * Stored and returned only; nothing in this class raises it.
	 */
	private EventDelegate1<IdentitySenseDeviceService, Object[]> m_eventDelegate;
	
	/**
	 * Not implemented; always returns false.
	 **/
	@Override
	protected boolean startClientAction(NFDeviceManagerService.N4DeviceInstance deviceID) {
		return false;
	}

	/**
	 * Not implemented; always returns false.
	 **/
	@Override
	protected boolean stopClientAction() {
		return false;
	}
	
	@Override
	public void setEventDelegate(EventDelegate1<IdentitySenseDeviceService, Object[]> eventDelegate) {
		m_eventDelegate = eventDelegate;
	}
	
	@Override
	public EventDelegate1<IdentitySenseDeviceService, Object[]> getEventDelegate() {
		return m_eventDelegate;
	}
}

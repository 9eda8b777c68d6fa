/*
 * Base runtime configuration that tracks an offline flag, sends image reload requests to the
 * shared bitmap cache, and resolves a device serial ID.
 */
package com.n4.framework.factory;

import com.n4.framework.view.widget.N4ImageView;

public abstract class N4DefaultRuntimeConfig implements N4DMLRuntimeConfig {

	private boolean m_isInOfflineState;

	@Override
	public void addReloadingURI(String uri, long timestamp) {
		N4ImageView.getBitmapCache().addReloadingURI(uri, timestamp);
	}

	@Override
	public boolean isInOfflineState() {
		return m_isInOfflineState;
	}

	public void setIsInOfflineState(boolean isInOfflineState) {
		synchronized (this) {
			if (this.m_isInOfflineState != isInOfflineState) {
				this.m_isInOfflineState = isInOfflineState;
			}
		}
	}

	@Override
	public String getDeviceSerialID() {
		N4Factory factory = N4Factory.getInstance();
		N4ServiceManagerAPI serviceManagerAPI = factory.getServiceManagerAPI();
		// Without a service manager, the ID falls back to a string stored in system local storage,
		// or null if none was stored.
		if (serviceManagerAPI != null) {
			return serviceManagerAPI.getDeviceSerialNumber();
		} else {
			return factory.getSystemLocalStorageAccess().getStringItem("dasherDeviceUniqueID", null);
		}
	}
}

package com.n4.framework.ui.businesscomponents.controller.network;

/**
 * Receives connection changes from N4NetworkSettingsEthernetContent, always on the UI thread.
 */
public interface N4NetworkSettingsEthernetContentHandler {
   void setConnected(boolean val);
}

/*
 * Sends five software-update requests (urgent update, update check, current channel, release-notes
 * download, release-notes checksum) to the device in the inherited targetDeviceIdentifier field.
 * Every public method builds a new ClientAction and passes the timeout, retry mode, action,
 * callback and device identifier to a static native method, then returns that method's boolean
 * unchanged. Each request has two overloads: one fixes the timeout at 30000 and the retry mode at
 * 0, and the other takes both from the caller. The result reaches the caller through the callback,
 * typed per request as SoftwareUpdateStatus, a list of UpdateInformation, or String.
 */
package com.n4.framework.servicemessage.softwareupdate;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

import java.util.List;

public class SoftwareUpdateServiceClient extends ServiceClient {
  
  /**
   * Passes di to ServiceClient; every request below sends the inherited targetDeviceIdentifier
   * field rather than di itself.
   */
  public SoftwareUpdateServiceClient(NFDeviceIdentifier di) {
    super(di);
  }

  /**
   * Default overload with timeout 30000 and retry mode 0, the same defaults as every other short
   * overload here; a new ClientAction is created per call, so no action object is shared between
   * requests.
   */
  public boolean doUrgentUpdate(ClientActionCallback<SoftwareUpdateStatus> callback) {
    return nativeDoUrgentUpdate(30000, (byte) 0, new ClientAction<SoftwareUpdateStatus>(), callback, targetDeviceIdentifier);
  }

  /**
   * Timeout and retry mode go to the native layer without checks, so zero, negative or unusual
   * values reach it exactly as given.
   */
  public boolean doUrgentUpdate(ClientActionCallback<SoftwareUpdateStatus> callback, int timeout, byte retryMode) {
    return nativeDoUrgentUpdate(timeout, retryMode, new ClientAction<SoftwareUpdateStatus>(), callback, targetDeviceIdentifier);
  }

  /**
   * The callback receives a list of UpdateInformation, one entry per update reported.
   */
  public boolean checkForUpdate(ClientActionCallback<List<UpdateInformation>> callback) {
    return nativeCheckForUpdate(30000, (byte) 0, new ClientAction<List<UpdateInformation>>(), callback, targetDeviceIdentifier);
  }

  public boolean checkForUpdate(ClientActionCallback<List<UpdateInformation>> callback, int timeout, byte retryMode) {
    return nativeCheckForUpdate(timeout, retryMode, new ClientAction<List<UpdateInformation>>(), callback, targetDeviceIdentifier);
  }

  public boolean getCurrentUpdateChannel(ClientActionCallback<String> callback) {
    return nativeGetCurrentUpdateChannel(30000, (byte) 0, new ClientAction<String>(), callback, targetDeviceIdentifier);
  }

  public boolean getCurrentUpdateChannel(ClientActionCallback<String> callback, int timeout, byte retryMode) {
    return nativeGetCurrentUpdateChannel(timeout, retryMode, new ClientAction<String>(), callback, targetDeviceIdentifier);
  }

  /**
   * artifactName goes last, after the device identifier; only the two release-notes requests carry
   * this extra argument.
   */
  public boolean downloadReleaseNotes(ClientActionCallback<String> callback, String artifactName) {
    return nativeDownloadReleaseNotes(30000, (byte) 0, new ClientAction<String>(), callback, targetDeviceIdentifier, artifactName);
  }

  public boolean downloadReleaseNotes(ClientActionCallback<String> callback, int timeout, byte retryMode, String artifactName) {
    return nativeDownloadReleaseNotes(timeout, retryMode, new ClientAction<String>(), callback, targetDeviceIdentifier, artifactName);
  }

  public boolean checksumReleaseNotes(ClientActionCallback<String> callback, String artifactName) {
    return nativeChecksumReleaseNotes(30000, (byte) 0, new ClientAction<String>(), callback, targetDeviceIdentifier, artifactName);
  }

  public boolean checksumReleaseNotes(ClientActionCallback<String> callback, int timeout, byte retryMode, String artifactName) {
    return nativeChecksumReleaseNotes(timeout, retryMode, new ClientAction<String>(), callback, targetDeviceIdentifier, artifactName);
  }

  /**
   * The native methods are static, so the device identifier arrives as an argument instead of
   * being read from the instance; argument order must match the calls above.
   */
  private static native boolean nativeDoUrgentUpdate(int timeout, byte retryMode, ClientAction<SoftwareUpdateStatus> action, ClientActionCallback<SoftwareUpdateStatus> callback, NFDeviceIdentifier di);
  private static native boolean nativeCheckForUpdate(int timeout, byte retryMode, ClientAction<List<UpdateInformation>> action, ClientActionCallback<List<UpdateInformation>> callback, NFDeviceIdentifier di);
  private static native boolean nativeGetCurrentUpdateChannel(int timeout, byte retryMode, ClientAction<String> action, ClientActionCallback<String> callback, NFDeviceIdentifier di);
  private static native boolean nativeDownloadReleaseNotes(int timeout, byte retryMode, ClientAction<String> action, ClientActionCallback<String> callback, NFDeviceIdentifier di, String artifactName);
  private static native boolean nativeChecksumReleaseNotes(int timeout, byte retryMode, ClientAction<String> action, ClientActionCallback<String> callback, NFDeviceIdentifier di, String artifactName);
}

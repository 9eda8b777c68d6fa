/*
 * Opens a cash register and queries its status through two static native methods, each with a
 * short overload that uses defaults and a long one that takes timeout and level. Every call builds
 * a new ClientAction and passes the inherited applicationId and targetDevice, so both must be set
 * through the constructor before use.
 */
package com.n4.framework.servicemessage.cashregister;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

public class CashRegisterServiceClient extends DeviceServiceClient {

  public CashRegisterServiceClient(String applicationIdentifier, NFDeviceInstance targetDevice) {
    super(applicationIdentifier, targetDevice);
  }

  /**
   * The default overload sends a timeout of 30000 and a level of 0.
   */
  public boolean openCashRegister(ClientActionCallback<Boolean> callback) {
    return nativeOpenCashRegister(30000, (byte) 0, new ClientAction<Boolean>(), callback, this.applicationId, this.targetDevice);
  }

  /**
   * Identical to the default overload except that the caller chooses timeout and level.
   */
  public boolean openCashRegister(ClientActionCallback<Boolean> callback, int timeout, byte level) {
    return nativeOpenCashRegister(timeout, level, new ClientAction<Boolean>(), callback, this.applicationId, this.targetDevice);
  }

  /**
   * Because the method is static, the client identity and device arrive only as the clientId and
   * Device arguments.
   */
  private static native boolean nativeOpenCashRegister(int timeout, byte level, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, String clientId, NFDeviceInstance Device);

  /**
   * The status query follows the same pattern as the open call, also with a timeout of 30000 and a
   * level of 0.
   */
  public boolean getCashRegisterStatus(ClientActionCallback<Boolean> callback) {
    return nativeGetCashRegisterStatus(30000, (byte) 0, new ClientAction<Boolean>(), callback, this.applicationId, this.targetDevice);
  }

  public boolean getCashRegisterStatus(ClientActionCallback<Boolean> callback, int timeout, byte level) {
    return nativeGetCashRegisterStatus(timeout, level, new ClientAction<Boolean>(), callback, this.applicationId, this.targetDevice);
  }

  /**
   * The result type is Boolean, matching the callback given by the caller.
   */
  private static native boolean nativeGetCashRegisterStatus(int timeout, byte level, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, String clientId, NFDeviceInstance Device);
}

/*
 * Starts a Bluetooth LE scan on the device given at construction by forwarding to one static
 * native method, which takes a callback typed for a list of BLEScanResult. Both overloads create a
 * fresh ClientAction for each call and pass the inherited targetDeviceIdentifier along with the
 * caller's filters.
 */
package com.n4.framework.servicemessage.blescan;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

import java.util.List;

public class BLEScanServiceClient extends ServiceClient {

  public BLEScanServiceClient(NFDeviceIdentifier nfDeviceIdentifier) {
    super(nfDeviceIdentifier);
  }

  /**
   * Uses a fixed timeout of 30000 and a level of 0; all other arguments pass through unchanged.
   */
  public boolean doScan(ClientActionCallback<List<BLEScanResult>> callback, int scanFlags, boolean isSetScanFilter, List<String> scanFilter, boolean isSetScanFilterManufactor, List<String> scanFilterManufactor, boolean uniqueResults) {
    return nativeDoScan(30000, (byte) 0, new ClientAction<List<BLEScanResult>>(), callback, this.targetDeviceIdentifier, scanFlags, isSetScanFilter, scanFilter, isSetScanFilterManufactor, scanFilterManufactor, uniqueResults);
  }

  /**
   * Same as the short form, but the caller chooses timeout and level.
   */
  public boolean doScan(ClientActionCallback<List<BLEScanResult>> callback, int timeout, byte level, int scanFlags, boolean isSetScanFilter, List<String> scanFilter, boolean isSetScanFilterManufactor, List<String> scanFilterManufactor, boolean uniqueResults) {
    return nativeDoScan(timeout, level, new ClientAction<List<BLEScanResult>>(), callback, this.targetDeviceIdentifier, scanFlags, isSetScanFilter, scanFilter, isSetScanFilterManufactor, scanFilterManufactor, uniqueResults);
  }

  /**
   * Each list is passed next to its isSet flag whatever that flag's value, so the native side
   * receives both; the method is static, so the target device reaches it only through the
   * clientApp argument.
   */
  private static native boolean nativeDoScan(int timeout, byte level, ClientAction<List<BLEScanResult>> clientAction, ClientActionCallback<List<BLEScanResult>> callback, NFDeviceIdentifier clientApp, int scanFlags, boolean isSetScanFilter, List<String> scanFilter, boolean isSetScanFilterManufactor, List<String> scanFilterManufactor, boolean uniqueResults);
}

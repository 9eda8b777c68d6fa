/*
 * Sends a weigh request to a device instance on behalf of an application. Both overloads build a
 * new ClientAction and pass it, with the caller's callback and the inherited applicationId and
 * targetDevice fields, to one static native method. The short overload fixes the timeout at 30000
 * and the retry mode at 0. The outcome arrives as a Result through the callback.
 */
package com.n4.framework.servicemessage.weighing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.UnitOfMass;

public class WeighingServiceClient extends DeviceServiceClient {
  /**
   * weigh reads this.applicationId and this.targetDevice, which come from DeviceServiceClient.
   */
  public WeighingServiceClient(String applicationId, NFDeviceInstance targetDevice) {
    super(applicationId, targetDevice);
  }

  /**
   * isSetcurrentPrice travels separately from currentPrice, so the caller states explicitly
   * whether a price applies, just as Result tracks its price with its own flag.
   */
  public boolean weigh(ClientActionCallback<Result> callback, int label, String description, boolean minimalWeight, Money currentPrice, boolean isSetcurrentPrice, UnitOfMass preferredUnit, boolean mustBeStable)
  {
    return nativeWeigh(30000, (byte) 0, new ClientAction<Result>(), callback, this.applicationId, this.targetDevice, label, description, minimalWeight, currentPrice, isSetcurrentPrice, preferredUnit, mustBeStable);
  }

  public boolean weigh(ClientActionCallback<Result> callback, int timeout, byte retryMode, int label, String description, boolean minimalWeight, Money currentPrice, boolean isSetcurrentPrice, UnitOfMass preferredUnit, boolean mustBeStable)
  {
    return nativeWeigh(timeout, retryMode, new ClientAction<Result>(), callback, this.applicationId, this.targetDevice, label, description, minimalWeight, currentPrice, isSetcurrentPrice, preferredUnit, mustBeStable);
  }

  /**
   * Parameters are positional, in the order used by weigh: timeout, retry mode, action, callback,
   * application id, device, label, description, minimal weight, price, price flag, unit,
   * must-be-stable.
   */
  private static native boolean nativeWeigh(int paramInt1, byte paramByte, ClientAction<Result> paramClientAction, ClientActionCallback<Result> paramClientActionCallback, String paramString1, NFDeviceInstance paramNFDeviceInstance, int paramInt2, String paramString2, boolean paramBoolean1, Money paramMoney, boolean paramBoolean2, UnitOfMass paramUnitOfMass, boolean paramBoolean3);
}

/*
 * Describes the resource named Device, built directly on N4UIDLResourceElement, with one key, 0,
 * that holds supportedDeviceContexts as a string array.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4DeviceConfig extends N4UIDLResourceElement {
  public static final int KEY_supportedDeviceContexts = 0;
  
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  public String getKeyName(final int p_key) {
    final int key = p_key;
    switch (key) {
      case N4DeviceConfig.KEY_supportedDeviceContexts:
        return "supportedDeviceContexts";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  /**
   * Reads key 0 through getStringArray. This class starts its keys at 0 rather than 13, and the
   * only key it names is this one; all others go to the superclass.
   */
  public String[] get_supportedDeviceContexts() {
    return this.getStringArray(N4DeviceConfig.KEY_supportedDeviceContexts);
  }
  
  @Override
  public String getUIDLName() {
    return "Device";
  }
}

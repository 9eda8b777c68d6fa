/*
 * Typed persistable reference to a Device2 whose display info is returned as Device2DisplayInfo;
 * cloning goes through the protected copy constructor.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class Device2DORef extends PDORef<Device2>
{
  private static final long serialVersionUID = 20170214175654695L;

  public Device2DORef() {}

  public Device2DORef(Device2 device, DisplayInfo displayInfo, N4URI uri)
  {
    super(device, displayInfo, uri);
  }

  protected Device2DORef(Device2DORef ref, int i)
  {
    super(ref, i);
  }

  /**
   * Casts the inherited value, so display info of any other class throws ClassCastException, while
   * a null value returns null.
   */
  public Device2DisplayInfo getDisplayInfo()
  {
    return (Device2DisplayInfo)super.getDisplayInfo();
  }

  protected DORef<Device2> _createClone(int i)
  {
    return new Device2DORef(this, i);
  }
}

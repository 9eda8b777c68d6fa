/*
 * A typed reference to a ZVTPaymentTransactionService with Device2 as its first type parameter;
 * constructors pass straight through to IDORef, and _createClone builds the copy with the copy
 * constructor, so clones keep this concrete reference type.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ZVTPaymentTransactionServiceDORef extends IDORef<Device2, ZVTPaymentTransactionService>
{
  public ZVTPaymentTransactionServiceDORef()
  {
    super();
  }

  public ZVTPaymentTransactionServiceDORef(ZVTPaymentTransactionService sourceObj, DisplayInfo iconDI, DisplayInfo infoDI, N4URI uri)
  {
    super(sourceObj, iconDI, infoDI, uri);
  }

  protected ZVTPaymentTransactionServiceDORef(ZVTPaymentTransactionServiceDORef source, int cloneMode)
  {
    super(source, cloneMode);
  }

  @Override
  protected DORef<ZVTPaymentTransactionService> _createClone(int cloneMode)
  {
    return new ZVTPaymentTransactionServiceDORef(this, cloneMode);
  }

  private static final long serialVersionUID = 20180907112826237L;
}

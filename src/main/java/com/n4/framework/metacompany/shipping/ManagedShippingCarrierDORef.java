/*
 * Typed reference to a ManagedShippingCarrier, as produced by the carrier's reference methods,
 * that narrows getDisplayInfo to the carrier's own display info type and keeps that type when
 * cloned.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ManagedShippingCarrierDORef extends PDORef<ManagedShippingCarrier>
{
  private static final long serialVersionUID = 20190305123123166L;

  public ManagedShippingCarrierDORef()
  {
  }


  public ManagedShippingCarrierDORef(ManagedShippingCarrier target, DisplayInfo displayInfo, N4URI targetUri)
  {
    super(target, displayInfo, targetUri);
  }


  protected ManagedShippingCarrierDORef(ManagedShippingCarrierDORef object, int cloneFlags)
  {
    super(object, cloneFlags);
  }


  @Override
  protected DORef<ManagedShippingCarrier> _createClone(int cloneFlags)
  {
    return new ManagedShippingCarrierDORef(this, cloneFlags);
  }


  @Override
  public ManagedShippingCarrierDisplayInfo getDisplayInfo()
  {
    // The cast succeeds only when the stored display info is a ManagedShippingCarrierDisplayInfo
    // or null.
    return (ManagedShippingCarrierDisplayInfo) super.getDisplayInfo();
  }

}

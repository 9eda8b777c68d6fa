package com.n4.framework.metacompany.shipping;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Special DOReference object for {@link ManagedShippingService}s.
 */
@SuppressWarnings("rawtypes")
public class ManagedShippingServiceDORef extends PDORef<ManagedShippingService>
{
  /**
   * Reference type whose display info is ManagedShippingServiceDisplayInfo.
   */
  private static final long serialVersionUID = 20190305123123171L;

  /**
   * Empty constructor for prototyping / marshalling
   */
  public ManagedShippingServiceDORef()
  {
    // empty constructor
  }

  /**
   * Creates a new instance referring to the given {@link ManagedShippingService} object.
   * 
   * @param target
   *          the {@link ManagedShippingService} object to which the created instance should refer to.
   * @param displayInfo
   *          the {@link DisplayInfo} that this instance should be initialized with
   * @param reloadURI
   *          an {@link N4URI} used for reloading the {@link ManagedShippingService}.
   */
  public ManagedShippingServiceDORef(final ManagedShippingService target, final DisplayInfo displayInfo, final N4URI reloadURI)
  {
    // The target, display info and reload URI are all handled by PDORef.
    super(target, displayInfo, reloadURI);
  }

  /**
   * Constructor used internally by {@link #_createClone(int)}
   * 
   * @param clone
   *          A {@link ManagedShippingServiceDORef} instance to be cloned
   * @param mode
   *          The clone mode
   */
  protected ManagedShippingServiceDORef(final ManagedShippingServiceDORef clone, final int mode)
  {
    super(clone, mode);
  }

  @Override
  public ManagedShippingServiceDisplayInfo getDisplayInfo()
  {
    // The cast assumes the reference was built with a ManagedShippingServiceDisplayInfo. Any other
    // DisplayInfo throws ClassCastException here.
    return (ManagedShippingServiceDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<ManagedShippingService> _createClone(final int mode)
  {
    // Keeps the subtype when cloning, so clones still return the specific display info type.
    return new ManagedShippingServiceDORef(this, mode);
  }
}

/*
 * Reference type for an ExtraChargeConfiguration, built from the value, current and persisted
 * display info and a relative URI; getDisplayInfo is narrowed to
 * ExtraChargeConfigurationDisplayInfo, and cloning goes through the copy constructor, which passes
 * copyMode to the superclass.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ExtraChargeConfigurationDORef extends IDORef<PersistableDataObject, ExtraChargeConfiguration>
{
  private static final long serialVersionUID = 20200429084324039L;

  public ExtraChargeConfigurationDORef()
  {
    super();
  }

  public ExtraChargeConfigurationDORef(ExtraChargeConfiguration value, DisplayInfo displayInfo, DisplayInfo persistedDisplayInfo, N4URI docAsPublicRelativeUri)
  {
    super(value, displayInfo, persistedDisplayInfo, docAsPublicRelativeUri);
  }

  /** copy constructor */
  protected ExtraChargeConfigurationDORef(ExtraChargeConfigurationDORef src, int copyMode)
  {
    super(src, copyMode);
  }

  /**
   * getter for property displayInfo
   *
   * @return the displayInfo
   */
  @Override
  public ExtraChargeConfigurationDisplayInfo getDisplayInfo()
  {
    // The cast succeeds only when the stored display info is an
    // ExtraChargeConfigurationDisplayInfo or null; any other DisplayInfo type throws
    // ClassCastException.
    return (ExtraChargeConfigurationDisplayInfo)super.getDisplayInfo();
  }

  /** {@inheritDoc} */
  @Override
  protected DORef<ExtraChargeConfiguration> _createClone(int copyMode)
  {
    return new ExtraChargeConfigurationDORef(this, copyMode);
  }
}

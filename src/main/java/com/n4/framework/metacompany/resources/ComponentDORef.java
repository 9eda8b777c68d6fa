/*
 * Reference type for a Component, built from the value, its current and persisted display info,
 * and a relative URI; it narrows getDisplayInfo to ComponentDisplayInfo and clones through its
 * copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ComponentDORef extends IDORef<PersistableDataObject, Component>
{
  private static final long serialVersionUID = 20170214175659504L;

  public ComponentDORef()
  {
    super();
  }

  public ComponentDORef(Component value, DisplayInfo displayInfo, DisplayInfo persistedDisplayInfo, N4URI docAsPublicRelativeUri)
  {
    super(value, displayInfo, persistedDisplayInfo, docAsPublicRelativeUri);
  }

  /** copy constructor */
  protected ComponentDORef(ComponentDORef src, int copyMode)
  {
    super(src, copyMode);
  }

  /**
   * getter for property displayInfo
   *
   * @return the displayInfo
   */
  @Override
  public ComponentDisplayInfo getDisplayInfo()
  {
    // The cast assumes the stored display info is a ComponentDisplayInfo; any other DisplayInfo
    // type throws ClassCastException here, while null passes through.
    return (ComponentDisplayInfo)super.getDisplayInfo();
  }

  /** {@inheritDoc} */
  @Override
  protected DORef<Component> _createClone(int copyMode)
  {
    return new ComponentDORef(this, copyMode);
  }
}

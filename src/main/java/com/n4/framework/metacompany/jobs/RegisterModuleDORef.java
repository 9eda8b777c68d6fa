/*
 * Typed reference to a RegisterModule, built either from a module together with two DisplayInfo
 * values and an N4URI, or copied from another reference with a cloneKind.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a {@link RegisterModule} - object.
 */
public class RegisterModuleDORef extends IDORef<PersistableDataObject, RegisterModule>
{
  private static final long serialVersionUID = 20170412151959225L;

  /** Default constructor. */
  public RegisterModuleDORef()
  {
    super();
  }

  public RegisterModuleDORef(RegisterModule prototype, DisplayInfo displayInfo,
      DisplayInfo secondDisplayInfo, N4URI n4uri)
  {
    super(prototype, displayInfo, secondDisplayInfo, n4uri);
  }

  protected RegisterModuleDORef(RegisterModuleDORef prototype, int cloneKind)
  {
    super(prototype, cloneKind);
  }

  /**
   * Returns a RegisterModuleDORef, so cloning keeps the concrete reference type.
   */
  @Override
  protected DORef<RegisterModule> _createClone(int cloneKind)
  {
    return new RegisterModuleDORef(this, cloneKind);
  }

}

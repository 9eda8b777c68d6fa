/*
 * References a DepartmentProfile target and passes the target, both display infos and a target
 * strategy URI to IDORef. The overrides narrow the returned display info to
 * DepartmentProfileDisplayInfo and make cloning yield this same reference type.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef-Klasse für Department Profile
 * 
 * @hint Referenz auf Department Profile
 * @DORefTarget com.n4.framework.metacompany.organizationprofiles.DepartmentProfile
 */
public class DepartmentProfileDORef extends IDORef<PersistableDataObject, DepartmentProfile>
{
  private static final long serialVersionUID = 20170214175658908L;

  public DepartmentProfileDORef()
  {
  }

  public DepartmentProfileDORef(DepartmentProfile _target, DisplayInfo _targetDisplayInfo, DisplayInfo displayInfo, N4URI targetStrategyURI)
  {
    super(_target, _targetDisplayInfo, displayInfo, targetStrategyURI);
  }

  /**
   * Lets a clone copy the reference's state from another instance, with the flags passed on
   * unchanged.
   */
  protected DepartmentProfileDORef(final DepartmentProfileDORef _other, final int _flags)
  {
    super(_other, _flags);
  }

  /**
   * The cast throws ClassCastException if the stored display info is another DisplayInfo subclass.
   * A null value passes through.
   */
  @Override
  public DepartmentProfileDisplayInfo getDisplayInfo()
  {
    return (DepartmentProfileDisplayInfo) super.getDisplayInfo();
  }

  /**
   * Cloning goes through the protected copy constructor, so the flags reach IDORef.
   */
  @Override
  protected DORef<DepartmentProfile> _createClone(int flags)
  {
    return new DepartmentProfileDORef(this, flags);
  }
}

package com.n4.framework.businessfunctions;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a LicensedBusinessFunction. fetch never loads the target, so callers must
 * work with the display info and URI the reference carries.
 */
public class LicensedBusinessFunctionDORef extends PDORef<LicensedBusinessFunction>
{
  private static final long serialVersionUID = 20200313171623728L;

  /**
   * Default constructor
   */
  public LicensedBusinessFunctionDORef()
  {
    super();
  }

  /**
   * Constructor with initialization of all modeled attributes
   * @param target The object this reference points to
   * @param displayInfo The DisplayInfo of the target
   * @param targetURI The N4URI
   */
  public LicensedBusinessFunctionDORef(LicensedBusinessFunction target, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(target, displayInfo, targetURI);
  }

  /**
   * Copy constructor
   * @param src the source to be copied
   * @param cloneMode clone mode
   */
  protected LicensedBusinessFunctionDORef(LicensedBusinessFunctionDORef src, int cloneMode)
  {
    super(src, cloneMode);
  }

  @Override
  public Promise<LicensedBusinessFunction, ?> fetch()
  {
    // This always fails, so the target cannot be read through this reference.
    return Promise.failure("PDO has no read access");
  }

  @Override
  public LicensedBusinessFunctionDisplayInfo getDisplayInfo()
  {
    // The cast assumes the stored display info is a LicensedBusinessFunctionDisplayInfo. Any other
    // type throws a ClassCastException.
    return (LicensedBusinessFunctionDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<LicensedBusinessFunction> _createClone(int cloneMode)
  {
    return new LicensedBusinessFunctionDORef(this, cloneMode);
  }

}

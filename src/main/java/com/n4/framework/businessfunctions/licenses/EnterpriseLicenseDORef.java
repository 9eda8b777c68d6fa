package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to an EnterpriseLicense. fetch never loads the target, so only the carried
 * display info and URI are available.
 */
public class EnterpriseLicenseDORef extends PDORef<EnterpriseLicense>
{
  private static final long serialVersionUID = 20200313171623755L;

  /**
   * Default constructor
   */
  public EnterpriseLicenseDORef()
  {
    super();
  }

  /**
   * Constructor with initialization of all modeled attributes
   * @param target The object this reference points to
   * @param displayInfo The DisplayInfo of the target
   * @param targetURI The N4URI
   */
  public EnterpriseLicenseDORef(EnterpriseLicense target, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(target, displayInfo, targetURI);
  }

  /**
   * Copy constructor
   * @param src the source to be copied
   * @param cloneMode clone mode
   */
  protected EnterpriseLicenseDORef(EnterpriseLicenseDORef src, int cloneMode)
  {
    super(src, cloneMode);
  }

  @Override
  public Promise<EnterpriseLicense, ?> fetch()
  {
    // This always fails, so the license cannot be read through this reference.
    return Promise.failure("PDO has no read access");
  }

  @Override
  public EnterpriseLicenseDisplayInfo getDisplayInfo()
  {
    // The cast assumes the stored display info is an EnterpriseLicenseDisplayInfo; any other type
    // throws a ClassCastException.
    return (EnterpriseLicenseDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<EnterpriseLicense> _createClone(int cloneMode)
  {
    return new EnterpriseLicenseDORef(this, cloneMode);
  }

}

/*
 * Typed reference to a BankAccountInfo, built from the target object, full and short display info
 * and a URI, or copied for cloning. _createClone passes this instance and the clone type to the
 * protected copy constructor, which leaves all copying to IDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class BankAccountInfoDORef extends IDORef<PersistableDataObject, BankAccountInfo>
{
  private static final long serialVersionUID = 20170214175701980L;
  public BankAccountInfoDORef() { }

  public BankAccountInfoDORef(final BankAccountInfo targetNObj, final DisplayInfo displayInfo, final DisplayInfo shortDisplayInfo,
      final N4URI uri)
  { 
    super(targetNObj, displayInfo, shortDisplayInfo, uri);
  }
  
  /**
   * Constructor used by _createClone.
   * 
   * @param other
   *          instance to be copied.
   */
  protected BankAccountInfoDORef(final BankAccountInfoDORef other, final int cloneType)
  {
    super(other, cloneType);
  }

  /**
   * Factory method to create a clone of this instance.
   */
  protected @Override DORef<BankAccountInfo> _createClone(final int cloneType)
  {
    return new BankAccountInfoDORef(this, cloneType);
  }
  
}

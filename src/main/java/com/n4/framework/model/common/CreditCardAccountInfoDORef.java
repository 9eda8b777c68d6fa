/*
 * Typed reference to a CreditCardAccountInfo, returned by its reference getters. Every constructor
 * defers to IDORef, and _createClone routes cloning through the copy constructor so clones keep
 * this concrete type.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CreditCardAccountInfoDORef extends IDORef<PersistableDataObject, CreditCardAccountInfo>
{
  public CreditCardAccountInfoDORef()
  {
    super();
  }

  /**
   * Pairs the target object with its two display names and its link; all four go unchanged to
   * IDORef.
   */
  public CreditCardAccountInfoDORef(CreditCardAccountInfo persistableDataObject, DisplayInfo displayName, DisplayInfo displayNameEN, N4URI objectlink)
  {
    super(persistableDataObject, displayName, displayNameEN, objectlink);
  }

  protected CreditCardAccountInfoDORef(CreditCardAccountInfoDORef object, int cloneDepth)
  {
    super(object, cloneDepth);
  }

  @Override
  protected DORef<CreditCardAccountInfo> _createClone(int cloneDepth)
  {
    return new CreditCardAccountInfoDORef(this, cloneDepth);
  }

  private static final long serialVersionUID = 20170214175701999L;
}

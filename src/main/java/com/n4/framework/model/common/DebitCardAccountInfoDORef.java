/*
 * Declares the reference type that DebitCardAccountInfo.getDOReference passes to _getDOReference;
 * each constructor hands its arguments unchanged to IDORef, and _createClone routes through the
 * copy constructor.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a DebitCardAccountInfo. It is returned by getDOReference.
 */
public class DebitCardAccountInfoDORef extends IDORef<PersistableDataObject, DebitCardAccountInfo>
{
  public DebitCardAccountInfoDORef()
  {
    super();
  }

  public DebitCardAccountInfoDORef(DebitCardAccountInfo persistableDataObject, DisplayInfo displayName, DisplayInfo displayNameEN, N4URI objectlink)
  {
    super(persistableDataObject, displayName, displayNameEN, objectlink);
  }

  protected DebitCardAccountInfoDORef(DebitCardAccountInfoDORef object, int cloneDepth)
  {
    super(object, cloneDepth);
  }

  @Override
  protected DORef<DebitCardAccountInfo> _createClone(int cloneDepth)
  {
    // Building this subclass rather than a plain DORef keeps a clone's runtime type, so a cloned
    // reference still has the DebitCardAccountInfo type.
    return new DebitCardAccountInfoDORef(this, cloneDepth);
  }

  private static final long serialVersionUID = 20170214175702001L;
}

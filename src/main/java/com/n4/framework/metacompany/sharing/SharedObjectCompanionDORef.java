/*
 * A typed persistent reference to a SharedObjectCompanion, built by SharedObjectCompanion's
 * getDOReference methods. It adds no state of its own and only overrides cloning so that copies
 * keep this concrete class.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class SharedObjectCompanionDORef extends PDORef<SharedObjectCompanion>
{
  public SharedObjectCompanionDORef()
  {
  }

  public SharedObjectCompanionDORef(SharedObjectCompanion referenced, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(referenced, displayInfo, targetURI);
  }

  protected SharedObjectCompanionDORef(SharedObjectCompanionDORef original, int copyDepth)
  {
    super(original, copyDepth);
  }

  @Override
  protected DORef<SharedObjectCompanion> _createClone(int copyDepth)
  {
    // Returning this subclass keeps clones castable to SharedObjectCompanionDORef, which
    // getSharedObjectCompanionDOReference relies on.
    return new SharedObjectCompanionDORef(this, copyDepth);
  }

  private static final long serialVersionUID = 20170214175701485L;
}

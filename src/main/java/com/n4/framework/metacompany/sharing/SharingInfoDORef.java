/*
 * A typed reference to a SharingInfo inside a PersistableDataObject, as returned by SharingInfo's
 * getDOReference methods. Besides the target URI and the entry's own display info, it takes a
 * second display info for the containing context.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SharingInfoDORef extends IDORef<PersistableDataObject, SharingInfo>
{
  public SharingInfoDORef()
  {
  }

  public SharingInfoDORef(SharingInfo referenced, DisplayInfo displayInfo, DisplayInfo contextDisplayInfo, N4URI targetURI)
  {
    super(referenced, displayInfo, contextDisplayInfo, targetURI);
  }

  protected SharingInfoDORef(SharingInfoDORef original, int copyDepth)
  {
    super(original, copyDepth);
  }

  @Override
  protected DORef<SharingInfo> _createClone(int copyDepth)
  {
    // Returning this subclass keeps clones castable to SharingInfoDORef, which
    // getSharingInfoDOReference relies on.
    return new SharingInfoDORef(this, copyDepth);
  }

  private static final long serialVersionUID = 20170214175701504L;
}

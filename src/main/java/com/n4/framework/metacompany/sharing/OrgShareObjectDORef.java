/*
 * A typed persistent reference to an OrgShareObject, built by OrgShareObject's getDOReference
 * methods. It adds no state and supplies only the copy path that keeps clones of this concrete
 * type.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgShareObjectDORef extends PDORef<OrgShareObject>
{
  public OrgShareObjectDORef()
  {
  }

  public OrgShareObjectDORef(OrgShareObject referenced, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(referenced, displayInfo, targetURI);
  }

  protected OrgShareObjectDORef(OrgShareObjectDORef original, int copyDepth)
  {
    super(original, copyDepth);
  }

  @Override
  protected DORef<OrgShareObject> _createClone(int copyDepth)
  {
    // Returning the subclass keeps clones typed as OrgShareObjectDORef, so the casts in
    // OrgShareObject's getDOReference methods hold for copies too.
    return new OrgShareObjectDORef(this, copyDepth);
  }

  private static final long serialVersionUID = 20170214175701482L;
}

/*
 * Typed reference to a ResourceTypeRef that carries a display info and an extra xRayInfo besides
 * the URI. Its display info is read back as ResourceTypeRefDisplayInfo, and clones are made
 * through the protected copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceTypeRefDORef extends IDORef<PersistableDataObject,ResourceTypeRef>
{
  private static final long serialVersionUID = 20170214175700160L;

  public ResourceTypeRefDORef()
  {
    super();
  }

  public ResourceTypeRefDORef(ResourceTypeRef referencedObject,
                   DisplayInfo displayInfo,
                   DisplayInfo xRayInfo,
                   N4URI uri)
  {
    super(referencedObject, displayInfo, xRayInfo, uri);
  }

  protected ResourceTypeRefDORef(ResourceTypeRefDORef other, int mode)
  {
    super(other, mode);
  }

  /**
   * The cast throws ClassCastException if another DisplayInfo subclass was supplied at
   * construction.
   */
  public ResourceTypeRefDisplayInfo getDisplayInfo()
  {
    return (ResourceTypeRefDisplayInfo)super.getDisplayInfo();
  }

  @Override
  protected DORef<ResourceTypeRef> _createClone(int mode)
  {
    return new ResourceTypeRefDORef(this, mode);
  }
}

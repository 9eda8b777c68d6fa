/*
 * Typed reference to an OrganizationLocation, built on IDORef, whose display info getter returns
 * OrganizationLocationDisplayInfo. Cloning goes through _createClone and the protected copy
 * constructor, so a copy stays an OrganizationLocationDORef.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class OrganizationLocationDORef
  extends IDORef<PersistableDataObject, OrganizationLocation>
{
  private static final long serialVersionUID = 20170214175654067L;

  public OrganizationLocationDORef()
  {
  }

  public OrganizationLocationDORef(OrganizationLocation dValue, DisplayInfo copiedDisplayInfo, DisplayInfo diffDisplayInfo, N4URI objectURI)
  {
    super(dValue, copiedDisplayInfo, diffDisplayInfo, objectURI);
  }

  protected OrganizationLocationDORef(OrganizationLocationDORef sourceDOR, int copyFlags)
  {
    super(sourceDOR, copyFlags);
  }

  public OrganizationLocationDisplayInfo getDisplayInfo()
  {
    // The cast fails with ClassCastException if the inherited display info is any other
    // DisplayInfo class; a null passes through unchanged.
    return (OrganizationLocationDisplayInfo)super.getDisplayInfo();
  }

  protected DORef<OrganizationLocation> _createClone(int copyFlags)
  {
    return new OrganizationLocationDORef(this, copyFlags);
  }
}

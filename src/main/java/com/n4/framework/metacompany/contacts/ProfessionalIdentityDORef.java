/*
 * Typed reference to a ProfessionalIdentity, built on IDORef, whose display info getter is
 * narrowed to ProfessionalIdentityDisplayInfo. Clones are made through _createClone and the
 * protected copy constructor, so a copy stays a ProfessionalIdentityDORef.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ProfessionalIdentityDORef
  extends IDORef<PersistableDataObject, ProfessionalIdentity>
{
  private static final long serialVersionUID = 20170214175654132L;

  public ProfessionalIdentityDORef()
  {
  }

  public ProfessionalIdentityDORef(ProfessionalIdentity dValue, DisplayInfo copiedDisplayInfo, DisplayInfo diffDisplayInfo, N4URI objectURI)
  {
    super(dValue, copiedDisplayInfo, diffDisplayInfo, objectURI);
  }

  protected ProfessionalIdentityDORef(ProfessionalIdentityDORef sourceDOR, int copyFlags)
  {
    super(sourceDOR, copyFlags);
  }

  public ProfessionalIdentityDisplayInfo getDisplayInfo()
  {
    // A display info of any other DisplayInfo class makes this cast throw ClassCastException; null
    // is returned as null.
    return (ProfessionalIdentityDisplayInfo)super.getDisplayInfo();
  }

  protected DORef<ProfessionalIdentity> _createClone(int copyFlags)
  {
    return new ProfessionalIdentityDORef(this, copyFlags);
  }
}

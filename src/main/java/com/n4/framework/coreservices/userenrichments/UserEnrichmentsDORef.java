/*
 * Typed persistent reference to a UserEnrichments object; each constructor passes straight to
 * PDORef.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class UserEnrichmentsDORef extends PDORef<UserEnrichments>
{
  private static final long serialVersionUID = 20170214175651419L;

  public UserEnrichmentsDORef()
  {
    super();
  }

  public UserEnrichmentsDORef(UserEnrichments referenced, DisplayInfo displayInfo, N4URI dataServiceURI)
  {
    super(referenced, displayInfo, dataServiceURI);
  }

  protected UserEnrichmentsDORef(UserEnrichmentsDORef source, int cloneMode)
  {
    super(source, cloneMode);
  }

  @Override
  protected DORef<UserEnrichments> _createClone(int cloneMode)
  {
    // Cloning yields this subclass, so clones keep their UserEnrichments typing.
    return new UserEnrichmentsDORef(this, cloneMode);
  }
}

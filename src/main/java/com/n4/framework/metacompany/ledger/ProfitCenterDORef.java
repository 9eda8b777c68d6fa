/*
 * Typed persistable reference to a ProfitCenter, produced by ProfitCenter's reference methods.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ProfitCenterDORef extends PDORef<ProfitCenter>
{
  private static final long serialVersionUID = 20170214175658334L;

  public ProfitCenterDORef()
  {
  }

  public ProfitCenterDORef(ProfitCenter target, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(target, displayInfo, targetURI);
  }

  protected ProfitCenterDORef(ProfitCenterDORef original, int cloneMode)
  {
    super(original, cloneMode);
  }

  /**
   * Returns the same subclass, so cloned references keep their ProfitCenter type.
   */
  protected DORef<ProfitCenter> _createClone(int cloneMode)
  {
    return new ProfitCenterDORef(this, cloneMode);
  }
}

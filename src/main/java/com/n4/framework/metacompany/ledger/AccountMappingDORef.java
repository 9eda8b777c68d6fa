/*
 * Typed reference to an AccountMapping, with a clone method that keeps the subclass and a getter
 * that returns its display info as AccountMappingDisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class AccountMappingDORef extends PDORef<AccountMapping>
{
  private static final long serialVersionUID = 20180118150724822L;

  public AccountMappingDORef()
  {
    super();
  }

  public AccountMappingDORef(AccountMapping payload, DisplayInfo displayInfo, N4URI n4uri)
  {
    super(payload, displayInfo, n4uri);
  }

  protected AccountMappingDORef(AccountMappingDORef orig, int cloneMode)
  {
    super(orig, cloneMode);
  }

  @Override
  public AccountMappingDisplayInfo getDisplayInfo()
  {
    // Throws ClassCastException if the stored display info is some other DisplayInfo subtype.
    return (AccountMappingDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<AccountMapping> _createClone(int cloneMode)
  {
    return new AccountMappingDORef(this, cloneMode);
  }
}

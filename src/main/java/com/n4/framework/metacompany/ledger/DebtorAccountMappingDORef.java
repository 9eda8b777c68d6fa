/*
 * Typed reference to a DebtorAccountMapping record, built on PDORef. Its constructors hand
 * everything to the superclass, and its two overrides narrow the display info and the clones to
 * this type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class DebtorAccountMappingDORef extends PDORef<com.n4.framework.metacompany.ledger.DebtorAccountMapping>
{
  // Version UID for serialization
  private static final long serialVersionUID = 20191206183120528L;

  public DebtorAccountMappingDORef ()
  {
  }

  public DebtorAccountMappingDORef (final DebtorAccountMapping p_ledger_debtoraccountmapping, final com.n4.framework.model.DisplayInfo p_displayInfo, final N4URI p_archetype)
  {
    super(p_ledger_debtoraccountmapping, p_displayInfo, p_archetype);
  }

  protected DebtorAccountMappingDORef (final DebtorAccountMappingDORef p_source, final int p_cloneMode)
  {
    super(p_source, p_cloneMode);

  }

  @Override
  public DebtorAccountMappingDisplayInfo getDisplayInfo ()
  {
    DisplayInfo displayInfo_ = super.getDisplayInfo();
    // The cast is unchecked until run time: any other DisplayInfo subtype from the superclass
    // throws ClassCastException, while null passes through.
    return (DebtorAccountMappingDisplayInfo) displayInfo_;
  }

  @Override
  protected DORef<com.n4.framework.metacompany.ledger.DebtorAccountMapping> _createClone (final int p_cloneMode)
  {
    // Cloning through the protected copy constructor keeps the clone a DebtorAccountMappingDORef.
    return new DebtorAccountMappingDORef(this, p_cloneMode);
  }
}

/*
 * Typed reference to a CashLedgerEntry that narrows getDisplayInfo to CashLedgerEntryDisplayInfo
 * and clones into its own class. CashLedgerEntry passes this class to _getDOReference, so
 * references it creates have this type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CashLedgerEntryDORef extends PDORef<CashLedgerEntry>
{
   private static final long serialVersionUID = 20180420180723275L;

   public CashLedgerEntryDORef()
   {
   }

   public CashLedgerEntryDORef(CashLedgerEntry source, DisplayInfo displayInfo, N4URI targetURI)
   {
      super(source, displayInfo, targetURI);
   }

   protected CashLedgerEntryDORef(CashLedgerEntryDORef source, int cloneMode)
   {
      super(source, cloneMode);
   }

   @Override
   public CashLedgerEntryDisplayInfo getDisplayInfo()
   {
      // Throws ClassCastException if the stored display info is some other DisplayInfo class.
      return (CashLedgerEntryDisplayInfo) super.getDisplayInfo();
   }

   @Override
   protected DORef<CashLedgerEntry> _createClone(int cloneMode)
   {
      // The clone keeps this subclass, so casts on cloned references still succeed.
      return new CashLedgerEntryDORef(this, cloneMode);
   }
}

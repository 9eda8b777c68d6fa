/*
 * A typed reference to an ExpenseItem whose display info is read back as ExpenseItemDisplayInfo
 * and whose clones keep this concrete type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ExpenseItemDORef
   extends IDORef<PersistableDataObject, ExpenseItem>
{
   private static final long serialVersionUID = 20170214175657760L;

   public ExpenseItemDORef()
   {
   }

   public ExpenseItemDORef(ExpenseItem rto, DisplayInfo rdi, DisplayInfo sdi, N4URI url)
   {
      super(rto, rdi, sdi, url);
   }

   /** Only for cloning */
   protected ExpenseItemDORef(ExpenseItemDORef original, int cloneMode)
   {
      super(original, cloneMode);
   }

   @Override
   public ExpenseItemDisplayInfo getDisplayInfo()
   {
      // The stored display info is cast, so any other DisplayInfo type held there fails with
      // ClassCastException.
      return (ExpenseItemDisplayInfo) super.getDisplayInfo();
   }

   @Override
   protected DORef<ExpenseItem> _createClone(int cloneMode)
   {
      return new ExpenseItemDORef(this, cloneMode);
   }
}

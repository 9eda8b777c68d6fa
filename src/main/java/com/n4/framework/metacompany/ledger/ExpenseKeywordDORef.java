/*
 * A typed persistent reference to an ExpenseKeyword, produced by ExpenseKeyword.getDOReference. It
 * adds no state of its own and only narrows types over PDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ExpenseKeywordDORef extends PDORef<ExpenseKeyword>
{
   private static final long serialVersionUID = 20170214175657774L;
   
   public ExpenseKeywordDORef() 
   { 
      super(); 
   }

   public ExpenseKeywordDORef(ExpenseKeyword dataObject, DisplayInfo displayInfo, N4URI virtualURI)
   {
      super(dataObject, displayInfo, virtualURI);
   }

   protected ExpenseKeywordDORef(ExpenseKeywordDORef _src, int _cloneMode)
   {
      super(_src, _cloneMode);
   }
   
   @Override
   public ExpenseKeywordDisplayInfo getDisplayInfo()
   {
      // The cast holds only when the stored display info is an ExpenseKeywordDisplayInfo; any
      // other DisplayInfo subtype throws ClassCastException.
      return (ExpenseKeywordDisplayInfo) super.getDisplayInfo();
   }

   @Override
   protected DORef<ExpenseKeyword> _createClone(int _cloneMode)
   {
      // Cloning goes through the protected copy constructor, so the clone keeps this concrete
      // type.
      return new ExpenseKeywordDORef(this, _cloneMode);
   }
}

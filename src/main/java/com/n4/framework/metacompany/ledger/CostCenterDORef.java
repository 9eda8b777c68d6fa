/*
 * Typed reference to a CostCenter, produced by CostCenter's reference methods. Its constructors
 * hand everything to PDORef, and its clone hook returns a CostCenterDORef so copies keep the
 * concrete class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CostCenterDORef extends PDORef<CostCenter>
{
   private static final long serialVersionUID = 20170214175657504L;

   public CostCenterDORef()
   {
      super();
   }

   public CostCenterDORef(CostCenter referee, DisplayInfo display, N4URI methodURI)
   {
      super(referee, display, methodURI);
   }

   protected CostCenterDORef(CostCenterDORef src, int cloneMode)
   {
      super(src, cloneMode);
   }

   @Override
   protected DORef<CostCenter> _createClone(int cloneMode)
   {
      return new CostCenterDORef(this, cloneMode);
   }
}

/*
 * Typed reference to a CostElement, produced by CostElement's reference methods. Its constructors
 * defer to PDORef, and its clone hook returns a CostElementDORef so copies keep the concrete
 * class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CostElementDORef extends PDORef<CostElement>
{
   private static final long serialVersionUID = 20170214175657566L;

   public CostElementDORef()
   {
      super();
   }

   public CostElementDORef(CostElement referee, DisplayInfo display, N4URI methodURI)
   {
      super(referee, display, methodURI);
   }

   protected CostElementDORef(CostElementDORef src, int cloneMode)
   {
      super(src, cloneMode);
   }

   @Override
   protected DORef<CostElement> _createClone(int cloneMode)
   {
      return new CostElementDORef(this, cloneMode);
   }
}

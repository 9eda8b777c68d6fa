/*
 * Ties IDORef to OrderBillingInfo so that references to it are typed. OrderBillingInfo passes this
 * class to _getDOReference to get such a reference.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typesafe reference to a Ledger OrderBillingInfo.
 */
public class OrderBillingInfoDORef extends IDORef<PersistableDataObject, OrderBillingInfo>
{
   private static final long serialVersionUID = 20181011141324732L;

   public OrderBillingInfoDORef()
   {
   }

   public OrderBillingInfoDORef(OrderBillingInfo parent, DisplayInfo displayInfo, DisplayInfo shortDisplayInfo, N4URI targetURI)
   {
      super(parent, displayInfo, shortDisplayInfo, targetURI);
   }

   protected OrderBillingInfoDORef(OrderBillingInfoDORef src, int cloneMode)
   {
      super(src, cloneMode);
   }

   /**
    * Clones through the protected copy constructor, so a clone keeps the concrete
    * OrderBillingInfoDORef type rather than a plain DORef.
    */
   @Override
   protected DORef<OrderBillingInfo> _createClone(int cloneMode)
   {
      return new OrderBillingInfoDORef(this, cloneMode);
   }
   
}

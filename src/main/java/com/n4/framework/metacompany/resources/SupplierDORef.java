/*
 * Typed reference to a Supplier whose display info is a SupplierDisplayInfo; cloning goes through
 * _createClone and the protected depth constructor, so a copy remains a SupplierDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SupplierDORef extends IDORef<PersistableDataObject, Supplier>
{
   private static final long serialVersionUID = 20170714093123778L;

   public SupplierDORef()
   {
   }

   public SupplierDORef(Supplier dataObject, DisplayInfo displayInfo, DisplayInfo xDisplayInfo, N4URI n4uri)
   {
      super(dataObject, displayInfo, xDisplayInfo, n4uri);
   }

   protected SupplierDORef(SupplierDORef clone, int depth)
   {
      super(clone, depth);
   }

   /**
    * Casts the superclass result; a display info of another type throws ClassCastException.
    */
   @Override
   public SupplierDisplayInfo getDisplayInfo()
   {
      return (SupplierDisplayInfo) super.getDisplayInfo();
   }

   @Override
   protected DORef<Supplier> _createClone(int depth)
   {
      return new SupplierDORef(this, depth);
   }
}

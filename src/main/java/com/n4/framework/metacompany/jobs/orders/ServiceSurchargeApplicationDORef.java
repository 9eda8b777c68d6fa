/*
 * Typed reference to a ServiceSurchargeApplication held under a PersistableDataObject; it adds no
 * state of its own and passes every constructor argument straight to IDORef. The protected copy
 * constructor backs _createClone, so a clone made through the base type stays this subclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ServiceSurchargeApplicationDORef extends IDORef<PersistableDataObject, ServiceSurchargeApplication> {
   
   private static final long serialVersionUID = 20170214175657008L;
   
   public ServiceSurchargeApplicationDORef() {
      super();
   }
   
   public ServiceSurchargeApplicationDORef(ServiceSurchargeApplication referencedDO, DisplayInfo displayInfo, DisplayInfo rootDisplayInfo, N4URI metaAnchorURI) {
      super(referencedDO, displayInfo, rootDisplayInfo, metaAnchorURI);
   }

   protected ServiceSurchargeApplicationDORef(ServiceSurchargeApplicationDORef clonee, int cloneOptions) {
      super(clonee, cloneOptions);
   }

   @Override
   protected DORef<ServiceSurchargeApplication> _createClone(int cloneOptions) {
      return new ServiceSurchargeApplicationDORef(this, cloneOptions);
   }
   
}

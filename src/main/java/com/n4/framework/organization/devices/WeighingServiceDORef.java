/*
 * Reference to a WeighingService, typed with Device2 through IDORef, with no behavior of its own
 * beyond construction and cloning.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class WeighingServiceDORef extends IDORef<Device2, WeighingService> {
   private static final long serialVersionUID = 20170214175703365L;

   public WeighingServiceDORef() {
   }

   public WeighingServiceDORef(WeighingService target, DisplayInfo displayInfo, DisplayInfo displayInfoAsMeta, N4URI n4URI) {
      super(target, displayInfo, displayInfoAsMeta, n4URI);
   }

   protected WeighingServiceDORef(WeighingServiceDORef obj, int cloneMode) {
      super(obj, cloneMode);
   }

   /**
    * Cloning goes through the protected copy constructor, which passes cloneMode on to IDORef.
    */
   @Override
   protected DORef<WeighingService> _createClone(int cloneMode) {
      return new WeighingServiceDORef(this, cloneMode);
   }
}

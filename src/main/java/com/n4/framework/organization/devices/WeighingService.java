/*
 * Models a device's weighing service. It adds no fields to DeviceService, so construction,
 * cloning, equality and serialization all pass straight through to the parent; its own behavior is
 * the @type tag, the short type name and a command that asks for a weight for a named item at a
 * price per unit.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WeighingService extends DeviceService implements SupportsNFON {
   private static final long serialVersionUID = 201812041227132853L;
   /**
    * Class-wide map filled once by the static initializer, mapping the deviceServiceType key to
    * UNDEFINED.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   static {
      s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
   }

   public WeighingService() {
   }

   public WeighingService(DeviceServiceType deviceServiceType) {
      super(deviceServiceType);
   }

   protected WeighingService(WeighingService obj, int cloneMode) {
      super(obj, cloneMode);
   }

   @Override
   protected N4Object _createClone(int cloneMode) {
      return new WeighingService(this, cloneMode);
   }

   /**
    * Hands the whole map to DeviceService; no keys are read here.
    */
   public WeighingService(Map<String, Object> values) {
      super(values);
   }

   /**
    * Any WeighingService instance, subclasses included, passes the type test; since there are no
    * own fields, the result depends only on the parent's attributes.
    */
   @Override
   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         return !(obj instanceof WeighingService) ? false : this.attributesEquals((WeighingService)obj, true);
      }
   }

   protected boolean attributesEquals(WeighingService obj, boolean strict) {
      return super.attributesEquals(obj, strict);
   }

   /**
    * Item name, price per unit and weight unit go into the parameters map by name and into the
    * apply array in signature order. The flag is false, N4_TOKEN_SCOPE is passed as permission
    * group, and the command has no result value.
    */
   public BatchableQueueableCommand<Void, Void> getGetWeightCommand(String itemName, Money pricePerUnit, UnitOfMass weightUnit) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("itemName", itemName);
      parameters.put("pricePerUnit", pricePerUnit);
      parameters.put("weightUnit", weightUnit);
      BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.WeighingService.GetWeightCommand",
         PersistenceOperation.OTHER,
         "getWeight",
         false,
         parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, itemName),
            new ApplyCommandParameter(128, null, pricePerUnit),
            new ApplyCommandParameter(128, null, weightUnit)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * Both reference getters ask _getDOReference for a WeighingServiceDORef; the typed one casts
    * the result.
    */
   @Override
   public IDORef<Device2, WeighingService> getDOReference(boolean reduced) {
      return this._getDOReference(WeighingServiceDORef.class, reduced);
   }

   public WeighingServiceDORef getWeighingServiceDOReference(boolean reduced) {
      return (WeighingServiceDORef)this._getDOReference(WeighingServiceDORef.class, reduced);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.organization.devices.WeighingService");
      this.serializeToNFON(api);
   }

   @Override
   protected String getTypeShortName() {
      return "devices_weighingservice";
   }
}

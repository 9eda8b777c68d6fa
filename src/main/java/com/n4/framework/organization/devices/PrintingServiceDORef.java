/*
 * Reference to a PrintingService, typed with Device2 through IDORef, that can build the client
 * register and unregister commands itself, with the reference instead of the service object as
 * command target. PrintingService requests this class in its getDOReference methods, and cloning
 * goes through _createClone and the protected copy constructor.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class PrintingServiceDORef extends IDORef<Device2, PrintingService> {
   private static final long serialVersionUID = 20181204122713279L;

   public PrintingServiceDORef() {
   }

   /**
    * Passes the target service, both display infos and the URI unchanged to IDORef.
    */
   public PrintingServiceDORef(PrintingService target, DisplayInfo displayInfo, DisplayInfo displayInfoAsMeta, N4URI n4URI) {
      super(target, displayInfo, displayInfoAsMeta, n4URI);
   }

   protected PrintingServiceDORef(PrintingServiceDORef obj, int cloneMode) {
      super(obj, cloneMode);
   }

   /**
    * Uses the same command id, method name, false flag and parameter layout as
    * PrintingService.getRegisterCurrentClientCommand, so both paths build matching commands that
    * differ only in target.
    */
   public BatchableQueueableCommand<Void, Void> getRegisterCurrentClientCommand(
      DataList<N4BusinessDocumentClassType> businessDocumentClassTypes
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("businessDocumentClassTypes", businessDocumentClassTypes);
      BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.RegisterClientCommand",
         PersistenceOperation.OTHER,
         "registerCurrentClient",
         false,
         parameters
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, businessDocumentClassTypes)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * No arguments: the parameters map is empty and no apply parameters are set.
    */
   public BatchableQueueableCommand<Void, Void> getUnregisterCurrentClientCommand() {
      Map<String, Object> parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.UnregisterClientCommand",
         PersistenceOperation.OTHER,
         "unregisterCurrentClient",
         false,
         parameters
      );
   }

   /**
    * Cloning delegates to the protected copy constructor, which passes cloneMode on to IDORef.
    */
   @Override
   protected DORef<PrintingService> _createClone(int cloneMode) {
      return new PrintingServiceDORef(this, cloneMode);
   }
}

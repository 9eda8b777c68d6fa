/*
 * Persistable reference to a Settlement that also builds queued commands aimed at that settlement.
 * Each get...Command method packs its arguments into a fresh HashMap keyed by parameter name. It
 * then creates a command bound to this reference, giving it a fully qualified command class name,
 * PersistenceOperation.OTHER and a method name. It sets the apply parameters last and returns the
 * command. The methods only build and return commands; submitting them is left to the caller. The
 * display info is narrowed to SettlementDisplayInfo.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

public class SettlementDORef extends PDORef<Settlement>{
   
   private static final long serialVersionUID = 20200618195827405L;
   
   public SettlementDORef() {
      super();
   }
   
   public SettlementDORef(Settlement referencedDO, DisplayInfo displayInfo, N4URI metaAnchorURI) {
      super(referencedDO, displayInfo, metaAnchorURI);
   }

   protected SettlementDORef(SettlementDORef clonee, int cloneOptions) {
      super(clonee, cloneOptions);
   }

   /**
    * Narrows the inherited display info by cast, so a reference built with another DisplayInfo
    * subtype fails here with ClassCastException; a null display info comes back as null.
    */
   @Override
   public SettlementDisplayInfo getDisplayInfo() {
      return (SettlementDisplayInfo)super.getDisplayInfo();
   }

   /**
    * Routes through the protected copy constructor so clones stay SettlementDORef.
    */
   @Override
   protected DORef<Settlement> _createClone(int cloneOptions) {
      return new SettlementDORef(this, cloneOptions);
   }
   
   /**
    * Unlike the other factories here, this one builds a SecondaryBatchQueueCommand. The whole
    * references list travels both in the arguments map under "references" and as the single apply
    * parameter.
    */
   public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("references",references);
      SecondaryBatchQueueCommand<Void,Void> cmd = new SecondaryBatchQueueCommand<Void,Void>(this,"n4.metacompany.common.commands.AddReferencesCommand",PersistenceOperation.OTHER,"addReferences",true,argumentsMap);
      // Every apply parameter in this class uses the value 128 and a null middle argument. The map
      // keys and method names are plain strings, so a renamed parameter is not caught by the
      // compiler.
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,references)});
      return cmd;
   }
   
   /**
    * Single-reference variant: one Reference goes under the key "reference" and is also the only
    * apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("reference",reference);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.UpdateReferenceCommand",PersistenceOperation.OTHER,"updateReference",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,reference)});
      return cmd;
   }
   
   /**
    * Takes references to existing Reference objects rather than Reference values, so the entries
    * to remove are named by reference.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("references",references);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.RemoveReferencesCommand",PersistenceOperation.OTHER,"removeReferences",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,references)});
      return cmd;
   }
   
   /**
    * subObject goes into the arguments map but not into the apply parameters, which hold only
    * address and bizDocumentType. A null subObject is still stored as a key with a null value.
    */
   public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("address",address);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      argumentsMap.put("subObject",subObject);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.EmailDocumentsCommand",PersistenceOperation.OTHER,"emailDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,address),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * Builds the same command as the three-argument overload, except that the map has no
    * "subObject" key at all rather than one mapped to null.
    */
   public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("address",address);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.EmailDocumentsCommand",PersistenceOperation.OTHER,"emailDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,address),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * Mirrors getEmailDocumentsCommand, with a Phone under "phone" and the SmsDocumentsCommand
    * class. subObject again stays out of the apply parameters.
    */
   public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("phone",phone);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      argumentsMap.put("subObject",subObject);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.SmsDocumentsCommand",PersistenceOperation.OTHER,"smsDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,phone),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * The two-argument form leaves the "subObject" key out of the map.
    */
   public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("phone",phone);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.SmsDocumentsCommand",PersistenceOperation.OTHER,"smsDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,phone),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * The printer is passed as a reference to a PrintingService held under Device2, not as the
    * service itself. It and bizDocumentType form the apply parameters.
    */
   public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("printer",printer);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      argumentsMap.put("subObject",subObject);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.PrintDocumentsCommand",PersistenceOperation.OTHER,"printDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,printer),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * Omits "subObject" from the map and is otherwise identical to the overload above.
    */
   public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("printer",printer);
      argumentsMap.put("bizDocumentType",bizDocumentType);
      BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.PrintDocumentsCommand",PersistenceOperation.OTHER,"printDocuments",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,printer),
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * The only factory here whose command has a non-Void first type argument,
    * DataList<DocumentPrintInfo>. bizDocumentType is its sole apply parameter, while subObject is
    * carried only in the map.
    */
   public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("bizDocumentType",bizDocumentType);
      argumentsMap.put("subObject",subObject);
      BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> cmd = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this,"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",PersistenceOperation.OTHER,"getDocumentsToPrint",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
   
   /**
    * Same command without a "subObject" entry in the map.
    */
   public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType) {
      Map<String,Object> argumentsMap = new HashMap<String,Object>();
      argumentsMap.put("bizDocumentType",bizDocumentType);
      BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> cmd = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this,"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",PersistenceOperation.OTHER,"getDocumentsToPrint",true,argumentsMap);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,null,bizDocumentType)});
      return cmd;
   }
}

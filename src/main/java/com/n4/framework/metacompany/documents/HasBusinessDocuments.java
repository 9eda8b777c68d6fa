/*
 * Gives an implementing object default factory methods that build, but do not run, document
 * commands for emailing, sending by SMS, printing, listing documents to print, and adding a
 * document from EDI data. Each method puts its arguments into a map under fixed string keys,
 * creates a command with this object as receiver, a command class name,
 * PersistenceOperation.OTHER, an operation name, the flag true and that map, then attaches an
 * array of ApplyCommandParameter entries. The overloads without a sub-object differ only in
 * leaving the "subObject" key out of the map. The caller receives the command and decides how to
 * run it.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

public interface HasBusinessDocuments
{

   /**
    * The sub-object goes into the parameter map only; the apply-parameter array holds just the
    * address and the document type, the same two entries as in the overload without a sub-object.
    */
   default BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address,
      final N4BusinessDocumentClassType bizDocumentType,
      final DORef<? extends ReferenceableDataObject> subObject)
   {
      // A HashMap accepts null values, so a null argument is stored under its key rather than left
      // out; only the shorter overloads omit a key.
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("address",address);
      parameters.put("bizDocumentType",bizDocumentType);
      parameters.put("subObject",subObject);
      // The cast to CommandReceiver is checked at run time, so a class implementing this interface
      // without also being a CommandReceiver gets a ClassCastException here.
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      // Array order follows the method's argument order; every entry built in this interface uses
      // 128 as the first argument and null as the second.
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, address);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   default BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address,
      final N4BusinessDocumentClassType bizDocumentType)
   {
      // Unlike the overload above, no "subObject" key is put, so the map holds two entries instead
      // of a third one mapped to null.
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("address",address);
      parameters.put("bizDocumentType",bizDocumentType);
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, address);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   /**
    * Mirrors the email pair with a phone, the SMS command class and the operation name
    * "smsDocuments"; the sub-object again stays out of the apply array.
    */
   default BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone,
      final N4BusinessDocumentClassType bizDocumentType,
      final DORef<? extends ReferenceableDataObject> subObject)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("phone",phone);
      parameters.put("bizDocumentType",bizDocumentType);
      parameters.put("subObject",subObject);
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, phone);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   default BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone,
      final N4BusinessDocumentClassType bizDocumentType)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("phone",phone);
      parameters.put("bizDocumentType",bizDocumentType);
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, phone);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   /**
    * The printer reference, typed to a Device2 and PrintingService, is stored unchanged both as
    * the "printer" map value and as the first apply parameter.
    */
   default BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer,
      final N4BusinessDocumentClassType bizDocumentType,
      final DORef<? extends ReferenceableDataObject> subObject)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("printer",printer);
      parameters.put("bizDocumentType",bizDocumentType);
      parameters.put("subObject",subObject);
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, printer);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   default BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer,
      final N4BusinessDocumentClassType bizDocumentType)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("printer",printer);
      parameters.put("bizDocumentType",bizDocumentType);
      final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, printer);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   /**
    * Unlike the sending methods, this command's first type argument is a DataList of
    * DocumentPrintInfo rather than Void, and its apply array has a single entry, the document
    * type.
    */
   default BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType,
      final DORef<? extends ReferenceableDataObject> subObject)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("bizDocumentType",bizDocumentType);
      parameters.put("subObject",subObject);
      // The command class string, the operation name and the map keys are plain literals, so a
      // rename on the command side has to be matched here by hand.
      final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> cmd = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[1];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   default BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("bizDocumentType",bizDocumentType);
      final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> cmd = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[1];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, bizDocumentType);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

   /**
    * The only factory here that builds a SecondaryBatchQueueCommand instead of a
    * BatchableQueueableCommand; both of its arguments, document type then EDI data, go into the
    * apply array.
    */
   default SecondaryBatchQueueCommand<Void, Void> getAddDocumentFromEDICommand(final N4BusinessDocumentClassType bizDocumentType,
      final EDIFormat ediData)
   {
      final Map<String, Object> parameters = new HashMap<>();
      parameters.put("bizDocumentType",bizDocumentType);
      parameters.put("ediData",ediData);
      final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>((CommandReceiver) this, "n4.metacompany.documents.commands.AddDocumentFromEDICommand", PersistenceOperation.OTHER, "addDocumentFromEDI", true, parameters);
      final ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[2];
      applyCommandParameters[0] = new ApplyCommandParameter(128, null, bizDocumentType);
      applyCommandParameters[1] = new ApplyCommandParameter(128, null, ediData);
      cmd.setApplyCommandParameters(applyCommandParameters);
      return cmd;
   }

}

/*
 * Builds command objects aimed at one goods log entry through this reference. Each getter packs
 * its arguments into a map keyed by name, then wraps that map with a command class name,
 * PersistenceOperation.OTHER, a method name and a boolean flag. Most getters also attach the same
 * values as ApplyCommandParameter entries in argument order. The commands are only built here, not
 * run; the caller submits or batches them. The storage location and attachment getters also pass a
 * list of allowed secondary command ids. Display info is read back as the goods-log subtype, and
 * role clones come through the copy constructor.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class GoodsLogEntryDORef extends PDORef<GoodsLogEntry>
{
  private static final long serialVersionUID = 20181204122712808L;
  /**
   * Secondary command ids, each in class-name#method form, handed only to the
   * PrimaryBatchQueueCommand built by getSetStorageLocationCommand as its allowed secondaries;
   * editing this array changes what that command is given.
   */
  protected static final String[] s_allowedSecondaryCommands_setStorageLocation =
    { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };
  /**
   * The two document command ids handed to the PrimarySecondaryBatchQueueCommand from
   * getAddAttachmentsCommand as its allowed secondaries.
   */
  protected static final String[] s_allowedSecondaryCommands_addAttachments =
    { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
        "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

  public GoodsLogEntryDORef()
  {
    super();
  }

  public GoodsLogEntryDORef(GoodsLogEntry object, DisplayInfo displayInfo, N4URI n4uri)
  {
    super(object, displayInfo, n4uri);
  }

  /**
   * Copy constructor used by _createClone; it keeps the same target and passes the new role id to
   * the parent.
   */
  protected GoodsLogEntryDORef(GoodsLogEntryDORef src, int roleId)
  {
    super(src, roleId);
  }

  @Override
  public GoodsLogEntryDisplayInfo getDisplayInfo()
  {
    // The cast expects the stored display info to be a GoodsLogEntryDisplayInfo; any other
    // DisplayInfo subtype fails here with ClassCastException, while null passes through unchanged.
    return (GoodsLogEntryDisplayInfo) super.getDisplayInfo();
  }

  public BatchableQueueableCommand<Void, Void> getSetMonetaryValueCommand(Money monetaryValue)
  {
    // The Money value goes into the map under "monetaryValue" and into the single apply parameter,
    // so both views hold the same object; a null argument is stored as null in both, since HashMap
    // accepts null values.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("monetaryValue", monetaryValue);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.SetMonetaryValueCommand", PersistenceOperation.OTHER, "setMonetaryValue",
      false, map);
    // Every apply parameter in this class is built with the same code 128 and a null second
    // argument; only the value differs.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, monetaryValue) });
    return cmd;
  }

  public SecondaryBatchQueueCommand<Void, Void> getSetQuantityCommand(Quantity<?> quantity, DataList<String> manufacturerIds)
  {
    // The two apply parameters follow the argument order, quantity then manufacturerIds, matching
    // the two map keys. For example, a quantity with a list of two ids gives a map of 2 entries
    // and an apply array of length 2.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("quantity", quantity);
    map.put("manufacturerIds", manufacturerIds);
    SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.SetQuantityCommand", PersistenceOperation.OTHER, "setQuantity", false, map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]
      { new ApplyCommandParameter(128, null, quantity), new ApplyCommandParameter(128, null, manufacturerIds) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getUpdateGoodsLogEntryCommand(String description,
    DateTime effectiveOn, PDORef<? extends PersistableDataObject> assignTo,
    IDORef<IndividualContact, ProfessionalIdentity> executor)
  {
    // All four keys are always put, even when an argument is null. The executor is stored under
    // "recipientOrSender", so that key, not the parameter name, is what the command receives.
    // Unlike most builders here, this one sets no apply parameters and passes true for the flag.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("description", description);
    map.put("effectiveOn", effectiveOn);
    map.put("assignTo", assignTo);
    map.put("recipientOrSender", executor);
    return new BatchableQueueableCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.UpdateGoodsLogEntryCommand", PersistenceOperation.OTHER,
      "updateGoodsLogEntry", true, map);
  }

  public PrimaryBatchQueueCommand<Void, Void> getSetStorageLocationCommand(
    IDORef<QuantityBasedResource, ResourceStorageLocation> storageLocationRef)
  {
    // Built as a primary command: besides the storage location ref it receives
    // s_allowedSecondaryCommands_setStorageLocation, which holds one id.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("storageLocationRef", storageLocationRef);
    PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.GoodsLogEntrySetStorageLocationCommand", PersistenceOperation.OTHER,
      "setStorageLocation", false, map, s_allowedSecondaryCommands_setStorageLocation);
    cmd.setApplyCommandParameters(
      new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocationRef) });
    return cmd;
  }

  public SecondaryBatchQueueCommand<Void, Void> getChangeGoodsLogEntryStatusCommand(LogEntryStatus status,
    DataList<String> manufacturerIds)
  {
    // Differs from getChangeStatusCommand by also carrying manufacturerIds and by naming a
    // different command class; status comes first in the apply array, then the id list.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("status", status);
    map.put("manufacturerIds", manufacturerIds);
    SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand", PersistenceOperation.OTHER,
      "changeGoodsLogEntryStatus", false, map);
    cmd.setApplyCommandParameters(
      new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, status), new ApplyCommandParameter(128, null, manufacturerIds) });
    return cmd;
  }

  public SecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(LogEntryStatus status)
  {
    // Status only, with a single apply parameter; use getChangeGoodsLogEntryStatusCommand when
    // manufacturer ids must go along.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("status", status);
    SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this,
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand", PersistenceOperation.OTHER, "changeStatus",
      false, map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, status) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getSetBilledCommand()
  {
    // Needs no argument, so the map stays empty and no apply parameters are set; the command is
    // told apart only by its class and method name.
    Map<String, Object> map = new HashMap<>();
    return new BatchableQueueableCommand<>(this, "n4.metacompany.resources.log.commands.SetBilledCommand",
      PersistenceOperation.OTHER, "setBilled", true, map);
  }

  public BatchableQueueableCommand<Void, Void> getSetUnbilledCommand()
  {
    // Mirror of getSetBilledCommand, with an empty map and no apply parameters.
    Map<String, Object> map = new HashMap<>();
    return new BatchableQueueableCommand<>(this, "n4.metacompany.resources.log.commands.SetUnbilledCommand",
      PersistenceOperation.OTHER, "setUnbilled", true, map);
  }

  //
  // *****************************************************************************************
  // Tag set and Tag remove command
  // *****************************************************************************************
  public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    // Adding tags is built as a secondary command, while getRemoveTagsCommand builds a plain
    // batchable one; both use the "tags" key and a single apply parameter holding the same list.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("tags", tags);
    SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this,
      "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(
    DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("tags", tags);
    // Uses the same shared common command class as other resources, not a goods-log-specific one.
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
      "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
    return cmd;
  }

  //
  // *****************************************************************************************
  // Attachment add/remove command
  // *****************************************************************************************
  public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
  {
    // The only PrimarySecondary command in this class. It carries the attachment list plus
    // s_allowedSecondaryCommands_addAttachments, the two document command ids it receives as
    // allowed secondaries.
    Map<String, Object> map = new HashMap<>();
    map.put("attachments", attachments);
    PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<>(this,
      "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, map,
      s_allowedSecondaryCommands_addAttachments);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
  {
    // Removal is a plain batchable command with the same "attachments" key and list shape as the
    // add.
    Map<String, Object> map = new HashMap<>();
    map.put("attachments", attachments);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this,
      "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true,
      map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
    return cmd;
  }

  //
  // *****************************************************************************************
  // References add/update/remove command
  // *****************************************************************************************
  public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
  {
    // Adding takes full Reference values; updating takes a single Reference; removing takes IDORef
    // handles to existing references rather than Reference objects.
    Map<String, Object> map = new HashMap<>();
    map.put("references", references);
    SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(this,
      "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
  {
    // Takes one Reference under the singular key "reference", not a list.
    Map<String, Object> map = new HashMap<>();
    map.put("reference", reference);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this,
      "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true,
      map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(
    DataList<IDORef<? extends PersistableDataObject, Reference>> references)
  {
    // The list holds IDORef handles, so the caller needs the references' refs, not their values.
    Map<String, Object> map = new HashMap<>();
    map.put("references", references);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this,
      "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true,
      map);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
    return cmd;
  }

  //
  // *****************************************************************************************
  // Protected methods
  // *****************************************************************************************
  @Override
  protected DORef<GoodsLogEntry> _createClone(int roleId)
  {
    // Returns this same subclass so a clone keeps the goods-log command getters and the typed
    // getDisplayInfo; the role id is passed to the copy constructor unchanged.
    return new GoodsLogEntryDORef(this, roleId);
  }

}

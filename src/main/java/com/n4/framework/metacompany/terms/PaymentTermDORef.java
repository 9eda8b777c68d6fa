package com.n4.framework.metacompany.terms;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Reference to a PaymentTerm that can also build the shared tag and reference commands for it.
 */
public class PaymentTermDORef extends PDORef<PaymentTerm> {
  private static final long serialVersionUID = 20181204122712973L;

  /**
   * Constructs an empty object.
   */
  public PaymentTermDORef() {
    super();
  }

  /**
   * Constructs a concrete object reference.
   *
   * @param dataObject the data object
   * @param displayInfo an optional displayInfo
   * @param target an optional instance URI of the object
   */
  public PaymentTermDORef(PaymentTerm dataObject, DisplayInfo displayInfo, N4URI target) {
    super(dataObject, displayInfo, target);
  }

  /**
   * Deep copy constructor.
   *
   * @param original not <code>null</code>
   * @param maskFlags the clone mask flags
   */
  protected PaymentTermDORef(PaymentTermDORef original, int maskFlags) {
    super(original, maskFlags);
  }

  /**
   * DisplayInfo.
   */
  @Override
  public PaymentTermDisplayInfo getDisplayInfo() {
    // A null display info passes the cast. A display info of another type fails it with
    // ClassCastException.
    return (PaymentTermDisplayInfo) super.getDisplayInfo();
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // COMMANDS
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a new addTags command for this object.
   *
   * @param tags not <code>null</code>
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
    Map<String, Object> data = new HashMap<>();
    data.put("tags", tags);
    // Built as a secondary command because addTags is one of the two commands PaymentTerm allows
    // alongside create.
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, tags);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new removeTags command for this object.
   *
   * @param tags not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
    Map<String, Object> data = new HashMap<>();
    data.put("tags", tags);
    // Removing tags is not allowed alongside create, so this is a plain batchable command.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true,
        data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, tags);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new addReferences command for this object.
   *
   * @param references not <code>null</code>
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
    Map<String, Object> data = new HashMap<>();
    data.put("references", references);
    // Secondary for the same reason as getAddTagsCommand: addReferences is allowed alongside
    // create.
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences",
        true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, references);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new updateReference command for this object.
   *
   * @param reference not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
    Map<String, Object> data = new HashMap<>();
    // A single reference is sent under the singular key "reference", which is the path the update
    // mapping uses.
    data.put("reference", reference);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER,
        "updateReference", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, reference);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new removeReferences command for this object.
   *
   * @param references not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
    Map<String, Object> data = new HashMap<>();
    data.put("references", references);
    // Removal takes IDORef references to existing entries rather than Reference values.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER,
        "removeReferences", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, references);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // DATAOBJECT
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Clone helper method.
   *
   * @param maskFlags the clone mask flags
   */
  @Override
  protected DORef<PaymentTerm> _createClone(int maskFlags) {
    // Used by the inherited cloning, so copies stay PaymentTermDORef.
    return new PaymentTermDORef(this, maskFlags);
  }

}

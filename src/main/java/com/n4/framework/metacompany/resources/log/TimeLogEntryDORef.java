/*
 * Builds command objects that act on one time log entry through this typed reference, with one
 * factory method per operation. Each factory puts its arguments into a fresh parameter map under
 * fixed keys. It then passes that map, a command class name and a method name to one of three
 * command types: batchable-queueable, secondary, or primary-secondary. Primary-secondary commands
 * also get one of the static name lists below, each entry written as class name, a hash sign and
 * method name. Most factories also attach the same argument again as a single
 * ApplyCommandParameter; the factories keep no state, so they can be called in any order.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class TimeLogEntryDORef extends PDORef<TimeLogEntry>
{
  private static final long serialVersionUID = 20190703105524686L;
  /**
   * Passed only by getSetDurationCommand; it lists SetDurationCommand#setDuration itself and
   * ChangeLogEntryStatusCommand#changeStatus, which getChangeStatusCommand builds as a secondary
   * command.
   */
  protected static final String[] s_allowedSecondaryCommands_setDuration = new String[]
    {
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus"
    };
  /**
   * Same three entries as the set-duration list but a separate array, passed only by
   * getUpdateTimeLogEntryCommand, so editing one list leaves the other unchanged.
   */
  protected static final String[] s_allowedSecondaryCommands_updateTimeLogEntry = new String[]
    {
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus"
    };
  /**
   * Passed only by getAddAttachmentsCommand; unlike the other two lists it does not name its own
   * command, only two document commands that this class never builds.
   */
  protected static final String[] s_allowedSecondaryCommands_addAttachments = new String[]
    {
      "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
      "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
    };

  public TimeLogEntryDORef()
  {
  }

  /**
   * getDisplayInfo casts whatever the superclass returns to TimeLogEntryDisplayInfo, so passing a
   * different DisplayInfo subtype here can make that call throw ClassCastException.
   */
  public TimeLogEntryDORef(TimeLogEntry obj, DisplayInfo displayInfo, N4URI referencingNamespace)
  {
    super(obj, displayInfo, referencingNamespace);
  }

  /**
   * Copy constructor reached from _createClone, which passes its maxModel argument in as the
   * timestamp.
   */
  protected TimeLogEntryDORef(TimeLogEntryDORef source, int timestamp)
  {
    super(source, timestamp);
  }

  /**
   * Narrows the return type: a null from the superclass stays null, and a display info of any
   * other subtype throws ClassCastException.
   */
  @Override
  public TimeLogEntryDisplayInfo getDisplayInfo()
  {
    return (TimeLogEntryDisplayInfo)super.getDisplayInfo();
  }

  /**
   * The rate is stored under "rate" and again as the only apply parameter; a null rate becomes a
   * null map value, which HashMap accepts.
   */
  public BatchableQueueableCommand<Void, Void> getSetRateCommand(Money rate)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("rate", rate);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.log.commands.SetRateCommand",
      PersistenceOperation.OTHER, "setRate", false, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, rate);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Built as a secondary command, so it carries no list of allowed names; the quantity is typed in
   * units of time and goes under "quantity" and into the single apply parameter.
   */
  public SecondaryBatchQueueCommand<Void, Void> getSetQuantityCommand(Quantity<UnitOfTime> quantity)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("quantity", quantity);
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand",
      PersistenceOperation.OTHER, "setQuantity", false, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, quantity);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Its own name, SetDurationCommand#setDuration, is among the entries of its list, so another
   * set-duration command's name matches that list; the duration goes under "duration" and into the
   * single apply parameter.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getSetDurationCommand(TimeSpan duration)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("duration", duration);
    PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.log.commands.SetDurationCommand",
      PersistenceOperation.OTHER, "setDuration", false, parameters, s_allowedSecondaryCommands_setDuration);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, duration);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Carries two map entries, "description" and "serviceLocation", but sets no apply parameters, so
   * the map is the only place these values are held; it also passes true where the three
   * value-setting factories above pass false.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateTimeLogEntryCommand(String description, PDORef<ServiceLocation> serviceLocation)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("description", description);
    parameters.put("serviceLocation", serviceLocation);
    PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand",
      PersistenceOperation.OTHER, "updateTimeLogEntry", true, parameters, s_allowedSecondaryCommands_updateTimeLogEntry);
    return command;
  }

  /**
   * Builds ChangeLogEntryStatusCommand#changeStatus, the entry named in both the set-duration and
   * update lists; the status goes under "status" and into the single apply parameter.
   */
  public SecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(LogEntryStatus status)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("status", status);
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand",
      PersistenceOperation.OTHER, "changeStatus", false, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, status);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Takes no argument: the map stays empty but is still passed rather than null, and no apply
   * parameters are set.
   */
  public BatchableQueueableCommand<Void, Void> getSetBilledCommand()
  {
    Map<String, Object> parameters = new HashMap<>();
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.log.commands.SetBilledCommand",
      PersistenceOperation.OTHER, "setBilled", true, parameters);
    return command;
  }

  /**
   * Counterpart of getSetBilledCommand for SetUnbilledCommand#setUnbilled, with the same empty,
   * non-null map and no apply parameters.
   */
  public BatchableQueueableCommand<Void, Void> getSetUnbilledCommand()
  {
    Map<String, Object> parameters = new HashMap<>();
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.log.commands.SetUnbilledCommand",
      PersistenceOperation.OTHER, "setUnbilled", true, parameters);
    return command;
  }

  /**
   * Tag, attachment and reference commands use class names under n4.metacompany.common.commands
   * rather than the log package. Adding tags builds a secondary command, while removing them
   * builds a plain batchable-queueable one; both store the list under "tags" and as the single
   * apply parameter.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("tags", tags);
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddTagsCommand",
      PersistenceOperation.OTHER, "addTags", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, tags);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Uses the same "tags" key and single apply parameter as getAddTagsCommand; the wildcard element
   * type accepts references to any persistable type.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("tags", tags);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveTagsCommand",
      PersistenceOperation.OTHER, "removeTags", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, tags);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * The only primary-secondary factory that takes a list; the attachments go under "attachments"
   * and into the single apply parameter.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("attachments", attachments);
    PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddAttachmentsCommand",
      PersistenceOperation.OTHER, "addAttachments", true, parameters, s_allowedSecondaryCommands_addAttachments);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, attachments);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Uses the same "attachments" key as adding, but builds a plain batchable-queueable command with
   * no name list.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("attachments", attachments);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand",
      PersistenceOperation.OTHER, "removeAttachments", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, attachments);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Takes a list of Reference values, stored under "references" and as the single apply parameter.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("references", references);
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddReferencesCommand",
      PersistenceOperation.OTHER, "addReferences", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, references);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Takes one Reference, stored under the singular key "reference", unlike the list-based add and
   * remove factories.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("reference", reference);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.UpdateReferenceCommand",
      PersistenceOperation.OTHER, "updateReference", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, reference);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * The element type here is IDORef typed with Reference, not Reference itself, so a list built
   * for getAddReferencesCommand cannot be passed here unchanged; the key stays "references".
   */
  public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("references", references);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveReferencesCommand",
      PersistenceOperation.OTHER, "removeReferences", true, parameters);
    ApplyCommandParameter applyParameter1 = new ApplyCommandParameter(128, null, references);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
        applyParameter1
      });
    return command;
  }

  /**
   * Forwards maxModel as the copy constructor's timestamp and returns a TimeLogEntryDORef, so the
   * clone's getDisplayInfo keeps the narrowed type.
   */
  @Override
  protected DORef<TimeLogEntry> _createClone(int maxModel)
  {
    return new TimeLogEntryDORef(this, maxModel);
  }
}

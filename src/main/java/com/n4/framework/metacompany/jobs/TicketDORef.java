/*
 * Builds commands that act on the ticket this reference points to, and returns them to the caller.
 * Each getX method puts its arguments into a fresh parameter map and builds a command bound to
 * this reference, with a fixed command class name and method name. Most methods also set
 * apply-command parameters for the payload values. Those that add a note, a section, a log entry
 * or a transaction also pass that map key to applyCreateParameterToPersistenceCoordinator. The
 * star, mute, like and archive pairs each share one command and differ only in a boolean flag.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class TicketDORef extends PDORef<Ticket>
{
  /**
   * Fixed so that serialized references keep the same class version across builds.
   */
  private static final long serialVersionUID = 20181204122711613L;
  /**
   * Command#method names passed as the allowed secondary commands of the
   * PrimarySecondaryBatchQueueCommand built in getAddAttachmentsCommand; because the array is
   * static, every such command gets the same array instance.
   */
  protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
  /**
   * Allowed secondary command list for getRecordMaterialCommand, the only other method that builds
   * a PrimarySecondaryBatchQueueCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_recordMaterial = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

  public TicketDORef()
  {
    super();
  }

  /**
   * Wraps an already persisted ticket; the object, display info and URI go straight to PDORef.
   */
  public TicketDORef(Ticket p_persistedObject, DisplayInfo p_displayInfo, N4URI p_uri)
  {
    super(p_persistedObject, p_displayInfo, p_uri);
  }

  /**
   * Copy constructor used by _createClone to copy p_source at the given clone level.
   */
  protected TicketDORef(TicketDORef p_source, int p_internalCloneLevel)
  {
    super(p_source, p_internalCloneLevel);
  }

  /**
   * Narrows the inherited display info by a cast, which throws ClassCastException if the stored
   * value is another DisplayInfo subtype; a null from the superclass passes through unchanged.
   */
  public TicketDisplayInfo getDisplayInfo()
  {
    return (TicketDisplayInfo)super.getDisplayInfo();
  }

  public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> p_attachments)
  {
    // The same DataList instance goes into the map and into the apply parameter, so both refer to
    // one list.
    Map parameters = new HashMap();
    parameters.put("attachments", p_attachments);
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parameters, s_allowedSecondaryCommands_addAttachments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_attachments) });
    return command;
  }

  /**
   * Removal builds a plain BatchableQueueableCommand with no allowed-secondary list, unlike the
   * add-attachments counterpart.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> p_attachments)
  {
    Map parameters = new HashMap();
    parameters.put("attachments", p_attachments);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_attachments) });
    return command;
  }

  /**
   * Star and unstar build the same StarCommand with method "star" and differ only in isStarred, so
   * a change to the command name has to be made in both methods.
   */
  public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isStarred", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);
  }

  public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isStarred", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);
  }

  /**
   * Same pairing as star/unstar: only isMuted differs, and like the other toggles no apply
   * parameters are set.
   */
  public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isMuted", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);
  }

  public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isMuted", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);
  }

  /**
   * Like and unlike differ only in isLiked.
   */
  public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isLiked", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);
  }

  public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isLiked", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);
  }

  /**
   * Archive and unarchive differ only in isArchived.
   */
  public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isArchived", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);
  }

  public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
  {
    Map parameters = new HashMap();
    parameters.put("isArchived", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);
  }

  /**
   * The originator goes into the map but not into the apply parameters, which carry only the
   * comment text.
   */
  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String p_comment, ContactRef p_originator)
  {
    Map parameters = new HashMap();
    parameters.put("comment", p_comment);
    parameters.put("originator", p_originator);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_comment) });
    return command;
  }

  /**
   * Leaves the "originator" key out of the map entirely rather than storing it as null.
   */
  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String p_comment)
  {
    Map parameters = new HashMap();
    parameters.put("comment", p_comment);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_comment) });
    return command;
  }

  /**
   * A null status is replaced before use: getAddTodoCommand("Call back", null, null, null) sends
   * status ACTIVE, and dueDate and assignedTo are present as null values because HashMap accepts
   * them.
   */
  public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String p_name, DateTime p_dueDate, ContactRef p_assignedTo, Status<JobStatusType> p_status)
  {
    if (p_status == null) {
      p_status = new Status(JobStatusType.ACTIVE);
    }
    Map parameters = new HashMap();
    parameters.put("name", p_name);
    parameters.put("dueDate", p_dueDate);
    parameters.put("assignedTo", p_assignedTo);
    parameters.put("status", p_status);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
    // This overload applies both name and status, while the one-argument overload applies only the
    // name.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_name), new ApplyCommandParameter(128, null, p_status) });
    return command;
  }

  /**
   * Always sets status ACTIVE and leaves the dueDate and assignedTo keys absent.
   */
  public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String p_name)
  {
    Map parameters = new HashMap();
    parameters.put("name", p_name);
    parameters.put("status", new Status(JobStatusType.ACTIVE));
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_name) });
    return command;
  }

  /**
   * Adding tags builds a SecondaryBatchQueueCommand, but removing them builds a
   * BatchableQueueableCommand, so the two results are not interchangeable where a specific command
   * type is expected.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> p_tags)
  {
    Map parameters = new HashMap();
    parameters.put("tags", p_tags);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_tags) });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> p_tags)
  {
    Map parameters = new HashMap();
    parameters.put("tags", p_tags);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_tags) });
    return command;
  }

  /**
   * The creator is stored in the map but is not an apply parameter; only the note and its content
   * are.
   */
  public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document p_note, String p_content, ContactRef p_creator)
  {
    Map parameters = new HashMap();
    parameters.put("note", p_note);
    parameters.put("content", p_content);
    parameters.put("creator", p_creator);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_note), new ApplyCommandParameter(128, null, p_content) });
    // Names the "note" map key, so this string and the key in parameters.put have to change
    // together.
    command.applyCreateParameterToPersistenceCoordinator("note");
    return command;
  }

  /**
   * Same as the overload above, without a "creator" key in the map.
   */
  public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document p_note, String p_content)
  {
    Map parameters = new HashMap();
    parameters.put("note", p_note);
    parameters.put("content", p_content);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_note), new ApplyCommandParameter(128, null, p_content) });
    command.applyCreateParameterToPersistenceCoordinator("note");
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder p_section)
  {
    Map parameters = new HashMap();
    parameters.put("section", p_section);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_section) });
    // Marks the "section" entry in the same way that the note commands mark "note".
    command.applyCreateParameterToPersistenceCoordinator("section");
    return command;
  }

  /**
   * Builds a primary-secondary command whose allowed secondaries come from
   * s_allowedSecondaryCommands_recordMaterial, and marks the log entry for the persistence
   * coordinator.
   */
  public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry p_logEntry)
  {
    Map parameters = new HashMap();
    parameters.put("logEntry", p_logEntry);
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, parameters, s_allowedSecondaryCommands_recordMaterial);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_logEntry) });
    command.applyCreateParameterToPersistenceCoordinator("logEntry");
    return command;
  }

  /**
   * Unlike recordMaterial, this method lists no secondary commands and builds a
   * SecondaryBatchQueueCommand.
   */
  public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry p_logEntry)
  {
    Map parameters = new HashMap();
    parameters.put("logEntry", p_logEntry);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_logEntry) });
    command.applyCreateParameterToPersistenceCoordinator("logEntry");
    return command;
  }

  /**
   * The expense and income commands differ only in command class, method name and transaction
   * type.
   */
  public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction p_transaction)
  {
    Map parameters = new HashMap();
    parameters.put("transaction", p_transaction);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordExpensesCommand", PersistenceOperation.OTHER, "recordExpense", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_transaction) });
    command.applyCreateParameterToPersistenceCoordinator("transaction");
    return command;
  }

  public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction p_transaction)
  {
    Map parameters = new HashMap();
    parameters.put("transaction", p_transaction);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordIncomeCommand", PersistenceOperation.OTHER, "recordIncome", false, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_transaction) });
    command.applyCreateParameterToPersistenceCoordinator("transaction");
    return command;
  }

  /**
   * Adding takes full Reference values, update takes one Reference, and removal takes IDORef
   * handles to the references.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> p_references)
  {
    Map parameters = new HashMap();
    parameters.put("references", p_references);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_references) });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference p_reference)
  {
    Map parameters = new HashMap();
    parameters.put("reference", p_reference);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_reference) });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> p_references)
  {
    Map parameters = new HashMap();
    parameters.put("references", p_references);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_references) });
    return command;
  }

  /**
   * Overrides the clone hook so that clones stay TicketDORef, keeping the narrowed getDisplayInfo;
   * the clone level passes through unchanged.
   */
  protected DORef<Ticket> _createClone(int p_internalCloneLevel)
  {
    return new TicketDORef(this, p_internalCloneLevel);
  }
}

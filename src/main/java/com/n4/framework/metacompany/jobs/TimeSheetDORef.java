/*
 * Builds commands aimed at one referenced time sheet. Each builder packs its arguments into a
 * fresh parameter map keyed by name. It passes that map, a command class path and an action name
 * to a new command object, and returns the command to the caller. Most builders also register the
 * same arguments as apply parameters, and several name one map key to
 * applyCreateParameterToPersistenceCoordinator. The reference itself exposes its display data as a
 * TimeSheetDisplayInfo and clones through a copy constructor.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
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

/**
 * A reference typed to TimeSheet; each builder below passes the instance itself as the command
 * target.
 */
public class TimeSheetDORef extends PDORef<TimeSheet>
{
private static final long serialVersionUID = 20181204122711640L;

public TimeSheetDORef()
{
}

public TimeSheetDORef(TimeSheet target, DisplayInfo displayInfo, N4URI historyID)
{
    super(target, displayInfo, historyID);
}

/**
 * Copy constructor used by _createClone; copyFlags is handed to the superclass unchanged.
 */
protected TimeSheetDORef(TimeSheetDORef DORef, int copyFlags)
{
    super(DORef, copyFlags);
}

/**
 * Narrows the inherited display info with a cast, so a stored DisplayInfo of any other subtype
 * throws ClassCastException here, while null passes through as null.
 */
public TimeSheetDisplayInfo getDisplayInfo() {
    return (TimeSheetDisplayInfo)super.getDisplayInfo();
}

/**
 * Builds the clone through this class's copy constructor, so the copy stays a TimeSheetDORef
 * rather than a plain superclass instance.
 */
@Override
protected DORef<TimeSheet> _createClone(int copyFlags)
{
    return new TimeSheetDORef(this, copyFlags);
}


/**
 * Command class#method entries given only to the record-material command as its allowed secondary
 * commands. The array is static and shared, so changing its contents affects every such command
 * built afterwards.
 */
static protected final String[] s_allowedSecondaryCommands_recordMaterial = {
   "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
};


/**
 * Star and unstar build the same StarCommand with the same action name "star". Only the isStarred
 * flag in the map tells them apart.
 */
public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isStarred", Boolean.TRUE);
   // None of the eight toggle builders set apply parameters, unlike the builders from the comment
   // command onward.
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,	"star", false, params);
}

public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isStarred", Boolean.FALSE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,	"star", false, params);
}

/**
 * Mute and unmute mirror star and unstar: one MuteCommand, action "mute", and isMuted set to true
 * or false.
 */
public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isMuted", Boolean.TRUE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,	"mute", false, params);
}

public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isMuted", Boolean.FALSE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,	"mute", false, params);
}

/**
 * Like/unlike and archive/unarchive follow the same toggle pattern, using the keys isLiked and
 * isArchived.
 */
public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isLiked", Boolean.TRUE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,	"like", false, params);
}

public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isLiked", Boolean.FALSE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,	"like", false, params);
}

public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isArchived", Boolean.TRUE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,	"archive", false, params);
}

public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
{
   Map<String, Object> params = new HashMap<>();
   params.put("isArchived", Boolean.FALSE);
   return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,	"archive", false, params);
}

/**
 * The originator goes into the parameter map but not into the apply parameters, which list only
 * the comment text.
 */
public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator)
{
   Map<String, Object> params = new HashMap<>();
   params.put("comment", comment);
   params.put("originator", originator);
   
   SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,	"addComment", false, params);
   // Every apply parameter built in this class uses flag 128 with null as its second argument;
   // only the carried value differs.
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, comment)});
   
   return command;
}

/**
 * Same as the overload above without the originator, so the map has no "originator" entry at all
 * rather than a null one.
 */
public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
{
   Map<String, Object> params = new HashMap<>();
   params.put("comment", comment);
   
   SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,	"addComment", false, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, comment)});
   
   return command;
}

/**
 * A null status is replaced with ACTIVE before it is stored, so both the map and the apply
 * parameters carry a status. Name, due date and assignee go in as given, nulls included, since
 * HashMap accepts null values.
 */
public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
{
   if (status == null) {
      status = new Status<JobStatusType>(JobStatusType.ACTIVE);
   }
   Map<String, Object> params = new HashMap<>();
   params.put("name", name);
   params.put("dueDate", dueDate);
   params.put("assignedTo", assignedTo);
   params.put("status", status);
   
   SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER,	"addTodo", false, params);
   // Both name and status become apply parameters here, while the one-argument overload registers
   // only the name.
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status)});
   
   return command;
}

/**
 * Defaults the status to ACTIVE, as the four-argument form does for null, but leaves dueDate and
 * assignedTo out of the map entirely.
 */
public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name)
{
   Map<String, Object> params = new HashMap<>();
   params.put("name", name);
   params.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
   
   SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER,	"addTodo", false, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name)});
   
   return command;
}

public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
{
   Map<String, Object> params = new HashMap<>();
   params.put("tags", tags);
   
   SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER,	"addTags", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
   
   return command;
}

public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
{
   Map<String, Object> params = new HashMap<>();
   params.put("tags", tags);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER,	"removeTags", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
   
   return command;
}

/**
 * Registers both the note Document and its text as apply parameters; the creator goes only into
 * the map.
 */
public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)
{
   Map<String, Object> params = new HashMap<>();
   params.put("note", note);
   params.put("content", content);
   params.put("creator", creator);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER,	"addNote", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content)});
   
   // The argument matches the "note" key put into the map above, so the two strings must change
   // together.
   command.applyCreateParameterToPersistenceCoordinator("note");
   return command;
}

/**
 * Same as the overload above, but without the creator key.
 */
public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content)
{
   Map<String, Object> params = new HashMap<>();
   params.put("note", note);
   params.put("content", content);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER,	"addNote", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content)});
   
   command.applyCreateParameterToPersistenceCoordinator("note");
   return command;
}

/**
 * The section folder is passed both as the sole apply parameter and, through the "section" key, to
 * applyCreateParameterToPersistenceCoordinator.
 */
public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
{
   Map<String, Object> params = new HashMap<>();
   params.put("section", section);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER,	"addNotebookSection", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, section)});
   
   command.applyCreateParameterToPersistenceCoordinator("section");
   return command;
}

/**
 * The only builder here that returns a PrimarySecondaryBatchQueueCommand, and the only one given
 * an allowed-secondary list.
 */
public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry)
{
   Map<String, Object> params = new HashMap<>();
   params.put("logEntry", logEntry);
   
   PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER,	"recordMaterial", false, params, s_allowedSecondaryCommands_recordMaterial);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, logEntry)});
   
   command.applyCreateParameterToPersistenceCoordinator("logEntry");
   return command;
}

/**
 * Time, expense and income recording share one shape. One object goes into the map under a single
 * key, the same object becomes the sole apply parameter, and that key is named to
 * applyCreateParameterToPersistenceCoordinator.
 */
public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry)
{
   Map<String, Object> params = new HashMap<>();
   params.put("logEntry", logEntry);
   
   SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER,	"recordTime", false, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, logEntry)});
   
   command.applyCreateParameterToPersistenceCoordinator("logEntry");
   return command;
}

/**
 * The key is "transaction" for both expenses and income, unlike the "logEntry" key used by the
 * material and time builders.
 */
public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction transaction)
{
   Map<String, Object> params = new HashMap<>();
   params.put("transaction", transaction);
   
   SecondaryBatchQueueCommand<ExpenseTransaction, Void> command = new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(this, "n4.metacompany.common.commands.RecordExpensesCommand", PersistenceOperation.OTHER,	"recordExpense", false, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
   
   command.applyCreateParameterToPersistenceCoordinator("transaction");
   return command;
}

public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction transaction)
{
   Map<String, Object> params = new HashMap<>();
   params.put("transaction", transaction);
   
   SecondaryBatchQueueCommand<IncomeTransaction, Void> command = new SecondaryBatchQueueCommand<IncomeTransaction, Void>(this, "n4.metacompany.common.commands.RecordIncomeCommand", PersistenceOperation.OTHER,	"recordIncome", false, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
   
   command.applyCreateParameterToPersistenceCoordinator("transaction");
   return command;
}

/**
 * Adds a whole list through a SecondaryBatchQueueCommand, while updating one reference and
 * removing several use BatchableQueueableCommand instead.
 */
public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
{
   Map<String, Object> params = new HashMap<>();
   params.put("references", references);
   
   SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER,	"addReferences", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
   
   return command;
}

/**
 * Takes a single Reference value; only the add and remove builders work on lists.
 */
public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
{
   Map<String, Object> params = new HashMap<>();
   params.put("reference", reference);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER,	"updateReference", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, reference)});
   
   return command;
}

/**
 * Removal is keyed by IDORef handles typed to Reference rather than by Reference values, so
 * callers pass refs to existing references.
 */
public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
{
   Map<String, Object> params = new HashMap<>();
   params.put("references", references);
   
   BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER,	"removeReferences", true, params);
   command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
   
   return command;
}

}

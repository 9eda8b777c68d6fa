/*
 * Typed reference to a DocumentFolder that builds command objects aimed at the referenced folder.
 * These cover participants, folder locations, tags, references, comments, to-dos and the
 * star/mute/like/archive toggles. Each getter puts its arguments into a fresh HashMap under fixed
 * parameter keys. It then constructs either a SecondaryBatchQueueCommand or a
 * BatchableQueueableCommand with this reference as target, a command name and a method name, and
 * for most commands registers ApplyCommandParameter entries before returning it. Nothing is
 * executed here; the caller decides when to run or batch the returned command. Cloning goes
 * through the protected copy constructor, which the clone hook calls with the reduced depth.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class DocumentFolderDORef
  extends PDORef<DocumentFolder>
{
  private static final long serialVersionUID = 20181204122711282L;
  
  /**
   * No-argument form, leaving all state to PDORef's own no-argument constructor.
   */
  public DocumentFolderDORef() {}
  
  public DocumentFolderDORef(DocumentFolder value, DisplayInfo displayInfo, N4URI uri)
  {
    super(value, displayInfo, uri);
  }
  
  /**
   * Copy constructor reached from _createClone below; cloneDepth is forwarded unchanged to PDORef,
   * which decides how deeply the original is copied.
   */
  protected DocumentFolderDORef(DocumentFolderDORef orig, int cloneDepth)
  {
    super(orig, cloneDepth);
  }
  
  /**
   * Narrows the superclass result by cast, so a reference whose stored DisplayInfo is some other
   * subtype fails here with ClassCastException; a null display info passes through as null.
   */
  public DocumentFolderDisplayInfo getDisplayInfo()
  {
    return (DocumentFolderDisplayInfo)super.getDisplayInfo();
  }
  
  /**
   * Adding participants uses the secondary batch queue command type, while removing and updating
   * them uses BatchableQueueableCommand; the list goes both into the map under "participants" and
   * into the single apply parameter.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddParticipantsCommand(DataList<Participant> value0)
  {
    // A new map per call, so commands built from the same reference never share parameter state.
    Map<String, Object> _params = new HashMap();
    _params.put("participants", value0);
    // The true argument here matches the other participant, folder-location, tag and reference
    // commands; the enrichment, comment and to-do commands pass false.
    SecondaryBatchQueueCommand<Void, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddParticipantsCommand", PersistenceOperation.OTHER, "addParticipants", true, _params);
    // Every apply parameter in this class is built with the same leading value 128 and a null
    // second argument; only the payload differs.
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Removal takes IDORef handles to existing Participant entries rather than Participant values.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveParticipantsCommand(DataList<IDORef<? extends PersistableDataObject, Participant>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("participants", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveParticipantsCommand", PersistenceOperation.OTHER, "removeParticipants", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Two-argument form stores both keys; passing null as the participant still creates a
   * "participant" entry holding null, since HashMap accepts null values.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand(ParticipantRole value0, IDORef<? extends PersistableDataObject, Participant> value1)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("role", value0);
    _params.put("participant", value1);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, _params);
    // Only the role is registered as an apply parameter; the participant travels solely in the
    // params map.
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Role-only overload: the "participant" key is left out of the map entirely rather than stored
   * as null.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand(ParticipantRole value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("role", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Same shape as updateParticipant: status is always put and registered for apply, participant
   * only in this two-argument overload.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand(Status<ParticipationStatusType> value0, IDORef<? extends PersistableDataObject, Participant> value1)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("status", value0);
    _params.put("participant", value1);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER, "updateParticipationStatus", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Status-only overload; as with the role-only overload above, the "participant" key is absent
   * from the map.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand(Status<ParticipationStatusType> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("status", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER, "updateParticipationStatus", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Uses key "add" while the removal counterpart uses "remove", so each folder-location command
   * has its own parameter key rather than a shared one.
   */
  public BatchableQueueableCommand<Void, Void> getAddFolderLocationsCommand(DataList<PDORef<DocumentFolder>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("add", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.AddFolderLocationsCommand", PersistenceOperation.OTHER, "addFolderLocations", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  public BatchableQueueableCommand<Void, Void> getRemoveFolderLocationsCommand(DataList<PDORef<DocumentFolder>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("remove", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.RemoveFolderLocationsCommand", PersistenceOperation.OTHER, "removeFolderLocations", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Star and unstar build the same StarCommand with method "star"; only the isStarred flag
   * differs, and no apply parameters are registered. The mute, like and archive pairs below follow
   * the same pattern with their own flag keys.
   */
  public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isStarred", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isStarred", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isMuted", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isMuted", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isLiked", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isLiked", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isArchived", Boolean.TRUE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, _params);
  }
  
  public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
  {
    Map<String, Object> _params = new HashMap();
    _params.put("isArchived", Boolean.FALSE);
    return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, _params);
  }
  
  /**
   * Returns a command whose first type argument is ConversationItem rather than Void; only the
   * comment text is registered as an apply parameter, while the originator travels only in the
   * map.
   */
  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String value0, ContactRef value1)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("comment", value0);
    _params.put("originator", value1);
    SecondaryBatchQueueCommand<ConversationItem, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Without an originator the "originator" key is omitted, not set to null.
   */
  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("comment", value0);
    SecondaryBatchQueueCommand<ConversationItem, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * A null status is replaced by an ACTIVE Status before anything is stored, so the map never
   * holds a null status. A null name, due date or assignee, by contrast, is stored as a null
   * entry.
   */
  public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String value0, DateTime value1, ContactRef value2, Status<JobStatusType> value3)
  {
    if (value3 == null) {
      value3 = new Status(JobStatusType.ACTIVE);
    }
    Map<String, Object> _params = new HashMap();
    _params.put("name", value0);
    _params.put("dueDate", value1);
    _params.put("assignedTo", value2);
    _params.put("status", value3);
    SecondaryBatchQueueCommand<Task, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, _params);
    // Both the name and the possibly defaulted status are registered as apply parameters, in that
    // order.
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0), new ApplyCommandParameter(128, null, value3) });
    return _cmd;
  }
  
  /**
   * One-argument form puts only the name and an ACTIVE status; the dueDate and assignedTo keys are
   * absent, and only the name is registered for apply.
   */
  public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("name", value0);
    _params.put("status", new Status(JobStatusType.ACTIVE));
    SecondaryBatchQueueCommand<Task, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Tags follow the participant pattern: adding builds a SecondaryBatchQueueCommand, removing a
   * BatchableQueueableCommand, both under the same "tags" key.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("tags", value0);
    SecondaryBatchQueueCommand<Void, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("tags", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * References follow the same split: the add command is secondary-batch, while the update and
   * remove commands below are BatchableQueueableCommand.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("references", value0);
    SecondaryBatchQueueCommand<Void, Void> _cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Update carries a single Reference under the singular key "reference", while add and remove use
   * the plural "references".
   */
  public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("reference", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Removal identifies references by IDORef handles, mirroring removeParticipants.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> value0)
  {
    Map<String, Object> _params = new HashMap();
    _params.put("references", value0);
    BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, _params);
    _cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value0) });
    return _cmd;
  }
  
  /**
   * Clone hook: delegates to the copy constructor so a clone keeps the DocumentFolderDORef type;
   * lessDepth is passed straight through as cloneDepth.
   */
  protected DORef<DocumentFolder> _createClone(int lessDepth)
  {
    return new DocumentFolderDORef(this, lessDepth);
  }
}

/*
 * Builds command objects that act on the DocumentLink this reference points to. Each getter fills
 * a new HashMap of named arguments and wraps it in either a BatchableQueueableCommand or a
 * SecondaryBatchQueueCommand, together with this reference as target, a command type string,
 * PersistenceOperation.OTHER and a method name. The non-toggle commands also attach
 * ApplyCommandParameter entries that carry the same argument objects. Getters only build and
 * return a command; nothing here runs it or changes this reference. Star, mute, like and archive
 * each come as a pair of getters that share one command type and method name and differ only in a
 * boolean argument.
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Data object reference to a <code>{@link DocumentLink}</code> domain object.
 */
public class DocumentLinkDORef extends PDORef<DocumentLink>
{
	/**
	 * Java serialization compares this value on read, so changing it makes instances written with
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 20181204122711295L;


	/**
	 * Default constructor.
	 */
	public DocumentLinkDORef()
	{
		// Nothing to do here.
	}

	/**
	 * Constructor to define parameters instantiate a <code>DocumentLinkDORef</code>.
	 */
	public DocumentLinkDORef(DocumentLink data, DisplayInfo displayInfo, N4URI uri)
	{
		// All three values go straight to PDORef with no checks here, so any null reaches the base
		// constructor as given.
		super(data, displayInfo, uri);
	}

	/**
	 * Protected copy constructor that is used by _createClone.
	 * @param source The clone source.
	 * @param dataCopy Clone mode passed on to the base class.
	 */
	protected DocumentLinkDORef(DocumentLinkDORef source, int dataCopy)
	{
		// dataCopy is not interpreted here; its meaning is left to the base copy constructor.
		super(source, dataCopy);
	}

	/**
	 * Returns implementation of <code>DisplayInfo</code> for <code>DocumentLink</code> domain object.
	 * @return Implementation of <code>DisplayInfo</code>.
	 */
	@Override
	public DocumentLinkDisplayInfo getDisplayInfo() 
	{
		// The cast relies on the base holding a DocumentLinkDisplayInfo; any other DisplayInfo
		// subtype throws ClassCastException, while null passes the cast and is returned as null.
		return (DocumentLinkDisplayInfo) super.getDisplayInfo();
	}
	
	/**
	 * Command for AddFolderLocations command method
	 */
	public BatchableQueueableCommand<Void, Void> getAddFolderLocationsCommand(DataList<PDORef<DocumentFolder>> add )
	{
		// Each call builds its own argument map, so commands from separate calls never share one
		// map.
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("add", add);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.AddFolderLocationsCommand", PersistenceOperation.OTHER, "addFolderLocations", true, commandArguments);
		// The single apply parameter is given the same list object that was stored under "add".
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, add)});
        return result;
	}

	/**
	 * Command for RemoveFolderLocations command method
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveFolderLocationsCommand(DataList<PDORef<DocumentFolder>> remove )
	{
		// Mirrors getAddFolderLocationsCommand; only the argument key, command type and method
		// name differ.
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("remove", remove);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.RemoveFolderLocationsCommand", PersistenceOperation.OTHER, "removeFolderLocations", true, commandArguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, remove)});
        return result;
	}

	/**
	 * Command for Star command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// isStarred is true here and false in getUnstarCommand; both build StarCommand with method
		// "star", so this flag alone decides the direction.
		commandArguments.put("isStarred", true);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandArguments);
        // The star, mute, like and archive toggles set no apply parameters, unlike every other
        // command here.
        return result;
	}

	/**
	 * Command for Unstar command method
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// Same command type and method name as getStarCommand, with the flag flipped to false.
		commandArguments.put("isStarred", false);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandArguments);
        return result;
	}

	/**
	 * Command for Mute command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// isMuted is true here and false in getUnmuteCommand; both target MuteCommand with method
		// "mute".
		commandArguments.put("isMuted", true);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandArguments);
        return result;
	}

	/**
	 * Command for Unmute command method
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// Only the isMuted value differs from getMuteCommand.
		commandArguments.put("isMuted", false);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandArguments);
        return result;
	}

	/**
	 * Command for Like command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// isLiked is true here and false in getUnlikeCommand; both target LikeCommand with method
		// "like".
		commandArguments.put("isLiked", true);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandArguments);
        return result;
	}

	/**
	 * Command for Unlike command method
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// Only the isLiked value differs from getLikeCommand.
		commandArguments.put("isLiked", false);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandArguments);
        return result;
	}

	/**
	 * Command for Archive command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// isArchived is true here and false in getUnarchiveCommand; both target ArchiveCommand
		// with method "archive".
		commandArguments.put("isArchived", true);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandArguments);
        return result;
	}

	/**
	 * Command for Unarchive command method
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// Only the isArchived value differs from getArchiveCommand.
		commandArguments.put("isArchived", false);
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandArguments);
        return result;
	}

	/**
	 * Command for AddComment command method
	 */ 
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator )
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("comment", comment);
		// HashMap accepts null values, so a null originator leaves the "originator" key present
		// with null.
		commandArguments.put("originator", originator);
		// The first type argument is ConversationItem, while every toggle command uses Void there.
		SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandArguments);
		// Only the comment text becomes an apply parameter; originator travels in the argument map
		// alone.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, comment)});
        return result;
	}

	/**
	 * One-argument form of getAddCommentCommand: the map holds only "comment", so "originator" is
	 * absent rather than mapped to null.
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("comment", comment);
		SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandArguments);
		// Same apply parameter as the two-argument form, built from the comment text.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, comment)});
        return result;
	}

	/**
	 * Command for AddTodo command method
	 */ 
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status )
	{
		// A null status is replaced with a new ACTIVE status, so both the map and the second apply
		// parameter always get a non-null status. name, dueDate and assignedTo are stored as
		// given, nulls included.
		if (status == null) {
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}

		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("name", name);
		commandArguments.put("dueDate", dueDate);
		commandArguments.put("assignedTo", assignedTo);
		commandArguments.put("status", status);
		// The first type argument is Task, while the toggle commands use Void there.
		SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandArguments);
		// Two apply parameters in order: name first, then the status after its null default has
		// been applied.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status)});
        return result;
	}

	/**
	 * Short form of getAddTodoCommand: only name and status are put in the map, so the dueDate and
	 * assignedTo keys are absent rather than null.
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name)
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("name", name);
		// Each call creates its own ACTIVE Status instance, matching the default the longer
		// overload uses for a null status.
		commandArguments.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandArguments);
		// Only name is an apply parameter here; status reaches the command through the argument
		// map alone.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name)});
        return result;
	}

	/**
	 * Command for AddTags command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags )
	{
		// The tags list accepts references to any PersistableDataObject subtype, as the parameter
		// type shows.
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("tags", tags);
		// Returns a SecondaryBatchQueueCommand, while getRemoveTagsCommand returns a
		// BatchableQueueableCommand for the same list type.
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandArguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
        return result;
	}

	/**
	 * Command for RemoveTags command method
	 */ 
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags )
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("tags", tags);
		// Uses the same "tags" key as getAddTagsCommand; only the command type, method name and
		// wrapper class differ.
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandArguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
        return result;
	}

	/**
	 * Command for Add references command method
	 */ 
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references )
	{
		// Takes Reference values; getRemoveReferencesCommand instead takes IDORef entries typed to
		// Reference.
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		commandArguments.put("references", references);
		// Adding references uses SecondaryBatchQueueCommand, while updating and removing them use
		// BatchableQueueableCommand.
		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandArguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
        return result;
	}

	/**
	 * Command for Update reference command method
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference )
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// Takes one Reference under the singular key "reference", unlike the list-valued add and
		// remove commands.
		commandArguments.put("reference", reference);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandArguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, reference)});
        return result;
	}

	/**
	 * Command for Remove references command method
	 */ 
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references )
	{
		Map<String, Object> commandArguments = new HashMap<String, Object>();
		// The list is stored under the same "references" key used by getAddReferencesCommand, but
		// holds IDORef entries instead of Reference values.
		commandArguments.put("references", references);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandArguments);
		// The apply parameter carries the same list object that was stored in the map.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
        return result;
	}

	/**
	 * Overriding this keeps clones typed as DocumentLinkDORef instead of the base reference type.
	 */
	@Override
	protected DORef<DocumentLink> _createClone(int dataCopy) {
		// The copy constructor receives this instance and passes dataCopy to the base class
		// unchanged.
		return new DocumentLinkDORef(this, dataCopy);
	}

}

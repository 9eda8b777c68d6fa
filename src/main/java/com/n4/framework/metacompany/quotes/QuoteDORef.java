/*
 * Builds command objects aimed at the quote this reference points to. Each factory puts its
 * arguments into a map keyed by parameter name. It then wraps that map in a new command together
 * with this reference, a fully qualified command name, PersistenceOperation.OTHER, a short action
 * name and a boolean flag, and returns the command to the caller. The enable and disable pairs
 * share one command name and action name and differ only in the boolean value in the map. Most
 * other factories also attach an ApplyCommandParameter array that repeats selected arguments, each
 * with flag 128 and a null second argument.
 */
package com.n4.framework.metacompany.quotes;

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
 * Reference to a {@link Quote}, with factories for the commands that can be applied to it.
 */
public class QuoteDORef extends PDORef<Quote> {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize under standard Java serialization.
	 */
	private static final long serialVersionUID = 20181204122712361L;

	/**
	 * Leaves all state to PDORef's no-argument constructor.
	 */
	public QuoteDORef() {
		super();
	}
	
	/**
	 * Passes the quote, its display info and its URI straight to PDORef.
	 */
	public QuoteDORef(Quote pdo, DisplayInfo displayInfo, N4URI n4uri) {
		super(pdo, displayInfo, n4uri);
	}
	
	/**
	 * Copy constructor used only by _createClone; the template and referenceFlags go unchanged to
	 * the superclass.
	 */
	protected QuoteDORef(QuoteDORef template, int referenceFlags) {
		super(template, referenceFlags);
	}
	
	/**
	 * Return the DisplayInfo for QuoteDORef.
	 * Returns <code>{@link QuoteDisplayInfo}</code> for QuoteDORef.
	 *
	 * @return DisplayInfo object for QuoteDORef
	 */
	@Override
	public QuoteDisplayInfo getDisplayInfo() {
		// The cast assumes the stored display info is a QuoteDisplayInfo; any other DisplayInfo
		// subtype throws ClassCastException here, while null passes through as null.
		return (QuoteDisplayInfo) super.getDisplayInfo();
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.LikeCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
		// Raw map, so values are not type-checked; "isLiked" set to TRUE is the only thing
		// separating this command from getUnlikeCommand's.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isLiked", Boolean.TRUE);
		
		return new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.LikeCommand",
			PersistenceOperation.OTHER,
			"like",
			false,
			m_mapParams
		);
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.LikeCommand', unliking */
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
		// Same command name and "like" action as getLikeCommand; the two commands differ only in
		// isLiked being FALSE.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isLiked", Boolean.FALSE);
		
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.LikeCommand",
			PersistenceOperation.OTHER,
			"like",
			false,
			m_mapParams
		);
		return commandResult;
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.StarCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
		// "isStarred" TRUE is the only difference from getUnstarCommand's command.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isStarred", Boolean.TRUE);
		
		return new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.StarCommand",
			PersistenceOperation.OTHER,
			"star",
			false,
			m_mapParams
		);
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.StarCommand', unstarring */
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
		// Same StarCommand name and "star" action as getStarCommand, with isStarred FALSE.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isStarred", Boolean.FALSE);
		
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.StarCommand",
			PersistenceOperation.OTHER,
			"star",
			false,
			m_mapParams
		);
		return commandResult;
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.MuteCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
		// "isMuted" TRUE is the only difference from getUnmuteCommand's command.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isMuted", Boolean.TRUE);
		
		return new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.MuteCommand",
			PersistenceOperation.OTHER,
			"mute",
			false,
			m_mapParams
		);
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.MuteCommand', unmuting */
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
		// Same MuteCommand name and "mute" action as getMuteCommand, with isMuted FALSE.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isMuted", Boolean.FALSE);
		
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.MuteCommand",
			PersistenceOperation.OTHER,
			"mute",
			false,
			m_mapParams
		);
		return commandResult;
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.ArchiveCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
		// "isArchived" TRUE is the only difference from getUnarchiveCommand's command.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isArchived", Boolean.TRUE);
		
		return new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.ArchiveCommand",
			PersistenceOperation.OTHER,
			"archive",
			false,
			m_mapParams
		);
	}
	
	/* Command 'n4.coreservices.userenrichments.commands.ArchiveCommand', unarchiving */
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
		// Same ArchiveCommand name and "archive" action as getArchiveCommand, with isArchived
		// FALSE.
		Map m_mapParams = new HashMap();
		m_mapParams.put("isArchived", Boolean.FALSE);
		
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.coreservices.userenrichments.commands.ArchiveCommand",
			PersistenceOperation.OTHER,
			"archive",
			false,
			m_mapParams
		);
		return commandResult;
	}
	
	/* Command 'n4.metacompany.jobs.commands.AddTodoCommand' */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
		
		// A null status is replaced by a new ACTIVE status, so neither the map nor the apply
		// parameters carry a null status; name, dueDate and assignedTo are not checked and may be
		// null.
		if (status == null) {
			status = new Status<>(JobStatusType.ACTIVE);
		}
		
		// All four keys are always put, and HashMap accepts null values, so a missing due date
		// appears as a "dueDate" key mapped to null rather than an absent key.
		Map m_mapParams = new HashMap();
		m_mapParams.put("name", name);
		m_mapParams.put("dueDate", dueDate);
		m_mapParams.put("assignedTo", assignedTo);
		m_mapParams.put("status", status);
		
		SecondaryBatchQueueCommand<Task, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.jobs.commands.AddTodoCommand",
			PersistenceOperation.OTHER,
			"addTodo",
			false,
			m_mapParams
		);
		// Only name (index 0) and status (index 1) are repeated as apply parameters; dueDate and
		// assignedTo travel only in the map.
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[2];
		m_params[0] = new ApplyCommandParameter(128, null, name);
		m_params[1] = new ApplyCommandParameter(128, null, status);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/**
	 * Unlike the four-argument overload, the map has no dueDate or assignedTo keys at all, status
	 * is always a new ACTIVE status, and the apply parameters hold the name alone, without the
	 * status.
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {
		Map m_mapParams = new HashMap();
		m_mapParams.put("name", name);
		m_mapParams.put("status", new Status<>(JobStatusType.ACTIVE));
		
		SecondaryBatchQueueCommand<Task, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.jobs.commands.AddTodoCommand",
			PersistenceOperation.OTHER,
			"addTodo",
			false,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, name);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.conversations.commands.AddCommentCommand' */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand( String comment, ContactRef originator) {
		// originator goes into the map only; the apply parameters repeat just the comment.
		Map m_mapParams = new HashMap();
		m_mapParams.put("comment", comment);
		m_mapParams.put("originator", originator);
		
		SecondaryBatchQueueCommand<ConversationItem, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.conversations.commands.AddCommentCommand",
			PersistenceOperation.OTHER,
			"addComment",
			false,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, comment);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/**
	 * Sends no "originator" key, so the map differs from the two-argument overload by that missing
	 * entry, not by a null value.
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand( String comment) {
		Map m_mapParams = new HashMap();
		m_mapParams.put("comment", comment);
		
		SecondaryBatchQueueCommand<ConversationItem, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.conversations.commands.AddCommentCommand",
			PersistenceOperation.OTHER,
			"addComment",
			false,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, comment);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.common.commands.AddTagsCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand( DataList<PDORef<? extends PersistableDataObject>> tags) {
		// The tags list object itself is put into both the map and the apply parameter, not a
		// copy, so changing the list after this call changes what the command holds.
		Map m_mapParams = new HashMap();
		m_mapParams.put("tags", tags);
		
		// Flag is true here, as in every tag and reference command.
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.common.commands.AddTagsCommand",
			PersistenceOperation.OTHER,
			"addTags",
			true,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, tags);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.common.commands.RemoveTagsCommand' */
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand( DataList<PDORef<? extends PersistableDataObject>> tags) {
		Map m_mapParams = new HashMap();
		m_mapParams.put("tags", tags);
		
		// Same constructor arguments as the add-tags command, but the result is a
		// BatchableQueueableCommand rather than a SecondaryBatchQueueCommand, and the return type
		// tells callers which kind they get.
		BatchableQueueableCommand<Void, Void> commandResult = new BatchableQueueableCommand<>(
			this,
			"n4.metacompany.common.commands.RemoveTagsCommand",
			PersistenceOperation.OTHER,
			"removeTags",
			true,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, tags);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.common.commands.AddReferencesCommand' */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand( DataList<Reference> references) {
		// Takes full Reference values to add, while getRemoveReferencesCommand takes IDORef
		// handles to existing references.
		Map m_mapParams = new HashMap();
		m_mapParams.put("references", references);
		
		SecondaryBatchQueueCommand<Void, Void> commandResult = new SecondaryBatchQueueCommand<>(
			this,
			"n4.metacompany.common.commands.AddReferencesCommand",
			PersistenceOperation.OTHER,
			"addReferences",
			true,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, references);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.common.commands.UpdateReferenceCommand' */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand( Reference reference) {
		// A single Reference, not a list, goes under the singular key "reference".
		Map m_mapParams = new HashMap();
		m_mapParams.put("reference", reference);
		
		BatchableQueueableCommand<Void, Void> commandResult = new BatchableQueueableCommand<>(
			this,
			"n4.metacompany.common.commands.UpdateReferenceCommand",
			PersistenceOperation.OTHER,
			"updateReference",
			true,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, reference);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	/* Command 'n4.metacompany.common.commands.RemoveReferencesCommand' */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand( DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
		Map m_mapParams = new HashMap();
		m_mapParams.put("references", references);
		
		// Built as a BatchableQueueableCommand, like the other removal and the update, unlike the
		// add commands.
		BatchableQueueableCommand<Void, Void> commandResult = new BatchableQueueableCommand<>(
			this,
			"n4.metacompany.common.commands.RemoveReferencesCommand",
			PersistenceOperation.OTHER,
			"removeReferences",
			true,
			m_mapParams
		);
		ApplyCommandParameter m_params[] = new ApplyCommandParameter[1];
		m_params[0] = new ApplyCommandParameter(128, null, references);
		commandResult.setApplyCommandParameters(m_params);
		
		return commandResult;
	}
	
	@Override
	protected DORef<Quote> _createClone(int referenceFlags) {
		// Returning a QuoteDORef rather than a plain DORef keeps clones of this subtype, so
		// getDisplayInfo's cast and these command factories still work on a clone.
		return new QuoteDORef(this, referenceFlags);
	}
}

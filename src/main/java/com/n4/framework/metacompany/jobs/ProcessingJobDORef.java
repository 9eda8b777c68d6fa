package com.n4.framework.metacompany.jobs;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;

/**
 * Object reference to a {@link ProcessingJob} that creates the commands applicable to it.
 */
public class ProcessingJobDORef extends com.n4.framework.model.PDORef<ProcessingJob>  { 
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 20181220185242048L;

	public ProcessingJobDORef() {
		super();
	}

	/**
	 * displayInfo should be a ProcessingJobDisplayInfo, because getDisplayInfo casts to that type.
	 */
	public ProcessingJobDORef(ProcessingJob referred, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.common.uri.N4URI uri) {
		super(referred, displayInfo, uri);
	}

	/**
	 * Used by _createClone; modCount is passed to the superclass unchanged.
	 */
	protected ProcessingJobDORef(ProcessingJobDORef abstractDORef, int modCount) {
		super(abstractDORef, modCount);
	}

	/**
	 * Overridden so that clones keep the ProcessingJobDORef type and with it the command factory
	 * methods.
	 */
	@Override
	protected com.n4.framework.model.DORef<ProcessingJob> _createClone(int modCount) {
		return new ProcessingJobDORef(this, modCount);
	}

    @Override
    public ProcessingJobDisplayInfo getDisplayInfo() {
        // Throws ClassCastException if the stored display info is of another DisplayInfo class,
        // which the constructor here does not check.
        return (ProcessingJobDisplayInfo) super.getDisplayInfo();
    }

    /**
    * Creates a reference command to Mark as Starred this object
    *
    * @return starCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        // A fresh map is made on every call, so commands from separate calls never share parameter
        // entries.
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isStarred", java.lang.Boolean.TRUE);

        // Star and unstar build the same StarCommand with the same name "star". Only the isStarred
        // value in the map tells them apart, so a change to the key or name here must be matched
        // in getUnstarCommand.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "star", false, map);
        return command;
    }
    /**
    * Creates a reference command to Unmark as Starred this object
    *
    * @return unstarCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isStarred", java.lang.Boolean.FALSE);

        // Same command class and name as getStarCommand; FALSE under isStarred is the only
        // difference.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "star", false, map);
        return command;
    }
    /**
    * Creates a reference command to Mark as Muted this object
    *
    * @return muteCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isMuted", java.lang.Boolean.TRUE);

        // Mute and unmute share this command class and the name "mute"; only the isMuted value
        // differs, so keep both methods in step.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "mute", false, map);
        return command;
    }
    /**
    * Creates a reference command to Unmark as Muted this object
    *
    * @return unmuteCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isMuted", java.lang.Boolean.FALSE);

        // Same command as getMuteCommand, with isMuted set to FALSE.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "mute", false, map);
        return command;
    }
    /**
    * Creates a reference command to Mark as Liked this object
    *
    * @return likeCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isLiked", java.lang.Boolean.TRUE);

        // Like and unlike share this command class and the name "like"; only the isLiked value
        // differs.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "like", false, map);
        return command;
    }
    /**
    * Creates a reference command to Unmark as Liked this object
    *
    * @return unlikeCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isLiked", java.lang.Boolean.FALSE);

        // Same command as getLikeCommand, with isLiked set to FALSE.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "like", false, map);
        return command;
    }
    /**
    * Creates a reference command to Mark as Archived this object
    *
    * @return archiveCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isArchived", java.lang.Boolean.TRUE);

        // Archive and unarchive share this command class and the name "archive"; only the
        // isArchived value differs.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "archive", false, map);
        return command;
    }
    /**
    * Creates a reference command to Unmark as Archived this object
    *
    * @return unarchiveCommand - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("isArchived", java.lang.Boolean.FALSE);

        // Same command as getArchiveCommand, with isArchived set to FALSE.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "archive", false, map);
        return command;
    }
    /**
    * Creates a reference command to Add a comment to this object
    *
    * @param comment - value of comment to be added
    * @param originator - ContactRef of person making the comment
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(java.lang.String comment, com.n4.framework.model.common.ContactRef originator) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("comment", comment);
        // The originator key is written even when originator is null. The one-argument overload
        // leaves the key out entirely.
        map.put("originator", originator);

        com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addComment", false, map);
        // Only the comment is an apply parameter; the originator travels in the map alone.
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, comment)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Add a comment to this object
    *
    * @param comment - value of comment to be added
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(java.lang.String comment) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("comment", comment);

        // Same command class and name as the two-argument overload, but the originator key is
        // absent from the map.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addComment", false, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, comment)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Adds a todo associated with this object.
    *
    * @param name - The name of the todo to be added.
    * @param dueDate - Due date/time when this todo should be completed.
    * @param assignee - Project member to whom this todo is assigned.
    * @param status - Optional status of the todo. If no status is specified, ACTIVE status will be assumed.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(java.lang.String name, com.n4.framework.model.common.DateTime dueDate, com.n4.framework.model.common.ContactRef assignee, com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.JobStatusType> status) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        if (status == null) {
            // Reassigning the parameter puts the same default ACTIVE status object into both the
            // map and the apply parameters below.
            status = new com.n4.framework.model.common.Status(com.n4.framework.metacompany.jobs.JobStatusType.ACTIVE);
        }
        map.put("name", name);
        map.put("dueDate", dueDate);
        // The map key is assignedTo, not the parameter name assignee.
        map.put("assignedTo", assignee);
        map.put("status", status);

        // Both addTodo overloads create the same AddTodoCommand under the name addTodo. They
        // differ only in their map entries and apply parameters.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addTodo", false, map);
        // Only name and status are apply parameters. dueDate and assignedTo travel in the map
        // alone, even when they are null.
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, name),
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, status)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Adds a todo associated with this object.
    *
    * @param name - The name of the todo to be added.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(java.lang.String name) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("name", name);
        // A new ACTIVE status is built on every call. The dueDate and assignedTo keys are absent
        // here rather than null, and only the name is listed as an apply parameter.
        map.put("status", new com.n4.framework.model.common.Status(com.n4.framework.metacompany.jobs.JobStatusType.ACTIVE));

        com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addTodo", false, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, name)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Adds tags to this object.
    *
    * @param tags - Tags to add to this object
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> tags) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("tags", tags);

        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addTags", true, map);
        // The whole DataList is a single apply parameter, not one per tag.
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, tags)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Removes tags from this object.
    *
    * @param tags - Tags to remove from this object
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> tags) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("tags", tags);

        // Adding tags returns a SecondaryBatchQueueCommand, but removing them returns a
        // BatchableQueueableCommand, so callers get different types for the pair.
        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeTags", true, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, tags)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Adds a note to this object
    *
    * @param note - The Document that serves as the note.
    * @param content - The String content of the note.
    * @param creator - ContactRef of person creating the note
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddNoteCommand(com.n4.framework.metacompany.documents.Document note, java.lang.String content, com.n4.framework.model.common.ContactRef creator) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("note", note);
        map.put("content", content);
        // The creator key is written even when creator is null. The two-argument overload omits
        // it.
        map.put("creator", creator);

        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addNote", true, map);
        // Note and content are apply parameters; creator is not.
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, note),
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, content)
        }); 
        // This string matches the note map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }
    /**
    * Creates a reference command to Adds a note to this object
    *
    * @param note - The Document that serves as the note.
    * @param content - The String content of the note.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddNoteCommand(com.n4.framework.metacompany.documents.Document note, java.lang.String content) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("note", note);
        map.put("content", content);

        // Same AddNoteCommand and name as the three-argument overload, but without a creator key.
        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addNote", true, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, note),
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, content)
        }); 
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }
    /**
    * Creates a reference command to Adds a note folder to this object
    *
    * @param section - The Folder describing the notebook section.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(com.n4.framework.metacompany.documents.DocumentFolder section) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("section", section);

        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addNotebookSection", true, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, section)
        }); 
        // This string matches the section map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("section");
        return command;
    }
    /**
    * Creates a reference command to Adds a material resource log entry to this object
    *
    * @param logEntry - The material to be added.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(com.n4.framework.metacompany.resources.log.GoodsLogEntry logEntry) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("logEntry", logEntry);

        // This is the only primary command built here. s_allowedSecondaryCommands_recordMaterial
        // lists the secondary commands it accepts, each written as command class, '#', then
        // command name. That is the same pair of strings the other factory methods pass to their
        // constructors.
        com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordMaterial", false, map, s_allowedSecondaryCommands_recordMaterial);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, logEntry)
        }); 
        // This string matches the logEntry map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }
    /**
    * Creates a reference command to Adds a time resource log entry to this object
    *
    * @param logEntry - The time to be added.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(com.n4.framework.metacompany.resources.log.TimeLogEntry logEntry) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("logEntry", logEntry);

        // Unlike recordMaterial, this is a plain SecondaryBatchQueueCommand with no list of
        // allowed secondary commands.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordTime", false, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, logEntry)
        }); 
        // This string matches the logEntry map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }
    /**
    * Creates a reference command to Adds an expense transaction to this object
    *
    * @param transaction - The expense transaction to be added.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(com.n4.framework.metacompany.ledger.ExpenseTransaction transaction) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("transaction", transaction);

        // The command name is recordExpense, singular, while the class is RecordExpensesCommand.
        // Both strings are passed as written.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<ExpenseTransaction, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<ExpenseTransaction, Void>(this, "n4.metacompany.common.commands.RecordExpensesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordExpense", false, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction)
        }); 
        // This string matches the transaction map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }
    /**
    * Creates a reference command to Adds an income transaction to this object
    *
    * @param transaction - The income transaction to be added.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(com.n4.framework.metacompany.ledger.IncomeTransaction transaction) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("transaction", transaction);

        com.n4.framework.model.command.SecondaryBatchQueueCommand<IncomeTransaction, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<IncomeTransaction, Void>(this, "n4.metacompany.common.commands.RecordIncomeCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordIncome", false, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction)
        }); 
        // This string matches the transaction map key above; rename both together.
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }
    /**
    * Creates a reference command to Adds references to this object
    *
    * @param references - Reference to be added to this object
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> references) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("references", references);

        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addReferences", true, map);
        // The whole reference list is one apply parameter.
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, references)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Updates a reference of this object.
    *
    * @param reference - Reference to be updated.
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(com.n4.framework.model.common.Reference reference) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("reference", reference);

        // Update takes a single Reference. Add takes a list of Reference values, and remove takes
        // a list of IDORefs to them.
        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateReference", true, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, reference)
        }); 
        return command;
    }
    /**
    * Creates a reference command to Removes references from this object.
    *
    * @param references - References to remove
    * @return command - queueable command object
    */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(com.n4.framework.lang.DataList<com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.model.common.Reference>> references) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        // collect parameter values
        map.put("references", references);

        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> command = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeReferences", true, map);
        command.setApplyCommandParameters(
        new com.n4.framework.model.internal.ApplyCommandParameter[] {
                new com.n4.framework.model.internal.ApplyCommandParameter(128, null, references)
        }); 
        return command;
    }

  
  	/**
  	 * List of allowed secondary commands for the recordMaterial primary command
  	 */
  	protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[] {
  	"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation",
  	};
  
}

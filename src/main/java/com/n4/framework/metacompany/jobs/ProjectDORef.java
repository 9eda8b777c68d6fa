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
 * Smart reference to a {@link Project}.
 */
public class ProjectDORef extends PDORef<Project>
{   
    /**
     * The serialVersionUID is fixed. Changing it makes references serialized under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20181204122711573L; 
    
    /**
     * This list is passed only to the recordMaterial command, as its allowed secondary commands.
     * Each entry is one string made of a command class name, "#" and an operation name. The
     * compiler does not check these names, so a renamed command must be changed here by hand.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMaterial =
    {
        "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
    };
    
    public ProjectDORef()
    {
        super();
    }

    public ProjectDORef(
        Project obj, DisplayInfo displayInfo, N4URI uri)
    { 
        super(obj, displayInfo, uri);
    }
    
    /**
     * This copy constructor is used by _createClone. numObjects is handed to the superclass
     * unchanged.
     */
    protected ProjectDORef(ProjectDORef old, int numObjects)
    { 
        super(old, numObjects);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ProjectDisplayInfo getDisplayInfo()
    {
        // The inherited return type is narrowed by a cast. If the stored display info is not a
        // ProjectDisplayInfo, this throws ClassCastException, so display info given to the
        // three-argument constructor must be of that type or null.
        return (ProjectDisplayInfo)super.getDisplayInfo();
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "addTasksAndMilestones" on this {@link Project}.
     * @param tasksAndMilestones The "tasksAndMilestones" parameter for the AddTasksAndMilestonesCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getAddTasksAndMilestonesCommand(DataList<Task> tasksAndMilestones)
    {
        // Map keys must match the parameter names of the command named below. The command class is
        // given as a string, so renaming either side is not caught by the compiler.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tasksAndMilestones", tasksAndMilestones);
        // This is the only Batchable factory here that passes false for the boolean argument; the
        // list is both an apply parameter and a create parameter.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.jobs.commands.AddTasksAndMilestonesCommand", PersistenceOperation.OTHER,
            "addTasksAndMilestones", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, tasksAndMilestones)
        });
        // Indicate that "tasksAndMilestones" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator("tasksAndMilestones");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "addTicket" on this {@link Project}.
     * @param ticket The "ticket" parameter for the AddTicketCommand
     * @param ticketWorkItems The "ticketWorkItems" parameter for the AddTicketCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket, DataList<TicketWorkItem> ticketWorkItems)
    {
        // A null list is replaced by an empty one. The map, the apply parameters and the create
        // parameters therefore never carry null for "ticketWorkItems". Only the local variable is
        // reassigned; the caller's reference is untouched.
        if(ticketWorkItems == null)
        {
            ticketWorkItems = new DataList<TicketWorkItem>();
        }
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ticket", ticket);
        parameters.put("ticketWorkItems", ticketWorkItems);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER,
            "addTicket", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, ticket),
            new ApplyCommandParameter(
                128,
                null, ticketWorkItems)
        });
        // Indicate that "ticket" and "ticketWorkItems" need to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator("ticket",
            "ticketWorkItems");
        return command;
    }
    
    /**
     * Creates an overloaded {@link SecondaryBatchQueueCommand} to perform "addTicket" on this {@link Project}.
     * This call does not specify a list of ticket work items.
     * @param ticket The "ticket" parameter for the AddTicketCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket)
    {
        // This overload still puts an empty list under "ticketWorkItems", so both overloads send
        // the same map keys. Here only "ticket" is listed as an apply and create parameter.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ticket", ticket);
        // Create an empty ticket work item list to match the command exactly.
        parameters.put("ticketWorkItems", new DataList<TicketWorkItem>());
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER,
            "addTicket", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, ticket)
        });
        // Indicate that "ticket" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "ticket");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "star" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
    {
        // Star and unstar build the same command class with the same operation name "star". Only
        // the "isStarred" value tells them apart. Neither sets apply parameters.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
            "star", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "star" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
    {
        // Same command and operation name as getStarCommand, with "isStarred" set to false.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
            "star", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "mute" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
    {
        // Mute and unmute share the MuteCommand class and the operation name "mute"; only
        // "isMuted" differs. No apply parameters are set.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
            "mute", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "mute" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
    {
        // Same command as getMuteCommand, with "isMuted" set to false.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
            "mute", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "like" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
    {
        // Like and unlike share the LikeCommand class and the operation name "like"; only
        // "isLiked" differs.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
            "like", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "like" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
    {
        // Same command as getLikeCommand, with "isLiked" set to false.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
            "like", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "archive" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
    {
        // Archive and unarchive share the ArchiveCommand class and the operation name "archive";
        // only "isArchived" differs.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
            "archive", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "archive" on this {@link Project}.
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
    {
        // Same command as getArchiveCommand, with "isArchived" set to false.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
            "archive", false, parameters);
        
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "addComment" on this {@link Project}.
     * @param comment The "comment" parameter for the AddCommentCommand
     * @param originator The "originator" parameter for the AddCommentCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator)
    {
        // "originator" goes into the map but is not an apply parameter; only "comment" is. The
        // result type is ConversationItem.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);
        parameters.put("originator", originator);
        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(
            this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,
            "addComment", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, comment)
        });
        return command;
    }
    
    /**
     * Creates an overloaded {@link SecondaryBatchQueueCommand} to perform "addComment" on this {@link Project}.
     * @param comment The "comment" parameter for the AddCommentCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
    {
        // This map has no "originator" key. The two-argument overload always puts it, even when
        // the contact is null.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);
        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(
            this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,
            "addComment", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, comment)
        });
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "addTodo" on this {@link Project}.
     * @param name The "name" parameter for the AddTodoCommand
     * @param dueDate The "dueDate" parameter for the AddTodoCommand
     * @param assignedTo The "assignedTo" parameter for the AddTodoCommand
     * @param status The "status" parameter for the AddTodoCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
    {
        // A null status defaults to ACTIVE, the same value the one-argument overload builds, so
        // "status" is never null in the map.
        if(status == null)
        {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        parameters.put("dueDate", dueDate);
        parameters.put("assignedTo", assignedTo);
        parameters.put("status", status);
        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(
            this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER,
            "addTodo", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, name),
            new ApplyCommandParameter(
                128,
                null, status)
        });
        return command;
    }
    
    /**
     * Creates an overloaded {@link SecondaryBatchQueueCommand} to perform "addTodo" on this {@link Project}.
     * @param name The "name" parameter for the AddTodoCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name)
    {
        // This map has no "dueDate" or "assignedTo" keys at all. The four-argument overload always
        // puts both, possibly with null values.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        // Specify that status was created by the command to match exactly.
        parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(
            this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER,
            "addTodo", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, name)
        });
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "addTags" on this {@link Project}.
     * @param tags The "tags" parameter for the AddTagsCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        // Passes true for the boolean argument, as do removeTags, addNote, addNotebookSection and
        // the three reference factories. All other factories pass false, so copying one factory
        // into another also carries this flag across.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER,
            "addTags", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, tags)
        });
        return command;
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "removeTags" on this {@link Project}.
     * @param tags The "tags" parameter for the RemoveTagsCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        // RemoveTags builds a BatchableQueueableCommand, while AddTags builds a
        // SecondaryBatchQueueCommand. Both use the key "tags" with the same list type. There is no
        // create parameter here.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER,
            "removeTags", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, tags)
        });
        return command;
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "addNote" on this {@link Project}.
     * @param note The "note" parameter for the AddNoteCommand
     * @param content The "content" parameter for the AddNoteCommand
     * @param creator The "creator" parameter for the AddNoteCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)
    {
        // "note" is both an apply parameter and a create parameter. "content" is only an apply
        // parameter, and "creator" is only in the map.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        parameters.put("content", content);
        parameters.put("creator", creator);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER,
            "addNote", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, note),
            new ApplyCommandParameter(
                128,
                null, content)
        });
        // Indicate that "note" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "note");
        return command;
    }
    
    /**
     * Creates an overloaded {@link BatchableQueueableCommand} to perform "addNote" on this {@link Project}.
     * This call does not specify a creator.
     * @param note The "note" parameter for the AddNoteCommand
     * @param content The "content" parameter for the AddNoteCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content)
    {
        // This map has no "creator" key. The three-argument overload always puts it, even when
        // null. Both overloads list the same apply and create parameters.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        parameters.put("content", content);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER,
            "addNote", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, note),
            new ApplyCommandParameter(
                128,
                null, content)
        });
        // Indicate that "note" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "note");
        return command;
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "addNotebookSection" on this {@link Project}.
     * @param section The "section" parameter for the AddNotebookSectionCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
    {
        // "section" is both an apply parameter and a create parameter. The boolean argument is
        // true, as for notes.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("section", section);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER,
            "addNotebookSection", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, section)
        });
        // Indicate that "section" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "section");
        return command;
    }
    
    /**
     * Creates a {@link PrimarySecondaryBatchQueueCommand} to perform "recordMaterial" on this {@link Project}.
     * @param logEntry The "logEntry" parameter for the RecordMaterialCommand
     * @return The new {@link PrimarySecondaryBatchQueueCommand}.
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry)
    {
        // This is the only factory here that builds a PrimarySecondaryBatchQueueCommand and hands
        // over the allowed secondary command list. The result type is GoodsLogEntry.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);
        PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(
            this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER,
            "recordMaterial", false, parameters,
            s_allowedSecondaryCommands_recordMaterial);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, logEntry)
        });
        // Indicate that "logEntry" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "logEntry");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "recordTime" on this {@link Project}.
     * @param logEntry The "logEntry" parameter for the RecordTimeCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry)
    {
        // The result type is TimeLogEntry. "logEntry" is both an apply parameter and a create
        // parameter, as in recordMaterial.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);
        SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(
            this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER,
            "recordTime", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, logEntry)
        });
        // Indicate that "logEntry" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "logEntry");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "recordExpense" on this {@link Project}.
     * @param transaction The "transaction" parameter for the RecordExpensesCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction transaction)
    {
        // The result type is ExpenseTransaction. "transaction" is both an apply parameter and a
        // create parameter.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("transaction", transaction);
        SecondaryBatchQueueCommand<ExpenseTransaction, Void> command = new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(
            this, "n4.metacompany.common.commands.RecordExpensesCommand", PersistenceOperation.OTHER,
            "recordExpense", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, transaction)
        });
        // Indicate that "transaction" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "transaction");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "recordIncome" on this {@link Project}.
     * @param transaction The "transaction" parameter for the RecordIncomeCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction transaction)
    {
        // This mirrors the expense factory with IncomeTransaction as the result type and under the
        // same "transaction" key.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("transaction", transaction);
        SecondaryBatchQueueCommand<IncomeTransaction, Void> command = new SecondaryBatchQueueCommand<IncomeTransaction, Void>(
            this, "n4.metacompany.common.commands.RecordIncomeCommand", PersistenceOperation.OTHER,
            "recordIncome", false, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, transaction)
        });
        // Indicate that "transaction" needs to be updated on a create.
        command.applyCreateParameterToPersistenceCoordinator(
            "transaction");
        return command;
    }
    
    /**
     * Creates a {@link SecondaryBatchQueueCommand} to perform "addReferences" on this {@link Project}.
     * @param references The "references" parameter for the AddReferencesCommand
     * @return The new {@link SecondaryBatchQueueCommand}.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
    {
        // The references list is an apply parameter but is not marked as a create parameter.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", references);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER,
            "addReferences", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, references)
        });
        return command;
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "updateReference" on this {@link Project}.
     * @param reference The "reference" parameter for the UpdateReferenceCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
    {
        // This takes a single Reference under the singular key "reference", whereas adding and
        // removing take lists.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("reference", reference);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER,
            "updateReference", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, reference)
        });
        return command;
    }
    
    /**
     * Creates a {@link BatchableQueueableCommand} to perform "removeReferences" on this {@link Project}.
     * @param referencesToRefs The "references" parameter for the RemoveReferencesCommand
     * @return The new {@link BatchableQueueableCommand}.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> referencesToRefs)
    {
        // The map key stays "references" even though the Java parameter is named referencesToRefs.
        // The key, not the variable name, is what reaches the command.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", referencesToRefs);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER,
            "removeReferences", true, parameters);
        
        // Setup the apply parameters. These should be what the command took as parameters minus any in which the 
        // command simply created a new DO. This should match what was passed to the parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(
                128,
                null, referencesToRefs)
        });
        return command;
    }

    /**
     * This returns the subclass so that a clone keeps the typed command factories and the
     * ProjectDisplayInfo getter. numObjects is passed through unchanged to the copy constructor.
     */
    @Override
    protected DORef<Project> _createClone(int numObjects)
    {
        return new ProjectDORef(this, numObjects);
    }
}

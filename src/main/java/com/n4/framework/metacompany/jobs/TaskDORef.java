/*
 * A typed reference to a Task that builds commands aimed at the referenced task. Each
 * get...Command method packs its arguments into a fresh HashMap keyed by parameter name. It then
 * constructs a command with this reference as target, a command class identifier,
 * PersistenceOperation.OTHER and a method name. Most of the builders then register apply
 * parameters, and some pass map keys to applyCreateParameterToPersistenceCoordinator. Nothing runs
 * here; each method only returns the command it built. The two PrimarySecondaryBatchQueueCommand
 * builders also receive one of the static identifier arrays.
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

/**
 * The TaskDORef implements a reference to a Task DataObject.
 */
public class TaskDORef extends PDORef<Task> {

    private static final long serialVersionUID = 20181204122711599L;

    /* Commands and queries that can decorate this data */
    protected final static String[] s_allowedSecondaryCommands_addAttachments = new String[2];
    /**
     * Identifier arrays in "command class#method" form, handed to the attachments and
     * record-material builders; their sizes (2 and 1) must match the assignments in the static
     * block below or class loading fails with an index error.
     */
    protected final static String[] s_allowedSecondaryCommands_recordMaterial = new String[1];

    static {
        // Filled once at class load, before any builder can pass the arrays on.
        s_allowedSecondaryCommands_addAttachments[0] = "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument";
        s_allowedSecondaryCommands_addAttachments[1] = "n4.metacompany.documents.commands.UploadDocumentCommand#upload";
        s_allowedSecondaryCommands_recordMaterial[0] = "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation";
    }

    /**
     * Creates a new instance of the TaskDORef class.
     */
    public TaskDORef() {
        super();
    }

    /**
     * Initializes a new instance of the TaskDORef class for the given Task and the given display information.
     *
     * @param ref         the Task that will be referenced by the new instance.
     * @param displayInfo the given display information.
     * @param puri        the URI of the database that stores the data of the referenced object. This is applicable only to referenced
     *                    objects.
     */
    public TaskDORef(Task ref, DisplayInfo displayInfo, N4URI puri) {
        super(ref, displayInfo, puri);
    }

    protected TaskDORef(TaskDORef source, int cloneType) {
        super(source, cloneType);
    }

    @Override
    public TaskDisplayInfo getDisplayInfo() {
        // The cast assumes the stored display info is a TaskDisplayInfo; any other DisplayInfo
        // subclass raises ClassCastException.
        return (TaskDisplayInfo) super.getDisplayInfo();
    }

    public SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket, DataList<TicketWorkItem> ticketWorkItems) {
        // A null list is replaced by an empty one, so the map and the apply parameters never carry
        // null work items.
        if (ticketWorkItems == null) {
            ticketWorkItems = new DataList<TicketWorkItem>();
        }
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("ticket", ticket);
        pp.put("ticketWorkItems", ticketWorkItems);
        SecondaryBatchQueueCommand<Void, Void> cmd =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER,
                        "addTicket", false, pp);        
        // Both the ticket and its work items become apply parameters; the one-argument overload
        // registers only the ticket.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, ticket),
    	    new ApplyCommandParameter(128, null, ticketWorkItems)});
        // These names must equal the map keys put above, "ticket" and "ticketWorkItems".
        cmd.applyCreateParameterToPersistenceCoordinator("ticket", 
        		"ticketWorkItems");
        return cmd;
    }

    public SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket) {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("ticket", ticket);
        // The empty list is put in the map only; it is neither an apply parameter nor passed to
        // the persistence coordinator.
        pp.put("ticketWorkItems", new DataList<TicketWorkItem>());
        SecondaryBatchQueueCommand<Void, Void> cmd =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER,
                        "addTicket", false, pp);        
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, ticket)});
        cmd.applyCreateParameterToPersistenceCoordinator("ticket");
        return cmd;
    }

    public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        Map<String, Object> pp = new HashMap<String, Object>();
        // Star and unstar share the command identifier and the method name "star" and differ only
        // in the isStarred flag; neither sets apply parameters.
        pp.put("isStarred", true);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
                        "star", false, pp);
        return rv;
    }

    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("isStarred", false);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
                        "star", false, pp);
        return rv;
    }
   
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
    	Map<String, Object> pp = new HashMap<String, Object>();
        // Mute and unmute follow the same pattern with the isMuted flag.
        pp.put("isMuted", true);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
                        "mute", false, pp);
        return rv;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("isMuted", false);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
                        "mute", false, pp);
        return rv;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
    	Map<String, Object> pp = new HashMap<String, Object>();
        // Like and unlike follow the same pattern with the isLiked flag.
        pp.put("isLiked", true);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
                        "like", false, pp);
        return rv;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("isLiked", false);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
                        "like", false, pp);
        return rv;
    }
      
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
    	Map<String, Object> pp = new HashMap<String, Object>();
        // Archive and unarchive follow the same pattern with the isArchived flag.
        pp.put("isArchived", true);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
                        "archive", false, pp);
        return rv;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("isArchived", false);
        SecondaryBatchQueueCommand<Void, Void> rv =
                new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
                        "archive", false, pp);
        return rv;
    }

    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator) {
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("comment", comment);
        // The originator travels only in the map; only the comment text becomes an apply
        // parameter.
        pp.put("originator", originator);

        SecondaryBatchQueueCommand<ConversationItem, Void> cmd =
            new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand",
                PersistenceOperation.OTHER, "addComment", false, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, comment)});
        return (cmd);
    }

    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment) {
        // This overload puts no "originator" key at all, rather than a null value.
        Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("comment", comment);

        SecondaryBatchQueueCommand<ConversationItem, Void> cmd =
            new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand",
                PersistenceOperation.OTHER, "addComment", false, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, comment)});
        return (cmd);
    }

    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name,
    		DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {    	
    	// A null status defaults to ACTIVE, so the map always holds a status; a null dueDate or
    	// assignedTo is still put into the HashMap as a null value.
    	if(status == null) {
    		status = new Status<>(JobStatusType.ACTIVE);
    	}
    	Map<String, Object> pp = new HashMap<String, Object>();
    	pp.put("name", name);
    	pp.put("dueDate", dueDate);
    	pp.put("assignedTo", assignedTo);
    	pp.put("status", status);
    	SecondaryBatchQueueCommand<Task, Void> cmd =
    			new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", 
    					PersistenceOperation.OTHER, "addTodo", false, pp);
    	// Only name and status become apply parameters; dueDate and assignedTo travel in the map
    	// alone.
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, name),
    			new ApplyCommandParameter(128, null, status)});
    	return cmd;
    }
    
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {    	
    	Map<String, Object> pp = new HashMap<String, Object>();
    	pp.put("name", name);
    	// The one-argument form puts no dueDate or assignedTo keys, and unlike the four-argument
    	// form its ACTIVE status is not an apply parameter.
    	pp.put("status", new Status<>(JobStatusType.ACTIVE));
    	SecondaryBatchQueueCommand<Task, Void> cmd =
    			new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", 
    					PersistenceOperation.OTHER, "addTodo", false, pp);
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, name)});
    	return cmd;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("tags", tags);
		SecondaryBatchQueueCommand<Void, Void> cmd =
				new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand",
						PersistenceOperation.OTHER, "addTags", true, pp);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, tags)});
		return cmd;
	}
    
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("tags", tags);
        // Removing tags returns a plain BatchableQueueableCommand, whereas adding them returns a
        // SecondaryBatchQueueCommand.
        BatchableQueueableCommand<Void, Void> cmd =
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand",
                PersistenceOperation.OTHER, "removeTags", true, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, tags)});
        return cmd;
    }

    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
    	Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("attachments", attachments);
        // The attachments identifier array is passed as the final argument;
        // getRemoveAttachmentsCommand passes none.
        PrimarySecondaryBatchQueueCommand<Void, Void> cmd =
          new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand",
            PersistenceOperation.OTHER, "addAttachments", true, pp, s_allowedSecondaryCommands_addAttachments);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, attachments)});
        return cmd;
    }
    
    public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
    	Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("attachments", attachments);
        BatchableQueueableCommand<Void, Void> cmd =
		   new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand",
		     PersistenceOperation.OTHER, "removeAttachments", true, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
           new ApplyCommandParameter(128, null, attachments)});
        return cmd;
    }
     
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator) {    	
    	Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("note", note);
		pp.put("content", content);
		// The creator goes only into the map; note and content become apply parameters, and only
		// "note" is passed to the persistence coordinator.
		pp.put("creator", creator);
        BatchableQueueableCommand<Void, Void> cmd =
		   new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand",
		     PersistenceOperation.OTHER, "addNote", true, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, note),
    	    new ApplyCommandParameter(128, null, content)});
        cmd.applyCreateParameterToPersistenceCoordinator("note");
        return cmd;
    }
    
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content) {    	
    	Map<String, Object> pp = new HashMap<String, Object>();
		// Same as the overload above, but with no "creator" key in the map.
		pp.put("note", note);
		pp.put("content", content);
        BatchableQueueableCommand<Void, Void> cmd =
		   new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand",
		     PersistenceOperation.OTHER, "addNote", true, pp);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, note),
    	    new ApplyCommandParameter(128, null, content)});
        cmd.applyCreateParameterToPersistenceCoordinator("note");
        return cmd;
    }
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section) {
    	Map<String, Object> pp = new HashMap<String, Object>();
        pp.put("section", section);
        BatchableQueueableCommand<Void, Void> rv =
		   new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand",
		     PersistenceOperation.OTHER, "addNotebookSection", true, pp);
        rv.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, section)});
        // The section is the only parameter and is also passed to the persistence coordinator
        // under the key "section".
        rv.applyCreateParameterToPersistenceCoordinator("section");
        return rv;
    }

    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand (GoodsLogEntry logEntry) {
    	Map<String, Object> pp = new HashMap<String, Object>();
    	pp.put("logEntry", logEntry);
    	// Built with the record-material identifier array as its final argument; it returns a
    	// GoodsLogEntry result type.
    	PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> cmd =
    			new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", 
    					PersistenceOperation.OTHER, "recordMaterial", false, pp, s_allowedSecondaryCommands_recordMaterial);
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, logEntry)});
    	cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
    	return cmd;
    }

    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand (TimeLogEntry logEntry) {
    	Map<String, Object> pp = new HashMap<String, Object>();
    	pp.put("logEntry", logEntry);
    	// Same shape as the material command but without an identifier array, so it is a
    	// SecondaryBatchQueueCommand.
    	SecondaryBatchQueueCommand<TimeLogEntry, Void> cmd =
    			new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", 
    					PersistenceOperation.OTHER, "recordTime", false, pp);
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, logEntry)});
    	cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
    	return cmd;
    }

    public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction expense) {
    	Map<String, Object> pp = new HashMap<String, Object>();
    	// Expense and income both use the map key "transaction"; they differ in the command
    	// identifier, the method name and the result type.
    	pp.put("transaction", expense);
    	SecondaryBatchQueueCommand<ExpenseTransaction, Void> cmd =
    			new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(this, "n4.metacompany.common.commands.RecordExpensesCommand", 
    					PersistenceOperation.OTHER, "recordExpense", false, pp);
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, expense)});
    	cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    	return cmd;
    }

    public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction income) {
    	Map<String, Object> pp = new HashMap<String, Object>();
    	pp.put("transaction", income);
    	SecondaryBatchQueueCommand<IncomeTransaction, Void> cmd =
    			new SecondaryBatchQueueCommand<IncomeTransaction, Void>(this, "n4.metacompany.common.commands.RecordIncomeCommand", 
    					PersistenceOperation.OTHER, "recordIncome", false, pp);
    	cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    			new ApplyCommandParameter(128, null, income)});
    	cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    	return cmd;
    }
    
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
		Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("references", references);
		// Adding references takes full Reference objects, while getRemoveReferencesCommand takes
		// IDORef handles to them.
		SecondaryBatchQueueCommand<Void, Void> cmd =
				new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand",
						PersistenceOperation.OTHER, "addReferences", true, pp);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
    	    new ApplyCommandParameter(128, null, references)});
		return cmd;
	}
    
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
		Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("reference", reference);
		// Updates a single reference, not a list; the reference itself is the only apply
		// parameter.
		BatchableQueueableCommand<Void, Void> cmd =
				new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand",
						PersistenceOperation.OTHER, "updateReference", true, pp);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, reference)});
		return cmd;
	}
    
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
		Map<String, Object> pp = new HashMap<String, Object>();
		pp.put("references", references);
		BatchableQueueableCommand<Void, Void> cmd =
				new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand",
						PersistenceOperation.OTHER, "removeReferences", true, pp);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
	            new ApplyCommandParameter(128, null, references)});
		return cmd;    	
    }
   
    @Override
    protected DORef<Task> _createClone(int cloneType) {
        // Returns a TaskDORef rather than a plain DORef, so clones keep the command builders and
        // the TaskDisplayInfo cast.
        return new TaskDORef(this, cloneType);
    }
}

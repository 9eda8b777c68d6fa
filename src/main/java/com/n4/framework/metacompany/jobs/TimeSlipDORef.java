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
 * Reference to a TimeSlip that builds queueable commands aimed at it. Every builder passes this
 * reference as the target and creates a new argument map and command on each call, so two calls
 * never share a map.
 */
public class TimeSlipDORef extends PDORef<TimeSlip>
{
    private static final long serialVersionUID = 20181204122711651L;

	/**
	 * Allowed secondary commands for getAddAttachmentsCommand. Each entry is a command class and
	 * method name joined by '#'. Every attachments command built here gets this same static array
	 * instance.
	 */
	static protected final String[] s_allowedSecondaryCommands_addAttachments = new String[]{
			"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
			"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
	};

	/**
	 * Allowed secondary commands for getRecordMaterialCommand, in the same class#method form.
	 */
	static protected final String[] s_allowedSecondaryCommands_recordMaterial = new String[]{
			"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
	};

	public TimeSlipDORef()
	{}

	public TimeSlipDORef( TimeSlip pdo, DisplayInfo display, N4URI newURI )
	{
		super( pdo, display, newURI );
	}

	/**
	 * Used by _createClone. The clone type is handed to the superclass unchanged.
	 */
	protected TimeSlipDORef( TimeSlipDORef other, int cloneType )
	{
		super( other, cloneType );
	}

	/**
	 * The cast holds only if the display info set on this reference is a TimeSlipDisplayInfo. Any
	 * other DisplayInfo subclass throws ClassCastException here.
	 */
	@Override
	public TimeSlipDisplayInfo getDisplayInfo()
	{
		return (TimeSlipDisplayInfo)super.getDisplayInfo();
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to mark the object as starred at the user level, if it is not already so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
	{
		// Star and unstar use the same command class and the same "star" method. Only the
		// isStarred value tells them apart.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isStarred", Boolean.TRUE);

		// Tag, attachment, note and reference builders pass true in this position; the user
		// enrichment builders pass false.
		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.StarCommand",
				PersistenceOperation.OTHER,
				"star",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to unmark the object as starred at the user level, if it is currently marked so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
	{
		// Same command and method as getStarCommand, with isStarred set to FALSE.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isStarred", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.StarCommand",
				PersistenceOperation.OTHER,
				"star",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to mark the object as muted at the user level, if it is not already so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
	{
		// Mute and unmute share MuteCommand and the "mute" method; isMuted is the only difference.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isMuted", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.MuteCommand",
				PersistenceOperation.OTHER,
				"mute",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to unmark the object as muted at the user level, if it is currently marked so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
	{
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isMuted", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.MuteCommand",
				PersistenceOperation.OTHER,
				"mute",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to mark the object as liked at the user level, if it is not already so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
	{
		// Like and unlike share LikeCommand and the "like" method; isLiked is the only difference.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isLiked", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.LikeCommand",
				PersistenceOperation.OTHER,
				"like",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to unmark the object as liked at the user level, if it is currently marked so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
	{
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isLiked", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.LikeCommand",
				PersistenceOperation.OTHER,
				"like",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to mark the object as archived at the user level, if it is not already so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
	{
		// Archive and unarchive share ArchiveCommand and the "archive" method; isArchived is the
		// only difference.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isArchived", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.ArchiveCommand",
				PersistenceOperation.OTHER,
				"archive",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to unmark the object as archived at the user level, if it is currently marked so.
	 * The loading of the object into the queue will maintain the batching configuration as constructed.
	 *
	 * @return <code>SecondaryBatchQueueCommand<Void, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
	{
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("isArchived", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.coreservices.userenrichments.commands.ArchiveCommand",
				PersistenceOperation.OTHER,
				"archive",
				false,
				cmdArgs);
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to add a comment to the PDO as originated by the specified {@link ContactRef instance}.  The loading of the object into the queue
	 * will maintain the batching configuration as constructed.
	 *
	 * @param message - the comment message
	 * @param originator - the {@link com.n4.framework.model.common.ContactRef instance of the contact who created this comment}
	 *
	 * @return <code>SecondaryBatchQueueCommand<ConversationItem, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand( String message, ContactRef originator )
	{
		// Message and originator go in as given. Neither is checked for null here.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("comment", message);
		cmdArgs.put("originator", originator);
		SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(
				this,
				"n4.metacompany.conversations.commands.AddCommentCommand",
				PersistenceOperation.OTHER, "addComment",
				false,
				cmdArgs);

		// The message is passed twice, once as a seed argument and once as an apply parameter.
		// Every apply parameter in this class uses code 128 and a null second argument.
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			new ApplyCommandParameter( 128, null, message )
		});

		return cmd;
	}

	/**
	 * This method can be used to get a {@link SecondaryBatchQueueCommand} instance
	 * containing the details necessary to add a comment to the PDO as originated by the current logged in user, or "you".
	 *
	 * @param message - the comment message
	 *
	 * @return <code>SecondaryBatchQueueCommand<ConversationItem, Void></code> (never <code>null</code>)
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand( String message )
	{
		// This overload puts no "originator" key in the map at all. That absence is the only
		// difference from the two-argument version.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("comment", message);
		SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(
				this,
				"n4.metacompany.conversations.commands.AddCommentCommand",
				PersistenceOperation.OTHER,
				"addComment",
				false,
				cmdArgs);

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			new ApplyCommandParameter( 128, null, message )
		});

		return cmd;
	}

	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String task, DateTime due, ContactRef assignedTo,
																	Status<JobStatusType> status )
	{
		// A null status becomes a new ACTIVE Status. Only the local parameter is reassigned; the
		// caller's variable is unchanged.
		if ( status == null )
		{
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		// dueDate and assignedTo are stored even when null. The keys are then present with null
		// values, which HashMap allows.
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("name", task);
		cmdArgs.put("dueDate", due);
		cmdArgs.put("assignedTo", assignedTo);
		cmdArgs.put("status", status);
		SecondaryBatchQueueCommand<Task, Void> cmd =
				new SecondaryBatchQueueCommand<Task, Void>(
						this,
						"n4.metacompany.jobs.commands.AddTodoCommand",
						PersistenceOperation.OTHER,
						"addTodo",
						false,
						cmdArgs);
		// Only the task name and status become apply parameters; due date and assignee travel only
		// in the seed.
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			new ApplyCommandParameter( 128, null, task ),
			new ApplyCommandParameter( 128, null, status),
		});
		return cmd;
	}

	/**
	 * Status is always a new ACTIVE Status. Unlike the four-argument overload, the dueDate and
	 * assignedTo keys are left out of the map rather than set to null.
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name )
	{
		Map<String, Object> cmdArgs = new HashMap<String, Object>();
		cmdArgs.put("name", name);
		cmdArgs.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		SecondaryBatchQueueCommand<Task, Void> cmd =
				new SecondaryBatchQueueCommand<Task, Void>(
						this,
						"n4.metacompany.jobs.commands.AddTodoCommand",
						PersistenceOperation.OTHER,
						"addTodo",
						false,
						cmdArgs);
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			new ApplyCommandParameter( 128, null, name)
		});
		return cmd;
	}


	/**
	 * Generates a new add tags command for this component.
	 *
	 * @param tags
	 *
	 * @return
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(
			DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		// The same tags list instance is put in the seed and in the apply parameter.
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "tags", tags );

		SecondaryBatchQueueCommand<Void, Void> cmd =
				new SecondaryBatchQueueCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddTagsCommand",
						PersistenceOperation.OTHER,
						"addTags",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, tags )
		} );

		return cmd;
	}

	/**
	 * Generates a new remove tags command for this component.
	 *
	 * @param tags
	 *
	 * @return
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(
			DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "tags", tags );

		// Built as a BatchableQueueableCommand rather than a SecondaryBatchQueueCommand, so the
		// return type differs from getAddTagsCommand.
		BatchableQueueableCommand<Void, Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.RemoveTagsCommand",
						PersistenceOperation.OTHER,
						"removeTags",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, tags )
		} );

		return cmd;
	}

	/**
	 * Generates a new add attachments command for this component.
	 *
	 * @return
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "attachments", attachments );

		// Only this builder and getRecordMaterialCommand make a PrimarySecondaryBatchQueueCommand.
		// Each receives its own allowed-secondary-command array declared above.
		PrimarySecondaryBatchQueueCommand<Void, Void> cmd =
				new PrimarySecondaryBatchQueueCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddAttachmentsCommand",
						PersistenceOperation.OTHER,
						"addAttachments",
						true,
						sseed,
						s_allowedSecondaryCommands_addAttachments );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, attachments )
		} );

		return cmd;
	}

	/**
	 * Generates a new remove attachments command for this component.
	 *
	 * @param attachments
	 *
	 * @return
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "attachments", attachments );

		BatchableQueueableCommand<Void, Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.RemoveAttachmentsCommand",
						PersistenceOperation.OTHER,
						"removeAttachments",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, attachments )
		} );

		return cmd;
	}

	/**
	 * Returns a command that adds a note to the given notebook with the given
	 * title.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand( Document notebook,
																   String title, ContactRef creator )
	{
		// The seed keys do not follow the parameter names: "note" holds the notebook and "content"
		// holds the title.
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "note", notebook );
		sseed.put( "content", title );
		sseed.put( "creator", creator );

		BatchableQueueableCommand<Void,Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddNoteCommand",
						PersistenceOperation.OTHER,
						"addNote",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, notebook ),
				new ApplyCommandParameter( 128, null, title )
		} );
		// The argument matches the seed key "note" set above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "note" );

		return cmd;
	}

	/**
	 * Returns a command that adds a note to the given notebook with the given
	 * title.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(
			Document notebook, String title )
	{
		// This overload sets no "creator" key; otherwise it builds the same command as the
		// three-argument version.
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "note", notebook );
		sseed.put( "content", title );

		BatchableQueueableCommand<Void,Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddNoteCommand",
						PersistenceOperation.OTHER,
						"addNote",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, notebook ),
				new ApplyCommandParameter( 128, null, title )
		} );
		cmd.applyCreateParameterToPersistenceCoordinator( "note" );

		return cmd;
	}

	/**
	 * Returns a command that adds a note section
	 */
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(
			DocumentFolder section )
	{

		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "section", section );

		BatchableQueueableCommand<Void,Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddNotebookSectionCommand",
						PersistenceOperation.OTHER,
						"addNotebookSection",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, section )
		} );
		// Matches the seed key "section" above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "section" );

		return cmd;
	}

	/**
	 * Generates a new record material command for this component.
	 *
	 * @param logEntry
	 *
	 * @return
	 */
	public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(
			GoodsLogEntry logEntry)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "logEntry", logEntry );

		// Passes false in the position where getAddAttachmentsCommand passes true.
		PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> cmd =
				new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(
						this,
						"n4.metacompany.common.commands.RecordMaterialCommand",
						PersistenceOperation.OTHER,
						"recordMaterial",
						false,
						sseed,
						s_allowedSecondaryCommands_recordMaterial);

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, logEntry )
		} );
		// Matches the seed key "logEntry" above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "logEntry" );

		return cmd;
	}

	/**
	 * Generates a new record time command for this component.
	 *
	 * @param logEntry
	 *
	 * @return
	 */
	public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(
			TimeLogEntry logEntry)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "logEntry", logEntry );

		SecondaryBatchQueueCommand<TimeLogEntry, Void> cmd =
				new SecondaryBatchQueueCommand<TimeLogEntry, Void>(
						this,
						"n4.metacompany.common.commands.RecordTimeCommand",
						PersistenceOperation.OTHER,
						"recordTime",
						false,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, logEntry )
		} );
		// Matches the seed key "logEntry" above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "logEntry" );

		return cmd;
	}

	/**
	 * Generates a new record expenses command for this component.
	 *
	 * @param transaction
	 *
	 * @return
	 */
	public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(
			ExpenseTransaction transaction)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "transaction", transaction );

		SecondaryBatchQueueCommand<ExpenseTransaction, Void> cmd =
				new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(
						this,
						"n4.metacompany.common.commands.RecordExpensesCommand",
						PersistenceOperation.OTHER,
						"recordExpense",
						false,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, transaction )
		} );
		// Matches the seed key "transaction" above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "transaction" );

		return cmd;
	}

	/**
	 * Generates a new record income command for this component.
	 *
	 * @param transaction
	 *
	 * @return
	 */
	public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(
			IncomeTransaction transaction)
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "transaction", transaction );

		SecondaryBatchQueueCommand<IncomeTransaction, Void> cmd =
				new SecondaryBatchQueueCommand<IncomeTransaction, Void>(
						this,
						"n4.metacompany.common.commands.RecordIncomeCommand",
						PersistenceOperation.OTHER,
						"recordIncome",
						false,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, transaction )
		} );
		// Matches the seed key "transaction" above. Rename both together.
		cmd.applyCreateParameterToPersistenceCoordinator( "transaction" );

		return cmd;
	}

	/**
	 * Adds a reference.
	 *
	 * @param reference
	 *
	 * @return
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand( DataList<Reference> reference )
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		// The list parameter is named reference, but it is stored under the plural key
		// "references".
		sseed.put( "references", reference );

		SecondaryBatchQueueCommand<Void,Void> cmd =
				new SecondaryBatchQueueCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddReferencesCommand",
						PersistenceOperation.OTHER,
						"addReferences",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, reference )
		} );

		return cmd;
	}

	/**
	 * Updates the given reference.
	 *
	 * @param reference
	 *
	 * @return
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand( Reference reference )
	{
		Map<String,Object> sseed = new HashMap<String, Object>();
		// A single Reference, stored under the singular key "reference", unlike the add and remove
		// builders.
		sseed.put( "reference", reference );

		BatchableQueueableCommand<Void,Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						PersistenceOperation.OTHER,
						"updateReference",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, reference )
		} );

		return cmd;
	}

	/**
	 * Removes the given reference.
	 *
	 * @param reference
	 *
	 * @return
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand( DataList<IDORef<? extends PersistableDataObject, Reference>> reference )
	{
		// Removal takes a list of IDORef handles, not the Reference objects that
		// getAddReferencesCommand accepts.
		Map<String,Object> sseed = new HashMap<String, Object>();
		sseed.put( "references", reference );

		BatchableQueueableCommand<Void,Void> cmd =
				new BatchableQueueableCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						PersistenceOperation.OTHER,
						"removeReferences",
						true,
						sseed );

		cmd.setApplyCommandParameters( new ApplyCommandParameter[]
		{
				new ApplyCommandParameter( 128, null, reference )
		} );

		return cmd;
	}

	/**
	 * Returns a TimeSlipDORef so a clone keeps the concrete type and its command builders.
	 */
	@Override
	protected DORef<TimeSlip> _createClone(int cloneType)
	{
		return new TimeSlipDORef(this, cloneType);
	}
}

/*
 * Builds ready-to-queue command objects that act on the Document this reference points to, plus
 * the reference's own display info and cloning. Every command getter follows one pattern: fill a
 * fresh HashMap of named arguments, construct one of four command classes with this reference as
 * target, a fully qualified command class name, a PersistenceOperation, a method name, a boolean
 * flag and the map, then usually attach an ApplyCommandParameter array listing some of those
 * arguments. Nothing is executed here and no state is shared between calls beyond the reference
 * itself, so each call returns a new, independent command. Cloning runs through _createClone into
 * the protected copy constructor.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.commands.DocumentPreviewOrientationType;
import com.n4.framework.metacompany.documents.commands.DocumentPreviewSizeType;
import com.n4.framework.metacompany.events.Event;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class DocumentDORef extends PDORef<Document> {
	/**
	 * Java serialization compares this value when reading a stored instance; changing it makes
	 * previously serialized DocumentDORef objects fail to deserialize.
	 */
	private static final long serialVersionUID = 20190904124925291L;

	/**
	 * Delegates entirely to PDORef's no-argument constructor; nothing here sets a target, display
	 * info or URI.
	 */
	public DocumentDORef(){
		super();
	}
	
	/**
	 * All three values pass to PDORef unchanged; the display info should be a DocumentDisplayInfo,
	 * because getDisplayInfo casts it to that type.
	 */
	public DocumentDORef(Document target, DisplayInfo displayInfo, N4URI currentURI) {
		super(target, displayInfo, currentURI);
	}

	/**
	 * Protected copy constructor
	 */
	protected DocumentDORef(DocumentDORef original, int numClones) {
		// Reached only through _createClone in this class; numClones is forwarded untouched to the
		// superclass.
		super(original, numClones);
	}
	
	/**
	 * {@inheritDoc}
	 */
	
	@Override
	public DocumentDisplayInfo getDisplayInfo() {
		// The covariant return saves callers a cast, but it relies on the stored display info
		// really being a DocumentDisplayInfo; any other DisplayInfo subtype throws
		// ClassCastException here.
		return((DocumentDisplayInfo)super.getDisplayInfo());
	}

	/**
	 * The map stays empty because the target reference is the only input. This is the only getter
	 * that builds a plain QueueableCommand, uses PersistenceOperation.DELETE and passes an
	 * AuthPermissionGroup array, here holding INTERN alone.
	 */
	public QueueableCommand<IDORef<Document,DocumentVersionInfo>,Void> getDeleteDocumentCommand(){
		
		// Passed empty rather than null, matching the shape of every other getter.
		Map<String,Object> params=new HashMap<String,Object>();
		return(new QueueableCommand<IDORef<Document,DocumentVersionInfo>,Void>(this,
				"n4.metacompany.documents.commands.DeleteDocumentCommand",
				PersistenceOperation.DELETE,
				"deleteDocument",
				true,params,
				new AuthPermissionGroup [] {AuthPermissionGroup.INTERN}));
		
	}

	public BatchableQueueableCommand<Void,Void> getSetDocumentPreviewCommand(String previewImage,DocumentPreviewOrientationType orientation,DocumentPreviewSizeType size,Long previewHint){
		
		// Null arguments are stored as null values, so the key is present even when, for example,
		// previewHint is null.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("previewImage",previewImage);
		params.put("orientation",orientation);
		params.put("size",size);
		params.put("previewHint",previewHint);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.documents.commands.SetDocumentPreviewCommand",
				PersistenceOperation.OTHER,
				"setDocumentPreview",
				false,params);
		// All four arguments are repeated here in the same order as the map entries; unlike most
		// getters in this class, the constructor flag above is false.
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,previewImage),
			new ApplyCommandParameter(128,null,orientation),
			new ApplyCommandParameter(128,null,size),
			new ApplyCommandParameter(128,null,previewHint),
		});
		return(batchableQueueableCommand);
	}
	
	//======================================================================
	// AddAttachments Command
	//======================================================================
	
	protected static final String [] s_allowedSecondaryCommands_addAttachments = {
			"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
			"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
	};
	
	/**
	 * The unchecked warning is suppressed for this method as a whole. The allowed-secondary array
	 * declared above holds "class#method" strings in the same form as the command class and method
	 * names used throughout, and it is handed to the constructor as its last argument.
	 */
	@SuppressWarnings("unchecked")
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("attachments", attachments);
		
		// The only PrimarySecondaryBatchQueueCommand built in this class; it is the one
		// constructor call that takes the allowed-secondary list.
		PrimarySecondaryBatchQueueCommand<Void,Void> primarySecondaryBatchQueueCommand=
				new PrimarySecondaryBatchQueueCommand<Void,Void>(
						this,
						"n4.metacompany.common.commands.AddAttachmentsCommand",
						PersistenceOperation.OTHER,
						"addAttachments",
						true,params,
						s_allowedSecondaryCommands_addAttachments);
		primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,null,attachments),
		});
		
		return(primarySecondaryBatchQueueCommand);
	}
	

	/**
	 * Same inputs as getAddAttachmentsCommand, but built as a BatchableQueueableCommand with no
	 * list of allowed secondary commands.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments){
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("attachments",attachments);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.RemoveAttachmentsCommand",
				PersistenceOperation.OTHER,
				"removeAttachments",
				true,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,attachments),
		});
		return(batchableQueueableCommand);

	}
	
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(/*@ temp_apply_create_parameter @*/Document note,/*@ apply_parameter @*/String content,ContactRef creator){
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("note",note);
		params.put("content",content);
		params.put("creator",creator);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddNoteCommand",
				PersistenceOperation.OTHER,
				"addNote",
				true,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,note),
				new ApplyCommandParameter(128,null,content),
		});
		// The string must equal the "note" key put into params above; renaming one without the
		// other breaks the link.
		batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("note");
		return(batchableQueueableCommand);
	}
	
	/**
	 * Differs from the three-argument overload only in that the map has no "creator" key at all,
	 * rather than a null value, so containsKey("creator") is false.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note,String content){
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("note",note);
		params.put("content",content);
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddNoteCommand",
				PersistenceOperation.OTHER,
				"addNote",
				true,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,note),	
				new ApplyCommandParameter(128,null,content),
		});
		// Same create-parameter registration as the other overload, keyed by "note".
		batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("note");
		return(batchableQueueableCommand);
	}
	
	// AddNotebookSection
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(/*@ temp_apply_create_parameter @*/DocumentFolder section){
		
		// The section is both the sole argument and the create parameter, so it appears in the
		// map, the apply parameters and the registration below.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("section", section);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddNotebookSectionCommand",
				PersistenceOperation.OTHER,
				"addNotebookSection",
				true,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,section),
		});
		
		// Uses the "section" key exactly as stored in params.
		batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("section");
		return(batchableQueueableCommand);
	}
	
	
	// Participants
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddParticipantsCommand(DataList<Participant> participants) {
		
		// Adding participants builds a SecondaryBatchQueueCommand, while removing them builds a
		// BatchableQueueableCommand, so the two directions are different command classes.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("participants",participants);
		
		SecondaryBatchQueueCommand<Void,Void> secondaryBatchQueueCommand=new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddParticipantsCommand",
				PersistenceOperation.OTHER,
				"addParticipants",
				true,params);
		secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,participants),
		});
		
		return(secondaryBatchQueueCommand);
	}
	
	/**
	 * Removal takes references to existing Participant objects, not Participant values as the add
	 * command does.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveParticipantsCommand(DataList<IDORef<? extends PersistableDataObject, Participant>> participants){
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("participants",participants);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.RemoveParticipantsCommand",
				PersistenceOperation.OTHER,
				"removeParticipants",
				true,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,participants),		
		});
		return(batchableQueueableCommand);
	}

	/**
	 * Only role is an apply parameter; the participant reference travels in the map alone.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(/*@ apply_parameter @*/ParticipantRole role,IDORef<? extends PersistableDataObject, Participant> participant){
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("role",role);
		params.put("participant",participant);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.UpdateParticipantCommand",
				PersistenceOperation.OTHER,
				"updateParticipant",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,role),
		});
		return(batchableQueueableCommand);
	}
	
	/**
	 * Without a participant argument the map carries only "role"; the "participant" key is absent,
	 * not null.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(ParticipantRole role){
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("role",role);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.UpdateParticipantCommand",
				PersistenceOperation.OTHER,
				"updateParticipant",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,role),		
		});
		return(batchableQueueableCommand);
	}
	/**
	 * Only status is an apply parameter; the participant reference travels in the map alone.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand(/*@ apply_parameter @*/Status<ParticipationStatusType> status,IDORef<? extends PersistableDataObject, Participant> participant){
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("status",status);
		params.put("participant",participant);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
				PersistenceOperation.OTHER,
				"updateParticipationStatus",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,status),		
		});
		return(batchableQueueableCommand);
	}
	
	/**
	 * Like the two-argument overload but with no "participant" key in the map.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand(Status<ParticipationStatusType> status){
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("status",status);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
				PersistenceOperation.OTHER,
				"updateParticipationStatus",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,status),		
		});
		return(batchableQueueableCommand);
	}

	// AddReminder
	public SecondaryBatchQueueCommand<Event,Void> getAddReminderCommand(/*@ temp_apply_create_parameter @*/Event reminder){
		
		// The reminder is the created object, registered below under the same "reminder" key.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("reminder",reminder);
		
		// Declared as SecondaryBatchQueueCommand despite the variable name, and typed with Event
		// as its first type argument where most getters use Void; the flag is false.
		SecondaryBatchQueueCommand<Event,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<Event,Void>(this,
				"n4.metacompany.common.commands.AddReminderCommand",
				PersistenceOperation.OTHER,
				"addReminder",
				false,params);
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,reminder),
		});

		// Must match the "reminder" key stored in params.
		batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("reminder");
		return(batchableQueueableCommand);
	}
	
	
	//==================================================
	// AddFolderLocations
	//==================================================
	
	public BatchableQueueableCommand<Void,Void> getAddFolderLocationsCommand(DataList<PDORef<DocumentFolder>> add){
		
		// The whole list is stored under one "add" key and one apply parameter, not per folder.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("add", add);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.documents.commands.AddFolderLocationsCommand",
				PersistenceOperation.OTHER,
				"addFolderLocations",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,add),		
		});
		return(batchableQueueableCommand);
	}
	
	//==================================================
	// RemoveFolderLocations
	//==================================================
	
	public BatchableQueueableCommand<Void,Void> getRemoveFolderLocationsCommand(DataList<PDORef<DocumentFolder>> remove){
		
		// Mirror of getAddFolderLocationsCommand, with the list stored under "remove".
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("remove", remove);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.documents.commands.RemoveFolderLocationsCommand",
				PersistenceOperation.OTHER,
				"removeFolderLocations",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,remove),		
		});
		return(batchableQueueableCommand);
	}
	

	//======================================================================
	// Starred
	//======================================================================
	
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand() {
		
		// Star and unstar build the same command class and method name "star"; only the isStarred
		// value differs, true here and false in getUnstarCommand. No apply parameters are set for
		// this or the other user-enrichment commands below.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isStarred",Boolean.TRUE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.StarCommand",
				PersistenceOperation.OTHER,
				"star",
				false,params));
	}
	
	/**
	 * Identical to getStarCommand except isStarred is FALSE.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand() {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isStarred",Boolean.FALSE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.StarCommand",
				PersistenceOperation.OTHER,
				"star",
				false,params));
	}

	//======================================================================
	// Muted
	//======================================================================

	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand() {

		// Mute and unmute share MuteCommand and method "mute"; isMuted is TRUE here and FALSE in
		// getUnmuteCommand.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isMuted",Boolean.TRUE);

		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.MuteCommand",
				PersistenceOperation.OTHER,
				"mute",
				false,params));
	}

	/**
	 * Identical to getMuteCommand except isMuted is FALSE.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand() {

		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isMuted",Boolean.FALSE);

		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.MuteCommand",
				PersistenceOperation.OTHER,
				"mute",
				false,params));
	}
	
	//======================================================================
	// Likes
	//======================================================================
	
	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand() {
		
		// Like and unlike share LikeCommand and method "like"; the isLiked value alone selects the
		// direction.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isLiked",Boolean.TRUE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.LikeCommand",
				PersistenceOperation.OTHER,
				"like",
				false,params));
	}
	
	
	/**
	 * Identical to getLikeCommand except isLiked is FALSE.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand() {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isLiked",Boolean.FALSE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.LikeCommand",
				PersistenceOperation.OTHER,
				"like",
				false,params));
	}
	
	
	//======================================================================
	// Archived
	//======================================================================
	
	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand() {
		
		// Archive and unarchive share ArchiveCommand and method "archive"; isArchived TRUE
		// archives, FALSE unarchives.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isArchived",Boolean.TRUE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.ArchiveCommand",
				PersistenceOperation.OTHER,
				"archive",
				false,params));
	}

	
	/**
	 * Identical to getArchiveCommand except isArchived is FALSE.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand() {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("isArchived",Boolean.FALSE);
		
		return(new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.coreservices.userenrichments.commands.ArchiveCommand",
				PersistenceOperation.OTHER,
				"archive",
				false,params));
	}
	
	
	//======================================================================
	// Comments
	//======================================================================

	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(/*@ apply_parameter @*/String comment,ContactRef originator){
		
		// Typed with ConversationItem as its first type argument. Only the comment text is an
		// apply parameter; originator sits in the map alone.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("comment", comment);
		params.put("originator", originator);
		
		SecondaryBatchQueueCommand<ConversationItem,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<ConversationItem,Void>(this,
				"n4.metacompany.conversations.commands.AddCommentCommand",
				PersistenceOperation.OTHER,
				"addComment",
				false,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,comment),		
		});
		return(batchableQueueableCommand);
	}
	
	/**
	 * Same as the two-argument overload, with no "originator" key in the map.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(/*@ apply_parameter @*/String comment){
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("comment", comment);
		
		SecondaryBatchQueueCommand<ConversationItem,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<ConversationItem,Void>(this,
				"n4.metacompany.conversations.commands.AddCommentCommand",
				PersistenceOperation.OTHER,
				"addComment",
				false,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,comment),		
		});
		return(batchableQueueableCommand);
	}
	
	//======================================================================
	// AddTodo Commands
	//======================================================================
	
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(
			/*@ apply_parameter @*/ String name
			, DateTime dueDate
			, ContactRef assignedTo
			,/*@ apply_parameter @*/ Status<JobStatusType> status) {
		
		// A null status is replaced by a new ACTIVE status before it is stored, so both the map
		// and the apply parameters always hold a non-null status; a caller passing null gets the
		// same result as the one-argument overload's default.
		if (status==null) {
			status= new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("name", name);
		params.put("dueDate", dueDate);
		params.put("assignedTo", assignedTo);
		params.put("status", status);
			
		SecondaryBatchQueueCommand<Task,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<Task,Void>(this,
				"n4.metacompany.jobs.commands.AddTodoCommand",
				PersistenceOperation.OTHER,
				"addTodo",
				false,params);
		
		// dueDate and assignedTo go only into the map, and may be null there; name and status are
		// the apply parameters.
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,name),		
				new ApplyCommandParameter(128,null,status),		
		});
		return(batchableQueueableCommand);
	}
	
	/**
	 * Always stores a new ACTIVE status in the map, but unlike the four-argument overload, status
	 * is not listed among the apply parameters, and the map has no dueDate or assignedTo keys.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(
			/*@ apply_parameter @*/ String name) {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("name", name);
		params.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		
		SecondaryBatchQueueCommand<Task,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<Task,Void>(this,
				"n4.metacompany.jobs.commands.AddTodoCommand",
				PersistenceOperation.OTHER,
				"addTodo",
				false,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,name),		
		});
		return(batchableQueueableCommand);
	}
	
	//======================================================================
	// Tags
	//======================================================================
	
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		
		// Adding tags builds a SecondaryBatchQueueCommand, while getRemoveTagsCommand builds a
		// BatchableQueueableCommand from the same kind of list.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("tags", tags);
		
		SecondaryBatchQueueCommand<Void,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddTagsCommand",
				PersistenceOperation.OTHER,
				"addTags",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,tags),		
		});
		return(batchableQueueableCommand);
	}
	
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		
		// Takes the same list type as getAddTagsCommand; only the command class, class name and
		// method name differ.
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("tags", tags);
		
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.RemoveTagsCommand",
				PersistenceOperation.OTHER,
				"removeTags",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,tags),		
		});
		return(batchableQueueableCommand);
	}
	
	
	// References
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(
			DataList<Reference> references) {

		// Adding references builds a SecondaryBatchQueueCommand from Reference values.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("references", references);

		SecondaryBatchQueueCommand<Void,Void> batchableQueueableCommand=new SecondaryBatchQueueCommand<Void,Void>(this,
				"n4.metacompany.common.commands.AddReferencesCommand",
				PersistenceOperation.OTHER,
				"addReferences",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,references),		
		});
		return (batchableQueueableCommand);
	}
	
	
	/**
	 * Updates a single Reference; the value is both the only map entry and the only apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference  reference) {
		
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("reference", reference);
		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.UpdateReferenceCommand",
				PersistenceOperation.OTHER,
				"updateReference",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,reference),		
		});
		return(batchableQueueableCommand);
	}

	/**
	 * Removal takes references to existing Reference objects rather than Reference values, and
	 * builds a BatchableQueueableCommand.
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(
			DataList<IDORef<? extends PersistableDataObject, Reference>> references) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("references", references);
		

		BatchableQueueableCommand<Void,Void> batchableQueueableCommand=new BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.common.commands.RemoveReferencesCommand",
				PersistenceOperation.OTHER,
				"removeReferences",
				true,params);
		
		batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128,null,references),		
		});
		return (batchableQueueableCommand);
	}


	/**
	 * Returning a DocumentDORef rather than a plain DORef keeps clones of this class in the same
	 * subtype, so their commands and getDisplayInfo cast behave the same.
	 */
	@Override
	protected DORef<Document> _createClone(int numClones) {
		return new DocumentDORef(this, numClones);
	}

}

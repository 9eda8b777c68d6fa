/*
 * Builds command objects that act on the event this reference points to. Each getter puts its
 * arguments into a new parameter map keyed by name and wraps that map in a secondary,
 * primary-secondary or plain batchable queueable command. The command targets this reference and
 * carries a command id string and a method name. Most getters then attach apply-command parameters
 * built from chosen arguments, and a few also link one map key to the persistence coordinator. The
 * methods only build, configure and return commands; the caller decides when to queue or batch
 * them. The only shared state is the two static arrays, which list the secondary commands allowed
 * by the two primary-secondary builders.
 */
package com.n4.framework.metacompany.events;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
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

/**
 * EventDORef is a PDORef to an Event.
 */
public class EventDORef extends PDORef<Event>{
	private static final long serialVersionUID = 20181204122711370L; 

	/**
	 * Each entry is a command id and a method name joined by '#', the same pairing every builder
	 * here passes to its command constructor. This array is handed only to the primary-secondary
	 * command built by getAddIdentityImagesCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[]{
		"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
	};

	/**
	 * Single-entry list in the same "id#method" form, handed only to the primary-secondary command
	 * built by getRecordMaterialCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[]{
		"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
	};

	public EventDORef(){
		super();
	}

	public EventDORef(Event persistableDataObject, DisplayInfo clientDisplayInfo, N4URI uri){
		super(persistableDataObject, clientDisplayInfo, uri);
	}

	/**
	 * Copy constructor that takes a change number; _createClone calls it so that clones keep the
	 * EventDORef type.
	 */
	protected EventDORef(EventDORef orig, int changeNumber){
		super(orig, changeNumber);
	}

	/**
	 * Narrows the base display info to EventDisplayInfo through a cast, which throws
	 * ClassCastException if the stored info is any other DisplayInfo subclass.
	 */
	@Override
	public EventDisplayInfo getDisplayInfo(){
		return (EventDisplayInfo)super.getDisplayInfo();
	}
	/**
	 * Archive command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand(){
		// A new HashMap is built on each call, so no two returned commands share a parameter map.
		// Archive and unarchive use the same command id and the same "archive" method name, so one
		// command handles both directions and tells them apart only by the boolean below.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isArchived",Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.ArchiveCommand",PersistenceOperation.OTHER,"archive",false,parameterMap);
	}
	/**
	 * Unarchive command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand(){
		// Same as getArchiveCommand except that isArchived is FALSE; changing the id or method
		// name here would split the pair across two commands.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isArchived",Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.ArchiveCommand",PersistenceOperation.OTHER,"archive",false,parameterMap);
	}
	/**
	 * Like command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand(){
		// Like and unlike follow the archive pattern: one LikeCommand with method "like", driven
		// by the isLiked flag.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isLiked",Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,parameterMap);
	}
	/**
	 * Unlike command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand(){
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isLiked",Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,parameterMap);
	}
	/**
	 * Star command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand(){
		// Star and unstar share StarCommand and method "star"; only isStarred differs between
		// them.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isStarred",Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.StarCommand",PersistenceOperation.OTHER,"star",false,parameterMap);
	}
	/**
	 * Unstar command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand(){
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isStarred",Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.StarCommand",PersistenceOperation.OTHER,"star",false,parameterMap);
	}
	/**
	 * Mute command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand(){
		// Mute and unmute share MuteCommand and method "mute"; only isMuted differs between them.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isMuted",Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.MuteCommand",PersistenceOperation.OTHER,"mute",false,parameterMap);
	}
	/**
	 * Unmute command
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand(){
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("isMuted",Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.MuteCommand",PersistenceOperation.OTHER,"mute",false,parameterMap);
	}
	/**
	 * Command to add identity images
	 */
	@SuppressWarnings("unchecked")
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages){
		// The caller's list goes into the map under "identityImages" and is also passed to the
		// apply-command parameter below, so the same object is reachable both ways.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("identityImages",identityImages);
		// Adding images builds a primary-secondary command that receives the allowed-secondary
		// array, so only the two document commands listed there can be attached to it. Removing
		// images uses a plain batchable command with no such list.
		final PrimarySecondaryBatchQueueCommand<Void,Void> pbc =
			new PrimarySecondaryBatchQueueCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.AddIdentityImagesCommand",
					PersistenceOperation.OTHER,
					"addIdentityImages",
					true,
					parameterMap,
					s_allowedSecondaryCommands_addIdentityImages
			);
		
		// Setup any links between the commands
		pbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				identityImages
			)
		});

		return pbc;
	}
	/**
	 * Command to remove identity images
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages){
		// Unlike the add counterpart, this builds a plain BatchableQueueableCommand and passes no
		// allowed-secondary array.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("identityImages",identityImages);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
					PersistenceOperation.OTHER,
					"removeIdentityImages",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				identityImages
			)
		});

		return bc;
	}
	/**
	 * Command to add participants
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddParticipantsCommand(final DataList<Participant> participants){
		// Participants are passed as full Participant values here, while removal and updates take
		// IDORef handles to participants that already exist.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("participants",participants);
		final SecondaryBatchQueueCommand<Void,Void> sbc =
			new SecondaryBatchQueueCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.AddParticipantsCommand",
					PersistenceOperation.OTHER,
					"addParticipants",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				participants
			)
		});

		return sbc;
	}
	/**
	 * Command to remove participants
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getRemoveParticipantsCommand(final DataList<IDORef<? extends PersistableDataObject,Participant>> participants){
		// The list holds references to existing participants, not Participant values, and it is
		// linked under the same "participants" key that the add builder uses.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("participants",participants);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.RemoveParticipantsCommand",
					PersistenceOperation.OTHER,
					"removeParticipants",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				participants
			)
		});

		return bc;
	}
	/**
	 * Command to update participant
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(final ParticipantRole role,final IDORef<? extends PersistableDataObject,Participant> participant){
		// Both role and participant go into the map, but only role is linked as an apply-command
		// parameter; participant travels in the map only.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("role",role);
		parameterMap.put("participant",participant);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.UpdateParticipantCommand",
					PersistenceOperation.OTHER,
					"updateParticipant",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				role
			)
		});

		return bc;
	}
	/**
	 * Command to update participant
	 * See getUpdateParticipantCommand(ParticipantRole role,IDORef<? extends PersistableDataObject,Participant> participant)
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(final ParticipantRole role){
		// This overload leaves the "participant" key out of the map entirely. A null participant
		// passed to the two-argument overload is different: HashMap keeps a "participant" key
		// mapped to null, so containsKey("participant") returns true there and false here.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("role",role);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.UpdateParticipantCommand",
					PersistenceOperation.OTHER,
					"updateParticipant",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				role
			)
		});

		return bc;
	}
	/**
	 * Command to update participationstatus 
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand(final Status<ParticipationStatusType> status,final IDORef<? extends PersistableDataObject,Participant> participant){
		// Same layout as the participant update: status and participant both go into the map, and
		// only status is linked as an apply-command parameter.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("status",status);
		parameterMap.put("participant",participant);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
					PersistenceOperation.OTHER,
					"updateParticipationStatus",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				status
			)
		});

		return bc;
	}
	/**
	 * Command to update participationstatus 
	 * See getUpdateParticipationStatusCommand(Status<ParticipationStatusType> status,IDORef<? extends PersistableDataObject,Participant> participant)
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand(final Status<ParticipationStatusType> status){
		// Leaves out the "participant" key, in the same way as the one-argument
		// getUpdateParticipantCommand.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("status",status);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
					PersistenceOperation.OTHER,
					"updateParticipationStatus",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				status
			)
		});

		return bc;
	}
	/**
	 * Command to add tags
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags){
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("tags",tags);
		final SecondaryBatchQueueCommand<Void,Void> sbc =
			new SecondaryBatchQueueCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.AddTagsCommand",
					PersistenceOperation.OTHER,
					"addTags",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				tags
			)
		});

		return sbc;
	}
	/**
	 * Command to remove Tags
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags){
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("tags",tags);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.RemoveTagsCommand",
					PersistenceOperation.OTHER,
					"removeTags",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				tags
			)
		});

		return bc;
	}
	/**
	 * Command to add a comment
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(final String comment,final ContactRef originator){
		// The result type is ConversationItem rather than Void. Unlike the participant and tag
		// builders, which pass true, the fifth constructor argument here is false. Only comment is
		// linked; originator is carried in the map alone.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("comment",comment);
		parameterMap.put("originator",originator);
		final SecondaryBatchQueueCommand<ConversationItem,Void> sbc =
			new SecondaryBatchQueueCommand<ConversationItem,Void>(
					this,
					"n4.metacompany.conversations.commands.AddCommentCommand",
					PersistenceOperation.OTHER,
					"addComment",
					false,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				comment
			)
		});

		return sbc;
	}
	/**
	 * Command to add a comment
	 * See getAddCommentCommand(String comment,ContactRef originator)
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(final String comment){
		// The map holds only "comment", so no "originator" key exists. Passing a null originator
		// to the other overload would instead store the key with a null value.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("comment",comment);
		final SecondaryBatchQueueCommand<ConversationItem,Void> sbc =
			new SecondaryBatchQueueCommand<ConversationItem,Void>(
					this,
					"n4.metacompany.conversations.commands.AddCommentCommand",
					PersistenceOperation.OTHER,
					"addComment",
					false,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				comment
			)
		});

		return sbc;
	}
	/**
	 * Command to add a todo
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(final String name,final DateTime dueDate,final ContactRef assignedTo,Status<JobStatusType> status){
		// The status parameter is not final so that it can be replaced here. A null status becomes
		// a new ACTIVE status, so the map and the apply parameter never see null for it. For
		// example, getAddTodoCommand("x", null, null, null) stores name "x", dueDate null,
		// assignedTo null and an ACTIVE status.
		if(status == null){
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		// dueDate and assignedTo may be null; HashMap still records their keys with null values.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("name",name);
		parameterMap.put("dueDate",dueDate);
		parameterMap.put("assignedTo",assignedTo);
		parameterMap.put("status",status);
		final SecondaryBatchQueueCommand<Task,Void> sbc =
			new SecondaryBatchQueueCommand<Task,Void>(
					this,
					"n4.metacompany.jobs.commands.AddTodoCommand",
					PersistenceOperation.OTHER,
					"addTodo",
					false,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				name
			),
			new ApplyCommandParameter(
				128,
				null,
				status
			)
		});

		return sbc;
	}
	/**
	 * Command to add a todo
	 * See getAddTodoCommand(String name,DateTime dueDate,ContactRef assignedTo,Status<JobStatusType> status)
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(final String name){
		// The map gets only "name" and a new ACTIVE status; "dueDate" and "assignedTo" are absent,
		// not null.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("name",name);
		// The status is placed in the map, but only name is passed to setApplyCommandParameters
		// below.
		parameterMap.put("status",new Status<JobStatusType>(JobStatusType.ACTIVE));
		final SecondaryBatchQueueCommand<Task,Void> sbc =
			new SecondaryBatchQueueCommand<Task,Void>(
					this,
					"n4.metacompany.jobs.commands.AddTodoCommand",
					PersistenceOperation.OTHER,
					"addTodo",
					false,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				name
			)
		});

		return sbc;
	}
	/**
	 * Command to record time
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<TimeLogEntry,Void> getRecordTimeCommand(final TimeLogEntry logEntry){
		// The result type is TimeLogEntry, and the log entry is both put into the map and linked
		// as an apply-command parameter.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("logEntry",logEntry);
		final SecondaryBatchQueueCommand<TimeLogEntry,Void> sbc =
			new SecondaryBatchQueueCommand<TimeLogEntry,Void>(
				this,
				"n4.metacompany.common.commands.RecordTimeCommand",
				PersistenceOperation.OTHER,
				"recordTime",
				false,
				parameterMap
			);

		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				logEntry
			)
		});


		// Setup any create -> coordinator links
		sbc.applyCreateParameterToPersistenceCoordinator("logEntry");

		return sbc;
	}
	/**
	 * Command to record material
	 */
	public PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void> getRecordMaterialCommand(final GoodsLogEntry logEntry){
		// Built like getRecordTimeCommand, but as a primary-secondary command limited by
		// s_allowedSecondaryCommands_recordMaterial.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("logEntry",logEntry);
		final PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void> psbc = 
			new PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void>(
				this,
				"n4.metacompany.common.commands.RecordMaterialCommand",
				PersistenceOperation.OTHER,
				"recordMaterial",
				false,
				parameterMap,
				s_allowedSecondaryCommands_recordMaterial
			);

		// Setup any links between the commands
		psbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				logEntry
			)
		});


		// Setup any create -> coordinator links
		psbc.applyCreateParameterToPersistenceCoordinator("logEntry");

		return psbc;
	}
	/**
	 * Command to add a note
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(final Document document,final String content,final ContactRef creator){
		// The document is stored under "note", not "document"; the coordinator link further down
		// refers to that key by name.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("note",document);
		parameterMap.put("content",content);
		parameterMap.put("creator",creator);
		final BatchableQueueableCommand<Void,Void> bc = 
			new BatchableQueueableCommand<Void,Void>(
				this,
				"n4.metacompany.common.commands.AddNoteCommand",
				PersistenceOperation.OTHER,
				"addNote",
				true,
				parameterMap
			);

		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				document
			),
			new ApplyCommandParameter(
				128,
				null,
				content
			)
		});


		// Setup any create -> coordinator links
		bc.applyCreateParameterToPersistenceCoordinator("note");

		return bc;
	}
	/**
	 * Command to add a note
	 * See getAddNoteCommand(Document document,String content,ContactRef creator)
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(final Document document,final String content){
		// Leaves out the "creator" key; every other step matches the three-argument overload,
		// including the "note" coordinator link.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("note",document);
		parameterMap.put("content",content);
		final BatchableQueueableCommand<Void,Void> bc = 
			new BatchableQueueableCommand<Void,Void>(
				this,
				"n4.metacompany.common.commands.AddNoteCommand",
				PersistenceOperation.OTHER,
				"addNote",
				true,
				parameterMap
			);

		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				document
			),
			new ApplyCommandParameter(
				128,
				null,
				content
			)
		});


		// Setup any create -> coordinator links
		bc.applyCreateParameterToPersistenceCoordinator("note");

		return bc;
	}

	/**
	 * Command to add a notebook section
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(final DocumentFolder folder){
		// The folder is stored under "section", the key the coordinator link below names.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("section",folder);
		final BatchableQueueableCommand<Void,Void> bc = 
			new BatchableQueueableCommand<Void,Void>(
				this,
				"n4.metacompany.common.commands.AddNotebookSectionCommand",
				PersistenceOperation.OTHER,
				"addNotebookSection",
				true,
				parameterMap
			);

		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				folder
			)
		});


		// Setup any create -> coordinator links
		bc.applyCreateParameterToPersistenceCoordinator("section");

		return bc;
	}
	/**
	 * Command to add Reference
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(final DataList<Reference> references){
		// References are added as Reference values but removed as IDORef handles (see
		// getRemoveReferencesCommand). Both use the "references" key.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("references",references);
		final SecondaryBatchQueueCommand<Void,Void> sbc =
			new SecondaryBatchQueueCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.AddReferencesCommand",
					PersistenceOperation.OTHER,
					"addReferences",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		sbc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				references
			)
		});

		return sbc;
	}
	/**
	 * Command to update Reference
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(final Reference reference){
		// Takes a single Reference under the singular key "reference", unlike the plural add and
		// remove builders.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("reference",reference);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.UpdateReferenceCommand",
					PersistenceOperation.OTHER,
					"updateReference",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				reference
			)
		});

		return bc;
	}
	/**
	 * Command to Remove Reference
	 */
	@SuppressWarnings("unchecked")
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject,Reference>> references){
		// Linked under the same "references" key as the add builder, but as references to existing
		// items.
		final Map<String,Object> parameterMap = new HashMap<String,Object>();
		parameterMap.put("references",references);
		final BatchableQueueableCommand<Void,Void> bc =
			new BatchableQueueableCommand<Void,Void>(
					this,
					"n4.metacompany.common.commands.RemoveReferencesCommand",
					PersistenceOperation.OTHER,
					"removeReferences",
					true,
					parameterMap
			);
		
		// Setup any links between the commands
		bc.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128,
				null,
				references
			)
		});

		return bc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DORef<Event> _createClone(int changeNumber){
		// Returns an EventDORef built by the protected copy constructor, so a clone keeps this
		// subclass and its command getters, with the given change number.
		return new EventDORef(this,changeNumber);
	}

}

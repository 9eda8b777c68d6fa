/*
 * Typed reference to a SmartList that also builds commands aimed at that list. Each get...Command
 * method puts its arguments into a fresh parameter map under fixed keys. It then wraps this
 * reference, a command class name, a command name and the map in a SecondaryBatchQueueCommand,
 * PrimarySecondaryBatchQueueCommand or BatchableQueueableCommand, and returns it. Commands that
 * carry a payload also register it as apply parameters, and some of them name one parameter as the
 * create parameter for the persistence coordinator. The primary-secondary commands additionally
 * receive a static list of secondary commands they accept. getDisplayInfo exposes the list's
 * display data as a SmartListDisplayInfo.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.uri.N4URI;

public class SmartListDORef extends com.n4.framework.model.PDORef<SmartList> {

	private static final long serialVersionUID = 20200421124025631L;
	public SmartListDORef() {
	}

	/**
	 * Wraps a SmartList together with its display data and a reason URI, and all three are handed
	 * straight to the superclass.
	 */
	public SmartListDORef(SmartList _target, DisplayInfo _displayInfo, N4URI _reason) {
		super(_target, _displayInfo, _reason);
	}

	/**
	 * Copy constructor reached from _createClone, with the flags passed through to the superclass
	 * unchanged.
	 */
	protected SmartListDORef(SmartListDORef _ref, int _flags) {
		super(_ref, _flags);
	}

	/*
	 * Display Info
	 */
	
	@Override
	public SmartListDisplayInfo getDisplayInfo() {
		// Narrows the superclass result by a cast. A stored DisplayInfo of another type throws
		// ClassCastException, while null is returned as null.
		return (SmartListDisplayInfo) super.getDisplayInfo();
	}

	/*
	* Queueable Commands
	*/
	
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
	{
		// Star and unstar share the StarCommand class and the command name star, and only the
		// isStarred value tells them apart: TRUE here, FALSE in getUnstarCommand. A new map per
		// call keeps two commands from sharing parameters.
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isStarred", java.lang.Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.StarCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "star"
			, false
			, parameters
			);
	}
	
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
	{
		// Same command as getStarCommand, with isStarred set to FALSE.
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isStarred", java.lang.Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.StarCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "star"
			, false
			, parameters
			);
	}
	
	/**
	 * The mute, like and archive pairs follow the star pattern: one command class and name per
	 * pair, toggled by a Boolean under isMuted, isLiked or isArchived. All these toggles pass
	 * false as the fifth constructor argument, whereas the tag, note, section and identity-image
	 * commands pass true.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isMuted", java.lang.Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.MuteCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "mute"
			, false
			, parameters
			);
	}
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isMuted", java.lang.Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.MuteCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "mute"
			, false
			, parameters
			);
	}

	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isLiked", java.lang.Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.LikeCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "like"
			, false
			, parameters
			);
	}
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isLiked", java.lang.Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.LikeCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "like"
			, false
			, parameters
			);
	}


	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isArchived", java.lang.Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.ArchiveCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "archive"
			, false
			, parameters
			);
	}
	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("isArchived", java.lang.Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>
			( this
			, "n4.coreservices.userenrichments.commands.ArchiveCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "archive"
			, false
			, parameters
			);
	}
	
	/**
	 * The comment goes both into the map under comment and into the single apply parameter, which
	 * is built with 128 and a null middle argument. originator appears only in the map.
	 */
	public SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void> getAddCommentCommand
		( java.lang.String comment,
		  com.n4.framework.model.common.ContactRef originator )
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("comment", comment);
		parameters.put("originator", originator);
		SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void> command = new SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void>
			( this
			, "n4.metacompany.conversations.commands.AddCommentCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "addComment"
			, false
			, parameters
			);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, comment) });
		return command;
	}
	/**
	 * Matches the two-argument overload except that no originator key is put, so the map holds
	 * comment alone. A null comment is still stored under its key.
	 */
	public SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void> getAddCommentCommand
	( java.lang.String comment )
	{
	java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	parameters.put("comment", comment);
	SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void> command = new SecondaryBatchQueueCommand<com.n4.framework.metacompany.conversations.ConversationItem,Void>
		( this
		, "n4.metacompany.conversations.commands.AddCommentCommand"
		, com.n4.framework.model.persistence.PersistenceOperation.OTHER
		, "addComment"
		, false
		, parameters
		);
	command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, comment) });
	return command;
	}


	/**
	 * After logEntry is set as the apply parameter, it is also named as the create parameter for
	 * the persistence coordinator. That call appears only here, in getRecordMaterialCommand, in
	 * both getAddNoteCommand overloads and in getAddNotebookSectionCommand.
	 */
	public SecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.TimeLogEntry,Void> getRecordTimeCommand
		( com.n4.framework.metacompany.resources.log.TimeLogEntry logEntry )
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("logEntry", logEntry);
		SecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.TimeLogEntry,Void> command = new SecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.TimeLogEntry,Void>
			( this
			, "n4.metacompany.common.commands.RecordTimeCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "recordTime"
			, false
			, parameters
			);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, logEntry) });
		command.applyCreateParameterToPersistenceCoordinator("logEntry");
		return command;
	}
	/**
	 * Secondary commands the record-material command accepts, each written as a command class
	 * name, a hash sign and a command name. Allowing another secondary command means adding an
	 * entry here.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[] {"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"

	};
	
	/**
	 * Follows the same map, apply-parameter and create-parameter steps as getRecordTimeCommand.
	 * The difference is that it builds a PrimarySecondaryBatchQueueCommand and passes it
	 * s_allowedSecondaryCommands_recordMaterial.
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.GoodsLogEntry, Void> getRecordMaterialCommand
	( com.n4.framework.metacompany.resources.log.GoodsLogEntry logEntry )
	{
	java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	parameters.put("logEntry", logEntry);
	com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.GoodsLogEntry,Void> command = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.resources.log.GoodsLogEntry,Void>
		( this
		, "n4.metacompany.common.commands.RecordMaterialCommand"
		, com.n4.framework.model.persistence.PersistenceOperation.OTHER
		, "recordMaterial"
		, false
		, parameters
		, s_allowedSecondaryCommands_recordMaterial
		);
	command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, logEntry) });
	command.applyCreateParameterToPersistenceCoordinator("logEntry");
	return command;
	}
	
	/**
	 * The map stores the caller's tags list itself rather than a copy, so changing that list after
	 * this call changes what the map holds.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand
	( com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> tags )
	{
	java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	parameters.put("tags", tags);
	SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>
		( this
		, "n4.metacompany.common.commands.AddTagsCommand"
		, com.n4.framework.model.persistence.PersistenceOperation.OTHER
		, "addTags"
		, true
		, parameters
		);
	command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, tags) });
	return command;
	}


	/**
	 * Removal uses BatchableQueueableCommand where addition uses SecondaryBatchQueueCommand.
	 * Otherwise the two differ only in command class and name.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand
	( com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> tags )
	{
	java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	parameters.put("tags", tags);
	BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>
		( this
		, "n4.metacompany.common.commands.RemoveTagsCommand"
		, com.n4.framework.model.persistence.PersistenceOperation.OTHER
		, "removeTags"
		, true
		, parameters
		);
	command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, tags) });
	return command;
	}


	/**
	 * Two apply parameters are set, note first and content second. creator lives only in the map,
	 * and note is named as the create parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand
		( com.n4.framework.metacompany.documents.Document note,
		  java.lang.String content,		  
		  com.n4.framework.model.common.ContactRef creator)
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("note", note);
		parameters.put("content",content);
		parameters.put("creator",creator);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>
			( this
			, "n4.metacompany.common.commands.AddNoteCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "addNote"
			, true 
			, parameters
			);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, note),
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, content) });
		command.applyCreateParameterToPersistenceCoordinator("note");
		return command;
	}
	/**
	 * Same as the three-argument overload, but no creator entry is put in the map.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand
	( com.n4.framework.metacompany.documents.Document note,
	  java.lang.String content
	   )
{
java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
parameters.put("note", note);
parameters.put("content",content);
BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>
	( this
	, "n4.metacompany.common.commands.AddNoteCommand"
	, com.n4.framework.model.persistence.PersistenceOperation.OTHER
	, "addNote"
	, true 
	, parameters
	);
command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, note),
	new com.n4.framework.model.internal.ApplyCommandParameter(128, null, content) });
command.applyCreateParameterToPersistenceCoordinator("note");
return command;
}

	/**
	 * section is at once the map entry, the only apply parameter and the create parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand
		( com.n4.framework.metacompany.documents.DocumentFolder section )
	{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("section", section);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>
			( this
			, "n4.metacompany.common.commands.AddNotebookSectionCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "addNotebookSection"
			, true
			, parameters
			);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, section) });
		command.applyCreateParameterToPersistenceCoordinator("section");

		return command;
	}
	/**
	 * Secondary commands the identity-images command accepts: one document creation command and
	 * one document upload command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] {
			"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
			"n4.metacompany.documents.commands.UploadDocumentCommand#upload" 
		};
		/**
		 * Built like getRecordMaterialCommand, with a secondary-command list, but no create
		 * parameter is registered and the result type is Void.
		 */
		public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<java.lang.Void, Void> getAddIdentityImagesCommand
		( com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> identityImages )
		{
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("identityImages", identityImages);
		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<java.lang.Void,Void> command = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<java.lang.Void,Void>
			( this
			, "n4.metacompany.common.commands.AddIdentityImagesCommand"
			, com.n4.framework.model.persistence.PersistenceOperation.OTHER
			, "addIdentityImages"
			, true
			, parameters
			, s_allowedSecondaryCommands_addIdentityImages
			);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, identityImages) });
		return command;
		}

	
	/**
	 * Removal is a plain BatchableQueueableCommand with no secondary-command list.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand
	( com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> identityImages )
	{
	java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	parameters.put("identityImages", identityImages);
	BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>
		( this
		, "n4.metacompany.common.commands.RemoveIdentityImagesCommand"
		, com.n4.framework.model.persistence.PersistenceOperation.OTHER
		, "removeIdentityImages"
		, true
		, parameters
		);
	command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, identityImages) });
	return command;
	}
	@Override
	protected DORef<SmartList> _createClone(int cloningIntentFlags)
	{
		// Returns the subtype so a clone keeps the SmartListDORef command methods, with the flags
		// going unchanged to the copy constructor.
		return new SmartListDORef(this,cloningIntentFlags);
	}

}

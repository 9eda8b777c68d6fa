/*
 * Builds framework command objects aimed at the group this reference points to. Every command
 * method follows one pattern: it puts the arguments into a named parameter map and constructs a
 * command from this reference, a command type identifier, PersistenceOperation.OTHER, a method
 * name, the flag true and that map. It then attaches a single ApplyCommandParameter built from
 * 128, null and one of the arguments, and returns a new command on each call. Only the
 * identity-image add command is a primary/secondary command, and it receives the list held in the
 * static field.
 */
package com.n4.framework.metacompany.groups;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains reference to a Group and methods to work with Group instance
 */
public class GroupDORef extends PDORef<Group>
{
	private static final long serialVersionUID = 20181204122711390L;
	/**
	 * Used only by getAddIdentityImagesCommand, which passes these two command identifiers to the
	 * PrimarySecondaryBatchQueueCommand constructor as its allowed secondary commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] {
	  "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
	  "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
	};

	public GroupDORef() {}

	/**
	 * Ref constructor called on persistible 
	 * @param obj
	 * @param display
	 * @param ref 
	 */
	public GroupDORef(Group obj, DisplayInfo display, N4URI ref)
	{
		super(obj, display, ref);
	}

	/** clone constructor */
	protected GroupDORef(GroupDORef other, int targetIndex)
	{
		super(other,targetIndex);
	}

	/**
	 * Get the display info associated with this object ref.
	 * 
	 * @return The DisplayInfo
	 */
	@Override
	public GroupDisplayInfo getDisplayInfo()
	{
			// The cast throws ClassCastException if the stored display info is any other
			// DisplayInfo subtype, so this reference must carry a GroupDisplayInfo or null.
			return (GroupDisplayInfo)super.getDisplayInfo();
	}


	/** Command used to attach images to a given identity
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddIdentityImagesCommand( DataList<PDORef<Document>> identityImages )
	{
		// The list goes in twice: under the key "identityImages" here, and as the value of the
		// single apply parameter below.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("identityImages",identityImages);

	// Unlike the other builders, this one passes the allowed secondary command list as the last
	// constructor argument.
	PrimarySecondaryBatchQueueCommand<Void,Void> 
		newCommand = 
		new PrimarySecondaryBatchQueueCommand<Void,Void>(
			this,
		"n4.metacompany.common.commands.AddIdentityImagesCommand",
		PersistenceOperation.OTHER,
		"addIdentityImages", 
		true,
		params,
		s_allowedSecondaryCommands_addIdentityImages);

	 	// The 128 code and the null second argument are the same in every builder of this class;
	 	// only the third argument changes.
	 	ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,identityImages);
	
	newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});

		return newCommand;
	}


	/** Command used to remove images from a given identity
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand( DataList<PDORef<Document>> identityImages )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("identityImages",identityImages);

	// Removal uses a plain BatchableQueueableCommand with no allowed secondary command list, while
	// adding images uses the primary/secondary command type.
	BatchableQueueableCommand<Void,Void> 
		newCommand = new BatchableQueueableCommand<Void,Void>(
			this,
		"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
		PersistenceOperation.OTHER,
		"removeIdentityImages", 
		true,
		params);
	 	ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,identityImages);
	 
	newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});

		return newCommand;
	}



	/**
	 * Command used add identity participants to a target.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddParticipantsCommand( DataList<Participant> participants ) 
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("participants",participants);

		// Adding participants builds a SecondaryBatchQueueCommand, as getAddAddressAliasesCommand
		// does, while the matching removal builds a BatchableQueueableCommand.
		SecondaryBatchQueueCommand<Void,Void> 
			newCommand = new SecondaryBatchQueueCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.AddParticipantsCommand",
			PersistenceOperation.OTHER,
			"addParticipants", 
			true, 
			params);
	 	ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,participants);
	 	newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
		
		return newCommand;
	}



	/**
	 * Command used to remove identity participants in a target
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveParticipantsCommand( DataList<IDORef<? extends PersistableDataObject,Participant>> participants ) 
	{
		// The removal takes references to participants, while the add takes Participant values
		// themselves.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("participants",participants);

		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.RemoveParticipantsCommand",
			PersistenceOperation.OTHER,
			"removeParticipants", 
			true, 
			params);
	 	ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,participants);
	 	newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
		
		return newCommand;
	}



	/**
	 * Command used to update the role of the given participant.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand( ParticipantRole role , IDORef<? extends PersistableDataObject,Participant> participant )
	{
		// Both role and participant go into the map, but the apply parameter at the end carries
		// only the role.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("role",role);
		params.put("participant",participant);

		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.common.commands.UpdateParticipantCommand",
			PersistenceOperation.OTHER,
			"updateParticipant", 
			true, 
			params);
	 	ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,role);
	
		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
		return newCommand;
	}


	/**
	 * Command used to update the role without naming a participant.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand( ParticipantRole role )
	{
		// Differs from the overload above only in that the map has no "participant" key; the
		// command type, method name and apply parameter are the same.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("role",role);


		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.UpdateParticipantCommand",
			PersistenceOperation.OTHER,
			"updateParticipant", 
			true, 
			params);

		ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,role);
	
		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
		return newCommand;
	}



	/**
	 * Command to update participation status based on a given participant
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand( Status<ParticipationStatusType> status , IDORef<? extends PersistableDataObject,Participant> participant )
	{
		// As in getUpdateParticipantCommand, the participant is placed only in the map, while the
		// apply parameter carries the status.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("status",status);
		params.put("participant",participant);

		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
			PersistenceOperation.OTHER,
			"updateParticipationStatus", 
			true, 
			params);

 		ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,status);
	
		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});

		return newCommand;
	}


	/**
	 * Command to update participation status without naming a participant
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipationStatusCommand( Status<ParticipationStatusType> status )
	{
		// Leaves out the "participant" key and otherwise builds the same command as the overload
		// above.
		Map<String,Object> params = new HashMap<String,Object>();
params.put("status",status);
 
		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
				this,
				"n4.metacompany.common.commands.UpdateParticipationStatusCommand",
				PersistenceOperation.OTHER,
				"updateParticipationStatus", 
				true, 
				params);

 		ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,status);

		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
 return newCommand;
	}


	/**
	 * Command used to add address aliases to the main address of the target.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddAddressAliasesCommand( DataList<String> aliases )
	{
		// Like getAddParticipantsCommand, adding aliases yields a SecondaryBatchQueueCommand
		// rather than the plain batchable type used for removal.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("aliases",aliases);
 
		SecondaryBatchQueueCommand<Void,Void> 
			newCommand = new SecondaryBatchQueueCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.AddAddressAliasesCommand",
			PersistenceOperation.OTHER,
			"addAddressAliases", 
			true, 
			params);

		ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,aliases);
		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
		return newCommand;
	}



	/**
	 * Command used to remove address aliases from the main address of the target.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAddressAliasesCommand( DataList<String> aliases )
	{
		// Takes the same parameters as the add variant; only the command class, type identifier
		// and method name differ.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("aliases",aliases);
 
		BatchableQueueableCommand<Void,Void> 
			newCommand = new BatchableQueueableCommand<Void,Void>(
				this,
			"n4.metacompany.common.commands.RemoveAddressAliasesCommand",
			PersistenceOperation.OTHER,
			"removeAddressAliases", 
			true, 
			params);
		
 		ApplyCommandParameter firstParam = new ApplyCommandParameter(128,null,aliases);
		 
		newCommand.setApplyCommandParameters(new ApplyCommandParameter[]{firstParam});
 		
 return newCommand;
	}

	@Override
	protected DORef<Group> _createClone(int targetIndex)
	{
		// Delegates to the clone constructor, which only calls the PDORef copy constructor; this
		// class keeps no instance fields of its own.
		return new GroupDORef(this,targetIndex);
	}
}

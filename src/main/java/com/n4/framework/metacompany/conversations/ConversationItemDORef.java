/*
 * Builds ready-to-run command objects aimed at one conversation item, with this reference passed
 * as the command target. Each factory method packs its arguments into a fresh name-to-value map.
 * It then creates a command from a command class name, a method name, a boolean and that map, and
 * returns the command without running it. Primary commands also get a shared static list of the
 * secondary commands that may join them. Most methods then set apply parameters, and the reply,
 * split and poll builders also register their "reply" parameter with the persistence coordinator.
 * Instances keep no state of their own beyond what the superclass holds.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.coreservices.inbox.MessageLocation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.commands.SplitConversationIntentType;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to a ConversationItem. The getters return new command instances on every call,
 * so callers can build several commands from one reference and configure each one separately.
 */
public class ConversationItemDORef extends PDORef<ConversationItem> {
	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 20181204122711152L;

   //region Transient static data
	protected final static String[] s_allowedSecondaryCommands_createReply = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" ,"n4.metacompany.common.commands.AddReferencesCommand#addReferences" ,"n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState" ,"n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState" };
	/**
	 * The four reply allow-lists (create, discussion, answer, suggestion) hold the same four
	 * entries but are separate arrays, so one can change without affecting the others. Each entry
	 * has the form "command class#method". The method part matches the method-name argument that
	 * this class's own factories pass, so getAddAttachmentsCommand ("addAttachments"),
	 * getAddReferencesCommand ("addReferences") and getSetHandledStateCommand ("setHandledState")
	 * produce commands these entries name.
	 */
	protected final static String[] s_allowedSecondaryCommands_addDiscussionReply = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" ,"n4.metacompany.common.commands.AddReferencesCommand#addReferences" ,"n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState" ,"n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState" };
	protected final static String[] s_allowedSecondaryCommands_addAnswerReply = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" ,"n4.metacompany.common.commands.AddReferencesCommand#addReferences" ,"n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState" ,"n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState" };
	protected final static String[] s_allowedSecondaryCommands_addSuggestionReply = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" ,"n4.metacompany.common.commands.AddReferencesCommand#addReferences" ,"n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState" ,"n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState" };
	/**
	 * Split and answer-poll allow only attachments as secondaries, so references or handled-state
	 * changes cannot join those primary commands through these lists.
	 */
	protected final static String[] s_allowedSecondaryCommands_splitConversation = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" };
	protected final static String[] s_allowedSecondaryCommands_answerPoll = { "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments" };
	/**
	 * Used by getAddAttachmentsCommand, which is itself a primary-secondary command. An attachment
	 * command that rides along with a reply can therefore carry document create or upload commands
	 * of its own.
	 */
	protected final static String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument" ,"n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
   //endregion

	//region Constructors
	public ConversationItemDORef()
	{
	}

	/**
	 * Wraps an existing item with its display info and identifier. The three values go unchanged
	 * to the PDORef constructor.
	 */
	public ConversationItemDORef(ConversationItem refObject, DisplayInfo displayInfo, N4URI nid){
      super(refObject, displayInfo, nid);
	}

   /**
    * Copy constructor used only by _createClone. The meaning of cloneType is decided by the
    * superclass.
    */
   protected ConversationItemDORef(ConversationItemDORef source, int cloneType){
      super(source, cloneType);
   }
	//endregion

	/** @return Display information for the persistent data object. */
	@Override
	public ConversationItemDisplayInfo getDisplayInfo(){
		// Narrows the superclass value with a cast. If the stored display info is any other
		// subtype, this throws ClassCastException, and a null passes through as null.
		return (ConversationItemDisplayInfo)super.getDisplayInfo();
	}

	//region Operations
	public PrimaryBatchQueueCommand<Void,Void> getCreateReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo)
	{
        // Only importMode gets a default. A null importModeParameters or assignedTo is stored as a
        // null map value, so the key is present but empty, which is not the same as the missing
        // key in the one-argument overload.
        if(importMode == null){
            importMode = Boolean.FALSE;
         }

		// Four keys go into the map, but only reply and importMode become apply parameters below.
		// importModeParameters and assignedTo reach the command through this map alone.
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", importMode);
		commandParameters.put("importModeParameters", importModeParameters);
		commandParameters.put("assignedTo", assignedTo);

		// All four reply builders target the same CreateReplyCommand and "createReply" method and
		// pass false where split and poll pass true. They differ only in which allow-list array
		// they hand over.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_createReply);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
          , new ApplyCommandParameter(128, null, importMode)
	  });

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		// The command is only built here. Queuing or executing it is up to the caller.
		return command;
	}

	/**
	 * Short form of getCreateReplyCommand. Its map has reply and importMode=FALSE but no
	 * importModeParameters or assignedTo keys at all. Its apply parameters list only reply, so
	 * importMode shows up in the map but not as an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getCreateReplyCommand(ConversationItem reply)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		// Boolean.FALSE is written explicitly, so the command sees the same importMode value the
		// four-argument overload produces for a null argument.
		commandParameters.put("importMode", Boolean.FALSE);

		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_createReply);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
	   });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Builds the same CreateReplyCommand as getCreateReplyCommand. The only difference is the
	 * s_allowedSecondaryCommands_addDiscussionReply array, whose entries are currently identical.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddDiscussionReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo)
	{
        // Null becomes FALSE before it is stored, so both the map and the second apply parameter
        // see a non-null Boolean.
        if(importMode == null){
            importMode = Boolean.FALSE;
         }

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", importMode);
		commandParameters.put("importModeParameters", importModeParameters);
		commandParameters.put("assignedTo", assignedTo);

		// The command class and method are the reply ones, not a discussion-specific command. What
		// makes it a discussion reply is left to the reply object and the receiving command.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addDiscussionReply);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
          , new ApplyCommandParameter(128, null, importMode)
		});

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * One-argument discussion reply. The map lacks importModeParameters and assignedTo, and only
	 * reply is an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddDiscussionReplyCommand(ConversationItem reply)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", Boolean.FALSE);

		// Reuses the discussion allow-list, so the short and long overloads accept the same
		// secondary commands.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addDiscussionReply);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
          });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Answer-reply variant of the four-argument builder. It applies the same null defaulting and
	 * the same map and apply-parameter layout, with s_allowedSecondaryCommands_addAnswerReply as
	 * its allow-list.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddAnswerReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo)
	{
        if(importMode == null){
            importMode = Boolean.FALSE;
         }

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", importMode);
		commandParameters.put("importModeParameters", importModeParameters);
		commandParameters.put("assignedTo", assignedTo);

		// The target command is still CreateReplyCommand#createReply. Only the allow-list array
		// passed differs from the other reply builders.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addAnswerReply);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
          , new ApplyCommandParameter(128, null, importMode)
		});

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * One-argument answer reply. importMode is fixed to FALSE in the map and left out of the apply
	 * parameters.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddAnswerReplyCommand(ConversationItem reply)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", Boolean.FALSE);

		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addAnswerReply);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
          });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Suggestion-reply variant of the four-argument builder. It defaults importMode the same way
	 * and leaves importModeParameters and assignedTo out of the apply parameters.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddSuggestionReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo)
	{
        if(importMode == null){
            importMode = Boolean.FALSE;
         }

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", importMode);
		commandParameters.put("importModeParameters", importModeParameters);
		commandParameters.put("assignedTo", assignedTo);

		// Uses s_allowedSecondaryCommands_addSuggestionReply. Like the other reply builders, it
		// passes false as the fourth constructor argument.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addSuggestionReply);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
          , new ApplyCommandParameter(128, null, importMode)
		});

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * One-argument suggestion reply. The map holds reply and importMode=FALSE, and only reply is
	 * applied.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAddSuggestionReplyCommand(ConversationItem reply)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("importMode", Boolean.FALSE);

		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.CreateReplyCommand", PersistenceOperation.OTHER, "createReply", false, commandParameters, s_allowedSecondaryCommands_addSuggestionReply);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
          });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Three of the five inputs get defaults when null: intent becomes REPLY, entireConversation
	 * becomes FALSE and importMode becomes FALSE. reply and participants pass through as given,
	 * nulls included.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getSplitConversationCommand(ConversationItem reply, DataList<Participant> participants, SplitConversationIntentType intent, Boolean entireConversation, Boolean importMode)
	{
        // Defaulting comes before the map is filled, so a call with (reply, list, null, null,
        // null) yields intent=REPLY, entireConversation=FALSE and importMode=FALSE in both the map
        // and the apply parameters.
        if(intent == null){
            intent = SplitConversationIntentType.REPLY;
         }

        if(entireConversation == null){
            entireConversation = Boolean.FALSE;
         }

        if(importMode == null){
            importMode = Boolean.FALSE;
         }

		// Every argument goes into the map and also becomes an apply parameter, in the same order.
		// This full overload is the only builder here that applies every value it stores.
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("participants", participants);
		commandParameters.put("intent", intent);
		commandParameters.put("entireConversation", entireConversation);
		commandParameters.put("importMode", importMode);

		// Targets SplitConversationCommand with the method name "split". Attachments are the only
		// secondary commands it accepts.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.SplitConversationCommand", PersistenceOperation.OTHER, "split", true, commandParameters, s_allowedSecondaryCommands_splitConversation);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
          , new ApplyCommandParameter(128, null, participants)
          , new ApplyCommandParameter(128, null, intent)
          , new ApplyCommandParameter(128, null, entireConversation)
          , new ApplyCommandParameter(128, null, importMode)
		});

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		// As with the reply builders, "reply" was also registered with the persistence coordinator
		// before the command is returned.
		return command;
	}

	/**
	 * Short split. The map is filled with the same defaults as the long form (REPLY, FALSE,
	 * FALSE), but only reply and participants are apply parameters, so the defaulted values exist
	 * only in the map.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getSplitConversationCommand(ConversationItem reply, DataList<Participant> participants)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		commandParameters.put("participants", participants);
		// Uses the enum constant directly instead of a null check, because there is no caller
		// value to fall back from.
		commandParameters.put("intent", SplitConversationIntentType.REPLY);
		commandParameters.put("entireConversation", Boolean.FALSE);
		commandParameters.put("importMode", Boolean.FALSE);

		// Same command class, method and allow-list as the five-argument overload, so both
		// overloads build the same kind of command.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.SplitConversationCommand", PersistenceOperation.OTHER, "split", true, commandParameters, s_allowedSecondaryCommands_splitConversation);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
           , new ApplyCommandParameter(128, null, participants)
          });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * privateVote has no default. A null argument is stored as a null map value, and it never
	 * becomes an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAnswerPollCommand(ConversationItem reply, Boolean privateVote)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reply", reply);
		// Only reply becomes an apply parameter below. privateVote travels to AnswerPollCommand
		// through the map alone.
		commandParameters.put("privateVote", privateVote);

		// Targets AnswerPollCommand#answerPoll and allows only attachments to join, using the same
		// allow-list contents as split.
		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.AnswerPollCommand", PersistenceOperation.OTHER, "answerPoll", true, commandParameters, s_allowedSecondaryCommands_answerPoll);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reply)
	  });

      //enable before apply callback to PersistenceCoordinator
      command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Short poll answer. The map has no privateVote key at all, unlike a call to the two-argument
	 * form with null.
	 */
	public PrimaryBatchQueueCommand<Void,Void> getAnswerPollCommand(ConversationItem reply)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		// Only reply is stored, and it is also the single apply parameter and the value registered
		// with the persistence coordinator.
		commandParameters.put("reply", reply);

		PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.AnswerPollCommand", PersistenceOperation.OTHER, "answerPoll", true, commandParameters, s_allowedSecondaryCommands_answerPoll);

		//define command apply parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			 new ApplyCommandParameter(128, null, reply)
          });

		//enable before apply callback to PersistenceCoordinator
		command.applyCreateParameterToPersistenceCoordinator("reply");

		return command;
	}

	/**
	 * Plain batchable command with no allow-list and no persistence-coordinator registration. The
	 * argument is named question but holds a list of PollOption.
	 */
	public BatchableQueueableCommand<Void,Void> getAddPollOptionsCommand(DataList<PollOption> question)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		// The map key is "options", not the parameter name, so the receiving command must read
		// "options".
		commandParameters.put("options", question);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.AddPollOptionsCommand", PersistenceOperation.OTHER, "addPollOptions", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, question)
	  });

		return command;
	}

	/**
	 * Takes no arguments. The map stays empty and no apply parameters are set, so the command
	 * carries only its target, class and method names.
	 */
	public BatchableQueueableCommand<Void,Void> getLeaveConversationCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();

		// An empty map is passed rather than null, so code that reads the parameters gets an empty
		// map.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.LeaveConversationCommand", PersistenceOperation.OTHER, "leaveConversation", true, commandParameters);

		return command;
	}

	/**
	 * expirationDate goes into the map only, with no apply parameters. A null date is stored as a
	 * null value under the key.
	 */
	public BatchableQueueableCommand<Void,Void> getEndConversationCommand(DateTime expirationDate)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("expirationDate", expirationDate);

		// Uses the same fourth-argument value, true, as leave and retract.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.EndConversationCommand", PersistenceOperation.OTHER, "endConversation", true, commandParameters);

		return command;
	}

	/**
	 * Same shape as getLeaveConversationCommand: an empty parameter map and no apply parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getRetractCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.RetractCommand", PersistenceOperation.OTHER, "retract", true, commandParameters);

		return command;
	}

	/**
	 * Assign builds a secondary command, unlike reassign, which builds a plain batchable one. Both
	 * use the "assignedTo" key.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAssignCommand(ContactRef assignedTo)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("assignedTo", assignedTo);

		// SecondaryBatchQueueCommand takes no allow-list. Its constructor call otherwise matches
		// the batchable ones.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.AssignConversationItemCommand", PersistenceOperation.OTHER, "assignConversationItem", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, assignedTo)
	  });

		return command;
	}

	/**
	 * Same key and apply parameter as assign, but it targets ReassignConversationItemCommand and
	 * builds a batchable command.
	 */
	public BatchableQueueableCommand<Void,Void> getReassignCommand(ContactRef assignedTo)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("assignedTo", assignedTo);

		// The "reassignConversationItem" method name differs from assign's
		// "assignConversationItem".
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.ReassignConversationItemCommand", PersistenceOperation.OTHER, "reassignConversationItem", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, assignedTo)
	  });

		return command;
	}

	/**
	 * Produces SetHandledStateCommand#setHandledState. That pair is in every reply allow-list, so
	 * this command can be attached to a reply.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getSetHandledStateCommand(ConversationItemHandledState handledState)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("handledState", handledState);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.conversations.commands.SetHandledStateCommand", PersistenceOperation.OTHER, "setHandledState", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, handledState)
	  });

		return command;
	}

	/**
	 * Stores the MessageLocation under "location" and applies it. This command passes false as its
	 * fourth constructor argument.
	 */
	public BatchableQueueableCommand<Void,Void> getSetMessageLocationCommand(MessageLocation location)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("location", location);

		// Like setMessageRead and clearMessageRecentState, this passes false where most item-level
		// commands here pass true.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.SetMessageLocationCommand", PersistenceOperation.OTHER, "setMessageLocation", false, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, location)
	  });

		return command;
	}

	/**
	 * A null read value becomes TRUE, so calling with null marks the message read rather than
	 * unread.
	 */
	public BatchableQueueableCommand<Void,Void> getSetMessageReadCommand(Boolean read)
	{
        // Defaulting comes before storing, so the map and the single apply parameter both hold a
        // non-null Boolean.
        if(read == null){
            read = Boolean.TRUE;
         }

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("read", read);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.SetMessageReadCommand", PersistenceOperation.OTHER, "setMessageRead", false, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, read)
	  });

		return command;
	}

	/**
	 * No arguments are taken, no apply parameters are set, and the map is empty.
	 */
	public BatchableQueueableCommand<Void,Void> getClearRecentStateCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.conversations.commands.ClearMessageRecentStateCommand", PersistenceOperation.OTHER, "clearMessageRecentState", false, commandParameters);

		return command;
	}

	/**
	 * Star and unstar both target StarCommand#star and differ only in the isStarred value, TRUE or
	 * FALSE. No apply parameters are set.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isStarred", Boolean.TRUE);

		// The command class lives under n4.coreservices.userenrichments, not the conversation
		// command package.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);

		return command;
	}

	/**
	 * Builds the same command as getStarCommand with isStarred=FALSE.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isStarred", Boolean.FALSE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);

		return command;
	}

	/**
	 * Mute and unmute share MuteCommand#mute and differ only in isMuted. Like the other enrichment
	 * toggles, they set no apply parameters.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isMuted", Boolean.TRUE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);

		return command;
	}

	/**
	 * isMuted=FALSE version of getMuteCommand.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isMuted", Boolean.FALSE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);

		return command;
	}

	/**
	 * Like and unlike share LikeCommand#like and differ only in isLiked.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isLiked", Boolean.TRUE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);

		return command;
	}

	/**
	 * isLiked=FALSE version of getLikeCommand.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isLiked", Boolean.FALSE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);

		return command;
	}

	/**
	 * Archive and unarchive share ArchiveCommand#archive and differ only in isArchived.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isArchived", Boolean.TRUE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);

		return command;
	}

	/**
	 * isArchived=FALSE version of getArchiveCommand.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("isArchived", Boolean.FALSE);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);

		return command;
	}

	/**
	 * The only builder here that returns a PrimarySecondaryBatchQueueCommand. It passes
	 * s_allowedSecondaryCommands_addAttachments, and its class and method match the
	 * "AddAttachmentsCommand#addAttachments" entry in the reply, split and poll allow-lists.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("attachments", attachments);

		// Unlike the reply builders, it does not register anything with the persistence
		// coordinator.
		PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, commandParameters, s_allowedSecondaryCommands_addAttachments);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, attachments)
	  });

		return command;
	}

	/**
	 * Removal is a plain batchable command with no allow-list, though it uses the same
	 * "attachments" key as the add builder.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("attachments", attachments);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, attachments)
	  });

		return command;
	}

	/**
	 * Adding participants builds a secondary command, while removing and updating participants
	 * build batchable ones.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddParticipantsCommand(DataList<Participant> participants)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("participants", participants);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddParticipantsCommand", PersistenceOperation.OTHER, "addParticipants", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, participants)
	  });

		return command;
	}

	/**
	 * Takes references to participants rather than Participant values. They are stored under the
	 * same "participants" key that the add builder uses.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveParticipantsCommand(DataList<IDORef<? extends PersistableDataObject, Participant>> participants)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("participants", participants);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveParticipantsCommand", PersistenceOperation.OTHER, "removeParticipants", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, participants)
	  });

		return command;
	}

	/**
	 * participant goes into the map but is not an apply parameter. Only role is applied.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(ParticipantRole role, IDORef<? extends PersistableDataObject, Participant> participant)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("role", role);
		// A null participant is still put into the map, so the key exists with a null value,
		// whereas the one-argument overload leaves the key out.
		commandParameters.put("participant", participant);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, role)
	  });

		return command;
	}

	/**
	 * Role-only overload. The map has no "participant" key, so the update targets whatever the
	 * receiving command chooses when that key is absent.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand(ParticipantRole role)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("role", role);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, role)
	  });

		return command;
	}

	/**
	 * The only builder whose first type argument is Task rather than Void. A null status becomes a
	 * new ACTIVE Status, and dueDate and assignedTo stay map-only values.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
	{
        // A new Status object is created on each call, so commands never share a status instance.
        if(status == null){
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
         }

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		commandParameters.put("dueDate", dueDate);
		commandParameters.put("assignedTo", assignedTo);
		commandParameters.put("status", status);

		// The command class is from the jobs package, though the target is still this conversation
		// item.
		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, name)
          , new ApplyCommandParameter(128, null, status)
	  });

		return command;
	}

	/**
	 * Name-only overload. status is ACTIVE in the map but, unlike the four-argument form, is not
	 * an apply parameter.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		// dueDate and assignedTo keys are left out entirely here, not stored as null.
		commandParameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));

		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, name)
	  });

		return command;
	}

	/**
	 * Produces AddReferencesCommand#addReferences, which every reply allow-list names, so
	 * references can ride along with a reply.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("references", references);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, references)
	  });

		return command;
	}

	/**
	 * Updates a single Reference, stored under the singular key "reference".
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("reference", reference);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reference)
	  });

		return command;
	}

	/**
	 * The argument is named reference but holds a list of references, and it is stored under the
	 * plural key "references".
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> reference)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		// The key matches the one used by getAddReferencesCommand.
		commandParameters.put("references", reference);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, reference)
	  });

		return command;
	}

	/**
	 * Adding tags builds a secondary command, while removing them builds a batchable one. Both use
	 * the "tags" key.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("tags", tags);

		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, tags)
	  });

		return command;
	}

	/**
	 * Same key and apply parameter as getAddTagsCommand. Only the command class, method and return
	 * type differ.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("tags", tags);

		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandParameters);

      //define command apply parameters
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128, null, tags)
	  });

		return command;
	}
	//endregion

   @Override
   protected DORef<ConversationItem> _createClone(int type){
      // Delegates to the protected copy constructor, so clones are typed as ConversationItemDORef
      // and keep the typed command builders.
      return new ConversationItemDORef(this, type);
   }
}

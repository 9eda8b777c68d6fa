/*
 * Defines a persistable ticket built on DurationBasedJob. It holds ticket, approval, assignment,
 * list and counter fields, and it builds the command objects that request changes to them. It also
 * supplies the hooks the framework calls for cloning, equality, observation, display and NFON
 * output. Instances come from three constructors: the no-argument one applies defaults, the map
 * one consumes property keys and falls back to defaults, and the clone one serves _createClone.
 * Direct setters run checkImmutable and then checkAndSetChangedValue. The static import and
 * defaults commands run through CommandExecutor against the current organization's jobs_ticket
 * URI.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HasPlannedExecution;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasEstimatedTime;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Shareable;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ComputeAttribute;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Severity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The fields this class adds fall into a few groups: approval flags, ticket facts (number,
 * priority, severity, type, resolution, reporting and recording data), assignment data,
 * list-valued properties and counters. The map constructor, the clone constructor,
 * attributesEquals and serializeToNFON each handle these fields one by one. Because of that,
 * adding a field means adding it to each of those places, and to observingChanged when it is
 * object-valued.
 */
public class Ticket extends DurationBasedJob implements HasAttachments, Notifiable, HasStatusUpdates, Quotable, IsEntityObject, HasAssignment, Shareable, HasEstimatedTime, AppearsInSmartLists, HasPlannedExecution, HasOrgDefaults, SupportsNFON
{
   // region DORef Methods

   public TicketDORef getTicketDOReference(boolean copyDisplayInfo)
   {
      // Delegates to the shared _getDOReference with TicketDORef as the reference class, then
      // casts the result. The cast throws ClassCastException if the returned reference is not a
      // TicketDORef. copyDisplayInfo is passed through unchanged. getDOReference further down
      // makes the same call but returns it typed as PDORef<Ticket>.
      return (TicketDORef) super._getDOReference(TicketDORef.class, copyDisplayInfo);
   }

   // endregion

   // region command methods

   public PrimarySecondaryQueueCommand<Ticket, Void> getCreateCommand()
   {
      // The parameter map stays empty and no apply parameters are set; the command is built around
      // this ticket itself. It is the only command in this file that uses
      // PersistenceOperation.CREATE, while every other factory passes OTHER. Secondary commands
      // queued with it are limited to the class#method strings in
      // s_allowedSecondaryCommands_create.
      HashMap<String, Object> commandParameters = new HashMap<>();
      // The fifth constructor argument is false here, as it is in getSetTicketDueDateCommand and
      // in the static import and defaults commands. Every other factory in this file passes true.
      return new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.jobs.tickets.commands.CreateTicketCommand", PersistenceOperation.CREATE,
            "create", false, commandParameters, s_allowedSecondaryCommands_create);
   }

   /**
    * Builds the command that attaches the given Dependency list as sub-tickets. The list goes in
    * twice: once in the parameter map under the key subTickets, and once in the apply-parameter
    * array. The mapping table below routes additions to the dependsOn collection to this same
    * command class and method name.
    */
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddSubTicketsCommand(DataList<Dependency> subTickets)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("subTickets", subTickets);
      // Built as PrimarySecondaryBatchQueueCommand with s_allowedSecondaryCommands_addSubTickets.
      // That list holds only the ticket create command, so that is the only secondary command
      // allowed alongside this one.
      PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.AddSubTicketsCommand", PersistenceOperation.OTHER, "addSubTickets", true, commandParameters,
            s_allowedSecondaryCommands_addSubTickets);
      // The first apply parameter carries the list itself with code 128, the code that every
      // non-dynamic apply parameter in this file uses. The second is a dynamic entry with code
      // 4096 that ties the path THIS.dependsOn to the parameter named subTickets.
      // getRemoveSubTicketsCommand builds the same pair with 16384 in place of 4096.
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, subTickets),
            ApplyCommandParameter.withDynamicValue(4096, "THIS.dependsOn", "subTickets") });
      return result;
   }

   /**
    * Counterpart of getAddSubTicketsCommand. It uses the same subTickets key and the same
    * THIS.dependsOn path. It is built as a plain BatchableQueueableCommand, so it declares no list
    * of allowed secondary commands. In the mapping table, removals from dependsOn name
    * RemoveSubTicketsCommand.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveSubTicketsCommand(DataList<Dependency> subTickets)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("subTickets", subTickets);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.RemoveSubTicketsCommand", PersistenceOperation.OTHER, "removeSubTickets", true, commandParameters);
      // Apart from the 16384 code on the dynamic entry, this array matches the one built for
      // adding sub-tickets. The list value keeps the shared 128 code.
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, subTickets),
            ApplyCommandParameter.withDynamicValue(16384, "THIS.dependsOn", "subTickets") });
      return result;
   }

   /**
    * The contact goes into the parameter map under responsibleContact and into a single apply
    * parameter. The responsibleContact mapping entry names this command. Its hint,
    * TICKET_SETTICKETRESPONSIBLECONTACT, is one of the two listed in classDirectPathForMappings.
    */
   public BatchableQueueableCommand<Void, Void> getSetTicketResponsibleContactCommand(ContactRef responsibleContact)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("responsibleContact", responsibleContact);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.SetTicketResponsibleContactCommand", PersistenceOperation.OTHER, "setTicketResponsibleContact",
            true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, responsibleContact) });
      return result;
   }

   /**
    * Assigning uses PrimaryBatchQueueCommand with s_allowedSecondaryCommands_assign, so the
    * planned execution date command may accompany it. getReassignCommand below builds a plain
    * batchable command with no secondary list. Both put the contact under assignedTo, so the two
    * differ only in command class name, method name and the secondary list.
    */
   public PrimaryBatchQueueCommand<Void, Void> getAssignCommand(ContactRef assignedTo)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("assignedTo", assignedTo);
      PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.AssignTicketCommand", PersistenceOperation.OTHER, "assignTicket", true, commandParameters,
            s_allowedSecondaryCommands_assign);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
      return result;
   }

   /**
    * Reassigning carries the same single value and apply parameter as assigning. No secondary
    * commands are declared for it.
    */
   public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("assignedTo", assignedTo);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.ReassignTicketCommand", PersistenceOperation.OTHER, "reassignTicket", true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
      return result;
   }

   /**
    * The dueDate mapping entry names this command and carries false in the first of its two
    * booleans, where most entries carry true. This factory likewise passes false as its fifth
    * constructor argument.
    */
   public BatchableQueueableCommand<Void, Void> getSetTicketDueDateCommand(DateTime dueDate)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("dueDate", dueDate);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.SetTicketDueDateCommand", PersistenceOperation.OTHER, "setTicketDueDate", false, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, dueDate) });
      return result;
   }

   /**
    * Name and description travel only in the parameter map; no apply parameters are set, unlike
    * the single-value setters around it. Both the name and the description mapping entries point
    * at UpdateTicketCommand. A null argument is stored as a key with a null value, since HashMap
    * accepts null values.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateTicketCommand(String name, String description)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("name", name);
      commandParameters.put("description", description);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.UpdateTicketCommand", PersistenceOperation.OTHER,
            "updateTicket", true, commandParameters);
   }

   /**
    * Priority here and severity in the next method follow the same pattern: one map entry plus one
    * apply parameter with code 128 holding the same value. The direct setPriority further down
    * writes only the local field. This command is the one the priority mapping entry names.
    */
   public BatchableQueueableCommand<Void, Void> getSetPriorityCommand(Priority priority)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("priority", priority);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.SetTicketPriorityCommand", PersistenceOperation.OTHER, "setPriority", true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, priority) });
      return result;
   }

   public BatchableQueueableCommand<Void, Void> getSetSeverityCommand(Severity severity)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("severity", severity);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.SetTicketSeverityCommand", PersistenceOperation.OTHER, "setSeverity", true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, severity) });
      return result;
   }

   /**
    * Both reportedBy and reportedOn go into one command, with no apply parameters. In the mapping
    * table, the reportedBy and reportedOn entries each name SetTicketReportedByCommand with the
    * same hint and method name. Each of those entries passes only its own path.
    */
   public BatchableQueueableCommand<Void, Void> getSetReportedByCommand(ContactRef reportedBy, DateTime reportedOn)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("reportedBy", reportedBy);
      commandParameters.put("reportedOn", reportedOn);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.SetTicketReportedByCommand", PersistenceOperation.OTHER,
            "setReportedBy", true, commandParameters);
   }

   /**
    * Schedule, move-to-backlog, start, pause, continue and unblock all carry an empty parameter
    * map and no apply parameters. Each of them is identified only by its command class name, its
    * method name and this ticket.
    */
   public BatchableQueueableCommand<Void, Void> getScheduleTicketCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.ScheduleTicketCommand", PersistenceOperation.OTHER,
            "scheduleTicket", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getMoveTicketToBacklogCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.MoveTicketToBacklogCommand", PersistenceOperation.OTHER,
            "moveTicketToBacklog", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getStartTicketCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.StartTicketCommand", PersistenceOperation.OTHER,
            "startTicket", true, commandParameters);
   }

   /**
    * In this three-argument version, resolution, remarks and verifyBy all go into the map, but
    * only resolution becomes an apply parameter. A null remarks or verifyBy is still stored as a
    * key with a null value. That is the difference from the one-argument overload below.
    */
   public BatchableQueueableCommand<Void, Void> getResolveTicketCommand(TicketResolutionStatus resolution, String remarks, ContactRef verifyBy)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("resolution", resolution);
      commandParameters.put("remarks", remarks);
      commandParameters.put("verifyBy", verifyBy);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.ResolveTicketCommand", PersistenceOperation.OTHER, "resolveTicket", true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, resolution) });
      return result;
   }

   /**
    * Same command class and method name as the overload above. The map holds only resolution, so
    * the remarks and verifyBy keys are absent altogether rather than present with null.
    */
   public BatchableQueueableCommand<Void, Void> getResolveTicketCommand(TicketResolutionStatus resolution)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("resolution", resolution);
      BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this,
            "n4.metacompany.jobs.tickets.commands.ResolveTicketCommand", PersistenceOperation.OTHER, "resolveTicket", true, commandParameters);
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, resolution) });
      return result;
   }

   /**
    * Verify, fail verification, close, cancel, fail and block all pass free text under the key
    * remarks, with no apply parameters. None of them has a mapping entry in the table below.
    */
   public BatchableQueueableCommand<Void, Void> getVerifyTicketCommand(String remarks)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.VerifyTicketCommand", PersistenceOperation.OTHER,
            "verifyTicket", true, commandParameters);
   }

   /**
    * The contact key here is assignTo, not the assignedTo used by the assign and reassign
    * commands. getReopenTicketCommand uses the same assignTo key.
    */
   public BatchableQueueableCommand<Void, Void> getFailTicketVerificationCommand(String remarks, ContactRef assignTo)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      commandParameters.put("assignTo", assignTo);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.FailTicketVerificationCommand", PersistenceOperation.OTHER,
            "failTicketVerification", true, commandParameters);
   }

   /**
    * Close, cancel and fail differ only in command class and method name. Each passes the remarks
    * string and nothing else.
    */
   public BatchableQueueableCommand<Void, Void> getCloseCommand(String remarks)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.CloseTicketCommand", PersistenceOperation.OTHER,
            "closeTicket", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getCancelTicketCommand(String remarks)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.CancelTicketCommand", PersistenceOperation.OTHER,
            "cancelTicket", true, commandParameters);
   }

   /**
    * Reopen is the only remarks-based command built as PrimaryBatchQueueCommand. Its allowed
    * secondary list holds just the addSubTickets command, whose method name matches the one given
    * in getAddSubTicketsCommand.
    */
   public PrimaryBatchQueueCommand<Void, Void> getReopenTicketCommand(String remarks, ContactRef assignTo)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      commandParameters.put("assignTo", assignTo);
      return new PrimaryBatchQueueCommand<>(this, "n4.metacompany.jobs.tickets.commands.ReopenTicketCommand", PersistenceOperation.OTHER,
            "reopenTicket", true, commandParameters, s_allowedSecondaryCommands_reopenTicket);
   }

   public BatchableQueueableCommand<Void, Void> getFailTicketCommand(String remarks)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.FailTicketCommand", PersistenceOperation.OTHER,
            "failTicket", true, commandParameters);
   }

   /**
    * Pause and continue, like unblock, have empty maps. Block is the only one of these state
    * commands that takes remarks.
    */
   public BatchableQueueableCommand<Void, Void> getPauseTicketCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.PauseTicketCommand", PersistenceOperation.OTHER,
            "pauseTicket", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getContinueTicketCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.ContinueTicketCommand", PersistenceOperation.OTHER,
            "continueTicket", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getBlockTicketCommand(String remarks)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("remarks", remarks);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.BlockTicketCommand", PersistenceOperation.OTHER,
            "blockTicket", true, commandParameters);
   }

   public BatchableQueueableCommand<Void, Void> getUnblockTicketCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.UnblockTicketCommand", PersistenceOperation.OTHER,
            "unblockTicket", true, commandParameters);
   }

   /**
    * Fills the two optional arguments before building the map. A null delimiter becomes a comma,
    * and a null updateExistingTickets becomes FALSE, so the map never holds null for those two
    * keys. schemaVersion, content and testPrefix are stored as given, null included. For example,
    * (1L, text, null, null, null) yields delimiter "," and updateExistingTickets FALSE, the same
    * values the two-argument overload writes.
    */
   public static Command<DataList<PDORef<Ticket>>, Void> getImportTicketsCommand(Long schemaVersion, String content, String delimiter,
         Boolean updateExistingTickets, String testPrefix)
   {
      if (delimiter == null)
      {
         delimiter = ",";
      }
      if (updateExistingTickets == null)
      {
         updateExistingTickets = Boolean.FALSE;
      }
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("schemaVersion", schemaVersion);
      commandParameters.put("content", content);
      commandParameters.put("delimiter", delimiter);
      commandParameters.put("updateExistingTickets", updateExistingTickets);
      commandParameters.put("testPrefix", testPrefix);
      Command<DataList<PDORef<Ticket>>, Void> result = new Command<>(new StaticCommandReceiver(),
            "n4.metacompany.jobs.commands.ImportTicketsCommand", PersistenceOperation.OTHER, "importTickets", false, commandParameters,
            "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticket");
      // The apply parameters list schemaVersion, content, delimiter and updateExistingTickets in
      // that order, each with code 128. The delimiter and updateExistingTickets values are the
      // ones already defaulted above.
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content), new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, updateExistingTickets) });
      return result;
   }

   /**
    * Builds the import command from the same five arguments and hands it to
    * CommandExecutor.executeCommand. It returns that promise, which resolves to a CommandResult
    * holding the ticket references or fails with a CommandError.
    */
   public static Promise<CommandResult<DataList<PDORef<Ticket>>, Void>, CommandError> importTickets(Long schemaVersion, String content,
         String delimiter, Boolean updateExistingTickets, String testPrefix)
   {
      return CommandExecutor.executeCommand(getImportTicketsCommand(schemaVersion, content, delimiter, updateExistingTickets, testPrefix));
   }

   /**
    * In this two-argument overload, the map gets the literal defaults: a comma delimiter and FALSE
    * for updateExistingTickets. It gets no testPrefix key. The apply parameters carry only
    * schemaVersion and content.
    */
   public static Command<DataList<PDORef<Ticket>>, Void> getImportTicketsCommand(Long schemaVersion, String content)
   {
      Map<String, Object> commandParameters = new HashMap<>();
      commandParameters.put("schemaVersion", schemaVersion);
      commandParameters.put("content", content);
      commandParameters.put("delimiter", ",");
      commandParameters.put("updateExistingTickets", Boolean.FALSE);
      Command<DataList<PDORef<Ticket>>, Void> result = new Command<>(new StaticCommandReceiver(),
            "n4.metacompany.jobs.commands.ImportTicketsCommand", PersistenceOperation.OTHER, "importTickets", false, commandParameters,
            "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticket");
      result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content) });
      return result;
   }

   /**
    * Executes the two-argument command above, so delimiter and updateExistingTickets always take
    * their fixed defaults here.
    */
   public static Promise<CommandResult<DataList<PDORef<Ticket>>, Void>, CommandError> importTickets(Long schemaVersion, String content)
   {
      return CommandExecutor.executeCommand(getImportTicketsCommand(schemaVersion, content));
   }

   /**
    * Builds a parameterless command against the organization's jobs_ticket URI whose result type
    * is OrgObjectDefaults. The command class belongs to the settings commands rather than the
    * ticket commands.
    */
   public static Command<OrgObjectDefaults, Void> getGetDefaultsCommand()
   {
      Map<String, Object> commandParameters = new HashMap<>();
      return new Command<>(new StaticCommandReceiver(), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER,
            "getDefaults", false, commandParameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticket");
   }

   /**
    * Each call builds a new command through getGetDefaultsCommand, so the organization context is
    * read at call time.
    */
   public static Promise<CommandResult<OrgObjectDefaults, Void>, CommandError> getDefaults()
   {
      return CommandExecutor.executeCommand(getGetDefaultsCommand());
   }

   // endregion

   // constant

   private static final long serialVersionUID = 20190214100145636L;

   /**
    * Each property name constant serves several roles. It is the map key in the map constructor
    * and the name given to checkProperty and checkAndSetChangedValue. It is also the NFON key in
    * serializeToNFON and, for object-valued fields, the name given to checkForObserving. Changing
    * one string therefore changes the name under which that property is read, reported and
    * serialized.
    */
   protected static final String PROPERTY_RESOLUTION = "resolution";

   protected static final String PROPERTY_TYPE = "type";

   protected static final String PROPERTY_PRIORITY = "priority";

   protected static final String PROPERTY_SEVERITY = "severity";

   protected static final String PROPERTY_REPORTEDBY = "reportedBy";

   protected static final String PROPERTY_REPORTEDON = "reportedOn";

   protected static final String PROPERTY_REOPENEDON = "reopenedOn";

   protected static final String PROPERTY_RECORDEDBY = "recordedBy";

   protected static final String PROPERTY_RECORDEDAT = "recordedAt";

   protected static final String PROPERTY_REMARKS = "remarks";

   protected static final String PROPERTY_APPROVALFORASSIGNREASSIGN = "approvalForAssignReassign";

   protected static final String PROPERTY_APPROVALFORCLOSETICKET = "approvalForCloseTicket";

   protected static final String PROPERTY_APPROVALFORFAILTICKETVERIFICATION = "approvalForFailTicketVerification";

   protected static final String PROPERTY_APPROVALFORREOPENTICKET = "approvalForReopenTicket";

   protected static final String PROPERTY_APPROVALFORRESOLVETICKET = "approvalForResolveTicket";

   protected static final String PROPERTY_APPROVALFORSETTICKETDUEDATE = "approvalForSetTicketDueDate";

   protected static final String PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT = "approvalForSetTicketResponsibleContact";

   protected static final String PROPERTY_APPROVALFORSTARTTICKET = "approvalForStartTicket";

   protected static final String PROPERTY_REQUIRESCLOSING = "requiresClosing";

   protected static final String PROPERTY_REQUIRESVERIFICATION = "requiresVerification";

   protected static final String PROPERTY_ESTIMATEDTIME = "estimatedTime";

   protected static final String PROPERTY_ACCUMULATEDESTIMATEDTIME = "accumulatedEstimatedTime";

   protected static final String PROPERTY_DUPLICATES = "duplicates";

   protected static final String PROPERTY_EXTERNALID = "externalID";

   protected static final String PROPERTY_IDENTIFIER = "identifier";

   protected static final String PROPERTY_NUMBER = "number";

   protected static final String PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE = "plannedExecutionDateOfAssignee";

   protected static final String PROPERTY_SMARTLISTELEMENTS = "smartListElements";

   protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";

   protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";

   protected static final String PROPERTY_ASSIGNEDON = "assignedOn";

   protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";

   protected static final String PROPERTY_ASSIGNMENTACCEPTEDON = "assignmentAcceptedOn";

   protected static final String PROPERTY_ASSIGNMENTREJECTEDON = "assignmentRejectedOn";

   protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";

   protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";

   protected static final String PROPERTY_ATTACHMENTS = "attachments";

   protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";

   protected static final String PROPERTY_QUOTECOUNT = "quoteCount";

   protected static final String PROPERTY_SHAREDCOUNT = "sharedCount";

   protected static final String PROPERTY_PLANNEDEXECUTIONDATE = "plannedExecutionDate";

   protected static final String PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES = "numberOfPlannedExecutionDates";

   // platform default values by property name; "status" holds a supplier for a fresh value
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   /**
    * Fills the defaults table once, at class initialization. In this class, only the priority,
    * severity, type and assignmentStatus keys are passed to _getPlatformDefaultAndUpdateState. The
    * other keys name properties that have no backing field here.
    */
   static
   {
      s_platformDefaultValues.put(PROPERTY_PRIORITY, Priority.NORMAL);
      s_platformDefaultValues.put(PROPERTY_SEVERITY, Severity.NORMAL);
      s_platformDefaultValues.put(PROPERTY_TYPE, TicketType.REQUEST);
      s_platformDefaultValues.put("adjustTimeline", Boolean.FALSE);
      s_platformDefaultValues.put("startAutomatically", Boolean.FALSE);
      s_platformDefaultValues.put("strictProcess", Boolean.FALSE);
      s_platformDefaultValues.put("trackAvailabilityOfResources", Boolean.FALSE);
      s_platformDefaultValues.put("trackBudget", Boolean.FALSE);
      s_platformDefaultValues.put("trackMilestoneCompletion", Boolean.FALSE);
      s_platformDefaultValues.put("trackMilestoneQuality", Boolean.FALSE);
      s_platformDefaultValues.put("trackProgress", Boolean.FALSE);
      s_platformDefaultValues.put("trackResources", Boolean.FALSE);
      s_platformDefaultValues.put("trackStepCompletion", Boolean.FALSE);
      s_platformDefaultValues.put("trackStepQuality", Boolean.FALSE);
      s_platformDefaultValues.put("trackTimeLine", Boolean.FALSE);
      s_platformDefaultValues.put("trackToDos", Boolean.FALSE);
      s_platformDefaultValues.put("trackValues", Boolean.FALSE);
      // The explicit Supplier cast is required because a lambda needs a functional interface as
      // its target type, and the map's value type is Object. Each get on the supplier builds a
      // Status of JobStatusType.PLANNED.
      s_platformDefaultValues.put("status", (Supplier<Status<JobStatusType>>) () -> new Status<>(JobStatusType.PLANNED));
      s_platformDefaultValues.put(PROPERTY_ASSIGNMENTSTATUS, AssignmentStatus.UNASSIGNED);
      s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
      s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
      // The L suffix makes the stored value a Long rather than an Integer, matching the Long
      // counters this class keeps.
      s_platformDefaultValues.put("numberOfPendingChanges", 0L);
   }


   // backing fields

   @NFON_READ
   private Boolean m_approvalForAssignReassign;

   /**
    * None of the approval flags gets a default in any constructor. They stay null until the map
    * constructor or a setter supplies a value, and serializeToNFON writes no entry for them while
    * they are null.
    */
   @NFON_READ
   private Boolean m_approvalForCloseTicket;

   @NFON_READ
   private Boolean m_approvalForFailTicketVerification;

   @NFON_READ
   private Boolean m_approvalForReopenTicket;

   @NFON_READ
   private Boolean m_approvalForResolveTicket;

   @NFON_READ
   private Boolean m_approvalForSetTicketDueDate;

   @NFON_READ
   private Boolean m_approvalForSetTicketResponsibleContact;

   @NFON_READ
   private Boolean m_approvalForStartTicket;

   @NFON_READ
   private Boolean m_requiresClosing;

   @NFON_READ
   private Boolean m_requiresVerification;

   /**
    * Estimated time can be changed through setEstimatedTime, but this file has no setter for
    * accumulated estimated time. The clone constructor copies both by reference, so a clone shares
    * the same Quantity objects with its source.
    */
   @NFON_READ
   private Quantity<UnitOfTime> m_estimatedTime;

   @NFON_READ
   private Quantity<UnitOfTime> m_accumulatedEstimatedTime;

   /**
    * This is one of four final list fields, along with remarks, smart list elements and
    * attachments. Each constructor assigns them once and creates an empty list when no value is
    * supplied. serializeToNFON writes them without a null check.
    */
   @NFON_READ
   private final DataList<PDORef<? extends PersistableDataObject>> m_duplicates;

   @NFON_READ
   private String m_externalID;

   @NFON_READ
   private String m_identifier;

   @NFON_READ
   private DateTime m_plannedExecutionDateOfAssignee;

   /**
    * Number, recordedBy and reopenedOn have no setter in this file. They are assigned only by the
    * map and clone constructors.
    */
   @NFON_READ
   private String m_number;

   @NFON_READ
   private Priority m_priority;

   @NFON_READ
   private PDORef<? extends PersistableDataObject> m_recordedAt;

   @NFON_READ
   private ContactRef m_recordedBy;

   /**
    * Remarks and attachments are ContentDataList instances constructed with this ticket as their
    * argument. Duplicates and smart list elements use a plain DataList.
    */
   @NFON_READ
   private final ContentDataList<TicketWorkflowRemark> m_remarks;

   @NFON_READ
   private DateTime m_reopenedOn;

   @NFON_READ
   private ContactRef m_reportedBy;

   @NFON_READ
   private DateTime m_reportedOn;

   @NFON_READ
   private TicketResolutionStatus m_resolution;

   @NFON_READ
   private Severity m_severity;

   @NFON_READ
   private TicketType m_type;

   /**
    * This counter defaults to 0L in both the no-argument and the map path rather than staying
    * null. This file has no setter for it.
    */
   @NFON_READ
   private Long m_numberOfPlannedExecutionDates;

   @NFON_READ
   private final ContentDataList<Attachment> m_attachments;

   /**
    * The status update, quote and share counters are likewise assigned by every constructor, with
    * 0L as the fallback. This file has no setter for them.
    */
   @NFON_READ
   private Long m_statusUpdateCount;

   @NFON_READ
   private DateTime m_plannedExecutionDate;

   @NFON_READ
   private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

   @NFON_READ
   private Boolean m_approvalForApproveAssignment;

   @NFON_READ
   private ContactRef m_assignedBy;

   @NFON_READ
   private DateTime m_assignedOn;

   /**
    * assignedTo can change through setAssignedTo. assignedBy, assignedOn, assignmentAcceptedOn and
    * assignmentRejectedOn have no setter in this file and come only from the constructors.
    */
   @NFON_READ
   private ContactRef m_assignedTo;

   @NFON_READ
   private DateTime m_assignmentAcceptedOn;

   @NFON_READ
   private DateTime m_assignmentRejectedOn;

   /**
    * Without a supplied value, assignmentStatus is taken from the platform default under
    * assignmentStatus, which the static table sets to UNASSIGNED.
    */
   @NFON_READ
   private AssignmentStatus m_assignmentStatus;

   @NFON_READ
   private Boolean m_hasReassigned;

   @NFON_READ
   private Long m_quoteCount;

   @NFON_READ
   private Long m_sharedCount;

   /**
    * Shared default setup for the no-argument constructor and the empty-map path. It touches only
    * non-final fields, because Java lets a final field be assigned only in a constructor or
    * initializer, not in a method. The four priority-like values come from
    * _getPlatformDefaultAndUpdateState, the same call the map constructor uses as its fallback.
    * The counters and hasReassigned get literal values.
    */
   private final void _setupPropertyDefaults()
   {
      m_priority = (Priority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
      m_severity = (Severity)_getPlatformDefaultAndUpdateState(PROPERTY_SEVERITY);
      m_type = (TicketType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
      m_numberOfPlannedExecutionDates = 0L;
      m_assignmentStatus = (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
      m_hasReassigned = Boolean.FALSE;
      m_statusUpdateCount = 0L;
      m_quoteCount = 0L;
      m_sharedCount = 0L;
   }

   /**
    * Get approval for assign or reassign.
    */
   public Boolean getApprovalForAssignReassign()
   {
      return m_approvalForAssignReassign;
   }

   /**
    * Get approval for close.
    */
   public Boolean getApprovalForCloseTicket()
   {
      return m_approvalForCloseTicket;
   }

   /**
    * Get approval for fail verification.
    */
   public Boolean getApprovalForFailTicketVerification()
   {
      return m_approvalForFailTicketVerification;
   }

   /**
    * Get approval for reopen.
    */
   public Boolean getApprovalForReopenTicket()
   {
      return m_approvalForReopenTicket;
   }

   /**
    * Get approval for resolve.
    */
   public Boolean getApprovalForResolveTicket()
   {
      return m_approvalForResolveTicket;
   }

   /**
    * Get approval for set due date.
    */
   public Boolean getApprovalForSetTicketDueDate()
   {
      return m_approvalForSetTicketDueDate;
   }

   /**
    * Get approval for set responsible contact.
    */
   public Boolean getApprovalForSetTicketResponsibleContact()
   {
      return m_approvalForSetTicketResponsibleContact;
   }

   /**
    * Get approval for start.
    */
   public Boolean getApprovalForStartTicket()
   {
      return m_approvalForStartTicket;
   }

   /**
    * Whether ticket requires closing.
    */
   public Boolean getRequiresClosing()
   {
      return m_requiresClosing;
   }

   /**
    * Whether ticket requires verification.
    */
   public Boolean getRequiresVerification()
   {
      return m_requiresVerification;
   }

   /**
    * Gets the accumulated estimated time.
    *
    * @return The accumulated estimated time.
    */
   public Quantity<UnitOfTime> getAccumulatedEstimatedTime()
   {
      return m_accumulatedEstimatedTime;
   }

   public DataList<PDORef<? extends PersistableDataObject>> getDuplicates()
   {
      // Returns the list held in the final field itself, not a copy. Changes made through the
      // returned list therefore change this ticket's duplicates.
      return m_duplicates;
   }

   /**
    * The external id.
    */
   public String getExternalID()
   {
      return m_externalID;
   }

   /**
    * The identifier.
    */
   public String getIdentifier()
   {
      return m_identifier;
   }

   /**
    * The number.
    */
   public String getNumber()
   {
      return m_number;
   }

   public DORef<? extends ReferenceableDataObject> getPendingAssignedTo()
   {
      // The pending getters below do not read backing fields. Each asks ComputeAttribute.pending
      // for the value at a dotted property path of this ticket, typed by the class passed in. Here
      // the path reaches into the assignedTo contact for its contactObjRef. The raw DORef.class
      // stands for the generic return type.
      return ComputeAttribute.pending(this, "assignedTo.contactObjRef", DORef.class);
   }

   public AssignmentStatus getPendingAssignmentStatus()
   {
      return ComputeAttribute.pending(this, "assignmentStatus", AssignmentStatus.class);
   }

   public DateTime getPendingDueDate()
   {
      return ComputeAttribute.pending(this, "dueDate", DateTime.class);
   }

   public JobStatusType getPendingJobStatusType()
   {
      // The paths status.type and processingResultStatus.type have no backing field in this class.
      // The result is typed by the enum class passed as the last argument.
      return ComputeAttribute.pending(this, "status.type", JobStatusType.class);
   }

   public ProcessingResultStatusType getPendingProcessingResultStatusType()
   {
      return ComputeAttribute.pending(this, "processingResultStatus.type", ProcessingResultStatusType.class);
   }

   public DORef<? extends ReferenceableDataObject> getPendingResponsibleContact()
   {
      // Same form as the pending assignee lookup, following responsibleContact to its
      // contactObjRef.
      return ComputeAttribute.pending(this, "responsibleContact.contactObjRef", DORef.class);
   }

   /**
    * The planned execution date for assignee.
    */
   public DateTime getPlannedExecutionDateOfAssignee()
   {
      return m_plannedExecutionDateOfAssignee;
   }

   /**
    * The priority of the ticket.
    */
   public Priority getPriority()
   {
      return m_priority;
   }

   /**
    * The reference to the recording object.
    */
   public PDORef<? extends PersistableDataObject> getRecordedAt()
   {
      return m_recordedAt;
   }

   /**
    * The recording contact.
    */
   public ContactRef getRecordedBy()
   {
      return m_recordedBy;
   }

   /**
    * The remarks of the ticket.
    */
   public DataList<TicketWorkflowRemark> getRemarks()
   {
      // The declared return type is DataList, but the object returned is the ContentDataList held
      // in m_remarks.
      return m_remarks;
   }

   /**
    * Gets the reopened on.
    *
    * @return The reopened on.
    */
   public DateTime getReopenedOn()
   {
      return m_reopenedOn;
   }

   /**
    * The reporting contact.
    */
   public ContactRef getReportedBy()
   {
      return m_reportedBy;
   }

   /**
    * The reported on date.
    */
   public DateTime getReportedOn()
   {
      return m_reportedOn;
   }

   /**
    * The resolution.
    */
   public TicketResolutionStatus getResolution()
   {
      return m_resolution;
   }

   /**
    * The severity of the ticket.
    */
   public Severity getSeverity()
   {
      return m_severity;
   }

   /**
    * The type of the ticket.
    */
   public TicketType getType()
   {
      return m_type;
   }

   /**
    * Never null after the no-argument or empty-map construction, since both set it to 0L. The map
    * and clone paths can only carry over what they were given.
    */
   @Override
   public Long getNumberOfPlannedExecutionDates()
   {
      return m_numberOfPlannedExecutionDates;
   }

   @Override
   public DateTime getPlannedExecutionDate()
   {
      return m_plannedExecutionDate;
   }

   @Override
   public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements()
   {
      return m_smartListElements;
   }

   @Override
   public Boolean getApprovalForApproveAssignment()
   {
      return m_approvalForApproveAssignment;
   }

   @Override
   public ContactRef getAssignedBy()
   {
      return m_assignedBy;
   }

   @Override
   public DateTime getAssignedOn()
   {
      return m_assignedOn;
   }

   @Override
   public ContactRef getAssignedTo()
   {
      return m_assignedTo;
   }

   @Override
   public DateTime getAssignmentAcceptedOn()
   {
      return m_assignmentAcceptedOn;
   }

   @Override
   public DateTime getAssignmentRejectedOn()
   {
      return m_assignmentRejectedOn;
   }

   @Override
   public AssignmentStatus getAssignmentStatus()
   {
      // Starts from the platform default and changes only through setAssignmentStatus or a
      // constructor.
      return m_assignmentStatus;
   }

   @Override
   public Boolean getHasReassigned()
   {
      return m_hasReassigned;
   }

   @Override
   public DataList<Attachment> getAttachments()
   {
      return m_attachments;
   }

   /**
    * The planned time that is required to execute the job.
    */
   @Override
   public Quantity<UnitOfTime> getEstimatedTime()
   {
      return m_estimatedTime;
   }

   @Override
   public Long getStatusUpdateCount()
   {
      return m_statusUpdateCount;
   }

   @Override
   public Long getQuoteCount()
   {
      return m_quoteCount;
   }

   @Override
   public Long getSharedCount()
   {
      return m_sharedCount;
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORASSIGNREASSIGN}.
    */
   public void setApprovalForAssignReassign(Boolean value)
   {
      // Every setter in this class has the same two-step form. checkImmutable runs first. Then
      // checkAndSetChangedValue receives the property name, the current field value, the new
      // value, and a lambda that performs the assignment. The field is written only if
      // checkAndSetChangedValue invokes that lambda.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORASSIGNREASSIGN, m_approvalForAssignReassign, value,
            newValue -> m_approvalForAssignReassign = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORCLOSETICKET}.
    */
   public void setApprovalForCloseTicket(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORCLOSETICKET, m_approvalForCloseTicket, value,
            newValue -> m_approvalForCloseTicket = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORFAILTICKETVERIFICATION}.
    */
   public void setApprovalForFailTicketVerification(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, m_approvalForFailTicketVerification, value,
            newValue -> m_approvalForFailTicketVerification = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORREOPENTICKET}.
    */
   public void setApprovalForReopenTicket(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORREOPENTICKET, m_approvalForReopenTicket, value,
            newValue -> m_approvalForReopenTicket = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORRESOLVETICKET}.
    */
   public void setApprovalForResolveTicket(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORRESOLVETICKET, m_approvalForResolveTicket, value,
            newValue -> m_approvalForResolveTicket = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORSETTICKETDUEDATE}.
    */
   public void setApprovalForSetTicketDueDate(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORSETTICKETDUEDATE, m_approvalForSetTicketDueDate, value,
            newValue -> m_approvalForSetTicketDueDate = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT}.
    */
   public void setApprovalForSetTicketResponsibleContact(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, m_approvalForSetTicketResponsibleContact, value,
            newValue -> m_approvalForSetTicketResponsibleContact = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_APPROVALFORSTARTTICKET}.
    */
   public void setApprovalForStartTicket(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORSTARTTICKET, m_approvalForStartTicket, value,
            newValue -> m_approvalForStartTicket = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_EXTERNALID}.
    */
   public void setExternalID(String externalID)
   {
      checkImmutable();
      // externalID and identifier are plain strings with setters, while number has none in this
      // file.
      checkAndSetChangedValue(PROPERTY_EXTERNALID, m_externalID, externalID, newValue -> m_externalID = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_IDENTIFIER}.
    */
   public void setIdentifier(String identifier)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, newValue -> m_identifier = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_PRIORITY}.
    */
   public void setPriority(Priority priority)
   {
      checkImmutable();
      // Writes only the local field. getSetPriorityCommand is the separate command path, and it is
      // the one the priority mapping entry names.
      checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, newValue -> m_priority = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_RECORDEDAT}.
    */
   public void setRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
   {
      checkImmutable();
      // recordedAt has a setter here, while its companion recordedBy does not.
      checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, recordedAt, newValue -> m_recordedAt = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_REPORTEDBY}.
    */
   public void setReportedBy(ContactRef reportedBy)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_REPORTEDBY, m_reportedBy, reportedBy, newValue -> m_reportedBy = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_REPORTEDON}.
    */
   public void setReportedOn(DateTime reportedOn)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_REPORTEDON, m_reportedOn, reportedOn, newValue -> m_reportedOn = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_REQUIRESCLOSING}.
    */
   public void setRequiresClosing(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_REQUIRESCLOSING, m_requiresClosing, value, newValue -> m_requiresClosing = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_REQUIRESVERIFICATION}.
    */
   public void setRequiresVerification(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_REQUIRESVERIFICATION, m_requiresVerification, value,
            newValue -> m_requiresVerification = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_RESOLUTION}.
    */
   public void setResolution(TicketResolutionStatus resolution)
   {
      checkImmutable();
      // Writes resolution directly. getResolveTicketCommand is the command path that carries the
      // same value as its apply parameter.
      checkAndSetChangedValue(PROPERTY_RESOLUTION, m_resolution, resolution, newValue -> m_resolution = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_SEVERITY}.
    */
   public void setSeverity(Severity severity)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SEVERITY, m_severity, severity, newValue -> m_severity = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_TYPE}.
    */
   public void setType(TicketType type)
   {
      checkImmutable();
      // type has no command factory or mapping entry in this file. This setter and the
      // constructors are its only writers here.
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, newValue -> m_type = newValue);
   }

   @Override
   public void setApprovalForApproveAssignment(Boolean approvalForApproveAssignment)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment, approvalForApproveAssignment,
            newValue -> m_approvalForApproveAssignment = newValue);
   }

   @Override
   public void setAssignedTo(ContactRef assignedTo)
   {
      checkImmutable();
      // Changing assignedTo this way leaves assignedBy, assignedOn, assignmentStatus and
      // hasReassigned as they were.
      checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, m_assignedTo, assignedTo, newValue -> m_assignedTo = newValue);
   }

   @Override
   public void setAssignmentStatus(AssignmentStatus assignmentStatus)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus, assignmentStatus,
            newValue -> m_assignmentStatus = newValue);
   }

   /**
    * Backing field setter for {@value #PROPERTY_ESTIMATEDTIME}.
    */
   @Override
   public void setEstimatedTime(Quantity<UnitOfTime> estimatedTime)
   {
      checkImmutable();
      // Same two-step pattern. Accumulated estimated time is not touched by this setter.
      checkAndSetChangedValue(PROPERTY_ESTIMATEDTIME, m_estimatedTime, estimatedTime, newValue -> m_estimatedTime = newValue);
   }

   @Override
   protected N4Object _createClone(int depth)
   {
      // Delegates to the clone constructor with the requested depth. That constructor forwards the
      // depth to super and to each N4Object.cloneCopy call.
      return new Ticket(this, depth);
   }

   /**
    * Creates an instance from the given property values.
    * 
    * @param defaultValues The property values by name.
    */
   public Ticket(Map<String, Object> defaultValues)
   {
      // super(defaultValues) runs first with the same map, and only then does the emptiness test
      // choose the plain default path. An empty map yields the same field setup as the no-argument
      // constructor.
      super(defaultValues);
      if (defaultValues.isEmpty())
      { // check if empty initialization and only set defaults
         _setupPropertyDefaults();
         // The early return skips all per-property handling below, so the map is not read any
         // further in this path.
         m_duplicates = new DataList<>();
         m_remarks = new ContentDataList<>(this);
         m_smartListElements = new DataList<>();
         m_attachments = new ContentDataList<>(this);
         return;
      }
      Object parameterValue;
      //handle property accumulatedEstimatedTime
      parameterValue = defaultValues.remove(PROPERTY_ACCUMULATEDESTIMATEDTIME);
      if (parameterValue != null)
      {
         // The generic part of the cast is unchecked at run time. A value of the wrong class
         // throws ClassCastException, but a Quantity with another unit type argument passes here.
         m_accumulatedEstimatedTime = checkProperty(PROPERTY_ACCUMULATEDESTIMATEDTIME, null, (Quantity<UnitOfTime>)parameterValue);
      }
      //handle property approvalForAssignReassign
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORASSIGNREASSIGN);
      if (parameterValue != null)
      {
         m_approvalForAssignReassign = checkProperty(PROPERTY_APPROVALFORASSIGNREASSIGN, null, (Boolean)parameterValue);
      }
      //handle property approvalForCloseTicket
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORCLOSETICKET);
      if (parameterValue != null)
      {
         m_approvalForCloseTicket = checkProperty(PROPERTY_APPROVALFORCLOSETICKET, null, (Boolean)parameterValue);
      }
      //handle property approvalForFailTicketVerification
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORFAILTICKETVERIFICATION);
      if (parameterValue != null)
      {
         m_approvalForFailTicketVerification = checkProperty(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, null, (Boolean)parameterValue);
      }
      //handle property approvalForReopenTicket
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORREOPENTICKET);
      if (parameterValue != null)
      {
         m_approvalForReopenTicket = checkProperty(PROPERTY_APPROVALFORREOPENTICKET, null, (Boolean)parameterValue);
      }
      //handle property approvalForResolveTicket
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORRESOLVETICKET);
      if (parameterValue != null)
      {
         m_approvalForResolveTicket = checkProperty(PROPERTY_APPROVALFORRESOLVETICKET, null, (Boolean)parameterValue);
      }
      //handle property approvalForSetTicketDueDate
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORSETTICKETDUEDATE);
      if (parameterValue != null)
      {
         m_approvalForSetTicketDueDate = checkProperty(PROPERTY_APPROVALFORSETTICKETDUEDATE, null, (Boolean)parameterValue);
      }
      //handle property approvalForSetTicketResponsibleContact
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT);
      if (parameterValue != null)
      {
         m_approvalForSetTicketResponsibleContact = checkProperty(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, null, (Boolean)parameterValue);
      }
      //handle property approvalForStartTicket
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORSTARTTICKET);
      if (parameterValue != null)
      {
         m_approvalForStartTicket = checkProperty(PROPERTY_APPROVALFORSTARTTICKET, null, (Boolean)parameterValue);
      }
      //handle property duplicates
      parameterValue = defaultValues.remove(PROPERTY_DUPLICATES);
      // List properties never stay null. A missing key produces a new empty DataList; otherwise
      // the supplied list passes through checkProperty. The cast does not verify element types.
      m_duplicates = parameterValue != null
            ? checkProperty(PROPERTY_DUPLICATES, null, (DataList<PDORef<? extends PersistableDataObject>>)parameterValue)
            : new DataList<>();
      //handle property externalID
      parameterValue = defaultValues.remove(PROPERTY_EXTERNALID);
      if (parameterValue != null)
      {
         m_externalID = checkProperty(PROPERTY_EXTERNALID, null, (String)parameterValue);
      }
      //handle property identifier
      parameterValue = defaultValues.remove(PROPERTY_IDENTIFIER);
      if (parameterValue != null)
      {
         m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String)parameterValue);
      }
      //handle property number
      parameterValue = defaultValues.remove(PROPERTY_NUMBER);
      if (parameterValue != null)
      {
         m_number = checkProperty(PROPERTY_NUMBER, null, (String)parameterValue);
      }
      //handle property plannedExecutionDateOfAssignee
      parameterValue = defaultValues.remove(PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE);
      if (parameterValue != null)
      {
         m_plannedExecutionDateOfAssignee = checkProperty(PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE, null, (DateTime)parameterValue);
      }
      //handle property priority
      parameterValue = defaultValues.remove(PROPERTY_PRIORITY);
      // Priority, severity, type and assignmentStatus fall back to the platform default when their
      // key is absent. For example, a map holding only number "T-17" sets m_number to T-17.
      // Priority is then taken from the default under "priority", which the static table sets to
      // Priority.NORMAL.
      if (parameterValue != null)
      {
         m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority)parameterValue);
      }
      else
      {
         //explicitly set platform default value
         m_priority = (Priority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
      }
      //handle property recordedAt
      parameterValue = defaultValues.remove(PROPERTY_RECORDEDAT);
      if (parameterValue != null)
      {
         // The wildcard cast accepts a reference to any persistable type; only the raw PDORef
         // class is checked.
         m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null,
               (PDORef<? extends PersistableDataObject>)parameterValue);
      }
      //handle property recordedBy
      parameterValue = defaultValues.remove(PROPERTY_RECORDEDBY);
      if (parameterValue != null)
      {
         m_recordedBy = checkProperty(PROPERTY_RECORDEDBY, null, (ContactRef)parameterValue);
      }
      //handle property remarks
      parameterValue = defaultValues.remove(PROPERTY_REMARKS);
      // The value returned by checkProperty is cast to ContentDataList, so it must be one, or
      // ClassCastException is thrown. With no value, a new ContentDataList bound to this ticket is
      // created.
      m_remarks = parameterValue != null ? (ContentDataList<TicketWorkflowRemark>)checkProperty(PROPERTY_REMARKS, null,
            (DataList<TicketWorkflowRemark>)parameterValue) : new ContentDataList<>(this);
      //handle property reopenedOn
      parameterValue = defaultValues.remove(PROPERTY_REOPENEDON);
      if (parameterValue != null)
      {
         m_reopenedOn = checkProperty(PROPERTY_REOPENEDON, null, (DateTime)parameterValue);
      }
      //handle property reportedBy
      parameterValue = defaultValues.remove(PROPERTY_REPORTEDBY);
      if (parameterValue != null)
      {
         m_reportedBy = checkProperty(PROPERTY_REPORTEDBY, null, (ContactRef)parameterValue);
      }
      //handle property reportedOn
      parameterValue = defaultValues.remove(PROPERTY_REPORTEDON);
      if (parameterValue != null)
      {
         m_reportedOn = checkProperty(PROPERTY_REPORTEDON, null, (DateTime)parameterValue);
      }
      //handle property requiresClosing
      parameterValue = defaultValues.remove(PROPERTY_REQUIRESCLOSING);
      if (parameterValue != null)
      {
         m_requiresClosing = checkProperty(PROPERTY_REQUIRESCLOSING, null, (Boolean)parameterValue);
      }
      //handle property requiresVerification
      parameterValue = defaultValues.remove(PROPERTY_REQUIRESVERIFICATION);
      if (parameterValue != null)
      {
         m_requiresVerification = checkProperty(PROPERTY_REQUIRESVERIFICATION, null, (Boolean)parameterValue);
      }
      //handle property resolution
      parameterValue = defaultValues.remove(PROPERTY_RESOLUTION);
      if (parameterValue != null)
      {
         m_resolution = checkProperty(PROPERTY_RESOLUTION, null, (TicketResolutionStatus)parameterValue);
      }
      //handle property severity
      parameterValue = defaultValues.remove(PROPERTY_SEVERITY);
      if (parameterValue != null)
      {
         m_severity = checkProperty(PROPERTY_SEVERITY, null, (Severity)parameterValue);
      }
      else
      {
         //explicitly set platform default value
         m_severity = (Severity)_getPlatformDefaultAndUpdateState(PROPERTY_SEVERITY);
      }
      //handle property type
      parameterValue = defaultValues.remove(PROPERTY_TYPE);
      if (parameterValue != null)
      {
         m_type = checkProperty(PROPERTY_TYPE, null, (TicketType)parameterValue);
      }
      else
      {
         //explicitly set platform default value
         m_type = (TicketType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
      }
      //handle property numberOfPlannedExecutionDates
      parameterValue = defaultValues.remove(PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES);
      // Counters that have no entry in the defaults table fall back to the literal 0L instead of a
      // platform default lookup.
      if (parameterValue != null)
      {
         m_numberOfPlannedExecutionDates = checkProperty(PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES, null, (Long)parameterValue);
      }
      else
      {
         //explicitly set default value
         m_numberOfPlannedExecutionDates = 0L;
      }
      //handle property plannedExecutionDate
      parameterValue = defaultValues.remove(PROPERTY_PLANNEDEXECUTIONDATE);
      if (parameterValue != null)
      {
         m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null, (DateTime)parameterValue);
      }
      //handle property smartListElements
      parameterValue = defaultValues.remove(PROPERTY_SMARTLISTELEMENTS);
      // Same empty-list fallback as duplicates, and the element types are likewise unchecked.
      m_smartListElements = parameterValue != null
            ? checkProperty(PROPERTY_SMARTLISTELEMENTS, null,
                  (DataList<IDORef<SmartList, SmartListElement>>)parameterValue)
            : new DataList<>();
      //handle property approvalForApproveAssignment
      parameterValue = defaultValues.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
      if (parameterValue != null)
      {
         m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean)parameterValue);
      }
      //handle property assignedBy
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNEDBY);
      if (parameterValue != null)
      {
         m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, (ContactRef)parameterValue);
      }
      //handle property assignedOn
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNEDON);
      if (parameterValue != null)
      {
         m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, (DateTime)parameterValue);
      }
      //handle property assignedTo
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNEDTO);
      if (parameterValue != null)
      {
         m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef)parameterValue);
      }
      //handle property assignmentAcceptedOn
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNMENTACCEPTEDON);
      if (parameterValue != null)
      {
         m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, (DateTime)parameterValue);
      }
      //handle property assignmentRejectedOn
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNMENTREJECTEDON);
      if (parameterValue != null)
      {
         m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, (DateTime)parameterValue);
      }
      //handle property assignmentStatus
      parameterValue = defaultValues.remove(PROPERTY_ASSIGNMENTSTATUS);
      if (parameterValue != null)
      {
         m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus)parameterValue);
      }
      else
      {
         //explicitly set platform default value
         m_assignmentStatus = (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
      }
      //handle property hasReassigned
      parameterValue = defaultValues.remove(PROPERTY_HASREASSIGNED);
      // hasReassigned falls back to FALSE, matching _setupPropertyDefaults.
      if (parameterValue != null)
      {
         m_hasReassigned = checkProperty(PROPERTY_HASREASSIGNED, null, (Boolean)parameterValue);
      }
      else
      {
         //explicitly set default value
         m_hasReassigned = Boolean.FALSE;
      }
      //handle property attachments
      parameterValue = defaultValues.remove(PROPERTY_ATTACHMENTS);
      // Same rule as remarks: a supplied list must come out of checkProperty as a ContentDataList,
      // and a missing one becomes a new list bound to this ticket.
      m_attachments = parameterValue != null
            ? (ContentDataList<Attachment>)checkProperty(PROPERTY_ATTACHMENTS, null,
                  (DataList<Attachment>)parameterValue)
            : new ContentDataList<>(this);
      //handle property estimatedTime
      parameterValue = defaultValues.remove(PROPERTY_ESTIMATEDTIME);
      if (parameterValue != null)
      {
         m_estimatedTime = checkProperty(PROPERTY_ESTIMATEDTIME, null, (Quantity<UnitOfTime>)parameterValue);
      }
      //handle property statusUpdateCount
      parameterValue = defaultValues.remove(PROPERTY_STATUSUPDATECOUNT);
      if (parameterValue != null)
      {
         m_statusUpdateCount = checkProperty(PROPERTY_STATUSUPDATECOUNT, null, (Long)parameterValue);
      }
      else
      {
         //explicitly set default value
         m_statusUpdateCount = 0L;
      }
      //handle property quoteCount
      parameterValue = defaultValues.remove(PROPERTY_QUOTECOUNT);
      if (parameterValue != null)
      {
         m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null, (Long)parameterValue);
      }
      else
      {
         //explicitly set default value
         m_quoteCount = 0L;
      }
      //handle property sharedCount
      parameterValue = defaultValues.remove(PROPERTY_SHAREDCOUNT);
      if (parameterValue != null)
      {
         m_sharedCount = checkProperty(PROPERTY_SHAREDCOUNT, null, (Long)parameterValue);
      }
      else
      {
         //explicitly set default value
         m_sharedCount = 0L;
      }
   }

   /**
    * Clone copy constructor
    * 
    * @param other The other.
    * @param depth The depth.
    */
   protected Ticket(Ticket other, int depth)
   {
      // Copy constructor used by _createClone. The flag, string, counter, priority, severity, type
      // and assignment status fields are copied by reference, as are recordedAt and both time
      // estimates. Dates, contact references, resolution and the four lists go through
      // N4Object.cloneCopy with the same depth and then through checkProperty. The fields sent
      // through cloneCopy here are exactly the ones passed to checkForObserving in
      // observingChanged.
      super(other, depth);
      m_accumulatedEstimatedTime = other.m_accumulatedEstimatedTime;
      m_approvalForAssignReassign = other.m_approvalForAssignReassign;
      m_approvalForCloseTicket = other.m_approvalForCloseTicket;
      m_approvalForFailTicketVerification = other.m_approvalForFailTicketVerification;
      m_approvalForReopenTicket = other.m_approvalForReopenTicket;
      m_approvalForResolveTicket = other.m_approvalForResolveTicket;
      m_approvalForSetTicketDueDate = other.m_approvalForSetTicketDueDate;
      m_approvalForSetTicketResponsibleContact = other.m_approvalForSetTicketResponsibleContact;
      m_approvalForStartTicket = other.m_approvalForStartTicket;
      m_duplicates = checkProperty(PROPERTY_DUPLICATES, null, N4Object.cloneCopy(other.m_duplicates, depth));
      m_externalID = other.m_externalID;
      m_identifier = other.m_identifier;
      m_number = other.m_number;
      m_plannedExecutionDateOfAssignee = checkProperty(PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE, null,
            N4Object.cloneCopy(other.m_plannedExecutionDateOfAssignee, depth));
      m_priority = other.m_priority;
      // recordedAt is assigned rather than passed through cloneCopy, so the clone and its source
      // hold the same PDORef object.
      m_recordedAt = other.m_recordedAt;
      m_recordedBy = checkProperty(PROPERTY_RECORDEDBY, null, N4Object.cloneCopy(other.m_recordedBy, depth));
      m_remarks = checkProperty(PROPERTY_REMARKS, null, N4Object.cloneCopy(other.m_remarks, depth));
      m_reopenedOn = checkProperty(PROPERTY_REOPENEDON, null, N4Object.cloneCopy(other.m_reopenedOn, depth));
      m_reportedBy = checkProperty(PROPERTY_REPORTEDBY, null, N4Object.cloneCopy(other.m_reportedBy, depth));
      m_reportedOn = checkProperty(PROPERTY_REPORTEDON, null, N4Object.cloneCopy(other.m_reportedOn, depth));
      m_requiresClosing = other.m_requiresClosing;
      m_requiresVerification = other.m_requiresVerification;
      m_resolution = checkProperty(PROPERTY_RESOLUTION, null, N4Object.cloneCopy(other.m_resolution, depth));
      m_severity = other.m_severity;
      m_type = other.m_type;
      m_numberOfPlannedExecutionDates = other.m_numberOfPlannedExecutionDates;
      m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null,
            N4Object.cloneCopy(other.m_plannedExecutionDate, depth));
      m_smartListElements = checkProperty(PROPERTY_SMARTLISTELEMENTS, null,
            N4Object.cloneCopy(other.m_smartListElements, depth));
      m_approvalForApproveAssignment = other.m_approvalForApproveAssignment;
      m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, N4Object.cloneCopy(other.m_assignedBy, depth));
      m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, N4Object.cloneCopy(other.m_assignedOn, depth));
      m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, N4Object.cloneCopy(other.m_assignedTo, depth));
      m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null,
            N4Object.cloneCopy(other.m_assignmentAcceptedOn, depth));
      m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null,
            N4Object.cloneCopy(other.m_assignmentRejectedOn, depth));
      m_assignmentStatus = other.m_assignmentStatus;
      m_hasReassigned = other.m_hasReassigned;
      m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, N4Object.cloneCopy(other.m_attachments, depth));
      m_estimatedTime = other.m_estimatedTime;
      m_statusUpdateCount = other.m_statusUpdateCount;
      m_quoteCount = other.m_quoteCount;
      m_sharedCount = other.m_sharedCount;
   }

   /**
    * Constructor setting attributes to their default values
    */
   public Ticket()
   {
      // super() runs first, then the defaults. The four final lists are created here because
      // _setupPropertyDefaults cannot assign final fields.
      super();
      _setupPropertyDefaults();
      m_duplicates = new DataList<>();
      m_remarks = new ContentDataList<>(this);
      m_smartListElements = new DataList<>();
      m_attachments = new ContentDataList<>(this);
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "jobs_ticket";
   }

   public static Promise<Ticket, ?> loadByID(String id)
   {
      // Loads a ticket by id from the collection given by getN4URI, and so from the current
      // organization context. The promise's error type is left as a wildcard.
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   @Override
   public PDORef<Ticket> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(TicketDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      // Unlike getN4URI, this uses the ticket's own space organization from getSpaceOrg together
      // with its id. It therefore does not depend on the current context.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_ticket", getID());
   }

   /**
    * Compares each field this class adds with CompareHelper.strictOrLooseEquals, passing
    * strictEquals through, and returns false at the first mismatch. Only when all of them match
    * does it ask the superclass. For example, two tickets identical except for m_sharedCount 3
    * versus 4 pass every check up to the last one, then return false without calling
    * super.attributesEquals.
    */
   protected boolean attributesEquals(Ticket other, boolean strictEquals)
   {
      if (!CompareHelper.strictOrLooseEquals(m_accumulatedEstimatedTime, other.m_accumulatedEstimatedTime,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForAssignReassign, other.m_approvalForAssignReassign,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForCloseTicket, other.m_approvalForCloseTicket,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForFailTicketVerification,
            other.m_approvalForFailTicketVerification, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForReopenTicket, other.m_approvalForReopenTicket,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForResolveTicket, other.m_approvalForResolveTicket,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForSetTicketDueDate, other.m_approvalForSetTicketDueDate,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForSetTicketResponsibleContact,
            other.m_approvalForSetTicketResponsibleContact, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForStartTicket, other.m_approvalForStartTicket,
            strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_duplicates, other.m_duplicates, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_externalID, other.m_externalID, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_number, other.m_number, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_plannedExecutionDateOfAssignee,
            other.m_plannedExecutionDateOfAssignee, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_recordedAt, other.m_recordedAt, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_recordedBy, other.m_recordedBy, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_remarks, other.m_remarks, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_reopenedOn, other.m_reopenedOn, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_reportedBy, other.m_reportedBy, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_reportedOn, other.m_reportedOn, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_requiresClosing, other.m_requiresClosing, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_requiresVerification, other.m_requiresVerification, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_resolution, other.m_resolution, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_severity, other.m_severity, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_numberOfPlannedExecutionDates,
            other.m_numberOfPlannedExecutionDates, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_plannedExecutionDate, other.m_plannedExecutionDate, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_smartListElements, other.m_smartListElements, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment,
            other.m_approvalForApproveAssignment, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignedBy, other.m_assignedBy, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignedOn, other.m_assignedOn, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, other.m_assignmentAcceptedOn, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, other.m_assignmentRejectedOn, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, other.m_assignmentStatus, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_hasReassigned, other.m_hasReassigned, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_attachments, other.m_attachments, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_estimatedTime, other.m_estimatedTime, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount, other.m_statusUpdateCount, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_quoteCount, other.m_quoteCount, strictEquals))
      {
         return false;
      }
      else if (!CompareHelper.strictOrLooseEquals(m_sharedCount, other.m_sharedCount, strictEquals))
      {
         return false;
      }
      else
      {
         // Reached only after every field of this class has matched.
         return super.attributesEquals(other, strictEquals);
      }
   }

   @Override
   public boolean strictEquals(Object other)
   {
      // An identical reference returns true at once. Otherwise the argument must be a Ticket,
      // subclasses included, and is compared field by field in strict mode.
      return (this == other || (other != null && other instanceof Ticket && attributesEquals((Ticket)other, true)));
   }

   @Override
   protected void observingChanged(boolean isObserving)
   {
      // Forwards the observing state to each object-valued field under its property name. The
      // Boolean, String and Long fields are not passed, and neither are priority, severity, type,
      // assignment status, recordedAt or the time estimates. The superclass call comes last.
      checkForObserving(isObserving, PROPERTY_DUPLICATES, m_duplicates);
      checkForObserving(isObserving, PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE, m_plannedExecutionDateOfAssignee);
      checkForObserving(isObserving, PROPERTY_RECORDEDBY, m_recordedBy);
      checkForObserving(isObserving, PROPERTY_REMARKS, m_remarks);
      checkForObserving(isObserving, PROPERTY_REOPENEDON, m_reopenedOn);
      checkForObserving(isObserving, PROPERTY_REPORTEDBY, m_reportedBy);
      checkForObserving(isObserving, PROPERTY_REPORTEDON, m_reportedOn);
      checkForObserving(isObserving, PROPERTY_RESOLUTION, m_resolution);
      checkForObserving(isObserving, PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate);
      checkForObserving(isObserving, PROPERTY_SMARTLISTELEMENTS, m_smartListElements);
      checkForObserving(isObserving, PROPERTY_ASSIGNEDBY, m_assignedBy);
      checkForObserving(isObserving, PROPERTY_ASSIGNEDON, m_assignedOn);
      checkForObserving(isObserving, PROPERTY_ASSIGNEDTO, m_assignedTo);
      checkForObserving(isObserving, PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
      checkForObserving(isObserving, PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
      checkForObserving(isObserving, PROPERTY_ATTACHMENTS, m_attachments);
      super.observingChanged(isObserving);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // Builds the display info through a JSONTransformator transform selected by a literal name,
      // applied to this ticket, and casts the result. The name string embeds the class name, so it
      // does not follow a rename of the class.
      return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Ticket##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      // Same approach as the display info above, using the ##DisplayObject transform name and a
      // DisplayObject cast.
      return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Ticket##DisplayObject", this, true, null);
   }

   // region serializing/deserializing

   @Override
   protected void serializeToNFON(NFONSerializerAPI out) throws IOException
   {
      // Each nullable field is read once into a local and written only when it is not null, so
      // null properties produce no entry. The null check and the write see the same value.
      Quantity<UnitOfTime> accumulatedEstimatedTime = m_accumulatedEstimatedTime;
      if (accumulatedEstimatedTime != null)
      {
         out.serializeValue(PROPERTY_ACCUMULATEDESTIMATEDTIME, accumulatedEstimatedTime);
      }
      Boolean approvalForAssignReassign = m_approvalForAssignReassign;
      if (approvalForAssignReassign != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORASSIGNREASSIGN, approvalForAssignReassign);
      }
      Boolean approvalForCloseTicket = m_approvalForCloseTicket;
      if (approvalForCloseTicket != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORCLOSETICKET, approvalForCloseTicket);
      }
      Boolean approvalForFailTicketVerification = m_approvalForFailTicketVerification;
      if (approvalForFailTicketVerification != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, approvalForFailTicketVerification);
      }
      Boolean approvalForReopenTicket = m_approvalForReopenTicket;
      if (approvalForReopenTicket != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORREOPENTICKET, approvalForReopenTicket);
      }
      Boolean approvalForResolveTicket = m_approvalForResolveTicket;
      if (approvalForResolveTicket != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORRESOLVETICKET, approvalForResolveTicket);
      }
      Boolean approvalForSetTicketDueDate = m_approvalForSetTicketDueDate;
      if (approvalForSetTicketDueDate != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORSETTICKETDUEDATE, approvalForSetTicketDueDate);
      }
      Boolean approvalForSetTicketResponsibleContact = m_approvalForSetTicketResponsibleContact;
      if (approvalForSetTicketResponsibleContact != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, approvalForSetTicketResponsibleContact);
      }
      Boolean approvalForStartTicket = m_approvalForStartTicket;
      if (approvalForStartTicket != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORSTARTTICKET, approvalForStartTicket);
      }
      // List fields are written without a null check. The constructors supply an empty list
      // whenever none is given.
      out.serializeValue(PROPERTY_DUPLICATES, m_duplicates);
      String externalID = m_externalID;
      if (externalID != null)
      {
         out.serializeValue(PROPERTY_EXTERNALID, externalID);
      }
      String identifier = m_identifier;
      if (identifier != null)
      {
         out.serializeValue(PROPERTY_IDENTIFIER, identifier);
      }
      String number = m_number;
      if (number != null)
      {
         out.serializeValue(PROPERTY_NUMBER, number);
      }
      DateTime plannedExecutionDateOfAssignee = m_plannedExecutionDateOfAssignee;
      if (plannedExecutionDateOfAssignee != null)
      {
         out.serializeValue(PROPERTY_PLANNEDEXECUTIONDATEOFASSIGNEE, plannedExecutionDateOfAssignee);
      }
      Priority priority = m_priority;
      if (priority != null)
      {
         out.serializeValue(PROPERTY_PRIORITY, priority);
      }
      PDORef<? extends PersistableDataObject> recordedAt = m_recordedAt;
      if (recordedAt != null)
      {
         out.serializeValue(PROPERTY_RECORDEDAT, recordedAt);
      }
      ContactRef recordedBy = m_recordedBy;
      if (recordedBy != null)
      {
         out.serializeValue(PROPERTY_RECORDEDBY, recordedBy);
      }
      // Remarks are written unconditionally, like the other list fields, so an empty list still
      // produces an entry.
      out.serializeValue(PROPERTY_REMARKS, m_remarks);
      DateTime reopenedOn = m_reopenedOn;
      if (reopenedOn != null)
      {
         out.serializeValue(PROPERTY_REOPENEDON, reopenedOn);
      }
      ContactRef reportedBy = m_reportedBy;
      if (reportedBy != null)
      {
         out.serializeValue(PROPERTY_REPORTEDBY, reportedBy);
      }
      DateTime reportedOn = m_reportedOn;
      if (reportedOn != null)
      {
         out.serializeValue(PROPERTY_REPORTEDON, reportedOn);
      }
      Boolean requiresClosing = m_requiresClosing;
      if (requiresClosing != null)
      {
         out.serializeValue(PROPERTY_REQUIRESCLOSING, requiresClosing);
      }
      Boolean requiresVerification = m_requiresVerification;
      if (requiresVerification != null)
      {
         out.serializeValue(PROPERTY_REQUIRESVERIFICATION, requiresVerification);
      }
      TicketResolutionStatus resolution = m_resolution;
      if (resolution != null)
      {
         out.serializeValue(PROPERTY_RESOLUTION, resolution);
      }
      Severity severity = m_severity;
      if (severity != null)
      {
         out.serializeValue(PROPERTY_SEVERITY, severity);
      }
      TicketType type = m_type;
      if (type != null)
      {
         out.serializeValue(PROPERTY_TYPE, type);
      }
      out.serializeValue(PROPERTY_SMARTLISTELEMENTS, m_smartListElements);
      Boolean approvalForApproveAssignment = m_approvalForApproveAssignment;
      if (approvalForApproveAssignment != null)
      {
         out.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, approvalForApproveAssignment);
      }
      ContactRef assignedBy = m_assignedBy;
      if (assignedBy != null)
      {
         out.serializeValue(PROPERTY_ASSIGNEDBY, assignedBy);
      }
      DateTime assignedOn = m_assignedOn;
      if (assignedOn != null)
      {
         out.serializeValue(PROPERTY_ASSIGNEDON, assignedOn);
      }
      ContactRef assignedTo = m_assignedTo;
      if (assignedTo != null)
      {
         out.serializeValue(PROPERTY_ASSIGNEDTO, assignedTo);
      }
      DateTime assignmentAcceptedOn = m_assignmentAcceptedOn;
      if (assignmentAcceptedOn != null)
      {
         out.serializeValue(PROPERTY_ASSIGNMENTACCEPTEDON, assignmentAcceptedOn);
      }
      DateTime assignmentRejectedOn = m_assignmentRejectedOn;
      if (assignmentRejectedOn != null)
      {
         out.serializeValue(PROPERTY_ASSIGNMENTREJECTEDON, assignmentRejectedOn);
      }
      AssignmentStatus assignmentStatus = m_assignmentStatus;
      if (assignmentStatus != null)
      {
         out.serializeValue(PROPERTY_ASSIGNMENTSTATUS, assignmentStatus);
      }
      Boolean hasReassigned = m_hasReassigned;
      if (hasReassigned != null)
      {
         out.serializeValue(PROPERTY_HASREASSIGNED, hasReassigned);
      }
      Quantity<UnitOfTime> estimatedTime = m_estimatedTime;
      if (estimatedTime != null)
      {
         out.serializeValue(PROPERTY_ESTIMATEDTIME, estimatedTime);
      }
      // Attachments are the last field of this class written. Everything from the superclass
      // follows after them.
      out.serializeValue(PROPERTY_ATTACHMENTS, m_attachments);
      // Because this call comes last, the superclass fields appear in the output after all of this
      // class's fields.
      super.serializeToNFON(out);
   }

   @Override
   public void toNFON(NFONSerializerAPI out) throws IOException
   {
      // Writes the @type entry before any property, then the fields through serializeToNFON. The
      // type string is the literal n4.metacompany.jobs.Ticket.
      out.serializeValue("@type", "n4.metacompany.jobs.Ticket");
      serializeToNFON(out);
   }

   // endregion

   // mapping of properties to the commands that change them

   private static final MappingCommandHint[] classDirectPathForMappings = {
         MappingCommandHint.TICKET_UPDATETICKET, MappingCommandHint.TICKET_SETTICKETRESPONSIBLECONTACT };

   /**
    * Builds a new Mapping on every call, with one MappingEntry per property path, listed
    * alphabetically. A VALUE entry holds one array of command definitions followed by two nulls. A
    * COLLECTION entry has three slots, which in the entries below hold update, add and remove
    * commands by name, with null where there is none. Each definition gives the command class, its
    * parameter entries, a hint, the persistence operation, two booleans, the method name, a third
    * boolean, a null and an optional secondary list.
    */
   private static Mapping getClassCommandMappings()
   {
      // Notable routings: data maps to DataBagModificationCommand with a CHANGESET parameter named
      // changes. dependsOn adds through AddSubTicketsCommand or AddJobDependencyCommand and
      // removes through their counterparts. The manual progress, pace and risk paths share
      // commands with their progressKPIs twins. Parameter names can differ from paths, for example
      // scheduledDuration passes duration. Each processing flag routes to
      // UpdateProcessingSettingsCommand under its own name.
      return new Mapping(new MappingEntry[] {
            new MappingEntry("adjustTimeline", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "adjustTimeline") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("attachments", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
                        MappingCommandHint.TICKET_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null,
                        new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                              "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
                        MappingCommandHint.TICKET_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null,
                        null) }) }),
            new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
                        MappingCommandHint.TICKET_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) },
                  null, null) }),
            new MappingEntry("dependsOn", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                  new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.AddSubTicketsCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "subTickets") },
                              MappingCommandHint.TICKET_ADDSUBTICKETS, PersistenceOperation.OTHER, true, false, "addSubTickets", true, null,
                              s_allowedSecondaryCommands_addSubTickets),
                        new MappingCommandDefinition("n4.metacompany.jobs.commands.AddJobDependencyCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
                              MappingCommandHint.TICKET_ADDDEPENDENCY, PersistenceOperation.OTHER, true, false, "addDependency", false, null, null) },
                  new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.RemoveSubTicketsCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "subTickets") },
                              MappingCommandHint.TICKET_REMOVESUBTICKETS, PersistenceOperation.OTHER, true, false, "removeSubTickets", true, null,
                              null),
                        new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveJobDependencyCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
                              MappingCommandHint.TICKET_REMOVEDEPENDENCY, PersistenceOperation.OTHER, true, false, "removeDependency", false, null,
                              null) }) }),
            new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.UpdateTicketCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
                        MappingCommandHint.TICKET_UPDATETICKET, PersistenceOperation.OTHER, true, false, "updateTicket", false, null, null) },
                  null, null) }),
            new MappingEntry("dueDate", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketDueDateCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dueDate") },
                        MappingCommandHint.TICKET_SETTICKETDUEDATE, PersistenceOperation.OTHER, false, false, "setTicketDueDate", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("hasCancelledItems", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hasCancelledItems") },
                        MappingCommandHint.TICKET_SETHASCANCELLEDITEMS, PersistenceOperation.OTHER, true, false, "setHasCancelledItems", false,
                        null, null) },
                  null, null) }),
            new MappingEntry("manualProgressIndicator", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
                        MappingCommandHint.TICKET_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false,
                        null, null) },
                  null, null) }),
            new MappingEntry("manualProgressPace", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
                        MappingCommandHint.TICKET_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("manualRiskAssessment", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
                        MappingCommandHint.TICKET_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("name", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.UpdateTicketCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") },
                        MappingCommandHint.TICKET_UPDATETICKET, PersistenceOperation.OTHER, true, false, "updateTicket", false, null, null) },
                  null, null) }),
            new MappingEntry("priority", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketPriorityCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priority") },
                        MappingCommandHint.TICKET_SETPRIORITY, PersistenceOperation.OTHER, true, false, "setPriority", false, null, null) },
                  null, null) }),
            new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
                        MappingCommandHint.TICKET_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false,
                        null, null) },
                  null, null) }),
            new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
                        MappingCommandHint.TICKET_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
                        MappingCommandHint.TICKET_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("recordedFor", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRecordedForCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor") },
                        MappingCommandHint.TICKET_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("references", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
                        MappingCommandHint.TICKET_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null,
                        null) },
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
                        MappingCommandHint.TICKET_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) },
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
                        MappingCommandHint.TICKET_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null,
                        null) }) }),
            new MappingEntry("reportedBy", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketReportedByCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reportedBy") },
                        MappingCommandHint.TICKET_SETREPORTEDBY, PersistenceOperation.OTHER, true, false, "setReportedBy", false, null, null) },
                  null, null) }),
            new MappingEntry("reportedOn", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketReportedByCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reportedOn") },
                        MappingCommandHint.TICKET_SETREPORTEDBY, PersistenceOperation.OTHER, true, false, "setReportedBy", false, null, null) },
                  null, null) }),
            new MappingEntry("responsibleContact", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketResponsibleContactCommand",
                              new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") },
                              MappingCommandHint.TICKET_SETTICKETRESPONSIBLECONTACT, PersistenceOperation.OTHER, true, false,
                              "setTicketResponsibleContact", false, null, null) },
                  null, null) }),
            new MappingEntry("scheduledDuration", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobScheduledDurationCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration") },
                        MappingCommandHint.TICKET_SETSCHEDULEDDURATION, PersistenceOperation.OTHER, false, false, "setScheduledDuration", false,
                        null, null) },
                  null, null) }),
            new MappingEntry("scheduledValue", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobScheduledValueCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value") },
                        MappingCommandHint.TICKET_SETSCHEDULEDVALUE, PersistenceOperation.OTHER, false, false, "setScheduledValue", false, null,
                        null) },
                  null, null) }),
            new MappingEntry("severity", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketSeverityCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "severity") },
                        MappingCommandHint.TICKET_SETSEVERITY, PersistenceOperation.OTHER, true, false, "setSeverity", false, null, null) },
                  null, null) }),
            new MappingEntry("startAutomatically", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startAutomatically") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("strictProcess", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "strictProcess") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("tags", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
                        MappingCommandHint.TICKET_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) },
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
                        MappingCommandHint.TICKET_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) }),
            new MappingEntry("trackAvailabilityOfResources", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackAvailabilityOfResources") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackBudget", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackBudget") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackMilestoneCompletion", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackMilestoneCompletion") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackMilestoneQuality", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackMilestoneQuality") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackProgress", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackProgress") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackResources", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackResources") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackStepCompletion", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackStepCompletion") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackStepQuality", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackStepQuality") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackTimeLine", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackTimeLine") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }),
            new MappingEntry("trackToDos", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackToDos") },
                              MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false,
                              "updateProcessingSettings", false, null, null),
                        new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackToDos") },
                              MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false,
                              "updateProcessingSettings", false, null, null) },
                  null, null) }),
            new MappingEntry("trackValues", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                  new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackValues") },
                        MappingCommandHint.TICKET_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings",
                        false, null, null) },
                  null, null) }) });
   }

   @Override
   protected String getTypeShortName()
   {
      // This jobs_ticket literal is the same one that getN4URI, getTargetURI and the static
      // command targets build into their URIs. Changing one without the others makes them
      // disagree.
      return "jobs_ticket";
   }

   /**
    * Entries take the form class name, #, method name, matching the method-name strings given to
    * the command constructors; CreateTicketCommand#create pairs with the create passed in
    * getCreateCommand. Static initializers run in textual order, so these arrays are filled after
    * the static block above. A static initializer placed earlier that read them would see null,
    * while instance methods and getClassCommandMappings run later and see them filled.
    */
   protected static final String[] s_allowedSecondaryCommands_create = {
         "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
         "n4.coreservices.userenrichments.commands.AddPlannedExecutionDateCommand#addPlannedExecutionDate",
         "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute",
         "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
         "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
         "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
         "n4.metacompany.common.commands.SetEstimatedTimeCommand#setEstimatedTime",
         "n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
         "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
         "n4.metacompany.common.commands.RecordIncomeCommand#recordIncome", "n4.metacompany.common.commands.AddPollCommand#addPoll",
         "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
         "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
         "n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate", "n4.metacompany.common.commands.AddTagsCommand#addTags",
         "n4.metacompany.common.commands.RecordTimeCommand#recordTime", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
         "n4.metacompany.common.commands.AddQuoteCommand#addQuote", "n4.metacompany.common.commands.AddShareCommand#addShare",
         "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
   };

   /**
    * Used by getAddSubTicketsCommand and by the dependsOn mapping entry, so editing it affects
    * both paths.
    */
   protected static final String[] s_allowedSecondaryCommands_addSubTickets = {
         "n4.metacompany.jobs.tickets.commands.CreateTicketCommand#create"
   };

   /**
    * Lets the planned execution date command accompany getAssignCommand. getReassignCommand
    * declares no such list.
    */
   protected static final String[] s_allowedSecondaryCommands_assign = {
         "n4.coreservices.userenrichments.commands.AddPlannedExecutionDateCommand#addPlannedExecutionDate"
   };

   /**
    * Used only by getReopenTicketCommand. Its single entry names the addSubTickets method used in
    * getAddSubTicketsCommand.
    */
   protected static final String[] s_allowedSecondaryCommands_reopenTicket = {
         "n4.metacompany.jobs.tickets.commands.AddSubTicketsCommand#addSubTickets"
   };
}

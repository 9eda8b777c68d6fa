/*
 * Builds command objects that act on one referenced MoneyTransfer. Each factory method packs its
 * arguments into a new string-keyed parameter map and passes that map, a command class name and a
 * method name to a BatchableQueueableCommand, SecondaryBatchQueueCommand or
 * PrimarySecondaryBatchQueueCommand whose target is this reference. Most factories then list some
 * of the arguments as apply-command parameters, but the star, mute, like and archive toggles list
 * none. Overloads come in pairs, and the shorter one leaves map keys out rather than storing
 * nulls. The methods only build and return commands, while cloning and display info pass through
 * the parent reference class so that copies keep this subclass type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to a MoneyTransfer: the generic argument fixes the referenced object type for
 * PDORef, and every factory below hands this reference to its command as the target.
 */
public class MoneyTransferDORef extends PDORef<MoneyTransfer>
{
   /**
    * Changing this value makes instances serialized before the change fail to deserialize under
    * standard Java serialization.
    */
   private static final long serialVersionUID = 20190123111146087L;

   public MoneyTransferDORef()
   {
      super();
   }


   /**
    * Binds the reference to the given transfer, display info and URI. getDisplayInfo later casts
    * the stored display info, so p_displayInfo is expected to be a MoneyTransferDisplayInfo.
    */
   public MoneyTransferDORef(MoneyTransfer p_pdo, DisplayInfo p_displayInfo, N4URI p_n4uri)
   {
      super(p_pdo, p_displayInfo, p_n4uri);
   }


   /**
    * Copy constructor used by _createClone; the clone mode goes unchanged to the parent
    * constructor, which interprets it.
    */
   protected MoneyTransferDORef(MoneyTransferDORef p_original, int p_cloneMode)
   {
      super(p_original, p_cloneMode);
   }


   /**
    * Narrows the parent's display info with a cast. A stored display info of another DisplayInfo
    * subclass throws ClassCastException here, and a null display info comes back as null.
    */
   public MoneyTransferDisplayInfo getDisplayInfo()
   {
      return (MoneyTransferDisplayInfo)super.getDisplayInfo();
   }


   /**
    * Builds the email-documents command for a sub-object. The sub-object goes into the map under
    * "subObject", but unlike the address and the document type it is not listed as an
    * apply-command parameter.
    */
   public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email p_address, N4BusinessDocumentClassType p_bizDocType, DORef<? extends ReferenceableDataObject> p_subObject)
   {
      // Each call makes a new map, so two commands built from this reference never share parameter
      // state. HashMap accepts null values, so a null argument is stored as an explicit null
      // entry.
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("address",p_address);
      parameters.put("bizDocumentType",p_bizDocType);
      parameters.put("subObject",p_subObject);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.EmailDocumentsCommand",PersistenceOperation.OTHER,"emailDocuments",true,parameters);
      // Lists the address and then the document type, each with code 128 and a null middle
      // argument. This is the same list as in the two-argument overload, so both variants apply
      // the same values.
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_address),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Same command as the three-argument version, except that the map has no "subObject" key at
    * all, so a reader of the map sees it as absent rather than null.
    */
   public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email p_address, N4BusinessDocumentClassType p_bizDocType)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("address",p_address);
      parameters.put("bizDocumentType",p_bizDocType);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.EmailDocumentsCommand",PersistenceOperation.OTHER,"emailDocuments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_address),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * SMS counterpart of the email builder: the phone takes the address's place under "phone", and
    * the command class is SmsDocumentsCommand with method "smsDocuments".
    */
   public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone p_phone, N4BusinessDocumentClassType p_bizDocType, DORef<? extends ReferenceableDataObject> p_subObject)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("phone",p_phone);
      parameters.put("bizDocumentType",p_bizDocType);
      parameters.put("subObject",p_subObject);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.SmsDocumentsCommand",PersistenceOperation.OTHER,"smsDocuments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_phone),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Same as the three-argument SMS builder without the "subObject" key.
    */
   public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone p_phone, N4BusinessDocumentClassType p_bizDocType)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("phone",p_phone);
      parameters.put("bizDocumentType",p_bizDocType);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.SmsDocumentsCommand",PersistenceOperation.OTHER,"smsDocuments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_phone),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Print builder: the printer is an IDORef to a Device2 exposing PrintingService. It is stored
    * under "printer" and applied ahead of the document type.
    */
   public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2,PrintingService> p_printer, N4BusinessDocumentClassType p_bizDocType, DORef<? extends ReferenceableDataObject> p_subObject)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("printer",p_printer);
      parameters.put("bizDocumentType",p_bizDocType);
      parameters.put("subObject",p_subObject);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.PrintDocumentsCommand",PersistenceOperation.OTHER,"printDocuments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_printer),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Same as the three-argument print builder without the "subObject" key.
    */
   public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2,PrintingService> p_printer, N4BusinessDocumentClassType p_bizDocType)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("printer",p_printer);
      parameters.put("bizDocumentType",p_bizDocType);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.documents.commands.PrintDocumentsCommand",PersistenceOperation.OTHER,"printDocuments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_printer),
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Unlike the email, SMS and print builders, this one's result type is a DataList of
    * DocumentPrintInfo. Only the document type is an apply parameter, since there is no
    * destination argument.
    */
   public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType p_bizDocType, DORef<? extends ReferenceableDataObject> p_subObject)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("bizDocumentType",p_bizDocType);
      parameters.put("subObject",p_subObject);
      BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this,"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",PersistenceOperation.OTHER,"getDocumentsToPrint",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Same as the two-argument form without the "subObject" key.
    */
   public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType p_bizDocType)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("bizDocumentType",p_bizDocType);
      BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this,"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",PersistenceOperation.OTHER,"getDocumentsToPrint",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_bizDocType)});
      return command;
   }


   /**
    * Star and unstar build the same StarCommand with method "star", and only the Boolean under
    * "isStarred" differs: TRUE here, FALSE in getUnstarCommand. No apply-command parameters are
    * set and the flag is false.
    */
   public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isStarred",Boolean.TRUE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.StarCommand",PersistenceOperation.OTHER,"star",false,parameters);
   }


   /**
    * Identical to getStarCommand except that "isStarred" is FALSE, so one command class handles
    * both directions.
    */
   public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isStarred",Boolean.FALSE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.StarCommand",PersistenceOperation.OTHER,"star",false,parameters);
   }


   /**
    * Mute and unmute share MuteCommand and the method "mute", and the "isMuted" Boolean picks the
    * direction.
    */
   public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isMuted",Boolean.TRUE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.MuteCommand",PersistenceOperation.OTHER,"mute",false,parameters);
   }


   /**
    * Same as getMuteCommand with "isMuted" set to FALSE.
    */
   public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isMuted",Boolean.FALSE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.MuteCommand",PersistenceOperation.OTHER,"mute",false,parameters);
   }


   /**
    * Like and unlike share LikeCommand and the method "like", and "isLiked" carries TRUE or FALSE.
    */
   public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isLiked",Boolean.TRUE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,parameters);
   }


   /**
    * Same as getLikeCommand with "isLiked" set to FALSE.
    */
   public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isLiked",Boolean.FALSE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,parameters);
   }


   /**
    * Archive and unarchive share ArchiveCommand and the method "archive", and "isArchived" carries
    * TRUE or FALSE.
    */
   public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isArchived",Boolean.TRUE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.ArchiveCommand",PersistenceOperation.OTHER,"archive",false,parameters);
   }


   /**
    * Same as getArchiveCommand with "isArchived" set to FALSE.
    */
   public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("isArchived",Boolean.FALSE);
      return new SecondaryBatchQueueCommand<Void,Void>(this,"n4.coreservices.userenrichments.commands.ArchiveCommand",PersistenceOperation.OTHER,"archive",false,parameters);
   }


   /**
    * Builds an add-comment command whose result type is ConversationItem. The originator is only a
    * map entry, so the comment text is the sole apply parameter.
    */
   public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String p_comment, ContactRef p_originator)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("comment",p_comment);
      parameters.put("originator",p_originator);
      SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this,"n4.metacompany.conversations.commands.AddCommentCommand",PersistenceOperation.OTHER,"addComment",false,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_comment)});
      return command;
   }


   /**
    * Same command with the "originator" key left out of the map.
    */
   public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String p_comment)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("comment",p_comment);
      SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this,"n4.metacompany.conversations.commands.AddCommentCommand",PersistenceOperation.OTHER,"addComment",false,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_comment)});
      return command;
   }


   public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String p_name, DateTime p_dueDate, ContactRef p_assignedTo, Status<JobStatusType> p_status)
   {
      // A null status is replaced with a new ACTIVE status before anything is stored, so neither
      // the map nor the apply list holds a null status. For example, getAddTodoCommand("Call
      // back", null, null, null) stores name "Call back", dueDate null, assignedTo null and an
      // ACTIVE status.
      if (p_status == null)
         p_status = new Status<JobStatusType>(JobStatusType.ACTIVE);
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("name",p_name);
      parameters.put("dueDate",p_dueDate);
      parameters.put("assignedTo",p_assignedTo);
      parameters.put("status",p_status);
      SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this,"n4.metacompany.jobs.commands.AddTodoCommand",PersistenceOperation.OTHER,"addTodo",false,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_name),
          new ApplyCommandParameter(128,null,p_status)});
      return command;
   }


   /**
    * Short form: it puts an ACTIVE status in the map itself but lists only the name as an apply
    * parameter, and it leaves out the "dueDate" and "assignedTo" keys entirely.
    */
   public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String p_name)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("name",p_name);
      parameters.put("status",new Status<JobStatusType>(JobStatusType.ACTIVE));
      SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this,"n4.metacompany.jobs.commands.AddTodoCommand",PersistenceOperation.OTHER,"addTodo",false,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_name)});
      return command;
   }


   /**
    * The whole tag list is one map entry and one apply parameter. This builds a
    * SecondaryBatchQueueCommand with the flag true, while getRemoveTagsCommand builds a
    * BatchableQueueableCommand.
    */
   public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> p_tags)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("tags",p_tags);
      SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this,"n4.metacompany.common.commands.AddTagsCommand",PersistenceOperation.OTHER,"addTags",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_tags)});
      return command;
   }


   /**
    * Removal counterpart of getAddTagsCommand, with the same "tags" key but the batchable command
    * type.
    */
   public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> p_tags)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("tags",p_tags);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.RemoveTagsCommand",PersistenceOperation.OTHER,"removeTags",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_tags)});
      return command;
   }


   /**
    * Command identifiers in "className#methodName" form that the add-attachments command receives
    * as its allowed secondary commands. The same static array is passed to each add-attachments
    * command built here.
    */
   protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument" , "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };


   /**
    * The only builder here that creates a PrimarySecondaryBatchQueueCommand, and the
    * allowed-secondary list is its extra last constructor argument.
    */
   public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> p_attachments)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("attachments",p_attachments);
      PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this,"n4.metacompany.common.commands.AddAttachmentsCommand",PersistenceOperation.OTHER,"addAttachments",true,parameters,s_allowedSecondaryCommands_addAttachments);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_attachments)});
      return command;
   }


   /**
    * Removal takes the same DataList of Attachment under the same "attachments" key, but builds a
    * plain BatchableQueueableCommand with no allowed-secondary list.
    */
   public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> p_attachments)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("attachments",p_attachments);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.RemoveAttachmentsCommand",PersistenceOperation.OTHER,"removeAttachments",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_attachments)});
      return command;
   }


   /**
    * Adds a note Document with its text content. The creator is only a map entry, while the note
    * and the content are the apply parameters.
    */
   public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document p_note, String p_content, ContactRef p_creator)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("note",p_note);
      parameters.put("content",p_content);
      parameters.put("creator",p_creator);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.AddNoteCommand",PersistenceOperation.OTHER,"addNote",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_note),
          new ApplyCommandParameter(128,null,p_content)});
      // The argument names the map entry that holds the Document to create, so it must stay equal
      // to the "note" key used in parameters.put above.
      command.applyCreateParameterToPersistenceCoordinator("note");
      return command;
   }


   /**
    * Same as the three-argument form with the "creator" key left out.
    */
   public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document p_note, String p_content)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("note",p_note);
      parameters.put("content",p_content);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.AddNoteCommand",PersistenceOperation.OTHER,"addNote",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_note),
          new ApplyCommandParameter(128,null,p_content)});
      command.applyCreateParameterToPersistenceCoordinator("note");
      return command;
   }


   /**
    * Adds a notebook section folder. As with the note builders, its single object parameter,
    * "section", is marked for the persistence coordinator.
    */
   public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(DocumentFolder p_section)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("section",p_section);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.AddNotebookSectionCommand",PersistenceOperation.OTHER,"addNotebookSection",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_section)});
      // Must stay equal to the "section" key put into the map above.
      command.applyCreateParameterToPersistenceCoordinator("section");
      return command;
   }


   /**
    * Adding references yields a SecondaryBatchQueueCommand, while updating and removing references
    * yield BatchableQueueableCommands.
    */
   public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> p_references)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("references",p_references);
      SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this,"n4.metacompany.common.commands.AddReferencesCommand",PersistenceOperation.OTHER,"addReferences",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_references)});
      return command;
   }


   /**
    * Updates a single Reference value rather than a list, stored under "reference".
    */
   public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference p_reference)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("reference",p_reference);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.UpdateReferenceCommand",PersistenceOperation.OTHER,"updateReference",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_reference)});
      return command;
   }


   /**
    * Removal takes IDORef handles to Reference objects, not the Reference values that the add and
    * update builders take.
    */
   public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject,Reference>> p_references)
   {
      Map<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("references",p_references);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.common.commands.RemoveReferencesCommand",PersistenceOperation.OTHER,"removeReferences",true,parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
          new ApplyCommandParameter(128,null,p_references)});
      return command;
   }


   /**
    * Overrides the parent's clone hook so that a clone is built as a MoneyTransferDORef and still
    * offers these builders and the typed getDisplayInfo.
    */
   @Override
   protected DORef<MoneyTransfer> _createClone(int p_cloneMode)
   {
      return new MoneyTransferDORef(this, p_cloneMode);
   }


}

package com.n4.framework.metacompany.conversations;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.inbox.Message;
import com.n4.framework.coreservices.inbox.MessageLocation;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasObjectOf;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.commands.SplitConversationIntentType;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandPrecondition;
import com.n4.framework.model.internal.CommandPreconditionType;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A persistable conversation item. Each property appears in several places that must agree: the
 * PROPERTY_ constant, the field, the three building constructors and the copy constructor,
 * attributesEquals, serializeToNFON, and for cloned object fields also observingChanged. Changes
 * that involve other objects go through the get...Command methods. These build commands without
 * running them; only setMultipleHandledState executes one.
 */
public class ConversationItem extends PersistableDataObject
   implements Starrable, Muteable, Likeable, Archiveable, Alertable, HasAssignment, HasAttachments, HasParticipants, Todoable, Tagger, HasDataBag, HasObjectOf, HasReferences, HasTags, Deletable, HasMCLocations, SupportsNFON {

  // Serial version id
  //<editor-fold defaultstate="collapsed"/>
  private static final long serialVersionUID = 20190214100145190L;
  //</editor-fold>

  // String constants for property names
  //<editor-fold defaultstate="collapsed"/>
  protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";
  /**
   * Each of these strings serves at once as the key removed in the JSON constructor, the key
   * written in serializeToNFON, and the name passed to checkProperty and checkAndSetChangedValue.
   * Changing a value therefore changes the stored format.
   */
  protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
  protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";
  protected static final String PROPERTY_ASSIGNEDON = "assignedOn";
  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
  protected static final String PROPERTY_ASSIGNMENTACCEPTEDON = "assignmentAcceptedOn";
  protected static final String PROPERTY_ASSIGNMENTREJECTEDON = "assignmentRejectedOn";
  protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";
  protected static final String PROPERTY_ATTACHMENTS = "attachments";
  protected static final String PROPERTY_ATTACHMENTTOTALCOUNT = "attachmentTotalCount";
  protected static final String PROPERTY_BODY = "body";
  protected static final String PROPERTY_CHATINTENT = "chatIntent";
  protected static final String PROPERTY_CHILDREN = "children";
  protected static final String PROPERTY_CONTACTINFO = "contactInfo";
  protected static final String PROPERTY_DATA = "data";
  protected static final String PROPERTY_DUEDATE = "dueDate";
  protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
  protected static final String PROPERTY_HANDLEDDATE = "handledDate";
  /**
   * "handledState" also appears in the path THIS.handledState and as a parameter name in
   * getSetHandledStateCommand, so both must change together.
   */
  protected static final String PROPERTY_HANDLEDSTATE = "handledState";
  protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";
  protected static final String PROPERTY_HASTODO = "hasTodo";
  protected static final String PROPERTY_ISARCHIVED = "isArchived";
  protected static final String PROPERTY_ISHANDLED = "isHandled";
  protected static final String PROPERTY_ISLIKED = "isLiked";
  protected static final String PROPERTY_ISROOT = "isRoot";
  protected static final String PROPERTY_ISSTARRED = "isStarred";
  protected static final String PROPERTY_LIKECOUNT = "likeCount";
  protected static final String PROPERTY_MESSAGEID = "messageID";
  protected static final String PROPERTY_OBJECTOF = "objectOf";
  protected static final String PROPERTY_ORIGINATINGCHANNEL = "originatingChannel";
  protected static final String PROPERTY_ORIGINATINGSOURCE = "originatingSource";
  protected static final String PROPERTY_ORIGINATOR = "originator";
  protected static final String PROPERTY_PARENT = "parent";
  protected static final String PROPERTY_PARTICIPANTS = "participants";
  protected static final String PROPERTY_POLL = "poll";
  protected static final String PROPERTY_PRIORITY = "priority";
  protected static final String PROPERTY_RATING = "rating";
  protected static final String PROPERTY_RECORDEDAT = "recordedAt";
  protected static final String PROPERTY_REFERENCES = "references";
  protected static final String PROPERTY_RELATEDTO = "relatedTo";
  protected static final String PROPERTY_REPLYCOUNT = "replyCount";
  protected static final String PROPERTY_REPLYTOPARTICIPANT = "replyToParticipant";
  protected static final String PROPERTY_REPLYTOSUBJECT = "replyToSubject";
  protected static final String PROPERTY_REPLYTOTALCOUNT = "replyTotalCount";
  protected static final String PROPERTY_RESPONSETIME = "responseTime";
  protected static final String PROPERTY_RETRACTEDDATE = "retractedDate";
  protected static final String PROPERTY_ROOT = "root";
  protected static final String PROPERTY_SENDDATE = "sendDate";
  protected static final String PROPERTY_SPLITFROM = "splitFrom";
  protected static final String PROPERTY_SPLITINTO = "splitInto";
  protected static final String PROPERTY_STARCOUNT = "starCount";
  protected static final String PROPERTY_SUBJECT = "subject";
  protected static final String PROPERTY_TAGS = "tags";
  protected static final String PROPERTY_TODOCOUNT = "todoCount";
  protected static final String PROPERTY_TODOLIST = "todoList";
  protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
  /**
   * "type" also appears in the path THIS.type in the preconditions of the reply commands, so both
   * must change together.
   */
  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_UNIQUEID = "uniqueID";
  protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
  protected static final String PROPERTY_VOTE = "vote";
  //</editor-fold>

  // Allowed secondary commands of the commands of this class
  //<editor-fold defaultstate="collapsed"/>
  /**
   * Allowed secondary commands in a create command
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[] {
    "n4.metacompany.conversations.commands.AssignConversationItemCommand#assignConversationItem",
    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
    "n4.coreservices.userenrichments.commands.LikeCommand#like",
    "n4.coreservices.userenrichments.commands.MuteCommand#mute",
    "n4.coreservices.userenrichments.commands.StarCommand#star",
    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.common.commands.AddTagsCommand#addTags",
    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
  };
  /**
   * Allowed secondary commands in a createReply command
   */
  protected static final String[] s_allowedSecondaryCommands_createReply = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState",
    "n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState"
  };
  /**
   * Allowed secondary commands in an addDiscussionReply command
   */
  protected static final String[] s_allowedSecondaryCommands_addDiscussionReply = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState",
    "n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState"
  };
  /**
   * Allowed secondary commands in an addAnswerReply command
   */
  protected static final String[] s_allowedSecondaryCommands_addAnswerReply = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState",
    "n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState"
  };
  /**
   * Allowed secondary commands in an addSuggestionReply command
   */
  protected static final String[] s_allowedSecondaryCommands_addSuggestionReply = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.conversations.commands.SetHandledStateCommand#setHandledState",
    "n4.metacompany.conversations.commands.SetMultipleHandledStateCommand#setMultipleHandledState"
  };
  /**
   * Allowed secondary commands in a splitConversation command
   */
  protected static final String[] s_allowedSecondaryCommands_splitConversation = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments"
  };
  /**
   * Allowed secondary commands in a createPoll command
   */
  protected static final String[] s_allowedSecondaryCommands_createPoll = new String[] {
    "n4.metacompany.conversations.commands.AssignConversationItemCommand#assignConversationItem",
    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
    "n4.coreservices.userenrichments.commands.LikeCommand#like",
    "n4.coreservices.userenrichments.commands.MuteCommand#mute",
    "n4.coreservices.userenrichments.commands.StarCommand#star",
    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.common.commands.AddTagsCommand#addTags",
    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
  };
  /**
   * Allowed secondary commands in an answerPoll command
   */
  protected static final String[] s_allowedSecondaryCommands_answerPoll = new String[] {
    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments"
  };
  //</editor-fold>

  // Direct path hints for mapping configuration
  //<editor-fold defaultstate="collapsed"/>
  private static final MappingCommandHint[] classDirectPathForMappings = {
    MappingCommandHint.CONVERSATIONITEM_ENDCONVERSATION,MappingCommandHint.CONVERSATIONITEM_SETHANDLEDSTATE,
  };
  //</editor-fold>

  //
  // To support platform default value loading during JSON deserialization
  //
  //<editor-fold defaultstate="collapsed" desc="DefaultState [3 Elements]">
  private static final Map<String, Object> s_platformDefaultValues =  new HashMap<>();
  static {
    // Only priority, sendDate and assignmentStatus have platform defaults. They are read by
    // _setupPropertyDefaults and by the JSON constructor when the key is absent. The map is filled
    // once in this static block, and no code in this class changes it afterwards.
    s_platformDefaultValues.put(PROPERTY_PRIORITY, Priority.NORMAL);
    // The value is a Supplier rather than a DateTime so that each lookup can yield a new DateTime.
    // A single stored DateTime would be one object shared by every ConversationItem that took the
    // default.
    s_platformDefaultValues.put(PROPERTY_SENDDATE, (Supplier<DateTime>) () -> new DateTime());
    s_platformDefaultValues.put(PROPERTY_ASSIGNMENTSTATUS, AssignmentStatus.UNASSIGNED);
  }
  //</editor-fold>

  // Property declarations
   /**
   * A ∑-valued data property of the conversation item and its content.\r\nConversationItem.attachmentTotalCount is the sum of all ConversationItem.attachments.totalCount of this conversation item's hierarchy of conversation items,\r\nConversationItemserves to summarize all documents in this hierarchy of conversation items.\r\nIn contrast to ConversationItem.attachments of a conversation item,\r\nwhich represents only those ConversationItemattachments that are owned by this ConversationItem,\r\nConversationItem.attachmentTotalCount is a summarizing attribute of a hierarchy of ConversationItems.
   */
  @NFON_READ
  private Long m_attachmentTotalCount;
  /**
   * The text message uses unencrypted, encoded format.
   * Its mime type is declared in a related document, for example, using a MimePartDescriptorMixin.
   */
  @NFON_READ
  private String m_body;

  /**
   * The chat intent of this ConversationItem.
   */
  @NFON_READ
  private String m_chatIntent;

  /**
   * A ∑-valued ownership reference of a ConversationItem to the child ConversationItems that represent cited ConversationItems, if any.\r\nA ConversationItem refers in chat program representations to a ConversationItem object in the body text using a specific text string.\r\nIn prose texts, there are mechanisms for quotes.\r\nAll ConversationItems cited in a ConversationItem are the children of this ConversationItem.\r\nThe citations are representations of their originating ConversationItems, and thus do not represent participants in the communication process.\r\nIn contrast, ConversationItems in ConversationItem.replies represent the flow of communication processes in a hierarchy.\r\nConversationItem.children is the inverse reference of ConversationItem::parent.
   */
  @NFON_READ
  private final ContentDataList<ConversationItem> m_children;

  /**
   * A ∑-valued data property to represent additional communication-relevant address and other contact information, especially about other media.\r\nFor example, this can be an email address if the ConversationItem object was originally a chat message and now is openly discussed with an email participant.\r\nOr it can be a phone number for a ConversationItem that originally was an email.
   */
  @NFON_READ
  private final ContentDataList<ConversationItemContactInfo> m_contactInfo;

  /**
   * A nullable atomic data property for the optional due date, if any, that can be assigned to this ConversationItem when it is a not yet answered question or other communication object.\r\nIn contrast to ConversationItem.expirationDate, ConversationItem.dueDate does not cause an even during its duration.
   */
  @NFON_READ
  private DateTime m_dueDate;

  /**
   * A nullable atomic data property for the optional timestamp that documents when this ConversationItem is time-out.\r\nAt time out, this ConversationItem is marked with an event and can thereby trigger corresponding follow-on behavior.\r\nIn contrast to ConversationItem.dueDate, this ConversationItem.expirationDate indicates not only when something should be done.\r\nIt sets the end of a task definitively, which may cause further consequences.
   */
  @NFON_READ
  private DateTime m_expirationDate;

  /**
   * A nullable atomic data property required for calculating statistics on the handling of incoming ConversationItems.\r\nThis could be, for example, a recommended response time for a question, as set by the application administrator.\r\nThe value indicates when processing this ConversationItem was completed.
   */
  @NFON_READ
  private DateTime m_handledDate;

  /**
   * A nullable indicator required to indicate the handling state of a conversation item.\r\nSince it is highly specific to the application case or policies where it is used, the values are not limited.\r\nSome predefined values like "Unread", "open" or "completed" etc. could be defined by default and suggested.
   */
  @NFON_READ
  private ConversationItemHandledState m_handledState;

  /**
   * A nullable indicator relevant in particular to incoming messages represented by the ConversationItem.\r\nIt can be a computed value based on ConversationItem.handledState and the possible states of a message in the inbox.
   */
  @NFON_READ
  private Boolean m_isHandled;

  /**
   * A data property that is {@code true} for the root of a pool of related ConversationItems and {@code false} for all others.
   * ConversationItem.isRoot is {@code true} for the ConversationItem that other ConversationItems refer to as ConversationItem.root.
   */
  @NFON_READ
  private Boolean m_isRoot;

  /**
   * A nullable atomic data property for the optional unique ID string if the ConversationItem is a message, in particular a message received from an external communication system.
   * The property has data type String and may have a value that matches the syntax of the messageID header field defined in IETF RFC 5322 and following documents.
   */
  @NFON_READ
  private String m_messageID;

  /**
   * A reference to a MessageChannel object that sent the message represented by this ConversationItem,
   * or to a Mailbox object if IMAP access was used.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_originatingChannel;

  /**
   * The tag "Email" is set by scripts that process incoming ConversationItems from external email addresses.
   * The tag "Phone" is set by some telephony gateways and SMS gateways.
   * This data property remains null if not further noticed.
   */
  @NFON_READ
  private OriginatingSourceType m_originatingSource;

  /**
   * The ContactRef attribute for the individual or organization that created the communication, if known.
   * ConversationItem.originator is null if the originator is unknown or the channel is anonymous.
   * Any ConversationItem might have an originator regardless of communication direction.
   */
  @NFON_READ
  private ContactRef m_originator;

  /**
   * The parent reference if this ConversationItem is a reply to another ConversationItem.
   */
  @NFON_READ
  private PDORef<ConversationItem> m_parent;

  /**
   * A ∑-valued component data property that represents a poll that is attached to this
   * ConversationItem object.
   */
  @NFON_READ
  private Poll m_poll;

  /**
   * A data property that represents the priority or urgency of this ConversationItem.
   */
  @NFON_READ
  private Priority m_priority;

  /**
   * The optional rating of this conversation item, given by the creator or by a recipient.
   */
  @NFON_READ
  private Long m_rating;

  /**
   * A reference to the address book or conference room where this ConversationItem strch recorded,
   * either as an outgoing conversation or as an incoming ConversationItem addressed to
   * a distribution list.
   * Example instances are Channel, DistributionList, or ChatRoom.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_recordedAt;

  /**
   * A data property to optionally relate this ConversationItem to another communication-related object.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_relatedTo;

  /**
   * The number of replies to this ConversationItem.
   */
  @NFON_READ
  private Long m_replyCount;

  /**
   * A data property to indicate what participant created this ConversationItem
   * and to provide the email address used for incoming messages, as opposed to ConversationItem.originator.
   */
  @NFON_READ
  private Participant m_replyToParticipant;

  /**
   * A data property to group ConversationItems under the subject according to the protocol used for
   * otherwise unrelated communication processes.
   * ConversationItem.replyToSubject can be used when filtering ConversationItems if the grouping mechanism
   * should apply to ConversationItems of arbitrary types.
   * If a grouping via the subject line should be done specifically
   * for replies to ConversationItems of some pre-defined type, it is better to define a special property
   * in this type.
   * The ConversationItem.subject is not changed, even if it is different from the one used in this
   * ConversationItem that has this property.
   */
  @NFON_READ
  private String m_replyToSubject;

  /**
   * A ∑-valued data property that is the sum of the count of replies according to ConversationItem.replyCount for
   * each ConversationItem in ConversationItem.replies.
   * This number does not include
   * replies to the replies of this ConversationItem.
   */
  @NFON_READ
  private Long m_replyTotalCount;

  /**
   * A ∑-valued data property for calculating statistics on the handling of incoming conversations.\r\nIt is optional and is generated when an outgoing reply ends the conversation.\r\nThen, this property stores the time difference between the incoming message that started the conversation\r\nand the outgoing reply that finished it.\r\nIf the messages have no economic meaning, it can be the actual time difference.\r\nWhen used for invoicing or other billing or cost calculations, the platform supports "billing time",\r\nreflecting working times but not real times. Working times can be excluded in the calculations.\r\nOn the platform, business hours are modeled with TimeExclusion and RestrictedTimeWindow objects.\r\nNot all are considered during construction of ConversationItem.responseTime because\r\nthis is determined only at creation time, but the TimeExclusion relies on a specific response time.
   */
  @NFON_READ
  private Quantity<UnitOfTime> m_responseTime;

  /**
   * A nullable atomic data property required for calculating statistics on the handling of incoming conversations.\r\nThis could be, for example, a time defined after which a state has to be reached by an obligation.\r\nThe value indicates when this ConversationItem was retracted.\r\nAnother ConversationItem replies to this ConversationItem and can have the role of txSetaxType.REPLIED.\r\nThat reply also can be a notice that the ConversationItem is retracted.
   */
  @NFON_READ
  private DateTime m_retractedDate;

  /**
   * A ∑-valued data property that is always set for any ConversationItem.
   * ConversationItems with the same ConversationItem.root ConversationItem shall be
   * displayed in a joint conversation view.
   * ConversationItem.root is a transitive reference
   * along ConversationItem::replyTo.
   */
  @NFON_READ
  private PDORef<ConversationItem> m_root;

  /**
   * A nullable data property that represents the creation time of the conversation.
   */
  @NFON_READ
  private DateTime m_sendDate;

  /**
   * A data property to optionally point to the source ConversationItem if this ConversationItem was created using ScopeConversationCommand.
   */
  @NFON_READ
  private PDORef<ConversationItem> m_splitFrom;

  /**
   * A ∑-valued data property containing a set of ConversationItem objects, which are
   * split derivatives of this objects. Hence they refer to
   * ConversationItem.splitFrom back to this ConversationItem.
   */
  @NFON_READ
  private final DataList<PDORef<ConversationItem>> m_splitInto;

  /**
   * A data property as optional identification and summary. The body of the communication is
   * included in text references to Document objects.
   */
  @NFON_READ
  private String m_subject;

  /**
   * A "discriminator" data property distinguishes java classes of different ConversationItems.Type values.
   */
  @NFON_READ
  private ConversationType m_type;
  
  /**
   * A platform-generated data property to represent this ConversationItem.
   * Read-only.
   */
  @NFON_READ
  private String m_uniqueID;

  /**
   * A ∑-valued data property that represents a poll that is attached to this
   * ConversationItem object.
   */
  @NFON_READ
  private final ContentDataList<VoteItem> m_vote;

  /**
   * A ∑-valued data property that is the sum of the counts of all archive operations delegated\r\nto all ArchiveCommand commands for the same ConversationItem by any ArchiveCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if ArchiveCommand commands are used.
   */
  @NFON_READ
  private Long m_archiveCount;

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * archived by any issuer of an ArchiveCommand command.\r\nIt is indeed specified if the current ArchiveCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if ArchiveCommand commands are used.
   */
  @NFON_READ
  private Boolean m_isArchived;

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * liked by any issuer of a LikeCommand command.\r\nIt is indeed specified if the current LikeCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if LikeCommand commands are used.
   */
  @NFON_READ
  private Boolean m_isLiked;

  /**
   * A ∑-valued data property that is the sum of the counts of all like operations delegated\r\nto all LikeCommand commands for the same ConversationItem by any LikeCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if LikeCommand commands are used.
   */
  @NFON_READ
  private Long m_likeCount;

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * starred by any issuer of a StarCommand command.\r\nIt is indeed specified if the current StarCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if StarCommand commands are used.
   */
  @NFON_READ
  private Boolean m_isStarred;

  /**
   * A ∑-valued data property that is the sum of the counts of all star operations delegated\r\nto all StarCommand commands for the same ConversationItem by any StarCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if StarCommand commands are used.
   */
  @NFON_READ
  private Long m_starCount;

  /**
   * A data property to store in the ConversationItem if its assignee needs approval (ok, done) by the creator
   */
  @NFON_READ
  private Boolean m_approvalForApproveAssignment;

  /**
   * A reference to a Contact, representing the natural person,\r\napplication pool, or system group who assigns the work to\r\nthe ConversationItem.assignedTo. The assignment is done through\r\nthe last AssignConversationItemCommand, ReassignConversationItemCommand, ReassignCommand\r\nor AssignCommand. If no AssignConversationItemCommand,\r\nAssignCommand, ReassignConversationItemCommand or ReassignCommand have been executed\r\nwith the ConversationItem.\r\nThis attribute is null.
   */
  @NFON_READ
  private ContactRef m_assignedBy;

  /**
   * A nullable timestamp reflecting the date when\r\nthe assignment was done. attribute value is set by the\r\npersistence mechanism. Note that, if the ConversationItem is\r\nassigned, ConversationItem.assignedOn and ConversationItem.handledDate are both\r\nset to the same value.
   */
  @NFON_READ
  private DateTime m_assignedOn;

  /**
   * A reference to a Contact, representing the natural person,\r\napplication pool, or system group responsible for the ConversationItem.\r\nThe assignment is done through the\r\nthe latest AssignConversationItemCommand, ReassignConversationItemCommand, AssignCommand\r\nor ReassignCommand.
   */
  @NFON_READ
  private ContactRef m_assignedTo;

  /**
   * A nullable timestamp that represents the date when the assignment was accepted by the assignee.
   */
  @NFON_READ
  private DateTime m_assignmentAcceptedOn;

  /**
   * A nullable timestamp that represents the date when the assignment was rejected by the assignee.
   */
  @NFON_READ
  private DateTime m_assignmentRejectedOn;

  /**
   * A data property for the assignment status. See
   * AssignmentStatus enumeration for details about partially implemented statuses.\r\nThe data property ConversationItem.assignmentStatus applies only to communication objects.
   */
  @NFON_READ
  private AssignmentStatus m_assignmentStatus;

  /**
   * a flag to indicate that a reassignment occurred
   */
  @NFON_READ
  private Boolean m_hasReassigned;

  /**
   * A ∑-valued ownership reference of an Attachable to the
   * attached Attachment objects,\r\nconnecting different Documents with the scope of this Attachable.\r\nIf a paragraph snippet of a Document shall be attached,\r\nAttachment.content can represent the range within a Document.Document.content\r\nthat is addressed using a XPath expression or table object identification.\r\nAttachments are "waypoints" between Documents and Attachables.\r\nAttachable.attachments is the inverse reference of Attachment::attachedTo.
   */
  @NFON_READ
  private final ContentDataList<Attachment> m_attachments;

  /**
   * A data bag that stores additional data in attribute-value pairs.\r\nThe data bag ensures that key names are valid
   * and avoids overlaps with existing data property names
   * in this ConversationItem.\r\nThe HasDataBag.data data bag is always set at ConversationItem construction time
   * and cannot be changed by assigning a new DataBag object.
   * The easiest way to add a new HasDataBag.data entry is to use a StoreDataBagCommand.
   * The returned CommandResult object (available immediately) gives
   * feedback about the success of the operation.
   */
  @NFON_READ
  private DataBag m_data;

  /**
   * A ∑-valued data property containing a set of DataObjects, to which
   * this DataObject points using references.
   */
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_objectOf;

  /**
   * A ∑-valued data property representing the association of participants to a ConversationItem.
   */
  @NFON_READ
  private final ContentDataList<Participant> m_participants;

  /**
   * A ∑-valued data property representing the references of documents or other data objects to a ConversationItem.
   * The class for a reference will be used to choose the way the reference is represented in the UI.
   */
  @NFON_READ
  private final ContentDataList<Reference> m_references;

  /**
   * A ∑-valued data property for associating a set of tags to a resource.
   */
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

  /**
   * A ∑-valued data property representing the total sum of the count of all tag operations delegated
   * to all AddTagsCommands, RemoveTagsCommands or ClearTagsCommands for the same Resource or ResourceTag
   * by any of their issuers.
   * The property
   * is set by the persistence framework and has no effect if set, associated or dissociated using tag commands.
   */
  @NFON_READ
  private Long m_usedAsTagCount;

  /**
   * A data property that indicates if the ConversationItem has a Project assigned.
   */
  @NFON_READ
  private Boolean m_hasTodo;

  /**
   * A ∑-valued data property that is the sum of the count of all operations that add or remove a Project dependency
   * to a ConversationItem.
   * The actual attribute value is set by the persistence framework.
   * Setting a value explicitly has no effect since the persistence framework monitors itself delegated calls to all AddTodoCommand and RemoveTodoCommand for the same ConversationItem by any of their issuers.
   */
  @NFON_READ
  private Long m_todoCount;

  /**
   * A optional data property that represents a Project dependency.
   * The platform marks a ConversationItem as processed when performing all of its Tasks in the listed Project-related group ConversationItems.
   * The dependency is set using AddTodoCommand.
   * This attribute is not supposed to be set or changed directly.
   * A ConversationItem's dependency can be removed from a Project by RemoveTodoCommand.
   */
  @NFON_READ
  private PDORef<Project> m_todoList;

  /**
   * A ∑-valued data property that is the sum of the count of all operations that add a Project dependency
   * to a ConversationItem with ResourcesTask.isProcessedOverall set to false.
   * The actual attribute value is set by the persistence mechanism.
   * Setting a value explicitly has no effect, since the persistence mechanism monitors itself delegated calls to all AddTodoCommand and RemoveTodoCommand for the same ConversationItem by any of their issuers.
   */
  @NFON_READ
  private Long m_todoOpenCount;


  /**
   * Set the property default values by using either
   * the platform default values or the java defaults.
   */
  private final void _setupPropertyDefaults () {
    // *
    // * Set java defaults for mandatory properties
    // *
    m_archiveCount = 0L;
    m_attachmentTotalCount = 0L;
    // A new item counts as a root. This class has no setter for isRoot, so the value changes only
    // through the JSON constructor or a copy.
    m_isRoot = Boolean.TRUE;
    m_isArchived = Boolean.FALSE;
    m_replyCount = 0L;
    m_replyTotalCount = 0L;
    m_isLiked = Boolean.FALSE;
    m_likeCount = 0L;
    m_isStarred = Boolean.FALSE;
    m_starCount = 0L;
    m_hasReassigned = Boolean.FALSE;
    // Each item gets its own data bag at construction. This class offers no setter for data, so
    // this instance remains the object's bag.
    m_data = new DataBag();
    m_usedAsTagCount = 0L;
    m_hasTodo = Boolean.FALSE;
    m_todoCount = 0L;
    // *
    // * Set platform defaults
    // *
    m_priority = (Priority) _getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
    // The DateTime cast requires the Supplier stored for sendDate to be invoked before the value
    // comes back. The other two casts match the Priority and AssignmentStatus values stored in the
    // static block.
    m_sendDate = (DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_SENDDATE);
    m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
    m_todoOpenCount = 0L;
  }


  /**
   * Default Constructor. Set the property default values by using either
   * the platform default values or the java defaults.
   */
  public ConversationItem() {
    // The lists cannot be created in _setupPropertyDefaults because they are final fields, and
    // Java allows those to be assigned only in a constructor or initializer. Each constructor
    // therefore creates them itself. The ContentDataList instances are constructed with this item,
    // while the plain DataList ones (splitInto, objectOf, tags) are not.
    _setupPropertyDefaults();
    //***
    // *** Create the content list by default
    // ***
    m_children = new ContentDataList<> (this);
    m_contactInfo = new ContentDataList<> (this);
    m_splitInto = new DataList<> ();
    m_vote = new ContentDataList<> (this);
    m_attachments = new ContentDataList<> (this);
    m_objectOf = new DataList<> ();
    m_participants = new ContentDataList<> (this);
    m_references = new ContentDataList<> (this);
    m_tags = new DataList<> ();
  }


  /**
   * Alternative constructor including mandatory ConversationItem.type attribute. If created using this constructor, the other
   * mandatory attributes SHALL be set as well.
   * @param type The v1 value for ConversationItem.type which explicitly SHOULD be set.
   */
  public ConversationItem(ConversationType type) {
    // Same initialisation as the no-argument constructor, with the type applied last.
    _setupPropertyDefaults();
    //***
    // *** Create the content list by default
    // ***
    m_children = new ContentDataList<> (this);
    m_contactInfo = new ContentDataList<> (this);
    m_splitInto = new DataList<> ();
    m_vote = new ContentDataList<> (this);
    m_attachments = new ContentDataList<> (this);
    m_objectOf = new DataList<> ();
    m_participants = new ContentDataList<> (this);
    m_references = new ContentDataList<> (this);
    m_tags = new DataList<> ();
    if (type != null) {
      // A null type is skipped, leaving m_type null just as the no-argument constructor would.
      // m_type is still null at this point, so checkProperty sees null as the previous value.
      this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
    }
  }


  /**
   * A deep or shallow copy constructor.
   * @param other The original v1 object to copy from
   * @param cloneMode The clone mode desired.
   */
  protected ConversationItem(ConversationItem other, int cloneMode) {
    super (other, cloneMode);
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_attachmentTotalCount = other.m_attachmentTotalCount;
    m_body = other.m_body;
    m_chatIntent = other.m_chatIntent;
    //
    // change by converter for "aggregation" attributes transferred from original instance to copy.
    //
    this.m_children = checkProperty(PROPERTY_CHILDREN, null, N4Object.cloneCopy(other.m_children, cloneMode));
    this.m_contactInfo = checkProperty(PROPERTY_CONTACTINFO, null, N4Object.cloneCopy(other.m_contactInfo, cloneMode));
    m_dueDate = checkProperty(PROPERTY_DUEDATE, null, N4Object.cloneCopy(other.m_dueDate, cloneMode));
    m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, N4Object.cloneCopy(other.m_expirationDate, cloneMode));
    m_handledDate = checkProperty(PROPERTY_HANDLEDDATE, null, N4Object.cloneCopy(other.m_handledDate, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_handledState = other.m_handledState;
    m_isHandled = other.m_isHandled;
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_isRoot = other.m_isRoot;
    m_messageID = other.m_messageID;
    m_originatingChannel = other.m_originatingChannel;
    m_originatingSource = other.m_originatingSource;
    m_originator = checkProperty(PROPERTY_ORIGINATOR, null, N4Object.cloneCopy(other.m_originator, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_parent = other.m_parent;
    this.m_poll = checkProperty(PROPERTY_POLL, null, N4Object.cloneCopy(other.m_poll, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_priority = other.m_priority;
    m_rating = other.m_rating;
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_recordedAt = other.m_recordedAt;
    m_relatedTo = other.m_relatedTo;
    m_replyCount = other.m_replyCount;
    m_replyToParticipant = checkProperty(PROPERTY_REPLYTOPARTICIPANT, null, N4Object.cloneCopy(other.m_replyToParticipant, cloneMode));
    m_replyToSubject = other.m_replyToSubject;
    m_replyTotalCount = other.m_replyTotalCount;
    m_responseTime = other.m_responseTime;
    m_retractedDate = checkProperty(PROPERTY_RETRACTEDDATE, null, N4Object.cloneCopy(other.m_retractedDate, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_root = other.m_root;
    m_sendDate = checkProperty(PROPERTY_SENDDATE, null, N4Object.cloneCopy(other.m_sendDate, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_splitFrom = other.m_splitFrom;
    // splitInto holds PDORefs like parent and root, but as a list it goes through cloneCopy, while
    // the single PDORef fields above are assigned as they are.
    this.m_splitInto = checkProperty(PROPERTY_SPLITINTO, null, N4Object.cloneCopy(other.m_splitInto, cloneMode));
    m_subject = other.m_subject;
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_type = other.m_type;
    m_uniqueID = other.m_uniqueID;
    this.m_vote = checkProperty(PROPERTY_VOTE, null, N4Object.cloneCopy(other.m_vote, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_archiveCount = other.m_archiveCount;
    m_isArchived = other.m_isArchived;
    m_isLiked = other.m_isLiked;
    m_likeCount = other.m_likeCount;
    m_isStarred = other.m_isStarred;
    m_starCount = other.m_starCount;
    m_approvalForApproveAssignment = other.m_approvalForApproveAssignment;
    m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, N4Object.cloneCopy(other.m_assignedBy, cloneMode));
    m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, N4Object.cloneCopy(other.m_assignedOn, cloneMode));
    m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, N4Object.cloneCopy(other.m_assignedTo, cloneMode));
    m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, N4Object.cloneCopy(other.m_assignmentAcceptedOn, cloneMode));
    m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, N4Object.cloneCopy(other.m_assignmentRejectedOn, cloneMode));
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_assignmentStatus = other.m_assignmentStatus;
    m_hasReassigned = other.m_hasReassigned;
    this.m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, N4Object.cloneCopy(other.m_attachments, cloneMode));
    // The data bag is cloned with the same cloneMode as the lists and is not shared between
    // original and copy.
    this.m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(other.m_data, cloneMode));
    this.m_objectOf = checkProperty(PROPERTY_OBJECTOF, null, N4Object.cloneCopy(other.m_objectOf, cloneMode));
    this.m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, N4Object.cloneCopy(other.m_participants, cloneMode));
    this.m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(other.m_references, cloneMode));
    this.m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(other.m_tags, cloneMode));
    m_usedAsTagCount = other.m_usedAsTagCount;
    //
    // change by converter for "primitive" attributes transferred from original instance to copy.
    //
    m_hasTodo = other.m_hasTodo;
    m_todoCount = other.m_todoCount;
    m_todoList = other.m_todoList;
    m_todoOpenCount = other.m_todoOpenCount;
  }

  /**
   * Returns a copy of the current instance.
   * This method is needed to encapsulate the copy constructor.
   *
   * @param cloneMode
   * @return A copy of the current object
   */
  @Override
  protected N4Object _createClone(int cloneMode) {
    // This always constructs a ConversationItem. A subclass that does not override _createClone
    // therefore gets copies of this class, without its own fields.
    return new ConversationItem (this, cloneMode);
  }


  /**
   * Constructor intended only to support proper JSON deserialization.
   *
   * @param jsonValues
   */
  public ConversationItem(final Map<String, Object> jsonValues) {
    // This constructor consumes its input. super(jsonValues) receives the map first, and then
    // every key this class recognises is removed from it, so afterwards the map holds only keys
    // this class did not handle. An empty map stands for a brand-new object and gets the same
    // defaults as the no-argument constructor. Otherwise each key is handled on its own. An absent
    // key and a key mapped to null both make remove return null. In that case the mandatory
    // properties fall back to their defaults and the optional ones stay null.
    super (jsonValues);
    if (jsonValues.isEmpty()) {
      /*
       * Create the content list by default
       */
      _setupPropertyDefaults();
      m_children = new ContentDataList<> (this);
      m_contactInfo = new ContentDataList<> (this);
      m_splitInto = new DataList<> ();
      m_vote = new ContentDataList<> (this);
      m_attachments = new ContentDataList<> (this);
      m_objectOf = new DataList<> ();
      m_participants = new ContentDataList<> (this);
      m_references = new ContentDataList<> (this);
      m_tags = new DataList<> ();
    }
    else {
      // This branch does not call _setupPropertyDefaults, so each mandatory default is repeated
      // below beside its key. A new mandatory property needs its default here as well as in
      // _setupPropertyDefaults. Otherwise an object read from a non-empty map without that key
      // would keep null, while one built with the no-argument constructor would not.
      Object value;
      value = jsonValues.remove(PROPERTY_ATTACHMENTTOTALCOUNT);
      if (value != null) {
        // The cast requires the value to be a Long already. A count of 3 delivered as an Integer
        // fails here with ClassCastException instead of becoming 3L. The same applies to every
        // Long, Boolean, String and enum cast in this constructor.
        this.m_attachmentTotalCount = checkProperty(PROPERTY_ATTACHMENTTOTALCOUNT, null, (Long) value);
      }
      else {
        this.m_attachmentTotalCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_BODY);
      if (value != null) {
        this.m_body = checkProperty(PROPERTY_BODY, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_CHATINTENT);
      if (value != null) {
        this.m_chatIntent = checkProperty(PROPERTY_CHATINTENT, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_CHILDREN);
      if (value != null) {
        // The outer cast runs on the result of checkProperty and is checked against the class
        // ContentDataList at runtime. A plain DataList passes the inner cast and then fails here
        // with ClassCastException. The same holds for contactInfo, vote, attachments, participants
        // and references. splitInto, objectOf and tags are declared as plain DataList and have no
        // such outer cast.
        this.m_children = (ContentDataList<ConversationItem>) checkProperty(PROPERTY_CHILDREN, null, (DataList<ConversationItem>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_children = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_CONTACTINFO);
      if (value != null) {
        this.m_contactInfo = (ContentDataList<ConversationItemContactInfo>) checkProperty(PROPERTY_CONTACTINFO, null, (DataList<ConversationItemContactInfo>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_contactInfo = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_DUEDATE);
      if (value != null) {
        this.m_dueDate = checkProperty(PROPERTY_DUEDATE, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_EXPIRATIONDATE);
      if (value != null) {
        this.m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_HANDLEDDATE);
      if (value != null) {
        this.m_handledDate = checkProperty(PROPERTY_HANDLEDDATE, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_HANDLEDSTATE);
      if (value != null) {
        this.m_handledState = checkProperty(PROPERTY_HANDLEDSTATE, null, (ConversationItemHandledState) value);
      }
      value = jsonValues.remove(PROPERTY_ISHANDLED);
      if (value != null) {
        this.m_isHandled = checkProperty(PROPERTY_ISHANDLED, null, (Boolean) value);
      }
      value = jsonValues.remove(PROPERTY_ISROOT);
      if (value != null) {
        // isRoot defaults to TRUE when the key is absent, even if parent or root are present in
        // the same map. Nothing in this constructor derives isRoot from those references.
        this.m_isRoot = checkProperty(PROPERTY_ISROOT, null, (Boolean) value);
      }
      else {
        this.m_isRoot = Boolean.TRUE;
      }
      value = jsonValues.remove(PROPERTY_MESSAGEID);
      if (value != null) {
        this.m_messageID = checkProperty(PROPERTY_MESSAGEID, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_ORIGINATINGCHANNEL);
      if (value != null) {
        this.m_originatingChannel = checkProperty(PROPERTY_ORIGINATINGCHANNEL, null, (PDORef<? extends PersistableDataObject>) value);
      }
      value = jsonValues.remove(PROPERTY_ORIGINATINGSOURCE);
      if (value != null) {
        this.m_originatingSource = checkProperty(PROPERTY_ORIGINATINGSOURCE, null, (OriginatingSourceType) value);
      }
      value = jsonValues.remove(PROPERTY_ORIGINATOR);
      if (value != null) {
        this.m_originator = checkProperty(PROPERTY_ORIGINATOR, null, (ContactRef) value);
      }
      value = jsonValues.remove(PROPERTY_PARENT);
      if (value != null) {
        this.m_parent = checkProperty(PROPERTY_PARENT, null, (PDORef<ConversationItem>) value);
      }
      value = jsonValues.remove(PROPERTY_POLL);
      if (value != null) {
        this.m_poll = checkProperty(PROPERTY_POLL, null, (Poll) value);
      }
      value = jsonValues.remove(PROPERTY_PRIORITY);
      if (value != null) {
        this.m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority) value);
      }
      else {
        this.m_priority = (Priority) _getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
      }
      value = jsonValues.remove(PROPERTY_RATING);
      if (value != null) {
        this.m_rating = checkProperty(PROPERTY_RATING, null, (Long) value);
      }
      value = jsonValues.remove(PROPERTY_RECORDEDAT);
      if (value != null) {
        this.m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (PDORef<? extends PersistableDataObject>) value);
      }
      value = jsonValues.remove(PROPERTY_RELATEDTO);
      if (value != null) {
        this.m_relatedTo = checkProperty(PROPERTY_RELATEDTO, null, (PDORef<? extends PersistableDataObject>) value);
      }
      value = jsonValues.remove(PROPERTY_REPLYCOUNT);
      if (value != null) {
        this.m_replyCount = checkProperty(PROPERTY_REPLYCOUNT, null, (Long) value);
      }
      else {
        this.m_replyCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_REPLYTOPARTICIPANT);
      if (value != null) {
        this.m_replyToParticipant = checkProperty(PROPERTY_REPLYTOPARTICIPANT, null, (Participant) value);
      }
      value = jsonValues.remove(PROPERTY_REPLYTOSUBJECT);
      if (value != null) {
        this.m_replyToSubject = checkProperty(PROPERTY_REPLYTOSUBJECT, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_REPLYTOTALCOUNT);
      if (value != null) {
        this.m_replyTotalCount = checkProperty(PROPERTY_REPLYTOTALCOUNT, null, (Long) value);
      }
      else {
        this.m_replyTotalCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_RESPONSETIME);
      if (value != null) {
        this.m_responseTime = checkProperty(PROPERTY_RESPONSETIME, null, (Quantity<UnitOfTime>) value);
      }
      value = jsonValues.remove(PROPERTY_RETRACTEDDATE);
      if (value != null) {
        this.m_retractedDate = checkProperty(PROPERTY_RETRACTEDDATE, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_ROOT);
      if (value != null) {
        this.m_root = checkProperty(PROPERTY_ROOT, null, (PDORef<ConversationItem>) value);
      }
      value = jsonValues.remove(PROPERTY_SENDDATE);
      if (value != null) {
        this.m_sendDate = checkProperty(PROPERTY_SENDDATE, null, (DateTime) value);
      }
      else {
        // An absent sendDate takes its value from the Supplier in s_platformDefaultValues. An item
        // read without that key therefore gets a DateTime created while it is being read, not one
        // taken from the data.
        this.m_sendDate = (DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_SENDDATE);
      }
      value = jsonValues.remove(PROPERTY_SPLITFROM);
      if (value != null) {
        this.m_splitFrom = checkProperty(PROPERTY_SPLITFROM, null, (PDORef<ConversationItem>) value);
      }
      value = jsonValues.remove(PROPERTY_SPLITINTO);
      if (value != null) {
        this.m_splitInto = checkProperty(PROPERTY_SPLITINTO, null, (DataList<PDORef<ConversationItem>>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_splitInto = new DataList<> ();
      }
      value = jsonValues.remove(PROPERTY_SUBJECT);
      if (value != null) {
        this.m_subject = checkProperty(PROPERTY_SUBJECT, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_TYPE);
      if (value != null) {
        // type has no default. A map without "type" leaves m_type null, which differs from the
        // constructor that takes a ConversationType. The reply commands check THIS.type in their
        // preconditions and so depend on it.
        this.m_type = checkProperty(PROPERTY_TYPE, null, (ConversationType) value);
      }
      value = jsonValues.remove(PROPERTY_UNIQUEID);
      if (value != null) {
        this.m_uniqueID = checkProperty(PROPERTY_UNIQUEID, null, (String) value);
      }
      value = jsonValues.remove(PROPERTY_VOTE);
      if (value != null) {
        this.m_vote = (ContentDataList<VoteItem>) checkProperty(PROPERTY_VOTE, null, (DataList<VoteItem>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_vote = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_ARCHIVECOUNT);
      if (value != null) {
        this.m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long) value);
      }
      else {
        this.m_archiveCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_ISARCHIVED);
      if (value != null) {
        this.m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean) value);
      }
      else {
        this.m_isArchived = Boolean.FALSE;
      }
      value = jsonValues.remove(PROPERTY_ISLIKED);
      if (value != null) {
        this.m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean) value);
      }
      else {
        this.m_isLiked = Boolean.FALSE;
      }
      value = jsonValues.remove(PROPERTY_LIKECOUNT);
      if (value != null) {
        this.m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long) value);
      }
      else {
        this.m_likeCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_ISSTARRED);
      if (value != null) {
        this.m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean) value);
      }
      else {
        this.m_isStarred = Boolean.FALSE;
      }
      value = jsonValues.remove(PROPERTY_STARCOUNT);
      if (value != null) {
        this.m_starCount = checkProperty(PROPERTY_STARCOUNT, null, (Long) value);
      }
      else {
        this.m_starCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
      if (value != null) {
        this.m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNEDBY);
      if (value != null) {
        this.m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, (ContactRef) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNEDON);
      if (value != null) {
        this.m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNEDTO);
      if (value != null) {
        this.m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNMENTACCEPTEDON);
      if (value != null) {
        this.m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNMENTREJECTEDON);
      if (value != null) {
        this.m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, (DateTime) value);
      }
      value = jsonValues.remove(PROPERTY_ASSIGNMENTSTATUS);
      if (value != null) {
        this.m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus) value);
      }
      else {
        this.m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
      }
      value = jsonValues.remove(PROPERTY_HASREASSIGNED);
      if (value != null) {
        this.m_hasReassigned = checkProperty(PROPERTY_HASREASSIGNED, null, (Boolean) value);
      }
      else {
        this.m_hasReassigned = Boolean.FALSE;
      }
      value = jsonValues.remove(PROPERTY_ATTACHMENTS);
      if (value != null) {
        this.m_attachments = (ContentDataList<Attachment>) checkProperty(PROPERTY_ATTACHMENTS, null, (DataList<Attachment>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_attachments = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_DATA);
      if (value != null) {
        this.m_data = checkProperty(PROPERTY_DATA, null, (DataBag) value);
      }
      else {
        // A data bag is created when the key is absent, so an item read without "data" still gets
        // its own bag. This matches what _setupPropertyDefaults does for new objects.
        this.m_data = new DataBag();
      }
      value = jsonValues.remove(PROPERTY_OBJECTOF);
      if (value != null) {
        this.m_objectOf = checkProperty(PROPERTY_OBJECTOF, null, (DataList<PDORef<? extends PersistableDataObject>>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_objectOf = new DataList<> ();
      }
      value = jsonValues.remove(PROPERTY_PARTICIPANTS);
      if (value != null) {
        this.m_participants = (ContentDataList<Participant>) checkProperty(PROPERTY_PARTICIPANTS, null, (DataList<Participant>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_participants = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_REFERENCES);
      if (value != null) {
        this.m_references = (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_references = new ContentDataList<> (this);
      }
      value = jsonValues.remove(PROPERTY_TAGS);
      if (value != null) {
        this.m_tags = checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) value);
      }
      else {
        /*
         * Create the content list by default
         */
        m_tags = new DataList<> ();
      }
      value = jsonValues.remove(PROPERTY_USEDASTAGCOUNT);
      if (value != null) {
        this.m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) value);
      }
      else {
        this.m_usedAsTagCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_HASTODO);
      if (value != null) {
        this.m_hasTodo = checkProperty(PROPERTY_HASTODO, null, (Boolean) value);
      }
      else {
        this.m_hasTodo = Boolean.FALSE;
      }
      value = jsonValues.remove(PROPERTY_TODOCOUNT);
      if (value != null) {
        this.m_todoCount = checkProperty(PROPERTY_TODOCOUNT, null, (Long) value);
      }
      else {
        this.m_todoCount = 0L;
      }
      value = jsonValues.remove(PROPERTY_TODOLIST);
      if (value != null) {
        this.m_todoList = checkProperty(PROPERTY_TODOLIST, null, (PDORef<Project>) value);
      }
      value = jsonValues.remove(PROPERTY_TODOOPENCOUNT);
      if (value != null) {
        this.m_todoOpenCount = checkProperty(PROPERTY_TODOOPENCOUNT, null, (Long) value);
      }
      else {
        this.m_todoOpenCount = 0L;
      }
    }
  }


  /**
   * The strict equals implementation to use for object comparison.
   *
   * @param other The other object to check against current object
   *
   * @return true if equals, false otherwise.
   */
  @Override
  public boolean strictEquals(Object other) {
    //
    // Check simple identity for in memory objects.
    //
    if (this == other) {
      return true;
    }

    //
    // Proceed to type check
    //
    if (other == null || !(other instanceof ConversationItem)) {
      // A null or non-ConversationItem argument is unequal. Instances of subclasses pass this
      // check and go on to the field comparison.
      return false;
    }

    //
    // Finally, check attribute point of views
    //
    return attributesEquals((ConversationItem)other, true);
  }


  /**
   * The attributes equal comparison backbone algorithm.
   * This method iterate over all attributes of type "this.class" and compare values one by one to the one passed in parameter.
   * Be aware that this method is also used by the loose comparison principle.
   *
   * @param other The other conversationitem to compare attributes with
   * @param strict True to enforce strict mode comparison or false to allow loose mode.
   *
   * @return true if attributes equals. False otherwise.
   */
  protected boolean attributesEquals(ConversationItem other, boolean strict) {
    // Every field declared in this class has to appear in this chain. A field left out is ignored
    // by both strict and loose comparison. The chain stops at the first difference, and
    // super.attributesEquals runs last, so superclass fields are compared only when all fields
    // here already match. Counters such as likeCount and replyCount take part too, so two items
    // that differ only in a counter are not equal.
    return CompareHelper.strictOrLooseEquals(m_attachmentTotalCount, other.m_attachmentTotalCount, strict)
        && CompareHelper.strictOrLooseEquals(m_body, other.m_body, strict)
        && CompareHelper.strictOrLooseEquals(m_chatIntent, other.m_chatIntent, strict)
        && CompareHelper.strictOrLooseEquals(m_children, other.m_children, strict)
        && CompareHelper.strictOrLooseEquals(m_contactInfo, other.m_contactInfo, strict)
        && CompareHelper.strictOrLooseEquals(m_dueDate, other.m_dueDate, strict)
        && CompareHelper.strictOrLooseEquals(m_expirationDate, other.m_expirationDate, strict)
        && CompareHelper.strictOrLooseEquals(m_handledDate, other.m_handledDate, strict)
        && CompareHelper.strictOrLooseEquals(m_handledState, other.m_handledState, strict)
        && CompareHelper.strictOrLooseEquals(m_isHandled, other.m_isHandled, strict)
        && CompareHelper.strictOrLooseEquals(m_isRoot, other.m_isRoot, strict)
        && CompareHelper.strictOrLooseEquals(m_messageID, other.m_messageID, strict)
        && CompareHelper.strictOrLooseEquals(m_originatingChannel, other.m_originatingChannel, strict)
        && CompareHelper.strictOrLooseEquals(m_originatingSource, other.m_originatingSource, strict)
        && CompareHelper.strictOrLooseEquals(m_originator, other.m_originator, strict)
        && CompareHelper.strictOrLooseEquals(m_parent, other.m_parent, strict)
        && CompareHelper.strictOrLooseEquals(m_poll, other.m_poll, strict)
        && CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, strict)
        && CompareHelper.strictOrLooseEquals(m_rating, other.m_rating, strict)
        && CompareHelper.strictOrLooseEquals(m_recordedAt, other.m_recordedAt, strict)
        && CompareHelper.strictOrLooseEquals(m_relatedTo, other.m_relatedTo, strict)
        && CompareHelper.strictOrLooseEquals(m_replyCount, other.m_replyCount, strict)
        && CompareHelper.strictOrLooseEquals(m_replyToParticipant, other.m_replyToParticipant, strict)
        && CompareHelper.strictOrLooseEquals(m_replyToSubject, other.m_replyToSubject, strict)
        && CompareHelper.strictOrLooseEquals(m_replyTotalCount, other.m_replyTotalCount, strict)
        && CompareHelper.strictOrLooseEquals(m_responseTime, other.m_responseTime, strict)
        && CompareHelper.strictOrLooseEquals(m_retractedDate, other.m_retractedDate, strict)
        && CompareHelper.strictOrLooseEquals(m_root, other.m_root, strict)
        && CompareHelper.strictOrLooseEquals(m_sendDate, other.m_sendDate, strict)
        && CompareHelper.strictOrLooseEquals(m_splitFrom, other.m_splitFrom, strict)
        && CompareHelper.strictOrLooseEquals(m_splitInto, other.m_splitInto, strict)
        && CompareHelper.strictOrLooseEquals(m_subject, other.m_subject, strict)
        && CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)
        && CompareHelper.strictOrLooseEquals(m_uniqueID, other.m_uniqueID, strict)
        && CompareHelper.strictOrLooseEquals(m_vote, other.m_vote, strict)
        && CompareHelper.strictOrLooseEquals(m_archiveCount, other.m_archiveCount, strict)
        && CompareHelper.strictOrLooseEquals(m_isArchived, other.m_isArchived, strict)
        && CompareHelper.strictOrLooseEquals(m_isLiked, other.m_isLiked, strict)
        && CompareHelper.strictOrLooseEquals(m_likeCount, other.m_likeCount, strict)
        && CompareHelper.strictOrLooseEquals(m_isStarred, other.m_isStarred, strict)
        && CompareHelper.strictOrLooseEquals(m_starCount, other.m_starCount, strict)
        && CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, other.m_approvalForApproveAssignment, strict)
        && CompareHelper.strictOrLooseEquals(m_assignedBy, other.m_assignedBy, strict)
        && CompareHelper.strictOrLooseEquals(m_assignedOn, other.m_assignedOn, strict)
        && CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, strict)
        && CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, other.m_assignmentAcceptedOn, strict)
        && CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, other.m_assignmentRejectedOn, strict)
        && CompareHelper.strictOrLooseEquals(m_assignmentStatus, other.m_assignmentStatus, strict)
        && CompareHelper.strictOrLooseEquals(m_hasReassigned, other.m_hasReassigned, strict)
        && CompareHelper.strictOrLooseEquals(m_attachments, other.m_attachments, strict)
        && CompareHelper.strictOrLooseEquals(m_data, other.m_data, strict)
        && CompareHelper.strictOrLooseEquals(m_objectOf, other.m_objectOf, strict)
        && CompareHelper.strictOrLooseEquals(m_participants, other.m_participants, strict)
        && CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)
        && CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict)
        && CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, strict)
        && CompareHelper.strictOrLooseEquals(m_hasTodo, other.m_hasTodo, strict)
        && CompareHelper.strictOrLooseEquals(m_todoCount, other.m_todoCount, strict)
        && CompareHelper.strictOrLooseEquals(m_todoList, other.m_todoList, strict)
        && CompareHelper.strictOrLooseEquals(m_todoOpenCount, other.m_todoOpenCount, strict)

        //Call super attribute comparison since it is allowed to reach attributes in super.
        && super.attributesEquals(other, strict);
  }



  /**
   * The total count of attachments in this ConversationItem's hierarchy of conversation items.
   *
   * @return a Long instance.
   */
  public Long getAttachmentTotalCount() {
    // This class declares no setter for attachmentTotalCount; the value comes only from the
    // constructors.
    return m_attachmentTotalCount;
  }

  /**
   * The body text of this ConversationItem.
   *
   * @param body the v1 value to set for the property "body"
   */
  public void setBody(String body) {
    // Every setter in this class follows this pattern. checkImmutable comes first, and the field
    // is written only through the lambda passed to checkAndSetChangedValue together with the old
    // value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BODY, m_body, body, bodyValue -> m_body = bodyValue);
  }



  /**
   * The body text of this ConversationItem.
   *
   * @return a valid String value.
   */
  public String getBody() {
    return m_body;
  }

  /**
   * The chat intent of this ConversationItem.
   *
   * @param chatIntent the v1 value to set for the property "chatIntent"
   */
  public void setChatIntent(String chatIntent) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CHATINTENT, m_chatIntent, chatIntent, chatIntentValue -> m_chatIntent = chatIntentValue);
  }



  /**
   * The chat intent of this ConversationItem.
   *
   * @return a valid String value.
   */
  public String getChatIntent() {
    return m_chatIntent;
  }

  /**
   * A ownership reference of a ConversationItem to the child ConversationItems that represent cited ConversationItems, if any.\r\nA ConversationItem refers in chat program representations to a ConversationItem object in the body text using a specific text string.\r\nIn prose texts, there are mechanisms for quotes.\r\nAll ConversationItems cited in a ConversationItem are the children of this ConversationItem.\r\nThe citations are representations of their originating ConversationItems, and thus do not represent participants in the communication process.\r\nIn contrast, ConversationItems in ConversationItem.replies represent the flow of communication processes in a hierarchy.\r\nConversationItem.children is the inverse reference of ConversationItem.parent.
   *
   * @return a DataList&lt;ConversationItem&gt; instance.
   */
  public DataList<ConversationItem> getChildren() {
    // This returns the live list, not a copy, so changes through it modify this item. There is no
    // setter, so this list is the only way to change the children.
    return m_children;
  }

  /**
   * A data property to represent additional communication-relevant address and other contact information, especially about other media.\r\nFor example, this can be an email address if the ConversationItem object was originally a chat message and now is openly discussed with an email participant.\r\nOr it can be a phone number for a ConversationItem that originally was an email.
   *
   * @return a DataList&lt;ConversationItemContactInfo&gt; instance.
   */
  public DataList<ConversationItemContactInfo> getContactInfo() {
    return m_contactInfo;
  }

  /**
   * A nullable atomic data property for the optional due date, if any, that can be assigned to this ConversationItem when it is a not yet answered question or other communication object.\r\nIn contrast to ConversationItem.expirationDate, ConversationItem.dueDate does not cause an even during its duration.
   *
   * @param dueDate the v1 value to set for the property "dueDate"
   */
  public void setDueDate(DateTime dueDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DUEDATE, m_dueDate, dueDate, dueDateValue -> m_dueDate = dueDateValue);
  }



  /**
   * A nullable atomic data property for the optional due date, if any, that can be assigned to this ConversationItem when it is a not yet answered question or other communication object.\r\nIn contrast to ConversationItem.expirationDate, ConversationItem.dueDate does not cause an even during its duration.
   *
   * @return a DateTime instance.
   */
  public DateTime getDueDate() {
    return m_dueDate;
  }

  /**
   * A nullable atomic data property for the optional timestamp that documents when this ConversationItem is time-out.\r\nAt time out, this ConversationItem is marked with an event and can thereby trigger corresponding follow-on behavior.\r\nIn contrast to ConversationItem.dueDate, this ConversationItem.expirationDate indicates not only when something should be done.\r\nIt sets the end of a task definitively, which may cause further consequences.
   *
   * @param expirationDate the v1 value to set for the property "expirationDate"
   */
  public void setExpirationDate(DateTime expirationDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXPIRATIONDATE, m_expirationDate, expirationDate, expirationDateValue -> m_expirationDate = expirationDateValue);
  }



  /**
   * A nullable atomic data property for the optional timestamp that documents when this ConversationItem is time-out.\r\nAt time out, this ConversationItem is marked with an event and can thereby trigger corresponding follow-on behavior.\r\nIn contrast to ConversationItem.dueDate, this ConversationItem.expirationDate indicates not only when something should be done.\r\nIt sets the end of a task definitively, which may cause further consequences.
   *
   * @return a DateTime instance.
   */
  public DateTime getExpirationDate() {
    return m_expirationDate;
  }

  /**
   * A nullable atomic data property required for calculating statistics on the handling of incoming ConversationItems.\r\nThis could be, for example, a recommended response time for a question, as set by the application administrator.\r\nThe value indicates when processing this ConversationItem was completed.
   *
   * @return a DateTime instance.
   */
  public DateTime getHandledDate() {
    // There is no setter for handledDate in this class.
    return m_handledDate;
  }

  /**
   * A nullable indicator required to indicate the handling state of a conversation item.\r\nSince it is highly specific to the application case or policies where it is used, the values are not limited.\r\nSome predefined values like "Unread", "open" or "completed" etc. could be defined by default and suggested.
   *
   * @param handledState the v1 value to set for the property "handledState"
   */
  public void setHandledState(ConversationItemHandledState handledState) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HANDLEDSTATE, m_handledState, handledState, handledStateValue -> m_handledState = handledStateValue);
  }



  /**
   * A nullable indicator required to indicate the handling state of a conversation item.\r\nSince it is highly specific to the application case or policies where it is used, the values are not limited.\r\nSome predefined values like "Unread", "open" or "completed" etc. could be defined by default and suggested.
   *
   * @return a ConversationItemHandledState instance.
   */
  public ConversationItemHandledState getHandledState() {
    return m_handledState;
  }

  /**
   * A nullable indicator relevant in particular to incoming messages represented by the ConversationItem.\r\nIt can be a computed value based on ConversationItem.handledState and the possible states of a message in the inbox.
   *
   * @param isHandled the v1 value to set for the property "isHandled"
   */
  public void setIsHandled(Boolean isHandled) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ISHANDLED, m_isHandled, isHandled, isHandledValue -> m_isHandled = isHandledValue);
  }



  /**
   * A nullable indicator relevant in particular to incoming messages represented by the ConversationItem.\r\nIt can be a computed value based on ConversationItem.handledState and the possible states of a message in the inbox.
   *
   * @return a Boolean instance.
   */
  public Boolean getIsHandled() {
    return m_isHandled;
  }

  /**
   * A data property that is {@code true} for the root of a pool of related ConversationItems and {@code false} for all others.
   * ConversationItem.isRoot is {@code true} for the ConversationItem that other ConversationItems refer to as ConversationItem.root.
   *
   * @return a Boolean instance.
   */
  public Boolean getIsRoot() {
    // There is no setter for isRoot. A new item returns TRUE until a JSON map or a copy gives
    // another value.
    return m_isRoot;
  }

  /**
   * A nullable atomic data property for the optional unique ID string if the ConversationItem is a message, in particular a message received from an external communication system.
   * The property has data type String and may have a value that matches the syntax of the messageID header field defined in IETF RFC 5322 and following documents.
   *
   * @return a String instance.
   */
  public String getMessageID() {
    // There is no setter for messageID; it is filled only from JSON or a copy.
    return m_messageID;
  }

  /**
   * A reference to a MessageChannel object that sent the message represented by this ConversationItem,
   * or to a Mailbox object if IMAP access was used.
   *
   * @param originatingChannel the v1 value to set for the property "originatingChannel"
   */
  public void setOriginatingChannel(PDORef<? extends PersistableDataObject> originatingChannel) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ORIGINATINGCHANNEL, m_originatingChannel, originatingChannel, originatingChannelValue -> m_originatingChannel = originatingChannelValue);
  }



  /**
   * A reference to a MessageChannel object that sent the message represented by this ConversationItem,
   * or to a Mailbox object if IMAP access was used.
   *
   * @return a PDORef&lt;? extends PersistableDataObject&gt; instance.
   */
  public PDORef<? extends PersistableDataObject> getOriginatingChannel() {
    return m_originatingChannel;
  }

  /**
   * The tag "Email" is set by scripts that process incoming ConversationItems from external email addresses.
   * The tag "Phone" is set by some telephony gateways and SMS gateways.
   * This data property remains null if not further noticed.
   *
   * @param originatingSource the v1 value to set for the property "originatingSource"
   */
  public void setOriginatingSource(OriginatingSourceType originatingSource) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ORIGINATINGSOURCE, m_originatingSource, originatingSource, originatingSourceValue -> m_originatingSource = originatingSourceValue);
  }



  /**
   * The tag "Email" is set by scripts that process incoming ConversationItems from external email addresses.
   * The tag "Phone" is set by some telephony gateways and SMS gateways.
   * This data property remains null if not further noticed.
   *
   * @return a OriginatingSourceType instance.
   */
  public OriginatingSourceType getOriginatingSource() {
    return m_originatingSource;
  }

  /**
   * The Contact attribute for the individual or organization that created the communication, if known.
   * ConversationItem.originator is null if the originator is unknown or the channel is anonymous.
   * Any ConversationItem might have an originator regardless of communication direction.
   *
   * @param originator the v1 value to set for the property "originator"
   */
  public void setOriginator(ContactRef originator) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ORIGINATOR, m_originator, originator, originatorValue -> m_originator = originatorValue);
  }



  /**
   * The Contact attribute for the individual or organization that created the communication, if known.
   * ConversationItem.originator is null if the originator is unknown or the channel is anonymous.
   * Any ConversationItem might have an originator regardless of communication direction.
   *
   * @return a ContactRef instance.
   */
  public ContactRef getOriginator() {
    return m_originator;
  }

  /**
   * The parent reference if this ConversationItem is a reply to another ConversationItem.
   *
   * @param parent the v1 value to set for the property "parent"
   */
  public void setParent(PDORef<ConversationItem> parent) {
    // Only m_parent is written here. root has its own setter, and isRoot is set only by the
    // constructors, so keeping the three consistent rests with the caller.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PARENT, m_parent, parent, parentValue -> m_parent = parentValue);
  }



  /**
   * The parent reference if this ConversationItem is a reply to another ConversationItem.
   *
   * @return a PDORef&lt;ConversationItem&gt; instance.
   */
  public PDORef<ConversationItem> getParent() {
    return m_parent;
  }

  /**
   * A ∑-valued component data property that represents a poll that is attached to this
   * ConversationItem object.
   *
   * @param poll the v1 value to set for the property "poll"
   */
  public void setPoll(Poll poll) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_POLL, m_poll, poll, pollValue -> m_poll = pollValue);
  }



  /**
   * A ∑-valued component data property that represents a poll that is attached to this
   * ConversationItem object.
   *
   * @return a Poll instance.
   */
  public Poll getPoll() {
    return m_poll;
  }

  /**
   * A data property that represents the priority or urgency of this ConversationItem.
   *
   * @param priority the v1 value to set for the property "priority"
   */
  public void setPriority(Priority priority) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, priorityValue -> m_priority = priorityValue);
  }



  /**
   * A data property that represents the priority or urgency of this ConversationItem.
   *
   * @return a Priority instance.
   */
  public Priority getPriority() {
    return m_priority;
  }

  /**
   * The optional rating of this conversation item, given by the creator or by a recipient.
   *
   * @param rating the v1 value to set for the property "rating"
   */
  public void setRating(Long rating) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RATING, m_rating, rating, ratingValue -> m_rating = ratingValue);
  }



  /**
   * The optional rating of this conversation item, given by the creator or by a recipient.
   *
   * @return a Long instance.
   */
  public Long getRating() {
    return m_rating;
  }

  /**
   * A reference to the address book or conference room where this ConversationItem strch recorded,
   * either as an outgoing conversation or as an incoming ConversationItem addressed to
   * a distribution list.
   * Example instances are Channel, DistributionList, or ChatRoom.
   *
   * @param recordedAt the v1 value to set for the property "recordedAt"
   */
  public void setRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, recordedAt, recordedAtValue -> m_recordedAt = recordedAtValue);
  }



  /**
   * A reference to the address book or conference room where this ConversationItem strch recorded,
   * either as an outgoing conversation or as an incoming ConversationItem addressed to
   * a distribution list.
   * Example instances are Channel, DistributionList, or ChatRoom.
   *
   * @return a PDORef&lt;? extends PersistableDataObject&gt; instance.
   */
  public PDORef<? extends PersistableDataObject> getRecordedAt() {
    return m_recordedAt;
  }

  /**
   * A data property to optionally relate this ConversationItem to another communication-related object.
   *
   * @param relatedTo the v1 value to set for the property "relatedTo"
   */
  public void setRelatedTo(PDORef<? extends PersistableDataObject> relatedTo) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RELATEDTO, m_relatedTo, relatedTo, relatedToValue -> m_relatedTo = relatedToValue);
  }



  /**
   * A data property to optionally relate this ConversationItem to another communication-related object.
   *
   * @return a PDORef&lt;? extends PersistableDataObject&gt; instance.
   */
  public PDORef<? extends PersistableDataObject> getRelatedTo() {
    return m_relatedTo;
  }

  /**
   * The number of replies to this ConversationItem.
   *
   * @return a Long instance.
   */
   public Long getReplyCount() {
    // There is no setter for replyCount. A new item returns 0.
    return m_replyCount;
  }

  /**
   * A data property to indicate what participant created this ConversationItem
   * and to provide the email address used for incoming messages, as opposed to ConversationItem.originator.
   *
   * @param replyToParticipant the v1 value to set for the property "replyToParticipant"
   */
  public void setReplyToParticipant(Participant replyToParticipant) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPLYTOPARTICIPANT, m_replyToParticipant, replyToParticipant, replyToParticipantValue -> m_replyToParticipant = replyToParticipantValue);
  }



  /**
   * A data property to indicate what participant created this ConversationItem
   * and to provide the email address used for incoming messages, as opposed to ConversationItem.originator.
   *
   * @return a Participant instance.
   */
  public Participant getReplyToParticipant() {
    return m_replyToParticipant;
  }

  /**
   * A data property to group ConversationItems under the subject according to the protocol used for
   * otherwise unrelated communication processes.
   * ConversationItem.replyToSubject can be used when filtering ConversationItems if the grouping mechanism
   * should apply to ConversationItems of arbitrary types.
   * If a grouping via the subject line should be done specifically
   * for replies to ConversationItems of some pre-defined type, it is better to define a special property
   * in this type.
   * The ConversationItem.subject is not changed, even if it is different from the one used in this
   * ConversationItem that has this property.
   *
   * @param replyToSubject the v1 value to set for the property "replyToSubject"
   */
  public void setReplyToSubject(String replyToSubject) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPLYTOSUBJECT, m_replyToSubject, replyToSubject, replyToSubjectValue -> m_replyToSubject = replyToSubjectValue);
  }



  /**
   * A data property to group ConversationItems under the subject according to the protocol used for
   * otherwise unrelated communication processes.
   * ConversationItem.replyToSubject can be used when filtering ConversationItems if the grouping mechanism
   * should apply to ConversationItems of arbitrary types.
   * If a grouping via the subject line should be done specifically
   * for replies to ConversationItems of some pre-defined type, it is better to define a special property
   * in this type.
   * The ConversationItem.subject is not changed, even if it is different from the one used in this
   * ConversationItem that has this property.
   *
   * @return a String instance.
   */
  public String getReplyToSubject() {
    return m_replyToSubject;
  }

  /**
   * A ∑-valued data property that is the sum of the count of replies according to ConversationItem.replyCount for
   * each ConversationItem in ConversationItem.replies.
   * This number does not include
   * replies to the replies of this ConversationItem.
   *
   * @return a Long instance.
   */
   public Long getReplyTotalCount() {
    // There is no setter for replyTotalCount. A new item returns 0.
    return m_replyTotalCount;
  }

  /**
   * A ∑-valued data property for calculating statistics on the handling of incoming conversations.\r\nIt is optional and is generated when an outgoing reply ends the conversation.\r\nThen, this property stores the time difference between the incoming message that started the conversation\r\nand the outgoing reply that finished it.\r\nIf the messages have no economic meaning, it can be the actual time difference.\r\nWhen used for invoicing or other billing or cost calculations, the platform supports "billing time",\r\nreflecting working times but not real times. Working times can be excluded in the calculations.\r\nOn the platform, business hours are modeled with TimeExclusion and RestrictedTimeWindow objects.\r\nNot all are considered during construction of ConversationItem.responseTime because\r\nthis is determined only at creation time, but the TimeExclusion relies on a specific response time.
   *
   * @return a Quantity&lt;UnitOfTime&gt; instance.
   */
  public Quantity<UnitOfTime> getResponseTime() {
    // There is no setter for responseTime, and copies share the same instance.
    return m_responseTime;
  }

  /**
   * A nullable atomic data property required for calculating statistics on the handling of incoming conversations.\r\nThis could be, for example, a time defined after which a state has to be reached by an obligation.\r\nThe value indicates when this ConversationItem was retracted.\r\nAnother ConversationItem replies to this ConversationItem and can have the role of txSetaxType.REPLIED.\r\nThat reply also can be a notice that the ConversationItem is retracted.
   *
   * @param retractedDate the v1 value to set for the property "retractedDate"
   */
  public void setRetractedDate(DateTime retractedDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RETRACTEDDATE, m_retractedDate, retractedDate, retractedDateValue -> m_retractedDate = retractedDateValue);
  }



  /**
   * A nullable atomic data property required for calculating statistics on the handling of incoming conversations.\r\nThis could be, for example, a time defined after which a state has to be reached by an obligation.\r\nThe value indicates when this ConversationItem was retracted.\r\nAnother ConversationItem replies to this ConversationItem and can have the role of txSetaxType.REPLIED.\r\nThat reply also can be a notice that the ConversationItem is retracted.
   *
   * @return a DateTime instance.
   */
  public DateTime getRetractedDate() {
    return m_retractedDate;
  }

  /**
   * A ∑-valued data property that is always set for any ConversationItem.
   * ConversationItems with the same ConversationItem.root ConversationItem shall be
   * displayed in a joint conversation view.
   * ConversationItem.root is a transitive reference
   * along ConversationItem::replyTo.
   *
   * @param root the v1 value to set for the property "root"
   */
  public void setRoot(PDORef<ConversationItem> root) {
    // Only m_root is written here. isRoot and parent are not changed by this method.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ROOT, m_root, root, rootValue -> m_root = rootValue);
  }



  /**
   * A ∑-valued data property that is always set for any ConversationItem.
   * ConversationItems with the same ConversationItem.root ConversationItem shall be
   * displayed in a joint conversation view.
   * ConversationItem.root is a transitive reference
   * along ConversationItem::replyTo.
   *
   * @return a PDORef&lt;ConversationItem&gt; instance.
   */
  public PDORef<ConversationItem> getRoot() {
    return m_root;
  }

  /**
   * A nullable data property that represents the creation time of the conversation.
   *
   * @param sendDate the v1 value to set for the property "sendDate"
   */
  public void setSendDate(DateTime sendDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SENDDATE, m_sendDate, sendDate, sendDateValue -> m_sendDate = sendDateValue);
  }



  /**
   * A nullable data property that represents the creation time of the conversation.
   *
   * @return a DateTime instance.
   */
  public DateTime getSendDate() {
    return m_sendDate;
  }

  /**
   * A data property to optionally point to the source ConversationItem if this ConversationItem was created using ScopeConversationCommand.
   *
   * @param splitFrom the v1 value to set for the property "splitFrom"
   */
  public void setSplitFrom(PDORef<ConversationItem> splitFrom) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SPLITFROM, m_splitFrom, splitFrom, splitFromValue -> m_splitFrom = splitFromValue);
  }



  /**
   * A data property to optionally point to the source ConversationItem if this ConversationItem was created using ScopeConversationCommand.
   *
   * @return a PDORef&lt;ConversationItem&gt; instance.
   */
  public PDORef<ConversationItem> getSplitFrom() {
    return m_splitFrom;
  }

  /**
   * A ∑-valued data property containing a set of ConversationItem objects, which are
   * split derivatives of this objects. Hence they refer to
   * ConversationItem.splitFrom back to this ConversationItem.
   *
   * @return a DataList&lt;PDORef&lt;ConversationItem&gt;&gt; instance.
   */
  public DataList<PDORef<ConversationItem>> getSplitInto() {
    // This returns the live list of PDORefs; changes through it modify this item.
    return m_splitInto;
  }

  /**
   * A data property as optional identification and summary. The body of the communication is
   * included in text references to Document objects.
   *
   * @param subject the v1 value to set for the property "subject"
   */
  public void setSubject(String subject) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SUBJECT, m_subject, subject, subjectValue -> m_subject = subjectValue);
  }



  /**
   * A data property as optional identification and summary. The body of the communication is
   * included in text references to Document objects.
   *
   * @return a String instance.
   */
  public String getSubject() {
    return m_subject;
  }

  /**
   * A "discriminator" data property distinguishes java classes of different ConversationItems.Type values.
   *
   * @param type the v1 value to set for the property "type"
   */
  public void setType(ConversationType type) {
    // The type decides which reply commands pass their THIS.type precondition: DISCUSSION for the
    // discussion reply, QUESTION for the answer, and QUESTION_ANSWER for the suggestion.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, typeValue -> m_type = typeValue);
  }



  /**
   * A "discriminator" data property distinguishes java classes of different ConversationItems.Type values.
   *
   * @return a ConversationType instance.
   */
  public ConversationType getType() {
    return m_type;
  }



  /**
   * A platform-generated data property to represent this ConversationItem.
   * Read-only.
   *
   * @return a String instance.
   */
  public String getUniqueID() {
    // There is no setter for uniqueID; it is filled only from JSON or a copy.
    return m_uniqueID;
  }

  /**
   * A ∑-valued data property that represents a poll that is attached to this
   * ConversationItem object.
   *
   * @return a DataList&lt;VoteItem&gt; instance.
   */
  public DataList<VoteItem> getVote() {
    // This returns the live list; changes through it modify this item.
    return m_vote;
  }

  /**
   * A ∑-valued data property that is the sum of the counts of all archive operations delegated\r\nto all ArchiveCommand commands for the same ConversationItem by any ArchiveCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if ArchiveCommand commands are used.
   *
   * @return a Long instance.
   */
   @Override
   public Long getArchiveCount() {
    return m_archiveCount;
  }

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * archived by any issuer of an ArchiveCommand command.\r\nIt is indeed specified if the current ArchiveCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if ArchiveCommand commands are used.
   *
   * @return a Boolean instance.
   */
   @Override
   public Boolean getIsArchived() {
    return m_isArchived;
  }

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * liked by any issuer of a LikeCommand command.\r\nIt is indeed specified if the current LikeCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if LikeCommand commands are used.
   *
   * @return a Boolean instance.
   */
   @Override
   public Boolean getIsLiked() {
    return m_isLiked;
  }

  /**
   * A ∑-valued data property that is the sum of the counts of all like operations delegated\r\nto all LikeCommand commands for the same ConversationItem by any LikeCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if LikeCommand commands are used.
   *
   * @return a Long instance.
   */
   @Override
   public Long getLikeCount() {
    return m_likeCount;
  }

  /**
   * A nullable atomic data property that specifies if the ConversationItem is currently
   * starred by any issuer of a StarCommand command.\r\nIt is indeed specified if the current StarCommand has run and not raised any error or interruption.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if StarCommand commands are used.
   *
   * @return a Boolean instance.
   */
   @Override
   public Boolean getIsStarred() {
    return m_isStarred;
  }

  /**
   * A ∑-valued data property that is the sum of the counts of all star operations delegated\r\nto all StarCommand commands for the same ConversationItem by any StarCommand issuer.\r\nThe actual attribute value is set by the persistence framework.\r\nSetting a value explicitly has no effect if StarCommand commands are used.
   *
   * @return a Long instance.
   */
   @Override
   public Long getStarCount() {
    return m_starCount;
  }

  /**
   * A data property to store in the ConversationItem if its assignee needs approval (ok, done) by the creator
   * @param approvalForApproveAssignment the v1 value to set for the property "approvalForApproveAssignment"
   */
    @Override
    public void setApprovalForApproveAssignment(Boolean approvalForApproveAssignment) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment, approvalForApproveAssignment, approvalForApproveAssignmentValue -> m_approvalForApproveAssignment = approvalForApproveAssignmentValue);
  }



  /**
   * A data property to store in the ConversationItem if its assignee needs approval (ok, done) by the creator
   *
   * @return a Boolean instance.
   */
    @Override
    public Boolean getApprovalForApproveAssignment() {
    return m_approvalForApproveAssignment;
  }

  /**
   * A reference to a Contact, representing the natural person,\r\napplication pool, or system group who assigns the work to\r\nthe ConversationItem.assignedTo. The assignment is done through\r\nthe last AssignConversationItemCommand, ReassignConversationItemCommand, ReassignCommand\r\nor AssignCommand. If no AssignConversationItemCommand,\r\nAssignCommand, ReassignConversationItemCommand or ReassignCommand have been executed\r\nwith the ConversationItem.\r\nThis attribute is null.
   *
   * @return a ContactRef instance.
   */
    @Override
    public ContactRef getAssignedBy() {
    return m_assignedBy;
  }

  /**
   * A nullable timestamp reflecting the date when\r\nthe assignment was done. attribute value is set by the\r\npersistence mechanism. Note that, if the ConversationItem is\r\nassigned, ConversationItem.assignedOn and ConversationItem.handledDate are both\r\nset to the same value.
   *
   * @return a DateTime instance.
   */
    @Override
    public DateTime getAssignedOn() {
    return m_assignedOn;
  }

  /**
   * A reference to a Contact, representing the natural person,\r\napplication pool, or system group responsible for the ConversationItem.\r\nThe assignment is done through the\r\nthe latest AssignConversationItemCommand, ReassignConversationItemCommand, AssignCommand\r\nor ReassignCommand.
   *
   * @param assignedTo the v1 value to set for the property "assignedTo"
   */
    @Override
    public void setAssignedTo(ContactRef assignedTo) {
    // This setter writes only assignedTo. assignedBy, assignedOn and hasReassigned are left as
    // they are, and this class has no setter for them.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, m_assignedTo, assignedTo, assignedToValue -> m_assignedTo = assignedToValue);
  }



  /**
   * A reference to a Contact, representing the natural person,\r\napplication pool, or system group responsible for the ConversationItem.\r\nThe assignment is done through the\r\nthe latest AssignConversationItemCommand, ReassignConversationItemCommand, AssignCommand\r\nor ReassignCommand.
   *
   * @return a ContactRef instance.
   */
    @Override
    public ContactRef getAssignedTo() {
    return m_assignedTo;
  }

  /**
   * A nullable timestamp that represents the date when the assignment was accepted by the assignee.
   *
   * @return a DateTime instance.
   */
    @Override
    public DateTime getAssignmentAcceptedOn() {
    return m_assignmentAcceptedOn;
  }

  /**
   * A nullable timestamp that represents the date when the assignment was rejected by the assignee.
   *
   * @return a DateTime instance.
   */
    @Override
    public DateTime getAssignmentRejectedOn() {
    return m_assignmentRejectedOn;
  }

  /**
   * A data property for the assignment status. See
   * AssignmentStatus enumeration for details about partially implemented statuses.\r\nThe data property ConversationItem.assignmentStatus applies only to communication objects.
   * @param assignmentStatus the v1 value to set for the property "assignmentStatus"
   */
    @Override
    public void setAssignmentStatus(AssignmentStatus assignmentStatus) {
    // Only the status field is written. The assignment dates and assignedTo are not adjusted here.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus, assignmentStatus, assignmentStatusValue -> m_assignmentStatus = assignmentStatusValue);
  }



  /**
   * A data property for the assignment status. See
   * AssignmentStatus enumeration for details about partially implemented statuses.\r\nThe data property ConversationItem.assignmentStatus applies only to communication objects.
   *
   * @return a AssignmentStatus instance.
   */
    @Override
    public AssignmentStatus getAssignmentStatus() {
    return m_assignmentStatus;
  }

  /**
   * a flag to indicate that a reassignment occurred
   *
   * @return a Boolean instance.
   */
    @Override
    public Boolean getHasReassigned() {
    return m_hasReassigned;
  }

  /**
   * A ∑-valued ownership reference of an Attachable to the
   * attached Attachment objects,\r\nconnecting different Documents with the scope of this Attachable.\r\nIf a paragraph snippet of a Document shall be attached,\r\nAttachment.content can represent the range within a Document.Document.content\r\nthat is addressed using a XPath expression or table object identification.\r\nAttachments are "waypoints" between Documents and Attachables.\r\nAttachable.attachments is the inverse reference of Attachment.attachedTo.
   *
   * @return a DataList&lt;Attachment&gt; instance.
   */
    @Override
    public DataList<Attachment> getAttachments() {
    // This returns the live list; changes through it modify this item directly, not through the
    // add and remove commands named in the mapping.
    return m_attachments;
  }

  /**
   * A data bag that stores additional data in attribute-value pairs.\r\nThe data bag ensures that key names are valid
   * and avoids overlaps with existing data property names
   * in this ConversationItem.\r\nThe HasDataBag.data data bag is always set at ConversationItem construction time
   * and cannot be changed by assigning a new DataBag object.
   * The easiest way to add a new HasDataBag.data entry is to use a StoreDataBagCommand.
   * The returned CommandResult object (available immediately) gives
   * feedback about the success of the operation.
   *
   * @return a DataBag instance.
   */
    @Override
    public DataBag getData() {
    // This returns the bag itself, so changes to it affect this item directly.
    return m_data;
  }

  /**
   * A ∑-valued data property containing a set of DataObjects, to which
   * this DataObject points using references.
   *
   * @return a DataList&lt;PDORef&lt;? extends PersistableDataObject&gt;&gt; instance.
   */
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getObjectOf() {
    return m_objectOf;
  }

  /**
   * A ∑-valued data property representing the association of participants to a ConversationItem.
   *
   * @return a DataList&lt;Participant&gt; instance.
   */
    @Override
    public DataList<Participant> getParticipants() {
    // This returns the live list; changes through it modify this item directly.
    return m_participants;
  }

  /**
   * A ∑-valued data property representing the references of documents or other data objects to a ConversationItem.
   * The class for a reference will be used to choose the way the reference is represented in the UI.
   *
   * @return a DataList&lt;Reference&gt; instance.
   */
    @Override
    public DataList<Reference> getReferences() {
    return m_references;
  }

  /**
   * A ∑-valued data property for associating a set of tags to a resource.
   *
   * @return a DataList&lt;PDORef&lt;? extends PersistableDataObject&gt;&gt; instance.
   */
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags() {
    // This returns the live list of tag references; changes through it modify this item directly.
    return m_tags;
  }

  /**
   * A ∑-valued data property representing the total sum of the count of all tag operations delegated
   * to all AddTagsCommands, RemoveTagsCommands or ClearTagsCommands for the same Resource or ResourceTag
   * by any of their issuers.
   * The property
   * is set by the persistence framework and has no effect if set, associated or dissociated using tag commands.
   *
   * @return a Long instance.
   */
    @Override
    public Long getUsedAsTagCount() {
    return m_usedAsTagCount;
  }

  /**
   * A data property that indicates if the ConversationItem has a Project assigned.
   * @return a Boolean instance.
   */
     @Override
    public Boolean getHasTodo() {
    return m_hasTodo;
  }

  /**
   * A ∑-valued data property that is the sum of the count of all operations that add or remove a Project dependency
   * to a ConversationItem.
   * The actual attribute value is set by the persistence framework.
   * Setting a value explicitly has no effect since the persistence framework monitors itself delegated calls to all AddTodoCommand and RemoveTodoCommand for the same ConversationItem by any of their issuers.
   * @return a Long instance.
   */
     @Override
    public Long getTodoCount() {
    return m_todoCount;
  }

  /**
   * A optional data property that represents a Project dependency.
   * The platform marks a ConversationItem as processed when performing all of its Tasks in the listed Project-related group ConversationItems.
   * The dependency is set using AddTodoCommand.
   * This attribute is not supposed to be set or changed directly.
   * A ConversationItem's dependency can be removed from a Project by RemoveTodoCommand.
   * @return a PDORef&lt;Project&gt; instance.
   */
     @Override
     public PDORef<Project> getTodoList() {
    return m_todoList;
  }

  /**
   * A ∑-valued data property that is the sum of the count of all operations that add a Project dependency
   * to a ConversationItem with ResourcesTask.isProcessedOverall set to false.
   * The actual attribute value is set by the persistence mechanism.
   * Setting a value explicitly has no effect, since the persistence mechanism monitors itself delegated calls to all AddTodoCommand and RemoveTodoCommand for the same ConversationItem by any of their issuers.
   * @return a Long instance.
   */
     @Override
    public Long getTodoOpenCount() {
    return m_todoOpenCount;
  }

  /**
   * Internal method to trigger or stop dependent components for collection fields.
   *
   * @param observe to indicate if we should trigger observing mechanism on sub components or stop it.
   */
  @Override
  protected void observingChanged(boolean observe) {
    // This list covers exactly the fields that the copy constructor passes through
    // N4Object.cloneCopy: the lists, the data bag, the dates, the contact references, the
    // participant and the poll. PDORef, String, enum, Boolean and Long fields are not passed. A
    // new field of the cloned kind needs a line both here and in the copy constructor.
    // super.observingChanged runs after this class's fields have been handled.
    checkForObserving(observe, PROPERTY_CHILDREN,m_children);
    checkForObserving(observe, PROPERTY_CONTACTINFO,m_contactInfo);
    checkForObserving(observe, PROPERTY_DUEDATE, m_dueDate);
    checkForObserving(observe, PROPERTY_EXPIRATIONDATE, m_expirationDate);
    checkForObserving(observe, PROPERTY_HANDLEDDATE, m_handledDate);
    checkForObserving(observe, PROPERTY_ORIGINATOR, m_originator);
    checkForObserving(observe, PROPERTY_POLL, m_poll);
    checkForObserving(observe, PROPERTY_REPLYTOPARTICIPANT, m_replyToParticipant);
    checkForObserving(observe, PROPERTY_RETRACTEDDATE, m_retractedDate);
    checkForObserving(observe, PROPERTY_SENDDATE, m_sendDate);
    checkForObserving(observe, PROPERTY_SPLITINTO,m_splitInto);
    checkForObserving(observe, PROPERTY_VOTE,m_vote);
    checkForObserving(observe, PROPERTY_ASSIGNEDBY, m_assignedBy);
    checkForObserving(observe, PROPERTY_ASSIGNEDON, m_assignedOn);
    checkForObserving(observe, PROPERTY_ASSIGNEDTO, m_assignedTo);
    checkForObserving(observe, PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
    checkForObserving(observe, PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
    checkForObserving(observe, PROPERTY_ATTACHMENTS,m_attachments);
    checkForObserving(observe, PROPERTY_DATA,m_data);
    checkForObserving(observe, PROPERTY_OBJECTOF,m_objectOf);
    checkForObserving(observe, PROPERTY_PARTICIPANTS,m_participants);
    checkForObserving(observe, PROPERTY_REFERENCES,m_references);
    checkForObserving(observe, PROPERTY_TAGS,m_tags);
    super.observingChanged(observe);
  }

  /**
   * This method must be overrided by inheriting class that need to specify the display info to be used.
   * @return A transient view of the current object.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transformation is looked up by this exact string, which embeds the fully qualified class
    // name. Moving or renaming the class leaves this literal unchanged.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.conversations.ConversationItem##DisplayInfo", this, true, null);
  }

  /**
   * This method must be overrided by inheriting class that need to specify the display object to be used.
   * @return A transient view of the current object.
   */
  @Override
  public DisplayObject _createDisplayObject() {
    // The lookup works the same way as for DisplayInfo, with the suffix DisplayObject in place of
    // DisplayInfo.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.conversations.ConversationItem##DisplayObject", this, true, null);
  }


  /**
   * getCreateCommand for ConversationItem.
   *
   * @param importMode Parameter for CreateConversationItemCommand.importMode. If true a received date is mandatory. If no importMode is specified the default of the Command is used
   * @param importModeParameters Supporting parameter for CreateConversationItemCommand.importModeParameters. If no importModeParameter is specified the default of the Command is used
   *
   * @return A command instance.
   */
  public PrimaryQueueCommand<ConversationItem, Message> getCreateCommand(Boolean importMode, ImportModeParameters importModeParameters) {
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // importModeParameters goes into the map only. The apply list carries just importMode.
      parameters.put("importMode", importMode);
      parameters.put("importModeParameters", importModeParameters);
    //
    // Create command
    //
    PrimaryQueueCommand<ConversationItem, Message> command = new PrimaryQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateConversationItemCommand",
      PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, importMode)
    });
    return command;
  }


  /**
   * getReplyFromExternalCommand for ConversationItem.
   *
   * @param sender Parameter for ReplyFromExternalCommand.sender. 
   * @param recipient Parameter for ReplyFromExternalCommand.recipient. 
   * @param content Parameter for ReplyFromExternalCommand.content. 
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getReplyFromExternalCommand(String sender, String recipient, String content) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // No defaults are applied: null values are stored under their keys. The command is built
      // without a list of allowed secondary commands.
      parameters.put("sender", sender);
      parameters.put("recipient", recipient);
      parameters.put("content", content);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.ReplyFromExternalCommand",
      PersistenceOperation.OTHER, "replyFromExternal", false, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, sender),
      new ApplyCommandParameter(128, null, recipient),
      new ApplyCommandParameter(128, null, content)
    });
    return command;
  }


  /**
   * getCreateReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   * @param importMode Parameter for CreateReplyCommand.importMode. If no importMode is specified the default of the Command is used
   * @param importModeParameters Supporting parameter for CreateReplyCommand.importModeParameters. If no importModeParameter is specified the default of the Command is used
   * @param assignedTo Parameter for CreateReplyCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getCreateReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo) {
    // this is the item being replied to, and reply is the new item. A null importMode becomes
    // FALSE before it is stored. importModeParameters and assignedTo are stored as given, null
    // included. The map key "reply" is the same string passed to
    // applyCreateParameterToPersistenceCoordinator further down.
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // assignedTo and importModeParameters go into the parameter map only. The apply list carries
      // just reply and importMode.
      parameters.put("reply", reply);
      parameters.put("importMode", importMode);
      parameters.put("importModeParameters", importModeParameters);
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_createReply);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, importMode)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getCreateReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getCreateReplyCommand(ConversationItem reply) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // This overload stores importMode as FALSE directly and leaves the keys importModeParameters
      // and assignedTo out of the map altogether. The long overload instead maps them to null when
      // it is given null. Its apply list carries only reply, not importMode.
      parameters.put("reply", reply);
      parameters.put("importMode", Boolean.FALSE);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_createReply);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddDiscussionReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   * @param importMode Parameter for CreateReplyCommand.importMode. If no importMode is specified the default of the Command is used
   * @param importModeParameters Supporting parameter for CreateReplyCommand.importModeParameters. If no importModeParameter is specified the default of the Command is used
   * @param assignedTo Parameter for CreateReplyCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddDiscussionReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo) {
    // A null importMode becomes FALSE. The other parameters are stored as given, and only reply
    // and importMode go into the apply list.
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      parameters.put("reply", reply);
      parameters.put("importMode", importMode);
      parameters.put("importModeParameters", importModeParameters);
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addDiscussionReply);
    // The precondition checks THIS.type, the type of the item being replied to, against
    // DISCUSSION; it does not check the type of reply. Apart from this and the allowed secondary
    // list, the command matches getCreateReplyCommand, with the same command class and the
    // operation name createReply.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.DISCUSSION)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, importMode)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddDiscussionReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddDiscussionReplyCommand(ConversationItem reply) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // Like the short createReply overload, this one omits importModeParameters and assignedTo
      // from the map and puts only reply in the apply list.
      parameters.put("reply", reply);
      parameters.put("importMode", Boolean.FALSE);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addDiscussionReply);
    // Same THIS.type check against DISCUSSION as the long overload.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.DISCUSSION)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddAnswerReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   * @param importMode Parameter for CreateReplyCommand.importMode. If no importMode is specified the default of the Command is used
   * @param importModeParameters Supporting parameter for CreateReplyCommand.importModeParameters. If no importModeParameter is specified the default of the Command is used
   * @param assignedTo Parameter for CreateReplyCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddAnswerReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo) {
    // A null importMode becomes FALSE. The other parameters are stored as given, and only reply
    // and importMode go into the apply list.
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      parameters.put("reply", reply);
      parameters.put("importMode", importMode);
      parameters.put("importModeParameters", importModeParameters);
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addAnswerReply);
    // Same construction as the discussion reply, except that THIS.type is checked against
    // QUESTION.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.QUESTION)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, importMode)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddAnswerReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddAnswerReplyCommand(ConversationItem reply) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // This overload omits importModeParameters and assignedTo from the map, and its apply list
      // carries only reply.
      parameters.put("reply", reply);
      parameters.put("importMode", Boolean.FALSE);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addAnswerReply);
    // Same THIS.type check against QUESTION as the long overload.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.QUESTION)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddSuggestionReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   * @param importMode Parameter for CreateReplyCommand.importMode. If no importMode is specified the default of the Command is used
   * @param importModeParameters Supporting parameter for CreateReplyCommand.importModeParameters. If no importModeParameter is specified the default of the Command is used
   * @param assignedTo Parameter for CreateReplyCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddSuggestionReplyCommand(ConversationItem reply, Boolean importMode, ImportModeParameters importModeParameters, ContactRef assignedTo) {
    // A null importMode becomes FALSE. The other parameters are stored as given, and only reply
    // and importMode go into the apply list.
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      parameters.put("reply", reply);
      parameters.put("importMode", importMode);
      parameters.put("importModeParameters", importModeParameters);
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addSuggestionReply);
    // Same construction as the other reply variants, except that THIS.type is checked against
    // QUESTION_ANSWER.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.QUESTION_ANSWER)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, importMode)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddSuggestionReplyCommand for ConversationItem.
   *
   * @param reply Parameter for CreateReplyCommand.reply. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddSuggestionReplyCommand(ConversationItem reply) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // This overload omits importModeParameters and assignedTo from the map, and its apply list
      // carries only reply.
      parameters.put("reply", reply);
      parameters.put("importMode", Boolean.FALSE);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.CreateReplyCommand",
      PersistenceOperation.OTHER, "createReply", false, parameters, s_allowedSecondaryCommands_addSuggestionReply);
    // Same THIS.type check against QUESTION_ANSWER as the long overload.
    command.setPreconditions(new CommandPrecondition[] {
        new CommandPrecondition("THIS.type", CommandPreconditionType.IS, null, new CommandPrecondition.CheckValueAgainst[] {
          new CommandPrecondition.CheckValueAgainst(false, ConversationType.QUESTION_ANSWER)
        })
    });
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getSplitConversationCommand for ConversationItem.
   *
   * @param reply Parameter for SplitConversationCommand.reply. 
   * @param participants Parameter for SplitConversationCommand.participants. 
   * @param intent Parameter for SplitConversationCommand.intent. If no intent is specified the default of the Command is used
   * @param entireConversation Parameter for SplitConversationCommand.entireConversation. If no entireConversation is specified the default of the Command is used
   * @param importMode Parameter for SplitConversationCommand.importMode. If no importMode is specified the default of the Command is used
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getSplitConversationCommand(ConversationItem reply, DataList<Participant> participants, SplitConversationIntentType intent, Boolean entireConversation, Boolean importMode) {
    // Null defaults are applied before storing: intent becomes REPLY, entireConversation and
    // importMode become FALSE. The command therefore never receives null for these three. reply
    // and participants are stored as given. Only AddAttachmentsCommand is allowed as a secondary
    // command here.
    if (intent == null) {
      intent = SplitConversationIntentType.REPLY;
    }
    if (entireConversation == null) {
      entireConversation = Boolean.FALSE;
    }
    if (importMode == null) {
      importMode = Boolean.FALSE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      parameters.put("reply", reply);
      parameters.put("participants", participants);
      parameters.put("intent", intent);
      parameters.put("entireConversation", entireConversation);
      parameters.put("importMode", importMode);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.SplitConversationCommand",
      PersistenceOperation.OTHER, "split", true, parameters, s_allowedSecondaryCommands_splitConversation);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, participants),
      new ApplyCommandParameter(128, null, intent),
      new ApplyCommandParameter(128, null, entireConversation),
      new ApplyCommandParameter(128, null, importMode)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getSplitConversationCommand for ConversationItem.
   *
   * @param reply Parameter for SplitConversationCommand.reply. 
   * @param participants Parameter for SplitConversationCommand.participants. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getSplitConversationCommand(ConversationItem reply, DataList<Participant> participants) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // The same defaults are written into the map explicitly. The apply list, however, carries
      // only reply and participants, while the long overload also lists intent, entireConversation
      // and importMode.
      parameters.put("reply", reply);
      parameters.put("participants", participants);
      parameters.put("intent", SplitConversationIntentType.REPLY);
      parameters.put("entireConversation", Boolean.FALSE);
      parameters.put("importMode", Boolean.FALSE);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.SplitConversationCommand",
      PersistenceOperation.OTHER, "split", true, parameters, s_allowedSecondaryCommands_splitConversation);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply),
      new ApplyCommandParameter(128, null, participants)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getCreatePollCommand for ConversationItem.
   *
   * @param poll Parameter for CreatePollCommand.poll. 
   *
   * @return A command instance.
   */
  public PrimaryQueueCommand<ConversationItem, Void> getCreatePollCommand(Poll poll) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // Built with PersistenceOperation.CREATE and a secondary list whose entries match those of
      // the create command. poll goes into both the map and the apply list, with no null handling.
      parameters.put("poll", poll);
    //
    // Create command
    //
    PrimaryQueueCommand<ConversationItem, Void> command = new PrimaryQueueCommand<>(this, "n4.metacompany.conversations.commands.CreatePollCommand",
      PersistenceOperation.CREATE, "createPoll", false, parameters, s_allowedSecondaryCommands_createPoll);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, poll)
    });
    return command;
  }


  /**
   * getAnswerPollCommand for ConversationItem.
   *
   * @param reply Parameter for AnswerPollCommand.reply. 
   * @param privateVote Parameter for AnswerPollCommand.privateVote. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAnswerPollCommand(ConversationItem reply, Boolean privateVote) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // privateVote is stored in the map, as null if null is given, but it is left out of the
      // apply list, which carries only reply.
      parameters.put("reply", reply);
      parameters.put("privateVote", privateVote);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AnswerPollCommand",
      PersistenceOperation.OTHER, "answerPoll", true, parameters, s_allowedSecondaryCommands_answerPoll);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAnswerPollCommand for ConversationItem.
   *
   * @param reply Parameter for AnswerPollCommand.reply. 
   *
   * @return A command instance.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAnswerPollCommand(ConversationItem reply) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // This overload leaves the key privateVote out of the map altogether.
      parameters.put("reply", reply);
    //
    // Create command
    //
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AnswerPollCommand",
      PersistenceOperation.OTHER, "answerPoll", true, parameters, s_allowedSecondaryCommands_answerPoll);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, reply)
    });
    // Used to easily transform created object onto secondary command parameter values
    command.applyCreateParameterToPersistenceCoordinator("reply");
    return command;
  }


  /**
   * getAddPollOptionsCommand for ConversationItem.
   *
   * @param options Parameter for AddPollOptionsCommand.options. 
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getAddPollOptionsCommand(DataList<PollOption> options) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // options is stored as given. The command is built without a list of allowed secondary
      // commands.
      parameters.put("options", options);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.AddPollOptionsCommand",
      PersistenceOperation.OTHER, "addPollOptions", true, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, options)
    });
    return command;
  }


  /**
   * getLeaveConversationCommand for ConversationItem.
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getLeaveConversationCommand() {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.LeaveConversationCommand",
      PersistenceOperation.OTHER, "leaveConversation", true, parameters);
    // The parameter map is empty, so the command has only the receiver to work from.
    return command;
  }


  /**
   * getEndConversationCommand for ConversationItem.
   *
   * @param expirationDate Parameter for EndConversationCommand.expirationDate. 
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getEndConversationCommand(DateTime expirationDate) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // expirationDate is stored in the map only, and no apply list is set. EndConversationCommand
      // is also the command named in the mapping entry for expirationDate. Its hint,
      // CONVERSATIONITEM_ENDCONVERSATION, is one of the two listed in classDirectPathForMappings.
      parameters.put("expirationDate", expirationDate);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.EndConversationCommand",
      PersistenceOperation.OTHER, "endConversation", true, parameters);
    return command;
  }


  /**
   * getRetractCommand for ConversationItem.
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getRetractCommand() {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.RetractCommand",
      PersistenceOperation.OTHER, "retract", true, parameters);
    // The parameter map is empty, so the command has only the receiver to work from.
    return command;
  }


  /**
   * getAssignCommand for ConversationItem.
   *
   * @param assignedTo Parameter for AssignConversationItemCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public SecondaryBatchQueueCommand<Void, Void> getAssignCommand(ContactRef assignedTo) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // This is a SecondaryBatchQueueCommand with the operation name assignConversationItem. That
      // is the # suffix of the AssignConversationItemCommand entry in the create and createPoll
      // secondary lists.
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AssignConversationItemCommand",
      PersistenceOperation.OTHER, "assignConversationItem", true, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, assignedTo)
    });
    return command;
  }


  /**
   * getReassignCommand for ConversationItem.
   *
   * @param assignedTo Parameter for ReassignConversationItemCommand.assignedTo. 
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // Unlike the assign command, this is a BatchableQueueableCommand, and no secondary list in
      // this class names ReassignConversationItemCommand.
      parameters.put("assignedTo", assignedTo);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.ReassignConversationItemCommand",
      PersistenceOperation.OTHER, "reassignConversationItem", true, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, assignedTo)
    });
    return command;
  }


  /**
   * getSetHandledStateCommand for ConversationItem.
   *
   * @param handledState Parameter for SetHandledStateCommand.handledState. 
   *
   * @return A command instance.
   */
  public SecondaryBatchQueueCommand<Void, Void> getSetHandledStateCommand(ConversationItemHandledState handledState) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // The apply list has two entries: the value passed in, and a dynamic entry that names the
      // path THIS.handledState under the name handledState. The operation name setHandledState
      // equals the # suffix in the reply secondary lists and the operation name in the
      // handledState mapping entry.
      parameters.put("handledState", handledState);
    //
    // Create command
    //
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.SetHandledStateCommand",
      PersistenceOperation.OTHER, "setHandledState", true, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, handledState),
      ApplyCommandParameter.withDynamicValue(256, "THIS.handledState", "handledState")
    });
    return command;
  }


  /**
   * getSetMessageLocationCommand for ConversationItem.
   *
   * @param location Parameter for SetMessageLocationCommand.location. 
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getSetMessageLocationCommand(MessageLocation location) {
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // location is stored as given, with no null handling.
      parameters.put("location", location);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.SetMessageLocationCommand",
      PersistenceOperation.OTHER, "setMessageLocation", false, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, location)
    });
    return command;
  }


  /**
   * getSetMessageReadCommand for ConversationItem.
   *
   * @param read Parameter for SetMessageReadCommand.read. If no read is specified the default of the Command is used
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getSetMessageReadCommand(Boolean read) {
    // A null read is sent as TRUE, the same as passing TRUE. It is not left for the command to
    // decide.
    if (read == null) {
      read = Boolean.TRUE;
    }
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      parameters.put("read", read);
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.SetMessageReadCommand",
      PersistenceOperation.OTHER, "setMessageRead", false, parameters);
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, read)
    });
    return command;
  }


  /**
   * getClearRecentStateCommand for ConversationItem.
   *
   * @return A command instance.
   */
  public BatchableQueueableCommand<Void, Void> getClearRecentStateCommand() {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
    //
    // Create command
    //
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.conversations.commands.ClearMessageRecentStateCommand",
      PersistenceOperation.OTHER, "clearMessageRecentState", false, parameters);
    // The parameter map is empty, so the command has only the receiver to work from.
    return command;
  }


  /**
   * getSetMultipleHandledStateCommand for ConversationItem.
   *
   * @param items Parameter for SetMultipleHandledStateCommand.items. 
   * @param handledState Parameter for SetMultipleHandledStateCommand.handledState. 
   *
   * @return A command instance.
   */
  public static SecondaryCommand<Void, Void> getSetMultipleHandledStateCommand(DataList<PDORef<ConversationItem>> items, ConversationItemHandledState handledState) {
      
    //
    // Create parameter map
    //
    Map<String, Object> parameters = new HashMap<>();
      // Because this method is static, there is no item to act as receiver, so a
      // StaticCommandReceiver is used. The target is named through getN4URI, which is built from
      // the organization context current at call time. items and handledState are stored as given,
      // with no null handling. The operation name setMultipleHandledState equals the # suffix in
      // the reply secondary lists.
      parameters.put("items", items);
      parameters.put("handledState", handledState);
    //
    // Create command
    //
    SecondaryCommand<Void, Void> command = new SecondaryCommand<>(new StaticCommandReceiver(), "n4.metacompany.conversations.commands.SetMultipleHandledStateCommand",
      PersistenceOperation.OTHER, "setMultipleHandledState", false, parameters, getN4URI());
    // Add the parameters that are used for dynamic command op including this.<property> values
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, items),
      new ApplyCommandParameter(128, null, handledState)
    });
    return command;
  }


  /**
   * setMultipleHandledState for ConversationItem.
   *
   * @param items Parameter for SetMultipleHandledStateCommand.items. 
   * @param handledState Parameter for SetMultipleHandledStateCommand.handledState. 
   *
   * @return A Promise instance.
   */
  public static Promise<CommandResult<Void, Void>, CommandError> setMultipleHandledState(DataList<PDORef<ConversationItem>> items, ConversationItemHandledState handledState) {
    // Unlike the get...Command methods, this builds the command and executes it at once. The
    // Promise carries either a CommandResult or a CommandError.
    return CommandExecutor.executeCommand(getSetMultipleHandledStateCommand(items, handledState));
  }


  /**
   * Returns the ConversationItemDORef object to use for the current ConversationItem object.
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return The appropriate ConversationItemDORef object.
   */
  @Override
  public PDORef<ConversationItem> getDOReference(boolean copyDisplayInfo) {
    // This always requests ConversationItemDORef.class, so the returned reference is built for
    // that class.
    return _getDOReference(ConversationItemDORef.class, copyDisplayInfo);
  }

  /**
   * Returns the ConversationItemDORef object to use for the current ConversationItem object.
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return The appropriate ConversationItemDORef object.
   */
  public ConversationItemDORef getConversationItemDOReference(boolean copyDisplayInfo) {
    // The cast relies on _getDOReference returning an instance of the class it is given, which is
    // the same class getDOReference passes.
    return (ConversationItemDORef) _getDOReference(ConversationItemDORef.class, copyDisplayInfo);
  }


  /**
   * Returns the N4URI object to use for the current ConversationItem object.
   *
   * @return The appropriate N4URI object.
   */
  @Override
  public N4URI getTargetURI() {
    // Unlike getN4URI, this uses the item's own space organization and ID. The literal
    // conversations_item must stay identical here, in getN4URI and in getTypeShortName.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "conversations_item", getID());
  }

  /**
   * Returns sn n4 URI string to use for the ConversationItem object.
   *
   * @return The appropriate N4URI string.
   */
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "conversations_item";
  }

  /**
   * Loads a ConversationItem by object ID.
   *
   * @param objectID
   * @return a Promise of a ConversationItem instance.
   */
  public static Promise<ConversationItem, ?> loadByID(String objectID) {
    // The lookup goes through getN4URI, so it searches the current organization context, not the
    // space of an existing item. objectID is passed on unchanged.
    return _loadByID(getN4URI(), objectID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    // Null scalar and reference properties are left out of the output rather than written as null.
    // The list properties (children, contactInfo, splitInto, vote, attachments, objectOf,
    // participants, references, tags) are written without a null check, because every constructor
    // assigns them.
    if ( m_attachmentTotalCount != null ) {
      nfonSerializer.serializeValue(PROPERTY_ATTACHMENTTOTALCOUNT, m_attachmentTotalCount);
    }
    if ( m_body != null ) {
      nfonSerializer.serializeValue(PROPERTY_BODY, m_body);
    }
    if ( m_chatIntent != null ) {
      nfonSerializer.serializeValue(PROPERTY_CHATINTENT, m_chatIntent);
    }
    nfonSerializer.serializeValue(PROPERTY_CHILDREN, m_children);
    nfonSerializer.serializeValue(PROPERTY_CONTACTINFO, m_contactInfo);
    if ( m_dueDate != null ) {
      nfonSerializer.serializeValue(PROPERTY_DUEDATE, m_dueDate);
    }
    if ( m_expirationDate != null ) {
      nfonSerializer.serializeValue(PROPERTY_EXPIRATIONDATE, m_expirationDate);
    }
    if ( m_handledDate != null ) {
      nfonSerializer.serializeValue(PROPERTY_HANDLEDDATE, m_handledDate);
    }
    if ( m_handledState != null ) {
      nfonSerializer.serializeValue(PROPERTY_HANDLEDSTATE, m_handledState);
    }
    if ( m_isHandled != null ) {
      nfonSerializer.serializeValue(PROPERTY_ISHANDLED, m_isHandled);
    }
    if ( m_messageID != null ) {
      nfonSerializer.serializeValue(PROPERTY_MESSAGEID, m_messageID);
    }
    if ( m_originatingChannel != null ) {
      nfonSerializer.serializeValue(PROPERTY_ORIGINATINGCHANNEL, m_originatingChannel);
    }
    if ( m_originatingSource != null ) {
      nfonSerializer.serializeValue(PROPERTY_ORIGINATINGSOURCE, m_originatingSource);
    }
    if ( m_originator != null ) {
      nfonSerializer.serializeValue(PROPERTY_ORIGINATOR, m_originator);
    }
    if ( m_parent != null ) {
      nfonSerializer.serializeValue(PROPERTY_PARENT, m_parent);
    }
    if ( m_poll != null ) {
      nfonSerializer.serializeValue(PROPERTY_POLL, m_poll);
    }
    if ( m_priority != null ) {
      nfonSerializer.serializeValue(PROPERTY_PRIORITY, m_priority);
    }
    if ( m_rating != null ) {
      nfonSerializer.serializeValue(PROPERTY_RATING, m_rating);
    }
    if ( m_recordedAt != null ) {
      nfonSerializer.serializeValue(PROPERTY_RECORDEDAT, m_recordedAt);
    }
    if ( m_relatedTo != null ) {
      nfonSerializer.serializeValue(PROPERTY_RELATEDTO, m_relatedTo);
    }
    if ( m_replyCount != null ) {
      nfonSerializer.serializeValue(PROPERTY_REPLYCOUNT, m_replyCount);
    }
    if ( m_replyToParticipant != null ) {
      nfonSerializer.serializeValue(PROPERTY_REPLYTOPARTICIPANT, m_replyToParticipant);
    }
    if ( m_replyToSubject != null ) {
      nfonSerializer.serializeValue(PROPERTY_REPLYTOSUBJECT, m_replyToSubject);
    }
    if ( m_replyTotalCount != null ) {
      nfonSerializer.serializeValue(PROPERTY_REPLYTOTALCOUNT, m_replyTotalCount);
    }
    if ( m_responseTime != null ) {
      nfonSerializer.serializeValue(PROPERTY_RESPONSETIME, m_responseTime);
    }
    if ( m_retractedDate != null ) {
      nfonSerializer.serializeValue(PROPERTY_RETRACTEDDATE, m_retractedDate);
    }
    if ( m_root != null ) {
      nfonSerializer.serializeValue(PROPERTY_ROOT, m_root);
    }
    if ( m_sendDate != null ) {
      nfonSerializer.serializeValue(PROPERTY_SENDDATE, m_sendDate);
    }
    if ( m_splitFrom != null ) {
      nfonSerializer.serializeValue(PROPERTY_SPLITFROM, m_splitFrom);
    }
    nfonSerializer.serializeValue(PROPERTY_SPLITINTO, m_splitInto);
    if ( m_subject != null ) {
      nfonSerializer.serializeValue(PROPERTY_SUBJECT, m_subject);
    }
    if ( m_type != null ) {
      nfonSerializer.serializeValue(PROPERTY_TYPE, m_type);
    }
    if ( m_uniqueID != null ) {
      nfonSerializer.serializeValue(PROPERTY_UNIQUEID, m_uniqueID);
    }
    nfonSerializer.serializeValue(PROPERTY_VOTE, m_vote);
    if ( m_approvalForApproveAssignment != null ) {
      nfonSerializer.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment);
    }
    if ( m_assignedBy != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNEDBY, m_assignedBy);
    }
    if ( m_assignedOn != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNEDON, m_assignedOn);
    }
    if ( m_assignedTo != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNEDTO, m_assignedTo);
    }
    if ( m_assignmentAcceptedOn != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
    }
    if ( m_assignmentRejectedOn != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
    }
    if ( m_assignmentStatus != null ) {
      nfonSerializer.serializeValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus);
    }
    if ( m_hasReassigned != null ) {
      nfonSerializer.serializeValue(PROPERTY_HASREASSIGNED, m_hasReassigned);
    }
    nfonSerializer.serializeValue(PROPERTY_ATTACHMENTS, m_attachments);
    if ( m_data != null ) {
      nfonSerializer.serializeValue(PROPERTY_DATA, m_data);
    }
    nfonSerializer.serializeValue(PROPERTY_OBJECTOF, m_objectOf);
    nfonSerializer.serializeValue(PROPERTY_PARTICIPANTS, m_participants);
    nfonSerializer.serializeValue(PROPERTY_REFERENCES, m_references);
    nfonSerializer.serializeValue(PROPERTY_TAGS, m_tags);
    // The superclass writes its properties after this class's, so they follow these in the output.
    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    nfonSerializer.serializeValue("@type", "n4.metacompany.conversations.ConversationItem");
    serializeToNFON(nfonSerializer);
  }


  /**
   * Return a mapping related to the current entity.
   *
   * @return The mapping.
   */
  private static Mapping getClassCommandMappings() {
    // Each MappingEntry ties a property name to command definitions. For the COLLECTION entries
    // the definitions sit in three slots whose command names read update, add and remove, in that
    // order. participants and references fill all three slots, while attachments and tags leave
    // the first one null. The VALUE entries (data, expirationDate, handledState) fill only the
    // first slot and pass null for the others. The parameter entries say how a value is taken:
    // PATH, REFPATH, RELPATH, or CHANGESET, which the data bag uses under the parameter name
    // changes. The operation names given here, such as addAttachments, addParticipants,
    // addReferences and addTags, are the same strings that follow the # in the allowed secondary
    // command lists. The last argument of the AddAttachmentsCommand definition uses that same
    // Class#operation form.
    return new Mapping(
      new MappingEntry[] {
        new MappingEntry(PROPERTY_ATTACHMENTS,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.AddAttachmentsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")
                },
                MappingCommandHint.CONVERSATIONITEM_ADDATTACHMENTS,
                PersistenceOperation.OTHER,
                true,
                false,
                "addAttachments",
                true,
                null,
                new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"}
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.RemoveAttachmentsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")
                },
                MappingCommandHint.CONVERSATIONITEM_REMOVEATTACHMENTS,
                PersistenceOperation.OTHER,
                true,
                false,
                "removeAttachments",
                true,
                null,
                null
              )
            })
          }
        ),
        new MappingEntry(PROPERTY_DATA,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.DataBagModificationCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                },
                MappingCommandHint.CONVERSATIONITEM_UPDATEDATABAG,
                PersistenceOperation.OTHER,
                true,
                false,
                "updateDataBag",
                false,
                null,
                null
              )
            }, null, null)
          }
        ),
        new MappingEntry(PROPERTY_EXPIRATIONDATE,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.conversations.commands.EndConversationCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "expirationDate")
                },
                MappingCommandHint.CONVERSATIONITEM_ENDCONVERSATION,
                PersistenceOperation.OTHER,
                true,
                false,
                "endConversation",
                false,
                null,
                null
              )
            }, null, null)
          }
        ),
        new MappingEntry(PROPERTY_HANDLEDSTATE,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.conversations.commands.SetHandledStateCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "handledState")
                },
                MappingCommandHint.CONVERSATIONITEM_SETHANDLEDSTATE,
                PersistenceOperation.OTHER,
                true,
                false,
                "setHandledState",
                false,
                null,
                null
              )
            }, null, null)
          }
        ),
        new MappingEntry(PROPERTY_PARTICIPANTS,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.UpdateParticipantCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participant"),
                  new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "role", "role")
                },
                MappingCommandHint.CONVERSATIONITEM_UPDATEPARTICIPANT,
                PersistenceOperation.OTHER,
                true,
                false,
                "updateParticipant",
                false,
                null,
                null
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.AddParticipantsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "participants")
                },
                MappingCommandHint.CONVERSATIONITEM_ADDPARTICIPANTS,
                PersistenceOperation.OTHER,
                true,
                false,
                "addParticipants",
                true,
                null,
                null
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.RemoveParticipantsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participants")
                },
                MappingCommandHint.CONVERSATIONITEM_REMOVEPARTICIPANTS,
                PersistenceOperation.OTHER,
                true,
                false,
                "removeParticipants",
                true,
                null,
                null
              )
            })
          }
        ),
        new MappingEntry(PROPERTY_REFERENCES,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.UpdateReferenceCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                },
                MappingCommandHint.CONVERSATIONITEM_UPDATEREFERENCE,
                PersistenceOperation.OTHER,
                true,
                false,
                "updateReference",
                false,
                null,
                null
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.AddReferencesCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                },
                MappingCommandHint.CONVERSATIONITEM_ADDREFERENCES,
                PersistenceOperation.OTHER,
                true,
                false,
                "addReferences",
                true,
                null,
                null
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.RemoveReferencesCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                },
                MappingCommandHint.CONVERSATIONITEM_REMOVEREFERENCES,
                PersistenceOperation.OTHER,
                true,
                false,
                "removeReferences",
                true,
                null,
                null
              )
            })
          }
        ),
        new MappingEntry(PROPERTY_TAGS,
          new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.AddTagsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                },
                MappingCommandHint.CONVERSATIONITEM_ADDTAGS,
                PersistenceOperation.OTHER,
                true,
                false,
                "addTags",
                true,
                null,
                null
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.RemoveTagsCommand",
                new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                },
                MappingCommandHint.CONVERSATIONITEM_REMOVETAGS,
                PersistenceOperation.OTHER,
                true,
                false,
                "removeTags",
                true,
                null,
                null
              )
            })
          }
        )
      }
    );
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected String getTypeShortName() {
    // This is the same literal as in getTargetURI and getN4URI, and the three must change
    // together.
    return "conversations_item";
  }

}

/*
 * Models a stored document entity whose properties live in typed fields, with defaults, a rebuild
 * from a property map, field-by-field cloning and comparison, and NFON output. Setters check
 * immutability and report each change through checkAndSetChangedValue, while the list-valued
 * properties are owned ContentDataList objects handed out directly by their getters. Most methods
 * leave the document's fields alone: they pack their arguments into a parameter map under fixed
 * key names and return a command object naming a command class, which the caller then submits. A
 * static mapping table ties property names to the commands that carry edits to those properties.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HasHoldFile;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.devices.Fax;
import com.n4.framework.devices.Printer;
import com.n4.framework.devices.PrinterCapability;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.metacompany.common.HasPriority;
import com.n4.framework.metacompany.common.HasReminders;
import com.n4.framework.metacompany.common.Shareable;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.commands.DocumentPreviewOrientationType;
import com.n4.framework.metacompany.documents.commands.DocumentPreviewSizeType;
import com.n4.framework.metacompany.documents.commands.EmailDistributionTarget;
import com.n4.framework.metacompany.documents.commands.PrintDistributionTarget;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandPrecondition;
import com.n4.framework.model.internal.CommandPreconditionType;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Combines the DocumentLike base with the attachment, notebook, participant, participation-status,
 * priority, sharing, hold-file, reminder and NFON interfaces; the interface getters read the
 * fields below, and the counters they return are stored values, not computed here.
 */
public class Document extends DocumentLike implements HasAttachments, HasNotebook, HasParticipants, HasParticipationStatus, HasPriority, Shareable, HasHoldFile, HasReminders, SupportsNFON {

	/**
	 * Standard Java serialization stamp; changing it makes previously serialized instances of this
	 * class unreadable through that mechanism.
	 */
	private static final long serialVersionUID = 201909041249252953L;

	/**
	 * Property keys shared by the state-map constructor, checkProperty, checkAndSetChangedValue,
	 * checkForObserving, serializeToNFON and the mapping table; renaming one changes the key under
	 * which that field is read from a map, reported on change and written out, so data stored
	 * under the old key would no longer be picked up.
	 */
	protected static final String	PROPERTY_ATTACHMENTTYPE = "attachmentType";
	protected static final String	PROPERTY_AVAILABILITYSTATUS = "availabilityStatus";
	protected static final String	PROPERTY_BIZDOCUMENTTYPE = "bizDocumentType";
	protected static final String	PROPERTY_CROSSFILES = "crossFiles";
	protected static final String	PROPERTY_DIRECTION = "direction";
	protected static final String	PROPERTY_DOCUMENTCLASSTYPE = "documentClassType";
	protected static final String	PROPERTY_DOCUMENTREVISIONLOG = "documentRevisionLog";
	protected static final String	PROPERTY_DOCUMENTTYPE = "documentType";
	protected static final String	PROPERTY_ISSUER = "issuer";
	protected static final String	PROPERTY_ISSUINGDATE = "issuingDate";
	protected static final String	PROPERTY_NUMBEROFVERSIONS = "numberOfVersions";
	protected static final String	PROPERTY_PREVIEWHINT = "previewHint";
	protected static final String	PROPERTY_RECIPIENT = "recipient";
	protected static final String	PROPERTY_RECIPIENTINFO = "recipientInfo";
	protected static final String	PROPERTY_RECONCILED = "reconciled";
	protected static final String	PROPERTY_VERSIONLOG = "versionLog";
	protected static final String	PROPERTY_ATTACHMENTS = "attachments";
	protected static final String	PROPERTY_NOTECOUNT = "noteCount";
	protected static final String	PROPERTY_NOTEBOOKFOLDER = "notebookFolder";
	protected static final String	PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";
	protected static final String	PROPERTY_PARTICIPANTS = "participants";
	protected static final String	PROPERTY_ACCEPTEDCOUNT = "acceptedCount";
	protected static final String	PROPERTY_DECLINEDCOUNT = "declinedCount";
	protected static final String	PROPERTY_PENDINGCOUNT = "pendingCount";
	protected static final String	PROPERTY_TENTATIVECOUNT = "tentativeCount";
	protected static final String	PROPERTY_PRIORITY = "priority";
	protected static final String	PROPERTY_PRIORITYSETBYUSER = "prioritySetByUser";
	protected static final String	PROPERTY_PRIORITYSETDATE = "prioritySetDate";
	protected static final String	PROPERTY_REMINDERCOUNT = "reminderCount";
	protected static final String	PROPERTY_SHAREDCOUNT = "sharedCount";

	/**
	 * Qualified names in Class#method form, passed by both getCreateDocumentCommand overloads to
	 * their PrimarySecondaryQueueCommand as its allowed secondary command list.
	 */
	protected static final String[] s_allowedSecondaryCommands_createDocument = new String[] {"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.SetHoldFileCommand#setHoldFile", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.SetPriorityCommand#setPriority", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddReminderCommand#addReminder", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddShareCommand#addShare", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};
	/**
	 * Same entries as the array above, passed by both getCreateExternalDocumentCommand overloads;
	 * as a separate array it can be edited without changing what the other create paths pass.
	 */
	protected static final String[] s_allowedSecondaryCommands_createExternalDocument = new String[] {"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.SetHoldFileCommand#setHoldFile", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.SetPriorityCommand#setPriority", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddReminderCommand#addReminder", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddShareCommand#addShare", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};
	/**
	 * Passed by the two getCreateEnforeDocumentCommand overloads.
	 */
	protected static final String[] s_allowedSecondaryCommands_createEnforeDocument = new String[] {"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.SetHoldFileCommand#setHoldFile", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.SetPriorityCommand#setPriority", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddReminderCommand#addReminder", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddShareCommand#addShare", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};
	/**
	 * Passed by the two getCreateEnforePageCommand overloads.
	 */
	protected static final String[] s_allowedSecondaryCommands_createEnforePage = new String[] {"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.SetHoldFileCommand#setHoldFile", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.SetPriorityCommand#setPriority", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddReminderCommand#addReminder", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddShareCommand#addShare", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};
	/**
	 * Passed by the two getUploadCommand overloads, whose primary command class is
	 * UploadDocumentCommand rather than CreateDocumentCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_upload = new String[] {"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.SetHoldFileCommand#setHoldFile", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.SetPriorityCommand#setPriority", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddReminderCommand#addReminder", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddShareCommand#addShare", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};

	/**
	 * Five command hints; each also tags a single-value set command in getClassCommandMappings,
	 * for business document type, issuer, issuing date, recipient entity and recipient info.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {MappingCommandHint.DOCUMENT_SETN4BUSINESSDOCUMENTTYPE, MappingCommandHint.DOCUMENT_SETISSUERENTITY, MappingCommandHint.DOCUMENT_SETISSUINGDATE, MappingCommandHint.DOCUMENT_SETRECIPIENTENTITY, MappingCommandHint.DOCUMENT_SETRECIPIENTINFO};
	
	/**
	 * The five list fields are final: every constructor assigns each exactly once, to a new
	 * ContentDataList owned by this document, to a list taken from the state map, or to a
	 * cloneCopy of the original's list, and afterwards callers change them only through the list
	 * returned by the getter.
	 */
	@NFON_READ
	private final ContentDataList<DocumentCrossFileInfo>m_crossFiles;
	@NFON_READ
	private final ContentDataList<Revision>				m_documentRevisionLog;
	@NFON_READ
	private final ContentDataList<DocumentVersionInfo>	m_versionLog;
	@NFON_READ
	private final ContentDataList<Attachment>			m_attachments;
	@NFON_READ
	private final ContentDataList<Participant>			m_participants;
	/**
	 * Scalar fields. The non-clone constructors give the Long counters, m_reconciled and
	 * m_previewHint non-null starting values (0L or FALSE), while reference fields such as
	 * m_issuer, m_direction or m_notebookFolder stay null until set.
	 */
	@NFON_READ
	private AttachmentType								m_attachmentType;
	@NFON_READ
	private DocumentAvailabilityStatus					m_availabilityStatus;
	@NFON_READ
	private N4BusinessDocumentClassType					m_bizDocumentType;
	@NFON_READ
	private DirectionType								m_direction;
	@NFON_READ
	private DocumentClassType							m_documentClassType;
	@NFON_READ
	private DocumentContentType							m_documentType;
	@NFON_READ
	private EntityRef									m_issuer;
	@NFON_READ
	private DateTime									m_issuingDate;
	/**
	 * No setter is declared for this count in this class; it holds what the state map, the clone
	 * constructor or the 0L default supplied.
	 */
	@NFON_READ
	private Long										m_numberOfVersions;
	@NFON_READ
	private Long										m_previewHint;
	@NFON_READ
	private EntityRef									m_recipient;
	@NFON_READ
	private DocumentRecipientInfo						m_recipientInfo;
	@NFON_READ
	private Boolean										m_reconciled;
	@NFON_READ
	private Long										m_noteCount;
	@NFON_READ
	private PDORef<DocumentFolder>						m_notebookFolder;
	@NFON_READ
	private Long										m_notebookSectionCount;
	/**
	 * The four participation counts have getters only here and start at 0L; no code in this class
	 * recomputes them from m_participants.
	 */
	@NFON_READ
	private Long										m_acceptedCount;
	@NFON_READ
	private Long										m_declinedCount;
	@NFON_READ
	private Long										m_pendingCount;
	@NFON_READ
	private Long										m_tentativeCount;
	/**
	 * Starts from the platform default registered under PROPERTY_PRIORITY, which the table below
	 * gives as Priority.NORMAL; setPriority changes only this field, not m_prioritySetByUser or
	 * m_prioritySetDate.
	 */
	@NFON_READ
	private Priority									m_priority;
	@NFON_READ
	private ContactRef									m_prioritySetByUser;
	@NFON_READ
	private DateTime									m_prioritySetDate;
	@NFON_READ
	private Long										m_reminderCount;
	@NFON_READ
	private Long										m_sharedCount;

	/**
	 * Default values keyed by property name, read through _getPlatformDefaultAndUpdateState; the
	 * table is filled once in the static block and holds keys for inherited properties as well as
	 * this class's own.
	 */
	private static final Map<String, Object>s_platformDefaultValues;
	static {
		s_platformDefaultValues = new HashMap<>();
		// Mutable defaults are stored as Supplier lambdas instead of instances, so each call of
		// the supplier makes a new DocumentAvailabilityStatus and one object need not be shared by
		// several documents.
		s_platformDefaultValues.put(PROPERTY_AVAILABILITYSTATUS, (Supplier<DocumentAvailabilityStatus>) () -> new DocumentAvailabilityStatus());
		// sortKey is not a field of this class; _setupPropertyDefaults applies this value through
		// setPropertyValueWithoutChangeEvent.
		s_platformDefaultValues.put("sortKey", 2L);
		// createdBy and lastModifiedBy get a new DocumentAccessInfo per supplier call, like the
		// availability status above.
		s_platformDefaultValues.put("createdBy", (Supplier<DocumentAccessInfo>) () -> new DocumentAccessInfo());
		s_platformDefaultValues.put("lastModifiedBy", (Supplier<DocumentAccessInfo>) () -> new DocumentAccessInfo());
		// Enum constants are stored directly, since one constant can be shared by every document.
		s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
		s_platformDefaultValues.put(PROPERTY_PRIORITY, Priority.NORMAL);
	}

	/**
	 * Puts a new document into its default state: platform defaults for availability status,
	 * priority and sortKey, 0L for every Long counter and FALSE for m_reconciled. It leaves the
	 * final list fields alone, because Java requires the constructors themselves to assign those.
	 */
	private void _setupPropertyDefaults() {
		m_availabilityStatus = _getPlatformDefaultAndUpdateState(PROPERTY_AVAILABILITYSTATUS);
		m_numberOfVersions = 0L;
		m_previewHint = 0L;
		m_reconciled = Boolean.FALSE;
		m_noteCount = 0L;
		m_notebookSectionCount = 0L;
		m_acceptedCount = 0L;
		m_declinedCount = 0L;
		m_pendingCount = 0L;
		m_tentativeCount = 0L;
		m_priority = _getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
		m_reminderCount = 0L;
		m_sharedCount = 0L;
		// sortKey is set without a change event, so this initial value is not reported as a change
		// of the new document.
		setPropertyValueWithoutChangeEvent("sortKey", _getPlatformDefaultAndUpdateState("sortKey"));
	}
	
	/**
	 * The non-clone constructors share one order: superclass setup, then the defaults, then one
	 * new owned list per collection field; each list is given this document as its owner.
	 */
	public Document() {
		super();
		_setupPropertyDefaults();
		m_crossFiles = new ContentDataList<>(this);
		m_documentRevisionLog = new ContentDataList<>(this);
		m_versionLog = new ContentDataList<>(this);
		m_attachments = new ContentDataList<>(this);
		m_participants = new ContentDataList<>(this);
	}

	/**
	 * The availability argument replaces the supplier-made default only when it is non-null;
	 * checkProperty receives that default as the old value. A null argument leaves the default in
	 * place.
	 */
	public Document(DocumentAvailabilityStatus availabilityStatus, DocumentAccessInfo createdBy, DocumentAccessInfo lastModifiedBy, String virtualPath) {
		super(createdBy, lastModifiedBy, virtualPath);
		_setupPropertyDefaults();
		m_crossFiles = new ContentDataList<>(this);
		m_documentRevisionLog = new ContentDataList<>(this);
		m_versionLog = new ContentDataList<>(this);
		m_attachments = new ContentDataList<>(this);
		m_participants = new ContentDataList<>(this);
		if (availabilityStatus != null)
			m_availabilityStatus = checkProperty(PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus, availabilityStatus);
	}

	/**
	 * Same as the no-argument constructor apart from the virtual path passed to the superclass.
	 */
	public Document(String virtualPath) {
		super(virtualPath);
		_setupPropertyDefaults();
		m_crossFiles = new ContentDataList<>(this);
		m_documentRevisionLog = new ContentDataList<>(this);
		m_versionLog = new ContentDataList<>(this);
		m_attachments = new ContentDataList<>(this);
		m_participants = new ContentDataList<>(this);
	}
	
	/**
	 * Routes cloning through the copy constructor at the requested depth; a subclass that does not
	 * override this gets a plain Document back as its clone.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new Document(this, cloneDepth);
	}
	
	/**
	 * Copies enum, Long and Boolean fields, plus m_notebookFolder, by plain assignment, so those
	 * values are the same objects as the original's. The other object fields, lists included, go
	 * through cloneCopy at the same depth and are registered through checkProperty with null as
	 * the previous value.
	 */
	protected Document(Document original, int cloneDepth) {
		super(original, cloneDepth);
		m_attachmentType = original.m_attachmentType;
		m_availabilityStatus = checkProperty(PROPERTY_AVAILABILITYSTATUS, null, cloneCopy(original.m_availabilityStatus, cloneDepth));
		m_bizDocumentType = original.m_bizDocumentType;
		m_crossFiles = checkProperty(PROPERTY_CROSSFILES, null, cloneCopy(original.m_crossFiles, cloneDepth));
		m_direction = original.m_direction;
		m_documentClassType = original.m_documentClassType;
		m_documentRevisionLog = checkProperty(PROPERTY_DOCUMENTREVISIONLOG, null, cloneCopy(original.m_documentRevisionLog, cloneDepth));
		m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, cloneCopy(original.m_documentType, cloneDepth));
		m_issuer = checkProperty(PROPERTY_ISSUER, null, cloneCopy(original.m_issuer, cloneDepth));
		m_issuingDate = checkProperty(PROPERTY_ISSUINGDATE, null, cloneCopy(original.m_issuingDate, cloneDepth));
		m_numberOfVersions = original.m_numberOfVersions;
		m_previewHint = original.m_previewHint;
		m_recipient = checkProperty(PROPERTY_RECIPIENT, null, cloneCopy(original.m_recipient, cloneDepth));
		m_recipientInfo = checkProperty(PROPERTY_RECIPIENTINFO, null, cloneCopy(original.m_recipientInfo, cloneDepth));
		m_reconciled = original.m_reconciled;
		m_versionLog = checkProperty(PROPERTY_VERSIONLOG, null, cloneCopy(original.m_versionLog, cloneDepth));
		m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, cloneCopy(original.m_attachments, cloneDepth));
		m_noteCount = original.m_noteCount;
		m_notebookFolder = original.m_notebookFolder;
		m_notebookSectionCount = original.m_notebookSectionCount;
		m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, cloneCopy(original.m_participants, cloneDepth));
		m_acceptedCount = original.m_acceptedCount;
		m_declinedCount = original.m_declinedCount;
		m_pendingCount = original.m_pendingCount;
		m_tentativeCount = original.m_tentativeCount;
		m_priority = original.m_priority;
		m_prioritySetByUser = checkProperty(PROPERTY_PRIORITYSETBYUSER, null, cloneCopy(original.m_prioritySetByUser, cloneDepth));
		m_prioritySetDate = checkProperty(PROPERTY_PRIORITYSETDATE, null, cloneCopy(original.m_prioritySetDate, cloneDepth));
		m_reminderCount = original.m_reminderCount;
		m_sharedCount = original.m_sharedCount;
	}
	/**
	 * Builds a document from a property map. super(state) runs before any removal here, and each
	 * key handled below is removed from the caller's map. A non-empty map falls back per field
	 * when a key is missing or maps to null: counters to 0L, m_reconciled to FALSE, availability
	 * status and priority to platform defaults, lists to new empty owned lists, other references
	 * to null.
	 */
	public Document(Map<String, Object> state) {
		super(state);
		// An empty map takes the same path as the no-argument constructor. The early return
		// compiles only because every final list field is assigned in this branch first; dropping
		// one of those assignments would be a compile error.
		if (state.isEmpty() == true) {
			_setupPropertyDefaults();
			m_crossFiles = new ContentDataList<>(this);
			m_documentRevisionLog = new ContentDataList<>(this);
			m_versionLog = new ContentDataList<>(this);
			m_attachments = new ContentDataList<>(this);
			m_participants = new ContentDataList<>(this);
			return;
		}
		// Each value is cast to the field type, so a map entry of the wrong type throws
		// ClassCastException during construction.
		Object attachmentType = state.remove(PROPERTY_ATTACHMENTTYPE);
		if (attachmentType != null)
			m_attachmentType = checkProperty(PROPERTY_ATTACHMENTTYPE, null, (AttachmentType) attachmentType);
		// Unlike most reference fields, availability status falls back to the platform default
		// when its key is missing or null.
		Object availabilityStatus = state.remove(PROPERTY_AVAILABILITYSTATUS);
		if (availabilityStatus != null)
			m_availabilityStatus = checkProperty(PROPERTY_AVAILABILITYSTATUS, null, (DocumentAvailabilityStatus) availabilityStatus);
		else
			m_availabilityStatus = _getPlatformDefaultAndUpdateState(PROPERTY_AVAILABILITYSTATUS);
		Object bizDocumentType = state.remove(PROPERTY_BIZDOCUMENTTYPE);
		if (bizDocumentType != null)
			m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, (N4BusinessDocumentClassType) bizDocumentType);
		Object crossFiles = state.remove(PROPERTY_CROSSFILES);
		// A list from the map passes through checkProperty as a DataList and is then cast to
		// ContentDataList, so the entry must be a ContentDataList or subclass; the element type
		// argument is not checked at runtime. Without the key, a new empty list owned by this
		// document is used.
		m_crossFiles = crossFiles != null ? (ContentDataList<DocumentCrossFileInfo>) checkProperty(PROPERTY_CROSSFILES, null, (DataList<DocumentCrossFileInfo>) crossFiles) : new ContentDataList<>(this);
		Object direction = state.remove(PROPERTY_DIRECTION);
		if (direction != null)
			m_direction = checkProperty(PROPERTY_DIRECTION, null, (DirectionType) direction);
		Object documentClassType = state.remove(PROPERTY_DOCUMENTCLASSTYPE);
		if (documentClassType != null)
			m_documentClassType = checkProperty(PROPERTY_DOCUMENTCLASSTYPE, null, (DocumentClassType) documentClassType);
		Object documentRevisionLog = state.remove(PROPERTY_DOCUMENTREVISIONLOG);
		m_documentRevisionLog = documentRevisionLog != null ? (ContentDataList<Revision>) checkProperty(PROPERTY_DOCUMENTREVISIONLOG, null, (DataList<Revision>) documentRevisionLog) : new ContentDataList<>(this);
		Object documentType = state.remove(PROPERTY_DOCUMENTTYPE);
		if (documentType != null)
			m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, (DocumentContentType) documentType);
		Object issuer = state.remove(PROPERTY_ISSUER);
		if (issuer != null)
			m_issuer = checkProperty(PROPERTY_ISSUER, null, (EntityRef) issuer);
		Object issuingDate = state.remove(PROPERTY_ISSUINGDATE);
		if (issuingDate != null)
			m_issuingDate = checkProperty(PROPERTY_ISSUINGDATE, null, (DateTime) issuingDate);
		// The cast is to Long exactly: a map holding 3L gives 3, a map holding the Integer 3
		// throws ClassCastException, and a missing key gives 0L.
		Object numberOfVersions = state.remove(PROPERTY_NUMBEROFVERSIONS);
		if (numberOfVersions != null)
			m_numberOfVersions = checkProperty(PROPERTY_NUMBEROFVERSIONS, null, (Long) numberOfVersions);
		else
			m_numberOfVersions = 0L;
		Object previewHint = state.remove(PROPERTY_PREVIEWHINT);
		if (previewHint != null)
			m_previewHint = checkProperty(PROPERTY_PREVIEWHINT, null, (Long) previewHint);
		else
			m_previewHint = 0L;
		Object recipient = state.remove(PROPERTY_RECIPIENT);
		if (recipient != null)
			m_recipient = checkProperty(PROPERTY_RECIPIENT, null, (EntityRef) recipient);
		Object recipientInfo = state.remove(PROPERTY_RECIPIENTINFO);
		if (recipientInfo != null)
			m_recipientInfo = checkProperty(PROPERTY_RECIPIENTINFO, null, (DocumentRecipientInfo) recipientInfo);
		// Same FALSE fallback as _setupPropertyDefaults, so a loaded document without the key
		// matches a new one on this field.
		Object reconciled = state.remove(PROPERTY_RECONCILED);
		if (reconciled != null)
			m_reconciled = checkProperty(PROPERTY_RECONCILED, null, (Boolean) reconciled);
		else
			m_reconciled = Boolean.FALSE;
		Object versionLog = state.remove(PROPERTY_VERSIONLOG);
		m_versionLog = versionLog != null ? (ContentDataList<DocumentVersionInfo>) checkProperty(PROPERTY_VERSIONLOG, null, (DataList<DocumentVersionInfo>) versionLog) : new ContentDataList<>(this);
		Object attachments = state.remove(PROPERTY_ATTACHMENTS);
		m_attachments = attachments != null ? (ContentDataList<Attachment>) checkProperty(PROPERTY_ATTACHMENTS, null, (DataList<Attachment>) attachments) : new ContentDataList<>(this);
		Object noteCount = state.remove(PROPERTY_NOTECOUNT);
		if (noteCount != null)
			m_noteCount = checkProperty(PROPERTY_NOTECOUNT, null, (Long) noteCount);
		else
			m_noteCount = 0L;
		Object notebookFolder = state.remove(PROPERTY_NOTEBOOKFOLDER);
		// Only the PDORef part of this cast is checked at runtime; its DocumentFolder type
		// argument is not.
		if (notebookFolder != null)
			m_notebookFolder = checkProperty(PROPERTY_NOTEBOOKFOLDER, null, (PDORef<DocumentFolder>) notebookFolder);
		Object notebookSectionCount = state.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
		if (notebookSectionCount != null)
			m_notebookSectionCount = checkProperty(PROPERTY_NOTEBOOKSECTIONCOUNT, null, (Long) notebookSectionCount);
		else
			m_notebookSectionCount = 0L;
		// Like the other lists, participants come from the map when present, otherwise a new empty
		// owned list.
		Object participants = state.remove(PROPERTY_PARTICIPANTS);
		m_participants = participants != null ? (ContentDataList<Participant>) checkProperty(PROPERTY_PARTICIPANTS, null, (DataList<Participant>) participants) : new ContentDataList<>(this);
		Object acceptedCount = state.remove(PROPERTY_ACCEPTEDCOUNT);
		if (acceptedCount != null)
			m_acceptedCount = checkProperty(PROPERTY_ACCEPTEDCOUNT, null, (Long) acceptedCount);
		else
			m_acceptedCount = 0L;
		Object declinedCount = state.remove(PROPERTY_DECLINEDCOUNT);
		if (declinedCount != null)
			m_declinedCount = checkProperty(PROPERTY_DECLINEDCOUNT, null, (Long) declinedCount);
		else
			m_declinedCount = 0L;
		Object pendingCount = state.remove(PROPERTY_PENDINGCOUNT);
		if (pendingCount != null)
			m_pendingCount = checkProperty(PROPERTY_PENDINGCOUNT, null, (Long) pendingCount);
		else
			m_pendingCount = 0L;
		Object tentativeCount = state.remove(PROPERTY_TENTATIVECOUNT);
		if (tentativeCount != null)
			m_tentativeCount = checkProperty(PROPERTY_TENTATIVECOUNT, null, (Long) tentativeCount);
		else
			m_tentativeCount = 0L;
		// Example: a map with no priority key gives the platform default for PROPERTY_PRIORITY,
		// Priority.NORMAL in the table above, not null.
		Object priority = state.remove(PROPERTY_PRIORITY);
		if (priority != null)
			m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority) priority);
		else
			m_priority = _getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
		// The priority setter and date have no fallback and stay null when absent.
		Object prioritySetByUser = state.remove(PROPERTY_PRIORITYSETBYUSER);
		if (prioritySetByUser != null)
			m_prioritySetByUser = checkProperty(PROPERTY_PRIORITYSETBYUSER, null, (ContactRef) prioritySetByUser);
		Object prioritySetDate = state.remove(PROPERTY_PRIORITYSETDATE);
		if (prioritySetDate != null)
			m_prioritySetDate = checkProperty(PROPERTY_PRIORITYSETDATE, null, (DateTime) prioritySetDate);
		Object reminderCount = state.remove(PROPERTY_REMINDERCOUNT);
		if (reminderCount != null)
			m_reminderCount = checkProperty(PROPERTY_REMINDERCOUNT, null, (Long) reminderCount);
		else
			m_reminderCount = 0L;
		Object sharedCount = state.remove(PROPERTY_SHAREDCOUNT);
		if (sharedCount != null)
			m_sharedCount = checkProperty(PROPERTY_SHAREDCOUNT, null, (Long) sharedCount);
		else
			m_sharedCount = 0L;
	}
	/**
	 * Identity short-circuits to true; null and every non-Document are unequal. Because the test
	 * is instanceof, a subclass instance passed in is compared on the fields checked by the
	 * receiver's attributesEquals, which runs here in strict mode.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof Document))
			return false;
		final Document _other = (Document) o;
		return attributesEquals(_other, true);
	}

	/**
	 * Compares each field declared here in a fixed order, returning false at the first mismatch,
	 * then defers to the superclass for inherited fields; strict selects how
	 * CompareHelper.strictOrLooseEquals compares each pair. A field added to this class and left
	 * out here would not affect equality.
	 */
	protected boolean attributesEquals(Document other, boolean strict) {
		if (CompareHelper.strictOrLooseEquals(m_attachmentType, other.m_attachmentType, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_availabilityStatus, other.m_availabilityStatus, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_bizDocumentType, other.m_bizDocumentType, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_crossFiles, other.m_crossFiles, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_direction, other.m_direction, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_documentClassType, other.m_documentClassType, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_documentRevisionLog, other.m_documentRevisionLog, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_documentType, other.m_documentType, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_issuer, other.m_issuer, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_issuingDate, other.m_issuingDate, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_numberOfVersions, other.m_numberOfVersions, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_previewHint, other.m_previewHint, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_recipient, other.m_recipient, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_recipientInfo, other.m_recipientInfo, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_reconciled, other.m_reconciled, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_versionLog, other.m_versionLog, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_attachments, other.m_attachments, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_noteCount, other.m_noteCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_notebookFolder, other.m_notebookFolder, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_notebookSectionCount, other.m_notebookSectionCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_participants, other.m_participants, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_acceptedCount, other.m_acceptedCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_declinedCount, other.m_declinedCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_pendingCount, other.m_pendingCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_tentativeCount, other.m_tentativeCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_prioritySetByUser, other.m_prioritySetByUser, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_prioritySetDate, other.m_prioritySetDate, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_reminderCount, other.m_reminderCount, strict) == false)
			return false;
		if (CompareHelper.strictOrLooseEquals(m_sharedCount, other.m_sharedCount, strict) == false)
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * Attachment Kategorie
	 */
	public AttachmentType getAttachmentType() {
		// No setter is declared for the attachment type here; it arrives through the state map or
		// the clone constructor.
		return m_attachmentType;
	}

	/**
	 * Like every setter here, checkImmutable runs first, so an immutable instance rejects the call
	 * before any state changes; the field is assigned only inside the lambda handed to
	 * checkAndSetChangedValue together with the property key and the old and new values.
	 */
	public void setAvailabilityStatus(DocumentAvailabilityStatus availabilityStatus) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus, availabilityStatus, val -> m_availabilityStatus = val);
	}

	public DocumentAvailabilityStatus getAvailabilityStatus() {
		return m_availabilityStatus;
	}

	/**
	 * Direct setter; getSetN4BusinessDocumentTypeCommand builds the command form of the same
	 * change.
	 */
	public void setBizDocumentType(N4BusinessDocumentClassType bizDocumentType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType, bizDocumentType, val -> m_bizDocumentType = val);
	}

	public N4BusinessDocumentClassType getBizDocumentType() {
		return m_bizDocumentType;
	}

	/**
	 * Returns the owned list itself, the same object held in the field; since the field is final
	 * there is no setter, and callers edit the contents through this list.
	 */
	public DataList<DocumentCrossFileInfo> getCrossFiles() {
		return m_crossFiles;
	}


	/**
	 * Eingangs- Ausgangsrichtung des Dokuments
	 */
	public void setDirection(DirectionType direction) {
		checkImmutable();
		// Same checkImmutable-then-checkAndSetChangedValue order as the other setters;
		// getSetDirectionCommand is the command route for this property.
		checkAndSetChangedValue(PROPERTY_DIRECTION, m_direction, direction, val -> m_direction = val);
	}

	/**
	 * Eingangs- Ausgangsrichtung des Dokuments
	 */
	public DirectionType getDirection() {
		return m_direction;
	}

	/**
	 * Klasse des Dokumentinhalts
	 */
	public DocumentClassType getDocumentClassType() {
		// No setter is declared for the document class type; it arrives through the state map or
		// cloning.
		return m_documentClassType;
	}

	/**
	 * Returns the live revision list held in the field.
	 */
	public DataList<Revision> getDocumentRevisionLog() {
		return m_documentRevisionLog;
	}

	
	/**
	 * Format des Dokuments
	 */
	public void setDocumentType(DocumentContentType documentType) {
		// Unlike m_direction, this value is passed to checkForObserving and copied with cloneCopy
		// when cloned.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTTYPE, m_documentType, documentType, val -> m_documentType = val);
	}

	
	/**
	 * Format des Dokuments
	 */
	public DocumentContentType getDocumentType() {
		return m_documentType;
	}

	
	/**
	 * Aussteller des Dokuments
	 */
	public void setIssuer(EntityRef issuer) {
		// Direct setter; getSetIssuerEntityCommand and the issuer entry of getClassCommandMappings
		// are the command routes for the same property.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISSUER, m_issuer, issuer, val -> m_issuer = val);
	}

	
	/**
	 * Aussteller des Dokuments
	 */
	public EntityRef getIssuer() {
		return m_issuer;
	}

	
	/**
	 * Datum der Ausstellung des Dokuments
	 */
	public void setIssuingDate(DateTime issuingDate) {
		// Direct setter; getSetIssuingDateCommand is the command form of the same change.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISSUINGDATE, m_issuingDate, issuingDate, val -> m_issuingDate = val);
	}

	
	/**
	 * Datum der Ausstellung des Dokuments
	 */
	public DateTime getIssuingDate() {
		return m_issuingDate;
	}

	
	/**
	 * Anzahl der Versionen des Dokuments
	 */
	public Long getNumberOfVersions() {
		return m_numberOfVersions;
	}

	/**
	 * Starts at 0L and has no setter here; getSetDocumentPreviewCommand carries a previewHint
	 * value for the command route.
	 */
	public Long getPreviewHint() {
		return m_previewHint;
	}

	
	/**
	 * Empfänger des Dokuments
	 */
	public void setRecipient(EntityRef recipient) {
		// Direct setter; getSetRecipientEntityCommand is the command form.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RECIPIENT, m_recipient, recipient, val -> m_recipient = val);
	}

	
	/**
	 * Empfänger des Dokuments
	 */
	public EntityRef getRecipient() {
		return m_recipient;
	}

	
	/**
	 * Empfänger und Ansprechpartner
	 */
	public void setRecipientInfo(DocumentRecipientInfo recipientInfo) {
		// Direct setter; getSetRecipientInfoCommand is the command form.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RECIPIENTINFO, m_recipientInfo, recipientInfo, val -> m_recipientInfo = val);
	}

	
	/**
	 * Empfänger und Ansprechpartner
	 */
	public DocumentRecipientInfo getRecipientInfo() {
		return m_recipientInfo;
	}

	/**
	 * Both the default setup and the state-map constructor start it at FALSE;
	 * getSetReconciledCommand builds the command that carries a new value.
	 */
	public Boolean getReconciled() {
		return m_reconciled;
	}

	
	/**
	 * Liste der Versionen
	 */
	public DataList<DocumentVersionInfo> getVersionLog() {
		// Returns the live version list held in the field.
		return m_versionLog;
	}

	
	/**
	 * Liste der Anhänge dieses Dokuments
	 */
	@Override
	public DataList<Attachment> getAttachments() {
		// Returns the live list; the attachments entry in getClassCommandMappings maps additions
		// and removals on this property to AddAttachmentsCommand and RemoveAttachmentsCommand.
		return m_attachments;
	}

	
	/**
	 * Anzahl der Notizen in allen Bereichen des Notizbuches
	 */
	@Override
	public Long getNoteCount() {
		return m_noteCount;
	}

	
	/**
	 * Arbeitsverzeichnis des Notizbuches
	 */
	@Override
	public PDORef<DocumentFolder> getNotebookFolder() {
		// No constructor gives this a default, so it may be null.
		return m_notebookFolder;
	}

	
	/**
	 * Gibt an wieviel Bereiche das Notizbuch enthält
	 */
	@Override
	public Long getNotebookSectionCount() {
		return m_notebookSectionCount;
	}

	
	/**
	 * Liste von Personen, die mit dem Dokument assoziiert sind
	 */
	@Override
	public DataList<Participant> getParticipants() {
		// Returns the live list; the participants mapping entry covers update, add and remove
		// commands for it.
		return m_participants;
	}

	
	/**
	 * (Derived) Anzahl der Teilnehmer, die zugesagt haben
	 */
	@Override
	public Long getAcceptedCount() {
		// Stored value, starting at 0L; it reflects only what was loaded, cloned or defaulted.
		return m_acceptedCount;
	}

	
	/**
	 * (Derived) Anzahl der Teilnehmer, die abgelehnt haben
	 */
	@Override
	public Long getDeclinedCount() {
		return m_declinedCount;
	}

	
	/**
	 * (Derived) Anzahl der Teilnehmer, die noch nicht geantwortet haben
	 */
	@Override
	public Long getPendingCount() {
		return m_pendingCount;
	}

	
	/**
	 * (Derived) Anzahl der Teilnehmer, die unter Vorbehalt zugesagt haben
	 */
	@Override
	public Long getTentativeCount() {
		return m_tentativeCount;
	}

	
	/**
	 * Priorität eines Objekts
	 */
	@Override
	public void setPriority(Priority priority) {
		// Only m_priority is written; m_prioritySetByUser and m_prioritySetDate keep their
		// previous values.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, val -> m_priority = val);
	}

	
	/**
	 * Priorität eines Objekts
	 */
	@Override
	public Priority getPriority() {
		return m_priority;
	}

	
	/**
	 * Benutzer, der die Priorität des Objekts festgelegt hat
	 */
	@Override
	public ContactRef getPrioritySetByUser() {
		return m_prioritySetByUser;
	}

	
	/**
	 * Datum und Uhrzeit, als die Priorität festgelegt wurde
	 */
	@Override
	public DateTime getPrioritySetDate() {
		return m_prioritySetDate;
	}

	
	/**
	 * (Derived) Anzahl der Erinnerungen, die derzeit existieren
	 */
	@Override
	public Long getReminderCount() {
		return m_reminderCount;
	}

	/**
	 * Stored count read for the Shareable interface, starting at 0L.
	 */
	@Override
	public Long getSharedCount() {
		return m_sharedCount;
	}

	/**
	 * Passes the new observing state, with its property key, to checkForObserving for each listed
	 * field, then to the superclass. Fields not listed, such as the Long counters, m_reconciled,
	 * m_priority, m_direction and m_notebookFolder, are never handed to checkForObserving.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus);
		checkForObserving(observing, PROPERTY_CROSSFILES, m_crossFiles);
		checkForObserving(observing, PROPERTY_DOCUMENTREVISIONLOG, m_documentRevisionLog);
		checkForObserving(observing, PROPERTY_DOCUMENTTYPE, m_documentType);
		checkForObserving(observing, PROPERTY_ISSUER, m_issuer);
		checkForObserving(observing, PROPERTY_ISSUINGDATE, m_issuingDate);
		checkForObserving(observing, PROPERTY_RECIPIENT, m_recipient);
		checkForObserving(observing, PROPERTY_RECIPIENTINFO, m_recipientInfo);
		checkForObserving(observing, PROPERTY_VERSIONLOG, m_versionLog);
		checkForObserving(observing, PROPERTY_ATTACHMENTS, m_attachments);
		checkForObserving(observing, PROPERTY_PARTICIPANTS, m_participants);
		checkForObserving(observing, PROPERTY_PRIORITYSETBYUSER, m_prioritySetByUser);
		checkForObserving(observing, PROPERTY_PRIORITYSETDATE, m_prioritySetDate);
		super.observingChanged(observing);
	}

	/**
	 * Create a new DisplayInfo object.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Delegates to JSONTransformator with a transform name built from this class's qualified
		// name and the ##DisplayInfo suffix; the cast throws ClassCastException if that transform
		// yields another type. A subclass that inherits this method still uses the Document
		// transform name.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.Document##DisplayInfo", this, true, null);
	}

	/**
	 * Create a new DisplayObject.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// Same scheme as _createDisplayInfo, with the ##DisplayObject suffix.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.Document##DisplayObject", this, true, null);
	}
	
	/**
	 * @param emailList Ziele für den Versand per Email
	 * @param printDistributionTargetList Ziele für den Druck
	 */
	public BatchableQueueableCommand<Void, Void> getDistributeCommand(DataList<EmailDistributionTarget> emailList, DataList<PrintDistributionTarget> printDistributionTargetList) {
		// Like the other get...Command methods below, this fills a HashMap under the key names the
		// command class reads, then constructs the command with this document as target, the
		// command class name, a PersistenceOperation, a method name, a boolean flag and the map,
		// and returns it to the caller.
		Map<String, Object> _params = new HashMap<>();
		_params.put("emaildistributionTargets", emailList);
		_params.put("printdistributionTargets", printDistributionTargetList);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.DistributeDocumentCommand", PersistenceOperation.OTHER, "distribute", true, _params);
		// Both target lists are also listed as apply parameters with the value 128 and a null
		// second argument.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, emailList), new ApplyCommandParameter(128, null, printDistributionTargetList)});
		return cmd;
	}

	/**
	 * @param ReplyTo ContactRef to the sender of this email
	 * @param docParticipantRefs Liste der Email-Empfänger
	 * @param subject Betreff der Email
	 * @param body Body der Email
	 * @param docAttachmentRefs Liste der zu versendenden Inhalte
	 */
	public BatchableQueueableCommand<Void, Void> getEmailDocumentCommand(AbstractContactRef ReplyTo, DataList<? extends AbstractContactRef> docParticipantRefs, String subject, String body, DataList<Attachment> docAttachmentRefs) {
		// ReplyTo is stored under sender and the recipients under recipients; subject, body and
		// attachments go into the map, but only sender and recipients are apply parameters.
		Map<String, Object> _params = new HashMap<>();
		_params.put("sender", ReplyTo);
		_params.put("recipients", docParticipantRefs);
		_params.put("subject", subject);
		_params.put("body", body);
		_params.put("attachments", docAttachmentRefs);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.EmailDocumentCommand", PersistenceOperation.OTHER, "emailDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, ReplyTo), new ApplyCommandParameter(128, null, docParticipantRefs)});
		return cmd;
	}
	
	/**
	 * @param ReplyTo ContactRef to the sender of this email
	 * @param docParticipantRefs Liste der Email-Empfänger
	 */
	public BatchableQueueableCommand<Void, Void> getEmailDocumentCommand(AbstractContactRef ReplyTo, DataList<? extends AbstractContactRef> docParticipantRefs) {
		// The map gets no subject, body or attachments entries at all, whereas the longer overload
		// stores whatever it is passed, nulls included.
		Map<String, Object> _params = new HashMap<>();
		_params.put("sender", ReplyTo);
		_params.put("recipients", docParticipantRefs);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.EmailDocumentCommand", PersistenceOperation.OTHER, "emailDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, ReplyTo), new ApplyCommandParameter(128, null, docParticipantRefs)});
		return cmd;
	}
	
	/**
	 * @param fxArcher Faxgerät, über das gesendet wird
	 * @param from Absender
	 * @param faxTargetUserRefList Empfänger
	 * @param subject Betreff
	 * @param body Body
	 * @param docAttachmentRefs Liste der zu versendenden Inhalte
	 */
	public BatchableQueueableCommand<PDORef<DocumentLink>, Void> getFaxDocumentCommand(IDORef<OrganizationFile, Fax> fxArcher, ContactRef from, DataList<ContactRef> faxTargetUserRefList, String subject, String body, DataList<Attachment> docAttachmentRefs) {
		// fxArcher is stored under the key fax and from under sender; the three device and
		// addressing arguments are the apply parameters, the text and attachments are not.
		Map<String, Object> _params = new HashMap<>();
		_params.put("fax", fxArcher);
		_params.put("sender", from);
		_params.put("recipients", faxTargetUserRefList);
		_params.put("subject", subject);
		_params.put("body", body);
		_params.put("attachments", docAttachmentRefs);
		BatchableQueueableCommand<PDORef<DocumentLink>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.FaxDocumentCommand", PersistenceOperation.OTHER, "faxDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, fxArcher), new ApplyCommandParameter(128, null, from), new ApplyCommandParameter(128, null, faxTargetUserRefList)});
		return cmd;
	}

	/**
	 * @param fxArcher Faxgerät, über das gesendet wird
	 * @param from Absender
	 * @param faxTargetUserRefList Empfänger
	 */
	public BatchableQueueableCommand<PDORef<DocumentLink>, Void> getFaxDocumentCommand(IDORef<OrganizationFile, Fax> fxArcher, ContactRef from, DataList<ContactRef> faxTargetUserRefList) {
		// Short form with no subject, body or attachments keys; the apply parameters match the
		// longer overload.
		Map<String, Object> _params = new HashMap<>();
		_params.put("fax", fxArcher);
		_params.put("sender", from);
		_params.put("recipients", faxTargetUserRefList);
		BatchableQueueableCommand<PDORef<DocumentLink>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.FaxDocumentCommand", PersistenceOperation.OTHER, "faxDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, fxArcher), new ApplyCommandParameter(128, null, from), new ApplyCommandParameter(128, null, faxTargetUserRefList)});
		return cmd;
	}
	
	/**
	 * @param printer IDORef to a OrganizationFile with a Printer
	 * @param printingOptions Druckoptionen
	 */
	public BatchableQueueableCommand<PDORef<DocumentLink>, Void>  getPrintCommand(IDORef<OrganizationFile, Printer> printer, DataList<PrinterCapability> printingOptions) {
		// printingOptions is stored under options, not under its own name; a key must match what
		// PrintDocumentCommand reads, so renaming one here breaks that command's lookup.
		Map<String, Object> _params = new HashMap<>();
		_params.put("printer", printer);
		_params.put("options", printingOptions);
		BatchableQueueableCommand<PDORef<DocumentLink>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.PrintDocumentCommand", PersistenceOperation.OTHER, "print", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, printingOptions)});
		return cmd;
	}

	/**
	 * Sets no apply parameters, unlike getPrintCommand; printer and printerName travel only in the
	 * parameter map.
	 */
	public BatchableQueueableCommand<Void, Void>  getRecordPrintingCommand(IDORef<Device2, PrintingService> printer, String printerName) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("printer", printer);
		_params.put("printerName", printerName);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.RecordPrintingCommand", PersistenceOperation.OTHER, "recordPrinting", true, _params);
		return cmd;
	}

	/**
	 * Stores all five arguments under keys equal to their names and sets no apply parameters;
	 * recipient appears here, while the record variant takes an issuer instead.
	 */
	public BatchableQueueableCommand<Void, Void>  getIssueBusinessDocumentCommand(DateTime issuingDate, EntityRef recipient, DataList<IDORef<IndividualContact, ProfessionalIdentity>> representatives, N4BusinessDocumentClassType bizDocumentType, EDIFormat ediData) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("issuingDate", issuingDate);
		_params.put("recipient", recipient);
		_params.put("representatives", representatives);
		_params.put("bizDocumentType", bizDocumentType);
		_params.put("ediData", ediData);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.IssueBusinessDocumentCommand", PersistenceOperation.OTHER, "issueBusinessDocument", true, _params);
		return cmd;
	}

	/**
	 * Takes an issuer where the issue and outgoing variants take a recipient; otherwise the same
	 * five-key layout with no apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void>  getRecordBusinessDocumentCommand(EntityRef issuer, DateTime issuingDate, DataList<IDORef<IndividualContact, ProfessionalIdentity>> representatives, N4BusinessDocumentClassType bizDocumentType, EDIFormat ediData) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("issuer", issuer);
		_params.put("issuingDate", issuingDate);
		_params.put("representatives", representatives);
		_params.put("bizDocumentType", bizDocumentType);
		_params.put("ediData", ediData);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.RecordBusinessDocumentCommand", PersistenceOperation.OTHER, "recordBusinessDocument", true, _params);
		return cmd;
	}

	/**
	 * Same keys as getIssueBusinessDocumentCommand; only the command class and method name differ.
	 */
	public BatchableQueueableCommand<Void, Void>  getRecordOutgoingBusinessDocumentCommand(DateTime issuingDate, EntityRef recipient, DataList<IDORef<IndividualContact, ProfessionalIdentity>> representatives, N4BusinessDocumentClassType bizDocumentType, EDIFormat ediData) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("issuingDate", issuingDate);
		_params.put("recipient", recipient);
		_params.put("representatives", representatives);
		_params.put("bizDocumentType", bizDocumentType);
		_params.put("ediData", ediData);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.RecordOutgoingBusinessDocumentCommand", PersistenceOperation.OTHER, "recordOutgoingBusinessDocument", true, _params);
		return cmd;
	}

	/**
	 * The declared result is a reference to the new Revision inside this document; ediData is the
	 * only parameter.
	 */
	public BatchableQueueableCommand<IDORef<Document, Revision>, Void>  getReviseBusinessDocumentCommand(EDIFormat ediData) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("ediData", ediData);
		BatchableQueueableCommand<IDORef<Document, Revision>, Void> cmd = new BatchableQueueableCommand<IDORef<Document, Revision>, Void>(this, "n4.metacompany.documents.commands.ReviseBusinessDocumentCommand", PersistenceOperation.OTHER, "reviseBusinessDocument", true, _params);
		return cmd;
	}

	/**
	 * The fulfillment status is both the only map entry and the only apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRevisionFulfillmentStatusCommand(Status<RevisionFulfillmentStatusType> fulfillmentStatus) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("fulfillmentStatus", fulfillmentStatus);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetRevisionFulfillmentStatusCommand", PersistenceOperation.OTHER, "setRevisionFulfillmentStatus", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, fulfillmentStatus)});		return cmd;
	}

	/**
	 * The URI is both the only map entry and the only apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getAddPortableDocumentCommand(String enforeURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("enforeURI", enforeURI);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.AddPortableDocumentCommand", PersistenceOperation.OTHER, "addPortableDocument", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI)});		return cmd;
	}

	/**
	 * Declares a DocumentMetaInfo result; the meta info argument is both map entry and apply
	 * parameter.
	 */
	public BatchableQueueableCommand<DocumentMetaInfo, Void> getUpdateMetaInfoCommand(DocumentMetaInfo documentMetaInfo) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("documentMetaInfo", documentMetaInfo);
		BatchableQueueableCommand<DocumentMetaInfo, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.UpdateMetaInfoCommand", PersistenceOperation.OTHER, "updateMetaInfo", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, documentMetaInfo)});		return cmd;
	}

	/**
	 * @param enforeURI EnforeURI with the data to create the document from
	 * @param externalURI External Document URI
	 * @param accessToken Access token to access external document URI
	 * @param enforePageContent just for EnforePage service
	 * @param enforePageUserEdits just for EnforePage service
	 * @param enforePageType just for EnforePage service
	 * @param creator Creator of document
	 * @param createdDate Creating date of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateDocumentCommand(DocumentFileProviderType provider, String enforeURI, String externalURI, String accessToken, String enforePageContent, DataList<EnforePageUserEdit> enforePageUserEdits, DocumentClassType enforePageType, ContactRef creator, DateTime createdDate, String locale, String mimeContentType, Long size, Boolean requestOCR, EDIFormat ediData, String checksum) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("enforeURI", enforeURI);
		_params.put("externalURI", externalURI);
		_params.put("accessToken", accessToken);
		_params.put("enforePageContent", enforePageContent);
		_params.put("enforePageUserEdits", enforePageUserEdits);
		_params.put("enforePageType", enforePageType);
		_params.put("creator", creator);
		_params.put("createdDate", createdDate);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		_params.put("ediData", ediData);
		_params.put("checksum", checksum);
		// Unlike the BatchableQueueableCommand builders, this is a PrimarySecondaryQueueCommand
		// with PersistenceOperation.CREATE and the allowed secondary command list for the plain
		// create path.
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createDocument);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * Short form: the map holds only provider and a fixed FALSE requestOCR, and provider is the
	 * only apply parameter.
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateDocumentCommand(DocumentFileProviderType provider) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("requestOCR", Boolean.FALSE);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createDocument);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 * @param accessToken Access token to access external document URI
	 * @param creator Creator of document
	 * @param createdDate Creating date of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateExternalDocumentCommand(DocumentFileProviderType provider, String externalURI, String accessToken, ContactRef creator, DateTime createdDate, String locale, String mimeContentType, Long size, Boolean requestOCR, String checksum) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("accessToken", accessToken);
		_params.put("creator", creator);
		_params.put("createdDate", createdDate);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		_params.put("checksum", checksum);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createExternalDocument);
		cmd.setPreconditions(new CommandPrecondition[] {new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE)}), new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE_PAGE)})});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateExternalDocumentCommand(DocumentFileProviderType provider, String externalURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("requestOCR", Boolean.FALSE);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createExternalDocument);
		cmd.setPreconditions(new CommandPrecondition[] {new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE)}), new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE_PAGE)})});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI)});
		return cmd;
	}
	
	/**
	 * @param enforeURI EnforeURI with the data to create the document from
	 * @param creator Creator of document
	 * @param createdDate Creating date of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateEnforeDocumentCommand(String enforeURI, ContactRef creator, DateTime createdDate, String locale, String mimeContentType, Long size, Boolean requestOCR) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE);
		_params.put("enforeURI", enforeURI);
		_params.put("creator", creator);
		_params.put("createdDate", createdDate);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createEnforeDocument);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * Short form with provider ENFORE, the URI and requestOCR FALSE.
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateEnforeDocumentCommand(String enforeURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE);
		_params.put("enforeURI", enforeURI);
		_params.put("requestOCR", Boolean.FALSE);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createEnforeDocument);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI)});
		return cmd;
	}
	
	/**
	 * @param enforePageContent just for EnforePage service
	 * @param enforePageUserEdits just for EnforePage service
	 * @param enforePageType just for EnforePage service
	 * @param creator Creator of document
	 * @param createdDate Creating date of document
	 * @param locale Locale of document
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateEnforePageCommand(String enforePageContent, DataList<EnforePageUserEdit> enforePageUserEdits, DocumentClassType enforePageType, ContactRef creator, DateTime createdDate, String locale) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE_PAGE);
		_params.put("enforePageContent", enforePageContent);
		_params.put("requestOCR", Boolean.FALSE);
		_params.put("enforePageUserEdits", enforePageUserEdits);
		_params.put("enforePageType", enforePageType);
		_params.put("creator", creator);
		_params.put("createdDate", createdDate);
		_params.put("locale", locale);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createEnforePage);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforePageContent)});
		return cmd;
	}
	
	/**
	 * @param enforePageContent just for EnforePage service
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getCreateEnforePageCommand(String enforePageContent) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE_PAGE);
		_params.put("enforePageContent", enforePageContent);
		_params.put("requestOCR", Boolean.FALSE);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentCommand", PersistenceOperation.CREATE, "createDocument", false, _params, s_allowedSecondaryCommands_createEnforePage);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforePageContent)});
		return cmd;
	}
	
	/**
	 * @param enforeURI EnforeURI with the data to create the document version from
	 * @param externalURI External Document URI
	 * @param accessToken Access token to access external document URI
	 * @param enforePageContent just for EnforePage service
	 * @param enforePageUserEdits just for EnforePage service
	 * @param creator Creator of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateDocumentVersionCommand(DocumentFileProviderType provider, String enforeURI, String externalURI, String accessToken, String enforePageContent, DataList<EnforePageUserEdit> enforePageUserEdits, ContactRef creator, String locale, String mimeContentType, Long size, Boolean requestOCR) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("enforeURI", enforeURI);
		_params.put("externalURI", externalURI);
		_params.put("accessToken", accessToken);
		_params.put("enforePageContent", enforePageContent);
		_params.put("enforePageUserEdits", enforePageUserEdits);
		_params.put("creator", creator);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * Short version form: provider plus requestOCR FALSE.
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateDocumentVersionCommand(DocumentFileProviderType provider) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("requestOCR", Boolean.FALSE);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 * @param accessToken Access token to access external document URI
	 * @param creator Creator of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateExternalDocumentVersionCommand(DocumentFileProviderType provider, String externalURI, String accessToken, ContactRef creator, String locale, String mimeContentType, Long size, Boolean requestOCR) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("accessToken", accessToken);
		_params.put("creator", creator);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setPreconditions(new CommandPrecondition[] {new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE)}), new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE_PAGE)})});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateExternalDocumentVersionCommand(DocumentFileProviderType provider, String externalURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("requestOCR", Boolean.FALSE);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setPreconditions(new CommandPrecondition[] {new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE)}), new CommandPrecondition("provider", CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] {new CommandPrecondition.CheckValueAgainst(false, DocumentFileProviderType.ENFORE_PAGE)})});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI)});
		return cmd;
	}
	
	/**
	 * @param enforeURI EnforeURI with the data to create the document version from
	 * @param creator Creator of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param size size of document
	 * @param requestOCR request OCR processing of the document
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateEnforeDocumentVersionCommand(String enforeURI, ContactRef creator, String locale, String mimeContentType, Long size, Boolean requestOCR) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE);
		_params.put("enforeURI", enforeURI);
		_params.put("creator", creator);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("size", size);
		_params.put("requestOCR", requestOCR);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * Short form with provider ENFORE and requestOCR FALSE.
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateEnforeDocumentVersionCommand(String enforeURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE);
		_params.put("enforeURI", enforeURI);
		_params.put("requestOCR", Boolean.FALSE);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI)});
		return cmd;
	}
	
	/**
	 * @param enforePageContent just for EnforePage service
	 * @param enforePageUserEdits just for EnforePage service
	 * @param creator Creator of document
	 * @param locale Locale of document
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateEnforePageVersionCommand(String enforePageContent, DataList<EnforePageUserEdit> enforePageUserEdits, ContactRef creator, String locale) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE_PAGE);
		_params.put("enforePageContent", enforePageContent);
		_params.put("requestOCR", Boolean.FALSE);
		_params.put("enforePageUserEdits", enforePageUserEdits);
		_params.put("creator", creator);
		_params.put("locale", locale);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforePageContent)});
		return cmd;
	}
	
	/**
	 * @param enforePageContent just for EnforePage service
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getCreateEnforePageVersionCommand(String enforePageContent) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", DocumentFileProviderType.ENFORE_PAGE);
		_params.put("enforePageContent", enforePageContent);
		_params.put("requestOCR", Boolean.FALSE);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentVersionCommand", PersistenceOperation.OTHER, "createDocumentVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforePageContent)});
		return cmd;
	}
	
	/**
	 * @param requestOCR request OCR processing of the document
	 */
	public BatchableQueueableCommand<Void, Void> getRetryContentProcessingCommand(String enforeURI, Boolean requestOCR) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("enforeURI", enforeURI);
		_params.put("requestOCR", requestOCR);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.RetryContentProcessingCommand", PersistenceOperation.OTHER, "retryContentProcessing", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * Short form with requestOCR fixed to FALSE and only the URI as apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRetryContentProcessingCommand(String enforeURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("enforeURI", enforeURI);
		_params.put("requestOCR", Boolean.FALSE);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.RetryContentProcessingCommand", PersistenceOperation.OTHER, "retryContentProcessing", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, enforeURI)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 * @param accessToken Access token to access external document URI
	 * @param creator Creator of document
	 * @param locale Locale of document
	 * @param mimeContentType MimeType of document
	 * @param requestOCR request OCR processing of the document
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getUploadCommand(DocumentFileProviderType provider, String externalURI, String accessToken, ContactRef creator, String locale, String mimeContentType, Boolean requestOCR, EDIFormat ediData) {
		if (requestOCR == null)
			requestOCR = Boolean.FALSE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("accessToken", accessToken);
		_params.put("creator", creator);
		_params.put("locale", locale);
		_params.put("mimeContentType", mimeContentType);
		_params.put("requestOCR", requestOCR);
		_params.put("ediData", ediData);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.UploadDocumentCommand", PersistenceOperation.CREATE, "upload", false, _params, s_allowedSecondaryCommands_upload);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI), new ApplyCommandParameter(128, null, requestOCR)});
		return cmd;
	}
	
	/**
	 * @param externalURI External Document URI
	 */
	public PrimarySecondaryQueueCommand<Document, Void> getUploadCommand(DocumentFileProviderType provider, String externalURI) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("provider", provider);
		_params.put("externalURI", externalURI);
		_params.put("requestOCR", Boolean.FALSE);
		PrimarySecondaryQueueCommand<Document, Void> cmd = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.documents.commands.UploadDocumentCommand", PersistenceOperation.CREATE, "upload", false, _params, s_allowedSecondaryCommands_upload);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, provider), new ApplyCommandParameter(128, null, externalURI)});
		return cmd;
	}
	
	/**
	 * @param document Document to create copy from
	 * @param readOnly Make copy read only
	 */
	public BatchableQueueableCommand<Void, Void> getCloneDocumentCommand(com.n4.framework.metacompany.documents.Document document, Boolean readOnly) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("document", document);
		_params.put("readOnly", readOnly);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CloneDocumentCommand", PersistenceOperation.OTHER, "cloneDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, document)});
		cmd.applyCreateParameterToPersistenceCoordinator("document");
		return cmd;
	}
	
	/**
	 * @param document Document to create copy from
	 */
	public BatchableQueueableCommand<Void, Void> getCloneDocumentCommand(com.n4.framework.metacompany.documents.Document document) {
		// Same as the overload above without a readOnly entry.
		Map<String, Object> _params = new HashMap<>();
		_params.put("document", document);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CloneDocumentCommand", PersistenceOperation.OTHER, "cloneDocument", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, document)});
		cmd.applyCreateParameterToPersistenceCoordinator("document");
		return cmd;
	}
	
	/**
	 * Uses a plain QueueableCommand with PersistenceOperation.DELETE, an empty parameter map and a
	 * permission group array holding INTERN; it is the only builder in this class that passes
	 * permission groups.
	 */
	public QueueableCommand<IDORef<Document, DocumentVersionInfo>, Void>  getDeleteDocumentCommand() {
		Map<String, Object> _params = new HashMap<>();
		AuthPermissionGroup[] grps = new AuthPermissionGroup[] {AuthPermissionGroup.INTERN};
		QueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new QueueableCommand<>(this, "n4.metacompany.documents.commands.DeleteDocumentCommand", PersistenceOperation.DELETE, "deleteDocument", true, _params, grps);
		return cmd;
	}

	/**
	 * @param version Version to restore
	 */
	public BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> getRestoreVersionCommand(IDORef<Document, DocumentVersionInfo> version) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("version", version);
		BatchableQueueableCommand<IDORef<Document, DocumentVersionInfo>, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.RestoreDocumentVersionCommand", PersistenceOperation.OTHER, "restoreVersion", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, version)});
		return cmd;
	}

	/**
	 * Checkt das Dokument aus.
	 */
	public BatchableQueueableCommand<Void, Void> getCheckoutCommand() {
		Map<String, Object> _params = new HashMap<>();
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CheckoutDocumentCommand", PersistenceOperation.OTHER, "checkout", true, _params);
		return cmd;
	}

	/**
	 * Checkt das Dokument ein.
	 */
	public BatchableQueueableCommand<Void, Void> getCheckinCommand() {
		Map<String, Object> _params = new HashMap<>();
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.CheckinDocumentCommand", PersistenceOperation.OTHER, "checkin", true, _params);
		return cmd;
	}

	/**
	 * Locks a document.
	 */
	public BatchableQueueableCommand<Void, Void> getLockCommand() {
		Map<String, Object> _params = new HashMap<>();
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.LockDocumentCommand", PersistenceOperation.OTHER, "lock", true, _params);
		return cmd;
	}

	/**
	 * Unlocks a document.
	 */
	public BatchableQueueableCommand<Void, Void> getUnlockCommand() {
		Map<String, Object> _params = new HashMap<>();
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.UnlockDocumentCommand", PersistenceOperation.OTHER, "unlock", true, _params);
		return cmd;
	}

	/**
	 * Two apply parameters: the static value with 128, and a dynamic entry with 256 on the path
	 * THIS.bizDocumentType for the parameter bizDocumentType, whose name matches the property key.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetN4BusinessDocumentTypeCommand(N4BusinessDocumentClassType bizDocumentType) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetN4BusinessDocumentTypeCommand", PersistenceOperation.OTHER, "setN4BusinessDocumentType", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, bizDocumentType), ApplyCommandParameter.withDynamicValue(256, "THIS.bizDocumentType", "bizDocumentType")});
		return cmd;
	}

	/**
	 * Only the dynamic entry on THIS.direction is listed; unlike the business type, issuer and
	 * issuing-date builders, the direction value itself has no 128 entry.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetDirectionCommand(DirectionType direction) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("direction", direction);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetDirectionCommand", PersistenceOperation.OTHER, "setDirection", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {ApplyCommandParameter.withDynamicValue(256, "THIS.direction", "direction")});
		return cmd;
	}

	/**
	 * Static and dynamic apply entries for issuer; this builder passes false as its boolean flag,
	 * as do the issuing-date, recipient and recipient-info builders.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetIssuerEntityCommand(EntityRef issuer) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("issuer", issuer);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetIssuerEntityCommand", PersistenceOperation.OTHER, "setIssuerEntity", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, issuer), ApplyCommandParameter.withDynamicValue(256, "THIS.issuer", "issuer")});
		return cmd;
	}

	/**
	 * Same two-entry layout as the issuer builder, on THIS.issuingDate.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetIssuingDateCommand(DateTime issuingDate) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("issuingDate", issuingDate);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetIssuingDateCommand", PersistenceOperation.OTHER, "setIssuingDate", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, issuingDate), ApplyCommandParameter.withDynamicValue(256, "THIS.issuingDate", "issuingDate")});
		return cmd;
	}

	/**
	 * Same layout on THIS.recipient.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetRecipientEntityCommand(EntityRef recipient) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("recipient", recipient);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetRecipientEntityCommand", PersistenceOperation.OTHER, "setRecipientEntity", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, recipient), ApplyCommandParameter.withDynamicValue(256, "THIS.recipient", "recipient")});
		return cmd;
	}

	/**
	 * Same layout on THIS.recipientInfo.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetRecipientInfoCommand(DocumentRecipientInfo recipientInfo) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("recipientInfo", recipientInfo);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetRecipientInfoCommand", PersistenceOperation.OTHER, "setRecipientInfo", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, recipientInfo), ApplyCommandParameter.withDynamicValue(256, "THIS.recipientInfo", "recipientInfo")});
		return cmd;
	}

	/**
	 * A null argument becomes TRUE, the opposite of the requestOCR default elsewhere:
	 * getSetReconciledCommand(null) stores reconciled = TRUE.
	 */
	public BatchableQueueableCommand<Void, Void> getSetReconciledCommand(Boolean reconciled) {
		if (reconciled == null)
			reconciled = Boolean.TRUE;
		Map<String, Object> _params = new HashMap<>();
		_params.put("reconciled", reconciled);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetReconciledCommand", PersistenceOperation.OTHER, "setReconciled", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, reconciled)});		return cmd;
	}

	/**
	 * All four values are static apply entries, and previewHint also gets a dynamic entry on
	 * THIS.previewHint. Here the size key holds a DocumentPreviewSizeType, whereas create commands
	 * store a Long under size.
	 */
	public BatchableQueueableCommand<Void, Void>  getSetDocumentPreviewCommand(String previewImage, DocumentPreviewOrientationType orientation, DocumentPreviewSizeType size, Long previewHint) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("previewImage", previewImage);
		_params.put("orientation", orientation);
		_params.put("size", size);
		_params.put("previewHint", previewHint);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SetDocumentPreviewCommand", PersistenceOperation.OTHER, "setDocumentPreview", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, previewImage), new ApplyCommandParameter(128, null, orientation), new ApplyCommandParameter(128, null, size), new ApplyCommandParameter(128, null, previewHint), ApplyCommandParameter.withDynamicValue(256, "THIS.previewHint", "previewHint")});
		return cmd;
	}

	/**
	 * The command class name ends in FromToVersionCommand while the method name is
	 * getEnforePageChangeDelta; the declared result is a String.
	 */
	public BatchableQueueableCommand<String, Void>  getGetEnforePageChangeDeltaCommand(IDORef<Document, DocumentVersionInfo> startVersion, IDORef<Document, DocumentVersionInfo> endVersion) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("startVersion", startVersion);
		_params.put("endVersion", endVersion);
		BatchableQueueableCommand<String, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.GetEnforePageChangeDeltaFromToVersionCommand", PersistenceOperation.OTHER, "getEnforePageChangeDelta", false, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, startVersion), new ApplyCommandParameter(128, null, endVersion)});		return cmd;
	}

	/**
	 * Declares a list of EnforePageUserEdit as result; the contact and both version bounds are map
	 * entries and apply parameters.
	 */
	public BatchableQueueableCommand<DataList<EnforePageUserEdit>, Void>  getGetEnforePageUserEditsCommand(ContactRef contactRef, IDORef<Document, DocumentVersionInfo> startVersion, IDORef<Document, DocumentVersionInfo> endVersion) {
		Map<String, Object> _params = new HashMap<>();
		_params.put("contactRef", contactRef);
		_params.put("startVersion", startVersion);
		_params.put("endVersion", endVersion);
		BatchableQueueableCommand<DataList<EnforePageUserEdit>, Void> cmd = new BatchableQueueableCommand<DataList<EnforePageUserEdit>, Void>(this, "n4.metacompany.documents.commands.GetEnforePageUserEditsFromToVersionCommand", PersistenceOperation.OTHER, "getEnforePageUserEdits", true, _params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, contactRef), new ApplyCommandParameter(128, null, startVersion), new ApplyCommandParameter(128, null, endVersion)});		return cmd;
	}

	/**
	 * Both reference getters call _getDOReference with DocumentDORef.class; this one returns the
	 * interface's PDORef type, the next the narrower DocumentDORef.
	 */
	@Override
	public PDORef<Document> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(DocumentDORef.class, copyDisplayInfo);
	}

	public DocumentDORef getDocumentDOReference(boolean copyDisplayInfo) {
		return _getDOReference(DocumentDORef.class, copyDisplayInfo);
	}

	/**
	 * Builds the URI from the document's own space organization and ID; the type segment equals
	 * getTypeShortName.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "documents_document", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/documents_document";
	}

	/**
	 * Looks the ID up under getN4URI, so the search uses the current organization context; the
	 * result arrives through a Promise.
	 */
	public static Promise<Document, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Writes each reference field only when non-null, and the five lists without a null check. The
	 * Long counters, m_reconciled, m_priority, m_prioritySetByUser, m_prioritySetDate and
	 * m_notebookFolder are not written by this method.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI jsonhandler) throws IOException {
		if (m_attachmentType != null)
			jsonhandler.serializeValue(PROPERTY_ATTACHMENTTYPE, m_attachmentType);
		if (m_availabilityStatus != null)
			jsonhandler.serializeValue(PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus);
		if (m_bizDocumentType != null)
			jsonhandler.serializeValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType);
		jsonhandler.serializeValue(PROPERTY_CROSSFILES, m_crossFiles);
		if (m_direction != null)
			jsonhandler.serializeValue(PROPERTY_DIRECTION, m_direction);
		if (m_documentClassType != null)
			jsonhandler.serializeValue(PROPERTY_DOCUMENTCLASSTYPE, m_documentClassType);
		jsonhandler.serializeValue(PROPERTY_DOCUMENTREVISIONLOG, m_documentRevisionLog);
		if (m_documentType != null)
			jsonhandler.serializeValue(PROPERTY_DOCUMENTTYPE, m_documentType);
		if (m_issuer != null)
			jsonhandler.serializeValue(PROPERTY_ISSUER, m_issuer);
		if (m_issuingDate != null)
			jsonhandler.serializeValue(PROPERTY_ISSUINGDATE, m_issuingDate);
		if (m_recipient != null)
			jsonhandler.serializeValue(PROPERTY_RECIPIENT, m_recipient);
		if (m_recipientInfo != null)
			jsonhandler.serializeValue(PROPERTY_RECIPIENTINFO, m_recipientInfo);
		jsonhandler.serializeValue(PROPERTY_VERSIONLOG, m_versionLog);
		jsonhandler.serializeValue(PROPERTY_ATTACHMENTS, m_attachments);
		jsonhandler.serializeValue(PROPERTY_PARTICIPANTS, m_participants);
		// The superclass writes the inherited properties after this class's own.
		super.serializeToNFON(jsonhandler);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI jsonhandler) throws IOException {
		jsonhandler.serializeValue("@type", "n4.metacompany.documents.Document");
		serializeToNFON(jsonhandler);
	}

	/**
	 * Builds the table linking property names to commands. VALUE entries carry one set-command
	 * definition; COLLECTION entries carry definition arrays by position, update first, then add,
	 * then remove, with null where a slot is not used, as in attachments and tags. Parameters are
	 * PATH, REFPATH, RELPATH or, for data, a CHANGESET under changes.
	 */
	private static Mapping getClassCommandMappings() {
		Mapping _result = new Mapping(new MappingEntry[] {new MappingEntry(PROPERTY_ATTACHMENTS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.DOCUMENT_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.DOCUMENT_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null)})}), new MappingEntry(PROPERTY_BIZDOCUMENTTYPE, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetN4BusinessDocumentTypeCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "bizDocumentType")}, MappingCommandHint.DOCUMENT_SETN4BUSINESSDOCUMENTTYPE, PersistenceOperation.OTHER, true, false, "setN4BusinessDocumentType", false, null, null)},null, null)}), new MappingEntry("data", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.DOCUMENT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)},null, null)}), new MappingEntry(PROPERTY_DIRECTION, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetDirectionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_DIRECTION)}, MappingCommandHint.DOCUMENT_SETDIRECTION, PersistenceOperation.OTHER, true, false, "setDirection", false, null, null)},null, null)}), new MappingEntry("folderLocations", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.AddFolderLocationsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "add")}, MappingCommandHint.DOCUMENT_ADDFOLDERLOCATIONS, PersistenceOperation.OTHER, true, false, "addFolderLocations", true, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.RemoveFolderLocationsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "remove")}, MappingCommandHint.DOCUMENT_REMOVEFOLDERLOCATIONS, PersistenceOperation.OTHER, true, false, "removeFolderLocations", true, null, null)})}), new MappingEntry(PROPERTY_ISSUER, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetIssuerEntityCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_ISSUER)}, MappingCommandHint.DOCUMENT_SETISSUERENTITY, PersistenceOperation.OTHER, false, false, "setIssuerEntity", false, null, null)},null, null)}), new MappingEntry(PROPERTY_ISSUINGDATE, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetIssuingDateCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_ISSUINGDATE)}, MappingCommandHint.DOCUMENT_SETISSUINGDATE, PersistenceOperation.OTHER, false, false, "setIssuingDate", false, null, null)},null, null)}), new MappingEntry(PROPERTY_PARTICIPANTS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participant"), new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "role", "role")}, MappingCommandHint.DOCUMENT_UPDATEPARTICIPANT, PersistenceOperation.OTHER, true, false, "updateParticipant", false, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PARTICIPANTS)}, MappingCommandHint.DOCUMENT_ADDPARTICIPANTS, PersistenceOperation.OTHER, true, false, "addParticipants", true, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_PARTICIPANTS)}, MappingCommandHint.DOCUMENT_REMOVEPARTICIPANTS, PersistenceOperation.OTHER, true, false, "removeParticipants", true, null, null)})}), new MappingEntry(PROPERTY_RECIPIENT, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetRecipientEntityCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_RECIPIENT)}, MappingCommandHint.DOCUMENT_SETRECIPIENTENTITY, PersistenceOperation.OTHER, false, false, "setRecipientEntity", false, null, null)},null, null)}), new MappingEntry(PROPERTY_RECIPIENTINFO, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.documents.commands.SetRecipientInfoCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_RECIPIENTINFO)}, MappingCommandHint.DOCUMENT_SETRECIPIENTINFO, PersistenceOperation.OTHER, false, false, "setRecipientInfo", false, null, null)},null, null)}), new MappingEntry("references", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, MappingCommandHint.DOCUMENT_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, MappingCommandHint.DOCUMENT_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, MappingCommandHint.DOCUMENT_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}), new MappingEntry("tags", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.DOCUMENT_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)},new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.DOCUMENT_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})})});
		return _result;
	}
	
	/**
	 * Must stay equal to the type segment used by getTargetURI and getN4URI.
	 */
	@Override
	protected String getTypeShortName() {
		return "documents_document";
	}

	
}

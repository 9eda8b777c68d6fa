package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;
import java.util.HashMap;
import java.util.Map;

public abstract class ContactBase extends PersistableDataObject
		implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor, ExternalActivityPostable, Alertable,
		HasIdentityImages, Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries, HasTags,
		Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats,
		HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment,
		SupportsNFON {

	@NFON_READ
	private AlternativePayerRole m_alternativePayerRole;

	@NFON_READ
	private CustomerRole m_customerRole;

	@NFON_READ
	private DateTime m_lastActivityDate;

	@NFON_READ
	private SupplierRole m_supplierRole;

	@NFON_READ
	private ContactRef m_assignedBy;

	@NFON_READ
	private DateTime m_assignedOn;

	@NFON_READ
	private ContactRef m_assignedTo;

	@NFON_READ
	private DateTime m_assignmentAcceptedOn;

	@NFON_READ
	private DateTime m_assignmentRejectedOn;

	@NFON_READ
	private StatusLevel m_customStatusLevel;

	@NFON_READ
	private ContactRef m_customStatuslLevelSetByUser;

	@NFON_READ
	private DateTime m_customStatuslLevelSetDate;

	@NFON_READ
	private DataBag m_data;

	@NFON_READ
	private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;

	@NFON_READ
	private Long m_previewHint;

	@NFON_READ
	private Long m_noteCount;

	@NFON_READ
	private PDORef<DocumentFolder> m_notebookFolder;

	@NFON_READ
	private Long m_notebookSectionCount;

	@NFON_READ
	private Long m_pollCount;

	@NFON_READ
	private Long m_questionCount;

	@NFON_READ
	private Long m_statusUpdateCount;

	@NFON_READ
	private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;

	@NFON_READ
	private Long m_topicChatCount;

	@NFON_READ
	private Long m_quoteCount;

	@NFON_READ
	private Long m_usedAsTagCount;

	@NFON_READ
	private Long m_commentCount;

	@NFON_READ
	private PDORef<ConversationItem> m_commentRoot;

	@NFON_READ
	private Boolean m_isCommented;

	@NFON_READ
	private Boolean m_hasTodo;

	@NFON_READ
	private Long m_todoCount;

	@NFON_READ
	private PDORef<Project> m_todoList;

	@NFON_READ
	private Long m_todoOpenCount;

	/**
	 * The final collection fields are never reassigned in this class. Their getters hand out this
	 * same instance, so a caller that changes a returned list changes this contact's data.
	 */
	@NFON_READ
	private final ContentDataSet<AddressExtension> m_addressExtensions;

	@NFON_READ
	private final ContentDataSetWithDefaults<Address> m_addressSet;

	@NFON_READ
	private final ContentDataList<ContactEntity> m_contactEntities;

	@NFON_READ
	private final ContentDataSetWithDefaults<Email> m_emailSet;

	@NFON_READ
	private final ContentDataSetWithDefaults<Phone> m_phoneSet;

	@NFON_READ
	private final DataList<String> m_verifiedEmails;

	@NFON_READ
	private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

	@NFON_READ
	private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

	@NFON_READ
	private final DataList<PDORef<Document>> m_identityImages;

	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

	@NFON_READ
	private final ContentDataList<ConversationItem> m_latestComments;

	@Override
	public void setCustomStatusLevel(StatusLevel customStatusLevel) {
		// The immutability check runs before any value is compared or written, so a rejected call
		// leaves m_customStatusLevel untouched.
		checkImmutable();
		// The lambda is the only place shown that writes m_customStatusLevel. The name
		// "customStatusLevel" must match the property name used for this field elsewhere, or the
		// change is reported under the wrong property.
		checkAndSetChangedValue("customStatusLevel", m_customStatusLevel, customStatusLevel, value -> m_customStatusLevel = value);
	}

	@Override
	public StatusLevel getCustomStatusLevel() {
		return m_customStatusLevel;
	}

	@Override
	public ContactRef getCustomStatuslLevelSetByUser() {
		return m_customStatuslLevelSetByUser;
	}

	@Override
	public DateTime getCustomStatuslLevelSetDate() {
		return m_customStatuslLevelSetDate;
	}

	@Override
	public DataBag getData() {
		return m_data;
	}

	@Override
	public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI() {
		return m_hasGoodsLogEntriesKPI;
	}

	@Override
	public DataList<PDORef<Document>> getIdentityImages() {
		return m_identityImages;
	}

	@Override
	public Long getPreviewHint() {
		return m_previewHint;
	}

	@Override
	public Long getNoteCount() {
		return m_noteCount;
	}

	@Override
	public PDORef<DocumentFolder> getNotebookFolder() {
		return m_notebookFolder;
	}

	@Override
	public Long getNotebookSectionCount() {
		return m_notebookSectionCount;
	}

	@Override
	public Long getPollCount() {
		return m_pollCount;
	}

	@Override
	public Long getQuestionCount() {
		return m_questionCount;
	}

	@Override
	public Long getStatusUpdateCount() {
		return m_statusUpdateCount;
	}

	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags() {
		return m_tags;
	}

	@Override
	public TimeLogEntriesKPI getHasTimeLogEntriesKPI() {
		return m_hasTimeLogEntriesKPI;
	}

	@Override
	public Long getTopicChatCount() {
		return m_topicChatCount;
	}

	@Override
	public Long getQuoteCount() {
		return m_quoteCount;
	}

	@Override
	public Long getUsedAsTagCount() {
		return m_usedAsTagCount;
	}

	@Override
	public Long getCommentCount() {
		return m_commentCount;
	}

	@Override
	public PDORef<ConversationItem> getCommentRoot() {
		return m_commentRoot;
	}

	@Override
	public Boolean getIsCommented() {
		return m_isCommented;
	}

	@Override
	public DataList<ConversationItem> getLatestComments() {
		return m_latestComments;
	}

	@Override
	public Boolean getHasTodo() {
		return m_hasTodo;
	}

	@Override
	public Long getTodoCount() {
		return m_todoCount;
	}

	@Override
	public PDORef<Project> getTodoList() {
		return m_todoList;
	}

	@Override
	public Long getTodoOpenCount() {
		return m_todoOpenCount;
	}

	@Override
	protected void observingChanged(boolean isObserving) {
		// Each string is the field name without the m_ prefix. A new nested field needs a line
		// here with its name spelled exactly as the field, keeping odd spellings such as
		// "customStatuslLevel...".
		checkForObserving(isObserving, "addressExtensions", m_addressExtensions);
		checkForObserving(isObserving, "addressSet", m_addressSet);
		checkForObserving(isObserving, "alternativePayerRole", m_alternativePayerRole);
		checkForObserving(isObserving, "contactEntities", m_contactEntities);
		checkForObserving(isObserving, "customerRole", m_customerRole);
		checkForObserving(isObserving, "emailSet", m_emailSet);
		checkForObserving(isObserving, "lastActivityDate", m_lastActivityDate);
		checkForObserving(isObserving, "phoneSet", m_phoneSet);
		checkForObserving(isObserving, "supplierRole", m_supplierRole);
		checkForObserving(isObserving, "verifiedEmails", m_verifiedEmails);
		checkForObserving(isObserving, "webAddressSet", m_webAddressSet);
		checkForObserving(isObserving, "smartListElements", m_smartListElements);

		checkForObserving(isObserving, "assignedBy", m_assignedBy);
		checkForObserving(isObserving, "assignedOn", m_assignedOn);
		checkForObserving(isObserving, "assignedTo", m_assignedTo);
		checkForObserving(isObserving, "assignmentAcceptedOn", m_assignmentAcceptedOn);
		checkForObserving(isObserving, "assignmentRejectedOn", m_assignmentRejectedOn);

		checkForObserving(isObserving, "customStatuslLevelSetByUser", m_customStatuslLevelSetByUser);
		checkForObserving(isObserving, "customStatuslLevelSetDate", m_customStatuslLevelSetDate);

		checkForObserving(isObserving, "data", m_data);
		checkForObserving(isObserving, "hasGoodsLogEntriesKPI", m_hasGoodsLogEntriesKPI);

		checkForObserving(isObserving, "identityImages", m_identityImages);

		checkForObserving(isObserving, "tags", m_tags);
		checkForObserving(isObserving, "hasTimeLogEntriesKPI", m_hasTimeLogEntriesKPI);
		checkForObserving(isObserving, "latestComments", m_latestComments);

		// The superclass runs last, after this class has passed on every field of its own.
		super.observingChanged(isObserving);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transformation is looked up by this exact name string, so renaming the class does
		// not rename the key. The cast throws ClassCastException if the result is not a
		// DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.ContactBase##DisplayInfo", this, true, null);
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddEmailsToSetCommand(final DataList<PositionedItems<Email>> emails, final DataList<String> defaultTokens,
			final String professionalIdentityID) {
		// Map keys are the argument names the named command reads. Passing null for defaultTokens
		// or professionalIdentityID still stores the key with a null value, because HashMap
		// accepts null values. The one-argument overload leaves those keys out entirely.
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		args.put("defaultTokens", defaultTokens);
		args.put("professionalIdentityID", professionalIdentityID);
		// Both overloads of addEmailsToSet use the same command name and the same
		// allowed-secondary list, so they batch alike and differ only in their args.
		PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddEmailsCommand", PersistenceOperation.OTHER, "addEmailsToSet", true, args,
				s_allowedSecondaryCommands_addEmailsToSet);
		ApplyCommandParameter[] parameter;
		// Only emails is registered as an apply parameter. The default tokens and the professional
		// identity travel in args alone.
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Same command as the three-argument overload, but args holds only "emails".
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddEmailsToSetCommand(final DataList<PositionedItems<Email>> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddEmailsCommand", PersistenceOperation.OTHER, "addEmailsToSet", true, args,
				s_allowedSecondaryCommands_addEmailsToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * A secondary command, built without an allowed-secondary list, unlike the add and
	 * updateEmailSet commands.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateEmailsInSetCommand(final DataList<Email> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		SecondaryBatchQueueCommand<Void, Void> ret = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetUpdateEmailsCommand", PersistenceOperation.OTHER, "updateEmailsInSet", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Entries are named by their ids, not by Email values, so the caller needs the ids of items
	 * already in the set.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRemoveEmailsFromSetCommand(final DataList<String> ids) {
		final Map<String, Object> args = new HashMap<>();
		args.put("ids", ids);
		SecondaryBatchQueueCommand<Void, Void> ret = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetRemoveEmailsCommand", PersistenceOperation.OTHER, "removeEmailsFromSet", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, ids);
		return ret;
	}

	/**
	 * Each PositionedItems pairs ids with a target position. The whole list is one argument and
	 * one apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveEmailsCommand(final DataList<PositionedItems<String>> positions) {
		final Map<String, Object> args = new HashMap<>();
		args.put("positions", positions);
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveEmailsCommand",
				PersistenceOperation.OTHER, "moveEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, positions);
		return ret;
	}

	/**
	 * Two apply parameters, in the order id then tokens. The order of the array slots follows the
	 * order the values are put into args.
	 */
	public BatchableQueueableCommand<Void, Void> getMarkDefaultEmailCommand(final String id, final DataList<String> tokens) {
		final Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("tokens", tokens);
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultEmailCommand",
				PersistenceOperation.OTHER, "markDefaultEmail", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[2]);
		parameter[0] = new ApplyCommandParameter(128, null, id);
		parameter[1] = new ApplyCommandParameter(128, null, tokens);
		return ret;
	}

	/**
	 * Takes the same arguments as getMarkDefaultEmailCommand and builds its args map the same way.
	 */
	public BatchableQueueableCommand<Void, Void> getClearDefaultEmailCommand(final String id, final DataList<String> tokens) {
		final Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("tokens", tokens);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultEmailCommand", PersistenceOperation.OTHER,
				"clearDefaultEmail", true, args);
	}

	/**
	 * Applies a list of SetOperation values in a single command. Both overloads share
	 * s_allowedSecondaryCommands_updateEmailSet.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateEmailSetCommand(final DataList<SetOperation<Email>> operations,
			final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("operations", operations);
		args.put("professionalIdentityID", professionalIdentityID);
		// The professional identity goes in args only. The apply parameter carries just the
		// operations.
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateEmailSetCommand", PersistenceOperation.OTHER, "updateEmailSet", true, args,
				s_allowedSecondaryCommands_updateEmailSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, operations);
		return ret;
	}

	/**
	 * Same command as the two-argument overload, with no "professionalIdentityID" key in args.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateEmailSetCommand(final DataList<SetOperation<Email>> operations) {
		final Map<String, Object> args = new HashMap<>();
		args.put("operations", operations);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateEmailSetCommand", PersistenceOperation.OTHER, "updateEmailSet", true, args,
				s_allowedSecondaryCommands_updateEmailSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, operations);
		return ret;
	}

	/**
	 * The list holds plain strings rather than Email objects. It is passed whole as the single
	 * apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateVerifiedEmailsCommand(final DataList<String> emails, final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		args.put("professionalIdentityID", professionalIdentityID);
		final BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", PersistenceOperation.OTHER, "updateVerifiedEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Same as the two-argument overload, with no "professionalIdentityID" key in args.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateVerifiedEmailsCommand(final DataList<String> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		final BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", PersistenceOperation.OTHER, "updateVerifiedEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Mirrors getAddEmailsToSetCommand for phones, with its own command name and its own
	 * allowed-secondary list, s_allowedSecondaryCommands_addPhonesToSet.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddPhonesToSetCommand(final DataList<PositionedItems<Phone>> phones,
			final DataList<String> defaultTokens, final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("phones", phones);
		args.put("defaultTokens", defaultTokens);
		args.put("professionalIdentityID", professionalIdentityID);
		// Only phones becomes an apply parameter. defaultTokens and professionalIdentityID are
		// carried in args, including when they are null.
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddPhonesCommand", PersistenceOperation.OTHER, "addPhonesToSet", true, args,
				s_allowedSecondaryCommands_addPhonesToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, phones);
		return ret;
	}

	/**
	 * Same command as the three-argument overload, with only "phones" in args.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddPhonesToSetCommand(final DataList<PositionedItems<Phone>> phones) {
		final Map<String, Object> args = new HashMap<>();
		args.put("phones", phones);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddPhonesCommand", PersistenceOperation.OTHER, "addPhonesToSet", true, args,
				s_allowedSecondaryCommands_addPhonesToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, phones);
		return ret;
	}
}

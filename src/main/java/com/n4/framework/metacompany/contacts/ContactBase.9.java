package com.n4.framework.metacompany.contacts;

import com.n4.framework.N4Environment;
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
import com.n4.framework.metacompany.common.AssignmentStatus;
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
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for contacts. Every get...Command method only builds a command bound to this
 * object. No method here writes a field, so building a command leaves this object's state as it
 * was.
 */
public abstract class ContactBase extends PersistableDataObject
	implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor, ExternalActivityPostable, Alertable, HasIdentityImages, Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries, HasTags, Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment, SupportsNFON {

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
	/**
	 * Flags are Boolean rather than boolean so that "not set" (null) stays distinct from false.
	 * serializeToNFON leaves a null flag out instead of writing false.
	 */
	@NFON_READ
	private Boolean m_advertisementOptIn;
	@NFON_READ
	private AlternativePayerRole m_alternativePayerRole;
	@NFON_READ
	private CustomerRole m_customerRole;
	@NFON_READ
	private Boolean m_isInternal;
	@NFON_READ
	private DateTime m_lastActivityDate;
	@NFON_READ
	private String m_notes;
	@NFON_READ
	private String m_sortName;
	@NFON_READ
	private SupplierRole m_supplierRole;
	@NFON_READ
	private Boolean m_approvalForApproveAssignment;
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
	private AssignmentStatus m_assignmentStatus;
	@NFON_READ
	private Boolean m_hasReassigned;
	@NFON_READ
	private DataBag m_data;
	@NFON_READ
	private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;
	@NFON_READ
	private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;

	/**
	 * Assign and reassign differ only in command class and name. They are the only builders here
	 * that pass true as the fifth constructor argument. Both attach assignedTo as an apply
	 * parameter with the same 128 code the setters below use.
	 */
	public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo) {
		// HashMap keeps null values, so a null argument still puts the key into the map with a
		// null entry rather than leaving it out. The same holds for every builder below.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assignedTo", assignedTo);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AssignContactCommand", PersistenceOperation.OTHER, "assignContact", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assignedTo)
				});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assignedTo", assignedTo);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ReassignContactCommand", PersistenceOperation.OTHER, "reassignContact", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assignedTo)
				});
		return command;
	}

	/**
	 * Unlike most setters, this attaches no apply parameters.
	 * getSetExternalCustomerCardNumberCommand and getUpdateSupplierRoleCommand attach none either,
	 * so only the map carries their values.
	 */
	public BatchableQueueableCommand<Void, Void> getSetNotesCommand(String notes) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("notes", notes);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetNotesCommand", PersistenceOperation.OTHER, "setNotes", false, params);
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetCustomerSinceCommand(Date customerSince) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerSince", customerSince);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand", PersistenceOperation.OTHER, "setCustomerSince", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, customerSince)
				});
		return command;
	}
	
	/**
	 * The key is "advertisementOptIn", matching the field that serializeToNFON writes under the
	 * same name.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAdvertisementOptInCommand(Boolean optIn) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("advertisementOptIn", optIn);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAdvertisementOptInCommand", PersistenceOperation.OTHER, "setAdvertisementOptIn", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, optIn)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetCustomerIDCommand(String customerID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerID", customerID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand", PersistenceOperation.OTHER, "setCustomerID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, customerID)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetCustomerCardNumberCommand(String cardNumberWithoutLead_) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The map key is "cardNumber", not the Java parameter name. Renaming the parameter leaves
		// the key the command receives unchanged.
		params.put("cardNumber", cardNumberWithoutLead_);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand", PersistenceOperation.OTHER, "setCustomerCardNumber", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, cardNumberWithoutLead_)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetExternalCustomerCardNumberCommand(String externalCustomerCardNumber_) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The key here is "externalCardNumber". It does not follow the parameter name.
		params.put("externalCardNumber", externalCustomerCardNumber_);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand", PersistenceOperation.OTHER, "setExternalCustomerCardNumber", false, params);
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetCustomerIsDeliveryStoppedCommand(Boolean isDeliveryStopped) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The key carries a "customer" prefix that the parameter name lacks.
		params.put("customerIsDeliveryStopped", isDeliveryStopped);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand", PersistenceOperation.OTHER, "setCustomerIsDeliveryStopped", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, isDeliveryStopped)
				});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetSupplierSinceCommand(Date supplierSince) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("supplierSince", supplierSince);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand", PersistenceOperation.OTHER, "setSupplierSince", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, supplierSince)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetSupplierIDCommand(String supplierID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("supplierID", supplierID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand", PersistenceOperation.OTHER, "setSupplierID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, supplierID)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetMyCustomerIDCommand(String myCustomerID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myCustomerID", myCustomerID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand", PersistenceOperation.OTHER, "setMyCustomerID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, myCustomerID)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetMarketplaceIDCommand(String marketplaceID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("marketplaceID", marketplaceID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand", PersistenceOperation.OTHER, "setMarketplaceID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, marketplaceID)
				});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetIsMarketplaceSupplierCommand(Boolean isMarketplaceSupplier) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("isMarketplaceSupplier", isMarketplaceSupplier);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand", PersistenceOperation.OTHER, "setIsMarketplaceSupplier", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, isMarketplaceSupplier)
				});
		return command;
	}
	
	/**
	 * All six values go into one command under separate keys. None is checked, so any of them may
	 * reach the command as null.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSupplierRoleCommand(Boolean isEscrowSupplier, String euVatNumber, String taxRegistrationNumber, Boolean separateInvoiceRequired, EscrowInvoicingData escrowInvoicingData, String globalLocationNumber) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("isEscrowSupplier", isEscrowSupplier);
		params.put("euVatNumber", euVatNumber);
		params.put("taxRegistrationNumber", taxRegistrationNumber);
		params.put("separateInvoiceRequired", separateInvoiceRequired);
		params.put("escrowInvoicingData", escrowInvoicingData);
		params.put("globalLocationNumber", globalLocationNumber);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", PersistenceOperation.OTHER, "updateSupplierRole", false, params);
		return command;
	}

	@Override
	public PDORef<? extends ContactBase> getDOReference(boolean checkNotNullFlag) {
		// The covariant return type lets callers keep a ContactBase-typed reference without
		// casting.
		return _getDOReference(ContactBaseDORef.class, checkNotNullFlag);
	}
	/**
	 * Same lookup as getDOReference, but typed to the concrete reference class. The cast relies on
	 * ContactBaseDORef.class being passed, as it is in both methods.
	 */
	public ContactBaseDORef getContactBaseDOReference(boolean checkNotNullFlag) {
		return (ContactBaseDORef)_getDOReference(ContactBaseDORef.class, checkNotNullFlag);
	}

	@Override
	public N4URI getTargetURI() {
		// Built from this object's own organization and ID. This can differ from the current
		// context that getN4URI reads.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "contacts_contactbase", getID());
	}
	public static String getN4URI() {
		StringBuilder buf = new StringBuilder();
		buf.append("n4://organization:").append(N4Environment.getCurrentOrganizationContext()).append("/").append("contacts_contactbase");
		return buf.toString();
	}

	// Optional values are only written when they are set.
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonAPI) throws IOException {
	
		// Collection fields are written every time with no null check, so a reader always finds
		// these keys. Only the scalar fields below follow the set-only rule.
		nfonAPI.serializeValue("addressExtensions", m_addressExtensions);
		nfonAPI.serializeValue("addressSet", m_addressSet);
		if (null != m_advertisementOptIn) nfonAPI.serializeValue("advertisementOptIn", m_advertisementOptIn);
		if (null != m_alternativePayerRole) nfonAPI.serializeValue("alternativePayerRole", m_alternativePayerRole);
		nfonAPI.serializeValue("contactEntities", m_contactEntities);
		if (null != m_customerRole) nfonAPI.serializeValue("customerRole", m_customerRole);
		nfonAPI.serializeValue("emailSet", m_emailSet);
		if (null != m_isInternal) nfonAPI.serializeValue("isInternal", m_isInternal);
		if (null != m_lastActivityDate) nfonAPI.serializeValue("lastActivityDate", m_lastActivityDate);
		if (null != m_notes) nfonAPI.serializeValue("notes", m_notes);
		nfonAPI.serializeValue("phoneSet", m_phoneSet);
		if (null != m_sortName) nfonAPI.serializeValue("sortName", m_sortName);
		if (null != m_supplierRole) nfonAPI.serializeValue("supplierRole", m_supplierRole);
		nfonAPI.serializeValue("verifiedEmails", m_verifiedEmails);
		nfonAPI.serializeValue("webAddressSet", m_webAddressSet);
		nfonAPI.serializeValue("smartListElements", m_smartListElements);
		if (null != m_approvalForApproveAssignment) nfonAPI.serializeValue("approvalForApproveAssignment", m_approvalForApproveAssignment);
		if (null != m_assignedBy) nfonAPI.serializeValue("assignedBy", m_assignedBy);
		if (null != m_assignedOn) nfonAPI.serializeValue("assignedOn", m_assignedOn);
		if (null != m_assignedTo) nfonAPI.serializeValue("assignedTo", m_assignedTo);
		if (null != m_assignmentAcceptedOn) nfonAPI.serializeValue("assignmentAcceptedOn", m_assignmentAcceptedOn);
		if (null != m_assignmentRejectedOn) nfonAPI.serializeValue("assignmentRejectedOn", m_assignmentRejectedOn);
		if (null != m_assignmentStatus) nfonAPI.serializeValue("assignmentStatus", m_assignmentStatus);
		if (null != m_hasReassigned) nfonAPI.serializeValue("hasReassigned", m_hasReassigned);
		if (null != m_data) nfonAPI.serializeValue("data", m_data);
		if (null != m_hasGoodsLogEntriesKPI) nfonAPI.serializeValue("hasGoodsLogEntriesKPI", m_hasGoodsLogEntriesKPI);
		nfonAPI.serializeValue("identityImages", m_identityImages);
		nfonAPI.serializeValue("tags", m_tags);
		if (null != m_hasTimeLogEntriesKPI) nfonAPI.serializeValue("hasTimeLogEntriesKPI", m_hasTimeLogEntriesKPI);
		// Base-class fields are written last, after all of this class's keys. Moving this call
		// changes the order of keys in the output.
		super.serializeToNFON(nfonAPI);
	}
}

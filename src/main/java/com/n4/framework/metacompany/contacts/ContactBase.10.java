package com.n4.framework.metacompany.contacts;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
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
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.persistence.PersistenceOperation;

/**
 * Abstract base for contact objects. Subclasses inherit the capability interfaces listed here, the
 * command mapping table below and the fixed type short name.
 */
public abstract class ContactBase extends PersistableDataObject implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor,
		ExternalActivityPostable, Alertable, HasIdentityImages, Commentable, HasBusinessDocuments, Todoable,
		HasTimeLogEntries, HasGoodsLogEntries, HasTags, Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, 
		Quotable, IsEntityObject,HasTopicChats,HasQuestions,HasPolls,HasMCLocations,HasCustomStatusLevel, AppearsInSmartLists, HasAssignment,SupportsNFON
{
	/**
	 * Builds the command mapping table that ties contact property paths to their update commands.
	 */
	private static Mapping getClassCommandMappings()
	{
		Mapping mapping;
		// Each MappingEntry ties one property path to the command that changes it. A command
		// definition names the command class, its parameter entries, a hint constant, the
		// persistence operation and a method name. The hint constant is always CONTACTBASE_
		// followed by that method name in upper case, so a renamed method needs a matching hint.
		mapping = new Mapping(new MappingEntry[] {new MappingEntry("addressExtensions", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSEXTENSIONSET, PersistenceOperation.OTHER, true, false, "updateAddressExtensionSet", false, null, null)},
				null, null)}), new MappingEntry("addressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null, s_allowedSecondaryCommands_updateAddressSet)},
				null, null)}), new MappingEntry("advertisementOptIn", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetAdvertisementOptInCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"advertisementOptIn")},
								MappingCommandHint.CONTACTBASE_SETADVERTISEMENTOPTIN, PersistenceOperation.OTHER, false, false, "setAdvertisementOptIn", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.alternativePayerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"alternativePayerID")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.isActive", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isActive")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.since", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"since")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("customerRole.cardNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"cardNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false, "setCustomerCardNumber", false, null, null)},
				null, null)}), new MappingEntry("customerRole.creditLimit", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"creditLimit")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERCREDITLIMIT, PersistenceOperation.OTHER, true, false, "setCustomerCreditLimit", false, null, null)},
				null, null)}), new MappingEntry("customerRole.customerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerID")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERID, PersistenceOperation.OTHER, false, false, "setCustomerID", false, null, null)},
				null, null)}), new MappingEntry("customerRole.customerSince", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerSince")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERSINCE, PersistenceOperation.OTHER, false, false, "setCustomerSince", false, null, null)},
				null, null)}), new MappingEntry("customerRole.eligibleForAccountPayments", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"eligibleForAccountPayments")},
								MappingCommandHint.CONTACTBASE_SETELIGIBLEFORACCOUNTPAYMENTS, PersistenceOperation.OTHER, true, false, "setEligibleForAccountPayments", false, null, null)},
				null, null)}), new MappingEntry("customerRole.eligibleForPayLater", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"eligibleForPayLater")},
								MappingCommandHint.CONTACTBASE_SETELIGIBLEFORPAYLATER, PersistenceOperation.OTHER, true, false, "setEligibleForPayLater", false, null, null)},
				null, null)}), new MappingEntry("customerRole.euVatNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"euVatNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.externalCardNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"externalCardNumber")},
								MappingCommandHint.CONTACTBASE_SETEXTERNALCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false,
								"setExternalCustomerCardNumber", false, null, null)}, null, null)}),
				new MappingEntry("customerRole.globalLocationNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"globalLocationNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERGLOBALLOCATIONNUMBER, PersistenceOperation.OTHER, true, false,
								"setCustomerGlobalLocationNumber", false, null, null)}, null, null)}), new MappingEntry("customerRole.isDeliveryStopped",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerIsDeliveryStopped")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERISDELIVERYSTOPPED, PersistenceOperation.OTHER, false, false, "setCustomerIsDeliveryStopped", false,
								null, null)}, null, null)}), new MappingEntry("customerRole.requiresFormalInvoice",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"requiresFormalInvoice")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERREQUIRESFORMALINVOICE, PersistenceOperation.OTHER, true, false, "setCustomerRequiresFormalInvoice", false,
								null, null)}, null, null)}), new MappingEntry("customerRole.taxExempt", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxExempt")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.taxExemptions", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxExemptions")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.taxNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("data",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,"changes")},
								MappingCommandHint.CONTACTBASE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)},
						null, null)}), new MappingEntry("emailSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
						MappingCommandHint.CONTACTBASE_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null, s_allowedSecondaryCommands_updateEmailSet)},
				null, null)}), new MappingEntry("identityImages", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")},
						MappingCommandHint.CONTACTBASE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
						new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
								"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")},
						MappingCommandHint.CONTACTBASE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)}),}), new MappingEntry("notes",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetNotesCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"notes")},
								MappingCommandHint.CONTACTBASE_SETNOTES, PersistenceOperation.OTHER, false, false, "setNotes", false, null, null)}, null, null)}),
				new MappingEntry("phoneSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null, s_allowedSecondaryCommands_updatePhoneSet)},
						null, null)}), new MappingEntry("professionalIdentitySet[*].addressSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null,
								s_allowedSecondaryCommands_updateAddressSet)}, null, null)}),
				new MappingEntry("professionalIdentitySet[*].emailSet",
						new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
								new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand",
										new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
										MappingCommandHint.CONTACTBASE_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null,
										s_allowedSecondaryCommands_updateEmailSet)}, null, null)}), new MappingEntry("professionalIdentitySet[*].phoneSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null,
								s_allowedSecondaryCommands_updatePhoneSet)}, null, null)}), new MappingEntry("professionalIdentitySet[*].verifiedEmails",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"emails"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null, null)}, null,
						null)}), new MappingEntry("professionalIdentitySet[*].webAddressSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,
								s_allowedSecondaryCommands_updateWebAddressSet)}, null, null)}),
				new MappingEntry("supplierRole.escrowInvoicingData", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"escrowInvoicingData")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.euVatNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"euVatNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.globalLocationNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"globalLocationNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)},
				null, null)}), new MappingEntry("supplierRole.isEscrowSupplier", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isEscrowSupplier")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)},
				null, null)}), new MappingEntry("supplierRole.isMarketplaceSupplier", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isMarketplaceSupplier")},
								MappingCommandHint.CONTACTBASE_SETISMARKETPLACESUPPLIER, PersistenceOperation.OTHER, false, false, "setIsMarketplaceSupplier", false, null,
								null)}, null, null)}), new MappingEntry("supplierRole.marketplaceID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"marketplaceID")},
								MappingCommandHint.CONTACTBASE_SETMARKETPLACEID, PersistenceOperation.OTHER, false, false, "setMarketplaceID", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.myCustomerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"myCustomerID")},
								MappingCommandHint.CONTACTBASE_SETMYCUSTOMERID, PersistenceOperation.OTHER, false, false, "setMyCustomerID", false, null, null)}, null, null)}),
				new MappingEntry("supplierRole.separateInvoiceRequired", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"separateInvoiceRequired")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.supplierID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"supplierID")},
								MappingCommandHint.CONTACTBASE_SETSUPPLIERID, PersistenceOperation.OTHER, false, false, "setSupplierID", false, null, null)}, null, null)}),
				new MappingEntry("supplierRole.supplierSince", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"supplierSince")},
								MappingCommandHint.CONTACTBASE_SETSUPPLIERSINCE, PersistenceOperation.OTHER, false, false, "setSupplierSince", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.taxRegistrationNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxRegistrationNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("tags",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")},
								MappingCommandHint.CONTACTBASE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)},
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")},
								MappingCommandHint.CONTACTBASE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})}),
				new MappingEntry("verifiedEmails", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"emails")},
								MappingCommandHint.CONTACTBASE_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null, null)}, null,
						null)}), new MappingEntry("webAddressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
						MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,
						s_allowedSecondaryCommands_updateWebAddressSet)}, null, null)})});
		// A new Mapping is built on every call, so callers get a fresh instance each time.
		return mapping;
	}

	/**
	 * Returns a fixed literal. Every subclass that does not override this method reports the same
	 * short name.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "contacts_contactbase";
	}
}

package com.n4.framework.metacompany.contacts;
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
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for contact objects. Each method only builds and returns a
 * BatchableQueueableCommand bound to this contact, always with PersistenceOperation.OTHER and the
 * flag true; none runs the command. A command is described twice: by the string-keyed params map
 * and, in some methods, by an ApplyCommandParameter array.
 */
public abstract class ContactBase extends PersistableDataObject implements Starrable,
		Muteable, Likeable, Archiveable, HasHighlightColor, ExternalActivityPostable, Alertable, HasIdentityImages,
		Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries, HasTags, Tagger,
		HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats, HasQuestions,
		HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment, SupportsNFON {

	/**
	 * User generated description of contact entity.
	 * @param contactEntityID ID of contact entity to modify
	 * @param description New description
	 */
	public BatchableQueueableCommand<Void, Void> getSetContactEntityDescriptionCommand(String contactEntityID, String description)
	{
		// HashMap accepts null values, so a null argument is stored as a null entry under its key
		// rather than rejected. This holds for every map built in this class.
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("description", description);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetContactEntityDescriptionCommand", PersistenceOperation.OTHER, "setEntityDescription", true,
						params);
		// The apply parameters follow the method's argument order: contactEntityID first, then
		// description.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, description) });
		return command;
	}

	/**
	 * Marks this contact as "internal" or not.
	 * @param isInternal Internal flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetInternalCommand(Boolean isInternal)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("isInternal", isInternal);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetInternalContactCommand", PersistenceOperation.OTHER, "setInternal",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, isInternal) });
		return command;
	}

	/**
	 * Adds payment info to the contact
	 * @param paymentInfo PaymentInfo to add
	 */
	public BatchableQueueableCommand<Void, Void> getAddPaymentInfoCommand(PaymentInfo paymentInfo)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("paymentInfo", paymentInfo);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddPaymentInfoCommand", PersistenceOperation.OTHER, "addPaymentInfo",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, paymentInfo) });
		return command;
	}

	/**
	 * Adds identifier for customer by another contact
	 * @param partyIdentifier New third party customer identifier
	 */
	public BatchableQueueableCommand<Void, Void> getAddThirdPartyCustomerIDCommand(ThirdPartyCustomerId partyIdentifier)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("thirdPartyCustomerID", partyIdentifier);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddThirdPartyCustomerIDCommand", PersistenceOperation.OTHER, "addThirdPartyCustomerID",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, partyIdentifier) });
		return command;
	}

	/**
	 * Create a reference to the account specifically for a customer role.
	 * @param myCustomerId The customer ID that will be used to identify this contact
	 * @param customerAccountId The customer account ID
	 * @param thirdPartyCustomerId A third party customer ID for this customer account
	 * @param requiresFormalInvoice A flag signifying the customer requires a formal invoice
	 */
	public BatchableQueueableCommand<Void, Void> getAddCustomerRoleCommand(String myCustomerId, String customerAccountId, ThirdPartyCustomerId thirdPartyCustomerId, Boolean requiresFormalInvoice)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("customerID", myCustomerId);
		params.put("customerAccountID", customerAccountId);
		params.put("thirdPartycustomerID", thirdPartyCustomerId);
		params.put("requiresFormalInvoice", requiresFormalInvoice);

		// Here the four values travel only in the params map; no apply parameters are set.
		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddCustomerRoleCommand", PersistenceOperation.OTHER, "addCustomerRole",
						true, params);

		return command;
	}

	/**
	 * Revokes customer role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRevokeCustomerRoleCommand()
	{
		// Revoke and renew commands pass an empty map rather than null, so the command carries no
		// named values and acts on this contact alone.
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RevokeCustomerRoleCommand", PersistenceOperation.OTHER, "revokeCustomerRole",
						true, params);

		return command;
	}

	/**
	 * Renews customer role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRenewCustomerRoleCommand()
	{
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RenewCustomerRoleCommand", PersistenceOperation.OTHER, "renewCustomerRole",
						true, params);

		return command;
	}

	/**
	 * Create a reference to the account specifically for a supplier role.
	 * @param myCustomerId The customer ID that will be used to identify this contact
	 * @param supplierAccountId The supplier account ID
	 */
	public BatchableQueueableCommand<Void, Void> getAddSupplierRoleCommand(String myCustomerId, String supplierAccountId)
	{
		Map<String, Object> params = new HashMap<>();
		// The key is "myCustomerID" here, while getAddCustomerRoleCommand stores its customer ID
		// under "customerID". Copying a map between the two would change the key.
		params.put("myCustomerID", myCustomerId);
		params.put("supplierAccountID", supplierAccountId);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddSupplierRoleCommand", PersistenceOperation.OTHER, "addSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Revokes supplier role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRevokeSupplierRoleCommand()
	{
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RevokeSupplierRoleCommand", PersistenceOperation.OTHER, "revokeSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Renews supplier role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRenewSupplierRoleCommand()
	{
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RenewSupplierRoleCommand", PersistenceOperation.OTHER, "renewSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Set role for alternative payer
	 * @param role Role to use
	 * @param accountId Account attached to role
	 */
	public BatchableQueueableCommand<Void, Void> getSetAlternativePayerRoleCommand(AlternativePayerRole role, String accountId)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("alternativePayerRole", role);
		params.put("accountID", accountId);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetAlternativePayerRoleCommand", PersistenceOperation.OTHER, "setAlternativePayerRole",
						true, params);

		return command;
	}

	/**
	 * Update alternative payer for this contact.
	 * @param accountId Account of alternative payer
	 * @param active Flag that alternative payer is active
	 * @param since Since date when account became active or inactive
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAlternativePayerRoleCommand(String accountId, Boolean active, Date since)
	{
		Map<String, Object> params = new HashMap<>();
		// The key is taken from the map, not the Java parameter name: accountId is sent as
		// "alternativePayerID", and active as "isActive".
		params.put("alternativePayerID", accountId);
		params.put("isActive", active);
		params.put("since", since);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand", PersistenceOperation.OTHER, "updateAlternativePayerRole",
						true, params);

		return command;
	}

	/**
	 * Set the alternative payer contact
	 * @param contact Contact to set as alternative payer
	 */
	public BatchableQueueableCommand<Void, Void> getSetAlternativePayerCommand(PDORef<? extends ContactBase> contact)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("alternativePayerContact", contact);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetAlternativePayerCommand", PersistenceOperation.OTHER, "setAlternativePayer",
						true, params);

		return command;
	}

	/**
	 * Sets the manager of this contact for the given role type.
	 * @param roleType Type of role that contact is for
	 * @param manager Ref of contact to set as manager
	 */
	public BatchableQueueableCommand<Void, Void> getSetRoleManagerCommand(RoleType roleType, IDORef<IndividualContact, ProfessionalIdentity> manager)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("roleType", roleType);
		params.put("manager", manager);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetRoleManagedByCommand",
				PersistenceOperation.OTHER, "setRoleManagedBy", true, params);

		// This and getSetRoleManagerCommand's map hold the same two values. Role type comes first
		// in the array.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, roleType),
				new ApplyCommandParameter(128, null, manager) });

		return command;
	}

	/**
	 * AddressExtension functionality
	 * @param updates Set operations on the address extensions
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAddressExtensionSetCommand(DataList<SetOperation<AddressExtension>> updates)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("operations", updates);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand", PersistenceOperation.OTHER, "updateAddressExtensionSet", true, params);
		// The same DataList reference goes into both the map and the apply parameter, so both
		// describe one list object.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, updates) });
		return command;
	}

	/**** BEGIN ContactEntity functionality ****/

	public BatchableQueueableCommand<Void, Void> getAddToContactEntityCommand(String contactEntityID)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		// This overload always puts an empty list under "elements", so the map has the same keys
		// as the two-argument overload. Only the ID is listed as an apply parameter.
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddToContactEntityCommand", PersistenceOperation.OTHER, "addToEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	/**
	 * Overload that also names the contacts to add. Example: passing null gives the map an empty
	 * "elements" list and an apply array of two entries, the second being that empty list.
	 */
	public BatchableQueueableCommand<Void, Void> getAddToContactEntityCommand(String contactEntityID, DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		// Null is replaced with an empty list, so neither the map nor the apply array ever holds a
		// null "elements". A non-null list from the caller is passed on as the same reference.
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", elements);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddToContactEntityCommand", PersistenceOperation.OTHER, "addToEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	/**
	 * This is the only contact-entity method whose first type argument is String rather than Void.
	 */
	public BatchableQueueableCommand<String, Void> getAddContactEntityCommand(String description)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("description", description);
		// As in getAddToContactEntityCommand, an empty "elements" list keeps the key set equal
		// across both overloads.
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<String, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddContactEntityCommand", PersistenceOperation.OTHER, "addEntity", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, description) });
		return command;
	}

	/**
	 * Same defaulting as the two-argument getAddToContactEntityCommand: a null elements becomes an
	 * empty list before it is stored.
	 */
	public BatchableQueueableCommand<String, Void> getAddContactEntityCommand(String description, DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("description", description);
		params.put("elements", elements);

		BatchableQueueableCommand<String, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddContactEntityCommand", PersistenceOperation.OTHER, "addEntity", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, description),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveFromContactEntityCommand(String contactEntityID)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		// An empty "elements" list is stored so both overloads of this command send the same keys.
		// Only the ID goes into the apply array.
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveFromContactEntityCommand", PersistenceOperation.OTHER, "removeFromEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveFromContactEntityCommand(String contactEntityID,
			DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		// A null elements becomes an empty list here as well, so the map and the apply array
		// always hold a list.
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", elements);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveFromContactEntityCommand", PersistenceOperation.OTHER, "removeFromEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	/**
	 * Removing a whole entity sends only "contactEntityID". Unlike the add and remove-from
	 * methods, it has no "elements" key.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveContactEntityCommand(String contactEntityID)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveContactEntityCommand", PersistenceOperation.OTHER, "removeEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	/**** END ContactEntity functionality ****/

	/**** Tax info ****/

	/**
	 * Set tax info for customer
	 * @param taxExempt Tax exempt flag
	 * @param taxNumber Tax number
	 * @param euVatNumber EU VAT number
	 * @param taxExemptions Tax exemptions
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerTaxInfoCommand(Boolean taxExempt, String taxNumber, String euVatNumber, DataList<TaxExemption> taxExemptions)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("taxExempt", taxExempt);
		params.put("taxNumber", taxNumber);
		params.put("euVatNumber", euVatNumber);
		// Unlike "elements" in the contact-entity methods, taxExemptions is not defaulted. A null
		// list is stored as a null entry.
		params.put("taxExemptions", taxExemptions);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", PersistenceOperation.OTHER, "setCustomerTaxInfo",
						true, params);
		return command;
	}

	/**** Customer payment details ****/

	/**
	 * Add global location number to customer role
	 * @param globalLocationNumber Global location number
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerGlobalLocationNumberCommand(String globalLocationNumber)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("globalLocationNumber", globalLocationNumber);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand", PersistenceOperation.OTHER,
						"setCustomerGlobalLocationNumber",
						true, params);
		return command;
	}

	/**
	 * Add flag to define requirement for formal invoice for this customer
	 * @param requiresFormalInvoice Flag that customer requires formal invoice
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerRequiresFormalInvoiceCommand(Boolean requiresFormalInvoice)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("requiresFormalInvoice", requiresFormalInvoice);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand", PersistenceOperation.OTHER,
						"setCustomerRequiresFormalInvoice", true, params);
		return command;
	}

	/**
	 * Set eligibility for pay later
	 * @param eligibleForPayLater Eligibility flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetEligibleForPayLaterCommand(Boolean eligibleForPayLater)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("eligibleForPayLater", eligibleForPayLater);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand", PersistenceOperation.OTHER, "setEligibleForPayLater",
						true, params);
		// The flag is sent both in the map and as the single apply parameter. The credit-limit,
		// formal-invoice and global-location-number setters below use the map only.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, eligibleForPayLater) });
		return command;
	}

	/**
	 * Set customer eligibility for account payments
	 * @param eligibleForAccountPayments Eligibility flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetEligibleForAccountPaymentsCommand(Boolean eligibleForAccountPayments)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("eligibleForAccountPayments", eligibleForAccountPayments);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand", PersistenceOperation.OTHER,
						"setEligibleForAccountPayments", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, eligibleForAccountPayments) });
		return command;
	}

	/**
	 * Add credit limit for customer
	 * @param creditLimit Credit limit
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerCreditLimitCommand(Money creditLimit)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("creditLimit", creditLimit);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand", PersistenceOperation.OTHER,
						"setCustomerCreditLimit", true, params);
		return command;
	}

	/**
	 * Deposit change defines customer account payments
	 * @param amount Amount paid
	 * @param paymentInfo Payment info
	 * @param moneyAccount Money account
	 * @param receiptEmail Receipt e-mail address
	 * @param receiptPhone Receipt phone number
	 * @param printerRef Printer for the receipt
	 * @param deviceAccountRef Device account
	 */
	public BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> getRecordCustomerAccountPaymentCommand(Money amount, PaymentInfo paymentInfo,
			PDORef<? extends MoneyAccount> moneyAccount, String receiptEmail, String receiptPhone, IDORef<Device2, PrintingService> printerRef,
			PDORef<DeviceAccount> deviceAccountRef)
	{

		// Long overload of the deposit-change command. All seven keys are always put, even when a
		// value is null. Example: calling this with null for the last four arguments gives a map
		// of 7 entries, 4 of them null. The three-argument overload gives a map of only 3 entries,
		// so containsKey("printer") differs between the two.
		Map<String, Object> params = new HashMap<>();
		params.put("amount", amount);
		params.put("paymentInfo", paymentInfo);
		params.put("moneyAccount", moneyAccount);
		params.put("receiptEmail", receiptEmail);
		params.put("receiptPhone", receiptPhone);
		// printerRef is stored under "printer" and deviceAccountRef under "deviceAccount", not
		// under their Java names.
		params.put("printer", printerRef);
		params.put("deviceAccount", deviceAccountRef);

		// The same command class and method name ("recordCustomerDepositChange") are used by both
		// overloads. The result type pairs a transaction ref with a list of print jobs.
		BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RecordCustomerDepositChangeCommand", PersistenceOperation.OTHER,
						"recordCustomerDepositChange", true, params);

		// In both overloads only amount, paymentInfo and moneyAccount are apply parameters, in
		// that order. The receipt, printer and device-account values travel only in the map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
				new ApplyCommandParameter(128, null, paymentInfo), new ApplyCommandParameter(128, null, moneyAccount) });
		return command;
	}

	/**
	 * Deposit change defines customer account payments
	 * @param amount Amount paid
	 * @param paymentInfo Payment info
	 * @param moneyAccount Money account
	 */
	public BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> getRecordCustomerAccountPaymentCommand(Money amount, PaymentInfo paymentInfo,
			PDORef<? extends MoneyAccount> moneyAccount)
	{
		// Short overload of the deposit-change command. It omits the receipt, printer and
		// device-account keys entirely rather than storing them as null.
		Map<String, Object> params = new HashMap<>();
		params.put("amount", amount);
		params.put("paymentInfo", paymentInfo);
		params.put("moneyAccount", moneyAccount);

		BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RecordCustomerDepositChangeCommand", PersistenceOperation.OTHER,
						"recordCustomerDepositChange", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
				new ApplyCommandParameter(128, null, paymentInfo), new ApplyCommandParameter(128, null, moneyAccount) });
		return command;
	}

}

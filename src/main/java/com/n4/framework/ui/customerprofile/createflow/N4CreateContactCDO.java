/*
 * Holds the state of a contact-creation form and turns it into stored contacts. In professional
 * mode that is an organization plus an optional representative individual; in the other modes it
 * is a single individual. The constructor, updateContact and setProfessonalIdentity load fields
 * from existing contacts, and setupDetails then fills every still-null email or phone with an
 * empty typed default, so persistImpl can read them directly. persist resolves or creates the
 * individual and organization, and persistImpl merges the form details into their sets. Changes to
 * stored contacts are queued in CommandBatch objects; transient contacts carry their details in
 * their create command. Everything resolves to a Promise of CommandResult.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class N4CreateContactCDO extends CustomDataObject {
    private static final long serialVersionUID = 1L;

    /**
     * Chooses the branch in persist and canBePersisted; when it is null or any value other than
     * PROFESSIONAL, persist takes the single-individual path.
     */
    private N4CreateContactType m_type;
	/**
	 * In professional mode this is the organization name used to fetch or create the organization;
	 * otherwise it is the individual's name.
	 */
	private String m_name;
	/**
	 * Full name of the representative individual, compared against the selected individual's full
	 * name in persist and setRepresentativeName.
	 */
	private String m_representativeName;
	private Address m_address;
	private boolean m_requiresRepresentative;
	/**
	 * m_email and m_phone belong to the individual and are copied onto a professional identity in
	 * professional mode, while m_orgEmail and m_orgPhone go to the organization contact.
	 */
	private Email m_email;
	private Email m_orgEmail;
	private Phone m_phone;
	private Phone m_orgPhone;
	/**
	 * Existing contact being edited: an organization in professional mode, an individual in
	 * private mode, null for a new contact.
	 */
	private ContactBase m_contact;
	/**
	 * Kept so clearData can reload the form from it.
	 */
	private ContactBase m_initialContact;
	/**
	 * Existing individual picked as representative; persist reuses it only while its full name
	 * still equals m_representativeName.
	 */
	private IndividualContact m_selectedIndividualContact;

	/**
	 * Both organization and individual inputs force PROFESSIONAL before updateContact, so an
	 * individual passed here becomes the selected representative rather than a private contact.
	 * Any other input only gets default details.
	 */
	protected N4CreateContactCDO(ContactBase initialContact, boolean requiresRepresentative) {
		m_requiresRepresentative = requiresRepresentative;
		m_initialContact = initialContact;
		
		if (initialContact instanceof OrganizationContact || initialContact instanceof IndividualContact) {
			m_type = N4CreateContactType.PROFESSIONAL;
			updateContact(initialContact);
		} else {
			setupDetails();
		}
	}

	/**
	 * Detail objects go through N4Object.cloneCopy with the clone type, while both contact
	 * references are shared with the original; m_selectedIndividualContact is left null in the
	 * clone.
	 */
	protected N4CreateContactCDO(N4CreateContactCDO original, int cloneType) {
		super(original, cloneType);

		m_type = original.m_type;
		m_name = N4Object.cloneCopy(original.m_name, cloneType);
		m_representativeName = N4Object.cloneCopy(original.m_representativeName, cloneType);
		m_email = N4Object.cloneCopy(original.m_email, cloneType);
		m_orgEmail = N4Object.cloneCopy(original.m_orgEmail, cloneType);
		m_phone = N4Object.cloneCopy(original.m_phone, cloneType);
		m_orgPhone = N4Object.cloneCopy(original.m_orgPhone, cloneType);
		m_address = N4Object.cloneCopy(original.m_address, cloneType);
		m_contact = original.m_contact;
		m_initialContact = original.m_initialContact;
		m_requiresRepresentative = original.m_requiresRepresentative;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
	}

	@Override
	protected N4Object _createClone(int cloneType) {
		return new N4CreateContactCDO(this, cloneType);
	}

	/**
	 * Selection and names are reset first. With an initial contact, updateContact reloads it and
	 * ends in setupDetails. Without one, the details are nulled so setupDetails recreates empty
	 * defaults.
	 */
	public void clearData() {
		m_selectedIndividualContact = null;
		setName(null);
		setRepresentativeName(null);

		if (m_initialContact != null) {
			updateContact(m_initialContact);
		} else {
			m_contact = null;
			setAddress(null);

			m_email = null;
			m_orgEmail = null;
			m_phone = null;
			m_orgPhone = null;

			setupDetails();
		}
	}

	/**
	 * In professional mode the representative is the selected individual if its name still
	 * matches, else a new transient individual built from m_representativeName, else null when
	 * that name is empty. The organization is m_contact if it is one; otherwise it comes
	 * asynchronously from fetchOrCreateOrganizationContact.
	 */
	public Promise<CommandResult<ContactBase, ProfessionalIdentity>, ?> persist() {
		Promise<CommandResult<ContactBase, ProfessionalIdentity>, ?> result;
		
		if (N4CreateContactType.PROFESSIONAL == m_type) {
			IndividualContact contact = null;
			if (m_selectedIndividualContact != null && m_representativeName.equals(m_selectedIndividualContact.getName().getFullName())) {
				contact = m_selectedIndividualContact;
			}
			if (contact == null && !StringHelper.isEmpty(m_representativeName)) {
				contact = new IndividualContact(new Name(m_representativeName));
			}
	
			if (m_contact instanceof OrganizationContact) {
				result = persistImpl(contact, (OrganizationContact) m_contact);
			} else {
				// Copied into a final local because contact is assigned twice and so cannot be
				// captured by the lambda.
				final IndividualContact indContact = contact;
				result = ContactsHelper.fetchOrCreateOrganizationContact(m_name)
						.then(orgContact -> persistImpl(indContact, orgContact), Promise.emptyFailureHandler());
			}
		} else {
			// Private and placeholder paths reuse the edited individual or build a new one from
			// m_name, with no organization.
			IndividualContact contact = (m_contact != null) ? (IndividualContact) m_contact
					: new IndividualContact(new Name(m_name));
			result = persistImpl(contact, null);
		}

		return result;
	}
	
	/**
	 * A null or transient individual gets no batch; its details are added straight to its sets and
	 * travel with its create command. A stored individual gets a CommandBatch that collects change
	 * commands. The same rule applies to the organization through orgBatch.
	 */
	private Promise<CommandResult<ContactBase, ProfessionalIdentity>, ?> persistImpl(IndividualContact iContact, OrganizationContact oContact) {
		
		final boolean isIndividualNew = iContact == null || (ObjectState.TRANSIENT == iContact.getObjectState());
		CommandBatch batch = isIndividualNew ? null : new CommandBatch(iContact);
		Promise<CommandResult<ContactBase, ProfessionalIdentity>, ?> result;
		
		if (oContact != null) {
			boolean isOrganisationNew = ObjectState.TRANSIENT == oContact.getObjectState();
			CommandBatch orgBatch = isOrganisationNew ? null : new CommandBatch(oContact);
	
			// Ensure roles
			ensureRole(oContact, orgBatch);
			ensureRole(iContact, batch);

			// A transient organization is passed as an extra root to the individual's create
			// command and to the add-identity command.
			DataList<OrganizationContact> additionalRootsForCreateCommand = new DataList<OrganizationContact>();
			if (isOrganisationNew) {
				additionalRootsForCreateCommand.push(oContact);
			}
	
			// Create new identity if needed
			String profIdentityID = null;		
			if (iContact != null) {
				// Looks up the individual's professional identity for this organization's ID; null
				// means a new one must be built.
				ProfessionalIdentity profIdentity = ContactsHelper.getProfessionalIdentityForOrganizationContact(iContact, oContact.getID(), true);
				
				// check if needed to create new PI
				if (profIdentity == null) {
					// A new identity receives professional, NOT_QUALIFIED copies of the form's
					// phone and email when they are non-empty. It is added to the individual's
					// set, and a command is queued only when the individual is already stored.
					profIdentity = new ProfessionalIdentity();
					profIdentity.setOrganizationContact(oContact.getDOReference(false));
					profIdentity.setOrganizationName(oContact.getOrganizationName());
					
					if (!StringHelper.isEmpty(m_phone.getPhoneNumber())) {
						Phone phoneClone = (Phone) m_phone.copyObject();
						phoneClone.setUsage(UsageContext.PROFESSIONAL);
						phoneClone.setPhoneType(PhoneType.NOT_QUALIFIED);
						profIdentity.getPhoneSet().add(phoneClone);
					}
					if (!StringHelper.isEmpty(m_email.getAddress())) {
						Email emailClone = (Email) m_email.copyObject();
						emailClone.setUsage(UsageContext.PROFESSIONAL);
						emailClone.setEmailType(EmailType.NOT_QUALIFIED);
						profIdentity.getEmailSet().add(emailClone);
					}
	
					iContact.getProfessionalIdentitySet().add(profIdentity);
	
					if (!isIndividualNew) {
						batch.addCommand(iContact.getAddProfessionalIdentitiesCommand(
								new DataList<ProfessionalIdentity>(profIdentity),
								new NewPosition(PositionType.AT_END),
								additionalRootsForCreateCommand, null, null, null, null, null));
					}
					
				} else {
					// For an existing identity, its ID is passed so the update or add commands
					// target that identity's sets.
					if (!StringHelper.isEmpty(m_phone.getPhoneNumber())) {
						Phone phoneClone = (Phone) m_phone.cloneObject();
						phoneClone.setUsage(UsageContext.PROFESSIONAL);
						phoneClone.setPhoneType(PhoneType.NOT_QUALIFIED);
						updatePhone(profIdentity.getPhoneSet(), phoneClone, iContact, profIdentity.getID(), batch);
					}
					if (!StringHelper.isEmpty(m_email.getAddress())) {
						Email emailClone = (Email) m_email.cloneObject();
						emailClone.setUsage(UsageContext.PROFESSIONAL);
						emailClone.setEmailType(EmailType.NOT_QUALIFIED);
						updateEmail(profIdentity.getEmailSet(), emailClone, iContact, profIdentity.getID(), batch);
					}
				}
				
				// Kept so createResult can find the identity by ID on the resulting contact.
				profIdentityID = profIdentity.getID();
			}

	
			// Potentially update Contact Name on existing ICs
			if (!isIndividualNew && !StringHelper.equals(iContact.getName().getFullName(), m_representativeName)) {
				batch.addCommand(iContact.getSetNameCommand(m_representativeName));
			}
	
			// update org contact details
			if (!StringHelper.isEmpty(m_orgPhone.getPhoneNumber())) {
				updatePhone(oContact.getPhoneSet(), m_orgPhone, oContact, null, orgBatch);
			}
			if (!StringHelper.isEmpty(m_orgEmail.getAddress())) {
				updateEmail(oContact.getEmailSet(), m_orgEmail, oContact, null, orgBatch);
			}
	
			// set organization address
			if (m_address != null) {
				// The usage is set on the form's own address object before merging; the
				// individual-only path sets PERSONAL instead.
				m_address.setUsage(UsageContext.ORGANIZATION);
				updateAddress(oContact.getAddressSet(), m_address, oContact, orgBatch);
			}

	
			if (isIndividualNew) {

				// With no representative, a transient organization is created by its own command,
				// a stored one runs its batch only if non-empty, and otherwise the result resolves
				// at once.
				if (iContact == null) {
					if (ObjectState.TRANSIENT == oContact.getObjectState()) {
						result = CommandExecutor.executeCommand(oContact.getCreateCommand(null, null, null, null))
								.then(r -> createResult((ContactBase) r.primaryResult, null), Promise.emptyFailureHandler());						
					} else if (orgBatch != null && !orgBatch.isEmpty()) {
						// update organization contact
						result = CommandExecutor.executeCommand(orgBatch)
								.then(r -> createResult(oContact, null), Promise.emptyFailureHandler());
					} else {
						result = Promise.when(createResult(oContact, null));
					}
					
				} else {
	
					final CommandBatch pendingOrgBatch = orgBatch;
					final String profIDCopy = profIdentityID;
					// create individual contact
					result = CommandExecutor.executeCommand(iContact.getCreateIndividualContactCommand(additionalRootsForCreateCommand, null, null, null, null, null, null, null))
							.then(r -> {
								if (pendingOrgBatch != null && !pendingOrgBatch.isEmpty()) {
									return CommandExecutor.executeCommand(pendingOrgBatch)
											.then(r2 -> createResult((ContactBase) r.primaryResult, profIDCopy), Promise.emptyFailureHandler());
								} else {
									return createResult((ContactBase) r.primaryResult, profIDCopy);
								}
							}, e -> handleDuplicateContact(e, oContact));
				}
				
			} else {
				
				// Copied for the lambda because profIdentityID is assigned twice. Both batches run
				// concurrently through Promise.all; for example, when only the organization phone
				// changed, executions holds one promise.
				final String profileIDCopy = profIdentityID;
				List<Promise<?, ?>> executions = new ArrayList<>(2);
				
				if (orgBatch != null && !orgBatch.isEmpty()) {
					executions.add(CommandExecutor.executeCommand(orgBatch));
				}
				
				if (batch != null && !batch.isEmpty()) {
					executions.add(CommandExecutor.executeCommand(batch));
				}

				if (executions.isEmpty()) {
					// Nothing changed, so the in-memory individual is returned without touching
					// storage.
					result = Promise.when(createResult(iContact, profIdentityID));					
				} else {
					result = Promise.all(executions)
							.then(r -> createResult(iContact, profileIDCopy), Promise.emptyAllAnyFailureHandler());					
				}
			}
			
			
		} else {
			// No organization contact - just individual contact
			// add phone, email etc to individual contact	
			ensureRole(iContact, batch);
						
			if (!StringHelper.isEmpty(m_phone.getPhoneNumber())) {
				updatePhone(iContact.getPhoneSet(), m_phone, iContact, null, batch);
			}
			if (!StringHelper.isEmpty(m_email.getAddress())) {
				updateEmail(iContact.getEmailSet(), m_email, iContact, null, batch);
			}
	
			if (m_address != null) {
				m_address.setUsage(UsageContext.PERSONAL);
				updateAddress(iContact.getAddressSet(), m_address, iContact, batch);
			}
			
	
			if (isIndividualNew) {
				// A duplicate-key failure on create can turn into an update of the existing
				// duplicate through handleDuplicateContact.
				result = CommandExecutor.executeCommand(iContact.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null))
						.then((r) -> createResult((ContactBase) r.primaryResult, null), e -> handleDuplicateContact(e, null));
				
			} else if (batch != null && !batch.isEmpty()) {
				result = CommandExecutor.executeCommand(batch)
						.then(r -> createResult(iContact, null), Promise.emptyFailureHandler());
			} else {
				result = Promise.when(createResult(iContact, null));
			}
		}

		return result;
	}

	/**
	 * The cast to IndividualContact happens only when an identity ID is given, which persistImpl
	 * does only with an individual as primaryResult.
	 */
	private static CommandResult<ContactBase, ProfessionalIdentity> createResult(ContactBase primaryResult, final String professionalIdentityID) {
		ProfessionalIdentity secondaryResult = professionalIdentityID != null
				? ((IndividualContact) primaryResult).getProfessionalIdentitySet().getByID(professionalIdentityID)
				: null;
		
		return new CommandResult<ContactBase, ProfessionalIdentity>(primaryResult, secondaryResult, null);		
	}
	
	/**
	 * On DUPLICATE_KEY with at least one duplicate URI, fetches the first duplicate and reruns
	 * persistImpl with it. Because that contact is stored, the form's details are merged into it
	 * by batch commands. A duplicate that is not ACTIVE fails; any other error is returned
	 * unchanged, hence the Object return type.
	 */
	private Object handleDuplicateContact(CommandError error, OrganizationContact oContact) {
		if (ErrorCode.DUPLICATE_KEY == error.getCode() && error.getDuplicateUris().size() > 0) {
			PDORef duplicateRef = PDORef.fromURI(error.getDuplicateUris().get(0));
			
			return duplicateRef.getOrFetchObject().then((duplicate) -> {
				IndividualContact duplicateContact = (IndividualContact) duplicate;
				if (ObjectState.ACTIVE != duplicateContact.getObjectState()) {
					return Promise.failure("Duplicating Contact is in state deleted.");
				}
				
				return persistImpl(duplicateContact, oContact);
				
			}, Promise.emptyFailureHandler());
		} else {
			return error;
		}
	}
	
	/**
	 * Handles three cases. A phone with the same ID only gets an update or remove command when its
	 * number differs and a batch exists. A phone found by findMatchingPhone with false as the last
	 * argument causes no change. A phone found only with true gets its type aligned. When nothing
	 * matches, the phone is appended and, with a batch, an add command at the end is queued.
	 */
	private static void updatePhone(DataSet<Phone> phones, Phone phone, ContactBase contact, String profIdentityID, CommandBatch batch) {
		Phone matchingPhone = phones.getByID(phone.getID());
		
		if (matchingPhone != null) {
			if (batch != null && !StringHelper.equals(phone.getPhoneNumber(), matchingPhone.getPhoneNumber())) {
				// An emptied number on an ID match removes that phone by ID instead of storing a
				// blank one.
				if (StringHelper.isEmpty(phone.getPhoneNumber())) {
					
					batch.addCommand(contact.getRemovePhonesFromSetCommand(
							new DataList<String>(phone.getID())));
				} else {
					
					batch.addCommand(contact.getUpdatePhoneSetCommand(
							new DataList<SetOperation<Phone>>(new SetUpdateOperation<Phone>(new DataList<Phone>(phone))), profIdentityID));
				}
			}
			
		} else {
			Phone existingPhone = ContactDetail.findMatchingPhone(phones, phone, false);
			
			if (existingPhone == null) {
				existingPhone = ContactDetail.findMatchingPhone(phones, phone, true);
				if (existingPhone != null) {
					// Only the type is aligned here; for example, an existing MOBILE entry matched
					// by a NOT_QUALIFIED form phone becomes NOT_QUALIFIED and is sent as an
					// update.
					if (phone.getPhoneType() != existingPhone.getPhoneType()) {
						existingPhone.setPhoneType(phone.getPhoneType());
						
						if (batch != null) {
							batch.addCommand(contact.getUpdatePhoneSetCommand(
									new DataList<SetOperation<Phone>>(new SetUpdateOperation<Phone>(new DataList<Phone>(existingPhone))), profIdentityID));
						}
					}
				} else {
					// The copyObject result, not the form's object, is what goes into the set and
					// the add command.
					phone = (Phone) phone.copyObject();
					phones.add(phone);
					
					if (batch != null) {
						PositionedItems<Phone> posItem = new PositionedItems<Phone>(new DataList<Phone>(phone), new NewPosition(PositionType.AT_END));
						DataList<PositionedItems<Phone>> posItems = new DataList<PositionedItems<Phone>>(posItem);
						
						batch.addCommand(contact.getAddPhonesToSetCommand(posItems, null, profIdentityID));
					}
				}
			}
		}
	}
	
	/**
	 * Mirrors updatePhone, except that a match from either findMatchingEmail lookup leaves
	 * everything unchanged; no type alignment is done.
	 */
	private static void updateEmail(DataSet<Email> emails, Email email, ContactBase contact, String profIdentityID, CommandBatch batch) {
		Email matchingEmail = emails.getByID(email.getID());
		
		if (matchingEmail != null) {
			if (batch != null && !StringHelper.equals(email.getAddress(), matchingEmail.getAddress())) {
				if (StringHelper.isEmpty(email.getAddress())) {
					
					batch.addCommand(contact.getRemoveEmailsFromSetCommand(new DataList<String>(email.getID())));
				} else {
					batch.addCommand(contact.getUpdateEmailSetCommand(
							new DataList<SetOperation<Email>>(new	SetUpdateOperation<Email>(new DataList<Email>(email))), profIdentityID));
				}
			}
			
		} else {
			Email existingEmail = ContactDetail.findMatchingEmail(emails, email, false);
			
			if (existingEmail == null) {
				existingEmail = ContactDetail.findMatchingEmail(emails, email, true);
			}
			
			if (existingEmail == null) {
				email = (Email) email.copyObject();
				emails.add(email);
				
				if (batch != null) {					
					PositionedItems<Email> posItem = new PositionedItems<Email>(new DataList<Email>(email), new NewPosition(PositionType.AT_END));
					DataList<PositionedItems<Email>> posItems = new DataList<PositionedItems<Email>>(posItem);
					
					batch.addCommand(contact.getAddEmailsToSetCommand(posItems, null, profIdentityID));
				}
			}
		}
	}
	
	/**
	 * An ID match is compared with CompareHelper.isEqualsToAddressHACK, and an emptied full
	 * address removes it. A new address gets EVERYTHING as its use type. With a batch, only the
	 * add command receives it; the set itself is extended only when there is no batch.
	 */
	private static void updateAddress(DataSet<Address> addresses, Address address, ContactBase contact, CommandBatch batch) {
		Address matchingAddress = addresses.getByID(address.getID());
		
		if (matchingAddress != null) {
			if (batch != null && !CompareHelper.isEqualsToAddressHACK(address, matchingAddress)) {
				if (StringHelper.isEmpty(address.getFullAddress())) {
					
					batch.addCommand(contact.getRemoveAddressesFromSetCommand(new DataList<String>(address.getID())));
				} else {
					batch.addCommand(contact.getUpdateAddressSetCommand(
							new DataList<SetOperation<Address>>((new SetUpdateOperation<Address>(new DataList<Address>(address))))));
				}
			}
			
		} else {
			Address existingAddress = ContactDetail.findMatchingAddress(addresses, address);

			if (existingAddress == null) {
				address = (Address) address.copyObject();
				
				DataEnumSet<AddressUseFor> dataEnumSet = new DataEnumSet<AddressUseFor>();
				dataEnumSet.add(AddressUseFor.EVERYTHING);
				address.setUseTypes(dataEnumSet);
				
				if (batch != null) {
					DataList<Address> addressList = new DataList<Address>();
					addressList.push(address);
					
					PositionedItems<Address> posItem = new PositionedItems<Address>(addressList, new NewPosition(PositionType.AT_END));
					DataList<PositionedItems<Address>> posItems = new DataList<PositionedItems<Address>>(posItem);
					
					batch.addCommand(contact.getAddAddressesToSetCommand(posItems));
				
				} else {
					addresses.add(address);
				}
			}

		}
	}
	
	/**
	 * A null contact returns early without running setupDetails.
	 */
	public void updateContact(ContactBase contact) {
		if (contact == null) {
			return;
		}
		
		if (contact instanceof OrganizationContact) {
			m_contact = contact;
			
			OrganizationContact oc = (OrganizationContact) contact;
			// The organization branch loads the name, prefers an EMAIL_ALIAS email then
			// NOT_QUALIFIED, prefers a DIRECT_LINE phone then NOT_QUALIFIED, and takes the first
			// address, storing cloneObject results.
			setName(N4CoreHelper.nameFromOrganizationName(oc.getOrganizationName()));

			Email email = ContactDetail.findEmail(contact.getEmailSet(), EmailType.EMAIL_ALIAS);
			if (email == null) {
				email = ContactDetail.findEmail(contact.getEmailSet(), EmailType.NOT_QUALIFIED);
			}
			if (email != null) {
				setOrgEmail((Email) email.cloneObject());
			} else {
				m_orgEmail = null;
			}

			Phone phone = ContactDetail.findPhone(contact.getPhoneSet(), PhoneType.DIRECT_LINE);
			if (phone == null) {
				phone = ContactDetail.findPhone(contact.getPhoneSet(), PhoneType.NOT_QUALIFIED);
			}
			
			if (phone != null) {
				setOrgPhone((Phone) phone.cloneObject());
			} else {
				m_orgPhone = null;
			}

			Address address  = contact.getAddressSet().getFirstValue();
			setAddress((address != null) ? (Address) address.cloneObject() : null);
			
		} else if (contact instanceof IndividualContact) {
			IndividualContact ic = (IndividualContact) contact;
			// Setting the name first lets setRepresentativeName drop a previously selected
			// individual whose name differs, before ic is selected below.
			setRepresentativeName(ic.getName().getFullName());
			
			// Only in PRIVATE mode does the individual become the edited contact, with
			// PERSONAL_EMAIL and MOBILE preferred over NOT_QUALIFIED.
			if (N4CreateContactType.PRIVATE == m_type) {
				m_contact = contact;

				Email email = ContactDetail.findEmail(contact.getEmailSet(), EmailType.PERSONAL_EMAIL);
				if (email == null) {
					email = ContactDetail.findEmail(contact.getEmailSet(), EmailType.NOT_QUALIFIED);
				}

				if (email != null) {
					setEmail((Email) email.cloneObject());
				} else {
					m_email = null;
				}

				Phone phone = ContactDetail.findPhone(contact.getPhoneSet(), PhoneType.MOBILE);
				if (phone == null) {
					phone = ContactDetail.findPhone(contact.getPhoneSet(), PhoneType.NOT_QUALIFIED);
				}
				
				if (phone != null) {
					setPhone((Phone) phone.cloneObject());
				} else {
					m_phone = null;
				}

				Address address  = contact.getAddressSet().getFirstValue();
				setAddress((address != null) ? (Address) address.cloneObject() : null);
				
			} else {
				// In other modes the individual only becomes the representative; its phone and
				// email are dropped so setupDetails recreates empty ones.
				m_selectedIndividualContact = ic;
				m_phone = null;
				m_email = null;
			}
		}

		setupDetails();
	}
	
	/**
	 * Defaults are a PERSONAL_EMAIL personal email, a NOT_QUALIFIED organization email, a MOBILE
	 * personal phone and a DIRECT_LINE organization phone. The address is never defaulted, so it
	 * stays null unless set.
	 */
	void setupDetails() {
		if (m_email == null) {
			Email email = new Email();
			email.setEmailType(EmailType.PERSONAL_EMAIL);
			email.setUsage(UsageContext.PERSONAL);
			setEmail(email);			
		}

		if (m_orgEmail == null) {
			Email email = new Email();
			email.setEmailType(EmailType.NOT_QUALIFIED);
			email.setUsage(UsageContext.ORGANIZATION);
			setOrgEmail(email);
		}
		
		if (m_phone == null) {
			Phone phone = new Phone();
			phone.setPhoneType(PhoneType.MOBILE);
			phone.setUsage(UsageContext.PERSONAL);
			setPhone(phone);
		}
		
		if (m_orgPhone == null) {
			Phone phone = new Phone();
			phone.setPhoneType(PhoneType.DIRECT_LINE);
			phone.setUsage(UsageContext.ORGANIZATION);
			setOrgPhone(phone);			
		}
	}
	
	public ContactBase getContact() {
		return m_contact;
	}
	
	/**
	 * The identity's parent becomes the selected representative, and its NOT_QUALIFIED email and
	 * MOBILE-or-NOT_QUALIFIED phone fill the form. Null clears the selection and resets those two
	 * details to defaults.
	 */
	public void setProfessonalIdentity(ProfessionalIdentity identity) {
		if (identity != null) {
			m_selectedIndividualContact = (IndividualContact) identity.getParentPDO();

			Email email = ContactDetail.findEmail(identity.getEmailSet(), EmailType.NOT_QUALIFIED);

			if (email != null) {
				setEmail((Email) email.cloneObject());
			} else {
				m_email = null;
			}
			
			Phone phone = ContactDetail.findPhone(identity.getPhoneSet(), PhoneType.MOBILE);
			if (phone == null) {
				phone = ContactDetail.findPhone(identity.getPhoneSet(), PhoneType.NOT_QUALIFIED);
			}
			if (phone != null) {
				setPhone((Phone) phone.cloneObject());
			} else {
				m_phone = null;
			}

		} else {
			m_selectedIndividualContact = null;
			m_email = null;
			m_phone = null;
		}
		
		setupDetails();
	}
	
	public IndividualContact getSelectedContact() {
		return m_selectedIndividualContact;
	}

	/**
	 * PLACEHOLDER needs only a name. PRIVATE needs a name plus a non-empty email, a non-empty
	 * phone or any address. Any other type accepts an organization phone or an address when the
	 * name is empty or no representative is required. Otherwise it needs a representative name
	 * plus any one detail. For example, name "A", representative required and representative empty
	 * gives false.
	 */
	public boolean canBePersisted() {
		if (N4CreateContactType.PLACEHOLDER == m_type) {
			return !StringHelper.isEmpty(m_name);
		} else if (N4CreateContactType.PRIVATE == m_type) {
			if (StringHelper.isEmpty(m_name)) {
				return false;
			} else {
				if (((m_email != null) && !StringHelper.isEmpty(m_email.getAddress())) || ((m_phone != null) && !StringHelper.isEmpty(m_phone.getPhoneNumber())) || m_address != null) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			if (StringHelper.isEmpty(m_name) || !m_requiresRepresentative) {
				if (((m_orgPhone != null) && !StringHelper.isEmpty(m_orgPhone.getPhoneNumber())) || (m_address != null)) {
					return true;
				} else {
					return false;
				}
			} else {
				if (StringHelper.isEmpty(m_representativeName)) {
					return false;
				} else if ((m_orgPhone != null) && !StringHelper.isEmpty(m_orgPhone.getPhoneNumber())) {
					return true;
				} else if ((m_phone != null) && !StringHelper.isEmpty(m_phone.getPhoneNumber())) {
					return true;
				} else if (((m_email != null) && !StringHelper.isEmpty(m_email.getAddress())) || (m_address != null)) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	public void setType(N4CreateContactType value) {
		// Passes the property name, the old value, the new value and a storing lambda to
		// checkAndSetChangedValue; the other setters follow the same pattern.
		checkAndSetChangedValue("type", m_type, value, n4CreateContactType -> m_type = n4CreateContactType); //$NON-NLS-1$
	}

	public N4CreateContactType getType() {
		return m_type;
	}

	public void setName(String value) {
		checkAndSetChangedValue("name", m_name, value, name -> m_name = name); //$NON-NLS-1$
	}
	
	public String getName() {
		return m_name;
	}

	public boolean getRequiresRepresentative() {
		return m_requiresRepresentative;
	}
	
	public void setRepresentativeName(String value) {
		checkAndSetChangedValue("representativeName", m_representativeName, value, representativeName -> { //$NON-NLS-1$
			m_representativeName = representativeName;
			
			// A representative name that no longer matches the selected individual drops that
			// selection and its phone and email through setProfessonalIdentity(null).
			if (m_selectedIndividualContact != null && !m_representativeName.equals(m_selectedIndividualContact.getName().getFullName())) {
				setProfessonalIdentity(null);
			}
		});
	}
	
	public String getRepresentativeName() {
		return m_representativeName;
	}
	
	/**
	 * Detail setters are private; outside code edits details through the getters, which return the
	 * field objects themselves.
	 */
	private void setEmail(Email value) {
		checkAndSetChangedValue("email", m_email, value, email -> m_email = email); //$NON-NLS-1$
	}
	
	public Email getEmail() {
		return m_email;
	}

	private void setOrgEmail(Email value) {
		checkAndSetChangedValue("orgEmail", m_orgEmail, value, email -> m_orgEmail = email); //$NON-NLS-1$
	}

	public Email getOrgEmail() {
		return m_orgEmail;
	}
	
	private void setPhone(Phone value) {
		checkAndSetChangedValue("phone", m_phone, value, phone -> m_phone = phone); //$NON-NLS-1$
	}
	
	public Phone getPhone() {
		return m_phone;
	}
	
	private void setOrgPhone(Phone value) {
		checkAndSetChangedValue("orgPhone", m_orgPhone, value, phone -> m_orgPhone = phone); //$NON-NLS-1$
	}

	public Phone getOrgPhone() {
		return m_orgPhone;
	}
	
	public void setAddress(Address value) {
		checkAndSetChangedValue("address", m_address, value, address -> m_address = address); //$NON-NLS-1$
	}

	public Address getAddress() {
		return m_address;
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof N4CreateContactCDO)) {
			return false;
		}
		return attributesEquals((N4CreateContactCDO) obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof N4CreateContactCDO)) {
			return false;
		}
		return attributesEquals((N4CreateContactCDO) obj, false);
	}
	
	/**
	 * m_contact is compared with looseEqualsDOOrRef whatever strict is, and m_initialContact,
	 * m_selectedIndividualContact and m_requiresRepresentative are not compared.
	 */
	protected boolean attributesEquals(N4CreateContactCDO obj, boolean strict) {
		if (m_type != obj.m_type) {
			return false;
		}
		if (!StringHelper.equals(m_name, obj.m_name)) {
			return false;
		}
		if (!StringHelper.equals(m_representativeName, obj.m_representativeName)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_email, obj.m_email, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_orgEmail, obj.m_orgEmail, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_phone, obj.m_phone, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_orgPhone, obj.m_orgPhone, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_address, obj.m_address, strict)) {
			return false;
		}
		if (!CompareHelper.looseEqualsDOOrRef(m_contact, obj.m_contact)) {
			return false;
		}

		return super.attributesEquals(obj, strict);
	}

	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, "email", m_email);
		checkForObserving(observing, "orgEmail", m_orgEmail);
		checkForObserving(observing, "phone", m_phone);
		checkForObserving(observing, "orgPhone", m_orgPhone);
		checkForObserving(observing, "address", m_address);
		super.observingChanged(observing);
	}

	/**
	 * Empty in this class; persistImpl calls it for the organization and the individual before any
	 * detail commands are queued in their batches.
	 */
	protected void ensureRole(ContactBase contact, CommandBatch batch) {
	}
}

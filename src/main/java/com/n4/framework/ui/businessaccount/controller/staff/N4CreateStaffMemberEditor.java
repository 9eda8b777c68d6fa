/*
 * Builds a small dialog for creating a staff member: a new IndividualContact with an empty
 * StaffRole and one ProfessionalIdentity that links to the organization and holds a work email,
 * plus input fields bound to those objects and to the editor's own address property. The editor is
 * its own delegate, so confirm receives the edited contact. Confirm attaches or clears the
 * address, checks the constraints added in the constructor, and obtains a secure access token if
 * none is held. For a new contact it then runs a create command, folding in secondary commands for
 * hire date, access level and the organization edit set, and runs any leftover organization
 * commands after that. Finally it sets access rights for the contact. Cancel drops the
 * organization edit set.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.EmailUseFor;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4DepartmentsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4JobTitleInputField;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as the editor and as its own EditorDelegate, so confirm and cancel receive this same
 * instance.
 */
public class N4CreateStaffMemberEditor extends ComplexValueEditor<IndividualContact, IndividualContact>
		implements EditorDelegate<ComplexValueEditor<IndividualContact, IndividualContact>, IndividualContact> {

	/**
	 * Checked against the identifier of each constraint failure when the create command fails, so
	 * an email already used by another staff member gets its own message instead of the generic
	 * one.
	 */
	private static final String				DUPLICATE_STAFF_EMAIL_ERROR	= "n4.metacompany.contacts.IndividualContact.Error.DoubleEmailAddressForStaffMemberID";
	private static final long				serialVersionUID			= 6695829118239681861L;

	/**
	 * Holds the address entered in the address field. It stays outside the contact until confirm,
	 * which either adds it to the contact's address set or clears that set.
	 */
	private Address							m_address;

	/**
	 * Owns the mutable copy of the organization contact that the departments field edits. Confirm
	 * reads its commands; after cancel it is null and confirm runs no organization commands.
	 */
	private PersistingEditSet				m_orgEditSet;

	/**
	 * The object graph is built before the fields, because the bindings and the constraint path
	 * below need the identity and email objects and their IDs.
	 */
	N4CreateStaffMemberEditor(OrganizationFile organizationFile, OrganizationContact organizationContact, UIController controller) {
		IndividualContact contact = new IndividualContact(new Name());
		contact.setPropertyValue("staffRole", new StaffRole());
		ProfessionalIdentity professionalIdentity = new ProfessionalIdentity();
		professionalIdentity.setOrganizationContact(organizationContact.getDOReference(false));
		contact.getProfessionalIdentitySet().add(professionalIdentity);
		m_orgEditSet = new PersistingEditSet();
		// Reassigning the parameter means the departments field further down receives the edit
		// set's mutable object, not the object passed in.
		organizationContact = m_orgEditSet.getMutableObject(organizationContact);

		// The work email is created up front so the email field can bind straight to its address
		// property.
		Email workEmail = new Email();
		workEmail.setEmailType(EmailType.WORK_EMAIL);
		workEmail.setUsage(UsageContext.PROFESSIONAL);
		workEmail.setUseTypes(new DataEnumSet<EmailUseFor>(EmailUseFor.EVERYTHING));
		professionalIdentity.getEmailSet().add(workEmail);

		this.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.title");
		this.size = EditorSize.SMALL;

		// The value is set before the fields are built, and the delegate is this editor, so
		// confirm, cancel and canConfirm below are the ones that run.
		this.setValue(contact);
		this.delegate = this;

		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.name.label");
		nameField.callToAction = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.name.callToAction");
		nameField.binding = Bindings.bidiBind(contact, "name.fullName");

		N4EmailInputField emailInputField = new N4EmailInputField();
		emailInputField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.email.label");
		emailInputField.callToAction = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.email.callToAction");
		emailInputField.binding = Bindings.bidiBind(workEmail, "address");

		// The same set serves as the selection options and as the lookup table in the display
		// delegate.
		DataSet userAccessLevels = organizationFile.getUserAccessLevels();
		SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> accessLevelInput = new SingleSelectionInputField<>();
		accessLevelInput.label = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.staffdetails.accessLevel.label");
		accessLevelInput.options = userAccessLevels;
		accessLevelInput.binding = Bindings.bidiBind(contact, "staffRole.accessLevel");
		accessLevelInput.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		accessLevelInput.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>, IDORef<OrganizationFile, UserAccessLevel>>() {

			@Override
			public TemplateConfig<IDORef<OrganizationFile, UserAccessLevel>> getTemplateConfigForObject(
					SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> input,
					IDORef<OrganizationFile, UserAccessLevel> objectValue) {
				SingleLineTemplateValue primaryValue = new SingleLineTemplateValue();

				// The field stores a reference, so it is resolved back to its option by ID. If the
				// set has no match, the label is derived from the reference itself.
				UserAccessLevel userAccessLevel = (UserAccessLevel) userAccessLevels.getByID(objectValue.getID());

				if (userAccessLevel != null) {
					primaryValue.setPrimaryInfo(userAccessLevel.getName());
				} else {
					primaryValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(objectValue));
				}

				TemplateConfig<IDORef<OrganizationFile, UserAccessLevel>> conf = new TemplateConfig<>();
				conf.templateValue = primaryValue;
				return conf;
			}
		};
		// Options are displayed as the UserAccessLevel objects themselves, but a picked option is
		// turned into its reference. As a result, staffRole.accessLevel holds an IDORef, which
		// confirm later passes to the access-level command.
		accessLevelInput.delegate = new SelectionInputFieldDelegate<SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>, IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>() {

			@Override
			public TemplateConfig<UserAccessLevel> getTemplateConfigForOption(
					SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> input, UserAccessLevel option) {
				TemplateConfig<UserAccessLevel> conf = new TemplateConfig<>();
				conf.templateValue = option;
				return conf;
			}

			@Override
			public Promise<IDORef<OrganizationFile, UserAccessLevel>, ?> convertToValue(
					SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> input, UserAccessLevel option) {
				return Promise.when(option.getDOReference(false));
			}

		};

		N4JobTitleInputField jobTitleInput = new N4JobTitleInputField(professionalIdentity, "jobTitle");

		N4DepartmentsInputField departments = new N4DepartmentsInputField();
		// The identity keeps departments in a DataSet while the field works with a DataList, so a
		// converting binding is used.
		departments.binding = BindingsHelper.dataSet2DataListBinding(professionalIdentity, "departments");
		// This is the edit-set copy obtained above, which ties department edits to m_orgEditSet.
		departments.setOrganizationContact(organizationContact);

		TextInputField staffIDField = new TextInputField();
		staffIDField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.label");
		staffIDField.callToAction = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.callToAction");
		staffIDField.prompt = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.prompt");
		staffIDField.binding = Bindings.bidiBind(contact, "staffRole.staffID");

		DateInputField hireDateField = new DateInputField();
		hireDateField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.hireDate.label");
		hireDateField.callToAction = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.hireDate.callToAction");
		hireDateField.binding = Bindings.bidiBind(contact, "staffRole.hireDate");
		hireDateField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));

		DateInputField birthdayField = new DateInputField();
		birthdayField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.birthday.label");
		birthdayField.callToAction = I18N
				.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.birthday.callToAction");
		birthdayField.binding = Bindings.bidiBind(contact, "birthday");
		{
			MixedInputConfiguration<Date> dateInputConfig = new MixedInputConfiguration<>(
					Collections.singletonList(new DateInputMethod()));

			// The birthday picker starts 21 years back from today
			Calendar yearPicked = Calendar.getInstance();
			yearPicked.add(Calendar.YEAR, -21);

			// The default is computed once, when the constructor runs, and the provider returns
			// that same Date object every time it is asked.
			final Date defaultDate = Date.fromCalendar(yearPicked);
			dateInputConfig.inputMethodDefaultProvider = () -> defaultDate;

			birthdayField.inputConfiguration = dateInputConfig;
		}

		AddressInputField addressField = new AddressInputField();
		addressField.usage = UsageContext.PERSONAL;
		addressField.addressType = AddressType.RESIDENTIAL_HOME;
		addressField.label = I18N
				.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.label");
		addressField.callToAction = I18N
				.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.callToAction");
		addressField.prompt = I18N
				.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.prompt");
		// This binds to this editor's address property through setAddress and getAddress, not to
		// the contact.
		addressField.binding = Bindings.bidiBind(this, "address");

		this.fields = new InputField[] { nameField, emailInputField, accessLevelInput, jobTitleInput, departments, staffIDField,
				hireDateField, birthdayField, addressField };

		// Builds a property path to the work email by IDs. For example, identity ID A and email ID
		// B give professionalIdentitySet[#i:A].emailSet[#i:B].address, the same property the email
		// field edits, so failures on that path refer to that field.
		StringBuilder emailAddressField = new StringBuilder(100);
		emailAddressField.append("professionalIdentitySet[#i:");
		emailAddressField.append(professionalIdentity.getID());
		emailAddressField.append("].emailSet[#i:");
		emailAddressField.append(workEmail.getID());
		emailAddressField.append("].address");

		// Three constraints are added: a required name, a required email, and an email format
		// check. The two email constraints share the path built above.
		contact.addCustomConstraint(new CustomConstraint(
				"n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.enterName.help", "name.fullName", os -> {
					return CustomConstraint.stringRequired(os);
				}));
		contact.addCustomConstraint(new CustomConstraint(
				"n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.enterEmail.help",
				emailAddressField.toString(), os -> {
					return CustomConstraint.stringRequired(os);
				}));
		contact.addCustomConstraint(new CustomConstraint(
				"n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.email.validConstraint",
				emailAddressField.toString(), os -> {
					return CustomConstraint.validateEmail(os);
				}));
	}

	public void setAddress(Address address) {
		// The value goes through checkAndSetChangedValue with the old value and a setter lambda
		// rather than a direct assignment. The lambda's parameter shadows the field name but
		// assigns this.m_address.
		this.checkAndSetChangedValue("address", this.m_address, address, m_address -> this.m_address = m_address);
	}

	public Address getAddress() {
		return this.m_address;
	}

	@Override
	public Promise<IndividualContact, ?> confirm(ComplexValueEditor<IndividualContact, IndividualContact> editor) {
		IndividualContact contact = editor.getValue();
		Address address = this.getAddress();
		// A non-null address is forced to the residential-home type and to every use before it is
		// added. A null address removes all addresses from the contact.
		if (address != null) {
			address.setAddressType(AddressType.RESIDENTIAL_HOME);
			address.setUseTypes(new DataEnumSet<AddressUseFor>(AddressUseFor.EVERYTHING));
			contact.getAddressSet().add(address);
		} else {
			contact.getAddressSet().clear();
		}

		// If validation fails, the last failure handler runs: a non-empty list whose first element
		// is a ConstraintFailure passes through, and every other error becomes the
		// invalid-password message.
		return contact.validateConstraints().then(v -> {

			// A token refresh, with a staff-specific alert text, is requested only when the
			// current organization has no secure access token. Otherwise the step resolves at once
			// with null.
			final String orgID = N4Environment.getCurrentOrganizationContext();
			Promise<Void, ?> secureAccessTokenPromise = StringHelper.isEmpty(N4Environment.getSecureAccessToken(orgID))
					? N4Factory.getInstance().getUserConfig().refreshSecureAccessToken(orgID,
							new StructuredText(I18N.translate("n4.ui.auth.secureAccess.staffMemberAlertMessage")))
					: Promise.when(null);

			return secureAccessTokenPromise.<IndividualContact, Object>then(v2 -> {

				final Promise<IndividualContact, ?> individualContactPromise;
				// Only a transient contact is created. A contact that is already persisted skips
				// straight to setting access rights.
				if (ObjectState.TRANSIENT == contact.getObjectState()) {
					// The first identity is the one the constructor added, and its reference is
					// the only argument given to the create command.
					IDORef<IndividualContact, ProfessionalIdentity> professionalIdentity = (IDORef<IndividualContact, ProfessionalIdentity>) contact.getProfessionalIdentitySet()
							.getFirstValue().getDOReference(false);

					PrimarySecondaryQueueCommand<IndividualContact, Void> createContactCommand = contact.getCreateIndividualContactCommand(null,
							null,
							null,
							null,
							null,
							new DataList<IDORef<IndividualContact, ProfessionalIdentity>>(professionalIdentity),
							null,
							null);

					StaffRole staffRole = contact.getStaffRole();

					// Hire date and access level become secondary commands of the create command,
					// and only when set, so empty values add nothing.
					Date hireDate = staffRole.getHireDate();
					if (hireDate != null) {
						ISecondaryCommand hireDateCommand = contact.getSetHireDateCommand(hireDate);
						createContactCommand.addSecondaryCommand(hireDateCommand);
					}
					IDORef<OrganizationFile, UserAccessLevel> staffAccessLevel = staffRole.getAccessLevel();
					if (staffAccessLevel != null) {
						ISecondaryCommand staffAccessLevelCommand = contact.getSetStaffAccessLevelCommand(staffAccessLevel);
						createContactCommand.addSecondaryCommand(staffAccessLevelCommand);
					}

					List<CommandBatch> commands;
					// m_orgEditSet is null only after cancel, in which case no organization
					// commands run.
					if (m_orgEditSet != null) {
						try {
							commands = m_orgEditSet.getCommands();
							// Merging happens only when the edit set yields exactly one batch.
							// With zero or several batches, the list is kept and each batch runs
							// unchanged after the contact is created.
							if (1 == commands.size()) {
								CommandBatch batches = commands.get(0);
								// Secondary commands are merged into the create command; the rest run as a batch afterwards
								List<Command> leftOverCommands = batches.stream().filter(commnand -> {
									if (commnand instanceof ISecondaryCommand) {

										try {
											createContactCommand.addSecondaryCommand((ISecondaryCommand) commnand);
											return false;
										} catch (IllegalArgumentException e) {
											return true;
										}
									}
									return true;
								}).collect(Collectors.toList());

								if (!leftOverCommands.isEmpty()) {

									// The leftover commands go into a new batch with the original
									// receiver, so they still run against the same organization
									// object.
									CommandBatch leftOverBatch = new CommandBatch(batches.getCommandReceiver());
									leftOverCommands
											.forEach(command -> leftOverBatch.addCommand((IBatchableCommand) command));

									commands = Collections.singletonList(leftOverBatch);
								} else {
									commands = Collections.emptyList();
								}
							}

						} catch (EditSetMultipleMappingException emme) {
							// A mapping error from the edit set fails the whole confirm before
							// anything is executed.
							return Promise.failure(emme);
						}
					} else {
						commands = Collections.emptyList();
					}

					// On success the primary result is the saved contact. On failure a
					// CommandError carrying the duplicate-email identifier gets the email-in-use
					// message.
					Promise<IndividualContact, ?> p = CommandExecutor.executeCommand(createContactCommand).then(r -> {
						return (IndividualContact) r.primaryResult;
					}, error -> {
						if (error instanceof CommandError) {
							if (error.getConstraintFailures().stream()
									.filter(cf -> DUPLICATE_STAFF_EMAIL_ERROR.equals(cf.getErrorIdentifier())).findAny()
									.isPresent()) {
								return new AsyncFailureInfo(
										I18N.translate(
												"n4.applications.BusinessAccount.staffMembers.createNewStaff.emailIsUsed.constraintMessage"));
							}
						}
						// Any other failure is shown with the generic async error message.
						return new AsyncFailureInfo(N4AsyncUI.getErrorMessage(error));
					});
					// Organization batches run only after the contact exists, because they are
					// chained on p. The batches are all started without waiting on one another,
					// and their combined result is replaced by the saved contact.
					if (!commands.isEmpty()) {
						final List<CommandBatch> commandBatches = commands;

						p = p.then(savedContact -> {

							List<Promise<CommandResult<Void, Void>, CommandError>> promises = commandBatches.stream().map(cmds -> {
								return CommandExecutor.executeCommand(cmds);
							}).collect(Collectors.toList());

							return Promise.<Object, IndividualContact, Object>all(promises).then(r2 -> {
								return savedContact;
							}, Promise.emptyAllAnyFailureHandler());
						}, Promise.emptyFailureHandler());

					}

					individualContactPromise = p;
				} else {
					// A contact that is already persisted is passed on unchanged.
					individualContactPromise = Promise.when(contact);
				}

				// Access rights are granted to the contact reference built from the contact and
				// its first identity. The result of this call becomes the result of this step.
				return individualContactPromise.then(ic -> {

					ContactRef personToSign = ContactsHelper.getContactRef(ic,
							ic.getProfessionalIdentitySet().getFirstValue());

					return SignUp.setAccessRights2(personToSign,
							new DataEnumSet<AuthPermissionGroup>(AuthPermissionGroup.N4_TOKEN_SCOPE), "enfore-pos");

				}, Promise.emptyFailureHandler());
			}, (Object error) -> {

				String errorMessage = null;

				// A null failure is turned into a success carrying null, so confirm resolves
				// instead of failing.
				if (error == null) {
					return Promise.when(null);
				}

				// Only Integer failures are translated: codes 2 and 4 map to the messages under
				// the keys below, and any other value is returned as it is.
				if (error instanceof Integer) {
					int intError = ((Integer) error).intValue();

					if (2 == intError) {
						errorMessage = I18N
								.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.error.invalidPassword");
					} else if (4 == intError) {
						errorMessage = I18N
								.translate("n4.ui.generic.asyncui.error.userRepresentationNotAuthorizedError");
					}

					if (errorMessage != null) {
						error = new AsyncFailureInfo(errorMessage);
					}
				}

				// Errors with no mapped message are passed on unchanged.
				return error;

			});
		}, error -> {

			final Object retVal;

			// Only the first element is checked to decide whether the failure is a list of
			// constraint failures.
			if ((error instanceof List) && (!((List<?>) error).isEmpty())
					&& ((((List<?>) error).get(0)) instanceof ConstraintFailure)) {
				retVal = error;
			} else {

				retVal = new AsyncFailureInfo(I18N
						.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.error.invalidPassword"));
			}

			return retVal;

		});

	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<IndividualContact, IndividualContact> editor) {
		// Clearing the edit set means a later confirm skips the organization commands.
		m_orgEditSet = null;
		return Promise.<Void, Void>when(null);
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<IndividualContact, IndividualContact> editor) {
		// Confirm is always allowed, because validation happens inside confirm through
		// validateConstraints.
		return true;
	}

}

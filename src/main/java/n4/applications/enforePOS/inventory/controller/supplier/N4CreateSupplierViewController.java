/*
 * Backs a form for creating a supplier contact. Six input fields are bound two-way to the
 * properties below, and two constraints require either a name or a company name plus a full street
 * address. confirm runs validateConstraints and calls persist only after validation succeeds.
 * persist builds one of two contacts, each tagged with a SupplierRole, and submits it through
 * CommandExecutor: an OrganizationContact, optionally with a named IndividualContact linked to it
 * through a ProfessionalIdentity, when a company name is given, and otherwise a lone
 * IndividualContact. persist reads the street address without a null check, so it relies on that
 * validation step running first.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4CreateSupplierViewController extends EditViewController
{

	private static final long	serialVersionUID	= -7845592741284125054L;
	/**
	 * Form state, filled by the bindings in getContent through the setters below; all fields start
	 * null because setup loads nothing.
	 */
	private Address				m_streetAddress;
	private String				m_name;
	private String				m_companyName;
	private String				m_additionalInformation;
	private Phone				m_phone;
	private Email				m_email;

	/*Construction---------------------------------------------------------------------------------*/
	@SuppressWarnings("unchecked")
	N4CreateSupplierViewController()
	{
		setTitle(I18N.translate("n4.applications.enforePOS.supplier.createSupplierViewController.title"));

		// Passes when at least one of the two properties is non-empty, so a supplier needs a
		// person name or a company name but not both. For example, name "" with companyName "Acme"
		// yields true. Values arrive in paramPar in the order of the property array.
		addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.customer.customerEditor.constraints.requiresName", new String[] { "name", "companyName" },
				(Object[] paramPar) -> {
					String name = (String) paramPar[0];
					String organization = (String) paramPar[1];
					return Promise.when(!StringHelper.isEmpty(name) || !StringHelper.isEmpty(organization));
				}));
		// Requires the full address text to be present, which is what lets persist dereference
		// getStreetAddress without a null check.
		addCustomConstraint(
				new CustomConstraint("n4.ui.auth.signup.addressRequired", "streetAddress.fullAddress", CustomConstraint::stringRequired));
	}

	/*Getters/Setters------------------------------------------------------------------------------*/
	public void setName(String pvalue)
	{
		// The property string must match the one used in Bindings.bidiBind in getContent and in
		// the constraint lists, and the lambda is the only place the field is assigned. The other
		// setters follow the same pattern.
		checkAndSetChangedValue("name", m_name, pvalue, paramN -> m_name = paramN);
	}

	public String getName()
	{
		return m_name;
	}

	public void setCompanyName(String pvalue)
	{
		checkAndSetChangedValue("companyName", m_companyName, pvalue, paramC -> m_companyName = paramC);
	}

	public String getCompanyName()
	{
		return m_companyName;
	}

	public void setAdditionalInformation(String pvalue)
	{
		checkAndSetChangedValue("additionalInformation", m_additionalInformation, pvalue, paramA -> m_additionalInformation = paramA);
	}

	public String getAdditionalInformation()
	{
		return m_additionalInformation;
	}

	public void setStreetAddress(Address pvalue)
	{
		checkAndSetChangedValue("streetAddress", m_streetAddress, pvalue, paramStr -> m_streetAddress = paramStr);
	}

	public Address getStreetAddress()
	{
		return m_streetAddress;
	}

	public void setPhone(Phone pvalue)
	{
		checkAndSetChangedValue("phone", m_phone, pvalue, paramP -> m_phone = paramP);
	}

	public Phone getPhone()
	{
		return m_phone;
	}

	public void setEmail(Email pvalue)
	{
		checkAndSetChangedValue("email", m_email, pvalue, paramE -> m_email = paramE);
	}

	public Email getEmail()
	{
		return m_email;
	}

	/*Content----------------------------------------------------------------------------------------*/
	@Override
	public EditViewContent getContent(ContentUICapabilities puiCapabilities)
	{
		//Initialize FormContent------------------------------------------------------------------
		LightFormContent formContent = new LightFormContent(null);
		InputFieldSet inputFieldSet = new InputFieldSet();

		//Name-------------------------------------------------------------------------------------------
		TextInputField nameInput = new TextInputField();
		nameInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.label");
		nameInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.callToAction");
		// Binds by property name, so "name" connects this field to getName and setName; renaming
		// the accessors without changing the string breaks the binding.
		nameInput.binding = Bindings.bidiBind(this, "name");
		inputFieldSet.addField(nameInput);

		//Company----------------------------------------------------------------------------------------
		TextInputFieldWithSuggestions companySelect = new TextInputFieldWithSuggestions();
		companySelect.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.label");
		companySelect.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.callToAction");
		companySelect.binding = Bindings.bidiBind(this, "companyName");
		inputFieldSet.addField(companySelect);

		//Additional Information-------------------------------------------------------------------------------------
		TextInputField addInfoInput = new TextInputField();
		addInfoInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.label");
		addInfoInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.callToAction");
		addInfoInput.binding = Bindings.bidiBind(this, "additionalInformation");
		inputFieldSet.addField(addInfoInput);

		//StreetAddress----------------------------------------------------------------------------------------
		AddressInputField addressInput = new AddressInputField();
		addressInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.label");
		addressInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.callToAction");
		addressInput.binding = Bindings.bidiBind(this, "streetAddress");
		inputFieldSet.addField(addressInput);

		//Phone number----------------------------------------------------------------------------------------
		N4PhoneInputField phoneInput = new N4PhoneInputField();
		phoneInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.label");
		phoneInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.callToAction");
		phoneInput.binding = Bindings.bidiBind(this, "phone");
		inputFieldSet.addField(phoneInput);

		//Email-----------------------------------------------------------------------------------------------
		N4EmailInputField emailInput = new N4EmailInputField();
		emailInput.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.email.label");
		emailInput.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.email.callToAction");
		emailInput.binding = Bindings.bidiBind(this, "email");
		inputFieldSet.addField(emailInput);

		//Setup LightForm--------------------------------------------------------------------------
		InputSection inputSection = new InputSection();
		// All six fields sit in one field set inside one section, so they render as a single group
		// in this order.
		inputSection.addFieldSet(inputFieldSet);
		formContent.addSection(inputSection);

		return formContent;
	}

	@Override
	public Promise<Object, ?> confirm()
	{
		// Runs through asyncUI so the UI handles the asynchronous work. A failed validation goes
		// to the empty failure handler and persist is never reached, so nothing is created from an
		// invalid form.
		return asyncUI.execute(() -> {
			return validateConstraints().then(paramVoid -> {
				return persist();
			}, Promise.emptyFailureHandler());
		}, null);
	}

	@Override
	public boolean canConfirm()
	{
		// Always allows the confirm action; the actual checks happen in confirm through
		// validateConstraints.
		return true;
	}

	@Override
	public Promise<Object, ?> cancel()
	{
		// Nothing is written before confirm, so cancelling only resolves immediately with no
		// cleanup.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// No data is loaded; the form opens empty for a new supplier.
		return Promise.when(null);
	}

	/**
	 * Builds and submits the create command, and the returned promise resolves with the command's
	 * result. Expects the constraints to have passed: a street address is set, and the name is
	 * non-empty whenever the company name is empty.
	 */
	Promise<ContactBase, ?> persist()
	{
		//Create Supplier Organization Contact------------------------------------------------------------------------------------------------------------------------------
		if (!StringHelper.isEmpty(getCompanyName()))
		{
			OrganizationContact supplier = new OrganizationContact();
			// The role is set by property name; this is what marks the new contact as a supplier
			// rather than a plain contact.
			supplier.setPropertyValue("supplierRole", new SupplierRole());
			//Create OrganizationName------------------------------------------------------------------------------------
			OrganizationName orgName = new OrganizationName();
			orgName.setCommonName(getCompanyName());
			supplier.setOrganizationName(orgName);
			//Transform StreetAddress to UsageContext.Organization and add Additional Info---------------------------------------------
			Address simpleNonQualifiedAddress = (Address) getStreetAddress().copyObject();
			simpleNonQualifiedAddress.setAddressType(AddressType.NOT_QUALIFIED);
			simpleNonQualifiedAddress.setUsage(UsageContext.ORGANIZATION);
			// Additional information is applied only when non-empty, so an empty field leaves the
			// address's existing value as it is.
			if (!StringHelper.isEmpty(getAdditionalInformation()))
			{
				simpleNonQualifiedAddress.setAdditionalInformation(getAdditionalInformation());
			}
			supplier.getAddressSet().add(simpleNonQualifiedAddress);

			//Transform General Phone to UsageContext.Organization---------------------------------------------------------------------
			if (getPhone() != null)
			{
				Phone phone = (Phone) getPhone().copyObject();
				phone.setUsage(UsageContext.ORGANIZATION);
				supplier.getPhoneSet().add(phone);
			}
			//Transform General EMail to UsageContext.Organization--------------------------------------------------------------------------
			if (getEmail() != null)
			{
				Email mail = (Email) getEmail().copyObject();
				mail.setUsage(UsageContext.ORGANIZATION);
				supplier.getEmailSet().add(mail);
			}
			//Create Supplier Individual Contact with the name-------------------------------------------------------------------------------------------------------------------
			DataList<IndividualContact> individualContacts = null;
			if (!StringHelper.isEmpty(getName()))
			{
				IndividualContact contact = new IndividualContact();
				Name name = new Name();
				name.setFullName(getName());
				contact.setName(name);
				//Create ProfessionalIdentity------------------------------------------------------------------------------------
				ProfessionalIdentity identity = new ProfessionalIdentity();
				// Links the person to the organization being created in the same command, by
				// reference and by its organization name.
				identity.setOrganizationContact(supplier.getDOReference(false));
				identity.setOrganizationName(supplier.getOrganizationName());
				// Starts from the organization address, so the NOT_QUALIFIED type and the
				// additional information carry over and only the usage changes to PROFESSIONAL.
				Address professionalAddress = (Address) simpleNonQualifiedAddress.copyObject();
				professionalAddress.setUsage(UsageContext.PROFESSIONAL);
				identity.getAddressSet().add(professionalAddress);
				// Phone and email are duplicated for the professional identity with PROFESSIONAL
				// usage, alongside the ORGANIZATION-usage entries on the organization itself.
				if (getPhone() != null)
				{
					Phone phone = (Phone) getPhone().copyObject();
					phone.setUsage(UsageContext.PROFESSIONAL);
					identity.getPhoneSet().add(phone);
				}
				if (getEmail() != null)
				{
					Email mail = (Email) getEmail().copyObject();
					mail.setUsage(UsageContext.PROFESSIONAL);
					identity.getEmailSet().add(mail);
				}
				contact.getProfessionalIdentitySet().add(identity);
				individualContacts = new DataList<>();
				individualContacts.push(contact);
			}
			// A single command creates the organization together with any individual contacts;
			// then passes the result through unchanged and sends failures to the empty failure
			// handler.
			return CommandExecutor.executeCommand(
					supplier.getCreateCommand(null, null, individualContacts, null)).then(result -> result,
							Promise.emptyFailureHandler());
		}
		else
		{
			//Create Supplier Individual Contact directly with the name-------------------------------------------------------------------------------------------------------------------
			IndividualContact supplier = new IndividualContact();
			supplier.setPropertyValue("supplierRole", new SupplierRole());
			Name name = new Name();
			name.setFullName(getName());
			supplier.setName(name);
			//Transform StreetAddress to UsageContext.Personal and add Additional Info---------------------------------------------
			Address simpleNonQualifiedAddress = (Address) getStreetAddress().copyObject();
			simpleNonQualifiedAddress.setAddressType(AddressType.NOT_QUALIFIED);
			// The individual supplier's address, phone and email carry PERSONAL usage rather than
			// ORGANIZATION or PROFESSIONAL.
			simpleNonQualifiedAddress.setUsage(UsageContext.PERSONAL);
			if (!StringHelper.isEmpty(getAdditionalInformation()))
			{
				simpleNonQualifiedAddress.setAdditionalInformation(getAdditionalInformation());
			}
			supplier.getAddressSet().add(simpleNonQualifiedAddress);
			//Transform General Phone to UsageContext.Personal---------------------------------------------------------------------
			if (getPhone() != null)
			{
				Phone phone = (Phone) getPhone().copyObject();
				phone.setUsage(UsageContext.PERSONAL);
				supplier.getPhoneSet().add(phone);
			}
			//Transform General EMail to UsageContext.Personal--------------------------------------------------------------------------
			if (getEmail() != null)
			{
				Email mail = (Email) getEmail().copyObject();
				mail.setUsage(UsageContext.PERSONAL);
				supplier.getEmailSet().add(mail);
			}
			// Creates the individual contact with every optional argument left null, so the
			// contact carries only what was set on it above.
			return CommandExecutor.executeCommand(
					supplier.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)).then(result -> result,
							Promise.emptyFailureHandler());
		}
	}
}

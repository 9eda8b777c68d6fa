/*
 * Edits the customer details of an order through the shared m_cdo, which all field bindings and
 * editors read and write. The screen has a name field that suggests individual contacts, phone and
 * email fields that suggest the contact's existing entries, and, when required, an invoice address
 * anchor. Choosing a suggested contact runs switchCustomer, which updates the CDO and then
 * updateUI, which picks a default invoice address and rebuilds the anchor field. Confirming
 * validates, persists and reports the resulting reference and invoice address to the
 * CompletionHandler. Cancelling reports a cancellation to the same handler. updateAddressField
 * does nothing until getContent has stored m_inputSection.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

@SuppressWarnings({ "restriction", "serial" })
public class N4OrderEntityEditorViewController extends EditViewController implements SearchDelegate<TextInputField, SearchResultObject, String>
{
	private static final long serialVersionUID = 1656831923397679792L;

	// Callback for the caller that opened the editor. confirm passes the persisted reference, the
	// invoice address built by createInvoiceAddress, and false. cancel passes null, null and true.
	// Both methods chain on the returned promise before they resolve.
	public interface CompletionHandler
	{
		public Promise<Void, ?> complete(EntityRef customerPDO, OrderAddress invoiceAddress, boolean canceled);
	}


	public N4OrderEntityEditorViewController(N4OrderEntityCDO cdo, CompletionHandler completionHandler)
	{
		m_cdo = cdo;
		m_completionHandler = completionHandler;
		this.title = I18N.translate("n4.applications.enforePOS.customer.customerEditor.edit.title");
	}



	@Override
	public boolean canConfirm()
	{
		return true;
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities contentUICapabilities)
	{
		final TextInputFieldWithSuggestions invoiceNameInputFieldWithSuggestions = new TextInputFieldWithSuggestions();
		invoiceNameInputFieldWithSuggestions.label = I18N.translate("n4.applications.enforePOS.customer.customerEditor.nameField.label");
		invoiceNameInputFieldWithSuggestions.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.nameField.callToAction");
		invoiceNameInputFieldWithSuggestions.prompt = I18N.translate("n4.applications.enforePOS.customer.customerEditor.nameField.prompt");
		// Reads the name from "name.fullName". Writes depend on the linked customer. With no
		// customer or a transient one, the text is simply stored. With a persisted customer,
		// retyping the same full name changes nothing, while a different name unlinks the customer
		// before the text is stored.
		invoiceNameInputFieldWithSuggestions.binding = Bindings.bidiBindComputed(m_cdo, readContext -> {

			return (String) readContext.get("name.fullName");

		}, (writeContext, value) -> {
			IndividualContact individualContact = (IndividualContact) writeContext.get("customer");

			// If we have no customer or a transient one, then we only set the full name.
			// If we have a persisted customer contact then we check if the user changed the name. If so, then we clear the customer contact and
			// only set the name, otherwise, we do nothing.
			if (individualContact != null && individualContact.getObjectState() != ObjectState.TRANSIENT)
			{
				// An unchanged name keeps the persisted customer linked. For example, when a
				// search result has set the customer whose full name is "Ann Lee", a write of "Ann
				// Lee" returns here without clearing it.
				if (individualContact.getName() != null && StringHelper.equals(individualContact.getName().getFullName(), value))
					return true;

				// clear customer
				switchCustomer(null, null);
			}

			writeContext.set("name.fullName", value);
			return true;
		});

		// This controller supplies the name suggestions through getSearchItems and turns a chosen
		// result into a customer switch in convertToTarget.
		invoiceNameInputFieldWithSuggestions.searchDelegate = this;

		// Identity - Invoice Name.
		SimpleIdentitySection simpleIdentitySection = new SimpleIdentitySection();
		simpleIdentitySection.field = invoiceNameInputFieldWithSuggestions;

		// Input.
		InputSection inputSection = new InputSection();

		ContactBase organizationOrCustomerContact = null;

		// The organization takes precedence over the individual customer when deciding whether
		// existing-contact wording is shown.
		if (m_cdo.getOrganization() != null)
			organizationOrCustomerContact = m_cdo.getOrganization();
		else
			organizationOrCustomerContact = m_cdo.getCustomer();

		// True when there is no contact or it is not yet persisted. This selects between the new
		// and the existing call-to-action texts for phone and email.
		boolean isNewContact = organizationOrCustomerContact == null || organizationOrCustomerContact.getObjectState() == ObjectState.TRANSIENT;

		// PhoneNumber
		N4PhoneInputField phoneNumberInputField = new N4PhoneInputField();

		phoneNumberInputField.label = I18N.translate("n4.applications.enforePOS.customer.customerEditor.mobilePhoneField.label");
		if (isNewContact)
			phoneNumberInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.mobilePhoneField.callToAction");
		else
			phoneNumberInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.mobilePhoneField.existing.callToAction");

		phoneNumberInputField.prompt = I18N.translate("n4.applications.enforePOS.customer.customerEditor.mobilePhoneField.prompt");
		phoneNumberInputField.binding = Bindings.bidiBind(m_cdo, "mobilePhone.phoneNumber");

		// Offers the customer's and then the organization's mobile-type phones as quick picks for
		// this field.
		phoneNumberInputField.relevantItemsDelegate = m_phoneRelevantItemsHandler;

		// Email
		N4EmailInputField emailInputField = new N4EmailInputField();

		emailInputField.label = I18N.translate("n4.applications.enforePOS.customer.customerEditor.emailField.label");
		if (isNewContact)
			emailInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.emailField.callToAction");
		else
			emailInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.emailField.existing.callToAction");

		emailInputField.prompt = I18N.translate("n4.applications.enforePOS.customer.customerEditor.emailField.prompt");
		emailInputField.binding = Bindings.bidiBind(m_cdo, "email.address");

		// Email keyboard with autocorrection off, so typed addresses are not altered while
		// entering.
		TextInputConfiguration emailInputConfiguration = new TextInputConfiguration();
		emailInputConfiguration.keyboardMode = KeyboardMode.EMAIL;
		emailInputConfiguration.autoCorrectionEnabled = false;

		emailInputField.inputConfiguration = emailInputConfiguration;

		emailInputField.relevantItemsDelegate = m_emailRelevantItemsHandler;

		InputFieldSet inputFieldSet = new InputFieldSet(Arrays.asList(phoneNumberInputField, emailInputField));
		inputSection.addFieldSet(inputFieldSet);

		// Stored before updateAddressField runs just below, because that method returns
		// immediately while this is null.
		m_inputSection = inputSection;

		// Populate address field if needed.
		if (m_cdo.requiresInvoiceAddress())
			updateAddressField();

		LightFormContent content = new LightFormContent(Collections.singleton(inputSection));
		content.identitySection = simpleIdentitySection;
		return content;
	}

	// Lists the customer's and organization's invoice addresses. When exactly one exists it
	// becomes the invoice address; with zero or two or more, the invoice address is set to null.
	// When clearOrganization is true and one address is chosen, the organization is refreshed from
	// that address's name context first. The anchor field is rebuilt afterwards in every case.
	private Promise<Void, ?> updateUI(boolean clearOrganization)
	{
		List<N4ExtendedAddressCDO> invoiceAddresses = new ArrayList<>();
		List<N4ExtendedAddressCDO> allExistingAddresses = new ArrayList<>();
		N4CustomerInvoiceAddressSelectionEditor.fillAddresses(m_cdo.getCustomer(), m_cdo.getOrganization(), invoiceAddresses, allExistingAddresses, !clearOrganization);

		Promise<Void, ?> promise;
		N4ExtendedAddressCDO defaultAddress;

		// Automatically select the invoice address if we have one and only one already saved.
		if (invoiceAddresses.size() == 1)
		{
			defaultAddress = invoiceAddresses.get(0);
			// If no organization was given, update it from the selected address.
			if (clearOrganization)
				promise = m_cdo.updateOrganization(defaultAddress.getNameFromContext());
			else
				promise = Promise.when(null);
		}
		else
		{
			defaultAddress = null;
			promise = Promise.when(null);
		}

		// Runs even when defaultAddress is null, so an address chosen for the previous customer
		// does not carry over to a customer with no single invoice address.
		m_cdo.setInvoiceAddress(defaultAddress);

		return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, o -> {
			updateAddressField();
			return null;
		}), Promise.emptyFailureHandler());

	}

	// Both callers in this file pass a null organization, so the follow-up updateUI always runs
	// with clearOrganization true. That lets a single saved invoice address set the organization.
	// The CDO update runs through asyncUI.execute and updateUI runs only after it succeeds.
	private Promise<Void, ?> switchCustomer(IndividualContact customer, OrganizationContact organization)
	{
		return asyncUI.execute(() -> {
			return m_cdo.updateCustomer2(customer, organization).then(new N4UIControllerPromiseSuccessHandler<>(this, voidValue -> {
				return updateUI(organization == null);
			}), Promise.emptyFailureHandler());
		}, null);
	}

	// Rebuilds the invoice address anchor from the current customer and organization. For example,
	// with 2 invoice addresses the call to action is the "select" text with count 2; with none it
	// is the plain add text. The previous anchor set is replaced rather than added again.
	private void updateAddressField()
	{
		if (m_inputSection == null)
			return;

		List<N4ExtendedAddressCDO> invoiceAddresses = new ArrayList<>();
		List<N4ExtendedAddressCDO> allExistingAddresses = new ArrayList<>();
		N4CustomerInvoiceAddressSelectionEditor.fillAddresses(m_cdo.getCustomer(), m_cdo.getOrganization(), invoiceAddresses, allExistingAddresses, false);

		// Template Anchor Field
		TemplateAnchorField invoiceAddressField = new TemplateAnchorField<>();
		invoiceAddressField.label = I18N.translate("n4.applications.enforePOS.customer.customerEditor.invoiceAddressField.label");
		if (invoiceAddresses.size() > 0)
			invoiceAddressField.callToAction = I18N.translateWithParams("n4.applications.enforePOS.customer.customerEditor.invoiceAddressField.select.callToAction",
					I18N.asParameterMap("count", invoiceAddresses.size()));
		else
			invoiceAddressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.invoiceAddressField.callToAction");

		invoiceAddressField.callToActionIcon = "plus";

		invoiceAddressField.binding = Bindings.bidiBind(m_cdo, "invoiceAddress");
		invoiceAddressField.actionType = AnchorFieldAction.START_TASK;
		// Picks the editor from whether any address exists at all, not just invoice addresses. It
		// looks at the customer's own or professional-identity addresses, and at the
		// organization's addresses.
		invoiceAddressField.actionHandler = value -> {

			// If the customer or the organization already has addresses, we let the user select one.
			// Otherwise we open the editor to create a new address.
			if (hadAddress(m_cdo.getCustomer()) || (m_cdo.getOrganization() != null && hadAddress(m_cdo.getOrganization())))
				presentInvoiceSelectionEditor();
			else
				presentCreateInvoiceAddressEditor();
		};

		// Without removing the old set, each rebuild would add another invoice address field to
		// the section.
		if (m_anchorFieldSet != null)
			m_inputSection.removeFieldSet(m_inputSection.getFieldSets().indexOf(m_anchorFieldSet));

		m_anchorFieldSet = new AnchorFieldSet();
		m_anchorFieldSet.addField(invoiceAddressField);
		// Index 1 places the anchor right after the phone and email field set added first in
		// getContent.
		m_inputSection.addFieldSet(m_anchorFieldSet, 1);
	}

	/***************************************************************************
	 * Invoices
	 ***************************************************************************/
	static private boolean hadAddress(ContactBase contact)
	{
		if (contact == null)
			return false;

		if (contact.getAddressSet().size() > 0)
			return true;

		if (contact instanceof IndividualContact)
		{
			Iterator<ProfessionalIdentity> identities = ((IndividualContact) contact).getProfessionalIdentitySet().iterator();
			while (identities.hasNext())
			{
				if (identities.next().getAddressSet().size() > 0)
					return true;
			}
		}
		return false;
	}

	private void presentCreateInvoiceAddressEditor()
	{
		// Starts from the current invoice address's address when one is set, marked for invoice
		// use.
		N4CustomerAddressEditorCDO cdo = new N4CustomerAddressEditorCDO(m_cdo.getCustomer(), m_cdo.getOrganization(),
				m_cdo.getInvoiceAddress() != null ? m_cdo.getInvoiceAddress().getAddress() : null, AddressUseFor.INVOICES);

		N4CustomerAddressEditor<N4ExtendedAddressCDO> editor = new N4CustomerAddressEditor<>(cdo, null, null);
		editor.delegate = new EditorDelegate<ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO>() {

			@Override
			public boolean canConfirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> t)
			{
				// Confirm is only allowed once the street address exists and its full address text
				// is not empty.
				Address address = t.getValue().getStreetAddress();
				return !(address == null || StringHelper.isEmpty(address.getFullAddress()));
			}

			@Override
			public Promise<N4ExtendedAddressCDO, ?> confirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> t)
			{
				N4CustomerAddressEditorCDO value = t.getValue();

				String orgIdentityID = null;
				// We need to find/create the related Professional Identity.
				if (value.getOrganizationContact() != null)
				{
					ProfessionalIdentity identity = ContactsHelper.getProfessionalIdentityForOrganizationContact(m_cdo.getCustomer(), value.getOrganizationContact().getID(), true);
					// When no identity comes back, the new address is wrapped with a null identity
					// ID, as when no organization is set.
					if (identity != null)
						orgIdentityID = identity.getID();
				}

				return Promise.when(new N4ExtendedAddressCDO(value.createNewAddress(), m_cdo.getCustomer(), orgIdentityID));
			}

			@Override
			public Promise<Void, ?> cancel(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> t)
			{
				return Promise.when(null);
			}
		};

		// A cancelled editor leaves the CDO untouched. Otherwise the new address becomes the
		// invoice address and the organization is updated from the editor's company name.
		getAction().getNavigation().presentValueEditor(editor).then(result -> {

			if (result.wasCanceled)
				return null;

			m_cdo.setInvoiceAddress(result.value);
			return asyncUI.execute(() -> {
				return m_cdo.updateOrganization(cdo.getCompanyName());
			}, null);

		}, Promise.emptyFailureHandler());
	}

	private void presentInvoiceSelectionEditor()
	{
		N4ExtendedAddressCDO invoiceAddress = m_cdo.getInvoiceAddress();
		N4CustomerInvoiceAddressSelectionEditor editor = new N4CustomerInvoiceAddressSelectionEditor(m_cdo.getCustomer(), m_cdo.getOrganization(), invoiceAddress);
		getAction().getNavigation().presentValueEditor(editor).then(result -> {
			// A confirmed selection with a null value is treated like a cancel and changes
			// nothing.
			if (!result.wasCanceled && result.value != null)
			{
				N4ExtendedAddressCDO extendedAddress = result.value;
				m_cdo.setInvoiceAddress(extendedAddress);
				return asyncUI.execute(() -> {
					return m_cdo.updateOrganization(extendedAddress.getNameFromContext());
				}, null);
			}
			else
				return null;
		}, Promise.emptyFailureHandler());

	}

	/***************************************************************************
	 * Controller
	 ***************************************************************************/

	@Override
	public Promise<Object, ?> confirm()
	{
		N4OrderEntityEditorViewController controller = this;

		// Persisting starts only after constraint validation succeeds, and the completion handler
		// runs only after persisting succeeds. The promise resolves to the persisted entity
		// reference, and only after the handler's own promise completes.
		return m_cdo.validateConstraints().then(v -> {

			return m_cdo.persist().then(new N4UIControllerPromiseSuccessHandler<>(controller, entityRef -> {
				if (m_completionHandler != null)
				{
					return m_completionHandler.complete(entityRef, m_cdo.createInvoiceAddress(), false).then(v1 -> entityRef, Promise.emptyFailureHandler());
				}
				return entityRef;
			}), Promise.emptyFailureHandler());

		}, Promise.emptyFailureHandler());

	}

	@Override
	public Promise<Object, ?> cancel()
	{
		// Without a handler, cancelling resolves at once with nothing to report.
		if (m_completionHandler != null)
			return m_completionHandler.complete(null, null, true).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		else
			return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	/***************************************************************************
	 * Variables
	 ***************************************************************************/

	private N4OrderEntityCDO m_cdo;
	private CompletionHandler m_completionHandler;
	// Suggests stored phones for the phone field and fills it with the chosen phone's number
	// string.
	private RelevantItemsHandlingDelegate<TextInputField, Phone, String> m_phoneRelevantItemsHandler = new RelevantItemsHandlingDelegate<TextInputField, Phone, String>() {

		@Override
		public String getRelevantItemsListLabel(TextInputField inputField)
		{
			return I18N.translate("n4.applications.enforePOS.customer.customerEditor.phoneField.relevantItemsListLabel");
		}

		@Override
		public Object getRelevantItems(TextInputField sourceObject)
		{
			Predicate<Phone> validPhonePredicate = phone -> {
				// Unqualified numbers count as usable alongside the three mobile types; any other
				// phone type is left out of the suggestions.
				return PhoneType.NOT_QUALIFIED == phone.getPhoneType() || PhoneType.MOBILE == phone.getPhoneType() || PhoneType.WORK_MOBILE == phone.getPhoneType()
						|| PhoneType.PERSONAL_MOBILE == phone.getPhoneType();
			};

			List<Phone> phones = new ArrayList<>();

			// The customer's phones are listed before the organization's. Either source is skipped
			// when it is null.
			if (m_cdo.getCustomer() != null)
				m_cdo.getCustomer().getPhoneSet().stream().filter(validPhonePredicate).forEachOrdered(phones::add);

			if (m_cdo.getOrganization() != null)
				m_cdo.getOrganization().getPhoneSet().stream().filter(validPhonePredicate).forEachOrdered(phones::add);

			return phones;
		}

		@Override
		public Promise<String, ?> convertToTarget(TextInputField inputField, Phone phoneNumber)
		{
			return Promise.when(phoneNumber.getPhoneNumber());
		}
	};

	private RelevantItemsHandlingDelegate<TextInputField, Email, String> m_emailRelevantItemsHandler = new RelevantItemsHandlingDelegate<TextInputField, Email, String>() {

		@Override
		public String getRelevantItemsListLabel(TextInputField inputField)
		{
			return I18N.translate("n4.applications.enforePOS.customer.customerEditor.emailField.relevantItemsListLabel");
		}

		@Override
		public Object getRelevantItems(TextInputField sourceObject)
		{
			// Unqualified, personal and work addresses are offered; other email types are left
			// out.
			Predicate<Email> validEmailPredicate = email -> {
				return EmailType.NOT_QUALIFIED == email.getEmailType() || EmailType.PERSONAL_EMAIL == email.getEmailType() || EmailType.WORK_EMAIL == email.getEmailType();
			};

			List<Email> emailAddresses = new ArrayList<>();

			if (m_cdo.getCustomer() != null)
				m_cdo.getCustomer().getEmailSet().stream().filter(validEmailPredicate).forEachOrdered(emailAddresses::add);

			if (m_cdo.getOrganization() != null)
				m_cdo.getOrganization().getEmailSet().stream().filter(validEmailPredicate).forEachOrdered(emailAddresses::add);

			return emailAddresses;
		}

		@Override
		public Promise<String, ?> convertToTarget(TextInputField inputField, Email email)
		{
			return Promise.when(email.getAddress());
		}
	};
	// Null until getContent runs; updateAddressField relies on this to skip rebuilding before the
	// view exists.
	private InputSection m_inputSection;
	// The anchor field set currently in m_inputSection, kept so a rebuild can find and remove it.
	private AnchorFieldSet m_anchorFieldSet;



	@Override
	public String getSearchItemsListLabel(TextInputField textInputField)
	{
		return I18N.translate("n4.applications.enforePOS.customer.customerEditor.nameField.searchItemsListLabel");
	}

	@Override
	public Object getSearchItems(TextInputField textInputField, String searchFilter)
	{
		// Search Scope
		AutocompleteScope2 autocompleteScope2 = new AutocompleteScope2();
		autocompleteScope2.setSearchTermFilter(searchFilter);
		SearchScopeHelper.configureSearchScopeForTraits(autocompleteScope2, Collections.singletonList(SearchTrait.IndividualContact));

		return autocompleteScope2;
	}

	@Override
	public Promise<String, ?> convertToTarget(TextInputField textInputField, SearchResultObject searchResultObject)
	{
		// Fetches the chosen contact and switches the order to it. It then resolves to that
		// contact's full name. The cast relies on the scope from getSearchItems returning only
		// individual contacts.
		return searchResultObject.getDisplayObject().getReference().getOrFetchObject()
			.then(new N4UIControllerPromiseSuccessHandler<>(this, contact -> {
				IndividualContact individualContact = (IndividualContact) contact;
				return switchCustomer(individualContact, null).then(voidValue -> individualContact.getName().getFullName(), Promise.emptyFailureHandler());
			}), Promise.emptyFailureHandler());
	}
}

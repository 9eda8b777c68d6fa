/*
 * Builds the guided-flow step for a professional supplier. The organization name heads the form,
 * followed by the organization phone and a headquarters address. A representative section comes
 * next: it is shown at once when the creation data requires a representative, and otherwise sits
 * behind an "add representative" anchor that swaps it in. The organization-name and
 * representative-name fields share this object as both search and relevant-items delegate, and the
 * two are told apart by the field identifier. Choosing an item fetches the underlying object,
 * locks the field read-only and writes the contact into m_cdo. That contact then drives the other
 * field's suggestions, so getContent must run before addRepresentativeUI can use m_content.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.createflow.N4CreateContactStep;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

/**
 * The item type is Object because convertToTarget receives either search results or the entries
 * returned by getRelevantItems.
 */
public class N4CreateSupplierProfessionalStep extends N4CreateContactStep
		implements SearchDelegate<TextInputField, Object, String>,
		RelevantItemsHandlingDelegate<TextInputField, Object, String>
{

	/**
	 * These identifiers are set on the two suggestion fields and compared in the delegate methods.
	 * Any identifier other than FIELDID_NAME, including null, is handled as the organization field
	 * by getListLabel and getSearchItems.
	 */
	private static final String FIELDID_NAME = "nameField";
	private static final String FIELDID_ORGNAME = "orgNameField";

	private static final long serialVersionUID = -5397170266425803641L;
	
	/**
	 * Holds the content built by the last getContent call and is null before that.
	 * addRepresentativeUI changes it in place.
	 */
	private LightDetailContent m_content;

	N4CreateSupplierProfessionalStep(N4CreateSupplierCDO cdo)
	{
		super(cdo);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		TextInputFieldWithSuggestions orgName = new TextInputFieldWithSuggestions();
		orgName.label = I18N.translate(
				"n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.field.name.label");
		orgName.binding = Bindings.bidiBind(m_cdo, "name");
		orgName.searchDelegate = this;
		orgName.relevantItemsDelegate = this;
		orgName.identifier = FIELDID_ORGNAME;

		// the organization name is locked once an existing contact is set
		if(m_cdo.getContact()!=null)
			orgName.setAccessLimitation(AccessLimitation.READ_ONLY);
		
		N4PhoneInputField phoneField = new N4PhoneInputField();
		phoneField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.phone.label");
		// The organization phone binds to "orgPhone.phoneNumber", kept separate from the
		// representative's "phone.phoneNumber" bound in createRepresentativeSection.
		phoneField.binding = Bindings.bidiBind(m_cdo, "orgPhone" + "." + "phoneNumber");

		AddressInputField addressField = new AddressInputField();
		addressField.binding = Bindings.bidiBind(m_cdo, "address");
		addressField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.field.address.label");
		addressField.callToAction = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.field.address.cta");
		addressField.usage = UsageContext.ORGANIZATION;
		addressField.addressType = AddressType.HEADQUARTERS; 

		// The main section becomes index 0 of the content's section list; the representative
		// section or the anchor section becomes index 1, the position addRepresentativeUI relies
		// on.
		InputSection mainSection = new InputSection(Collections
				.singletonList(new InputFieldSet(Arrays.asList(new InputField[] { phoneField, addressField }))));

		InputSection representativeSection;
		// When a representative is required, its input fields are shown directly. Otherwise only
		// an anchor is shown, and it builds the same section on demand.
		if (m_cdo.getRequiresRepresentative())
		{
			representativeSection = createRepresentativeSection();
		}
		else
		{
			TemplateAnchorField<Address> addRepresentativeField = new TemplateAnchorField<>();
			addRepresentativeField.callToAction = I18N.translate(
					"n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.field.addRepresentative.cta");

			addRepresentativeField.callToActionIcon = "plus";
			// The computed binding's getter always returns null and its setter always returns
			// false, so the anchor carries no value and serves only to start its action.
			addRepresentativeField.binding = Bindings.bidiBindComputed(m_cdo, (x) -> {
					return null;
				}, (x, val) -> {
					return false;
				});
			
			addRepresentativeField.actionType = AnchorFieldAction.START_TASK;
			// The handler ignores the address argument it receives and only swaps the
			// representative section in.
			addRepresentativeField.actionHandler = (address) -> addRepresentativeUI();

			AnchorFieldSet methodsFieldSet = new AnchorFieldSet();
			methodsFieldSet.addField(addRepresentativeField);
			representativeSection = new InputSection();
			representativeSection.addFieldSet(methodsFieldSet);
		}

		LightDetailContent contentCreator = new LightDetailContent(
				Arrays.asList(mainSection, representativeSection));
		// Kept so addRepresentativeUI can later replace section 1 of this same content.
		m_content=contentCreator;
		SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = orgName;
		contentCreator.identitySection = identitySection;
		// Focus goes to the organization name only while it is editable; once an existing contact
		// has made it read-only, focus moves to the phone field.
		contentCreator.initialFocusComponent = orgName.accessLimitation==AccessLimitation.NO?orgName:phoneField;

		return contentCreator;
	}	
	
	/**
	 * Replaces the anchor section with the representative fields. For example, [main, anchor]
	 * becomes [main] after removeSection(1) and then gains the representative section. It depends
	 * on m_content being set by getContent.
	 */
	void addRepresentativeUI()
	{
		m_content.removeSection(1);
		m_content.addSection(createRepresentativeSection());
	}
	
	/**
	 * Builds new field objects on each call, for both getContent and addRepresentativeUI. The
	 * representative name is a suggestion field using this object as delegate under FIELDID_NAME,
	 * and the phone and email bind to "phone" and "email" on the creation data.
	 */
	InputSection createRepresentativeSection()
	{
		TextInputFieldWithSuggestions nameField = new TextInputFieldWithSuggestions();
		nameField.label = I18N.translate(
				"n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.field.representativeName.label");
		nameField.binding = Bindings.bidiBind(m_cdo, "representativeName");
		nameField.searchDelegate = this;
		nameField.relevantItemsDelegate = this;
		nameField.identifier = FIELDID_NAME;

		// the representative name is locked once an existing individual is selected
		if(m_cdo.getSelectedContact()!=null)
			nameField.setAccessLimitation(AccessLimitation.READ_ONLY);
		
		N4PhoneInputField phoneField = new N4PhoneInputField();
		phoneField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.mobilePhone.label");
		phoneField.binding = Bindings.bidiBind(m_cdo, "phone" + "." + "phoneNumber");

		N4EmailInputField emailField = new N4EmailInputField();
		emailField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.email.label");
		emailField.binding = Bindings.bidiBind(m_cdo, "email" + "." + "address");

		InputSection section = new InputSection(Collections.singleton(
				new InputFieldSet(Arrays.asList(new InputField[] { nameField, phoneField, emailField }))));

		section.title = I18N.translate(
				"n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.fieldSet.name.representative.title");

		return section;
	}

	/**
	 * Calling equals on the constant tolerates a null identifier: only FIELDID_NAME gets the
	 * representatives label, and every other value gets the company label.
	 */
	private static String getListLabel(String fieldIdentifier)
	{
		return I18N.translate(FIELDID_NAME.equals(fieldIdentifier)
				? "n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.search.representatives.label"
				: "n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professionalStep.search.company.label");
	}

	
	/**
	 * Search and relevant-item lists share the same label, chosen by which field asks.
	 */
	@Override
	public String getSearchItemsListLabel(TextInputField field) {
		return getListLabel(field.identifier);
	}

	@Override
	public Object getSearchItems(TextInputField field, String filter) {
		AutocompleteScope2 autoCompleteScope = new AutocompleteScope2();
		autoCompleteScope.setSearchTermFilter(filter);
		// The representative field searches individual customers, and any other field searches
		// organization customers.
		SearchScopeHelper.configureSearchScopeForTraits(autoCompleteScope,
				Collections.singletonList(
						FIELDID_NAME.equals(field.identifier) ? SearchTrait.IndividualCustomer : SearchTrait.OrganizationCustomer));
		return autoCompleteScope;
	}

	/**
	 * Accepts three item kinds. SearchResultObject comes from a search, and the others from
	 * getRelevantItems: Representative from an organization's representatives, and
	 * OrganizationContactDORef from an individual's professional identities. Each kind is fetched
	 * asynchronously, locks the calling field read-only and returns the display name. Any other
	 * item fails at once with "Unknown object".
	 */
	@Override
	public Promise<String, ?> convertToTarget(TextInputField field, Object item) {
		Promise<String, ?> promise;
		if (item instanceof SearchResultObject) {
			DORef<?> dataObject = ((SearchResultObject) item).getDisplayObject().getReference();
			promise = dataObject.getOrFetchObject().then(
					new N4UIControllerPromiseSuccessHandler<>(this, referenceableDataObject -> {
						field.setAccessLimitation(AccessLimitation.READ_ONLY);
						// Search results may hold an organization or an individual, depending on
						// which trait the field searched with. Anything that is not an
						// OrganizationContact is cast to IndividualContact.
						if (referenceableDataObject instanceof OrganizationContact) {
							OrganizationContact contact = (OrganizationContact) referenceableDataObject;
							m_cdo.updateContact(contact);
							return N4CoreHelper.nameFromOrganizationName(contact.getOrganizationName());
						} else {
							IndividualContact contact = (IndividualContact) referenceableDataObject;
							m_cdo.updateContact(contact);
							return contact.getName().getFullName();
						}
					}), Promise.emptyFailureHandler());
		} else if (item instanceof Representative) {
			// For a representative, the professional identity is fetched. Its parent object is
			// taken as the owning individual, whose full name is displayed, while the creation
			// data stores the professional identity itself.
			promise = ((Representative) item).getProfessionalIdentity().getOrFetchObject().then(
					new N4UIControllerPromiseSuccessHandler<>(this, professionalIdentity -> {
						field.setAccessLimitation(AccessLimitation.READ_ONLY);
						IndividualContact pOwner = (IndividualContact) professionalIdentity.getParentPDO();
						m_cdo.setProfessonalIdentity(professionalIdentity);
						return pOwner.getName().getFullName();
					}), Promise.emptyFailureHandler());
		} else if (item instanceof OrganizationContactDORef) {
			// Picking one of an individual's organizations stores that organization as the contact
			// and shows its name.
			promise = ((OrganizationContactDORef) item).getOrFetchObject().then(
					new N4UIControllerPromiseSuccessHandler<>(this, organizationContact -> {
						field.setAccessLimitation(AccessLimitation.READ_ONLY);
						m_cdo.updateContact(organizationContact);
						return N4CoreHelper.nameFromOrganizationName(organizationContact.getOrganizationName());
					}), Promise.emptyAllAnyFailureHandler());
		} else
			return Promise.<String, String>failure("Unknown object");
		return promise;
	}

	@Override
	public String getRelevantItemsListLabel(TextInputField field) {
		return getListLabel(field.identifier);
	}

	/**
	 * Returns null unless a matching case applies. For the representative field, once a name is
	 * set and the contact is an organization, it lists only representatives whose isActive is
	 * Boolean.TRUE, so TRUE, FALSE and null yield one entry. For the organization field, once a
	 * representative name is set and an individual is selected, it lists the organizations of that
	 * individual's active professional identities.
	 */
	@Override
	public Object getRelevantItems(TextInputField field) {
		Object result = null;
		if (FIELDID_NAME.equals(field.identifier) && m_cdo.getName() != null) {
			if (m_cdo.getContact() instanceof OrganizationContact) {
				OrganizationContact contact = (OrganizationContact) m_cdo.getContact();
				result = contact.getRepresentatives().stream()
					.filter(rep -> Boolean.TRUE.equals(rep.getIsActive()))
					.collect(Collectors.toList());
			}
		}
		else if (FIELDID_ORGNAME.equals(field.identifier) && m_cdo.getRepresentativeName() != null) {
			IndividualContact individual = m_cdo.getSelectedContact();
			if (individual != null)
				result = individual.getProfessionalIdentitySet()
					.stream()
					.filter(professionalIdentity -> Boolean.TRUE.equals(professionalIdentity.getIsActive()))
					.map(proID -> proID.getOrganizationContact())
					.collect(Collectors.toList());
		}
		return result;
	}

}

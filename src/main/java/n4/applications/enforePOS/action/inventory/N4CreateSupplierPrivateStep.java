/*
 * Builds the guided-flow step for a private, individual supplier. A name field with suggestions
 * heads the form, followed by a mobile phone, an email and a personal residential address. All of
 * them are two-way bound to the creation data held by the base step as m_cdo. The step is also the
 * name field's search delegate. Typing builds an autocomplete scope limited to individual
 * customers. Picking a result fetches that contact and asks the flow controller to complete the
 * whole flow with it, instead of filling in the form.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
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
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

/**
 * The class is its own SearchDelegate: the search runs against a TextInputField, yields
 * SearchResultObject items and converts a chosen item to a String.
 */
public class N4CreateSupplierPrivateStep extends N4CreateContactStep implements SearchDelegate<TextInputField, SearchResultObject, String>
{

	private static final long serialVersionUID = 5143410085937503464L;

	/**
	 * The creation data object is handed to the base step, which exposes it to this class as
	 * m_cdo.
	 */
	N4CreateSupplierPrivateStep(N4CreateSupplierCDO cdo)
	{
		super(cdo);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{

		TextInputFieldWithSuggestions nameField = new TextInputFieldWithSuggestions();
		nameField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.privateStep.field.name.label");
		nameField.binding = Bindings.bidiBind(m_cdo, "name");
		// Registering this step as the delegate makes the field call getSearchItemsListLabel,
		// getSearchItems and convertToTarget as the user types and picks.
		nameField.searchDelegate = this;

		N4PhoneInputField phoneField = new N4PhoneInputField();
		phoneField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.mobilePhone.label");
		// The binding path addresses a nested property, so the concatenation yields
		// "phone.phoneNumber" on the creation data. The email field below binds to "email.address"
		// the same way.
		phoneField.binding = Bindings.bidiBind(m_cdo, "phone" + "." + "phoneNumber");

		N4EmailInputField emailField = new N4EmailInputField();
		emailField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.email.label");
		emailField.binding = Bindings.bidiBind(m_cdo, "email" + "." + "address");

		AddressInputField addressField = new AddressInputField();
		addressField.label = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.privateStep.field.address.label");
		addressField.callToAction = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.privateStep.field.address.cta");
		addressField.binding = Bindings.bidiBind(m_cdo, "address");
		// PERSONAL usage with a RESIDENTIAL_HOME type marks the address as a private one, unlike
		// the professional step, which uses ORGANIZATION and HEADQUARTERS.
		addressField.usage = UsageContext.PERSONAL;
		addressField.addressType = AddressType.RESIDENTIAL_HOME;

		// The name field is left out of this section because it is placed in the identity section.
		// The section holds one field set ordered phone, email, address.
		InputSection mainSection = new InputSection(Collections.singleton(
				new InputFieldSet(Arrays.asList(new InputField[] { phoneField, emailField, addressField }))));

		LightDetailContent contentCreator = new LightDetailContent(Collections.singleton(mainSection));
		SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = nameField;
		contentCreator.identitySection = identitySection;
		// Focus starts on the name so the user can search for an existing individual right away.
		contentCreator.initialFocusComponent = nameField;

		return contentCreator;
	}
	
	@Override
	public String getSearchItemsListLabel(TextInputField searchInputField)
	{
		return I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.privateStep.search.label");
	}

	/**
	 * Returns a search scope rather than results. The scope filters by the typed text and is
	 * restricted to the IndividualCustomer trait, which is why convertToTarget can cast every
	 * fetched object to IndividualContact.
	 */
	@Override
	public Object getSearchItems(TextInputField inputField, String currentInput)
	{
		AutocompleteScope2 searchScopeSource = new AutocompleteScope2();
		searchScopeSource.setSearchTermFilter(currentInput);
		SearchScopeHelper.configureSearchScopeForTraits(searchScopeSource,
				Collections.singletonList(SearchTrait.IndividualCustomer));
		return searchScopeSource;
	}

	/**
	 * The result's reference is resolved with getOrFetchObject, then the contact is passed to
	 * completeFlow on the hosting controller. The cast requires this step to run inside an
	 * N4CreateSupplierFlowController. The promise resolves with null rather than a name, and
	 * failures go to the empty failure handler.
	 */
	@Override
	public Promise<String, ?> convertToTarget(TextInputField inputField, SearchResultObject object)
	{
		DORef<?> dataObject = object.getDisplayObject().getReference();
		return dataObject.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(
				this, referenceableDataObject -> {

					IndividualContact contact = (IndividualContact) referenceableDataObject;
					N4CreateSupplierFlowController controller = (N4CreateSupplierFlowController) getGuidedFlowController();
					controller.completeFlow(contact);

					return null;
				}), Promise.emptyFailureHandler());
	}

}

/*
 * Step of the create-customer flow for a private customer: a name with suggestions, mobile phone,
 * email and residential address, all bound two-way to the shared CDO. Typing a name searches
 * existing individual customers. Picking one completes the flow with that contact instead of
 * creating a new one. The flow controller enables its complete action from the same CDO. When an
 * address is required, completion also waits for the address bound here.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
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
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

class N4CreateCustomerPrivateStep extends N4CreateContactStep implements SearchDelegate<TextInputField, SearchResultObject, String>
{
	private static final long serialVersionUID = 5143410085937503464L;

	N4CreateCustomerPrivateStep(N4CreateCustomerCDO cDO)
	{
		super(cDO);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		// The name field sits in the identity section with initial focus rather than among the
		// other fields, and serves as the search input for existing customers.
		TextInputFieldWithSuggestions nameInputField = new TextInputFieldWithSuggestions();
		nameInputField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.name.label");
		nameInputField.binding = Bindings.bidiBind(m_cdo, "name");
		nameInputField.searchDelegate = this;

		
		N4PhoneInputField phoneField = new N4PhoneInputField();
		phoneField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.mobilePhone.label");
		// Bound to nested paths, so edits go into the CDO's phone and email objects rather than
		// into top-level properties.
		phoneField.binding = Bindings.bidiBind(m_cdo, "phone.phoneNumber");
		
		N4EmailInputField emailField = new N4EmailInputField();
		emailField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.email.label");
		emailField.binding = Bindings.bidiBind(m_cdo, "email.address");
		
		AddressInputField addressField = new AddressInputField();
		addressField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.address.label");
		addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.address.cta");
		addressField.binding = Bindings.bidiBind(m_cdo, "address");
		// Personal usage and a residential home type mark the entered address as the customer's
		// home address.
		addressField.usage = UsageContext.PERSONAL;
		addressField.addressType = AddressType.RESIDENTIAL_HOME;

		LightDetailContent result = new LightDetailContent
															(
																Collections.singleton(new InputSection(Collections.singleton(new InputFieldSet(Arrays.asList
																(
																	phoneField, emailField, addressField
																))
			))));
		SimpleIdentitySection nameSection = new SimpleIdentitySection();
		nameSection.field = nameInputField;
		result.identitySection = nameSection;
		result.initialFocusComponent = nameInputField;
		return result;
	}

	@Override
	public Object getSearchItems(TextInputField field, String value)
	{
		// Suggestions are limited to individual customers and filtered by the typed name.
		AutocompleteScope2 result = new AutocompleteScope2();
		result.setSearchTermFilter(value);
		SearchScopeHelper.configureSearchScopeForTraits(result, Collections.singletonList(SearchTrait.IndividualCustomer));
		return result;
	}

	@Override
	public Promise<String, ?> convertToTarget(TextInputField field, SearchResultObject item)
	{
		// Fetches the chosen customer and hands it to the controller. The controller stores it,
		// completes the flow, and passes that individual's entity reference to the completion
		// handler without persisting the CDO.
		return item.getDisplayObject().getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject, Void>(this, (c) -> 
				{
					((N4CreateCustomerFlowController)getGuidedFlowController()).completeFlow((IndividualContact)c);
					return null;
				}), Promise.emptyFailureHandler());
	}

	@Override
	public String getSearchItemsListLabel(TextInputField field)
	{
		// Heading shown above the list of matching customers.
		return I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.search.label");
	}
}

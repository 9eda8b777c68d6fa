/*
 * Second step of the create-customer flow for a placeholder customer. It collects a name, a
 * customer number, a revenue-tracking flag and a formal-invoice flag into the shared CDO through
 * two-way bindings. Typing in the name field searches existing individual customers. Picking one
 * fetches that contact and ends the flow through the controller's completeFlow(IndividualContact),
 * so nothing new is persisted. Inside the POS application, when the register has a scanner, a
 * scanned barcode fills the customer number. setup must finish before getContent or resume,
 * because both read the register service that setup stores.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;

class N4CreateCustomerPlaceholderStep extends N4CreateContactStep implements SearchDelegate<TextInputField, SearchResultObject, String>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{
	private static final long serialVersionUID = 891845153262639875L;

	/**
	 * Handle returned by the application on attach; non-null means this step is currently attached
	 * to the scanner.
	 */
	private N4RegisterBarcodeScannerHandler m_attachToBarcodeScanner;
	/**
	 * Cash register service of the current device, assigned only once setup has resolved.
	 */
	private CashRegisterService m_registerService;
	/**
	 * True from the moment an attach is requested until deactivation; the asynchronous attach
	 * checks it so that a step suspended or disposed in the meantime is not attached.
	 */
	private boolean m_scannerWanted;
	
	N4CreateCustomerPlaceholderStep(N4CreateCustomerCDO cDO)
	{
		super(cDO);
	}
	
	/**
	 * Attaches to the register's barcode scanner only inside the POS application, and only when no
	 * attach is pending or done. The flag is set before the scanner service is fetched, so a
	 * second call during the fetch does nothing.
	 */
	private void activateScanPagerBarcode()
	{
		ActionBase action = getAction();
		Application application = action.getApplication();
		if (application instanceof N4EnforePOSApplication)
		{
			if (!m_scannerWanted && m_attachToBarcodeScanner == null && m_registerService.getBarcodeScanner() != null)
			{
				m_scannerWanted = true;
				N4EnforePOSApplication app = (N4EnforePOSApplication)application;
				asyncUI.execute(() ->  m_registerService.getBarcodeScanner().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<BarcodeScanningService, Void>(this, (service) -> 
				{
					// Rechecked after the fetch because deactivateScanPagerBarcode may have
					// cleared the flag while the service was loading.
					if (m_scannerWanted && m_attachToBarcodeScanner == null)
					{
						m_attachToBarcodeScanner = app.attachToBarcodeScanner(action.getNavigation(), this, this::barcodeDetected, service);
					}
					return  null;
				}), Promise.emptyFailureHandler()), null);
			}
		}
	}
	
	/**
	 * Clearing the flag first stops a pending attach from completing. Detaching happens only when
	 * an attach actually took place, and that only happens inside the POS application, so the cast
	 * holds.
	 */
	private void deactivateScanPagerBarcode()
	{
		m_scannerWanted = false;
		if (m_attachToBarcodeScanner != null)
		{
			N4EnforePOSApplication enforePOSApplication = (N4EnforePOSApplication)getAction().getApplication();
			enforePOSApplication.detachFromBarcodeScanner(this, this);
			m_attachToBarcodeScanner= null;
		}
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		// The name field goes in the identity section with initial focus, separate from the other
		// fields, and doubles as the search input for existing customers.
		TextInputFieldWithSuggestions nameInputField = new TextInputFieldWithSuggestions();
		nameInputField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.name.label");
		nameInputField.binding = Bindings.bidiBind(m_cdo, "name");
		nameInputField.searchDelegate = this;

		TextInputField nameIDField = new TextInputField();
		nameIDField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.number.label");
		nameIDField.callToAction = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.number.cta");
		nameIDField.prompt = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.number.prompt");
		nameIDField.binding = Bindings.bidiBind(m_cdo, "customerID");
		
		BooleanInputField trackRevenueField= new BooleanInputField();
		trackRevenueField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.trackRevenue.label");
		// Bound through the CDO's placeholder customer, which the controller creates before this
		// step is shown, so the path has an object to write into.
		trackRevenueField.binding =  Bindings.bidiBind(m_cdo, "placeholderCustomer.trackRevenue");
		
		BooleanInputField formalInvoicField= new BooleanInputField();
		formalInvoicField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.field.requireFormalInvoice.label");
		formalInvoicField.binding =  Bindings.bidiBind(m_cdo, "requiresFormalInvoice");
		
		LightDetailContent result = new LightDetailContent
															(
																Collections.singleton(new InputSection(Collections.singleton(new InputFieldSet(Arrays.asList
																(
																	nameIDField, trackRevenueField, formalInvoicField
																))
			))));
		SimpleIdentitySection nameSection = new SimpleIdentitySection();
		nameSection.field = nameInputField;
		result.identitySection = nameSection;
		result.initialFocusComponent = nameInputField;
		
		// Scanning is offered only when both the register and the factory provide a barcode
		// scanning service.
		if (m_registerService.getBarcodeScanner() != null && N4Factory.getInstance().getBarcodeScanningService() != null)
		{
			activateScanPagerBarcode();
		}

		return result;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		N4ApplicationData appData = N4ApplicationData.getInstance();
		Promise<Void, ?> superResult = appData.setup();
		// Application data is set up first because its device is needed to look up the register
		// service before the base setup runs.
		return superResult.then((v2) -> 
			{
				m_registerService = DeviceHelper.getCashRegisterService(appData.getDevice());
				return super.setup();
			}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Detach before disposing so the scanner no longer calls back into this step.
		deactivateScanPagerBarcode();
		return super.dispose();
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		// Reattaches when the step is shown again, undoing the detach done in suspend.
		if (m_registerService.getBarcodeScanner() != null && N4Factory.getInstance().getBarcodeScanningService() != null)
		{
			activateScanPagerBarcode();
		}
		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		deactivateScanPagerBarcode();
		return super.suspend();
	}
	
	@Override
	public String getSearchItemsListLabel(TextInputField field)
	{
		return I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholderStep.search.label");
	}

	@Override
	public Object getSearchItems(TextInputField field, String value)
	{
		// Suggestions are limited to individual customers and filtered by the typed text.
		AutocompleteScope2 result = new AutocompleteScope2();
		result.setSearchTermFilter(value);
		SearchScopeHelper.configureSearchScopeForTraits(result, Collections.singletonList(SearchTrait.IndividualCustomer));
		return result;
	}

	@Override
	public Promise<String, ?> convertToTarget(TextInputField field, SearchResultObject item)
	{
		// Picking a suggestion ends the flow with that existing individual instead of persisting
		// the placeholder; the promise resolves to null rather than to a text for the field.
		return item.getDisplayObject().getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject, String>(this, (c) -> 
				{
					((N4CreateCustomerFlowController)getGuidedFlowController()).completeFlow((IndividualContact)c);
					return null;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * The scanned value replaces the customer number in the CDO; the barcode type is not used.
	 */
	@Override
	public void barcodeDetected(BarcodeType type, String value)
	{
		((N4CreateCustomerCDO)m_cdo).setCustomerID(value);
	}
}

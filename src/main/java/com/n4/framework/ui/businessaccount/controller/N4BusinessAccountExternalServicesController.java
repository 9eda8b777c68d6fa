/*
 * Loads supplier onboarding endpoints from the registry during setup and shows them as large 3:1
 * cards, one per endpoint; activating a card opens that endpoint's onboarding URL in a popup
 * container. Endpoints are kept only when developer options are on or when their supplier group
 * matches one of the two group constants whose feature-preview flag is on. setup must finish
 * before getContent runs, because getContent hands the list that setup stores to the collection.
 * Both the success and failure paths of setup complete its promise, and the failure path leaves an
 * empty list, so the view always gets a non-null collection.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.registry.internal.info.onboarding.RegistryEndpoints;
import com.n4.framework.marketplace.registry.internal.info.onboarding.SupplierOnboardingInfo;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4Config;

import java.util.List;
import java.util.stream.Collectors;

public class N4BusinessAccountExternalServicesController extends ContentViewController {
	private static final long serialVersionUID = -154543083547137401L;
	
	/**
	 * Group IDs are compared with equals against each endpoint's group ID, both to filter
	 * endpoints in setup and to pick the card image and title in getTemplateConfigForItem.
	 */
	private static final String SUPPLIER_GROUP_LEKKERLAND = "lekkerland";
	private static final String SUPPLIER_GROUP_SERVICEBUND = "servicebund";

	/**
	 * Null until setup's registry call finishes; replaced as a whole on each setup run.
	 */
	private DataList<SupplierOnboardingInfo> m_endpoints;

	public N4BusinessAccountExternalServicesController(String title) {
		this.title = title;
	}

	@Override
	public Promise<Void, ?> setup() {
		final N4BusinessAccountExternalServicesController self = this;

		// Wraps the registry call in a new promise so setup completes with no value in both
		// outcomes; the error callback is never called.
		return new Promise<Void, Void>(new Promise.PromiseExecutor<Void, Void>() {
			@Override
			public void execute(final Promise<Void, Void> p, final Promise.PromiseFunction<Void> callbackComplete, final Promise.PromiseFunction<Void> callbackError) {
				RegistryEndpoints.marketplaceOnboardEndpoints().then(new N4UIControllerPromiseSuccessHandler<>(self, (CommandResult<DataList<SupplierOnboardingInfo>, Void> res) -> {

					// only keep endpoints enabled by developer options or the supplier group's feature preview
					List<SupplierOnboardingInfo> endpoints = res.primaryResult.stream().
							filter(endpoint -> {
								String supplierGroupID = endpoint.getSupplierGroupID();
								// Developer options let every endpoint through; otherwise a group
								// must match a constant whose preview flag is on. For example,
								// group "x" with developer options off matches neither constant
								// and is dropped.
								return N4Config.DEVELOPER_OPTIONS_ENABLED ||
									   (SUPPLIER_GROUP_LEKKERLAND.equals(supplierGroupID) && N4Config.FEATUREPREVIEW_LEKKERLAND) ||	
									   (SUPPLIER_GROUP_SERVICEBUND.equals(supplierGroupID) && N4Config.FEATUREPREVIEW_SERVICEBUND);
							}).
							collect(Collectors.toList());
					m_endpoints = new DataList<>(endpoints);
					
					callbackComplete.call(null);
					return null;
				}), new N4UIControllerPromiseFailureHandler<>(self, (CommandError err) -> {
					// A failed registry call yields an empty list instead of an error, so the
					// screen still opens with no cards.
					m_endpoints = new DataList<>(); 
					callbackComplete.call(null);
					return null;
				}));
			}
			
		});

	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab t) {
		// A single display mode is offered: cards at a 3:1 aspect ratio and large item size.
		final CollectionDisplayModeCards collectionDisplayMode = new CollectionDisplayModeCards();
		collectionDisplayMode.aspectRatio = AspectRatio.RATIO_3_1;
		collectionDisplayMode.itemSize = ItemSize5.L;
		final CollectionDisplayMode[] collectionDisplayModes = {
			collectionDisplayMode
		};

		final CollectionContent collectionContent = new CollectionContent<SupplierOnboardingInfo>();
		collectionContent.delegate = new CollectionContentDelegate<SupplierOnboardingInfo>() {
			@Override
			public void handleItemActivation(CollectionContent<SupplierOnboardingInfo> collectionContent, SupplierOnboardingInfo item) {
				// Every item can be activated, and activation passes the endpoint URL and its
				// group ID to the popup launcher.
				invokeCUWOContainer(item.getOnboardingEndpoint(), item.getSupplierGroupID());
			}

			@Override
			public boolean canActivateItem(CollectionContent<SupplierOnboardingInfo> collectionContent, SupplierOnboardingInfo item) {
				return true;
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<SupplierOnboardingInfo> collectionContent, SupplierOnboardingInfo item) {
				return null;
			}

			@Override
			public TemplateConfig<SupplierOnboardingInfo> getTemplateConfigForItem(CollectionContent<SupplierOnboardingInfo> collectionContent, SupplierOnboardingInfo item, 
					CollectionTemplateUseCase collectionTemplateUseCase) {
				final TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
				
				String supplierGroupID = item.getSupplierGroupID();
				if(SUPPLIER_GROUP_LEKKERLAND.equals(supplierGroupID)) {
					value.setIdentityImageIdentifier("res://images/ExternalServices/Lekkerland.png");
					value.setPrimaryInfo("Lekkerland");
					value.setSecondaryInfo("Onboarding starten");
				}
				else if(SUPPLIER_GROUP_SERVICEBUND.equals(supplierGroupID)) {
					value.setIdentityImageIdentifier("res://images/ExternalServices/ServiceBund.png");
					value.setPrimaryInfo("Service-Bund");
					value.setSecondaryInfo("Onboarding starten");
				}
				else { 
					value.setPrimaryInfo(supplierGroupID);
					value.setSecondaryInfo("Onboarding starten");
				}
				return new TemplateConfig<SupplierOnboardingInfo>(value);
			}	
		};

		collectionContent.displayModes = collectionDisplayModes;
		// Relies on setup having stored m_endpoints.
		collectionContent.setCollection(m_endpoints);
		return collectionContent;
	}
	
	/**
	 * The organization access token is provided to the container before it is shown as a large
	 * popup.
	 */
	private static void invokeCUWOContainer(String invokeUrl, String supplierGroupId) {
		final CUWOContainer containerLauncher = new CUWOContainer(invokeUrl, supplierGroupId);
		containerLauncher.hack_provideOrganizationAccessTokenToCUWO(); 
		containerLauncher.invokeAsPopup(LayerSize.L, false);
	}
}

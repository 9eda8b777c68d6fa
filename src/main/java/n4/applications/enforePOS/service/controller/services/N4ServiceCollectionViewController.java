/*
 * Shows services as cards in two switcher tabs, one for reservation items and one for reservable
 * sales items, grouped by service provider type, with a search field, a service-location filter,
 * an add menu and optional CSV import and export actions. Each getContent call builds a fresh
 * query scope for its tab and stores a consumer that rewrites that scope's lookup filter and
 * location condition and reloads the collection. The search field and the location toolbar both
 * call that consumer, so getContent must run before either fires, and setup must run before
 * getContent because it creates the search field. Search text is remembered per tab in an array
 * indexed by tab position. The card template follows the selected service location: a
 * sales-channel-specific template is fetched once per location and cached, with a plain template
 * as the fallback.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.service.controller.services.createflow.N4CreateServiceGuidedFlow;

public class N4ServiceCollectionViewController extends ContentViewController
		implements CollectionContentDelegate<Service>, EditorDelegate<SelectionEditor<Service, Service>, Service>
{
	/**
	 * Identifiers of the two add-menu options; the trigger handler compares against
	 * ACTIONOPTION_SERVICE only.
	 */
	private static final String ACTIONOPTION_SERVICE = "service";
	private static final String ACTIONOPTION_VARIANTS = "variants";

	/**
	 * Tab identifiers; getContent and createNewService map the sale tab to sales items and any
	 * other tab to non-sales items.
	 */
	private static final String TAB_SALE = "sale";
	private static final String TAB_RES = "res";

	private static final long serialVersionUID = -9010433352492771729L;

	private SearchComponent m_searchComponent;
	private ContentSwitcherTab[] m_contentSwitcherTabs;
	/**
	 * One remembered search term per tab, in the same order as m_contentSwitcherTabs; an entry
	 * stays null until the user types in that tab.
	 */
	private String[] m_generalLookupFilters;
	/**
	 * Assigned by each getContent call and bound to that call's scope; it is null until getContent
	 * has run.
	 */
	private Consumer<String> m_scopeChangeConsumer;
	/**
	 * Maps a service location ID to its sales-channel template; entries are added by
	 * updateTemplateConfig's async fetch and never removed.
	 */
	private Map<String, TemplateConfig<Service>> m_serviceLocationTemplateConfigs;

	/**
	 * Null means no location is selected, so the scope gets no location condition and the default
	 * template is used.
	 */
	private PDORef<ServiceLocation> m_selectedServiceLocation;
	private static final TemplateConfig<Service> TEMPLATE_CONFIG_WITHOUT_SERVICELOCATION = new TemplateConfig<Service>("SalesItem");
	private TemplateConfig<Service> m_templateConfig = TEMPLATE_CONFIG_WITHOUT_SERVICELOCATION;

	public N4ServiceCollectionViewController() {
		title = I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.tab");

		PrimaryActionOption service = new PrimaryActionOption();
		service.label = I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.addService.action");
		service.icon = "addservice";
		service.identifier = ACTIONOPTION_SERVICE;

		PrimaryActionOption variants = new PrimaryActionOption();
		variants.label = I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.addVariantRoot.action");
		variants.icon = "addservicewithvariants";
		variants.identifier = ACTIONOPTION_VARIANTS;

		MultiOptionPrimaryAction add = new MultiOptionPrimaryAction();
		add.label = I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.primary.action");
		add.icon = "add";
		add.options = new PrimaryActionOption[] { service, variants };
		add.isAddAction = true;
		// Any option other than ACTIONOPTION_SERVICE, which here means the variants option,
		// creates a variant root.
		add.onTriggered.add((context, item) -> {
			createNewService(ACTIONOPTION_SERVICE.equals(item.identifier) ? ResourceClassType.RESOURCE : ResourceClassType.VARIANT_ROOT);
		});

		List<ActionItem> actionItems = new ArrayList<>();
		// Import items need both the preview flag and a file chooser from the factory; export
		// items depend only on the export beta flag, so the menu can hold zero to four items in
		// the order import services, export services, import mapping, export mapping.
		boolean featureImportExport = N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null;

		if (featureImportExport)
		{
			ActionItem importServices = new ActionItem();
			importServices.title = I18N.translate("n4.applications.enforePOS.service.services.list.action.importServices");
			importServices.icon = "import";
			importServices.onTriggered.add(source -> presentServicesImportCSVGuidedFlowController());
			actionItems.add(importServices);
		}

		if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
		{
			ActionItem exportServices = new ActionItem();
			exportServices.title = I18N.translate("n4.applications.enforePOS.service.services.list.action.exportServices");
			exportServices.icon = "export";
			exportServices.onTriggered.add(source -> exportServices(getAction()));
			actionItems.add(exportServices);
		}

		if (featureImportExport)
		{
			ActionItem importSalesChannelMapping = new ActionItem();
			importSalesChannelMapping.title = I18N.translate("n4.applications.enforePOS.list.action.importSalesChannelsMapping");
			importSalesChannelMapping.icon = "import";
			importSalesChannelMapping.onTriggered.add(source -> presentSalesChannelsMappingImportCsvUI());
			actionItems.add(importSalesChannelMapping);
		}

		if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
		{
			ActionItem exportSalesChannelMapping = new ActionItem();
			exportSalesChannelMapping.title = I18N.translate("n4.applications.enforePOS.list.action.exportSalesChannelsMapping");
			exportSalesChannelMapping.icon = "export";
			exportSalesChannelMapping.onTriggered.add(source -> exportSalesChannelsMapping(getAction()));
			actionItems.add(exportSalesChannelMapping);
		}

		StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		otherActionsProvider.actions = actionItems.toArray(new ActionItem[actionItems.size()]);

		actionMenu = new ActionMenu();
		actionMenu.primaryAction = add;
		actionMenu.otherActionsProvider = otherActionsProvider;

		// The order of this array fixes the indexes used for m_generalLookupFilters: reservation
		// items at 0, sales items at 1.
		m_contentSwitcherTabs = new ContentSwitcherTab[] {
			new ContentSwitcherTab(TAB_RES, null, null, I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.contentswitcher.reservationItems.tab")),
			new ContentSwitcherTab(TAB_SALE, null, null, I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.contentswitcher.reservableSalesItems.tab"))
		};
		contentSwitcher = new ContentSwitcher(m_contentSwitcherTabs);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		// Sized to the tab count so each tab has its own search slot.
		m_generalLookupFilters = new String[m_contentSwitcherTabs.length];
		m_serviceLocationTemplateConfigs = new HashMap<>();
	}

	/**
	 * Walks the tabs in order and returns the position of the matching identifier, so TAB_SALE
	 * gives 1; an unknown identifier falls back to 0 and shares the first tab's slot instead of
	 * throwing.
	 */
	private int getGeneralLookupFilterIndex(String tabIdentifier)
	{
		int i = 0;
		for (ContentSwitcherTab tab : m_contentSwitcherTabs)
		{
			if (tab.identifier.equals(tabIdentifier))
			{
				return i;
			}
			i++;
		}
		return 0;
	}

	private Toolbar createHeaderToolbar()
	{
		String ctaText = I18N.translate("n4.applications.enforePOS.actions.service.services.search.cta");
		SearchComponent search = new SearchComponent();
		search.onSearchTermChanged.add((sender, newText, cause) -> {
			// Only changes caused by user interaction are stored for the current tab and applied
			// to its scope; changes with any other cause are ignored.
			if (UIEventCause.USER_INTERACTION == cause)
			{
				m_generalLookupFilters[getGeneralLookupFilterIndex(contentSwitcher.getCurrentTab().identifier)] = newText;
				m_scopeChangeConsumer.accept(newText);
			}
		});
		search.callToAction = ctaText;
		m_searchComponent = search;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(search) });
		return toolbar;
	}

	private void presentServicesImportCSVGuidedFlowController()
	{
		// The navigation is read before the 100 ms delay, and the popup is then built and shown on
		// the UI thread.
		Navigation navigation = getAction().getNavigation();
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
			N4ServicesImportCSVGuidedFlowController importServices = new N4ServicesImportCSVGuidedFlowController("n4.applications.enforePOS.service.services.flow.guidedFlowController.title",
					"n4.applications.enforePOS.service.services.flow.success.message.count"
			);
			navigation.presentAsPopup(importServices, null, false);
		});
	}

	private static void exportServices(ActionBase action)
	{
		// Exports only enabled, non-internal plain resources, so variant roots are left out,
		// sorted by name.
		ServiceAllServicesScope exportScope = new ServiceAllServicesScope();
		exportScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE);
		exportScope.conditionsIsDisabled = Boolean.FALSE;
		exportScope.conditionsIsInternal = Boolean.FALSE;
		exportScope.addSort("name", SortOrder.ASCENDING);

		N4CSVExporterUI.export(
				action,
				I18N.translate("n4.applications.enforePOS.service.services.export.services"),
				Service.getN4URI(),
				exportScope.getTransportObject(),
				"service"
		);
	}

	private void presentSalesChannelsMappingImportCsvUI()
	{
		Navigation navigation = getAction().getNavigation();
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
			N4CommonImportCSVGuidedFlowController controller = new N4CommonImportCSVGuidedFlowController(
					"n4.applications.enforePOS.services.import.channelmapping.services.flow.guidedFlowController.title",
					"n4.applications.enforePOS.channelmapping.export.flow.success.message.count",
					"n4.applications.enforePOS.services.import.channelmapping.services.subject",
					"soldOn",
					Service.getN4URI()
			);
			navigation.presentAsPopup(controller, null, false);
		});
	}

	private static void exportSalesChannelsMapping(ActionBase action)
	{
		// Unlike exportServices, this scope sets no class-type condition, so the export is not
		// limited to plain resources.
		ServiceAllServicesScope exportScope = new ServiceAllServicesScope();
		exportScope.conditionsIsDisabled = Boolean.FALSE;
		exportScope.conditionsIsInternal = Boolean.FALSE;
		exportScope.addSort("name", SortOrder.ASCENDING);

		// Sixteen entries forming eight pairs, each a column header followed by the field key it
		// is read from.
		String[] fieldKeys = new String[] {
				"Service ID",
				"resourceID",
				"Resource Name",
				"resourceName",
				"Sales Channel Name",
				"salesChannelName",
				"Sales Channel ID",
				"salesChannelID",
				"Price per Unit",
				"pricePerUnit",
				"Take Away Price Per Unit",
				"takeAwayPricePerUnit",
				"Currency",
				"currency",
				"Provided on Service Location",
				"providedOnServiceLocation"
		};

		N4CSVExporterUI.export(
				action,
				I18N.translate("n4.applications.enforePOS.services.export.channelmapping.services.subject"),
				Service.getN4URI(),
				exportScope.getTransportObject(),
				fieldKeys,
				"salesChannelMapping"
		);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities context, ContentSwitcherTab tab)
	{
		// A new scope is made on every call, and the consumer below captures it, so later search
		// or location changes modify this tab's scope.
		ServiceAllServicesScope scope = new ServiceAllServicesScope();
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
		// The sale tab lists sales items; every other tab, including the reservation tab, lists
		// services that are not sales items.
		scope.conditionsIsSalesItem = TAB_SALE.equals(tab.identifier) ? Boolean.TRUE : Boolean.FALSE;
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.groupBy = new GroupByConfiguration("serviceProviderType");
		// Results are grouped by provider type, with up to 30 items in each group.
		scope.itemLimitPerGroup = 30;
		scope.addSort("name");
		// Together with the class-type condition, this leaves only plain resources and variant
		// roots, with no individual variants.
		scope.setExcludeVariantsFilter(Boolean.TRUE);

		// Puts the tab's remembered term back into the shared search field, so switching tabs
		// restores each tab's own text.
		String newText = m_generalLookupFilters[getGeneralLookupFilterIndex(tab.identifier)];
		m_searchComponent.setSearchTerm(newText);

		CollectionContent<Service> collectionContent = new CollectionContent<>();
		collectionContent.delegate = this;
		collectionContent.setEnableScopeChangeNotifications(true);
		CollectionDisplayModeCards<Service> displayModeCards = new CollectionDisplayModeCards<>();
		displayModeCards.itemSize = ItemSize5.XL;
		displayModeCards.aspectRatio = AspectRatio.RATIO_9_2;
		collectionContent.displayModes = new CollectionDisplayMode[] { displayModeCards };

		// Empty or null text clears the lookup filter; the location condition is rebuilt from the
		// current selection on every call, and setCollection reloads the cards.
		m_scopeChangeConsumer = text -> {
			if (!StringHelper.isEmpty(text))
			{
				scope.setGeneralLookupFilter(text);
			}
			else
			{
				scope.setGeneralLookupFilter();
			}
			scope.conditionsServiceLocation = (m_selectedServiceLocation != null ? Collections.singletonList(m_selectedServiceLocation) : null);
			collectionContent.setCollection(scope);
		};
		// Applies the restored term and the current location right away, so the first load is
		// already filtered.
		m_scopeChangeConsumer.accept(newText);

		return collectionContent;
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
	{
		// The helper may return no group; in that case null is returned and no location filter
		// appears. On selection, the template is updated first and then the current search text is
		// applied again with the new location.
		ToolbarComponentGroup group = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"), serviceLocationRef -> {
			m_selectedServiceLocation = serviceLocationRef;
			updateTemplateConfig();
			m_scopeChangeConsumer.accept(m_searchComponent.getSearchTerm());
		});
		return group != null ? Collections.<AbstractToolbarElement>singleton(group) : null;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Removes any toolbar left from an earlier setup so repeated setups do not stack search
		// bars.
		if (getHeaderArea().getNumberOfToolbars() > 0)
		{
			getHeaderArea().removeAllToolbars();
		}

		getHeaderArea().addToolbar(createHeaderToolbar());

		N4ApplicationData appData = N4ApplicationData.getInstance();
		// Once the application data is ready, the location selection starts from the application's
		// service location and the matching template is chosen; failures are passed to the empty
		// handler.
		return appData.setup().then(result -> {
			m_selectedServiceLocation = appData.getServiceLocationRef();
			updateTemplateConfig();
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		m_searchComponent = null;
		m_contentSwitcherTabs = null;
		return Promise.when(null);
	}

	private void createNewService(ResourceClassType classType)
	{
		// The create action resolves with the new service's sales-item flag; a null result leaves
		// the tab unchanged.
		new N4CreateServiceAction(classType).invoke(getAction().getNavigation()).then(new N4UIControllerPromiseSuccessHandler<>(this, isSalesItem -> {
			if (isSalesItem != null)
			{
				String currentTabIdentifier = contentSwitcher.getCurrentTab().identifier;
				String tabIdentifier = isSalesItem.booleanValue() ? TAB_SALE : TAB_RES;
				// Switches only when the new service belongs to the other tab, looking up the tab
				// object by identifier.
				if (!StringHelper.equals(tabIdentifier, currentTabIdentifier))
				{
					for (ContentSwitcherTab tab : m_contentSwitcherTabs)
					{
						if (tabIdentifier.equals(tab.identifier))
						{
							contentSwitcher.switchToTab(tab);
							break;
						}
					}
				}
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public void handleItemActivation(CollectionContent<Service> sender, Service item)
	{
		// Opens the item's details in the current navigation layer.
		N4ServiceDetailsAction action = new N4ServiceDetailsAction(item.getServiceDOReference(false));
		action.invokeInSameLayer();
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Service> sender, Service item)
	{
		// Adding items straight from the collection does nothing here and resolves at once.
		return Promise.when(null);
	}

	@Override
	public String getGroupLabel(CollectionContent<Service> collection, Object group)
	{
		String label;
		// Groups come from the serviceProviderType grouping; any group value that is not a
		// ServiceProviderType, null included, gets the translated empty-group label.
		if (group instanceof ServiceProviderType)
		{
			label = ((ServiceProviderType) group).getLocalizedString();
		}
		else
		{
			label = I18N.translate("n4.applications.enforePOS.actions.service.services.groupValue.empty");
		}
		return label;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<Service> sender, Service item)
	{
		ActionItem deleteAction = new ActionItem();
		deleteAction.icon = "delete";
		deleteAction.destructive = true;
		deleteAction.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
		// Deletion goes through the resource helper, which receives both the action and the item.
		deleteAction.onTriggered.add(src -> N4ResourceUIHelper.deleteResourceWithQuery(getAction(), item));

		ActionItem duplicateAction = new ActionItem();
		duplicateAction.icon = "clone";
		duplicateAction.title = I18N.translate("n4.applications.enforePOS.actions.service.services.action.duplicate");
		duplicateAction.onTriggered.add(src -> {
			// Duplicating opens the create flow pre-filled from the item, with the same class type
			// and sales-item flag; a null flag counts as false.
			N4CreateServiceGuidedFlow guidedFlow = new N4CreateServiceGuidedFlow(item.getClassType(), Boolean.TRUE.equals(item.getIsSalesItem()), item);
			getAction().getNavigation().presentAsPopup(guidedFlow, LayerSize.M, false);
		});

		return new ActionItem[] { deleteAction, duplicateAction };
	}

	@Override
	public Promise<Service, ?> confirm(SelectionEditor<Service, Service> sender)
	{
		// Confirming resolves with the editor's current value unchanged.
		return Promise.when(sender.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<Service, Service> sender)
	{
		return Promise.when(null);
	}

	@Override
	public boolean canActivateItem(CollectionContent<Service> sender, Service item)
	{
		return true; // all items can be activated
	}

	@Override
	public boolean canConfirm(SelectionEditor<Service, Service> sender)
	{
		return true; // always confirmable
	}

	@Override
	public TemplateConfig<Service> getTemplateConfigForItem(CollectionContent<Service> sender, Service item, CollectionTemplateUseCase useCase)
	{
		// Every card gets the same template, which depends only on the selected service location.
		return m_templateConfig;
	}

	private void updateTemplateConfig()
	{
		// Resetting first means a location with no cached entry shows the default template until
		// its fetch succeeds.
		m_templateConfig = TEMPLATE_CONFIG_WITHOUT_SERVICELOCATION;

		if (m_selectedServiceLocation != null)
		{
			final String serviceLocationId = m_selectedServiceLocation.getID();
			if (m_serviceLocationTemplateConfigs.containsKey(serviceLocationId))
			{
				m_templateConfig = m_serviceLocationTemplateConfigs.get(serviceLocationId);
			}
			else
			{
				// Fetches only the first internal sales channel linked to the selected location.
				InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
				scope.conditionsLocations = Collections.singletonList(m_selectedServiceLocation);

				DataSource<InternalSalesChannel> dataSource = scope.createDataSource();
				dataSource.fetchRange(0, 1).then(new N4UIControllerPromiseSuccessHandler<>(this, r -> {
					InternalSalesChannel salesChannel = r.source.get(0);
					// A null channel leaves the default in place and caches nothing, so the next
					// selection of that location fetches again.
					if (salesChannel != null)
					{
						TemplateConfig<Service> templateConfig = new TemplateConfig<>(String.format("SalesItem_%s", salesChannel.getID()));
						// The result is cached even if the user has since moved to another
						// location.
						m_serviceLocationTemplateConfigs.put(serviceLocationId, templateConfig);

						// The template is applied only if the same location is still selected. For
						// example, if A is selected and then B before A's fetch returns, A's
						// template is cached but B's stays active.
						if (m_selectedServiceLocation != null && m_selectedServiceLocation.getID().equals(serviceLocationId))
						{
							m_templateConfig = templateConfig;
						}
					}
					return null;
				}), Promise.emptyFailureHandler());
			}
		}
	}
}

/*
 * Shows enabled, non-internal people as large cards sorted by name, and reloads the list whenever
 * the user types a search term or picks a service location. setup installs the search toolbar and
 * takes the initial location from application data. getContent then builds the query and the
 * collection, and stores a consumer that applies the current term and location to that query and
 * reloads it. The search handler and the location toolbar callback both go through that consumer,
 * so getContent must run before either one fires. The action menu offers a create popup plus
 * import and export entries gated by feature flags, and activating a card opens that person's
 * details in the same layer.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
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
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow.N4CreatePeopleAction;

public class N4PeopleCollectionViewController extends ContentViewController implements CollectionContentDelegate<HumanResource> {

	private static final long serialVersionUID = 6051640215096053048L;
	/**
	 * Last term the user typed. It is kept so that getContent can put it back into the search
	 * field and apply it to a new query.
	 */
	private String m_generalLookupFilter;
	/**
	 * Set in getContent and cleared in dispose. Accepting a term rewrites the query's lookup and
	 * location conditions and reloads the collection.
	 */
	private Consumer<String> m_scopeChangeConsumer;
	private SearchComponent m_searchComponent;
	/**
	 * Location filter, where null means the query has no location condition. setup seeds it and
	 * the location toolbar callback replaces it.
	 */
	private PDORef<ServiceLocation> m_selectedServiceLocation;
	/**
	 * A single template instance that is returned for every card, whatever the item or use case.
	 */
	private TemplateConfig<HumanResource> m_templateConfig;
	
	
	/**
	 * Builds the action menu: a primary create action that opens the create flow as a medium
	 * popup, and an overflow list of import and export entries.
	 */
	public N4PeopleCollectionViewController() {
		title = I18N.translate("n4.applications.enforePOS.service.peopleCollection.title");

		PlainPrimaryAction action = new PlainPrimaryAction();
		action.label = I18N.translate("n4.applications.enforePOS.service.peopleCollection.create.action");
		action.icon = "add";
		action.isAddAction = true;
		
		action.onTriggered.add(event -> {
			new N4CreatePeopleAction().invokeAsPopup(LayerSize.M, false);
		});
		
		List<ActionItem> actionList = new ArrayList<>();
		// Import entries need both the feature flag and a file chooser from the factory. If either
		// is missing, neither import entry is added.
		final boolean displayImportButton = N4Config.FEATUREPREVIEW_IMPORTEXPORT  && N4Factory.getInstance().getFileChooser() != null;
		
		// Entries go in the order import people, export people, import mapping, export mapping,
		// each only when its flag allows, so the overflow list holds zero to four items.
		if (displayImportButton) {
			ActionItem importAction = new ActionItem();
			importAction.title = I18N.translate("n4.applications.enforePOS.service.peopleCollection.list.action.importPeople");
			importAction.icon = "import";
			
			importAction.onTriggered.add(event -> {
				presentPeopleImportCSVGuidedFlowController();
			});
			
			actionList.add(importAction);
		}
		
		if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
			ActionItem exportAction = new ActionItem();
			exportAction.title = I18N.translate("n4.applications.enforePOS.service.peopleCollection.list.action.exportPeople");
			exportAction.icon = "export";
			
			exportAction.onTriggered.add(event -> {
				exportPeople(getAction());
			});
			
			actionList.add(exportAction);
		}
		
		if (displayImportButton) {
			ActionItem importSalesChannelMappingAction = new ActionItem();
			importSalesChannelMappingAction.title = I18N.translate("n4.applications.enforePOS.list.action.importSalesChannelsMapping");
			importSalesChannelMappingAction.icon = "import";
			importSalesChannelMappingAction.onTriggered.add(event -> {
				presentSalesChannelsMappingImportCsvUI();
			});
			
			actionList.add(importSalesChannelMappingAction);
		}
		
		if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
			ActionItem exportSalesChannelMappingAction = new ActionItem();
			exportSalesChannelMappingAction.title = I18N.translate("n4.applications.enforePOS.list.action.exportSalesChannelsMapping");
			exportSalesChannelMappingAction.icon = "export";
			exportSalesChannelMappingAction.onTriggered.add(event -> {
				exportSalesChannelsMapping(getAction());
			});
			
			actionList.add(exportSalesChannelMappingAction);
		}
		
		final StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		// If every flag is off, the provider gets an empty array.
		otherActionsProvider.actions = actionList.toArray(new ActionItem[actionList.size()]);
		
		this.actionMenu = new ActionMenu();
		actionMenu.primaryAction = action;
		actionMenu.otherActionsProvider = otherActionsProvider;
		
		m_templateConfig = new TemplateConfig<>("People");
	}
	
	/**
	 * Creates the search field shown in the header area.
	 */
	private Toolbar createHeaderToolbar() {
		final String callToAction = I18N.translate("n4.applications.enforePOS.service.peopleCollection.search.cta");

		final SearchComponent component = new SearchComponent();	
		component.onSearchTermChanged.add((searchComponent, searchTerm, reason) -> {
			// Only changes caused by user interaction are stored and pushed through the scope
			// consumer. Changes with any other cause leave the filter and the collection as they
			// are.
			if (UIEventCause.USER_INTERACTION == reason) {
				m_generalLookupFilter = searchTerm;
				m_scopeChangeConsumer.accept(m_generalLookupFilter);
			}
		});
		component.callToAction = callToAction;

		// Kept so that getContent can write the saved term back into the field.
		m_searchComponent = component;
		return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(component) });
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab) {
		// Each call builds a new query limited to enabled, non-internal resources and sorted by
		// name.
		final HumanResourceAllHumanResourcesScope resourcesScope = new HumanResourceAllHumanResourcesScope();
		resourcesScope.conditionsIsDisabled = Boolean.FALSE;
		resourcesScope.conditionsIsInternal = Boolean.FALSE;
		resourcesScope.addSort("name");
		m_searchComponent.setSearchTerm(m_generalLookupFilter);
		final CollectionContent<HumanResource> content = new CollectionContent<>();
		content.delegate = this;
		content.setEnableScopeChangeNotifications(true);

		final CollectionDisplayModeCards<HumanResource> modeCards = new CollectionDisplayModeCards<>();
		modeCards.itemSize = ItemSize5.L;

		content.displayModes = new CollectionDisplayMode[] { modeCards };


		// The consumer captures this call's query and content, so later search or location changes
		// modify and reload these same instances. An empty or null term clears the lookup filter
		// instead of setting an empty one.
		m_scopeChangeConsumer = (String searchTerm) -> {
			if (!StringHelper.isEmpty(searchTerm)) {
				resourcesScope.setGeneralLookupFilter(searchTerm);
			} else {
				resourcesScope.setGeneralLookupFilter();
			}
			
			// A null location removes the location condition. A set location restricts the query
			// to that single location.
			final PDORef<ServiceLocation> toSet = m_selectedServiceLocation;
			resourcesScope.conditionsServiceLocation = (toSet != null) ? Collections.singletonList(toSet) : null;
			content.setCollection(resourcesScope);
		};

		// Applies the current term and location once, so the collection is set before the content
		// is returned.
		m_scopeChangeConsumer.accept(m_generalLookupFilter);

		return content;
	}

	
	/**
	 * Opens the people CSV import flow as a popup after a 100 ms delay on the UI thread. The
	 * navigation comes from this controller's action before the delay and is used inside the
	 * delayed callback.
	 */
	private void presentPeopleImportCSVGuidedFlowController() {
		final Navigation navigation = this.getAction().getNavigation();
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			final N4PeopleImportCSVGuidedFlowController guidedFlowController = new N4PeopleImportCSVGuidedFlowController(
					"n4.applications.enforePOS.service.peopleCollection.flow.guidedFlowController.title",
					"n4.applications.enforePOS.service.peopleCollection.flow.success.message.count");
			navigation.presentAsPopup(guidedFlowController, null, false);
		});
	}
	
	/**
	 * Builds its own query with the list's disabled, internal and name conditions, so the export
	 * ignores the current search term and location filter.
	 */
	private static void exportPeople(final ActionBase action) {
		final HumanResourceAllHumanResourcesScope resourcesScope = new HumanResourceAllHumanResourcesScope();
		resourcesScope.conditionsIsDisabled = Boolean.FALSE;
		resourcesScope.conditionsIsInternal = Boolean.FALSE;
		resourcesScope.addSort("name", SortOrder.ASCENDING);
		
		// Pairs of column header and column code
		final String[] columnsForExport = { "Provider ID", "providerID", "Provider Name", "providerName", "Service ID", "serviceID",
				"Service Name", "serviceName" };

		final String subject = I18N.translate("n4.applications.enforePOS.service.peopleCollection.export.subject.people");
		// The last argument names the export kind; the mapping export passes a different value.
		N4CSVExporterUI.export(action, subject, HumanResource.getN4URI(), resourcesScope.getTransportObject(), columnsForExport, "provider");
	}
	
	/**
	 * Same delayed popup pattern as the people import, but uses the common import flow set up with
	 * the soldOn field and the human resource type.
	 */
	private void presentSalesChannelsMappingImportCsvUI() {
		final Navigation navigation = this.getAction().getNavigation();
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			final N4CommonImportCSVGuidedFlowController guidedFlowController = new N4CommonImportCSVGuidedFlowController(
					"n4.applications.enforePOS.services.import.channelmapping.people.flow.guidedFlowController.title",
					"n4.applications.enforePOS.channelmapping.export.flow.success.message.count",
					"n4.applications.enforePOS.services.import.channelmapping.people.subject",
					"soldOn",
					HumanResource.getN4URI());
			navigation.presentAsPopup(guidedFlowController, null, false);
		});
	}
	
	/**
	 * Uses the same enabled, non-internal, name-sorted query as exportPeople, but writes five
	 * sales channel mapping columns.
	 */
	private static void exportSalesChannelsMapping(final ActionBase action) {
		final HumanResourceAllHumanResourcesScope resourcesScope = new HumanResourceAllHumanResourcesScope();
		resourcesScope.conditionsIsDisabled = Boolean.FALSE;
		resourcesScope.conditionsIsInternal = Boolean.FALSE;
		resourcesScope.addSort("name", SortOrder.ASCENDING);
	
		// Pairs of column header and column code
		final String[] columnsForScExport = { "Person ID", "resourceID", "Resource Name", "resourceName", "Sales Channel Name",
				"salesChannelName", "Sales Channel ID", "salesChannelID", "Provided on Service Location",
				"providedOnServiceLocation" };

		final String subject = I18N.translate("n4.applications.enforePOS.services.export.channelmapping.people.subject");
		N4CSVExporterUI.export(action, subject, HumanResource.getN4URI(), resourcesScope.getTransportObject(), columnsForScExport, "salesChannelMapping");
	}
	
	/**
	 * Supplies the location picker, bound both ways to the selectedServiceLocation property. On a
	 * change it stores the location and runs the consumer with the current search term.
	 */
	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		final ToolbarComponentGroup group = N4ServiceLocationFilterToolbarHelper
				.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"), (serviceLocation) -> {
					m_selectedServiceLocation = serviceLocation;
					m_scopeChangeConsumer.accept(m_generalLookupFilter);
				});

		// Returns null instead of an empty collection when the helper gives no group.
		return (group != null) ? Collections.singleton(group) : null;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Clears toolbars left by an earlier setup so that repeated calls do not stack search
		// toolbars.
		if (getHeaderArea().getNumberOfToolbars() > 0) {
			getHeaderArea().removeAllToolbars();
		}
		getHeaderArea().addToolbar(createHeaderToolbar());
		final N4ApplicationData n4ApplicationData = N4ApplicationData.getInstance();
		// Completes once application data is set up. The location it reports becomes the initial
		// filter that the first getContent applies.
		return n4ApplicationData.setup().then((result) -> {
			m_selectedServiceLocation = n4ApplicationData.getServiceLocationRef();
			return null;
		} , Promise.emptyFailureHandler());
	}
	
	
	@Override
	public Promise<Void, ?> dispose() {
		// Releases the captured query and content. Any callback that fires after this point would
		// find no consumer.
		m_scopeChangeConsumer = null;
		return Promise.when(null);
	}


	@Override
	public TemplateConfig<HumanResource> getTemplateConfigForItem(CollectionContent<HumanResource> collectionContent, HumanResource humanResource, CollectionTemplateUseCase useCase) {
		return m_templateConfig;
	}

	@Override
	public void handleItemActivation(CollectionContent<HumanResource> collectionContent, HumanResource humanResource) {
		// The reference is resolved later, in the details action's restore.
		new N4PeopleDetailsAction(humanResource.getHumanResourceDOReference(false)).invokeInSameLayer();
	}
	
	@Override
	public boolean canActivateItem(CollectionContent<HumanResource> collectionContent, HumanResource humanResource) {
		return true;
	}
	
	@Override
	public ActionItem[] getContextMenu(CollectionContent<HumanResource> content, HumanResource humanResource) {
		// Resources linked to a staff contact get no context menu. All others get one destructive
		// delete entry that passes the resource to N4ResourceUIHelper.deleteResourceWithQuery.
		if (humanResource.getStaffContact() != null) {
			return null;
		}
		
		ActionItem action = new ActionItem();
		action.icon = "delete";
		action.destructive = true;
		action.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");

		action.onTriggered.add(event -> {
			N4ResourceUIHelper.deleteResourceWithQuery(getAction(), humanResource);
		});
		
		return new ActionItem[] {
			action
		};

	}
	
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<HumanResource> content, HumanResource humanResource) {
		return Promise.when(null);
	}
}

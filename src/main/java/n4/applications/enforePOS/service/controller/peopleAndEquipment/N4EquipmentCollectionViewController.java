/*
 * Shows equipment resources as a name-sorted card collection, with a search toolbar in the header,
 * a service-location filter at the top right, and create, import and export actions. getContent
 * builds the query scope and stores a consumer that rewrites the scope's lookup filter and
 * service-location condition, then hands the scope back to the collection. The search field and
 * the location filter both re-run that consumer with the latest search term. setup has to run
 * before getContent, because setup creates the search component that getContent writes the term
 * into, and it also seeds the default service location from application data.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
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
import n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow.N4CreateEquipmentAction;
import n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow.N4CreatePeopleAndEquipmentGuidedFlow;

/**
 * The controller is its own collection delegate, so the template, activation, context-menu and add
 * callbacks below are answered here.
 */
public class N4EquipmentCollectionViewController extends ContentViewController implements CollectionContentDelegate<TimeBasedResource>
{

    private static final long serialVersionUID = -659808022845671807L;


    /**
     * Builds the title, the primary create action and the overflow menu. Overflow items are
     * appended in the order the flags are checked: equipment import, equipment export,
     * channel-mapping import, channel-mapping export. With both flags on there are four items;
     * with only the export beta flag there are just the two export items.
     */
    public N4EquipmentCollectionViewController()
    {
        this.title = I18N.translate("n4.applications.enforePOS.service.equipmentCollection.title");

        PlainPrimaryAction createAction = new PlainPrimaryAction();
        createAction.label = I18N.translate("n4.applications.enforePOS.service.equipmentCollection.create.action");
        createAction.icon = "add";
        createAction.isAddAction = true;
        // The create action opens the equipment creation flow as a medium-sized popup.
        createAction.onTriggered.add(actionItem -> new N4CreateEquipmentAction().invokeAsPopup(LayerSize.M, false));

        // adding import and export action
        List<ActionItem> otherActionItems = new ArrayList<>();
        // Import needs both the feature flag and a file chooser from the factory, so a platform
        // without a chooser never shows the import items.
        boolean isImportEnabled = N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null;
        if (isImportEnabled)
        {
            ActionItem actionItem = new ActionItem();
            actionItem.title = I18N.translate("n4.applications.enforePOS.service.equipmentCollection.list.action.importEquipment");
            actionItem.icon = "import";
            actionItem.onTriggered.add(actionItem2 -> {
                this.presentEquipmentImportCSVGuidedFlowController();
            });
            otherActionItems.add(actionItem);
        }

        if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
        {
            ActionItem actionItem = new ActionItem();
            actionItem.title = I18N.translate("n4.applications.enforePOS.service.equipmentCollection.list.action.exportEquipment");
            actionItem.icon = "export";
            actionItem.onTriggered.add(actionItem2 -> {
                // getAction is resolved when the item is triggered, not when the controller is
                // built.
                exportEquipment(this.getAction());
            });
            otherActionItems.add(actionItem);
        }

        if (isImportEnabled)
        {
            ActionItem actionItem = new ActionItem();
            actionItem.title = I18N.translate("n4.applications.enforePOS.list.action.importSalesChannelsMapping");
            actionItem.icon = "import";
            actionItem.onTriggered.add(actionItem2 -> {
                this.presentSalesChannelsMappingImportCsvUI();
            });
            otherActionItems.add(actionItem);
        }

        if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
        {
            ActionItem actionItem = new ActionItem();
            actionItem.title = I18N.translate("n4.applications.enforePOS.list.action.exportSalesChannelsMapping");
            actionItem.icon = "export";
            actionItem.onTriggered.add(actionItem2 -> {
                exportSalesChannelsMapping(this.getAction());
            });
            otherActionItems.add(actionItem);
        }

        // set other actions provider
        StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
        // If neither flag is set, the list is empty and the provider gets an empty array rather
        // than null.
        otherActionsProvider.actions = otherActionItems.toArray(new ActionItem[otherActionItems.size()]);

        // create action menu
        this.actionMenu = new ActionMenu();
        this.actionMenu.primaryAction = createAction;
        this.actionMenu.otherActionsProvider = otherActionsProvider;

        // create template config
        this.m_templateConfig = new TemplateConfig<TimeBasedResource>("Equipment");
    }

    /**
     * Assigned only by createHeaderToolbar (run from setup) and read by getContent to restore the
     * current search term.
     */
    private SearchComponent m_searchComponent;

    /**
     * Builds a one-group toolbar holding a fresh search component and records that component in
     * m_searchComponent.
     */
    private Toolbar createHeaderToolbar()
    {
        String callToAction = I18N.translate("n4.applications.enforePOS.service.equipmentCollection.search.cta");
        SearchComponent searchComponent = new SearchComponent();
        searchComponent.onSearchTermChanged.add((searchComponent1, searchTerm, eventCause) -> {
            // Only user edits update the stored term and requery; term changes with any other
            // cause are ignored.
            if (UIEventCause.USER_INTERACTION == eventCause)
            {
                this.m_generalLookupFilter = searchTerm;
                this.m_scopeChangeConsumer.accept(this.m_generalLookupFilter);
            }
        });
        searchComponent.callToAction = callToAction;
        this.m_searchComponent = searchComponent;
        return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent) });
    }

    /**
     * Built by getContent around that call's scope and collection, invoked by search and location
     * changes, and cleared by dispose.
     */
    private Consumer<String> m_scopeChangeConsumer;
    /**
     * Last user-entered search term, kept across getContent calls so rebuilt content starts with
     * the same search.
     */
    private String m_generalLookupFilter;
    private TemplateConfig<TimeBasedResource> m_templateConfig;
    /**
     * Null means no service-location condition is applied to the query.
     */
    private PDORef<ServiceLocation> m_selectedServiceLocation;

    /**
     * Each call builds a new scope and collection, then replaces m_scopeChangeConsumer so later
     * search or location changes act on this collection.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
        // Both conditions are set to false on the scope; the same pair is repeated in both export
        // methods.
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsIsInternal = Boolean.FALSE;
        scope.addSort("name");
        // Pushes the stored term back into the search component, which setup may have just
        // recreated.
        this.m_searchComponent.setSearchTerm(this.m_generalLookupFilter);

        CollectionContent<TimeBasedResource> collection = new CollectionContent<>();
        collection.delegate = this;
        collection.setEnableScopeChangeNotifications(true);

        CollectionDisplayModeCards collectionDisplayModeCards = new CollectionDisplayModeCards<TimeBasedResource>();
        collectionDisplayModeCards.itemSize = ItemSize5.L;

        collection.displayModes = new CollectionDisplayMode[] { collectionDisplayModeCards };
        // Example: filter "drill" with a selected location sets the lookup filter to "drill" and
        // the location condition to a one-element list; an empty or null filter calls the
        // no-argument setter instead, and a null location sets the condition to null.
        this.m_scopeChangeConsumer = (filter) -> {
            if (!StringHelper.isEmpty(filter))
            {
                scope.setGeneralLookupFilter(filter);
            }
            else
            {
                scope.setGeneralLookupFilter();
            }
            scope.conditionsServiceLocation = this.m_selectedServiceLocation != null ? Collections.singletonList(this.m_selectedServiceLocation) : null;
            collection.setCollection(scope);
        };
        // Runs the consumer once so the collection is loaded before it is returned.
        this.m_scopeChangeConsumer.accept(this.m_generalLookupFilter);
        return collection;
    }


    /**
     * Captures the navigation now, then presents the equipment CSV import flow as a popup on the
     * UI thread after a 100 ms delay; the two strings are translation keys for the flow title and
     * the success-count message.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void presentEquipmentImportCSVGuidedFlowController()
    {
        Navigation navigation = this.getAction().getNavigation();
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L,
                () -> navigation.presentAsPopup(new N4EquipmentImportCSVGuidedFlowController(
                        "n4.applications.enforePOS.service.equipmentCollection.flow.guidedFlowController.title",
                        "n4.applications.enforePOS.service.equipmentCollection.flow.success.message.count"), null, false));
    }

    /**
     * Exports with a fresh scope that matches getContent's conditions and name sort, but ignores
     * the current search term and service location.
     */
    private static void exportEquipment(ActionBase parentAction)
    {
        TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsIsInternal = Boolean.FALSE;
        scope.addSort("name", SortOrder.ASCENDING);

        // pairs of column header and field name
        String[] headers = new String[] { "Provider ID", "providerID",
                "Provider Name", "providerName",
                "Service ID", "serviceID",
                "Service Name", "serviceName"
        };

        N4CSVExporterUI.export(parentAction, I18N.translate("n4.applications.enforePOS.service.equipmentCollection.export.subject.equipment"),TimeBasedResource.getN4URI(),
                scope.getTransportObject(), headers, "provider");
    }


    /**
     * Same delayed popup pattern as the equipment import, using the shared CSV import controller
     * with title, success and subject keys, the "soldOn" field and the resource type URI.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void presentSalesChannelsMappingImportCsvUI()
    {
        Navigation navigation = this.getAction().getNavigation();
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L,
                () -> navigation.presentAsPopup(new N4CommonImportCSVGuidedFlowController(
                        "n4.applications.enforePOS.services.import.channelmapping.equipment.flow.guidedFlowController.title",
                        "n4.applications.enforePOS.channelmapping.export.flow.success.message.count",
                        "n4.applications.enforePOS.services.import.channelmapping.equipment.subject", "soldOn",TimeBasedResource.getN4URI()), null, false));
    }

    /**
     * Uses the same unfiltered scope as exportEquipment, with eight header/field pairs describing
     * each resource's sales-channel mapping.
     */
    private static void exportSalesChannelsMapping(ActionBase parentAction)
    {
        TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsIsInternal = Boolean.FALSE;
        scope.addSort("name", SortOrder.ASCENDING);
        
        // pairs of column header and field name
        String[] headers = new String[] { 
                "Equipment ID", "resourceID",
                "Resource Name",  "resourceName",
                "Sales Channel Name", "salesChannelName",
                "Sales Channel ID", "salesChannelID",
                "Price per Unit" , "pricePerUnit",
                "Take Away Price Per Unit", "takeAwayPricePerUnit", 
                "Currency",  "currency",
                "Provided on Service Location" , "providedOnServiceLocation"
        };
        N4CSVExporterUI.export(parentAction, I18N.translate("n4.applications.enforePOS.services.export.channelmapping.equipment.subject"),TimeBasedResource.getN4URI(),
                scope.getTransportObject(), headers, "salesChannelMapping");
    }


    /**
     * Supplies a single-selection service-location filter for the current staff member. Picking a
     * location stores it and requeries with the current search term, and the method returns null
     * when the helper returns no group.
     */
    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
        ToolbarComponentGroup serviceLocationToolbarComponent = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"),
                (serviceLocation) -> {
                    this.m_selectedServiceLocation = serviceLocation;
                    this.m_scopeChangeConsumer.accept(this.m_generalLookupFilter);
                });
        return serviceLocationToolbarComponent != null ? Collections.singleton(serviceLocationToolbarComponent) : null;
    }

    /**
     * Replaces any existing header toolbars, so calling setup again still leaves exactly one
     * search toolbar.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // update header toolbar, ensuring only one toolbar at a time
        if (this.getHeaderArea().getNumberOfToolbars() > 0)
        {
            this.getHeaderArea().removeAllToolbars();
        }
        this.getHeaderArea().addToolbar(this.createHeaderToolbar());

        // setup dependencies
        N4ApplicationData currentData = N4ApplicationData.getInstance();
        // The returned promise completes only after application data setup, at which point the
        // default service location from that data has been stored.
        return currentData.setup().then((argument) -> {

            // populate the 'default' service location
            this.m_selectedServiceLocation = currentData.getServiceLocationRef();

            return null;

        }, Promise.emptyFailureHandler());
    }

    /**
     * Dropping the consumer releases the scope and collection captured by the last getContent; the
     * method resolves immediately.
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        // clear cached
        this.m_scopeChangeConsumer = null;
        return Promise.when(null);
    }

    // Collection delegate protocol

    @Override
    public TemplateConfig<TimeBasedResource> getTemplateConfigForItem(CollectionContent<TimeBasedResource> content, TimeBasedResource resource, CollectionTemplateUseCase useCase)
    {
        // Ignores the item and the use case, so every card is rendered with the same "Equipment"
        // template.
        return this.m_templateConfig;
    }

    @Override
    public void handleItemActivation(CollectionContent<TimeBasedResource> content, TimeBasedResource resource)
    {
        // Opens the details in the current navigation layer, not as a popup.
        new N4EquipmentDetailsAction(resource.getTimeBasedResourceDOReference(false)).invokeInSameLayer();
    }

    // Context menu protocol

    @Override
    public ActionItem[] getContextMenu(CollectionContent<TimeBasedResource> content, TimeBasedResource item)
    {
        ActionItem delete = new ActionItem();
        delete.icon = "delete";
        delete.destructive = true;
        delete.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
        // Deletion is handed to the resource UI helper together with this controller's action and
        // the clicked item.
        delete.onTriggered.add((payload) -> N4ResourceUIHelper.deleteResourceWithQuery(N4EquipmentCollectionViewController.this.getAction(), item));

        ActionItem createAnother = new ActionItem();
        createAnother.icon = "clone";
        createAnother.title = I18N.translate("n4.applications.enforePOS.equipmentCollection.action.duplicate");
        // Duplicate opens the equipment creation flow seeded from the clicked item as a medium
        // popup.
        createAnother.onTriggered.add((payload) -> {
            N4EquipmentCollectionViewController.this.getAction().getNavigation().presentAsPopup(N4CreatePeopleAndEquipmentGuidedFlow.createEquipmentFlow(item),
                    LayerSize.M, false);
        });
        return new ActionItem[] { delete, createAnother };
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<TimeBasedResource> content, TimeBasedResource item)
    {
        // Adding items through the collection does nothing; creation goes through the primary
        // action instead.
        return Promise.when(null);
    }

    @Override
    public boolean canActivateItem(CollectionContent<TimeBasedResource> content, TimeBasedResource item)
    {
        // Every item can be activated, so handleItemActivation runs for any card.
        return true;
    }


}

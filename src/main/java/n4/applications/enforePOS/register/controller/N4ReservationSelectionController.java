/*
 * Shows a selectable list of root line items at one service location that are not linked to a
 * sales order, split across two tabs: open reservations and services sold as sales items. The
 * query is rebuilt from the provider, service and customer filters in the header whenever one of
 * them changes, through the m_searchFilterChanged callback that getContent rebinds to the current
 * collection. On the sales-items tab the list is in multi-selection mode: confirming stores the
 * selection and pops the controller, and dispose, when it runs, saves the filter and tab to local
 * storage and hands the selected line-item references to the completion handler. Activating a
 * single item instead passes it to the reservation handler. setup restores the stored provider
 * filter or defaults it to the current staff resource, then builds the header and footer.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.NotCondition;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableLineItemReservation;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

/**
 * Serves as its own collection delegate (templates, activation, context menu) and as the edit-mode
 * delegate for the multi-selection list.
 */
public class N4ReservationSelectionController extends ContentViewController implements CollectionContentDelegate<SearchResultObject>, CollectionEditModeDelegate<CollectionContent<SearchResultObject>,SearchResultObject> {

    /**
     * Tab identifiers; these are also the values saved under TAB_SETTINGS_KEY and compared when
     * the constructor restores the tab.
     */
    private static final String TAB_RESERVATIONS="reservations";
    private static final String TAB_SALES_ITEMS="salesItems";

    private static final long serialVersionUID = -4873350561214708714L;

    /**
     * Local-storage keys are derived from the class name; the filter key holds the string written
     * by dispose and parsed by setup.
     */
    private static final String FILTER_SETTINGS_KEY = N4ReservationSelectionController.class.getSimpleName()+"-Filter";
    private static final String TAB_SETTINGS_KEY = N4ReservationSelectionController.class.getSimpleName()+"-Tab";


    private PDORef<ServiceLocation> m_serviceLocation;
    private PDORef<SalesChannel> m_salesChannel;
    /**
     * Filter selections handed to the header filter controls and read by getScope on every reload;
     * dispose saves only the first provider.
     */
    private DataList<PDORef<PersistableDataObject>> m_selectedServiceProviders;
    private DataList<PDORef<Service>> m_selectedServices;
    private DataList<DORef<? extends ReferenceableDataObject>> m_selectedCustomers;
    /**
     * Receives the line-item references confirmed on the sales-items tab; it is called from
     * dispose, not at the moment of confirmation.
     */
    private Consumer<List<PDORef<LineItem>>> m_completionHandler;
    /**
     * Called with one activated item; if its promise fails, the list is refreshed.
     */
    private Function<PDORef<LineItem>, Promise<?,?>> m_completionReservationHandler;
    private boolean m_fromOrderSwitcher;
    /**
     * Recreated on each getContent call; the footer actions and the filter callback read this
     * field, so they act on the latest instance.
     */
    private CollectionContent<SearchResultObject> m_content;
    /**
     * Reloads the collection; bound in getContent with that call's tab choice and fired by each
     * header filter's change callback.
     */
    private Consumer<Void> m_searchFilterChanged;

    private TextButtonAction m_completeAction;
    /**
     * Set only by onConfirm; dispose reports it when it is non-empty.
     */
    private List<SearchResultObject> m_selectedReservations;

    /**
     * Set at the start of dispose so that a late activation failure does not refresh a list that
     * is no longer shown.
     */
    private boolean m_disposed;

    public N4ReservationSelectionController(boolean fromOrderSwitcher, PDORef<? extends ContactBase> crmResource, PDORef<ServiceLocation> serviceLocation, PDORef<SalesChannel> salesChannel) {
        m_fromOrderSwitcher = fromOrderSwitcher;
        m_serviceLocation = serviceLocation;
        m_salesChannel = salesChannel;

        // A stored ID that matches neither tab leaves selectedTab null when it is passed to the
        // ContentSwitcher.
        String selectedTabID = N4Factory.getInstance().getLocalStorageAccess().getStringItem(TAB_SETTINGS_KEY, null);

        ContentSwitcherTab reservationsTab = new ContentSwitcherTab();
        reservationsTab.identifier=TAB_RESERVATIONS;
        reservationsTab.label =  I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.contentswitcher.reservationItems.tab");
        ContentSwitcherTab selectedTab = TAB_RESERVATIONS.equals(selectedTabID) ? reservationsTab : null;
        ContentSwitcherTab salesItemsTab = new ContentSwitcherTab();
        salesItemsTab.identifier=TAB_SALES_ITEMS;
        salesItemsTab.label =  I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.contentswitcher.reservableSalesItems.tab");
        if(TAB_SALES_ITEMS.equals(selectedTabID)){
            selectedTab = salesItemsTab;
        }


        contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[]{reservationsTab, salesItemsTab}, selectedTab);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        // The footer depends on the tab, so it is rebuilt on every switch and shows only on the
        // sales-items tab.
        contentSwitcher.onSwitchedToTab.add(new EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab, UIEventCause>() {

            @Override
            public void onEvent(ContentSwitcher src, ContentSwitcherTab arg1, UIEventCause uiEventCause) {
                // switched tab
                updateFooter();
            }
        });


        title =  I18N.translate("n4.applications.enforePOS.register.reservationSelection.title");

        m_selectedServiceProviders = new DataList<>();
        m_selectedServices = new DataList<>();
        // A given contact seeds the customer filter, so the first query is already limited to that
        // customer.
        m_selectedCustomers = crmResource!=null?new DataList<>(crmResource):new DataList<>();

    }

    public void setCompletionHandler(Consumer<List<PDORef<LineItem>>> completionHandler) {
        m_completionHandler = completionHandler;
    }

    public void setCompletionReservationHandler(Function<PDORef<LineItem>, Promise<?, ?>> completionReservationHandler) {
        m_completionReservationHandler = completionReservationHandler;
    }

    /**
     * Returns false when there is no switcher, in which case the footer and item templates behave
     * as they do on the sales-items tab.
     */
    public  boolean isReservationsContent() {
        if(contentSwitcher!=null) {
            return TAB_RESERVATIONS.equals(contentSwitcher.getCurrentTab().identifier);
        }
        return false;
    }

    /**
     * Builds three filter buttons over the shared selection lists; each change callback reruns the
     * query through m_searchFilterChanged, so getContent must have run before a filter change can
     * take effect.
     */
    private Toolbar getHeaderToolbar() {

        TemplateButtonActionComponent headerActionComponent= new TemplateButtonActionComponent();
        headerActionComponent.actionSize= ItemSize3.M;

        // Three fixed slots, in order: service provider (scoped to the service location), service
        // (scoped to the sales channel), and customer.
        TemplateButtonAction[] headerActions = new TemplateButtonAction[3];

        ActionBase ownerActionHint = getAction();
        headerActions[0]= N4SearchFilterUIHelper.getServiceProviderFilter(m_selectedServiceProviders, m_serviceLocation,true,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.provider.cta") ,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.provider.prompt"), "peopleandequipment" ,
                filter -> {
                    m_searchFilterChanged.accept(null);
                }, ownerActionHint);
        headerActions[1]= N4SearchFilterUIHelper.getServiceFilter(m_selectedServices, m_salesChannel,true,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.service.cta") ,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.service.prompt"), "service" ,
                filter -> {
                    m_searchFilterChanged.accept(null);

                },  ownerActionHint);
        headerActions[2]= N4SearchFilterUIHelper.getCustomerFilter(m_selectedCustomers, false, true,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.customer.cta") ,
                I18N.translate("n4.applications.enforePOS.register.reservationSelection.searchFilter.customer.prompt"), "customer" ,
                filter -> {
                    m_searchFilterChanged.accept(null);

                },  ownerActionHint);
        headerActionComponent.actions = headerActions;
        return new Toolbar(
                new ToolbarComponentGroup(headerActionComponent)
                );
    }

    /**
     * Removes all toolbars before adding, so repeated calls leave exactly one header toolbar.
     */
    public void updateHeader(){
        HeaderArea headerArea = getHeaderArea();
        headerArea.removeAllToolbars();
        headerArea.addToolbar(getHeaderToolbar());
    }


    /**
     * Clearing first means that switching to the reservations tab leaves an empty footer.
     */
    private void updateFooter(){
        FooterArea footerArea = getFooterArea();
        footerArea.removeAllToolbars();
        if(!isReservationsContent()) {
            footerArea.addToolbar(getFooterToolbar());
        }
    }
    private Toolbar getFooterToolbar() {

        //LEFT ACTIONS
        TextButtonActionComponent cancelButton=null;
        // Cancel appears only when not opened from the order switcher; it stops edit mode with
        // true and pops without calling onConfirm, so nothing is stored for dispose to report.
        if(!m_fromOrderSwitcher) {
            TextButtonAction cancelAction = new TextButtonAction();
            cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
            cancelAction.onTriggered.add(v -> {
                m_content.stopEditMode(true);
                normalExit();
            });
            cancelButton = new TextButtonActionComponent();
            cancelButton.actions = new TextButtonAction[]{cancelAction};
            cancelButton.actionSize = ItemSize3.S;
        }


        // The label depends on the entry point: a create label from the order switcher, a confirm
        // label otherwise.
        m_completeAction = new TextButtonAction();
        if(m_fromOrderSwitcher){
            m_completeAction.label =  I18N.translate("n4.applications.enforePOS.register.reservationSelection.toolbar.create.label");
        }else{
            m_completeAction.label =  I18N.translate("n4.applications.enforePOS.register.reservationSelection.toolbar.confirm.label");
        }
        m_completeAction.type = ActionType.PRIMARY;
        m_completeAction.onTriggered.add(v -> {

            // The selection is copied into a separate list before edit mode is stopped, so
            // onConfirm receives the items that were selected when the button was triggered.
            List<SearchResultObject> reservationsCopy = new ArrayList<>();
            m_content.getSelectedItems().forEach((Consumer<SearchResultObject>) reservationsCopy::add);


            m_content.stopEditMode(false);

            onConfirm(reservationsCopy);

        });

        // Starts disabled; the selection listener added in getContent enables it once at least one
        // item is selected.
        m_completeAction.setEnabled(false);

        TextButtonActionComponent confirmButton = new TextButtonActionComponent();
        confirmButton.actions = new TextButtonAction[]{m_completeAction};
        confirmButton.actionSize = ItemSize3.S;

        // Cancel sits on the left and confirm on the right; without cancel, the spacer pushes
        // confirm to the right alone.
        if (cancelButton != null) {
            return new Toolbar(
                    new ToolbarComponentGroup(cancelButton),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(confirmButton)
                    );
        }else{
            return new Toolbar(
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(confirmButton)
                    );
        }

    }

    /**
     * Pops only when this controller is the top entry of a non-empty stack, so a second call, or a
     * call after another screen has been pushed, does nothing.
     */
    private void normalExit(){
        UIStack uiStack = getUIStack();
        if(uiStack!=null){
            if(uiStack.getSize()>0){
                if(this==uiStack.getControllerAtIndex(uiStack.getSize()-1)){
                    uiStack.pop();
                }
            }
        }
    }
    /**
     * Stores the selection for dispose to hand to the completion handler, then leaves the screen.
     */
    protected void onConfirm( List<SearchResultObject> selectedReservations) {
        m_selectedReservations = selectedReservations;
        normalExit();
    }

    /**
     * Collects every restriction on one searchable reservation and wraps it as the single target
     * of a browse scope.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    private Scope<SearchResultObject> getScope(boolean forSalesItems) {


        SearchableLineItemReservation simulationOrder = new SearchableLineItemReservation();

        // Both tabs share these restrictions: this service location, root items only, and no link
        // to a sales order. The tabs differ in the service-as-sales-item flag and in the extra
        // filters that apply only to reservations.
        simulationOrder.matchServiceLocation(m_serviceLocation);
        simulationOrder.matchIsRootItem(true);
        if (forSalesItems) {
            //only salesItems
            simulationOrder.matchIsLinkedToSalesOrder(false);
            simulationOrder.matchIsServiceAsSalesItem(true);
        } else {
            //only reservations
            simulationOrder.matchIsLinkedToSalesOrder(false);
            simulationOrder.matchIsServiceAsSalesItem(false);
            // Reservations are also limited to one OR group of open fulfillment statuses and one
            // OR group of job statuses, each matched against its own field.
            DataList<SearchCondition> conditions = simulationOrder.getConditions();

            //restrict to open fulfillment and job states
            SearchScopeHelper.addOrConditionTo(conditions, Arrays.asList(
                    new Status(FulfillmentStatusType.ACKNOWLEDGED),
                    new Status(FulfillmentStatusType.FULFILLED),
                    new Status(FulfillmentStatusType.CONFIRMED),
                    new Status(FulfillmentStatusType.IN_PROCESS),
                    new Status(FulfillmentStatusType.SHIPPED),
                    new Status(FulfillmentStatusType.RECEIVED)
            ), "fulfillmentStatus");
            SearchScopeHelper.addOrConditionTo(conditions, Arrays.asList(
                    new Status(JobStatusType.ACTIVE),
                    new Status(JobStatusType.PENDING),
                    new Status(JobStatusType.ON_HOLD),
                    new Status(JobStatusType.SCHEDULED)
            ), "status");


            // The range bounds come directly from these two DateTime values, and together they
            // form the reservations-only window on the other date-time field.
            DateTime earliest = new DateTime(-1);

            DateTime latest = new DateTime(1);

            simulationOrder.matchOtherDateTimeRange(new ObjectScopeRange(earliest, latest));
        }

        DataList<SearchCondition> andConditions = simulationOrder.getConditions();

        // Each filter list becomes its own OR group on one field. For example, if two providers
        // are selected, an item matches when dependingResources contains either provider, and it
        // must also satisfy the customer and service groups.
        SearchScopeHelper.addOrConditionTo(andConditions, m_selectedCustomers, "contactReferences");
        SearchScopeHelper.addOrConditionTo(andConditions, m_selectedServices, "dependsOnResource");
        SearchScopeHelper.addOrConditionTo(andConditions, m_selectedServiceProviders, "dependingResources");
        {
            // An OR over every LineItemCancelationReason value is wrapped in a NOT, so any item
            // with any cancellation reason is dropped; enum values added later are covered
            // automatically.
            NotCondition notCondition = new NotCondition();
            OrCondition orCondition = new OrCondition();
            notCondition.setCondition(orCondition);
            //exclude cancelled reservations
            SearchScopeHelper.addConditions(orCondition.getConditions(), Arrays.asList(LineItemCancelationReason.values()), "cancelationReason");
            andConditions.push(notCondition);
        }
        BrowseScope2 scope = new BrowseScope2();

        // Results are sorted by otherDateTime, then name, then sortName.
        scope.targets = Collections.singletonList(simulationOrder.createBrowseTarget());
        scope.addSort("otherDateTime");
        scope.addSort("name");
        scope.addSort("sortName");
        return scope;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab forTab) {
        // A null tab is treated as the sales-items tab.
        boolean isSalesItemsTab = forTab==null || TAB_SALES_ITEMS.equals(forTab.identifier);


        // When the reservations tab is built, the previous list's edit mode is ended before that
        // list is replaced.
        if(m_content!=null && !isSalesItemsTab){
            m_content.stopEditMode(true);
        }

        m_content = new CollectionContent<>();
        m_content.displayModes= N4UIUtilities.getListCollectionDisplayModes();
        m_content.delegate=this;
        if(isSalesItemsTab){
            // Only the sales-items list gets multi-selection; the reservations list has neither a
            // selection mode nor a footer.
            m_content.startMultiSelectionEditMode(this,null,true,true);
            // Enables confirm whenever the new selection contains at least one item, and disables
            // it when the selection becomes empty.
            m_content.onSelectionChanged.add( (ctrl,selected,uiEventCause) -> {
                m_completeAction.setEnabled(selected.iterator().hasNext());
            });
        }

        // The callback captures this call's tab flag, so the header filters reload the list with
        // the scope of the tab that was current when it was built.
        m_searchFilterChanged = v -> {
            m_content.setCollection(getScope(isSalesItemsTab));
        };
        // Loads the list immediately with the current filter values.
        m_searchFilterChanged.accept(null);
        return m_content;
    }

    /**
     * Runs its work after the order singleton is fetched; if that fetch fails, the empty failure
     * handler receives it and the header and footer are not built here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Promise<Void, ?> setup(){
        return JobsHelper.getOrFetchOrderSingleton(5).then(orderSingleton -> {

            ReservationConfiguration reservationConfiguration = orderSingleton.getReservationConfiguration();


            String filterSettingsString = N4Factory.getInstance().getLocalStorageAccess().getStringItem(FILTER_SETTINGS_KEY, null);
            PDORef<? extends PersistableDataObject> serviceProviderRef = null;
            boolean setFirstServiceProviderDefault = true;
            // The stored format is "1;" followed by an optional provider URI. For example, "1;"
            // leaves an empty remainder, so the staff default is skipped and the provider filter
            // starts empty; a null string or one without the prefix keeps the default.
            if(filterSettingsString!=null && filterSettingsString.startsWith("1;")){
                String remainingText = filterSettingsString.substring(2);
                if(StringHelper.isEmpty(remainingText)){
                    setFirstServiceProviderDefault=false;
                }else{
                    try {
                        // The URI is kept only if it parses and names a class that is an
                        // AbstractTimeBasedResource; otherwise the reference is dropped and the
                        // staff default still applies.
                        serviceProviderRef = (PDORef) PDORef.fromURI(remainingText);
                        Class<?> refClass = serviceProviderRef.getTargetURI().getPdoClass();
                        if(refClass==null){
                            serviceProviderRef=null;
                        }else if(!AbstractTimeBasedResource.class.isAssignableFrom(refClass)){
                            serviceProviderRef=null;
                        }else{
                            setFirstServiceProviderDefault=false;
                        }
                    }catch(IllegalArgumentException e){
                        serviceProviderRef=null;
                    }
                }
            }

            if(setFirstServiceProviderDefault){
                // The default applies only when the configuration marks the current user as
                // default for settlement and the current staff member has an active staff role;
                // that role's staff resource is added to the provider filter.
                if(reservationConfiguration!=null
                        && Boolean.TRUE.equals(reservationConfiguration.getCurrentUserIsDefaultForSettlement())
                        ){
                    //Define current user as default for settlement if possible
                    PDORef<IndividualContact> currentUserRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
                    if(currentUserRef!=null){
                        IndividualContact staff = currentUserRef.getObject();
                        if(staff!=null){
                            StaffRole staffRole = staff.getStaffRole();
                            if(staffRole!=null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())){
                                PDORef<PersistableDataObject> ref = (PDORef) staffRole.getStaffResource();
                                m_selectedServiceProviders.push(ref);
                            }
                        }
                    }
                }
            }
            //only update here so that selected values are already configured
            updateHeader();
            updateFooter();
            // Without a stored provider, setup resolves here; otherwise it resolves only after the
            // fetch below.
            if(serviceProviderRef==null){
                //done here
                return null;
            }

            // The fetched provider's reference is pushed into m_selectedServiceProviders after the
            // header is built; a fetch failure is turned into success, so a stale stored provider
            // cannot make setup fail.
            return serviceProviderRef.fetch().then(
                serviceProvider -> {
                    PDORef<PersistableDataObject> ref = (PDORef) serviceProvider.getDOReference(false);
                    m_selectedServiceProviders.push(ref);
                    return null;
                },errorObj->{
                    return Promise.success(null);
                }
            );

        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
        m_disposed=true;
        //save filter state

        StringBuilder sb = new StringBuilder(100);
        // Writes "1;" plus the first provider's ref, or only "1;" when none is selected, which
        // setup reads back as a filter that was deliberately left empty.
        sb.append("1;");
        if(m_selectedServiceProviders.size()>0){
            sb.append(m_selectedServiceProviders.get(0).getRef());
        }
        N4Factory.getInstance().getLocalStorageAccess().setStringItem(FILTER_SETTINGS_KEY, sb.toString());

        // Saves the current tab so the next constructor call reopens it.
        if (contentSwitcher != null) {
            N4Factory.getInstance().getLocalStorageAccess().setStringItem(TAB_SETTINGS_KEY, contentSwitcher.getCurrentTab().identifier);
        }

        // Reports only a non-empty selection stored by onConfirm; the handler runs through
        // impl_postCallback with a line-item reference taken from each result's display object.
        if(m_completionHandler!=null && m_selectedReservations!=null && !m_selectedReservations.isEmpty()) {
            impl_postCallback(() -> {
                List<PDORef<LineItem>> selectedReservationRefs = m_selectedReservations.stream().map(searchResultObject -> (PDORef<LineItem>) searchResultObject.getDisplayObject().getReference()).collect(Collectors.toList());
                m_completionHandler.accept(selectedReservationRefs);
            });
        }
        return super.dispose();
    }
    @Override
    public void handleItemActivation(CollectionContent<SearchResultObject> content, SearchResultObject itemIdentifier) {

        // The activated result's display-object reference is treated as a line-item reference.
        PDORef<LineItem> lineItem = ((PDORef<LineItem>)itemIdentifier.getDisplayObject().getReference());

        //hand the activated reservation to the handler, refresh the list on failure
        m_completionReservationHandler.apply(lineItem).then(Promise.emptyVoidSuccessHandler(), new N4UIControllerPromiseFailureHandler<>(this,p ->{
            // Refreshes only while the controller is not disposed; the failure value p is returned
            // unchanged.
            if(!m_disposed) {
                m_content.refreshItems();
            }
            return p;
        } ));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> content, SearchResultObject record, CollectionTemplateUseCase templateUseCase) {


        DataObject line_item = record.getDisplayObject();
        DORef<?> ref = record.getDisplayObject().getReference();
        // Prefers the object loaded through the reference and falls back to the search result's
        // display object when none is loaded.
        if( ref.getObject()!=null){
            line_item = ref.getObject();
        }


        TemplateConfig templateConfig=new TemplateConfig<>();
        // The template follows the tab that is currently shown.
        if(isReservationsContent()) {
            templateConfig.templateID = "RegisterReservationNoneSalesItemSelector";
        }else{
            templateConfig.templateID = "RegisterReservationSelector";
        }
        templateConfig.templateValue=line_item;

        return templateConfig;
    }

    /**
     * Every item on either tab can be activated.
     */
    @Override
    public boolean canActivateItem(CollectionContent<SearchResultObject> content, SearchResultObject itemIdentifier) {
        return true;
    }

    /**
     * No item offers a context menu.
     */
    @Override
    public ActionItem[] getContextMenu(CollectionContent<SearchResultObject> content, SearchResultObject itemIdentifier) {

        return null;
    }
}

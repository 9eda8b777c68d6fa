/*
 * Builds the point-of-sale home screen dashboard and acts as its search delegate. Widget loading
 * is filtered by the helper's configured widget list and per-widget access rights, and setup and
 * configuration are both gated on the user reaching at least one sales channel. For search,
 * getSearchItems builds a grouped query over invoices, credit memos, sales orders, vouchers, sales
 * items and customers. getTemplateConfigForItem and getGroupLabel then render the results, keyed
 * by display object type and by the same group identifiers. handleItemActivation opens a details
 * popup or price controller for the chosen result, fetching the full object first where the action
 * needs it.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayObject;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayObject;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayObject;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayObject;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableContactRoleIndividualCustomer;
import com.n4.framework.search.SearchableContactRoleOrganizationalCustomer;
import com.n4.framework.search.SearchableIncomeTransactionCreditMemo;
import com.n4.framework.search.SearchableIncomeTransactionInvoice;
import com.n4.framework.search.mainindexwithkeywords.SearchableOrderSalesOrder;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableSalesVoucher;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.controller.N4HomeScreenDashboardController;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.details.N4ChangeChannelPriceViewController;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardSearchDelegate;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContextInfo;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardRefreshType;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.customer.N4CustomerDetailsAction;
import n4.applications.enforePOS.module.N4SalesModule;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.controller.resource.N4QuantityBasedResourceDetailsActions;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.service.controller.services.N4ServiceDetailsAction;
import n4.applications.shared.action.N4Action;

/**
 * Widgets for HomeScreen Dashboard
 */
class N4EnforePOSHomeScreenDashboardController
      extends N4HomeScreenDashboardController
      implements DashboardSearchDelegate<Object>
{
   private static final long serialVersionUID = 6367343525172724198L;


   /* Search results */

   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_SALES_INVOICE = new TemplateConfig<>("SearchResultSalesInvoice");
   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_SALES_CREDIT_MEMO = new TemplateConfig<>("SearchResultSalesCreditMemo");
   /**
    * Individual and organization contacts both map to this one template.
    */
   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_CONTACT_CUSTOMER = new TemplateConfig<>("SearchResultContactCustomer");
   /**
    * Services and quantity-based resources both map to this one template.
    */
   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_SALES_ITEM = new TemplateConfig<>("SearchResultSalesItem");
   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_SALES_ORDER = new TemplateConfig<>("SearchResultSalesOrder");
   private static final TemplateConfig<Object> TEMPLATE_SEARCH_RESULT_SALES_VOUCHER = new TemplateConfig<>("SearchResultSalesVoucher");

   /**
    * All transaction statuses to look for.
    */
   private static final List<Status<TransactionProcessingStatusType>> s_allTransactionProcessingTypes =
         Arrays.asList(new Status<>(TransactionProcessingStatusType.BOOKED),
                       new Status<>(TransactionProcessingStatusType.CHANGING),
                       new Status<>(TransactionProcessingStatusType.IN_BATCH_PROCESS),
                       new Status<>(TransactionProcessingStatusType.IN_IMPORT),
                       new Status<>(TransactionProcessingStatusType.IN_PROCESS),
                       new Status<>(TransactionProcessingStatusType.ON_HOLD),
                       new Status<>(TransactionProcessingStatusType.PENDING),
                       new Status<>(TransactionProcessingStatusType.CANCELLED));

   /**
    * Classtypes to search in case intended use is sell.
    */
   private static final List<ResourceClassType> s_saleClassTypes =
         Arrays.asList(ResourceClassType.RESOURCE,
                       ResourceClassType.VARIANT_ROOT);

   /**
    * All order statuses to look for in an order search with additional filter for sales orders (isPOS == true).
    */
   private static final List<Status<JobStatusType>> s_allSalesOrderStatusTypes =
         Arrays.asList(new Status<>(JobStatusType.ACTIVE),
                       new Status<>(JobStatusType.DRAFT),
                       new Status<>(JobStatusType.PENDING),
                       new Status<>(JobStatusType.PLANNED),
                       new Status<>(JobStatusType.ON_HOLD));

   /**
    * The application supplies modules, application data and the sales module. The helper supplies
    * the widget configuration, access checks and context info.
    */
   private final N4EnforePOSApplication m_enforePOSApplication;
   private final N4EnforePOSHomeScreenHelper m_homeScreenHelper;

   /**
    * The same application instance goes both to the base class and to the typed field, so the
    * POS-specific accessors are available without casting.
    */
   public N4EnforePOSHomeScreenDashboardController(N4EnforePOSApplication application, N4EnforePOSHomeScreenHelper homeScreenHelper)
   {
      super(application);

      m_enforePOSApplication = application;
      m_homeScreenHelper = homeScreenHelper;
   }

   /**
    * Users with no sales channel skip the base setup entirely but still get a promise that
    * succeeds with null, so callers chaining on setup keep working.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      if (m_homeScreenHelper.userIsAllowedToAccessAtLeastOneSalesChannel())
         return super.setup();
      else
         return Promise.success(null);
   }

   /**
    * Returns user access allowed widgets. Returns all widgets if there is no custom widget setting available.
    * @see N4HomeScreenDashboardController#getWidgets()
    */
   @Override
   protected List<Promise<?, ?>> getWidgets()
   {
      // A null list means no custom setting, so the base widget set is used. An empty list is a
      // real setting and yields an empty result, because the loop below adds nothing.
      DataList<String> activeWidgets = m_homeScreenHelper.getConfig().getActiveWidgets();

      // Return all widgets if there is no custom widget setting available
      if (activeWidgets == null)
         return super.getWidgets();

      // Prepare
      ApplicationData appData = m_enforePOSApplication.getApplicationData();
      // Both maps are keyed by module identifier and filled together, so a non-null moduleMap
      // entry guarantees a moduleWidgetMap entry. A later module with the same identifier replaces
      // an earlier one in both.
      Map<String, ApplicationModule> moduleMap = new HashMap<>();
      Map<String, Set<String>> moduleWidgetMap = new HashMap<>();
      // listModules returns groups of modules; they are flattened here because only the identifier
      // matters for lookup.
      for (Iterable<ApplicationModule> moduleGroup : m_enforePOSApplication.listModules())
      {
         for (ApplicationModule module : moduleGroup)
         {
            moduleMap.put(module.identifier, module);
            // The module's widget IDs go into a set so each configured widget can be checked for
            // membership directly.
            moduleWidgetMap.put(module.identifier, new HashSet<>(Arrays.asList(module.listWidgets())));
         }
      }

      // Collect promises
      List<Promise<?, ?>> widgets = new ArrayList<>();
      // Result order follows the configured order, so the user's arrangement is kept.
      for (String activeWidget : activeWidgets)
      {
         // Access is checked on the full ID before splitting, with the same helper rule that the
         // overridden checkUserAccessRightsForWidget uses.
         if (!N4EnforePOSHomeScreenHelper.checkUserAccessRightsForWidget(appData, activeWidget))
            continue;

         // Only IDs that split into exactly two parts, a module ID and a widget ID, are used. A
         // null split or any other length is skipped silently.
         String[] splittedFullWidgetID = N4EnforePOSHomeScreenHelper.splitFullWidgetID(activeWidget);
         if (splittedFullWidgetID != null && splittedFullWidgetID.length == 2)
         {
            String moduleId = splittedFullWidgetID[0];
            String widgetId = splittedFullWidgetID[1];
            // The widget must exist in a known module and be listed by that module, so configured
            // entries that point to removed modules or widgets are dropped.
            if (moduleMap.get(moduleId) != null && moduleWidgetMap.get(moduleId).contains(widgetId))
            {
               // A widget that throws while being created is left out, and the remaining widgets
               // still load.
               try
               {
                  widgets.add(m_enforePOSApplication.impl_getWidgetFromIdentifier(widgetId, moduleId));
               }
               catch (Exception e) { /* ignore widgets that cannot be created */ }
            }
         }
      }


      return widgets;
   }

   /**
    * Checks the access right for the given widget.
    * @see N4HomeScreenDashboardController#checkUserAccessRightsForWidget(String, String)
    */
   @Override
   protected boolean checkUserAccessRightsForWidget(String moduleID, String widgetID)
   {
      // The full ID is rebuilt from the two parts, so the base class's per-module checks follow
      // the same rule as the configured-widget path in getWidgets.
      return N4EnforePOSHomeScreenHelper.checkUserAccessRightsForWidget(m_enforePOSApplication.getApplicationData(), N4EnforePOSHomeScreenHelper.computeFullWidgetID(moduleID, widgetID));
   }

   /* Dashboard configuration */

   @Override
   public DashboardContextInfo getContextInfo(DashboardContent content)
   {
      // The context info comes from the helper on every call; the content argument is not used.
      return m_homeScreenHelper.getContextInfo();
   }

   @Override
   public boolean canConfigureDashboard(DashboardContent content)
   {
      // Uses the same sales-channel condition as setup, so users who get no widgets also cannot
      // open the configuration.
      return m_homeScreenHelper.userIsAllowedToAccessAtLeastOneSalesChannel();
   }

   /**
    * Shows the configuration action as a medium popup. On FULL_RELOAD the widgets are reloaded
    * first and the refresh type is handed on only once that has finished; any other type is
    * returned straight away.
    */
   @Override
   public Promise<DashboardRefreshType, ?> handleConfigureDashboard(DashboardContent content)
   {
      // Get configuration action
      N4EnforePOSHomeScreenConfigAction homeScreenConfigAction = new N4EnforePOSHomeScreenConfigAction(m_homeScreenHelper);

      // Show action as popup on dashboard
      return homeScreenConfigAction.invokeAsPopup(LayerSize.M, false)
            .then((refreshType) -> {
               // If a full reload is needed, reload all used widgets
               if (refreshType == DashboardRefreshType.FULL_RELOAD)
                  return updateWidgets().then((voidReturn) -> { return refreshType; }, Promise.emptyFailureHandler());
               else
                  return refreshType;

            }, Promise.emptyFailureHandler());
   }

   /* Dashboard Search Delegate */

   @Override
   public String getCallToAction(DashboardController<Object> controller)
   {
      // Translated prompt text for the dashboard search field.
      return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta");
   }

   /**
    * Returns a query description rather than results. It defines six groups, adds the filters for
    * each searchable and picks an autocomplete or browse scope depending on the term. The group
    * identifiers given here must match the strings in getGroupLabel, or labels fall back to
    * unknown.
    */
   @Override
   public Object getSearchItems(DashboardController<Object> controller, String searchTerm)
   {
      // Definition of all groups
      GroupByConfiguration groupBy = new GroupByConfiguration("config");
      // The list is taken from groupBy itself, so each push adds a group to the configuration
      // attached to the scope below.
      DataList<GroupDefinition> groupDefinitions = groupBy.getGroups();

      // Creating groups with their definitions
      SearchableIncomeTransactionInvoice invoiceSearchable = new SearchableIncomeTransactionInvoice();
      // Restricts invoices to any of the eight statuses in s_allTransactionProcessingTypes through
      // a single OR condition on the status field.
      SearchScopeHelper.addOrConditionTo(invoiceSearchable.getConditions(), s_allTransactionProcessingTypes, "status");
      groupDefinitions.push(getGroupDefinition("Invoice", invoiceSearchable));

      SearchableIncomeTransactionCreditMemo creditMemoSearchable = new SearchableIncomeTransactionCreditMemo();
      SearchScopeHelper.addOrConditionTo(creditMemoSearchable.getConditions(), s_allTransactionProcessingTypes, "status");
      groupDefinitions.push(getGroupDefinition("CreditMemo", creditMemoSearchable));

      SearchableOrderSalesOrder salesOrderSearchable = new SearchableOrderSalesOrder();
      salesOrderSearchable.matchIsPOSOrder(true);
      SearchScopeHelper.addOrConditionTo(salesOrderSearchable.getConditions(), s_allSalesOrderStatusTypes, "status");
      groupDefinitions.push(getGroupDefinition("SalesOrder", salesOrderSearchable));

      SearchableSalesVoucher salesVoucherSearchable = new SearchableSalesVoucher();
      // Vouchers get no extra conditions, so every voucher the searchable type matches can appear.
      groupDefinitions.push(getGroupDefinition("SalesVoucher", salesVoucherSearchable));

      // Defining sale items definition, condition is filled later
      SearchableQuantityBasedResource quantityResourceSearchable = new SearchableQuantityBasedResource();
      SearchableService serviceSearchable = new SearchableService();

      // add (non-)internal and active to group sales items
      SearchScopeHelper.addOrConditionTo(quantityResourceSearchable.getConditions(), s_saleClassTypes, "classType");
      quantityResourceSearchable.matchIntendedUse(IntendedUse.SELL);
      // The calls chain, so one line requires the resource to be non-internal and active.
      quantityResourceSearchable.matchIsInternal(false).matchIsActive(true);

      serviceSearchable.matchIsInternal(false).matchIsActive(true);
      // Services need the same non-internal and active filter, and must also be marked as sales
      // items.
      serviceSearchable.matchIsSalesItem(true);

      // Add sales items group definition
      GroupDefinition salesItemGroupDefinition = getGroupDefinition("SalesItems", quantityResourceSearchable);
      // The service type is added as a second value, so services and quantity-based resources
      // share the single SalesItems group.
      salesItemGroupDefinition.getValues().push(serviceSearchable.getType());
      groupDefinitions.push(salesItemGroupDefinition);

      // Defining customer items definition
      SearchableContactRoleIndividualCustomer individualCustomerSearchable = new SearchableContactRoleIndividualCustomer();
      SearchableContactRoleOrganizationalCustomer organisationalCustomerSearchable = new SearchableContactRoleOrganizationalCustomer();

      // add is active customer to group
      individualCustomerSearchable.matchIsActiveCustomer(true);
      organisationalCustomerSearchable.matchIsActiveCustomer(true);

      // Add customers group definition
      GroupDefinition customerGroupDefinition = getGroupDefinition("Customer", individualCustomerSearchable);
      // The organizational customer type is added alongside the individual one, so both kinds of
      // customer fall into the single Customer group.
      customerGroupDefinition.getValues().push(organisationalCustomerSearchable.getType());
      groupDefinitions.push(customerGroupDefinition);

      // Collect scope to query
      Scope scope = null;
      // Finished collecting groups
      if (!StringHelper.isEmpty(searchTerm))
      {
         // A non-empty term uses autocomplete. Transactions, orders, vouchers and customers match
         // on their additional names, while resources and services match on their name. Each group
         // returns at most 5 items.
         scope = new AutocompleteScope2();
         ((AutocompleteScope2)scope).setSearchTermFilter(searchTerm);
         ((AutocompleteScope2)scope).targets = Arrays.asList(invoiceSearchable.createAutocompleteScopeTargetForAdditionalNames(),
                                                             creditMemoSearchable.createAutocompleteScopeTargetForAdditionalNames(),
                                                             salesOrderSearchable.createAutocompleteScopeTargetForAdditionalNames(),
                                                             salesVoucherSearchable.createAutocompleteScopeTargetForAdditionalNames(),
                                                             quantityResourceSearchable.createAutocompleteScopeTargetForName(),
                                                             serviceSearchable.createAutocompleteScopeTargetForName(),
                                                             individualCustomerSearchable.createAutocompleteScopeTargetForAdditionalNames(),
                                                             organisationalCustomerSearchable.createAutocompleteScopeTargetForAdditionalNames());
         ((AutocompleteScope2)scope).groupBy = groupBy;
         ((AutocompleteScope2)scope).itemLimitPerGroup = 5;
      }
      else
      {
         // An empty term browses all eight targets without a text filter, with the same grouping
         // and the same limit of 5 items per group.
         scope = new BrowseScope2();
         ((BrowseScope2)scope).targets = Arrays.asList(invoiceSearchable.createBrowseTarget(),
                                                       creditMemoSearchable.createBrowseTarget(),
                                                       salesOrderSearchable.createBrowseTarget(),
                                                       salesVoucherSearchable.createBrowseTarget(),
                                                       quantityResourceSearchable.createBrowseTarget(),
                                                       serviceSearchable.createBrowseTarget(),
                                                       individualCustomerSearchable.createBrowseTarget(),
                                                       organisationalCustomerSearchable.createBrowseTarget());

         ((BrowseScope2)scope).groupBy = groupBy;
         ((BrowseScope2)scope).itemLimitPerGroup = 5;
      }

      // Apply sorts to the scope
      scope.addSort("otherDateTime", SortOrder.DESCENDING); // Latest items first
      // The sorts apply in the order added. Newest otherDateTime comes first, and sortName, name
      // and amountValue only break ties between the ones before them.
      scope.addSort("sortName");
      scope.addSort("name");
      scope.addSort("amountValue");

      // Returned as Object to satisfy the delegate's generic type; the dashboard side receives the
      // scope itself.
      return scope;
   }

   /**
    * Chooses the result template from the type of the wrapped display object. Anything that is not
    * a SearchResultObject, or has an unlisted type, gets null.
    */
   @Override
   public TemplateConfig<Object> getTemplateConfigForItem(DashboardController<Object> controller, Object searchResultObject)
   {
      if (searchResultObject instanceof SearchResultObject)
      {
         // Apply different templates depending on search object
         SearchResultObject typedSearchResultObject = (SearchResultObject)searchResultObject;
         DisplayObject displayObject = typedSearchResultObject.getDisplayObject();

         if (displayObject instanceof IncomeTransactionDisplayObject)
         {
            // Only INCOME_CREDIT and INCOME_DEBIT map to templates. Any other transaction type
            // falls out of the if chain and reaches the null return.
            IncomeTransactionType type = ((IncomeTransactionDisplayObject)displayObject).getType();
            if (type == IncomeTransactionType.INCOME_CREDIT)
               return TEMPLATE_SEARCH_RESULT_SALES_INVOICE;
            else if (type == IncomeTransactionType.INCOME_DEBIT)
               return TEMPLATE_SEARCH_RESULT_SALES_CREDIT_MEMO;
         }
         else if (displayObject instanceof IndividualContactDisplayObject)
            return TEMPLATE_SEARCH_RESULT_CONTACT_CUSTOMER;
         else if (displayObject instanceof OrganizationContactDisplayObject)
            return TEMPLATE_SEARCH_RESULT_CONTACT_CUSTOMER;
         else if (displayObject instanceof ServiceDisplayObject)
            return TEMPLATE_SEARCH_RESULT_SALES_ITEM;
         else if (displayObject instanceof QuantityBasedResourceDisplayObject)
            return TEMPLATE_SEARCH_RESULT_SALES_ITEM;
         else if (displayObject instanceof OrderDisplayObject)
            return TEMPLATE_SEARCH_RESULT_SALES_ORDER;
         else if (displayObject instanceof SalesVoucherDisplayObject)
            return TEMPLATE_SEARCH_RESULT_SALES_VOUCHER;

      }

      // Null here means no template for this item.
      return null;
   }

   /**
    * Called if an item was selected.
    * @see DashboardSearchDelegate#handleItemActivation(DashboardController, Object)
    */
   @Override
   public void handleItemActivation(DashboardController<Object> controller, Object item)
   {
      // Chooses one of three ways to open the item. A ready action is built directly from the
      // reference. actionFunc or controllerFunc are used when the full object must be fetched
      // first. No way is chosen for vouchers or for users without access rights.
      if (item instanceof SearchResultObject)
      {
         N4SalesModule salesModule = m_enforePOSApplication.getSalesModule();
         N4RegisterData registerData = salesModule.getRegisterData();
         N4ApplicationData applicationData = salesModule.getApplicationData();

         // action is used only when neither function is set. At most one of the three is assigned
         // per branch.
         N4Action action = null;
         Function<ReferenceableDataObject, N4Action> actionFunc = null;
         Function<ReferenceableDataObject, UIController> controllerFunc = null;
         DisplayObject displayObject = ((SearchResultObject)item).getDisplayObject();
         if (displayObject instanceof IncomeTransactionDisplayObject)
         {
            // The invoicing view needs the full IncomeTransaction, so creating the action is
            // deferred until the reference has been fetched.
            actionFunc = (obj) -> new N4InvoicingIncomeTransactionViewAction((IncomeTransaction)obj, registerData);
         }
         else if (displayObject instanceof IndividualContactDisplayObject || displayObject instanceof OrganizationContactDisplayObject)
         {
            // Customer details need only the reference, so the action is built right away.
            action = new N4CustomerDetailsAction((PDORef)displayObject.getReference());
         }
         else if (displayObject instanceof ServiceDisplayObject)
         {
            // Viewing product details takes priority. The price-change controller is offered only
            // to users who lack that right but may change sales channel prices.
            if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails"))
            {
               action = new N4ServiceDetailsAction((ServiceDORef)displayObject.getReference());
            }
            else if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_changeSalesChannelPrice"))
            {
               // Returns null for a service not sold on any sales channel, and in that case
               // nothing is presented.
               controllerFunc = (obj) -> { Resource resource = (Resource)obj;
                                           return resource.getSoldOnSalesChannels().size() > 0 ? new N4ChangeChannelPriceViewController(resource) : null; };
            }
            else
            {
               // Without either right, a missing-access-rights failure is run through asyncUI. All
               // three variables stay null, so nothing else happens below.
               asyncUI.execute(() -> {
                  return Promise.failure(N4ApplicationTask.getMissingAccessRightsFailureInfo());
               }, null);
            }
         }
         else if (displayObject instanceof QuantityBasedResourceDisplayObject)
         {
            // Same priority of rights as for services, here with the quantity-based resource
            // details action.
            if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails"))
            {
               action = new N4QuantityBasedResourceDetailsActions((QuantityBasedResourceDORef)displayObject.getReference());
            }
            else if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_changeSalesChannelPrice"))
            {
               // Same rule as for services: resources on no sales channel produce null and no
               // popup.
               controllerFunc = (obj) -> { Resource resource = (Resource)obj;
                                           return resource.getSoldOnSalesChannels().size() > 0 ? new N4ChangeChannelPriceViewController(resource) : null; };
            }
            else
            {
               // No matching right: the access failure is reported and nothing is opened.
               asyncUI.execute(() -> {
                  return Promise.failure(N4ApplicationTask.getMissingAccessRightsFailureInfo());
               }, null);
            }
         }
         else if (displayObject instanceof OrderDisplayObject)
         {
            // The order view needs the full Order plus application and register data and the
            // current action, so it is built after the fetch.
            actionFunc = (obj) -> new N4OrderAssemblyViewAction((Order)obj, applicationData, registerData, getAction());
         }
         else if (displayObject instanceof SalesVoucherDisplayObject)
         {
            // No action for sales vouchers
         }

         // The function variables are reassigned in the branches above, so these single-assignment
         // copies are what the lambdas below can capture.
         Function<ReferenceableDataObject, UIController> accessRightscontrollerFunc = controllerFunc;
         Function<ReferenceableDataObject, N4Action> accessRightsactionFunc = actionFunc;

         // Without a function, only a ready-made action is shown. Vouchers and denied access reach
         // this point with everything null and do nothing.
         if(actionFunc == null && controllerFunc == null)
         {
            if (action != null)
            {
               // Copied into a local assigned once so the lambda can capture it.
               N4Action n4Action = action;
               // Opens the action as a large popup on the UI thread after a delay of 100 ms.
               N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> n4Action.invokeAsPopup(LayerSize.L, false));
            }
         }
         else
         {
            N4EnforePOSHomeScreenDashboardController controller2 = this;
            asyncUI.execute(() -> {
               // Fetches the full object if needed. Once it resolves, the popup is opened on the
               // UI thread after the same 100 ms delay. The controller function takes precedence;
               // otherwise the action function, which the outer check has shown is set, is
               // applied.
               return displayObject.getReference().getOrFetchObject().then((refObj) -> {
                  N4UISyncWithUIThread.syncDelayedWithUIThread(controller2, 100L, () -> {
                     if(accessRightscontrollerFunc != null)
                     {

                        // Null means the resource has no sales channel, so nothing is shown.
                        UIController subController = accessRightscontrollerFunc.apply(refObj);
                        if (subController != null)
                        {
                           // The controller is presented as a large context popup on the current
                           // top layer of the action's navigation.
                           Navigation navigation = getAction().getNavigation();
                           navigation.presentAsContextPopup(subController, navigation.getTopLayer(), LayerSize.L, false);
                        }
                     }
                     else
                        accessRightsactionFunc.apply(refObj).invokeAsPopup(LayerSize.L, false);
                  });
                  // The fetch result is not needed further, so the chain resolves with null.
                  return null;
               }, Promise.emptyFailureHandler());
            }, null);
         }
      }
   }

   /**
    * Maps the group identifiers from getSearchItems to translated labels. Any identifier not
    * listed here, including a null group, gets the unknown label.
    */
   @Override
   public String getGroupLabel(DashboardController<Object> controller, Object group)
   {
      if ("Invoice".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.invoice");
      else if ("CreditMemo".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.creditMemo");
      else if ("Customer".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.customer");
      else if ("SalesOrder".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesOrder");
      else if ("SalesVoucher".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesVoucher");
      else if ("SalesItems".equals(group))
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesItems");
      else
         return I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.unknown");
   }

   /**
    * Helper method to creat a GroupDefiniton object of a given {@link SearchableObject}
    * @param identifier The identifier to address the grouping value later on.
    * @param searchable The {@link SearchableObject} for which to create the {@link GroupDefinition}.
    * @return Returns the created group definition.
    */
   private static GroupDefinition getGroupDefinition(String identifier, SearchableObject searchable)
   {
      // The group starts with the searchable's type as its only value; callers such as the
      // SalesItems and Customer groups push more types afterwards.
      GroupDefinition groupDefinition = new GroupDefinition(identifier);
      groupDefinition.getValues().push(searchable.getType());
      return groupDefinition;
   }

   /**
    * This controller serves as its own search delegate, which wires the search methods above into
    * the dashboard.
    */
   @Override
   public DashboardSearchDelegate<Object> getCustomSearchDelegate()
   {
      return this;
   }

}

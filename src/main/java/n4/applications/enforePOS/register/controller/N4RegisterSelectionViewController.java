/*
 * Builds the product-selection pane of a cash-register screen and turns a tapped tile or grid item
 * into a selection for a SelectionHandler. setup first checks asynchronously whether voucher and
 * escrow items exist and whether pickup or delivery sales are allowed. It then builds either a
 * hierarchical category browser or a flat tab switcher, and creates one search filter entry per
 * tab. getContent later produces the collection for the chosen tab and wires that tab's filter so
 * edits replace the shown collection. Header toolbars are rebuilt from the current filter after
 * each content change. Activated items go through accept and addLineItemWithResource, which adds
 * the sales type of the current tab.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterGridItem;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.ui.configuration.CollectionItemSize;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Serves as the tab content controller, the consumer of activated items (accept) and the delegate
 * that supplies levels and icons to the hierarchical category switcher. Shared state lives in the
 * m_ fields and in N4RegisterData, which also holds a back-reference to this instance while it is
 * the main selection controller.
 */
public class N4RegisterSelectionViewController extends ContentViewController implements AssemblyGridDelegate<AssemblyGridBase<QuantityBasedResource>, QuantityBasedResource>, Consumer<Object>, HierarchicalContentSwitcherDelegate<AbstractCategory>
{
   private static final long serialVersionUID = -2089717118604250184L;

   /**
    * Most recent content returned by getContent. A category-browser refresh reuses it instead of
    * building a new collection.
    */
   protected ContentViewContent m_content;
   /**
    * Only stored here by assignFooterAreaToRegisterOrderViewController; no method shown reads it.
    */
   protected N4RegisterOrderViewController m_assignedRegisterOrderViewController;

   /**
    * Synthetic "all" tab, created only when no configured content switcher exists. getContent uses
    * it for the DEFAULT_ID_ALL identifier.
    */
   private CashRegisterQuantityBasedResourcesTab m_defaultTab;
   /**
    * Identifier of the synthetic "all" tab. It only has to differ from every configured tab
    * identifier so getContent can tell it apart.
    */
   private static final String DEFAULT_ID_ALL = "xxxx_all_dummy";

   /**
    * The four TAB_ID_ values identify the extra tabs added in setup. getContent and
    * addLineItemWithResource compare tab identifiers against them by string equality.
    */
   private static final String TAB_ID_VOUCHER = "xxxx_voucher_xxx";
   private static final String TAB_ID_ESCROW  = "xxxx_escrow_xxx";
   private static final String TAB_ID_PICKUP  = "xxxx_pickup_xxx";
   private static final String TAB_ID_DELIVERY  = "xxxx_delivery_xxx";
   /**
    * Set by the first getContent call. Until then requestHeaderAreaUpdate does nothing, so no
    * header is built before any content exists.
    */
   private boolean             m_contentInitialized;

   /**
    * Set by dispose. The posted header callback checks it so that an update queued before disposal
    * does nothing afterwards.
    */
   private boolean m_disposed;
   /**
    * The four m_add flags are reset and recomputed by checkForAdditionalTabs. setup reads them to
    * decide which extra tabs exist.
    */
   private boolean m_addVoucherTab;
   private boolean m_addEscrowTab;
   private boolean m_addPickupTab;
   private boolean m_addDeliveryTab;

   /**
    * One filter entry per switcher tab, in the same order as the tabs, or a single entry in
    * category-browser mode. It is null before initSearchFilters and after dispose.
    */
   private N4RegisterSearchFilterEntry[] m_searchFilters;

   /**
    * Choices offered in the sales-item-type filter. It starts with inventory, build-to-order and
    * service, and the item checks append voucher and escrow types when such items exist. Every
    * filter entry is built with this same list.
    */
   private List<SalesItemType> m_salesItemTypesSearchableOptions = new ArrayList<>(List.of(SalesItemType.INVENTORY, SalesItemType.BUILD_TO_ORDER, SalesItemType.SERVICE));

   protected N4ApplicationData       m_appData;
   protected N4RegisterData          m_data;
   /**
    * Receives every final selection from addLineItemWithResource as a resource plus an optional
    * sales type.
    */
   private SelectionHandler          m_selectionHandler;
   /**
    * A single Runnable instance is reused so that impl_removeCallbacks can cancel an already
    * posted update before a new one is posted.
    */
   private Runnable m_updateHeaderHandler;

   /**
    * Ticket counter for category-browser content requests. A prefetch callback only acts if no
    * newer request has incremented it since the prefetch started.
    */
   private int m_categoryBrowseFEetchCounter;

   /**
    * Created in setupCategoryBrowser and attached only to content whose child categories are still
    * being prefetched.
    */
   private EventDelegateHandler1<CollectionUI<ReferenceableDataObject>,DataState> m_categorsBrowserDataChangedHandler;

   /**
    * One template config shared by every collection delegate in this controller. Its key is
    * derived from the sales channel.
    */
   private TemplateConfig<ReferenceableDataObject> m_templateConfig;

   /**
    * Registers itself in data.mainSelectionViewController at once, so other code that holds the
    * data object can reach this controller before setup runs. The template key is the channel ID
    * after "SalesItemReduced_", for example channel ID 7 gives "SalesItemReduced_7".
    */
   public N4RegisterSelectionViewController(N4ApplicationData appData,N4RegisterData data, SelectionHandler handler)
   {
      super();
      m_appData          = appData;
      m_data             = data;
      m_selectionHandler = handler;
      m_templateConfig=new TemplateConfig<>(String.format("SalesItemReduced_%s",m_data.salesChannel.getID()));
      m_data.mainSelectionViewController=this;
      // Wraps updateHeaderArea in a disposal check, because the callback may run after dispose
      // when it was posted earlier.
      m_updateHeaderHandler=new Runnable(){@Override public void run(){if (!m_disposed){updateHeaderArea();}}};
   }

   /**
    * Only stores the given order controller; nothing else happens here.
    */
   public void assignFooterAreaToRegisterOrderViewController(N4RegisterOrderViewController registerOrderViewController)
   {
      m_assignedRegisterOrderViewController=registerOrderViewController;
   }

   /**
    * Resolves to whether the default QBR scope of the register's sales channel, restricted to the
    * given types, contains at least one item. Any fetch failure resolves to FALSE, so a missing
    * tab is the worst case and the promise never fails.
    */
   private Promise<Boolean, ?> checkForItems(List<QuantityBasedResourceType> types)
   {
      QuantityBasedResourceAllQuantityBasedResourcesScope scope=N4RegisterGridViewHelper.createDefaultQBRScope(m_data.cashRegisterService.getSalesChannel(), null);
      scope.type=types;

      DataSource ds = scope.createDataSource();
      // A block size of 1 together with fetchRange(0, 0) keeps the request minimal. Only
      // getNumberOfItems is needed afterwards, not the items.
      ds.setBlockSize(1);

      return ds.fetchRange(0, 0).then((range) -> (ds.getNumberOfItems() > 0) ? Boolean.TRUE : Boolean.FALSE, (failureInfo) -> Promise.<Boolean, Object>when(Boolean.FALSE));
   }

   /**
    * Decides which extra tabs setup will show. If a category browser is defined and the register
    * has no default layout for its tokens, it resolves to true at once and runs no item checks.
    * setup treats only Boolean.TRUE as the signal to build the category browser. Otherwise the
    * pickup and delivery flags come from the allowed sales types, and the voucher and escrow flags
    * from two parallel item checks.
    */
   private Promise<Boolean,?> checkForAdditionalTabs()
   {
      // Reset first so that a repeated check never keeps flags from an earlier register
      // configuration.
      m_addVoucherTab = false;
      m_addEscrowTab  = false;
      m_addPickupTab  = false;
      m_addDeliveryTab  = false;
      CashRegisterService service  = m_data.cashRegisterService;
      String[] tokens         = N4RegisterData.geDefaultTokenForLayouts(service.getCashRegisterType());

      // The category browser is used only when it is defined and no default layout matches the
      // register type's tokens. A matching default layout wins and leads to the tab switcher.
      if  (
            service.getCategoryBrowserDefinition()!=null &&
            service.getRegisterDefinitions().getDefaultFor(tokens)==null
          )
      {
         return Promise.success(true);
      }

      DataEnumSet<SalesType> allowedSalesTypes = N4RegisterSalesTypeConfigureHelper.getAllowedSalesTypes(m_data.salesChannel,service);

      // A null set of allowed sales types leaves both the pickup and the delivery flag false.
      if (allowedSalesTypes != null && allowedSalesTypes.size() >= 0)
      {
         if (allowedSalesTypes.has(SalesType.PICKUP))
         {
            m_addPickupTab = true;
         }

         if (allowedSalesTypes.has(SalesType.DELIVERY))
         {
            m_addDeliveryTab = true;
         }
      }

      List<Promise<?,?>> checks = new ArrayList<>();

      // Voucher tab check: any gift card, category voucher or product voucher in the channel
      // enables the tab and adds SALES_VOUCHER to the searchable sales item types.
      checks.add
      (
         checkForItems(Arrays.asList(QuantityBasedResourceType.GIFT_CARD, QuantityBasedResourceType.CATEGORY_VOUCHER, QuantityBasedResourceType.PRODUCT_VOUCHER))
         .then((Boolean v) ->
         {
            m_addVoucherTab = v;

            if (m_addVoucherTab)
            {
               m_salesItemTypesSearchableOptions.add(SalesItemType.SALES_VOUCHER);
            }

            return null;
         },
         Promise.emptyFailureHandler())
      );

      // Escrow tab check, for ESCROW or ESCROW_OUT items. It works the same way as the voucher
      // check and adds the ESCROW sales item type.
      checks.add
      (
         checkForItems(Arrays.asList(QuantityBasedResourceType.ESCROW, QuantityBasedResourceType.ESCROW_OUT))
         .then((Boolean v) ->
         {
            m_addEscrowTab = v;

            if (m_addEscrowTab)
            {
               m_salesItemTypesSearchableOptions.add(SalesItemType.ESCROW);
            }

            return null;
         },
         Promise.emptyFailureHandler())
      );

      // Waits for both checks before setup goes on, because setup reads the flags they set. The
      // flags are written inside the individual then handlers, not taken from this promise's
      // result.
      return Promise.all(checks).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
   }



   /**
    * Maps the configured item size one to one onto the five-step scale. Any value not listed, such
    * as M, becomes M.
    */
   private static ItemSize5 toItemSize5(CollectionItemSize itemSize)
   {
      switch(itemSize)
      {
         case S:  return ItemSize5.S;
         case L:  return ItemSize5.L;
         case XS: return ItemSize5.XS;
         case XL: return ItemSize5.XL;
         default: return ItemSize5.M;
      }
   }

   /**
    * Folds the configured size onto three steps. XS and S become S, L and XL become L, and
    * anything else becomes M, so XL gives ItemSize3.L.
    */
   private static ItemSize3 toItemSize3(CollectionItemSize itemSize)
   {
      switch(itemSize)
      {
         case S:
         case XS: return ItemSize3.S;
         case L:
         case XL: return ItemSize3.L;
         default: return ItemSize3.M;
      }
   }

   /**
    * Builds or refreshes the collection for the category browser's current selection path. Results
    * are restricted to the selected category, its children and any loaded grandchildren. When a
    * top-level category is first opened, its children are prefetched, and afterwards this method
    * runs again with isRefresh true so that the grandchildren join the conditions. A refresh only
    * rebuilds the search conditions on the existing m_content and reapplies them; it does not
    * create new content.
    */
   private ContentViewContent contentForCategoryBrowser(ContentSwitcherTab tab,boolean isRefresh)
   {
      CategoryBrowserDefinition categoryBrowserDef = m_data.cashRegisterService.getCategoryBrowserDefinition();

      List<AbstractCategory> selectionPath = (List<AbstractCategory>) tab.getSelectionPath();

      // Each call takes a new ticket. A prefetch started by an earlier call then sees a different
      // counter value and skips its refresh.
      m_categoryBrowseFEetchCounter++;

      boolean childrenPrefetching = false;

      PDORef<InternalSalesChannel> salesChannel = m_data.cashRegisterService.getSalesChannel();

      List<ResourceClassType> classTypes = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);

      // An empty path means no category is selected. The empty list marks the unrestricted case,
      // and null means the categories still have to be collected below.
      List<PDORef<Category>>  browseCategories =  selectionPath.isEmpty()?Collections.emptyList():null;

      if (browseCategories==null)
      {
         Category selected = (Category)selectionPath.get(selectionPath.size()-1);

         // Prefetching only happens on a first, non-refresh visit to a top-level category with
         // children. The grandchildren of such a category are needed for the condition but may not
         // be loaded yet.
         if (!isRefresh && 1==selectionPath.size() && selected.getChildren().size()>0)
         {
            N4MultiFetchHelper helper = new N4MultiFetchHelper();
            selected.getChildren().forEach((child) -> helper.get(child,null));

            final int fetchTicket = m_categoryBrowseFEetchCounter;
            childrenPrefetching = true;

            // The ticket check drops the refresh if the user has moved to another selection while
            // the fetch was running. Otherwise the re-run with isRefresh true updates the
            // conditions on the content that is already shown.
            helper.fetch().then(new N4UIControllerPromiseSuccessHandler<Void,Object>(this,(resolved) ->
            {
               if (fetchTicket==m_categoryBrowseFEetchCounter)
               {
                  contentForCategoryBrowser(tab,true);
               }

               return resolved;
            }
            ),Promise.emptyFailureHandler());
         }

         // Collects the selected category, then each child followed by that child's loaded
         // children. For A with children B (child D) and C, the list is A, B, D, C. Children that
         // are not loaded add only themselves.
         List<PDORef<Category>>  categories = new ArrayList<>();
         categories.add(selected.getDOReference(false));
         selected.getChildren().forEach((child) ->
         {
            categories.add(child);
            if (child.getObject()!=null)
            {
               child.getObject().getChildren().forEach(c -> categories.add(c));
            }
         });

         browseCategories  = categories;
      }

      // Category-browser mode always has exactly one filter entry, at index 0, created by
      // setupCategoryBrowser. The sales-item-type filter is always hidden here.
      N4RegisterSearchFilterEntry searchFilterEntry = m_searchFilters[0];
      searchFilterEntry.setSalesItemTypesFilterDisabled();

      if (selectionPath.isEmpty())
      {
         // With nothing selected, the filter bar appears only if the definition's flag is TRUE; a
         // null flag counts as false.
         searchFilterEntry.setEnabled(Boolean.TRUE.equals(categoryBrowserDef.getShowFilterBarWhenNoCategoryIsSelected()));
      }
      else
      {
         // The first path element is the top-level category. The filter bar is shown only if that
         // category is among the definition's main categories for which the filter bar is visible,
         // compared loosely by object or reference.
         Category grandParent = (Category)selectionPath.get(0);

         searchFilterEntry.setEnabled
         (
             categoryBrowserDef
            .getFilterBarVisibleInMainCategories()
            .stream()
            .anyMatch((category) -> CompareHelper.looseEqualsDOOrRef(category,grandParent))
         );
      }

      // Fresh searchable QBR and service queries replace any earlier ones on the filter entry on
      // every call, including refreshes. Conditions therefore never pile up across selections.
      SearchableQuantityBasedResource qbrSearch = new SearchableQuantityBasedResource();
      SearchableService               srvSearch = new SearchableService();

      searchFilterEntry.setSearchQBR(qbrSearch);
      searchFilterEntry.setSearchService(srvSearch);

      // Both queries match only active, non-internal items of the resource or variant-root class
      // type in this sales channel. QBRs must also be orderable and meant for sale, and services
      // must be sales items.
      qbrSearch.matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE);
      SearchScopeHelper.addOrConditionTo(qbrSearch.getConditions(), classTypes, "classType");
      qbrSearch
      .matchCanBeOrdered(Boolean.TRUE);
      qbrSearch
      .matchIntendedUse(IntendedUse.SELL);
      qbrSearch.getConditions().push(new ValueCondition("salesChannels",salesChannel));

      srvSearch.matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE);
      srvSearch.matchIsSalesItem(Boolean.TRUE);
      SearchScopeHelper.addOrConditionTo(srvSearch.getConditions(), classTypes, "classType");
      srvSearch.getConditions().push(new ValueCondition("salesChannels",salesChannel));

      // With a selection, the browse categories become a fixed OR condition and the user-facing
      // category filter is hidden. Without a selection the user may pick browse categories in the
      // filter instead.
      if (!selectionPath.isEmpty())
      {
         searchFilterEntry.setBrowseCategpriesFilterDisabled();
         SearchScopeHelper.addOrConditionTo(qbrSearch.getConditions(), browseCategories, "browseCategories");
         SearchScopeHelper.addOrConditionTo(srvSearch.getConditions(), browseCategories, "browseCategories");
      }
      else
      {
         searchFilterEntry.setBrowseCategpriesFilterEnabled();
      }

      // A refresh detaches the empty-as-loading handler, because the prefetch it covered is done.
      // applyChanges then pushes the rebuilt conditions through the change consumer that is
      // already attached to m_content.
      if (isRefresh)
      {
         ((CollectionContent)m_content).onDataStateChanged.remove(m_categorsBrowserDataChangedHandler);
         searchFilterEntry.applyChanges();
         return m_content;
      }

      // Display mode comes from the definition's collection view type, with the configured size
      // converted to both the three-step and the five-step scale.
      CollectionDisplayMode displayMode = N4RegisterGridViewHelper.getTabDisplayMode
      (
         categoryBrowserDef.getCollectionViewType(),
         null,
         toItemSize3(categoryBrowserDef.getCollectionItemSize()),
         toItemSize5(categoryBrowserDef.getCollectionItemSize())
      );

      CollectionDisplayMode[]         displayModes           = (CollectionDisplayMode[])Array.newInstance(CollectionDisplayMode.class,1);
      displayModes[0] = displayMode;

      CollectionContent<ReferenceableDataObject> content = new CollectionContent<>();

      content.displayModes=displayModes;

      // Only content waiting for a prefetch shows an empty result as loading, so the user does not
      // see a "no items" message before the refresh arrives.
      if (childrenPrefetching)
      {
         content.onDataStateChanged.add(m_categorsBrowserDataChangedHandler);
      }

      // Raises the number of items built up front for small cards: 120 for XS, 90 for S, 50 for M.
      // Other sizes keep the collection's default.
      if (displayMode instanceof CollectionDisplayModeCards)
      {
         CollectionDisplayModeCards cardsMode=(CollectionDisplayModeCards)displayMode;

         if (cardsMode.itemSize!=null)
         {
            switch(cardsMode.itemSize)
            {
               case XS:  content.impl_initialCountOfVisibleItems=120; break;
               case S:   content.impl_initialCountOfVisibleItems=90;  break;
               case M:   content.impl_initialCountOfVisibleItems=50;  break;
               default:  break;
            }
         }
      }

      // Same preset for button tiles, except that S uses 60. Other sizes keep the default.
      if (displayMode instanceof CollectionDisplayModeButtons)
      {
         CollectionDisplayModeButtons cardsMode=(CollectionDisplayModeButtons)displayMode;

         if (cardsMode.itemSize!=null)
         {
            switch(cardsMode.itemSize)
            {
               case XS:  content.impl_initialCountOfVisibleItems=120; break;
               case S:   content.impl_initialCountOfVisibleItems=60;  break;
               case M:   content.impl_initialCountOfVisibleItems=50;  break;
               default:  break;
            }
         }
      }



      // Activation handler: a search hit whose reference targets a Resource class is fetched first
      // and the loaded object is passed to accept. Any other item, including a search hit without
      // such a reference, goes to accept unchanged, which ignores types it does not handle.
      content.delegate = new CollectionContentDelegate<>()
      {
         @Override
         public void handleItemActivation(CollectionContent<ReferenceableDataObject> content2,ReferenceableDataObject resourceTypeTile)
         {
            if (resourceTypeTile instanceof SearchResultObject)
            {
               DORef ref = ((SearchResultObject)resourceTypeTile).getDisplayObject().getReference();

               if
               (
                  ref!=null &&
                  Resource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())
               )
               {
                  asyncUI.execute(() -> ref.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject,Void>(N4RegisterSelectionViewController.this,(resource) ->
                  {
                     N4RegisterSelectionViewController.this.accept(resource);
                     return null;
                  }),Promise.emptyFailureHandler()),
                  null);

                  return;
               }
            }

            N4RegisterSelectionViewController.this.accept(resourceTypeTile);
         }

         @Override
         public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject item,CollectionTemplateUseCase useCase)
         {
            return m_templateConfig;
         }

         @Override
         public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
         {
            return true;
         }

         @Override
         public Promise<Void,?> handleAddItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
         {
            return null;
         }
      };

      // Every filter change replaces the collection with the filter's current search scope, so the
      // browse restriction built above is applied through the filter and not through a separate
      // scope.
      searchFilterEntry.setChangeConsumer
      (
         (scope) -> content.setCollection(searchFilterEntry.getSearchScope())
      );

      // Applying once here triggers the consumer set just above, which fills the new content with
      // its first collection.
      searchFilterEntry.applyChanges();

      updateHeaderArea();

      m_content = content;

      return content;
   }

   /**
    * Switches the controller to category-browser mode: the hierarchical switcher goes into
    * contentSwitcherNew, with this controller supplying the items and icons for each level. It
    * also creates the single filter entry that contentForCategoryBrowser expects at index 0.
    */
   private void setupCategoryBrowser()
   {
      // Overrides an EMPTY data state with LOADING. The handler is only attached while children
      // are prefetched, see contentForCategoryBrowser.
      m_categorsBrowserDataChangedHandler = (ui,dataState) ->
      {
         if (DataState.EMPTY==dataState)
         {
            ui.setDataStateEmptyOverride(DataState.LOADING);
         }
      };

      CategoryBrowserDefinition categoryBrowserDef = m_data.cashRegisterService.getCategoryBrowserDefinition();

      HierarchicalContentSwitcher<AbstractCategory> switcher = new HierarchicalContentSwitcher<>();
      switcher.numberOfLevels=categoryBrowserDef.getNumberOfLevels().intValue();
      switcher.delegate=this;
      // Placeholder texts by level: the first level uses the category wording and the deeper
      // levels use the subcategory wording. The no-items list has three entries, for levels 1 to
      // 3.
      switcher.noSelectionInfoTexts = Arrays.asList(I18N.translate("n4.applications.enforePOS.register.categoryLayout.noSelection.category"),I18N.translate("n4.applications.enforePOS.register.categoryLayout.noSelection.subcategory"));

      String noItemsStringCategory    = I18N.translate("n4.applications.enforePOS.register.categoryLayout.noItems.category");
      String noItemsStringSubcategory = I18N.translate("n4.applications.enforePOS.register.categoryLayout.noItems.subcategory");

      switcher.noItemsInfoTexts       = Arrays.asList(noItemsStringCategory,noItemsStringSubcategory,noItemsStringSubcategory);

      contentSwitcherNew = switcher;

      initSearchFilters();
   }

   /**
    * Runs the tab checks, then builds either the category browser or the tab switcher and finally
    * the matching filter entries. Filter creation must follow switcher creation, because
    * initSearchFilters sizes its array from the switcher's tabs. Setup failures are swallowed by
    * the empty failure handler.
    */
   @Override
   public Promise<Void,?> setup()
   {
      return checkForAdditionalTabs().then(new N4UIControllerPromiseSuccessHandler<Boolean,Void>(this,(b) ->
      {
         ContentSwitcherTab tab;

         if (Boolean.TRUE.equals(b))
         {
            setupCategoryBrowser();
            return null;
         }

         List<ContentSwitcherTab> additionalSwitcherTabs = new ArrayList<>();

         if (m_addVoucherTab)
         {
            // The literal voucher and escrow identifiers used here must stay equal to
            // TAB_ID_VOUCHER and TAB_ID_ESCROW, because getContent recognises these tabs by
            // comparing against the constants.
            additionalSwitcherTabs.add(new ContentSwitcherTab("xxxx_voucher_xxx", "salesvoucher", null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.voucher.label")));
         }

         if (m_addEscrowTab)
         {
            additionalSwitcherTabs.add(new ContentSwitcherTab("xxxx_escrow_xxx", "escrow", null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.escrow.label")));
         }

         if (m_addPickupTab)
         {
            additionalSwitcherTabs.add(new ContentSwitcherTab(TAB_ID_PICKUP, "pickup", null, SalesType.PICKUP.getLocalizedString()));
         }

         if (m_addDeliveryTab)
         {
            additionalSwitcherTabs.add(new ContentSwitcherTab(TAB_ID_DELIVERY, "delivery", null, SalesType.DELIVERY.getLocalizedString()));
         }

         // Builds the switcher from the current register definition and current tab, appending the
         // extra tabs. A null result is handled below by building a fallback switcher.
         contentSwitcher = N4RegisterGridViewHelper.createContentSwitcher
         (
            m_data.currentCashRegisterDefinition,
            m_data.currentTab,
            true,
            additionalSwitcherTabs,
            false,
            false
         );

         if (contentSwitcher!=null)
         {
            // Keeps m_data.currentTab in step with the user's choice by looking up the definition
            // tab with the same identifier.
            contentSwitcher.onSwitchedToTab.add(new EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab,UIEventCause>()
               {
                  @Override
                  public void onEvent(ContentSwitcher contentSwitcher,ContentSwitcherTab tab,UIEventCause uiEventCause)
                  {
                     m_data.currentTab=(CashRegisterAbstractTab)m_data.currentCashRegisterDefinition.getTabs().getByID(tab.identifier);
                  }
               }
            );
         }
         else
         {
            // Fallback when the definition yields no switcher: a synthetic "all" tab in list mode
            // becomes the first and initially selected tab, followed by any extra tabs. With
            // voucher and pickup enabled, the tabs are all, voucher, pickup.
            CashRegisterQuantityBasedResourcesTab tab2 = new CashRegisterQuantityBasedResourcesTab();
            tab2.setName(I18N.translate("n4.applications.enforePOS.register.category.all"));
            tab2.setDisplayMode(CashRegisterTabDisplayMode.LIST);

            m_defaultTab=tab2;

            tab                 = new ContentSwitcherTab();
            tab.identifier      = DEFAULT_ID_ALL;
            tab.icon            = null;
            tab.label           = m_defaultTab.getName();

            ContentSwitcherTab[] switcherTabs = new ContentSwitcherTab[additionalSwitcherTabs.size()+1];
                                 switcherTabs[0] = tab;

            for (int i=0;i<additionalSwitcherTabs.size();i++)
            {
               switcherTabs[i+1] = additionalSwitcherTabs.get(i);
            }

            contentSwitcher = new ContentSwitcher
            (
               switcherTabs,
               tab
            );

            contentSwitcher.displayMode=ContentSwitcherDisplayMode.TEXT_ONLY;
         }

         initSearchFilters();

         return null;
      }),
      Promise.emptyFailureHandler());
   }

   /**
    * Marks the controller disposed so posted header updates do nothing, and drops the data
    * back-reference only if it still points here. A newer controller that has already registered
    * itself stays registered. Clearing the filters makes getSearchFilterToolbar return null from
    * now on.
    */
   @Override
   public Promise<Void, ?> dispose()
   {
      m_disposed = true;

      if (m_data.mainSelectionViewController == this)
      {
         m_data.mainSelectionViewController=null;
      }

      m_searchFilters = null;

      return super.dispose();
   }

   /**
    * Creates one fresh filter entry per tab, so user input in one tab never leaks into another, or
    * a single entry for the category browser. Calling it again throws away all earlier entries and
    * their input.
    */
   protected void initSearchFilters()
   {
      int arraySize;

      if (contentSwitcherNew instanceof HierarchicalContentSwitcher)
      {
         arraySize = 1;
      }
      else
      {
         arraySize = contentSwitcher.getCurrentTabs().size();
      }

      m_searchFilters = new N4RegisterSearchFilterEntry[arraySize];

      for (int i = 0; i < m_searchFilters.length; i++)
      {
         m_searchFilters[i] = new N4RegisterSearchFilterEntry(m_salesItemTypesSearchableOptions);
      }
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   protected Toolbar createSearchToolbar()
   {
      if (contentSwitcherNew instanceof HierarchicalContentSwitcher)
      {
         return getSearchFilterToolbar(null);
      }

      ContentSwitcherTab currentTab = contentSwitcher != null ? contentSwitcher.getCurrentTab()
                                                              : null;

      return currentTab != null ? getSearchFilterToolbar(currentTab.identifier)
                                : null;
   }

   /**
    * Maps a tab identifier to its filter index, which equals the tab's position in the switcher.
    * An unknown identifier falls back to 0, which means the first tab's filter.
    */
   private int getSearchFilterIndex(String filterKey)
   {
      if (contentSwitcherNew instanceof HierarchicalContentSwitcher)
      {
         return 0;
      }

      IDataList<ContentSwitcherTab> allTabs = contentSwitcher.getCurrentTabs();
      int                           cnt     = allTabs.size();

      for (int i = 0; i < cnt; i++)
      {
         if (allTabs.get(i).identifier.equals(filterKey))
         {
            return i;
         }
      }

      return 0;
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   protected Toolbar getSearchFilterToolbar(String filterKey)
   {
      if (m_searchFilters == null)
      {
         return null;
      }

      int                          filterIndex  = getSearchFilterIndex(filterKey);
      final N4RegisterSearchFilterEntry m_searchFilter = m_searchFilters[filterIndex];

      if (m_searchFilter == null ||
          !m_searchFilter.getEnabled())
      {
         return null;
      }

      String callToActionText = I18N.translate("n4.applications.enforePOS.sales.register.search.cta");


      SearchComponent searchComponent = new SearchComponent();

      // Only user edits are applied. Programmatic changes, such as the setSearchTerm(null) of the
      // clear action, do not start a second search.
      searchComponent.onSearchTermChanged.add((component,searchTerm,eventCause) ->
      {
         if (UIEventCause.USER_INTERACTION == eventCause)
         {
            m_searchFilter.setUserInput(searchTerm);
            m_searchFilter.applyChanges();
         }
      });

      searchComponent.callToAction = callToActionText;
      String currentSearchTerm = m_searchFilter.getUserInput();

      searchComponent.setSearchTerm(currentSearchTerm);


      // Counts the enabled filter kinds, which sizes the action array below. For example, in the
      // category browser with a category selected, browse categories and sales item types are
      // disabled, so with brands and tags enabled the count is 2.
      int numOfFilters = 0;
      if (!m_searchFilter.getBrowseCategpriesFilterDisabled())
      {
         numOfFilters++;
      }
      if (!m_searchFilter.getSalesItemTypesFilterDisabled())
      {
         numOfFilters++;
      }
      if (!m_searchFilter.getBrandsFilterDisabled())
      {
         numOfFilters++;
      }
      if (!m_searchFilter.getTagsFilterDisabled())
      {
         numOfFilters++;
      }

      if (numOfFilters == 0)
      {
         return new Toolbar(
               new ToolbarComponentGroup(searchComponent)
               );
      }

      // In mobile mode all enabled filter kinds go into a single popup. The popup is populated in
      // the same order as the desktop buttons, and the button shows a marker from hasFilter.
      if (N4GlobalConfig.USE_MOBILE_MODE)
      {
         ActionBase action               = this.getAction();
         IconActionComponent filterComponent = N4FilterBuilderPopupAction.getFilterComponent
                                             (
                                                (popupAction) ->
                                                {
                                                   if (!m_searchFilter.getBrowseCategpriesFilterDisabled())
                                                   {
                                                      popupAction.addGenericCategoryFilterField
                                                      (
                                                         m_searchFilter.getBrowseCategories(),
                                                         CategoryType.RESOURCE_BROWSE_TYPE,
                                                         Boolean.FALSE,
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.label"),
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt")
                                                      );
                                                   }
                                                   if (!m_searchFilter.getSalesItemTypesFilterDisabled())
                                                   {
                                                      popupAction.addEnumSelectionFilterField
                                                      (
                                                         m_searchFilter.getSalesItemTypes(),
                                                         m_salesItemTypesSearchableOptions,
                                                         false,
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.salesItemType.label"),
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.salesItemType.cta")
                                                      );
                                                   }
                                                   if (!m_searchFilter.getBrandsFilterDisabled())
                                                   {
                                                      popupAction.addGenericCategoryFilterField
                                                      (
                                                         m_searchFilter.getBrands(),
                                                         CategoryType.BRAND,
                                                         Boolean.FALSE,
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.brands.label"),
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.brands.cta"),
                                                         I18N.translate("n4.applications.enforePOS.searchFilter.brands.prompt")
                                                      );
                                                   }
                                                   if (!m_searchFilter.getTagsFilterDisabled())
                                                   {
                                                      popupAction.addTagsFilterField(m_searchFilter.getTags());
                                                   }
                                                },
                                                (v) -> m_searchFilter.applyChanges(),
                                                () -> m_searchFilter.hasFilter(),
                                                action
                                             );

         return new Toolbar(
               new ToolbarComponentGroup(searchComponent),
               new ToolbarSpacer(),
               new ToolbarComponentGroup(filterComponent)
               );
      }

      // The clear button resets the search field and all filters only if something is set, then
      // applies the now empty filter.
      IconActionComponent clearFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent((action) ->
      {
         if (!m_searchFilter.isEmpty())
         {
            searchComponent.setSearchTerm(null);
            m_searchFilter.clear();
            m_searchFilter.applyChanges();
         }
      });

      // Starts with the clear action enabled only if the filter already has content. The entry
      // keeps the action so it can change that state as the filter changes.
      IconAction clearAction = clearFilterComponent.actions[0];
      clearAction.setEnabled(!m_searchFilter.isEmpty());
      m_searchFilter.setClearAction(clearAction);


      TemplateButtonActionComponent filterComponent = new TemplateButtonActionComponent();
      filterComponent.actionSize = ItemSize3.M;


      // Filled in a fixed order (browse categories, sales item types, brands, tags) with the same
      // enabled checks that produced numOfFilters. idx therefore ends exactly at the array length.
      TemplateButtonAction[] actions = (TemplateButtonAction[]) Array.newInstance(TemplateButtonAction.class, numOfFilters);
      int idx = 0;

      ActionBase action = this.getAction();

      if (!m_searchFilter.getBrowseCategpriesFilterDisabled())
      {
         actions[idx++] = N4SearchFilterUIHelper.getGenericCategoryFilter
                          (
                             m_searchFilter.getBrowseCategories(),
                             CategoryType.RESOURCE_BROWSE_TYPE,
                             Boolean.FALSE,
                             I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                             I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"),
                             (value) -> m_searchFilter.applyChanges(),
                             action
                          );
      }
      if (!m_searchFilter.getSalesItemTypesFilterDisabled())
      {
         actions[idx++] = N4SearchFilterUIHelper.getEnumSelectionFilter
                          (
                             m_searchFilter.getSalesItemTypes(),
                             m_salesItemTypesSearchableOptions,
                             false,
                             I18N.translate("n4.applications.enforePOS.searchFilter.salesItemType.cta"),
                             (value) -> m_searchFilter.applyChanges(),
                             action
                          );
      }
      if (!m_searchFilter.getBrandsFilterDisabled())
      {
         actions[idx++] = N4SearchFilterUIHelper.getGenericCategoryFilter
                          (
                             m_searchFilter.getBrands(),
                             CategoryType.BRAND,
                             Boolean.FALSE,
                             I18N.translate("n4.applications.enforePOS.searchFilter.brands.cta"),
                             I18N.translate("n4.applications.enforePOS.searchFilter.brands.prompt"),
                             (value) -> m_searchFilter.applyChanges(),
                             action
                          );
      }
      if (!m_searchFilter.getTagsFilterDisabled())
      {
         actions[idx++] = N4SearchFilterUIHelper.getTagsFilter
                          (
                             m_searchFilter.getTags(),
                             (value) -> m_searchFilter.applyChanges(),
                             action
                          );
      }

      filterComponent.actions = actions;

      return new Toolbar(
            new ToolbarComponentGroup(searchComponent),
            new ToolbarSpacer(),
            new ToolbarComponentGroup(filterComponent),
            new ToolbarSpacer(),
            new ToolbarComponentGroup(clearFilterComponent)
            );
   }

   /**
    * Hook for a main toolbar placed above the search toolbar; this class adds none.
    */
   public Toolbar createToolbar()
   {
      return null;
   }

   /**
    * Rebuilds the header from scratch: all toolbars are removed, then the main toolbar and the
    * search toolbar are added if they exist. Calling it repeatedly does not stack up toolbars.
    */
   public void updateHeaderArea()
   {
      HeaderArea headerArea = getHeaderArea();
      headerArea.removeAllToolbars();

      Toolbar toolbar = createToolbar();

      if (toolbar!=null)
      {
         headerArea.addToolbar(toolbar);
      }

      Toolbar searchToolbar = createSearchToolbar();

      if (searchToolbar!=null)
      {
         headerArea.addToolbar(searchToolbar);
      }
   }

   /**
    * Does nothing before the first content or after disposal. Any pending posted update is
    * cancelled first, so at most one is queued. immediately rebuilds now; otherwise the rebuild is
    * posted as a later callback.
    */
   public void requestHeaderAreaUpdate(boolean immediately)
   {
      if (!m_disposed && m_contentInitialized)
      {
         impl_removeCallbacks(m_updateHeaderHandler);

         if (immediately)
         {
            updateHeaderArea();
         }
         else
         {
            impl_postCallback(m_updateHeaderHandler);
         }
      }
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // ContentViewController
   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabId)
   {
      // Turns on requestHeaderAreaUpdate. The header is emptied before the branches below rebuild
      // it for the new content.
      m_contentInitialized=true;
      getFooterArea().setBrandingFooterEnabled(true);

      getHeaderArea().removeAllToolbars();

      if (contentSwitcherNew instanceof HierarchicalContentSwitcher)
      {
         return contentForCategoryBrowser(tabId,false);
      }

      // A null tab gives a null identifier: no filter is chosen, no special tab matches, and the
      // grid helper gets a null tab.
      String identifier = tabId != null ? tabId.identifier
                                        : null;

      CashRegisterAbstractTab tab              = null;
      N4RegisterSearchFilterEntry   searchFilter     = null;

      if (m_searchFilters != null &&
          identifier != null)
      {
         int filterIndex = getSearchFilterIndex(identifier);
         searchFilter = m_searchFilters[filterIndex];
      }



      if (identifier != null)
      {

         // Voucher tab: cards of gift cards and vouchers. With a filter, its search is limited to
         // the same three types, and the consumer falls back to the plain scope whenever the
         // filter is empty, so clearing the filter shows all vouchers again.
         if (TAB_ID_VOUCHER.equals(identifier))
         {
            if (searchFilter != null)
            {
               searchFilter.setEnabled(true);
            }

            QuantityBasedResourceAllQuantityBasedResourcesScope scope=N4RegisterGridViewHelper.createDefaultQBRScope(m_data.cashRegisterService.getSalesChannel(), searchFilter);
            scope.type = Arrays.asList(QuantityBasedResourceType.GIFT_CARD,QuantityBasedResourceType.CATEGORY_VOUCHER,QuantityBasedResourceType.PRODUCT_VOUCHER);

            CollectionDisplayMode   displayMode    = N4RegisterGridViewHelper.getTabDisplayMode(CashRegisterTabDisplayMode.CARDS,null,null,null);
            CollectionDisplayMode[] displayModes   = (CollectionDisplayMode[])Array.newInstance(CollectionDisplayMode.class,1);
                                    displayModes[0] = displayMode;

            CollectionContent<ReferenceableDataObject> content             =  new CollectionContent<>();
                                     content.setCollection(scope);
                                     content.displayModes=displayModes;

            // Same activation rule as the category browser, except that here the fetch is done
            // only for search hits whose display object is a QBR display object.
            content.delegate = new CollectionContentDelegate<>()
            {
               @Override
               public void handleItemActivation(CollectionContent<ReferenceableDataObject> content2,ReferenceableDataObject resourceTypeTile)
               {
                  if (resourceTypeTile instanceof SearchResultObject)
                  {
                     DisplayObject displayObject = ((SearchResultObject)resourceTypeTile).getDisplayObject();

                     if (displayObject instanceof QuantityBasedResourceDisplayObject)
                     {
                        asyncUI.execute(() -> displayObject.getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject,Void>(N4RegisterSelectionViewController.this,(resource) ->
                        {
                           N4RegisterSelectionViewController.this.accept(resource);
                           return null;
                        }),Promise.emptyFailureHandler()),
                        null);

                        return;
                     }
                  }

                  N4RegisterSelectionViewController.this.accept(resourceTypeTile);
               }

               @Override
               public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject item,CollectionTemplateUseCase useCase)
               {
                  return m_templateConfig;
               }

               @Override
               public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return true;
               }

               @Override
               public Promise<Void,?> handleAddItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return null;
               }
            };

            if (searchFilter != null)
            {
               final N4RegisterSearchFilterEntry filter = searchFilter;

               SearchScopeHelper.addOrConditionTo(searchFilter.getSearchQBR().getConditions(),
                                                Arrays.asList
                                                (
                                                    QuantityBasedResourceType.GIFT_CARD,
                                                    QuantityBasedResourceType.PRODUCT_VOUCHER,
                                                    QuantityBasedResourceType.CATEGORY_VOUCHER
                                                ),
                                                "type");

               searchFilter.setSalesItemTypesFilterDisabled();


               searchFilter.setChangeConsumer
               (
                  (scopeIgnored) ->
                  {
                     if (!filter.isEmpty())
                     {
                        content.setCollection(filter.getSearchScope());
                     }
                     else
                     {
                        content.setCollection(scope);
                     }
                  }
               );

               // Sets the first collection through the consumer: the filter's search if the filter
               // holds input, otherwise the plain voucher scope.
               searchFilter.applyChanges();
            }

            updateHeaderArea();

            m_content = content;

            return content;
         }
         else if (TAB_ID_ESCROW.equals(identifier))
         {
            // Escrow tab: escrow-in and escrow-out items, grouped by their type token. With a
            // filter, the search is restricted to the same two types and gets its own grouping, so
            // search results are grouped in the same way.
            if (searchFilter != null)
            {
               searchFilter.setEnabled(true);
            }

            QuantityBasedResourceAllQuantityBasedResourcesScope scope=N4RegisterGridViewHelper.createDefaultQBRScope(m_data.cashRegisterService.getSalesChannel(), searchFilter);
            scope.type=Arrays.asList(QuantityBasedResourceType.ESCROW,QuantityBasedResourceType.ESCROW_OUT);

            GroupByConfiguration groupBy = new GroupByConfiguration();
            groupBy.setToken("type");

            scope.groupBy=groupBy;

            CollectionDisplayMode   displayMode    = N4RegisterGridViewHelper.getTabDisplayMode(CashRegisterTabDisplayMode.CARDS,null,null,null);
            CollectionDisplayMode[] displayModes   = (CollectionDisplayMode[])Array.newInstance(CollectionDisplayMode.class,1);
                                    displayModes[0] = displayMode;

            CollectionContent<ReferenceableDataObject> content             =  new CollectionContent<>();
                                     content.setCollection(scope);
                                     content.displayModes=displayModes;

            // Adds a getGroupLabel override so the grouped escrow collection shows translated in
            // and out labels instead of raw group keys.
            content.delegate = new CollectionContentDelegate<>()
            {
               @Override
               public void handleItemActivation(CollectionContent<ReferenceableDataObject> cc,ReferenceableDataObject resourceTypeTile)
               {
                  if (resourceTypeTile instanceof SearchResultObject)
                  {
                     DisplayObject displayObject = ((SearchResultObject)resourceTypeTile).getDisplayObject();

                     if (displayObject instanceof QuantityBasedResourceDisplayObject)
                     {
                        asyncUI.execute(() -> displayObject.getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject,Void>(N4RegisterSelectionViewController.this,(resource) ->
                        {
                           N4RegisterSelectionViewController.this.accept(resource);
                           return null;
                        }),Promise.emptyFailureHandler()),
                        null);

                        return;
                     }
                  }

                  N4RegisterSelectionViewController.this.accept(resourceTypeTile);
               }

               @Override
               public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject item,CollectionTemplateUseCase useCase)
               {
                  return m_templateConfig;
               }

               @Override
               public String getGroupLabel(CollectionContent<ReferenceableDataObject> content,Object groupKeyObject)
               {
                  // The group key may be the enum itself, from the plain scope grouped by "type",
                  // or its name string, from the search grouping defined below. Both forms give
                  // the same label, and unknown keys are shown through toString.
                  if (QuantityBasedResourceType.ESCROW == groupKeyObject || QuantityBasedResourceType.ESCROW.name().equals(groupKeyObject))
                  {
                     return I18N.translate("n4.applications.enforePOS.sales.escrow.type.selection.type.in");
                  }
                  else if (QuantityBasedResourceType.ESCROW_OUT == groupKeyObject || QuantityBasedResourceType.ESCROW_OUT.name().equals(groupKeyObject))
                  {
                     return I18N.translate("n4.applications.enforePOS.sales.escrow.type.selection.type.out");
                  }

                  return groupKeyObject.toString();
               }


               @Override
               public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return true;
               }

               @Override
               public Promise<Void,?> handleAddItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return null;
               }
            };

            if (searchFilter != null)
            {
               final N4RegisterSearchFilterEntry filter = searchFilter;

               SearchScopeHelper.addOrConditionTo(searchFilter.getSearchQBR().getConditions(),
                                                Arrays.asList
                                                (
                                                    QuantityBasedResourceType.ESCROW,
                                                    QuantityBasedResourceType.ESCROW_OUT
                                                ),
                                                "type");

               searchFilter.setSalesItemTypesFilterDisabled();


               searchFilter.setChangeConsumer
               (
                  (scopeIgnored) ->
                  {
                     if (!filter.isEmpty())
                     {
                        // The search index groups by config. Each group is named after the enum
                        // constant and matches one indexed item class, so getGroupLabel receives
                        // the name string. The cast assumes the filter's scope is one of the two
                        // search scope types handled here.
                        Scope s = (Scope)filter.getSearchScope();
                        GroupByConfiguration groupBy2 = new GroupByConfiguration("config");

                        GroupDefinition g;
                        g       = new GroupDefinition(QuantityBasedResourceType.ESCROW.name());
                        g.getValues().push("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceEscrowItem");
                        groupBy2.getGroups().push(g);

                        g       = new GroupDefinition(QuantityBasedResourceType.ESCROW_OUT.name());
                        g.getValues().push("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceEscrowOutItem");
                        groupBy2.getGroups().push(g);

                        if (s instanceof AutocompleteScope2)
                        {
                           ((AutocompleteScope2)s).groupBy = groupBy2;
                        }
                        else
                        {
                           ((BrowseScope2)s).groupBy = groupBy2;
                        }

                        content.setCollection(s);
                     }
                     else
                     {
                        content.setCollection(scope);
                     }
                  }
               );

               searchFilter.applyChanges();
            }

            updateHeaderArea();

            m_content = content;

            return content;
         }
         else if (TAB_ID_PICKUP.equals(identifier) || TAB_ID_DELIVERY.equals(identifier))
         {
            if (searchFilter != null)
            {
               searchFilter.setEnabled(true);
            }

            QuantityBasedResourceAllQuantityBasedResourcesScope scope=N4RegisterGridViewHelper.createDefaultQBRScope(m_data.cashRegisterService.getSalesChannel(), searchFilter);
            SalesType                                           type = TAB_ID_PICKUP.equals(identifier)?SalesType.PICKUP:SalesType.DELIVERY;

            scope.conditionsSalesType=type;

            if (searchFilter!=null)
            {
               // The sales-type condition on the search query is set once, when the content is
               // built, so later filter edits keep it.
               searchFilter.getSearchQBR().getConditions().push(new ValueCondition("salesTypes",type));
            }

            CollectionContent<ReferenceableDataObject> content             =  new CollectionContent<>();
                                     content.setCollection(scope);

                                     content.displayModes=N4UIUtilities.getListCollectionDisplayModes();

            content.delegate = new CollectionContentDelegate<>()
            {
               @Override
               public void handleItemActivation(CollectionContent<ReferenceableDataObject> cc,ReferenceableDataObject resourceTypeTile)
               {
                  if (resourceTypeTile instanceof SearchResultObject)
                  {
                     DisplayObject displayObject = ((SearchResultObject)resourceTypeTile).getDisplayObject();

                     if (displayObject instanceof QuantityBasedResourceDisplayObject)
                     {
                        asyncUI.execute(() -> displayObject.getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<ReferenceableDataObject,Void>(N4RegisterSelectionViewController.this,(resource) ->
                        {
                           N4RegisterSelectionViewController.this.accept(resource);
                           return null;
                        }),Promise.emptyFailureHandler()),
                        null);

                        return;
                     }
                  }

                  N4RegisterSelectionViewController.this.accept(resourceTypeTile);
               }

               @Override
               public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject item,CollectionTemplateUseCase useCase)
               {
                  return m_templateConfig;
               }

               @Override
               public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return true;
               }

               @Override
               public Promise<Void,?> handleAddItem(CollectionContent<ReferenceableDataObject> content,ReferenceableDataObject resourceTypeTile)
               {
                  return null;
               }
            };

            if (searchFilter != null)
            {
               final N4RegisterSearchFilterEntry filter = searchFilter;

               searchFilter.setSalesItemTypesFilterDisabled();


               searchFilter.setChangeConsumer
               (
                  (scopeIgnored) ->
                  {
                     if (!filter.isEmpty())
                     {
                        content.setCollection(filter.getSearchScope());
                     }
                     else
                     {
                        content.setCollection(scope);
                     }
                  }
               );

               searchFilter.applyChanges();
            }

            updateHeaderArea();

            m_content = content;

            return content;
         }
      }

      // Configured tabs: the synthetic "all" tab or the definition tab with this identifier. The
      // grid helper builds the content using this controller as grid delegate and item consumer,
      // and the chosen filter entry.
      if (DEFAULT_ID_ALL.equals(identifier))
      {
         tab = m_defaultTab;
      }
      else if (identifier!=null)
      {
         tab = (CashRegisterAbstractTab)m_data.currentCashRegisterDefinition.getTabs().getByID(identifier);
      }

      ContentViewContent content = N4RegisterGridViewHelper.getContent(m_data,this,getAction(),capabilities,tab,this,false, searchFilter);

      updateHeaderArea();

      m_content = content;

      return content;
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // Tiles
   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   public void browseCategory(PDORef<? extends AbstractCategory> browseCategory)
   {
      QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
      scope.setExcludeVariantsFilter(Boolean.TRUE);
      scope.conditionsAvailabilityStatus=Collections.singletonList(AvailabilityStatusType.AVAILABLE);
      scope.conditionsIntendedUse=Collections.singletonList(IntendedUse.SELL);
      scope.conditionsClassType=Arrays.asList(ResourceClassType.RESOURCE,ResourceClassType.VARIANT_ROOT);
      scope.conditionsIsDisabled=Boolean.FALSE;
      scope.conditionsIsInternal=Boolean.FALSE;

      if (browseCategory!=null)
      {
         scope.conditionsTag.add(browseCategory);
      }

      scope.addSort("name", SortOrder.ASCENDING);

      SelectionEditor<QuantityBasedResource,QuantityBasedResource> editor = new SelectionEditor<QuantityBasedResource,QuantityBasedResource>();

      editor.delegate=new EditorDelegate<SelectionEditor<QuantityBasedResource,QuantityBasedResource>,QuantityBasedResource>()
      {
         @Override
         public Promise<QuantityBasedResource,?> confirm(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor2)
         {
            QuantityBasedResource value = editor2.getValue();
            addLineItemWithResource(value);

            return Promise.when(null);
         }

         @Override
         public Promise<Void,?> cancel(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor2)
         {
            return Promise.when(null);
         }

         @Override
         public boolean canConfirm(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor2)
         {
            return true;
         }
      };

      getAction().getNavigation().presentValueEditor(editor);
   }

   /**
    * Central entry point for activated items. Grid items are resolved through the resource cache
    * by identifier, resources are added directly, and category references open browseCategory. Any
    * other object is ignored.
    */
   @Override
   public void accept(Object item)
   {
      if (item instanceof CashRegisterGridItem)
      {
         CashRegisterGridItem regItem = (CashRegisterGridItem)item;

         asyncUI.execute
         (
         () ->  m_data.resourceCache.getResource(regItem.getIdentifier())
            .then(new N4UIControllerPromiseSuccessHandler<>(this,(resource) ->
         {
            // A cache miss turns into a failed promise with a translated not-found message, so
            // nothing is added.
            if (resource!=null)
            {
               addLineItemWithResource(resource);

               return resource;
            }

            return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.error.notFound")));
         }
         ),Promise.emptyFailureHandler()),
         null);
      }
      else if (item instanceof Resource)
      {
         addLineItemWithResource((Resource)item);
      }
      else if (item instanceof PDORef<?>)
      {
         browseCategory((PDORef<? extends AbstractCategory>)item);
      }
   }

   /**
    * The sales type follows the current tab: PICKUP or DELIVERY on those tabs, and null on any
    * other tab or when there is no contentSwitcher. The handler then receives the resource
    * together with that type.
    */
   public void addLineItemWithResource(Resource resource)
   {
      SalesType salesType = null;

      if (contentSwitcher != null)
      {
         if (TAB_ID_PICKUP.equals(contentSwitcher.getCurrentTab().identifier))
         {
            salesType = SalesType.PICKUP;
         }
         else
         if (TAB_ID_DELIVERY.equals(contentSwitcher.getCurrentTab().identifier))
         {
            salesType = SalesType.DELIVERY;
         }
      }

      m_selectionHandler.onSelection(resource,salesType);
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // SelectionHandler
   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   public static interface SelectionHandler
   {
      void onSelection(Resource resource,SalesType salesType);
   }

   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // HierarchicalContentSwitcherDelegate
   ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public Object getItemsForSelection(HierarchicalContentSwitcher<AbstractCategory> switcher,List<AbstractCategory> pathToSelection)
   {
      if (pathToSelection.isEmpty())
      {
         CategoryAllCategoriesScope scope=new CategoryAllCategoriesScope();
         // An empty name filter together with conditionsHasParents FALSE limits the root level to
         // categories without parents.
         scope.setNameFilter("");
         scope.type=Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
         scope.conditionsIsActive=Boolean.TRUE;
         scope.addSort("name");
         scope.conditionsHasParents=Boolean.FALSE;

         return scope;
      }

      Category selected = (Category)pathToSelection.get(pathToSelection.size()-1);

      N4MultiFetchHelper helper = new N4MultiFetchHelper();
      selected.getChildren().forEach((child) -> helper.get(child,null));

      return InMemoryScope.createWithPromiseOfDataList(helper.fetch().then((resolved) ->
      {
         DataList<Category> dataList = new DataList<>();

         // Runs only after the multi-fetch resolves, so getObject is expected to return the loaded
         // child. Each active child is registered with the persistence coordinator before it is
         // listed.
         for (PDORef<Category> child : selected.getChildren().getOrderedValues())
         {
            Category cat = child.getObject();

            if (Boolean.TRUE.equals(cat.getIsActive()))
            {
               PersistenceCoordinator.registerPDO(cat);
               dataList.push(cat);
            }
         }

         return dataList;
      },
      Promise.emptyFailureHandler()));
   }

   @Override
   public String getIconForItem(HierarchicalContentSwitcher<AbstractCategory> switcher,AbstractCategory item)
   {
      return ((Category)item).getIcon();
   }
}

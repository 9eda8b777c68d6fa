/*
 * Builds the UI content behind the register's tabs: a tab switcher, and for each tab either an
 * assembly grid of custom buttons or a collection view backed by a query scope or a smart-list
 * scope. getContent picks the branch from the tab's runtime class. Item sizes and display modes
 * come from the tab definition through getTabDisplayMode and adjustItemSize. Custom grid items
 * keep a copy of each resource's identifier, image URI and name. updateCustomGridItems refreshes
 * that copy from registerData.resourceCache, fetching first when needed, and updateCashRegisterTab
 * persists changed tabs through an update command on the owning definition. Search filter entries
 * are set up while the scope is built, and later they swap the collection a view shows.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterGridItem;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IContentAware;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDelegate;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4InMemoryScopeCache;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

public class N4RegisterGridViewHelper {

  /**
   * Shared template used when no sales channel id is known. With a known channel,
   * createCollectionContent builds a template named after the channel instead.
   */
  private final static TemplateConfig<ReferenceableDataObject> TEMPLATE_SALES_ITEM_REDUCED = new TemplateConfig<>("SalesItemReduced");

  /**
   * Class types that every scope and searchable here accepts: plain resources and variant roots.
   * The list is set as a scope condition and also added as an OR condition on "classType" in each
   * search.
   */
  private static final List<ResourceClassType> s_resourceClassTypes =
     Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);



  
  /**
   * Returns null when the definition is null, or when no tabs result and addIfEmpty is false. The
   * selected tab is matched by reference (==), so an equal but different instance leaves nothing
   * selected. Additional tabs go after the definition's own tabs and are never chosen as selected
   * here.
   */
  public static ContentSwitcher createContentSwitcher(
      final CashRegisterDefinition cashRegisterDefinition, final CashRegisterAbstractTab selected,
      boolean activeOnly, List<ContentSwitcherTab> additionalTabs,
      boolean onlyText, boolean addIfEmpty
  ) {
    
    final ContentSwitcher body;
    if (cashRegisterDefinition == null) {
      body = null;
    } else {
      List<ContentSwitcherTab> tabs = new ArrayList<>();
      ContentSwitcherTab selectedTab = null;
      for (CashRegisterAbstractTab item : cashRegisterDefinition.getTabs()) {
        // Inactive tabs are skipped only when activeOnly is set. For example, 3 tabs with one
        // inactive and activeOnly true gives 2 tabs. If the skipped tab is the selected one,
        // selectedTab stays null.
        if (activeOnly == true && item.getActive() == false) continue;
        ContentSwitcherTab tab = new ContentSwitcherTab();
        tab.identifier = item.getID();
        tab.icon = item.getIconOrImage();
        tab.label = item.getName();
        tabs.add(tab);

        if (item == selected) {
          selectedTab = tab;
        }
      }
      if (additionalTabs != null && additionalTabs.size()>0) {
        for (ContentSwitcherTab item : additionalTabs) {
          tabs.add(item);
        }
      }

      // With addIfEmpty true and no tabs, the switcher is still created, with an empty array.
      if (addIfEmpty == true || tabs.size()>0) {
        final ContentSwitcherTab[] contentSwitcherTabs = new ContentSwitcherTab[tabs.size()];
        tabs.toArray(contentSwitcherTabs);
        body = new ContentSwitcher(contentSwitcherTabs, selectedTab);

        // onlyText overrides whatever display mode the definition holds.
        if (onlyText) {
          body.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        } else {
          // ICON_WITH_LABEL stays in force when the definition has no display mode or has a value
          // the switch does not list.
          ContentSwitcherDisplayMode secMode = ContentSwitcherDisplayMode.ICON_WITH_LABEL;
          CashRegisterTabSwitcherDisplayMode displayMode = cashRegisterDefinition.getDisplayMode();
          if (displayMode != null) {
            switch (displayMode) {
              case TEXT_ONLY:
                secMode = ContentSwitcherDisplayMode.TEXT_ONLY;
                break;
              case TEXT_WITH_ICON:
                secMode = ContentSwitcherDisplayMode.TEXT_WITH_ICON;
                break;
              case ICON_ONLY:
                secMode = ContentSwitcherDisplayMode.ICON_ONLY;
                break;
              case IMAGE_ONLY:
                secMode = ContentSwitcherDisplayMode.IMAGE_ONLY;
                break;
              case IMAGE_WITH_LABEL:
                secMode = ContentSwitcherDisplayMode.IMAGE_WITH_LABEL;
                break;
            }
          }
          body.displayMode = secMode;
        }
      } else {
        body = null;
      }
    }
    return body;
  }

  /**
   * Copies the DataList into a new ArrayList of the same size. The null result for an empty list
   * lets callers assign it straight to a scope condition field. ds itself must be non-null,
   * because size() is called on it first.
   */
  private final static <T> List<T> getListFromDataList(DataList<T> ds) {
    if (ds.size() == 0) {
      return null;//empty lists are passed on as null
    }
    List<T> list = new ArrayList<>(ds.size());
    for (T item : ds) {
      list.add(item);
    }
    return list;
  }

  /**
   * Configures the contentviewcontent.
   *  @param registerData the cashregisterData to be used in here.
   * @param controller uicontroller.
   * @param action the current action.
   * @param uiCapabilities the ui capabilities.
   * @param cashRegisterTab the tab to be configured
   * @param activateHandler handler to be called on the activation of an item
   * @param editing whether the tab is shown in the editor
   * @param searchFilterEntry optional search-filter model object. */
  @SuppressWarnings("unchecked")
  public static ContentViewContent getContent(
     final N4RegisterData registerData,
      final UIController controller, final ActionBase action,
      ContentUICapabilities uiCapabilities, CashRegisterAbstractTab cashRegisterTab,
      final Consumer<Object> activateHandler, final boolean editing, final N4RegisterSearchFilterEntry searchFilterEntry
  ) {
    // Exactly one branch below assigns this. Each branch tests the tab's runtime class, and a null
    // or unrecognised tab falls through to the final branch, which shows an empty list.
    final ContentViewContent resultContent;

    SalesChannel salesChannel = registerData.salesChannel;
    // A null sales channel gives a null id, which selects the shared default template in
    // createCollectionContent. The quantity-based branch takes its channel reference from
    // registerData.cashRegisterService instead.
    final String salesChannelId = salesChannel == null ? null : registerData.salesChannel.getID();

    if (cashRegisterTab instanceof CashRegisterCustomGridTab) {
      CashRegisterCustomGridTab customGridTab = (CashRegisterCustomGridTab) cashRegisterTab;

      final AssemblyGrid<CashRegisterGridItem> assemblyGrid = new AssemblyGrid<>();

      // The definition's size moves the register-wide grid size one step: SMALL with M gives S,
      // and LARGE with M gives L.
      assemblyGrid.itemSize = adjustItemSize(customGridTab.getItemSize(), registerData.assemblyGridItemSize);
      assemblyGrid.displayMode = AssemblyGridDisplayMode.BUTTON;
      // The tab's own item map is bound, and updateCustomGridItems and handleQuickConfig change
      // that same map in place.
      assemblyGrid.items = Bindings.bindConstant(customGridTab.getItems());
      // Empty slots must be activatable, because handleEmptySlotActivation below is where the
      // quick-config editor opens.
      assemblyGrid.emptySlotsCanBeActivated = true;

      assemblyGrid.delegate =
          new AssemblyGridDelegate<AssemblyGridBase<CashRegisterGridItem>, CashRegisterGridItem>() {

            @Override
            public Object getImageForItem(
                AssemblyGridBase<CashRegisterGridItem> grid, CashRegisterGridItem data
            ) {
              // A resource in the cache wins; otherwise the image URI stored on the item is used,
              // for example before a fetch has filled the cache.
              Resource resource = registerData.resourceCache.findResource(data.getIdentifier());
              if (resource != null) {
                return (Object) N4CoreHelper.getIdentityImageFromObject(resource);
              }
              return data.getImageURI();
            }

            @Override
            public String getLabelForItem(
                AssemblyGridBase<CashRegisterGridItem> grid, CashRegisterGridItem data
            ) {
              Resource resource = registerData.resourceCache.findResource(data.getIdentifier());
              if (resource != null) {
                return resource.getName();
              }
              return data.getName(); //falling back if resource not found
            }

            @Override
            public void
            handleItemActivation(AssemblyGridBase<CashRegisterGridItem> grid, CashRegisterGridItem data) {
              // The handler receives the grid item itself, not the resource it refers to.
              if (activateHandler != null) activateHandler.accept(data);
            }

            @Override
            public void
            handleEmptySlotActivation(AssemblyGridBase<CashRegisterGridItem> grid, final int index) {
              // The int slot index widens to long, which is the key type of the tab's item map.
              handleQuickConfig(controller, action, registerData, customGridTab, index, editing);
             
            }

            @Override
            public boolean canActivateItem(AssemblyGridBase<CashRegisterGridItem> grid,
                CashRegisterGridItem data) {
              // Every placed item can be activated; the null check on activateHandler happens in
              // handleItemActivation instead.
              return true;
            }

          };

      //only resolve data.resourceCache in Register but not in editor
      if(!editing) {
        // The returned promise is dropped, so getContent returns before any fetch completes. The
        // delegate above looks up the cache each time it is called.
        updateCustomGridItems(registerData, controller, customGridTab);
      }

      GridContent gridContent = new GridContent();
      // Raw cast, so the typed grid fits the field's declared type.
      gridContent.grid = (AssemblyGrid) assemblyGrid;

      resultContent = (ContentViewContent) gridContent;
    } else if (cashRegisterTab instanceof CashRegisterQuantityBasedResourcesTab) {
      final CashRegisterQuantityBasedResourcesTab qbrTab =
          (CashRegisterQuantityBasedResourcesTab) cashRegisterTab;

      // The scope is built once and captured by the change consumer below, so clearing the search
      // puts this same scope back. createScope also sets the entry's enabled flag, which the check
      // further down reads.
      final Scope<? extends Resource> scope =
          createScope(qbrTab, registerData.cashRegisterService.getSalesChannel(), searchFilterEntry);
      final CollectionContent<ReferenceableDataObject> collectionContent =
          createCollectionContent(scope, activateHandler, controller, salesChannelId);
       CashRegisterTabDisplayMode displayMode = qbrTab.getDisplayMode();
       // GRID is the only mode given a larger first page; the other modes keep the content's
       // default.
       if(CashRegisterTabDisplayMode.GRID == displayMode) {
        //display many products without pagination
        collectionContent.impl_initialCountOfVisibleItems = 40;
       }
      collectionContent.displayModes = getTabDisplayModes(displayMode, qbrTab.getItemSize());      
      // This check has to come after createScope, because createScope decides whether the entry is
      // enabled.
      if(searchFilterEntry != null && searchFilterEntry.getEnabled()) {
        //make the searchbar functional
        
        searchFilterEntry.setChangeConsumer((v)->{
          if(!searchFilterEntry.isEmpty()) {
            //use inmemoryscope in case we have any search criteria.
            collectionContent.setCollection((Scope)searchFilterEntry.getSearchScope());
          } else { 
            //use selection criteria from cash-register definition.
            collectionContent.setCollection((Scope)scope);
          }
        });
        // Runs after the consumer is installed, so whatever the entry reports from here on reaches
        // this content.
        searchFilterEntry.applyChanges();
      }
       resultContent = collectionContent;
    } else if (cashRegisterTab instanceof CashRegisterCollectionTab) {
      CashRegisterCollectionTab collectionTab = (CashRegisterCollectionTab) cashRegisterTab;
      Scope<? extends ReferenceableDataObject> scope = null;
      // A smart-list scope is built only when there is an activateHandler. Without one, the scope
      // stays null and createCollectionContent shows an empty DataList.
      if (activateHandler != null) {
        PDORef<SmartList> collection = collectionTab.getCollection();
        if (collection != null) {
          scope = createScopeForSmartListTab(registerData, collection);
        }
      }
      final CollectionContent<ReferenceableDataObject> collectionContent =
          createCollectionContent(scope, activateHandler, controller, salesChannelId);
      collectionContent.displayModes =
          getTabDisplayModes(collectionTab.getDisplayMode(), collectionTab.getItemSize());

      resultContent = collectionContent;
    } else if (cashRegisterTab instanceof CashRegisterProductListTab) {
      CashRegisterProductListTab productListTab = (CashRegisterProductListTab) cashRegisterTab;
      Scope<? extends ReferenceableDataObject> scope = null;
      // Same rule as the collection tab: without an activateHandler or a product list, the content
      // is empty.
      if (activateHandler != null) {
        PDORef<SmartList> productList = productListTab.getProductList();
        if (productList != null) {
          scope = createScopeForSmartListTab(registerData, productList);
        }
      }
      final CollectionContent<ReferenceableDataObject> collectionContent =
          createCollectionContent(scope, activateHandler, controller, salesChannelId);
      collectionContent.displayModes =
          getTabDisplayModes(productListTab.getDisplayMode(), productListTab.getItemSize());

      resultContent = collectionContent;
    } else {
      // Fallback for a null tab and for tab types not handled above: an empty collection with a
      // single list display mode.
      CollectionContent<Void> emptyCollectionContent = new CollectionContent<>();
      emptyCollectionContent.setCollection(Collections.<Void>emptyList());

      // A generic array cannot be created directly in Java, so Array.newInstance makes a one-slot
      // raw array that is then cast.
      CollectionDisplayMode<Void> emptyCollectionDisplayMode[] =
          (CollectionDisplayMode<Void>[]) Array.newInstance(CollectionDisplayMode.class, 1);
      CollectionDisplayModeList<Void> collectionDisplayList = new CollectionDisplayModeList<>();
      emptyCollectionDisplayMode[0] = (CollectionDisplayMode<Void>) collectionDisplayList;

      // A null tab gets the translated editor text; any other unhandled tab type gets the fixed
      // English text below.
      if (cashRegisterTab == null) {
        collectionDisplayList.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.empty");
      } else {
        collectionDisplayList.emptyCollectionText = "Not implemented yet";
      }

      emptyCollectionContent.displayModes = emptyCollectionDisplayMode;

      emptyCollectionContent.delegate = createEmptyCollectionContentDelegate();

      resultContent = emptyCollectionContent;
    } // end of if

    return resultContent;
  } // end of method

  /**
   * Copies the identifier, the URI of the first identity image at LARGE size, and the name from
   * the resource onto the item, setting only fields that differ. Returns true if any field
   * changed. For example, an item whose name matches but whose image differs gets only its image
   * set and returns true. A resource with no identity images sets the image URI to null, which
   * clears a stored one.
   */
  private static boolean
      updateItemData(CashRegisterGridItem customGridItemData, Resource resource) {
    boolean anyChange = false;
    String identifier = N4ResourceCache.getResourceIdentifier(resource);
    if (!StringHelper.equals(identifier, customGridItemData.getIdentifier())) {
      customGridItemData.setIdentifier(identifier);
      anyChange = true;
    }

    String imageURI = null;
    DataList<PDORef<Document>> identityImages = resource.getIdentityImages();
    if (identityImages.size() > 0) {
      PDORef<Document> imageRef = identityImages.get(0);
      imageURI = N4Factory.getInstance().getImageURI(imageRef, ImageLoadSize.LARGE);
    }

    if (!StringHelper.equals(imageURI, customGridItemData.getImageURI())) {
      customGridItemData.setImageURI(imageURI);
      anyChange = true;
    }

    String name = resource.getName();
    if (!StringHelper.equals(name, customGridItemData.getName())) {
      customGridItemData.setName(name);
      anyChange = true;
    }

    return anyChange;
  }

  /**
   * Refreshes each item's copied data and persists the tab when something changed. An item whose
   * resource is cached is updated now and queued with its revisions. One whose identifier converts
   * to a URI is queued without revisions. Any other item counts as missing. One missing item
   * triggers a full reload of the cache; otherwise queued infos drive a targeted update. After
   * either fetch, handleUpdateCustomGridItems applies and persists the changes. With nothing to
   * fetch, it persists at once if needed and returns a resolved promise.
   */
  public static Promise<Void, ?> updateCustomGridItems(N4RegisterData registerData,
      UIController controller, CashRegisterCustomGridTab customGridTab) {
    boolean anyChange = false;
    boolean anyMissing = false;

    N4ResourceCache resourceCache = registerData.resourceCache;
    // Labeled block. The break skips the fetch path and falls through to the synchronous persist
    // below.
    fetchAndUpdate: {
      Promise fetchPromise;

      DataList<MultiFetchObjectInfo> infos = new DataList<>();

      final DataMap<Long, CashRegisterGridItem> items = customGridTab.getItems();
      for (CashRegisterGridItem customGridItemData : items.values()) {
        String identifier = customGridItemData.getIdentifier();
        Resource resource = resourceCache.findResource(identifier);
        if (resource != null) {
          if (updateItemData(customGridItemData, resource)) {
            anyChange = true;
          }

          // The info carries the revision and minor revision held locally for this resource.
          MultiFetchObjectInfo info = new MultiFetchObjectInfo();
          info.setUri(resource.getTargetURI().toString());
          info.setHaveRevision(resource.getRevision());
          info.setHaveMinorRevision(resource.getMinorRevision());
          infos.push(info);

          continue;
        }

        // The identifier is not in the cache but converts to a URI, so it is queued with no
        // revision info.
        String uri = N4ResourceCache.getURIFromResourceIdentifier(identifier);
        if (uri != null) {
          MultiFetchObjectInfo info = new MultiFetchObjectInfo();
          info.setUri(uri);
          infos.push(info);
          continue;
        }

        // Neither cached nor convertible to a URI.
        anyMissing = true;
      }
      // A single missing item turns the call into a reload of all resources rather than a targeted
      // fetch.
      if (anyMissing) {
        fetchPromise = resourceCache.fetchAllResources();
      } else if (infos.size() > 0) {
        fetchPromise = resourceCache.updateResourcesFromMultiFetchInfo(infos);
      } else {
        break fetchAndUpdate;
      }

      // Effectively-final copy for the lambda. When a fetch runs, first-pass changes are persisted
      // only by the handler, not by the check after the block.
      final boolean changedCapture = anyChange;
      // The handler runs only on success. On failure, the in-memory changes from the first pass
      // stay unpersisted by this call.
      return fetchPromise.then((v) -> {
        handleUpdateCustomGridItems(registerData, controller, customGridTab, items,
            changedCapture, (true));
        return null;
      }, Promise.emptyFailureHandler());

    } // end of block:fetchAndUpdate

    // Reached only when nothing needed fetching.
    if (anyChange) {
      updateCashRegisterTab(customGridTab);
    }

    // Resolves at once; any persist started above is not chained into this promise.
    return Promise.when(null);
  } // end of method

  /**
   * Reapplies cached resources to the tab's items on the UI thread after a fetch. anyChange from
   * the first pass is ORed with this pass, so the tab is persisted if either pass changed it,
   * provided allowPersist is set. The only call shown passes true.
   */
  private static void handleUpdateCustomGridItems(N4RegisterData registerData,
      UIController controller, CashRegisterCustomGridTab customGridTab,
      DataMap<Long, CashRegisterGridItem> items, boolean anyChange, boolean allowPersist) {
    controller.impl_runInUIThread(() -> {
      boolean anyChangeLocal = anyChange;
      N4ResourceCache resourceCache = registerData.resourceCache;
      for (CashRegisterGridItem customGridItemData : items.values()) {
        Resource resource = resourceCache.findResource(customGridItemData.getIdentifier());
        if (resource != null) {
          if (updateItemData(customGridItemData, resource)) {
            anyChangeLocal = true;
          }
        }
      }
      if (anyChangeLocal && allowPersist) {
        updateCashRegisterTab(customGridTab);
      }
    });
  } // end of method

  /**
   * Opens the sales-item search editor for an empty slot. A chosen resource becomes a new grid
   * item stored at the given index in the tab's item map, replacing whatever key is there. Outside
   * the editor it is persisted through asyncUI; while editing, only the in-memory map changes
   * here.
   */
  private static void handleQuickConfig(UIController controller, ActionBase action,
      N4RegisterData registerData, CashRegisterCustomGridTab customGridTab, long index, boolean editing) {
    N4RegisterSearchSalesItemEditor editor = new N4RegisterSearchSalesItemEditor(true);
    Promise<ValueEditorResult<Resource>, ?> responsePromise = action.getNavigation().presentValueEditor(editor);

    responsePromise.then((editorResponse) -> {
      // Cancelling leaves the slot untouched.
      if (editorResponse.wasCanceled) return null;
      Resource resource = editorResponse.value;
      CashRegisterGridItem customGridItemData = new CashRegisterGridItem();
      updateItemData(customGridItemData, resource);
      customGridTab.getItems().set(index, customGridItemData);
      if (!editing) {
        return controller.asyncUI.execute(
            () -> N4RegisterGridViewHelper.updateCashRegisterTab(customGridTab), null);
      }
      return null;
    }, Promise.emptyFailureHandler());
  } // end of method

  /**
   * Persists one tab by running the definition's update-tabs set command with a single
   * SetUpdateOperation. It fails when the tab's container is not a CashRegisterDefinition. It
   * resolves without doing anything when the definition has no parent PDO or the parent is
   * TRANSIENT.
   */
  private static Promise<Void, ?>
      updateCashRegisterTab(CashRegisterCustomGridTab customGridTab) {
    IContentAware container = customGridTab.getContainer();
    if (!(container instanceof CashRegisterDefinition)) {
      return Promise.failure("Container is not a CashRegisterDefinition");
    }
    CashRegisterDefinition definition = (CashRegisterDefinition) container;
    PersistableDataObject parent = definition.getParentPDO();
    if (parent == null || ObjectState.TRANSIENT == parent.getObjectState()) {
      return Promise.when(null);
    }

    DataList<SetOperation<? extends CashRegisterAbstractTab>> tabUpdateOps =
        new DataList<SetOperation<? extends CashRegisterAbstractTab>>(
            new SetUpdateOperation<CashRegisterAbstractTab>(
                new DataList<CashRegisterAbstractTab>(customGridTab)));
    // Both outcomes go through empty handlers, so the result carries no value.
    return CommandExecutor.executeCommand(definition.getUpdateTabsSetCommand(tabUpdateOps))
        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
  } // end of method

  /**
   * Delegate for the empty fallback content: it gives no images, and handleAddItem returns null
   * rather than a promise.
   */
  private final static CollectionContentDelegate<Void> createEmptyCollectionContentDelegate() {
    return new CollectionContentDelegate<Void>() {
      public Object getImageForItem(CollectionContent<Void> content, Void item) {
        return null;
      }

      public Object getImagesForCompoundItem(CollectionContent<Void> content, Void item) {
        return null;
      }

      public Promise<Void, ?> handleAddItem(CollectionContent<Void> content, Void item) {
        return null;
      }
    };
  } // end of method

  /**
   * Gets the tab display mode.
   *
   * @param displayModeType the display mode type
   * @param itemSizeCashRegister the item size from cashregister-model
   * @param defaultSize the item size to be used as default size.
   * @param defaultSize5 the item size to be used as default size for five-step sizes
   * @return CollectionDisplayMode<T>  the collection display mode
   */
  @SuppressWarnings("unchecked")
  public final static <T extends ReferenceableDataObject> CollectionDisplayMode<T> getTabDisplayMode(
      CollectionViewType displayModeType, CashRegisterTabItemSize itemSizeCashRegister, ItemSize3 defaultSize,
      ItemSize5 defaultSize5) {
    // Every case sets the translated empty text and the shared status-level provider. An explicit
    // default size is used as given, with no adjustment. Otherwise a base size is stepped by the
    // definition size: list starts at M; tiles, buttons and previews start at S in mobile mode and
    // M otherwise; cards start at XL. For example, desktop tiles with LARGE go from M to L.
    // Unlisted types return null, and a null type throws NullPointerException from the switch.
    switch (displayModeType) {
      case LIST: {
        CollectionDisplayModeList<T> list = new CollectionDisplayModeList<>();
        list.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.collection.empty");
        list.statusLevelProvider = getStatusLevelProvider();
        // Only the list mode uses the three-step defaultSize; every other mode reads defaultSize5.
        if(defaultSize!=null) {
          list.itemSize = defaultSize;
        } else {//ensureDefaultSize
          list.itemSize = ItemSize3.M;
          if (itemSizeCashRegister != null) {
            list.itemSize = adjustItemSize(itemSizeCashRegister, list.itemSize);
          }
        }
        return list;
      }
      case CARDS: {
        CollectionDisplayModeCards<T> cards = new CollectionDisplayModeCards<>();
        cards.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.collection.empty");
        if(defaultSize5!=null) {
          cards.itemSize = defaultSize5;
        } else {//ensureDefaultSize
          // Cards start at XL in both branches.
          if (N4GlobalConfig.USE_MOBILE_MODE) {
            cards.itemSize = ItemSize5.XL;
          } else {
            cards.itemSize = ItemSize5.XL;
          }
          if (itemSizeCashRegister != null) {
            cards.itemSize = adjustItemSize(itemSizeCashRegister, cards.itemSize);
          }
        }
        // The aspect ratio follows the final size. For example, cards with SMALL step from XL to L
        // and get 3:1.
        if (cards.itemSize == ItemSize5.XL) {
          cards.aspectRatio = AspectRatio.RATIO_9_2;
        } else {
          cards.aspectRatio = AspectRatio.RATIO_3_1;
        }
        cards.statusLevelProvider = getStatusLevelProvider();
        return cards;
      }
      case TILES: {
        CollectionDisplayModeTiles<T> tiles = new CollectionDisplayModeTiles<>();
        tiles.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.collection.empty");
        tiles.statusLevelProvider = getStatusLevelProvider();
        if(defaultSize5!=null) {
          tiles.itemSize = defaultSize5;
        } else {//ensureDefaultSize
          if (N4GlobalConfig.USE_MOBILE_MODE) {
            tiles.itemSize = ItemSize5.S;
          } else {
            tiles.itemSize = ItemSize5.M;
          }
          if (itemSizeCashRegister != null) {
            tiles.itemSize = adjustItemSize(itemSizeCashRegister, tiles.itemSize);
          }
        }
        return tiles;
      }
      case BUTTON: {
        CollectionDisplayModeButtons<T> buttons = new CollectionDisplayModeButtons<>();
        buttons.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.collection.empty");
        buttons.statusLevelProvider = getStatusLevelProvider();
        if(defaultSize5!=null) {
          buttons.itemSize = defaultSize5;
        } else {//ensureDefaultSize
          if (N4GlobalConfig.USE_MOBILE_MODE) {
            buttons.itemSize = ItemSize5.S;
          } else {
            buttons.itemSize = ItemSize5.M;
          }
          if (itemSizeCashRegister != null) {
            buttons.itemSize = adjustItemSize(itemSizeCashRegister, buttons.itemSize);
          }
        }
        return buttons;
      }
      case PREVIEW: {
        CollectionDisplayModePreviews<T> previews = new CollectionDisplayModePreviews<>();
        previews.emptyCollectionText =
            I18N.translate("n4.applications.enforePOS.register.controller.editor.collection.empty");
        previews.statusLevelProvider = getStatusLevelProvider();
        if(defaultSize5!=null) {
          previews.itemSize = defaultSize5;
        } else {//ensureDefaultSize
          if (N4GlobalConfig.USE_MOBILE_MODE) {
            previews.itemSize = ItemSize5.S;
          } else {
            previews.itemSize = ItemSize5.M;
          }
          if (itemSizeCashRegister != null) {
            previews.itemSize = adjustItemSize(itemSizeCashRegister, previews.itemSize);
          }
        }
        return previews;
      }
      default:
        return null;
    }
  }

  /**
   * Gets the tab display mode.
   *
   * @param displayModeDefinition the display mode from the cashregister definition
   * @param itemSizeCashRegister the cashregister item size
   * @param defaultSize the default size as ItemSize3
   * @param defaultSize5 the default size as ItemSize5
   * @return CollectionDisplayMode<T> the collection display mode
   */
  public final static <T extends ReferenceableDataObject> CollectionDisplayMode<T> getTabDisplayMode(
      CashRegisterTabDisplayMode displayModeDefinition, CashRegisterTabItemSize itemSizeCashRegister, ItemSize3 defaultSize, ItemSize5 defaultSize5) {
    CollectionViewType displayModeCollectionType = null;
    // Maps the definition mode onto a view type, with GRID shown as BUTTON. Any other value leaves
    // null and returns null. A null definition mode throws NullPointerException from the switch.
    switch (displayModeDefinition) {
      case LIST:
        displayModeCollectionType = CollectionViewType.LIST;
        break;

      case CARDS:
        displayModeCollectionType = CollectionViewType.CARDS;
        break;

      case TILES:
        displayModeCollectionType = CollectionViewType.TILES;
        break;

      case PREVIEW:
        displayModeCollectionType = CollectionViewType.PREVIEW;
        break;

      case GRID:
        displayModeCollectionType = CollectionViewType.BUTTON;
        break;
    }
    if (displayModeCollectionType != null) {
      return getTabDisplayMode(displayModeCollectionType,itemSizeCashRegister, defaultSize, defaultSize5);
    }
    return null;
  } // end of method

  /**
   * adjust the item size for 3 fields
   * 
   * @param definitionSize the size from cashregister definition
   * @param assemblySize the current assembly size
   * @return the adjusted assembly size based on the size from cashregister definition.
   */
  public final static ItemSize3 adjustItemSize(CashRegisterTabItemSize definitionSize, ItemSize3 assemblySize) {
    // SMALL steps one size down and LARGE one size up, clamped at both ends; any other definition
    // size, including null, returns the input unchanged. For example, SMALL with L gives M, and
    // LARGE with L stays L. A null assemblySize with SMALL or LARGE throws NullPointerException
    // from the switch.
    if(definitionSize==CashRegisterTabItemSize.SMALL) {
      switch (assemblySize) {
        case S:
          return ItemSize3.S;
        case M:
          return ItemSize3.S;
        case L:
          return ItemSize3.M;          
      }
    } else if(definitionSize==CashRegisterTabItemSize.LARGE) {
      switch (assemblySize) {
        case S:
          return ItemSize3.M;
        case M:
          return ItemSize3.L;
        case L:
          return ItemSize3.L;
      }
    }
    return assemblySize;
  }
  
  /**
   * adjust the item size for 5 fields
   * 
   * @param definitionSize the size from cashregister definition
   * @param assemblySize the current assembly size
   * @return the adjusted assembly size based on the size from cashregister definition.
   */
  public final static ItemSize5 adjustItemSize(CashRegisterTabItemSize definitionSize, ItemSize5 assemblySize) {
    // Same stepping over five sizes: SMALL takes S to XS and keeps XS at XS; LARGE takes L to XL
    // and keeps XL at XL.
    if(definitionSize==CashRegisterTabItemSize.SMALL) {
      switch (assemblySize) {
        case XS:
          return ItemSize5.XS;
        case S:
          return ItemSize5.XS;
        case M:
          return ItemSize5.S;
        case L:
          return ItemSize5.M;
        case XL:
          return ItemSize5.L;
      }
    } else if(definitionSize==CashRegisterTabItemSize.LARGE) {
        switch (assemblySize) {
          case XS:
            return ItemSize5.S;
          case S:
            return ItemSize5.M;
          case M:
            return ItemSize5.L;
          case L:
            return ItemSize5.XL;
          case XL:
            return ItemSize5.XL;
        }
    }
    return assemblySize;
  }
  
  /**
   * Null default sizes are passed, so the size always comes from the definition's item size. The
   * mode is wrapped in a one-element array, and null is returned when no mode applies, which
   * leaves the content's displayModes null.
   */
  private final static <T extends ReferenceableDataObject> CollectionDisplayMode<T>[] getTabDisplayModes(
      CashRegisterTabDisplayMode displayModeDefinition, CashRegisterTabItemSize itemSizeCashRegister) {
    CollectionDisplayMode<T> displayMode = getTabDisplayMode(displayModeDefinition, itemSizeCashRegister, null, null);
    if (displayMode == null) {
      return null;
    }
    CollectionDisplayMode<T> collectionDisplayMode[] =
        (CollectionDisplayMode<T>[]) Array.newInstance(CollectionDisplayMode.class, 1);
    collectionDisplayMode[0] = displayMode;
    return collectionDisplayMode;
  }

  /**
   * Shows the given scope, or an empty DataList when the scope is null. Adding an item is a
   * resolved no-op. Activation is allowed only when a handler exists. The same template, named per
   * sales channel when there is one, is used for every item and use case.
   */
  private final static CollectionContent<ReferenceableDataObject>
      createCollectionContent(Scope<? extends ReferenceableDataObject> scope,
          final Consumer<Object> activateHandler, final UIController controller, final String salesChannelId) {
    final TemplateConfig<ReferenceableDataObject> templateConfig = 
        salesChannelId != null ? 
        new TemplateConfig<ReferenceableDataObject>(String.format("SalesItemReduced_%s", salesChannelId))
        : TEMPLATE_SALES_ITEM_REDUCED;

        final CollectionContent<ReferenceableDataObject> collectionContent = new CollectionContent<>();
        if(scope != null) {
          collectionContent.setCollection(scope);

        } else {
          collectionContent.setCollection(new DataList<>());
        }
        collectionContent.delegate = new CollectionContentDelegate<ReferenceableDataObject>() {
          @Override
          public Promise<Void, ?> handleAddItem(
              CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
            return Promise.when(null);
          }

          @Override
          public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content,
              ReferenceableDataObject item) {
            return activateHandler != null;
          } 

          @Override
          public void
              handleItemActivation(CollectionContent<ReferenceableDataObject> c, ReferenceableDataObject data) {
            // Search hits for services and quantity-based resources carry only a display object.
            // The full object is fetched through its reference and handed to the handler via the
            // controller's success handler. Any other item goes straight to the handler. The
            // handler is not null-checked here; canActivateItem already returns false without one.
            if (data instanceof SearchResultObject) {
              SearchResultObject sro = (SearchResultObject) data;
              DisplayObject displayObject = sro.getDisplayObject();
              if (displayObject instanceof ServiceDisplayObject
                  || displayObject instanceof QuantityBasedResourceDisplayObject) {

                controller.asyncUI.execute(() -> displayObject.getReference().getOrFetchObject()
                    .then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
                      activateHandler.accept(v);
                      return null;
                    }), Promise.emptyFailureHandler()), null);
                return;
              }
            }
            activateHandler.accept(data);
          }
  
          @Override
          public Object getImageForItem(
              CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
            return N4CoreHelper.getIdentityImageFromObject(item);
          }

          @Override
          public Object getImagesForCompoundItem(
              CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
            return N4CoreHelper.getIdentityImageFromObject(item);
          }

          @Override
          public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
              CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item,
              final CollectionTemplateUseCase ctuc) {
            return templateConfig;
          }
        };
        return collectionContent;
  } // end of method 

  /**
   * Creates the default QBR (Quantitybased Resource) scope for cash register usage.
   *
   * @param salesChannelRef the sales channel
   * @param searchFilterEntry the filter &search entry
   * @return the resource all sales item scope
   */
  public static QuantityBasedResourceAllQuantityBasedResourcesScope createDefaultQBRScope(
    final PDORef<? extends SalesChannel> salesChannelRef, N4RegisterSearchFilterEntry searchFilterEntry)  {

    // Query scope for orderable, enabled, non-internal quantity-based resources meant for selling,
    // of the accepted class types, in one sales channel, without variants, sorted by name. When
    // the entry is enabled, a matching searchable is created and registered on it; the searchable
    // also requires active resources.
    final QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
    scope.conditionsCanBeOrdered = (Boolean.TRUE);
    scope.conditionsIsDisabled = (Boolean.FALSE);
    scope.conditionsIsInternal = (Boolean.FALSE);
    scope.conditionsIntendedUse = (Collections.<IntendedUse>singletonList(IntendedUse.SELL));
    scope.conditionsClassType = s_resourceClassTypes;
    // The cast through raw PDORef turns the wildcard reference into the list's element type.
    scope.conditionsSalesChannel = (Collections.singletonList((PDORef<SalesChannel>) (PDORef) salesChannelRef));
    // filter out variants
    scope.setExcludeVariantsFilter((Boolean.TRUE));
    scope.addSort("name", SortOrder.ASCENDING);
    
    // The searchable is registered here first; createScope then adds the tab-specific conditions
    // to the same object.
    if(searchFilterEntry != null && searchFilterEntry.getEnabled()) {
      final SearchableQuantityBasedResource searchQBR = new SearchableQuantityBasedResource();
      searchFilterEntry.setSearchQBR(searchQBR);

      searchQBR.matchCanBeOrdered((Boolean.TRUE));
      searchQBR.matchIsInternal((Boolean.FALSE));
      searchQBR.matchIsActive((Boolean.TRUE));
      searchQBR.matchIntendedUse(IntendedUse.SELL);
      SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), s_resourceClassTypes, "classType");
      searchQBR.getConditions().push(new ValueCondition("salesChannels", salesChannelRef));
    }
    return scope;
  } // end of method

  /**
   * Creates the scope for the given tab settings.
   *
   * @param qbrTab the qbr tab
   * @param salesChannelRef the reference of the used saleschannel.
   * @param searchFilterEntry optional search-filter model object.
   * @return the scope<T extends ReferenceableDataObject>.
   */
  public static Scope<? extends Resource> createScope(CashRegisterQuantityBasedResourcesTab qbrTab,
      final PDORef<? extends SalesChannel> salesChannelRef, N4RegisterSearchFilterEntry searchFilterEntry) {
    // Two paths. A null tab, or one with no brand, storage location or feature, gets a sales-item
    // scope covering every SalesItemType, filtered by tag, browse category and category, and
    // searched by both a quantity-based and a service searchable. Any other tab gets the default
    // quantity-based scope with all six filter lists plus the tab's sorts, and only the
    // quantity-based searchable. For example, a tab with only tags takes the first path, and one
    // with a single brand takes the second.
    if (qbrTab == null || 
        (qbrTab.getBrand().size() <=0 && 
        qbrTab.getStorageLocation().size() <=0 && 
        qbrTab.getFeature().size() <=0)
        ) {
    final ResourceAllSalesItemScope scope = new ResourceAllSalesItemScope();
    scope.conditionsCanBeOrdered = (Boolean.TRUE);
    scope.conditionsIsDisabled = (Boolean.FALSE);
    scope.conditionsClassType = s_resourceClassTypes;
    scope.conditionsSalesItemType = Arrays.asList(SalesItemType.values());
    
    scope.conditionsSalesChannel = (Collections.singletonList((PDORef<SalesChannel>) (PDORef) salesChannelRef));
    scope.addSort("name", SortOrder.ASCENDING);
    
    if (qbrTab != null) {
      scope.conditionsTag = getListFromDataList(qbrTab.getTag());
      scope.conditionsBrowseCategory = getListFromDataList(qbrTab.getBrowseCategory());
      scope.conditionsCategory = getListFromDataList(qbrTab.getCategory());
    }
    
    if(searchFilterEntry != null) {
      // Enabled unless the tab explicitly hides the bar; a null flag or a null tab counts as
      // shown. && binds tighter than ?:, so the whole conjunction is the condition.
      boolean enabled = qbrTab != null && Boolean.TRUE.equals(qbrTab.getHideSearchAndFilterBar()) ? false :true;
      searchFilterEntry.setEnabled(enabled);
      if (searchFilterEntry.getEnabled()) {
        final SearchableQuantityBasedResource resourceSearchable = new SearchableQuantityBasedResource();
        final SearchableService serviceSearchable = new SearchableService();
        searchFilterEntry.setSearchQBR(resourceSearchable);
        searchFilterEntry.setSearchService(serviceSearchable);
        
        resourceSearchable.matchIsInternal((Boolean.FALSE)).matchIsActive((Boolean.TRUE));
        SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), s_resourceClassTypes, "classType");
        resourceSearchable.matchCanBeOrdered((Boolean.TRUE));
        resourceSearchable.matchIntendedUse(IntendedUse.SELL);
        resourceSearchable.getConditions().push(new ValueCondition("salesChannels", salesChannelRef));
  
        serviceSearchable.matchIsInternal((Boolean.FALSE)).matchIsActive((Boolean.TRUE));
        serviceSearchable.matchIsSalesItem((Boolean.TRUE));
        SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), s_resourceClassTypes, "classType");
        serviceSearchable.getConditions().push(new ValueCondition("salesChannels", salesChannelRef));
        
        if (qbrTab != null) {
          if (qbrTab.getBrand().size() > 0) {
            searchFilterEntry.setBrandsFilterDisabled();
            SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getBrand(), "brand");
          }
          if (qbrTab.getTag().size() > 0) {
            // Where the tab fixes tags or browse categories, the matching filter on the entry is
            // disabled and the tab's values become OR conditions on both searchables.
            searchFilterEntry.setTagsFilterDisabled();
            SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getTag(), "tags");
            SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), qbrTab.getTag(), "tags");
          }
          if (qbrTab.getBrowseCategory().size() > 0) {
            searchFilterEntry.setBrowseCategpriesFilterDisabled();
            SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getBrowseCategory(), "browseCategories");
            SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), qbrTab.getBrowseCategory(), "browseCategories");
          }
          // Category, feature and storage location conditions are added without a size check, and
          // their filters on the entry stay enabled.
          SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getCategory(), "category");
          SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), qbrTab.getCategory(), "category");
          SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getFeature(), "features");
          SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), qbrTab.getFeature(), "features");
          SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), qbrTab.getStorageLocation(), "storageLocations");
          SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), qbrTab.getStorageLocation(), "storageLocations");
        }
      }
    }
    return scope;
    } else {
      if (searchFilterEntry != null) {
        // The enabled flag must be set before createDefaultQBRScope, which reads it to decide
        // whether to create the searchable.
        searchFilterEntry.setEnabled(!Boolean.TRUE.equals(qbrTab.getHideSearchAndFilterBar()));
      }
      final QuantityBasedResourceAllQuantityBasedResourcesScope scope = createDefaultQBRScope(salesChannelRef, searchFilterEntry);
      // The tab's sorts are added after the default sort by name.
      for (String sort : qbrTab.getSorts()) {
        scope.addSort(sort);
      }
      scope.conditionsTag = getListFromDataList(qbrTab.getTag());
      scope.conditionsBrand = getListFromDataList(qbrTab.getBrand());
      scope.conditionsBrowseCategory = getListFromDataList(qbrTab.getBrowseCategory());
      scope.conditionsCategory = getListFromDataList(qbrTab.getCategory());
      scope.conditionsFeature = getListFromDataList(qbrTab.getFeature());
      scope.conditionsStorageLocation = getListFromDataList(qbrTab.getStorageLocation());
      
      if(searchFilterEntry != null && searchFilterEntry.getEnabled()) {
          // This is the searchable that createDefaultQBRScope just registered, since the entry is
          // enabled.
          final SearchableQuantityBasedResource searchQBR = searchFilterEntry.getSearchQBR();

          if (qbrTab.getBrand().size() > 0) {
            searchFilterEntry.setBrandsFilterDisabled();
            SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getBrand(), "brand");
          }
          if (qbrTab.getTag().size() > 0) {
            searchFilterEntry.setTagsFilterDisabled();
            SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getTag(), "tags");
          }
          if (qbrTab.getBrowseCategory().size() > 0) {
            searchFilterEntry.setBrowseCategpriesFilterDisabled();
            SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getBrowseCategory(), "browseCategories");
          }
          SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getCategory(), "category");
          SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getFeature(), "features");
          SearchScopeHelper.addOrConditionTo(searchQBR.getConditions(), qbrTab.getStorageLocation(), "storageLocations");
      }
      return scope;
    }
  } // end of method

  @SuppressWarnings("unchecked")
  public static <T extends Resource> Scope<T> createScopeForSmartListTab(final N4RegisterData registerData, PDORef<SmartList> collection) {
    // Returns an in-memory scope fed by a promise. It fetches the smart list, lets the resource
    // cache add fetch info for each element's reference, loads the resources, and copies them into
    // a typed list in the order the loader returns them. Element values are cast to resource
    // references unchecked. Both stages end in empty failure handlers.
    return InMemoryScope.createWithPromiseOfList(collection.getOrFetchObject().then(smartList -> {
      final N4ResourceCache resourceCache = registerData.resourceCache;
      final DataSet<SmartListElement> elements = smartList.getElements();

      final ArrayList<String> refs = new ArrayList<>();
      final DataList<MultiFetchObjectInfo> infos = new DataList<>();


      for (SmartListElement element : elements) {
        final PDORef< Resource> ref = (PDORef< Resource>) element
        .getValue()
        .getRefValue();

        resourceCache.addMultiFetchInfo(ref, refs, infos, true);
      }

      return resourceCache.loadResourcesWithMultiFetchInfo(refs, infos).then((resources) -> {
        
        List<T> validResources = new ArrayList<>(elements.size());
        for (Resource resource : resources) {
                  validResources.add((T) resource);
        }
        return validResources;
      }, Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler()));
  } // end of method

  /**
   * Shared, stateless provider. ESCROW is green and ESCROW_OUT red, both for loaded quantity-based
   * resources and for search hits whose display object is quantity-based. Everything else,
   * including null, gets NONE.
   */
  private final static Function<ReferenceableDataObject, StatusLevel> COLLECTION_STATUS_LEVEL_PROVIDER =
      new Function<ReferenceableDataObject, StatusLevel>() {
        public StatusLevel apply(ReferenceableDataObject baseObject) {
          if (baseObject instanceof QuantityBasedResource) {
            QuantityBasedResourceType type =
                ((QuantityBasedResource) baseObject).getType();
            if (type == QuantityBasedResourceType.ESCROW) {
              return StatusLevel.GREEN;
            } else if(type == QuantityBasedResourceType.ESCROW_OUT) {
              return StatusLevel.RED;
            }
          } else if (baseObject instanceof SearchResultObject) {
            final SearchResultObject sro = (SearchResultObject) baseObject;
            if( sro.getDisplayObject() instanceof QuantityBasedResourceDisplayObject) {
              QuantityBasedResourceType type = 
              ((QuantityBasedResourceDisplayObject)sro.getDisplayObject()).getType();
              if(QuantityBasedResourceType.ESCROW == type) {
                return StatusLevel.GREEN;
              } else if(QuantityBasedResourceType.ESCROW_OUT == type) {
                return StatusLevel.RED;
              }
            }
          }
          return StatusLevel.NONE;
        }
      };

  @SuppressWarnings("unchecked")
  public static final <T extends ReferenceableDataObject> Function<T, StatusLevel> getStatusLevelProvider() {
    // One instance serves every T, since each T extends ReferenceableDataObject, the provider's
    // input type.
    return (Function<T, StatusLevel>) (Function<?, ?>) COLLECTION_STATUS_LEVEL_PROVIDER;
  }

  /**
   * Grid delegate that switches between two maps. The scope map starts out as the shown assembly
   * map; a search installs a fresh map that an in-memory scope cache fills in. m_scopeMap also
   * serves as the lock around m_searchCache and m_assemblyMap, and every switch fires an
   * "assemblyMap" change notification.
   */
  private static abstract class AssemblyDelegateWithSearch extends N4Object
      implements AssemblyGridDelegate<AssemblyGridBase<ReferenceableDataObject>, ReferenceableDataObject> {

    private static final long serialVersionUID = -3421566311529583892L;

    /**
     * Never reassigned in this class, which keeps it usable as the monitor below.
     */
    private DataMap<Long, ReferenceableDataObject> m_scopeMap = new DataMap<>();
    private DataMap<Long, ReferenceableDataObject> m_assemblyMap = m_scopeMap;

    /**
     * Cache of the search in progress; it is stopped and cleared whenever the shown map changes.
     */
    private N4InMemoryScopeCache<ReferenceableDataObject> m_searchCache;

    AssemblyDelegateWithSearch() {
    }

    public void setScopeMapAsAssemblyMap() {
      setAssemblyMap(m_scopeMap);
    }

    public DataMap<Long, ReferenceableDataObject> getAssemblyMap() {
      return m_assemblyMap;
    }

    public DataMap<Long, ReferenceableDataObject> getScopeMap() {
      return m_scopeMap;
    }

    /**
     * Each call shows a new empty map, then starts a new cache. The cache is stored only after
     * fetchAllData has begun. Each callback appends on the UI thread only the entries past the
     * map's current size: a first delivery of 20 items fills keys 0 to 19, and a later one of 45
     * adds 20 to 44. A non-Scope argument leaves the empty map shown.
     */
    public void setSearchMapAsAssemblyMap(Object searchScope, UIController controller) {
      final DataMap<Long, ReferenceableDataObject> newDataMap = new DataMap<>();
      setAssemblyMap(newDataMap);
      if (searchScope instanceof Scope) {
        final Scope<ReferenceableDataObject> scope = (Scope<ReferenceableDataObject>) searchScope;

        final N4InMemoryScopeCache<ReferenceableDataObject> cache =
            new N4InMemoryScopeCache<>(null, Integer.MAX_VALUE);
        cache.fetchAllData("1", scope, true, (List<ReferenceableDataObject> data)->{
          if(data != null) {
            controller.impl_runInUIThread(() ->{
              int idx = newDataMap.size();
              int max = data.size();
              while(idx<max) {
                final ReferenceableDataObject ref = data.get(idx);
                newDataMap.set((long) idx, ref);
                ++idx;
              }
            });
          }
        });

        synchronized (m_scopeMap) {
          m_searchCache = cache;
        }
      }
    }

    /**
     * Compares by reference. Under the lock, it stops any running search cache and swaps the map;
     * the notification with the old and new maps fires after the lock is released.
     */
    private void setAssemblyMap(DataMap<Long, ReferenceableDataObject> assemblyMap) {
      if (m_assemblyMap != assemblyMap) {
        
        final DataMap<Long, ReferenceableDataObject> oldMap;
        synchronized (m_scopeMap) {
          if (m_searchCache != null) {
            m_searchCache.setStopFetch();
          }
          m_searchCache = null;
          oldMap = m_assemblyMap;
          m_assemblyMap = assemblyMap;
        }
        this.checkForObservingAndFireChangeNotification("assemblyMap",
            oldMap, assemblyMap);
      }
    }

    @Override
    protected N4Object _createClone(int arg0) {
      return null;
    }

  }

}

/*
 * Runs a full-screen editor for a cash register floor plan definition. A content switcher shows
 * one entry per floor plan tab, and each entry's content is a pixel grid in edit mode where items
 * are created, edited, duplicated, moved and resized. Adding, editing, deleting and
 * drag-reordering tabs update both the switcher and the definition's tab set, keeping their orders
 * in step. setup must run before any toolbar or tab event, because it builds the switcher and the
 * toolbar whose actions onSwitchTab enables or disables. getAvailableResources offers the
 * time-based resources not yet placed on a tab, using a cache filled block by block and guarded by
 * m_sync.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanAreaItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanVirtualTableItem;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDragSourceInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDropTargetInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.FlatContentSwitcherAddTabAction;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridEditModeDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Extends ContentViewController, whose contentSwitcher field and getContent callback supply the
 * tabbed area. The definition passed in is modified directly through its tab set and the tabs'
 * item lists, so the caller's object carries every change.
 */
public class N4GastroRegisterFloorPlanEditViewController extends ContentViewController
{
  private static final long           serialVersionUID = 7920413336884152752L;

  /**
   * Limit on the data source's total item count. When any fetched block reports more than 240
   * items, caching is abandoned, m_tooManyResources is set and every later getAvailableResources
   * call resolves to null.
   */
  private static final long           MAX_RESOURCE_CACHE = 240;
  /**
   * Block size set on the data source and the span of each inclusive fetchRange call, so the first
   * request covers indices 0 to 39.
   */
  private static final int            RESOURCE_FETCH_SIZE = 40;

  private N4RegisterData              m_data;
  private Device2                     m_device;
  private CashRegisterService         m_cashRegisterService;
  private FloorPlanDefinition         m_definition;
  /**
   * Set at the end of setup so that the first empty content request opens the add-tab dialog.
   * Every tab action, tab switch and closeEditor clears it, so the dialog opens at most once and
   * not after the user has done something else.
   */
  private boolean                     m_showAddTab;
  /**
   * Lock shared by getAvailableResources, the success and failure callbacks of fetchNextBlock and
   * their reads and writes of m_resources, m_availableResources and m_tooManyResources.
   */
  private Object                      m_sync = new Object();
  /**
   * Resources fetched so far, in data source order. It stays null until the first block arrives
   * and is reset to null on a fetch failure, so the next call fetches again.
   */
  private List<TimeBasedResource>     m_resources;
  /**
   * Once set it is never cleared, so resource lookup stays disabled for the lifetime of this
   * controller.
   */
  private boolean                     m_tooManyResources;
  /**
   * Set by dispose. Block callbacks that arrive afterwards leave the cache alone and request no
   * further blocks.
   */
  private boolean                     m_stopped;
  /**
   * Shared result list handed to callers. It is cleared and refilled in place rather than
   * replaced, so a caller holding it sees entries appended by later blocks.
   */
  private DataList<TimeBasedResource> m_availableResources;
  /**
   * Model tab behind the switcher's current entry, set by onSwitchTab. When it is null, the edit,
   * delete and confirm actions are disabled.
   */
  private FloorPlanTab                m_currentTab;
  private IconAction                  m_iconActionEdit;
  private IconAction                  m_iconActionDelete;
  private TextButtonAction            m_confirmButton;
  /**
   * Receives true on confirm and false on cancel, just before this editor is popped.
   */
  private Consumer<Boolean>           m_completionHandler;

  public N4GastroRegisterFloorPlanEditViewController(N4RegisterData data, Device2 device, CashRegisterService cashRegisterService, FloorPlanDefinition definition)
  {
    m_data = data;
    m_device = device;
    m_cashRegisterService = cashRegisterService;
    m_definition = definition;

    // The definition must be non-null, since its name is read here. The title is taken from it but
    // not shown.
    this.title = m_definition.getName();
    this.titleShown = false;
  }

  /**
   * Sets the completion handler
   * 
   * @param handler the completion handler
   */
  public void setCompletionHandler(Consumer<Boolean> handler)
  {
    m_completionHandler = handler;
  }

  /**
   * Gets the completion handler
   * 
   * @return the completion handler
   */
  public Consumer<Boolean> getCompletionHandler()
  {
    return m_completionHandler;
  }

  @SuppressWarnings("unchecked")
  private static DataList<FloorPlanItem> getGridItems(FloorPlanTab tab)
  {
    return (DataList<FloorPlanItem>) tab.getGridItems();
  }

  /**
   * Appends to notAssignedResources every entry of allResources whose ID no resource item on the
   * tab references, keeping the order of allResources. Items of other types and resource items
   * without a reference are ignored. For example, a tab with items for A and C and resources A, B,
   * C, D pushes B and D. The target is appended to and never cleared, so callers clear it first
   * when they want a full rebuild.
   */
  private static void addNotAssignedResources(FloorPlanTab tab, DataList<TimeBasedResource> notAssignedResources, List<TimeBasedResource> allResources)
  {
    DataList<? extends FloorPlanItem> assignedItems = tab.getGridItems();
    List<String> assignedResourceIds = new ArrayList<>();

    for (FloorPlanItem item : assignedItems)
    {
      if (item instanceof FloorPlanResourceItem)
      {
        FloorPlanResourceItem resItem = (FloorPlanResourceItem) item;
        PDORef<TimeBasedResource> resRef = resItem.getResourceRef();

        if (resRef != null)
        {
          assignedResourceIds.add(resRef.getID());
        }
      }
    }

    // Capacity hint only. With 10 resources and 3 assigned IDs it becomes 7. When there are at
    // least as many assigned IDs as resources, the full count is kept.
    int numNotAssignedResources = allResources.size();

    if (assignedResourceIds.size() < numNotAssignedResources)
    {
      numNotAssignedResources = numNotAssignedResources - assignedResourceIds.size();
    }

    List<TimeBasedResource> resources = new ArrayList<>(numNotAssignedResources);

    // Each resource is compared with every assigned ID, so the cost grows with resources times
    // assigned items.
    for (TimeBasedResource res : allResources)
    {
      // check if resource is assigned, if not add it to the list

      boolean isAssigned = false;
      String resourceId  = res.getID();

      for (String resId : assignedResourceIds)
      {
        if (StringHelper.equals(resId, resourceId))
        {
          isAssigned = true;
          break;
        }
      }

      if (!isAssigned)
      {
        resources.add(res);
      }
    }

    // All unassigned resources are pushed in one call after the scan.
    notAssignedResources.pushAll(resources);
  }

  /**
   * Returns a promise of the resources not yet placed on the tab. A null tab, or a source already
   * known to exceed MAX_RESOURCE_CACHE, resolves to null. When the cache is filled, the shared
   * list is rebuilt at once and returned already resolved. Otherwise a block fetch starts from the
   * given scope, and the promise is settled by fetchNextBlock while later blocks keep adding to
   * the same list.
   */
  public com.n4.framework.async.Promise<DataList<TimeBasedResource>, ?> getAvailableResources(FloorPlanTab tab, TimeBasedResourceAllTimeBasedResourcesScope options)
  {
    if (tab != null)
    {
      synchronized (m_sync)
      {
        if (m_tooManyResources)
        {
          return com.n4.framework.async.Promise.when(null);
        }

        // The cache holds every fetched resource independent of any tab, so it serves all tabs,
        // and only the filtering is redone for each call.
        if (m_resources != null)
        {
          // use cache

          m_availableResources.clear();
          addNotAssignedResources(tab, m_availableResources, m_resources);

          return com.n4.framework.async.Promise.when(m_availableResources);
        }
        else
        {
          // Resolved by fetchNextBlock with the shared list or null, or rejected on a fetch error.
          PromiseHolder<DataList<TimeBasedResource>, Object> holder = new PromiseHolder<>();
          DataSource<TimeBasedResource>                      source = options.createDataSource();

          source.setBlockSize(RESOURCE_FETCH_SIZE);

          // Inclusive range, so 0 to 39 for a block size of 40.
          fetchNextBlock(holder, tab, source, 0, RESOURCE_FETCH_SIZE - 1);

          return holder.promise;
        }
      }
    }

    return com.n4.framework.async.Promise.when(null);
  }

  /**
   * Requests one inclusive range. Its callback merges the block into m_resources, posts an update
   * of the shared list through impl_postCallback, and recurses on the next range until the
   * source's item count is reached. The holder is resolved from the chain's first handled block,
   * so the caller gets the list early and then sees it grow. A failed fetch drops the cache and
   * rejects the holder.
   */
  private void fetchNextBlock(PromiseHolder<DataList<TimeBasedResource>, Object> holder, FloorPlanTab tab, DataSource<TimeBasedResource> source, long from, long to)
  {
    source.fetchRange(from, to).then(block -> 
    {
      DataSource<TimeBasedResource> blockSource = block.source;
      // The next range starts right after the block just delivered, so a block of 0 to 39 gives
      // 40.
      final long nextFrom = block.to + 1;

      synchronized(m_sync)
      {
        // This is checked on every block against the source's total count. A source of 241 or more
        // items therefore gives up on the first block, before anything is cached.
        if (blockSource.getNumberOfItems() > MAX_RESOURCE_CACHE)
        {
          m_tooManyResources = true;
          holder.resolve(null);

          return null;
        }

        // True for the chain's first block (from 0), and also set when this callback creates the
        // cache. It decides whether the holder is resolved here.
        boolean initialFetch = (from == 0);

        // The first successful block creates the cache and the shared result list. The first
        // block of each fetch chain resolves that chain's promise.
        if (m_resources == null)
        {
          m_resources          = new ArrayList<>();
          m_availableResources = new DataList<>();
          initialFetch         = true;
        }

        if (!m_stopped)
        {
          // True when this block reaches the end. For example, with 100 items a block of 80 to 119
          // gives nextFrom 120, which is not below 100.
          boolean noMoreRecords = !(nextFrom < blockSource.getNumberOfItems());
          long first = from;
          long last  = to;

          // On the final block the scan widens to the whole source from index 0. Entries cached
          // from earlier blocks are then compared against the source's current order.
          if (noMoreRecords)
          {
            first = 0;
            last  = blockSource.getNumberOfItems();
          }

          // Sized from the requested range, for example 40 for 0 to 39.
          List<TimeBasedResource> notAssignedResources = new ArrayList<>((int) (to - from + 1));
          boolean needsFullUpdate = false;

          // fetch all available resources and check if the cached resource is the same as the current one (in the block)
          for (long i=first; i <= last; i++)
          {
            TimeBasedResource resource = blockSource.get(i);

            // Entries the source returns as null are skipped. Indices inside the cache are
            // compared by ID and replaced when they differ. Indices past the cache end are new and
            // collected for appending.
            if (resource != null)
            {
              if (i < m_resources.size())
              {
                // cached resource exists, check it
                
                TimeBasedResource cachedResource = m_resources.get((int) i);

                if (!cachedResource.getID().equals(resource.getID()))
                {
                  // update cache
                  m_resources.set((int)i, resource);
                  // A replaced entry means earlier filtering may be stale, which later triggers a
                  // full rebuild on the final block.
                  needsFullUpdate = true;
                }
              }
              else
              {
                // update not assigned and cache
                notAssignedResources.add(resource);
              }
            }
          }

          // add all not assigned resources to resource cache
          m_resources.addAll(notAssignedResources);

          // full update if and only if there are no more records (current block is the final block)
          // and if we have a cache miss

          boolean updateAll = noMoreRecords && needsFullUpdate;

          // The current objects are captured under the lock, so the posted callback works on them
          // even if a later failure sets the fields to null.
          final DataList<TimeBasedResource> availableResources = m_availableResources;
          final List<TimeBasedResource>     cachedResources    = m_resources;

          // The list change is posted through impl_postCallback rather than made inside the fetch
          // callback. A full update clears the list and refills it from the whole cache. Otherwise
          // only this block's new entries are filtered against the tab and appended.
          impl_postCallback(() -> 
          {
            if (updateAll)
            {
              // update all
              availableResources.clear();
              addNotAssignedResources(tab, availableResources, cachedResources);
            }
            else
            {
              // push new not assigned elements
              addNotAssignedResources(tab, availableResources, notAssignedResources);
            }
          });

          if (nextFrom < blockSource.getNumberOfItems())
          {
            // The next range ends one block past nextFrom, reduced by nextFrom's offset within a
            // block. With block size 40 and nextFrom 40 this gives 40 + 39 - 0 = 79.
            long newTo = (nextFrom + RESOURCE_FETCH_SIZE - 1) - (nextFrom % blockSource.getBlockSize());

            fetchNextBlock(holder, tab, source, nextFrom, newTo);
          }
        }
        else
        {
          // After dispose, the holder is still resolved so the caller is not left waiting.
          initialFetch = true;
        }

        if (initialFetch)
        {
          holder.resolve(m_availableResources);
        }

        return null;
      }
    },
    error -> 
    {
      // The cache and shared list are dropped under the lock, so the next getAvailableResources
      // call starts a new fetch.
      synchronized (m_sync)
      {
        m_resources          = null;
        m_availableResources = null;
      }

      holder.reject(error);

      return error;
    });
  }

  /**
   * Builds the footer: cancel on the left, the import, edit and delete icon group in the middle
   * between spacers, and confirm on the right. The confirm, edit and delete actions are kept in
   * fields so onSwitchTab can enable or disable them, which is why setup calls this before
   * onSwitchTab.
   */
  public Toolbar createToolbar()
  {
    TextButtonAction addTab = new TextButtonAction();
    // This action is the confirm button and closes the editor reporting true.
    m_confirmButton     = addTab;
    addTab.label       = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.confirm");
    addTab.type        = ActionType.PRIMARY;
    addTab.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase action)
      {
        onConfirm();
      }
    });
    
    TextButtonAction cancelAction = new TextButtonAction();
    cancelAction.label        = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.cancel");
    cancelAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase action)
      {
        onCancel();
      }
    });    

    // Starts the import flow. It is always enabled, unlike edit and delete, which need a current
    // tab.
    IconAction importTab = new IconAction();
    importTab.icon      = "search";
    importTab.label    = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.import");
    importTab.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase action)
      {
        onImportTab();
      }
    });

    IconAction editTab = new IconAction();
    m_iconActionEdit = editTab;
    editTab.icon      = "edit";
    editTab.label    = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.edit");
    editTab.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase action)
      {
        onEditTab();
      }
    });

    
    IconAction deleteTab = new IconAction();
    m_iconActionDelete = deleteTab;
    deleteTab.icon      = "delete";
    deleteTab.label    = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.delete");
    // Marked destructive; onDeleteTab still asks for confirmation before removing anything.
    deleteTab.type     = ActionType.DESTRUCTIVE;
    deleteTab.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase action)
      {
        onDeleteTab();
      }
    });
    
    TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
    cancelActionComponent.actions       = new TextButtonAction[]{cancelAction};
    cancelActionComponent.actionSize   = ItemSize3.L;
    cancelActionComponent.size          = ComponentSize.CONTENT;
    
    TextButtonActionComponent saveActionComponent = new TextButtonActionComponent();
    saveActionComponent.actions       = new TextButtonAction[]{addTab};
    saveActionComponent.actionSize   = ItemSize3.L;
    saveActionComponent.size          = ComponentSize.CONTENT;

    IconActionComponent iconActionComponent = new IconActionComponent();
    iconActionComponent.actions = new IconAction[]{importTab, editTab, deleteTab};
    
    return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(cancelActionComponent),
                                                    new ToolbarSpacer(),
                                                    new ToolbarComponentGroup(iconActionComponent),
                                                    new ToolbarSpacer(),
                                                    new ToolbarComponentGroup(saveActionComponent)});
  }

  /**
   * Opens the add dialog only if the one-time flag is still set. The flag is cleared first, so
   * repeated delayed calls from getContent open at most one dialog.
   */
  private void showAddTab()
  {
    if (m_showAddTab)
    {
      m_showAddTab = false;

      onAddTab();
    }
  }

  /**
   * Creates a new tab with the favorites icon and opens the settings popup for it. The tab joins
   * the definition only when the dialog is confirmed: it is appended at the end and inserted into
   * the switcher at the same index, so switcher and model order match. Cancelling discards it.
   */
  private void onAddTab()
  {
    m_showAddTab       = false;
    FloorPlanTab tab = new FloorPlanTab();
    tab.setIcon("favorites");

    N4FloorPlanSettingsController controller = new N4FloorPlanSettingsController(m_definition, tab, false);

    controller.setCompletionHandler((Boolean confirmed) -> 
    {
      if (confirmed)
      {
        DataSet<FloorPlanTab> tabs = m_definition.getTabs();
        // The size is read before adding, so it equals the new tab's position. With 3 existing
        // tabs it is 3.
        int insertIndex = tabs.size();

        tabs.add(tab, new NewPosition(PositionType.AT_END));

        ContentSwitcherTab switcherTab = N4GastroRegisterPixelGridHelper.createContentSwitcherTab(tab);

        contentSwitcher.insertTab(switcherTab, insertIndex);
        contentSwitcher.switchToTab(switcherTab);
      }
    });

    getAction().getNavigation().presentAsPopup(controller, LayerSize.S, false);
  }

  /**
   * Opens the import flow with the device ID and the definition. Its handler runs whatever the
   * confirmed value is and acts only when the flow returns a selected tab and the switcher has a
   * tab list. The selected tab is then inserted after the switcher's last entry and shown.
   */
  private void onImportTab()
  {
    m_showAddTab       = false;
    N4ImportFloorPlanFlowController controller = new N4ImportFloorPlanFlowController(2, m_device.getID(), m_cashRegisterService, m_definition);

    controller.setCompletionHandler((Boolean confirmed) -> 
    {
      FloorPlanTab newTab = controller.getSelectedTab(); 

      if ((newTab != null) && (contentSwitcher.getCurrentTabs() != null))
      {
        int pos = contentSwitcher.getCurrentTabs().size();
        ContentSwitcherTab tab = N4GastroRegisterPixelGridHelper.createContentSwitcherTab(newTab);

        contentSwitcher.insertTab(tab, pos);
        contentSwitcher.switchToTab(tab);
      }
    });

    getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
  }

  /**
   * Works on a mutable copy of the current tab from an InMemoryEditSet, so the settings dialog
   * changes nothing unless it is confirmed. On confirm the changes are committed and the tab's
   * switcher entry is rebuilt at the same index so it reflects the new settings. A current tab is
   * required, which the disabled edit action enforces when none is selected.
   */
  private void onEditTab()
  {
    final FloorPlanTab tabFinal = m_currentTab;
    // The ID is captured before editing so the switcher entry can be found by its identifier after
    // the commit.
    final String mpFp = tabFinal.getID();

    InMemoryEditSet set = new InMemoryEditSet();
    FloorPlanTab tabEdit = set.getMutableObject(tabFinal);

    N4FloorPlanSettingsController controller = new N4FloorPlanSettingsController(m_definition, tabEdit, true);

    controller.setCompletionHandler((Boolean confirmed) -> 
    {
      if (confirmed)
      {
        set.commitChanges();

        int index = contentSwitcher.getCurrentTabs().findIndex((tab, idx) -> StringHelper.equals(mpFp, tab.identifier));

        if (index >= 0)
        {
          contentSwitcher.removeTab(index);

          ContentSwitcherTab switcherTab = N4GastroRegisterPixelGridHelper.createContentSwitcherTab(tabFinal);

          contentSwitcher.insertTab(switcherTab, index);
          contentSwitcher.switchToTab(switcherTab);
        }
      }
    });

    getAction().getNavigation().presentAsPopup(controller, LayerSize.S, false);
  }
  
  /**
   * Asks a yes/no question, titled with the tab's name or an empty string. Only the answer "yes"
   * deletes the tab from the definition and removes the switcher entry whose identifier equals the
   * tab ID. Any other answer, or a failure of the alert, does nothing.
   */
  private void onDeleteTab()
  {
    final FloorPlanTab tabFinal = m_currentTab;
    String tabName = tabFinal.getName();
    
    PopupAlert alert = PopupAlert.createWithTitleAndMessage(tabName == null ? "" : tabName,
                                                            I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.message.delete"),
                                                            PopupAlertActions.getActionsYesNo());
    
    alert.present(getAction()).then(result -> 
    {
      if ("yes".equals(result))
      {
        m_definition.getTabs().delete(tabFinal);

        int index = contentSwitcher.getCurrentTabs().findIndex((tab, idx) -> StringHelper.equals(tabFinal.getID(), tab.identifier));
        
        if (index >= 0)
        {
          contentSwitcher.removeTab(index);  
        }
      }

      return null;
    },
    com.n4.framework.async.Promise.emptyFailureHandler());
  }

  private void onConfirm()
  {
    closeEditor(true);
  }

  private void onCancel()
  {
    closeEditor(false);
  }

  /**
   * Clears the add-tab flag so a pending delayed showAddTab does nothing. It then reports the
   * outcome, running the handler before this editor is popped from the UI stack.
   */
  private void closeEditor(boolean confirm)
  {
    m_showAddTab = false;

    if (m_completionHandler != null)
    {
      m_completionHandler.accept(confirm);
    }

    getUIStack().pop();
  }
  
  /**
   * Resolves the switcher entry to a model tab by its identifier. A null entry, or an identifier
   * not in the definition, leaves m_currentTab null and disables edit, delete and confirm.
   * Switching also cancels the automatic add dialog.
   */
  private void onSwitchTab(ContentSwitcherTab currentTab)
  {
    m_showAddTab = false;
    m_currentTab = currentTab != null ? m_definition.getTabs().getByID(currentTab.identifier) : null;

    boolean enabled = m_currentTab != null;

    m_iconActionEdit.setEnabled(enabled);
    m_iconActionDelete.setEnabled(enabled);
    m_confirmButton.setEnabled(enabled);  
  }

  /**
   * Opens an editor popup chosen by item type. Each editor gets a delete callback that removes the
   * item from the tab's list, and a duplicate callback that opens the duplicate dialog. That
   * dialog's repeat count, direction and distance drive onDuplicateItem, starting from the edited
   * item. Items of any other type are ignored.
   */
  private void onEditItem(FloorPlanTab tab, PixelGrid<FloorPlanItem> grid, FloorPlanItem item)
  {
    if (item instanceof FloorPlanResourceItem)
    {
      FloorPlanResourceItem resItem = (FloorPlanResourceItem) item;

      N4FloorPlanEditResourceController controller = new N4FloorPlanEditResourceController(this, tab, resItem, 
          itm -> getGridItems(tab).deleteByValue(itm),
          itm -> 
          {
            N4FloorPlanDuplicateController duplicateController = new N4FloorPlanDuplicateController((N4CreateFloorPlanItemLayoutStep layoutSettings) -> 
            {
              onDuplicateItem(tab, grid, item, layoutSettings.getRepeatCount(), layoutSettings.getDirection(), layoutSettings.getDistance());
            });

            getAction().getNavigation().presentAsPopup(duplicateController, LayerSize.M, false);
          });

      getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
    }
    else if (item instanceof FloorPlanVirtualTableItem)
    {
      FloorPlanVirtualTableItem vrtItem = (FloorPlanVirtualTableItem) item;
      N4FloorPlanEditVirtualTableController controller = new N4FloorPlanEditVirtualTableController(vrtItem, 
          itm -> getGridItems(tab).deleteByValue(itm),
          itm -> 
          {
            N4FloorPlanDuplicateController duplicateController = new N4FloorPlanDuplicateController((N4CreateFloorPlanItemLayoutStep layoutSettings) -> 
            {
              onDuplicateItem(tab, grid, item, layoutSettings.getRepeatCount(), layoutSettings.getDirection(), layoutSettings.getDistance());
            });

            getAction().getNavigation().presentAsPopup(duplicateController, LayerSize.M, false);
          },
          m_data);

      getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
    }
    else if (item instanceof FloorPlanAreaItem)
    {
      FloorPlanAreaItem elemItem = (FloorPlanAreaItem) item;
      N4FloorPlanEditElementController controller = new N4FloorPlanEditElementController(elemItem, 
          itm -> getGridItems(tab).deleteByValue(itm),
          itm -> 
          {
            N4FloorPlanDuplicateController duplicateController = new N4FloorPlanDuplicateController((N4CreateFloorPlanItemLayoutStep layoutSettings) -> 
            {
              onDuplicateItem(tab, grid, item, layoutSettings.getRepeatCount(), layoutSettings.getDirection(), layoutSettings.getDistance());
            });

            getAction().getNavigation().presentAsPopup(duplicateController, LayerSize.M, false);
          });

      getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
    }
  }

  /**
   * Appends repeatCount copies, each placed beside the previous copy in the chosen direction, so
   * they form a row or column. Resource and category references are cleared on copies, so each
   * copy starts empty. A count below 1 does nothing. For example, an item at x 10 with width 5,
   * RIGHT and PIXEL_3 gives copies at x 18 and then 26.
   */
  private static void onDuplicateItem(FloorPlanTab tab, PixelGrid<FloorPlanItem> grid, FloorPlanItem item, int repeatCount, N4CreateFloorPlanItemLayoutStep.Direction direction, N4CreateFloorPlanItemLayoutStep.Distance distance)
  {
    if (repeatCount < 1)
    {
      return;
    }

    FloorPlanItem lastItem = item;

    for (int i=0; i < repeatCount; i++)
    {
      FloorPlanItem copy = (FloorPlanItem)lastItem.copyObject();

      if (copy instanceof FloorPlanResourceItem)
      {
        ((FloorPlanResourceItem)copy).setResourceRef(null);
      }
      else if (copy instanceof FloorPlanVirtualTableItem)
      {
        ((FloorPlanVirtualTableItem)copy).setCategoryRef(null);
      }

      PixelGridItemGeometry geometry = copy.getGeometry();
      int ox = getPixelValue(geometry.getX());
      int oy = getPixelValue(geometry.getY());
      int ow = getPixelValue(geometry.getWidth());
      int oh = getPixelValue(geometry.getHeight());
      // Any Distance constant not handled by the switch below keeps this gap of 2.
      int dist = 2;

      switch (distance)
      {
        case NONE:
        {
          dist = 0;
          break;
        }

        case PIXEL_1:
        {
          dist = 1;
          break;
        }

        case PIXEL_3:
        {
          dist = 3;
          break;
        }

        case PIXEL_4:
        {
          dist = 4;
          break;
        }

        case PIXEL_5:
        {
          dist = 5;
          break;
        }

        case PIXEL_6:
        {
          dist = 6;
          break;
        }
      }

      // The step is the gap plus the item's own size. A direction not listed keeps the copy at the
      // previous position.
      switch (direction)
      {
        case LEFT:
        {
          ox -= dist + ow;
          break;
        }

        case RIGHT:
        {
          ox += dist + ow;
          break;
        }

        case UP:
        {
          oy -= dist + oh;
          break;
        }

        case DOWN:
        {
          oy += dist + oh;
          break;
        }
      }

      // Clamps the copy into the grid. For example, in a grid 20 wide, x 18 with width 5 becomes x
      // 15, so long rows pile up at the border.
      adjustItem(grid, copy, ox, oy, ow, oh);
      
      getGridItems(tab).push(copy);

      // Each following copy is positioned from this clamped copy.
      lastItem = copy;
    }
  }

  /**
   * Clamps a rectangle into a width-by-height grid and reports whether anything changed. The
   * geometry is written only when apply is true, so the method also serves as a check. The order
   * matters: size first, then the right and bottom edges, then the left and top edges, so an
   * oversized item ends at 0 with the full grid size. Example in a 20x10 grid: x -3, y 8, w 4, h 5
   * gives y 5 and x 0, and returns true.
   */
  public static boolean adjustItem(int width, int height, FloorPlanItem item, int x, int y, int w, int h, boolean apply)
  {
    boolean adjusted = false;

    final int numColumns = width;
    final int numRows    = height;

    if (w > numColumns)
    {
      adjusted = true;
      w        = numColumns;
    }

    if (h > numRows)
    {
      adjusted = true;
      h        = numRows;
    }

    if (x + w > numColumns)
    {
      adjusted = true;
      x        = numColumns - w;
    }

    if (y + h > numRows)
    {
      adjusted = true;
      y        = numRows - h;
    }

    if (x < 0)
    {
      adjusted = true;
      x        = 0;
    }

    if (y < 0)
    {
      adjusted = true;
      y        = 0;
    }

    if (apply)
    {
      PixelGridItemGeometry geom = item.getGeometry();

      geom.setX((long) x);
      geom.setY((long) y);
      geom.setWidth((long) w);
      geom.setHeight((long) h);
    }

    return adjusted;
  }

  /**
   * Uses the grid's own width and height and always applies the result.
   */
  private static void adjustItem(PixelGrid<FloorPlanItem> grid, FloorPlanItem item, int x, int y, int w, int h)
  {
    adjustItem(grid.getWidth(), grid.getHeight(), item, x, y, w, h, true);
  }

  /**
   * Null maps to 0. intValue keeps only the low 32 bits of larger values.
   */
  public static int getPixelValue(Long value)
  {
    if (value == null)
    {
      return 0;
    }

    return value.intValue();
  }

  /**
   * Builds the switcher from the definition, listens for tab switches, and enters edit mode with
   * an add-tab action and delegates that allow reordering tabs by drag. It then adds the toolbar
   * and syncs the action states with the initial tab. Finally it arms the automatic add dialog,
   * which getContent opens only when the shown entry has no model tab.
   */
  @Override
  public com.n4.framework.async.Promise<Void, ?> setup()
  {
    this.contentSwitcher = N4GastroRegisterPixelGridHelper.createContentSwitcher(m_definition, null, false);
    this.contentSwitcher.onSwitchedToTab.add(new EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab, UIEventCause>()
    {
      @Override
      public void onEvent(ContentSwitcher control, ContentSwitcherTab eventData, UIEventCause second)
      {
        onSwitchTab(eventData);
      }
    });

    // configure drag and drop
    
    FlatContentSwitcherAddTabAction addTabAction = new FlatContentSwitcherAddTabAction();
    addTabAction.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.addAction");
    addTabAction.onTriggered.add(new EventDelegateHandler<FlatContentSwitcherAddTabAction>()
    {
      @Override
      public void onEvent(FlatContentSwitcherAddTabAction action)
      {
        onAddTab();
      }
    });
    
    contentSwitcher.startEditMode(addTabAction, new DropDelegate<ContentSwitcher, ContentSwitcherTab>()
    {
      @Override
      public <DRAGGED> DragOverInfo<ContentSwitcherTab> getDragOverInfo(ContentSwitcher dropTarget,
          DRAGGED draggedItem, DragSourceInfo<DRAGGED> dragSourceInfo)
      {
        DragOverInfo<ContentSwitcherTab> info = new DragOverInfo<>();

        // Only switcher entries are accepted, and the dragged entry itself serves as the preview.
        if (draggedItem instanceof ContentSwitcherTab)
        {
          info.isCompatible = true;
          info.preview      = (ContentSwitcherTab) draggedItem;
        }
        else
        {
          info.isCompatible = false;
        }

        return info;
      }

      @Override
      public <DRAGGED> DropOperationInfo<ContentSwitcherTab> getDropOperationInfo(ContentSwitcher dropTarget,
          DRAGGED draggedItem, DragSourceInfo<DRAGGED> dragSourceInfo,
          DropTargetInfo<ContentSwitcherTab> dropTargetInfo)
      {
        DropOperationInfo<ContentSwitcherTab> info = new DropOperationInfo<>();
        // Every position is reported valid. The real filtering happens in handleDrop.
        info.validity = DropOperationValidity.VALID;

        return info;
      }

      @Override
      public <DRAGGED> com.n4.framework.async.Promise<Boolean, ?> handleDrop(ContentSwitcher dropTarget,
          DRAGGED draggedItem, DragSourceInfo<DRAGGED> dragSourceInfo,
          DropTargetInfo<ContentSwitcherTab> dropTargetInfo)
      {
        // only allow moving tabs within the same switcher
        if ((!(draggedItem instanceof ContentSwitcherTab)) || dragSourceInfo.getComponent() != dropTargetInfo.getComponent())
        {
          return com.n4.framework.async.Promise.when(false);
        }

        ContentSwitcherDragSourceInfo info = (ContentSwitcherDragSourceInfo) dragSourceInfo;

        //************************************* Move action *******************************************

        int oldPosition = info.position;
        int newPosition = ((ContentSwitcherDropTargetInfo) dropTargetInfo).position;

        ContentSwitcherTab tab = (ContentSwitcherTab) draggedItem;
        // The switcher is moved first, then the model is brought into the same order.
        dropTarget.insertTab(tab, newPosition); // move in switcher

        // model operation
        DataSet<FloorPlanTab>   tabs    = m_definition.getTabs();
        // The ordered list is taken before the move. oldPosition indexes it, so this relies on the
        // switcher and model orders matching.
        List<FloorPlanTab> ordered = tabs.getOrderedValues();
        FloorPlanTab            tb      = ordered.get(oldPosition);
        NewPosition                 posNew  = null;

        // The switcher position becomes a model position. For example, with tabs A, B, C, D: 0
        // maps to the start, 4 (the tab count) to the end, and 2 to after ordered item 1, which is
        // B.
        if (newPosition == 0)
        {
          // move to start
          posNew = new NewPosition(PositionType.AT_START);
        }
        else if (newPosition == tabs.size())
        {
          // move to end
          posNew = new NewPosition(PositionType.AT_END);
        }
        else
        {
          posNew = new NewPosition(PositionType.AFTER);
          posNew.setRefID(ordered.get(newPosition - 1).getID()); // previous item

        }

        tabs.move(tb, posNew);

        return com.n4.framework.async.Promise.when(true);
      }
    }, new DragDelegate<ContentSwitcher, ContentSwitcherTab>()
    {
      @Override
      public String getDragInfoMessage(ContentSwitcher dragSource, ContentSwitcherTab draggedItem,
          DragSourceInfo<ContentSwitcherTab> dragSourceInfo)
      {
        // The drag hint names the dragged entry by its label.
        return I18N.translateWithParams("n4.applications.enforePOS.register.controller.editor.drag.tab", I18N.asParameterMap("tab", draggedItem.label));
      }

      @Override
      public boolean isItemDraggable(ContentSwitcher dragSource, ContentSwitcherTab draggedItem,
          DragSourceInfo<ContentSwitcherTab> dragSourceInfo)
      {
        return true;
      }
    });
    
    // The toolbar must exist before onSwitchTab, because it enables or disables the toolbar's
    // actions.
    getFooterArea().addToolbar(createToolbar());
    
    onSwitchTab(contentSwitcher.getCurrentTab());

    // open add dialog automatically
    m_showAddTab = true;

    return com.n4.framework.async.Promise.when(null);
  }

  @Override
  public com.n4.framework.async.Promise<Void, ?> dispose()
  {
    // Pending block fetch chains see this flag and stop before the controller goes away.
    m_stopped = true;

    return super.dispose();
  }

  /**
   * For a switcher entry that maps to a model tab, builds an edit-mode pixel grid. Its delegate
   * reads geometry from the items and picks placeholder styling and text for empty items. Its edit
   * delegate opens item editors, creates items on empty pixels, and writes moved or resized
   * geometry back. Otherwise it returns empty content and, while the add flag is armed, schedules
   * showAddTab after 350 ms.
   */
  @Override
  public ContentViewContent getContent(ContentUICapabilities layerContext, ContentSwitcherTab tabInfo)
  {
    FloorPlanTab tab = tabInfo != null ? m_definition.getTabs().getByID(tabInfo.identifier) : null;

    if (tab != null)
    {
      final FloorPlanTab floorPlanTab = tab;
      PixelGrid<FloorPlanItem> grid = N4GastroRegisterPixelGridHelper.createPixelGrid(m_definition, tab);

      grid.delegate = new PixelGridDelegate<FloorPlanItem>()
      {
        @Override
        public PixelGridItemGeometry getGeometryForItem(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          return item.getGeometry();
        }

        @Override
        public ComplexLabelConfig getLabelConfigForItem(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          // An item counts as empty when it is a resource item without a reference, a virtual
          // table with no category and no color, or an area with no label and no color. Such items
          // get the helper's empty label config.
          if (item instanceof FloorPlanResourceItem)
          {
            if (((FloorPlanResourceItem)item).getResourceRef() == null)
            {
              return N4GastroRegisterPixelGridHelper.getDefaultLabelConfigForEmpty();
            }
          }
          else if (item instanceof FloorPlanVirtualTableItem)
          {
            FloorPlanVirtualTableItem tableItem = (FloorPlanVirtualTableItem)item;

            if ((tableItem.getCategoryRef() == null) && (tableItem.getColor() == HighlightColor.NONE))
            {
              return N4GastroRegisterPixelGridHelper.getDefaultLabelConfigForEmpty();
            }
          }
          else if (item instanceof FloorPlanAreaItem)
          {
            FloorPlanAreaItem areaItem = (FloorPlanAreaItem)item;
            
            if ((areaItem.getLabel() == null) && (areaItem.getColor() == HighlightColor.NONE))
            {
              return N4GastroRegisterPixelGridHelper.getDefaultLabelConfigForEmpty();
            }
          }

          return N4GastroRegisterPixelGridHelper.getLabelConfigForItem(item);
        }

        @Override
        public ComplexLabel getLabelForItem(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          ComplexLabel label = N4GastroRegisterPixelGridHelper.getLabelInfoFromItem(item);

          // Placeholder text is used only when the helper's label has no primary info, and the
          // additional info is then cleared. Here a virtual table needs only a missing category,
          // regardless of color.
          if (StringHelper.isEmpty(label.primaryInfo))
          {
            if (item instanceof FloorPlanResourceItem)
            {
              if (((FloorPlanResourceItem)item).getResourceRef() == null)
              {
                label.primaryInfo = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.message.empty.resource");
                label.additionalInfo = null;
              }
            }
            else if (item instanceof FloorPlanVirtualTableItem)
            {
              if (((FloorPlanVirtualTableItem)item).getCategoryRef() == null)
              {
                label.primaryInfo = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.message.empty.category");
                label.additionalInfo = null;
              }
            }
            else if (item instanceof FloorPlanAreaItem)
            {
              FloorPlanAreaItem areaItem = (FloorPlanAreaItem)item;
              
              if ((areaItem.getLabel() == null) && (areaItem.getColor() == HighlightColor.NONE))
              {
                label.primaryInfo = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.message.empty.element");
                label.additionalInfo = null;
              }
            }
          }

          return label;
        }

        @Override
        public PixelGridItemDisplayConfig getDisplayConfigForItem(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          return N4GastroRegisterPixelGridHelper.getDisplayConfigForItem(item);
        }

        @Override
        public boolean canActivateItem(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          return true;
        }

        // Activation through the display delegate is ignored. In edit mode, activation is handled
        // by the edit delegate below.
        @Override
        public void handleItemActivation(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          // ignore event
        }
      };

      grid.startEditMode(new PixelGridEditModeDelegate<FloorPlanItem>()
      {
        @Override
        public void handleItemActivation(PixelGrid<FloorPlanItem> pg, FloorPlanItem item)
        {
          onEditItem(floorPlanTab, pg, item);
        }

        // Opens the guided creation flow. Its handler places the new item with its top-left corner
        // at the activated pixel, clamps it into the grid, pushes it to the tab, and then repeats
        // it using the flow's duplicate settings.
        @Override
        public void handleEmptyPixelActivation(PixelGrid<FloorPlanItem> pg, int x, int y)
        {
          FloorPlanTab currentTab = floorPlanTab;

          Consumer<N4CreateFloorPlanItemGuidedFlow> handler = (N4CreateFloorPlanItemGuidedFlow flow) -> 
          {
            N4CreateFloorPlanItemLayoutStep settings = flow.getLayoutStep();

            // create item
            FloorPlanItem advItem = flow.getItem();
            int width  = settings.getWidth().intValue();
            // With same size, the width is used for both sides. Rotation then swaps them, so width
            // 4 and length 2 with rotate gives 2 by 4.
            int height = settings.isSameSize() ? width : settings.getLength().intValue();

            if (Boolean.TRUE.equals(settings.getRotate()))
            {
              int oldHeight = height;
              height = width;
              width = oldHeight;
            }

            adjustItem(grid, advItem, x, y, width, height);

            getGridItems(currentTab).push(advItem);

            // repeat?
            onDuplicateItem(currentTab, grid, advItem, settings.getRepeatCount(), settings.getDirection(), settings.getDistance());
          };

          N4CreateFloorPlanItemGuidedFlow graphFlow = new N4CreateFloorPlanItemGuidedFlow(floorPlanTab, handler, m_data);
          getAction().getNavigation().presentAsPopup(graphFlow, LayerSize.M, false);
        }

        @Override
        public void handleItemGeometryChanged(PixelGrid<FloorPlanItem> pg, FloorPlanItem item, PixelGridItemGeometry horizontalGeometry)
        {
          // The grid's new geometry replaces the item's geometry directly, with no clamping.
          item.setGeometry(horizontalGeometry);
        }
      });

      GridContent content = new GridContent();
      content.grid = grid;
      return content;
    }
    else
    {
      if (m_showAddTab)
      {
        // The delay lets the empty content appear before the dialog opens. showAddTab rechecks the
        // flag, so a cancel or tab action in the meantime stops it.
        impl_postCallbackDelayed(() -> showAddTab(), 350L);
      }

      return N4GastroRegisterPixelGridHelper.createEmptyContent();
    }
  }
}

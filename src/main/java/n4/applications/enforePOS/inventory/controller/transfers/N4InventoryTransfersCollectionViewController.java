/*
 * Lists inventory shipment orders, with a content switcher that has one tab per storage location
 * of the selected internal sales channel. setup waits for the application data and takes its sales
 * channel from it. It then fetches that channel's storage locations into m_locations, and only
 * after that builds the switcher from them. Picking another channel in the top-right toolbar
 * fetches the locations again and rebuilds the tabs. getContent maps the chosen tab's identifier
 * back to a location to filter the order query, and startTransfer opens an editor for a new
 * shipment.
 */
package n4.applications.enforePOS.inventory.controller.transfers;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.action.N4TransferDetailsViewAction;

public class N4InventoryTransfersCollectionViewController extends ContentViewController implements CollectionContentDelegate<Order>
{
  private static final long                 serialVersionUID = 3718508372922180171L;

  /**
   * Created in setup and refilled by fetchStorageLocations. It is read by tab building, by
   * getContent's identifier lookup and by the transfer editor, so it must exist before any fetch.
   */
  private DataList<StorageLocation>         m_locations;

  private InternalSalesChannel              m_selectedSalesChannel;        // set to the application sales channel, updated by the toolbar selection.

  /**
   * Queries the storage locations that target the selected channel's location and replaces the
   * contents of m_locations with the non-null results, in source order. Needs
   * m_selectedSalesChannel and m_locations to be set already.
   */
  private Promise<Void, ? > fetchStorageLocations()
  {
    StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
    scope.targetsServiceLocation = Collections.singletonList(m_selectedSalesChannel.getLocation());

    return scope.createDataSource().fetchAll().then((source) -> {
      DataSource<StorageLocation> dataSource = source;

      // Cleared only inside the success callback, so the previous locations stay in place until
      // new data has arrived.
      m_locations.clear();

      long numberOfItems = dataSource.getNumberOfItems();

      for (long i = 0; i < numberOfItems; ++i)
      {
        StorageLocation location = dataSource.get(i);

        // Null entries from the data source are skipped, so the list size can be smaller than
        // numberOfItems.
        if (null != location)
          m_locations.push(location);
      }

      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * With zero or one location there is a single tab. With two or more, index 0 is the "all" tab
   * and location i sits at index i + 1, so three locations give four tabs.
   */
  private ContentSwitcherTab[] getContentSwitcherTabs()
  {
    ContentSwitcherTab[] tabs = null;

    if (1 < m_locations.size())
    {
      tabs = new ContentSwitcherTab[m_locations.size() + 1];
    }
    else
      tabs = new ContentSwitcherTab[1];

    tabs[0] = new ContentSwitcherTab("all", null, null, I18N.translate("n4.applications.enforePOS.inventory.transfers.collectionViewController.contentSwitcherTab.all"));

    // With no locations, the "EMPTY" identifier makes getContent show an empty list. With one
    // location, the lone tab keeps its "all" label but carries that location's ID, so it filters
    // by that location.
    if (0 == m_locations.size())
      tabs[0].identifier = "EMPTY";
    else if (1 == m_locations.size())
    {
      StorageLocation location = m_locations.get(0);

      tabs[0].identifier = location.getID();
    }
    else if (1 < m_locations.size())
    {
      for (int i = 0, cnt = m_locations.size(); i < cnt; ++i)
      {
        StorageLocation location = m_locations.get(i);
        Place place = location.getPlace();

        // A location without a place or place name gets an empty label rather than null.
        tabs[i + 1] = new ContentSwitcherTab(location.getID(), null, null, (null == place || null == place.getName()) ? "" : place.getName());
      }
    }

    return tabs;
  }

  @Override
  public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
  {
    // Kept so the nested success handler can be given this controller as its owner.
    N4InventoryTransfersCollectionViewController controller = this;

    ToolbarComponentGroup changeSraGroup = N4ServiceLocationFilterToolbarHelper.getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(
        Bindings.bidiBind(this, "selectedSalesChannel"),
        (m_selectedSalesChannel) -> {
          this.m_selectedSalesChannel = m_selectedSalesChannel;    // update member and UI for storage location change

          // The locations are fetched again asynchronously, and the switcher's tabs are rebuilt
          // only after that fetch succeeds.
          asyncUI.execute(() -> fetchStorageLocations(), null).then(new N4UIControllerPromiseSuccessHandler<>(controller, (v) -> {
            // The count is read once before the loop, and each removal at index 0 shifts the rest
            // down, so the loop empties the switcher.
            for (int i = contentSwitcher.getCurrentTabs().size(); 0 < i; --i)
              contentSwitcher.removeTab(0);

            ContentSwitcherTab[] tabs = getContentSwitcherTabs();

            // Inserting each tab at its own index rebuilds the tabs in the order
            // getContentSwitcherTabs produced them.
            for (int i = 0, cnt = tabs.length; i < cnt; ++i)
              contentSwitcher.insertTab(tabs[i], i);

            return null;
          }), Promise.emptyFailureHandler());
        }, false);

    // Returns null, not an empty collection, when the helper yields no group.
    return (null != changeSraGroup) ? Collections.singleton(changeSraGroup) : null;
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    CollectionContent<Order> content = new CollectionContent<Order>();
    Object collection = null;

    // The "EMPTY" tab from a location-less channel shows an empty list instead of querying orders.
    if (null != tab && "EMPTY".equals(tab.identifier))
      collection = Collections.<Order> emptyList();
    else
    {
      PDORef<StorageLocation> storageLocationRef = null;

      // Tab identifiers are matched against location IDs. A null tab, or an identifier matching no
      // location (as with the "all" tab), leaves storageLocationRef null, and the scope then
      // returns shipments from any location.
      if (null != tab && null != tab.identifier)
      {
        for (int i = 0, cnt = m_locations.size(); i < cnt; ++i)
        {
          StorageLocation location = m_locations.get(i);

          if (tab.identifier.equals(location.getID()))
          {
            storageLocationRef = location.getDOReference(false);
            break;
          }
        }
      }

      OrderAllOrdersScope scope = new OrderAllOrdersScope();
      scope.type = Collections.singletonList(OrderType.INVENTORY_SHIPMENT);

      if (null != storageLocationRef)
          scope.conditionsAnyStorageLocation = Collections.singletonList(storageLocationRef);

      collection = scope;
    }

    content.setCollection(collection);
    content.delegate = this;
    content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
    content.displayModes[0].showAugmentationRow = false;      // no augmentation row in the list

    return content;
  }

  @Override
  public Promise<Void, ? > setup()
  {
    // Order matters here: the sales channel and the location list must be set before
    // fetchStorageLocations runs, and the switcher is built from its result.
    N4ApplicationData ApplicationData = N4ApplicationData.getInstance();

    return ApplicationData.setup().then(
        (__) -> {
          m_selectedSalesChannel = ApplicationData.getSalesChannel();
          // Created before the fetch, because the fetch clears this list and pushes into it.
          m_locations = new DataList<StorageLocation>();

          return fetchStorageLocations().then(
              (____) -> {
                contentSwitcher = new ContentSwitcher(getContentSwitcherTabs());
                contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

                return null;
              }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
  }


  /**
   * Builds a new inventory shipment order and sets its responsible contact to the current user
   * asynchronously. Only then does it open the edit popup with the order and the current
   * locations. When the editor completes without being cancelled, the transfer details popup is
   * shown.
   */
  private void startTransfer()
  {
    final OrderCDO cdo = new OrderCDO();
    final Order o = cdo.getPdo();
    o.setType(OrderType.INVENTORY_SHIPMENT);
    o.setClassType(OrderClassType.INVENTORY);

    Promise<Void, ?> when = asyncUI.execute(() -> ContactsHelper.getCurrentUserContactRef().then((ref) -> {
      o.setResponsibleContact(ref);
      return null;
    }, Promise.emptyFailureHandler()), null);

    when.then((ref) -> {

      N4InventoryTransferEditViewController editor = new N4InventoryTransferEditViewController(cdo, m_locations);
      N4InventoryTransfersCollectionViewController up = this;
      editor.setCompletionHandler((cancelled) -> {
            if (!cancelled)
            {
                // show the transfer details once the editor completes
              N4UISyncWithUIThread.syncDelayedWithUIThread(up, 0L, () -> {
                new N4TransferDetailsViewAction(cdo).invokeAsPopup(LayerSize.M, false);
              });

            }
      });

      getAction().getNavigation().presentAsPopup(editor, null, false);

      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Every order can be activated.
   */
  @Override
  public boolean canActivateItem(CollectionContent<Order> content, Order order)
  {
    return true;
  }

  @Override
  public Promise<Void, ? > handleAddItem(CollectionContent<Order> content, Order order)
  {
    return null;
  }

  @Override
  public void handleItemActivation(CollectionContent<Order> content, Order order)
  {
  }

}

package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.util.I18N;

import java.util.Objects;
import java.util.stream.Collectors;

import n4.applications.enforePOS.inventory.controller.supplier.lists.N4PurchasingListHelper;
import n4.applications.enforePOS.inventory.controller.supplier.lists.N4SupplierPurchasingListsSelectionEditor;

/**
 * Opens a detail view for either a supplier catalog entry or a resource. Each constructor sets
 * exactly one of m_catalogItem and m_resourceRef, and leaves the other null. setup() picks its
 * branch by which one is set.
 */
public class N4SupplierCatalogDetailAction extends Action
{
  /** The identifier of this action. */
  public static final String ACTION_IDENTIFIER = "n4.applications.enforePOS.purchasing.marketplace.catalog.detail.action";

  /** The supplierRef for this action. This is the supplier that is used to filter the available purchasing lists. */
  private final PDORef<? extends ContactBase> m_supplierRef;

  /** The catalog item for this action. */
  private final SingleSupplierCatalogEntry m_catalogItem;

  /** A reference to a resource to be displayed. */
  private final PDORef<QuantityBasedResource> m_resourceRef;

  /** The intent of this action. */
  private final N4SupplierCatalogBrowseIntent m_intent;
  
  /** The resource to be displayed. */
  private QuantityBasedResource m_resource;

  /**
   * @param intent The intent of this action, i.e., whether the given catalog items are to be added to an purchasing list or to some other purchase order like a supplier invoice.
   * @param supplierRef The supplier that is used to filter available purchasing lists.
   * @param catalogItem The catalog item to display.
   */
  public N4SupplierCatalogDetailAction(final N4SupplierCatalogBrowseIntent intent,
      final PDORef<? extends ContactBase> supplierRef, SingleSupplierCatalogEntry catalogItem)
  {
    m_intent = intent;
    m_supplierRef = supplierRef;
    m_catalogItem = catalogItem;
    // A null resource reference marks catalog-entry mode. setup() and addToPurchaseList test
    // m_catalogItem first.
    m_resourceRef = null;
  }

  /**
   * @param intent The intent of this action, i.e., whether the given catalog items are to be added to an purchasing list or to some other purchase order like a supplier invoice.
   * @param supplierRef The supplier that is used to filter available purchasing lists.
   * @param resourceRef The resource to display.
   */
  public N4SupplierCatalogDetailAction(final N4SupplierCatalogBrowseIntent intent,
      final PDORef<? extends ContactBase> supplierRef, PDORef<QuantityBasedResource> resourceRef)
  {
    m_intent = intent;
    m_supplierRef = supplierRef;
    m_resourceRef = resourceRef;
    // A null catalog item marks resource mode. In this mode addToPurchaseList uses m_resource,
    // which is only assigned once setup() has fetched the resource.
    m_catalogItem = null;
  }

  @Override
  public Promise<ActionBase, ?> setup()
  {
    // Catalog-entry mode needs no fetch, so the controller is pushed at once and setup succeeds
    // immediately.
    if (m_catalogItem != null)
    {
      // we get passed a catalog item, so defer to the catalog entry detail view controller to display the full information.
      final N4SupplierCatalogCatalogEntryDetailViewController controller = new N4SupplierCatalogCatalogEntryDetailViewController(m_intent, m_supplierRef, m_catalogItem);
      getNavigation().getTopLayer().push(controller);
      return Promise.success(this);
    }
    else if (m_resourceRef != null)
    {
      // load the given resource and present a new controller that displays its details
      return m_resourceRef.getOrFetchObject().then(new N4UIActionPromiseSuccessHandler<>(this, m_resource2 ->
      {
        // Kept so that addToPurchaseList can pass the loaded resource to the purchasing list
        // helper.
        m_resource = m_resource2;
        final N4SupplierCatalogResourceDetailViewController resourceController =
            new N4SupplierCatalogResourceDetailViewController(m_intent, m_supplierRef, m_resource);
        getNavigation().getTopLayer().push(resourceController);
        return Promise.success(this);
      }), Promise.emptyFailureHandler());
    }
    else
    {
      // unsupported scenario: neither a catalog item nor a resource was given
      return Promise.failure(this);
    }
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // nothing to dispose, nothing is popped from the navigation.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    // nothing to suspend, we simply report success.
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> resume(ActionResult result)
  {
    // return ourselves as resumed result here.
    return Promise.when(this);
  }

  @Override
  public Promise<SerializedActionState, ?> persist()
  {
    // persisting the state of this action is not supported.
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> restore(SerializedActionState state)
  {
    // restoring is not supported, compare the persist() method above.
    // We simply return ourselves as "restored state".
    return Promise.when(this);
  }
  
  /**
   * Finishes the action with the chosen quantity. The footer's primary button calls this for every
   * intent except ADD_TO_PURCHASE_LIST.
   */
  public void doResolve(Quantity<?> quantity)
  {
    resolveOk(quantity);
  }

  /**
   * Finishes the action as cancelled. The footer's Cancel button calls this.
   */
  public void doCancel()
  {
    resolveCancel();
  }
  
  /** Goes through the list selected by the user and creates a new purchase list element item or updates the quantity of an existing one. */
  public void addToPurchaseList(Quantity<?> quantity)
  {
    // open a selection UI with the purchasing lists for the currently selected supplier
    final N4SupplierPurchasingListsSelectionEditor selectInventoryEditor = new N4SupplierPurchasingListsSelectionEditor(m_supplierRef);
    getNavigation().presentValueEditor(selectInventoryEditor).then(new N4UIActionPromiseSuccessHandler<>(this, result ->
    {              
      // If the list selection is cancelled, nothing is added.
      if (!result.wasCanceled)
      {
        final DataList<SmartList> value = result.value;

        // Starts one addOrUpdateElement per selected list and runs them all under Promise.all
        // behind a progress indicator. Null results are filtered out, so only real promises are
        // awaited. An empty selection gives an empty list.
        asyncUI.execute(() -> Promise.all(value.stream().map(list ->
        {
          // start a chain of asynchronous operation where we add the catalog item or resource into the selected list
          if (m_catalogItem != null)
            return N4PurchasingListHelper.addOrUpdateElement(list, m_catalogItem, quantity);
          else
            return N4PurchasingListHelper.addOrUpdateElement(list, m_resource, quantity, m_supplierRef);
        }).filter(runState -> Objects.nonNull(runState)).collect(Collectors.toList())),
            I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.addEntryToLists.progress"));
      }
      // The handler's return value is not used.
      return null;
    }), Promise.emptyFailureHandler());
  }

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  @Override
  public String getIdentifier()
  {
    return ACTION_IDENTIFIER;
  }
}

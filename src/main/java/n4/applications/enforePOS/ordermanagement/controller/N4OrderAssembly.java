/*
 * Drives an order-assembly list: it loads an order's line items, groups them by processing slot
 * when the grouping yields more than one group, and supplies the collection view with its
 * template, group labels, group actions and checkmarks. Goods-out orders linked to the order are
 * tracked in an expedite field and a synchronized list. Checking an item confirms or unconfirms
 * its goods line items on the matching goods-out, and group actions start or finish a processing
 * slot. createContent must run before setup, because setup fills the data list and content that
 * createContent creates. dispose removes the dispatcher observer that setup registers.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.N4MessageDispatcherQueue;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.N4RegisterGroupHelper;

public class N4OrderAssembly implements CollectionContentDelegate<LineItemCDO>,
    CollectionCheckmarkDelegate<CollectionContent<LineItemCDO>, LineItemCDO>,
    N4MessageDispatcherConsumer {

  /**
   * Shared by every item, whatever the template use case.
   */
  private final static TemplateConfig<LineItemCDO> TEMPLATE_CONFIG_ASSEMBLY = new TemplateConfig<>(
      "SalesOrderLineItemOrderAssembly");

  /**
   * Message ID that instances both enqueue and observe, so that goods-outs created through one
   * instance reach the others on the same order.
   */
  private final static String GOODS_OUT_CREATED = "GoodsOutCreated_1285308347575408977";

  /**
   * Set to true in setup's load callback and never reset.
   */
  private final AtomicBoolean m_allLineItemsLoaded = new AtomicBoolean(false);

  public final UIController controller;

  public final OrderCDO order;

  private DataList<LineItemCDO> m_allItems;

  private CollectionContent<LineItemCDO> m_content;

  /**
   * May be null; then goods-outs are not filtered by location and the line item reload is not
   * restricted to a location.
   */
  private final PDORef<AssemblyLocation> m_assemblyLocation;

  /**
   * The one goods-out whose current processing slot is the expedite slot; a later one replaces it.
   */
  private Order m_goodsOutForExpedite;

  /**
   * Non-expedite goods-outs. The list is synchronized for adds from promise callbacks;
   * findGoodsOut locks it while iterating, and checkGoodsOut streams a copy.
   */
  private List<Order> m_goodsOut;

  /**
   * Read only in createContent, so it must be set before that call to take effect.
   */
  private boolean m_noCheckmarks;

  /**
   * Read on each shouldPerformCustomGrouping call, so a later change still applies.
   */
  private boolean m_noGroupHeaders;

  private boolean m_useSlots;

  private boolean m_useCustomGrouping;

  /**
   * Maps the ID of the first item in each slot group to that group's value, as returned by
   * createGroups.
   */
  private Map<String, Object> m_groupValueMap;

  /**
   * Maps each grouped item's ID to the ID of its group's first item, which serves as the group
   * identifier in the collection.
   */
  private Map<String, String> m_groupIdentifierMap;

  N4OrderAssembly(UIController controller, OrderCDO order,
      PDORef<AssemblyLocation> assemblyLocation) {
    this.controller = controller;
    this.order = order;
    this.m_assemblyLocation = assemblyLocation;
    m_goodsOut = Collections.synchronizedList(new ArrayList<>());
  }


  /**
   * Resets the data list and both group maps and starts with an empty collection until setup
   * supplies m_allItems.
   */
  public CollectionContent<LineItemCDO> createContent() {

    m_allItems = new DataList<>();

    m_groupIdentifierMap = new HashMap<>();
    m_groupValueMap = new HashMap<>();

    CollectionContent<LineItemCDO> content = new CollectionContent<>();
    m_content = content;

    content.setCollection(Collections.emptyList());
    content.delegate = this;
    content.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.L);
    // Relies on the first display mode from the list helper being a list mode.
    CollectionDisplayModeList<LineItemCDO> list = (CollectionDisplayModeList<LineItemCDO>) content.displayModes[0];

    if (!m_noCheckmarks) {
      content.checkmarkDelegate = this;
    }

    list.statusLevelProvider = (item) -> {

      LineItem lineItem = item.getPdo();

      // Example: quantity 3 with handled 3 gives no status; quantity 3 with handled 1 in an
      // expedite slot, or with slot status REQUESTED, gives orange.
      Quantity qty = lineItem.getQuantity();
      Quantity handled = lineItem.getHandledQuantity();

      // no status if handled
      if (handled != null && qty != null && qty.equals(handled)) {
        return StatusLevel.NONE;
      }

      PDORef<Category> slot = item.getProcessingSlot();

      // orange if expedite or requested
      if (order.isExpedite(slot)
          || ProcessingSlotStatus.REQUESTED == item.getProcessingSlotStatus()) {
        return StatusLevel.ORANGE;
      }

      return StatusLevel.NONE;

    };

    return content;

  }


  public CollectionContent<LineItemCDO> getContent() {
    return m_content;
  }


  public void setNoCheckmarks(boolean noCheckmarks) {
    m_noCheckmarks = noCheckmarks;
  }


  public boolean getNoCheckmarks() {
    return m_noCheckmarks;
  }


  public void setNoGroupHeaders(boolean noGroupHeaders) {
    m_noGroupHeaders = noGroupHeaders;
  }


  public boolean getNoGroupHeaders() {
    return m_noGroupHeaders;
  }


  /**
   * The observer is registered before the load starts. After the order loads for the assembly
   * location, line items get slot statuses, groups are rebuilt, and each goods-out reference is
   * fetched. The returned promise settles only once every fetch has finished.
   */
  public Promise<Void, ?> setup() {

    // Listen to GoodsOutCreated
    N4MessageDispatcher.getInstance().addObserver(this, this,
        N4OrderAssembly.GOODS_OUT_CREATED);


    return order.cmdLoadOrder(m_assemblyLocation).then((obj) -> {
      m_allLineItemsLoaded.set(true);
      order.addSlotStatusToLineItems();
      updateGroupsAndAllItems();

      List<Promise<Object, ?>> all = new ArrayList<>();

      order.getPdo().getReferences().forEach((ref) -> {

        ReferenceKey key = ref.getKey();

        // Only references keyed GOODS_OUT with a non-null target are fetched.
        if (ReferenceKey.GOODS_OUT == key) {

          PDORef<Order> pdo = (PDORef<Order>) ref.getRef();

          if (pdo != null) {

            Promise<Object, ?> fetch = pdo.fetch().then((out) -> {

              JobStatusType status = StatusHelper.toStatusType(out.getStatus());
              // Completed and cancelled goods-outs are never tracked.
              if (JobStatusType.COMPLETED != status && JobStatusType.CANCELLED != status) {

                if (m_assemblyLocation != null) {
                  DataList<PDORef<AssemblyLocation>> list = out.getAssemblyLocations();
                  Optional<PDORef<AssemblyLocation>> optional =
                      list.stream().filter((r) -> {
                        return CompareHelper.looseEqualsDOOrRef(r, this.m_assemblyLocation);
                      }).findFirst();
                  // A goods-out with no matching assembly location is skipped.
                  if (!optional.isPresent()) {
                    return null;
                  }
                }

                if (order.isExpedite(out.getCurrentProcessingSlot())) {
                  m_goodsOutForExpedite = out;
                } else {
                  m_goodsOut.add(out);
                }

              }


              return null;
            }, Promise.emptyFailureHandler());

            all.add(fetch);
          }

        }

      });

      // The collection is set on the UI thread, without waiting for the goods-out fetches.
      N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
        m_content.setCollection(m_allItems);
      });

      // Merges the fetch promises into one Void promise.
      return Promise.all(all).then(Promise.emptyVoidSuccessHandler(),
          Promise.emptyAllAnyFailureHandler());

    }, Promise.emptyFailureHandler());
  }


  /**
   * Applies pending out-of-sync changes to the order, its root line items and every tracked
   * goods-out. Processing slot statuses are re-applied after the order has been synced and before
   * the goods-outs are.
   */
  void resume() {

    if (this.order != null) {

      /*
       * Apply pending OutOfSync changes on order and line items
       */
      Order orderPdo = order.getImmutablePdo();

      if (orderPdo.isOutOfSync()) {
        orderPdo.tryApplySyncChanges();
      }

      order.getRootLineItems().forEach(item -> {
        LineItem itemPdo = item.getImmutablePdo();

        if (itemPdo.isOutOfSync()) {
          itemPdo.tryApplySyncChanges();
        }
      });

      /*
       * Re-apply the processing slot status to the line items
       */
      order.addSlotStatusToLineItems();

      Order goodsOutPdo = m_goodsOutForExpedite;

      if (goodsOutPdo != null && goodsOutPdo.isOutOfSync()) {
        goodsOutPdo.tryApplySyncChanges();
      }

      m_goodsOut.forEach((out) -> {
        if (out.isOutOfSync()) {
          out.tryApplySyncChanges();
        }
      });
    }
  }


  void dispose() {

    // Stop listening to GoodsOutCreated
    N4MessageDispatcher.getInstance().removeObserver(this, N4OrderAssembly.GOODS_OUT_CREATED);

  }


  boolean allLineItemsLoaded() {
    return m_allLineItemsLoaded.get();
  }


  /**
   * Queries all line items of the order, limited to the assembly location when one is set. It then
   * rebuilds the order's item and root lists under the instance lock and regroups them. If the
   * fetch fails, the groups are still rebuilt from the current items.
   */
  Promise<Void, ?> reloadChangedLineItemsFromOrder() {

    LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
    scope.targetsOrder = Collections.singletonList(order.getPdo().getDOReference(false));
    if (m_assemblyLocation != null) {
      scope.conditionsAssemblyLocation = Collections.singletonList(m_assemblyLocation);
    }

    return scope.createDataSource().fetchAll().then((data) -> {
      synchronized (N4OrderAssembly.this) {

        // Clearing and refilling the lists happens with change tracking ignored for the order; the
        // finally block restores it even if the rebuild throws.
        EditSetThreadLocal.addIgnoreForChangeTraking(order);

        try {

          order.getLineItems().clear();
          order.getRootLineItems().clear();

          OrderType orderType = order.getPdo().getType();
          OrderClassType orderClassType = order.getPdo().getClassType();

          // re-create line items
          long size = data.getNumberOfItems();
          // Null entries in the result are skipped.
          for (long i = 0; i < size; i++) {
            LineItem lineItem = data.get(i);
            if (lineItem != null) {

              LineItemCDO lineItemCDO = new LineItemCDO(lineItem);
              lineItemCDO.setOrderType(orderType);
              lineItemCDO.setOrderClassType(orderClassType);

              order.getLineItems().push(lineItemCDO);

              // rebuild root line items
              if (lineItemCDO.getPdo().getDependsOn() == null) {
                order.getRootLineItems().push(lineItemCDO);
              }
            }
          }

          // Runs after all items are pushed, so every rebuilt item receives its slot status.
          order.addSlotStatusToLineItems();

          // create options
          order.getLineItems().forEach((line) -> {


            PDORef<LineItem> modifies = line.getPdo().getDependsOn();

            if (modifies != null) {
              LineItemCDO parent = order.findItem(modifies);
              if (parent != null) {
                parent.getOptions().push(line);
                parent.clearChanges();
              }
            }

          });

          updateGroupsAndAllItems();

        } finally {
          EditSetThreadLocal.removeIgnoreForChangeTraking(order);
        }

        return null;
      }
    }, (err) -> {

      // On failure the view is regrouped from whatever items the order currently holds.
      updateGroupsAndAllItems();

      return null;
    });
  }


  /**
   * Takes the same lock as the reload, so a removal cannot interleave with a rebuild. Only this
   * item's group entry is removed; the group value map keeps its key.
   */
  void removeLineItemFromOrder(LineItemCDO lineItem) {

    synchronized (N4OrderAssembly.this) {
      order.removeLineItem(lineItem);

      int idx = m_allItems.indexOf(lineItem);
      if (-1 != idx) {

        m_groupIdentifierMap.remove(lineItem.getPdo().getID());
        m_allItems.delete(idx);

      }
    }
  }


  /**
   * Clears both maps and the flat list, then decides between slot grouping and the plain root
   * list. c counts non-empty groups, but the first non-empty group counts twice when its first
   * item has a pickup with no time range. Examples: one group whose first pickup has no time range
   * gives c=2, so it is grouped; one group with a timed pickup gives c=1, so it is ungrouped; two
   * non-empty groups are always grouped.
   */
  private void updateGroupsAndAllItems() {

    m_allItems.clear();
    m_groupIdentifierMap.clear();
    m_groupValueMap.clear();
    m_useSlots = false;

    // cleanup roots
    DataList<LineItemCDO> rootLineItems = order.getRootLineItems();

    int size = rootLineItems.size();
    for (int i = 0; i < size; i++) {
      LineItemCDO root = rootLineItems.get(i);
      // Delegates are cleared on both the mutable and immutable PDO of every root.
      root.getPdo().setDelegate(null);
      root.getImmutablePdo().setDelegate(null);
    }

    // group by slots
    // count the groups, if > 1 we need to create custom grouping
    DataList<Group<LineItemCDO>> groups = order.createGroups(false);

    int c = 0;

    for (Group<LineItemCDO> group : groups) {

      if (group.getItems().size() > 0) {
        if (1 == ++c) {

          LineItemCDO first = group.getItems().get(0);
          GoodsPickup goodsPickup = first.getPdo().getPickup();
          if (goodsPickup != null) {

            if (goodsPickup.getPickupTimeRange() == null) {
              // No slot, increase
              c++;
            }
          }
        }

      }
    }

    if (1 < c) {
      // Custom grouping
      m_useSlots = true;

      // create groups and flat items
      List<LineItemCDO> groupedItems = new ArrayList<>();

      for (Group<LineItemCDO> group : groups) {

        String groupId = null;

        for (LineItemCDO item : group.getItems()) {

          String itemId = item.getPdo().getID();

          // Example: a group with items A and B stores A to the group value and maps both A and B
          // to A.
          if (groupId == null) {
            m_groupValueMap.put(itemId, group.getGroupValue());
            groupId = itemId;
          }

          m_groupIdentifierMap.put(itemId, groupId);

          groupedItems.add(item);
        }
      }

      // Items appear in group order and, within a group, in createGroups' item order.
      m_allItems.pushAll(groupedItems);

      m_useCustomGrouping = true;

    } else {

      // ungrouped
      m_allItems.pushAll(rootLineItems);

      m_useCustomGrouping = false;

    }

    /*
     * Remove whatever delegates we had
     */
    m_allItems.forEach((item) -> {
      item.getPdo().setDelegate(null);
    });

  }


  /**
   * Returns false, and stores nothing, when a location is set and the goods-out is not assigned to
   * it. Otherwise the goods-out becomes the expedite one (replacing any previous one) or is
   * appended to the list.
   */
  private boolean addGoodsOut(Order goodsOut) {

    if (m_assemblyLocation != null) {

      Optional<PDORef<AssemblyLocation>> optional =
          goodsOut.getAssemblyLocations().stream().filter((ref) -> {
            return CompareHelper.looseEqualsDOOrRef(ref, this.m_assemblyLocation);
          }).findFirst();

      if (!optional.isPresent()) {
        return false;
      }
    }

    if (order.isExpedite(goodsOut.getCurrentProcessingSlot())) {
      m_goodsOutForExpedite = goodsOut;
    } else {

      m_goodsOut.add(goodsOut);

    }
    return true;
  }


  /**
   * Expedite slots resolve to the expedite goods-out, which may be null. Other slots match the
   * first listed goods-out whose current processing slot has the same ID. A null slot yields null.
   */
  private Order findGoodsOut(PDORef<? extends AbstractCategory> slot) {

    if (order.isExpedite(slot)) {
      return m_goodsOutForExpedite;
    }

    if (slot != null) {

      String id = slot.getID();

      // Iterating a synchronized list requires holding its lock manually.
      synchronized (m_goodsOut) {
        for (Order out : m_goodsOut) {

          PDORef<Category> otherSlot = out.getCurrentProcessingSlot();

          if (otherSlot != null) {

            String otherID = otherSlot.getID();

            if (id.equals(otherID)) {
              return out;
            }
          }

        }
      }

    }

    return null;
  }


  private Order findGoodsOut(LineItemCDO item) {

    PDORef<Category> slot = item.getProcessingSlot();
    return findGoodsOut(slot);
  }


  /**
   * True only when the item is null or not in the expedite slot, and the slot's goods-out has
   * fulfillment status CONFIRMED. getGroupAction passes a null item to check a whole slot.
   */
  private boolean allCheckedForSlot(PDORef<? extends AbstractCategory> slot, LineItemCDO item) {

    boolean result = false;

    if (item == null || !order.isExpedite(item.getProcessingSlot())) {

      Order goodsOut = findGoodsOut(slot);
      if (goodsOut != null) {

        FulfillmentStatusType fs = StatusHelper.toStatusType(goodsOut.getFulfillmentStatus());
        if (FulfillmentStatusType.CONFIRMED == fs) {

          result = true;
        }
      }

    }

    return result;
  }


  /**
   * Marks the slot STARTED and persists and processes the order. Any goods-out orders among the
   * secondary results are tracked and broadcast. If none was tracked, checkGoodsOut looks through
   * the order's references instead. Afterwards, slot statuses are re-applied and group handling is
   * refreshed on the UI thread.
   */
  private Promise<Void, ?> startProcessingSlot(ProcessingSlotStatusInformation statusInformation) {

    return controller.asyncUI.execute(() -> {

      statusInformation.setStatus(ProcessingSlotStatus.STARTED);

      // One-element array, because the lambda cannot assign a captured local.
      boolean[] add = new boolean[1];

      return order.cmdPersistAndProcessWithSecondaryResults((result) -> {

        if (result instanceof DataList<?>) {
          ((DataList<?>) result).forEach((pdo) -> {

            if (pdo instanceof Order) {
              OrderType type = ((Order) pdo).getType();
              if (OrderType.GOODS_OUT == type) {

                Order out = (Order) pdo;
                if (addGoodsOut(out)) {
                  add[0] = true;
                }

                // Enqueued even when addGoodsOut rejected the goods-out for its location, so other
                // instances still receive it.
                N4MessageDispatcherQueue.getInstance().enqueue(
                    new N4DispatcherMessage(N4OrderAssembly.GOODS_OUT_CREATED, order, out));

              }
            }
          });
        } else if (result instanceof Order) {

          OrderType type = ((Order) result).getType();
          if (OrderType.GOODS_OUT == type) {

            Order out = (Order) result;
            if (addGoodsOut(out)) {
              add[0] = true;
            }

            N4MessageDispatcherQueue.getInstance().enqueue(
                new N4DispatcherMessage(N4OrderAssembly.GOODS_OUT_CREATED, order, out));
          }

        }

      }).then((r) -> {

        if (!add[0]) {
          // No goods out was added, look it up in the order's references
          return checkGoodsOut();

        } else {
          return null;
        }

      }, Promise.emptyFailureHandler()).then((r) -> {

        // Update collection so our processing slot status cache is set
        order.addSlotStatusToLineItems();

        N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
          m_content.refreshGroupHandling();
        });

        return null;
      }, Promise.emptyFailureHandler());


    }, null);
  }


  /**
   * Marks the slot PREPARED, persists and processes the order, and then runs the process command
   * of the goods-out found for that slot. Slot statuses and group handling are refreshed after
   * that command completes.
   */
  private Promise<Void, ?> finishProcessingSlot(ProcessingSlotStatusInformation statusInformation) {

    return controller.asyncUI.execute(() -> {

      statusInformation.setStatus(ProcessingSlotStatus.PREPARED);

      return order.cmdPersistAndProcess().then((result) -> {

        Order goodsOut = findGoodsOut(statusInformation.getProcessingSlot());

        return CommandExecutor.executeCommand(goodsOut.getProcessOrderCommand(null)).then((r) -> {

          // Update collection so our processing slot status cache is set
          order.addSlotStatusToLineItems();

          N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
            m_content.refreshGroupHandling();
          });

          return null;
        }, Promise.emptyFailureHandler());

      }, Promise.emptyFailureHandler());

    }, null);
  }


  /**
   * Collects the targets of the GOODS_LINEITEM references on the item and its options, options
   * first. Example: two options with one reference each, plus one on the item, give three refs.
   */
  private static DataList<PDORef<LineItem>> findGoodsOutLineItems(LineItemCDO item) {

    List<LineItemCDO> lineItems;

    int options = item.getOptions().size();
    if (options > 0) {

      lineItems = item.getOptions().stream().collect(Collectors.toList());
      lineItems.add(item);

    } else {
      lineItems = Collections.singletonList(item);
    }

    DataList<PDORef<LineItem>> result = new DataList<>();

    lineItems.forEach((lineItem) -> {

      lineItem.getPdo().getReferences().stream().filter((ref) -> {
        return (ref.getRef() != null && ReferenceKey.GOODS_LINEITEM == ref.getKey());
      }).map((ref) -> {

        return (PDORef<LineItem>) ref.getRef();

      }).forEachOrdered(result::push);

    });

    return result;
  }


  /**
   * Fails with a null error when there are no goods line items or no goods-out for the item's
   * slot. Otherwise it confirms them and processes the goods-out in one command batch.
   */
  private Promise<Void, ?> confirmGoodsItem(LineItemCDO item) {

    DataList<PDORef<LineItem>> lineItems = findGoodsOutLineItems(item);

    if (lineItems.size() == 0) {
      return Promise.failure(null);
    }

    Order out = findGoodsOut(item);
    if (out == null) {
      return Promise.failure(null);
    }

    CommandBatch batch = new CommandBatch(out);
    batch.addCommand(out.getConfirmGoodsOutCommand(lineItems));
    batch.addCommand(out.getProcessOrderCommand(null));

    return CommandExecutor.executeCommand(batch).then((r) -> {

      // Update collection so our processing slot status cache is set
      order.addSlotStatusToLineItems();

      N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
        m_content.refreshGroupHandling();
      });
      return null;
    }, Promise.emptyFailureHandler());

  }


  /**
   * Same preconditions as confirmGoodsItem; it runs only the unconfirm command, with no process
   * step.
   */
  private Promise<Void, ?> unconfirmGoodsItem(LineItemCDO item) {

    DataList<PDORef<LineItem>> lineItems = findGoodsOutLineItems(item);

    if (lineItems.size() == 0) {
      return Promise.failure(null);
    }

    Order out = findGoodsOut(item);
    if (out == null) {
      return Promise.failure(null);
    }

    return CommandExecutor.executeCommand(out.getUnconfirmGoodsOutCommand(lineItems)).then((r) -> {

      // Update collection so our processing slot status cache is set
      order.addSlotStatusToLineItems();

      N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
        m_content.refreshGroupHandling();
      });
      return null;
    }, Promise.emptyFailureHandler());

  }


  /**
   * Checked when the handled quantity equals the quantity; with no handled quantity, only when the
   * quantity is null too. Example: handled null and quantity null gives true here, while
   * getCheckmarkInfoForItem shows that item unmarked.
   */
  private static boolean isChecked(LineItemCDO item) {

    LineItem lineItem = item.getPdo();
    Quantity handledQuantity = lineItem.getHandledQuantity();
    Quantity qty = lineItem.getQuantity();

    return handledQuantity != null ? handledQuantity.equals(qty) : qty == null;

  }


  /**
   * Fetches or reuses each goods-out reference not yet tracked, then tracks and broadcasts the
   * open ones. Resolves once all lookups have finished.
   */
  public Promise<Void, ?> checkGoodsOut() {

    List<Promise<Object, ?>> all = new ArrayList<>();

    order.getPdo().getReferences().forEach((ref) -> {

      // Goods outs that are already tracked are not fetched again. As in setup, completed or
      // cancelled ones and those of other assembly locations are not tracked.
      if (ref.getRef() == null || ReferenceKey.GOODS_OUT != ref.getKey()) {
        return;
      }

      String id = ref.getRef().getID();

      if (m_goodsOutForExpedite != null && id.equals(m_goodsOutForExpedite.getID())) {
        return;
      }

      // Streams a copy, so the synchronized list's lock is not needed while filtering.
      Optional<Order> inGoodsOut = new ArrayList<>(m_goodsOut).stream().filter((item) -> {

        return id.equals(item.getID());

      }).findFirst();

      if (!inGoodsOut.isPresent()) {

        Promise<Object, ?> promise = ((PDORef<Order>) ref.getRef()).getOrFetchObject().then((out) -> {

          JobStatusType status = StatusHelper.toStatusType(out.getStatus());
          if (JobStatusType.COMPLETED == status || JobStatusType.CANCELLED == status) {
            return null;
          }

          // The result is ignored; the message is enqueued whether or not the location matched.
          addGoodsOut(out);

          N4MessageDispatcherQueue.getInstance().enqueue(
              new N4DispatcherMessage(N4OrderAssembly.GOODS_OUT_CREATED, order, out));

          return null;
        }, Promise.emptyFailureHandler());

        all.add(promise);
      }

    });

    return Promise.all(all).then(Promise.emptyVoidSuccessHandler(),
        Promise.emptyAllAnyFailureHandler());

  }


  // MARK: - CollectionContentDelegate

  @Override
  public TemplateConfig<LineItemCDO> getTemplateConfigForItem(
      CollectionContent<LineItemCDO> content, LineItemCDO item, CollectionTemplateUseCase useCase) {

    return TEMPLATE_CONFIG_ASSEMBLY;
  }


  @Override
  public boolean shouldPerformCustomGrouping(CollectionContent<LineItemCDO> content) {

    // Header suppression wins even when slot grouping is active.
    return m_useCustomGrouping && !m_noGroupHeaders;
  }


  @Override
  public String getGroupValueForItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {

    // Null for any item that is not in the slot grouping.
    return m_groupIdentifierMap.get(item.getPdo().getID());
  }


  @Override
  public String getGroupLabel(CollectionContent<LineItemCDO> content, Object groupId) {

    // groupId is the first item's ID, the key under which updateGroupsAndAllItems stored the
    // value.
    Object value = m_groupValueMap.get(groupId);
    return N4RegisterGroupHelper.getGroupLabel(value, N4RegisterGroupHelper.GROUP_BY_SLOTS);
  }


  @Override
  public String getGroupIcon(CollectionContent<LineItemCDO> content, Object groupId) {

    Object value = m_groupValueMap.get(groupId);
    return N4RegisterGroupHelper.getGroupIcon(value, N4RegisterGroupHelper.GROUP_BY_SLOTS);
  }


  /**
   * Only group values that are refs to a Category give an action. The order's status entry for
   * that slot is matched by ID, and expedite slots get no action. A STARTED slot whose goods-out
   * is CONFIRMED offers finish; a REQUESTED or PLANNED slot offers start. Any other case yields
   * null.
   */
  @Override
  public ActionItem getGroupAction(CollectionContent<LineItemCDO> content, Object groupId) {

    Object value = m_groupValueMap.get(groupId);

    PDORef<Category> processingSlot =
        value instanceof PDORef<?> ? (PDORef<Category>) value : null;

    if (processingSlot == null
        || !Category.class.isAssignableFrom(processingSlot.getTargetURI().getPdoClass())) {
      return null;
    }

    PDORef<Category> slot = processingSlot;

    ProcessingSlotStatusInformation statusInformation =
        order
            .getPdo()
            .getProcessingSlotStatus()
            .stream()
            .filter(
                (status) -> status.getProcessingSlot().getID()
                    .equals(slot.getID())).findFirst().orElse(null);


    if (statusInformation != null) {

      if (!order.isExpedite(processingSlot)) {

        ProcessingSlotStatus status = statusInformation.getStatus();

        // Finish
        if (ProcessingSlotStatus.STARTED == status && allCheckedForSlot(processingSlot, null)) {

          ActionItem action = new ActionItem();
          action.icon = "checkmark";
          action.title = I18N.translate("n4.applications.enforePOS.register.gastro.groupAction.finish");

          action.onTriggered.add((r) -> {
            finishProcessingSlot(statusInformation);
          });

          return action;

        } else if ((ProcessingSlotStatus.REQUESTED == status || ProcessingSlotStatus.PLANNED == status)) {

          /*
           * Pick the icon depending on whether an item of this group has a processing slot
           */

          LineItemCDO itemInGroup =
              m_allItems.stream()
                  .filter((item) -> groupId.equals(m_groupIdentifierMap.get(item.getPdo().getID())))
                  .findAny().orElse(null);

          ActionItem action = new ActionItem();
          // Start
          action.title = I18N.translate("n4.applications.enforePOS.register.gastro.groupAction.start");
          if (itemInGroup != null && itemInGroup.getPdo().getProcessingSlot() != null) {
            // Start for prep items
            action.icon = "chefshat";
          } else {
            // Start for no prep items
            action.icon = "outgoingtransfer";
          }

          action.onTriggered.add((r) -> {
            startProcessingSlot(statusInformation);
          });


          return action;
        }

      }

    }

    return null;
  }


  // MARK: - CollectionCheckmarkDelegate

  @Override
  public CollectionCheckmarkInfo getCheckmarkInfoForItem(CollectionContent<LineItemCDO> content,
      LineItemCDO item) {

    // Starts disabled. A cancelled item stays unmarked and disabled. Otherwise the item is marked
    // when handled equals quantity. It is enabled only for fulfillment CONFIRMED, IN_PROCESS or
    // IN_PREPARATION, and only in the expedite slot or a STARTED slot. A marked item is disabled
    // again, so the UI offers no uncheck. Example: a confirmed item in a started slot with handled
    // 1 of 2 is enabled and unmarked.
    CollectionCheckmarkInfo info = new CollectionCheckmarkInfo();
    info.enabled = false;

    LineItem lineItem = item.getPdo();

    JobStatusType jobStatus = StatusHelper.toStatusType(lineItem.getStatus());
    if (JobStatusType.CANCELLED != jobStatus) {

      Quantity handled = lineItem.getHandledQuantity();
      Quantity quantity = lineItem.getQuantity();

      info.marked = handled != null ? handled.equals(quantity) : false;

      FulfillmentStatusType fStatus = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
      if (FulfillmentStatusType.CONFIRMED == fStatus
          || FulfillmentStatusType.IN_PROCESS == fStatus
          || FulfillmentStatusType.IN_PREPARATION == fStatus) {

        if (order.isExpedite(item.getProcessingSlot())) {
          // Expedite can always be checked
          info.enabled = true;

        } else if (ProcessingSlotStatus.STARTED == item.getProcessingSlotStatus()) {
          // If in a slot, check if slot is started
          info.enabled = true;
        }

      }

      if (info.marked) {
        info.enabled = false;
      }

    }

    return info;

  }


  @Override
  public Promise<Void, ?> setCheckmarkForItem(CollectionContent<LineItemCDO> content, boolean marked,
      LineItemCDO item) {

    // Runs on the controller's async UI executor. A request matching the current state returns an
    // already resolved promise without running any command.
    return controller.asyncUI.execute(() -> {

      if (marked == isChecked(item)) {

        // Unchanged
        return Promise.when(null);

      } else {

        if (marked) {
          return confirmGoodsItem(item);
        } else {
          return unconfirmGoodsItem(item);
        }

      }

    }, null);
  }


  // MARK: - CollectionContentDelegate

  @Override
  public Object getImageForItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
    // Items have no images.
    return null;
  }


  @Override
  public Object getImagesForCompoundItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
    return null;
  }


  /**
   * Accepts goods-outs only from a different OrderCDO instance with the same order ID. Messages
   * this instance enqueues carry its own order object, so they are ignored here; they were tracked
   * when created.
   */
  @Override
  public void handleDispatcherMessage(N4DispatcherMessage message) {
    if (GOODS_OUT_CREATED.equals(message.messageID)) {
      if (message.object != this.order && this.order != null
          && this.order.getPdo().getID().equals(((OrderCDO) message.object).getPdo().getID())) {

        addGoodsOut((Order) message.userInfo);
      }
    }
  }


  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
    // Adding items is not handled here.
    return null;
  }

}

/*
 * Caches the orders and line items of a settlement, puts each top-level line item into a group
 * under its order, numbers those groups and builds the settlement line item list in group order.
 * Orders have to be cached first, through fetchOrdersFromLineItems or
 * requestOrdersFromIncomeTransaction, because addNewLineItems reads the owning order from the
 * cache to build the order group's title. Then sortOrderGroups numbers the groups and fixes the
 * item order that createLineItemsFromLineItemAmounts uses for its output. The two caches are
 * locked on the maps themselves, including inside fetch callbacks. The group maps are filled under
 * those locks and read without them.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4SettlementGroupLineItemManager {

  /**
   * Orders keyed by ID; every access synchronizes on this map.
   */
  private final Map<String, Order> m_allOrders = new HashMap<>();

  /**
   * Non-cancelled line items keyed by ID, filled only by addNewLineItems.
   */
  private final Map<String, LineItem> m_allLineItems = new HashMap<>();

  /**
   * Set by sortOrderGroups to true when at least one order yields more than one group.
   */
  private boolean m_needGrouping;

  /**
   * Maps a top-level line item ID to the group it joined; dependent items never get an entry.
   */
  private final Map<String, N4SettlementGroup> m_lineItemGroups = new HashMap<>();

  /**
   * Maps an order ID to its groups; m_groupList holds the same objects in a list so they can be
   * sorted.
   */
  private final Map<String, N4SettlementOrderGroups> m_orderGroups = new HashMap<>();

  /**
   * Maps a group number as a string to its group; rebuilt on each sortOrderGroups call.
   */
  private final Map<String, N4SettlementGroup> m_groups = new HashMap<>();

  private final List<N4SettlementOrderGroups> m_groupList = new ArrayList<>();

  /**
   * IDs of the top-level line items, in group order, as built by sortOrderGroups.
   */
  private final List<String> m_lineItemIdsSortedByGroups = new ArrayList<>();

  public N4SettlementGroupLineItemManager () {

  }

  /**
   * Copies under the lock so the caller can iterate without holding it.
   */
  public List<Order> getAllOrders () {
    final List<Order> list = new ArrayList<>();

    synchronized (m_allOrders) {
      list.addAll(m_allOrders.values());
    }
    return list;
  }

  public Order findOrder (final PDORef<Order> orderRef) {
    synchronized (m_allOrders) {
      return m_allOrders.get(orderRef.getID());
    }
  }

  public void addOrderToCache (final Order order) {
    synchronized (m_allOrders) {
      m_allOrders.put(order.getID(), order);
    }
  }

  /**
   * A cached order is added to targetList at once; an uncached one is only registered on multiGet,
   * and its callback caches it and appends it once the caller runs the fetch. References whose key
   * is not SALES_ORDER are ignored, and targetList may be null.
   */
  public void requestOrdersFromIncomeTransaction (final N4MultiFetchHelper multiGet, final IncomeTransaction incomeTransaction, final List<Order> targetList) {

    for (final Reference ref : incomeTransaction.getReferences()) {
      if (ref.getKey() == ReferenceKey.SALES_ORDER) {
        final PDORef<Order> orderRef = (PDORef<Order>) ref.getRef();
        final Order order = findOrder(orderRef);
        if (order == null) {
          multiGet.get(orderRef, (x) -> {
            synchronized (m_allOrders) {
              m_allOrders.put(x.getID(), x);
            }

            if (targetList != null) {
              synchronized (targetList) {
                targetList.add(x);
              }
            }

            return null;
          });
        }
        else {
          if (targetList != null) {
            targetList.add(order);
          }
        }
      }
    }
  }

  /**
   * Registers one fetch per distinct uncached order and returns the fetch promise; for example,
   * three items of the same uncached order cause a single request. If every order is cached,
   * nothing is registered.
   */
  public Promise<Void, ?> fetchOrdersFromLineItems (final Iterable<LineItem> lineItems) {
    final N4MultiFetchHelper multiFetch = new N4MultiFetchHelper();
    Map<String, Boolean> addedOrderIds = null;

    for (final LineItem lineItem : lineItems) {
      final PDORef<Order> pdoRef = (PDORef<Order>) lineItem.getBelongsTo();
      final String id = pdoRef.getID();

      if (findOrder(pdoRef) == null) {
        // The ID set is created on the first uncached order; right after creation it is empty, so
        // the duplicate check is skipped.
        if (addedOrderIds == null) {
          addedOrderIds = new HashMap<>();
        }
        else {
          if (addedOrderIds.containsKey(id)) {
            continue;
          }
        }

        addedOrderIds.put(id, Boolean.TRUE);
        multiFetch.get(pdoRef, (f) -> {
          synchronized (m_allOrders) {
            m_allOrders.put(f.getID(), f);
          }
          return null;
        });
      }
    }
    return multiFetch.fetch();
  }

  public LineItem findLineItem (final PDORef<LineItem> pdoRef) {
    return findLineItemByID(pdoRef.getID());
  }

  public LineItem findLineItemByID (final String itemID) {
    synchronized (m_allLineItems) {
      return m_allLineItems.get(itemID);
    }
  }

  /**
   * Registers fetches only for line items not yet cached; fetched items go to lineItemsTarget, not
   * to the cache, so the caller must pass them on to addNewLineItems.
   */
  public void requestLineItems (final N4MultiFetchHelper multiFetchHelper, final DataList<EarnedLineItemAmount> earnedAmounts,
                                final List<LineItem> lineItemsTarget) {
    synchronized (m_allLineItems) {
      for (final EarnedLineItemAmount lineItemAmount : earnedAmounts) {
        final PDORef<LineItem> lineItemRef = lineItemAmount.getLineItem();

        final String itemID = lineItemRef.getID();
        if (!m_allLineItems.containsKey(itemID)) {
          multiFetchHelper.get(lineItemRef, (x) -> {
            synchronized (lineItemsTarget) {
              lineItemsTarget.add(x);
            }
            return null;
          });
        }
      }
    }
  }

  /**
   * Locks m_allOrders, then m_allLineItems. Cancelled items are skipped entirely. An item already
   * cached is replaced in the cache but not grouped again. Items with dependsOn are cached but not
   * grouped; they later become options of their parent.
   */
  public void addNewLineItems (final List<LineItem> newLineItems) {
    synchronized (m_allOrders) {
      synchronized (m_allLineItems) {
        for (int i = 0, anz = newLineItems.size(); i < anz; i++) {
          final LineItem lineItem = newLineItems.get(i);

          if (JobsHelper.isCancelled(lineItem)) {
            continue;
          }
          else if (m_allLineItems.put(lineItem.getID(), lineItem) == null) {
            if (lineItem.getDependsOn() == null) {
              final String orderID = lineItem.getBelongsTo().getID();

              N4SettlementOrderGroups orderGroup = m_orderGroups.get(orderID);
              if (orderGroup == null) {
                orderGroup = new N4SettlementOrderGroups();
                // The order must already be cached; the title is built from it on the next line.
                orderGroup.order = m_allOrders.get(orderID);
                orderGroup.orderTitle = createOrderTitle(orderGroup.order, false);
                m_orderGroups.put(orderID, orderGroup);
                m_groupList.add(orderGroup);
              }

              final N4SettlementGroup group = orderGroup.addLineItemToGroup(lineItem);
              m_lineItemGroups.put(lineItem.getID(), group);
            }
          }
        }
      }
    }
  }

  /**
   * Clears and rebuilds the numbering on each call: orders are sorted by title, then number, and
   * their groups are numbered consecutively across all orders, starting at 1. Example: order A
   * with two groups and order B with one gives "1", "2" for A and "3" for B, and m_needGrouping
   * becomes true because of A.
   */
  public void sortOrderGroups () {
    m_lineItemIdsSortedByGroups.clear();
    m_groups.clear();

    Collections.sort(m_groupList);
    m_needGrouping = false;

    int groupNr = 1;

    for (final N4SettlementOrderGroups g : m_groupList) {
      final List<N4SettlementGroup> gs = g.sortGroups();
      // Once set to true, it stays true for the rest of the loop.
      if (m_needGrouping == false) {
        m_needGrouping = gs.size() > 1;
      }

      for (final N4SettlementGroup group : gs) {
        // The number is written into the group as well, so getGroupForGroupValue can map it back.
        final String groupValue = group.groupValue = String.valueOf(groupNr);
        m_lineItemIdsSortedByGroups.addAll(group.itemIds);

        m_groups.put(groupValue, group);
        ++groupNr;
      }
    }
  }

  public boolean hasGrouping () {
    return m_needGrouping;
  }

  public N4SettlementGroup getGroupForLineItem (final N4SettlementLineItemCDO item) {
    return m_lineItemGroups.get(item.getLineItem().getID());
  }

  /**
   * Converts the value with toString, so both a number and a string key find the group.
   */
  public N4SettlementGroup getGroupForGroupValue (final Object groupValue) {
    return m_groups.get(groupValue.toString());
  }

  /**
   * Returns the live list, which the next sortOrderGroups call clears and refills.
   */
  public List<String> getLineItemIdsSortedByGroups () {
    return m_lineItemIdsSortedByGroups;
  }

  /**
   * With tryID false, the order number is wrapped in the translated order format.
   */
  public static final String createOrderTitle (final Order order, final boolean tryID) {
    return createDescriptionForOrderContext(Collections.singletonList(order), tryID);
  }

  /**
   * An order with tags contributes its tag names; an order without tags contributes its number,
   * translated into the order format unless tryID is set. An order with no tags and an empty
   * number contributes nothing. Duplicates are dropped and the labels are sorted before joining;
   * for example, tags "X", "Y" and a second "Y" yield only "X" and "Y".
   */
  public static final String createDescriptionForOrderContext (final Iterable<Order> orders, final boolean tryID) {
    final List<String> result = new ArrayList<>();

    for (final Order order : orders) {
      if (order.getTags().size() > 0) {
        for (final PDORef tag : order.getTags()) {
          final String label = N4CoreHelper.nameFromDataObject(tag);
          if (!result.contains(label)) {
            result.add(label);
          }
        }
      }
      else {
        String orderNr = order.getNumber();

        if (!StringHelper.isEmpty(orderNr)) {
          if (!tryID) {
            orderNr = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.order.format",
                                               I18N.asParameterMap("number", orderNr));
          }

          if (!result.contains(orderNr)) {
            result.add(orderNr);
          }
        }
      }
    }

    Collections.sort(result);
    return N4TemplateConversionHelper.joinedStringFor(result.iterator());
  }

  /**
   * Builds CDOs for cached top-level items first and holds back dependent items, so a child may
   * come before its parent in the input. Each dependent item is then pushed as an option of its
   * parent's CDO, and dropped if the parent is absent. The result follows
   * getLineItemIdsSortedByGroups, so sortOrderGroups must have run, and items missing from that
   * list are omitted.
   */
  public DataList<N4SettlementLineItemCDO> createLineItemsFromLineItemAmounts (final Iterable<EarnedLineItemAmount> sortedLineItemAmounts) {
    final Map<String, N4SettlementLineItemCDO> depedentItems = new HashMap<>();
    List<EarnedLineItemAmount> deferredItems = null;

    for (final EarnedLineItemAmount itemAmount : sortedLineItemAmounts) {
      final String itemID = itemAmount.getLineItem().getID();
      final LineItem lineItem = findLineItemByID(itemID);

      // Amounts whose line item is not cached are skipped.
      if (lineItem != null) {
        if (lineItem.getDependsOn() == null) {
          final N4SettlementLineItemCDO cdo = new N4SettlementLineItemCDO(itemAmount, lineItem);
          depedentItems.put(itemID, cdo);
        }
        else {
          if (deferredItems == null) {
            deferredItems = new ArrayList<>();
          }
          deferredItems.add(itemAmount);
        }
      }
    }

    if (deferredItems != null) {
      for (final EarnedLineItemAmount subItemAmount : deferredItems) {
        final String subItemID = subItemAmount.getLineItem().getID();
        final LineItem subLineItem = findLineItemByID(subItemID);
        final N4SettlementLineItemCDO subItemCDO = new N4SettlementLineItemCDO(subItemAmount, subLineItem);
        final String parentItemID = subLineItem.getDependsOn().getID();
        final N4SettlementLineItemCDO parentItemCDO = depedentItems.get(parentItemID);

        if (parentItemCDO != null) {
          parentItemCDO.getOptions().push(subItemCDO);
        }
      }
    }

    final DataList<N4SettlementLineItemCDO> result = new DataList<>();

    for (final String itemID : getLineItemIdsSortedByGroups()) {
      final N4SettlementLineItemCDO cdo = depedentItems.get(itemID);
      if (cdo != null) {
        result.push(cdo);
      }
    }

    return result;
  }
}

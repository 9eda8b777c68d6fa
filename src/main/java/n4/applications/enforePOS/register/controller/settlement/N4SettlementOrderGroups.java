/*
 * Collects the settlement groups of a single order and decides which group a line item joins. A
 * delivery comes first, then a pickup, then the item's line item group category, and items with
 * none of these share one unassigned group. Delivery and pickup groups are kept in comparator
 * order by inserting each new group at its position. Category groups sit in a map and are sorted
 * only when sortGroups builds the final list, which the manager numbers. compareTo orders order
 * groups by title, then by order number.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PDORef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4SettlementOrderGroups implements Comparable<N4SettlementOrderGroups> {

  /**
   * Created lazily for items with no delivery, pickup or category.
   */
  public N4SettlementGroup unassignedGroup;

  public Order order;

  public String orderTitle;
  /**
   * Ordered by OrderCDO.compareDelivery, kept by positional insertion in addItemForDelivery.
   */
  public List<N4SettlementGroup> deliveryGroups;
  public List<N4SettlementGroup> pickupGroups;
  /**
   * Category ID to group.
   */
  public Map<String, N4SettlementGroup> lineItemGroups;

  public N4SettlementOrderGroups () {

  }

  /**
   * Scans until a group compares equal, which the item then joins, or until the first group that
   * compares greater than zero, where a new group is inserted. Example: with two groups, a result
   * below zero and then one above zero gives index 1, so the new group goes between them.
   */
  private N4SettlementGroup addItemForDelivery (final LineItem lineItem) {
    final GoodsDelivery delivery = lineItem.getDelivery();
    N4SettlementGroup group = null;
    int idx = 0;

    if (deliveryGroups != null) {
      for (final N4SettlementGroup dg : deliveryGroups) {
        final int cmp = OrderCDO.compareDelivery(delivery, dg.delivery);

        if (cmp == 0) {
          group = dg;
          break;
        }
        else if (cmp > 0) {
          break;
        }
        ++idx;
      }
    }
    else {
      deliveryGroups = new ArrayList<>();
    }

    if (group == null) {
      group = new N4SettlementGroup(this, delivery);
      deliveryGroups.add(idx, group);
    }

    group.addLineItem(lineItem);
    return group;
  }

  /**
   * Same scan as for deliveries, but a group is matched on both its pickup and its assembly
   * location.
   */
  private N4SettlementGroup addItemForPickup (final LineItem lineItem) {
    final GoodsPickup pickup = lineItem.getPickup();
    N4SettlementGroup group = null;
    int idx = 0;

    if (pickupGroups != null) {
      for (final N4SettlementGroup dg : pickupGroups) {
        final int cmp = OrderCDO.comparePickup(lineItem, dg.pickup, dg.assemblyLocation);
        if (cmp == 0) {
          group = dg;
          break;
        }
        else if (cmp > 0) {
          break;
        }
        ++idx;
      }
    }
    else {
      pickupGroups = new ArrayList<>();
    }

    if (group == null) {
      group = new N4SettlementGroup(this, pickup, lineItem.getAssemblyLocation());
      pickupGroups.add(idx, group);
    }

    group.addLineItem(lineItem);
    return group;
  }

  /**
   * Tries delivery, then pickup, then category, then the unassigned group; the item joins only the
   * first that applies.
   */
  public N4SettlementGroup addLineItemToGroup (final LineItem lineItem) {
    final GoodsDelivery delivery = lineItem.getDelivery();

    if (delivery != null) {
      return addItemForDelivery(lineItem);
    }
    else {
      final GoodsPickup pickup = lineItem.getPickup();

      if (pickup != null) {
        return addItemForPickup(lineItem);
      }
      else {
        N4SettlementGroup group = null;

        final PDORef<Category> lineItemGroup = lineItem.getLineItemGroup();

        if (lineItemGroup != null) {
          final String id = lineItemGroup.getID();

          // When the map has just been created it is empty, so the lookup is skipped.
          if (lineItemGroups == null) {
            lineItemGroups = new HashMap<>();
          }
          else {
            group = lineItemGroups.get(id);
          }

          if (group == null) {
            group = new N4SettlementGroup(this, lineItemGroup);
            lineItemGroups.put(id, group);
          }
        }

        if (group == null) {
          if (unassignedGroup == null) {
            unassignedGroup = new N4SettlementGroup(this);
          }
          group = unassignedGroup;
        }

        group.addLineItem(lineItem);
        return group;
      }
    }
  }

  @Override
  public int compareTo (final N4SettlementOrderGroups o) {
    final int cmp = orderTitle.compareTo(o.orderTitle);
    return (cmp == 0) ? order.getNumber().compareTo(o.order.getNumber()) : cmp;
  }

  /**
   * Returns a new list each time: category groups sorted by their own ordering, then the
   * unassigned group, then delivery groups, then pickup groups in their stored order.
   */
  public List<N4SettlementGroup> sortGroups () {
    final List<N4SettlementGroup> groups = new ArrayList<>();

    if (lineItemGroups != null) {
      for (final N4SettlementGroup group : lineItemGroups.values()) {
        groups.add(group);
      }
      Collections.sort(groups);
    }
    if (unassignedGroup != null) {
      groups.add(unassignedGroup);
    }

    if (deliveryGroups != null) {
      groups.addAll(deliveryGroups);
    }
    if (pickupGroups != null) {
      groups.addAll(pickupGroups);
    }

    return groups;
  }
}

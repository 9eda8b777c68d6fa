/*
 * Builds the row layout and the cell contents for a grid that sets several sales reports side by
 * side. getGridRowGroupsForCompareView picks, from the report's context type, which groups of row
 * keys appear and in what order. getCellDisplayValueForCompareView then turns one key plus one
 * report into a cell, casting the report data to the item-shaped or context-shaped type that the
 * key expects. Private builders render money, quantities and top-N entries as single-line or
 * complex cells, and any key the dispatch does not know becomes a red error cell. The two public
 * methods share the key strings, so a key added to the layout must also be handled in the
 * dispatch.
 */
package n4.applications.enforePOS.register.controller.reports;

import static com.n4.framework.metacompany.reports.sales.SalesItemType.BUILD_TO_ORDER;
import static com.n4.framework.metacompany.reports.sales.SalesItemType.INVENTORY;
import static com.n4.framework.metacompany.reports.sales.SalesItemType.SERVICE;
import static com.n4.framework.metacompany.reports.sales.SalesReportContextType.SALES_CHANNEL;
import static com.n4.framework.metacompany.reports.sales.SalesReportContextType.SALES_ITEM_ROOT;
import static com.n4.framework.metacompany.reports.sales.SalesReportContextType.SALES_ITEM_SIMPLE;
import static com.n4.framework.metacompany.reports.sales.SalesReportContextType.STAFF_MEMBER;
import static com.n4.framework.metacompany.reports.sales.SalesReportContextType.TOTAL;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.reports.sales.SalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportData;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForContext;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForSalesItem;
import com.n4.framework.metacompany.reports.sales.SalesReportDiscountForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportSalesAmountsForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportSalesAmountsInContext;
import com.n4.framework.metacompany.reports.sales.SalesReportTopItemData;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexTextValueData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import n4.applications.enforePOS.register.controller.reports.helpers.GridRowGroup;

public class N4SalesReportCompareGridHelper {

  private N4SalesReportCompareGridHelper() {}

  /**
   * Groups come back in a fixed order: summary first, then topItems, topChannels and topMembers
   * where they apply. For example, TOTAL gives 8+3+3+3 = 17 rows, SALES_CHANNEL and STAFF_MEMBER
   * each give 8+3 = 11, SALES_ITEM_ROOT and SALES_ITEM_SIMPLE give 3+3+3 = 9, and any other type
   * gives 8+3+3 = 14.
   */
  public static Collection<GridRowGroup> getGridRowGroupsForCompareView(final SalesReportContextType contextType) {

    final List<GridRowGroup> groups = new ArrayList<>();

    // Item contexts get three plain rows whose keys are read from SalesReportDataForSalesItem.
    // Every other context gets totals split by sales item type, with keys read from
    // SalesReportDataForContext.
    if (contextType == SALES_ITEM_ROOT || contextType == SALES_ITEM_SIMPLE) {

      final GridRowGroup summaryGroup = new GridRowGroup("summary");
      summaryGroup.addRow("sum_revenue");
      summaryGroup.addRow("sum_units");
      summaryGroup.addRow("sum_discount");
      groups.add(summaryGroup);
    } else {

      final GridRowGroup summaryGroup = new GridRowGroup("summary");
      // The true flag marks the row as emphasised, and the view controller then wraps its header
      // label in em tags.
      summaryGroup.addRow("sum_revenue_total", true);
      summaryGroup.addRow("sum_revenue_inventory");
      summaryGroup.addRow("sum_revenue_bto");
      summaryGroup.addRow("sum_revenue_service");
      summaryGroup.addRow("sum_discount_total", true);
      summaryGroup.addRow("sum_discount_inventory");
      summaryGroup.addRow("sum_discount_bto");
      summaryGroup.addRow("sum_discount_service");
      groups.add(summaryGroup);
    }

    // Top items are listed only for non-item contexts, because those keys cast the data to
    // SalesReportDataForContext.
    if (contextType != SALES_ITEM_ROOT && contextType != SALES_ITEM_SIMPLE) {
      final GridRowGroup topItemsGroup = new GridRowGroup("topItems");
      topItemsGroup.addRow("top_item_1");
      topItemsGroup.addRow("top_item_2");
      topItemsGroup.addRow("top_item_3");
      groups.add(topItemsGroup);
    }

    // A channel or staff-member report leaves out the channel ranking.
    if (contextType != SALES_CHANNEL && contextType != STAFF_MEMBER) {
      final GridRowGroup topChannelsGroup = new GridRowGroup("topChannels");
      topChannelsGroup.addRow("top_channel_1");
      topChannelsGroup.addRow("top_channel_2");
      topChannelsGroup.addRow("top_channel_3");
      groups.add(topChannelsGroup);
    }

    // The staff ranking appears only for the overall total and for item reports.
    if (contextType == TOTAL || contextType == SALES_ITEM_ROOT || contextType == SALES_ITEM_SIMPLE) {
      final GridRowGroup topMembersGroup = new GridRowGroup("topMembers");
      topMembersGroup.addRow("top_member_1");
      topMembersGroup.addRow("top_member_2");
      topMembersGroup.addRow("top_member_3");
      groups.add(topMembersGroup);
    }

    return groups;
  }

  /**
   * Keys are compared in sequence and the first match decides the cell. A null or unmatched key
   * falls through to the error cell. Each branch casts the report data without checking its type,
   * so a key paired with the wrong data shape throws ClassCastException. grossSelected picks the
   * gross amount over the net one in every money branch.
   */
  public static GridCellDisplayValue getCellDisplayValueForCompareView(final String key,
      final SalesReport report, final boolean grossSelected) {

    final SalesReportData reportData = report.getData();

    if ("sum_revenue".equals(key)) {
      // The sum_revenue, sum_units and sum_discount keys come only from the item layout, so the
      // data is expected to be item data.
      final SalesReportDataForSalesItem data = (SalesReportDataForSalesItem)reportData;
      return createMoneyCellValue(grossSelected ? data.getSalesAmountGross()
          : data.getSalesAmountNet());
    } else if ("sum_units".equals(key)) {
      return createQuantityCellValue(((SalesReportDataForSalesItem)reportData).getSalesUnits());
    } else if ("sum_discount".equals(key)) {
      final SalesReportDataForSalesItem data = (SalesReportDataForSalesItem)reportData;
      return createMoneyCellValue(grossSelected ? data.getSalesDiscountGross()
          : data.getSalesDiscountNet());
    }

    else if ("sum_revenue_total".equals(key)) {
      // From this branch onward, the summary keys come from the context layout and expect
      // SalesReportDataForContext.
      final SalesReportDataForContext data = (SalesReportDataForContext)reportData;
      return createMoneyCellValue(grossSelected ? data.getSalesAmountGross()
          : data.getSalesAmountNet());
    } else if ("sum_revenue_inventory".equals(key)) {
      // findRevenue returns null when the report has no entry for the requested type, and that
      // null is passed to money2string as it is.
      return createMoneyCellValue(findRevenue(
          ((SalesReportDataForContext) reportData).getSalesAmountsBySalesItemType(), INVENTORY,
          grossSelected));
    } else if ("sum_revenue_bto".equals(key)) {
      return createMoneyCellValue(findRevenue(
          ((SalesReportDataForContext) reportData).getSalesAmountsBySalesItemType(),
          BUILD_TO_ORDER, grossSelected));
    } else if ("sum_revenue_service".equals(key)) {
      return createMoneyCellValue(findRevenue(
          ((SalesReportDataForContext) reportData).getSalesAmountsBySalesItemType(), SERVICE,
          grossSelected));
    } else if ("sum_discount_total".equals(key)) {
      final SalesReportDataForContext data = (SalesReportDataForContext)reportData;
      return createMoneyCellValue(grossSelected ? data.getSalesDiscountGross()
          : data.getSalesDiscountNet());
    } else if ("sum_discount_inventory".equals(key)) {
      return createMoneyCellValue(
          findDiscount(((SalesReportDataForContext) reportData).getSalesDiscountBySalesItemType(),
              INVENTORY, grossSelected));
    } else if ("sum_discount_bto".equals(key)) {
      return createMoneyCellValue(
          findDiscount(((SalesReportDataForContext) reportData).getSalesDiscountBySalesItemType(),
              BUILD_TO_ORDER, grossSelected));
    } else if ("sum_discount_service".equals(key)) {
      return createMoneyCellValue(
          findDiscount(((SalesReportDataForContext) reportData).getSalesDiscountBySalesItemType(),
              SERVICE, grossSelected));
    }

    else if ("top_item_1".equals(key)) {
      // The positions 0, 1 and 2 index into the top-N list. A list shorter than the position gives
      // a null cell rather than an error cell.
      return createTopSalesItemCellValue(
          ((SalesReportDataForContext) reportData).getSalesItemTopN(), 0, grossSelected);
    } else if ("top_item_2".equals(key)) {
      return createTopSalesItemCellValue(
          ((SalesReportDataForContext) reportData).getSalesItemTopN(), 1, grossSelected);
    } else if ("top_item_3".equals(key)) {
      return createTopSalesItemCellValue(
          ((SalesReportDataForContext) reportData).getSalesItemTopN(), 2, grossSelected);
    }

    else if ("top_channel_1".equals(key)) {
      // Channel and staff rows appear in both item and context layouts, so the untyped data is
      // passed on and the helper checks its type itself.
      return createTopSalesChannelCellValue(reportData, 0, grossSelected);
    } else if ("top_channel_2".equals(key)) {
      return createTopSalesChannelCellValue(reportData, 1, grossSelected);
    } else if ("top_channel_3".equals(key)) {
      return createTopSalesChannelCellValue(reportData, 2, grossSelected);
    }

    else if ("top_member_1".equals(key)) {
      return createTopStaffMemberCellValue(reportData, 0, grossSelected);
    } else if ("top_member_2".equals(key)) {
      return createTopStaffMemberCellValue(reportData, 1, grossSelected);
    } else if ("top_member_3".equals(key)) {
      return createTopStaffMemberCellValue(reportData, 2, grossSelected);
    }

    // Any key not handled above lands here, including a key added to the layout but missing from
    // this dispatch.
    return createErrorCellValue(key);
  }

  /**
   * Builds a complex cell with the item name as label, the chosen amount as value and the sold
   * units as an extra value. It returns null when the list is too short: with two entries, pos 2
   * gives null.
   */
  private static GridCellDisplayValue createTopSalesItemCellValue(
      final DataList<SalesReportTopItemData> dataList, final int pos, final boolean grossSelected) {

    if (dataList.size() > pos) {
      final SalesReportTopItemData topItemData = dataList.get(pos);

      final String label = N4CoreHelper.nameFromDataObject(topItemData.getItem());
      final Money value =
          grossSelected ? topItemData.getSalesAmountGross() : topItemData.getSalesAmountNet();
      final Quantity<?> units = topItemData.getSalesUnits();

      final ComplexTextValueData complexText = new ComplexTextValueData();
      complexText.label = label;
      complexText.value = N4SalesReportHelper.money2string(value);
      complexText.additionalValue = N4SalesReportHelper.quantity2string(units);
      return GridCellDisplayValue.createComplexValue(complexText);
    }

    return null;
  }

  /**
   * Accepts both context data and item data, since both expose getSalesChannels. Any other data
   * type yields null. Unlike the top-item cell, this one shows no units.
   */
  private static GridCellDisplayValue createTopSalesChannelCellValue(
      final SalesReportData reportData, final int pos, final boolean grossSelected) {

    DataList<SalesReportSalesAmountsInContext<SalesChannel>> channels = null;
    if (reportData instanceof SalesReportDataForContext) {
      final SalesReportDataForContext data = (SalesReportDataForContext)reportData;
      channels = data.getSalesChannels();
    } else if (reportData instanceof SalesReportDataForSalesItem) {
      final SalesReportDataForSalesItem data = (SalesReportDataForSalesItem)reportData;
      channels = data.getSalesChannels();
    } else {
      return null;
    }

    // The size check keeps get from failing when fewer channels were ranked than the grid has rows
    // for.
    if (channels.size() > pos) {
      final SalesReportSalesAmountsInContext<SalesChannel> channelData = channels.get(pos);
      final String label = N4CoreHelper.nameFromDataObject(channelData.getContext());
      final Money value =
          grossSelected ? channelData.getSalesAmountGross() : channelData.getSalesAmountNet();

      final ComplexTextValueData complexText = new ComplexTextValueData();
      complexText.label = label;
      complexText.value = N4SalesReportHelper.money2string(value);
      return GridCellDisplayValue.createComplexValue(complexText);
    }

    return null;
  }

  /**
   * Mirrors the channel builder but reads staff members. It also accepts both data shapes and
   * returns null for any other shape or a missing position.
   */
  private static GridCellDisplayValue createTopStaffMemberCellValue(
      final SalesReportData reportData, final int pos, final boolean grossSelected) {

    DataList<SalesReportSalesAmountsInContext<IndividualContact>> staffMembers = null;
    if (reportData instanceof SalesReportDataForContext) {
      final SalesReportDataForContext data = (SalesReportDataForContext)reportData;
      staffMembers = data.getStaffMembers();
    } else if (reportData instanceof SalesReportDataForSalesItem) {
      final SalesReportDataForSalesItem data = (SalesReportDataForSalesItem)reportData;
      staffMembers = data.getStaffMembers();
    } else {
      return null;
    }

    if (staffMembers.size() > pos) {
      final SalesReportSalesAmountsInContext<IndividualContact> staffData = staffMembers.get(pos);
      final String label = N4CoreHelper.nameFromDataObject(staffData.getContext());
      final Money value =
          grossSelected ? staffData.getSalesAmountGross() : staffData.getSalesAmountNet();

      final ComplexTextValueData complexText = new ComplexTextValueData();
      complexText.label = label;
      complexText.value = N4SalesReportHelper.money2string(value);
      return GridCellDisplayValue.createComplexValue(complexText);
    }

    return null;
  }

  /**
   * Scans the per-type amounts for one whose type equals the requested one, comparing by identity
   * as suits enum constants. If several entries share a type, findAny may return any of them. It
   * returns null when none match.
   */
  private static Money findRevenue(
      final DataList<SalesReportSalesAmountsForSalesItemType> salesDataBySalesItemType,
      final SalesItemType salesItemType, final boolean grossSelected) {
    final Optional<SalesReportSalesAmountsForSalesItemType> findAny =
        salesDataBySalesItemType.stream()
            .filter(data -> data.getSalesItemType() == salesItemType).findAny();
    if (findAny.isPresent()) {
      final SalesReportSalesAmountsForSalesItemType amounts = findAny.get();
      return grossSelected ? amounts.getSalesAmountGross() : amounts.getSalesAmountNet();
    }
    return null;
  }

  /**
   * Same lookup as findRevenue, but over the per-type discounts, returning the gross or net
   * discount.
   */
  private static Money findDiscount(
      final DataList<SalesReportDiscountForSalesItemType> discountBySalesItemType,
      final SalesItemType salesItemType, final boolean grossSelected) {
    final Optional<SalesReportDiscountForSalesItemType> findAny = discountBySalesItemType.stream()
        .filter(data -> data.getSalesItemType() == salesItemType).findAny();
    if (findAny.isPresent()) {
      final SalesReportDiscountForSalesItemType discount = findAny.get();
      return grossSelected ? discount.getSalesDiscountGross() : discount.getSalesDiscountNet();
    }
    return null;
  }

  /**
   * Shows a fixed message on the first line and the offending key on the second, with status RED
   * so the cell stands out.
   */
  private static GridCellDisplayValue createErrorCellValue(final String identifier) {
    final DoubleLineValueData data = new DoubleLineValueData();
    data.firstLine = StructuredText.fromPlainText("ERROR - Unknown key");
    data.secondLine = StructuredText.fromPlainText(identifier);
    data.statusLevel = StatusLevel.RED;
    return GridCellDisplayValue.createDoubleLineValue(data);
  }

  /**
   * Formats the amount through N4SalesReportHelper and places it as plain text in a one-line cell.
   */
  private static GridCellDisplayValue createMoneyCellValue(final Money value) {
    final SingleLineValueData data = new SingleLineValueData();
    data.value = StructuredText.fromPlainText(N4SalesReportHelper.money2string(value));
    return GridCellDisplayValue.createSingleLineValue(data);
  }

  /**
   * Same as the money cell, but formats a quantity.
   */
  private static GridCellDisplayValue createQuantityCellValue(final Quantity<?> value) {
    final SingleLineValueData data = new SingleLineValueData();
    data.value = StructuredText.fromPlainText(N4SalesReportHelper.quantity2string(value));
    return GridCellDisplayValue.createSingleLineValue(data);
  }
}

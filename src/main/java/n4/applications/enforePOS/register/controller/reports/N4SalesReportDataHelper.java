/*
 * Turns a SalesReport into titled groups of summary entries and hands each group to a
 * ReportDataHandler, choosing which groups to build from the report's context type.
 * populateDataHandler is the only public entry point: it casts the report data to either
 * SalesReportDataForContext or SalesReportDataForSalesItem and calls the section builders in a
 * fixed order, and that order is the order in which sections reach the handler. Each builder
 * collects SummaryComponentEntry objects in a local list and passes them, with one translated
 * title, in a single addReportData call. The displayGross flag is passed to every builder and
 * picks the gross or net getter for each money value, while unit counts are shown the same either
 * way. Nothing is kept between calls, so calls do not depend on each other.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForContext;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForSalesItem;
import com.n4.framework.metacompany.reports.sales.SalesReportDiscountForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportRefundAmountsForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportSalesAmountsForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportSalesAmountsInContext;
import com.n4.framework.metacompany.reports.sales.SalesReportTopItemData;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.helpers.ReportDataHandler;

/**
 * Holder for static methods only; it has no fields, so each call works only on the arguments it
 * receives.
 */
public class N4SalesReportDataHelper {

	/**
	 * Private so the class cannot be instantiated.
	 */
	private N4SalesReportDataHelper() {
		//noop
	}


	/**
	 * Routes the report to one builder chain by its context type, and that chain decides which
	 * sections the handler receives. SALES_CHANNEL and STAFF_MEMBER share one chain, and
	 * SALES_ITEM_ROOT and SALES_ITEM_SIMPLE share another. A context type with no matching case
	 * leaves the handler untouched. Because this is a switch on an enum, a null context type
	 * throws NullPointerException.
	 */
	public static void populateDataHandler(final ReportDataHandler dh, final SalesReport salesReport,
			final boolean displayGross) {

		switch (salesReport.getContextType()) {
			case TOTAL:{
				populateDataForContextTotal(dh, salesReport, displayGross);
			}
			break;
			case SALES_CATEGORY:{
				populateDataForContextSalesCategory(dh, salesReport, displayGross);
			}
			break;
			case SALES_CHANNEL:{
				populateDataForContextSalesChannelOrStaffMember(dh, salesReport, displayGross);
			}
			break;
			// Both item kinds take the same path; the context type is passed on so that only ROOT
			// adds per-variant rows in the item builders.
			case SALES_ITEM_ROOT:
			case SALES_ITEM_SIMPLE:{
				populateDataForContextSalesItem(dh, salesReport, displayGross);
			}
			break;
			case STAFF_MEMBER:{
				populateDataForContextSalesChannelOrStaffMember(dh, salesReport, displayGross);
			}
			break;
		}
	}

	/**
	 * Item path: it builds only a summary, a discount section and the channel and staff
	 * breakdowns, with no top or flop lists. The cast requires the report data to be a
	 * SalesReportDataForSalesItem; any other type throws ClassCastException. Because of the cast's
	 * static type, the item overloads of addSectionSummary and addSectionDiscount are the ones
	 * called here.
	 */
	private static void populateDataForContextSalesItem(final ReportDataHandler dh, final SalesReport salesReport,
			final boolean displayGross) {
		final SalesReportDataForSalesItem context = (SalesReportDataForSalesItem) salesReport.getData();
		addSectionSummary(dh, context, salesReport.getContextType(), displayGross);
		addSectionDiscount(dh, context, salesReport.getContextType(), displayGross);
		addSectionSalesChannels(dh, context.getSalesChannels(), displayGross);
		addSectionStaffMembers(dh, context.getStaffMembers(), displayGross);
	}

	/**
	 * Used for both channel and staff contexts. Passing false gives the summary the "summaryOther"
	 * title. No channel or staff breakdown is added here.
	 */
	private static void populateDataForContextSalesChannelOrStaffMember(final ReportDataHandler dh,
			final SalesReport salesReport, final boolean displayGross) {

		final SalesReportDataForContext context = (SalesReportDataForContext) salesReport.getData();
		addSectionSummary(dh, context, false, displayGross);
		addSectionDiscount(dh, context, displayGross);
		addSectionTopNItems(dh, context, displayGross);
		addSectionFlopNItems(dh, context, displayGross);
	}

	/**
	 * Same sections as the channel/staff path, plus a per-channel revenue section at the end;
	 * staff members are not listed for a category.
	 */
	private static void populateDataForContextSalesCategory(final ReportDataHandler dh,
			final SalesReport salesReport, final boolean displayGross) {

		final SalesReportDataForContext context = (SalesReportDataForContext) salesReport.getData();
		addSectionSummary(dh, context, false, displayGross);
		addSectionDiscount(dh, context, displayGross);
		addSectionTopNItems(dh, context, displayGross);
		addSectionFlopNItems(dh, context, displayGross);
		addSectionSalesChannels(dh, context.getSalesChannels(), displayGross);
	}

	/**
	 * Only path that passes true to addSectionSummary, which selects the plain "summary" title
	 * instead of "summaryOther". It is also the only context-data path that adds both the channel
	 * and the staff sections. Sections are added in call order: summary, discount, top, flop,
	 * channels, staff.
	 */
	private static void populateDataForContextTotal(final ReportDataHandler dh, final SalesReport salesReport,
			final boolean displayGross) {

		final SalesReportDataForContext context = (SalesReportDataForContext) salesReport.getData();
		addSectionSummary(dh, context, true, displayGross);
		addSectionDiscount(dh, context, displayGross);
		addSectionTopNItems(dh, context, displayGross);
		addSectionFlopNItems(dh, context, displayGross);
		addSectionSalesChannels(dh, context.getSalesChannels(), displayGross);
		addSectionStaffMembers(dh, context.getStaffMembers(), displayGross);
	}


	/**
	 * Always adds exactly nine entries, in this order: total revenue, revenue for inventory,
	 * build-to-order and service, total refunds, the same three refund rows, then the sales total.
	 * The totals are EMPHASISED and the six breakdown rows keep the default strength.
	 * addAdditionalStuff changes only the section title, not the entries.
	 */
	private static void addSectionSummary(final ReportDataHandler dh, final SalesReportDataForContext context,
			final boolean addAdditionalStuff, final boolean displayGross) {

		final List<SummaryComponentEntry> entries = new ArrayList<>();

		// total revenue, including inventory, services and BTO
		final SummaryComponentEntry entry0 = new SummaryComponentEntry();
		entry0.identifier = "sum_revenue_total";
		entry0.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueTotal");
		// With displayGross true this shows getSalesAmountGross, otherwise getSalesAmountNet;
		// every money row below follows the same rule.
		entry0.value = N4SalesReportHelper.money2string(displayGross ? context.getSalesAmountGross() : context.getSalesAmountNet());
		entry0.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry0);

		// break-down by sales item type
		Money saleNetInventory = null;
		Money saleNetBuildToOrder = null;
		Money saleNetService = null;
		for (final SalesReportSalesAmountsForSalesItemType sa : context.getSalesAmountsBySalesItemType()) {
			switch (sa.getSalesItemType()) {
				case INVENTORY:{
					saleNetInventory = displayGross ? sa.getSalesAmountGross() : sa.getSalesAmountNet();
				}
				break;
				case SERVICE:{
					saleNetService = displayGross ? sa.getSalesAmountGross() : sa.getSalesAmountNet();
				}
				break;
				case BUILD_TO_ORDER:{
					saleNetBuildToOrder = displayGross ? sa.getSalesAmountGross() : sa.getSalesAmountNet();
				}
				break;
				default:{
				}
				break;
			}
		}

		// add sub-items for revenue contributed by each type
		final SummaryComponentEntry entry1 = new SummaryComponentEntry();
		// The breakdown rows are added in the order inventory, build-to-order, service, whatever
		// order the source list uses.
		entry1.identifier = "sum_revenue_inventory";
		entry1.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueInventory");
		entry1.value = N4SalesReportHelper.money2string(saleNetInventory);
		entries.add(entry1);

		final SummaryComponentEntry entry2 = new SummaryComponentEntry();
		entry2.identifier = "sum_revenue_bto";
		entry2.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueBuildToOrder");
		entry2.value = N4SalesReportHelper.money2string(saleNetBuildToOrder);
		entries.add(entry2);

		final SummaryComponentEntry entry3 = new SummaryComponentEntry();
		entry3.identifier = "sum_revenue_service";
		entry3.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueService");
		entry3.value = N4SalesReportHelper.money2string(saleNetService);
		entries.add(entry3);

		// refunds, including inventory, services and BTO
		final SummaryComponentEntry entry4 = new SummaryComponentEntry();
		entry4.identifier = "sum_refund_total";
		entry4.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refundTotal");
		entry4.value = N4SalesReportHelper.money2string(displayGross ? context.getRefundAmountGross() : context.getRefundAmountNet());
		entry4.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry4);

		// break-down by sales item type
		Money refundNetInventory = null;
		Money refundNetBuildToOrder = null;
		Money refundNetService = null;
		for (final SalesReportRefundAmountsForSalesItemType ra : context.getRefundAmountsBySalesItemType()) {
			switch (ra.getSalesItemType()) {
				case INVENTORY:{
					refundNetInventory = displayGross ? ra.getRefundAmountGross() : ra.getRefundAmountNet();
				}
				break;
				case SERVICE:{
					refundNetService = displayGross ? ra.getRefundAmountGross() : ra.getRefundAmountNet();
				}
				break;
				case BUILD_TO_ORDER:{
					refundNetBuildToOrder = displayGross ? ra.getRefundAmountGross() : ra.getRefundAmountNet();
				}
				break;
				default:{
				}
				break;
			}
		}

		// add sub-items for refunds of each type
		final SummaryComponentEntry entry5 = new SummaryComponentEntry();
		entry5.identifier = "sum_refund_inventory";
		entry5.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refundInventory");
		entry5.value = N4SalesReportHelper.money2string(refundNetInventory);
		entries.add(entry5);

		final SummaryComponentEntry entry6 = new SummaryComponentEntry();
		entry6.identifier = "sum_refund_bto";
		entry6.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refundBuildToOrder");
		entry6.value = N4SalesReportHelper.money2string(refundNetBuildToOrder);
		entries.add(entry6);

		final SummaryComponentEntry entry7 = new SummaryComponentEntry();
		entry7.identifier = "sum_refund_service";
		entry7.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refundService");
		entry7.value = N4SalesReportHelper.money2string(refundNetService);
		entries.add(entry7);

		// totals
		final SummaryComponentEntry entry8 = new SummaryComponentEntry();
		// The grand total comes from the context's own sales total getters; it is not computed
		// from the revenue and refund rows above.
		entry8.identifier = "sum_total";
		entry8.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.total");
		entry8.value = N4SalesReportHelper.money2string(displayGross ? context.getSalesTotalGross() : context.getSalesTotalNet());
		entry8.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry8);

		// add everything to the handler
		dh.addReportData(I18N.translate(addAdditionalStuff ?
					"n4.applications.enforePOS.reports.salesReports.section.summary"
				: "n4.applications.enforePOS.reports.salesReports.section.summaryOther"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}


	/**
	 * Adds four entries: the emphasised discount total, then inventory, build-to-order and service
	 * discounts. The section title is the same in every context.
	 */
	private static void addSectionDiscount(final ReportDataHandler dh, final SalesReportDataForContext context,
			final boolean displayGross) {

		final List<SummaryComponentEntry> entries = new ArrayList<>();

		// total, incl. sub-items
		final SummaryComponentEntry entry0 = new SummaryComponentEntry();
		entry0.identifier = "sum_discount_total";
		entry0.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.discountTotal");
		entry0.value = N4SalesReportHelper.money2string(displayGross ? context.getSalesDiscountGross() : context.getSalesDiscountNet());
		entry0.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry0);

		// break-down by sales item type
		Money discountNetInventory = null;
		Money discountNetBuildToOrder = null;
		Money discountNetService = null;
		for (final SalesReportDiscountForSalesItemType da : context.getSalesDiscountBySalesItemType()) {
			switch (da.getSalesItemType()) {
				case INVENTORY:{
					discountNetInventory = displayGross ? da.getSalesDiscountGross() : da.getSalesDiscountNet();
				}
				break;
				case SERVICE:{
					discountNetService = displayGross ? da.getSalesDiscountGross() : da.getSalesDiscountNet();
				}
				break;
				case BUILD_TO_ORDER:{
					discountNetBuildToOrder = displayGross ? da.getSalesDiscountGross() : da.getSalesDiscountNet();
				}
				break;
				default:{
				}
			}
		}

		final SummaryComponentEntry entry1 = new SummaryComponentEntry();
		entry1.identifier = "sum_discount_inventory";
		entry1.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.discountInventory");
		entry1.value = N4SalesReportHelper.money2string(discountNetInventory);
		entries.add(entry1);

		final SummaryComponentEntry entry2 = new SummaryComponentEntry();
		entry2.identifier = "sum_discount_bto";
		entry2.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.discountBuildToOrder");
		entry2.value = N4SalesReportHelper.money2string(discountNetBuildToOrder);
		entries.add(entry2);

		final SummaryComponentEntry entry3 = new SummaryComponentEntry();
		entry3.identifier = "sum_discount_service";
		entry3.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.discountService");
		entry3.value = N4SalesReportHelper.money2string(discountNetService);
		entries.add(entry3);

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.discount"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}

	/**
	 * Item-level summary. It always adds five headline rows: revenue, units, refund amount,
	 * refunded units and sales total. For SALES_ITEM_ROOT each headline is followed by one row per
	 * variant. For example, a ROOT item with 2 variants gives 5 + 5 × 2 = 15 entries, while a
	 * SIMPLE item gives 5. Variant rows have only a label and a value, with no identifier or
	 * strength. The title is always "summaryOther".
	 */
	private static void addSectionSummary(final ReportDataHandler dh, final SalesReportDataForSalesItem item,
			final SalesReportContextType contextType, final boolean displayGross) {

		final List<SummaryComponentEntry> entries = new ArrayList<>();
		// True only for a ROOT item with at least one variant; it raises the two unit rows to
		// EMPHASISED so they read as headers above their variant rows. getVariants() is read even
		// for SIMPLE items, so it must not return null.
		final boolean itemHasVariants = item.getVariants().size() > 0 && contextType == SalesReportContextType.SALES_ITEM_ROOT;

		// total revenue, including inventory, services and BTO
		final SummaryComponentEntry entry0 = new SummaryComponentEntry();
		entry0.identifier = "sum_revenue";
		entry0.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueTotal");
		entry0.value = N4SalesReportHelper.money2string(displayGross ? item.getSalesAmountGross() : item.getSalesAmountNet());
		entry0.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry0);

		// revenue from variants
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				// The variant row is labelled with the variant's name from nameFromDataObject
				// rather than a translated key, so it matches the item as the data names it.
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.money2string(displayGross ? variant.getSalesAmountGross() : variant.getSalesAmountNet());
				entries.add(subEntry);
			}
		}

		// sales units
		final SummaryComponentEntry entry1 = new SummaryComponentEntry();
		entry1.identifier = "sum_units";
		entry1.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.units");
		// Units go through quantity2string and ignore displayGross; only money values have gross
		// and net forms.
		entry1.value = N4SalesReportHelper.quantity2string(item.getSalesUnits());
		entry1.strength = itemHasVariants ? SummaryEntryStrength.EMPHASISED : SummaryEntryStrength.NORMAL;
		entries.add(entry1);

		// units from variants
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.quantity2string(variant.getSalesUnits());
				entries.add(subEntry);
			}
		}

		// refund amount, including inventory, services and BTO
		final SummaryComponentEntry entry2 = new SummaryComponentEntry();
		entry2.identifier = "sum_refund";
		entry2.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refund");
		entry2.value = N4SalesReportHelper.money2string(displayGross ? item.getRefundAmountGross() : item.getRefundAmountNet());
		// Money headline rows are always EMPHASISED, unlike the unit rows, which depend on
		// itemHasVariants.
		entry2.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry2);

		// refunds from variants
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.money2string(displayGross ? variant.getRefundAmountGross() : variant.getRefundAmountNet());
				entries.add(subEntry);
			}
		}

		// refunded units
		final SummaryComponentEntry entry3 = new SummaryComponentEntry();
		entry3.identifier = "sum_refundUnits";
		entry3.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.refundUnits");
		entry3.value = N4SalesReportHelper.quantity2string(item.getRefundUnits());
		entry3.strength = itemHasVariants ? SummaryEntryStrength.EMPHASISED : SummaryEntryStrength.NORMAL;
		entries.add(entry3);

		// units refunded
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.quantity2string(variant.getRefundUnits());
				entries.add(subEntry);
			}
		}

		// sales total
		final SummaryComponentEntry entry4 = new SummaryComponentEntry();
		entry4.identifier = "sum_revenue";
		entry4.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenue");
		// The closing row uses the sales total getters, while the first revenue row uses the sales
		// amount getters, so the two rows can show different figures.
		entry4.value = N4SalesReportHelper.money2string(displayGross ? item.getSalesTotalGross() : item.getSalesTotalNet());
		entry4.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry4);

		// sales totals from variants
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.money2string(displayGross ? variant.getSalesTotalGross() : variant.getSalesTotalNet());
				entries.add(subEntry);
			}
		}

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.summaryOther"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}


	/**
	 * Item-level discount: one emphasised total, followed for SALES_ITEM_ROOT by one row per
	 * variant, so a ROOT item with 3 variants gives 4 entries. The title is shared with the
	 * context-level discount section.
	 */
	private static void addSectionDiscount(final ReportDataHandler dh, final SalesReportDataForSalesItem item,
			final SalesReportContextType contextType, final boolean displayGross) {

		final List<SummaryComponentEntry> entries = new ArrayList<>();

		// total, incl. sub-items
		final SummaryComponentEntry entry0 = new SummaryComponentEntry();
		entry0.identifier = "sum_discount_total";
		entry0.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.discount");
		entry0.value = N4SalesReportHelper.money2string(displayGross ? item.getSalesDiscountGross() : item.getSalesDiscountNet());
		entry0.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry0);

		// discounts from variants
		if (contextType == SalesReportContextType.SALES_ITEM_ROOT) {
			for (final SalesReportTopItemData variant : item.getVariants()) {
				final SummaryComponentEntry subEntry = new SummaryComponentEntry();
				subEntry.label = N4CoreHelper.nameFromDataObject(variant.getItem());
				subEntry.value = N4SalesReportHelper.money2string(displayGross ? variant.getSalesDiscountGross() : variant.getSalesDiscountNet());
				entries.add(subEntry);
			}
		}

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.discount"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}

	/**
	 * Lists the context's top-N items. An empty list adds no section at all, not even a title.
	 * Each row adds four entries: an emphasised name header with no value, then sales, units and
	 * discount. One total follows, so 3 rows give 3 × 4 + 1 = 13 entries.
	 */
	private static void addSectionTopNItems(final ReportDataHandler dh, final SalesReportDataForContext context,
			final boolean displayGross) {

		final DataList<SalesReportTopItemData> topItems = context.getSalesItemTopN();
		if (topItems.size() == 0) {
			return;
		}

		final List<SummaryComponentEntry> entries = new ArrayList<>();
		// Running sum of the listed rows' sales amounts; it covers only these rows, not the whole
		// context's revenue.
		Money salesTotal = null;

		for (final SalesReportTopItemData row : topItems) {

			// item name
			final SummaryComponentEntry entry0 = new SummaryComponentEntry();
			entry0.identifier = "t10_item_label";
			entry0.label = N4CoreHelper.nameFromDataObject(row.getItem());
			entry0.strength = SummaryEntryStrength.EMPHASISED;
			entries.add(entry0);

			// sales
			final SummaryComponentEntry entry1 = new SummaryComponentEntry();
			entry1.identifier = "t10_item_revenue";
			entry1.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemTopN.sales");
			entry1.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet());
			entries.add(entry1);

			// units
			final SummaryComponentEntry entry2 = new SummaryComponentEntry();
			entry2.identifier = "o_t10_item_units";
			entry2.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemTopN.units");
			entry2.value = N4SalesReportHelper.quantity2string(row.getSalesUnits());
			entries.add(entry2);

			// discount
			final SummaryComponentEntry entry3 = new SummaryComponentEntry();
			entry3.identifier = "t10_item_discount";
			entry3.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemTopN.discount");
			entry3.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesDiscountGross() : row.getSalesDiscountNet());
			entries.add(entry3);

			// update total sales
			if (salesTotal == null) {
				salesTotal = displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet();
			} else {
				salesTotal = salesTotal.add(displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet());
			}
		}

		// total sales
		final SummaryComponentEntry entry4 = new SummaryComponentEntry();
		entry4.identifier = "t10_revenue_total";
		entry4.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemTopN.salesTotal");
		entry4.value = N4SalesReportHelper.money2string(salesTotal);
		entry4.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry4);

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesItemTopN"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}

	/**
	 * Same layout and summing as the top-N section, applied to the flop-N list with its own labels
	 * and section title. An empty list adds nothing.
	 */
	private static void addSectionFlopNItems(final ReportDataHandler dh, final SalesReportDataForContext context,
			final boolean displayGross) {

		final DataList<SalesReportTopItemData> flopItems = context.getSalesItemFlopN();
		if (flopItems.size() == 0) {
			return;
		}

		final List<SummaryComponentEntry> entries = new ArrayList<>();
		Money salesTotal = null;

		for (final SalesReportTopItemData row : flopItems) {

			// item name
			final SummaryComponentEntry entry0 = new SummaryComponentEntry();
			entry0.identifier = "ft10_item_label";
			entry0.label = N4CoreHelper.nameFromDataObject(row.getItem());
			entry0.strength = SummaryEntryStrength.EMPHASISED;
			entries.add(entry0);

			// sales
			final SummaryComponentEntry entry1 = new SummaryComponentEntry();
			entry1.identifier = "ft10_item_revenue";
			entry1.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemFlopN.sales");
			entry1.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet());
			entries.add(entry1);

			// units
			final SummaryComponentEntry entry2 = new SummaryComponentEntry();
			entry2.identifier = "o_ft10_item_units";
			entry2.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemFlopN.units");
			entry2.value = N4SalesReportHelper.quantity2string(row.getSalesUnits());
			entries.add(entry2);

			// discount
			final SummaryComponentEntry entry3 = new SummaryComponentEntry();
			entry3.identifier = "ft10_item_discount";
			entry3.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemFlopN.discount");
			entry3.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesDiscountGross() : row.getSalesDiscountNet());
			entries.add(entry3);

			// update total sales
			if (salesTotal == null) {
				salesTotal = displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet();
			} else {
				salesTotal = salesTotal.add(displayGross ? row.getSalesAmountGross() : row.getSalesAmountNet());
			}
		}

		// total sales
		final SummaryComponentEntry entry4 = new SummaryComponentEntry();
		entry4.identifier = "t10_revenue_total";
		entry4.label = I18N.translate("n4.applications.enforePOS.reports.salesReports.item.salesItemFlopN.salesTotal");
		entry4.value = N4SalesReportHelper.money2string(salesTotal);
		entry4.strength = SummaryEntryStrength.EMPHASISED;
		entries.add(entry4);

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesItemFlopN"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}


	/**
	 * One entry per sales channel, labelled with the channel's name and valued with its sales
	 * total, gross or net. The entries have no strength set and there is no total row. An empty
	 * list adds no section. The list itself is dereferenced, so it must not be null.
	 */
	private static void addSectionSalesChannels(final ReportDataHandler dh,
			final DataList<SalesReportSalesAmountsInContext<SalesChannel>> salesChannels, final boolean displayGross) {
		if (salesChannels.size() == 0) {
			return;
		}

		final List<SummaryComponentEntry> entries = new ArrayList<>();
		for (final SalesReportSalesAmountsInContext<SalesChannel> row : salesChannels) {

			// channel name + revenue
			final SummaryComponentEntry entry0 = new SummaryComponentEntry();
			entry0.identifier = "channel_revenue";
			entry0.label = N4CoreHelper.nameFromDataObject(row.getContext());
			// The sales total getters are used here, not the sales amount getters used by the
			// revenue rows elsewhere.
			entry0.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesTotalGross() : row.getSalesTotalNet());
			entries.add(entry0);
		}

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesChannels"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}

	/**
	 * Same as the channel section but for staff members: one row per person with their sales
	 * total, no total row, and no section when the list is empty. The list must not be null.
	 */
	private static void addSectionStaffMembers(final ReportDataHandler dh,
			final DataList<SalesReportSalesAmountsInContext<IndividualContact>> staffMembers, final boolean displayGross) {
		if (staffMembers.size() == 0) {
			return;
		}

		final List<SummaryComponentEntry> entries = new ArrayList<>();
		for (final SalesReportSalesAmountsInContext<IndividualContact> row : staffMembers) {

			// staff member name + revenue
			final SummaryComponentEntry entry0 = new SummaryComponentEntry();
			entry0.identifier = "staff_revenue";
			// The staff member's name is read from the row's context object, as the channel name
			// is in the channel section.
			entry0.label = N4CoreHelper.nameFromDataObject(row.getContext());
			entry0.value = N4SalesReportHelper.money2string(displayGross ? row.getSalesTotalGross() : row.getSalesTotalNet());
			entries.add(entry0);
		}

		// add everything to the handler
		dh.addReportData(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.staffMembers"),
			entries.toArray(new SummaryComponentEntry[entries.size()]));
	}
}

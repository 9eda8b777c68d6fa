package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the placard header layout of a credit memo without an invoice address:
	 * merchant and credit memo number, a divider, customer and paid amount, the credit memo date,
	 * another divider, and the invoice and staff line next to the refund info.
	 * Returns an updater that fills these cells from the template value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_noInvoiceAddressVariant1(final N4TemplateRowAPI api, final Object templateValue, final Object view, final N4TemplateBoxType nodeBoxType, final N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue)templateValue;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The left cell is AUTO_SIZE and the right cell is CONTENT_SIZE, so the credit memo number
		// keeps its own width and the merchant name gets the rest.
		N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView101.setContentView(cell101);
		row.addCell(cellView101);
		N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView102.setContentView(cell102);
		row.addCell(cellView102);
		api.addRow(row);
		N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This divider row has a single cell and no text. Nothing in the updater touches it, so it
		// stays the same for every value.
		N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerCellView.setContentView(divider);
		dividerRow.addCell(dividerCellView);
		api.addRow(dividerRow);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView301.setContentView(cell301);
		row3.addCell(cellView301);
		N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView302.setContentView(cell302);
		row3.addCell(cellView302);
		api.addRow(row3);
		// The date row has one cell, right aligned, so the date sits under the paid amount.
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateValueCellView cell401 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView401.setContentView(cell401);
		row4.addCell(cellView401);
		api.addRow(row4);
		N4TemplateRow dividerRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView divider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerCellView2.setContentView(divider2);
		dividerRow2.addCell(dividerCellView2);
		api.addRow(dividerRow2);
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell601.setLineSpacing(2);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView601.setContentView(cell601);
		row6.addCell(cellView601);
		N4TemplateCellView cellView602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView602.setContentView(cell602);
		row6.addCell(cellView602);
		api.addRow(row6);
		// The returned updater writes only into the final cells captured above. Later updates
		// refill the existing views and do not build the rows again.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateValue1, Object view1, N4TemplateBoxType nodeBoxType1, N4BasicTemplateStyleSetType styleSet1) {
				// Each update casts its own argument, not the value passed to the builder. A value
				// that is not a SalesCreditMemoTemplateValue throws ClassCastException here.
				SalesCreditMemoTemplateValue v1 = (SalesCreditMemoTemplateValue)templateValue1;
				// Temporal value and status level are set again on every update, so a cell does
				// not keep state from a previous value.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(v1);
				builder101.appendValue(v1.getMerchantName(), null);
				cell101.setContent(builder101.getSpannableText());
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(v1);
				// This check and the next one are mirrored: one passes a path as required, the
				// other passes it as absent. Exactly one of the two texts is appended.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "creditMemoNumber", null)) {
					// The "number" parameter is read from the same path the check above tested, so
					// the placeholder is filled only when that value is set.
					builder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "creditMemoNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, null, "creditMemoNumber")) {
					builder102.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell102.setContent(builder102.getSpannableText());
				// Unlike the header and footer cells, the customer and amount row passes NONE as
				// the middle choice as well.
				cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(v1);
				// This condition and the two after it are meant to be mutually exclusive cases:
				// both names, only the customer name, or only the company name. Only one of them
				// adds text, so no name appears twice.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(v1, "customerCompanyName", null)) {
					builder301.appendValue(v1.getCustomerName(), null);
					builder301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder301.appendDeemphasis();
					builder301.appendValue(v1.getCustomerCompanyName(), null);
					builder301.endDeemphasis();
				}
				// The second argument names a path that must be absent. Here the customer name is
				// shown alone only when there is no company name.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerName", "customerCompanyName")) {
					builder301.appendValue(v1.getCustomerName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerCompanyName", "customerName")) {
					builder301.appendValue(v1.getCustomerCompanyName(), null);
				}
				// Fallback for the customer cell: with neither customer name nor company name set,
				// it shows the credit memo number instead, in the same form as the right cell of
				// the first row.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerCompanyName")) {
					builder301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "creditMemoNumber")));
				}
				// Last fallback, used only when customer name, company name and credit memo number
				// are all missing, so the cell never ends up without content.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "creditMemoNumber")) {
					builder301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell301.setContent(builder301.getSpannableText());
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(v1);
				// Paid amount and refund info are appended without a set check. Whether an empty
				// value renders as nothing is left to the portion builder.
				builder302.appendValue(v1.getPaidAmount(), null);
				cell302.setContent(builder302.getSpannableText());
				cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(v1);
				builder401.appendValue(v1.getCreditMemoDate(), null);
				cell401.setContent(builder401.getSpannableText());
				cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(v1);
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "invoiceNumber", null)) {
					builder601.appendIcon("Invoice", false);
					builder601.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "invoiceNumber")));
				}
				// The dot is added only when both invoice number and staff name are present, so
				// the line never starts or ends with a separator.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(v1, "staffMemberName", null)) {
					builder601.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "staffMemberName", null)) {
					builder601.appendIcon("UserAccount", false);
					builder601.appendValue(v1.getStaffMemberName(), null);
				}
				cell601.setContent(builder601.getSpannableText());
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(v1);
				builder602.appendValue(v1.getRefundInfo(), null);
				cell602.setContent(builder602.getSpannableText());
			}
		};
	}
}

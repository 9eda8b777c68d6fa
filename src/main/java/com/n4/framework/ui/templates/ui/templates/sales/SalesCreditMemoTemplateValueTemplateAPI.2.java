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

public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase  {

	// Creates the rows and cells of the credit memo layout, then returns a provider that
	// fills those cells with values from the credit memo.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_withInvoiceAddressVariant1(N4TemplateRowAPI view, Object value, Object callContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType androidStyle)
	{
		final Context context = view.getViewContext();
		final SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue)value;
		N4TemplateRow row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// In rows 1 to 3, the left text cell is AUTO_SIZE and the right value cell is
		// CONTENT_SIZE. Row 5 below uses AUTO_SIZE for both of its text cells.
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Line spacing is set only on the text cells, never on the value cells.
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell1);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell2);
		row.addCell(cell);
		view.addRow(row);
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell3);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell4);
		row.addCell(cell);
		view.addRow(row);
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell5.setLineSpacing(2);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell5);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell6);
		row.addCell(cell);
		view.addRow(row);
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider gets a row of its own with a single cell, and no provider code ever updates
		// it.
		final N4TemplateHorizontalDividerCellView DIVIDER = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		DIVIDER.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(DIVIDER);
		row.addCell(cell);
		view.addRow(row);
		// Both cells in this row use the CONTEXT formatting class and differ only in their
		// alignment.
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell7.setLineSpacing(2);
		cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell7);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell8);
		row.addCell(cell);
		view.addRow(row);
		// The provider only writes into the eight cells captured above and adds no rows, so the
		// layout built in this method is the one every update fills. A new cell added to the
		// layout needs a matching block here.
		return  new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object value, Object callContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType androidStyle) {
				// The cast throws ClassCastException if the value handed to an update is not a
				// SalesCreditMemoTemplateValue.
				final SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue)value;
				// Both choices are NONE, so the cell gets NONE whichever one chooseValue returns.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made on every update, so each setContent replaces the cell's
				// text instead of adding to what the last value left.
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue);
				// Both names pass this check here. The customer name comes first, then a dot, then
				// the company name in de-emphasis. appendDeemphasis and endDeemphasis must stay
				// paired, or the de-emphasis runs into later portions.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null)) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
						builder1.appendValue(templateValue.getCustomerName(), null);
						builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder1.appendDeemphasis();
						builder1.appendValue(templateValue.getCustomerCompanyName(), null);
						builder1.endDeemphasis();
					}
				}
				// The field names passed here are the reverse of those on the next check, so these
				// two blocks split the case where only one of the two names passes.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
					builder1.appendValue(templateValue.getCustomerName(), null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
					builder1.appendValue(templateValue.getCustomerCompanyName(), null);
				}
				// The credit memo number is shown only when "customerName" and
				// "customerCompanyName" are both in the third position. This mirrors the fallback
				// below, which also puts "creditMemoNumber" there.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", "customerName")) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
						// This uses the same translation key and parameter name "number" as cell6
						// uses. Keep the two in step so both cells render the number the same way.
						builder1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
					}
				}
				// This is the last fallback, reached only when all three field names sit in the
				// third position.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName")) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
						if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
							builder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
						}
					}
				}
				cell1.setContent(builder1.getSpannableText());
				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the unpaid amount gets StatusLevel.RED as the second choice. Every other
				// cell offers NONE or null there, and the condition argument is null.
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateValue);
				builder2.appendValue(templateValue.getUnpaidAmount(), null);
				cell2.setContent(builder2.getSpannableText());
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateValue);
				builder3.appendValue(templateValue.getInvoiceAddress(), null);
				cell3.setContent(builder3.getSpannableText());
				cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(templateValue);
				builder4.appendValue(templateValue.getCreditMemoDate(), null);
				cell4.setContent(builder4.getSpannableText());
				// Cells 5, 7 and 8 pass null rather than NONE as the second choice, unlike the
				// other cells.
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(templateValue);
				builder5.appendValue(templateValue.getLineItems(), null);
				cell5.setContent(builder5.getSpannableText());
				cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(templateValue);
				// "creditMemoNumber" moves from the second argument to the third in the next
				// check, so these two blocks choose between the number and the no-number text.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", null)) {
					builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
				}
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
					builder6.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell6.setContent(builder6.getSpannableText());
				cell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(templateValue);
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
					builder7.appendIcon("Invoice", false);
					builder7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "invoiceNumber")));
				}
				// This check must sit between the invoice block and the staff block, so that the
				// dot is placed between the two portions. The dot is appended only when both
				// "invoiceNumber" and "staffMemberName" pass.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
						builder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
				}
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
					builder7.appendIcon("UserAccount", false);
					builder7.appendValue(templateValue.getStaffMemberName(), null);
				}
				cell7.setContent(builder7.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(templateValue);
				builder8.appendValue(templateValue.getRefundInfo(), null);
				cell8.setContent(builder8.getSpannableText());

			}
		};
	}
}

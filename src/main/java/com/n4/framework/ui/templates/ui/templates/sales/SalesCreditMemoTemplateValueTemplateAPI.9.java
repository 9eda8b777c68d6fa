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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the list placard for a credit memo: five rows are laid out once, and the returned
 * provider fills them for each data object.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * The rows and cells are created here exactly once, and the returned provider only writes into
	 * the content views captured below. Adding, removing or reordering a row or cell here changes
	 * the placard layout, and the matching block in updateTemplate must follow.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI fieldDescriptionAPI, Object data, Object configuration, N4TemplateBoxType boxTypeField, N4BasicTemplateStyleSetType styleField) {
		final Context context = fieldDescriptionAPI.getViewContext();
		final SalesCreditMemoTemplateValue dataValue = (SalesCreditMemoTemplateValue)data;
		// Row 1 puts the customer text on the left, filling the free width, and the amounts on the
		// right, sized to their content.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView customerContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			customerContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			customerContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			customerContent.setLineSpacing(2);
			customerContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(customerContent);
			row1.addCell(cell);
		}
		final N4TemplateFormattedTextCellView amountsContent;
		{
			// CONTENT_SIZE keeps the amounts at their natural width, so the AUTO_SIZE customer
			// cell beside it takes the rest of the row.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			amountsContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
			amountsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			amountsContent.setLineSpacing(2);
			amountsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(amountsContent);
			row1.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView lineItemsContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			lineItemsContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			lineItemsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			lineItemsContent.setLineSpacing(2);
			lineItemsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(lineItemsContent);
			row2.addCell(cell);
		}
		final N4TemplateValueCellView dateContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			dateContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			dateContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			dateContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(dateContent);
			row2.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row2);
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Row 3 holds a single cell, so the credit memo number is shown on every placard, whatever
		// row 1 falls back to.
		final N4TemplateValueCellView numberContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			numberContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
			numberContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			numberContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(numberContent);
			row3.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row3);
		// Row 4 is a plain horizontal divider between the summary rows above and the invoice and
		// refund row below.
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateHorizontalDividerCellView content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(content);
			row4.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row4);
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView invoiceContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			invoiceContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			invoiceContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			invoiceContent.setLineSpacing(2);
			invoiceContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(invoiceContent);
			row5.addCell(cell);
		}
		final N4TemplateTextCellView refundContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			refundContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			refundContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			refundContent.setLineSpacing(2);
			refundContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(refundContent);
			row5.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row5);
		// Fills the cells built above with the values of the given credit memo
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataInner, Object configurationInner, N4TemplateBoxType boxTypeInner, N4BasicTemplateStyleSetType styleInner) {
				// This works from the object passed to each update, not the one given when the
				// rows were built, so a reused placard shows the current memo.
				final SalesCreditMemoTemplateValue dataValue = (SalesCreditMemoTemplateValue)dataInner;
				{
					// Temporal value and status level are written on every update, so nothing set
					// for an earlier memo carries over to this one.
					customerContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					customerContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// Each whenSetOrNot call names a field that must be set and a field that must
					// not be. The four customer branches below cover both names, either name
					// alone, and neither name, so exactly one text is built.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerCompanyName", null)) {
						portionBuilder.appendValue(dataValue.getCustomerName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						portionBuilder.appendDeemphasis();
						portionBuilder.appendValue(dataValue.getCustomerCompanyName(), null);
						portionBuilder.endDeemphasis();
					}
					// Only the customer name is present, so it is shown without a separator.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerName", "customerCompanyName")) {
						portionBuilder.appendValue(dataValue.getCustomerName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerCompanyName", "customerName")) {
						portionBuilder.appendValue(dataValue.getCustomerCompanyName(), null);
					}
					// With no customer or company name, the memo number stands in as the heading,
					// so row 1 never comes out empty.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerCompanyName")) {
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "creditMemoNumber")));
					}
					// The last case has no name and no number, so a translated placeholder is
					// shown instead.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "creditMemoNumber")) {
						portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					customerContent.setContent(portionBuilder.getSpannableText());
				}
				{
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// The invoice amount gets its own value class with a PAST temporal value and
					// is de-emphasised. It sits in front of the paid amount, which has its own
					// class, so the two can be styled separately in the one cell.
					portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder.appendDeemphasis();
					portionBuilder.appendValue(dataValue.getInvoiceAmount(), null);
					portionBuilder.endDeemphasis();
					portionBuilder.endValueClass();
					portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					portionBuilder.appendValue(dataValue.getPaidAmount(), null);
					portionBuilder.endValueClass();
					amountsContent.setContent(portionBuilder.getSpannableText());
				}
				{
					lineItemsContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					lineItemsContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getLineItems(), null);
					lineItemsContent.setContent(portionBuilder.getSpannableText());
				}
				{
					dateContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					dateContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getCreditMemoDate(), null);
					dateContent.setContent(portionBuilder.getSpannableText());
				}
				{
					numberContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					numberContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// The number and the placeholder are exclusive, so this cell always shows one
					// of the two.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "creditMemoNumber", null)) {
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "creditMemoNumber")));
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "creditMemoNumber")) {
						portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					numberContent.setContent(portionBuilder.getSpannableText());
				}
				{
					invoiceContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					invoiceContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// The invoice part is only added when an invoice number exists, and its icon
					// goes with it.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "invoiceNumber", null)) {
						portionBuilder.appendIcon("Invoice", false);
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "invoiceNumber")));
					}
					// The dot goes between the invoice part and the staff member part only when
					// both are shown. This keeps a dot from leading or trailing when one part is
					// missing.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(dataValue, "staffMemberName", null)) {
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					// The staff member part carries its own icon and can appear without the
					// invoice part.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "staffMemberName", null)) {
						portionBuilder.appendIcon("UserAccount", false);
						portionBuilder.appendValue(dataValue.getStaffMemberName(), null);
					}
					invoiceContent.setContent(portionBuilder.getSpannableText());
				}
				{
					refundContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					refundContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getRefundInfo(), null);
					refundContent.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}

}

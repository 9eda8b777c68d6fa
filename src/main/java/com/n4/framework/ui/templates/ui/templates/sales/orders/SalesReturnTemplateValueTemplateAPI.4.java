package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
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

/**
 * Template for one sales return in a placard list: a draft with invoice address, laid out as five
 * rows. Each row pairs a left-aligned text cell with a right-aligned value cell, except the
 * divider row.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the row and cell views once and returns an updater that fills them. Only the updater
	 * reads the value's fields, so the same views can be refilled for another value without
	 * rebuilding the layout. The returned provider holds on to the content views, so they must
	 * stay reachable after this method returns.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_withInvoiceAddressVariant1(N4TemplateRowAPI template, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		final Context context = template.getViewContext();
		final SalesReturnTemplateValue castValue = (SalesReturnTemplateValue)value;

		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellContent26 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellContent26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent26.setLineSpacing(2);
				cellContent26.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView28.setContentView(cellContent26);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125.addCell(cellView28);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cellContent27 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView29.setContentView(cellContent27);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125.addCell(cellView29);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellContent28 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellContent28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent28.setLineSpacing(2);
				cellContent28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView30.setContentView(cellContent28);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126.addCell(cellView30);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cellContent29 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent29.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent29.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView31.setContentView(cellContent29);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126.addCell(cellView31);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellContent30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellContent30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent30.setLineSpacing(2);
				cellContent30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView32.setContentView(cellContent30);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127.addCell(cellView32);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cellContent31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cellContent31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView33.setContentView(cellContent31);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127.addCell(cellView33);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView34 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row has no content to fill. Its content view, cellContent32, is
				// never touched by the updater.
				N4TemplateHorizontalDividerCellView cellContent32 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cellContent32.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView34.setContentView(cellContent32);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128.addCell(cellView34);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView35 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Both cells of the last row use the CONTEXT class and are AUTO_SIZE. Only their
				// horizontal alignment differs, unlike the earlier rows, whose right cell is a
				// CONTENT_SIZE value cell.
				N4TemplateTextCellView cellContent33 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cellContent33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent33.setLineSpacing(2);
				cellContent33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView35.setContentView(cellContent33);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129.addCell(cellView35);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView36 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellContent34 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cellContent34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent34.setLineSpacing(2);
				cellContent34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView36.setContentView(cellContent34);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129.addCell(cellView36);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129);
		// The anonymous updater reaches the cell contents through the captured local variables,
		// which is why they are never reassigned. Any new cell that needs content must be declared
		// the same way.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				// Each update casts again, so the updater must only be handed
				// SalesReturnTemplateValue instances, or the cast throws ClassCastException. A
				// null value passes the cast but fails at the first getter call below, such as
				// getUnpaidAmount.
				final SalesReturnTemplateValue castValue = (SalesReturnTemplateValue) value;

					cellContent26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						// Each cell gets a fresh builder on every update, so text from a previous
						// value never carries over into the new content.
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castValue);
							// These five checks use the same three paths, customerName,
							// customerCompanyName and salesReturnNumber, in complementary
							// positions. Together they choose between name only, company only,
							// both names, the number, and the no-number text. Changing the
							// arguments of one branch shifts which case the others cover, so edit
							// them together.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerName","customerCompanyName")) {
								builder.appendValue(castValue.getCustomerName(), null);
							}
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerCompanyName","customerName")) {
								builder.appendValue(castValue.getCustomerCompanyName(), null);
							}
							// When both names apply, the company part goes between
							// appendDeemphasis and endDeemphasis. The dot separator is inside that
							// span too, so separator and company render together, apart from the
							// customer name.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerName",null) && N4TemplateBuilderBase.whenSetOrNot(castValue,"customerCompanyName",null)) {
								builder.appendValue(castValue.getCustomerName(), null);
								builder.appendDeemphasis();
								builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								builder.appendValue(castValue.getCustomerCompanyName(), null);
								builder.endDeemphasis();
							}
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnNumber","customerName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerCompanyName")) {
								// The translation is given its parameter under the key "number",
								// taken from the salesReturnNumber path. The placeholder in the
								// translated text must use that same name.
								builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castValue, "salesReturnNumber")));
							}
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"salesReturnNumber")) {
								// This key takes no parameters, so appendTranslate is used here
								// rather than appendTranslateWithParams.
								builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
							}
						cellContent26.setContent(builder.getSpannableText());

					cellContent27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(castValue);
							// The unpaid amount goes into the right-hand value cell of the first
							// row, beside the customer text.
							builder1.appendValue(castValue.getUnpaidAmount(), null);
						cellContent27.setContent(builder1.getSpannableText());

					cellContent28.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent28.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(castValue);
							builder2.appendValue(castValue.getInvoiceAddress(), null);
						cellContent28.setContent(builder2.getSpannableText());

					cellContent29.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent29.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(castValue);
							builder3.appendValue(castValue.getListOfReturnTypes(), null);
						cellContent29.setContent(builder3.getSpannableText());

					// For the cells of the third and fifth rows, the middle candidate passed to
					// chooseValue is null rather than NONE, unlike the cells of the first two
					// rows.
					cellContent30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(castValue);
							builder4.appendValue(castValue.getReturnLineItems(), null);
						cellContent30.setContent(builder4.getSpannableText());

					cellContent31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(castValue);
							// The right cell of the third row always shows the fixed draft label.
							// It does not depend on any field of the value.
							builder5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
						cellContent31.setContent(builder5.getSpannableText());

					cellContent33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(castValue);
							// The date and the staff name each come with their own icon before the
							// value. Either can appear alone.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnDate",null)) {
								builder6.appendIcon("SalesReturn", false);
								builder6.appendValue(castValue.getSalesReturnDate(), null);
							}
							// The dot is appended only when both the date and the staff name pass
							// their checks. It sits between the two blocks, so the line never
							// starts or ends with a lone separator. Moving this step before the
							// date block would put the dot first.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnDate",null) && N4TemplateBuilderBase.whenSetOrNot(castValue,"staffMemberName",null)) {
								builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							}
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"staffMemberName",null)) {
								builder6.appendIcon("UserAccount", false);
								builder6.appendValue(castValue.getStaffMemberName(), null);
							}
						cellContent33.setContent(builder6.getSpannableText());

					cellContent34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(castValue);
							// The last-saved info fills the right cell of the fifth row. It is
							// appended without conditions, unlike the left cell of the same row.
							builder7.appendValue(castValue.getLastSavedInfo(), null);
						cellContent34.setContent(builder7.getSpannableText());
			}
		};
	}

}

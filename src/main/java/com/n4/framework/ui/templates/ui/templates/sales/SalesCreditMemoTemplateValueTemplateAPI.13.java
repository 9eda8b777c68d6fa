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
 * Template API for the sales credit memo header placard. It lays out six rows once and hands back
 * a provider that refills only the content cells on each update.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Builds the rows and cells of the credit memo header and returns a provider that fills
	// their text and values from the credit memo data.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_noInvoiceAddressVariant1(
			N4TemplateRowAPI parent, final Object node,
			final Object context, final N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType style) {
		final Context androidContext = parent.getViewContext();
		final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue) node;

		// Row 1
		final N4TemplateRow r1;
		{
			r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r1c1p;
		{
			r1c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r1c1v;
		{
			r1c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.ADDITIONAL);
			r1c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r1c1v.setLineSpacing(2);
			r1c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r1c1p.setContentView(r1c1v);
		r1.addCell(r1c1p);
		// Cell 2
		final N4TemplateCellView r1c2p;
		{
			// CONTENT_SIZE keeps the memo number at its own width. The AUTO_SIZE merchant cell on
			// the left takes whatever space is left.
			r1c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.CONTENT_SIZE);
		}
		final N4TemplateTextCellView r1c2v;
		{
			r1c2v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.ADDITIONAL);
			r1c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r1c2v.setLineSpacing(2);
			r1c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r1c2p.setContentView(r1c2v);
		r1.addCell(r1c2p);
		// Rows appear in the order they are added to the parent. The provider below refers to
		// cells by this row order.
		parent.addRow(r1);
		// Row 2
		final N4TemplateRow r2;
		{
			r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r2c1p;
		{
			r2c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateHorizontalDividerCellView r2c1v;
		{
			// The divider has no content to update. It is built once and separates the merchant
			// line from the customer line.
			r2c1v = new N4TemplateHorizontalDividerCellView(
					androidContext,
					N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
					N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			r2c1v.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		}
		r2c1p.setContentView(r2c1v);
		r2.addCell(r2c1p);
		parent.addRow(r2);
		// Row 3
		final N4TemplateRow r3;
		{
			r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r3c1p;
		{
			r3c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r3c1v;
		{
			r3c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.PRIMARY);
			r3c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r3c1v.setLineSpacing(2);
			r3c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r3c1p.setContentView(r3c1v);
		r3.addCell(r3c1p);
		// Cell 2
		final N4TemplateCellView r3c2p;
		{
			r3c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.CONTENT_SIZE);
		}
		final N4TemplateFormattedTextCellView r3c2v;
		{
			r3c2v = new N4TemplateFormattedTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M);
			r3c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r3c2v.setLineSpacing(2);
			r3c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r3c2p.setContentView(r3c2v);
		r3.addCell(r3c2p);
		parent.addRow(r3);
		// Row 4
		final N4TemplateRow r4;
		{
			r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r4c1p;
		{
			r4c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		// Row 4 holds a single right-aligned cell that shows the credit memo date.
		final N4TemplateValueCellView r4c1v;
		{
			r4c1v = new N4TemplateValueCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateValueCellView.FormattingClass.SECONDARY);
			r4c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r4c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r4c1p.setContentView(r4c1v);
		r4.addCell(r4c1p);
		parent.addRow(r4);
		// Row 5
		final N4TemplateRow r5;
		{
			r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r5c1p;
		{
			r5c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateHorizontalDividerCellView r5c1v;
		{
			r5c1v = new N4TemplateHorizontalDividerCellView(
					androidContext,
					N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
					N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			r5c1v.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		}
		r5c1p.setContentView(r5c1v);
		r5.addCell(r5c1p);
		parent.addRow(r5);
		// Row 6
		final N4TemplateRow r6;
		{
			r6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r6c1p;
		{
			r6c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r6c1v;
		{
			r6c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.CONTEXT);
			r6c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r6c1v.setLineSpacing(2);
			r6c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r6c1p.setContentView(r6c1v);
		r6.addCell(r6c1p);
		// Cell 2
		final N4TemplateCellView r6c2p;
		{
			r6c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r6c2v;
		{
			r6c2v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.CONTEXT);
			r6c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r6c2v.setLineSpacing(2);
			r6c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r6c2p.setContentView(r6c2v);
		r6.addCell(r6c2p);
		parent.addRow(r6);
		// The provider captures the cell views built above. Updates change only their content,
		// temporal value and status, never the layout. Rows 2 and 5 are dividers and have no entry
		// here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object node,
					Object context, N4TemplateBoxType box,
					N4BasicTemplateStyleSetType style) {
				// The node is cast again on every update because each call may pass a different
				// credit memo than the one used to build the rows.
				final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue) node;
				// Row 1, cell 1
				r1c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r1c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						// Each cell uses a fresh portion builder so spans and separators from one
						// cell never carry into the next.
						pb = new N4TemplatePortionBuilder(data);
					}
					pb.appendValue(data.getMerchantName(), null);
					r1c1v.setContent(pb.getSpannableText());
				}
				// Row 1, cell 2
				r1c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r1c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// The same field appears in the second argument here and in the third argument
					// in the check below. One branch handles the number being set and the other
					// handles it being absent.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"creditMemoNumber",
							null)) {
						// The translation receives the memo number under the parameter key
						// "number".
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"creditMemoNumber")));
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							null,
							"creditMemoNumber")) {
						pb.appendTranslate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					r1c2v.setContent(pb.getSpannableText());
				}
				// Row 3, cell 1
				r3c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, TemporalValue.NONE,
						TemporalValue.NONE));
				r3c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, StatusLevel.NONE,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// These checks pick the text for the primary line. With both names set it
					// shows "name · company", with the company de-emphasised.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerName",
							null)
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									"customerCompanyName",
									null)) {
						pb.appendValue(data.getCustomerName(), null);
						// The dot goes between the two names only in the branch where both exist,
						// so it never leads or trails the line.
						pb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						pb.appendDeemphasis();
						pb.appendValue(data.getCustomerCompanyName(), null);
						pb.endDeemphasis();
					}
					// The field in the second argument is the one tested as set and the field in
					// the third as unset. This case therefore covers a name without a company.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerName",
							"customerCompanyName")) {
						pb.appendValue(data.getCustomerName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerCompanyName",
							"customerName")) {
						pb.appendValue(data.getCustomerCompanyName(), null);
					}
					// This branch applies only when neither customerName nor customerCompanyName
					// is set. The credit memo number then takes the name's place in the primary
					// row.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"creditMemoNumber",
							"customerName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"customerCompanyName")) {
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"creditMemoNumber")));
					}
					// This is the last fallback, used when no customer name, company name or memo
					// number is set. With these five checks, exactly one form of the line is
					// appended.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							null,
							"customerName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"customerCompanyName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"creditMemoNumber")) {
						pb.appendTranslate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					r3c1v.setContent(pb.getSpannableText());
				}
				// Row 3, cell 2
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// Both amounts share one formatted cell. The invoice amount is de-emphasised
					// and marked PAST, and the unpaid amount that follows is marked RED.
					pb.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue(
									null, StatusLevel.NONE,
									StatusLevel.NONE),
							N4TemplateBuilderBase.chooseValue(
									null, TemporalValue.PAST,
									TemporalValue.NONE));
					// De-emphasis is nested inside the value class. It must end before
					// endValueClass so the spans close in the order they opened.
					pb.appendDeemphasis();
					pb.appendValue(data.getInvoiceAmount(), null);
					pb.endDeemphasis();
					pb.endValueClass();
					// A second value class is opened because the unpaid amount needs a different
					// status level than the invoice amount before it.
					pb.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue(
									null, StatusLevel.RED,
									StatusLevel.NONE),
							N4TemplateBuilderBase.chooseValue(
									null, TemporalValue.NONE,
									TemporalValue.NONE));
					pb.appendValue(data.getUnpaidAmount(), null);
					pb.endValueClass();
					r3c2v.setContent(pb.getSpannableText());
				}
				// Row 4, cell 1
				r4c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, TemporalValue.NONE,
						TemporalValue.NONE));
				r4c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, StatusLevel.NONE,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					pb.appendValue(data.getCreditMemoDate(), null);
					r4c1v.setContent(pb.getSpannableText());
				}
				// Row 6, cell 1
				r6c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r6c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"invoiceNumber",
							null)) {
						// The icon goes in before the translated text so it stays attached to the
						// invoice number it labels.
						pb.appendIcon("Invoice", false);
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"invoiceNumber")));
					}
					// The dot separator is added only when both the invoice number and the staff
					// member name are present. A lone item is shown without a stray dot.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"invoiceNumber",
							null)
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									"staffMemberName",
									null)) {
						pb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"staffMemberName",
							null)) {
						pb.appendIcon("UserAccount", false);
						pb.appendValue(data.getStaffMemberName(), null);
					}
					r6c1v.setContent(pb.getSpannableText());
				}
				// Row 6, cell 2
				r6c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r6c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// The refund info is appended without a set check, unlike the fields in row 6
					// cell 1.
					pb.appendValue(data.getRefundInfo(), null);
					r6c2v.setContent(pb.getSpannableText());
				}
			}
		};
	}
}

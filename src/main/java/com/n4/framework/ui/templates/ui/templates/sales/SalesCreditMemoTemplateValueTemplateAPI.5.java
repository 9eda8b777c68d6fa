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

public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the five rows once and returns an updater that refills the same cell objects for each
	 * value passed to it. Every cell the updater writes is assigned exactly once here, so the
	 * anonymous class can capture it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object value, Object entity, N4TemplateBoxType boxSize, N4BasicTemplateStyleSetType styleset) {
		Context viewContext = rowAPI.getViewContext();
		SalesCreditMemoTemplateValue viewModel = (SalesCreditMemoTemplateValue)value;
		N4TemplateTextCellView headerLeftCell;
		N4TemplateFormattedTextCellView headerRightCell;
		N4TemplateValueCellView detailRightCell;
		N4TemplateValueCellView valueCell;
		N4TemplateTextCellView footerLeftCell;
		N4TemplateTextCellView footerRightCell;
		// The order of these addRow calls gives the row order: header, detail, value, divider,
		// footer.
		N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView headerLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		headerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		headerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		headerLeftCell.setLineSpacing(2);
		headerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		headerLeftView.setContentView(headerLeftCell);
		headerRow.addCell(headerLeftView);
		// The right header cell is CONTENT_SIZE, while the left one is AUTO_SIZE.
		N4TemplateCellView headerRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		headerRightCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
		headerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		headerRightCell.setLineSpacing(2);
		headerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		headerRightView.setContentView(headerRightCell);
		headerRow.addCell(headerRightView);
		rowAPI.addRow(headerRow);

		N4TemplateRow detailRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView detailLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView detailLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		detailLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		detailLeftCell.setLineSpacing(2);
		detailLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		detailLeftView.setContentView(detailLeftCell);
		detailRow.addCell(detailLeftView);
		N4TemplateCellView detailRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		detailRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		detailRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		detailRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		detailRightView.setContentView(detailRightCell);
		detailRow.addCell(detailRightView);
		rowAPI.addRow(detailRow);
		N4TemplateRow valueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView valueView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		valueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		valueView.setContentView(valueCell);
		valueRow.addCell(valueView);
		rowAPI.addRow(valueRow);
		// The divider sits between the value row and the footer row.
		N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerView.setContentView(dividerCell);
		dividerRow.addCell(dividerView);
		rowAPI.addRow(dividerRow);
		N4TemplateRow footerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView footerLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		footerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		footerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		footerLeftCell.setLineSpacing(2);
		footerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		footerLeftView.setContentView(footerLeftCell);
		footerRow.addCell(footerLeftView);
		N4TemplateCellView footerRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		footerRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		footerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		footerRightCell.setLineSpacing(2);
		footerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		footerRightView.setContentView(footerRightCell);
		footerRow.addCell(footerRightView);
		rowAPI.addRow(footerRow);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object entity, N4TemplateBoxType boxSize, N4BasicTemplateStyleSetType styleset) {
				// This cast throws ClassCastException if the value is any other type. The
				// updater's own parameters are used, not the ones given when the rows were built.
				SalesCreditMemoTemplateValue viewModel = (SalesCreditMemoTemplateValue)value;
				// Temporal value and status level are written on every update. The same cell
				// objects are reused across calls, so values from an earlier model would otherwise
				// stay.
				headerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				headerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made per update, so text from the previous model never
				// accumulates.
				N4TemplatePortionBuilder headerLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Read whenSetOrNot as (field that must be set, field that must be unset). The
				// five header branches are then mutually exclusive. Both names give "name ·
				// company", with the company de-emphasised. One name alone gives just that name.
				// With neither name, the credit memo number is shown if present, otherwise the
				// noCreditMemoNumber text. Adding a branch means keeping this exclusivity, or two
				// texts run together.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerCompanyName", null)){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerName(), null);
					headerLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					// De-emphasis must be closed by endDeemphasis before the builder's text is
					// taken.
					headerLeftCellBuilder.appendDeemphasis();
					headerLeftCellBuilder.appendValue(viewModel.getCustomerCompanyName(), null);
					headerLeftCellBuilder.endDeemphasis();
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerName", "customerCompanyName")){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerName(), null);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerCompanyName", "customerName")){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerCompanyName(), null);
				}

				// The number is shown here only when both names are absent. The value row below
				// shows it independently.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerCompanyName")){
					headerLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "creditMemoNumber")));
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "creditMemoNumber")){
					headerLeftCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				headerLeftCell.setContent(headerLeftCellBuilder.getSpannableText());
				N4TemplatePortionBuilder headerRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Invoice amount comes first, de-emphasised inside a PAST value class. Unpaid
				// amount follows in a RED value class. Each appendValueClass is paired with
				// endValueClass, and the de-emphasis is closed inside it, so the spans nest
				// properly.
				headerRightCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				headerRightCellBuilder.appendDeemphasis();
				headerRightCellBuilder.appendValue(viewModel.getInvoiceAmount(), null);
				headerRightCellBuilder.endDeemphasis();
				headerRightCellBuilder.endValueClass();
				headerRightCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				headerRightCellBuilder.appendValue(viewModel.getUnpaidAmount(), null);
				headerRightCellBuilder.endValueClass();
				headerRightCell.setContent(headerRightCellBuilder.getSpannableText());
				// A null second argument is passed here, unlike the header and right-hand cells,
				// which pass NONE.
				detailLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				detailLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder detailLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				detailLeftCellBuilder.appendValue(viewModel.getLineItems(), null);
				detailLeftCell.setContent(detailLeftCellBuilder.getSpannableText());
				detailRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				detailRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder detailRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				detailRightCellBuilder.appendValue(viewModel.getCreditMemoDate(), null);
				detailRightCell.setContent(detailRightCellBuilder.getSpannableText());
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Exactly one of these two branches runs, depending on creditMemoNumber, so the
				// value row is never left empty.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "creditMemoNumber", null)){
					valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "creditMemoNumber")));
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "creditMemoNumber")){
					valueCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				valueCell.setContent(valueCellBuilder.getSpannableText());
				footerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				footerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder footerLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Footer left shows the invoice part, then the staff part, each with its own icon.
				// Either part may be missing.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "invoiceNumber", null)) {
					footerLeftCellBuilder.appendIcon("Invoice", false);
					footerLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "invoiceNumber")));
				}

				// The dot is added only when both parts exist, so no dangling separator appears at
				// the start or end. It must stay between the two blocks.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(viewModel, "staffMemberName", null)) {
					footerLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "staffMemberName", null)) {
					footerLeftCellBuilder.appendIcon("UserAccount", false);
					footerLeftCellBuilder.appendValue(viewModel.getStaffMemberName(), null);
				}
				footerLeftCell.setContent(footerLeftCellBuilder.getSpannableText());
				footerRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				footerRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder footerRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Refund info is appended unconditionally, with no set/unset check.
				footerRightCellBuilder.appendValue(viewModel.getRefundInfo(), null);
				footerRightCell.setContent(footerRightCellBuilder.getSpannableText());
			}
		};
	}

}

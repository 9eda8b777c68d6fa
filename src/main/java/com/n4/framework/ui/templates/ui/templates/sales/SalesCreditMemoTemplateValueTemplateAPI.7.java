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

/**
 * Template API for the sales credit memo list placard, without the invoice address. It sets up the
 * cell layout once and returns a provider that rewrites every cell's content on each update.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the rows and cells of the sales credit memo template and returns the provider
   * that fills them with values on each update.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_noInvoiceAddressVariant1(final N4TemplateRowAPI api, Object data, final Object params, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) { Context ctx = api.getViewContext();
  // Throws ClassCastException if data is not a SalesCreditMemoTemplateValue. The update provider
  // casts again on every call.
  final SalesCreditMemoTemplateValue dataRef = (SalesCreditMemoTemplateValue) data;
  
  // Rows show in the order they are added to api: the primary label and value, then the additional
  // label and value, then the derived value, a divider, and the two context cells.
  N4TemplateRow _row = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView primaryLabelCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
  primaryLabelCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  primaryLabelCell.setLineSpacing(2);
  primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView.setContentView(primaryLabelCell);
  _row.addCell(_cellView);
  N4TemplateCellView _cellView_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
  final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
  primaryValueCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_1.setContentView(primaryValueCell);
  _row.addCell(_cellView_1);
  api.addRow(_row);
  N4TemplateRow _row_1 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView additionalLabelCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
  additionalLabelCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  additionalLabelCell.setLineSpacing(2);
  additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_2.setContentView(additionalLabelCell);
  _row_1.addCell(_cellView_2);
  N4TemplateCellView _cellView_3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
  final N4TemplateValueCellView additionalValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
  additionalValueCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_3.setContentView(additionalValueCell);
  _row_1.addCell(_cellView_3);
  api.addRow(_row_1);
  N4TemplateRow _row_2 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateValueCellView derivedCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
  derivedCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  derivedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_4.setContentView(derivedCell);
  _row_2.addCell(_cellView_4);
  api.addRow(_row_2);
  // This row holds only a horizontal divider. It sits between the derived value row and the
  // context row.
  N4TemplateRow _row_3 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  N4TemplateHorizontalDividerCellView _horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
  _horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
  _cellView_5.setContentView(_horizontalDividerCellView);
  _row_3.addCell(_cellView_5);
  api.addRow(_row_3);
  N4TemplateRow _row_4 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView contextLeftCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
  contextLeftCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  contextLeftCell.setLineSpacing(2);
  contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_6.setContentView(contextLeftCell);
  _row_4.addCell(_cellView_6);
  N4TemplateCellView _cellView_7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView contextRightCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
  contextRightCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  contextRightCell.setLineSpacing(2);
  contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_7.setContentView(contextRightCell);
  _row_4.addCell(_cellView_7);
  api.addRow(_row_4);
  // The anonymous provider captures the final cell views, so every update writes into the same
  // cells built above. No rows or cells are created per update.
  return new N4TemplateProvider.TemplateUpdateProvider() {
    @Override
    public void updateTemplate(Object data, Object params, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) { SalesCreditMemoTemplateValue valueRef = (SalesCreditMemoTemplateValue) data;
  // Temporal value and status level are set again on every update. This keeps values from an
  // earlier data object from carrying over to the next.
  primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  // A new builder is created per cell per update, so appended portions never pile up across
  // updates.
  N4TemplatePortionBuilder _uidlTemplateBuilder = new N4TemplatePortionBuilder(valueRef);
  // Read by argument position, whenSetOrNot takes a field that must be set and a field that must
  // be unset, and null means no check. These branches cover customerName and customerCompanyName
  // together, each alone, and then the credit memo number fallbacks. At most one branch appends
  // under that reading.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerCompanyName", null))) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerName(), null);
  // The dot and the deemphasis appear only when both names are present. The company name is the
  // deemphasised part.
  _uidlTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
  _uidlTemplateBuilder.appendDeemphasis();
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerCompanyName(), null);
  _uidlTemplateBuilder.endDeemphasis();
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerName", "customerCompanyName")) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerName(), null);
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerCompanyName", "customerName")) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerCompanyName(), null);
  }
  // Used only when neither customer field is set. The memo number then stands in as the primary
  // label.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerCompanyName"))) {
  // The "number" key must match the placeholder in the translated text. Renaming one side alone
  // breaks the substitution.
  _uidlTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "creditMemoNumber")));
  }
  // Used when none of the three fields is set, so the label is never left empty by this chain.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "creditMemoNumber"))) {
  _uidlTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
  }
  // setContent replaces the whole cell text, so a branch that appends nothing leaves the cell
  // blank for this update.
  primaryLabelCell.setContent(_uidlTemplateBuilder.getSpannableText());
  primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_1 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_1.appendValue(valueRef.getPaidAmount(), null);
  primaryValueCell.setContent(_uidlTemplateBuilder_1.getSpannableText());
  additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_2 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_2.appendValue(valueRef.getLineItems(), null);
  additionalLabelCell.setContent(_uidlTemplateBuilder_2.getSpannableText());
  additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_3 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_3.appendValue(valueRef.getCreditMemoDate(), null);
  additionalValueCell.setContent(_uidlTemplateBuilder_3.getSpannableText());
  derivedCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  derivedCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_4 = new N4TemplatePortionBuilder(valueRef);
  // The derived cell shows the memo number whether or not the customer fields are set. With no
  // customer name or company, the same text can also appear in the primary label.
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "creditMemoNumber", null)) {
  _uidlTemplateBuilder_4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "creditMemoNumber")));
  }
  // This is the complement of the branch above, so exactly one of the two appends.
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "creditMemoNumber")) {
  _uidlTemplateBuilder_4.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
  }
  derivedCell.setContent(_uidlTemplateBuilder_4.getSpannableText());
  contextLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  contextLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_5 = new N4TemplatePortionBuilder(valueRef);
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "invoiceNumber", null)) {
  _uidlTemplateBuilder_5.appendIcon("Invoice", false);
  _uidlTemplateBuilder_5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "invoiceNumber")));
  }
  // The dot goes between the invoice portion and the staff portion only when both are present.
  // With just one of them, no separator is added.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(valueRef, "staffMemberName", null))) {
  _uidlTemplateBuilder_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
  }
  // This must come after the separator check so the dot lands between invoice and staff, never
  // after the staff name.
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "staffMemberName", null)) {
  _uidlTemplateBuilder_5.appendIcon("UserAccount", false);
  _uidlTemplateBuilder_5.appendValue(valueRef.getStaffMemberName(), null);
  }
  contextLeftCell.setContent(_uidlTemplateBuilder_5.getSpannableText());
  contextRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  contextRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_6 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_6.appendValue(valueRef.getRefundInfo(), null);
  contextRightCell.setContent(_uidlTemplateBuilder_6.getSpannableText());
  }
  };
   }

}

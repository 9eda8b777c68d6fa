package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the row layout once and returns a provider that only fills in values. Views are held in
   * final locals so updateTemplate writes into the same instances on every call. Rows show in the
   * order they are added: supplier and amount, line items and delivery date, PO number, divider,
   * then the context row.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1(final N4TemplateRowAPI rowAPI, final Object model, final Object type, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType s) {

    // Creating templates
    Context context = rowAPI.getViewContext();

    // Reassigned for every cell. Each one gets its content view before addCell, so a cell is never
    // added empty.
    N4TemplateCellView baseCell;
    final N4TemplateRow firstRow;
    final N4TemplateRow secondRow;
    final N4TemplateRow thirdRow;
    final N4TemplateRow fourthRow;

    firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text11;
    text11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    text11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text11.setLineSpacing(2);
    text11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text11);
    firstRow.addCell(baseCell);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView text12;
    text12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    text12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    text12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text12);
    firstRow.addCell(baseCell);
    rowAPI.addRow(firstRow);
    secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text21;
    text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text21.setLineSpacing(2);
    text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text21);
    secondRow.addCell(baseCell);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView vcell22;
    vcell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    vcell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    vcell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(vcell22);
    secondRow.addCell(baseCell);
    rowAPI.addRow(secondRow);
    thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The third row holds one right-aligned value cell and no text cell beside it.
    final N4TemplateValueCellView vcell3;
    vcell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    vcell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    vcell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(vcell3);
    thirdRow.addCell(baseCell);
    rowAPI.addRow(thirdRow);

    // Create divider
    {
      N4TemplateRow row;
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Gives the divider its own row with CellSize.NONE and sets it apart from the details row
      // below it.
      final N4TemplateHorizontalDividerCellView horizontalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      horizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      baseCell.setContentView(horizontalDivider);
      row.addCell(baseCell);
      rowAPI.addRow(row);
    }

    fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text41;
    text41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    text41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text41.setLineSpacing(2);
    text41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text41);
    fourthRow.addCell(baseCell);
    // Both cells in this row use AUTO_SIZE, unlike the rows above, where the right-hand cell uses
    // CONTENT_SIZE.
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text42;
    text42 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    text42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    text42.setLineSpacing(2);
    text42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text42);
    fourthRow.addCell(baseCell);
    rowAPI.addRow(fourthRow);

    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, final Object type, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType s) {
        // The model must be a PurchaseOrderTemplateValue, or this cast throws ClassCastException.
        // The type, style and s arguments are not read here.
        PurchaseOrderTemplateValue templateModel = (PurchaseOrderTemplateValue) model;

        // Apply data model values to templates
        N4TemplatePortionBuilder builder;

        text11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder per cell keeps text from one cell out of the next.
        builder = new N4TemplatePortionBuilder(templateModel);
        // These four checks cover the set and unset combinations of supplierName and
        // supplierCompanyName. When both are set, the company name leads and the supplier name
        // follows after a dot.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierCompanyName", null)) {
          builder.appendValue(templateModel.getSupplierCompanyName(), null);
          // The de-emphasis opens before the separator and closes after the name, so the dot and
          // the supplier name are styled together. Each appendDeemphasis needs its endDeemphasis.
          builder.appendDeemphasis();
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendValue(templateModel.getSupplierName(), null);
          builder.endDeemphasis();
        }
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierName", "supplierCompanyName")) {
          builder.appendValue(templateModel.getSupplierName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierCompanyName", "supplierName")) {
          builder.appendValue(templateModel.getSupplierCompanyName(), null);
        }
        // With neither supplier field set, the title falls back to the PO number. That number is
        // also always shown in vcell3, so in this case it appears twice.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateModel, null, "supplierCompanyName")) {
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "poNumber")));
        }
        text11.setContent(builder.getSpannableText());

        text12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The amount goes into a value cell, not a text cell, so poAmount is passed as it is with
        // no translation.
        builder.appendValue(templateModel.getPoAmount(), null);
        text12.setContent(builder.getSpannableText());

        text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendValue(templateModel.getLineItems(), null);
        text21.setContent(builder.getSpannableText());

        vcell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        vcell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendValue(templateModel.getDeliveryDate(), null);
        vcell22.setContent(builder.getSpannableText());

        vcell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        vcell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "poNumber")));
        vcell3.setContent(builder.getSpannableText());

        text41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The RFQ part closes with its own dot separator, so it always sits directly before the
        // delivery address.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "referencedRFQNumber", null)) {
          builder.appendIcon("RequestForQuote", false);
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "referencedRFQNumber")));
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // The delivery address and its icon are appended whether or not the field is set. Only the
        // RFQ and purchaser parts depend on a condition.
        builder.appendIcon("DeliveryAddress", false);
        builder.appendValue(templateModel.getDeliveryAddress(), null);

        // The separator is put before the purchaser rather than after the address. When
        // purchaserName is unset, no trailing dot is left.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "purchaserName", null)) {
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("UserAccount", false);
          builder.appendValue(templateModel.getPurchaserName(), null);
        }
        text41.setContent(builder.getSpannableText());

        text42.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text42.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendValue(templateModel.getPoDate(), null);
        text42.setContent(builder.getSpannableText());
      }
    };
  }

}

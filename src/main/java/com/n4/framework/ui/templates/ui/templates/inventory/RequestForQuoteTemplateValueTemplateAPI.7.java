package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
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
 * Template API for the request-for-quote header. It lays out the header rows once and returns the
 * update step that fills them from a RequestForQuoteTemplateValue.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of the request-for-quote header template and returns
     * a provider that fills those cells from a request-for-quote value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object dataObject, Object entitiesObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType nodeStyleSet) {
        final Context context = rowAPI.getViewContext();
        // The cast runs before any row is added, so a data object of the wrong type fails with
        // ClassCastException before anything is added to rowAPI.
        final RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) dataObject;

        // Rows are added top to bottom in the order the update comments number them. Row 1 holds
        // merchant and RFQ number, row 2 a divider, row 3 supplier and status, row 4 address and
        // expiration date, row 5 line items, row 6 a divider, and row 7 staff person and RFQ date.
        // Divider rows carry no content and so have no update block.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView101.setLineSpacing(2);
        textView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView101);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textView102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView102.setLineSpacing(2);
        textView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView102);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView horizontalDivider11 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDivider11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(horizontalDivider11);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textView301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView301.setLineSpacing(2);
        textView301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView301);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueView302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(valueView302);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textView401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView401.setLineSpacing(2);
        textView401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView401);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueView402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueView402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueView402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(valueView402);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView501.setLineSpacing(2);
        textView501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView501);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView horizontalDivider21 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDivider21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(horizontalDivider21);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView701.setLineSpacing(2);
        textView701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView701);
        row.addCell(cell);
        // Unlike the other two-cell rows, both cells in this row are AUTO_SIZE, and the right one
        // is right-aligned.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView702.setLineSpacing(2);
        textView702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView702);
        row.addCell(cell);
        rowAPI.addRow(row);

        // The provider keeps the view instances created above and writes into them on every call,
        // so it fills only the rows this call added. Each call resets all nine content cells, and
        // dataObject_ replaces the object the rows were built with.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject_, Object entitiesObject_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType nodeStyleSet_) {
                // A null dataObject_ passes this cast but fails with NullPointerException no later
                // than the first getter call.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) dataObject_;

                // ---- Cell 1x1 . Text:ADDITIONAL ---
                textView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // A fresh portion builder per cell keeps portions appended for one cell out of the
                // next. The same pattern repeats for every cell below.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getMerchantName(), null);
                textView101.setContent(portionBuilder.getSpannableText());

                // ---- Cell 1x2 . Text:ADDITIONAL ---
                textView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // The "number" key must match the placeholder in the translated string for this
                // key. "rfqNumber" is resolved by path at runtime, so renaming that property on
                // RequestForQuoteTemplateValue is not caught by the compiler. The same holds for
                // the supplier paths in cell 3x1.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                         PathSelector.select(value, "rfqNumber")));
                textView102.setContent(portionBuilder.getSpannableText());

                // ---- Cell 3x1 . Text:PRIMARY ---
                textView301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // whenSetOrNot(value, a, b) is used here as "path a is set and path b is not",
                // with a null path left unchecked. The four conditions cover both supplier fields
                // set, name only, company only, and neither. They exclude each other, so exactly
                // one branch writes this cell. A branch that overlaps them would append a second
                // supplier text.
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName",  null) && 
                        N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName",  null)){
                    portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                    // The deemphasis opened here covers both the dot separator and the supplier
                    // name. With company C and name N, the cell reads C, then a dimmed separator
                    // and N. Each appendDeemphasis needs its endDeemphasis before getSpannableText
                    // is read.
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(value.getSupplierName(), null);
                    portionBuilder.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName",  "supplierCompanyName")){
                    portionBuilder.appendValue(value.getSupplierName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName",  "supplierName")){
                    portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, null,  "supplierName") && 
                        N4TemplateBuilderBase.whenSetOrNot(value, null,  "supplierCompanyName")){
                    // With neither supplier field set, this line falls back to the same translated
                    // request-for-quote number that cell 1x2 shows, so the primary line still gets
                    // text.
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                    PathSelector.select(value, "rfqNumber")));
                }
                textView301.setContent(portionBuilder.getSpannableText());

                // ---- Cell 3x2 ValueCell:PRIMARY ---
                valueView302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueView302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getStatus(), null);
                valueView302.setContent(portionBuilder.getSpannableText());

                // ---- Cell 4x1 . Text:SECONDARY ---
                textView401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getSupplierAddress(), null);
                textView401.setContent(portionBuilder.getSpannableText());

                // ---- Cell 4x2 ValueCell:SECONDARY ---
                valueView402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueView402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getExpirationDate(), null);
                valueView402.setContent(portionBuilder.getSpannableText());

                // ---- Cell 5x1 . Text:ADDITIONAL ---
                textView501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getLineItems(), null);
                textView501.setContent(portionBuilder.getSpannableText());

                // ---- Cell 7x1 . Text:CONTEXT ---
                textView701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // The icon is appended before the staff person's name, so it leads the cell text.
                portionBuilder.appendIcon("UserAccount", false);
                portionBuilder.appendValue(value.getStaffPersonName(), null);
                textView701.setContent(portionBuilder.getSpannableText());

                // ---- Cell 7x2 . Text:CONTEXT ---
                textView702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(value.getRfqDate(), null);
                textView702.setContent(portionBuilder.getSpannableText());

            }
        };
    }

}

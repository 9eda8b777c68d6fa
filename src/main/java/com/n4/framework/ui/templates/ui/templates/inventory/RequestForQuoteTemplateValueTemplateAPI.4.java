package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Builds the request-for-quote draft placard layout and its data binding.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of the request-for-quote draft placard (no supplier address)
     * and returns the provider that fills them with data.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_noSupplierAddressVariant1(N4TemplateRowAPI attachToRow, Object uncastedTemplateValue, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = attachToRow.getViewContext();
        final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) uncastedTemplateValue;
        // These cell references sit outside the row blocks so the update lambda below can capture
        // them. Each is assigned exactly once, which keeps them effectively final as a lambda
        // capture requires.
        N4TemplateTextCellView textCell_00;
        N4TemplateValueCellView valueCell_01;
        N4TemplateTextCellView textCell_10;
        N4TemplateValueCellView valueCell_11;
        N4TemplateTextCellView textCell_30;
        N4TemplateTextCellView textCell_31;
        // Row at index 0
        {
            // Rows are attached in the order of their addRow calls. Moving a block moves that row
            // on the placard.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 0,0
            N4TemplateCellView cellView_00;
            {
                cellView_00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    textCell_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_00.setLineSpacing(2);
                    textCell_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_00.setContentView(textCell_00);
                }
                row.addCell(cellView_00);
            }

            // Cell at index 0,1
            N4TemplateCellView cellView_01;
            {
                // The right-hand cell of row 0 is content-sized while the left one is auto-sized.
                // Swapping these types changes how the row's width is shared.
                cellView_01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    valueCell_01 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    valueCell_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    valueCell_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_01.setContentView(valueCell_01);
                }
                row.addCell(cellView_01);
            }

            attachToRow.addRow(row);
        }
        // Row at index 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 1,0
            N4TemplateCellView cellView_10;
            {
                cellView_10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    textCell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_10.setLineSpacing(2);
                    textCell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_10.setContentView(textCell_10);
                }
                row.addCell(cellView_10);
            }

            // Cell at index 1,1
            N4TemplateCellView cellView_11;
            {
                cellView_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // The expiration date uses the secondary value formatting, while the draft
                    // label above it uses primary.
                    valueCell_11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    valueCell_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    valueCell_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_11.setContentView(valueCell_11);
                }
                row.addCell(cellView_11);
            }

            attachToRow.addRow(row);
        }
        // Row at index 2
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 2,0
            N4TemplateCellView cellView_20;
            {
                // Row 2 holds only a horizontal divider between the line-item row and the staff
                // row.
                cellView_20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView_20.setContentView(cell);
                }
                row.addCell(cellView_20);
            }

            attachToRow.addRow(row);
        }
        // Row at index 3
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 3,0
            N4TemplateCellView cellView_30;
            {
                cellView_30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    textCell_30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_30.setLineSpacing(2);
                    textCell_30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_30.setContentView(textCell_30);
                }
                row.addCell(cellView_30);
            }

            // Cell at index 3,1
            N4TemplateCellView cellView_31;
            {
                // Both cells in row 3 use context formatting. They differ only in alignment: staff
                // name on the left, save state on the right.
                cellView_31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    textCell_31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    textCell_31.setLineSpacing(2);
                    textCell_31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_31.setContentView(textCell_31);
                }
                row.addCell(cellView_31);
            }

            attachToRow.addRow(row);
        }

        // The cells are built once, and this provider can run many times against them. Every call
        // creates new portion builders and replaces each cell's content, so nothing from an
        // earlier value stays in a cell.
        N4TemplateProvider.TemplateUpdateProvider updateTemplateLambda = (templateValue1, extraData1, boxType1, styleSetType1) -> {
            // The cast uses the value handed to the provider, not the one the layout was built
            // with. Passing any other type throws ClassCastException here.
            RequestForQuoteTemplateValue updatedValue = (RequestForQuoteTemplateValue) templateValue1;
            textCell_00.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_00.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(updatedValue);
            // Both supplier name and company name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierCompanyName", null)) {
                builder.appendValue(updatedValue.getSupplierCompanyName(), null);
                // The dot separator falls inside the deemphasis span, so it is styled like the
                // supplier name after it. The company name before it is not deemphasised.
                builder.appendDeemphasis();
                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(updatedValue.getSupplierName(), null);
                builder.endDeemphasis();
            }
            // Only supplier name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierName", "supplierCompanyName")) {
                builder.appendValue(updatedValue.getSupplierName(), null);
            }
            // Only company name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierCompanyName", "supplierName")) {
                builder.appendValue(updatedValue.getSupplierCompanyName(), null);
            }
            // Neither set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "supplierCompanyName")) {
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
            }
            textCell_00.setContent(builder.getSpannableText());
            valueCell_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valueCell_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Each cell gets its own builder so portions from one cell never carry into the next.
            N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(updatedValue);
            // This cell always shows the draft label, whatever the supplier fields hold. When
            // neither name is set, row 0 shows the label in both cells.
            builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
            valueCell_01.setContent(builder2.getSpannableText());
            textCell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            // The builder numbering skips 3. Only the variable name is affected, not the output.
            N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(updatedValue);
            builder4.appendValue(updatedValue.getLineItems(), null);
            textCell_10.setContent(builder4.getSpannableText());
            valueCell_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valueCell_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(updatedValue);
            builder5.appendValue(updatedValue.getExpirationDate(), null);
            valueCell_11.setContent(builder5.getSpannableText());
            textCell_30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(updatedValue);
            // The icon is appended before the name, so it comes first in the cell.
            builder6.appendIcon("UserAccount", false);
            builder6.appendValue(updatedValue.getStaffPersonName(), null);
            textCell_30.setContent(builder6.getSpannableText());
            textCell_31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(updatedValue);
            // Last saved date set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "rfqLastSavedDate", null)) {
                builder7.appendValue(updatedValue.getRfqLastSavedDate(), null);
            }
            // Last saved date not set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "rfqLastSavedDate")) {
                builder7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
            }
            textCell_31.setContent(builder7.getSpannableText());
        };
        // The cells stay empty until the caller runs the returned provider with a value.
        return updateTemplateLambda;
    }

}

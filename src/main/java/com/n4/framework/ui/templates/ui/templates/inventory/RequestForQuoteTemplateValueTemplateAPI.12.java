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

public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase {
    
    /**
     * Creates the row layout for the request-for-quote header and returns an updater
     * that fills each cell's content from the bound value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object model, Object modelId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = n4TemplateRowAPI.getViewContext();

        // The model must be a RequestForQuoteTemplateValue; any other type fails this cast with a
        // ClassCastException before any row is added.
        RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue) model;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell00.setLineSpacing(2);
        cell00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell0.setContentView(cell00);
        row0.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateTextCellView cell10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell10.setLineSpacing(2);
        cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1.setContentView(cell10);
        row0.addCell(cell1);

        // The anonymous updater reads these cells later. Locals captured by an inner class must be
        // final or effectively final.
        final N4TemplateTextCellView textCellView = cell00;
        final N4TemplateTextCellView textCellView1 = cell10;

        // Rows appear in the order they are added: header, divider, supplier and status, line
        // items and expiration, divider, staff and date.
        n4TemplateRowAPI.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Rows 1 and 4 hold only a divider cell and get no content in the updater.
        N4TemplateHorizontalDividerCellView cell1_00 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell1_00.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell1_0.setContentView(cell1_00);
        row1.addCell(cell1_0);

        n4TemplateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell20.setLineSpacing(2);
        cell20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2.setContentView(cell20);
        row2.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Status and expiration date use value cells with their own FormattingClass enum, not text
        // cells, and take no line spacing.
        N4TemplateValueCellView cell30 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3.setContentView(cell30);
        row2.addCell(cell3);

        final N4TemplateTextCellView textCellView2 = cell20;
        final N4TemplateValueCellView valueCellView = cell30;

        n4TemplateRowAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell3_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3_00.setLineSpacing(2);
        cell3_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3_0.setContentView(cell3_00);
        row3.addCell(cell3_0);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell3_10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell3_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell3_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3_1.setContentView(cell3_10);
        row3.addCell(cell3_1);

        final N4TemplateTextCellView textCellView3 = cell3_00;
        final N4TemplateValueCellView valueCellView1 = cell3_10;

        n4TemplateRowAPI.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell4_00 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell4_00.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell4_0.setContentView(cell4_00);
        row4.addCell(cell4_0);

        n4TemplateRowAPI.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell5_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell5_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5_00.setLineSpacing(2);
        cell5_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell5_0.setContentView(cell5_00);
        row5.addCell(cell5_0);

        // Unlike the other two-cell rows, both cells here are AUTO_SIZE, so the right-aligned date
        // cell is not sized to its content.
        N4TemplateCellView cell5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell5_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell5_10.setLineSpacing(2);
        cell5_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell5_1.setContentView(cell5_10);
        row5.addCell(cell5_1);

        final N4TemplateTextCellView textCellView4 = cell5_00;
        final N4TemplateTextCellView textCellView5 = cell5_10;

        n4TemplateRowAPI.addRow(row5);

        // The updater's parameters shadow the builder's own, so each call fills the same cells
        // from the model it is given, not from the one used to build the rows. Layout is built
        // once per row set and content is refilled per update.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modelId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // The same type rule applies on every update: a model of another type throws here.
                RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue) model;

                // Temporal value and status level are written on every update, so a refilled cell
                // never keeps the values from an earlier model.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_6 = new N4TemplatePortionBuilder(data);
                nv_6.appendValue(data.getMerchantName(), null);
                textCellView.setContent(nv_6.getSpannableText());

                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder pb_6 = new N4TemplatePortionBuilder(data);
                // The map key "number" has to match the placeholder in the translated string for
                // this key, or the number is not substituted. The number is read through the
                // "rfqNumber" path, not a getter.
                pb_6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "rfqNumber")));
                textCellView1.setContent(pb_6.getSpannableText());

                // This cell and the two value cells pass NONE as the second argument to
                // chooseValue, while the other text cells pass null there.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_7 = new N4TemplatePortionBuilder(data);
                // The four supplier branches all append to one builder. The first passes both
                // paths in the first argument position, the last passes both in the second, and
                // the middle two pass one in each. If more than one condition held, their text
                // would run together with no separator between them.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null))) {
                    nv_7.appendValue(data.getSupplierCompanyName(), null);
                    // Deemphasis starts after the company name and ends after the supplier name,
                    // so the dot separator and the name are styled together and the company name
                    // keeps the normal style.
                    nv_7.appendDeemphasis();
                    nv_7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    nv_7.appendValue(data.getSupplierName(), null);
                    nv_7.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
                    nv_7.appendValue(data.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
                    nv_7.appendValue(data.getSupplierCompanyName(), null);
                }
                // With neither supplier field matched, the primary line shows the same translated
                // request number as the right cell of the first row.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName"))) {
                    nv_7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "rfqNumber")));
                }
                textCellView2.setContent(nv_7.getSpannableText());

                valueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_8 = new N4TemplatePortionBuilder(data);
                nv_8.appendValue(data.getStatus(), null);
                valueCellView.setContent(nv_8.getSpannableText());

                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_9 = new N4TemplatePortionBuilder(data);
                nv_9.appendValue(data.getLineItems(), null);
                textCellView3.setContent(nv_9.getSpannableText());

                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(data);
                pb.appendValue(data.getExpirationDate(), null);
                valueCellView1.setContent(pb.getSpannableText());

                textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_10 = new N4TemplatePortionBuilder(data);
                // The icon and the staff name go into one builder, so the icon always comes before
                // the name in the same cell.
                nv_10.appendIcon("UserAccount", false);
                nv_10.appendValue(data.getStaffPersonName(), null);
                textCellView4.setContent(nv_10.getSpannableText());

                textCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_11 = new N4TemplatePortionBuilder(data);
                nv_11.appendValue(data.getRfqDate(), null);
                textCellView5.setContent(nv_11.getSpannableText());

            }
        };
        return templateUpdateProvider;
    }

}

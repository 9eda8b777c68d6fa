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
     * Builds the placard list layout for a RequestForQuoteTemplateValue and returns the updater
     * that fills it with data. Views are created once here; each call of updateTemplate only
     * replaces cell content, so the same views can be rebound to another value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object primaryValue, Object valueFromComposition, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = templateRowAPI.getViewContext();
        // Casting here throws ClassCastException if the row is given any other value type. This
        // value is not used below; the updater casts its own argument again.
        RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) primaryValue;
        // Row one pairs a left AUTO_SIZE text cell with a right CONTENT_SIZE value cell that shows
        // the status.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell1);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2   = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell2);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell3);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4   = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell4);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        // Row three holds only a horizontal divider cell between the summary rows and the staff
        // and date row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cellDivider1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDivider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cellDivider1);

        row.addCell(cellView);


        templateRowAPI.addRow(row);

        // Row four has two AUTO_SIZE context cells, staff person on the left and request date on
        // the right.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell5   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell5);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell6   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell6.setLineSpacing(2);
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell6);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        // The cells are final so this anonymous updater can capture them. It must set content on
        // every cell on each call, because nothing here clears content left from a previous value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object primaryValue, Object valueFromComposition, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // This shadows the outer value on purpose. Each update reads the value it is
                // given, not the one the layout was built with.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) primaryValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(value);
                // The four conditions pass supplierName and supplierCompanyName as the paths that
                // must be set or must be unset. Read that way they cover both set, only the name,
                // only the company, and neither, so exactly one branch adds text. Changing one
                // condition can make two branches append, or none.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    cell1Builder.appendValue(value.getSupplierCompanyName(), null);
                    // Deemphasis starts before the separator, so the dot and the supplier name are
                    // both deemphasised and the company name stays in normal style.
                    cell1Builder.appendDeemphasis();
                    cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    cell1Builder.appendValue(value.getSupplierName(), null);
                    cell1Builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    cell1Builder.appendValue(value.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    cell1Builder.appendValue(value.getSupplierCompanyName(), null);
                }
                // Only when neither supplier field is set does the cell fall back to a translated
                // label. Its "number" parameter is read by path from rfqNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    cell1Builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                }
                // getSpannableText is called only after every append, so the deemphasis span
                // closed by endDeemphasis is part of the content that is set.
                cell1.setContent(cell1Builder.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(value);
                cell2Builder.appendValue(value.getStatus(), null);

                cell2.setContent(cell2Builder.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(value);
                cell3Builder.appendValue(value.getLineItems(), null);

                cell3.setContent(cell3Builder.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell4Builder = new N4TemplatePortionBuilder(value);
                cell4Builder.appendValue(value.getExpirationDate(), null);

                cell4.setContent(cell4Builder.getSpannableText());
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell5Builder = new N4TemplatePortionBuilder(value);
                // The icon is appended before the name, so it always comes first in the cell, even
                // when the staff person name is empty.
                cell5Builder.appendIcon("UserAccount", false);
                cell5Builder.appendValue(value.getStaffPersonName(), null);

                cell5.setContent(cell5Builder.getSpannableText());
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(value);
                cell6Builder.appendValue(value.getRfqDate(), null);

                cell6.setContent(cell6Builder.getSpannableText());

            }
        };
    }
}

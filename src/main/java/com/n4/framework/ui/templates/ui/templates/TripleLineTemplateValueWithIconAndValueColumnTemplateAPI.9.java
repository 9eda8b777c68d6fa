package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the output-label layout as three rows. The icon sits in the first column and spans
     * all three rows. Each row has a text cell that sizes automatically. Rows one and two also
     * have a value cell that sizes to its content, and row three holds only the context text. The
     * returned provider fills the content.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI template, Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
        Context context = template.getViewContext();
        // The item must be a TripleLineTemplateValueWithIconAndValueColumn; any other object makes
        // this cast throw ClassCastException.
        TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateIconCellView icon1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        icon1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(icon1);
        // The row span must match the number of rows added below, and each row after the first
        // must start with a null cell. Changing one without the other shifts the text columns.
        cell1.setRowSpan(3);
        row1.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text21.setLineSpacing(2);
        // The text and value cells in each row share TEXT_BASELINE alignment so their lines sit on
        // a common baseline. Changing it on only one cell misaligns the row.
        text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(text21);

        row1.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        value31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow with its content up to size L.
        value31.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(value31);

        row1.addCell(cell3);

        template.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null cell keeps the first column free for the icon spanning down from row one.
        // Without it the secondary text would move into the icon column.
        row2.addCell(null);

        N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text22.setLineSpacing(2);
        text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_1.setContentView(text22);

        row2.addCell(cell2_1);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value34 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        value34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value34.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3_1.setContentView(value34);

        row2.addCell(cell3_1);

        template.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two. This row has no value cell, so the context text is its
        // only content.
        row3.addCell(null);

        N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text23.setLineSpacing(2);
        text23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_2.setContentView(text23);

        row3.addCell(cell2_2);

        template.addRow(row3);

        // The rows and views are built once, above. The provider captures those views and only
        // rewrites their content on each update, so updates must not add rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
                // The item is cast again from the update argument rather than reusing the one the
                // layout was built with, so each update shows the item passed in. A different
                // class throws ClassCastException here.
                TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;
                icon1.setIcon(type.getIconIdentifier());
                icon1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, and its spannable result replaces the
                // cell content.
                N4TemplatePortionBuilder text21Builder = new N4TemplatePortionBuilder(type);
                text21Builder.appendValue(type.getPrimaryInfo(), null);
                text21.setContent(text21Builder.getSpannableText());
                value31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value31Builder = new N4TemplatePortionBuilder(type);
                value31Builder.appendValue(type.getPrimaryValue(), null);
                value31.setContent(value31Builder.getSpannableText());
                text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text22Builder = new N4TemplatePortionBuilder(type);
                text22Builder.appendValue(type.getSecondaryInfo(), null);
                text22.setContent(text22Builder.getSpannableText());
                value34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value34Builder = new N4TemplatePortionBuilder(type);
                value34Builder.appendValue(type.getSecondaryValue(), null);
                value34.setContent(value34Builder.getSpannableText());
                // For the context line the middle argument to chooseValue is null, where the other
                // cells pass NONE. Keep this in mind when copying the pattern between cells.
                text23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder text23Builder = new N4TemplatePortionBuilder(type);
                text23Builder.appendValue(type.getContext(), null);
                text23.setContent(text23Builder.getSpannableText());
            }
        };
    }

    /**
     * Button variant of the same template. It has only two rows with S spacing, so the icon spans
     * two rows and there is no context line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI template, Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
        Context context = template.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateIconCellView icon1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        icon1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(icon1);
        // Only two rows follow, so the span is 2. Adding a third row would need span 3 and another
        // null first cell.
        cell1.setRowSpan(2);
        row1.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text21.setLineSpacing(2);
        text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(text21);

        row1.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        value31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value31.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(value31);

        row1.addCell(cell3);

        template.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // This null cell leaves the first column to the icon spanning down from row one.
        row2.addCell(null);

        N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text22.setLineSpacing(2);
        text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_1.setContentView(text22);

        row2.addCell(cell2_1);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value33 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        value33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value33.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3_1.setContentView(value33);

        row2.addCell(cell3_1);

        template.addRow(row2);

        // The update sets the same four content cells as the label variant but never reads
        // getContext, because this layout has no third row.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
                // The item is cast again per update, so each call shows the item passed in rather
                // than the one the layout was built with.
                TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;
                icon1.setIcon(type.getIconIdentifier());
                icon1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text21Builder = new N4TemplatePortionBuilder(type);
                text21Builder.appendValue(type.getPrimaryInfo(), null);
                text21.setContent(text21Builder.getSpannableText());
                value31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value31Builder = new N4TemplatePortionBuilder(type);
                value31Builder.appendValue(type.getPrimaryValue(), null);
                value31.setContent(value31Builder.getSpannableText());
                text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text22Builder = new N4TemplatePortionBuilder(type);
                text22Builder.appendValue(type.getSecondaryInfo(), null);
                text22.setContent(text22Builder.getSpannableText());
                value33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value33Builder = new N4TemplatePortionBuilder(type);
                value33Builder.appendValue(type.getSecondaryValue(), null);
                value33.setContent(value33Builder.getSpannableText());
            }
        };
    }

}

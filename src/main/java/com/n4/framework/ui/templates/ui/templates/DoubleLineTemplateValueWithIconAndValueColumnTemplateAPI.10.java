package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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

/**
 * Builds the cell layout for DoubleLineTemplateValueWithIconAndValueColumn in three output
 * variants, and returns an update provider that fills the cells. Each builder adds its rows to
 * parent once; content is written later, on every updateTemplate call.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * Anchor variant with two rows in three columns: the icon spanning both rows, then the primary
     * and secondary info, then the primary and secondary value. template must be a
     * DoubleLineTemplateValueWithIconAndValueColumn, or the cast throws ClassCastException. The
     * remaining parameters are not read while the layout is built.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = parent.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        N4TemplateRow n4TemplateRow0;
        // These are final so the anonymous provider below can capture the cell views and update
        // them after the layout is built.
        final N4TemplateIconCellView cell1_1;
        final N4TemplateTextCellView cell2_2;
        final N4TemplateValueCellView cell4_3;
        {
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The icon passed here is the literal string "null", not a null reference. The icon
            // that is shown is set from getIconIdentifier in updateTemplate.
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The icon cell covers this row and the next, so it stays centered across both text
            // lines. Row 1 must therefore keep an empty slot in this column.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            // The AUTO_SIZE info column sits beside a CONTENT_SIZE value column that
            // setMaxCellSize caps at CellSize.L, so the value column cannot grow past L.
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            // Both the info cell and the value cell use TEXT_BASELINE, so the two texts in this
            // row share one baseline.
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
            N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell4_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView3.setContentView(cell4_3);
            n4TemplateRow0.addCell(n4TemplateCellView3);
        }
        // Row 0 must be added before row 1, because the icon cell's row span reaches into the row
        // that is added next.
        parent.addRow(n4TemplateRow0);

        N4TemplateRow n4TemplateRow1;
        final N4TemplateTextCellView cell2_5;
        final N4TemplateValueCellView cell4_6;
        {
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This null is a placeholder for the column taken by the spanning icon cell. Removing
            // it shifts the secondary info and value one column left, under the icon.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_5.setLineSpacing(2);
            cell2_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_5);
            n4TemplateRow1.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell4_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell4_6);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        }
        parent.addRow(n4TemplateRow1);

        // The returned provider adds no rows. Each call only rewrites the content of the five
        // captured cells, so it can run repeatedly on the same layout, as long as template has the
        // same type.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                // The icon identifier is read from the template on every update, not only once.
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                // chooseValue receives null and NONE twice, here and in every call below. No
                // status or temporal source is bound in this template, so every candidate passed
                // is NONE or null.
                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder on every update, so no text from a
                // previous call or from another cell is carried into this content.
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell4_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder3.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryValue(), null);
                cell4_3.setContent(n4TemplatePortionBuilder3.getSpannableText());

                cell2_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder6.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_5.setContent(n4TemplatePortionBuilder6.getSpannableText());

                cell4_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder8 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder8.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryValue(), null);
                cell4_6.setContent(n4TemplatePortionBuilder8.getSpannableText());
            }
        };
    }

    /**
     * List variant. Its layout and update match the anchor variant cell for cell, so a change to
     * one needs the same change in the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = parent.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        N4TemplateRow n4TemplateRow0;
        final N4TemplateIconCellView cell1_1;
        final N4TemplateTextCellView cell2_2;
        final N4TemplateValueCellView cell4_3;
        {
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The row span of 2 makes the icon cover both rows; row 1 keeps a null slot for it.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
            N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell4_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView3.setContentView(cell4_3);
            n4TemplateRow0.addCell(n4TemplateCellView3);
        }
        parent.addRow(n4TemplateRow0);

        N4TemplateRow n4TemplateRow1;
        final N4TemplateTextCellView cell2_5;
        final N4TemplateValueCellView cell4_6;
        {
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Placeholder for the icon column spanned from row 0. Without it the secondary cells
            // move one column left.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_5.setLineSpacing(2);
            cell2_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_5);
            n4TemplateRow1.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell4_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell4_6);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        }
        parent.addRow(n4TemplateRow1);

        // The provider only rewrites content of the five captured cells and adds no rows, so
        // repeated calls are fine for templates of the same type.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell4_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder3.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryValue(), null);
                cell4_3.setContent(n4TemplatePortionBuilder3.getSpannableText());

                cell2_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder6.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_5.setContent(n4TemplatePortionBuilder6.getSpannableText());

                cell4_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder8 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder8.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryValue(), null);
                cell4_6.setContent(n4TemplatePortionBuilder8.getSpannableText());
            }
        };
    }

    /**
     * Multi-column list variant. It has the same icon and two info lines but no value column, so
     * getPrimaryValue and getSecondaryValue are never read here. Each row has two columns.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = parent.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        N4TemplateRow n4TemplateRow0;
        final N4TemplateIconCellView cell1_1;
        final N4TemplateTextCellView cell2_2;
        {
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The icon spans both rows; row 1 reserves its column with a null cell.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
        }
        parent.addRow(n4TemplateRow0);

        N4TemplateRow n4TemplateRow1;
        final N4TemplateTextCellView cell2_3;
        {
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Placeholder for the icon column. Removing it puts the secondary info under the icon.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_3.setLineSpacing(2);
            cell2_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_3);
            n4TemplateRow1.addCell(n4TemplateCellView1);
        }
        parent.addRow(n4TemplateRow1);

        // Only three cells are captured here, so this provider updates the icon, the primary info
        // and the secondary info.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell2_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The builder is fresh for this cell, just like the one used for the primary info
                // above.
                N4TemplatePortionBuilder n4TemplatePortionBuilder5 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder5.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_3.setContent(n4TemplatePortionBuilder5.getSpannableText());
            }
        };
    }

}

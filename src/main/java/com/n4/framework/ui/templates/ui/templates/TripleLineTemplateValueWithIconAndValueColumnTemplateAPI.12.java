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

/**
 * Builds the row layouts and template update providers for the triple-line
 * template with an icon and a value column. It fills a template row API with
 * cells, then returns a provider that refreshes those cells from the column data.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the notification variant: three rows laid out on a three-column grid. The first
     * column holds an icon spanning all rows, the second holds left-aligned text and the third
     * holds a right-aligned value. It returns a provider that binds an item's fields into the
     * cells created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI api, Object data, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // Throws ClassCastException if data is not a
        // TripleLineTemplateValueWithIconAndValueColumn, before any row is added to api.
        final TripleLineTemplateValueWithIconAndValueColumn element = (TripleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow rowObj;
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView101;
        // FIX_SIZE keeps the icon column the same width whatever the text beside it, so rows of
        // different items line up.
        cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101;
        cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView101.setContentView(cell101);
        // The icon occupies column one of all three rows. Each later row must therefore start with
        // a null cell, or its cells would shift one column left.
        cellView101.setRowSpan(3);
        rowObj.addCell(cellView101);
        N4TemplateCellView cellView102;
        cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102;
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cell102);
        rowObj.addCell(cellView102);
        N4TemplateCellView cellView103;
        // CONTENT_SIZE sizes the value column to its text, starting at M and capped at L below,
        // while the AUTO_SIZE text cell takes the remaining width.
        cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103;
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cell103);
        rowObj.addCell(cellView103);
        // Rows are appended in order, so this must stay the first row for the row span above to
        // cover the two rows added after it.
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the spanning icon cell; removing it puts the
        // secondary text under the icon.
        rowObj.addCell(null);
        N4TemplateCellView cellView201;
        cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201;
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201.setContentView(cell201);
        rowObj.addCell(cellView201);
        N4TemplateCellView cellView202;
        cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202;
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cell202);
        rowObj.addCell(cellView202);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two; the icon's span of 3 covers this row too.
        rowObj.addCell(null);
        N4TemplateCellView cellView301;
        cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301;
        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301.setContentView(cell301);
        rowObj.addCell(cellView301);
        // The context row has only two cells, so its text has no value column beside it.
        api.addRow(rowObj);
        // The provider keeps references to the final cell views created above. Each call rewrites
        // those same cells, so a provider only ever updates the rows built by this call. Icon,
        // status, temporal value and text are all set on every call, so nothing from a previous
        // item remains.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itmObj, Object layoutAppInfObj, N4TemplateBoxType boxT, N4BasicTemplateStyleSetType ststStST) {
                // The provider must be called with the same item type as data; any other type
                // throws ClassCastException here, part-way through no update.
                final TripleLineTemplateValueWithIconAndValueColumn elt = (TripleLineTemplateValueWithIconAndValueColumn) itmObj;
                cell101.setIcon(elt.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so the spannable text of one cell never
                // carries text appended for another.
                final N4TemplatePortionBuilder t_builder1 = new N4TemplatePortionBuilder(elt);
                t_builder1.appendValue(elt.getPrimaryInfo(), null);
                cell102.setContent(t_builder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder2 = new N4TemplatePortionBuilder(elt);
                t_builder2.appendValue(elt.getPrimaryValue(), null);
                cell103.setContent(t_builder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder3 = new N4TemplatePortionBuilder(elt);
                t_builder3.appendValue(elt.getSecondaryInfo(), null);
                cell201.setContent(t_builder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder4 = new N4TemplatePortionBuilder(elt);
                t_builder4.appendValue(elt.getSecondaryValue(), null);
                cell202.setContent(t_builder4.getSpannableText());
                // Unlike the other cells, the second argument here is null and only the last one
                // is NONE.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder5 = new N4TemplatePortionBuilder(elt);
                t_builder5.appendValue(elt.getContext(), null);
                cell301.setContent(t_builder5.getSpannableText());
            }
        };
    }

    /**
     * Builds the pixel grid item variant. Its rows, cell settings and update bindings match the
     * notification variant above, so changing one layout without the other makes the two outputs
     * differ.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api, Object data, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn element = (TripleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow rowObj;
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView101;
        cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101;
        cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView101.setContentView(cell101);
        // The icon spans all three rows, so rows two and three each begin with a null cell for
        // that column.
        cellView101.setRowSpan(3);
        rowObj.addCell(cellView101);
        N4TemplateCellView cellView102;
        cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102;
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cell102);
        rowObj.addCell(cellView102);
        N4TemplateCellView cellView103;
        cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103;
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cell103);
        rowObj.addCell(cellView103);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the spanning icon cell; without it the secondary
        // text moves under the icon.
        rowObj.addCell(null);
        N4TemplateCellView cellView201;
        cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201;
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201.setContentView(cell201);
        rowObj.addCell(cellView201);
        N4TemplateCellView cellView202;
        cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202;
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cell202);
        rowObj.addCell(cellView202);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two, for the third row covered by the icon's span.
        rowObj.addCell(null);
        N4TemplateCellView cellView301;
        cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301;
        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301.setContentView(cell301);
        rowObj.addCell(cellView301);
        api.addRow(rowObj);
        // The provider rewrites the final cell views captured from this call; they are not rebuilt
        // per update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itmObj, Object layoutAppInfObj, N4TemplateBoxType boxT, N4BasicTemplateStyleSetType ststStST) {
                // Throws ClassCastException for any item that is not a
                // TripleLineTemplateValueWithIconAndValueColumn.
                final TripleLineTemplateValueWithIconAndValueColumn elt = (TripleLineTemplateValueWithIconAndValueColumn) itmObj;
                cell101.setIcon(elt.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder1 = new N4TemplatePortionBuilder(elt);
                t_builder1.appendValue(elt.getPrimaryInfo(), null);
                cell102.setContent(t_builder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder2 = new N4TemplatePortionBuilder(elt);
                t_builder2.appendValue(elt.getPrimaryValue(), null);
                cell103.setContent(t_builder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder3 = new N4TemplatePortionBuilder(elt);
                t_builder3.appendValue(elt.getSecondaryInfo(), null);
                cell201.setContent(t_builder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder4 = new N4TemplatePortionBuilder(elt);
                t_builder4.appendValue(elt.getSecondaryValue(), null);
                cell202.setContent(t_builder4.getSpannableText());
                // Here only the last argument is NONE, matching the context row of the
                // notification variant.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder t_builder5 = new N4TemplatePortionBuilder(elt);
                t_builder5.appendValue(elt.getContext(), null);
                cell301.setContent(t_builder5.getSpannableText());
            }
        };
    }
}

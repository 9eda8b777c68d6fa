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

// Private factory helpers that build the row layouts for the double-line
// value-with-icon-and-value-column template and return the providers that later
// refresh those cells with data.
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the placard footer as two lines: an icon spanning both lines, then a text column and
     * a value column on each line. Rows are built once here. The returned provider only rewrites
     * cell content, so each updateTemplate call fills the same views and adds no rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        // Every cell is built with the row view's context.
        Context context = view.getViewContext();

        // A non-matching item type fails here with ClassCastException. A null item passes the
        // cast.
        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 1
        final N4TemplateRow rowPLACARD_FOOTER0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon given here is overwritten by setIcon on every update, so what the cell shows
        // comes from the item.
        final N4TemplateIconCellView cell101  = new  N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0101.setContentView(cell101);
        // set row span
        cellView0101.setRowSpan(2);
        rowPLACARD_FOOTER0.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // On the footer's two lines, text and value cells align on the text baseline, so the info
        // and value text on a line sit level. Only the spanning icon is centered.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0102.setContentView(cell102);
        rowPLACARD_FOOTER0.addCell(cellView0102);
        // cell 2
        N4TemplateCellView cellView0103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value column sizes to its content, starting at M, but never grows beyond L.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0103.setContentView(cell103);
        rowPLACARD_FOOTER0.addCell(cellView0103);
        view.addRow(rowPLACARD_FOOTER0);
        // line 2
        final N4TemplateRow rowPLACARD_FOOTER1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        rowPLACARD_FOOTER1.addCell( null);
        // cell 1
        N4TemplateCellView cellView0201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0201.setContentView(cell201);
        rowPLACARD_FOOTER1.addCell(cellView0201);
        // cell 2
        N4TemplateCellView cellView0202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0202.setContentView(cell202);
        rowPLACARD_FOOTER1.addCell(cellView0202);
        view.addRow(rowPLACARD_FOOTER1);
        // The cells are final so this anonymous provider can capture them. Every update writes
        // into these same instances.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                // The item is cast again on every update because the provider may be handed a
                // different item than the one the layout was built with. A null item passes the
                // cast but then throws NullPointerException on the first getter.
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 1
                {
					// cell 0
                    cell101.setIcon(template.getIconIdentifier());
					// Status and temporal values are passed again on every update rather than once
					// at build time, so each rebind sets them together with the content.
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Each cell gets a new builder, which keeps one cell's text out of the next
					// cell's content.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell102.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell103.setContent(builder.getSpannableText());
				}
				// line 2
                {
					// cell 1
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getSecondaryInfo(), null);
					cell201.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getSecondaryValue(), null);
					cell202.setContent(builder.getSpannableText());
				}
            }
        };
    }

    /**
     * Single-line edit layout with the same icon, text and value columns as the footer's first
     * line. Only the primary info and value are shown. The secondary fields are never read here,
     * and all cells are centered vertically instead of baseline-aligned.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        Context context = view.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 0
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101  = new  N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0101.setContentView(cell101);
        // With no row span, the icon occupies only this single row.
        row.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0102.setContentView(cell102);
        row.addCell(cellView0102);
        // cell 2
        N4TemplateCellView cellView0103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0103.setContentView(cell103);
        row.addCell(cellView0103);
        view.addRow(row);
        // Updates touch only the three cells of the single row. There is no second line to fill.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 0
                {
					// cell 0
					cell101.setIcon(template.getIconIdentifier());
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell102.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell103.setContent(builder.getSpannableText());
				}
            }
        };
    }

    /**
     * Single-line edit layout without an icon. Cell numbering starts at the text cell, so cell101
     * here is text and cell102 is the value. This differs from the other two layouts, where
     * cell101 is the icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        Context context = view.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 0
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0101.setContentView(cell101);
        row.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0102.setContentView(cell102);
        row.addCell(cellView0102);
        view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                // Without an icon cell, getIconIdentifier is never read in this layout.
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 0
                {
					// cell 0
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell101.setContent(builder.getSpannableText());
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell102.setContent(builder.getSpannableText());
				}
            }
        };
    }

}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builders for TripleLineTemplateValueWithValueColumn, one per output variant. Each adds its rows
 * to the parent once and returns a provider that rebinds the cell contents on each update.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Anchor variant with three rows, added to the parent top to bottom. Row one pairs primary
     * info with primary value, row two pairs secondary info with secondary value, and row three
     * holds context alone. The value must be a TripleLineTemplateValueWithValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = parent.getViewContext();
        // This cast runs before any row is added. A value of another type therefore throws
        // ClassCastException while the parent is still untouched. The typed reference is not read
        // again here; content binding uses the value handed to updateTemplate.
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Text cells use AUTO_SIZE views with LEFT alignment, while value cells use CONTENT_SIZE
        // views with RIGHT alignment. Swapping the two within a row changes which side the label
        // and value sit on.
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        // The variable is reused for the next cell. Each view has already been passed to addCell
        // by this point, so moving a reassignment above its addCell would leave that view out of
        // the row.
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value cells are CONTENT_SIZE and right aligned, built at size M and capped at L. The
        // label cell beside them is AUTO_SIZE and left aligned. Both use TEXT_BASELINE vertical
        // alignment, so the label and value in a row align on the same text baseline.
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell3);
        templateRow1.addCell(cellView1);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell4);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        // The third row holds only the context cell, with CONTEXT formatting and no value column
        // beside it.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell5);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        // The cells are final locals so this provider can capture them. The layout is built once
        // per call, and updateTemplate only resets temporal value, status level and content on
        // those same views. Calling it again replaces those three settings without adding rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Content always comes from this argument, not from the value given at build time.
                // The same cells can therefore be rebound to any
                // TripleLineTemplateValueWithValueColumn instance. Passing another type throws
                // ClassCastException here, after the layout already exists.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                // Each cell gets a fresh builder made from typedValue with exactly one getter
                // appended. The resulting spannable text is set on that cell alone, so a cell's
                // text depends only on its own getter.
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryValue(), null);
                cell2.setContent(contents.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell3.setContent(contents.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryValue(), null);
                cell4.setContent(contents.getSpannableText());
                // Unlike cells 1 to 4, the middle candidate for the context cell is null rather
                // than NONE; the last candidate is still NONE. In every call in this class the
                // first candidate is null, and none of the candidates is read from typedValue.
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
                    (TemporalValue)TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,
                    (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getContext(), null);
                cell5.setContent(contents.getSpannableText());
            }
        };
    }

    /**
     * Same three rows, cell types, sizes, alignments and bindings as the anchor variant; only the
     * variant it is registered for differs. A layout change meant for both has to be made in both
     * methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = parent.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        // Every row in this class uses RowSpacing.M, and every cell starts at CellSize.M, so all
        // variants share the same vertical rhythm.
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell3);
        templateRow1.addCell(cellView1);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell4);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell5);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryValue(), null);
                cell2.setContent(contents.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell3.setContent(contents.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryValue(), null);
                cell4.setContent(contents.getSpannableText());
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
                    (TemporalValue)TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,
                    (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getContext(), null);
                cell5.setContent(contents.getSpannableText());
            }
        };
    }

    /**
     * Multi-column variant with two rows of one left-aligned text cell each: primary info, then
     * secondary info. There is no value column here, and primary value, secondary value and
     * context are not bound in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = parent.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // In this variant cell2 is a text cell with SECONDARY formatting, not a value cell as in
        // the other two variants. Code that copies bindings between methods must not assume cell2
        // holds a value.
        final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        parent.addRow(templateRow1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell2.setContent(contents.getSpannableText());
            }
        };
    }

}

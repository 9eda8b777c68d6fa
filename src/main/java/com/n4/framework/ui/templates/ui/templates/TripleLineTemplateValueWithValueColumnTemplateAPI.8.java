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
 * Template API for template ui.templates.TripleLineTemplateValueWithValueColumn.
 */
@SuppressWarnings("unused")
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Builds the OUTPUT_LABEL layout: two rows of a left-aligned text cell beside a right-aligned
     * value cell, then a third row holding only a context text cell, all with medium row spacing.
     * The views are created once here; the returned provider only refills their content, so
     * calling updateTemplate again never adds rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           final Context context = templateAPI.getViewContext();
        // The cast runs before any row is added, so a userObject of another type throws
        // ClassCastException here and this method adds no rows to templateAPI. The local is not
        // read while building; content comes from the updater's own userObject.
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // Row spacing M here; the button variant uses S for the same rows.
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Each data row pairs an AUTO_SIZE text cell with a CONTENT_SIZE value cell. Both cells
        // use TEXT_BASELINE vertical alignment so that the pair lines up on the text baseline.
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell starts at size M and is capped at L by setMaxCellSize. It takes the
        // value-cell formatting enum, not N4TemplateFormattingClass.
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         // Rows go to templateAPI in the order they are built here: primary pair, secondary pair,
         // context line.
         templateAPI.addRow(row1);
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The second row repeats the first with SECONDARY formatting on both cells.
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         templateAPI.addRow(row6);
        // The third row has a single AUTO_SIZE cell with CONTEXT formatting and no value column.
        final N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text13.setLineSpacing(2);
            text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell12.setContentView(text13);
         row11.addCell(cell12);
         templateAPI.addRow(row11);
        // The anonymous provider captures the cell views, which is why they are declared final.
        // The data, boxType and modifierType parameters are accepted but read neither here nor in
        // the update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                // The updater casts its own argument rather than reusing the build-time object, so
                // the same views can be refilled for another item. A null userObject passes the
                // cast and then throws NullPointerException at the first getter call.
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // Temporal value and status level are set on every cell on every update, so a
                // later item overwrites what an earlier one set.
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for each cell on each update, so text from earlier updates
                // never piles up in a builder.
                N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder30.getSpannableText());
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder37.getSpannableText());
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder45 = new N4TemplatePortionBuilder(object);
                    textBuilder45.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder45.getSpannableText());
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder52 = new N4TemplatePortionBuilder(object);
                    textBuilder52.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder52.getSpannableText());
                // Unlike the other cells, the context cell passes null rather than NONE as the
                // second chooseValue argument. The footer variant does the same.
                text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder60 = new N4TemplatePortionBuilder(object);
                    textBuilder60.appendValue(object.getContext(), null);
                    text13.setContent(textBuilder60.getSpannableText());
            }
        };
    }
    /**
     * Builds the OUTPUT_BUTTON layout. It has the same two text/value rows as the label variant,
     * but with small row spacing and no context row, so getContext is never read for buttons.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           final Context context = templateAPI.getViewContext();
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // Spacing S for both rows.
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         templateAPI.addRow(row1);
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         templateAPI.addRow(row6);
        // The updater fills only the four cells built above; there is no context cell to update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder15 = new N4TemplatePortionBuilder(object);
                    textBuilder15.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder15.getSpannableText());
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder22 = new N4TemplatePortionBuilder(object);
                    textBuilder22.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder22.getSpannableText());
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder30.getSpannableText());
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder37.getSpannableText());
            }
        };
    }
    /**
     * Builds the OUTPUT_FOOTER layout, which matches the label variant in rows, spacing,
     * formatting and bindings. A change meant for both has to be made in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           final Context context = templateAPI.getViewContext();
        // This is the same early type check as in the label variant.
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         templateAPI.addRow(row1);
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         templateAPI.addRow(row6);
        // Context row, built as in the label variant.
        final N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text13.setLineSpacing(2);
            text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell12.setContentView(text13);
         row11.addCell(cell12);
         templateAPI.addRow(row11);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                // The same refresh rules apply as in the label updater.
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder30.getSpannableText());
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder37.getSpannableText());
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder45 = new N4TemplatePortionBuilder(object);
                    textBuilder45.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder45.getSpannableText());
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder52 = new N4TemplatePortionBuilder(object);
                    textBuilder52.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder52.getSpannableText());
                // The second argument is null, matching the label variant's context cell.
                text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder60 = new N4TemplatePortionBuilder(object);
                    textBuilder60.appendValue(object.getContext(), null);
                    text13.setContent(textBuilder60.getSpannableText());
            }
        };
    }
}

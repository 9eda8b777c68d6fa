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
 * Template API for the TripleLineTemplateValueWithIconAndValueColumn.
 * <p>
 * Builds the template rows for each style and returns a provider that fills
 * the cells with the values.
 * </p>
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the header layout in three rows. Row one has the icon (spanning all rows), the
     * primary info and the primary value. Row two has the secondary info and value. Row three has
     * the context text. It returns a provider that fills these cells from a value. The footer
     * variant below builds the same layout step for step, so a change to one usually has to be
     * made in the other as well.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        // The cast throws ClassCastException for a value of any other type, before any row has
        // been added to the wrapper.
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        // The icon spans all three rows, and the second and third rows rely on it by putting null
        // in column 0. Changing the span means changing those placeholders to match.
        fTemplateFieldView_col0.setRowSpan(3);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is used on every text cell in all three variants. Keep the rows
        // consistent when changing it.
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        // CONTENT_SIZE lets the value column take the width of its content, while the AUTO_SIZE
        // text cell beside it takes what is left.
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M, with a maximum of L set here. The header, footer and
        // edit variants all use the same pair.
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the first row, filled by the update provider
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        
        // From here on, fTemplateFieldView_col1/col2 and fTemplateField_col1/col2 are reused for
        // the next row. The first-row cells must already be captured in f1 and f2, or the update
        // provider would fill the wrong row.
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills column 0, where the icon from the first row sits through its row span of
        // 3. Without it, the text and value cells would move left into the icon column.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the second row
        final N4TemplateTextCellView f3 = fTemplateField_col1;
        final N4TemplateValueCellView f4 = fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same column 0 placeholder for the third row. The row then has only a text
        // cell and no value column, so its context text can use the rest of the width.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // fTemplateField_col0 is assigned only once, so f0 is the first-row icon.
        // fTemplateField_col1 was reassigned for each row, so f5 is the third-row context cell and
        // not the primary text cell.
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f5 = fTemplateField_col1;
        // The provider holds on to the cell views built above and writes into them on each call.
        // It reads the value passed to updateTemplate and not the value used when building, so one
        // layout can show different values over time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // A value of the wrong type fails here with ClassCastException. A null value
                // passes the cast and then fails on the first getter below.
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                // The icon is set before anything else, so a null value throws before any text
                // cell is changed.
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                // All the arguments here are constants, so the icon's status level does not depend
                // on the value being shown.
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                // Each cell gets its own builder, so one cell's text never contains another's. A
                // builder reused across cells would carry the earlier value over.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                // This is a new builder for the primary value, for the same reason as the one
                // above.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f3.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f3.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryInfo(), null);
                f3.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f4.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f4.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryValue(), null);
                f4.setContent(valueSSB.getSpannableText());
                
                // Unlike the other cells, the context cell passes null as the second argument as
                // well as the first, so its result depends on chooseValue's handling of that case.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                f5.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                f5.setStatusLevel(statusLevel);
                
                // The context text goes into f5, the third-row cell. f3 and f4 belong to the
                // second row.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getContext(), null);
                f5.setContent(valueSSB.getSpannableText());
                
            }
        };
    }

    /**
     * Builds the footer layout, which matches the header variant cell for cell: the same sizes,
     * formatting classes, alignments and three-row icon span. Only the method name differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        // This is the same three-row icon span as the header. The null cells in the two rows below
        // depend on it.
        fTemplateFieldView_col0.setRowSpan(3);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the first row, filled by the update provider
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        
        // The column variables are reused from here on, so f1 and f2 must be captured above before
        // this point.
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null holds column 0 under the spanning icon, as in the header variant.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the second row
        final N4TemplateTextCellView f3 = fTemplateField_col1;
        final N4TemplateValueCellView f4 = fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the column 0 placeholder for the third row. That row, like the header's, has no
        // value cell.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // f0 is the only icon cell, and f5 is the third-row context cell, since
        // fTemplateField_col1 now holds the last text cell built.
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f5 = fTemplateField_col1;
        // Same as the header's provider. It fills the captured cells from the value passed to each
        // call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f3.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f3.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryInfo(), null);
                f3.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f4.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f4.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryValue(), null);
                f4.setContent(valueSSB.getSpannableText());
                
                // The context cell passes null as both of the first two arguments, as in the
                // header variant.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                f5.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                f5.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getContext(), null);
                f5.setContent(valueSSB.getSpannableText());
                
            }
        };
    }

    /**
     * Builds a single-row layout with the icon, the primary info and the primary value. No cell
     * has a row span and there are no placeholder rows. The secondary info, the secondary value
     * and the context are never shown in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        // Content here is centred vertically, while the multi-row variants align text cells on
        // TEXT_BASELINE.
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        // Fills only the three cells of the single row. The other getters on the value are not
        // read here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                // This icon cell has no row span, unlike the one in the header and footer
                // variants.
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
            }
        };
    }

}

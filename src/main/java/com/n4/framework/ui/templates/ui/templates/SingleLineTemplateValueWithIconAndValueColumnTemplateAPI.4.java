package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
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

// Builds the row layouts and the update providers for several single-line and
// double-line editor and output variants.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds one row of three cells (icon, then text, then value) and adds it to the row API
     * straight away. It returns a provider that refills those same cells from a model on each
     * update. The layout is fixed here; later updates change only the content.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // The cast throws ClassCastException if the model has another type, before any view is
        // created.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The icon given here is replaced by setIcon on every update, so it only matters until
            // the first update runs.
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The cells are final so the anonymous provider below can capture them. Updates write
            // into these cell objects and never create new views.
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Line spacing is set once at build time and is not touched by updates.
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // The value cell starts at size M and may reach at most L.
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        // The row is added before the provider is returned, so the cells are already in place when
        // updateTemplate first runs.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // This parameter shadows the outer model. Each update casts the model it is
                // handed, so one provider can refill the cells from different instances of the
                // same type.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // Icon and state status level are both set again on every update, not only at
                    // build time.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    // Neither argument to chooseValue comes from the model, so the temporal value
                    // and status level here do not vary with the model.
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made for each cell on each update, so appended portions
                    // never carry over between cells or between updates.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        // The left-aligned text cell shows getPrimaryInfo; the right-aligned value
                        // cell below shows getPrimaryValue.
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Same as the icon variant but without the icon. It has two cells, text then value, with the
     * same settings and the same content.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // With no icon column, the text cell comes first in the row.
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell101.setLineSpacing(2);
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView2.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // Numbering shifts in this variant: n4TemplateCell101 is the text cell and
                    // n4TemplateCell102 is the value cell.
                    n4TemplateCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell101.setContent(__n4Builder.getSpannableText());
                }

                {
                    // Both blocks run in order on each update. Each one sets its own temporal
                    // value and status level before its content.
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Adds only one row. Its layout and update match the single-line icon variant cell for cell.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // As in the single-line icon variant, the icon comes from getIconIdentifier on
                    // each update.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Adds only one row: a text cell, then a value cell. This matches the single-line variant
     * without the icon.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell101.setLineSpacing(2);
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView2.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // n4TemplateCell101 is the text cell here, fed from getPrimaryInfo.
                    n4TemplateCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell101.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Output variant with the same icon, text and value layout as the editor picker icon variants.
     * It also fills the same content on each update.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // The icon, text and value cells are refilled in the same order as in the
                    // editor picker icon variants.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    

}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds one-row layouts for SingleLineTemplateValueWithIcon, with one static method per output
 * variant. Each method adds its row to rowViewApi right away and returns an updater. The updater
 * only refills the cell views created here and never rebuilds the layout.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    /**
     * Layout: a fixed-size icon cell on the left and an auto-size text cell holding the primary
     * info on the right, both vertically centred. hintObject must be a
     * SingleLineTemplateValueWithIcon. Otherwise the cast below throws ClassCastException before
     * any row exists.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        // A single row holds everything this variant shows.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        // The icon cell is added first, so it precedes the text cell in the row.
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // The row goes into rowViewApi only after both cells are in it. If an earlier step throws,
        // rowViewApi is left without a half-built row.
        rowViewApi.addRow(row0);
        // The updater captures the cell content views, which is why they are final. Every call
        // writes into the same views that were added to row0, so one build serves any number of
        // content objects.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // The object passed at update time must also be a SingleLineTemplateValueWithIcon.
                // A mismatch throws here, before any cell is changed.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // The icon identifier is read from the content object on every update, so the
                    // icon always follows the current object.
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    // Both candidate values are NONE, so this level never depends on the content
                    // object. Writing it on every update overwrites any level the cell held
                    // before.
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // As with the icon state: both candidates are NONE for the temporal value and
                    // the status level, and both are rewritten on each update.
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A new builder is created per update, so text built for a previously
                        // shown object never leaks into the new spannable.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Same as the multi-column single-line variant but without the icon cell. The only cell is the
     * auto-size text cell, and the icon identifier is never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Same cast rule as the other updaters: a different content type throws before the
                // text cell is touched.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // Both candidates are NONE, so the text cell's temporal value and status level
                    // are reset to NONE on every update.
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A fresh builder per update keeps earlier text out of the new content.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Layout and update are identical to the multi-column single-line variant. They are separate
     * copies, so a change to one does not reach the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // The update object must be a SingleLineTemplateValueWithIcon, as in the build
                // step.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Identical to the multi-column single-line no-image variant: one auto-size text cell, and no
     * icon is read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // A different content type throws here before the cell changes.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Identical in layout and update to the multi-column single-line variant, as a separate copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // The icon comes from the content object on each update; its state level below
                    // is always NONE.
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Identical to the other no-image variants: text cell only, and the icon identifier is unused.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // Both candidates are NONE, so these values are reset on every update.
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Same icon-plus-text layout and update as the multi-column single-line variant, kept as its
     * own copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // The icon follows the current object, while its state level is fixed at NONE.
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Reverses the order used by the other icon variants: the text cell comes first and the
     * fixed-size icon cell follows it. The text is right-aligned and sits on the text baseline
     * instead of being centred. The icon stays centred.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT here, unlike the LEFT used in every other variant of this class.
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1_1_content.setLineSpacing(2);
        // Only this text cell uses TEXT_BASELINE. Every other cell in the class is set to CENTER.
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(cell1_1_content);
        // The text cell is added before the icon cell, so the icon ends up after the text in this
        // row.
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell2_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // The row is added only once both cells are in place.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // The content object must be a SingleLineTemplateValueWithIcon, or this cast
                // throws before either cell is updated.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // Both candidates are NONE, so the text cell's temporal value and status level
                    // do not follow the content object.
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A new builder per update, so no text from a previous object remains.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
                {
                    // The icon is updated after the text here, following the cell order of this
                    // variant. Its identifier still comes from the content object each time.
                    cell2_1_content.setIcon(updateContentObject.getIconIdentifier());
                    cell2_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
            }
        };
    }


}

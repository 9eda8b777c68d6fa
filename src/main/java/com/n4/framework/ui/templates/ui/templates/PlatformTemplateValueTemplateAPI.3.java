package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

/**
 * Builds the cell layouts that show a PlatformTemplateValue in the edit and editor-picker
 * templates. Each method adds its rows to the given rowAPI once and returns an updater. The
 * updater only rewrites cell content, so the same cells can show a different item without being
 * rebuilt.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line edit layout: one row with a square image cell followed by a left-aligned primary
     * text cell. value, displayType and defaultStyleType are not read while building; only the
     * updater reads its own arguments.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holds the cells the updater needs. An anonymous class can only capture effectively final
        // locals, so the cells are kept as fields of one holder rather than as separate locals.
        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
        }

        Context context = rowAPI.getViewContext();

        // Throws ClassCastException if item is not a PlatformTemplateValue; a null item passes the
        // cast.
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            // The Function is applied at once with null, so one action is created while building
            // and kept for every later update. The action fires the event named editIdentityImage.
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        // The row is added before the updater is returned. The updater never adds rows, so the
        // layout is fixed from here on.
        rowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                // The updater casts its own item argument, not the one given when building, so it
                // follows whichever item the cells are showing now.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    // The fallback icon id and the identity image are read from the item on each
                    // update and passed to setImage together with value.
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                refs.cell1_01.setValue(value);

                // Set on every update rather than once at build time, so a cell reused for another
                // item gets these values again. Both candidate values passed here are NONE.
                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per update, so the text comes only from this item's primary info.
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());
            }
        };
    }
    
    /**
     * The single-line edit layout without the image. The primary text cell is alone in the row, so
     * it takes the first column and is named cell1_01.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                // As in the other variants, a null item passes this cast. The updater then throws
                // a NullPointerException no later than the getPrimaryInfo call.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Editor-picker single-line layout. Its cells, action and bindings match the single-line edit
     * layout exactly, but they are a separate copy, so a change to one does not reach the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_lineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                refs.cell1_01.setValue(value);

                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Editor-picker single-line layout without an image. It matches the no-image edit layout and
     * is likewise a separate copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_line_no_imageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Double-line editor-picker layout. An image cell spans two rows, with primary text to its
     * right in row_0 and secondary text below that in row_1.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_lineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
            N4TemplateTextCellView cell2_02;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            // Top rather than the center used in the single-line layouts; this image cell spans
            // both rows.
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

            cellView.setContentView(refs.cell1_01);
            // Pairs with the null cell added first in row_1. The span and the placeholder have to
            // change together.
            cellView.setRowSpan(2);
            row_0.addCell(cellView);
        }

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // first column is covered by the image cell spanning two rows
        row_1.addCell(null);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // SECONDARY formatting for the second line, against PRIMARY on the first.
            refs.cell2_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            refs.cell2_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell2_02.setLineSpacing(2);
            refs.cell2_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell2_02);
            row_1.addCell(cellView);
        }

        rowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                refs.cell1_01.setValue(value);

                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());

                // The second text cell shows getSecondaryInfo. It gets the same per-update reset
                // and fresh builder as the first text cell.
                refs.cell2_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell2_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell2_02_portionBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                refs.cell2_02.setContent(cell2_02_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Double-line editor-picker layout without an image. Primary text is in row_0 and secondary
     * text in row_1, each in the first column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_line_no_imageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
            N4TemplateTextCellView cell2_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        // No null placeholder here. No cell spans rows, so the secondary text takes the first
        // column directly.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell2_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            refs.cell2_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell2_01.setLineSpacing(2);
            refs.cell2_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell2_01);
            row_1.addCell(cellView);
        }

        rowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());

                refs.cell2_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell2_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell2_01_portionBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                refs.cell2_01.setContent(cell2_01_portionBuilder.getSpannableText());
            }
        };
    }

}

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

// Factory methods that build the template rows for the platform value's dummy edit layouts and
// return the matching update providers that fill those rows with the value's data.
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Two-row layout: a square image in the first column spanning both rows, primary text in row 1
     * and secondary text in row 2. Rows and cells are created once here. The returned provider
     * keeps references to them and only refills their content, so repeated updates never add rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_lineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        // Throws ClassCastException for any other value type. A null value passes this cast but
        // fails in updateTemplate, where its getters are called.
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_31081055 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_31081055 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_31081055.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The function is applied once, just below, so every update of this cell shares the same
        // action instance. It fires the event "editIdentityImage" and carries no per-value data.
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_31081055.setActions(staticAction.apply(null), null);
        // TOP keeps the image level with the primary line while its cell covers the height of both
        // rows.
        cell_31081055.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        view_31081055.setContentView(cell_31081055);
        // This span is paired with the null cell added first to row2. Changing one without the
        // other moves the secondary text into the image column.
        view_31081055.setRowSpan(2);
        row1.addCell(view_31081055);
        N4TemplateCellView view_2984518 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_2984518 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_2984518.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The text settings match the secondary cell below except for the formatting class. Keep
        // them in step so both lines share spacing and baseline alignment.
        cell_2984518.setLineSpacing(2);
        cell_2984518.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_2984518.setContentView(cell_2984518);
        row1.addCell(view_2984518);
        template_provider_root_view.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty cell below the image, which spans both rows
        row2.addCell(null);
        N4TemplateCellView view_14363920 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_14363920 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_14363920.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_14363920.setLineSpacing(2);
        cell_14363920.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_14363920.setContentView(cell_14363920);
        row2.addCell(view_14363920);
        template_provider_root_view.addRow(row2);
        // Only content changes on update. Layout, alignment and the image action stay as built
        // above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // This casts the value passed at update time, not the one seen at build time. A
                // null or foreign value throws here or on the next line.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                String fallbackIconName = value.getFallbackIconID();
                cell_31081055.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                // The data object goes to the image cell twice: to setImage together with the
                // fallback icon name, and as the cell's value.
                cell_31081055.setValue(dataObject);
                // Both candidates are NONE, so whichever one chooseValue returns, the cell gets
                // NONE. It is set on every update because the same cell objects are reused.
                cell_2984518.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_2984518.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update, so text from an earlier value is never appended to.
                N4TemplatePortionBuilder builder_2984518 = new N4TemplatePortionBuilder(value);
                builder_2984518.appendValue(value.getPrimaryInfo(), null);
                cell_2984518.setContent(builder_2984518.getSpannableText());
                // Same NONE reset as for the primary cell. The secondary cell is refilled
                // independently of it.
                cell_14363920.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_14363920.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_14363920 = new N4TemplatePortionBuilder(value);
                builder_14363920.appendValue(value.getSecondaryInfo(), null);
                cell_14363920.setContent(builder_14363920.getSpannableText());
            }
        };
    }
    /**
     * The same two text rows as the image variant but without the image column. That is why row2
     * needs no null placeholder and no cell spans two rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_9342091 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_9342091 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_9342091.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_9342091.setLineSpacing(2);
        cell_9342091.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_9342091.setContentView(cell_9342091);
        row1.addCell(view_9342091);
        template_provider_root_view.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_29334050 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_29334050 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_29334050.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_29334050.setLineSpacing(2);
        cell_29334050.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_29334050.setContentView(cell_29334050);
        row2.addCell(view_29334050);
        template_provider_root_view.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // Unlike the image variants, this provider never reads the data object or the
                // fallback icon. Only the primary and secondary text are refilled.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // Both candidates are NONE, so the cell always ends up with NONE, whatever
                // chooseValue returns.
                cell_9342091.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_9342091.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder on each update keeps earlier text out of the cell.
                N4TemplatePortionBuilder builder_9342091 = new N4TemplatePortionBuilder(value);
                builder_9342091.appendValue(value.getPrimaryInfo(), null);
                cell_9342091.setContent(builder_9342091.getSpannableText());
                cell_29334050.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_29334050.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_29334050 = new N4TemplatePortionBuilder(value);
                builder_29334050.appendValue(value.getSecondaryInfo(), null);
                cell_29334050.setContent(builder_29334050.getSpannableText());
            }
        };
    }
    /**
     * Builds and fills exactly the same layout as the edit double-line variant with image. The two
     * are separate copies, so a change to one is not reflected in the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_lineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_31081048 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_31081048 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_31081048.setAspectRatio(AspectRatio.SQUARE_RATIO);
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_31081048.setActions(staticAction.apply(null), null);
        cell_31081048.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        view_31081048.setContentView(cell_31081048);
        // Pairs with the null first cell in row2. Both must change together or the secondary text
        // shifts into the image column.
        view_31081048.setRowSpan(2);
        row1.addCell(view_31081048);
        N4TemplateCellView view_518733 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_518733 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_518733.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_518733.setLineSpacing(2);
        cell_518733.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_518733.setContentView(cell_518733);
        row1.addCell(view_518733);
        template_provider_root_view.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty cell below the image, which spans both rows
        row2.addCell(null);
        N4TemplateCellView view_311910 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_311910 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_311910.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_311910.setLineSpacing(2);
        cell_311910.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_311910.setContentView(cell_311910);
        row2.addCell(view_311910);
        template_provider_root_view.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                String fallbackIconName = value.getFallbackIconID();
                // The fallback icon name is handed to setImage together with the identity image
                // and the data object.
                cell_31081048.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                cell_31081048.setValue(dataObject);
                cell_518733.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_518733.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update, so content never accumulates across updates.
                N4TemplatePortionBuilder builder_518733 = new N4TemplatePortionBuilder(value);
                builder_518733.appendValue(value.getPrimaryInfo(), null);
                cell_518733.setContent(builder_518733.getSpannableText());
                cell_311910.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_311910.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_311910 = new N4TemplatePortionBuilder(value);
                builder_311910.appendValue(value.getSecondaryInfo(), null);
                cell_311910.setContent(builder_311910.getSpannableText());
            }
        };
    }
    /**
     * Same layout and filling as the edit double-line variant without image. It is kept as its own
     * copy, so edits to one do not carry over.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_line_no_imageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_20051818 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_20051818 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_20051818.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_20051818.setLineSpacing(2);
        cell_20051818.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_20051818.setContentView(cell_20051818);
        row1.addCell(view_20051818);
        template_provider_root_view.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_1995932 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1995932 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_1995932.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1995932.setLineSpacing(2);
        cell_1995932.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_1995932.setContentView(cell_1995932);
        row2.addCell(view_1995932);
        template_provider_root_view.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                cell_20051818.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_20051818.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update, so content never accumulates across updates.
                N4TemplatePortionBuilder builder_20051818 = new N4TemplatePortionBuilder(value);
                builder_20051818.appendValue(value.getPrimaryInfo(), null);
                cell_20051818.setContent(builder_20051818.getSpannableText());
                cell_1995932.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1995932.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_1995932 = new N4TemplatePortionBuilder(value);
                builder_1995932.appendValue(value.getSecondaryInfo(), null);
                cell_1995932.setContent(builder_1995932.getSpannableText());
            }
        };
    }
    /**
     * Single row with the image and the primary text side by side. There is no second row and no
     * secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_lineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_610193 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell_610193 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_610193.setAspectRatio(AspectRatio.SQUARE_RATIO);
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_610193.setActions(staticAction.apply(null), null);
        // CENTER rather than TOP: the image covers only this one row, so there is no second line
        // for it to stay level with.
        cell_610193.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        view_610193.setContentView(cell_610193);
        // No row span here. Adding one would need a second row with a null placeholder cell, as in
        // the double-line variants.
        row1.addCell(view_610193);
        N4TemplateCellView view_333910 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_333910 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_333910.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_333910.setLineSpacing(2);
        cell_333910.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_333910.setContentView(cell_333910);
        row1.addCell(view_333910);
        template_provider_root_view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                String fallbackIconName = value.getFallbackIconID();
                // Same image refill as in the double-line variants. Only the identity image,
                // fallback icon and data object feed the image cell.
                cell_610193.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                cell_610193.setValue(dataObject);
                // Both candidates are NONE, so the primary cell always gets NONE for temporal
                // value and status level.
                cell_333910.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_333910.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder on each update keeps text from an earlier value out of the cell.
                N4TemplatePortionBuilder builder_333910 = new N4TemplatePortionBuilder(value);
                builder_333910.appendValue(value.getPrimaryInfo(), null);
                cell_333910.setContent(builder_333910.getSpannableText());
            }
        };
    }
    /**
     * Single row holding only the primary text cell, with no image, no action and no secondary
     * line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_line_no_imageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_404151 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_404151 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_404151.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_404151.setLineSpacing(2);
        cell_404151.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_404151.setContentView(cell_404151);
        row1.addCell(view_404151);
        template_provider_root_view.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // Both candidates are NONE, so the cell always gets NONE, whichever one
                // chooseValue returns.
                cell_404151.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_404151.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update, so content never accumulates across updates.
                N4TemplatePortionBuilder builder_404151 = new N4TemplatePortionBuilder(value);
                builder_404151.appendValue(value.getPrimaryInfo(), null);
                cell_404151.setContent(builder_404151.getSpannableText());
            }
        };
    }
}

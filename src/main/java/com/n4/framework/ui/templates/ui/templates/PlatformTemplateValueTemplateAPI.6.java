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

// Static factory methods that build the row and cell layouts for platform template values
// and return an updater that fills those cells from a PlatformTemplateValue.
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /*
     * Template for multi column double line
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_lineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        final Context context = args.getViewContext();
        // tcv must be a PlatformTemplateValue or null; any other type throws ClassCastException
        // here, before any row is added to args.
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The Function is applied at once with null, so one action is built when the layout is
        // created and stays on the image cell for every item bound later. It fires the event named
        // "editIdentityImage".
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // Top alignment keeps the image level with the first row while it spans both; the single
        // line template centers its image instead.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The span of 2 covers this row and the second one, which is why the second row opens with
        // a null cell. Keep the span and that placeholder in step when either changes.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        // The returned updater holds on to the cells created above. The layout is built once, and
        // updateTemplate can then be called for any number of items; each call sets the image,
        // value, temporal value, status level and text again, so nothing is carried over from the
        // item shown before.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // item must be a PlatformTemplateValue; any other type throws ClassCastException
                // here, and null fails with a NullPointerException on the next line.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                // The fallback icon ID is read from the item on each call, so every item can bring
                // its own.
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                // The temporal value and status level are reassigned on every call, with NONE as
                // both alternatives, so a reused cell never keeps the setting of an earlier item.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per cell and per call, so the primary text never picks up text
                // from the secondary cell or from an earlier item.
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for activity object
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_objectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Layout and binding are identical to the multi column double line template and the
        // activity value template; keep the three in step if they are meant to look alike.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Spans both rows; the null cell added first to the second row fills the space below it.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // Same precondition as the other updaters: item must be a non-null
                // PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for activty value
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_valueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Layout and binding are identical to the multi column double line template and the
        // activity object template.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Spans both rows; the null cell added first to the second row fills the space below it.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // Same precondition as the other updaters: item must be a non-null
                // PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for multi column double line no image
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_line_no_imageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // This template has no image cell, so neither row needs a row span or a placeholder.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        // No placeholder here: nothing spans into this row, so the secondary cell is its first
        // cell.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // Nothing here reads the fallback icon or itemData. A null item fails with a
                // NullPointerException at the latest when getPrimaryInfo is called.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for multi column single line with image
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_lineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // A single row only, so the image has no row span and no placeholder row follows.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // Centered here, since the image sits in a single row; the two row templates align it to
        // the top.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        // Only the image and primary cells exist, so this updater never reads getSecondaryInfo.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // Same precondition as the other updaters: item must be a non-null
                // PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
            }
        };
    }

}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Each private builder lays out the cell views for one output context once and returns an updater.
 * The updater only rebinds content, so layout changes go in the builder and per-model data goes in
 * updateTemplate.
 */
@SuppressWarnings({"RedundantCast", "WeakerAccess", "UnusedParameters"})
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI
    extends N4TemplateAPIBase
{
    // Menu-item layout has two rows. Row one holds a square image spanning both rows, then the
    // primary text. Row two holds an empty slot under the image, then the secondary text. Both
    // texts are left-aligned.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // The cast throws ClassCastException if the model is any other type, so this builder may
        // only be chosen for DoubleLineTemplateValueWithIdentityImage models.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Built with no image; the image is set on each update from the model and the style
        // context.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // The image covers both text rows, which is why the second row starts with an empty slot
        // rather than its own image cell.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Both text cells use spacing 2 and baseline alignment, so the two lines share the same
        // vertical rhythm. Change them together.
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        // Rows are added top to bottom, so this row must be added before the secondary row.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null placeholder takes the column the spanning image already fills, so the
        // secondary text lands under the primary text. Without it, or if it were added after the
        // text cell, the secondary text would shift into the image column.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        templateRowAPI.addRow(templateRow_7);
        // The returned updater holds on to imageCell, primaryCell and secondaryCell from this
        // build. Each call fills those same views from the model it is given, not from the model
        // passed to the builder.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                // Same type rule as the builder: any other model class fails here with
                // ClassCastException.
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // The icon ID comes from the style context, not the model. It goes to the image
                // cell together with the model's identity image.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                // Temporal value and status are written on every update rather than once at build
                // time. This way each bind overwrites whatever an earlier model left in a reused
                // cell.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh portion builder per cell per update keeps the primary and secondary
                // spans from mixing or piling up across updates.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                // The secondary cell gets the same reset and fill steps as the primary cell,
                // reading getSecondaryInfo instead of getPrimaryInfo.
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    // Table output-field layout has no image. It is a single column of two rows, primary over
    // secondary. With no spanning cell there is no empty placeholder slot.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // The cast throws ClassCastException for any other model type.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Both texts are right-aligned here, unlike the left-aligned variants that place an image
        // on the left.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_3);
        // The primary row is added first, so it renders above the secondary row.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_6.setContentView(secondaryCell);
        templateRow_5.addCell(templateCellView_6);
        templateRowAPI.addRow(templateRow_5);
        // The updater keeps the two text cells built above and fills them from each model it is
        // given.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                // No image cell exists in this layout, so the style context is not used for an
                // icon and getIdentityImage is not read.
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // Both states are reset on every update, so a reused cell does not carry over an
                // earlier model's values.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    // Action-list layout is the same as the menu-item layout: a square image spanning two rows,
    // with left-aligned primary and secondary text. Keep the two in step if one changes.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // The row span of 2 and the null slot added to the second row depend on each other. Change
        // both or neither.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder fills the column covered by the image above, keeping the secondary text
        // in the text column.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        templateRowAPI.addRow(templateRow_7);
        // The updater reuses the captured cells and rebinds image, primary and secondary content
        // from each model.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // The icon ID is derived from the style context passed at update time, so it can
                // differ between binds of the same cells.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    // List add-item layout is the same as the menu-item layout: a spanning square image, then
    // left-aligned primary and secondary text.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // The image spans both rows. The second row's leading null slot must stay in place for
        // this to line up.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder occupies the image column so the secondary text sits under the primary
        // text.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        templateRowAPI.addRow(templateRow_7);
        // The updater fills the captured cells from the model passed to each call.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                // The image and icon ID are set on every update, so a reused cell shows the
                // current model's identity image.
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    // Activity-object layout is the same as the menu-item layout: a spanning square image, then
    // left-aligned primary and secondary text.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // The row span of 2 pairs with the null slot in the second row. Removing either misplaces
        // the secondary text.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the secondary text out of the column already covered by the
        // image.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        templateRowAPI.addRow(templateRow_7);
        // The updater rebinds the same three cells from each model it receives.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The cast throws ClassCastException for any other model type, as in the builder.
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                // The temporal value and status are reset on each bind, so no earlier model's
                // state stays visible.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

}

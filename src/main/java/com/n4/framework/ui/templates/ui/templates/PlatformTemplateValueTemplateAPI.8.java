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
 * Template builders for PlatformTemplateValue, one private static method per output variant named
 * in the method name. Each builds its rows into the given template once and returns an updater
 * that fills those cells from a model.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a single row with a square image on the left and the primary info text on the right.
     * The returned updater sets the image, its fallback icon and the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_template_actionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI template,
                                        Object model, Object value, N4TemplateBoxType contextCustomization,
                                        N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        // The model must be a PlatformTemplateValue, and any other type fails here with
        // ClassCastException before any row is built. A null model passes the cast.
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        // A single row with M spacing between its image and text cells.
        N4TemplateRow identityRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied at once with null, so a single action instance is
        // created at build time and every later update shares it. The action fires the event named
        // "editIdentityImage".
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // With only one row, the image is centered vertically beside the text. The two-row
        // variants align it to the top.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(identityImageCell);
        identityRow.addCell(imageCellView);

        //text
        N4TemplateCellView textCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView identityValueCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        identityValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        identityValueCell.setLineSpacing(2);
        // Text cells align on the text baseline, while the image cell uses its own vertical
        // alignment.
        identityValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        textCellView.setContentView(identityValueCell);
        identityRow.addCell(textCellView);

        template.addRow(identityRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // The fallback icon ID is read from the same model as the image, so both change
                // together on each update. The value is also passed here and set on the cell just
                // below.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // Temporal value and status level are written on every update rather than once at
                // build time, so each update sets them again before the content.
                identityValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                identityValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so text from an earlier model is never
                // appended to. Its result is then passed to the cell as the full content.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                identityValueCell.setContent(primaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds two rows. The image spans both rows in the first column, with the primary info beside
     * it in the first row and the secondary info beside it in the second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // The image is kept square whatever the size of the source image.
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // The image is aligned to the top because its cell spans two rows. The single-row variant
        // centers its image instead.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        // Spanning two rows lets the one image sit beside both the primary and the secondary line.
        // The second row must therefore hold a null cell for this column.
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        //primary value
        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        // The first row is added before the second row is built, which keeps the image and primary
        // text above the secondary text.
        template.addRow(selectionRow);

        //secondary row
        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty placeholder for the first column, which the image cell above already fills through
        // its row span of 2. Without it the secondary text would shift into the first column
        // instead of lining up under the primary text.
        selectionRow.addCell(null);

        //secondary value
        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        // The returned updater keeps references to the cells built above and only writes content
        // into them. The rows and cells are not rebuilt when updateTemplate runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // This casts the model passed to this update, not the one given at build time.
                // Every update must also get a PlatformTemplateValue, and any other type fails
                // here with ClassCastException.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                // The secondary cell gets its own temporal value, status level and builder, so
                // nothing from the primary text carries into it.
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                // Only the secondary info is appended, so this cell shows nothing from the primary
                // info.
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same two-row layout and runs the same update steps as the selection variant. The
     * methods are separate, so a change to one is not seen by the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        template.addRow(selectionRow);

        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }


    /**
     * Same two-row layout and update steps as the selection variant. A change there has to be made
     * here as well to keep the two in step.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_headerOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        template.addRow(selectionRow);

        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same two-row layout and update steps as the selection and conversation header variants. Each
     * method is changed independently of the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_header_collapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        template.addRow(selectionRow);

        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }

}

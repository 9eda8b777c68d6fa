package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the edit layouts for a DoubleLineTemplateValueWithIdentityImageAndValueColumn item. Each
 * private method adds its rows to the given template once and returns an update provider that
 * fills those same cell views. Reusing the layout for another item then only needs updateTemplate,
 * not another build.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Double-line layout with an image. Row 1 holds the image and the primary info, and row 2
     * holds the secondary info under the primary info. The cast throws ClassCastException if item
     * is not the expected model type.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView image_2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        image_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(image_2);

        // The image covers both rows, so row 2 must start with an empty slot in the image's
        // column. Changing this span without changing row 2 shifts the secondary text out of line
        // with the primary text.
        CELL_1.setRowSpan(2);


        row1.addCell(CELL_1);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        // The text cells in the two-row layouts align on the text baseline, while the single-line
        // layouts center their cells.
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_2.setContentView(primaryInfo_3);

        row1.addCell(CELL_2);

        templateAPI.addRow(row1);


        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null holds the first column for the image spanning down from row 1, so the secondary
        // info lands in the same column as the primary info.
        row2.addCell(null);

        N4TemplateCellView CELL_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfo_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1.setLineSpacing(2);
        secondaryInfo_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_3.setContentView(secondaryInfo_1);

        row2.addCell(CELL_3);

        templateAPI.addRow(row2);


        // This local class captures the final cell views made above. Each call writes the passed
        // item into those views without rebuilding rows or cells. The item passed here is cast
        // again on every call and must be of the model type, or the cast throws.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                // The icon ID is derived from extra, and extra is also passed to setImage along
                // with the item's identity image.
                String iconID = N4IconHelper.getIconIDForObject(extra);
                image_2.setImage(dataObject.getIdentityImage(), extra, iconID);


                // Temporal value and status level are set on every update, before the content, so
                // a reused cell gets them from the current call.
                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is made for each cell on each update, so text from an earlier item
                // or another cell is never appended to this one.
                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                secondaryInfo_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_1Builder = new N4TemplatePortionBuilder(dataObject);
                secondaryInfo_1Builder.appendValue(dataObject.getSecondaryInfo(), null);
                secondaryInfo_1.setContent(secondaryInfo_1Builder.getSpannableText());

            }
        }

        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Two-row layout without an image. With no spanning column, row 2 needs no placeholder, and
     * the secondary info sits directly under the primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_1.setLineSpacing(2);
        primaryInfo_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_1.setContentView(primaryInfo_1);

        row1.addCell(CELL_1);

        templateAPI.addRow(row1);


        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfo_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_2.setLineSpacing(2);
        secondaryInfo_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_2.setContentView(secondaryInfo_2);

        row2.addCell(CELL_2);

        templateAPI.addRow(row2);


        // Same binding as the image variant, minus the icon lookup and image step, since this
        // layout has no image cell.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                primaryInfo_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_1Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_1Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_1.setContent(primaryInfo_1Builder.getSpannableText());
                secondaryInfo_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_2Builder = new N4TemplatePortionBuilder(dataObject);
                secondaryInfo_2Builder.appendValue(dataObject.getSecondaryInfo(), null);
                secondaryInfo_2.setContent(secondaryInfo_2Builder.getSpannableText());

            }
        }

        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Single-row picker layout, with the image, then the primary info, then the value on the
     * right. The image spans only this row, so no placeholder row follows. Secondary info is not
     * shown in this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(image_1);


        // Cells take their column positions from the order of addCell calls. The image is first,
        // the text second and the value last.
        row1.addCell(CELL_1);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_2.setContentView(primaryInfo_3);

        row1.addCell(CELL_2);

        // The value column is sized to its content and capped at size L by setMaxCellSize. The
        // AUTO_SIZE text cell before it then takes the remaining width.
        N4TemplateCellView CELL_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView primaryValue_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Right alignment keeps the value against the trailing edge when it is narrower than its
        // cell.
        primaryValue_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_3.setContentView(primaryValue_1);

        row1.addCell(CELL_3);

        templateAPI.addRow(row1);


        // Binds the identity image, the primary info and the primary value. The secondary info is
        // never read in this layout.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                String iconID = N4IconHelper.getIconIDForObject(extra);
                image_1.setImage(dataObject.getIdentityImage(), extra, iconID);


                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                primaryValue_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_1Builder = new N4TemplatePortionBuilder(dataObject);
                primaryValue_1Builder.appendValue(dataObject.getPrimaryValue(), null);
                primaryValue_1.setContent(primaryValue_1Builder.getSpannableText());

            }
        }

        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Single-row picker layout without an image. It has the primary info on the left and the
     * content-sized value column on the right, limited to size L.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(primaryInfo_3);

        row1.addCell(CELL_1);

        // The value cell is CONTENT_SIZE while the text cell before it is AUTO_SIZE. Swapping
        // these would let the value column take the free width instead of the text.
        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView primaryValue_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_2.setContentView(primaryValue_1);

        row1.addCell(CELL_2);

        templateAPI.addRow(row1);


        // Fills only the primary info and the primary value. No icon lookup is made, since this
        // layout has no image cell.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                primaryValue_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_1Builder = new N4TemplatePortionBuilder(dataObject);
                primaryValue_1Builder.appendValue(dataObject.getPrimaryValue(), null);
                primaryValue_1.setContent(primaryValue_1Builder.getSpannableText());

            }
        }

        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }
}

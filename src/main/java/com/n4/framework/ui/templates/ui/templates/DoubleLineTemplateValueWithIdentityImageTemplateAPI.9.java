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

// Private static factory methods that build a two-line template row with an identity image,
// and return an update provider that fills the row's cells from the bound item.
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds two rows in templateRowAPI. The first holds the identity image and the primary text;
     * the second holds an empty slot and the secondary text. The cell views are created once here.
     * The returned provider only rewrites their content, so it can be run again for each item
     * shown in this layout. boxType and styleSetType are not read while building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        // The cast rejects an item of any other type before any view is created. A null item
        // passes it.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Centred vertically over the full height of the two rows it spans. The square ratio keeps
        // its width equal to its height.
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The image covers both rows. Each row has two columns: the first is the image (or its
        // null placeholder) and the second is the text.
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        // Primary and secondary text use the same size, alignment and line spacing. Only the
        // formatting class differs, so the two lines keep the same left edge.
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // The first row is added before the second one is built, so the rows keep this
        // top-to-bottom order.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the first column of the second row, which the image from the first row
        // already covers through its row span of 2. The secondary text therefore lands in the
        // second column, under the primary text. Removing the null, or changing the row span
        // without changing this, shifts the second row by one column.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        // The anonymous provider captures the three content views, which is why they are final.
        // The rows and the reused cellView variable are not captured.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This item is the one passed to each update, not the one the rows were built
                // with, and it must be of the same type. A null item passes the cast but fails at
                // the first getter below.
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // The icon id is taken from filterOptions, not from the entity, so every item
                // updated with the same options gets the same icon id.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                // Temporal value and status level are set on every update rather than once when
                // the cell is built. A cell that is filled again for another item therefore has
                // both overwritten. Both values offered to chooseValue here are NONE.
                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on each update, so the text set below comes only from this
                // entity's primary value.
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Like the primary builder above, this one is local to the update, so secondary
                // text from an earlier item is never appended to.
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Builds the same two rows and returns the same update steps as the first method in this
     * class; only the method name differs. A change to the layout in one of these methods leaves
     * the others as they are.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The image covers both rows. The second row's leading null depends on this span of 2.
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null takes the column the spanning image covers, keeping the secondary text in the
        // second column.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // The icon id depends only on filterOptions, which is also passed on to setImage
                // with the entity's identity image.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Same rows, cells and update steps as the other methods in this class. The customizable
     * variant builds nothing extra.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null takes the first column, already covered by the image's row span, so the
        // secondary text sits under the primary text.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                // Both temporal value and status level are written again on every update, so a
                // cell filled for a new item carries none left from before.
                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Same rows, cells and update steps as the other methods in this class, including the image
     * spanning both rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the column covered by the image above. Without it, the secondary text
        // would move into the first column.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // A null item or one of another type fails here or at the first getter, each time
                // the provider runs.
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Same rows, cells and update steps as the expanded conversation header method. The collapsed
     * variant does not drop the second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null takes the column covered by the image's span, as in the other layouts of this
        // class.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // Taken from filterOptions on every update, so the icon follows the options passed
                // in rather than the entity.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder for each update means only this entity's secondary value reaches
                // the cell.
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
}

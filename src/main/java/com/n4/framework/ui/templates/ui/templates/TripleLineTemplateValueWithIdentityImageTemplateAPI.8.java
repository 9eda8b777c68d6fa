package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
 * Builds template rows for the triple-line identity-image template: helpers that
 * add the image row and the primary, secondary and context text rows to a template
 * API, and return an updater that fills those cells from the bound data.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {
	
    /**
     * Builds the three-row layout for the output footer variant and returns an updater that fills
     * it. The rows are added to the row API here, once. The returned updater only rewrites cell
     * content, so calling it again with new data adds no rows. The data argument is cast before
     * any row is added, so data of another type fails with ClassCastException and leaves the row
     * API unchanged.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The image spans all three rows, so this value has to match the number of rows added
        // below. Adding or removing a text row means changing it too.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell stands in the column taken by the image spanning down from the row
        // above. This keeps the secondary text in the same column as the primary text.
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in the secondary row, keeping the context text in the second column
        // beside the image span.
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // The anonymous updater captures the cells built above as final references, so every call
        // writes into those same views. It reads the data passed to updateTemplate, not the data
        // this layout was built with.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // Each update casts its own data argument. Data of another type throws
                // ClassCastException here, before any cell is changed.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                // The icon id depends only on rowConfig, so the same data under a different row
                // config can get a different icon.
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                // Temporal value and status level are set on every update, so a value from an
                // earlier update is always overwritten rather than kept.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                // A new builder is made on each update, so this replaces the cell's text instead
                // of adding to what an earlier update wrote.
                primaryCell.setContent(primaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // Unlike the primary and secondary rows, the context row passes null as the second
                // argument to chooseValue. NONE appears here only as the last argument.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        // By this point the rows are already attached to the row API. The caller receives only the
        // updater.
        return contentView;    }

    /**
     * Builds the same three-row layout and updater as the footer variant, under the output anchor
     * name. The variants share no code, so a layout or update change made in one method has to be
     * repeated in each of the others to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // Must match the three rows added to the row API below.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanning image, keeping the secondary text
        // aligned with the primary text.
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as the secondary row, for the context text.
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // Writes into the cells captured above, using the data passed at update time.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // Data of another type throws ClassCastException here, before any cell changes.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                // Set on every update, so nothing from an earlier update carries over.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // The context row passes null as the second argument where the other rows pass
                // NONE.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        return contentView;    }

    /**
     * Builds the same three-row layout and updater as the footer and anchor variants, under the
     * output list name. Each method builds its own cells, so every call creates a new set of views
     * and a new updater bound to them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // Must match the three rows added to the row API below.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanning image, keeping the secondary text
        // aligned with the primary text.
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as the secondary row, for the context text.
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // Writes into the cells captured above, using the data passed at update time.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // Data of another type throws ClassCastException here, before any cell changes.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                // Set on every update, so nothing from an earlier update carries over.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // The context row passes null as the second argument where the other rows pass
                // NONE.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        return contentView;    }

}

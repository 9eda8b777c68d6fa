package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

// Builds the rows and cells for the reduced sales item placard variants and
// returns update providers that fill those cells from a sales item value.
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the three-row EscrowIn root layout: an image spanning all rows; the item name and
	 * variant count; brand or manufacturer; and a line of article, category and sales type.
	 * Returns a provider that fills these cells. templateValue must be a
	 * SalesItemReducedTemplateValue, or the cast below throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariantRootVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The "EscrowIn" tag is passed again to setImage in updateTemplate; keep the two in step.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // The image spans all three rows, so rows 2 and 3 each begin with a null placeholder for
        // its column. A change to the span needs a matching change to those placeholder cells.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        row1.addCell(cellView102);

        
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView103.setContentView(cell103);
        
        row1.addCell(cellView103);

        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // The null placeholder puts the secondary text cell second in its row, the same position
        // cell102 holds in row 1.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Placeholder for the last of the three rows covered by the image's span.
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        // The provider holds the cells built above, so every update rewrites these same views.
        // Rows are added only once, here.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This casts the value handed to this update, not the one used to build the
                // layout. A value of any other type throws ClassCastException here.
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowIn");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each block makes its own builder, so text from one cell never carries into the
                // next.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // The translation gets one parameter, "count", read by path from variantCount
                // rather than through a getter. Renaming either the path or the key changes what
                // the translation receives.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "variantCount")));

                cell103.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // Here the path is in the third argument, unlike the articleID and
                // salesCategoryName checks below. So this is the "not set" test: the manufacturer
                // name is appended only when brandName is absent.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Each optional part adds its own trailing DOT, so a missing part leaves no
                // doubled separator. salesTypeInfo is always appended last, so every DOT is
                // followed by text. Example: with articleID and salesTypeInfo set and
                // salesCategoryName missing, the line is articleID, one DOT, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }

	/**
	 * Same layout as the EscrowIn root variant but with the "EscrowOut" tag. Row 1 has no
	 * variant-count cell, so the provider fills only the image, name, brand and detail cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The "EscrowOut" tag is passed again to setImage in updateTemplate; keep the two in step.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // The image spans all three rows; rows 2 and 3 each open with a null placeholder for it.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        // Row 1 ends here with two cells. This variant has no cell103, so nothing below fills a
        // variant count.
        row1.addCell(cellView102);

        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Placeholder under the spanning image, so the text cell sits second in the row.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Placeholder for the last row covered by the image's span of 3.
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        // Updates write into the cells built above; rows are never added again.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowOut");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // The path is in the "not set" slot, so the manufacturer name appears only when
                // brandName is absent.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Same separator rule as the root variant: each optional part brings its trailing
                // DOT, and salesTypeInfo always closes the line.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }

	/**
	 * Same layout and filling as the EscrowIn root variant, including the variant count. The only
	 * difference is the "EscrowOut" tag used at construction and in setImage.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariantRootVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The "EscrowOut" tag is passed again to setImage in updateTemplate; keep the two in step.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // The image spans all three rows; rows 2 and 3 each open with a null placeholder for it.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        row1.addCell(cellView102);

        
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView103.setContentView(cell103);
        
        row1.addCell(cellView103);

        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Placeholder under the spanning image, so the text cell sits second in the row.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Placeholder for the last row covered by the image's span of 3.
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This casts the value handed to this update; any other type throws
                // ClassCastException.
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowOut");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // The "count" parameter is read by path from variantCount. Renaming the path or
                // the key changes what the translation receives.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "variantCount")));

                cell103.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // The path is in the "not set" slot, so the manufacturer name appears only when
                // brandName is absent.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Each optional part adds its own trailing DOT, and salesTypeInfo is always
                // appended last, so no DOT ends the line.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }
}

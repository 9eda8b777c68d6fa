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

/**
 * Each static method lays out one variant of the reduced sales item in rowContentContainer. It
 * returns the updater that fills that layout from a SalesItemReducedTemplateValue.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds three rows. The first row holds the image, the item name and the variant count. The
     * second holds brand and manufacturer, and the third holds article ID, sales category and
     * sales type info. The image cell spans all three rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariantRootVariant1(final N4TemplateRowAPI rowContentContainer, Object model, Object binder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType ) {
        Context context = rowContentContainer.getViewContext() ;
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) model;
                
        final N4TemplateRow temp_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView column_IdentityPlaceholderResources = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
        // The placeholder name given here is passed again to setImage in the updater. Keep the two
        // strings the same.
        final N4TemplateImageCellView temp_IdentityPlaceholderResources = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory") ;
        temp_IdentityPlaceholderResources.setAspectRatio(AspectRatio.SQUARE_RATIO);
        temp_IdentityPlaceholderResources.setVerticalAlignment(N4TemplateVerticalAlignment.TOP) ;
        column_IdentityPlaceholderResources.setContentView(temp_IdentityPlaceholderResources);
        // The row span of 3 matches the three rows added to rowContentContainer below. Adding or
        // removing a row means changing this value as well, or the image cell and the text columns
        // fall out of line.
        column_IdentityPlaceholderResources.setRowSpan(3);
		temp_row.addCell(column_IdentityPlaceholderResources) ;
        
        N4TemplateCellView column_ItemNameVariantNumber = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_ItemNameVariantNumber = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);	        	
        temp_ItemNameVariantNumber.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_ItemNameVariantNumber.setLineSpacing(2);
        temp_ItemNameVariantNumber.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_ItemNameVariantNumber.setContentView(temp_ItemNameVariantNumber);
		temp_row.addCell(column_ItemNameVariantNumber) ;
        
        N4TemplateCellView column_VariantCount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        final N4TemplateValueCellView temp_VariantCount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);	        	
        temp_VariantCount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT) ;
        
        temp_VariantCount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_VariantCount.setContentView(temp_VariantCount);
		temp_row.addCell(column_VariantCount) ;
            
        rowContentContainer.addRow (temp_row);
        
        N4TemplateRow temp_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This null cell holds the first column, which the image cell from the first row spans.
        // Without it, the brand text would shift left into the image column.
        temp_row2.addCell( null );
        
        N4TemplateCellView column_BrandNameManufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_BrandNameManufacturerName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);	        	
        temp_BrandNameManufacturerName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_BrandNameManufacturerName.setLineSpacing(2);
        temp_BrandNameManufacturerName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_BrandNameManufacturerName.setContentView(temp_BrandNameManufacturerName);
		temp_row2.addCell(column_BrandNameManufacturerName) ;
            
        rowContentContainer.addRow (temp_row2);
        
        N4TemplateRow temp_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Same as in the second row: the null cell keeps the additional info under the item name
        // rather than under the image.
        temp_row3.addCell( null );
        
        N4TemplateCellView column_AdditionalInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_AdditionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);	        	
        temp_AdditionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_AdditionalInfo.setLineSpacing(2);
        temp_AdditionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_AdditionalInfo.setContentView(temp_AdditionalInfo);
		temp_row3.addCell(column_AdditionalInfo) ;
            
        rowContentContainer.addRow (temp_row3);
            
		
        // The layout above is built once. The returned updater only refills the captured cell
        // views, so the same rows can show another item. It uses the model passed to
        // updateTemplate, not the one given to this method. The views are declared final because
        // the anonymous class captures them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model, Object binder, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyleSetType) {
				// A model that is not a SalesItemReducedTemplateValue fails here with a
				// ClassCastException before any cell is changed.
				SalesItemReducedTemplateValue SalesItemReducedTemplateValue_model = (SalesItemReducedTemplateValue)model;
				
				temp_IdentityPlaceholderResources.setImage(SalesItemReducedTemplateValue_model.getIdentityImage(), binder, "IdentityPlaceholderResourcesCommodityInventory");
				
				temp_ItemNameVariantNumber.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_ItemNameVariantNumber.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				// Each update uses a new builder, so text from an earlier model is never appended
				// to.
				N4TemplatePortionBuilder temp_ItemNameVariantNumber_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_ItemNameVariantNumber_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getItemName(), null );
                
				temp_ItemNameVariantNumber.setContent(temp_ItemNameVariantNumber_builder.getSpannableText());
				
				temp_VariantCount.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_VariantCount.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_VariantCount_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            // The variant count comes from a translated text with a "count"
                            // parameter. The parameter is read by the string path "variantCount".
                            // The compiler does not check that path, so renaming the property
                            // silently breaks this lookup.
                            temp_VariantCount_builder.appendTranslateWithParams(
                                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                                            N4TemplateBuilderBase.toHashMap("count", PathSelector.select(SalesItemReducedTemplateValue_model,   "variantCount")) );
                
				temp_VariantCount.setContent(temp_VariantCount_builder.getSpannableText());
				
				temp_BrandNameManufacturerName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_BrandNameManufacturerName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_BrandNameManufacturerName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getBrandName(), null);
                // The brand name is always appended. The manufacturer name is added only when this
                // check on "brandName" passes. Note that "brandName" is given in the third
                // argument here, while the checks on the additional info use the second.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, null, "brandName") ) {
                                temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getManufacturerName(), null);
                            
                    }
                
				temp_BrandNameManufacturerName.setContent(temp_BrandNameManufacturerName_builder.getSpannableText());
				
				temp_AdditionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				
				temp_AdditionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_AdditionalInfo_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                // Each optional part of the additional info is followed by a dot separator. The
                // sales type info is always appended last, so separators only ever sit between
                // parts. With article ID and category both set, the result is three values and two
                // separators. With only the category set, it is two values and one separator.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "articleID", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getArticleID(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "salesCategoryName", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesCategoryName(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                            // This value is appended unconditionally and has no separator after
                            // it. It must stay last, or the preceding separators would end up in
                            // the wrong place.
                            temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesTypeInfo(), null);
                
				temp_AdditionalInfo.setContent(temp_AdditionalInfo_builder.getSpannableText());
				
			}
		} ;
	}

    /**
     * Same three-row layout as the inventory variant, with two differences. It uses the "EscrowIn"
     * placeholder, and its first row has no variant count cell, only the item name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariant1(final N4TemplateRowAPI rowContentContainer, Object model, Object binder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType ) {
        Context context = rowContentContainer.getViewContext() ;
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) model;
                
        final N4TemplateRow temp_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView column_IdentityPlaceholderResources = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
        // The placeholder name given here is passed again to setImage in the updater. Keep the two
        // strings the same.
        final N4TemplateImageCellView temp_IdentityPlaceholderResources = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn") ;
        temp_IdentityPlaceholderResources.setAspectRatio(AspectRatio.SQUARE_RATIO);
        temp_IdentityPlaceholderResources.setVerticalAlignment(N4TemplateVerticalAlignment.TOP) ;
        column_IdentityPlaceholderResources.setContentView(temp_IdentityPlaceholderResources);
        // The row span of 3 matches the three rows added below. Change both together.
        column_IdentityPlaceholderResources.setRowSpan(3);
		temp_row.addCell(column_IdentityPlaceholderResources) ;
        
        N4TemplateCellView column_ItemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_ItemName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);	        	
        temp_ItemName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_ItemName.setLineSpacing(2);
        temp_ItemName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_ItemName.setContentView(temp_ItemName);
		temp_row.addCell(column_ItemName) ;
            
        rowContentContainer.addRow (temp_row);
        
        N4TemplateRow temp_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This null cell keeps the first column free for the image cell spanning from the first
        // row.
        temp_row2.addCell( null );
        
        N4TemplateCellView column_BrandNameManufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_BrandNameManufacturerName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);	        	
        temp_BrandNameManufacturerName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_BrandNameManufacturerName.setLineSpacing(2);
        temp_BrandNameManufacturerName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_BrandNameManufacturerName.setContentView(temp_BrandNameManufacturerName);
		temp_row2.addCell(column_BrandNameManufacturerName) ;
            
        rowContentContainer.addRow (temp_row2);
        
        N4TemplateRow temp_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This null cell leaves the first column to the spanned image, so the additional info
        // lines up under the item name.
        temp_row3.addCell( null );
        
        N4TemplateCellView column_AdditionalInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_AdditionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);	        	
        temp_AdditionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_AdditionalInfo.setLineSpacing(2);
        temp_AdditionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_AdditionalInfo.setContentView(temp_AdditionalInfo);
		temp_row3.addCell(column_AdditionalInfo) ;
            
        rowContentContainer.addRow (temp_row3);
            
		
        // The layout is built once, and this updater refills the captured views from whatever
        // model it is given. Because this variant has no variant count cell, the updater does not
        // read "variantCount".
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model, Object binder, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyleSetType) {
				// A model of any other type fails here with a ClassCastException before any view
				// is touched.
				SalesItemReducedTemplateValue SalesItemReducedTemplateValue_model = (SalesItemReducedTemplateValue)model;
				
				temp_IdentityPlaceholderResources.setImage(SalesItemReducedTemplateValue_model.getIdentityImage(), binder, "EscrowIn");
				
				temp_ItemName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_ItemName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				// A new builder per update keeps earlier content from carrying over.
				N4TemplatePortionBuilder temp_ItemName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_ItemName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getItemName(), null );
                
				temp_ItemName.setContent(temp_ItemName_builder.getSpannableText());
				
				temp_BrandNameManufacturerName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_BrandNameManufacturerName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_BrandNameManufacturerName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getBrandName(), null);
                // Brand name is always appended. The manufacturer name is added only when this
                // check on "brandName" passes.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, null, "brandName") ) {
                                temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getManufacturerName(), null);
                            
                    }
                
				temp_BrandNameManufacturerName.setContent(temp_BrandNameManufacturerName_builder.getSpannableText());
				
				temp_AdditionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				
				temp_AdditionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_AdditionalInfo_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                // Optional parts are each followed by a dot separator, and the sales type info
                // always closes the line. For example, with only the article ID set, the result is
                // two values and one separator.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "articleID", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getArticleID(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "salesCategoryName", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesCategoryName(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                            // This value must stay last and unconditional so that every separator
                            // appended above falls between two values.
                            temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesTypeInfo(), null);
                
				temp_AdditionalInfo.setContent(temp_AdditionalInfo_builder.getSpannableText());
				
			}
		} ;
	}

}

package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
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

// Builds the sales item placard list rows and returns a provider which fills
// their cells from a value.
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

/**
 * Builds the four-row layout for a sales item. An image sits at the left, the first row holds the
 * name and price, and the brand, article and sales lines follow below. Returns the provider that
 * fills these cells from a SalesItemTemplateValue. value must be a SalesItemTemplateValue, or the
 * cast throws ClassCastException.
 */
@SuppressWarnings("unchecked")    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = n4TemplateRowAPI.getViewContext();
        final SalesItemTemplateValue val = (SalesItemTemplateValue)value;
        // Row variables are numbered from 4, so n4TemplateRow4 is the first row. The cell comments
        // number rows in the order they are passed to addRow.
        final N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 1_1
        final N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The same image name is passed again to setImage on every update, so change both
        // together.
        final N4TemplateImageCellView n4TemplateImageCell2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        n4TemplateImageCell2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView1.setContentView(n4TemplateImageCell2);
        // The image spans all four rows this method adds. That is why rows two to four each start
        // with a null cell for its column. If you add or remove a row, change this span and those
        // null cells together.
        n4TemplateCellView1.setRowSpan(4);
        n4TemplateRow4.addCell(n4TemplateCellView1);
        
        // cell 1_2
        final N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell3.setLineSpacing(2);
        n4TemplateTextCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView2.setContentView(n4TemplateTextCell3);
        n4TemplateRow4.addCell(n4TemplateCellView2);
        
        // cell 1_3
        final N4TemplateCellView n4TemplateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4TemplateValueCell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4TemplateValueCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView4.setContentView(n4TemplateValueCell5);
        n4TemplateRow4.addCell(n4TemplateCellView4);
        n4TemplateRowAPI.addRow(n4TemplateRow4);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.brandName
        final N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow5.addCell(null);
        
        // cell 2_2
        final N4TemplateCellView n4TemplateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell7.setLineSpacing(2);
        n4TemplateTextCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView6.setContentView(n4TemplateTextCell7);
        n4TemplateRow5.addCell(n4TemplateCellView6);
        n4TemplateRowAPI.addRow(n4TemplateRow5);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.articleID
        final N4TemplateRow n4TemplateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow6.addCell(null);
        
        // cell 3_2
        final N4TemplateCellView n4TemplateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell9.setLineSpacing(2);
        n4TemplateTextCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView8.setContentView(n4TemplateTextCell9);
        n4TemplateRow6.addCell(n4TemplateCellView8);
        n4TemplateRowAPI.addRow(n4TemplateRow6);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.salesChannelInfo
        final N4TemplateRow n4TemplateRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow7.addCell(null);
        
        // cell 4_2
        final N4TemplateCellView n4TemplateCellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        n4TemplateTextCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell11.setLineSpacing(2);
        n4TemplateTextCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView10.setContentView(n4TemplateTextCell11);
        n4TemplateRow7.addCell(n4TemplateCellView10);
        n4TemplateRowAPI.addRow(n4TemplateRow7);
        
        // The returned provider holds the final cell views built above and writes into them on
        // each call. The layout is therefore built once and reused for every value passed to
        // updateTemplate. Every cell is set again on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // Each call casts the value it receives, so the same views show whichever item is
                // passed now. Any other type throws ClassCastException.
                SalesItemTemplateValue val = (SalesItemTemplateValue) value; 
                 // cell 1_1    
                 n4TemplateImageCell2.setImage(val.getIdentityImage(), cellValueAccessor, 
                     "EscrowIn");
                 
                 // cell 1_2
                 n4TemplateTextCell3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 // Each cell gets a new builder on each call, so portions never carry over from
                 // one cell, or from one value, to the next.
                 N4TemplatePortionBuilder n4TemplatePortionBuilder0 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder0.appendValue(val.getItemName(), null);
                 
                 n4TemplateTextCell3.setContent(n4TemplatePortionBuilder0.getSpannableText());
                 
                 // cell 1_3
                 n4TemplateValueCell5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateValueCell5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(val);
                 
                 // The price goes into a value cell rather than a text cell, sized to its content
                 // and aligned right.
                 n4TemplatePortionBuilder1.appendValue(val.getPriceInfo(), null);
                 
                 n4TemplateValueCell5.setContent(n4TemplatePortionBuilder1.getSpannableText());
                 // cell 2_2
                 n4TemplateTextCell7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder2.appendValue(val.getBrandName(), null);
                 
                 // The brand name above is appended every time; only the manufacturer name depends
                 // on this check. Here brandName is passed as the third argument, while the checks
                 // on articleID, salesCategoryName and salesChannelInfo pass their field as the
                 // second. Keep that position if you edit the condition.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, null, "brandName")) {
                 n4TemplatePortionBuilder2.appendValue(val.getManufacturerName(), null);
                 }
                 
                 n4TemplateTextCell7.setContent(n4TemplatePortionBuilder2.getSpannableText());
                 // cell 3_2
                 n4TemplateTextCell9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 // From this row on, the middle argument of chooseValue is null rather than NONE,
                 // for both the temporal value and the status level. The first two rows pass NONE
                 // there.
                 n4TemplateTextCell9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder3.appendValue(val.getArticleID(), null);
                 
                 // The dot is appended only when both checks pass. It therefore never stands at
                 // the start or end of the line when only one of the two fields passes.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "articleID", null)
                  && N4TemplateBuilderBase.whenSetOrNot(val, "salesCategoryName", null)) {
                 n4TemplatePortionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                 }
                 
                 n4TemplatePortionBuilder3.appendValue(val.getSalesCategoryName(), null);
                 
                 n4TemplateTextCell9.setContent(n4TemplatePortionBuilder3.getSpannableText());
                 // cell 4_2
                 n4TemplateTextCell11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(val);
                 
                 // The sales type icon and value are appended on every call, whatever the channel
                 // check below returns.
                 n4TemplatePortionBuilder4.appendIcon("SalesType", false);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesTypeInfo(), null);
                 
                 // The separator, the channel icon and the channel value sit under one check, so
                 // they are added together or not at all. When the check fails, the line ends
                 // after the sales type with no trailing dot. Keep the separator ahead of the
                 // icon, or the dot lands between the icon and its value.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "salesChannelInfo", null)) {
                 n4TemplatePortionBuilder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                 n4TemplatePortionBuilder4.appendIcon("SalesChannels", false);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesChannelInfo(), null);
                 }
                 
                 n4TemplateTextCell11.setContent(n4TemplatePortionBuilder4.getSpannableText());
            }
        };
    }

/**
 * Same layout as the variant above, with two differences. The price is preceded by a translated
 * "from" label, and the brand row gets a right-aligned third cell with the variant count. Local
 * names are numbered in creation order, so from n4TemplateCellView8 on, a name can mean a
 * different cell than it does above. For example, n4TemplateTextCell9 is the variant count here
 * but the article ID line in the first variant.
 */
@SuppressWarnings("unchecked")    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariantRootVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = n4TemplateRowAPI.getViewContext();
        final SalesItemTemplateValue val = (SalesItemTemplateValue)value;
        final N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 1_1
        final N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the first variant, this image name is repeated in setImage below.
        final N4TemplateImageCellView n4TemplateImageCell2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        n4TemplateImageCell2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView1.setContentView(n4TemplateImageCell2);
        // As in the first variant, the span of 4 must match the four rows added below and the null
        // cell that starts each of rows two to four.
        n4TemplateCellView1.setRowSpan(4);
        n4TemplateRow4.addCell(n4TemplateCellView1);
        
        // cell 1_2
        final N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell3.setLineSpacing(2);
        n4TemplateTextCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView2.setContentView(n4TemplateTextCell3);
        n4TemplateRow4.addCell(n4TemplateCellView2);
        
        // cell 1_3
        final N4TemplateCellView n4TemplateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4TemplateValueCell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4TemplateValueCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView4.setContentView(n4TemplateValueCell5);
        n4TemplateRow4.addCell(n4TemplateCellView4);
        n4TemplateRowAPI.addRow(n4TemplateRow4);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.brandName
        final N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow5.addCell(null);
        
        // cell 2_2
        final N4TemplateCellView n4TemplateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell7.setLineSpacing(2);
        n4TemplateTextCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView6.setContentView(n4TemplateTextCell7);
        n4TemplateRow5.addCell(n4TemplateCellView6);
        
        // cell 2_3
        final N4TemplateCellView n4TemplateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The first variant has no third cell in the brand row. Here the cell is sized by its
        // content and aligned right, like the price above it.
        final N4TemplateTextCellView n4TemplateTextCell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateTextCell9.setLineSpacing(2);
        n4TemplateTextCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView8.setContentView(n4TemplateTextCell9);
        n4TemplateRow5.addCell(n4TemplateCellView8);
        n4TemplateRowAPI.addRow(n4TemplateRow5);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.articleID
        final N4TemplateRow n4TemplateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow6.addCell(null);
        
        // cell 3_2
        final N4TemplateCellView n4TemplateCellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell11.setLineSpacing(2);
        n4TemplateTextCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView10.setContentView(n4TemplateTextCell11);
        n4TemplateRow6.addCell(n4TemplateCellView10);
        n4TemplateRowAPI.addRow(n4TemplateRow6);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.salesChannelInfo
        final N4TemplateRow n4TemplateRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow7.addCell(null);
        
        // cell 4_2
        final N4TemplateCellView n4TemplateCellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        n4TemplateTextCell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell13.setLineSpacing(2);
        n4TemplateTextCell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView12.setContentView(n4TemplateTextCell13);
        n4TemplateRow7.addCell(n4TemplateCellView12);
        n4TemplateRowAPI.addRow(n4TemplateRow7);
        
        // As in the first variant, the layout is built once and this provider rewrites every
        // captured cell on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // Same cast as in the first variant; any type other than SalesItemTemplateValue
                // throws ClassCastException.
                SalesItemTemplateValue val = (SalesItemTemplateValue) value; 
                 // cell 1_1    
                 n4TemplateImageCell2.setImage(val.getIdentityImage(), cellValueAccessor, 
                     "EscrowIn");
                 
                 // cell 1_2
                 n4TemplateTextCell3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 // As in the first variant, each cell gets a new builder on each call.
                 N4TemplatePortionBuilder n4TemplatePortionBuilder0 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder0.appendValue(val.getItemName(), null);
                 
                 n4TemplateTextCell3.setContent(n4TemplatePortionBuilder0.getSpannableText());
                 
                 // cell 1_3
                 n4TemplateValueCell5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateValueCell5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(val);
                 
                 // "from" label before the price
                 n4TemplatePortionBuilder1.appendLabel();
                 
                 // The translated key sits between appendLabel and endLabel so that it forms the
                 // label. The price is appended only after endLabel, which keeps the label ahead
                 // of the price in the cell.
                 n4TemplatePortionBuilder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                 
                 n4TemplatePortionBuilder1.endLabel();
                
                 n4TemplatePortionBuilder1.appendValue(val.getPriceInfo(), null);
                 
                 n4TemplateValueCell5.setContent(n4TemplatePortionBuilder1.getSpannableText());
                 
                 // cell 2_2
                 n4TemplateTextCell7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder2.appendValue(val.getBrandName(), null);
                 
                 // Same brandName check as in the first variant, with the field in the third
                 // argument.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, null, "brandName")) {
                 n4TemplatePortionBuilder2.appendValue(val.getManufacturerName(), null);
                 }
                 
                 n4TemplateTextCell7.setContent(n4TemplatePortionBuilder2.getSpannableText());
                 
                 // cell 2_3
                 n4TemplateTextCell9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(val);
                 
                 // The map key "count" names the parameter the translation refers to, so it must
                 // match the name used there. The count is read from val by the path
                 // "variantCount", not through a getter.
                 n4TemplatePortionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap(
                 "count", PathSelector.select(val, "variantCount")));
                 
                 n4TemplateTextCell9.setContent(n4TemplatePortionBuilder3.getSpannableText());
                 // cell 3_2
                 n4TemplateTextCell11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 // As in the first variant, rows three and four pass null as the middle argument
                 // of chooseValue.
                 n4TemplateTextCell11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getArticleID(), null);
                 
                 // As in the first variant, the dot needs both checks to pass.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "articleID", null)
                  && N4TemplateBuilderBase.whenSetOrNot(val, "salesCategoryName", null)) {
                 n4TemplatePortionBuilder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                 }
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesCategoryName(), null);
                 
                 n4TemplateTextCell11.setContent(n4TemplatePortionBuilder4.getSpannableText());
                 // cell 4_2
                 n4TemplateTextCell13.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell13.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder5 = new N4TemplatePortionBuilder(val);
                 
                 // As in the first variant, the sales type part is appended every time and only
                 // the channel part is conditional.
                 n4TemplatePortionBuilder5.appendIcon("SalesType", false);
                 
                 n4TemplatePortionBuilder5.appendValue(val.getSalesTypeInfo(), null);
                 
                 // As in the first variant, the separator, the channel icon and the channel value
                 // go in or stay out together.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "salesChannelInfo", null)) {
                 n4TemplatePortionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                 n4TemplatePortionBuilder5.appendIcon("SalesChannels", false);
                 
                 n4TemplatePortionBuilder5.appendValue(val.getSalesChannelInfo(), null);
                 }
                 
                 n4TemplateTextCell13.setContent(n4TemplatePortionBuilder5.getSpannableText());
            }
        };
    }

}

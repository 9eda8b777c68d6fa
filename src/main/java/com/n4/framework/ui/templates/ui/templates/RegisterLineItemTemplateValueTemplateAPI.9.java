package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Describes the register line item layout as four rows. The first column is one identity image
 * spanning all rows; each row then has an auto-size text cell and a content-size cell beside it.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the row and cell views once and returns an updater that refills those same cells for
     * each content item. The cell views are captured by the updater, so they must stay declared as
     * locals assigned exactly once.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api, 
                                                                                                                                              Object contentItem, 
                                                                                                                                              Object hostApp, 
                                                                                                                                              N4TemplateBoxType defaultBoxType, 
                                                                                                                                              N4BasicTemplateStyleSetType templateStyle) {
        Context viewContext = api.getViewContext();

        // Fails early when the content item has the wrong type
        RegisterLineItemTemplateValue typedContentItem = (RegisterLineItemTemplateValue) contentItem;
        
        
        //LOGI.D.Declare cell template views for normal cases.
        N4TemplateRow row;
        N4TemplateCellView cellView;
        N4TemplateImageCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateFormattedTextCellView cell103;
        N4TemplateTextCellView cell202;
        N4TemplateTextCellView cell203;
        N4TemplateTextCellView cell302;
        N4TemplateTextCellView cell303;
        N4TemplateFormattedTextCellView cell402;
        N4TemplateBadgeCellView cell403;
        

        //LOGI .Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

        //LOGI .. Cell (Cell type = fixSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        //LOGI ... IdentityImage
        cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        // The image stays at the top of its four-row span, while every text cell aligns on the
        // text baseline.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP); 
        
        cellView.setContentView(cell101);
        
        // Cell is spanning over 4 rows, which hold all text elements
        cellView.setRowSpan(4);
        
        // The row span of 4 must match the number of rows added below. Rows two to four each begin
        // with a null cell that stands in for this column; adding or removing a row means changing
        // the span and those placeholders together.
        row.addCell(cellView);
 
        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Cells in a row are added left to right: image column, auto-size text, then content-size
        // value. This order fixes which column each cell lands in.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell102);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... FormattedCell
        cell103 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        // Same size, spacing and baseline alignment as the name cell, so both texts in the first
        // row line up.
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell103);
        row.addCell(cellView);
        
        //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell202);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... TextCell
        cell203 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell203.setLineSpacing(2);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell203);
        row.addCell(cellView);
       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell302);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... TextCell
        cell303 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell303.setLineSpacing(2);
        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell303);
        row.addCell(cellView);
       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... FormattedTextCell
        cell402 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell402);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... BadgeCell
        cell403 = new N4TemplateBadgeCellView(viewContext);
        // Caps the badge at the same M size used by the text cells in the other rows.
        cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // Centred rather than baseline-aligned, unlike every other cell in the layout.
        cell403.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell403);
        row.addCell(cellView);

       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI Return the runtime content updater now
        return new N4TemplateProvider.TemplateUpdateProvider() {
           //LOGI.begin method updateTemplate 
@Override 
public void updateTemplate(final Object runtimeContentItem, final Object runtimeHostApp, final N4TemplateBoxType runtimeBoxType, final N4BasicTemplateStyleSetType runtimeStyle) {
    // The runtime item may differ from the one the layout was built with. Anything other than a
    // RegisterLineItemTemplateValue throws ClassCastException here.
    final RegisterLineItemTemplateValue runtimeTypedContentItem = (RegisterLineItemTemplateValue)runtimeContentItem; 

//LOGI.Get identity image. This code is common for all contentitem projections
        String imageIdentifier = N4IconHelper.getIconIDForObject(runtimeHostApp); 

         // The icon identifier comes from the host app, not from the content item, so it is the
         // same for every item shown by one host.
         cell101.setImage(runtimeTypedContentItem.getIdentityImage(), runtimeHostApp, imageIdentifier);

    // Name
    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // A new builder is made on every update, so spans from an earlier item never carry over
        // into this cell.
        N4TemplatePortionBuilder builder_1 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_1.appendValue(runtimeTypedContentItem.getName(), null);

    //LOGI Set the main text to the text cell
    cell102.setContent(builder_1.getSpannableText());

    // Price (de-emphasized) followed by the remaining amount due
        N4TemplatePortionBuilder builder_2 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // The open calls nest as text class, de-emphasis, then character style. They are closed in
        // reverse order: the price is inside all three, the remaining amount due only inside the
        // SECONDARY class. Moving an end call changes which value gets which styling.
        builder_2.appendTextClass(N4TemplateFormattingClass.SECONDARY,
                N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        builder_2.appendDeemphasis();
        builder_2.appendCharacterStyle(0, 1, null, true, null, null);
        builder_2.appendValue(runtimeTypedContentItem.getPrice(), null);
        builder_2.endCharacterStyle();
        builder_2.endDeemphasis();
        // Appended after endDeemphasis, so the remaining amount due keeps the SECONDARY class
        // without the de-emphasis or character style applied to the price.
        builder_2.appendValue(runtimeTypedContentItem.getRemainingDue(), null);
        builder_2.endTextClass();

    //LOGI Set the main text to the text cell
    cell103.setContent(builder_2.getSpannableText());

    // Primary option
    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_3 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // Each value cell in rows two and three gets its own builder and takes a single getter
        // result, with no surrounding text class.
        builder_3.appendValue(runtimeTypedContentItem.getPrimaryOption(), null);

    //LOGI Set the main text to the text cell
    cell202.setContent(builder_3.getSpannableText());

    // Primary option price adjustment
    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_4.appendValue(runtimeTypedContentItem.getPrimaryOptionPriceAdjustment(), null);

    //LOGI Set the main text to the text cell
    cell203.setContent(builder_4.getSpannableText());

    // Primary discount
    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_5 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_5.appendValue(runtimeTypedContentItem.getPrimaryDiscount(), null);

    //LOGI Set the main text to the text cell
    cell302.setContent(builder_5.getSpannableText());

    // Primary discount price adjustment
    cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_6 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_6.appendValue(runtimeTypedContentItem.getPrimaryDiscountPriceAdjustment(), null);

    //LOGI Set the main text to the text cell
    cell303.setContent(builder_6.getSpannableText());

    // Comment (emphasized)
        N4TemplatePortionBuilder builder_7 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // Only the comment is wrapped in emphasis; endEmphasis must follow the value or the
        // emphasis stays open in this builder.
        builder_7.appendEmphasis();
        builder_7.appendValue(runtimeTypedContentItem.getComment(), null);
        builder_7.endEmphasis();

    //LOGI Set the main text to the text cell
    cell402.setContent(builder_7.getSpannableText());

    //LOGI Set the value
    cell403.setText(null, N4TemplateBuilderBase.objectToString(runtimeTypedContentItem.getTag()), null);

    // The badge takes its status through setStateStatusLevel, not setStatusLevel as the text cells
    // do.
    cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    cell403.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

    //LOGI Set enum value
    cell403.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
            RibbonAndBadgeCellDisplayMode.NORMAL));
        //LOGI.end method updateTemplate 
      }
    };

  }
}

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
 * Builds the row layouts for DoubleLineTemplateValueWithIdentityImage. Each method builds the
 * views once and returns a TemplateUpdateProvider that fills them with values later.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {
    /**
     * Placard list variant: a square image spanning two rows, primary info on row 1 and secondary
     * info on row 2. All cells are auto-sized and the rows use spacing M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        // The cast fails with ClassCastException before any view is built when this method is
        // handed another type.
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Declared final so the anonymous update provider can capture it. updateTemplate writes
        // into this exact view, so it must not be swapped for a new instance after the row is
        // added.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // The image spans both rows so it sits beside both text lines. Row 2 has to reserve this
        // column with a null cell to keep the grid aligned.
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Text1 and Text2 share size M, LEFT alignment, line spacing 2 and baseline alignment, and
        // differ only in PRIMARY versus SECONDARY formatting. Keep these settings in step so the
        // two lines stay aligned beside the image.
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        // Row 1 is added before row 2 is created. The row-span cell above relies on this order,
        // since row 2 is laid out below it.
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column one, which the image in row 1 already covers through its row span
        // of 2. Without it, Text2 would move into the image column instead of sitting under Text1.
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // SECONDARY formatting is the only difference from Text1. Changing size or alignment here
        // alone would break the baseline match between the two lines.
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // The provider casts its own argument rather than reusing the build-time
                // backingObject, so the views built once can be refilled from another object of
                // this type. Any other type throws ClassCastException, and a null object fails at
                // the first getter call.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // The image comes from the backing object, while the icon ID and context come from
                // the update call. Both must belong to the same fill for the right icon to show.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                // The secondary info is filled in its own builder, so it never mixes with the
                // primary text set on the row above.
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Builds the same two-row layout and fill as the placard list variant. A change to one of the
     * four placard variants has to be repeated in the others to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Same square, centred image cell as in the list variant. It must stay final for capture
        // by the update provider below.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Recast on every update, so the card can be refilled with another object of the
                // same type without rebuilding its rows.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Same two-row layout and fill as the placard list variant. Keep the four placard variants in
     * step when changing any of them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Recast on every update, so the header can be refilled without rebuilding its
                // rows.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Same two-row layout and fill as the placard list variant. Keep the four placard variants in
     * step when changing any of them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Recast on every update, so the footer can be refilled without rebuilding its
                // rows.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Single-line edit layout: the square image and the primary info share one row.
     * getSecondaryInfo is never read here, so the secondary text does not appear in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // Unlike the placard variants, this image gets no row span, because this layout has only
        // one row.
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Recast on every update. Only the image and the primary info are filled, matching
                // the single row built above.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
            }
        };
    }
;
    
}

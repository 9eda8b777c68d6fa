/*
 * Builds a three-row list-cell layout for an active discount and fills it from an
 * ActiveDiscountsTemplateValue. getTemplateIDFor checks the output class and content key, then
 * returns a callback that runs fillTemplateView. fillTemplateView creates the views once: an image
 * spanning three rows, a title with a right-aligned amount, a detail line and a type line. It adds
 * them to templateRowAPI and returns an update provider that holds the final cell references. Each
 * updateTemplate call writes a data value's text and icons into those same cells without
 * rebuilding the layout.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.ActiveDiscountsTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Template API for active discounts; it only serves the two selection output classes, and the rows
 * it builds are filled by the provider that fillTemplateView returns.
 */
public class ActiveDiscountsTemplateValueTemplateAPI extends N4TemplateAPIBase {
      @Override
      public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataValue, int templateColumnSpan, String outputClass, int reserved1, String contentMetaData) {
            // Both "OUTPUT_SELECTION" and "OUTPUT_SELECTION_CUSTOMIZABLE" match, and a null
            // contentMetaData counts as a match. For example, "OUTPUT_SELECTION" with null
            // metadata gets a callback, while any other output class gets null.
            // templateColumnSpan, reserved1 and dataValue are not consulted.
            if(("OUTPUT_SELECTION".equals(outputClass) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(outputClass)) &&
               (contentMetaData == null || contentMetaData.equals("n4.ui.templates.sales.ActiveDiscountsTemplateValue.ActiveDiscounts"))) {
                  // No views are built here; the lambda defers all layout work to fillTemplateView
                  // until the caller invokes it with a row API.
                  return (N4TemplateRowAPI templateRowAPI, Object data, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType)->fillTemplateView(templateRowAPI, data, templateContext, templateBoxType, styleSetType);
           }
      return null;
      }

      private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI templateRowAPI, Object data, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
            Context context = templateRowAPI.getViewContext();
            // The cast throws ClassCastException if data is not an ActiveDiscountsTemplateValue.
            // This local is not read again; updateTemplate casts its own data argument.
            ActiveDiscountsTemplateValue activeDiscountsTemplateValue = (ActiveDiscountsTemplateValue)data;

                   
            // First row: icon, discount name and discount amount.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);         
               
            N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
               
            // Declared final so the anonymous update provider below can capture it and set the
            // icon on later updates.
            final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
               
                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
               
                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                
            n4TemplateCellView0.setContentView(imageCell);
               
            // Spanning three rows lets the image sit beside the title, detail and type rows. This
            // is why the second and third rows start with a null cell.
            n4TemplateCellView0.setRowSpan(3);
               
            row.addCell(n4TemplateCellView0);
        
                   
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);                                  

            final N4TemplateTextCellView titleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 
                titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 
                titleCell.setLineSpacing(2);
                 
                titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                
            n4TemplateCellView1.setContentView(titleCell);
               
            row.addCell(n4TemplateCellView1);
        
                   
            // Unlike the other content cells, which use AUTO_SIZE, the amount cell uses
            // CONTENT_SIZE.
            N4TemplateCellView n4TemplateCellView0a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);                                  

            final N4TemplateValueCellView amountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                 
                amountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                 
                amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                
            n4TemplateCellView0a.setContentView(amountCell);
               
            row.addCell(n4TemplateCellView0a);
        
               // Rows are added in order: title row, then detail row, then type row, and that
               // order is kept on screen.
               templateRowAPI.addRow(row);
               
            N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
               // The null first cell fills the column the spanning image occupies, so the detail
               // text lines up under the title.
               secondRow.addCell(null);
               
                   
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);                                  

            // The detail line uses SECONDARY formatting to set it apart from the PRIMARY title and
            // amount.
            final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 
                detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 
                detailCell.setLineSpacing(2);
                 
                detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                
            n4TemplateCellView2.setContentView(detailCell);
               
            secondRow.addCell(n4TemplateCellView2);
        
               templateRowAPI.addRow(secondRow);
               
            N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
               // Same null placeholder as the second row, keeping the type text in the second
               // column.
               thirdRow.addCell(null);
               
                   
            N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);                                  

            // The type line uses ADDITIONAL formatting, distinct from the title and detail.
            final N4TemplateTextCellView typeCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                 
                typeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 
                typeCell.setLineSpacing(2);
                 
                typeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                
            n4TemplateCellView3.setContentView(typeCell);
               
            thirdRow.addCell(n4TemplateCellView3);
        
               templateRowAPI.addRow(thirdRow);
                            
            // The returned provider closes over imageCell, titleCell, amountCell, detailCell and
            // typeCell. Updates therefore mutate the views built above, and fillTemplateView must
            // have run before any update.
            return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object data, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                 // Each update reads its own data argument, so one built layout can show different
                 // discount values in turn.
                 ActiveDiscountsTemplateValue activeDiscountsTemplateValue = (ActiveDiscountsTemplateValue)data;
            
               
                 String icon = activeDiscountsTemplateValue.getIdentityIconIdentifier();
               
                 // The icon comes from the value's identity icon identifier and is resolved with
                 // the templateContext passed to this update.
                 imageCell.setIdentityImage(null, templateContext, icon);

               
                 // On every update each cell gets its temporal value and status level set before
                 // its content, using chooseValue with NONE as the second and third arguments.
                 titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               
                 titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               
                 // A new portion builder is made for each cell on each update, so text from an
                 // earlier update is never appended to.
                 N4TemplatePortionBuilder titleCellPortionBuilder = new N4TemplatePortionBuilder(activeDiscountsTemplateValue);
               
                 titleCellPortionBuilder.appendValue(activeDiscountsTemplateValue.getDiscountName(), null);
                 
                 titleCell.setContent(titleCellPortionBuilder.getSpannableText());
               
                 amountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               
                 amountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               
                 N4TemplatePortionBuilder amountCellPortionBuilder = new N4TemplatePortionBuilder(activeDiscountsTemplateValue);
               
                 // The amount is appended as a value portion, in the same way the discount name
                 // and type are.
                 amountCellPortionBuilder.appendValue(activeDiscountsTemplateValue.getDiscountAmount(), null);
                 
                 amountCell.setContent(amountCellPortionBuilder.getSpannableText());
               
                 detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
               
                 detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               
                 N4TemplatePortionBuilder detailCellPortionBuilder = new N4TemplatePortionBuilder(activeDiscountsTemplateValue);
                 
                  // The target icon, target text and a dot separator are only prepended when
                  // whenSetOrNot reports "target" as set. For example, a discount with a target
                  // shows its target icon and text, a dot, then the result icon and text. Without
                  // a target, only the result icon and text appear.
                  if (N4TemplateBuilderBase.whenSetOrNot(activeDiscountsTemplateValue, "target", null)){
                     detailCellPortionBuilder.appendIconWithSelector("target.icon", false);
                    
                     detailCellPortionBuilder.appendSelector("target.text", null);
                    
                     detailCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  }
                 // The result portions are appended unconditionally, so the detail line always
                 // carries at least the result icon and text.
                 detailCellPortionBuilder.appendIconWithSelector("result.icon", false);
                
                 detailCellPortionBuilder.appendSelector("result.text", null);
                 
                 detailCell.setContent(detailCellPortionBuilder.getSpannableText());
               
                 // Unlike the other cells, the type cell passes null as the second chooseValue
                 // argument and keeps NONE only as the third.
                 typeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
               
                 typeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
               
                 N4TemplatePortionBuilder typeCellPortionBuilder = new N4TemplatePortionBuilder(activeDiscountsTemplateValue);
               
                 // The type line holds a single value portion with no icons or separators.
                 typeCellPortionBuilder.appendValue(activeDiscountsTemplateValue.getDiscountType(), null);
                 
                 typeCell.setContent(typeCellPortionBuilder.getSpannableText());
               }

        };
        }
    }

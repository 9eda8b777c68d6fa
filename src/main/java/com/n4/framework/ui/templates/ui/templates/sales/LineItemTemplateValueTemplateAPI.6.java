package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

// Builds the template views for sales line item values and returns providers
// that fill them with values from a line item.
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the template view for a LineItemTemplateValue in the format salesLineItemWithBadgeAndActionableIdentityImage.
   * There are 8 rows as follows
   * Row 1 Left: an actionable identity image spanning 6 rows
   *       Right: a primary info text and a formatted primary value
   * Row 2 Left: none, Right: a secondary info text and a secondary value
   * Row 3 Left: none, Right: a secondary info text and a secondary value
   * Row 4 Left: none, Right: a secondary info text and a secondary value
   * Row 5 Left: none, Right: an additional info text and a derived value
   * Row 6 Left: none, Right: a spacer text and a badge
   * Row 7: a horizontal divider
   * Row 8: a context text
   *
   * Returns a provider that fills the cells with the values of a line item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagefullVariant1(N4TemplateRowAPI view,  Object jsonData, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
    
    Context context = view.getViewContext();
    
    // The cast requires jsonData to be a LineItemTemplateValue; any other type throws
    // ClassCastException before a single row is built.
    LineItemTemplateValue data = (LineItemTemplateValue) jsonData;
    
    
          // Row1. 
      
        N4TemplateRow cellsRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    		// Row1, Left. 
          N4TemplateCellView row1LeftCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
            // The image itself is not known at build time; it is set per item in the update
            // provider.
            N4TemplateImageCellView identityImageImageCell = 
              new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
          
              identityImageImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            
              
    
              // The anonymous Function is applied at once with null, so one fixed action is built
              // here and handed to the cell. It fires the event named "identityImage" and is the
              // only action in this template.
              identityImageImageCell.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void input) {
                  return new N4TemplateAction(
                    N4TemplateAction.Operation.FIRE_EVENT,
                    N4TemplateAction.Variant.TEXT_ONLY,
                    null, 
                    null,
                    false,
                    "identityImage",
                    false, 
                    N4TemplateAction.Type.NORMAL, 
                    null
                  );
                }
              }.apply(null), null);
              
              
              
            // TOP places the image at the top of the six rows it spans.
            identityImageImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    
          row1LeftCellView.setContentView(identityImageImageCell);
          // The span covers rows 1 to 6. Each of rows 2 to 6 therefore starts with a null cell as
          // the left placeholder. Removing a row or a placeholder shifts the right-hand cells
          // under the image.
          row1LeftCellView.setRowSpan(6);
          // The image cell must be the first cell of row 1, so that it forms the left column the
          // later null placeholders line up with.
          cellsRow1.addCell(row1LeftCellView);
        
    		// end of Row1, Left.
    	
    		// Row1, Right. 
          N4TemplateCellView row1RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // Every data row pairs an AUTO_SIZE view holding a left-aligned info text with a
            // CONTENT_SIZE view holding a right-aligned value. Keep that pairing when adding a
            // row.
            N4TemplateTextCellView primaryInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          primaryInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row1RightCell1View.setContentView(primaryInfoCell);
          cellsRow1.addCell(row1RightCell1View);
        
    		// end of Row1, Right.
    	
    	
    		// Row1, Right. 
          N4TemplateCellView row1RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // This is a formatted text cell, unlike the value cells of rows 2 to 5. Its content is
            // several portions, each with its own status and temporal levels, built in the update
            // provider.
            N4TemplateFormattedTextCellView primaryValueCell = 
              new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Line spacing between sub-lines: 2.
            
    
          primaryValueCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row1RightCell2View.setContentView(primaryValueCell);
          cellsRow1.addCell(row1RightCell2View);
        
    		// end of Row1, Right.
    	
        view.addRow(cellsRow1);
        
      // Row 2. 
        N4TemplateRow cellsRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row2, Left. 
          cellsRow2.addCell(null);
          // end of Row2, Left.
    	
    		// Row2, Right. 
          N4TemplateCellView row2RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            N4TemplateTextCellView secondaryInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row2RightCell1View.setContentView(secondaryInfoCell);
          cellsRow2.addCell(row2RightCell1View);
        
    		// end of Row2, Right.
    	
    	
    		// Row2, Right. 
          N4TemplateCellView row2RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // Value cells take their formatting class in the constructor and get no line spacing,
            // unlike the text cells.
            N4TemplateValueCellView secondaryValueCell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row2RightCell2View.setContentView(secondaryValueCell);
          cellsRow2.addCell(row2RightCell2View);
        
    		// end of Row2, Right.
    	
        view.addRow(cellsRow2);
        
      // Row 3. 
        N4TemplateRow cellsRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row3, Left. 
          cellsRow3.addCell(null);
          // end of Row3, Left.
    	
    		// Row3, Right. 
          N4TemplateCellView row3RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            N4TemplateTextCellView secondaryInfo2Cell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfo2Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfo2Cell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfo2Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row3RightCell1View.setContentView(secondaryInfo2Cell);
          cellsRow3.addCell(row3RightCell1View);
        
    		// end of Row3, Right.
    	
    	
    		// Row3, Right. 
          N4TemplateCellView row3RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            N4TemplateValueCellView secondaryValue2Cell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValue2Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValue2Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row3RightCell2View.setContentView(secondaryValue2Cell);
          cellsRow3.addCell(row3RightCell2View);
        
    		// end of Row3, Right.
    	
        view.addRow(cellsRow3);
        
      // Row 4. 
        N4TemplateRow cellsRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row4, Left. 
          cellsRow4.addCell(null);
          // end of Row4, Left.
    	
    		// Row4, Right. 
          N4TemplateCellView row4RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            N4TemplateTextCellView secondaryInfo3Cell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfo3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfo3Cell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfo3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row4RightCell1View.setContentView(secondaryInfo3Cell);
          cellsRow4.addCell(row4RightCell1View);
        
    		// end of Row4, Right.
    	
    	
    		// Row4, Right. 
          N4TemplateCellView row4RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            N4TemplateValueCellView secondaryValue3Cell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValue3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValue3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row4RightCell2View.setContentView(secondaryValue3Cell);
          cellsRow4.addCell(row4RightCell2View);
        
    		// end of Row4, Right.
    	
        view.addRow(cellsRow4);
        
      // Row 5. 
        N4TemplateRow cellsRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row5, Left. 
          cellsRow5.addCell(null);
          // end of Row5, Left.
    	
    		// Row5, Right. 
          N4TemplateCellView row5RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            N4TemplateTextCellView additionalInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          additionalInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row5RightCell1View.setContentView(additionalInfoCell);
          cellsRow5.addCell(row5RightCell1View);
        
    		// end of Row5, Right.
    	
    	
    		// Row5, Right. 
          N4TemplateCellView row5RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // DERIVED is the only value formatting class here that is neither PRIMARY nor
            // SECONDARY.
            N4TemplateValueCellView derivedValueCell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row5RightCell2View.setContentView(derivedValueCell);
          cellsRow5.addCell(row5RightCell2View);
        
    		// end of Row5, Right.
    	
        view.addRow(cellsRow5);
        
      // Row 6. 
        N4TemplateRow cellsRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row6, Left. 
          cellsRow6.addCell(null);
          // end of Row6, Left.
    	
    		// Row6, Right. 
          N4TemplateCellView row6RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // This is built as an ADDITIONAL text cell, but its content is only a space; see the
            // update provider.
            N4TemplateTextCellView spacerCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          spacerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          spacerCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          spacerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row6RightCell1View.setContentView(spacerCell);
          cellsRow6.addCell(row6RightCell1View);
        
    		// end of Row6, Right.
    	
    	
    		// Row6, Right. 
          N4TemplateCellView row6RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            N4TemplateBadgeCellView badgeCell = 
              new N4TemplateBadgeCellView(context);
          
            // The badge cell takes no size in its constructor, so M is set here as its upper
            // bound.
            badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        
            // Vertical alignment: center.
            
    
          badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
          row6RightCell2View.setContentView(badgeCell);
          cellsRow6.addCell(row6RightCell2View);
        
    		// end of Row6, Right.
    	
        view.addRow(cellsRow6);
        
      // Row 7. 
        N4TemplateRow cellsRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // There is no null placeholder here. The identity image's span of six ends at row 6, so
          // the divider is the only cell of row 7.
          N4TemplateCellView row7Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
          // Only this cell is built with a size type: CONTENT, with cell size NONE and false as
          // the last argument.
          N4TemplateHorizontalDividerCellView horizontalDividerCell =
              new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
                                                           N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            
          horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          
          row7Cell1.setContentView(horizontalDividerCell);
          cellsRow7.addCell(row7Cell1);
        
        // Rows are added in the order they are built. The image span counts from row 1, so
        // inserting or reordering rows above row 7 changes which rows it covers.
        view.addRow(cellsRow7);
        
      // Row 8. 
        N4TemplateRow cellsRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row8, Left. 
          N4TemplateCellView row8LeftCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // Row 8 holds a single cell, like row 7, with the CONTEXT text.
            N4TemplateTextCellView contextCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          contextCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row8LeftCellView.setContentView(contextCell);
          cellsRow8.addCell(row8LeftCellView);
        
        view.addRow(cellsRow8);
        
       
    // The cell views are built once and captured by this provider. Each updateTemplate call
    // rewrites their content for one item. Any cell that shows data must therefore be set again
    // here, or it keeps the previous item's value.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object jsonData, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // This casts the data passed to this call and shadows the build-time data, so the cells
        // show whatever the caller passes now. A value that is not a LineItemTemplateValue throws
        // ClassCastException here.
        LineItemTemplateValue data = (LineItemTemplateValue) jsonData;
        
            
              
                // Row1, Left.
                
                  String variant1 = N4IconHelper.getIconIDForObject(item); 
                  // The image comes from the line item data, while the icon ID passed with it is
                  // looked up from item, the other argument.
                  identityImageImageCell.setImage(data.getIdentityImage(), item, variant1);
                    // The cell keeps item itself, not the line item data.
                    identityImageImageCell.setValue(item);
              // end of Row1, Left.
              
              
                // Row1, Right.
                
            primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            // Every argument here is a constant or null, so the status level is the same for every
            // item. The same holds for the temporal level above and the matching pairs below.
            primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    // A new builder is made for every cell on every update, so no portion from an
                    // earlier item is carried into this cell's text.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder.appendValue(data.getPrimaryInfo(), null);
                  
                  primaryInfoCell.setContent(portionBuilder.getSpannableText());
                // end of Row1, Right.
            
              
                // Row1, Right.
                
        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
      
          
          
                    
              {
                  // Three portions go into one text, in this order: void, past, then the current
                  // primary value. Void is RED and PAST, past is NONE and PAST, and current is
                  // NONE and NONE. For an item with all three set, the cell shows the void value
                  // in red, then the past value, then the current one.
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getVoidPrimaryValue(), null);
                  
                
                // Every appendValueClass is closed by endValueClass before the next one opens, so
                // the three blocks never nest.
                portionBuilder1.endValueClass();
              }
              
            
              
                
              {
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getPastPrimaryValue(), null);
                  
                
                portionBuilder1.endValueClass();
              }
              
            
              
                
              {
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getPrimaryValue(), null);
                  
                
                portionBuilder1.endValueClass();
              }
              
            
          // The three portions become the cell's content in a single call.
          primaryValueCell.setContent(portionBuilder1.getSpannableText());
        
                // end of Row1, Right.
              
              
                // Row2, Right.
                
            secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder2.appendValue(data.getSecondaryInfo(), null);
                  
                  secondaryInfoCell.setContent(portionBuilder2.getSpannableText());
                // end of Row2, Right.
            
              
                // Row2, Right.
                
            secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder3.appendValue(data.getSecondaryValue(), null);
                  
                  secondaryValueCell.setContent(portionBuilder3.getSpannableText());
                // end of Row2, Right.
            
              
                // Row3, Right.
                
            secondaryInfo2Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfo2Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder4.appendValue(data.getSecondaryInfo2(), null);
                  
                  secondaryInfo2Cell.setContent(portionBuilder4.getSpannableText());
                // end of Row3, Right.
            
              
                // Row3, Right.
                
            secondaryValue2Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValue2Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder5.appendValue(data.getSecondaryValue2(), null);
                  
                  secondaryValue2Cell.setContent(portionBuilder5.getSpannableText());
                // end of Row3, Right.
            
              
                // Row4, Right.
                
            secondaryInfo3Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfo3Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder6.appendValue(data.getSecondaryInfo3(), null);
                  
                  secondaryInfo3Cell.setContent(portionBuilder6.getSpannableText());
                // end of Row4, Right.
            
              
                // Row4, Right.
                
            secondaryValue3Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValue3Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder7.appendValue(data.getSecondaryValue3(), null);
                  
                  secondaryValue3Cell.setContent(portionBuilder7.getSpannableText());
                // end of Row4, Right.
            
              
                // Row5, Right.
                
            additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            // The middle candidate is null here, where most cells pass NONE; both forms end with
            // NONE as the last argument.
            additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder imageSpanBuilder8 = new N4TemplatePortionBuilder(data);
                    
                      // The icon is added only when whenSetOrNot holds for "additionalInfoIcon",
                      // and it goes before the text. When the check fails, only the additional
                      // info text is shown.
                      if (N4TemplateBuilderBase.whenSetOrNot(data, "additionalInfoIcon", null)) {
                    imageSpanBuilder8.appendIconWithSelector("additionalInfoIcon", false); 
                  }
                // The additional info text is appended whether or not the icon was added.
                imageSpanBuilder8.appendValue(data.getAdditionalInfo(), null);
                    

                  additionalInfoCell.setContent(imageSpanBuilder8.getSpannableText());
                // end of Row5, Right.
            
              
                // Row5, Right.
                
            derivedValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            derivedValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder9.appendValue(data.getDerivedValue(), null);
                  
                  derivedValueCell.setContent(portionBuilder9.getSpannableText());
                // end of Row5, Right.
            
              
                // Row6, Right.
                
            spacerCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            spacerCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder spaceBuilder10 = new N4TemplatePortionBuilder(data);
                  
                    
    
                  // This cell holds only a space of size M and no value from the data. Row 6's
                  // left text cell reserves room while the badge on the right carries the content.
                  spaceBuilder10.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                  

                  spacerCell.setContent(spaceBuilder10.getSpannableText());
                // end of Row6, Right.
            
              
                // Row6, Right.
                
            badgeCell.setText(null, N4TemplateBuilderBase.objectToString(data.getBadge()), null);
          
            badgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            // Of all the status levels in this template, only the badge's takes a value from the
            // line item. The badge uses setStateStatusLevel, where the other cells use
            // setStatusLevel.
            badgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));
            
            // Both non-null candidates are NORMAL.
            badgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                // end of Row6, Right.
            
              
                // Row8, Left.
                
            contextCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            // The row 7 divider shows no data and is never set in this provider.
            contextCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder11.appendValue(data.getContext(), null);
                  
                  contextCell.setContent(portionBuilder11.getSpannableText());
                // end of Row8, Left.
            
              
      }
    };
  }
}

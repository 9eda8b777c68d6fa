package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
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
 * Template API for sales template values. The placard list layout for
 * inventory transfer items adds its rows and cells to the given API and
 * returns a provider that fills those cells with values.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
  /**
   * Builds the three placard rows once and returns a provider that refills the same cell views for
   * each value. Layout stays fixed while content changes.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferItemListPLACARD_LISTVariant1(N4TemplateRowAPI api,  final Object o, final Object optionalListContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
    final Context  context = api.getViewContext();
    SalesTemplateValue t = (SalesTemplateValue)o;
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateImageCellView i101;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        i101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S,null,null);
        i101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        i101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(i101);
        // The image spans all three rows. Rows two and three therefore start with a null cell in
        // this column, so any change to the span must be matched there.
        cell.setRowSpan(3);
        row.addCell(cell);
    }
    
    N4TemplateTextCellView i102;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i102 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        i102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i102.setLineSpacing(2);
        // Text and value cells share the baseline alignment, so the info text and the value on
        // each row line up.
        i102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i102);
        row.addCell(cell);
    }
    
    N4TemplateValueCellView i103;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        i103 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        i103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is sized by its content but is capped at L.
        i103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        i103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i103);
        row.addCell(cell);
    }
    api.addRow(row);
    
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Keeps this row's cells in the same columns as the first row, under the image that spans
    // three rows.
    row.addCell(null);
    
    N4TemplateTextCellView i202;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i202 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        i202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i202.setLineSpacing(2);
        i202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i202);
        row.addCell(cell);
    }
    
    N4TemplateValueCellView i203;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        i203 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        i203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        i203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        i203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i203);
        row.addCell(cell);
    }
    api.addRow(row);
    
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    row.addCell(null);
    
    N4TemplateTextCellView i302;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i302 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        i302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i302.setLineSpacing(2);
        i302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i302);
        row.addCell(cell);
    }
    api.addRow(row);
    
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object oWhole, Object optionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      	// The cast throws ClassCastException if the provider is given anything other than a
      	// SalesTemplateValue.
      	SalesTemplateValue x = (SalesTemplateValue)oWhole;
        // The icon id comes from the list context, not from the value, and is passed along with
        // the image.
        String uuid = N4IconHelper.getIconIDForObject(optionalContext);
        	i101.setImage(x.getIdentityImage(), optionalContext,uuid);
        	
        	i102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	// Each update creates new portion builders, so no text from an earlier value carries
        	// over into the cells.
        	N4TemplatePortionBuilder tb101 = new N4TemplatePortionBuilder(x);
        	 
			tb101.appendValue(x.getPrimaryInfo(),null);
			i102.setContent(tb101.getSpannableText());
        	
        	
        	i103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb102 = new N4TemplatePortionBuilder(x);
			// The location is wrapped as a label portion and placed before the primary value in
			// the same cell.
			tb102.appendLabel();
			tb102.appendValue(x.getLocation(),null);
			tb102.endLabel();
			tb102.appendValue(x.getPrimaryValue(),null);
			i103.setContent(tb102.getSpannableText());
        	
        	
        	// The temporal value and status level of i203 are set in separate places, here and
        	// before its content below. Both must stay if the block is reordered.
        	i203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb201 = new N4TemplatePortionBuilder(x);
			tb201.appendValue(x.getSecondaryInfo(),null);
			i202.setContent(tb201.getSpannableText());
        	
        	
        	i203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb202 = new N4TemplatePortionBuilder(x);
			// The count is wrapped as a label portion and placed before the secondary value, the
			// same way as the location in the first row.
			tb202.appendLabel();
			tb202.appendValue(x.getCount(),null);
			tb202.endLabel();
			tb202.appendValue(x.getSecondaryValue(),null);
			i203.setContent(tb202.getSpannableText());
        	
        	        	  
        	// Unlike the other cells, this one passes null rather than NONE as the second choice.
        	i302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
        	i302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb301 = new N4TemplatePortionBuilder(x);
			tb301.appendValue(x.getAdditionalInfo(),null);
			i302.setContent(tb301.getSpannableText());
        	
      }
    };
  };
}

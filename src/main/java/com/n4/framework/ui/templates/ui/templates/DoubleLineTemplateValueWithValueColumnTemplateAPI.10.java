package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the two-row layout for the double-line value template with a value
 * column and returns the provider that refreshes those cells from the bound data.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the notification variant as two rows of two cells each, with attribute text on the
     * left and its value on the right. The cell views are created once here and captured by the
     * returned provider. Later updates only replace their content, so repeated binds reuse the
     * same views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// objToProcess must be a DoubleLineTemplateValueWithValueColumn or null. Any other type
    	// throws ClassCastException here, before any row is added to templateROW.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// These locals are final so the anonymous provider below can capture them. Each is
    	// assigned exactly once, inside the blocks that follow.
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		// The attribute cell is AUTO_SIZE and the value cell is CONTENT_SIZE. The attribute
    		// cell is added first, so it comes before the value in the row.
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			// Both cells of each row use TEXT_BASELINE. Change them together, or the attribute
    			// and value text stop sharing a baseline.
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			// The value starts at size M and may grow to at most L.
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The main row is added before the sub row, so the primary pair comes first. The secondary
    	// block repeats the same cell setup with SECONDARY formatting.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	templateROW.addRow(subRow);
    
        // The provider fills the four captured cells in a fixed order: primary attribute, primary
        // value, secondary attribute, secondary value.
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// A null objToProcess passes this cast but throws NullPointerException at the
				// first getter. Any other non-matching type throws ClassCastException.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				// Temporal value and status level are set on every update, with NONE given as both
				// choices. A reused cell therefore never keeps markers from an earlier item.
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a fresh builder seeded with the current data. Sharing one builder
				// across cells would append several values into a single text.
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }
	/**
	 * Builds the pixel grid item variant. Its layout and update logic match the notification
	 * variant line for line, so a change to one of the three builders should be made to all of
	 * them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// objToProcess must be a DoubleLineTemplateValueWithValueColumn or null, or this cast
    	// throws ClassCastException before any row is added.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// These locals are final so the provider can capture them, and they are assigned once
    	// below.
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			// Both cells in the row use TEXT_BASELINE, so the attribute and value text share a
    			// baseline.
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			// The value cell may grow from M up to L.
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The main row goes in ahead of the sub row.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	templateROW.addRow(subRow);
    
        // The provider only refreshes the captured cells' content and never adds rows, so calling
        // it repeatedly does not grow the layout.
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// A null objToProcess throws NullPointerException at the first getter below.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				// NONE is reapplied on each update so reused cells drop earlier markers.
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is used per cell and per update, so text never carries over
				// between cells or binds.
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }
	/**
	 * Builds the menu item variant with the same two-row layout and update logic as the other two
	 * variants. Keep all three in step.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// objToProcess must be a DoubleLineTemplateValueWithValueColumn or null, or this cast
    	// throws ClassCastException.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// These locals are final for capture by the provider, and each is assigned once.
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			// The TEXT_BASELINE setting is shared with the value cell in the same row.
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			// The value cell may grow from M up to L.
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The primary row is added first, ahead of the secondary row.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	templateROW.addRow(subRow);
    
        // The provider only rewrites the content of the captured cells and adds no views.
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// A null objToProcess throws NullPointerException at the first getter below.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				// NONE is reset on every update so a reused cell loses earlier markers.
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per cell keeps each cell's text limited to its own value.
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }
}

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

/**
 * Template API for the sales line item. Its builder lays out rows through N4TemplateRowAPI and
 * returns the provider that refreshes those rows for each model item.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the eight-row line-item layout into api and returns a provider that fills it from a
	 * LineItemTemplateValue. Row 1 holds primary info and price, rows 2 to 4 secondary info and
	 * prices, row 5 additional info and the derived price, row 6 a blank line and the badge, row 7
	 * a divider and row 8 context. The image sits to the left of rows 1 to 6.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgefullVariant1(N4TemplateRowAPI api,
			Object modelArg, Object renderCtxExtra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType){

		Context context = api.getViewContext();
		LineItemTemplateValue model = (LineItemTemplateValue)modelArg;

		
	    // ------------------ First define templated view hierarchy -----------------------
		N4TemplateImageCellView imageCellContent = null;
		N4TemplateTextCellView primaryInfoCellContent = null; 
		N4TemplateFormattedTextCellView primaryValueCellContent = null; 
		N4TemplateTextCellView secondaryInfoCellContent = null; 
		N4TemplateValueCellView secondaryValueCellContent = null; 
		N4TemplateTextCellView secondaryInfo2CellContent = null; 
		N4TemplateValueCellView secondaryValue2CellContent = null; 
		N4TemplateTextCellView secondaryInfo3CellContent = null; 
		N4TemplateValueCellView secondaryValue3CellContent = null; 
		N4TemplateTextCellView additionalInfoCellContent = null; 
		N4TemplateValueCellView derivedValueCellContent = null; 
		N4TemplateTextCellView emptyLastLine1CellContent = null; 
		N4TemplateBadgeCellView statusTextCellContent = null; 
		N4TemplateHorizontalDividerCellView dividerCellContent = null; 
		N4TemplateTextCellView contextCellContent = null; 
		
		// cells going into the first row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			imageCellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS,null,null);
			imageCellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
			// Top alignment keeps the image at the top of its six-row span instead of floating in
			// the middle of it.
			imageCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(imageCellContent);
			// The image spans six rows, rows 1 through 6. Rows 2 to 6 each begin with a null cell
			// as the placeholder for this column, while the divider and context rows have none.
			// Changing the span means adding or removing matching null cells, or the info and
			// value cells move into the wrong columns.
			cell.setRowSpan(6);			
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
			primaryInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryInfoCellContent.setLineSpacing(2);
			// Info and value cells in rows 1 to 5 all use TEXT_BASELINE, so a label and its price
			// sit on one baseline across the two columns.
			primaryInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(primaryInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			primaryValueCellContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M); 
			primaryValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			primaryValueCellContent.setLineSpacing(2);
			primaryValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(primaryValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			// Rows 2 to 6 open with a null cell because the image from row 1 still occupies the
			// first column. Without the placeholder the info cell would land under the image.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfoCellContent.setLineSpacing(2);
			secondaryInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Secondary prices use a plain value cell with the SECONDARY class. Only the primary
			// price uses a formatted text cell, because it alone combines several separately
			// styled portions.
			secondaryValueCellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryInfo2CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfo2CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfo2CellContent.setLineSpacing(2);
			secondaryInfo2CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfo2CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			secondaryValue2CellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValue2CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValue2CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValue2CellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryInfo3CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfo3CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfo3CellContent.setLineSpacing(2);
			secondaryInfo3CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfo3CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			secondaryValue3CellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValue3CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValue3CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValue3CellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			additionalInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
			additionalInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalInfoCellContent.setLineSpacing(2);
			additionalInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(additionalInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			derivedValueCellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
			derivedValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			derivedValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(derivedValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			emptyLastLine1CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
			emptyLastLine1CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			emptyLastLine1CellContent.setLineSpacing(2);
			emptyLastLine1CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(emptyLastLine1CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			statusTextCellContent = new N4TemplateBadgeCellView(context); 
			statusTextCellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			// The badge is centred vertically and capped at cell size M, while the text cells in
			// rows 1 to 6 align on the text baseline.
			statusTextCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(statusTextCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			// The divider and context rows have no null placeholder, so they start in the image
			// column, below the six-row span.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			dividerCellContent = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false); 
			dividerCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(dividerCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
			contextCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCellContent.setLineSpacing(2);
			contextCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(contextCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// ------------------ Now implement provider for the newly constructed template --- 
		final N4TemplateImageCellView imageCell = imageCellContent;
		final N4TemplateTextCellView primaryCell = primaryInfoCellContent;
		final N4TemplateFormattedTextCellView primaryPriceCell = primaryValueCellContent;
		final N4TemplateTextCellView secondaryCell = secondaryInfoCellContent;
		final N4TemplateValueCellView secondaryPriceCell = secondaryValueCellContent;
		final N4TemplateTextCellView secondaryCell2 = secondaryInfo2CellContent;
		final N4TemplateValueCellView secondaryPriceCell2 = secondaryValue2CellContent;
		final N4TemplateTextCellView secondaryCell3 = secondaryInfo3CellContent;
		final N4TemplateValueCellView secondaryPriceCell3 = secondaryValue3CellContent;
		final N4TemplateTextCellView terciaryCell = additionalInfoCellContent;
		final N4TemplateValueCellView terciaryPriceCell = derivedValueCellContent;
		final N4TemplateTextCellView emptyLastLine1Cell = emptyLastLine1CellContent;
		final N4TemplateBadgeCellView statusTextCell = statusTextCellContent;
		final N4TemplateTextCellView contextCell = contextCellContent;
		
		// Each call rewrites every captured cell, including those that only receive fixed values.
		// Nothing from a previously shown item survives when the same views get a new model, as
		// long as any cell added to the layout is also reset here.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object modelItem, Object renderContextExtra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType){
				// Any model that is not a LineItemTemplateValue fails here with a
				// ClassCastException.
				LineItemTemplateValue model = (LineItemTemplateValue)modelItem;
				
				String id = N4IconHelper.getIconIDForObject(renderContextExtra );
				// The icon id comes from renderContextExtra and is passed along with the identity
				// image. Both are taken from the update call, not from construction.
				imageCell.setImage( model.getIdentityImage() , renderContextExtra, id );

				// ----------------------------------------------------------------------------------------
				//  Line #1 - Identity label 
				// ----------------------------------------------------------------------------------------				
				// set properties of primary info cell content 
				primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				primaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 
				
				// assign content to primary info cell content 
				{
					// Each cell gets a new builder because the builder only appends. Reusing one
					// would carry the previous cell's text into the next cell.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getPrimaryInfo(), null );
					primaryCell.setContent(builder.getSpannableText()); 
				}

				// assign content to primary price cell content 
				{
					// This single formatted text cell shows up to three prices in a fixed order:
					// void, past, current. The void price is styled RED and PAST, the past price
					// PAST, and the current price neither. Reordering the three blocks reorders
					// the text.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Void Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.RED, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.PAST, TemporalValue.NONE) );
					builder.appendValue( model.getVoidPrimaryValue() ,null );
					// Every appendValueClass is closed by endValueClass before the next class
					// opens, for each of the three prices. Keep the pairs balanced so one price's
					// styling does not extend over the next.
					builder.endValueClass();

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Past Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.PAST, TemporalValue.NONE) );
					builder.appendValue( model.getPastPrimaryValue() ,null );
					builder.endValueClass();

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) );
					builder.appendValue( model.getPrimaryValue() ,null );
					builder.endValueClass();
					primaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #2 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo(), null );
					secondaryCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #2 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue() ,null );
					secondaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #3 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo2(), null );
					secondaryCell2.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #3 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue2() ,null );
					secondaryPriceCell2.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #4 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell3.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell3.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo3(), null );
					secondaryCell3.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #4 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell3.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell3.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue3() ,null );
					secondaryPriceCell3.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #5 - Additional info 
				// ----------------------------------------------------------------------------------------				
				// set properties of terciary info cell content 
				terciaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				terciaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to terciary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					// The icon is appended only when whenSetOrNot reports the "additionalInfoIcon"
					// selector, and it goes in before the text so it leads the line. The selector
					// string in this check and in appendIconWithSelector must match.
					if( N4TemplateBuilderBase.whenSetOrNot(model, "additionalInfoIcon", null) ){
					    builder.appendIconWithSelector("additionalInfoIcon", false );
					}
					builder.appendValue( model.getAdditionalInfo(),null );
					terciaryCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #5 - Derived Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of terciarity price cell content
				terciaryPriceCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				terciaryPriceCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to terciarity price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getDerivedValue(),null );
					terciaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				// Line #6 - Empty label 
				// ----------------------------------------------------------------------------------------				
				// set properties of emptyLastLine cell content 
				emptyLastLine1Cell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				emptyLastLine1Cell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to emptyLastLine cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					// This cell gets only a medium space and no model text, so the left column of
					// the badge row holds a blank line rather than nothing.
					builder.appendSpace( N4TemplateBuilderBase.SpaceSizeType.M );
					emptyLastLine1Cell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				// Line #6 - Status text 
				// ----------------------------------------------------------------------------------------				
				// set properties of status text cell content 
				statusTextCell.setText( null, N4TemplateBuilderBase.objectToString(model.getBadge()), null );
				statusTextCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				// This is the only style value taken from the model: the badge status level comes
				// from getStatusLevel(), with null and StatusLevel.NONE as the other choices.
				// Every other chooseValue call here passes null first, so its result depends only
				// on the fixed alternatives.
				statusTextCell.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( model.getStatusLevel(), null, StatusLevel.NONE) );
				// The display mode is chosen between DEEMPHASISED and NORMAL with no model input,
				// matching the deemphasised-badge variant this method builds.
				statusTextCell.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL) );

				// ----------------------------------------------------------------------------------------
				// Line #8 - Contextual info  
				// ----------------------------------------------------------------------------------------				
				// set properties of context cell content 
				contextCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				contextCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to context cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getContext(),null );
					contextCell.setContent(builder.getSpannableText()); 
				}
			}
		};
	}

}

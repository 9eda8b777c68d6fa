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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

@SuppressWarnings({"UnusedDeclaration"})
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase 
{

	// Builds the rows for items of type com.n4.framework.ui.sales.SalesTemplateValue and returns the provider that fills them.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnwithContextVariant1(final N4TemplateRowAPI api,
		final Object sourceObject, final Object moContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet)
	{
		// Every view in the layout is created with this context.
		final Context context = api.getViewContext();
		
		// A source object that is not a SalesTemplateValue fails here with a ClassCastException
		// before any row is added.
		final SalesTemplateValue object = (SalesTemplateValue)sourceObject;
		
		N4TemplateCellView cell ;

		// Row 1
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Created with no picture; the image is set only in updateTemplate, once per item.
		final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		image.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(image);
		//		Advanced cell formatting.
		cell.setRowSpan(3);

		// With the row span set above, this one cell covers rows 1 to 3. That is why rows 2 and 3
		// start with a null cell instead of a view.
		row1.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
		//		Cell formatting.
		text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text.setLineSpacing(2);
		text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text);

		row1.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
		//		Cell formatting.
		value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Starts at size M but may grow up to L to fit a longer value.
		value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value);

		row1.addCell(cell);

		// Rows appear in the order they are added, so the image row must be added before the two
		// rows it spans.
		api.addRow(row1);

		// Row 2
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1 (covered by the image spanning three rows)
		cell = null;

		// The null entry holds column 1 so text2 and value2 line up under text and value. It must
		// stay in step with the row span of 3 on the image: changing the span means changing the
		// number of null entries in the rows below.
		row2.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text2=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
		//		Cell formatting.
		text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text2.setLineSpacing(2);
		text2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text2);

		row2.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value2=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
		//		Cell formatting.
		value2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value2);

		row2.addCell(cell);

		api.addRow(row2);

		// Row 3
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1 (covered by the image spanning three rows)
		cell = null;

		// Third and last row covered by the image span. Without this null entry, text3 and value3
		// would shift one column left.
		row3.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text3=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		//		Cell formatting.
		text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text3.setLineSpacing(2);
		text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text3);

		row3.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The DERIVED class matches the content this cell receives, which comes from
		// getDerivedValue.
		final N4TemplateValueCellView value3=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
		//		Cell formatting.
		value3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value3);

		row3.addCell(cell);

		api.addRow(row3);

		// Row 4
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateTextCellView text4=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
		//		Cell formatting.
		text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text4.setLineSpacing(2);
		text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text4);

		row4.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Holds a nested template, filled per item from getReplacement.
		final N4TemplateTemplateCellView template =  new N4TemplateTemplateCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		template.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(template);

		row4.addCell(cell);

		api.addRow(row4);

		// Row 5
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView divider =  new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
		N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);

		row5.addCell(cell);

		api.addRow(row5);

		// Row 6
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text5=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
		//		Cell formatting.
		text5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text5.setLineSpacing(2);
		text5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text5);

		row6.addCell(cell);

		api.addRow(row6);

		// The layout is built once, and the returned provider only refills the cell views captured
		// above. Each call to updateTemplate overwrites their content in place, so the same rows
		// can show another item without being rebuilt.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(final Object sourceObject, final Object moContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet)
			{
				// The item given here may differ from the one the layout was built with. A source
				// object of any other type fails this cast with a ClassCastException.
				final SalesTemplateValue object = (SalesTemplateValue)sourceObject;

				// update cell image.
				if (true)
				{
					// The icon id comes from moContext, not from the item, so items in the same
					// context share it.
					final String iconIDForObject = N4IconHelper.getIconIDForObject(moContext);
					
					image.setImage(object.getIdentityImage(), moContext
					,
					iconIDForObject);
					
				} 

				// update style template for cell text.
				if (true)
				{
					text.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						// A fresh builder per cell keeps text appended for one cell out of the
						// others.
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getPrimaryInfo(), null);
						
						text.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value.
				if (true)
				{
					value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getPrimaryValue(), null);
						
						value.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text2.
				if (true)
				{
					text2.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text2.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getSecondaryInfo(), null);
						
						text2.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value2.
				if (true)
				{
					value2.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value2.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getSecondaryValue(), null);
						
						value2.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text3.
				if (true)
				{
					// Unlike most cells, this one passes null as the middle argument and gives
					// NONE only in the last position. The same pattern appears for text5, so keep
					// both in step when editing.
					text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					TemporalValue.NONE));
					
					text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getAdditionalInfo(), null);
						
						text3.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value3.
				if (true)
				{
					value3.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value3.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getDerivedValue(), null);
						
						value3.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text4.
				if (true)
				{
					text4.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text4.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						// This cell always shows a single space, the same for every item. No
						// getter of the item is read for it.
						builder.appendTranslate(" ");
						
						text4.setContent(builder.getSpannableText());
					}
				} 

				// update cell template.
				if (true)
				{
					// The nested template receives the caller's box type and style set unchanged,
					// so it renders with the same settings as this template.
					template.setValue(object.getReplacement(), boxType, styleSet);
				} 

				// update style template for cell text5.
				if (true)
				{
					text5.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					TemporalValue.NONE));
					
					text5.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getContext(), null);
						
						text5.setContent(builder.getSpannableText());
					}
				} 

			}
		};
	}

}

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
 * Holds the row layouts for SalesTemplateValue items. Each method builds the views once and
 * returns an updater that fills them from a model.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Adds four rows to templateView: image with primary info and value, secondary info and value,
	 * a divider, then context with the derived value. The model must be a SalesTemplateValue, or
	 * the cast in the updater throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI templateView,final Object model,final Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
	{
		final Context context = templateView.getViewContext();
		SalesTemplateValue salesValue = (SalesTemplateValue) model;
		
		// create all cell views
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The image column is FIX_SIZE. The text cells are AUTO_SIZE and the value cells
		// CONTENT_SIZE, so the value cells size to their own content.
		N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		// assign individual properties
		image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell201.setContentView(image101);
		// The row span of 2 lets the image cover rows one and two. It pairs with the null first
		// cell added to row102, so change both together.
		cell201.setRowSpan(2);row101.addCell(cell201);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// assign individual properties
		text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text101.setLineSpacing(2);
		// Text and value in the same row both use TEXT_BASELINE so their text lines share one
		// baseline.
		text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(text101);
		row101.addCell(cell202);
		N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// assign individual properties
		value101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value starts at size M and may grow up to L, no further.
		value101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(value101);
		row101.addCell(cell203);
		
		// Rows show in the order they are added, so moving an addRow call moves that row.
		templateView.addRow(row101);
		
		
		
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null keeps the first column free for the image spanning down from row101. Without
		// it, text102 and value102 would shift one column left and stop lining up under text101
		// and value101.
		row102.addCell(null);
		
		N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// assign individual properties
		text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text102.setLineSpacing(2);
		text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell204.setContentView(text102);
		row102.addCell(cell204);
		N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		// assign individual properties
		value102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell205.setContentView(value102);
		row102.addCell(cell205);
		
		templateView.addRow(row102);
		
		
		
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row three holds only this divider, so it separates the two info rows from the context
		// row.
		final N4TemplateHorizontalDividerCellView divider101 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		// assign individual properties
		divider101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell206.setContentView(divider101);
		row103.addCell(cell206);
		
		templateView.addRow(row103);
		
		
		
		N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// assign individual properties
		text103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text103.setLineSpacing(2);
		// Unlike the other text cells, this one aligns to TOP. The formatted cell beside it may
		// take two lines.
		text103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell207.setContentView(text103);
		row104.addCell(cell207);
		N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView formattedText101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		// assign individual properties
		formattedText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The derived value shows on at least 1 and at most 2 lines.
		formattedText101.setMinLines(1);
		formattedText101.setMaxLines(2);
		formattedText101.setLineSpacing(2);
		formattedText101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		formattedText101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell208.setContentView(formattedText101);
		row104.addCell(cell208);
		
		templateView.addRow(row104);
		
		// The views are final so this updater can reach them. It can be called again with another
		// model to refill the same views without building new rows. Its model and contextHint
		// parameters shadow the method's own.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object model,Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
			{
				// Every value below is read from the model given to this call, not from the one
				// the rows were built with.
				SalesTemplateValue  box = (SalesTemplateValue  )model;
				// The icon ID comes from contextHint and is passed along with the identity image.
				String iconID = N4IconHelper.getIconIDForObject(contextHint);
				//update all sub Views
				image101.setImage(box.getIdentityImage(), contextHint , iconID );
				
				// Temporal value and status level are set on every update, so nothing from an
				// earlier model stays on the view. The candidates here are only null and NONE.
				text101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// Each view gets its own new builder, so no text passes between views or from one
				// update to the next.
				N4TemplatePortionBuilder contentBuilder101 = new N4TemplatePortionBuilder(box);
				// The second argument to appendValue is null for every value in this updater.
				contentBuilder101.appendValue(box.getPrimaryInfo(), null);
				text101.setContent(contentBuilder101.getSpannableText());
				
				
				
				value101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder102 = new N4TemplatePortionBuilder(box);
				contentBuilder102.appendValue(box.getPrimaryValue(), null);
				value101.setContent(contentBuilder102.getSpannableText());
				
				
				
				
				text102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder103 = new N4TemplatePortionBuilder(box);
				contentBuilder103.appendValue(box.getSecondaryInfo(), null);
				text102.setContent(contentBuilder103.getSpannableText());
				
				
				
				value102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder104 = new N4TemplatePortionBuilder(box);
				contentBuilder104.appendValue(box.getSecondaryValue(), null);
				value102.setContent(contentBuilder104.getSpannableText());
				
				
				
				
				
				
				
				// Here the first two candidates are both null and only the last is NONE. The other
				// views pass NONE as the second candidate.
				text103.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				text103.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				// This row's left side shows getContext and its right side shows getDerivedValue.
				N4TemplatePortionBuilder contentBuilder105 = new N4TemplatePortionBuilder(box);
				contentBuilder105.appendValue(box.getContext(), null);
				text103.setContent(contentBuilder105.getSpannableText());
				
				N4TemplatePortionBuilder contentBuilder106 = new N4TemplatePortionBuilder(box);
				// The formatted cell's constructor takes no formatting class, so CONTEXT is
				// applied here. The value must be appended between appendTextClass and
				// endTextClass, and endTextClass must come before getSpannableText, for the span
				// to cover it.
				contentBuilder106.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				contentBuilder106.appendValue(box.getDerivedValue(), null);
				contentBuilder106.endTextClass();
				formattedText101.setContent(contentBuilder106.getSpannableText());
				
				
			}
		};
	}
	
	/**
	 * Builds the same four rows and binds the same getters as the goods variant above; only the
	 * method name differs. The model must be a SalesTemplateValue, or the cast in the updater
	 * throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateView,final Object model,final Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
	{
		final Context context = templateView.getViewContext();
		SalesTemplateValue salesValue = (SalesTemplateValue) model;
		
		// create all cell views
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		// assign individual properties
		image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell201.setContentView(image101);
		// As in the goods variant, the row span of 2 pairs with the null first cell of row102.
		cell201.setRowSpan(2);row101.addCell(cell201);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// assign individual properties
		text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text101.setLineSpacing(2);
		text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(text101);
		row101.addCell(cell202);
		N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// assign individual properties
		value101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(value101);
		row101.addCell(cell203);
		
		templateView.addRow(row101);
		
		
		
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Holds the first column under the spanning image, so this row's cells line up under
		// row101.
		row102.addCell(null);
		
		N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// assign individual properties
		text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text102.setLineSpacing(2);
		text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell204.setContentView(text102);
		row102.addCell(cell204);
		N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		// assign individual properties
		value102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell205.setContentView(value102);
		row102.addCell(cell205);
		
		templateView.addRow(row102);
		
		
		
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView divider101 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		// assign individual properties
		divider101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell206.setContentView(divider101);
		row103.addCell(cell206);
		
		templateView.addRow(row103);
		
		
		
		N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// assign individual properties
		text103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text103.setLineSpacing(2);
		// TOP alignment here, while the formatted cell beside it allows up to two lines.
		text103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell207.setContentView(text103);
		row104.addCell(cell207);
		N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView formattedText101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		// assign individual properties
		formattedText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		formattedText101.setMinLines(1);
		formattedText101.setMaxLines(2);
		formattedText101.setLineSpacing(2);
		formattedText101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		formattedText101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell208.setContentView(formattedText101);
		row104.addCell(cell208);
		
		templateView.addRow(row104);
		
		// Refills the same final views from whatever model each call receives. Its parameters
		// shadow the method's own.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object model,Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
			{
				SalesTemplateValue  box = (SalesTemplateValue  )model;
				String iconID = N4IconHelper.getIconIDForObject(contextHint);
				//update all sub Views
				image101.setImage(box.getIdentityImage(), contextHint , iconID );
				
				text101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder101 = new N4TemplatePortionBuilder(box);
				contentBuilder101.appendValue(box.getPrimaryInfo(), null);
				text101.setContent(contentBuilder101.getSpannableText());
				
				
				
				value101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder102 = new N4TemplatePortionBuilder(box);
				contentBuilder102.appendValue(box.getPrimaryValue(), null);
				value101.setContent(contentBuilder102.getSpannableText());
				
				
				
				
				text102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder103 = new N4TemplatePortionBuilder(box);
				contentBuilder103.appendValue(box.getSecondaryInfo(), null);
				text102.setContent(contentBuilder103.getSpannableText());
				
				
				
				value102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder104 = new N4TemplatePortionBuilder(box);
				contentBuilder104.appendValue(box.getSecondaryValue(), null);
				value102.setContent(contentBuilder104.getSpannableText());
				
				
				
				
				
				
				
				// The first two candidates are null here, unlike the NONE second candidate used
				// for the other views.
				text103.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				text103.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder105 = new N4TemplatePortionBuilder(box);
				contentBuilder105.appendValue(box.getContext(), null);
				text103.setContent(contentBuilder105.getSpannableText());
				
				N4TemplatePortionBuilder contentBuilder106 = new N4TemplatePortionBuilder(box);
				// CONTEXT formatting must open before the derived value is appended and close
				// before getSpannableText.
				contentBuilder106.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				contentBuilder106.appendValue(box.getDerivedValue(), null);
				contentBuilder106.endTextClass();
				formattedText101.setContent(contentBuilder106.getSpannableText());
				
				
			}
		};
	}
	
	
}

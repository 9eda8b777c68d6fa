package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
 * Fill methods for SalesTemplateValue items. Each one adds its rows to the given row API and
 * returns an updater that binds an item's getters to the cells it created.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase
{

	/**
	 * Builds the emphasised two-row placard list layout. Row100 holds the primary info beside the
	 * primary value, and row200 holds the secondary info beside a context badge. The returned
	 * updater keeps only the content views, so the rows and cell containers are added to
	 * templateRowAPI once and not touched again.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListEmphasisedPLACARD_LISTVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row200.addCell(cell200);
		N4TemplateCellView cell202 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(viewContext);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell202.setContentView(cell203);
		row200.addCell(cell202);
		templateRowAPI.addRow(row200);
		
		// The rows and cells are built once above, and this provider only refills the captured
		// content views. Layout changes belong before this point, binding changes inside
		// updateTemplate.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				// Re-cast from the argument of each update, not the item the layout was built
				// with, because this provider may be called with other items. An item that is not
				// a SalesTemplateValue throws ClassCastException here. A null item gets through
				// the cast and then fails on getPrimaryInfo below.
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// TEXT_ELEMENTS "primaryInfo,"
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder on every update, so the text of a previously bound item is never
				// appended to.
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castedItem);
				builder102.appendValue(castedItem.getPrimaryInfo(), null);
				cell101.setContent(builder102.getSpannableText());
				
				// VALUES "primaryValue,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryValue(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castedItem);
				builder202.appendValue(castedItem.getSecondaryInfo(), null);
				cell201.setContent(builder202.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell203.setText(null, N4TemplateBuilderBase.objectToString(castedItem.getContext()), null);
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the badge's state status level comes from the item. Every other temporal
				// value and status level in this updater is built from constants and nulls.
				cell203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(castedItem.getStatusLevel(), null, StatusLevel.NONE));
				// EMPHASISED is the only difference between this method and the deemphasised
				// variant below. Keep the two in step when the layout or bindings change.
				cell203.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
	/**
	 * Same rows, cells and bindings as the emphasised variant. Only the badge display mode
	 * differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListDeemphasisedPLACARD_LISTVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row200.addCell(cell200);
		N4TemplateCellView cell202 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(viewContext);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell202.setContentView(cell203);
		row200.addCell(cell202);
		templateRowAPI.addRow(row200);
		
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// TEXT_ELEMENTS "primaryInfo,"
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castedItem);
				builder102.appendValue(castedItem.getPrimaryInfo(), null);
				cell101.setContent(builder102.getSpannableText());
				
				// VALUES "primaryValue,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryValue(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castedItem);
				builder202.appendValue(castedItem.getSecondaryInfo(), null);
				cell201.setContent(builder202.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell203.setText(null, N4TemplateBuilderBase.objectToString(castedItem.getContext()), null);
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(castedItem.getStatusLevel(), null, StatusLevel.NONE));
				// DEEMPHASISED is the only difference between this method and the emphasised
				// variant above.
				cell203.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
	/**
	 * Builds a four-row selection layout. A square S image spans the first two rows. Primary info
	 * and value come first, then secondary info and value, then a divider, then the context beside
	 * the derived value. Values are right-aligned and capped at cell size L.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell100.setContentView(cell101);
		// The image spans row100 and row200, so row200 begins with a null cell in its place.
		cell100.setRowSpan(2);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setLineSpacing(2);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		N4TemplateCellView cell104 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell105.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell104.setContentView(cell105);
		row100.addCell(cell104);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null takes the first column, which the image from row100 already covers through its
		// row span of 2. Without it, the secondary text and value cells would not line up under
		// the primary ones.
		row200.addCell(null);
		N4TemplateCellView cell201 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell201.setContentView(cell202);
		row200.addCell(cell201);
		N4TemplateCellView cell203 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell204 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell204.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(cell204);
		row200.addCell(cell203);
		templateRowAPI.addRow(row200);
		
		N4TemplateRow row300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell300 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell301 = new N4TemplateHorizontalDividerCellView(viewContext,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell300.setContentView(cell301);
		row300.addCell(cell300);
		templateRowAPI.addRow(row300);
		
		N4TemplateRow row400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell400 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell400.setContentView(cell401);
		row400.addCell(cell400);
		N4TemplateCellView cell402 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView cell403 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
		cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell403.setMinLines(1);
		// The derived value is the only cell here limited to a number of lines. The other text
		// cells set only line spacing.
		cell403.setMaxLines(2);
		cell403.setLineSpacing(2);
		cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell402.setContentView(cell403);
		row400.addCell(cell402);
		templateRowAPI.addRow(row400);
		
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// UNKNOWN_VALUES "identityImage,"
				String imageFilename103 = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(castedItem.getIdentityImage(), object, imageFilename103);
				
				// TEXT_ELEMENTS "primaryInfo,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryInfo(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// VALUES "primaryValue,"
				cell105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(castedItem);
				builder106.appendValue(castedItem.getPrimaryValue(), null);
				cell105.setContent(builder106.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203 = new N4TemplatePortionBuilder(castedItem);
				builder203.appendValue(castedItem.getSecondaryInfo(), null);
				cell202.setContent(builder203.getSpannableText());
				
				// VALUES "secondaryValue,"
				cell204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder205 = new N4TemplatePortionBuilder(castedItem);
				builder205.appendValue(castedItem.getSecondaryValue(), null);
				cell204.setContent(builder205.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder402 = new N4TemplatePortionBuilder(castedItem);
				builder402.appendValue(castedItem.getContext(), null);
				cell401.setContent(builder402.getSpannableText());
				
				// DERIVED_VALUES "derivedValue,"
				N4TemplatePortionBuilder builder404 = new N4TemplatePortionBuilder(castedItem);
				// The CONTEXT text class is opened just before the derived value and closed right
				// after it, so that formatting covers only this value in the builder.
				builder404.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				builder404.appendValue(castedItem.getDerivedValue(), null);
				builder404.endTextClass();
				cell403.setContent(builder404.getSpannableText());
			}
		};
	}

}

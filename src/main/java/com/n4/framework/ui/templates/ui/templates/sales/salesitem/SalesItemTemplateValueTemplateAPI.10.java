package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

// Builders that lay out the rows and cells for a sales item card, and the
// update providers that fill those cells from a sales item value.
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/** Lays out the EscrowOut placard list card of a sales item without price and returns the provider that fills it. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariant1(
			N4TemplateRowAPI rowAPI,
			Object templateValue,
			final Object selectionSource,
			N4TemplateBoxType containerSize,
			N4BasicTemplateStyleSetType styleSet)
	{
		Context context = rowAPI.getViewContext();
		final SalesItemTemplateValue value = (SalesItemTemplateValue)templateValue;
		N4TemplateRow row = null;
		N4TemplateCellView cellView = null;
		final N4TemplateTextCellView nameCell;
		final N4TemplateTextCellView brandCell;
		final N4TemplateTextCellView articleCell;
		final N4TemplateTextCellView salesCell;
		final N4TemplateImageCellView imageCell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		imageCell = new N4TemplateImageCellView(context,
				N4TemplateCellGraphicAPI.CellSize.M,
				null,
				"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// The image spans all four rows of the card, so each later row starts with an empty first
		// cell to keep its text out of the image column.
		cellView.setRowSpan(4);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(nameCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null holds the column that the spanning image covers. Without it the brand text
		// would shift under the image.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		brandCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		brandCell.setLineSpacing(2);
		brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(brandCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column, as in the row above.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		articleCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.ADDITIONAL);
		articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		articleCell.setLineSpacing(2);
		articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(articleCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column, as in the rows above.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		salesCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.CONTEXT);
		salesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesCell.setLineSpacing(2);
		salesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(salesCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		// The provider keeps the final cell references captured above, so later updates write into
		// these views without rebuilding the rows.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Cells are filled from the value passed here, not from the one the layout was built
			// with, so the same rows can be refilled for another item. A value that is not a
			// SalesItemTemplateValue fails the cast with a ClassCastException.
			@Override
			public void updateTemplate(Object value, Object selectionSource, N4TemplateBoxType containerSize, N4BasicTemplateStyleSetType styleSet)
			{
				N4TemplatePortionBuilder builder = null;
				SalesItemTemplateValue salesItem = (SalesItemTemplateValue)value;
				// The image is set with the same "EscrowOut" name that the cell was created with.
				imageCell.setImage(salesItem.getIdentityImage(), selectionSource, "EscrowOut");
				// All the arguments are constants, so every update gives the name cell the same
				// temporal value and status level.
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a new builder because appended portions accumulate. Reusing one
				// would carry the name into the brand text.
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getItemName(), null);
				nameCell.setContent(builder.getSpannableText());
				brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getBrandName(), null);
				// Here brandName goes in the last argument slot, which the other checks in this
				// method leave null. The manufacturer name depends on this check alone.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, null, "brandName"))
				{
				   builder.appendValue(salesItem.getManufacturerName(), null);
				}
				brandCell.setContent(builder.getSpannableText());
				// These calls also pass only constants, so the result is the same on every update.
				articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getArticleID(), null);
				// The dot is added only when both the article ID and the sales category are set,
				// so either one alone shows without a stray separator. The category is appended
				// whatever these checks return.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "articleID", null))
				{
				    if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesCategoryName", null))
				    {
				       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				    }
				}
				builder.appendValue(salesItem.getSalesCategoryName(), null);
				articleCell.setContent(builder.getSpannableText());
				salesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendIcon("SalesType", false);
				builder.appendValue(salesItem.getSalesTypeInfo(), null);
				// The SalesType icon and the type info are always shown. The dot, the channel icon
				// and the channel info are added together only when salesChannelInfo is set, so
				// the separator never appears without the channel text.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesChannelInfo", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("SalesChannels", false);
					builder.appendValue(salesItem.getSalesChannelInfo(), null);
				}
				salesCell.setContent(builder.getSpannableText());
			}
		};
	}

	/** Lays out the EscrowOut placard list card of a sales item without price, with a variant count, and returns the provider that fills it. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariantRootVariant1(
			N4TemplateRowAPI rowAPI,
			Object templateValue,
			final Object selectionSource,
			N4TemplateBoxType containerSize,
			N4BasicTemplateStyleSetType styleSet)
	{
		Context context = rowAPI.getViewContext();
		final SalesItemTemplateValue value = (SalesItemTemplateValue)templateValue;
		N4TemplateRow row = null;
		N4TemplateCellView cellView = null;
		final N4TemplateTextCellView nameCell;
		final N4TemplateTextCellView brandCell;
		final N4TemplateTextCellView articleCell;
		final N4TemplateTextCellView salesCell;
		final N4TemplateValueCellView variantCell;
		final N4TemplateImageCellView imageCell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		imageCell = new N4TemplateImageCellView(context,
				N4TemplateCellGraphicAPI.CellSize.M,
				null,
				"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// The image spans all four rows. Only the first row has a third cell, the variant count;
		// the other rows hold just the placeholder and one text cell.
		cellView.setRowSpan(4);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(nameCell);
		row.addCell(cellView);
		// The variant count takes only the width its content needs and sits right-aligned after
		// the auto-sized name cell.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		variantCell = new N4TemplateValueCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
		variantCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		variantCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(variantCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null holds the column that the spanning image covers. Without it the brand text
		// would shift under the image.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		brandCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		brandCell.setLineSpacing(2);
		brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(brandCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column, as in the row above.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		articleCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.ADDITIONAL);
		articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		articleCell.setLineSpacing(2);
		articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(articleCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column, as in the rows above.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		salesCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.CONTEXT);
		salesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesCell.setLineSpacing(2);
		salesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(salesCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		// The captured cells let updates reuse these rows. The outer value is used only for the
		// layout.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Fills the cells from the value passed here, which may differ from the layout's
			// value. Any other type fails the cast.
			@Override
			public void updateTemplate(Object value, Object selectionSource, N4TemplateBoxType containerSize, N4BasicTemplateStyleSetType styleSet)
			{
				N4TemplatePortionBuilder builder = null;
				SalesItemTemplateValue salesItem = (SalesItemTemplateValue)value;
				imageCell.setImage(salesItem.getIdentityImage(), selectionSource, "EscrowOut");
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a new builder so that portions from one cell never leak into the
				// next.
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getItemName(), null);
				nameCell.setContent(builder.getSpannableText());
				variantCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				variantCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				// The count is read by the path "variantCount" and handed to the translated text
				// under the parameter "count". The key and the parameter name must both match the
				// translation entry.
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItem, "variantCount")));
				variantCell.setContent(builder.getSpannableText());
				brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getBrandName(), null);
				// Same brandName check as in the non-variant card, with brandName in the last
				// argument slot.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, null, "brandName"))
				{
				   builder.appendValue(salesItem.getManufacturerName(), null);
				}
				brandCell.setContent(builder.getSpannableText());
				articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getArticleID(), null);
				// The separator is added only when both fields are set. The category below is
				// appended either way.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "articleID", null))
				{
				    if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesCategoryName", null))
				    {
				       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				    }
				}
				builder.appendValue(salesItem.getSalesCategoryName(), null);
				articleCell.setContent(builder.getSpannableText());
				salesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendIcon("SalesType", false);
				builder.appendValue(salesItem.getSalesTypeInfo(), null);
				// The separator, icon and channel info are added as one group under the
				// salesChannelInfo check.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesChannelInfo", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("SalesChannels", false);
					builder.appendValue(salesItem.getSalesChannelInfo(), null);
				}
				salesCell.setContent(builder.getSpannableText());
			}
		};
	}

}

package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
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

/**
 * Each method builds one fixed cell layout for a sales item and returns an updater bound to those
 * cells. The layout is built once, and the updater only refills content, so the same cell objects
 * are reused on every bind.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {
	

	/*
	 * "SalesItemReducedPLACARD_LIST", Rule: "SalesItemReducedServiceVariantRootVariant1"
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariantRootVariant1(N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Preconditions: item must be a SalesItemReducedTemplateValue, and api supplies the view
		// context. Three rows are added: image, name and price on the first, option and variant
		// count on the second, article details on the third.
		final Context viewContext1 = api.getViewContext();
		final SalesItemReducedTemplateValue salesItemReducedTemplateValue1 = (SalesItemReducedTemplateValue)item;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext1, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		{
			N4TemplateImageCellView cell = cell101;
			cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		}
		cell1.setContentView(cell101);
		// The image spans all three rows. Rows two and three therefore start with a null cell that
		// holds the image column. If this span changes, those null cells must change with it.
		cell1.setRowSpan(3);
		row1.addCell(cell1);
		N4TemplateCellView cell2 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			N4TemplateTextCellView cell = cell102;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell2.setContentView(cell102);
		row1.addCell(cell2);
		N4TemplateCellView cell4 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		{
			N4TemplateValueCellView cell = cell103;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell4.setContentView(cell103);
		row1.addCell(cell4);
		api.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This empty slot sits under the image that spans three rows, so the text lines up with
		// the name in row one.
		row2.addCell(null);
		N4TemplateCellView cell6 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell202;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell6.setContentView(cell202);
		row2.addCell(cell6);
		N4TemplateCellView cell8 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell203 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell203;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell8.setContentView(cell203);
		row2.addCell(cell8);
		api.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell10 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		{
			N4TemplateTextCellView cell = cell302;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell10.setContentView(cell302);
		row3.addCell(cell10);
		api.addRow(row3);
		// The returned updater writes into the final cells captured above. updateTemplate must
		// receive the same item type, or the cast inside throws ClassCastException.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final SalesItemReducedTemplateValue salesItemReducedTemplateValue = (SalesItemReducedTemplateValue)item;
				// This uses the same placeholder key as the constructor, so a missing identity
				// image looks the same before and after binding.
				cell101.setImage(salesItemReducedTemplateValue.getIdentityImage(), data, "IdentityPlaceholderResourcesCommodityInventory");
				{
					final N4TemplateTextCellView cell = cell102;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A new builder is made on every update, so no text from an earlier bind
					// carries over through a builder.
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						builder.appendValue(salesItemReducedTemplateValue.getItemName(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateValueCellView cell = cell103;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The label calls must stay in this order. The translated prefix is
						// wrapped between appendLabel and endLabel, and the price value follows it
						// outside the label.
						builder.appendLabel();
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
						builder.endLabel();
						builder.appendValue(salesItemReducedTemplateValue.getPriceInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell202;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						builder.appendValue(salesItemReducedTemplateValue.getOptionInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell203;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The variant count is read by path and passed as the "count" parameter,
						// which is the name the translation text is given for that value.
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItemReducedTemplateValue, "variantCount")));
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell302;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// A DOT separator is added only after a value that is present, and
						// salesTypeInfo always comes last, so no separator is left dangling. For
						// example, with both fields set the order is articleID, dot, category,
						// dot, sales type. With neither set, only the sales type shows.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "articleID", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "salesCategoryName", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(salesItemReducedTemplateValue.getSalesTypeInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
			}
		};
	}

	/*
	 * "SalesItemReducedNoPricePLACARD_LIST", Rule: "SalesItemReducedNoPriceInventoryVariant1"
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariant1(N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// This is the same three-row layout without the price column. Row one holds only the image
		// and the name, and row two holds only the brand line.
		final Context viewContext1 = api.getViewContext();
		final SalesItemReducedTemplateValue salesItemReducedTemplateValue1 = (SalesItemReducedTemplateValue)item;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext1, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		{
			N4TemplateImageCellView cell = cell101;
			cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		}
		cell1.setContentView(cell101);
		// The span of 3 matches the three rows added below. Rows two and three each open with a
		// null cell for this column.
		cell1.setRowSpan(3);
		row1.addCell(cell1);
		N4TemplateCellView cell2 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			N4TemplateTextCellView cell = cell102;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell2.setContentView(cell102);
		row1.addCell(cell2);
		api.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This is a placeholder under the spanning image cell.
		row2.addCell(null);
		N4TemplateCellView cell4 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell202;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell4.setContentView(cell202);
		row2.addCell(cell4);
		api.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell6 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		{
			N4TemplateTextCellView cell = cell302;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell6.setContentView(cell302);
		row3.addCell(cell6);
		api.addRow(row3);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The item must be a SalesItemReducedTemplateValue, or this cast throws.
				final SalesItemReducedTemplateValue salesItemReducedTemplateValue = (SalesItemReducedTemplateValue)item;
				cell101.setImage(salesItemReducedTemplateValue.getIdentityImage(), data, "IdentityPlaceholderResourcesCommodityInventory");
				{
					final N4TemplateTextCellView cell = cell102;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						builder.appendValue(salesItemReducedTemplateValue.getItemName(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell202;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The brand name is always appended. The manufacturer name is appended
						// only when the check on brandName passes.
						builder.appendValue(salesItemReducedTemplateValue.getBrandName(), null);
						// Unlike the articleID and salesCategoryName checks, the property name
						// goes in the third argument here and the second is null. The manufacturer
						// name therefore depends on brandName, not on its own field.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, null, "brandName")) {
							builder.appendValue(salesItemReducedTemplateValue.getManufacturerName(), null);
						}
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell302;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// A separator is added only after a value that is present, and
						// salesTypeInfo is always last. With only salesCategoryName set, the
						// result is category, dot, sales type.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "articleID", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "salesCategoryName", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(salesItemReducedTemplateValue.getSalesTypeInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
			}
		};
	}

	
}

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
 * Row layout for SalesItemReducedTemplateValue in two variants, EscrowIn and EscrowOut. Each
 * builds a three-row grid with an image column, a text column and, where present, a right-aligned
 * value column. It returns an updater that refills those cells.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase
{

	/**
	 * EscrowIn variant. The cells are built once here, and the returned updater writes content
	 * into the same cell instances on every call. storageManager must be a
	 * SalesItemReducedTemplateValue, or the cast throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariantRootVariant1(final N4TemplateRowAPI context, final Object storageManager, final Object resourcemodels, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType styleName){
		final Context viewContext = context.getViewContext();
		final SalesItemReducedTemplateValue valueObject = (SalesItemReducedTemplateValue) storageManager;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		// The image key "EscrowIn" is passed again to setImage in updateTemplate. Change both
		// places together.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,"EscrowIn");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(imageCell);
		// The image spans all three rows. That is why rows two and three start with a null cell.
		cell.setRowSpan(3);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		// Rows are added in order. The image's span of 3 counts this row and the two added after
		// it, so adding, removing or reordering rows changes what the image covers.
		context.addRow(row);
		//Second Row

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This placeholder holds the first column under the spanning image. Without it, the
		// secondary text would move into the image column.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		context.addRow(row);

		//Third Row
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This placeholder also keeps the additional text in the second column.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalCell.setLineSpacing(2);
		additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(additionalCell);
		row.addCell(cell);
		context.addRow(row);

		// The returned provider captures the final cell references above. Calling updateTemplate
		// again overwrites the content and does not add cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object t, Object extraData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleName) {
				// t must be a SalesItemReducedTemplateValue, or this cast throws
				// ClassCastException.
				final SalesItemReducedTemplateValue newValueObject = (SalesItemReducedTemplateValue) t;
				imageCell.setImage(newValueObject.getIdentityImage(), extraData, "EscrowIn");
				primaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Each cell gets a fresh builder, so text from one cell never carries into the
				// next.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getItemName(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// Only the EscrowIn variant puts the translated "from" label before the price.
					// EscrowOut shows the bare price.
					portionBuilder.appendLabel();
					portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
					portionBuilder.endLabel();
					portionBuilder.appendValue(newValueObject.getPriceInfo(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getBrandName(), null);
					// The manufacturer is appended only under the brandName check. Here the field
					// name goes in the third argument. The articleID and salesCategoryName checks
					// pass it in the second.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,null,"brandName")){
						portionBuilder.appendValue(newValueObject.getManufacturerName(), null);
					}
				secondaryCell.setContent(portionBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// The count is read by path name through PathSelector and not through a
					// getter, so renaming the variantCount property breaks it. It reaches the
					// translation as the "count" parameter.
					portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
							N4TemplateBuilderBase.toHashMap("count", PathSelector.select(newValueObject, "variantCount")));
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

				// Unlike the other cells, this cell passes null as the second chooseValue
				// argument.
				additionalCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				additionalCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);

					// Each optional field brings its own trailing DOT separator. salesTypeInfo is
					// always appended last. With both fields set, the text reads articleID DOT
					// salesCategoryName DOT salesTypeInfo. With neither set, it is salesTypeInfo
					// alone.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"articleID",null)){
						portionBuilder.appendValue(newValueObject.getArticleID(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"salesCategoryName",null)){
						portionBuilder.appendValue(newValueObject.getSalesCategoryName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					portionBuilder.appendValue(newValueObject.getSalesTypeInfo(), null);
				additionalCell.setContent(portionBuilder.getSpannableText());

			}
		};
	}

	/**
	 * EscrowOut variant. It has the same grid as EscrowIn with two differences: row two has no
	 * value column, and the price has no "from" label.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariant1(final N4TemplateRowAPI context, final Object storageManager, final Object resourcemodels, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType styleName){
		final Context viewContext = context.getViewContext();
		final SalesItemReducedTemplateValue valueObject = (SalesItemReducedTemplateValue) storageManager;
		// This variant has no blank line between the casts and the first row, but otherwise the
		// first row matches EscrowIn cell for cell.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		// The image key "EscrowOut" is passed again to setImage in updateTemplate. Change both
		// places together.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(imageCell);
		// The image spans all three rows, so rows two and three start with a null placeholder.
		cell.setRowSpan(3);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		context.addRow(row);
		//Second Row

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null keeps the secondary text out of the image column. This row ends after the text
		// cell, with no value cell.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		context.addRow(row);

		//Third Row
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The placeholder keeps the additional text aligned under the spanning image.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalCell.setLineSpacing(2);
		additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(additionalCell);
		row.addCell(cell);
		context.addRow(row);
		// The returned provider captures the cells above. Repeated updates only rewrite their
		// content.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object t, Object extraData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleName) {
				// t must be a SalesItemReducedTemplateValue, or this cast throws
				// ClassCastException.
				final SalesItemReducedTemplateValue newValueObject = (SalesItemReducedTemplateValue) t;
				imageCell.setImage(newValueObject.getIdentityImage(), extraData, "EscrowOut");
				primaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getItemName(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// The price goes in with no label, unlike the EscrowIn variant.
					portionBuilder.appendValue(newValueObject.getPriceInfo(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getBrandName(), null);
					// The manufacturer depends on the brandName check, with the field name in the
					// third argument, the same as in EscrowIn.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,null,"brandName")){
						portionBuilder.appendValue(newValueObject.getManufacturerName(), null);
					}
				secondaryCell.setContent(portionBuilder.getSpannableText());

				additionalCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				additionalCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);

					// The separators follow the same rule as EscrowIn: each DOT is appended only
					// with its optional field, and salesTypeInfo always closes the line.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"articleID",null)){
						portionBuilder.appendValue(newValueObject.getArticleID(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"salesCategoryName",null)){
						portionBuilder.appendValue(newValueObject.getSalesCategoryName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					portionBuilder.appendValue(newValueObject.getSalesTypeInfo(), null);
				additionalCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

}

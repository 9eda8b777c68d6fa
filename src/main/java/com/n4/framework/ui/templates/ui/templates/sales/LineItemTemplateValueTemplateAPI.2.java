package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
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
 * Lays out a line item as a placard list entry: an image at the left, five two-column rows beside
 * it, then a full-width divider and a context line.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the cell views once and returns a provider that fills them. Every view the provider
	 * writes to is captured from this method, so each later update reuses the same cells instead
	 * of rebuilding the rows. The cast throws ClassCastException if inItem is not a
	 * LineItemTemplateValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemPLACARD_LISTVariant1(N4TemplateRowAPI holder, Object inItem,
			 Object pModel,  N4TemplateBoxType type, N4BasicTemplateStyleSetType theStyle) {
		Context context = holder.getViewContext();
		final LineItemTemplateValue item = (LineItemTemplateValue) inItem;
		// Rows are added to the holder in this order, and updateTemplate's paragraph n writes to
		// row n-1. Adding, removing or reordering a row means renumbering both.
		final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellt0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		N4TemplateImageCellView cellt0c0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cellt0c0.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellt0c0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellt0.setContentView(cellt0c0);
		// The image spans rows 0 to 4. Rows 1 to 4 therefore begin with a null cell for the column
		// the image covers, so their text and value cells line up with row 0's. Changing this span
		// means changing those nulls to match.
		cellt0.setRowSpan(5);
		row0.addCell(cellt0);
		// initialize item 1
		N4TemplateCellView cellt1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellt1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellt1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellt1c1.setLineSpacing(2);
		cellt1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellt1.setContentView(cellt1c1);
		row0.addCell(cellt1);
		// initialize item 2
		N4TemplateCellView cellt2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateFormattedTextCellView cellt2c2 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellt2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellt2c2.setLineSpacing(2);
		cellt2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellt2.setContentView(cellt2c2);
		row0.addCell(cellt2);
		// The left cells are AUTO_SIZE and the right cells CONTENT_SIZE in every one of rows 0 to
		// 4, so the right column is sized the same way in each row.
		holder.addRow(row0);
		// Rows 1 to 3 share one layout. Only their getters differ: getSecondaryInfo/Value, then
		// the ...2 and ...3 variants.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row1.addCell(null);
		N4TemplateCellView cellr1t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellr1t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr1t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr1t1c1.setLineSpacing(2);
		cellr1t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr1t1.setContentView(cellr1t1c1);
		row1.addCell(cellr1t1);
		// initialize item 2
		N4TemplateCellView cellr1t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr1t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr1t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr1t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr1t2.setContentView(cellr1t2c2);
		row1.addCell(cellr1t2);
		holder.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row2.addCell(null);
		N4TemplateCellView cellr2t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellr2t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr2t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr2t1c1.setLineSpacing(2);
		cellr2t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr2t1.setContentView(cellr2t1c1);
		row2.addCell(cellr2t1);
		// initialize item 2
		N4TemplateCellView cellr2t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr2t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr2t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr2t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr2t2.setContentView(cellr2t2c2);
		row2.addCell(cellr2t2);
		holder.addRow(row2);
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row3.addCell(null);
		N4TemplateCellView cellr3t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellr3t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr3t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr3t1c1.setLineSpacing(2);
		cellr3t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr3t1.setContentView(cellr3t1c1);
		row3.addCell(cellr3t1);
		// initialize item 2
		N4TemplateCellView cellr3t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr3t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr3t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr3t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr3t2.setContentView(cellr3t2c2);
		row3.addCell(cellr3t2);
		holder.addRow(row3);
		// This row matches rows 1 to 3 except for its formatting: ADDITIONAL text on the left and
		// a DERIVED value on the right.
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row4.addCell(null);
		N4TemplateCellView cellr4t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellr4t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellr4t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr4t1c1.setLineSpacing(2);
		cellr4t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr4t1.setContentView(cellr4t1c1);
		row4.addCell(cellr4t1);
		// initialize item 2
		N4TemplateCellView cellr4t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr4t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellr4t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr4t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr4t2.setContentView(cellr4t2c2);
		row4.addCell(cellr4t2);
		holder.addRow(row4);
		// Rows 5 and 6 begin at the first column with no null placeholder. They sit below the
		// image's five-row span and so run the full width.
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellr5t0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider is never written in updateTemplate, so it looks the same for every item.
		N4TemplateHorizontalDividerCellView cellr5t0c0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellr5t0c0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellr5t0.setContentView(cellr5t0c0);
		row5.addCell(cellr5t0);
		holder.addRow(row5);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellr6t0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellr6t0c0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellr6t0c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr6t0c0.setLineSpacing(2);
		cellr6t0c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr6t0.setContentView(cellr6t0c0);
		row6.addCell(cellr6t0);
		holder.addRow(row6);
		// Called with each item to show. Every cell's temporal value, status level and content is
		// set again on each call, so a reused cell keeps nothing from the item shown before it.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override 
			public void updateTemplate(Object pItem, Object pModel,  N4TemplateBoxType type, N4BasicTemplateStyleSetType theStyle) { 
				// Uses pItem, not the item captured when the views were built, so the cells always
				// show the item passed to this call.
				final LineItemTemplateValue item = (LineItemTemplateValue) pItem;
				// The key comes from pModel, not from the item, so the image picked can change
				// with the model even for the same item.
				String toModelTypeKey = N4IconHelper.getIconIDForObject(pModel);
				cellt0c0.setImage(item.getIdentityImage(), pModel, toModelTypeKey);
				cellt1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellt1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own new builder, so no text or spans carry over from one cell
				// to another or from one update to the next.
				final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
				builder.appendValue(item.getPrimaryInfo(), null);
				cellt1c1.setContent(builder.getSpannableText());
				// paragraph 1
				final N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
				// The primary value cell holds three value classes, appended in this order: the
				// void value, the past value, then the current value. Their order in the cell
				// follows this append order. The first class differs from the second only in its
				// status argument (RED instead of NONE). The third uses NONE for both its status
				// and its temporal argument.
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getVoidPrimaryValue(), null);
				// Each appendValueClass is closed by endValueClass before the next is opened, so
				// each value gets only its own class's formatting.
				primaryPortionBuilder.endValueClass();
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getPastPrimaryValue(), null);
				primaryPortionBuilder.endValueClass();
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getPrimaryValue(), null);
				primaryPortionBuilder.endValueClass();
				cellt2c2.setContent(primaryPortionBuilder.getSpannableText());
				// paragraph 2
				cellr1t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr1t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder = new N4TemplatePortionBuilder(item);
				secondLevelBuilder.appendValue(item.getSecondaryInfo(), null);
				cellr1t1c1.setContent(secondLevelBuilder.getSpannableText());
				cellr1t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr1t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder.appendValue(item.getSecondaryValue(), null);
				cellr1t2c2.setContent(secondLevelNumberBuilder.getSpannableText());
				// paragraph 3
				cellr2t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr2t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder2 = new N4TemplatePortionBuilder(item);
				secondLevelBuilder2.appendValue(item.getSecondaryInfo2(), null);
				cellr2t1c1.setContent(secondLevelBuilder2.getSpannableText());
				cellr2t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr2t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder2 = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder2.appendValue(item.getSecondaryValue2(), null);
				cellr2t2c2.setContent(secondLevelNumberBuilder2.getSpannableText());
				// paragraph 4
				cellr3t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr3t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder3 = new N4TemplatePortionBuilder(item);
				secondLevelBuilder3.appendValue(item.getSecondaryInfo3(), null);
				cellr3t1c1.setContent(secondLevelBuilder3.getSpannableText());
				cellr3t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr3t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder3 = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder3.appendValue(item.getSecondaryValue3(), null);
				cellr3t2c2.setContent(secondLevelNumberBuilder3.getSpannableText());
				// paragraph 5
				cellr4t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				cellr4t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder additionalInfoPortionBuilder = new N4TemplatePortionBuilder(item);
				// The same "additionalInfoIcon" key is used for the check and for the icon lookup,
				// so both must change together. The icon is appended before the text so that it
				// comes first in the cell. When the check is false, only the text is shown.
				if (N4TemplateBuilderBase.whenSetOrNot(item, "additionalInfoIcon", null)) {
					additionalInfoPortionBuilder.appendIconWithSelector("additionalInfoIcon", false);
				}
				additionalInfoPortionBuilder.appendValue(item.getAdditionalInfo(), null);
				cellr4t1c1.setContent(additionalInfoPortionBuilder.getSpannableText());
				cellr4t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr4t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder additionalNumberBuilder = new N4TemplatePortionBuilder(item);
				additionalNumberBuilder.appendValue(item.getDerivedValue(), null);
				cellr4t2c2.setContent(additionalNumberBuilder.getSpannableText());
				// paragraph 6 is a divider without content
				// paragraph 7
				cellr6t0c0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				cellr6t0c0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				// This single full-width cell spans the whole placard below the divider.
				final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);
				portionBuilder.appendValue(item.getContext(), null);
				cellr6t0c0.setContent(portionBuilder.getSpannableText());
			} 
		};
	}
}

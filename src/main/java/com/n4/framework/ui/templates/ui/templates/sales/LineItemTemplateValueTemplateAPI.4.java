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

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the eight-row layout once and returns an updater that writes a
	 * LineItemTemplateValue's data into the cells created here. Rows one to six have the image in
	 * the first column, text on the left and a value or badge on the right. Row seven is a divider
	 * and row eight is context text. A template that is not a LineItemTemplateValue makes the cast
	 * below throw ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgefullVariant1(
			N4TemplateRowAPI api, Object template, Object context,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context ctx = api.getViewContext();
		LineItemTemplateValue template_ = (LineItemTemplateValue) template;
		N4TemplateCellView cell_;
		N4TemplateBaseContentCellView cellContentView_;
		N4TemplateRow row_;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateTextCellView cell202;
		N4TemplateValueCellView cell203;
		N4TemplateTextCellView cell302;
		N4TemplateValueCellView cell303;
		N4TemplateTextCellView cell402;
		N4TemplateValueCellView cell403;
		N4TemplateTextCellView cell502;
		N4TemplateValueCellView cell503;
		N4TemplateTextCellView cell602;
		N4TemplateBadgeCellView cell603;
		N4TemplateTextCellView cell801;

		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE );
		cellContentView_ = cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell_.setContentView(cellContentView_);
		// The image spans six rows counted from this one, so rows two to six each begin with a
		// null placeholder for this column. If the span changes, the number of placeholders must
		// change with it, or the text and value cells move left into the image's column.
		cell_.setRowSpan(6);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		// Both cells of each text row use TEXT_BASELINE, so the left text and the right value line
		// up on one baseline.
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell103 = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setLineSpacing(2);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// Rows are added in this order, and the image's span counts them from the first. Inserting
		// a row before the divider changes which rows sit beside the image.
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell303 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell402.setLineSpacing(2);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell403 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell502.setLineSpacing(2);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell503 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell602 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell603 = new N4TemplateBadgeCellView(ctx);
		cell603.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		// The badge cell is centred vertically, unlike the baseline-aligned value cells in the
		// rows above.
		cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// Like the context row below, the divider row has no null placeholder, so it starts in the
		// first column once the image's span has ended.
		cellContentView_ = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContentView_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell801 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell801.setLineSpacing(2);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// Each cell variable is assigned exactly once above, which lets this anonymous class
		// capture it. The updater only sets content on those cells and never adds rows or cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object template, Object context,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet) {

				// These template and context parameters shadow the outer method's, so content
				// always comes from the object passed to this update. Anything other than a
				// LineItemTemplateValue here throws ClassCastException.
				LineItemTemplateValue template_ = (LineItemTemplateValue) template;
				// ROW  
				// CELL  
				// SET CONTENT
				String iconId_ = N4IconHelper.getIconIDForObject(context);
				// The icon id is looked up from the update's context argument, not from the
				// Android Context used to build the views.
				cell101.setImage(template_.getIdentityImage(), context, iconId_);
				
				// CELL  
				// SET CONTENT
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(template_);
				portionBuilder_102.appendValue(template_.getPrimaryInfo(), null);
				cell102.setContent(portionBuilder_102.getSpannableText());
				// CELL  
				// SET CONTENT
				N4TemplatePortionBuilder portionBuilder_103 = new N4TemplatePortionBuilder(template_);
				// The three value classes are appended in this order, so the void value leads the
				// text, then the past value, then the current one. Only the first passes RED as a
				// status choice, and only the first two pass PAST as a temporal choice. Each
				// appendValueClass is closed by endValueClass before the next one opens, and that
				// pairing must stay balanced.
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getVoidPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getPastPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				cell103.setContent(portionBuilder_103.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(template_);
				portionBuilder_202.appendValue(template_.getSecondaryInfo(), null);
				cell202.setContent(portionBuilder_202.getSpannableText());
				// CELL  
				// SET CONTENT
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_203 = new N4TemplatePortionBuilder(template_);
				portionBuilder_203.appendValue(template_.getSecondaryValue(), null);
				cell203.setContent(portionBuilder_203.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(template_);
				portionBuilder_302.appendValue(template_.getSecondaryInfo2(), null);
				cell302.setContent(portionBuilder_302.getSpannableText());
				// CELL  
				// SET CONTENT
				cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_303 = new N4TemplatePortionBuilder(template_);
				portionBuilder_303.appendValue(template_.getSecondaryValue2(), null);
				cell303.setContent(portionBuilder_303.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_402 = new N4TemplatePortionBuilder(template_);
				portionBuilder_402.appendValue(template_.getSecondaryInfo3(), null);
				cell402.setContent(portionBuilder_402.getSpannableText());
				// CELL  
				// SET CONTENT
				cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_403 = new N4TemplatePortionBuilder(template_);
				portionBuilder_403.appendValue(template_.getSecondaryValue3(), null);
				cell403.setContent(portionBuilder_403.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_502 = new N4TemplatePortionBuilder(template_);
				// The icon is appended only when this check passes. It is appended before the
				// text, so it sits ahead of the additional info.
				if (N4TemplateBuilderBase.whenSetOrNot(template_, "additionalInfoIcon", null))
					portionBuilder_502.appendIconWithSelector("additionalInfoIcon", false);
				portionBuilder_502.appendValue(template_.getAdditionalInfo(), null);
				cell502.setContent(portionBuilder_502.getSpannableText());
				// CELL  
				// SET CONTENT
				cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_503 = new N4TemplatePortionBuilder(template_);
				portionBuilder_503.appendValue(template_.getDerivedValue(), null);
				cell503.setContent(portionBuilder_503.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_602 = new N4TemplatePortionBuilder(template_);
				// Row six's left cell holds only a medium space; the row's visible content is the
				// badge on the right.
				portionBuilder_602.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
				cell602.setContent(portionBuilder_602.getSpannableText());
				// CELL  
				// SET CONTENT
				cell603.setText(null, N4TemplateBuilderBase.objectToString(template_.getBadge()), null);
				cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The badge's status level is the only state setting in this updater that reads
				// from the template. Every other chooseValue call here is given constants.
				cell603.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(template_.getStatusLevel(), null, StatusLevel.NONE));
				cell603.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				// ROW  
				// CELL  
				// ROW  
				// CELL  
				// SET CONTENT
				cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_801 = new N4TemplatePortionBuilder(template_);
				portionBuilder_801.appendValue(template_.getContext(), null);
				cell801.setContent(portionBuilder_801.getSpannableText());
			}
		};

	}


}

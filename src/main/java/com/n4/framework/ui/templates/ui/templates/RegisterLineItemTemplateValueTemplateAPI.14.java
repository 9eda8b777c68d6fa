package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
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

// Assembles the rows and cells of the register line item template and returns an updater
// that fills those cells from a line item value.
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds six rows: name and price beside a square image, then option, discount, and comment
	 * with badge, then a divider, then the invoiced value. The cells are held in final locals so
	 * that the returned updater can fill them later. The object, model, row exclusion and style
	 * arguments passed here are not read while building; only the updater's own arguments are
	 * used.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paid_invoicedOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI api, Object object, Object model, N4TemplateBoxType rowExclusion, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api.getViewContext();
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView nameCell;
		final N4TemplateFormattedTextCellView priceCell;
		final N4TemplateTextCellView primaryOptionCell;
		final N4TemplateTextCellView primaryOptionAdjustmentCell;
		final N4TemplateTextCellView primaryDiscountCell;
		final N4TemplateTextCellView primaryDiscountAdjustmentCell;
		final N4TemplateFormattedTextCellView commentCell;
		final N4TemplateBadgeCellView badgeCell;
		final N4TemplateValueCellView invoicedCell;
		final N4TemplateRow _row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		_child2.setContentView(imageCell);
		// The image spans four rows, through the comment row. Rows two to four therefore open with
		// a null cell in its column. Changing this span means changing those leading nulls to
		// match.
		_child2.setRowSpan(4);
		_row1.addCell(_child2);
		final N4TemplateCellView _child3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child3.setContentView(nameCell);
		_row1.addCell(_child3);
		final N4TemplateCellView _child4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		priceCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		priceCell.setLineSpacing(2);
		priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child4.setContentView(priceCell);
		_row1.addCell(_child4);
		api.addRow(_row1);
		final N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null fills the first column, which the image takes over from row one. The option
		// text and its adjustment then sit under the name and price.
		_row2.addCell(null);
		final N4TemplateCellView _child5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryOptionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryOptionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryOptionCell.setLineSpacing(2);
		primaryOptionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child5.setContentView(primaryOptionCell);
		_row2.addCell(_child5);
		final N4TemplateCellView _child6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		primaryOptionAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryOptionAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryOptionAdjustmentCell.setLineSpacing(2);
		primaryOptionAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child6.setContentView(primaryOptionAdjustmentCell);
		_row2.addCell(_child6);
		api.addRow(_row2);
		final N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		_row3.addCell(null);
		final N4TemplateCellView _child7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryDiscountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryDiscountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryDiscountCell.setLineSpacing(2);
		primaryDiscountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child7.setContentView(primaryDiscountCell);
		_row3.addCell(_child7);
		final N4TemplateCellView _child8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		primaryDiscountAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryDiscountAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryDiscountAdjustmentCell.setLineSpacing(2);
		primaryDiscountAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child8.setContentView(primaryDiscountAdjustmentCell);
		_row3.addCell(_child8);
		api.addRow(_row3);
		final N4TemplateRow _row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		_row4.addCell(null);
		final N4TemplateCellView _child9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		commentCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		commentCell.setLineSpacing(2);
		commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child9.setContentView(commentCell);
		_row4.addCell(_child9);
		final N4TemplateCellView _child10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		badgeCell = new N4TemplateBadgeCellView(context);
		badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		_child10.setContentView(badgeCell);
		_row4.addCell(_child10);
		api.addRow(_row4);
		// This row has no leading null because the image span has ended. The divider starts at the
		// first column, below the image.
		final N4TemplateRow _row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider sits alone in an auto-sized cell, so it gets the row to itself.
		final N4TemplateHorizontalDividerCellView _divider1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		_divider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		_child11.setContentView(_divider1);
		_row5.addCell(_child11);
		api.addRow(_row5);
		final N4TemplateRow _row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Unlike the text cells, this value cell is right-aligned and sets no line spacing.
		invoicedCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		invoicedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		invoicedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child12.setContentView(invoicedCell);
		_row6.addCell(_child12);
		api.addRow(_row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Every cell gets new content on each call, so rebinding these cells to another line
			// item leaves no text from the earlier item.
			@Override
			public void updateTemplate(Object object, Object model, N4TemplateBoxType rowExclusion, N4BasicTemplateStyleSetType styleSetType) {
				// The value must be a RegisterLineItemTemplateValue. Any other type makes this
				// cast throw a ClassCastException.
				RegisterLineItemTemplateValue RegisterLineItemTemplateValue = (RegisterLineItemTemplateValue) object;
				// The icon id comes from the model, not from the line item. The image cell
				// receives both the item's identity image and this id.
				String iconId = N4IconHelper.getIconIDForObject(model);
				imageCell.setImage(RegisterLineItemTemplateValue.getIdentityImage(), model, iconId);
				nameCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own new builder bound to the same line item, so styles opened
				// for one cell stay out of the others.
				N4TemplatePortionBuilder _b1 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b1.appendValue(RegisterLineItemTemplateValue.getName(), null);
				nameCell.setContent(_b1.getSpannableText());
				N4TemplatePortionBuilder _b2 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				// The text class, deemphasis and character style open in this order and close in
				// reverse order. The price sits inside all three. The remaining due is appended
				// after deemphasis ends, so it keeps the secondary class without the deemphasis.
				// Each start call needs its matching end call, properly nested.
				_b2.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				_b2.appendDeemphasis();
				_b2.appendCharacterStyle(0, 1, null, true, null, null);
				_b2.appendValue(RegisterLineItemTemplateValue.getPrice(), null);
				_b2.endCharacterStyle();
				_b2.endDeemphasis();
				_b2.appendValue(RegisterLineItemTemplateValue.getRemainingDue(), null);
				_b2.endTextClass();
				priceCell.setContent(_b2.getSpannableText());
				// The option and discount cells pass null as the second choice, where the name,
				// badge and invoiced cells pass an explicit constant.
				primaryOptionCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryOptionCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b3 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b3.appendValue(RegisterLineItemTemplateValue.getPrimaryOption(), null);
				primaryOptionCell.setContent(_b3.getSpannableText());
				primaryOptionAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryOptionAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b4 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b4.appendValue(RegisterLineItemTemplateValue.getPrimaryOptionPriceAdjustment(), null);
				primaryOptionAdjustmentCell.setContent(_b4.getSpannableText());
				primaryDiscountCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryDiscountCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b5 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b5.appendValue(RegisterLineItemTemplateValue.getPrimaryDiscount(), null);
				primaryDiscountCell.setContent(_b5.getSpannableText());
				primaryDiscountAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryDiscountAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b6 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b6.appendValue(RegisterLineItemTemplateValue.getPrimaryDiscountPriceAdjustment(), null);
				primaryDiscountAdjustmentCell.setContent(_b6.getSpannableText());
				N4TemplatePortionBuilder _b7 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				// Emphasis wraps only the comment value and is closed before the text is taken.
				_b7.appendEmphasis();
				_b7.appendValue(RegisterLineItemTemplateValue.getComment(), null);
				_b7.endEmphasis();
				commentCell.setContent(_b7.getSpannableText());
				// The tag goes through objectToString before it reaches the badge; the first and
				// third badge text arguments are null.
				badgeCell.setText(null, N4TemplateBuilderBase.objectToString(RegisterLineItemTemplateValue.getTag()), null);
				badgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				badgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				badgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				invoicedCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only cell that passes BLUE as the second status choice; every other
				// cell passes NONE or null there.
				invoicedCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));
				N4TemplatePortionBuilder _b8 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b8.appendValue(RegisterLineItemTemplateValue.getInvoiced(), null);
				invoicedCell.setContent(_b8.getSpannableText());
			}
		};
	}
	
}

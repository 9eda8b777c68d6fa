package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

// Builds the footer template for the register bon: creates the footer rows and cells
// and supplies the update logic that fills them.
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the fixed footer layout once and returns the provider that refills it. The layout has
   * three discount rows with a divider after each, a total row, a divider, a rewards title and a
   * rewards list. Only discounts[0] to discounts[2] are ever shown, so a fourth entry is not
   * displayed.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_3_entries_and_earnedRewardsVariant1(final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateConfig, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType styleType) {
  final Context context = templateRowAPI.getViewContext();

  // The builder section only needs the cast to fail fast on a wrong value type; the rows
  // themselves are filled later by the returned provider.
  final RegisterBonInlineFooterTemplateValue typedTemplateValue = (RegisterBonInlineFooterTemplateValue) templateValue;
	// Row 0
	final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Every content view is kept in a final local because the returned provider writes into
		// these exact instances. Views created anew during an update would not be attached to any
		// row.
		final N4TemplateCellView discountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView discountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		discountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		discountLeft.setLineSpacing(2);
		discountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		discountLeftContainer.setContentView(discountLeft);
		firstRow.addCell(discountLeftContainer);
			final N4TemplateCellView discountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView discountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			discountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			discountRight.setLineSpacing(2);
			discountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			discountRightContainer.setContentView(discountRight);
			firstRow.addCell(discountRightContainer);
			// Rows appear in the order addRow is called. The "Row N" labels in the update code
			// count rows in this same order, so inserting or moving a row means renumbering those
			// labels.
			templateRowAPI.addRow(firstRow);
	// Row 1
	final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView dividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The three dividers between discounts pass false as the last argument; only the divider
		// under the total passes true.
		final N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerContainer.setContentView(divider);
		secondRow.addCell(dividerContainer);
		templateRowAPI.addRow(secondRow);
	// Row 2
	final N4TemplateRow fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView secondDiscountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondDiscountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		secondDiscountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondDiscountLeft.setLineSpacing(2);
		secondDiscountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondDiscountLeftContainer.setContentView(secondDiscountLeft);
		fourthRow.addCell(secondDiscountLeftContainer);
			final N4TemplateCellView secondDiscountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView secondDiscountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			secondDiscountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondDiscountRight.setLineSpacing(2);
			secondDiscountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			secondDiscountRightContainer.setContentView(secondDiscountRight);
			fourthRow.addCell(secondDiscountRightContainer);
			templateRowAPI.addRow(fourthRow);
	// Row 3
	final N4TemplateRow fifthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView secondDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView secondDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		secondDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		secondDividerContainer.setContentView(secondDivider);
		fifthRow.addCell(secondDividerContainer);
		templateRowAPI.addRow(fifthRow);
	// Row 4
	final N4TemplateRow seventhRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView thirdDiscountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView thirdDiscountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		thirdDiscountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		thirdDiscountLeft.setLineSpacing(2);
		thirdDiscountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		thirdDiscountLeftContainer.setContentView(thirdDiscountLeft);
		seventhRow.addCell(thirdDiscountLeftContainer);
			final N4TemplateCellView thirdDiscountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView thirdDiscountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			thirdDiscountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			thirdDiscountRight.setLineSpacing(2);
			thirdDiscountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			thirdDiscountRightContainer.setContentView(thirdDiscountRight);
			seventhRow.addCell(thirdDiscountRightContainer);
			templateRowAPI.addRow(seventhRow);
	// Row 5
	final N4TemplateRow ninethRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView thirdDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView thirdDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		thirdDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		thirdDividerContainer.setContentView(thirdDivider);
		ninethRow.addCell(thirdDividerContainer);
		templateRowAPI.addRow(ninethRow);
	// Row 6
	final N4TemplateRow tenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView totalLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView totalLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		totalLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		totalLeft.setLineSpacing(2);
		totalLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		totalLeftContainer.setContentView(totalLeft);
		tenthRow.addCell(totalLeftContainer);
			final N4TemplateCellView totalRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView totalRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			totalRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			totalRight.setLineSpacing(2);
			totalRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			totalRightContainer.setContentView(totalRight);
			tenthRow.addCell(totalRightContainer);
			templateRowAPI.addRow(tenthRow);
	// Row 7
	final N4TemplateRow eleventhRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView totalDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This is the only divider built with true, which sets it apart from the dividers between
		// discounts.
		final N4TemplateHorizontalDividerCellView totalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		totalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		totalDividerContainer.setContentView(totalDivider);
		eleventhRow.addCell(totalDividerContainer);
		templateRowAPI.addRow(eleventhRow);
	// Row 8
	final N4TemplateRow thirteenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView earnedRewardsTitleContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The title uses CONTEXT formatting, while all other text cells use ADDITIONAL.
		final N4TemplateTextCellView earnedRewardsTitle = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		earnedRewardsTitle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		earnedRewardsTitle.setLineSpacing(2);
		earnedRewardsTitle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		earnedRewardsTitleContainer.setContentView(earnedRewardsTitle);
		thirteenthRow.addCell(earnedRewardsTitleContainer);
		templateRowAPI.addRow(thirteenthRow);
		final N4TemplateRow fourteenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView earnedRewardsContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// DOUBLE_LINE_ICON matches the addDoubleLineWithIcon calls in the update, which supply two
		// strings and an icon for each entry.
		final N4TemplateObjectEnumerationCellView earnedRewards = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		earnedRewards.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		earnedRewardsContainer.setContentView(earnedRewards);
		fourteenthRow.addCell(earnedRewardsContainer);
		templateRowAPI.addRow(fourteenthRow);
		// The provider holds the cells of this one build. Use it only for rows created by the same
		// call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("Duplicates") @Override
			public void updateTemplate(Object templateValue, Object templateConfig, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
			  // The update casts the value passed to it, not the one seen at build time. Any other
			  // type throws ClassCastException.
			  final RegisterBonInlineFooterTemplateValue typedTemplateValue = (RegisterBonInlineFooterTemplateValue) templateValue;
				// Row 0, Cell 0
				discountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				discountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A new builder is made on every update. If the slot is unset, nothing is
				// appended, but the cell still gets the builder's text, so content from an earlier
				// value is replaced.
				final N4TemplatePortionBuilder sb0 = new N4TemplatePortionBuilder(typedTemplateValue);
				// Both the icon and the left text depend on the same slot check. The icon is
				// appended first so it comes before the label.
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[0]", null)) {
					sb0.appendIconWithSelector("discounts[0].icon", false);
					sb0.appendSelector("discounts[0].left", null);
				}
				discountLeft.setContent(sb0.getSpannableText());
				// Row 0, Cell 1
				discountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				discountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb1 = new N4TemplatePortionBuilder(typedTemplateValue);
				// The right cell repeats the check on the same index as its left cell. Both must
				// use the same index, or a row could show a value without its label.
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[0]", null)) {
					sb1.appendSelector("discounts[0].right", null);
				}
				discountRight.setContent(sb1.getSpannableText());
				// Row 2, Cell 0
				secondDiscountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondDiscountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb2 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[1]", null)) {
					sb2.appendIconWithSelector("discounts[1].icon", false);
					sb2.appendSelector("discounts[1].left", null);
				}
				secondDiscountLeft.setContent(sb2.getSpannableText());
				// Row 2, Cell 1
				secondDiscountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondDiscountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb3 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[1]", null)) {
					sb3.appendSelector("discounts[1].right", null);
				}
				secondDiscountRight.setContent(sb3.getSpannableText());
				// Row 4, Cell 0
				thirdDiscountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				thirdDiscountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb4 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[2]", null)) {
					sb4.appendIconWithSelector("discounts[2].icon", false);
					sb4.appendSelector("discounts[2].left", null);
				}
				thirdDiscountLeft.setContent(sb4.getSpannableText());
				// Row 4, Cell 1
				thirdDiscountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				thirdDiscountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb5 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[2]", null)) {
					sb5.appendSelector("discounts[2].right", null);
				}
				thirdDiscountRight.setContent(sb5.getSpannableText());
				// Row 6, Cell 0
				totalLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				totalLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb6 = new N4TemplatePortionBuilder(typedTemplateValue);
				// The total has no presence check and is written on every update. appendEmphasis
				// and endEmphasis must enclose the selector, or the emphasis would not cover
				// exactly the total text.
				sb6.appendEmphasis();
				sb6.appendSelector("total.left", null);
				sb6.endEmphasis();
				totalLeft.setContent(sb6.getSpannableText());
				// Row 6, Cell 1
				totalRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				totalRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb7 = new N4TemplatePortionBuilder(typedTemplateValue);
				sb7.appendEmphasis();
				sb7.appendSelector("total.right", null);
				sb7.endEmphasis();
				totalRight.setContent(sb7.getSpannableText());
				// Row 8, Cell 0
				earnedRewardsTitle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				earnedRewardsTitle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb8 = new N4TemplatePortionBuilder(typedTemplateValue);
				// The count parameter comes from earnedRewards.length. The translation key and the
				// "count" placeholder name must match the translation resources.
				sb8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "earnedRewards.length")));
				earnedRewardsTitle.setContent(sb8.getSpannableText());
				// Row 9, Cell 0
				final N4ObjectEnumerationValueView<Void> earnedRewardsView = earnedRewards.getObjectEnumerationView();
				// All entries are added between beginUpdate and endUpdate.
				earnedRewardsView.beginUpdate();

// getEarnedRewards() must not be null, because the loop dereferences it directly. An empty list
// adds no lines, but the title above still receives a count.
for (Object item : typedTemplateValue.getEarnedRewards()) {
     final N4TemplateStringBuilder sb11 = new N4TemplateStringBuilder(item);
     sb11.appendSelector("left", null);
     // The left text is read before the right selector is appended to the same builder. Moving
     // this line after the next append would change the left string.
     final String left = sb11.getString();
     sb11.appendSelector("right", null);
     // The icon is read from each item's "icon" path and cast to String. A non-String value throws
     // ClassCastException; the first argument is always null here.
     earnedRewardsView.addDoubleLineWithIcon(null, left, sb11.getString(), (String) PathSelector.select(item, "icon"));
}
				earnedRewardsView.endUpdate();
			}
		};
	}


}

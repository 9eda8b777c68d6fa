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

/**
 * Template API for RegisterBonInlineFooterTemplateValue. The rows and cells are built once and
 * captured by the returned updater, which then only rebinds content, so the layout stays the same
 * whatever the value holds.
 */
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the rows of the register bon inline footer with four discount entries, the total
	 * and the earned rewards, and returns a provider that fills those rows with values.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entries_and_earnedRewardsVariant1(N4TemplateRowAPI rowAPI, Object inTemplateContent, Object inTemplatePlaceholderViewContext, N4TemplateBoxType inTemplateBoxType, N4BasicTemplateStyleSetType inTemplateStyleSet) {
		// All cells are created with this context, so the views belong to the view hierarchy that
		// rowAPI serves.
		final Context viewContext = rowAPI.getViewContext();
		RegisterBonInlineFooterTemplateValue inTemplateValue = (RegisterBonInlineFooterTemplateValue)inTemplateContent;

		// The rows are added in this fixed order: discounts 0 to 3 on rows 0, 2, 4 and 6 with a
		// divider after each, the total on row 8, a divider, the rewards heading and then the
		// rewards list. The updater finds each cell by its variable, so moving a row also moves
		// which value it shows.
		N4TemplateRow rowVar0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		// Even-numbered text cells hold the left part (icon and label) and the next odd-numbered
		// cell holds the right part of the same entry. For example, discount 2 fills textCellVar4
		// and textCellVar5.
		textCellVar0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar0.setLineSpacing(2);
		// Both cells in a row align on the text baseline, so left and right texts of different
		// size still line up.
		textCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar0.setContentView(textCellVar0);
		rowVar0.addCell(cellVar0);
		N4TemplateCellView cellVar1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar1.setLineSpacing(2);
		textCellVar1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar1.setContentView(textCellVar1);
		rowVar0.addCell(cellVar1);
		rowAPI.addRow(rowVar0);
		N4TemplateRow rowVar1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Divider rows are added whether or not the discount above them is set, so an unset
		// discount leaves an empty text row between two dividers.
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar0 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar2.setContentView(horizontalDividerCellVar0);
		rowVar1.addCell(cellVar2);
		rowAPI.addRow(rowVar1);
		N4TemplateRow rowVar2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar2.setLineSpacing(2);
		textCellVar2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar3.setContentView(textCellVar2);
		rowVar2.addCell(cellVar3);
		N4TemplateCellView cellVar4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar3.setLineSpacing(2);
		textCellVar3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar4.setContentView(textCellVar3);
		rowVar2.addCell(cellVar4);
		rowAPI.addRow(rowVar2);
		N4TemplateRow rowVar3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar1 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar5.setContentView(horizontalDividerCellVar1);
		rowVar3.addCell(cellVar5);
		rowAPI.addRow(rowVar3);
		N4TemplateRow rowVar4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar4.setLineSpacing(2);
		textCellVar4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar6.setContentView(textCellVar4);
		rowVar4.addCell(cellVar6);
		N4TemplateCellView cellVar7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar5.setLineSpacing(2);
		textCellVar5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar7.setContentView(textCellVar5);
		rowVar4.addCell(cellVar7);
		rowAPI.addRow(rowVar4);
		N4TemplateRow rowVar5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar8.setContentView(horizontalDividerCellVar2);
		rowVar5.addCell(cellVar8);
		rowAPI.addRow(rowVar5);
		N4TemplateRow rowVar6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar9 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar6.setLineSpacing(2);
		textCellVar6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar9.setContentView(textCellVar6);
		rowVar6.addCell(cellVar9);
		N4TemplateCellView cellVar10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar7.setLineSpacing(2);
		textCellVar7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar10.setContentView(textCellVar7);
		rowVar6.addCell(cellVar10);
		rowAPI.addRow(rowVar6);
		N4TemplateRow rowVar7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar3 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar11.setContentView(horizontalDividerCellVar3);
		rowVar7.addCell(cellVar11);
		rowAPI.addRow(rowVar7);
		N4TemplateRow rowVar8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar8.setLineSpacing(2);
		textCellVar8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar12.setContentView(textCellVar8);
		rowVar8.addCell(cellVar12);
		N4TemplateCellView cellVar13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar9.setLineSpacing(2);
		textCellVar9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar13.setContentView(textCellVar9);
		rowVar8.addCell(cellVar13);
		rowAPI.addRow(rowVar8);
		N4TemplateRow rowVar9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar14 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This divider is the only one built with true as its last argument. It separates the
		// total from the rewards section.
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		horizontalDividerCellVar4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar14.setContentView(horizontalDividerCellVar4);
		rowVar9.addCell(cellVar14);
		rowAPI.addRow(rowVar9);
		N4TemplateRow rowVar10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The rewards heading uses CONTEXT formatting, unlike the ADDITIONAL formatting of the
		// discount and total rows.
		N4TemplateTextCellView textCellVar10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		textCellVar10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar10.setLineSpacing(2);
		textCellVar10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar15.setContentView(textCellVar10);
		rowVar10.addCell(cellVar15);
		rowAPI.addRow(rowVar10);
		N4TemplateRow rowVar11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar16 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// DOUBLE_LINE_ICON mode matches the addDoubleLineWithIcon calls in the updater. Changing
		// one without the other mixes display modes.
		N4TemplateObjectEnumerationCellView objectEnumerationCellVar0 = new N4TemplateObjectEnumerationCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		objectEnumerationCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar16.setContentView(objectEnumerationCellVar0);
		rowVar11.addCell(cellVar16);
		rowAPI.addRow(rowVar11);

		// May be called many times with new content. Every cell is written on every call, so
		// nothing from an earlier value stays visible.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent, Object templatePlaceholderViewContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
				// templateContent must be a RegisterBonInlineFooterTemplateValue, or this cast
				// throws ClassCastException.
				RegisterBonInlineFooterTemplateValue templateValue = (RegisterBonInlineFooterTemplateValue)templateContent;

				// Temporal value and status level are set on every update, together with the
				// content, so each cell is fully rebound.
				textCellVar0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateValue);
				// The icon and left text appear only when discounts[0] is set. Otherwise the
				// builder stays empty, and setContent below still runs, which replaces any earlier
				// discount text in this cell.
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[0]", null)) {
					// The icon is appended before the label, so it appears to the left of the
					// text.
					content3Builder.appendIconWithSelector("discounts[0].icon", false);
					content3Builder.appendSelector("discounts[0].left", null);
				}
				textCellVar0.setContent(content3Builder.getSpannableText());
				textCellVar1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateValue);
				// Checked separately from the left cell with the same path, so both cells of a
				// discount row are filled or cleared together.
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[0]", null)) {
					content4Builder.appendSelector("discounts[0].right", null);
				}
				textCellVar1.setContent(content4Builder.getSpannableText());
				textCellVar2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[1]", null)) {
					content5Builder.appendIconWithSelector("discounts[1].icon", false);
					content5Builder.appendSelector("discounts[1].left", null);
				}
				textCellVar2.setContent(content5Builder.getSpannableText());
				textCellVar3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[1]", null)) {
					content6Builder.appendSelector("discounts[1].right", null);
				}
				textCellVar3.setContent(content6Builder.getSpannableText());
				textCellVar4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[2]", null)) {
					content7Builder.appendIconWithSelector("discounts[2].icon", false);
					content7Builder.appendSelector("discounts[2].left", null);
				}
				textCellVar4.setContent(content7Builder.getSpannableText());
				textCellVar5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[2]", null)) {
					content8Builder.appendSelector("discounts[2].right", null);
				}
				textCellVar5.setContent(content8Builder.getSpannableText());
				textCellVar6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content9Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[3]", null)) {
					content9Builder.appendIconWithSelector("discounts[3].icon", false);
					content9Builder.appendSelector("discounts[3].left", null);
				}
				textCellVar6.setContent(content9Builder.getSpannableText());
				textCellVar7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content10Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[3]", null)) {
					content10Builder.appendSelector("discounts[3].right", null);
				}
				textCellVar7.setContent(content10Builder.getSpannableText());
				textCellVar8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content11Builder = new N4TemplatePortionBuilder(templateValue);
				// Emphasis wraps only the selected text. Every appendEmphasis needs a matching
				// endEmphasis before getSpannableText.
				content11Builder.appendEmphasis();
				// The total has no whenSetOrNot guard and is always appended, unlike the
				// discounts.
				content11Builder.appendSelector("total.left", null);
				content11Builder.endEmphasis();
				textCellVar8.setContent(content11Builder.getSpannableText());
				textCellVar9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content12Builder = new N4TemplatePortionBuilder(templateValue);
				content12Builder.appendEmphasis();
				content12Builder.appendSelector("total.right", null);
				content12Builder.endEmphasis();
				textCellVar9.setContent(content12Builder.getSpannableText());
				textCellVar10.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar10.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content13Builder = new N4TemplatePortionBuilder(templateValue);
				// The heading text comes from the translation key, with "count" set to the number
				// of earned rewards. For example, three rewards pass count = 3.
				content13Builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "earnedRewards.length")));
				textCellVar10.setContent(content13Builder.getSpannableText());
				// Typed as Void because the entries added below take null as their first argument.
				N4ObjectEnumerationValueView<Void> objectEnumerationCell_Enumeration = objectEnumerationCellVar0.getObjectEnumerationView();
				// All entries are added between beginUpdate and endUpdate. endUpdate must stay
				// after the loop.
				objectEnumerationCell_Enumeration.beginUpdate();
				// getEarnedRewards() must not be null: a for-each over null throws
				// NullPointerException. An empty list adds no entries and gives count 0 in the
				// heading.
				for (Object templateUpdateEnumVar0SelectionEntry : templateValue.getEarnedRewards()) {
					N4TemplateStringBuilder nodeAdd5Value = new N4TemplateStringBuilder(templateUpdateEnumVar0SelectionEntry);
					nodeAdd5Value.appendSelector("left", null);
					// The label is read before "right" is appended to the same builder, so the
					// label never contains the right text.
					String nodeAdd5Label = nodeAdd5Value.getString();
					nodeAdd5Value.appendSelector("right", null);
					String nodeAdd5Secondary = nodeAdd5Value.getString();
					// The icon must be a String or null. Any other type throws ClassCastException
					// here.
					String nodeAdd5Icon = (String) PathSelector.select(templateUpdateEnumVar0SelectionEntry, "icon");
					objectEnumerationCell_Enumeration.addDoubleLineWithIcon(null, nodeAdd5Label, nodeAdd5Secondary, nodeAdd5Icon);
				}
				objectEnumerationCell_Enumeration.endUpdate();
			}
		};
	}
}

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

// Builds the footer rows of the register bon inline footer template, adding
// cells for discounts and earned rewards, and returns a provider that fills
// those cells with values.
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds a fixed 14-row layout once: five discount rows of left and right text, each followed
	 * by a divider, then a total row, a rewards caption and a rewards list. Only discounts[0] to
	 * discounts[4] are ever selected, so a sixth or later discount never appears. The returned
	 * provider fills these same views on every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entries_and_earnedRewardsVariant1(N4TemplateRowAPI row, Object valueObject, Object contextObject, N4TemplateBoxType box, N4BasicTemplateStyleSetType prefs) {
		// The row's view context is passed to every view created below.
		Context context = row.getViewContext();
	RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)valueObject;
		//row 1
		N4TemplateRow nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0;
		
		// Left cells align LEFT and right cells align RIGHT. Both use TEXT_BASELINE, so the two
		// columns of a row share a baseline.
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell101;
		cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell101);
		
		
		// cell0 is reassigned only after the previous holder was added to the row. Moving this
		// assignment above addCell would drop the left cell.
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell102;
		cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell102);
		
		
		// Rows appear in the order addRow is called. Cell names follow the row and column, so
		// cell502 is row 5, column 2. The update code relies on that naming.
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 2
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell201;
		// All discount dividers are content-sized with cell size NONE and centred vertically.
		cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell201);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 3
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell301;
		cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell301);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell302;
		cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell302);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 4
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell401;
		cell401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell401);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 5
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell501;
		cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell501.setLineSpacing(2);
		cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell501);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell502;
		cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell502.setLineSpacing(2);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell502);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 6
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell601;
		cell601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell601);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 7
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell701;
		cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell701);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell702;
		cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell702.setLineSpacing(2);
		cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell702);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 8
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell801;
		cell801 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell801);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 9
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell901;
		cell901 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell901.setLineSpacing(2);
		cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell901);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell902;
		cell902 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell902.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell902.setLineSpacing(2);
		cell902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell902);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 10
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell1001;
		cell1001 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1001);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 11
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1101;
		cell1101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1101.setLineSpacing(2);
		cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1101);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1102;
		cell1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1102.setLineSpacing(2);
		cell1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1102);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 12
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell1201;
		// This divider sits between the last discount row and the total. It is the only divider
		// built with the last argument true.
		cell1201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		cell1201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1201);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 13
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1301;
		// The caption uses CONTEXT formatting, while every other text cell uses ADDITIONAL.
		cell1301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell1301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1301.setLineSpacing(2);
		cell1301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1301);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 14
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateObjectEnumerationCellView cell1401;
		// DOUBLE_LINE_ICON mode matches the addDoubleLineWithIcon calls in updateTemplate. Change
		// both together.
		cell1401 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		cell1401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1401);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		// The returned provider captures the content views by name, not the reused cell0 holder.
		// Java lets an anonymous class capture only effectively final locals, and cell0 is
		// reassigned for every cell, so each content view needs its own single-assignment variable
		// for updateTemplate to reach it.
		return new N4TemplateProvider.TemplateUpdateProvider() { 
			@Override 
			public void updateTemplate(Object object, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType preferences) {
   					// This cast uses the update's own object, not the value captured when the
   					// layout was built. It throws ClassCastException for any other type.
   					RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)object;
					// Both candidate arguments are null, so NONE is the only non-null value
					// passed. Temporal value and status level are set on every update, which
					// overwrites anything set earlier on this view.
					cell101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						// Each cell gets its own builder, so no text carries over between cells.
						// setContent is called even when the guard fails and nothing was appended.
						// On every update, a cell with no discount at this index is assigned the
						// empty builder's text instead of keeping an earlier value.
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null))
						{
							// The icon goes before the left text in the left cell. The right cell
							// at the same index gets only the "right" text.
							builder.appendIconWithSelector("discounts[0].icon", false);
							builder.appendSelector("discounts[0].left", null);
						}
						cell101.setContent(builder.getSpannableText());
					}
					
					cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						// The left and right cells of a row test the same index separately. Keep
						// both guards on the same index, or a row could show one side without the
						// other.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null))
						{
							builder.appendSelector("discounts[0].right", null);
						}
						cell102.setContent(builder.getSpannableText());
					}
					
					cell301.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell301.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null))
						{
							builder.appendIconWithSelector("discounts[1].icon", false);
							builder.appendSelector("discounts[1].left", null);
						}
						cell301.setContent(builder.getSpannableText());
					}
					
					cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null))
						{
							builder.appendSelector("discounts[1].right", null);
						}
						cell302.setContent(builder.getSpannableText());
					}
					
					cell501.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell501.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[2]", null))
						{
							builder.appendIconWithSelector("discounts[2].icon", false);
							builder.appendSelector("discounts[2].left", null);
						}
						cell501.setContent(builder.getSpannableText());
					}
					
					cell502.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell502.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[2]", null))
						{
							builder.appendSelector("discounts[2].right", null);
						}
						cell502.setContent(builder.getSpannableText());
					}
					
					cell701.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell701.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[3]", null))
						{
							builder.appendIconWithSelector("discounts[3].icon", false);
							builder.appendSelector("discounts[3].left", null);
						}
						cell701.setContent(builder.getSpannableText());
					}
					
					cell702.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell702.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[3]", null))
						{
							builder.appendSelector("discounts[3].right", null);
						}
						cell702.setContent(builder.getSpannableText());
					}
					
					cell901.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell901.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[4]", null))
						{
							builder.appendIconWithSelector("discounts[4].icon", false);
							builder.appendSelector("discounts[4].left", null);
						}
						cell901.setContent(builder.getSpannableText());
					}
					
					cell902.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell902.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[4]", null))
						{
							builder.appendSelector("discounts[4].right", null);
						}
						cell902.setContent(builder.getSpannableText());
					}
					
					cell1101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						{
							// The total has no guard and is built on every update. appendEmphasis
							// and endEmphasis must stay paired around the selector.
							builder.appendEmphasis();
							builder.appendSelector("total.left", null);
							builder.endEmphasis();
						}
						cell1101.setContent(builder.getSpannableText());
					}
					
					cell1102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						{
							builder.appendEmphasis();
							builder.appendSelector("total.right", null);
							builder.endEmphasis();
						}
						cell1102.setContent(builder.getSpannableText());
					}
					
					cell1301.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1301.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						// The caption is built unconditionally. Its "count" parameter comes from
						// the "earnedRewards.length" path, not from iterating the rewards the list
						// below shows.
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value, "earnedRewards.length")));
						cell1301.setContent(builder.getSpannableText());
					}
					
					{
						// Every addDoubleLineWithIcon call must stay between beginUpdate and
						// endUpdate.
						N4ObjectEnumerationValueView<Void> espv = cell1401.getObjectEnumerationView();
						espv.beginUpdate();
						// A null rewards collection throws here. An empty one adds no lines, but
						// the caption above is still built with its count.
						for(Object barrel: value.getEarnedRewards())
						{
							N4TemplateStringBuilder builder = new N4TemplateStringBuilder(barrel);
							builder.appendSelector("left", null);
							// firstLine must be read between the two appends on the shared
							// builder. Moving the read before "left" or after "right" changes what
							// the first line holds.
							java.lang.String firstLine = builder.getString();
							builder.appendSelector("right", null);
							// The first argument is always null. The icon value must be a String,
							// or this cast throws ClassCastException.
							espv.addDoubleLineWithIcon(null, firstLine, builder.getString(), (String) PathSelector.select(barrel, "icon"));
						}
						espv.endUpdate();
					}
				}};
	}
}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template builders for DoubleLineTemplateValueWithValueColumn. Each method lays out two rows,
 * each with a left text cell and a right value cell. All three methods have identical bodies, so a
 * layout change made in one has to be repeated in the other two.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {
	
	/**
	 * Builds the two-row layout once into targetView. It returns a provider that only refills the
	 * four captured cell views, so the same rows can show any later value without being rebuilt.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		// A value of another type fails this cast before any row is added to targetView. The
		// variable is not used after the cast, because the returned provider casts its own
		// argument.
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		// Row 0 holds primary info on the left and primary value on the right. Row 1 repeats the
		// pattern with the secondary fields.
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The text cell is added first and is left-aligned, so it takes the left side of the row.
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		// The text and value cells in a row both align on the text baseline, so a value in a
		// different cell size still lines up with its label.
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		// The value cell is sized by its content, unlike the AUTO_SIZE text cell beside it.
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value can grow from M up to at most L, which keeps a long value from taking over the
		// row.
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		// Rows are added in order, so row0 (primary) always appears above row1 (secondary).
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		targetView.addRow(row1);
		// The provider keeps the four final cell views from this call. Each provider is tied to
		// the rows built here and should not be used with another targetView.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// This reads the value passed to updateTemplate, which shadows the outer
				// parameter. Each update therefore shows its own value, not the one given at build
				// time. A null value passes the cast but cannot reach setContent, because the
				// getters below are called on it.
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				// Temporal value and status level are set on every update, before the content. A
				// reused cell therefore carries neither setting over from a previous value.
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own builder. Reusing one builder would append the next field
				// onto text already shown in an earlier cell.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Same steps as above for the primary value cell.
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				primaryValueCellView.setContent(builder0.getSpannableText());
				// Same steps for the secondary text cell in row 1.
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				secondaryTextCellView.setContent(builder1.getSpannableText());
				// Same steps for the secondary value cell in row 1.
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}
	
	/**
	 * Same layout and update steps as the first builder; only the method name differs. Keep the
	 * two in step when editing.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		targetView.addRow(row1);
		// Refills only the cells built above, in the same order as the first builder's provider.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				primaryValueCellView.setContent(builder0.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				secondaryTextCellView.setContent(builder1.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}
	
	/**
	 * Same layout and update steps as the first builder; only the method name differs. Keep all
	 * three in step when editing.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		targetView.addRow(row1);
		// Refills only the cells built above, in the same order as the first builder's provider.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				primaryValueCellView.setContent(builder0.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				secondaryTextCellView.setContent(builder1.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}
	
}

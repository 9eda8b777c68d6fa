package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Static builders that lay out double-line value-with-icon templates in several
 * output variants, each returning an update provider that fills the cells.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds a two-row grid with the icon in the left column spanning both rows, primary text at
	 * the top right and secondary text at the bottom right. The returned provider only refills
	 * these cells, so the layout is built once per row and reused for each model. The grid is
	 * (0,0) icon covering (1,0), (0,1) primary, (1,1) secondary.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		// Any modelData that is not a DoubleLineTemplateValueWithIcon throws ClassCastException
		// here, while the layout is being built. A null passes this cast.
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		// These are declared final outside the blocks so that the anonymous provider below can
		// capture them. Each is assigned exactly once inside its block.
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The string given here is only the starting icon. updateTemplate replaces it on
				// every call with the model's icon identifier.
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				// The span of 2 must match the second row, which leaves its first column empty for
				// this cell.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// This keeps column 0 free for the icon spanning from the row above. Without it the
			// secondary text would move into column 0, under the icon instead of under the primary
			// text.
			row.addCell(null);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			// This reads only modelData; the other arguments do not change the output. A null or
			// wrongly typed model fails on the cast or on the first getter, before any cell is
			// touched.
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						// The status and temporal levels are set again with the same arguments on
						// every update. A view reused for another model is therefore reset and
						// keeps no level from the previous one.
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// Each cell gets its own builder, so primary and secondary text never end
						// up in the same spannable.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This is the no-image output: a single row holding only the primary text. The icon identifier
	 * and secondary info are never read, even though the model carries them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateTextCellView primaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This mirrors the double-line layout, with the icon in the right column spanning both rows
	 * and the text right-aligned to its left. The grid is (0,0) primary, (0,1) icon covering
	 * (1,1), (1,0) secondary.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				// Right alignment pushes the text against the icon column that follows it.
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			{
				// The icon is added after the text, so it becomes the last column. Cell order in
				// addCell decides column order.
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				// The span of 2 must match the empty last cell added to the second row.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			// This fills column 1 of the second row, which the icon from the first row already
			// covers. It is added after the secondary cell so the secondary text stays in column
			// 0.
			row.addCell(null);
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						// Here the icon is set between the two text cells, following column order.
						// The cells are independent, so the order only mirrors the layout.
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This is the single-line output: one row with the icon and the primary text side by side.
	 * Secondary info is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// With only one row, this icon cell has no row span and needs no empty placeholder
				// cell.
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This is the single-line no-image output: one row with only the primary text. The icon and
	 * secondary info are not read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateTextCellView primaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This uses the same layout and update steps as the double-line output: the icon spans both
	 * rows on the left, with primary text above secondary text. Changes to one usually need the
	 * same change in the other.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The empty slot under the spanning icon keeps the secondary text aligned in column 1
			// with the primary text.
			row.addCell(null);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					// Only modelData is used here. The model passed at build time serves only for
					// the type check above.
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

}

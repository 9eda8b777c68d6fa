package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for triple-line values with an icon and a value column. Holds the
 * private builders that lay out the edit-mode rows and the update providers that
 * fill those rows with data.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the multi-column single-line edit layout: one row with a fixed-size icon and the
	 * primary info, and no value column. The cells are created once. The returned provider keeps
	 * the content views and refills them on every call to updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The icon column keeps a fixed size. The info cell is AUTO_SIZE and the value cell is
		// sized to its content.
		final N4TemplateCellView cellIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon shown for a value comes from setIcon in the update provider, which runs on
		// every update.
		final N4TemplateIconCellView cellIconContent = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cellIconContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellIcon.setContentView(cellIconContent);
		row1.addCell(cellIcon);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);
		rowAPI.addRow(row1);

		// The provider captures only the content views built above; the layout is not rebuilt per
		// value. The value it receives must be a TripleLineTemplateValueWithIconAndValueColumn.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				// The cast throws ClassCastException if an update passes any other type. A null
				// value passes the cast and then throws NullPointerException at getIconIdentifier.
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellIconContent.setIcon(value.getIconIdentifier());
				// Both alternatives passed to chooseValue are NONE, so every value gets the same
				// level here. It is set on each update because the same cell views are refilled
				// for every new value. A level left unset would keep whatever the previous value
				// set.
				cellIconContent.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				// Each cell gets a fresh portion builder, so its text holds only its own field and
				// none of an earlier cell's portions.
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the double-line edit layout with an icon. Row 1 holds the icon, primary info and
	 * primary value; row 2 holds secondary info and secondary value under them. Both rows must
	 * keep the same cell count for the columns to line up.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cellIconContent = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cellIconContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellIcon.setContentView(cellIconContent);
		// The icon covers row 1 and row 2. Row 2 therefore leaves its first cell empty instead of
		// adding a second icon.
		cellIcon.setRowSpan(2);
		row1.addCell(cellIcon);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		// The value cell is sized to its content and right-aligned, so values in both rows end on
		// the same right edge. It is created at size M and may not exceed L.
		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// Primary info and primary value both use TEXT_BASELINE, so the text in row 1 sits on one
		// baseline even though the two cells use different formatting classes.
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		/* row 2 */
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Empty placeholder for the column under the icon, which spans both rows from row 1. It
		// keeps row 2 at three cells like row 1, so the secondary info and value sit under the
		// primary info and value. Without it they would shift one column to the left.
		row2.addCell(null);

		final N4TemplateCellView cellSecondaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellSecondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellSecondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellSecondaryInfoContent.setLineSpacing(2);
		cellSecondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryInfo.setContentView(cellSecondaryInfoContent);
		row2.addCell(cellSecondaryInfo);

		final N4TemplateCellView cellSecondaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellSecondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellSecondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellSecondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellSecondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(cellSecondaryValueContent);
		row2.addCell(cellSecondaryValue);
		rowAPI.addRow(row2);

		// Refills the four text cells and the icon for each new value. Every cell has its temporal
		// value and status level reset to NONE before its text is set.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellIconContent.setIcon(value.getIconIdentifier());
				cellIconContent.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
				cellSecondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				// The secondary info and value get their own builders, so row 2 text never carries
				// portions appended for row 1.
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
				portionBuilder5.appendValue(value.getSecondaryInfo(), null);
				cellSecondaryInfoContent.setContent(portionBuilder5.getSpannableText());
				cellSecondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
				portionBuilder6.appendValue(value.getSecondaryValue(), null);
				cellSecondaryValueContent.setContent(portionBuilder6.getSpannableText());
			}
		};
	}

	/**
	 * Single-line layout without an icon: primary info and value only. Both cells are CENTER
	 * aligned vertically here. The double-line variants align text to the baseline instead.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		// CENTER rather than TEXT_BASELINE. Changing one of the two cells in this row without the
		// other would misalign them vertically.
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		// Only the two row 1 cells exist in this layout, so only primary info and primary value
		// are read from the value.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				// A null value passes the cast and fails with NullPointerException at
				// getPrimaryInfo.
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Double-line layout without an icon. Both rows have two cells, so row 2 needs no placeholder,
	 * unlike the icon variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		/* row 2 */
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellSecondaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellSecondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellSecondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellSecondaryInfoContent.setLineSpacing(2);
		cellSecondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryInfo.setContentView(cellSecondaryInfoContent);
		row2.addCell(cellSecondaryInfo);

		final N4TemplateCellView cellSecondaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellSecondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellSecondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellSecondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellSecondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(cellSecondaryValueContent);
		row2.addCell(cellSecondaryValue);
		rowAPI.addRow(row2);

		// Same refill order as the icon variant, but without the icon steps, because this layout
		// has no icon cell.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
				cellSecondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
				portionBuilder5.appendValue(value.getSecondaryInfo(), null);
				cellSecondaryInfoContent.setContent(portionBuilder5.getSpannableText());
				cellSecondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
				portionBuilder6.appendValue(value.getSecondaryValue(), null);
				cellSecondaryValueContent.setContent(portionBuilder6.getSpannableText());
			}
		};
	}

}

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
 * Lays out a DoubleLineTemplateValueWithValueColumn in two rows: primary info and primary value on
 * the first, secondary info and secondary value on the second. All three variants create the same
 * cells, and the button variant differs only in using row spacing S instead of M.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Creates the rows and cells once and adds them to currentAPI, then returns an updater that
	 * only refills their content. inTemplate must be a DoubleLineTemplateValueWithValueColumn, or
	 * the cast throws ClassCastException. The cells are final locals because the anonymous updater
	 * captures them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Each row pairs a left-aligned AUTO_SIZE text cell with a right-aligned CONTENT_SIZE
		// value cell. The second row repeats this pairing, so a change here needs the same change
		// there.
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		// Both cells in a row use TEXT_BASELINE. Changing only one of them would let the info text
		// and its value sit on different baselines.
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell is created at size M and is allowed to grow up to L, but no further.
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		currentAPI.addRow(row1);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Same setup as the first row, except that both cells use SECONDARY formatting.
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		currentAPI.addRow(row6);
		// The updater reads every value from its own template argument, not from inTemplate, so a
		// later call can show a different object in the same cells. That argument must also be a
		// DoubleLineTemplateValueWithValueColumn.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				// Temporal value and status level are applied on every update rather than at
				// construction. Both candidates passed to chooseValue are NONE.
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder for each cell and each call means no text from an earlier cell or
				// an earlier update ends up in this content.
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				// Every appendValue call in this updater passes null as its second argument.
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}

	/**
	 * Builds and updates exactly the same layout as the summary variant, including RowSpacing.M on
	 * both rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		currentAPI.addRow(row1);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		currentAPI.addRow(row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}

	/**
	 * Builds and updates the same layout as the other two variants, except that both rows use
	 * RowSpacing.S.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		// RowSpacing.S here and in the second row is the only difference from the summary and
		// label variants.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		currentAPI.addRow(row1);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		currentAPI.addRow(row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}

}

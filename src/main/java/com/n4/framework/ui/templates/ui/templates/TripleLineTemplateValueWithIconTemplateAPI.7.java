package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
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

// Builds template rows for the triple-line value-with-icon template. The static factory
// methods below lay out the output summary, output label, output button and output footer
// variants, and return an updater that fills their cells from a TripleLineTemplateValueWithIcon.
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Lays out the output summary variant: an icon spanning three rows on the left, with primary,
	 * secondary and context text lines beside it. The cell views are built once here, and the
	 * returned updater only refills their content, so later updates do not rebuild the rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		// Throws ClassCastException if the item is not a TripleLineTemplateValueWithIcon. The
		// updater repeats the same cast for whatever item it is given.
		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// Final so the updater below can reach it. Updates write into this same view rather
			// than a new one, and the same holds for cell102, cell202 and cell302.
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// The span of 3 must match the three rows added here. The second and third rows each
			// open with a null cell, so their text cell sits in the column beside the icon instead
			// of under it.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						// Text cells align on their text baseline, while the spanning icon is
						// centred vertically across all its rows.
						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			// Rows are added to the template top to bottom, each only after all of its cells.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			$.addRow(row);


		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Cast again because the item passed to an update need not be the one used to
				// build the layout.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A fresh builder on each update, so text from an earlier update is not
						// carried into the new content.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}

	/**
	 * Output label variant. Its layout and updater match the output summary: three rows, a
	 * three-row icon span, and primary, secondary and context lines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// The span of 3 matches the three rows below, each later row opening with a null cell
			// for the icon's column.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			$.addRow(row);


		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Cast again because the item passed to an update need not be the one used to
				// build the layout.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A fresh builder per update keeps earlier text out of the new content.
						// The same applies to builder202 and builder302.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}

	/**
	 * Output button variant. It has only two rows with S spacing instead of M, so the icon spans
	 * two rows and there is no context line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 2
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// The span of 2 must match the two rows added here. The second row opens with a null
			// cell so its text sits beside the icon.
			cell.setRowSpan(2);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			$.addRow(row);


		// This updater fills only the icon, primary and secondary cells, so an item's context text
		// is never shown in this variant.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Cast again because the item passed to an update need not be the one used to
				// build the layout.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A fresh builder per update keeps earlier text out of the new content.
						// The same applies to builder202.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());

			}
		};
	}

	/**
	 * Output footer variant. Its layout and updater match the output summary: three rows, a
	 * three-row icon span, and primary, secondary and context lines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// The span of 3 matches the three rows below, each later row opening with a null cell
			// for the icon's column.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			$.addRow(row);


		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Cast again because the item passed to an update need not be the one used to
				// build the layout.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A fresh builder per update keeps earlier text out of the new content.
						// The same applies to builder202 and builder302.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}

}

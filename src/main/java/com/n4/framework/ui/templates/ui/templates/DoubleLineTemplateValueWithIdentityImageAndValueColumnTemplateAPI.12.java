package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Supplies the same two-row layout for three output contexts: table output field, template action
 * list and list add item. The three builder methods differ only in name, so a layout change has to
 * be made in all three to keep the contexts alike.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the cell tree once for the table output field context and returns a provider that
	 * refills the captured cells on each update. A parameter of any other type fails the cast with
	 * a ClassCastException before any row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		// Cell names encode row and column, so cell101 is row 1, column 1, and cell203 is row 2,
		// column 3. The update code refers to cells by these names.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		// Square and vertically centred. Because of the row span below, it centres across both
		// rows next to the two text lines.
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// This span only works because row1 reserves column one with a null cell. Change the span
		// and that placeholder together.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		// Info and value cells in a row both use TEXT_BASELINE, so the PRIMARY text and PRIMARY
		// value line up on one baseline even when their sizes differ.
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		// The value column sizes to its content, while the info columns use AUTO_SIZE.
		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value may grow from its starting size M up to L and no further.
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		// Rows are added top to bottom, and the image span from row0 reaches into the row added
		// next.
		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// The null keeps the first column taken, because the image from row0 spans down into it.
		// Without it, secondary info and value would move one column left and no longer sit under
		// primary info and value.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		// Same settings as cell103 apart from the SECONDARY class, so both value lines share the
		// same alignment and size cap.
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		api.addRow(row1);

		// The anonymous provider holds on to the four content cells created above. Each call
		// rewrites all of them, so nothing from a previous value remains.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				// Reads the parameter passed to this call, not the one given at build time, so the
				// same cells can show a new value on each update. A null parameter fails at the
				// first getter below.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// The icon id comes from the bound object, while the image itself comes from the
				// template value. Both are passed to setImage.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				// Temporal value and status level are set before the content on every update. The
				// arguments here give only null and NONE choices.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own builder, so its text holds only its own field. Builder
				// names count text cells only, which is why tpb21 fills cell202.
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}

	/**
	 * Template action list context, with the same layout and update as the table output field
	 * variant. Keep the three in step.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// Spans both rows. The null cell that row1 adds first must stay in place for this.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// Holds column one under the spanning image so the secondary cells stay under the primary
		// ones.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		api.addRow(row1);

		// Rewrites all four content cells on each call, using that call's parameter.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// Icon id from the bound object, image from the template value.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}

	/**
	 * List add item context, with the same layout and update as the other two variants. Keep the
	 * three in step.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// Spans both rows. The null cell that row1 adds first must stay in place for this.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// Holds column one under the spanning image so the secondary cells stay under the primary
		// ones.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		api.addRow(row1);

		// Rewrites all four content cells on each call, using that call's parameter.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// Icon id from the bound object, image from the template value.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}

}

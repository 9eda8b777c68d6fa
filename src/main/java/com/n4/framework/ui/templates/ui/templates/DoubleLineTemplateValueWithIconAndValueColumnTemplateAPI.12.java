package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template-filling helpers that build the row layouts for the double-line
 * value-with-icon-and-value column and return an updater for each layout.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the two-row layout for the table output field and returns an updater bound to its
	 * five cells. Rows are added to model once, here; later data reaches the cells only through
	 * updateTemplate, which reuses them. Row 1 holds icon, primary info and primary value; row 2
	 * holds a placeholder, secondary info and secondary value. data must be a
	 * DoubleLineTemplateValueWithIconAndValueColumn or the cast throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		Context ctx = model.getViewContext();
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				// Spans both rows so the icon sits beside the two lines. The second row keeps this
				// column free with a null cell, so changing the span means changing that
				// placeholder too.
				cell.setRowSpan(2);
				row.addCell(cell);
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				// Info and value cells of a row align on the text baseline, so both read as one
				// line, while the icon is centred across both rows.
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Caps this content-sized value cell at size L. The value cell of the second row
				// uses the same cap.
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			// Rows show in the order added. This row must come before the secondary row, whose
			// placeholder depends on the icon span set here.
			model.addRow(row);
		}
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Empty placeholder for the first column, which the icon cell of the first row already
			// fills through its row span of 2. Without it, the text and value cells of this row
			// would shift one column left and no longer sit under the primary info and value.
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell203 = cellContent;
			}
			// Adds the second row after the first, completing the two-line layout before the
			// updater is returned.
			model.addRow(row);
		}
		// The returned updater captures these, so it writes only to the cells created in this
		// call, never to those of another layout.
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// Reads the data passed at update time, not the entity cast while building, so one
				// layout can show successive items. The cast lets null through; the first getter
				// call then throws NullPointerException.
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				// The icon passed to the constructor is only the starting value; the icon shown
				// comes from the entity on every update.
				__finalCell101.setIcon(entity.getIconIdentifier());
				// Both alternatives given here are NONE. Status and temporal levels are set again
				// on each update, so a reused cell does not keep levels from an earlier call.
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				// A new builder for each cell and each update, so the cell's text holds only this
				// one value.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				// Primary value goes in the right-hand cell of the first row; primary info is on
				// its left.
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				// Secondary value fills the right-hand cell of the second row, under the primary
				// value.
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}

	/**
	 * Same layout and update steps as the table output variant, here for the action list output.
	 * The three variants are identical, so a change to one belongs in the others as well.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		Context ctx = model.getViewContext();
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				cell.setRowSpan(2);
				row.addCell(cell);
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			model.addRow(row);
		}
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell203 = cellContent;
			}
			model.addRow(row);
		}
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				__finalCell101.setIcon(entity.getIconIdentifier());
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}

	/**
	 * Same layout and update steps as the table output variant, here for the list add-item output.
	 * Keep it in step with the other two variants.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		Context ctx = model.getViewContext();
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				cell.setRowSpan(2);
				row.addCell(cell);
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			model.addRow(row);
		}
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell203 = cellContent;
			}
			model.addRow(row);
		}
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				__finalCell101.setIcon(entity.getIconIdentifier());
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}

}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Builds a three-line row layout with an identity image on the left. The first two lines each have
 * a text column and a right-aligned value column, and the third line has only a context text
 * column.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {
	
	/**
	 * Builds the cell views once and adds three rows to n4TemplateRowAPI in display order. The
	 * returned provider fills the same cell instances on every update, so the views are not
	 * rebuilt each time data changes.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object tmp, Object boundData, N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
		Context ctx = n4TemplateRowAPI.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
		N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell10.setContentView(cell101);
		// The image cell covers all three lines. The later rows therefore begin with a null cell
		// in the first column, which keeps their text under the text of the first row.
		cell10.setRowSpan(3);
		row10.addCell(cell10);
		N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell11.setContentView(cell102);
		row10.addCell(cell11);
		// CONTENT_SIZE lets the value column take the width of its content, capped at size L. The
		// AUTO_SIZE text column beside it takes whatever width is left.
		N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// Both cells in this row align on the text baseline, so the info text and its value sit on
		// one line even if their formatting classes differ.
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell12.setContentView(cell103);
		row10.addCell(cell12);
		n4TemplateRowAPI.addRow(row10);
		
		N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This placeholder fills the column covered by the row-spanning image cell. Removing it
		// would shift the secondary text into the image column.
		row20.addCell(null);
		N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell202);
		row20.addCell(cell21);
		N4TemplateCellView cell22 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell22.setContentView(cell203);
		row20.addCell(cell22);
		n4TemplateRowAPI.addRow(row20);
		
		N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This row has the same first-column placeholder as the second row. It has no value
		// column, so the context text is the last cell.
		row30.addCell(null);
		N4TemplateCellView cell31 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell31.setContentView(cell302);
		row30.addCell(cell31);
		n4TemplateRowAPI.addRow(row30);
		
		// The cell variables are final so this anonymous class can capture them. Each update
		// writes to the cells created above.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object tmp, Object boundData,
					N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
				// The cast uses the tmp passed to this update, not the one given at build time.
				// This lets the same views show a new template object.
				TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
				// The icon ID comes from boundData rather than from t. It is passed to the image
				// cell along with t's identity image.
				String boundDataTemplateIconURL = N4IconHelper.getIconIDForObject(boundData);
				cell101.setImage(t.getIdentityImage(), boundData, boundDataTemplateIconURL);
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102;
				// Each cell gets a new portion builder on every update. Text appended for one cell
				// is therefore never carried into another cell or into a later update.
				builder102 =  new N4TemplatePortionBuilder(t);
				builder102.appendValue(t.getPrimaryInfo(), null);
				cell102.setContent(builder102.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder103;
				builder103 =  new N4TemplatePortionBuilder(t);
				builder103.appendValue(t.getPrimaryValue(), null);
				cell103.setContent(builder103.getSpannableText());
				cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202;
				builder202 =  new N4TemplatePortionBuilder(t);
				builder202.appendValue(t.getSecondaryInfo(), null);
				cell202.setContent(builder202.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203;
				builder203 =  new N4TemplatePortionBuilder(t);
				builder203.appendValue(t.getSecondaryValue(), null);
				cell203.setContent(builder203.getSpannableText());
				// Unlike the other cells, the context line passes a null second argument and keeps
				// NONE only as the last argument. The cast to the value type keeps that null in
				// the declared generic type.
				cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302;
				builder302 =  new N4TemplatePortionBuilder(t);
				builder302.appendValue(t.getContext(), null);
				cell302.setContent(builder302.getSpannableText());
			}
		};
	}
	/**
	 * The layout and update steps match the action-list variant line for line. A change to cell
	 * order, row span or placeholders in one method should be made in the other too, or the two
	 * outputs will render differently.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object tmp, Object boundData, N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
		Context ctx = n4TemplateRowAPI.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
		N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell10.setContentView(cell101);
		// The row span of 3 must stay equal to the number of rows added below, each of which
		// reserves the first column with a null cell.
		cell10.setRowSpan(3);
		row10.addCell(cell10);
		N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell11.setContentView(cell102);
		row10.addCell(cell11);
		N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell12.setContentView(cell103);
		row10.addCell(cell12);
		n4TemplateRowAPI.addRow(row10);
		
		N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row20.addCell(null);
		N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell202);
		row20.addCell(cell21);
		N4TemplateCellView cell22 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell22.setContentView(cell203);
		row20.addCell(cell22);
		n4TemplateRowAPI.addRow(row20);
		
		N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null keeps the context text in the text column under the image span, matching the
		// second row.
		row30.addCell(null);
		N4TemplateCellView cell31 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell31.setContentView(cell302);
		row30.addCell(cell31);
		n4TemplateRowAPI.addRow(row30);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object tmp, Object boundData,
					N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
				TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
				String boundDataTemplateIconURL = N4IconHelper.getIconIDForObject(boundData);
				// The image is set before any text cell, and every cell is reassigned on each
				// update. No cell keeps content from an earlier bind.
				cell101.setImage(t.getIdentityImage(), boundData, boundDataTemplateIconURL);
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102;
				builder102 =  new N4TemplatePortionBuilder(t);
				builder102.appendValue(t.getPrimaryInfo(), null);
				cell102.setContent(builder102.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder103;
				builder103 =  new N4TemplatePortionBuilder(t);
				builder103.appendValue(t.getPrimaryValue(), null);
				cell103.setContent(builder103.getSpannableText());
				cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202;
				builder202 =  new N4TemplatePortionBuilder(t);
				builder202.appendValue(t.getSecondaryInfo(), null);
				cell202.setContent(builder202.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203;
				builder203 =  new N4TemplatePortionBuilder(t);
				builder203.appendValue(t.getSecondaryValue(), null);
				cell203.setContent(builder203.getSpannableText());
				cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302;
				builder302 =  new N4TemplatePortionBuilder(t);
				builder302.appendValue(t.getContext(), null);
				cell302.setContent(builder302.getSpannableText());
			}
		};
	}
}

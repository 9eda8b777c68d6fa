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
 * Builders that lay out the rows and cells for the triple-line value template
 * variants, together with the update providers that fill those cells from a column.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Lays out the single-line multi-column variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		// The cast throws ClassCastException for an object of another type before any row is added
		// to v, so a wrong type leaves v unchanged.
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		// One medium size is shared by every text and value cell in this variant. The image cell
		// uses CellSize.M from the graphic API instead.
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// The image is square and vertically centered, while the text cells align on the text
		// baseline.
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// Cells appear in the order they are added to a row, and rows in the order they are added
		// to v. The image therefore comes first and the primary text second.
		row.addCell(cell);
		N4TemplateCellView cell3;
		cell3 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry;
		binding_359_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry.setLineSpacing(2);
		binding_359_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(binding_359_Entry);
		row.addCell(cell3);
		v.addRow(row);
		// The provider captures the cell views created above and refills them on each update, so
		// the rows and cells are built once and later updates change only their content. Those
		// locals are assigned once, and they must stay effectively final for the anonymous class
		// to capture them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				// This cast shadows the outer castedObject, so cell content always comes from the
				// object passed to the update, not from the one given when the layout was built.
				// An object of another type throws ClassCastException here, before any cell is
				// touched.
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					// The icon ID is derived from the session context on every update, and it is
					// passed together with that context to setImage.
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText;
					// Each cell gets a fresh builder on every update, so its text holds only this
					// one value. Sharing a builder between cells would append their values into
					// the same text.
					cellText = new N4TemplatePortionBuilder(castedObject);
					cellText.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry.setContent(cellText.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the single-line multi-column variant without image and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell21;
		cell21 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell01;
		cell01 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		cell01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell01.setLineSpacing(2);
		cell01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell01);
		row.addCell(cell21);
		v.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					cell01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText;
					multiLineText = new N4TemplatePortionBuilder(castedObject);
					multiLineText.appendValue(castedObject.getPrimaryInfo(), null);
					cell01.setContent(multiLineText.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the double-line multi-column variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// The span of 2 matches the two rows this variant adds to v, and the second row starts
		// with a null cell for this column. If the row count changes, the span and the null
		// placeholders have to change with it.
		cell.setRowSpan(2);
		row.addCell(cell);
		N4TemplateCellView cell3;
		cell3 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry;
		binding_359_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry.setLineSpacing(2);
		binding_359_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(binding_359_Entry);
		row.addCell(cell3);
		v.addRow(row);
		N4TemplateRow row5;
		row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null fills the first column of the second row, which the image cell above already
		// covers through setRowSpan(2). It keeps the secondary text cell in the second column,
		// under the primary text. Removing it, or adding it in the no-image variants, would put
		// the text cells in different columns from the first row.
		row5.addCell(null);
		N4TemplateCellView cell6;
		cell6 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_360_Entry;
		binding_360_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		binding_360_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_360_Entry.setLineSpacing(2);
		binding_360_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6.setContentView(binding_360_Entry);
		row5.addCell(cell6);
		v.addRow(row5);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText;
					cellText = new N4TemplatePortionBuilder(castedObject);
					cellText.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry.setContent(cellText.getSpannableText());
				
				
					binding_360_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_360_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText6;
					cellText6 = new N4TemplatePortionBuilder(castedObject);
					// The second row shows the secondary info in SECONDARY formatting, under the
					// primary info of the first row.
					cellText6.appendValue(castedObject.getSecondaryInfo(), null);
					binding_360_Entry.setContent(cellText6.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the double-line multi-column variant without image and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1;
		cell1 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell01;
		cell01 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		cell01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell01.setLineSpacing(2);
		cell01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(cell01);
		row.addCell(cell1);
		v.addRow(row);
		// In the no-image variants every row holds a single text cell, so there is no row span and
		// no null placeholder. The secondary line is simply a second row.
		N4TemplateRow row21;
		row21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell21;
		cell21 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell201;
		cell201 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell201);
		row21.addCell(cell21);
		v.addRow(row21);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					cell01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText;
					multiLineText = new N4TemplatePortionBuilder(castedObject);
					multiLineText.appendValue(castedObject.getPrimaryInfo(), null);
					cell01.setContent(multiLineText.getSpannableText());
				
				
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText21;
					multiLineText21 = new N4TemplatePortionBuilder(castedObject);
					multiLineText21.appendValue(castedObject.getSecondaryInfo(), null);
					cell201.setContent(multiLineText21.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the summary variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// The span of 3 covers row, row61 and row42, the three rows added below. Each of the two
		// later rows starts with a null cell for this column.
		cell.setRowSpan(3);
		row.addCell(cell);
		N4TemplateCellView cell40;
		cell40 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry41;
		binding_359_Entry41 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry41.setLineSpacing(2);
		binding_359_Entry41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell40.setContentView(binding_359_Entry41);
		row.addCell(cell40);
		N4TemplateCellView cell4;
		// Value cells are the only CONTENT_SIZE cells, while the text cells use AUTO_SIZE.
		// Together with the maximum of CellSize.L set below and right alignment, this keeps the
		// values in a bounded column at the end of each row.
		cell4 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView binding_361_Entry;
		binding_361_Entry = new N4TemplateValueCellView(dpc, cellSize_M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		binding_361_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		binding_361_Entry.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		binding_361_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4.setContentView(binding_361_Entry);
		row.addCell(cell4);
		v.addRow(row);
		N4TemplateRow row61;
		row61 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row61.addCell(null);
		N4TemplateCellView cell60;
		cell60 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_360_Entry;
		binding_360_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		binding_360_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_360_Entry.setLineSpacing(2);
		binding_360_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell60.setContentView(binding_360_Entry);
		row61.addCell(cell60);
		N4TemplateCellView cell62;
		// This is sized the same way as the primary value cell above, so both values share one
		// right-aligned column in the first and second rows.
		cell62 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView binding_362_Entry;
		binding_362_Entry = new N4TemplateValueCellView(dpc, cellSize_M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		binding_362_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		binding_362_Entry.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		binding_362_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell62.setContentView(binding_362_Entry);
		row61.addCell(cell62);
		v.addRow(row61);
		N4TemplateRow row42;
		row42 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The third row also reserves the image column with a null, but it has no value cell. The
		// context text is therefore the last cell of its row, and the value column is empty here.
		row42.addCell(null);
		N4TemplateCellView cell43;
		cell43 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_363_Entry;
		binding_363_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.CONTEXT);
		binding_363_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_363_Entry.setLineSpacing(2);
		binding_363_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell43.setContentView(binding_363_Entry);
		row42.addCell(cell43);
		v.addRow(row42);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText40;
					cellText40 = new N4TemplatePortionBuilder(castedObject);
					cellText40.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry41.setContent(cellText40.getSpannableText());
				
				
					binding_361_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_361_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder valueText41;
					valueText41 = new N4TemplatePortionBuilder(castedObject);
					// Primary value is shown beside the primary info in the first row.
					valueText41.appendValue(castedObject.getPrimaryValue(), null);
					binding_361_Entry.setContent(valueText41.getSpannableText());
				
				
					binding_360_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_360_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText60;
					cellText60 = new N4TemplatePortionBuilder(castedObject);
					cellText60.appendValue(castedObject.getSecondaryInfo(), null);
					binding_360_Entry.setContent(cellText60.getSpannableText());
				
				
					binding_362_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_362_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder valueText61;
					valueText61 = new N4TemplatePortionBuilder(castedObject);
					// Secondary value is shown beside the secondary info in the second row.
					valueText61.appendValue(castedObject.getSecondaryValue(), null);
					binding_362_Entry.setContent(valueText61.getSpannableText());
				
				
					// Unlike every other cell, the middle argument to chooseValue is null here
					// rather than NONE, and the same holds for the status level below. Only the
					// last argument is NONE.
					binding_363_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					binding_363_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText42;
					cellText42 = new N4TemplatePortionBuilder(castedObject);
					// The third row carries only the context text, in CONTEXT formatting.
					cellText42.appendValue(castedObject.getContext(), null);
					binding_363_Entry.setContent(cellText42.getSpannableText());
			}
		};
	}
	
}

package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds template updaters for triple-line identity-image rows. Each factory method lays out an
// image cell beside three text rows and returns an updater that fills those cells from the bound value.
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase{
	
	/**
	 * Lays out the grid once and returns an updater that keeps the created cells, so later binds
	 * refill the same views rather than rebuilding rows. The image sits in the first column of the
	 * first row and spans all three rows. The primary, secondary and context text lines stack in
	 * the second column.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// The span of 3 must match the three rows added below. Adding or removing a text row
		// without changing this would leave the image spanning the wrong number of rows.
		cellViewWrapper.setRowSpan(3);
		// The image cell is added before the primary cell, which puts it in the left column.
		// Swapping these two calls would move the image to the right of the primary text.
		row.addCell(cellViewWrapper);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		// Rows are added to the api in display order: primary, then secondary, then context. The
		// upper text cells must be added before the rows below them.
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// A null first cell keeps this row's text in the second column, under the primary text.
		// The spanning image occupies the first column. Without the placeholder, the secondary
		// text would move into the image's column.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as the row above, so the context line also stays in the second column.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// The updater captures imgCell, primaryCell, secondarySubTextCell and tertiarySubTextCell.
		// imgCell is not declared final but is assigned only once. Assigning it again anywhere in
		// this method would make it no longer effectively final, and this anonymous class would
		// stop compiling.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				N4TemplatePortionBuilder b;
				// The icon id comes from the context value, not the row value. Two rows with the
				// same identity image but different contexts can therefore get different ids.
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				// rawVal is cast without a check. A value of another type throws
				// ClassCastException, and a null rawVal throws NullPointerException here, before
				// any cell has been updated.
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				// Temporal value and status level are set on every update, not just at layout
				// time. A reused cell therefore never keeps the state from an earlier value.
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell starts from a new builder, so its spannable text holds only the field
				// appended for that cell.
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				// For the context line, the middle argument to chooseValue is null. The primary
				// and secondary lines pass NONE in that position.
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}

	/**
	 * Builds the same three-row layout and the same updater as the output-activity variant. Any
	 * layout change made there has to be repeated here to keep the two in step.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// Must stay equal to the number of rows this method adds, which is three.
		cellViewWrapper.setRowSpan(3);
		row.addCell(cellViewWrapper);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// Placeholder for the column taken by the spanning image.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// Captures the four cells created above; imgCell must stay effectively final for this to
		// compile.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				N4TemplatePortionBuilder b;
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				// Throws if rawVal is null or not a TripleLineTemplateValueWithIdentityImage,
				// before any cell is touched. The icon id comes from the context value.
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}

	/**
	 * Builds the same three-row layout and the same updater as the other two variants. Keep all
	 * three in step when changing cell sizes, formatting classes or the row count.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// Must stay equal to the number of rows this method adds, which is three.
		cellViewWrapper.setRowSpan(3);
		row.addCell(cellViewWrapper);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// Placeholder for the column taken by the spanning image, so the text stays under the
		// primary line.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// Captures the four cells created above; imgCell must stay effectively final for this to
		// compile.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				N4TemplatePortionBuilder b;
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				// Throws if rawVal is null or not a TripleLineTemplateValueWithIdentityImage,
				// before any cell is touched. The icon id comes from the context value.
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}

}
